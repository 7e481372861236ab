/*
 * Declares static native functions that mostly take a reqInfo string plus byte arrays or base64
 * strings and return strings, byte arrays or booleans. Loading the class initializes Seq and Util
 * and then runs native _init, and most functions report native failure as Exception.
 */
package sfilter;

import go.Seq;

import util.Util;

public abstract class Sfilter {

  static { Seq.touch(); Util.touch(); _init(); }
  private Sfilter() {} // uninstantiable
  private static native void _init();
  
  public static native byte[] decrypt(byte[] respData, String reqInfo, String cmsB64) throws Exception;
  
  public static native String encrypt(byte[] key, String cmsB64) throws Exception;
  
  public static native String encryptPCInfo(byte[] pcinfo, String reqInfo) throws Exception;
  
  public static native void finalizeContext(String reqInfo);
  
  public static native String generateMSShare(String reqInfo) throws Exception;
  
  public static native String getSecureSequence(long errCode, String orgSessionId) throws Exception;
  
  public static native String getSecureSessionID(String ctxID) throws Exception;
  
  public static native String parseMSShare(String msCMSB64) throws Exception;
  
  /**
   * Unlike parseMSShare, this declares no exception, so any failure reaches the caller only
   * through the boolean result.
   */
  public static native boolean parseMSShareWithCtx(String msCMSB64, String reqInfo);
  
  public static native boolean parseReqEnv(byte[] reqEnvData, String reqInfo) throws Exception;
  
  public static native String setCertifiCateAndKey(byte[] signedCert, byte[] priv) throws Exception;
  
  public static native String signData(byte[] content, String reqInfo) throws Exception;
  
  public static void touch() {}
  
}
