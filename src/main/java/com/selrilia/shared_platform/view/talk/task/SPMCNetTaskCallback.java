/*
 * Hooks that SPMCNetTask calls for start, progress, error, result and cancellation.
 */
package com.selrilia.shared_platform.view.talk.task;

/**
 * Http 통신 백그라운드 콜백 클래스<br>
 */
public interface SPMCNetTaskCallback {

    void onPreExecute();

    void updateProgress(long size);

    void onResponseError(String msg);

    void onPostExecute(boolean result, String msg);

    void onCancelled();
}
