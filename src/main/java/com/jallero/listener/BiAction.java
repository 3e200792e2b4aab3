/*
 * Wraps a BiConsumer and forwards each two-argument accept call to it.
 */
package com.jallero.listener;

public class BiAction<T, R> {
    private BiConsumer<T, R> consumer;

    public BiAction(BiConsumer<T, R> consumer) {
        this.consumer = consumer;
    }

    public void accept(T t, R r) {
        consumer.accept(t, r);
    }
}
