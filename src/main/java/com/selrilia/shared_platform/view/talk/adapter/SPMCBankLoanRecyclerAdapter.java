/*
 * Binds loan items to RecyclerView rows showing product name, masked account number, an optional
 * status image and a masked balance. setItemList supplies the list and asks for a full rebind.
 * onBindViewHolder fills each row through configureViewHolder. An item with a link menu id makes
 * its row tappable, with an arrow, and the tapped item goes to the listener.
 */
package com.selrilia.shared_platform.view.talk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankLoanItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderBankLoan;

import java.util.ArrayList;

public class SPMCBankLoanRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    private ArrayList<SPMCBankLoanItem> mItemList;
    private SPMCOnItemClickListener mOnItemClickListener;

    /**
     * Last holder given to onBindViewHolder, exposed through getViewHolder.
     */
    private ViewHolderBankLoan vh;

    public SPMCBankLoanRecyclerAdapter(Context context, SPMCOnItemClickListener listener) {
        mContext = context;
        mOnItemClickListener = listener;
    }

    /**
     * The caller's list is kept as is and all rows are rebound; getItemCount needs it set before
     * the first layout.
     */
    public void setItemList(ArrayList<SPMCBankLoanItem> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spmc_layout_row_of_bank_loan_list, viewGroup, false);
        return new ViewHolderBankLoan(view);
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        vh = (ViewHolderBankLoan)viewHolder;
        configureViewHolder((ViewHolderBankLoan)viewHolder, i);

        // Deferred to run after layout so the measured size is nonzero; the size logged is taken
        // from vh when the runnable runs.
        vh.getLinearAccountInfo().post(new Runnable() {
            @Override
            public void run() {
                SHSPLog.d("[TALK]", "BANK LOAN 1 HEIGHT : " + vh.getLinearAccountInfo().getWidth() + ", " + vh.getLinearAccountInfo().getHeight());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    private void configureViewHolder(ViewHolderBankLoan vh1, int position) {
        final SPMCBankLoanItem item = mItemList.get(position);
        // Skipping a null item leaves the recycled row showing whatever it last displayed.
        if (item != null) {
            vh1.getLoanNameTextView().setText(item.loanProdName);
            vh1.getLoanAcntNoTextView().setText(item.acntNoMask);
            // A status image id of 0 hides the image; otherwise it is made visible and replaced,
            // so both states are set on every bind.
            if (item.loanStatusImgResId == 0) {
                vh1.getLoanStatusImageView().setVisibility(View.GONE);
            } else {
                vh1.getLoanStatusImageView().setVisibility(View.VISIBLE);
                vh1.getLoanStatusImageView().setImageResource(item.loanStatusImgResId);
            }
            // The loan amount field shows the item's masked balance string as given.
            vh1.getLoanAmtTextView().setText(item.balanceMask);

            // Setting the arrow and listener in both branches keeps reused rows from carrying a
            // previous loan's tap target.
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
