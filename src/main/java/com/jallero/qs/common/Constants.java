/*
 * Groups two static integer mode values, 1 and 2, under one nested class.
 */
package com.jallero.qs.common;

public class Constants {

    static public class Mode{
        static public int one = 1;
        static public int two = 2;
    }
}
