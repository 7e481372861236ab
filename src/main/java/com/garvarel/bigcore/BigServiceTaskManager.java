/*
 * Hands a shared list of scrape jobs to BigServiceTask workers so that separate tasks avoid
 * working on the same org at once. addJob either starts a new worker on the api's pool executor,
 * up to mPoolCount, or retargets an existing task and queues the job at the head of the list.
 * getFirstJob and getJob choose the next job and remove it from the list. Methods that touch the
 * job list are synchronized on the manager.
 */
package com.garvarel.bigcore;

import android.util.Log;

import com.garvarel.bigcore.util.BigScrapUtil;

import java.util.LinkedList;

public class BigServiceTaskManager {
    /**
     * This is the caller's list itself, so additions and removals here change it directly.
     */
    private final LinkedList<BigScrapApi.Builder> mJobList;
    BigMultiScrapApi multiScrapApi;
    private LinkedList<BigServiceTask> mTaskList;

    BigServiceTaskManager(BigMultiScrapApi api, LinkedList<BigScrapApi.Builder> jobList) {
        multiScrapApi = api;
        mJobList = jobList;
        Log.d("COUNT::JOB", "init :: " + mJobList.size());
        mTaskList = new LinkedList<>();
    }

    LinkedList<BigScrapApi.Builder> getJobList() {
        return mJobList;
    }

    LinkedList<BigServiceTask> getServiceTaskList() {
        return mTaskList;
    }

    synchronized void addJob(final BigScrapApi.Builder job) {
        BigServiceTask existTask = null;
        for (BigServiceTask task : mTaskList) {
            // A task's org passes through getSameSessionOrg before comparison, and a match also
            // needs the same group.
            if (BigScrapUtil.isSameOrg(BigScrapUtil.getOrg(job), BigScrapUtil.getSameSessionOrg(task.mOrg))) {
                if (job.mBigParam.mGroupId == task.mGroupId) {
                    existTask = task;
                    existTask.mOrg = BigScrapUtil.getOrg(job);
                    existTask.mUser = BigScrapUtil.getUser(job);
                    existTask.mGroupId = existTask.mGroupId;
                    break;
                }
            }
        }

        if (existTask == null) {
            // While below the pool count, a new worker is created on a pool thread with this job
            // as its first job, and the job never enters the list.
            if (mTaskList.size() < multiScrapApi.mPoolCount) {
                multiScrapApi.mPoolExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        BigServiceTask task = new BigServiceTask(BigServiceTaskManager.this, job);
                        task.run();
                    }
                });
                return;
            } else {
                // When the pool is full, the first task is retargeted to this job's org, user and
                // group, so getJob's matching can hand the queued job to it.
                existTask = mTaskList.get(0);
                existTask.mOrg = BigScrapUtil.getOrg(job);
                existTask.mUser = BigScrapUtil.getUser(job);
                existTask.mGroupId = job.mBigParam.mGroupId;
            }
        }

        // addFirst puts the newest job first in the in-order scans of getFirstJob and getJob.
        mJobList.addFirst(job);
        Log.d("COUNT::JOB", "add  :: " + mJobList.size());
    }

    synchronized BigScrapApi.Builder getFirstJob() {
        if (mJobList.size() == 0) return null;
        BigScrapApi.Builder runJob = null;
        // With no running tasks, no org is taken, so the head of the list is used.
        if (mTaskList.size() == 0) {
            runJob = mJobList.get(0);
        } else {
            for (BigScrapApi.Builder job : mJobList) {
                if (isNotSameOrgInTasks(job, mTaskList)) {
                    runJob = job;
                    break;
                }
            }
        }

        if (runJob != null) {
            mJobList.remove(runJob);
            Log.d("COUNT::JOB", "execute  :: " + runJob.mBigParam.mJob_id + " :: " + mJobList.size());
        }
        return runJob;
    }

    /**
     * The first pass takes the first job whose org and user match the task. The second pass takes,
     * in list order, a job with the same org and group, or one whose org no listed task is
     * handling. Returns null when nothing qualifies, which ends the task's loop.
     */
    synchronized BigScrapApi.Builder getJob(BigServiceTask task) {
        BigScrapApi.Builder runJob = null;
        for (BigScrapApi.Builder job : mJobList) {
            if (isSameGroup(job, task)) {
                runJob = job;
                break;
            }
        }

        if (runJob == null) {
            for (BigScrapApi.Builder job : mJobList) {
                if (BigScrapUtil.isSameOrg(BigScrapUtil.getOrg(job), BigScrapUtil.getSameSessionOrg(task.mOrg))) {
                    if (job.mBigParam.mGroupId == task.mGroupId) {
                        runJob = job;
                        break;
                    } else {
                        if (isNotSameOrgInTasks(job, mTaskList)) {
                            runJob = job;
                            break;
                        }
                    }
                } else {
                    if (isNotSameOrgInTasks(job, mTaskList)) {
                        runJob = job;
                        break;
                    }
                }
            }
        }
        if (runJob != null) {
            mJobList.remove(runJob);
            Log.d("COUNT::JOB", "execute  :: " + runJob.mBigParam.mJob_id + " :: " + mJobList.size());
        }
        return runJob;
    }

    private boolean isSameGroup(BigScrapApi.Builder job, BigServiceTask task) {
        boolean isSameOrg = BigScrapUtil.isSameOrg(BigScrapUtil.getOrg(job), BigScrapUtil.getSameSessionOrg(task.mOrg));
        // A same-group match needs both the normalized org and the user to match.
        boolean isSameUser = BigScrapUtil.isEqualString(BigScrapUtil.getUser(job), task.mUser);
        return isSameOrg && isSameUser;
    }

    /**
     * Returns true for an empty task list, because the loop then finds no conflicting org.
     */
    private boolean isNotSameOrgInTasks(BigScrapApi.Builder job, LinkedList<BigServiceTask> tasks) {
        for (BigServiceTask task : tasks) {
            if (BigScrapUtil.isSameOrg(BigScrapUtil.getOrg(job), BigScrapUtil.getSameSessionOrg(task.mOrg)))
                return false;
        }
        return true;
    }
}
