/*
 * Types its text out on screen. When attached, it takes its current text as the full text, then
 * posts a runnable that shows one more character every 80 ms until the whole text is shown.
 * Detaching removes the pending runnable, and attaching again restarts from an empty prefix.
 */
package com.app.app14f269771c01.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that types its text out one character at a time once it is shown.
 */
public class Typewriter extends AppCompatTextView {
    private static final long CHARACTER_DELAY_MS = 80;
    private CharSequence fullText;
    private int index;

    private final Runnable typeNext = new Runnable() {
        @Override
        public void run() {
            // This shows the first index characters, and then index is raised. With "abc", runs
            // show lengths 0, 1, 2 and 3, and the fourth run posts nothing more.
            setText(fullText.subSequence(0, index));
            if (index++ < fullText.length()) {
                postDelayed(this, CHARACTER_DELAY_MS);
            }
        }
    };

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The text is taken only once. Otherwise attaching again mid-typing would capture the
        // partial prefix that setText left behind.
        if (fullText == null) {
            fullText = getText();
        }
        index = 0;
        post(typeNext);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, the queued runnable would keep running after the view is gone.
        removeCallbacks(typeNext);
        super.onDetachedFromWindow();
    }
}
