/*
 * List adapter that renders each JSONObject of the inherited dataList as a row with a check image,
 * a title, a subtitle and an optional setting button. getView reuses a row's ViewHolder through
 * the view tag and fills the widgets from string fields of the object. It shows the button only
 * when one field equals a given value. A press on that button passes the row position to the
 * listener registered with setOnExchangeSettingResultListener, if one is set.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetMsgBox.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.ValidataionManager;
import com.selrilia.sswf.smail.common.RequestCode;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 *=============================================
 * 내용: Adapter_MessageSetting
 *=============================================
 */
public class Adapter_MessageSetting extends BaseListJsonAdapter
{
    // 이벤트 리스너
    private ExchangeSettingResultListener mListener = null;

    /**
     * Caches a row's child views so that recycled rows skip findViewById; it is stored in the row
     * view's tag.
     */
    class ViewHolder
    {
        public Button m_Linear_Setting = null;    //msg 상세
        public LinearLayout m_Linear_Background = null;	// 배경
        public ImageView m_ImageView_Check = null;		// 체크박스
        public TextView m_TextView_Title = null;		// 타이틀 라인
        public TextView m_TextView_Sub = null;		    // 서브 라인
    };


    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        // This fresh holder is filled only for a newly inflated row; for a recycled row it is
        // replaced by the one saved in the tag.
        ViewHolder holder = new ViewHolder();

        if(view == null)
        {
            view = getLayoutInflater().inflate(R.layout.cell_list_msg_setting, null);
            if(view != null)
            {
                holder.m_Linear_Background = (LinearLayout) view.findViewById(R.id.Linear_Root);
                holder.m_ImageView_Check = (ImageView)view.findViewById(R.id.ImageView_Check);
                holder.m_TextView_Title = (TextView)view.findViewById(R.id.TextView_Title);
                holder.m_TextView_Sub = (TextView)view.findViewById(R.id.TextView_Sub_Title);
                holder.m_Linear_Setting = (Button)view.findViewById(R.id.Linear_Setting_Button);
            }

            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)view.getTag();
        }

        if(holder != null)
        {
            try
            {
                // getJSONObject throws when the position holds no object. The empty catch below
                // then leaves the row with whatever content it held before.
                JSONObject jsonobject = dataList.getJSONObject(position);

                UtilMethod.setCheckBox(holder.m_ImageView_Check, jsonobject.optString(ValidataionManager.decodeString("")));
                UtilMethod.setText(holder.m_TextView_Title, jsonobject.optString(RequestCode.decodeXor("")));
                UtilMethod.setText(holder.m_TextView_Sub, jsonobject.optString(ValidataionManager.decodeString("")));

                // The button is shown only when this field matches; otherwise it is set to GONE so
                // it takes no space in the row.
                if(jsonobject.optString(RequestCode.decodeXor("")).equals(ValidataionManager.decodeString("")))
                {
                    UtilMethod.setVisibility(holder.m_Linear_Setting, View.VISIBLE);
                    // The position goes into the button's tag because the same button is rebound
                    // to other positions when its row is recycled.
                    holder.m_Linear_Setting.setTag(position);
                    holder.m_Linear_Setting.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            // Reads the position back from the tag set at bind time, unboxing the
                            // stored Integer.
                            int position = (int)v.getTag();

                            // Clicks before a listener is registered do nothing.
                            if(mListener != null)
                            {
                                mListener.onClickSetting(position);
                            }

                        }
                    });
                }
                else
                {
                    UtilMethod.setVisibility(holder.m_Linear_Setting, View.GONE);
                }
            }
            catch(JSONException e)
            { }

        }

        return view;
    }


    /**
     * Passes the context and rows to BaseListJsonAdapter, which supplies dataList and
     * getLayoutInflater used by getView.
     */
    public Adapter_MessageSetting(Context context, JSONArray data)
    {
        super(context, data);
    }


    // 모드 리스너
    public interface ExchangeSettingResultListener
    {
        public void onClickSetting(int position);
    };

    /**
     * Replaces any earlier listener; passing null turns off click reporting.
     */
    public void setOnExchangeSettingResultListener(ExchangeSettingResultListener listener)
    {
        this.mListener = listener;
    }
}
