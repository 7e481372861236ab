/*
 * Runs the electronic tax bill exchange, with onReceive routing each response by its tag. A
 * bill-ID response is stored on the application object and immediately triggers the session
 * request, which reads that ID back. The session key is stored only on response code "000".
 * requestCreateXML and requestIssureTax post euc-kr encoded form parameters with this service as
 * listener. Their responses are parsed into an MTaxinvoiceVO that replaces the event's receive
 * data before it travels on, and errorErrorCheck turns that VO's result code into a display
 * message.
 */
package com.selrilia.sswf.common.dataservice;

import android.app.Activity;
import android.telephony.PhoneNumberUtils;

import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.cert.taxbill.SBElecTaxBillDataParser;
import com.selrilia.sswf.common.component.cert.taxbill.vo.MTaxinvoiceVO;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.parser.XMLDataParser;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.util.StringUtil;

/**
 * 전자세금계산서  DataService
 */
public class SBTaxBillDataService extends DataService {
	
	/**
	 * Each request sets one of these tags, and onReceive compares ev.getTag() against them to
	 * choose its branch.
	 */
	public static int TAG_GET_BILLID = 120911;			//전자세금계산서ID요청
	public static int TAG_GET_SESSION = 120912;		//전자세금계산서 발급용 세션가져오기
	public static int TAG_CREATE_XML = 129324;			//전자세금계산서 XML 생성 요청
	public static int TAG_ISSURE_TAX = 239322;			//전자세금계산서 발급신청 요청

	public SBTaxBillDataService(DataServiceListener l) {
		super(l);
	}
	
	@Override
	public boolean onReceive(RequestEvent ev) {
		
		// The receive data must be a non-null String here. Only the lengths of its two halves are
		// logged: with 7 characters, the first half has 3 and the second has 4.
		String msg = (String)ev.getReceiveData();
		
		log.error("************************************************ 로그 출력 시작");
		log.error(" >>>>> length(1) : " + msg.substring(0, msg.length() / 2).length() );
		log.error(" >>>>> length(2) : " + msg.substring(msg.length() / 2).length() );
		log.error("************************************************ 로그 출력 종료");
		
		/*---------------------------------
		 * 전자세금계산서ID 가져오기
		 -------------------------------*/
		if (ev.getTag() == TAG_GET_BILLID) {
			// getContext() must be an Activity for this cast to succeed; the application object is
			// where reqTaxSession later reads the bill ID back.
			BaseApplication application = (BaseApplication)((Activity) getContext()).getApplication();
			application.setTaxBiillID( ev.getPaseData().findString("BILLID") );
			log.error("######################### [전자세금계산서ID 가져오기] #########################");
			log.debug(" >>>>> BILLID : " + application.getTaxBiillID());
			log.error("#########################################################################");
			
			// This must follow setTaxBiillID, because reqTaxSession sends
			// application.getTaxBiillID() in its request body.
			reqTaxSession();
			// Each handled tag returns true without calling super.onReceive; only unmatched tags
			// reach the base class.
			return true;
		}
		
		/*---------------------------------
		 * 전자세금계산서 발급용 세션 가져오기
		 -------------------------------*/
		else if (ev.getTag() == TAG_GET_SESSION) {
			BaseApplication application = (BaseApplication)((Activity) getContext()).getApplication();
			
			DataSet taxInfo = ev.getPaseData();
			
			log.debug("########################## [전자세금계산서 세션] ##########################");
			log.debug(">>>>>  응답코드 : " + taxInfo.findString("응답코드"));
			log.debug(">>>>> 응답메시지 : " + taxInfo.findString("응답메시지"));
			// The session key is deliberately printed as a mask rather than its value.
			log.debug(">>>>>    세션키 : " + "******");
			log.debug("#######################################################################");
			
			String _응답코드 = taxInfo.findString("응답코드");
			// A null or any non-"000" code leaves the previously stored session ID unchanged.
			if ("000".equals(_응답코드)) {
				application.setTaxSessionID( taxInfo.findString("세션키") );
			}
			
			return true;
		}
		
		/*---------------------------------
		 * 전자세금계산서 요청 XML 생성 요청
		 * requestCreateXML(String)
		 -------------------------------*/
		else if (ev.getTag() == TAG_CREATE_XML) {
			SBElecTaxBillDataParser parser = new SBElecTaxBillDataParser();
			MTaxinvoiceVO request = parser.parseTaxBill( (String)ev.getReceiveData() );
			// JOB is overwritten with "20" after parsing, so whatever JOB the server returned is
			// not what the listener sees.
			request.setJOB("20");
			ev.setReceiveData(request);
			
			log.debug("########################## [전자세금계산서 XML 생성] ##########################");
			log.debug("                      업무구분(JOB) : " + request.getJOB());
			log.debug("                      화면구분(CMD) : " + request.getCMD());
			log.debug("                   공급자구분(FLOW) : " + request.getFLOW());
			log.debug("                   사업자번호(S_NO) : " + request.getCOMP_NO());
			log.debug("                    로그인ID(S_ID) : " + request.getLOGIN_ID());
			log.debug("                발행매체구분(SOURCE) : " + request.getSOURCE());
			log.debug("                 사업자구분(Biz_tp) : " + request.getBIZ_TP());
			log.debug("                세션키(Session_key) : " + "******");
			log.debug("                결과코드(RESULT_CD) : " + request.getRESULT_CD());
			log.debug("             결과메시지(RESULT_MSG) : " + request.getRESULT_MSG());
			// Indexing [0] requires HEADER_LIST to hold at least one entry; an empty array throws
			// ArrayIndexOutOfBoundsException here.
			log.debug("                    관리키(DOC_ID) : " + request.getHEADER_LIST()[0].getDOC_ID());
			log.debug("                 거래참조번호(NA_TV) : " + request.getHEADER_LIST()[0].getNATV_NO());
			log.debug("             승인번호(NTS_ISSUE_ID) : " + request.getHEADER_LIST()[0].getNTS_ISSUE_ID());
			log.debug("                   일련번호(TAX_NO) : " + request.getHEADER_LIST()[0].getTAX_NO());
			log.debug("   세금계산서 XML(RES_TAX_XML_PARAM) : " + request.getRES_TAX_XML_PARAM());
			log.debug(" 암호화용 대칭키(RES_KMCERTPEM_PARAM) : " + "******");
			log.debug("#######################################################################");
			
			return true;
		}
		
		/*---------------------------------
		 * 전자세금계산서 발급신청 요청
		 * requestIssureTax(MTaxinvoiceVO)
		 -------------------------------*/
		else if (ev.getTag() == TAG_ISSURE_TAX) {
			SBElecTaxBillDataParser parser = new SBElecTaxBillDataParser();
			// Unlike the XML-creation branch, the parsed VO is passed on with its JOB untouched.
			MTaxinvoiceVO taxInfo = parser.parseTaxBill( (String)ev.getReceiveData() );
			ev.setReceiveData(taxInfo);
			
			log.debug("########################## [전자세금계산서 발급신청] ##########################");
			log.debug("                      업무구분(JOB) : " + taxInfo.getJOB());
			log.debug("                      화면구분(CMD) : " + taxInfo.getCMD());
			log.debug("                   공급자구분(FLOW) : " + taxInfo.getFLOW());
			log.debug("                   사업자번호(S_NO) : " + taxInfo.getCOMP_NO());
			log.debug("                    로그인ID(S_ID) : " + taxInfo.getLOGIN_ID());
			log.debug("                발행매체구분(SOURCE) : " + taxInfo.getSOURCE());
			log.debug("                 사업자구분(Biz_tp) : " + taxInfo.getBIZ_TP());
			log.debug("                세션키(Session_key) : " + "******");
			log.debug("                결과코드(RESULT_CD) : " + taxInfo.getRESULT_CD());
			log.debug("             결과메시지(RESULT_MSG) : " + taxInfo.getRESULT_MSG());
			log.debug("                    관리키(DOC_ID) : " + taxInfo.getHEADER_LIST()[0].getDOC_ID());
			log.debug("                 거래참조번호(NA_TV) : " + taxInfo.getHEADER_LIST()[0].getNATV_NO());
			log.debug("             승인번호(NTS_ISSUE_ID) : " + taxInfo.getHEADER_LIST()[0].getNTS_ISSUE_ID());
			log.debug("                   일련번호(TAX_NO) : " + taxInfo.getHEADER_LIST()[0].getTAX_NO());
			log.debug("   세금계산서 XML(RES_TAX_XML_PARAM) : " + taxInfo.getRES_TAX_XML_PARAM());
			log.debug(" 암호화용 대칭키(RES_KMCERTPEM_PARAM) : " + "******");
			log.debug("#######################################################################");
			
			return true;
		}
		
		return super.onReceive(ev);
	}
	 
	 
	/**
	 * Returns null for "000", a fixed Korean message for "101" that ignores the server text, and
	 * "[code] message" for every other code, listed or not. For example, code "902" with message
	 * "X" gives "[902] X". A null code falls through to the last branch, and String.format then
	 * renders it as "[null] ...".
	 */
	public static String errorErrorCheck(MTaxinvoiceVO resultVO) {
		 
		String 응답코드 = resultVO.getRESULT_CD();
		String 응답메시지 = resultVO.getRESULT_MSG();
		String 결과메시지 = null;
 
		if ("000".equals(응답코드) ) {
			//code 000일때 메시지 처리 필요 없음.
		} else if ("101".equals(응답코드) ) {
			결과메시지 = "로그인한 인증서정보와 선택한 전자세금계산서발급용 인증서정보가 일치하지 않습니다.\n다시 시도하여 주시기 바랍니다.";
		} else if ("102".equals(응답코드) ) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else if ("103".equals(응답코드) ) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else if ("201".equals(응답코드)) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else if ("900".equals(응답코드)) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else if ("901".equals(응답코드)) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else if ("902".equals(응답코드)) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else if ("903".equals(응답코드)) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else if ("904".equals(응답코드)) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else if ("911".equals(응답코드)) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else if ("912".equals(응답코드)) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else if ("913".equals(응답코드)) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else if ("999".equals(응답코드)) {
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} else {
			// 다른 코드가 있는 경우  확인하여야 함.
			결과메시지 = String.format("[%s] %s", 응답코드, 응답메시지);
		} 
		
		return 결과메시지;
	}
	
	
	/**
	 * 전자세금계산서 발급용 세션 가져오기
	 */
	private void reqTaxSession() {
		
		// Wraps getLoginInfo() in a DataSet so the business number can be looked up by key.
		DataSet loginInfo = new DataSet(getLoginInfo());
		
		log.error("##################[로그인 정보]######################");
		loginInfo.printAllData();
		log.error("##################################################");
		
		String 사업자번호 = loginInfo.findString("COM_SAUPJA_NO");
		// The number is normalised before length() is called below.
		사업자번호 = StringUtil.notNullString(사업자번호);
		
		// 사업자번호가 10자리가 넘을 경우에 뒤에서 부터 10자리만 셋팅 한다.
		if ( 사업자번호.length() > 10 ) {
			// The last ten characters are kept. For example, "123456789012" has length 12, giving
			// beginIndex 2 and the result "3456789012".
			int beginIndex = 사업자번호.length() - 10;
			사업자번호 = 사업자번호.substring(beginIndex);
		}
		
		
		BaseApplication application = (BaseApplication)((Activity) getContext()).getApplication();
		
		// The request carries the bill ID stored by the TAG_GET_BILLID branch, so a session
		// requested before that ID arrives would send whatever ID the application held.
		DataSet data = new DataSet();
		data.setKey("311106");
		data.setData("거래구분", "10");
		data.setData("전자세금계산서ID", application.getTaxBiillID());
		data.setData("사업자번호", 사업자번호);
		
		
		// Tagging with TAG_GET_SESSION routes the reply to the session branch of onReceive.
		requestData(
				SBConst.getURL( "/common/mcb/jsp/callMcbCommonService.jsp" ),
				null,
				data,
				TAG_GET_SESSION);
		
		
	}
	
	/**
	 * 발급용 XML 생성요청
	 * @param json
	 */
	public void requestCreateXML(String json) {
		
		// With null input, no request is sent, so no TAG_CREATE_XML response ever arrives.
		if (json == null) {
			log.error("###################################");
			log.error(">>>>> JSON 데이터가 존재하지 않습니다.");
			log.error("###################################");
			return;
		} else {
			DataSet ds = new DataSet();
			// The JSON is sent as a single form field and encoded in euc-kr by generateHttp.
			ds.setData("REQ_TAX_INFO_PARAM", json);
			
			XMLDataParser parser = new XMLDataParser();
			RequestInfo info = new RequestInfo();			
			info.reqEncType	= "euc-kr";
			info.reqHttpParam = parser.generateHttp(ds, info.reqEncType);
			info.reqUrl = SBConst.getTaxBillURL( SBConst.URL_BIZ_TAX_XML_CREATE );
			// Setting this service as listener is what brings the response back into onReceive
			// with the tag set next.
			info.listener = this;
			info.tag = TAG_CREATE_XML;
			
			requestData(info);
		}
	}
	
	
	
	/**
	 * 발급요청하기
	 * @param vo
	 */
	public void requestIssureTax(MTaxinvoiceVO vo) {
		// A null VO logs and returns, so no TAG_ISSURE_TAX response will follow.
		if (vo == null) {
			log.error("###################################");
			log.error(">>>>> MTaxinvoiceVO 데이터가 존재하지 않습니다.");
			log.error("###################################");
			return;
		} else {

			try {
				SBElecTaxBillDataParser parser = new SBElecTaxBillDataParser();
				
				DataSet ds = new DataSet();
				// The VO is serialised by the same parser type that later parses the issue
				// response.
				ds.setData("REQ_TAX_INFO_PARAM", parser.generate(vo));
				
				RequestInfo info = new RequestInfo();
				info.reqEncType	= "euc-kr";
				info.reqHttpParam = parser.generateHttp(ds, info.reqEncType);
				info.reqUrl = SBConst.getTaxBillURL( SBConst.URL_BIZ_TAX_ISSURE );
				info.listener = this;
				info.tag = TAG_ISSURE_TAX;
				
				requestData(info);
				
			} catch (Exception e) {
				// Any failure while building or sending is only printed; the caller is not
				// notified and no response follows.
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Strips separators, then replaces every "+82" with "0". For example, "+82 10-1234-5678"
	 * becomes "+821012345678" and then "01012345678". A NullPointerException from this chain is
	 * swallowed, and phoneNo is returned unchanged.
	 */
	public String getLocaleFormat(String phoneNo) {
		
		String curNumber = phoneNo;
		try {
			curNumber = PhoneNumberUtils.stripSeparators(phoneNo).replace("+82", "0");
		} catch (NullPointerException ntfe) {
		}
		
		return curNumber;
	}
	
}
