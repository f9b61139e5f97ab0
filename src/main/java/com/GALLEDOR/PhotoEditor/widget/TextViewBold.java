/*
 * A text view that adds nothing to AppCompatTextView and has only the constructor that layout
 * inflation calls.
 */
package com.GALLEDOR.PhotoEditor.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TextViewBold extends AppCompatTextView {
    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);

    }
}
