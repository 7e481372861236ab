/*
 * Backs a list-style menu with a private list of menu items, each row showing a string resource, a
 * leading icon and a trailing gray arrow. Each mutating method edits the internal list and then
 * calls notifyDataSetChanged so the list redraws. getView recycles rows through a holder stored in
 * the view's tag.
 */
package com.selrilia.shared_platform.view.talk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.view.talk.data.SPMCMenuItem;

import java.util.ArrayList;

public class SPMCMenuAdapter extends BaseAdapter {

    /**
     * Owned by the adapter: the constructor and setAll copy element references from the passed
     * list, so later changes to that list do not reach here.
     */
    private ArrayList<SPMCMenuItem> mItemList = new ArrayList<>();
    private LayoutInflater inflater = null;

    public SPMCMenuAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    public SPMCMenuAdapter(Context context, ArrayList<SPMCMenuItem> items) {
        super();
        mItemList.clear();
        mItemList.addAll(items);
        inflater = LayoutInflater.from(context);
    }


    public void setAll(ArrayList<SPMCMenuItem> intentField) {
        mItemList.clear();
        mItemList.addAll(intentField);
        notifyDataSetChanged();
    }

    public void addAll(ArrayList<SPMCMenuItem> intentField) {
        mItemList.addAll(intentField);
        notifyDataSetChanged();
    }

    public void clearAll() {
        mItemList.clear();
        notifyDataSetChanged();
    }

    public void add(SPMCMenuItem item) {
        mItemList.add(item);
        notifyDataSetChanged();
    }
    /**
     * index must be between 0 and the current size, otherwise ArrayList throws
     * IndexOutOfBoundsException.
     */
    public void insert(int index, SPMCMenuItem item) {
        mItemList.add(index, item);
        notifyDataSetChanged();
    }


    /**
     * Later items shift down one place, so their positions change, and so do their ids, which are
     * the positions.
     */
    public void remove(int index) {
        mItemList.remove(index);
        notifyDataSetChanged();
    }

    public void remove(String data) {
        mItemList.remove(data);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mItemList.size();
    }

    @Override
    public Object getItem(int index) {
        return mItemList.get(index);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not follow an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;

        // Only new rows inflate and look up the TextView; recycled rows reuse the holder saved in
        // the tag.
        if(convertView == null) {
            convertView = inflater.inflate(R.layout.spmc_layout_row_of_menu_list, null);

            viewHolder = new ViewHolder();
            viewHolder.tvNode = (TextView)convertView.findViewById(R.id.tv_node_name);

            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        viewHolder.tvNode.setText(mItemList.get(position).strResId);
        viewHolder.tvNode.setCompoundDrawablesWithIntrinsicBounds(mItemList.get(position).imgResId, 0, R.drawable.spmc_arrow_gray, 0);

        //백그라운드 배경 변경
        if(position == 0){
            // Position 0 is checked first, so with a single item the only row gets the top
            // background, not the bottom one.
            viewHolder.tvNode.setBackgroundResource(R.drawable.spmc_box_list02_top);
        }else if(position == getCount() - 1){
            viewHolder.tvNode.setBackgroundResource(R.drawable.spmc_box_list02_bot);
        }


        return convertView;
    }

    private class ViewHolder {
        TextView tvNode;
    }

}
