package com.garvarel.bigcore.util;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;

/**
 * Calls a plug-in method named by the script. Plug-in methods take the script's parameters as one
 * JSONArray, or nothing.
 */
public class BigScrapCodeHelper {

    private static final Object VOID = new Object();

    public static Object invoke(Object obj, String method, JSONArray params)
            throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        Method m;
        Object result;
        try {
            m = obj.getClass().getMethod(method, JSONArray.class);
            result = m.invoke(obj, params);
        } catch (NoSuchMethodException e) {
            m = obj.getClass().getMethod(method);
            result = m.invoke(obj);
        }
        if (m.getReturnType() == Void.TYPE) {
            return VOID;
        }
        return result;
    }

    public static boolean isVoid(Object result) {
        return result == VOID || result == null;
    }
}
