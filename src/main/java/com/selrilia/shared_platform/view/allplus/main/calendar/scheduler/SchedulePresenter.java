/*
 * Requests schedule data from four services (investment, insurance, bank, card) and counts
 * requests still in flight in mSendIndex. Every request adds one, and every finished, failed or
 * canceled callback takes one away; when the count returns to zero the view is told loading has
 * finished. Finished responses are parsed per service into a JSON array plus the name of its date
 * field, and both are handed to SHSPMainModel.sortScheduleData. makeScheduleList then groups the
 * model's calendar list in a background task into a date-keyed TreeMap, stores it back in the
 * model and notifies the view again. destroy clears the view, so later callbacks stop notifying
 * it.
 */
package com.selrilia.shared_platform.view.allplus.main.calendar.scheduler;

import android.os.AsyncTask;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.view.allplus.main.calendar.contract.SHSPMainModel;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TreeMap;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 캘린더 스케쥴러 Presenter.
 */

public class SchedulePresenter implements SchedulerContract.Presenter, CXTransaction.ResultOnUiThreadListener {

    private static final int CALENDAR_TYPE_자동이체 = 0;
    private static final int CALENDAR_TYPE_카드결제 = 1;
    private static final int CALENDAR_TYPE_금융상품만기 = 2;
    private static final int CALENDAR_TYPE_공모주청약 = 3;
    private static final int CALENDAR_TYPE_유상청약 = 5;
    private static final int CALENDAR_TYPE_배당 = 6;

    /**
     * Null after destroy; every notification checks it first.
     */
    private SchedulerContract.View mView;

    private ArrayList<SHSPCalendarData> mData = new ArrayList<>();

    /**
     * Zero means every request sent so far has produced exactly one callback.
     */
    private int mSendIndex = 0;

    public SchedulePresenter(SchedulerContract.View view) {
        mView = view;
    }

    /**
     * searchDate is sent as inqrStrYmd. Error popups and the indicator are off, so a failure
     * reaches only onTransactionFailedOnUiThread.
     */
    @Override
    public void getInsuraceScheduler(String searchDate) {

        final SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("INSURANCE.SHLfinanceSchedule");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.put("inqrStrYmd", searchDate);
        transaction.put("rdreNo", "");
        transaction.put("srcNo", "");
        transaction.transmit();
        mSendIndex++;
    }

    @Override
    public void getInvestmentScheduler(String searchDate) {

        final SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("INVESTMENT.SHI-MY-001");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
        mSendIndex++;


    }

    @Override
    public void getCardScheduler(String searchDate) {

        final SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("CARD.SHC_HPG10853");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        // Card window runs from 7 days before today to 21 days after, both as yyyyMMdd strings
        // from dateOfToday.
        transaction.put("qyStd", dateOfToday(-7));
        transaction.put("qyEdd", dateOfToday(21));
        transaction.transmit();
        mSendIndex++;
    }

    @Override
    public void getBankScheduler(String searchDate) {

        final SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("BANK.BankEtc");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.put("serviceCode", "D2250");
        // The response carries a field of the same name, which is checked against "0" before the
        // transfer list is read.
        transaction.put("반복횟수", "1");
        transaction.transmit();
        mSendIndex++;
    }

    /**
     * A canceled request still counts as answered, so loading can complete without it.
     */
    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction transaction) {

        SHSPAPITransaction shTransaction = (SHSPAPITransaction) transaction;
        mSendIndex--;
        completeLoadingScheduleData();
    }

    /**
     * A failure is counted the same way as a cancel, and its error is not shown.
     */
    @Override
    public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {

        SHSPAPITransaction shTransaction = (SHSPAPITransaction) transaction;
        mSendIndex--;
        completeLoadingScheduleData();

    }

    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction transaction) {

        SHSPAPITransaction shTransaction = (SHSPAPITransaction) transaction;
        JSONObject response = shTransaction.response();
        // The counter drops before the checks below, so the request counts as answered even if its
        // response is discarded.
        mSendIndex--; //전송 갯수 1 감소

        // Without a code the service cannot be told apart, so the response is dropped.
        if (shTransaction.code() == null) {
            SHSPLog.e("SCHEDULE", "TR CODE NULL");
            return;
        }
        // After destroy the response is not parsed.
        if (mView == null) {
            SHSPLog.e("SCHEDULE", "View Already Destroyed");
            return;
        }

        // Codes have the form SERVICE.NAME; for example "CARD.SHC_HPG10853" gives service "CARD".
        // A code with no dot would throw at data[1].
        String[] data = shTransaction.code().split("\\.");
        String service = data[0];
        String code = data[1];

        // 서비스별 응답 파싱 유형
        int type = -1;

        // An unknown service keeps type -1, falls to the default branch and leaves data_arr null,
        // so nothing is sorted.
        switch (service) {

            case "INVESTMENT":
                type = 0;
                break;

            case "INSURANCE":
                type = 1;
                break;

            case "BANK":
                type = 2;
                break;

            case "CARD":
                type = 3;
                break;

            default:
                break;
        }

        // Name of the field inside each entry that holds its date, passed to sortScheduleData.
        String additional_arr_key = null;

        JSONArray data_arr = null;

        switch (type) {

            // Investment entries are nested in schedule_list[i].financialScheduleList and are
            // flattened here into one array.
            case 0:
                try {
                    data_arr = new JSONArray();
                    JSONArray schedule_list_arr = response.optJSONObject("dataBody").getJSONArray("schedule_list");
                    for (int i = 0; i < schedule_list_arr.length(); i++) {

                        JSONArray financialScheduleList = schedule_list_arr.getJSONObject(i).getJSONArray("financialScheduleList");
                        for (int j = 0; j < financialScheduleList.length(); j++) {
                            data_arr.put(financialScheduleList.getJSONObject(j));
                        }
                    }

                    additional_arr_key = "date";

                } catch (JSONException | NullPointerException e) {
                    SHSPLog.trace(e);
                    // A missing key or a null dataBody (optJSONObject returns null, giving a
                    // NullPointerException) discards any entries already flattened.
                    data_arr = null;
                }

                break;

            case 1:

                try {

                    // Insurance entries are dated by trnsYmd.
                    JSONArray jsonArray = response.optJSONObject("dataBody").optJSONObject("FnncSchdFnncSchdInqrRsltDTO").getJSONArray("retrieveFnncSchdFnncSchdInqrRsltDTO");
                    data_arr = jsonArray;
                    additional_arr_key = "trnsYmd";

                } catch (JSONException | NullPointerException e) {

                    SHSPLog.trace(e);
                }


                break;

            case 2:

                try {
                    // When the count field is "0", the list is not read and data_arr stays null.
                    String 건수 = response.optJSONObject("dataBody").getString("반복횟수");
                    if (!건수.equals("0")) {

                        JSONArray jsonArray = response.optJSONObject("dataBody").getJSONArray("자동이체내역");
                        data_arr = jsonArray;
                        additional_arr_key = "기준일자";

                    }
                } catch (JSONException | NullPointerException e) {
                    SHSPLog.trace(e);
                }


                break;

            case 3:

                try {

                    // Card entries are dated by stMd.
                    JSONArray jsonArray = response.optJSONObject("dataBody").getJSONArray("grp001");
                    data_arr = jsonArray;
                    additional_arr_key = "stMd";

                } catch (JSONException | NullPointerException e) {

                    SHSPLog.trace(e);
                }

                break;

            default:
                break;
        }

        try {
            // An empty array or an unparsed response is skipped, so the model is updated only with
            // real entries.
            if (data_arr != null &&
                    data_arr.length() > 0
                    && additional_arr_key != null) {
                SHSPMainModel.getInstance().sortScheduleData(data_arr, service, additional_arr_key);
            }

        } catch (JSONException e) {
            SHSPLog.trace(e);
        }
        // Parse errors are caught above, so a bad response still counts toward completion.
        completeLoadingScheduleData();
    }

    private void completeLoadingScheduleData() {
        // For example, four requests raise the counter to 4, and the view is notified only on the
        // fourth callback.
        if(mSendIndex == 0) {
            if(mView != null)
                mView.finishedLoadingCalendarSchedule();
        }
    }

    public int getScheduleCount() {
        // Counts the model's flat calendar list, not the grouped map.
        ArrayList<SHSPCalendarData> mList = SHSPMainModel.getInstance().getCalendarData();
        return mList.size();
    }


    private String dateOfToday(int day) {

        // Calendar.add rolls over month and year, so -7 early in a month yields a day in the
        // previous month. The result uses the default time zone.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, day);

        Date resultDate = calendar.getTime();

        String currentDate =
                new SimpleDateFormat("yyyyMMdd").format(resultDate).toString();

        return currentDate;
    }

    /**
     * 날짜별 스케쥴 목록 생성
     */
    public void makeScheduleList() {
        // Each call starts a new task. The grouped result is stored in the model on the UI thread
        // in onPostExecute.
        new MakeScheduleList().execute();
    }

    /*
     * 날짜별 스케쥴 목록 생성 async
     * */
    class MakeScheduleList extends AsyncTask<Void, Void, TreeMap<String, Object>> {

        @Override
        protected TreeMap<String, Object> doInBackground(Void... params) {

            ArrayList<SHSPCalendarData> dataList = SHSPMainModel.getInstance().getCalendarData();

            // Keys are of two kinds. A month header, yyyyMM plus "00", maps to a SHSPCalendarData
            // whose target is "date". A full date maps to a TreeMap from type label to a list of
            // entries. Because keys sort as text, for a month prefix P with entries on days 05 and
            // 17 the order is P00, P05, P17, so each header precedes its month.
            TreeMap<String, Object> mTemp = new TreeMap<>();

            ArrayList<String> date_str_arr = new ArrayList<>();

            for (int i = 0; i < dataList.size(); i++) {
                SHSPCalendarData csd = dataList.get(i);

                // Requires at least six characters in date; the first six form the month prefix.
                String temp_id = csd.date.substring(0, 6);
                // date_str_arr records months that already have a header, so each month gets only
                // one.
                if (!date_str_arr.contains(temp_id)) {
                    SHSPCalendarData scd = new SHSPCalendarData();
                    scd.setTarget("date");
                    scd.setDate(temp_id + "00");
                    mTemp.put(scd.getDate(), scd);
                    date_str_arr.add(temp_id);
                }

                try {

                    String type = getScheduleType(csd);

                    // An entry of unknown type is skipped, but its month header has already been
                    // added.
                    if(type == null)
                        continue;

                    TreeMap<String, Object> typeMap;

                    ArrayList<SHSPCalendarData> calList;

                    if (mTemp.containsKey(csd.date)) {
                        //이미 dateobject가 있을때
                        typeMap = (TreeMap<String, Object>) mTemp.get(csd.date);

                        if (typeMap.containsKey(type)) {

                            calList = (ArrayList<SHSPCalendarData>) typeMap.get(type);

                        } else {

                            calList = new ArrayList<>();
                        }

                    } else {
                        typeMap = new TreeMap<>();
                        calList = new ArrayList<>();
                    }

                    // Putting the list and map back matters only when they were just created;
                    // re-putting existing ones changes nothing.
                    calList.add(csd);
                    typeMap.put(type, calList);
                    mTemp.put(csd.date, typeMap);

                } catch (Exception e) {
                    SHSPLog.trace(e);
                }

            }
            return mTemp;
        }

        /*
         * Schedule 유형 리턴
         * */
        private String getScheduleType(SHSPCalendarData csd) throws JSONException {

            // Maps an entry to the label used as its type key. A null target would throw here, and
            // the exception is caught by the caller.
            switch (csd.getTarget()) {

                case "CARD":
                    return "카드결제";
                case "INSURANCE":
                    // getString throws JSONException when imhdScCd is missing.
                    final String imhdScCd = csd.getData().getString("imhdScCd");

                    // Codes 0100 to 0300 share one label; any other code returns null and the
                    // entry is skipped.
                    switch (imhdScCd) {

                        case "0100":
                        case "0200":
                        case "0300":
                            return "자동이체";

                        case "0400":
                            return "갱신안내";

                        case "0500":
                            return "분할보험금";

                        case "0600":
                            return  "만기보험금";
                    }
                    return null;

                case "BANK":
                    return "자동이체";

                case "INVESTMENT":

                    final JSONObject data = csd.getData();
                    final String type = data.getString("scheduleType");
                    switch (type) {
                        case "01":
                            return "유상청약";
                        case "02":
                            return "배당";
                        case "03":
                            return "공모주청약";
                        case "04":
                            return "금융상품만기";
                        case "05":
                            return "자동이체";
                        default:
                            // For an unlisted scheduleType, the entry's own scheduleName becomes
                            // its type key.
                            return data.getString("scheduleName");
                    }

            }
            return null;
        }

        @Override
        protected void onPostExecute(TreeMap<String, Object> result) {
            super.onPostExecute(result);

            // Runs on the UI thread. The view gets the same finished callback used for network
            // loading, so a full cycle notifies it twice.
            SHSPMainModel.getInstance().setCalendarHashmapData(result); //calender data 저장

            if (mView != null) {
                mView.finishedLoadingCalendarSchedule();
            }
        }
    }

    /**
     * 요일 구하기
     */
    public String getDateDay(String dateStr, String sdfStr) throws Exception {
        // Parses dateStr with the pattern sdfStr and maps DAY_OF_WEEK (1 is Sunday through 7 is
        // Saturday) to a one-character label. A parse failure throws ParseException.
        Date date;

        SimpleDateFormat sdf = new SimpleDateFormat(sdfStr);
        date = sdf.parse(dateStr);

        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        int dayNum = cal.get(Calendar.DAY_OF_WEEK);

        String day = "";
        switch (dayNum) {
            case 1:
                day = "일";
                break;
            case 2:
                day = "월";
                break;
            case 3:
                day = "화";
                break;
            case 4:
                day = "수";
                break;
            case 5:
                day = "목";
                break;
            case 6:
                day = "금";
                break;
            case 7:
                day = "토";
                break;
        }
        return day;
    }

    /**
     * 입력받은 날짜가 오늘인지 여부 리턴.
     */
    public boolean isToday(String dateStr) {
        // Compares against today formatted as yyyyMMdd. Input in any other format, or null,
        // returns false.
        DateFormat dfm = new SimpleDateFormat("yyyyMMdd");
        Calendar cal = Calendar.getInstance();
        Date date = cal.getTime();
        String rDate = dfm.format(date);
        if (rDate.equals(dateStr)) return true;
        else return false;
    }

    /**
     * view를 destory할때 호출됨.
     */
    public void destroy() {
        // In-flight requests and running tasks continue after this, but their results no longer
        // reach the view.
        SHSPLog.e("PRESENTER", "VIEW DESTORY");
        mView = null;
    }
}
