/*
 * Fills a RecyclerView with life insurance products, one per row: product type, policy number,
 * contract date and summed fee, each shown as an already formatted string taken from the item. The
 * list arrives through setItemList, which must come before layout because getItemCount reads it
 * directly. Items with a link menu id show an arrow and send the tapped item to the shared click
 * listener. Other rows hide the arrow and drop any click handler.
 */
package com.selrilia.shared_platform.view.talk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCLifeItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderLifeProduct;

import java.util.ArrayList;

public class SPMCLifeProdRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<SPMCLifeItem> mItemList;
    /**
     * Holder from the latest onBindViewHolder call, returned by getViewHolder; null before any
     * bind.
     */
    private ViewHolderLifeProduct vh;
    private SPMCOnItemClickListener mOnItemClickListener;

    public SPMCLifeProdRecyclerAdapter(Context context, SPMCOnItemClickListener onItemClickListener) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
    }

    public void setItemList(ArrayList<SPMCLifeItem> mItemList) {
        this.mItemList = mItemList;
        // Keeps the caller's list itself, not a copy, and rebinds every row.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.spmc_layout_row_of_life_list, parent, false);
        return new ViewHolderLifeProduct(view);
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        vh = (ViewHolderLifeProduct) holder;
        configureViewHolder(vh, position);

        // Posting defers the log until after layout, when the container's size is known; the task
        // reads the vh field at run time, not necessarily the holder bound here.
        vh.getLinearAccountInfo().post(new Runnable() {
            @Override
            public void run() {
                SHSPLog.d("[TALK]", "LIFE PRODUCT 1 HEIGHT : " + vh.getLinearAccountInfo().getWidth() + ", " + vh.getLinearAccountInfo().getHeight());
            }
        });
    }

    private void configureViewHolder(ViewHolderLifeProduct vh1, final int position) {
        final SPMCLifeItem item = mItemList.get(position);
        if (item != null) {
            vh1.getInsrTypeTextView().setText(item.intyNm);
            vh1.getInsrNoTextView().setText(item.FMT123_inonNo);
            vh1.getOpenDateTextView().setText(item.mnprConYmdMask);
            vh1.getSumFeeTextView().setText(item.sumInpFeMask);

            // Clearing the listener matters because holders are recycled: a row that once showed a
            // linked item would otherwise stay clickable with that old item.
            if (SPMCStringUtil.isEmptyString(item.linkMenuId)) {
                vh1.getArrowImageButton().setVisibility(View.GONE);
                vh1.getLinearAccountInfo().setOnClickListener(null);
            } else {
                vh1.getArrowImageButton().setVisibility(View.VISIBLE);
                if (mOnItemClickListener != null) {
                    vh1.getLinearAccountInfo().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mOnItemClickListener.onItemClick(item);
                        }
                    });
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

}
