/*
 * List adapter for certificate rows. It adds a pressed colour, alternating row backgrounds and a
 * warning text colour for certificates near or past their end date.
 */
package com.selrilia.sswf.common.component.cert;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.common.ViewHolder;

import java.util.ArrayList;
import java.util.Calendar;

public class SBCertManagerAdapter extends BaseListAdapter {	
    private ColorStateList defaultColors = null;
    public static final String KEY_EXT_VIEW_YN = "";

    public SBCertManagerAdapter(Context context, ArrayList<DataSet> data,
                                int resource) {
        super(context, data, resource);
    }

    public SBCertManagerAdapter(Context context, ArrayList<DataSet> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);

        TextView tx = (TextView) view.findViewById(ResourceUtil.getResID(getContext(), "", ViewHolder.unscramble("")));
        // Captured once from the first row drawn. It is restored on rows that are not expiring,
        // because recycled views may still carry the warning colour.
        if (defaultColors == null) defaultColors = tx.getTextColors();

        StateListDrawable drawable = new StateListDrawable();
        // The pressed state is added first because a StateListDrawable uses the first state that
        // matches. The empty state set matches every view, so adding it first would hide the
        // pressed colour.
        drawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(SBConst.COLOR_SELECT_CERT));
        // Positions 0, 2, 4 and so on get COLOR_ODD_CERT, and the others get COLOR_EVEN_CERT.
        if (position % 2 == 0) {
            drawable.addState(new int[]{}, new ColorDrawable(SBConst.COLOR_ODD_CERT));
        } else {
            drawable.addState(new int[]{}, new ColorDrawable(SBConst.COLOR_EVEN_CERT));
        }
        view.setBackgroundDrawable(drawable);

        DataSet dataSet = (DataSet) getItem(position);
        String end_date = dataSet.findString(ResourceUtil.decodeResourceString(""));
        if (!StringUtil.isEmptyString(end_date)) {
            // The end date needs at least three numeric parts in year, month, day order. Fewer
            // parts or non-numbers throw.
            String[] stack = end_date.split(ViewHolder.unscramble(""));
            Calendar c = Calendar.getInstance();
            Calendar e = Calendar.getInstance();
            e.set(Calendar.YEAR, Integer.parseInt(stack[0]));
            // Calendar months start at zero, so month 3 becomes index 2. Subtracting one month
            // below moves the threshold to index 1, so a row is coloured from one month before its
            // end date onward.
            e.set(Calendar.MONTH, Integer.parseInt(stack[1]) - 1);
            e.set(Calendar.DATE, Integer.parseInt(stack[2]));
            e.add(Calendar.MONTH, -1);
            if (c.after(e)) {
                tx.setTextColor(SBConst.COLOR_EXPIRED_DATE_CERT);
            } else {
                tx.setTextColor(defaultColors);
            }
        }

        return view;
    }
}
