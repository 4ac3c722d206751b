package com.app.app14f269771c01.adapter;

import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Sets one font from the assets on every TextView under a view group, at any depth.
 */
public class ReplaceFont {
    private final Typeface typeface;

    public ReplaceFont(AssetManager assets, String path) {
        typeface = Typeface.createFromAsset(assets, path);
    }

    public void replaceFonts(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof ViewGroup) {
                replaceFonts((ViewGroup) child);
            } else if (child instanceof TextView) {
                ((TextView) child).setTypeface(typeface);
            }
        }
    }
}
