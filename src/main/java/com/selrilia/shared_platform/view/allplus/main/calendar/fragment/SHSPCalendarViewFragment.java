package com.selrilia.shared_platform.view.allplus.main.calendar.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPGridView;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.allplus.main.calendar.contract.SHSPMainModel;
import com.selrilia.shared_platform.view.allplus.main.calendar.scheduler.SHSPCalendarData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPCalendarViewFragment extends SHSPNewBaseFragment {

    protected SHSPGridView mGridView;
    protected GridAdapter mGridAdapter;
    protected RelativeLayout wrapCalendar;

    public class GridAdapter extends BaseAdapter {
        /**
         * Six rows of seven days give the 42 cells the constructor creates.
         */
        final int ROW_CALENDAR = 6;  //달력 행
        final int DAY_OF_A_WEEK = 7;
        ArrayList<SHSPCalendarData> mData;
        ArrayList<SHSPCalendarData> mParamData;
        /**
         * Days are kept as yyyyMMdd strings, which getTextFromDate slices by position.
         */
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        LayoutInflater mInflater;
        String todayStr;
        Date fromDate;
        String fromDateStr;
        Date toDate;
        String toDateStr;

        //생성자
        public GridAdapter(ArrayList<SHSPCalendarData> mParamData/*호출 날짜 데이터*/, Context context/*현재 context*/) {
            mInflater = LayoutInflater.from(context);
            mData = new ArrayList<SHSPCalendarData>();
            this.mParamData = mParamData;

            Date curDate = Calendar.getInstance().getTime(); // 현재 날자를 가져옴
            todayStr = sdf.format(curDate); //비교 판단

            Calendar cal = Calendar.getInstance();
            cal.setTime(curDate);
            // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday; the offsets below rely on
            // this.
            int dayOfWeek = cal.get(Calendar.DAY_OF_WEEK);

            SHSPLog.e("SHSPCalendarViewFragment", "dayOfWeek : " + dayOfWeek + " today : " + todayStr);
            // Steps back dayOfWeek + 6 days to the Sunday of the previous week; on a Wednesday (4)
            // that is 10 days back.
            cal.add(Calendar.DATE, -(dayOfWeek + DAY_OF_A_WEEK) + 1);
            fromDate = cal.getTime();
            fromDateStr = sdf.format(fromDate);

            cal.setTime(curDate);
            // Steps forward 36 - dayOfWeek days to the Sunday after the sixth row, an exclusive
            // end; on a Wednesday that is 32 days, so the window spans 10 + 32 = 42 days.
            cal.add(Calendar.DATE, DAY_OF_A_WEEK - dayOfWeek + (ROW_CALENDAR - 2) * DAY_OF_A_WEEK + 1);
            toDate = cal.getTime();
            toDateStr = sdf.format(toDate);

            Date setDate = fromDate;
            int index = 0;
            // Merge walk over mParamData, assumed sorted ascending by date: a match fills the cell
            // and advances, an earlier entry is skipped, and a later one leaves the cell empty
            // until its day comes.
            do {
                SHSPCalendarData data = new SHSPCalendarData();
                data.setDate(sdf.format(setDate));

                try {
                    if (index < mParamData.size() && (mParamData.get(index).getDate().equals(data.getDate()))) {
                        data.setData(mParamData.get(index).getData());
                        index++;
                    } else if(index < mParamData.size() && (sdf.parse(mParamData.get(index).getDate()).before(sdf.parse(data.getDate())))) {
                        index++;
                        // In a do-while, continue jumps to the loop test without advancing
                        // setDate, so the same day is compared with the next entry instead of
                        // being dropped.
                        continue;
                    }
                } catch(Exception e) {
                    SHSPLog.trace(e);
                }

                mData.add(data);

                cal.setTime(setDate);
                cal.add(Calendar.DATE, 1);

                setDate = cal.getTime();
            } while(toDate.after(setDate));

            SHSPLog.e("SHSPCalendarViewFragment", "//// toDate : " + toDateStr + " fromDate : " + fromDateStr);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public Object getItem(int position) {
            return mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        public String getFromDateStr() {
            return fromDateStr;
        }

        public Date getFromDate() {
            return fromDate;
        }

        public String getToDateStr() {
            return toDateStr;
        }

        public Date getToDate() {
            return toDate;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // Recycled cells are reused, which is why every visual property below is set on each
            // call.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.shsp_layout_new_view_calendar_column, parent, false);
            }

            TextView txt_calendar_column_day = (TextView)convertView.findViewById(R.id.txt_calendar_column_day);
            TextView txt_calendar_column_month = (TextView)convertView.findViewById(R.id.txt_calendar_column_month);
            TextView txt_calendar_column_today = (TextView)convertView.findViewById(R.id.txt_calendar_column_today);

            SHSPCalendarData data = mData.get(position);
            String txt = "";
            txt = getTextFromDate(data.getDate(), Calendar.DATE);
            txt_calendar_column_day.setText(txt);

            // Today's styling overrides the data colour; other days get one colour when they have
            // data and another when getData() is null.
            if (data.getDate().equals(todayStr)) {
                txt_calendar_column_day.setTextColor(ContextCompat.getColor(getContext(), R.color.shsp_color_bg_color));
                txt_calendar_column_day.setBackgroundResource(R.drawable.shsp_shape_calendar_today_bg);
                txt_calendar_column_today.setVisibility(View.VISIBLE);

            } else {
                txt_calendar_column_today.setVisibility(View.INVISIBLE);
                txt_calendar_column_day.setBackgroundResource(0);
                // 일정이 있는 날짜는 글씨색을 달리 표시
                if(data.getData() == null){
                    txt_calendar_column_day.setTextColor(ContextCompat.getColor(getContext(), R.color.shsp_color_font_color2));
                }
                else{
                    txt_calendar_column_day.setTextColor(ContextCompat.getColor(getContext(), R.color.shsp_color_font_color1));
                }
            }

            // The first cell always shows its month, since the window usually starts mid-month,
            // and so does each month's first day.
            if (getTextFromDate(data.getDate(), Calendar.DATE).equals("01") || position == 0) {

                txt_calendar_column_month.setVisibility(View.VISIBLE);
                txt = getTextFromDate(data.getDate(), Calendar.MONTH);
                txt_calendar_column_month.setText(txt + "월");

            } else {
                txt_calendar_column_month.setVisibility(View.INVISIBLE);
            }

            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONObject paramdata = new JSONObject();
                    JSONArray ja_arra = new JSONArray();
                    try {
                        // Scans the model's full list rather than the cell's stored data, so all
                        // entries on the tapped date are sent, not only the first one matched
                        // earlier.
                        ArrayList<SHSPCalendarData> calData = SHSPMainModel.getInstance().getCalendarData();

                        for (SHSPCalendarData cd : calData) {
                            if (cd.getDate().equals(data.getDate())) {
                                JSONObject cdaData = new JSONObject();
                                // The fresh JSONObject is replaced at once; target is put into the
                                // object returned by getData().
                                cdaData = cd.getData();
                                cdaData.put("target", cd.getTarget().toString());
                                ja_arra.put(cdaData);
                            }
                        }
                        paramdata.put("param_date", data.getDate());
                        paramdata.put("param_data", ja_arra.toString());

                    } catch (JSONException e) {
                        SHSPLog.trace(e);
                    }
                    //비어 있으면 창을 띄우지 않는다.
                    if(ja_arra.length() == 0)
                        return;
                    SHSPNavigator.instance().open(getContext(), "SHSP_CALENDAR_APCACA02020001", SHSPNavigator.Style.DEFAULT, paramdata);
                }
            });

            return convertView;
        }

        /**
         * Slices a yyyyMMdd string: MONTH gives characters 4–5 and DATE characters 6–7, each two
         * digits with a leading zero; any other type returns null.
         */
        private String getTextFromDate(final String date, final int type) {

            switch (type) {
                case Calendar.MONTH:
                    return date.substring(4, 6);
                case Calendar.DATE:
                    return date.substring(6, 8);
                default:
                    return null;
            }
        }
    }
}
