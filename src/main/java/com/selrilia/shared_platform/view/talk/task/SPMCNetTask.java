/*
 * Runs one HTTP post off the UI thread and reports each stage to an SPMCNetTaskCallback.
 * doInBackground checks connectivity, logs every param and then calls
 * SPMCHttpNet.executePost(param[0], "cmd=" + param[1]), keeping the response in msg. onPostExecute
 * then passes the Boolean result and msg to the callback. An exception from the post goes to
 * onResponseError instead, and cancellation goes to onCancelled.
 */
package com.selrilia.shared_platform.view.talk.task;

import android.content.Context;
import android.os.AsyncTask;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.http.SPMCHttpNet;
import com.selrilia.shared_platform.view.talk.util.SPMCDeviceUtil;

/**
 * Http 통신 백그라운드를 위해 AsyncTask 클래스를 상속받아 구현한 클래스<br>
 */
public class SPMCNetTask extends AsyncTask<String, Integer, Boolean> {

    private Context mContext;
    private SPMCNetTaskCallback mCallback;
    /**
     * Set only after a successful post, so an offline or failed run hands onPostExecute a null
     * msg.
     */
    private String msg;

    /**
     * 생성자<br>
     *
     * @param context 사용자의 컨텍스트
     * @param callback 콜백 객체
     */
    public SPMCNetTask(Context context, SPMCNetTaskCallback callback) {
        mContext = context;
        mCallback = callback;
    }

    /**
     * 콜백 객체를 설정(null 대입 가능)<br>
     *
     * @param callback 콜백 객체
     */
    public void setCallback(SPMCNetTaskCallback callback) {
        mCallback = callback;
    }

    /**
     * AsyncTask 이벤트 메서드 셋팅<br>
     */
    @Override
    protected void onPreExecute() {
        // Each hook checks mCallback because setCallback may clear it; with no callback, events
        // are dropped silently.
        if(mCallback != null) {
            // The callback's onPreExecute still runs when the task is already cancelled; this
            // check only logs.
            if (isCancelled()) {
                SHSPLog.d("TASK_CANCEL", "========== onPreExecute()");
            }

            mCallback.onPreExecute();
        }
    }

    @Override
    protected void onCancelled() {
        if(mCallback != null) {
            SHSPLog.d("TASK_CANCEL", "========== onCanceled()");
            mCallback.onCancelled();
        }
    }

    @Override
    protected void onCancelled(Boolean result) {
        // This override does not call super, so AsyncTask's default forwarding to the no-argument
        // onCancelled() is skipped and the callback sees a single cancellation.
        if(mCallback != null) {
            SHSPLog.d("TASK_CANCEL", "========== onCanceled(" + result + ")");
            mCallback.onCancelled();
        }
    }

    /**
     * AsyncTask 백그라운드 동작 메서드 정의<br>
     *
     * @param param 인자
     * @return boolean
     */
    @Override
    protected Boolean doInBackground(String... param) {

        // Offline ends the run before any log or request and without onResponseError, so the
        // caller sees only onPostExecute(false, null).
        if (!SPMCDeviceUtil.isNetworkOnline(mContext)) {
            return false;
        }

        int i = 0;
        for (String s : param) {
            SHSPLog.d("[TALK]", "PARAM(" + i + ") : [" + s + "]");
            i++;
        }

        try {
            // With fewer than two params the array index throws inside this try and is handled as
            // a failed request.
            String response = SPMCHttpNet.executePost(param[0], "cmd=" + param[1]);

            msg = response;

        } catch (Exception e) {
            if(mCallback != null) {
                if (isCancelled()) {
                    SHSPLog.d("TASK_CANCEL", "========== doInBackground() IOException");
                } else {
                    // Runs on the worker thread, not the UI thread. The task then returns false
                    // afterwards.
                    mCallback.onResponseError(e.getMessage());
                }
            }
            return false;
        }
        return true;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        super.onProgressUpdate(values);
        if(mCallback != null) {
            if (isCancelled()) {
                SHSPLog.d("TASK_CANCEL", "========== onProgressUpdate(" + values + ")");
            } else {
                // Only the first progress value is forwarded, widened from Integer to long.
                mCallback.updateProgress(values[0]);
            }
        }
    }

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        if(mCallback != null) {
            if (isCancelled()) {
                SHSPLog.d("TASK_CANCEL", "========== onPostExecute(" + result + ")");
            } else {
                mCallback.onPostExecute(result, msg);
            }
        }
    }


}
