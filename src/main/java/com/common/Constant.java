package com.common;

/**
 * Shared constants.
 */
public class Constant {

    /** A centred dialog is this share of the screen width wide. */
    public static final double WIDTH = 0.8;
}
