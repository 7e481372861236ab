/*
 * Binds a list of bank account items to RecyclerView rows, one row per list entry. setItemList
 * replaces the whole list and requests a full rebind. RecyclerView then inflates rows in
 * onCreateViewHolder and fills them in onBindViewHolder through configureViewHolder. A row whose
 * item has a link menu id shows an arrow, and tapping it passes that item to the listener given at
 * construction.
 */
package com.selrilia.shared_platform.view.talk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankAcntItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderBankAccount;

import java.util.ArrayList;

public class SPMCBankAcntRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    private ArrayList<SPMCBankAcntItem> mItemList;
    private SPMCOnItemClickListener mOnItemClickListener;

    /**
     * Set to the holder passed to each onBindViewHolder call, so during scrolling it follows
     * whichever row was bound last.
     */
    private ViewHolderBankAccount vh;

    public SPMCBankAcntRecyclerAdapter(Context context, SPMCOnItemClickListener listener) {
        mContext = context;
        mOnItemClickListener = listener;
    }

    /**
     * Keeps the caller's list by reference; the list must be set before RecyclerView asks
     * getItemCount, which reads it without a null check.
     */
    public void setItemList(ArrayList<SPMCBankAcntItem> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spmc_layout_row_of_bank_acnt_list, viewGroup, false);
        return new ViewHolderBankAccount(view);
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        vh = (ViewHolderBankAccount)viewHolder;
        configureViewHolder((ViewHolderBankAccount)viewHolder, i);

        // Posting defers the size log until after layout. The runnable reads vh when it runs, so
        // it logs whichever holder was bound most recently by then.
        vh.getLinearAccountInfo().post(new Runnable() {
            @Override
            public void run() {
                SHSPLog.d("[TALK]", "BANK ACCOUNT 1 HEIGHT : " + vh.getLinearAccountInfo().getWidth() + ", " + vh.getLinearAccountInfo().getHeight());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    private void configureViewHolder(ViewHolderBankAccount vh1, int position) {
        final SPMCBankAcntItem item = mItemList.get(position);
        // A null entry sets nothing, so a recycled holder keeps the text it showed for its
        // previous item.
        if (item != null) {
            vh1.getAcntTypeTextView().setText(item.groupNm);
            vh1.getAcntNameTextView().setText(item.productName);
            vh1.getAcntNoTextView().setText(item.acntNoMask);
            vh1.getBalanceTextView().setText(item.balanceMask);
            vh1.getLabelTextView().setText(item.dispLabel);

            // Both branches are needed because holders are reused: without the GONE branch a row
            // could keep the visible state left by an earlier item.
            if (item.showWon) {
                vh1.getWonTextView().setVisibility(View.VISIBLE);
            } else {
                vh1.getWonTextView().setVisibility(View.GONE);
            }
            // Shown only when both conditions hold, so showAmtUnit true with an empty amtUnit
            // still hides the unit label.
            if (item.showAmtUnit && SPMCStringUtil.isNotEmptyString(item.amtUnit)) {
                vh1.getAmtLabelTextView().setText(item.amtUnit);
                vh1.getAmtLabelTextView().setVisibility(View.VISIBLE);
            } else {
                vh1.getAmtLabelTextView().setVisibility(View.GONE);
            }

            // Clearing the listener stops a recycled row that once held a linked item from firing
            // for an item with no link menu id.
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
}
