package app.msg2;

import com.telrenor.lib.core.msg.DSMsg;

/**
 * Holds the fields StatusResult builds or parses: the result and the state of each sign-in method.
 * Unset fields are null.
 */
public class FingerprintMsg implements DSMsg {
    public String op;
    public String result;
    public String cert;
    public String pin;
    public String pat;
    public String bio;
    public String aut;
}
