/*
 * Builds and parses the PrivateKeyInfo bytes that KSPkcs8 encrypts and decrypts. Encoding
 * concatenates the version INTEGER, the KSOid.RSAEncryption bytes and the key as an OCTET STRING.
 * When a random value is given, it then adds the vidAttribute bytes followed by the raw random,
 * and wraps everything in one SEQUENCE. Decoding walks the same order with a running offset,
 * advancing by each KSDerType.ret, and takes the random value from the last 20 bytes.
 */
package com.dalleria.ks;

import com.priretec.ks.KSDer;
import com.priretec.ks.KSDerType;
import com.priretec.ks.KSException;
import com.priretec.ks.KSOid;

public class KSPrivateKeyInfo
{
    public   KSDer der = new KSDer();
    
    private int mVersion;
    private byte[] mPrivateKeyAlgorithmId;
    private byte[] mDerPrivateKey;
    /**
     * The random value read back by getRandom; KSPkcs8Util.changePassword passes it unchanged into
     * a re-encoding.
     */
    private byte[] mRandom;
    
    public KSPrivateKeyInfo() {}
    
    public KSPrivateKeyInfo(byte[] derPrivateKeyInfo) throws KSException {
        DecodePrivateKeyInfo(derPrivateKeyInfo);
    }
        
    public KSPrivateKeyInfo(byte []privateKey,  byte[] random) throws KSException {
        EncodePrivateKeyInfo(privateKey, random);
        mVersion = 0;
        mPrivateKeyAlgorithmId = KSOid.RSAEncryption;
        mDerPrivateKey = privateKey;
        mRandom = random;
    }
     
    /**
     * PrivateKey를 PrivateKeyInfo 구조로 등록한다.
     * 
     * @param privateKey 개인키.
     * @param random 개인키에 추가할 random 값 (없으면 null)
     * @return PrivateKeyInfo
     */
    public byte[] EncodePrivateKeyInfo(byte []privateKey, byte[] random)
    {
        byte[] derPrivateKeyInfo;
        byte[] derVersion = der.INTEGER(0);
        byte[] derPrivateKeyAlgorithmId = KSOid.RSAEncryption; 
        byte[] derPrivateKey = der.OCTETSTRING(privateKey);  
        
        byte[] attributes = null;
        int    attributesTotSize = 0;
        
        // With random null, the attribute part is skipped entirely and attributesTotSize stays 0,
        // so the SEQUENCE holds only version, algorithm and key.
        if(random != null) {
        	
	        byte[] vid_oid  = KSOid.vidAttribute;
	        byte[] vid_data = random;      
	
            attributes = vid_oid;  
            
            attributesTotSize += vid_oid.length;
            attributesTotSize += vid_data.length;
        }
         
        int totSize = 0;
        totSize += derVersion.length;
        totSize += derPrivateKeyAlgorithmId.length;
        totSize += derPrivateKey.length;
        totSize += attributesTotSize;
        
        derPrivateKeyInfo = new byte[totSize];
        int offset = 0;
        
        System.arraycopy(derVersion, 0, derPrivateKeyInfo, offset, derVersion.length);
        offset += derVersion.length;
        
        System.arraycopy(derPrivateKeyAlgorithmId, 0, derPrivateKeyInfo, offset, derPrivateKeyAlgorithmId.length);
        offset += derPrivateKeyAlgorithmId.length;
        
        System.arraycopy(derPrivateKey, 0, derPrivateKeyInfo, offset, derPrivateKey.length);
        offset += derPrivateKey.length;
        
        if(attributesTotSize != 0) {
        	
        	System.arraycopy(attributes, 0, derPrivateKeyInfo, offset, attributes.length);
        	offset += attributes.length;
        	
        	// The random bytes go in last and unwrapped, so they are the final bytes of the
        	// SEQUENCE content; DecodePrivateKeyInfo relies on this when it reads the tail.
        	System.arraycopy(random, 0, derPrivateKeyInfo, offset, random.length);
        	offset += random.length;
        }
                
        derPrivateKeyInfo = der.SEQUENCE(derPrivateKeyInfo);
        
        return derPrivateKeyInfo;
    }

    /**
     * PrivateKeyInfo 값을 해석하여 내부 변수에 설정한다.
     * 
     * @param derPrivateKeyInfo PrivateKeyInfo 데이터.
     */
    public void DecodePrivateKeyInfo(byte[] derPrivateKeyInfo) throws KSException
    {                
        KSDerType derType, derVersion, derPrivateKey;
        
        // 1. Sequence 데이터 읽기.
        int offset = 0;
        derType = der.dSEQUENCE(derPrivateKeyInfo, offset);
        offset += derType.ret;

        // 2. Version 정보 읽기
        derVersion = der.dINTEGER(derPrivateKeyInfo, offset);
        mVersion = derVersion.num;
        offset += derVersion.ret;
        
        // 3. PrivateKeyAlgorithmIdentifier 읽기.
        derType = der.dSEQUENCE(derPrivateKeyInfo, offset);
        // The size is header length plus content length, so the whole AlgorithmIdentifier TLV is
        // copied as-is and the offset moves past it. For example, a 2-byte header with 13 content
        // bytes copies 15 bytes.
        int pkAlgoIdSize = derType.ret + derType.len;
        mPrivateKeyAlgorithmId = new byte[ pkAlgoIdSize ];
        System.arraycopy(derPrivateKeyInfo, offset, mPrivateKeyAlgorithmId, 0, pkAlgoIdSize);
        offset += pkAlgoIdSize;
        
        // 4. 개인키 읽기.
        derPrivateKey = der.dOCTETSTRING(derPrivateKeyInfo, offset);
        byte[] pkData = derPrivateKey.dest;
        // The offset now points past the key; the attribute section after it is not parsed.
        offset += derPrivateKey.ret;
        mDerPrivateKey = pkData;
        mRandom = new byte[20];
        
        // Takes the last 20 bytes of the input as the random value, whether or not an attribute
        // was encoded. When the input was encoded with a 20-byte random, these are exactly those
        // bytes. Input shorter than 20 bytes makes arraycopy throw.
        System.arraycopy(derPrivateKeyInfo, derPrivateKeyInfo.length - 20, mRandom, 0, 20);
    }

    /**
     * @return Returns the mVersion.
     */
    public int getVersion() {
        return mVersion;
    }

    /**
     * @return Returns the mPrivateKeyAlgorithmId.
     */
    public byte[] getPrivateKeyAlgorithmId() {
        return mPrivateKeyAlgorithmId;
    }

    /**
     * @return Returns the mDerPrivateKey.
     */
    public byte[] getDerPrivateKey() {
        return mDerPrivateKey;
    }
    
    public byte[] getRandom() {
        return mRandom;
    }
}
