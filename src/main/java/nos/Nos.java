/*
 * Declares static native functions keyed by a sessionID string, where init builds a string from
 * orgSessionID and orgUUID. Loading the class initializes Seq and Util and runs native _init
 * first, and native errors surface as Exception.
 */
package nos;

import go.Seq;

import util.Util;

public abstract class Nos {

  static { Seq.touch(); Util.touch(); _init(); }
  private Nos() {} // uninstantiable
  private static native void _init();
  
  public static native void finalizeContext(String sessionID);
  
  public static native String finish(String sessionID, String error) throws Exception;
  
  public static native String getUuid(String sessionID);
  
  public static native String init(String orgSessionID, String orgUUID) throws Exception;
  
  public static native boolean input(String sessionID, byte[] output, long callback, boolean isUpdate, String reqInfo) throws Exception;
  
  public static native boolean parseKey(String sessionID, String key) throws Exception;
  
  public static void touch() {}
  
}
