package com.lordara.provider.crypto.rsa;

import java.security.MessageDigest;

/**
 * EMSA-PSS (PKCS#1) 틀을 인코딩과 검증에 대해 구현한다.
 *
 */
public class EMSAPSSCodec implements Cloneable{
	private boolean initialized = false;
	/**
	 * The one digest is reset and fed in turn by encode, decode and MGF1, so an instance can serve
	 * only one operation at a time. Clone it to get a second, independent one.
	 */
	private MessageDigest digest = null;
	private int digestLength = -1;
	
	/**
	 * digest 는 적어도 intialized 된 상태이어야 한다.
	 * 
	 * @param digest
	 */
	public EMSAPSSCodec( MessageDigest digest ){
		this.digest = digest;
		this.digestLength = digest.getDigestLength();
	}
	
	/**
	 * clone 을 지원한다. 참조되는 MessageDigest 에 대해서도 clone 으로 이루어지므로
	 * 
	 * MessageDigest 가 Cloneable 하지 않다면 호출 할 수 없다.
	 * 
	 * @return 복제된 EMSAPSSCodec
	 * @throws CloneNotSupportedException
	 */
	public Object clone() throws CloneNotSupportedException{
		// Cloning the digest gives the copy its own hashing state. digestLength is read again from
		// the clone.
		return new EMSAPSSCodec( (MessageDigest)this.digest.clone() );
	}
	
	
	/**
	 * Returns emLen = ceil(emBits/8) octets. Example with SHA-256 (hLen 32), a 32-byte salt and
	 * emBits 2047: emLen is 256 and DB is 223 octets, holding 190 zero octets, 0x01 at DB[190] and
	 * the salt in DB[191..222].
	 */
	public byte[] encode(byte[] mHash, int emBits, byte[] salt)
		throws CloneNotSupportedException{

		// 1.  If the length of M is greater than the input limitation for 
		//     the hash function (2^61 - 1 octets for SHA-1), output
		//     "message too long" and stop.
		// SKIPPED.
		
		int sLen = salt.length;
		int hLen = this.digestLength; // the same as the digest size
		byte[] mHash2;

		// 2.  Let mHash = Hash(M), an octect string of length hLen.
		if(hLen != mHash.length){
			throw new IllegalArgumentException("wrong hash");
		}
		
		// 3.  If emLen < hLen + sLen + 2, output "encoding error" and stop.
		if(emBits < 8*hLen + 8*sLen + 9){
			// The check is emLen >= hLen+sLen+2 in bits, with at least one usable bit in the top
			// octet. For hLen 32 and sLen 32 that needs emBits of at least 521.
			throw new IllegalArgumentException("encoding error");
		}
		
		byte[] em;
		int emLen = (emBits + 7) >> 3;			
		
		// 4. Generate a random octect string salt of length sLen; if sLen = 0,
    	//    then salt is the empty string.
		// done.
		
		// 5. Let  M' = (0x)00 00 00 00 00 00 00 00 || mHash || salt; 
		//    M' is an octect string length 8 + hLen + sLen with eight
		//    initial zero octets.
		// 6. Let H = Hash( M' ), an octect string of length hLen.
		
		for(int i=0;i<8;i++)
			digest.update((byte)0x0);
		// No reset precedes these updates, so the digest must enter encode with no pending input.
		digest.update(mHash, 0, digestLength);
		digest.update(salt, 0, salt.length);
		
		// H must be taken before MGF1 runs, because MGF1 resets and reuses this same digest.
		mHash2= digest.digest();

		// PS + 0x1 + salt
		// 7. Generate an octect string PS consisting of emLen - sLen - hLen - 2
		//    zero octets. The length of PS may be 0.
		//
		// 8. Let DB = PS || 0x01 || salt; DB is an octect string of length
    	//    emLen - hLen - 1.

		int DBlen = emLen-sLen-digestLength-2 + 1 + sLen;
		byte[] DB = new byte[DBlen];
		// PS is left as the zeros of the new array. 0x01 separates it from the salt, which fills
		// the last sLen octets.
		DB[emLen-sLen-digestLength-2] = 0x1;
		
		System.arraycopy(salt, 0, DB, emLen-sLen-digestLength-1, sLen);
		
		// 9. Let dbMask = MGF(H, emLen - hLen - 1).
		// 10.Let maskedDB = DB \xor dbMask.
		byte[] dbMask = MGF1(mHash2, 0, mHash2.length, DBlen);
		// After the XOR, the top 8emLen-emBits bits of DB[0] are cleared. For emBits 2047 that is
		// one bit, so the mask is 0x7F.
		for(int i = 0; i<DBlen; i++)
			DB[i] ^= dbMask[i];
			
		// 11. Set the leftmost 8emLen - emBits bits of the leftmost octet
    	//     in maskedDB to zero. (emLen * 8)-emBits
		DB[0] = (byte)((0xFF>>> (emLen*8-emBits)) & DB[0]);
		
		// en = DB || H || 0xbc
		// 13.Let EM = maskedDB || H || 0xbc.
		em = new byte[emLen];
		// DB already has length emLen-hLen-1, so it is copied whole. H follows, and 0xbc is the
		// last octet.
		System.arraycopy(DB, 0, em, 0, emLen-digestLength-1);
		System.arraycopy(mHash2, 0, em, emLen-digestLength-1, digestLength);
		em[emLen-1] = (byte)0xbc;

		// 14. Output EM
		return em;
	}
	

	/**
	 * decode one
	 * <br>
	 * the positions of arguments is a little bit complex.
	 * 
	 * @param mHash original input of the signature
	 * @param EM the encoded message
	 * @param emBits the length of the encoded message
	 * @param sLen the length of the salt
	 * @return true if decoding is Okay
	 */
	public boolean decode(byte[] mHash, byte[] EM, int emBits, int sLen)
	throws CloneNotSupportedException{

		// 1.  If the length of M is greater than the input limitation for 
		//     the hash function (2^61 - 1 octets for SHA-1), output
		//     "message too long" and stop.
		// SKIPPED.
		if(sLen < 0){
			throw new IllegalArgumentException("sLen");
		}

		int hLen = this.digestLength; // the same as the digest size
		
		// 2.  mHash must be an octect string of length hLen.
		if(hLen != mHash.length){
			throw new IllegalArgumentException("wrong hash");
		}
		
		// 3.  If emLen < hLen + sLen + 2, output "encoding error" and stop.
		if(emBits < 8*hLen + 8*sLen + 9){
			throw new IllegalArgumentException("decoding error");
		}
		
		int emLen = (emBits + 7) >> 3;
		
		// 4. If the rightmost octet of EM does not have hexadecimal value 0xbc,
		//    output "inconsistent" and stop.
		// The statement below need the bit-wise mask operation.
		if((EM[EM.length-1] & 0xff) != 0xbc){
			// A malformed EM gives false, while wrong sizes throw.
			return false;
		}
		
		// 5. Let maskedDB be the leftmost emlen-hlen-1 octets of EM, and let H be the next
		//    hlen octets.
		// 6. If the leftmost 8emLen - emBits bits of the leftmost octet
		//    in maskedDB is not all equal zero, output "inconsistent" and stop.
		int numOfByteNotApplyingMask = emLen * 8 - emBits;
		// Any bit of EM[0] above emBits makes the signature invalid. For emBits 2047 only bit 7 is
		// tested.
		if((EM[0] & 
			   		(0xff << (8-numOfByteNotApplyingMask))) !=0 ){
			return false;
		}
		
		// 7. Let dbMask = MGF(H, emLen - hLen - 1).
		// 8. Let DB = maskedDB \xor dbMask.
		//
		int DBlen = emLen - hLen - 1;
		byte[] EM8 = new byte[DBlen];
		byte[] mHash2 = new byte[hLen];

		// maskedDB is EM[0 .. emLen-hLen-1) and H is the next hLen octets, both read from the
		// front of EM.
		System.arraycopy(EM, 0, EM8, 0, emLen-hLen-1);
		System.arraycopy(EM, emLen-digestLength-1, mHash2, 0, digestLength);
		
		byte[] dbMask = MGF1(mHash2, 0, hLen, DBlen);		
		for(int i=0;i<DBlen;i++)
			EM8[i] ^= dbMask[i];
		
		// 9. Set the leftmost 8emLen - emBits bits of the leftmost octet
    	//    in maskedDB to zero. (emLen * 8)-emBits
		EM8[0] = (byte)((0xFF>>>(emLen*8 - emBits)) & EM8[0]);
	
		// 10. If the emLen - hLen - sLen - 2 leftmost octets of DB are not zero
    	//     or if the octet at position emLen - hLen - sLen - 1 (the leftmost      
    	//     position is "position 1") does not have hexadecimal value 0x01, 
    	//     output "inconsistent" and stop.
		int i;
		// After this loop i sits on emLen-hLen-sLen-2, where the 0x01 separator must be. With 256,
		// 32 and 32 that is index 190.
		for(i=0;i<emLen-digestLength-sLen-2;i++){
			if(EM8[i] != 0)
				return false;
		}
		if(EM8[i] != 0x01)
			return false;
		
		// 11. Let salt be the last sLen octets of DB 
		byte[] salt = new byte[sLen];
		// The salt is recovered from DB. The caller supplies only its length.
		System.arraycopy(EM8, EM8.length-sLen, salt, 0, sLen);
		
		// 12-1. Let M' = (0x)00 00 00 00 00 00 00 00 || mHash || salt
		digest.reset();
		for(i=0;i<8;i++){
			digest.update((byte)0x0);
		}
		digest.update(mHash, 0, digestLength);
		digest.update(salt, 0, sLen);
		
		// H' is recomputed from the recovered salt, and the signature holds only if it equals H.
		byte[] mHash3 = digest.digest();
		
		// 12-2. set H' = Hash( M' )
		// 13. If H = H', output "consistent". Otherwise, output "inconsistent".
		return arrayEquals(mHash2, mHash3);
	}

	// Returns true if both byte arrays are equal; false otherwise.
	private static boolean arrayEquals(byte[] a, byte[] b) {
		if (a.length != b.length) return false;
		for (int i = 0; i < a.length; i++)
			if (a[i] != b[i]) return false;
		return true;
	}  
	
	// Writes the MGF1 mask of mgfSeed into output[outputOff .. outputOff + outputLen).
	public final void  MGF1(byte[] mgfSeed, int mgfSeedOff, int mgfSeedLen, 
										byte[] output, int outputOff, int outputLen){

		int i;
		int j;
		int k = 0;
		int hlen = digestLength;
		byte[] C = new byte[4]; 		
		byte[] T = output;

		if(T.length < outputOff + outputLen)
			throw new RuntimeException("MGF1: too small mask");
		
		i = 0;
		j = 0;
		while(i < outputLen){
			// Counter j is written big-endian in four octets, so block 1 uses 00 00 00 01.
			C[0] = (byte)(j >>> 24);
			C[1] = (byte)(j >> 16);
			C[2] = (byte)(j >> 8);
			C[3] = (byte)(j >> 0);
			
			// This discards any pending input of the shared digest.
			digest.reset();
			digest.update(mgfSeed, mgfSeedOff, mgfSeedLen);
			digest.update(C);
			k = 0;
			byte[] r = digest.digest();
			// Whole blocks are copied while they fit, and the last one is cut short. For 223
			// octets and hLen 32 that is seven blocks, the last giving 31 octets.
			if(i + hlen <= outputLen){
				System.arraycopy(r, k, output, outputOff + i, hlen); 
				i += digestLength;
			}else{
				System.arraycopy(r, k, output, outputOff + i, outputLen-i);
				i = outputLen;
			}
			j++;
		}
	}

	/**
	 * Allocates exactly maskLen octets and fills them from offset 0.
	 */
	public byte[] MGF1(byte[] mgfSeed, int mgfSeedOff, int mgfSeedLen, int maskLen){
		byte[] T;
		T = new byte[maskLen];
		MGF1(mgfSeed, mgfSeedOff, mgfSeedLen, T, 0, maskLen);
		return T;
	}
	
}
