/*
 * Drives a PKI secure element reached either through a microSD card (deviceMode 2) or a USIM
 * (deviceMode 1), turning key-store operations into command APDUs that sendAPDU routes to the
 * matching transport and KSErrorCase checks. The element offers three rooms, 0 to 2, each holding
 * files addressed by type: 1 for the private-key record, 2 for the certificate, 3 for the
 * public-key record. A list record has a count byte followed by one status byte per room: 0 is
 * empty, 1 or 2 means a certificate, and 3 or 4 means a key only. Most public MSD_ and USIM_
 * methods take the static init_sync lock and delegate to private workers that take deviceMode.
 * Callers initialize the device first (and for USIM also connect), then verify the PIN, because
 * the login flags gate writing, key generation, signing and decryption.
 */
package com.priretec.token;

import com.priretec.cmp.KSCmp;
import com.priretec.common.KSUtil;
import com.priretec.ks.KSException;
import com.priretec.ks.KSPkcs1;
import com.priretec.ks.KSPkcs1PrivateKey;
import com.priretec.ks.KSPkcs1PublicKey;
import com.priretec.ks.KSPkcs8Util;
import com.priretec.ks.KSPrivateKeyInfo;
import com.priretec.ks.KSX509Util;
import com.cysanix.smarttouch.sem.applet.SEIO;

import java.io.UnsupportedEncodingException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.RSAPrivateCrtKeySpec;
import java.security.spec.RSAPublicKeySpec;
import java.text.ParseException;

/**
 * KSConst supplies the unqualified SELECT_APDU and VERIFY_APDU headers used by selectDF and
 * verifyPin.
 */
public class KSMain implements KSConst
{
	/**
	 * Static, so every KSMain instance shares this single monitor; Java monitors are reentrant,
	 * which lets the public wrappers lock it and still call private helpers that lock it again.
	 */
	private static Object init_sync = new Object();

	// Micro SD
	KSMicrosd msd;
	/**
	 * 1 after a successful microSD PIN verify, 0 otherwise; initialize, finalize, MSD_logout and a
	 * failed verify reset it, and the key operations refuse to run while it is 0.
	 */
	private int loginMsdFlag = 0;
	/**
	 * While false, putCert for the microSD compares the new certificate with each stored one and
	 * rejects an identical copy.
	 */
	private boolean allowMsdDuplicateCertFlag = false;

	// USIM
	KSUsim usim;
	/**
	 * USIM counterpart of loginMsdFlag, read by the same PIN gates when deviceMode is 1.
	 */
	private int loginUsimFlag = 0;
	/**
	 * USIM counterpart of allowMsdDuplicateCertFlag, toggled by USIM_setAllowDuplicateCert and
	 * USIM_setProhibitDuplicateCert.
	 */
	private boolean allowUsimDuplicateCertFlag = false;
	
	// common
	private String PIN = null;
	/**
	 * getApduPrvKey replaces this with the instance that decrypted the last private key, and
	 * makeVidRandom creates one only when it is still null, so the random comes from whichever
	 * instance is held here.
	 */
	private KSPkcs8Util pkcs8util = null;
	/**
	 * Set by getCert and getCertInfosInit; every getCertInfo_ method reads from it, so one of
	 * those two must run first or the getters dereference null.
	 */
	private KSX509Util x509util = null;

	// for reflection
	static Class rsaPublicKeySpecClass;
	/**
	 * Caches the Class objects that generateKeyPair looks up by name for KeyFactory.getKeySpec;
	 * the lookup runs once and the cached value is reused afterwards.
	 */
	static Class rsaPrivateCrtKeySpecClass;


	/**
	 * Passes through KSVersion without touching any device, so it works before initialization.
	 */
	public String getVersion() {
		return KSVersion.getVersion();
	}

	/**
	 * Maps a room and a file type to the byte placed in P1 of read and write commands; the table
	 * is indexed [room][type], so type 2 in room 1 yields FILE_ID[1][2], which is 0x87.
	 */
	private byte selectFileID(int type, int num) throws KSException
	{
		synchronized (init_sync)
		{
			// Rows are rooms and columns are types 0 to 3; the check on num below lets only the
			// first three rows through.
			byte[][] FILE_ID = {
				{(byte)0x81, (byte)0x82, (byte)0x83, (byte)0x84},	// 0'th room
				{(byte)0x85, (byte)0x86, (byte)0x87, (byte)0x88},	// 1'th room
				{(byte)0x89, (byte)0x8A, (byte)0x8B, (byte)0x8C},	// 2'th room
				{(byte)0x8D, (byte)0x8E, (byte)0x8F, (byte)0x90},	// 3'th room
				{(byte)0x91, (byte)0x92, (byte)0x93, (byte)0x94},	// 4'th room
				{(byte)0x95, (byte)0x96, (byte)0x97, (byte)0x98},	// 5'th room
				{(byte)0x99, (byte)0x9A, (byte)0x9B, (byte)0x9C},	// 6'th room
				{(byte)0x9D, (byte)0x9E, (byte)0x9F, (byte)0xA0},	// 7'th room
				{(byte)0xA1, (byte)0xA2, (byte)0xA3, (byte)0xA4},	// 8'th room
				{(byte)0xA5, (byte)0xA6, (byte)0xA7, (byte)0xA8}	// 9'th room
			};

			// type must be 0 to 3 because it is used directly as the column index.
			if (type != 0 && type != 1 &&
				type != 2 && type != 3)	throw new KSException("selectFileID error : invalid type");

			if (num > 2)	throw new KSException("selectFileID error : invalid room number");

			return FILE_ID[num][type];
		}
	}

	/**
	 * Reads the card's answer-to-reset through the USIM object, so USIM_initialize must have
	 * created it.
	 */
	public byte[] getAtr() throws KSException
	{
		return usim.getAtr();
	}

	/**
	 * Prepares a device and clears its login flag, so a PIN must be verified again after every
	 * initialize; a deviceMode other than 1 or 2 does nothing.
	 */
	private void initialize(int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			// The microSD path runs the SD calls in order, listing and querying the card, then
			// connecting to and opening a session with the secure element, before selectDF can
			// address the applet.
			if (deviceMode == 2)	// Micro SD
			{
				// An existing KSMicrosd object is reused; finalize sets it to null so the next
				// initialize builds a new one.
				if (msd == null) 	msd = new KSMicrosd();

				msd.SDGetList();
				msd.SDGetInfo();
				msd.SDControl();
				msd.SDSEConnect();
				msd.SDSEOpenSession();
				// Selects the applet's DF so later file and key commands address it; on USIM the
				// same select happens in USIM_connect instead.
				selectDF(2);

				loginMsdFlag = 0;
			}
			else if (deviceMode == 1)	// USIM
			{
				// USIM_initialize creates the KSUsim object before calling here, so reaching this
				// throw means initialize(1) was called directly without it.
				if (usim == null)
					throw new KSException("initialize error : usim is not created", -1002);
					
				loginUsimFlag = 0;
			}
		}	
	}

	/**
	 * Closes the device and drops its object so later calls fail with a "not initialized" error
	 * until it is initialized again.
	 */
	private void finalize(int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if (deviceMode == 2)	// Micro SD
			{
				// The flag is cleared before the null check, so even a finalize that throws leaves
				// the microSD logged out.
				loginMsdFlag = 0;

				if (msd == null)	throw new KSException("finalize error : Micro SD is not initialized");

				msd.SDSECloseSession();
				msd.SDSEDisconnect();
				// Dropping the reference makes MSD_initialize run the full SD connect sequence
				// again.
				msd = null;
			}
			else if (deviceMode == 1)	// USIM
			{
				loginUsimFlag = 0;
				if (usim == null)	throw new KSException("finalize error : USIM is not initialized");
				usim.disconnect();
				usim = null;
			}
		}
	}

	/**
	 * Single route to the card for every command in this class; the response it returns still ends
	 * with the two status bytes, which callers check with KSErrorCase and strip with length - 2.
	 */
	public byte[] sendAPDU(byte[] capdu, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			byte[] rapdu;

			if (deviceMode == 2)	// Micro SD
			{
				if (msd == null)	throw new KSException("sendAPDU error : MicroSD is not initialized");
				rapdu = msd.SDSETransmit(capdu);
			}
			else if (deviceMode == 1)	// USIM
			{
				if (usim == null)	throw new KSException("sendAPDU error : USIM is not initialized");
				rapdu = usim.sendAPDU(capdu);
			}
			else	
				throw new KSException("sendAPDU error : deviceMode must be DEVICE_MODE_MICROSD(1) or DEVICE_MODE_USIM(2)");

			return rapdu;
		}
	}

	/**
	 * Sends the applet select header and turns a bad status into a KSException carrying the card's
	 * error code from KSErrorCase.getErrorCode.
	 */
	private void selectDF(int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			byte[] rapdu = sendAPDU(SELECT_APDU, deviceMode);

			try
			{
				KSErrorCase.checkResponseCode(rapdu);
			}
			catch (KSException e)
			{
				throw new KSException("selectDF error : " + e.getMessage(), KSErrorCase.getErrorCode(rapdu));
			}
		}
	}

	/**
	 * On success marks the device logged in and keeps the PIN so USIM_connect can verify again
	 * after a reconnect; the single PIN field is shared by both devices and holds the last PIN
	 * verified on either.
	 */
	private void verifyPin(String pin, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			// Error code -3000 signals a malformed PIN; only strings of exactly 8 characters reach
			// the card.
			if (pin == null || pin.length() != 8)	throw new KSException("verifyPin error : invalid PIN", -3000);

			// Make APDU
			byte[] apdu = new byte[VERIFY_APDU.length + pin.getBytes().length];	// header + length of pin
			System.arraycopy(VERIFY_APDU, 0, apdu, 0, VERIFY_APDU.length);	// copy header
			System.arraycopy(pin.getBytes(), 0, apdu, VERIFY_APDU.length, pin.getBytes().length);	// copy pin

			// Send APDU
			byte[] rapdu = sendAPDU(apdu, deviceMode);

			// Check R-APDU
			try
			{
				KSErrorCase.checkResponseCode(rapdu);
			}
			catch (KSException e)
			{
				// A rejected PIN clears both the login flag and the remembered PIN, so a later
				// reconnect does not retry it.
				if (deviceMode == 2)
				{
					loginMsdFlag = 0;
					PIN = null;
				}
				else if (deviceMode == 1)
				{
					loginUsimFlag = 0;
					PIN = null;
				}
				throw new KSException("verifyPin error : " + e.getMessage(), KSErrorCase.getErrorCode(rapdu));
			}

			if (deviceMode == 2)	
			{
				loginMsdFlag = 1;
				PIN = pin;
			}
			else if (deviceMode == 1)	
			{
				loginUsimFlag = 1;
				PIN = pin;
			}
		}
	}

	private void unblockPin(int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			byte[] enc_data = new byte[0];	// 암호화된 데이터 저장 배열

			// PKCS8Poket Size == 724 byte
			byte[] pks8Poket = new byte[724];
			
			KSPrivateKeyInfo pks = new KSPkcs8Util().dEncryptedPrivateKeyInfo(pks8Poket, "PKCS8_PASSWORD_PLACEHOLDER".getBytes());	// decrypt pks8poket

			KSPkcs1PrivateKey p1Prv = new KSPkcs1PrivateKey(pks.getDerPrivateKey());	// rsaPrivateKey

			enc_data = new KSPkcs1().RsaesPkcs1V15Decrypt(p1Prv, enc_data);		// enc_data 복호화

			// The command is the 5-byte header 0x90 0x14 0x00 0x00 plus the decrypted data, with
			// that data's length in the fifth byte.
			byte[] apdu = new byte[enc_data.length + 5];
			apdu[0] = (byte)0x90;
			apdu[1] = (byte)0x14;
			apdu[2] = (byte)0x00;
			apdu[3] = (byte)0x00;
			apdu[4] = (byte)enc_data.length;
			System.arraycopy(enc_data, 0, apdu, 5, enc_data.length);

			// Send APDU
			byte[] rapdu = sendAPDU(apdu, deviceMode);

			// Check R-APDU
			try
			{
				KSErrorCase.checkResponseCode(rapdu);
			}
			catch (KSException e)
			{
				throw new KSException("unblockPin error : " + e.getMessage());
			}
		}
	}

	/**
	 * Writes data into one room file in chunks of at most 240 bytes, sending one command per chunk
	 * and stopping at the first status error, so a failure can leave earlier chunks already
	 * written.
	 */
	private void updateBinary(int type, int num, byte[] data, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(type != 0 && type != 1 &&
			   type != 2 && type != 3)	throw new KSException("updateBinary error : invalid type");
			   
			if(num > 2)	throw new KSException("updateBinary error : invalid room number");
				
			if(data == null || data.length == 0)	throw new KSException("updateBinary error : input is null");

			// data is written in blocks of 240 bytes
			int flagLen = (data.length / 240);
			int remLen  = (data.length % 240);

			int readLen = 0;

			// readLen is the offset of the chunk being sent and advances by 240 after each full
			// chunk, so the remainder block below starts where the loop stopped.
			for ( ; flagLen > 0; flagLen--, readLen += 240)
			{
				byte[] apdu = new byte[240 + 5];
				apdu[0] = (byte)0x00;
				apdu[1] = (byte)0xD6;
				apdu[2] = selectFileID(type, num);
				apdu[3] = (byte)0x00;
				apdu[4] = (byte)240;
				System.arraycopy(data, readLen, apdu, 5, 240);

				// Only the first chunk carries the file ID from selectFileID in P1; later chunks
				// replace P1 and P2 with the two low bytes of their offset.
				if(readLen > 0)
				{
					// Find Next Block
					byte[] temp = KSUtil.intToByte(readLen);

					// Nonzero upper bytes mean the offset no longer fits in P1 and P2, so the
					// write stops with "input is too long".
					if(temp[0] > 0 || temp[1] > 0)	// 64kb가 넘을 경우
						throw new KSException("updateBinary error : input is too long");

					apdu[2] = temp[2];
					apdu[3] = temp[3];
				}

				// Send APDU
				byte[] rapdu = sendAPDU(apdu, deviceMode);

				// Check R-APDU
				try
				{
					KSErrorCase.checkResponseCode(rapdu);
				}
				catch (KSException e)
				{
					throw new KSException("updateBinary error : " + e.getMessage());
				}
			}

			// Covers both the tail after the full chunks and data shorter than 240 bytes, where
			// readLen is still 0 and the file ID stays in P1.
			if(remLen > 0)	// 나머지 처리
			{
				byte[] temp = new byte[remLen + 5];
				temp[0] = (byte)0x00;
				temp[1] = (byte)0xD6;
				temp[2] = selectFileID(type, num);
				temp[3] = (byte)0x00;
				temp[4] = (byte)remLen;
				System.arraycopy(data, readLen, temp, 5, remLen);

				if(readLen > 0)
				{
					// Find Next Block
					byte[] intToByteBuffer = KSUtil.intToByte(readLen);

					if(intToByteBuffer[0] > 0 || intToByteBuffer[1] > 0)	// 64kb가 넘을 경우
						throw new KSException("updateBinary error : input is too long");

					temp[2] = intToByteBuffer[2];
					temp[3] = intToByteBuffer[3];
				}

				// Send APDU
				byte[] r = sendAPDU(temp, deviceMode);

				// Check R-APDU
				try
				{
					KSErrorCase.checkResponseCode(r);
				}
				catch (KSException e)
				{
					throw new KSException("updateBinary error : " + e.getMessage());
				}
			}
		}
	}

	/**
	 * Mirror of updateBinary for reading: it requests size bytes in 240-byte chunks with the same
	 * P1/P2 offset scheme and assembles the response data into one array.
	 */
	private byte[] readBinary(int type, int num, int size, int deviceMode) throws KSException 
	{
		synchronized (init_sync)
		{
			if (type != 0 && type != 1 &&
		    	type != 2 && type != 3)	throw new KSException("readBinary error : invalid type");
		    
		    if(num > 2)	throw new KSException("readBinary error : invalid room number");
		    
		    if(size <= 0)	throw new KSException("readBinary error : invalid read length");	

			// out is sized up front; each response's data, minus its two status bytes, is copied
			// in at its offset, and any bytes the card does not return stay zero.
			byte[] out = new byte[size];

			// data is read in blocks of 240 bytes
			int flagLen = (size / 240);
			int remLen  = (size % 240);

			int writeLen = 0;

			// For size 262, as getPubKey asks, one 240-byte chunk is read at offset 0 and a
			// 22-byte remainder at offset 240.
			for ( ; flagLen > 0; flagLen--, writeLen += 240)
			{
				byte[] apdu = {(byte)0x00, (byte)0xB0, selectFileID(type, num), (byte)0x00, (byte)240};

				if(writeLen > 0)
				{
					// Next Block Position
					byte[] temp = KSUtil.intToByte(writeLen);

					if(temp[0] > 0 || temp[1] > 0)	// 64k보다 길이가 클 경우
						throw new KSException("readBinary error : input is too long");

					apdu[2] = temp[2];
					apdu[3] = temp[3];
				}

				// Send APDU
				byte[] r = sendAPDU(apdu, deviceMode);

				// Check R-APDU
				try
				{
					KSErrorCase.checkResponseCode(r);
				}
				catch (KSException e)
				{
					throw new KSException("readBinary error : " + e.getMessage());
				}
			
				// r.length - 2 drops the status word, so only the returned data lands in out.
				System.arraycopy(r, 0, out, writeLen, r.length - 2);
			}

			// Handles the tail, or the whole read when size is under 240, with the requested
			// remainder length as Le.
			if(remLen > 0)
			{
				byte[] apdu = new byte[]{(byte)0x00, (byte)0xB0, selectFileID(type, num), (byte)0x00, (byte)remLen};

				if(writeLen > 0)
				{
					// Next Block Position
					byte[] temp = KSUtil.intToByte(writeLen);

					if(temp[0] > 0 || temp[1] > 0)	// 64k보다 길이가 클 경우
						throw new KSException("readBinary error : input is too long");

					apdu[2] = temp[2];
					apdu[3] = temp[3];
				}

				// Send APDU
				byte[] r = sendAPDU(apdu, deviceMode);

				// Check R-APDU
				try
				{
					KSErrorCase.checkResponseCode(r);
				}
				catch (KSException e)
				{
					throw new KSException("readBinary error : " + e.getMessage());
				}
			
				System.arraycopy(r, 0, out, writeLen, r.length - 2);
			}
			return out;
		}
	}

	/**
	 * Returns, in ascending order, the rooms whose status byte in the list response is 1 or 2.
	 */
	private int[] getCertList(int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			byte[] r;
			r = sendAPDU(new byte[0], deviceMode);

			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("getCertList error : " + e.getMessage());
			}

			// Response byte 0 is the count of occupied rooms and bytes 1 to 3 are the statuses of
			// rooms 0 to 2; for data {2, 1, 0, 3} only room 0 has a certificate, so the result is
			// [0].
			int numberOfRoom = r[0];
			// putCert matches this exact message to tell "no certificate yet" apart from real
			// failures, so the text must stay in step with that check.
			if(numberOfRoom == 0)	throw new KSException("getCertList error : No room have a Cert.");

			int[] tempRoom = new int[numberOfRoom];
			int leng = 0;

			// All three room slots are scanned regardless of the count byte; tempRoom is sized by
			// the count and then trimmed to the matches.
			for (int i = 0; i < 3; i++)
				if (r[i+1] == 0x01 || r[i+1] == 0x02)
					tempRoom[leng++] = i;

			// Rooms can be occupied by key-only entries, so a nonzero count can still yield no
			// certificate room.
			if (leng == 0)	throw new KSException("getCertList error : No room have a Cert.");

			int[] room = new int[leng];
			System.arraycopy(tempRoom, 0, room, 0, leng);

			return room;
		}
	}

	/**
	 * Same scan as getCertList, but selects rooms whose status is 3 or 4, which generateKeyPair
	 * writes for a key with no certificate.
	 */
	private int[] getKeyOnlyList(int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			byte[] apdu = {0x00, (byte)0xCA, (byte)0x01, (byte)0x91, (byte)0x04};
			// The fifth header byte is raised from 4 to 5, so five bytes are requested from list
			// record 0x91: the count byte plus the room statuses.
			apdu[4] = 0x05;

			byte[] r = sendAPDU(apdu, deviceMode);

			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("getKeyOnlyList error : " + e.getMessage());
			}

		   	// A count byte of 0 means every room is empty, which fails before the statuses are
		   	// scanned.
		   	if (r[0] == 0)	throw new KSException("getKeyOnlyList error : All room is empty");

			int[] tempRoom = new int[r[0]];
			int leng = 0;

			for (int i = 0; i < 3; i++)
				if (r[i + 1] == 0x03 || r[i + 1] == 0x04)
					tempRoom[leng++] = i;

			if (leng == 0)	throw new KSException("getKeyOnlyList error : No room have only Key");

			int[] room = new int[leng];
			System.arraycopy(tempRoom, 0, room, 0, leng);

			return room;
		}
	}

	/**
	 * Counts certificate rooms (status 1 or 2) in the list record; unlike getCertList, an empty
	 * card returns 0 instead of throwing.
	 */
	private int getCertListCount(int deviceMode) throws KSException
	{	
		synchronized (init_sync)
		{
			byte[] apdu = {0x00, (byte)0xCA, (byte)0x01, (byte)0x91, (byte)0x05};
			
			byte[] r = sendAPDU(apdu, deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("getCertList error : " + e.getMessage());
			}	
		
			// A zero count byte short-circuits to 0 without reading the room statuses.
			if (r[0] == 0)	return 0;
			int count = 0;
			
			for(int index = 0 ; index < 3; index++)
			{
				if(r[index +1] == 0x01 || r[index +1] == 0x02)	count++;
			}
	
			return count;	
		}
	}
	
	/**
	 * Counts rooms whose status byte is 0; a count byte of 3 means every room is occupied, so it
	 * returns 0 early.
	 */
	private int getEmptyRoomCount(int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			byte[] apdu = {0x00, (byte)0xCA, (byte)0x01, (byte)0x91, (byte)0x05};
			
			byte[] r = sendAPDU(apdu, deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("getEmptyRoomCount error : " + e.getMessage());
			}
			
			// With data {1, 2, 0, 0} the count is not 3, and rooms 1 and 2 have status 0, so the
			// result is 2.
			if (r[0] == (byte)0x03)	return 0;
			
			int count = 0;
			for(int index = 0 ; index <= 2; index++)
			{
				if(r[index +1] ==0x00)	count++;
			}
			
			return count;
		}
	}
	
	/**
	 * Key-only counterpart of getCertListCount, counting statuses 3 and 4 and returning 0 for an
	 * empty card.
	 */
	private int getKeyOnlyListCount(int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			byte[] apdu = {0x00, (byte)0xCA, (byte)0x01, (byte)0x91, (byte)0x04};
			apdu[4] = 0x05;

			byte[] r = sendAPDU(apdu, deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("getKeyOnlyList error : " + e.getMessage());
			}
			
			if (r[0] == 0)	return 0;
			
			int count = 0;			
			for(int index = 0 ; index < 3; index++)
			{
				if(r[index +1] == 0x03 || r[index +1] == 0x04)	count++;
			}
			
			return count;
		}
	}
	
	/**
	 * Splits a certificate length into two big-endian bytes; 1234 becomes {4, 210}, because 1234 /
	 * 256 = 4 and 1234 % 256 = 210.
	 */
	private void putCertLen(int num, int leng, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(num < 0 || num > 2)		throw new KSException("putCertLen error : room number is wrong");				
			if(leng < 0)	throw new KSException("putCertLen error : cert length is less than zero");
				
			// The byte-array overload does the room check again and sends the command.
			putCertLen(num, new byte[]{(byte)(leng/256), (byte)(leng%256)}, deviceMode);
		}
	}
	
	/**
	 * Writes the 2-byte certificate length for a room; getCertLen decodes the same big-endian pair
	 * back into an int.
	 */
	private void putCertLen(int num, byte[] leng, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(num < 0 || num > 2)	throw new KSException("putCertLen error : room number is wrong");
			if(leng == null || leng.length != 2)	throw new KSException("putCertLen error : cert length is wrong");
				
			byte[] apdu = new byte[5 + leng.length];
			apdu[0] = 0x00;
			apdu[1] = (byte)0xDA;
			apdu[2] = 0x01;
			// The length record is selected per room in P2, so room 0 uses 0x51 and room 2 uses
			// 0x53.
			apdu[3] = (byte)(num+0x50+1);
			apdu[4] = 0x02;
			System.arraycopy(leng, 0 , apdu, 5, leng.length);
			
			byte[] r = sendAPDU(apdu, deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("putCertLen error : " + e.getMessage());
			}
		
		}
		  
	}
	
	/**
	 * Picks the lowest-numbered room whose list status is 0 as the target for putCert and
	 * generateKeyPair.
	 */
	private int getEmptyRoomNum(int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			byte[] apdu = {0x00, (byte)0xCA, (byte)0x01, (byte)0x91, (byte)0x04};
			apdu[4] = 0x05;
				
			byte[] r = sendAPDU(apdu, deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("getEmptyRoomNum error : " + e.getMessage());
			}
					
			// A count byte of 3 means all rooms are taken, so no write is attempted.
			if (r[0] == 0x03)
				throw new KSException("getEmptyRoomNum error : No empty room.");
					
			// temp starts at 0 and stays 0 when no status byte is 0, so room 0 is returned in that
			// case.
			int temp = 0;
			for (int i = 0 ; i <3; i++)
			{
				if (r[i+1] == 0x00)
				{
					temp = i;
					break;
				}
			}
			
			return temp;
		}
	}
	
	/**
	 * Serializes an int-array big number through KSPkcs1.I2OSP into value.length * 4 bytes, so a
	 * 64-int modulus becomes 256 bytes.
	 */
	private byte[] intArrToByteArr(int[] value) throws KSException
	{
		return KSPkcs1.I2OSP(value, value.length*4);
	}
	
	/**
	 * Builds the public-key record stored in the type 3 file: tag 0x01, a size code, the modulus,
	 * then a 4-byte exponent; getPubKey and getPubKeyEX parse this layout back.
	 */
	private byte[] getApduPubKey(byte[] cert) throws KSException
	{
		synchronized (init_sync)
		{
			KSX509Util certinfo = new KSX509Util(cert);
			KSPkcs1PublicKey pubKey = certinfo.getPkcs1PublicKey();
			
			byte[] n = intArrToByteArr(pubKey.n);
			int nLen = n.length;
			byte[] e = intArrToByteArr(pubKey.e);
			int eLen = e.length;
			int nTLVLen;
	
			// The second byte is a size code, not a byte count: 64 for a 256-byte (2048-bit)
			// modulus and 32 for a 128-byte (1024-bit) one; any other modulus size is rejected.
			if(nLen == 256)	nTLVLen = 64;	// 2048 bit === 256 byte
			else if(nLen == 128)	nTLVLen = 32;	// 1024 bit === 128 byte
			else	throw new KSException("getApduPubKey error : invalid public key modulus");
			
			if(eLen != 4)	 throw new KSException("getApduPubKey error : invalid public key exponent");
			
			//T, L, n, e;
			byte[] nTLV = new byte[nLen + 2 + eLen]; 
			// A 2048-bit key gives 2 + 256 + 4 = 262 bytes, exactly the length getPubKey reads,
			// and a 1024-bit key gives 134.
			nTLV[0] = 0x01;
			nTLV[1] = (byte)nTLVLen;
			
			System.arraycopy(n, 0, nTLV, 2, nLen);
			System.arraycopy(e, 0, nTLV, 2 + nLen, eLen);
			
			return nTLV;
		}
	}
	
	/**
	 * Decrypts an encrypted PKCS#8 private key with pw and repacks its CRT components into the
	 * private-key record for the type 1 file.
	 */
	private byte[] getApduPrvKey(byte[] pks8paket, String pw) throws KSException
	{
		synchronized (init_sync)
		{
			// Assigning the new KSPkcs8Util to the field lets a later makeVidRandom draw its
			// random from the instance that decrypted this key.
			byte[] decPks8Pack = (pkcs8util = new KSPkcs8Util()).GetDecryptedPrivateKey(pks8paket, pw);	
			
			// A null result from the decryptor is reported as a wrong password, and putCert stops
			// before any login or room check.
			if(decPks8Pack == null)	throw new KSException("getApduPrvKey error : passwd is wrong");

			KSPkcs1PrivateKey prik = new KSPkcs1PrivateKey();
			prik.getKeyFromDer(decPks8Pack);
			
			// n and e only decide the size code and validate the key; they are not part of the
			// record.
			int nLen = intArrToByteArr(prik.n).length;
			int eLen = intArrToByteArr(prik.e).length;
			
			byte[] P = intArrToByteArr(prik.p);
			int PLen = P.length;
			byte[] Q = intArrToByteArr(prik.q);
			int QLen = Q.length;
			byte[] dP = intArrToByteArr(prik.dP);
			int dPLen = dP.length;
			byte[] dQ = intArrToByteArr(prik.dQ);
			int dQLen = dQ.length;
			byte[] qInv = intArrToByteArr(prik.qInv);
			int qInvLen = qInv.length;
			
			int pqLen;
	
			if(nLen == 256)	pqLen = 64;	// 2048 bit === 256 byte
			else if(nLen == 128)	pqLen = 32;	// 1024 bit === 128 byte
			else	throw new KSException("getApduPrvKey error : invalid private key modulus");
	
			if(eLen != 4)	throw new KSException("getApduPrvKey error : invalid private key exponent");

			//T, L, P, Q, dP, dQ, qInv;
			byte[] rVal = new byte[PLen + 2 + QLen + dPLen + dQLen + qInvLen]; 
			// Layout is tag 0x03, a size code (32 or 64, as in the public record), then P, Q, dP,
			// dQ and qInv back to back; with five 64-byte components the record is 2 + 5 × 64 =
			// 322 bytes, the size putCert treats as a 1024-bit key.
			rVal[0] = 0x03;
			rVal[1] = (byte)pqLen;
	
			int curPos = 2;
			System.arraycopy(P, 0, rVal, curPos, PLen);	curPos += PLen;
			System.arraycopy(Q, 0, rVal, curPos, QLen);	curPos += QLen;
			System.arraycopy(dP, 0, rVal, curPos, dPLen);	curPos += dPLen;
			System.arraycopy(dQ, 0, rVal, curPos, dQLen);	curPos += dQLen;
			System.arraycopy(qInv, 0, rVal, curPos, qInvLen);
			
			return rVal;
		}
	}
	
	/**
	 * Stores a fresh 20-byte random taken from makeVidRandom in the given room's random slot.
	 */
	private void putVidRandom(int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(num < 0 || num > 2)	throw new KSException("putVidRandom error : room number is wrong");

			putVidRandom(num, makeVidRandom(), deviceMode);
		}
	}
	
	
	/**
	 * Writes a caller-supplied random into the room's 20-byte slot; deleteVidRandom overwrites the
	 * same slot with zeros.
	 */
	private void putVidRandom(int num, byte[] vidRandom, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(num < 0 || num > 2)	throw new KSException("putVidRandom error : room number is wrong");
			// The card slot is fixed at 20 bytes, matching the 0x14 length byte of the command and
			// the check in getVidRandom.
			if(vidRandom.length != 20)	throw new KSException("putVidRandom error : vid random length is not 20");
				
			byte[] apdu = new byte[5 + vidRandom.length];	// header + vid random(20)
			apdu[0] = 0x00;
			apdu[1] = (byte)0xDA;
			apdu[2] = 0x01;
			// The room is selected in P2 as 0x41 + num, so room 0 uses 0x41 and room 2 uses 0x43.
			apdu[3] = (byte)(num + 0x40 + 1);
			apdu[4] = 0x14;	
			System.arraycopy(vidRandom, 0 , apdu, 5, vidRandom.length);
			
			byte[] r = sendAPDU(apdu, deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("putVidRandom error : " + e.getMessage());
			}
		}
	}
	
	/**
	 * Returns the random held in the private key info of the KSPkcs8Util in the field, creating
	 * that util only when none exists yet.
	 */
	private byte[] makeVidRandom() throws KSException
	{
		synchronized (init_sync)
		{
			if (pkcs8util == null){
				pkcs8util = new KSPkcs8Util();
			}

			// After putCert this util is the one that decrypted the key in getApduPrvKey, so the
			// random belongs to that key.
			return pkcs8util.GetPrivateKeyInfo().getRandom();
		}
	}
	
	/**
	 * Reads a room's certificate length as a 16-bit unsigned value; getCert treats 0 as "no
	 * certificate".
	 */
	public int getCertLen(int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if (num < 0 || num > 2)	throw new KSException("getCertLen error : room number is wrong");
								
			byte[] r = sendAPDU(new byte[0], deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("getCertLen error : " + e.getMessage());
			}
						
			// Adding 256 and taking % 256 turns a signed byte into 0 to 255, so r = {0x04,
			// (byte)0xD2} gives 4 × 256 + 210 = 1234.
			int first = (r[0] + 256) % 256;
			int last = (r[1] + 256) % 256;
			return first * 256 + last;
		}
	}
	
	/**
	 * Returns -1 when the lengths differ, otherwise the index of the first differing byte, or 0
	 * when every byte matches; putCert treats 0 as equal.
	 */
	private int compareByteArr(byte[] a, byte[] b) throws KSException	
	{
		synchronized (init_sync)
		{
			if (a == null || a.length == 0)	throw new KSException("compareByteArr error : input a is null");
			if (b == null || b.length == 0)	throw new KSException("compareByteArr error : input b is null");

			if (a.length != b.length)	return -1;

			for (int i = 0 ; i < a.length; i++)
			{
				if(a[i] != b[i])	return i;
			}

			return 0;
		}
	}

	/**
	 * Reads the list record, sets one room's status, recomputes the count byte and writes the
	 * record back in a single command.
	 */
	private void putCertInfo(int num, int type, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(num < 0 || num > 2)	throw new KSException("putCertInfo error : room number is wrong");					
		
			// List View Data
			byte[] apdu = {0x00, (byte)0xCA, (byte)0x01, (byte)0x91, (byte)0x05};
			// Fetches the current five-byte list record so the other rooms' statuses are preserved
			// in the write.
			byte[] r = sendAPDU(apdu, deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("putCertInfo error : " + e.getMessage());
			}
		
			// Update List View Data
			byte[] apdu2 = new byte[11]; // 5 + 5 + 1
			apdu2[0] = 0x00;
			apdu2[1] = (byte)0xDA;
			apdu2[2] = 0x01;
			apdu2[3] = (byte)0x91;
			apdu2[4] = 0x05;
			// The response data, without its status word, is laid after the 5-byte header, so the
			// count sits at index 5 and room num's status at index num + 6.
			System.arraycopy(r, 0, apdu2, 5, r.length - 2);
			
			// Types 1 to 4 are stored as the status; any other value, such as the -1 from
			// deleteCertAndKey, marks the room empty.
			if(type == 1)		apdu2[num + 5 + 1] = (byte)0x01;			
			else if(type == 2)  apdu2[num + 5 + 1] = (byte)0x02;			
			else if(type == 3)  apdu2[num + 5 + 1] = (byte)0x03;		
			else if(type == 4)  apdu2[num + 5 + 1] = (byte)0x04;		
			else 			apdu2[num + 5 + 1] = (byte)0x00;

			// The count is rebuilt from the three statuses: with statuses {2, 3, 0} it becomes 2.
			apdu2[5] = 0x00;

			for(int index = 0; index < 3; index++)
			{
				if(apdu2[index + 6] != 0)
					apdu2[5]++;
			}
	
			// Send APDU
			byte[] r2 = sendAPDU(apdu2, deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r2);
			}
			catch (KSException e)
			{
				throw new KSException("putCertInfo error : " + e.getMessage());
			}
		}
	}

	/**
	 * Stores a certificate with its encrypted private key in the first empty room and returns that
	 * room number.
	 */
	private int putCert(byte[] cert, byte[] pks8paket, String pw, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(cert == null || cert.length == 0)	throw new KSException("putCert error : cert is null");
				
			if(pks8paket == null || pks8paket.length == 0)	throw new KSException("putCert error : private key is null");
				
			if(pw == null)	 throw new KSException("putCert error : password is null");
				
			// Decrypting first means a wrong password fails before the login check and before
			// anything is written.
			byte[] pks8 = getApduPrvKey(pks8paket, pw);

			// Writing requires the PIN of the target device to have been verified.
			if((deviceMode == 1 && loginUsimFlag == 0) ||
			   (deviceMode == 2 && loginMsdFlag == 0))	throw new KSException("putCert error : need verify PIN");

			// The duplicate check reads each certificate room whose stored length equals the new
			// one and compares the bytes; a match throws with code -4001 and names the room.
			if((!allowMsdDuplicateCertFlag && deviceMode == 2) ||
			   (!allowUsimDuplicateCertFlag && deviceMode == 1))
			{			
				// Avoid duplicate cert
				try
				{
					int[] list = getCertList(deviceMode);
	
					for (int i = 0; i < list.length; i++)
					{
						int certLen = getCertLen(list[i], deviceMode);
				
						if(cert.length == certLen)
						{
							byte[] inputCert = cert;
							byte[] roomCert = readBinary(2, list[i], certLen, deviceMode);
			
							if (compareByteArr(inputCert, roomCert) == 0)
								throw new KSException("putCert error : already exist cert. room number is " + list[i] + "." , -4001);
						}
					}
				}
				catch (KSException e)
				{
					// The "no certificate" error from getCertList just means there is nothing to
					// compare against; every other error, including the -4001 duplicate, is
					// rethrown.
					if(!e.getMessage().equals("getCertList error : No room have a Cert."))
						throw e;
				}
			}

			// Writes go in order: certificate, its length, public-key record, private-key record,
			// random, and finally the list status; the room is marked in use only after the
			// earlier writes succeed.
			int room = getEmptyRoomNum(deviceMode);
			
			//카드에 저장			
			updateBinary(2, room, cert, deviceMode);
			putCertLen(room, cert.length, deviceMode);
			updateBinary(3, room, getApduPubKey(cert), deviceMode);
			updateBinary(1, room, pks8, deviceMode);

			//RANDOM카드에 저장
			putVidRandom(room, deviceMode);

			//카드 리스트 업데이트
			if(pks8.length == 322) putCertInfo(room, 1, deviceMode);
			else putCertInfo(room, 2, deviceMode);

			// The room number returned is the one getEmptyRoomNum picked, so callers can address
			// this entry later.
			return room;
		}
	}
	
	/**
	 * Returns the certificate bytes for a room and, as a side effect, makes it the certificate the
	 * getCertInfo_ methods describe.
	 */
	private byte[] getCert(int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if (num < 0 || num > 2)	throw new KSException("getCert error : room number is wrong");
				
			int certLen = getCertLen(num, deviceMode);
			if (certLen == 0)	throw new KSException("getCert error : " + num + "'th room have no cert");

			byte[] r = readBinary(2, num, certLen, deviceMode);
			// Replaces x509util, so the getCertInfo_ methods report the most recently fetched
			// certificate.
			getCertInfosInit(r);	// init the variable to get cert infos
			
			return r;
		}
	}
	
	/**
	 * Overwrites the room's random slot with 20 zero bytes using the same command header as
	 * putVidRandom.
	 */
	private void deleteVidRandom(int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(num < 0 || num > 2)		throw new KSException("deleteVidRandom error : room number is wrong");
		
			byte[] vidRandom = new byte[20];
			byte[] apdu = new byte[5 + vidRandom.length];	// header + vid random(20)
			apdu[0] = 0x00;
			apdu[1] = (byte)0xDA;
			apdu[2] = 0x01;
			apdu[3] = (byte)(num + 0x40 + 1);
			apdu[4] = 0x14;
			System.arraycopy(vidRandom, 0, apdu, 5, vidRandom.length);
					
			byte[] r = sendAPDU(apdu, deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("deleteVidRandom error : " + e.getMessage());
			}
		}
	}
	
	/**
	 * Requires PIN login, then clears a room in sequence: the delete command, the random slot, the
	 * list status and finally the stored length.
	 */
	private void deleteCertAndKey(int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if (num < 0 || num > 2)	throw new KSException("deleteCertAndKey error : room number is wrong");

			if ((deviceMode == 1 && loginUsimFlag == 0) ||
			    (deviceMode == 2 && loginMsdFlag == 0))	throw new KSException("deleteCertAndKey error : need verify PIN");

			// cert & private Key 삭제
			byte[] apdu = new byte[0];	
			byte[] r = sendAPDU(apdu, deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("deleteCertAndKey error : " + e.getMessage());
			}

			// vid / random 삭제
			deleteVidRandom(num, deviceMode);

			// Cert 리스트 업데이트 
			putCertInfo(num, -1, deviceMode);
			// Cert 길이 업데이트
			putCertLen(num, 0, deviceMode);
		}
	}
	
	/**
	 * Returns the card's response data without the status word; it takes no lock itself and runs
	 * under the caller's.
	 */
	private byte[] generateRdn(int deviceMode) throws KSException
	{	
		byte[] r = sendAPDU(new byte[0], deviceMode);
		
		try
		{
			KSErrorCase.checkResponseCode(r);
		}
		catch (KSException e)
		{
			throw new KSException("generateRdn error : " + e.getMessage());
		}
				
		byte[] rdn = new byte[r.length - 2];
		System.arraycopy(r,0,rdn,0,r.length -2);
		
		return rdn;
	}
	
	/**
	 * Generates a key pair into the first empty room, 1024-bit for type 1 and 2048-bit for type 2,
	 * marks the room key-only and returns its number.
	 */
	private int generateKeyPair(int type, int expo, int deviceMode) throws KSException
	{
		int roomNum = 0;
		synchronized (init_sync)
		{
			byte[] r;
			byte[] apdu = null;
		
			if(type != 1 && type != 2)	throw new KSException("generateKeyPair error : mode is wrong");
			if(expo < 0)	throw new KSException("generateKeyPair error : invalid exponent"); 
			if ((deviceMode == 1 && loginUsimFlag == 0) ||
			    (deviceMode == 2 && loginMsdFlag == 0))	throw new KSException("generateKeyPair error : need verify PIN");
			    
			// The target room is chosen before the random is stored, so both land in the same
			// room.
			roomNum = getEmptyRoomNum(deviceMode); // get empty room number 
			
			//random is stored in user 
			putVidRandom(roomNum, generateRdn(deviceMode), deviceMode);
			
			//Key generation sequence APDU Making
			if(type == 1 && expo == 0)	// RSA1024, internal key
				apdu = new byte[0];
			else if(type == 1 && expo > 0)	// RSA1024, use insert exponent
			{
				// With expo 65537, as the public wrappers pass, the command is 0x90 0x46, room +
				// 1, 0x11, length 4, followed by the four exponent bytes.
				byte[] e = KSUtil.intToByte(expo);
				if(e.length != 4)	throw new KSException("generateKeyPair error : invalid public exponent.");
				apdu = new byte[e.length + 5];
				apdu[0] = (byte)0x90;
				apdu[1] = (byte)0x46;
				apdu[2] = (byte)(roomNum+1);
				apdu[3] = (byte)0x11; //0x11 is RSA 1024.
				apdu[4] = (byte)0x04;
				System.arraycopy(e, 0, apdu, 5, e.length);
			}	
			else if(type == 2 && expo == 0)	// RSA2048, internal key
				apdu = new byte[0];
			else if(type == 2 && expo > 0)	// RSA2048, use insert exponent
			{
				byte[] e = KSUtil.intToByte(expo);
				if(e.length != 4)	throw new KSException("generateKeyPair error : invalid public exponent.");
				apdu = new byte[e.length+5];
				apdu[0] = (byte)0x90;
				apdu[1] = (byte)0x46;
				apdu[2] = (byte)(roomNum+1);
				apdu[3] = (byte)0x12; //0x12 is RSA 2048.
				apdu[4] = (byte)0x04;
				System.arraycopy(e, 0, apdu, 5, e.length);
			}
			else	throw new KSException("generateKeyPair error : failed to make apdu");
			
			// One command asks the card to generate the key; the catch below decides whether to
			// fall back to software generation.
			r = sendAPDU(apdu, deviceMode);
			
			try	// 카드보안 KeyPair 
			{
				KSErrorCase.checkResponseCode(r);	
			}	
			catch (KSException e)
			{
				// Only the status word 0x6F 0x00 triggers the software path; any other error
				// status is rethrown with its message.
				if (r[r.length-2] == 0x6F && r[r.length -1] == 0x00)	// S/W 환경의 KeyPair 생성 (개인키 Plain text 보안)
				{
					try
					{
						// The key size follows P2 of the command that was sent: 0x11 gives 1024
						// bits, anything else 2048.
						KeyPairGenerator ks = KeyPairGenerator.getInstance("RSA");
						if(apdu[3] == 0x11){ ks.initialize(1024);  }
						else { ks.initialize(2048);}
						KeyPair kp = ks.generateKeyPair();
						PublicKey publicKey = kp.getPublic();
						PrivateKey privateKey = kp.getPrivate();
						KeyFactory km = KeyFactory.getInstance("RSA");
						Class temp1;
						// The class lookups are cached in static fields, so the reflection runs
						// only on the first fallback.
						if ( ( temp1 = rsaPublicKeySpecClass ) == null ) {
							try {
								temp1 = Class.forName( "java.security.spec.RSAPublicKeySpec" );
							}
							catch ( ClassNotFoundException ex ) {
								throw new NoClassDefFoundError( ex.getMessage());
							}
							rsaPublicKeySpecClass = temp1;
						}					
											
						RSAPublicKeySpec pubSpec = (RSAPublicKeySpec)km.getKeySpec(publicKey, temp1);
						Class temp2;
					
						if ( ( temp2 = rsaPrivateCrtKeySpecClass ) == null ) {
							try {
								temp2 = Class.forName ( "java.security.spec.RSAPrivateCrtKeySpec" );
							}
							catch ( ClassNotFoundException ex ) {
								throw new NoClassDefFoundError( ex.getMessage() );
							}
							rsaPrivateCrtKeySpecClass = temp2;
						}
					
						RSAPrivateCrtKeySpec priSpec = (RSAPrivateCrtKeySpec)km.getKeySpec(privateKey,  temp2);
						
						// BigInteger.toByteArray yields minimal two's-complement bytes, so a
						// 1024-bit modulus comes out as 129 bytes with a leading zero and the
						// exponent 65537 as 3 bytes; putPubKey and putPrivCrtKey adjust for both.
						byte[] n = pubSpec.getModulus().toByteArray();
						byte[] e1 = pubSpec.getPublicExponent().toByteArray();
						byte[] P = priSpec.getPrimeP().toByteArray();
						byte[] Q = priSpec.getPrimeQ().toByteArray();
						byte[] dP = priSpec.getPrimeExponentP().toByteArray();
						byte[] dQ = priSpec.getPrimeExponentQ().toByteArray();
						byte[] qInv = priSpec.getCrtCoefficient().toByteArray();
						
						// Writes the public record to the type 3 file and the CRT record to the
						// type 1 file of the same room the card was asked to use.
						putPubKey(roomNum, n, e1, deviceMode);	// PubKeyUpdate
						putPrivCrtKey(roomNum, P, Q, dP, dQ, qInv, deviceMode);	// PriviteCrtKey 
					}
					catch (Exception ex)
					{
						throw new KSException("generateKeyPair error : " + ex.getMessage());
					}
				}
				else	// S/W 오류상환 예외처리
					throw new KSException("generateKeyPair error : " + e.getMessage());
			}
			
			// Status 3 marks a 1024-bit key-only room and 4 a 2048-bit one, which getKeyOnlyList
			// and getKeyOnlyListCount look for.
			if(type == 1)	putCertInfo(roomNum, 3, deviceMode);
			else	putCertInfo(roomNum, 4, deviceMode);
		}
		return roomNum;
	}
	
	
	/**
	 * Returns just the modulus from a room's public-key record; the signing and encryption methods
	 * use its length to pick the key size.
	 */
	private byte[] getPubKey(int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			byte[] nTLV, out = null;

			if (num < 0 || num > 2)	throw new KSException("getPubKey error : room number is wrong");

			// 262 bytes is the size of a 2048-bit record, so one read covers either key size.
			nTLV = readBinary(3, num, 262, deviceMode);

			if (nTLV[0] != 1)	throw new KSException("getPubKey error : " + num + "'th room have no key");
				
			// Size code 32 means a 128-byte modulus; any other code is read as a 256-byte one.
			if(nTLV[1] == 32)	// nTLV[1] is tag value of n
			{
				out = new byte[128];
				System.arraycopy(nTLV, 2, out, 0, 128);
			}
			else	// 2048bit
			{
				out = new byte[256];
				System.arraycopy(nTLV, 2, out, 0, 256);
			}

			return out;
		}
	}
	
	/**
	 * Rebuilds a DER SEQUENCE of two INTEGERs, modulus then exponent, from a room's public-key
	 * record.
	 */
	private byte[] getPubKeyEX(int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			byte[] nTLV, out = null;

			if(num < 0 || num > 2)	throw new KSException("getPubKeyEX error : room number is wrong");

			nTLV = readBinary(3, num, 262, deviceMode);
	
			if(nTLV[0] != 1)	throw new KSException("getPubKeyEX error : " + num + "'th room have no key");
		
			// For 1024 bits the SEQUENCE header 0x30 0x81 0x89 announces 137 content bytes: a
			// 129-byte INTEGER (0x00 plus the 128-byte modulus) with its 3-byte header, plus 5
			// exponent bytes, 140 in all.
			if(nTLV[1] == 32)	// nTLV[1] is tag value of n
			{
				out = new byte[140];	// 1024bit length of pubKey
				out[0] = 0x30;
				out[1] = (byte)0x81;
				out[2] = (byte)0x89;
				out[3] = 0x02;
				out[4] = (byte)0x81;
				out[5] = (byte)0x81;
				out[6] = 0x00;
				System.arraycopy(nTLV, 2, out, 7, 128);

				out[135] = 0x02;
				out[136] = 0x03;

				// The record holds the modulus at 2 to 129 and the exponent at 130 to 133; copying
				// from 131 takes the last three exponent bytes, dropping the first of the four.
				System.arraycopy(nTLV, 131, out, 137, 3);   
			}	
			else	// 2048bit
			{
				// For 2048 bits the header 0x30 0x82 0x01 0x0A announces 266 content bytes: 4 +
				// 257 for the modulus INTEGER plus 5 for the exponent, 270 in all.
				out = new byte[270];	// 2048bit length of pubKey
				out[0] = 0x30;
				out[1] = (byte)0x82;
				out[2] = 0x01;
				out[3] = 0x0A;
				out[4] = 0x02;
				out[5] = (byte)0x82;
				out[6] = 0x01;
				out[7] = 0x01;
				out[8] = 0x00;

				System.arraycopy(nTLV, 2, out, 9, 256);

				out[265] = 0x02;
				out[266] = 0x03;
				// The exponent sits at 258 to 261 in a 2048-bit record, so copying from 259 again
				// keeps its last three bytes.
				System.arraycopy(nTLV, 259, out, 267, 3); 
			}

			return out;
		}
	}

	/**
	 * Builds the public-key record from toByteArray output and writes it to the room's type 3
	 * file; it takes no lock itself and runs under generateKeyPair's.
	 */
	private void putPubKey(int num, byte[] n, byte[] e, int deviceMode) throws KSException
	{
		int curPos = 0;
		byte[] temp = new byte[n.length + 2 + 4];

		// A single leading sign byte is dropped, so a 129-byte modulus is stored as 128 bytes.
		if(n[0] == 0)	// remove leading zero
		{
			System.arraycopy(n, 1, temp, curPos, n.length - 1);
			curPos += (n.length - 1);
		}
		else
		{
			System.arraycopy(n, 0, temp, curPos, n.length);
			curPos += n.length;
		}

		// The record needs a 4-byte exponent; 65537 arrives as 3 bytes and is padded with one zero
		// in front, and any other length is rejected.
		if (e.length == 4)
		{
			System.arraycopy(e, 0, temp, curPos, e.length);
			curPos += e.length;
		}
		else if (e.length == 3)	// left padding with zero
		{
			temp[curPos++] = (byte)0x00;
			System.arraycopy(e, 0, temp, curPos, e.length);
			curPos += e.length;
		}
		else throw new KSException("putPubKey error : not suppoed public exponent");
			
		byte[] nTLV = new byte[curPos + 2];

		nTLV[0] = 1;
		// toByteArray gives 128 or 129 bytes for a 1024-bit modulus, so under 130 means size code
		// 32; for example 128 + 4 bytes after trimming gives a 134-byte record, the same as
		// getApduPubKey builds.
		if(n.length < 130)	nTLV[1] = 32;	// 1024 bit
		else	nTLV[1] = 64;	// 2048 bit
		System.arraycopy(temp, 0, nTLV, 2, nTLV.length - 2);

		// The record is written through the chunked updateBinary path even though it fits in one
		// chunk.
		updateBinary(3, num, nTLV, deviceMode);	// nTLV 바이너리 업데이트
	}
	
	/**
	 * Packs the five CRT components, each with one leading sign byte removed, into the type 3 tag
	 * record and writes it to the room's type 1 file.
	 */
	private void putPrivCrtKey(int num, byte[] P, byte[] Q, byte[] dP, byte[] dQ, byte[] qInv, int deviceMode) throws KSException
	{
		int curPos = 0;

		byte[] temp = new byte[P.length + 2 + Q.length + dP.length + dQ.length + qInv.length];

		if(P[0] == 0)	// remove leading zero
		{
			System.arraycopy(P, 1, temp, curPos, P.length - 1);
			curPos += (P.length - 1);
		}
		else
		{
			System.arraycopy(P, 0, temp, curPos, P.length);
			curPos += P.length;
		}

		if(Q[0] == 0)	// remove leading zero
		{
			System.arraycopy(Q, 1, temp, curPos, Q.length - 1);
			curPos += (Q.length - 1);
		}
		else
		{
			System.arraycopy(Q, 0, temp, curPos, Q.length);
			curPos += Q.length;
		}

		if(dP[0] == 0)	// remove leading zero
		{
			System.arraycopy(dP, 1, temp, curPos, dP.length - 1);
			curPos += (dP.length - 1);
		}
		else
		{
			System.arraycopy(dP, 0, temp, curPos, dP.length);
			curPos += dP.length;
		}

		if(dQ[0] == 0)	// remove leading zero
		{
			System.arraycopy(dQ, 1, temp, curPos, dQ.length - 1);
			curPos += (dQ.length - 1);
		}
		else
		{
			System.arraycopy(dQ, 0, temp, curPos, dQ.length);
			curPos += dQ.length;
		}

		if(qInv[0] == 0)	// remove leading zero
		{
			System.arraycopy(qInv, 1, temp, curPos, qInv.length - 1);
			curPos += (qInv.length - 1);
		}
		else
		{
			System.arraycopy(qInv, 0, temp, curPos, qInv.length);
			curPos += qInv.length;
		}

		byte[] nTLV = new byte[curPos + 2];
	
		nTLV[0] = 3;
		// Primes of a 1024-bit key are 64 bytes, or 65 with a sign byte, so under 66 means size
		// code 32.
		if(P.length < 66)	nTLV[1] = 32;	// 1024 bit
		else	nTLV[1] = 64;	// 2048 bit
		System.arraycopy(temp, 0, nTLV, 2, nTLV.length-2);
	
		updateBinary(1, num, nTLV, deviceMode);	// nTLV 바이너리 업데이트
	}
	
	/**
	 * Signs on the card with the room's private key after encoding src through
	 * KSPkcs1.EmsaPkcs1V15Encode; requires PIN login.
	 */
	private byte[] pkcs1Sign(byte[] src, int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(src == null || src.length == 0)	throw new KSException("pkcs1Sign error : src is null");
			if(num > 2)		throw new KSException("pkcs1Sign error : invalid room number");
			if((deviceMode == 1 && loginUsimFlag == 0) ||
			   (deviceMode == 2 && loginMsdFlag == 0))	throw new KSException("pkcs1Sign error : need verify PIN");

			int rLen, mLen;
			byte[] har, out, inData, rAPDU, pubKey;
		
			KSPkcs1 Pkcs = new KSPkcs1();
			// The public modulus is read only for its length, which fixes the block size: 128 or
			// 256 bytes.
			pubKey = getPubKey(num, deviceMode);
			rLen = pubKey.length;
		
			if(rLen != 256 && rLen != 128)	throw new KSException("pkcs1Sign error : invalid public key length");

			// The encoding fills k - 1 bytes and is copied in after out[0], which stays 0, giving
			// a full k-byte block that starts with zero.
			mLen = rLen - 1;

			har = Pkcs.EmsaPkcs1V15Encode(src, mLen);
		
			out = new byte[rLen];

			// har is shorter than out by one byte, so out[0] keeps its zero.
			System.arraycopy(har, 0, out, 1, har.length);
			inData = out;

			int inLen = mLen;
			byte[] apdu;
		
			// A 256-byte block cannot fit the one-byte Lc, so its first byte goes into P2 and the
			// other 255 bytes are the data; 0x10 is added to the room in P1 for this size.
			if(rLen == 256)
			{
				apdu = new byte[5 + rLen - 1];
				apdu[0] = (byte)0x90;
				apdu[1] = (byte)0x2A;
				apdu[2] = (byte)(num + 1 + 0x10);
				apdu[3] = (byte)inData[0];
				apdu[4] = (byte)(inLen);
				System.arraycopy(inData, 1, apdu, 5, inLen);
			}
			else if(rLen == 128)
			{
				// A 128-byte block is sent whole with P2 0 and Lc 128, which the byte cast stores
				// as 0x80.
				apdu = new byte[5 + rLen];
				apdu[0] = (byte)0x90;
				apdu[1] = (byte)0x2A;
				apdu[2] = (byte)(num + 1);
				apdu[3] = (byte)0x00;
				apdu[4] = (byte)(rLen);
				System.arraycopy(inData, 0, apdu, 5, rLen);
			}	
			else	throw new KSException("pkcs1Sign error : invalid n length.");
		
			// Send APDU
			rAPDU = sendAPDU(apdu, deviceMode);

			// Check Response APDU
			try
			{
				KSErrorCase.checkResponseCode(rAPDU);
			}
			catch (KSException e)
			{
				throw new KSException("pkcs1Sign error : " + e.getMessage());
			}

			// Response Data Copy
			byte[] out2 = new byte[rAPDU.length - 2];
			// The signature is the response data with its status word removed.
			System.arraycopy(rAPDU, 0, out2, 0, rAPDU.length - 2);
			
			return out2;		
		}
	}

	
	/**
	 * Like pkcs1Sign, but the caller supplies the already-encoded t and this method builds the
	 * 0x00 0x01 0xFF... 0x00 t padding itself.
	 */
	private byte[] pkcs1SignEx(byte[] t, int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(t == null || t.length == 0)	throw new KSException("pkcs1SignEx error : T is null");
			if(num > 2)	throw new KSException("pkcs1SignEx error : invalid room number");
			if((deviceMode == 1 && loginUsimFlag == 0) ||
			   (deviceMode == 2 && loginMsdFlag == 0))	throw new KSException("pkcs1SignEx error : need verify PIN");

			int rLen;
			byte[] out, inData, rAPDU, pubKey;
		
			pubKey = getPubKey(num, deviceMode);
			rLen = pubKey.length;
		
			if(rLen != 256 && rLen != 128)	throw new KSException("pkcs1SignEx error : invalid public key length");

			// For a 1024-bit key and a 35-byte t, 0xFF fills indexes 2 to 91, out[92] is 0 and t
			// fills 93 to 127, exactly 128 bytes.
			out = new byte[rLen];
			out[0] = (byte)0;
			out[1] = (byte)1;

			// The loop stops when idx reaches rLen - t.length - 1, leaving one byte for the 0x00
			// separator before t.
			int idx = 2;
			while(rLen - t.length - 1 > idx)	out[idx++] = (byte)0xFF;
			out[idx] = (byte)0;
			System.arraycopy(t, 0, out, ++idx, t.length);
			inData = out;

			// inLen is k - 1, the data length used for the 2048-bit split, where the leading zero
			// goes into P2.
			int inLen = rLen - 1;
			byte[] apdu;
			
			if(rLen == 256)
			{
				apdu = new byte[5 + rLen - 1];
				apdu[0] = (byte)0x90;
				apdu[1] = (byte)0x2A;
				apdu[2] = (byte)(num + 1 + 0x10);
				apdu[3] = (byte)inData[0];
				apdu[4] = (byte)(inLen);
				System.arraycopy(inData, 1, apdu, 5, inLen);
			}
			else if(rLen == 128)
			{
				apdu = new byte[5 + rLen];
				apdu[0] = (byte)0x90;
				apdu[1] = (byte)0x2A;
				apdu[2] = (byte)(num + 1);
				apdu[3] = (byte)0x00;
				apdu[4] = (byte)(rLen);
				System.arraycopy(inData, 0, apdu, 5, rLen);
			}
			else	throw new KSException("pkcs1SignEx error : invalid n length.");

			// Send APDU
			rAPDU = sendAPDU(apdu, deviceMode);

			// Check Response APDU
			try
			{
				KSErrorCase.checkResponseCode(rAPDU);
			}
			catch (KSException e)
			{
				throw new KSException("pkcs1SignEx error : " + e.getMessage());
			}
		
			// Response Data Copy
			byte[] out2 = new byte[rAPDU.length - 2];
			System.arraycopy(rAPDU, 0, out2, 0, rAPDU.length - 2);

			return out2;
		}
	}
	
	/**
	 * Stores only a certificate, with its length and list status, in a room the caller picks; no
	 * key is touched and the room is not checked for occupancy.
	 */
	private void putCert(byte[] cert, int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(cert == null || cert.length == 0)	throw new KSException("putCert error : cert is null");
			if ((deviceMode == 1 && loginUsimFlag == 0) ||
			    (deviceMode == 2 && loginMsdFlag == 0))	throw new KSException("putCert error : need verify PIN");
				
			//카드에 저장
			updateBinary(2, num, cert, deviceMode);
			putCertLen(num, cert.length, deviceMode);

			//카드 리스트 업데이트
			if(getApduPubKey(cert).length == 261) 		putCertInfo(num, 2, deviceMode);
			else 	putCertInfo(num, 1, deviceMode);
		}
	}

	/**
	 * Reads a room's random slot and insists on exactly 20 data bytes, the size putVidRandom
	 * writes.
	 */
	private byte[] getVidRandom(int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
        {
			if(num < 0 || num > 2)	throw new KSException("getVidRandom error : room number is wrong");

			byte[] r = sendAPDU(new byte[0], deviceMode);
			
			try
			{
				KSErrorCase.checkResponseCode(r);
			}
			catch (KSException e)
			{
				throw new KSException("getVidRandom error : " + e.getMessage());
			}
			
			// The status word is left out of the size, so a 22-byte response passes the length
			// check below.
			byte[] out = new byte[r.length - 2];
			
			if (out.length != 20)	throw new KSException("getVidRandom error : Vid Random length is not 20");
		
			System.arraycopy(r, 0, out, 0, out.length);
		
			return out;
        }
	}
	
	/**
	 * Changes the PIN on the card; the caller must already be logged in, and the new PIN has to be
	 * exactly 8 characters.
	 */
	private void changePin(String npin, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(npin == null || npin.length() != 8)	throw new KSException("changePin error : invalid new PIN", -3000);

			if ((deviceMode == 1 && loginUsimFlag == 0) ||
				(deviceMode == 2 && loginMsdFlag == 0))	throw new KSException("changePin error : need verify PIN");

			// Header 0x90 0x24 0x01 0x01 with the PIN length, 8, as Lc, followed by the PIN bytes.
			byte[] apdu = new byte[5 + npin.length()];
			apdu[0] = (byte)0x90;
			apdu[1] = (byte)0x24;
			apdu[2] = (byte)0x01;
			apdu[3] = (byte)0x01;
			apdu[4] = (byte)npin.length();
			System.arraycopy(npin.getBytes(), 0, apdu, 5, npin.length());

			// Send APDU
			byte[] rapdu = sendAPDU(apdu, deviceMode);

			// Check R-APDU 
			try
			{
				KSErrorCase.checkResponseCode(rapdu);
			}
			catch (KSException e)
			{
				throw new KSException("changePin error : " + e.getMessage());
			}
		}
	}

	/**
	 * Encrypts src on the card under the room's public key after KSPkcs1.EmePkcs1V15Encode, using
	 * the same block layout and size split as the signing methods.
	 */
	private byte[] pubEncode(byte[] src, int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(src == null || src.length == 0)	throw new KSException("pubEncode error : src is null.");
			if(num < 0 || num > 2)	throw new KSException("pubEncode error : invalid room number.");
			if ((deviceMode == 1 && loginUsimFlag == 0) ||
			    (deviceMode == 2 && loginMsdFlag == 0))	throw new KSException("pubEncode error : need verify PIN");
				
			KSPkcs1 Pkcs = new KSPkcs1();

			byte[] temp, inData;
			
			byte[] pubKey = getPubKey(num, deviceMode);
			// The encoding is sized to k - 1 bytes and shifted right by one, so the k-byte block
			// begins with 0.
			temp = Pkcs.EmePkcs1V15Encode(src, pubKey.length - 1);

			int rLen = pubKey.length;
			inData = new byte[rLen];
			// inData[0] stays 0, and the 2048-bit branch sends it in P2.
			System.arraycopy(temp, 0, inData, 1, temp.length);
			int inLen = rLen - 1;
			byte[] apdu;
			
			if(pubKey.length == 256)
			{
				apdu = new byte[5 + rLen - 1];
				apdu[0] = (byte)0x90;
				apdu[1] = (byte)0x30;
				apdu[2] = (byte)(num + 1 + 0x10);
				apdu[3] = (byte)inData[0];
				apdu[4] = (byte)(inLen);
				System.arraycopy(inData, 1, apdu, 5, inLen);	// 뺄셈유의
			}
			else if(pubKey.length == 128)
			{
				apdu = new byte[5 + rLen];
				apdu[0] = (byte)0x90;
				apdu[1] = (byte)0x30;
				apdu[2] = (byte)(num + 1);
				apdu[3] = (byte)0x00;
				apdu[4] = (byte)(rLen);
				System.arraycopy(inData, 0, apdu, 5, rLen);	// 뺄셈유의
			}
			else	throw new KSException("pubEncode error : invalid n length.");

			// Send APDU
			byte[] rapdu = sendAPDU(apdu, deviceMode);

			// Check R-APDU
			try
			{
				KSErrorCase.checkResponseCode(rapdu);
			}
			catch (KSException e)
			{
				throw new KSException("pubEncode error : " + e.getMessage());
			}
	
			byte[] out = new byte[rapdu.length - 2];
			System.arraycopy(rapdu, 0, out, 0, rapdu.length - 2);

			return out;
		}
	}

	/**
	 * Decrypts a full-size RSA block on the card with the room's private key and removes the
	 * PKCS#1 v1.5 encryption padding.
	 */
	private byte[] prvDecode(byte[] src, int num, int deviceMode) throws KSException
	{
		synchronized (init_sync)
		{
			if(src == null || src.length == 0)	throw new KSException("prvDecode error : src is null.");
			// Only 128- or 256-byte ciphertexts are accepted, the two block sizes the card
			// handles.
			if(src.length != 128 && src.length != 256)	throw new KSException("prvDecode error : invalid input src.");
			if ((deviceMode == 1 && loginUsimFlag == 0) ||
			    (deviceMode == 2 && loginMsdFlag == 0))	throw new KSException("prvDecode error : need verify PIN");
				
			byte[] apdu;
			
			// As in signing, a 256-byte input sends its first byte in P2 and the other 255 as
			// data, with 0x10 added to the room byte in P1.
			if(src.length == 256)
			{
				apdu = new byte[5 + src.length - 1];
				apdu[0] = (byte)0x90;
				apdu[1] = (byte)0x2E;
				apdu[2] = (byte)(num + 16 + 0x01);
				apdu[3] = src[0];
				apdu[4] = (byte)(src.length - 1);
				System.arraycopy(src, 1, apdu, 5, src.length - 1);	// 뺄셈유의
			}
			else //length == 128
			{
				apdu = new byte[5 + src.length];
				apdu[0] = (byte)0x90;
				apdu[1] = (byte)0x2E;
				apdu[2] = (byte)(num + 0x01);
				apdu[3] = (byte)0x00;
				apdu[4] = (byte)src.length;
				System.arraycopy(src, 0, apdu, 5, src.length);	// 뺄셈유의
			}

			// Send APDU
			byte[] rapdu = sendAPDU(apdu, deviceMode);

			// Check R-APDU
			try
			{
				KSErrorCase.checkResponseCode(rapdu);
			}
			catch (KSException e)
			{
				throw new KSException("prvDecode error : " + e.getMessage());
			}
		
			// Both the first response byte and the two status bytes are dropped before the padding
			// is decoded.
			byte[] temp = new byte[rapdu.length - 3];	
			System.arraycopy(rapdu, 1, temp, 0, rapdu.length - 3);

			return new KSPkcs1().EmePkcs1V15Decode(temp);		
		}
	}
	
	/**
	 * All getCertInfo_ methods read the certificate last loaded by getCert or getCertInfosInit.
	 */
	public String getCertInfo_SubjectDn() throws KSException
	{
		try
		{
			return x509util.getSubjectDn();
		}
		catch (UnsupportedEncodingException e)
		{
			throw new KSException("getCertInfo_SubjectDn error : " + e.getMessage());
		}
	}
	
	public String getCertInfo_IssuerDn() throws KSException
	{
		try
		{
			return x509util.getIssuerDn();
		}
		catch (UnsupportedEncodingException e)
		{
			throw new KSException("getCertInfo_IssuerDn error : " + e.getMessage());
		}
	}
	
	public String getCertInfo_SerialNumber() throws KSException
	{
		return x509util.getSerialNumberInt();
	}
	
	public String getCertInfo_SignatureAlgorithm() throws KSException
	{
		return x509util.getSignatureAlgorithm();
	}
	
	public String getCertInfo_Version() throws KSException
	{
		return x509util.getVersion();
	}
	
	public String getCertInfo_NotBefore() throws KSException
	{
		try
		{
			return x509util.getNotBefore();
		}
		catch (ParseException e)
		{
			throw new KSException("getCertInfo_NotBefore error : " + e.getMessage());
		}
	}
	
	public String getCertInfo_NotAfter() throws KSException
	{
		try
		{
			return x509util.getNotAfter();
		}
		catch (ParseException e)
		{
			throw new KSException("getCertInfo_NotAfter error : " + e.getMessage());
		}
	}

	/**
	 * Parses any caller-supplied certificate into x509util, replacing the one getCert loaded.
	 */
	public void getCertInfosInit(byte[] cert) throws KSException
	{
		x509util = new KSX509Util(cert);
	}
	
	
	//=============================================================================//
	
	
	// External Function (Micro SD)

	public void MSD_initialize() throws KSException
	{
		// Must run before other microSD calls; it connects the SD card, opens a session and
		// selects the applet, and leaves the user logged out.
		synchronized (init_sync)
		{
			initialize(2);
		}
	}

	/**
	 * Closes the session and disconnects; MSD_initialize is needed before the microSD is used
	 * again.
	 */
	public void MSD_finalize() throws KSException
	{
		synchronized (init_sync)
		{
			finalize(2);
		}
	}

	public void MSD_verifyPin(String pin) throws KSException
	{
		synchronized (init_sync)
		{
			verifyPin(pin, 2);
		}
	}

	/**
	 * Clears the microSD login and the shared PIN field, so a later USIM_connect will not
	 * re-verify a USIM PIN either.
	 */
	public void MSD_logout() throws KSException
	{
		synchronized (init_sync)
		{
			loginMsdFlag = 0;
			PIN = null;
		}
	}

	public void MSD_unblockPin() throws KSException
	{
		synchronized (init_sync)
		{
			unblockPin(2);
		}
	}

	/**
	 * Returns the room where the certificate and key were stored, as chosen by putCert.
	 */
	public int MSD_putCertAndKey(byte[] cert, byte[] privateKeyPline, String password) throws KSException
	{
		synchronized (init_sync)
		{
			return putCert(cert, privateKeyPline, password, 2);
		}
	}

	public byte[] MSD_getCert(int room) throws KSException
	{
		synchronized (init_sync)
		{
			return getCert(room, 2);
		}		
	}
	
	public void MSD_deleteCertAndKey(int room) throws KSException
	{
		synchronized (init_sync)
		{
			deleteCertAndKey(room, 2);
		}		
	}
	
	public int[] MSD_getCertList() throws KSException
	{
		synchronized (init_sync)
		{
			return getCertList(2);
		}		
	}
	
	public int[] MSD_getKeyOnlyList() throws KSException
	{
		synchronized (init_sync)
		{
			return getKeyOnlyList(2);
		}		
	}
	
	/**
	 * Changes only the flag read by putCert's duplicate check and takes no lock.
	 */
	public void MSD_setAllowDuplicateCert()
	{
		allowMsdDuplicateCertFlag = true;
	}
	
	public void MSD_setProhibitDuplicateCert()
	{
		allowMsdDuplicateCertFlag = false;
	}
	
	/**
	 * Type 1 with exponent 65537 takes the card-generation path with P2 0x11; only a 0x6F 0x00
	 * reply switches to software generation.
	 */
	public int MSD_generateKeyPair1024() throws KSException
	{
		synchronized (init_sync)
		{
			return generateKeyPair(1, 65537, 2);
		}		
	}
	
	public byte[] MSD_pkcs1Sign(byte[] src, int num) throws KSException
	{
		synchronized (init_sync)
		{
			return pkcs1Sign(src, num, 2);
		}
	}
	
	public byte[] MSD_pkcs1SignEx(byte[] src, int num) throws KSException
	{
		synchronized (init_sync)
		{
			return pkcs1SignEx(src, num, 2);
		}
	}

	public byte[] MSD_getPubKeyEX(int num) throws KSException 
	{
		synchronized (init_sync)
		{
			return getPubKeyEX(num, 2);
		}
	}

	public void MSD_putCert(byte[] cert, int num) throws KSException 
	{
		synchronized (init_sync)
		{
			putCert(cert, num, 2); 
		}
	}
	
	public void MSD_putVidRandom(int num, byte[] vidRandom) throws KSException
	{
		synchronized (init_sync)
		{
			putVidRandom(num, vidRandom, 2);
		}
	}
	
	public byte[] MSD_getVidRandom(int num) throws KSException
	{
		synchronized (init_sync)
		{
			return getVidRandom(num, 2);
		}
	}

	/**
	 * Hands this instance and device mode 2 to KSCmp for certificate issuance and returns its
	 * result.
	 */
	public int MSD_issueCert(int type, String sn, int keyLength, String refNum, String authCode, int hashAlg) throws KSException
	{
		synchronized (init_sync)
		{
			KSCmp cmp = new KSCmp(2);
			cmp.setHashAlg(hashAlg);
			return cmp.issue(this, type, sn, keyLength, refNum, authCode);
		}
	}
	
	/**
	 * Delegates certificate update for room num to KSCmp with device mode 2.
	 */
	public int MSD_updateCert(int num, int keyLength, String authCode, int hashAlg) throws KSException
	{
		synchronized (init_sync)
		{
			return new KSCmp(2).updateCert(this, num, keyLength, authCode, hashAlg);
		}
	}

	public void MSD_changePin(String npin) throws KSException
	{
		synchronized (init_sync)
		{
			changePin(npin, 2);
		}
	}
	
	public byte[] MSD_pubEncode(byte[] src, int num) throws KSException
	{
		synchronized (init_sync)
		{
			return pubEncode(src, num, 2);
		}
	}

	public byte[] MSD_prvDecode(byte[] src, int num) throws KSException
	{
		synchronized (init_sync)
		{
			return prvDecode(src, num, 2);
		}
	}	

	
	//=============================================================================//
	
	
	// External Function (USIM Card)
	
	public void USIM_initialize(SEIO controller) throws KSException
	{
		synchronized (init_sync)
		{
			// Error code -1001 reports a missing controller; otherwise a new KSUsim replaces any
			// previous one.
			if (controller == null)
				throw new KSException("seio is null", -1001);
		
			// initialize(1) then only clears the login flag; the card is not opened until
			// USIM_connect.
			usim = new KSUsim(controller);
			initialize(1);
		}
	}

	/**
	 * Opens the USIM link and selects the applet, then re-verifies the remembered PIN so a
	 * reconnect keeps the login.
	 */
	public void USIM_connect() throws KSException
	{
		synchronized (init_sync)
		{
			if (usim != null)
			{
				usim.connect();
				selectDF(1);
	
				// re-verify the remembered PIN after reconnecting
				if (loginUsimFlag == 1 && PIN != null)	verifyPin(PIN, 1);
			}
			else
			{
				throw new KSException("usim is null-1002");
			}
		}
	}
	
	/**
	 * Closes the link but keeps the KSUsim object, the login flag and the PIN, so USIM_connect can
	 * resume.
	 */
	public void USIM_disconnect() throws KSException
	{
		synchronized (init_sync)
		{
			if (usim != null)
				usim.disconnect();
			else
				throw new KSException("usim is null-1002");
		}
	}

	public void USIM_finalize() throws KSException
	{
		synchronized (init_sync)
		{
			finalize(1);
		}
	}

	public void USIM_verifyPin(String pin) throws KSException
	{
		synchronized (init_sync)
		{
			verifyPin(pin, 1);
		}
	}

	/**
	 * Clears the USIM login and the shared PIN field, so a reconnect no longer re-verifies.
	 */
	public void USIM_logout() throws KSException
	{
		synchronized (init_sync)
		{
			loginUsimFlag = 0;
			PIN = null;
		}
	}

	public void USIM_unblockPin() throws KSException
	{
		synchronized (init_sync)
		{
			unblockPin(1);
		}
	}

	public int USIM_putCertAndKey(byte[] cert, byte[] privateKeyPline, String password) throws KSException
	{
		synchronized (init_sync)
		{
			return putCert(cert, privateKeyPline, password, 1);
		}
	}

	public byte[] USIM_getCert(int room) throws KSException
	{
		synchronized (init_sync)
		{
			return getCert(room, 1);
		}
	}
	
	public void USIM_deleteCertAndKey(int room) throws KSException
	{
		synchronized (init_sync)
		{
			deleteCertAndKey(room, 1);
		}		
	}
	
	public int[] USIM_getCertList() throws KSException
	{
		synchronized (init_sync)
		{
			return getCertList(1);
		}
	}

	public int[] USIM_getKeyOnlyList() throws KSException
	{
		synchronized (init_sync)
		{
			return getKeyOnlyList(1);
		}
	}

	/**
	 * Returns 0 rather than throwing when no room holds a certificate.
	 */
	public int USIM_getCertListCount() throws KSException
	{
		synchronized (init_sync)
		{
			return getCertListCount(1);
		}
	}
	
	public int USIM_getEmptyRoomCount() throws KSException
	{
		synchronized (init_sync)
		{
			return getEmptyRoomCount(1);
		}
	}
	
	public int USIM_getKeyOnlyListCount() throws KSException
	{
		synchronized (init_sync)
		{
			return getKeyOnlyListCount(1);
		}
	}
	
	/**
	 * Changes only the flag read by putCert's USIM duplicate check and takes no lock.
	 */
	public void USIM_setAllowDuplicateCert()
	{
		allowUsimDuplicateCertFlag = true;
	}
	
	public void USIM_setProhibitDuplicateCert()
	{
		allowUsimDuplicateCertFlag = false;
	}
	
	/**
	 * Same as MSD_generateKeyPair1024 but sent to the USIM, which must be connected and logged in.
	 */
	public int USIM_generateKeyPair1024() throws KSException
	{
		synchronized (init_sync)
		{
			return generateKeyPair(1, 65537, 1);
		}
	}
	
	public byte[] USIM_pkcs1Sign(byte[] t, int num) throws KSException
	{
		synchronized (init_sync)
		{
			return pkcs1Sign(t, num, 1);	
		}
	}
	
	public byte[] USIM_pkcs1SignEx(byte[] t, int num) throws KSException
	{
		synchronized (init_sync)
		{
			return pkcs1SignEx(t, num, 1);	
		}
	}

	public byte[] USIM_getPubKey(int num) throws KSException 
	{
		synchronized (init_sync)
		{
			return getPubKey(num, 1);
		}
	}

	public byte[] USIM_getPubKeyEX(int num) throws KSException 
	{
		synchronized (init_sync)
		{
			return getPubKeyEX(num, 1);
		}
	}

	public void USIM_putCert(byte[] cert, int num) throws KSException 
	{
		synchronized (init_sync)
		{
			putCert(cert, num, 1);
		}
	}
	
	/**
	 * Writes data straight into room 0's certificate file without taking init_sync itself or
	 * updating the length or the list.
	 */
	public void USIM_TEST_updateBinary(byte[] data) throws KSException 
	{
		updateBinary(2, 0, data, 1);
	}
	
	/**
	 * Reads leng bytes from room 0's certificate file without taking init_sync itself.
	 */
	public byte[] USIM_TEST_readBinary(int leng) throws KSException 
	{
		return readBinary(2, 0, leng, 1);
	}

	public void USIM_putVidRandom(int num, byte[] vidRandom) throws KSException
	{
		synchronized (init_sync)
		{
			putVidRandom(num, vidRandom, 1);
		}
	}
	
	public byte[] USIM_getVidRandom(int num) throws KSException
	{
		synchronized (init_sync)
		{
			return getVidRandom(num, 1);
		}
	}
	
	/**
	 * USIM counterpart of MSD_issueCert, passing device mode 1 to KSCmp.
	 */
	public int USIM_issueCert(int type, String sn, int keyLength, String refNum, String authCode, int hashAlg) throws KSException
	{
		synchronized (init_sync)
		{
			KSCmp cmp = new KSCmp(1);
			cmp.setHashAlg(hashAlg);
			return cmp.issue(this, type, sn, keyLength, refNum, authCode);
		}
	}
	
	public int USIM_updateCert(int num, int keyLength, String authCode, int hashAlg) throws KSException
	{
		synchronized (init_sync)
		{
			return new KSCmp(1).updateCert(this, num, keyLength, authCode, hashAlg);
		}
	}

	public void USIM_changePin(String npin) throws KSException
	{
		synchronized (init_sync)
		{
			changePin(npin, 1);
		}
	}

	public byte[] USIM_prvDecode(byte[] src, int num) throws KSException
	{
		synchronized (init_sync)
		{
			return prvDecode(src, num, 1);
		}
	}
}
