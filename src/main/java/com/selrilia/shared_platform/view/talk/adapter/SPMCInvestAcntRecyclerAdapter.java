/*
 * Shows one investment account per row in a RecyclerView: account type, masked number,
 * withdrawable amount and total assets, with both amounts formatted as money. The constructor
 * leaves the list null, and getItemCount reads it directly, so setItemList must be called before
 * the RecyclerView lays out. A row whose item has a link menu id shows an arrow and passes the
 * tapped item to the shared click listener. The holder bound most recently is kept in a field and
 * returned by getViewHolder.
 */
package com.selrilia.shared_platform.view.talk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCInvestAcntItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderInvestAccount;

import java.util.ArrayList;

public class SPMCInvestAcntRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private ArrayList<SPMCInvestAcntItem> mItemList;
    /**
     * Last holder passed to onBindViewHolder; null until the first bind.
     */
    private ViewHolderInvestAccount vh;
    private SPMCOnItemClickListener mOnItemClickListener;

    public SPMCInvestAcntRecyclerAdapter(Context context, SPMCOnItemClickListener onItemClickListener) {
        mContext = context;
        mOnItemClickListener = onItemClickListener;
    }

    public void setItemList(ArrayList<SPMCInvestAcntItem> mItemList) {
        this.mItemList = mItemList;
        // Keeps the caller's list itself rather than a copy, then rebinds every row.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so the row takes its layout params from it.
        View view = inflater.inflate(R.layout.spmc_layout_row_of_invest_acnt_list, parent, false);
        return new ViewHolderInvestAccount(view);
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        vh = (ViewHolderInvestAccount) holder;
        configureViewHolder(vh, position);

        // The posted task runs after the row has been laid out, so the logged width and height are
        // measured values; it reads the vh field at run time, which by then may hold a holder
        // bound later.
        vh.getLinearAccountInfo().post(new Runnable() {
            @Override
            public void run() {
                SHSPLog.d("[TALK]", "INVEST ACCOUNT 1 HEIGHT : " + vh.getLinearAccountInfo().getWidth() + ", " + vh.getLinearAccountInfo().getHeight());
            }
        });
    }

    private void configureViewHolder(ViewHolderInvestAccount vh1, final int position) {
        // A null entry skips every setter below.
        final SPMCInvestAcntItem item = mItemList.get(position);
        if (item != null) {
            vh1.getAcntTypeTextView().setText(item.tp_nm);
            vh1.getAcntNoTextView().setText(item.acct_no_mask);
            vh1.getWithdrawalAmtTextView().setText(SPMCStringUtil.makeMoneyString(item.drw_aval_amt));
            vh1.getTotalAssetTextView().setText(SPMCStringUtil.makeMoneyString(item.tot_asst_amt));

            // Rows without a link menu id hide the arrow, and any click listener left from a
            // previous row is cleared.
            if (SPMCStringUtil.isEmptyString(item.linkMenuId)) {
                vh1.getArrowImageButton().setVisibility(View.GONE);
                vh1.getLinearAccountInfo().setOnClickListener(null);
            } else {
                vh1.getArrowImageButton().setVisibility(View.VISIBLE);
                if (mOnItemClickListener != null) {
                    vh1.getLinearAccountInfo().setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // item is captured for each bind, so a tap reports the entry of that
                            // row even when holders are recycled.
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
