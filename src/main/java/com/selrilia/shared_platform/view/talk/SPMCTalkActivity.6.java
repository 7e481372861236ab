package com.selrilia.shared_platform.view.talk;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.view.talk.custom.SPMCToast;
import com.selrilia.shared_platform.view.talk.custom.SPMCTransNodeListDialog;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.data.SPMCNodeItem;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkEmoticonItem;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkMsgItem;
import com.selrilia.shared_platform.view.talk.http.SPMCHttpConstants;
import com.selrilia.shared_platform.view.talk.parse.SPMCParser;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPMCTalkActivity extends SHSPHybridActivity {
    private final String CLASS_NAME = getClass().getSimpleName();

    private boolean mIsGoToLogin = false;

    private String mChannelId;
    private String mCustomerId;
    private String mAccountId;

    private Dialog mAlert = null;

    private String mTranNodeId;
    private String mTranMsg;
    private String mTranKind;
    private String mCallNo;

    private int mSeqNo;
    private String mTalkId;
    private ArrayList<SPMCTalkEmoticonItem> mTalkEmoticonList;
    private SPMCTalkEmoticonItem mCounselorProfilePhoto;
    private ArrayList<String> mRestrictedWordList;
    private String mNativeMenuId;
    private String mNativeParam;
    private boolean mIsTalkStarted;

    private boolean mIsTalkEndedFromRemote;

    private int mToastPosition;

    private void parseTalkStart(JSONObject obj) {
        // Set before parsing, so the talk counts as started even when the response is malformed.
        // In that case no info item is added and polling is not started.
        mIsTalkStarted = true;

        try {
            // Assignment inside the condition: an empty mCustomerId takes "customerId" from the
            // response, and if that is empty too, it takes "tempCustomerId". A customer id that
            // was already set is never overwritten.
            if (SPMCStringUtil.isEmptyString(mCustomerId) && SPMCStringUtil.isEmptyString((mCustomerId = obj.optString("customerId")))) {
                mCustomerId = obj.optString("tempCustomerId");
            }

            StringBuffer sb = new StringBuffer();
            JSONArray messages = obj.getJSONArray("messages");

            int lastIndex = (messages.length()) - 1;
            // Every index is visited, but only the last message sets mSeqNo and mTalkId. This
            // makes later receives skip everything up to that seq. An empty array leaves both
            // unchanged.
            for (int i = 0; i < messages.length(); i++) {
                if (i == lastIndex) {
                    JSONObject subJson = (JSONObject)messages.get(i);
                    mSeqNo = subJson.getInt("seq");
                    mTalkId = subJson.getString("talkId");
                }
            }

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
            String emoticonFlag = obj.getString("emoticonUseFlag");
            if ("Y".equals(emoticonFlag)) {
                JSONArray list = obj.getJSONArray("list");
                // The list is replaced only when emoticons are enabled. Otherwise any earlier list
                // is kept.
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
                        item.fileInfo = "?fileInfo=" + sub_fileInfo + "&ticketId=EMO";
                        // url을 구한다.
                        item.url = SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()) + item.fileInfo;
                        item.attachName = subObj.getString("attachName");
                        item.attachPath = subObj.getString("attachPath");

                        // Thumbnail entries are parsed but not kept in the list.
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
                // The position indexes nodeList, the same list given to the adapter below, so rows
                // and items line up.
                mTranNodeId = nodeList.get(position).nodeId;

                // 전문 전송 -----
                String reqJson = SPMCRequestJson.getReqJsonTalkAvailableForTrans(mCustomerId, mChannelId, mTranNodeId);
                // A node picked from this list is always checked against the BANK group, whatever
                // the node.
                requestTalkAvailableForTrans(SPMCConstants.GROUP.BANK, SPMCHttpConstants.getServerUrl(SPMCConstants.GROUP.BANK), reqJson);
                // ----- 전문 전송
                mAlert.dismiss();
            }
        });

        SPMCTransNodeListDialog adapter = new SPMCTransNodeListDialog(SPMCTalkActivity.this, nodeList);
        lv_dialog_node_list.setAdapter(adapter);

        mAlert.setContentView(view);
        // Back or an outside tap sends the same cancel request as the close button.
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
            if (wordCount > 0) {
                // wordCount only sizes the list; the entries come from the "word" array length. A
                // count of 0 or less keeps the previous list, which may be null.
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
            if (jsonArray == null || jsonArray.length() == 0) {
                return;
            }

            // Input is re-enabled only when at least one message arrives.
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
            int seq = obj.getInt("seq");
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] recv seq : " + seq + ", mSeqNo : " + mSeqNo);
            // Messages with a seq at or below the last one seen are skipped, so repeated polls
            // that return overlapping batches add each message once. mSeqNo is raised before the
            // other fields are read, so a message that fails to parse later is still treated as
            // seen and never retried.
            if (seq <= mSeqNo) {
                return;
            }

            mSeqNo = seq;
            String type = obj.getString("type");
            String msg = obj.getString("msg");
            // The date is reformatted once here and shared by every item built from this message.
            String cdate = SPMCStringUtil.changeDateFormat(obj.getString("cdate"));
            String flag = obj.getString("flag");

            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] recv type : " + type);
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] recv msg : " + msg);
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] recv flag : " + flag);

            if ("MSG".equals(type)) {
                // 일반 메시지
                SPMCTalkMsgItem item = new SPMCTalkMsgItem();
                // A "C" flag marks a customer-side message; any other flag is shown as a counselor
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
                // The toast is shown only while isShowHybrid() is true.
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
                    emoticonItem.attachName = obj.getString("attachName");
                } else {
                    item.talkMsgType = SPMCConstants.TALK_MSG_TYPE.COUNSELOR_IMAGE;
                    // Counselor emoticons get an empty attachName. Customer ones take it from the
                    // message.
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
                stopPollingTask();

                setEnableFlag(false);

                SPMCTalkMsgItem item = new SPMCTalkMsgItem();
                item.talkMsgType = SPMCConstants.TALK_MSG_TYPE.COUNSELOR_TEXT;
                item.msg = msg;
                item.time = cdate;
                addTalk(item);

                // The photo is cleared so later counselor items do not carry this counselor's
                // profile.
                mCounselorProfilePhoto = null;

                // seq가 2보다 크면 설문 존재 여부를 조회하고, 아니면 상담을 종료한다.
                if (mSeqNo > 2) {
                    requestCommonSurveyExist(SPMCRequestJson.getReqJsonCommonSurveyExist(mTalkId));
                } else {
                    exitTalk();
                }
            } else if ("AEN".equals(type) || "WEN".equals(type) || "TEN".equals(type)) {   // 상담종료됨.
                // Unlike "CEN", a remote end only marks the flag and posts the message. It neither
                // checks for a survey nor exits.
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

                SPMCConstants.GROUP group = SPMCConstants.GROUP.BANK;
                mTranMsg = msg;
                mTranKind = "TBTRAN";
                mCallNo = "tel:1500-0001";
                // Only a customer with a non-empty stored value who is a BANK customer skips node
                // selection; everyone else gets the node list dialog.
                if ((SPMCStringUtil.isNotEmptyString(SHSPUser.instance().getString(SHSPUser.instance().getString("CI")))) && SHSPUser.instance().isCustomer("BANK")) {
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
                mTranNodeId = "transfer";

                mCallNo = "tel:1500-0002";

                // Card, investment and life transfers use a fixed node id and go straight to the
                // availability check without a node list.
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
                // Only a message containing "|" whose first token is the id below is handled. Two
                // tokens pass token 1 as the param. Three tokens switch to the "__" id and pass
                // token 2. Any other token count or first token does nothing.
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
                    // A message without "|" is used whole as the menu id, with no param.
                    processFinanceService(msg, null);
                }

            } else if ("APU".equals(type)) {    //상담원 프로필 수신
                // "default" clears the photo, so counselor messages carry none until another
                // profile arrives.
                if ("default".equals(msg)) {
                    mCounselorProfilePhoto = null;
                } else {
                    String accountId = obj.optString("accountId");
                    mCounselorProfilePhoto = new SPMCTalkEmoticonItem();
                    // The file name uses the accountId when present, e.g. "k1" gives
                    // "counselor_photo_k1.jpg". Otherwise it uses the current time in
                    // milliseconds, so each such profile gets a new name.
                    if (SPMCStringUtil.isEmptyString(accountId))
                        mCounselorProfilePhoto.attachName = "counselor_photo_" + System.currentTimeMillis() + ".jpg";
                    else
                        mCounselorProfilePhoto.attachName = "counselor_photo_" + accountId + ".jpg";
                    mCounselorProfilePhoto.url = msg;
                }
            }
        } catch(JSONException e) {
            // Only this message is dropped; parseTalkReceive keeps looping over the rest of the
            // batch, but polling stays stopped afterwards.
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [TalkReceive] Message JSONException : " + e.toString());
            stopPollingTask();
        }
    }

    private void parseTalkAvailableForTrans(JSONObject obj) {
        try {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] >> [parseTalkAvailable][Trans] data : " + obj.toString(4));

            int resultCode = 0;
            String resultMsg = null;
            // Subcommands are checked in array order, and the first nonzero errorCode stops the
            // loop and keeps its message. If the array is empty, resultCode stays 0 and the
            // success path runs.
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

            if(resultCode == 0) {
                stopPollingTask();

                setEnableFlag(false);

                JSONObject json_TalkTemplateContents = obj.getJSONObject("TalkTemplateContents");
                // The template object is nested under a key of the same name inside itself.
                JSONObject tmpData = json_TalkTemplateContents.getJSONObject("TalkTemplateContents");
                SPMCParser.SPMCParseData subcmdData = null;

                subcmdData = SPMCParser.parseCommonCommand(tmpData);

                String msg = String.format(getString(R.string.spmc_trans_popup_msg), subcmdData.data.getString("templateContents"));
                if(!isFinishing()) {
                    // Cancel resumes polling and input before the cancel request is sent. Confirm
                    // keeps polling stopped and requests the end of this talk for the transfer.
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
                    // Only a confirm button is offered here, and it leaves the talk.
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
        // The under-construction check comes before the login check, so a group under construction
        // shows the alert even to logged-in users.
        if (SHSPUser.instance().isUnderconstruction(getSessionGroup(mHybridMenuId))) {
            if (!isFinishing()) new SHSPActionAlert().show(SPMCTalkActivity.this, null, getString(R.string.spmc_under_construction_error_msg), null, null, getString(R.string.spmc_confirm), null, true);
        } else if (SHSPUser.instance().isLogin() || skipCheckLogin(mHybridMenuId)) {
            // A menu id or param saved before a login redirect takes priority over the arguments.
            // Both are cleared after the menu runs, so they apply only once.
            runMenu(SPMCStringUtil.isNotEmptyString(mNativeMenuId) ? mNativeMenuId : mHybridMenuId, SPMCStringUtil.isNotEmptyString(mNativeParam) ? mNativeParam : param);
            mNativeMenuId = null;
            mNativeParam = null;
        } else {
            // The requested menu is stored so it can run after login instead of being lost.
            mIsGoToLogin = true;
            mNativeMenuId = mHybridMenuId;
            mNativeParam = param;

            new SHSPActionNavigator().toLogin(this);
        }
    }
}
