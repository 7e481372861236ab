/*
 * Static helpers for an Android app. They format and validate digit strings such as phone numbers,
 * amounts, birth values and passwords; clear or disable view trees; read device identifiers from
 * stored preferences or telephony; schedule local pushes and alarms; update launcher badges; and
 * open notice or link screens. There are no fields. Stored values come from a UsePreference loaded
 * fresh inside each method that uses one. Most keys, separators and patterns come from
 * ViewFinder.decode and SpInfoKeys.get lookups. The alarm cancel in removeLocalTokenAlarmService
 * only matches when its intent and request code equal those used in regLocalTokenAlarmService.
 */
package com.selrilia.sswf.smail.Util;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.provider.Telephony;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Toast;

import com.lordara.core.util.StringUtil;
import com.package_.JsonKeyLookup2;
import com.package_.SpInfoKeys;
import com.package_.PushStore;
import com.selrilia.smartcaremgr.R;
import com.selrilia.smartcaremgr.push.LocalPushBroadcastReceiver;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.smail.fragment.sidemenu.NoticeNfaq.NewsActivity;

import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;


/**
 * Holds only static methods and keeps no instance or shared state, so calls can run in any order.
 */
public class Utils {

	/**
	 * Splits an 11-digit string as 3-4-4 and a 10-digit string as 3-3-4, joining the parts with
	 * looked-up separators. Any other length is returned unchanged. A null input throws inside the
	 * try, so the result becomes "".
	 */
	public static String getStrPhoneNum(String plain_num) {
		String result_num = plain_num;
		try {
			if (plain_num.length() == 11) {
				String first = plain_num.substring(0, 3);
				String second = plain_num.substring(3, 7);
				String third = plain_num.substring(7, 11);
				StringBuffer stringBuffer = new StringBuffer();
				result_num = stringBuffer.append(first).append(ViewFinder.decode("")).append(second).append(SpInfoKeys.get("")).append(third).toString();
			} else if (plain_num.length() == 10) {
				String first = plain_num.substring(0, 3);
				String second = plain_num.substring(3, 6);
				String third = plain_num.substring(6, 10);
				StringBuffer stringBuffer = new StringBuffer();
				result_num = stringBuffer.append(first).append(ViewFinder.decode("")).append(second).append(SpInfoKeys.get("")).append(third).toString();
			}
		} catch (Exception e) {
			result_num = "";
		}
		return result_num;
	}

	/**
	 * Prefers an identifier already stored in preferences. It falls back to the telephony device
	 * id only when the stored value is null or empty, and maps a null telephony result to "".
	 */
	public static String getOldDeviceId(Context context) {
		String deviceId = "";
		UsePreference use = new UsePreference();
		use.LoadConfig(context);
		String checkToken = use.getValue(ViewFinder.decode(""));
		if (StringUtil.isNullEmpty(checkToken) == false) {
			deviceId = checkToken;
		} else {
			TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(SpInfoKeys.get(""));
			deviceId = telephonyManager.getDeviceId();
			if (deviceId == null)
				deviceId = "";
		}
		return deviceId;
	}

	/**
	 * Builds the same 3-4 or 3-3 prefix as getStrPhoneNum but replaces the final four digits with
	 * a looked-up string, so those digits never reach the result.
	 */
	public static String getStrPhoneNumMasking(String plain_num) {
		String result_num = plain_num;
		try {
			if (plain_num.length() == 11) {
				String first = plain_num.substring(0, 3);
				String second = plain_num.substring(3, 7);
				String third = ViewFinder.decode("");
				StringBuffer stringBuffer = new StringBuffer();
				result_num = stringBuffer.append(first).append(SpInfoKeys.get("")).append(second).append(ViewFinder.decode("")).append(third).toString();
			} else if (plain_num.length() == 10) {
				String first = plain_num.substring(0, 3);
				String second = plain_num.substring(3, 6);
				String third = SpInfoKeys.get("");
				StringBuffer stringBuffer = new StringBuffer();
				result_num = stringBuffer.append(first).append(ViewFinder.decode("")).append(second).append(SpInfoKeys.get("")).append(third).toString();

			}
		} catch (Exception e) {
			result_num = "";
		}
		return result_num;
	}

	/**
	 * Each cleared weak reference yields null, which the single-view overload ignores, so stale
	 * entries are harmless.
	 */
	public static void recursiveRecycle(List<WeakReference<View>> views) {
		for (WeakReference<View> element : views) {
			View root = element.get();
			recursiveRecycle(root);
		}
	}

	public static String getOldDeviceToken(Context context) {
		UsePreference use = new UsePreference();
		use.LoadConfig(context);
		String checkToken = use.getValue(SpInfoKeys.get(""));
		return checkToken;
	}

	/**
	 * Walks the tree depth-first, dropping backgrounds and image drawables so the views no longer
	 * hold them; any exception aborts the walk silently.
	 */
	public static void recursiveRecycle(View root) {
		if (root == null)
			return;
		try {
			root.setBackgroundDrawable(null);
			if (root instanceof ViewGroup) {
				ViewGroup group = (ViewGroup) root;
				int count = group.getChildCount();
				// Children must be recursed into before removeAllViews below, because after
				// removal getChildAt no longer reaches them.
				for (int i = 0; i < count; i++) {
					recursiveRecycle(group.getChildAt(i));
				}

				// AdapterView rejects removeAllViews with UnsupportedOperationException, so
				// adapter-backed groups keep their children.
				if (!(root instanceof AdapterView)) {
					group.removeAllViews();

				}
			}
			if (root instanceof ImageView) {
				ImageView iv = (ImageView) root;
				iv.setImageDrawable(null);
			}

		} catch (Exception e) {
		}
	}

	/**
	 * Copies all but the last two characters and inserts delim before indexes 2 and 4. For
	 * example, "143025" with ":" gives "14:30". The second delimiter only appears when the input
	 * has at least 7 characters.
	 */
	public static String timeFormHourMinute(String str, String delim) {
		StringBuffer sbTime = new StringBuffer();
		for (int i = 0; i < str.length() - 2; i++) {
			if (i == 2 || i == 4) {
				sbTime.append(delim);
			}
			sbTime.append(str.charAt(i));
		}
		return sbTime.toString();
	}

	/**
	 * True exactly when getOldDeviceToken returns a non-empty value.
	 */
	public static boolean isUpgradeUser(Context context) {
		if (StringUtil.isNullEmpty(Utils.getOldDeviceToken(context)) == false) {
			return true;
		} else {
			return false;
		}

	}


	/**
	 * Applies the flag to every descendant, but not to the group passed in.
	 */
	public static void enableDisableViewGroup(ViewGroup view, boolean enabled) {
		int childCount = view.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = view.getChildAt(i);
			child.setEnabled(enabled);

			if (child instanceof ViewGroup) {
				enableDisableViewGroup((ViewGroup) child, enabled);
			}
		}
	}

	/**
	 * Counts each char above 128 as two units and every other char as one. On the first char that
	 * pushes the count past subbyte, the method cuts before that char and appends a looked-up
	 * suffix. For example, "abcde" with subbyte 3 overflows at index 3 and returns "abc" plus the
	 * suffix. A string that fits is returned unchanged.
	 */
	public static String stringcut(String str, int subbyte) {
		int j_byte = 0;
		int i;
		String retstr = null;

		for (i = 0; i < str.length(); i++) {
			if (str.charAt(i) > 128) {
				j_byte += 2;
			} else {
				j_byte += 1;
			}

			if (j_byte > subbyte) {
				retstr = str.substring(0, i);
				retstr += SpInfoKeys.get("");
				return retstr;
			}
		}
		return str;
	}




	/**
	 * Prefixing with "" turns null telephony or settings values into the text "null" rather than
	 * failing, so the hash inputs are always non-null. The same three inputs always yield the same
	 * UUID.
	 */
	public static String getDevicesUUID(Context context) {
		final TelephonyManager tm = (TelephonyManager) context.getSystemService(ViewFinder.decode(""));
		String ime = "" + tm.getDeviceId();
		String simii = "" + tm.getSimSerialNumber();
		String androidid = "" + Settings.Secure.getString(context.getContentResolver(), SpInfoKeys.get(""));

		// The most significant half is the Android id hash. The least significant half puts the
		// device id hash in the upper 32 bits and ORs in the SIM serial hash.
		UUID deviceUuid = new UUID(androidid.hashCode(), ((long) ime.hashCode() << 32) | simii.hashCode());
		return deviceUuid.toString();
	}

	/**
	 * Needs at least six characters, read as three two-character fields. Each field is checked
	 * against lower and upper bounds with String.compareTo, so the comparison is lexicographic,
	 * not numeric.
	 */
	public static boolean checkBirth(String birth) {
		if (birth == null)
			return false;

		if (birth.length() < 6)
			return false;

		String sbirth_mt = birth.substring(0, 2);
		String sbirth_day = birth.substring(2, 4);
		String sbirth_yr = birth.substring(4, 6);

		if ((sbirth_mt.compareTo(ViewFinder.decode("")) < 0 || sbirth_mt.compareTo(SpInfoKeys.get("")) > 0)
				|| (sbirth_day.compareTo(ViewFinder.decode("")) < 0 || sbirth_day.compareTo(SpInfoKeys.get("")) > 0)
				|| (sbirth_yr.compareTo(ViewFinder.decode("")) < 0 || sbirth_yr.compareTo(SpInfoKeys.get("")) > 0)) {
			return false;
		}
		return true;
	}

	/**
	 * Long.parseLong throws NumberFormatException for empty, non-digit or out-of-range input;
	 * there is no catch here.
	 */
	public static String insert_comma(String str) {
		long l_money = Long.parseLong(str);
		DecimalFormat moneyFormat = new DecimalFormat(SpInfoKeys.get(""));
		return moneyFormat.format(l_money);
	}

	public static String insert_comma(long l_money) {
		DecimalFormat moneyFormat = new DecimalFormat(ViewFinder.decode(""));
		return moneyFormat.format(l_money);
	}

	/**
	 * Requires 13 digits, with the seventh in 1..8. The first 12 digits are weighted 2..9 and then
	 * 2..5 via (i % 8) + 2. Only when the seventh digit is 1..4 must (11 - sum % 11) % 10 equal
	 * the last digit. For example, "0000001000000" gives sum 1*8 = 8, so the last digit must be 3.
	 * A non-digit in any position checked throws NumberFormatException.
	 */
	public static boolean checkJumin(String jumin) {
		if (jumin == null)
			return false;

		if (jumin.length() < 13)
			return false;

		if (!(Integer.parseInt(jumin.substring(6, 7)) >= 1 && Integer.parseInt(jumin.substring(6, 7)) <= 8)) {
			return false;
		} else {
			int i, sum = 0;
			for (i = 0; i < 12; i++) {
				sum += (Integer.parseInt(jumin.substring(i, i + 1))) * ((i % 8) + 2);
			}
			if (Integer.parseInt(jumin.substring(6, 7)) >= 1 && Integer.parseInt(jumin.substring(6, 7)) <= 4) {
				if (((11 - (sum % 11)) % 10) != Integer.parseInt(jumin.substring(12, 13)))
					return false;
			}
		}
		return true;
	}

	public static String leftPad(int origin, int length) {
		String prefix = "";
		String str = new StringBuilder().append("").append(origin).toString();

		if (str.length() < length) {
			for (int i = 0; i < (length - str.length()); i++) {
				prefix += "";
			}
		}

		str = new StringBuilder().append(prefix).append(str).toString();

		return str;
	}

	/**
	 * Fails with NumberFormatException if anything besides digits and an optional sign remains
	 * after remove_comma.
	 */
	public static long remove_comma_Long(String str) {

		return Long.parseLong(remove_comma(str));
	}

	public static String remove_comma(String str) {

		String result_str = str.replace(ViewFinder.decode(""), "");
		return result_str;
	}



	/**
	 * Rebuilds a PendingIntent with request code 0 and the same intent as
	 * regLocalTokenAlarmService. AlarmManager.cancel matches on those, so changing either side
	 * leaves the alarm armed.
	 */
	public static void removeLocalTokenAlarmService(Context context) {
		System.out.println(SpInfoKeys.get(""));
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(ViewFinder.decode(""));
		Intent intent = new Intent("");
		PendingIntent pIntent;
		// From Android 12 a PendingIntent must declare mutability, so FLAG_IMMUTABLE is passed
		// there; older versions take 0.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pIntent = PendingIntent.getBroadcast(context,0, intent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			pIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		}
		alarmManager.cancel(pIntent);
	}


	/**
	 * Prepends a looked-up prefix to the body. From API 19 on, the method targets the default SMS
	 * app when one exists; otherwise it builds a URI-based intent. NEW_TASK is needed because the
	 * context may not be an Activity.
	 */
	public static void sendSms(Context context, String bodyString) {

		String smsBody = ViewFinder.decode("") + bodyString;
		Intent sendIntent = null;
		int buildVersion = android.os.Build.VERSION.SDK_INT;
		if (buildVersion > android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
			String defaultSmsPkg = Telephony.Sms.getDefaultSmsPackage(context);
			sendIntent = new Intent(SpInfoKeys.get(""));
			sendIntent.setType(ViewFinder.decode(""));
			sendIntent.putExtra(SpInfoKeys.get(""), smsBody);

			if (defaultSmsPkg != null) {
				sendIntent.setPackage(defaultSmsPkg);
			}
		} else {
			sendIntent = new Intent(ViewFinder.decode(""), android.net.Uri.parse(SpInfoKeys.get("")));
			sendIntent.putExtra(ViewFinder.decode(""), smsBody);
		}
		sendIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(sendIntent);
	}

	/**
	 * Schedules three stored reminders with the same title: the next day at 10:00, seven days
	 * ahead at 10:00, and one calendar month ahead at 10:00. Hours and minutes are overwritten,
	 * while seconds and milliseconds keep the current values.
	 */
	public static void regLocalPushService(Context context) {
		Calendar current_cal = Calendar.getInstance();
		PushStore p_store = PushStore.getInstance();
		JsonKeyLookup2 p1 = new JsonKeyLookup2();
		JsonKeyLookup2 p2 = new JsonKeyLookup2();
		JsonKeyLookup2 p3 = new JsonKeyLookup2();

		p1.setTitle(context.getResources().getString(R.string.smail_push_local_title));
		p2.setTitle(context.getResources().getString(R.string.smail_push_local_title));
		p3.setTitle(context.getResources().getString(R.string.smail_push_local_title));

		p1.setMessage(context.getResources().getString(R.string.smail_push_local_msg1));
		p2.setMessage(context.getResources().getString(R.string.smail_push_local_msg2));
		p3.setMessage(context.getResources().getString(R.string.smail_push_local_msg3));

		long alarm_time = current_cal.getTimeInMillis();

		Calendar base_cal1 = Calendar.getInstance();
		base_cal1.setTimeInMillis(alarm_time + 1000 * 60 * 60 * 24);
		base_cal1.set(Calendar.HOUR_OF_DAY, 10);
		base_cal1.set(Calendar.MINUTE, 0);

		p1.setTime(base_cal1.getTimeInMillis());

		Calendar base_cal2 = Calendar.getInstance();
		// 1000 * 60 * 60 * 24 * 7 = 604,800,000, which still fits in an int before being added to
		// the long.
		base_cal2.setTimeInMillis(alarm_time + 1000 * 60 * 60 * 24 * 7);
		base_cal2.set(Calendar.HOUR_OF_DAY, 10);
		base_cal2.set(Calendar.MINUTE, 0);

		p2.setTime(base_cal2.getTimeInMillis());

		Calendar base_cal3 = Calendar.getInstance();
		base_cal3.add(Calendar.MONTH, 1);
		base_cal3.set(Calendar.HOUR_OF_DAY, 10);
		base_cal3.set(Calendar.MINUTE, 0);

		p3.setTime(base_cal3.getTimeInMillis());

		// Each push gets its id from generateId before being stored, so the id is set before
		// addPush sees it.
		long id = p1.generateId();
		p1.setId(Long.toString(id));
		id = p2.generateId();
		p2.setId(Long.toString(id));
		id = p3.generateId();
		p3.setId(Long.toString(id));

		p_store.addPush(context, p1);
		p_store.addPush(context, p2);
		p_store.addPush(context, p3);
	}

	/**
	 * Arms a single RTC_WAKEUP broadcast in the next hour at a random minute and second. For
	 * example, at 14:20 with random values 5 and 30 it fires near 15:05:30. The randBetween(30,
	 * 40) value is only printed and does not affect the schedule.
	 */
	public static void regLocalTokenAlarmService(Context context) {
		System.out.println(SpInfoKeys.get(""));
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(ViewFinder.decode(""));
		Intent intent = new Intent("");

		PendingIntent pIntent;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
			pIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_IMMUTABLE);
		} else {
			pIntent = PendingIntent.getBroadcast(context, 0, intent, 0);
		}
		Calendar calendar = Calendar.getInstance();
		System.out.println(SpInfoKeys.get("") + Utils.randBetween(30, 40));

		int alabase = Utils.randBetween(0, 59);

		int sec = Utils.randBetween(0, 59);
		calendar.set(Calendar.MINUTE, alabase);
		calendar.set(Calendar.SECOND, sec);
		System.out.println(ViewFinder.decode("") + calendar.getTimeInMillis());
		// Despite the variable name, this is 3,600,000 ms, a full hour.
		long alaram50min = 60 * 60 * 1000;
		alarmManager.set(AlarmManager.RTC_WAKEUP, calendar.getTimeInMillis() + alaram50min, pIntent);
	}

	/**
	 * Stores one push for 10:00 of the day reached five seconds from now. After 10:00 that time is
	 * already earlier than now unless the five seconds cross midnight.
	 */
	public static void regLocalTokenAlarmService2(Context context) {
		Calendar current_cal = Calendar.getInstance();
		PushStore p_store = PushStore.getInstance();
		JsonKeyLookup2 p1 = new JsonKeyLookup2();
		System.out.println(SpInfoKeys.get(""));

		p1.setTitle(context.getResources().getString(R.string.smail_push_local_title));

		p1.setMessage(context.getResources().getString(R.string.smail_push_local_msg1));

		long alarm_time = current_cal.getTimeInMillis() + 5000;

		Calendar base_cal1 = Calendar.getInstance();
		base_cal1.setTimeInMillis(alarm_time);
		base_cal1.set(Calendar.HOUR_OF_DAY, 10);
		base_cal1.set(Calendar.MINUTE, 0);

		p1.setTime(base_cal1.getTimeInMillis());

		long id = p1.generateId();
		p1.setId(Long.toString(id));

		p_store.addPush(context, p1);
		return;
	}

	/**
	 * Links containing either looked-up marker open NewsActivity with the content type and link.
	 * Other links are started as a new, history-less task with the link as data. A missing or
	 * non-numeric content type, or a failed launch, ends in a short toast instead of a crash.
	 */
	public static void moveBannerToApp(Context context, DataSet ds) {
		try {
			String strLinkURL = ds.findString(ViewFinder.decode(""));
			int contentType = Integer.parseInt(ds.findString(SpInfoKeys.get("")));

			if (strLinkURL.contains(ViewFinder.decode("")) || strLinkURL.contains(SpInfoKeys.get(""))) {
				Intent intent = new Intent();
				intent.setClass(context, NewsActivity.class);
				intent.putExtra(ViewFinder.decode(""), contentType);
				intent.putExtra(SpInfoKeys.get(""), strLinkURL);
				context.startActivity(intent);
			} else {
				Intent i = new Intent(ViewFinder.decode(""));
				i.addCategory(SpInfoKeys.get(""));
				i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
				i.setData(Uri.parse(strLinkURL));
				context.startActivity(i);
			}
		} catch (Exception e) {
			Toast.makeText(context, ViewFinder.decode(""), Toast.LENGTH_SHORT).show();
		}
		return;
	}

	/**
	 * Compares each of the first len characters with its successor. The method counts equal pairs,
	 * pairs where the next char is one lower, and pairs where it is one higher. It rejects the
	 * password if any count exceeds 3. The counts are totals, not runs, so "1a2b3c4d5" style text
	 * is fine but "12345" with len 4 has four ascending pairs and fails. The caller must keep len
	 * below passWord.length(), since charAt(i + 1) is read.
	 */
	public static boolean passWordSameCheck(String passWord, int len) {

		int hit = 0;
		int diff = 0;
		int alterType = 0;
		int reverseType = 0;

		for (int i = 0; i < len; i++) {
			int num1 = (int) passWord.charAt(i);

			int num2 = (int) passWord.charAt(i + 1);
			diff = num1 - num2;
			if (num1 == num2) {
				hit++;

			}
			if (diff == 1) {
				alterType++;

			}
			if (diff == -1) {
				reverseType++;

			}

		}

		if (hit > 3) {
			return false;

		}
		if (alterType > 3) {
			return false;

		}
		if (reverseType > 3) {
			return false;

		}
		return true;
	}

	/**
	 * Sums eight stored integers, each defaulting to 0, and broadcasts the total with this package
	 * name and launcher activity name for the launcher to show.
	 */
	public static void updateBadge(Context context) {
		UsePreference up = new UsePreference();
		up.LoadConfig(context);
		int badgeCnt = 0;
		badgeCnt += up.getIntValue("", 0);
		badgeCnt += up.getIntValue("", 0);
		badgeCnt += up.getIntValue("", 0);
		badgeCnt += up.getIntValue("", 0);
		badgeCnt += up.getIntValue("", 0);
		badgeCnt += up.getIntValue("", 0);
		badgeCnt += up.getIntValue("", 0);
		badgeCnt += up.getIntValue("", 0);

		Intent intentBadge = new Intent(SpInfoKeys.get(""));
		intentBadge.putExtra(ViewFinder.decode(""), badgeCnt);
		intentBadge.putExtra(SpInfoKeys.get(""), SystemInfo.getPackageName(context));
		intentBadge.putExtra(ViewFinder.decode(""), Utils.getLauncherClassName(context));
		context.sendBroadcast(intentBadge);
	}

	/**
	 * Zeroes the same counters, broadcasts a badge of 0, then cancels every notification this app
	 * has posted.
	 */
	public static void removeBadge(Context context) {
		UsePreference up = new UsePreference();
		up.LoadConfig(context);
		up.setIntValue("", 0);
		up.setIntValue("", 0);
		up.setIntValue("", 0);
		up.setIntValue("", 0);
		up.setIntValue("", 0);
		up.setIntValue("", 0);
		up.setIntValue("", 0);
		up.setIntValue("", 0);

		Intent intentBadge = new Intent(SpInfoKeys.get(""));
		intentBadge.putExtra(ViewFinder.decode(""), 0);
		intentBadge.putExtra(SpInfoKeys.get(""), SystemInfo.getPackageName(context));
		intentBadge.putExtra(ViewFinder.decode(""), Utils.getLauncherClassName(context));
		context.sendBroadcast(intentBadge);

		NotificationManager manager = (NotificationManager) context.getSystemService(SpInfoKeys.get(""));
		manager.cancelAll();
	}


	/**
	 * Opens NewsActivity with content type 0, the board id and an extra set to true.
	 */
	public static void moveBannerToNotice(Context context, String bbsId) {
		int contentType = 0;

		Intent intent = new Intent();
		intent.setClass(context, NewsActivity.class);
		intent.putExtra(ViewFinder.decode(""), contentType);
		intent.putExtra(SpInfoKeys.get(""), bbsId);
		intent.putExtra(ViewFinder.decode(""), true);
		context.startActivity(intent);
		return;
	}






	/**
	 * Scans up to 100 running tasks in order and returns the first top-activity class name
	 * containing a looked-up substring, or "" if none does. Since Android 5.0 getRunningTasks only
	 * reports the caller's own tasks.
	 */
	public static String getTopActivityName(Context context) {
		ActivityManager activityManager = (ActivityManager) context.getSystemService(SpInfoKeys.get(""));
		List<ActivityManager.RunningTaskInfo> runningTaskInfolist = activityManager
				.getRunningTasks(100);
		int index = 0;

		while (index < runningTaskInfolist.size()) {
			String strTopActivity = runningTaskInfolist.get(index).topActivity
					.getClassName();

			if (strTopActivity.contains(ViewFinder.decode("")) == true) {
				return strTopActivity;
			}
			index++;

		}

		return "";
	}

	public static void removeLocalPushService(Context context) {
		// Passing null here is handed on unchanged to the receiver's delete routine.
		LocalPushBroadcastReceiver.deleteStoredPushes(context, null);
	}

	/**
	 * Returns a value in [rand1, rand2], both ends included, because of rounding. Each endpoint is
	 * half as likely as an inner value. For example, (0, 59) yields 0 only when the scaled value
	 * is below 0.5.
	 */
	public static int randBetween(int rand1, int rand2) {
		return rand1 + (int) Math.round(Math.random() * (rand2 - rand1));
	}

	/**
	 * Rejects the password when any 4-char window starting at 0..2 equals any 4-char window of
	 * HpNo starting at 0..7. This needs passWord of at least 6 characters and HpNo of at least 11.
	 */
	public static boolean passWordHpNoCheck(String passWord, String HpNo) {
		int hit = 0;
		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 8; j++) {
				if (passWord.substring(i, i + 4).equals(HpNo.substring(j, j + 4))) {
					hit++;
				}
			}
		}
		if (hit > 0) {
			return false;

		}
		return true;
	}

	/**
	 * Same window test as passWordHpNoCheck, but against ReNo windows starting at 0..9, so ReNo
	 * needs at least 13 characters.
	 */
	public static boolean passWordReNoCheck(String passWord, String ReNo) {

		int hit = 0;

		for (int i = 0; i < 3; i++) {
			for (int j = 0; j < 10; j++) {
				if (passWord.substring(i, i + 4).equals(ReNo.substring(j, j + 4))) {
					hit++;
				}
			}
		}
		if (hit > 0) {
			return false;

		}

		return true;
	}

	/**
	 * Queries activities that match a looked-up action and category and returns the class name of
	 * the first one in this package. It returns null when none matches.
	 */
	private static String getLauncherClassName(Context context) {

		PackageManager pm = context.getPackageManager();

		Intent intent = new Intent(ViewFinder.decode(""));
		intent.addCategory(SpInfoKeys.get(""));

		List<ResolveInfo> resolveInfos = pm.queryIntentActivities(intent, 0);
		for (ResolveInfo resolveInfo : resolveInfos) {
			String pkgName = resolveInfo.activityInfo.applicationInfo.packageName;
			if (pkgName.equalsIgnoreCase(context.getPackageName())) {
				return resolveInfo.activityInfo.name;
			}
		}
		return null;
	}

	// XORs characters from the end of the string, alternating between 0x40 and 0x28.
	public static String xorChars(String s) {
		// Applying the method twice returns the original string, because XOR with the same key
		// cancels out. Keys are assigned by position from the end, so for odd lengths index 0 also
		// gets 0x40.
		int length = s.length();
		char[] result = new char[length];
		int pos = length - 1;
		while (pos >= 0) {
			result[pos] = (char) (s.charAt(pos) ^ 0x40);
			int prev = pos - 1;
			if (prev < 0) {
				break;
			}
			result[prev] = (char) (s.charAt(prev) ^ 0x28);
			pos = prev - 1;
		}
		return new String(result);
	}


	/**
	 * Returns the input unchanged.
	 */
	public static String decode(String s) {
		return s;
	}

	/**
	 * Returns the input unchanged, exactly like decode.
	 */
	public static String decodeString(String s) {
		return s;
	}
}
