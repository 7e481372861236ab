/*
 * Runs a multi-step flow where each step is a hybrid web fragment in a ViewPager, with numbered
 * step titles separated by arrow images above it. Step ids come from the "menus" intent extra as a
 * JSON array, and each is resolved through the navigator's menu JSON to a title, URL, static data
 * and, for the first step, a default parameter. Only the first fragment gets a parameter up front;
 * the rest wait, and become ready and bridged on their first page selection, or reload on later
 * visits. Results and navigation requests are routed to the current or named step, and loading
 * shows until a fragment reports ready.
 */
package com.selrilia.shared_platform.view.allplus;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment;
import com.selrilia.shared_platform.utils.SHSPDisplayUtil;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SHSPHybridStepActivity extends SHSPHybridActivity implements  SHSPHybridFragment.EventListener{
	/**
	 * Menu ids in step order; index i here matches index i in _fragments and _stepTitles.
	 */
	private JSONArray _menus;
	private ViewPager _viewPager;
	private PagerAdapter _pagerAdapter;
	private LinearLayout _stepContainer;
	private ArrayList<TextView> _stepTitles = new ArrayList<TextView>();
	private ArrayList<SHSPHybridFragment> _fragments = new ArrayList<SHSPHybridFragment>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void initialize() {
		setContentView(R.layout.shsp_activity_hybrid_step);
		
		// Side padding with clipToPadding off lets neighbouring pages show at the edges, and the
		// page margin keeps a gap between them.
		final int itemMargin = SHSPDisplayUtil.dpToPx(this, 21);  
		final int steplayoutWeight = SHSPDisplayUtil.dpToPx(this, 8);  
		
		_stepContainer = (LinearLayout)findViewById(R.id.shsp_step_container);
		_viewPager = (ViewPager) findViewById(R.id.pager);
		_pagerAdapter = new PagerAdapter(getSupportFragmentManager());
		_viewPager.setAdapter(_pagerAdapter);
		_viewPager.setClipToPadding(false);
		_viewPager.setPadding(itemMargin, 0, itemMargin, 0);
		_viewPager.setPageMargin(steplayoutWeight);
		
		
		Intent brigeIntent = getIntent();
		
		if(_navigationBar != null) {
			String title = brigeIntent.getStringExtra("title");
			_navigationBar.setTitle(title);
		}
		
		// Any failure here, such as a missing or malformed extra, is logged and stops the loop,
		// keeping only the steps built so far.
		try {
			// step 화면 생성
			_menus = new JSONArray(brigeIntent.getStringExtra("menus"));
			String parameterString = brigeIntent.getStringExtra("parameter");
			// An explicit intent parameter takes priority over the first menu's own "parameter"
			// object.
			JSONObject parameter = null;
			if (parameterString != null) parameter = new JSONObject(parameterString);
			for(int i = 0; i < _menus.length(); i++) {
				String id = _menus.optString(i);
				JSONObject menu = SHSPNavigator.instance().menuJson(id);
				String title = menu.optString("title", "");
				String url = menu.optString("url", "");
				SHSPHybridFragment	fragment = new SHSPHybridFragment();
				fragment.setLayoutID(R.layout.shsp_fragment_hybrid_step);
				fragment.setEventListener(this);
				fragment.setTitle(title);
				fragment.setURL(url);
				fragment.setStatic(menu.optJSONObject("static"));
				// 첫 단계만 활성화 하고 나머지는 대기시킨다.
				if(i == 0) {
					if (parameter == null) {
						parameter = menu.optJSONObject("parameter");
					}
					fragment.setParameter(parameter);
				} else {
					fragment.doWait();
				}
				_fragments.add(fragment);
				
				// 단계 추가
				TextView tv = new TextView(this);
				tv.setText((i+1)+". "+title);
				if(i == 0) {
					tv.setTextColor(0xFF6E81F2);
				} else {
					tv.setTextColor(0xFFAAAAAA);
				}
				tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
				tv.setGravity(Gravity.CENTER_HORIZONTAL|Gravity.CENTER_VERTICAL);
				tv.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
				_stepTitles.add(tv);
				_stepContainer.addView(tv, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// Arrows go only between titles, so n steps get n-1 arrows.
				if(i < _menus.length() - 1) {
					ImageView iv = new ImageView(this);
					iv.setBackgroundResource(R.drawable.shsp_transfer_arrow);
					LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
					param.setMargins(SHSPDisplayUtil.dpToPx(this, 10), 0, SHSPDisplayUtil.dpToPx(this, 10), 0);
					iv.setLayoutParams(param);
					_stepContainer.addView(iv);
				}
				
				
			}
			
		} catch (Exception e) {
			SHSPLog.trace(e);
		}
		
		
		
		_viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			
			@Override
			public void onPageSelected(int position) {
				
				// Every title is greyed first so only the selected step stays highlighted.
				for(TextView tv : _stepTitles) {
					tv.setTextColor(0xFFAAAAAA);
				}
				_stepTitles.get(position).setTextColor(0xFFFF7200);

				SHSPHybridFragment fragment = _fragments.get(position);
				// A fragment that was already made ready reloads; one still waiting is made ready
				// and bridged once.
				if( fragment.isReady() == true ) {
					fragment.doReload();
				} else {
					fragment.doReady();
					fragment.doBridge();
				}

			}
			
			@Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
		});

		// Fragments were added after the adapter was attached, so the pager is told its count
		// changed.
		_pagerAdapter.notifyDataSetChanged();
		
		// Stays visible until onHybridReady hides it.
		showLoading(true);
	}
	
	// 현재 단계의 fragment 에 결과를 전달한다.
	@Override
	protected void result(JSONObject data) {
		
		int position = _viewPager.getCurrentItem();
		
		// Guards the index, for example when no steps were built and the list is empty.
		if(position < 0 || position >= _fragments.size()) {
			return;
		}
		
		SHSPHybridFragment fragment = _fragments.get(position);
		
		fragment.onResult(data);
		
	}

	// 요청된 메뉴 id 의 단계로 이동한다.
	@Override
	protected void navigation(Intent intent) {
		
		// id : 이동할 단계의 메뉴 id
		// parameter : 해당 단계에 전달할 파라미터
		String id = intent.getStringExtra("id");
		String parameterString = null;
		
		for(int i = 0; i < _menus.length(); i++) {
			// Every index whose id matches is handled; with one match, the parameter is set on
			// that step and the pager scrolls to it.
			if(_menus.optString(i).equals(id) == true) {
				if(i < _fragments.size()) {
					try{
						parameterString = intent.getStringExtra("parameter");
						JSONObject parameter = new JSONObject(parameterString);
						_fragments.get(i).setParameter(parameter);
					}catch(Exception e){ }
					_viewPager.setCurrentItem(i, true);
				}
			}
		}
	}
	
	private class PagerAdapter extends FragmentStatePagerAdapter {
        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instances created in initialize rather than new fragments.
            return _fragments.get(position);
        }

        @Override
        public int getCount() {
            return _fragments.size();
        }
    }

	@Override
	public void onHybridReady(final SHSPHybridFragment fragment) {
		// Posted to the main thread so the loading view is hidden there whichever thread reports
		// readiness.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				hideLoading();
			}
		});
	}

	@Override
	public boolean onNavigation(String id, JSONObject parameters) {
		
		// Returns true only when the id is one of this flow's steps, otherwise false.
		for(int i = 0; i < _menus.length(); i++) {
			if(_menus.optString(i).equals(id) == true) {
				return true;
			}
		}
		return false;
	}
	
	@Override
	public void close() {
		finish();
	}
	
	@Override
	public boolean close(JSONObject data) {
		finish();
		return true;
	}

	@Override
	public void onBackPressed() {
		
		// The secure keypad is hidden on every back press, even when back navigation is disabled.
		new SHSPActionSecureKey().hide(); 
		
		if(_backButtonEnabled == true) {
			super.onBackPressed();
		}
	}
}
