/*
 * Generates, holds and uses one in-memory 2048-bit RSA key pair for signing login content, and
 * reports each outcome as a Bundle with a result code and message. Exceptions are caught and never
 * passed to the caller. The pair lives in a static field, so all instances share it. issueKeyStore
 * must run first, or the other methods return the not-issued error. Issuing replaces any earlier
 * pair and returns the public-key bundle from getPublickeyKeysotre, while removeKey clears the
 * pair. sign and verifySign both use SHA256withRSA, so a signature from sign verifies with
 * verifySign over the same bytes.
 */
package com.lorvadex.mobilersign.secure;

import android.os.Bundle;

import com.lorvadex.mobilersign.constants.MobileRSignConstants;
import com.lorvadex.mobilersign.constants.MobileRSignError;
import com.lorvadex.mobilersign.util.ByteUtils;
import com.lorvadex.mobilersign.util.ReducedPublicKeyUtil;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;

public class ReduceKeyStore {
	
	private static final String TAG = ReduceKeyStore.class.getSimpleName();
	
	private final String KEY_ALGORITHM_RSA = "RSA";
	private final String SIGNING_ENCRYPTION_ALGORITHM = "SHA256withRSA";
	private final String RSA_SIGNATURE = "NONEWithRSA";
	private final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";
	// SHA-256 DigestInfo prefix
	private final String OID = "3031300D060960864801650304020105000420";
	
	/**
	 * Shared by all instances and kept only in process memory, so it is lost when the process
	 * ends. Null means no key has been issued or the key was removed.
	 */
	private static KeyPair keyPair = null;

	public ReduceKeyStore() {
		
	}
	
	/**
	 * On success the bundle carries the modulus bytes from ReducedPublicKeyUtil under "publicKey".
	 * A null or empty modulus, a missing public key or any exception yields E5103 instead.
	 */
	public Bundle getPublickeyKeysotre() {
		Bundle result = new Bundle();
		
		if(keyPair == null) {
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.GET_INFO_FAIL_RSIGN_NOT_EXIST_ISSUED.getCode());
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.GET_INFO_FAIL_RSIGN_NOT_EXIST_ISSUED.getMsg());
			return result;
		}
		
		try {
			PublicKey publicKey = keyPair.getPublic();
			if(publicKey != null) {
				// The cast assumes an RSA key, which issueKeyStore always produces. Any
				// ClassCastException falls to the catch below.
				byte[] reducedPublicKey = ReducedPublicKeyUtil.getModulusFromPublicKey((RSAPublicKey) publicKey);
				if(reducedPublicKey != null && reducedPublicKey.length != 0) {
					result.putByteArray(MobileRSignConstants.BUNDLE_EXTRA_REDUCED_PUBLIC_KEY, reducedPublicKey);
					result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.COMMON_SUCCESS.getCode());
					result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.COMMON_SUCCESS.getMsg());
				} else {
					result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.GET_INFO_FAIL_RSIGN_PUBLICKEY.getCode());
					result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.GET_INFO_FAIL_RSIGN_PUBLICKEY.getMsg());
				}
			} else {
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.GET_INFO_FAIL_RSIGN_PUBLICKEY.getCode());
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.GET_INFO_FAIL_RSIGN_PUBLICKEY.getMsg());
			}
		} catch (Exception e) {
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.GET_INFO_FAIL_RSIGN_PUBLICKEY.getCode());
			// The exception message can be null, so callers should rely on the code, not the
			// message.
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, e.getMessage());
		}
		
		return result;
	}
	
	public Bundle issueKeyStore() {
		Bundle result = new Bundle();
		
		try {
			KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(KEY_ALGORITHM_RSA);
			// 2048 bits gives a 256-byte modulus and signatures of 256 bytes.
			keyPairGenerator.initialize(2048);
			
			// The field is assigned only after generation succeeds. If getInstance, initialize or
			// generateKeyPair throws, any earlier pair stays in place and E5200 is returned.
			keyPair = keyPairGenerator.generateKeyPair();
			
			if(keyPair == null) {
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.RSIGN_FAIL_ISSUED_GENERAL.getCode());
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.RSIGN_FAIL_ISSUED_GENERAL.getMsg());
			} else {
				// Replaces the local bundle, so a successful issue returns the same code, message
				// and public key as a separate getPublickeyKeysotre call.
				result = getPublickeyKeysotre();
			}
		} catch (Exception e) {
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.RSIGN_FAIL_ISSUED_GENERAL.getCode());
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, e.getMessage());
		}
		
		return result;
	}
	
	public Bundle removeKey() {
		Bundle result = new Bundle();
		
		if(keyPair == null) {
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.GET_INFO_FAIL_RSIGN_NOT_EXIST_ISSUED.getCode());
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.GET_INFO_FAIL_RSIGN_NOT_EXIST_ISSUED.getMsg());
			return result;
		}
		
		// Only the reference is dropped. Later sign, verify and public-key calls return E5101
		// until issueKeyStore runs again.
		keyPair = null;
		
		result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.COMMON_SUCCESS.getCode());
		result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.COMMON_SUCCESS.getMsg());
		
		return result;
	}
	
	/**
	 * Signs with SHA256withRSA, which hashes loginContent itself, so callers pass the raw content.
	 * A null loginContent fails inside the try and is reported as E5202.
	 */
	public Bundle sign(byte[] loginContent) {
		Bundle result = new Bundle();
		
		if(keyPair == null) {
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.GET_INFO_FAIL_RSIGN_NOT_EXIST_ISSUED.getCode());
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.GET_INFO_FAIL_RSIGN_NOT_EXIST_ISSUED.getMsg());
			return result;
		}
		
		try {
			PrivateKey pk = keyPair.getPrivate();
			byte[] signature = null;
			
			if(pk != null) {
				//서명역할함
				Signature sign = Signature.getInstance(SIGNING_ENCRYPTION_ALGORITHM);
				sign.initSign(pk);
				sign.update(loginContent);
				
				signature = sign.sign();
				
				// The signature bytes appear in the bundle only on success.
				result.putByteArray(MobileRSignConstants.BUNDLE_EXTRA_REDUCED_SIGNATURE, signature);
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.COMMON_SUCCESS.getCode());
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.COMMON_SUCCESS.getMsg());
			} else {
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.RSIGN_FAIL_SIGN_GENERAL.getCode());
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.RSIGN_FAIL_SIGN_GENERAL.getMsg());
			}
			
		} catch (Exception e) {
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.RSIGN_FAIL_SIGN_GENERAL.getCode());
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, e.getMessage());
		}
		
		return result;
	}
	
	/**
	 * Uses NONEWithRSA, which applies PKCS#1 padding but no hashing. The OID prefix bytes and then
	 * loginContent are signed exactly as given.
	 */
	public Bundle signWithDigest(byte[] loginContent) {
		Bundle result = new Bundle();
		
		if(keyPair == null) {
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.GET_INFO_FAIL_RSIGN_NOT_EXIST_ISSUED.getCode());
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.GET_INFO_FAIL_RSIGN_NOT_EXIST_ISSUED.getMsg());
			return result;
		}
		
		try {
			PrivateKey pk = keyPair.getPrivate();
			byte[] signature = null;
			
			if(pk != null) {
				//서명역할함
				Signature sign = Signature.getInstance(RSA_SIGNATURE);
				sign.initSign(pk);
				// The prefix must be fed before the content. Together they must fit the padded
				// block of a 2048-bit key, 256 - 11 = 245 bytes, or sign() throws and E5202 is
				// returned.
				sign.update(ByteUtils.HexStringToBytes(OID));
				sign.update(loginContent);
				signature = sign.sign();
				
				result.putByteArray(MobileRSignConstants.BUNDLE_EXTRA_REDUCED_SIGNATURE, signature);
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.COMMON_SUCCESS.getCode());
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.COMMON_SUCCESS.getMsg());
			} else {
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.RSIGN_FAIL_SIGN_GENERAL.getCode());
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.RSIGN_FAIL_SIGN_GENERAL.getMsg());
			}
			
		} catch (Exception e) {
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.RSIGN_FAIL_SIGN_GENERAL.getCode());
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, e.getMessage());
		}
		
		return result;
	}
	
	/**
	 * Checks a SHA256withRSA signature over loginContent with the stored public key.
	 */
	public Bundle verifySign(byte[] loginContent, byte[] signature) {
		Bundle result = new Bundle();
		
		if(keyPair == null) {
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.GET_INFO_FAIL_RSIGN_NOT_EXIST_ISSUED.getCode());
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.GET_INFO_FAIL_RSIGN_NOT_EXIST_ISSUED.getMsg());
			return result;
		}
		
		try {
			PublicKey pk = keyPair.getPublic();
			
			if(pk != null) {
				//서명 검증
				Signature sign = Signature.getInstance(SIGNING_ENCRYPTION_ALGORITHM);
				
				sign.initVerify(pk);
				sign.update(loginContent);
				
				// A mismatch returns E5000 with a fixed message. A malformed signature that makes
				// verify throw is reported instead as E5202 by the catch below, so callers must
				// treat both codes as failure.
				if(sign.verify(signature)) {
					result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.COMMON_SUCCESS.getCode());
					result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, MobileRSignError.COMMON_SUCCESS.getMsg());
				} else {
					result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.COMMON_FAIL_GENERAL.getCode());
					result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, "Signature Verify False...");
				}
			
			} else {
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.COMMON_FAIL_GENERAL.getCode());
				result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, "PublicKey is NULL...");
			}
			
		} catch (Exception e) {
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_CODE, MobileRSignError.RSIGN_FAIL_SIGN_GENERAL.getCode());
			result.putString(MobileRSignConstants.BUNDLE_EXTRA_RESULT_MSG, e.getMessage());
		}
		
		return result;
	}
}
