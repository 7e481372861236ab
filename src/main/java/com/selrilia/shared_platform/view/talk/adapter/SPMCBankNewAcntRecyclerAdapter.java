/*
 * Lists new account products in RecyclerView rows with name, HTML-formatted info, interest rate
 * and interest period. setItemList supplies the data and rebinds all rows. configureViewHolder
 * fills each holder when it is bound. A row is tappable only when a listener exists and its item
 * has a link menu id; otherwise its click handler is cleared. No arrow visibility is set in this
 * adapter.
 */
package com.selrilia.shared_platform.view.talk.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankNewAcntItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderBankNewAccount;

import java.util.ArrayList;

public class SPMCBankNewAcntRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    private ArrayList<SPMCBankNewAcntItem> mItemList;
    private SPMCOnItemClickListener mOnItemClickListener;

    /**
     * Holds the holder from the most recent bind and is returned by getViewHolder.
     */
    private ViewHolderBankNewAccount vh;

    public SPMCBankNewAcntRecyclerAdapter(Context context, SPMCOnItemClickListener listener) {
        mContext = context;
        mOnItemClickListener = listener;
    }

    /**
     * The list reference is kept, not copied, and notifyDataSetChanged redraws all rows;
     * getItemCount reads it directly.
     */
    public void setItemList(ArrayList<SPMCBankNewAcntItem> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spmc_layout_row_of_bank_new_acnt_list, viewGroup, false);
        return new ViewHolderBankNewAccount(view);
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        vh = (ViewHolderBankNewAccount)viewHolder;
        configureViewHolder((ViewHolderBankNewAccount)viewHolder, i);

        // Logs the info view's size after layout; the holder it reads is whichever is in vh when
        // the post runs.
        vh.getLinearAccountInfo().post(new Runnable() {
            @Override
            public void run() {
                SHSPLog.d("[TALK]", "BANK PRODUCT 1 HEIGHT : " + vh.getLinearAccountInfo().getWidth() + ", " + vh.getLinearAccountInfo().getHeight());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    private void configureViewHolder(ViewHolderBankNewAccount vh1, int position) {
        final SPMCBankNewAcntItem item = mItemList.get(position);
        // A null item binds nothing, leaving the recycled row's previous content.
        if (item != null) {
            vh1.getProdNameTextView().setText(item.prodName);
            // prodInfo is parsed as HTML markup, so tags in it become styled text instead of
            // appearing literally.
            vh1.getProdInfoTextView().setText(Html.fromHtml(item.prodInfo));
            vh1.getInterestRateTextView().setText(item.interestRate);
            vh1.getInterestPeriodTextView().setText(item.interestPeriod);

            // The listener is attached only when both conditions hold; in every other case it is
            // set to null so a reused row cannot fire for an unlinked product.
            if (mOnItemClickListener != null && SPMCStringUtil.isNotEmptyString(item.linkMenuId)) {
                vh1.getLinearAccountInfo().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClick(item);
                    }
                });
            } else {
                vh1.getLinearAccountInfo().setOnClickListener(null);
            }

        }
    }
}
