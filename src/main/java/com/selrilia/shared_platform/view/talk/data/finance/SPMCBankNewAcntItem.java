/*
 * Plain record for one new-account product offer; unlike the other items, prodCode is a long, so
 * it can only hold a number.
 */
package com.selrilia.shared_platform.view.talk.data.finance;

import org.json.JSONObject;

public class SPMCBankNewAcntItem {
    public String groupName;
    public String groupCode;
    public String prodInfo;
    public String interestRate;
    public String interestPeriod;

    public long prodCode;
    public String prodName;

    public JSONObject param;

    public String linkMenuId;
}
