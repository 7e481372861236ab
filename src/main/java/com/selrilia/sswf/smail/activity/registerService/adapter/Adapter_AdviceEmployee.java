/*
 * A list adapter that turns incoming DataSet rows into new display rows, choosing which fields to
 * copy and whether to mask them by a mode number from 0 to 3, then shows two of those fields per
 * row. The constructor and addList both convert through addConvertData, append to the inherited
 * dataList and then call notifyDataSetChanged, so rows only accumulate. Modes 1 to 3 run names
 * through maskingName and employee numbers through maskingEmpNo, while mode 0 copies values
 * unchanged. getView reuses row views through a ViewHolder kept in the view tag.
 */
package com.selrilia.sswf.smail.activity.registerService.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.zxing.client.android.integration.IntentResult;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.openapi.SPAutoDrop;

import java.util.ArrayList;

/**
 * 알아두세요 > 임직원 코드명 및 성명 마스킹 처리 
 *
 */
public class Adapter_AdviceEmployee extends BaseListAdapter {
	  
	/**
	 * Keeps the first and last characters and replaces each interior character with one mask
	 * string, so "ABCD" becomes "A", two masks, then "D". Names shorter than 3 keep only the first
	 * character plus a fixed suffix, and an empty name throws from substring(0,1).
	 */
	public String maskingName(String name)
	{
		if(name.length() < 3) {
			return name.substring(0,1) + SPAutoDrop.decode("");
		}
		
		String maskingName = name.substring(0, 1);
		
		for (int i = 0 ; i < name.length()-2 ; i++) {
			maskingName += IntentResult.a("");
		}
		
		maskingName += name.substring(name.length()-1);
		
		return maskingName;
	}
	
	
	/**
	 * Masks every character except the last three, so "1234567" gives four masks followed by
	 * "567". Input shorter than 3 characters makes substring get a negative index and throw.
	 */
	public String maskingEmpNo(String name)
	{		String maskingName = "";
		for (int i = 0 ; i < name.length()-3 ; i++) {
			maskingName += IntentResult.a("");
		}		
		maskingName += name.substring(name.length()-3);		
		return maskingName;
	}
	
	class ViewHolder 
	{
		public LinearLayout m_Linear_Bg = null;
		public TextView m_TextView_Name = null;
		public TextView m_TextView_Branch = null;
	}
	
	public Adapter_AdviceEmployee(Context context, ArrayList<DataSet> dataList, int what)
	{
		// The superclass starts with an empty list, so the first rows come only from the converted
		// data added on the next line.
		super(context, new ArrayList<DataSet>());
		addConvertData(what, dataList);
		notifyDataSetChanged();
	}
	
	public void addList(int what, ArrayList<DataSet> addList){
		addConvertData(what, addList);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return dataList.size();
	}
	
	private void addConvertData(int what, ArrayList<DataSet> addList){
		// Rows are collected in a local list and appended with one addAll at the end, so a mode
		// other than 0 to 3 appends nothing.
		ArrayList<DataSet> oldList = new ArrayList<DataSet>();

		if(what == 0){
			for(int i = 0; i < addList.size(); i++){
				DataSet item = addList.get(i);
				
				DataSet newItem = new DataSet();
				
				// Each mode first stores an empty string under one key, then copies the source
				// fields into the new row.
				newItem.setData(SPAutoDrop.decode(""), "");
				newItem.setData(IntentResult.a(""), item.findString(SPAutoDrop.decode("")));
				newItem.setData(IntentResult.a(""), item.findString(SPAutoDrop.decode("")));
				newItem.setData(IntentResult.a(""), item.findString(SPAutoDrop.decode("")));
				
				oldList.add(newItem);
			}
		}else if(what == 1){
			for(int i = 0; i < addList.size(); i++){
				DataSet item = addList.get(i);

				DataSet newItem = new DataSet();
				
				newItem.setData(IntentResult.a(""), "");
				newItem.setData(SPAutoDrop.decode(""), item.findString(IntentResult.a("")));
				newItem.setData(SPAutoDrop.decode(""), maskingName(item.findString(IntentResult.a(""))));
				newItem.setData(SPAutoDrop.decode(""), maskingEmpNo(item.findString(IntentResult.a(""))));
				
				oldList.add(newItem);
			}
		}else if(what == 2){
			for(int i = 0; i < addList.size(); i++){
				DataSet item = addList.get(i);

				DataSet newItem = new DataSet();
				
				newItem.setData(SPAutoDrop.decode(""), "");				
				newItem.setData(IntentResult.a(""), item.findString(SPAutoDrop.decode("")));
				// The unmasked value and the masked value are read from the same source field and
				// stored under separate keys.
				newItem.setData(IntentResult.a(""), maskingName(item.findString(SPAutoDrop.decode(""))));
				newItem.setData(IntentResult.a(""), maskingEmpNo(item.findString(SPAutoDrop.decode(""))));
				
				oldList.add(newItem);
			}
		}else if(what == 3){
			for(int i = 0; i < addList.size(); i++){
				DataSet item = addList.get(i);

				DataSet newItem = new DataSet();
				
				newItem.setData(IntentResult.a(""), "");
				newItem.setData(SPAutoDrop.decode(""), item.findString(IntentResult.a("")));
				// Only this mode trims the name before masking, while the unmasked copy on the
				// line above keeps any surrounding spaces.
				newItem.setData(SPAutoDrop.decode(""), maskingName(item.findString(IntentResult.a("")).trim()));
				newItem.setData(SPAutoDrop.decode(""), maskingEmpNo(item.findString(IntentResult.a(""))));
				
				oldList.add(newItem);
			}
		}
		
		this.dataList.addAll(oldList);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2)
	{
		ViewHolder holder;
		// A view is inflated only when there is nothing to recycle, and its holder is stored as
		// the tag so later recycled views skip findViewById.
		if (convertView == null) 
		{
			convertView = getLayoutInflater().inflate(R.layout.cell_list_advice_employee,null);
			holder = new ViewHolder();
			if(convertView != null)
			{
				holder.m_Linear_Bg = (LinearLayout)convertView.findViewById(R.id.BackgroundView);
				holder.m_TextView_Name = (TextView)convertView.findViewById(R.id.TextView_Name);
				holder.m_TextView_Branch = (TextView)convertView.findViewById(R.id.TextView_Branch);
			}
			convertView.setTag(holder);
		} else 
		{
			holder = (ViewHolder) convertView.getTag();
		}
		if(holder != null)
		{
			// Both text views are filled on every call, which overwrites any values left from a
			// recycled row.
			UtilMethod.setText(holder.m_TextView_Name, dataList.get(position).findString(SPAutoDrop.decode("")));
			UtilMethod.setText(holder.m_TextView_Branch, dataList.get(position).findString(IntentResult.a("")));
		}
		return convertView;
	}

}
