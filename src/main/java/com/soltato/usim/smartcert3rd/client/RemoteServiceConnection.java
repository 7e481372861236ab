/*
 * Connects an Android service binding to a SmartCertListener. When the system binds, the binder is
 * wrapped as a SmartCertAidlService and the listener receives a SUCCESS SmartCertResult. On
 * disconnect the proxy is cleared. The result's description is built at runtime from a byte table
 * by decodeString.
 */
package com.soltato.usim.smartcert3rd.client;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.soltato.usim.smartcert3rd.SmartCertAidlService;
import com.soltato.usim.smartcert3rd.SmartCertResult;

/**
 * 서비스의 콜백 함수와 서비스와의 연결을 위한 클래스
 */

public class RemoteServiceConnection implements ServiceConnection {

    /**
     * Set only in onServiceConnected and cleared on disconnect, so callers must null-check it
     * before making calls.
     */
    public SmartCertAidlService mUSimCertAidlService = null;
    public SmartCertListener mUsimMobileTokenListener = null;
    private static final byte[] cipherBytes = {89, -24, 113, -60, 0};
    private static int seed = 28;

    public RemoteServiceConnection(SmartCertListener listener) {
        this.mUsimMobileTokenListener = listener;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        /*
         * 서비스와 연결이 되었을 때 호출됨. 서비스 호출을 위해 필요한 AIDL 인스턴스를 전달 받음
         */
        mUSimCertAidlService = SmartCertAidlService.Stub.asInterface(service);

        // Runs on every connect; a null listener from the constructor makes this throw. All three
        // decodeString arguments come from the same table entry.
        mUsimMobileTokenListener.onSmartCertBind(new SmartCertResult(decodeString(cipherBytes[4] + 0, cipherBytes[4], cipherBytes[4]).intern(), SmartCertResult.SUCCESS));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mUSimCertAidlService = null;
    }

    // Decodes an obfuscated string from cipherBytes
    private static String decodeString(int length, int offset, int start) {
        byte[] data = cipherBytes;
        int index = 4 - offset * 3;
        int value = start * 2 + 49457;
        // The output holds length*3+2 chars. Each char after the first is the previous value minus
        // the next table byte minus 5180.
        int size = length * 3 + 2;
        char[] chars = new char[size];
        int delta = size - 1;
        int last;
        int pos;
        if (data == null) {
            pos = 0;
            last = delta;
        } else {
            chars[0] = (char) value;
            pos = 1;
            if (size - 1 == 0) {
                return new String(chars);
            }
            last = size - 1;
            delta = data[index];
        }
        while (true) {
            index++;
            value = value - delta - 5180;
            chars[pos] = (char) value;
            if (pos == last) {
                break;
            }
            pos++;
            delta = data[index];
        }
        return new String(chars);
    }

}
