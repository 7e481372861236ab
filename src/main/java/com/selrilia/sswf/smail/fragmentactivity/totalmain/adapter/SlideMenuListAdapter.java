/*
 * Builds slide-menu rows from a list of menu-code strings, showing each code as its row title. One
 * code, matched against a decoded constant, shows a more indicator and, when mIsUpdate is set, an
 * update indicator; every other row hides both. The row's content description is then chosen by
 * matching the code against a chain of decoded keys, where the first match wins.
 */
package com.selrilia.sswf.smail.fragmentactivity.totalmain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.strings.ResponseKeys;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.sso.ExecuteAppLinker;
import com.selrilia.sswf.smail.common.ViewHolder;

import java.util.ArrayList;

public class SlideMenuListAdapter extends BaseAdapter
{
	private LayoutInflater mInflater = null;
	private ArrayList<String> mArray_slideMenu;
	/**
	 * Set once in the constructor; it controls both the update indicator and one content
	 * description choice.
	 */
	private boolean			mIsUpdate; 

	public SlideMenuListAdapter(Context context, ArrayList<String> array_slideMenu, boolean isUpdate)
	{	
		this.mArray_slideMenu = array_slideMenu;
	 	this.mInflater = LayoutInflater.from(context) ;
		this.mIsUpdate = isUpdate;
	}

	public int getCount() 
	{
		return mArray_slideMenu.size() ;
	}


	/**
	 * getItem and getItemId give no per-row data: null and 0 for every position.
	 */
	public Object getItem(int position) 
	{
		return null;
	}


	public long getItemId(int position)
	{
		return 0;
	}


	public View getView(int position, View convertView, ViewGroup parent) 
	{
		View rowView = convertView  ;

		// Recycled rows keep their earlier visibility states, so both indicator views are set
		// explicitly in every branch below.
		if (convertView == null) 
		{
			rowView = mInflater.inflate(R.layout.smail_menu_listraw, parent, false);
		}

		TextView title = (TextView)ViewHolder.get(rowView, R.id.smail_menu_listraw_title);
		String strMenucode = mArray_slideMenu.get(position);
		
		if (strMenucode.equals(ExecuteAppLinker.decodeString(""))) 
		{
			if(mIsUpdate == true)
			{
				UtilMethod.setVisibility(ViewHolder.get(rowView, R.id.ImageView_Update), View.VISIBLE);
			}
			else
			{
				UtilMethod.setVisibility(ViewHolder.get(rowView, R.id.ImageView_Update), View.GONE);
			}
			
			UtilMethod.setVisibility(ViewHolder.get(rowView, R.id.ImageView_More), View.VISIBLE);
		} 
		else 
		{
			UtilMethod.setVisibility(ViewHolder.get(rowView, R.id.ImageView_Update), View.GONE);
			UtilMethod.setVisibility(ViewHolder.get(rowView, R.id.ImageView_More), View.GONE);
		}

		title.setText(strMenucode);
		
		// Each matching branch sets a description and returns at once, so later keys are not
		// checked.
		if(strMenucode.equals(ResponseKeys.decodeString("")))
		{
			rowView.setContentDescription(ExecuteAppLinker.decodeString(""));
			return rowView;
		}
		else if(strMenucode.equals(ResponseKeys.decodeString("")))
		{
			rowView.setContentDescription(ExecuteAppLinker.decodeString(""));
			return rowView;
		}
		else if(strMenucode.equals(ResponseKeys.decodeString("")))
		{
			rowView.setContentDescription(ExecuteAppLinker.decodeString(""));
			return rowView;
		}
		else if(strMenucode.equals(ResponseKeys.decodeString("")))
		{
			rowView.setContentDescription(ExecuteAppLinker.decodeString(""));
			return rowView;
		}
		else if(strMenucode.equals(ResponseKeys.decodeString("")))
		{
			// For this key the description depends on mIsUpdate, using a different decoded value
			// when it is false.
			if(mIsUpdate == true)
			{
				rowView.setContentDescription(ExecuteAppLinker.decodeString(""));
				return rowView;
			}
			else
			{
				rowView.setContentDescription(ResponseKeys.decodeString(""));
				return rowView;
			}
		}
		return rowView;
	}

}
