/*
 * Declares static native functions that take byte arrays, a reqInfo or sessionID string and long
 * flags, and return strings or byte arrays, with native failures surfacing as Exception. Loading
 * the class first initializes Seq and Util and then runs the native _init, so every call here
 * comes after that setup.
 */
package normevex;

import go.Seq;

import util.Util;

public abstract class Normevex {

  static { Seq.touch(); Util.touch(); _init(); }
  private Normevex() {} // uninstantiable
  private static native void _init();
  
  /**
   * Values are shared across groups: ENCODE_HEX, NEDATA, PLAIN_ONLY and SIGNEDDATA are all 0, and
   * CERT_DETAILS, ENCODE_BASE64, NEDATA_DETAILS and SIGNEDDATA_DETAILS are all 1, so only the
   * parameter a value is passed in tells them apart.
   */
  public static final long CERT_DETAILS = 1L;
  
  public static final long CMS_SIGNEDDATA = 3L;
  
  public static final long CMS_SIGNEDDATA_DETAILS = 4L;
  
  public static final long ENCODE_BASE64 = 1L;
  
  public static final long ENCODE_HEX = 0L;
  
  public static final long NEDATA = 0L;
  
  public static final long NEDATA_DETAILS = 1L;
  
  public static final long PLAIN_ONLY = 0L;
  
  public static final long SIGNEDDATA = 0L;
  
  public static final long SIGNEDDATA_DETAILS = 1L;
  
  public static native void finalizeContext(String reqInfo);
  
  public static native byte[] getToken(byte[] tokenReq, String reqInfo) throws Exception;
  
  public static native String init();
  
  public static native void setCertifiCateAndKey(byte[] cert, byte[] prv, String sessionID) throws Exception;
  
  public static native String sign(byte[] input, byte[] cert, long needDetails, String reqInfo) throws Exception;
  
  public static native String signDataB64(byte[] plain, byte[] cert, long needDetails, String reqInfo) throws Exception;
  
  public static native String signDataNeB64(byte[] plain, byte[] cert, long needDetails, String reqInfo) throws Exception;
  
  /**
   * Has no body; calling it only forces this class's static initializer, which is how Session
   * triggers the native setup before its own use.
   */
  public static void touch() {}
  
  public static native byte[] verifyCMSDataB64(byte[] input, long needDetails, long reqType, String reqInfo) throws Exception;
  
  public static native byte[] verifyDataB64(byte[] input, long needDetails, long reqType, String reqInfo) throws Exception;
  
}
