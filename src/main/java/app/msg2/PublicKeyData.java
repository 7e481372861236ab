package app.msg2;

import com.telrenor.lib.core.msg.DSMsg;

/**
 * Plain message holder with public string fields, null until assigned.
 */
public class PublicKeyData implements DSMsg {

    public String first;
    public String second;
    public String third;

    public String fourth;
    public String fifth;
    public String sixth;

}
