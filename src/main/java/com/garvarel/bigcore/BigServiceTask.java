/*
 * A worker loop that runs queued scrape jobs one after another for one org and group, fed by
 * BigServiceTaskManager. The constructor registers the task in the manager's task list. run then
 * polls every 10 ms and starts the current job only after the previous one has signalled
 * completion. Each job gets a daemon Timer deadline. When a job completes or fails, the next job
 * comes from the manager's getJob, and when none is left the task removes itself and stops the
 * multi-scrap api once the list is empty.
 */
package com.garvarel.bigcore;

import android.util.Log;

import com.garvarel.bigcore.common.BigScrapCommon;
import com.garvarel.bigcore.util.BigScrapUtil;

import java.util.Timer;
import java.util.TimerTask;

public class BigServiceTask implements Runnable {
    private BigServiceTaskManager mManager;
    /**
     * true means idle and ready to start mJob. runTask sets it false when a job starts, and
     * finishJob sets it back to true.
     */
    private boolean mIsTaskComplete = true;
    private Timer timer;

    private BigScrapApi.Builder mJob;
    String mOrg, mUser;
    int mGroupId;
    String mAuthInfo = null;

    /**
     * Scheduled for the job's mMilliSecond, it reports a timeout only if the worker thread is
     * still alive when it fires.
     */
    class TimoutTask extends TimerTask {
        Thread t;
        BigServiceTask task;

        TimoutTask(Thread thread, BigServiceTask task) {
            this.t = thread;
            this.task = task;
        }

        @Override
        public void run() {
            if (t != null && t.isAlive())
                task.timeOut();
        }
    }

    BigServiceTask(BigServiceTaskManager manager, BigScrapApi.Builder job) {
        mGroupId = 0;
        mManager = manager;
        // Registering here lets addJob and getJob match jobs against this task's org, user and
        // group.
        mManager.getServiceTaskList().add(this);
        mJob = job;
        mGroupId = mJob.mBigParam.mGroupId;
        mOrg = BigScrapUtil.getOrg(mJob);
        mUser = BigScrapUtil.getUser(mJob);
        mAuthInfo = BigScrapUtil.getAuthInfo(mJob);
        // Timer(true) runs on a daemon thread, so pending timeouts do not keep the process alive.
        timer = new Timer(true);
    }

    @Override
    public void run() {
        // The loop exits only after getJob has returned null into mJob. Until then the 10 ms sleep
        // keeps polling cheap while a job runs.
        while (true) {
            if (mJob == null) break;
            runTask(mIsTaskComplete, mJob);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
            }
        }
    }

    private void runTask(boolean isTaskCompleted, final BigScrapApi.Builder job) {
        if (isTaskCompleted && job != null) {
            final TimoutTask timoutTask = new TimoutTask(Thread.currentThread(), this);
            try {
                mIsTaskComplete = false;
                timer.schedule(timoutTask, mJob.mBigParam.mMilliSecond);

                mOrg = BigScrapUtil.getOrg(job);
                mUser = BigScrapUtil.getUser(job);
                String authInfo = BigScrapUtil.getAuthInfo(job);
                boolean needToUpdateAuth = false;
                // The new auth info is compared with the previous job's, and requestOne is told to
                // update auth only when they differ.
                if (!mAuthInfo.equals(authInfo)) {
                    needToUpdateAuth = true;
                    mAuthInfo = authInfo;
                }

                final long threadId = Thread.currentThread().getId();
                Log.d("MultiThread", " [" + threadId + "][" + mOrg + "] Doing job " + job.mBigParam.mJob_id);
                // The callback cancels this job's deadline, asks the manager for the next job for
                // this task, and marks the task idle so the loop can start that job.
                job.addTaskComplete(new BigScrapApi.OnTaskComplete() {
                    @Override
                    public void onComplete() {
                        Log.d("MultiThread", " [" + threadId + "][" + mOrg + "] Done job " + job.mBigParam.mJob_id);
                        timoutTask.cancel();

                        mJob = mManager.getJob(BigServiceTask.this);
                        finishJob();
                    }
                });
                job.requestOne(needToUpdateAuth);
            } catch (Exception e) {
                timoutTask.cancel();
                mJob = mManager.getJob(this);
                finishJob();
            }
        }
    }

    /**
     * Each null check guards one step of the chain to the activity, and onError is delivered on
     * that activity's UI thread.
     */
    private void timeOut() {
        if (mJob == null) {
            Log.d("MultiThread", "mJob is null");
        } else if (mJob.mBigScrap == null) {
            Log.d("MultiThread", "mBigScrap is null");
        } else if (mJob.mBigScrap.getParam() == null) {
            Log.d("MultiThread", "getParam is null");
        } else if (mJob.mBigScrap.getParam().mActivity == null) {
            Log.d("MultiThread", "Activity is null");
        } else {
            mJob.mBigScrap.getParam().mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mJob.mBigScrap.onError(BigScrapCommon.Code.Status.A109998.first, BigScrapCommon.Code.Status.A109998.second);
                    } catch (Exception e) {
                        Log.d("timeOut", "error : " + e.getMessage());
                    }
                }
            });
        }
    }

    private void finishJob() {
        mIsTaskComplete = true;
        // Only a task whose next job came back null leaves the list, and the last one to leave
        // stops multiScrapApi.
        if (mJob == null) {
            synchronized (this) {
                mManager.getServiceTaskList().remove(this);
                Log.d("MultiThread", "finish Task, Remaining Task - " + mManager.getServiceTaskList().size());
                if (mManager.getServiceTaskList().size() == 0) {
                    mManager.multiScrapApi.stop();
                }
            }
        }
    }
}
