package com.jallero.qs.helper;

import com.jallero.listener.Consumer;

/**
 * Adapts a listener Consumer to the error callback type by casting each value to Throwable.
 */
final class ErrorConsumer implements d.a.d.e_2 {

    private final Consumer consumer;

    private ErrorConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    static d.a.d.e_2 of(Consumer consumer) {
        return new ErrorConsumer(consumer);
    }

    @Override
    public void a(Object o) {

        consumer.accept((Throwable) o);
    }
}
