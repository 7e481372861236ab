/*
 * Mutable message of op, result, message, mk and errCount strings.
 */
package app.msg2;

import com.telrenor.lib.core.msg.DSMsg;

public class ParsedMsg implements DSMsg {
    public String op;
    public String result;
    public String message;
    public String mk;
    public String errCount;
}
