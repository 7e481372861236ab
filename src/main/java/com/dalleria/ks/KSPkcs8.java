package com.dalleria.ks;

import com.priretec.ks.KSDer;
import com.priretec.ks.KSDerType;
import com.priretec.ks.KSException;
import com.priretec.ks.KSOid;
import com.priretec.ks.KSPkcs5;

/**
 * Builds and parses PKCS#8 EncryptedPrivateKeyInfo. The parsing methods (names starting with d)
 * store what they read in the public fields below. Those fields are never reset, so one instance
 * carries the state of its last parse or build into the next call.
 */
public class KSPkcs8
{
    /*
    **********************************************************************************
    [ PrivateKeyInfo 정보.]
    **********************************************************************************
    
    PrivateKeyInfo ::= SEQUENCE {
        version Version,
        privateKeyAlgorithm PrivateKeyAlgorithmIdentifier,
        privateKey PrivateKey,
        attributes [0] Attributes OPTIONAL
    }

    Version ::= INTEGER
    PrivateKeyAlgorithmIdentifier ::= AlgorithmIdentifier
    PrivateKey ::= OCTET STRING
    Attributes ::= SET OF Attribute
    
    
    **********************************************************************************
    [ EncryptedPrivateKeyInfo 정보.]
    **********************************************************************************
    EncryptedPrivateKeyInfo ::= SEQUENCE {
        encryptionAlgorithm AlgorithmIdentifier,
        encryptedData OCTET STRING
    }
    
    encryptedData
        - OCTET STRING (KS) 로 인코딩한 PrivateKeyInfo를 암호화 한 값..

    encryptionAlgorithm ::= SEQUENCE {algorithm, parameters}
        1. algorithm
            pbeWithSHA1AndSEED , pbeWithSHA1AndSEED1, pbes2
            
        2. parameters
            1) pbeWithSHA1AndSEED, pbeWithSHA1AndSEED1 인 경우, 
                PBESParameter ::= SEQUENCE {
                    salt           OCTET STRING,
                    iterationCount INTEGER       -- default to 1024
                }
        
            2) pbes2 인 경우,
                PBES2Algorithm ::= SEQUENCE {
                    keyDerivationFunc AlgorithmIdentifier,  -- default to PBKDF2
                    encryptionScheme  AlgorithmIdentifier
                }

                * keyDerivationFunc
                    - algorithm ::= pbkdf2
                    - parameters ::= PBKDF2Params

                * encryptionScheme
                    - algorithm ::= pbewithSHA1AndSEED, pbewithSHA1AndSEED1
                    - parameters ::= OCTET STRING 이며  여기서는 ks의 iv 값에 해당 됨.


    1. pbeWithSHA1AndSEED 알고리즘.
    encryptionAlgorithm ::= SEQUENCE {
        algorithm       = pbeWithSHA1AndSEED|pbeWithSHA1AndSEED1,
        parameters      = PBESIParameter ( SALT + iteration )
    }
    
    2. pbes2 알고리즘.
    encryptionAlgorithm ::= SEQUENCE {
        algorithm      = pbes2,
        parameters     = PBES2Algorithm ( keyDerivationFnc|encryptionScheme )
    
        keyDerivationFnc ::= SEQUENCE {
        algorithm      = pbkdf2
        parameters     = PBKDF2Params ( SALT + iteration )
            
        encryptionScheme :: SEQUENCE {
            algorithm   = pbeWithSHA1AndSEED|pbeWithSHA1AndSEED1,
            parameters  = ( SEED IV )
    }
    
    **********************************************************************************
    */
    public KSDer der = new KSDer();
    
    /**
     * These defaults drive encryption. 15 is the id that dEncryptionAlgorithmIdentifier assigns to
     * pbeWithSHA1AndSEED1, the OID that EncryptionAlgorithmIdentifier writes. Parsing overwrites
     * the field.
     */
    public int mAlgorithmId = 15;
    /**
     * PBESParameter sets this to 8 fresh random bytes, and dPBESParam sets it to the salt read
     * from the data.
     */
    public byte[] mSalt;
    /**
     * Parsing replaces this with the count found in the data, and a later encrypt on the same
     * instance reuses that count.
     */
    public int mIteration = 1024;
    /**
     * mEncryptionSchemeId, mIv and mKdfId are only assigned while parsing PBES2 parameters.
     */
    public int mEncryptionSchemeId;
    public byte[] mIv; 
    public int mKdfId; 
    
    /**
     * <p/>
     * PrivateKeyInfo를 암호화하여 EncryptedPrivateKeyInfo를 생성한다.
     *
     * @param derPrvKeyInfo  byte[] : 개인키
     * @param passwd  byte[] : 인증서 password
     * @param random  byte[] : 개인키에 추가할 random 값
     *
     * @return byte[] - EncryptedPrivateKeyInfo 데이터.
     * @exception KSException
     */
    public byte[] EncryptedPrivateKeyInfo(byte[] derPrvKeyInfo, byte[] passwd, byte[] random)
            throws KSException
    {
    	byte[] encPrvKeyInfo;
        // This must run before EncryptedData. It draws the salt into mSalt, and EncryptedData
        // encrypts with mSalt, so the salt in the header matches the one used for the ciphertext.
        byte[] encAlgorithmId = EncryptionAlgorithmIdentifier();
        // The plaintext is a new PrivateKeyInfo built from the raw key and the random value, not
        // derPrvKeyInfo as passed.
        byte[] encData = EncryptedData(new KSPrivateKeyInfo().EncodePrivateKeyInfo(derPrvKeyInfo, random), passwd);
        
    	// 1. EncryptedPrivateKeyInfo 설정.
    	encPrvKeyInfo = new byte [encAlgorithmId.length + encData.length];
    	System.arraycopy(encAlgorithmId,        0, encPrvKeyInfo, 0, encAlgorithmId.length);
    	System.arraycopy(encData,        0, encPrvKeyInfo, encAlgorithmId.length, encData.length);
    	// Result is SEQUENCE { AlgorithmIdentifier, OCTET STRING of ciphertext }.
    	encPrvKeyInfo = der.SEQUENCE(encPrvKeyInfo);

    	return encPrvKeyInfo;
    }

    /**
     * <p/>
     * EncryptedPrivateKeyInfo를 복호화한다.
     *
     * @param encPrvKeyInfo byte[] : EncryptedPrivateKeyInfo 값.
     * @param passwd byte[] : 사용자 password
     *
     * @return PrivateKeyInfo - 복호화된 PrivateKeyInfo (실패 시 null)
     * @exception KSException
     */
    public KSPrivateKeyInfo dEncryptedPrivateKeyInfo(byte[] encPrvKeyInfo, byte[] passwd)
            throws KSException
    {
        KSPrivateKeyInfo privateKeyInfo;

        // 1. Sequence 데이터 읽기.
        int startPos = 0;
        KSDerType derType = der.dSEQUENCE(encPrvKeyInfo, startPos);
        // Only the outer SEQUENCE header is consumed, so the next read starts at its first
        // element.
        startPos += derType.ret;

        // 2. 암호화 알고리즘 정보.
        startPos += dEncryptionAlgorithmIdentifier(encPrvKeyInfo, startPos);
        
        // 3. PKCS5 파라미터에 따른 데이터 복호화 처리.
        byte[] encryptedData = dEncryptedData(encPrvKeyInfo, startPos, passwd);
        // Decryption failure comes back as null rather than an exception, and callers treat null
        // as a wrong password.
        if (encryptedData == null) {
            KSLogger.d("privateKeyInfo", "privateKeyInfo = NULL");
            return null;
        }

        // 4. 데이터를 PrivateKeyInfo 객체로 리턴.
        privateKeyInfo = new KSPrivateKeyInfo(encryptedData);
        return privateKeyInfo;
    }

    /**
     * <p/>
     * EncryptionAlgorithmIdentifier 설정.
     *
     * @return byte[] - EncryptionAlgorithmIdentifier 데이터.
     * @exception KSException
     */
    public byte[] EncryptionAlgorithmIdentifier() throws KSException
    {
        byte[] encAlgoId;
        // Encryption always writes pbeWithSHA1AndSEED1 with PBES1 parameters. PBES2 is handled
        // only on the decrypt path.
        byte[] bOid = KSOid.pbeWithSHA1AndSEED1;
        byte[] bPBESParameter = PBESParameter();

        encAlgoId = new byte [bOid.length + bPBESParameter.length];
        System.arraycopy(bOid,                  0, encAlgoId, 0, bOid.length);
        System.arraycopy(bPBESParameter, 0, encAlgoId, bOid.length, bPBESParameter.length);
        encAlgoId = der.SEQUENCE(encAlgoId);
        return encAlgoId;
    }

    /**
     * <p/>
     * PBESIParameter 설정.
     *
     * @return byte[] - PBESIParameter 데이터.
     * @exception KSException
     */
    public byte[] PBESParameter() throws KSException
    {
        byte[] pbesParameter;
        byte[] rbSalt;
        byte bSaltSeq[];
        byte bIter[];

        // 1. salt Octet String 설정.
        KSRand random = new KSRand();
        // A new salt is drawn on every call and kept in mSalt so that EncryptedData uses the same
        // bytes written here.
        this.mSalt = rbSalt = random.getRandByte(8);
        bSaltSeq = der.OCTETSTRING(rbSalt);

        // 2. iteration 설정.
        bIter = der.INTEGER(mIteration);

        // 3. PBESIParameter 설정.
        pbesParameter = new byte [bSaltSeq.length + bIter.length];
        System.arraycopy(bSaltSeq,         0, pbesParameter, 0, bSaltSeq.length);
        System.arraycopy(bIter,            0, pbesParameter, bSaltSeq.length, bIter.length);
        pbesParameter = der.SEQUENCE(pbesParameter);
        
        return pbesParameter;
    }

    /**
     * <p/>
     * Binary 값을 EncryptionAlgorithmIdentifier 값으로 변환 처리해서,
     * 내부 변수에 설정한다.
     *
     * @param encPrvKeyInfo byte[] : rbEncPrvKeyInfo
     * @param indexOff int : 해석할 Offset 사이즈.
     *
     * @return int : 변환된 사이즈.
     * @exception KSException
     */
    public int dEncryptionAlgorithmIdentifier(byte[] encPrvKeyInfo,
                                                     int indexOff) throws KSException
    {
        // Returns the number of bytes consumed from indexOff, from the SEQUENCE header through the
        // parameters. Every d-method returns its length this way so callers can add it to their
        // position.
        int startPos;
        KSDerType derType, derOid;

        // 1. Sequence 데이터 읽기.
        startPos = indexOff;
        derType = der.dSEQUENCE(encPrvKeyInfo, startPos);
        startPos += derType.ret;

        // 2. Oid 데이터 읽기....
        derOid = der.dOBJECTIDENTIFIER(encPrvKeyInfo, startPos);
        byte[] bOid = derOid.dest;
        startPos += derOid.ret;

        // 3. 알고리즘 ID를 설정한다.
        if (der.byteCompare(bOid,0,KSOid.idPBES2,2,bOid.length) == 0) {
            // dEncryptedData branches on these ids: 13 means PBES2, and 4 and 15 mean PBES1.
            mAlgorithmId = 13;
            startPos += dPBES2Param(encPrvKeyInfo, startPos);
        } else if (der.byteCompare(bOid,0,KSOid.pbeWithSHA1AndSEED,2,bOid.length) == 0) {
            mAlgorithmId = 4;
            startPos += dPBESParam(encPrvKeyInfo, startPos);
        } else if (der.byteCompare(bOid,0,KSOid.pbeWithSHA1AndSEED1,2,bOid.length) == 0) {
            mAlgorithmId = 15;
            startPos += dPBESParam(encPrvKeyInfo, startPos);
        } else {
            // An unknown OID throws, whereas a wrong password later yields null.
            throw new KSException("Not supported EncryptionAlgorithm");
        }
        
        return startPos - indexOff;
    }

    /**
     * <p/>
     * Binary 값을 PBESIParameter Salt, Iteration로 변환한다.
     *
     * @param encPrvKeyInfo byte[] : rbEncPrvKeyInfo
     * @param indexOff int : 해석할 Offset 사이즈.
     *
     * @return int : 해석된 사이즈.
     * @exception KSException
     */
    public int dPBESParam(byte[] encPrvKeyInfo, int indexOff) throws KSException
    {
        int startPos;
        KSDerType derType, derSalt, derIteration;

        // 1. Sequence 데이터 읽기...
        startPos = indexOff;
        // Also used for the PBKDF2 parameters in dKeyDerivationFunc. Only salt and iteration count
        // are read, and the returned length ends after the iteration count.
        derType = der.dSEQUENCE(encPrvKeyInfo, startPos);
        startPos += derType.ret;

        // 2. Salt 값 읽기.....
        derSalt = der.dOCTETSTRING(encPrvKeyInfo, startPos);
        byte[] bSSS = derSalt.dest;
        startPos += derSalt.ret;
        this.mSalt = bSSS;

        // 3. Iteration 값 읽기....
        derIteration = der.dINTEGER(encPrvKeyInfo, startPos);
        mIteration = derIteration.num;
        startPos += derIteration.ret;

        return startPos - indexOff;
    }

    /**
     * <p/>
     * Binary 값을 PBES2 파라미터(KeyDerivationFunc, EncryptionScheme)로 변환한다.
     *
     * @param encPrvKeyInfo byte[] : rbEncPrvKeyInfo
     * @param indexOff int : 해석할 Offset 사이즈.
     *
     * @return int : 해석된 사이즈.
     * @exception KSException
     */
    public int dPBES2Param(byte[] encPrvKeyInfo, int indexOff)
                                           throws KSException
    {
        int startPos, sizeOff;
        KSDerType derType;

        // 1. Sequenc 데이터 읽기.
        startPos = indexOff;
        // The key derivation function comes before the encryption scheme in the encoding, so the
        // two reads cannot be swapped.
        derType = der.dSEQUENCE(encPrvKeyInfo, startPos);
        startPos += derType.ret;

        // 2. KeyDerivatioFunc 읽기.
        sizeOff = dKeyDerivationFunc(encPrvKeyInfo, startPos);
        startPos += sizeOff;

        // 3. EncryptionSchem 읽기..
        sizeOff = dEncryptionScheme(encPrvKeyInfo, startPos);
        startPos += sizeOff;

        return startPos - indexOff ;
    }

    /**
     * <p/>
     * KeyDerivationFunc  Salt, Iteration로 변환한다.
     *
     * @param encPrvKeyInfo byte[] : rbEncPrvKeyInfo
     * @param indexOff int : 해석할 Offset 사이즈.
     *
     * @return int : 해석된 사이즈.
     * @exception KSException
     */
    public int dKeyDerivationFunc(byte[] encPrvKeyInfo, int indexOff)
                                                throws KSException
    {
        int startPos, sizeOff;
        KSDerType derType, derOid;

        // 1. Sequence 데이터 읽기....
        startPos = indexOff;
        derType = der.dSEQUENCE(encPrvKeyInfo, startPos);
        startPos += derType.ret;

        // 2. Oid  데이터 읽기.....
        derOid = der.dOBJECTIDENTIFIER(encPrvKeyInfo, startPos);
        byte[] bOid = derOid.dest;
        startPos += derOid.ret;

        // 3. 알고리즘 ID를 설정한다.
        if (der.byteCompare(bOid,0,KSOid.idPBKDF2,2,bOid.length) == 0) {
           // Only PBKDF2 is accepted. dEncryptedData does not read mKdfId.
           mKdfId = 12;
        } else {
            throw new KSException("Oid is not PBKDF2");
        }
        
        // 4. PBESIParameter 데이터 해석...
        sizeOff = dPBESParam(encPrvKeyInfo, startPos);
        startPos += sizeOff;

        return startPos - indexOff;
    }

    /**
     * <p/>
     * EncryptionScheme 의 알고리즘 ID와 IV를 변환한다.
     *
     * @param encPrvKeyInfo byte[] : rbEncPrvKeyInfo
     * @param indexOff int : 해석할 Offset 사이즈.
     *
     * @return int : 해석된 사이즈.
     * @exception KSException
     */
    public int dEncryptionScheme(byte[] encPrvKeyInfo, int indexOff)
                                                throws KSException
    {
        int startPos;
        KSDerType derType, derOid, derOctetString;

        // 1. Sequence 데이터 읽기....
        startPos = indexOff;
        derType = der.dSEQUENCE(encPrvKeyInfo, startPos);
        startPos += derType.ret;

        // 2. Oid 데이터 읽기.....
        derOid = der.dOBJECTIDENTIFIER(encPrvKeyInfo, startPos);
        byte[] bOid = derOid.dest;
        startPos += derOid.ret;

        // 3. 알고리즘 ID를 설정한다.
        
        if (der.byteCompare(bOid,0,KSOid.pbeWithSHA1AndSEED,2,bOid.length) == 0) {
            // For PBES2 this scheme id, not mAlgorithmId, is what selects the cipher in
            // dEncryptedData.
            mEncryptionSchemeId = 4;
        } else if (der.byteCompare(bOid,0,KSOid.pbeWithSHA1AndSEED1,2,bOid.length) == 0) {
            mEncryptionSchemeId = 15;
        } else {
            throw new KSException("Not supported EncryptionAlgorithm");
        }
        
        // 4. octetString 데이터 추출.
        derOctetString = der.dOCTETSTRING(encPrvKeyInfo, startPos);
        byte[] bIV = derOctetString.dest;
        startPos += derOctetString.ret;
        // The scheme's OCTET STRING parameter is taken as the IV and handed to the KSPkcs5
        // constructor on decryption.
        mIv = bIV;
        
        return startPos - indexOff;
    }

    /**
     * <p/>
     * Encrypt.
     *
     * @param derPrvKeyInfo byte[] : 암호화할 값.
     * @param passwd byte[] : 사용자 password
     *
     * @return byte[] - 암호화된 데이터의 OCTET STRING
     * @exception KSException
     */
    public byte[] EncryptedData(byte[] derPrvKeyInfo, byte[] passwd) 
    throws KSException
    {
        byte[] rbEncData;
        byte[] encData;
        KSPkcs5 xcPkcs5 = new KSPkcs5();
        
        // 1. PKCS5 데이터 암호화 생성(pbes1)
        rbEncData  = xcPkcs5.Pbes1Encrypt(derPrvKeyInfo, passwd, mSalt, mIteration);

        // 2. 암호화된 데이터를 OctetString string으로 설정......
        encData = der.OCTETSTRING(rbEncData);
        return encData;
    }

    /**
     * <p/>
     * EncryptedData를 복호화 한다.
     *
     * @param encPrvKeyInfo byte[] : rbEncPrvKeyInfo
     * @param startOff int : EncryptedData의 StartOffset
     * @param passwd byte[] : 패스워드.
     *
     * @return byte[] - 복호화된 PrivateKeyInfo 데이터
     * @exception KSException
     */
    public byte[] dEncryptedData(byte[] encPrvKeyInfo, int startOff, byte[] passwd)
                                                 throws KSException
    {
        int startPos;
        KSDerType derEnc;
        byte[] encData;
        byte[] decData = null;

        // 1. 암호화된 데이터를 읽어온다.
        startPos = startOff;
        derEnc = der.dOCTETSTRING(encPrvKeyInfo, startPos);
        encData = derEnc.dest;
        startPos += derEnc.ret;

        // 2. PKCS5 분기 처리 루틴 ( PBES1 / PBES2 복호화 처리.
        if (mAlgorithmId == 4
                || mAlgorithmId == 15) {
            KSLogger.d("dEncryptedData", "mAlgorithmId = PKCS5OID_PBEWithSHA1AndSEED|PKCS5OID_PBEWithSHA1AndSEED1");
            KSPkcs5 pkcs5 = new KSPkcs5();
            pkcs5.setAlgorithmId(mAlgorithmId);
            decData = pkcs5.Pbes1Decrypt(encData, passwd, mSalt, mIteration);
        } else if (mAlgorithmId == 13) {
            KSLogger.d("dEncryptedData", "mAlgorithmId = PKCS5OID_PBES2");
            // For PBES2 the salt and iteration count come from the PBKDF2 parameters, and the IV
            // from the encryption scheme.
            KSPkcs5 pkcs5 = new KSPkcs5(mIv);
            pkcs5.setAlgorithmId(mEncryptionSchemeId);
            decData = pkcs5.Pbes2Decrypt(encData, passwd, mSalt, mIteration);
        } else {
            throw new KSException("Not supported EncryptionAlgorithm");
        }
        return decData;
    }

    public void setAlgorithmId(int mAlgorithmId) {
        this.mAlgorithmId = mAlgorithmId;
    }

    public int getAlgorithmId() {
        return mAlgorithmId;
    }

}
