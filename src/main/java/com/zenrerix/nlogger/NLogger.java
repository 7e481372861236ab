package com.zenrerix.nlogger;

import android.content.Context;

import com.zenrerix.nlogger.storage.ApplicationStorage;
import com.zenrerix.nlogger.storage.Storage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Usage logger: configure once from the application, then each event is recorded with the
 * application's values (execution count, intervals, state) and the ad-inflow cookies. The
 * collecting server is not part of this program, so recorded events stay queued here.
 */
public final class NLogger {
    private static ApplicationStorage application;
    private static Storage adInflow;
    private static final List<Map<String, String>> queue = new ArrayList<>();

    private NLogger() { }

    public static synchronized void configure(Context context) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        application = new ApplicationStorage(app);
        application.init();
        adInflow = new Storage(app, Storage.Type.AD_INFLOW);
    }

    public static synchronized void event(String name, Map<String, String> data) {
        if (application == null) {
            return;
        }
        application.update();
        Map<String, String> record = new HashMap<>(application.getAll());
        record.putAll(adInflow.getAll());
        if (data != null) {
            record.putAll(data);
        }
        record.put("nth_event", name);
        queue.add(record);
    }

    public static synchronized void updateAdInflow(Map<String, String> cookies) {
        if (adInflow == null || cookies == null) {
            return;
        }
        for (Map.Entry<String, String> e : cookies.entrySet()) {
            adInflow.put(e.getKey(), e.getValue());
        }
    }
}
