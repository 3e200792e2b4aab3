/*
 * App-wide constants, here a retry count of three.
 */
package com.jallero.qs;

/**
 * 常量
 */

public final class AppConstants {

    public static final Integer RETRY_COUNT = 3;
}
