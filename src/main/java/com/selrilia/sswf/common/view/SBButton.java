package com.selrilia.sswf.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selrilia.sswf.core.data.binder.view.SWButton;

/**
 * The framework's button: a data-bound SWButton.
 */
public class SBButton extends SWButton {

	public SBButton(Context context) {
		super(context);
	}

	public SBButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SBButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
