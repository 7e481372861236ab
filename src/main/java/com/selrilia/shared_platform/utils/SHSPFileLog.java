/*
 * Writes tagged log lines through java.util.logging into a rotating pair of text files in the
 * app's files directory, and echoes each line to SHSPLog. The static block builds the file handler
 * and logger once, on first use of the class, and needs the platform's application context at that
 * point. If creating the file fails, logger stays null and v only echoes.
 */
package com.selrilia.shared_platform.utils;

import android.util.Log;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.logging.FileHandler;
import java.util.logging.Formatter;
import java.util.logging.Level;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

public class SHSPFileLog {

    private static final String TAG = "SHSPFileLog";
    /**
     * %g is replaced by the handler's generation number, giving SHSPFileLog_0.txt and
     * SHSPFileLog_1.txt.
     */
    private static final String LOG_FILE_NAME = "SHSPFileLog_%g.txt";
    /**
     * Each file rotates at 512 KiB, so the two files keep about 1 MiB in total.
     */
    private static final int LOG_FILE_SIZE_LIMIT = 512 * 1024;
    private static final int LOG_FILE_MAX_COUNT = 2;

    private static final SimpleDateFormat formatter =
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS: ", Locale.getDefault());
    private static final Date date = new Date();

    private static FileHandler fileHandler;
    private static Logger logger;

    static {
        try {
            // The final true appends to existing logs across process restarts instead of
            // truncating them.
            fileHandler = new FileHandler(SHSharedPlatform.instance().getApplicationContext().getFilesDir() + File.separator + LOG_FILE_NAME, LOG_FILE_SIZE_LIMIT, LOG_FILE_MAX_COUNT, true);
            fileHandler.setFormatter(new Formatter() {
                @Override
                public String format(LogRecord record) {
                    // Stamps the time of formatting rather than the record's own time; no newline
                    // is added because v already ends its message with one.
                    date.setTime(System.currentTimeMillis());
                    final StringBuilder sb = new StringBuilder(80);
                    sb.append(formatter.format(date));
                    sb.append(record.getMessage());
                    return sb.toString();
                }
            });
            logger = Logger.getLogger(SHSPFileLog.class.getName());
            logger.addHandler(fileHandler);
            logger.setLevel(Level.ALL);
            // Keeps records from also reaching the root logger's handlers.
            logger.setUseParentHandlers(false);
            Log.d(TAG, "init success");
        } catch(IOException e) {
            Log.d(TAG, "init failure");
        }
    }

    /**
     * Writes "V/tag(pid): message", e.g. "V/Net(1234): ok", at INFO, which passes the Level.ALL
     * filter; SHSPLog gets the message whether or not file logging started.
     */
    public static void v(String tag, String message) {
    	if(logger != null) {
	        final String logMessage =
	            String.format("V/%s(%d): %s\n", tag, android.os.Binder.getCallingPid(), message);
	        logger.log(Level.INFO, logMessage);
    	}
        SHSPLog.d(tag, message);
    }

}
