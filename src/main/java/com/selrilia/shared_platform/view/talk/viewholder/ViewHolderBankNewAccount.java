/*
 * Holds the container, product name, product info, maximum-rate, rate and period texts of one
 * new-product row. The constructor finds each by id once, and the getters return those instances
 * for every rebind.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;

public class ViewHolderBankNewAccount extends RecyclerView.ViewHolder {

    private LinearLayout mLinearAccountInfo;
    private TextView mTvProdName;
    private TextView mTvProdInfo;
    private TextView mTvInterestMaxPer;
    private TextView mTvInterestRate;
    private TextView mTvInterestPeriod;

    public ViewHolderBankNewAccount(View v) {
        super(v);

        mLinearAccountInfo = (LinearLayout) v.findViewById(R.id.linear_acnt_info);
        mTvProdName = (TextView) v.findViewById(R.id.tv_prod_name);
        mTvProdInfo = (TextView) v.findViewById(R.id.tv_prod_info);
        // The maximum-rate text comes from the id tv_max_per.
        mTvInterestMaxPer = (TextView) v.findViewById(R.id.tv_max_per);
        mTvInterestRate = (TextView) v.findViewById(R.id.tv_interest_rate);
        // The period field comes from the id tv_interest_condition, and getInterestPeriodTextView
        // returns it.
        mTvInterestPeriod = (TextView) v.findViewById(R.id.tv_interest_condition);

    }

    public LinearLayout getLinearAccountInfo() {
        return mLinearAccountInfo;
    }

    public TextView getProdNameTextView() {
        return mTvProdName;
    }

    public TextView getProdInfoTextView() {
        return mTvProdInfo;
    }

    public TextView getInterestMaxPerTextView() {
        return mTvInterestMaxPer;
    }

    public TextView getInterestRateTextView() {
        return mTvInterestRate;
    }

    public TextView getInterestPeriodTextView() {
        return mTvInterestPeriod;
    }

}
