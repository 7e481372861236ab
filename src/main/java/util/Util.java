/*
 * Shared native helpers for padding, byte reversal, int and byte conversion, random strings and
 * encoding. It also holds mode and method constants and three replaceable error values. The other
 * packages touch this class in their static blocks, so its own initialization runs first.
 */
package util;

import go.Seq;

public abstract class Util {
    static {
        // Seq is touched before _init so the runtime is set up before native initialization here.
        Seq.touch();
        _init();
    }
    
    private Util() {} // uninstantiable
    
    private static native void _init();
    
    /**
     * These are compile-time constants, so Java callers inline them. Changing a value means
     * recompiling every caller that uses it.
     */
    public static final long BlockEncMode_E2E = 100L;
    
    public static final long BlockEncMode_NOMAL = 200L;
    
    public static final long Method_GET = 10L;
    
    public static final long Method_POST = 20L;
    
    public static native String addNewLine64(String input);
    
    public static native long byteArrayToInt(byte[] input);
    
    public static native byte[] copy(byte[] slice);
    
    public static native String encoding(byte[] bs);
    
    /**
     * Each error value has a native getter here and a matching setter further down.
     */
    public static native Exception getErrInvalidBlockSize();
    
    public static native Exception getErrInvalidPKCS7Data();
    
    public static native Exception getErrInvalidPKCS7Padding();
    
    public static native byte[] intToByteArrayReversAndRemoveZeroByte(long input, long size);
    
    /**
     * Among the padding helpers, only noPad, pkcS7Pad and pkcS7Unpad declare Exception; pkcS5Pad
     * and pkcS5Unpad do not.
     */
    public static native byte[] noPad(byte[] buff, long blocksize) throws Exception;
    
    public static native byte[] pkcS5Pad(byte[] buff, long blocksize);
    
    public static native byte[] pkcS5Unpad(byte[] buff);
    
    public static native byte[] pkcS7Pad(byte[] buff, long blocksize) throws Exception;
    
    public static native byte[] pkcS7Unpad(byte[] buff, long blocksize) throws Exception;
    
    public static native byte[] randStringBytesMaskImprSrc1(long n);
    
    public static native String randStringBytesMaskImprSrc2(long n);
    
    public static native byte[] removeZeroByte(byte[] inputByte);
    
    public static native byte[] reversByte(byte[] input);
    
    public static native void setErrInvalidBlockSize(Exception v);
    
    public static native void setErrInvalidPKCS7Data(Exception v);
    
    public static native void setErrInvalidPKCS7Padding(Exception v);
    
    /**
     * Empty on purpose: calling it forces this class's static block to run before the caller goes
     * on.
     */
    public static void touch() {}
}
