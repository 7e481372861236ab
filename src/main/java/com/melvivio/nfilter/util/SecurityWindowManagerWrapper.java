/*
 * Forwards its WindowManager methods to a wrapped instance. addView and updateViewLayout first
 * pass their parameters through addSecureFlag, which sets FLAG_SECURE on window layout params.
 * That flag keeps the window's content out of screenshots and non-secure displays. Params of any
 * other LayoutParams type go through untouched. The flag change is logged before and after, with
 * tag and message text built at run time by decodeString from the class's string table.
 */
package com.melvivio.nfilter.util;

import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

public class SecurityWindowManagerWrapper implements WindowManager
{
    private static int decodeKey = 11;
    private static final byte[] stringTable =
    {
    };

    /**
     * The real WindowManager, set once in the constructor and used for all forwarding.
     */
    private final WindowManager delegate;

    public SecurityWindowManagerWrapper(WindowManager wm)
    {
        delegate = wm;
    }

    @Override
    public Display getDefaultDisplay()
    {
        return delegate.getDefaultDisplay();
    }

    @Override
    public void removeViewImmediate(View view)
    {
        delegate.removeViewImmediate(view);
    }

    @Override
    public void addView(View view, ViewGroup.LayoutParams params)
    {
        // The caller's own params object receives the flag, so it stays set if those params are
        // reused.
        delegate.addView(view, addSecureFlag(params));
    }

    @Override
    public void updateViewLayout(View view, ViewGroup.LayoutParams params)
    {
        // Applied again on every layout update, so params whose flag was cleared get it back.
        delegate.updateViewLayout(view, addSecureFlag(params));
    }

    @Override
    public void removeView(View view)
    {
        delegate.removeView(view);
    }

    // These two are abstract in the platform's WindowManager; they are handed on like the rest.
    @Override
    public void requestAppKeyboardShortcuts(WindowManager.KeyboardShortcutsReceiver receiver, int deviceId)
    {
        delegate.requestAppKeyboardShortcuts(receiver, deviceId);
    }

    @Override
    public android.graphics.Region getCurrentImeTouchRegion()
    {
        return delegate.getCurrentImeTouchRegion();
    }

    /**
     * Mutates and returns the same params object; OR-ing keeps every flag already set, and
     * applying it twice changes nothing.
     */
    private static ViewGroup.LayoutParams addSecureFlag(ViewGroup.LayoutParams params)
    {
        if (params instanceof WindowManager.LayoutParams)
        {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) params;
            NFilterLOG.i(decodeString(stringTable[0], stringTable[0], -stringTable[41]).intern(), decodeString(stringTable[16], -stringTable[65], stringTable[0]).intern());
            // Logs the flags value before the change.
            NFilterLOG.i(decodeString(stringTable[0], stringTable[0], -stringTable[41]).intern(), new StringBuilder(decodeString(-stringTable[22], -stringTable[65], -stringTable[36]).intern()).append(layoutParams.flags).toString());
            layoutParams.flags |= WindowManager.LayoutParams.FLAG_SECURE;
            // Logs the flags value after the change, for comparison with the line above.
            NFilterLOG.i(decodeString(stringTable[0], stringTable[0], -stringTable[41]).intern(), new StringBuilder(decodeString(-stringTable[22], -stringTable[65], stringTable[16]).intern()).append(layoutParams.flags).toString());
        }

        return params;
    }

    // Decodes an obfuscated string from the string table
    private static String decodeString(int key, int size, int offset)
    {
        // Output length is key*3+10. The first byte is 109-size*7, and each later byte subtracts
        // table[o]+8 from the previous one, with o starting at 44-offset*3 and the first read
        // taken before o advances.
        final byte[] table = stringTable;
        int count = key * 3 + 10;

        int k = 0;
        int o = 44 - offset * 3;
        int s = 109 - size * 7;

        byte[] ret = new byte[count];
        final int len = count - 1;
        int b;

        if (table == null)
        {
            b = s;
            s = len;
        }
        else
        {
            ret[k] = (byte) s;
            if (k == len)
            {
                return (new String(ret, 0));
            }

            b = table[o];
            ++k;
        }

        for (;;)
        {
            o++;
            s = s - b - 8;
            ret[(k)] = ((byte) (s));
            if (k == len)
            {
                return (new String(ret, 0));
            }

            b = table[o];
            ++k;
        }
    }
}
