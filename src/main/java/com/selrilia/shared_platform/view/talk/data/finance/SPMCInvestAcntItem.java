/*
 * Plain record for one investment account; both amount fields are long, so they hold whole
 * numbers.
 */
package com.selrilia.shared_platform.view.talk.data.finance;

public class SPMCInvestAcntItem {
    public String acct_no;
    public String acct_no_mask;
    public String tp_nm;
    public String acct_est_ymd;
    public long tot_asst_amt;
    public long drw_aval_amt;

    public String linkMenuId;
}
