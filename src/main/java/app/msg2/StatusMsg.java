package app.msg2;

import com.telrenor.lib.core.msg.DSMsg;

/**
 * Mutable message of op, result and message strings, used by ErrorResponseBuilder.
 */
public class StatusMsg implements DSMsg {
    public String op;
    public String result;
    public String message;
}
