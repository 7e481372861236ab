/*
 * Holds string codes shared by the talk screens, along with one piece of mutable state: the
 * current business group, a static field that starts at BANK. SPMCServiceMenuView and the
 * no-argument getRCTranCode and getCallNo read that group, so their results depend on the last
 * setCurrentGroup call. The per-group helpers map each GROUP value through a switch. Two factory
 * methods build fixed exchange-rate entries, each a new instance per call.
 */
package com.selrilia.shared_platform.view.talk.data;

import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankExchangeRateItem;

public class SPMCConstants {

	/**
	 * getRCTranCode and getCallNo have one case per constant. A new group needs a case in each, or
	 * it gets RBTRAN and null respectively.
	 */
	public enum GROUP {
		BANK, CARD, INVESTMENT, LIFE
	}

	/**
	 * Kinds of rows in a talk conversation; SPMCTalkMsgItem carries one of these.
	 */
	public enum TALK_MSG_TYPE {
		COUNSELOR_TEXT, COUNSELOR_IMAGE, CUSTOMER_TEXT, CUSTOMER_IMAGE, INFO_TEXT, MENU_LIST, INFO_WITH_BTN, ARS, BANK_OPEN_ACNT_LIST, BANK_OPEN_SMART_ACNT_LIST, BANK_ACNT_LIST, BANK_LOAN_LIST, BANK_BANCA_LIST, BANK_EXCHANGE_LIST, INVEST_ACNT_LIST, LIFE_PROD_LIST
		;
	}
	
	//컨설팅톡 유입 화면 id
	public final static String CHANNEL_ID_BANK = "CHNL9000000001";
	public final static String CHANNEL_ID_CARD = "CHNL9000000002";
	public final static String CHANNEL_ID_INVESTMENT = "CHNL9000000003";
	public final static String CHANNEL_ID_LIFE = "CHNL9000000004";
	public final static String CHANNEL_ID_ALIMI = "CHNL9000000005";

	public final static String NODE_ID_BANK = "deposit";
	public final static String NODE_ID_CARD = "transfer";
	public final static String NODE_ID_INVESTMENT = "regular";
	public final static String NODE_ID_LIFE = "contract";
	public final static String NODE_ID_CARD_ETC = "etc";


	public final static String DOMAIN_ID						= "dshared";
	public final static String PARENT_ID						= "dshared";

	public final static String CMD_TALK_START 					= "TalkStart";
	public final static String CMD_TALK_END  					= "TalkEnd";
	
	public final static String TRANS_KIND_BANK 					= "TBTRAN";
	public final static String TRANS_KIND_CARD 					= "TCTRAN";
	public final static String TRANS_KIND_INVESTMENT 			= "TFTRAN";
	public final static String TRANS_KIND_LIFE 					= "TLTRAN";
	
	/**
	 * Static, so a single group value is shared by every caller in the process.
	 */
	private static GROUP CURRENT_GROUP = GROUP.BANK;
	
	public static GROUP getCurrentGroup(){
		return CURRENT_GROUP;
	}
		
	public static void setCurrentGroup(GROUP group)	{
		CURRENT_GROUP = group;
	}
	
	
	/**
	 * Read on every call from the platform's string properties under the key talkChannelID, not
	 * from the CHANNEL_ID constants above.
	 */
	public static String getChannelId(){
		return SHSharedPlatform.instance().stringProperty("talkChannelID");
	}
	
	public static String getRCTranCode() {
		return getRCTranCode(CURRENT_GROUP);
	}
	
	/**
	 * Starts from the bank code, so the BANK case needs no assignment; for example, CARD yields
	 * RCTRAN. A null group throws NullPointerException at the switch.
	 */
	public static String getRCTranCode(GROUP grp) {
		String retCode = "RBTRAN";
		switch (grp) {
			case BANK:
				break;
			case CARD:
				retCode = "RCTRAN";
				break;
			case INVESTMENT:
				retCode = "RFTRAN";
				break;
			case LIFE:
				retCode = "RLTRAN";
				break;
		}
		SHSPLog.d("[TALK]", "*** getRCTranCode("+grp+") : ["+retCode+"]");
		return retCode;
	}
	

	public final static String CMD_COMMON_NODE_LIST 			= "CommonNodeList";
	public final static String CMD_COMMON_SURVEY_EXIST 			= "CommonSurveyExist";
	public final static String CMD_COMMON_INSERT_SURVEY 		= "CommonInsertSurvey";
	public final static String CMD_COMMON_LOGIN_UPDATE 			= "CommonLoginUpdate";
	public final static String CMD_TALK_AVAILABLE 				= "TalkAvailable";
	public final static String CMD_COMMON_RESTRICTED_WORD		= "CommonRestrictedWord";
	public final static String CMD_TALK_EMOTICON				= "TalkEmoticon";
	
	public final static String CMD_TALK_CONTENTS				= "TalkContents";
	public final static String CMD_TALK_WRITING_STATUS			= "TalkWritingStatus";
	public final static String CMD_TALK_SEND					= "TalkSend";
	public final static String CMD_TALK_RECEIVE					= "TalkReceive";
	
	public final static String SUBCMD_IS_WORK_TIME = "isWorkTime";
	public final static String SUBCMD_IS_BLOCK_STATUS = "isBlockStatus";
	public final static String SUBCMD_IS_UP_TO_ACTIVE_CUSTOMER = "isUpToActiveCustomer";
	
	public final static String SUBCMD_TALK_TEMPLATE_CONTENTS = "TalkTemplateContents";
		
	/**
	 * Sub-command lists are comma-joined names; this one is isWorkTime,isBlockStatus.
	 */
	public static final String SUBCOMMAND_TALK_AVAILABLE = SUBCMD_IS_WORK_TIME + "," + SUBCMD_IS_BLOCK_STATUS;
	public static final String SUBCOMMAND_TALK_AVAILABLE_ACTIVIE = SUBCMD_IS_WORK_TIME + "," + SUBCMD_IS_BLOCK_STATUS+","+SUBCMD_IS_UP_TO_ACTIVE_CUSTOMER;
	public static final String SUBCOMMAND_TRANS_TALK_AVAILABLE = SUBCMD_IS_WORK_TIME + "," + SUBCMD_IS_BLOCK_STATUS + "," + SUBCMD_TALK_TEMPLATE_CONTENTS;
	/**
	 * The three names of the constant above, followed by isUpToActiveCustomer and then
	 * isUpToWaitingCustomer, which is written as a literal.
	 */
	public static final String SUBCOMMAND_TRANS_TALK_AVAILABLE_ACTIVE = SUBCMD_IS_WORK_TIME + "," + SUBCMD_IS_BLOCK_STATUS + "," + 
			SUBCMD_TALK_TEMPLATE_CONTENTS +","+SUBCMD_IS_UP_TO_ACTIVE_CUSTOMER+",isUpToWaitingCustomer";
	/**
	 * Array form of SUBCOMMAND_TRANS_TALK_AVAILABLE, holding the same three names in the same
	 * order.
	 */
	public static final String[] SUBCMD_ARRAY_TRAN_TALK_AVAILABLE = {SUBCMD_IS_WORK_TIME,SUBCMD_IS_BLOCK_STATUS,SUBCMD_TALK_TEMPLATE_CONTENTS};
	public final static String TALK_AVAILABLE = "talkAvailable";
	public final static String TALK_FROM_TIME = "talkFromTime";
	public final static String TALK_TO_TIME = "talkToTime";
	public final static String TALK_SUCCESS = "talkSuccess";
	
	public final static String MSG_FLAG_S = "S";
	public final static String MSG_FLAG_C = "C";
	public final static String MSG_FLAG_A = "A";
	public final static String MSG_FLAG_H = "H";
	
	public final static String MSG_TYPE_FSV = "FSV";
	public final static String MSG_TYPE_MSG = "MSG";
	public final static String MSG_TYPE_ARS = "ARS";
	
	public final static String MSG_TYPE_APU = "APU";
	public final static String MSG_TYPE_WMC = "WMC";
	public final static String MSG_TYPE_WMF = "WMF";
	public final static String MSG_TYPE_WML = "WML";
	public final static String MSG_TYPE_WMB = "WMB";
	public final static String MSG_TYPE_IVT = "IVT";
	public final static String MSG_TYPE_IVR = "IVR";
	public final static String MSG_TYPE_REG = "REG";
	public final static String MSG_TYPE_AEN = "AEN";
	public final static String MSG_TYPE_ETC = "ETC";	
	public final static String MSG_TYPE_CEN = "CEN";
	public final static String MSG_TYPE_TEN = "TEN";
	public final static String MSG_TYPE_EMO = "EMO";
	public final static String MSG_TYPE_KNW = "KNW";
	public final static String MSG_TYPE_WEN = "WEN";
	public final static String MSG_TYPE_CRE = "CRE";
	public final static String MSG_TYPE_SVY = "SVY";
	public final static String MSG_TYPE_TCN = "TCN";
	public final static String MSG_TYPE_CEV = "CEV";
	public final static String MSG_TYPE_URL = "URL";

	/**
	 * 메시지 템플릿 타입(이체) :이체거래 타새
	 */
	public final static String TEMPLATE_TYPE_TSHTRAN = "TSHTRAN";
	
	public final static String TICKET_STATUS_STRAN_WAIT = "STRAN_WAIT";
	/**
	 * 이모티콘 여부 플래그 (Y=이모티콘, N=일반텍스트)
	 */
	public final static String EMOTICON_FLAG_Y = "Y";
	public final static String EMOTICON_FLAG_N = "N";
	
	public final static String SERVICE_TYPE = "SVTLK";

	public final static String SURVEY_TYPE = "CUSAF";
	
	public final static String CARD_NODE_ID_ADMISSION = "admission";
	public final static String CARD_NODE_ID_USE = "use";
	public final static String CARD_NODE_ID_PAYMENT = "payment";
	public final static String CARD_NODE_ID_POINTS = "points";
	public final static String CARD_NODE_ID_LIMITS = "limits";
	public final static String CARD_NODE_ID_TOPS_FREE_INTEREST = "topsfreeinterest";
	public final static String CARD_NODE_ID_EXPECTED = "expected";
	
	public final static String CARD_NODE_ID_LOSS_LIST = "losslist";
	public final static String CARD_NODE_ID_LOSS_RECEIPT = "lossReceipt";
	public final static String CARD_NODE_ID_LOSS_CANCEL = "losscancel";
	
	// 전체 통화 환율조회 항목
	public static final SPMCBankExchangeRateItem getOtherExchange() {
		// Returns a new item on each call, so a caller may change it freely. Its link id is the
		// same string as the last bank entry built in SPMCServiceMenuView.
		SPMCBankExchangeRateItem other = new SPMCBankExchangeRateItem();
		other.currencyCode = "ALL"; 
		other.linkMenuId= "SPMC_BANK_MTBKER01000000";
		return other;
	}
	// SPEEDUP 환율조회 항목
	public static final SPMCBankExchangeRateItem getSpeedupExchange() {
		SPMCBankExchangeRateItem speedup = new SPMCBankExchangeRateItem();
		speedup.currencyCode = "SPEEDUP";
		speedup.linkMenuId= "SPMC_BANK_SPEEDUP";		
		return speedup;
	}
	
	public static final String getCallNo() {
		return getCallNo(SPMCConstants.getCurrentGroup());
	}
	/**
	 * Every current GROUP constant has a case, so any non-null argument gives a non-null dial
	 * string. A null argument throws NullPointerException at the switch.
	 */
	public static final String getCallNo(GROUP grp) {
		String retTel = null; 
		switch (grp) {
			case BANK:
				retTel = "tel:555-0101";
				break;
			case CARD:
				retTel = "tel:555-0102";
				break;
			case INVESTMENT:
				retTel = "tel:555-0103";
				break;
			case LIFE:
				retTel = "tel:555-0104";
				break;
		}
	return retTel;
	}
	
}
