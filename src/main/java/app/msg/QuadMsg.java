/*
 * Plain four-string message value object with public, mutable fields.
 */
package app.msg;

import com.telrenor.lib.core.msg.DSMsg;

public class QuadMsg implements DSMsg {

    public String code;
    public String value;
    public String extra;
    public String payload;
}
