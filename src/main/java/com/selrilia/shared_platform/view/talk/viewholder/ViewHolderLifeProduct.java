/*
 * Caches the views of an insurance product card, namely its container, type, number, open date and
 * fee labels and an arrow button, each found once by id and handed back by a getter.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;

/**
 * Class : ViewHolderLifeProduct
 *
 * <pre>
 * description : 보험상품 정보 레이아웃
 * </pre>
 */
public class ViewHolderLifeProduct extends RecyclerView.ViewHolder {

    private LinearLayout mLinearAccountInfo;

    private TextView mTvInsrType, mTvInsrNo, mTvInsrOpenDate, mTvSumFee;
    private ImageButton mImgBtnArrow;

    public ViewHolderLifeProduct(View v) {
        super(v);
        // The field and its getter keep the account naming, but the view comes from
        // linear_insr_info, so a layout for this row needs that id rather than linear_acnt_info.
        mLinearAccountInfo = v.findViewById(R.id.linear_insr_info);

        mTvInsrType = v.findViewById(R.id.tv_insr_type_name);
        mTvInsrNo = v.findViewById(R.id.tv_insr_no);
        // Read from tv_insr_make_ymd and handed out by getOpenDateTextView.
        mTvInsrOpenDate = v.findViewById(R.id.tv_insr_make_ymd);
        mTvSumFee = v.findViewById(R.id.tv_sum_fee);
        mImgBtnArrow = v.findViewById(R.id.imgbtn_arrow);
    }

    public LinearLayout getLinearAccountInfo() {
        return mLinearAccountInfo;
    }

    public TextView getInsrTypeTextView() {
        return mTvInsrType;
    }

    public TextView getInsrNoTextView() {
        return mTvInsrNo;
    }

    public TextView getOpenDateTextView() {
        return mTvInsrOpenDate;
    }

    public TextView getSumFeeTextView() {
        return mTvSumFee;
    }

    public ImageButton getArrowImageButton() {
        return mImgBtnArrow;
    }
}
