/*
 * Holds the views of a banca account row and looks up exactly the ids that ViewHolderBankAccount
 * uses, so both holders bind the same layout shape. Each view is found once in the constructor and
 * returned by the getters on every rebind.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;

public class ViewHolderBankBancaAccount extends RecyclerView.ViewHolder {

    private LinearLayout mLinearAccountInfo;
    private TextView mTvAcntType;
    private TextView mTvAcntName;
    private TextView mTvAcntNo;
    private TextView mTvLabel;
    private TextView mTvBalance;
    private TextView mTvWonLabel;
    private TextView mTvAmtUnit;
    private ImageButton mImgBtnArrow;

    public ViewHolderBankBancaAccount(View v) {
        super(v);

        // Ids are resolved inside v. A missing id leaves its field null, since casting null
        // succeeds.
        mLinearAccountInfo = (LinearLayout) v.findViewById(R.id.linear_acnt_info);
        mTvAcntType = (TextView) v.findViewById(R.id.tv_acnt_type_name);
        mTvAcntName = (TextView) v.findViewById(R.id.tv_acnt_name);
        mTvAcntNo = (TextView) v.findViewById(R.id.tv_acnt_no);
        mTvLabel = (TextView) v.findViewById(R.id.tv_acnt_balance_label);
        mTvBalance = (TextView) v.findViewById(R.id.tv_balance_amt);
        mTvWonLabel = (TextView) v.findViewById(R.id.tv_balance_amt_won_label);
        mTvAmtUnit = (TextView) v.findViewById(R.id.tv_amt_unit_label);
        mImgBtnArrow = (ImageButton) v.findViewById(R.id.imgbtn_arrow);

    }

    public LinearLayout getLinearAccountInfo() {
        return mLinearAccountInfo;
    }

    public TextView getAcntTypeTextView() {
        return mTvAcntType;
    }

    public TextView getAcntNameTextView() {
        return mTvAcntName;
    }

    public TextView getAcntNoTextView() {
        return mTvAcntNo;
    }

    public TextView getLabelTextView() {
        return mTvLabel;
    }

    public TextView getBalanceTextView() {
        return mTvBalance;
    }

    /**
     * Returns the view with id tv_balance_amt_won_label.
     */
    public TextView getWonTextView() {
        return mTvWonLabel;
    }

    /**
     * Returns the view with id tv_amt_unit_label, not the balance label.
     */
    public TextView getAmtLabelTextView() {
        return mTvAmtUnit;
    }

    public ImageButton getArrowImageButton() {
        return mImgBtnArrow;
    }

}
