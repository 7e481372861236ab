/*
 * Looks up Android resource ids by type and field name through reflection on the app's generated R
 * inner class, and turns resource ids back into entry names or inflated views. A missing class or
 * field is logged and becomes null, which getResID reports as -1. The final group of string
 * methods return their argument unchanged.
 */
package com.selrilia.sswf.core.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrilia.sswf.core.Constants;

import java.lang.reflect.Field;

public class ResourceUtil {
	
	public static int getResID(Context context,  String type, String fileName) {
		Object value = getInvokeResID(context, type, fileName);
		// The field value is cast to Integer, so this expects a plain int resource field.
		return value == null ? -1 : ((Integer)value).intValue();
	}
	
	public static Object getInvokeResID(Context context,  String type, String fileldName) {
		// Builds a name such as "<package>.R$drawable" for type "drawable", which is the binary
		// name of the nested R class.
		String findClassName = context.getPackageName();
		findClassName = findClassName + ".R$" + type;
		Object retObject = null;
		
		try {
			Class<?> c = (Class<?>) Class.forName(findClassName);
			// R fields are static, so Field.get ignores the instance that is passed in. The
			// instance is only created here, and that creation must also succeed.
			Object newIns = c.newInstance();
			Field field = c.getField(fileldName);
			retObject = field.get(newIns);
		} catch (Exception e) {
			Logger log = new Logger(ResourceUtil.class, Constants.LOG_LEVEL);
			// Any reflection failure lands here and leaves retObject null.
			log.error(String.format(" >>>> type : %s, fileldName : %s 의 리소스가 존재하지 않습니다.", type, fileldName));
		}
		return retObject;
	}
	
	public static String getResName(Context context, int resId) {
		return context.getResources().getResourceEntryName(resId);
	}
	
	public static View getResView(Context context, int resId) {
		return getResView(context, resId, null);
	}
	
	public static View getResView(Context context, int resId, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null parent, the inflated view is attached to it and inflate returns the
		// parent, not the new view.
		return inflater.inflate(resId, parent);
	}

	
	

	public static String M(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeResourceString(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}

	public static String decodeText(String s) {
		return s;
	}

	public static String unscramble(String s) {
		return s;
	}
}
