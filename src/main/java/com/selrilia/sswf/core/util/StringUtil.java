/*
 * Collects static helpers for an Android app: InputFilter instances that accept or drop typed
 * text, null and empty-string handling, padding and date, time and money formatting, entity
 * escaping for network text, an HTTP GET reader that the URL shortener builds on, collection
 * copying, card-number masking, hex and SHA-1 output, Korean spelled-out amounts and query-string
 * parsing. Many helpers go through notNullString and isEmptyString. So wherever isEmptyString
 * guards the input, null, "", whitespace-only text and the literal "null" are all treated as
 * empty. The public static filter fields are shared, mutable state. filterLetterNum(Context,
 * String) replaces the filterLetterNum field, so what that field holds depends on whether that
 * method has already run.
 */
package com.selrilia.sswf.core.util;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.widget.Toast;

import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/******************************************************************************
 * 스트링 처리에 대한 유틸 클래스
 ******************************************************************************/
public class StringUtil {
    // 문자열 패딩 형식
    public static final int PAD_LEFT = 0;
    
    /**
     * padding() only acts on PAD_LEFT and PAD_RIGHT; any other align value is ignored there.
     */
    public static final int PAD_RIGHT = 1;

    /**
     * getDPSize divides pixel values by this fixed scale before applying the device density.
     */
    private static final float DEFAULT_HDIP_DENSITY_SCALE = 2.0f;
    
    /**
     * 영문/숫자만 입력가능하도록 제한한 InputFilter
     */
    public static InputFilter filterAlphaNum = new InputFilter() {
        // Android calls filter with the new text: returning "" drops it and null keeps it as
        // typed. The pattern is tested against the whole source, not just start..end, and needs at
        // least one ASCII letter or digit. So a paste like "ab1" passes, while "ab-1" is dropped
        // whole.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Pattern ps = Pattern.compile("^[a-zA-Z0-9]+$");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };
    
    /**
     * 한글로만 이루어진 입력을 차단하는 InputFilter
     */
    public static InputFilter filterHangleNum = new InputFilter() {
        // The pattern uses *, so it also matches the empty source of a deletion, where returning
        // "" is harmless. Only input made entirely of Hangul syllables or jamo is dropped: "가" is
        // rejected, while "가a" or "a" passes.
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            Pattern ps = Pattern.compile("[가-힣ㄱ-ㅎㅏ-ㅣ]*");
            if (ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };

    /**
     * 자바식별문자/숫자만 입력가능하도록 제한한 InputFilter
     */
    public static InputFilter filterJavaLetterOrDigit = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Only the characters in start..end are checked, and one non-identifier character
            // rejects the whole inserted chunk.
            for (int i = start; i < end; i++) {
                if (!Character.isJavaLetterOrDigit(source.charAt(i))) { return ""; }
            }
            return null;
        }
    };

    /**
     * 영문/숫자/한글만 입력가능하도록 제한한 InputFilter(‘.’, ‘ ’, '∙' 입력불가함. -> 추가 입력 가능)
     */
    public static InputFilter filterLetterNum = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            String sourceText = source.toString();

            // Input that ends in one of these dot, middle-dot or space variants is accepted before
            // any letter check. Only the end is tested, so a chunk like "a!·" also gets through.
            if (sourceText.endsWith("ᆞ") 
               || sourceText.endsWith("· ")
               || sourceText.endsWith("．")
               || sourceText.endsWith("˙")
               || sourceText.endsWith("ㆍ")
               || sourceText.endsWith("ᆢ")
               || sourceText.endsWith(" ")
               || sourceText.endsWith("·")
               || sourceText.endsWith("‥")) {
                return null;
            }
            // Allows ASCII letters, digits, Hangul syllables and jamo; the * also lets the empty
            // source of a deletion match.
            Pattern ps = Pattern.compile("[a-zA-Z0-9가-힣ㄱ-ㅎㅏ-ㅣ]*");
            if (!ps.matcher(source).matches()) {
                return "";
            }
            return null;
        }
    };
    
    /**
     * 이름 입력형식
     */
    public static InputFilter filterCommonLetter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            
            String sourceText = source.toString();

            // Same early acceptance of trailing dot and space variants as in filterLetterNum.
            if (sourceText.endsWith("ᆞ") 
               || sourceText.endsWith("· ")
               || sourceText.endsWith("．")
               || sourceText.endsWith("˙")
               || sourceText.endsWith("ㆍ")
               || sourceText.endsWith("ᆢ")
               || sourceText.endsWith(" ")
               || sourceText.endsWith("·")
               || sourceText.endsWith("‥")) {
                return null;
            }

            // Input is rejected when it holds any one of these characters anywhere. Punctuation
            // not listed here passes.
            String specialText = "￦$£¥&<\"|^";
            char[] specialChar = specialText.toCharArray();

            String currInput = source.toString();

            String vidString = "";
            char[] inputChar = currInput.toCharArray();
            // vidString collects every listed character found; only whether it ends up non-empty
            // matters.
            for (int i = 0; i < inputChar.length; i++) {
                char inC = inputChar[i];
                for (char c : specialChar) {
                    if (inC == c) {
                        vidString += String.valueOf(inC);
                    }
                }
            }

            if (isEmptyString(vidString) == false) { return ""; }
            return null;
        }
    };
    
    /**
     * 문자만 입력가능하도록 제한한 InputFilter
     */
    public static InputFilter filterLetter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Character.isLetter accepts any Unicode letter, including Hangul and other scripts,
            // not only ASCII.
            for (int i = start; i < end; i++) {
                if (!Character.isLetter(source.charAt(i))) { return ""; }
            }
            return null;
        }
    };

    /**
     * 숫자만 입력가능하도록 제한한 InputFilter
     */
    public static InputFilter filterNum = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

            // Character.isDigit accepts Unicode decimal digits from other scripts as well as '0'
            // to '9'.
            for (int i = start; i < end; i++) {
                if (!Character.isDigit(source.charAt(i))) { return ""; }
            }
            return null;
        }
    };
    
    /**
     * Null String 처리 메서드
     */
    public static String notNullString(String str) {
        return str == null ? "" : str;
    }

    /**
     * Null String 처리 메서드
     */
    public static String notNullString(Object str) {
        return str == null ? "" : str.toString();
    }

    /**
     * Null Object 처리 메서드
     */
    public static Object notNullObject(Object obj) {
        // Null becomes the empty String, which lets isEmptyObject compare the result against "".
        return obj == null ? "" : obj;
    }

    /**
     * Null String 처리 메서드
     */
    public static String notNullString(Object obj, String defString) {

        // Both null and "" fall back to defString: notNullString(null, "-") and notNullString("",
        // "-") both give "-".
        String retString = notNullString(obj);
        return !retString.equals("") ? retString : defString;
    }

    /**
     * Null String 빈값 확인 메서드
     */
    public static String notNullString(String str, String defString) {

        String retString = notNullString(str);
        return !retString.equals("") ? retString : defString;
    }
    
    /**
     * EMPTY String 체크해서 true -> EMPTY
     */
    public static boolean isEmptyString(String str) {
        // True for null (mapped to ""), for the literal text "null" and for whitespace-only text
        // such as "  ". The trim() at the end only runs for a non-null str, because the first test
        // is already true for null and short-circuits.
        return (notNullString(str).equals("") || notNullString(str).equals("null") || notNullString(str).equals(null))
                || str.trim().length() == 0;
    }

    /**
     * EMPTY String 체크해서 true -> EMPTY
     */
    public static boolean isEmptyString(CharSequence str) {
        return isEmptyString(str.toString());
    }

    /**
     * EMPTY Object 체크해서 true -> EMPTY
     */
    public static boolean isEmptyObject(Object obj) {
        // Null is mapped to "" first, so null and the empty String count as empty. Any other
        // object is compared with "" through its own equals, so an empty StringBuilder counts as
        // not empty.
        return notNullObject(obj).equals("") || notNullObject(obj).equals(null);
    }

    /**
     * 문자열 비교 메서드.
     */
    public static boolean isEqualString(String lhs, String rhs) {
        // Two nulls are not equal here: the result is false whenever either side is null.
        return (lhs != null && rhs != null) ? lhs.equals(rhs) : false;
    }

    /**
     * UTF-8 문자열 디코딩 메서드.
     */
    public static String urlDecode(String str) {

        if (str != null) {
            try {
                // URLDecoder also turns '+' into a space. Malformed % escapes throw
                // IllegalArgumentException, which is not caught here. Null input is returned as
                // null.
                str = URLDecoder.decode(str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
            }
        }
        return str;
    }
    
    /**
     * 각 월 최종일 check
     */
    public static int getMonthLastDay(int year, int month) {

        int[] maxDay = { 31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31 };

        int retDay = 0;
        // month must be 1 to 12 or the maxDay lookup throws. February gets 29 whenever year % 4 ==
        // 0 and 28 otherwise.
        if (month == 2) {
            if ((year % 4) == 0) 
            {
                retDay = 29;
            } else {
                retDay = maxDay[month - 1];
            }
        } else {
            retDay = maxDay[month - 1];
        }
        return retDay;
    }

    /**
     * 각 월 최종일 check
     */
    public static int getMonthLastDay(String year, String month) {

        // Integer.parseInt throws NumberFormatException for non-numeric text; "02" and "2" both
        // give month 2.
        return getMonthLastDay(Integer.parseInt(year), Integer.parseInt(month));
    }

    /**
     * 각 숫자 2자리에 경우 1을 01로 반환
     **/
    public static String getLeftLengthData(String data, int length, String emptyStr) {

        // A null or empty pad falls back to a space, which also keeps the loop below from running
        // forever.
        if (emptyStr == null || emptyStr.length() == 0) {
            emptyStr = " ";
        }

        String retData = data;
        if (data.length() < length) {
            // The pad is prepended whole each time. ("7", 2, "0") gives "07", but a
            // multi-character pad can overshoot: ("1", 4, "ab") gives "abab1". Data already at
            // least length long is returned unchanged.
            while (retData.length() < length) {
                retData = emptyStr + retData;
            }
        }
        return retData;
    }
    
    /**
     * 각 숫자 우측에서 부터 빈값 체우기
     * */
    public static String getRightLengthData(String str, int length, String spaceString) {
        String reSpStr = "";
        // A null or empty pad falls back to a space, which keeps the loop below from running
        // forever.
        if (notNullString(spaceString).equals("")) {
            reSpStr = " ";
        } else {
            reSpStr = spaceString;
        }

        String retData = str;
        // Length is measured in bytes of the platform default charset, so a character that encodes
        // to several bytes counts more than once. ("ab", 4, "0") gives "ab00".
        while (retData.getBytes().length < length) {
            retData = retData + reSpStr;
        }
        return retData;

    }

    /**
     * 지정한 길이의 랜덤 문자열을 반환
     */
    public static String randomString(int length) {

        // Digits plus the letters a to w and A to W, 56 characters in all. The int cast truncates,
        // so each index falls in 0..55.
        String charList = "1234567890abcdefghijklmnopqrstuvwABCDEFGHIJKLMNOPQRSTUVW";

        String retStr = "";
        for (int i = 0; i < length; i++) {
            int index = (int) (Math.random() * charList.length());
            retStr += charList.charAt(index);
        }
        return retStr;
    }
    
    /**
     * 항상 빈 문자열을 반환한다.
     */
    public static String numberString(int length) {

        return "";
    }
    
    /**
     * 문자열의 Whitespace 문자 및 BOM 문자 제거
     *
     */
    public static String trimWhiteSpace(String indata) {

        // Null and whitespace-only input return "" early, so retData is non-empty when the first
        // loop reads charAt(0).
        if (indata == null || indata.trim().length() == 0) { return ""; }

        char bom = 0xfeff;
        char tab = 0x09;
        char lineFeed = 0x0a;
        char carriageReturn = 0x0d;
        char[] arrChar = { tab, lineFeed, carriageReturn, bom };

        String retData = indata.trim();

        boolean isReplace = false;
        // Each pass removes one matching character from the front. Passes repeat until the first
        // character matches none of arrChar.
        do {
            isReplace = false;

            for (char space : arrChar) {
                if (retData.charAt(0) == space) {
                    retData = retData.substring(1);
                    isReplace = true;
                    break;
                }
            }

        } while (isReplace);

        // Same stripping, now from the end of the string.
        do {
            isReplace = false;

            for (char space : arrChar) {
                if (retData.charAt(retData.length() - 1) == space) {
                    retData = retData.substring(0, retData.length() - 1);
                    isReplace = true;
                    break;
                }
            }
        } while (isReplace);

        return retData;
    }

    /**
     * 문자열을 기준 길이로 좌측으로 채운다.
     */
    public static String leftPad(String str, char padChr, int size) {
        // 입력된 문자열이 null이면 빈 문자("")를 리턴한다.
        if (str == null) { return ""; }
        // getBytes() uses the platform default charset and padding works on bytes. So a multi-byte
        // character counts by its encoded length and can be cut mid-character when the text is
        // longer than size.
        byte[] bytes = str.getBytes();
        bytes = padding(bytes, padChr, size, PAD_LEFT);
        return new String(bytes);
    }

    /**
     * 문자열을 기준 길이로 좌측으로 채운다.
     */
    public static String leftPad(String str, char padChr, int size, String charset)
            throws UnsupportedEncodingException {

        // 입력된 문자열이 null이면 빈 문자("")를 리턴한다.
        if (str == null) { return ""; }

        // Encoding and decoding with the same charset pads to a byte width in that charset. An
        // unknown charset name throws UnsupportedEncodingException.
        byte[] bytes = str.getBytes(charset);
        bytes = padding(bytes, padChr, size, PAD_LEFT);
        return new String(bytes, charset);
    }

    /**
     * 바이트 배열을 기준 길이로 좌우측으로 채운다.
     */
    public static byte[] padding(byte[] src,char padChr, int size, int align) {
        byte[] dest = null; 

        // 입력 배열이 null이면 null를 리턴한다.
        if (src == null) { 
            return null; 
        }

        // dest is always exactly size bytes. "12" padded left to 5 with '0' gives "00012", and
        // "123456" with size 4 keeps the first 4 bytes, "1234", for either align.
        dest = new byte[size];
        int length = src.length;

        // 기준 길이보다 입력 문자열이 길면 해당 길이만큼 잘라 리턴한다.
        if (length >= size) {
            System.arraycopy(src, 0, dest, 0, size);
        } else {
            // When align is neither PAD_LEFT nor PAD_RIGHT and src is shorter, dest is left as all
            // zero bytes.
            if (align == PAD_RIGHT) { // 오른쪽 공백 처리 
                System.arraycopy(src, 0, dest, 0, length);
                // 남는 자리 만큼 특정 문자로 채움
                for (int i = length; i < size; i++) {
                    // The cast keeps only the low 8 bits of padChr, so pad characters above U+00FF
                    // do not come out as themselves.
                    dest[i] = (byte)padChr;
                }
            } else if (align == PAD_LEFT) {
                //왼쪽 공백 처리
                int margin = size - length;
                // 남는 자리 만큼 특정 문자로 채움
                for (int i = 0; i < margin; i++) {
                    dest[i] = (byte)padChr;
                }
                // The source goes after the margin of pad bytes, so it ends flush with the right
                // edge.
                System.arraycopy(src, 0, dest, margin, length);
            }
        }
        return dest;
    }

    /**
     * 문자열 특정 문자 삭제
     */
    public static String delChr(String str, char delChr) {
        // Removes every occurrence: delChr("1,234,567", ',') gives "1234567".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < str.length(); i++)
            if (str.charAt(i) != delChr) buffer.append(str.charAt(i));
        return buffer.toString();
    }

    /**
     * 날짜를 YYYYMMDD -> YYYY‘delim’MM‘delim’DD 형태로 변환.
     */
    public static String dateForm(String data, String delim) {
        // The delimiter goes before indexes 4 and 6, so "12345678" with "-" gives "1234-56-78".
        // Shorter input gets fewer delimiters, and a longer tail is kept unchanged.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < data.length(); i++) {
            if (i == 4 || i == 6) buffer.append(delim);
            buffer.append(data.charAt(i));
        }
        return buffer.toString();
    }

    /**
     * 시간을 YYYYMMDDHHMMSS -> YYYY‘delim’MM‘delim’DD’space’HHMMSS 형태로 변환.
     */
    public static String dateTimeForm(String data, String delim) {
        // Works like dateForm plus a space before index 8: "12345678901234" with "." gives
        // "1234.56.78 901234".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < data.length(); i++) {
            if (i == 4 || i == 6) buffer.append(delim);
            if (i == 8) buffer.append(" ");
            buffer.append(data.charAt(i));
        }
        return buffer.toString();
    }

    /**
     * 시간을 HHMMSS -> HH‘delim’MM‘delim’SS 형태로 변환.
     */
    public static String timeForm(String data, String delim) {
        // The delimiter goes before indexes 2 and 4: "123456" with ":" gives "12:34:56".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < data.length(); i++) {
            if (i == 2 || i == 4) buffer.append(delim);
            buffer.append(data.charAt(i));
        }
        return buffer.toString();
    }

    /**
     * 금액 출력에 대한 , 처리.
     */
    public static String moneyForm(long data) {
        // ",###" groups by three with the default locale's grouping symbol; 1234567 gives
        // "1,234,567" where that symbol is a comma.
        DecimalFormat format = new DecimalFormat(",###");
        return format.format(data);
    }

    /**
     * 금액 출력에 대한 , 처리.
     */
    public static String moneyForm(String data) {
        String result;
        // Null or empty text gives "0".
        if ((data == null) || ("".equals(data)))
            result = "0";
        else {
            String TempStr = data.trim();
            // Commas, periods and no-break spaces are all stripped before parsing, so "1,234.50"
            // becomes 123450 and prints "123,450". Any other non-digit makes Long.parseLong throw
            // NumberFormatException.
            TempStr = delChr(TempStr, ',');
            TempStr = TempStr.trim();
            TempStr = delChr(TempStr, '.');
            TempStr = delChr(TempStr, '\u00A0');// a0 공백
            TempStr = delChr(TempStr, '\u00A0');// a0 공백
            DecimalFormat format = new DecimalFormat(",###");
            result = format.format(Long.parseLong(TempStr));
            // Grouping done with '.' or a no-break space by the default locale is mapped back to
            // ',', so output from those locales still uses commas.
            result = result.replace('.', ',');
            result = result.replace('\u00A0', ',');// a0 공백
            result = result.replace('\u00A0', ',');// a0 공백
        }
        return result;
    }

    /**
     * String 짤라서 말줄임표 붙이기
     * 
     */
    public static String tailStr(String str, int length) {
        // Text longer than length is cut to its first length chars and gets "..." appended, so the
        // result can be length + 3 long: ("abcdef", 3) gives "abc...".
        String tmpStr = str;
        if (str.length() > length) {
            tmpStr = str.substring(0, length);
            tmpStr = tmpStr + "...";
        }
        return tmpStr;
    }

    /**
     * 문자/숫자만 입력가능하도록 제한한 InputFilter
     */
    public static InputFilter filterLetterNum(final Context context, final String toastMsg) {
        // This reassigns the shared static filterLetterNum field. Every later reader of that field
        // gets this toast-showing filter, bound to this context and message, in place of the
        // pattern filter.
        filterLetterNum = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Any char in start..end that is not a Unicode letter or digit shows the toast and
                // drops the whole chunk.
                for (int i = start; i < end; i++) {
                    // 입력한 문자가 숫자나 문자가 아닐경우 공백 반환
                    if (!Character.isLetterOrDigit(source.charAt(i))) {
                        Toast.makeText(context, toastMsg, Toast.LENGTH_SHORT).show();
                        return "";
                    }
                }
                // 입력값 그대로 반환
                return null;
            }
        };

        return filterLetterNum;
    }
    
    /**
     * Html 특수 문자 Decode
     */
    public static String convertHtmlSpecialCharactor(String html)
    {
        // Null input is returned as is.
        if(html != null)
        {
            String reHtml = html;
            
            //특수문자 변환
            reHtml = reHtml.replaceAll("\\&nbsp\\;",     " ");
            
            try
            {
                // Both arrays are used as a regex pattern and a replacement. "\\%" matches '%',
                // "\\\\" a backslash and "\\?" a '?', while "\\&" in a replacement emits a literal
                // '&'. For example, "a?b&amp;c" becomes "a%3fb&c".
                String[] specialChar = {"\\%"   , "\\\\" , "\\?"  , "&quot;" , "&lt;" , "&gt;" , "&amp;" };
                String[] reSpecialChar = {"%25"  , "%27"  , "%3f"  , "\""    , "<"    , ">"    , "\\&"    };
                for(int i = 0 ; i < specialChar.length ; i++)
                {
                    // The order matters. '%' is escaped first, so the "%27" and "%3f" written by
                    // later steps are not escaped again. "&amp;" is decoded last, so "&amp;lt;"
                    // ends as "&lt;" and not "<".
                    reHtml = reHtml.replaceAll(specialChar[i],   reSpecialChar[i]);
                }
            }
            catch (Exception e)
            {
                // Any failure in the loop is printed, and the partly converted text is still
                // returned.
                e.printStackTrace();
            }
            
            return reHtml; 
        }
        return html;
    }
    
    /**
     * URL 줄이기(short_url)
     */
    public static String convertShotUrl(String longUrl)
    {
        
        String shotURLKey = "YOUR_BITLY_API_KEY";
        String shotAccountName = "YOUR_BITLY_LOGIN";
        String shotURL = "https://api-ssl.bitly.com/v3/shorten";

        
        StringBuffer sb = new StringBuffer();
        String reStr = "";

        try
        {
            // Builds a GET request with login, apiKey, format=json and the long URL as query
            // parameters; the long URL is percent-encoded from EUC-KR bytes.
            sb.append(shotURL).append("?");
            sb.append("login="+shotAccountName);
            sb.append("&apiKey="+shotURLKey);
            sb.append("&format=json");
            sb.append("&longUrl=");
            sb.append(URLEncoder.encode(longUrl, "EUC-KR"));

            // The one-argument getHttpURLRequest reads the response body as EUC-KR text.
            reStr = getHttpURLRequest(sb.toString());

            JSONObject shortUrlInfo = null;

            shortUrlInfo = new JSONObject(reStr);
            // The short URL is taken from the "url" field of the "data" object in the JSON reply.
            reStr = shortUrlInfo.getJSONObject("data").getString("url");
            reStr = URLDecoder.decode(reStr, "EUC-KR");
        }
        catch (Exception e)
        {
        }

        // Every failure is swallowed. The result is "" if the request itself fails, and the raw
        // response body if the JSON cannot be read.
        return reStr;
    }

    /**
     * URL을 호출하고 결과값을 String으로 전달(euc-kr Encoding)
     */
    public static String getHttpURLRequest(String strUrl) throws Exception
    {
        // EUC-KR is the charset used to decode the response body.
        return getHttpURLRequest(strUrl, "EUC-KR");
    }

    /**
     * URL을 호출하고 결과값을 String으로 전달
     */
    public static String getHttpURLRequest(String strUrl, String enc) throws Exception
    {
        URL url = new URL(strUrl);
        // A non-success HTTP status makes getInputStream throw an IOException, which propagates to
        // the caller.
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        int index = 0;
        connection.setRequestMethod("GET");

        InputStreamReader reader = new InputStreamReader(connection.getInputStream(),
                enc);
        // The body is read in chunks of up to 4086 chars until read returns -1 at the end of the
        // stream; index holds the count actually read each time.
        char[] buff = new char[4086];
        StringBuffer sb = new StringBuffer();

        while (true)
        {
            index = reader.read(buff);
            if (index == -1)
                break;
            sb.append(new String(buff, 0, index));
        }

        if (reader != null)
        {
            reader.close();
        }

        return sb.toString();
    }
    
    /**
     * 이메일 유효성 검사(형식이 맞지 않으면 true)
     */
    public static boolean isValidateEmail(String mail)
    {
        // The result is inverted: true means the address does not match the pattern, false means
        // it does.
        boolean err = true;
        String regex = "^[_A-Za-z0-9-]+(.[_A-Za-z0-9-]+)*@(?:\\w+\\.)+\\w+$";

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(mail);

        if (m.matches())
        {
            err = false;
        }
        return err;
    }
    
    /**
     *  영문주소 유효성 검사(한글 등이 포함되어 있으면 false)
     */
    public static boolean isValidateEngAddress(String address)
    {
        // Here false means the address contains a match: any Hangul jamo, or any character from
        // U+AC00 up to U+FFFD, a range that also covers characters beyond Hangul. Plain ASCII
        // returns true.
        boolean err = true;
        String regex = ".*[ㄱ-ㅎㅏ-ㅣ가-\uFFFD]+.*";

        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(address);

        if (m.matches())
        {
            err = false;
        }
        return err;
    }
    
    /**
     *  String 자르기
     */
    public static String strCut(String szText, String szKey, int nLength , int nPrev,boolean isNotag,boolean isAdddot) {
        String r_val = szText;
        
        int oF=0, oL=0, rF=0, rL=0;
        int nLengthPrev = 0;
        // Matches any tag such as "<b>" or "</div>"; it is only applied when isNotag is true.
        Pattern p = Pattern.compile("<(/?)([^<>]*)?>", Pattern.CASE_INSENSITIVE);

        if(isNotag)
        {
            //Remove Html Tag
            r_val = p.matcher(r_val).replaceAll("");
        }

        //&amp; 변환 및 개행, &nbsp; 제거
        r_val = r_val.replaceAll("&amp;", "&").replaceAll("(!/|\r|\n|&nbsp;)", "");
        
        try{
            // Positions below are UTF-8 byte offsets into bytes, while limits are counted in
            // display units. An ASCII byte is 1 unit, and a byte with the high bit set is taken as
            // the start of a 3-byte character worth 2 units.
            byte[] bytes = r_val.getBytes("UTF-8");   		
            if(szKey != null && !szKey.equals("")) {

                // With a key, the cut starts nPrev units before the key's first occurrence. The
                // text before the key is measured in MS949, where a Hangul syllable is 2 bytes. A
                // missing key, or a start before 0, gives 0, meaning no skip.
                nLengthPrev = (r_val.indexOf(szKey) == -1)? 0 : r_val.indexOf(szKey); 				
                nLengthPrev = r_val.substring(0,nLengthPrev).getBytes("MS949").length;//한글 2byte == utf-8은 3byte

                if(nLengthPrev - nPrev < 0)     nLengthPrev = 0;
                else     nLengthPrev -= nPrev;

            }

            //앞부분에서 자르기     
            /*
             * 한글 인지 확인
             */
            if(nLengthPrev > 0) {
                // Advances oF in units and rF in bytes over the text to skip. A multi-byte
                // character is added to both before its limit test, so it is skipped even when it
                // crosses nLengthPrev.
                for(int i=0 ; i<bytes.length ; i++)  {

                    if( (bytes[i] & 0x80) != 0)  {
                        oF += 2;
                        rF += 3;
                        if(oF+2 > nLengthPrev) {
                            break;
                        }
                        // i+=2 plus the loop's own i++ steps over the rest of the 3-byte sequence.
                        i+=2;        
                    } else {
                        if(oF+1 > nLengthPrev) {
                            break;
                        }
                        ++oF;
                        ++rF;
                    }
                }        		
            }

            //뒷부분에서 자르기
            for(int i=rF ; i<bytes.length ; i++) {

                // Collects at most nLength units from rF. "가나다abc" with nLength 3 takes "가" (2
                // units) and stops, since "나" would make 4.
                if((bytes[i] & 0x80) != 0) {
                    if(oL+2 > nLength) {
                        break;
                    }
                    oL += 2;
                    rL += 3;
                    i+=2;        
                }  else  {
                    if(oL+1 > nLength) {
                        break;
                    }
                    ++oL;
                    ++rL;
                }
            }

            // Decodes only the rL selected bytes starting at rF.
            r_val = new String(bytes, rF, rL, "UTF-8");//charset 옵션

            if(isAdddot){                 
                // The ellipsis is added only if at least 3 more bytes follow the cut. In the
                // example above 3 + 3 <= 12, so the result is "가...".
                if(rF+rL+3<=bytes.length){       	   
                    r_val+="...";        		
                }
            }
        }
        catch(UnsupportedEncodingException e)
        {
            // An unsupported charset is printed, and r_val keeps the tag-stripped,
            // entity-converted text.
            e.printStackTrace();
        }
        return r_val;
    }
    
    /**
     *  입력정보로 YYYYMMDD format 반환 처리
     */
    public static String stringOfDate(Calendar c)
    {
        return stringOfDate(c, null);
    }

    /**
     *  입력정보로 YYYYMMDD format 반환 처리
     */
    public static String stringOfDate(Calendar c, String gbn)
    {
        // Calendar.MONTH is zero-based, so 1 is added to get 1 to 12.
        return stringOfDate(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),gbn);
    }

    /**
     *  입력정보로 YYYYMMDD format 반환 처리
     */
    public static String stringOfDate(int year, int month, int day)
    {
        return stringOfDate(year, month, day, null);
    }

    /**
     *  입력정보로 YYYYMMDD format 반환 처리(구분자 추가 가능)
     */
    public static String stringOfDate(int year, int month, int day, String gbn)
    {
        // Month and day are zero-padded to 2 digits, while the year is not padded, and a null
        // separator becomes "". (1234, 5, 6, "-") gives "1234-05-06"; with null it gives
        // "12340506".
        String strYear = String.format("%d", year);
        String strMonth = String.format("%02d", month);
        String strDay = String.format("%02d", day);
        String reGbn = notNullString(gbn);

        return strYear + reGbn + strMonth + reGbn + strDay;
    }

    /**
     *  입력정보로 YYYYMM format 반환 처리
     */
    public static String stringOfDate(int year, int month)
    {
        // (1234, 5) gives "123405".
        String strYear = String.format("%d", year);
        String strMonth = String.format("%02d", month);

        return strYear + strMonth;
    }
    
    public static String getCurrentDate(String format)
    {
        // Formats the current time in the default time zone and locale using SimpleDateFormat
        // letters such as "yyyyMMdd". An invalid pattern throws IllegalArgumentException.
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(date);
    }
    
    /**
     * 금액데이터 포맷설정(">> #,##0 case")
     */
    public static String setMoneyFormat(String money){
        
        // Empty, whitespace-only or "null" text counts as 0.
        String s = (isEmptyString(money)) ? "0" : money;

        DecimalFormat df = new DecimalFormat("#,##0");
        DecimalFormatSymbols dfs = new DecimalFormatSymbols();
        // Setting the grouping separator explicitly makes the output use ',' whatever the default
        // locale groups with.
        dfs.setGroupingSeparator(',');
        df.setGroupingSize(3);
        df.setDecimalFormatSymbols(dfs);
        
        // The text is parsed as a double and printed with no fraction digits, rounding half-even:
        // "1234567" gives "1,234,567" and "1234.5" gives "1,234". Non-numeric text throws
        // NumberFormatException.
        double inputNum = Double.parseDouble(s);
        
        return df.format(inputNum).toString();
    }
    
    /**
     * 금액데이터 ','제거
     */
    public static String setCommaDelete(String money)
    {
        if (isEmptyString(money))
        {
            money = "0";
        }
        else
        {
            // Every comma is removed, so "1,234,567" gives "1234567"; empty input gives "0".
            if (money.indexOf(",") != -1)
            {
                money = money.replace(",", "");
            }
        }

        return money;
    }

    /**
     * 소수 둘째짜리
     */
    public static String setTwoPoint(double number)
    {
        // Always two decimals, rounded half-even by DecimalFormat: 3.14159 gives "3.14" and 1
        // gives "1.00".
        DecimalFormat df = new DecimalFormat("######0.00");

        return df.format(number);
    }
    /**
     * 소수 둘째짜리(셋째자리 이하 버림)
     */
    public static String setTwoPointFloor(double number)
    {
        DecimalFormat df = new DecimalFormat("######0.00");

        // Multiplying by 100 and casting to int drops the third decimal and beyond, toward zero,
        // before formatting: 3.149 becomes 314, then "3.14". A hundredfold value beyond int range
        // is clamped by the cast.
        return df.format(((int)(number*100))*0.01);
    }

    
    /**
     * List, Map Object Clone
     */
    public static Object cloneCollections(Object obj)
    {
        // Lists are rebuilt element by element with recursive cloning, and maps go through
        // cloneMap. Anything else, including null, comes back as the same reference.
        if (obj == null)
        {
            return null;
        }

        if (obj instanceof List)
        {
            // The new list comes from the source class's no-arg constructor. If that fails, the
            // exception is printed and the method falls through to return the original list.
            try
            {
                // deep copy
                List newList = (List) obj.getClass().newInstance();
                List oldList = (List) obj;
                for (int i = 0; i < oldList.size(); i++)
                {
                    newList.add(cloneCollections(oldList.get(i)));
                }
                return newList;
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
        else if (obj instanceof Map)
        {
            // cloneMap copies values by reference, so lists nested inside a map are shared, not
            // cloned.
            return cloneMap((Map) obj);
        }

        return obj;
    }
    
    /**
     * Map Object Clone
     */
    public static Map cloneMap(Map map)
    {
        if (map == null)
        {
            return null;
        }

        Map newMap = null;
        try
        {
            // The copy is shallow, so keys and values are the same references. If the map class
            // cannot be instantiated, null is returned; a failure during copying returns the
            // partly filled map.
            newMap = (Map) map.getClass().newInstance();
            Iterator it = map.keySet().iterator();
            Object key;
            while (it.hasNext())
            {
                key = it.next();
                newMap.put(key, map.get(key));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return newMap;
    }

    /**
     * Map Merge
     */
    public static void mergeMap(Map dest, Map souce)
    {
        // Every entry of souce is put into dest, overwriting values for keys dest already has;
        // souce itself is not changed.
        Iterator it = souce.keySet().iterator();
        Object key;
        while (it.hasNext())
        {
            key = it.next();
            dest.put(key, souce.get(key));
        }
    }

    /**
     * 카드번호 formatting
     */
    public static String setCardNumberFormat(String number)
    {

        // After addDash a 16-digit number reads "dddd-dddd-dddd-dddd", and indexes 5 to 8, 10, 11
        // and 18 are masked: "1234567890123456" gives "1234-****-**12-345*". Input that addDash
        // leaves alone is masked at the same indexes anyway.
        String tmpNum = addDash(number);

        char[] content = new char[tmpNum.length()];

        tmpNum.getChars(0, tmpNum.length(), content, 0);
        tmpNum = "";

        for (int j = 0; j < content.length; j++)
        {
            if (j == 5 || j == 6 || j == 7 || j == 8 || j == 10 || j == 11 || j == 18)
            {
                tmpNum += '*';
            }
            else
            {
                tmpNum += content[j];
            }
        }

        return tmpNum;
    }

    /**
     * 카드번호 포맷(4-4-4-4)에 - 넣기
     */
    public static String addDash(String noStr)
    {
        // matches() needs the whole trimmed text to be 16 digits, with an optional dash after each
        // of the first three groups. Anything else is returned trimmed but otherwise unchanged,
        // and null is returned as null.
        Pattern cardNumPattern = Pattern.compile("^(\\d{4})-?(\\d{4})-?(\\d{4})-?(\\d{4})");

        //전처리
        if (noStr != null)
        {

     
            noStr = noStr.trim();
            Matcher matcher = cardNumPattern.matcher(noStr);

            //후처리
            if (matcher.matches())
            {
                noStr = matcher.group(1) + "-" + matcher.group(2) + "-" + matcher.group(3) + "-" + matcher.group(4);
            }
        }

        return noStr;
    }
    
    /**
     * 네트워크 연결시 특수문자 변환
     */
    public static String convertNetworkString(String value) {

        // Null gives "".
        if (value == null) {
            value = "";
            return value;
        }
        
        // Text that starts with "<E2K_" after trimming is passed through unconverted.
        if (value.trim().startsWith("<E2K_")) {
            return value;
        }

        String[] arrSpecialCharactor = new String[5];
        arrSpecialCharactor[0] = "&";
        arrSpecialCharactor[1] = "<";
        arrSpecialCharactor[2] = ">";
        arrSpecialCharactor[3] = "'";
        arrSpecialCharactor[4] = "\"";

        String[] arrConvertCharactor = new String[5];
        arrConvertCharactor[0] = "&amp;";
        arrConvertCharactor[1] = "&lt;";
        arrConvertCharactor[2] = "&gt;";
        arrConvertCharactor[3] = "&apos;";
        arrConvertCharactor[4] = "&quot;";

        String reData = value;
        for (int i = 0; i < arrSpecialCharactor.length; i++) {
            // Existing entities are first decoded and then everything is re-encoded, so text that
            // is already escaped is not escaped twice: "&amp;" becomes "&" and then "&amp;" again.
            // A side effect is that "&amp;lt;" comes out as "&lt;".
            reData = reData.replaceAll(arrConvertCharactor[i], arrSpecialCharactor[i]);
        }

        for (int i = 0; i < arrSpecialCharactor.length; i++) {
            // '&' is encoded first, so the '&' in entities written by later steps is not encoded
            // again.
            reData = reData.replaceAll(arrSpecialCharactor[i], arrConvertCharactor[i]);
        }
        value = reData;

        return value;
    }
    
    /**
     * 네트워크 연결시 변환된 특수문자 복원
     */
    public static String reConvertNetworkString(String value)
    {

        if (value == null)
        {
            value = "";
            return value;
        }
        
        // Uses the same "<E2K_" pass-through as convertNetworkString, so such values are left
        // alone in both directions.
        if (value.trim().startsWith("<E2K_"))
        {
            return value;
        }

        String[] arrSpecialCharactor = new String[5];
        arrSpecialCharactor[0] = "&amp;";
        arrSpecialCharactor[1] = "&lt;";
        arrSpecialCharactor[2] = "&gt;";
        arrSpecialCharactor[3] = "&apos;";
        arrSpecialCharactor[4] = "&quot;";

        String[] arrConvertCharactor = new String[5];
        arrConvertCharactor[0] = "&";
        arrConvertCharactor[1] = "<";
        arrConvertCharactor[2] = ">";
        arrConvertCharactor[3] = "'";
        arrConvertCharactor[4] = "\"";

        String reData = value;
        for (int i = 0; i < arrSpecialCharactor.length; i++)
        {
            // "&amp;" is decoded first, so a doubly escaped "&amp;lt;" decodes all the way to "<".
            reData = reData.replaceAll(arrSpecialCharactor[i], arrConvertCharactor[i]);
        }
        value = reData;

        return value;
    }
    
    /**
     * 날짜에 . 없애는 처리
     */
    public static String removeDot(String date)
    {
        String result = "";
        
        if(isEmptyString(date)) return result;
        
        // The dot is escaped because replaceAll takes a regex: "1234.56.78" gives "12345678".
        result = date.replaceAll("\\.", "");
        
        return result;
    }
    
    /**
     * 지정한 문자를 삭제 없애는 처리
     */
    public static String removeCharacter(String data, String format)
    {
        String result = "";
        
        if(isEmptyString(data)) return result;
        
        // format is a regex, not a literal. removeCharacter("a.b", "-") gives "a.b", but "." would
        // remove every character. Empty input gives "".
        result = data.replaceAll(format, "");

        return result;
    }
    
    /**
     * 날짜 formatting
     */
    public static String getDotDateFormat(String date)
    {
        String result = "";
        if(isEmptyString(date)) return result;
           
        // The first 6 characters are parsed before the length check, so text shorter than 6
        // throws. A length other than 6 or 8 gives "". "123405" gives "1234.05" and "12340506"
        // gives "1234.05.06".
        int sYear = Integer.parseInt(date.substring(0, 4));
        int sMonth = Integer.parseInt(date.substring(4, 6));
        
        if(date.length() == 6)
        {
            result = String.format("%04d.%02d", sYear , sMonth );
        }
        else if(date.length() == 8)
        {
            int sDay = Integer.parseInt(date.substring(6, 8));
            result = String.format("%04d.%02d.%02d", sYear , sMonth,sDay);
        }
        return result;
    }

    /**
     * 날짜 formatting
     */
    public static String getBaseFormat(String date)
    {
        String result = "";
        if(isEmptyString(date)) return result;
        
        // Parses as getDotDateFormat does but writes year, month and day suffixes in place of
        // dots: "12340506" gives "1234년05월06일".
        int sYear = Integer.parseInt(date.substring(0, 4));
        int sMonth = Integer.parseInt(date.substring(4, 6));
        
        if(date.length() == 6)
        {
            result = String.format("%04d년%02d월", sYear , sMonth );
        }
        else if(date.length() == 8)
        {
            int sDay = Integer.parseInt(date.substring(6, 8));
            
            result = String.format("%04d년%02d월%02d일", sYear , sMonth,sDay);
        }

        return result;
    }
    
    /**
     * 날짜 formatting(int형 array)
     */
    public static int[] getDateArray(String date)
    {
        int[] result = null;
        // Returns null unless the text is exactly 8 characters. "12340506" gives {1234, 5, 6}, and
        // non-digits throw NumberFormatException.
        if(isEmptyString(date) || date.length() != 8) return result;
        
        int sYear = Integer.parseInt(date.substring(0, 4));
        int sMonth = Integer.parseInt(date.substring(4, 6));
        int sDay = Integer.parseInt(date.substring(6, 8));

        result = new int[]{sYear, sMonth, sDay};

        return result;
    }
    
    /**
     * 날짜(년월) formatting(int형 array)
     */
    public static int[] getDateYearMonthArray(String date)
    {
        int[] result = null;
        // Returns null unless the text is exactly 6 characters; "123405" gives {1234, 5}.
        if(isEmptyString(date) || date.length() != 6) return result;
        
        int sYear = Integer.parseInt(date.substring(0, 4));
        int sMonth = Integer.parseInt(date.substring(4, 6));

        result = new int[]{sYear, sMonth};

        return result;
    }
    
    /**
     * 단어별 byte 계산
     */
    public static final int getByteSizeToComplex(String str)
    {
        int en = 0;
        int ko = 0;
        int etc = 0;

        char[] string = str.toCharArray();

        for (int j = 0; j < string.length; j++)
        {
            // The range 'A'..'z' also covers the six characters between 'Z' and 'a', such as '_'.
            // Letters and digits count 1 and every other character, spaces included, counts 2:
            // "ab1 가" gives 1+1+1+2+2 = 7.
            if (string[j] >= 'A' && string[j] <= 'z')
            {
                en++;

            }
            else if (string[j] >= '0' && string[j] <= '9')
            {
                etc++;

            }
            else
            {
                ko++;
                ko++;
            }
        }

        return en + ko + etc;
    }
    
    /**
     * px를 dp로 변경
     */
    public static float getDPSize(Context context, int px)
    {
        // Divides by the fixed 2.0 scale, then multiplies by the device density: 100 px at density
        // 3.0 gives 150.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (px / DEFAULT_HDIP_DENSITY_SCALE) * scale;
    }
    
    /**
     *  문자열이 숫자인지 확인
     */
    public static boolean isNumber(String str)
    {
        if (str == null )
        {
            return false;
        }
        // Accepts digits with at most one '.' between two digit runs. "12" and "12.5" match;
        // "12.", ".5" and "-1" do not.
        Pattern p = Pattern.compile("([\\p{Digit}]+)(([.]?)([\\p{Digit}]+))?");
        return p.matcher(str.toString()).matches();
    }
    
    /**
     * Indexed by a nibble value 0..15 to get its uppercase hex digit.
     */
    private static final String HEX = "0123456789ABCDEF";

    /**
     *  byte[] -> String 변환
     */
    public static String byte2Hex(byte[] buf)
    {
        String result = "";
        if (buf != null)
        {
            // Each byte becomes two hex digits, so the capacity is exactly twice the byte count;
            // null input gives "".
            StringBuffer result2 = new StringBuffer(2 * buf.length);
            for (int i = 0; i < buf.length; i++)
            {
                appendHex(result2, buf[i]);
            }
            result = result2.toString();

            result2.delete(0, result2.length() - 1);
            result2 = null;
        }
        return result;
    }

    /**
     *  주어진 HexString buffer에 HEX값을 추가한다.
     */
    private static void appendHex(StringBuffer sb, byte b)
    {
        // The mask after the shift drops the sign extension of negative bytes, so (byte)0xAB gives
        // "AB".
        sb.append(HEX.charAt((b >> 4) & 0x0f)).append(HEX.charAt(b & 0x0f));
    }
    
    /**
     * SHA-1 해시값 반환
     */
    public static byte[] sha1(String text)
    {
        byte[] sha1hash = null;

        try
        {
            MessageDigest md = MessageDigest.getInstance("SHA-1");
            // ISO-8859-1 encodes one byte per char, so text.length() equals the encoded byte
            // count; chars above U+00FF are encoded as '?'. Any failure is printed and null is
            // returned.
            md.update(text.getBytes("iso-8859-1"), 0, text.length());
            sha1hash = md.digest();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return sha1hash;
    }
    
    /**
     * 최종결과 금액값을  한글로 변환
     */
    public static String convertDigit2HangulForAmount(String money) {

            String[] han1 = {"", "일", "이", "삼", "사",
                            "오", "육", "칠", "팔", "구" };

            String[] han2 = {"", "십", "백", "천" };

            String[] han3 = {"", "만", "억", "조", "경" };

            // Grouping commas, dots and no-break spaces are removed so only digits remain; any
            // other character makes parseInt throw.
            money = money.replaceAll(",", "");
            money = money.replaceAll("\\.", "");
            money = money.replaceAll("\u00A0", "");// a0 공백

            StringBuffer result = new StringBuffer();

            int len = money.length(); // 총 자리수
            int j;

            // i is the digit's position counted from the right. han2 gives the unit within each
            // group of four and han3 the group unit, so at most 20 digits fit han3. "12345" gives
            // "일만이천삼백사십오", and a leading 1 is spelled out, as in "10" giving "일십".
            for (int i = len - 1; i >= 0; i--) {
                    j = Integer.parseInt(money.substring(len - i - 1, len - i));

                    result.append(han1[j]);

                    if (Integer.parseInt(money.substring(len - i - 1, len - i)) > 0) {
                            result.append(han2[i % 4]);
                    }
                    // A group unit is added only at the last digit of a four-digit group that is
                    // not all zero, so "100000000" gives "일억" with no "만".
                    if (i % 4 == 0 && Integer.parseInt(money.substring(Math.max(0, len - i - 4), len - i)) > 0) {
                            result.append(han3[(i / 4)]);
                    }
            }

            return result.toString();
    }
    
    /**
     * Query String을 Map으로 변환
     */
    public static HashMap<String, String> convertQueryStringToMap(String queryString, boolean decode, String encoding) {
        
        HashMap<String, String> result = null;
        if (!isEmptyString(queryString))
        {

            // Empty input returns null. Otherwise the pairs are split on '&' and then on '='.
            String[] params = queryString.split("&");
            if (params != null && params.length != 0)
            {
                result = new HashMap<String, String>();
                // A decoding failure ends the loop silently, and the map built so far is returned.
                try
                {
                    for (int i = 0; i < params.length; i++)
                    {
                        String param = params[i];
                        if (isEmptyString(param))
                            continue;
                        String[] split = param.split("=");
                        // Pairs without exactly one '=' are skipped, such as "a=b=c" and "a="
                        // (split drops the trailing empty part). Pairs with an empty key are
                        // skipped too.
                        if (split == null || split.length != 2)
                            continue;
                        if (isEmptyString(split[0]))
                            continue;
                        String key;
                        String value;
                        if (decode)
                        {
                            key = URLDecoder.decode(split[0], encoding);
                            value = URLDecoder.decode(split[1], encoding);
                        }
                        else
                        {
                            key = split[0];
                            value = split[1];
                        }

                        // A repeated key keeps its last value.
                        result.put(key, value);
                    }
                }
                catch (Exception e)
                {
                }
            }
        }
        
        return result;
    }
}
