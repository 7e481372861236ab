package com.example.android.common.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager.widget.ViewPager.OnPageChangeListener;

import com.widget.SlidingTabStrip;
import com.widget.TabPageChangeListener;
import com.widget.TabColorizer;
import com.widget.TabClickListener;
import com.selrilia.sswf.smail.Util.CustomTabManager;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.common.ViewHolder;

public class SlidingTabLayout extends HorizontalScrollView {

    
    private static final int DEFAULT_TEXT_SIZE_SP = 15;
    private static final int DEFAULT_STYLE        = 0;
    private static final int TAB_OFFSET_DP        = 24;
    
    private int titleOffset;
    private int customTabLayoutId;
    private int customTabViewId;
    
    public SlidingTabStrip tabStrip;
    
    private ViewPager viewPager;
    private OnPageChangeListener pageChangeListener;

    
    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, DEFAULT_STYLE);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
    	super(context, attrs, defStyle);

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);

        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        titleOffset = (int) (getResources().getDisplayMetrics().density * TAB_OFFSET_DP);
        
        tabStrip = new SlidingTabStrip(context);
        // Add the tab strip to the Scroll View
        addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    
    /**
     * Set the custom color to be used for tab indicators and dividers
     * in different states.
     * @param tabColorizer The custom colorizer.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        tabStrip.setCustomTabColorizer(tabColorizer);
    }
    
    /**
     * Set the colors to be used for tab indicators in different states.
     * @param colors The indicator colors.
     */
    public void setSelectedIndicatorColors(int... colors) {
        tabStrip.setSelectedIndicatorColors(colors);
    }
    
    /**
     * Set the colors to be used for tab dividers in different states.
     * @param colors The divider colors.
     */
    public void setDividerColors(int... colors) {
        tabStrip.setDividerColors(colors);
    }
    
    /**
     * Set the {@link OnPageChangeListener}.
     * @param listener The listener to notify.
     */
    public void setOnPageChangeListener(OnPageChangeListener listener) {
        pageChangeListener = listener;
    }
    
    /**
     * Set the custom layout to be inflated for the tab views.
     * @param layoutResId Layout id to be inflated
     * @param textViewId id of the {@link TextView} in the inflated view
     */
    public void setCustomTabView(int layoutResId, int textViewId) {
        customTabLayoutId = layoutResId;
        customTabViewId = textViewId;
    }
    
    /**
     * Sets the associated view pager. Note that the assumption here is that the pager content
     * (number of tabs and tab titles) does not change after this call has been made.
     */
	public void setViewPager(ViewPager viewPager) {
    	tabStrip.removeAllViews();
        this.viewPager = viewPager;
        if (viewPager != null) {
            viewPager.setOnPageChangeListener(new TabPageChangeListener(this, null));
            populateTabStrip();
        }
    }
    
    private void populateTabStrip() {
    	
        final PagerAdapter adapter = viewPager.getAdapter();
        final TabClickListener tabClickListener = new TabClickListener(this,null);

        for (int i = 0; i < adapter.getCount(); i++) {
            View tabView = null;
            TextView tabTitleView = null;

        	if (customTabLayoutId != 0) {
        		tabView = LayoutInflater.from(getContext()).inflate(customTabLayoutId,
        				tabStrip, false);
        		tabTitleView = (TextView) tabView.findViewById(customTabViewId);
        	}

        	if (tabView == null) {
        		tabView = createDefaultTabView(getContext());
        	}

        	if (tabTitleView == null && TextView.class.isInstance(tabView)) {
        		tabTitleView = (TextView) tabView;
        	}
        	
        	tabTitleView.setText(adapter.getPageTitle(i));
        	
            tabView.setOnClickListener(tabClickListener);
            tabStrip.addView(tabView);
        }
    }
    
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            scrollToTab(viewPager.getCurrentItem(), 0);
        }
    }
    
    
    private void scrollToTab(final int position, final int positionOffset) {
        final int tabStripChildCount = tabStrip.getChildCount();
        if (tabStripChildCount == 0 || position < 0 || position >= tabStripChildCount) {
            return;
        }

        View selectedChild = tabStrip.getChildAt(position);
        if (selectedChild != null) {
            int targetScrollX = selectedChild.getLeft() + positionOffset;
            if (position > 0 || positionOffset > 0) {
                // If we're not at the first child and are mid-scroll, make sure we obey the
                // offset
                targetScrollX -= titleOffset;
            }

            scrollTo(targetScrollX, 0);
        }
    }
    
	public TextView createDefaultTabView(Context context) {
    	
    	TextView textView = new TextView(context);
    	int padding;
    	
    	textView.setGravity(Gravity.CENTER);
    	
    	textView.setBackgroundColor(Color.parseColor(CustomTabManager.decodeString("")));
		
		textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,DEFAULT_TEXT_SIZE_SP);
		textView.setTypeface(Typeface.createFromAsset(getResources().getAssets(),ViewHolder.unscramble("")));
		 
		if (Build.VERSION.SDK_INT >= 11) {
            // If we're running on Honeycomb or newer, use the Theme's
            // selectableItemBackground
            TypedValue outValue = new TypedValue();
            getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground,
                    outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
		}
		
		if (Build.VERSION.SDK_INT >= 14){
			// If we're running on ICS or newer, enable all-caps
            textView.setAllCaps(true);
        }
		
		
		padding = (int) (0 * getResources().getDisplayMetrics().density);
		textView.setPadding(padding, padding, padding, padding);
		textView.setWidth(getResources().getDisplayMetrics().widthPixels/5);
		textView.setHeight(PhotoUtils.convertDPToPixels(context, 40.0F));
		
		return textView;	
		
    }
    
    public static ViewPager getViewPager(SlidingTabLayout viewPagerTab){
    	return viewPagerTab.viewPager;
    }
    
    public static OnPageChangeListener getPageChangeListener(SlidingTabLayout viewPagerTab){
    	return viewPagerTab.pageChangeListener;
    }
    
    public static void scrollLayoutToTab(SlidingTabLayout viewPagerTab, final int position, final int positionOffset){
    	viewPagerTab.scrollToTab(position, positionOffset);
    }
   
}
