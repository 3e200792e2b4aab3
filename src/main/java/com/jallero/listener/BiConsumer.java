/*
 * Callback taking two values of independent types and returning nothing.
 */
package com.jallero.listener;

public interface BiConsumer<T1, T2> {
    void accept(T1 t1, T2 t2);
}
