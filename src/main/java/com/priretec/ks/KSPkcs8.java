package com.priretec.ks;

public class KSPkcs8 {
	public KSDer der = new KSDer();

	// 15: pbeWithSHA1AndSEED1
	public int mAlgorithmId = 15;

	public byte[] mSalt; // salt
	public int mIteration = 1024; // iteration
	public int mKdfId; // kdf id
	public byte[] mIv; // iv
	public int mEncryptionSchemeId; // Encryption algorithm

	/**
	 * EncryptedPrivateKeyInfo 생성
	 * 1. EncryptionAlgorithmIdentifier 생성
	 *    - salt 값을 random으로 생성(8바이트)하여 OCTETSTRING으로 encoding
	 *    - iteration 값을 INTEGER로 encoding
	 *    - OID와 PBESParameter를 합쳐서 SEQUENCE로 encoding
	 * 2. EncryptedData 생성
	 *    - PrivateKeyInfo를 암호화 하고 OCTETSTRING으로 Encoding
	 * 두 값을 합쳐서 SEQUENCE로 Encoding
	 * 
	 * @param privateKey
	 *            - DER 형식의 Private Key
	 * @param passwd
	 *            - 비밀번호
	 * @param random
	 *            - PrivateKeyInfo에 추가되는 random값 (null 가능)
	 * @return
	 * @throws KSException
	 */
	public byte[] EncryptedPrivateKeyInfo(byte[] privateKey, byte[] passwd,
			byte[] random) throws KSException {

		byte[] encryptionAlgorithmIdentifer = EncryptionAlgorithmIdentifier();
		byte[] encryptedData = EncryptedData(
				new KSPrivateKeyInfo().EncodePrivateKeyInfo(privateKey, random), passwd);

		byte[] encryptedPrivateKeyInfo = new byte[encryptionAlgorithmIdentifer.length
				+ encryptedData.length];

		System.arraycopy(encryptionAlgorithmIdentifer, 0,
				encryptedPrivateKeyInfo, 0,
				encryptionAlgorithmIdentifer.length);

		System.arraycopy(encryptedData, 0, encryptedPrivateKeyInfo,
				encryptionAlgorithmIdentifer.length, encryptedData.length);

		return der.SEQUENCE(encryptedPrivateKeyInfo);
	}

	public KSPrivateKeyInfo dEncryptedPrivateKeyInfo(byte[] encData,
			byte[] passwd) throws KSException {
		int offset = 0;
		KSDerType dSeq = null;

		byte[] pData = null; // decrypted PrivateKeyInfo

		dSeq = der.dSEQUENCE(encData, offset);
		offset = offset + dSeq.ret;

		offset += dEncryptionAlgorithmIdentifier(encData, offset);
		pData = dEncryptedData(encData, offset, passwd);

		if (pData == null)
			return null;

		KSPrivateKeyInfo mInfo = new KSPrivateKeyInfo(pData);
		return mInfo;
	}

	public byte[] EncryptionAlgorithmIdentifier() throws KSException {
		// 암호화 시에는 pbeWithSHA1AndSEED1만 사용한다.
		byte[] _oid = KSOid.pbeWithSHA1AndSEED1;
		byte[] _parameters = null;
		_parameters = PBESParameter();
		byte[] EncryptionAlgorithmIdentifier = new byte[_oid.length
				+ _parameters.length];
		System.arraycopy(_oid, 0, EncryptionAlgorithmIdentifier, 0,
				_oid.length);
		System.arraycopy(_parameters, 0, EncryptionAlgorithmIdentifier,
				_oid.length, _parameters.length);

		return der.SEQUENCE(EncryptionAlgorithmIdentifier);
	}

	public byte[] PBESParameter() throws KSException {
		mSalt = new KSRand().getRandByte(8);
		byte[] _salt = der.OCTETSTRING(mSalt);
		byte[] _iteration = der.INTEGER(mIteration);
		byte[] PBESParameter = new byte[_salt.length + _iteration.length];
		System.arraycopy(_salt, 0, PBESParameter, 0, _salt.length);
		System.arraycopy(_iteration, 0, PBESParameter, _salt.length,
				_iteration.length);

		return der.SEQUENCE(PBESParameter);
	}

	public int dEncryptionAlgorithmIdentifier(byte[] pData, int offset)
			throws KSException {
		int mOffset = 0; // offset
		int totalLen = 0; // total length for this function
		KSDerType dSeq = null; // decoding Sequence instance
		KSDerType dOid = null; // decoding OID instance
		int dTotalLen = 0; // total length for dPBESParam()
		byte[] pOid = null; // decoding OID instance

		dSeq = der.dSEQUENCE(pData, offset);
		mOffset = offset + dSeq.ret;

		dOid = der.dOBJECTIDENTIFIER(pData, mOffset);
		pOid = dOid.dest;
		mOffset += dOid.ret;

		if (der.byteCompare(pOid, 0, KSOid.idPBES2, 2, pOid.length) == 0) {
			mAlgorithmId = 13; // PBES2
			dTotalLen = dPBES2Param(pData, mOffset);
		} else if (der.byteCompare(pOid, 0, KSOid.pbeWithSHA1AndSEED, 2,
				pOid.length) == 0) {
			mAlgorithmId = 4; // pbeWithSHA1AndSEED
			dTotalLen = dPBESParam(pData, mOffset);
		} else if (der.byteCompare(pOid, 0, KSOid.pbeWithSHA1AndSEED1, 2,
				pOid.length) == 0) {
			mAlgorithmId = 15; // pbeWithSHA1AndSEED1
			dTotalLen = dPBESParam(pData, mOffset);
		} else if (der.byteCompare(pOid, 0, KSOid.pbeWithGPKI, 2, pOid.length) == 0) {
			// GPKI
			mAlgorithmId = 13;
			dTotalLen = dPBESParam(pData, mOffset);
		} else {
			throw new KSException("Not supported EncryptionAlgorithm");
		}
		mOffset += dTotalLen;

		totalLen = mOffset - offset;

		return totalLen;
	}

	public int dPBESParam(byte[] pData, int offset) throws KSException {
		int mOffset = 0; // offset
		int totalLen = 0; // total length for this function
		KSDerType dSeq = null; // decoding Sequence instance
		KSDerType dOctetS = null; // decoding OCTETSTRING instance
		KSDerType dInt = null; // decoding INTEGER instance

		dSeq = der.dSEQUENCE(pData, offset);
		mOffset = offset + dSeq.ret;

		dOctetS = der.dOCTETSTRING(pData, mOffset);
		mSalt = dOctetS.dest;
		mOffset += dOctetS.ret;

		dInt = der.dINTEGER(pData, mOffset);
		mIteration = dInt.num;
		mOffset += dInt.ret;

		totalLen = mOffset - offset;

		return totalLen;
	}

	public int dPBES2Param(byte[] pData, int offset) throws KSException {
		int mOffset = 0; // offset
		int totalLen = 0; // total length for this function
		int dTotalLen = 0; // total len for dKeyDervationFunc and
							// dEncryptionScheme
		KSDerType dSeq = null; // decoding Sequence instance

		dSeq = der.dSEQUENCE(pData, offset);
		mOffset += dSeq.ret + offset;

		dTotalLen = dKeyDerivationFunc(pData, mOffset);
		mOffset += dTotalLen;

		dTotalLen = 0;
		dTotalLen = dEncryptionScheme(pData, mOffset);
		mOffset += dTotalLen;

		totalLen = mOffset - offset;

		return totalLen;
	}

	public int dKeyDerivationFunc(byte[] pData, int offset) throws KSException {
		int mOffset = 0; // offset
		int totalLen = 0; // total length for this function
		int dTotalLen = 0; // total len for dPBESParam
		KSDerType dSeq = null; // decoding Sequence instance
		KSDerType dOid = null; // decoding OID instance
		byte[] pOid = null; // decoding OID instance

		dSeq = der.dSEQUENCE(pData, offset);
		mOffset = offset + dSeq.ret;

		dOid = der.dOBJECTIDENTIFIER(pData, mOffset);
		pOid = dOid.dest;
		mOffset += dOid.ret;

		if (der.byteCompare(pOid, 0, KSOid.idPBKDF2, 2, pOid.length) == 0) {
			mKdfId = 12; // PBKDF2
		} else {
			throw new KSException("Oid is not PBKDF2");
		}

		dTotalLen = dPBESParam(pData, mOffset);

		mOffset += dTotalLen;
		totalLen = mOffset - offset;
		return totalLen;
	}

	public int dEncryptionScheme(byte[] pData, int offset) throws KSException {
		int mOffset = 0; // offset
		int totalLen = 0; // total length for this function
		KSDerType dSeq = null; // decoding Sequence instance
		KSDerType dOid = null; // decoding OID instance
		KSDerType dOctetS = null; // decoding OCTETSTRING instance
		byte[] pOid = null; // decoding OID instance

		dSeq = der.dSEQUENCE(pData, offset);
		mOffset = offset + dSeq.ret;

		dOid = der.dOBJECTIDENTIFIER(pData, mOffset);
		pOid = dOid.dest;
		mOffset += dOid.ret;

		if (der.byteCompare(pOid, 0, KSOid.pbeWithSHA1AndSEED, 2, pOid.length) == 0) {
			mEncryptionSchemeId = 4;
		} else if (der.byteCompare(pOid, 0, KSOid.pbeWithSHA1AndSEED1, 2,
				pOid.length) == 0) {
			mEncryptionSchemeId = 15;
		} else {
			throw new KSException("Not supported EncryptionAlgorithm");
		}

		dOctetS = der.dOCTETSTRING(pData, mOffset);
		mIv = dOctetS.dest;
		mOffset += dOctetS.ret;

		totalLen = mOffset - offset;
		return totalLen;
	}

	public byte[] EncryptedData(byte[] privateKeyInfo, byte[] passwd)
			throws KSException {

		KSPkcs5 mPkcs5 = new KSPkcs5();

		byte[] enc = mPkcs5.Pbes1Encrypt(privateKeyInfo, passwd, mSalt,
				mIteration);
		return der.OCTETSTRING(enc);
	}

	public byte[] dEncryptedData(byte[] pData, int offset, byte[] passwd)
			throws KSException {
		int mOffset = 0;
		int totalLen = 0;
		KSDerType dOctetS = null;
		byte[] enc = null;
		byte[] xcPrivateKeyInfo = null;
		KSPkcs5 mPkcs5;
			
		dOctetS = der.dOCTETSTRING(pData, offset);
		enc = dOctetS.dest;
		mOffset += dOctetS.ret;

		switch (mAlgorithmId) {
		case 13:
			mPkcs5 = new KSPkcs5(mIv);
			mPkcs5.setAlgorithmId(mEncryptionSchemeId);
			xcPrivateKeyInfo = mPkcs5.Pbes2Decrypt(enc, passwd, mSalt,
					mIteration);
			break;
		case 4:
		case 15:
			mPkcs5 = new KSPkcs5();
			mPkcs5.setAlgorithmId(mAlgorithmId);
			xcPrivateKeyInfo = mPkcs5.Pbes1Decrypt(enc, passwd, mSalt,
					mIteration);
			break;
		default:
			throw new KSException("Not supported EncryptionAlgorithm");

		}
		totalLen = mOffset - offset;
		return xcPrivateKeyInfo;
	}
	/**
	 * 
	 * @param algorithmId
	 *            : 15 = pbeWithSHA1AndSEED1, 4 = pbeWithSHA1AndSEED,
	 *            13 = PBES2
	 */
	public void setAlgorithmId(int algorithmId){
		mAlgorithmId = algorithmId;
	}
	/**
	 * 
	 * @return algorithmId
	 *            : 15 = pbeWithSHA1AndSEED1, 4 = pbeWithSHA1AndSEED,
	 *            13 = PBES2
	 */
	public int getAlgorithmId(){
		return mAlgorithmId;
	}
}
