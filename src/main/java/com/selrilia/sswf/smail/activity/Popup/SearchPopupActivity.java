/*
 * Shows a search-condition popup for transaction history and returns the user's choices to the
 * calling screen. The caller sends a company code and its previous choices in the Intent.
 * onCreate_init shapes the layout for that code and restores those choices. Code 0 fills the
 * account list at once from the application, while codes 1 to 3 fill it later in
 * onTransactionFinishedOnUiThread after an OpenAPI request. clickRadioButton, clickDateButton and
 * btnClear keep the radio buttons, period buttons and date fields in step. The search button
 * checks the date range against today and a three- or six-month window, then returns a DataSet
 * with RESULT_OK.
 */
package com.selrilia.sswf.smail.activity.Popup;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

/**
 * Acts as both the click handler for every control in the popup and the UI-thread listener for all
 * three OpenAPI clients, so every network reply arrives in the same three callbacks.
 */
public class SearchPopupActivity extends SmailBaseActivity implements View.OnClickListener, CXTransaction.ResultOnUiThreadListener {		//R.layout.activity_search_popup

    /**
     * Public default-range constants; within this class the defaults are actually applied through
     * the clickDateButton calls in onCreate_init.
     */
    public static final int BANK_DEFAULT_MONTH = 1;
    public static final int CARD_DEFAULT_MONTH = 1;
    public static final int INVEST_DEFAULT_MONTH = 1;
    public static final int LIFE_DEFAULT_MONTH = 6;

    /**
     * Screen IDs handed to the OpenAPI constructors in onCreate_init; each client is built with
     * its own ID and this activity as listener.
     */
    private final String SCREEN_ID_CARD = "";
    private CardOpenAPI cardOpenAPI;
    private final String SCREEN_ID_INVEST = "";
    private InvestOpenAPI investOpenAPI;
    private final String SCREEN_ID_LIFE = "";
    private LifeOpenAPI lifeOpenAPI;

    private RadioButton mRadio0, mRadio1, mRadio2, mRadio3;
    private TextView mInputFrom, mInputTo;
    private Button mBtnDay, mBtnWeek, m1Month, m3Month, m6Month;
    /**
     * Period value passed back to the caller; clickDateButton sets it on every period click.
     */
    private String mPeriodSelected = "";
    private ArrayList<String> mAccountList;	//계좌 리스트 String
    private ArrayList<DataSet> mOrgDataList; // 계좌 관련 DataSet
    /**
     * Holds the two sort captions; the chosen index is kept in mOrderSelected and sent back as
     * that index plus one.
     */
    private ArrayList<String> mOrderList;
    /**
     * Selects the layout branch and the account-number lookup; it is -1 when the Intent lacks it,
     * and then no company branch runs.
     */
    private int mCompanyCode;
    /**
     * Index into mAccountList, where index 0 is the leading entry added before the real accounts,
     * so 0 means no specific account and account i of the source list sits at i+1.
     */
    private int mAccountSelected = 0;
    private int mOrderSelected = 0;
    /**
     * Account number the caller was last searching with, used to preselect the matching entry once
     * the list is built.
     */
    private String mSearchAccount;
    /**
     * Kept as fields so that a dialog still open can be dismissed before a new one replaces it.
     */
    private CustomPopup mSelectAccountDialog;
    private CustomPopup mSelectSortDialog;
    private TextView mAccountSelectBox;
    private TextView mSortSelectBox;

    private SmailApplication mApplication;

    /**
     *	OnCreate Main code
     */
    private void onCreate_init() {
        // Must be called before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_search_popup);
        // Transparent window background so the layout shows as a floating popup over the calling
        // screen.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mApplication = getSmailApplication();

        mAccountSelectBox = (TextView) findViewById(R.id.select_account);
        mSortSelectBox = (TextView) findViewById(R.id.select_sort);
        mInputFrom = (TextView) findViewById(R.id.input_from);
        mInputTo = (TextView) findViewById(R.id.input_to);
        mRadio0 = (RadioButton)findViewById(R.id.radio_position_0);
        mRadio1 = (RadioButton)findViewById(R.id.radio_position_1);
        mRadio2 = (RadioButton)findViewById(R.id.radio_position_2);
        mRadio3 = (RadioButton)findViewById(R.id.radio_position_3);
        mBtnDay = (Button)findViewById(R.id.btn_day);
        mBtnWeek = (Button)findViewById(R.id.btn_week);
        m1Month = (Button)findViewById(R.id.btn_1_month);
        m3Month = (Button)findViewById(R.id.btn_3_month);
        m6Month = (Button)findViewById(R.id.btn_6_month);

        // Caller's previous selections; each one restored below is applied only after the default
        // choices so that it overrides them.
        Intent intent = getIntent();
        mCompanyCode = intent.getIntExtra("", -1);
        mSearchAccount = intent.getStringExtra("");
        String dateFrom = intent.getStringExtra("");        //시작 날짜
        String dateTo = intent.getStringExtra("");          //끝 날짜
        String sort = intent.getStringExtra("");
        String position = intent.getStringExtra("");
        String period = intent.getStringExtra("");          //선택된 기간 버튼
        // Two sort captions; index 0 matches sort value 1 and index 1 matches sort value 2, in
        // both directions.
        mOrderList = new ArrayList<>();
        mOrderList.add(com.google.android.gms.base.R.c(""));
        mOrderList.add(com.google.android.gms.auth.api.phone.R.c(""));
        mAccountList = new ArrayList<>();
        // All three clients are created whatever the company code, because the transaction
        // callbacks use investOpenAPI and cardOpenAPI to parse replies and show errors for every
        // request.
        cardOpenAPI = new CardOpenAPI(SCREEN_ID_CARD, this);
        investOpenAPI = new InvestOpenAPI(SCREEN_ID_INVEST, this);
        lifeOpenAPI = new LifeOpenAPI(SCREEN_ID_LIFE, this);
        // Bank accounts are already held by the application, so this branch fills the list at once
        // and sends no request or loading bar.
        if (mCompanyCode == 0) {							//은행거래조회

            // Leading entry at index 0; every real account follows at its source index plus one.
            mAccountList.add(com.google.android.gms.base.R.c(""));
            mAccountSelectBox.setText(com.google.android.gms.auth.api.phone.R.c(""));
            mRadio3.setVisibility(View.GONE);
            m6Month.setVisibility(View.GONE);

            List<DataSet> accountDs = mApplication.getAccountList();

            // With no account list the popup keeps only the leading entry.
            if (accountDs != null) {
                for (int i = 0; i < accountDs.size(); i++) {
                    String accountNo = UtilMethod.getNotiAccountNoFromGubun(accountDs.get(i));
                    mAccountList.add(accountNo);
                    if (!TextUtils.isEmpty(mSearchAccount)) {
                        if (mSearchAccount.equals(accountNo)) {
                            // Source index i maps to list index i+1 because of the leading entry;
                            // if more than one account matches, the last match wins.
                            mAccountSelected = i+1;
                            mAccountSelectBox.setText(mAccountList.get(i+1));
                        }
                    }
                }
            }

            // Defaults are set first; the Intent values restored at the end of this method can
            // replace them.
            clickRadioButton(mRadio0);		//라디오버튼중 전체 선택
            clickDateButton(m1Month);		//중간 날짜생성(1달)

        } else if (mCompanyCode == 1) {                    //카드거래조회

            // The card branch adds only the leading entry here; the cards are appended when the
            // card list reply arrives.
            mAccountList.add(com.google.android.gms.base.R.c(""));

            mAccountSelectBox.setText(com.google.android.gms.auth.api.phone.R.c(""));    //Popup선 상위 카테고리 TextView
            mRadio0.setText(R.string.search_option_all);
            mRadio1.setText(R.string.search_option_card_1);
            mRadio2.setText(R.string.search_option_card_2);
            mSortSelectBox.setVisibility(View.GONE);
            // Asynchronous request; the result comes back through onTransactionFinishedOnUiThread
            // on the UI thread, which closes the loading bar.
            cardOpenAPI.requestCardList(new JSONObject());
            showLoadingBar();

            m6Month.setVisibility(View.GONE);
            clickRadioButton(mRadio0);
            clickDateButton(m1Month);

        } else if (mCompanyCode == 2) {                    //투자거래조회

            mAccountList.add(com.google.android.gms.base.R.c(""));
            mAccountSelectBox.setText(com.google.android.gms.auth.api.phone.R.c(""));

            mRadio3.setVisibility(View.GONE);
            investOpenAPI.requestAccountList(new JSONObject());
            showLoadingBar();

            m6Month.setVisibility(View.GONE);
            clickRadioButton(mRadio0);
            clickDateButton(m1Month);

        } else if (mCompanyCode == 3) {                    //생활거래조회

            // This branch defaults to the six-month period and keeps m6Month visible, unlike the
            // card, bank and investment branches.
            mAccountList.add(com.google.android.gms.base.R.c(""));
            mAccountSelectBox.setText(com.google.android.gms.auth.api.phone.R.c(""));
            //layout 세팅 하단 Tab
            mRadio0.setText(R.string.search_option_all);
            mRadio1.setText(R.string.search_option_life_1);
            mRadio2.setText(R.string.search_option_life_2);
            mRadio3.setVisibility(View.GONE);
            mSortSelectBox.setVisibility(View.GONE);
            lifeOpenAPI.requestAccountList(new JSONObject());
            showLoadingBar();

            clickRadioButton(mRadio0);
            clickDateButton(m6Month);

        }else if (mCompanyCode == 4) {			//포인트조회
            // The point search has no account selector and adds nothing to mAccountList, so
            // mAccountSelected stays 0 and no account number is sent.
            mAccountSelectBox.setVisibility(View.GONE);
            mSortSelectBox.setVisibility(View.VISIBLE);
            //layout 세팅 (가입계좌-포인트구분)
            mRadio0.setText(R.string.search_option_all);		//전체
            mRadio1.setText(R.string.search_option_point_1);	//적립내역
            mRadio2.setText(R.string.search_option_point_2);	//사용내역
            mRadio3.setVisibility(View.GONE);

            //카드API 포인트조회
            cardOpenAPI.requestPointList(new JSONObject());
            // Loading bar stays up until one of the three transaction callbacks closes it.
            showLoadingBar();

            m6Month.setVisibility(View.GONE);
            clickRadioButton(mRadio0);
            clickDateButton(m1Month);

        }

        //받아온 값 세팅 (날짜)
        if(!TextUtils.isEmpty(dateFrom)){
            // A non-empty date from the caller replaces the one that the default period button
            // wrote.
            mInputFrom.setText(dateFrom);
        }
        if(!TextUtils.isEmpty(dateTo)){
            mInputTo.setText(dateTo);
        }
        //포인트 조회의 Sort
        if(!TextUtils.isEmpty(sort) && TextUtils.isDigitsOnly(sort)){
            // Sort value 1 selects index 0 and 2 selects index 1, which inverts the plus one
            // applied on search; other numbers are ignored, and a digit string too long for int
            // still throws NumberFormatException.
            switch (Integer.valueOf(sort)-1){
                case 0:
                    mOrderSelected = 0;
                    mSortSelectBox.setText(mOrderList.get(0));
                    break;
                case 1:
                    mOrderSelected = 1;
                    mSortSelectBox.setText(mOrderList.get(1));
                    break;
            }
        }
        //라디오 버튼 클릭
        if(!TextUtils.isEmpty(position) && TextUtils.isDigitsOnly(position)){
            // Position 0 to 3 maps to the same radio index that getSelectedRadioButton returns, so
            // a value round-trips unchanged.
            switch(Integer.valueOf(position)){
                case 0:
                    clickRadioButton(mRadio0);
                    break;
                case 1:
                    clickRadioButton(mRadio1);
                    break;
                case 2:
                    clickRadioButton(mRadio2);
                    break;
                case 3:
                    clickRadioButton(mRadio3);
                    break;
            }
        }
        //기간 버튼 선택
        if(!TextUtils.isEmpty(period) && TextUtils.isDigitsOnly(period) ){
            // This runs after the dates are restored, and clickDateButton recomputes both date
            // fields from today, so a recognized period replaces any dates the caller passed.
            switch(Integer.valueOf(period)){
                case 0:
                    clickDateButton(mBtnDay);
                    break;
                case 1:
                    clickDateButton(mBtnWeek);
                    break;
                case 2:
                    clickDateButton(m1Month);
                    break;
                case 3:
                    clickDateButton(m3Month);
                    break;
                case 4:
                    clickDateButton(m6Month);
                    break;
            }
        }
    }//of onCreate_Init

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setup runs here only when the inherited permission flag is false.
        if (!isNeedRequestPermissionCheck) {
            onCreate_init();
        }
    }


    private void showSortDialog() {				//포인트조회내 ::구분::텍스트박스
        // Dismissing first keeps two sort dialogs from stacking when the box is tapped again.
        if (mSelectSortDialog != null) {
            mSelectSortDialog.dismiss();
            mSelectSortDialog = null;
        }

        // Opens with the current sort index highlighted; the item listener writes the new index
        // back and closes the dialog.
        mSelectSortDialog = new CustomPopup(this, mOrderList, com.google.android.gms.auth.api.phone.R.c(""), mOrderSelected);
        mSelectSortDialog.show();
        mSelectSortDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                mOrderSelected = position;
                mSortSelectBox.setText(mOrderList.get(position));
                mSelectSortDialog.dismiss();
            }
        });
    }

    @Override
    public void onClick(View view) {
        // The base class gets the click first; the cases below then handle this popup's own
        // controls.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_close:
                // Finishing without setResult leaves the caller with RESULT_CANCELED and no data.
                finish();
                return;
            case R.id.btn_day:
            case R.id.btn_week:
            case R.id.btn_1_month:
            case R.id.btn_3_month:
            case R.id.btn_6_month:
                clickDateButton(view);
                break;
            case R.id.select_account:
                showAccountDialog();
                break;
            case R.id.select_sort:
                showSortDialog();
                break;
            case R.id.radio_position_0:
            case R.id.radio_position_1:
            case R.id.radio_position_2:
            case R.id.radio_position_3:
                clickRadioButton(view);
                break;
            case R.id.input_from:
            case R.id.input_to: {		//날짜 텍스트 클릭 시 DatePicker 표시
                final TextView dateView = (TextView) view;
                String currentDate = dateView.getText().toString();	//yyyyMMdd
                int currentYear = Integer.valueOf(currentDate.substring(0, 4));
                // DatePickerDialog takes a zero-based month, so month 9 in the text becomes 8;
                // text shorter than six characters makes substring throw.
                int currentMonth = Integer.valueOf(currentDate.substring(4, 6)) - 1;
                int currentDay = Integer.valueOf(currentDate.substring(6));
                // A hand-picked date no longer matches a preset range, so every period button is
                // un-highlighted.
                btnClear();
                ContextThemeWrapper themeWrapper = new ContextThemeWrapper(this, android.R.style.Theme_DeviceDefault_Dialog);
                new DatePickerDialog(themeWrapper, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                        // The picker returns a zero-based month, which formatDate turns back into
                        // the one-based text form.
                        dateView.setText(formatDate(year, month, dayOfMonth));
                    }
                }, currentYear, currentMonth, currentDay).show();
                break;
            }

            case R.id.btn_search:		//완료 버튼
                String selectedDate1 = mInputFrom.getText().toString();	//시작 날짜
                String selectedDate2 = mInputTo.getText().toString();					//끝 날짜
                String selectedType = String.valueOf(getSelectedRadioButton());			//업무구분
                String selectedSort = String.valueOf(mOrderSelected+1);					//포인트
                String selecteredAccountNo ="";		//조회 계좌번호는 밑에서 가져옴
                // With index 0 (the leading entry) the account number stays empty; otherwise the
                // list index minus one gives the source record.
                if(mAccountSelected > 0){
                    if(mCompanyCode == 0){ //은행
                        // The bank list is read again from the application and indexed with the
                        // same offset, so it must be in the same order as when onCreate_init built
                        // mAccountList.
                        selecteredAccountNo = ((DataSet) mApplication.getAccountList().get(mAccountSelected-1))	//계좌 list에서 선택된 계좌
                                .findString(com.google.android.gms.auth.api.phone.R.c(""));
                    }else if(mCompanyCode == 1) {					//카드거래내역
                        // mOrgDataList was replaced by the card list reply; the field read from
                        // the record differs by company code.
                        selecteredAccountNo = mOrgDataList.get(mAccountSelected-1)
                                .findString(com.google.android.gms.base.R.c(""));
                    }else if(mCompanyCode == 2) {					//투자거래내역
                        selecteredAccountNo = mOrgDataList.get(mAccountSelected-1)
                                .findString(com.google.android.gms.auth.api.phone.R.c(""));
                    }else if(mCompanyCode == 3) {					//생활서비스 가입계좌
                        selecteredAccountNo = mOrgDataList.get(mAccountSelected-1)
                                .findString(com.google.android.gms.base.R.c(""));
                    }

                }

                // Card and investment searches may span at most three months back from today;
                // every other company code allows six.
                if (mCompanyCode == 2
                        || mCompanyCode == 1) {			//투자거래 or 카드거래내역은 3개월 단위 조회
                    // Dates are compared as yyyyMMdd integers, which orders them correctly only
                    // while all values share the same fixed digit layout; non-digit text makes
                    // parseInt throw NumberFormatException.
                    if (Integer.parseInt(selectedDate1) > Integer.parseInt(selectedDate2)) {	// StartDate > EndDate
                        alert.showCustomAlert(com.google.android.gms.base.R.c(""), com.google.android.gms.auth.api.phone.R.c(""));
                        return;
                    } else {
                        SimpleDateFormat sdf;
                        // Today and the earliest allowed start are formatted with the same
                        // pattern; Calendar.add clamps the day, so going three months back from
                        // day 31 into a 30-day month gives day 30.
                        Calendar cal = Calendar.getInstance();
                        String toKey = com.google.android.gms.base.R.c("");
                        sdf = new SimpleDateFormat(toKey);
                        String today = sdf.format(cal.getTime());	//toKey형태로 지금일시를 포맷팅
                        cal.add(Calendar.MONTH, -3);				//3개월전
                        String before3M = sdf.format(cal.getTime());

                        // Each failed check shows an alert and returns, leaving the popup open for
                        // correction.
                        if (Integer.parseInt(selectedDate2) > Integer.parseInt(today)) {		//종료일이 오늘 이후면 안됨
                            alert.showCustomAlert(com.google.android.gms.auth.api.phone.R.c(""), com.google.android.gms.base.R.c(""));
                            return;
                        }

                        // Example: if today is day 15 of month 5, the earliest allowed start is
                        // day 15 of month 2, and any earlier start is rejected.
                        if (Integer.parseInt(selectedDate1) < Integer.parseInt(before3M)) {	//조회 기간이 3달을 넘기면 안됨
                            alert.showCustomAlert(com.google.android.gms.auth.api.phone.R.c(""), com.google.android.gms.base.R.c(""));
                            return;
                        }
                    }
                }else{			//나머지는 조회 기간이 6개월 단위
                    // Same checks as above with a six-month window: start after end, end after
                    // today, and start before the window are each rejected.
                    if(Integer.parseInt(selectedDate1) > Integer.parseInt(selectedDate2)){
                        alert.showCustomAlert(com.google.android.gms.auth.api.phone.R.c(""), com.google.android.gms.base.R.c(""));
                        return;
                    }else {
                        SimpleDateFormat sdf;
                        Calendar cal = Calendar.getInstance();
                        String toKey = com.google.android.gms.auth.api.phone.R.c("");
                        sdf = new SimpleDateFormat(toKey);
                        String today = sdf.format(cal.getTime());
                        cal.add(Calendar.MONTH, -6);
                        String before6M = sdf.format(cal.getTime());

                        if(Integer.parseInt(selectedDate2) > Integer.parseInt(today)){
                            alert.showCustomAlert(com.google.android.gms.base.R.c(""), com.google.android.gms.auth.api.phone.R.c(""));
                            return;
                        }

                        if(Integer.parseInt(selectedDate1) < Integer.parseInt(before6M)){
                            alert.showCustomAlert(com.google.android.gms.base.R.c(""), com.google.android.gms.auth.api.phone.R.c(""));
                            return;
                        }

                    }
                }//of else

                //선택된 조회조건을 호출한 화면으로 전달
                DataSet ds = new DataSet();
                // 계좌번호
                ds.addData(com.google.android.gms.auth.api.phone.R.c(""), selecteredAccountNo);
                //포인트만 있는 데이타
                ds.addData(com.google.android.gms.base.R.c(""), selectedSort);		//포인트조회내 순차변경
                ds.addData(com.google.android.gms.auth.api.phone.R.c(""), selectedType);
                // 시작일자
                ds.addData(com.google.android.gms.base.R.c(""), selectedDate1);
                // 종료일자
                ds.addData(com.google.android.gms.auth.api.phone.R.c(""), selectedDate2);
                //선택 기간
                ds.addData(com.google.android.gms.base.R.c(""), mPeriodSelected);
                // The DataSet travels as one Intent extra; setResult must come before finish for
                // the caller to receive RESULT_OK with it.
                Intent i = new Intent();
                i.putExtra("", ds);
                setResult(RESULT_OK, i);

                finish();
                return;
            default:
                break;
        }
    }

    /**
     * Unchecks all four radios first and then checks the one whose ID matches, so exactly one
     * stays checked; a view that matches none leaves all four unchecked.
     */
    private void clickRadioButton(View view) {
        mRadio0.setChecked(false);
        mRadio1.setChecked(false);
        mRadio2.setChecked(false);
        mRadio3.setChecked(false);

        if (view.getId() == mRadio0.getId()) {
            mRadio0.setChecked(true);
        } else if (view.getId() == mRadio1.getId()) {
            mRadio1.setChecked(true);
        } else if (view.getId() == mRadio2.getId()) {
            mRadio2.setChecked(true);
        } else if (view.getId() == mRadio3.getId()) {
            mRadio3.setChecked(true);
        }

    }


    /**
     * CXTransaction.ResultOnUiThreadListener
     */
    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction cxTransaction) {
        // Closes the loading bar before parsing, so it also goes away when the reply holds no
        // data.
        closeLoadingBar();
        // Code and data are parsed through investOpenAPI for every reply, whichever client sent
        // the request.
        String trCode = investOpenAPI.getCode(cxTransaction);	//전달받은 Transaction Code
        DataSet ds = investOpenAPI.getParsingData(cxTransaction);

        // A reply with no parsed data leaves the account list with only its leading entry.
        if(ds == null){
            return;
        }

        if("".equals(trCode)) {		//카드 목록 조회
            DataSet cardList = ds.findData("");
            DataSet dataSet = cardList.findData(com.google.android.gms.auth.api.phone.R.c(""));
            // Records are added only when the nested set has children; an empty reply leaves
            // mOrgDataList unset.
            if(dataSet.getChildCount() >0 ) {
                // Keeps the raw records so that the search button can read the account number at
                // mAccountSelected minus one.
                mOrgDataList = dataSet.getSubList(); // = ArrayList<DataSet> []
                for(int i = 0 ; i < mOrgDataList.size(); i++ ){
                    mAccountList.add(mOrgDataList.get(i)
                            .findString(com.google.android.gms.base.R.c(""))+com.google.android.gms.auth.api.phone.R.c("")+
                            mOrgDataList.get(i).findString(com.google.android.gms.base.R.c("")));
                    // Preselection uses the same plus-one offset as the bank branch; if several
                    // records match, the last one wins.
                    if(!TextUtils.isEmpty(mSearchAccount)){
                        if(mSearchAccount.equals(mOrgDataList.get(i).findString(com.google.android.gms.auth.api.phone.R.c("")))){
                            mAccountSelectBox.setText(mAccountList.get(i+1));
                            mAccountSelected = i+1;
                        }
                    }

                }
            }
        }

        // This test is separate from the one above, and its else-if branch runs only when this
        // first test fails.
        if("".equals(trCode)){	//투자거래조회

            DataSet cardList = ds.findData("");
            DataSet dataSet = cardList.findData(com.google.android.gms.base.R.c(""));
            if(dataSet.getChildCount()>0){
                mOrgDataList = dataSet.getSubList(); //[DataSet List Setting]
                for(int i = 0 ; i < mOrgDataList.size(); i++){
                    // The displayed text is a formatted account number, while the comparison with
                    // mSearchAccount uses a raw field.
                    mAccountList.add(UtilMethod.formatInvestAccount(mOrgDataList.get(i).findString(com.google.android.gms.auth.api.phone.R.c(""))));	//투자 계좌번호 형식으로 변환
                    if(!TextUtils.isEmpty(mSearchAccount)){
                        if(mSearchAccount.equals(mOrgDataList.get(i).findString(com.google.android.gms.base.R.c(""))))
                        {mAccountSelectBox.setText(mAccountList.get(i+1)); mAccountSelected = i+1;}	//equal되는것 위에 세팅
                    }
                }
            }
        }else
        if("".equals(trCode)){		//생활거래조회
            // Same fill pattern for the life service accounts: keep the records, append captions
            // after the leading entry, and preselect any match.
            DataSet cardList = ds.findData("");
            DataSet dataSet = cardList.findData(com.google.android.gms.auth.api.phone.R.c(""));
            if(dataSet.getChildCount() >0 ) {
                mOrgDataList = dataSet.getSubList();
                for(int i = 0 ; i < mOrgDataList.size(); i++ ){
                    mAccountList.add(mOrgDataList.get(i)
                            .findString(com.google.android.gms.base.R.c("")));
                    if(!TextUtils.isEmpty(mSearchAccount)){
                        if(mSearchAccount.equals(mOrgDataList.get(i).findString(com.google.android.gms.auth.api.phone.R.c("")))){
                            mAccountSelectBox.setText(mAccountList.get(i+1));
                            mAccountSelected = i+1;
                        }
                    }

                }

            }
        }

    }//of onTransactionFinishedOnUiThread


    /**
     * Returns the index of the first checked radio, from 0 to 3, which is the type value sent on
     * search.
     */
    private int getSelectedRadioButton(){
        if(mRadio0.isChecked()){
            return 0;
        }else if(mRadio1.isChecked()){
            return 1;
        }else if(mRadio2.isChecked()){
            return 2;
        }else if(mRadio3.isChecked()){
            return 3;
        }
        // No checked radio gives -1, which is sent as the type text -1.
        return -1;
    }

    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction cxTransaction) {
        // A cancelled request only hides the loading bar; the account list keeps whatever entries
        // it already had.
        closeLoadingBar();
    }

    /**
     * Builds the date text as year, then month, then day, which is the layout the date fields and
     * the DatePicker parsing expect.
     */
    private String formatDate(int year, int month, int dayOfMonth) {		//Y, M+1, day를 이어붙임(한 자리면 앞에 접두어 추가)
        String tempYear = String.valueOf(year);
        // Calendar and DatePicker months are zero-based, so month index 8 becomes 9.
        String tempMonth = String.valueOf(month + 1);
        // Only one-digit parts get the prefix; two-digit months and days are used as they are.
        if (tempMonth.length() == 1) {
            tempMonth = "" + tempMonth;
        }
        String tempDay = String.valueOf(dayOfMonth);
        if (tempDay.length() == 1) {
            tempDay = "" + tempDay;
        }
        return tempYear + tempMonth + tempDay;
    }

    /**
     * Turns all five period buttons to their off background and text colour; callers then
     * highlight at most one.
     */
    private void btnClear(){
        mBtnDay.setBackgroundResource(R.drawable.btn_popup_off);
        mBtnDay.setTextColor(Color.parseColor(com.google.android.gms.base.R.c("")));
        mBtnWeek.setBackgroundResource(R.drawable.btn_popup_off);
        mBtnWeek.setTextColor(Color.parseColor(com.google.android.gms.auth.api.phone.R.c("")));
        m1Month.setBackgroundResource(R.drawable.btn_popup_off);
        m1Month.setTextColor(Color.parseColor(com.google.android.gms.base.R.c("")));
        m3Month.setBackgroundResource(R.drawable.btn_popup_off);
        m3Month.setTextColor(Color.parseColor(com.google.android.gms.auth.api.phone.R.c("")));
        m6Month.setBackgroundResource(R.drawable.btn_popup_off);
        m6Month.setTextColor(Color.parseColor(com.google.android.gms.base.R.c("")));
    }

    /**
     * Passes the zero-based MONTH unchanged, because the int version adds one.
     */
    private String formatDate(Calendar cal) {			//Calendar형태 파라미터를 받아서 날짜 문자열로 리턴
        return formatDate(cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH));
    }

    /**
     * Computes the range back from today for the clicked period button and writes both date
     * fields.
     */
    private void clickDateButton(View view) {
        final int WEEK = Calendar.WEEK_OF_MONTH;
        final int MONTH = Calendar.MONTH;

        btnClear();												//초기상태로 모든버튼 바꿈
        Calendar cal = Calendar.getInstance();					//Calendar 오늘날짜를 가진 cal 인스턴스 생성
        // The end date is always today, whichever button was clicked.
        mInputTo.setText(formatDate(cal));							//timeTo 값은 오늘날짜로 넣어주기 위해

        if(view.getId() == mBtnDay.getId()){					//클릭된 View의 ID와 비교
            mBtnDay.setBackgroundResource(R.drawable.btn_popup_on);
            mBtnDay.setTextColor(Color.parseColor(com.google.android.gms.base.R.c("")));
            mPeriodSelected = "";
        }else if(view.getId() == mBtnWeek.getId()){				//위 mBtnDay하고 동일
            mBtnWeek.setBackgroundResource(R.drawable.btn_popup_on);
            mBtnWeek.setTextColor(Color.parseColor(com.google.android.gms.auth.api.phone.R.c("")));
            // Moves one week back; the lenient Calendar lets a week number of 0 roll into the
            // previous month.
            cal.set(WEEK, cal.get(WEEK) - 1);
            mPeriodSelected = "";
        }else if(view.getId() == m1Month.getId()){				//위 mBtnDay하고 동일
            m1Month.setBackgroundResource(R.drawable.btn_popup_on);
            m1Month.setTextColor(Color.parseColor(com.google.android.gms.base.R.c("")));
            // A negative month rolls into the previous year in a lenient Calendar, so month index
            // 0 minus 1 becomes index 11 of last year.
            cal.set(MONTH, cal.get(MONTH) - 1);
            mPeriodSelected = "";
        }else if(view.getId() == m3Month.getId()){				//위 mBtnDay하고 동일
            m3Month.setBackgroundResource(R.drawable.btn_popup_on);
            m3Month.setTextColor(Color.parseColor(com.google.android.gms.auth.api.phone.R.c("")));
            // For example, month index 1 minus 3 is -2, which resolves to index 10 of the previous
            // year.
            cal.set(MONTH, cal.get(MONTH) - 3);
            mPeriodSelected = "";
        }else if(view.getId() == m6Month.getId()){				//위 mBtnDay하고 동일
            m6Month.setBackgroundResource(R.drawable.btn_popup_on);
            m6Month.setTextColor(Color.parseColor(com.google.android.gms.base.R.c("")));
            cal.set(MONTH, cal.get(MONTH) - 6);
            mPeriodSelected = "";
        }

        // For the day button, or for a view that matches no button, cal is unchanged, so the start
        // equals today.
        mInputFrom.setText(formatDate(cal));							//timeFrom값 업데이트
    }//of clickDateButton()

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction cxTransaction,
                                              CXTransactionException e) {
        closeLoadingBar();
        // The error alert goes through cardOpenAPI for any failed request, including investment
        // and life requests.
        cardOpenAPI.showErrorAlert(this, cxTransaction, e);
    }

    private void showAccountDialog() {		//가입계좌 Dialog
        // Dismissing first keeps two account dialogs from stacking when the box is tapped again.
        if (mSelectAccountDialog != null) {
            mSelectAccountDialog.dismiss();
            mSelectAccountDialog = null;
        }
        // The dialog caption differs for company code 1 and uses the default caption otherwise.
        String str = com.google.android.gms.auth.api.phone.R.c("");
        if(mCompanyCode == 1){		//카드거래내역을 진행한 경우,
            str = com.google.android.gms.base.R.c("");				//caption 영역에 표시하게 됨
        }
        // Opens with the current index highlighted; for codes 1 to 3 the list holds only the
        // leading entry until the account reply has been added.
        mSelectAccountDialog = new CustomPopup(this, mAccountList, str, mAccountSelected);

        mSelectAccountDialog.show();
        mSelectAccountDialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Choosing position 0 picks the leading entry, so the search sends no account
                // number.
                mAccountSelected = position;
                mAccountSelectBox.setText(mAccountList.get(position));
                mSelectAccountDialog.dismiss();
            }
        });
    }

}
