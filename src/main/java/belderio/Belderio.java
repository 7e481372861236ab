/*
 * Gives static entry points to a native library. The static block readies go.Seq and util.Util and
 * then calls _init once. Every public method except touch is a native call. Several calls take a
 * context String, finalizeContext takes one, and init returns a String.
 */
package belderio;

public abstract class Belderio
{
	static
    {
        // Touching go.Seq and util.Util first runs their static setup, so both are ready before
        // _init runs.
        go.Seq.touch();
        util.Util.touch();
        _init();
    }
    
    /**
     * The class is abstract and its constructor is private, so it is used only through its static
     * members.
     */
    private Belderio() {
    }
    private static native void _init();
    
    /**
     * Has no body; calling it loads the class, which runs the static block above once.
     */
    public static void touch() {
    }
    
    /**
     * These two are long values for blockEnc's _encMode, and the Method_ pair below suits its
     * _method.
     */
    public static final long BlockEncMode_E2E = 100;
    
    public static final long BlockEncMode_NOMAL = 200;
    
    public static final long Method_GET = 10;
    
    public static final long Method_POST = 20;
    
    public static native byte[] blockDec(String _blkId, String _context) throws java.lang.Exception;
    
    public static native String blockEnc(String _path, String _contentType, byte[] _payload, long _encMode, long _method, String _context) throws java.lang.Exception;
    
    public static native String envelopeIdNum(byte[] _cert, String _pswd, byte[] _priKey, String _context) throws java.lang.Exception;
    
    public static native String envelopeIdNumWithRandom(byte[] _vidRandom, String _password, String _context) throws java.lang.Exception;
    
    public static native void finalizeContext(String _context);
    
    public static native byte[] getServerHelloHeader();
    
    public static native String getVidRandom(byte[] _signCert, String _signKey) throws java.lang.Exception;
    
    public static native String init();
    
    public static native void setCertifiCate(byte[] _cert, String _context) throws java.lang.Exception;
    
    public static native void setCertifiCateAndKey(byte[] _cert, byte[] _enPriKey, String _context) throws java.lang.Exception;
    
    public static native void setServerHelloHeader(byte[] _hello);
    
    public static native String signData(byte[] _payload, byte[] _signKey, long _reqID, String _context) throws java.lang.Exception;
    
    public static native byte[] signDataWithPKCS1(byte[] _payload, byte[] _derKD, String _reqID) throws java.lang.Exception;
}
