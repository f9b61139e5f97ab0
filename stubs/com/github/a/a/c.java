/*
 * Stand-in for the view animation helper, which this build cannot have: the entry point that
 * starts an animation of one view.
 */
package com.github.a.a;

import android.view.View;

public final class c {

    private c() {
    }

    public static a_2 a(View view) {
        return new a_2(view);
    }
}
