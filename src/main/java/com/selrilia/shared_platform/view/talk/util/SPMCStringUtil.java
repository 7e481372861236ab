package com.selrilia.shared_platform.view.talk.util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 문자열 유틸리티 기능 집합<br>
 */
public class SPMCStringUtil {
	
    /**
     * 널이거나 빈공백일 경우를 확인하는 함수<br>
     * isNotEmptyString(String arg) 함수의 반대 함수<br>
     * 
     * @param data 판단 문자열
     * @return boolean (true:널O||빈공백, false:널X&&문자열존재)
     */
	public static boolean isEmptyString(String data) {
		// Null counts as empty, and so do whitespace-only strings because of trim.
		return !isNotNull(data) || (data.trim().length() <= 0);
	}
	
	/**
     * 널이 아니고 빈공백이 아닌 경우를 확인하는 함수<br>
     * isEmptyString(String arg) 함수의 반대 함수<br>
     * 
     * @param data 판단 문자열
     * @return boolean (true:널X&&문자열존재, false:널O||빈공백)
     */
	public static boolean isNotEmptyString(String data) {
		return isNotNull(data) && (data.trim().length() > 0);
	}


    /**
     * Turns a yyyyMMddHHmmss stamp into an AM/PM marker and a 12-hour time. The marker text
     * follows the default locale.
     */
    public static String changeDateFormat(String date) {
        return changeDateFormat(date, "yyyyMMddHHmmss", "a hh:mm:ss");
    }

	/**
	 * 날짜 포멧 문자열을 변환하는 함수<br>
	 * 
	 * @param date 날짜 정보
	 * @param string 입력 포멧
	 * @param string2 출력 포멧
	 * @return String 변환된 문자열
	 */
	public static String changeDateFormat(String date, String string, String string2) {
		SimpleDateFormat format = null;
		String strCurrentTime = "";
		
		try {
			format = new SimpleDateFormat(string, Locale.getDefault());
			Date parsedDate = format.parse(date);
			format = new SimpleDateFormat(string2, Locale.getDefault());
			strCurrentTime = format.format(parsedDate);

		} catch (ParseException pe) {
			// Unparseable input comes back unchanged rather than as an empty string.
			strCurrentTime = date;
		}
		return strCurrentTime;
	}


    public static String getCurrentTime() {
        return getCurrentTime("a hh:mm:ss");
    }
	
	/**
	 * 현재 시간 문자열을 생성하는 함수<br>
	 *
	 * @param format 날짜 포멧
	 * @return String 변환된 문자열
	 */
	public static String getCurrentTime(String format) {
		Calendar calCurDate = Calendar.getInstance();
		calCurDate.setTime(new Date());

		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());

		return sdf.format(calCurDate.getTime());
	}

    public static String getCalcTime(int field, int val) {
        return getCalcTime(field, val, "yyyyMMdd");
    }
	
	/**
	 * 현재시간에서 필드값에 파라미터들을 더하여 날짜를 계산하는 함수<br>
	 * 
	 * @param field 날짜 타입(Calendar 옵션 참조)
	 * @param val 증가값
	 * @param format 날짜 포멧
	 * @return String 변환된 문자열
	 */
	public static String getCalcTime(int field, int val, String format) {
		Calendar calTarget = Calendar.getInstance();
		calTarget.setTime(new Date());
		// Calendar.add carries into larger fields. Adding -1 days on the first of a month gives
		// the last day of the previous month.
		calTarget.add(field, val);
		
		SimpleDateFormat sdf = new SimpleDateFormat(format, Locale.getDefault());
		
		return sdf.format(calTarget.getTime()); 
	}

	/**
	 * 입력 문자열의 자리 구분(3자리단위) 형식으로 만들어주는 함수<br>
	 *
	 * @param data 입력 문자열
	 * @return String 변환된 문자열
	 */
	public static String makeMoneyString(String data) {
		if(isEmptyString(data)) {
			return "0";
		}
		
		// The grouping size is 3, taken from the last group in the pattern. "1234567" gives
		// "1,234,567" and "1234.5" gives "1,234.50".
		if(data.contains(".")) {
			DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.KOREA);
			DecimalFormat df = (DecimalFormat)NumberFormat.getInstance();
			// There is no zero before the decimal point, so "0.5" gives ".50", unlike the double
			// overload below.
			df = new DecimalFormat("##,###,###.00", dfs);
			// Text that is not a number throws NumberFormatException from valueOf; this method has
			// no fallback.
			return df.format(Double.valueOf(data));
		} else {
			DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.KOREA);
			DecimalFormat df = (DecimalFormat)NumberFormat.getInstance();
			df = new DecimalFormat("##,###,###", dfs);
			return df.format(Long.valueOf(data));
		}
		
	}
	
	/**
	 * 입력 long형을 문자열로 변환 후 자리 구분(3자리단위) 형식(정수형)으로 만들어주는 함수<br>
	 * 
	 * @param data 입력 수치
	 * @return String 변환된 문자열
	 */
	public static String makeMoneyString(long data) {
		DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.KOREA);
		DecimalFormat df = (DecimalFormat)NumberFormat.getInstance();
		df = new DecimalFormat("##,###,###", dfs);
		return df.format(data);
	}
	
	/**
	 * 입력 double형을 문자열로 변환 후 자리 구분(3자리단위) 형식(실수형)으로 만들어주는 함수<br>
	 * 
	 * @param data 입력 수치
	 * @return String 변환된 문자열
	 */
	public static String makeMoneyString(double data) {
		DecimalFormatSymbols dfs = new DecimalFormatSymbols(Locale.KOREA);
		DecimalFormat df = (DecimalFormat)NumberFormat.getInstance();
		// The 0 before the point keeps a leading zero, so 0.5 gives "0.50".
		df = new DecimalFormat("##,###,##0.00", dfs);
		return df.format(data);
	}
	
	/**
	 * 입력 문자열(계좌번호)에 지정된 포멧(3-2-나머지)형식으로 변환하는 함수<br>
	 * 
	 * @param acntNo 입력 계좌번호
	 * @return String 계좌번호 문자열
	 */
	public static String makeInvestAcntNo(String acntNo) {
		// Null, blank or shorter than six characters is returned as given.
		if(isEmptyString(acntNo) || acntNo.length() < 6) {
			return acntNo;
		}
		
		// Split as 3-2-rest: "12345678901" becomes "123-45-678901".
		String tmpReturn = acntNo.substring(0, 3);
		tmpReturn += "-" + acntNo.substring(3, 5);
		tmpReturn += "-" + acntNo.substring(5);
		
		return tmpReturn;
	}
	
	/**
	 * 입력 문자열이 숫자인지 아닌지 판단하는 함수(정규표현식)<br>
	 * 
	 * @param data 입력 숫자
	 * @return boolean (true:숫자값, false:숫자아님)
	 */
	public static boolean isNumber(String data) {
		// Only ASCII digits match. Signs, decimal points, spaces and the empty string give false.
		Pattern p = Pattern.compile("[0-9]+");
		Matcher m = p.matcher(data);
		return m.matches();
	}
	
	/**
	 * 입력 문자열이 영문인지 아닌지 판단하는 함수(정규표현식)<br>
	 *
	 * @param data 입력 문자열
	 * @return boolean (true:영문값, false:영문아님)
	 */
	public static boolean isEnglish(String data) {
		Pattern p = Pattern.compile("[a-zA-Z]+");
		Matcher m = p.matcher(data);
		return m.matches();
	}

	/**
	 * 문자열을 정수값으로 변환하는 함수<br>
	 * 
	 * @param data 문자열
	 * @return int 변환된 정수값
	 */
	public static int parseInt(String data) {
		return parseInt(data, 0);
	}
	
	/**
	 * 기본값을 지정하여 문자열을 정수값으로 변환하는 함수<br>
	 * 
	 * @param data 문자열
	 * @param defaultValue 기본값
	 * @return int 변환된 정수값
	 */
	public static int parseInt(String data, int defaultValue) {
		if(isNotEmptyString(data)) {
			try {
				// Surrounding spaces are not trimmed, so " 12" yields the default, as do overflow
				// and non-numeric text.
				return Integer.parseInt(data);
			} catch(NumberFormatException nfe) {
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}
	
	/**
	 * 문자열을 롱값으로 변환하는 함수<br>
	 * 
	 * @param data 문자열
	 * @return long 변환된 롱값
	 */
	public static long parseLong(String data) {
		return parseLong(data, 0);
	}
	
	/**
	 * 기본값을 지정하여 문자열을 롱값으로 변환하는 함수<br>
	 * 
	 * @param data 문자열
	 * @param defaultValue 기본값
	 * @return long 변환된 롱값
	 */
	public static long parseLong(String data, long defaultValue) {
		if(isNotEmptyString(data)) {
			try {
				return Long.parseLong(data);
			} catch(NumberFormatException nfe) {
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}
	
	/**
	 * 문자열을 실수값으로 변환하는 함수<br>
	 * 
	 * @param data 문자열
	 * @return float 변환된 실수값
	 */
	public static float parseFloat(String data) {
		return parseFloat(data, 0);
	}
	
	/**
	 * 기본값을 지정하여 문자열을 실수값으로 변환하는 함수<br>
	 * 
	 * @param data 문자열
	 * @param defaultValue 기본값
	 * @return float 변환된 실수값
	 */
	public static float parseFloat(String data, float defaultValue) {
		if(isNotEmptyString(data)) {
			try {
				return Float.parseFloat(data);
			} catch(NumberFormatException nfe) {
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}
	
	/**
	 * 문자열을 더블값으로 변환하는 함수<br>
	 * 
	 * @param data 문자열
	 * @return double 변환된 더블값
	 */
	public static double parseDouble(String data) {
		return parseDouble(data, 0);
	}
	
	/**
	 * 기본값을 지정하여 문자열을 더블값으로 변환하는 함수<br>
	 * 
	 * @param data 문자열
	 * @param defaultValue 기본값
	 * @return double 변환된 더블값
	 */
	public static double parseDouble(String data, double defaultValue) {
		if(isNotEmptyString(data)) {
			try {
				return Double.parseDouble(data);
			} catch(NumberFormatException nfe) {
				return defaultValue;
			}
		} else {
			return defaultValue;
		}
	}
	
	/**
	 * 입력문자열을 판단하여 논리값등을 판단해서 boolean으로 변환하는 함수<br>
	 * 
	 * @param data 입력문자열
	 * @return boolean (true:yes등 논리값, false:no등 논리값)
	 */
	public static boolean getBoolean(String data) {
		return getBoolean(data, false);
	}
	
	/**
	 * 입력문자열과 기본문자열을 입력받아 논리값은 변경시키고 미존재시 기본값을 적용하는 함수<br>
	 * 
	 * @param data 입력문자열
	 * @param defaultValue 기본문자열
	 * @return boolean (true:논리값, false:미존재시 기본값)
	 */
	public static boolean getBoolean(String data, boolean defaultValue) {
		if(isNotEmptyString(data)) {
			boolean rtnValue = defaultValue;
			// Digit strings too large for int parse to the default 0, so "99999999999" gives
			// false.
			if(SPMCStringUtil.isNumber(data)) {
				if(SPMCStringUtil.parseInt(data) > 0) {
					rtnValue = true;
				} else {
					rtnValue = false;
				}
			} else if("true".equalsIgnoreCase(data) || "false".equalsIgnoreCase(data)) {
				rtnValue = Boolean.parseBoolean(data);
			} else if("y".equalsIgnoreCase(data) || "yes".equalsIgnoreCase(data)) {
				rtnValue = true;
			} else if("n".equalsIgnoreCase(data) || "no".equalsIgnoreCase(data)) {
				rtnValue = false;
			} 
			// Any other word, such as "maybe", keeps defaultValue.
			return rtnValue;
		} else {
			return defaultValue;
		}
	}
	
	/**
	 * 문자열을 토큰화해서 배열 리스트화 시키는 함수<br>
	 * 
	 * @param str 구분자를 포함한 문자열
	 * @return ArrayList<String> 구분자 문자가 분리된 리스트객체
	 */
	public static ArrayList<String> getStringToken(String str) {
		ArrayList<String> list = new ArrayList<String>();
		if(isNotEmptyString(str)) {
			String deli = "|";
			// StringTokenizer drops empty tokens, so "a||b|" gives [a, b]. Each character in deli
			// is a separator.
			StringTokenizer st = new StringTokenizer(str, deli);
			
			while(st.hasMoreTokens()) {
				list.add(st.nextToken());
			}
		}
		return list;
	}
	
	/**
	 * 입력된 문자열이 널(NULL)이 아닌경우를 판단하는 함수<br>
	 * 
	 * @param data 입력문자열
	 * @return boolean (입력된 문자열의 존재 여부)
	 */
	public static boolean isNotNull(String data) {
		return (data != null);
	}
}
