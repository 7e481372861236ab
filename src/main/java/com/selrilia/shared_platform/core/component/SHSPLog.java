/*
 * Static logging helpers that write to logcat, and optionally to a file in app storage, only while
 * the shared platform's "logging" boolean property is set. Each level method builds a tag from a
 * stack frame's simple class name and line number, a digit from randomKey and the caller's tag,
 * then hands it to the matching Log call. f echoes the message through d, then appends a
 * timestamped line to shsp_log.txt on a new thread. logLargeString splits long text into logcat
 * calls of at most 4000 characters.
 */
package com.selrilia.shared_platform.core.component;

import android.content.Context;
import android.util.Log;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.utils.SHSPFileUtil;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SHSPLog
{
    /**
     * Digit from the previous randomKey call, read and replaced on every call and shared by all
     * callers.
     */
    private static int last = 0;
    public static void v(String tag, String message)
    {
        // Null messages are dropped before the logging property is read; d, i, w and e do the
        // same.
        if (message == null) return;
        if (SHSharedPlatform.instance().booleanProperty("logging"))
        {
            // Frame 3 of the current thread's stack supplies the class and line in the tag, so the
            // reported location depends on how many calls sit between the logged code and here.
            String className = Thread.currentThread().getStackTrace()[3].getClassName();
            // Keeps the text after the last dot, so com.example.Foo becomes Foo; a name with no
            // dot stays whole because lastIndexOf returns -1.
            className = className.substring(className.lastIndexOf(".") + 1);
            Log.v(className + "(" + Thread.currentThread().getStackTrace()[3].getLineNumber() + ":" + randomKey() + ") " + "SHSP_TRACE." + tag, message);
        }
    }

    public static void d(String tag, String message)
    {
        if (message == null) return;
        if (SHSharedPlatform.instance().booleanProperty("logging"))
        {
            String className = Thread.currentThread().getStackTrace()[3].getClassName();
            className = className.substring(className.lastIndexOf(".") + 1);
            Log.d(className + "(" + Thread.currentThread().getStackTrace()[3].getLineNumber() + ":" + randomKey() + ") " + "SHSP_TRACE." + tag, message);
        }
    }

    public static void i(String tag, String message)
    {
        if (message == null) return;
        if (SHSharedPlatform.instance().booleanProperty("logging"))
        {
            String className = Thread.currentThread().getStackTrace()[3].getClassName();
            className = className.substring(className.lastIndexOf(".") + 1);
            Log.i(className + "(" + Thread.currentThread().getStackTrace()[3].getLineNumber() + ":" + randomKey() + ") " + "SHSP_TRACE." + tag, message);
        }
    }

    public static void w(String tag, String message)
    {
        if (message == null) return;
        if (SHSharedPlatform.instance().booleanProperty("logging"))
        {
            String className = Thread.currentThread().getStackTrace()[3].getClassName();
            className = className.substring(className.lastIndexOf(".") + 1);
            Log.w(className + "(" + Thread.currentThread().getStackTrace()[3].getLineNumber() + ":" + randomKey() + ") " + "SHSP_TRACE." + tag, message);
        }
    }

    public static void e(String tag, String message)
    {
        if (message == null) return;
        if (SHSharedPlatform.instance().booleanProperty("logging"))
        {
            String className = Thread.currentThread().getStackTrace()[3].getClassName();
            className = className.substring(className.lastIndexOf(".") + 1);
            Log.e(className + "(" + Thread.currentThread().getStackTrace()[3].getLineNumber() + ":" + randomKey() + ") " + "SHSP_TRACE." + tag, message);
        }
    }

    public static void trace(Exception e)
    {
        if (SHSharedPlatform.instance().booleanProperty("logging"))
        {
            // Goes to standard error only while logging is on; otherwise the exception is ignored.
            e.printStackTrace();
        }
    }

    public static void f(final Context context, final String message)
    {
        if (SHSharedPlatform.instance().booleanProperty("logging"))
        {
            // The message reaches logcat even when context is null; only the file write needs a
            // context.
            d("DKLog", message);

            if (context == null) return;

            new Thread(new Runnable() {

                @Override
                public void run() {
                    // Locking on context serializes threads that pass the same context object, so
                    // their rollover and append steps do not interleave.
                    synchronized (context) {
                        try {
                            String logFile = "/shsp_log" + ".txt";

                            SimpleDateFormat simpleDataFormet = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.getDefault());
                            Date date = new Date();
                            long currentTime = System.currentTimeMillis();
                            date.setTime(currentTime);

                            if (context.getFilesDir() != null) {

                                // Roll the log file over once it grows past 500 KB
                                File file = new File(context.getFilesDir().getAbsolutePath() + logFile);
                                // 500 * 1024 is 512000 bytes; the check runs before appending, so
                                // the file can pass the cap by one entry.
                                if (file.exists() && file.length() > 500 * 1024) {
                                    String newLogFile = String.format("shsp_log_%s.txt", new SimpleDateFormat("MMddHHmm", Locale.getDefault()).format(date));
                                    SHSPFileUtil.renameFile(context, context.getFilesDir().getAbsolutePath() + logFile, newLogFile);
                                }

                                // An entry is the MM-dd HH:mm:ss.SSS timestamp, the message and a
                                // CRLF, separated by spaces.
                                String entry = String.format("%s %s %s", simpleDataFormet.format(date), message, "\r\n");
                                SHSPFileUtil.append(context, context.getFilesDir().getAbsolutePath() + logFile, entry);
                            }
                        } catch (Exception e) {
                            // Failures in renaming or appending are printed and swallowed, so the
                            // caller never sees them.
                            e.printStackTrace();
                        }
                    }
                }
            }).start();
        }
    }

    // Returns a digit 0-9 that differs from the previous one
    private static String randomKey() {
        int r = (int)(Math.random() * 10);
        if(r == last) {
            // Adds one and wraps 10 to 0: with last 9 and r 9 the result is 0, with last 3 and r 3
            // it is 4.
            r = (r = r+1)>=10?0:r;
        }

        last = r;

        return String.valueOf(r);
    }

    /**
     * Logs without checking the logging property, and content must not be null. A 9000-character
     * string is logged as 4000, 4000 and 1000 characters, each call with a new digit.
     */
    public static  void logLargeString(String tag, int lineNumber, String traceKey, String content) {
        if(content.length() > 4000) {
            Log.d(tag + "(" + lineNumber + ":" + randomKey() + ") " + "SHSP_TRACE." + traceKey, content.substring(0, 4000));
            logLargeString(tag, lineNumber, traceKey, content.substring(4000));
        } else {
            Log.d(tag + "(" + lineNumber + ":" + randomKey() + ") " + "SHSP_TRACE." + traceKey, content);
        }
    }

}
