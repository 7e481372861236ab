/*
 * Batches main-screen usage events per user into a JSON file and uploads each batch to a server.
 * clickFloating and clickMainContents read the current GCN, sub channel and time on the caller's
 * thread. Then, on a single save thread, they read the file, append one record and write it back.
 * checkSend decides when a batch is complete. prepareSend renames the file so new events go to a
 * fresh one, and sendAnalytics queues the upload of the renamed file on a separate single send
 * thread. The rename happens on the save thread before the upload is queued, so each upload reads
 * a finished file.
 */
package com.selrilia.shared_platform.core;

import android.content.Context;
import android.text.TextUtils;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.ssl.SHSPSslUtils;
import com.selrilia.shared_platform.utils.SHSPFileUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Use through instance() so all callers share one pair of executors and one live batch file.
 */
public class SHSPAnalyticsMain {

    /**
     * Name of the live batch file; prepareSend moves it aside under this name plus a timestamp
     * suffix, so the next event starts a new file.
     */
    private final String FILE_NAME = "SHSPAnalyticsMain.dat";

    /**
     * Single thread that runs every read-modify-write of the batch file, so two clicks never
     * interleave their reads and writes.
     */
    private ExecutorService mSaveService;
    /**
     * Single thread for uploads and debug dumps, kept apart from the save thread so network waits
     * do not delay recording; uploads run one at a time in queue order.
     */
    private ExecutorService mSendService;

    /**
     * Top-level keys of the stored JSON: the user's gcn, the sub channel, an array of main-content
     * event objects and an array of floating click timestamps.
     */
    private static final String KEY_GCN         = "gcn";
    private static final String KEY_SUB_CHANNEL = "subchannel";
    private static final String KEY_MAIN        = "main";
    private static final String KEY_FLOATING    = "floating";
    private static final String KEY_DEVICE_OS   = "deviceos";

    /**
     * Threshold on the combined number of floating and main records; a batch is flushed once it
     * holds at least this many, 5 by default.
     */
    private int MAX_ROW = 5;

    /**
     * Volatile so the double-checked locking in instance() never hands another thread a partly
     * built object.
     */
    private static volatile SHSPAnalyticsMain __instance;

    public SHSPAnalyticsMain() {
        mSaveService = Executors.newSingleThreadExecutor();
        mSendService = Executors.newSingleThreadExecutor();
    }

    /**
     * Lazily creates the shared instance; the second null check inside the lock stops two threads
     * that both passed the first check from each creating one.
     */
    public static SHSPAnalyticsMain instance() {
        if(__instance == null) {
            synchronized (SHSPAnalyticsMain.class) {
                if (__instance == null) {
                    __instance = new SHSPAnalyticsMain();
                }//end if
            }//end synchronized
        }//end if
        return __instance;
    }

    /**
     * @param nMAX_ROW
     */
    public void setMAX_ROW(int nMAX_ROW) {
        // Takes effect at the next checkSend on the save thread; a value of zero or less makes
        // every check true, so every event is flushed as soon as it is written.
        MAX_ROW = nMAX_ROW;
    }

    /**
     * Floatingボタンクリック時。
     */
    public void clickFloating() {
        // Context, user, channel and time are captured here on the calling thread, so the record
        // reflects the state at click time even if the save thread runs it later.
        final Context context = SHSharedPlatform.instance().getApplicationContext();
        final String gcn = SHSPUser.instance().getString("GCN");
        final String subChannel = SHSharedPlatform.instance().stringProperty("subChannel");
        final long timestamp = System.currentTimeMillis();
        // With no GCN nothing is stored; events are only kept for a known user.
        if(TextUtils.isEmpty(gcn))
            return;
        mSaveService.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject logs;
                try {
                    StringBuffer data = new StringBuffer();
                    // A missing file gives null lines and so an empty string, which the JSONObject
                    // constructor rejects; the catch then starts from an empty object, as it does
                    // for a corrupt file.
                    ArrayList<String> lines = SHSPFileUtil.readLines(context, FILE_NAME);
                    if (lines != null) {
                        for (String line : lines) {
                            data.append(line);
                        }
                    }
                    logs = new JSONObject(data.toString());
                } catch (Exception e) {
                    logs = new JSONObject();
                }

                try {
                    // Flush before appending when the stored batch belongs to another GCN or is
                    // already full, then start a fresh object so the new record opens the next
                    // batch.
                    if (checkSend(gcn, logs)) {
                        sendAnalytics(prepareSend());
                        logs = new JSONObject();
                    }

                    // gcn and subchannel are rewritten on every event, so the stored batch carries
                    // the identity of its latest writer.
                    logs.put(KEY_GCN, gcn);
                    logs.put(KEY_SUB_CHANNEL, subChannel);
                    // optJSONArray returns null when the key is absent, so the first floating
                    // click creates the array; each click then appends its timestamp in
                    // milliseconds.
                    JSONArray floats = logs.optJSONArray(KEY_FLOATING);
                    if (floats == null) {
                        floats = new JSONArray();
                        logs.put(KEY_FLOATING, floats);
                    }
                    floats.put(timestamp);
                    // The record is persisted before the flush check below, so a rename by
                    // prepareSend moves a file that already contains it.
                    SHSPFileUtil.write(context, FILE_NAME, logs.toString());

                    try {
                        // When the logging property is on, a dump of the stored object is queued
                        // on the send thread. finalLogs exists because the inner class can only
                        // capture an effectively final variable. Failures here are swallowed so
                        // they never skip the flush check below.
                        if (SHSharedPlatform.instance().booleanProperty("logging")) {
                            final JSONObject finalLogs = logs;
                            mSendService.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        SHSPFileUtil.readLines(context, FILE_NAME);
                                    } catch (Exception e) { }
                                    SHSPLog.d("SHSPAnalyticsMain", "-------------------------------------------------------------------------------------------------------------------------");
                                    SHSPLog.d("SHSPAnalyticsMain", "[ \uba54\uc778 \ud65c\ub3d9\uc815\ubcf4 \ub85c\uceec \uc800\uc7a5 ]");
                                    SHSPLog.d("SHSPAnalyticsMain", " * Data  : ");
                                    String data = null;
                                    try {
                                        data = finalLogs.toString(1);
                                    } catch (JSONException ignored) { }
                                    SHSPLog.d("SHSPAnalyticsMain", data != null ? data : finalLogs.toString());
                                    // The count is main records plus floating timestamps, the same
                                    // sum checkSend compares with MAX_ROW.
                                    SHSPLog.d("SHSPAnalyticsMain", " * Count : " + ((finalLogs.optJSONArray(KEY_MAIN) == null ? 0 : finalLogs.optJSONArray(KEY_MAIN).length()) + (finalLogs.optJSONArray(KEY_FLOATING) == null ? 0 : finalLogs.optJSONArray(KEY_FLOATING).length())));
                                    SHSPLog.d("SHSPAnalyticsMain", "-------------------------------------------------------------------------------------------------------------------------");
                                }
                            });
                        }
                    } catch (Exception ignored) { }

                    // Second check after appending: with MAX_ROW 5 and four stored records, this
                    // click makes five, 5 >= 5, so the batch is renamed and its upload queued now
                    // rather than on the next click.
                    if (checkSend(gcn, logs))
                        sendAnalytics(prepareSend());
                } catch (Exception e) {
                    // Any failure while flushing, building or writing is only traced, and the
                    // event is then not stored.
                    SHSPLog.trace(e);
                }
            }
        });
    }

    /**
     * Same flow as clickFloating, but each event is an object in the main array holding timestamp,
     * page, type, name and code.
     */
    public void clickMainContents(final String page, final String type, final String name, final String code) {
        final Context context = SHSharedPlatform.instance().getApplicationContext();
        final String gcn = SHSPUser.instance().getString("GCN");
        final String subChannel = SHSharedPlatform.instance().stringProperty("subChannel");
        final long timestamp = System.currentTimeMillis();
        if(TextUtils.isEmpty(gcn))
            return;
        mSaveService.execute(new Runnable() {
            @Override
            public void run() {
                JSONObject logs;
                try {
                    StringBuffer data = new StringBuffer();
                    ArrayList<String> lines = SHSPFileUtil.readLines(context, FILE_NAME);
                    if (lines != null) {
                        for (String line : lines) {
                            data.append(line);
                        }
                    }
                    logs = new JSONObject(data.toString());
                } catch (Exception e) {
                    logs = new JSONObject();
                }

                try {
                    if (checkSend(gcn, logs)) {
                        sendAnalytics(prepareSend());
                        logs = new JSONObject();
                    }

                    logs.put(KEY_GCN, gcn);
                    logs.put(KEY_SUB_CHANNEL, subChannel);
                    JSONArray mains = logs.optJSONArray(KEY_MAIN);
                    if (mains == null) {
                        mains = new JSONArray();
                        logs.put(KEY_MAIN, mains);
                    }
                    JSONObject main = new JSONObject();
                    main.put("timestamp", timestamp);
                    main.put("page", page);
                    main.put("type", type);
                    // Names longer than 40 characters keep only their first 40, so a 55-character
                    // name is stored as characters 0 to 39. name must not be null; a null throws
                    // here and the event is only traced.
                    if(name.length() > 40) {
                        main.put("name", name.substring(0,40));
                    } else  {
                        main.put("name", name);
                    }
                    main.put("code", code);
                    mains.put(main);
                    SHSPFileUtil.write(context, FILE_NAME, logs.toString());

                    try {
                        if (SHSharedPlatform.instance().booleanProperty("logging")) {
                            final JSONObject finalLogs = logs;
                            mSendService.execute(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        SHSPFileUtil.readLines(context, FILE_NAME);
                                    } catch (Exception e) { }
                                    SHSPLog.d("SHSPAnalyticsMain", "-------------------------------------------------------------------------------------------------------------------------");
                                    SHSPLog.d("SHSPAnalyticsMain", "[ \uba54\uc778 \ud65c\ub3d9\uc815\ubcf4 \ub85c\uceec \uc800\uc7a5 ]");
                                    SHSPLog.d("SHSPAnalyticsMain", " * Data  : ");
                                    String data = null;
                                    try {
                                        data = finalLogs.toString(1);
                                    } catch (JSONException ignored) { }
                                    SHSPLog.d("SHSPAnalyticsMain", data != null ? data : finalLogs.toString());
                                    SHSPLog.d("SHSPAnalyticsMain", " * Count : " + ((finalLogs.optJSONArray(KEY_MAIN) == null ? 0 : finalLogs.optJSONArray(KEY_MAIN).length()) + (finalLogs.optJSONArray(KEY_FLOATING) == null ? 0 : finalLogs.optJSONArray(KEY_FLOATING).length())));
                                    SHSPLog.d("SHSPAnalyticsMain", "-------------------------------------------------------------------------------------------------------------------------");
                                }
                            });
                        }
                    } catch (Exception ignored) { }

                    if (checkSend(gcn, logs)) {
                        sendAnalytics(prepareSend());
                    }
                } catch (Exception e) {
                    SHSPLog.trace(e);
                }
            }
        });
    }

    /**
     * True when the stored batch has a non-empty gcn that differs from the current one (stored A,
     * current B), whatever its size. Otherwise true once floating plus main reaches MAX_ROW, e.g.
     * 2 + 3 = 5 with MAX_ROW 5. An empty object has no gcn and zero rows, so it is only flushed
     * when MAX_ROW is zero or less.
     */
    private boolean checkSend(String gcn, JSONObject logs) {
        if(!TextUtils.isEmpty(logs.optString(KEY_GCN)) && !gcn.equals(logs.optString(KEY_GCN)))
            return true;
        return (logs.optJSONArray(KEY_FLOATING) == null ? 0 : logs.optJSONArray(KEY_FLOATING).length())
                + (logs.optJSONArray(KEY_MAIN) == null ? 0 : logs.optJSONArray(KEY_MAIN).length()) >= MAX_ROW;
    }

    /**
     * Moves the live file to a name with a millisecond suffix and returns that name. It runs on
     * the save thread, so later events write a new live file while the upload reads the renamed
     * one.
     */
    private String prepareSend() {
        Context context = SHSharedPlatform.instance().getApplicationContext();
        String fileName = FILE_NAME + "_" + System.currentTimeMillis();
        SHSPFileUtil.renameFile(context, FILE_NAME, fileName);
        return fileName;
    }

    /**
     * Queued on the send thread: reads the batch file named by prepareSend, logs it and POSTs it
     * as a form field named JSON.
     */
    private void sendAnalytics(final String fileName) {
        mSendService.execute(new Runnable() {
            @Override
            public void run() {
                SHSPLog.d("SHSPAnalyticsMain", "-------------------------------------------------------------------------------------------------------------------------");
                SHSPLog.d("SHSPAnalyticsMain", "[ \uba54\uc778 \ud65c\ub3d9\uc815\ubcf4 \uc11c\ubc84 \uc800\uc7a5 ]");
                try {
                    StringBuffer data = new StringBuffer();
                    ArrayList<String> lines = SHSPFileUtil.readLines(SHSharedPlatform.instance().getApplicationContext(), fileName);
                    if(lines != null) {
                        for (String line : lines) {
                            data.append(line);
                        }
                    }
                    // The batch file is deleted right after it is read and before the request is
                    // made, so each batch gets one upload attempt whatever its outcome.
                    SHSPFileUtil.delete(SHSharedPlatform.instance().getApplicationContext(), fileName);
                    // The JSON text is URL-encoded as EUC-KR, and the body bytes below use the
                    // same charset so the two stay consistent.
                    String params = "JSON=" + URLEncoder.encode(data.toString(), "euc-kr");
                    SHSPLog.d("SHSPAnalyticsMain", " * Data             : ");
                    try {
                        SHSPLog.d("SHSPAnalyticsMain", new JSONObject(data.toString()).toString(1));
                    } catch (Exception e) {
                    }

                    // The endpoint path is appended to the domain returned by
                    // SHSPConstants.getImageDomain.
                    URL url = new URL(SHSPConstants.getImageDomain() + "/sra/SRAFA001N/ActivityI03.shc");
                    SHSPLog.d("SHSPAnalyticsMain", " * URL              : " + url);

                    // The cast requires an https domain; any other connection type throws here and
                    // is traced by the catch below.
                    HttpsURLConnection urlconn = (HttpsURLConnection) url.openConnection();

                    SHSPSslUtils.instance().checkVerify(urlconn);

                    urlconn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                    // User and channel headers are read now, on the send thread. They reflect the
                    // current user, which can differ from the gcn inside the batch when a user
                    // change triggered the flush.
                    urlconn.setRequestProperty("Connection-User", SHSPUser.instance().getString("GCN"));
                    urlconn.setRequestProperty("Connection-Code", SHSharedPlatform.instance().stringProperty("subChannel"));
                    // Ten-second connect and read limits; a timeout throws and is traced like any
                    // other failure.
                    urlconn.setReadTimeout(10000);
                    urlconn.setConnectTimeout(10000);
                    urlconn.setDoInput(true);
                    urlconn.setDoOutput(true);
                    urlconn.setRequestMethod("POST");

                    byte[] bytes = params.getBytes("euc-kr");
                    DataOutputStream dos = new DataOutputStream(urlconn.getOutputStream());
                    dos.write(bytes);
                    dos.flush();
                    dos.close();

                    // getResponseCode sends the request and waits for the status; the code and
                    // message are only logged.
                    int responseCode = urlconn.getResponseCode();
                    String responseMessage = urlconn.getResponseMessage();
                    SHSPLog.d("SHSPAnalyticsMain", " * Response code    : " + responseCode);
                    SHSPLog.d("SHSPAnalyticsMain", " * Response message : " + responseMessage);

                    InputStream is;
                    // A gzip Content-Encoding is unwrapped before reading; the body is decoded as
                    // UTF-8 and only logged.
                    String encoding = urlconn.getContentEncoding();
                    if (encoding != null && encoding.equals("gzip")) {
                        is = new GZIPInputStream(urlconn.getInputStream());
                    } else {
                        is = urlconn.getInputStream();
                    }
                    BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
                    StringBuffer response = new StringBuffer();

                    String line;
                    while (null != (line = br.readLine())) {
                        response.append(line);
                    }
                    SHSPLog.d("SHSPAnalyticsMain", " * Response string  : " + response.toString());
                    is.close();
                } catch (Exception e) {
                    // Any failure is traced, including an error status that makes getInputStream
                    // throw; the closing separator below is logged either way.
                    SHSPLog.trace(e);
                }
                SHSPLog.d("SHSPAnalyticsMain", "-------------------------------------------------------------------------------------------------------------------------");
            }
        });

    }
}
