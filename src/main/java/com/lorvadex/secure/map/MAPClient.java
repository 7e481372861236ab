package com.lorvadex.secure.map;

import android.content.Context;

/**
 * Stand-in for the connection to the secure element (mSafeBox). The secure element lives in a
 * native library of its vendor that is not part of this program, so Connect reports a connection
 * failure and Execute has no answer; the commands then answer COMMON_FAIL_CONNECTION.
 */
public class MAPClient {
    public static final int CONNECT_FAIL = -1;

    public MAPClient(Context context) {
    }

    /** 0 when connected with the derived key, else an error code. */
    public int Connect(String key) {
        return CONNECT_FAIL;
    }

    /** The secure element's answer to a command, or null when there is none. */
    public byte[] Execute(int proxyId, byte[] in, int outLength) {
        return null;
    }

    public void Disconnect() {
    }
}
