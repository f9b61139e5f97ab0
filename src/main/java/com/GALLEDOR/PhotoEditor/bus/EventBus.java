/*
 * Keeps an ordered list of listeners and hands each published value to them one after another, on
 * the caller's thread and in subscription order. subscribe never adds a listener already in the
 * list, so no listener is called twice for one publish.
 */
package com.GALLEDOR.PhotoEditor.bus;

import java.util.ArrayList;
import java.util.List;

public final class EventBus<T> {
    private static EventBus instance;
    private List<BusListener> listeners;

    public EventBus() {
        listeners = new ArrayList<>();
    }

    /**
     * Creates the shared bus on the first call and returns that same object afterwards; instances
     * made with the public constructor keep separate listener lists.
     */
    public static EventBus getInstance() {
        if (instance == null) {
            instance = new EventBus();
        }
        return instance;
    }

    public final void subscribe(BusListener<T> listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public final void unsubscribe(BusListener<T> listener) {
        if (listeners.contains(listener)) listeners.remove(listener);
    }

    public final void publish(T event) {
        // The size is read again on every pass, so a listener that subscribes from inside onEvent
        // is also reached during the same publish.
        for (int i = 0; i < listeners.size(); i++) {
            // subscribe(null) can store a null entry, and this check skips it.
            if (listeners.get(i) != null) listeners.get(i).onEvent(event);
        }
    }
}
