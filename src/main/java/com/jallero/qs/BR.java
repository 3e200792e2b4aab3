package com.jallero.qs;

/**
 * Ids of the binding variables, as the data-binding mapper names them (_all, item, viewModel).
 */
public class BR {
    public static final int _all = 0;
    public static final int item = 1;
    public static final int viewModel = 2;
}
