/*
 * Exposes static native entry points for contexts and decryption. The static block runs Seq, then
 * util, then _init, so all three are set up before the first call into this class.
 */
package caldator;

import go.Seq;

public abstract class Caldator {
    static {
        Seq.touch();
        util.Util.touch();
        _init();
    }
    
    private Caldator() {} // uninstantiable
    
    private static native void _init();
    
    public static native String decrypt(String id, String data, String encKey) throws Exception;
    
    public static native void finalizeContext(String id);
    
    public static native String init();
    
    public static void touch() {}
}
