/*
 * Plain mutable record with the same fields and defaults as SPMCBankAcntItem, but as a separate
 * type; it has no behavior.
 */
package com.selrilia.shared_platform.view.talk.data.finance;

import org.json.JSONObject;

public class SPMCBankBancaAcntItem {
    public String acntNo;
    public String acntNoMask;
    public String productCode;
    public String productName;
    public String groupNm;      // 자금과목명칭
    public int groupType;          // 자금과목코드
    public String balance;
    public String balanceMask;
    /**
     * Starts true, while showAmtUnit starts false.
     */
    public boolean showWon = true;
    public String amtUnit;
    public boolean showAmtUnit = false;
    public String dispLabel;
    public JSONObject param;
    public String linkMenuId;
    public int newAccYn;
}
