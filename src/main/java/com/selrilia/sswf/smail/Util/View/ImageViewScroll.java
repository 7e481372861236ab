package com.selrilia.sswf.smail.Util.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The marker under a tab bar: when the page changes it slides so that its centre stands under the selected tab.
 */
public class ImageViewScroll extends ImageView {

	public ImageViewScroll(Context context) {
		super(context);
	}

	public ImageViewScroll(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewScroll(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/** Slides the marker's centre to x (in the parent's coordinates). */
	public void onViewPagerPageChanged(int x) {
		float target = x - getLeft() - getWidth() / 2f;
		animate().translationX(target).setDuration(200).start();
	}
}
