/*
 * Caches the child views of one smart new account card so a list row can be filled without
 * repeated lookups. The constructor resolves every container, label and the detail button by
 * resource id from the row's root view, and the getters hand back those same references. Nothing
 * else assigns the fields. While RecyclerView reuses the holder for other items, it keeps pointing
 * at the views of the row it was built for. Whatever text or visibility one bind sets stays until
 * the next bind overwrites it.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;

/**
 * Class : ViewHolderBankSmartNewAccount
 *
 * <pre>
 * description : 스마트신규 계좌 정보 레이아웃
 * </pre>
 */
public class ViewHolderBankSmartNewAccount extends RecyclerView.ViewHolder {

    /**
     * Five containers, each looked up once; a caller can act on a whole block through one
     * container instead of on each label inside it.
     */
    private LinearLayout mLinearAccountInfo;
    private LinearLayout mLinearAutoTransfer01;
    private LinearLayout mLinearAutoTransfer02;
    private LinearLayout mLinearSpecialInterest;
    private LinearLayout mLinearCounselorPhoneNo;
    /**
     * None of these labels gets text here, so each shows what its layout defines until the caller
     * binds a value.
     */
    private TextView mTvProdNm, mTvContractAmt, mTvContractPeriod, mTvInterestMethod, mTvInterestPeriod;
    private TextView mTvAutoTransFlag, mTvAutoTransAmt;
    private TextView mTvSpecialInterestRate, mTvCounselor, mTvCounselorPhoneNo, mTvExpiryDate;
    private Button mBtnDetail;

    /**
     * v must be the inflated root of a layout that holds all these ids; findViewById returns null
     * for any id it lacks, and that null is stored and later returned by the matching getter
     * instead of failing here.
     */
    public ViewHolderBankSmartNewAccount(View v) {
        super(v);
        mLinearAccountInfo = v.findViewById(R.id.linear_acnt_info);
        mLinearAutoTransfer01 = v.findViewById(R.id.linear_auto_transfer01);
        mLinearAutoTransfer02 = v.findViewById(R.id.linear_auto_transfer02);
        mLinearSpecialInterest = v.findViewById(R.id.linear_special_interest);
        mLinearCounselorPhoneNo = v.findViewById(R.id.linear_counselor_phone_no);

        // Lookup order has no effect, since each call searches the same tree from v on its own.
        mTvProdNm = v.findViewById(R.id.tv_prod_name);
        mTvContractAmt = v.findViewById(R.id.tv_contract_amt);
        mTvContractPeriod = v.findViewById(R.id.tv_contract_period);
        mTvInterestMethod = v.findViewById(R.id.tv_interest_method);
        mTvInterestPeriod = v.findViewById(R.id.tv_interest_period);
        mTvAutoTransFlag = v.findViewById(R.id.tv_auto_transfer_flag);
        mTvAutoTransAmt = v.findViewById(R.id.tv_auto_transfer_amt);
        mTvSpecialInterestRate = v.findViewById(R.id.tv_special_interest_rate);
        mTvCounselor = v.findViewById(R.id.tv_counselor);
        mTvCounselorPhoneNo = v.findViewById(R.id.tv_counselor_phone_no);
        mTvExpiryDate = v.findViewById(R.id.tv_contract_expiry_date);
        // The button is exposed so the binding code can attach a click listener; this holder sets
        // none.
        mBtnDetail = v.findViewById(R.id.btn_contract_detail);
    }

    public LinearLayout getLinearAccountInfo() {
        return mLinearAccountInfo;
    }

    public LinearLayout getLinearAutoTransfer01() {
        return mLinearAutoTransfer01;
    }

    public LinearLayout getLinearAutoTransfer02() {
        return mLinearAutoTransfer02;
    }

    public LinearLayout getLinearSpecialInterest() {
        return mLinearSpecialInterest;
    }

    public LinearLayout getLinearCounselorPhoneNo() {
        return mLinearCounselorPhoneNo;
    }

    public TextView getProductNameTextView() {
        return mTvProdNm;
    }

    public TextView getContractAmtTextView() {
        return mTvContractAmt;
    }

    public TextView getContractPeriodTextView() {
        return mTvContractPeriod;
    }

    public TextView getInterestMethodTextView() {
        return mTvInterestMethod;
    }

    public TextView getInterestPeriodTextView() {
        return mTvInterestPeriod;
    }

    public TextView getAutoTransFlagTextView() {
        return mTvAutoTransFlag;
    }

    public TextView getAutoTransAmtTextView() {
        return mTvAutoTransAmt;
    }

    public TextView getSpecialInterestRateTextView() {
        return mTvSpecialInterestRate;
    }

    public TextView getCounselorTextView() {
        return mTvCounselor;
    }

    public TextView getCounselorPhoneNoTextView() {
        return mTvCounselorPhoneNo;
    }

    public TextView getExpiryDateTextView() {
        return mTvExpiryDate;
    }

    public Button getDetailButton() {
        return mBtnDetail;
    }
}
