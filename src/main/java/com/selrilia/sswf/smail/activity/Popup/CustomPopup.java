/*
 * Shows a title-less dialog that lists strings, highlights one row, and records which row the user
 * taps. The constructors store the list, title and starting position. onCreate inflates the
 * layout, binds the adapter and wires both the list tap and the close button, and each of these
 * sets mIsConfirm and dismisses. After dismissal, mIsConfirm and mSelectPosition hold the outcome:
 * true with the tapped index, or false after the close button.
 */
package com.selrilia.sswf.smail.activity.Popup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.package_.StringConfig;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.util.ViewFinder;

import java.util.ArrayList;
import java.util.List;

public class CustomPopup extends Dialog implements View.OnClickListener {
	public Context mCon = null;

	public String mTitle = "" ;
	private TextView mTitleTxt = null;
	public ListView mPopupListView = null;
	public Button mPopupCancelBtn = null;
	public PopupListAdapter mPopupListAdapter = null;
	public ArrayList<String> mPopupList = null;

	/**
	 * Becomes true only when a row is tapped. The close button resets it to false.
	 */
	public boolean mIsConfirm = false ;
	/**
	 * Read by getView to choose the highlighted row, and overwritten with the tapped index in the
	 * list's click handler.
	 */
	public int mSelectPosition = 0;

	public CustomPopup(Context context) {
		super(context);
	}
	/**
	 * Does nothing before onCreate, because mPopupListView is still null then. Once called after
	 * onCreate, it replaces the internal listener, so taps no longer set mIsConfirm, update
	 * mSelectPosition or dismiss.
	 */
	public void setOnItemClickListener(AdapterView.OnItemClickListener itemClick){
		if(mPopupListView != null ){
			mPopupListView.setOnItemClickListener( itemClick );
		}
	}
	/**
	 * Without a title, InitLayout keeps the layout's own title text, and row 0 starts highlighted.
	 */
	public CustomPopup(Context context, ArrayList<String> popupList) {
		super(context);
		mCon = context ;
		mPopupList = popupList ;
	}
	public CustomPopup(Context context, ArrayList<String> popupList , String title , int position) {
		super(context);
		mCon = context ;
		mPopupList = popupList ;
		mTitle = title ;
		mSelectPosition = position ;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because window features cannot be requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

		setContentView(R.layout.activity_custom_popup);
		mTitleTxt = (TextView) findViewById(R.id.custom_pop_title) ;
		mPopupListView = (ListView) findViewById(R.id.custom_pop_list) ;
		mPopupCancelBtn = (Button) findViewById(R.id.custom_pop_close_btn) ;
		mPopupCancelBtn.setOnClickListener(this);
		// The adapter reads mPopupList through its own mList, so the constructor's list must be
		// set before the dialog is shown.
		mPopupListAdapter  = new PopupListAdapter(mCon,R.layout.category_dropdown_list_raw, mPopupList)  ;
		mPopupListView.setAdapter(mPopupListAdapter);
		mPopupListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// Stores the position before dismiss(), so the result is already in place when the
				// dialog closes.
				mSelectPosition = position ;
				mIsConfirm = true ;
				dismiss();
			}
		});
		InitLayout() ;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.custom_pop_close_btn ) {
			mIsConfirm = false ;
			dismiss();
		}
	}

	private void InitLayout() {
		// An empty title leaves whatever text the layout defines for the title view.
		if(!mTitle.equals("")){
			mTitleTxt.setText(mTitle);
		}

	}
	public class PopupListAdapter extends ArrayAdapter<String> {
		public List<String> mList = null;
		private LayoutInflater mInflater = null;
		private int layoutId = 0 ;
		public PopupListAdapter(Context context, int resourceId, ArrayList<String> list) {
			super(context, resourceId, list);
			mInflater = LayoutInflater.from(context) ;
			layoutId = resourceId ;
			mList = list ;

		}

		@Override
		public int getCount() {
			return mList.size();
		}
		@Override
		public String getItem(int position) {

			return mList.get(position);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(layoutId, parent , false);
			}
			TextView titleView = (TextView) convertView.findViewById(R.id.category_txt);
			LinearLayout linearLayout = (LinearLayout) convertView.findViewById(R.id.category_txt_layout);
			titleView.setText(mList.get(position));
			// Both branches set a colour because convertView may be a recycled row; without the
			// else, a reused view could keep the highlight. For example, with mSelectPosition 2,
			// only row 2 gets the ViewFinder colour and rows 0, 1 and 3 get the StringConfig
			// colour.
			if( mSelectPosition == position){
				linearLayout.setBackgroundColor( Color.parseColor(ViewFinder.decode("")) );
			}else{
				linearLayout.setBackgroundColor( Color.parseColor(StringConfig.decode("")) );
			}
			return convertView;
		}

	}

}
