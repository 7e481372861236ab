package com.package_;

import java.io.Serializable;

/**
 * One push message as the screens show it: its id, title, text and the time it is (or was) due.
 */
public class PushData implements Serializable {

    private static final long serialVersionUID = 1L;
    private static long lastId = 0;

    private String id;
    private String title;
    private String message;
    private long time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    /** A new id, unique in this process: the current time in milliseconds, or one more than the last id given. */
    public long generateId() {
        synchronized (PushData.class) {
            lastId = Math.max(lastId + 1, System.currentTimeMillis());
            return lastId;
        }
    }
}
