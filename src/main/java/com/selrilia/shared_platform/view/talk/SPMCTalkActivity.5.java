package com.selrilia.shared_platform.view.talk;

import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.action.SHSPActionAuth;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.view.talk.custom.SPMCServiceMenuView;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.data.SPMCMenuItem;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkEmoticonItem;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkMsgItem;
import com.selrilia.shared_platform.view.talk.http.SPMCHttpConstants;
import com.selrilia.shared_platform.view.talk.parse.SPMCParser;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTask;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTaskCallback;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SPMCTalkActivity extends SHSPHybridActivity {

    /**
     * getClass() is the runtime class, so a subclass logs under its own simple name.
     */
    private final String CLASS_NAME = getClass().getSimpleName();

    private RecyclerView mRvChat;
    private LinearLayout mLinearInput;
    private ImageButton mImgBtnEmoticon;
    private EditText mEtInput;
    private Button mBtnSendMsg;
    private FrameLayout mFrameServiceMenuBg;
    /**
     * Handle for the current polling schedule; null until startPollingTask has run once.
     */
    private Future<?> mFuture;
    private SPMCServiceMenuView serviceMenuView;

    private String mTalkId;     // 채팅 ID
    private int mSeqNo;         // 시퀀스 번호
    private String mCustomerId; // 고객 고유번호 ( CI )
    private String mCustomerName; // 고객 이름
    private String mCustomerNo; // 고객 계좌번호
    private String mTranNodeId;         // 전달받은(관심업무) 노드 ID
    private String mTranKind;           // 전달받은 업무 종류 ( TBTRAN = BANK, TCTRAN = CARD, TFTRAN = INV, TLTRAN = LIFE )
    private String mTranMsg;            // 전달받은(관심업무) 상세 메시지
    private String mChannelId;          // 채널 ID
    private String mAccountId;           // 사용자 고유 번호(ID)

    private SPMCNetTask mTask;
    private boolean isShowEmoticon = false;
    private boolean mIsTalkStarted;

    private SPMCTalkAdapter mChatAdapter;
    private SPMCTalkEmoticonItem mCounselorProfilePhoto;     // 고객상담사 프로필 사진

    /**
     * One worker thread runs polling off the main thread, so two polling runs never overlap. It is
     * created once per activity instance, and stopPollingTask only cancels the schedule, so
     * polling can start again later.
     */
    private final ScheduledExecutorService mPollingExec = Executors.newSingleThreadScheduledExecutor();

    /**
     * Sent with a null callback, so this class never handles the reply. It also replaces mTask, so
     * any earlier task reference is lost.
     */
    private void requestTalkWritingStatus(boolean init) {
        mTask = new SPMCNetTask(this, null);
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), SPMCRequestJson.getReqJsonTalkWritingStatus(mTalkId, init));
    }

    /**
     * Outcomes: no body exits to main. An unparsable body is dropped and the talk goes on.
     * errorCode 0 shows the received data. Any other code shows the server message and keeps the
     * screen open.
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
                // An unparsable reply is ignored without a message, unlike a missing body.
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
        // Transfer order: end the old talk, then start the new one. Every outcome, including a
        // null body, an unparsable body, a server error or a transport error, goes on to
        // requestTalkStartForTrans. Only a cancel stops the chain.
        mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {
            @Override
            public void onPreExecute() { }

            @Override
            public void onPostExecute(boolean result, String msg) {
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "][Trans] onPostExecute - (" + result + ") msg : [" + msg + "]");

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
        // The JSON is built here from the old talk's id and sequence number. It must be built
        // before requestTalkStartForTrans resets mSeqNo. The URL still uses the group in effect
        // before the switch.
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()),
                SPMCRequestJson.getReqJsonTalkEndForTrans(mCustomerId, mTalkId, mSeqNo, mTranKind, mTranMsg));
    }

    /**
     * 업무 종류에 따라 채팅 그룹을 바꾸고 이관 채팅을 새로 시작한다.
     */
    private void requestTalkStartForTrans() {
        // Clears the previous counselor's photo so new ARS items do not show it.
        mCounselorProfilePhoto = null;
        String rcTranCode = SPMCConstants.getRCTranCode();

        // A kind other than these four leaves the current group unchanged, and the talk restarts
        // in the same group.
        if ("TBTRAN".equals(mTranKind)) {
            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.BANK);
        } else if ("TCTRAN".equals(mTranKind)) {
            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.CARD);
        } else if ("TFTRAN".equals(mTranKind)) {
            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.INVESTMENT);
        } else if ("TLTRAN".equals(mTranKind)) {
            SPMCConstants.setCurrentGroup(SPMCConstants.GROUP.LIFE);
        }

        // Called after the group switch, so the menu is set up while the new group is current.
        serviceMenuView.setMenu(mOnMenuItemClickListener);

        // A new talk starts from sequence 0, and mIsTalkStarted stays false. Customer identity is
        // read again from SHSPUser rather than reused.
        mIsTalkStarted = false;
        mSeqNo = 0;
        mCustomerId = SHSPUser.instance().getString("CI");
        mCustomerName = SHSPUser.instance().getString("NAME");
        // mTalkId is still the old talk's id at this point and goes out with the start request.
        requestTalkStart(SPMCRequestJson.getReqJsonTalkStartForTrans(mTranNodeId, mCustomerId, mCustomerName, mCustomerNo, mChannelId, mTranMsg, mAccountId, mTalkId, rcTranCode));
    }


    /**
     * requestTalkEndForTransTalkContents
     * 채팅_종료_요청_MobileToBackServer
     * @param group - 기존의 채팅 그룹 정보
     * @param jsonStringForTalkContents Talk Contents 요청에 필요한 JsonString
     */
    private void requestTalkEndForTransTalkContents(final SPMCConstants.GROUP group, final String jsonStringForTalkContents, final String transTalkId) {
        // The end request reads the old mTalkId when execute runs. The callbacks then switch to
        // transTalkId, so the contents request refers to the new talk. The reply body is ignored.
        // A cancel leaves mTalkId unchanged and skips the contents request.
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
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()),
                SPMCRequestJson.getReqJsonTalkEndForTrans(mCustomerId, mTalkId, mSeqNo, mTranKind, mTranMsg));
    }

    /**
     * @param group 이관할 채팅 그룹
     * @param jsonStringForTalkContents Talk Contents 요청에 필요한 JsonString
     */
    private void requestTalkContentsForTrans(final SPMCConstants.GROUP group, final String jsonStringForTalkContents) {
        mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {
            @Override
            public void onPreExecute() {
                // Do Nothing..
            }

            @Override
            public void onPostExecute(boolean result, String msg) {
                // Failures in a transfer send the user to ARS, not back to main.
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
                // Title, emoticons and restricted words load on every successful reply. Polling
                // starts only when the command is TalkContents, and mIsTalkStarted is set only
                // then.
                if (spmcParseData.errorCode == 0) {

                    setTalkTitle();
                    requestTalkEmoticon();

                    requestCommonRestrictedWord();

                    if ("TalkContents".equals(spmcParseData.command)) {
                        parseTalkReceive(spmcParseData.data);
                        mIsTalkStarted = true;
                        startPollingTask();
                    }
                } else {
                    String errorMsg = spmcParseData.errorMsg;
                    // A server templateMessage in data takes precedence over errorMsg.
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
        // mSeqNo restarts at 1 for the transferred talk. The group must be set before getServerUrl
        // below, or the request goes to the old group's server.
        mSeqNo = 1;
        SPMCConstants.setCurrentGroup(group);
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), jsonStringForTalkContents);
    }


    /**
     * 채팅 종료 여부를 묻고, 확인 시 종료를 요청한다.
     */
    private void processTalkEnd() {

        SHSPActionAlert action = new SHSPActionAlert();
        // Cancel does nothing and keeps the talk open. Only confirm sends the end request.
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

        // Polling stops first so no poll runs against a talk that is being ended, even if the end
        // request then fails.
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
                // On success the activity stays open to show the closing data, with mIsTalkStarted
                // cleared. Any failure leaves at once.
                if (spmcParseData.errorCode == 0) {
                    parseTalkReceive(spmcParseData.data);
                    mIsTalkStarted = false;

                } else {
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
        // The reply is only logged. Every path, success or failure, ends in exitTalk. A cancel
        // does not.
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
        SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >>>>>>>>> startPolling : " + mPollingExec);
        // The first run comes 2000 ms after this call, then every 2000 ms. At a fixed rate, a run
        // that takes longer than 2 s delays the next one and never overlaps it.
        mFuture = mPollingExec.scheduleAtFixedRate(mPollingRunnable, 1000 * 2, 1000 * 2, TimeUnit.MILLISECONDS);
    }

    private void stopPollingTask() {
        SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >:>:>:>:> stopPolling : " + mPollingExec);
        // cancel(true) also interrupts a poll that is running. The null check covers a talk where
        // polling never started.
        if (mFuture != null)
            mFuture.cancel(true);
    }

    /**
     * 입력 영역의 활성화 상태를 바꾸고, 비활성 시 이모티콘 창과 서비스 메뉴를 닫는다.
     */
    private void setEnableFlag(boolean enableFlag) {

        // Each view is null-checked, so this may run before the views are bound.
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

        // The emoticon panel is closed only when disabling. The toggle closes it because
        // isShowEmoticon is true.
        if (!enableFlag) {
            if (isShowEmoticon) toggleEmoticonView();
        }

        // The service menu is closed whenever it is showing, whether enabling or disabling. Its
        // background frame is hidden with it.
        if (serviceMenuView != null && serviceMenuView.isMenuShowing()) {
            mFrameServiceMenuBg.setVisibility(View.GONE);
            serviceMenuView.hideMenu();
        }
    }

    private void addTalk(SPMCTalkMsgItem talkMsgItem) {

        // Each added message tries to extend the session. Any exception is swallowed, so the
        // message is still added.
        try {
            new SHSPActionAuth().extendSession();
        } catch (Exception e) {
            // Do Nothing..
        }

        mChatAdapter.add(talkMsgItem);
        mRvChat.smoothScrollToPosition(mChatAdapter.getItemCount());
    }

    /**
     * A menu bubble with three fixed entries, stamped with the current time. linkMenuId values are
     * used as they stand.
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

    private void addArs() {
        SPMCTalkMsgItem arsItem = new SPMCTalkMsgItem();
        arsItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.ARS;
        arsItem.msg = getString(R.string.spmc_info_of_card_loss_msg);
        arsItem.btnName = getString(R.string.spmc_card_ars_counselling);
        // This may be null right after a transfer, because requestTalkStartForTrans clears the
        // photo.
        arsItem.counselor_photo = mCounselorProfilePhoto;
        addTalk(arsItem);
    }

    /**
     * Same layout as the card loss menu. The first two entries share one linkMenuId and differ
     * only in text and icon.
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

}
