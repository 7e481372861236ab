package com.priretec.token;

/** Values shared by the token commands. */
public interface KSConst {
	/** Status word of a successful APDU response. */
	byte[] RESPONSE_SUCESS = { (byte) 0x90, 0x00 };
	/** ISO 7816-4 GET RESPONSE; the last byte is the length asked for. */
	byte[] GETRESPONSE_APDU = { 0x00, (byte) 0xC0, 0x00, 0x00, 0x00 };
}
