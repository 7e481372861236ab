/*
 * Builds a horizontal row of ImageView dots, one per pager page, and marks one as selected so a
 * selector drawable can show the current page. setIndicatorDots rebuilds the whole row on each
 * call. setViewPager draws the first row with dot 0 active, then registers a page-change listener
 * that rebuilds the row on every selection. setActiveIndicatorDot only flips selected states, so a
 * row must already be built.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.selrilia.shared_platform.R;

import java.util.ArrayList;

/**
 * 개요 : viewPager Indicator 표시
 *
 * 사용법 1. xml layout내 viewPager지정 및 indicator layout 생성
 * - <SHSPViewPager ... android:id="@+id/pager" android:layout_weight="1" />
 * - <com.selrilia.shared_platform.components.SHSPViewPagerIndicatorLayout android:id="@+id/pager_indicator" ... />
 * 2. Activity 초기화시 아래 설정
 * - SHSPViewPagerIndicatorLayout pager2Indicator = findViewById(R.id.pager_indicator);
 * - SHSPViewPager m_directionPager = findViewById(R.id.pager);
 * - pager2Indicator.setViewPager(m_directionPager, m_directions.length);
 *
 */

public class SHSPViewPagerIndicatorLayout extends LinearLayout {

	/**
	 * Shared by every instance; used whenever a caller passes resource id 0 or calls an overload
	 * without a resource id.
	 */
	public static int defaultResId = R.drawable.shsp_one_indicator_selector;
	/**
	 * Left margin in pixels for each dot after the first. setIndicatorDots reads it at build time,
	 * so setMargin only affects rows built later.
	 */
	int pMargin;
	ArrayList<ImageView> dots;

	public SHSPViewPagerIndicatorLayout(Context context) {
		super(context);
		pMargin = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_5dp);
		initView();
	}

	public SHSPViewPagerIndicatorLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		pMargin = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_5dp);
		initView();

	}

	public SHSPViewPagerIndicatorLayout(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		pMargin = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_5dp);
		initView();
	}

	private void initView() {
		setOrientation(HORIZONTAL);
	}

	/**
	 * Count from the latest setIndicatorDots call. It is stored even when zero or negative, so the
	 * page listener can skip its update.
	 */
	private int _itemCount;
	public void setIndicatorDots(final int itemCount, int viewPagerCurrentAt, int resourceId){
		if(resourceId == 0){
			resourceId = defaultResId;
		}

		this._itemCount = itemCount;
		// Each call discards the old dots, so the row matches itemCount instead of growing.
		removeAllViews();

		if(itemCount <= 0){
			return;
		}

		int mLastIndex = itemCount;
		int currentAt = viewPagerCurrentAt;
		dots = new ArrayList<>();
		int margin = pMargin;

		for (int i = 0; i < mLastIndex; ++i) {
			ImageView dot = new ImageView(getContext());
			dot.setImageResource(resourceId);

			LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Only the gaps between dots get spacing: 3 dots with a 5px margin give two 5px gaps
			// and no leading space.
			if(i == 0){
				params.setMargins(0, 0, 0, 0);
			}else{
				params.setMargins(margin, 0, 0, 0);
			}
			dot.setLayoutParams(params);

			dots.add(dot);
			addView(dot);
		}
		// Clamps only the upper end: itemCount 4 with currentAt 7 selects dot 3.
		int realActiveCurrent = itemCount <= currentAt ? itemCount-1 : currentAt;
		setActiveIndicatorDot(realActiveCurrent);
	}

	public void setActiveIndicatorDot(int currentAt) {
		// Deselects every dot first, so one dot stays selected, or none when currentAt is not
		// below the dot count.
		for (int i = 0; i < dots.size(); i++) {
			dots.get(i).setSelected(false);
		}
		if(dots.size() > currentAt) {
			dots.get(currentAt).setSelected(true);
		}
	}

	public void setViewPagerCount(int _itemCount, int viewPagerCurrentAt){
		setIndicatorDots(_itemCount, viewPagerCurrentAt, defaultResId);
	}

	public void setViewPagerCount(int _itemCount, int viewPagerCurrentAt, int resourceId){
		setIndicatorDots(_itemCount, viewPagerCurrentAt, resourceId);
	}

	public void setViewPager( ViewPager viewPager, final int count){

		setViewPager(viewPager, count,  defaultResId);
	}

	public void setViewPager( ViewPager viewPager, final int count, final int resourceId){
		final int realActiveCurrent = 0;
		setIndicatorDots(count, realActiveCurrent, resourceId);
		// Each call adds another listener to the pager; listeners from earlier calls stay
		// registered.
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

			@Override
			public void onPageSelected(int position) {
				if(_itemCount <= 0){
					return;
				}
				// Rebuilds with the count captured here, while the modulo uses the latest
				// _itemCount, so pager positions past the count wrap: position 5 with 3 items
				// selects dot 2.
				setIndicatorDots(count, position % _itemCount , resourceId);
			}

			@Override
			public void onPageScrollStateChanged(int state) {}
		});
	}

	public void setMargin(int pMargin) {
		this.pMargin = pMargin;
	}
}
