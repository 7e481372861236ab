/*
 * Runs batches of scraping jobs on a bounded thread pool. start checks its inputs and the license
 * key, sizes the pool, and turns each group of job descriptions into a BigScrapApi.Builder that
 * carries this object's license key and listeners. It hands the builders to a
 * BigServiceTaskManager and submits one task per pool thread. add appends more jobs to that same
 * manager, so start must run first. stop shuts the pool down, clears the manager's lists and the
 * shared module map, and fires the finish callback, after which start may run again. Listeners
 * should be set before start or add, because each builder receives the listener values current at
 * its creation.
 */
package com.garvarel.bigcore;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.garvarel.bigcore.common.BigScrapCommon;
import com.garvarel.bigcore.common.BigScrapConfig;
import com.garvarel.bigcore.util.BigScrapHelper;

import java.util.LinkedList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BigMultiScrapApi {
    /**
     * A non-null executor marks a run in progress: start refuses to run while it is set, stop
     * clears it, and isScraping reads it.
     */
    ThreadPoolExecutor mPoolExecutor;
    /**
     * Requested thread count; start clamps it and writes the clamped value back here, so a later
     * start begins from that value unless setMaxPool is called again.
     */
    int mPoolCount = 3;
    private String mLicenseKey = "";
    /**
     * Group counter, incremented once per group and never reset, so ids keep rising across runs of
     * the same object.
     */
    private int mGroupId = 0;

    private BigScrapApi.OnProgressListener mOnProgressListener = null;
    private BigScrapApi.OnResultListener mOnResultListener = null;
    private BigScrapApi.OnRequestInfoListener mOnRequestInfoListener = null;
    private OnFinishListener mOnFinishListener = null;

    private BigServiceTaskManager mTaskManager = null;

    public void setLicenseKey(String licenseKey) {
        this.mLicenseKey = licenseKey;
    }

    /**
     * No bounds check here; start limits the value to between 1 and 5 and to the number of groups.
     */
    public void setMaxPool(int maxCount)
    {
        this.mPoolCount = maxCount;
    }

    /**
     * Kept for callers only; its arguments are ignored.
     */
    @Deprecated
    public void setInfo(String key, String value)
    {

    }

    /**
     * Holds a single listener, replacing any earlier one; only builders created after this call
     * receive it.
     */
    public void addProgressListener(BigScrapApi.OnProgressListener listener) {
        this.mOnProgressListener = listener;
    }

    public void addResultListener(BigScrapApi.OnResultListener listener) {
        this.mOnResultListener = listener;
    }

    public void addRequestInfoListener(BigScrapApi.OnRequestInfoListener listener) {
        this.mOnRequestInfoListener = listener;
    }

    /**
     * The listener is invoked at the end of stop.
     */
    public void addFinishListener(OnFinishListener listener) {

        this.mOnFinishListener = listener;
    }

    /**
     * data is an array of arrays: each inner array is one group of job objects that share a group
     * id, and every job's URL is urlPrefix followed by its service-name field.
     */
    public void start(Activity activity, JSONArray data, String urlPrefix) throws BigScrapException {
        if ( activity == null || data == null ) {
            throw new BigScrapException(BigScrapCommon.Code.Status.A300000);
        }

        if (TextUtils.isEmpty(urlPrefix) == true) {
            throw new BigScrapException(BigScrapCommon.Code.Status.A300001);
        }

        // A second start while the executor exists fails with A999999; stop must be called first.
        if (mPoolExecutor != null) {
            // multiThread running..
            throw new BigScrapException(BigScrapCommon.Code.Status.A999999);
        }

        // A missing or empty key gives A109800 and a key that fails checkLicense gives A109801; no
        // pool work begins before this passes.
        if (!BigScrapHelper.isNullorEmptyString(mLicenseKey)) {
            if (!BigScrapConfig.checkLicense(mLicenseKey)) {
                throw new BigScrapException(BigScrapCommon.Code.Status.A109801);
            }
        } else {
            throw new BigScrapException(BigScrapCommon.Code.Status.A109800);
        }

        // data.length() counts groups, not jobs. Example: requested 3 with 2 groups gives 2;
        // requested 8 with 10 groups gives 5; an empty data array gives 0, which the max raises to
        // 1.
        mPoolCount = Math.min(mPoolCount, data.length());
        mPoolCount = Math.min(mPoolCount, 5);
        mPoolCount = Math.max(mPoolCount, 1);
        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>();

        // Core and maximum sizes are equal and the queue is unbounded, so at most mPoolCount tasks
        // run at once and further submissions wait in the queue.
        mPoolExecutor = new ThreadPoolExecutor(mPoolCount, mPoolCount, 10, TimeUnit.SECONDS, queue);

        String serviceName = "";

        LinkedList<BigScrapApi.Builder> jobList = new LinkedList<BigScrapApi.Builder>();
        JSONArray services = null;
        for (int i=0; i<data.length(); i++) {
            Object jobId = null;
            services = data.optJSONArray(i);
            // One id for every job in this inner array.
            int groupId = mGroupId++;

            JSONObject jobInfo = null;
            for (int j=0; j<services.length(); j++) {
                jobInfo =services.optJSONObject(j);
                // A missing service name becomes "", leaving the URL as urlPrefix alone.
                serviceName = jobInfo.optString("서비스명", "");
                jobId = jobInfo.opt("jobId");
                try {
                    BigScrapApi.Builder builder = null;
                    // A job without a jobId gets Integer 0 as its id; otherwise the raw value is
                    // passed on, whatever its JSON type.
                    if (jobId == null)
                        builder = BigScrapApi.Builder.initialize(activity, jobInfo,
                                urlPrefix+serviceName, Integer.valueOf(0), groupId);
                    else
                        builder = BigScrapApi.Builder.initialize(activity, jobInfo,
                                urlPrefix+serviceName, jobId, groupId);

                    // Each builder receives the license key and the listener references as they
                    // stand now.
                    builder.setLicenseKey(mLicenseKey).addProgressListener(mOnProgressListener)
                            .addRequestInfoListener(mOnRequestInfoListener).addResultListener(mOnResultListener);

                    jobList.add(builder);
                } catch (Exception e) {
                    // 작업 생성 실패 시 에러 결과를 리스너로 전달
                    try {
                        // The error result uses the same fields as a normal result, so the result
                        // listener can handle both. The loop then moves on to the next job.
                        JSONObject errJsonObj = new JSONObject("{  \"결과코드\": \"\",  \"메시지\": \"\",  \"메시지상세\": \"\",  \"요청코드\": \"\",  \"조회결과\": []}");

                        errJsonObj.put("결과코드", BigScrapCommon.Code.Status.A999999.first);
                        errJsonObj.put("메시지", BigScrapCommon.Code.Status.A999999.second);
                        errJsonObj.put("요청코드", jobId);
                        mOnResultListener.onResult(errJsonObj);

                    } catch (JSONException e1) {
                        // Only a failure to build this error object stops start; it is wrapped as
                        // A100010.
                        throw new BigScrapException(BigScrapCommon.Code.Status.A100010, e1);
                    }
                }
            }
        }

        // The manager takes the whole job list plus a back-reference to this object.
        mTaskManager = new BigServiceTaskManager(this, jobList);
        // Seeds at most mPoolCount tasks, each with the manager's first job. With fewer jobs than
        // threads, getFirstJob returns null and nothing is submitted for that slot. Jobs beyond
        // these stay in the manager's list.
        for (int i=0; i < mPoolCount; i++) {

            BigScrapApi.Builder job = mTaskManager.getFirstJob();
            if (job != null) {
                final BigServiceTask task = new BigServiceTask(mTaskManager, job);
                mPoolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        task.run();
                    }
                });
            }
        }
    }

    /**
     * Unlike start, data here is one flat array of job objects, and all of them get a single new
     * group id.
     */
    public void add(Activity activity, JSONArray data, String urlPrefix) throws BigScrapException {
        if ( activity == null || data == null ) {
            throw new BigScrapException(BigScrapCommon.Code.Status.A300000);
        }

        // A109996 when no manager exists yet, that is, before the first start.
        if (mTaskManager == null) {
            throw new BigScrapException(BigScrapCommon.Code.Status.A109996);
        }

        if (TextUtils.isEmpty(urlPrefix) == true) {
            throw new BigScrapException(BigScrapCommon.Code.Status.A300001);
        }

        if (!BigScrapHelper.isNullorEmptyString(mLicenseKey)) {
            if (!BigScrapConfig.checkLicense(mLicenseKey)) {
                throw new BigScrapException(BigScrapCommon.Code.Status.A109801);
            }
        } else {
            throw new BigScrapException(BigScrapCommon.Code.Status.A109800);
        }

        String serviceName = "";
        JSONObject jobInfo = null;
        int groupId = mGroupId++;
        // Jobs reach addJob from last to first; their final order depends on how addJob inserts
        // them.
        for (int i=data.length()-1; i>=0; i--) {
            jobInfo = data.optJSONObject(i);
            serviceName = jobInfo.optString("서비스명", "");
            // optString returns "" for an absent key, so the id here is always a String, not the
            // Integer 0 that start uses.
            String jobId = jobInfo.optString("jobId");

            // No try block here, so an exception from building a job leaves the jobs already added
            // in the manager.
            BigScrapApi.Builder job = BigScrapApi.Builder.initialize(activity, jobInfo,
                    urlPrefix+serviceName, jobId, groupId).setLicenseKey(mLicenseKey)
                    .addProgressListener(mOnProgressListener).addRequestInfoListener(mOnRequestInfoListener)
                    .addResultListener(mOnResultListener);

            mTaskManager.addJob(job);
        }
    }

    /**
     * shutdownNow interrupts running tasks and drops queued ones. Nulling the field lets start run
     * again. The finish listener fires even when nothing was running.
     */
    public void stop() {
        if (mPoolExecutor != null) {
            Log.d("MultiThread", "STOP finishAll");
            mPoolExecutor.shutdownNow();
            mPoolExecutor = null;
        }

        if (mTaskManager != null) {
            if (mTaskManager.getJobList() != null) {
                mTaskManager.getJobList().clear();
            }
            if (mTaskManager.getServiceTaskList() != null) {
                mTaskManager.getServiceTaskList().clear();
            }
        }

        // mModule is a static field of BigScrapCommon, so this clears it for every instance.
        if (BigScrapCommon.mModule != null && BigScrapCommon.mModule.size() > 0)
            BigScrapCommon.mModule.clear();

        if (mOnFinishListener != null) {
            mOnFinishListener.onFinished();
        }
    }

    /**
     * The pool's core threads do not time out, so it only terminates after stop; this therefore
     * stays true from start until stop, and is false once stop has nulled the field.
     */
    public boolean isScraping() {
        if (mPoolExecutor != null && !mPoolExecutor.isTerminated())
            return true;
        else
            return false;
    }

    /**
     * Callback fired at the end of stop.
     */
    public interface OnFinishListener
    {
        public abstract void onFinished();
    }
}
