/*
 * Fills RecyclerView rows with banca account items, using the same row layout as the plain bank
 * account list. setItemList swaps in a new list and triggers a full rebind. onBindViewHolder then
 * copies each item's texts into its holder through configureViewHolder. A row with a link menu id
 * gets an arrow and a click handler that passes its item to the listener.
 */
package com.selrilia.shared_platform.view.talk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankBancaAcntItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderBankBancaAccount;

import java.util.ArrayList;

public class SPMCBankBancaAcntRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    private ArrayList<SPMCBankBancaAcntItem> mItemList;
    private SPMCOnItemClickListener mOnItemClickListener;

    /**
     * Overwritten on every bind, so getViewHolder returns the last holder bound rather than a
     * fixed position.
     */
    private ViewHolderBankBancaAccount vh;

    public SPMCBankBancaAcntRecyclerAdapter(Context context, SPMCOnItemClickListener listener) {
        mContext = context;
        mOnItemClickListener = listener;
    }

    /**
     * The list is held by reference, not copied, and notifyDataSetChanged rebinds every visible
     * row; getItemCount depends on this having been called first.
     */
    public void setItemList(ArrayList<SPMCBankBancaAcntItem> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Reuses the bank account row layout; ViewHolderBankBancaAccount must find its views in
        // that layout.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spmc_layout_row_of_bank_acnt_list, viewGroup, false);
        return new ViewHolderBankBancaAccount(view);
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        vh = (ViewHolderBankBancaAccount)viewHolder;
        configureViewHolder((ViewHolderBankBancaAccount)viewHolder, i);

        // Runs after the next layout pass, when the view has been measured; it logs the holder
        // stored in vh at that moment, not necessarily this one.
        vh.getLinearAccountInfo().post(new Runnable() {
            @Override
            public void run() {
                SHSPLog.d("[TALK]", "BANK BANCA 1 HEIGHT : " + vh.getLinearAccountInfo().getWidth() + ", " + vh.getLinearAccountInfo().getHeight());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    private void configureViewHolder(ViewHolderBankBancaAccount vh1, int position) {
        final SPMCBankBancaAcntItem item = mItemList.get(position);
        // For a null entry no view is touched, and the holder's earlier content stays on screen.
        if (item != null) {
            vh1.getAcntTypeTextView().setText(item.groupNm);
            vh1.getAcntNameTextView().setText(item.productName);
            vh1.getAcntNoTextView().setText(item.acntNoMask);
            vh1.getBalanceTextView().setText(item.balanceMask);
            vh1.getLabelTextView().setText(item.dispLabel);

            if (item.showWon) {
                vh1.getWonTextView().setVisibility(View.VISIBLE);
            } else {
                vh1.getWonTextView().setVisibility(View.GONE);
            }
            // For example, amtUnit set but showAmtUnit false leaves the label GONE; the text is
            // written only on the visible path.
            if (item.showAmtUnit && SPMCStringUtil.isNotEmptyString(item.amtUnit)) {
                vh1.getAmtLabelTextView().setText(item.amtUnit);
                vh1.getAmtLabelTextView().setVisibility(View.VISIBLE);
            } else {
                vh1.getAmtLabelTextView().setVisibility(View.GONE);
            }

            // Every bind sets or clears both the arrow and the click handler, so a reused holder
            // does not keep a previous item's state.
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
