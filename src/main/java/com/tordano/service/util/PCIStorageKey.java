/*
 * Holds string constants used as storage keys in one class, so every user names a key with the
 * same text. The nested StorageKey annotation has source retention, so it is dropped at compile
 * time and has no runtime effect.
 */
package com.tordano.service.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class PCIStorageKey {

    public final static String STATE = "state";
    public final static String UUID = "uuid";
    public final static String APP_VERSION = "app_version";
    public final static String AVOID_APP_PERMISSION_MONITOR = "avoid_app_permission_monitor";
    public final static String BITSOUND_JOB_TRIGGER_TIME = "bitsound_job_trigger_time";
    public final static String UPLOAD_APP_LIST_TRIGGER_TIME = "upload_app_list_trigger_time";

    @Retention(RetentionPolicy.SOURCE)
    @interface StorageKey {}
}
