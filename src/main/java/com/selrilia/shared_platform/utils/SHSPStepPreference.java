/*
 * Stores step-detector, sensor and UI flags in one SharedPreferences file whose name is the app's
 * package name plus ".shared_platform", opened in multi-process mode. One editor, created in the
 * constructor, is reused by every setter, and each write calls commit, so the value is saved
 * synchronously before the method returns. Strings written through put, putString and
 * setChannelInfo are encrypted with SHSPAES and decrypted by the matching getters. Booleans, ints
 * and the fixed step, sensor and battery keys are stored as plain values.
 */
package com.selrilia.shared_platform.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.selrilia.shared_platform.core.security.SHSPAES;

import org.json.JSONException;
import org.json.JSONObject;

public class SHSPStepPreference {
  private SharedPreferences prefs;
  /**
   * The instance holds one editor, so any edit pending on it is flushed by whichever method
   * commits next.
   */
  private SharedPreferences.Editor editor;
  public static final String PARAM_LOCAL_DETECTOR_STEP = "local_detector_step";
  public static final String PARAM_LOCAL_DETECTOR_DATE = "local_detector_date";
  public final static String PARAM_CHANNEL_INFO = "channel_info";
  public final static String PARAM_LOCAL_USER_SENSOR_TYPE = "local_user_sensor_type";
  public final static String PARAM_SHOW_BATTERY_OPT = "battery_opt";
  public final static String PARAM_USE_STEP_SERVICE = "use_step_service";
  public final static String KEY_SHOWN_DATE_BATTERY_OPT = "shown_date_battery_opt";
  public final static String KEY_SHOW_BATTERY_OPT = "show_battery_opt";
  public final static String PARAM_LOCAL_SENSOR_TYPE = "local_sensor_type";
  public final static String SHEALTH = "shealth";
  public final static String STEPCOUNTER = "step_counter";

  @SuppressWarnings("deprecation")
  public SHSPStepPreference(Context context) {
    // The file name comes from the calling package, so each app that embeds this code gets its own
    // store.
    prefs = context.getSharedPreferences(context.getPackageName() + ".shared_platform", Context.MODE_MULTI_PROCESS);
    editor = prefs.edit();
  }

  public void setLocalDetectorStep(int step) {
    editor.putInt(PARAM_LOCAL_DETECTOR_STEP, step);
    editor.commit();
  }

  public int getLocalDetectorStep() {
    // Defaults to -1, so callers can tell a step count that was never saved from a stored zero.
    return prefs.getInt(PARAM_LOCAL_DETECTOR_STEP, -1);
  }

  public void setLocalDetectorDate(String date) {
    editor.putString(PARAM_LOCAL_DETECTOR_DATE, date);
    editor.commit();
  }

  public String getLocalDetectorDate() {
    // An empty string means no date has been stored.
    return prefs.getString(PARAM_LOCAL_DETECTOR_DATE, "");
  }

  public String getLocalUserSensorType() {
    // Reads the local_sensor_type key and falls back to STEPCOUNTER when it is absent.
    return prefs.getString(PARAM_LOCAL_SENSOR_TYPE, STEPCOUNTER);
  }

  public void setSensorType(String sensorType) {
    editor.putString(PARAM_LOCAL_USER_SENSOR_TYPE, sensorType);
    editor.commit();
  }

  public String getSenSorType() {
    // An empty string means no sensor type has been set.
    return prefs.getString(PARAM_LOCAL_USER_SENSOR_TYPE, "");
  }

  public void setUseStepService(boolean useStepService) {
    editor.putBoolean(PARAM_USE_STEP_SERVICE, useStepService);
    editor.commit();
  }

  public boolean getUseStepService() {
    return prefs.getBoolean(PARAM_USE_STEP_SERVICE, false);
  }

  public void setShowBatteryOpt(boolean isShow) {
    // Stores a JSON object string under battery_opt, e.g. true becomes {"show_battery_opt":true},
    // and getShowBatteryOpt returns that raw text, or "" when unset.
    try {
      JSONObject param = new JSONObject();
      param.put(KEY_SHOW_BATTERY_OPT, isShow);
      editor.putString(PARAM_SHOW_BATTERY_OPT, param.toString());
      editor.commit();
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  public String getShowBatteryOpt() {
    return prefs.getString(PARAM_SHOW_BATTERY_OPT, "");
  }

  public void setChannelInfo(String value) {
    // Stored only in encrypted form, and getChannelInfo reverses it with SHSPAES.
    String encryted = SHSPAES.getEncryptedString(value);
    editor.putString(PARAM_CHANNEL_INFO, encryted);
    editor.commit();
  }

  public String getChannelInfo() {
    // When the key is absent, the empty default is still passed to decryption, so the result
    // depends on SHSPAES.
    String encryted = prefs.getString(PARAM_CHANNEL_INFO, "");
    String decryted = SHSPAES.getDecryptedString(encryted);
    return decryted;
  }

  public boolean isContains(String key) {
    // Checks raw key presence, whatever the stored type and whether or not the value is encrypted.
    return prefs.contains(key);
  }

  public void put(String key, String value) {
    // Encrypts before storing, so read the value back with get or getString rather than through
    // the preferences directly.
    String encryted = SHSPAES.getEncryptedString(value);
    editor.putString(key, encryted);
    editor.commit();
  }

  public void putString(String key, String value) {
    // Same behaviour as put: encrypt, store, commit.
    String encryted = SHSPAES.getEncryptedString(value);
    editor.putString(key, encryted);
    editor.commit();
  }

  public void putBoolean(String key, Boolean value) {
    // The Boolean is unboxed here, so a null value throws NullPointerException.
    editor.putBoolean(key, value);
    editor.commit();
  }

  public void putInteger(String key, int value) {
    editor.putInt(key, value);
    editor.commit();
  }

  public String get(String key) {
    String encryted = prefs.getString(key, "");
    String decryted = SHSPAES.getDecryptedString(encryted);
    return decryted;
  }

  public String getString(String key) {
    String encryted = prefs.getString(key, "");
    String decryted = SHSPAES.getDecryptedString(encryted);
    return decryted;
  }

  public Boolean getBoolean(String key) {
    // Returns false when the key is absent.
    return prefs.getBoolean(key, false);
  }

  public int getInteger(String key) {
    // Returns 0 when the key is absent, so an absent key and a stored zero look the same.
    return prefs.getInt(key, 0);
  }

  public void remove(String key) {
    // Committed immediately, like every other write here.
    editor.remove(key);
    editor.commit();
  }
}
