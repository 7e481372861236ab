/*
 * Supplies random bytes from one shared SecureRandom, or a fixed pattern when the static bDEBUG
 * flag is set, and separately derives a 20-byte value by hashing a sequence number with a key.
 */
package com.priretec.ks;

import java.security.SecureRandom;

public class KSRand {
	static public boolean bDEBUG = false;

	private static final SecureRandom secureRandom = new SecureRandom();

	// RANDOMNUMBER : randEngine 한번 호출시 생성되는 난수의 바이트 수
	public int RANDOMNUMBER = 20;
	public short _rand_seq = (short) 0x00;
	public byte[] _rand_key = {
			/* placeholder */
			(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, 
			(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00, 
			(byte)0x00, (byte)0x00, (byte)0x00, (byte)0x00 };
	/**
	 * Sized by RANDOMNUMBER, which is declared above so it is already 20 here; 20 is also the
	 * SHA-1 digest length that randEngine writes.
	 */
	public byte[] _rand_value = new byte[RANDOMNUMBER];

	
	public KSRand() {
		_rand_seq = 0;
	}

	
	/**
	 * @param seq 시퀀스 값
	 */
	public KSRand(short seq) {
		_rand_seq = seq;
	}

	
	/**
	 * <p>
	 * KSRand.getRandByte
	 * 
	 * @param length
	 * @return rand value
	 */
	
	public byte[] getRandByte(int length) {
		// With bDEBUG set every byte is 0x30, so the output is the same on every call.
		if (bDEBUG) {
			byte[] retbytes = null;
			retbytes = new byte[length];
			for (int i = 0; i < length; i++) {
				retbytes[i] = (byte) 0x30;
			}
			return retbytes;
		}
		byte[] retbytes = null;
		retbytes = new byte[length];

		secureRandom.nextBytes(retbytes);
		
		return retbytes;
	}

	
	
	/**
	 * _rand_seq의 hex 문자와 _rand_key를 SHA1으로 해시하여 _rand_value를 갱신한다.
	 */
	void randEngine() {
		KSSha1 _sha_ctx = null;
		byte[] _seq_value = new byte[10];
		// Splits the 16-bit sequence into four nibbles, high first, each turned below into an
		// uppercase hex character: 0x1A2F gives '1','A','2','F'.
		_seq_value[0] = (byte) ((_rand_seq>>12) & (char)0x0f);
		_seq_value[1] = (byte) ((_rand_seq>>8 ) & (char)0x0f);
		_seq_value[2] = (byte) ((_rand_seq>>4 ) & (char)0x0f);
		_seq_value[3] = (byte) ((_rand_seq    ) & (char)0x0f);
				
				

		//0- 9 (48 : 0x30) , A - F (65 : 0x41) 
		_seq_value[0] += _seq_value[0]>=10 ? 55 : 48;
		_seq_value[1] += _seq_value[1]>=10 ? 55 : 48;
		_seq_value[2] += _seq_value[2]>=10 ? 55 : 48;
		_seq_value[3] += _seq_value[3]>=10 ? 55 : 48;
		
		_seq_value[4] = (byte) 0x0e;
		_seq_value[5] = (byte) 0x02;
		_seq_value[6] = (byte) 0x05;
		_seq_value[7] = (byte) 0x0a;
		_seq_value[8] = (byte) 0x0c;
		_seq_value[9] = (byte) 0x0d;
		
		// The hash covers the ten sequence bytes and then the key, and overwrites _rand_value in
		// place.
		_sha_ctx = new KSSha1();

		_sha_ctx.update(_seq_value, 0, _seq_value.length);
		_sha_ctx.update(_rand_key, 0, _rand_key.length);

		_sha_ctx.doFinal(_rand_value, 0);
		

		_seq_value = null;
		_sha_ctx  = null;
	}
}
