/*
 * Shows a popup that lets the user pick one device from a list sent in the launching intent, then
 * hands the choice back to the caller with setResult. onCreate runs onCreate_init only when no
 * permission check is pending. The init step reads the mode and the DataSet packet, wires the
 * buttons, then sets up the list for that mode. In register mode, taps move the check and update
 * currentIdx, which the confirm button reads to return that row; the unregister modes return their
 * own result codes, and single mode returns the first sublist item. The inner adapter draws each
 * row with a radio button and a masked phone number.
 */
package com.selrilia.sswf.smail.activity.Popup;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.package_.bb;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.common.SmailBaseActivity;

import java.util.ArrayList;

public class SelectDevicePopupActivity extends SmailBaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Modes read from the launching intent; each one chooses the list setup in onCreate_init and
     * the result sent back on confirm.
     */
    public static final int MODE_MULTI_REGISTER_DEVICE = 0;
    public static final int MODE_MULTI_UNREGISTER_DEVICE = 1;
    public static final int MODE_SINGLE_UNREGISTER_DEVICE = 2;
    
    /**
     * Result codes passed to setResult on confirm, one per mode, so the caller can tell which flow
     * completed.
     */
    public static final int RESULT_MULTI_REGISTER_DEVICE = 1000;
    public static final int RESULT_MULTI_UNREGISTER_DEVICE = 1001;
    public static final int RESULT_SINGLE_UNREGISETER_DEVICE = 1002;

    private int mMode = MODE_MULTI_REGISTER_DEVICE;
    private DataSet mPacket = null;
    private ListView mListView = null;
    private AdapterSelectDevice mAdapter = null;
    private ArrayList<DataSet> mListData = null;
    /**
     * Index of the checked row; it starts at 0, so the first row is preselected, and only
     * onItemClick changes it.
     */
    public int currentIdx = 0;

    private void onCreate_init() {
        // The title feature has to be requested before setContentView, as Android requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_select_device_popup);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // A missing mode extra falls back to multi-register.
        mMode = getIntent().getIntExtra("", MODE_MULTI_REGISTER_DEVICE);
        log.error(androidx.versionedparcelable.R.c("") + mMode);
        mPacket = (DataSet) getIntent().getSerializableExtra("");
        // Without a packet, mListData stays null.
        if(mPacket != null){
            mListData = mPacket.getSubList();
        }

        // setLayout looks up buttons in the inflated layout, so it must run after setContentView.
        setLayout();
        mListView = (ListView) findViewById(R.id.ListView);
        switch (mMode) {
            case MODE_MULTI_REGISTER_DEVICE: {
                UtilMethod.setVisibility(mListView, View.VISIBLE);
                UtilMethod.setCheckItemOnlyOne(mListData, currentIdx);
                UtilMethod.setCheckItemVisiblity(mListData, true);
                mAdapter = new AdapterSelectDevice(getContext(), mPacket.getSubList());
                mListView.setAdapter(mAdapter);
                // Only register mode sets an item click listener, so only there can the user move
                // the selection away from currentIdx.
                mListView.setOnItemClickListener(this);
            }
            break;
            case MODE_MULTI_UNREGISTER_DEVICE: {
                UtilMethod.setVisibility(mListView, View.VISIBLE);
                UtilMethod.setCheckItemOnlyOne(mListData, currentIdx);
                // Unregister mode passes false here and sets no click listener, so its selection
                // stays at the preselected index.
                UtilMethod.setCheckItemVisiblity(mListData, false);
                mAdapter = new AdapterSelectDevice(getContext(), mPacket.getSubList());
                mListView.setAdapter(mAdapter);
            }
            break;
            case MODE_SINGLE_UNREGISTER_DEVICE:
                // Single-unregister mode hides the list and creates no adapter; confirm returns
                // the first list item instead.
                UtilMethod.setVisibility(findViewById(R.id.ListView), View.GONE);
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Moves the single check to the tapped row, stores its index for confirm, and redraws so
        // the radio buttons update; tapping row 2 after row 0 makes confirm return item 2.
        UtilMethod.setCheckItemOnlyOne(mListData, position);
        currentIdx = position;
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // Close and cancel finish without setResult, so the caller gets Android's default
            // canceled result.
            case R.id.sswf팝업닫기B:
                finish();
                break;
            case R.id.sswf팝업취소B:
                finish();
                break;
            case R.id.sswf팝업확인B:
            {
                switch (mMode) {
                    case MODE_MULTI_REGISTER_DEVICE: {
                        Intent intent = new Intent();
                        log.error(androidx.versionedparcelable.R.c(""));

                        ((DataSet)mAdapter.getItem(currentIdx)).printAllData();
                        // Sends the DataSet at currentIdx back with code 1000.
                        intent.putExtra("", (DataSet)mAdapter.getItem(currentIdx));
                        setResult(RESULT_MULTI_REGISTER_DEVICE, intent);
                        finish();
                    }
                    break;
                    case MODE_MULTI_UNREGISTER_DEVICE: {
                        // No data is attached; the result code alone tells the caller which flow
                        // finished.
                        setResult(RESULT_MULTI_UNREGISTER_DEVICE);
                        finish();
                    }
                    break;
                    case MODE_SINGLE_UNREGISTER_DEVICE:
                    {
                        Intent intent = new Intent();
                        log.error(android.support.interpolator.R.c(""));

                        // The list is hidden in this mode, so the first item is returned without
                        // any user choice.
                        intent.putExtra("", mListData.get(0));
                        setResult(RESULT_SINGLE_UNREGISETER_DEVICE, intent);
                        finish();
                    }
                    break;
                }
            }
            break;
        }
    }

    private void setLayout() {
        findViewById(R.id.sswf팝업확인B).setOnClickListener(this);
        findViewById(R.id.sswf팝업취소B).setOnClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Init is skipped while the base class flags a permission check as needed.
        if(! isNeedRequestPermissionCheck){
            onCreate_init();
        }
    }

    /**
     * Draws each device row from the DataSet list handed to the base adapter.
     */
    public class AdapterSelectDevice extends BaseListAdapter {

        class ViewHolder {
            public RadioButton radio = null;
            public TextView text_phone_number = null;
        }

        public AdapterSelectDevice(Context context, ArrayList<DataSet> items) {
            super(context, items);
        }
        
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new holder is made on every call but is replaced by the tagged one when a row view
            // is recycled.
            ViewHolder holder = new ViewHolder();

            if(convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.activity_select_device_popup_item, null);
                if(convertView != null) {
                    holder.radio = (RadioButton)convertView.findViewById(R.id.radio);
                    holder.text_phone_number = (TextView)convertView.findViewById(R.id.text_phone_number);
                }
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            dataList.get(position).printAllData();
            log.error(bb.C(""));
            
            // Radio visibility changes only when the looked-up field is non-empty; otherwise the
            // row keeps whatever visibility the recycled view had.
            if(holder != null) {
            	String mBd_cd = dataList.get(position).findString(android.support.constraint.R.c(""));
            	if(mBd_cd != null && mBd_cd.length() > 0) {
            		if(mBd_cd.equals(bb.C(""))) {
            			UtilMethod.setVisibility(holder.radio, View.VISIBLE);
            		} else {
            			UtilMethod.setVisibility(holder.radio, View.GONE);
            		}
            	}
            
                // The check state is set on every bind, so a recycled row never keeps a stale
                // check from another position.
                holder.radio.setChecked( bb.C("").equals(dataList.get(position).findString(android.support.constraint.R.c("")))  );
                // The phone number passes through Utils.getStrPhoneNumMasking before it is
                // displayed.
                UtilMethod.setText(holder.text_phone_number, Utils.getStrPhoneNumMasking(dataList.get(position).findString(android.support.constraint.R.c(""))));
            }
            return convertView;
        }
    }
}
