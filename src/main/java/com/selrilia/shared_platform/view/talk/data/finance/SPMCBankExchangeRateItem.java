/*
 * Plain record for one exchange-rate row, with the rate kept as a String, plus a nested four-value
 * LOAN_STATUS enum.
 */
package com.selrilia.shared_platform.view.talk.data.finance;

public class SPMCBankExchangeRateItem {
    public String currencyName;
    public String currencyCode;
    public String exchangeRate;
    public String exchangeRateMask;
    public int flagImgResId;
    public String linkMenuId;

    public enum LOAN_STATUS {
        NORMAL,
        EXPIRED,
        WILL_EXPIRE,
        DELAY
    }
}
