/*
 * Static helpers convert Java integers to and from byte arrays in big- or little-endian order,
 * render bytes as hex text and parse hex text back, and compare, copy and XOR byte arrays. The
 * methods keep no state. Most overloads forward to a fuller form, filling in index 0, big-endian
 * order or upper-case hex as defaults.
 */
package com.lorvadex.mobilersign.util;

public class ByteUtils {
	public	static int 		BYTENCPY (
										byte[]		DstByteArray,
										int					dstStartPos,
										byte[]		SrcByteArray,
										int					srcStartPos,
										int					nCount
										) {
		if (SrcByteArray == null) return 0;
		// The count is clamped to the bytes left in the source: with a source of length 10, a
		// start of 4 and nCount 8, 6 bytes are copied and 6 is returned. A destination that is too
		// short makes System.arraycopy throw.
		nCount = Math.min(SrcByteArray.length-srcStartPos, nCount);
		System.arraycopy(SrcByteArray, srcStartPos, DstByteArray, dstStartPos, nCount);
		
		return nCount;
	}
	public	static 		byte[] 		ByteArray (int v) {
		return ByteArray(v, true);
	}
	public	static 		byte[] 		ByteArray (int v, boolean bBigEndian) {
		if (bBigEndian) {
			// Example: 0x12345678 gives 12 34 56 78 here, and 78 56 34 12 in little-endian order.
			return new byte[] { (byte)(v>>24), (byte)(v>>16), (byte)(v>>8), (byte)(v)};
		} else {
			return new byte[] { (byte)(v), (byte)(v>>8), (byte)(v>>16), (byte)(v>>24)};
		}
	}
	public	static 		byte[] 		ByteArray (long v) {
		return ByteArray(v, true);
	}
	public	static 		byte[] 		ByteArray (long v, boolean bBigEndian) {
		byte[]		aByteData = new byte[8];
		if (bBigEndian) {
			aByteData[0] = (byte)(v>>56);
			aByteData[1] = (byte)(v>>48);
			aByteData[2] = (byte)(v>>40);
			aByteData[3] = (byte)(v>>32);
			aByteData[4] = (byte)(v>>24);
			aByteData[5] = (byte)(v>>16);
			aByteData[6] = (byte)(v>>8);
			aByteData[7] = (byte)(v);
		} else {
			aByteData[0] = (byte)(v);
			aByteData[1] = (byte)(v>>8);
			aByteData[2] = (byte)(v>>16);
			aByteData[3] = (byte)(v>>24);
			aByteData[4] = (byte)(v>>32);
			aByteData[5] = (byte)(v>>40);
			aByteData[6] = (byte)(v>>48);
			aByteData[7] = (byte)(v>>56);
		}
		return aByteData;
	}
		//	WORD값을 바이트 배열로 반환
	public	static 		byte[] 		ByteArray(short v) {
		return ByteArray(v, true);
	}
	public	static 		byte[] 		ByteArray(short v, boolean bBigEndian) {
		if (bBigEndian) {
			return new byte[] { (byte)(v>>8), (byte)(v)};
		} else {
			return new byte[] { (byte)(v), (byte)(v>>8)};
		}
	}	
		//	바이트 배열의 0,1,2,3 컨텐츠를 하나의 인티저값으로 합쳐서 반환함(Big Endian 으로)
	public	static 		int 		ByteArray2Integer(byte[] aByteData) {
		return ByteArray2Integer(aByteData, 0);
	}
	public	static 		int 		ByteArray2Integer(byte[] aByteData, int startIDX) {
    	// The first byte is left unmasked because the sign-extended bits it carries are shifted
    	// out past bit 31; bytes 7F 00 00 01 give 0x7F000001.
    	int    nRtn = aByteData[startIDX+0]<<24 ;
    	nRtn |= (aByteData[startIDX+1]&0xFF) <<16;
    	nRtn |= (aByteData[startIDX+2]&0xFF) <<8;
    	nRtn |= (aByteData[startIDX+3]&0xFF)	;

        return nRtn;
	}
	public	static 		int 		ByteArray2Integer(byte[] aByteData, int startIDX, int nLength) {
    	int    nRtn = 0;
    	// Byte i lands at bits 8*i (little-endian): {0x01, 0x02} with nLength 2 gives 0x0201 =
    	// 513. Java uses only the low five bits of an int shift count, so a byte at i = 4 would
    	// shift by 0.
    	for (int i = 0; i < nLength; i++) {
        	nRtn |= (aByteData[startIDX+i]&0xFF) << (i*8);
    	}

        return nRtn;
	}
		//	바이트 배열의 0,1,2,3 컨텐츠를 하나의 인티저값으로 합쳐서 반환함(Little Endian 으로)
	public	static 		int 		ByteArray2IntegerL(byte[] aByteData) {
		return ByteArray2IntegerL(aByteData, 0);
	}
	public	static 		int 		ByteArray2IntegerL(byte[] aByteData, int startIDX) {
		// This is the mirror of ByteArray2Integer: the byte at startIDX+3 is most significant, so
		// 78 56 34 12 gives 0x12345678.
		int    nRtn = aByteData[startIDX+3]<<24 ;
		nRtn |= (aByteData[startIDX+2]&0xFF) <<16;
		nRtn |= (aByteData[startIDX+1]&0xFF) <<8;
		nRtn |= (aByteData[startIDX+0]&0xFF)	;

		return nRtn;
	}
		//	바이트 배열의 0,1,2,3,4,5,6,7 컨텐츠를 하나의 롱값으로 합쳐서 반환함
	public	static 		long		ByteArray2Long(byte[] aByteData) {
		long    longValue   = 0;
		// Casting to long sign-extends, but a shift by 56 discards those upper bits, so only bytes
		// 1 to 7 need masking.
		longValue   = ((long)aByteData[0])<<56 ;
		longValue   |= ((long)(aByteData[1]&0xFF)) <<48;
		longValue   |= ((long)(aByteData[2]&0xFF)) <<40;
		longValue   |= ((long)(aByteData[3]&0xFF)) <<32;
		longValue   |= ((long)(aByteData[4]&0xFF)) <<24;
		longValue   |= ((long)(aByteData[5]&0xFF)) <<16;
		longValue   |= ((long)(aByteData[6]&0xFF)) <<8 ;
		longValue   |= ((long)(aByteData[7]&0xFF))     ;

		return  longValue;
	}

		//	바이트 2개를 하나의 인트값으로 만듬(Big Endian 으로)
	public	static 		int 		ByteArray2Short(int first_byte, int second_byte) {
		// The result is an unsigned int from 0 to 65535: first byte 0xFF and second 0x01 give
		// 65281, not a negative short.
		int    nRtn = ((first_byte&0xFF) <<8) | (second_byte&0xFF);
		return nRtn;
	}
		//	바이트 2개를 하나의 인트값으로 만듬(Big Endian 으로)
	public	static 		int 		ByteArray2Short(byte[] aByteData) {
		int    nRtn = ByteArray2Short(aByteData[0], aByteData[1]);
		return nRtn;
	}
		//	바이트 2개를 하나의 인트값으로 만듬(Big Endian 으로)
	public	static 		int 		ByteArray2Short(byte[] aByteData, int startIDX) {
		int    nRtn = ByteArray2Short(aByteData[startIDX+0], aByteData[startIDX+1]);
		return nRtn;
	}
	
		//	바이트를 16진수 문자열로 반환함
	public	static 		String 		ByteToHexString(byte b) {
		return ByteToHexString(b, true);
	}
	public	static 		String 		ByteToHexString(byte b, boolean bUpper) {
		if (bUpper) {
			// Formatter treats a negative Byte as unsigned within 8 bits, so (byte)-1 gives "FF"
			// and always exactly two digits.
			return String.format("%02X", b);
		} else {
			return String.format("%02x", b);
		}
	}
	public	static 		String 		BytesToHexString(byte[] aByteData) {
		if (aByteData == null)	return "null";
        return BytesToHexString(aByteData, 0, aByteData.length);
	}
	public	static 		String 		BytesToHexString(byte[] aByteData, int startIndex, int p_nCount) {
		return BytesToHexString(aByteData, startIndex, p_nCount, true);
	}
	public	static 		String 		BytesToHexString(byte[] aByteData, int startIndex, int p_nCount, boolean bUpper) {
		// A zero or negative count returns the text "null", so an empty array also gives "null"
		// rather than "".
		if (p_nCount<=0)	return "null";
		if (aByteData == null)	return "null";
        
        int    nEndIndex = startIndex + p_nCount;
        int    nLength   = p_nCount;
        
        StringBuffer	sb = new StringBuffer(nLength*4);
        
        for (int i = startIndex; i < nEndIndex; i++) {
			sb.append(ByteToHexString(aByteData[i], bUpper));
        }
        
        return sb.toString();
	}
	public	static 		String 		BytesToHexString(byte[] aByteData, boolean bUpper) {
		if (aByteData == null)	return "null";
        return BytesToHexString(aByteData, 0, aByteData.length, bUpper);
	}
		//	16진수 문자열을 바이트 배열로 반환함
	public	static 		byte[] 		HexStringToBytes(String hexString) {
		if (hexString == null) 	return new byte[0];
		
		// Each pair of characters becomes one byte, so a trailing odd character is ignored; "0AFF"
		// gives {0x0A, (byte)0xFF}, and a non-hex pair throws NumberFormatException.
		int			nLength = hexString.length()/2;
		byte[]		aByteData = new byte[nLength];
		
		for (int i = 0, nStartOffset = 0, nEndOffset = 2; i < hexString.length()/2; ++i) {
			aByteData[i] = (byte) Integer.parseInt(hexString.substring(nStartOffset, nEndOffset), 16);
			nStartOffset += 2;
			nEndOffset += 2;
		}
		return aByteData;
	}
		//	Application Name을 Service Provider ID를 바탕으로 생성해서 반환함
	public	static 		String 		SPIDTONAME(long nSPID) {
		// Only the low 32 bits of nSPID are used, because the value is cast to int before being
		// split big-endian.
		byte[]			aByteData = ByteArray((int)nSPID);
		StringBuffer	sb = new StringBuffer();
		
	    // The bytes are walked from last to first and each hex pair is written with its digits
	    // swapped, which reverses the whole hex string: 0x12345678 gives "87654321".
	    for (int i=aByteData.length-1; i>=0; i--) {
	        String str = String.format("%02X", aByteData[i]);
	        sb.append(str.charAt(1));
	        sb.append(str.charAt(0));
	    }
	    
	    return	sb.toString();
	}

		//	스트링 비교하듯, 위치를 지정해서 바이트 배열을 비교함
	public	static 		int 		STRCMP(
											byte[]	byteArray1,
											int		nStartPos1,
											byte[]	byteArray2,
											int		nStartPos2
											) {
		// The bytes remaining after each start position; a start beyond the array length makes the
		// remainder negative.
		int		nByte1Res = byteArray1.length - nStartPos1;
		int		nByte2Res = byteArray2.length - nStartPos2;
		
        int n = Math.min(nByte1Res, nByte2Res);
        for (int i = 0; i < n; i++) {
            if (byteArray1[nStartPos1] != byteArray2[nStartPos2]) {
                // Bytes compare as signed values, and the larger byte in byteArray1 yields -1: {5}
                // against {3} gives -1, and 0x80 (-128) counts as smaller than 0x01.
                return (byteArray1[nStartPos1] > byteArray2[nStartPos2]) ? -1 : 1;
            }
            nStartPos1++;
            nStartPos2++;
        }
		
		// If the common part matches, the array with more bytes remaining yields -1, and equal
		// remainders yield 0.
		if (nByte1Res > nByte2Res)	return	-1;
		if (nByte1Res < nByte2Res)	return	1;
		return	0;
	}
		//	크기가 다른 두개의 바이트 배열을 XOR 연산해서 큰 바이트 배열로 반환함
	public	static 		byte[] 		XOR(byte[] aByteData1, byte[] aByteData2) {
		// A null argument returns the other argument itself rather than a new array.
		if (aByteData1== null)	return aByteData2;
		if (aByteData2== null)	return aByteData1;
		int		nMaxCount = Math.max(aByteData1.length, aByteData2.length);
		byte[]		aReturnByte = new byte[nMaxCount];
		
	    // The result is as long as the longer input; bytes beyond the shorter one pass through
	    // unchanged: {1,2,3} XOR {1} gives {0,2,3}.
	    for (int i = 0; i < nMaxCount; i++) {
	    	if (aByteData1.length > i)	aReturnByte[i] = aByteData1[i];
	    	else						aReturnByte[i] = 0;
	    	if (aByteData2.length > i)	aReturnByte[i] = (byte)(aReturnByte[i] ^ aByteData2[i]);
	    }
	    
	    return aReturnByte;
	}
		//	크기가 다른 두개의 바이트 배열을 XOR 연산해서 지정된 크기의 바이트 배열로 반환함
	public	static 		byte[] 		XOR(byte[] aByteData1, byte[] aByteData2, int nReturnByteQty) {
		if (aByteData1== null)	return aByteData2;
		if (aByteData2== null)	return aByteData1;
		// The output is cut off or zero-padded to nReturnByteQty bytes, though the null cases
		// above still return the other array at its own length.
		byte[]		aReturnByte = new byte[nReturnByteQty];
		
	    for (int i = 0; i < nReturnByteQty; i++) {
	    	if (aByteData1.length > i)	aReturnByte[i] = aByteData1[i];
	    	else						aReturnByte[i] = 0;
	    	if (aByteData2.length > i)	aReturnByte[i] = (byte)(aReturnByte[i] ^ aByteData2[i]);
	    }
	    
	    return aReturnByte;
	}
}
