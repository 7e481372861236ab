/*
 * Holds the folder layout the loader scans: a root named "NPKI", one subfolder per issuer name,
 * and a USER folder below six of those issuer folders. Each path is built by joining the names
 * declared above it, so changing ROOT_DIR or an issuer name changes every path derived from it.
 * Classes implementing this interface, such as KSCertificateLoader, use the constants without
 * qualification.
 */
package com.dalleria.ks;

/**
 * 인증서 기록 위치 상수 코드와 인증서 찾는 경로에 대한 코드
 */

public interface KSCertificateDirectory {
	public static final String ROOT_DIR = "NPKI";
	/**
	 * The absolute path is fixed to /sdcard and is not taken from the storage API.
	 */
	public static final String ROOT_SDCARD_DIR = "/sdcard/"+ROOT_DIR;

	/**
	 * These are used as folder names, so case matters on case-sensitive file systems.
	 */
	public static final String CERTIFICATE_DIR_KICA = "KICA";
	public static final String CERTIFICATE_DIR_KISA = "KISA";
	public static final String CERTIFICATE_DIR_SIGNKOREA = "SignKorea";
	public static final String CERTIFICATE_DIR_FENDETRA = "FendeTra";
	public static final String CERTIFICATE_DIR_ZENBEVEX = "zenbevex";
	public static final String CERTIFICATE_DIR_TRADESIGN = "TradeSign";
	public static final String CERTIFICATE_DIR_NCASIGN = "NCASign";
	public static final String CERTIFICATE_DIR_USER = "USER";

	/* root element */
	public static final String ROOT_CERTIFICATE_KICA = ROOT_DIR+"/"+CERTIFICATE_DIR_KICA;
	/**
	 * Relative forms such as "NPKI/KISA", with no storage prefix.
	 */
	public static final String ROOT_CERTIFICATE_KISA = ROOT_DIR+"/"+CERTIFICATE_DIR_KISA;
	public static final String ROOT_CERTIFICATE_SIGNKOREA = ROOT_DIR+"/"+CERTIFICATE_DIR_SIGNKOREA;
	public static final String ROOT_CERTIFICATE_FENDETRA = ROOT_DIR+"/"+CERTIFICATE_DIR_FENDETRA;
	public static final String ROOT_CERTIFICATE_ZENBEVEX = ROOT_DIR+"/"+CERTIFICATE_DIR_ZENBEVEX;
	public static final String ROOT_CERTIFICATE_TRADESIGN = ROOT_DIR+"/"+CERTIFICATE_DIR_TRADESIGN;
	public static final String ROOT_CERTIFICATE_NCASIGN = ROOT_DIR+"/"+CERTIFICATE_DIR_NCASIGN;

	/* sdcard */
	public static final String SDCARD_CERTIFICATE_KICA = ROOT_SDCARD_DIR+"/"+CERTIFICATE_DIR_KICA;
	/**
	 * Absolute forms such as "/sdcard/NPKI/KISA".
	 */
	public static final String SDCARD_CERTIFICATE_KISA = ROOT_SDCARD_DIR+"/"+CERTIFICATE_DIR_KISA;
	public static final String SDCARD_CERTIFICATE_SIGNKOREA = ROOT_SDCARD_DIR+"/"+CERTIFICATE_DIR_SIGNKOREA;
	public static final String SDCARD_CERTIFICATE_FENDETRA = ROOT_SDCARD_DIR+"/"+CERTIFICATE_DIR_FENDETRA;
	public static final String SDCARD_CERTIFICATE_ZENBEVEX = ROOT_SDCARD_DIR+"/"+CERTIFICATE_DIR_ZENBEVEX;
	public static final String SDCARD_CERTIFICATE_TRADESIGN = ROOT_SDCARD_DIR+"/"+CERTIFICATE_DIR_TRADESIGN;
	public static final String SDCARD_CERTIFICATE_NCASIGN = ROOT_SDCARD_DIR+"/"+CERTIFICATE_DIR_NCASIGN;

	/* sdcard_one_user(insertUser) */
	public static final String SDCARD_CERTIFICATE_KICA_USER = SDCARD_CERTIFICATE_KICA+"/"+CERTIFICATE_DIR_USER;
	/**
	 * USER folders hold one subfolder per user certificate, e.g. "/sdcard/NPKI/SignKorea/USER";
	 * KISA has no USER constant.
	 */
	public static final String SDCARD_CERTIFICATE_SIGNKOREA_USER = SDCARD_CERTIFICATE_SIGNKOREA+"/"+CERTIFICATE_DIR_USER;
	public static final String SDCARD_CERTIFICATE_FENDETRA_USER = SDCARD_CERTIFICATE_FENDETRA+"/"+CERTIFICATE_DIR_USER;
	public static final String SDCARD_CERTIFICATE_ZENBEVEX_USER = SDCARD_CERTIFICATE_ZENBEVEX+"/"+CERTIFICATE_DIR_USER;
	public static final String SDCARD_CERTIFICATE_TRADESIGN_USER = SDCARD_CERTIFICATE_TRADESIGN+"/"+CERTIFICATE_DIR_USER;
	public static final String SDCARD_CERTIFICATE_NCASIGN_USER = SDCARD_CERTIFICATE_NCASIGN+"/"+CERTIFICATE_DIR_USER;
}
