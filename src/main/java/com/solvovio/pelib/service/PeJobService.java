package com.solvovio.pelib.service;

import android.app.job.JobParameters;
import android.app.job.JobService;

import com.solvovio.pelib.PeLibraryMain;

/**
 * Each job start calls initializeBackgroundService on the PeLibraryMain singleton.
 */
public class PeJobService extends JobService {
    private static JobParameters jobParameters;

    @Override
    public boolean onStartJob(JobParameters params) {
        PeLibraryMain peLib = PeLibraryMain.getInstance(this);
        peLib.initializeBackgroundService();
        jobParameters = params;
        // Returning false tells JobScheduler the job is already finished, so no jobFinished call
        // is needed.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
