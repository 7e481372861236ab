/*
 * Produces random byte arrays from one SecureRandom shared by all instances, refilling a 20-byte
 * buffer for each chunk. When bDEBUG is set, it instead returns bytes that are all 0x30.
 */
package com.dalleria.ks;

import java.security.SecureRandom;

public class KSRand {

	private static final SecureRandom sRandom = new SecureRandom();

	static public boolean bDEBUG = false;// 디버그 용도 true로 설정
	public int  RANDOMNUMBER = 20; 
	public byte []_rand_key = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
	public byte []_rand_value = new byte[20];
	public short _rand_seq = 0;


	public KSRand() {
		_rand_seq = 0;
	}
	
	public KSRand(short seq) {
		_rand_seq  = seq;
	}

	public byte[] getRandByte(int len) {

		// RANDOM 값 생성 
		int i;
		int randCnt;
		byte[] returnByte, rand;
		
		if (bDEBUG) {
			byte[] rtnByte = new byte[len];
			for(i = 0; i < len; i++) rtnByte[i] = 0x30;
			returnByte = rtnByte;
		} 
		else {     
	
			rand = new byte[len];
			randCnt = 0;
			
			// Copies full 20-byte chunks while more than 20 bytes remain, then one partial chunk.
			// So len 8 uses one refill, and len 45 uses two full chunks plus 5 bytes.
			while(len-randCnt > RANDOMNUMBER ) {
				randEngine();
				System.arraycopy(_rand_value, 0, rand, randCnt, RANDOMNUMBER); 
				randCnt += RANDOMNUMBER;
			}  
			if(len-randCnt > 0 ) {
				randEngine();
				System.arraycopy(_rand_value, 0, rand, randCnt, len-randCnt);
			}
			returnByte = rand;
		}

		return returnByte;  
	}

	void randEngine() {

		// Overwrites the instance buffer on every call, so earlier chunks must already be copied
		// out.
		sRandom.nextBytes(_rand_value);
	} 

}
