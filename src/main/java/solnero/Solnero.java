/*
 * Declares static native functions taking sessionID strings and returning strings; class loading
 * initializes Seq, but not Util, and then runs native _init.
 */
package solnero;

import go.Seq;

public abstract class Solnero {

  static { Seq.touch(); _init(); }
  private Solnero() {} // uninstantiable
  private static native void _init();
  
  public static native void finalizeContext(String reqInfo);
  
  public static native String getEncData(String sessionID, String plainData) throws Exception;
  
  public static native String getHidKey(String sessionID) throws Exception;
  
  public static native String init();
  
  public static native void setServerCertificateAndTEKSRK(String baseinfo, String tekInfo, String sessionID) throws Exception;
  
  public static void touch() {}
  
}
