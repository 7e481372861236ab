package com.selrilia.sswf.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selrilia.sswf.core.data.binder.view.SWTextView;

/**
 * The framework's text view: a data-bound SWTextView.
 */
public class SBTextView extends SWTextView {

	public SBTextView(Context context) {
		super(context);
	}

	public SBTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SBTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
