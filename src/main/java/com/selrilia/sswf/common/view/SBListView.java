package com.selrilia.sswf.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.selrilia.sswf.core.data.binder.view.SWListView;

/**
 * The framework's list view: a data-bound SWListView.
 */
public class SBListView extends SWListView {

	public SBListView(Context context) {
		super(context);
	}

	public SBListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SBListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
