/*
 * Runs a counselling chat screen: it opens or resumes a talk on a chat server through JSON
 * requests sent with SPMCNetTask, then polls that server every two seconds for new messages and
 * appends each one to a RecyclerView through the inner SPMCTalkAdapter. Incoming message types
 * drive the flow: they end the talk, move it to another business group, launch a finance service,
 * or set the counselor's profile picture. Finance services either open a hybrid web menu in a
 * full-width right-hand drawer or run Open API transactions whose results come back as paged list
 * messages. Most methods share mutable fields, chiefly mTalkId, mSeqNo, mCustomerId and the
 * current group held in SPMCConstants. Each request overwrites mTask. Polling is meant to run only
 * after a talk has started, and it stops on pause, on a remote end and during a transfer.
 */
package com.selrilia.shared_platform.view.talk;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.components.SHSPNavigationBar;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment;
import com.selrilia.shared_platform.view.talk.custom.SPMCGifImageView;
import com.selrilia.shared_platform.view.talk.custom.SPMCServiceMenuView;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkEmoticonItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankBancaAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankExchangeRateItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankLoanItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankNewAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankSmartNewAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCFinanceConstants;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCInvestAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCLifeItem;
import com.selrilia.shared_platform.view.talk.http.SPMCHttpConstants;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;
import com.selrilia.shared_platform.view.talk.parse.SPMCParser;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTask;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTaskCallback;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import org.json.JSONException;
import org.json.JSONObject;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.utils.SHSPDisplayUtil;
import com.selrilia.shared_platform.view.talk.adapter.SPMCEmoticonPagerAdapter;
import com.selrilia.shared_platform.view.talk.custom.SPMCToast;
import com.selrilia.shared_platform.view.talk.util.SPMCUtil;
import java.io.File;
import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;
import com.selrilia.shared_platform.core.action.SHSPActionAuth;
import com.selrilia.shared_platform.view.talk.data.SPMCMenuItem;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkMsgItem;
import java.util.concurrent.TimeUnit;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.view.talk.custom.SPMCTransNodeListDialog;
import com.selrilia.shared_platform.view.talk.data.SPMCNodeItem;
import org.json.JSONArray;
import java.util.List;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.selrilia.shared_platform.view.talk.adapter.SPMCMenuAdapter;
import com.selrilia.shared_platform.view.talk.adapter.SPMCPagerAdapter;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants.TALK_MSG_TYPE;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderArs;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderCounselorEmoticon;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderCounselorMsg;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderCustomerEmoticon;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderCustomerMsg;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderInfoMsg;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderInfoSelect;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderInfoWithBtn;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderListViewPager;



/**
 * <PRE>
 * 상담톡 Activity 클래스이다.
 * 
 * </PRE>
 *
 */
public class SPMCTalkActivity extends SHSPHybridActivity {

    // PRIVATE FIELD ==========================================================================================================

    private String mCustomerId;             // 고객ID
    /**
     * Everything from here down to mIsTalkEndedFromRemote is set either from the launch parameter
     * in onCreate or from server responses, and is then reused by later requests, so changing one
     * value changes what every later request sends.
     */
    private String mAlias;                  // 별명
    private String mCustomerNo;             // 고객번호(선택)
    private String mCustomerName;           // 고객명(선택)
    private String mAccountId;              // 사용자계정(선택)
    private String mCallNo;                 // 발신번호(선택)
    private String mNodeId;                 // 챗봇 노드ID
    private String mNodeName;               // 챗봇 노드명(선택)
    private String mChannelId;              // 채널ID(선택)
    private String mParentId;               // 부모ID(선택)
    /**
     * Identifies the current talk for receive, send, end, writing-status and survey requests. It
     * comes from the launch ticketId, the push "ta" value, the last message of a TalkStart
     * response, or a 1003 error that points at an existing talk.
     */
    private String mTalkId;                 // 상담톡ID
    private boolean mIsTalkStarted;         // 상담톡 시작 여부
    /**
     * Highest message sequence number already shown. parseTalkReceiveMessage drops any message
     * whose seq is not greater than this value, and it is sent with every receive, send and end
     * request. It is reset to 0 when a transfer starts and set to 1 before transfer contents are
     * loaded.
     */
    private int mSeqNo = 0;                 // 메시지 순서번호
    /**
     * Vertical offset for SPMCToast. It is recomputed on every global layout of the talk body as
     * the body height minus 120 dp, so toasts stay just above the input area even after the
     * keyboard resizes the layout.
     */
    private int mToastPosition;
    /**
     * Menu id taken from the launching intent's "id" extra. onDrawerClosed writes it back into
     * menuID, so closing the hybrid drawer always makes the chat screen the active menu again.
     */
    private String mBaseMenuId;
    /**
     * Menu waiting to be opened in the drawer. onDrawerOpened opens it and then sets this id, its
     * name and mHybridParam back to null, so a later drawer opening shows the existing fragment
     * stack instead of reopening the same menu.
     */
    private String mHybridMenuId;
    /**
     * Display title of the last finance menu. addNothingTalk puts it into the "no result" message,
     * so runMenu sets it before any Open API request.
     */
    private String mHybridMenuName;
    private JSONObject mHybridParam;
    /**
     * Set when an AEN, WEN or TEN message arrives. onBackPressed then leaves the screen directly
     * instead of asking whether to end a talk the remote side has already closed.
     */
    private boolean mIsTalkEndedFromRemote = false;     // Remote 에서 연결종료 여부

    private SPMCTalkAdapter mChatAdapter;
    /**
     * Most recent network task. Every request method replaces it, so onDestroy can cancel only the
     * last request started, and any earlier one still in flight runs on.
     */
    private SPMCNetTask mTask;

    private RecyclerView.LayoutManager mLayoutManager;
    private SHSPNavigationBar mHybridNavigationBar;
    protected DrawerLayout mDrawerLayout;
    /**
     * Its height feeds mToastPosition through the global layout listener set up in initLayout.
     */
    private RelativeLayout mRelativeTalkBody;
    private RecyclerView mRvChat;
    private LinearLayout mLinearInput;
    private EditText mEtInput;
    private Button mBtnSendMsg;
    private ImageButton mBtnShowHybrid;
    private ImageButton mImgBtnEmoticon;

    /**
     * The emoticon panel views below are shown and hidden only by toggleEmoticonView; the pager
     * adapter and page dots are rebuilt each time the panel opens.
     */
    private LinearLayout layoutEmoticon;
    private RelativeLayout layoutPreviewEmoticon;
    private SPMCGifImageView previewEmoticon;
    private Button exitEmoticon;
    /**
     * Transparent overlay shown behind the service menu. Tapping it closes the menu, and every
     * path that hides the menu also hides this overlay so the two stay in step.
     */
    private FrameLayout mFrameServiceMenuBg;
    private SPMCServiceMenuView serviceMenuView;


    /**
     * True while the emoticon panel is open. Touching the chat list or the input box, pressing
     * back, or disabling input closes the panel through toggleEmoticonView.
     */
    private boolean isShowEmoticon = false;
    /**
     * Set just before hideHybrid when the whole hybrid history should be dropped. onDrawerClosed
     * then pops every back-stack entry and resets the flag, and hideHybrid hides the "show hybrid"
     * button so the dropped page cannot be reopened.
     */
    private boolean clearHybrid = false;
    private final String CLASS_NAME = getClass().getSimpleName();

    /**
     * Continue-an-existing-talk flag. onCreate reads it to choose a TalkContents request over
     * TalkStart; requestTalkStart clears it at once, and a 1003 error reply sets it again.
     */
    private boolean mIsContinueTalk = false;     // 이어하기 여부
    /**
     * When the screen was entered from a push, exitTalk only finishes this activity instead of
     * opening the main menu.
     */
    private boolean mIsFromPush = false;     // Push 진입 여부
    /**
     * Set by processFinanceService before sending the user to login. onNewIntent treats the next
     * new intent as the return from login while this flag is set, and clears it.
     */
    private boolean mIsGoToLogin = false;    // 로그인 이동 여부

    private ViewPager pagerEmoticon;
    /**
     * Last "parameter" extra seen by navigation. updateNavigation reads its HISTORY value, and
     * onBackPressed clears it after leaving a "POPUP" page, so the popup close behaviour applies
     * to that one page only.
     */
    private String parameter;
    private LinearLayout mViewPagerDot;

    /**
     * Finance menu and parameter remembered across a login round trip. processFinanceService
     * prefers them over its own arguments and clears both after calling runMenu.
     */
    private String mNativeMenuId;
    private String mNativeParam;

    /**
     * Filled by parseTalkEmoticon, only when the server's emoticonUseFlag is "Y", and holds only
     * the non-thumbnail entries. It stays null until that response arrives.
     */
    private ArrayList<SPMCTalkEmoticonItem> mTalkEmoticonList;
    // 금지어 리스트
    private ArrayList<String> mRestrictedWordList;
    /**
     * Shared between the D3249 and D3251 responses: the D3249 handler clears and fills it, the
     * D3251 handler appends to it and then shows it as one message. The list is reused rather than
     * copied, so the message item holds this same list object.
     */
    ArrayList<SPMCBankSmartNewAcntItem> mBankSmartNewProdList = new ArrayList<>();

    /**
     * One dot per emoticon page, rebuilt each time the panel opens and recoloured by the
     * page-change listener.
     */
    private ImageView[] mIvDot;
    /**
     * Handle of the current polling schedule. stopPollingTask cancels it; startPollingTask
     * replaces it with a new schedule.
     */
    private Future<?> mFuture;

    /**
     * Transfer data set by the WMB, WMC, WMF and WML branches of parseTalkReceiveMessage. The
     * end-for-transfer and start-for-transfer requests send these values.
     */
    private String mTranMsg;
    private String mTranKind;
    private String mTranNodeId;

    /**
     * Node selection dialog for a bank transfer; its own listeners dismiss it after a choice, a
     * close or a cancel.
     */
    private Dialog mAlert = null;

    // Talk 수신 오류 횟수
    private int mTalkReceiveErrorCount = 0;

    // 상담사 프로필 이미지
    private SPMCTalkEmoticonItem mCounselorProfilePhoto;

    /**
     * Talk 수신 Polling Executor Service
     */
    private final ScheduledExecutorService mPollingExec = Executors.newSingleThreadScheduledExecutor();
    /**
     * Runs on the single-thread scheduler mPollingExec, so at most one tick runs at a time. Each
     * tick reads mNodeId, mCustomerId, mTalkId and mSeqNo when it runs, so a sequence number
     * raised by an earlier response takes effect on the next poll. Each tick also replaces mTask
     * with a new receive task.
     */
    private final Runnable mPollingRunnable = new Runnable() {
        @Override
        public void run() {
            // mSeqNo is passed so the request reflects the last message already shown; older ones
            // are filtered out again locally in parseTalkReceiveMessage.
            String jsonData = SPMCRequestJson.getReqJsonTalkReceive(mNodeId, mCustomerId, mTalkId, mSeqNo);
            mTask = new SPMCNetTask(SPMCTalkActivity.this, new SPMCNetTaskCallback() {

                @Override
                public void onPreExecute() {
                }

                @Override
                public void updateProgress(long progress) {
                }

                @Override
                public void onPostExecute(boolean sucess, String msg) {
                    SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] onPostExecute - (" + sucess + ") msg : [" + msg + "]");
                    // A null response and onResponseError share one counter and one limit. The
                    // first five failures in a row are only counted, and the next one after that
                    // stops polling, shows the error and exits to main.
                    if ( msg == null ) {
                        if ( mTalkReceiveErrorCount < 5 ) {
                            mTalkReceiveErrorCount++;
                        } else {
                            stopPollingTask();
                            showErrorMsgAndExitToMain(null);
                        }

                        return;
                    }
                    // Any non-null response, including one that later fails to parse or carries an
                    // error code, resets the failure streak.
                    mTalkReceiveErrorCount = 0;

                    // An unparsable response is ignored without an alert, and polling goes on at
                    // the next tick.
                    SPMCParser.SPMCParseData parsedData = SPMCParser.parseCommonCommand(msg);
                    if ( parsedData == null ) {
                        return;
                    }
                    SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] command : " + parsedData.command);
                    SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorCode : " + parsedData.errorCode);
                    SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorMsg : " + parsedData.errorMsg);
                    SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] data : " + (parsedData.data == null ? "NULL" : parsedData.data.toString()));

                    // Error code 0 carries a message batch. Any other code shows an alert but
                    // keeps polling, unlike the null-response path, which ends the talk after
                    // repeated failures.
                    if ( parsedData.errorCode == 0 ) {
                        parseTalkReceive(parsedData.data);
                    } else {
                        showErrorMsgAndStay(parsedData.errorMsg);
                    }
                }

                @Override
                public void onCancelled() {
                }

                @Override
                public void onResponseError(String msg) {
                    if ( mTalkReceiveErrorCount < 5 ) {
                        mTalkReceiveErrorCount++;
                    } else {
                        stopPollingTask();
                        showErrorMsgAndExitToMain(null);
                    }
                }

            });

            // The server URL is chosen from the current group at each tick, so a group change made
            // during a transfer redirects polling as soon as it is restarted.
            mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), jsonData);
        }
    };


    // PRIVATE METHOD =========================================================================================================

    /**
     * <PRE>
     * 로그인 체크 skip 여부를 확인한다.
     * </PRE>
     *
     * @param menuId 메뉴ID
     * @return 로그인 체크 skip 여부
     */
    private boolean skipCheckLogin(final String menuId) {
        // An empty or null menu id counts as exempt, so it never triggers the login redirect.
        if (SPMCStringUtil.isEmptyString(menuId)) return true;

        // The seven ids listed here can run without login; any other id needs one. For example
        // "SPMC_BANK_MTBKER01000000" makes needChkLogin false, so the method returns true and
        // processFinanceService runs the menu at once.
        boolean needChkLogin = !"SPAP_BANK_APBKBG01010003".equals(menuId)
                && !"SPAP_BANK_APBKBG01010003__".equals(menuId)
                && !"SPMC_BANK_MTBKER01000000".equals(menuId)
                && !"SPMC_INVEST_OPEN_ACNT".equals(menuId)
                && !"SPAP_INVEST_APITOP01000001".equals(menuId)
                && !"SPMC_INVEST_MTITIP01000000".equals(menuId)
                && !"SPMC_INSURANCE_FIND_BRANCH".equals(menuId);

        return !needChkLogin;
    }

    /**
     * <PRE>
     * 미가입 고객 체크를 skip 여부를 확인한다.
     * </PRE>
     *
     * @param menuId 메뉴ID
     * @return 가입 체크 skip 여부
     */
    private boolean skipCheckMember(final String menuId) {
        // Same empty-id rule as skipCheckLogin, so an empty id is never blocked as a non-member.
        if (SPMCStringUtil.isEmptyString(menuId)) return true;

        // The same seven ids as in skipCheckLogin are exempt from the membership check; runMenu
        // and the finance item listener use this to decide whether to show the non-member popup.
        boolean needChkMember = !"SPAP_BANK_APBKBG01010003".equals(menuId)
                && !"SPAP_BANK_APBKBG01010003__".equals(menuId)
                && !"SPMC_BANK_MTBKER01000000".equals(menuId)
                && !"SPMC_INVEST_OPEN_ACNT".equals(menuId)
                && !"SPAP_INVEST_APITOP01000001".equals(menuId)
                && !"SPMC_INVEST_MTITIP01000000".equals(menuId)
                && !"SPMC_INSURANCE_FIND_BRANCH".equals(menuId);

        return !needChkMember;
    }

    /**
     * <PRE>
     * 현재 화면에 머물며, 오류팝업을 노출한다.
     * </PRE>
     *
     * @param msg 오류 메세지
     */
    private void showErrorMsgAndStay(final String msg) {

        // 오류 메시지 노출
        if ( !isFinishing() ) {
            // An empty or null message falls back to the generic "no response from server" text.
            String errorMsg = SPMCStringUtil.isEmptyString(msg)
                    ? getString(R.string.spmc_talk_no_response_from_server)
                    : msg;

            // A single confirm button with no listener: the alert closes and the user stays in the
            // chat with polling unchanged.
            SHSPActionAlert alert = new SHSPActionAlert();
            alert.show(this, null, errorMsg, null, null,
                    getString(R.string.spmc_confirm), null, false);
        }
    }

    // INTERFACE METHOD =========================================================================================================

    // 금융/핀테크 서비스 클릭 시
    final SPMCOnItemClickListener mOnFinanceItemClickListener = new SPMCOnItemClickListener() {
        // Copies the clicked item's target menu id, title and parameter into the pending hybrid
        // fields that onDrawerOpened reads. The first five item types pass their stored param
        // through unchanged; exchange rate, investment account and life items build a fresh
        // JSONObject from their own fields. An item of any other type leaves the previous pending
        // values in place.
        @Override
        public void onItemClick(Object item) {
            if ( item != null ) {
                if ( item instanceof SPMCBankNewAcntItem ) {
                    SPMCBankNewAcntItem financeItem = (SPMCBankNewAcntItem) item;
                    mHybridMenuId = financeItem.linkMenuId;
                    mHybridMenuName = SPMCFinanceConstants.getMenuTitle(mHybridMenuId);
                    mHybridParam = financeItem.param;

                } else if ( item instanceof SPMCBankSmartNewAcntItem ) {
                    SPMCBankSmartNewAcntItem financeItem = (SPMCBankSmartNewAcntItem) item;
                    mHybridMenuId = financeItem.linkMenuId;
                    mHybridMenuName = SPMCFinanceConstants.getMenuTitle(mHybridMenuId);
                    mHybridParam = financeItem.param;

                } else if ( item instanceof SPMCBankAcntItem ) {
                    SPMCBankAcntItem financeItem = (SPMCBankAcntItem) item;
                    mHybridMenuId = financeItem.linkMenuId;
                    mHybridMenuName = SPMCFinanceConstants.getMenuTitle(mHybridMenuId);
                    mHybridParam = financeItem.param;

                } else if ( item instanceof SPMCBankLoanItem ) {
                    SPMCBankLoanItem financeItem = (SPMCBankLoanItem) item;
                    mHybridMenuId = financeItem.linkMenuId;
                    mHybridMenuName = SPMCFinanceConstants.getMenuTitle(mHybridMenuId);
                    mHybridParam = financeItem.param;

                } else if ( item instanceof SPMCBankBancaAcntItem ) {
                    SPMCBankBancaAcntItem financeItem = (SPMCBankBancaAcntItem) item;
                    mHybridMenuId = financeItem.linkMenuId;
                    mHybridMenuName = SPMCFinanceConstants.getMenuTitle(mHybridMenuId);
                    mHybridParam = financeItem.param;

                } else if ( item instanceof SPMCBankExchangeRateItem ) {                // 환율
                    SPMCBankExchangeRateItem financeItem = (SPMCBankExchangeRateItem) item;
                    mHybridMenuId = financeItem.linkMenuId;
                    mHybridMenuName = SPMCFinanceConstants.getMenuTitle(mHybridMenuId);
                    // A JSONException here is swallowed, so mHybridParam may hold only the keys
                    // written before the failure.
                    try {
                        mHybridParam = new JSONObject();
                        mHybridParam.put("currency_code", financeItem.currencyCode);
                    } catch (JSONException e) { }

                } else if ( item instanceof SPMCInvestAcntItem ) {                      // 투자계좌조회
                    SPMCInvestAcntItem financeItem = (SPMCInvestAcntItem) item;
                    mHybridMenuId = financeItem.linkMenuId;
                    mHybridMenuName = SPMCFinanceConstants.getMenuTitle(mHybridMenuId);
                    try {
                        mHybridParam = new JSONObject();
                        mHybridParam.put("acct_no", financeItem.acct_no);
                        mHybridParam.put("acct_no_mask", financeItem.acct_no_mask);
                        mHybridParam.put("drw_aval_amt", financeItem.drw_aval_amt);
                        mHybridParam.put("tot_asst_amt", financeItem.tot_asst_amt);
                    } catch (JSONException e) { }

                } else if ( item instanceof SPMCLifeItem ) {
                    SPMCLifeItem financeItem = (SPMCLifeItem) item;
                    mHybridMenuId = financeItem.linkMenuId;
                    mHybridMenuName = SPMCFinanceConstants.getMenuTitle(mHybridMenuId);
                    try {
                        mHybridParam = new JSONObject();
                        mHybridParam.put("inonNo", financeItem.inonNo);
                        mHybridParam.put("FMT123_inonNo", financeItem.FMT123_inonNo);
                        mHybridParam.put("intyNm", financeItem.intyNm);
                        mHybridParam.put("mnprConYmd", financeItem.mnprConYmd);
                        mHybridParam.put("mnnpNm", financeItem.mnnpNm);
                        mHybridParam.put("sumInpFe", financeItem.sumInpFe);
                    } catch (JSONException e) { }
                }

                // 속보이체 - 확인 팝업
                if ( "SPMC_BANK_SPEEDUP".equals(mHybridMenuId) ) {
                    SHSPActionAlert alert = new SHSPActionAlert();
                    alert.show(SPMCTalkActivity.this, null, getString(R.string.spmc_bank_speedup_popup_msg),
                            getString(R.string.spmc_cancel), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }, getString(R.string.spmc_exit_and_move), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // 챗봇 대화 종료
                                    String jsonData = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
                                    // A null callback makes this a fire-and-forget end request;
                                    // the screen leaves without waiting for the reply.
                                    mTask = new SPMCNetTask(SPMCTalkActivity.this, null);
                                    mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), jsonData);

                                    // 챗봇 모드 종료
                                    exitTalk();

                                    // 서브채널에 따라 속보이체 화면 이동
                                    if ( SHSharedPlatform.instance().stringProperty("subChannel").equals("02") ) {
                                        SHSPNavigator.instance().toAppMenu(SPMCTalkActivity.this, "PR08010201001", null);
                                    } else {
                                        JSONObject param = new JSONObject();
                                        try {
                                            param.put("HISTORY", "NEW");
                                        } catch (JSONException e) {   }
                                        SHSPNavigator.instance().open(SPMCTalkActivity.this, "SPHB_APBKSE01000001", SHSPNavigator.Style.DEFAULT, param);
                                    }
                                }
                            }, true);

                } else {
                    // 현재 그룹의 점검 중 여부 체크
                    if (SHSPUser.instance().isUnderconstruction(getSessionGroup(mHybridMenuId))) {
                        // The maintenance alert is skipped once the activity is finishing, so no
                        // dialog is attached to a closing window.
                        if ( !isFinishing() ) {
                            SHSPActionAlert alert = new SHSPActionAlert();
                            alert.show(SPMCTalkActivity.this, null, getString(R.string.spmc_under_construction_error_msg),
                                    null, null, getString(R.string.spmc_confirm), null, true);
                        }

                        // Returning here leaves the pending hybrid menu fields set, but the drawer
                        // is not opened.
                        return;

                    } else if (SHSPUser.instance().isCustomer(getSessionGroup(mHybridMenuId))) {
                        // A customer of the menu's group opens the hybrid page at once, after
                        // dropping any earlier hybrid history.
                        showHybrid(true);

                    } else {
                        // A non-customer can still open the exempt menus from skipCheckMember; any
                        // other menu gets the non-member popup and is not opened.
                        if (!skipCheckMember(mHybridMenuId)) {

                            // 미가입 고객
                            String msg = getString(R.string.spmc_no_member_popup_msg);

                            // These two investment menus swap in an investment-specific non-member
                            // text.
                            if ("SPMC_INVEST_CURR_PRC".equals(mHybridMenuId)
                                    || "SPAP_INVEST_APITRT01010001".equals(mHybridMenuId)
                            ) {
                                msg = getString(R.string.spmc_no_investment_member_popup_msg);
                            }

                            SHSPActionAlert alert = new SHSPActionAlert();
                            // The text is formatted with the name of the current chat group from
                            // getGroupName, not with the group of the menu that was clicked.
                            alert.show(SPMCTalkActivity.this, null, String.format(msg, getGroupName()),
                                    null, null, getString(R.string.spmc_confirm), null, true);

                            return;
                        }

                        showHybrid(true);
                    }
                }
            }
        }
    };

    // 금융/핀테크 서비스 - 전체 메뉴 클릭 시
    final SPMCOnItemClickListener mOnMenuItemClickListener = new SPMCOnItemClickListener() {
        // Used by the service menu view. It closes the overlay first, then routes the clicked
        // entry's "menuId" through the same login and maintenance checks as a bot-sent finance
        // service, with no parameter.
        @Override
        public void onItemClick(Object item) {
            // 서비스 메뉴 배경 숨김
            mFrameServiceMenuBg.setVisibility(View.GONE);
            if ( item != null ) {
                JSONObject jsonObj = (JSONObject) item;
                String menuId = jsonObj.optString("menuId");
                // The menu type is read but the value is not used, so every entry is routed by
                // menuId alone.
                jsonObj.optInt("menuType");
                // menuId 처리
                processFinanceService(menuId, null);
            }
        }
    };

    // DrawerLayout Listener
    DrawerLayout.DrawerListener mDrawerListener = new DrawerLayout.DrawerListener() {

        @Override
        public void onDrawerSlide(View drawerView, float slideOffset) {
        }

        @Override
        public void onDrawerStateChanged(int newState) {
        }

        // Opening the drawer has two cases. If a menu is pending, it is opened and the pending
        // fields are cleared. Otherwise the fragment on top of the back stack becomes the active
        // menu again, after the current menu is recorded as the previous one.
        @Override
        public void onDrawerOpened(View drawerView) {
            if ( mHybridMenuId != null ) {
                SHSPNavigator.instance().open(SPMCTalkActivity.this, mHybridMenuId, SHSPNavigator.Style.DEFAULT, mHybridParam);
                mHybridMenuId = null;
                mHybridMenuName = null;
                mHybridParam = null;

            } else {
                FragmentManager fm = getSupportFragmentManager();
                int backs = fm.getBackStackEntryCount();
                // With an empty back stack and nothing pending, the drawer opens over whatever it
                // already contains and menuID is left unchanged.
                if ( backs > 0 ) {
                    SHSPNavigator.instance().setPrevMenuId(getMenuID());
                    String tag = fm.getBackStackEntryAt(backs - 1).getName();
                    SHSPHybridFragment hybrid = (SHSPHybridFragment) findFragmentByTag(fm, tag);
                    menuID = hybrid.getMenuID();
                    saveActivator();
                }
            }
        }

        // Runs after the drawer has fully closed. Because it restores menuID to mBaseMenuId,
        // navigation events afterwards belong to the chat screen and not to the hidden hybrid
        // page.
        @Override
        public void onDrawerClosed(View drawerView) {
            if (clearHybrid) {
                clearHybrid = false;

                FragmentManager fm = getSupportFragmentManager();
                int backs = fm.getBackStackEntryCount();
                // The count is read once before the loop; each popBackStack call queues one
                // asynchronous pop, so a stack of 3 entries gets 3 queued pops and ends empty.
                for ( int i = 0 ; i < backs ; i++ )
                    fm.popBackStack();
            }

            menuID = mBaseMenuId;
            saveActivator();

        }

    };

	/**
	 * Used when the chat cannot go on. The only button leaves through exitTalk, and the dialog is
	 * not cancelable by the last argument, so the user must confirm. When the poll limit is hit,
	 * the caller stops polling before calling this.
	 */
	private void showErrorMsgAndExitToMain(String msg) {
		if (!isFinishing()) {

			if (SPMCStringUtil.isEmptyString(msg)) {
				msg = getString(R.string.spmc_talk_no_response_from_server);
			}

			new SHSPActionAlert().show(SPMCTalkActivity.this, null, msg, null,
					null, getString(R.string.spmc_confirm),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							exitTalk();
						}
					}, false);
		}
	}

	/**
	 * Offers phone support after a start or contents failure. The ARS button stops polling, sends
	 * a fire-and-forget end request with the current talk id and sequence, and opens the dialer;
	 * the close button only leaves the chat.
	 */
	private void showErrorMsgAndGoToARS(String msg) {
		if (!isFinishing()) {

			if (SPMCStringUtil.isEmptyString(msg)) {
				msg = getString(R.string.spmc_talk_no_response_from_server);
			}

			new SHSPActionAlert().show(SPMCTalkActivity.this, null, msg,
					getString(R.string.spmc_connect_ars),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							stopPollingTask();
							// 앱에서는 대화 종료API를 호출후 화면은 닫고
							// ARS 연결 팝업을 표시한다.
							String sendServerJson = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
							mTask = new SPMCNetTask(SPMCTalkActivity.this, null);
							mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), sendServerJson);

							dialToARS(mCallNo);
						}
					}, getString(R.string.spmc_close),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							exitTalk();
						}
					}, false);
		}

	}

	/**
	 * Used when a transfer to another group cannot go ahead. Unlike showErrorMsgAndGoToARS, the
	 * confirm button keeps the current talk and sends a transfer-cancel notice through
	 * requestTalkTranCancel; only the ARS button ends the talk.
	 */
	private void showTalkTransARSMsg(String msg) {
		if (!isFinishing()) {

			if (SPMCStringUtil.isEmptyString(msg)) {
				msg = getString(R.string.spmc_trans_talk_available_error_ars_popup_msg);
			}

			new SHSPActionAlert().show(SPMCTalkActivity.this, null, msg,
					getString(R.string.spmc_connect_ars),
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {
							stopPollingTask();
							// 앱에서는 대화 종료API를 호출후 화면은 닫고
							// ARS 연결 팝업을 표시한다.
							String sendServerJson = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
							mTask = new SPMCNetTask(SPMCTalkActivity.this, null);
							mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), sendServerJson);

							dialToARS(mCallNo);
						}
					}, getString(R.string.spmc_confirm),
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							requestTalkTranCancel();
						}
					}, false);
		}

	}

	/**
	 * ARS로 연결을 요청합니다.
	 */
	private void dialToARS(String callNo) {
		// exitTalk runs first, so the chat screen is left before the dialer opens. ACTION_DIAL
		// only fills in the number and does not place the call; callNo must already be a "tel:"
		// URI, which setTalkTitle, the W* transfer branches and callFromHybrid provide.
		exitTalk();

		Intent callAgent = new Intent(Intent.ACTION_DIAL);
		callAgent.setData(Uri.parse(callNo));
		startActivity(callAgent);
	}



	/**
	 * Sets the layout and adds a back-stack listener. Whenever the stack changes and is not empty,
	 * the nav bar is retitled from the top fragment. If onBackPressed has set _isPopBackStack, the
	 * top fragment's menu also becomes active and the flag is cleared. An emptied stack changes
	 * nothing here; onDrawerClosed handles that case.
	 */
	@Override
	protected void initialize() {

		setContentView(R.layout.spmc_activity_talk);

		// 백스택 변경 시 최상단 프래그먼트 기준으로 네비게이션 갱신
		getSupportFragmentManager().addOnBackStackChangedListener(
				new FragmentManager.OnBackStackChangedListener() {
					@Override
					public void onBackStackChanged() {
						FragmentManager fm = getSupportFragmentManager();
						int size = fm.getBackStackEntryCount();
						if( size > 0) {
							FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(size - 1);
							String _tag = backEntry.getName();
							SHSPHybridFragment fragment = (SHSPHybridFragment) findFragmentByTag(fm, _tag);

							updateNavigation(fragment);

							if (_isPopBackStack) {
								_isPopBackStack = false;
								menuID = fragment.getMenuID();
								saveActivator();
							}
						}
					}
				});
	}

	/**
	 * A new intent either marks the return from login, when mIsGoToLogin is set, or is an ordinary
	 * navigation into the hybrid drawer.
	 */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		SHSPLog.d("[TALK]", "----------------------------------- [" + CLASS_NAME + "] onNewIntent()");
		
		// 공통영역 #1. 로그인에서 돌아 온 경우 대화 상태 업데이트
		if (mIsGoToLogin) {
			// The flag is cleared before anything else, so only the first new intent after the
			// login redirect is treated as the login return.
			mIsGoToLogin = false;

			// The server is told about the login only when it succeeded. The remembered menu is
			// retried either way; if the user is still logged out and the menu is not exempt,
			// processFinanceService sends them to login again.
			if (SHSPUser.instance().isLogin()) {
				String sendServerJson = SPMCRequestJson.getReqJsonCommonLoginUpdate(mTalkId, mCustomerId, SHSPUser.instance().getString("CI"));
				mTask = new SPMCNetTask(SPMCTalkActivity.this, null);
				mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), sendServerJson);
			}

			processFinanceService(mNativeMenuId, mNativeParam);

		} else {
			navigation(intent);
		}


	}

	/**
	 * Remembers the "parameter" extra before the base class handles the intent, so
	 * updateNavigation and onBackPressed can check its HISTORY value. An intent without the extra
	 * keeps the previous value.
	 */
	@Override
	protected void navigation(final Intent intent) {

		if(intent.hasExtra("parameter")) {
			String param = intent.getStringExtra("parameter");
			parameter = param;
		}

		super.navigation(intent);
	}


	/**
	 * SPMC 용 업데이트 네비게이션
	 */
	@Override
	public void updateNavigation(SHSPHybridFragment currentFragment) {

		// A null title shows as an empty title instead of leaving the previous page's title on the
		// bar.
		String title = currentFragment.title();
		//title이 없는 경우 빈 타이틀로 처리
		if(title != null) {
			if(mHybridNavigationBar != null) {
				mHybridNavigationBar.setTitle(title);
			}
		} else {
			if(mHybridNavigationBar != null) {
				mHybridNavigationBar.setTitle("");
			}
		}

		getSupportFragmentManager();

		//항상 닫기 버튼 출력
		mHybridNavigationBar.toggleCloseButton(true);
		mHybridNavigationBar.setCloseButtonImage(R.drawable.spmc_top_icon_03);
		mHybridNavigationBar.setOnCloseButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				clearHybrid = true;
				hideHybrid();
			}
		});

		mHybridNavigationBar.setBackButtonVisibility(View.VISIBLE);
		mHybridNavigationBar.setOnBackButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				onBackPressed();
			}
		});

		//팝업 페이지 인 경우 back버튼을 close 버튼처리
		if(parameter != null && !parameter.equals("")) {
			try{
				JSONObject param = new JSONObject(parameter);
				if(param.has("HISTORY")) {
					if(param.getString("HISTORY").equals("POPUP")) {
						mHybridNavigationBar.toggleCloseButton(true);
						mHybridNavigationBar.setCloseButtonImage(R.drawable.spmc_top_icon_03);
						mHybridNavigationBar.setOnCloseButtonListener(new View.OnClickListener() {
							@Override
							public void onClick(View view) {
								onBackPressed();
							}
						});
					}
				}
			}catch(JSONException e) {}
		}

	}

	@Override
	public void close() {
		// A plain close request from the hybrid layer acts exactly like the back key.
		onBackPressed();
	}

	/**
	 * With HISTORY "CLEAR" and the drawer open, the whole hybrid history is dropped and the drawer
	 * closes without a back step. Otherwise the page below the top one gets the result before the
	 * back step. For example, with stack [A, B], A.onResult receives jsonObject and then
	 * onBackPressed pops B. The method returns false on every path.
	 */
	@Override
	public boolean close(JSONObject jsonObject) {

		String option = "";
		if (jsonObject != null && jsonObject.has("HISTORY")) {
			option = jsonObject.optString("HISTORY");
		}

		if (isShowHybrid()) {
			if (option.equals("CLEAR")) {
				clearHybrid = true;
				hideHybrid();
				return false;
			}

			FragmentManager fm = getSupportFragmentManager();
			int size = fm.getBackStackEntryCount();
			
			// With one entry or fewer there is no page underneath, so no result is delivered and
			// onBackPressed closes the drawer.
			if (size > 1) {
				FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(size - 2);
				String _tag = backEntry.getName();

				SHSPHybridFragment fragment = (SHSPHybridFragment) findFragmentByTag(fm, _tag);				
				fragment.onResult(jsonObject);
			}
		}

		onBackPressed();

		return false;
	}

	/**
	 * A null result does nothing. With the drawer open, the top page receives the result. With the
	 * drawer closed, only a "survey" result with a positive score is sent to the server, and the
	 * chat is left afterwards even when the JSON lacks "type" or "result", because exitTalk runs
	 * after the catch.
	 */
	@Override
	protected void result(JSONObject jsonObject) {

		if (jsonObject != null) {
			SHSPLog.e("result", jsonObject.toString());
			if (isShowHybrid()) {
				FragmentManager fm = getSupportFragmentManager();
				int size = fm.getBackStackEntryCount();
				if (size > 0) {
					FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(size - 1);
					String _tag = backEntry.getName();

					SHSPHybridFragment fragment = (SHSPHybridFragment) findFragmentByTag(fm, _tag);
					fragment.onResult(jsonObject);
				}

			} else {
				
				try {
					if ("survey".equals(jsonObject.getString("type"))) {
						// 만족도 평가 결과 전송
						int score = jsonObject.getInt("result");
						// A score of 0 or less skips the survey request, but the chat is still
						// left.
						if (score > 0) {
							String sendServerJson = SPMCRequestJson.getReqJsonCommonInsertSurvey(mTalkId, score);
							mTask = new SPMCNetTask(SPMCTalkActivity.this, null);
							mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), sendServerJson);
						}
					}
					
				} catch (JSONException e) {
				}


				exitTalk();
			}
		}
	}

    /**
     * The order matters: the base class is set up first, then the layout with its adapter and
     * listeners, then the launch parameters, and only then is the start or continue request sent.
     * A response can therefore always find mChatAdapter and the input views in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	SHSPLog.d("[TALK]", "----------------------------------- [" + CLASS_NAME + "] onCreate()");
    	 super.onCreate(savedInstanceState);
    	
    	mBaseMenuId = getIntent().getStringExtra("id");
		initLayout();
		
		// 1:1 대화 시작 또는 이어하기 처리를 위한  파라미터 수신
		// parameter = JSON (isTalkContinue, ticketId, nodeId, nodeName, alias, parentId)
		// 또는 푸시 진입 시 parameter = JSON (mo, cs, ta)
		if (getIntent() != null && getIntent().getStringExtra("parameter") != null) {
			try {
			
				JSONObject params = new JSONObject(getIntent().getStringExtra("parameter"));
				// An empty "mo" value means a normal entry with talk parameters; a non-empty one
				// means the screen was opened from a push.
				if (SPMCStringUtil.isEmptyString(params.optString("mo"))) {

					mIsContinueTalk = params.optBoolean("isTalkContinue");
					mChannelId = SPMCConstants.getChannelId();
					mNodeId = params.optString("nodeId");
					// mNodeName holds the formatted start greeting built around the node name, not
					// the raw name, and it is sent that way in the TalkStart request.
					mNodeName = String.format(getString(R.string.spmc_talk_start_msg), params.optString("nodeName"));
					mAlias = params.optString("alias");
					mParentId = params.optString("parentId");
					
					// getString is used so that a continue without "ticketId" throws; the catch
					// below swallows it, leaving mTalkId null for the contents request.
					if (mIsContinueTalk) {
						mTalkId = params.getString("ticketId");
					}
	
				} else {
					// 푸시로 진입한 경우
					mIsFromPush = true;
					// Push entry needs a logged-in user. The "cs" value picks both the current
					// group and a fixed node id; an unknown value leaves the group unchanged and
					// mNodeId null.
					if (SHSPUser.instance().isLogin()) {

						mIsContinueTalk = true;

						String csType = params.optString("cs");

						if(("b").equals(csType)) {
							// 은행
							SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.BANK);
							mNodeId = "deposit";
						} else if (("c").equals(csType)) {
							// 카드
							SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.CARD);
							mNodeId = "transfer";
						} else if (("f").equals(csType)) {
							// 투자
							SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.INVESTMENT);
							mNodeId = "regular";
						} else if(("l").equals(csType)) {
							// 생명
							SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.LIFE);
							mNodeId = "contract";
						}

						mChannelId = SPMCConstants.getChannelId();
						mTalkId = params.optString("ta");
					} else {
						// A logged-out push entry leaves at once; the return keeps onCreate from
						// sending any start request.
						exitTalk();
						return;
					}
				}

			} catch (JSONException e) {
			}
		}


			// The title, colours and ARS number are set before any request, so the error dialogs
			// shown on a failed start already dial the current group's number.
			setTalkTitle();
		// 이어하기 인 경우
		if (mIsContinueTalk) {
			// Continuing needs only the customer id and ticket; requestTalkStart then branches on
			// the "TalkContents" command in the response.
			mCustomerId = SHSPUser.instance().getString("CI");
			String sendServerJson = SPMCRequestJson.getReqJsonTalkContents(mCustomerId, mTalkId);
			requestTalkStart(sendServerJson);
		} else {
			// 일반적인 메인 화면에서의 진입 대화 시작
			mCustomerId = SHSPUser.instance().getString("CI");
			mCustomerName = SHSPUser.instance().getString("NAME");

			// 은행서비스일 시 고객 번호 조회 필요
			if (SPMCConstants.GROUP.BANK == SPMCConstants.getCurrentGroup()) {
				if (SPMCStringUtil.isNotEmptyString(mCustomerId) && SHSPUser.instance().isCustomer("BANK")) {
					requestBankCustomerNo();
				} else {
					String 	sendServerJson = SPMCRequestJson
							.getReqJsonTalkStart(mNodeId, mNodeName, mCustomerId, mCustomerName, mCustomerNo);
					requestTalkStart(sendServerJson);
				}
			} else {
				String 	sendServerJson = SPMCRequestJson
						.getReqJsonTalkStart(mNodeId, mNodeName, mCustomerId, mCustomerName, mCustomerNo);
				requestTalkStart(sendServerJson);
			}
			
		}
    }
    /**
     * Binds every view and wires the listeners that keep the service menu, the emoticon panel and
     * the keyboard from showing at the same time. It must run before any request, because the
     * response handlers use mChatAdapter and the input views.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initLayout() {
        // Initialize drawerLayout
        mDrawerLayout = findViewById(R.id.spmc_drawer_layout);
        mDrawerLayout.setDrawerListener(mDrawerListener);
        // The second setDrawerLockMode call replaces the first, so the drawer ends up locked
        // closed against swipe gestures and only opens through openDrawer in showHybrid.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);    // Lock the drawer open
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);  // Lock the drawer closed

        View localDrawerLayout = findViewById(R.id.spmc_drawer_hybrid);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        DrawerLayout.LayoutParams localDrawerLayoutParams = (DrawerLayout.LayoutParams) localDrawerLayout.getLayoutParams();
        // The drawer is widened to the full screen width, so the hybrid page covers the whole chat
        // when it is open.
        localDrawerLayoutParams.width = displayMetrics.widthPixels;
        localDrawerLayout.setLayoutParams(localDrawerLayoutParams);

        mHybridNavigationBar = findViewById(R.id.spmc_navigation_bar);
        mHybridNavigationBar.toggleCloseButton(true);
        mHybridNavigationBar.setCloseButtonImage(R.drawable.spmc_top_icon_03);

        mBtnShowHybrid = findViewById(R.id.imgbtn_show_hybrid);

        layoutEmoticon = findViewById(R.id.spmc_layout_emoticon);
        layoutPreviewEmoticon = findViewById(R.id.spmc_layout_preview_emoticon);
        pagerEmoticon = findViewById(R.id.spmc_pager_emoticon);
        previewEmoticon = findViewById(R.id.spmc_preview_emoticon);
        exitEmoticon = findViewById(R.id.spmc_exit_emoticon);
        mViewPagerDot = findViewById(R.id.linear_viewpager_dot);

        mFrameServiceMenuBg = findViewById(R.id.frame_disable_bg);
        mFrameServiceMenuBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFrameServiceMenuBg.setVisibility(View.GONE);
                serviceMenuView.hideMenu();
            }
        });
        serviceMenuView = findViewById(R.id.spmc_service_menu_view);
        // The service menu's item clicks go to mOnMenuItemClickListener; requestTalkStartForTrans
        // sets the same listener again after a group change.
        serviceMenuView.setMenu(mOnMenuItemClickListener);

        _navigationBar.setOnMenuButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The menu opens only while the input box is enabled, that is after the first
                // message batch has arrived and before an end or transfer disables input.
                if (mEtInput != null && mEtInput.isEnabled()) {
                    mFrameServiceMenuBg.setVisibility(View.VISIBLE);
                    serviceMenuView.showMenu();
                }
            }
        });

        // The nav bar's close button only closes the service menu; it does not leave the chat.
        _navigationBar.setOnCloseButtonListener((View.OnClickListener) v -> {
            mFrameServiceMenuBg.setVisibility(View.GONE);
            serviceMenuView.hideMenu();
        });

        mRelativeTalkBody = findViewById(R.id.relative_talk_body);
        mRelativeTalkBody.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass. For example, a 1600 px body with 120 dp converting to
                // 360 px gives a toast offset of 1240 px.
                mToastPosition = mRelativeTalkBody.getHeight() - SHSPDisplayUtil.dpToPx(SPMCTalkActivity.this, 120);
            }
        });

        mRvChat = findViewById(R.id.recyclerview_spmc_chat);
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touching the chat list closes the emoticon panel, the keyboard and the service
                // menu together.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isShowEmoticon) {
                        toggleEmoticonView();
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
                    mFrameServiceMenuBg.setVisibility(View.GONE);
                    serviceMenuView.hideMenu();
                }
                // Returning false lets the RecyclerView still handle the touch, so scrolling keeps
                // working.
                return false;
            }
        });

        mLayoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(mLayoutManager);

        mChatAdapter = new SPMCTalkAdapter();
        mRvChat.setAdapter(mChatAdapter);

        mLinearInput = findViewById(R.id.linear_spmc_talk_input_area);

        mImgBtnEmoticon = findViewById(R.id.imgbtn_chat_select_emoticon);
        // Emoticons stay disabled until setEnableFlag(true) runs on the first message batch.
        mImgBtnEmoticon.setEnabled(false);

        mEtInput = findViewById(R.id.et_spmc_chat_input);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // "Typing" is sent whenever characters are inserted without replacing any, and
                // "not typing" whenever characters are only deleted, not only when the box becomes
                // empty or non-empty. Typing "ab" sends true twice, a single backspace sends
                // false, and the setText("") after sending also sends false.
                if (before == 0 && count > 0) {
                    requestTalkWritingStatus(true);
                } else if (before > 0 && count == 0) {
                    requestTalkWritingStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isShowEmoticon) {
                        toggleEmoticonView();
                    }
                    if (serviceMenuView != null) {
                        if (serviceMenuView.isMenuShowing()) {
                            mFrameServiceMenuBg.setVisibility(View.GONE);
                            serviceMenuView.hideMenu();
                        }
                    }
                    if (mRvChat != null) {
                        // Scroll to the end of the chat after a short delay
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRvChat.smoothScrollToPosition(mChatAdapter.getItemCount());
                            }
                        }, 300);
                    }
                }
                return false;
            }
        });

        mBtnSendMsg = findViewById(R.id.btn_chat_send_msg);

        mImgBtnEmoticon.setOnClickListener(v -> toggleEmoticonView());

        mBtnSendMsg.setOnClickListener((View v) -> {
            String msg = mEtInput.getText().toString();

            // An empty input does nothing and is not cleared.
            if (SPMCStringUtil.isNotEmptyString(msg)) {
                String resultWord = checkRestrictedWord(msg);

                // With no restricted word the text is sent; otherwise a toast names the first
                // matching word and nothing is sent. The input is cleared in both cases.
                if (SPMCStringUtil.isEmptyString(resultWord)) {
                    String reqDataAll = SPMCRequestJson.getReqJsonTalkSendText(
                            mCustomerId,
                            mTalkId,
                            mSeqNo,
                            msg
                    );
                    requestTalkSend(reqDataAll);
                } else {
                    String message = String.format(
                            getString(R.string.spmc_message_restricted_word),
                            resultWord
                    );
                    new SPMCToast(SPMCTalkActivity.this).showToast(message, Toast.LENGTH_SHORT, mToastPosition);
                }
                mEtInput.setText("");
            }
        });
    }

    /**
     * Switches to the UI thread because Open API and network callbacks call it. With
     * isClearHistory true, all hybrid pages are popped before the drawer opens, so onDrawerOpened
     * opens the pending menu on a clean stack. The "typing" status is sent at call time, outside
     * the posted runnable.
     */
    public void showHybrid(final boolean isClearHistory) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isClearHistory) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    int backStackCount = fragmentManager.getBackStackEntryCount();

                    for (int ii = 0; ii < backStackCount; ii++) {
                        fragmentManager.popBackStack();
                    }
                }
                mDrawerLayout.openDrawer(Gravity.RIGHT);

            }
        });
        requestTalkWritingStatus(true);
    }

    /**
     * Closes the drawer on the UI thread. The show button is hidden when clearHybrid is set,
     * because the history is being dropped, and shown otherwise so the same page can be reopened.
     * onDrawerClosed resets clearHybrid later, after this runnable has read it.
     */
    public void hideHybrid() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                if (clearHybrid) {
                    mBtnShowHybrid.setVisibility(View.GONE);
                } else {
                    mBtnShowHybrid.setVisibility(View.VISIBLE);
                }
            }
        });
        requestTalkWritingStatus(false);
    }

    /**
     * The drawer's open state stands for "hybrid page visible"; back handling, results and toasts
     * depend on it.
     */
    public boolean isShowHybrid() {
        return mDrawerLayout.isDrawerOpen(Gravity.RIGHT);
    }


    /**
     * Closing clears the preview image and removes the page dots. Opening first closes the service
     * menu and the keyboard, then builds a new pager adapter from mTalkEmoticonList and a new dot
     * row each time, so the panel shows the latest list.
     */
    private void toggleEmoticonView() {
        if (isShowEmoticon) {
            isShowEmoticon = false;
            mImgBtnEmoticon.setSelected(false);
            previewEmoticon.setImageBitmap(null);
            layoutPreviewEmoticon.setVisibility(View.GONE);
            layoutEmoticon.setVisibility(View.GONE);
            mViewPagerDot.removeAllViews();
        } else {
            isShowEmoticon = true;
            if (serviceMenuView != null) {
                if (serviceMenuView.isMenuShowing()) {
                    mFrameServiceMenuBg.setVisibility(View.GONE);
                    serviceMenuView.hideMenu();
                }
            }

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
            mImgBtnEmoticon.setSelected(true);
            layoutEmoticon.setVisibility(View.VISIBLE);

            SPMCEmoticonPagerAdapter emoticonAdapter = new SPMCEmoticonPagerAdapter(getSupportFragmentManager(), mTalkEmoticonList, new SPMCOnItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                    // The clicked item is looked up again by attachName prefix, and that entry's
                    // fileInfo query string is what gets sent.
                    SPMCTalkEmoticonItem emoticon = findEmoticon(((SPMCTalkEmoticonItem) item).attachName);
                    String reqDataAll = SPMCRequestJson.getReqJsonTalkSendEmoticon(mCustomerId, mTalkId, mSeqNo, emoticon.fileInfo);
                    requestTalkSend(reqDataAll);
                }
            });
            pagerEmoticon.setAdapter(emoticonAdapter);

            // One dot per pager page, with the first one selected. For example, a 3-page adapter
            // adds 3 dots, with dot 0 selected.
            mIvDot = new ImageView[emoticonAdapter.getCount()];
            for (int ii = 0; ii < emoticonAdapter.getCount(); ii++) {
                ImageView iv = new ImageView(SPMCTalkActivity.this);
                iv.setPadding(10, 0, 10, 0);
                if (ii == 0) {
                    iv.setImageResource(R.drawable.spmc_chat_rolling_selected);
                } else {
                    iv.setImageResource(R.drawable.spmc_chat_rolling_normal);
                }
                mIvDot[ii] = iv;
                mViewPagerDot.addView(iv);
            }

            pagerEmoticon.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int currentPage) {
                    // Exactly one dot, the one at the selected page index, gets the selected
                    // drawable.
                    for (int ii = 0; ii < mIvDot.length; ii++) {
                        if (ii == currentPage) {
                            mIvDot[ii].setImageResource(R.drawable.spmc_chat_rolling_selected);
                        } else {
                            mIvDot[ii].setImageResource(R.drawable.spmc_chat_rolling_normal);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });

            exitEmoticon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewEmoticon.setImageBitmap(null);
                    layoutPreviewEmoticon.setVisibility(View.GONE);
                }
            });

            if (mRvChat != null) {
                // Scroll to the end of the chat after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRvChat.smoothScrollToPosition(mChatAdapter.getItemCount());
                    }
                }, 200);
            }
        }
    }

    /**
     * Returns the first list entry whose attachName is a prefix of name, or null when none
     * matches. For example, a name "smile.gif" matches an entry named "smile", and list order
     * decides between several matches.
     */
    private SPMCTalkEmoticonItem findEmoticon(String name) {
        SPMCTalkEmoticonItem item = null;
        for (int ii = 0; ii < mTalkEmoticonList.size(); ii++) {
            item = mTalkEmoticonList.get(ii);

            if (name.startsWith(item.attachName)) {
                break;
            }
            // Resetting to null on every miss means the loop ending without a match returns null
            // instead of the last entry checked.
            item = null;
        }
        return item;
    }


    /**
     * Registers this activity as the session event listener and sends the "CARD.SHC_HPG10305"
     * transaction. On success, the two codes read from the response body are checked with
     * SPMCUtil.isTopsMember. Members get the matching card menu in the drawer, and everyone else
     * gets an alert. A cancel or a failure shows nothing.
     */
    private void checkTopsClub() {
        SHSPAPISessionContainer.instance().setEventListener(this);

        SHSPAPITransaction requester = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {
            @Override
            public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
                SHSPAPITransaction shspresponse = (SHSPAPITransaction) transaction;

                String certificateCode = shspresponse.response().optJSONObject("dataBody").optString("shcTpsClbGcd");  //신용 TOPS 인증 코드
                String gradeCode = shspresponse.response().optJSONObject("dataBody").optString("bestTpsClbGrCd");      //신용 TOPS 등급 코드

                if (SPMCUtil.isTopsMember(certificateCode, gradeCode)) {
                    mHybridMenuId = "SPMC_CARD_MTCDTL01000000";
                    showHybrid(true);
                } else {
                    SHSPActionAlert alert = new SHSPActionAlert();
                    alert.show(SPMCTalkActivity.this, null, getString(R.string.spmc_card_for_only_tops_member), null, null, getString(R.string.spmc_confirm), null, true);
                }
            }

            /* do nothing about below methods at now */
            @Override
            public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
            }

            @Override
            public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException exception) {
            }

        });

        requester.setCode("CARD.SHC_HPG10305");
        requester.transmit();
    }

    @Override
    protected void onResume() {
        SHSPLog.d("[TALK]", "----------------------------------- [" + CLASS_NAME + "] onResume()");
        super.onResume();
        _navigationBar.setMenuButtonVisibilityGoneFloating(View.VISIBLE);
        // Polling restarts on resume only when a talk has started and its id is known, so a paused
        // start request does not begin polling early.
        if (mIsTalkStarted && SPMCStringUtil.isNotEmptyString(mTalkId)) {
            startPollingTask();
        }
    }

    @Override
    protected void onPause() {
        SHSPLog.d("[TALK]", "----------------------------------- [" + CLASS_NAME + "] onPause()");
        super.onPause();
        // Stopping here means no receive requests are sent while the screen is in the background;
        // onResume starts a new schedule.
        stopPollingTask();
    }

    @Override
    protected void onDestroy() {
        SHSPLog.d("[TALK]", "----------------------------------- [" + CLASS_NAME + "] onDestroy()");

        // Only the last task is cancelled; earlier tasks that mTask no longer points to are left
        // running.
        if (mTask != null) {
            mTask.cancel(true);
        }

        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
        }

        // Shuts the scheduler down so no more ticks can be scheduled after the activity is gone.
        if (mPollingExec != null &&
                (!mPollingExec.isShutdown() ||
                        mPollingExec.isTerminated())) {
            mPollingExec.shutdown();
        }

        // Temporary image files are removed before the base class tears the activity down.
        deleteTempImages();

        super.onDestroy();
    }

    private void deleteTempImages(){
        // Deletes only plain files in the external cache directory whose names contain
        // "counselor_photo_" or "temp_emoticon_"; the first prefix matches the names built for
        // counselor photos in parseTalkReceiveMessage.
        String path = getExternalCacheDir().toString();
        File directory = new File(path);
        File[] files = directory.listFiles();
        for(File file : files){
            if(file.isFile()){

                if(file.getName().contains("counselor_photo_") || file.getName().contains("temp_emoticon_")){
                    file.delete();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // A visible secure keypad takes the back press first and nothing else happens.
        if (new SHSPActionSecureKey().hide()) {
            return;
        }

        if (isShowHybrid()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int count = fragmentManager.getBackStackEntryCount();

            // On the last hybrid page, back closes the drawer and drops the history. Deeper pages
            // pop one entry, and _isPopBackStack makes the back-stack listener set the new top
            // page as the active menu.
            if (count <= 1) {
                clearHybrid = true;
                hideHybrid();
            } else {
                SHSPNavigator.instance().setPrevMenuId(getMenuID());
                _isPopBackStack = true;

                fragmentManager.popBackStack();
            }

            try {
                // After a back step from a "POPUP" page, the parameter is cleared, so later pages
                // get the default close behaviour. Parse errors are ignored.
                if (!TextUtils.isEmpty(parameter)) {
                    JSONObject params = new JSONObject(parameter);
                    if (params.has("HISTORY") && params.getString("HISTORY").equals("POPUP")) {
                        parameter = null;
                    }
                }

            } catch (Exception e) {

            }

        } else {
            // Outside the hybrid page, back closes, in order of priority, the service menu, then
            // the emoticon panel, and only then leaves the chat: directly when the server has
            // already ended the talk, or through the end-confirmation dialog otherwise.
            if (serviceMenuView != null) {
                if (serviceMenuView.isMenuShowing()) {
                    mFrameServiceMenuBg.setVisibility(View.GONE);
                    serviceMenuView.hideMenu();
                } else {
                    if (isShowEmoticon) {
                        toggleEmoticonView();
                    } else {
                        if (mIsTalkEndedFromRemote) {
                            exitTalk();
                        } else {
                            processTalkEnd();
                        }

                    }
                }
            } else {
                if (isShowEmoticon) {
                    toggleEmoticonView();
                } else {
                    if (mIsTalkEndedFromRemote) {
                        exitTalk();
                    } else {
                        processTalkEnd();
                    }
                }
            }
        }
    }

	/**
	 * 금지어 체크 <br>
	 * 포함된 첫 금지어를 반환하고, 없으면 null
	 */
	private String checkRestrictedWord(String msg) {
		// No message or no restricted-word list means nothing is blocked.
		if (SPMCStringUtil.isEmptyString(msg) || mRestrictedWordList == null || mRestrictedWordList.size() == 0) {
			return null;
		}

		// Plain substring search in list order, case-sensitive. With the list ["foo", "bar"] and
		// the message "a bar foo", the result is "foo", because list order decides and not the
		// position in the message.
		for (String word : mRestrictedWordList) {
			if (msg.contains(word)) {
				return word;
			}
		}

		return null;
	}

	/**
	 * A push entry only finishes this activity. Any other entry opens the main chat menu with
	 * HISTORY "CLEAR". No end request is sent from here, so callers that need the server told send
	 * it first.
	 */
	private void exitTalk() {
		// 푸시로 진입하여 브라우저만 닫아야 하는경우
		if(mIsFromPush)
		{
			finish();
		}
		else
		{
			JSONObject param = new JSONObject();
			try {param.put("HISTORY", "CLEAR");}catch (JSONException e){}
			SHSPNavigator.instance().open(this, "SPMC_MAIN_V2", SHSPNavigator.Style.DEFAULT,param);
		}
	}

	/**
	 * 상담 제목 설정
	 */
	private void setTalkTitle() {

		// Sets the icons, title colour and ARS number for the current group. Any group other than
		// card, investment and life falls into the bank defaults.
		_navigationBar.setBackButtonImage(R.drawable.spmc_top_icon_01);
		_navigationBar.setMenuButtonImage(R.drawable.spmc_top_icon_02);

		if (SPMCConstants.GROUP.CARD == SPMCConstants.getCurrentGroup()) {
			_navigationBar.setTitle(getString(R.string.spmc_title_card), R.color.spmc_color_04a7ee);
			mCallNo = "tel:1500-0101";
		} else if (SPMCConstants.GROUP.INVESTMENT == SPMCConstants.getCurrentGroup()) {
			_navigationBar.setTitle(getString(R.string.spmc_title_investment), R.color.spmc_color_fcb202);
			mCallNo = "tel:1500-0102";
		} else if (SPMCConstants.GROUP.LIFE == SPMCConstants.getCurrentGroup()) {
			_navigationBar.setTitle(getString(R.string.spmc_title_life), R.color.spmc_color_34afba);
			mCallNo = "tel:1500-0103";
		} else {
			_navigationBar.setTitle(getString(R.string.spmc_title_bank), R.color.spmc_color_0057c2);
			mCallNo = "tel:1500-0104";
		}
		_navigationBar.setVisibility(View.VISIBLE);
		// The menu button is hidden here; onResume sets its floating visibility separately.
		_navigationBar.setMenuButtonVisibility(View.GONE);
	}

	/**
	 * Click handler dispatched by view id. The hide button and the screen behind the drawer close
	 * the hybrid page but keep its history. The show button reopens it without clearing, so the
	 * last hybrid page comes back.
	 */
	public void onClick(View view) {
		int viewId = view.getId();

		if (viewId == R.id.relative_hide_hybrid || viewId == R.id.imgbtn_hide_hybrid) {

			// 차폐창 클릭시 hybrid 화면 닫기
			hideHybrid();

		} else if (viewId == R.id.imgbtn_show_hybrid) {

			// 상담FAQ 보기 버튼을 눌렀을 때,
			showHybrid(false);

		}
	}

	/**
	 * Entry point for calls from hybrid pages, with a JSON "type" that selects the action. Any
	 * missing required key throws a JSONException, which is caught below, so the whole call is
	 * then ignored.
	 */
	public void callFromHybrid(String json) {
		SHSPLog.d("CallFromHybrid", "____________________ [SPMCTalkActivity] callFromHybrid(" + json + ")");
		JSONObject obj;

		try {
			obj = new JSONObject(json);
			String type = obj.getString("type");

			// "diagnosis" sends the page's "result" text into the chat, then closes the drawer and
			// drops the hybrid history.
			if ("diagnosis".equals(type)) {
				String question = obj.getString("result");

				String reqJson = SPMCRequestJson.getReqJsonTalkSendText(mCustomerId, mTalkId, mSeqNo, question, false);
				requestTalkSend(reqJson);

				// 메시지 전송 후 웹 화면 닫기.
				clearHybrid = true;
				hideHybrid();

			} else if ("close".equals(type)) {
				SHSPLog.d("CallFromHybrid", ":::::::::::::::: hideHybrid()");

				// An empty "menuId" just closes the drawer. A non-empty one pops every hybrid page
				// and opens that menu, with "param" when it is present.
				String historyClear = obj.getString("menuId");
				if (SPMCStringUtil.isEmptyString(historyClear)) {
					clearHybrid = true;
					hideHybrid();
				} else {
					FragmentManager fm = getSupportFragmentManager();
					for (int i = fm.getBackStackEntryCount() - 1; i >= 0; --i) {
						fm.popBackStack();
					}

					if (obj.has("param")) {
						JSONObject param = obj.getJSONObject("param");
						SHSPNavigator.instance().open(this, historyClear, SHSPNavigator.Style.DEFAULT, param);
					} else {
						SHSPNavigator.instance().open(this, historyClear);
					}
				}
			} else if ("executeApp".equals(type)) {
				String appUrl = obj.getString("AppKey");
				// "executeApp" with a non-empty AppKey ends the talk without waiting, leaves the
				// chat, and then either routes the two listed keys by sub-channel or hands any
				// other key to executeApp. An empty key does nothing at all.
				if (SPMCStringUtil.isNotEmptyString(appUrl)) {

					final String reqJson = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
					mTask = new SPMCNetTask(this, null);
					mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);

					exitTalk();

					if ("SUNNY".equals(appUrl) || "SUNNY_FOREX".equals(appUrl)) {
						String umCode = SHSharedPlatform.instance().stringProperty("subChannel");
						if(umCode.equals("02")) // 고객 UM 코드가 2번일때
						{
							JSONObject param = null;
							SHSPNavigator.instance().toAppMenu(this, "PR08010201001", param);
						}
						else //고객 UM 코드가 다른번호일때
						{
							JSONObject sunnyParam = new JSONObject();
							try {sunnyParam.put("HISTORY", "NEW");}catch (JSONException e){}
							SHSPNavigator.instance().open(this, "SPHB_APBKSE01000001", SHSPNavigator.Style.DEFAULT, sunnyParam);
						}
					} else {
						SHSPNavigator.instance().executeApp(this, appUrl, null, null);
					}

				}
			} else if ("exitTalk".equals(type)) {
				// "exitTalk" sends a fire-and-forget end request and leaves the chat.
				final String reqJson = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
				mTask = new SPMCNetTask(this, null);
				mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);

				exitTalk();
			} else if ("dial".equals(type)) {
				final String reqJson = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
				mTask = new SPMCNetTask(this, null);
				mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);

				String callNo = obj.getString("phoneNo");
				// The "tel:" scheme is added when it is missing, so dialToARS always gets a
				// dialable URI; for example "0123" becomes "tel:0123".
				if (!callNo.startsWith("tel:")) {
					callNo = "tel:" + callNo;
				}
				
				// 전화걸기
				dialToARS(callNo);

			}

		} catch (JSONException e) {

		}
	}

	private String getSessionGroup(String sessionTopMenuId) {
		String groupName = "BANK";

		// Maps a menu id to the session group its checks use. The default is "BANK", and the
		// checks run in this order, so an id holding both "CARD" and "INVEST" maps to "CARD". For
		// example "SPMC_INVEST_ACNT_LIST" gives "INVESTMENT", and "SPMC_BANK_MTBKER01000000" gives
		// "BANK".
		if ("SPBP_BPCOCC010001".equals(sessionTopMenuId) || sessionTopMenuId.contains("CARD")) {
			groupName = "CARD";
		} else if (sessionTopMenuId.contains("INVEST")) {
			groupName = "INVESTMENT";
		} else if (sessionTopMenuId.contains("INSURANCE")) {
			groupName = "INSURANCE";
		}

		return groupName;
	}

	/**
	 * 이용중인 상담 그룹 이름을 확인하여 반환
	 */
	private String getGroupName() {
		// Localized name of the current chat group, used in the non-member popups; any group that
		// is not card, investment or life gives the bank name.
		String groupName = "";

		if (SPMCConstants.GROUP.CARD == SPMCConstants.getCurrentGroup()) {
			groupName = getString(R.string.spmc_card);
		} else if (SPMCConstants.GROUP.INVESTMENT == SPMCConstants.getCurrentGroup()) {
			groupName = getString(R.string.spmc_investment);
		} else if (SPMCConstants.GROUP.LIFE == SPMCConstants.getCurrentGroup()) {
			groupName = getString(R.string.spmc_life);
		} else {
			groupName = getString(R.string.spmc_bank);
		}

		return groupName;
	}

	/**
	 * 상담이모티콘 요청 <br>
	 */
	private void requestTalkEmoticon() {
		// Fetches the emoticon list. Null, unparsable and error responses are ignored without
		// telling the user, so the emoticon list just stays unset.
		String reqJson = SPMCRequestJson.getReqJsonTalkEmoticon();
		mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {

			@Override
			public void updateProgress(long totalSize) {
			}

			@Override
			public void onResponseError(String msg) {
			}

			@Override
			public void onPreExecute() {
			}

			@Override
			public void onPostExecute(boolean isSuccess, String msg) {

				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] onPostExecute - (" + isSuccess + ") msg : [" + msg + "]");

				if (msg == null)
					return;

				SPMCParser.SPMCParseData parse = SPMCParser.parseCommonCommand(msg);

				if (parse == null)
					return;

				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "command : " + parse.command);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "errorCode : " + parse.errorCode);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "errorMsg : " + parse.errorMsg);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "data : " + (parse.data == null ? "NULL" : parse.data.toString()));

				// Only error code 0 with a data body fills the emoticon list.
				if (parse.errorCode == 0 && parse.data != null) {
					parseTalkEmoticon(parse.data);
				}
			}

			@Override
			public void onCancelled() {

			}
		});
		mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);
	}

	/**
	 * 금지어 요청 <br>
	 */
	private void requestCommonRestrictedWord() {
		// Fetches the restricted words used by checkRestrictedWord. A null response shows a short
		// toast; other failures are ignored, and sending then goes on with no word check.
		String reqJson = SPMCRequestJson.getReqJsonCommonRestrictedWord();
		mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {

			@Override
			public void updateProgress(long totalSize) {
			}

			@Override
			public void onResponseError(String msg) {
			}

			@Override
			public void onPreExecute() {
			}

			@Override
			public void onPostExecute(boolean isSuccess, String msg) {

				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] onPostExecute - (" + isSuccess + ") msg : [" + msg + "]");

				if (msg == null) {

					Toast.makeText(SPMCTalkActivity.this, "RESPONSE is NULL", Toast.LENGTH_SHORT).show();

					return;
				}

				SPMCParser.SPMCParseData parse = SPMCParser.parseCommonCommand(msg);

				if (parse == null)
					return;

				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "command : " + parse.command);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "errorCode : " + parse.errorCode);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "errorMsg : " + parse.errorMsg);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "data : " + (parse.data == null ? "NULL" : parse.data.toString()));

				if (parse.errorCode == 0 && parse.data != null) {
					parseCommonRestrictedWord(parse.data);
				}
			}

			@Override
			public void onCancelled() {

			}
		});
		mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);
	}

	/**
	 * 상담시작 요청 <br>
	 */
	private void requestTalkStart(String reqJson) {
		// Sends either a TalkStart or a TalkContents request; the command in the reply decides how
		// it is handled. The continue flag is cleared first, so it is true again only if the reply
		// asks for continuation.
		mIsContinueTalk = false;

		mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {

			@Override
			public void updateProgress(long totalSize) {
			}

			@Override
			public void onResponseError(String msg) {
				// A transport error offers phone support instead of the chat.
				showErrorMsgAndGoToARS(null);
			}

			@Override
			public void onPreExecute() {
			}

			@Override
			public void onPostExecute(boolean isSuccess, String msg) {

				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] onPostExecute - (" + isSuccess + ") msg : [" + msg + "]");

				if (msg == null) {

					showErrorMsgAndGoToARS(null);

					return;
				}

				SPMCParser.SPMCParseData parse = SPMCParser.parseCommonCommand(msg);

				if (parse == null) {

					showErrorMsgAndGoToARS(null);

					return;
				}

				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "command : " + parse.command);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "errorCode : " + parse.errorCode);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "errorMsg : " + parse.errorMsg);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "data : " + (parse.data == null ? "NULL" : parse.data.toString()));
				
				// On success, the title is refreshed for the current group and the emoticon and
				// restricted-word lists are requested. Each of these replaces mTask, so mTask ends
				// up pointing at the word request and not at this one.
				if (parse.errorCode == 0) {
					setTalkTitle();	// 상담제목 설정

					// 이모티콘, 금지어
					requestTalkEmoticon();
					requestCommonRestrictedWord();

					// 상담시작 요청에 대한 응답의 경우, 전문키로 분기
					if ("TalkStart".equals(parse.command)) {
						// parseTalkStart sets the talk id and sequence and starts polling itself.
						parseTalkStart(parse.data);
					}
					// 상담확인요청에 대한 응답의 경우, 전문키로 분기
					else if ("TalkContents".equals(parse.command)) {
						// A continued talk shows its stored messages, then marks the talk started
						// so onResume also restarts polling.
						parseTalkReceive(parse.data);

						// talk 이 시작됨, polling
						mIsTalkStarted = true;
						startPollingTask();

					}

				} else {

					String errMsg = parse.errorMsg;

					if ("TalkStart".equals(parse.command)) {
                        // Error 1003 on TalkStart means a talk is already open. The method takes
                        // that talk's node and ticket from the reply and calls itself again with a
                        // TalkContents request, so the user lands in the existing talk instead of
                        // getting an error.
                        if (parse.errorCode == 1003) {
                            mIsContinueTalk = true;

                            mChannelId = SPMCConstants.getChannelId();
                            mNodeId = parse.data.optString("nodeId");
                            mTalkId = parse.data.optString("ticketId");

                            mCustomerId = SHSPUser.instance().getString("CI");

                            String reqJson = SPMCRequestJson.getReqJsonTalkContents(mCustomerId, mTalkId);
                            requestTalkStart(reqJson);
                        } else {
                        	// 템플릿 메시지가 있으면 우선 사용
							if(parse.data != null && parse.data.has("templateMessage")) {
								// A server-supplied template message, when present, replaces the
								// plain error text in the dialog.
								errMsg = parse.data.optString("templateMessage");
							}

							showErrorMsgAndGoToARS(errMsg);
                        }
                    } else {
                    	// 템플릿 메시지가 있으면 우선 사용
                    	if(parse.data != null && parse.data.has("templateMessage")) {
							errMsg = parse.data.optString("templateMessage");
                    	}

						showErrorMsgAndGoToARS(errMsg);
                    }

				}
			}

			@Override
			public void onCancelled() {

			}
		});
		mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);
	}

	/**
	 * Always asks the bank server for the bank node list, whatever the current group is, because
	 * only bank transfers let the user choose a node. Every failure path shows the transfer-failed
	 * dialog, which keeps the current talk unless ARS is chosen.
	 */
	private void requestCommonNodeList() {
		String reqJson = SPMCRequestJson.getReqJsonCommonNodeList(SPMCConstants.GROUP.BANK);
		mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {

			@Override
			public void updateProgress(long totalSize) {
			}

			@Override
			public void onResponseError(String msg) {
				showTalkTransARSMsg(null);
			}

			@Override
			public void onPreExecute() {
			}

			@Override
			public void onPostExecute(boolean isSuccess, String msg) {

				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] onPostExecute - (" + isSuccess + ") msg : [" + msg + "]");

				if (msg == null) {

					showTalkTransARSMsg(null);

					return;
				}

				SPMCParser.SPMCParseData parse = SPMCParser.parseCommonCommand(msg);

				if (parse == null) {

					showTalkTransARSMsg(null);

					return;
				}

				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] " + "command : " + parse.command);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] " + "errorCode : " + parse.errorCode);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] " + "errorMsg : " + parse.errorMsg);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] " + "data : " + (parse.data == null ? "NULL" : parse.data.toString()));

				// On success the node selection dialog opens; the transfer continues from the
				// user's choice there.
				if (parse.errorCode == 0) {
					parseCommonNodeListForTrans(parse.data);
				} else {
					showTalkTransARSMsg(parse.errorMsg);
				}
			}

			@Override
			public void onCancelled() {

			}
		});
		mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.GROUP.BANK), reqJson);
	}

	/**
	 * groupValue is the target group's server URL, and the availability request goes there, not to
	 * the current group's server. Error code 0 continues in parseTalkAvailableForTrans, 1003 means
	 * the target already has an open talk, and anything else shows the transfer-failed dialog.
	 */
	private void requestTalkAvailableForTrans(final SPMCConstants.GROUP talkGroup, final String groupValue,
			String reqJson) {
		mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {

			@Override
			public void updateProgress(long totalSize) {
			}

			@Override
			public void onResponseError(String msg) {
				showTalkTransARSMsg(null);
			}

			@Override
			public void onPreExecute() {
			}

			@Override
			public void onPostExecute(boolean isSuccess, String msg) {

				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] onPostExecute - (" + isSuccess + ") msg : [" + msg + "]");

				if (msg == null) {

					showTalkTransARSMsg(null);

					return;
				}

				final SPMCParser.SPMCParseData parse = SPMCParser.parseCommonCommand(msg);

				if (parse == null) {

					showTalkTransARSMsg(null);

					return;
				}

				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] " + "command : " + parse.command);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] " + "errorCode : " + parse.errorCode);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] " + "errorMsg : " + parse.errorMsg);
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] " + "data : " + (parse.data == null ? "NULL" : parse.data.toString()));

				if (parse.errorCode == 0) {
					parseTalkAvailableForTrans(parse.data);
				} else if (parse.errorCode == 1003) {

					// 상담 연속 메시지
					SHSPActionAlert alert = new SHSPActionAlert();
					alert.show(SPMCTalkActivity.this, null, parse.errorMsg, null, null,
                            SPMCTalkActivity.this.getString(R.string.spmc_confirm),
								new DialogInterface.OnClickListener() { // 확인

							@Override
							public void onClick(DialogInterface dialog, int which) {

								// Confirming the 1003 alert moves into the target's existing talk.
								// Polling stops, the current talk is ended with the transfer
								// details, and only after that is the target's talk loaded, with
								// its ticket id held in a local value until then.
								mIsContinueTalk = true;

								mChannelId = SPMCConstants.getChannelId();
								mNodeId = parse.data.optString("nodeId");

								String talkId = parse.data.optString("ticketId");

								mCustomerId = SHSPUser.instance().getString("CI");

								String reqJson = SPMCRequestJson.getReqJsonTalkContents(mCustomerId, talkId);

								stopPollingTask();

								requestTalkEndForTransTalkContents(talkGroup, reqJson, talkId);
							}

							}, false);
				} else {

					String errMsg = parse.errorMsg;
					// 템플릿 메시지가 있으면 우선 사용
					if(parse.data != null && parse.data.has("templateMessage")) {
						errMsg = parse.data.optString("templateMessage");
					}

					showTalkTransARSMsg(errMsg);
				}
			}

			@Override
			public void onCancelled() {

			}
		});
		mTask.execute(groupValue, reqJson);
	}

	private void requestTalkTranCancel() {
		// Fire-and-forget notice that the transfer is cancelled, carrying a fixed text for the
		// counselor; it reuses the current talk id and sequence.
		String reqJson = SPMCRequestJson.getReqJsonTalkTranCancel(mCustomerId, mTalkId, mSeqNo, getString(R.string.spmc_trans_cancel_msg_to_counselor));

		mTask = new SPMCNetTask(this, null);

		mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);
	}
	
    private void requestTalkWritingStatus(boolean init) {
        // Fire-and-forget typing status for the current talk. It is called often (text edits,
        // drawer moves, Open API requests), so it often replaces mTask.
        mTask = new SPMCNetTask(this, null);
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), SPMCRequestJson.getReqJsonTalkWritingStatus(mTalkId, init));
    }

    /**
     * Sends a text or emoticon request. The reply is treated like a poll batch, so the user's own
     * message shows up through its sequence number and later polls skip it. A null reply or
     * transport error ends the chat; an error code shows an alert and keeps the chat.
     */
    private void requestTalkSend(String jsonString) {
        mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {
            @Override
            public void onPreExecute() {

            }

            @Override
            public void onPostExecute(boolean result, String msg) {
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] onPostExecute - (" + result + ") msg : [" + msg + "]");

                if (msg == null) {
                    showErrorMsgAndExitToMain(null);
                    return;
                }

                SPMCParser.SPMCParseData spmcParseData = SPMCParser.parseCommonCommand(msg);
                // An unparsable reply is dropped without an alert; the next poll can still show
                // the sent message.
                if (spmcParseData == null) {
                    return;
                }

                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] command : " + spmcParseData.command);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorCode : " + spmcParseData.errorCode);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorMsg : " + spmcParseData.errorMsg);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] data : " + (spmcParseData.data == null ? "NULL" : spmcParseData.data.toString()) );
                if (spmcParseData.errorCode == 0) {
                    parseTalkReceive(spmcParseData.data);
                } else {
                    showErrorMsgAndStay(spmcParseData.errorMsg);
                }
            }

            @Override
            public void updateProgress(long value) {

            }

            @Override
            public void onResponseError(String message) {
                showErrorMsgAndExitToMain(null);
            }

            @Override
            public void onCancelled() {

            }
        });
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), jsonString);
    }

    /**
     * 기존 채팅을 종료한 뒤, 결과와 상관없이 이관 채팅을 시작한다.
     */
    private void requestTalkEndForTrans() {
        // onCancelled does nothing, so a cancelled end request never starts the transfer talk.
        mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {
            @Override
            public void onPreExecute() { }

            @Override
            public void onPostExecute(boolean result, String msg) {
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] onPostExecute - (" + result + ") msg : [" + msg + "]");

                // The end reply is only logged; every returned outcome, whether null, unparsable,
                // error or success, goes on to start the transfer talk.
                if (msg == null) {
                    requestTalkStartForTrans();
                    return;
                }

                SPMCParser.SPMCParseData spmcParseData = SPMCParser.parseCommonCommand(msg);
                if (spmcParseData == null) {
                    requestTalkStartForTrans();
                    return;
                }

                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] command : " + spmcParseData.command);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] errorCode : " + spmcParseData.errorCode);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] errorMsg : " + spmcParseData.errorMsg);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] data : " + (spmcParseData.data == null ? "NULL" : spmcParseData.data.toString()) );
                requestTalkStartForTrans();
            }

            @Override
            public void updateProgress(long value) { }

            @Override
            public void onResponseError(String message) {
                requestTalkStartForTrans();
            }

            @Override
            public void onCancelled() { }
        });
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()),
                SPMCRequestJson.getReqJsonTalkEndForTrans(mCustomerId, mTalkId, mSeqNo, mTranKind, mTranMsg));
    }

    /**
     * 업무 종류에 따라 채팅 그룹을 바꾸고 이관 채팅을 새로 시작한다.
     */
    private void requestTalkStartForTrans() {
        // The old counselor's photo is dropped so it is not attached to the new counselor's
        // messages.
        mCounselorProfilePhoto = null;
        // The code is read before the group switch below.
        String rcTranCode = SPMCConstants.getRCTranCode();

        // The transfer kind picks the new current group; an unknown kind keeps the current group.
        // requestTalkStart reads the group when it sends, so the start request goes to the new
        // group's server.
        if ("TBTRAN".equals(mTranKind)) {
            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.BANK);
        } else if ("TCTRAN".equals(mTranKind)) {
            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.CARD);
        } else if ("TFTRAN".equals(mTranKind)) {
            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.INVESTMENT);
        } else if ("TLTRAN".equals(mTranKind)) {
            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.LIFE);
        }

        serviceMenuView.setMenu(mOnMenuItemClickListener);

        // The talk is marked not started and the sequence reset to 0, so onResume does not poll
        // the old talk and every message of the new talk passes the sequence filter. The old
        // mTalkId is still passed, so the start request refers to the talk being left.
        mIsTalkStarted = false;
        mSeqNo = 0;
        mCustomerId = SHSPUser.instance().getString("CI");
        mCustomerName = SHSPUser.instance().getString("NAME");
        requestTalkStart(SPMCRequestJson.getReqJsonTalkStartForTrans(mTranNodeId, mCustomerId, mCustomerName, mCustomerNo, mChannelId, mTranMsg, mAccountId, mTalkId, rcTranCode));
    }


    /**
     * requestTalkEndForTransTalkContents
     * 채팅_종료_요청_MobileToBackServer
     * @param group - 기존의 채팅 그룹 정보
     * @param jsonStringForTalkContents Talk Contents 요청에 필요한 JsonString
     */
    private void requestTalkEndForTransTalkContents(final SPMCConstants.GROUP group, final String jsonStringForTalkContents, final String transTalkId) {
        // Ends the current talk, then moves to the target's existing talk on any reply or
        // transport error. mTalkId is switched only after the end request has been built, so the
        // end refers to the old talk.
        mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {
            @Override
            public void onPreExecute() { }

            @Override
            public void onPostExecute(boolean result, String msg) {
                mTalkId = transTalkId;
                requestTalkContentsForTrans(group, jsonStringForTalkContents);
            }

            @Override
            public void updateProgress(long value) { }

            @Override
            public void onResponseError(String message) {
                mTalkId = transTalkId;
                requestTalkContentsForTrans(group, jsonStringForTalkContents);
            }

            @Override
            public void onCancelled() { }
        });
        // This end request uses the current group's server; the group switch happens later in
        // requestTalkContentsForTrans.
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()),
                SPMCRequestJson.getReqJsonTalkEndForTrans(mCustomerId, mTalkId, mSeqNo, mTranKind, mTranMsg));
    }

    /**
     * @param group 이관할 채팅 그룹
     * @param jsonStringForTalkContents Talk Contents 요청에 필요한 JsonString
     */
    private void requestTalkContentsForTrans(final SPMCConstants.GROUP group, final String jsonStringForTalkContents) {
        // Loads an existing talk in the target group. The group is switched and mSeqNo set to 1
        // before the request is sent, so the URL targets the new group and the message with
        // sequence 1 is filtered out as already seen. Success mirrors the TalkContents branch of
        // requestTalkStart; failures offer phone support.
        mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {
            @Override
            public void onPreExecute() {
                // Do Nothing..
            }

            @Override
            public void onPostExecute(boolean result, String msg) {
                if (msg == null) {
                    showErrorMsgAndGoToARS(null);
                    return;
                }

                SPMCParser.SPMCParseData spmcParseData = SPMCParser.parseCommonCommand(msg);
                if (spmcParseData == null) {
                    showErrorMsgAndGoToARS(null);
                    return;
                }

                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] command : " + spmcParseData.command);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorCode : " + spmcParseData.errorCode);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorMsg : " + spmcParseData.errorMsg);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] data : " + (spmcParseData.data == null ? "NULL" : spmcParseData.data.toString()) );
                if (spmcParseData.errorCode == 0) {

                    setTalkTitle();
                    requestTalkEmoticon();

                    requestCommonRestrictedWord();

                    // Only a "TalkContents" reply starts polling; an error-free reply with another
                    // command leaves polling stopped.
                    if ("TalkContents".equals(spmcParseData.command)) {
                        parseTalkReceive(spmcParseData.data);
                        mIsTalkStarted = true;
                        startPollingTask();
                    }
                } else {
                    String errorMsg = spmcParseData.errorMsg;
                    if (spmcParseData.data != null && spmcParseData.data.has("templateMessage")) {
                        errorMsg = spmcParseData.data.optString("templateMessage");
                    }

                    showErrorMsgAndGoToARS(errorMsg);
                }
            }

            @Override
            public void updateProgress(long value) {
                // Do Nothing..
            }

            @Override
            public void onResponseError(String message) {
                showErrorMsgAndGoToARS(null);
            }

            @Override
            public void onCancelled() {
                // Do Nothing..
            }
        });
        mSeqNo = 1;
        SPMCConstants.setCurrentGroup(group);
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), jsonStringForTalkContents);
    }


    /**
     * 채팅 종료 여부를 묻고, 확인 시 종료를 요청한다.
     */
    private void processTalkEnd() {

        // Cancel does nothing and the talk goes on; confirm sends the end request. The final true
        // argument is passed the same way as in the other confirm-style dialogs of this class.
        SHSPActionAlert action = new SHSPActionAlert();
        action.show(this, null, this.getString(R.string.spmc_talk_end_popup_msg), this.getString(R.string.spmc_cancel),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }, this.getString(R.string.spmc_confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestTalkEnd();
                    }
                }, true);

    }

    /**
     * 폴링을 멈추고 채팅 종료를 요청한다.
     */
    private void requestTalkEnd() {

        // Polling is stopped before the end request, so no poll can run after the talk has been
        // ended.
        stopPollingTask();

        SHSPLog.d("[TALK]", ">>>>>>>>>>>>>>>================== TALK ID : " + mTalkId);
        mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(boolean result, String msg) {
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] onPostExecute - (" + result + ") msg : [" + msg + "]");

                if (msg == null) {
                    exitTalk();
                    return;
                }

                SPMCParser.SPMCParseData spmcParseData = SPMCParser.parseCommonCommand(msg);
                if (spmcParseData == null) {
                    exitTalk();
                    return;
                }

                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] command : " + spmcParseData.command);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorCode : " + spmcParseData.errorCode);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorMsg : " + spmcParseData.errorMsg);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] data : " + (spmcParseData.data == null ? "NULL" : spmcParseData.data.toString()) );
                // On success the reply is handled as a message batch; a "CEN" message in it then
                // runs the survey check or leaves the chat. mIsTalkStarted is set false so
                // onResume does not restart polling.
                if (spmcParseData.errorCode == 0) {
                    parseTalkReceive(spmcParseData.data);
                    mIsTalkStarted = false;

                } else {
                    // An error reply, a null or unparsable reply, or a transport error leaves the
                    // chat at once.
                    exitTalk();
                }
            }

            @Override
            public void updateProgress(long value) {

            }

            @Override
            public void onResponseError(String message) {
                exitTalk();
            }

            @Override
            public void onCancelled() {

            }
        });
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()),
                SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo));
    }

    /**
     * 설문 존재 여부를 요청하고, 응답과 상관없이 채팅을 나간다.
     */
    private void requestCommonSurveyExist(String jsonString) {
        // The reply is only logged. Every outcome except cancellation leaves the chat; the survey
        // itself is handled elsewhere.
        mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {

            @Override
            public void onPreExecute() {
            }

            @Override
            public void onPostExecute(boolean result, String msg) {

                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] onPostExecute - (" + result + ") msg : [" + msg + "]");
                if (msg == null) {
                    exitTalk();
                    return;
                }

                SPMCParser.SPMCParseData parseData = SPMCParser.parseCommonCommand(msg);
                if (parseData == null) {
                    exitTalk();
                    return;
                }

                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] command : " + parseData.command);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorCode : " + parseData.errorCode);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorMsg : " + parseData.errorMsg);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] data : " + (parseData.data == null ? "NULL" : parseData.data.toString()) );

                exitTalk();
            }

            @Override
            public void updateProgress(long value) {
            }

            @Override
            public void onResponseError(String message) {
                exitTalk();
            }

            @Override
            public void onCancelled() {
            }
        });
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), jsonString);
    }


    /**
     * 2초 간격으로 폴링을 시작한다.
     */
    private void startPollingTask() {
        // The first poll runs 2 seconds after this call and then every 2 seconds at a fixed rate,
        // because 1000 * 2 is 2000 ms for both the delay and the period.
        SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >>>>>>>>> startPolling : " + mPollingExec);
        mFuture = mPollingExec.scheduleAtFixedRate(mPollingRunnable, 1000 * 2, 1000 * 2, TimeUnit.MILLISECONDS);
    }

    private void stopPollingTask() {
        // cancel(true) can interrupt a tick that is running. mFuture keeps pointing at the
        // cancelled schedule, which onDestroy checks through isCancelled.
        SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >:>:>:>:> stopPolling : " + mPollingExec);
        if (mFuture != null)
            mFuture.cancel(true);
    }

    /**
     * 입력 영역의 활성화 상태를 바꾸고, 비활성 시 이모티콘 창과 서비스 메뉴를 닫는다.
     */
    private void setEnableFlag(boolean enableFlag) {

        // Enables or disables input together: the background colour, emoticon button, input box
        // and send button. Disabling also closes the emoticon panel. An open service menu is
        // closed in both cases.
        if (mLinearInput != null) {
            if (enableFlag) {
                mLinearInput.setBackgroundResource(android.R.color.white);
            } else {
                mLinearInput.setBackgroundResource(R.color.spmc_color_f8f8f8);
            }
        }

        if (mImgBtnEmoticon != null) {
            mImgBtnEmoticon.setEnabled(enableFlag);
        }

        if (mEtInput != null) {
            mEtInput.setEnabled(enableFlag);
        }

        if (mBtnSendMsg != null) {
            mBtnSendMsg.setEnabled(enableFlag);
        }

        if (!enableFlag) {
            if (isShowEmoticon) toggleEmoticonView();
        }

        if (serviceMenuView != null && serviceMenuView.isMenuShowing()) {
            mFrameServiceMenuBg.setVisibility(View.GONE);
            serviceMenuView.hideMenu();
        }
    }

    /**
     * Every message added, whether received or built locally, also extends the login session; any
     * failure of that call is swallowed so the message is still shown.
     */
    private void addTalk(SPMCTalkMsgItem talkMsgItem) {

        try {
            new SHSPActionAuth().extendSession();
        } catch (Exception e) {
            // Do Nothing..
        }

        mChatAdapter.add(talkMsgItem);
        // Scrolls to the new count, that is one past the last index, to bring the newest message
        // into view.
        mRvChat.smoothScrollToPosition(mChatAdapter.getItemCount());
    }

    /**
     * Adds a local menu message with three fixed card-loss entries. Tapping an entry goes through
     * processFinanceService via configureViewHolderInfoSelect.
     */
    private void addCardLossSelectMenu() {
        SPMCTalkMsgItem menuItem = new SPMCTalkMsgItem();
        menuItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.MENU_LIST;
        menuItem.time = SPMCStringUtil.getCurrentTime();    // 화면에 추가되는 menuList에 대한 텍스트 타임 넣는다.

        SPMCMenuItem spamcMenuItem1 = new SPMCMenuItem();
        spamcMenuItem1.strResId = R.string.spmc_loss_of_card_menu01;
        spamcMenuItem1.imgResId = R.drawable.spmc_menu_icon_card_01;
        spamcMenuItem1.linkMenuId = "SPMC_CARD_MTCDLR01010000";

        SPMCMenuItem spamcMenuItem2 = new SPMCMenuItem();
        spamcMenuItem2.strResId = R.string.spmc_loss_of_card_menu02;
        spamcMenuItem2.imgResId = R.drawable.spmc_menu_icon_card_02;
        spamcMenuItem2.linkMenuId = "SPMC_CARD_MTCDLR02010000";

        SPMCMenuItem spamcMenuItem3 = new SPMCMenuItem();
        spamcMenuItem3.strResId = R.string.spmc_loss_of_card_menu03;
        spamcMenuItem3.imgResId = R.drawable.spmc_menu_icon_card_03;
        spamcMenuItem3.linkMenuId = "SPMC_CARD_MTCDLR03010000";

        ArrayList<Object> menuList = new ArrayList<>();
        menuList.add(spamcMenuItem1);
        menuList.add(spamcMenuItem2);
        menuList.add(spamcMenuItem3);

        menuItem.itemList = menuList;

        addTalk(menuItem);
    }

    /**
     * Adds a local ARS prompt whose button, set up in configureViewHolderArs, leaves the chat and
     * opens the dialer.
     */
    private void addArs() {
        SPMCTalkMsgItem arsItem = new SPMCTalkMsgItem();
        arsItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.ARS;
        arsItem.msg = getString(R.string.spmc_info_of_card_loss_msg);
        arsItem.btnName = getString(R.string.spmc_card_ars_counselling);
        arsItem.counselor_photo = mCounselorProfilePhoto;
        addTalk(arsItem);
    }

    /**
     * Adds three fixed card-payment entries; the first two point at the same menu id.
     */
    private void addCardPayNowSelectMenu() {
        SPMCTalkMsgItem menuItem = new SPMCTalkMsgItem();
        menuItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.MENU_LIST;
        menuItem.time = SPMCStringUtil.getCurrentTime();    // 화면에 추가되는 menuList에 대한 텍스트 타임 넣는다.

        SPMCMenuItem spamcMenuItem1 = new SPMCMenuItem();
        spamcMenuItem1.strResId = R.string.spmc_card_pay_menu01;
        spamcMenuItem1.imgResId = R.drawable.spmc_menu_icon_card_12;
        spamcMenuItem1.linkMenuId = "SPAP_CARD_APCDCM00000001";

        SPMCMenuItem spamcMenuItem2 = new SPMCMenuItem();
        spamcMenuItem2.strResId = R.string.spmc_card_pay_menu02;
        spamcMenuItem2.imgResId = R.drawable.spmc_menu_icon_card_13;
        spamcMenuItem2.linkMenuId = "SPAP_CARD_APCDCM00000001";

        SPMCMenuItem spamcMenuItem3 = new SPMCMenuItem();
        spamcMenuItem3.strResId = R.string.spmc_card_pay_menu03;
        spamcMenuItem3.imgResId = R.drawable.spmc_menu_icon_card_14;
        spamcMenuItem3.linkMenuId = "SPMC_CARD_MTCDDP04010000";

        ArrayList<Object> menuList = new ArrayList<>();
        menuList.add(spamcMenuItem1);
        menuList.add(spamcMenuItem2);
        menuList.add(spamcMenuItem3);

        menuItem.itemList = menuList;

        addTalk(menuItem);
    }

    private void parseTalkStart(JSONObject obj) {
        // The talk is marked started before parsing, so even a reply that fails below counts as
        // started for onResume.
        mIsTalkStarted = true;

        try {
            // The customer id is filled only when empty: first from "customerId", and if that is
            // also empty, from "tempCustomerId". The assignment inside the condition stores
            // "customerId" either way.
            if (SPMCStringUtil.isEmptyString(mCustomerId) && SPMCStringUtil.isEmptyString((mCustomerId = obj.optString("customerId")))) {
                mCustomerId = obj.optString("tempCustomerId");
            }

            StringBuffer sb = new StringBuffer();
            JSONArray messages = obj.getJSONArray("messages");

            // Only the last message sets the sequence and talk id; with an empty messages array,
            // lastIndex is -1 and neither is changed.
            int lastIndex = (messages.length()) - 1;
            for (int i = 0; i < messages.length(); i++) {
                if (i == lastIndex) {
                    JSONObject subJson = (JSONObject)messages.get(i);
                    mSeqNo = subJson.getInt("seq");
                    mTalkId = subJson.getString("talkId");
                }
            }

            // "templateMessage" is required. Without it a JSONException skips the greeting and the
            // call to startPollingTask, and only the log entry remains.
            sb.append(obj.getString("templateMessage"));

            SPMCTalkMsgItem item = new SPMCTalkMsgItem();
            item.talkMsgType = SPMCConstants.TALK_MSG_TYPE.INFO_TEXT;
            item.msg = sb.toString();
            addTalk(item);
            startPollingTask();

        } catch (JSONException e) {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkStart] JSONException : " + e.toString());
        }
    }

    private void parseTalkEmoticon(JSONObject obj) {
        try {
            // A flag other than "Y" leaves mTalkEmoticonList as it was, null on first load.
            String emoticonFlag = obj.getString("emoticonUseFlag");
            if ("Y".equals(emoticonFlag)) {
                JSONArray list = obj.getJSONArray("list");
                mTalkEmoticonList = new ArrayList<>();
                for (int i = 0, total = list.length(); i < total; i++) {
                    JSONObject subObj = (JSONObject)list.get(i);
                    if (subObj != null) {
                        String sub_emoticonFlag = subObj.getString("emoticonFlag");
                        String sub_thumbnailFlag = subObj.getString("thumbnailFlag");
                        String sub_fileInfo = subObj.getString("fileInfo");
                        SPMCTalkEmoticonItem item = new SPMCTalkEmoticonItem();
                        item.emoticonFlag = "Y".equalsIgnoreCase(sub_emoticonFlag);
                        item.thumbnailFlag = "Y".equalsIgnoreCase(sub_thumbnailFlag);
                        // The query string both identifies the file in the send request and forms
                        // the display URL. For example, fileInfo "a1" gives
                        // "?fileInfo=a1&ticketId=EMO", appended to the current group's server URL.
                        item.fileInfo = "?fileInfo=" + sub_fileInfo + "&ticketId=EMO";
                        // url을 구한다.
                        item.url = SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()) + item.fileInfo;
                        item.attachName = subObj.getString("attachName");
                        item.attachPath = subObj.getString("attachPath");

                        // Thumbnail entries are skipped, so the picker and findEmoticon see only
                        // full images. A JSONException part-way through leaves a partly filled
                        // list.
                        if (!item.thumbnailFlag)
                            mTalkEmoticonList.add(item);
                    }
                }
            }
        } catch (JSONException e) {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkEmoticon] JSONException : [" + e.toString() + "]");
        }
    }

    private void parseCommonNodeListForTrans(final JSONObject obj) {
        // Builds and shows the bank node picker for a bank transfer. Closing or cancelling it
        // sends a transfer-cancel notice; picking a node stores mTranNodeId and checks
        // availability on the bank server.
        final ArrayList<SPMCNodeItem> nodeList = SPMCParser.parseCommonNodeList(obj);

        mAlert = new Dialog(SPMCTalkActivity.this, R.style.SPMCSelectDialogTheme);
        mAlert.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mAlert.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        View view = getLayoutInflater().inflate(R.layout.spmc_layout_trans_node_dialog, null);

        ImageButton imgBtnDialogClose = (ImageButton)view.findViewById(R.id.imgbtn_dialog_close);
        imgBtnDialogClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 전문 전송 -----
                requestTalkTranCancel();
                // ----- 전문 전송

                mAlert.dismiss();
            }
        });

        ListView lv_dialog_node_list = (ListView)view.findViewById(R.id.lv_dialog_node_list);
        lv_dialog_node_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // The list position indexes nodeList directly, so the adapter must show nodes in
                // the same order.
                mTranNodeId = nodeList.get(position).nodeId;

                // 전문 전송 -----
                String reqJson = SPMCRequestJson.getReqJsonTalkAvailableForTrans(mCustomerId, mChannelId, mTranNodeId);
                requestTalkAvailableForTrans(SPMCConstants.GROUP.BANK, SPMCHttpConstants.getServerUrl(SPMCConstants.GROUP.BANK), reqJson);
                // ----- 전문 전송
                mAlert.dismiss();
            }
        });

        SPMCTransNodeListDialog adapter = new SPMCTransNodeListDialog(SPMCTalkActivity.this, nodeList);
        lv_dialog_node_list.setAdapter(adapter);

        mAlert.setContentView(view);
        mAlert.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // 전문 전송 -----
                requestTalkTranCancel();
                // ----- 전문 전송
                mAlert.dismiss();
            }
        });
        mAlert.show();
    }

    private void parseCommonRestrictedWord(JSONObject obj) {
        try {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [CommonRestrictedWord] data : " + obj.toString(4));

            int wordCount = obj.getInt("wordCount");
            // A zero count leaves any earlier list in place. A positive count replaces it, with
            // the count used only as the initial capacity, while the actual words come from the
            // "word" array.
            if (wordCount > 0) {
                mRestrictedWordList = new ArrayList<>(wordCount);
                JSONArray jsonArray = obj.getJSONArray("word");
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> json : " + jsonArray.toString(4));
                for (int i = 0, total = jsonArray.length(); i < total; i++) {
                    mRestrictedWordList.add(jsonArray.getString(i));
                }
            }
        } catch(JSONException e) {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [CommonRestrictedWord] JSONException : [" + e.toString() + "]");

        }
    }

    private void parseTalkReceive(JSONObject obj) {
        try {
            JSONArray jsonArray = obj.getJSONArray("messages");
            // An empty batch returns before enabling input, so input stays disabled until the
            // first real message arrives.
            if (jsonArray == null || jsonArray.length() == 0) {
                return;
            }

            // Input is enabled before the messages are handled, so an end or transfer message in
            // the same batch can disable it again.
            setEnableFlag(true);

            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkReceive] data : " + obj.toString(4));

            for (int i = 0, total = jsonArray.length(); i < total; i++) {
                parseTalkReceiveMessage((JSONObject)jsonArray.get(i));
            }
        } catch (JSONException e) {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkReceive] JSONException : [" + e.toString() + "]");
        }
    }

    private void parseTalkReceiveMessage(JSONObject obj) {
        try {
            // Messages are filtered by sequence. For example, with mSeqNo 5 and a batch with seq
            // 4, 5 and 6, only 6 is shown, and mSeqNo becomes 6.
            int seq = obj.getInt("seq");
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] recv seq : " + seq + ", mSeqNo : " + mSeqNo);
            if (seq <= mSeqNo) {
                return;
            }

            // The sequence advances before the type is checked, so ignored types such as "SVY" are
            // also marked as seen. A missing key after this point throws, and the catch stops
            // polling.
            mSeqNo = seq;
            String type = obj.getString("type");
            String msg = obj.getString("msg");
            String cdate = SPMCStringUtil.changeDateFormat(obj.getString("cdate"));
            String flag = obj.getString("flag");

            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] recv type : " + type);
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] recv msg : " + msg);
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] recv flag : " + flag);

            if ("MSG".equals(type)) {
                // 일반 메시지
                SPMCTalkMsgItem item = new SPMCTalkMsgItem();
                // "C" marks the customer's own message; any other flag is shown as a counselor
                // message with the current profile photo.
                if ("C".equals(flag)) {
                    item.talkMsgType = SPMCConstants.TALK_MSG_TYPE.CUSTOMER_TEXT;
                } else {
                    item.talkMsgType = SPMCConstants.TALK_MSG_TYPE.COUNSELOR_TEXT;
                    item.counselor_photo = mCounselorProfilePhoto;  //상담원 프로필 넣기
                }

                item.msg = msg;
                item.time = cdate;
                item.seq = seq;
                addTalk(item);
                // While the hybrid page covers the chat, the message is also shown as a toast.
                if(this.isShowHybrid()){
                    new SPMCToast(SPMCTalkActivity.this).showToast(item.msg, 0, mToastPosition);
                }
            } else if ("EMO".equals(type)) {
                // 이모티콘
                SPMCTalkMsgItem item = new SPMCTalkMsgItem();
                SPMCTalkEmoticonItem emoticonItem = new SPMCTalkEmoticonItem();
                emoticonItem.url = msg;
                if ("C".equals(flag)) {
                    item.talkMsgType = SPMCConstants.TALK_MSG_TYPE.CUSTOMER_IMAGE;
                    // Only customer emoticons keep an attachment name; counselor emoticons get an
                    // empty one.
                    emoticonItem.attachName = obj.getString("attachName");
                } else {
                    item.talkMsgType = SPMCConstants.TALK_MSG_TYPE.COUNSELOR_IMAGE;
                    emoticonItem.attachName = "";
                    item.counselor_photo = mCounselorProfilePhoto;  //상담원 프로필 넣기
                }
                item.emoticonItem = emoticonItem;
                item.time = cdate;
                item.seq = seq;

                addTalk(item);
            } else if ("SVY".equals(type) || "REG".equals(type)) {
                // 별도 처리 없음
            } else if ("CEN".equals(type)) {
                // "CEN" ends the talk on this side: polling stops, input is disabled, the closing
                // text is shown and the counselor photo is dropped.
                stopPollingTask();

                setEnableFlag(false);

                SPMCTalkMsgItem item = new SPMCTalkMsgItem();
                item.talkMsgType = SPMCConstants.TALK_MSG_TYPE.COUNSELOR_TEXT;
                item.msg = msg;
                item.time = cdate;
                addTalk(item);

                mCounselorProfilePhoto = null;

                // seq가 2보다 크면 설문 존재 여부를 조회하고, 아니면 상담을 종료한다.
                if (mSeqNo > 2) {
                    // A talk whose last sequence is above 2 first asks whether a survey exists,
                    // then leaves; 2 or less leaves at once. For example, mSeqNo 3 asks about the
                    // survey, and mSeqNo 2 just exits.
                    requestCommonSurveyExist(SPMCRequestJson.getReqJsonCommonSurveyExist(mTalkId));
                } else {
                    exitTalk();
                }
            } else if ("AEN".equals(type) || "WEN".equals(type) || "TEN".equals(type)) {   // 상담종료됨.
                // Remote end types keep the screen open with input disabled; back then leaves
                // without the confirmation dialog.
                mIsTalkEndedFromRemote = true;  // 상담종료
                stopPollingTask();

                setEnableFlag(false);

                SPMCTalkMsgItem item = new SPMCTalkMsgItem();
                item.talkMsgType = SPMCConstants.TALK_MSG_TYPE.COUNSELOR_TEXT;
                item.msg = msg;
                item.time = cdate;
                addTalk(item);
            } else if ("ETC".equals(type) || "CEV".equals(type) || "CRE".equals(type)) {
                // 별도 처리 없음
            } else  if ("WMB".equals(type)) {   // 은행채팅 -> 은행이관
                // 전문 전송 -----
                mAccountId = obj.getString("accountId") + "(" + obj.getString("sender") + ")";

                // WMB is a bank transfer. The account id is stored as "accountId(sender)", and the
                // target node is chosen later from the node picker.
                SPMCConstants.GROUP group = SPMCConstants.GROUP.BANK;
                mTranMsg = msg;
                mTranKind = "TBTRAN";
                mCallNo = "tel:1500-0001";
                // With a CI and bank membership, the customer number is fetched first, and every
                // outcome of that lookup then requests the node list; otherwise the node list is
                // requested at once.
                if ((SPMCStringUtil.isNotEmptyString(SHSPUser.instance().getString("CI"))) && SHSPUser.instance().isCustomer("BANK")) {
                    requestBankCustomerNoForTrans();
                } else {
                    requestCommonNodeList();
                }
            } else if ("WMC".equals(type)) {    // 은행채팅 -> 카드이관
                // 전문 전송 -----
                mAccountId = obj.getString("accountId") + "(" + obj.getString("sender") + ")";

                SPMCConstants.GROUP group = SPMCConstants.GROUP.CARD;

                mTranMsg = msg;
                mTranKind = "TCTRAN";
                // Card, investment and life transfers use a fixed node id and check availability
                // on the target group's own server, with no node picker.
                mTranNodeId = "transfer";

                mCallNo = "tel:1500-0002";

                String reqJson = SPMCRequestJson.getReqJsonTalkAvailableForTrans(mCustomerId, mChannelId, mTranNodeId);
                requestTalkAvailableForTrans(SPMCConstants.GROUP.CARD, SPMCHttpConstants.getServerUrl(SPMCConstants.GROUP.CARD), reqJson);
            } else if ("WMF".equals(type)) {    // 은행채팅 -> 금투이관
                // 전문 전송 -----
                mAccountId = obj.getString("accountId") + "(" + obj.getString("sender") + ")";

                SPMCConstants.GROUP group = SPMCConstants.GROUP.INVESTMENT;

                mTranMsg = msg;
                mTranKind = "TFTRAN";
                mTranNodeId = "regular";

                mCallNo = "tel:1500-0003";

                String reqJson = SPMCRequestJson.getReqJsonTalkAvailableForTrans(mCustomerId, mChannelId, mTranNodeId);
                requestTalkAvailableForTrans(SPMCConstants.GROUP.INVESTMENT, SPMCHttpConstants.getServerUrl(SPMCConstants.GROUP.INVESTMENT), reqJson);
            } else if ("WML".equals(type)) {    // 은행채팅 -> 라이프이관
                // 전문 전송 -----
                mAccountId = obj.getString("accountId") + "(" + obj.getString("sender") + ")";

                SPMCConstants.GROUP group = SPMCConstants.GROUP.LIFE;

                mTranMsg = msg;
                mTranKind = "TLTRAN";
                mTranNodeId = "contract";

                mCallNo = "tel:1500-0004";

                String reqJson = SPMCRequestJson.getReqJsonTalkAvailableForTrans(mCustomerId, mChannelId, mTranNodeId);
                requestTalkAvailableForTrans(SPMCConstants.GROUP.LIFE, SPMCHttpConstants.getServerUrl(SPMCConstants.GROUP.LIFE), reqJson);
            } else if ("FSV".equals(type)) {    // 뱅킹챗봇 금융 서비스
                // A message containing "|" is split by getStringToken, and only a first token
                // equal to the new-account menu id is handled. Two tokens request the product list
                // with the second token as product type. Three tokens request one product with the
                // third token as product code. Any other shape is ignored.
                if (SPMCStringUtil.isNotEmptyString(msg) && msg.contains("|")) {
                    ArrayList<String> splitMsg = SPMCStringUtil.getStringToken(msg);
                    int size = splitMsg.size();
                    if (splitMsg.size() > 0) {
                        if ("SPAP_BANK_APBKBG01010003".equals(splitMsg.get(0))) {
                            if (size == 2)
                                processFinanceService("SPAP_BANK_APBKBG01010003", splitMsg.get(1));
                            else if (size == 3)
                                processFinanceService("SPAP_BANK_APBKBG01010003__", splitMsg.get(2));

                        }
                    }
                } else {
                    // A message without "|" is used as the menu id itself.
                    processFinanceService(msg, null);
                }

            } else if ("APU".equals(type)) {    //상담원 프로필 수신
                // "default" falls back to the built-in image. Any other value is stored as the
                // photo URL, with a file name from the account id, or from the current time when
                // there is none; the "counselor_photo_" prefix is what deleteTempImages removes.
                if ("default".equals(msg)) {
                    mCounselorProfilePhoto = null;
                } else {
                    String accountId = obj.optString("accountId");
                    mCounselorProfilePhoto = new SPMCTalkEmoticonItem();
                    if (SPMCStringUtil.isEmptyString(accountId))
                        mCounselorProfilePhoto.attachName = "counselor_photo_" + System.currentTimeMillis() + ".jpg";
                    else
                        mCounselorProfilePhoto.attachName = "counselor_photo_" + accountId + ".jpg";
                    mCounselorProfilePhoto.url = msg;
                }
            }
        } catch(JSONException e) {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkReceive] Message JSONException : " + e.toString());
            stopPollingTask();
        }
    }

    private void parseTalkAvailableForTrans(JSONObject obj) {
        try {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [parseTalkAvailable][Trans] data : " + obj.toString(4));

            int resultCode = 0;
            String resultMsg = null;
            // Each listed sub-command value is itself a JSON string. The first non-zero error code
            // stops the loop and keeps its message; an empty list leaves resultCode 0.
            for (String subcmd : SPMCConstants.SUBCMD_ARRAY_TRAN_TALK_AVAILABLE) {
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkAvailable][Trans] subcmd : [" + subcmd + "]");
                String strJson = obj.getString(subcmd);

                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkAvailable][Trans] strJson : [" + strJson + "]");
                JSONObject subJson = new JSONObject(strJson);

                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkAvailable][Trans] subJson : [" + subJson.toString(4) + "]");
                SPMCParser.SPMCParseData subcmdData = SPMCParser.parseCommonCommand(subJson);

                resultCode = subcmdData.errorCode;
                if(resultCode != 0) {
                    resultMsg = subcmdData.errorMsg;
                    break;
                }

                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkAvailable][Trans] subcmdData(" + subcmdData.errorCode + ") : [" + subcmdData.errorMsg + "]");
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkAvailable][Trans] subcmdData.data : [" + (subcmdData.data == null ? "NULL" : subcmdData.data.toString(4)) + "]");
            }

            // All sub-commands passed. Polling stops and input is disabled while the user decides
            // on the transfer.
            if(resultCode == 0) {
                stopPollingTask();

                setEnableFlag(false);

                // The template sits under a "TalkTemplateContents" key nested inside an object
                // stored under that same key.
                JSONObject json_TalkTemplateContents = obj.getJSONObject("TalkTemplateContents");
                JSONObject tmpData = json_TalkTemplateContents.getJSONObject("TalkTemplateContents");
                SPMCParser.SPMCParseData subcmdData = null;

                subcmdData = SPMCParser.parseCommonCommand(tmpData);

                String msg = String.format(getString(R.string.spmc_trans_popup_msg), subcmdData.data.getString("templateContents"));
                if(!isFinishing()) {
                    // Cancel restores the current talk: polling restarts, input is enabled again
                    // and a transfer-cancel notice is sent. Confirm ends the current talk and
                    // starts the transfer.
                    new SHSPActionAlert().show(SPMCTalkActivity.this, null, msg, getString(R.string.spmc_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            startPollingTask();
                            setEnableFlag(true);

                            // 전문 전송 -----
                            requestTalkTranCancel();
                            // ----- 전문 전송
                        }
                    }, getString(R.string.spmc_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            stopPollingTask();
                            requestTalkEndForTrans();
                        }
                    }, false);
                }
            } else {
                if(!isFinishing()) {
                    // A failed sub-command shows its message, and confirming it leaves the chat.
                    new SHSPActionAlert().show(SPMCTalkActivity.this, null, resultMsg, null, null, getString(R.string.spmc_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            exitTalk();
                        }
                    }, false);
                }
            }
        } catch(JSONException e) {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkAvailable][Trans - 교차 상담을 위한 상담 가능 여부 체크] Message JSONException : " + e.toString());
        }
    }

    // 뱅킹챗봇 금융 서비스
    private void processFinanceService(String mHybridMenuId, String param) {
        // The parameter name shadows the mHybridMenuId field. Maintenance in the menu's group
        // blocks the menu with an alert. Logged-in users and exempt menus run it. Anyone else is
        // sent to login with the menu remembered, and onNewIntent retries it on return.
        if (SHSPUser.instance().isUnderconstruction(getSessionGroup(mHybridMenuId))) {
            if (!isFinishing()) new SHSPActionAlert().show(SPMCTalkActivity.this, null, getString(R.string.spmc_under_construction_error_msg), null, null, getString(R.string.spmc_confirm), null, true);
        } else if (SHSPUser.instance().isLogin() || skipCheckLogin(mHybridMenuId)) {
            // A remembered menu from before login takes priority over the arguments; both
            // remembered values are cleared right after, so they are used only once.
            runMenu(SPMCStringUtil.isNotEmptyString(mNativeMenuId) ? mNativeMenuId : mHybridMenuId, SPMCStringUtil.isNotEmptyString(mNativeParam) ? mNativeParam : param);
            mNativeMenuId = null;
            mNativeParam = null;
        } else {
            // The flag must be set before toLogin, so the next onNewIntent is treated as the login
            // return.
            mIsGoToLogin = true;
            mNativeMenuId = mHybridMenuId;
            mNativeParam = param;

            new SHSPActionNavigator().toLogin(this);
        }
    }
	/**
	 * Dispatches a finance menu id to its action. The member check passes for the two investment
	 * ids listed, for customers of the menu's group, and for exempt menus; anyone else gets the
	 * non-member popup.
	 */
	private void runMenu(String menuId, String param) {
		SHSPLog.d("[TALK]", "[FINANCE SERVICE] runMenu(" + menuId + ", " + param + ")");

		mHybridMenuName = SPMCFinanceConstants.getMenuTitle(menuId);

		if("SPMC_INVEST_CURR_PRC".equals(menuId) || "SPMC_INVEST_OPEN_ACNT".equals(menuId) || SHSPUser.instance().isCustomer(getSessionGroup(menuId)) || skipCheckMember(menuId)) {
			// 뱅킹
			if("SPAP_BANK_APBKBG01010003".equals(menuId)){
				// A null product type is sent as an empty string.
				if(param == null){
					param = "";
				}
				requestBankNewAcntList(param);
			}
			else if("SPAP_BANK_APBKBG01010003__".equals(menuId)){
				requestBankNewAcntByProductCode(param);
			}
			else if("SPMC_BANK_BRANCH_SMART_ACNT".equals(menuId)){
				// 고객번호에 CI 사용
				JSONObject json = new JSONObject();
				// Starts the two-step branch product lookup with service code D3249. As the
				// existing comment says, the CI serves as the customer number, and an empty string
				// is sent when it is missing; today's date in yyyyMMdd form is sent in two fields.
				try {
					mCustomerId = SHSPUser.instance().getString("CI");
					json.put("serviceCode", "D3249");
					json.putOpt("\uace0\uac1d\ubc88\ud638", SPMCStringUtil.isEmptyString(mCustomerId) ? "" : mCustomerId);
					json.putOpt("\uc870\ud68c\uc2dc\uc791\uc77c", SPMCStringUtil.getCurrentTime("yyyyMMdd"));
					json.putOpt("\uc870\ud68c\uc885\ub8cc\uc77c", SPMCStringUtil.getCurrentTime("yyyyMMdd"));
					json.putOpt("\ubc84\uc804", "");
				} catch (JSONException e){}

				requestBankSmartNewProductList("BANK.BankPrdNewBranch", json);
			}

			// 수신
			else if("SPMC_BANK_MTBKTD01010000".equals(menuId)) {
				requestBankAcntList();
			}
			// 여신
			else if("SPMC_BANK_MTBKTD01020000".equals(menuId)) {
				requestBankLoanAcntList();
			}
			// 방카상품
			else if("SPMC_BANK_MTBKTD01030000".equals(menuId)) {
				requestBankBancaAcntList();
			}
			// 환율조회
			else if("SPMC_BANK_MTBKER01000000".equals(menuId)) {
				requestBankExchangeRate();
			}
			// 분실/도난접수(사고신고)
			else if("SPMC_CARD_LOSS".equals(menuId)) {
				addCardLossSelectMenu();
				addArs();
			}
			// 즉시결제
			else if("SPMC_CARD_MTCDDP01000000".equals(menuId)) {
				addCardPayNowSelectMenu();
			}
			// TOP'S CLUB
			else if("SPMC_CARD_MTCDTL01000000".equals(menuId)) {
				checkTopsClub();
			}
			// 카드 하이브리드 메뉴 바로가기
			else if("SPAP_CARD_APCDCM00000001".equals(menuId) || "SPAP_CARD_APCDCM00000001".equals(menuId) || "SPMC_CARD_MTCDDP04010000".equals(menuId)) {
				// These card shortcuts open in the drawer only when the navigator knows the menu;
				// an unknown menu does nothing. The parameter always carries accessRoute "mobile",
				// and a "nextPage" value is added for SPAP_CARD_APCDCM00000001.
				if(SHSPNavigator.instance().menuJson(menuId) != null) {
					mHybridMenuId = menuId;
					mHybridMenuName = SPMCFinanceConstants.getMenuTitle(menuId);

					mHybridParam = new JSONObject();
					try {
						mHybridParam.put("accessRoute", "mobile");
						if("SPAP_CARD_APCDCM00000001".equals(menuId)) {
							mHybridParam.put("nextPage", "APCDDP03000005");
						} else if("SPAP_CARD_APCDCM00000001".equals(menuId)) {
							mHybridParam.put("nextPage", "APCDDP02000004");
						}
					} catch (JSONException e) {}
					showHybrid(true);
				}
			}
			// 보유계좌 조회
			else if("SPMC_INVEST_ACNT_LIST".equals(menuId)) {
				requestInvestAcntListOpenAPI();
			}
			// 보유계좌 조회
			else if("SPMC_INVEST_MTITTD01000000".equals(menuId)) {
				requestInvestAcntListOpenAPI();
			}
			// 실시간시세 조회
			else if("SPMC_INVEST_CURR_PRC".equals(menuId)) {
				// Confirming ends the talk without waiting, leaves the chat, and then picks the
				// target from TARGET_APP_TYPE and investment membership: two app types launch an
				// external command or an app menu, and any other value opens a hybrid menu with
				// HISTORY "NEW".
				new SHSPActionAlert().show(this, null,
						getString(R.string.spmc_investment_curr_prc_popup_msg),
						getString(R.string.spmc_cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						},
						getString(R.string.spmc_exit_and_move),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								String requestParam = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
								mTask = new SPMCNetTask(SPMCTalkActivity.this, null);
								mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), requestParam);
								exitTalk();
								if("MEMBER_SALIMI".equals(SHSPUser.instance().getString("TARGET_APP_TYPE"))) {
									if(SHSPUser.instance().isCustomer("INVESTMENT"))
										//개인 고객
										SHSPNavigator.instance().executeApp(SPMCTalkActivity.this, "ISMART_COMMAND", "?sno=1110", null);
									else
										//개인 비고객
										SHSPNavigator.instance().executeApp(SPMCTalkActivity.this, "ISMART_COMMAND", "?sno=6690", null);
								} else if("MEMBER_INVESTMENT".equals(SHSPUser.instance().getString("TARGET_APP_TYPE"))) {
									if(SHSPUser.instance().isCustomer("INVESTMENT")) {
										//개인 고객
										SHSPNavigator.instance().toAppMenu(SPMCTalkActivity.this, "1110", new JSONObject());
									} else {
										//개인 비고객
										SHSPNavigator.instance().toAppMenu(SPMCTalkActivity.this, "6690", new JSONObject());
									}
								} else {
									JSONObject json = new JSONObject();
									try {
										json.put("HISTORY", "NEW");
									} catch(JSONException e) {}

									if(SHSPUser.instance().isCustomer("INVESTMENT"))
										//개인 고객
										SHSPNavigator.instance().open(SPMCTalkActivity.this, "SPAP_INVEST_APITRT01010001", SHSPNavigator.Style.DEFAULT, json);
									else
										//개인 비고객
										SHSPNavigator.instance().open(SPMCTalkActivity.this, "SPAP_INVEST_APITST01010001", SHSPNavigator.Style.DEFAULT, json);
								}
							}
						}, true);
			}
			// 계좌개설
			else if("SPMC_INVEST_OPEN_ACNT".equals(menuId)) {
				// Same confirm-then-leave pattern as the price menu; one app type launches an
				// external command, and all others open the account-opening hybrid menu.
				new SHSPActionAlert().show(this, null,
						getString(R.string.spmc_investment_open_acnt_popup_msg),
						getString(R.string.spmc_cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						},
						getString(R.string.spmc_exit_and_move),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								String requestParam = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
								mTask = new SPMCNetTask(SPMCTalkActivity.this, null);
								mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), requestParam);
								exitTalk();
								if("MEMBER_SALIMI".equals(SHSPUser.instance().getString("TARGET_APP_TYPE"))) {
									SHSPNavigator.instance().executeApp(SPMCTalkActivity.this, "ISMART_COMMAND", "?sno=6690", null);
								} else {
									JSONObject json = new JSONObject();
									try {
										json.put("HISTORY", "NEW");
									} catch (JSONException e) {}
									SHSPNavigator.instance().open(SPMCTalkActivity.this, "SPAP_INVEST_APITOP01000001", SHSPNavigator.Style.DEFAULT, json);
								}
							}
						}, true);
			}
			// 영업점 찾기
			else if("SPMC_INSURANCE_FIND_BRANCH".equals(menuId)) {
				// Confirming ends the talk, leaves the chat and opens the branch-finder page in a
				// browser through ACTION_VIEW.
				new SHSPActionAlert().show(this, null,
						getString(R.string.spmc_life_find_branch_popup_msg),
						getString(R.string.spmc_cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {

							}
						},
						getString(R.string.spmc_exit_and_move),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								String requestParam = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
								mTask = new SPMCNetTask(SPMCTalkActivity.this, null);
								mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), requestParam);
								exitTalk();
								Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://life.example/jsp/cssupport/branch/HMEF101.jsp"));
								startActivity(intent);
							}
						}, true);
			}
			else if("SPMC_INSURANCE_MTLFCD01000000".equals(menuId)) {
				requestLifeJoinProductListOpenAPI();
			} else if(SHSPNavigator.instance().menuJson(menuId) != null) {
				mHybridMenuId = menuId;
				mHybridMenuName = SPMCFinanceConstants.getMenuTitle(menuId);
				showHybrid(true);
			}
		} else {
			String msg = getString(R.string.spmc_no_member_popup_msg);
			new SHSPActionAlert().show(this, null,
					String.format(msg, getGroupName()), null, null,
					getString(R.string.spmc_confirm), null, true);
		}
	}

	/**
	 * OpenAPI 요청
	 *
	 * @param serviceCode 거래 코드
	 * @param json 요청 파라미터
	 */
	private void requestOpenAPI(String serviceCode, JSONObject json) {
		// While the lookup runs, the talk is marked as typing, but only once the talk has started.
		// Every callback below sends "not typing".
		if(mIsTalkStarted) requestTalkWritingStatus(true);

		SHSPAPISessionContainer.instance().setEventListener(this);

		SHSPAPITransaction transaction = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {

			@Override
			public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] CANCEL : " + transaction.toString());
				requestTalkWritingStatus(false);
				// If the customer-number lookup is cancelled or fails, the talk is still started
				// without a number, so a failed lookup never blocks the chat.
				if("BANK.BankEtcCustinfo".equals(((SHSPAPITransaction) transaction).code())) {
					mCustomerId = SHSPUser.instance().getString("CI");
					mCustomerName = SHSPUser.instance().getString("NAME");
					String requestParam = SPMCRequestJson.getReqJsonTalkStart(mNodeId, mNodeName, mCustomerId, mCustomerName, mCustomerNo);
					requestTalkStart(requestParam);
				}
			}

			@Override
			public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] FAIL : " + transaction.toString());
				requestTalkWritingStatus(false);
				if("BANK.BankEtcCustinfo".equals(((SHSPAPITransaction) transaction).code())) {
					mCustomerId = SHSPUser.instance().getString("CI");
					mCustomerName = SHSPUser.instance().getString("NAME");
					String requestParam = SPMCRequestJson.getReqJsonTalkStart(mNodeId, mNodeName, mCustomerId, mCustomerName, mCustomerNo);
					requestTalkStart(requestParam);
				}
			}

			@Override
			public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
				requestTalkWritingStatus(false);
				SHSPAPITransaction apiTransaction = (SHSPAPITransaction) transaction;
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] RECEIVE (" + apiTransaction.code() + ") : " + apiTransaction.toString());
				// The request's own serviceCode is read back from the transaction, because the
				// BankEtcGuest code carries two different requests, T0100 and T0101.
				JSONObject json = apiTransaction.response().optJSONObject("dataBody");
				JSONObject jsonRequest = apiTransaction.request().optJSONObject("dataBody");
				String serviceCode = jsonRequest.optString("serviceCode");

				// A missing response body still starts the talk for the customer-number lookup;
				// for any other request it shows the generic Open API error alert.
				if(json == null) {
					if("BANK.BankEtcCustinfo".equals(apiTransaction.code())) {
						mCustomerId = SHSPUser.instance().getString("CI");
						mCustomerName = SHSPUser.instance().getString("NAME");
						String requestParam = SPMCRequestJson.getReqJsonTalkStart(mNodeId, mNodeName, mCustomerId, mCustomerName, mCustomerNo);
						requestTalkStart(requestParam);
					} else if(!isFinishing()) {
						String errorMsg = getString(R.string.spmc_open_api_response_error);
						new SHSPActionAlert().show(SPMCTalkActivity.this, null, errorMsg, null, null, getString(R.string.spmc_confirm), null, false);
					}
					return;
				}

				// Routes each transaction code to its parser; a code not listed here is received
				// but not shown.
				if("BANK.BankEtcCustinfo".equals(apiTransaction.code())) {
					parseBankCustomerNo(json);
				}
				// 뱅킹
				else if("BANK.BankEtcGuest".equals(apiTransaction.code())) {
					// T0100 returns a product list; any other service code under this transaction
					// is parsed as a single product.
					if("T0100".equals(serviceCode)) {	// 상품 리스트 응답
						parseBankNewAcntList(json);
					} else {
						parseBankNewAcnt(json);
					}
				}
				else if("BANK.BankAcctListAll".equals(apiTransaction.code())) {
					parseBankAcntList(json);
				}
				else if("BANK.BankAcctListLoan".equals(apiTransaction.code())) {
					parseBankLoanAcntList(json);
				}
				else if("BANK.BankAcctListBanca".equals(apiTransaction.code())) {
					parseBankBancaAcntList(json);
				}
				else if("BANK.BankEtc".equals(apiTransaction.code())) {
					parseBankExchangeRate(json);
				}
				// 금융투자
				else if("INVESTMENT.SHI-ASST-001".equals(apiTransaction.code())) {
					parseInvestAcntList(json);
				}
				// 보험
				else if("INSURANCE.SHLreInonList".equals(apiTransaction.code())) {
					parseLifeJoinProductList(json);
				}
			}
		});

		// 고객번호 조회는 오류 팝업을 띄우지 않음
		if("BANK.BankEtcCustinfo".equals(serviceCode)) {
			// Here serviceCode is the method parameter, which is the transaction code, so error
			// popups are turned off only for the customer-number lookup.
			transaction.setErrorPopupEnabled(false);
		}

		transaction.setCode(serviceCode);
		transaction.put(json);
		transaction.transmit();
	}

	/**
	 * [Bank] [Open API] 고객번호 요청
	 */
	private void requestBankCustomerNo() {
		// Customer-number lookup with service code C2310. parseBankCustomerNo, or the cancel and
		// fail callbacks, then start the talk, so this call always leads to requestTalkStart
		// unless the activity is gone.
		JSONObject json = new JSONObject();
		try {
			json.put("serviceCode", "C2310");
			json.putOpt("\uac80\uc0c9\uad6c\ubd84", 1);
			json.putOpt("\ubc84\uc804", "");
		} catch (JSONException e) {}

		SHSPLog.d("[TALK]", "requestBankCustomerNo() - param : " + json.toString());
		requestOpenAPI("BANK.BankEtcCustinfo", json);
	}

	/**
	 * [Bank] [Open API] 고객번호 요청 후 공통 노드 목록 요청
	 */
	private void requestBankCustomerNoForTrans() {
		// Same C2310 lookup as requestBankCustomerNo, but with its own listener that always moves
		// on to the node list instead of starting a talk.
		JSONObject json = new JSONObject();
		try {
			json.put("serviceCode", "C2310");
			json.putOpt("\uac80\uc0c9\uad6c\ubd84", 1);
			json.putOpt("\ubc84\uc804", "");
		} catch (JSONException e) {}

		SHSPLog.d("[TALK]", "requestBankCustomerNo() - param : " + json.toString());

		requestTalkWritingStatus(true);
		SHSPAPISessionContainer.instance().setEventListener(this);

		SHSPAPITransaction transaction = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {

			@Override
			public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] CANCEL : " + transaction.toString());
				requestTalkWritingStatus(false);
				requestCommonNodeList();
			}

			@Override
			public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException e) {
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] FAIL : " + transaction.toString());
				requestTalkWritingStatus(false);
				requestCommonNodeList();
			}

			@Override
			public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
				requestTalkWritingStatus(false);
				SHSPAPITransaction apiTransaction = (SHSPAPITransaction) transaction;
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] RECEIVE (" + apiTransaction.code() + ") : " + apiTransaction.toString());

				JSONObject json = apiTransaction.response().optJSONObject("dataBody");
				if(json != null) {
					if("BANK.BankEtcCustinfo".equals(apiTransaction.code())) {
						try {
							// mCustomerNo is updated only when the response body has the key;
							// otherwise it keeps its old value.
							mCustomerNo = json.getString("\uace0\uac1d\ubc88\ud638");
						} catch (JSONException e) {
							SHSPLog.d("[TALK]", "JSONException @ parseBankCustomerNo()");
						}
					}
				}

				// The node list is requested after any completed reply, including one without a
				// body.
				requestCommonNodeList();
			}
		});

		// Error popups are off so a failed lookup does not interrupt the transfer flow.
		transaction.setErrorPopupEnabled(false);
		transaction.setCode("BANK.BankEtcCustinfo");
		transaction.put(json);
		transaction.transmit();
	}

	/**
	 * [Bank] [Open API] 상품 리스트 요청
	 *
	 * @param productType 상품구분값
	 */
	private void requestBankNewAcntList(String productType) {
		// Product list request (service T0100). productType is sent as "GBN"; runMenu passes an
		// empty string when none was given.
		JSONObject json = new JSONObject();
		try {
			json.put("serviceCode", "T0100");
			json.putOpt("\uac70\ub798\uad6c\ubd84", 9);
			json.putOpt("GBN", productType);
			json.putOpt("ORDER_GBN", "");
			json.putOpt("\ubc84\uc804", "");
		} catch (JSONException e) {}

		SHSPLog.d("[TALK]", "requestBankNewAcntList() - param : " + json.toString());
		requestOpenAPI("BANK.BankEtcGuest", json);
	}

	/**
	 * Single-product request (service T0101) for the product code taken from a three-part FSV
	 * message.
	 */
	private void requestBankNewAcntByProductCode(String pProductCode) {
		JSONObject mReqObject = new JSONObject();
		try {
			mReqObject.put("serviceCode", "T0101");
			mReqObject.putOpt("상품코드", pProductCode);
			mReqObject.putOpt("버전", "");

		} catch(JSONException e){}

		SHSPLog.d("[TALK]", "requestBankNewAcntByProductCode() - param : " + mReqObject.toString());

		requestOpenAPI("BANK.BankEtcGuest", mReqObject);
	}

	/**
	 * Runs a two-step chain on the same transaction code: the D3249 reply triggers a D3251
	 * request, and only the D3251 reply shows the combined list. A cancel or failure at either
	 * step only reads values and shows nothing, so the chain stops without telling the user.
	 */
	private void requestBankSmartNewProductList(final String pTrxCode, JSONObject pJsonObject) {
		SHSPAPISessionContainer.instance().setEventListener(this);

		SHSPAPITransaction tx = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {
			@Override
			public void onTransactionCanceledOnUiThread(CXTransaction cxTransaction) {
				SHSPAPITransaction transaction = (SHSPAPITransaction)cxTransaction;
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] RECEIVE CANCEL (" + transaction.code() + ") : " + transaction.toString());

				JSONObject resp = transaction.response().optJSONObject("dataBody");
				String serviceCode = transaction.request().optJSONObject("dataBody").optString("serviceCode");
			}

			@Override
			public void onTransactionFailedOnUiThread(CXTransaction cxTransaction, CXTransactionException e) {
				SHSPAPITransaction transaction = (SHSPAPITransaction)cxTransaction;
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] RECEIVE FAIL (" + transaction.code() + ") : " + transaction.toString());

				JSONObject resp = transaction.response().optJSONObject("dataBody");
				String serviceCode = transaction.request().optJSONObject("dataBody").optString("serviceCode");
			}

			@Override
			public void onTransactionFinishedOnUiThread(CXTransaction cxTransaction) {
				SHSPAPITransaction transaction = (SHSPAPITransaction)cxTransaction;
				JSONObject resp = transaction.response().optJSONObject("dataBody");
				String serviceCode = transaction.request().optJSONObject("dataBody").optString("serviceCode");
				SHSPLog.d("[TALK]", "::::: [" + CLASS_NAME + "] RECV (" + transaction.code() + ") : [" + serviceCode + "]");

				// A missing body shows the Open API error and stops the chain before D3251.
				if (resp == null) {
					if(!isFinishing()) {
						String msg = getString(R.string.spmc_open_api_response_error);  // 오류 메시지

						SHSPActionAlert dlg = new SHSPActionAlert();
						dlg.show(SPMCTalkActivity.this, null, msg, null, null, getString(R.string.spmc_confirm), null, false);
					}

					return;
				}

				try {
					//요청이 BANK.BankPrdNewBranch (신규 상품 안내)
					if("BANK.BankPrdNewBranch".equals(transaction.code())) {

						SHSPLog.d("[TALK]", ">>>>> BankProductNew : " + serviceCode + ")");
						
						//D3249 응답 처리
						if ("D3249".equals(serviceCode)) {

							// Clearing at D3249 starts each lookup fresh, so repeated lookups do
							// not pile up old products.
							mBankSmartNewProdList.clear();

							// optInt gives 0 when the count is missing, which skips parsing but
							// still sends D3251.
							int repeatCount = resp.optInt("반복횟수");
							SHSPLog.d("[TALK]", ">>>>> SMART ACCOUNT PRODUCT COUNT [D3249] : " + repeatCount);

							if (repeatCount > 0) {

								Object objClass = resp.get("등록내역");
								JSONArray smartArray = null;

								// The server returns a single entry as an object and several as an
								// array; both are turned into an array before the loop.
								if(objClass instanceof JSONObject ) { // 참여가 하나 일경우 JSONObject 또는 JSONArray로 받아올 수 있어서 형식 처리
									smartArray = new JSONArray();
									smartArray.put(objClass);
								} else {
									smartArray = resp.getJSONArray("등록내역");   //등록내역(여러개)
								}

								for (int i = 0; i < smartArray.length(); i++) { //Json Array 형태의 데이터 임시 변환

									JSONObject smartDetail = smartArray.getJSONObject(i);

									SPMCBankSmartNewAcntItem bankSmartNewAcntItem = new SPMCBankSmartNewAcntItem();

									bankSmartNewAcntItem.productCode = smartDetail.getString("상품코드");
									bankSmartNewAcntItem.productName = smartDetail.getString("상품명");
									bankSmartNewAcntItem.contractAmt =  SPMCStringUtil.makeMoneyString( smartDetail.getLong("신청금액") );

									// Months take priority over days; with neither key the period
									// stays unset.
									if (smartDetail.has("기간월")) { // "기간월"이 있는 경우
										bankSmartNewAcntItem.contractPeriod = smartDetail.getInt("기간월") + " 개월";
									} else if (smartDetail.has("기간일")) { // "기간월"이 없고 "기간일"이 있는 경우
										bankSmartNewAcntItem.contractPeriod  = smartDetail.getInt("기간일") + " 일";
									}

									int interestMathod = smartDetail.getInt("이자지급방법");   //이자지급방법
									int payPeriod = smartDetail.getInt("이자지급주기");       //이자지급주기

									// Codes 1 to 3 map to the three payment methods; any other
									// code leaves the method unset.
									switch (interestMathod) {
										case 1:
											bankSmartNewAcntItem.interestMethod = "이자지급식";
											break;
										case 2:
											bankSmartNewAcntItem.interestMethod = "만기일시복리식";
											break;
										case 3:
											bankSmartNewAcntItem.interestMethod = "만기일시지급식";
											break;
									}

									// 0 means payment at maturity; any other value becomes a month
									// count, for example 3 gives "3 개월".
									if (payPeriod == 0) {
										bankSmartNewAcntItem.interestPeriod = "만기지급";
									} else {
										bankSmartNewAcntItem.interestPeriod = payPeriod + " 개월";
									}
									bankSmartNewAcntItem.isD3249 = true;
									bankSmartNewAcntItem.specialInterestRate = SPMCStringUtil.makeMoneyString( smartDetail.getString("승인이율") ) + "%";
									bankSmartNewAcntItem.counselor = smartDetail.getString("승인신청직원명");
									bankSmartNewAcntItem.counselorPhoneNo = smartDetail.getString("승인신청직원회사전화번호");
									bankSmartNewAcntItem.expiryDate = SPMCStringUtil.changeDateFormat(smartDetail.getString("사용유효일"), "yyyyMMdd", "yyyy.MM.dd");     //사용유효일

									//신규가입 데이타 셋팅
									bankSmartNewAcntItem.param = new JSONObject();
									bankSmartNewAcntItem.param.put("accessRoute", "mobile");
									bankSmartNewAcntItem.param.put("상품코드", bankSmartNewAcntItem.productCode);
									bankSmartNewAcntItem.param.put("p_쿠폰신규여부"	, "Y");
									// The whole raw entry goes into the parameter, so the hybrid
									// sign-up page receives every field of the offer.
									bankSmartNewAcntItem.param.put("p_쿠폰신규정보", smartDetail);
									bankSmartNewAcntItem.linkMenuId = "SPAP_BANK_APBKBG01010003";

									mBankSmartNewProdList.add(bankSmartNewAcntItem);

								}

							}

							//이어서 D3251 요청
							JSONObject autoReqParam = new JSONObject();
							// D3251 asks for the same single day as the D3249 request; its reply
							// comes back into this same listener.
							autoReqParam.put("serviceCode", "D3251");									//요청 전문코드 넣기
							autoReqParam.putOpt("조회시작일자", SPMCStringUtil.getCurrentTime("yyyyMMdd"));		//조회시작일자
							autoReqParam.putOpt("조회종료일자", SPMCStringUtil.getCurrentTime("yyyyMMdd"));		//조회종료일자

							SHSPLog.d("[TALK]", "_____ D3251 param : " + autoReqParam.toString(4));
							requestBankSmartNewProductList("BANK.BankPrdNewBranch", autoReqParam);

						} else if ("D3251".equals(serviceCode)) {
							// The D3251 entries are appended after the D3249 ones, so the list
							// shows D3249 offers first.
							int repeatCount = resp.optInt("반복횟수");
							SHSPLog.d("[TALK]", ">>>>> SMART ACCOUNT PRODUCT COUNT [D3251] : " + repeatCount);

							if (repeatCount > 0) {
								Object objClass = resp.get("등록내역");
								JSONArray autoTransArray = null;

								if(objClass instanceof JSONObject ) { // 참여가 하나 일경우 JSONObject 또는 JSONArray로 받아올 수 있어서 형식 처리
									autoTransArray = new JSONArray();
									autoTransArray.put(objClass);
								} else {
									autoTransArray = resp.getJSONArray("등록내역");   //등록내역(여러개)
								}

								for (int i = 0; i < autoTransArray.length(); i++) {

									JSONObject autoTransDetail = autoTransArray.getJSONObject(i);

									SPMCBankSmartNewAcntItem autoSmartNewAcntItem = new SPMCBankSmartNewAcntItem();

									autoSmartNewAcntItem.productCode = autoTransDetail.getString("상품코드");
									autoSmartNewAcntItem.productName = autoTransDetail.getString("상품명");
									autoSmartNewAcntItem.contractAmt = SPMCStringUtil.makeMoneyString( autoTransDetail.getLong("신규금액") );
									autoSmartNewAcntItem.contractPeriod = autoTransDetail.getInt("계약기간") + " 개월";  //계약기간(개월)

									int interestPay = autoTransDetail.getInt("이자지급방법");   //이자지급방법
									int payCycle = autoTransDetail.getInt("지급주기");          //이자지급주기

									switch (interestPay) {
										case 1:
											autoSmartNewAcntItem.interestMethod = "이자지급식";
											break;
										case 2:
											autoSmartNewAcntItem.interestMethod = "만기일시복리식";
											break;
										case 3:
											autoSmartNewAcntItem.interestMethod = "만기일시지급식";
											break;
									}

									if (payCycle == 0) {
										autoSmartNewAcntItem.interestPeriod= "만기지급";
									} else {
										autoSmartNewAcntItem.interestPeriod = payCycle + " 개월";
									}

									int autoTransFlag = autoTransDetail.getInt("자동이체여부");  //자동이체여부

									// 1 means automatic transfer requested; any other value is
									// shown as not requested.
									if (autoTransFlag == 1) {
										autoSmartNewAcntItem.autoTransFlag = "신청";
									} else {
										autoSmartNewAcntItem.autoTransFlag = "미신청";
									}
									autoSmartNewAcntItem.isD3249 = false;
									autoSmartNewAcntItem.autoTransAmt = SPMCStringUtil.makeMoneyString( autoTransDetail.getLong("자동이체금액") );
									autoSmartNewAcntItem.counselor = autoTransDetail.getString("등록직원명") + "(" +  autoTransDetail.getString("등록지점명") + ")";
									autoSmartNewAcntItem.expiryDate = SPMCStringUtil.changeDateFormat(autoTransDetail.getString("종료일자"), "yyyyMMdd", "yyyy.MM.dd");     //만기일자 (사용유효기간)
									//신규가입 데이타 셋팅
									autoSmartNewAcntItem.param = new JSONObject();
									autoSmartNewAcntItem.param.put("accessRoute", "mobile");
									autoSmartNewAcntItem.param.put("상품코드", autoSmartNewAcntItem.productCode);
									autoSmartNewAcntItem.param.put("p_예적금맞춤설계서여부"	, "Y");
									autoSmartNewAcntItem.param.put("p_예적금맞춤설계서정보", autoTransDetail);
									autoSmartNewAcntItem.linkMenuId = "SPAP_BANK_APBKBG01010003";

									mBankSmartNewProdList.add(autoSmartNewAcntItem);

								}
							}

							// With no products from either step, the info message offers a button
							// to the general new-account menu; otherwise the paged list is shown
							// with a toast.
							if (mBankSmartNewProdList.size() == 0) { //데이터 0건 일 경우

								SPMCTalkMsgItem item = new SPMCTalkMsgItem();

								item.talkMsgType = SPMCConstants.TALK_MSG_TYPE.INFO_WITH_BTN;
								item.msg = getString(R.string.spmc_bank_smart_new_no_result);
								item.time = SPMCStringUtil.getCurrentTime();
								item.btnName = getString(R.string.spmc_bank_go_to_new_acnt);
								item.runMenuId = "SPAP_BANK_APBKBG01010003";

								addTalk(item);

							} else {

								SPMCTalkMsgItem item = new SPMCTalkMsgItem();

								item.talkMsgType = SPMCConstants.TALK_MSG_TYPE.BANK_OPEN_SMART_ACNT_LIST;
								item.msg = getString(R.string.spmc_bank_smart_new_acnt_list_msg);
								item.time = SPMCStringUtil.getCurrentTime();
								item.itemList = (ArrayList) mBankSmartNewProdList;
								item.counselor_photo =  mCounselorProfilePhoto;
								addTalk(item);

								SPMCToast toast = new SPMCToast(SPMCTalkActivity.this);
								toast.showToast(R.string.spmc_finance_service_toast_msg, 0, mToastPosition);
							}

						}

					}
					
				}catch (JSONException e) {
					// A JSONException stops the chain at that step; in the D3249 branch it also
					// prevents the D3251 request.
					SHSPLog.d("[TALK]", "JSONException @ parseBankCustomerNo()");
				}

			}
		});

		tx.setCode(pTrxCode);
		tx.put(pJsonObject);
		tx.transmit();
	}

	private void requestBankAcntList() {
		// Deposit account list request with service code C2013; the reply is shown by
		// parseBankAcntList.
		JSONObject mReqObject = new JSONObject();
		try {
			mReqObject.put("serviceCode", "C2013");
			mReqObject.putOpt("거래구분", 9);
			mReqObject.putOpt("해지거래구분", "");
			mReqObject.putOpt("보안계좌조회구분", 2);
			mReqObject.putOpt("계좌감추기여부", 1);
			mReqObject.putOpt("버전", "");

		} catch(JSONException e){}

		SHSPLog.d("[TALK]", "requestBankAcntList() - param : " + mReqObject.toString());

		requestOpenAPI("BANK.BankAcctListAll", mReqObject);
	}

	private void requestBankLoanAcntList() {
		// Loan account list request with service code L0010; the reply is shown by
		// parseBankLoanAcntList.
		JSONObject mReqObject = new JSONObject();
		try {
			mReqObject.put("serviceCode", "L0010");
			mReqObject.putOpt("거래구분", 4);
			mReqObject.putOpt("보안계좌조회구분", 2);
			mReqObject.putOpt("인터넷조회제한여부", 1);
			mReqObject.putOpt("버전", "");

		} catch(JSONException e){}

		SHSPLog.d("[TALK]", "requestBankLoanAcntList() - param : " + mReqObject.toString());

		requestOpenAPI("BANK.BankAcctListLoan", mReqObject);
	}

	private void requestBankBancaAcntList() { // 방카 계좌 리스트
		// Bancassurance list request with service code B0010; the reply is shown by
		// parseBankBancaAcntList.
		JSONObject mReqObject = new JSONObject();
		try {
			mReqObject.put("serviceCode", "B0010");
			mReqObject.putOpt("공통부", "");
			mReqObject.putOpt("고객구분", 1);
			mReqObject.putOpt("관계구분", 11);
			mReqObject.putOpt("버전", "");

		} catch(JSONException e){}

		SHSPLog.d("[TALK]", "requestBankBancaAcntList() - param : " + mReqObject.toString());

		requestOpenAPI("BANK.BankAcctListBanca", mReqObject);
	}

	private void requestBankExchangeRate() {
		// Exchange rate request with service code F3730 for today's date; the reply is shown by
		// parseBankExchangeRate.
		JSONObject mReqObject = new JSONObject();
		try {
			mReqObject.put("serviceCode", "F3730");

			mReqObject.putOpt("조회구분", "1");
			mReqObject.putOpt("조회일자", SPMCStringUtil.getCurrentTime("yyyyMMdd"));
			mReqObject.putOpt("고시회차", "0");
			mReqObject.putOpt("버전", "");

		} catch(JSONException e){}

		SHSPLog.d("[TALK]", "requestBankExchangeRate() - param : " + mReqObject.toString());

		requestOpenAPI("BANK.BankEtc", mReqObject);
	}

	private void requestInvestAcntListOpenAPI() {
		// Investment account request with an empty mcust_no; the reply is shown by
		// parseInvestAcntList.
		JSONObject mReqObject = new JSONObject();
		try {
			mReqObject.put("mcust_no", "");

		} catch(JSONException e){SHSPLog.trace(e);}

		SHSPLog.d("[TALK]", "requestInvestAcntListOpenAPI() - param : " + mReqObject.toString());

		requestOpenAPI("INVESTMENT.SHI-ASST-001", mReqObject);
	}

	private void requestLifeJoinProductListOpenAPI() {
		// Life insurance request with an empty body; the reply is shown by
		// parseLifeJoinProductList.
		JSONObject mReqObject = new JSONObject();

		SHSPLog.d("[TALK]", "requestLifeJoinProductListOpenAPI() - param : " + mReqObject.toString());

		requestOpenAPI("INSURANCE.SHLreInonList", mReqObject);
	}

	private void addNothingTalk() {
		SPMCTalkMsgItem talkMsgItem = new SPMCTalkMsgItem();

		talkMsgItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.COUNSELOR_TEXT;
		// The text names the last menu's title from mHybridMenuName, which runMenu set before the
		// request.
		talkMsgItem.msg = String.format(getString(R.string.spmc_finance_no_result), mHybridMenuName);
		talkMsgItem.time = SPMCStringUtil.getCurrentTime();

		addTalk(talkMsgItem);
	}

	private void parseBankCustomerNo(JSONObject pJsonObject) {
		if(pJsonObject != null) {
			// optString gives "" when the key is missing, so the talk still starts, with an empty
			// customer number.
			mCustomerNo = pJsonObject.optString("고객번호");
		}

		mCustomerId = SHSPUser.instance().getString("CI");
		mCustomerName = SHSPUser.instance().getString("NAME");

		String reqJson = SPMCRequestJson.getReqJsonTalkStart(mNodeId, mNodeName, mCustomerId, mCustomerName, mCustomerNo);
		// Starting the talk here completes the bank start path chosen in onCreate.
		requestTalkStart(reqJson);
	}

	private void parseBankNewAcntList(JSONObject pJsonObject) {
		try {
			SHSPLog.d("[TALK]", "_____________________ BANK NEW ACCOUNT ____________________");
			SHSPLog.d("[TALK]", pJsonObject.toString(4));
			int repeatCount = pJsonObject.getInt("반복횟수");
			SHSPLog.d("[TALK]", ">>>>> ACCOUNT PRODUCT COUNT : " + repeatCount);

			// A zero count shows the "no result" message instead of an empty list.
			if(repeatCount == 0) {
				addNothingTalk();

			} else {
				Object objClass = pJsonObject.get("리스트");
				JSONArray datas;
				if(objClass instanceof JSONObject ) { // 참여가 하나 일경우 JSONObject 또는 JSONArray로 받아올 수 있어서 형식 처리
					datas = new JSONArray();
					datas.put(objClass);
				} else {
					datas = pJsonObject.getJSONArray("리스트");
				}

				ArrayList<Object> bankNewAcntList = new ArrayList<>();

				for (int i = 0; i < datas.length(); i++) {
					// getBankNewAcnt returns null for an entry it cannot parse, and that null is
					// still added, so the list can contain null entries.
					SPMCBankNewAcntItem bankNewAcnt = getBankNewAcnt(datas.getJSONObject(i));
					SHSPLog.d("[TALK]", " - (" + i + ") New Acnt (" + (bankNewAcnt == null ? "null" : bankNewAcnt.prodCode) + ") : [" + (bankNewAcnt == null ? "null" : bankNewAcnt.prodName) + "]");

					bankNewAcntList.add(bankNewAcnt);
				}

				SPMCTalkMsgItem talkMsgItem = new SPMCTalkMsgItem();

				talkMsgItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.BANK_OPEN_ACNT_LIST;
				talkMsgItem.msg = getString(R.string.spmc_bank_new_acnt_list_msg);
				talkMsgItem.time = SPMCStringUtil.getCurrentTime();
				talkMsgItem.itemList = bankNewAcntList;
				talkMsgItem.counselor_photo = mCounselorProfilePhoto;

				addTalk(talkMsgItem);

				SPMCToast toast = new SPMCToast(this);
				toast.showToast(R.string.spmc_finance_service_toast_msg, 0, mToastPosition);
			}

		} catch (JSONException e) {
			SHSPLog.d("[TALK]", "JSONException @ parseBankNewAcntList()");
		}
	}

	private void parseBankNewAcnt(JSONObject pJsonObject) {
		ArrayList<Object> bankNewAcntList = new ArrayList<>();
		// Wraps the single T0101 product in a one-item list, so it shows in the same paged layout
		// as a full product list.
		bankNewAcntList.add(getBankNewAcnt(pJsonObject));

		SPMCTalkMsgItem talkMsgItem = new SPMCTalkMsgItem();

		talkMsgItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.BANK_OPEN_ACNT_LIST;
		talkMsgItem.msg = getString(R.string.spmc_bank_new_acnt_list_msg);
		talkMsgItem.time = SPMCStringUtil.getCurrentTime();
		talkMsgItem.itemList = bankNewAcntList;
		talkMsgItem.counselor_photo =  mCounselorProfilePhoto;

		addTalk(talkMsgItem);

		SPMCToast toast = new SPMCToast(this);
		toast.showToast(R.string.spmc_finance_service_toast_msg, 0, mToastPosition);
	}

    /**
     * 신규계좌 상품 정보 파싱
     */
    private SPMCBankNewAcntItem getBankNewAcnt(JSONObject json) {

        // Builds one new-account product item. A missing required key returns null instead of a
        // partly filled item.
        SPMCBankNewAcntItem data = new SPMCBankNewAcntItem();

        try {
            double interestTotalRate = 0;

            // The displayed rate is the sum of the three optional rate fields, each counted as 0
            // when absent; for example 2.5 + 0.3 + 0 gives 2.8 before formatting.
            interestTotalRate += json.has("D5020수신이율") ? json.optDouble("D5020수신이율") : 0; // 수신이율
            interestTotalRate += json.has("D5020인터넷가산이율") ? json.optDouble("D5020인터넷가산이율") : 0; // 인터넷가산이율
            interestTotalRate += json.has("D5020최고금리") ? json.optDouble("D5020최고금리") : 0; // 최고금리

            data.groupCode = json.getString("상품구분");
            data.groupName = json.getString("상품구분명");
            data.prodCode = json.getLong("상품코드");
            data.prodName = json.getString("상품명");
            data.prodInfo = json.getString("상품안내");
            data.interestRate = SPMCStringUtil.makeMoneyString(interestTotalRate);
            data.interestPeriod = String.format(getString(R.string.spmc_month_except_tax), json.getInt("기본기간"));
            // The response object itself becomes the parameter and gets "accessRoute" added, so
            // the caller's JSON is changed as well.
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
            int acntCnt = object.getInt("반복횟수");
            SHSPLog.d("[TALK]", ">>>>> ACCOUNT COUNT : " + acntCnt);

            // A zero count shows the "no result" message.
            if (acntCnt == 0) {
                addNothingTalk();
            } else {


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

                    // Type 7 accounts are left out of the list. Types 1 to 6 get a group label and
                    // a display label, and any other type keeps the item's defaults.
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
                                // Type 3 accounts whose trimmed number starts with "268" or "269"
                                // are grouped separately; this needs at least three characters.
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

                            default:
                                break;
                        }


                        item.groupType = groupType;
                        item.newAccYn = newAcnt;

                        // Converted accounts (flag 1) show the new number; any other value shows
                        // the old account number fields.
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
                            // Foreign currency accounts (type 5) show the foreign balance fields;
                            // every other type shows the standard balance.
                            item.balance = job.getString("외화잔액");
                            item.balanceMask = job.getString("외화잔액_MASK");
                        } else {
                            item.balance = job.getString("잔액");
                            item.balanceMask = job.getString("잔액_MASK");
                        }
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
                    // The expiry is read as an integer and turned into a string of yyyyMMdd
                    // digits; the later replace of "." only matters if that string ever contains
                    // dots.
                    item.expiryDate = String.valueOf(job.getInt("대출만기일"));
                    item.expiryDateMask = job.getString("대출만기일_MASK");

                    String expiryDate = item.expiryDate.replace(".", "");
                    String today = SPMCStringUtil.getCurrentTime("yyyyMMdd");
                    // calcDate is a second cut-off in the same yyyyMMdd form, so plain string
                    // comparison orders the dates correctly.
                    String calcDate = SPMCStringUtil.getCalcTime(2, 1, "yyyyMMdd");

                    // 위험 마크
                    // 만기가 지난 계좌는 mark01, 만기 임박 계좌는 mark02
                    if (expiryDate.compareTo(today) <= 0) {
                        // An expiry on or before today gets the first mark. An expiry after today
                        // but not after calcDate gets the second. A later expiry gets no mark.
                        item.loanStatusImgResId = R.drawable.spmc_bank_loan_mark01;

                    } else if (expiryDate.compareTo(calcDate) <= 0) {
                        item.loanStatusImgResId = R.drawable.spmc_bank_loan_mark02;
                    }


                    item.acntNo = job.getString("대출계좌번호").trim();
                    // 계좌번호 앞 3자리가 "300" 미만이면 상품명, 그 외는 과목명 사용
                    if (item.acntNo.substring(0, 3).compareTo("300") < 0) {
                        // Compared as strings, so "299..." takes the product name field and
                        // "300..." or higher takes the subject name field.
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
            // Unlike the other lists, the count comes from the "전송건수" key.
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
                    item.acntNoMask = job.getString("제휴보험사명"); // 보험사명
                    // The total premium is shown as the balance, with the product's currency code
                    // as the unit instead of won.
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
                    // Only the four currencies accepted by isBig4 are shown; every other currency
                    // in the reply is skipped.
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
                // The two fixed entries from SPMCConstants are added even when none of the four
                // currencies is in the reply.
                itemList.add(SPMCConstants.getSpeedupExchange());

                // TALK list item 생성
                SPMCTalkMsgItem talkItem = new SPMCTalkMsgItem();

                talkItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.BANK_EXCHANGE_LIST;
                // The header shows the notice date, time and round from the reply.
                talkItem.msg = String.format(getString(R.string.spmc_bank_exchage_rate_list_msg), chDate, chTime, chTerm);
                talkItem.time = SPMCStringUtil.getCurrentTime();
                talkItem.itemList = itemList;
                talkItem.counselor_photo = mCounselorProfilePhoto;

                addTalk(talkItem);


            }
        } catch (JSONException e) {
            SHSPLog.d("[TALK]", "JSONException @ parseBankExchangeRate()");
        }
    }

    private boolean isBig4(String code) {
        String bigs[] = {"USD", "JPY", "EUR", "CNY"};
        // Exact, case-sensitive match against the four codes; null returns false.
        for (int i=0; i < 4; i++) {
            if (bigs[i].equals(code)) {
                return true;
            }
        }
        return false;
    }




    private void parseInvestAcntList(JSONObject object) {
        try {
            JSONArray ja = object.getJSONArray("acct_list");
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] ja.length : " + ja.length());

            // The account array is required; an empty one shows the "no result" message.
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
                    // The masked number is derived locally from the raw account number, not read
                    // from the reply.
                    item.acct_no_mask = SPMCStringUtil.makeInvestAcntNo(item.acct_no);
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
                // A zero "inonCnt" shows the "no result" message without reading the nested list.
                addNothingTalk();
            } else {

                // The entries sit three levels deep; a missing level throws, and the catch below
                // only logs it.
                JSONArray ja = object.getJSONObject("retrieveInonList")
                        .getJSONObject("retrieveCyberCstConMattCyberCstMattListDTO")
                        .getJSONArray("retrieveCyberCstConMattCyberCstMattDTO");


                ArrayList<Object> itemList = new ArrayList<>();

                for (int i = 0; i < ja.length(); i++) {
                    JSONObject job = ja.getJSONObject(i);

                    SHSPLog.d("[TALK]", "(" + i + ") job : " + job.toString(4));

                    SPMCLifeItem item = new SPMCLifeItem();

                    item.intyNm = job.getString("intyNm").trim();
                    item.FMT123_inonNo = job.getString("FMT123_inonNo");
                    item.inonNo = job.getString("inonNo");
                    item.mnprConYmd = job.getString("mnprConYmd");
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
         * Messages in display order; items are only ever appended, through add.
         */
        private List<SPMCTalkMsgItem> mItemList = null;                      // List 데이터


        public SPMCTalkAdapter() {
            mItemList = new ArrayList<>();
        }

        public SPMCTalkAdapter(List<SPMCTalkMsgItem> newList) {
            mItemList = newList;
        }

        public void add(SPMCTalkMsgItem item) {
            mItemList.add(item);
            // A full data-set change rebinds every visible row on each new message.
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mItemList.size();
        }

        @Override
        public int getItemViewType(int position) {
            SPMCTalkMsgItem item = mItemList.get(position);
            // The enum ordinal is the view type, so onCreateViewHolder and onBindViewHolder
            // compare against ordinals and stay in step as long as TALK_MSG_TYPE's order is the
            // same for both.
            return item.talkMsgType.ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            RecyclerView.ViewHolder viewHolder = null;

            // 기본 정보 메시지 뷰 홀더
            if(viewType == SPMCConstants.TALK_MSG_TYPE.INFO_TEXT.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_talk_info, parent, false);
                viewHolder = new ViewHolderInfoMsg(v);
            }
            // 상단/하단 세로 리스트형 선택 메뉴 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.MENU_LIST.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_talk_info_list, parent, false);
                viewHolder = new ViewHolderInfoSelect(v);
            }
            // 버튼과 같이 있는 정보 메시지 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.INFO_WITH_BTN.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_talk_info_with_button, parent, false);
                viewHolder = new ViewHolderInfoWithBtn(v);
            }
            // ARS 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.ARS.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_talk_ars, parent, false);
                viewHolder = new ViewHolderArs(v);
            }
            // 상담사 메시지 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.COUNSELOR_TEXT.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_counselor_msg, parent, false);
                viewHolder = new ViewHolderCounselorMsg(v);
            }
            // 상담사 이모티콘 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.COUNSELOR_IMAGE.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_counselor_emoticon, parent, false);
                viewHolder = new ViewHolderCounselorEmoticon(v);
            }
            // 고객 메시지 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.CUSTOMER_TEXT.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_customer_msg, parent, false);
                viewHolder = new ViewHolderCustomerMsg(v);
            }
            // 고객 이모티콘 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.CUSTOMER_IMAGE.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_customer_emoticon, parent, false);
                viewHolder = new ViewHolderCustomerEmoticon(v);
            }
            // 은행 - 입출금계좌, 스마트저축계좌, 자유적금, 대출 안내 선택 메뉴 리스트 뷰홀더, 방카슈랑스 상품 리스트, 환전, 금융투자계좌, 생명&보험
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.BANK_OPEN_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_OPEN_SMART_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_LOAN_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_BANCA_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_EXCHANGE_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.INVEST_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.LIFE_PROD_LIST.ordinal()) {
                // All eight list message types share one paged layout;
                // configureViewHolderListViewPager sets its height per type.
                View v = inflater.inflate(R.layout.spmc_layout_counselor_list_adapter, parent, false);
                viewHolder = new ViewHolderListViewPager(v);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The holder's own type picks the configure method, so each cast matches the class
            // created in onCreateViewHolder.
            int viewType = holder.getItemViewType();

            if(TALK_MSG_TYPE.INFO_TEXT.ordinal() == viewType) {
                configureViewHolderInfoMsg((ViewHolderInfoMsg)holder, position);
            }
            else if(TALK_MSG_TYPE.MENU_LIST.ordinal() == viewType) {
                configureViewHolderInfoSelect((ViewHolderInfoSelect)holder, position);
            }
            else if(TALK_MSG_TYPE.INFO_WITH_BTN.ordinal() == viewType) {
                configureViewHolderInfoWithBtn((ViewHolderInfoWithBtn)holder, position);
            }
            else if(TALK_MSG_TYPE.ARS.ordinal() == viewType) {
                configureViewHolderArs((ViewHolderArs)holder, position);
            }
            else if(TALK_MSG_TYPE.COUNSELOR_TEXT.ordinal() == viewType) {
                configureViewHolderCounselorMsg((ViewHolderCounselorMsg)holder, position);
            }
            else if(TALK_MSG_TYPE.COUNSELOR_IMAGE.ordinal() == viewType) {
                configureViewHolderCounselorEmoticon((ViewHolderCounselorEmoticon)holder, position);
            }
            else if(TALK_MSG_TYPE.CUSTOMER_TEXT.ordinal() == viewType) {
                configureViewHolderCustomerMsg((ViewHolderCustomerMsg)holder, position);
            }
            else if(TALK_MSG_TYPE.CUSTOMER_IMAGE.ordinal() == viewType) {
                configureViewHolderCustomerEmoticon((ViewHolderCustomerEmoticon)holder, position);
            }
            // 은행 관련 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.BANK_OPEN_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_OPEN_SMART_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_LOAN_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_BANCA_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_EXCHANGE_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.INVEST_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.LIFE_PROD_LIST.ordinal()) {
                configureViewHolderListViewPager((ViewHolderListViewPager)holder, position);
            }
        }

        // 기본 정보 메시지 뷰 홀더 설정
        private void configureViewHolderInfoMsg(ViewHolderInfoMsg vh, int position) {

            // An item with no text leaves the row as it was bound before.
            SPMCTalkMsgItem item = mItemList.get(position);

            if(item == null || !SPMCStringUtil.isNotEmptyString(item.msg)) {
                return;
            }

            int start = 0;
            int end = 0;
            // The text from the first "대기" to the end is coloured and bolded. For example, a
            // 10-character message with "대기" at index 4 gets the span over 4 to 10. Without it the
            // plain text is shown.
            int index = item.msg.indexOf("대기");

            if(index < 0) {
                vh.getMsgTextView().setText(item.msg);
                return;
            }

            start = index;
            end = item.msg.length();

            SpannableStringBuilder builderStr = new SpannableStringBuilder(item.msg);
            builderStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.spmc_color_6e81f2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            vh.getMsgTextView().setText(builderStr);
        }

        // 상단/하단 세로 리스트형 선택 메뉴 뷰 홀더
        private void configureViewHolderInfoSelect(ViewHolderInfoSelect vh, int position) {

            // The message line is hidden when empty. The list height is set to fit all entries,
            // and a tap goes through processFinanceService for that entry's menu id.
            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {
                // msg
                if(!TextUtils.isEmpty(item.msg)) {
                    vh.getMsgTextView().setText(item.msg);
                    vh.getMsgTextView().setVisibility(View.VISIBLE);
                } else {
                    vh.getMsgTextView().setVisibility(View.GONE);
                }

                // select list
                SPMCMenuAdapter adapter = new SPMCMenuAdapter(SPMCTalkActivity.this, (ArrayList) item.itemList);
                vh.getSelectListView().setAdapter(adapter);
                SPMCUtil.getTotalHeightOfListView(vh.getSelectListView());
                vh.getSelectListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        SPMCMenuItem selectItem = (SPMCMenuItem)adapter.getItem(position);
                        processFinanceService(selectItem.linkMenuId, null);
                    }
                });
            }
        }

        // 버튼과 같이 있는 정보 메시지 뷰 홀더
        private void configureViewHolderInfoWithBtn(ViewHolderInfoWithBtn vh, int position) {

            // The button runs the item's runMenuId through processFinanceService, so the login and
            // maintenance checks still apply.
            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {
                vh.getMsgTextView().setText(item.msg);
                vh.getRunButton().setText(item.btnName);
                vh.getRunButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        processFinanceService(item.runMenuId, null);
                    }
                });
            }
        }

        // ARS 뷰 홀더
        private void configureViewHolderArs(ViewHolderArs vh, int position) {

            // The button asks for confirmation; "yes" leaves the chat and opens the dialer on a
            // fixed number, and "no" does nothing.
            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {
                vh.getMsgTextView().setText(item.msg);
                vh.getRunButton().setText(item.btnName);
                vh.getRunButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DialogInterface.OnClickListener runLaterClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialToARS("tel:1500-0000");
                            }
                        };
                        new SHSPActionAlert().show(SPMCTalkActivity.this
                                ,null
                                ,getString(R.string.spmc_card_exit_and_call_loss_of_card_ars)
                                , getString(R.string.spmc_no), null
                                , getString(R.string.spmc_yes), runLaterClickListener, true);
                    }
                });
            }
        }

        // 상담사 메시지 ViewPager 형태 리스트(ViewHolderListViewPager) 뷰 홀더 설정
        private void configureViewHolderListViewPager(ViewHolderListViewPager vh, int position) {

            // Sizes and wires the paged list. Page height depends on the message type, and page
            // count is ceil(items / itemsPerPage). The prev and next buttons wrap around, while
            // the visibility helper hides them at the ends.
            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {

                // 안내 메시지
                vh.getMsgTextView().setText(item.msg);

                // 여백 설정
                int spaceDp = 14;
                int spaceToPixel = SHSPDisplayUtil.dpToPx(SPMCTalkActivity.this, spaceDp);

                // 프로필 사진 설정
                if(item.counselor_photo == null) {
                    vh.getProfileImageView().setImageResource(R.drawable.spmc_chat_counselor_default_img);
                } else {
                    vh.getProfileImageView().setData(item.counselor_photo);
                }

                // ViewPager 높이 설정
                float viewPagerHeightDp = 0f;
                // Items per page default to 2; only the smart account list shows 1 per page,
                // because its cards are taller.
                int itemCountPerPage = 2; //한번에 몇개 아이템이 나타 나는지

                if(TALK_MSG_TYPE.BANK_OPEN_ACNT_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 109.5f;
                    itemCountPerPage = 2;
                }
                else if(TALK_MSG_TYPE.BANK_OPEN_SMART_ACNT_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 248.75f;
                    itemCountPerPage = 1;
                }
                else if(TALK_MSG_TYPE.BANK_ACNT_LIST == item.talkMsgType
                        || TALK_MSG_TYPE.BANK_BANCA_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 138.75f;
                    itemCountPerPage = 2;
                }
                else if(TALK_MSG_TYPE.BANK_LOAN_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 102.5f;
                    itemCountPerPage = 2;
                }
                else if(TALK_MSG_TYPE.BANK_EXCHANGE_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 82.75f;
                    itemCountPerPage = 2;
                }
                else if(TALK_MSG_TYPE.INVEST_ACNT_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 118.7f;
                    itemCountPerPage = 2;
                }
                else if(TALK_MSG_TYPE.LIFE_PROD_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 118.75f;
                    itemCountPerPage = 2;
                }

                float viewPagerHeightPx = 0;
                // A full page is itemsPerPage times the row height, and a shorter list gets one
                // row. For example, a bank account list with 5 items uses 2 × 138.75 = 277.5 dp,
                // and one with 1 item uses 138.75 dp.
                if(item.itemList.size() >= itemCountPerPage) {
                    viewPagerHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemCountPerPage * viewPagerHeightDp, SPMCTalkActivity.this.getResources().getDisplayMetrics());
                } else {
                    viewPagerHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, viewPagerHeightDp, SPMCTalkActivity.this.getResources().getDisplayMetrics());
                }

                FrameLayout.LayoutParams viewPagerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int)viewPagerHeightPx);
                viewPagerLayoutParams.setMargins(spaceToPixel, 0, spaceToPixel, 0);
                vh.getViewPager().setLayoutParams(viewPagerLayoutParams);

                // Page count rounds up; for example 5 items at 2 per page give 3 pages.
                final int totalPageCount = (int)Math.ceil((double)item.itemList.size() / (double)itemCountPerPage);

                // 페이저 번호 설정
                vh.getCurrPageTextView().setText(String.valueOf(1));
                vh.getTotalPageTextView().setText(String.format(SPMCTalkActivity.this.getString(R.string.spmc_viewpager_total_page), totalPageCount));
                vh.getMsgTimeTextView().setText(item.time);

                // viewpager
                SPMCPagerAdapter pagerAdapter = new SPMCPagerAdapter(SPMCTalkActivity.this, item.itemList, itemCountPerPage, mOnFinanceItemClickListener);

                // pager button visibility
                setVisibilityPrevNextPageBtn(vh.getPrevPageImageButton(), vh.getNextPageImageButton(), 0, totalPageCount, itemCountPerPage, item.itemList.size());

                vh.getViewPager().setAdapter(pagerAdapter);
                // Copied into a final local so the page listener can use the per-page count.
                final int pageItemCount = itemCountPerPage;
                vh.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        // 페이저 위치 번호 설정
                        vh.getCurrPageTextView().setText(String.valueOf(position + 1));

                        // pager button visibility
                        setVisibilityPrevNextPageBtn(vh.getPrevPageImageButton(), vh.getNextPageImageButton(),
                                position, totalPageCount, pageItemCount, item.itemList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // 이전 페이지 이동 버튼 설정
                vh.getPrevPageImageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currPosition = vh.getViewPager().getCurrentItem();
                        int moveToPos = currPosition - 1;
                        if(moveToPos < 0) {
                            // Going back from the first page wraps to the last.
                            moveToPos = totalPageCount - 1;
                        }
                        vh.getViewPager().setCurrentItem(moveToPos);
                    }
                });

                // 다음 페이지 이동 버튼 설정
                vh.getNextPageImageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currPosition = vh.getViewPager().getCurrentItem();
                        int moveToPos = currPosition + 1;
                        if(moveToPos >= totalPageCount) {
                            // Going forward from the last page wraps to the first.
                            moveToPos = 0;
                        }
                        vh.getViewPager().setCurrentItem(moveToPos);
                    }
                });
            }
        }

        // 이전, 다음 버튼 visibility 설정
        private void setVisibilityPrevNextPageBtn(ImageButton prevPageImageButton, ImageButton nextPageImageButton,
                                                  int currPageNumber, int maxPageNumber, int itemCountPerPage, int totalItemCount) {

            // A list that fits on one page hides both buttons. Otherwise the first page hides
            // prev, the last hides next, and middle pages show both. For example, with 3 pages,
            // page 0 shows next only, page 1 shows both and page 2 shows prev only.
            if(totalItemCount <= itemCountPerPage) {
                prevPageImageButton.setVisibility(View.GONE);
                nextPageImageButton.setVisibility(View.GONE);
            }
            else {
                if(currPageNumber == 0) {
                    prevPageImageButton.setVisibility(View.GONE);
                    nextPageImageButton.setVisibility(View.VISIBLE);
                }
                else if(currPageNumber == maxPageNumber - 1) {
                    prevPageImageButton.setVisibility(View.VISIBLE);
                    nextPageImageButton.setVisibility(View.GONE);
                }
                else {
                    prevPageImageButton.setVisibility(View.VISIBLE);
                    nextPageImageButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // 상담사 메시지(텍스트) 뷰 홀더 설정
        private void configureViewHolderCounselorMsg(ViewHolderCounselorMsg vh, int position) {

            // Counselor text rows show the photo stored on the item when it was added, or the
            // default image, so a later photo change does not alter earlier rows.
            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {

                // 프로필 사진 설정
                if(item.counselor_photo == null) {
                    vh.getProfileImageView().setImageResource(R.drawable.spmc_chat_counselor_default_img);
                } else {
                    vh.getProfileImageView().setData(item.counselor_photo);
                }

                // 메시지
                vh.getMsgTextView().setText(item.msg);
                // 시간
                vh.getMsgTimeTextView().setText(item.time);
            }
        }

        // 상담사 메시지(이모티콘) 뷰 홀더 설정
        private void configureViewHolderCounselorEmoticon(ViewHolderCounselorEmoticon vh, int position) {

            // Counselor emoticon rows use the same photo rule as counselor text rows and show the
            // emoticon from the item's image entry.
            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {

                // 프로필 사진 설정
                if(item.counselor_photo == null) {
                    vh.getProfileImageView().setImageResource(R.drawable.spmc_chat_counselor_default_img);
                } else {
                    vh.getProfileImageView().setData(item.counselor_photo);
                }

                //이모티콘 시간
                vh.getMsgTimeTextView().setText(item.time);

                //이모티콘
                vh.getEmoticonImageView().setData(item.emoticonItem);
            }
        }

        private void configureViewHolderCustomerMsg(ViewHolderCustomerMsg vh, int position) {

            // Customer rows show only the text and time, with no profile image.
            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {

                // msg
                vh.getMsgTextView().setText(item.msg);

                // time
                vh.getMsgTimeTextView().setText(item.time);
            }
        }

        private void configureViewHolderCustomerEmoticon(ViewHolderCustomerEmoticon vh, int position) {

            // Customer emoticon rows show only the time and the emoticon image.
            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {

                // 시간
                vh.getMsgTimeTextView().setText(item.time);

                // 이모티콘
                vh.getEmoticonImageView().setData(item.emoticonItem);
            }
        }
    }


    /**
     * 네비게이션바 가시성 업데이트 (동작 없음)
     */
    @Override
    protected void updateNavigationBarVisibility() {
    }
}
