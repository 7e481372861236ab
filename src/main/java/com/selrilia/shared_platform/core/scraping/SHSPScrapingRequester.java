/*
 * Starts a scraping run on a background thread and routes its outcome back to the caller. request
 * stores the activity, parameters and listener in shared fields, then the worker builds a
 * timestamp key and picks a path. When debugging is on and the DUMMY key resolves to a stored
 * result, that result is replayed with simulated progress; otherwise executeScraping runs. In
 * debugging mode executeScraping first opens a test form through a helper fragment, and
 * onActivityResult merges the form's fields into the parameters before the real scrape; outside
 * debugging it scrapes at once. Real results return through the platform's responseAction, while
 * dummy ones go straight to the action listener.
 */
package com.selrilia.shared_platform.core.scraping;

import android.app.Activity;
import android.content.Intent;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.action.SHSPAction;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.utils.SHSPProfiler;
import com.selrilia.shared_platform.utils.SHSStringUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One shared instance holds the state of the latest request, so a second request call overwrites
 * the context, params, listener and key of the first.
 */
public class SHSPScrapingRequester implements SHSPSDummyFragment.OnActivityResult {
    public int currentIndex = 0;
    public int maxCount = 0;
    /**
     * volatile is what lets the double-checked locking in instance() hand other threads a fully
     * constructed object.
     */
    private static volatile SHSPScrapingRequester __instance = null;
    public static final int REQUEST_CODE_SCARAPING_TEST = 100;

    public static SHSPScrapingRequester instance() {
        if(__instance == null) {
            synchronized(SHSPScrapingRequester.class) {
                // This second check inside the lock stops two threads that both passed the first
                // check from each creating an instance.
                if(__instance == null)
                    __instance = new SHSPScrapingRequester();
            }
        }
        return __instance;
    }

    private SHSPScraping scrapingUtil = new SHSPScraping();
    private SHSPAction.ResultListener mActionListener;
    private JSONObject mParams;
    private Activity mContext;
    private SHSPScraping.LoanScrapingListener scrapingListner;

    /**
     * Timestamp key for the current run, passed to every getScraping call; cancel() clears it.
     */
    private String scrapingKey;
    private Runnable scrapingRunnable;
    private Thread scrapingThread;
    /**
     * Returns at once because all work runs on a new thread, so listener callbacks arrive off the
     * caller's thread. The three arguments are kept in fields that the worker, executeScraping and
     * onActivityResult read later.
     */
    public void request(Activity context, JSONObject params, SHSPAction.ResultListener actionListener) {

        // Turns off progress logging for this profiler, starts it and labels the first stage
        // before any work begins.
        SHSPProfiler.getProfiler("SHAREDPLATFORM_SCRAPING").setProgressLogEnabled(false);
        SHSPProfiler.getProfiler("SHAREDPLATFORM_SCRAPING").begin();
        SHSPProfiler.getProfiler("SHAREDPLATFORM_SCRAPING").set("Scraping Prepare");
        mContext = context;
        mParams = params;
        mActionListener = actionListener;
        // Used only on the real-scrape path: it wraps the result under SCRAPING_DATA, hands it to
        // the platform under the action id held by a helper, then clears that id.
        scrapingListner = new SHSPScraping.LoanScrapingListener() {
            @Override
            public void onComplete(JSONObject result) {
                //--------------------------------
                // scraping result!!
                //--------------------------------
                HashMap<String, Object> resultMap =  new HashMap<String, Object>();
                resultMap.put("SCRAPING_DATA",result);
                SHSPScrapingHelper helper = new SHSPScrapingHelper();
                SHSharedPlatform.instance().responseAction(helper.getScrapingActionId(),resultMap);
                helper.clearScrapingActionId();
            }
        };
        scrapingRunnable = new Runnable() {
            @Override
            public void run() {
                // A 17-digit timestamp down to milliseconds, or empty if formatting throws.
                scrapingKey = getCurrentFormatTime("yyyyMMddHHmmssSSS");

                final String dummyKey = mParams.optString("DUMMY", "");
                if (!SHSStringUtil.isEmptyString(dummyKey)) {
                    if (!SHSharedPlatform.instance().booleanProperty("debugging")) {
                        // SERVICE 구동시에는 더미파일 옵션을 Skip한다.
                        executeScraping();
                        return;
                    }
                    JSONObject dummyObj = null;
                    try {
                        // A failed lookup leaves dummyObj null, which falls through to
                        // executeScraping below.
                        dummyObj = SHSPAPISessionContainer.instance().dummy(dummyKey);
                    } catch (Exception e1) {
                        SHSPLog.e("SCRAPING", "get Dummy Failed!!");
                    }
                    if(dummyObj != null) {
                        // DUMMY ACTION
                        final JSONObject finalDummyObj = dummyObj;

                        // 현재 인덱스 설정
                        final int[] count = {1};

                        // 전체 갯수 설정
                        final JSONArray documentType = mParams.optJSONArray("DOCUMENT_TYPE");

                        // 주기적으로 progress 를 보낼 타이머 설정.
                        final Timer mTimers = new Timer(true);

                        mTimers.schedule(new TimerTask() {
                            @Override
                            public void run() {
                                // Each document gets five ticks. For 3 document types the run is
                                // 15 ticks long and MAX is 3.
                                final int docSize = documentType.length(); // 전체갯수
                                final int current = count[0];   // 현재갯수
                                // The +1 - 1 cancels, so this is (current-1)/5 in integer
                                // division: ticks 1 to 5 give 0 and ticks 6 to 10 give 1.
                                final int currentIdx = (int)((current-1)/5) + 1 - 1; //보정
                                final int totalIdx = docSize;

                                HashMap<String,Object> progressAction = new HashMap<String,Object>();
                                progressAction.put("ACTION_TYPE","PROGRESS");
                                progressAction.put("CURRENT_INDEX", currentIdx);
                                progressAction.put("MAX",totalIdx);
                                // PERCENT climbs 20, 40, 60, 80, 100 within each document; for
                                // example, tick 7 gives 7*20 - 1*100 = 40.
                                progressAction.put("PERCENT",current * 20 - currentIdx * 100);

                                SHSPLog.e("SCRAPING_DUMMY_PROGRESS", progressAction.toString());

                                mActionListener.onActionResult(progressAction);

                                // With 3 document types the final result goes out on tick 15,
                                // right after that tick's 100 percent progress. With an empty
                                // array it goes out on the first tick.
                                if (count[0] >= (docSize * 5)) {
                                    HashMap<String,Object> resultMap =  new HashMap<String,Object>();
                                    resultMap.put("SCRAPING_DATA", finalDummyObj);
                                    mActionListener.onActionResult(resultMap);
                                    mTimers.cancel();
                                }
                                count[0]++;
                            }
                        }, 200, 200);
                    } else {
                        executeScraping();
                    }
                } else {
                    // 더미파일 미 적용시에는 스크랩핑 진행
                    executeScraping();
                }
            }
        };
        scrapingThread = new Thread(scrapingRunnable);
        scrapingThread.start();
    }

    /**
     * In debugging mode the scrape is deferred until the test form returns; otherwise it starts
     * here on the worker thread.
     */
    private void executeScraping() {
        if (SHSharedPlatform.instance().booleanProperty("debugging")) {
            Intent intent = new Intent(mContext, SHSPScrapingTestActivity.class);
            // The fragment receives the test activity's result and forwards it to onActivityResult
            // on this object.
            SHSPSDummyFragment dummyFragment = new SHSPSDummyFragment(this);
            dummyFragment.startActivityResult(mContext, intent,REQUEST_CODE_SCARAPING_TEST);
        } else {
            scrapingUtil.getScraping(mContext, mParams, scrapingListner, mActionListener, scrapingKey);
        }
    }

    public String getScrapingKey() {
        return scrapingKey;
    }

    /**
     * Locale.US keeps the digits ASCII whatever the device language is.
     */
    private String getCurrentFormatTime(final String format) {
        try {
            return new SimpleDateFormat(format, Locale.US).format(new Date (System.currentTimeMillis()));
        } catch (final Exception e){return "";}
    }

    /**
     * Clears the key, interrupts the worker only while it is alive, and drops the completion
     * listener, so any getScraping call this object makes afterwards passes a null listener.
     */
    public void cancel() {
        scrapingKey = "";
        if( scrapingThread != null && scrapingThread.isAlive()) {
            scrapingThread.interrupt();
        }
        if(scrapingListner != null) {
            scrapingListner = null;
        }
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    /**
     * Every outcome of the test form still leads to one real scrape. Only RESULT_OK with parseable
     * paramData overwrites the seven identity and certificate fields first; a cancel, missing data
     * or a JSON error scrapes with the params as they stand. Other request codes are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if( requestCode == REQUEST_CODE_SCARAPING_TEST ) {
            if (resultCode == Activity.RESULT_OK && data != null) {
                String paramData = data.getStringExtra("paramData");
                try {
                    JSONObject obj = new JSONObject(paramData);
                    // optString yields an empty string for an absent key, so a field missing from
                    // the form blanks that parameter instead of keeping its earlier value.
                    mParams.put("NAME",obj.optString("NAME"));
                    mParams.put("PHONE_NUMBER_1ST",obj.optString("PHONE_NUMBER_1ST"));
                    mParams.put("PHONE_NUMBER_2ND",obj.optString("PHONE_NUMBER_2ND"));
                    mParams.put("PHONE_NUMBER_3RD",obj.optString("PHONE_NUMBER_3RD"));
                    mParams.put("PERSONAL_NUMBER",obj.optString("PERSONAL_NUMBER"));
                    mParams.put("CERTIFICATE_PASSWORD",obj.optString("CERTIFICATE_PASSWORD"));
                    mParams.put("CERTIFICATE_INDEX",obj.optString("CERTIFICATE_INDEX"));
                    scrapingUtil.getScraping(mContext, mParams, scrapingListner, mActionListener, scrapingKey);
                } catch (JSONException e) {
                    scrapingUtil.getScraping(mContext, mParams, scrapingListner, mActionListener, scrapingKey);
                }
            } else {
                scrapingUtil.getScraping(mContext, mParams, scrapingListner, mActionListener, scrapingKey);
            }
        }
    }
}
