package com.selrilia.shared_platform.view.talk;
import androidx.recyclerview.widget.RecyclerView;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.view.talk.custom.SPMCToast;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkEmoticonItem;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkMsgItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankBancaAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankExchangeRateItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankLoanItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankNewAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCInvestAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCLifeItem;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPMCTalkActivity extends SHSPHybridActivity {

    /**
     * getClass() gives the runtime class, so a subclass logs its own name.
     */
    private final String CLASS_NAME = this.getClass().getSimpleName();

    private SPMCTalkEmoticonItem mCounselorProfilePhoto = null;    // 상담원 프로필 사진

    private int mToastPosition = 0;         // 토스트 표시 위치값



    /**
     * 신규계좌 상품 정보 파싱
     */
    private SPMCBankNewAcntItem getBankNewAcnt(JSONObject json) {

        // Returns null when a required key is missing, so callers must handle null.
        SPMCBankNewAcntItem data = new SPMCBankNewAcntItem();

        try {
            double interestTotalRate = 0;

            // A rate key that is absent adds 0. For example, 수신이율 2.5 plus 인터넷가산이율 0.2 with no
            // 최고금리 gives 2.7.
            interestTotalRate += json.has("D5020수신이율") ? json.optDouble("D5020수신이율") : 0; // 수신이율
            interestTotalRate += json.has("D5020인터넷가산이율") ? json.optDouble("D5020인터넷가산이율") : 0; // 인터넷가산이율
            interestTotalRate += json.has("D5020최고금리") ? json.optDouble("D5020최고금리") : 0; // 최고금리

            data.groupCode = json.getString("상품구분");
            data.groupName = json.getString("상품구분명");
            data.prodCode = json.getLong("상품코드");
            data.prodName = json.getString("상품명");
            data.prodInfo = json.getString("상품안내");
            data.interestRate = SPMCStringUtil.makeMoneyString(interestTotalRate);
            // The 기본기간 value must be an int, or the whole parse fails and returns null.
            data.interestPeriod = String.format(getString(R.string.spmc_month_except_tax), json.getInt("기본기간"));
            // param is the caller's own JSONObject, so the put below adds accessRoute to the
            // caller's object as well.
            data.param = json;

            data.param.put("accessRoute", "mobile");
            data.linkMenuId = "SPAP_BANK_APBKBG01010003"; // 바로가기 메뉴ID

            SHSPLog.d("[TALK]", "****** Bank new Account : (" + data.prodCode + ")[" + data.prodName  + "]");
            return data;

        } catch (JSONException e) {
            SHSPLog.d("[TALK]", ">>>>>> JSONException ::::: " + e.getMessage());
            return null;
        }

    }


    /**
     *  은행 예금 계좌 리스트 응답 처리
     */
    private void parseBankAcntList(JSONObject object) {
        try {

            JSONArray ja = null;
            // A zero count shows the nothing message without reading 예금내역. A nonzero count with a
            // missing list key throws into the catch, so no talk and no toast are added.
            int acntCnt = object.getInt("반복횟수");
            SHSPLog.d("[TALK]", ">>>>> ACCOUNT COUNT : " + acntCnt);

            if (acntCnt == 0) {
                addNothingTalk();
            } else {


                // The server may send a single record as an object instead of an array. It is
                // wrapped in a one-element array so the loop below handles both shapes.
                Object objAcntList = object.get("예금내역");

                if(objAcntList instanceof JSONObject) {
                    // object는 JSONObject입니다.
                    ja = new JSONArray();
                    ja.put((JSONObject) objAcntList);
                }else  {
                    // object는 JSONArry입니다.
                    ja = object.getJSONArray("예금내역");
                }

                ArrayList<Object> itemList = new ArrayList<>();

                for (int i = 0; i < ja.length(); i++) {
                    JSONObject job = ja.getJSONObject(i);

                    int groupType = job.getInt("예금종류");
                    int newAcnt = job.getInt("신계좌변환여부");

                    // Type 7 records are skipped. If every record is type 7, an empty list talk is
                    // still added.
                    if (groupType != 7) {
                        // 예금종류 7 은 목록에서 제외
                        SPMCBankAcntItem item = new SPMCBankAcntItem();

                        switch (groupType) {
                            case 1:
                                item.groupNm = "입/출금";
                                item.dispLabel = "잔액";
                                break;
                            case 2:
                                item.groupNm = "예금/신탁";
                                item.dispLabel = "잔액";
                                break;
                            case 3:
                                // The prefix is taken after trimming, so leading spaces in 계좌번호 do
                                // not shift it. Only the exact prefixes "268" and "269" group the
                                // account as ISA. Any other prefix falls back to the deposit/trust
                                // group.
                                String preFix = job.getString("계좌번호").trim().substring(0, 3);
                                if ("268".equals(preFix) || "269".equals(preFix)) {
                                    item.groupNm = "ISA";
                                } else {
                                    item.groupNm = "예금/신탁";
                                }
                                item.dispLabel = "잔액";
                                break;
                            case 4:
                                SHSPLog.d("[TALK]", "FUND : " + job.toString(4));
                                item.groupNm = "펀드";
                                item.dispLabel = "평가금액";
                                break;
                            case 5:
                                SHSPLog.d("[TALK]", "FOREX : " + job.toString(4));
                                item.groupNm = "외환";
                                item.dispLabel = "잔액(통화)";
                                item.showWon = false;
                                item.showAmtUnit = true;
                                item.amtUnit = "(" + job.getString("통화코드") + ")";
                                break;
                            case 6:
                                SHSPLog.d("[TALK]", "GOLD/SILVER : " + job.toString(4));
                                item.groupNm = "골드/실버";
                                item.dispLabel = "잔량";
                                item.showWon = false;
                                item.showAmtUnit = true;
                                item.amtUnit = "(g)";
                                break;

                            // Unlisted types keep the item's default group name and label, but are
                            // still added to the list.
                            default:
                                break;
                        }


                        item.groupType = groupType;
                        item.newAccYn = newAcnt;

                        // Only 1 selects the current account number fields. Every other value
                        // reads the old account number fields.
                        if(item.newAccYn == 1) {
                            item.acntNo = job.getString("계좌번호");
                            item.acntNoMask = job.getString("계좌번호_MASK");
                        } else {
                            // 구계좌
                            item.acntNo = job.getString("구계좌번호");
                            item.acntNoMask = job.getString("구계좌번호_MASK");
                        }
                        item.productCode = job.getString("상품코드");
                        item.productName = job.getString("과목명");

                        // 외화는 따로 처리.
                        if(item.groupType == 5) {
                            item.balance = job.getString("외화잔액");
                            item.balanceMask = job.getString("외화잔액_MASK");
                        } else {
                            item.balance = job.getString("잔액");
                            item.balanceMask = job.getString("잔액_MASK");
                        }
                        // The item keeps a reference to the record itself, not a copy.
                        item.param = job;
                        item.linkMenuId = "SPMC_BANK_MTBKTD01010000";

                        itemList.add(item);

                    }


                } // for(i) - end

                // TALK list item 생성
                SPMCTalkMsgItem talkItem = new SPMCTalkMsgItem();

                talkItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.BANK_ACNT_LIST;
                talkItem.msg = getString(R.string.spmc_bank_acnt_list_msg);
                talkItem.time = SPMCStringUtil.getCurrentTime();
                talkItem.itemList = itemList;
                talkItem.counselor_photo = mCounselorProfilePhoto;

                addTalk(talkItem);

                // The toast is shown only after the talk is added. Any JSONException earlier in
                // the method skips both.
                new SPMCToast(SPMCTalkActivity.this).showToast(R.string.spmc_finance_service_toast_msg, 0, mToastPosition);


            }

        } catch (JSONException e) {
            SHSPLog.d("[TALK]", "JSONException @ parseBankAcntList()");
        }
    }


    private void parseBankLoanAcntList(JSONObject object)
    {
        try {

            JSONArray ja = null;
            int acntCnt = object.getInt("반복횟수");
            SHSPLog.d("[TALK]", ">>>>> LOAN COUNT : " + acntCnt);

            if (acntCnt == 0) {
                addNothingTalk();
            } else {

                Object objAcntList = object.get("대출계좌목록");

                if(objAcntList instanceof JSONObject) {
                    // object는 JSONObject입니다.
                    ja = new JSONArray();
                    ja.put((JSONObject) objAcntList);
                }else  {
                    // object는 JSONArry입니다.
                    ja = object.getJSONArray("대출계좌목록");
                }

                ArrayList<Object> itemList = new ArrayList<>();

                for (int i = 0; i < ja.length(); i++) {
                    JSONObject job = ja.getJSONObject(i);

                    SPMCBankLoanItem item = new SPMCBankLoanItem();
                    item.expiryDate = String.valueOf(job.getInt("대출만기일"));
                    item.expiryDateMask = job.getString("대출만기일_MASK");

                    String expiryDate = item.expiryDate.replace(".", "");
                    String today = SPMCStringUtil.getCurrentTime("yyyyMMdd");
                    String calcDate = SPMCStringUtil.getCalcTime(2, 1, "yyyyMMdd");

                    // 위험 마크
                    // 만기가 지난 계좌는 mark01, 만기 임박 계좌는 mark02
                    if (expiryDate.compareTo(today) <= 0) {
                        item.loanStatusImgResId = R.drawable.spmc_bank_loan_mark01;

                    } else if (expiryDate.compareTo(calcDate) <= 0) {
                        item.loanStatusImgResId = R.drawable.spmc_bank_loan_mark02;
                    }


                    item.acntNo = job.getString("대출계좌번호").trim();
                    // 계좌번호 앞 3자리가 "300" 미만이면 상품명, 그 외는 과목명 사용
                    if (item.acntNo.substring(0, 3).compareTo("300") < 0) {
                        item.loanProdName = job.getString("대출상품명");
                    } else {
                        item.loanProdName = job.getString("대출과목명");
                    }

                    item.acntNoMask  = job.getString("대출계좌번호_MASK");
                    item.balance = job.getString("대출잔액");
                    item.balanceMask = job.getString("대출잔액_MASK");
                    item.param = job;
                    item.linkMenuId = "SPMC_BANK_MTBKTD01020000";
                    itemList.add(item);

                } // for(i) - end


                // TALK list item 생성
                SPMCTalkMsgItem talkItem = new SPMCTalkMsgItem();

                talkItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.BANK_LOAN_LIST;
                talkItem.msg = getString(R.string.spmc_bank_loan_list_msg);
                talkItem.time = SPMCStringUtil.getCurrentTime();
                talkItem.itemList = itemList;
                talkItem.counselor_photo = mCounselorProfilePhoto;

                addTalk(talkItem);

                new SPMCToast(SPMCTalkActivity.this).showToast(R.string.spmc_finance_service_toast_msg, 0, mToastPosition);


            }

        } catch (JSONException e) {
            SHSPLog.d("[TALK]", "JSONException @ parseBankLoanAcntList()");
        }
    }


    /**
     *  은행 방카계좌 리스트 응답 처리
     */
    private void parseBankBancaAcntList(JSONObject object) {
        try {
            JSONArray ja = null;
            // Banca responses carry their count in 전송건수 rather than 반복횟수.
            int acntCnt = object.getInt("전송건수");
            SHSPLog.d("[TALK]", ">>>>> BANCA COUNT : " + acntCnt);

            if (acntCnt == 0) {
                addNothingTalk();
            } else {


                Object objAcntList = object.get("가입내역");

                if(objAcntList instanceof JSONObject) {
                    // object는 JSONObject입니다.
                    ja = new JSONArray();
                    ja.put((JSONObject) objAcntList);
                }else  {
                    // object는 JSONArry입니다.
                    ja = object.getJSONArray("가입내역");
                }

                ArrayList<Object> itemList = new ArrayList<>();

                for (int i = 0; i < ja.length(); i++) {
                    JSONObject job = ja.getJSONObject(i);

                    SPMCBankBancaAcntItem item = new SPMCBankBancaAcntItem();
                    item.groupNm = "방카슈랑스";
                    item.productName = job.getString("상품명");
                    item.dispLabel = "납입총금액";
                    // The account number slot holds the insurer name for display.
                    item.acntNoMask = job.getString("제휴보험사명"); // 보험사명
                    // 합계보험료 must be readable as a long. The displayed amount is in the product
                    // currency shown by amtUnit, not in won.
                    item.balanceMask = SPMCStringUtil.makeMoneyString(job.getLong("합계보험료")); // 납입총금액
                    item.showWon = false;
                    item.showAmtUnit = true;
                    item.amtUnit = "(" + job.getString("상품통화코드") + ")";
                    item.param = job;
                    item.linkMenuId = "SPMC_BANK_MTBKTD01030000";
                    itemList.add(item);

                } // for(i) - end

                // TALK list item 생성
                SPMCTalkMsgItem talkItem = new SPMCTalkMsgItem();

                talkItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.BANK_BANCA_LIST;
                talkItem.msg = getString(R.string.spmc_bank_banca_acnt_list_msg);
                talkItem.time = SPMCStringUtil.getCurrentTime();
                talkItem.itemList = itemList;
                talkItem.counselor_photo = mCounselorProfilePhoto;

                addTalk(talkItem);

                new SPMCToast(SPMCTalkActivity.this).showToast(R.string.spmc_finance_service_toast_msg, 0, mToastPosition);


            }

        } catch (JSONException e) {
            SHSPLog.d("[TALK]", "JSONException @ parseBankBancaAcntList()");
        }
    }


    /**
     *  환율 정보 반복정보 처리 및 리스트 생성
     */
    private void parseBankExchangeRate(JSONObject contentData) {

        try {
            JSONArray ja = null;
            int acntCnt = contentData.getInt("반복횟수");
            SHSPLog.d("[TALK]", ">>>>> EXCHANGE RATE COUNT : " + acntCnt);

            if (acntCnt == 0) {
                addNothingTalk();
            } else {

                // 고시일자, 고시시간, 고시회차
                String chDate = contentData.getString("고시일자_MASK");
                String chTime = contentData.getString("고시시간_MASK");
                String chTerm = contentData.getString("고시회차");
                Object objAcntList = contentData.get("조회내역");

                if(objAcntList instanceof JSONObject) {
                    // object는 JSONObject입니다.
                    ja = new JSONArray();
                    ja.put((JSONObject) objAcntList);
                }else  {
                    // object는 JSONArry입니다.
                    ja = contentData.getJSONArray("조회내역");
                }



                ArrayList<Object> itemList = new ArrayList<>();


                for (int i = 0; i < ja.length(); i++) {
                    JSONObject job = ja.getJSONObject(i);

                    String currCode = job.getString("통화CODE");
                    // Only USD, JPY, EUR and CNY are kept, in the order the server sends them.
                    if (isBig4(currCode)) {
                        SPMCBankExchangeRateItem item = new SPMCBankExchangeRateItem();

                        item.currencyCode = currCode;
                        item.currencyName = job.getString("통화CODE_DISPLAY");
                        item.exchangeRate = job.getString("매매기준환율");

                        if ("USD".equals(currCode)) {
                            item.flagImgResId = R.drawable.spmc_bank_ex_usd;
                        } else if ("JPY".equals(currCode)) {
                            item.flagImgResId = R.drawable.spmc_bank_ex_jpy;
                        } else if ("EUR".equals(currCode)) {
                            item.flagImgResId = R.drawable.spmc_bank_ex_eur;
                        } else if ("CNY".equals(currCode)) {
                            item.flagImgResId = R.drawable.spmc_bank_ex_cny;
                        }

                        item.linkMenuId = "SPMC_BANK_MTBKER01000000"; // 환율조회 메뉴
                        itemList.add(item);
                    }

                } // for(i) -end


                // Big 4 외에 항상 고정적으로 노출될 2개 항목 추가
                itemList.add(SPMCConstants.getOtherExchange());
                itemList.add(SPMCConstants.getSpeedupExchange());

                // TALK list item 생성
                SPMCTalkMsgItem talkItem = new SPMCTalkMsgItem();

                talkItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.BANK_EXCHANGE_LIST;
                // The format arguments are date, time and round, in that order, and must match the
                // string resource's placeholders.
                talkItem.msg = String.format(getString(R.string.spmc_bank_exchage_rate_list_msg), chDate, chTime, chTerm);
                talkItem.time = SPMCStringUtil.getCurrentTime();
                talkItem.itemList = itemList;
                talkItem.counselor_photo = mCounselorProfilePhoto;

                // Unlike the other lists, the exchange rate list shows no toast.
                addTalk(talkItem);


            }
        } catch (JSONException e) {
            SHSPLog.d("[TALK]", "JSONException @ parseBankExchangeRate()");
        }
    }

    /**
     * A null code matches nothing and returns false. The loop bound must equal the array length.
     */
    private boolean isBig4(String code) {
        String bigs[] = {"USD", "JPY", "EUR", "CNY"};
        for (int i=0; i < 4; i++) {
            if (bigs[i].equals(code)) {
                return true;
            }
        }
        return false;
    }




    private void parseInvestAcntList(JSONObject object) {
        try {
            // Emptiness is decided by the array length, since there is no count field. A missing
            // acct_list key ends in the catch and nothing is shown.
            JSONArray ja = object.getJSONArray("acct_list");
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] ja.length : " + ja.length());

            if (ja.length() == 0) {
                addNothingTalk();
            } else {

                ArrayList<Object> itemList = new ArrayList<>();

                for (int i = 0; i < ja.length(); i++) {
                    JSONObject job = ja.getJSONObject(i);

                    SHSPLog.d("[TALK]", "(" + i + ") job : " + job.toString(4));

                    SPMCInvestAcntItem item = new SPMCInvestAcntItem();
                    item.acct_est_ymd = job.getString("acct_est_ymd");
                    item.acct_no = job.getString("acct_no");
                    item.acct_no_mask = SPMCStringUtil.makeInvestAcntNo(item.acct_no);
                    // Both amounts must be readable as long, or the whole list is dropped.
                    item.drw_aval_amt = job.getLong("drw_aval_amt");
                    item.tot_asst_amt = job.getLong("tot_asst_amt");
                    item.tp_nm = job.getString("tp_nm");
                    item.linkMenuId = "SPMC_INVEST_MTITTD01000000";

                    itemList.add(item);

                } // for(i) - end


                // TALK list item 생성
                SPMCTalkMsgItem talkItem = new SPMCTalkMsgItem();

                talkItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.INVEST_ACNT_LIST;
                talkItem.msg = getString(R.string.spmc_invest_acnt_list_msg);
                talkItem.time = SPMCStringUtil.getCurrentTime();
                talkItem.itemList = itemList;
                talkItem.counselor_photo = mCounselorProfilePhoto;

                addTalk(talkItem);

                new SPMCToast(SPMCTalkActivity.this).showToast(R.string.spmc_finance_service_toast_msg, 0, mToastPosition);

            }
        } catch (JSONException e) {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] JSONException : " + e.toString());
        }
    }


    private void parseLifeJoinProductList(JSONObject object) {
        try {
            // inonCnt

            int acntCnt = object.getInt("inonCnt");
            SHSPLog.d("[TALK]", "=========== inonCnt : " + acntCnt);

            if (acntCnt == 0) {
                addNothingTalk();
            } else {

                // Each level must be an object, and the innermost key must hold an array. Any
                // other shape ends in the catch, and nothing is shown.
                JSONArray ja = object.getJSONObject("retrieveInonList")
                        .getJSONObject("retrieveCyberCstConMattCyberCstMattListDTO")
                        .getJSONArray("retrieveCyberCstConMattCyberCstMattDTO");


                ArrayList<Object> itemList = new ArrayList<>();

                for (int i = 0; i < ja.length(); i++) {
                    JSONObject job = ja.getJSONObject(i);

                    SHSPLog.d("[TALK]", "(" + i + ") job : " + job.toString(4));

                    SPMCLifeItem item = new SPMCLifeItem();

                    // The product type name is trimmed; the other fields are stored as received.
                    item.intyNm = job.getString("intyNm").trim();
                    item.FMT123_inonNo = job.getString("FMT123_inonNo");
                    item.inonNo = job.getString("inonNo");
                    item.mnprConYmd = job.getString("mnprConYmd");
                    // The display date assumes mnprConYmd is in yyyyMMdd form and is shown as
                    // yyyy.MM.dd.
                    item.mnprConYmdMask = SPMCStringUtil.changeDateFormat(item.mnprConYmd, "yyyyMMdd", "yyyy.MM.dd");
                    item.mnnpNm = job.getString("mnnpNm");
                    item.sumInpFe = job.getString("sumInpFe");
                    item.sumInpFeMask = SPMCStringUtil.makeMoneyString(item.sumInpFe);

                    item.linkMenuId = "SPMC_INSURANCE_MTLFCD01000000";

                    itemList.add(item);

                    SHSPLog.d("[TALK]", "(" + i + ") : [" + item.intyNm + "][" + item.inonNo + "]");
                } // for(i) - end

                // TALK list item 생성
                SPMCTalkMsgItem talkItem = new SPMCTalkMsgItem();

                talkItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.LIFE_PROD_LIST;
                talkItem.msg = getString(R.string.spmc_life_prod_list_msg);
                talkItem.time = SPMCStringUtil.getCurrentTime();
                talkItem.itemList = itemList;
                talkItem.counselor_photo = mCounselorProfilePhoto;

                addTalk(talkItem);

                new SPMCToast(SPMCTalkActivity.this).showToast(R.string.spmc_finance_service_toast_msg, 0, mToastPosition);

            }
        } catch (JSONException e) {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] JSONException : " + e.toString());
        }
    }






    /**
     * Talk 서비스 Adapter
     *
     */
    private final class SPMCTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Never null after either constructor runs.
         */
        private List<SPMCTalkMsgItem> mItemList = null;                      // List 데이터


        public SPMCTalkAdapter() {
            mItemList = new ArrayList<>();
        }

        /**
         * The adapter uses the passed list itself, so outside changes to it show up here.
         */
        public SPMCTalkAdapter(List<SPMCTalkMsgItem> newList) {
            mItemList = newList;
        }

    }


    /**
     * 네비게이션바 가시성 업데이트 (동작 없음)
     */
    @Override
    protected void updateNavigationBarVisibility() {
    }
}
