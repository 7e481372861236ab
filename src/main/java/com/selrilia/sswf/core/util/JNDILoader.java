/*
 * Exposes five native string getters, backed by a library that is loaded once when the class is
 * first initialised.
 */
package com.selrilia.sswf.core.util;

public class JNDILoader {
    public native String getData();
    public native String getDev();
    public native String getNo();
    public native String getYes();
    public native String getCheat();

    static {System.loadLibrary("SmarWork_jni_1_0_0");}
}
