/*
 * Looks up app resources by name against the context's package name, reads strings with a fallback
 * default, reads fields of generated R inner classes by reflection, and inflates layouts into
 * views.
 */
package com.selrilia.shared_platform.utils;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Constructor;

public class SHSPResourceUtil 
{
	public static int getResID(Context context, String resType, String resName)
	{
		Resources resources = context.getResources();
		String packageName = context.getPackageName();	
		// Returns 0 when no resource of that type and name exists.
		return resources.getIdentifier(resName, resType, packageName);
	}
	
	public static String getResString(Context context, String name, String defValue)
	{
		int resID = getResID(context, "string", name);
		
		// getIdentifier returns 0 when the resource does not exist
		if (resID!=-1 && resID!=0) {
			return context.getString(resID);
		}
		
		return defValue;
	}
	
	/**
	 * Loads the class packageName + ".R$" + className, creates an instance through its no-arg
	 * constructor, even if that constructor is private, and reads the named public field. Any
	 * failure along the way returns null.
	 */
	public static Object getInvokeResID(Context context, String className, String fieldName) {
		String packageName = context.getPackageName();

		Object object = null;
		try {
			Class<?> clazz = Class.forName(packageName + ".R$" + className);
			Constructor<?> cons = clazz.getDeclaredConstructor();
			cons.setAccessible(true);
			Object instance = cons.newInstance();
			object = clazz.getField(fieldName).get(instance);
		} catch (Exception e) {

		}
		return object;
	}
	
	public static String getResName(Context context, int resID) {
		Resources resources = context.getResources();
		return resources.getResourceEntryName(resID);  
	}
	
	public static View getResView(Context context, int resource) {
		return getResView(context, resource, null);
	}
	
	public static View getResView(Context context, int resource, ViewGroup root) {
		LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// With a non-null root the inflated view is attached to root and root is returned; with
		// null the inflated view itself is returned.
		return inflater.inflate(resource, root);
	}
}
