/*
 * Checks in the background whether a newer build of the com.telsarix.v3mobileplus package is
 * published, and reports the answer to registered listeners. checkPatch keeps the listener list
 * and starts a worker thread that downloads an INI file over HTTP and takes the fourth
 * dot-separated part of Build/BuildNumber as the new version. The worker compares this with the
 * installed versionCode and tells each listener true only if the published number is larger.
 * stopPatch interrupts a running worker and reports false itself. A failure on either side yields
 * a version of 0 rather than an error.
 */
package com.telsarix.v3mobileplus.interfaces.patch;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.telsarix.v3mobileplus.interfaces.V3MobilePlusResultListener;
import com.telsarix.v3mobileplus.interfaces.http.HttpConnectionMgr;
import com.telsarix.v3mobileplus.interfaces.parser.IniParser;

import java.io.InputStream;
import java.util.ArrayList;

public class PatchManager {
    /** SECTION */
    private static final String SECTION_NAME = "Build";
    /** KEY */
    private static final String KEY_NAME = "BuildNumber";
    /** DELIM */
    private static final String DELIM = "\\.";
    /** BL DINFO URL */
    private static final String BLDINFO_URL = "http://patch.example/v3mobileplus/BldInfo.ini";
    /** TIME OUT MAX */
    private static final int TIMEOUT_MAX = 20000;

    /**
     * Read by the worker when it connects, so setTimeout affects any check whose thread has not
     * yet reached the connection.
     */
    private int mTimeOut = TIMEOUT_MAX;
    private ThreadDownLoadVerFile mThreadDnFile = null;
    private ArrayList<V3MobilePlusResultListener> mListener = null;
    private static final String V3_M_P_PACKAGE = "com.telsarix.v3mobileplus";

    /**
     *
     * checkPatch
     * @method
     * <pre>
     * 버전 업데이트 여부 확인.
     * </pre>
     *
     * @param context
     * @param list
     *
     */
    public void checkPatch(Context context, ArrayList<V3MobilePlusResultListener> list) {
        // The list is kept by reference, and each call replaces mThreadDnFile, so stopPatch can
        // reach only the most recently started thread.
        mListener = list;
        mThreadDnFile = new ThreadDownLoadVerFile(context);
        mThreadDnFile.start();
    }

    class ThreadDownLoadVerFile extends Thread {
        private Context mContext = null;

        ThreadDownLoadVerFile(Context context) {
            this.mContext = context;
        }

        @Override
        public void run() {
            {
                try {
                    int newVersion = getNewVersion();
                    int curVersion = getCurrentVersion();
                    boolean bPatch = false;

                    if(newVersion > curVersion) {
                        bPatch = true;
                    } else {
                        bPatch = false;
                    }

                    // Skips the report when the thread was interrupted, because stopPatch has
                    // already sent false for it.
                    if (!Thread.currentThread().isInterrupted()) {
                        // Must be qualified, because inside a Thread subclass the plain name
                        // notify resolves to the methods inherited from Object, which hide the
                        // outer one.
                        PatchManager.this.notify(bPatch);
                    }
                } catch (Exception e) {

                } catch (Throwable t) {
                    throw t;
                }

            }
        }

        private int getNewVersion() {
            int maxVersion = 0;
            try {
                HttpConnectionMgr httpConnectionMgr = new HttpConnectionMgr();
                InputStream is = null;

                int nRet = httpConnectionMgr.setUrlAndConnection(BLDINFO_URL, mTimeOut);
                // A negative connection result, like a null stream, returns 0. That cannot exceed
                // a nonnegative installed versionCode, so the check then reports false.
                if (nRet < 0) {
                    return maxVersion;
                }

                is = httpConnectionMgr.getInputStreamFromInternet();
                if (is == null) {
                    return maxVersion;
                }

                IniParser iniParser = new IniParser();
                iniParser.load(is);

                // get value
                String buildVersion = iniParser.getProperty(SECTION_NAME, KEY_NAME);
                if (buildVersion != null && buildVersion.length() > 0) {
                    String[] split = buildVersion.split(DELIM);
                    // A value with fewer than four dot-separated parts throws here, and the catch
                    // below turns that, like any parse error, into 0.
                    maxVersion = Integer.valueOf(split[3]);
                }
            } catch (Exception e) { }

            return maxVersion;
        }

        @SuppressWarnings("deprecation")
        private int getCurrentVersion() {
            int curVersion = 0;
            try {
                // Looks up the fixed package name rather than the caller's own. A missing package
                // throws, and the catch leaves the version at 0.
                PackageInfo packageInfo = mContext.getPackageManager().getPackageInfo(V3_M_P_PACKAGE, PackageManager.GET_META_DATA);
                curVersion = packageInfo.versionCode;
            } catch (Exception e) {

            }

            return curVersion;
        }
    }


    /**
     *
     * setTimeout
     * @method
     * <pre>
     * http 통신 시 타임아웃 시간.
     * </pre>
     *
     * @param mTimeOut
     * @return void
     *
     */
    public void setTimeout(int mTimeOut) {
        this.mTimeOut = mTimeOut;
    }

    /**
     *
     * stopPatch
     * @method
     * <pre>
     * 패치실행 중단.
     * </pre>
     *
     * @return void
     *
     */
    public void stopPatch() {
        // Only a thread that is still running is interrupted and reported as false. Once it has
        // finished, nothing more is sent.
        if (mThreadDnFile != null) {
            if (mThreadDnFile.isAlive()) {
                mThreadDnFile.interrupt();
                notify(false);
            }
        }
    }

    private void notify(boolean patch) {
        // Runs on whichever thread calls it: the worker after a check, or the caller of stopPatch.
        if(mListener == null) return;
        if(mListener.size() > 0) {
            for (V3MobilePlusResultListener listener : mListener) {
                listener.OnPatchState(patch);
            }
        }
    }


}
