/*
 * Supplies rows for a certificate menu list. Each row is built by the base list adapter, then the
 * view with id 배경라운드L gets its background drawable from that row's 메뉴이미지 value.
 */
package com.selrilia.sswf.common.component.cert;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;

import java.util.ArrayList;

public class SBCertMenuAdapter extends BaseListAdapter {

	public SBCertMenuAdapter(Context context, ArrayList<DataSet> dataList) {
		super(context, dataList);
	}

	public SBCertMenuAdapter(Context context, ArrayList<DataSet> dataList, int viewResID) {
		super(context, dataList, viewResID);
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		View resultView = super.getView(position, view, parent);
		DataSet rowData = (DataSet) this.getItem(position);

		// The drawable is looked up by name at run time, so each row DataSet must hold a 메뉴이미지
		// that names an existing drawable resource.
		View fgView = resultView.findViewById(ResourceUtil.getResID(getContext(), "id", "배경라운드L"));
		fgView.setBackgroundResource(ResourceUtil.getResID(getContext(), "drawable", rowData.findString("메뉴이미지")));
		
		return resultView;
	}

}
