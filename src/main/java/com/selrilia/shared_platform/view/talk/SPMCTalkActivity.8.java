package com.selrilia.shared_platform.view.talk;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.view.talk.custom.SPMCToast;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkEmoticonItem;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkMsgItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankNewAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankSmartNewAcntItem;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SPMCTalkActivity extends SHSPHybridActivity {
	/**
	 * Taken from the runtime class, so a subclass logs its own name.
	 */
	private final String CLASS_NAME = this.getClass().getSimpleName();

	private int mToastPosition;
	private String mNodeId;
	private String mNodeName;
	private String mCustomerId;
	private String mCustomerNo;
	private String mCustomerName;
	private String mHybridMenuName;
	private SPMCTalkEmoticonItem mCounselorProfilePhoto;

	/**
	 * Asks for new-account details for one product code through the generic open-API path.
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

	ArrayList<SPMCBankSmartNewAcntItem> mBankSmartNewProdList = new ArrayList<>();
	/**
	 * Sends pJsonObject under pTrxCode and builds the combined smart new-account list from the
	 * D3249 and D3251 responses.
	 */
	private void requestBankSmartNewProductList(final String pTrxCode, JSONObject pJsonObject) {
		// The listener is registered on the shared session container before the transaction is
		// sent.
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

				// A missing dataBody ends handling here. The alert is skipped while the activity
				// is finishing, because it needs a live activity to show on.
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

							// Only D3249 resets the list. D3251 relies on this, so the two
							// responses must keep arriving in that order.
							mBankSmartNewProdList.clear();

							// optInt gives 0 when the count is missing, so the list stays empty.
							int repeatCount = resp.optInt("반복횟수");
							SHSPLog.d("[TALK]", ">>>>> SMART ACCOUNT PRODUCT COUNT [D3249] : " + repeatCount);

							if (repeatCount > 0) {

								// get() throws when "등록내역" is missing even though the count is
								// positive. The catch below then drops the whole response.
								Object objClass = resp.get("등록내역");
								JSONArray smartArray = null;

								// One entry may arrive as a bare JSONObject, so it is wrapped in a
								// one-element array and the loop handles both shapes.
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

									// A month period wins over a day period. With neither key
									// present, contractPeriod is left unset.
									if (smartDetail.has("기간월")) { // "기간월"이 있는 경우
										bankSmartNewAcntItem.contractPeriod = smartDetail.getInt("기간월") + " 개월";
									} else if (smartDetail.has("기간일")) { // "기간월"이 없고 "기간일"이 있는 경우
										bankSmartNewAcntItem.contractPeriod  = smartDetail.getInt("기간일") + " 일";
									}

									int interestMathod = smartDetail.getInt("이자지급방법");   //이자지급방법
									int payPeriod = smartDetail.getInt("이자지급주기");       //이자지급주기

									// Codes other than 1 to 3 leave interestMethod unset.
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

									// A cycle of 0 means interest is paid at maturity. Any other
									// value is a month cycle, e.g. 3 gives "3 개월".
									if (payPeriod == 0) {
										bankSmartNewAcntItem.interestPeriod = "만기지급";
									} else {
										bankSmartNewAcntItem.interestPeriod = payPeriod + " 개월";
									}
									bankSmartNewAcntItem.isD3249 = true;
									bankSmartNewAcntItem.specialInterestRate = SPMCStringUtil.makeMoneyString( smartDetail.getString("승인이율") ) + "%";
									bankSmartNewAcntItem.counselor = smartDetail.getString("승인신청직원명");
									bankSmartNewAcntItem.counselorPhoneNo = smartDetail.getString("승인신청직원회사전화번호");
									// Converts an 8-digit yyyyMMdd string to the dotted yyyy.MM.dd
									// form.
									bankSmartNewAcntItem.expiryDate = SPMCStringUtil.changeDateFormat(smartDetail.getString("사용유효일"), "yyyyMMdd", "yyyy.MM.dd");     //사용유효일

									//신규가입 데이타 셋팅
									bankSmartNewAcntItem.param = new JSONObject();
									bankSmartNewAcntItem.param.put("accessRoute", "mobile");
									bankSmartNewAcntItem.param.put("상품코드", bankSmartNewAcntItem.productCode);
									bankSmartNewAcntItem.param.put("p_쿠폰신규여부"	, "Y");
									// The whole raw entry is passed on as the coupon info for the
									// sign-up screen.
									bankSmartNewAcntItem.param.put("p_쿠폰신규정보", smartDetail);
									bankSmartNewAcntItem.linkMenuId = "SPAP_BANK_APBKBG01010003";

									mBankSmartNewProdList.add(bankSmartNewAcntItem);

								}

							}

							//이어서 D3251 요청
							JSONObject autoReqParam = new JSONObject();
							autoReqParam.put("serviceCode", "D3251");									//요청 전문코드 넣기
							// Start and end are both today, so the query covers a single day.
							autoReqParam.putOpt("조회시작일자", SPMCStringUtil.getCurrentTime("yyyyMMdd"));		//조회시작일자
							autoReqParam.putOpt("조회종료일자", SPMCStringUtil.getCurrentTime("yyyyMMdd"));		//조회종료일자

							SHSPLog.d("[TALK]", "_____ D3251 param : " + autoReqParam.toString(4));
							// Chains the D3251 request through this same method. D3249 clears the
							// list and fills it, and D3251 then adds to it, so the list shown
							// covers both. Only the D3251 branch posts the talk message. If D3249
							// parsing throws a JSONException, D3251 is never requested and nothing
							// is shown.
							requestBankSmartNewProductList("BANK.BankPrdNewBranch", autoReqParam);

						} else if ("D3251".equals(serviceCode)) {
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

									// Only 1 counts as applied. Every other value, including a
									// missing one, becomes "미신청".
									if (autoTransFlag == 1) {
										autoSmartNewAcntItem.autoTransFlag = "신청";
									} else {
										autoSmartNewAcntItem.autoTransFlag = "미신청";
									}
									autoSmartNewAcntItem.isD3249 = false;
									autoSmartNewAcntItem.autoTransAmt = SPMCStringUtil.makeMoneyString( autoTransDetail.getLong("자동이체금액") );
									// Shown as "staff name(branch name)".
									autoSmartNewAcntItem.counselor = autoTransDetail.getString("등록직원명") + "(" +  autoTransDetail.getString("등록지점명") + ")";
									autoSmartNewAcntItem.expiryDate = SPMCStringUtil.changeDateFormat(autoTransDetail.getString("종료일자"), "yyyyMMdd", "yyyy.MM.dd");     //만기일자 (사용유효기간)
									//신규가입 데이타 셋팅
									autoSmartNewAcntItem.param = new JSONObject();
									autoSmartNewAcntItem.param.put("accessRoute", "mobile");
									autoSmartNewAcntItem.param.put("상품코드", autoSmartNewAcntItem.productCode);
									autoSmartNewAcntItem.param.put("p_예적금맞춤설계서여부"	, "Y");
									// The whole raw entry is passed on as the plan info for the
									// sign-up screen.
									autoSmartNewAcntItem.param.put("p_예적금맞춤설계서정보", autoTransDetail);
									autoSmartNewAcntItem.linkMenuId = "SPAP_BANK_APBKBG01010003";

									mBankSmartNewProdList.add(autoSmartNewAcntItem);

								}
							}

							// With no rows from either request, an info message offers a button to
							// the new-account menu.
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
								// The message gets this same list instance, not a copy. A later
								// D3249 response clears the list the message already holds.
								item.itemList = (ArrayList) mBankSmartNewProdList;
								item.counselor_photo =  mCounselorProfilePhoto;
								addTalk(item);

								SPMCToast toast = new SPMCToast(SPMCTalkActivity.this);
								toast.showToast(R.string.spmc_finance_service_toast_msg, 0, mToastPosition);
							}

						}

					}
					
				}catch (JSONException e) {
					SHSPLog.d("[TALK]", "JSONException @ parseBankCustomerNo()");
				}

			}
		});

		// The code set here is the value the finished handler compares against
		// "BANK.BankPrdNewBranch".
		tx.setCode(pTrxCode);
		tx.put(pJsonObject);
		tx.transmit();
	}

	private void requestBankAcntList() {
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
		JSONObject mReqObject = new JSONObject();
		try {
			mReqObject.put("serviceCode", "F3730");

			mReqObject.putOpt("조회구분", "1");
			// Queries today's rates, using the device clock's date.
			mReqObject.putOpt("조회일자", SPMCStringUtil.getCurrentTime("yyyyMMdd"));
			mReqObject.putOpt("고시회차", "0");
			mReqObject.putOpt("버전", "");

		} catch(JSONException e){}

		SHSPLog.d("[TALK]", "requestBankExchangeRate() - param : " + mReqObject.toString());

		requestOpenAPI("BANK.BankEtc", mReqObject);
	}

	private void requestInvestAcntListOpenAPI() {
		JSONObject mReqObject = new JSONObject();
		try {
			mReqObject.put("mcust_no", "");

		} catch(JSONException e){SHSPLog.trace(e);}

		SHSPLog.d("[TALK]", "requestInvestAcntListOpenAPI() - param : " + mReqObject.toString());

		requestOpenAPI("INVESTMENT.SHI-ASST-001", mReqObject);
	}

	/**
	 * Sends an empty body.
	 */
	private void requestLifeJoinProductListOpenAPI() {
		JSONObject mReqObject = new JSONObject();

		SHSPLog.d("[TALK]", "requestLifeJoinProductListOpenAPI() - param : " + mReqObject.toString());

		requestOpenAPI("INSURANCE.SHLreInonList", mReqObject);
	}

	private void addNothingTalk() {
		SPMCTalkMsgItem talkMsgItem = new SPMCTalkMsgItem();

		talkMsgItem.talkMsgType = SPMCConstants.TALK_MSG_TYPE.COUNSELOR_TEXT;
		// The current hybrid menu name is inserted into the no-result text.
		talkMsgItem.msg = String.format(getString(R.string.spmc_finance_no_result), mHybridMenuName);
		talkMsgItem.time = SPMCStringUtil.getCurrentTime();

		addTalk(talkMsgItem);
	}

	/**
	 * A null response keeps the previous mCustomerNo. The talk session starts either way, using
	 * the user's stored CI and NAME.
	 */
	private void parseBankCustomerNo(JSONObject pJsonObject) {
		if(pJsonObject != null) {
			mCustomerNo = pJsonObject.optString("고객번호");
		}

		mCustomerId = SHSPUser.instance().getString("CI");
		mCustomerName = SHSPUser.instance().getString("NAME");

		String reqJson = SPMCRequestJson.getReqJsonTalkStart(mNodeId, mNodeName, mCustomerId, mCustomerName, mCustomerNo);
		requestTalkStart(reqJson);
	}

	private void parseBankNewAcntList(JSONObject pJsonObject) {
		try {
			SHSPLog.d("[TALK]", "_____________________ BANK NEW ACCOUNT ____________________");
			SHSPLog.d("[TALK]", pJsonObject.toString(4));
			// getInt throws when the count is missing, and the catch then shows nothing at all. A
			// count of 0 posts the no-result message instead.
			int repeatCount = pJsonObject.getInt("반복횟수");
			SHSPLog.d("[TALK]", ">>>>> ACCOUNT PRODUCT COUNT : " + repeatCount);

			if(repeatCount == 0) {
				addNothingTalk();

			} else {
				Object objClass = pJsonObject.get("리스트");
				JSONArray datas;
				// One entry may arrive as a bare JSONObject, so it is wrapped in a one-element
				// array.
				if(objClass instanceof JSONObject ) { // 참여가 하나 일경우 JSONObject 또는 JSONArray로 받아올 수 있어서 형식 처리
					datas = new JSONArray();
					datas.put(objClass);
				} else {
					datas = pJsonObject.getJSONArray("리스트");
				}

				ArrayList<Object> bankNewAcntList = new ArrayList<>();

				for (int i = 0; i < datas.length(); i++) {
					SPMCBankNewAcntItem bankNewAcnt = getBankNewAcnt(datas.getJSONObject(i));
					SHSPLog.d("[TALK]", " - (" + i + ") New Acnt (" + (bankNewAcnt == null ? "null" : bankNewAcnt.prodCode) + ") : [" + (bankNewAcnt == null ? "null" : bankNewAcnt.prodName) + "]");

					// The entry is added even when getBankNewAcnt returns null. Only the log line
					// checks for null.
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

	/**
	 * Wraps one response in a one-element list so it renders the same way as the list response.
	 */
	private void parseBankNewAcnt(JSONObject pJsonObject) {
		ArrayList<Object> bankNewAcntList = new ArrayList<>();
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

}
