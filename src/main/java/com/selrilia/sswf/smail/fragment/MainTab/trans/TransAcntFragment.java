/*
 * Shows a paged, pinned-section list of account transaction statements fetched from a server as
 * JSON. It supports pull-to-refresh, loading the next page on scroll, a search popup that sets
 * filter options, a multi-select delete mode and a calculator mode whose sum is written by
 * showCalSum. onCreateView wires the views and starts requestTotalMoney. onPageSelected loads the
 * first page once and only refreshes on later selections. requestStmtList sends the filters plus
 * the paging key and either rebuilds the adapter or appends to it. Shared state is the paging key
 * m_strPagSeq, the mOpt filter fields, connectLock and the two mode flags that block paging, and
 * the balance checkbox state kept in m_Preference.
 */
package com.selrilia.sswf.smail.fragment.MainTab.trans;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.package_.ActivityResultCallback;
import com.package_.ForegroundChecker;
import com.package_.PermissionChecker;
import com.package_.StringDecoder;
import com.package_.TokenDecoder;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.BGChanger;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.SoundManager;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.View.HelperListTopButton;
import com.selrilia.sswf.smail.Util.sso.ExecuteAppLinker;
import com.selrilia.sswf.smail.activity.Identification.AuthSelActivity;
import com.selrilia.sswf.smail.activity.Popup.SearchPopupActivity;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceConst;
import com.selrilia.sswf.smail.activity.stmtreport.ReportBankActivity;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragment.MainTab.trans.adapter.TransAcntListAdapter;
import com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList.SetNotiTransFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;

import de.halfbit.pinnedsection.PinnedSectionListView;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives its own view clicks and also the UI-thread results of the InvestOpenAPI transactions,
 * because onCreateView passes this fragment to InvestOpenAPI as its listener.
 */
public class TransAcntFragment extends SmailBaseFragment implements View.OnClickListener, CXTransaction.ResultOnUiThreadListener
{
    /**
     * Balance on/off checkbox. Its checked state mirrors a boolean in m_Preference: it is reloaded
     * from there in onCreateView, refreshList and the requestTotalMoney response, and written back
     * by requestSCM0035.
     */
    public CheckBox mSetTradeBal;

    /**
     * Root view inflated in onCreateView. Nearly every method finds its child views through it, so
     * those methods rely on onCreateView having run past its early null return.
     */
    public View mView;

    private PinnedSectionListView mListView;
    private SwipeRefreshLayout mSwipeLayout;
    private TransAcntListAdapter mAdapter;
    private LinearLayout mTradeDelLayout;
    private LinearLayout mCalLayout;
    private SmailApplication mApp;
    private Context mContext;

    /**
     * Paging key taken from the last list response. Every reset clears it, so requestStmtList
     * leaves it out of the body and gets page one. onScroll requests no further page while it is
     * cleared.
     */
    private String m_strPagSeq = "";


    /**
     * Values for requestSeq in requestStmtList: REQUEST_START_LIST rebuilds the adapter and views
     * from the response, and REQUEST_MORE_LIST appends the response rows to the existing adapter.
     */
    private static final int REQUEST_START_LIST = 0;
    private static final int REQUEST_MORE_LIST = 1;
    /**
     * Request code used for SearchPopupActivity and matched in onActivityResult. It shares the
     * numeric value 0 with REQUEST_START_LIST, but the two are used in different places.
     */
    public static final int REQUEST_SEARCH_POPUP = 0;

    /**
     * Search filters. setOption fills them from the popup result, requestStmtList sends them with
     * each list request, and showSearch passes them back so the popup opens with the current
     * choices. Each reset sets them to empty strings.
     */
    private String mOptAccount;
    private String mOptInout;
    private String mOptRecent;
    private String mOptFrom;
    private String mOptTo;

    /**
     * Period option. It is stored by setOption and passed to the popup by showSearch, but
     * requestStmtList does not put it in the request body.
     */
    private String mOptPeriod;

    private int mAccountPosition;

    /**
     * Set when a search result arrives so the next first-page response shows the result toast and
     * the search-specific empty view. requestStmtList clears it after that response.
     */
    private boolean mIsSearched;
    /**
     * mIsCalShow and mIsTransDelete are true while the calculator or the delete-check mode is
     * open. onScroll loads no further page in either mode.
     */
    private boolean mIsCalShow;
    private boolean mIsTransDelete;

    /**
     * Set when onScroll starts a next-page request and cleared once that page is appended.
     * Repeated scroll events during the request therefore do not send duplicate page requests.
     */
    private boolean connectLock;

    /**
     * Sends requestALAM015 from the balance toggle. Its replies come back through
     * onTransactionFinishedOnUiThread and the other listener methods of this fragment.
     */
    private InvestOpenAPI mInvestOpenAPI;

    /**
     * Makes onPageSelected run the initial load decision only on the first selection and only call
     * refreshList afterwards.
     */
    private boolean mInitialized = false;

    private UsePreference m_Preference = null;
    private boolean m_bShareIncome = false;


    /**
     * Custom toast view inflated once and reused by every toast. mTextViewToastPopup is set on it
     * before each show.
     */
    private View mCustomToastLayout = null;
    private TextView mTextViewToastPopup = null;

    private TextView mTextViewNoMemberTitle = null;
    private TextView mTextViewNoMemberDesc = null;

    /**
     * Shows a scroll-to-top button driven by the positions that onScroll passes to it.
     */
    private HelperListTopButton mHelperListTopBtn;

    /**
     * Rows of the current first page; the adapter is built on this array. Later pages are added
     * through mAdapter.addList, not here.
     */
    private JSONArray mTransDataList;

    /**
     * Returns null without building any view while the host activity still needs a permission
     * check. Otherwise it inflates the layout, wires the click and scroll listeners and the list
     * footer, creates the API helper and starts requestTotalMoney. The statement list itself is
     * loaded later, from onPageSelected.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle arg2) {

        if( ((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck() )
        {
            return null;
        }

        mView = inflater.inflate(R.layout.fragment_trans_list, null, false);
        mSwipeLayout = (SwipeRefreshLayout)mView.findViewById(R.id.layout_swipe) ;
        // Pull-to-refresh closes the calculator, empties the adapter, clears the paging key and
        // all six filters, and reloads page one without filters. The spinner is stopped right away
        // rather than when the response arrives.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                log.error(TokenDecoder.decodeText(""));
                closeCalculator();

                if(mAdapter != null) {
                    mAdapter.clear();
                }
                m_strPagSeq = "";
                mOptAccount = "";
                mOptInout = "";
                mOptRecent = "";
                mOptFrom = "";
                mOptTo = "";
                mOptPeriod = "";
                requestStmtList(REQUEST_START_LIST);

                mSwipeLayout.setRefreshing(false);
            }
        });

        mIsSearched = false;

        mApp = (SmailApplication)getActivity().getApplication();
        mContext = getContext();

        mCalLayout = (LinearLayout)mView.findViewById(R.id.layout_cal);
        mTradeDelLayout = (LinearLayout)mView.findViewById(R.id.layout_delete);

        // The delete bar starts visible. List responses and the mode methods later show or hide it
        // to match the list.
        mTradeDelLayout.setVisibility(View.VISIBLE);

        m_Preference = new UsePreference();
        m_Preference.LoadConfig(getContext());
        mSetTradeBal = (CheckBox)mView.findViewById(R.id.btnBalanceOnOff);
        // Starts from the saved preference. The requestTotalMoney response may overwrite both the
        // preference and this checkbox.
        mSetTradeBal.setChecked(m_Preference.getBooleanValue(""));

        mView.findViewById(R.id.btn_cal_close).setOnClickListener(this);
        mView.findViewById(R.id.btn_editMode).setOnClickListener(this);
        mView.findViewById(R.id.btn_delCancel).setOnClickListener(this);
        mView.findViewById(R.id.check_delete).setOnClickListener(this);
        mView.findViewById(R.id.btn_delete).setOnClickListener(this);
        mView.findViewById(R.id.btn_count).setOnClickListener(this);
        mView.findViewById(R.id.btnBalanceOnOff).setOnClickListener(this);
        mView.findViewById(R.id.btnBalanceDesc).setOnClickListener(this);

        mCustomToastLayout = inflater.inflate(R.layout.salimi_custom_toast_pop, null);
        mTextViewToastPopup = (TextView) mCustomToastLayout.findViewById(R.id.custom_toast_pop_txt);

        mListView = (PinnedSectionListView)mView.findViewById(R.id.list_trans);
        LayoutInflater listFooterInflater = (LayoutInflater)getContext().getSystemService(DrawItemManager.decryptString(""));
        View v = listFooterInflater.inflate(R.layout.fragment_trans_list_footer_view, null, false);
        // The footer is counted in totalItemCount by onScroll, which is why the paging test there
        // subtracts one extra item.
        mListView.addFooterView(v);

        mHelperListTopBtn = new HelperListTopButton(getContext(), mView, mListView);

        mListView.setShadowVisible(false);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

                log.error(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(TransAcntFragment.this.getClass().getSimpleName()).toString());
                // Update the scroll-to-top button
                if(mHelperListTopBtn != null) mHelperListTopBtn.observerListPosition(firstVisibleItem, visibleItemCount);

                // Top pixel of the first visible child, or 0 when the list shows no children.
                // Example: a first child scrolled 12 px above the list gives -12, so
                // pull-to-refresh stays disabled until the list is back at the top.
                int topRowVerticalPosition =
                        (view == null || view.getChildCount() == 0) ?
                                0 : view.getChildAt(0).getTop();

                // Pull-to-refresh only when the list is at the top
                mSwipeLayout.setEnabled(topRowVerticalPosition >= 0);

                // The three early returns skip paging in three cases: while a page request is in
                // flight, while no paging key is held, and while calculator or delete mode is
                // open.
                if(connectLock)
                    return;

                if(m_strPagSeq.equals(""))
                {
                    return;
                }

                if(mIsCalShow || mIsTransDelete )
                {
                    return ;
                }
                else
                {
                    // Load the next page when the footer comes into view
                    if(view.getLastVisiblePosition() >= totalItemCount -1  -1 )
                    {
                        // Locked before the request is sent, so scroll events during the request
                        // return early at the connectLock check.
                        connectLock = true;
                        log.error(ViewFinder.getLogMessage(""));

                        requestStmtList(REQUEST_MORE_LIST);
                    }
                }
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                log.error(new StringBuilder().insert(0, StringDecoder.decodeString("")).append(TransAcntFragment.this.getClass().getSimpleName()).toString());
            }
        });

        mView.findViewById(R.id.btn_move_set_noti_trans).setOnClickListener(this);
        mView.findViewById(R.id.btn_sp_reg).setOnClickListener(this);

        // Passing this fragment as the listener routes transaction results to
        // onTransactionFinishedOnUiThread, onTransactionCanceledOnUiThread and
        // onTransactionFailedOnUiThread below.
        mInvestOpenAPI = new InvestOpenAPI(TokenDecoder.decodeText(""), this);

        // Sent on every view creation. requestTotalMoney itself returns without a request for one
        // combination of two SP info values.
        requestTotalMoney();

        return mView;
    }

    /**
     * On the first selection it reads the app's SP info, and in the last branch the login info, to
     * choose one outcome. It either loads page one, shows the no-customer layout, or shows the
     * empty layout. Pull-to-refresh is disabled in both layout cases because there is no list to
     * refresh. Later selections only call refreshList.
     */
    @Override
    public void onPageSelected() {
        super.onPageSelected();

        log.debug(new StringBuilder().insert(0, TokenDecoder.decodeText("")).append(getClass().getSimpleName()).append(DrawItemManager.decryptString("")).append(mInitialized).toString());

        if(!mInitialized) {
            mInitialized = true;

            JSONObject jSPInfo = mApp.getSPInfo();

            if( !"".equals(jSPInfo.optString(TokenDecoder.decodeText(""))) )
            {
                requestStmtList(REQUEST_START_LIST);
            }
            else if( !"".equals(jSPInfo.optString(DrawItemManager.decryptString(""))) )
            {
                mSwipeLayout.setEnabled(false);

                showNoAcntRegLayout();
            }
            else
            {
                if( "".equals( getLoginInfo().optString(TokenDecoder.decodeText("")) ) )
                {
                    requestStmtList(REQUEST_START_LIST);
                }
                else
                {
                    mSwipeLayout.setEnabled(false);

                    showEmptyLayout();
                }
            }
        }
        else {
            refreshList();
        }
    }

    /**
     * Hides the list, the delete bar and the other empty views, then shows the no-customer layout.
     * Its title and description are filled from format-string resources and rendered as HTML.
     */
    private void showNoAcntRegLayout() {
        mTradeDelLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mView.findViewById(R.id.no_trans_data).setVisibility(View.GONE);
        mView.findViewById(R.id.layout_no_sp_customer).setVisibility(View.GONE);
        mView.findViewById(R.id.layout_no_customer).setVisibility(View.VISIBLE);

        String strDescr = String.format( getString(R.string.no_customer_title), getString(R.string.company_shinhan) + getString(R.string.company_bank));
        mTextViewNoMemberTitle = (TextView) mView.findViewById(R.id.salimi_card_no_member_title);
        mTextViewNoMemberTitle.setText(Html.fromHtml(strDescr));

        strDescr = String.format( getString(R.string.no_customer_desc_bank), getString(R.string.company_shinhan) + getString(R.string.company_bank));
        mTextViewNoMemberDesc = (TextView) mView.findViewById(R.id.salimi_card_no_member_desc);
        mTextViewNoMemberDesc.setText(Html.fromHtml(strDescr));
    }

    /**
     * Handles every click registered in onCreateView, dispatching by view id.
     */
    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.btnBalanceDesc:
            {
                alert.showCustomAlert(TokenDecoder.decodeText(""), getString(R.string.total_money_desc2));
                break;
            }
            case R.id.btnBalanceOnOff:
            {
                // A CheckBox toggles itself before its click listener runs, so this request and
                // the follow-up requestSCM0035 already see the new checked state.
                try {
                    JSONObject jHeader = new JSONObject();
                    jHeader.put(TokenDecoder.decodeText(""), DrawItemManager.decryptString(""));

                    JSONObject jBody = new JSONObject();

                    jBody.put(TokenDecoder.decodeText(""), ((SmailApplication) getActivity().getApplication()).getSPInfo().optString(DrawItemManager.decryptString("")));

                    LoginUtils.addAndroidCommonParams(jBody, getContext());

                    LoginUtils.addLoginAfterParams(jBody, mApp.getLoginInfo(), mApp.getInfoIdentify());

                    String s_USERID = mApp.getLoginInfo().optString(TokenDecoder.decodeText(""));

                    // Fall back to the alternative login id when the first one is empty
                    if( s_USERID == null || s_USERID.length() <= 0 ) {
                        s_USERID = mApp.getLoginInfo().optString(DrawItemManager.decryptString(""));
                    }

                    if( !mApp.getLoginInfo().optString(TokenDecoder.decodeText("")).equals("") )
                    {
                        jBody.put(DrawItemManager.decryptString(""), "");
                    }

                    jBody.put(TokenDecoder.decodeText(""), s_USERID);

                    // Every request here is a JSON message holding a header object and a body
                    // object, posted through DataRequest to SmailConst.getNEXTURL(). Results come
                    // back through the listener's success or failure method.
                    JSONObject jMessage = new JSONObject();
                    jMessage.put("", jHeader);
                    jMessage.put("", jBody);

                    DataRequest connector = new DataRequest();
                    connector.setRequestListener(new DataRequestListener() {
                        @Override
                        public void onFailDataService(JSONObject result) {
                            try {
                                // On failure it shows an alert built from two fields of the
                                // result. The alert's confirm button exits the app through the
                                // host activity, and any exception while showing it is swallowed.
                                alert.showCustomAlert(RegisterServiceConst.decodeString(""), String.format(ErrorManager.decodeString(""), result.optString(RegisterServiceConst.decodeString("")), result.optString(ErrorManager.decodeString(""))) , "", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        ((SmailBaseFragmentActivity)getActivity()).exitApp();
                                    }
                                }, "", null, false, false, false);
                            }catch (Exception e){}
                        }

                        @Override
                        public Context getContext() {
                            return mContext;
                        }

                        @Override
                        public void onSuccessDataService(JSONObject result) {
                            // Three fields of the response data go straight to requestSCM0035,
                            // which sends the actual setting update. Depending on an SP info
                            // value, one data field is also sent through
                            // mInvestOpenAPI.requestALAM015, and exceptions there are ignored.
                            JSONObject jData = result.optJSONObject("");
                            if(UtilMethod.isNotNull(jData)) {
                                String sSCO508020 = jData.optString(RegisterServiceConst.decodeString(""));
                                String sSCO508021 = jData.optString(ErrorManager.decodeString(""));
                                String sSCO508025 = jData.optString(RegisterServiceConst.decodeString(""));
                                requestSCM0035(sSCO508020, sSCO508021, sSCO508025);

                                if( mApp.getSPInfo().optString(ErrorManager.decodeString("")).equalsIgnoreCase("") )
                                {
                                    try {
                                        JSONObject jInBody = new JSONObject();
                                        jInBody.put(RegisterServiceConst.decodeString(""), jData.optString(ErrorManager.decodeString("")));
                                        mInvestOpenAPI.requestALAM015(jInBody);
                                    } catch (Exception e2) {
                                    }
                                }
                            }else {
                                // Revert the toggle when the response has no data
                                mSetTradeBal.setChecked(!mSetTradeBal.isChecked());
                            }
                        }
                    });

                    connector.requestJson(SmailConst.getNEXTURL(), jMessage);
                } catch(JSONException e) {
                    log.error(DrawItemManager.decryptString(""));
                }
                break;
            }
            case R.id.btn_cal_close: {
                closeCalculator();
                break;
            }
            case R.id.btn_delCancel: {
                closeCheckCount();
                break;
            }
            // Edit mode closes the calculator first so the two modes never overlap. It then swaps
            // the setting bar for the checkbox bar and sets mIsTransDelete, which also stops
            // paging.
            case R.id.btn_editMode: {
                closeCalculator();
                mView.findViewById(R.id.layout_setting).setVisibility(View.GONE);
                mView.findViewById(R.id.layout_checkBox).setVisibility(View.VISIBLE);
                mIsTransDelete = true;
                mAdapter.setCheckBoxShow(true);
                break;
            }
            case R.id.check_delete: {
                // Select-all passes the box's new state to the adapter, which applies it to every
                // row.
                Boolean isCheck = ((CheckBox) mView.findViewById(R.id.check_delete)).isChecked();
                mAdapter.setCheckAll(isCheck);
                break;
            }
            case R.id.btn_count:
            case R.id.btn_delete: {
                // Both the count button and the delete button open the confirmation only while the
                // count button is visible. showCheckCount makes it visible only when at least one
                // row is checked.
                if(((Button) mView.findViewById(R.id.btn_count)).getVisibility() == View.VISIBLE) {
                    final DeleteCheckPopupDialog popup = new DeleteCheckPopupDialog(getContext());
                    popup.show();
                }
                break;
            }
            case R.id.btn_move_set_noti_trans: {
                ((TotalMainActivity) getActivity()).addFragmentNotAnim(new SetNotiTransFragment());
                break;
            }
            case R.id.btn_sp_reg: {
                // Started from the host activity with request code 1000, so the result is
                // delivered to the activity's onActivityResult rather than to the one here.
                Intent intent = new Intent(getContext(), AuthSelActivity.class);
                intent.putExtra("", 4);
                getActivity().startActivityForResult(intent, 1000);
                break;
            }
        }
    }

    /**
     * Shows only the no-data view and hides the list, the delete bar and both no-customer layouts.
     */
    public void showEmptyLayout() {
        mTradeDelLayout.setVisibility(View.GONE);
        mListView.setVisibility(View.GONE);
        mView.findViewById(R.id.no_trans_data).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.layout_no_sp_customer).setVisibility(View.GONE);
        mView.findViewById(R.id.layout_no_customer).setVisibility(View.GONE);
    }

    /**
     * Re-reads the balance preference into the checkbox and redraws the current rows without
     * sending any server request.
     */
    public void refreshList()
    {
        mSetTradeBal.setChecked(m_Preference.getBooleanValue(""));
        if (mAdapter != null)
            mAdapter.notifyDataSetChanged();
    }

    /**
     * Requests deletion of the checked statement entries.
     * @param jListcheckDate entries to delete
     */
    private void requestDeleteStmt(JSONArray jListcheckDate) {
        // A null list sends nothing. Otherwise the body carries the entry count and the entry
        // array itself.
        if(jListcheckDate == null)
            return;

        try {
            JSONObject jHeader = new JSONObject();
            jHeader.put(DrawItemManager.decryptString(""), TokenDecoder.decodeText(""));

            JSONObject jBody = new JSONObject();
            LoginUtils.addAndroidCommonParams(jBody, getContext());

            LoginUtils.addLoginAfterParams(jBody, mApp.getLoginInfo(), mApp.getInfoIdentify());

            jBody.put(DrawItemManager.decryptString(""), jListcheckDate.length());
            jBody.put(TokenDecoder.decodeText(""), jListcheckDate);

            JSONObject jMessage = new JSONObject();
            jMessage.put("", jHeader);
            jMessage.put("", jBody);

            DataRequest connector = new DataRequest();
            connector.setRequestListener(new DataRequestListener() {
                // On success the paging key is cleared, the list reloads from page one with the
                // current filters, and delete mode closes. Failures are ignored, which leaves
                // delete mode open.
                @Override
                public void onSuccessDataService(JSONObject result) {
                    m_strPagSeq = "";
                    requestStmtList(REQUEST_START_LIST);
                    closeCheckCount();
                }

                @Override
                public void onFailDataService(JSONObject result) {

                }

                @Override
                public Context getContext() {
                    return mContext;
                }
            });
            connector.requestJson(SmailConst.getNEXTURL(), jMessage);
        } catch(JSONException e) {
            log.error(DrawItemManager.decryptString(""));
        }
    }


    /**
     * Builds the setting update from these parts: the SP info value, the first two passed fields,
     * flags derived from the checkbox and the preference, and the common and login params and user
     * id. It saves the checkbox state to m_Preference before sending. On success it redraws the
     * rows and shows the custom toast; failures are ignored.
     */
    public void requestSCM0035(String pSCO508020, String pSCO508021, String pSCO508025)
    {
        try {
            JSONObject jHeader = new JSONObject();
            jHeader.put(TokenDecoder.decodeText(""), DrawItemManager.decryptString(""));

            JSONObject jBody = new JSONObject();
            jBody.put(TokenDecoder.decodeText(""), ((SmailApplication) getActivity().getApplication()).getSPInfo().optString(DrawItemManager.decryptString("")));
            jBody.put(TokenDecoder.decodeText(""), pSCO508020);
            jBody.put(DrawItemManager.decryptString(""), pSCO508021);

            // One flag is taken from the checkbox and the next from the negated preference.
            // Because the preference is written only further down, the second flag still reflects
            // the previously saved state.
            jBody.put(TokenDecoder.decodeText(""), mSetTradeBal.isChecked()? "":"");
            jBody.put(DrawItemManager.decryptString(""), !m_Preference.getBooleanValue("")? "":"");
            jBody.put(TokenDecoder.decodeText(""), "");

            LoginUtils.addAndroidCommonParams(jBody, getContext());
            LoginUtils.addLoginAfterParams(jBody, mApp.getLoginInfo(), mApp.getInfoIdentify());

            String s_USERID = mApp.getLoginInfo().optString(DrawItemManager.decryptString(""));

            // Fall back to the alternative login id when the first one is empty
            if( s_USERID == null || s_USERID.length() <= 0 ) {
                s_USERID = mApp.getLoginInfo().optString(TokenDecoder.decodeText(""));
            }

            if( !mApp.getLoginInfo().optString(DrawItemManager.decryptString("")).equals("") )
            {
                jBody.put(TokenDecoder.decodeText(""), "");
            }

            jBody.put(DrawItemManager.decryptString(""), s_USERID);

            // Saved before the request goes out, so refreshList and any later screen read the new
            // state whatever the server replies.
            m_Preference.setBooleanValue("", mSetTradeBal.isChecked());

            JSONObject jMessage = new JSONObject();
            jMessage.put("", jHeader);
            jMessage.put("", jBody);

            DataRequest connector = new DataRequest();
            connector.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject result) {
                    mAdapter.notifyDataSetChanged();

                    String strMsg = ExecuteAppLinker.getToastMessage("");
                    mTextViewToastPopup.setText(strMsg);
                    Toast toast = new Toast(getActivity());
                    toast.setView(mCustomToastLayout);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }

                @Override
                public void onFailDataService(JSONObject result) {

                }

                @Override
                public Context getContext() {
                    return mContext;
                }
            });
            connector.requestJson(SmailConst.getNEXTURL(), jMessage);
        } catch(JSONException e) {
            log.error(TokenDecoder.decodeText(""));
        }
    }

    /**
     * Shows an alert with two handled buttons. The first switches the main activity to tab index
     * 2. The second empties the adapter, clears the paging key and all filters, and reloads page
     * one. onActivityResult opens it after a RESULT_OK for request code REQUEST_MORE_LIST.
     */
    public void openPopupSaveMemo() {

        alert.showCustomAlert(
                DrawItemManager.decryptString(""),
                TokenDecoder.decodeText(""),
                DrawItemManager.decryptString(""),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((TotalMainActivity)getActivity()).setCurrentTab(2);
                    }
                }
                , ""
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if(mAdapter != null){
                            mAdapter.clear();
                        }
                        m_strPagSeq = "";
                        mOptAccount = "";
                        mOptInout = "";
                        mOptRecent = "";
                        mOptFrom = "";
                        mOptTo = "";
                        mOptPeriod = "";
                        requestStmtList(REQUEST_START_LIST);


                    }

                }
                , false, false, true
        );
    }

    /**
     * A successful search popup result supplies a DataSet of options. From it, the method resets
     * the list and paging key, copies the filters through setOption, marks the load as searched
     * and reloads page one.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_SEARCH_POPUP:
                if(resultCode == Activity.RESULT_OK) {
                    log.error(TokenDecoder.decodeText(""));

                    DataSet dsOpt = (DataSet)data.getSerializableExtra("");
                    dsOpt.printAllData();

                    // The array is replaced only when one already exists. The next first-page
                    // response replaces it again in any case.
                    if(mTransDataList != null){
                        mTransDataList = new JSONArray();
                    }
                    if (mAdapter != null){
                        mAdapter.clear();
                    }
                    m_strPagSeq = "";
                    setOption(dsOpt);

                    mIsSearched = true;
                    requestStmtList(REQUEST_START_LIST);
                } break;
            case REQUEST_MORE_LIST:
                if(resultCode == Activity.RESULT_OK) {
                    openPopupSaveMemo();
                } break;
            default:
                break;
        }
    }

    /**
     * Clears all six filters, then reads each one from the popup's DataSet by its own key and logs
     * the values.
     */
    public void setOption(DataSet dsOpt) {
        mOptAccount = "";
        mOptInout = "";
        mOptRecent = "";
        mOptFrom = "";
        mOptTo = "";
        mOptPeriod = "";


        mOptAccount = dsOpt.findString(DrawItemManager.decryptString(""));
        String strInout = dsOpt.findString(TokenDecoder.decodeText(""));
        if("".equals(strInout)) {
            mOptInout = "";
        } else {
            mOptInout = strInout;
        }
        mOptRecent = dsOpt.findString(DrawItemManager.decryptString(""));
        mOptFrom = dsOpt.findString(TokenDecoder.decodeText(""));
        mOptTo = dsOpt.findString(DrawItemManager.decryptString(""));

        mOptPeriod = dsOpt.findString(TokenDecoder.decodeText(""));

        log.error(new StringBuilder().insert(0, DrawItemManager.decryptString("")).append(mOptAccount).toString());
        log.error(new StringBuilder().insert(0, TokenDecoder.decodeText("")).append(mOptInout).toString());
        log.error(new StringBuilder().insert(0, DrawItemManager.decryptString("")).append(mOptRecent).toString());
        log.error(new StringBuilder().insert(0, TokenDecoder.decodeText("")).append(mOptFrom).toString());
        log.error(new StringBuilder().insert(0, DrawItemManager.decryptString("")).append(mOptTo).toString());
        log.error(new StringBuilder().insert(0, TokenDecoder.decodeText("")).append(mOptPeriod).toString());
    }

    /**
     * Receives the checked and total row counts. Select-all is checked only when the two are
     * equal. A positive count shows the count button with the number and changes the delete text
     * color. Example: 3 of 10 checked leaves select-all off and shows 3. 0 checked hides the count
     * button, which also blocks the delete popup in onClick.
     */
    public void showCheckCount(int checkCnt, int totalCnt) {

        if(checkCnt == totalCnt) {
            ((CheckBox) mView.findViewById(R.id.check_delete)).setChecked(true);
        } else {
            ((CheckBox) mView.findViewById(R.id.check_delete)).setChecked(false);
        }

        if (checkCnt > 0) {
            ((Button) mView.findViewById(R.id.btn_count)).setText(checkCnt + DrawItemManager.decryptString(""));
            ((Button) mView.findViewById(R.id.btn_count)).setVisibility(View.VISIBLE);
            ((Button) mView.findViewById(R.id.btn_delete)).setTextColor(Color.parseColor(TokenDecoder.decodeText("")));
        } else {
            ((Button) mView.findViewById(R.id.btn_count)).setVisibility(View.GONE);
            ((Button) mView.findViewById(R.id.btn_delete)).setTextColor(Color.parseColor(DrawItemManager.decryptString("")));
        }

    }

    /**
     * Closes delete mode first, opens the calculator bar and tells the adapter. The sum text is
     * reset only when an adapter exists; showCalSum writes later sums.
     */
    public void showCalculator() {
        closeDelLayout();
        mIsCalShow = true;
        mCalLayout.setVisibility(View.VISIBLE);
        if(mAdapter != null){
            mAdapter.setCalculatorShow(mIsCalShow);
            ((TextView) mView.findViewById(R.id.text_cal_sum)).setText("");
        }
    }

    /**
     * Opens the search popup with the current filters so it can preselect them. The result returns
     * to onActivityResult under REQUEST_SEARCH_POPUP.
     */
    public void showSearch() {
        Intent intent = new Intent(getActivity(), SearchPopupActivity.class);
        intent.putExtra("", REQUEST_SEARCH_POPUP);
        intent.putExtra("", mOptAccount);
        intent.putExtra("", mOptFrom);
        intent.putExtra("", mOptTo);
        intent.putExtra("", mOptRecent);
        intent.putExtra("", mOptInout);
        intent.putExtra("", mOptPeriod);

        startActivityForResult(intent, REQUEST_SEARCH_POPUP);
    }

    /**
     * Handles finished InvestOpenAPI transactions. For one result code it parses the reply into a
     * DataSet and reads a field from its nested data.
     */
    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction arg0) {

        String tSCI = mInvestOpenAPI.getCode(arg0);

        if(tSCI.equals(""))
        {
            DataSet ds = mInvestOpenAPI.getParsingData(arg0);

            String pSCI = ds.findData("").findString(TokenDecoder.decodeText(""));

        }

    }

    /**
     * Canceled and failed API transactions are ignored.
     */
    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction arg0) {
    }

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction arg0, CXTransactionException arg1) {
    }

    /**
     * Delete confirmation dialog. Confirm takes the adapter's checked entries, passes them to
     * requestDeleteStmt and dismisses; cancel only dismisses.
     */
    public class DeleteCheckPopupDialog extends Dialog {

        public DeleteCheckPopupDialog(Context context) {
            super(context);
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.view_popup_info_deletetrade);
            // Color 0 is fully transparent, so only the layout's own background shows around the
            // content.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
            findViewById(R.id.btn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JSONArray jListcheckDate = mAdapter.getDeleteList();
                    requestDeleteStmt(jListcheckDate);
                    dismiss();
                }
            });
            findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }

    /**
     * Leaves delete mode. It clears mIsTransDelete so paging can resume, restores the setting bar
     * in place of the checkbox bar, and hides the row checkboxes when an adapter exists.
     */
    public void closeCheckCount() {
        mIsTransDelete = false;
        mView.findViewById(R.id.layout_setting).setVisibility(View.VISIBLE);
        mView.findViewById(R.id.layout_checkBox).setVisibility(View.GONE);
        if(mAdapter != null){
            mAdapter.setCheckBoxShow(mIsTransDelete);
        }
    }

    /**
     * The delete bar follows the list: visible only while the list is visible. Delete mode is
     * closed in either case.
     */
    public void showDelLayout() {
        if(mListView.getVisibility() == View.VISIBLE) {
            mTradeDelLayout.setVisibility(View.VISIBLE);
        } else {
            mTradeDelLayout.setVisibility(View.GONE);
        }
        closeCheckCount();
    }

    /**
     * Ends calculator mode, which lets paging resume, and restores the delete bar through
     * showDelLayout.
     */
    public void closeCalculator() {
        mIsCalShow = false;
        mCalLayout.setVisibility(View.GONE);
        if(mAdapter != null){
            mAdapter.setCalculatorShow(mIsCalShow);
        }
        showDelLayout();
    }

    /**
     * Opens the report screen with mAccountPosition as an extra. FLAG_ACTIVITY_SINGLE_TOP reuses
     * the report activity if it is already on top of the task.
     */
    public void showReport() {
        Intent intent = new Intent(getActivity(), ReportBankActivity.class);
        intent.putExtra(DrawItemManager.decryptString(""), mAccountPosition);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        getActivity().startActivity(intent);
    }

    /**
     * Writes the given amount into the calculator sum text, formatted by StringUtil.moneyForm.
     */
    public void showCalSum(long l) {
        ((TextView) mView.findViewById(R.id.text_cal_sum)).setText(StringUtil.moneyForm(l));
    }

    /**
     * Hides the delete bar and leaves delete mode. showCalculator calls it so the two modes never
     * overlap.
     */
    public void closeDelLayout() {
        mTradeDelLayout.setVisibility(View.GONE);
        closeCheckCount();
    }

    public boolean isCalculatorShow() {
        return mIsCalShow;
    }

    /**
     * Unchecks every row through the adapter.
     */
    public void clearCheckBox() {
        if(mAdapter != null){
            mAdapter.setCheckAll(false);
        }
    }

    /*********
     * Requests the statement list (first page or next page)
     *********/
    public void requestStmtList(final int requestSeq) {

        // Builds and sends the request only inside the PermissionChecker callback, after the
        // second check passes. The body holds the common and login params, the paging key when one
        // is held, and five of the filters. A first-page response rebuilds the adapter and the
        // views; a next-page response appends rows and releases connectLock. Failures are ignored.
        log.debug(DrawItemManager.decryptString("") + requestSeq);

        PermissionChecker.check(TokenDecoder.decodeText(""), DrawItemManager.decryptString(""), new ActivityResultCallback() {
            @Override
            public void listener(int aRequestCode) {
                if (PermissionChecker.check(getActivity(), aRequestCode, alert)) {

                    ((SmailBaseFragmentActivity) getActivity()).closeLoadingBar();
                    try {
                        JSONObject jHeader = new JSONObject();
                        jHeader.put(BGChanger.decryptString(""), Bannerbar.decodeKey(""));

                        JSONObject jBody = new JSONObject();
                        LoginUtils.addAndroidCommonParams(jBody, getContext());

                        LoginUtils.addLoginAfterParams(jBody, mApp.getLoginInfo(), mApp.getInfoIdentify());

                        // Paging key for the next page
                        if(!m_strPagSeq.equals("") )
                            jBody.put(BGChanger.decryptString(""), m_strPagSeq);

                        jBody.put(Bannerbar.decodeKey(""), mOptAccount);
                        jBody.put(BGChanger.decryptString(""), mOptRecent);
                        jBody.put(Bannerbar.decodeKey(""), mOptInout);
                        jBody.put(BGChanger.decryptString(""), mOptFrom);
                        jBody.put(Bannerbar.decodeKey(""), mOptTo);

                        JSONObject jMessage = new JSONObject();
                        jMessage.put("", jHeader);
                        jMessage.put("", jBody);

                        DataRequest connector = new DataRequest();
                        connector.setRequestListener(new DataRequestListener() {
                            @Override
                            public void onFailDataService(JSONObject result) {
                            }

                            @Override
                            public Context getContext() {
                                return mContext;
                            }

                            @Override
                            public void onSuccessDataService(JSONObject result) {
                                JSONObject jData = result.optJSONObject("");

                                if (requestSeq == REQUEST_START_LIST) {
                                    // A first-page response also stores an app-wide count and
                                    // refreshes the main activity's message box icon.
                                    mApp.setmMarketCount(jData.optString(SoundManager.decodeValue("")));
                                    ((TotalMainActivity) getActivity()).setMsgBoxNotiImage();
                                    JSONArray jStmtArray = jData.optJSONArray(ForegroundChecker.decodeKey(""));
                                    // A missing array is treated as empty, which leads to one of
                                    // the empty views below.
                                    if(jStmtArray == null)
                                        jStmtArray = new JSONArray();

                                    log.error(SoundManager.decodeValue(""));

                                    // Only a load started by a search shows a toast, which
                                    // combines a response field with a fixed suffix.
                                    if(mIsSearched)
                                    {
                                        String strMsg = new StringBuilder().insert(0, jData.optString(ForegroundChecker.decodeKey(""))).append(SoundManager.decodeValue("")).toString();

                                        mTextViewToastPopup.setText(strMsg);
                                        Toast toast = new Toast(getActivity());
                                        toast.setView(mCustomToastLayout);
                                        toast.setDuration(Toast.LENGTH_SHORT);
                                        toast.show();
                                    }

                                    try
                                    {
                                        // Paging key from this response; onScroll asks for the
                                        // next page only while it is set. Any exception while
                                        // reading it clears the key.
                                        m_strPagSeq = jData.optString(ForegroundChecker.decodeKey(""));
                                        log.error(SoundManager.decodeValue("") + m_strPagSeq);
                                    }
                                    catch(Exception ee)
                                    {
                                        m_strPagSeq = "";
                                    }

                                    log.error(ForegroundChecker.decodeKey(""));
                                    log.error(SoundManager.decodeValue(""));

                                    // Each first page replaces the row array and creates a new
                                    // adapter bound to this fragment, so rows from earlier pages
                                    // and any checks are dropped.
                                    mTransDataList = null;
                                    mTransDataList = jStmtArray;
                                    mAdapter = new TransAcntListAdapter(getContext(), mTransDataList, TransAcntFragment.this);

                                    int finalLength = mTransDataList.length();
                                    Log.d( ForegroundChecker.decodeKey(""), String.valueOf(finalLength) );
                                    // Zero rows show the search-empty view or the plain empty
                                    // view, depending on mIsSearched. Otherwise both empty views
                                    // hide and the list and delete bar show.
                                    if( finalLength == 0 )
                                    {
                                        if(mIsSearched) {
                                            UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_search_data), View.VISIBLE);
                                            UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_data), View.GONE);
                                            UtilMethod.setVisibility(mListView, View.GONE);
                                            mTradeDelLayout.setVisibility(View.GONE);
                                        }
                                        else {
                                            UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_data), View.VISIBLE);
                                            UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_search_data), View.GONE);
                                            UtilMethod.setVisibility(mListView, View.GONE);
                                            mTradeDelLayout.setVisibility(View.GONE);
                                        }
                                    }
                                    else {
                                        UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_data), View.GONE);
                                        UtilMethod.setVisibility(mView.findViewById(R.id.no_trans_search_data), View.GONE);
                                        UtilMethod.setVisibility(mListView, View.VISIBLE);
                                        mTradeDelLayout.setVisibility(View.VISIBLE);
                                    }

                                    mListView.setAdapter(mAdapter);

                                    // Cleared after one response, so only the first response after
                                    // a search gets the toast and the search-empty view. The
                                    // filters themselves stay set.
                                    mIsSearched = false;

                                } else if(requestSeq == REQUEST_MORE_LIST) {

                                    JSONArray jStmtArray = jData.optJSONArray(SoundManager.decodeValue(""));
                                    if(jStmtArray == null)
                                        jStmtArray = new JSONArray();

                                    log.error(ForegroundChecker.decodeKey(""));

                                    try
                                    {
                                        m_strPagSeq = jData.optString(SoundManager.decodeValue(""));
                                        log.error(ForegroundChecker.decodeKey("") + m_strPagSeq);
                                    }
                                    catch (Exception ee)
                                    {
                                        m_strPagSeq = "";
                                    }

                                    log.error(SoundManager.decodeValue(""));

                                    // New rows are marked unchecked before being appended to the
                                    // adapter. connectLock is then cleared so the next page can be
                                    // requested.
                                    UtilMethod.setCheckItemSetAll(jStmtArray, false);
                                    mAdapter.addList(jStmtArray);

                                    connectLock = false;
                                }
                            }
                        });

                        connector.requestJson(SmailConst.getNEXTURL(), jMessage);
                    } catch (JSONException je) {
                        log.error(BGChanger.decryptString(""));
                    }
                }
            }
        });
    }


    /**
     * Returns without a request for one combination of two SP info values. Otherwise it sends the
     * common and login params. On success it updates the balance preference from a response field
     * and copies the preference into the checkbox. Failure closes the host activity's loading bar.
     * JSON errors are logged and other exceptions are swallowed.
     */
    public void requestTotalMoney() {


        Boolean bNewAlertVerForMobile = false;
        Boolean bLoading = true;

        JSONObject jSPInfo = mApp.getSPInfo();

        if( "".equals( jSPInfo.optString(DrawItemManager.decryptString("")) ) && !"".equals( jSPInfo.optString(TokenDecoder.decodeText("")) ))
        {
            return;
        }

        try {
            JSONObject jHeader = new JSONObject();
            jHeader.put(DrawItemManager.decryptString(""), TokenDecoder.decodeText(""));

            JSONObject jBody = new JSONObject();

            LoginUtils.addAndroidCommonParams(jBody, getContext());
            LoginUtils.addLoginAfterParams(jBody, mApp.getLoginInfo(), mApp.getInfoIdentify());

            JSONObject jMessage = new JSONObject();
            jMessage.put("", jHeader);
            jMessage.put("", jBody);

            DataRequest connector = new DataRequest();
            connector.setRequestListener(new DataRequestListener() {
                @Override
                public void onFailDataService(JSONObject result) {
                    ((SmailBaseFragmentActivity) getActivity()).closeLoadingBar();
                }

                @Override
                public Context getContext() {
                    return mContext;
                }

                @Override
                public void onSuccessDataService(JSONObject result) {

                    if (result.optJSONObject("").optString(StringDecoder.decodeString("")).equals("")) {
                        m_Preference.setBooleanValue("", true);
                    } else if (result.optJSONObject("").optString(StringDecoder.decodeString("")).equals("")) {
                        m_Preference.setBooleanValue("", false);
                    }
                    // The checkbox is set from the preference whether or not either branch above
                    // changed it.
                    mSetTradeBal.setChecked(m_Preference.getBooleanValue(""));

                }
            });

            // This requestJson overload also takes the two flags declared at the top of the
            // method, with loading true and the alert flag false.
            connector.requestJson(SmailConst.getNEXTURL(), jMessage, "", bLoading, bNewAlertVerForMobile);

        } catch (JSONException je) {
            log.error(DrawItemManager.decryptString(""));
        } catch (Exception e) {
        }
    }
    
}
