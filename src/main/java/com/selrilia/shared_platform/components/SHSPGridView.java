/*
 * Grid view whose measured height can cover every row instead of scrolling inside a fixed height.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

public class SHSPGridView extends GridView {
    public SHSPGridView(Context context) {
        super(context);
    }

    public SHSPGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SHSPGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Expands to show all rows when the height is wrap_content
        int expandSpec = (this.getVisibility() != GONE && this.getVisibility() == VISIBLE && this.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT)
                ? MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST)
                : heightMeasureSpec;

        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two mode bits of a
        // MeasureSpec; with AT_MOST the grid measures to its full content height.
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
