package com.lordara.xsafe.iniplugin;

import javax.crypto.SecretKey;

/**
 * One plugin session with the server: the protocol version (vf), and either its session key or
 * the pre-master secret the keys are derived from (with the server's implementation version).
 */
public class Session {
	private final String sessionId;
	private String vf;
	private SecretKey secretKey;
	private byte[] preMasterSecret;
	private int iVer;
	private boolean vf21;
	private byte[] vf21Key;

	public Session(String sessionId, String vf, SecretKey secretKey) {
		this.sessionId = sessionId;
		this.vf = vf;
		this.secretKey = secretKey;
	}

	public Session(String sessionId, String vf, byte[] preMasterSecret, int iVer) {
		this.sessionId = sessionId;
		this.vf = vf;
		this.preMasterSecret = preMasterSecret;
		this.iVer = iVer;
	}

	public String getSessionId() {
		return sessionId;
	}

	public String getVf() {
		return vf;
	}

	public void setVf(String vf) {
		this.vf = vf;
	}

	public SecretKey getSecretKey() {
		return secretKey;
	}

	public byte[] getPreMasterSecret() {
		return preMasterSecret;
	}

	public void setPreMasterSecret(byte[] preMasterSecret) {
		this.preMasterSecret = preMasterSecret;
	}

	public int getIVer() {
		return iVer;
	}

	public void setIVer(int iVer) {
		this.iVer = iVer;
	}

	/** A version 2.1 session, whose server secret is used again for the next key. */
	public boolean isVF21() {
		return vf21;
	}

	public void setVF21(boolean vf21) {
		this.vf21 = vf21;
	}

	public byte[] getVF21Key() {
		return vf21Key;
	}

	public void setVF21Key(byte[] key) {
		this.vf21Key = key;
	}
}
