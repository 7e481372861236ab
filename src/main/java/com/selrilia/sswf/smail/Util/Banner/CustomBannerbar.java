/*
 * Drives a two-image rotating banner bar inside an activity. setData takes the ticker list out of
 * a DataSet and sizes parallel drawable and URL arrays, then onStart fetches each banner image
 * through ImageCacheUtil, one at a time. Once the last image arrives, a Timer fires every five
 * seconds and each tick slides the current image out and the next one in. Timer ticks and image
 * callbacks reach the views only through bannerHandler, whose messages chain the loading
 * (MORE_REQ), start the timer (END_REQ) and rotate the images (TICKER_REQ). setData must run
 * before onStart, and onStop and onDestroy drain the messages and release the timer and cache.
 */
package com.selrilia.sswf.smail.Util.Banner;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.client.android.integration.IntentResult;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.util.ImageCacheUtil;
import com.selrilia.sswf.smail.Util.Listener.OnBannerClickListener;
import com.selrilia.sswf.smail.Util.MoreListManager;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class CustomBannerbar implements View.OnClickListener
{
	/**
	 * Message codes for bannerHandler: MORE_REQ loads the next image, END_REQ follows the last
	 * load, TICKER_REQ rotates the images, and ERROR comes from a failed load request and does
	 * nothing.
	 */
	private final int MORE_REQ = 10;
	private final int END_REQ = 11;
	private final int TICKER_REQ = 12;
	private final int ERROR = 99;
	private final int TICKER_TIME = 5000;					// 티커 순환시간 ms
	/**
	 * Length of each slide in ms, well under TICKER_TIME, so one slide ends before the next tick.
	 */
	private final int ANIMATION_TIME = 500;
	private FrameLayout mNoticeLayout = null;
	private LinearLayout mTickerLayout = null;
	private LinearLayout mTickerLayout_1 = null;
	/**
	 * Bounds of the default banner drawable, measured once in initLayout.
	 */
	private int m_nMWidth = -1;
	private int m_nMHeight = -1;
	/**
	 * Stays -1 until setBannerImage shows the first image, and onClick ignores banner taps while
	 * it is negative.
	 */
	private int m_nTickerIndex = -1;		// 인덱스로 활용
	/**
	 * Index of the item whose image is being loaded; each MORE_REQ advances it by one.
	 */
	private int m_nForIndex = 0;
	
	// 배너 / 공지 / 뱃지 / 배너닫기 이미지
	private ImageView mImage_banner01 = null;
	private ImageView mImage_banner02 = null;
	private ImageButton mButton_banner_Close = null;
	private TextView mText_notice = null;
	private ImageView mImage_notice_badge = null;

	private Context mContext;
	private DataSet mDataset;
	private ImageCacheUtil mImageLoader;
	private OnBannerClickListener clickListener;
	/**
	 * Parallel to mList_ticker: slot i holds the decoded image and the requested URL of item i;
	 * both arrays are allocated in setData.
	 */
	private Drawable[] mDrawable_banner = null;
	private String[] mUrl_image = null;
	
	// Banner 구성
	private ArrayList<DataSet> mList_ticker = null;						// 배너/공지 전체 목록
	
	// Banner Timer
	private Timer mTimer_ticker = null;
	
	private BannerAdapter bnAdapter = null;
	/*
	 * Handler
	 * */
	@SuppressLint("HandlerLeak")
	private Handler bannerHandler = new Handler()
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			
			// Runs on the looper the handler was created with, so work from the TimerTask and the
			// cache callbacks is moved here before it touches views.
			switch(msg.what)
			{
				case MORE_REQ:
					// Moves to the next item and requests its image; this loop ends when the
					// callback sees the last index.
					m_nForIndex++;
					bannerThread();
					break;
				case END_REQ:
					int banner_num = mList_ticker.size();
					if(banner_num > 3){
						
					}
					else{
						
					}
					// Reached after the last image has loaded, and starts the periodic ticker.
					onStartBannerAnimation();
					break;
				case TICKER_REQ:
					final int height = mImage_banner01.getHeight();
					// anim_1 moves banner01 up by its own height, out of view, while anim_2 brings
					// banner02 up from one height below into place, so the two appear to scroll
					// together.
					Animation anim_1 = new TranslateAnimation(0, 0, 0, - height);
					anim_1.setDuration(ANIMATION_TIME);
					Animation anim_2 = new TranslateAnimation(0, 0, height, 0);
					anim_2.setDuration(ANIMATION_TIME);
					
					try
					{
						// Rotates only when the drawable array matches the list size, so
						// m_nTickerIndex is valid for both.
						if(mList_ticker != null && !mList_ticker.isEmpty() && mDrawable_banner != null 
								&& (mDrawable_banner.length == mList_ticker.size()))
						{
							m_nTickerIndex++;
							// Wraps to the start: with 3 items, index 2 becomes 3, which is not
							// below the size, so it resets to 0.
							m_nTickerIndex = (mList_ticker.size() <= m_nTickerIndex) ? 0 : m_nTickerIndex;
							mImage_banner01.startAnimation(anim_1);
							anim_1.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation)
								{

								}
								
								@Override
								public void onAnimationRepeat(Animation animation)
								{

								}
								
								@Override
								public void onAnimationEnd(Animation animation)
								{
									mImage_banner01.setBackgroundResource(R.drawable.smail_login_banner00);
								}
							});
							// banner02 carries the incoming image during the slide.
							mImage_banner02.setImageDrawable(mDrawable_banner[m_nTickerIndex]);
							mImage_banner02.setContentDescription(mList_ticker.get(m_nTickerIndex).findString(SHBSharedPlatform.decode("")));
							anim_2.setAnimationListener(new Animation.AnimationListener() {
								@Override
								public void onAnimationStart(Animation animation)
								{
									
								}
								
								@Override
								public void onAnimationRepeat(Animation animation)
								{

								}
								
								@Override
								public void onAnimationEnd(Animation animation)
								{
									// After the slide, banner01 takes over the new image and
									// banner02 goes back to the default background, ready for the
									// next tick.
									mImage_banner01.setImageDrawable(mDrawable_banner[m_nTickerIndex]);
									mImage_banner02.setBackgroundResource(R.drawable.smail_login_banner00);
								}
							});
							mImage_banner02.startAnimation(anim_2);
						}
					}catch(Exception e) {}
					break;
				
				case ERROR:
					break;
			}
		}
	};
	
	public CustomBannerbar(SmailBaseFragmentActivity baseActivity)
	{
		// Keeps the application context, which every ImageCacheUtil call receives.
		mContext = baseActivity.getApplicationContext();
		initLayout(baseActivity);
	}
	
	public void onDestroy()
	{
		if(mTimer_ticker != null)
		{
			// stop the ticker task before the handler is released
			mTimer_ticker.cancel();
			mTimer_ticker.purge();
			mTimer_ticker = null;
		}
		
		if(bannerHandler != null)
		{
			bannerHandler = null;
		}
		
		if(mImageLoader != null)
		{
			// Clears the application image cache before the loader is dropped.
			mImageLoader.clearApplicationCache(mContext, null);
			mImageLoader = null;
		}
	}
	
	private void initLayout(SmailBaseFragmentActivity baseActivity)
	{
		mTickerLayout = (LinearLayout) baseActivity.findViewById(R.id.smail_ticker_layout);
		
		mTickerLayout_1 = (LinearLayout) baseActivity.findViewById(R.id.smail_ticker_layout1);
		mImage_banner01 = (ImageView) baseActivity.findViewById(R.id.smail_banner_img1);
		// Both banner views share this object as their listener; onClick tells them apart by view
		// id.
		mImage_banner01.setOnClickListener(this);
		mImage_banner02 = (ImageView) baseActivity.findViewById(R.id.smail_banner_img2);
		mImage_banner02.setOnClickListener(this);
		
		Rect rect = new Rect();
		// Reads the bounds of the default banner drawable into rect.
		PhotoUtils.getRectFromDrawable(baseActivity.getResources(), R.drawable.smail_login_banner00, rect);
		m_nMWidth = rect.width();
		m_nMHeight = rect.height();
	}
	
	public void onStop()
	{
		if(mTimer_ticker != null)
		{
			// purge only removes cancelled tasks from the timer queue; the ticker itself is
			// cancelled in onDestroy.
			mTimer_ticker.purge();
		}
		
		if(bannerHandler != null)
		{
			// Removing each queued code keeps a pending load step, timer start or rotation from
			// running after stop.
			if(bannerHandler.hasMessages(MORE_REQ))
			{
				bannerHandler.removeMessages(MORE_REQ);
			}
			
			if(bannerHandler.hasMessages(END_REQ))
			{
				bannerHandler.removeMessages(END_REQ);
			}
			
			if(bannerHandler.hasMessages(TICKER_REQ))
			{
				bannerHandler.removeMessages(TICKER_REQ);
			}
		}
	}
	
	private void onStartBannerAnimation()
	{
		setBannerList();
		
		// The timer is created once, and later END_REQ messages reuse it. Its first tick comes
		// after TICKER_TIME, then one follows every TICKER_TIME.
		if(mTimer_ticker == null)
		{
			mTimer_ticker = new Timer();
			mTimer_ticker.schedule(new TickerController(), TICKER_TIME, TICKER_TIME);
		}
	}
	
	private boolean process()
	{
		boolean returnValue = false;
		
		// Without setData there is nothing to show.
		if(mDataset == null)
			return returnValue;
		
		// Continues only if the ticker group has at least one child.
		DataSet item_ticket = mDataset.findData(MoreListManager.decode(""));
		if(item_ticket.getChildCount() < 1)
			return returnValue;
		
		// Returns true only when setData left a non-empty list. With a single item, the banner
		// buttons are asked to disable and hide, since there is nothing to rotate.
		if (mList_ticker != null && !mList_ticker.isEmpty())
		{
			if(mList_ticker != null && mList_ticker.size() < 2)
			{
				setBannerButtonEnable(false);
				setBannerButtonVisible(View.INVISIBLE);
			}
			returnValue = true;
		}
		else
		{
			// With no items, the second ticker layout is hidden.
			mTickerLayout_1.setVisibility(View.GONE);
		}
		
		return returnValue;
	}
	/*
	 *	실제 Activity OnStart 할때 실행시킨다
	 */
	public void onStart()
	{
		// Image loading starts only when process finds items, beginning at m_nForIndex.
		boolean flag = process();
		if(flag)
			bannerThread();
	}
	
	private class TickerController extends TimerTask
	{
		@Override
		public void run()
		{
			// Runs on the Timer thread, so it only posts TICKER_REQ and leaves the view work to
			// bannerHandler.
			bannerHandler.sendEmptyMessage(TICKER_REQ);
		}
	}
	
	/*
	 *  배너 / 공지 버튼 클릭 리스너 호출
	 */
	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.smail_ticker_layout :
				// A notice tap passes a string read from the whole DataSet, not from a single
				// ticker item.
				clickListener.onClickNotice(mDataset.findString(RequestInfo.xorDecode("")));
				break;
				
			case R.id.smail_banner_img1 :
			case R.id.smail_banner_img2 :
				if(m_nTickerIndex < 0)
            		return;
				// Reports the item currently on screen, as tracked by m_nTickerIndex.
				DataSet item = getBannerData(m_nTickerIndex);
				clickListener.onClickBanner(item);
				break;
		}
	}
	
	private void setBannerImage()
	{
		// Needs a non-empty list with one drawable slot per item; otherwise nothing is shown and
		// m_nTickerIndex keeps its value.
		if(mList_ticker == null || mList_ticker.isEmpty() || mDrawable_banner == null || (mDrawable_banner.length != mList_ticker.size())){
			return;
		}
		
		// Setting the index to 0 also enables banner clicks in onClick.
		m_nTickerIndex = 0;
		mTickerLayout_1.setVisibility(View.VISIBLE);
		mTickerLayout_1.setContentDescription( mList_ticker.get(m_nTickerIndex).findString(RequestInfo.xorDecode("")) );
		mNoticeLayout.setVisibility(View.VISIBLE);
		mImage_banner01.setImageDrawable(mDrawable_banner[m_nTickerIndex]);
		mImage_banner01.setContentDescription(mList_ticker.get(m_nTickerIndex).findString(MoreListManager.decode("")));
		
	}
	
	public void setNoticeBadge(boolean isTrue)
	{
		if(mImage_notice_badge == null)
			return;
		
		if (isTrue)
		{
			mImage_notice_badge.setVisibility(View.VISIBLE);
			return;
		}
		mImage_notice_badge.setVisibility(View.INVISIBLE);
	}

	
	public void setNoticeBadge(String badge_st)
	{
		if(mImage_notice_badge == null)
			return;
		
		// Shows the badge only when badge_st equals the literal compared against, and hides it for
		// any other value; badge_st must not be null.
		if (badge_st.equals(""))
		{
			mImage_notice_badge.setVisibility(View.VISIBLE);
			return;
		}
		mImage_notice_badge.setVisibility(View.INVISIBLE);
	}
	
	private void setOnlyNoticeLayout(String title, String ticker)
	{
		// If title matches the literal, the notice text and the tappable ticker layout are shown
		// and the second layout is hidden; otherwise only the second layout is hidden.
		boolean flag = title.equals("");

		if (flag)
		{
			mText_notice.setText(ticker);
			mNoticeLayout.setVisibility(View.VISIBLE);
			mTickerLayout.setClickable(true);
			mTickerLayout.setOnClickListener(this);
			mTickerLayout.setVisibility(View.VISIBLE);
			mTickerLayout_1.setVisibility(View.GONE);
		
			return;
		}
		mTickerLayout_1.setVisibility(View.GONE);
	}
	
	public void setData(DataSet dataSet)
	{
		mDataset = dataSet;
		
		// Ticker Title
		DataSet item = mDataset.findData(MoreListManager.decode(""));
		// The children of the ticker group become the banner list.
		mList_ticker = item.getSubList();
		
		if(mList_ticker != null && mList_ticker.size() > 0)
		{
			// These arrays are sized to the list, which TICKER_REQ and setBannerImage check before
			// indexing; with no items, they keep their earlier values.
			mDrawable_banner = new Drawable[mList_ticker.size()];
			mUrl_image = new String[mList_ticker.size()];
		}
		
		// The loader is created only once, and its cache is cleared when it is created.
		if(mImageLoader == null)
		{
			mImageLoader = new ImageCacheUtil();
			mImageLoader.clearApplicationCache(mContext, null);
		}
		
	}
	
	private void bannerThread()
	{
		try
		{
			// Remembers the URL for this index so that the callback can match the returned file
			// name against it.
			String imageUrl = mList_ticker.get(m_nForIndex).findString(RequestInfo.xorDecode(""));
			mImageLoader.clearApplicationCache(mContext, null);
			mUrl_image[m_nForIndex] = imageUrl;
			mImageLoader.requestCacheFile(mContext, imageUrl, new ImageCacheUtil.OnImageCacheListener() {
				@Override
				public void cacheFile(String fileName, Bitmap bitmap)
				{
					// The bitmap is stored only if the file name matches the URL requested for
					// this index; a null bitmap leaves the slot empty.
					if(fileName.equals(mUrl_image[m_nForIndex]))
					{
						if(bitmap != null)
						{
							mDrawable_banner[m_nForIndex] = new BitmapDrawable(bitmap);
						}
					}
					// With 3 items, indices 0 and 1 post MORE_REQ, and index 2 shows the first
					// banner and posts END_REQ. A single item is shown without starting the
					// ticker.
					if(mList_ticker.size() > 1)
					{
						if( m_nForIndex + 1 == mList_ticker.size() )
						{
							setBannerImage();
							bannerHandler.sendEmptyMessage(END_REQ);
						}
						else
						{
							bannerHandler.sendEmptyMessage(MORE_REQ);
						}
						
						
					}else
					{
						setBannerImage();
					}
				}
			});
		}
		catch (Exception e)
		{
			// ERROR is ignored by the handler, so loading stops at this item.
			bannerHandler.sendEmptyMessage(ERROR);
		}
	}
	
	private DataSet getBannerData(int index)
	{
		// index must lie within mList_ticker.
		return mList_ticker.get(index);
	}
	
	private void setBannerList() {}

	/**
	 * Renders one banner image per position, read from the outer mDrawable_banner and
	 * mList_ticker.
	 */
	public class BannerAdapter extends BaseListAdapter
	{
		public BannerAdapter(Context _context, ArrayList<DataSet> _data)
		{
			super(_context, null);
		}
		
	    @Override
	    public View getView(int position, View convertView, ViewGroup parent)
	    {
	    	View v = convertView;
	    	// Reuses convertView when one is given; otherwise it inflates the banner button
	    	// layout.
	    	if( v == null )
	    	{
	    		v = getViewResourceId( R.layout.smail_banner_button );
	    	}
	    	ImageView image = (ImageView) v.findViewById( R.id.banner_list_image );
	    	// position must lie within mDrawable_banner, and the slot may hold null if its image
	    	// did not load.
	    	image.setImageDrawable(mDrawable_banner[position]);
	    	image.setContentDescription(mList_ticker.get(position).findString(IntentResult.a("")));
	    	return v;
	    }
	}
	
	public void setBannerClickListener(OnBannerClickListener listener)
	{
		// Must be set before any tap reaches onClick, which calls this listener.
		clickListener = listener;
	}
	
	private void setBannerButtonEnable(boolean enable)
	{ 
	}
	
	private void setBannerButtonVisible(int visible)
	{
	}
}
