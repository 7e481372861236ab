/*
 * Creates digital signatures through INISAFESign, and also provides envelope encryption, removal
 * of a signer's authenticated attributes, and a MyData batch signer that returns JSON. Most
 * overloads only do small conversions before falling through to a few worker methods: a String
 * password becomes a char[], a boolean type becomes 1 or 0, certificate and key paths become
 * loaded objects, and missing option text becomes empty. Most workers follow the same steps. They
 * check the license and decode the password with KeyPadCipher. They build a fresh INISAFESign, set
 * the certificate's hash algorithm, and then let applySignSettings override it from the shared
 * static fields. Finally they sign, optionally Base64-encode the result, and wipe the decoded
 * password in a finally block.
 */
package com.lordara.xsafe.cert;

import android.content.Context;
import android.util.Base64;

import com.lordara.asn1.BERDecoder;
import com.lordara.asn1.BEREncoder;
import com.lordara.asn1.useful.AlgorithmID;
import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.inisafesign.INISAFESign;
import com.lordara.inisafesign.PKCS7Manager;
import com.lordara.pkcs.pkcs7.ContentInfo;
import com.lordara.pkcs.pkcs7.SignedData;
import com.lordara.pkcs.pkcs7.SignerInfo;
import com.lordara.pki.util.Base64Util;
import com.lordara.xsafe.INISAFEXSAFE;
import com.lordara.xsafe.storage.CertStorageManager;
import com.lordara.xsafe.util.ContextManager;
import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.PrivateKey;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;

import org.json.JSONArray;
import org.json.JSONObject;

public class XSafeSign {
	
	/**
	 * These are process-wide signing overrides shared by every caller and thread, and volatile
	 * makes each write visible to later signing calls. An empty string means no override, so the
	 * signer keeps the certificate's hash algorithm and its own defaults.
	 */
	public static volatile String signatureHashAlg = "";
	/**
	 * Holds the name given to setSignatureAlg, such as RSA15, PSS or KCDSA. Any string is accepted
	 * and forwarded, even one with no matching OID.
	 */
	public static volatile String signatureAlg = "";
	/**
	 * Holds a dotted OID string that is derived only by setSignatureAlg. It is turned into an
	 * AlgorithmID each time a signer is configured.
	 */
	public static volatile String digestEncryptionAlgorithm = "";
	/**
	 * A null value means no version override. Unlike the string settings, it has no empty form.
	 */
	public static volatile Integer version = null;
	
	/**
	 * Applies the globally configured version and algorithms to the signer; empty settings are skipped.
	 */
	public static void applySignSettings(INISAFESign is) {
		// Each setting is applied separately, so any subset can be overridden. For example, with
		// only the version set, the hash and signature algorithms stay as the caller configured
		// them.
		if(version != null) {
			is.setVersion(version);
		}
		
		// Callers run this after setting the certificate's hash algorithm, so a non-empty value
		// here replaces it. For example, a certificate that yields SHA-1 combined with a setting
		// of SHA-256 produces a SHA-256 signature.
		if(signatureHashAlg != null && !"".equals(signatureHashAlg)) {
			is.setSignatureHashAlg(signatureHashAlg);
		}
	
		if(signatureAlg != null && !"".equals(signatureAlg)) {
			is.setSignatureAlg(signatureAlg);
		}
	
		if(digestEncryptionAlgorithm != null && !"".equals(digestEncryptionAlgorithm)) {
			// A new AlgorithmID is built from the OID string on every call. setSignatureAlg keeps
			// this field in step with signatureAlg.
			is.setDigestEncryptionAlgorithm(new AlgorithmID(digestEncryptionAlgorithm));
		}
	}

	@Deprecated
	public static byte[] addSign(String certPath, String keyPath, String password, String data) throws Exception {
		// The text is converted with the platform default charset and then Base64-decoded by the
		// worker, so it must hold Base64 text of existing signed data. The output is raw bytes,
		// and password type 0 is used.
		return addSign(data.getBytes(), certPath, keyPath, password.toCharArray(), "", false, 0);
	}

	@Deprecated
	public static byte[] addSignAndRemoveHashData(byte[] bData, String certPath, String keyPath, String password, String optText, boolean signedAttr, int type) throws Exception {
		// Uses storage paths only: the certificate and key arrays are passed as null, and the
		// String password is copied into a char[].
		return addSignAndRemoveHashData(bData, certPath, null, keyPath, null, password.toCharArray(), optText, signedAttr, type);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, boolean type) throws Exception {
		// A type of true maps to password decoding type 1 and false to type 0. No option text is
		// added and the output is not Base64-encoded.
		return authSign(certPath, keyPath, password.toCharArray(), data, "", false, type ? 1 : 0);
	}

	public static byte[][] multiSign(String certPath, String keyPath, char[] password, byte[][] bData, String optText, boolean textFlag, int type) throws Exception {
		// Loads the certificate and key bytes from the configured storage before delegating. A
		// storage failure therefore surfaces before the license is checked.
		return multiSign(CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath),
				CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath),
				password, bData, optText, textFlag, type);
	}

	/**
	 * MyData signature: signs each requested personal info request and consent and
	 * returns the signed list with the issuing CA organization as a JSON string.
	 */
	public static String myDataSign(String bData, String certPath, String keyPath, char[] password, String idn, int type) throws INIXSAFEException{
		
		byte[][] multDatas;
		byte[][] singleDatas;
		ArrayList<byte[]> dataList;

		try{

			// The certificate is needed twice: once to sign, and again afterwards for its issuer
			// DN. The key stays encrypted here; the password is decoded inside multiSign.
			X509Certificate cert = CertStorageManager.loadCertificate(ContextManager.getContext(),INISAFEXSAFE.getUseStorageType(), certPath);
			byte[] priv = CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath);

			MyDataSign mdSign = new MyDataSign();

			SignRequest signReq = new SignRequest();
			// Fills signReq from the request JSON. Every entry carries an org code, a personal
			// info request and a consent.
			mdSign.requestJsonParse(bData, signReq);

			SignedDataResult signedDataResult = new SignedDataResult();

			// Flattens the entries into pairs, so entry k supplies index 2k (the info request) and
			// index 2k+1 (the consent). For example, three entries give a six-item list with the
			// consent of entry 1 at index 3.
			dataList = new ArrayList<byte[]>();
			for(int o = 0; o < signReq.getEntries().size() ; o++){
				dataList.add(((SignerEntry) signReq.getEntries().get(o)).getPersonInfoReq());
				dataList.add(((SignerEntry) signReq.getEntries().get(o)).getConsent());
			}

			ArrayList<SignerEntry> signeryList = new ArrayList<SignerEntry>();
			// idn travels as the option text of every signature. Passing false keeps raw bytes,
			// because they are URL-safe encoded below. A license failure thrown here is also
			// caught below and reported as code 9999.
			multDatas = multiSign(cert, priv, password, dataList.toArray(new byte[dataList.size()][]), idn, false, type);
			// count walks the flat results in the same pair order. This relies on multiSign
			// returning one result per input, in input order. With two entries, entry 1 reads
			// results 2 and 3.
			int count = 0;
			for(int p = 0; p < signReq.getEntries().size() ; p++){
				SignerEntry signerEntry = new SignerEntry();
				singleDatas = new byte[2][];

				signerEntry.setOrgCode(((SignerEntry) signReq.getEntries().get(p)).getOrgCode());
				singleDatas[0] = multDatas[count++]; //전자서명 된 개인(신상)정보요청서
				singleDatas[1] = multDatas[count++]; //전자서명 된 정보제공 동의서
				signerEntry.setPersonInfoReq(singleDatas[0]);
				signerEntry.setConsent(singleDatas[1]);

				signeryList.add(signerEntry);
			}
			// Extracts the O= value from the issuer DN. For example, an issuer DN containing
			// O=Sample gives a caOrg of Sample.
			String caOrg = CertUtil.getValueFromDN("O=", cert.getIssuerDN().toString());

			signedDataResult.setSignedDataList(signeryList);
			signedDataResult.setCaOrg(caOrg);

			JSONObject jsonResult = new JSONObject();
			JSONArray signedList = new JSONArray();

			// Each JSON object holds orgCode, signedPersonInfoReq and signedConsent. They appear
			// in the same order as the request entries.
			for(int q = 0 ; q < signeryList.size(); q++){
				JSONObject json = new JSONObject();
				String orgCode = ((SignerEntry) signedDataResult.getSignedDataList().get(q)).getOrgCode();
				// Uses Base64Util.encodeUrl here, while the other methods use Android Base64 with
				// NO_WRAP. The two encodings are not interchangeable for callers.
				String personInfoReq = Base64Util.encodeUrl(((SignerEntry) signedDataResult.getSignedDataList().get(q)).getPersonInfoReq());
				String consent = Base64Util.encodeUrl(((SignerEntry) signedDataResult.getSignedDataList().get(q)).getConsent());
				json.put("orgCode", orgCode);
				json.put("signedPersonInfoReq", personInfoReq);
				json.put("signedConsent", consent);
				signedList.put(json);
			}

			jsonResult.put("signedDataList", signedList);
			jsonResult.put("caOrg", signedDataResult.getCaOrg());

			return jsonResult.toString();
		}catch(Exception e){
			IniSafeLog.error(e.toString(), e);
			throw new INIXSAFEException("알 수 없는 오류가 발생했습니다.","9999");
		}
	}
	
	public static byte[] pkcs1_sign(int index, byte[] data, char[] pin, String optText, boolean textFlag, int type) throws Exception {
		// Both path lookup by index and key loading use the context held by ContextManager.
		return pkcs1_sign(ContextManager.getContext(), index, data, pin, optText, textFlag, type);
	}
	
	public static byte[] pkcs7_envelop_encrypt(byte[] data, byte[] xcert, String oid, byte[] pepi, byte[] pevi, boolean base64)throws Exception{
		// The license is checked before the certificate is parsed, so an unlicensed call never
		// touches the input.
		if(!INISAFEXSAFE.hasLicense()){
		      throw new INIXSAFEException("라이선스 검증에 실패했습니다.", "9001");
		}
		
		// xcert is the encoded recipient certificate. oid, pepi and pevi are passed to
		// PKCS7Manager unchanged, and no password or private key is involved.
		X509Certificate x509cert = x509CertificateInfo.loadCertificate(xcert);
		
	    byte[] result = null;
	    PKCS7Manager p7smgr = new PKCS7Manager();
	    // Nothing here catches exceptions, so parsing and encryption errors reach the caller as
	    // they are, unlike the 9999 wrapping in removeAuthenticatedAttributes.
	    result = p7smgr.envelop_encrypt(data, x509cert, oid, pepi, pevi);
	    
	    if(base64){
	      // NO_WRAP produces a single line of Base64 text with no line breaks.
	      result = Base64.encode(result, Base64.NO_WRAP);
	    }
	    return result;
	}

	/**
	 * Removes the authenticated attributes of the first signer.
	 * */
	public static byte[] removeAuthenticatedAttributes(byte[] data, boolean base64) throws INIXSAFEException{
		  try { 
			  
			  ByteArrayInputStream bis;
			  // When base64 is true, the input is decoded here and the output is encoded at the
			  // end, so text in gives text out and bytes in give bytes out.
			  if(base64){
				  byte[] decodedData = Base64Util.decode(data);
				  bis = new ByteArrayInputStream(decodedData);
			  }else{
				  bis = new ByteArrayInputStream(data);
			  }
			  
			  BERDecoder ber = new BERDecoder(bis);
			  
			  ContentInfo signed = new ContentInfo();
			  // Decodes the whole ContentInfo so that it can be re-encoded complete after the
			  // single change.
			  signed.decode(ber);
			  
			  // If the content is not SignedData, the cast throws, and the caller sees code 9999.
			  SignedData signedData = (SignedData)signed.getContent();
			  
			  Enumeration signerEnum = signedData.getSignerInfos();
			  // Only the first signer is changed, and any further signers are encoded unchanged.
			  // An empty signer set makes nextElement throw, which also becomes code 9999.
			  SignerInfo signerInfo = (SignerInfo)signerEnum.nextElement();
			  signerInfo.clearAuthenticatedAttribute();
			  
			  ByteArrayOutputStream bos = new ByteArrayOutputStream();
			  BEREncoder encoder = new BEREncoder(bos);
			  
			  // Re-encodes the full ContentInfo, so the edited signer object is written back
			  // through the same tree that was decoded.
			  signed.encode(encoder);
				
			  return base64 ? Base64.encode(bos.toByteArray(), Base64.NO_WRAP) : bos.toByteArray();
		  } catch (Exception e) {
			  // Every failure, whether from decoding, casting or encoding, becomes code 9999, and
			  // the cause is kept only in the log.
			  IniSafeLog.error(e.toString(), e);
			  throw new INIXSAFEException("알 수 없는 오류가 발생했습니다.","9999");
		  }
	}
	
	  /**
	   * set signature algorithm: RSA15, PSS or KCDSA<br>
	   * also sets the matching digest encryption algorithm OID, cleared for any other value
	   *
	   * @param sigAlg		signature algorithm
	   */
	  public static void setSignatureAlg(String sigAlg) {
	    // sigAlg must not be null, because it is stored first and then equalsIgnoreCase is called
	    // on it.
	    signatureAlg = sigAlg;

	    // Matching ignores case, so "pss" selects the PSS OID. An unknown name such as "ECDSA" is
	    // still stored as signatureAlg, but it clears the OID, so applySignSettings then skips the
	    // digest encryption setting.
	    if (signatureAlg.equalsIgnoreCase("RSA15")) {
	      digestEncryptionAlgorithm = "1.2.840.113549.1.1.1";
	    } else if (signatureAlg.equalsIgnoreCase("PSS")) {
	      digestEncryptionAlgorithm = "1.2.840.113549.1.1.10";
	    } else if (signatureAlg.equalsIgnoreCase("KCDSA")) {
	      digestEncryptionAlgorithm = "1.2.410.200004.1.1";
	    } else {
	      digestEncryptionAlgorithm = "";
	    }
	  }

	  /**
	   * set signature hash algorithm
	   * the certificate's hash algorithm is used if parameter is "" or null
	   *
	   * @param hashAlg	ex: SHA-1, SHA-224, SHA-256, HAS-160
	   */
	  public static void setSignatureHashAlg(String hashAlg) {
	    // An empty string or null makes applySignSettings skip this setting. The value is not
	    // checked here; it reaches INISAFESign as given.
	    signatureHashAlg = hashAlg;
	  }

	  /**
	   * set signature version
	   */
	  public static void setSignatureVersion(Integer ver) {
	    // Passing null removes the version override for later signing calls.
	    version = ver;
	  }

	@Deprecated
	public static byte[] sign(byte[] xcert, byte[] priv, String password, byte[] data, boolean oid) throws Exception{
		// A value of true for oid maps to password type 1, and false to 0. Option text is empty
		// and the output is raw bytes.
		return sign(xcert, priv, password.toCharArray(), data, "", false, oid ? 1 : 0);
	}

	public static byte[] signAndRemoveHashData(String certPath, String keyPath, char[] password, byte[] data, String optText, boolean signedAttr, int type) throws Exception {
		// The removeHash argument is true for every signAndRemoveHashData overload and false for
		// every signAndRemovePlainData overload. That flag is the only difference between them.
		return signRemovingPlainData(certPath, null, keyPath, null, password, data, optText, signedAttr, type, true);
	}

	public static byte[] signAndRemovePlainData(String certPath, String keyPath, char[] password, byte[] data, String optText, boolean signedAttr, int type) throws Exception {
		// Uses the path form, with arrays null. removeHash is false and the password array is
		// passed through unchanged.
		return signRemovingPlainData(certPath, null, keyPath, null, password, data, optText, signedAttr, type, false);
	}

	public static byte[] addSign(String certPath, String keyPath, char[] password, String data) throws Exception {
		// data.getBytes uses the default charset, and the worker then Base64-decodes the result,
		// so the string must be Base64 text.
		return addSign(data.getBytes(), certPath, keyPath, password, "", false, 0);
	}

	public static byte[] addSignAndRemoveHashData(byte[] bData, String certPath, String keyPath,
			char[] password, String optText, boolean signedAttr, int type) throws Exception {
		// Uses the path form and passes null for both arrays, so the certificate and key always
		// come from storage.
		return addSignAndRemoveHashData(bData, certPath, null, keyPath, null, password, optText, signedAttr, type);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, boolean textFlag, boolean type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, "", textFlag, type ? 1 : 0);
	}

	@Deprecated
	public static byte[] pkcs1_sign(int index, byte[] data, String pin, String optText, boolean textFlag, int type) throws Exception {
		return pkcs1_sign(ContextManager.getContext(), index, data, pin.toCharArray(), optText, textFlag, type);
	}

	@Deprecated
	public static byte[] sign(byte[] xcert, byte[] priv, String password, byte[] data, int type) throws Exception {
		return sign(xcert, priv, password.toCharArray(), data, "", false, type);
	}

	@Deprecated
	public static byte[] signAndRemoveHashData(String certPath, String keyPath, String password, byte[] data, String optText, boolean signedAttr, int type) throws Exception {
		return signRemovingPlainData(certPath, null, keyPath, null, password.toCharArray(), data, optText, signedAttr, type, true);
	}

	@Deprecated
	public static byte[] signAndRemovePlainData(String certPath, String keyPath, String password, byte[] data, String optText, boolean digestAlgor, int type) throws Exception {
		// digestAlgor is passed into the textFlag slot, so it only decides whether the output is
		// Base64-encoded.
		return signRemovingPlainData(certPath, null, keyPath, null, password.toCharArray(), data, optText, digestAlgor, type, false);
	}

	@Deprecated
	public static byte[] addSign(String certPath, String keyPath, String password, byte[] data) throws Exception {
		// The byte data must already be Base64 text, because the worker decodes it before adding a
		// signature.
		return addSign(data, certPath, keyPath, password.toCharArray(), "", false, 0);
	}

	@Deprecated
	public static byte[] addSignAndRemoveHashData(byte[] bData, byte[] certArray, byte[] keyArray, String password, String optText, boolean signedAttr, int type) throws Exception {
		// Uses the array form: the paths are null, so the certificate bytes are parsed directly
		// and the key bytes are used as given.
		return addSignAndRemoveHashData(bData, null, certArray, null, keyArray, password.toCharArray(), optText, signedAttr, type);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optText, boolean type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, optText, false, type ? 1 : 0);
	}

	@Deprecated
	public static byte[] pkcs1_sign(Context context, int index, byte[] data, String pin, String optText, boolean textFlag, int type) throws Exception {
		// Copies the String pin into a char[]. The index still selects which stored user
		// certificate is used.
		return pkcs1_sign(context, index, data, pin.toCharArray(), optText, textFlag, type);
	}

	public static byte[] sign(byte[] xcert, byte[] priv, char[] password, byte[] data, int type) throws Exception {
		return sign(xcert, priv, password, data, "", false, type);
	}

	public static byte[] signAndRemoveHashData(byte[] certArray, byte[] keyArray, char[] password, byte[] data, String optText, boolean signedAttr, int type) throws Exception {
		// Uses the array form with removeHash true, so the worker parses certArray and uses
		// keyArray without touching storage.
		return signRemovingPlainData(null, certArray, null, keyArray, password, data, optText, signedAttr, type, true);
	}

	public static byte[] signAndRemovePlainData(byte[] certArray, byte[] keyArray, char[] password, byte[] data, String optText, boolean signedAttr, int type) throws Exception {
		return signRemovingPlainData(null, certArray, null, keyArray, password, data, optText, signedAttr, type, false);
	}

	public static byte[] addSign(String certPath, String keyPath, char[] password, byte[] data) throws Exception {
		return addSign(data, certPath, keyPath, password, "", false, 0);
	}

	public static byte[] addSignAndRemoveHashData(byte[] bData, byte[] certArray, byte[] keyArray, char[] password, String optText, boolean signedAttr, int type) throws Exception {
		return addSignAndRemoveHashData(bData, null, certArray, null, keyArray, password, optText, signedAttr, type);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optText, boolean textFlag, boolean type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, optText, textFlag, type ? 1 : 0);
	}

	public static byte[][] multiSign(X509Certificate xcert, byte[] priv, char[] password, byte[][] bData, String optText, boolean signedAttr, int type) throws Exception {

		// The license is checked before the password is decoded, so on this failure there is
		// nothing to wipe.
		if(!INISAFEXSAFE.hasLicense()){
		      throw new INIXSAFEException("라이선스 검증에 실패했습니다.", "9001");
		}
		
		byte[][] results = null;
		char[] decryptedPassword = null;
		
		try{
			// type selects how KeyPadCipher decodes the password. Only the returned decoded array
			// is wiped in the finally block below.
			decryptedPassword = KeyPadCipher.getDecryptedString(password, type);

			INISAFESign is = new INISAFESign();
		    // The certificate's hash algorithm is set first so that applySignSettings can override
		    // it. Reversing these two calls would let the certificate's algorithm win over the
		    // configured one.
		    is.setSignatureHashAlg(CertUtil.getHashAlgorithm(xcert));
		    applySignSettings(is);
		    // Passes false so that INISAFESign returns raw bytes; any encoding is done below.
		    results = is.multiSign(xcert, priv, decryptedPassword, bData, optText, false);
				
	    	// Here signedAttr only decides whether each result is Base64-encoded in place. The
	    	// same array is returned either way.
	    	if(signedAttr) {
				for(int i =0; i < results.length; i++) {
					results[i] = Base64.encode(results[i], Base64.NO_WRAP);
				}
			}

		}finally{
			// The null check covers a failure inside getDecryptedString itself. The finally block
			// wipes the decoded password on both success and exception.
			if(decryptedPassword != null){
				Arrays.fill(decryptedPassword, '\0');
			}
		}

		return results;

	}
	
	public static byte[] pkcs1_sign (Context context, int index, byte[] data, char[] pin, String optText, boolean textFlag, int type) throws Exception {

		if(!INISAFEXSAFE.hasLicense()){
		      throw new INIXSAFEException("라이선스 검증에 실패했습니다.", "9001");
		}
		
		byte[] result = null;
		X509Certificate xcert = null;
		char[] decryptedPassword = null;
		
		try{
			// The decoded pin is used only to decrypt the stored private key below.
			decryptedPassword = KeyPadCipher.getDecryptedString(pin, type);

			// The given context is used only to resolve certificate and key paths by index;
			// loading itself uses the context held by ContextManager.
			CertificateManager manager = new CertificateManager(context);
			String certPath = manager.getUserCertificatePath(index);
			String privPath = manager.getUserPrivateKeyPath(index);

			xcert = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath);
			// Unlike the other workers, this one decrypts the key into a PrivateKey here, using
			// the decoded pin and a fixed 0 argument.
			PrivateKey privateKey = CertStorageManager.loadPrivateKey(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), privPath, decryptedPassword, 0);

			INISAFESign is = new INISAFESign();
			// Only the certificate's hash algorithm is used. applySignSettings is not called, so
			// the static settings have no effect on this PKCS#1 path.
			String sigHashAlg = CertUtil.getHashAlgorithm(xcert);

			// The option text is the first argument. textFlag then decides whether the raw
			// signature is Base64-encoded.
			result = is.sign_pk1(optText, privateKey, sigHashAlg, data);
			if(textFlag) {
				result = Base64.encode(result, Base64.NO_WRAP);
			}
		}finally{
			if(decryptedPassword != null){
				Arrays.fill(decryptedPassword, '\0');
			}
		}

		return result;

	}

	/**
	 * Parameter order differs from the other deprecated sign overloads: data comes first and
	 * certArray second. The call below passes them in certificate-first order.
	 */
	@Deprecated
	public static byte[] sign(byte[] data, byte[] certArray, String password, byte[] keyArray, boolean textFlag, boolean oid) throws Exception {
		return sign(certArray, keyArray, password.toCharArray(), data, "", textFlag, oid ? 1 : 0);
	}

	@Deprecated
	public static byte[] signAndRemoveHashData(byte[] certArray, byte[] keyArray, String password, byte[] data, String optText, boolean signedAttr, int type) throws Exception {
		return signRemovingPlainData(null, certArray, null, keyArray, password.toCharArray(), data, optText, signedAttr, type, true);
	}

	@Deprecated
	public static byte[] signAndRemovePlainData(byte[] certArray, byte[] keyArray, String password, byte[] data, String optText, boolean signedAttr, int type) throws Exception {
		return signRemovingPlainData(null, certArray, null, keyArray, password.toCharArray(), data, optText, signedAttr, type, false);
	}

	@Deprecated
	public static byte[] addSign(byte[] bData, String certPath, String keyPath, String password, String optText, boolean textFlag, int type) throws Exception {
		return addSign(bData, certPath, keyPath, password.toCharArray(), optText, textFlag, type);
	}

	@Deprecated
	public static byte[] addSignAndRemoveHashData(byte[] bData, String certPath, byte[] certArray, String keyPath, byte[] keyArray, String password,
			String optText, boolean signedAttr, int type) throws Exception {
		return addSignAndRemoveHashData(bData, certPath, certArray, keyPath, keyArray, password.toCharArray(), optText, signedAttr, type);
	}

	public static byte[] authSign(String certPath, String keyPath, char[] password, byte[] data, int type) throws Exception {
		return authSign(certPath, keyPath, password, data, "", false, type);
	}

	@Deprecated
	public static byte[] sign(byte[] xcert, byte[] priv, String password, byte[] data, boolean textFlag, int type) throws Exception {
		return sign(xcert, priv, password.toCharArray(), data, "", textFlag, type);
	}

	public static byte[][] signAndRemoveHashData(String certPath, String keyPath, char[] password,
			byte[][] bData, String optionText, boolean signedAttr,int type) throws Exception {
		// Batch form that defaults both removeHash and removeData to true. Results come back one
		// per input from the worker.
		return signAllRemovingPlainData(certPath, null, keyPath, null, password, bData, optionText, signedAttr, type, true, true);
	}

	public static byte[] addSign(byte[] bData, String certPath, String keyPath, char[] password, String optText, boolean textFlag, int type) throws Exception {

		if(!INISAFEXSAFE.hasLicense()){
		      throw new INIXSAFEException("라이선스 검증에 실패했습니다.", "9001");
		}

		byte[] result = null;
		char[] decryptedPassword = null;

		try{
			// Decodes the password before loading anything, so a decoding error stops the call
			// before storage is read.
			decryptedPassword = KeyPadCipher.getDecryptedString(password, type);

			X509Certificate xcert = CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath);
			byte[] priv = CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath);

			INISAFESign is = new INISAFESign();
			// bData must be Base64 text of the existing signed data. It is decoded before the new
			// signer is added, and the decoded bytes go to INISAFESign.
			byte[] decodedData = Base64Util.decode(bData);
			is.setSignatureHashAlg(CertUtil.getHashAlgorithm(xcert));
			applySignSettings(is);
			// Passes false so the signer returns raw bytes; textFlag alone controls encoding.
			result = is.addSign(decodedData, xcert, priv, decryptedPassword, optText, false);
			if(textFlag) {
				result = Base64.encode(result, Base64.NO_WRAP);
			}
		}finally{
			if(decryptedPassword != null){
				Arrays.fill(decryptedPassword, '\0');
			}
		}

		return result;
	}

	/**
	 * Adds a signature and removes the plain data. The certificate and private key are loaded from
	 * storage when their paths are given, otherwise the byte arrays are used.
	 */
	public static byte[] addSignAndRemoveHashData(byte[] bData, String certPath, byte[] certArray, String keyPath, byte[] keyArray, char[] password,
			String optText, boolean textFlag, int type) throws Exception {

		if(!INISAFEXSAFE.hasLicense()){
		      throw new INIXSAFEException("라이선스 검증에 실패했습니다.", "9001");
		}

		byte[] result = null;
		char[] decryptedPassword = null;

		try{
			decryptedPassword = KeyPadCipher.getDecryptedString(password, type);

			// A non-null path takes precedence over the array. The certificate and the key are
			// chosen independently, so a stored certificate can be paired with a key passed as
			// bytes.
			X509Certificate xcert = certPath != null
					? CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath)
					: x509CertificateInfo.loadCertificate(certArray);
			byte[] priv = keyPath != null
					? CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath)
					: keyArray;
			// As in addSign, the input is Base64 text of existing signed data and is decoded
			// before the signer is added.
			byte[] decodedData = Base64Util.decode(bData);

			INISAFESign is = new INISAFESign();
			is.setSignatureHashAlg(CertUtil.getHashAlgorithm(xcert));
			applySignSettings(is);
			// The trailing true is a fixed flag for this variant, and there is no parameter for
			// changing it. Only textFlag shapes the output.
			result = is.addSignAndRemovePlainData(decodedData, xcert, priv, decryptedPassword, optText, false, true);
			if(textFlag) {
				result = Base64.encode(result, Base64.NO_WRAP);
			}
		}finally{
			if(decryptedPassword != null){
				Arrays.fill(decryptedPassword, '\0');
			}
		}

		return result;
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, int type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, "", false, type);
	}

	public static byte[] sign(byte[] xcert, byte[] priv, char[] password, byte[] data, boolean textFlag, int type) throws Exception {
		return sign(xcert, priv, password, data, "", textFlag, type);
	}

	public static byte[][] signAndRemoveHashData(byte[] certArray, byte[] keyArray, char[] password, byte[][] bData, String optText, boolean signedAttr, int type) throws Exception {
		// Array form of the batch method, with removeHash and removeData both true.
		return signAllRemovingPlainData(null, certArray, null, keyArray, password, bData, optText, signedAttr, type, true, true);
	}

	public static byte[] authSign(String certPath, String keyPath, char[] password, byte[] data, boolean textFlag, int type) throws Exception {
		return authSign(certPath, keyPath, password, data, "", textFlag, type);
	}

	@Deprecated
	public static byte[] sign(byte[] data, byte[] certArray, String password, byte[] keyArray, String optText, boolean textFlag, boolean oid) throws Exception {
		return sign(certArray, keyArray, password.toCharArray(), data, optText, textFlag, oid ? 1 : 0);
	}

	public static byte[][] signAndRemoveHashData(String certPath, String keyPath, char[] password, byte[][] bData, String optText, boolean signedAttr, int type, boolean removeData) throws Exception {
		// Same as the batch path form, except that the caller chooses removeData; removeHash stays
		// true.
		return signAllRemovingPlainData(certPath, null, keyPath, null, password, bData, optText, signedAttr, type, true, removeData);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, boolean textFlag, int type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, "", textFlag, type);
	}

	@Deprecated
	public static byte[] sign(byte[] xcert, byte[] priv, String password, byte[] data, String optText, boolean textFlag, int type) throws Exception {
		return sign(xcert, priv, password.toCharArray(), data, optText, textFlag, type);
	}

	public static byte[][] signAndRemoveHashData(byte[] certArray, byte[] keyArray, char[] password, byte[][] bData, String optText, boolean signedAttr, int type, boolean removeData) throws Exception {
		// Array form of the batch method with a caller-chosen removeData flag; removeHash is fixed
		// to true.
		return signAllRemovingPlainData(null, certArray, null, keyArray, password, bData, optText, signedAttr, type, true, removeData);
	}

	public static byte[] authSign(String certPath, String keyPath, char[] password, byte[] data, String optText, int type) throws Exception {
		return authSign(certPath, keyPath, password, data, optText, false, type);
	}

	public static byte[] sign(byte[] xcert, byte[] priv, char[] password, byte[] data, String optText, boolean textFlag, int type) throws Exception {
		// Parses the encoded certificate into an X509Certificate and continues in the
		// X509Certificate worker, which applies the static settings.
		return sign(x509CertificateInfo.loadCertificate(xcert), priv, password, data, optText, textFlag, type);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optText, int type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, optText, false, type);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optText, boolean textFlag, int type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, optText, textFlag, type);
	}

	@Deprecated
	public static byte[] sign(X509Certificate xcert, byte[] priv, String password, byte[] data, boolean type) throws Exception {
		return sign(xcert, priv, password.toCharArray(), data, "", false, type ? 1 : 0);
	}

	public static byte[] authSign(String certPath, String keyPath, char[] password, byte[] data, String optText, boolean textFlag, int type) throws Exception {
		// The certificate is loaded as bytes, not as a parsed object, because the byte-array
		// authSign worker takes the encoded form.
		return authSign(CertStorageManager.loadCertificateBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath),
				CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath),
				password, data, optText, textFlag, type);
	}

	public static byte[] sign(X509Certificate xcert, byte[] priv, char[] password, byte[] data, int type) throws Exception {
		return sign(xcert, priv, password, data, "", false, type);
	}

	@Deprecated
	public static byte[] sign(X509Certificate xcert, byte[] priv, String password, byte[] data, int type) throws Exception {
		return sign(xcert, priv, password.toCharArray(), data, "", false, type);
	}

	@Deprecated
	public static byte[] sign(X509Certificate xcert, byte[] priv, String password, byte[] data, String optText, boolean textFlag, int type) throws Exception {
		return sign(xcert, priv, password.toCharArray(), data, optText, textFlag, type);
	}

	/**
	 * Signs and removes the plain data. The certificate and private key are loaded from storage
	 * when their paths are given, otherwise the byte arrays are used.
	 */
	public static byte[] signRemovingPlainData(String certPath, byte[] certArray, String keyPath, byte[] keyArray, char[] password, byte[] data,
			String optText, boolean textFlag, int type, boolean removeHash) throws Exception {

		if(!INISAFEXSAFE.hasLicense()){
		      throw new INIXSAFEException("라이선스 검증에 실패했습니다.", "9001");
		}

		byte[] result = null;
		char[] decryptedPassword = null;

		try{
			decryptedPassword = KeyPadCipher.getDecryptedString(password, type);

			// Same selection rule as in addSignAndRemoveHashData: the path wins over the array,
			// and it is decided separately for the certificate and the key.
			X509Certificate xcert = certPath != null
					? CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath)
					: x509CertificateInfo.loadCertificate(certArray);
			byte[] priv = keyPath != null
					? CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath)
					: keyArray;

			INISAFESign is = new INISAFESign();
			is.setSignatureHashAlg(CertUtil.getHashAlgorithm(xcert));
			applySignSettings(is);
			// removeHash is forwarded unchanged; false keeps the output raw so that textFlag alone
			// decides encoding.
			result = is.signAndRemovePlainData(xcert, priv, decryptedPassword, data, optText, false, removeHash);
			if(textFlag) {
				result = Base64.encode(result, Base64.NO_WRAP);
			}
		}finally{
			if(decryptedPassword != null){
				Arrays.fill(decryptedPassword, '\0');
			}
		}

		return result;
	}

	@Deprecated
	public static byte[] authSign(byte[] xcert, byte[] priv, String keyPassword, byte[] bData, String optionData, boolean textFlag, int type) throws Exception{
		return authSign(xcert, priv, keyPassword.toCharArray(), bData, optionData, textFlag, type);
	}

	@Deprecated
	public static byte[] sign(X509Certificate xcert, String keyPath, String password, byte[] data, boolean type) throws Exception {
		// Only the key comes from storage; the certificate object is used as given. true maps to
		// password type 1.
		return sign(xcert,
				CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath),
				password.toCharArray(), data, "", false, type ? 1 : 0);
	}

	public static byte[] authSign(byte[] xcert, byte[] priv, char[] password, byte[] bData,String optText, boolean textFlag, int type) throws Exception {

		if(!INISAFEXSAFE.hasLicense()){
		      throw new INIXSAFEException("라이선스 검증에 실패했습니다.", "9001");
		}
		
		byte[] result = null;
		char[] decryptedPassword = null;
		
		try{
			decryptedPassword = KeyPadCipher.getDecryptedString(password, type);
			INISAFESign is = new INISAFESign();
	        // The hash algorithm is derived from the encoded certificate bytes, then the static
	        // overrides are applied on top of it.
	        is.setSignatureHashAlg(CertUtil.getHashAlgorithm(xcert));
	        applySignSettings(is);

	        // Passing false makes INISAFESign return raw bytes. The optional Base64 step below is
	        // the only encoding applied.
	        result = is.authSign(xcert, priv, decryptedPassword, bData, optText, false);
			if(textFlag){
				result = Base64.encode(result, Base64.NO_WRAP);
			}
		}finally{
			if(decryptedPassword != null){
				Arrays.fill(decryptedPassword, '\0');
			}
		}

		return result;

	}

	@Deprecated
	public static byte[] sign(X509Certificate xcert, String keyPath, String password, byte[] data, int type) throws Exception {
		return sign(xcert,
				CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath),
				password.toCharArray(), data, "", false, type);
	}

	public static byte[] sign(X509Certificate xcert, String keyPath, char[] password, byte[] data, int type) throws Exception {
		return sign(xcert,
				CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath),
				password, data, "", false, type);
	}

	/**
	 * The other sign overloads all end here, after any path loading or certificate parsing has
	 * been done.
	 */
	public static byte[] sign(X509Certificate xcert, byte[] priv, char[] password, byte[] bData, String optText, boolean signedAttr, int type) throws Exception {

		if(!INISAFEXSAFE.hasLicense()){
		      throw new INIXSAFEException("라이선스 검증에 실패했습니다.", "9001");
		}
		
		byte[] result = null;
		char[] decryptedPassword = null;
		
		try{
			decryptedPassword = KeyPadCipher.getDecryptedString(password, type);

			INISAFESign is = new INISAFESign();
		    is.setSignatureHashAlg(CertUtil.getHashAlgorithm(xcert));
		    applySignSettings(is);
		    // Passes false so the signer returns raw bytes. The signedAttr parameter below decides
		    // encoding instead.
		    result = is.sign(xcert, priv, decryptedPassword, bData, optText, false);
			// In this method signedAttr only decides Base64 encoding of the result, and it carries
			// no other meaning.
			if(signedAttr) {
				result = Base64.encode(result, Base64.NO_WRAP);
			}
		}finally{
			if(decryptedPassword != null){
				Arrays.fill(decryptedPassword, '\0');
			}
		}

		return result;

	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optionText, String redundancy, boolean type) throws Exception {
		// The redundancy overloads default extraText to empty and reach the nine-argument path
		// worker.
		return authSign(certPath, keyPath, password.toCharArray(), data, optionText, redundancy, "", false, type ? 1 : 0);
	}

	public static byte[] authSign(String certPath, String keyPath, char[] password, byte[] data, String optionText, String redundancy, int type) throws Exception {
		return authSign(certPath, keyPath, password, data, optionText, redundancy, "", false, type);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optionText, String redundancy, int type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, optionText, redundancy, "", false, type);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optionText, String redundancy, boolean textFlag, boolean type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, optionText, redundancy, "", textFlag, type ? 1 : 0);
	}

	@Deprecated
	public static byte[] sign(String certPath, String keyPath, String password, String data, boolean type) throws Exception {
		// The text is converted with the default charset and signed as is, with no Base64
		// decoding, unlike the addSign String overloads.
		return sign(certPath, keyPath, password.toCharArray(), data.getBytes(), "", false, type ? 1 : 0);
	}

	public static byte[] authSign(String certPath, String keyPath, char[] password, byte[] data, String optionText, String redundancy, boolean textFlag, int type) throws Exception {
		return authSign(certPath, keyPath, password, data, optionText, redundancy, "", textFlag, type);
	}

	@Deprecated
	public static byte[] sign(String certPath, String keyPath, String password, byte[] data, boolean type) throws Exception {
		return sign(certPath, keyPath, password.toCharArray(), data, "", false, type ? 1 : 0);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optionText, String redundancy, boolean authData, int type) throws Exception{
		return authSign(certPath, keyPath, password.toCharArray(), data, optionText, redundancy, "", authData, type);
	}

	@Deprecated
	public static byte[] sign(String certPath, String keyPath, String password, String data, int type) throws Exception {
		return sign(certPath, keyPath, password.toCharArray(), data.getBytes(), "", false, type);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optionText, String redundancy, String extraText, boolean type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, optionText, redundancy, extraText, false, type ? 1 : 0);
	}

	public static byte[] sign(String certPath, String keyPath, char[] password, String data, int type) throws Exception {
		return sign(certPath, keyPath, password, data.getBytes(), "", false, type);
	}

	public static byte[] authSign(String certPath, String keyPath, char[] password, byte[] data, String optionText, String redundancy, String extraText, int type) throws Exception {
		return authSign(certPath, keyPath, password, data, optionText, redundancy, extraText, false, type);
	}

	@Deprecated
	public static byte[] sign(String certPath, String keyPath, String password, byte[] data, int type) throws Exception {
		return sign(certPath, keyPath, password.toCharArray(), data, "", false, type);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optionText, String redundancy, String extraText, int type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, optionText, redundancy, extraText, false, type);
	}

	public static byte[] sign(String certPath, String keyPath, char[] password, byte[] data, int type) throws Exception {
		return sign(certPath, keyPath, password, data, "", false, type);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optionText, String redundancy, String extraText, boolean textFlag, boolean type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, optionText, redundancy, extraText, textFlag, type ? 1 : 0);
	}

	@Deprecated
	public static byte[] sign(String certPath, String keyPath, String password, byte[] data, boolean textFlag, boolean type) throws Exception {
		return sign(certPath, keyPath, password.toCharArray(), data, "", textFlag, type ? 1 : 0);
	}

	@Deprecated
	public static byte[] authSign(String certPath, String keyPath, String password, byte[] data, String optionText, String redundancy, String extraText, boolean textFlag, int type) throws Exception {
		return authSign(certPath, keyPath, password.toCharArray(), data, optionText, redundancy, extraText, textFlag, type);
	}

	@Deprecated
	public static byte[] sign(String certPath, String keyPath, String password, byte[] data, boolean textFlag, int type) throws Exception {
		return sign(certPath, keyPath, password.toCharArray(), data, "", textFlag, type);
	}

	/**
	 * Signs every data item and removes the plain data. The certificate and private key are loaded
	 * from storage when their paths are given, otherwise the byte arrays are used.
	 */
	public static byte[][] signAllRemovingPlainData(String certPath, byte[] certArray, String keyPath, byte[] keyArray, char[] password, byte[][] bData,
			String optText, boolean textFlag, int type, boolean removeHash, boolean removeData) throws Exception {

		if(!INISAFEXSAFE.hasLicense()){
		      throw new INIXSAFEException("라이선스 검증에 실패했습니다.", "9001");
		}

		byte[][] results = null;
		char[] decryptedPassword = null;

		try{
			decryptedPassword = KeyPadCipher.getDecryptedString(password, type);

			X509Certificate xcert = certPath != null
					? CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath)
					: x509CertificateInfo.loadCertificate(certArray);
			byte[] priv = keyPath != null
					? CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath)
					: keyArray;

			INISAFESign is = new INISAFESign();
			is.setSignatureHashAlg(CertUtil.getHashAlgorithm(xcert));
			applySignSettings(is);
			// Both removeHash and removeData are forwarded. With textFlag set, the results are
			// then Base64-encoded in place, one entry at a time.
			results = is.signAndRemovePlainData(xcert, priv, decryptedPassword, bData, optText, false, removeHash, removeData);
			if(textFlag) {
				for(int i =0; i < results.length; i++) {
					results[i] = Base64.encode(results[i], Base64.NO_WRAP);
				}
			}
		}finally{
			if(decryptedPassword != null){
				Arrays.fill(decryptedPassword, '\0');
			}
		}

		return results;
	}

	public static byte[] authSign(String certPath, String keyPath, char[] password, byte[] data, String optionText, String redundancy, String extraText, boolean textFlag, int type) throws Exception {

		if(!INISAFEXSAFE.hasLicense()){
		      throw new INIXSAFEException("라이선스 검증에 실패했습니다.", "9001");
		}

		byte[] result = null;
		char[] decryptedPassword = null;

		try{
			decryptedPassword = KeyPadCipher.getDecryptedString(password, type);

			// Both the certificate and the key are loaded as raw bytes. No hash algorithm is set
			// and applySignSettings is not called, so the static settings do not apply on this
			// redundancy path.
			byte[] xcert = CertStorageManager.loadCertificateBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath);
			byte[] priv = CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath);

			// A fresh INISAFESign is created inline. The redundancy and extraText arguments are
			// passed through, and false keeps the output raw.
			result = new INISAFESign().authSign(xcert, priv, decryptedPassword, data, optionText, redundancy, extraText, false);
			if(textFlag) {
				result = Base64.encode(result, Base64.NO_WRAP);
			}
		}finally{
			if(decryptedPassword != null){
				Arrays.fill(decryptedPassword, '\0');
			}
		}

		return result;
	}

	public static byte[] sign(String certPath, String keyPath, char[] password, byte[] data, boolean textFlag, int type) throws Exception {
		return sign(certPath, keyPath, password, data, "", textFlag, type);
	}

	@Deprecated
	public static byte[] sign(String certPath, String keyPath, String password, byte[] data, String optText, boolean textFlag, boolean type) throws Exception {
		return sign(certPath, keyPath, password.toCharArray(), data, optText, textFlag, type ? 1 : 0);
	}

	@Deprecated
	public static byte[] sign(String certPath, String keyPath, String password, byte[] data, String optText, boolean textFlag, int type) throws Exception {
		return sign(certPath, keyPath, password.toCharArray(), data, optText, textFlag, type);
	}

	public static byte[] sign(String certPath, String keyPath, char[] password, byte[] data, String optText, boolean textFlag, int type) throws Exception {
		// Loads the certificate and key from the configured storage, then continues in the
		// X509Certificate worker. This happens before the license check there.
		return sign(CertStorageManager.loadCertificate(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), certPath),
				CertStorageManager.loadPrivateKeyBytes(ContextManager.getContext(), INISAFEXSAFE.getUseStorageType(), keyPath),
				password, data, optText, textFlag, type);
	}

	@Deprecated
	public static byte[] sign(String certPath, String keyPath, char[] password, byte[] data, String optText, boolean textFlag, int type, char[] unusedPassword) throws Exception {
		// The trailing unusedPassword is ignored. Only password is decoded and used for signing.
		return sign(certPath, keyPath, password, data, optText, textFlag, type);
	}
}
