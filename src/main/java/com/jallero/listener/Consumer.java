/*
 * Callback taking one value; used for loaded bitmaps and guarded actions.
 */
package com.jallero.listener;

public interface Consumer<T> {
    void accept(T t);
}
