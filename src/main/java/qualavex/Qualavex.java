/*
 * Static native entry points for key-based encryption and decryption, context setup and teardown,
 * and seeding. The static block loads Seq, util and then _init in that order.
 */
package qualavex;

import go.Seq;

public abstract class Qualavex {
    static {
        Seq.touch();
        util.Util.touch();
        _init();
    }
    
    private Qualavex() {} // uninstantiable
    
    private static native void _init();
    
    public static native byte[] decrypt(String key, String data) throws Exception;
    
    public static native String encrypt(byte[] key, String data) throws Exception;
    
    public static native void finalizeContext(String context);
    
    public static native String init();
    
    /**
     * Both seed setters take two strings and can throw; the shown code gives no other difference
     * between them.
     */
    public static native void setSeedSrand(String seed, String srand) throws Exception;
    
    public static native void setSeedSrandWithComma(String seed, String srand) throws Exception;
    
    public static void touch() {}
}
