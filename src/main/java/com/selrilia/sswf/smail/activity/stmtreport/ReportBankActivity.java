/*
 * Shows a monthly report of deposits and withdrawals for one account, or for the fixed first entry
 * with an empty account value, as a ratio graph, a pie chart, an expandable category list and two
 * bar-style category lists. onCreate_init builds the six-month and account choices, binds the
 * views and sends the first category request. Replies come back to onCompleteDataService, which
 * splits on the request tag. The category reply rebuilds every view, and the child reply fills in
 * the transactions of one group. The account and month popups change mStr_account and
 * mStr_yearMonth and then reload, and child requests reuse those same two filters, so a group's
 * rows always match the current selection.
 */
package com.selrilia.sswf.smail.activity.stmtreport;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.Util.ReportGraphView;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Popup.CustomPopup;
import com.selrilia.sswf.smail.common.RequestCode;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.dataservice.stmtreport.SmailStmtReportDataService;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;

/**
 * @desc : 입출금 거래내역 차트 Activity
 */
public class ReportBankActivity extends SmailBaseActivity implements View.OnClickListener, OnChartValueSelectedListener {

    /**
     * Sends both request kinds; each result comes back to onCompleteDataService carrying the tag
     * given to requestSCM0002, and that tag is how the two replies are told apart.
     */
    private SmailStmtReportDataService mService;

    /**
     * Inflated without a parent, so the totals, percentage labels and ratio graph are looked up
     * through this view rather than through the activity's own findViewById.
     */
    private LinearLayout mLayout_Graph;
    private TextView mText_totalIncome, mText_totalWithdraw;
    private ExpandableListView mList_stmtReport;
    private ListView mListCategoryDeposit, mListCategoryWithdraw;
    /**
     * Group rows from the latest category reply; the same list object is handed to
     * StmtReportListAdapter and to both CategoryListAdapters.
     */
    private ArrayList<DataSet> mArray_category;
    /**
     * Parallel to mArray_category with one inner list per group index, each one empty until that
     * group's transactions are requested and stored through setChildList.
     */
    private ArrayList<ArrayList<DataSet>> mArray_categoryChild;
    /**
     * Both adapters show the same category rows, but each sorts and sizes its bars by its own
     * amount key and divides by its own total (withdrawals or deposits).
     */
    private CategoryListAdapter mAdapterCategoryWithdraw, mAdapterCategoryDeposit;
    /**
     * Tags that onCompleteDataService compares against reqEvent.getTag() to choose a branch.
     */
    private static final int REQUEST_CATEGORY_LIST = 0;
    private static final int REQUEST_CATEGORY_CHILD_LIST = 1;
    private StmtReportListAdapter mAdapter_stmtReport;
    private ReportGraphView mGraph_stmtReport;
    private Topbar mTopbar;

    private TextView mTextView_account, mTextView_month;
    /**
     * Each popup is rebuilt on every open; the field is kept so an open popup can be dismissed
     * first and its item listener can close it.
     */
    public CustomPopup mAccountSelectPopup, mMonthSelectPopup;
    /**
     * Index into both mDataSet_account (labels) and mArray_paramAccount (request values); index 0
     * is the fixed first entry, and account N sits at index N.
     */
    public int mAccountPosition = 0;
    public int mMonthPosition = 0;
    /**
     * mMonthStrList holds display labels and mMonthDataList holds request values; both are filled
     * in the same loop so equal indexes name the same month, with index 0 being the current month.
     */
    private ArrayList<String> mDataSet_account, mMonthStrList;
    private ArrayList<String> mArray_paramAccount, mMonthDataList;

    /**
     * Group whose child request is in flight; only one index is kept, so the child reply is stored
     * under whichever group was clicked last.
     */
    private int m_nGroupIdx;
    /**
     * Current request filters; requestStmtCategoryChildList reads them directly instead of taking
     * parameters.
     */
    private String mStr_yearMonth, mStr_account;

    /**
     * Totals kept as doubles for the pie slices and the decimal-formatted chart captions in
     * drawChart.
     */
    private double m_dTotalIncome, m_dTotalWithdraw;
    private PieChart mChart;

    /**
     * @desc 초기화
     */
    private void onCreate_init() {
        // Android requires requestWindowFeature before setContentView; calling it afterwards
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_report_bank);

        mMonthDataList = new ArrayList<>();
        mMonthStrList = new ArrayList<>();

        // One Calendar instance is stepped back a month at a time, and each step is formatted
        // twice: once as a request value and once as a display label.
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat formmatter = new SimpleDateFormat(com.google.firebase.auth.internal.R.c(""));
        SimpleDateFormat formmatterMM = new SimpleDateFormat(RequestCode.c(""));

        // Six entries, newest first: starting in March this yields March, February, January,
        // December, November, October.
        for (int i = 0; i < 6; i++) {

            // The first pass keeps the current month; later passes subtract one, and the lenient
            // Calendar turns month -1 into December of the previous year.
            if (i != 0) {
                calendar.set(Calendar.MONTH, calendar.get(Calendar.MONTH) - 1);
            }

            mMonthDataList.add(formmatter.format(calendar.getTime()));
            mMonthStrList.add(formmatterMM.format(calendar.getTime()));
        }

        // xml 레이아웃 바인드
        findViewById(R.id.topbar_divider).setVisibility(View.GONE);
        mTextView_account = (TextView) findViewById(R.id.TextView_Select_Account);
        mTextView_account.setOnClickListener(this);

        mTextView_month = (TextView) findViewById(R.id.TextView_Select_Month);
        mTextView_month.setOnClickListener(this);

        // initDate needs mMonthStrList filled and mTextView_month bound, which is why it runs only
        // after both.
        mMonthPosition = 0;
        initDate();

        final SmailApplication smailApplication = (SmailApplication) getApplication();

        // The application's account list can be null; in that case only the fixed first entry is
        // offered.
        ArrayList<DataSet> arr = smailApplication.getAccountList();

        mTopbar = new Topbar(this);
        // The left topbar button closes the screen, and the right callback does nothing.
        mTopbar.setInitOneShotLeft(this, com.google.firebase.auth.internal.R.c(""), new Topbar.OnTopClickListener() {

            @Override
            public void onRightClick() {
            }

            @Override
            public void onLeftClick() {
                finish();
            }
        });

        // Entry 0 of both parallel lists is added here before any account, so account i of arr
        // lands at index i + 1.
        mDataSet_account = new ArrayList<>();
        mDataSet_account.add(RequestCode.c(""));
        mArray_paramAccount = new ArrayList<>();
        mArray_paramAccount.add("");

        if (arr != null) {
            for (DataSet tmpAccount : arr) {
                // An exception while reading one account is dropped so the loop still reaches the
                // accounts that follow.
                try {

                    mDataSet_account.add(UtilMethod.getNotiAccountNoFromGubun(tmpAccount));
                    // The request value is an account field with a substring removed by replace.
                    mArray_paramAccount.add(tmpAccount.findString(com.google.firebase.auth.internal.R.c("")).replace(RequestCode.c(""), ""));

                } catch (Exception e) {
                }
            }
        }

        // Header 레이아웃 바인드
        mLayout_Graph = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.smail_stmtreport_graph_header, null);

        // Header 하위 그래프, 거래일시 등 리스트 바인드
        mText_totalIncome = (TextView) mLayout_Graph.findViewById(R.id.smail_stmtreport_income_total);
        mText_totalWithdraw = (TextView) mLayout_Graph.findViewById(R.id.smail_stmtreport_withdraw_total);
        // The graph draws with the application's DrawItemManager; the false argument is passed
        // through as is.
        DrawItemManager drawItemManagerTmp = smailApplication.getDrawItemManger(this, false);
        mGraph_stmtReport = (ReportGraphView) mLayout_Graph.findViewById(R.id.smail_stmtreport_graph);

        mGraph_stmtReport.setDrawItems(drawItemManagerTmp);

        // Totals start at zero until the first category reply overwrites them.
        m_dTotalIncome = 0;
        m_dTotalWithdraw = 0;

        // 리스트 바인드 및 이벤트 처리
        mList_stmtReport = (ExpandableListView) findViewById(R.id.smail_stmt_report_list);
        mListCategoryDeposit = (ListView) findViewById(R.id.list_category_deposit);
        mListCategoryWithdraw = (ListView) findViewById(R.id.list_category_withdraw);

        // Children are loaded lazily: the first click on a group whose child list is empty
        // requests its transactions, and the reply fills them in later.
        mList_stmtReport.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // An already loaded group sends no new request; a group whose reply held no rows
                // stays empty, so it asks again on every click.
                if (mAdapter_stmtReport.getChildList(groupPosition).size() <= 0) {
                    String code = mAdapter_stmtReport.getGroup(groupPosition).findString(com.kakao.network.R.c(""));
                    m_nGroupIdx = groupPosition;

                    // 하위 카테고리 요청
                    requestStmtCategoryChildList(code);
                }
                // Returning false lets ExpandableListView run its default expand or collapse at
                // once, before the child reply arrives.
                return false;
            }
        });

        mList_stmtReport.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                return false;
            }
        });

        // After a collapse or expand the row count changes, so the list height is recomputed; the
        // same happens after each data update below.
        mList_stmtReport.setOnGroupCollapseListener(new ExpandableListView.OnGroupCollapseListener() {

            @Override
            public void onGroupCollapse(int groupPosition) {
                UtilMethod.setListViewHeightBasedOnChildren(mList_stmtReport);
            }
        });

        mList_stmtReport.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {

            @Override
            public void onGroupExpand(int groupPosition) {
                UtilMethod.setListViewHeightBasedOnChildren(mList_stmtReport);
            }
        });

        // 데이터 초기화
        mArray_category = null;
        // Both category lists start as null, and onCompleteDataService checks for null before it
        // clears them.
        mArray_categoryChild = null;

        mService = new SmailStmtReportDataService(this);

        // The caller may preselect an account by position; a missing extra gives 0, which is the
        // fixed first entry.
        mAccountPosition = getIntent().getIntExtra(com.google.firebase.auth.internal.R.c(""), 0);

        if (mAccountPosition <= 0) {
            mStr_account = "";
            mTextView_account.setText(RequestCode.c(""));
            mTextView_account.setContentDescription(com.google.firebase.auth.internal.R.c(""));
        } else {
            // With extra 2, mArray_paramAccount.get(2) is the second account's request value, and
            // arr.get(1) below is that same account, because the lists have one leading entry that
            // arr lacks.
            mStr_account = mArray_paramAccount.get(mAccountPosition);

            if (arr != null) {
                DataSet tmpDataSet = arr.get(mAccountPosition - 1);
                String aNum = tmpDataSet.findString(RequestCode.c("")).replace(com.google.firebase.auth.internal.R.c(""), "");

                mTextView_account.setText(UtilMethod.getNotiAccountNoFromGubun(tmpDataSet));
                mTextView_account.setContentDescription(RequestCode.c("") + UtilMethod.getNotiAccountNoFromGubun(tmpDataSet));
            }
        }

        // 데이터 요청
        requestStmtCategoryList(mStr_account, mStr_yearMonth);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance (one with saved state) closes at once instead of restoring; if the
        // base class still needs a permission check, initialization does not run here.
        if (savedInstanceState != null) {
            finish();
        } else if(!isNeedRequestPermissionCheck) {
            onCreate_init();
        }
    }

    /**
     * @desc 입출금 거래내역 전체 카테고리 조회 요청
     * @param account
     * @param sYearMonth
     */
    public void requestStmtCategoryList(String account, String sYearMonth) {
        // Builds the category request: common device parameters, login parameters, the year-month
        // and the account, sent with tag REQUEST_CATEGORY_LIST.
        DataSet dsTmp = new DataSet(com.google.firebase.auth.internal.R.c(""));

        log.error(RequestCode.c("") + sYearMonth);

        // The common and login parameters are added before the report fields; every request in
        // this class is built in this same order.
        LoginUtils.addAndroidCommonParams(dsTmp, getContext());
        LoginUtils.addLoginAfterParams(dsTmp, getLoginInfo());
        dsTmp.addData(com.google.firebase.auth.internal.R.c(""), sYearMonth);

        dsTmp.addData(RequestCode.c(""), account);

        // 서비스 호출
        mService.requestSCM0002(dsTmp, REQUEST_CATEGORY_LIST);
    }

    /**
     * @desc 이전 달 반환
     * @param cal
     * @return Calendar
     */
    public Calendar getPrevMonth(Calendar cal) {
        // Changes the Calendar passed in and returns that same object, so callers that need the
        // original must pass a copy; January 31 minus one month becomes December 31 of the
        // previous year.
        cal.add(Calendar.MONTH, -1);
        return cal;
    }

    /**
     * @desc 다음 달 반환
     * @param cal
     * @return Calendar
     */
    public Calendar getNextMonth(Calendar cal) {
        // Changes the Calendar passed in and returns that same object; add clamps the day, so
        // January 31 plus one month becomes the last day of February.
        cal.add(Calendar.MONTH, 1);
        return cal;
    }

    /**
     * @desc 입출금 거래내역 카테고리 하위 리스트 조회 요청
     * @param sCategoryCode
     */
    public void requestStmtCategoryChildList(String sCategoryCode) {
        // Same parameters as the category request plus the category code, sent with tag
        // REQUEST_CATEGORY_CHILD_LIST.
        DataSet dsTmp = new DataSet(RequestCode.c(""));

        LoginUtils.addAndroidCommonParams(dsTmp, getContext());
        LoginUtils.addLoginAfterParams(dsTmp, getLoginInfo());
        dsTmp.addData(com.google.firebase.auth.internal.R.c(""), mStr_yearMonth);

        // Uses the stored filters, so the children always match the month and account last shown
        // in the group list.
        dsTmp.addData(RequestCode.c(""), mStr_account);
        dsTmp.addData(com.google.firebase.auth.internal.R.c(""), sCategoryCode);

        // 서비스 호출
        mService.requestSCM0002(dsTmp, REQUEST_CATEGORY_CHILD_LIST);
    }

    @Override
    public void onClick(View view) {
        // Only the account and month labels are registered with this listener.
        switch (view.getId()) {
            case R.id.TextView_Select_Account:
                showAccountSelectPopup();
                break;
            case R.id.TextView_Select_Month:
                showMonthSelectPopup();
                break;
            default:
                break;
        }
    }

    /**
     * @desc 년도, 월 데이터 팝업 생성
     */
    private void showMonthSelectPopup() {
        // Dismisses a popup that is still showing before a new one is built, so two popups never
        // stack.
        if(mMonthSelectPopup != null && mMonthSelectPopup.isShowing()) {
            mMonthSelectPopup.dismiss();
        }

        final ArrayList<String> data = mMonthStrList;
        // The popup opens with the current month highlighted.
        mMonthSelectPopup = new CustomPopup(this, data, getString(R.string.select_month), mMonthPosition);

        mMonthSelectPopup.show();

        // The listener is attached after show; the popup is expected to route item clicks through
        // it.
        mMonthSelectPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mMonthSelectPopup.dismiss();
                // The new index must be within 0..5, which holds because the popup lists
                // mMonthStrList itself.
                mMonthPosition = position;

                // initDate updates both the label and mStr_yearMonth, and the reload that follows
                // reads that updated value.
                initDate();

                // 데이터 요청
                requestStmtCategoryList(mStr_account, mStr_yearMonth);
            }
        });
    }

    /**
     * @desc 계좌 데이터 팝업 생성
     */
    private void showAccountSelectPopup() {
        if(mAccountSelectPopup != null && mAccountSelectPopup.isShowing()) {
            mAccountSelectPopup.dismiss();
        }

        // The current account index is passed as the initial selection.
        mAccountSelectPopup = new CustomPopup(this, mDataSet_account, getString(R.string.select_account), mAccountPosition);

        mAccountSelectPopup.show();

        mAccountSelectPopup.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mAccountSelectPopup.dismiss();
                // mAccountPosition changes before the isNotNull check below; the label, the
                // account value and the reload happen only inside that check.
                mAccountPosition = position;
                String data = (String) parent.getAdapter().getItem(position);

                if (UtilMethod.isNotNull(mTextView_account)) {
                    UtilMethod.setText(mTextView_account, data);
                    mTextView_account.setContentDescription(com.google.android.gms.analyticsservices_app_library.R.c("") + data);

                    log.error(com.google.android.gms.analyticsservices_app_library.R.c("") + position);

                    // The position indexes the parallel value list, so label and request value
                    // stay paired.
                    mStr_account = mArray_paramAccount.get(position);

                    // 데이터 요청
                    requestStmtCategoryList(mStr_account, mStr_yearMonth);
                }
            }
        });
    }

    /**
     * @desc 월 초기화
     */
    private void initDate() {
        // Both lists are read at the same index; mMonthPosition has to stay within their six
        // entries.
        mTextView_month.setText(mMonthStrList.get(mMonthPosition));
        mStr_yearMonth = mMonthDataList.get(mMonthPosition);
    }

    @Override
    public void onCompleteDataService(RequestEvent reqEvent) {
        // 결과값 DataSet
        DataSet ds = reqEvent.getPaseData();
        reqEvent.getPaseData().printAllData();
        // Both branches read their rows from the sublist of this nested DataSet.
        DataSet dsRequestParam = ds.findData(RequestCode.c(""));

        // The category reply rebuilds everything: totals, graph, chart, the group list with empty
        // child slots, and both bar lists.
        if (reqEvent.getTag() == REQUEST_CATEGORY_LIST) {

            // StmtReportListAdapter holds these very list objects, so clearing them here also
            // empties its groups and children until updateDatas hands it the new ones.
            if (mArray_category != null && !mArray_category.isEmpty()) {
                mArray_category.clear();
            }
            mArray_category = null;

            if (mArray_categoryChild != null && !mArray_categoryChild.isEmpty()) {
                for (ArrayList<DataSet> tmp : mArray_categoryChild) {
                    tmp.clear(); // 기존 배열 클리어
                }

                mArray_categoryChild.clear();
            }
            mArray_categoryChild = null;

            // The raw total strings are formatted for display and also parsed below; a null or
            // non-numeric total makes the parse calls throw.
            String totalIncome = ds.findString(com.google.firebase.auth.internal.R.c(""));
            String totalWithdraw = ds.findString(RequestCode.c(""));

            mText_totalIncome.setText(String.format(com.google.firebase.auth.internal.R.c(""), StringUtil.moneyForm(totalIncome)));
            mText_totalWithdraw.setText(String.format(RequestCode.c(""), StringUtil.moneyForm(totalWithdraw)));

            long income = Long.parseLong(totalIncome);
            long withdraw = Long.parseLong(totalWithdraw);
            int percentTmp = 0;

            // With both totals zero the graph shows its no-data state and the percentages are
            // blanked, which also avoids dividing by zero.
            if (income == 0 && withdraw == 0) {
                mGraph_stmtReport.setNoData(true);
                UtilMethod.setText(mLayout_Graph.findViewById(R.id.TextView_InPay_Percent), "");
                UtilMethod.setText(mLayout_Graph.findViewById(R.id.TextView_OutPay_Percent), "");
            } else {
                // Income share of the total, e.g. income 1 and withdrawal 2 give 33.33.
                float f = (income) / (float) (income + withdraw) * 100;

                // The cast truncates toward zero, so 33.33 becomes 33; the two labels then get 100
                // - 33 and 33, which always add up to 100.
                percentTmp = (int) f;
                UtilMethod.setText(mLayout_Graph.findViewById(R.id.TextView_InPay_Percent), 100 - percentTmp);
                UtilMethod.setText(mLayout_Graph.findViewById(R.id.TextView_OutPay_Percent), percentTmp);

                mGraph_stmtReport.setNoData(false);
                mGraph_stmtReport.setPercent(percentTmp);
            }

            // Redraws the graph with the new no-data flag or percent.
            mGraph_stmtReport.invalidate();

            // Stored for drawChart and setData, which read these fields rather than taking
            // parameters.
            m_dTotalIncome = Double.parseDouble(totalIncome); // 입금
            m_dTotalWithdraw = Double.parseDouble(totalWithdraw); // 출금

            // 입금 차트 소숫점처리 계산
            double calc1 = (m_dTotalIncome + m_dTotalWithdraw);
            double percent = (m_dTotalIncome / calc1) * 100;
            if (percent < 1) {
                double longPercent = Math.ceil(percent);
            } else {
                double doublePercent = (double)Math.round(percent);

            }

            // The group rows become the shared list handed to all three adapters below.
            mArray_category = dsRequestParam.getSubList();
            mArray_categoryChild = new ArrayList<ArrayList<DataSet>>();

            // One empty child slot per group keeps mArray_categoryChild the same length as the
            // groups, which getChildList and getChildrenCount depend on.
            int n = 0;
            while (n < mArray_category.size()) {
                mArray_categoryChild.add(new ArrayList<DataSet>());
                n++;
            }


            // 거래내역 카테고리 존재 여부 체크
            if (mArray_category != null && mArray_category.size() > 0) {
                // The detail area and the no-data message are toggled as a pair.
                findViewById(R.id.layout_report_detail).setVisibility(View.VISIBLE);
                findViewById(R.id.Linear_Nodata).setVisibility(View.GONE);

                // The chart is rebuilt and re-animated on every category reply.
                drawChart();

                // The deposit bar list is shown by default; tapping a pie slice switches between
                // the two lists.
                findViewById(R.id.layout_deposit_category).setVisibility(View.VISIBLE);
                findViewById(R.id.layout_withdraw_category).setVisibility(View.GONE);

                // 리스트 어댑터 설정
                if (mAdapter_stmtReport == null) {

                    // The first reply creates and binds the adapter; later replies go to the else
                    // branch and swap new lists into the existing adapter.
                    mAdapter_stmtReport = new StmtReportListAdapter(getContext(), mArray_category, mArray_categoryChild);

                    // 리스트 어댑터 적용
                    mList_stmtReport.setAdapter(mAdapter_stmtReport);

                    // 리스트 높이 재설정
                    UtilMethod.setListViewHeightBasedOnChildren(mList_stmtReport);
                } else {

                    // updateDatas clears the lists it holds and adopts the new ones, and
                    // notifyDataSetChanged then redraws the rows.
                    mAdapter_stmtReport.updateDatas(mArray_category, mArray_categoryChild);

                    mAdapter_stmtReport.notifyDataSetChanged();

                    // 리스트 높이 재설정
                    UtilMethod.setListViewHeightBasedOnChildren(mList_stmtReport);

                }

                // The withdrawal list divides by the withdrawal total and sorts by its own amount
                // key, and the deposit list below does the same with the income total.
                if (mAdapterCategoryWithdraw == null) {

                    log.error(com.google.firebase.auth.internal.R.c(""));
                    log.error(RequestCode.c("") + mArray_category.size());

                    // The key passed in is both the descending sort key and the field whose value
                    // sizes each bar.
                    mAdapterCategoryWithdraw = new CategoryListAdapter(ReportBankActivity.this, mArray_category,
                            Long.parseLong(totalWithdraw), com.google.firebase.auth.internal.R.c(""));
                    mListCategoryWithdraw.setAdapter(mAdapterCategoryWithdraw);

                    UtilMethod.setListViewHeightBasedOnChildren(mListCategoryWithdraw);
                } else {
                    // updateDatas also re-sorts, so the new rows appear in descending order.
                    mAdapterCategoryWithdraw.updateDatas(mArray_category, Long.parseLong(totalWithdraw));
                    mAdapterCategoryWithdraw.notifyDataSetChanged();

                    UtilMethod.setListViewHeightBasedOnChildren(mListCategoryWithdraw);
                }

                if (mAdapterCategoryDeposit == null) {

                    log.error(RequestCode.c(""));
                    log.error(com.google.firebase.auth.internal.R.c("") + mArray_category.size());

                    // Same setup as the withdrawal adapter, using the income total and the deposit
                    // amount key.
                    mAdapterCategoryDeposit = new CategoryListAdapter(ReportBankActivity.this, mArray_category,
                            Long.parseLong(totalIncome), RequestCode.c(""));
                    mListCategoryDeposit.setAdapter(mAdapterCategoryDeposit);

                    UtilMethod.setListViewHeightBasedOnChildren(mListCategoryDeposit);
                } else {
                    mAdapterCategoryDeposit.updateDatas(mArray_category, Long.parseLong(totalIncome));
                    mAdapterCategoryDeposit.notifyDataSetChanged();

                    UtilMethod.setListViewHeightBasedOnChildren(mListCategoryDeposit);
                }

            } else {
                // With no categories the previous chart and lists stay bound but hidden behind the
                // no-data view.
                findViewById(R.id.layout_report_detail).setVisibility(View.GONE);
                findViewById(R.id.Linear_Nodata).setVisibility(View.VISIBLE);
            }

            // 스크롤 위치 초기화
            Handler handler = new Handler();
            // Posting runs the scroll reset after this callback returns instead of during it, once
            // the visibility and height changes above have been queued.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    View sc = findViewById(R.id.scroll_view);
                    sc.scrollTo(0, 0);
                }
            });

        }
        else if (reqEvent.getTag() == REQUEST_CATEGORY_CHILD_LIST) {

            // Child rows for the group stored in m_nGroupIdx when its header was clicked.
            ArrayList<DataSet> arrChild = dsRequestParam.getSubList();

            // Replaces the empty slot for that group; notifying and then resizing make the new
            // rows show up under the expanded header.
            mAdapter_stmtReport.setChildList(m_nGroupIdx, arrChild);
            mAdapter_stmtReport.notifyDataSetChanged();
            UtilMethod.setListViewHeightBasedOnChildren(mList_stmtReport);
        }
    }

    @Override
    public void onApplyThemeResource(Resources.Theme theme, int resid, boolean first) {
        super.onApplyThemeResource(theme, resid, first);
        // Applied with force true after each theme resource, so the translucent no-title style
        // overrides the matching attributes of the theme.
        theme.applyStyle(android.R.style.Theme_Translucent_NoTitleBar, true);
    }

    @Override
    public void onFailDataService(RequestEvent reqEvent) {
        super.onFailDataService(reqEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    /**
     * 차트 설정을 위한 메소드.
     *
     * @param count
     * @param range
     */
    private void setData(int count, float range) {

        // Entry order fixes the meaning of the slice index: 0 is withdrawal and 1 is deposit,
        // which onValueSelected relies on.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        entries.add(new PieEntry((float) m_dTotalWithdraw, com.google.firebase.auth.internal.R.c("")));
        entries.add(new PieEntry((float) m_dTotalIncome, RequestCode.c("")));

        // Entry labels are not drawn on the slices; the captions set in drawChart show the amounts
        // instead.
        mChart.setDrawEntryLabels(false);

        PieDataSet dataSet = new PieDataSet(entries, com.google.firebase.auth.internal.R.c(""));
        // 3 dp between slices, and a tapped slice is pushed out by 10 dp.
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(10f);
        String colorA = RequestCode.c("");
        String colorB = com.google.firebase.auth.internal.R.c("");

        // 0은 출금 1은 입금
        ArrayList<Integer> colors = new ArrayList<Integer>();
        // The colors are taken in the same order as the entries, so the first color goes to
        // withdrawal and the second to deposit.
        colors.add(Color.parseColor(colorA));
        colors.add(Color.parseColor(colorB));

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // drawChart turns on percent values before calling this, so each slice shows its share of
        // the total: withdrawal 700 and deposit 300 show 70 and 30.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(19f);
        // -1 is the ARGB int with every bit set, which is opaque white.
        data.setValueTextColor(-1);
        mChart.setData(data);

        // Clears any highlight left from a previous reply.
        mChart.highlightValues(null);

        mChart.invalidate();
    }

    /**
     * 차트 선택시 이벤트.
     *
     * @param e
     * @param h
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

        // No entry means nothing to switch, so the visible list stays as it is.
        if (e == null)
            return;
        Log.i(com.google.firebase.auth.internal.R.c(""), RequestCode.c("") + e.getY() + com.google.firebase.auth.internal.R.c("")
                + h.getX() + RequestCode.c("") + h.getDataSetIndex());

        // For a PieChart, h.getX() is the entry index set in setData, so 0 is the withdrawal
        // slice.
        if (h.getX() == 0) {
            // 0은 출금 항목
            findViewById(R.id.layout_deposit_category).setVisibility(View.GONE);
            findViewById(R.id.layout_withdraw_category).setVisibility(View.VISIBLE);
            // Re-sorting also calls notifyDataSetChanged, which refreshes the list that was just
            // made visible.
            mAdapterCategoryWithdraw.sort(com.google.firebase.auth.internal.R.c(""), BaseListAdapter.SortType.DESC);

        } else {
            findViewById(R.id.layout_deposit_category).setVisibility(View.VISIBLE);
            findViewById(R.id.layout_withdraw_category).setVisibility(View.GONE);
            mAdapterCategoryDeposit.sort(RequestCode.c(""), BaseListAdapter.SortType.DESC);
        }
    }

    /**
     * 차트 선택 해제 시 이벤트.
     */
    @Override
    public void onNothingSelected() {
        // Clearing the selection only logs; whichever category list was visible stays visible.
        Log.i(RequestCode.c(""), com.google.firebase.auth.internal.R.c(""));
    }

    // ============================ 사용자 함수 영역 =================================

    /**
     * @desc 입금거래내역 차트 그리기
     */
    private void drawChart() {

        // The chart view is looked up again and reconfigured on each call, then its data is
        // replaced by setData.
        mChart = (PieChart) findViewById(R.id.chart1);

        // Must be set before setData for PercentFormatter to receive slice percentages instead of
        // raw amounts.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        mChart.setExtraOffsets(5, 10, 5, 5);

        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setDrawHoleEnabled(false);
        mChart.setHoleColor(Color.WHITE);

        //파이챠트 바깥 디자인
        mChart.setTransparentCircleColor(Color.WHITE);
        mChart.setTransparentCircleAlpha(110);

        mChart.setTransparentCircleRadius(61f);

        mChart.setDrawCenterText(true);

        mChart.setRotationEnabled(false);
        // Rotation is off and tap highlighting is on, so a tap selects a slice and triggers
        // onValueSelected below.
        mChart.setHighlightPerTapEnabled(true);

        // This activity receives the slice taps and switches the visible category list.
        mChart.setOnChartValueSelectedListener(ReportBankActivity.this);

        // The arguments are passed as given; the entries come from m_dTotalWithdraw and
        // m_dTotalIncome.
        setData(2, 100);

        // The 1400 ms vertical animation replays each time the category reply arrives.
        mChart.animateY(1400, Easing.EasingOption.EaseOutQuad);

        Legend l = mChart.getLegend();
        // The legend is off, so slice colors are explained only by the caption text views.
        l.setEnabled(false);
        mChart.setEntryLabelColor(Color.WHITE);

        mChart.setEntryLabelTextSize(15f);

        //입금출금
        try {
            // Formatting or view errors in this block are caught, so the chart still shows even if
            // the captions are not set.
            String pattern = RequestCode.c("");
            DecimalFormat decimalFormat = new DecimalFormat(pattern);
            String depositCash = decimalFormat.format(m_dTotalIncome);
            String withdrawCash = decimalFormat.format(m_dTotalWithdraw);

            log.error(com.google.firebase.auth.internal.R.c("")+depositCash+RequestCode.c(""));
            log.error(com.google.firebase.auth.internal.R.c("")+withdrawCash+RequestCode.c(""));

            ((TextView) findViewById(R.id.text_chart_deposit)).setText(com.google.firebase.auth.internal.R.c("")+depositCash+RequestCode.c(""));
            ((TextView) findViewById(R.id.text_chart_withdraw)).setText(com.google.firebase.auth.internal.R.c("")+withdrawCash+RequestCode.c(""));

        }catch (Exception ex){

        }
    }

    /**
     * @desc : 입출금 거래내역 차트 Adapter
     */
    public class StmtReportListAdapter extends BaseExpandableListAdapter {

        /**
         * These are the same list objects the activity holds, so the activity clearing them
         * changes what this adapter reports.
         */
        private ArrayList<DataSet> mArray_group = null;
        private ArrayList<ArrayList<DataSet>> mArray_child = null;

        private LayoutInflater mInflater = null;

        /**
         * Color strings, indexed per group by a numeric field; indexes up to 30 are expected to
         * exist in the array.
         */
        private String[] ICON_ARR;

        public StmtReportListAdapter(Context context, ArrayList<DataSet> arr_group, ArrayList<ArrayList<DataSet>> arr_child) {
            mArray_group = arr_group;
            mArray_child = arr_child;

            mInflater = LayoutInflater.from(context);

            ICON_ARR = context.getResources().getStringArray(R.array.salimi_bank_report_color_array);  //ICON_ARR 색상 설정
        }

        /**
         * Clears the lists it currently holds before adopting the new ones, so passing back those
         * same objects would leave it empty; the activity always passes a newly allocated child
         * list.
         */
        public void updateDatas(ArrayList<DataSet> arr_group, ArrayList<ArrayList<DataSet>> arr_child) {

            if (mArray_group != null) {
                if (!mArray_group.isEmpty()) {
                    mArray_group.clear();
                }
            }

            if (mArray_child != null) {
                if (!mArray_child.isEmpty()) {
                    for (ArrayList<DataSet> tmp : mArray_child) {
                        tmp.clear(); // 기존 배열 클리어
                    }

                    mArray_child.clear();
                }
            }

            mArray_child = null;

            mArray_group = arr_group;
            mArray_child = arr_child;
        }

        /**
         * Replaces the inner list at nGroupIdx; the index must be below the group count, or set
         * throws.
         */
        public void setChildList(int nGroupIdx, ArrayList<DataSet> dataList) {
            mArray_child.set(nGroupIdx, dataList);
        }

        /**
         * The group-click handler uses this to see whether a group's children were already loaded.
         */
        public ArrayList<DataSet> getChildList(int nGroupIdx) {
            return mArray_child.get(nGroupIdx);
        }

        @Override
        public int getGroupCount() {
            return mArray_group.size();
        }

        @Override
        public DataSet getGroup(int groupPosition) {
            return mArray_group.get(groupPosition);
        }

        @Override
        public DataSet getChild(int groupPosition, int childPosition) {
            return mArray_child.get(groupPosition).get(childPosition);
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return mArray_child.get(groupPosition).size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            convertView = mInflater.inflate(R.layout.smail_stmtreport_group_listraw, parent, false);

            final DataSet mTmpGroup = mArray_group.get(groupPosition);

            LinearLayout layer_Income = (LinearLayout) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.LayerIncome);
            LinearLayout layer_Withdraw = (LinearLayout) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.LayerWithDraw);
            TextView tvTitle = (TextView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_group_title);
            ImageView tvIndicator = (ImageView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_group_indicator);
            TextView tvTotalIncomeCnt = (TextView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_group_income_cnt);
            TextView tvTotalIncomeAmount = (TextView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_group_income_amount);
            TextView tvTotalWithdrawCnt = (TextView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_group_withdraw_cnt);
            TextView tvTotalWithdrawAmount = (TextView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_group_withdraw_amount);

            View indicatorView = com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_group_indicator);

            // The indicator drawable follows the expanded state each time the row is drawn.
            if (isExpanded) {
                indicatorView.setBackgroundResource(R.drawable.btn_folded_report_details);
            } else {
                indicatorView.setBackgroundResource(R.drawable.btn_open_report_details);
            }

            int colorPosition = 0;
            int color = 0;

            // A value made only of digits and no more than 30 picks that color, so "5" uses
            // ICON_ARR[5]; an empty value, "-1" (which fails the digits test) or "45" falls back
            // to ICON_ARR[0].
            String colorNum = mTmpGroup.findString(com.google.android.gms.base.R.c(""));
            //ICON_ARR 체크
            if (!TextUtils.isEmpty(colorNum) && TextUtils.isDigitsOnly(colorNum) && Integer.valueOf(colorNum) <= 30) {
                //ICON_ARR size 만족시 셋팅
                color = (Color.parseColor(ICON_ARR[Integer.valueOf(colorNum)]));
            } else {
                //ICON_ARR size 벗어나는 경우 예외 처리
                color = (Color.parseColor(ICON_ARR[Integer.valueOf(colorPosition)]));
            }


            // SRC_ATOP keeps the icon's shape (alpha) and replaces its color with the category
            // color.
            ImageView imageView = (ImageView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, androidx.core.R.id.icon);
            imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);

            tvTitle.setText(mTmpGroup.findString(android.support.localbroadcastmanager.R.c("")));

            // The income block is shown only when its count field holds text; otherwise it is
            // hidden, and the withdrawal block below follows the same rule.
            String inCnt = mTmpGroup.findString(com.google.android.gms.base.R.c(""));
            // 등록 카테고리 카운트 없음으로 인한 체크
            if (inCnt != null && inCnt.length() > 0 && !inCnt.equals("")) {
                tvTotalIncomeCnt.setText(inCnt);
                tvTotalIncomeAmount.setText(String.format(android.support.localbroadcastmanager.R.c(""), StringUtil.moneyForm(mTmpGroup.findString(com.google.android.gms.base.R.c("")))));
                UtilMethod.setVisibility(layer_Income, View.VISIBLE);
            } else {
                UtilMethod.setVisibility(layer_Income, View.GONE);
            }
            String withdrawCnt = mTmpGroup.findString(android.support.localbroadcastmanager.R.c(""));
            // 등록 카테고리 카운트 없음으로 인한 체크
            if (withdrawCnt != null && withdrawCnt.length() > 0 && !withdrawCnt.equals("")) {
                tvTotalWithdrawCnt.setText(withdrawCnt);
                tvTotalWithdrawAmount
                        .setText(String.format(com.google.android.gms.base.R.c(""), StringUtil.moneyForm(mTmpGroup.findString(android.support.localbroadcastmanager.R.c("")))));
                UtilMethod.setVisibility(layer_Withdraw, View.VISIBLE);
            } else {
                UtilMethod.setVisibility(layer_Withdraw, View.GONE);
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Child rows reuse recycled views, so every field below is set on each call to
            // overwrite the old values.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.smail_stmtreport_child_listraw, parent, false);
            }

            final DataSet mTmpChild = mArray_child.get(groupPosition).get(childPosition);

            TextView tvDate = (TextView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_trans_date);// 거래일시
            TextView tvTime = (TextView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_trans_time);// 거래일시
            TextView tvMemo = (TextView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_trans_memo);
            TextView tvAmount = (TextView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_trans_amount);
            TextView tvAccountNum = (TextView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_trans_accountnum);
            TextView tvLabel = (TextView) com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.smail_stmtreport_trans_label);
            com.selrilia.sswf.smail.common.ViewHolder.get(convertView, R.id.Linear_ReportBox);


            // The date and time both come from date-time fields, formatted by StringUtil.
            tvDate.setText(StringUtil.dateForm(mTmpChild.findString(com.google.android.gms.base.R.c("")), android.support.localbroadcastmanager.R.c("")));
            tvTime.setText(StringUtil.timeForm(mTmpChild.findString(com.google.android.gms.base.R.c("")), android.support.localbroadcastmanager.R.c("")));

            tvMemo.setText(mTmpChild.findString(com.google.android.gms.base.R.c("")));
            tvAmount.setText(String.format(android.support.localbroadcastmanager.R.c(""), StringUtil.moneyForm(mTmpChild.findString(com.google.android.gms.base.R.c("")))));
            tvAmount.append(android.support.localbroadcastmanager.R.c(""));
            UtilMethod.setText(tvAccountNum,mTmpChild.findString(com.google.android.gms.base.R.c("")));


            // Chooses between two label-and-color styles depending on whether this field is empty;
            // the amount text takes the same color as the label.
            if (mTmpChild.findString(android.support.localbroadcastmanager.R.c("")).equals("")) {
                tvLabel.setTextColor(Color.parseColor(com.google.android.gms.base.R.c("")));
                tvLabel.setText(android.support.localbroadcastmanager.R.c(""));
                tvAmount.setTextColor(Color.parseColor(com.google.android.gms.base.R.c("")));
            } else {
                tvLabel.setTextColor(Color.parseColor(android.support.localbroadcastmanager.R.c("")));
                tvLabel.setText(com.google.android.gms.base.R.c(""));

                tvAmount.setTextColor(Color.parseColor(android.support.localbroadcastmanager.R.c("")));
            }

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

    }

    /**
     * @desc : 입출금 거래내역 카테고리 차트 그래프
     */
    public class CategoryListAdapter extends BaseListAdapter {
        /**
         * Denominator for each bar's percentage; 0 skips the calculation and shows an empty bar.
         */
        public long mTotalAmount = 0;
        /**
         * Names both the sort field and the amount field read in getView and compare.
         */
        private String mSortKey = null;

        private String[] COLOR_ARR;

        /**
         * Sorts at construction, so the list is in descending order before it is first drawn.
         */
        public CategoryListAdapter(Context context, ArrayList<DataSet> dataSet, long totalAmount, String sortKey) {
            super(context, dataSet);

            COLOR_ARR = context.getResources().getStringArray(R.array.salimi_bank_report_color_array);


            mTotalAmount = totalAmount;
            mSortKey = sortKey;

            sort(mSortKey, SortType.DESC);
        }

        /**
         * Caches the row's views in the view's tag so recycled rows skip findViewById.
         */
        public class ViewHolder {

            public TextView textCategory, textPercent;
            public LinearLayout layoutBar;
            public View viewBar;
        }

        /**
         * Replaces the total and the rows, then re-sorts so the new rows keep descending order.
         */
        public void updateDatas(ArrayList<DataSet> dataSet, long totalAmount) {
            mTotalAmount = totalAmount;
            setDataList(dataSet);
            sort(mSortKey, SortType.DESC);
        }

        @Override
        public void sort(String key, BaseListAdapter.SortType desc) {
            // The order comes from compare below, which is keyed on mSortKey, and
            // notifyDataSetChanged then redraws the rows.
            Collections.sort(this.dataList, this);
            notifyDataSetChanged();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            log.error(android.support.transition.R.c("") + this.getClass().getSimpleName());

            // A new holder is made each call, but for a recycled view it is replaced by the one
            // stored in the tag.
            ViewHolder holder = new ViewHolder();

            if (convertView == null) {

                convertView = getLayoutInflater().inflate(R.layout.smail_stmtreport_layout_item, null);

                if (convertView != null) {

                    // 변수 등록
                    holder.textCategory = (TextView) convertView.findViewById(R.id.text_category); // 카테고리명
                    holder.layoutBar = (LinearLayout) convertView.findViewById(R.id.layout_bar); // 바 Layout
                    holder.viewBar = convertView.findViewById(R.id.view_bar); // 바
                    holder.textPercent = (TextView) convertView.findViewById(R.id.text_percent); // 퍼센트
                }
                // ViewHolder 형식으로 convertView 컨트롤
                convertView.setTag(holder);
            } else {

                holder = (ViewHolder) convertView.getTag();
            }

            // 아이템 포지션에 따른 데이터 구성
            final DataSet item = this.getDataList().get(position);

            // 카테고리 명
            holder.textCategory.setText(item.findString(android.support.drawerlayout.R.c("")));

            // 해당 리스트의 카테고리별 합계 금액
            String amount = item.findString(mSortKey);

            // Bar colors follow the same rule as the group icons: a digits-only value up to 30
            // picks that entry, anything else uses entry 0.
            String colorNum = item.findString(android.support.transition.R.c(""));
            //COLOR_ARR 체크
            if (!TextUtils.isEmpty(colorNum) && TextUtils.isDigitsOnly(colorNum) && Integer.valueOf(colorNum) <= 30) {
                //COLOR_ARR size 만족시 셋팅
                holder.viewBar.setBackgroundColor(Color.parseColor(COLOR_ARR[Integer.valueOf(colorNum)]));
            } else {
                //COLOR_ARR size 벗어나는 경우 예외 처리
                holder.viewBar.setBackgroundColor(Color.parseColor(COLOR_ARR[Integer.valueOf(0)]));
            }

            // 바 길이 구하기 (각각 카테고리 별 합계금액 / 전체 카테고리 금액의 합계)
            if (mTotalAmount != 0 && !TextUtils.isEmpty(amount) && TextUtils.isDigitsOnly(amount)) {
                // The bar is drawn only for a nonzero total and a digits-only amount, which avoids
                // dividing by zero and parsing a bad value.
                double doubleCategory = Double.parseDouble(amount);
                double doubleTotal = mTotalAmount;

                // 전체 금액대비 카테고리별 합계 금액의 비율 구하기
                double percentTmp = (doubleCategory / doubleTotal) * 100;
                // 바 그래프는 최대 길이가 150dp로 설정했으므로 계산 -> convertDPToPixels 변환시 단말에 따라 길이가 달라짐
                double convertDpToPixel = PhotoUtils.convertDPToPixels(getContext(), 150);
                // With amount 25000, total 100000 and 150 dp converting to 450 px, percentTmp is
                // 25; 450 * 25 is 11250, cast to int, and the integer division by 100 gives 112
                // px.
                int mTmpWidth = (int) ((convertDpToPixel * percentTmp)) / 100;

                // 바 그래프 적용을 위해 LayoutParams 설정
                ViewGroup.LayoutParams lparams = holder.viewBar.getLayoutParams();
                // The existing LayoutParams are changed and set back so the new width is applied.
                lparams.width = mTmpWidth;

                holder.viewBar.setLayoutParams(lparams);
                holder.textPercent.setText("" + String.format(android.support.drawerlayout.R.c(""), percentTmp));

            } else {
                // 데이터가 정상 존재하지 않는 경우 0으로 표시
                ViewGroup.LayoutParams lparams = holder.viewBar.getLayoutParams();
                // A missing or non-numeric amount, or a zero total, gives a zero-width bar and a
                // fixed percent text.
                lparams.width = 0;

                holder.viewBar.setLayoutParams(lparams);
                holder.textPercent.setText(android.support.transition.R.c(""));
            }
            return convertView;
        }

        @Override
        public int compare(DataSet mTmpLeft, DataSet mTmpRight) {
            // Descending by numeric amount, with a missing value counted as "0": 500 against 1200
            // returns 1, so 1200 comes first; a non-numeric value makes Long.parseLong throw.
            if (Long.parseLong(StringUtil.notNullString(mTmpLeft.findString(mSortKey), "0")) < Long.parseLong(StringUtil.notNullString(mTmpRight.findString(mSortKey), "0"))) {
                return 1;
            } else if (Long.parseLong(StringUtil.notNullString(mTmpLeft.findString(mSortKey), "0")) > Long.parseLong(StringUtil.notNullString(mTmpRight.findString(mSortKey), "0"))) {
                return -1;
            } else {
                return 0;
            }
        }
    }
}
