/*
 * Plain two-string message value filled and read by PairMsgBuilder.
 */
package app.msg;

import com.telrenor.lib.core.msg.DSMsg;

public class PairMsg implements DSMsg {
    public String code;
    public String value;
}
