package com.selrilia.shared_platform.view.talk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPNavigationBar;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.http.SPMCHttpConstants;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTask;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 대화하기 화면을 담당하는 Activity Controller
 * 
 */
public class SPMCTalkActivity extends SHSPHybridActivity {

	/**
	 * getClass() is used so that a subclass logs under its own name.
	 */
	private final String CLASS_NAME = getClass().getSimpleName();



	private boolean clearHybrid = false;

	// 1:1 대화 시작 데이터
	private String mCallNo;			// ARS 번호
	private boolean mIsContinueTalk = false;   // 대화 이어하기 여부
	private String parameter;

	private String mBaseMenuId;
	private String mChannelId;		// 채널 ID
	private String mCustomerId;		// 고객 CI
	private String mCustomerNo;
	private String mNodeId;		//해당 프로세스로 바로 진입하기 위한 노드아이디.
	private String mNodeName;		//노드명.
	private String mCustomerName;	// 고객 이름
	private String mAlias;			// 대화 채널 이름 (즉, alias)
	private String mParentId;	// 부모 ID
	private String mTalkId;		// 대화 ID
	private int mSeqNo;

	// 푸시로 진입했는지 여부
	private boolean mIsFromPush = false;

	private SPMCNetTask mTask;		// HTTP 통신 task

	private String mNativeMenuId;
	private String mNativeParam;

	// Push 처리 데이터
	private boolean mIsGoToLogin = false; // 로그인 화면 이동 체크 여부

	private SHSPNavigationBar mHybridNavigationBar;

	private void showErrorMsgAndExitToMain(String msg) {
		// No dialog is shown once the activity is finishing, since its window is being torn down.
		if (!isFinishing()) {

			// An empty message falls back to the standard no-response text.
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
							// Polling stops before the end-of-talk request is sent. That request
							// has no listener and replaces mTask.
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
							// Choosing confirm cancels the transfer request and keeps the talk
							// open.
							requestTalkTranCancel();
						}
					}, false);
		}

	}

	/**
	 * ARS로 연결을 요청합니다.
	 */
	private void dialToARS(String callNo) {
		// The talk screen is closed before the dialer opens.
		exitTalk();

		Intent callAgent = new Intent(Intent.ACTION_DIAL);
		// The number is parsed exactly as given. ACTION_DIAL only prefills the dialer when the
		// value already carries the "tel:" scheme.
		callAgent.setData(Uri.parse(callNo));
		startActivity(callAgent);
	}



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
							// The last index is the top of the back stack, for example index 2
							// when there are 3 entries.
							FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(size - 1);
							String _tag = backEntry.getName();
							SHSPHybridFragment fragment = (SHSPHybridFragment) findFragmentByTag(fm, _tag);

							updateNavigation(fragment);

							// The flag is consumed once. Only a pop that set it updates menuID to
							// the new top fragment and saves it.
							if (_isPopBackStack) {
								_isPopBackStack = false;
								menuID = fragment.getMenuID();
								saveActivator();
							}
						}
					}
				});
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		
		SHSPLog.d("[TALK]", "----------------------------------- [" + CLASS_NAME + "] onNewIntent()");
		
		// 공통영역 #1. 로그인에서 돌아 온 경우 대화 상태 업데이트
		if (mIsGoToLogin) {
			// The flag is cleared first, so later intents take the normal navigation path.
			mIsGoToLogin = false;

			// The login update is sent only when the login succeeded. The finance service call
			// below runs in either case.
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

	@Override
	protected void navigation(final Intent intent) {

		// Without the extra, the previous parameter is kept and still drives the popup check in
		// updateNavigation.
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
		onBackPressed();
	}

	@Override
	public boolean close(JSONObject jsonObject) {

		String option = "";
		// The option defaults to "" so the equals check is null-free when "HISTORY" is absent.
		if (jsonObject != null && jsonObject.has("HISTORY")) {
			option = jsonObject.optString("HISTORY");
		}

		if (isShowHybrid()) {
			// "CLEAR" hides the whole hybrid area and returns before onBackPressed, so no single
			// entry is popped.
			if (option.equals("CLEAR")) {
				clearHybrid = true;
				hideHybrid();
				return false;
			}

			FragmentManager fm = getSupportFragmentManager();
			int size = fm.getBackStackEntryCount();
			
			if (size > 1) {
				// Index size - 2 is the entry beneath the current screen, the one shown after
				// onBackPressed. It receives the result before the pop, so this runs only when
				// there are at least two entries.
				FragmentManager.BackStackEntry backEntry = fm.getBackStackEntryAt(size - 2);
				String _tag = backEntry.getName();

				SHSPHybridFragment fragment = (SHSPHybridFragment) findFragmentByTag(fm, _tag);				
				fragment.onResult(jsonObject);
			}
		}

		onBackPressed();

		return false;
	}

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
						// A score of 0 or below is not sent. The talk is exited either way,
						// including when "type" or "result" is missing.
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	SHSPLog.d("[TALK]", "----------------------------------- [" + CLASS_NAME + "] onCreate()");
    	 super.onCreate(savedInstanceState);
    	
    	mBaseMenuId = getIntent().getStringExtra("id");
		initLayout();
		
		// 1:1 대화 시작 또는 이어하기 처리를 위한  파라미터 수신
		// parameter = JSON (isTalkContinue, ticketId, nodeId, nodeName, alias, parentId)
		// 또는 푸시 진입 시 parameter = JSON (mo, cs, ta)
		if (getIntent() != null) {
			try {
			
				// A malformed parameter string lands in the empty catch below. Every start field
				// then keeps its default, and a new talk is started.
				JSONObject params = new JSONObject(getIntent().getStringExtra("parameter"));
				// An empty "mo" value means a normal entry from a menu. Any other value is treated
				// as a push entry using the "cs" and "ta" keys.
				if (SPMCStringUtil.isEmptyString(params.optString("mo"))) {

					mIsContinueTalk = params.optBoolean("isTalkContinue");
					mChannelId = SPMCConstants.getChannelId();
					mNodeId = params.optString("nodeId");
					mNodeName = String.format(getString(R.string.spmc_talk_start_msg), params.optString("nodeName"));
					mAlias = params.optString("alias");
					mParentId = params.optString("parentId");
					
					if (mIsContinueTalk) {
						// Unlike the optString calls, this throws when "ticketId" is missing.
						// Control then goes straight to the catch with mTalkId still null.
						mTalkId = params.getString("ticketId");
					}
	
				} else {
					// 푸시로 진입한 경우
					mIsFromPush = true;
					if (SHSPUser.instance().isLogin()) {

						mIsContinueTalk = true;

						String csType = params.optString("cs");

						// An unknown or missing "cs" value leaves both the current group and
						// mNodeId unchanged.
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

						// This is read only after the group switch above, so it follows the group
						// chosen from "cs".
						mChannelId = SPMCConstants.getChannelId();
						mTalkId = params.optString("ta");
					} else {
						exitTalk();
					}
				}

			} catch (JSONException e) {
			}
		}


			setTalkTitle();
		// 이어하기 인 경우
		if (mIsContinueTalk) {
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
}
