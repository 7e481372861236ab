/*
 * Runs a known-answer self test over this package's message digests, covering SHA-224/256/384/512,
 * four SHA3 sizes and six LSH variants. Each case hashes a fixed hex-encoded input with a fresh
 * digest instance and compares the result byte for byte with a stored expected value. The three
 * private helpers share one pattern: decode, update once, finish, compare, then wipe the computed
 * digest. The first mismatch stops the run by throwing, and selfTest turns any Exception from the
 * block into one generic failure.
 */
package com.lordara.provider.crypto.md;

import com.lordara.cryptox.KSXRuntimeException;
import com.lordara.cryptox.util.Hex;
import com.lordara.provider.crypto.SelfTestCase;

import java.util.Arrays;

public class MDSelfTestCase implements SelfTestCase {

	/**
	 * Takes a new instance so no earlier input affects the result; the whole message goes into a
	 * single update before digest() finishes the hash.
	 */
	private static void verifySha3Digest(SHA3 sha, String input, String expectedHex) {
		byte [] digest = null;

		try {
			byte [] plain = Hex.hexToByteArray( input);
			byte [] expected = Hex.hexToByteArray( expectedHex);

			sha.update(plain, 0, plain.length);
			digest = sha.digest();

			// Arrays.equals also compares lengths, so a digest of the wrong size fails just as a
			// wrong value does.
			if(!Arrays.equals(expected, digest)) {
				throw new KSXRuntimeException();
			}
		} finally {
			// The digest stays null if decoding or update throws before digest() returns, so the
			// wipe must be guarded.
			if(digest != null){
				Arrays.fill(digest, (byte)0);
			}
		}
	}

	/**
	 * Same steps as verifySha3Digest, typed for the LSH256 family.
	 */
	private static void verifyLsh256Digest(LSH256 lsh, String input, String expectedHex) {
		byte [] digest = null;

		try {
			byte [] plain = Hex.hexToByteArray( input);
			byte [] expected = Hex.hexToByteArray( expectedHex);

			lsh.update(plain, 0, plain.length);
			digest = lsh.digest();

			if(!Arrays.equals(expected, digest)) {
				throw new KSXRuntimeException();
			}
		} finally {
			if(digest != null){
				Arrays.fill(digest, (byte)0);
			}
		}
	}

	/**
	 * Same steps again, typed for the LSH512 family.
	 */
	private static void verifyLsh512Digest(LSH512 lsh, String input, String expectedHex) {
		byte [] digest = null;

		try {
			byte [] plain = Hex.hexToByteArray( input);
			byte [] expected = Hex.hexToByteArray( expectedHex);

			lsh.update(plain, 0, plain.length);
			digest = lsh.digest();

			if(!Arrays.equals(expected, digest)) {
				throw new KSXRuntimeException();
			}
		} finally {
			if(digest != null){
				Arrays.fill(digest, (byte)0);
			}
		}
	}

	/**
	 * Cases run in a fixed order and stop at the first failure, so later algorithms go untested
	 * once an earlier one fails.
	 */
	@Override
	public void selfTest() {
		try {
			//SHA224
	        SHA224 sha224 = new SHA224();
	        // The SHA-2 cases call the engine methods directly instead of using a helper, and they
	        // reuse the arrays b, s and t for each algorithm.
	        byte [] b = Hex.parseHexaString("ebf4fafdfffefffe7fbedfeef77abddfee773a9d");
	        sha224._engineUpdate(b, 0, b.length);

	        byte [] s = sha224._engineDigest();
	        byte [] t = Hex.parseHexaString("18fffea169c8e60cf61d1572e44245ae3a9a49cb38502e997f81a69b");

	        // Unlike the helpers, these cases throw with the algorithm's name in the message.
	        if(!Arrays.equals(t, s)){
	        	throw new KSXRuntimeException("SHA224 SelfTest Failed");
	        }


	        //SHA256
			SHA256 sha256 = new SHA256();
			// A new SHA256 object is built here, so nothing left from the SHA224 case carries
			// over.
			b = Hex.parseHexaString("51b85221c6f06d6ef07b752e9473e3ab524da1da");
			sha256._engineUpdate(b, 0, b.length);

			s = sha256._engineDigest();
			t = Hex.parseHexaString("edd3b2b52cf10582c56491ccce2ee54c9fd429c7e9c7aff2b5456cebabf83715");

			if(!Arrays.equals(t, s)){
				throw new KSXRuntimeException("SHA256 SelfTest Failed");
			}


			//SHA384
			SHA384 sha384 = new SHA384();
			b = Hex.parseHexaString("47886e6d58df8ecd90e3b714d3e02178a7403c30");
			sha384._engineUpdate(b, 0, b.length);

			s = sha384._engineDigest();
			t = Hex.parseHexaString("01f8af56e260ea8b0561a0e57cce6248e08fdf1cdf80b1378a160e7ece137b1fc0855f4f5ea216a6c545443035450f51");

			if(!Arrays.equals(t, s)){
				throw new KSXRuntimeException("SHA384 SelfTest Failed");
			}


			//SHA512
			SHA512 sha512 = new SHA512();
			b = Hex.parseHexaString("ace19b50bbccd54b3a17f2c24df55e789ed022cd");
			sha512._engineUpdate(b, 0, b.length);

			s = sha512._engineDigest();
			t = Hex.parseHexaString("48c2ab1b72a0c0a4a327f2d00e9a59f2a355c0acbc5955bbd2a3c74000e85d1210fd044a7eb5947baf26121d31ad9630da2fa02e9008cf161a239954d8a5212d");

			if(!Arrays.equals(t, s)){
				throw new KSXRuntimeException("SHA512 SelfTest Failed");
			}

			//SHA3
			verifySha3Digest(new SHA3_224(), "8FD714D326AB1599B2AA6BD779152AE0", "E9B1A99A0CD785A6A272C684C22A06E9D6B34527E3C08BB90BE493E7");
			// Each SHA3 size has its own input and expected digest.
			verifySha3Digest(new SHA3_256(), "D4E1CE00EF43CFBFAA699AECB2DDD89F95852FF4CA8C66A5F2A0CA", "8343285E746FE40D89972870EBAEF29178E107942D514096005F934FBD12299B");
			verifySha3Digest(new SHA3_384(), "C63FC7C3C0E844255A25B5A1B7D684CCACD43ADB2C8F9563", "8550884C2D19083C2CD6297D1E48D658EB1A2DD05A7D1F2F1D05C4798B39F94681905F6308E96C19E56F41F8D997B2F3");
			verifySha3Digest(new SHA3_512(), "2998E6DD493D28C8B0CA7732AD633E68A9DCCD0C0A145A0C578445D49C", "AF449A2F499E7410B795F0AC8131146C7E320A056824A837D9AF7DC005AA1DB34A574CB028B82525525D0C5DE1C7AA60B65B62B0A43562A2929186E896B2C290");

			//LSH256
			verifyLsh256Digest(new LSH256_256(), "000102030405060708090A0B0C0D0E0F", "408AE507F8F0AF0D3F6E0C2B78581AEFCE3E6A1780F28BA1CC6A0D7C39756D91");
			// Both LSH256 output lengths hash the same input, so only the expected value and its
			// length differ.
			verifyLsh256Digest(new LSH256_224(), "000102030405060708090A0B0C0D0E0F", "7C6032979FD3633CB850680DF4B905D72B7C9FF476ADBDB9A9426D49");

			//LSH512
			verifyLsh512Digest(new LSH512_512(), "000102030405060708090A0B0C0D0E0F", "FC55851F2E216183DEEC0900EFE168204E9A014D4F4CDC12969BCE197C1938C5CB8D4024A3B37A31FEE97C422E1CC18C9E70C7A8F0FBFA5A6987230CFFED98EC");
			verifyLsh512Digest(new LSH512_384(), "000102030405060708090A0B0C0D0E0F", "746CF3B794DF8BC2B0585D410A87C19BBB76C5F8C4D42917F3227B696B6C9DB7127AB3148EB941517BEB81C27A8DD25A");
			verifyLsh512Digest(new LSH512_256(), "000102030405060708090A0B0C0D0E0F", "855996BD40152B86B106486AF9016DB1437D7AAEEA9028A3F89832A3F724DFE7");
			verifyLsh512Digest(new LSH512_224(), "000102030405060708090A0B0C0D0E0F", "C60270DDB2829DCE62CB3AEEE9A0B5B9B364A32E8C93F77CAF369192");

			// This is reached only when every case above has matched.
			return;
		} catch (Exception e) {
			// The exception that reached this catch is not chained, so its message, including any
			// named SHA-2 message, is dropped.
			throw new KSXRuntimeException("Selftest of MessageDigest failed");
		}

	}

}
