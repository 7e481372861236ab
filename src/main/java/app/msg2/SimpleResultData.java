package app.msg2;

import com.telrenor.lib.core.msg.DSMsg;

/**
 * Mutable message carrying just op and result as public strings.
 */
public class SimpleResultData implements DSMsg {
    public String op;
    public String result;
}
