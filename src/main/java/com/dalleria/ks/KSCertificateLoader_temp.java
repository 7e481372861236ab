/*
 * Does the same steps as KSCertificateLoader, but over the /sdcard/NPKI2 tree from
 * KSCertificateDirectory_temp. It checks the card and creates the folders, then collects a
 * KSCertificate from every USER subfolder holding a readable signCert.der. The KSHsmNet overload
 * then keeps only certificates whose issuer organization plus "CA" and policy bytes match an
 * acceptable entry. Unlike the other loader, it traces the message of each exception it catches
 * while filtering, but it still skips that certificate.
 */
package com.dalleria.ks;

import com.priretec.ks.KSException;
import com.priretec.common.KSUtil;
import com.priretec.ks.KSX509Util;

import android.os.Environment;

import com.dalleria.api.RaonLogger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * 인증서 읽어 오는 클래스
 */

public class KSCertificateLoader_temp implements KSCertificateDirectory_temp {

	public static Vector<KSCertificate> getUserCertificateList() throws KSException {
		
		// Only a read-write mount passes; any other state throws KSException before any file
		// access.
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			throw new KSException("sdcard 인식 불가");
		
		//초기에는 해당 디렉토리가 비어있으므로 일단 생성해준다.
		initDir();
		Vector<KSCertificate> certificateList = new Vector<KSCertificate>();

		Vector<KSCertificate> certi = new Vector<KSCertificate>();
		File rootDir = new File(ROOT_SDCARD_TEMP_DIR);
		// A null listing (root not a directory or unreadable) gives an empty list.
		String[] subRootList = rootDir.list();
		if(subRootList == null)
			return certificateList;
		int i=0;
		
		for(i=0; i<subRootList.length; i++) {
			// Each entry under NPKI2 is scanned at entry/USER; entries with no such folder add
			// nothing.
			certi = scanUserCertDir(ROOT_SDCARD_TEMP_DIR+"/"+subRootList[i]+"/"+CERTIFICATE_TEMP_DIR_USER);
			for(int j=0; j<certi.size(); j++) {
				certificateList.addElement(certi.elementAt(j));
			}
		}
		return certificateList;
	}

	public static Vector<KSCertificate> getUserCertificateList(KSHsmNet hsm) throws KSException {
		
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			throw new KSException("sdcard 인식 불가");
		
		//초기에는 해당 디렉토리가 비어있으므로 일단 생성해준다.
		initDir();
		// Raw Vector, so elements are cast back to KSCertificate when read.
		Vector certificateList = new Vector<KSCertificate>();

		Vector<KSCertificate> certi = new Vector<KSCertificate>();
		File rootDir = new File(ROOT_SDCARD_TEMP_DIR);
		String[] subRootList = rootDir.list();
		if(subRootList == null)
			return certificateList;
		int i=0;
		
		for(i=0; i<subRootList.length; i++) {
			certi = scanUserCertDir(ROOT_SDCARD_TEMP_DIR+"/"+subRootList[i]+"/"+CERTIFICATE_TEMP_DIR_USER);
			for(int j=0; j<certi.size(); j++) {
				certificateList.addElement(certi.elementAt(j));
			}
		}

		Vector<KSCertificate> newCertiList = new Vector<KSCertificate>();
		String path;
		for(i=0; i<certificateList.size(); i++){
			// Each certificate's file is read again from its path for the check and again for the
			// kept object, so a file changed since the scan is checked in its new form.
			path = ((KSCertificate)certificateList.elementAt(i)).getPath();
		
			try{
				if(checkCertList(KSUtil.readFile(path+"/signCert.der"), hsm))
					newCertiList.addElement(new KSCertificate(KSUtil.readFile(path+"/signCert.der"),path));
			}catch(Exception e){
				// The certificate that failed is dropped; only the exception message is logged.
				RaonLogger.trace("KSCertificateLoader_temp getUserCertificateList Exception : "+e.getMessage());
			}
		}

		return newCertiList;
	}
	
	/**
	 * Returns true at once when no policies are set. Otherwise it returns true on the first entry
	 * among the first numberOfPolicy whose issuer part equals getIssuerOrg()+"CA" and whose policy
	 * part matches byte for byte.
	 */
	private static boolean checkCertList(byte[] certByte, KSHsmNet hsmNet) throws KSException, UnsupportedEncodingException {
		int numberOfPolicy = hsmNet.getNumberOfPolicy();
		KSLogger.trace("number of policy from pc is:"+numberOfPolicy);
		if(numberOfPolicy == 0)
			return true;

		KSX509Util x509 = new KSX509Util(certByte);
		byte[] policy = x509.extension.certificatePolicies.policyIdentifier;
		String issuer = x509.getIssuerOrg() + "CA";
		
		// 각 항목은 "발급기관;정책식별자" 형식
		byte[][] acceptableList = hsmNet.getAcceptablelist();
		int length;
		int i;
		for(i=0; i<numberOfPolicy; i++){
			length=0;
			while(length < acceptableList[i].length){
				if(acceptableList[i][length] == (';'))
					break;
				length++;
			}
			byte[] issuerByte = new byte[length];
			// Example: an 8-byte entry "ABCA;" followed by three bytes gives length 4, a 4-byte
			// issuer and an 8-4-1 = 3-byte policy. With no ';', length equals the entry size and
			// this size becomes -1, which throws.
			byte[] policyByte = new byte[acceptableList[i].length - length - 1];
			System.arraycopy(acceptableList[i], 0, issuerByte, 0, length);
			System.arraycopy(acceptableList[i], length + 1, policyByte, 0, acceptableList[i].length - length - 1);
			
			String sIssuer = new String(issuerByte);
			// Exact, case-sensitive match on text decoded with the default charset.
			if(sIssuer.compareTo(issuer) == 0){
				if(KSUtil.byteCmp(policyByte, policy))
					return true;
			}
		}

		return false;
	}
	
	/**
	 * Returns an empty list for a missing folder; for a non-directory path, list() returns null
	 * and the loop throws NullPointerException.
	 */
	public static Vector<KSCertificate> scanUserCertDir(String rootPath) {
		File certificateDir = new File(rootPath);
		Vector<KSCertificate> userCertList = new Vector<KSCertificate>();
		KSCertificate kscert;

		if(!certificateDir.exists()){
			return userCertList;
		}
		else{
			String path = "";
			String[] subList = certificateDir.list();
			byte[] certByte;
			// Every child is treated as a certificate folder; one whose signCert.der is missing or
			// unparsable is skipped silently.
			for(String sub : subList) {			
				try {
					path = rootPath+"/"+sub;
					certByte=KSUtil.readFile(path+"/signCert.der");
					kscert = new KSCertificate(certByte, path);	
					userCertList.addElement(kscert);
				} catch (Exception e) {
				}
			}
			return userCertList;
		}	
	}

	/**
	 * Parents are made before their USER children because mkdir creates one level only; failures
	 * are ignored. KISA gets no USER folder.
	 */
	public static void initDir(){
		File certRootDir = new File(ROOT_SDCARD_TEMP_DIR);
		if(!certRootDir.exists()){
			certRootDir.mkdir();
		}

		File certKisaDir = new File(SDCARD_CERTIFICATE_KISA);
		if(!certKisaDir.exists()){
			certKisaDir.mkdir();
		}

		File certZenbevexDir = new File(SDCARD_CERTIFICATE_ZENBEVEX);
		if(!certZenbevexDir.exists()){
			certZenbevexDir.mkdir();
		}

		File certZenbevexUserDir = new File(SDCARD_CERTIFICATE_ZENBEVEX_USER);
		if(!certZenbevexUserDir.exists()){
			certZenbevexUserDir.mkdir();
		}

		File certSignKoreaDir = new File(SDCARD_CERTIFICATE_SIGNKOREA);
		if(!certSignKoreaDir.exists()){
			certSignKoreaDir.mkdir();
		}

		File certSignKoreaUserDir = new File(SDCARD_CERTIFICATE_SIGNKOREA_USER);
		if(!certSignKoreaUserDir.exists()){
			certSignKoreaUserDir.mkdir();
		}

		File certKicaDir = new File(SDCARD_CERTIFICATE_KICA);
		if(!certKicaDir.exists()){
			certKicaDir.mkdir();
		}

		File certKicaUserDir = new File(SDCARD_CERTIFICATE_KICA_USER);
		if(!certKicaUserDir.exists()){
			certKicaUserDir.mkdir();
		}

		File certFendeTraDir = new File(SDCARD_CERTIFICATE_FENDETRA);
		if(!certFendeTraDir.exists()){
			certFendeTraDir.mkdir();
		}

		File certFendeTraUserDir = new File(SDCARD_CERTIFICATE_FENDETRA_USER);
		if(!certFendeTraUserDir.exists()){
			certFendeTraUserDir.mkdir();
		}

		File certTradeSignDir = new File(SDCARD_CERTIFICATE_TRADESIGN);
		if(!certTradeSignDir.exists()){
			certTradeSignDir.mkdir();
		}

		File certTradeSignUserDir = new File(SDCARD_CERTIFICATE_TRADESIGN_USER);
		if(!certTradeSignUserDir.exists()){
			certTradeSignUserDir.mkdir();
		}
		
		File certNCASignDir = new File(SDCARD_CERTIFICATE_NCASIGN);
		if(!certNCASignDir.exists()){
			certNCASignDir.mkdir();
		}

		File certNCASignUserDir = new File(SDCARD_CERTIFICATE_NCASIGN_USER);
		if(!certNCASignUserDir.exists()){
			certNCASignUserDir.mkdir();
		}
	}
}
