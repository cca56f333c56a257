package com.zalmevan.view;

/**
 * The screen behind a share dialog (SharePresenter): it posts the shared item to the industry
 * circle when that entry is tapped.
 */
public interface IShare {

    void shareIndustryCircle();
}
