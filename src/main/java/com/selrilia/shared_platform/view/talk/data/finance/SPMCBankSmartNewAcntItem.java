/*
 * Plain mutable record for one product row, with its terms, amounts and contact fields all kept as
 * Strings that callers set directly.
 */
package com.selrilia.shared_platform.view.talk.data.finance;

import org.json.JSONObject;

public class SPMCBankSmartNewAcntItem {
    public String productName;
    public String productCode;
    public String branchName;
    public String interestPeriod;
    public String specialInterestRate;
    public String contractPeriod;
    public String contractAmt;
    public String autoTransAmt;
    public String autoTransFlag;
    public String counselor;
    public String counselorPhoneNo;
    public String expiryDate;
    public String interestMethod;

    /**
     * Starts false until a caller sets it.
     */
    public boolean isD3249 = false;

    public JSONObject param;
    public String linkMenuId;
}
