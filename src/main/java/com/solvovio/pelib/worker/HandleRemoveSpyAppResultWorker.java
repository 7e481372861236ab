package com.solvovio.pelib.worker;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.solvovio.pelib.detector.SpyAppDetector;

import java.util.Collections;
import java.util.List;

/**
 * Handles a server message that apps are no longer spy apps: drops them from the stored detection results. The
 * input "app_id" is one package id or, as in a safe_app message, a JSON array of them.
 */
public class HandleRemoveSpyAppResultWorker extends Worker {

    public HandleRemoveSpyAppResultWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public Result doWork() {
        String appId = getInputData().getString("app_id");
        if (appId == null || appId.isEmpty()) {
            return Result.success();
        }
        List<String> appIds = appId.trim().startsWith("[")
                ? new Gson().fromJson(appId, new TypeToken<List<String>>() {}.getType())
                : Collections.singletonList(appId);
        SpyAppDetector.getInstance(getApplicationContext()).updateUninstalledApps(appIds, null);
        return Result.success();
    }
}
