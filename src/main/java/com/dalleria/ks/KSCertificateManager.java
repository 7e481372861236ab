/*
 * Deletes a certificate folder's files and then the folder itself, and hands password change and
 * password check to a new KSPkcs8Util for each call.
 */
package com.dalleria.ks;

import com.priretec.ks.KSException;

import java.io.File;
import java.io.IOException;

/**
 * 인증서 관리 클래스
 */

public class KSCertificateManager {
	public static int deleteCert(String path) {
		//path = 해당 폴더 전체 경로
		File certDir = new File(path);
		
		String[] subList = certDir.list();
		// -301 means the folder is missing or unreadable, or could not be removed; -300 means a
		// file inside failed to delete, and files deleted before it stay deleted.
		if(subList == null){
			return -301;
		}
		File subFIle;
		// Only one level is removed, so a non-empty subfolder fails to delete and returns -300.
		for(int i=0; i<subList.length; i++){
			subFIle = new File(path+"/"+subList[i]);
			if(!subFIle.delete()){
				return -300;
			}
		}
		if(!certDir.delete()){
			return -301;
		}
		return 0;
	}

	public static int changePwd(final String pri, final byte[] oldPw, final byte[] newPw) throws KSException, IOException {
		KSPkcs8Util pk2 = new KSPkcs8Util();
		return pk2.changePassword(pri, oldPw, newPw);
	}
	
	public static int checkPwd(final String pri, final byte[] pw) throws KSException, IOException{
		KSPkcs8Util pk2 = new KSPkcs8Util();
		
		return pk2.checkPassword(pri, pw);
	}
}
