package com.solvovio.pelib.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.solvovio.pelib.detector.SpyAppDetector;

/**
 * The periodic collection that PeLibService schedules while it is not running: collects the installed apps with
 * collection type "schedule".
 */
public class CollectAppWorker extends Worker {

    public CollectAppWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        SpyAppDetector.getInstance(getApplicationContext()).collectInstalledAppScheduler();
        return Result.success();
    }
}
