/*
 * Callback producing a value from no arguments; GuardedAction reads its Boolean condition from
 * one.
 */
package com.jallero.listener;

public interface Supplier<R> {
    R get();
}
