package com.selrilia.sswf.smail.Util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AlertUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.util.ArrayList;

/**
 * Hidden-string helper: a plain stand-in. The encoded text was removed from the sources, so each
 * member returns its argument as it is and decodes nothing.
 */
public class UtilMethod {
    public static String F(String s) {
        return s;
    }

    public static String decodeUtilMethodText(String s) {
        return s;
    }

    public static String decodeXorString(String s) {
        return s;
    }

    /** Key of a list row's check state ("Y"/"N") and of whether its check box shows. */
    public static final String KEY_CHECK = "isCheck";
    public static final String KEY_CHECK_VISIBLE = "isCheckVisible";
    public static final String KEY_INSTALLED = "isInstall";
    public static final String KEY_PACKAGE = "packageName";
    public static final String KEY_RAW_NAME = "rawName";

    // ---------------------------------------------------------------- null checks

    public static boolean isNotNull(String s) {
        return s != null && s.length() > 0;
    }

    public static boolean isNotNull(Object o) {
        return o != null;
    }

    public static boolean isNull(String s) {
        return !isNotNull(s);
    }

    public static boolean isNull(Object o) {
        return o == null;
    }

    /** True for null, empty or the text "null" (how the servers send a missing value). */
    public static boolean isNullString(String s) {
        return s == null || s.trim().length() == 0 || "null".equalsIgnoreCase(s.trim());
    }

    // ---------------------------------------------------------------- views

    public static void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text == null ? "" : text);
        }
    }

    public static void setText(View view, int resId) {
        if (view instanceof TextView) {
            ((TextView) view).setText(resId);
        }
    }

    public static void setVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    public static void clearEditText(EditText editText) {
        if (editText != null) {
            editText.setText("");
        }
    }

    public static void clearEditText(SBSecureEditText editText) {
        if (editText != null) {
            editText.clearData();
        }
    }

    public static void hideSoftKeyBoard(Activity activity) {
        View focus = activity.getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** Left edge of the view in its parent. */
    public static int ViewLeft(View view) {
        return view == null ? 0 : view.getLeft();
    }

    /** Width of the view. */
    public static int ViewSize(View view) {
        return view == null ? 0 : view.getWidth();
    }

    /** Sizes a list inside a scroll view to the height of all its rows. */
    public static void setListViewHeightBasedOnChildren(ListView listView) {
        ListAdapter adapter = listView == null ? null : listView.getAdapter();
        if (adapter == null) {
            return;
        }
        int width = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.AT_MOST);
        int total = 0;
        for (int i = 0; i < adapter.getCount(); i++) {
            View item = adapter.getView(i, null, listView);
            item.measure(width, View.MeasureSpec.UNSPECIFIED);
            total += item.getMeasuredHeight();
        }
        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = total + listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1);
        listView.setLayoutParams(params);
        listView.requestLayout();
    }

    public static boolean isChecked(String check) {
        return "Y".equalsIgnoreCase(check) || "true".equalsIgnoreCase(check);
    }

    public static void setCheckBox(ImageView view, String check) {
        if (view != null) {
            view.setSelected(isChecked(check));
        }
    }

    public static void setRadio(ImageView view, String check) {
        setCheckBox(view, check);
    }

    public static void setTextTime(TextView view, String time) {
        if (time != null && time.length() >= 4 && time.matches("\\d+")) {
            time = time.substring(0, 2) + ":" + time.substring(2, 4);
        }
        setText(view, time);
    }

    /** Night-time window as "HH:MM ~ HH:MM" from "HHMMHHMM". */
    public static void setTextNightTime(TextView view, String times) {
        if (times != null && times.length() == 8 && times.matches("\\d+")) {
            times = times.substring(0, 2) + ":" + times.substring(2, 4) + " ~ " + times.substring(4, 6) + ":" + times.substring(6, 8);
        }
        setText(view, times);
    }

    public static void setTextNotiGubun(TextView view, String gubun) {
        setText(view, gubun);
    }

    /** Colours the part of text from start to end (both found in text) in color. */
    public static void setTextSpanColor(TextView view, String text, String part, String color) {
        SpannableString span = new SpannableString(text);
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0 && part.length() > 0) {
            int c;
            try {
                c = Color.parseColor(color);
            } catch (RuntimeException e) {
                c = Color.BLUE;
            }
            span.setSpan(new ForegroundColorSpan(c), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }

    public static void setTextSpanUnderLine(TextView view, String text, String part) {
        SpannableString span = new SpannableString(text);
        int start = part == null ? -1 : text.indexOf(part);
        if (start >= 0 && part.length() > 0) {
            span.setSpan(new UnderlineSpan(), start, start + part.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        view.setText(span);
    }

    public static void removeTextSpanUnderLine(TextView view) {
        if (view != null) {
            view.setText(view.getText().toString());
        }
    }

    public static Bitmap getBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }

    // ---------------------------------------------------------------- fragments

    public static void moveFragment(FragmentActivity activity, int containerId, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in, android.R.anim.fade_out)
                .replace(containerId, fragment).addToBackStack(null).commitAllowingStateLoss();
    }

    public static void moveFragmentWithNoAnim(FragmentActivity activity, int containerId, Fragment fragment) {
        activity.getSupportFragmentManager().beginTransaction().replace(containerId, fragment).addToBackStack(null)
                .commitAllowingStateLoss();
    }

    /** Replaces the last fragment on the back stack with fragment. */
    public static void moveFragmentLastPop(FragmentActivity activity, int containerId, Fragment fragment) {
        activity.getSupportFragmentManager().popBackStackImmediate();
        moveFragment(activity, containerId, fragment);
    }

    // ---------------------------------------------------------------- phone

    public static void call(Context context, String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static String getPhoneNumber(Context context) {
        try {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String number = tm.getLine1Number();
            if (number == null) {
                return "";
            }
            return number.startsWith("+82") ? "0" + number.substring(3) : number;
        } catch (SecurityException e) {
            return "";
        }
    }

    /** True when number is this device's own number (digits compared). */
    public static boolean checkPhoneNumber(Context context, String number) {
        String own = getPhoneNumber(context).replaceAll("\\D", "");
        return number != null && own.length() > 0 && own.equals(number.replaceAll("\\D", ""));
    }

    /** Shows the notice of the version information, when it holds one. */
    public static void showNotice(Activity activity, DataSet versionInfo) {
        if (versionInfo == null) {
            return;
        }
        String notice = versionInfo.findString("notice");
        if (isNotNull(notice)) {
            new AlertUtil(activity).showCustomAlert("", notice);
        }
    }

    // ---------------------------------------------------------------- customer and accounts

    public static String getCustomerName(JSONObject info) {
        return info == null ? "" : info.optString("customerName");
    }

    public static String getCustomerJumin(JSONObject info) {
        return info == null ? "" : info.optString("customerJumin");
    }

    public static String getCustomerPhoneNum(JSONObject info) {
        return info == null ? "" : info.optString("customerPhoneNum");
    }

    public static String getNotiAccountNo(JSONObject row) {
        return row == null ? "" : row.optString("accountNo");
    }

    /** The account number to show for a notification row: the investment format for gubun "3". */
    public static String getNotiAccountNoFromGubun(JSONObject row) {
        if (row == null) {
            return "";
        }
        String no = row.optString("accountNo");
        return "3".equals(row.optString("gubun")) ? formatInvestAccount(no) : no;
    }

    public static String getNotiAccountNoFromGubun(DataSet row) {
        if (row == null) {
            return "";
        }
        String no = row.findString("accountNo");
        return "3".equals(row.findString("gubun")) ? formatInvestAccount(no) : no;
    }

    /** Investment account "NNN-NN-NNNNNN" from 11 digits; other lengths stay as they are. */
    public static String formatInvestAccount(String account) {
        if (account == null) {
            return "";
        }
        String d = account.replaceAll("\\D", "");
        if (d.length() != 11) {
            return account;
        }
        return d.substring(0, 3) + "-" + d.substring(3, 5) + "-" + d.substring(5);
    }

    /** formatInvestAccount with the middle part masked. */
    public static String formatInvestAccountMasking(String account) {
        String f = formatInvestAccount(account);
        int a = f.indexOf('-');
        int b = f.lastIndexOf('-');
        if (a < 0 || b <= a) {
            return f;
        }
        return f.substring(0, a + 1) + f.substring(a + 1, b).replaceAll(".", "*") + f.substring(b);
    }

    /** Marks in the data set whether the app of its package is installed on the device. */
    public static DataSet isInstall(Context context, DataSet data) {
        if (data == null) {
            return null;
        }
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(data.findString(KEY_PACKAGE), 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            installed = false;
        }
        data.setData(KEY_INSTALLED, installed ? "Y" : "N");
        return data;
    }

    // ---------------------------------------------------------------- alert sounds (raw resources)

    /** One row per raw sound resource of the program. */
    public static ArrayList<DataSet> listRaw() {
        ArrayList<DataSet> rows = new ArrayList<DataSet>();
        for (Field field : R.raw.class.getFields()) {
            if (field.getName().startsWith("sound")) {
                DataSet row = new DataSet();
                row.setData(KEY_RAW_NAME, field.getName());
                row.setData(KEY_CHECK, "N");
                rows.add(row);
            }
        }
        return rows;
    }

    /** Raw resource id of the alert sound with the given number, 0 when there is none. */
    public static int getRawItem(String soundNumber) {
        try {
            return R.raw.class.getField("sound" + soundNumber).getInt(null);
        } catch (Exception e) {
            return 0;
        }
    }

    // ---------------------------------------------------------------- check lists

    private static boolean checked(Object row) {
        if (row instanceof DataSet) {
            return isChecked(((DataSet) row).findString(KEY_CHECK));
        }
        return row instanceof JSONObject && isChecked(((JSONObject) row).optString(KEY_CHECK));
    }

    private static void check(Object row, String key, boolean on) {
        try {
            if (row instanceof DataSet) {
                ((DataSet) row).setData(key, on ? "Y" : "N");
            } else if (row instanceof JSONObject) {
                ((JSONObject) row).put(key, on ? "Y" : "N");
            }
        } catch (org.json.JSONException e) {
            // a String key and value are always accepted
        }
    }

    private static ArrayList<Object> rows(Object list) {
        ArrayList<Object> rows = new ArrayList<Object>();
        if (list instanceof ArrayList) {
            rows.addAll((ArrayList<?>) list);
        } else if (list instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) list).length(); i++) {
                rows.add(((JSONArray) list).opt(i));
            }
        }
        return rows;
    }

    public static int getCheckItemPosition(ArrayList<DataSet> list) {
        return firstChecked(list);
    }

    public static int getCheckItemPosition(JSONArray list) {
        return firstChecked(list);
    }

    private static int firstChecked(Object list) {
        ArrayList<Object> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (checked(rows.get(i))) {
                return i;
            }
        }
        return -1;
    }

    public static boolean isCheckAll(ArrayList<DataSet> list) {
        return allChecked(list);
    }

    public static boolean isCheckAll(JSONArray list) {
        return allChecked(list);
    }

    private static boolean allChecked(Object list) {
        ArrayList<Object> rows = rows(list);
        for (Object row : rows) {
            if (!checked(row)) {
                return false;
            }
        }
        return !rows.isEmpty();
    }

    public static void setCheckItemSetAll(ArrayList<DataSet> list, boolean on) {
        for (Object row : rows(list)) check(row, KEY_CHECK, on);
    }

    public static void setCheckItemSetAll(JSONArray list, boolean on) {
        for (Object row : rows(list)) check(row, KEY_CHECK, on);
    }

    public static void setCheckItemVisiblity(ArrayList<DataSet> list, boolean visible) {
        for (Object row : rows(list)) check(row, KEY_CHECK_VISIBLE, visible);
    }

    /** Only the row at position is checked. */
    public static void setCheckItemOnlyOne(ArrayList<DataSet> list, int position) {
        onlyOne(list, position);
    }

    public static void setCheckItemOnlyOne(JSONArray list, int position) {
        onlyOne(list, position);
    }

    /** Unchecks every row (false) or checks only the first (true). */
    public static void setCheckItemOnlyOne(ArrayList<DataSet> list, boolean first) {
        onlyOne(list, first ? 0 : -1);
    }

    public static void setCheckItemOnlyOne(JSONArray list, boolean first) {
        onlyOne(list, first ? 0 : -1);
    }

    private static void onlyOne(Object list, int position) {
        ArrayList<Object> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) check(rows.get(i), KEY_CHECK, i == position);
    }

    /** Toggles the row at position. */
    public static void setCheckClickItem(ArrayList<DataSet> list, int position) {
        if (list != null && position >= 0 && position < list.size()) {
            check(list.get(position), KEY_CHECK, !checked(list.get(position)));
        }
    }
}
