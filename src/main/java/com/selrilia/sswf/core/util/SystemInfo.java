/*
 * Collects device, app and network details and derives device identifiers from them. getUUID
 * builds one identifier from ANDROID_ID or fallback sources and caches it in the
 * "device_info.pref" preferences. getUUID1, getUUID2 and getUUID2_20digitLimit instead read a
 * DeviceUniqueIdData that getDeviceUniqueId fills lazily into static fields, choosing the
 * keystore-backed or the non-saving DeviceUniqueInfo call depending on SHBHardwareSecure's check.
 * setUUID2_Use32DigitType sets a static flag that later getUUID2 calls read. The remaining methods
 * are independent lookups through PackageManager, Build, Wi-Fi, network interfaces,
 * ConnectivityManager and TelephonyManager.
 */
package com.selrilia.sswf.core.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.KtbUtils;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.selrilia.deviceutil.DeviceUniqueInfo;
import com.selrilia.deviceutil.data.DeviceUniqueIdData;
import com.selrilia.deviceutil.exception.UniqueIdException;
import com.selrilia.sswf.core.Constants;

import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

/**
 * 디바이스의 시스템 정보를 읽어오거나 해당 정보를 이용한 작업을 제공함.
 */
public class SystemInfo {
    private static Logger log = new Logger(SystemInfo.class, Constants.LOG_LEVEL);

    /** uuid 생성을 위한 Lib 모듈 */
    private static DeviceUniqueIdData uniqueIdData 	= null;
    /**
     * Created once by getDeviceUniqueId and then reused. uniqueIdData is only assigned after this
     * instance exists, so getUUID2 can use it whenever uniqueIdData is non-null.
     */
    private static DeviceUniqueInfo deviceUniqueInfo		= null;
    /**
     * When true, getUUID2 on Android 10 and later returns the back half whatever type is stored.
     */
    private static boolean uuid2_only_32digitType	= false;

    /**
     * 해당 단말기의 타입(태블릿/일반폰) 판별<br><br>
     *
     * @param context
     *
     * @return	태블릿 여부
     */
    public static boolean isTablet(final Context context)
    {
        // Taking the shorter side makes the result the same in portrait and landscape.
        int portrait_width_pixel = Math.min(context.getResources().getDisplayMetrics().widthPixels, context.getResources().getDisplayMetrics().heightPixels);
        int dots_per_virtual_inch = context.getResources().getDisplayMetrics().densityDpi;
        // Both operands are ints, so the width is truncated to whole inches: 1080 px at 420 dpi
        // gives 2, which is not a tablet, while 1600 px at 320 dpi gives 5, which is.
        float virtual_width_inch = portrait_width_pixel / dots_per_virtual_inch;

        return virtual_width_inch > 2;
    }

    /**
     * App 버전 반환<br><br>
     *
     * @param context 현재 context
     */
    public static String getVersionName(Context context) {
        // Stays null when this app's own package cannot be found.
        String _versionName = null;

        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            _versionName = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            log.error(e);
        }

        return _versionName;
    }
    /**
     * App 이름 반환<br><br>
     *
     * @param context 현재 context
     */
    public static String getAppName(Context context) {
        PackageManager packageManager = context.getPackageManager();
        ApplicationInfo applicationInfo = null;
        String applicationName = "";
        try {
            // The label lookup uses the name from getPackageName. If the lookup fails, the empty
            // default is returned.
            applicationInfo = packageManager.getApplicationInfo(getPackageName(context), PackageManager.GET_UNINSTALLED_PACKAGES);
            applicationName = (String)packageManager.getApplicationLabel(applicationInfo);
        } catch (final PackageManager.NameNotFoundException e) {
        }

        return applicationName;
    }
    /**
     * App 버전 반환<br><br>
     *
     * @param context 현재 context
     */
    public static String getVersionName(Context context, String pkgName) {
        // Same lookup for any package name; returns null when pkgName is not installed.
        String version = null;

        PackageManager pm = context.getPackageManager();
        try {
            PackageInfo i = pm.getPackageInfo(pkgName, PackageManager.GET_META_DATA);
            version = i.versionName;
        } catch(final PackageManager.NameNotFoundException e) {
            log.error(e);
        }

        return version;
    }

    /**
     * versionName를 정수로 반환<br><br>
     *
     * @param versionName string value
     */
    public static int convertIntVersion(String versionName)
    {
        int version = 0;

        //소수점이 2자리 이상인 버전 처리
        //ex) 1.2.3   => 10203
        //ex) 1.23.45 => 12345

        if (!StringUtil.isEmptyString(versionName)) {
            // .을 기준으로 문자열 자르기
            String[] splitVer = versionName.split("\\.");
            String reVersion = "";

            // Segments are parsed leniently, so "1.2.3-beta" splits into "1", "2" and "3-beta",
            // yields "01", "02" and "03", and ends as 10203.
            for (String data : splitVer) {
                // 앞의 0을 삽입하여 문자열 리턴
                reVersion += String.format("%02d", parseVersionSegment(data));
            }

            // Six or more segments produce more digits than an int can hold, and parseInt then
            // throws NumberFormatException.
            version = Integer.parseInt(StringUtil.notNullString(reVersion, "0"));
        }

        return version;
    }

    private static int parseVersionSegment(String data) {
        // Cuts everything from the first non-digit, so "3-beta" gives 3, while "rc1" and an empty
        // segment give 0.
        String digits = StringUtil.notNullString(data, "0").replaceAll("\\D.*$", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /**
     *
     * Model 구분<br><br>
     */
    public static String getDeviceModel() {

        return  StringUtil.notNullString(Build.MODEL);
    }

    /**
     *
     * Device 구분<br><br>
     */
    public static String getDevice() {

        return StringUtil.notNullString(Build.DEVICE);
    }

    /**
     *
     * Release Version 반환<br><br>
     */
    public static String getVersoinRelease() {
        return StringUtil.notNullString(Build.VERSION.RELEASE);
    }

    /**
     *
     * UUID 리턴<br><br>
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    public synchronized static String getUUID(Context context) {
        final String KEY_UUID = "uuid";

        // The id is computed only once and cached under "uuid". Later calls return the stored
        // value even if its sources change, and synchronized keeps two concurrent first calls from
        // storing different random ids.
        final SharedPreferences prefs = context.getSharedPreferences("device_info.pref", Context.MODE_PRIVATE);
        String id = prefs.getString(KEY_UUID, null);

        if (id == null) {
            final String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            try {
                // A usable ANDROID_ID becomes a name-based UUID, so the same ID always maps to the
                // same string. A null ID or this one excluded value falls through to the
                // device-specific fallbacks.
                if (androidId != null && !"9774d56d682e549c".equals(androidId)) {
                    final UUID uuid = UUID.nameUUIDFromBytes(androidId.getBytes("utf8"));
                    id = uuid.toString();
                } else {
                    // From Android 10 the DRM device unique id is hashed the same way. If the
                    // scheme is unsupported, a random UUID is used instead, and it stays stable
                    // only through the cached preference.
                    if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                        UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);
                        MediaDrm mediaDrm = null;

                        try {
                            mediaDrm = new MediaDrm(WIDEVINE_UUID);
                            byte[] deviceUniqueIdArray = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);

                            if (!StringUtil.isEmptyString(deviceUniqueIdArray.toString())) {
                                // 정상적으로 값을 가져온 경우
                                final UUID uuid = UUID.nameUUIDFromBytes(deviceUniqueIdArray);
                                id = uuid.toString();
                            } else {
                                // 새로운 임의의 UUID 를 생성하도록 함.
                                id = UUID.randomUUID().toString();
                            }
                        } catch (UnsupportedSchemeException e) {
                            // WiedevineUUID 를 지원하지 않는 디바이스의 경우에 해당 exception 발생
                            id = UUID.randomUUID().toString();
                        }

                    } else {
                        // Below Android 10 the telephony device id is hashed instead, with a
                        // random UUID when that id is null.
                        final String deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();

                        if(deviceId != null) {
                            final UUID uuid = UUID.nameUUIDFromBytes(deviceId.getBytes("utf8"));
                            id = uuid.toString();
                        } else {
                            // 새로운 임의의 UUID 를 생성하도록 함.
                            id = UUID.randomUUID().toString();
                        }
                    }
                }
            } catch (final UnsupportedEncodingException e) {
                throw new RuntimeException(e);
            }

            // commit writes synchronously, so the id is already stored when the method returns.
            prefs.edit().putString(KEY_UUID, id).commit();
        }

        return id;
    }

    public static String getUUID1(Context contex) {

        // Fills the shared uniqueIdData on demand. If that fails it stays null, this call returns
        // "", and the next call tries again.
        if (uniqueIdData == null)
            getDeviceUniqueId(contex);

        if (uniqueIdData == null)
            return "";

        String uuid1_value = uniqueIdData.getHalfUniqueIdFront();

        log.debug("[uuid] getUUID1 :" + uuid1_value);

        return 	uuid1_value;
    }

    public static String getUUID2(Context contex) {

        if (uniqueIdData == null)
            getDeviceUniqueId(contex);

        String uuid2_value = "";

        if (uniqueIdData == null)
            return uuid2_value;

        // Up to Android 9 the back half is always returned.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) { //안드로이드 29 버전 미만이면 그대로 진행
            log.debug("[uuid] getUUID2 안드로이드 28이하 ");

            uuid2_value = uniqueIdData.getHalfUniqueIdBack();
        } else { //안드로이드 29 버전 이상 인 경우
            log.debug("[uuid] getUUID2 안드로이드 29 이상  ");

            //uuid2 타입확인 메소드 호출 
            int savedTeeUniqueIdType = deviceUniqueInfo.isSavedTeeUniqueIdType(contex, "UUIDALIAS");
            log.debug("[uuid] getUUID2 uuid2  savedTeeUniqueIdType :  " + savedTeeUniqueIdType);

            //32자리(byte) 이하 타입인 경우 혹은 호환성을 위한 '32자리 타입만 받기' 설정에 따라 상황별 uuid2 설정
            if (uuid2_only_32digitType == true || savedTeeUniqueIdType == 1) {  //32자리(byte) 이하 타입
                log.debug("[uuid] getUUID2 uuid2  32자리(byte) 이하  ");

                uuid2_value = uniqueIdData.getHalfUniqueIdBack();
            } else { // 64자리(byte) 타입인 경우

                log.debug("[uuid] getUUID2 uuid2  64자리(byte)  ");

                try {
                    // If the full id cannot be read, the exception is dropped and the result
                    // remains "".
                    uuid2_value = uniqueIdData.getUniqueId();
                } catch (UniqueIdException e) {
                }
            }
        }

        log.debug("[uuid] getUUID2 :" + uuid2_value);

        return 	uuid2_value;
    }

    public static String getUUID2_20digitLimit(Context contex) {

        if (uniqueIdData == null)
            getDeviceUniqueId(contex);

        if (uniqueIdData == null)
            return "";

        // Unlike getUUID2, this ignores the API level and the 32-digit flag and always starts from
        // the back half.
        String uuid2_value = uniqueIdData.getHalfUniqueIdBack();

        //길이 20자리 제한 추가  
        if(!StringUtil.isEmptyString(uuid2_value) && uuid2_value.length() > 20) {
            // Keeps the first 20 characters, so a 32-character value loses its last 12.
            uuid2_value = uuid2_value.substring(0, 20);
        }

        log.debug("[uuid] getUUID2 20자리제한 :" + uuid2_value);

        return uuid2_value;
    }

    public static void setUUID2_Use32DigitType(boolean isUse32digitType) {
        // Only getUUID2 calls on Android 10 and later read this flag, and uniqueIdData is not
        // rebuilt when it changes.
        uuid2_only_32digitType = isUse32digitType;
    }

    /**
     *
     * 단말기 고유정보 getDeviceUniqueId<br><br>
     */
    private static void getDeviceUniqueId(Context context) {

        // The constructor argument useOnlyUniqueId false is fixed at first creation, and later
        // calls reuse the same instance.
        if (deviceUniqueInfo == null) {
            boolean useOnlyUniqueId = false;
            deviceUniqueInfo	= new DeviceUniqueInfo(useOnlyUniqueId);
        }

        String ktb_uuid1 = "";
        String ktb_uuid2 = "";

        // On Android 10 and later both values stay empty and are passed to the library as empty
        // strings; an exception from KtbUtils also leaves them empty.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) { //안드로이드 28버전 이하
            try {
                ktb_uuid1 = KtbUtils.getUUID1(context);
                ktb_uuid2 = KtbUtils.getUUID2(context);
            } catch (Exception e) {
            }
        }

        log.debug("[uuid] getDeviceUniqueId() ktb_uuid1  :" + ktb_uuid1);
        log.debug("[uuid] getDeviceUniqueId() ktb_uuid2  :" + ktb_uuid2);

        //ktb uuid1 길이 제한  
        if(!StringUtil.isEmptyString(ktb_uuid1) && ktb_uuid1.length() > 32) {
            // For example, a 40-character value keeps its first 32 characters.
            ktb_uuid1 = ktb_uuid1.substring(0, 32);
        }

        //ktb uuid2 길이 제한
        if(!StringUtil.isEmptyString(ktb_uuid2) && ktb_uuid2.length() > 32) {
            ktb_uuid2 = ktb_uuid2.substring(0, 32);
        }


        SHBHardwareSecure trustZone = new SHBHardwareSecure(context);
        // Each isSupportSecureHardware call regenerates the probe key pair, so this log line and
        // the check below each repeat that keystore work.
        log.debug("[uuid] getDeviceUniqueId() 트러스트존 지원여부   :" + trustZone.isSupportSecureHardware());

        if(trustZone.isSupportSecureHardware() == true) { // 트러스트존을 지원하면 트러스트존에 저장된 uuid 를 가져온다
            // Library errors are dropped in both branches, leaving uniqueIdData null, so the
            // getUUID methods return "" and retry on their next call.
            try {

                //키스토어에 TEE 값 생성 및 KTB 값 (단말정보) 저장
                uniqueIdData = deviceUniqueInfo.getDeviceUniqueId(context, "UUIDALIAS", ktb_uuid1, ktb_uuid2);
            } catch (UniqueIdException e) {
            }
        } else { // 트러스트존 미지원 시 TEE 에 저장하지 않고 가져온다

            try {
                uniqueIdData = deviceUniqueInfo.getDeviceUniqueIdDontSaveTee(context, ktb_uuid1, ktb_uuid2);
            } catch (Exception e) {
            }
        }
    }

    /**
     * 패키지명 반환<br><br>
     *
     * @param context
     */
    public static String getPackageName(Context context) {
        // Reads this app's package name back through PackageManager; returns null if the lookup
        // fails.
        String version = null;

        PackageManager pm = context.getPackageManager();

        try {
            PackageInfo i = pm.getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA);

            version = i.packageName;
        } catch(final PackageManager.NameNotFoundException e) {
            log.error(e);
        }

        return version;
    }

    /**
     *
     * mac address 리턴<br><br>
     */
    public static String getMacAddress(Context context) {
        final String KEY_MAC = "MacAddress";

        // Shares device_info.pref with getUUID, and a cached address is returned at once.
        final SharedPreferences prefs = context.getSharedPreferences("device_info.pref", Context.MODE_PRIVATE);
        String macAddress = prefs.getString(KEY_MAC, null);

        if (macAddress != null)
            return macAddress;

        // On this emulator model and device pair, all zeros are returned without caching, so the
        // check runs again on every call.
        if("google_sdk".equals(SystemInfo.getDeviceModel()) && "generic".equals(SystemInfo.getDevice())) {
            macAddress = "00:00:00:00:00:00";
        } else {
            // wifi manager
            WifiManager wifi = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);

            // mac address
            macAddress = wifi.getConnectionInfo().getMacAddress();

            // If the first read is empty, Wi-Fi is switched on and polled every 100 ms until
            // enabled, the address is read again, and Wi-Fi is then switched off and polled until
            // disabled. If enabling is refused or the second read is still empty, all zeros are
            // returned and nothing is cached.
            if(StringUtil.isEmptyString(macAddress)) {
                // wifi on
                if (!wifi.setWifiEnabled(true))
                    return "00:00:00:00:00:00";

                // wait
                do {
                    try {Thread.sleep (100);} catch (InterruptedException e) {e.printStackTrace();}
                }
                while (!wifi.isWifiEnabled());

                // try again
                macAddress = wifi.getConnectionInfo().getMacAddress();

                // wifi off
                wifi.setWifiEnabled(false);

                // wait
                do {
                    try {Thread.sleep (100);} catch (InterruptedException e) {e.printStackTrace();}
                }
                while (wifi.isWifiEnabled());

                // could not get
                if (StringUtil.isEmptyString(macAddress))
                    return "00:00:00:00:00:00";
            }

            // Only an address actually read from the device reaches the cache.
            prefs.edit().putString(KEY_MAC, macAddress).commit();
        }

        return macAddress;
    }

    /**
     *
     * LAN IP address 리턴<br><br>
     */
    public static String getIPAddress() {
        try {
            for(Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                final NetworkInterface intf = en.nextElement();

                for(Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    final InetAddress inetAddress = enumIpAddr.nextElement();

                    if(!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress().toString();
                    }
                }
            }
        } catch (SocketException ex) {
            log.error(ex);
        }
        return "0.0.0.0";
    }

    /**
     *
     * IP address 리턴 (2)<br><br>
     */
    public static String getIPAddress2() {
        String ip = "000.000.000.000";
        Socket socket;

        try {
            socket = new Socket("www.google.com", 80);
            ip = socket.getLocalAddress().toString().replace("/", "");
        } catch (Exception e) {
            log.error(e);
        }

        return ip;
    }

    /**
     *
     * network 상태 리턴<br><br>
     */
    public static boolean isOnNetwork(Context context) {
        final ConnectivityManager conman = (ConnectivityManager)context.getSystemService (Context.CONNECTIVITY_SERVICE);

        boolean isOnMobileNet = false;
        boolean isOnWifiNet = false;

        // The mobile info is null-checked because getNetworkInfo returns null for an unsupported
        // network type; the Wi-Fi info is read directly.
        final NetworkInfo.State mobileState = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? NetworkInfo.State.UNKNOWN : conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        final NetworkInfo.State wifiState = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        log.debug(">>> Network   mobileState : " + mobileState);
        log.debug(">>> wifiState mobileState : " + wifiState);

        // Connected and connecting both count as online, and either transport alone is enough for
        // true.
        if(mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
            isOnMobileNet = true;
        } else if(wifiState == NetworkInfo.State.CONNECTED || wifiState == NetworkInfo.State.CONNECTING) {
            isOnWifiNet = true;
        }

        if (isOnMobileNet || isOnWifiNet) {
            return true;
        }

        return false;
    }

    /**
     *
     * isCheck3GNetwork<br><br>
     */
    public static boolean isCheck3GNetwork(Context context) {
        final ConnectivityManager conman = (ConnectivityManager)context.getSystemService (Context.CONNECTIVITY_SERVICE);

        final NetworkInfo.State mobileState = conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) == null ? NetworkInfo.State.UNKNOWN : conman.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).getState();
        final NetworkInfo.State wifiState = conman.getNetworkInfo(ConnectivityManager.TYPE_WIFI).getState();

        log.debug(">>> Network   mobileState : " + mobileState);
        log.debug(">>> wifiState mobileState : " + wifiState);

        // True only for mobile-only connectivity: a connected or connecting Wi-Fi makes the result
        // false even when mobile is up.
        if(wifiState != NetworkInfo.State.CONNECTED && wifiState != NetworkInfo.State.CONNECTING) {
            if(mobileState == NetworkInfo.State.CONNECTED || mobileState == NetworkInfo.State.CONNECTING) {
                return true;
            }
        }

        return false;
    }

    /**
     *
     * getBuildMode<br><br>
     */
    public static int getBuildMode(Context context) {
        // Masks the flags, so the result is 0 for a non-debuggable app and the FLAG_DEBUGGABLE bit
        // value, not 1, otherwise.
        return context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE;
    }

    /**
     *
     * gettelecom<br><br>
     */
    public static String gettelecom(Context context) {

        String strReturn ="";
        try
        {
            TelephonyManager telephonyManager = (TelephonyManager)context.getSystemService (Context.TELEPHONY_SERVICE);
            // Any exception, for example when no telephony service is available, gives "unknown"
            // instead.
            strReturn = telephonyManager.getNetworkOperatorName();
        }
        catch (Exception e)
        {
            strReturn = "unknown";
            log.error("Exception : " + e.toString());
        }

        return strReturn;
    }

    public static String getCellPhoneNumber(Context context) {
        String cellNumber = KtbUtils.getCellNumber(context);

        if (cellNumber != null)
            cellNumber = cellNumber.replaceAll("^\\+82", "0");

        if (cellNumber == null) {
            cellNumber = "";
        }

        return cellNumber;
    }
}
