/*
 * Keeps two EventBus instances in a SparseArray keyed by id, where 0 is a separate bus built when
 * the class loads and 1 is the library's process-wide default bus.
 */
package com.jallero.qs.event;

import android.util.SparseArray;

import org.greenrobot.eventbus.EventBus;

/**
 * Holds the app's event bus instances.
 */
public class EventBusHolder {
    private static SparseArray<EventBus> buses = new SparseArray<EventBus>(2);

    static {
        buses.put(0, EventBus.builder().build());
        buses.put(1, EventBus.getDefault());
    }

    public static EventBus getDefaultBus() {
        return getBus(1);
    }

    /**
     * Ids other than 0 and 1 return null.
     */
    public static EventBus getBus(int busId) {
        return buses.get(busId);
    }
}
