/*
 * List adapter that draws each JSONObject in dataList as a row with a radio image, an account
 * number title and a nickname. getCount guards against a null dataList. getView reuses a
 * ViewHolder from the row tag, sets the title through UtilMethod.getNotiAccountNoFromGubun and
 * sets the radio image from a string field. When one field is longer than 18 characters, the
 * nickname shows only its first 18 characters followed by a suffix string.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.package_.KeyBytes;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.MenuCode;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 *=============================================
 * 내용: Adapter_OneRadioButton
 *=============================================
 */

public class Adapter_OneRadioButton extends BaseListJsonAdapter
{
    /**
     * Holds a row's three child views; it is stored in the row's tag so recycled rows reuse it.
     */
    class ViewHolder
    {
        private ImageView m_ImageView_Radio = null;
        private TextView m_TextView_Title = null;
        private TextView m_TextView_Nick = null;
    }
    /**
     * Returns 0 for a null dataList, so an adapter built without data shows an empty list.
     */
    @Override
    public int getCount()
    {
        if(dataList == null){ return 0; }

        return dataList.length();
    }

    @Override
    public View getView(int position, View view, ViewGroup parent)
    {
        ViewHolder holder = new ViewHolder();

        if(view == null)
        {
            view = getLayoutInflater().inflate(R.layout.cell_list_account_item, null);
            if(view != null)
            {
                holder.m_ImageView_Radio = (ImageView) view.findViewById(R.id.ImageView_Radio);
                holder.m_TextView_Title = (TextView) view.findViewById(R.id.TextView_Title);
                holder.m_TextView_Nick = (TextView) view.findViewById(R.id.TextView_Nick_title);
            }
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();
        }


        if(holder != null)
        {
            JSONObject jsonObject = dataList.optJSONObject(position);

            // The account text shown as title is derived entirely by
            // UtilMethod.getNotiAccountNoFromGubun from the row object.
            UtilMethod.setText(holder.m_TextView_Title, UtilMethod.getNotiAccountNoFromGubun(jsonObject));


            // optString yields an empty string when the key is missing, so strTemp is never null.
            String strTemp = jsonObject.optString(MenuCode.decodeXor(""));

            // 체크박스(라디오버튼?) 설정 관련 코드
            if(UtilMethod.isNull(strTemp))
            {
                UtilMethod.setCheckBox(holder.m_ImageView_Radio, strTemp);
            }
            else
            {
                UtilMethod.setCheckBox(holder.m_ImageView_Radio, strTemp);
            }

            // For example, a 25-character value is shown as its first 18 characters plus the
            // suffix; values of 18 characters or fewer are shown unchanged.
            if(jsonObject.optString(KeyBytes.decode("")).length() > 18)
            {
                String tempStr = "";
                tempStr = jsonObject.optString(MenuCode.decodeXor("")).substring(0, 18);
                tempStr += KeyBytes.decode("");

                UtilMethod.setText(holder.m_TextView_Nick, tempStr);
            }
            else
            {
                UtilMethod.setText(holder.m_TextView_Nick, jsonObject.optString(MenuCode.decodeXor("")));
            }
        }

        return  view;
    }


    /**
     * Passes the context and rows to BaseListJsonAdapter, which provides dataList and the
     * inflater.
     */
    public Adapter_OneRadioButton(Context context, JSONArray data)
    {
        super(context, data);
    }
}
