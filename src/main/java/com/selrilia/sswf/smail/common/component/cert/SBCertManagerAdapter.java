/*
 * Gives each row of a certificate list its look. The row view comes from BaseListAdapter; this
 * code adds a pressed colour and an alternating stripe background. One text view turns to the
 * expired colour when the row's date is within a month of now or already past. The date string is
 * split into year, month and day parts, and otherwise the text colour is set back from a cached
 * default.
 */
package com.selrilia.sswf.smail.common.component.cert;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.support.JsonKeyLookup2;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;

import java.util.ArrayList;
import java.util.Calendar;

public class SBCertManagerAdapter extends BaseListAdapter {
	public static final String KEY_EXT_VIEW_YN = "";
	
	private ColorStateList defaultColors = null;

	

	public SBCertManagerAdapter(Context c, ArrayList<DataSet> list) {
		super(c, list);
		
	}
	
	public SBCertManagerAdapter(Context c, ArrayList<DataSet> list,
			int optionFlag) {
		super(c, list, optionFlag);
		
	}
	

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = super.getView(position, convertView, parent);

		TextView text = (TextView) v.findViewById(ResourceUtil.getResID(
				getContext(), "", Bannerbar.decode("")));

		// Cached from the first row built, before any row is recoloured, so rows reused after
		// being marked expired can be set back to the original colours.
		if (defaultColors == null) {
			defaultColors = text.getTextColors();
		}

		// The pressed state is added first because a StateListDrawable uses the first state that
		// matches, and the empty state set added below matches every state.
		StateListDrawable background = new StateListDrawable();
		background.addState(new int[] { android.R.attr.state_pressed },
				new ColorDrawable(SBConst.COLOR_SELECT_CERT));
		// Position 0, the first row, takes COLOR_ODD_CERT, so even positions get the odd colour.
		if (position % 2 == 0) {
			background.addState(new int[] {}, new ColorDrawable(
					SBConst.COLOR_ODD_CERT));
		} else {
			background.addState(new int[] {}, new ColorDrawable(
					SBConst.COLOR_EVEN_CERT));
		}
		v.setBackgroundDrawable(background);

		DataSet data = (DataSet) getItem(position);
		String value = data.findString(JsonKeyLookup2.decode(""));
		if (!StringUtil.isEmptyString(value)) {
			String[] dateList = value.split(Bannerbar.decode(""));
			Calendar caluser = Calendar.getInstance();
			Calendar curDate = Calendar.getInstance();
			caluser.set(Calendar.YEAR, Integer.parseInt(dateList[0]));
			caluser.set(Calendar.MONTH, Integer.parseInt(dateList[1]) - 1);
			caluser.set(Calendar.DAY_OF_MONTH, Integer.parseInt(dateList[2]));

			// Moving one month back flags a certificate a month before its date. Parts 7 and 15
			// set MONTH index 6 and day 15, and this turns it into index 5, day 15, so the row is
			// coloured from then on. Hours and minutes come from the current time.
			caluser.add(Calendar.MONTH, -1);

			if (curDate.after(caluser)) {
				text.setTextColor(SBConst.COLOR_EXPIRED_DATE_CERT);
			} else {
				text.setTextColor(defaultColors);
			}
		}

		return v;
	}

	
}
