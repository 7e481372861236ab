/*
 * Four handlers for dialog actions; uninstall and whitelist receive the affected AppInfo.
 */
package com.solvovio.pelib.callback;

import com.solvovio.pelib.model.AppInfo;

public interface DetectionDialogEventListener {
    void onClose();

    void onUninstall(AppInfo detectedAppResponse);

    void onQuit();

    void onAddWhitelist(AppInfo detectedAppResponse);
}
