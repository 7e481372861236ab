package com.selrilia.sswf.core.data.binder.view.xlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * A list that asks its listener to refresh when pulled down past its top and to load more when pulled up past its
 * end, each only when enabled; stopRefresh/stopLoadMore end the pending request.
 */
public class XListView extends ListView {

	/** Listener of the pull gestures. */
	public interface SWListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}

	private SWListViewListener listViewListener;
	private boolean pullRefreshEnable = true;
	private boolean pullLoadEnable = false;
	private boolean refreshing = false;
	private boolean loadingMore = false;
	private boolean pullLoadOnlyView = false;
	private android.view.View pullLoadView = null;

	public XListView(Context context) {
		super(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setXListViewListener(SWListViewListener listener) {
		listViewListener = listener;
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnable = enable;
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnable = enable;
	}

	/** With true, more rows are loaded only by tapping the load view at the end of the list, not by pulling. */
	public void setPullLoadOnlyView(boolean onlyView) {
		pullLoadOnlyView = onlyView;
	}

	/** The view shown at the end of the list to load more rows (a layout resource). */
	public void setPullLoadView(int layoutResId) {
		if (pullLoadView != null) {
			removeFooterView(pullLoadView);
		}
		pullLoadView = android.view.LayoutInflater.from(getContext()).inflate(layoutResId, this, false);
		pullLoadView.setOnClickListener(new OnClickListener() {
			public void onClick(android.view.View v) {
				if (pullLoadEnable && !loadingMore && listViewListener != null) {
					loadingMore = true;
					listViewListener.onLoadMore();
				}
			}
		});
		addFooterView(pullLoadView);
	}

	public void stopRefresh() {
		refreshing = false;
	}

	public void stopLoadMore() {
		loadingMore = false;
	}

	@Override
	protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX,
			int scrollRangeY, int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
		if (isTouchEvent && listViewListener != null) {
			if (deltaY < 0 && pullRefreshEnable && !refreshing) {
				refreshing = true;
				listViewListener.onRefresh();
			} else if (deltaY > 0 && pullLoadEnable && !pullLoadOnlyView && !loadingMore) {
				loadingMore = true;
				listViewListener.onLoadMore();
			}
		}
		return super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY, maxOverScrollX,
				maxOverScrollY, isTouchEvent);
	}
}
