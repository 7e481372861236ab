/*
 * Plain mutable holder for one installed application's package name, version name, label,
 * signature text, icon and install time, filled through setters and read back through getters with
 * no checks or derived values.
 */
package com.solvovio.pelib.model;

import android.graphics.drawable.Drawable;

public class AppInfo {
    private String packageName;
    private String versionName;
    private String label;
    private String signature;
    private Drawable icon;
    /**
     * Defaults to 0 until setInstallTime is called; the class states no unit, so callers must
     * agree on one.
     */
    private long installTime;

    public Drawable getIcon() {
        return icon;
    }

    public String getLabel() {
        return label;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setIcon(Drawable icon) {
        this.icon = icon;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public long getInstallTime() {
        return installTime;
    }

    public String getSignature() {
        return signature;
    }
}
