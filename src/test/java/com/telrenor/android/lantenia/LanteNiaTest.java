package com.telrenor.android.lantenia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import androidx.test.core.app.ApplicationProvider;

import com.telrenor.android.lantenia.lib.LanteNiaClient;
import com.telrenor.android.lantenia.listener.LanteNiaInputListener;
import com.telrenor.android.lantenia.listener.LanteNiaResultListener;
import com.telrenor.android.lantenia.spattern.listener.DSPatternLockViewListener;
import com.telrenor.android.lantenia.spattern.utils.DSPatternLockUtils;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;
import com.telrenor.lib.core.exception.DSKeyPadException;
import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSUtil;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LanteNiaTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    /** Draws through the centres of the given dots of a 300x300 view with a 3x3 grid. */
    private static List<DSPatternLockView.Dot> draw(DSPatternLockView view, int... dots) {
        final List<List<DSPatternLockView.Dot>> done = new ArrayList<>();
        view.addPatternLockListener(new DSPatternLockViewListener() {
            public void onStarted() {
            }

            public void onProgress(List<DSPatternLockView.Dot> progressPattern) {
            }

            public void onComplete(List<DSPatternLockView.Dot> pattern) {
                done.add(pattern);
            }

            public void onCleared() {
            }
        });
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < dots.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
            view.onTouchEvent(MotionEvent.obtain(t, t, action, 50 + 100 * (dots[i] % 3), 50 + 100 * (dots[i] / 3), 0));
        }
        int last = dots[dots.length - 1];
        view.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 50 + 100 * (last % 3), 50 + 100 * (last / 3), 0));
        return done.get(0);
    }

    private DSPatternLockView patternView() {
        DSPatternLockView view = new DSPatternLockView(context);
        view.setDotCount(3);
        view.layout(0, 0, 300, 300);
        return view;
    }

    @Test
    public void drawnPatternGivesAStableSaltedValue() {
        DSPatternLockView view = patternView();
        List<DSPatternLockView.Dot> pattern = draw(view, 0, 4, 8, 5);

        assertEquals("0485", DSPatternLockUtils.patternToString(view, pattern));
        String value = DSPatternLockUtils.patternToUniqueValue(context, view, pattern);
        assertEquals(value, DSPatternLockUtils.patternToUniqueValue(context, view, draw(patternView(), 0, 4, 8, 5)));
        assertNotEquals(value, DSPatternLockUtils.patternToUniqueValue(context, view, draw(patternView(), 5, 8, 4, 0)));
    }

    @Test
    public void simplePatternIsRecognised() {
        DSPatternLockView view = patternView();
        assertTrue(DSPatternLockUtils.checkSimplePattern(view, draw(view, 0, 1, 2, 5, 8)));
        assertFalse(DSPatternLockUtils.checkSimplePattern(view, draw(patternView(), 0, 4, 2, 5, 8)));
    }

    /** The keypad opens only for an app package licensed for the library; none is licensed here. */
    @Test
    public void keypadStopsAtTheLibraryLicenceCheck() {
        LanteNiaResultListener result = new LanteNiaResultListener() {
            public void onSucc(String r, String salted) {
            }

            public void onFail(int action, String code, boolean reset) {
            }

            public void onCancel(String message) {
            }
        };
        LanteNiaInputListener input = (display, imageResId) -> { };
        try {
            new LanteNiaClient(null, context, new byte[32], 0, 0, 0, result, input) {
                public void initLanteNiaView() {
                }

                public void initBottomLanteNia() {
                }
            };
            fail();
        } catch (DSKeyPadException e) {
            assertEquals(DSUtil.tagToHex(DSErrsEnum.ERR_NO_REASON), e.getCode());
        }
    }
}
