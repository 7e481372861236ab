/*
 * Reads device and SIM details (line number, IP address, DRM device id, SIM country and operator
 * code) through Android system services, and creates or removes home-screen shortcuts that open a
 * URL. IP lookup tries the Wi-Fi connection first, then walks the network interfaces, then falls
 * back to SHSPCommonUtil.decodeDomain. Shortcut creation starts in showShortcutAlert. On Android O
 * and later it calls shortcutIntent directly; below O it first shows a CustomAlertDialog whose OK
 * button makes that call. shortcutIntent uses ShortcutManager pin requests on O and later, and
 * launcher broadcasts below O.
 */
package com.selrilia.shared_platform.utils;

import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Icon;
import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class SHSPDeviceUtil
{
    /**
     * Value of the type argument that selects the install broadcast; any other value selects the
     * uninstall broadcast.
     */
    private static final String INSTALL              = "install";
    /**
     * Launcher broadcast actions, which shortcutIntent sends only below Android O.
     */
    private static final String INSTALL_SHORTCUT    = "com.android.launcher.action.INSTALL_SHORTCUT";
    private static final String UNINSTALL_SHORTCUT  = "com.android.launcher.action.UNINSTALL_SHORTCUT";

    /**
     * Returns the SIM line number as normalized by removeCountryNum; a null number from the
     * telephony service becomes an empty string.
     */
    public static String getPhoneNumber(Context context)
    {
        final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return removeCountryNum(manager.getLine1Number());
    }

    private static String removeCountryNum(final String phoneNumber)
    {
        if(phoneNumber == null) return "";

        String retPhoneNumber = phoneNumber;

        // A number starting with '+' keeps only its last 10 characters, so it must be at least 10
        // long or substring gets a negative index and throws. Example: "+001234567890" (13
        // characters) becomes "1234567890", and the next step turns it into "01234567890".
        if(retPhoneNumber.startsWith("+")) retPhoneNumber = retPhoneNumber.substring(retPhoneNumber.length() - 10);

        // Numbers without a leading 0 get one, so "1234567890" becomes "01234567890" while
        // "01234567890" is returned as is.
        if(!retPhoneNumber.startsWith("0")) retPhoneNumber = "0" + retPhoneNumber;

        return retPhoneNumber;
    }

    /**
     * 기기의 ip를 반환한다.
     * Wifi를 먼저 확인한 후 없을 경우 네트워크 인터페이스에서 아이피를 확인한다.
     * @param context
     * @return Device ip address
     */
    public String getDeviceIpAddress(final Context context)
    {
        // If the connectivity service is missing, the Wi-Fi check is skipped and only the
        // interface scan is used.
        final ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        String ipAddress = null;

        if(conn != null)
        {
            // Wifi interface를 확인한다.
            boolean isWifiConn = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnected();
            // The Wi-Fi address is used only while the Wi-Fi network reports connected; an empty
            // result falls through to the interface scan.
            if(isWifiConn) ipAddress = getWifiIp(context);
        }

        // 네트워크 인터페이스에서 아이피를 가져온다.
        if(TextUtils.isEmpty(ipAddress)) ipAddress = getNetworkInterfaceIpAddress();

        // 알 수 없음
        if(TextUtils.isEmpty(ipAddress)) ipAddress = SHSPCommonUtil.decodeDomain("");

        return ipAddress;
    }

    /**
     * Wifi의 ip 반환한다.
     * @param context
     * @return Wifi ip address
     */
    private String getWifiIp(final Context context)
    {
        String ip = "";

        try 
        {
            // Uses the application context to get the WifiManager. A null manager or disabled
            // Wi-Fi returns the empty string, and any exception is logged and also yields the
            // empty string.
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

            if(wifiManager != null && wifiManager.isWifiEnabled())
            {
                int ipAddress = wifiManager.getConnectionInfo().getIpAddress();
                // getIpAddress returns the IPv4 address packed into an int, which Formatter turns
                // into dotted-decimal text.
                ip = Formatter.formatIpAddress(ipAddress);
            }
        }
        catch(Exception e) 
        {
            SHSPLog.e("getWifiIp", e.getMessage());
        }

        return ip;
    }

    /**
     * 현재 접속된 IP 정보를 반환한다.
     * IPv4만 가져온다.
     * @return Network Interface ip address
     */
    public String getNetworkInterfaceIpAddress()
    {
        String ip = "";

        try
        {
            // Interfaces and their addresses are scanned in the order the platform enumerates
            // them, and the first IPv4 address that is not loopback is returned at once. If none
            // is found, or on any exception (a null enumeration included), the empty string is
            // returned.
            final Enumeration<NetworkInterface> NetworkInterface_enum = NetworkInterface.getNetworkInterfaces();

            while(NetworkInterface_enum.hasMoreElements()) 
            {
                Enumeration<InetAddress> InetAddress_enum = NetworkInterface_enum.nextElement().getInetAddresses();
                while(InetAddress_enum.hasMoreElements()) 
                {
                    InetAddress host = InetAddress_enum.nextElement();
                    if(!host.isLoopbackAddress() && host instanceof Inet4Address) 
                    {
                        return host.getHostAddress();
                    }
                }
            }
        }
        catch(Exception e) 
        {
            SHSPLog.e("getNetworkInterfaceIpAddress", e.getMessage());
        }

        return ip;
    }

    public static String getWidevineID()
    {
        // UUID built from two fixed 64-bit halves; MediaDrm takes it as the DRM scheme to open.
        UUID WIDEVINE_UUID = new UUID(-0x121074568629b532L, -0x5c37d8232ae2de13L);

        String widevineId;

        try {
            // The device unique id bytes are Base64 encoded without line breaks and with the
            // URL-safe alphabet ('-' and '_' instead of '+' and '/'). Only
            // UnsupportedSchemeException is caught and turned into an empty string; other
            // exceptions reach the caller.
            widevineId = Base64.encodeToString(new MediaDrm(WIDEVINE_UUID).getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID), Base64.NO_WRAP | Base64.URL_SAFE);
        } catch (UnsupportedSchemeException e) {
            // widevine not supported?
            SHSPLog.e("getWidevineID", e.getMessage());
            widevineId = "";
        }

        return widevineId;
    }

    public static String getCountryIso(final Context context)
    {
        final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getSimCountryIso is called twice, once for the log line and once for the return value.
        SHSPLog.d("SHSPDeviceUtil", "countryIso >> " + manager.getSimCountryIso());
        return manager.getSimCountryIso();
    }

    public static String getCountryCode(final Context context)
    {
        final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

        // getSimOperator gives MCC followed by MNC. Anything longer than 3 characters is cut to
        // its first 3, so "12345" becomes "123", while strings of 3 characters or fewer are
        // returned unchanged.
        String countryCode = manager.getSimOperator();
        SHSPLog.e("SHSPDeviceUtil", "countryCode >> " + countryCode + "(MCC+MNC)");
        if(countryCode.length() > 3) {
            SHSPLog.e("SHSPDeviceUtil", "countryCode >> " + countryCode.substring(0, 3) + "(MCC)");
            countryCode = countryCode.substring(0, 3);
        }

        return countryCode;
    }

    /**
     * Requests a shortcut that opens url with ACTION_VIEW, unless a pinned shortcut with id
     * uniqueNum already exists, in which case only a toast is shown. On O and later the pin
     * request is the only action, and the broadcast built from type is never sent. Below O a
     * launcher broadcast is sent, install or uninstall depending on type. imgpath is a drawable
     * resource id used for the icon.
     */
    public static void shortcutIntent(final Context context, final String url, final String shortcutName, final String uniqueNum, final String type, final int imgpath){

        boolean isAlreadyPinned = false;
        try{
            // Duplicate detection runs only on O and later; below O isAlreadyPinned stays false.
            // Any exception here also leaves it false, so the shortcut is still requested.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                final ShortcutManager manager  = context.getSystemService(ShortcutManager.class);
                final List<ShortcutInfo> pinnedShortcuts = manager.getPinnedShortcuts();
                final Map<String, ShortcutInfo> pinnedShortcutsMap = new HashMap<>();

                if(pinnedShortcuts != null){
                    for(final ShortcutInfo shortcutInfo : pinnedShortcuts){
                        if(uniqueNum.equals(shortcutInfo.getId())){
                            isAlreadyPinned = true;
                        }
                    }
                }
            }
        }
        catch(final Exception e){
            isAlreadyPinned = false;
        }

        if(isAlreadyPinned){
            Toast.makeText(context, "동일한 " +shortcutName+ " 바로가기가 있습니다.", Toast.LENGTH_SHORT).show();

        }else{

            final Intent shortcutIntent = new Intent();
            shortcutIntent.setAction(Intent.ACTION_VIEW);
            shortcutIntent.addCategory(Intent.CATEGORY_DEFAULT);
            // CLEAR_TOP with SINGLE_TOP makes the launch reuse an existing instance of the target
            // activity, clearing activities above it, instead of stacking a new one.
            shortcutIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            final Uri uri = Uri.parse(url);

            Intent shortcutBroadCastIntent;

            if(type.equals(INSTALL)){
                shortcutBroadCastIntent = new Intent(INSTALL_SHORTCUT);
                shortcutBroadCastIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE,  Intent.ShortcutIconResource.fromContext(context, imgpath));
                // duplicate=false asks the launcher not to add a second icon with the same name.
                shortcutBroadCastIntent.putExtra("duplicate", false);
            }
            else{
                shortcutBroadCastIntent = new Intent(UNINSTALL_SHORTCUT);
            }

            shortcutBroadCastIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcutIntent);
            shortcutBroadCastIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, shortcutName);
            shortcutIntent.setData(uri);

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                final ShortcutManager shortcutManager = context.getSystemService(ShortcutManager.class);
                // When pin requests are unsupported, nothing happens on O and later; the launcher
                // broadcast is not used as a fallback.
                if(shortcutManager.isRequestPinShortcutSupported())
                {
                    final ShortcutInfo pinShortcutInfo =
                            new ShortcutInfo.Builder(context, uniqueNum)
                                    .setShortLabel(shortcutName)
                                    .setLongLabel(shortcutName)
                                    .setIcon(Icon.createWithResource(context,imgpath))
                                    .setIntent(shortcutIntent)
                                    .build();

                    final Intent pinnedShortcutCallbackIntent =
                            shortcutManager.createShortcutResultIntent(pinShortcutInfo);

                    // Request code 0 with FLAG_UPDATE_CURRENT makes every call share one
                    // PendingIntent, whose extras are replaced by the latest request.
                    // FLAG_IMMUTABLE keeps the callback intent from being altered by its receiver.
                    PendingIntent successCallback = PendingIntent.getBroadcast(context,  /* request code */
                            0, pinnedShortcutCallbackIntent, /* flags */
                            PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

                    // The system asks the user to confirm, and the callback intent is broadcast
                    // only if the shortcut actually gets pinned.
                    shortcutManager.requestPinShortcut(pinShortcutInfo, successCallback.getIntentSender());

                }
            } else {
                // Below O the broadcast carries the view intent, the name and, for install, the
                // icon resource.
                context.sendBroadcast(shortcutBroadCastIntent);
            }
        }
    }

    /**
     * On O and later this goes straight to shortcutIntent. Below O it shows message and the icon
     * in a dialog, and calls shortcutIntent only when OK is pressed.
     */
    public static void showShortcutAlert(final Context context, final String url, final String shortcutName, final String uniqueNum, final String type, final int imgpath, final String message)
    {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
        {
            shortcutIntent(context, url, shortcutName, uniqueNum, type, imgpath);
        }
        else
        {
            final View view             = LayoutInflater.from(context).inflate(R.layout.shsp_one_shortcut_alert, null);
            final ImageView icon        = (ImageView) view.findViewById(R.id.shsp_shortcut_icon);
            final TextView messageText  = (TextView) view.findViewById(R.id.shsp_shortcut_message);
            final Button cancel         = (Button) view.findViewById(R.id.shsp_shortcut_cancel);
            final Button ok             = (Button) view.findViewById(R.id.shsp_shortcut_ok);
            // CustomAlertDialog keeps the view given to setView and installs it in onCreate, so
            // setView must be called before show.
            final AlertDialog alertDialog = new CustomAlertDialog(context);

            alertDialog.setView(view);
            // A transparent window background lets the inflated layout draw its own frame.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            icon.setBackgroundResource(imgpath);
            messageText.setText(message);

            cancel.setText(context.getString(R.string.shsp_alert_cancel));
            cancel.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View view)
                {
                    alertDialog.dismiss();
                }
            });

            ok.setText(context.getString(R.string.shsp_alert_ok));
            ok.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(final View view)
                {
                    alertDialog.dismiss();
                    shortcutIntent(context, url, shortcutName, uniqueNum, type, imgpath);
                }
            });

            // The back key and outside touches cannot close it, so only the two buttons dismiss
            // it.
            alertDialog.setCancelable(false);
            alertDialog.show();
        }
    }

    /**
     * Title-less dialog whose content is exactly the view passed to setView, replacing the
     * standard AlertDialog layout.
     */
    static class CustomAlertDialog extends AlertDialog
    {
        private View view;

        public CustomAlertDialog(final Context context)
        {
            super(context);
            // requestWindowFeature must run before any content is set, which is why it sits in the
            // constructor rather than in onCreate.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        @Override
        public void setView(final View view)
        {
            // The view is only stored here; it takes effect when onCreate runs on the first show.
            this.view = view;
        }

        @Override
        protected void onCreate(final Bundle savedInstanceState)
        {
            super.onCreate(savedInstanceState);

            // With no view set, the content set up by super.onCreate stays.
            if(this.view != null) setContentView(view);
        }
    }
}
