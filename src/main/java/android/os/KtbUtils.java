/*
 * Collects device, SIM, network and environment attributes from Android system properties,
 * TelephonyManager, WifiManager, ConnectivityManager, sysfs files and java.net.NetworkInterface,
 * and turns each into a short sanitized string. Every method is static and keeps no fields, apart
 * from one shared-preferences entry that getUUID2 writes and later reads back. Most getters return
 * "NA" when a source is null or empty, and "unknown_shb" when sanitizing strips a real value down
 * to nothing. Many getters take the first usable value from an ordered list of sources, and
 * several reuse others: getSerialNumber can fall back to getWifiMacAddr, getSimOperatorAlpha to
 * getSimOperatorNumeric, and getUUID1 and getUUID2 combine serial, model, IMEI and MAC. getSum
 * calls the getters in a fixed order and joins their results into one "key=value" string separated
 * by "$".
 */
package android.os;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketAddress;
import java.util.Collections;
import java.util.List;

public class KtbUtils {
    /**
     * Labels that getVMRuntimeMode returns. ARTLIB_NAME serves twice: as the file name probed
     * under /system/lib and as the value compared with VMRuntime.vmLibrary().
     */
    private static final String VMRUNTIMEMODE_ART = "ART";
    private static final String VMRUNTIMEMODE_DALVIK = "Dalvik";
    private static final String ARTLIB_NAME = "libart.so";

    /**
     * There is no instance state, so an instance offers nothing that the static methods don't.
     */
    public KtbUtils() {
    }

    /**
     * A missing property gives the "NA" default, and an empty value is mapped to "NA" too, so
     * callers see one sentinel for both. The model text is not sanitized here; getUUID1 removes
     * spaces and dashes itself.
     */
    public static String getModelName() {
        String modelName = "NA";
        modelName = SystemProperties.get("ro.product.model", "NA");
        if (modelName.equals("")) {
            modelName = "NA";
        }

        return modelName;
    }

    /**
     * Same pattern as getModelName, for ro.product.device. getUUID2 uses this value, with spaces
     * and dashes removed, as the suffix of every identifier it builds.
     */
    public static String getProductDeviceName() {
        String deviceName = "NA";
        deviceName = SystemProperties.get("ro.product.device", "NA");
        if (deviceName.equals("")) {
            deviceName = "NA";
        }

        return deviceName;
    }

    /**
     * The release string keeps only letters, digits and dots, so "8.1.0 rc" becomes "8.1.0rc".
     * getEthMacAddress depends on the result still starting with the version number when it checks
     * for "2.2".
     */
    public static String getSystemVersion() {
        String versionName = "NA";
        versionName = SystemProperties.get("ro.build.version.release", "NA");
        if (versionName.equals("")) {
            versionName = "NA";
        }
        
        // "NA" passes this filter unchanged, so "unknown_shb" appears only when the property held
        // nothing but other characters, such as spaces.
        versionName = versionName.replaceAll("[^A-Za-z0-9.]", "");
        if(versionName.equals("")) {
            versionName = "unknown_shb";
        }

        return versionName;
    }

    /**
     * The value from getDeviceId is returned without sanitizing, and null or empty becomes "NA".
     * The call is not wrapped, so a SecurityException from TelephonyManager reaches the caller
     * and, through it, getSum and getUUID2.
     */
    public static String getImei(Context context) {
        String imei = "NA";
        TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService("phone");
        imei = telephonymanager.getDeviceId();
        if (imei == null) {
            imei = "NA";
        } else if (imei.equals("")) {
            imei = "NA";
        }

        return imei;
    }

    /**
     * Same handling as getImei, applied to getSubscriberId; the value goes into getSum unfiltered.
     */
    public static String getImsi(Context context) {
        String imsi = "NA";
        TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService("phone");
        imsi = telephonymanager.getSubscriberId();
        if (imsi == null) {
            imsi = "NA";
        } else if (imsi.equals("")) {
            imsi = "NA";
        }

        return imsi;
    }

    /**
     * Returns the first usable hardware identifier. The source list depends on the API level: from
     * Android O it is Build.SERIAL, then Build.getSerial(), then the android_id secure setting.
     * Below O it is a chain of eight system properties and the Wi-Fi MAC.
     */
    public static String getSerialNumber(Context context) {
        String serialNumber = "NA";
        String androidId = "NA";
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.O){
            // android_id is read up front but returned only when neither serial source produced a
            // value.
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
            serialNumber = "NA";
            try {
                // Build.SERIAL is read through reflection as a static field, so get(null) needs no
                // instance. Any exception is swallowed and leaves "NA".
                serialNumber = (String) android.os.Build.class.getField("SERIAL").get(null);
            }
            catch (Exception ignored) {}
            // Build.SERIAL holds "unknown" when the platform withholds it. The case-insensitive
            // check treats that like a missing value and moves on to Build.getSerial().
            if (serialNumber ==null || serialNumber.isEmpty() || serialNumber.equals("NA") || serialNumber.toLowerCase().equals("unknown")) {
                serialNumber = "NA";
                try {
                    // Build.getSerial() needs phone-state permission. A thrown exception leaves
                    // "NA", so the code then falls through to android_id.
                    serialNumber = Build.getSerial();
                }
                catch (Exception ignored) {}
            }
            // The serial wins over android_id. If both are "NA", control falls out of the branch
            // and "NA" is returned.
            if(!serialNumber.equals("NA"))
                return serialNumber;
            if(!androidId.equals("NA"))
                return androidId;
        }else if(Build.VERSION.SDK_INT<Build.VERSION_CODES.O) {
            String wifiMacAddr = "NA";
            String serialno = "NA";
            String rilSerialNumber = "NA";
            String rilPhoneId = "NA";
            String rilBarcode = "NA";
            String roRilBarcode = "NA";
            String gsmBarcode = "NA";
            String hostname = "NA";
            // The MAC lookup runs before the properties even though it is the last fallback, so
            // every pre-O call pays for the full getWifiMacAddr search.
            wifiMacAddr = getWifiMacAddr(context);

            serialno = SystemProperties.get("ro.serialno", "NA");

            rilSerialNumber = SystemProperties.get("ril.serialnumber", "NA");

            rilPhoneId = SystemProperties.get("ril.cdma.phone.id", "NA");

            rilBarcode = SystemProperties.get("ril.barcode", "NA");

            roRilBarcode = SystemProperties.get("ro.ril.barcode", "NA");

            gsmBarcode = SystemProperties.get("ro.gsm.barcode", "NA");

            hostname = SystemProperties.get("net.hostname", "NA");
            // These four removals run anywhere in the text, not only at the ends. For example,
            // "android-1a2b_3c" becomes "1a2b3c". A hostname that is only the generic prefix, like
            // "android-", shrinks to "" and is then treated as missing.
            hostname = hostname.replace("android", "");
            hostname = hostname.replace("Android", "");
            hostname = hostname.replace("-", "");
            hostname = hostname.replace("_", "");

            if (serialno.equals("")) {
                serialno = "NA";
            }

            if (rilSerialNumber.equals("")) {
                rilSerialNumber = "NA";
            } else if (rilSerialNumber.startsWith("0000000000") == true) {
                rilSerialNumber = "NA";
            }

            if (rilPhoneId.equals("")) {
                rilPhoneId = "NA";
            }

            if (rilBarcode.equals("")) {
                rilBarcode = "NA";
            } else if (rilBarcode.startsWith("0000000000") == true) {
                rilBarcode = "NA";
            }

            if (roRilBarcode.equals("")) {
                roRilBarcode = "NA";
            } else if (roRilBarcode.startsWith("0000000000") == true) {
                roRilBarcode = "NA";
            }

            if (gsmBarcode.equals("")) {
                gsmBarcode = "NA";
            }

            if (hostname.equals("")) {
                hostname = "NA";
            }

            // Priority is ro.serialno, cleaned hostname, ril.serialnumber, ril.cdma.phone.id,
            // ril.barcode, ro.ril.barcode, ro.gsm.barcode, then the Wi-Fi MAC. Unlike the
            // single-source getters below, the winner is returned without stripping punctuation.
            if (!serialno.equals("NA")) {
                serialNumber = serialno;
            } else if (!hostname.equals("NA")) {
                serialNumber = hostname;
            } else if (!rilSerialNumber.equals("NA")) {
                serialNumber = rilSerialNumber;
            } else if (!rilPhoneId.equals("NA")) {
                serialNumber = rilPhoneId;
            } else if (!rilBarcode.equals("NA")) {
                serialNumber = rilBarcode;
            } else if (!roRilBarcode.equals("NA")) {
                serialNumber = roRilBarcode;
            } else if (!gsmBarcode.equals("NA")) {
                serialNumber = gsmBarcode;
            } else if (!wifiMacAddr.equals("NA")) {
                serialNumber = wifiMacAddr;
            }
        }

        return serialNumber;
    }

    /**
     * Only empty is mapped to "NA" before stripping. A value made only of punctuation, such as
     * "--", therefore comes back as an empty string.
     */
    public static String getRootSerial() {
        String serialNumber = "NA";
        serialNumber = SystemProperties.get("ro.serialno", "NA");

        if (serialNumber.equals("")) {
            serialNumber = "NA";
        }

        serialNumber = serialNumber.replaceAll("[^A-Za-z0-9]", "");

        return serialNumber;
    }

    /**
     * Same as getRootSerial but reads ro.boot.serialno, which can differ from ro.serialno on some
     * builds.
     */
    public static String getRootBootSerial() {
        String serialNumber = "NA";
        serialNumber = SystemProperties.get("ro.boot.serialno", "NA");

        if (serialNumber.equals("")) {
            serialNumber = "NA";
        }
        
        serialNumber = serialNumber.replaceAll("[^A-Za-z0-9]", "");

        return serialNumber;
    }

    /**
     * The ten-zero placeholder check runs before stripping, so "00000-00000-1" is not caught and
     * comes back as "00000000001".
     */
    public static String getRilSerial() {
        String serialNumber = "NA";
        serialNumber = SystemProperties.get("ril.serialnumber", "NA");

        if (serialNumber.equals("")) {
            serialNumber = "NA";
        } else if (serialNumber.startsWith("0000000000") == true) {
            serialNumber = "NA";
        }

        serialNumber = serialNumber.replaceAll("[^A-Za-z0-9]", "");

        return serialNumber;
    }

    /**
     * Returns the ril.barcode value only, after stripping non-alphanumerics and applying the empty
     * and ten-zero checks.
     */
    public static String getRilBarcode() {
        String rilBarcode = "NA";
        String roRilBarcode = "NA";
        rilBarcode = SystemProperties.get("ril.barcode", "NA");
        rilBarcode = rilBarcode.replaceAll("[^A-Za-z0-9]", "");
        roRilBarcode = SystemProperties.get("ro.ril.barcode", "NA");
        roRilBarcode = roRilBarcode.replaceAll("[^A-Za-z0-9]", "");

        // Stripping happens before these checks, so separators can't hide a placeholder.
        // "00000-00000-12" becomes "000000000012" and then "NA".
        if (rilBarcode.equals("")) {
            rilBarcode = "NA";
        } else if (rilBarcode.startsWith("0000000000") == true) {
            rilBarcode = "NA";
        }

        if (!roRilBarcode.equals("")) {
            if (roRilBarcode.startsWith("0000000000") == true) {
                roRilBarcode = "NA";
            }
        }

        return rilBarcode;
    }

    /**
     * The hostname is only reduced to alphanumerics, so "android-ab_1" becomes "androidab1". This
     * differs from the cleanup in getSerialNumber, which also removes the "android" text.
     */
    public static String netHostName() {
        String hostname = "NA";
        hostname = SystemProperties.get("net.hostname", "NA");
        if (hostname.equals("")) {
            hostname = "NA";
        }

        hostname = hostname.replaceAll("[^A-Za-z0-9]", "");

        return hostname;
    }

    /**
     * Produces a carrier label. It picks the first usable name from the network operator, the
     * gsm.operator.alpha property, the SIM operator and then gsm.sim.operator.alpha. It lowercases
     * the name and maps known spellings of three carriers to fixed upper-case codes. It then
     * filters characters, and if nothing is left it falls back to "ext_" plus the numeric operator
     * code.
     */
    public static String getSimOperatorAlpha(Context context) {
        String netCarrierName = "NA";
        String simCarrierName = "NA";
        String firmCarrierName = "NA";
        String jniCarrierName = "NA";
        String androidCarrierName = "NA";

        TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService("phone");

        netCarrierName = telephonymanager.getNetworkOperatorName();
        simCarrierName = telephonymanager.getSimOperatorName();
        
        jniCarrierName = android.os.SystemProperties.get("gsm.sim.operator.alpha", "NA");
        firmCarrierName = android.os.SystemProperties.get("gsm.operator.alpha", "NA");

        if(simCarrierName == null) {
            simCarrierName = "NA";
        }else if(simCarrierName.equals("")) {
            simCarrierName = "NA";
        }

        if(netCarrierName == null) {
            netCarrierName = "NA";
        }else if(netCarrierName.equals("")) {
            netCarrierName = "NA";
        }

        if(jniCarrierName.equals("")) {
            jniCarrierName = "NA";
        }

        if(firmCarrierName.equals("")) {
            firmCarrierName = "NA";
        }

        // gsm.sim.operator.alpha is consulted only when the SIM operator name is missing. With
        // network and firmware names both "NA": a SIM name "Foo" gives "Foo", while no SIM name
        // and a property "Bar" gives "Bar".
        if(!netCarrierName.equals("NA")) { 
            androidCarrierName = netCarrierName;
        } else if(!firmCarrierName.equals("NA")) { 
            androidCarrierName = firmCarrierName;
        } else if(simCarrierName.equals("NA")) {
            if(!jniCarrierName.equals("NA")) {
                androidCarrierName = jniCarrierName;
            } else {
                androidCarrierName = "NA";
            }
        } else {
            androidCarrierName = simCarrierName;
        }
        // Lowercasing makes the prefix tests below case-insensitive. The sentinel is restored to
        // upper case so that it leaves the method as "NA", which the character filter keeps, and
        // it never reaches the "ext_" fallback.
        androidCarrierName = androidCarrierName.toLowerCase();
        if (androidCarrierName.equals("na")) {
            androidCarrierName = "NA";
        }

        // These are three independent if-chains rather than one. A name already mapped to an
        // upper-case code can't match the lower-case prefixes of a later chain, so each name is
        // mapped at most once. Names that match no prefix keep their lowercase spelling.
        if(androidCarrierName.startsWith("olleh")) {
            androidCarrierName = "KT";
        } else if(androidCarrierName.startsWith("kr ktf")) {
            androidCarrierName = "KT"; 
        } else if(androidCarrierName.startsWith("ktf")) {
            androidCarrierName = "KT"; 
        } else if(androidCarrierName.equals("kt")) {
            androidCarrierName = "KT"; 
        }

        if(androidCarrierName.startsWith("sk telecom")) {
            androidCarrierName = "SKT";
        } else if(androidCarrierName.startsWith("kor sk telecom")) {
            androidCarrierName = "SKT"; 
        } else if(androidCarrierName.startsWith("skteleco")) {
            androidCarrierName = "SKT"; 
        } else if(androidCarrierName.startsWith("skt telecom")) {
            androidCarrierName = "SKT"; 
        } else if(androidCarrierName.equals("skt")) {
            androidCarrierName = "SKT"; 
        }

        if(androidCarrierName.startsWith("lg u+")) {
            androidCarrierName = "LGT"; 
        } else if(androidCarrierName.startsWith("lgu+")) {
            androidCarrierName = "LGT";
        } else if(androidCarrierName.startsWith("lgt")) {
            androidCarrierName = "LGT"; 
        } else if(androidCarrierName.startsWith("lg uplus")) {
            androidCarrierName = "LGT"; 
        }

        // Ampersands become underscores and angle brackets are dropped before the general filter,
        // so "at&t" becomes "at_t" rather than "att".
        androidCarrierName = androidCarrierName.replace("&", "_");
        androidCarrierName = androidCarrierName.replace("<", "");
        androidCarrierName = androidCarrierName.replace(">", "");
        
        if (androidCarrierName == null) {
            return "NA";
        }
        
        // Keep letters, digits, Hangul syllables, spaces and underscores
        androidCarrierName = androidCarrierName.replaceAll("[^A-Za-z0-9가-힣 _]", "");
        // Each pass turns a run of n underscores into ceil(n/2) underscores. For example, 5
        // becomes 3, then 2, then 1. Ten passes collapse any run of up to 1024 to a single
        // underscore.
        for(int i=0; i<10; i++) {
            androidCarrierName = androidCarrierName.replace("__", "_");
        }
        
        // A name made only of removed characters, such as a symbol-only or non-Hangul
        // foreign-script name, ends up empty or "_". It is then replaced by "ext_" followed by the
        // getSimOperatorNumeric result, for example "ext_12345".
        if(androidCarrierName.equals("") || androidCarrierName.equals("_")) {
            String simOperator = getSimOperatorNumeric(context);            
            androidCarrierName = "ext_" + simOperator;
        }
        
        return androidCarrierName;
    }

    /**
     * Uses the same first-usable pattern as the operator getters: network country ISO, then SIM
     * country ISO, then the gsm.sim.operator.iso-country property. "NA" is returned only when all
     * three are missing, because the sentinel survives the alphanumeric filter.
     */
    public static String getSimOperatorIsoCountry(Context context) {
        String simCountry = "NA";
        String netCountry = "NA";
        String firmCountry = "NA";
        String androidCountry = "NA";

        TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService("phone");

        simCountry = telephonymanager.getSimCountryIso();
        netCountry = telephonymanager.getNetworkCountryIso();
        firmCountry = android.os.SystemProperties.get("gsm.sim.operator.iso-country", "NA");

        if(simCountry == null) {
            simCountry = "NA";
        }else if(simCountry.equals("")) {
            simCountry = "NA";
        }

        if(netCountry == null) {
            netCountry = "NA";
        }else if(netCountry.equals("")) {
            netCountry = "NA";
        }

        if(firmCountry.equals("")) {
            firmCountry = "NA";
        }

        if(!netCountry.equals("NA")) {
            androidCountry = netCountry;
        } else if(!simCountry.equals("NA")) {
            androidCountry = simCountry;
        } else if(!firmCountry.equals("NA")) {
            androidCountry = firmCountry;
        }
        
        androidCountry = androidCountry.replaceAll("[^A-Za-z0-9]", "");
        if(androidCountry.equals("")) {
            androidCountry = "unknown_shb";
        }

        return androidCountry;
    }

    /**
     * Order is network operator, SIM operator, then gsm.sim.operator.numeric, each being a
     * digits-only operator code. getSimOperatorAlpha calls this for its "ext_" fallback.
     */
    public static String getSimOperatorNumeric(Context context) {
        String simNumeric = "NA";
        String netNumeric = "NA";
        String firmNumeric = "NA";
        String androidNumeric = "NA";

        TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService("phone");

        simNumeric = telephonymanager.getSimOperator();
        netNumeric = telephonymanager.getNetworkOperator();
        firmNumeric = android.os.SystemProperties.get("gsm.sim.operator.numeric", "NA");

        if(simNumeric == null) {
            simNumeric = "NA";
        }else if(simNumeric.equals("")) {
            simNumeric = "NA";
        }

        if(netNumeric == null) {
            netNumeric = "NA";
        }else if(netNumeric.equals("")) {
            netNumeric = "NA";
        }

        if(firmNumeric.equals("")) {
            firmNumeric = "NA";
        }

        if(!netNumeric.equals("NA")) { 
            androidNumeric = netNumeric;
        } else if(!simNumeric.equals("NA")) {
            androidNumeric = simNumeric;
        } else if(!firmNumeric.equals("NA")) {
            androidNumeric = firmNumeric;
        }

        androidNumeric = androidNumeric.replaceAll("[^A-Za-z0-9]", "");
        if(androidNumeric.equals("")) {
            androidNumeric = "unknown_shb";
        }

        return androidNumeric;
    }

    /**
     * Reduces the active connection to one label: "Wi-Fi", a generation-tagged cellular subtype
     * such as "4G" or "3G_HSDPA", "BLUETOOTH_TETHER", or "cell_" plus the raw subtype. It returns
     * "NA" when there is no active network.
     */
    public static String getNetworkState(Context context) {
        ConnectivityManager connectivitymanager;
        NetworkInfo networkinfo;

        String networkTypeName = "NA";
        String networkSubtypeName = "NA";
        String tempNetworkTypeName = "NA";
        String tempNetworkSubtypeName = "NA";

        String state = "NA";

        connectivitymanager = (ConnectivityManager) context.getSystemService("connectivity");
        networkinfo = connectivitymanager.getActiveNetworkInfo();
        if(networkinfo != null) {
            // The active network is fetched a second time; the null check above applied to the
            // first result.
            networkinfo = connectivitymanager.getActiveNetworkInfo();
            tempNetworkTypeName = networkinfo.getTypeName();
            tempNetworkSubtypeName = networkinfo.getSubtypeName();

            if(tempNetworkTypeName == null) {
                networkTypeName = "NA";
            } else if(tempNetworkTypeName.equals("")) {
                networkTypeName = "NA";
            } else {
                networkTypeName = tempNetworkTypeName;
            }

            if(tempNetworkSubtypeName == null) {
                networkSubtypeName = "NA";
            } else if(tempNetworkSubtypeName.equals("")) {
                networkSubtypeName = "NA";
            } else {
                networkSubtypeName = tempNetworkSubtypeName;
            }

            // The plus sign survives this filter, so "HSPA+" can still match its case below.
            networkTypeName = networkTypeName.replaceAll("[^A-Za-z0-9+_-]", "");

            networkSubtypeName = networkSubtypeName.replaceAll("[^A-Za-z0-9+_-]", "");

            if(networkTypeName.equals("")){ 
                networkTypeName = "NA"; 
            }
            // state keeps its initial "NA" unless the subtype is non-empty after filtering. A
            // mobile connection without a subtype therefore ends as "cell_NA".
            if(!networkSubtypeName.equals("")) {
                state = networkSubtypeName;
            }   

            // The transport type is checked first, so Wi-Fi wins regardless of subtype. The
            // subtype cases come next, and the Bluetooth tether type is tested only when no listed
            // subtype matched. Any other combination, such as subtype "EDGE", gives "cell_EDGE".
            if(networkTypeName.equals("WIFI")) {
                state = "Wi-Fi";
                return state;
            }else if(state.equals("LTE")) {
                state = "4G";    // 롱텀에벌류션
            }else if(state.equals("HSPA+")){
                state = "3G_HSPA+";
            }else if(state.equals("HSDPA")) {
                state = "3G_HSDPA";
            }else if(state.equals("UMTS")) {
                state ="3G_UMTS"; 
            }else if(state.equals("HSUPA")) {
                state ="3G_HSUPA"; 
            }else if(networkTypeName.equals("BLUETOOTH_TETHER")) {
                state ="BLUETOOTH_TETHER";
            }else{
                state = "cell_"+state;
            }
        } else {
            state = "NA";    // DISCONNECTED
        }

        return state;
    }

    /**
     * Searches many sources for the Wi-Fi MAC and returns it without separators. A usable sysfs
     * address is returned at once. Otherwise every remaining source is read, and the first usable
     * one is chosen from the properties, then WifiManager, then the named interfaces. A final
     * filter rejects the 00904c prefix and one fixed address.
     */
    public static String getWifiMacAddr(Context context) {

        String returnWifiMacStr = "NA";

        // 1) ro.build.version.release
        String strReleaseSystemVer = "NA";

        // 2) wifi.interface
        String strWifiInterfaceName = "NA";

        // 3) /sys/class/net/<wifi.interface>/address
        String strWifiMacInSysClass = "NA";

        // 4) WifiManager getConnectionInfo().getMacAddress()
        String strWifiMacInWifiManager = "NA";

        // 5) ril.wifi_macaddr
        String strWifiMacInRilProperty = "NA";

        // 6) persist.wifi.mac
        String strWifiMacInPersistProperty = "NA";

        // 7) wlan.lge.wifimac
        String strWifiMacInLgeProperty = "NA";

        // 8) getMACAddressWithJava("eth0");
        String strWifiMacInReflectionEth0 = "NA";

        // 9) getMACAddressWithJava("eth1");
        String strWifiMacInReflectionEth1 = "NA";

        // 10) getMACAddressWithJava("wlan0");
        String strWifiMacInReflectionWlan0 = "NA";

        // 11) getMACAddressWithJava("tiwlan0");
        String strWifiMacInReflectionTiwlan0 = "NA";

        // 12) getMACAddressWithJava("athwlan0");
        String strWifiMacInReflectionAthlan0 = "NA";

        //1) ro.build.version.release
        strReleaseSystemVer = android.os.SystemProperties.get("ro.build.version.release", "NA");

        //2) wifi.interface
        strWifiInterfaceName = android.os.SystemProperties.get("wifi.interface", "NA");

        //3) /sys/class/net/<wifi.interface>/address
        try {
            // If wifi.interface is unset, the path contains "NA". Opening it fails, and the catch
            // below leaves "NA".
            String wifiAddressFilePath = "/sys/class/net/" + strWifiInterfaceName + "/address";

            StringBuffer fileData = new StringBuffer(200);
            BufferedReader reader = new BufferedReader(new FileReader(wifiAddressFilePath));
            char[] buf = new char[200];
            int numRead = 0;
            // The whole file is read in 200-character chunks, so a longer file is still read
            // completely.
            while ((numRead = reader.read(buf)) != -1) {
                String readData = String.valueOf(buf, 0, numRead);
                fileData.append(readData);
            }
            reader.close();
            strWifiMacInSysClass = fileData.toString();

            // Stripping removes both the colons and the trailing newline, so "aa:bb:cc:dd:ee:ff\n"
            // becomes "aabbccddeeff".
            strWifiMacInSysClass = strWifiMacInSysClass.replaceAll("[^A-Za-z0-9]", "");
            if(strWifiMacInSysClass == null) {
                strWifiMacInSysClass = "NA";
            } else if(strWifiMacInSysClass.equals("")) {
                strWifiMacInSysClass = "NA";
            }
        }
        catch(Exception ex) {
            strWifiMacInSysClass = "NA";
        }

        // A sysfs address with this prefix is treated as missing, so the search continues with the
        // other sources.
        if(strWifiMacInSysClass.startsWith("00904c")) {
            strWifiMacInSysClass= "NA";
        }

        if(strWifiMacInSysClass.equals("")) {
            strWifiMacInSysClass= "NA";
        }

        // Prefer the address read from sysfs when available
        if(!strWifiMacInSysClass.startsWith("NA")) {
            // The early return means no other source is read when sysfs gives an address, and the
            // final filters at the end of the method never see this value.
            return strWifiMacInSysClass;
        }


        //4) WifiManager getConnectionInfo().getMacAddress()
        WifiManager wifi = (WifiManager) context.getSystemService("wifi");

        try {
            // getConnectionInfo() can return null. The NullPointerException it causes is caught
            // and leaves "NA".
            String mac = wifi.getConnectionInfo().getMacAddress();
            if(mac != null) {
                mac = mac.replace(":", "");
                strWifiMacInWifiManager = mac;
            } else if(mac == null) {
                strWifiMacInWifiManager = "NA";
            }
        }

        catch(NullPointerException e) {
            strWifiMacInWifiManager= "NA";
        }

        //5) ril.wifi_macaddr
        strWifiMacInRilProperty = android.os.SystemProperties.get("ril.wifi_macaddr", "NA");
        // Only colons are removed from these property values, so a value using other separators,
        // like dashes, is returned with them.
        strWifiMacInRilProperty = strWifiMacInRilProperty.replace(":", "");

        //6) persist.wifi.mac
        strWifiMacInPersistProperty = android.os.SystemProperties.get("persist.wifi.mac", "NA");
        strWifiMacInPersistProperty = strWifiMacInPersistProperty.replace(":", "");

        //7) wlan.lge.wifimac
        strWifiMacInLgeProperty = android.os.SystemProperties.get("wlan.lge.wifimac", "NA");
        strWifiMacInLgeProperty = strWifiMacInLgeProperty.replace(":", "");

        // NetworkInterface.getHardwareAddress exists only from API level 9, so releases starting
        // with 2.1 or 2.2 skip all the interface lookups and keep "NA".
        if(strReleaseSystemVer.startsWith("2.1") || strReleaseSystemVer.startsWith("2.2")) {
            strWifiMacInReflectionEth0 = "NA";
            strWifiMacInReflectionEth1 = "NA";
            strWifiMacInReflectionWlan0 = "NA";
            strWifiMacInReflectionTiwlan0 = "NA";
            strWifiMacInReflectionAthlan0 = "NA";
        } else {
            //8) getMACAddressWithJava("eth0");
            try { 
                // getMACAddressWithJava returns colon-separated upper-case hex or "NA". Removing
                // colons gives the same separator-free form as the other sources.
                strWifiMacInReflectionEth0 = getMACAddressWithJava("eth0");
                if(strWifiMacInReflectionEth0 != null) {
                    strWifiMacInReflectionEth0 = strWifiMacInReflectionEth0.replace(":", "");
                } else if(strWifiMacInReflectionEth0 == null) {
                    strWifiMacInReflectionEth0 = "NA";
                }
            }

            catch(NullPointerException e) {
                strWifiMacInReflectionEth0= "NA";
            }

            //9) getMACAddressWithJava("eth1");
            try { 
                strWifiMacInReflectionEth1 = getMACAddressWithJava("eth1");
                if(strWifiMacInReflectionEth1 != null) {
                    strWifiMacInReflectionEth1 = strWifiMacInReflectionEth1.replace(":", "");
                } else if(strWifiMacInReflectionEth1 == null) {
                    strWifiMacInReflectionEth1 = "NA";
                }
            }

            catch(NullPointerException e) {
                strWifiMacInReflectionEth1= "NA";
            }

            //10) getMACAddressWithJava("wlan0");
            try { 
                strWifiMacInReflectionWlan0 = getMACAddressWithJava("wlan0");
                if(strWifiMacInReflectionWlan0 != null) {
                    strWifiMacInReflectionWlan0 = strWifiMacInReflectionWlan0.replace(":", "");
                } else if(strWifiMacInReflectionWlan0 == null) {
                    strWifiMacInReflectionWlan0 = "NA";
                }
            }

            catch(NullPointerException e) {
                strWifiMacInReflectionWlan0= "NA";
            }

            //11) getMACAddressWithJava("tiwlan0");
            try { 
                strWifiMacInReflectionTiwlan0 = getMACAddressWithJava("tiwlan0");
                if(strWifiMacInReflectionTiwlan0 != null) {
                    strWifiMacInReflectionTiwlan0 = strWifiMacInReflectionTiwlan0.replace(":", "");
                } else if(strWifiMacInReflectionTiwlan0 == null) {
                    strWifiMacInReflectionTiwlan0 = "NA";
                }
            }

            catch(NullPointerException e) {
                strWifiMacInReflectionTiwlan0= "NA";
            }

            //12) getMACAddressWithJava("athwlan0");
            try { 
                strWifiMacInReflectionAthlan0 = getMACAddressWithJava("athwlan0");
                if(strWifiMacInReflectionAthlan0 != null) {
                    strWifiMacInReflectionAthlan0 = strWifiMacInReflectionAthlan0.replace(":", "");
                } else if(strWifiMacInReflectionAthlan0 == null) {
                    strWifiMacInReflectionAthlan0 = "NA";
                }
            }

            catch(NullPointerException e) {
                strWifiMacInReflectionAthlan0= "NA";
            }
        }

        // 1) ril.wifi_macaddr
        if(!strWifiMacInRilProperty.equals("NA"))   returnWifiMacStr = strWifiMacInRilProperty;
        // 2) persist.wifi.mac
        else if(!strWifiMacInPersistProperty.equals("NA"))  returnWifiMacStr = strWifiMacInPersistProperty;
        // 3) wlan.lge.wifimac
        else if(!strWifiMacInLgeProperty.equals("NA"))  returnWifiMacStr = strWifiMacInLgeProperty;
        // 4) WifiManager getConnectionInfo().getMacAddress()
        else if(!strWifiMacInWifiManager.equals("NA"))    returnWifiMacStr = strWifiMacInWifiManager;
        else {
            // Interface addresses (eth0, eth1, wlan0, tiwlan0, athwlan0) in priority order
            if(!strWifiMacInReflectionEth0.equals("NA") && strWifiMacInReflectionEth0 != null)  returnWifiMacStr = strWifiMacInReflectionEth0;
            else if(!strWifiMacInReflectionEth1.equals("NA") && strWifiMacInReflectionEth1 != null)  returnWifiMacStr = strWifiMacInReflectionEth1;
            else if(!strWifiMacInReflectionWlan0.equals("NA") && strWifiMacInReflectionWlan0 != null)  returnWifiMacStr = strWifiMacInReflectionWlan0;
            else if(!strWifiMacInReflectionTiwlan0.equals("NA") && strWifiMacInReflectionTiwlan0 != null)  returnWifiMacStr = strWifiMacInReflectionTiwlan0;
            else if(!strWifiMacInReflectionAthlan0.equals("NA") && strWifiMacInReflectionAthlan0 != null)  returnWifiMacStr = strWifiMacInReflectionAthlan0;
        }

        // The prefix is rejected in both letter cases because the sources differ: the properties
        // may be lower-case, while interface addresses are upper-case. This filter applies to
        // every source except sysfs, which returned earlier.
        if(returnWifiMacStr.startsWith("00904c"))  returnWifiMacStr = "NA";
        if(returnWifiMacStr.startsWith("00904C"))  returnWifiMacStr = "NA";
        if(returnWifiMacStr.equals("2C3068829315"))  returnWifiMacStr = "NA";

        return returnWifiMacStr;
    }

    /**
     * Returns the MAC of the rmnet0 interface, or the MAC of ifb0 when rmnet0 has none. The result
     * is upper-case hex without separators, or "NA".
     */
    public static String getEthMacAddress() {
        String strETHMacAddr = "NA";
        String strIFBMacAddr = "NA";

        String strReleaseSystemVer = getSystemVersion();

        // getSystemVersion gives the sanitized release, so "2.2.1" still matches. Only 2.2 is
        // skipped here, while getWifiMacAddr also skips 2.1.
        if(strReleaseSystemVer.startsWith("2.2")) {
            strETHMacAddr = "NA";
        } else {
            //rmnet0 MacAddress
            try { 
                strETHMacAddr = getMACAddressWithJava("rmnet0");
                if(strETHMacAddr != null) {
                    strETHMacAddr = strETHMacAddr.replace(":", "");
                } else if(strETHMacAddr == null) {
                    strETHMacAddr = "NA";
                }
            }

            catch(NullPointerException e) {
                strETHMacAddr= "NA";
            }

            //IFB0 MacAddress
            try { 
                strIFBMacAddr = getMACAddressWithJava("ifb0");
                if(strIFBMacAddr != null) {
                    strIFBMacAddr = strIFBMacAddr.replace(":", "");
                } else if(strIFBMacAddr == null) {
                    strIFBMacAddr = "NA";
                }
            }

            catch(NullPointerException e) {
                strIFBMacAddr= "NA";
            }
        }

        // rmnet0 is preferred; ifb0 is used only when rmnet0 gave no address.
        if(strETHMacAddr == null || strETHMacAddr.equals("NA")) {
            if(strIFBMacAddr != null && !strIFBMacAddr.equals("NA")) {
                strETHMacAddr = strIFBMacAddr;
            } else {
                strETHMacAddr = "NA";
            }
        }

        // The filter keeps colons, but none remain after the replace calls above, so the result is
        // bare hex.
        strETHMacAddr = strETHMacAddr.replaceAll("[^A-Za-z0-9:]", "");

        return strETHMacAddr;
    }

    /**
     * Checks four Bluetooth address properties in a fixed order and strips separators from the
     * winner. "NA" survives the filter, so "unknown_shb" appears only when the chosen property
     * held nothing but punctuation.
     */
    public static String getBtMacAddr() {
        String strReturnBTMacAddr = "NA";
        String strRilBTMacAddress = "NA";
        String strPersistBrcmBTMacAddress = "NA";
        String strServiceBrcmBTMacAddress = "NA";
        String strPersistBdroidAddress = "NA";

        strRilBTMacAddress = android.os.SystemProperties.get("ril.bt_macaddr", "NA");
        if(strRilBTMacAddress.equals(""))
            strRilBTMacAddress = "NA";

        strPersistBrcmBTMacAddress = android.os.SystemProperties.get("persist.service.brcm.bt.mac", "NA");
        if(strPersistBrcmBTMacAddress.equals(""))
            strPersistBrcmBTMacAddress = "NA";

        strServiceBrcmBTMacAddress = android.os.SystemProperties.get("service.brcm.bt.mac", "NA");
        if(strServiceBrcmBTMacAddress.equals(""))
            strServiceBrcmBTMacAddress = "NA";

        strPersistBdroidAddress = android.os.SystemProperties.get("persist.service.bdroid.bdaddr", "NA");
        if(strPersistBdroidAddress.equals(""))
            strPersistBdroidAddress = "NA";

        if(!strRilBTMacAddress.equals("NA")) {
            strReturnBTMacAddr = strRilBTMacAddress;
        } else if(!strPersistBrcmBTMacAddress.equals("NA")) {
            strReturnBTMacAddr = strPersistBrcmBTMacAddress;
        } else if(!strServiceBrcmBTMacAddress.equals("NA")) {
            strReturnBTMacAddr = strServiceBrcmBTMacAddress;
        } else if(!strPersistBdroidAddress.equals("NA")) {
            strReturnBTMacAddr = strPersistBdroidAddress;
        } else {
            strReturnBTMacAddr = "NA";
        }
        strReturnBTMacAddr = strReturnBTMacAddr.replaceAll("[^A-Za-z0-9]", "");
        if(strReturnBTMacAddr.equals("")) {
            strReturnBTMacAddr = "unknown_shb";
        }

        return strReturnBTMacAddr;
    }

    /**
     * Finds the interface whose name matches case-insensitively and formats its hardware address
     * as colon-separated upper-case hex. A null name matches the first interface listed. Any
     * failure, a missing interface or an interface without a hardware address gives "NA".
     */
    public static String getMACAddressWithJava(String name) {
        try {
            // getNetworkInterfaces() can return null, and Collections.list then throws. The outer
            // catch turns that into "NA".
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());

            for (NetworkInterface intf : interfaces) {
                if (name != null && !intf.getName().equalsIgnoreCase(name)) {
                    continue;
                }

                byte[] mac = intf.getHardwareAddress();
                // The search stops at the first name match even when it has no hardware address,
                // as with loopback. Later interfaces are not tried.
                if (mac==null) return "NA";

                StringBuilder buf = new StringBuilder();
                for (int idx=0; idx < mac.length; idx++)
                    buf.append(String.format("%02X:", mac[idx]));
                // This removes the trailing colon. An empty address leaves the builder empty, and
                // "" is returned.
                if (buf.length()>0) buf.deleteCharAt(buf.length()-1);

                return buf.toString();
            }
        } catch (Exception ex) {
			return "NA";
		}
        return "NA";
    }

    /**
     * Returns an address reported by a server at fsAddr:nPort, unless fbNatOff is true or the
     * exchange fails. In those cases it uses the first usable local address from eth0 DHCP,
     * rmnet_sdio0, wlan0 DHCP and the rmnet0 gateway. It returns "NA" when all four are missing.
     */
    public static String getPublicIpAddress(String fsAddr, int nPort, boolean fbNatOff) {
        String strPublicIPAddress = "NA";
        String strPublicIPAddressFromServer = "NA";
        String strEthAddress = "NA";
        String strCellAddress = "NA";
        String strWifiAddress = "NA";
        String strGatewayAddress = "NA";

        // The local addresses are read before any network I/O, so they are ready for both the
        // fallback path and the fbNatOff path.
        strEthAddress = SystemProperties.get("dhcp.eth0.ipaddress", "NA");
        strEthAddress = strEthAddress.replaceAll("[^A-Za-z0-9.:]", "");

        strCellAddress = SystemProperties.get("net.rmnet_sdio0.ipaddr", "NA");
        strCellAddress = strCellAddress.replaceAll("[^A-Za-z0-9.:]", "");

        strWifiAddress = SystemProperties.get("dhcp.wlan0.ipaddress", "NA");
        strWifiAddress = strWifiAddress.replaceAll("[^A-Za-z0-9.:]", "");
        
        strGatewayAddress = SystemProperties.get("net.rmnet0.gw", "NA");
        strGatewayAddress = strGatewayAddress.replaceAll("[^A-Za-z0-9.:]", "");

        if(fbNatOff == false) {
            Socket sock = null;
            InputStream in = null;
            OutputStream out = null;

            try {
                // Host name resolution happens here. An unresolvable host makes connect throw, and
                // control goes to the fallback chain.
                SocketAddress addr = new InetSocketAddress(fsAddr, nPort);
                sock = new Socket();
                // The connect and the read are both bounded by the same timeout, so a server that
                // never replies makes in.read fail and the local addresses are used.
                sock.connect(addr, 1500);
                sock.setSoTimeout(1500);
                in = sock.getInputStream();
                out = sock.getOutputStream();
                byte[] bufS = new byte[]{};
                // Writing an empty array sends no bytes. The server is expected to reply as soon
                // as the connection opens.
                out.write(bufS);
                // Fifteen bytes fit the longest dotted IPv4 text. Any unread bytes stay zero and
                // are removed by the final filter, so an 11-character reply plus a newline comes
                // out as the bare 11 characters. If the server closes without sending anything,
                // the buffer stays all zeros and the method returns an empty string.
                byte[] ipbuf = new byte[15];
                in.read(ipbuf);
                strPublicIPAddressFromServer = new String(ipbuf, "UTF-8");
                strPublicIPAddressFromServer.replaceAll("\\p{Space}","");
                strPublicIPAddress = strPublicIPAddressFromServer;
            } catch(Exception e) {
                // Server not reachable: fall back to the local addresses
                if(!strEthAddress.equals("NA")) { 
                    strPublicIPAddress = strEthAddress;
                } else if(!strCellAddress.equals("NA")) { 
                    strPublicIPAddress = strCellAddress;
                } else if(!strWifiAddress.equals("NA")) { 
                    strPublicIPAddress = strWifiAddress;
                } else if(!strGatewayAddress.equals("NA")) { 
                    strPublicIPAddress = strGatewayAddress;
                }
            } finally {
                // Each close has its own try, so a failure closing one stream still lets the
                // others and the socket close.
                try {
                    if(in != null) {
                        in.close();
                    }
                } catch(IOException e) {
                }
                try {
                    if(out != null) {
                        out.close();
                    }
                } catch(IOException e) {
                }
                try {
                    if(sock != null) {
                        sock.close();
                    }
                } catch(IOException e) {
                }
            }

        } else {
            // With fbNatOff set, no socket is opened and the same local priority as the fallback
            // is applied.
            if(!strEthAddress.equals("NA")) { 
                strPublicIPAddress = strEthAddress;
            } else if(!strCellAddress.equals("NA")) { 
                strPublicIPAddress = strCellAddress;
            } else if(!strWifiAddress.equals("NA")) { 
                strPublicIPAddress = strWifiAddress;
            } else if(!strGatewayAddress.equals("NA")) { 
                strPublicIPAddress = strGatewayAddress;
            }
        }

        // The final filter removes the zero padding and whitespace from a server reply and leaves
        // only address characters.
        strPublicIPAddress = strPublicIPAddress.replaceAll("[^A-Za-z0-9.:]", "");

        return strPublicIPAddress;
    }

    /**
     * Prefers the eth0 DHCP address, then the wlan0 one. "unknown_shb" is returned only when both
     * properties were present but stripped to empty. If one is empty and the other is "NA", the
     * result is "NA".
     */
    public static String getEthIpAddress() {
        String ret = "NA";
        String strEthAddress = "NA";
        String strWifiAddress = "NA";

        strEthAddress = SystemProperties.get("dhcp.eth0.ipaddress", "NA");
        strEthAddress = strEthAddress.replaceAll("[^A-Za-z0-9.:]", "");

        strWifiAddress = SystemProperties.get("dhcp.wlan0.ipaddress", "NA");
        strWifiAddress = strWifiAddress.replaceAll("[^A-Za-z0-9.:]", "");

        if(!strEthAddress.equals("NA") && !strEthAddress.equals("")) {
            ret = strEthAddress;
        } else if(!strWifiAddress.equals("NA") && !strWifiAddress.equals("")) {
            ret = strWifiAddress;
        } else if(strEthAddress.equals("") && strWifiAddress.equals("")) {
            ret = "unknown_shb";
        }

        return ret;
    }

    /**
     * Prefers the rmnet_sdio0 address, then the rmnet0 gateway. Every case without a usable value
     * returns "NA".
     */
    public static String getCellIpAddress() {
        String ret = "NA";
        String strCellAddress = "NA";
        String strGatewayAddress = "NA";

        strCellAddress = SystemProperties.get("net.rmnet_sdio0.ipaddr", "NA");
        strCellAddress = strCellAddress.replaceAll("[^A-Za-z0-9.:]", "");
        
        strGatewayAddress = SystemProperties.get("net.rmnet0.gw", "NA");
        strGatewayAddress = strGatewayAddress.replaceAll("[^A-Za-z0-9.:]", "");

        if(!strCellAddress.equals("NA") && !strCellAddress.equals("")) {
            ret = strCellAddress;
        } else if(!strGatewayAddress.equals("NA") && !strGatewayAddress.equals("")) {
            ret = strGatewayAddress;
        } else if(strCellAddress.equals("") && strGatewayAddress.equals("")) {
            ret = "NA";
        }

        ret = ret.replaceAll("[^A-Za-z0-9.:]", "");

        return ret;
    }

    /**
     * Turns the connected SSID into an identifier-safe token. Spaces become underscores,
     * everything but letters, digits and underscores is removed, and underscore runs are
     * collapsed. The quotes around the SSID from getSSID() are removed too, so "\"Home Net-5\""
     * becomes "Home_Net5".
     */
    public static String getSsid(Context context) {
        String retSSID = "NA";
        WifiManager wifi = (WifiManager) context.getSystemService("wifi");
        String ssid = wifi.getConnectionInfo().getSSID();

        if(ssid == null)
            retSSID = "NA";
        else if(ssid.equals(""))
            retSSID = "NA";
        else if(ssid.startsWith("unknown")) {
            // The platform reports "<unknown ssid>" when the name is unavailable. This branch and
            // the next map such values to "unknown" before any filtering happens.
            retSSID = "unknown";
        }
        else if(ssid.startsWith("<unknown"))
            retSSID = "unknown";
        else if(ssid.equals("0x"))
            retSSID = "unknown";
        else {
            retSSID = ssid.replace(" ", "_");
            retSSID = retSSID.replaceAll("[^A-Za-z0-9_]", "");
            for(int i=0; i<10; i++) {
                retSSID = retSSID.replace("__", "_");
            }

            // An SSID made only of non-ASCII or symbol characters filters down to "" or "_" and is
            // reported as "unknown_shb".
            if((retSSID.equals("") || retSSID.equals("_")))
                retSSID = "unknown_shb";
        }

        return retSSID;
    }

    /**
     * Returns the BSSID with colons kept and other characters dropped. null and empty give "NA",
     * while an all-zero BSSID or one that filters to empty gives "unknown_shb".
     */
    public static String getBssid(Context context) {
        String retBSSID = "NA";
        WifiManager wifi = (WifiManager) context.getSystemService("wifi");
        String bssid = wifi.getConnectionInfo().getBSSID();
        if(bssid == null)
            retBSSID = "NA";
        else if(bssid.equals(""))
            retBSSID = "NA";
        else{
            retBSSID = bssid;
            retBSSID = retBSSID.replaceAll("[^A-Za-z0-9:]", "");
            if(retBSSID.equals(""))
                retBSSID = "unknown_shb";
            else if(retBSSID.equals("00:00:00:00:00:00"))
                retBSSID = "unknown_shb";
        }

        return retBSSID;
    }

    /**
     * getLine1Number is often empty when the SIM doesn't store the number, which gives "NA".
     * Otherwise only digits and "+" are kept, so "+1 (555) 010-0000" becomes "+15550100000".
     */
    public static String getCellNumber(Context context) {
        String phoneNumber = "NA";
        TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService("phone");
        phoneNumber = telephonymanager.getLine1Number();
        if(phoneNumber == null) {
            phoneNumber = "NA";
        } else if(phoneNumber.equals("")) {
            phoneNumber = "NA";
        } else {
            phoneNumber = phoneNumber.replaceAll("[^0-9+]", "");
            if(phoneNumber.equals(""))
                phoneNumber = "unknown_shb";
        }
        
        return phoneNumber;
    }

    /**
     * Empty becomes "NA" before the filter, and "NA" survives it. So "unknown_shb" is returned
     * only for a serial made entirely of punctuation.
     */
    public static String getSimSerialNumber(Context context) {
        String SimNumber = "NA";
        TelephonyManager telephonymanager = (TelephonyManager) context.getSystemService("phone");
        SimNumber = telephonymanager.getSimSerialNumber();
        if(SimNumber == null) {
            SimNumber = "NA";
        } else {
            if(SimNumber.equals(""))
                SimNumber = "NA";
            
            SimNumber = SimNumber.replaceAll("[^A-Za-z0-9]", "");
            if (SimNumber.equals(""))
                SimNumber = "unknown_shb";
        }
        
        return SimNumber;
    }

    /**
     * Reports "y" if any of three signs is present: test-keys in the build tags,
     * /system/app/Superuser.apk, or an "su" file in one of eight directories. Otherwise it reports
     * "n".
     */
    public static String checkPhoneRooted() {
        String retBuildTags = "NA";
        String retSuperUserApk = "NA";
        String retSuBinary = "NA";
        String root = "NA";

        String buildTags = android.os.Build.TAGS;
        if (buildTags != null && buildTags.contains("test-keys")) {
            retBuildTags = "y";
        } else {
            retBuildTags = "n";
        }

        try {
            File filesuperuser = new File("/system/app/Superuser.apk");
            if ( filesuperuser.exists() ) {
                retSuperUserApk = "y";
            } else {
                retSuperUserApk = "n";
            }
        } catch (Throwable t) {
            retSuperUserApk = "n";
        }

        try {
            String places[] = { "/sbin/", "/system/bin/", "/system/xbin/", "/data/local/xbin/",
                "/data/local/bin/", "/system/sd/xbin/", "/system/bin/failsafe/", "/data/local/" };
            // The loop stops at the first directory holding su. When none do, retSuBinary stays
            // "NA", which the final check treats the same as "n".
            for (String where : places) {
                if ( new File( where + "su" ).exists() ) {
                    retSuBinary = "y";
                    break;
                }
            }
        } catch (Exception e) {
            retSuBinary = "n";
        }

        if (retSuBinary.equals("y") || retSuperUserApk.equals("y") || retBuildTags.equals("y")){
            root="y";
        } else {
            root="n";
        }

        return root;
    }

    /**
     * Joins the getSerialNumber result with the model name minus spaces and dashes, for example
     * serial "ABC123" with model "Model A-1" gives "ABC123ModelA1". The result is not hashed.
     */
    public static String getUUID1(Context context) {
        String device_uuid = "NA";
        String tmpSerialNumber = "NA";
        String model = "NA";

        model = KtbUtils.getModelName();
        tmpSerialNumber = KtbUtils.getSerialNumber(context);
        device_uuid = tmpSerialNumber + model.replace(" ", "").replace("-", "");

        return device_uuid;
    }

    /**
     * Builds an identifier from the IMEI, the Wi-Fi MAC or a stored MAC, and always appends the
     * device name without spaces and dashes. An IMEI of "0" with a known MAC also stores the MAC,
     * encrypted, in the default shared preferences, so later calls can recover it when no MAC is
     * readable.
     */
    public static String getUUID2(Context context) {
        String device_uuid = "NA";
        String tIMEI = "NA";
        String strWifiMacAddress = "NA";
        String tmpTime = "NA";
        String model = "NA";

        tIMEI = KtbUtils.getImei(context);
        model = KtbUtils.getProductDeviceName();
        strWifiMacAddress = KtbUtils.getWifiMacAddr(context);
        SharedPreferences cloud2 = PreferenceManager.getDefaultSharedPreferences(context);

        String strRelVer = SystemProperties.get("ro.build.version.release", "NA");
        model = model.replace(" ", "");
        model = model.replace("-", "");

        // The encryption key comes from KtbCommonJNILoader and the cipher from KtbCrypto. If
        // either throws, the literal "NA" is stored instead, and the read branch below treats that
        // like nothing stored. commit() writes synchronously, so this call blocks on disk I/O.
        if(tIMEI.equals("0") && !strWifiMacAddress.equals("NA")) {
            String tmpEncryptWifiMacAddress = "NA";
            try {
                KtbCommonJNILoader soLoader = KtbCommonJNILoader.getInstance();
                tmpEncryptWifiMacAddress = KtbCrypto.encrypt(soLoader.getPrivateKey(), strWifiMacAddress);
            } catch (Exception e1) {
                tmpEncryptWifiMacAddress = "NA";
            }
            SharedPreferences.Editor updateCloudPref2 = cloud2.edit();
            updateCloudPref2.putString("ktbM1Module001", tmpEncryptWifiMacAddress);
            updateCloudPref2.commit();
        }

        // Taken when the IMEI is unusable ("NA", "0" or starting with eleven zeros) and no Wi-Fi
        // MAC was found.
        if((tIMEI.equals("NA") || tIMEI.startsWith("00000000000") || tIMEI.equals("0")) && strWifiMacAddress.equals("NA")) {
            // With IMEI "0", the previously stored MAC is decrypted. If decryption fails, the SD
            // card CID is used instead, and if nothing was stored the result is "UNKNOWNDEVICE"
            // plus the device name.
            if(tIMEI.equals("0") && strWifiMacAddress.equals("NA")){
                String tempWifiMacAddress = "NA";
                tempWifiMacAddress = cloud2.getString("ktbM1Module001", "NA");
                if(!tempWifiMacAddress.equals("NA")) {
                    String tmpDecryptWifiMacAddress = "NA";
                    try {
                        KtbCommonJNILoader soLoader = KtbCommonJNILoader.getInstance();
                        tmpDecryptWifiMacAddress = KtbCrypto.decrypt(soLoader.getPrivateKey(), tempWifiMacAddress);
                    } catch (Exception e2) {
                        tmpDecryptWifiMacAddress = "NA";
                    }

                    if(tmpDecryptWifiMacAddress.equals("NA")) {
                        tmpDecryptWifiMacAddress = KtbUtils.getSDCardID();
                    }

                    device_uuid = tmpDecryptWifiMacAddress + model;
                } else {
                    device_uuid = "UNKNOWNDEVICE" + model;
                }
            } else {
                // For the other unusable IMEIs, Build.SERIAL is used through getBuildSerial,
                // except on 2.2 releases, which get the fixed prefix.
                if(strRelVer.startsWith("2.2")) {
                    device_uuid = "UNKNOWNDEVICE" + model;
                } else {
                    tmpTime = KtbUtils.getBuildSerial();
                    device_uuid = tmpTime + model;
                }
            }
        } else if(tIMEI.equals("NA") || tIMEI.startsWith("00000000000") || tIMEI.equals("0") && !strWifiMacAddress.equals("NA")) {
            device_uuid = strWifiMacAddress + model;
        } else {
            // This is the usual case: a real IMEI followed by the device name.
            device_uuid = tIMEI + model;
        }

        return device_uuid;
    }

    /**
     * Returns Build.SERIAL, or "UNKNOWNDEVICE" when it is null or empty. Unlike getSerialNumber,
     * there is no reflection or getSerial() fallback, and a platform value of "unknown" is
     * returned as is.
     */
    public static String getBuildSerial() {
        String retSerial = "NA";
        
        if(Build.SERIAL == null)
            retSerial = "UNKNOWNDEVICE";
        else if(Build.SERIAL.equals(""))
            retSerial = "UNKNOWNDEVICE";
        else
            retSerial = Build.SERIAL;

        return retSerial;
    }

    /**
     * isNetworkRoaming returns a plain boolean, so the result is always "y" or "n".
     */
    public static String checkRoaming(Context context) {
        String retRoaming = "NA";
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        boolean mIsRoaming = manager.isNetworkRoaming();

        if(mIsRoaming == true){
            retRoaming = "y";
        }else if(mIsRoaming == false){ 
            retRoaming = "n";
        }else{
            retRoaming = "unknown_shb";
        }
        return retRoaming;
    }

    /**
     * Reports ART only when libart.so exists under /system/lib and
     * VMRuntime.getRuntime().vmLibrary(), called through reflection, names it. Any reflection
     * failure, a missing class or a method that isn't present keeps the "Dalvik" default.
     */
    public static String getVMRuntimeMode() {
        String runtime = VMRUNTIMEMODE_DALVIK;
        try {
            if ( new File("/system/lib/" + ARTLIB_NAME).exists() ) {
                Class<?> clazz = Class.forName("dalvik.system.VMRuntime");

                Method getRt = clazz.getDeclaredMethod("getRuntime", new Class[0]);
                Object vmRuntime = getRt.invoke(null, new Object[0]);

                Method vmLib = clazz.getMethod("vmLibrary", new Class[0]);
                String strLib = (String)vmLib.invoke(vmRuntime, new Object[0]);

                if(ARTLIB_NAME.equals(strLib.trim())) {
                    runtime = VMRUNTIMEMODE_ART;
                }
            }
        } catch(Exception e) {
        }

        return runtime;
    }

    /**
     * Reads the CID of the first block device, mmcblk0 if that sysfs directory exists, else
     * mmcblk1, and keeps only alphanumerics, which also drops the trailing newline. An unreadable
     * file gives "NA", and a CID that filters to empty gives "unknown_shb".
     */
    public static String getSDCardID() {
        String mSDCardID = "";
        String tempSDCardID = "";
        String sdCardPath = "";
        String fileName = "";
        
        try {
            File f = new File("/sys/block/mmcblk0");
            
            if(f.exists() && f.isDirectory()) {
                sdCardPath = "mmcblk0";
            } else {
                sdCardPath = "mmcblk1";
            }

            fileName = "/sys/block/" + sdCardPath + "/device/cid";

            StringBuffer fileData = new StringBuffer(200);
            BufferedReader reader = new BufferedReader(new FileReader(fileName));
            char[] buf = new char[200];
            int numRead = 0;
            while ((numRead = reader.read(buf)) != -1) {
                String readData = String.valueOf(buf, 0, numRead);
                fileData.append(readData);
            }
            reader.close();
            
            tempSDCardID = fileData.toString();
            
            if(tempSDCardID == null) {
                mSDCardID = "NA";
            } else { 
                if(tempSDCardID.equals(""))
                    mSDCardID = "NA";
                else
                    mSDCardID = tempSDCardID;
                
                tempSDCardID = mSDCardID;
                tempSDCardID = tempSDCardID.replaceAll("[^A-Za-z0-9]", "");
                if(tempSDCardID.equals(""))
                    mSDCardID = "unknown_shb";
                else
                    mSDCardID = tempSDCardID;
            }
        }
        catch(Exception ex) {
            mSDCardID = "NA";
        }
        return mSDCardID;
    }

    /**
     * Reads the JVM http.proxyHost and http.proxyPort properties. It returns "n" when no host is
     * set or the port is exactly "0". A host with no port property still counts as a proxy and
     * gives "y".
     */
    public static String checkProxy() {
        String strProxy = "n";

        String hostCheck = System.getProperty("http.proxyHost", "NA").toString();
        String portCheck = System.getProperty("http.proxyPort", "NA").toString();

        if(hostCheck.equals("NA") || portCheck.equals("0")) {
            strProxy = "n";
        } else {
            strProxy = "y";
        }

        return strProxy;
    }

    /**
     * Uses the same test as checkProxy and returns "host:port" when it passes, for example a host
     * with no port property gives "host:NA".
     */
    public static String getProxyInfo() {
        String strProxy = "NA";

        String hostCheck = System.getProperty("http.proxyHost", "NA").toString();
        String portCheck = System.getProperty("http.proxyPort", "NA").toString();

        if(hostCheck.equals("NA") || portCheck.equals("0")) {
            strProxy = "NA";
        } else {
            strProxy = hostCheck + ":" + portCheck;
            strProxy.replaceAll("[^A-Za-z0-9.:-]", "");
        }

        return strProxy;
    }

    /**
     * Calls each getter once per key, in this fixed order. The Wi-Fi MAC search also runs inside
     * getUUID2, and inside getSerialNumber on pre-O devices, both times from scratch.
     * getPublicIpAddress can block for about three seconds plus DNS, and getUUID2 may write
     * preferences, so this call suits a background thread.
     */
    public static String getSum(String fsAddr, int nPort, boolean fbNatOff, Context context) {
        String ret_sum =  "Cm=" + KtbUtils.getModelName() + "$Cd=" + KtbUtils.getProductDeviceName() + "$Os=" + KtbUtils.getSystemVersion() + "$EI=" + KtbUtils.getImei(context) 
            + "$SI=" + KtbUtils.getImsi(context) + "$S1=" + KtbUtils.getSerialNumber(context) 
            + "$TC=" + KtbUtils.getSimOperatorAlpha(context) + "$CO=" + KtbUtils.getSimOperatorIsoCountry(context) + "$TS=" + KtbUtils.getSimOperatorNumeric(context)  
            + "$NS=" + KtbUtils.getNetworkState(context) + "$M1=" + KtbUtils.getWifiMacAddr(context) + "$M2=" + KtbUtils.getEthMacAddress() + "$M3=" + KtbUtils.getBtMacAddr() 
            + "$p1=" + KtbUtils.getPublicIpAddress(fsAddr, nPort, fbNatOff) + "$v1=" + KtbUtils.getEthIpAddress() + "$v2=" + KtbUtils.getCellIpAddress() +"$w1=" + getSsid(context)+ "$M4=" + getBssid(context) + "$PN=" + KtbUtils.getCellNumber(context)
            + "$AS=" + KtbUtils.getSimSerialNumber(context) + "$uuid1=" + KtbUtils.getUUID1(context) + "$uuid2=" + KtbUtils.getUUID2(context)+ "$RY=" + checkPhoneRooted()
            + "$RM=" + KtbUtils.checkRoaming(context) + "$RT=" + KtbUtils.getVMRuntimeMode() +"$rx=" + checkProxy() + "$x1=" + getProxyInfo();
        
        return ret_sum;
    }
}
