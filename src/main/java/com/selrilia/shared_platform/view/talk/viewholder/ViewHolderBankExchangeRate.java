/*
 * Holds the container, flag image, currency name, rate text and arrow button of one exchange-rate
 * row. Each is found once by id in the constructor and reused through the getters.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;

public class ViewHolderBankExchangeRate extends RecyclerView.ViewHolder {

    private LinearLayout mLinearAccountInfo;
    private ImageView mIvFlag;
    private TextView mTvCurrencyName;
    private TextView mTvExchangeRate;
    private ImageButton mImgBtnArrow;

    public ViewHolderBankExchangeRate(View v) {
        super(v);

        // The container uses the same linear_acnt_info id as the account rows, so shared click
        // handling can address it alike.
        mLinearAccountInfo = (LinearLayout) v.findViewById(R.id.linear_acnt_info);
        mIvFlag = (ImageView) v.findViewById(R.id.iv_flag);
        mTvCurrencyName = (TextView) v.findViewById(R.id.tv_currency_name);
        mTvExchangeRate = (TextView) v.findViewById(R.id.tv_exchange_rate);
        mImgBtnArrow = (ImageButton) v.findViewById(R.id.imgbtn_arrow);

    }

    public LinearLayout getLinearAccountInfo() {
        return mLinearAccountInfo;
    }

    public ImageView getFlagImageView() {
        return mIvFlag;
    }

    public TextView getCurrencyNameTextView() {
        return  mTvCurrencyName;
    }

    public TextView getExchangeRateTextView() {
        return mTvExchangeRate;
    }

    public ImageButton getArrowImageButton() {
        return mImgBtnArrow;
    }

}
