/*
 * Makes each request start restart an eight-minute session timer instead of showing a loading bar.
 * The timer runs on a shared static Handler while the main activity exists. When it fires, it asks
 * that activity to keep the session if updateRequestTime was called within the last eight minutes,
 * then schedules itself again.
 */
package com.selrilia.sswf.smail.net;

import android.os.Handler;
import android.util.Log;

import com.google.zxing.client.android.result.ResultHandlerFactory;
import com.package_.StringDecoder;
import com.selrilia.sswf.smail.common.RequestCode;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

/**
 * 서버에 request를 보내는 클래스
 */
public class DataRequestWrapper extends DataRequest{

    /**
     * 1000 * 60 * 8 = 480000 ms, used both as the timer delay and as the recent-request window.
     */
    private static long DELAY_TIME = 1000 * 60 * 8;
    /**
     * Zero until updateRequestTime is first called, so before then a check never keeps the
     * session.
     */
    private static long mLastRequestTimeMillies = 0;

    private static Handler mTimer = null;
    private static Runnable mRun = null;

    // 8분마다 그 사이에 요청이 있었으면 세션을 유지한다
    public static void checkSession(){
        if(TotalMainActivity.mTotalMainActivity == null)
            return;
        Log.e(DataServiceMySmile.decodeString(""), ResultHandlerFactory.F("")+System.currentTimeMillis());


        // Removing the pending run before posting a new one keeps one timer active, so each call
        // restarts the eight-minute wait.
        if(mTimer!=null && mRun!=null)
            mTimer.removeCallbacks(mRun);
        mRun = new Runnable() {
            @Override
            public void run() {
                Log.e(RequestCode.decodeString(""), StringDecoder.decodeString("")+ System.currentTimeMillis());
                if(TotalMainActivity.mTotalMainActivity!=null){
                    // Example: the timer fires at T and the last request was at T minus 3 minutes;
                    // that time plus 8 minutes is after T, so keepSession runs. A request 9
                    // minutes ago is skipped.
                    if(mLastRequestTimeMillies + DELAY_TIME > System.currentTimeMillis()){
                        Log.e(RequestCode.decodeString(""), StringDecoder.decodeString(""));
                        TotalMainActivity.mTotalMainActivity.keepSession();
                    }
                    // Reschedules itself, so the timer repeats until the main activity reference
                    // becomes null.
                    checkSession();
                }
            }
        };
        // new Handler() binds to the calling thread's looper, so checkSession must run on a thread
        // that has one.
        mTimer = new Handler();
        mTimer.postDelayed(mRun, DELAY_TIME);

    }

    public static void updateRequestTime(){
        mLastRequestTimeMillies = System.currentTimeMillis();
    }

    public DataRequestWrapper(DataRequestListener listener) {
        super(listener);
    }

    /**
     * Replaces the loading bar logic of DataRequest entirely; requests through this class only
     * restart the timer.
     */
    @Override
    public void requestStart(){
        checkSession();
    }

    public DataRequestWrapper() {
    }
}
