/*
 * Hands back a system-service object either unchanged or wrapped, depending on the service key it
 * was looked up under. A WindowManager lookup made while an NFilterPopupWindow subclass is on the
 * current thread's call stack is wrapped in SecurityWindowManagerWrapper. A LayoutInflater lookup
 * made with the flag set is cloned onto a SecurityContextWrapper. Key names and log text are built
 * at run time by decodeString from the class's byte table. Any other key, or a matching key whose
 * condition is not met, returns the object as given.
 */
package com.melvivio.nfilter.util;

import android.view.LayoutInflater;
import android.view.WindowManager;

public class SecurityHelper
{
    private static int decodeKey = 104;
    private static final byte[] byteTable =

    {
    };

    public static Object getWrappedSystemService(Object obj, String systemServiceKey)
    {
        // The flag is false here, so the inflater branch is never taken through this overload.
        return getWrappedSystemService(obj, systemServiceKey, false);
    }

    public static Object getWrappedSystemService(Object obj, String systemServiceKey, boolean systemServiceValue)
    {
        // The object is cast to WindowManager below, so this key must name a service returning
        // one.
        if (decodeString(byteTable[19], byteTable[19], byteTable[19] | 0x2B).equals(systemServiceKey))
        {
            NFilterLOG.i(decodeString(62, byteTable[5], byteTable[7]), decodeString(byteTable[1] + 1, byteTable[5], -byteTable[57]));

            boolean isNFilterAlive = false;
            // Each frame's class is loaded by name and tested, so a popup subclass anywhere in the
            // call chain turns the flag on.
            StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();

            for (StackTraceElement stackElement : stackTrace)
            {
                try
                {
                    // A frame whose class cannot be loaded is skipped by the empty catch rather
                    // than failing the lookup.
                    Class<?> c = Class.forName(stackElement.getClassName());
                    if (NFilterPopupWindow.class.isAssignableFrom(c))
                    {
                        isNFilterAlive = true;
                    }
                }
                catch (ClassNotFoundException e)
                {
                }
            }

            if (isNFilterAlive)
            {
                obj = new SecurityWindowManagerWrapper((WindowManager) obj);
            }
        }
        else if (decodeString(byteTable[14], byteTable[34], decodeKey & 0xB0).equals(systemServiceKey) && systemServiceValue)
        {
            NFilterLOG.i(decodeString(62, byteTable[5], byteTable[7]), decodeString(36, byteTable[13], byteTable[19]));

            LayoutInflater layoutInflater = (LayoutInflater) obj;
            // cloneInContext returns a new inflater bound to the wrapping context, so the inflater
            // passed in keeps its own context.
            obj = layoutInflater.cloneInContext(new SecurityContextWrapper(layoutInflater.getContext(), true, true));
        }

        return obj;
    }

    // Decodes an obfuscated string from the byte table
    private static String decodeString(int key, int size, int offset)
    {
        // Builds size+6 bytes: the first is offset+76, and each next byte adds table[o]-10 to the
        // previous one, with o starting at 66-key and rising by one per byte. The bytes become an
        // interned string with a zero high byte per char.
        final byte[] table = byteTable;
        size += 6;

        int k = 0;
        int o = 65 - key;
        int s = offset + 76;

        byte[] ret = new byte[size];
        final int len = size - 1;

        if (table == null)
        {
            s = s + len - 10;
        }

        for (;;)
        {
            o++;
            ret[k] = (byte) ((s));
            if (k == len)
            {
                return (new String(ret, 0).intern());
            }

            ++k;
            s = s + table[o] - 10;
        }
    }
}
