/*
 * Wraps native PKCS#7 and public-key routines from the MAPJavaClient library, which is loaded once
 * when the class is first initialized. Each public Java method forwards to one native method. The
 * simple getters pass their input straight through. The public-key and PKCS#7 builders first
 * reject null or empty inputs and return null instead of calling native code.
 */
package com.lorvadex.secure.tlv;

public class AtonTLV {
    private static final String TAG = "AtonTLV";
    public static final String version = "1.0.1";


    static {
        // Runs once at class initialization; if the library cannot be found, loading throws an
        // UnsatisfiedLinkError and none of the native methods below can be used.
        System.loadLibrary("MAPJavaClient");
    }

    public native byte[] getPKCS7Data(String cmldTlvInput, byte [] pkcs7,byte [] content, byte [] signature, byte [] signedAttrs);
    public native byte[] getSignedAttrs(byte[] pkcs7,byte []content);
    public native String getPKCS7SerialNumber(byte [] pkcs7);
    public native String getPKCS7SubjectDN(byte[] pkcs7);
    public native String getPKCS7CN(byte[] pkcs7);
    public native String getPKCS7ValidDate(byte[] pkcs7);
    public native byte[] getPublicKeyPKCS1Data(String cmldTlv, byte[] pkcs7);
    public native byte[] getPublicKeyPKCS8Data(String cmldTlv, byte[] pkcs7);
    public native boolean checkCmpVid(byte[] cmldtlvPkcs7);
    public native byte[] getPolicyId(byte[] passGuard);



    public String getSerialNumber(byte[] pkcs7) {
        return getPKCS7SerialNumber(pkcs7);
    }

    public String getSubjectDN(byte[] pkcs7) {
        return getPKCS7SubjectDN(pkcs7);
    }

    public String getPKCS7CNs(byte[] pkcs7) {
        return getPKCS7CN(pkcs7);
    }

    public String getPKCS7ValidDates(byte[] pkcs7) {
        return getPKCS7ValidDate(pkcs7);
    }

    public byte[] getSignedAttr(byte[] pkcs7,byte []content) {
        return getSignedAttrs(pkcs7,content);
    }

    public byte[] getPublicKeyPKCS1(String cmldTlv, byte[] pkcs7) {
        // A null or empty pkcs7 returns null without calling native code, and an empty native
        // result is also mapped to null, so callers need only one null check.
        if(pkcs7 == null || pkcs7.length < 1){
            return null;
        }
        byte[]pubKey = getPublicKeyPKCS1Data(cmldTlv,pkcs7);
        if( pubKey != null && pubKey.length >= 1){
            return pubKey;
        }
        return null;
    }

    public byte[] getPublicKeyPKCS8(String cmldTlv, byte[] pkcs7) {
        if(pkcs7 == null || pkcs7.length < 1){
            return null;
        }
        byte[]pubKey = getPublicKeyPKCS8Data(cmldTlv,pkcs7);
        if( pubKey != null && pubKey.length >= 1){
            return pubKey;
        }
        return null;
    }

    public byte[] getPKCS7WithAttr(String cmldTlv_input, byte[] pkcs7, byte[] content, byte[] signedAttrs, byte[] signature){
        if(pkcs7 == null || pkcs7.length < 1){
            return null;
        }
        // content must be exactly 128 or 256 bytes; any other length, for example 200, returns
        // null before native code runs.
        if(content == null || (content.length != 128 && content.length != 256) ) {
            return null;
        }
        // The native method takes signature before signedAttrs, the reverse of this method's
        // parameter order; signature is not checked here and may be null.
        byte [] p7 = getPKCS7Data(cmldTlv_input, pkcs7, content, signature, signedAttrs);
        if(p7 == null || p7.length < 1){
            return null;
        }
        return p7;
    }

    public byte[] getPKCS7(String cmldTlv_input, byte[] pkcs7, byte[] content, byte[] signature){
        if(pkcs7 == null || pkcs7.length < 1){
            return null;
        }
        if(content == null || (content.length != 128 && content.length != 256)){
            return null;
        }
        if(signature == null || signature.length < 1){
            return null;
        }
        // An empty signedAttrs array is passed rather than null; unlike getPKCS7WithAttr, the
        // native result is returned unchecked, so null or empty can reach the caller.
        byte [] signedAttrs = {};
        return getPKCS7Data(cmldTlv_input, pkcs7, content, signature, signedAttrs);
    }

}
