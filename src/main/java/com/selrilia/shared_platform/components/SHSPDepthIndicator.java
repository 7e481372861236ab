/*
 * Shows a title above a row of step markers, one image per step, drawn as past, current or future.
 * initialize inflates the layout into this frame and caches the title and container views, so it
 * must run before setTitle or setDepthIndicator, which every constructor ensures.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.utils.SHSPDisplayUtil;

public class SHSPDepthIndicator extends FrameLayout {
    private LinearLayout _container;
    private TextView _titleView;

    public SHSPDepthIndicator(@NonNull Context context) {
        super(context);
        initialize();
    }

    public SHSPDepthIndicator(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public SHSPDepthIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public SHSPDepthIndicator(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initialize();
    }

    protected void initialize() {
        LayoutInflater.from(getContext()).inflate(R.layout.shsp_layout_depth_indicator, this, true);
        _container = findViewById(R.id.shsp_layout_depth_container);
        _titleView = findViewById(R.id.shsp_text_depth_title);
    }

    public void setTitle(String title) {
        _titleView.setText(title);
    }

    /**
     * Adds maxCount images to the container without removing earlier ones. For maxCount 4 and
     * index 1 the steps are past, present, future, future; an index at or beyond maxCount marks
     * all steps past, a negative index marks them all future, and a maxCount of zero or less adds
     * nothing.
     */
    public void setDepthIndicator(int maxCount, int index) {
        for (int i = 0; i < maxCount; ++i) {
            ImageView imageView = new ImageView(getContext());

            if (i < index) {
                imageView.setBackgroundResource(R.drawable.shsp_top_progress_past);
            }
            else if (i > index) {
                imageView.setBackgroundResource(R.drawable.shsp_top_progress_future);
            }
            else {
                imageView.setBackgroundResource(R.drawable.shsp_top_progress_present);
            }

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            // The 5dp end margin goes on every image but the last, so gaps appear only between
            // steps.
            if (i < (maxCount - 1)) {
                layoutParams.setMargins(0, 0, SHSPDisplayUtil.dpToPx(getContext(), 5), 0);
            }

            imageView.setLayoutParams(layoutParams);
            _container.addView(imageView);
        }
    }
}
