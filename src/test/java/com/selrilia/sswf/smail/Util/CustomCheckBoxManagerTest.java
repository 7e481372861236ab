package com.selrilia.sswf.smail.Util;

import static org.junit.Assert.assertEquals;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.selrilia.smartcaremgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Check boxes drawn by their background: a single view, or a group whose image shows the state. */
@RunWith(RobolectricTestRunner.class)
public class CustomCheckBoxManagerTest {

    /** A group set checked by index is marked checked, as a single view is. */
    @Test
    public void aGroupSetCheckedAtAnIndexIsMarkedChecked() {
        LinearLayout group = new LinearLayout(RuntimeEnvironment.getApplication());
        group.addView(new ImageView(RuntimeEnvironment.getApplication()));
        CustomCheckBoxManager manager = new CustomCheckBoxManager(group);

        manager.setCheckBoxAtIndex(0, CustomCheckBoxManager.TAG_CHECK_ON);

        assertEquals(CustomCheckBoxManager.TAG_CHECK_ON, group.getTag(R.string.tag_key_is_check));
    }
}
