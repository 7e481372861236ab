/*
 * Finds user certificates on external storage. It checks that the card is mounted, creates the
 * expected NPKI folders, lists every entry under /sdcard/NPKI and scans that entry's USER folder.
 * Each child folder of USER that holds a readable signCert.der becomes a KSCertificate whose path
 * is that folder. The overload that takes a KSHsmNet then keeps only certificates whose issuer and
 * policy match the acceptable list it supplies. Files that cannot be read or parsed are skipped
 * silently.
 */
package com.dalleria.ks;

import com.priretec.ks.KSException;
import com.priretec.common.KSUtil;
import com.priretec.ks.KSX509Util;

import android.os.Environment;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * 인증서 읽어 오는 클래스
 */

public class KSCertificateLoader implements KSCertificateDirectory {

	/*사용자 인증서 리스트를 받아오는 함수*/
	public static Vector<KSCertificate> getUserCertificateList() throws KSException {
		
		// MEDIA_MOUNTED means mounted read-write, so a read-only or absent card fails here before
		// any folder is touched.
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			throw new KSException("sdcard 인식 불가");
		
		// Missing folders are created first, so a first run returns an empty list instead of
		// failing.
		initDir();
		Vector<KSCertificate> certificateList = new Vector<KSCertificate>();

		Vector<KSCertificate> certi = new Vector<KSCertificate>();
		File rootDir = new File(ROOT_SDCARD_DIR);
		
		// list() returns null when the root is not a directory or cannot be read, and that case
		// yields an empty list.
		String[] subRootList = rootDir.list();
		int i=0;
		
		if(subRootList == null)
			return certificateList;
		for(i=0; i<subRootList.length; i++) {
			// Every entry under the root is tried, including folders not named in the constants;
			// an entry with no USER folder adds nothing.
			certi = scanUserCertDir(ROOT_SDCARD_DIR+"/"+subRootList[i]+"/"+CERTIFICATE_DIR_USER);
			for(int j=0; j<certi.size(); j++) {
				certificateList.addElement(certi.elementAt(j));
			}
		}
		return certificateList;
	}

	/*사용자 인증서 중 정책 목록에 맞는 인증서만 받아오는 함수*/
	public static Vector<KSCertificate> getUserCertificateList(KSHsmNet hsm) throws KSException {
		
		if(!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
			throw new KSException("sdcard 인식 불가");
		
		initDir();
		Vector certificateList = new Vector<KSCertificate>();

		Vector<KSCertificate> certi = new Vector<KSCertificate>();
		File rootDir = new File(ROOT_SDCARD_DIR);
		
		String[] subRootList = rootDir.list();
		if(subRootList == null)
			return certificateList;
		int i=0;
		
		for(i=0; i<subRootList.length; i++) {
			certi = scanUserCertDir(ROOT_SDCARD_DIR+"/"+subRootList[i]+"/"+CERTIFICATE_DIR_USER);
			for(int j=0; j<certi.size(); j++) {
				certificateList.addElement(certi.elementAt(j));
			}
		}

		Vector<KSCertificate> newCertiList = new Vector<KSCertificate>();
		String path;
		for(i=0; i<certificateList.size(); i++){
			// Each file is read twice, once for the policy check and once for the new object. Any
			// exception from reading, parsing or checking drops that certificate without any log.
			path = ((KSCertificate)certificateList.elementAt(i)).getPath();
		
			try{
				if(checkCertList(KSUtil.readFile(path+"/signCert.der"), hsm))
					newCertiList.addElement(new KSCertificate(KSUtil.readFile(path+"/signCert.der"),path));
			}catch(Exception e){
			}
		}

		return newCertiList;
	}
	
	/**
	 * Accepts the certificate if the list is empty. Otherwise it accepts if any of the first
	 * numberOfPolicy entries has the certificate's issuer organization plus "CA" before its first
	 * ';' and exactly the certificate's policy identifier bytes after it.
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
			// Example: a 9-byte entry "XYZCA;" followed by three policy bytes stops length at 5,
			// giving a 5-byte issuer and a 9-5-1 = 3-byte policy. An entry with no ';' makes this
			// size -1 and throws NegativeArraySizeException.
			byte[] policyByte = new byte[acceptableList[i].length - length - 1];
			System.arraycopy(acceptableList[i], 0, issuerByte, 0, length);
			System.arraycopy(acceptableList[i], length + 1, policyByte, 0, acceptableList[i].length - length - 1);
			
			// The issuer is decoded with the platform default charset and compared
			// case-sensitively.
			String sIssuer = new String(issuerByte);
			if(sIssuer.compareTo(issuer) == 0){
				if(KSUtil.byteCmp(policyByte, policy))
					return true;
			}
		}

		return false;
	}
	
	/**
	 * A missing folder gives an empty list. A path that exists but is not a directory makes list()
	 * return null, so the loop throws NullPointerException. Each child without a readable,
	 * parsable signCert.der is skipped.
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
	 * mkdir makes only one level, so each parent is created before its USER child. Results are
	 * ignored, so a folder that cannot be made leaves its children uncreated with no error. KISA
	 * gets no USER folder.
	 */
	public static void initDir(){
		File certRootDir = new File(ROOT_SDCARD_DIR);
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
