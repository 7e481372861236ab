package com.lordara.xsafe.util;

import com.lordara.xsafe.cert.CertInfo;
import com.lordara.xsafe.cert.CertificateManager;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.cert.KeyPadCipher;
import com.lordara.xsafe.util.mlog.IniSafeLog;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class SPinPadUtil {
	public final CertificateManager certManager;
	public static String key = "";

	public SPinPadUtil(CertificateManager certManager) {
		this.certManager = certManager;
	}

	/**
	 * 복사하고 싶은 원본 파일과, 복사할 파일을 전달받아 복사 작업 수행 
	 * @param fromFile String 복사할 파일
	 * @param toFile String 복사해서 붙여넣을 파일
	 * @return true 복사 성공 여부 
	 * @throws INIXSAFEException 
	 */
	public final boolean copyFile(String fromFile, String toFile) throws INIXSAFEException {
		//입출력을 위한 스트림을 작성합니다.
		FileInputStream fis = null;
		try {
			fis = new FileInputStream(fromFile);
		} catch (FileNotFoundException e) {
			IniSafeLog.error(e.getMessage());
			throw new INIXSAFEException("해당 파일을 찾을 수 없습니다. -> " + fromFile, e,
					"2003");
		}
		FileOutputStream fos = null;
		try {
			fos = new FileOutputStream(toFile);
		} catch (FileNotFoundException e) {
			IniSafeLog.error(e.getMessage());
			try {
				fis.close();
			} catch (IOException ee) {
				IniSafeLog.error(ee.getMessage());
			}
			throw new INIXSAFEException("해당 파일을 생성할 수 없습니다. -> " + toFile, e,
					"2003");
		}
		try {
			byte[] buffer = new byte[1024];
			int iReadLen = 0;
			//입력 스트림을 통해 파일을 읽습니다
			while ((iReadLen = fis.read(buffer)) != -1) {
				//출력 스트림을 통해 읽은 파일의 내용을 씁니다.
				fos.write(buffer, 0, iReadLen);
			}
		} catch (IOException e) {
			IniSafeLog.error(e.getMessage());
			throw new INIXSAFEException("(" + fromFile + ") -> (" + toFile + ") 파일을 복사 중 오류가 발생하였습니다.",
					"2005");
		} finally { //리소스 해제
			try {
				fis.close();
				fos.close();
			} catch (IOException e) {
				IniSafeLog.error(e.getMessage());
			}
		}
		return true;
	}

	/**
	 * 키패드로부터 암호화된 PIN번호를 전송받아 SPinPad로 암호화된 PrivateKey를 생성함.
	 * 
	 * @param index
	 *            인증서 인덱스
	 * @param encryptedPW
	 *            인증서 PW
	 * @param enctryptedPin
	 *            암호화된 PIN번호
	 * @return true 성공 여부
	 * @throws Exception
	 */
	public boolean createPrivateKeyForSPinPad(int index, char[] encryptedPW, char[] enctryptedPin) throws Exception {

		CertInfo certInfo = certManager.getCertInfo(index);
		if (certInfo == null) {
			throw new INIXSAFEException("인덱스(" + index + ")에 해당하는 인증서 정보가 없습니다.", "6303");
		}

		String newPrivateKeyPath = getPrivateKeyPath(index);

		// 개인키 파일을 SPinPad용 경로에 복사.
		copyFile(certInfo.priPath, newPrivateKeyPath);

		boolean result = false;
		
		if (encryptedPW != null && enctryptedPin != null) {

			char[] decPW = KeyPadCipher.getDecryptedString(encryptedPW, 1);
			char[] decPin = KeyPadCipher.getDecryptedString(enctryptedPin, 2);

			result = com.lordara.xsafe.cert.CertUtil.changePassword(newPrivateKeyPath, decPW, decPin);

			Arrays.fill(decPW, '\0');
			Arrays.fill(decPin, '\0');
		}

		return result;
	}

	/**
	 * SPinPad용 개인키 파일 경로를 구함
	 * 
	 * @param index
	 *            인증서 인덱스
	 * @return SPinPad용 개인키 파일 경로, 인증서 정보가 없으면 null
	 */
	public String getPrivateKeyPath(int index) {
		CertInfo certInfo = certManager.getCertInfo(index);
		if (certInfo == null) {
			return null;
		}

		String derFileName = "signSPinPri.key";
		String savePath = certInfo.priPath;

		return savePath.substring(0, savePath.length() - 11) + derFileName;
	}

	/**
	 * String 인자를 char[]로 변환하여 위임한다.
	 *
	 * @deprecated char[] 인자를 받는 메소드를 사용한다.
	 */
	@Deprecated
	public boolean createPrivateKeyForSPinPad(int index, String encryptedPW, String enctryptedPin) throws Exception {
		return createPrivateKeyForSPinPad(index, encryptedPW.toCharArray(), enctryptedPin.toCharArray());
	}

	public static String getKey() {
		return key;
	}

	public static void setKey(String key) {
		SPinPadUtil.key = key;
	}

}
