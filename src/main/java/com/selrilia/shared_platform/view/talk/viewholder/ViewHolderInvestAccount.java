/*
 * Caches the views of an investment account card: the account container, four labels for type,
 * number, total assets and withdrawal amount, and an arrow button. Each is found by id once in the
 * constructor and returned by its getter. A recycled holder keeps showing whatever was last
 * written to these views until the next bind replaces it.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;

/**
 * Class : ViewHolderInvestAccount
 *
 * <pre>
 * description : 투자계좌 정보 레이아웃
 * </pre>
 */
public class ViewHolderInvestAccount extends RecyclerView.ViewHolder {

    private LinearLayout mLinearAccountInfo;

    private TextView mTvAcntType, mTvAcntNo, mTvTotalAsset, mTvWithdrawalAmt;
    private ImageButton mImgBtnArrow;

    public ViewHolderInvestAccount(View v) {
        super(v);
        // Shares the linear_acnt_info id with the smart new account row, but each holder searches
        // only its own root, so the two never pick up each other's container.
        mLinearAccountInfo = v.findViewById(R.id.linear_acnt_info);

        mTvAcntType = v.findViewById(R.id.tv_acnt_type_name);
        mTvAcntNo = v.findViewById(R.id.tv_acnt_no);
        mTvTotalAsset = v.findViewById(R.id.tv_total_asst_amt);
        mTvWithdrawalAmt = v.findViewById(R.id.tv_withdrawal_amt);
        mImgBtnArrow = v.findViewById(R.id.imgbtn_arrow);
    }

    public LinearLayout getLinearAccountInfo() {
        return mLinearAccountInfo;
    }

    public TextView getAcntTypeTextView() {
        return mTvAcntType;
    }

    public TextView getAcntNoTextView() {
        return mTvAcntNo;
    }

    public TextView getTotalAssetTextView() {
        return mTvTotalAsset;
    }

    public TextView getWithdrawalAmtTextView() {
        return mTvWithdrawalAmt;
    }

    public ImageButton getArrowImageButton() {
        return mImgBtnArrow;
    }
}
