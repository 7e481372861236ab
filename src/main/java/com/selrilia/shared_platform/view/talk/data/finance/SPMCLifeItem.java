/*
 * Plain mutable record for one life item; all nine fields are Strings that callers set directly,
 * and it has no behavior.
 */
package com.selrilia.shared_platform.view.talk.data.finance;

public class SPMCLifeItem {
    public String inonNo;
    public String FMT123_inonNo;
    public String intyNm;
    public String mnnpNm;
    public String sumInpFe;
    public String mnprConYmd;
    public String sumInpFeMask;
    public String mnprConYmdMask;

    public String linkMenuId;
}
