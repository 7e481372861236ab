/*
 * Drives a three-minute countdown on the Handler's looper, rewriting a TextView about once per
 * second with the remaining time inserted into a caller-supplied format string. start records the
 * deadline and posts a Runnable that reposts itself. Each tick recomputes the time left from the
 * wall clock, so late deliveries do not add up. The loop ends when stop sets mIsStop, or when the
 * deadline passes and the tick calls stop itself.
 */
package com.selrilia.sswf.smail.Util;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.widget.TextView;

import com.google.zxing.client.android.Intents;
import com.package_.JsonKeys;
import com.selrilia.sswf.smail.Util.sso.ExecuteAppLinker;

public class SmsTimer extends Handler {
    private long mSmsEndTimeMillis;
    private boolean mIsStop = false;
    private TextView mTextView;
    private Runnable mRun;
    private String mFormat;
    private Context mContext;

    /**
     * The no-argument Handler constructor binds to the calling thread's Looper, so the ticks and
     * TextView updates run on the thread that creates this timer.
     */
    public SmsTimer(Context context) {
        this.mContext = context;
    }

    public void stop() {
        mIsStop = true;
        if (mTextView != null) {
            mTextView.setText(String.format(mFormat, Intents.a("")));
        }
    }

    public boolean isStop() {
        return mIsStop;
    }

    public void start(TextView txtView, final String format) {
        Log.d(BGChanger.decryptString(""), Intents.a(""));
        mFormat = format;
        mTextView = txtView;
        // 3 * 60 * 1000 = 180000 ms, and clearing mIsStop here lets a stopped timer be started
        // again.
        mSmsEndTimeMillis = System.currentTimeMillis() + 3 * 60 * 1000;
        mIsStop = false;
        mRun = new Runnable() {
            @Override
            public void run() {

                long remainTime = mSmsEndTimeMillis
                        - System.currentTimeMillis();
                Log.d(ExecuteAppLinker.decodeString(""), new StringBuilder().insert(0, JsonKeys.decodeString("")).append(remainTime).toString());
                if (remainTime > 0) {
                    if (!mIsStop) {
                        // Truncating division: remainTime 125400 gives second 125, then hour "2"
                        // (whole minutes) and minute "5" (leftover seconds).
                        int second = (int) (remainTime / 1000);
                        String hour = String.valueOf(second / 60);
                        if (hour.length() == 1) hour =new StringBuilder().insert(0, "").append(hour).toString();

                        String minute = String.valueOf(second % 60);
                        if (minute.length() == 1) minute = new StringBuilder().insert(0, "").append(minute).toString();
                        if (mTextView != null) {
                            mTextView.setText(String.format(format, new StringBuilder().insert(0, hour).append(ExecuteAppLinker.decodeString("")).append(minute).toString()));
                        }
                        // The Runnable reposts itself only while not stopped, which is what ends
                        // the loop after stop().
                        postDelayed(mRun, 1000);
                    }
                } else {
                    stop();
                }
            }
        };
        post(mRun);

    }

}
