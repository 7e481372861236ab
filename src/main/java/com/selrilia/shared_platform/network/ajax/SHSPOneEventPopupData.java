/*
 * Holds the event popup list fetched from the server, decides for each screen which events may be
 * shown, and opens the popup. requestEventPopupData fetches the list once on a background thread.
 * responseEventPopupData stores it and calls showEventPopup on the current activity. The
 * showEventPopup overloads filter the list through getEvents and open the bottom sheet on the UI
 * thread. Filtering checks screen targeting, the screen's marketing setting, the posting period,
 * stored frequency records and "not today" records, and deletes expired records from preferences
 * as it goes. The showingEventPopup flag is set when a popup opens and cleared through
 * setShowingEventPopup(false); while it is set, no second popup opens.
 */
package com.selrilia.shared_platform.network.ajax;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPPreference;
import com.selrilia.shared_platform.utils.SHSPProfiler;
import com.selrilia.shared_platform.view.allplus.SHSPOneNoticeFragment;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPEventPopupFragment;
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPOneEventPopupData {
    /**
     * Fragment tag that the isVisibleEventPopup overloads look up to find a popup that is already
     * open.
     */
    public static final String ONE_EVENT_POPUP_FRAGMENT_TAG = "one_event_popup_dialog";
    /**
     * Null until a finished response arrives, and an empty array after a non-success response; any
     * non-null value blocks new requests until reset.
     */
    private JSONArray mEvents;
    private static SHSPOneEventPopupData _instance;

    private HashSet<String> mShownEvents = new HashSet<>();

    /**
     * True from the moment a popup is being opened until setShowingEventPopup(false); while true,
     * every showEventPopup overload returns false at once.
     */
    private Boolean showingEventPopup = false;

    /**
     * Fragment returned by the last popup open call; cleared whenever the showing flag is set to
     * false.
     */
    private SHSPEventPopupFragment popupFragment = null;

    /**
     * Returns the single shared instance and creates it on first use; the second null check inside
     * the lock stops two threads that both saw null from each creating one.
     */
    public static SHSPOneEventPopupData instance() {
        if (null == _instance) {
            synchronized (SHSPOneEventPopupData.class) {
                if (null == _instance) {
                    _instance = new SHSPOneEventPopupData();
                }
            }
        }

        return _instance;
    }

    /**
     * Drops the cached list and the shown-event set, so the next requestEventPopupData call
     * fetches again.
     */
    public synchronized void reset() {
        mEvents = null;
        mShownEvents.clear();
    }

    /**
     * The profiler mark is set even when the method returns early. The network call runs on a new
     * thread, so this method returns before any response arrives.
     */
    public synchronized void requestEventPopupData(final Context context) {

        SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").set("event popup data update");

        // Any cached list, empty ones included, skips the request until reset() clears it.
        if (null != mEvents) {
            return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {

                try {
                    // Only a finished transaction updates the list; cancel and failure do nothing,
                    // so mEvents stays null and a later call tries again.
                    SHSPAPITransaction xn = new SHSPAPITransaction(new CXTransaction.ResultListener() {
                        @Override
                        public void onTransactionFinished(CXTransaction cxTransaction) {
                            SHSPAPITransaction xn = (SHSPAPITransaction) cxTransaction;
                            JSONObject response = xn.response();
                            responseEventPopupData(response);
                        }

                        @Override
                        public void onTransactionCanceled(CXTransaction cxTransaction) {

                        }

                        @Override
                        public void onTransactionFailed(CXTransaction cxTransaction, CXTransactionException e) {

                        }
                    });

                    String ci = SHSPUser.instance().getString("CI");
                    if (!ci.isEmpty())
                        xn.put("shplusIpnCntctNo", ci);
                    xn.setCode("BANK.RSAON9010A02");
                    // The fetch is silent: a failed or slow request shows no error popup and no
                    // loading indicator.
                    xn.setErrorPopupEnabled(false);
                    xn.setIndicatorEnabled(false);
                    xn.transmit();
                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
            }
        }).start();
    }

    /**
     * Called from the transaction callback. reset() drops the old list first. A SUCCESS response
     * then copies each epupGrid entry into a new mEvents. Any other response stores an empty
     * array, so getEvents returns null and no new request goes out until reset. Exceptions are
     * logged and leave mEvents as already set.
     */
    void responseEventPopupData(JSONObject response) {

        reset();

        try {
            JSONObject responseBody = response.optJSONObject("dataBody");
            // A missing body gives an empty state string, which falls into the empty-list branch.
            String state = responseBody == null ? "" : responseBody.optString("msgRstCNo");

            if (null != responseBody && "SUCCESS".equals(state)) {
                JSONArray events = responseBody.optJSONArray("epupGrid");

                mEvents = new JSONArray();
                for (int i = 0; i < events.length(); i++) {
                    mEvents.put(events.optJSONObject(i));
                }

                SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("event popup data parsing");

                // After a successful load, the activity the navigator reports as current, if any,
                // gets its showEventPopup called so it can react to the new list.
                SHSPBaseActivity activity = SHSPNavigator.instance().getCurrentActivity();
                if (activity != null) {
                    activity.showEventPopup();
                }

            } else {
                mEvents = new JSONArray();
            }


            SHSPLog.d("", "POPUP responseEventPopupData() mEvents : " + mEvents);

        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * Returns the cached events that may be shown on screen scrId, or null when nothing is cached,
     * the cache is empty or scrId is empty. An event must pass checks A, B, D, E and F and lie in
     * its posting period. An uncaught exception ends the loop, and the events collected so far are
     * returned. Expired frequency and not-today records found along the way are deleted from
     * preferences as a side effect.
     */
    public JSONArray getEvents(Context context, String scrId) {

        if (null == mEvents || mEvents.length() == 0 || TextUtils.isEmpty(scrId)) {
            return null;
        }

        SHSPPreference sharedPref = new SHSPPreference(context);
        JSONArray events = new JSONArray();
        try {
            for (int i = 0; i < mEvents.length(); i++) {
                JSONObject event = mEvents.optJSONObject(i);
                if (null == event)
                    continue;

                // Events without a master number are skipped, because the stored records are
                // matched on it.
                String eventMstno = event.optString("shplusEpupMstno");
                if (TextUtils.isEmpty(eventMstno))
                    continue;

                boolean match = false;
                boolean isPeriodValid = false;
                boolean isMarketingPopupEnable = true;


                // Screen exposure type. "2" limits the event to listed screens. With "1" the event
                // matches everywhere, but section F may exclude listed screens. Any other value
                // matches everywhere.
                String popupXpoScrU = event.optString("popupXpoScrU");

                // -------------------------------------------- A. 호출 화면 ID 정보 -------------------------------------------- //
                if ("2".equals(popupXpoScrU)) {
                    // Example: with the list "A01,B02", scrId "B02" matches on its id; scrId "C03"
                    // can still match when checkMatchCategory accepts the screen's menu category
                    // against an item.
                    String[] ids = event.optString("yesShplusEpupScrIdNmArray").split(",");
                    JSONObject menu = SHSPNavigator.instance().menuJson(scrId);
                    String category = menu != null ? menu.optString("category") : "";
                    for (String idItem : ids) {
                        if (scrId.equals(idItem)) {
                            match = true;
                            break;
                        }
                        if (SHSPCommonUtil.checkMatchCategory(category, idItem)) {
                            match = true;
                            break;
                        }
                    }
                } else {
                    match = true;
                }

                // -------------------------------------------- B. 화면 마케팅 팝업 OFF 설정 시 이벤트 제외! -------------------------------------------- //

                try {
                    // A null menu gives an empty parameter object, and a menu without "parameter"
                    // makes getJSONObject throw; in both cases the popup stays enabled. Only the
                    // exact string "false" disables it.
                    JSONObject menuObject = SHSPNavigator.instance().menuJson(scrId);
                    JSONObject parameterObject = menuObject != null ? menuObject.getJSONObject("parameter") : new JSONObject();
                    if (parameterObject.has("marketingPopupEnabled")) {
                        String marketingPopupEnabled = parameterObject.optString("marketingPopupEnabled");
                        if ("false".equals(marketingPopupEnabled)) {
                            isMarketingPopupEnable = false;
                        }
                    }
                } catch (JSONException e) {
                    isMarketingPopupEnable = true;
                }

                // A screen with popups turned off overrides any match from A.
                if(!isMarketingPopupEnable){
                    match = false;
                }


                // -------------------------------------------- C. 기간 정보 -------------------------------------------- //
                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                // Start and end are read as Seoul time in yyyyMMddHHmmss form, and the current
                // time is taken in the same zone.
                sdf.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));
                Calendar bno = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
                Calendar eno = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
                Calendar current = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
                boolean isPeriodParseFailed = false;
                // A missing or malformed date makes parse throw, which marks the period as failed,
                // so the event is never shown.
                try {
                    Date sdb = sdf.parse(event.optString("epupBltnSttDttm", ""));
                    Date sde = sdf.parse(event.optString("epupBltnEndDttm", ""));
                    if (sdb != null && sde != null) {
                        bno.setTime(sdb);
                        eno.setTime(sde);
                    }
                } catch (ParseException e) {
                    isPeriodParseFailed = true;
                }


                if (!isPeriodParseFailed) {
                    // Both bounds are exclusive: at exactly the start or the end instant the event
                    // is out of period.
                    if (current.after(bno) && current.before(eno)) {
                        isPeriodValid = true;
                    }
                }


                // -------------------------------------------- D. 팝업 호출 주기 정보 -------------------------------------------- //
                String epupXpoFrqC = event.optString("shplusEpupXpoFrqC", "1");
                // Records for each frequency code live in their own string set, whose key is
                // ONE_EVENT_POPUP_OPEN_TYPE with the code appended. Each record has the form
                // masterNo|GCN|yyyyMMdd. The code defaults to "1".
                String gcn = SHSPUser.instance().getString("GCN");
                Set<String> oneEventOpenType = sharedPref.getStringSet("SHARED_COMMON_SETTING", "ONE_EVENT_POPUP_OPEN_TYPE" + epupXpoFrqC);
                int intePermissionCheck = 0;
                if (oneEventOpenType != null) {
                    for (Iterator<String> it = oneEventOpenType.iterator(); it.hasNext(); ) {
                        String notShowEvent = it.next();
                        // The bar is escaped because split takes a regular expression.
                        String[] splitEventEventFrequency = notShowEvent.split("\\|");


                        String splitEventMstno = splitEventEventFrequency[0];
                        String splitGcn = splitEventEventFrequency[1];
                        String splitShowTime = splitEventEventFrequency[2];


                        String popupTimeFormat = "yyyyMMdd";
                        SimpleDateFormat popupTimeSdf = new SimpleDateFormat(popupTimeFormat, Locale.getDefault());
                        Date popupCloseTime = null;
                        try {
                            popupCloseTime = popupTimeSdf.parse(splitShowTime);
                        } catch (ParseException pe) {

                        }
                        Calendar popupCal = Calendar.getInstance();
                        Date nowTime = popupCal.getTime();

                        // Whole days since the record date, truncated. Example: a record for
                        // today, parsed as local midnight and checked at 15:00, gives 54000
                        // seconds and 0 days; checked the next day at 10:00, it gives 122400
                        // seconds and 1 day.
                        long diffSec = (nowTime.getTime() - popupCloseTime.getTime()) / 1000; //초 차이
                        // 86400 : 1일
                        long diffDays = diffSec / (24 * 60 * 60); // 일자수 차이

                        // Only records for this event and the current GCN count.
                        if (eventMstno.equals(splitEventMstno) && gcn.equals(splitGcn)) {
                            int enumCheckRequestFrequency = 0;
                            switch (epupXpoFrqC) {
                                case "1":
                                    enumCheckRequestFrequency = 0;
                                    break;
                                case "2":
                                    enumCheckRequestFrequency = 1;
                                    break;
                                case "3":
                                    enumCheckRequestFrequency = 2;
                                    break;    // 하루
                                case "4":
                                    enumCheckRequestFrequency = 3;
                                    break;    // 일주일
                                case "5":
                                    enumCheckRequestFrequency = 4;
                                    break;    // 30일
                                default:
                                    enumCheckRequestFrequency = -1;
                                    break;
                            }

                            // Codes "1" and "2" block the event whenever a matching record exists,
                            // and such records never expire.
                            if (enumCheckRequestFrequency == 0 || enumCheckRequestFrequency == 1) {
                                intePermissionCheck = 1;
                            } else if (enumCheckRequestFrequency == 2 || enumCheckRequestFrequency == 3 || enumCheckRequestFrequency == 4) {
                                // Codes "3", "4" and "5" block for 1, 7 and 30 days. Example with
                                // "4": a record 6 days old gives 6 < 7 and blocks; at 7 days the
                                // record is removed and the event may show again.
                                int intday = 0;
                                switch (epupXpoFrqC) {
                                    case "3":
                                        intday = 1;
                                        break;    // 하루
                                    case "4":
                                        intday = 7;
                                        break;    // 일주일
                                    case "5":
                                        intday = 30;
                                        break;    // 30일
                                    default:
                                        break;
                                }

                                if (diffDays < intday) {
                                    intePermissionCheck = 1;
                                } else {
                                    try {
                                        // A copy without the expired record is written back, so
                                        // the set being iterated is not changed.
                                        Set<String> frequencyCheck = new HashSet<>(oneEventOpenType);
                                        frequencyCheck.remove(notShowEvent);
                                        sharedPref.put("SHARED_COMMON_SETTING", "ONE_EVENT_POPUP_OPEN_TYPE" + epupXpoFrqC, frequencyCheck);
                                    } catch (Exception e) {
                                        SHSPLog.trace(e);
                                    }
                                }
                            }
                        }
                    }
                }

                // Any blocking frequency record excludes the event.
                if (intePermissionCheck != 0) {
                    match = false;
                }


                // -------------------------------------------- E. 오늘 하루 보지 않기 옵션 -------------------------------------------- //
                boolean hasBlockedEvent = false;
                boolean isTodayItemInBlockedEvents = false;

                // Not-today records use the same masterNo|GCN|third-field form; here the third
                // field is either "4" or a yyyyMMdd date.
                Set<String> oneEventNotShowEventDataSet = sharedPref.getStringSet("SHARED_COMMON_SETTING", "NOT_SHOW_EVENT_DATASET");
                if (oneEventNotShowEventDataSet != null) {
                    for (Iterator<String> it = oneEventNotShowEventDataSet.iterator(); it.hasNext(); ) {
                        String notShowEvent = it.next();
                        String[] splitEventEventFrequency = notShowEvent.split("\\|");


                        String splitEventMstno = splitEventEventFrequency[0];
                        String splitGcn = splitEventEventFrequency[1];
                        String splitShowTime = splitEventEventFrequency[2];

                        if (!eventMstno.equals(splitEventMstno) || !gcn.equals(splitGcn)) {
                            continue;
                        }

                        //직전 팝업이 오늘 하루 보지 않는 옵션인지.
                        if (splitShowTime.equals("4")) {
                            hasBlockedEvent = true;
                            isTodayItemInBlockedEvents = true;
                            //오늘 하루 보지 않기 옵션인 경우. 바로 다음 for문 패스
                            continue;
                        }

                        // 직전 팝업이 오늘 하루 보지 않는 옵션이 아닌 경우.
                        // 직전 팝업 확인해서 지난 날짜인 경우 데이터 삭제. 오늘 들어온 경우 hasNext 처리
                        String popupTimeFormat = "yyyyMMdd";
                        SimpleDateFormat popupTimeSdf = new SimpleDateFormat(popupTimeFormat, Locale.getDefault());
                        Date popupCloseTime = null;
                        try {
                            popupCloseTime = popupTimeSdf.parse(splitShowTime);
                        } catch (ParseException pe) {

                        }
                        Calendar popupCal = Calendar.getInstance();
                        Date nowTime = popupCal.getTime();

                        long diffSec = (nowTime.getTime() - popupCloseTime.getTime()) / 1000; //초 차이
                        // 86400 : 1일
                        long diffDays = diffSec / (24 * 60 * 60); // 일자수 차이

                        // A record dated today blocks the event. An older one is removed, and it
                        // sets only hasBlockedEvent, which alone does not exclude the event.
                        if (diffDays < 1) {
                            hasBlockedEvent = true;
                            isTodayItemInBlockedEvents = true;
                        } else {
                            try {
                                Set<String> frequencyCheck = new HashSet<>(oneEventNotShowEventDataSet);
                                frequencyCheck.remove(notShowEvent);
                                sharedPref.put("SHARED_COMMON_SETTING", "NOT_SHOW_EVENT_DATASET", frequencyCheck);
                            } catch (Exception e) {
                                SHSPLog.trace(e);
                            }
                            hasBlockedEvent = true;
                        }
                    }
                }

                // Expired records also set hasBlockedEvent, so exclusion rests on
                // isTodayItemInBlockedEvents.
                if(hasBlockedEvent && isTodayItemInBlockedEvents){
                    match = false;
                }

                // -------------------------------------------- F. 미노출 설정한 공지 팝업이면 제외 -------------------------------------------- //
                boolean hasUnexposedNotice = false;
                String notExposeNoticePopupType = popupXpoScrU;
                // Type "1" events carry a list of screens where they must not appear, and a
                // matching scrId excludes the event. A malformed entry stops the scan and keeps
                // what was found before it.
                if ("1".equals(notExposeNoticePopupType)) {
                    JSONArray noShplusEpupScrIdNmArray = event.optJSONArray("noShplusEpupScrIdNmArray");
                    if (null != noShplusEpupScrIdNmArray) {
                        for (int index = 0; index < noShplusEpupScrIdNmArray.length(); index++) {
                            try {
                                JSONObject unexposedNoticeObject = noShplusEpupScrIdNmArray.getJSONObject(index);
                                if (null != unexposedNoticeObject) {
                                    String unexposedNoticeId = unexposedNoticeObject.optString("shplusEpupScrIdNm");
                                    if (scrId.equals(unexposedNoticeId)) {
                                        hasUnexposedNotice = true;
                                        break;
                                    }
                                }
                            } catch (Exception e) {
                                SHSPLog.trace(e);
                                break;
                            }
                        }
                    }
                }

                if (hasUnexposedNotice) {
                    match = false;
                }

                // -------------------------------------------- 마지막에 최종 Result -------------------------------------------- //
                if (match && isPeriodValid) {
                    events.put(event);
                }
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }

        return events;
    }

    /**
     * Returns false without posting when the activity is missing or finishing, a popup is already
     * being shown, or no event passes getEvents for scrId. Otherwise returns true once the open
     * step is posted to the UI thread, even if that step later finds a visible popup or an open
     * menu and shows nothing.
     */
    public boolean showEventPopup(final String scrId, final SHSPBaseActivity activity, SHSPOneNoticeFragment.Listener noticeListener) {
        if (null == activity || activity.isFinishing())
            return false;

        if(showingEventPopup)
            return false;

        final JSONArray events = getEvents(activity, scrId);
        if (null == events || events.length() == 0)
            return false;

        // When the step runs on the UI thread, a visible popup fragment or an open menu cancels
        // the open and leaves the showing flag unchanged.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isVisibleEventPopup(activity))
                        return;

                    if (isVisibleMenu(activity))
                        return;

                    //이벤트 팝업 띄우기 로직 진입 표시입니다.
                    showingEventPopup = true;

                    // Keeps the returned fragment for getPopupFragment callers.
                    popupFragment = SHSPMainUtil.instance().showEventPopup2(activity, events, scrId);


                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
            }
        });

        return true;
    }
    /**
     * Same steps as the SHSPBaseActivity overload, for hybrid activities.
     */
    public boolean showEventPopup(final String scrId, final SHPHybridBaseActivity activity, SHSPOneNoticeFragment.Listener noticeListener) {
        if (null == activity || activity.isFinishing())
            return false;

        if(showingEventPopup)
            return false;

        final JSONArray events = getEvents(activity, scrId);
        if (null == events || events.length() == 0)
            return false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isVisibleEventPopup(activity))
                        return;

                    if (isVisibleMenu(activity))
                        return;

                    //이벤트 팝업 띄우기 로직 진입 표시입니다.
                    showingEventPopup = true;

                    popupFragment = SHSPMainUtil.instance().showEventPopup2(activity, events, scrId);


                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
            }
        });

        return true;
    }
    /**
     * Same steps for any AppCompatActivity, but the popup is opened through showEventPopup3.
     */
    public boolean showEventPopup(final String scrId, final AppCompatActivity activity) {
        if (null == activity || activity.isFinishing())
            return false;

        if(showingEventPopup)
            return false;

        final JSONArray events = getEvents(activity, scrId);
        if (null == events || events.length() == 0)
            return false;

        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    if (isVisibleEventPopup((AppCompatActivity) activity))
                        return;

                    if (isVisibleMenu(activity))
                        return;

                    //이벤트 팝업 띄우기 로직 진입 표시입니다.
                    showingEventPopup = true;

                    popupFragment = SHSPMainUtil.instance().showEventPopup3(activity, events, scrId);


                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
            }
        });

        return true;
    }

    /**
     * Looks up the popup fragment by tag; true only when it exists and is visible, so a fragment
     * that is added but not yet visible does not count.
     */
    public boolean isVisibleEventPopup(SHSPBaseActivity activity) {
        SHSPEventPopupFragment dialog = (SHSPEventPopupFragment) activity.getSupportFragmentManager().findFragmentByTag(ONE_EVENT_POPUP_FRAGMENT_TAG);
        if (null == dialog)
            return false;

        return dialog.isVisible();
    }
    /**
     * Same lookup for hybrid activities; like the other overloads, it casts any fragment under
     * this tag to SHSPEventPopupFragment.
     */
    public boolean isVisibleEventPopup(SHPHybridBaseActivity activity) {
        SHSPEventPopupFragment dialog = (SHSPEventPopupFragment) activity.getSupportFragmentManager().findFragmentByTag(ONE_EVENT_POPUP_FRAGMENT_TAG);
        if (null == dialog)
            return false;

        return dialog.isVisible();
    }
    public boolean isVisibleEventPopup(AppCompatActivity activity) {
        SHSPEventPopupFragment dialog = (SHSPEventPopupFragment) activity.getSupportFragmentManager().findFragmentByTag(ONE_EVENT_POPUP_FRAGMENT_TAG);
        if (null == dialog)
            return false;

        return dialog.isVisible();
    }

    /**
     * True only for SHSPPlusBaseActivity screens whose menu is showing; other activities give
     * false, and so does any exception from the check.
     */
    public boolean isVisibleMenu(Activity activity) {
        try {
            if (activity instanceof SHSPPlusBaseActivity) {
                if (((SHSPPlusBaseActivity) activity).isShowMenu()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Clearing the flag also drops the stored fragment, and every change is pushed to
     * SHSharedPlatform's event state flow.
     */
    public void setShowingEventPopup(boolean value) {
        showingEventPopup = value;

        if(!value){
            popupFragment = null;
        }

        SHSharedPlatform.instance().setEventStateFlow(showingEventPopup);
    }


    public boolean getShowingEventPopup(){
        return showingEventPopup;
    }

    public SHSPEventPopupFragment getPopupFragment() {
        return popupFragment;
    }


    /**
     * Replaces the stored fragment without changing the showing flag.
     */
    public void setPopupFragment(SHSPEventPopupFragment popupFragment) {
        this.popupFragment = popupFragment;
    }
}
