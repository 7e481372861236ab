package com.telrenor.lib.nsa.msg;

import com.telrenor.lib.core.msg.DSMsg;

/** Fields of the NSA sign request (op 1A07). Unset fields are null. */
public class NSASignReqMsg implements DSMsg {
    public String op;
    public String nsaid;
    public String p7;
    public String type;
}
