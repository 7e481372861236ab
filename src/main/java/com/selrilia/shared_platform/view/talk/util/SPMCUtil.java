/*
 * Two static helpers. One gives a ListView the full height of all its adapter's rows. The other
 * decides membership from two numeric code strings using a threshold of 4.
 */
package com.selrilia.shared_platform.view.talk.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.selrilia.shared_platform.core.component.SHSPLog;

public class SPMCUtil {

    /**
     * ListView Height 자동 조절 (layoutParams)
     * @param listView listview
     * @return 항목 높이의 합
     */
    public static int getTotalHeightOfListView(ListView listView) {

        if (listView == null) {
            return 0;
        }
        // A null list returns 0, but a list with no adapter fails here, since getAdapter() is used
        // without a check.
        ListAdapter mAdapter = listView.getAdapter();

        int totalHeight = 0;

        for (int i = 0; i < mAdapter.getCount(); i++) {
            // Each row is built fresh with a null convertView and measured unconstrained, so its
            // natural height is what gets summed.
            View mView = mAdapter.getView(i, null, listView);

            mView.measure(
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

            totalHeight += mView.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        // Dividers sit only between rows, so n rows add n-1 of them; 3 rows of 50px with a 2px
        // divider give 150 + 4 = 154. Math.max stops an empty adapter from subtracting one.
        params.height = totalHeight + (listView.getDividerHeight() * Math.max(0, mAdapter.getCount() - 1));
        listView.setLayoutParams(params);
        listView.requestLayout();

        SHSPLog.d("[ACCOUNT]", " - TOTAL HEIGHT OF LISTVIEW : " + totalHeight);
        // The returned value is the row sum alone, without dividers.
        return totalHeight;
    }

    public static boolean isTopsMember(String abtnoprdccd, String trplcsbjdnc) {
        SHSPLog.d("[TALK]", "::::: TOPS MEMBER (" + abtnoprdccd + ", " + trplcsbjdnc + ")");
        boolean b = false;
        // The first code decides unless it is blank, "null", 9, 09 or 99; the second code then
        // decides instead. The deciding code must parse to 4 or less, so ("09","3") is true and
        // ("5", anything) is false. A non-numeric deciding code throws NumberFormatException.
        if(SPMCStringUtil.isEmptyString(abtnoprdccd) || "null".equals(abtnoprdccd) || "9".equals(abtnoprdccd) || "09".equals(abtnoprdccd) || "99".equals(abtnoprdccd)) {
            if(SPMCStringUtil.isNotEmptyString(trplcsbjdnc) && !"null".equals(trplcsbjdnc)) {
                if(Integer.parseInt(trplcsbjdnc) <= 4) {
                    b = true;
                }
            }
        } else if (Integer.parseInt(abtnoprdccd) <= 4) {
            b = true;
        }

        SHSPLog.d("[TALK]", "::::: TOS MEMBER ????? " + b);
        return b;
    }

}
