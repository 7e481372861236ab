/*
 * Shows a six-week calendar grid inside a sliding panel of the hosting activity and wires the
 * panel's header controls. onCreateView builds the grid from the shared model's schedule list on
 * first inflation and fills the activity's date-range and count labels. It then posts the measured
 * grid height back to SHSPCalendarActivity. toggleCalendar and setTouchEvent are called from
 * outside and depend on onCreateView having run first, since the views they use are found there.
 */
package com.selrilia.shared_platform.view.allplus.main.calendar.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPGridView;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.allplus.main.calendar.SHSPCalendarActivity;
import com.selrilia.shared_platform.view.allplus.main.calendar.SHSPCalendarShareActivity;
import com.selrilia.shared_platform.view.allplus.main.calendar.contract.SHSPMainModel;
import com.selrilia.shared_platform.view.allplus.main.calendar.scheduler.SHSPCalendarData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class SHSPCalendarFragment  extends SHSPCalendarViewFragment implements View.OnClickListener {

    /**
     * Milliseconds in one day (86,400,000), used to step back from the adapter's exclusive end
     * date.
     */
    int MILLIS_IN_DAY = 1000 * 60 * 60 * 24;

    SimpleDateFormat sdf = new SimpleDateFormat("yyyy년 MM월 dd일");
    SimpleDateFormat sdf_noYear = new SimpleDateFormat("MM월 dd일");
    ImageView btnToggleShowMoreCalendar;
    ImageView mShareBtn;

    private ArrayList<SHSPCalendarData> mData = null; //일정에 대한 정보의 데이터
    private boolean isOpenCalendar = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // initializeView returns true only on the first inflation, so the adapter and listeners
        // are wired once per fragment instance; later calls keep the earlier grid and
        // wrapCalendar.
        if(initializeView(inflater, container, R.layout.shsp_layout_new_calendar_fragment_login)) {

            mData = SHSPMainModel.getInstance().getCalendarData();

            mGridView = (SHSPGridView) mMainView.findViewById(R.id.grid_calendar);
            mGridAdapter = new SHSPCalendarViewFragment.GridAdapter(mData, getContext());
            mGridView.setAdapter(mGridAdapter);

            //기간 날자 표시
            TextView txt_calendar_base_date = (TextView) getActivity().findViewById(R.id.txt_calendar_base_date);
            // These header views belong to the activity's layout, not the fragment's, so they are
            // looked up through getActivity().
            TextView txt_calendar_total_count = (TextView) getActivity().findViewById(R.id.txt_calendar_total_count);
            btnToggleShowMoreCalendar = (ImageView) getActivity().findViewById(R.id.btn_toggle_show_more_calendar);

            mShareBtn = (ImageView)getActivity().findViewById(R.id.btn_calendar_share_img);

            mShareBtn.setOnClickListener(this);

            // toDate is exclusive because the grid loop stops before it, so one day is subtracted
            // to print the last day shown; a grid starting on a Sunday prints that Sunday with its
            // year and the Saturday 41 days later without one.
            txt_calendar_base_date.setText(
                    sdf.format(mGridAdapter.getFromDate()) + "-" + sdf_noYear.format(mGridAdapter.getToDate().getTime() - MILLIS_IN_DAY));

            // 전체 내용수 표시
            txt_calendar_total_count.setText(String.valueOf(mData.size()));

            final RelativeLayout title_calendar = (RelativeLayout) getActivity().findViewById(R.id.title_calendar);
            wrapCalendar = (RelativeLayout)mMainView.findViewById(R.id.wrap_calendar);

            title_calendar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ((SHSPCalendarActivity) getActivity()).togglePanelLayout();
                }
            });

        }

        // Posted so it runs after layout, when wrapCalendar has a measured height; it also runs
        // when the retained view is reused, and does nothing in any other activity.
        mMainView.post(new Runnable() {
            @Override
            public void run() {
                if (getActivity() instanceof SHSPCalendarActivity) {
                    ((SHSPCalendarActivity) getActivity()).setSlidingUpPanelHeight(wrapCalendar.getMeasuredHeight());
                }
            }
        });

        return mMainView;
    }

    public boolean isOpenCalendar() {
        return isOpenCalendar;
    }

    /**
     * Visibility is taken from the state before the flip, so opening shows the share button and
     * closing hides it, while the arrow's selected state follows the new value.
     */
    public void toggleCalendar() {
        int iVisible = isOpenCalendar ? View.GONE : View.VISIBLE;
        isOpenCalendar = !isOpenCalendar;

        if (mShareBtn != null) {
            mShareBtn.setVisibility(iVisible);
        }

        if (btnToggleShowMoreCalendar != null) {
            btnToggleShowMoreCalendar.setSelected(isOpenCalendar);
        }
    }

    /**
     * Replaces wrapCalendar's layout params with full width and the given height, dropping any
     * rules set in the XML.
     */
    public void setTouchEvent(int mSpaceHeight) {

        wrapCalendar.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, mSpaceHeight));
        wrapCalendar.invalidate();
    }

    // Shared 클리이언트 처리
    @Override
    public void onClick(View view) {

        Intent i;

        if (view.getId() == R.id.btn_calendar_share_img) {
            SHSPLog.e("SHSPCalendarActivity", "!!!!!!!!!!! shared calendar !!!!!!!!!!!!");
            i = new Intent(getActivity(), SHSPCalendarShareActivity.class);
            getActivity().startActivity(i);
        }
    }

}
