/*
 * Adapts a com.jallero Consumer to RxJava's Consumer so it can serve as an onError handler,
 * casting each received object to Throwable.
 */
package com.jallero.qs.helper;

import com.jallero.listener.Consumer;

final class ErrorConsumer implements io.reactivex.functions.Consumer {

    private final Consumer consumer;

    private ErrorConsumer(Consumer consumer) {
        this.consumer = consumer;
    }

    static io.reactivex.functions.Consumer of(Consumer consumer) {
        return new ErrorConsumer(consumer);
    }

    @Override
    public void accept(Object o) {

        consumer.accept((Throwable) o);
    }
}
