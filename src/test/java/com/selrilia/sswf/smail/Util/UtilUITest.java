package com.selrilia.sswf.smail.Util;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The settings list's cells. */
@RunWith(RobolectricTestRunner.class)
public class UtilUITest {

    /** The cell's text goes to the text view of its inner layout, wherever that view stands in it. */
    @Test
    public void theTextGoesToTheInnerLayoutsTextView() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout cell = new LinearLayout(context);
        cell.setId(R.id.Setting_BG);
        LinearLayout inner = new LinearLayout(context);
        inner.addView(new ImageView(context));
        TextView label = new TextView(context);
        inner.addView(label);
        cell.addView(inner);

        UtilUI.setSimpleListCell(UtilUI.CELL_MIDDLE, cell, R.id.Setting_BG, "Background", null);

        assertEquals("Background", label.getText().toString());
    }
}
