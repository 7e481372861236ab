/*
 * Decides whether to show a launch-event box on a menu screen and, when the user catches it,
 * claims a reward in two network steps and records the claim on the device. A public
 * showLaunchEvent overload, one per activity base type, filters the event list from SHSPNavigator
 * against today's saved claims. It then hands one chosen event to the private showLaunchEvent,
 * whose box listener calls requestEventData. That method first runs an API transaction to get a
 * serial value, then posts the serial with event fields on a background thread and shows a result
 * dialog on the UI thread. The saved-claim list is cached in the singleton and persisted to
 * preferences, and every read and write of that cache runs under the one _SYNC_ lock.
 */
package com.selrilia.shared_platform.view.allplus;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.core.ssl.SHSPSslUtils;
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPPreference;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONObject;

public class SHSPLaunchEvent {
    /**
     * Lock object for the saved-claim cache. A string literal is interned, so every
     * synchronized(_SYNC_) block in this class locks the same instance.
     */
    private static final String _SYNC_ = "___sync___";

    private static SHSPLaunchEvent _instance = null;

    /**
     * Lazily creates the single shared instance, using double-checked locking on the class object.
     * Only the first caller that finds it null builds it.
     */
    public static SHSPLaunchEvent instance() {
        if (_instance == null) {
            synchronized (SHSPLaunchEvent.class) {
                if (_instance == null) {
                    _instance = new SHSPLaunchEvent();
                }
            }
        }
        return _instance;
    }

    //--------------------------------------------------------------------------
    private JSONArray _saveEvents = null;

    /**
     * Drops the cached saved-claim list (_saveEvents). The next getSaveEvents call reloads it from
     * the LAUNCH_EVENT_DATA preference. The persisted entries themselves are not touched.
     */
    public void reset() {
        synchronized(_SYNC_) {
            _saveEvents = null;
        }
    }

    /**
     * 이벤트 메세지 숨기기
     * @param activity
     */
    public void hideLaunchEvent(SHSPPlusBaseActivity activity) {
        // Hides any visible event box. A null activity or a null event view is a no-op, and any
        // exception from the view is only logged.
        try {
            if (activity != null && activity.getLaunchEventView() != null) {
                activity.getLaunchEventView().hideBox();
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * 이벤트 메세지 보여주기
     * @param activity
     * @param menuCode
     */
    public void showLaunchEvent(SHSPPlusBaseActivity activity, String menuCode) {
        // Picks at most one event to show for menuCode. Because hideBox runs first, every early
        // return leaves no box on screen. Any exception is logged and ends the whole selection
        // with nothing shown, including a ParseException from a malformed start or end value. So
        // one bad event entry stops the later entries from being checked too.
        try {
            if (activity != null && activity.getLaunchEventView() != null) {
                // Hiding before any check means a box from an earlier menu never stays on screen
                // when this menu has no event.
                activity.getLaunchEventView().hideBox();       //기존 보여지는것 감추기

                if (TextUtils.isEmpty(menuCode))  {
                    return;
                }

                // The navigator's event list is parsed as JSON array text. Each entry is read for
                // type, menu, start and end here, and for the save and conn fields later when the
                // event is claimed.
                JSONArray alleventArray = new JSONArray(SHSPNavigator.instance().getAllEventList());
                if (alleventArray.length() == 0) {
                    return;
                }

                // Holds only claims made today in Seoul time; getSaveEvents prunes older ones from
                // the cache.
                JSONArray saveEvents = getSaveEvents(activity);

                SHSPLog.d("event", "menuId = " + menuCode + ", length = " + saveEvents.length());

                // Daily cap across all menus. For example, two claims on one menu and one on
                // another give length 3, so no event is offered anywhere until the Seoul date
                // changes.
                if (saveEvents.length() >= 3) {
                    return;
                }

                // One "S" claim for this menu today blocks every further event on this menu, "R"
                // events included.
                for (int i = 0; i < saveEvents.length(); i++) {
                    JSONObject obj = saveEvents.optJSONObject(i);
                    if (menuCode.equals(obj.optString("menu")) && "S".equals(obj.optString("type"))) {
                        return;
                    }
                }

                // Counts today's "R" claims on this menu. For example, with saved entries {menu A,
                // R}, {menu A, R} and menuCode A, rcount becomes 2 and the method returns. With
                // only one such entry, the search goes on.
                int rcount = 0;
                for ( int i = 0; i < saveEvents.length(); i++) {
                    JSONObject obj = saveEvents.optJSONObject(i);
                    if (menuCode.equals(obj.optString("menu")) && "R".equals(obj.optString("type"))) {
                        rcount++;
                    }
                }
                if (rcount >= 2) {
                    return;
                }

                // Event windows are 14-digit yyyyMMddHHmmss strings, read as Seoul local time so
                // they compare correctly with the Seoul calendars below.
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                format.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));

                // startCal and endCal are reused for each event. curCal is fixed at the moment of
                // the call, so one pass compares every event against the same instant.
                Calendar startCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
                Calendar endCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
                Calendar curCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));

                // First pass: the first "S" event in list order whose menu equals menuCode and
                // whose window holds the current time is shown. after and before are strict, so a
                // current time exactly equal to start or end does not count.
                for (int i = 0; i < alleventArray.length(); i++) {

                    JSONObject obj = alleventArray.optJSONObject(i);
                    if ("S".equals(obj.optString("type"))) {
                        startCal.setTime(format.parse(obj.optString("start", "")));
                        endCal.setTime(format.parse(obj.optString("end", "")));

                        // The type test is repeated from the enclosing if, so the outcome rests on
                        // the menu match and the window.
                        if ("S".equals(obj.optString("type")) && menuCode.equals(obj.optString("menu")) && curCal.after(startCal) && curCal.before(endCal)) {
                            showLaunchEvent(activity, menuCode, obj);
                            return;
                        }
                    }
                }

                SHSPLog.d("event", "menuId = " + menuCode);

                // "R" events are offered only on menus present in the navigator's menu map. "S"
                // events, handled above, skip this check.
                if(!SHSPNavigator.instance().getAllMenuListHashMap().containsKey(menuCode)){
                    return;
                }

                // Second pass: "R" events are not matched on menu. Each one draws a fresh number
                // from 0 to 99, and 50 of those 100 values are even, giving a 50% chance. The draw
                // happens even for events outside their window. With two active "R" events, the
                // chance that one is shown is 1 - 0.5 × 0.5 = 75%. A winning event is shown under
                // the current menuCode.
                for (int i = 0; i < alleventArray.length(); i++) {
                    JSONObject obj = alleventArray.optJSONObject(i);
                    if ("R".equals(obj.optString("type"))) {
                        startCal.setTime(format.parse(obj.optString("start", "")));
                        endCal.setTime(format.parse(obj.optString("end", "")));

                        Random rand = new Random();
                        int r = rand.nextInt(100);
                        SHSPLog.d("event", "random = " + r);

                        // A hit needs an even draw and a window that strictly holds the current
                        // time. The first hit ends the method.
                        if (r % 2 == 0 && curCal.after(startCal) && curCal.before(endCal)) {
                            showLaunchEvent(activity, menuCode, obj);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * 이벤트 메세지 보여주기
     * @param activity
     * @param menuCode
     */
    public void showLaunchEvent(SHPHybridBaseActivity activity, String menuCode) {
        // Applies the same selection rules as the SHSPPlusBaseActivity overload, for hybrid
        // activities: cap of 3 daily claims, one "S" per menu, two "R" per menu, then the "S" pass
        // and the random "R" pass. A change to these rules has to be made in both overloads for
        // the two screen types to behave alike.
        try {
            if (activity != null && activity.getLaunchEventView() != null) {
                activity.getLaunchEventView().hideBox();       //기존 보여지는것 감추기

                if (TextUtils.isEmpty(menuCode))  {
                    return;
                }

                JSONArray alleventArray = new JSONArray(SHSPNavigator.instance().getAllEventList());
                if (alleventArray.length() == 0) {
                    return;
                }

                // Passes the activity as the Context for reading preferences the first time the
                // cache is loaded.
                JSONArray saveEvents = getSaveEvents(activity);

                SHSPLog.d("event", "menuId = " + menuCode + ", length = " + saveEvents.length());

                if (saveEvents.length() >= 3) {
                    return;
                }

                for (int i = 0; i < saveEvents.length(); i++) {
                    JSONObject obj = saveEvents.optJSONObject(i);
                    if (menuCode.equals(obj.optString("menu")) && "S".equals(obj.optString("type"))) {
                        return;
                    }
                }

                int rcount = 0;
                for ( int i = 0; i < saveEvents.length(); i++) {
                    JSONObject obj = saveEvents.optJSONObject(i);
                    if (menuCode.equals(obj.optString("menu")) && "R".equals(obj.optString("type"))) {
                        rcount++;
                    }
                }
                if (rcount >= 2) {
                    return;
                }

                SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss", Locale.KOREA);
                format.setTimeZone(TimeZone.getTimeZone("Asia/Seoul"));

                Calendar startCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
                Calendar endCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
                Calendar curCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));

                // First "S" event for this menu whose window strictly holds the current time wins,
                // as in the other overload.
                for (int i = 0; i < alleventArray.length(); i++) {

                    JSONObject obj = alleventArray.optJSONObject(i);
                    if ("S".equals(obj.optString("type"))) {
                        startCal.setTime(format.parse(obj.optString("start", "")));
                        endCal.setTime(format.parse(obj.optString("end", "")));

                        if ("S".equals(obj.optString("type")) && menuCode.equals(obj.optString("menu")) && curCal.after(startCal) && curCal.before(endCal)) {
                            showLaunchEvent(activity, menuCode, obj);
                            return;
                        }
                    }
                }

                SHSPLog.d("event", "menuId = " + menuCode);

                // "R" events are only offered on menus listed in the navigator's menu map.
                if(!SHSPNavigator.instance().getAllMenuListHashMap().containsKey(menuCode)){
                    return;
                }

                // Each "R" event draws its own 0 to 99 number and needs an even value and an
                // active window to be shown.
                for (int i = 0; i < alleventArray.length(); i++) {
                    JSONObject obj = alleventArray.optJSONObject(i);
                    if ("R".equals(obj.optString("type"))) {
                        startCal.setTime(format.parse(obj.optString("start", "")));
                        endCal.setTime(format.parse(obj.optString("end", "")));

                        Random rand = new Random();
                        int r = rand.nextInt(100);
                        SHSPLog.d("event", "random = " + r);

                        if (r % 2 == 0 && curCal.after(startCal) && curCal.before(endCal)) {
                            showLaunchEvent(activity, menuCode, obj);
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
    }

    /**
     * 이벤트 메세지 표시
     * @param activity  액티비티
     * @param menuCode  메뉴 코드
     * @param obj       이벤트 데이터
     */
    private void showLaunchEvent(SHSPPlusBaseActivity activity, String menuCode, JSONObject obj) {
        // Shows the box only while the activity is not finishing. It relies on the public overload
        // having already checked getLaunchEventView for null. When the user catches the box, the
        // claim flow starts with the same menu code and the event object that was chosen.
        if (activity != null && !activity.isFinishing()) {
            activity.getLaunchEventView().showBox(new SHSPLaunchEventView.Listener() {
                @Override
                public void onCatch() {
                    requestEventData(activity, menuCode, obj);
                }
            });
        }
    }

    /**
     * 이벤트 메세지 표시
     * @param activity  액티비티
     * @param menuCode  메뉴 코드
     * @param obj       이벤트 데이터
     */
    private void showLaunchEvent(SHPHybridBaseActivity activity, String menuCode, JSONObject obj) {
        // Hybrid counterpart. Because the activity is typed SHPHybridBaseActivity, the call in
        // onCatch resolves to the hybrid three-argument requestEventData.
        if (activity != null && !activity.isFinishing()) {
            activity.getLaunchEventView().showBox(new SHSPLaunchEventView.Listener() {
                @Override
                public void onCatch() {
                    requestEventData(activity, menuCode, obj);
                }
            });
        }
    }

    /**
     * 저장된 이벤트 정보 중 오늘 날짜의 것만 조회
     * @param context
     * @return
     */
    private JSONArray getSaveEvents(Context context) {
        // Loads the cache from preferences only once. A missing or unparsable stored value leaves
        // an empty array. It then keeps only entries whose timestamp falls on today's Seoul
        // calendar date and makes that filtered array the new cache. Old entries are pruned in
        // memory, and the pruned list reaches preferences on the next save.
        JSONArray array = null;

        synchronized(_SYNC_) {
            if (_saveEvents == null) {
                SHSPPreference pref = new SHSPPreference(context);

                try {
                    // The claim list is stored as JSON text under section SHARED_COMMON_SETTING,
                    // key LAUNCH_EVENT_DATA. saveSaveEvents writes it in the same place.
                    _saveEvents = new JSONArray(pref.getString("SHARED_COMMON_SETTING", "LAUNCH_EVENT_DATA"));
                } catch (Exception e) {
                    _saveEvents = new JSONArray();
                }
            }

            // Read once, so every entry is compared against the same day.
            Calendar curCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));

            array = new JSONArray();
            for (int i = 0; i < _saveEvents.length(); i++) {
                JSONObject obj = _saveEvents.optJSONObject(i);
                Calendar saveCal = Calendar.getInstance(TimeZone.getTimeZone("Asia/Seoul"));
                // An entry with no timestamp falls back to 0, the epoch. That date never matches
                // today, so the entry is dropped.
                saveCal.setTimeInMillis(obj.optLong("timestamp", 0));

                // Same year, month and day in Seoul time is required. For example, a claim made at
                // 23:59 one day no longer counts once the Seoul date has changed.
                if (curCal.get(Calendar.YEAR) == saveCal.get(Calendar.YEAR) && curCal.get(Calendar.MONTH) == saveCal.get(Calendar.MONTH) && curCal.get(Calendar.DAY_OF_MONTH) == saveCal.get(Calendar.DAY_OF_MONTH)) {
                    array.put(obj);
                }
            }

            // Later saveSaveEvents calls append to this pruned array, so a save also persists the
            // pruning.
            _saveEvents = array;
        }

        return array;
    }

    /**
     * First claim step. It shows loading and sends transaction CARD.HPG11008 with the channel
     * value. A usable reply has dataBody with sraPsUcd of "0004" or "0000" and a non-empty
     * sraEcrCtsVl, which then becomes the serial for the four-argument requestEventData. Cancel
     * and failure only hide loading. Every other outcome hides loading and shows an alert.
     */
    private void requestEventData(SHSPBaseActivity activity, String menuCode, JSONObject eventData) {
        activity.showLoading(true);

        SHSPAPITransaction transaction = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {
            @Override
            public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
                activity.hideLoading();
            }

            @Override
            public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {
                activity.hideLoading();
            }

            @Override
            public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
                // The cast holds because this listener is only attached to the SHSPAPITransaction
                // built here.
                JSONObject json = ((SHSPAPITransaction)transaction).response();

                if (json != null && json.optJSONObject("dataBody") != null) {
                    JSONObject resObj = json.optJSONObject("dataBody");

                    String sraPsUcd = resObj.optString("sraPsUcd", "");

                    // Only these two status codes move on to the second step. Any other code shows
                    // the server's sraSoMsg.
                    if ("0004".equals(sraPsUcd) || "0000".equals(sraPsUcd)) {
                        String sraEcrCtsVl = resObj.optString("sraEcrCtsVl", "");
                        if (TextUtils.isEmpty(sraEcrCtsVl)) {
                            activity.hideLoading();
                            activity.showAlertDialog(activity.getString(SHSPCommonUtil.getStringID("shsp_api_error_default")));
                        } else {
                            // Loading stays visible here. The four-argument requestEventData hides
                            // it in each of its UI-thread result branches.
                            requestEventData(activity, sraEcrCtsVl, menuCode, eventData);
                        }
                    } else {
                        activity.hideLoading();
                        // A missing sraSoMsg gives an empty alert message.
                        activity.showAlertDialog(resObj.optString("sraSoMsg", ""));
                    }
                } else {
                    activity.hideLoading();
                    // Either a null response or a reply without a dataBody object ends with the
                    // default API error text.
                    activity.showAlertDialog(activity.getString(SHSPCommonUtil.getStringID("shsp_api_error_default")));
                }
            }
        });

        transaction.setCode("CARD.HPG11008");
        transaction.setErrorPopupEnabled(true);
        // The transaction's own indicator is off. Loading is shown by showLoading above and hidden
        // in the callbacks and the second step.
        transaction.setIndicatorEnabled(false);
        // The channel value read from the shared platform properties is the only request field.
        // The same value is posted again in the second step.
        transaction.put("sraChlCcd", SHSharedPlatform.instance().stringProperty("subChannel"));

        transaction.transmit();
    }

    /**
     * Hybrid counterpart of the first claim step, with the same transaction code, accepted status
     * codes and error handling. The call inside it resolves to the hybrid four-argument
     * requestEventData.
     */
    private void requestEventData(SHPHybridBaseActivity activity, String menuCode, JSONObject eventData) {
        activity.showLoading(true);

        SHSPAPITransaction transaction = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {
            @Override
            public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
                activity.hideLoading();
            }

            @Override
            public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {
                activity.hideLoading();
            }

            @Override
            public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
                JSONObject json = ((SHSPAPITransaction)transaction).response();

                if (json != null && json.optJSONObject("dataBody") != null) {
                    JSONObject resObj = json.optJSONObject("dataBody");

                    String sraPsUcd = resObj.optString("sraPsUcd", "");

                    // "0004" and "0000" both lead on to the second step once sraEcrCtsVl is
                    // non-empty.
                    if ("0004".equals(sraPsUcd) || "0000".equals(sraPsUcd)) {
                        String sraEcrCtsVl = resObj.optString("sraEcrCtsVl", "");
                        if (TextUtils.isEmpty(sraEcrCtsVl)) {
                            activity.hideLoading();
                            activity.showAlertDialog(activity.getString(SHSPCommonUtil.getStringID("shsp_api_error_default")));
                        } else {
                            // Loading is left on; the second step hides it in each of its result
                            // branches.
                            requestEventData(activity, sraEcrCtsVl, menuCode, eventData);
                        }
                    } else {
                        activity.hideLoading();
                        activity.showAlertDialog(resObj.optString("sraSoMsg", ""));
                    }
                } else {
                    activity.hideLoading();
                    activity.showAlertDialog(activity.getString(SHSPCommonUtil.getStringID("shsp_api_error_default")));
                }
            }
        });

        transaction.setCode("CARD.HPG11008");
        transaction.setErrorPopupEnabled(true);
        transaction.setIndicatorEnabled(false);
        transaction.put("sraChlCcd", SHSharedPlatform.instance().stringProperty("subChannel"));

        transaction.transmit();
    }

    /**
     * Second claim step. It runs on a new thread because the HTTPS call blocks. The form body
     * holds the serial, the event's saveSraEvtMstN and saveSraEvtNrSn, and the channel, each
     * followed by '&', so the body ends with '&'. The result decides whether one claim is
     * recorded, the list is filled to the daily cap, or only an error is shown.
     */
    private void requestEventData(SHSPBaseActivity activity, String serial, String menuCode, JSONObject data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuffer postdata = new StringBuffer();
                    postdata.append("serial=").append(serial).append("&");
                    postdata.append("sraEvtMstN=").append(data.optString("saveSraEvtMstN")).append("&");
                    postdata.append("sraEvtNrSn=").append(data.optString("saveSraEvtNrSn")).append("&");
                    postdata.append("sraChlCcd=").append(SHSharedPlatform.instance().stringProperty("subChannel")).append("&");

                    SHSPLog.d("requestEventData", "send data : " + postdata.toString());

                    // The address is the image domain plus a fixed path. A domain whose URL is not
                    // https makes the HttpsURLConnection cast throw, and the catch block turns
                    // that into the default error alert.
                    URL url = new URL(SHSPConstants.getImageDomain() + "/sra/SRAFM006N/SRAFM006Q501.ajax");
                    SHSPLog.d("requestEventData", "send url : " + url);
                    HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();
                    // checkVerify is applied to the connection before any traffic is sent, so it
                    // runs before the body is written.
                    SHSPSslUtils.instance().checkVerify(conn);
                    // Read and connect timeouts are 10,000 ms each. A timeout throws and ends in
                    // the catch block.
                    conn.setReadTimeout(10 * 1000);
                    conn.setConnectTimeout(10 * 1000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");

                    // The body is encoded as EUC-KR, and the reply below is decoded with the same
                    // charset.
                    byte[] sendData = postdata.toString().getBytes("euc-kr");
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    dos.write(sendData);
                    dos.flush();
                    dos.close();

                    /* 서버 응답 받기 */
                    int responseCode = conn.getResponseCode();
                    // For HTTP status 400 and above, getInputStream throws, so those replies reach
                    // the catch block rather than the non-200 branch further down.
                    String responseMsg = conn.getResponseMessage();
                    SHSPLog.d("requestEventData", "response code : " + responseCode);
                    SHSPLog.d("requestEventData", "response message : " + responseMsg);

                    InputStream is = null;
                    // The body is unzipped only when the server labels it gzip.
                    if ("gzip".equals(conn.getContentEncoding())) {
                        is = new GZIPInputStream(conn.getInputStream());
                    } else {
                        is = conn.getInputStream();
                    }
                    // readLine strips line breaks, so a JSON reply split over several lines still
                    // parses once joined.
                    BufferedReader br = new BufferedReader(new InputStreamReader(is, "euc-kr"));

                    String line;
                    StringBuffer response = new StringBuffer();
                    while ((line=br.readLine()) != null) {
                        response.append(line);
                    }
                    is.close();

                    // Only status 200 goes on to JSON parsing. Text that is not JSON throws and
                    // ends in the catch block.
                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        SHSPLog.d("requestEventData", "response string : " + response.toString());

                        JSONObject resObj = new JSONObject(response.toString());
                        // SUCCESS records one claim of this event's type for menuCode, then shows
                        // the POINT_10 dialog.
                        if ("SUCCESS".equals(resObj.optString("resultCode"))) {
                            //성공
                            saveSaveEvents(activity, menuCode, data);

                            // Runs on the UI thread only if the activity is still alive. If it is
                            // finishing, the dialog is skipped along with its hideLoading.
                            runOnUiThread(activity, new Runnable() {
                                @Override
                                public void run() {
                                    SHSPLaunchEventDialog dialog = new SHSPLaunchEventDialog();
                                    // Tapping the dialog opens screen SPHB_SPBFEV00000002 with the
                                    // event's conn fields, which differ from the save fields
                                    // posted above.
                                    dialog.setListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            JSONObject obj = new JSONObject();
                                            try {
                                                obj.put("sraEvtMstN", data.optString("connSraEvtMstN"));
                                                obj.put("sraEvtNrSn", data.optString("connSraEvtNrSn"));
                                            } catch (Exception e) {}
                                            SHSPNavigator.instance().open(activity, "SPHB_SPBFEV00000002", SHSPNavigator.Style.DEFAULT, obj);
                                        }
                                    });
                                    dialog.setType(SHSPLaunchEventDialog.TYPE.POINT_10);
                                    dialog.show(activity.getSupportFragmentManager(), "launch_dialog");
                                    // Loading is hidden only after the dialog has been handed to
                                    // the fragment manager.
                                    activity.hideLoading();
                                }
                            });
                        } else if ("FAIL2".equals(resObj.optString("resultCode"))) {
                            // 저장 건수를 3건까지 채움
                            saveSaveEvents(activity, menuCode, data, 3);

                            // Shows the POINT_MAX dialog, which opens the same screen as the
                            // SUCCESS branch when tapped.
                            runOnUiThread(activity, new Runnable() {
                                @Override
                                public void run() {
                                    SHSPLaunchEventDialog dialog = new SHSPLaunchEventDialog();
                                    dialog.setListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            JSONObject obj = new JSONObject();
                                            try {
                                                obj.put("sraEvtMstN", data.optString("connSraEvtMstN"));
                                                obj.put("sraEvtNrSn", data.optString("connSraEvtNrSn"));
                                            } catch (Exception e) {}
                                            SHSPNavigator.instance().open(activity, "SPHB_SPBFEV00000002", SHSPNavigator.Style.DEFAULT, obj);
                                        }
                                    });
                                    // This dialog type is the only difference from the SUCCESS
                                    // dialog.
                                    dialog.setType(SHSPLaunchEventDialog.TYPE.POINT_MAX);
                                    dialog.show(activity.getSupportFragmentManager(), "launch_dialog");
                                    activity.hideLoading();
                                }
                            });
                        } else {
                            //응답값 비 정상
                            runOnUiThread(activity, new Runnable() {
                                @Override
                                public void run() {
                                    // A 200 reply with any other resultCode records nothing and
                                    // shows the default error.
                                    activity.showAlertDialog(activity.getString(SHSPCommonUtil.getStringID("shsp_api_error_default")));
                                    activity.hideLoading();
                                }
                            });
                        }
                    } else {
                        //응답 코드 비 정상
                        runOnUiThread(activity, new Runnable() {
                            @Override
                            public void run() {
                                // A status other than 200 that still returned a readable body
                                // lands here. Nothing is recorded.
                                activity.showAlertDialog(activity.getString(SHSPCommonUtil.getStringID("shsp_api_error_default")));
                                activity.hideLoading();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Network, encoding, gzip and JSON failures all end here. No claim is
                    // recorded, and loading is hidden if the activity is still alive.
                    SHSPLog.trace(e);

                    runOnUiThread(activity, new Runnable() {
                        @Override
                        public void run() {
                            activity.hideLoading();
                            activity.showAlertDialog(activity.getString(SHSPCommonUtil.getStringID("shsp_api_error_default")));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Hybrid counterpart of the second claim step, with the same form body, address, timeouts,
     * charset and result handling. SUCCESS records one claim, FAIL2 fills the list to three, and
     * anything else only alerts.
     */
    private void requestEventData(SHPHybridBaseActivity activity, String serial, String menuCode, JSONObject data) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    StringBuffer postdata = new StringBuffer();
                    postdata.append("serial=").append(serial).append("&");
                    postdata.append("sraEvtMstN=").append(data.optString("saveSraEvtMstN")).append("&");
                    postdata.append("sraEvtNrSn=").append(data.optString("saveSraEvtNrSn")).append("&");
                    postdata.append("sraChlCcd=").append(SHSharedPlatform.instance().stringProperty("subChannel")).append("&");

                    SHSPLog.d("requestEventData", "send data : " + postdata.toString());

                    // Same fixed path on the image domain. A URL that is not https makes the cast
                    // below throw.
                    URL url = new URL(SHSPConstants.getImageDomain() + "/sra/SRAFM006N/SRAFM006Q501.ajax");
                    SHSPLog.d("requestEventData", "send url : " + url);
                    HttpsURLConnection conn = (HttpsURLConnection)url.openConnection();
                    SHSPSslUtils.instance().checkVerify(conn);
                    conn.setReadTimeout(10 * 1000);
                    conn.setConnectTimeout(10 * 1000);
                    conn.setDoInput(true);
                    conn.setDoOutput(true);
                    conn.setRequestMethod("POST");

                    byte[] sendData = postdata.toString().getBytes("euc-kr");
                    DataOutputStream dos = new DataOutputStream(conn.getOutputStream());
                    dos.write(sendData);
                    dos.flush();
                    dos.close();

                    /* 서버 응답 받기 */
                    int responseCode = conn.getResponseCode();
                    String responseMsg = conn.getResponseMessage();
                    SHSPLog.d("requestEventData", "response code : " + responseCode);
                    SHSPLog.d("requestEventData", "response message : " + responseMsg);

                    InputStream is = null;
                    if ("gzip".equals(conn.getContentEncoding())) {
                        is = new GZIPInputStream(conn.getInputStream());
                    } else {
                        is = conn.getInputStream();
                    }
                    // Decoded as EUC-KR to match the encoding of the request body.
                    BufferedReader br = new BufferedReader(new InputStreamReader(is, "euc-kr"));

                    String line;
                    StringBuffer response = new StringBuffer();
                    while ((line=br.readLine()) != null) {
                        response.append(line);
                    }
                    is.close();

                    if (responseCode == HttpURLConnection.HTTP_OK) {
                        SHSPLog.d("requestEventData", "response string : " + response.toString());

                        JSONObject resObj = new JSONObject(response.toString());
                        // SUCCESS records one claim and shows the POINT_10 dialog.
                        if ("SUCCESS".equals(resObj.optString("resultCode"))) {
                            //성공
                            saveSaveEvents(activity, menuCode, data);

                            runOnUiThread(activity, new Runnable() {
                                @Override
                                public void run() {
                                    SHSPLaunchEventDialog dialog = new SHSPLaunchEventDialog();
                                    dialog.setListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            JSONObject obj = new JSONObject();
                                            try {
                                                obj.put("sraEvtMstN", data.optString("connSraEvtMstN"));
                                                obj.put("sraEvtNrSn", data.optString("connSraEvtNrSn"));
                                            } catch (Exception e) {}
                                            SHSPNavigator.instance().open(activity, "SPHB_SPBFEV00000002", SHSPNavigator.Style.DEFAULT, obj);
                                        }
                                    });
                                    dialog.setType(SHSPLaunchEventDialog.TYPE.POINT_10);
                                    dialog.show(activity.getSupportFragmentManager(), "launch_dialog");
                                    activity.hideLoading();
                                }
                            });
                        } else if ("FAIL2".equals(resObj.optString("resultCode"))) {
                            // 저장 건수를 3건까지 채움
                            saveSaveEvents(activity, menuCode, data, 3);

                            runOnUiThread(activity, new Runnable() {
                                @Override
                                public void run() {
                                    SHSPLaunchEventDialog dialog = new SHSPLaunchEventDialog();
                                    dialog.setListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            JSONObject obj = new JSONObject();
                                            try {
                                                obj.put("sraEvtMstN", data.optString("connSraEvtMstN"));
                                                obj.put("sraEvtNrSn", data.optString("connSraEvtNrSn"));
                                            } catch (Exception e) {}
                                            SHSPNavigator.instance().open(activity, "SPHB_SPBFEV00000002", SHSPNavigator.Style.DEFAULT, obj);
                                        }
                                    });
                                    // POINT_MAX marks the FAIL2 outcome. The click target matches
                                    // the SUCCESS dialog.
                                    dialog.setType(SHSPLaunchEventDialog.TYPE.POINT_MAX);
                                    dialog.show(activity.getSupportFragmentManager(), "launch_dialog");
                                    activity.hideLoading();
                                }
                            });
                        } else {
                            //응답값 비 정상
                            runOnUiThread(activity, new Runnable() {
                                @Override
                                public void run() {
                                    activity.showAlertDialog(activity.getString(SHSPCommonUtil.getStringID("shsp_api_error_default")));
                                    activity.hideLoading();
                                }
                            });
                        }
                    } else {
                        //응답 코드 비 정상
                        runOnUiThread(activity, new Runnable() {
                            @Override
                            public void run() {
                                activity.showAlertDialog(activity.getString(SHSPCommonUtil.getStringID("shsp_api_error_default")));
                                activity.hideLoading();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Any exception on the worker thread is logged and turned into the default
                    // error alert on the UI thread.
                    SHSPLog.trace(e);

                    runOnUiThread(activity, new Runnable() {
                        @Override
                        public void run() {
                            activity.hideLoading();
                            activity.showAlertDialog(activity.getString(SHSPCommonUtil.getStringID("shsp_api_error_default")));
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Appends one claim record, holding the current time, the event's type and menuCode, then
     * writes the whole array back to preferences. Because type is copied from the event, later
     * checks count the claim as "S" or "R". If the cache was never loaded, a new array is started,
     * and this write replaces what preferences held.
     */
    private void saveSaveEvents(Context context, String menuCode, JSONObject data) {
        synchronized(_SYNC_) {
            if (_saveEvents == null) {
                _saveEvents = new JSONArray();
            }

            try {
                JSONObject obj = new JSONObject();
                // Milliseconds since the epoch. getSaveEvents turns this back into a Seoul
                // calendar date to decide whether it is today's claim.
                obj.put("timestamp", System.currentTimeMillis());
                obj.put("type", data.optString("type"));
                obj.put("menu", menuCode);
                _saveEvents.put(obj);

                SHSPPreference pref = new SHSPPreference(context);
                // The full list is rewritten on each save, so the stored value always matches the
                // cache at that moment.
                pref.put("SHARED_COMMON_SETTING", "LAUNCH_EVENT_DATA", _saveEvents.toString());
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
    }

    /**
     * Appends records until the list holds count entries, all stamped with the same menu and type.
     * With length 1 and count 3, the loop runs for i = 1 and 2 and adds two. If the length is
     * already count or more, nothing is added, but preferences are still rewritten.
     */
    private void saveSaveEvents(Context context, String menuCode, JSONObject data, int count) {
        synchronized(_SYNC_) {
            if (_saveEvents == null) {
                _saveEvents = new JSONArray();
            }

            try {
                // The loop bound reads the current length once as its start. Each put grows the
                // array but does not change i, so the number added is count minus the starting
                // length.
                for (int i = _saveEvents.length(); i < count; i++) {
                    JSONObject obj = new JSONObject();
                    obj.put("timestamp", System.currentTimeMillis());
                    obj.put("type", data.optString("type"));
                    obj.put("menu", menuCode);
                    _saveEvents.put(obj);
                }

                SHSPPreference pref = new SHSPPreference(context);
                // Persisted under the same section and key that getSaveEvents reads.
                pref.put("SHARED_COMMON_SETTING", "LAUNCH_EVENT_DATA", _saveEvents.toString());
            } catch (Exception e) {
                SHSPLog.trace(e);
            }
        }
    }

    /**
     * Posts run to the activity's UI thread only if the activity is non-null and not finishing
     * when this is called; otherwise the work is dropped. Exceptions thrown by run are logged, so
     * a failing dialog step does not propagate out of the UI-thread call.
     */
    private void runOnUiThread(Activity activity, Runnable run) {
        if (activity != null && !activity.isFinishing()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        run.run();
                    } catch (Exception e) {
                        // Swallowing here means a failure inside a result runnable may leave
                        // loading visible.
                        SHSPLog.trace(e);
                    }
                }
            });
        }
    }
}
