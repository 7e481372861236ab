package com.soltato.usim.smartcert3rd.client;

import com.soltato.usim.smartcert3rd.SmartCertResult;

/** Answers of the USIM certificate service: its binding, and the install of its agent app. */
public interface SmartCertListener {
    void onSmartCertBind(SmartCertResult result);

    void onSmartCertIntalled(SmartCertResult result);
}
