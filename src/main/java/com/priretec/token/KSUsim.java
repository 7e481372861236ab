/*
 * Exchanges APDUs with a smart card through an SEIO instance. The constructor requires a non-null
 * SEIO already in the connected state, and connect must then obtain a positive handle. sendAPDU
 * transmits a command and assembles the reply, sending GET RESPONSE commands when the card reports
 * more data waiting. Any KSException raised inside sendAPDU triggers disconnect before it is
 * rethrown.
 */
package com.priretec.token;

import com.priretec.ks.KSException;
import com.cysanix.smarttouch.sem.applet.SEIO;

class KSUsim implements  KSConst {
	
	/**
	 * Holds the last value from seio.connect or seio.getChannel, where only a positive value
	 * counts as usable.
	 */
	private int handle = 0;
	private SEIO seio = null;
	
	/**
	 * Leaves seio null, so connect and getAtr throw KSException on this instance.
	 */
	KSUsim() {}
	
	KSUsim(SEIO seio) throws KSException {
		if (seio != null) {
			this.seio = seio;
		}
		else {
			throw new KSException("SEIO is null");
		}
		checkState_SEIO();
	}
	
	private void checkState_SEIO() throws KSException {	
		
		if(seio == null)
			throw new KSException("SEIO is null");
		
		// 50 is the SEIO connected state
		if(seio.getState() != 50)
			throw new KSException("SEIO component is not connected state");
		
	}
	
	byte[] getAtr() throws KSException {
		checkState_SEIO();
		// The ATR is read into a 50-byte scratch buffer and trimmed to the length getATR reports.
		byte[] atrTmp = new byte[50];
		int atrLen = 0;
		atrLen = seio.getATR(atrTmp);
		byte[] atr = new byte[atrLen];
		System.arraycopy(atrTmp,0,atr,0,atrLen);
		return atr;
	}
	
	void connect() throws KSException {
		if (seio != null) {
			checkState_SEIO();
			handle = seio.connect();
		} else {
			throw new KSException("connect error : SEIO is null");
		}
		// A handle of zero or below is treated as a failed connect.
		if (handle <= 0) {
			throw new KSException("connect error : hnd[" +handle+ "]");
		}
	}

	void disconnect() {
		if (seio != null)
			seio.disconnect();
	}
	
	/**
	 * Names the negative return codes of seio.transmit for exception messages, and echoes any
	 * other value back.
	 */
	private String checkRpduErrorCode(int errorCode) {

		switch (errorCode) {
		case -8:
			return "SMARTCARD_IO_ERROR_UNKNOWN";
		case -7:
			return "SMARTCARD_IO_CARD_NOT_EXIST";
		case -6:
			return "SMARTCARD_IO_ERROR_ATR_BUFFER";
		case -5:
			return "SMARTCARD_IO_ERROR_RESPONSE_BUFFER";
		case -4:
			return "SMARTCARD_IO_ERROR_TRANSMIT_BUFFER";
		case -3:
			return "SMARTCARD_IO_ERROR_NOT_CONNECT";
		case -2:
			return "SMARTCARD_IO_ALREADY_CONNECTED";
		case -1:
			return "SMARTCARD_IO_ERROR_OPEN_CHANNEL";
		default:
			return "not error code[" + errorCode + "]";
		}
	}
	
	/**
	 * Being synchronized keeps concurrent callers from interleaving a command with its GET
	 * RESPONSE follow-ups on the shared channel.
	 */
	synchronized  byte[] sendAPDU(byte[] sPdu) throws KSException {
		try {
			// This 260-byte receive buffer is reused by every transmit in the call.
			byte[] rPdu = new byte[260];
			byte[] retPdu = null;
			
			// The channel is re-read on each call, so a lost connection is reported as
			// ERR_APDU_NOT_CONNECTED.
			handle = seio.getChannel();
			
			if (handle <= 0) {
				throw new KSException("sendAPDU error : not connected [channel : "+handle+"]",KSErrorCase.ERR_APDU_NOT_CONNECTED);
			}
			
			int rSize = seio.transmit(sPdu,rPdu);
			
			if (rSize <= 0) {
				throw new KSException("sendAPDU error : transmit(apdu) returned : "+checkRpduErrorCode(rSize));
			}
			else {
				// SW1 0x61: further response data is fetched with GET RESPONSE
				if ((int)rPdu[(int)(rSize-2)] == 0x61) {
					// rSize now indexes SW2, the count of bytes waiting.
					rSize -= 1;
					if (rPdu[rSize] == 0x00) {
						// When SW2 is 0x00, two GET RESPONSE commands are sent. The first reply
						// minus its status word and the whole second reply are joined in a
						// 258-byte array, which is returned at full length.
						retPdu = new byte[258];
						byte[] rePdu = new byte[GETRESPONSE_APDU.length];
						System.arraycopy(GETRESPONSE_APDU,0,rePdu,0,GETRESPONSE_APDU.length);
						int reSize = seio.transmit(rePdu,rPdu);
						if(reSize <= 0) {
							throw new KSException("sendAPDU error : transmit(reApdu1) returned : "+checkRpduErrorCode(reSize));
						}
						else {
							reSize -= 2;
							System.arraycopy(rPdu,0,retPdu,0,reSize);
							rePdu = new byte[GETRESPONSE_APDU.length];
							System.arraycopy(GETRESPONSE_APDU,0,rePdu,0,GETRESPONSE_APDU.length);
							int reSize2 = seio.transmit(rePdu,rPdu);
							if(reSize2 <= 0) {
								throw new KSException("sendAPDU error : transmit(reApdu1-2) returned : "+checkRpduErrorCode(reSize2));
							}
							if(reSize + reSize2 > retPdu.length) {
								throw new KSException("sendAPDU error : response length exceeds buffer [" + (reSize + reSize2) + "]");
							}
							System.arraycopy(rPdu,0,retPdu,reSize,reSize2);
						}
					}
					else {
						int roundedValue = (int)(rPdu[rSize]);
						// Otherwise SW2 becomes the Le of the GET RESPONSE, and the result is
						// sized for SW2 data bytes plus the status word. The +256 %256 makes the
						// signed byte unsigned, so 0xF0 (-16) gives 240 + 2 = 242 bytes.
						retPdu = new byte[(int)(roundedValue+256)%256+2];
						byte[] rePdu = new byte[GETRESPONSE_APDU.length];
						System.arraycopy(GETRESPONSE_APDU,0,rePdu,0,GETRESPONSE_APDU.length);
						rePdu[rePdu.length-1] = rPdu[rSize];
						int reSize = seio.transmit(rePdu,rPdu);
						if(reSize <= 0) {
							throw new KSException("sendAPDU error : transmit(reApdu2) returned : "+checkRpduErrorCode(reSize));
						}
						else {
							System.arraycopy(rPdu,0,retPdu,0,reSize);
						}
					}
				}
				else {
					// Without SW1 0x61, the reply is returned as received, data and status word
					// together.
					retPdu = new byte[rSize];
					System.arraycopy(rPdu,0,retPdu,0,rSize);
				}
			}
			
			return retPdu;
		}
		catch(KSException e) {
			disconnect();
			throw e;
		}
	}
}
