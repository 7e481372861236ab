/*
 * Helpers for emptiness checks and for turning dotted version strings into integers.
 * getStringNumber pads each dot-separated part to two digits and joins them. getMapVersion splits
 * "module:build" into those two numbers, and convertStringToArrayList applies it to each entry of
 * a bracketed, comma-separated list.
 */
package com.selrilia.shared_platform.utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

public class SHSStringUtil {

  static public final String BUILD_VERSIN_KEY = "BUILD_VERSIN";
  static public final String MODULE_VERSION_KEY = "MODULE_VERSION";

  public static boolean isEmptyString(String p_string) {
    // True for null, "", the literal "null" and whitespace-only text; the equals(null) test is
    // always false.
    if (notNullString(p_string).equals("") ||
        notNullString(p_string).equals("null") ||
        notNullString(p_string).equals(null) ||
        p_string.trim().length() == 0
        ) return true;
    else return false;
  }

  public static boolean isNumber(String str) {
    boolean result = false;
    // The whole string must be ASCII digits, so "" and "-1" give false.
    result = Pattern.compile("[0-9]+").matcher(str).matches();
    return result;
  }

  public static int getStringNumber(String str) {
    if (isEmptyString(str))
      return 0;
    String newStr;
    // Trace: "1.2.10" gives "01"+"02"+"10" = "010210", which is 10210; six or more parts exceed
    // int range and throw NumberFormatException.
    String[] tempStr = str.split("\\.");
    newStr = "";
    for (String item : tempStr) {
      newStr += String.format("%02d", Integer.parseInt(item));
    }
    return Integer.parseInt(newStr);
  }


  /**
   * key를 가진 HashMap으로 버전 정보를 구한다.
   */
  public static HashMap<String, Integer> getMapVersion(String version) {
    HashMap<String, Integer> map = new HashMap<String, Integer>();

    if (isEmptyString(version)) {
      map.put(MODULE_VERSION_KEY, 0);
      map.put(BUILD_VERSIN_KEY, 0);
      return map;
    }
    try {
      // Trace: "1.2.3:45" gives module 10203 and build 45; a missing ":" or a non-numeric part is
      // caught and both values become 0.
      String[] tempStr = version.split(":");
      map.put(MODULE_VERSION_KEY, getStringNumber(tempStr[0]));
      map.put(BUILD_VERSIN_KEY, Integer.parseInt(tempStr[1]));
    } catch (Exception e) {
      map.put(MODULE_VERSION_KEY, 0);
      map.put(BUILD_VERSIN_KEY, 0);
    }
    return map;
  }

  /**
   * String 값을 ArrayList로 변화한다
   *
   * @return ArrayList<HashMap<String, Integer>>
   */
  public static ArrayList<HashMap<String, Integer>> convertStringToArrayList(String data) {
    String tempStr;
    String[] tempStrArr;
    ArrayList<HashMap<String, Integer>> mapList = new ArrayList<HashMap<String, Integer>>();

    // Drops the first and last characters and all double quotes, so ["1.2:3","2.0:7"] yields the
    // items 1.2:3 and 2.0:7.
    tempStr = data.substring(1, data.length() - 1).replaceAll("\"", "");
    tempStrArr = tempStr.split(",");
    for (String item : tempStrArr) {
      if (isEmptyString(item))
        continue;
      HashMap<String, Integer> mapItem = getMapVersion(item);
      // The module number has no dot, so this returns it unchanged, e.g. 102 becomes "102" and
      // then 102.
      mapItem.put(MODULE_VERSION_KEY, getStringNumber(String.valueOf(mapItem.get(MODULE_VERSION_KEY))));
      mapList.add(mapItem);
    }
    return mapList;
  }

  /**
   * 값이 null 일경우 ""을 반환한다.
   *
   * @return String
   */
  public static String notNullString(String p_string) {
    // Lets callers call string methods without checking for null first.
    if (p_string == null) return "";
    else return p_string;

  }

}
