package com.selrilia.shared_platform.view.talk;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCFinanceConstants;
import com.selrilia.shared_platform.view.talk.http.SPMCHttpConstants;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTask;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;
import org.json.JSONException;
import org.json.JSONObject;

public class SPMCTalkActivity extends SHSPHybridActivity {

	/**
	 * The name is taken from the runtime class, so a subclass logs its own name.
	 */
	private final String CLASS_NAME = this.getClass().getSimpleName();

	private String mTalkId;
	private String mCustomerId;
	private String mCustomerName;
	private String mCustomerNo;
	private String mNodeId;
	private String mNodeName;
	private int mSeqNo;

	private SPMCNetTask mTask;

	private String mHybridMenuId;
	private String mHybridMenuName;
	private JSONObject mHybridParam;
	private boolean mIsTalkStarted = false;

	private void runMenu(String menuId, String param) {
		SHSPLog.d("[TALK]", "[FINANCE SERVICE] runMenu(" + menuId + ", " + param + ")");

		// The title is set before the membership check, so it changes even when the no-member
		// popup is shown.
		mHybridMenuName = SPMCFinanceConstants.getMenuTitle(menuId);

		// The two investment menus skip the membership check because they only show an exit
		// dialog. Any other menu needs the user to be a customer of the menu's session group, or
		// skipCheckMember to allow it. If neither holds, the no-member popup below is shown
		// instead.
		if("SPMC_INVEST_CURR_PRC".equals(menuId) || "SPMC_INVEST_OPEN_ACNT".equals(menuId) || SHSPUser.instance().isCustomer(getSessionGroup(menuId)) || skipCheckMember(menuId)) {
			// 뱅킹
			if("SPAP_BANK_APBKBG01010003".equals(menuId)){
				// putOpt skips null values, so an empty string keeps the GBN key in the request.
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
				try {
					// This overwrites mCustomerId with CI, so later talk-end requests also carry
					// CI.
					mCustomerId = SHSPUser.instance().getString("CI");
					json.put("serviceCode", "D3249");
					// An empty or null CI is sent as "" so the key is always present; putOpt would
					// drop a null.
					json.putOpt("\uace0\uac1d\ubc88\ud638", SPMCStringUtil.isEmptyString(mCustomerId) ? "" : mCustomerId);
					// The start and end dates are both today in yyyyMMdd form, giving an
					// eight-digit, single-day range.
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
				// Without menu JSON from the navigator, nothing is shown for these menus.
				if(SHSPNavigator.instance().menuJson(menuId) != null) {
					mHybridMenuId = menuId;
					mHybridMenuName = SPMCFinanceConstants.getMenuTitle(menuId);

					// The hybrid parameters are rebuilt for each of these menus; accessRoute is
					// always "mobile".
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
								// The talk-end request carries the current sequence number. It is
								// fired with a null listener, so its result is not waited for
								// before exitTalk and navigation.
								String requestParam = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
								mTask = new SPMCNetTask(SPMCTalkActivity.this, null);
								mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), requestParam);
								exitTalk();
								// The target app type picks the route: an external app launch for
								// MEMBER_SALIMI, an in-app menu for MEMBER_INVESTMENT, and
								// otherwise a screen opened with HISTORY set to NEW. Investment
								// customer status picks which menu is used.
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
								// This is the same talk-end-then-leave sequence as for the
								// real-time price menu.
								String requestParam = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
								mTask = new SPMCNetTask(SPMCTalkActivity.this, null);
								mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), requestParam);
								exitTalk();
								// Under MEMBER_SALIMI the non-customer menu is always launched,
								// whatever the user's customer status.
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
								// The talk is ended before the external browser is opened.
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
			// The message is a format string filled with the current group name.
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
		// The writing indicator is switched on only once the talk has started, but every callback
		// below switches it off unconditionally.
		if(mIsTalkStarted) requestTalkWritingStatus(true);

		// The session container's event listener is pointed at this activity before each transmit.
		SHSPAPISessionContainer.instance().setEventListener(this);

		SHSPAPITransaction transaction = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {

			@Override
			public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
				SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] CANCEL : " + transaction.toString());
				requestTalkWritingStatus(false);
				// For the customer-number lookup, cancel still starts the talk with CI and NAME
				// from SHSPUser, so a failed lookup never blocks the talk. mCustomerNo keeps
				// whatever value it already had.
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
				// Same fallback as on cancel: a failed customer-number lookup still starts the
				// talk.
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
				JSONObject json = apiTransaction.response().optJSONObject("dataBody");
				JSONObject jsonRequest = apiTransaction.request().optJSONObject("dataBody");
				// This serviceCode is the body field sent in the request, such as "T0100", and not
				// the transaction code passed to this method. It tells apart the two kinds of
				// answers that share "BANK.BankEtcGuest".
				String serviceCode = jsonRequest.optString("serviceCode");

				// A response without dataBody is not parsed. The customer-number lookup falls back
				// to starting the talk; other codes show an error, unless the activity is
				// finishing and a dialog can no longer be attached to it.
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

				if("BANK.BankEtcCustinfo".equals(apiTransaction.code())) {
					parseBankCustomerNo(json);
				}
				// 뱅킹
				else if("BANK.BankEtcGuest".equals(apiTransaction.code())) {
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
			transaction.setErrorPopupEnabled(false);
		}

		// The callbacks dispatch on this code, so it must be set before transmit.
		transaction.setCode(serviceCode);
		transaction.put(json);
		transaction.transmit();
	}

	/**
	 * [Bank] [Open API] 고객번호 요청
	 */
	private void requestBankCustomerNo() {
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
		// Unlike requestBankCustomerNo, the common node list is always requested afterwards,
		// whether the lookup is cancelled, fails or succeeds.
		JSONObject json = new JSONObject();
		try {
			json.put("serviceCode", "C2310");
			json.putOpt("\uac80\uc0c9\uad6c\ubd84", 1);
			json.putOpt("\ubc84\uc804", "");
		} catch (JSONException e) {}

		SHSPLog.d("[TALK]", "requestBankCustomerNo() - param : " + json.toString());

		// The indicator is switched on here unconditionally, while requestOpenAPI does so only
		// once the talk has started.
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
							// getString throws when the key is missing; the exception is caught,
							// so mCustomerNo then keeps its previous value.
							mCustomerNo = json.getString("\uace0\uac1d\ubc88\ud638");
						} catch (JSONException e) {
							SHSPLog.d("[TALK]", "JSONException @ parseBankCustomerNo()");
						}
					}
				}

				requestCommonNodeList();
			}
		});

		// The lookup's outcome never reaches the user; the flow simply continues to the node list.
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

}
