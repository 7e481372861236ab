package com.soltato.usim.smartcert3rd.client;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.soltato.usim.smartcert3rd.SmartCertResult;
import com.soltato.usim.smartcert3rd.SmartUsimInstallFunc;

/**
 * Checks for the USIM certificate service app and installs it from the store; the install is
 * reported to the listener by SmartCertInstalledListener when the package arrives.
 */
public class SmartCertInstall {
    private final Context context;
    private final SmartCertListener listener;
    private final String servicePackage;

    public SmartCertInstall(Context context, SmartCertListener listener) {
        this.context = context;
        this.listener = listener;
        this.servicePackage = new SmartCertAidl(context, listener).getServicePackageName();
    }

    public boolean isSmartCertInstalled() {
        try {
            context.getPackageManager().getPackageInfo(servicePackage, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** SUCCESS when the service app is installed for siteId, else SERVICE_NOT_INSTALL_AGENT. */
    public SmartCertResult isServiceVaild(String siteId) {
        if (siteId == null || siteId.isEmpty()) {
            return new SmartCertResult("no site id", SmartCertResult.SERVICE_NOT_SUPPORTED_AFFLIIATE);
        }
        if (!isSmartCertInstalled()) {
            return new SmartCertResult("service not installed", SmartCertResult.SERVICE_NOT_INSTALL_AGENT);
        }
        return new SmartCertResult("", SmartCertResult.SUCCESS);
    }

    public void installSmartCert() {
        SmartCertInstalledListener receiver = new SmartCertInstalledListener();
        receiver.setUSimInstallCallback(listener, context);
        IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        filter.addDataScheme("package");
        context.getApplicationContext().registerReceiver(receiver, filter);
        SmartUsimInstallFunc.isAPKInstall = true;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + servicePackage));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
