package com.view.interfaces;

/**
 * Told by com.common.Collects when a collect request succeeded: type 1 after adding, 2 after
 * removing.
 */
public interface ICollects {

    void Collect(int type);
}
