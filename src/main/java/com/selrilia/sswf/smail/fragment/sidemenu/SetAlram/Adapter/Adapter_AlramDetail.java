/*
 * Binds each DataSet row of the alert list to a single-radio-button cell: a check flag read from
 * the row drives the radio image, and a subject-type value picks the title text. Cells are
 * inflated once and then reused through a ViewHolder stored in the view tag, so later getView
 * calls only rebind data. The list is the same ArrayList the owning screen changes, so callers
 * must notify the adapter after changing checks.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetAlram.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.package_.StringDecoder;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.AppCustomContext;
import com.selrilia.sswf.common.view.SBImageView;
import com.selrilia.sswf.common.view.SBTextView;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.Util.UtilMethod;

import java.util.ArrayList;

public class Adapter_AlramDetail extends BaseListAdapter {

    public Adapter_AlramDetail(Context context, ArrayList<DataSet> dataList) {
        super(context, dataList);
    }

    @Override
    public int getCount() {
        // The row count reads the shared list directly, so rows the owner appends show up after
        // the next notifyDataSetChanged.
        return dataList.size();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup par) {

        ViewHolder holder = new ViewHolder();

        // Only a freshly inflated cell looks up its child views; a recycled cell takes its holder
        // back from the tag.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.cell_list_one_radio_button, null);

            if (convertView != null) {
                holder.m_Linear_Root = convertView.findViewById(R.id.LinearView_Root);
                holder.m_ImageView_ChkBox = convertView.findViewById(R.id.ImageView_Radio);
                holder.m_TextView_Title    = convertView.findViewById(R.id.TextView_Title);

            }

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        if (holder != null) {



            log.error(StringDecoder.decrypt("") + position);

            // The row's check flag string goes to UtilMethod.setRadio, which chooses the radio
            // image.
            String check = dataList.get(position).findString(AppCustomContext.decrypt(""));
            UtilMethod.setRadio(holder.m_ImageView_ChkBox, check);

            String subjectType = dataList.get(position).findString(StringDecoder.decrypt(""));
            StringBuilder contentRaw = new StringBuilder();

            // The first three subject types map to fixed titles; any other type gets a prefix plus
            // the 1-based row number, so the row at position 4 is titled with 5.
            if (subjectType.equals("")) {
                contentRaw.append(AppCustomContext.decrypt(""));
            } else if (subjectType.equals(StringDecoder.decrypt(""))) {
                contentRaw.append(AppCustomContext.decrypt(""));
            } else if (subjectType.equals(StringDecoder.decrypt(""))) {
                contentRaw.append(AppCustomContext.decrypt(""));
            } else {
                contentRaw.append(StringDecoder.decrypt("")).append(position + 1);
            }

            UtilMethod.setText(holder.m_TextView_Title, contentRaw.toString());

        }
        return convertView;
    }

    /**
     * Caches the cell's child views so rebinding does not repeat findViewById lookups.
     */
    class ViewHolder {
        public LinearLayout m_Linear_Root = null;
        private SBImageView m_ImageView_ChkBox = null;
        private SBTextView m_TextView_Title = null;
    }


}
