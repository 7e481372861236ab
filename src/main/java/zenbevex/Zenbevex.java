/*
 * Gives static native entry points. The static block readies go.Seq and util.Util before calling
 * _init, and touch only loads the class so that block runs once.
 */
package zenbevex;

public abstract class Zenbevex
{
	static
    {
        go.Seq.touch();
        util.Util.touch();
        _init();
    }
    
    private Zenbevex() {
    }
    private static native void _init();
    
    public static void touch() {
    }
    
    public static native void finalizeContext(String _context);
    
    public static native String init();
    
    public static native void setCertifiCateAndKey(byte[] _cert, byte[] _enPriKey, String _context) throws java.lang.Exception;
    
    public static native String sign(byte[] _payload, byte[] _crtDer, byte[] _priDer, String _password) throws java.lang.Exception;
}
