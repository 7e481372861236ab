/*
 * Sends bank, card, investment and insurance data requests and routes each reply to the screen and
 * to the shared SHSPMainModel. Every request builds an SHSPAPITransaction with this presenter as
 * listener. Finished and failed replies both reach onTransactionResult, which splits the
 * transaction code at the dot and hands the dataBody to one of four parsers, which store lists in
 * the model and call a matching mView method. Some requests depend on earlier replies: the bank
 * loan-amount round reads the deposit list stored by the deposit-account reply, and the card point
 * request reads the card list stored by the card-list reply. The bank loan-amount round sends one
 * request per eligible account and counts replies in shared fields until all have arrived.
 */
package com.selrilia.shared_platform.view.allplus.main.calendar.contract;

import androidx.fragment.app.Fragment;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing the UI-thread result listener lets every request pass this presenter to its
 * transaction, so all replies come back through the three callbacks below.
 */
public class SHSPMainPresenter extends CommonContract implements SHSPMainContract.Presenter, CXTransaction.ResultOnUiThreadListener {

    /**
     * Null after destroy() or when built with the no-argument constructor; onTransactionResult
     * checks it before any parser runs.
     */
    private SHSPMainContract.View mView;
    /**
     * Deposit accounts that passed the loan filter in the current round, rebuilt on each
     * requestBankLoanAvailableAmount call.
     */
    private JSONArray mTempBankLoandData;
    /**
     * Accounts from the current round with their loan amounts merged in, in the order replies
     * arrive rather than the order requests were sent.
     */
    private JSONArray mReceiveBankLoandData;
    /**
     * Number of loan-amount requests actually transmitted in the current round.
     */
    private int mCountTempBankLoan;
    /**
     * Loan-amount replies counted so far; the round is delivered when this equals
     * mCountTempBankLoan.
     */
    private int mLoandIndex;

    /**
     * Compared against the first three characters of each account number; a match excludes the
     * account from the loan round unless its prefix is 223.
     */
    public static final String[] DEPOSIT_ACCOUNT_PREFIX = {"290", "299", "214", "260", "291", "292", "293", "298", "216"};

    public SHSPMainPresenter(SHSPMainContract.View mView) {
        this.mView = mView;
    }
    /**
     * With no view, every reply that carries a dataBody is dropped at the mView null check.
     */
    public SHSPMainPresenter(){};

    /********************
     * 전자금융 계좌 조회
     ********************/
    @Override
    public void requestBankAccountList() {
        // Every request here turns off the error popup and the loading indicator. The reply to
        // this one stores the deposit list in the model, which requestBankLoanAvailableAmount
        // reads, so it must complete first.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("BANK.BankAcctListDeposit");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        // parseBankResponse reads serviceCode back from the request's dataBody to build its switch
        // key, so each bank request must put one.
        transaction.put("serviceCode", "D0011");
        transaction.put("만기도래계좌조회여부","Y");
        transaction.put("로그인예금조회구분","0");
        transaction.put("보안계좌조회구분","2");
        transaction.put("계좌감추기여부","1");
        transaction.put("버젼","");
        transaction.transmit();
    }

    /********************
     * 전체 계좌 조회
     ********************/
    @Override
    public void requestBankAccountListAll() {
        // The reply goes to the view as a whole dataBody; nothing is stored in the model.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("BANK.BankAcctListAll");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.put("serviceCode", "C2013");
        transaction.put("거래구분","9");
        transaction.put("해지거래구분","");
        transaction.put("보안계좌조회구분","2");
        transaction.put("계좌감추기여부","1");
        // 버전
        transaction.put("버젼","");
        transaction.transmit();
    }

    /********************
     * 투자 계좌 조회
     ********************/
    @Override
    public void requestInvestmentAccountList() {
        // The reply's acct_list is stored as the investment account list before the view is told.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("INVESTMENT.SHI-ASST-001");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }

    /********************
     * 보험 계좌 조회
     ********************/
    @Override
    public void requestInsuranceAccountList() {
        // The reply's InsPncoPrsDTO object goes to the view; nothing is stored.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("INSURANCE.SHLreInsPrsPnco");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.put("reqKey", "");
        transaction.transmit();
    }

    /********************
     * 보유 주식 조회
     ********************/
    @Override
    public void requestInvestmentMyStock() {
        // The reply's stock_list goes only to the view.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("INVESTMENT.SHI-STCK-001");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }

    /***********************
     * 카드 계좌 조회
     ***********************/
    @Override
    public void requestCardList() {
        // The reply's grp001 array becomes the model's card list, which requestCardMyShinhanPoint
        // needs.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("CARD.SHC_HPG00425");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }

    /***********************
     * 신한카드 사용한도 조회
     ***********************/
    @Override
    public void requestCardLimit() {
        // Uses the same code as requestCardLoanAvailableAmount, and each reply to that code fires
        // both the limit and the loan-amount view callbacks and rewrites the card loan list.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("CARD.SHC_HPG01730");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }

    /***********************
     * 은행 대출 가능금액 조회
     ***********************/
    @Override
    public boolean requestBankLoanAvailableAmount() throws JSONException {
        /*
         * 예금 계좌 중 다음 조건을 만족하는 계좌만 요청한다
         * 1. 만기일자가 도래하지 않은 계좌
         * 2. 계좌번호 앞 3자리가 199보다 큰 계좌
         * 3. DEPOSIT_ACCOUNT_PREFIX 에 해당하는 계좌 제외
         * 223 계좌는 위 조건과 관계없이 요청한다
         * 위 조건이 통과되는 계좌들에 해당하는
         * 대출 가능금액을 조회한다
        */
        mTempBankLoandData = new JSONArray();
        // Resetting both result fields and the reply counter here starts a new round.
        mReceiveBankLoandData = new JSONArray();
        mLoandIndex = 0;
        // Read from the model, where the deposit-account reply stored it.
        JSONArray list = SHSPMainModel.getInstance().getBankDeposiotAccountList();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        // yyyyMMdd orders digits by year, month and day, so a later date is always a larger
        // integer and can be compared with the maturity date numerically.
        String date = formatter.format(Calendar.getInstance().getTime());
        for(int i=0;i<list.length();i++){
            try {
                JSONObject jsonObject = list.getJSONObject(i);
                String account = jsonObject.getString("계좌번호");
                // An account number shorter than three characters throws here; the catch below
                // skips that account.
                account = account.substring(0, 3);
                String maturityDate = jsonObject.getString("만기일자");
                int maturity;
                // An empty maturity date becomes 0, which turns off the maturity check; a missing
                // key throws in getString and the account is skipped.
                if (maturityDate == null || maturityDate.equals("")) maturity = 0;
                else maturity = Integer.parseInt(maturityDate);

                boolean flag = true;
                // Worked cases: prefix 223 is always kept and, by short-circuit, never parsed; 150
                // is dropped for being at most 199; 290 is dropped as a listed prefix; 230 with
                // maturity 0 is kept; 230 maturing today or earlier is dropped. A non-numeric
                // prefix throws in parseInt and is skipped.
                if (
                        !account.equals("223") &&
                        ((maturity != 0 && maturity <= Integer.parseInt(date)) ||
                        Integer.parseInt(account) <= 199 ||
                        Arrays.asList(DEPOSIT_ACCOUNT_PREFIX).contains(account))
                ) {
                    flag = false;
                }
                SHSPLog.e("loan_acc_flag", flag + "");
                if (flag) mTempBankLoandData.put(jsonObject);
            } catch(Exception e) {SHSPLog.trace(e);}
        }

        mCountTempBankLoan = 0;
        // Sends one loan-amount request per kept account; the replies are counted in
        // parseBankResponse or in the no-dataBody branch of onTransactionResult.
        for (int i=0; i<mTempBankLoandData.length();i++){
            try {
                SHSPAPITransaction transaction = new SHSPAPITransaction(this);
                transaction.setCode("BANK.BankLoanDeposit");
                transaction.setErrorPopupEnabled(false);
                transaction.setIndicatorEnabled(false);
                transaction.put("serviceCode", "L1310");
                transaction.put("업무구분","60");
                transaction.put("반복횟수","1");
                // The masked account number is sent as the collateral account.
                transaction.put("담보계좌번호",  mTempBankLoandData.getJSONObject(i).getString("계좌번호_MASK"));
                transaction.put("버전","");
                // The whole account is serialized into the transaction's option object under
                // tempData, so the reply handler can rebuild it and attach the returned amounts.
                JSONObject optJson = transaction.option();
                if (optJson == null) optJson = new JSONObject();
                optJson.put("tempData", mTempBankLoandData.getJSONObject(i).toString());
                transaction.transmit();
                // Counted only after transmit returns; an exception earlier in this iteration
                // leaves the account uncounted, so the round does not wait for it.
                mCountTempBankLoan++;
            }catch (Exception e) {SHSPLog.trace(e);}
        }

        // 요청한 계좌가 없으면 은행 대출 목록을 빈 값으로 초기화한다.
        if(mCountTempBankLoan == 0) {
            // With no requests sent, no reply will ever complete the round, so the bank loan list
            // is emptied here and no view callback follows.
            SHSPMainModel.getInstance().setLoanAccountList("BANK", new JSONArray());
            return false;
        }
        // True means at least one request is outstanding; results arrive later through
        // responseBankLoanAvailableAmount.
        return true;

    }

    /***********************
     * 카드 대출 가능금액 조회
     ***********************/
    @Override
    public void requestCardLoanAvailableAmount() {
        // Same request as requestCardLimit; see parseCardResponse for the two callbacks its reply
        // fires.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("CARD.SHC_HPG01730");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }


    /***********************
     * 투자 대출 가능금액 조회
     ***********************/
    @Override
    public void requestInvestmentLoanAvailableAmount() {
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        // The reply's mylndo_list becomes the investment loan list.
        transaction.setCode("INVESTMENT.SHI-LOAN-008");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }

    /***********************
     * 보험 대출 가능금액 조회
     ***********************/
    @Override
    public void requestInsuranceLoanAvailableAmount() {
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        // The reply is summed into the insurance loan list in parseInsuranceResponse.
        transaction.setCode("INSURANCE.SHLreInonLoamFurList");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }

    /***********************
     * 주요 종목 현재가 조회
     ***********************/
    @Override
    public void requestInvestmentStockInfo() {
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        // The reply's dataBody goes to the view unchanged.
        transaction.setCode("INVESTMENT.SHI-SISE-001");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }

    /***********************
     * 환율조회
     ***********************/
    @Override
    public void requestTranExchange() {
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        // Today's date in yyyyMMdd is sent as the posting-date field.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
        String date = formatter.format(Calendar.getInstance().getTime());
        transaction.setCode("BANK.BankTranExchange");
        transaction.put("serviceCode", "T0512");
        transaction.put("조회구분","19");
        transaction.put("고시일자", date);
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }


    /***********************
     * 카드 결제 계획 금액 조회
     ***********************/
    @Override
    public void requestCardPaymentPlanAmount() {
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("CARD.SHC_HPG01096");
        // An empty nextQyKey is sent; the reply's grp001 array goes to the view.
        transaction.put("nextQyKey","");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.transmit();
    }

    /***********************
     * 카드 마이신한포인트 조회
     ***********************/
    @Override
    public boolean requestCardMyShinhanPoint() {
        // The transaction is built before the card check, so with no cards it is never
        // transmitted.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        JSONArray cardList = SHSPMainModel.getInstance().getCardList();
        // The card list comes from the card-list reply; until that reply is stored, this returns
        // false and sends nothing.
        if(cardList == null || cardList.length() == 0){
            SHSPLog.e("PRESENTER", "requestCardMyShinhanPoint but No CARD!!!");
            return false;
        }
        try {
            transaction.setCode("CARD.SHC_HPG10690");
            transaction.setErrorPopupEnabled(false);
            transaction.setIndicatorEnabled(false);
            // Only the first card's cardNoEnc is sent.
            transaction.put("cardNoEnc", cardList.getJSONObject(0).getString("cardNoEnc"));
            transaction.transmit();
            return true;
        } catch (JSONException e) {
            SHSPLog.trace(e);
        }
        // Reached when the first card lacks cardNoEnc or is not an object.
        return false;
    }

    /***********************
     * 보험 보장 금액 조회
     ***********************/
    @Override
    public void requestInsuranceEnsureAmount() {
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("INSURANCE.SHLcrEnsAnlyCpy");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        // paneNo is sent as a fixed value.
        transaction.put("paneNo","99999999");
        transaction.transmit();
    }

    /***********************
     * 은행 대출 잔액 조회
     ***********************/
    @Override
    public void requestBankLoanAmount() {
        // Its reply overwrites the same BANK loan list that the loan-amount round writes, so
        // whichever is handled last wins.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("BANK.BankLoanDepositBalance");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.put("serviceCode", "T0300");
        transaction.transmit();
    }

    /***********************
     * 카드 결제 계좌번호 조회
     ***********************/
    @Override
    public void requestCardPaymentAccountList() {
        // The reply's 카드결제계좌목록 array goes to the view.
        SHSPAPITransaction transaction = new SHSPAPITransaction(this);
        transaction.setCode("BANK.BankEtcCardPayAcct");
        transaction.setErrorPopupEnabled(false);
        transaction.setIndicatorEnabled(false);
        transaction.put("serviceCode", "E2923");
        transaction.transmit();
    }

    /**
     * Cancellation only logs; a cancelled loan-amount request is not counted toward its round.
     */
    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction cxTransaction) {
        SHSPAPITransaction transaction = (SHSPAPITransaction)cxTransaction;
        SHSPLog.e("PRESENTER", "onTransactionFinishedOnUiThread("+ transaction.code() + ")");
    }

    /**
     * Failures take the same path as successes; whether a parser runs depends only on whether the
     * reply still has a dataBody.
     */
    @Override
    public void onTransactionFailedOnUiThread(CXTransaction cxTransaction, CXTransactionException e) {
        onTransactionResult(cxTransaction, e);
    }

    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction cxTransaction) {
        onTransactionResult(cxTransaction, null);
    }

    /**
     * Replies without code, response or dataBody are handled first, before the view check, so the
     * loan round can still finish on failures.
     */
    public void onTransactionResult(CXTransaction cxTransaction, CXTransactionException e){
        SHSPAPITransaction transaction = (SHSPAPITransaction)cxTransaction;
        JSONObject jsonTrans = transaction.response();
        // Failed transactions also come through here. A reply with no dataBody is dropped before
        // any parser runs; only a bank loan-amount reply is still counted toward its round.
        if(transaction.code() == null || jsonTrans == null || jsonTrans.optJSONObject("dataBody") == null) {
            SHSPLog.e("PRESENTER", "TR CODE NULL");
            // The code is compared first and mView second, so the counter is incremented only for
            // a loan-amount reply while a view exists. On the last expected reply, the accounts
            // gathered so far are stored and sent to the view.
            if ("BANK.BankLoanDeposit".equals(transaction.code()) && mView != null && ++mLoandIndex == mCountTempBankLoan) {
                SHSPMainModel.getInstance().setLoanAccountList("BANK", mReceiveBankLoandData);
                try {mView.responseBankLoanAvailableAmount(mReceiveBankLoandData);}catch (Exception ex){SHSPLog.trace(ex);}
            }
            return;
        }
        // A view cleared by destroy() drops every reply that has data, so the model is not updated
        // and loan-amount replies stop being counted.
        if(mView == null) {
            SHSPLog.e("PRESENTER", "VIEW ALREADY DESTORYED");
            return;
        }
        SHSPLog.d("PRESENTER", "onTransactionFinishedOnUiThread("+ transaction.code() + ") : " + jsonTrans.optJSONObject("dataBody").toString());

        // Every code sent here has exactly one dot; for example BANK.BankLoanDeposit gives service
        // BANK and trCode BankLoanDeposit.
        String[] dataStr = transaction.code().split("\\.");
        String svcName = dataStr[0];
        String trCode = dataStr[1];

        // Each parser is wrapped so an exception only logs, but it stops that handler midway,
        // which can leave the model updated without a view callback, or the reverse.
        switch (svcName) {
            case "BANK":
                try {parseBankResponse(trCode, jsonTrans.optJSONObject("dataBody"), transaction, e);}catch (Exception ex){
                    SHSPLog.trace(ex);}
                break ;
            case "INVESTMENT":
                try {parseInvestmentResponse(trCode, jsonTrans.optJSONObject("dataBody"), e); }catch (Exception ex){SHSPLog.trace(ex);}
                break;
            case "INSURANCE":
                try {parseInsuranceResponse(trCode, jsonTrans.optJSONObject("dataBody"), e); } catch (Exception ex){SHSPLog.trace(ex);}
                break ;
            case "CARD":
                try {parseCardResponse(trCode, jsonTrans.optJSONObject("dataBody"), e); }catch (Exception ex){SHSPLog.trace(ex);}
                break;
            default:
                break;
        }
    }

    private void parseBankResponse(String trCode, JSONObject dataBody, SHSPAPITransaction transaction, CXTransactionException e) throws Exception{
        // Bank codes are told apart together with their request's serviceCode, for example
        // BankLoanDeposit||L1310.
        String svcCode = trCode + "||" + transaction.request().optJSONObject("dataBody").getString("serviceCode");
        JSONArray dataArr = new JSONArray();

        switch (svcCode) {
            case "BankAcctListDeposit||D0011":
                try {
                    // A missing 예금계좌 key leaves an empty array, which is still stored and sent to
                    // the view.
                    dataArr = dataBody.getJSONArray("예금계좌");
                } catch (JSONException ex) { SHSPLog.trace(ex); }
                SHSPMainModel.getInstance().setBankDeposiotAccountList(dataArr);
                mView.responseBankAccountList(dataArr);
                break;

            case "BankAcctListAll||C2013":
                mView.responseBankAccountListAll(dataBody);
            break;

            case "BankLoanDeposit||L1310":
                // Counted before parsing, so a reply without amounts still counts and its account
                // is simply left out of the results.
                mLoandIndex++;
                try {
                    JSONObject optJson = transaction.option();
                    JSONObject tempData = new JSONObject(optJson.getString("tempData"));
                    tempData.put("대출가능금액", dataBody.getString("대출가능금액"));
                    tempData.put("대출가능금액_MASK", dataBody.getString("대출가능금액_MASK"));
                    mReceiveBankLoandData.put(tempData);
                }catch (Exception ex) { SHSPLog.trace(ex); }
                // 요청한 대출 계좌에 대해서 모두 대출 가능 금액을 받았을때 값을 메인모델에 넣어주는 역할
                if (mCountTempBankLoan == mLoandIndex){
                    SHSPMainModel.getInstance().setLoanAccountList("BANK", mReceiveBankLoandData);
                    mView.responseBankLoanAvailableAmount(mReceiveBankLoandData);
                }
                break;

            case "BankLoanDepositBalance||T0300":
                JSONArray listData = new JSONArray();
                // Without 계좌목록 an empty list is stored, replacing any bank loan list from the
                // loan-amount round.
                if (dataBody.has("계좌목록")) listData = dataBody.getJSONArray("계좌목록");
                SHSPMainModel.getInstance().setLoanAccountList("BANK", listData);
                mView.responseBankLoanAmount(dataBody);
                break;

            case "BankEtcCardPayAcct||E2923":
                // A missing key sends an empty array to the view.
                try{ dataArr = dataBody.getJSONArray("카드결제계좌목록"); }catch (JSONException ex) { SHSPLog.trace(ex); }
                    mView.responseCardPaymentAccountList(dataArr);
                break;

            case "BankTranExchange||T0512":
               // A missing 조회내역 key sends an empty array to the view.
               try{ dataArr = dataBody.getJSONArray("조회내역"); }catch (JSONException ex) { SHSPLog.trace(ex); }
               mView.responseTranExchange(dataArr);
            break;
        }
    }



    private void parseCardResponse(String trCode, JSONObject dataBody, CXTransactionException e) throws Exception{
        JSONArray array = new JSONArray();
        switch (trCode) {
            case "SHC_HPG00425":
                try {
                    array = dataBody.getJSONArray("grp001");
                } catch (JSONException ex) { SHSPLog.trace(ex); }
                // The view receives the list read back from the model rather than the local array.
                SHSPMainModel.getInstance().setCardList(array);
                mView.responseCardList(SHSPMainModel.getInstance().getCardList());
                break;

            case "SHC_HPG01730":
                mView.responseCardLimit(dataBody);
              // 대출가능금액
                mView.responseCardLoanAvailableAmount(dataBody);
                // The card loan list is a one-element array holding the entire reply.
                array.put(dataBody);
                SHSPMainModel.getInstance().setLoanAccountList("CARD", array);
                break;

            case "SHC_HPG10690":
                try {
                    array = dataBody.getJSONArray("grp001");
                } catch (JSONException ex) { SHSPLog.trace(ex); }
                mView.responseCardMyShinhanPoint(array);
                break;

            case "SHC_HPG01096":
                try {
                    array = dataBody.getJSONArray("grp001");
                } catch (JSONException ex) { SHSPLog.trace(ex); }
                mView.responseCardPaymentPlanAmount(array);
                break;
        }
    }

    private void parseInsuranceResponse(String trCode, JSONObject dataBody, CXTransactionException e) throws Exception{
        switch (trCode) {
            case "SHLreInsPrsPnco":
                mView.responseInsuranceAccountList(dataBody.optJSONObject("InsPncoPrsDTO"));
                break;

            case "SHLreInonLoamFurList":
                mView.responseInsuranceLoanAvailableAmount(dataBody);
                // Each DTO array's inonLonPosAm values are summed, for example 100 and 250 give
                // 350. The view was already called, so a missing key here throws and leaves the
                // model without an insurance loan list.
                JSONArray list = dataBody.getJSONObject("InonLoamFurListDTO").getJSONArray("inonLoamFurInqrDTO");
                long normal = 0L;
                for(int i=0;i<list.length();i++) normal += list.getJSONObject(i).getLong("inonLonPosAm");

                list = dataBody.getJSONObject("VariLonFurConListDTO").getJSONArray("inonLoamFurInqrDTO");
                long variable = 0L;
                for(int i=0;i<list.length();i++) variable += list.getJSONObject(i).getLong("inonLonPosAm");

                JSONArray array = new JSONArray();
                JSONObject jObj = new JSONObject();
                // The view must be a Fragment to read the label strings; otherwise the cast throws
                // and is caught in onTransactionResult.
                jObj.put("name", ((Fragment)mView).getString(R.string.shsp_loan_insurance_normal));jObj.put("value", normal);
                array.put(jObj);
                jObj = new JSONObject();
                jObj.put("name", ((Fragment)mView).getString(R.string.shsp_loan_insurance_variable));jObj.put("value", variable);
                array.put(jObj);
                // Stored as two name/value entries, normal first and variable second.
                SHSPMainModel.getInstance().setLoanAccountList("INSURANCE",array);
                break;

            case "SHLcrEnsAnlyCpy":
                // optJSONObject returns null for a missing level, and the next chained call then
                // throws, so the view receives nothing.
                mView.responseInsuranceEnsureAmount(
                        dataBody
                        .optJSONObject("createEnsAnlyCpyResOut")
                        .optJSONObject("createEnsAnlyCpyConAnlyRsltAgeListDTO")
                        .optJSONArray("createEnsAnlyCpyConAnlyRsltAgeDTO")
                );
                break;
        }
    }

    private void parseInvestmentResponse(String trCode, JSONObject dataBody, CXTransactionException e) throws Exception{
        JSONArray arrData = new JSONArray();

        switch (trCode) {
            case "SHI-ASST-001":
                try {
                    // A missing acct_list stores and sends an empty array.
                    arrData = dataBody.getJSONArray("acct_list");
                } catch (JSONException ex) { SHSPLog.trace(ex);}
                SHSPMainModel.getInstance().setInvestmentAccountList(arrData);
                mView.responseInvestmentAccountList(arrData);

                break;

            case "SHI-STCK-001":
                try {
                    // A missing stock_list sends an empty array to the view.
                    arrData = dataBody.getJSONArray("stock_list");
                } catch (JSONException ex) { SHSPLog.trace(ex); }
                mView.responseInvestmentMyStock(arrData);
                break;

            case "SHI-LOAN-008":
                try {
                    // The model gets only mylndo_list, while the view receives the full dataBody.
                    arrData = dataBody.getJSONArray("mylndo_list");
                } catch (JSONException ex) { SHSPLog.trace(ex); }
                SHSPMainModel.getInstance().setLoanAccountList("INVESTMENT", arrData);
                mView.responseInvestmentLoanAvailableAmount(dataBody);
                break;

            case "SHI-SISE-001":
                // Passed through unchanged.
                mView.responseInvestmentStockInfo(dataBody);
                break;
        }

    }

    /**
     * After this, replies still in flight are dropped at the mView null check and an open bank
     * loan round stops counting.
     */
    public void destroy() {
        SHSPLog.e("PRESENTER", "VIEW DESTORY");
        mView = null;
    }
}
