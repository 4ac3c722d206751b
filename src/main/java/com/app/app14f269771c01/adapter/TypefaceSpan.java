/*
 * A text span that replaces the paint's typeface with one font from assets/fonts/, both when the
 * text is measured and when it is drawn.
 */
package com.app.app14f269771c01.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

/**
 * Draws the spanned text in the font assets/fonts/fontFile.
 */
public class TypefaceSpan extends MetricAffectingSpan {
    private final Typeface typeface;

    public TypefaceSpan(Context context, String fontFile) {
        // The font is loaded once, when the span is built; fontFile "x.ttf" is read from
        // assets/fonts/x.ttf.
        typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + fontFile);
    }

    @Override
    public void updateMeasureState(TextPaint paint) {
        // Measuring and drawing must use the same typeface. Otherwise line widths would be worked
        // out for one font while another is drawn.
        paint.setTypeface(typeface);
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setTypeface(typeface);
    }
}
