package com.selrilia.shared_platform.view.talk;

import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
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
    private String mAlias;                  // 별명
    private String mCustomerNo;             // 고객번호(선택)
    private String mCustomerName;           // 고객명(선택)
    private String mAccountId;              // 사용자계정(선택)
    private String mCallNo;                 // 발신번호(선택)
    private String mNodeId;                 // 챗봇 노드ID
    private String mNodeName;               // 챗봇 노드명(선택)
    private String mChannelId;              // 채널ID(선택)
    private String mParentId;               // 부모ID(선택)
    private String mTalkId;                 // 상담톡ID
    private boolean mIsTalkStarted;         // 상담톡 시작 여부
    /**
     * The sequence number is sent with every receive and talk-end request.
     */
    private int mSeqNo = 0;                 // 메시지 순서번호
    private int mToastPosition;
    private String mBaseMenuId;
    private String mHybridMenuId;
    private String mHybridMenuName;
    private JSONObject mHybridParam;
    private boolean mIsTalkEndedFromRemote = false;     // Remote 에서 연결종료 여부

    private SPMCTalkAdapter mChatAdapter;
    private SPMCNetTask mTask;

    private RecyclerView.LayoutManager mLayoutManager;
    private SHSPNavigationBar mHybridNavigationBar;
    protected DrawerLayout mDrawerLayout;
    private RelativeLayout mRelativeTalkBody;
    private RecyclerView mRvChat;
    private LinearLayout mLinearInput;
    private EditText mEtInput;
    private Button mBtnSendMsg;
    private ImageButton mBtnShowHybrid;
    private ImageButton mImgBtnEmoticon;

    private LinearLayout layoutEmoticon;
    private RelativeLayout layoutPreviewEmoticon;
    private SPMCGifImageView previewEmoticon;
    private Button exitEmoticon;
    private FrameLayout mFrameServiceMenuBg;
    private SPMCServiceMenuView serviceMenuView;


    private boolean isShowEmoticon = false;
    private boolean clearHybrid = false;
    /**
     * Because this uses getClass(), log lines carry the runtime class name, which is a subclass's
     * name when one is used.
     */
    private final String CLASS_NAME = getClass().getSimpleName();

    private boolean mIsContinueTalk = false;     // 이어하기 여부
    private boolean mIsFromPush = false;     // Push 진입 여부
    private boolean mIsGoToLogin = false;    // 로그인 이동 여부

    private ViewPager pagerEmoticon;
    private String parameter;
    private LinearLayout mViewPagerDot;

    private String mNativeMenuId;
    private String mNativeParam;

    private ArrayList<SPMCTalkEmoticonItem> mTalkEmoticonList;
    // 금지어 리스트
    private ArrayList<String> mRestrictedWordList;
    ArrayList<SPMCBankSmartNewAcntItem> mBankSmartNewProdList = new ArrayList<>();

    private ImageView[] mIvDot;
    private Future<?> mFuture;

    private String mTranMsg;
    private String mTranKind;
    private String mTranNodeId;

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
     * Runs once per poll. Each run builds a receive request from the current mSeqNo and replaces
     * mTask with a new task, so mTask only refers to the most recent poll.
     */
    private final Runnable mPollingRunnable = new Runnable() {
        @Override
        public void run() {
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
                    // first five failures are only counted, and the next one after that shows the
                    // error and exits to main.
                    if ( msg == null ) {
                        if ( mTalkReceiveErrorCount < 5 ) {
                            mTalkReceiveErrorCount++;
                        } else {
                            showErrorMsgAndExitToMain(null);
                        }

                        return;
                    }

                    SPMCParser.SPMCParseData parsedData = SPMCParser.parseCommonCommand(msg);
                    // A response that cannot be parsed is dropped without counting as a failure,
                    // and polling goes on.
                    if ( parsedData == null ) {
                        return;
                    }
                    SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] command : " + parsedData.command);
                    SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorCode : " + parsedData.errorCode);
                    SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorMsg : " + parsedData.errorMsg);
                    SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] data : " + (parsedData.data == null ? "NULL" : parsedData.data.toString()));

                    // An errorCode of 0 means success. Any other code shows its message in a popup
                    // but stays on the screen, so polling continues.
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
                        showErrorMsgAndExitToMain(null);
                    }
                }

            });

            // The server URL is looked up from the current group on every run instead of once.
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
        // An empty menu ID counts as skipping the login check.
        if (SPMCStringUtil.isEmptyString(menuId)) return true;

        // Only the menu IDs listed here open without a login. This list is repeated in
        // skipCheckMember, so a change to one does not change the other.
        boolean needChkLogin = !"SPAP_BANK_APBKBG01010003".equals(menuId)
                && !"SPAP_BANK_APBKBG01010003__".equals(menuId)
                && !"SPMC_BANK_MTBKER01000000".equals(menuId)
                && !"SPMC_INVEST_OPEN_ACNT".equals(menuId)
                && !"SPAP_INVEST_APITOP01000001".equals(menuId)
                && !"SPMC_INVEST_MTITIP01000000".equals(menuId)
                && !"SPMC_INSURANCE_FIND_BRANCH".equals(menuId);

        // Returns true exactly when menuId is in the list above.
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
        // An empty menu ID also skips the member check.
        if (SPMCStringUtil.isEmptyString(menuId)) return true;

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
            // An empty or null message falls back to the generic no-response text.
            String errorMsg = SPMCStringUtil.isEmptyString(msg)
                    ? getString(R.string.spmc_talk_no_response_from_server)
                    : msg;

            // Shows only a confirm button with no handler, so closing the popup leaves the screen
            // as it was.
            SHSPActionAlert alert = new SHSPActionAlert();
            alert.show(this, null, errorMsg, null, null,
                    getString(R.string.spmc_confirm), null, false);
        }
    }

    // INTERFACE METHOD =========================================================================================================

    // 금융/핀테크 서비스 클릭 시
    final SPMCOnItemClickListener mOnFinanceItemClickListener = new SPMCOnItemClickListener() {
        @Override
        public void onItemClick(Object item) {
            // A null item is ignored. Each known item type sets the menu ID, its title and the
            // parameter that will be handed to the hybrid screen. An item of any other type leaves
            // those three fields as they were.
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
                    try {
                        // Builds a new parameter holding only the currency code, in place of any
                        // param carried by the item. If a put fails, the object keeps the keys
                        // added before the failure.
                        mHybridParam = new JSONObject();
                        mHybridParam.put("currency_code", financeItem.currencyCode);
                    } catch (JSONException e) { }

                } else if ( item instanceof SPMCInvestAcntItem ) {                      // 투자계좌조회
                    SPMCInvestAcntItem financeItem = (SPMCInvestAcntItem) item;
                    mHybridMenuId = financeItem.linkMenuId;
                    mHybridMenuName = SPMCFinanceConstants.getMenuTitle(mHybridMenuId);
                    try {
                        // These four keys are the ones passed on to the investment account screen.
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
                        // These six keys are copied from the item under the same names.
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
                    // Cancel does nothing. Confirm ends the talk, leaves talk mode and then moves
                    // to the speed-up transfer screen.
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
                                    // With a null callback, the result of the end request is never
                                    // observed, and leaving talk mode does not wait for it.
                                    mTask = new SPMCNetTask(SPMCTalkActivity.this, null);
                                    mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), jsonData);

                                    // 챗봇 모드 종료
                                    exitTalk();

                                    // 서브채널에 따라 속보이체 화면 이동
                                    if ( SHSharedPlatform.instance().stringProperty("subChannel").equals("02") ) {
                                        // When the sub-channel is "02", the app menu is opened
                                        // directly. Otherwise the hybrid menu opens with HISTORY
                                        // set to NEW.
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
                        // A dialog shown on a finishing activity has no valid window, so the popup
                        // is skipped in that case.
                        if ( !isFinishing() ) {
                            SHSPActionAlert alert = new SHSPActionAlert();
                            alert.show(SPMCTalkActivity.this, null, getString(R.string.spmc_under_construction_error_msg),
                                    null, null, getString(R.string.spmc_confirm), null, true);
                        }

                        return;

                    } else if (SHSPUser.instance().isCustomer(getSessionGroup(mHybridMenuId))) {
                        showHybrid(true);

                    } else {
                        // Non-members are stopped here unless the menu is on the skip list.
                        if (!skipCheckMember(mHybridMenuId)) {

                            // 미가입 고객
                            String msg = getString(R.string.spmc_no_member_popup_msg);

                            // These two investment menus show the investment-specific message.
                            // Both message strings are formatted with the group name.
                            if ("SPMC_INVEST_CURR_PRC".equals(mHybridMenuId)
                                    || "SPAP_INVEST_APITRT01010001".equals(mHybridMenuId)
                            ) {
                                msg = getString(R.string.spmc_no_investment_member_popup_msg);
                            }

                            SHSPActionAlert alert = new SHSPActionAlert();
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
        @Override
        public void onItemClick(Object item) {
            // 서비스 메뉴 배경 숨김
            mFrameServiceMenuBg.setVisibility(View.GONE);
            if ( item != null ) {
                // The item must be a JSONObject, or this cast throws. optString returns an empty
                // string when menuId is missing.
                JSONObject jsonObj = (JSONObject) item;
                String menuId = jsonObj.optString("menuId");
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

        @Override
        public void onDrawerOpened(View drawerView) {
            // A pending hybrid menu is opened once and then cleared, so reopening the drawer does
            // not navigate again.
            if ( mHybridMenuId != null ) {
                SHSPNavigator.instance().open(SPMCTalkActivity.this, mHybridMenuId, SHSPNavigator.Style.DEFAULT, mHybridParam);
                mHybridMenuId = null;
                mHybridMenuName = null;
                mHybridParam = null;

            } else {
                // With no pending menu, the current menu ID is taken from the top back-stack
                // fragment and saved.
                FragmentManager fm = getSupportFragmentManager();
                int backs = fm.getBackStackEntryCount();
                if ( backs > 0 ) {
                    SHSPNavigator.instance().setPrevMenuId(getMenuID());
                    // The top entry is at index backs - 1, and its name is used as the fragment
                    // tag.
                    String tag = fm.getBackStackEntryAt(backs - 1).getName();
                    // The cast assumes every back-stack entry is a hybrid fragment.
                    SHSPHybridFragment hybrid = (SHSPHybridFragment) findFragmentByTag(fm, tag);
                    menuID = hybrid.getMenuID();
                    saveActivator();
                }
            }
        }

        @Override
        public void onDrawerClosed(View drawerView) {
            // clearHybrid is a one-shot flag, reset before the back stack is cleared.
            if (clearHybrid) {
                clearHybrid = false;

                FragmentManager fm = getSupportFragmentManager();
                int backs = fm.getBackStackEntryCount();
                // Each popBackStack call queues a single pop, so calling it once per entry empties
                // the stack.
                for ( int i = 0 ; i < backs ; i++ )
                    fm.popBackStack();
            }

            // Whether or not the stack was cleared, closing the drawer always restores the base
            // menu ID.
            menuID = mBaseMenuId;
            saveActivator();

        }

    };

}
