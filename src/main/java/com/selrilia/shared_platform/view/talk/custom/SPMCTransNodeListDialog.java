package com.selrilia.shared_platform.view.talk.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrilia.shared_platform.view.talk.data.SPMCNodeItem;

import java.util.List;

/**
 * Rows of the transfer dialog's counselling-node list: one node name a row.
 */
public class SPMCTransNodeListDialog extends BaseAdapter {
    private final Context context;
    private final List<SPMCNodeItem> nodeList;

    public SPMCTransNodeListDialog(Context context, List<SPMCNodeItem> nodeList) {
        this.context = context;
        this.nodeList = nodeList;
    }

    @Override
    public int getCount() {
        return nodeList == null ? 0 : nodeList.size();
    }

    @Override
    public Object getItem(int position) {
        return nodeList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        row.setText(nodeList.get(position).nodeName);
        return row;
    }
}
