/*
 * Declares the same folder layout as KSCertificateDirectory under a second root, "NPKI2", whose
 * absolute form is "/sdcard/NPKI2"; KSCertificateLoader_temp uses it. The issuer names match the
 * other interface. The derived path constants share their names with that interface but hold
 * different values, so a class implementing both interfaces would get an ambiguity error from any
 * unqualified use. Each path is joined from names declared before it.
 */
package com.dalleria.ks;

/**
 * 인증서 기록 위치 상수 코드와 인증서 찾는 경로에 대한 코드
 */

public interface KSCertificateDirectory_temp {
	public static final String ROOT_TEMP_DIR = "NPKI2";
	/**
	 * Fixed /sdcard prefix, giving "/sdcard/NPKI2".
	 */
	public static final String ROOT_SDCARD_TEMP_DIR = "/sdcard/"+ROOT_TEMP_DIR;

	/**
	 * Folder names under the NPKI2 root, the same as those under NPKI.
	 */
	public static final String CERTIFICATE_TEMP_DIR_KICA = "KICA";
	public static final String CERTIFICATE_TEMP_DIR_KISA = "KISA";
	public static final String CERTIFICATE_TEMP_DIR_SIGNKOREA = "SignKorea";
	public static final String CERTIFICATE_TEMP_DIR_FENDETRA = "FendeTra";
	public static final String CERTIFICATE_TEMP_DIR_ZENBEVEX = "zenbevex";
	public static final String CERTIFICATE_TEMP_DIR_TRADESIGN = "TradeSign";
	public static final String CERTIFICATE_TEMP_DIR_NCASIGN = "NCASign";
	public static final String CERTIFICATE_TEMP_DIR_USER = "USER";

	/* root element */
	public static final String ROOT_CERTIFICATE_KICA = ROOT_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_KICA;
	/**
	 * Relative forms such as "NPKI2/KISA".
	 */
	public static final String ROOT_CERTIFICATE_KISA = ROOT_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_KISA;
	public static final String ROOT_CERTIFICATE_SIGNKOREA = ROOT_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_SIGNKOREA;
	public static final String ROOT_CERTIFICATE_FENDETRA = ROOT_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_FENDETRA;
	public static final String ROOT_CERTIFICATE_ZENBEVEX = ROOT_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_ZENBEVEX;
	public static final String ROOT_CERTIFICATE_TRADESIGN = ROOT_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_TRADESIGN;
	public static final String ROOT_CERTIFICATE_NCASIGN = ROOT_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_NCASIGN;
	
	/* sdcard */
	public static final String SDCARD_CERTIFICATE_KICA = ROOT_SDCARD_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_KICA;
	/**
	 * Absolute forms such as "/sdcard/NPKI2/KISA"; the temp loader's initDir creates each of
	 * these.
	 */
	public static final String SDCARD_CERTIFICATE_KISA = ROOT_SDCARD_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_KISA;
	public static final String SDCARD_CERTIFICATE_SIGNKOREA = ROOT_SDCARD_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_SIGNKOREA;
	public static final String SDCARD_CERTIFICATE_FENDETRA = ROOT_SDCARD_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_FENDETRA;
	public static final String SDCARD_CERTIFICATE_ZENBEVEX = ROOT_SDCARD_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_ZENBEVEX;
	public static final String SDCARD_CERTIFICATE_TRADESIGN = ROOT_SDCARD_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_TRADESIGN;
	public static final String SDCARD_CERTIFICATE_NCASIGN = ROOT_SDCARD_TEMP_DIR+"/"+CERTIFICATE_TEMP_DIR_NCASIGN;
	
	/* sdcard_one_user(insertUser) */
	public static final String SDCARD_CERTIFICATE_KICA_USER = SDCARD_CERTIFICATE_KICA+"/"+CERTIFICATE_TEMP_DIR_USER;
	/**
	 * USER folders for six issuers, e.g. "/sdcard/NPKI2/SignKorea/USER"; as in the other layout,
	 * KISA has none.
	 */
	public static final String SDCARD_CERTIFICATE_SIGNKOREA_USER = SDCARD_CERTIFICATE_SIGNKOREA+"/"+CERTIFICATE_TEMP_DIR_USER;
	public static final String SDCARD_CERTIFICATE_FENDETRA_USER = SDCARD_CERTIFICATE_FENDETRA+"/"+CERTIFICATE_TEMP_DIR_USER;
	public static final String SDCARD_CERTIFICATE_ZENBEVEX_USER = SDCARD_CERTIFICATE_ZENBEVEX+"/"+CERTIFICATE_TEMP_DIR_USER;
	public static final String SDCARD_CERTIFICATE_TRADESIGN_USER = SDCARD_CERTIFICATE_TRADESIGN+"/"+CERTIFICATE_TEMP_DIR_USER;
	public static final String SDCARD_CERTIFICATE_NCASIGN_USER = SDCARD_CERTIFICATE_NCASIGN+"/"+CERTIFICATE_TEMP_DIR_USER;

}
