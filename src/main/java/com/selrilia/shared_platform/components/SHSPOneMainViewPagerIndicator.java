/*
 * Builds a centered horizontal row with one image button per drawable pair, marks one button as
 * selected, and makes each button switch a ViewPager to its own position with smooth scrolling.
 * Each call to addIcons appends new buttons without removing earlier ones. Any exception while
 * building is logged through SHSPLog.trace, and the buttons added so far are kept.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.util.ArrayList;

public class SHSPOneMainViewPagerIndicator extends LinearLayout {
	private ViewPager mViewPager;

	public SHSPOneMainViewPagerIndicator(Context context) {
		super(context);
		initView();
	}

	public SHSPOneMainViewPagerIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public SHSPOneMainViewPagerIndicator(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		this.setOrientation(LinearLayout.HORIZONTAL);
		this.setGravity(Gravity.CENTER);
	}

	public void addIcons(ArrayList<Pair<Integer, Integer>> drawableResIds, int index, ViewPager viewPager) {
		if (drawableResIds == null) {
			return;
		}

		try {
			// The pager is kept in a field that the click listeners read when clicked, so a later
			// call also redirects the buttons that already exist.
			mViewPager = viewPager;
			for (int i = 0; i < drawableResIds.size(); i++) {
				Pair<Integer, Integer> pair = drawableResIds.get(i);

				final int position = i;
				StateListDrawable d = new StateListDrawable();
				// pair.first is used for the pressed, selected and focused states, and pair.second
				// for the empty state set. The empty set matches any state, so it must be added
				// last or it would mask the others.
				d.addState(new int[] { android.R.attr.state_pressed }, getResources().getDrawable(pair.first));
				d.addState(new int[] { android.R.attr.state_selected }, getResources().getDrawable(pair.first));
				d.addState(new int[] { android.R.attr.state_focused }, getResources().getDrawable(pair.first));
				d.addState(new int[] {}, getResources().getDrawable(pair.second));

				ImageButton imageButton = new ImageButton(getContext());
				imageButton.setBackgroundDrawable(null);
				imageButton.setImageDrawable(d);

				LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(getResources()
						.getDimensionPixelSize(R.dimen.shsp_dimen_new_21dp), getResources().getDimensionPixelSize(
						R.dimen.shsp_dimen_new_21dp));
				// Every button after the first gets a left margin, so the gaps appear only between
				// buttons.
				if (i > 0) {
					param.setMargins(getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_13dp), 0, 0, 0);
				}

				// Only the button at index starts selected. An index outside 0 to size-1, such as
				// 3 with three pairs, selects none.
				imageButton.setSelected(i == index);
				imageButton.setOnClickListener(new OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mViewPager != null) {
							mViewPager.setCurrentItem(position, true);
						}
					}
				});

				addView(imageButton, param);
			}
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
	}
}
