/*
 * PopupWindow subclass that adds no state or behaviour: each constructor forwards its arguments to
 * the matching PopupWindow constructor.
 */
package com.melvivio.nfilter.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.PopupWindow;

public class NFilterPopupWindow extends PopupWindow {
	
	public NFilterPopupWindow(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NFilterPopupWindow(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * The PopupWindow constructor that takes both a style attribute and a style resource exists
	 * only from API level 21.
	 */
	public NFilterPopupWindow(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	public NFilterPopupWindow() {
		super();
	}

	public NFilterPopupWindow(View contentView) {
		super(contentView);
	}

	public NFilterPopupWindow(int width, int height) {
		super(width, height);
	}

	public NFilterPopupWindow(View contentView, int width, int height,
			boolean focusable) {
		super(contentView, width, height, focusable);
	}

	/**
	 * Same as the four-argument form, with focusable passed as false.
	 */
	public NFilterPopupWindow(View contentView, int width, int height) {
		super(contentView, width, height, false);
	}

}
