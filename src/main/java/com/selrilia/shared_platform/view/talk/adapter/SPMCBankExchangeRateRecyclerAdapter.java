/*
 * Shows exchange rate items as RecyclerView rows, each with an optional flag image, a currency
 * name and a rate. setItemList swaps the backing list and rebinds everything. onBindViewHolder
 * casts the holder and fills it through configureViewHolder. A row whose item has a link menu id
 * shows an arrow and sends the item to the listener when tapped.
 */
package com.selrilia.shared_platform.view.talk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankExchangeRateItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderBankExchangeRate;

import java.util.ArrayList;

public class SPMCBankExchangeRateRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    private ArrayList<SPMCBankExchangeRateItem> mItemList;
    private SPMCOnItemClickListener mOnItemClickListener;

    /**
     * Set on each bind to the holder just bound; getViewHolder returns it.
     */
    private ViewHolderBankExchangeRate vh;

    public SPMCBankExchangeRateRecyclerAdapter(Context context, SPMCOnItemClickListener listener) {
        mContext = context;
        mOnItemClickListener = listener;
    }

    /**
     * Stores the list as given and forces a full refresh; getItemCount reads the list directly, so
     * it must be set first.
     */
    public void setItemList(ArrayList<SPMCBankExchangeRateItem> itemList) {
        mItemList = itemList;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.spmc_layout_row_of_bank_exchange_rate_list, viewGroup, false);
        return new ViewHolderBankExchangeRate(view);
    }

    public RecyclerView.ViewHolder getViewHolder() {
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        vh = (ViewHolderBankExchangeRate)viewHolder;
        configureViewHolder((ViewHolderBankExchangeRate)viewHolder, i);

        // Posted so the width and height are read after layout; the value logged comes from vh at
        // run time.
        vh.getLinearAccountInfo().post(new Runnable() {
            @Override
            public void run() {
                SHSPLog.d("[TALK]", "BANK EXCHANGE 1 HEIGHT : " + vh.getLinearAccountInfo().getWidth() + ", " + vh.getLinearAccountInfo().getHeight());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mItemList.size();
    }

    private void configureViewHolder(ViewHolderBankExchangeRate vh1, int position) {
        final SPMCBankExchangeRateItem item = mItemList.get(position);
        // Null items leave the reused holder's flag, texts and listener unchanged.
        if (item != null) {
            // A resource id of 0 means no flag, so the image is hidden rather than loaded; any
            // nonzero id is both shown and set, so a recycled row never keeps an old image.
            if (item.flagImgResId == 0) {
                vh1.getFlagImageView().setVisibility(View.GONE);
            } else {
                vh1.getFlagImageView().setVisibility(View.VISIBLE);
                vh1.getFlagImageView().setImageResource(item.flagImgResId);
            }
            vh1.getCurrencyNameTextView().setText(item.currencyName);
            vh1.getExchangeRateTextView().setText(item.exchangeRate);

            // An empty link menu id hides the arrow and removes the tap handler; a non-empty one
            // shows the arrow and attaches a handler only when a listener exists.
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
