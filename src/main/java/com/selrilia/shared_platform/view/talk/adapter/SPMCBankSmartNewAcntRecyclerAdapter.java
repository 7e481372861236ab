/*
 * Shows smart new account items in RecyclerView rows, each with contract, interest, counselor and
 * expiry details. setItemList provides the list and triggers a full rebind. configureViewHolder
 * fills each holder when it is bound. The isD3249 flag chooses between two groups of rows: special
 * interest with counselor phone, or the two auto-transfer rows. Taps are handled by a detail
 * button, not the whole row, and reach the listener only for items with a link menu id.
 */
package com.selrilia.shared_platform.view.talk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankSmartNewAcntItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderBankSmartNewAccount;

import java.util.ArrayList;

public class SPMCBankSmartNewAcntRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    private ArrayList<SPMCBankSmartNewAcntItem> mItemList;
    private SPMCOnItemClickListener mOnItemClickListener;

    /**
     * Reassigned on every bind; getViewHolder hands back the holder bound most recently.
     */
    private ViewHolderBankSmartNewAccount vh;

    public SPMCBankSmartNewAcntRecyclerAdapter(Context context, SPMCOnItemClickListener listener) {
        mContext = context;
        mOnItemClickListener = listener;
    }

    /**
     * The caller's list is stored by reference and every row is rebound; getItemCount requires it
     * to be set before the first layout.
     */
    public void setItemList(ArrayList<SPMCBankSmartNewAcntItem> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spmc_layout_row_of_bank_smart_new_acnt_list, viewGroup, false);
        return new ViewHolderBankSmartNewAccount(view);
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        vh = (ViewHolderBankSmartNewAccount)viewHolder;
        configureViewHolder((ViewHolderBankSmartNewAccount)viewHolder, i);

        // Runs after layout, when the info view has a measured size; it reads vh at that later
        // moment.
        vh.getLinearAccountInfo().post(new Runnable() {
            @Override
            public void run() {
                SHSPLog.d("[TALK]", "BANK SMART PRODUCT 1 HEIGHT : " + vh.getLinearAccountInfo().getWidth() + ", " + vh.getLinearAccountInfo().getHeight());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    private void configureViewHolder(ViewHolderBankSmartNewAccount vh1, int position) {
        final SPMCBankSmartNewAcntItem item = mItemList.get(position);
        // With a null item nothing is set, so the recycled holder keeps its earlier texts,
        // visibility and button handler.
        if (item != null) {
            vh1.getProductNameTextView().setText(item.productName);
            vh1.getContractAmtTextView().setText(item.contractAmt);
            vh1.getContractPeriodTextView().setText(item.contractPeriod);
            vh1.getInterestMethodTextView().setText(item.interestMethod);
            vh1.getInterestPeriodTextView().setText(item.interestPeriod);

            // The two groups are mutually exclusive, so each branch hides one group and shows the
            // other. Because holders are reused, setting both groups on every bind stops a row
            // from showing a mix of two items' layouts.
            if (item.isD3249) { //둘다 표시
                vh1.getLinearAutoTransfer01().setVisibility(View.GONE);
                vh1.getLinearAutoTransfer02().setVisibility(View.GONE);

                // Texts are written only for the group being shown; the hidden group's views keep
                // older text, which is not visible.
                vh1.getLinearSpecialInterest().setVisibility(View.VISIBLE);
                vh1.getLinearCounselorPhoneNo().setVisibility(View.VISIBLE);
                vh1.getSpecialInterestRateTextView().setText(item.specialInterestRate);
                vh1.getCounselorPhoneNoTextView().setText(item.counselorPhoneNo);
            } else {
                // Auto-transfer texts are filled only on this path, since these rows are hidden
                // when isD3249 is true.
                vh1.getLinearAutoTransfer01().setVisibility(View.VISIBLE);
                vh1.getLinearAutoTransfer02().setVisibility(View.VISIBLE);
                vh1.getAutoTransFlagTextView().setText(item.autoTransFlag);
                vh1.getAutoTransAmtTextView().setText(item.autoTransAmt);

                vh1.getLinearSpecialInterest().setVisibility(View.GONE);
                vh1.getLinearCounselorPhoneNo().setVisibility(View.GONE);
            }
            // Counselor and expiry date are shown in both cases, so they are set outside the
            // branch.
            vh1.getCounselorTextView().setText(item.counselor);
            vh1.getExpiryDateTextView().setText(item.expiryDate);

            // The handler goes on the detail button, not on the info view the other adapters use.
            // Whenever the listener or link id is missing it is cleared, so a reused button never
            // calls back with a previous item.
            if (mOnItemClickListener != null && SPMCStringUtil.isNotEmptyString(item.linkMenuId)) {
                vh1.getDetailButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mOnItemClickListener.onItemClick(item);
                    }
                });
            } else {
                vh1.getDetailButton().setOnClickListener(null);
            }

        }
    }
}
