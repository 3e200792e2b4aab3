/*
 * Callback with no arguments and no result, run by GuardedAction.
 */
package com.jallero.listener;

public interface Action {
    void run();
}
