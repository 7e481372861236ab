package com.priretec.ks;

public class KSPrivateKeyInfo {

	// RSA PrivateKeyInfo 관련 변수
	private int mVersion;
	private byte[] mPrivateKeyAlgorithmId;
	private byte[] mDerPrivateKey;
	private byte[] mRandom; // PrivateKeyInfo 끝의 20바이트 random값

	public KSDer der = new KSDer();

	/**
	 * default constructor
	 */
	public KSPrivateKeyInfo() {

	}

	/**
	 * constructor. PrivateKeyInfo decoding method 호출
	 * 
	 * @param derPrivateKey
	 *            : DER 형식으로 인코딩된 Private Key
	 * @throws KSException
	 */
	public KSPrivateKeyInfo(byte[] derPrivateKey) throws KSException {
		DecodePrivateKeyInfo(derPrivateKey);
	}

	/**
	 * constructor. PrivateKeyInfo encoding method 호출
	 * 
	 * @param derPrivateKey
	 *            : DER 형식으로 인코딩된 Private Key
	 * @param random
	 *            : 20byte random값을 byt[]로 전달함
	 * @throws KSException
	 */
	public KSPrivateKeyInfo(byte[] derPrivateKey, byte[] random)
			throws KSException {

		EncodePrivateKeyInfo(derPrivateKey, random);
	}

	/**
	 * PrivateKeyInfo Encoding 함수
	 * 
	 * @param derPrivateKey
	 *            : DER 형식으로 인코딩된 Private Key
	 * @param random
	 *            : 20byte random값을 byt[]로 전달함 (null이면 추가하지 않음)
	 * @return SEQUENCE로 인코딩된 PrivateKeyInfo
	 */
	public byte[] EncodePrivateKeyInfo(byte[] derPrivateKey, byte[] random) {
		byte[] _Version = der.INTEGER(0);
		byte[] _PrivateKeyAlgorithmId = KSOid.RSAEncryption;
		byte[] _PrivateKey = der.OCTETSTRING(derPrivateKey);
		byte[] _vid = null;
		int vidLen = 0;
		if (random != null) {
			_vid = KSOid.vidAttribute;
			vidLen = _vid.length + random.length;
		}

		byte[] PrivateKeyInfo = new byte[_Version.length
				+ _PrivateKeyAlgorithmId.length + _PrivateKey.length + vidLen];

		int offset = 0;
		System.arraycopy(_Version, 0, PrivateKeyInfo, offset, _Version.length);
		offset += _Version.length;
		System.arraycopy(_PrivateKeyAlgorithmId, 0, PrivateKeyInfo, offset,
				_PrivateKeyAlgorithmId.length);
		offset += _PrivateKeyAlgorithmId.length;
		System.arraycopy(_PrivateKey, 0, PrivateKeyInfo, offset,
				_PrivateKey.length);
		offset += _PrivateKey.length;

		// vid Attribute와 random값을 추가삽입
		if (vidLen != 0) {
			System.arraycopy(_vid, 0, PrivateKeyInfo, offset, _vid.length);
			offset += _vid.length;

			System.arraycopy(random, 0, PrivateKeyInfo, offset, random.length);
			offset += random.length;
		}

		return der.SEQUENCE(PrivateKeyInfo);
	}

	/**
	 * PrivateKeyInfo Decoding 함수
	 * 
	 * @param pData
	 *            : DER 형식으로 인코딩된 PrivateKeyInfo
	 * @throws KSException
	 */
	public void DecodePrivateKeyInfo(byte[] pData) throws KSException {
		KSDerType dSeq = null; // decoding Sequence variable instance
		KSDerType dInt = null; // decoding INTEGER variable instance
		KSDerType dPrivateKey = null; // decoding OCTETSTRING variable instance

		int offset = 0;

		dSeq = der.dSEQUENCE(pData, offset);
		offset = offset + dSeq.ret;

		dInt = der.dINTEGER(pData, offset);
		mVersion = dInt.num; // set version
		offset = offset + dInt.ret;

		dSeq = der.dSEQUENCE(pData, offset);

		mPrivateKeyAlgorithmId = new byte[dSeq.ret + dSeq.len];
		System.arraycopy(pData, offset, mPrivateKeyAlgorithmId, 0, dSeq.ret
				+ dSeq.len);
		offset = offset + dSeq.ret + dSeq.len;

		dPrivateKey = der.dOCTETSTRING(pData, offset); // decoding
		mDerPrivateKey = dPrivateKey.dest;
		offset = offset + dPrivateKey.ret;

		// 마지막 20바이트를 random값으로 설정
		mRandom = new byte[20];
		System.arraycopy(pData, pData.length - 20, mRandom, 0, 20);
	}

	/**
	 * @return the mVersion
	 */
	public int getVersion() {
		return mVersion;
	}

	/**
	 * @return the mPrivateKeyAlgorithmId
	 */
	public byte[] getPrivateKeyAlgorithmId() {
		return mPrivateKeyAlgorithmId;
	}

	/**
	 * @return the mDerPrivateKey
	 */
	public byte[] getDerPrivateKey() {
		return mDerPrivateKey;
	}

	/**
	 * @return the mRandom
	 */
	public byte[] getRandom() {
		return mRandom;
	}

}
