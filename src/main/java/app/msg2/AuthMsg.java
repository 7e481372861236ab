/*
 * Mutable message holding op, link key, type and auth strings as public fields.
 */
package app.msg2;

import com.telrenor.lib.core.msg.DSMsg;

public class AuthMsg implements DSMsg {
    public String op;
    public String linkKey;

    public String type;
    public String auth;
}
