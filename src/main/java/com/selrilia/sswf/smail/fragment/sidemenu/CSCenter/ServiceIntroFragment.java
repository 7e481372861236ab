/*
 * Presents the first-use service introduction as a swipeable ViewPager of five pages, with a row
 * of dot indicators under it. onCreateView builds the top bar, hides the intro header and installs
 * IntroductionPagerAdapter over the layouts in PAGE_LAY, then creates one indicator per page. The
 * page-change listener keeps a single indicator in the on state by clearing the previously
 * selected one, which m_nPrevPosition tracks. No view is built while the host activity reports a
 * pending permission check. Each lifecycle callback logs a message before delegating to the
 * superclass.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.CSCenter;

import android.app.Activity;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.util.SHBHardwareSecure;
import com.selrilia.sswf.module.sso.SSOAppInfo;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;

/**
 * 처음 접근할때 설명
 *
 */
public class ServiceIntroFragment extends SmailBaseFragment implements View.OnClickListener {
    private String URI_CALL_NUMBER = "";

    private FragmentActivity mParent_Activity = null;
    private View mView = null;
    private Topbar mTitleBar = null;

    private ViewPager mPager = null;
    private LinearLayout mPageMark = null;
    /**
     * Starts at 5 but is reset to PAGE_LAY.length in onCreateView. Both the adapter count and the
     * indicator loop read it.
     */
    private int PAGE_COUNT = 5;
    /**
     * One layout per intro page, in display order; the array's length fixes the page count.
     */
    private final int[] PAGE_LAY = { R.layout.activity_intro_step01, R.layout.activity_intro_step02, R.layout.activity_intro_step03, R.layout.activity_intro_step04,
            R.layout.activity_intro_step05 };
    /**
     * Index of the indicator currently drawn as on. onPageSelected turns it off before marking the
     * new page.
     */
    private int m_nPrevPosition = 0; // 이전에 선택한 ViewPager Item Number

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // While the host is still checking permissions, the fragment returns no view, so no pager,
        // title bar or indicators are created.
        if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck()) { // 권한체크 중인가?
            return null;
        }

        mView = inflater.inflate(R.layout.smail_introduction, null);
        mView.setOnClickListener(this);

        mTitleBar = new Topbar(mView);
        mTitleBar.setInitOneShotBoth( mParent_Activity, getString( R.string.salimi_service_intro_title));

        mView.findViewById(R.id.intro_top).setVisibility(View.GONE);

        // 뷰 초기화 - 이미지 페이지 뷰어 설정
        PAGE_COUNT = PAGE_LAY.length;
        mPager = (ViewPager) mView.findViewById(R.id.smail_introduction_pager);
        // A limit equal to the page count (5) keeps every page alive once created, instead of
        // destroying pages that scroll out of range.
        mPager.setOffscreenPageLimit(PAGE_COUNT);
        mPager.setAdapter(new IntroductionPagerAdapter(inflater));
        mPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                // mPageMark is assigned after this listener is registered, but the listener only
                // fires on a page change after onCreateView has returned. Example: moving from
                // page 0 to page 2 turns child 0 off, turns child 2 on and stores 2.
                mPageMark.getChildAt(m_nPrevPosition).setBackgroundResource(R.drawable.btn_appintro_rolling_off);  // 이전에 선택한
                // 표시를 지운다.
                mPageMark.getChildAt(position).setBackgroundResource(R.drawable.btn_appintro_rolling_on);              // 현재 선택한
                // pagenumber

                m_nPrevPosition = position;                                                     // 현재 선택한
                // pagenumber 를 저장
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }
        });

        mPageMark = (LinearLayout) mView.findViewById(R.id.smail_introduction_pagemark);
        initPageMark();

        return mView;
    }

    /**
     * 이미지 페이징 표시 초기화
     */
    private void initPageMark() {
        // Converts an 11 dp gap to pixels so indicator spacing matches on any screen density.
        int dip = LibDipConverter.dip2px(getContext(), 11);

        for ( int i = 0; i < PAGE_COUNT; i++) {
            ImageView imageView = new ImageView(getActivity());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams( LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first indicator starts on to match the pager's initial page 0, and the others
            // start off. All of them get the same left margin.
            if (i == 0) {
                imageView.setBackgroundResource(R.drawable.btn_appintro_rolling_on);
                params.leftMargin = dip;
            } else {
                imageView.setBackgroundResource(R.drawable.btn_appintro_rolling_off);
                params.leftMargin = dip;
            }

            imageView.setLayoutParams(params);
            mPageMark.addView(imageView);
        }

        // Resets the tracked position so the first page change clears indicator 0.
        m_nPrevPosition = 0;
    }

    /**
     * IntroductionPagerAdapter
     *
     */
    public class IntroductionPagerAdapter extends PagerAdapter {
        /**
         * Inflater passed in from onCreateView, used to build each page when the pager asks for
         * it.
         */
        private LayoutInflater mInflater = null;

        public IntroductionPagerAdapter(LayoutInflater inflater) {
            mInflater = inflater;
        }

        @Override
        public Object instantiateItem(View pager, int position) {
            // Each page is inflated fresh from PAGE_LAY. On the fifth page (position 4), the start
            // button in that layout is hidden.
            View v = mInflater.inflate(PAGE_LAY[position], null);
            if (position == 4) {
                Button mStart_App = (Button) v.findViewById(R.id.start_App);
                mStart_App.setVisibility(View.GONE);
            }
            ((ViewPager) pager).addView(v, 0);
            return v;
        }

        @Override
        public void destroyItem(View pager, int position, Object view) {
            ((ViewPager) pager).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View pager, Object obj) {
            return pager == obj;
        }

        @Override
        public int getCount() {
            // Equals PAGE_LAY.length after onCreateView, so every position passed to
            // instantiateItem is a valid index into the array.
            return PAGE_COUNT;
        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            // The adapter keeps no state of its own to save.
            return null;
        }

        @Override
        public void startUpdate(View arg0) {
        }

        @Override
        public void finishUpdate(View arg0) {
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
    }

    @Override
    public void onResume() {
        log.debug(SSOAppInfo.decode(""));
        super.onResume();
    }

    @Override
    public void onStop() {
        log.debug(SHBHardwareSecure.decode(""));
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        log.debug(SHBHardwareSecure.decode(""));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log.debug(SHBHardwareSecure.decode(""));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDetach() {
        log.debug(SHBHardwareSecure.decode(""));
        super.onDetach();
    }

    @Override
    public void onAttach(Activity activity) {
        log.debug(SSOAppInfo.decode(""));
        super.onAttach(activity);

        // Stored after the superclass call. onCreateView passes it to the Topbar, relying on
        // attach happening before view creation.
        mParent_Activity = (FragmentActivity) activity;
    }

    @Override
    public void onPause() {
        log.debug(SHBHardwareSecure.decode(""));
        super.onPause();
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        log.debug(SSOAppInfo.decode(""));
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        log.debug(SHBHardwareSecure.decode(""));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        log.debug(SSOAppInfo.decode(""));
        super.onDestroyView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        log.debug(SHBHardwareSecure.decode(""));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        log.debug(SSOAppInfo.decode(""));
        super.onStart();
    }

    @Override
    public void onDestroy() {
        log.debug(SSOAppInfo.decode(""));
        super.onDestroy();
    }
}
