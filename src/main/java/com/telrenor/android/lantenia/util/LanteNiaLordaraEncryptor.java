/*
 * A singleton holds a ByteMixer public key and the key and IV derived from it in static fields
 * shared by the whole process. getInstance generates all three whenever any of them is null or
 * empty, and enc and dec then use the key and IV. Callers therefore obtain the instance before
 * encrypting or decrypting.
 */
package com.telrenor.android.lantenia.util;

import app.cipher.ByteMixer;

public class LanteNiaLordaraEncryptor {
	private static LanteNiaLordaraEncryptor instance = new LanteNiaLordaraEncryptor();

	private static byte[] mLordaraKey;
	private static byte[] mLordaraIv;
	
	private static byte[] mLordaraPublicKey;

	private LanteNiaLordaraEncryptor() {}
	
	
	public static synchronized LanteNiaLordaraEncryptor getInstance() {
        if(instance == null) {
        	instance = new LanteNiaLordaraEncryptor();
        }
        
    	// 키 정보가 없으면 공개키를 생성하고 그로부터 키와 IV를 만든다
    	if(isByteArrayEmpty(mLordaraPublicKey) || isByteArrayEmpty(mLordaraKey) || isByteArrayEmpty(mLordaraIv)) {
    		// The key and IV are always derived from the new public key, so the three values stay
    		// paired.
    		mLordaraPublicKey = ByteMixer.generatePublicKey();

    		mLordaraKey = ByteMixer.deriveKey(mLordaraPublicKey);
    		mLordaraIv = ByteMixer.deriveIv(mLordaraPublicKey);
    	}

        return instance;
    }
	
	
	private static boolean isByteArrayEmpty(byte[] key) {
		if(key == null || key.length == 0) {
			return true;
		}
		
		return false;
	}
	

	/**
	 * @param data
	 * @return
	 */
	
	public byte[] enc(byte[] data) throws Exception {

		return ByteMixer.encrypt(mLordaraKey, mLordaraIv, data);
	}
	

	public byte[] dec(byte[] data) throws Exception {
		return ByteMixer.decrypt(mLordaraKey, mLordaraIv, data);
	}
	
	
	/**
	 * This returns the stored array itself, so changing it changes the IV used by enc and dec.
	 */
	public byte[] getLordaraIv() {
    	return mLordaraIv;
    }
	
	public byte[] getLordaraPublicKey() {
    	return mLordaraPublicKey;
    }
	
}
