package com.selrilia.shared_platform.view.talk;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;
import androidx.fragment.app.FragmentManager;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.http.SPMCHttpConstants;
import com.selrilia.shared_platform.view.talk.parse.SPMCParser;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTask;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTaskCallback;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import java.util.ArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class SPMCTalkActivity extends SHSPHybridActivity {

	private final String CLASS_NAME = getClass().getSimpleName();

	private String mChannelId;
	private String mNodeId;
	private String mCustomerId;
	private String mTalkId;
	private int mSeqNo;
	private boolean mIsTalkStarted;
	private boolean mIsContinueTalk = false;
	private boolean mIsFromPush = false;


	/*================================ TASK ================================*/
	private SPMCNetTask mTask;

	/*================================ LIBRARY ================================*/
	private ArrayList<String> mRestrictedWordList;

	/**
	 * 금지어 체크 <br>
	 * 포함된 첫 금지어를 반환하고, 없으면 null
	 */
	private String checkRestrictedWord(String msg) {
		if (SPMCStringUtil.isEmptyString(msg) || mRestrictedWordList == null || mRestrictedWordList.size() == 0) {
			return null;
		}

		for (String word : mRestrictedWordList) {
			if (msg.contains(word)) {
				return word;
			}
		}

		return null;
	}

	/*================================ UI ================================*/

	private boolean clearHybrid = false;
	private String mCallNo;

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
		_navigationBar.setMenuButtonVisibility(View.GONE);
	}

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

	public void callFromHybrid(String json) {
		SHSPLog.d("CallFromHybrid", "____________________ [SPMCTalkActivity] callFromHybrid(" + json + ")");
		JSONObject obj;

		try {
			obj = new JSONObject(json);
			String type = obj.getString("type");

			if ("diagnosis".equals(type)) {
				String question = obj.getString("result");

				String reqJson = SPMCRequestJson.getReqJsonTalkSendText(mCustomerId, mTalkId, mSeqNo, question, false);
				requestTalkSend(reqJson);

				// 메시지 전송 후 웹 화면 닫기.
				clearHybrid = true;
				hideHybrid();

			} else if ("close".equals(type)) {
				SHSPLog.d("CallFromHybrid", ":::::::::::::::: hideHybrid()");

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
				final String reqJson = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
				mTask = new SPMCNetTask(this, null);
				mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);

				exitTalk();
			} else if ("dial".equals(type)) {
				final String reqJson = SPMCRequestJson.getReqJsonTalkEnd(mCustomerId, mTalkId, mSeqNo);
				mTask = new SPMCNetTask(this, null);
				mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);

				String callNo = obj.getString("phoneNo");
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
		mIsContinueTalk = false;

		mTask = new SPMCNetTask(this, new SPMCNetTaskCallback() {

			@Override
			public void updateProgress(long totalSize) {
			}

			@Override
			public void onResponseError(String msg) {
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
				
				if (parse.errorCode == 0) {
					setTalkTitle();	// 상담제목 설정

					// 이모티콘, 금지어
					requestTalkEmoticon();
					requestCommonRestrictedWord();

					// 상담시작 요청에 대한 응답의 경우, 전문키로 분기
					if ("TalkStart".equals(parse.command)) {
						parseTalkStart(parse.data);
					}
					// 상담확인요청에 대한 응답의 경우, 전문키로 분기
					else if ("TalkContents".equals(parse.command)) {
						parseTalkReceive(parse.data);

						// talk 이 시작됨, polling
						mIsTalkStarted = true;
						startPollingTask();

					}

				} else {

					String errMsg = parse.errorMsg;

					if ("TalkStart".equals(parse.command)) {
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
		String reqJson = SPMCRequestJson.getReqJsonTalkTranCancel(mCustomerId, mTalkId, mSeqNo, getString(R.string.spmc_trans_cancel_msg_to_counselor));

		mTask = new SPMCNetTask(this, null);

		mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);
	}
	
}
