/*
 * Static helpers shared across the platform: resource-ID lookup by reflection, Korean-style money
 * text parsing and formatting, Base64 and SHA-256 string encoding, date, haptic and system-bar
 * size helpers, intent launching, stream reading and category matching. No state is kept, and each
 * method works from its arguments. The exception is getStringID, which reads the platform's
 * "language" property through isKoreanLanguage before it looks a string up with getResId. Most
 * failures become fallback values such as -1, "0", 0, "" or null rather than exceptions.
 */
package com.selrilia.shared_platform.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URISyntaxException;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Describe : 공통 유틸
 */

public class SHSPCommonUtil {

    /**
     * Reads the static int field called name from a generated resource class such as R.string;
     * because the field is static, getInt ignores its argument. Any lookup or access failure is
     * logged and gives -1, which callers must treat as "not found".
     */
    public static int getResId(String name, Class<?> resourceClass) {
        try {
            Field field = resourceClass.getDeclaredField(name);
            return field.getInt(field);
        } catch (Exception e) {
            // No resource found!
        	SHSPLog.trace(e);
            return -1;
        }
    }

    public static String parseIntergerToMoney(String delegateMoney){
        return parseIntergerToMoney(delegateMoney, false);
    }

    /**
     * Normalises the text before formatting. Text before the first minus sign is dropped and
     * grouping commas are removed, so "KRW-1,234.5" becomes "-1234.5" and then "-1,234.5". Null or
     * empty input, or text that Double.parseDouble still rejects, returns "0".
     */
    public static String parseIntergerToMoney(String delegateMoney, boolean blDecimalPoint) {
        if(delegateMoney == null || delegateMoney.isEmpty()){
            return "0";
        }
        
        try {
            if (delegateMoney.contains("-")) {
                delegateMoney = delegateMoney.substring(delegateMoney.indexOf("-"));
            }
            if (delegateMoney.contains(",")) {
                delegateMoney = delegateMoney.replace(",", "");
            }

            return parseIntergerToMoney(Double.parseDouble(delegateMoney), blDecimalPoint);
        } catch (Exception e) {
            SHSPLog.trace(e);
        }
        return "0";
    }

    public static String parseIntergerToMoney(Double delegateMoney) {
        return parseIntergerToMoney(delegateMoney, false);
    }

    /**
     * Formats with Korean symbols, which group by commas in threes and use a dot for decimals. The
     * pattern keeps up to two fraction digits, or exactly two when blDecimalPoint is true, so
     * 1234.5 gives "1,234.5" or "1,234.50". A value the formatter rejects is logged and yields
     * "0".
     */
    public static String parseIntergerToMoney(Double delegateMoney, boolean blDecimalPoint) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.KOREA);
        String pattern = !blDecimalPoint?"##,###,###.##":"##,###,###.00";
        DecimalFormat decimalFormat = new DecimalFormat(pattern,symbols);
        try {
            return decimalFormat.format(delegateMoney);
        }
        catch (Exception e){
            SHSPLog.trace(e);
        }
        return "0";
    }

    public static String parseIntergerToMoney(Long delegateMoney) {
        return parseIntergerToMoney(delegateMoney, false);
    }

    /**
     * Follows the same pattern rules as the Double overload. A whole number shows no fraction
     * unless blDecimalPoint adds ".00", so 5000 gives "5,000" or "5,000.00".
     */
    public static String parseIntergerToMoney(Long delegateMoney, boolean blDecimalPoint) {
        DecimalFormatSymbols symbols = new DecimalFormatSymbols(Locale.KOREA);
        String pattern = !blDecimalPoint?"##,###,###.##":"##,###,###.00";
        DecimalFormat decimalFormat = new DecimalFormat(pattern,symbols);
        try {
            return decimalFormat.format(delegateMoney);
        }
        catch (Exception e){
            SHSPLog.trace(e);
        }
        return "0";
    }


    /**
     * Null or empty input gives 0. Commas are stripped, so "1,234" becomes 1234. Any other text
     * that will not parse, including a decimal such as "1.5", also gives 0 instead of throwing.
     */
    public static Long parseLong(String str) {
        if (TextUtils.isEmpty(str))
            return Long.valueOf(0);

        Long ret = Long.valueOf(0);
        try {
            ret = Long.parseLong(str.replaceAll(",", ""));
        } catch (Exception e) {
            ret = Long.valueOf(0);
        }

        return ret;
    }

    /**
     * 도메인 URL 인코딩
     * @param url 도메인
     * @return URL 인코딩해서 반환
     */
    public static String encodeDomain(String url) {
        // Base64.DEFAULT output ends with a line break. A null url throws, because only the
        // encoding exception is caught, and that case leaves the result "".
        String encodeDomain = "";
        try {
            encodeDomain = Base64.encodeToString(url.getBytes("UTF-8"), Base64.DEFAULT);
        } catch (UnsupportedEncodingException e) {
            // Trace Log Nothing.
        }
        return encodeDomain;
    }

    /**
     * 도메인 인코딩 URL 디코딩
     * @param encodedUrl 디코딩할 URL 주소
     * @return 디코딩해서 반환된 URL 주소
     */
    public static String decodeDomain(String encodedUrl) {
        // Decodes with NO_WRAP and reads the bytes as UTF-8. Input that is not valid Base64 makes
        // Base64.decode throw, and nothing here catches it.
        return new String(Base64.decode(encodedUrl, Base64.NO_WRAP), Charset.forName("UTF-8"));
    }

    /**
     * SHA-256 hash string
     * @param str - 해시 할 문자열
     * @return 해시 된 문자열 (대문자 16진수), 실패 하면 null
     */
    public static String SHA256(String str){
        String SHA = null;

        try{
            MessageDigest sh = MessageDigest.getInstance("SHA-256");
            // Hashes the string in the platform default charset, so the result for non-ASCII input
            // depends on that setting.
            sh.update(str.getBytes());
            byte byteData[] = sh.digest();
            StringBuffer sb = new StringBuffer();
            for(int i = 0 ; i < byteData.length ; i++){
                // Adding 0x100 forces three hex digits, and substring(1) then keeps two digits
                // with a leading zero. Byte 0x0A becomes 266, then "10a", then "0A". The 32 digest
                // bytes give 64 characters.
                sb.append(Integer.toString((byteData[i]&0xff) + 0x100, 16).substring(1).toUpperCase());
            }
            SHA = sb.toString();

        }catch(NoSuchAlgorithmException e){
            SHA = null;
        }
        return SHA;
    }

    /**
     * 오늘 날짜 반환
     * @return 오늘 날짜를 yyyyMMdd 형식으로 반환
     */
    public static String getTodate() {
        // Uses the device's default time zone and locale, unlike the Seoul-fixed getMillToDate in
        // SHSPDateUtils.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date time = Calendar.getInstance().getTime();
        return simpleDateFormat.format(time);
    }


    public static void setHaptic(View view){
        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, 3);
    }

    public static int getNavigationBarHeight(Activity activity) {

        int navigationBarHeight = 0;

        // Reads the system "navigation_bar_height" dimension in pixels. An identifier of 0 means
        // the dimension is missing, and the method then returns 0.
        int resourceId = activity.getResources().getIdentifier("navigation_bar_height", "dimen", "android");

        if (resourceId > 0) {
            navigationBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }

        return navigationBarHeight;

    }


    public static int getStatusBarHeight(Activity activity) {
        int statusBarHeight = 0;

        // Uses the same lookup as getNavigationBarHeight for "status_bar_height", with the same
        // result of 0 when the dimension is missing, and logs the value.
        int resourceId = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            statusBarHeight = activity.getResources().getDimensionPixelSize(resourceId);
        }

        SHSPLog.i("StatusBarTest","onCreate StatusBar Height= " + statusBarHeight);

        return statusBarHeight;
    }

    public static int getStringID(String resName){
        int id = -1;
        // When the language is not Korean, looks up an "_en"-suffixed resource, so "title" becomes
        // "title_en". Returns -1 if that name does not exist.
        if(isKoreanLanguage()){
            id = getResId(resName,R.string.class);
        }
        else {
            id = getResId(resName+"_en",R.string.class);
        }

        return id;

    }

    public static boolean isKoreanLanguage(){
        String language = SHSharedPlatform.instance().stringProperty("language");
        // An unset or empty "language" counts as Korean. Only a non-empty value other than "kr",
        // such as "en", returns false.
        if(TextUtils.isEmpty(language) || (!TextUtils.isEmpty(language) && "kr".equals(language))){
            return true;
        }
        else{
            return false;
        }

    }

    public static boolean launchApp(Context context, String url) {
        boolean launched = true;
        Intent intent = null;

        try {
            // URI_INTENT_SCHEME parses "intent:" style URIs into a full Intent.
            // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (URISyntaxException ex) {
            launched = false;
            ex.printStackTrace();
        } catch (ActivityNotFoundException e) {
            if (intent != null) {
                intent.getPackage();
            }
        }
        return launched;
    }

    public static byte[] inputStreamToByteArray(InputStream inStream) {
        ByteArrayOutputStream bytestream = new
                ByteArrayOutputStream();
        byte buffer[] = new byte[1024];
        int read;
        byte imgdata[] = null;
        try {
            // Copies in 1024-byte chunks until read returns -1. inStream is not closed here. An
            // IOException returns null rather than partial data.
            while ((read = inStream.read(buffer)) != -1)
                bytestream.write(buffer, 0, read);
            imgdata = bytestream.toByteArray();
            bytestream.close();

        }catch(IOException e){
            e.printStackTrace();
        }
        return imgdata;
    }


    public static boolean checkMatchCategory(String category, String targetCategory){

        if(TextUtils.isEmpty(targetCategory)){
            return false;
        }
        else{
            // "SGP_CTGRY_ALL", in any letter case, matches every category, even an empty one. An
            // empty target never matches.
            if("SGP_CTGRY_ALL".equalsIgnoreCase(targetCategory)){
                return true;
            }

            if(TextUtils.isEmpty(category)){
                return false;
            }

            // Maps two category names to target suffixes before comparing. The mapping is
            // case-sensitive but the final comparison ignores case, so "INSURANCE" matches
            // "sgp_ctgry_life", while "insurance" matches only "SGP_CTGRY_INSURANCE".
            if("INSURANCE".equals(category)){
                category = "LIFE";
            }
            else if ("INVESTMENT".equals(category)){
                category = "INVEST";
            }

            String matchCategory = "SGP_CTGRY_"+category;
            if(matchCategory.equalsIgnoreCase(targetCategory)){
                return true;
            }

        }

        return false;

    }

}
