package app.msg2;

import com.telrenor.lib.core.msg.DSMsg;

/**
 * Mutable message of op and result strings, used by FailResult.
 */
public class ResultMsg implements DSMsg {
    public String op;
    public String result;
}
