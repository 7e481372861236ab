/*
 * Builds a device identifier by reading the Android ID from secure settings and the model name
 * from Build, joining their bytes and hashing them into a lowercase hex string. getUniqueId drives
 * that flow, each reader returning raw bytes or null. Failures surface as UniqueIdException.
 * Separate helpers read the SIM's country code from the telephony service and a property from a
 * Widevine MediaDrm instance.
 */
package com.selrilia.deviceutil;

import android.content.Context;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.selrilia.deviceutil.exception.UniqueIdException;
import com.selrilia.deviceutil.type.SavedTeeUniqueIdType;
import com.selrilia.deviceutil.util.TeeUtil;

import java.security.MessageDigest;
import java.util.UUID;

public class DeviceUniqueId {


	/**
	 * Unique ID 조회
	 * - Android ID + Model Name 해시값
	 */
	public String getUniqueId(Context context) throws UniqueIdException {
		String returnVal = null;

		try {

			byte[] androidId = getAndroidId(context);
			byte[] modelName = getModelName();
			// The buffer size is the sum of whichever arrays are non-null; e.g. a 16-byte Android
			// ID and a 7-byte model give 23 bytes, with the Android ID copied first.
			byte[] mergeData = new byte[( (androidId == null ? 0 : androidId.length) + (modelName == null ? 0 : modelName.length) )];

			// 둘다 NULL인 경우
			if( ( modelName == null) && ( androidId  == null ) ) {
				throw new UniqueIdException(TeeUtil.decodeString(""));
			}
			// androidId 만 NULL인 경우
			else if ( androidId  == null ) {
				System.arraycopy(modelName, 0, mergeData, 0, modelName.length);
				returnVal = hashToHex(mergeData);
			}
			// modelName 만 NULL인 경우
			else if ( modelName == null) {
				System.arraycopy(androidId, 0, mergeData, 0, androidId.length);
				returnVal = hashToHex(mergeData);
			}
			else {
				System.arraycopy(androidId, 0, mergeData, 0, androidId.length);
				System.arraycopy(modelName, 0, mergeData, androidId.length, modelName.length);
				returnVal = hashToHex(mergeData);
			}

		} catch(UniqueIdException eu) {
			// Both handlers rewrap, so a UniqueIdException thrown inside the try reaches the
			// caller as the cause of a new one.
			throw new UniqueIdException( eu );
		} catch (Exception e) {
			throw new UniqueIdException( e );
		}
		return returnVal;
	}



	/**
	 * DRM DEVICE ID 조회
	 * - 현재 기기에서 사용하는 DRM 값 조회
	 */
	private byte[] readDrmDeviceId() throws UniqueIdException, Exception {
		byte[] wvidBytes = null;
		MediaDrm wvDrm = null;
		final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
		try {

			try {

				wvDrm = new MediaDrm(WIDEVINE_UUID);
				// An unsupported scheme leaves the result null, and the outer catch swallows any
				// other exception, so callers get null rather than an error.
				wvidBytes = wvDrm.getPropertyByteArray(SavedTeeUniqueIdType.decodeText(""));

			} catch (UnsupportedSchemeException e) {
				// Android 버전이 MediaDrm을 지원하지만 특정기기에서 MediaDrm을 지원하지 않을 경우
			} finally {
				// The release call runs only above API level 28 and only when construction
				// succeeded.
				if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P && wvDrm != null) {
					wvDrm.release();
				}
			}

		} catch (Exception e) {

		}

		return wvidBytes;
	}


	/**
	 * Byte to Hex 변환
	 */
	private String hashToHex(byte[] in) throws UniqueIdException, Exception {
		String returnVal = null;
		try {
			final MessageDigest messageDigest = MessageDigest.getInstance(SavedTeeUniqueIdType.decodeText(""));
			byte[] digest = messageDigest.digest(in);
			final StringBuffer hexString = new StringBuffer();

			for (int i = 0; i < digest.length; i++) {
				// Masking with 0xFF maps the signed byte to 0–255, so no sign-extended text
				// appears; e.g. byte -1 gives "ff", and byte 10 gives "a", padded to "0a".
				final String hex = Integer.toHexString(0xFF & digest[i]);
				if (hex.length() == 1) {
					hexString.append('0');
				}
				hexString.append(hex);
			}
			returnVal = hexString.toString();

		} catch (Exception e) {
			throw new UniqueIdException(e);
		}

		return returnVal;
	}


	/**
	 * MCC 조회
	 */
	public byte[] getMcc(Context context) throws Exception {
		byte[] mccBytes = null;

		TelephonyManager mTelephonyManager = null;
		String simOperator = null;
		try {
			mTelephonyManager = (TelephonyManager) context.getSystemService(SavedTeeUniqueIdType.decodeText(""));
			simOperator = mTelephonyManager.getSimOperator();

			// Only the first three characters of the operator code are kept, e.g. "45005" gives
			// "450"; shorter or null values leave the result null.
			if (simOperator != null && simOperator.length() >= 3) {
				if(simOperator.length() == 3) {
					mccBytes = simOperator.getBytes();
				} else {
					mccBytes = simOperator.substring(0, 3).getBytes();
				}
			}

		} catch (Exception e) {
			throw null;
		}

		return mccBytes;
	}

	/**
	 * Model Name 조회
	 */
	public byte[] getModelName() {
		byte[] modelNameBytes = null;

		try {
			modelNameBytes = Build.MODEL.getBytes();
		} catch (Exception e) {
			// A failed model read yields an empty array instead of null.
			modelNameBytes = "".getBytes();
		}

		return modelNameBytes;
	}


	/**
	 * Android ID 조회
	 */
	public byte[] getAndroidId(Context context) throws UniqueIdException, Exception {
		byte[] androidIdBytes = null;

		try {
			// A null settings value makes getBytes throw; the empty catch turns that into a null
			// return, which getUniqueId treats as a missing part.
			androidIdBytes = Settings.Secure.getString(context.getContentResolver(), TeeUtil.decodeString("")).getBytes();
		} catch(Exception e) {
		}

		return androidIdBytes;
	}



}
