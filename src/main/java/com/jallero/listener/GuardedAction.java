/*
 * Holds either an Action or a Consumer, chosen by the constructor, and calls it only while the
 * condition Supplier is null or returns true. run reaches only an Action and accept only a
 * Consumer, so the call not matching the constructor does nothing.
 */
package com.jallero.listener;

public class GuardedAction<T> {
    private Action action;
    private Consumer<T> consumer;

    public GuardedAction(Action action) {
        this.action = action;
    }

    public GuardedAction(Consumer<T> consumer) {
        this.consumer = consumer;
    }

    public void run() {
        if (action != null && isEnabled()) {
            action.run();
        }
    }


    private Supplier<Boolean> condition;

    private boolean isEnabled() {
        return condition == null || condition.get();
    }

    public void accept(T t) {
        if (consumer != null && isEnabled()) {
            consumer.accept(t);
        }
    }

}
