package com.lordara.provider.crypto.rsa;

import com.lordara.cryptox.util.Hex;
import com.lordara.provider.crypto.LordaraProvider;

import java.math.BigInteger;
import java.security.InvalidKeyException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;

/**
 *  RSA를 이용한 서명 검증을 수행하기 위한 클래스
 *   
 *   이 클래스에서는 서명값이 기본서명(RSA/PKCS#1 v1.5)인지 PSS서명(RSA/PSS)인지 판단하여 검증을 수행한다.
 *   해시 알고리즘(SHA1, SHA256 등)은 생성자 또는 setHashAlg 로 지정한다.
 *
 */

public class RSAAutoSignature 
{
	/**
	 * Used as the prefix of the Signature algorithm name, so SHA256 gives SHA256withRSA or
	 * SHA256withRSAPSS.
	 */
	private String hashAlg = "SHA1";
	private RSAPublicKeyImpl publicKey;
	private byte[] message;
	private byte[] signature;
	
	public RSAAutoSignature(){}
	/**
	 * @param pk Public Key(DER encoded)
	 * @throws InvalidKeyException Public Key가 잘못된 경우 발생하는 예외
	 */
	public RSAAutoSignature(PublicKey pk) throws InvalidKeyException {
		// The key is parsed again from its encoding into this package's key class.
		publicKey = new RSAPublicKeyImpl(pk.getEncoded());
	}
	/**
	 * @param pk Public Key(DER Encoded)
	 * @param msg	원문 데이터
	 * @param sig	서명값
	 * @throws InvalidKeyException Public Key가 잘못된 경우 발생하는 예외
	 */
	public RSAAutoSignature(PublicKey pk, byte[] msg, byte[] sig) throws InvalidKeyException
	{
		publicKey = new RSAPublicKeyImpl(pk.getEncoded());
		message = msg;
		signature = sig;
	}
	/**
	 * @param pk Public Key(DER Encoded)
	 * @param msg	원문 데이터
	 * @param sig	서명값
	 * @param alg	 String SHA1, SHA256와 같이 해시 알고리즘을 명시해줘야 한다.
	 * @throws InvalidKeyException Public Key가 잘못된 경우 발생하는 예외
	 */
	public RSAAutoSignature(PublicKey pk, byte[] msg, byte[] sig, String alg) throws InvalidKeyException
	{
		publicKey = new RSAPublicKeyImpl(pk.getEncoded());
		message = msg;
		signature = sig;
		hashAlg = alg;
	}
	/**
	 * @param pk Public Key(DER Encoded)
	 * @param msg	원문 데이터
	 * @param sig	서명값
	 * @throws InvalidKeyException Public Key가 잘못된 경우 발생하는 예외
	 */
	public RSAAutoSignature(PublicKey pk, String msg, String sig) throws InvalidKeyException
	{
		// Strings become bytes in the platform default charset.
		this(pk, msg.getBytes(), sig.getBytes());
	}
	/**
	 * @param pk Public Key(DER Encoded)
	 * @param msg	원문 데이터
	 * @param sig	서명값
	 * @param alg	 String SHA1, SHA256와 같이 해시 알고리즘을 명시해줘야 한다.
	 * @throws InvalidKeyException Public Key가 잘못된 경우 발생하는 예외
	 */
	public RSAAutoSignature(PublicKey pk, String msg, String sig, String alg) throws InvalidKeyException
	{
		this(pk, msg.getBytes(), sig.getBytes(), alg);
	}
	/**
	 * 서명 검증을 수행하고, boolean 값을 반환
	 * @return	서명 검증이 성공하면 true, 실패하면 false를 반환한다. 
	 */
	public boolean verify()
	{
		// k is the modulus length in octets, 256 for a 2048-bit modulus. A signature of any other
		// length fails.
		int k = (publicKey.getModulus().bitLength() + 7)/8;
		if(signature.length != k)
			return false;
		
		// s is read as unsigned, so it is never negative. A value above n-1 fails.
		BigInteger s = new BigInteger(1, signature);
		BigInteger n = publicKey.getModulus();
		byte[] em;
		if(s.compareTo(BigInteger.ZERO)<0
				|| s.compareTo(n.subtract(BigInteger.ONE)) > 0)
			return false;
		else
		{
			BigInteger m = s.modPow(publicKey.getPublicExponent(), n);
			// The raw RSA step m = s^e mod n is written back as exactly k octets.
			em = I2OSP(m, k);
		}
		// PKCS 1.5
		em = padPKCSV15(em);
		try 
		{
			// The recovered block only picks the scheme: with no PKCS#1 v1.5 DigestInfo after the
			// padding, PSS is used. The chosen Signature then performs the full check.
			boolean result;
			Signature sig;
			// PKCS#1 v1.5 DigestInfo 가 없으면 PSS 서명으로 본다.
			if(em == null)
				sig = Signature.getInstance(hashAlg+"with"+"RSAPSS", LordaraProvider.NAME);
			else
				sig = Signature.getInstance(hashAlg+"with"+"RSA", LordaraProvider.NAME);
			
			sig.initVerify(publicKey);
			sig.update(message);

			result = sig.verify(signature);
			
			return result;
		}
		catch(Exception e)
		{
			// Any failure, such as an unknown hash name or a null message, ends as false.
			e.printStackTrace();
		}

		return false;
	}
	/**
	 * 정수를 길이 outLen 의 octet string 으로 변환한다.
	 * 
	 * @param num
	 * @param outLen
	 * @return outLen 바이트 배열
	 */
	public byte[] I2OSP(BigInteger num, int outLen)
	{
		// toByteArray adds a leading sign octet when the top bit is set, giving 257 octets for a
		// 256-octet value. Only zero octets may be dropped, and short results are left-padded with
		// zeros.
		byte[] buf = num.toByteArray();
		if(buf.length < outLen){
			byte[] newBuf = new byte[outLen];
			System.arraycopy(buf, 0, newBuf, outLen-buf.length, buf.length);
			buf = newBuf;
		}else if(buf.length > outLen){
			int offset = buf.length-outLen;
			for(int i=0;i<offset;i++)
				if(buf[i] != 0)
					throw new IllegalArgumentException("integer too large");

			byte[] newBuf = new byte[outLen];
			System.arraycopy(buf, offset, newBuf, 0, outLen);
			buf = newBuf;
		}
		return buf;
	}
	
	/**
	 * 서명 검증을 수행하고, boolean 값을 반환
	 * @return	서명 검증이 성공하면 true, 실패하면 false를 반환한다. 
	 */
	public boolean verify(byte[] data)
	{
		// Replaces the stored signature. Key, message and hash stay as they were set.
		signature = data;
		return verify();
	}
	public PublicKey getPublicKey(){
		return this.publicKey;
	}
	public byte[] getSignautre(){
		return this.signature;
	}
	public String getHashAlg(){
		return this.hashAlg;
	}
	public void setHashAlg(String alg){
		this.hashAlg = alg;
	}
	public void setPublicKey(PublicKey key) throws InvalidKeyException{
		this.publicKey = new RSAPublicKeyImpl(key.getEncoded());
	}
	public void setSignature(byte[] signature){
		this.signature = signature;
	}
	/**
	 * 
	 * @param em incorporate pkcs pad
	 * @return 패딩 뒤의 DigestInfo, 아니면 null
	 */
	public byte[] padPKCSV15(byte[] em){
			// Scanning starts at index 2, past the two header octets, which are not examined. The
			// first zero octet after them ends the padding.
			int index = 2;
			DigestInfo info;

			for(;index<em.length && em[index]!=0; index++){
				;
			}
			// EM[index] == 0
			if(index == em.length){
				return null;
			}
			
			byte[] buf = new byte[em.length-index-1];
			System.arraycopy(em, index+1, buf, 0, buf.length); // +1 for skipping the mark of 0x0
			
			try {
				// Only the outcome of parsing matters. The raw bytes after the separator are
				// returned.
				info = new DigestInfo(buf);
				return buf;
			} catch (Exception e) {
			}
	
			return null;
		}
		

	public static void main(String[] args) throws Exception
	{
		LordaraProvider.addAsProvider();
		byte[] message = "test msg".getBytes();
		String alg = "SHA256"+"with"+"RSA";
		byte[] sig;
		
		KeyPairGenerator kpg = KeyPairGenerator.getInstance("RSA", LordaraProvider.NAME);
		KeyPair kp = kpg.generateKeyPair();
		
		PublicKey pub = kp.getPublic();
		PrivateKey pri = kp.getPrivate();
		
		Signature ksxSig = Signature.getInstance(alg, LordaraProvider.NAME);
		ksxSig.initSign(pri);
		ksxSig.update(message);
		sig = ksxSig.sign();
		System.out.println(Hex.dumpHex(sig));
		
		boolean result = new RSAAutoSignature(pub, message, sig, "SHA256").verify();
		System.out.println(result);
	}
}
