/*
 * Declares the operations a base activity offers to shared code: a loading bar, app exit, logout,
 * keeping the session, alerts, login state, an NFilterListener hook and the Application.
 */
package com.selrilia.sswf.core.base;

import android.app.Application;

import com.selrilia.sswf.common.view.NFilterListener;
import com.selrilia.sswf.core.util.AlertUtil;

public interface BaseActivityInterface {
    void showLoadingBar();

    void closeLoadingBar();

    void exitApp();

    void logout(boolean flag);

    void keepSession();

    AlertUtil getAlert();

    boolean isLogin();

    void setOnNFilterListener(NFilterListener nFilterListener);

    Application getApplication();
}
