/*
 * Declares a single action with no arguments and no result, for callers to implement.
 */
package com.GALLEDOR.PhotoEditor.c;

public interface Callback {

    void execute();
}
