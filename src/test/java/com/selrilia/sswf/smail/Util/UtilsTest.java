package com.selrilia.sswf.smail.Util;

import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Small view helpers. */
@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    /** Disabling a view group disables the views in it. */
    @Test
    public void disablingAGroupDisablesItsChildren() {
        LinearLayout group = new LinearLayout(RuntimeEnvironment.getApplication());
        Button button = new Button(RuntimeEnvironment.getApplication());
        group.addView(button);

        Utils.enableDisableViewGroup(group, false);

        assertFalse(button.isEnabled());
    }
}
