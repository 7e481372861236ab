/*
 * Holds the container, name, number, status image, amount and arrow button of one loan row. The
 * constructor finds each by id once, and the getters return those same instances on every rebind.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;

public class ViewHolderBankLoan extends RecyclerView.ViewHolder {

    private LinearLayout mLinearAccountInfo;
    private TextView mTvLoanName;
    private TextView mTvLoanAcntNo;
    private ImageView mIvLoanStatus;
    private TextView mTvLoanAmt;
    private ImageButton mImgBtnArrow;

    public ViewHolderBankLoan(View v) {
        super(v);

        mLinearAccountInfo = (LinearLayout) v.findViewById(R.id.linear_acnt_info);
        mTvLoanName = (TextView) v.findViewById(R.id.tv_loan_name);
        // The loan number field is bound to the id tv_loan_no.
        mTvLoanAcntNo = (TextView) v.findViewById(R.id.tv_loan_no);
        // The status is an ImageView, so binding code sets an image here rather than text.
        mIvLoanStatus = (ImageView) v.findViewById(R.id.iv_loan_status);
        mTvLoanAmt = (TextView) v.findViewById(R.id.tv_loan_amt);
        mImgBtnArrow = (ImageButton) v.findViewById(R.id.imgbtn_arrow);

    }

    public LinearLayout getLinearAccountInfo() {
        return mLinearAccountInfo;
    }

    public TextView getLoanNameTextView() {
        return mTvLoanName;
    }

    public TextView getLoanAcntNoTextView() {
        return mTvLoanAcntNo;
    }

    public ImageView getLoanStatusImageView() {
        return mIvLoanStatus;
    }

    public TextView getLoanAmtTextView() {
        return mTvLoanAmt;
    }

    public ImageButton getArrowImageButton() {
        return mImgBtnArrow;
    }

}
