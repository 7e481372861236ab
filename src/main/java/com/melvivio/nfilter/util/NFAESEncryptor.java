/*
 * Derives a hex key string from a signature and a public key by mixing byte arrays with XOR, AND
 * and OR and hashing the results with MessageDigest. It also encrypts and decrypts with a
 * javax.crypto Cipher whose algorithm name, like the digest name, is built by decodeString.
 * getAESKey drives the derivation through splitPubKey, generatorNFilterSecretCode, the bitwise
 * helpers and generatorMD5. encrypt and decrypt exchange ciphertext as lowercase hex through
 * byteArrayToHex and hexToByteArray. One shared instance is created lazily.
 */
package com.melvivio.nfilter.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * <b>Key derivation, hashing and encryption helpers</b>
 */
public class NFAESEncryptor {
	
	private static final byte[] data = {60, 17, 1, -49, 9, 15, -4, -14};
    private static int seed;
    
	private static NFAESEncryptor instance	= null;
	static
	{
		seed = 122;
	}
	
	public static NFAESEncryptor getInstance()
	{
		if(instance == null)
		{
			instance = new NFAESEncryptor();
		}
		return instance;
	}
	
	/**
	 * The result takes the shorter input's length, so 32 and 5 bytes give 5 bytes and a short
	 * operand truncates the result.
	 */
	public byte[] XorCalculator(byte[] keySrc1, byte[] keySrc2)
	{
		int i, size = keySrc1.length > keySrc2.length ? keySrc2.length : keySrc1.length;
		byte[] ret = new byte[size];
		for(i = 0; (i < keySrc1.length) && (i < keySrc2.length); i++)
			ret[i] = (byte)(keySrc1[i] ^ keySrc2[i]);
		 
		return ret;
	}
	
	/**
	 * The result takes the longer input's length, but only overlapping bytes are combined. For
	 * example, 8 and 3 bytes give 8 bytes whose last 5 stay 0.
	 */
	public byte[] AndCalculator(byte[] keySrc1, byte[] keySrc2)
	{
		int i, size = keySrc1.length < keySrc2.length ? keySrc2.length : keySrc1.length;
		byte[] ret = new byte[size];
		for(i = 0; (i < keySrc1.length) && (i < keySrc2.length); i++)
			ret[i] = (byte)(keySrc1[i] & keySrc2[i]);
		return ret;
	}
	
	/**
	 * Sized like AndCalculator: the longer length, with zeros beyond the shorter input.
	 */
	public byte[] OrCalculator(byte[] keySrc1, byte[] keySrc2)
	{
		int i, size = keySrc1.length < keySrc2.length ? keySrc2.length : keySrc1.length;
		byte[] ret = new byte[size];
		for(i = 0; (i < keySrc1.length) && (i < keySrc2.length); i++)
			ret[i] = (byte)(keySrc1[i] | keySrc2[i]);
		return ret;
	}
	
	/**
	 * Each digest byte becomes two lowercase hex digits: 0x0A plus 0x100 is 0x10A, printed "10a",
	 * and substring(1) leaves "0a".
	 */
	public String generatorMD5(byte[] src) {
		// Generate hex hash code
		MessageDigest messagedigest = null;
		try {
			messagedigest = MessageDigest.getInstance(
                                decodeString(
	                                data[2],
	                                data[2]-1,
	                                (data[2]-1)|0x1D
                                ).intern()
                            );
			messagedigest.update(src);		
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		byte[] digest = messagedigest.digest();
		

		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < digest.length; i++) {
			sb.append(Integer.toString(0x100 + (0xFF & ((int) digest[i])) , 16).substring(1));
		}

		return sb.toString();

	}
	
	/**
	 * Hashes the string's bytes in the platform default charset, then hex-encodes them as the
	 * byte[] overload does.
	 */
	public String generatorMD5(String src) {
		// Generate hex hash code
		MessageDigest messagedigest = null;
		try {
			messagedigest = MessageDigest.getInstance(
                                decodeString(
	                                data[2],
	                                data[2]-1,
	                                (data[2]-1)|0x1D
                                ).intern()
                            );
			messagedigest.update(src.getBytes());
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		byte[] digest = messagedigest.digest();

		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < digest.length; i++) {
			sb.append(Integer.toString(0x100 + (0xFF & ((int) digest[i])) , 16).substring(1));
		}

		return sb.toString();

	}
	
	/**
	 * Cuts the first 72 characters into nine 8-character pieces, so piece 8 is characters 64 to
	 * 71. Anything beyond is dropped, and a key shorter than 72 characters makes substring throw.
	 */
	public String[] splitPubKey(String pubKey)
	{
		int i;
		String[] ret = new String[9];
		for(i = 0; i < 9; i++)
		{
			ret[i] = pubKey.substring(0, 8);
			pubKey = pubKey.substring(8);
		}
		
		return ret;
	}
	
	/**
	 * Needs at least eight pieces. It ANDs pieces 0 and 1 and pieces 2 and 3, ORs pieces 4 and 5
	 * and pieces 6 and 7, then ANDs the two ANDs, ORs the two ORs, and XORs those results. Piece 8
	 * reaches default and is not used. Eight-byte pieces give an 8-byte result.
	 */
	public byte[] generatorNFilterSecretCode(String[] publicKeyArray)
	{
		byte[] And1=null, And2=null, Or1=null, Or2=null;
		for(int i = 0; i < publicKeyArray.length; i++)
		{
			switch (i) {
				case 0:
					And1 = AndCalculator(publicKeyArray[i].getBytes(), publicKeyArray[i+1].getBytes());
					break;
					
				case 2:
					And2 = AndCalculator(publicKeyArray[i].getBytes(), publicKeyArray[i+1].getBytes());
					break;
					
				case 4:
					Or1 = OrCalculator(publicKeyArray[i].getBytes(), publicKeyArray[i+1].getBytes());
					break;
					
				case 6:
					Or2 = OrCalculator(publicKeyArray[i].getBytes(), publicKeyArray[i+1].getBytes());
					break;

				default:
					break;
			}
		}
		
		byte[] And = AndCalculator(And1, And2);
		byte[] Or = OrCalculator(Or1, Or2);
		byte[] Xor = XorCalculator(And, Or);
		
		return Xor;
	}
	
	/**
	 * Each XOR truncates to its shorter operand, so the array that gets hashed is no longer than
	 * the shortest of the key's hex digest, the key bytes, the secret code's hex digest and the
	 * signature bytes.
	 */
	public String getAESKey(String signature, String publicKey)
	{
		byte[] sUID = generatorMD5(publicKey).getBytes();
		byte[] pubkey = publicKey.getBytes();
		byte[] signature_info = signature.getBytes();
		
		// secretCode
		byte[] Xor1 = XorCalculator(sUID, pubkey);
		byte[] keys = generatorMD5(generatorNFilterSecretCode(splitPubKey(publicKey))).getBytes();
		byte[] Xor2 = XorCalculator(Xor1, keys);
		
		byte[] Xor3 = XorCalculator(Xor2, signature_info);
		String hex = generatorMD5(Xor3);

		return hex;
	}
	
	/**
	 * Null or empty input gives null. Two characters make one byte, so "0aff" gives {10, -1} and
	 * an odd last character is ignored.
	 */
	public byte[] hexToByteArray(String hex) {
	    if (hex == null || hex.length() == 0)
	    	return null;
	    byte[] ba = new byte[hex.length() / 2];
	    
	    for (int i = 0; i < ba.length; i++) {
	    	ba[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
	    }
	    return ba;
	}
	
	/**
	 * Null or empty input gives null. Each byte adds the last two characters of a decoded prefix
	 * followed by its hex digits.
	 */
	public String byteArrayToHex(byte[] ba) {
	    if (ba == null || ba.length == 0)
	    	return null;
	    StringBuffer sb = new StringBuffer(ba.length * 2);
	    String hexNumber;
	    for (int x = 0; x < ba.length; x++) {
	    	hexNumber = "" + (decodeString(
                                    data[2],
                                    data[2],
                                    data[2]-1
	                                ).intern()) +
	                                Integer.toHexString(0xFF & ba[x]);
	    	sb.append(hexNumber.substring(hexNumber.length() - 2));
	    }
	    return sb.toString();
	}
	
	public String encrypt(String key, byte[] src) throws Exception {
		return encrypt(key.getBytes(), src);
	}

	/**
	 * src is overwritten with zeros after encryption, so the caller's plaintext buffer is cleared.
	 * The ciphertext comes back as hex.
	 */
	public String encrypt(byte[] raw, byte[] src) throws Exception {
		
	    SecretKeySpec skeySpec = new SecretKeySpec(raw, 
                            decodeString(
	                            data[2]-1,
	                            data[2]-1,
	                            data[1]
                            ).intern()
                        );
	    // javax.crypto.Cipher
	    Cipher cipher = Cipher.
	    		getInstance(
				    		//Can option to influence the encryption or decryption by changing option values, namely the first parameters of Cipher.getInstance()
                            decodeString(
	                            data[2]-1,
	                            data[2]-1,
	                            data[1]
                            ).intern()
                        );
	    cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
	    byte[] encrypted = cipher.doFinal(src);

	    for(int i=0; i<src.length; i++)
			src[i] = 0x00;
	    return byteArrayToHex(encrypted);
	}

	
	/**
	 * encrypted holds hex text as bytes. It goes back through String and hexToByteArray before
	 * doFinal, and the plaintext is rebuilt with the default charset.
	 */
	public String decrypt(byte[] raw, byte[] encrypted) throws Exception {
		SecretKeySpec skeySpec = new SecretKeySpec(raw,
                            decodeString(
    	                        data[2]-1,
    	                        data[2]-1,
    	                        data[1]
                            ).intern()
                        );
	    Cipher cipher = Cipher.
	    		getInstance(
				    		//Can option to influence the encryption or decryption by changing option values, namely the first parameters of Cipher.getInstance()
                            decodeString(
	                            data[2]-1,
	                            data[2]-1,
	                            data[1]
                            ).intern()
                        );
	    cipher.init(Cipher.DECRYPT_MODE, skeySpec);
	    byte[] decrypted = cipher.doFinal(hexToByteArray(new String(encrypted)));
	    return new String(decrypted);
	}
	
	/**
	 * Only drops the shared reference, so the next getInstance call builds a new object.
	 */
	public void reset()
	{
		instance = null;
	}
	
	/**
	 * Builds 3 - valueSeed*2 bytes, so valueSeed must not exceed 1. The first byte is 48 +
	 * lengthByteSeed, and each next one is the previous minus data[index]. index starts at 5 -
	 * indexDataSeed*2 and is advanced before each read.
	 */
	private static String decodeString(int indexDataSeed, int valueSeed, int lengthByteSeed)
	{
        byte[] str = data;
        int value = 48+lengthByteSeed;
        int seed = 3-valueSeed*2;
		
        int index  = 5-indexDataSeed*2;
        
        byte strChars[] = new byte[seed];

        int pos = -1;
        int length = seed-1;

        if(str == null)
            value = -length + value;

        for(;;) 
        {
            pos++;
            strChars[pos] = (byte)value;
            index++;
            
            if(pos==length) 
            {
                return new String(strChars, 0);
            }
            value = -str[index] + value;
        }
        
    }
}
