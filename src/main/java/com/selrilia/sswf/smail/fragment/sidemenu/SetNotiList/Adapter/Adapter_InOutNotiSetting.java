/*
 * List adapter that turns each JSONObject in the inherited dataList into a row showing an account
 * number, a notice type, a night time range, a minimum amount and an alias line. getView keeps a
 * ViewHolder in the row tag and reads string fields whose keys come from ErrorManager.decodeString
 * and JsonKeyLookup2.lookup. It chooses how to render the notice type from the first character of
 * one field. Every row's modify button gets its position as tag and shares the single listener set
 * through setOnClickListener, so that listener reads the tag to identify the row.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.package_.JsonKeyLookup2;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.view.SBTextView;
import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.UtilMethod;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 입출금 통보 목록 Adapter
 */
 
public class Adapter_InOutNotiSetting extends BaseListJsonAdapter
{

    /**
     * Caches a row's child views; it is attached to the row view through setTag and read back for
     * recycled rows.
     */
    class ViewHolder
    {
        public SBTextView m_TextView_Label = null;		    // 라벨
        public SBTextView m_TextView_AccountNumber = null;	// 계좌번호
        public SBTextView m_TextView_Noti_Article = null;
        public SBTextView m_TextView_Night_Time = null;      // 야간시간대
        public SBTextView m_TextView_Min_Noti_Amount = null;    // 최소통보금액
        public SBTextView m_TextView_Alias = null;
        public Button m_ModifyBtn = null;
    };
    /**
     * Shared by every row's modify button. It is null until setOnClickListener is called, and
     * until then buttons are bound with a null listener.
     */
    private View.OnClickListener mOnClickListener = null;


    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        ViewHolder holder = new ViewHolder();

        if(view == null)
        {
            view = getLayoutInflater().inflate(R.layout.cell_list_in_out_noti_setting, null);
            if(view != null)
            {
                holder.m_TextView_Label = (SBTextView)view.findViewById(R.id.TextView_Label);
                holder.m_TextView_AccountNumber = (SBTextView)view.findViewById(R.id.TextView_AccountNumber);
                holder.m_TextView_Noti_Article = (SBTextView)view.findViewById(R.id.TextView_Noti_Article);
                holder.m_TextView_Night_Time = (SBTextView)view.findViewById(R.id.TextView_Night_Time);
                holder.m_TextView_Min_Noti_Amount = (SBTextView)view.findViewById(R.id.TextView_Min_Noti_Amount);
                holder.m_TextView_Alias = (SBTextView)view.findViewById(R.id.TextView_Alias);
                holder.m_ModifyBtn = (Button) view.findViewById(R.id.noti_setting_btn);
            }

            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)view.getTag();
        }

        if(holder != null)
        {
            // optJSONObject returns null instead of throwing when the position holds no object.
            JSONObject jsonObject = dataList.optJSONObject(position);
            boolean isLabelEmpty;
            int infoType = -1;

            // optString yields an empty string for a missing key, so a missing field counts as
            // empty here too.
            isLabelEmpty = jsonObject.optString(ErrorManager.decodeString("")).equals("")?true:false;
            if(isLabelEmpty)
            {
                UtilMethod.setText(holder.m_TextView_AccountNumber, jsonObject.optString(JsonKeyLookup2.lookup("")));
                // infoType becomes 2 when the field's first character equals the given value and 1
                // otherwise. Both branches assign it, so the initial -1 never survives to the
                // check below.
                infoType = jsonObject.optString(ErrorManager.decodeString("")).substring(0, 1).equals("") ? 2 : 1;
            }
            else
            {
                UtilMethod.setText(holder.m_TextView_AccountNumber, jsonObject.optString(JsonKeyLookup2.lookup("")));
                infoType = jsonObject.optString(ErrorManager.decodeString("")).substring(0, 1).equals("") ? 2 : 1;
            }

            // For type 2, the notice text falls back to a fixed string when its field is empty;
            // type 1 shows another field as it is.
            if(infoType == 2)
            {
                UtilMethod.setTextNotiGubun(holder.m_TextView_Noti_Article, jsonObject.optString(JsonKeyLookup2.lookup("")).equals("")?ErrorManager.decodeString(""):jsonObject.optString(JsonKeyLookup2.lookup("")));
            }
            else
            {
                UtilMethod.setTextNotiGubun(holder.m_TextView_Noti_Article, jsonObject.optString(ErrorManager.decodeString("")));
            }

            UtilMethod.setTextNightTime(holder.m_TextView_Night_Time, jsonObject.optString(JsonKeyLookup2.lookup("")));
            // The raw amount string is passed through StringUtil.moneyForm before display.
            UtilMethod.setText(holder.m_TextView_Min_Noti_Amount, StringUtil.moneyForm(jsonObject.optString(ErrorManager.decodeString(""))));

            // 별칭 text area
            String accNm = jsonObject.optString(JsonKeyLookup2.lookup(""));
            String accNo = jsonObject.optString(ErrorManager.decodeString(""));

            // With a non-empty name, the alias is accNo, then a separator string, then accNm; with
            // an empty or missing name, only accNo is shown.
            if(accNm.length() > 0)
            {
                UtilMethod.setText(holder.m_TextView_Alias, accNo+JsonKeyLookup2.lookup("")+accNm);
            }
            else
            {
                UtilMethod.setText(holder.m_TextView_Alias, accNo);
            }

            // Re-tagged on every bind because rows are recycled, so the shared listener always
            // sees the current position.
            holder.m_ModifyBtn.setTag(position);
            holder.m_ModifyBtn.setOnClickListener(mOnClickListener);

        }

        return view;
    }

    public void setOnClickListener(View.OnClickListener onClickListener)
    {
        mOnClickListener = onClickListener;
    }


    /**
     * Hands the context and rows to BaseListJsonAdapter, which owns dataList.
     */
    public Adapter_InOutNotiSetting(Context context, JSONArray data)
    {
        super(context, data);
    }

}
