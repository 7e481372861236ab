/*
 * Plain mutable record for one loan row; its status is carried as the int loanStatusImgResId, not
 * as a LOAN_STATUS value.
 */
package com.selrilia.shared_platform.view.talk.data.finance;

import org.json.JSONObject;

public class SPMCBankLoanItem {
    public String acntNo;
    public String acntNoMask;
    public String balance;
    public String balanceMask;
    public String expiryDate;
    public String expiryDateMask;

    public String loanProdName;

    public int loanStatusImgResId;

    public JSONObject param;
    public String linkMenuId;
}
