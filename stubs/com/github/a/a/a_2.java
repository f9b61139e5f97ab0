/*
 * Stand-in for the view animation helper's animator, which this build cannot have: it animates one
 * named property of the view (ObjectAnimator, default duration) and calls {@code a.e} at the end.
 */
package com.github.a.a;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.Interpolator;

public final class a_2 {
    public final b a = new b();
    private final View view;
    private String property;
    private float[] values;
    private Interpolator interpolator;

    a_2(View view) {
        this.view = view;
    }

    /**
     * Ends the builder chain; the animator is returned as it is.
     */
    public a_2 a() {
        return this;
    }

    /**
     * Animates the view property named from the first value to the last.
     */
    public a_2 a(String property, float... values) {
        this.property = property;
        this.values = values;
        return this;
    }

    public a_2 a(Interpolator interpolator) {
        this.interpolator = interpolator;
        return this;
    }

    /**
     * Starts the animation.
     */
    public void b() {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, property, values);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (a.e != null) {
                    a.e.a();
                }
            }
        });
        animator.start();
    }
}
