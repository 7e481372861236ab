/*
 * Wraps a SessionClient built for one endpoint and Context and forwards every call to it: enc
 * builds a request from plaintext, dec decrypts a response, getKr1 returns the session IV, and
 * getUsn passes expire to buildUsnRequest.
 */
package com.telrenor.android.setoe;

import app.crypto.session.SessionClient;

import android.content.Context;

import com.telrenor.lib.core.exception.DSEToEException;

public class UniSE2E {
    private Context context;
    private String endpoint;
    private SessionClient core;

    public UniSE2E(String endpoint, Context context) throws DSEToEException {
        this.endpoint = endpoint;
        this.context = context;

        core = new SessionClient(this.endpoint, this.context);
    }

    public String enc(String plain) throws DSEToEException {
        return core.buildRequest(plain);
    }

    public String dec(String cipher) throws DSEToEException {
        return core.decryptResponse(cipher);
    }

    public byte[] getKr1() {
        return core.getSessionIv();
    }

    public String getUsn(int expire) throws DSEToEException {
        return core.buildUsnRequest(expire);
    }
}
