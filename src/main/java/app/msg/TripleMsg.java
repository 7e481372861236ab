/*
 * Plain three-string message value filled and read by TripleMsgBuilder.
 */
package app.msg;

import com.telrenor.lib.core.msg.DSMsg;

public class TripleMsg implements DSMsg {

    public String code;
    public String value;
    public String payload;
}
