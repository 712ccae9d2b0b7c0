/*
 * Holds two fixed integer result codes as shared constants.
 */
package com.bravemex.ui.constants;

public final class ResultCodes {

    public static final int FIRST_CODE = 267019681;
    public static final int SECOND_CODE = -357647682;
}
