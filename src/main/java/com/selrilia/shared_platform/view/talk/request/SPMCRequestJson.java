/*
 * Builds the JSON request strings for the chat service's commands and returns each one as text.
 * Every builder fills a fresh JSONObject with a "command" name and the fixed domain id, and
 * usually the "SVTLK" service type. It then adds call-specific fields, writes the result to
 * SHSPLog.d and returns it as a string. Overloads without a GROUP argument read
 * SPMCConstants.getCurrentGroup() and delegate. The group decides whether names and messages are
 * URL-encoded as MS949 (CARD) or UTF-8; customer ids are URL-encoded as UTF-8 in every builder
 * that sends them. Shared inputs come from SPMCConstants (group, channel id) and the SHSPUser "CI"
 * value.
 */
package com.selrilia.shared_platform.view.talk.request;

import android.os.Build;

import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.json.JSONException;
import org.json.JSONObject;

public class SPMCRequestJson {

    /**
     * Tag passed as the first argument of every SHSPLog.d call in this class.
     */
    final private static String STR_LOG = "[TALK]";
    /**
     * Prefix placed before the bracketed command name in every log message, so each request line
     * can be traced to this builder.
     */
    final private static String STR_NAME = "[SPMCRequestJson] ";
    /**
     * Sent as "domainId" in every request; the node-list request also sends it as "parentId", so
     * the list starts at the domain root.
     */
    final private static String STR_DOMAIN = "dshared";

    /**
     * Convenience overload that reads the current group from SPMCConstants and delegates.
     */
    public static String getReqJsonCommonNodeList() {
        SPMCConstants.GROUP device = SPMCConstants.getCurrentGroup();
        return getReqJsonCommonNodeList(device);
    }

    /**
     * Asks for the node tree under the domain root: parentId equals the domain id and
     * includeSubNode "Y" requests the nested nodes as well.
     */
    public static String getReqJsonCommonNodeList(SPMCConstants.GROUP device) {
        final String i = "CommonNodeList";

        JSONObject reqJson = new JSONObject();
        // A JSONException from put is swallowed, so whatever fields were added before it are still
        // returned.
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("parentId", STR_DOMAIN);
            reqJson.put("includeSubNode", "Y");
        } catch (JSONException e) {
        }

        // String.valueOf on a non-null JSONObject gives the same text as toString, so the logged
        // JSON and the returned JSON match.
        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Availability check with a fixed pair of subcommands that, unlike getReqJsonTalkAvailable,
     * never reads the stored "CI" value and never sends a customerId.
     */
    public static String getReqJsonTalkAvailableTimeCheck(String nodeId) {
        final String subCommand = "isWorkTime,isBlockStatus";

        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", "TalkAvailable");
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("inChannelId", SPMCConstants.getChannelId());
            reqJson.put("subcommands", subCommand);

            // nodeId is optional: the key is left out entirely when the string is empty rather
            // than being sent as an empty value.
            if (SPMCStringUtil.isNotEmptyString(nodeId)) {
                reqJson.put("nodeId", nodeId);
            }
        } catch (JSONException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + "TalkAvailable" + "] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Convenience overload that reads the current group from SPMCConstants and delegates.
     */
    public static String getReqJsonTalkAvailable(String nodeId) {
        final SPMCConstants.GROUP device = SPMCConstants.getCurrentGroup();
        return getReqJsonTalkAvailable(device, nodeId);
    }

    /**
     * Builds the availability request; the subcommand list grows when the user store holds a "CI"
     * value, and only then is a customerId sent.
     */
    public static String getReqJsonTalkAvailable(final SPMCConstants.GROUP device, String nodeId) {
        final String i = "TalkAvailable";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");

            // The channel id always comes from SPMCConstants here; the Trans variant takes it as a
            // parameter instead.
            reqJson.put("inChannelId", SPMCConstants.getChannelId());
            // With no stored "CI", only the work-time and block checks are requested; otherwise
            // isUpToActiveCustomer is added along with the encoded id.
            if (SPMCStringUtil.isEmptyString(SHSPUser.instance().getString("CI"))) {
                reqJson.put("subcommands", "isWorkTime,isBlockStatus");
            } else {
                String customerId = SHSPUser.instance().getString("CI");
                reqJson.put("subcommands", "isWorkTime,isBlockStatus,isUpToActiveCustomer");
                // URLEncoder turns spaces into "+" and other reserved bytes into %XX, e.g. "ab
                // c&d" becomes "ab+c%26d".
                reqJson.put("customerId", customerId == null ? "" : URLEncoder.encode(customerId, "UTF-8"));
            }

            if (SPMCStringUtil.isNotEmptyString(nodeId)) {
                reqJson.put("nodeId", nodeId);
            }

            // Both log flags are "Y" for availability checks; TalkStart sends logRequestFlag "N".
            reqJson.put("logRequestFlag", "Y");
            reqJson.put("logRequestFailFlag", "Y");
        } catch (UnsupportedEncodingException e) {
            SHSPLog.trace(e);
        } catch (JSONException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Convenience overload that reads the current group from SPMCConstants and delegates.
     */
    public static String getReqJsonTalkAvailableForTrans(String customerId, String inChannelId, String nodeId) {
        final SPMCConstants.GROUP device = SPMCConstants.getCurrentGroup();
        return getReqJsonTalkAvailableForTrans(device, customerId, inChannelId, nodeId);
    }

    /**
     * Availability check built from caller-supplied customer and channel ids; it also asks for
     * template contents of type "TSHTRAN".
     */
    public static String getReqJsonTalkAvailableForTrans(final SPMCConstants.GROUP device, String customerId, String inChannelId, String nodeId) {
        final String i = "TalkAvailable";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("inChannelId", inChannelId);
            // customerId comes from the argument, while the subcommand choice below still depends
            // on the stored "CI" value; the two are independent.
            reqJson.put("customerId", customerId == null ? "" : URLEncoder.encode(customerId, "UTF-8"));
            reqJson.put("templateType", "TSHTRAN");

            // Without a stored "CI" three subcommands are sent; with one, isUpToActiveCustomer and
            // isUpToWaitingCustomer are appended.
            if (SPMCStringUtil.isEmptyString(SHSPUser.instance().getString("CI"))) {
                reqJson.put("subcommands", "isWorkTime,isBlockStatus,TalkTemplateContents");
            } else {
                reqJson.put("subcommands", "isWorkTime,isBlockStatus,TalkTemplateContents,isUpToActiveCustomer,isUpToWaitingCustomer");
            }

            if (SPMCStringUtil.isNotEmptyString(nodeId)) {
                reqJson.put("nodeId", nodeId);
            }

            reqJson.put("logRequestFlag", "Y");
            reqJson.put("logRequestFailFlag", "Y");
        } catch (JSONException | UnsupportedEncodingException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "][Trans - 교차 상담을 위한 상담 가능 여부 체크 전문] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Convenience overload that reads the current group from SPMCConstants and delegates.
     */
    public static String getReqJsonTalkStart(String nodeId, String nodeName, String customerId, String customerName, String customerNickName) {
        SPMCConstants.GROUP device = SPMCConstants.getCurrentGroup();
        return getReqJsonTalkStart(device, nodeId, nodeName, customerId, customerName, customerNickName);
    }

    /**
     * Builds the start request; nodeName becomes the URL-encoded "message", and nodeName must not
     * be null because URLEncoder.encode cannot take null and the catch blocks don't cover that.
     */
    public static String getReqJsonTalkStart(final SPMCConstants.GROUP device, String nodeId, String nodeName, String customerId, String customerName, String customerNickName) {
        final String i = "TalkStart";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("inChannelId", SPMCConstants.getChannelId());
            // customerId is always UTF-8 encoded here, even for CARD, where only the name and
            // message switch charset.
            reqJson.put("customerId", customerId == null ? "" : URLEncoder.encode(customerId, "UTF-8"));
            // The nickname is sent as given, with no URL encoding.
            reqJson.put("customerNickname", customerNickName == null ? "" : customerNickName);
            reqJson.put("nodeId", nodeId);

            // The charset changes the bytes sent: "가" encodes to "%B0%A1" under MS949 and to
            // "%EA%B0%80" under UTF-8.
            if (device == SPMCConstants.GROUP.CARD) {
                reqJson.put("customerName", customerName != null ? URLEncoder.encode(customerName, "MS949") : "");
                reqJson.put("message", URLEncoder.encode(nodeName, "MS949"));
            } else {
                reqJson.put("customerName", customerName != null ? URLEncoder.encode(customerName, "UTF-8") : "");
                reqJson.put("message", URLEncoder.encode(nodeName, "UTF-8"));
            }

            // Identifies the client as Android with the OS release string from
            // Build.VERSION.RELEASE.
            reqJson.put("devicePlatform", "Android");
            reqJson.put("deviceVersion", Build.VERSION.RELEASE);
            // Only failed start requests are flagged for logging, since logRequestFlag is "N" and
            // logRequestFailFlag is "Y".
            reqJson.put("logRequestFlag", "N");
            reqJson.put("logRequestFailFlag", "Y");
        } catch (JSONException | UnsupportedEncodingException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Convenience overload that reads the current group from SPMCConstants and delegates.
     */
    public static String getReqJsonTalkStartForTrans(String nodeId, String customerId, String customerName, String customerNickName, String channelId, String message, String talkId, String masterId, String messageId) {
        SPMCConstants.GROUP device = SPMCConstants.getCurrentGroup();
        return getReqJsonTalkStartForTrans(device, nodeId, customerId, customerName, customerNickName, channelId, message, talkId, masterId, messageId);
    }

    /**
     * Same fields as getReqJsonTalkStart, but with an explicit channel and message text plus three
     * extra ids; message must not be null for the same URLEncoder reason.
     */
    public static String getReqJsonTalkStartForTrans(final SPMCConstants.GROUP device, String nodeId, String customerId, String customerName, String customerNickName, String channelId, String message, String talkId, String masterId, String messageId) {
        final String i = "TalkStart";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            // The channel id is taken from the caller rather than from SPMCConstants.
            reqJson.put("inChannelId", channelId);
            reqJson.put("customerId", customerId == null ? "" : URLEncoder.encode(customerId, "UTF-8"));
            reqJson.put("customerNickname", customerNickName == null ? "" : customerNickName);
            reqJson.put("nodeId", nodeId);

            if (device == SPMCConstants.GROUP.CARD) {
                reqJson.put("customerName", customerName != null ? URLEncoder.encode(customerName, "MS949") : "");
                reqJson.put("message", URLEncoder.encode(message, "MS949"));
            } else {
                reqJson.put("customerName", customerName != null ? URLEncoder.encode(customerName, "UTF-8") : "");
                reqJson.put("message", URLEncoder.encode(message, "UTF-8"));
            }

            reqJson.put("devicePlatform", "Android");
            reqJson.put("deviceVersion", Build.VERSION.RELEASE);
            reqJson.put("logRequestFlag", "N");
            reqJson.put("logRequestFailFlag", "Y");
            // The three ids are carried in generic option slots 46 to 48, in the order talkId,
            // masterId, messageId.
            reqJson.put("option46", talkId);
            reqJson.put("option47", masterId);
            reqJson.put("option48", messageId);
            // Marks this start message as type "ETC".
            reqJson.put("messageType", "ETC");
        } catch (JSONException | UnsupportedEncodingException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "][Trans - 교차 상담 시작 요청] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Convenience overload that reads the current group from SPMCConstants and delegates.
     */
    public static String getReqJsonTalkReceive(String nodeId, String customerId, String talkId, int seq) {
        SPMCConstants.GROUP device = SPMCConstants.getCurrentGroup();
        return getReqJsonTalkReceive(device, nodeId, customerId, talkId, seq);
    }

    /**
     * Polls for messages of a talk; seq goes out as a JSON number, not a string, and nodeId is not
     * added to the request.
     */
    public static String getReqJsonTalkReceive(final SPMCConstants.GROUP device, String nodeId, String customerId, String talkId, int seq) {
        final String i = "TalkReceive";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("customerId", customerId == null ? "" : URLEncoder.encode(customerId, "UTF-8"));
            reqJson.put("talkId", talkId);
            reqJson.put("seq", seq);
        } catch (JSONException | UnsupportedEncodingException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Plain text message from the customer side: emoticonFlag "N", type "MSG" and isSender true.
     */
    public static String getReqJsonTalkSendText(String customeId, String talkId, int seq, String text) {
        return getReqJsonTalkSend(customeId, talkId, seq, text, "N", "MSG", true);
    }

    /**
     * As above, but isMyChat picks senderFlag "C" (true) or "A" (false).
     */
    public static String getReqJsonTalkSendText(String customeId, String talkId, int seq, String text, boolean isMyChat) {
        return getReqJsonTalkSend(customeId, talkId, seq, text, "N", "MSG", isMyChat);
    }

    public static String getReqJsonTalkSendText(SPMCConstants.GROUP device, String customeId, String talkId, int seq, String text) {
        return getReqJsonTalkSend(device, customeId, talkId, seq, text, "N", "MSG", true);
    }

    public static String getReqJsonTalkSendText(SPMCConstants.GROUP device, String customeId, String talkId, int seq, String text, boolean isMyChat) {
        return getReqJsonTalkSend(device, customeId, talkId, seq, text, "N", "MSG", isMyChat);
    }

    /**
     * Emoticon message: emoticonFlag "Y" and type "EMO", always sent as the customer.
     */
    public static String getReqJsonTalkSendEmoticon(String customeId, String talkId, int seq, String text) {
        return getReqJsonTalkSend(customeId, talkId, seq, text, "Y", "EMO", true);
    }

    public static String getReqJsonTalkSendEmoticon(SPMCConstants.GROUP device, String customeId, String talkId, int seq, String text) {
        return getReqJsonTalkSend(device, customeId, talkId, seq, text, "Y", "EMO", true);
    }

    /**
     * Keeps isSender true, so senderFlag is "C".
     */
    public static String getReqJsonTalkSend(String customeId, String talkId, int seq, String text, String emoticonFlag, String messageType) {
        SPMCConstants.GROUP device = SPMCConstants.getCurrentGroup();
        return getReqJsonTalkSend(device, customeId, talkId, seq, text, emoticonFlag, messageType, true);
    }

    public static String getReqJsonTalkSend(String customeId, String talkId, int seq, String text, String emoticonFlag, String messageType, boolean isSender) {
        SPMCConstants.GROUP device = SPMCConstants.getCurrentGroup();
        return getReqJsonTalkSend(device, customeId, talkId, seq, text, emoticonFlag, messageType, isSender);
    }

    /**
     * Core message builder that the wrappers above all end in; the other fields are common to
     * every send.
     */
    public static String getReqJsonTalkSend(final SPMCConstants.GROUP device, String customeId, String talkId, int seq, String text, String emoticonFlag, String messageType, boolean isSender) {
        final String i = "TalkSend";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("customerId", customeId == null ? "" : URLEncoder.encode(customeId, "UTF-8"));
            reqJson.put("talkId", talkId);
            reqJson.put("seq", seq);

            // senderFlag "C" marks a message from this side; "A" marks the other party.
            if (isSender) {
                reqJson.put("senderFlag", "C");
            } else {
                reqJson.put("senderFlag", "A");
            }

            // Emoticon payloads are always UTF-8, even for CARD; any other type follows the group,
            // so "EMO" from CARD uses UTF-8 while "MSG" from CARD uses MS949.
            if (SPMCStringUtil.isNotEmptyString(messageType) && "EMO".equals(messageType)) {
                // text must not be null on any branch, because URLEncoder.encode is called on it
                // directly.
                reqJson.put("message", URLEncoder.encode(text, "UTF-8"));
            } else if (device == SPMCConstants.GROUP.CARD) {
                reqJson.put("message", URLEncoder.encode(text, "MS949"));
            } else {
                reqJson.put("message", URLEncoder.encode(text, "UTF-8"));
            }

            // Empty flag and type values are left out entirely; putOpt also skips null values.
            if (SPMCStringUtil.isNotEmptyString(emoticonFlag)) {
                reqJson.putOpt("emoticonFlag", emoticonFlag);
            }

            if (SPMCStringUtil.isNotEmptyString(messageType)) {
                reqJson.putOpt("messageType", messageType);
            }
        } catch (JSONException | UnsupportedEncodingException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Convenience overload that reads the current group from SPMCConstants and delegates.
     */
    public static String getReqJsonTalkEnd(String customeId, String talkId, int seq) {
        SPMCConstants.GROUP device = SPMCConstants.getCurrentGroup();
        return getReqJsonTalkEnd(device, customeId, talkId, seq);
    }

    /**
     * Ends a talk identified by talkId and seq; the group has no effect on the fields sent.
     */
    public static String getReqJsonTalkEnd(final SPMCConstants.GROUP device, String customeId, String talkId, int seq) {
        final String i = "TalkEnd";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("customerId", customeId == null ? "" : URLEncoder.encode(customeId, "UTF-8"));
            reqJson.put("talkId", talkId);
            reqJson.put("seq", seq);
        } catch (JSONException | UnsupportedEncodingException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * End request for a transfer that adds transKind and transMessage as given, with no URL
     * encoding and no group lookup.
     */
    public static String getReqJsonTalkEndForTrans(String customeId, String talkId, int seq, String transKind, String transMessage) {
        final String i = "TalkEnd";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("customerId", customeId == null ? "" : URLEncoder.encode(customeId, "UTF-8"));
            reqJson.put("talkId", talkId);
            reqJson.put("seq", seq);
            reqJson.put("transKind", transKind);
            reqJson.put("transMessage", transMessage);
        } catch (JSONException | UnsupportedEncodingException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "][Trans - 교차 상담을 위한 현재 상담 종료] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Sends a cancel through the "TalkSend" command with messageType "TCN"; unlike
     * getReqJsonTalkSend it sends no senderFlag or emoticonFlag.
     */
    public static String getReqJsonTalkTranCancel(String customeId, String talkId, int seq, String message) {
        final String i = "TalkSend";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("customerId", customeId == null ? "" : URLEncoder.encode(customeId, "UTF-8"));
            reqJson.put("talkId", talkId);
            reqJson.put("seq", seq);

            // The charset is chosen from the current group at call time, because this builder has
            // no group parameter; message must not be null.
            if (SPMCConstants.getCurrentGroup() == SPMCConstants.GROUP.CARD) {
                reqJson.put("message", URLEncoder.encode(message, "MS949"));
            } else {
                reqJson.put("message", URLEncoder.encode(message, "UTF-8"));
            }

            reqJson.put("messageType", "TCN");
        } catch (JSONException | UnsupportedEncodingException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "][TCN - 고객 교차 상담 취소] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Requests the restricted-word list; only command and domainId are sent, with no serviceType.
     */
    public static String getReqJsonCommonRestrictedWord() {
        final String i = "CommonRestrictedWord";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
        } catch (JSONException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Requests the emoticon list with the same two fields as the restricted-word request.
     */
    public static String getReqJsonTalkEmoticon() {
        final String i = "TalkEmoticon";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
        } catch (JSONException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Reports typing state for a talk: "WRITING" while the user types and "END" otherwise.
     */
    public static String getReqJsonTalkWritingStatus(final String talkId, boolean isWriting) {
        final String i = "TalkWritingStatus";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("talkId", talkId);
            reqJson.put("inputStatus", isWriting ? "WRITING" : "END");
        } catch (JSONException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[" + i + "] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Links a talk to a login: gatewayCustomerId is sent as given, while customerId is URL-encoded
     * as UTF-8.
     */
    public static String getReqJsonCommonLoginUpdate(String talkId, String gatewayCustomerID, String customerId) {
        final String i = "CommonLoginUpdate";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("talkId", talkId);
            reqJson.put("gatewayCustomerId", gatewayCustomerID);
            reqJson.put("customerId", customerId == null ? "" : URLEncoder.encode(customerId, "UTF-8"));
        } catch (UnsupportedEncodingException | JSONException e) {
        }

        // Logs under the method name rather than the command name used by most other builders.
        SHSPLog.d(STR_LOG, STR_NAME + "[getReqJsonCommonLoginUpdate] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Asks whether a survey of type "CUSAF" exists, with the talk id as the survey target.
     */
    public static String getReqJsonCommonSurveyExist(String talkId) {
        final String i = "CommonSurveyExist";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("surveyType", "CUSAF");
            reqJson.put("targetId", talkId);
        } catch (JSONException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[getReqJsonCommonSurveyExist] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Submits a "CUSAF" survey for the talk; score goes out as a JSON number in "feedback" with no
     * range check here.
     */
    public static String getReqJsonCommonInsertSurvey(String talkId, int score) {
        final String i = "CommonInsertSurvey";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("serviceType", "SVTLK");
            reqJson.put("surveyType", "CUSAF");
            reqJson.put("targetId", talkId);
            reqJson.put("feedback", score);
        } catch (JSONException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[getReqJsonCommonInsertSurvey] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }

    /**
     * Convenience overload that reads the current group from SPMCConstants and delegates.
     */
    public static String getReqJsonTalkContents(String customerId, final String talkId) {
        final SPMCConstants.GROUP device = SPMCConstants.getCurrentGroup();
        return getReqJsonTalkContents(device, customerId, talkId);
    }

    /**
     * Fetches a talk's contents by customer and talk id; no serviceType is sent and the group has
     * no effect on the fields.
     */
    public static String getReqJsonTalkContents(final SPMCConstants.GROUP device, String customerId, final String talkId) {
        final String i = "TalkContents";
        JSONObject reqJson = new JSONObject();
        try {
            reqJson.put("command", i);
            reqJson.put("domainId", STR_DOMAIN);
            reqJson.put("customerId", customerId == null ? "" : URLEncoder.encode(customerId, "UTF-8"));
            reqJson.put("talkId", talkId);
        } catch (JSONException | UnsupportedEncodingException e) {
        }

        SHSPLog.d(STR_LOG, STR_NAME + "[getReqJsonTalkContents] : " + reqJson.toString());
        return String.valueOf(reqJson);
    }
}
