/*
 * Stand-in for the view animation helper's listener holder, which this build cannot have.
 */
package com.github.a.a;

public final class b {
    /**
     * Called when the animation ends.
     */
    public b.a_2 e;

    public interface a_2 {
        void a();
    }
}
