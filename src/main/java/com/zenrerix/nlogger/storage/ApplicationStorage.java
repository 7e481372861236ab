/*
 * Records per-run app statistics in an APPLICATION-typed Storage. init stores the package name,
 * increments the run count, and records the intervals since the previous run and since the first
 * run, then marks the app as foreground. update stores the milliseconds elapsed since construction
 * and a formatted timestamp. The keys nth_prev_exec and nth_install_date are seeded on the first
 * run and read by the interval updates.
 */
package com.zenrerix.nlogger.storage;

import android.content.Context;

import com.zenrerix.nlogger.commons.utils.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplicationStorage extends Storage {
    private String packageName;
    private long startedTime;
    private static String TIMESTAMP_FORMAT = "";

    public ApplicationStorage(Context context) {
        super(context, Type.APPLICATION);
        packageName = context.getPackageName();
        startedTime = System.currentTimeMillis();
    }

    /**
     * Order matters: updateExecuteCount must run before the interval updates, because on the first
     * run it seeds the keys they parse.
     */
    public void init() {
        this.updatePackageName();
        this.updateExecuteCount();
        this.updateExecuteInterval();
        this.updateExecuteHlt();
        this.updateAppState(true);
    }

    public void update() {
        this.updateExecuteElapsed();
        this.updateTimestamp();
    }

    public void updateAppState(boolean isForeground) {
        put("nth_app_state", isForeground ? "Foreground" : "Background");
    }

    private void updatePackageName() {
        put("nth_app_package", packageName);
    }

    private void updateExecuteCount() {
        // A missing count defaults to "0", which is treated as the first execution.
        int execCnt = Integer.parseInt(get("nth_exec_cnt", "0"));
        if (execCnt == 0) { // first execution
            this.setInitialValues();
        }

        put("nth_exec_cnt", execCnt + 1);
    }

    private void updateExecuteInterval() {
        // The interval is computed before nth_prev_exec is overwritten with now; on a first run
        // both values were seeded a moment earlier, so the interval is close to zero.
        put("nth_exec_interval", this.intervalSince("nth_prev_exec"));
        put("nth_prev_exec", DateUtils.now());
    }

    private void updateExecuteHlt() {
        put("", this.intervalSince("nth_install_date"));
    }

    private void updateExecuteElapsed() {
        // Measured from this object's construction, not from init.
        put("nth_exec_elapsed", System.currentTimeMillis() - startedTime);
    }

    private void updateTimestamp() {
        put("nth_timestamp", new SimpleDateFormat(TIMESTAMP_FORMAT).format(new Date()));
    }

    private void setInitialValues() {
        long firstExec = DateUtils.now();
        put("nth_prev_exec", firstExec);
        put("nth_install_date", firstExec);
    }

    private long intervalSince(String key) {
        return DateUtils.intervalSince(Long.valueOf(get(key)));
    }
}
