/*
 * Registration step where the user picks which bank accounts get transaction notifications. Setup
 * parses login info from the launching intent and fetches the account list through one of two
 * request builders, chosen by a login-info field. A fetch with rows builds a selectable list; an
 * empty fetch goes straight to the success screen. The confirm button either posts the checked
 * rows or sends a join request, again chosen by a login-info field. mListData is shared state: the
 * fetch callbacks set it, the row click and select-all handlers change flags inside its rows, and
 * both submit builders read it.
 */
package com.selrilia.sswf.smail.activity.registerService;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.package_.JsonKeyLookup;
import com.package_.JsonKeys;
import com.package_.PushStore;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.cert.SBCertUtil;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.CustomCheckBoxManager;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.telsarix.AntiVirusManager;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList.Adapter.Adapter_OneRadioButton;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 등록 서비스 : 거래 알림 계좌 설정 
 */
public class RegNotiTransBankActivity extends SmailBaseActivity implements View.OnClickListener{
	/**
	 * Set in onCreate_init and returned by each request listener's getContext, so the network
	 * callbacks have a context to work with.
	 */
	public Context mContext;
	public Topbar mTitleBar;
	/**
	 * Login info parsed from the launching intent. The fetch, submit and join builders read it, it
	 * goes to the success screen as a JSON string, and a successful join adds one field to it
	 * first.
	 */
	public JSONObject mData_autoLoginInfo;
	
	/**
	 * Account rows from the last successful fetch. The handlers change check fields inside these
	 * same row objects, so the adapter and both submit builders see each change without copying.
	 */
	private JSONArray mListData = null;
	/**
	 * Built over mListData in setListView; each change to the rows is followed by
	 * notifyDataSetChanged so the list redraws.
	 */
	private Adapter_OneRadioButton mAdapter = null;
	private ListView mListView = null;
	/** 결과 JSONArray  */
	private JSONArray mResultList = null;
	/** 전체선택 버튼 */
	private CustomCheckBoxManager mCheckBoxAll = null;
	
	public static final int TAG_NEW_JOIN = 302;
	
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setup runs from here only when the base activity's permission flag is false; otherwise
		// onCreate_init is not called in this method.
		if(isNeedRequestPermissionCheck==false) {
			onCreate_init();
		}
	}
	/**
	 * No layout is set here; the content view is set only later, in initLayout, once a fetch
	 * returns rows.
	 */
	private void onCreate_init() {
		this.mContext = this.getContext();
		
		try {
			// The intent's string extra must hold a JSON object, because every later step reads
			// fields from the parsed result.
			mData_autoLoginInfo = new JSONObject(getIntent().getStringExtra(""));
		} catch (JSONException e) {
		}
		
		String userValue = mData_autoLoginInfo.optString(AntiVirusManager.decodeString(""));
		
		String customerJumin = UtilMethod.getCustomerJumin(mData_autoLoginInfo);
		
		
		// The same login-info field is compared with a fixed literal. A match uses
		// requestUserAccount; anything else uses requestUserAccount_SP, which builds a different
		// payload and, on failure, goes on to the success screen instead of exiting.
		if(mData_autoLoginInfo.optString(JsonKeys.decodeKey("")).equals("")) {
			requestUserAccount(userValue, customerJumin);
		}else {
			requestUserAccount_SP(userValue, customerJumin);
		}
	}
	
	/** 계좌 설정 선택 저장 */
	private void requestSetAccount() {
		/** 결과 리스트 초기화 */
		mResultList = new JSONArray();
		// Gets each selected row's account number from UtilMethod.getNotiAccountNoFromGubun,
		// followed by a decoded separator, in the same order as mResultList.
		StringBuffer alterString = new StringBuffer();
		/** 선택된 계좌 리스트 추출 */
		if(mListData != null) {
			for(int i=0; i<mListData.length(); i++)	{
				JSONObject rowData = mListData.optJSONObject(i);
				String CHECK_DATA	= rowData.optString(AntiVirusManager.decodeString(""));
				// A row counts as selected only when its check field is non-null and equals the
				// fixed literal; the fetch callbacks, the row click handler and the select-all
				// handler write this field.
				if(UtilMethod.isNotNull(CHECK_DATA) && CHECK_DATA.equals("")) {
					final JSONObject addData = new JSONObject();
					
					try {
						addData.put(JsonKeys.decodeKey(""), rowData.optString(AntiVirusManager.decodeString("")));
						// The account number comes from UtilMethod.getNotiAccountNo(rowData), not
						// straight from a single row field.
						addData.put(JsonKeys.decodeKey(""), UtilMethod.getNotiAccountNo(rowData));
						addData.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
					} catch (JSONException e) { }
					
					mResultList.put(addData);
					
					alterString.append(UtilMethod.getNotiAccountNoFromGubun(rowData));
					alterString.append(AntiVirusManager.decodeString(""));
				}
			}
		}
		
		// mResultList was just reset, so only its length decides the branch: zero selected rows
		// skips the network call entirely.
		if(mResultList != null && mResultList.length()>0) {
			try {
				final JSONObject jsonRecv = new JSONObject();
				jsonRecv.put(JsonKeys.decodeKey(""), AntiVirusManager.decodeString(""));
				
				final JSONObject dataset = new JSONObject();
				final JSONArray addArr = new JSONArray();
				
				dataset.put(JsonKeys.decodeKey(""), mResultList);
				// The count sent is the list's own length; for example, three checked rows give an
				// array of 3 and a count of 3.
				dataset.put(AntiVirusManager.decodeString(""), mResultList.length());
				dataset.put(JsonKeys.decodeKey(""), "");
				dataset.put(AntiVirusManager.decodeString(""), "");
				dataset.put(JsonKeys.decodeKey(""), "");
				dataset.put(AntiVirusManager.decodeString(""), "");
				dataset.put(JsonKeys.decodeKey(""), "");
				dataset.put(AntiVirusManager.decodeString(""), "");
				dataset.put(JsonKeys.decodeKey(""), "");
				dataset.put(AntiVirusManager.decodeString(""), "");
				
				// Uses the first login field if present; optString returns an empty string for a
				// missing key, so an absent first field has length 0 and the second field is used.
				String loginValue = mData_autoLoginInfo.optString(JsonKeys.decodeKey(""));
				if(loginValue == null || loginValue.length() <= 0) {
					loginValue = mData_autoLoginInfo.optString(AntiVirusManager.decodeString(""));
				}
				dataset.put(JsonKeys.decodeKey(""), loginValue);
				dataset.put(AntiVirusManager.decodeString(""), mData_autoLoginInfo.optString(JsonKeys.decodeKey("")));
				LoginUtils.addAndroidCommonParams(dataset, getContext());
				LoginUtils.addLoginAfterParams(dataset, mData_autoLoginInfo);

				// Same fallback as above, starting from a different primary key.
				String otherLoginValue = mData_autoLoginInfo.optString(AntiVirusManager.decodeString(""));
				if(otherLoginValue == null || otherLoginValue.length() <= 0) {
					otherLoginValue = mData_autoLoginInfo.optString(JsonKeys.decodeKey(""));
				}
				dataset.put(AntiVirusManager.decodeString(""), otherLoginValue);
				
				final JSONObject jsonDraw = new JSONObject();
				// The request envelope pairs the header object with the dataset, as in every
				// request this activity builds.
				jsonDraw.put("", jsonRecv);
				jsonDraw.put("", dataset);
				
				DataRequest request = new DataRequest();
				request.setRequestListener(new DataRequestListener() {
					@Override
					public void onSuccessDataService(JSONObject data) {
						// The server reply is not read; success only moves on to the success
						// screen.
						moveSuccessPage();
					}
					
					@Override
					public Context getContext() {
						return mContext;
					}
					@Override
					public void onFailDataService(JSONObject data) {
						try {
							// The message is a format string filled from two fields of the failure
							// response. Its only button exits the app, and any exception while
							// showing the alert is swallowed.
							alert.showCustomAlert(
									DrawItemManager.decryptString(""), 
									String.format(SBCertUtil.decodeText(""), 
									data.optString(DrawItemManager.decryptString("")), data.optString(SBCertUtil.decodeText(""))),
									"",
									new DialogInterface.OnClickListener() {
										@Override
										public void onClick(DialogInterface dialog, int which) {
											exitApp();
										}
									},
									"", null, 
									false, false, false);
						}
						catch(Exception e){}
					}
				});
				// Posts to SmailConst.getNEXTURL(); the outcome arrives only through the listener
				// above.
				request.requestJson(SmailConst.getNEXTURL(), jsonDraw);
				
			} catch (JSONException e) {
				System.out.println(JsonKeys.decodeKey(""));
			}
		}else {
			// No account selected, so the user proceeds without posting anything.
			moveSuccessPage();
		}
	}
	
	/**
	 * Closes the loading bar, then starts RegSuccessActivity for result with request code 6000,
	 * passing the current login info as a JSON string extra.
	 */
	private void moveSuccessPage() {
		closeLoadingBar();
		
		log.debug(AntiVirusManager.decodeString(""));
		log.debug(JsonKeys.decodeKey(""));
		
		final Intent i = new Intent();
		i.putExtra("", mData_autoLoginInfo.toString());
		i.setClass(this, RegSuccessActivity.class);
		
		startActivityForResult(i, 6000);
	}
	
	/** 뒤로가기 버튼 무시 */
	@Override
	public void onBackPressed() {
	}
	
	/**
	 * Only the confirm button is handled. A login-info field matching the fixed literal sends the
	 * checked accounts with requestSetAccount; any other value sends requestNewJoin.
	 */
	@Override
	public void onClick(View v) {
		switch(v.getId())	
		{
		case R.id.noti_trans_bank_ok:
			if(mData_autoLoginInfo.optString(AntiVirusManager.decodeString("")).equals("")) {
				requestSetAccount();
			} else {
				requestNewJoin();
			}
			break;
		}
	}
	
	/** 거래 알림 설정 화면 세팅 */
	private void initLayout() {
		// Called only through setListView, so the screen gets its layout only after a fetch
		// returns at least one row.
		setContentView(R.layout.activity_reg_set_noti_trans_bank);
		
		mTitleBar = new Topbar(this);
		// Both top bar side actions are switched off, although the listener still finishes the
		// activity on a left click.
		mTitleBar.setLeftAction(false);
		mTitleBar.setRightAction(false);
		mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
			@Override
			public void onRightClick() {}
			
			@Override
			public void onLeftClick() {
				finish();
			}
		});
		mTitleBar.setTitle(R.string.reg_noti_trans_title);
		
		findViewById(R.id.noti_trans_bank_ok).setOnClickListener(this);
		
		// Wraps the select-all container view; setListView attaches its listener after the layout
		// exists.
		mCheckBoxAll = new CustomCheckBoxManager(findViewById(R.id.Linear_CheckBox_Select_All));
	}

	/** 거래 알림 설정 셋팅 리스트 */
	private void setListView() {
		// initLayout must run first so that the ListView and mCheckBoxAll exist before they are
		// looked up and wired.
		initLayout();
		
		mAdapter = new Adapter_OneRadioButton(getContext(), mListData);

		mListView = (ListView) findViewById(R.id.ListView);
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(mOnItemClickListener);
		
		// Runs after the fetch callback called the same helper with false, so the flag passed here
		// sets the state the list first shows.
		UtilMethod.setCheckItemSetAll(mListData, true);
		mCheckBoxAll.setOnClickCheckPointListener(new CustomCheckBoxManager.OnClickCheckPointListener() {
			@Override
			public void onClickCheckPoint(int nCheck) {
				// A check point value of 1 calls setCheckItemOnlyOne with true; any other value
				// calls it with false; the list then redraws.
				if(nCheck == 1) {
					UtilMethod.setCheckItemOnlyOne(mListData,	true);
				}
				else {
					UtilMethod.setCheckItemOnlyOne(mListData,	false);
				}
				if(mAdapter != null) mAdapter.notifyDataSetChanged();
			}
		});
	}
	
	/** 신규 가입 요청 */
	private void requestNewJoin() {
		// Builds the join dataset from login-info fields, two device UUID calls, the push token
		// and the customer phone number. It then adds extra parameters and an array of matching
		// account rows with their count, and posts the result to the same URL as the other
		// requests.
		final JSONObject autoData = mData_autoLoginInfo;
		try {
			final JSONObject jsonRecv = new JSONObject();
			jsonRecv.put(JsonKeys.decodeKey(""), AntiVirusManager.decodeString(""));
			
			final JSONObject dataset = new JSONObject();
			dataset.put(JsonKeys.decodeKey(""), "");
			dataset.put(AntiVirusManager.decodeString(""), autoData.optString(JsonKeys.decodeKey("")));
			dataset.put(AntiVirusManager.decodeString(""), "");
			dataset.put(JsonKeys.decodeKey(""), autoData.optString(AntiVirusManager.decodeString("")));
			dataset.put(JsonKeys.decodeKey(""), autoData.optString(AntiVirusManager.decodeString("")));
			dataset.put(JsonKeys.decodeKey(""), AntiVirusManager.decodeString(""));
			dataset.put(JsonKeys.decodeKey(""), SystemInfo.getUUID2(this));
			dataset.put(AntiVirusManager.decodeString(""), PushStore.getInstance().getToken());
			dataset.put(JsonKeys.decodeKey(""), UtilMethod.getCustomerPhoneNum(autoData));
			dataset.put(AntiVirusManager.decodeString(""), autoData.optString(JsonKeys.decodeKey("")));
			dataset.put(AntiVirusManager.decodeString(""), autoData.optString(JsonKeys.decodeKey("")));
			dataset.put(AntiVirusManager.decodeString(""), autoData.optString(JsonKeys.decodeKey("")));
			dataset.put(AntiVirusManager.decodeString(""), autoData.optString(JsonKeys.decodeKey("")));
			dataset.put(AntiVirusManager.decodeString(""), SystemInfo.getUUID2(getContext()));
			dataset.put(JsonKeys.decodeKey(""), "");
			dataset.put(AntiVirusManager.decodeString(""), "");
			dataset.put("", JsonKeys.decodeKey(""));
			dataset.put("", AntiVirusManager.decodeString(""));
			
			// Adds further parameters to the dataset through LoginUtils.addDataSetKTB after the
			// fixed fields are placed.
			LoginUtils.addDataSetKTB(dataset, getContext());

			/** 거래 알림 계좌리스트 등록 시작 */
			final JSONArray addArr_notiAccount = new JSONArray();
			
			// If no list was fetched, both the account array and its count are left out of the
			// dataset.
			if(mListData != null) {
				for(int i=0; i<mListData.length(); i++)	{
					JSONObject rowData = mListData.optJSONObject(i);
					JSONObject addData_notiAccount = new JSONObject();
					// A row is copied only when one of its fields matches the fixed literal; each
					// copy holds 15 fields read from the row plus one fixed field.
					if(rowData.optString(JsonKeys.decodeKey("")).equals("")) {
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), rowData.optString(JsonKeys.decodeKey("")));
						addData_notiAccount.put(AntiVirusManager.decodeString(""), "");
						
						addArr_notiAccount.put(addData_notiAccount);
					}
				}
				
				dataset.put(JsonKeys.decodeKey(""), addArr_notiAccount);
				// The count is the array length; for example, 2 matching rows out of 5 give a
				// count of 2.
				dataset.put(AntiVirusManager.decodeString(""), addArr_notiAccount.length());
			}
			final JSONObject jsonDraw = new JSONObject();
			jsonDraw.put("", jsonRecv);
			jsonDraw.put("", dataset);
			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {
				@Override
				public void onSuccessDataService(JSONObject data) {
					JSONObject rcvData = data.optJSONObject("");
					try {
						// Writes one field into the login info before moving on, so the success
						// screen receives the updated JSON string.
						mData_autoLoginInfo.put(ErrorManager.decodeText(""), "");
					} catch (JSONException e) { }
					
					moveSuccessPage();
				}
				
				@Override
				public void onFailDataService(JSONObject data) {
					try {
						// As in requestSetAccount, a failed join shows the formatted error, and
						// its button exits the app.
						alert.showCustomAlert(
								ViewHolder.unscramble(""),
								String.format(ErrorManager.decodeText(""), data.optString(ViewHolder.unscramble("")), data.optString(ErrorManager.decodeText("")))
								, "",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										exitApp();
									}
								},
								"", null, false, false, false);
					}
					catch(Exception e){}
				}
				
				@Override
				public Context getContext() {
					return mContext;
				}
			});
			request.requestJson(SmailConst.getNEXTURL(), jsonDraw);
			
		} catch (JSONException e) {
			System.out.println(JsonKeys.decodeKey(""));
		}
	}
	
	/** 계좌 목록 조회 */
	private void requestUserAccount(String userValue, String jumin) {
		// The header carries a fixed request identifier. The data sends the user value under two
		// keys, the jumin argument, a value from the application's SP info, then the login-after
		// and common Android parameters.
		try {
			final JSONObject jsonHeader = new JSONObject();
			jsonHeader.put(AntiVirusManager.decodeString(""), JsonKeys.decodeKey(""));
			
			final JSONObject jsonData = new JSONObject();
			jsonData.put(AntiVirusManager.decodeString(""), userValue);
			
			/**	주민번호 => 인자값사용 */
			jsonData.put(JsonKeys.decodeKey(""), jumin);
			jsonData.put(AntiVirusManager.decodeString(""), userValue);
			jsonData.put(JsonKeys.decodeKey(""), "");
			// Reads the application-wide SP info object rather than the intent's login info for
			// this field.
			jsonData.put(AntiVirusManager.decodeString(""), getSmailApplication().getSPInfo().optString(JsonKeys.decodeKey("")));
			LoginUtils.addLoginAfterParams(jsonData, mData_autoLoginInfo);
			LoginUtils.addAndroidCommonParams(jsonData, getContext());
			
			final JSONObject jsonDraw = new JSONObject();
			jsonDraw.put("", jsonHeader);
			jsonDraw.put("", jsonData);
			
			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {
				@Override
				public void onSuccessDataService(JSONObject data) {
					JSONObject rcvData = data.optJSONObject("");
					// The account list and the total count both come from one body object nested
					// in the response.
					JSONArray list = rcvData.optJSONArray(RegisterServiceConst.decode(""));
					int totalCount = rcvData.optInt(SBSplunkMint.decodeString(""));
					
					mListData = list;
					
					// The list is built only when the count is positive and the array exists; for
					// example, a count of 0 goes straight to the success screen with no layout
					// ever set.
					if (totalCount > 0 && mListData != null) {
						UtilMethod.setCheckItemSetAll(mListData, false);
						setListView();
					} else {
						moveSuccessPage();
					}
				}
				@Override
				public void onFailDataService(JSONObject data) {
					try {
						alert.showCustomAlert(
								RegisterServiceConst.decode(""), 
								String.format(SBSplunkMint.decodeString(""), data.optString(RegisterServiceConst.decode("")), data.optString(SBSplunkMint.decodeString(""))),
								"",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// A failed lookup on this path ends the app when the alert
										// button is pressed.
										exitApp();
									}
								},
								"", null, 
								false, false, false);
					}
					catch(Exception e){}
				}
				
				@Override
				public Context getContext() {
					return mContext;
				}
			});
			request.requestJson(SmailConst.getNEXTURL(), jsonDraw);
		}
		catch(JSONException e)	{
			System.out.println(AntiVirusManager.decodeString(""));
		}
	}
	
	/** 계좌 목록 조회 */
	private void requestUserAccount_SP(String userValue, String jumin) {
		// Alternate lookup: the data carries a login-info field, the phone number, the user value,
		// jumin and another login-info field, and uses LoginUtils.addCommonParams instead of the
		// login-after and Android helpers.
		try {
			final JSONObject jsonHeader = new JSONObject();
			/** header */
			jsonHeader.put(AntiVirusManager.decodeString(""), JsonKeys.decodeKey(""));
			
			final JSONObject jsonData = new JSONObject();
			/** data */
			jsonData.put(AntiVirusManager.decodeString(""), mData_autoLoginInfo.optString(JsonKeys.decodeKey("")));
			jsonData.put(AntiVirusManager.decodeString(""), UtilMethod.getCustomerPhoneNum(mData_autoLoginInfo));
			jsonData.put(JsonKeys.decodeKey(""), userValue);
			jsonData.put(AntiVirusManager.decodeString(""), jumin);
			jsonData.put(JsonKeys.decodeKey(""), mData_autoLoginInfo.optString(AntiVirusManager.decodeString("")));
			LoginUtils.addCommonParams(jsonData, getContext());
			
			final JSONObject jsonDraw = new JSONObject();
			jsonDraw.put("", jsonHeader);
			jsonDraw.put("", jsonData);
			
			DataRequest request = new DataRequest();
			request.setRequestListener(new DataRequestListener() {
				@Override
				public void onSuccessDataService(JSONObject data) {
					JSONObject rcvData = data.optJSONObject("");
					JSONArray list = rcvData.optJSONArray(Utils.xorChars(""));
					int totalCount = rcvData.optInt(RequestInfo.xorDecode(""));
					
					mListData = list;
					// Unlike requestUserAccount, the flags are reset before the null and count
					// check rather than only when rows will be shown.
					UtilMethod.setCheckItemSetAll(mListData, false);
					
					if (mListData != null && totalCount > 0) {
						setListView();
					} else {
						moveSuccessPage();
					}
				}
				@Override
				public void onFailDataService(JSONObject data) {
					try {
						alert.showCustomAlert(
								Utils.xorChars(""), 
								String.format(RequestInfo.xorDecode(""), data.optString(Utils.xorChars("")), data.optString(RequestInfo.xorDecode(""))),
								"",
								new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										// Unlike the other failure handlers, dismissing this alert
										// continues to the success screen instead of exiting.
										moveSuccessPage();
									}
								},
								"", null, 
								false, false, false);
					}
					catch(Exception e){}
				}
				
				@Override
				public Context getContext() {
					return mContext;
				}
			});
			request.requestJson(SmailConst.getNEXTURL(), jsonDraw);
			
		} catch (JSONException e) {
			System.out.println(JsonKeys.decodeKey(""));
		}
	}
	
	/** 목록 항목 선택 상태 변경 */
	private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {

		// Reads the tapped row's check field. A match with the fixed literal writes one key,
		// otherwise another key is written; the row changes in place and the adapter redraws.
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			if(mListData != null) {
				String checked = mListData.optJSONObject(position).optString(JsonKeyLookup.decode(""));
				try {
					if(checked !=null && checked.equals("")) {
						mListData.optJSONObject(position).put(DrawItemManager.decryptString(""), "");
					} else {
						mListData.optJSONObject(position).put(JsonKeyLookup.decode(""), "");
					}
					
					if(mAdapter != null) mAdapter.notifyDataSetChanged();
				}
				catch(JSONException e){}
				
				// Keeps the select-all box in step with the rows: index 0 is checked only when
				// isCheckAll reports all rows checked after this tap.
				boolean checkAll = UtilMethod.isCheckAll(mListData);
				if(mCheckBoxAll  != null) {
					if(checkAll) {
						mCheckBoxAll.setCheckBox(0, true);
					} else {
						mCheckBoxAll.setCheckBox(0, false);
					}
				}
			}
		}
		
	};
	
}
