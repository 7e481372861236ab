/*
 * Mutable message with just two public string fields: op and linkKey.
 */
package app.msg2;

import com.telrenor.lib.core.msg.DSMsg;

public class InitMsg implements DSMsg {
    public String op;
    public String linkKey;
}
