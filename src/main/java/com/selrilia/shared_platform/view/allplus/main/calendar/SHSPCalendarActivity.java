/*
 * Shows the financial calendar: a calendar fragment on top and a sliding-up panel holding a
 * RecyclerView of schedule rows, with month headers and day rows in key order. onCreate checks the
 * SHSPCalendarLoadManager singleton. Until loading is DONE, it waits on the load callback. Once
 * data is ready, it sends an empty model to SHSPCalendarNoDataActivity and otherwise calls
 * initView, which builds the views, adds the fragment and asks a SchedulePresenter to make the
 * list. The no-argument finishedLoadingCalendarSchedule binds the model's date map to the adapter.
 * The toggle button and back key change only the panel state, and the panel's state listener then
 * toggles the fragment and its icon.
 */
package com.selrilia.shared_platform.view.allplus.main.calendar;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPSlidingUpPanelLayout;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.calendar.SHSPCalendarLoadManager;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;
import com.selrilia.shared_platform.view.allplus.main.calendar.contract.SHSPMainModel;
import com.selrilia.shared_platform.view.allplus.main.calendar.fragment.SHSPCalendarFragment;
import com.selrilia.shared_platform.view.allplus.main.calendar.scheduler.SHSPCalendarData;
import com.selrilia.shared_platform.view.allplus.main.calendar.scheduler.SchedulePresenter;
import com.selrilia.shared_platform.view.allplus.main.calendar.scheduler.SchedulerContract;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPCalendarActivity extends SHSPPlusBaseActivity implements View.OnClickListener, SHSPCalendarLoadManager.ICallbackLoadingComplete, SchedulerContract.View {

    // 최상위 layer
    FrameLayout mRootLayout;

    // Schedule list
    RecyclerView mRecyclerView;

    // Fragment Parent layer
    FrameLayout mLayout;

    // calendar toggle button
    ImageView mToggleImg;

    // Adapter
    SHSPCalendarAdapter mAdapter;

    // Presenter
    SchedulePresenter mPresenter;

    // 오늘 날짜 Position
    private int todayPosition = 0;

    SHSPCalendarFragment calendarFragment;

    SHSPSlidingUpPanelLayout mSlidingUpPanelLayout;
    /**
     * Overlay shown only while the panel's slide offset is above 0.93, that is, when the panel is
     * close to fully expanded.
     */
    View coverView;
    /**
     * Last settled panel state (COLLAPSED or EXPANDED) seen by the state listener, compared with
     * the new state so the calendar toggles only on a real change.
     */
    private SHSPSlidingUpPanelLayout.PanelState prePanelState;

    /**
     * Stays false until the panel first settles, and that first settle only records the state, so
     * the initial EXPANDED state set in initView does not toggle the calendar.
     */
    private boolean isPrepareSlidingUpPanelLayout = false;
    /**
     * Date-keyed map taken from SHSPMainModel, where each value is either a SHSPCalendarData
     * (month header) or a map from type name to that day's items (day row).
     */
    private TreeMap<String, Object> mData = null;
    private boolean mLoadingHere;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.shsp_layout_new_calendar_activity);

        _navigationBar.setTitle("금융캘린더");
        
        // Loading has not finished, so request it if it has not started, register for the completion
        // callback and return before building any views. initView then runs from
        // finishedLoadingCalendarSchedule(int).
        // mLoadingHere records that this screen showed the loading indicator, so only this screen
        // hides it.
        if(SHSPCalendarLoadManager.instance().calendarLoadStatus() != SHSPCalendarLoadManager.CALENDAR_LOAD_STATUS.DONE) {

            // Only NONE triggers a request, and a load already in progress is joined by
            // registering the callback below without asking for it again.
            if(SHSPCalendarLoadManager.instance().calendarLoadStatus() == SHSPCalendarLoadManager.CALENDAR_LOAD_STATUS.NONE)
                SHSPCalendarLoadManager.instance().requestScheduler( false);

            SHSPCalendarLoadManager.instance().addCallback( this );

            showLoading(true);

            mLoadingHere = true;

            return;
        }

        // Loading is DONE here. Redirect when the model is empty, otherwise fall through to
        // initView.
        if( SHSPMainModel.getInstance().getCalendarData().size() == 0 && SHSPCalendarLoadManager.instance().calendarLoadStatus() == SHSPCalendarLoadManager.CALENDAR_LOAD_STATUS.DONE) {

            moveNoDataActivity();

            return;
        }

        initView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregisters from the load manager singleton so that a load finishing after destruction
        // does not call initView or moveNoDataActivity on this finished activity.
        SHSPCalendarLoadManager.instance().removeCallback( this );
    }

    private void initView() {

        mRootLayout = findViewById(R.id.shsp_calendar_root_layout);
        mRootLayout.setVisibility(View.VISIBLE);

        mRecyclerView = findViewById(R.id.shsp_calendar_listview);

        mLayout = findViewById(R.id.shsp_calendar_layout);

        mToggleImg = findViewById(R.id.shsp_calendar_toggle_img);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);


        // Both click targets are dispatched by view id in onClick.
        findViewById(R.id.shsp_calendar_toggle_btn).setOnClickListener(this);
        findViewById(R.id.btn_calendar_today).setOnClickListener(this);

        // The calendar fragment goes into shsp_calendar_layout, and commit is asynchronous, so the
        // fragment may not be attached yet when the presenter call below runs.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        calendarFragment = new SHSPCalendarFragment();
        ft.add(R.id.shsp_calendar_layout, calendarFragment);
        ft.commit();

        // The presenter gets this activity as its SchedulerContract.View, and the adapter is set
        // not here but in the no-argument finishedLoadingCalendarSchedule.
        mPresenter = new SchedulePresenter(this);
        mPresenter.makeScheduleList();

        coverView = findViewById(R.id.coverView);
        mSlidingUpPanelLayout = findViewById(R.id.shsp_sliding_layout);
        mSlidingUpPanelLayout.addPanelSlideListener(new SHSPSlidingUpPanelLayout.PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {

                SHSPLog.i("SHSPCalendarActivity", "onPanelSlide, offset " + slideOffset);
                if(slideOffset > 0.93 ) {
                    coverView.setVisibility(View.VISIBLE);
                }
                else {
                    coverView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPanelStateChanged(View panel, SHSPSlidingUpPanelLayout.PanelState previousState, SHSPSlidingUpPanelLayout.PanelState newState) {

                SHSPLog.i("SHSPCalendarActivity", "onPanelStateChanged " + newState);

                // Acts only once the panel has settled in COLLAPSED or EXPANDED, ignoring dragging
                // and other in-between states, and it reads getPanelState() rather than newState.
                if ((mSlidingUpPanelLayout.getPanelState() == SHSPSlidingUpPanelLayout.PanelState.COLLAPSED) || (mSlidingUpPanelLayout.getPanelState() == SHSPSlidingUpPanelLayout.PanelState.EXPANDED)) {

                    // Example: with prePanelState EXPANDED and the first settle already passed,
                    // collapsing the panel makes the states differ, so the fragment toggles and
                    // the icon is set up or down to match isOpenCalendar().
                    if(prePanelState != newState && isPrepareSlidingUpPanelLayout) {
                        // toggle calendar (open / close)
                        calendarFragment.toggleCalendar();
                        // refresh toggle button
                        mToggleImg.setImageResource(calendarFragment.isOpenCalendar() ? (R.drawable.shsp_new_calendar_icon_up) : (R.drawable.shsp_new_calendar_icon_down));
                    }

                    isPrepareSlidingUpPanelLayout = true;
                    prePanelState = newState;

                }
            }
        });
        // Tapping the faded area collapses the panel, which then toggles the calendar through the
        // state listener.
        mSlidingUpPanelLayout.setFadeOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSlidingUpPanelLayout.setPanelState(SHSPSlidingUpPanelLayout.PanelState.COLLAPSED);
            }
        });

        // Starts with the list panel expanded, and isPrepareSlidingUpPanelLayout keeps this first
        // settle from toggling the calendar.
        mSlidingUpPanelLayout.setPanelState(SHSPSlidingUpPanelLayout.PanelState.EXPANDED);
    }


    /**
     * Replaces this screen with the no-data screen without a transition, and finish() removes this
     * activity so that back does not return to an empty calendar.
     */
    public void moveNoDataActivity() {

        Intent intent = new Intent(SHSPCalendarActivity.this, SHSPCalendarNoDataActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        finish();
    }

    /**
     * Panel height is what remains of the screen after the given height plus the measured
     * navigation bar and title heights, for example heightPixels 2000, height 600, bar 150 and
     * title 100 give 2000 - 850 = 1150. Measured heights are 0 before layout.
     */
    public void setSlidingUpPanelHeight(int height) {

        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        RelativeLayout calendarTitleLayout = findViewById(R.id.title_calendar);

        int totalHeight = 0;
        totalHeight += height;
        totalHeight += _navigationBar.getMeasuredHeight();
        totalHeight += calendarTitleLayout.getMeasuredHeight();

        mSlidingUpPanelLayout.setPanelHeight(displayMetrics.heightPixels - totalHeight);
    }

    @Override
    public void onClick(View v) {

        if( v.getId() == R.id.shsp_calendar_toggle_btn) {

            togglePanelLayout();
        }

        else if( v.getId() == R.id.btn_calendar_today) {

            // Scrolls to the last today row the adapter has bound, and todayPosition stays 0 until
            // such a row is bound.
            mRecyclerView.smoothScrollToPosition(todayPosition);
        }
    }

    /**
     * Drives the calendar only through panel state: an open calendar sets EXPANDED and a closed
     * one sets COLLAPSED, and the panel listener then calls toggleCalendar and updates the icon.
     */
    public void togglePanelLayout( ) {

        if( calendarFragment.isOpenCalendar() ) {

            mSlidingUpPanelLayout.setPanelState(SHSPSlidingUpPanelLayout.PanelState.EXPANDED);
        }
        else {

            mSlidingUpPanelLayout.setPanelState(SHSPSlidingUpPanelLayout.PanelState.COLLAPSED);
        }
    }

    @Override
    public void finishedLoadingCalendarSchedule(int count) {

        if( SHSPMainModel.getInstance().getCalendarData().size() == 0 && SHSPCalendarLoadManager.instance().calendarLoadStatus() == SHSPCalendarLoadManager.CALENDAR_LOAD_STATUS.DONE) {

            moveNoDataActivity();

        }
        else {

            initView();
        }
    }


    @Override
    public void finishedLoadingCalendarSchedule() {

        if( mLoadingHere )
            hideLoading();

        mData = SHSPMainModel.getInstance().getCalendarHashmapData();

        mAdapter = new SHSPCalendarAdapter(this.mData, this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Adapter over the sorted TreeMap, where position i is the i-th key in ascending order and the
     * view type comes from that key's value.
     */
    public class SHSPCalendarAdapter extends RecyclerView.Adapter<SHSPCalendarViewHolder> {

        /**
         * Holds the same map instance the activity passes in, not a copy.
         */
        TreeMap<String, Object> mData;

        Context mContext;

        public SHSPCalendarAdapter(TreeMap<String, Object> data, Context c) {

            this.mData = data;

            this.mContext = c;
        }


        @NonNull
        @Override
        public SHSPCalendarViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            // View type 0 (month header) uses the date item layout, and every other type uses the
            // list item layout.
            int layout_id = R.layout.shsp_layout_new_activity_schedule_list_item;
            if( viewType == 0 )
                layout_id = R.layout.shsp_layout_new_activity_schedule_date_item;

            View view = LayoutInflater.from(parent.getContext()).inflate(layout_id, parent, false);
            return new SHSPCalendarViewHolder(view, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull SHSPCalendarViewHolder holder, int position) {

            // The key array is rebuilt on every bind, and the TreeMap's ascending order makes
            // index position the same key that getItemViewType used.
            Object[] keys = mData.keySet().toArray();
            String nowDateString = (String) keys[position];

            Object data = mData.get(nowDateString);

            if( holder.mViewType == 0 ) {
                // The header's date string gives the year from characters 0 to 3 and the month
                // from characters 4 and 5.
                String targetDate = ((SHSPCalendarData) data).getDate();
                holder.mYear.setText(targetDate.substring(0, 4));
                holder.mMonth.setText(targetDate.substring(4, 6));
                SHSPLog.e("SHSPCalendarActivity", "onBindViewHolder(0) : " + targetDate.substring(0, 4) + ", " + targetDate.substring(4, 6));
            }
            else {

                // Day rows hold a map from type name to that day's items, and this unchecked cast
                // assumes every non-SHSPCalendarData value has that shape.
                TreeMap<String, ArrayList<SHSPCalendarData>> list = (TreeMap<String, ArrayList<SHSPCalendarData>>) mData.get(keys[position]);

                String dayOfTheWeek = null;
                // If getDateDay throws, the exception is logged and dayOfTheWeek stays null.
                try {
                    dayOfTheWeek = mPresenter.getDateDay(nowDateString, "yyyyMMdd");
                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
                // The key is read as yyyyMMdd, so characters 6 and 7 are the day of month,
                // followed by 일 and the weekday.
                holder.mYear.setText( nowDateString.substring(6, 8) + "일 " + dayOfTheWeek );


                // The today border also sets todayPosition for the today button, while the else
                // branch gives recycled holders the plain border so that a reused view loses an
                // old highlight.
                if( mPresenter.isToday(nowDateString)  ) {

                    holder.mToday.setBackgroundResource( R.drawable.shsp_layout_date_today_border );

                    todayPosition = position;

                    SHSPLog.e("SHSPCalendarActivity", "onBindViewHolder(1) : " + mData.size() + " 건, todayPosition : " + todayPosition + ", nowPosition : " + position);
                }
                else {

                    holder.mToday.setBackgroundResource(R.drawable.shsp_layout_date_border);
                }

                SHSPLog.e("SHSPCalendarActivity", "onBindViewHolder(1) : " + mData.size() + " 건, todayPosition : " + todayPosition + ", nowPosition : " + position);

                Iterator<String> iter = list.keySet().iterator();

                // Holders are recycled, so the type rows added for an earlier date are cleared
                // before this day's are added.
                holder.mList.removeAllViews();

                // Example: two types with 2 and 1 items add two rows and set the count text to 3
                // 건.
                int dailyTotalCnt = 0;
                while (iter.hasNext()) {

                    String typeName = iter.next();
                    LinearLayout item = (LinearLayout) LayoutInflater.from(SHSPCalendarActivity.this).inflate(R.layout.shsp_layout_new_calendar_list, null);

                    ((TextView) item.findViewById(R.id.shsp_calendar_type)).setText(typeName);

                    ArrayList<SHSPCalendarData> l = list.get(typeName);

                    int cnt = l.size();

                    ((TextView) item.findViewById(R.id.shsp_calendar_count)).setText(String.valueOf(cnt));

                    dailyTotalCnt += cnt;

                    LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    // A lone type row gets an 8dp top margin, while with several types each row
                    // gets a 6dp bottom margin instead.
                    if (list.keySet().size() == 1)
                        lp.setMargins(0, (int) getResources().getDimension(R.dimen.shsp_dimen_8dp), 0, 0);
                    else
                        lp.setMargins(0, 0, 0, (int) getResources().getDimension(R.dimen.shsp_dimen_6dp));
                    item.setLayoutParams(lp);

                    holder.mList.addView(item);
                }

                // A new listener is set on every bind and captures this row's nowDateString, so a
                // recycled holder opens the detail for its current date.
                holder.wrapper.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // 전문 Parameter 주입
                        JSONObject param = new JSONObject();
                        try {
                            JSONArray dataList = new JSONArray();

                            // Collects every model item whose date equals this row's key, putting
                            // a target field into each item's data object before adding it.
                            for (SHSPCalendarData data : SHSPMainModel.getInstance().getCalendarData()) {
                                if (data.getDate().equals(nowDateString)) {

                                    data.getData().put("target", data.getTarget().toString());
                                    dataList.put(data.getData());
                                }
                            }
                            // param_data is sent as the array's JSON text, not as a nested array.
                            param.put("param_date", nowDateString);
                            param.put("param_data", dataList.toString());

                        } catch (JSONException e) {
                            SHSPLog.trace(e);
                        }

                        // Schedule detail 로 이동
                        SHSPNavigator.instance().open(mContext, "SHSP_CALENDAR_APCACA02020001", SHSPNavigator.Style.DEFAULT, param);
                    }
                });

                holder.mCount.setText(dailyTotalCnt + " 건");
            }
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public int getItemViewType(int position) {

            Object[] keys = mData.keySet().toArray();

            Object obj = mData.get(keys[position]);

            // SHSPCalendarData values are month headers (type 0), and any other value is a day row
            // (type 1).
            return (obj instanceof SHSPCalendarData) ?  0 : 1;
        }
    }

    /**
     * Holds the views of either row type, and fields that belong only to the other type stay null,
     * so code must check mViewType before using them.
     */
    public class SHSPCalendarViewHolder extends RecyclerView.ViewHolder {

        public int mViewType = 0;
        public TextView mYear;
        public TextView mMonth;

        public RelativeLayout wrapper;
        public TextView mCount;
        public View mToday;

        public LinearLayout mList;

        public SHSPCalendarViewHolder(View v, int viewType) {
            super(v);

            mViewType = viewType;

            if( viewType == 0 ) {
                mYear = v.findViewById(R.id.shsp_calendar_year);
                mMonth = v.findViewById(R.id.shsp_calendar_month);

                mList = v.findViewById(R.id.shsp_calendar_detail_list);
            }
            else {
                wrapper = v.findViewById(R.id.shsp_calendar_day_layout);
                // In day rows mYear holds the day-of-month and weekday text.
                mYear = v.findViewById(R.id.shsp_calendar_day);
                mCount = v.findViewById(R.id.shsp_calendar_count);
                mToday = v.findViewById(R.id.shsp_today_timeline);

                mList = v.findViewById(R.id.shsp_calendar_detail_list);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // While the calendar is open, back closes it through the panel instead of leaving the
        // screen. The null check covers the case where initView never ran because the screen
        // redirected or is still waiting for loading.
        if( calendarFragment != null && calendarFragment.isOpenCalendar() ) {

            togglePanelLayout();
        }
        else {

            super.onBackPressed();
        }
    }

}
