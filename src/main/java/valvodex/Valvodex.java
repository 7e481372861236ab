package valvodex;

import go.Seq;

/**
 * Static native entry points for contexts, random identifiers, certificate and key setup, and
 * signing. The static block runs Seq, util and _init in that order.
 */
public abstract class Valvodex {
    static {
        Seq.touch();
        util.Util.touch();
        _init();
    }
    
    private Valvodex() {} // uninstantiable
    
    private static native void _init();
    
    public static native void finalizeContext(String id);
    
    public static native String getVidRandom(String id) throws Exception;
    
    public static native String init();
    
    public static native void setCertifiCateAndKey(byte[] p12, byte[] key, String password) throws Exception;
    
    /**
     * Takes a context id and request id, two long codes, certificate and identifier bytes, and a
     * public key string. It can throw on failure.
     */
    public static native String sign(String id, String reqid, long cate, long version, byte[] crt, byte[] vid, String publicKey) throws Exception;
    
    public static void touch() {}
}
