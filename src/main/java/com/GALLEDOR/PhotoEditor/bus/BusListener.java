/*
 * Callback contract that EventBus.publish calls with each published value.
 */
package com.GALLEDOR.PhotoEditor.bus;

public interface BusListener<T> {
    void onEvent(T data);
}
