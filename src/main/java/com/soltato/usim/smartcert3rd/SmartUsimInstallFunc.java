package com.soltato.usim.smartcert3rd;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.telephony.TelephonyManager;

import com.soltato.usim.smartcert3rd.client.SmartCertListener;

/**
 * Installs the carrier's USIM agent app that the certificate service needs: it opens the store
 * for the agent of the SIM's carrier and, when no install is seen within the time limit, reports
 * a failure to the listener.
 */
public class SmartUsimInstallFunc {
    /** True while an install started here is awaited. */
    public static boolean isAPKInstall = false;

    private static final long INSTALL_TIMEOUT = 5 * 60 * 1000L;

    private final Context context;
    private final SmartCertListener listener;

    public final Handler mTimeOutHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(android.os.Message msg) {
            isAPKInstall = false;
            if (listener != null) {
                listener.onSmartCertIntalled(new SmartCertResult("agent install timed out", 9999));
            }
        }
    };

    public SmartUsimInstallFunc(Context context, SmartCertListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /** 0: SKT, 1: KT, 2: LGU, -1: another or no carrier, by the SIM's MCC+MNC. */
    public int getTelecom(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String op = tm == null ? null : tm.getSimOperator();
        if (op == null) {
            return -1;
        }
        switch (op) {
            case "45005":
            case "45011":
                return 0;
            case "45002":
            case "45004":
            case "45008":
                return 1;
            case "45006":
                return 2;
            default:
                return -1;
        }
    }

    public boolean isPackageInstalled(String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void install_SKT_SEIOAgent() {
        openStore("SKT SEIO Agent");
    }

    public void install_KT_UFINAgent() {
        openStore("KT UFIN Agent");
    }

    public void install_LGU_USIMAgent() {
        openStore("LGU+ USIM Agent");
    }

    private void openStore(String agent) {
        isAPKInstall = true;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=" + Uri.encode(agent)));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        mTimeOutHandler.removeMessages(0);
        mTimeOutHandler.sendEmptyMessageDelayed(0, INSTALL_TIMEOUT);
    }
}
