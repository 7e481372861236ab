/*
 * Gathers Android device identity and network details, and keeps a two-half unique ID in a
 * hardware-backed store through TeeUtil. The getDeviceUniqueId overloads that take a folder read
 * the stored value. When nothing readable is stored they create and store a new ID, and they
 * replace a stored ID whose halves contain an intercept-list entry. Each outcome is written as 0,
 * 1 or 2 under PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, which isSavedTeeUniqueIdType then returns from
 * preferences. The remaining methods read carrier, network, SSID, roaming, MAC, phone number, SIM
 * serial and proxy values, fall back to decoded constants when data is missing, and getSum and
 * getSumAppendData join them between decoded labels.
 */
package com.selrilia.deviceutil;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.selrilia.deviceutil.data.DeviceUniqueIdData;
import com.selrilia.deviceutil.exception.UniqueIdException;
import com.selrilia.deviceutil.type.SavedTeeUniqueIdType;
import com.selrilia.deviceutil.util.PreferenceHelper;
import com.selrilia.deviceutil.util.StringUtils;
import com.selrilia.deviceutil.util.TeeUtil;

import java.io.BufferedReader;
import java.io.FileReader;
import java.net.NetworkInterface;
import java.security.InvalidParameterException;
import java.util.Collections;
import java.util.List;

public class DeviceUniqueInfo {
	/**
	 * Preference key under which the saved-type result (0, 1 or 2) is cached; it is read by
	 * isSavedTeeUniqueIdType and written by every storing path.
	 */
	public static String PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE = TeeUtil.decode("");
	
	public static final String NNA = TeeUtil.decode("");
	/**
	 * Created on first use by getModelName, getDeviceUniqueId(Context) and getAndroidId, then
	 * reused by all three; createUniqueId does not use it and builds its own instance.
	 */
	private DeviceUniqueId deviceUniqueId = null;
	/**
	 * Fixed at construction. When true, the overloads that take caller halves ignore them and
	 * derive the ID from the device, whatever the Android version.
	 */
	private final boolean teeFallbackAllowed;
	/**
	 * Substrings that mark an ID half as unusable. A half that contains any of them is replaced by
	 * a device-derived ID.
	 */
	private String[] interceptList = {
			TeeUtil.decode(""),
			TeeUtil.decode(""),
			TeeUtil.decode(""),
			TeeUtil.decode(""),
			TeeUtil.decode("")

	};
	public DeviceUniqueInfo(boolean teeFallbackAllowed) {
		super();
		this.teeFallbackAllowed = teeFallbackAllowed;
	}

	/**
	 * Scans the entries in order and returns true on the first one the ID contains; a null ID
	 * never matches and yields false.
	 */
	public boolean isEqualInterceptList(String uniqueid) {
		if (uniqueid != null) {
			for (String intercept : interceptList) {
				if ( uniqueid.contains(intercept)) {
					return true;
				}
			}
		}
		return false;
	}



	/**
	 * True when either half matches. The back half is checked only if the front half did not
	 * match, which gives the same result as checking both.
	 */
	public boolean isCheckEqualIterceptList(String uniqueidFront, String uniqueidBack) {
		boolean returnValue = false;
		
		if ( isEqualInterceptList(uniqueidFront) ) {
			returnValue = true;
		} else if ( isEqualInterceptList(uniqueidBack) ) {
			returnValue = true;
		}
		
		return returnValue;
	}

	/**
	 * Delegates to the shared DeviceUniqueId, creating it on first call.
	 */
	public byte[] getModelName() throws Exception {
		if ( deviceUniqueId == null )
			deviceUniqueId = new DeviceUniqueId();

		return deviceUniqueId.getModelName();
	}

	/**
	 * TEE에 유니크아이디 저장여부
	 *
	 * 0       저장값 없음 또는 오류
	 * 1       TEE에 저장된 유니크아이디가 현재 유니크아이디와 다름
	 * 2       TEE에 저장된 유니크아이디가 현재 유니크아이디와 같음
	 *
	 * 한번 확인된 값은 SharedPreferences 에 저장되어 이후 그대로 반환된다.
	 */
	public int isSavedTeeUniqueIdType ( Context context, String myfolder) {
		try {
			// A nonzero cached value is returned at once without touching the hardware store, so
			// only the first successful check reads storage.
			int savedTeeUniqueIdType = PreferenceHelper.getPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, 0);
			TeeUtil teeUtil = new TeeUtil( context, myfolder);

			if ( savedTeeUniqueIdType == 0 ) {

				// readSavedUniqueId returns null when nothing can be read. The getUniqueId call
				// then throws NullPointerException, which the catch below turns into 0.
				DeviceUniqueIdData savedData = readSavedUniqueId( teeUtil);
				String uniqueId = savedData.getUniqueId();

				// No value is cached for an empty ID, so the next call reads storage again.
				if ( uniqueId == null || uniqueId.isEmpty() ) {
					return 0;
				}

				// Compares the stored ID with one freshly computed from the device. A value built
				// from caller halves normally differs, giving 1; one created by createUniqueId on
				// the same device gives 2.
				String nowdeviceuniqueid = getDeviceUniqueId(context);
				if ( nowdeviceuniqueid.equals(uniqueId) ) {// 현재 uniqueid 와 비교해서 같으면 2, 아니면 1
					savedTeeUniqueIdType = 2;
				} else {
					savedTeeUniqueIdType = 1;
				}

				// Caches the decision so later calls take the early return; 0 is never cached on
				// this path.
				PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, savedTeeUniqueIdType);
				return savedTeeUniqueIdType;
			}

			return savedTeeUniqueIdType;
		} catch (Exception e) {
			return 0;
		}
	}

	/**
	 * Returns the full device-derived ID from the shared instance without touching the hardware
	 * store or preferences.
	 */
	public String getDeviceUniqueId(Context context) throws UniqueIdException {
		if ( deviceUniqueId == null )
			deviceUniqueId = new DeviceUniqueId();

		return deviceUniqueId.getUniqueId(context);
	}

	/**
	 * TEE에 저장된 값을 가져오고, 저장된 값이 없으면 새 유니크아이디를 생성하여 TEE에 저장한다.
	 *
	 * @param context Context
	 * @return DeviceUniqueIdData
	 */
	public DeviceUniqueIdData getDeviceUniqueId(Context context, String myfolder) throws UniqueIdException {

		try {
			TeeUtil teeUtil = new TeeUtil( context, myfolder);

			DeviceUniqueIdData uniqueIdData = readSavedUniqueId( teeUtil);
			// Null means nothing stored, an unreadable store, or stored text shorter than 128
			// characters, because decoding would throw and readSavedUniqueId swallows the error.
			if ( uniqueIdData == null ) {

				DeviceUniqueIdData newUniqueIdData = createUniqueId(context);

				try {
					// The cast holds because createUniqueId always returns a PrivateUniqueId. The
					// encoded form is the two halves, each padded to 64 characters.
					teeUtil.setDataHardwareZone(((PrivateUniqueId) newUniqueIdData).getEncodeUniqueId());
					// Type 2 is recorded because the new value was derived from the current
					// device.
					PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, 2);
					return newUniqueIdData;
				} catch (Exception e) {
					// The type is reset before rethrowing. The outer catch resets it again, so a
					// failed store always leaves 0 behind.
					PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, 0);
					throw new UniqueIdException(e);
				}
			}

			// An existing value is kept unless a half hits the intercept list.
			return revalidateSavedUniqueId(context, teeUtil, uniqueIdData);

		} catch (Exception e) {

			// Every failure, including one from revalidation, leaves type 0 so the next
			// isSavedTeeUniqueIdType call re-checks storage.
			PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, 0);
			throw new UniqueIdException(e);

		}
	}

	/**
	 * TEE에 저장된 값을 가져오고, 저장된 값이 없으면 새 유니크아이디를 생성하여 TEE에 저장한다.
	 * teeFallbackAllowed 가 false 이고 Android 9 이하이면 넘겨진 값을 앞쪽 half 로 사용한다.
	 */
	public DeviceUniqueIdData getDeviceUniqueId(Context context, String myfolder, String tmp) throws UniqueIdException {
		// Each half takes 64 characters in the stored layout, so a longer caller half is rejected
		// before storage is opened. This check is outside the try, so a null tmp throws
		// NullPointerException rather than UniqueIdException.
		if ( tmp.length() > 64 ) {
			throw new UniqueIdException(TeeUtil.decode(""));
		}

		try {
			TeeUtil teeUtil = new TeeUtil( context, myfolder);

			DeviceUniqueIdData uniqueIdData = readSavedUniqueId( teeUtil);
			if ( uniqueIdData == null ) {

				// Starts as 2 (device-derived) and drops to 1 when the caller half is used, since
				// that value will not equal the device ID.
				int savedTeeUniqueIdType = 2;
				final DeviceUniqueIdData newUniqueIdData;
				if ( teeFallbackAllowed ) {
					newUniqueIdData = createUniqueId(context);
				} else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
					newUniqueIdData = createUniqueId(context);
				} else {
					// The back half is an empty string here, so the stored back half is padding
					// only.
					newUniqueIdData = createUniqueIdFromHalves(context, tmp, "");
					savedTeeUniqueIdType = 1;
				}

				try {
					// The same store-and-record sequence as the two-argument overload, but it
					// records the chosen type.
					teeUtil.setDataHardwareZone(((PrivateUniqueId) newUniqueIdData).getEncodeUniqueId());
					PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, savedTeeUniqueIdType);
					return newUniqueIdData;
				} catch (Exception e) {
					PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, 0);
					throw new UniqueIdException(e);
				}
			}

			return revalidateSavedUniqueId(context, teeUtil, uniqueIdData);

		} catch (Exception e) {

			PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, 0);
			throw new UniqueIdException(e);

		}
	}

	/**
	 * TEE에 저장된 값이 차단 목록에 해당하면 새 유니크아이디를 생성하여 다시 저장한다.
	 */
	private DeviceUniqueIdData revalidateSavedUniqueId(Context context, TeeUtil teeUtil, DeviceUniqueIdData uniqueIdData) throws UniqueIdException {
		// Only a stored value whose halves hit the intercept list is replaced; the new value is
		// device-derived and recorded as type 2.
		if ( isCheckEqualIterceptList(uniqueIdData.getHalfUniqueIdFront(), uniqueIdData.getHalfUniqueIdBack()) ) {
			DeviceUniqueIdData newUniqueIdData = createUniqueId(context);

			try {
				teeUtil.setDataHardwareZone(((PrivateUniqueId) newUniqueIdData).getEncodeUniqueId());
				PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, 2);
				return newUniqueIdData;
			} catch (Exception e) {
				PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, 0);
				throw new UniqueIdException(e);
			}
		}

		// A stored value that passes is returned as read, with no storage or preference write.
		return uniqueIdData;
	}

	public boolean removeSavedTeeUniqueId(Context context, String myfolder) throws UniqueIdException {
		try {
			// Returns TeeUtil's result. The cached type preference is left as is, so
			// isSavedTeeUniqueIdType keeps returning its earlier value.
			return new TeeUtil( context, myfolder).removeDataHardwareZone();
		} catch (Exception e) {
			throw new UniqueIdException(e);
		}
	}

	/**
	 * TEE에 저장하지 않고 기기ID를 생성한다.
	 */
	public DeviceUniqueIdData getDeviceUniqueIdDontSaveTee(Context context) throws UniqueIdException {
		// Builds a device-derived ID without storing it or writing the preference.
		return createUniqueId(context);
	}

	@Deprecated
	public DeviceUniqueIdData getDeviceUniqueIdDontSaveTee(Context context
			, String tmp
			, String tmp2
	) throws UniqueIdException {
		// Same selection as the storing overloads: device-derived when fallback is allowed or on
		// Android 10 and later, otherwise the caller halves, filtered by the intercept list.
		if ( teeFallbackAllowed ) {
			return createUniqueId(context);
		}

		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
			return createUniqueId(context);
		}

		return createUniqueIdFromHalves(context, tmp, tmp2);

	}

	public static String getProxyInfo() {
		StringBuffer strBuff = new StringBuffer();
		
		// Reads two system properties with defaults. They are joined only when neither equals its
		// decoded sentinel; otherwise a decoded constant is returned.
		String proxy = System.getProperty(TeeUtil.decode(""), TeeUtil.decode("")).toString();
		String port = System.getProperty(TeeUtil.decode(""), TeeUtil.decode("")).toString();
		
		if ( !( proxy.equals(TeeUtil.decode("")) || port.equals(TeeUtil.decode("")) ) ) {
			strBuff.append(proxy).append(TeeUtil.decode("")).append(port);

			String proxyInfo = strBuff.toString();
			// The replaceAll result is not assigned, so proxyInfo is returned exactly as built.
			proxyInfo.replaceAll(TeeUtil.decode(""), "");
			return proxyInfo;
		}
		
		return TeeUtil.decode("");
	}

	public static String checkProxy() {
		// Same two properties as getProxyInfo, reduced to one of two decoded constants depending
		// on whether either one equals its sentinel.
		String proxy = System.getProperty(TeeUtil.decode(""), TeeUtil.decode(""))
				.toString();
		String port = System
				.getProperty(TeeUtil.decode(""), TeeUtil.decode("")).toString();

		if ( proxy.equals(TeeUtil.decode("")) || port.equals(TeeUtil.decode("")) ) {
			return TeeUtil.decode("");
		}

		return TeeUtil.decode("");
	}


	public boolean isRoaming(Context context) {
		// No try block here, so a missing service or any exception propagates to the caller,
		// including getSum.
		TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TeeUtil.decode(""));
		
		if ( telephonyManager.isNetworkRoaming() ) {
			return true;
		} else {
			return false;
		}		
	}

	/**
	 * 현재 접속중 이동통신사 사업자 코드를 생성한다.
	 * @param context
	 * @return
	 */
	public String getSimMobileNetworkCode( Context context ) {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TeeUtil.decode(""));
			String sim = TeeUtil.decode("");
			String nsim = TeeUtil.decode("");

			// Both operator codes are read. Null or empty values are replaced by decoded constants
			// so the equals checks below cannot hit null.
			sim = telephonyManager.getSimOperator();
			nsim = telephonyManager.getNetworkOperator();
			
			if ( sim == null ) {
				sim = TeeUtil.decode("");
			} else if ( sim.equals("") ) {
				sim = TeeUtil.decode("");
			}
			
			if ( nsim == null ) {
				nsim = TeeUtil.decode("");
			} else if ( nsim.equals("") ) {
				nsim = TeeUtil.decode("");
			}

			String defaultCarrier = TeeUtil.decode("");
			TeeUtil.decode("");
			// The network operator wins whenever it differs from its sentinel. The SIM operator is
			// used next, and a default or constant only when both are sentinels.
			if ( !nsim.equals(TeeUtil.decode("")) ) {
				sim = nsim;
			} else if ( sim.equals(TeeUtil.decode("")) ) {
				if ( !defaultCarrier.equals(TeeUtil.decode("")) ) {
					sim = defaultCarrier; 
				} else {
					sim = TeeUtil.decode("");
				}
			}
			
			// Strips the decoded pattern; if nothing remains, a constant is returned instead of an
			// empty string.
			String nsimtmp = sim.replaceAll(TeeUtil.decode(""), ""); 
			return nsimtmp.equals("") ? TeeUtil.decode("") : nsimtmp;
		} catch (Exception e) {
			return TeeUtil.decode("");
		}
	}

	public String getNetworkState(Context context) {
		try {
			ConnectivityManager mConnectivity = (ConnectivityManager) context.getSystemService(TeeUtil.decode(""));
			TeeUtil.decode("");

			// With no active network, a decoded constant is returned before any name is read.
			if ( mConnectivity.getActiveNetworkInfo() != null ) {

		        NetworkInfo netInfo = mConnectivity.getActiveNetworkInfo();

				String typename = netInfo.getTypeName();
				String subname = netInfo.getSubtypeName();

				// Null or empty type and subtype names become decoded constants, and stripping
				// them below may empty them again, which maps to further constants.
				if ( typename == null ) {
					typename = TeeUtil.decode("");
				} else if ( typename.equals("") ) {
					typename = TeeUtil.decode("");
				}

				if ( subname == null ) {
					subname = TeeUtil.decode("");
				} else if ( subname.equals("") ) {
					subname = TeeUtil.decode("");
				}

				String typenametmp = typename.replaceAll(TeeUtil.decode(""), "");
				String subnametmp = subname.replaceAll(TeeUtil.decode(""), "");

				if ( typenametmp.equals("") ) {
					typenametmp = TeeUtil.decode("");
				}

				if ( subnametmp.equals("") ) {
					subnametmp = TeeUtil.decode("");
				}

				// Checks run in order and the first match returns its label, so moving a check
				// changes which label an overlapping name receives.
				if ( typenametmp.equals(TeeUtil.decode("")) ) {
					return TeeUtil.decode("");
				}
				if ( subnametmp.equals(TeeUtil.decode("")) ) {
					return TeeUtil.decode("");
				}
				if ( subnametmp.equals(TeeUtil.decode("")) ) {
					return TeeUtil.decode("");
				}
				if ( subnametmp.equals(TeeUtil.decode("")) ) {
					return TeeUtil.decode("");
				}
				if ( subnametmp.equals(TeeUtil.decode("")) ) {
					return TeeUtil.decode("");
				}
				if ( subnametmp.equals(TeeUtil.decode("")) ) {
					return TeeUtil.decode("");
				}
				if ( typenametmp.equals(TeeUtil.decode("")) ) {
					return TeeUtil.decode("");
				}
				// A subtype with no specific label is returned as a decoded prefix plus the
				// stripped subtype name.
				return TeeUtil.decode("") + subnametmp;
			}
			
			return TeeUtil.decode("");

		} catch (Exception e) {
			return TeeUtil.decode("");
		}
	}

	/**
	 * proc 파일에서 Wi-Fi MAC 주소를 읽고, 읽은 값을 쓸 수 없으면
	 * WifiManager 와 네트워크 인터페이스에서 MAC 주소를 찾는다.
	 *
	 * @param context
	 * @return
	 */
	public String getWifiMacAddr(Context context) {
		String cmd = TeeUtil.decode("");
		String macx1 = TeeUtil.decode("");
		String macx2 = TeeUtil.decode("");
		String macx3 = TeeUtil.decode("");
		String macx4 = TeeUtil.decode("");
		String macx5 = TeeUtil.decode("");
		String ethtmp = TeeUtil.decode("");
		String wifiMacDefault = TeeUtil.decode("");
		// The file path is built from a decoded prefix, a default interface part and a decoded
		// suffix.
		String proc = new StringBuilder().insert(0, TeeUtil.decode("")).append(wifiMacDefault)
				.append(TeeUtil.decode("")).toString();
		String result;

		try {
			BufferedReader br = new BufferedReader( new FileReader(proc) );
		    StringBuffer sb = new StringBuffer(200);
		    char[] tmpCharBuffer = new char[200];
	
			// Reads the whole file in 200-character chunks until read returns -1, appending only
			// the characters actually read.
			while ( true ) {
				int bytesRead = br.read(tmpCharBuffer);
	
				if ( bytesRead == -1 ) { 
					break;
				}
	
				sb.append(String.valueOf(tmpCharBuffer, 0, bytesRead));
		    }
			
			br.close();

			result = sb.toString().replaceAll(TeeUtil.decode(""), "");
			if ( result == null ) {
				result = TeeUtil.decode("");
			}
			if ( result.equals("") ) {
				result = TeeUtil.decode("");
			}
			// Sentinel results, or a cmd value with a sentinel prefix, replace the file result
			// with a decoded constant that sends control to the fallbacks below.
			if ( result.startsWith(TeeUtil.decode("")) 
					|| cmd.startsWith(TeeUtil.decode("")) 
					|| cmd.equals(TeeUtil.decode("")) ) {
				result = TeeUtil.decode("");
			}
			if ( result.equals("") ) {
				result = TeeUtil.decode("");
			}
		} catch (Exception e) {
			// Any read failure uses the same constant, so a missing file also leads to the
			// fallbacks.
			result = TeeUtil.decode("");
		}

		// A file result without the decoded prefix is final, and no platform API is queried.
		if ( !result.startsWith(TeeUtil.decode("")) ) {
			return result;
		}

		WifiManager wifiManager = (WifiManager) context.getSystemService(TeeUtil.decode(""));	
		String mac;
		try {
			// Only NullPointerException is caught, which covers a null WifiManager or connection
			// info; a null address becomes a decoded constant, so mac is non-null after this
			// block.
			mac = wifiManager.getConnectionInfo().getMacAddress();
			
			if ( mac != null ) {
				mac = mac.replace(TeeUtil.decode(""), "");
			} else if (mac == null) {
				mac = TeeUtil.decode("");
			}
		} catch (NullPointerException e) {
			mac = TeeUtil.decode("");
		}

		TeeUtil.decode("");
		String presetMac1 = TeeUtil.decode("").replace(TeeUtil.decode(""), "");
		TeeUtil.decode("");
		String presetMac2 = TeeUtil.decode("").replace(TeeUtil.decode(""), "");
		TeeUtil.decode("");
		String presetMac3 = TeeUtil.decode("").replace(TeeUtil.decode(""), "");

		// Five named interfaces are probed through getMACAddressWithJava only when ethtmp lacks
		// both decoded prefixes; each null-safe cleanup strips the decoded separator.
		if ( !( ethtmp.startsWith(TeeUtil.decode("")) || ethtmp.startsWith(TeeUtil.decode("")) ) ) {
			try {
				macx1 = getMACAddressWithJava(TeeUtil.decode(""));
				if ( macx1 != null ) {
					macx1 = macx1.replace(TeeUtil.decode(""), "");
				} 
			} catch (NullPointerException e) {
				macx1 = TeeUtil.decode("");
			}

			try {
				macx2 = getMACAddressWithJava( TeeUtil.decode("") );
				if ( macx2 != null ) {
					macx2 = macx2.replace(TeeUtil.decode(""), "");						
				} 
			} catch (NullPointerException e) {
				macx2 = TeeUtil.decode("");
			}
			
			try {
				macx3 = getMACAddressWithJava(TeeUtil.decode(""));
				if ( macx3 != null ) {
					macx3 = macx3.replace(TeeUtil.decode(""), "");
				} 
			} catch (NullPointerException e) {
				macx3 = TeeUtil.decode("");
			}
			
			try {
				macx4 = getMACAddressWithJava( TeeUtil.decode("") );
				if ( macx4 != null ) {
					macx4 = macx4.replace(TeeUtil.decode(""), "");
				} 
			} catch (NullPointerException e) {
				macx4 = TeeUtil.decode("");
			}

			try {
				macx5 = getMACAddressWithJava(TeeUtil.decode(""));
				if ( macx5 != null ) {
					macx5 = macx5.replace(TeeUtil.decode(""), "");
				} 
			} catch (NullPointerException e) {
				macx5 = TeeUtil.decode("");
			}
		}

		// Preset values take priority in order 1, 2, 3 over the WifiManager address.
		if ( !presetMac1.equals(TeeUtil.decode("")) ) {
			mac = presetMac1;
		} else if ( !presetMac2.equals(TeeUtil.decode("")) ) {
			mac = presetMac2;
		} else if ( !presetMac3.equals(TeeUtil.decode("")) ) {
			mac = presetMac3;
		} else if ( mac == null ) {
			if ( !macx1.equals(TeeUtil.decode("")) && macx1 != null ) {
				mac = macx1;
			} else if ( !macx2.equals(TeeUtil.decode("")) && macx2 != null ) {
				mac = macx2;
			} else if ( !macx3.equals(TeeUtil.decode("")) && macx3 != null ) {
				mac = macx3;
			} else if ( !macx4.equals(TeeUtil.decode("")) && macx4 != null ) {
				mac = macx4;
			} else if ( !macx5.equals(TeeUtil.decode("")) && macx5 != null ) {
				mac = macx5;
			} else {
				mac = TeeUtil.decode("");
			}
		}

		// Addresses with either decoded prefix, or equal to the sentinel, are reported as a
		// decoded constant.
		return mac.startsWith(TeeUtil.decode("")) || mac.startsWith(TeeUtil.decode(""))
				|| mac.equals(TeeUtil.decode("")) ? TeeUtil.decode("") : mac;
	}

	/**
	 * 지정한 네트워크 인터페이스(null 이면 첫 번째 인터페이스)의 하드웨어 주소를 문자열로 반환한다.
	 * @param interfaceName
	 * @return
	 */
	public String getMACAddressWithJava(String interfaceName) {
		try {
			// Interfaces are scanned in enumeration order. A null name matches the first one, and
			// the first matching interface decides the result even if it has no hardware address.
			List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
			for (NetworkInterface intf : interfaces) {
				if (interfaceName != null) {
					if (!(intf.getName().equalsIgnoreCase(interfaceName)))
						continue;
				}
				byte[] mac = intf.getHardwareAddress();
				if (mac == null)
					return TeeUtil.decode("");

				StringBuilder buf = new StringBuilder();
				// Each byte is formatted with the decoded pattern, then the final character is
				// dropped; a 6-byte address yields six formatted pieces with only the last one's
				// final character removed.
				for (int idx = 0; idx < mac.length; idx++)
					buf.append(String.format(TeeUtil.decode(""), mac[idx]));
				if (buf.length() > 0)
					buf.deleteCharAt(buf.length() - 1);
				return buf.toString();
			}
		} catch (Exception ex) {
			// Enumeration failure and the no-match case both return a decoded constant.
			return TeeUtil.decode("");
		}
		return TeeUtil.decode("");
	}

	/**
	 * 회선 전화번호를 반환한다.
	 */
	public static String getCellNumber(Context context) {
		try {
			TelephonyManager txManager = (TelephonyManager) 
					context.getSystemService(TeeUtil.decode(""));

			// Null returns a constant; an empty number skips the cleanup and reaches the final
			// constant; otherwise a decoded pattern is stripped and an emptied result also becomes
			// a constant.
			String lineNumber = txManager.getLine1Number();
			
			if ( lineNumber == null ) {
				return TeeUtil.decode("");
			}
			if ( !lineNumber.equals("") ) {
				lineNumber = lineNumber.replaceAll(TeeUtil.decode(""), "");
				return lineNumber.equals("") ? TeeUtil.decode("") : lineNumber;
			}
		} catch (Exception e) {
			return TeeUtil.decode("");
		}
		
		return TeeUtil.decode("");
	}

	/**
	 * 유심일련번호
	 * Exception 발생 시 SubscriptionInfo iccid 값으로 대체
	 *
	 * @param context
	 * @return
	 */
	public static String getSimSerialNumber(Context context) {
		TelephonyManager txManager = null;

		try {
			txManager = (TelephonyManager) context.getSystemService(TeeUtil.decode(""));

			// A null serial falls through to the final constant; only an exception, such as a
			// refused read, triggers the subscription fallback.
			String str = txManager.getSimSerialNumber();

			if (str != null) {
				if (str.equals("")) {
					str = TeeUtil.decode("");
				}

				str = str.replaceAll(TeeUtil.decode(""), "");
				if (str.equals("")) {
					return TeeUtil.decode("");
				}
				return str;
			}
		} catch (Exception e) {
			try {
				SubscriptionManager txSubscription = SubscriptionManager.from(context);
				// Uses the first active subscription. A null or empty list throws inside the inner
				// try and yields a decoded constant.
				SubscriptionInfo subscriptionInfo = txSubscription.getActiveSubscriptionInfoList().get(0);
				return subscriptionInfo.getIccId();
			} catch (Exception e1){
				return TeeUtil.decode("");
			}
		}

		return TeeUtil.decode("");
	}

    /**
     * Delegates to the shared DeviceUniqueId, creating it on first call.
     */
    public byte[] getAndroidId(Context context ) throws Exception {
        if ( deviceUniqueId == null )
            deviceUniqueId = new DeviceUniqueId();

        return deviceUniqueId.getAndroidId(context);
    }

	public String getSsid(Context context) {
		try {
			final WifiManager wifimx = (WifiManager) context.getSystemService(TeeUtil.decode(""));
			String oneLine = wifimx.getConnectionInfo().getSSID();

			if ( oneLine == null ) {
				return TeeUtil.decode("");
			}
			if ( oneLine.equals("") ) {
				return TeeUtil.decode("");
			}
			// Null, empty, sentinel-prefixed and sentinel values are each rejected with a decoded
			// constant before any rewriting.
			if ( oneLine.startsWith(TeeUtil.decode("")) ) {
				return TeeUtil.decode("");
			}
			if ( oneLine.startsWith(TeeUtil.decode("")) ) {
				return TeeUtil.decode("");
			}
			if ( oneLine.equals(TeeUtil.decode("")) ) {
				return TeeUtil.decode("");
			}

			oneLine = oneLine.replace(TeeUtil.decode(""), TeeUtil.decode(""))
					.replaceAll(TeeUtil.decode(""), "");
			// The replacement is applied ten times, so occurrences produced by an earlier pass are
			// also rewritten, up to ten rounds.
			for (int i = 0; i < 10; i++) {
				oneLine = oneLine.replace(TeeUtil.decode(""), TeeUtil.decode(""));
			}

			if ( !oneLine.equals("")
					&& !oneLine.equals(TeeUtil.decode("")) ) {
				return oneLine;
			}
		} catch (Exception e) {
			return TeeUtil.decode("");
		}
		return TeeUtil.decode("");
	}

	/**
	 * 이동통신사 국가 코드를 생성한다.
	 * @param context
	 * @return
	 */
	public String getSimMobileCountryCode( Context context ) {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TeeUtil.decode(""));
			String sim = TeeUtil.decode("");
			String nsim = TeeUtil.decode("");

			// Same preference order as getSimMobileNetworkCode, applied to the network and SIM
			// country codes.
			sim = telephonyManager.getSimCountryIso();
			nsim = telephonyManager.getNetworkCountryIso();
		
			if ( sim == null ) {
				sim = TeeUtil.decode("");
			} else if ( sim.equals("") ) {
				sim = TeeUtil.decode("");
			}
			
			if ( nsim == null ) {
				nsim = TeeUtil.decode("");
			} else if ( nsim.equals("") ) {
				nsim = TeeUtil.decode("");
			}

			String defaultCarrier = TeeUtil.decode("");
			TeeUtil.decode("");
			if ( !nsim.equals(TeeUtil.decode("")) ) {
				sim = nsim;
			} else if ( sim.equals(TeeUtil.decode("")) ) {
				if ( !defaultCarrier.equals(TeeUtil.decode("")) ) {
					sim = defaultCarrier; 
				} else {
					sim = TeeUtil.decode("");
				}
			}
			
			String nsimtmp = sim.replaceAll(TeeUtil.decode(""), "");
			return nsimtmp.equals("") ? TeeUtil.decode("") : nsimtmp;
		} catch (Exception e) {
			return TeeUtil.decode("");
		}
	}

	/**
	 * 이동통신사의 이름을 약자로 변환하여 생성한다.
	 * @param context
	 * @return
	 */
	public String getSimTelecomNameAbbr( Context context ) {
		try {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(TeeUtil.decode(""));
			String sim = TeeUtil.decode("");
			String nsim = TeeUtil.decode("");

			sim = telephonyManager.getSimOperatorName();
			nsim = telephonyManager.getNetworkOperatorName();

			if ( sim == null ) {
				sim = TeeUtil.decode("");
			} else if ( sim.equals("") ) {
				sim = TeeUtil.decode("");
			}
			
			if ( nsim == null ) {
				nsim = TeeUtil.decode("");
			} else if ( nsim.equals("") ) {
				nsim = TeeUtil.decode("");
			}

			String defaultCarrier = TeeUtil.decode("");
			TeeUtil.decode("");
			if ( !nsim.equals(TeeUtil.decode("")) ) {
				sim = nsim;
			} else if ( sim.equals(TeeUtil.decode("")) ) {
				if ( !defaultCarrier.equals(TeeUtil.decode("")) ) {
					sim = defaultCarrier;
				} else {
					sim = TeeUtil.decode("");
				}
			}
			
			// Lowercased before matching, so the prefix tests are case-insensitive for the carrier
			// name.
			String simname = sim.toLowerCase();
			
			if ( simname.equals(TeeUtil.decode("")) ) {
				simname = TeeUtil.decode("");
			}
			// The three groups run in sequence on the current value, so a later group sees the
			// abbreviation produced by an earlier one.
			if ( simname.startsWith(TeeUtil.decode("")) 
					|| simname.startsWith(TeeUtil.decode("")) 
					|| simname.startsWith(TeeUtil.decode("")) 
					|| simname.equals(TeeUtil.decode("")) ) {
				simname = TeeUtil.decode("");
			}
			if ( simname.startsWith(TeeUtil.decode("")) 
					|| simname.startsWith(TeeUtil.decode("")) 
					|| simname.startsWith(TeeUtil.decode("")) 
					|| simname.startsWith(TeeUtil.decode("")) 
					|| simname.equals(TeeUtil.decode("")) ) {
				simname = TeeUtil.decode("");
			}
			if ( simname.startsWith(TeeUtil.decode("")) 
					|| simname.startsWith(TeeUtil.decode("")) 
					|| simname.startsWith(TeeUtil.decode("")) 
					|| simname.startsWith(TeeUtil.decode("")) ) {
				simname = TeeUtil.decode("");
			}
			
			simname = simname.replace(TeeUtil.decode(""), TeeUtil.decode(""));
			
			simname = simname.replace(TeeUtil.decode(""), "");
			
			simname = simname.replace(TeeUtil.decode(""), "");
		
			if ( simname != null ) {
				simname = simname.replaceAll(TeeUtil.decode(""), "");

				// As in getSsid, ten replacement rounds also rewrite matches created by earlier
				// rounds.
				for (int i = 0; i < 10; i++) { 
					simname = simname.replace(TeeUtil.decode(""), TeeUtil.decode(""));
				}
			
				if ( !simname.equals("") 
						&& !simname.equals(TeeUtil.decode("")) ) {
					return simname;
				} 
				// When no usable name remains, a decoded prefix plus the network code is returned,
				// which reads TelephonyManager again.
				return TeeUtil.decode("") + getSimMobileNetworkCode( context );
			}
		} catch (Exception e) {
			return TeeUtil.decode("");
		}
		return TeeUtil.decode("");
	}

	/**
	 * 국가 코드, 사업자 코드, 네트워크 상태, SSID, 로밍 여부, Wi-Fi MAC 주소를 조합한다.
	 * @param context
	 * @return
	 */
	public String getSum(Context context) {
		// Fields appear in fixed order: country code, operator code, network state, SSID, roaming
		// flag, Wi-Fi MAC, each wrapped in decoded labels. Only isRoaming lacks its own catch, so
		// its exceptions leave this method.
		StringBuilder sum = new StringBuilder();

		sum.append(TeeUtil.decode(""));
		sum.append(getSimMobileCountryCode(context));

		sum.append(TeeUtil.decode(""));
		
		sum.append(TeeUtil.decode(""));
		sum.append(getSimMobileNetworkCode(context));

		sum.append(TeeUtil.decode(""));

		sum.append(TeeUtil.decode(""));
		sum.append(getNetworkState(context));

		sum.append(TeeUtil.decode(""));

		sum.append(TeeUtil.decode(""));
		sum.append(getSsid(context));

		sum.append(TeeUtil.decode(""));
	
		// The roaming branch chooses which decoded labels are appended, producing a flag field
		// rather than a boolean string.
		boolean roaming = isRoaming(context);
		if(roaming) {
			sum.append(TeeUtil.decode(""));
			sum.append(TeeUtil.decode("")); 
			sum.append(TeeUtil.decode(""));
		} else {
			sum.append(TeeUtil.decode(""));
			sum.append(TeeUtil.decode(!roaming ? "" : ""));
			sum.append(TeeUtil.decode(""));
		}
		
		sum.append(TeeUtil.decode(""));
		sum.append(getWifiMacAddr(context));
		sum.append(TeeUtil.decode(""));

        return sum.toString();
	}

	/**
	 * getSum 의 조합에 전화번호, 유심일련번호, 프록시 정보를 추가로 조합한다.
	 *
	 * @param context
	 * @return
	 */
	public String getSumAppendData(Context context) {
		// Repeats getSum's six fields in the same order, then appends phone number, SIM serial,
		// proxy check and proxy info. Consumers parsing by position see the shared prefix first.
		StringBuilder sum = new StringBuilder();

		sum.append(TeeUtil.decode(""));
		sum.append(getSimMobileCountryCode(context));

		sum.append(TeeUtil.decode(""));

		sum.append(TeeUtil.decode(""));
		sum.append(getSimMobileNetworkCode(context));

		sum.append(TeeUtil.decode(""));

		sum.append(TeeUtil.decode(""));
		sum.append(getNetworkState(context));

		sum.append(TeeUtil.decode(""));

		sum.append(TeeUtil.decode(""));
		sum.append(getSsid(context));

		sum.append(TeeUtil.decode(""));

		boolean roaming = isRoaming(context);
		if(roaming) {
			sum.append(TeeUtil.decode(""));
			sum.append(TeeUtil.decode(""));
			sum.append(TeeUtil.decode(""));
		} else {
			sum.append(TeeUtil.decode(""));
			sum.append(TeeUtil.decode(!roaming ? "" : ""));
			sum.append(TeeUtil.decode(""));
		}

		sum.append(TeeUtil.decode(""));
		sum.append(getWifiMacAddr(context));
		sum.append(TeeUtil.decode(""));

		sum.append(TeeUtil.decode(""));
		sum.append(getCellNumber(context));
		sum.append(TeeUtil.decode(""));

		sum.append(TeeUtil.decode(""));
		sum.append(getSimSerialNumber(context));
		sum.append(TeeUtil.decode(""));

		sum.append(TeeUtil.decode(""));
		sum.append(checkProxy());
		sum.append(TeeUtil.decode(""));

		sum.append(TeeUtil.decode(""));
		sum.append(getProxyInfo());

        return sum.toString();
	}

	/**
	 * TEE에 저장된 값을 가져오고, 저장된 값이 없으면 새 유니크아이디를 생성하여 TEE에 저장한다.
	 * teeFallbackAllowed 가 false 이고 Android 9 이하이면 넘겨진 half 값을 사용한다.
	 */
	public DeviceUniqueIdData getDeviceUniqueId(Context context,
												String myfolder,
												String tmp,
												String tmp2)
			throws UniqueIdException {

		// Both caller halves are limited to 64 characters, matching the padded half width of the
		// stored layout; the checks run before any storage access.
		if ( tmp.length() > 64 ) {
			throw new UniqueIdException(TeeUtil.decode(""));
		}
		if ( tmp2.length() > 64 ) {
			throw new UniqueIdException(TeeUtil.decode(""));
		}

		try {
			TeeUtil teeUtil = new TeeUtil( context, myfolder);

			DeviceUniqueIdData uniqueIdData = readSavedUniqueId( teeUtil);
			if ( uniqueIdData == null ) {

				int savedTeeUniqueIdType = 2;
				final DeviceUniqueIdData newUniqueIdData;
				if ( teeFallbackAllowed ) {
					newUniqueIdData = createUniqueId(context);
				} else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
					newUniqueIdData = createUniqueId(context);
				} else {
					// Both caller halves are used, filtered through the intercept list; type 1
					// marks the value as not device-derived.
					newUniqueIdData = createUniqueIdFromHalves(context, tmp, tmp2);
					savedTeeUniqueIdType = 1;
				}

				try {
					teeUtil.setDataHardwareZone(((PrivateUniqueId) newUniqueIdData).getEncodeUniqueId());
					PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, savedTeeUniqueIdType);
					return newUniqueIdData;
				} catch (Exception e) {
					PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, 0);
					throw new UniqueIdException(e);
				}
			}

			return revalidateSavedUniqueId(context, teeUtil, uniqueIdData);

		} catch (Exception e) {

			PreferenceHelper.setPreferenceIntValue(context, PREF_KEY_IS_SAVED_TEE_UNIQUEID_TYPE, 0);
			throw new UniqueIdException(e);

		}
	}

	/**
	 * 넘겨진 half 값이 차단 목록에 해당하면 새 유니크아이디를 생성하고,
	 * 아니면 넘겨진 값으로 유니크아이디를 만든다.
	 *
	 * @param context Context
	 * @param uniqueIdFront String
	 * @param uniqueIdBack String
	 * @return DeviceUniqueIdData
	 * @throws UniqueIdException
	 */
	private DeviceUniqueIdData createUniqueIdFromHalves(
			Context context,
			String uniqueIdFront,
			String uniqueIdBack) throws UniqueIdException {

		// A blocked half discards both caller halves in favour of a device-derived ID, so the
		// result may ignore the arguments entirely.
		if ( isCheckEqualIterceptList(uniqueIdFront, uniqueIdBack) ) {
			return createUniqueId(context);
		}

		return new PrivateUniqueId(uniqueIdFront, uniqueIdBack);
	}

	/**
	 * 기기 유니크아이디의 앞 64자를 32자씩 나누어 DeviceUniqueIdData 를 만든다.
	 *
	 * @param context
	 * @return
	 * @throws UniqueIdException
	 */
	private DeviceUniqueIdData createUniqueId(Context context) throws UniqueIdException {
		// Needs an ID of at least 64 characters, otherwise substring throws an unchecked exception
		// that this method does not wrap. For an 80-character ID, characters 0 to 31 form the
		// front, 32 to 63 the back, and 64 to 79 are dropped.
		String uniqueString = (new DeviceUniqueId()).getUniqueId(context);
		String uniqueIdFront = uniqueString.substring(0, 32);
		String uniqueIdBack = uniqueString.substring(32, 64);

		return new PrivateUniqueId(uniqueIdFront, uniqueIdBack);
	}

	/**
	 * TEE에서 값을 읽어들여 DeviceUniqueIdData로 리턴한다.
	 * 읽지 못하면 null 을 리턴한다.
	 *
	 * @param teeUtil
	 * @return
	 */
	private DeviceUniqueIdData readSavedUniqueId(TeeUtil teeUtil) {
		try {
			// The stored bytes are turned into text with the platform default charset before being
			// split; any exception yields null, which callers treat as nothing stored.
			byte[] data = teeUtil.getDataHardwaraZone();
			return (new PrivateUniqueId()).getDecodeUniqueId(new String(data));
		} catch ( Exception e ) {
			return null;
		}
	}




	/**
	 * TEE 저장 형식(앞/뒤 half 를 각각 64자로 채운 값)으로 인코딩/디코딩한다.
	 */
	private class PrivateUniqueId extends DeviceUniqueIdData {
		
		/**
		 * Subclass that adds the fixed-width stored format; the no-argument form exists only to
		 * call getDecodeUniqueId.
		 */
		public PrivateUniqueId(String halfUniqueIdFront, String halfUniqueIdBack) {
			super(halfUniqueIdFront, halfUniqueIdBack);
		}

		public PrivateUniqueId() {
			super("", "");
		}

		public DeviceUniqueIdData getDecodeUniqueId(String unencode) {
			// The first 64 characters are the front half and the next 64 the back. Trim removes
			// surrounding whitespace, text shorter than 128 characters throws, and characters
			// after 128 are ignored.
			String halfUniqueIdFront = unencode.substring(0, (64));
			String halfUniqueIdBack = unencode.substring(64, (64 + 64));
		
			halfUniqueIdFront = halfUniqueIdFront.trim();
			halfUniqueIdBack = halfUniqueIdBack.trim();
			
			// Returns a plain DeviceUniqueIdData, so decoded values cannot be cast to
			// PrivateUniqueId for re-encoding; storing paths always encode freshly created
			// instances.
			return new DeviceUniqueIdData(halfUniqueIdFront, halfUniqueIdBack);
		}

		@Override
		public String getHalfUniqueIdFront() {
			return halfUniqueIdFront;
		}
		
		@Override
		public String getHalfUniqueIdBack() {
			return halfUniqueIdBack;
		}

		public String getEncodeUniqueId() throws UniqueIdException {
			
			try {
				StringBuilder unencode = new StringBuilder();
				
				String forwardItemHalf = getHalfUniqueIdFront();
				String backItemHalf = getHalfUniqueIdBack();

				// Pads each half on the right to 64 characters. Two 32-character halves from
				// createUniqueId give 128 characters, matching the layout getDecodeUniqueId
				// splits.
				forwardItemHalf = StringUtils.rightPad(forwardItemHalf, (64), TeeUtil.decode(""));
				backItemHalf = StringUtils.rightPad(backItemHalf, (64), SavedTeeUniqueIdType.decode(""));
				
				// Either padded half failing checkUnValidationValue aborts encoding, so nothing is
				// written to storage.
				if ( checkUnValidationValue(forwardItemHalf) ) {
					throw new InvalidParameterException(TeeUtil.decode(""));
				}
				if ( checkUnValidationValue(backItemHalf) ) {
					throw new InvalidParameterException(SavedTeeUniqueIdType.decode(""));
				}
				
				unencode.append(forwardItemHalf).append(backItemHalf);

				return unencode.toString();
			} catch (Exception e) {
				// Only the message is carried into UniqueIdException and the original exception is
				// not attached; callers then reset the saved type to 0.
				throw new UniqueIdException(e.getMessage());
			}
		}
		
	}
}
