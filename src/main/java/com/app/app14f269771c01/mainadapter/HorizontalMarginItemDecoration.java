/*
 * Gives every RecyclerView item the same left and right inset. The dimension resource is turned
 * into whole pixels once, when the decoration is built.
 */
package com.app.app14f269771c01.mainadapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gives every page the same margin on its left and right.
 */
public class HorizontalMarginItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalMarginInPx;

    public HorizontalMarginItemDecoration(Context context, @DimenRes int horizontalMarginInDp) {
        // getDimension already applies screen density, and the cast then truncates. At density
        // 2.625, 8dp gives 21 px, and 10dp gives 26.25, which becomes 26.
        horizontalMarginInPx = (int) context.getResources().getDimension(horizontalMarginInDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.right = horizontalMarginInPx;
        outRect.left = horizontalMarginInPx;
    }
}
