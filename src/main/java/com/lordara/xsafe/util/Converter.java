package com.lordara.xsafe.util;

import com.lordara.core.exception.INICoreException;
import com.lordara.pki.util.Base64Util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * <p>
 * 자바에서 제공하는 자료형들을 변환한다.
 * </p>
 * 
 */
public class Converter {

	/**
	 * 바이트 배열을 UTF-8 문자열로 디코딩하여 문자 배열로 반환한다.
	 * 
	 * @param in 입력 바이트 배열
	 * @return UTF-8 문자열로 디코딩 된 문자 배열
	 */
	public static char[] byteArrayToCharArray(byte[] in) {
		char[] result = null;
		
		ByteBuffer buf = ByteBuffer.wrap(in);
		CharBuffer cbuf = Charset.forName("UTF-8").decode(buf);
		result = Arrays.copyOfRange(cbuf.array(), cbuf.position(),
				cbuf.limit());
		Arrays.fill(cbuf.array(), '\0');

		return result;
	}
	
	/**
	 * 문자 배열을 UTF-8 문자열로 인코딩하여 바이트 배열로 반환한다.
	 * 
	 * @param in 입력 문자 배열
	 * @return UTF-8 문자열로 변환되어 인코딩 된 바이트 배열
	 */
	public static byte[] charArrayToByteArray(char[] in) {
		byte[] result = null;
		
		CharBuffer cbuf = CharBuffer.wrap(in);
		ByteBuffer buf = Charset.forName("UTF-8").encode(cbuf);
		result = Arrays.copyOfRange(buf.array(), buf.position(),
				buf.limit());
		Arrays.fill(buf.array(), (byte) 0);

		return result;
	}

	/**
	 * <p>
	 * DER 형태의 인증서를 PEM 형태로 바꾼다.
	 * </p>
	 * <p>
	 * 입력하는 데이터는 DER 형태이며 In-Memory 형태로 있어야 한다.
	 * </p>
	 * 
	 * @param in
	 *            DER 형태의 인증서
	 * @return PEM 형태의 인증서
	 * @throws IOException
	 *             base64 인코딩 도중 예외가 발생하는 경우
	 * 
	 */
	public static byte[] derCertToPemCert(byte[] in) throws IOException {
		String szPEMCert = "-----BEGIN CERTIFICATE-----\n";
		szPEMCert += new String(Base64Util.encode(in));
		szPEMCert += "-----END CERTIFICATE-----\n";

		return szPEMCert.getBytes();
	}

	/**
	 * 파일 경로를 byte[] 타입으로 변환한다.
	 * 
	 * @param fullPath
	 *            변환할 파일의 전체 경로
	 * @return byte[] 파일의 byte 배열
	 * @exception INICoreException
	 *                IOException 이 발생할 때 발생한다.
	 * @exception FileNotFoundException
	 *                전달받은 경로에 해당하는 파일이 존재하지 않을 때 발생한다.
	 */
	public static byte[] filePathToByteArray(String fullPath) throws INICoreException, FileNotFoundException {
		byte[] byteFile = null;
		FileInputStream fis = null;
		DataInputStream dis = null;

		try {
			if (fullPath != null) {
				if (!(new File(fullPath)).exists()) {
					throw new FileNotFoundException(fullPath);
				}
				
				fis = new FileInputStream(fullPath);
				dis = new DataInputStream(fis);
				byteFile = new byte[dis.available()];
				dis.readFully(byteFile);
			} else {
				throw new NullPointerException("\ud30c\uc77c \uacbd\ub85c\uac00 null \uc785\ub2c8\ub2e4.");
			}
		} catch (FileNotFoundException e) {
			throw new FileNotFoundException(e.getMessage());
		} catch (NullPointerException e) {
			throw new NullPointerException(e.getMessage());
		} catch (IOException e) {
			throw new INICoreException("IOException : " + e.toString());
		} finally {
			if (fis != null) {
				try {
					fis.close();
				} catch (IOException e) {
				}
			}

			if (dis != null) {
				try {
					dis.close();
				} catch (IOException e) {
				}
			}
		}
		
		return byteFile;
	}

	/**
	 * <p>
	 * PEM 형태의 인증서를 DER 형태로 바꾼다.
	 * </p>
	 * <p>
	 * 인증서 데이터는 PEM형태로 파일로 저장되어 있어야 한다.
	 * </p>
	 * 
	 * @param in
	 *            PEM 형태의 인증서 데이터
	 * @return DER 형태의 인증서
	 * @throws IOException
	 *             base64 디코딩 도중 예외가 발생하는 경우
	 */
	public static byte[] pemCertToDerCert(byte[] in) throws IOException {
		// 형식에 맞추어서 BEGIN CERTIFICATE 문자열과 END CERTIFICATE 문자열을 없앤다.
		String stringCert = new String(in);
		stringCert = stringCert.replaceAll("-----BEGIN CERTIFICATE-----", "");
		stringCert = stringCert.replace("-----END CERTIFICATE-----", "");

		return Base64Util.decode(stringCert.getBytes());
	}

	/**
	 * Query String을 key=value Pair String Array 리스트로 변환해주는 함수
	 * 
	 * @param value 변환할 Query String
	 * @return 받은 key=value Pair String 리스트
	 */
	public static String[][] toKeyValueList(String value) {
		if (value == null) {
			return null;
		}

		String twiceMatcher = "[^&=]+";
		String theMatchingExpression = "(" + twiceMatcher + ")=(.*?)(?=&"
				+ twiceMatcher + "=|$)";

		Pattern thePattern = Pattern.compile(theMatchingExpression);
		Matcher theMatcher = thePattern.matcher(value);

		ArrayList<String[]> resultList = new ArrayList<String[]>();

		while (theMatcher.find()) {
			String tempValue = value.substring(theMatcher.start(),
					theMatcher.end());

			int equalIndex = tempValue.indexOf("=");
			if (equalIndex != -1) {
				String[] stringTemp = new String[2];
				stringTemp[0] = tempValue.substring(0, equalIndex);
				stringTemp[1] = tempValue.substring(equalIndex + 1);

				resultList.add(stringTemp);
			}
		}

		return resultList.toArray(new String[resultList.size()][2]);
	}

}
