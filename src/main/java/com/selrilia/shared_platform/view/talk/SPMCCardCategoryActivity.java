/*
 * Shows a card menu list that can switch between a main menu and two submenus, and opens card
 * pages in a full-width right-hand drawer whose pages sit on the fragment back stack. Clicking a
 * submenu item checks customer status, stores the item's node id, name and page menu id, and opens
 * the drawer. Opening the drawer then asks the navigator to open the stored page, and closing it
 * can pop every page and restore the base menu id. The talk link sends an availability request
 * through SPMCNetTask, and mCallback opens the talk screen or shows an alert that leaves for the
 * main screen. The back key is handled in layers: first the secure keypad, then drawer pages, then
 * the submenu, and finally finishing the activity.
 */
package com.selrilia.shared_platform.view.talk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPNavigationBar;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.SHSPUser;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridFragment;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.http.SPMCHttpConstants;
import com.selrilia.shared_platform.view.talk.parse.SPMCParser;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTask;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTaskCallback;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import com.selrilia.shared_platform.view.talk.util.SPMCUtil;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONException;
import org.json.JSONObject;

public class SPMCCardCategoryActivity extends SHSPHybridActivity {

	private final String 						CLASS_NAME										= getClass().getSimpleName();
	private final int 							MY_PERMISSIONS_REQUEST_CALL_PHONE  				= 999;

	/**
	 * Says which list the adapter shows. Main-menu items also carry a value to name the submenu
	 * they lead to; a null value marks a leaf item.
	 */
	enum CARD_MENU_TYPE	// 카드 메뉴 타입 (메인, 회원, 분실&도난)
	{
		CARD_MENU_MAIN,
		CARD_MENU_MEMBER,
		CARD_MENU_LOSS,
	}

	// 카드 메인 메뉴 [신용카드 메인]
	private int[] mCardMainMenuImgResId =
	{
			0,
			0,
			0,
	};
	/**
	 * Paired by index with mCardMainMenuImgResId, whose zero entries mean the rows show no left
	 * icon. makeMenu links index 0 to the member submenu and index 2 to the loss submenu; index 1
	 * stays a leaf.
	 */
	private int[] mCardMainMenuStrResId =
	{
			R.string.spmc_card_main_menu01,		// 신용카드 회원
			R.string.spmc_card_main_menu02,		// 신용카드 상품
			R.string.spmc_card_main_menu03,		// 분실 & 도난
	};
	// 카드 분실 & 도난 메뉴
	private int[] mCardLossMenuImgResId =
	{
			R.drawable.spmc_menu_icon_card_01,
			R.drawable.spmc_menu_icon_card_02,
			R.drawable.spmc_menu_icon_card_03,
	};
	/**
	 * Index-parallel with mCardLossMenuImgResId, mCardLossMenuStrResId and mCardLossMenuId.
	 * makeMenu loops over the string array's length and reads the others at the same index, so all
	 * four arrays must keep the same length and order.
	 */
	private String[] mCardLossMenuNodeId =
	{
			"lossReceipt",
			"losslist",
			"losscancel",
	};
	private int[] mCardLossMenuStrResId =
	{
			R.string.spmc_loss_of_card_menu01,
			R.string.spmc_loss_of_card_menu02,
			R.string.spmc_loss_of_card_menu03,
	};
	/**
	 * Page menu ids opened in the drawer when a loss item is clicked.
	 */
	private String[] mCardLossMenuId =
	{
			"SPMC_CARD_MTCDLR01010000",
			"SPMC_CARD_MTCDLR02010000",
			"SPMC_CARD_MTCDLR03010000",
	};
	// 카드 회원 메뉴
	private int[] mCardMenuImgResId =
	{
			R.drawable.spmc_menu_icon_card_08,
			R.drawable.spmc_menu_icon_card_04,
			R.drawable.spmc_menu_icon_card_09,
			R.drawable.spmc_menu_icon_card_05,
			R.drawable.spmc_menu_icon_card_07,
			R.drawable.spmc_menu_icon_card_11,
	};
	/**
	 * The chosen entry becomes mCardNodeId and is sent with the talk availability request. It is
	 * index-parallel with mCardMenuImgResId, mCardMenuStrResId and mCardMenuHybridId.
	 */
	private String[] mCardMenuNodeId = // 메뉴 tree id 목록
	{
			"expected",
			"limits",
			"payment",
			"admission",
			"points",
			"topsfreeinterest",
	};
	/**
	 * makeMenu takes the member list's length from this array, so the other member arrays need at
	 * least this many entries.
	 */
	private int[] mCardMenuStrResId = // 메뉴 명 목록
	{
			R.string.spmc_card_menu01,
			R.string.spmc_card_menu02,
			R.string.spmc_card_menu03,
			R.string.spmc_card_menu04,
			R.string.spmc_card_menu05,
			R.string.spmc_card_menu06,
	};
	private int[] mCardPayMenuImgResId =
	{
			R.drawable.spmc_menu_icon_card_12,
			R.drawable.spmc_menu_icon_card_13,
			R.drawable.spmc_menu_icon_card_14,
	};
	private int[] mCardPayMenuStrResId =
	{
			R.string.spmc_card_pay_menu01,
			R.string.spmc_card_pay_menu02,
			R.string.spmc_card_pay_menu03,
	};
	// 카드 하이브리드 페이지 메뉴 ID 목록
	private String[] mCardMenuHybridId =
	{
			"SPMC_CARD_MTCDPC01000000",
			"SPMC_CARD_MTCDUL01000000",
			"SPMC_CARD_MTCDDP01000000",
			"SPMC_CARD_MTCDAD01000000",
			"SPMC_CARD_MTCDPT01000000",
			"SPMC_CARD_MTCDTL01000000",
	};

	private TextView 							mTvLinkTalk;
	private TextView 							mTvLinkARS;
	private ListView							mLvCardMenu;
	private LinearLayout						mLinearMenuInfo;
	private TextView							mTvInfo;
	private TextView							mTvInfo2;
	private LinearLayout						mLinearCardLossARS;
	private ImageButton							mBtnShowHybrid;
	protected DrawerLayout						mDrawerLayout;
	private LinearLayout						mLinearCardLink;
	private SHSPNavigationBar					mHybridNavigationBar;
	private MenuAdapter							mAdapter;
	/**
	 * Set on each member or loss item click, falling back to "etc" when the item has no node id.
	 * It stays null until the first such click.
	 */
	private String								mCardNodeId;
	private String								mCardNodeName;
	/**
	 * The page waiting to open on the next drawer open. It is cleared once opened, so reopening
	 * the drawer with the show button keeps the existing pages.
	 */
	private String								mHybridMenuId;
	private JSONObject							mHybridParam;
	/**
	 * Raw JSON from the intent's "parameter" extra. A HISTORY value of POPUP makes the close
	 * button behave as back, and the first back press in the drawer clears it.
	 */
	private String								parameter;
	/**
	 * A one-shot flag. onDrawerClosed reads it to pop the whole page stack, and hideHybrid reads
	 * it to hide the show button.
	 */
	private boolean								clearHybrid										= false;
	/**
	 * True while the main menu is listed. Back then finishes the activity instead of returning to
	 * the main menu.
	 */
	private boolean								mIsCardMainMenu									= true;
	/**
	 * The intent's "id" extra, restored as menuID each time the drawer closes.
	 */
	private String								mBaseMenuId;
	/**
	 * The latest talk request, kept so onDestroy can cancel it.
	 */
	private SPMCNetTask							mTask;


	////////////////////////////////////////////////////////////////////////////////////////////////////
	private final SPMCNetTaskCallback mCallback = new SPMCNetTaskCallback() {
		@Override
		public void onPreExecute() {
		}

		@Override
		public void onPostExecute(boolean isParsingSuccess, String msgReceived) {
			// Pairs with showLoading in reqTalkAvailable, so the spinner is dismissed on every
			// result path.
			hideLoading();

			SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] onPostExecute - (" + isParsingSuccess + ") msg : [" + msgReceived + "]");

			if (msgReceived == null) {
				showNetworkErrorMsgAndExitToMain();
				return;
			}

			// 공통 파싱
			SPMCParser.SPMCParseData parseData = SPMCParser.parseCommonCommand(msgReceived);
			SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] command : " + parseData.command);
			SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorCode : " + parseData.errorCode);
			SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] errorMsg : " + parseData.errorMsg);
			SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] data : " + (parseData.data == null ? "null" : parseData.data.toString()));

			// With errorCode 0 and command "TalkAvailable", the talk screen opens with the node id
			// and name of the last clicked item. A null mCardNodeId just drops the "nodeId" key,
			// since JSONObject.put with a null value removes the mapping.
			if (parseData.errorCode == 0 && "TalkAvailable".equals(parseData.command)) { // 정상
				JSONObject param = new JSONObject();
				try
				{
					param.put("nodeId"	, mCardNodeId);
					param.put("nodeName"	, mCardNodeName);
					param.put("alias"	, "transfer");
				}
				catch (JSONException e) { }
				SHSPNavigator.instance().open(SPMCCardCategoryActivity.this, "SPMC_TALK", SHSPNavigator.Style.DEFAULT, param);
			}
			else if (parseData.errorCode == 1003 && "TalkAvailable".equals(parseData.command)) {
				// Skips the dialog when the activity is already finishing.
				if (!isFinishing()) { // 에러 & 상담 연결 이력 있음(이어가채팅)
					SHSPActionAlert alert = new SHSPActionAlert();
					alert.show(SPMCCardCategoryActivity.this,
							   null,
							   parseData.errorMsg,
							   null, null,
							   getString(R.string.spmc_confirm),
							   new DialogInterface.OnClickListener() {
								   public void onClick(DialogInterface dialog, int which) {
									   JSONObject param = new JSONObject();
									   try {
										   param.put("isTalkContinue", true);
										   param.put("alias", "transfer");
										   // getString throws JSONException when the response data
										   // lacks a key. The catch then skips the remaining puts,
										   // and the talk screen still opens with only the keys
										   // added so far.
										   param.put("nodeId", parseData.data.getString("nodeId")); // 노드 아이디
										   param.put("nodeName", mCardNodeName); // 노드 명
										   param.put("ticketId", parseData.data.getString("refTalkId")); // 티켓 ID
									   } catch (JSONException e) {
									   }
									   SHSPNavigator.instance().open(SPMCCardCategoryActivity.this, "SPMC_TALK", SHSPNavigator.Style.DEFAULT, param);
								   }
							   },
							   false);
				}
			} else {
				// When the response data has "templateMessage", that text replaces the server's
				// errorMsg in the alert.
				String errorMsg = parseData.errorMsg;
				// 템플릿 메시지가 있으면 그 메시지를 표시
				if (parseData != null && parseData.data != null && parseData.data.has("templateMessage")) {
					errorMsg = parseData.data.optString("templateMessage");
				}
				showErrorMsgAndExitToMain(errorMsg);
			}
		}

		@Override
		public void onCancelled() {
		}

		// Transport failures get the same alert as a null response.
		@Override
		public void onResponseError(String error) {
			hideLoading();
			showNetworkErrorMsgAndExitToMain();
		}

		@Override
		public void updateProgress(long progress) {
		}
	};

	/**
	 * One confirm button; pressing it leaves for the main screen.
	 */
	private void showErrorMsgAndExitToMain(String msg) {
		if (!isFinishing()) {
			SHSPActionAlert alert = new SHSPActionAlert();
			alert.show(this,
					   null,
					   msg,
					   null, null,
					   getString(R.string.spmc_confirm),
					   new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int which) {
							   exitToMain();
						   }
					   },
					   false);
		}
	}

	/**
	 * Offers two ways out: dialing the ARS number or closing. Both end by leaving for the main
	 * screen.
	 */
	private void showNetworkErrorMsgAndExitToMain() {
		if (!isFinishing()) {
			SHSPActionAlert alert = new SHSPActionAlert();
			alert.show(this,
					   null,
					   getString(R.string.spmc_talk_no_response_from_server),
					   getString(R.string.spmc_connect_ars),
					   new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int which) {
							   dialToARS("tel:555-0100");
						   }
					   },
					   getString(R.string.spmc_close),
					   new DialogInterface.OnClickListener() {
						   public void onClick(DialogInterface dialog, int which) {
							   exitToMain();
						   }
					   },
					   false);
		}
	}

	/**
	 * Opens the main screen with HISTORY set to CLEAR; dialToARS and the product and app jumps
	 * also go through here.
	 */
	private void exitToMain() {
		JSONObject param = new JSONObject();
		try {
			param.put("HISTORY", "CLEAR"); // 백스택 초기화
		} catch (JSONException ignored) {
		}
		SHSPNavigator.instance().open(SPMCCardCategoryActivity.this, "SPMC_MAIN_V2", SHSPNavigator.Style.DEFAULT, param);
	}

	/**
	 * Leaves for the main screen, then opens the dialer. ACTION_DIAL only fills in the number and
	 * does not place the call.
	 */
	private void dialToARS(String url) {
		exitToMain();

		Intent i = new Intent(Intent.ACTION_DIAL);
		i.setData(Uri.parse(url));
		startActivity(i);
	}
	////////////////////////////////////////////////////////////////////////////////////////////////////
	@Override
	protected void navigation(Intent params) {
		if (params.hasExtra("parameter")) {
			parameter = params.getStringExtra("parameter");
		}
		super.navigation(params);
	}

	/**
	 * Left empty on purpose: overriding without calling super keeps the base class's version from
	 * running for this screen.
	 */
	@Override
	protected void updateNavigationBarVisibility() {
	}

	/**
	 * Called from the back stack listener each time the top page changes. It sets the drawer bar
	 * title to the page's title, or to empty when it has none. The close button clears every page,
	 * and the back button goes through onBackPressed.
	 */
	@Override
	public void updateNavigation(SHSPHybridFragment f) {
		String title = f.title();
		// 네비 바 타이틀
		if (title != null) {
			if (mHybridNavigationBar != null) {
				mHybridNavigationBar.setTitle(title);
			}
		} else {
			if (mHybridNavigationBar != null) {
				mHybridNavigationBar.setTitle("");
			}
		}
		getSupportFragmentManager();
		mHybridNavigationBar.toggleCloseButton(true);
		mHybridNavigationBar.setCloseButtonImage(R.drawable.spmc_top_icon_03);
		mHybridNavigationBar.setOnCloseButtonListener(new View.OnClickListener() {
			public void onClick(View v) {
				clearHybrid = true;
				hideHybrid();
			}
		});
		// 백 버튼
		mHybridNavigationBar.setBackButtonVisibility(View.VISIBLE);
		mHybridNavigationBar.setOnBackButtonListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		// When the launch parameter has HISTORY set to POPUP, the close listener set above is
		// replaced, so close pops a single page like back does.
		if (parameter != null && !parameter.equals("")) {
			try {
				final JSONObject jsonObject = new JSONObject(parameter);
				if (jsonObject.has("HISTORY")) {
					if (jsonObject.getString("HISTORY").equals("POPUP")) {
						mHybridNavigationBar.toggleCloseButton(true);
						mHybridNavigationBar.setCloseButtonImage(R.drawable.spmc_top_icon_03);
						mHybridNavigationBar.setOnCloseButtonListener(new View.OnClickListener() {
							public void onClick(View v) {
								onBackPressed();
							}
						});
					}
				}
			} catch (JSONException ignored) {
			}
		}
	}

	@Override
	protected void initialize() {
		// The view tree must exist before onCreate looks up views, so the layout is set here.
		setContentView(R.layout.spmc_activity_card_category);

		// 프래그먼트 스택에 변화가 있을 때 네비게이션 업데이트하도록 백스택 체인지 리스너
		getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
																	   public void onBackStackChanged() {
																		   FragmentManager FM = getSupportFragmentManager();

																		   int entryCount = FM.getBackStackEntryCount();
																		   // With an empty stack there is no page to show, so
																		   // nothing is updated.
																		   if (0 < entryCount) {
																			   String tag = FM.getBackStackEntryAt(FM.getBackStackEntryCount() - 1).getName();

																			   // 붙어있는 프래그먼트 탐색
																			   SHSPHybridFragment f = (SHSPHybridFragment)findFragmentByTag(FM, tag);
																			   updateNavigation(f);

																			   // _isPopBackStack is set only by onBackPressed just
																			   // before it pops. Only a back press therefore resets
																			   // menuID to the newly exposed page's id, and the
																			   // flag is then cleared.
																			   if (_isPopBackStack) {
																				   _isPopBackStack = false;

																				   menuID = f.getMenuID();
																				   saveActivator();
																			   }
																		   }
																	   }
																   }
		);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		Intent intent = getIntent();
		String baseMenuId = intent.getStringExtra("id");
		mBaseMenuId = baseMenuId;

		// 타이틀
		_navigationBar.setTitle(getString(R.string.spmc_title_card), R.color.spmc_color_04a7ee);
		_navigationBar.setMenuButtonVisibility(View.INVISIBLE);

		// 드로어 레이아웃
		mDrawerLayout = (DrawerLayout) findViewById(R.id.spmc_drawer_layout);
		mDrawerLayout.setDrawerListener(mDrawerListener);
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);	// 열린 상태로 잠금
		// The later call wins: locked closed blocks swipe gestures, while openDrawer and
		// closeDrawer still move the drawer in code.
		mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);	// 닫힌 상태로 잠금

		// 드로어 레이아웃 > 하이브리드 레이아웃 폭을 화면 폭으로 조정
		View drawerHybrid = findViewById(R.id.spmc_drawer_hybrid);
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		DrawerLayout.LayoutParams params = (DrawerLayout.LayoutParams) drawerHybrid.getLayoutParams();
		// The drawer takes the full screen width in pixels, so the pages cover the whole menu
		// list.
		params.width = metrics.widthPixels;
		drawerHybrid.setLayoutParams(params);

		// 네비게이션바
		mHybridNavigationBar = (SHSPNavigationBar) findViewById(R.id.spmc_navigation_bar);
		mHybridNavigationBar.toggleCloseButton(true);
		mHybridNavigationBar.setCloseButtonImage(R.drawable.spmc_top_icon_03);

		// 버튼
		mBtnShowHybrid = (ImageButton) findViewById(R.id.imgbtn_show_hybrid);

		mLinearCardLink = (LinearLayout) findViewById(R.id.spmc_hybrid_link_menu);
		mTvLinkTalk = (TextView) findViewById(R.id.spmc_tv_link_talk);
		mTvLinkARS  = (TextView) findViewById(R.id.spmc_tv_link_ars);
		// 네이티브 버튼 클릭 가능 설정
		mTvLinkTalk.setClickable(true);
		mTvLinkARS.setClickable(true);

		// 메인 화면 설명text
		mLinearMenuInfo = (LinearLayout)findViewById(R.id.linear_menu_info);
		mTvInfo = (TextView) findViewById(R.id.tv_menu_info_msg);
		mTvInfo2 = (TextView) findViewById(R.id.tv_menu_info_msg2);
		// The card label fills the format placeholder in both info texts.
		mTvInfo.setText(String.format(getString(R.string.spmc_menu_info_msg), getString(R.string.spmc_card)));
		mTvInfo2.setText(String.format(getString(R.string.spmc_menu_info_msg2), getString(R.string.spmc_card)));
		// 카드 분실
		mLinearCardLossARS = (LinearLayout) findViewById(R.id.linear_loss_of_card);
		// 카드 메뉴 리스트
		mLvCardMenu = (ListView)findViewById(R.id.lv_card_menu);
		// Starts empty; makeMenu fills it right after.
		mAdapter = new MenuAdapter(SPMCCardCategoryActivity.this);
		mLvCardMenu.setAdapter(mAdapter);
		// 메뉴 만들기
		makeMenu(CARD_MENU_TYPE.CARD_MENU_MAIN);
		// 리스너
		mLvCardMenu.setOnItemClickListener(new ListView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
				MenuItem item = (MenuItem)mAdapter.getItem(position);
				SHSPLog.d("[MENU]", "__________ onItemClick(" + position + ") item : " + (item == null ? "NULL" : getString(item.strResId)));

				if (item != null) { // check null

					// Items that lead to a submenu rebuild the same list in place instead of
					// opening a new screen.
					if (CARD_MENU_TYPE.CARD_MENU_MEMBER == item.toGoMenuType || CARD_MENU_TYPE.CARD_MENU_LOSS == item.toGoMenuType) { // 서브메뉴 이동
						makeMenu(item.toGoMenuType); // 신용카드 회원 or 분실&도난
					}

					else // 상품 또는 회원 메뉴클릭
					{
						// Only main-menu items have an empty menuId, and of those only the product
						// entry responds here.
						if (SPMCStringUtil.isEmptyString(item.menuId)) { // 상품 클릭

							if (item.strResId == R.string.spmc_card_main_menu02) {
								// 신용카드
								final SHSPActionAlert alert = new SHSPActionAlert();
								alert.show(SPMCCardCategoryActivity.this,
										   null,
										   getString(R.string.spmc_card_exit_and_go_to_card_product),
										   getString(R.string.spmc_cancel), null,
										   getString(R.string.spmc_exit_and_move),
										   new DialogInterface.OnClickListener() {
											   public void onClick(DialogInterface dialog, int which) {
												   // The main screen is opened first with its stack
												   // cleared, then the product screen is opened with
												   // HISTORY set to NEW.
												   exitToMain();

												   JSONObject param = new JSONObject();
												   try {
													   param.put("HISTORY", "NEW");
												   } catch (JSONException ignored) { }

												   SHSPNavigator.instance().open(SPMCCardCategoryActivity.this, "SPBP_BPCOCC010001", SHSPNavigator.Style.DEFAULT, param);
											   }
										   },
										   true);
							}
						}
						else // 하이브리드 메뉴 클릭
						{
							// 회원인지 체크
							if (SHSPUser.instance().isCustomer("CARD")) {
								// Member and loss items always take a node id from their arrays,
								// so "etc" is used only if an array entry is empty.
								if (SPMCStringUtil.isEmptyString(item.nodeId)) {
									mCardNodeId = "etc";
								} else {
									mCardNodeId = item.nodeId;
								}
								mCardNodeName = getString(item.strResId);
								mHybridMenuId = item.menuId;
								// This one page needs a grade check from the server before the
								// drawer opens.
								if ("SPMC_CARD_MTCDTL01000000".equals(item.menuId)) {
									checkTopsClub();
								} else {
									hideLinkLayout();
									// Passing true pops any earlier pages. onDrawerOpened then
									// opens the page stored in mHybridMenuId.
									showHybrid(true);
								}
							} else {
								// 팝업 띄우기
								SHSPActionAlert alert = new SHSPActionAlert();
								alert.show(SPMCCardCategoryActivity.this,
										null,
										String.format(getString(R.string.spmc_no_member_popup_msg), getString(R.string.spmc_card)),
										null, null,
										getString(R.string.spmc_confirm),
										null,
										true);
							}
						}
					}
				}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();

		// 네트워크 태스크 정지
		if (mTask != null) {
			// Stops a pending talk request, so its callback does not show dialogs for a destroyed
			// screen.
			mTask.cancel(true);
		}
	}

	@Override
	public void close() {
		onBackPressed();
	}

	@Override
	public boolean close(JSONObject result) {
		if (isShowHybrid()) {
			String historyOption = "";
			if (result != null && result.has("HISTORY")) {
				historyOption = result.optString("HISTORY");
			}

			if (historyOption.equals("CLEAR")) {
				clearHybrid = true;
				hideHybrid();
				return false; // result는 전달하지 않고 하이브리드만 닫음
			}

			FragmentManager FM = getSupportFragmentManager();
			int count = FM.getBackStackEntryCount();
			if (count > 1) {
				// 이전 페이지에 결과 전달
				int lastIndex = FM.getBackStackEntryCount() - 2;
				String tag = FM.getBackStackEntryAt(lastIndex).getName();
				SHSPHybridFragment f = (SHSPHybridFragment)findFragmentByTag(FM, tag);
				f.onResult(result);
			}
		}
		onBackPressed();
		return false;
	}

	@Override
	public void onBackPressed() {
		// 키패드 숨기기
		SHSPActionSecureKey hideSecurityKpad = new SHSPActionSecureKey();
		// When hide() returns true, the press is spent on closing the keypad and nothing else
		// happens.
		if (hideSecurityKpad.hide()) { }
		else {
			if (isShowHybrid()) {
				FragmentManager FM = getSupportFragmentManager();
				// With one page or none, back closes the drawer and clears it. With more, one page
				// is popped and the listener is flagged to resync menuID.
				if (FM.getBackStackEntryCount() <= 1) {
					clearHybrid = true;
					hideHybrid();
				} else {
					SHSPNavigator.instance().setPrevMenuId(getMenuID());
					_isPopBackStack = true;

					FM.popBackStack();
				}

				// 파라미터의 history 값이 POPUP이면 파라미터 초기화
				try {
					// Clearing a POPUP parameter after the first back press lets later pages use
					// the default close behavior.
					if (!TextUtils.isEmpty(parameter)) { // 빈 문자열이면 JSON 파싱 에러가 나므로 확인
						JSONObject jsonObject = new JSONObject(parameter);
						if (jsonObject.has("HISTORY")) {
							if (jsonObject.getString("HISTORY").equals("POPUP")) {
								this.parameter = null;
							}
						}
					}
				} catch (Exception ignored) {
				}
			} else if (mIsCardMainMenu) { // 화면 종료
				this.finish();
			} else { // 카드 회원 or 분실 서브메뉴 때
				// From a submenu, back returns to the main menu instead of leaving.
				makeMenu(CARD_MENU_TYPE.CARD_MENU_MAIN); // 메인으로 이동
			}
		}
	}

	// 드로어 레이아웃
	DrawerLayout.DrawerListener	mDrawerListener = new DrawerLayout.DrawerListener() {
		// 드로어 레이아웃
		@Override
		public void onDrawerOpened(View drawerView) {
			// A stored page id means a fresh open, so the page is opened and the pending values
			// are cleared. Otherwise the drawer was reopened over kept pages, and menuID is
			// resynced to the top page.
			if (mHybridMenuId != null) {
				SHSPNavigator.instance().open(SPMCCardCategoryActivity.this, mHybridMenuId, SHSPNavigator.Style.DEFAULT, mHybridParam);
				mHybridMenuId = null;
				mHybridParam = null;
			} else {
				FragmentManager FM = getSupportFragmentManager();
				int lastIndex = FM.getBackStackEntryCount() - 1;
				if (0 <= lastIndex) {
					SHSPNavigator.instance().setPrevMenuId(getMenuID());
					String tag = FM.getBackStackEntryAt(lastIndex).getName();
					SHSPHybridFragment f = (SHSPHybridFragment)findFragmentByTag(FM, tag);
					menuID = f.getMenuID();	// 찾은 front프래그먼트의 menu_id로 일체화 시킴

					saveActivator();
				}
			}
		}

		// Each popBackStack call queues one asynchronous pop, so the loop queues one pop for every
		// entry counted before it starts.
		public void onDrawerClosed(View drawerView) {
			if( clearHybrid ) {
				clearHybrid = false;
				FragmentManager FM = getSupportFragmentManager();
				int count = FM.getBackStackEntryCount();
				for(int i = 0; i < count; ++i) {
					FM.popBackStack();
				}
			}
			// 메인 콘텍스트로 복귀
			menuID = mBaseMenuId;

			saveActivator();
		}

		public void onDrawerSlide(View view, float v) { }

		public void onDrawerStateChanged(int i) { }

	};
	/**
	 * Runs its work through runOnUiThread, so it may be called off the UI thread. With
	 * isClearHistory true, old pages are popped before onDrawerOpened opens the stored page.
	 */
	public void showHybrid(final boolean isClearHistory) {
		this.runOnUiThread(new Runnable() {
			public void run() {
				if( isClearHistory ) {
					FragmentManager FM = getSupportFragmentManager();
					int count = FM.getBackStackEntryCount();
					for(int i = 0; i < count; ++i) {
						FM.popBackStack();
					}
				}
				mDrawerLayout.openDrawer(Gravity.RIGHT);
			}
		});
	}

	/**
	 * The show button stays visible only when pages were kept, so the user can slide the same
	 * pages back in.
	 */
	public void hideHybrid() {
		this.runOnUiThread(new Runnable() {
			public void run() {
				mDrawerLayout.closeDrawer(Gravity.RIGHT);
				if( clearHybrid )
					mBtnShowHybrid.setVisibility(View.GONE);
				else
					mBtnShowHybrid.setVisibility(View.VISIBLE);
			}
		});
	}

	public boolean isShowHybrid() {
		return mDrawerLayout.isDrawerOpen(Gravity.RIGHT);
	}

	/**
	 * Dispatches clicks by view id: the two ARS links ask before dialing, the talk link sends the
	 * availability request, and the show and hide controls move the drawer.
	 */
	public void onClick(View v) {
		if (v.getId() == R.id.btn_card_loss_ars)
		{
			DialogInterface.OnClickListener positiveCallback = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialToARS("tel:555-0199");
				}
			};

			new SHSPActionAlert().show(SPMCCardCategoryActivity.this,
					null,
					getString(R.string.spmc_card_exit_and_call_loss_of_card_ars),
					getString(R.string.spmc_no), null,
					getString(R.string.spmc_yes),
					positiveCallback,
					true);
		}
		else if (v.getId() == R.id.spmc_tv_link_ars)
		{
			DialogInterface.OnClickListener positiveCallback = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					dialToARS("tel:555-0100");
				}
			};

			new SHSPActionAlert().show(SPMCCardCategoryActivity.this,
					null,
					getString(R.string.spmc_card_exit_and_call_card_ars),
					getString(R.string.spmc_no), null,
					getString(R.string.spmc_yes),
					positiveCallback,
					true);
		}
		else if (v.getId() == R.id.spmc_tv_link_talk)
		{
			// The request carries mCardNodeId, taken from the last clicked member or loss item.
			reqTalkAvailable();
		}
		else if (v.getId() == R.id.relative_hide_hybrid || v.getId() == R.id.imgbtn_hide_hybrid)
		{
			hideHybrid();
		}
		else if (v.getId() == R.id.imgbtn_show_hybrid)
		{
			showHybrid(false);
		}
	}

	/**
	 * Registers this activity for session events and sends CARD.SHC_HPG10305. When it finishes,
	 * the two grade codes in dataBody go to SPMCUtil.isTopsMember. A match opens the drawer; a
	 * non-member sees an alert instead. Cancel and failure do nothing, so the drawer stays shut.
	 */
	private void checkTopsClub() {
		SHSPAPISessionContainer.instance().setEventListener(this);
		SHSPAPITransaction t = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {
			public void onTransactionFinishedOnUiThread(CXTransaction tx) {
				SHSPAPITransaction sTx = (SHSPAPITransaction)tx;
				// optString gives an empty string when a key is missing, and the membership check
				// then receives that.
				String shcTpsClbGcd = sTx.response().optJSONObject("dataBody").optString("shcTpsClbGcd"); // 탑스클럽 등급코드
				String bestTpsClbGrCd = sTx.response().optJSONObject("dataBody").optString("bestTpsClbGrCd"); // 카드사 탑스클럽 등급코드
				if (SPMCUtil.isTopsMember(shcTpsClbGcd, bestTpsClbGrCd)) {
					hideLinkLayout();
					showHybrid(true);
				} else {
					SHSPActionAlert alert = new SHSPActionAlert();
					alert.show(SPMCCardCategoryActivity.this, null, getString(R.string.spmc_card_for_only_tops_member), null, null, getString(R.string.spmc_confirm), null, true);
				}
			}
			public void onTransactionCanceledOnUiThread(CXTransaction tx) { }
			public void onTransactionFailedOnUiThread(CXTransaction tx, CXTransactionException ex) { }
		});
		t.setCode("CARD.SHC_HPG10305");
		t.transmit();
	}

	private void reqTalkAvailable() {
		SHSPLog.d("[MENU]", ">>>>> reqTalkAvailable()");

		showLoading(false);

		// The request JSON is built before the task, and the task is stored in mTask for
		// cancellation.
		String reqJson = SPMCRequestJson.getReqJsonTalkAvailable(mCardNodeId);
		mTask = new SPMCNetTask(SPMCCardCategoryActivity.this, mCallback);
		mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), reqJson);
	}

	// 메뉴 만들기
	private void makeMenu(CARD_MENU_TYPE type) {
		SHSPLog.d("[MENU]", "makeMenu(" + type + ") - " + type.ordinal());
		if (CARD_MENU_TYPE.CARD_MENU_MAIN == type) { // 카드 메인 메뉴
			mIsCardMainMenu = true;

			mLinearCardLossARS.setVisibility(View.GONE);
			mLinearMenuInfo.setVisibility(View.VISIBLE);
			mTvInfo2.setVisibility(View.GONE);

			ArrayList<MenuItem> list = new ArrayList<MenuItem>(mCardMainMenuStrResId.length);
			for (int idx = 0; idx < mCardMainMenuStrResId.length; idx++) { // 이미지, 스트링 값만 넣고 menuId는 비워 둠
				MenuItem item = new MenuItem();
				item.imgResId = mCardMainMenuImgResId[idx];
				item.strResId = mCardMainMenuStrResId[idx];
				item.menuId = "";
				// Index 1 keeps a null toGoMenuType, so the click handler treats it as the product
				// entry.
				if (idx == 0) {
					item.toGoMenuType = CARD_MENU_TYPE.CARD_MENU_MEMBER;
				} else if (idx == 2) {
					item.toGoMenuType = CARD_MENU_TYPE.CARD_MENU_LOSS;
				}
				item.print();
				list.add(item);
			}
			mAdapter.setAll(list);
		} else if (CARD_MENU_TYPE.CARD_MENU_MEMBER == type) { // 카드 회원 메뉴
			mIsCardMainMenu = false;

			mLinearCardLossARS.setVisibility(View.GONE);
			mLinearMenuInfo.setVisibility(View.GONE);
			mTvInfo2.setVisibility(View.VISIBLE);

			ArrayList<MenuItem> list = new ArrayList<MenuItem>(mCardMenuStrResId.length);
			for (int idx = 0; idx < mCardMenuStrResId.length; idx++) {
				MenuItem item = new MenuItem();
				item.imgResId = mCardMenuImgResId[idx];
				item.strResId = mCardMenuStrResId[idx];
				item.menuId = mCardMenuHybridId[idx];
				item.nodeId = mCardMenuNodeId[idx];
				item.print();
				list.add(item);
			}
			mAdapter.setAll(list);
		} else if (CARD_MENU_TYPE.CARD_MENU_LOSS == type) { // 분실 & 도난
			mIsCardMainMenu = false;

			mLinearCardLossARS.setVisibility(View.VISIBLE);
			mLinearMenuInfo.setVisibility(View.GONE);
			mTvInfo2.setVisibility(View.VISIBLE);

			ArrayList<MenuItem> list = new ArrayList<MenuItem>(mCardLossMenuStrResId.length);
			for (int idx = 0; idx < mCardLossMenuStrResId.length; idx++) {
				MenuItem item = new MenuItem();
				item.imgResId = mCardLossMenuImgResId[idx];
				item.strResId = mCardLossMenuStrResId[idx];
				item.menuId = mCardLossMenuId[idx];
				item.nodeId = mCardLossMenuNodeId[idx];
				item.print();
				list.add(item);
			}
			mAdapter.setAll(list);
		}
	}

	// 메뉴 아이템
	class MenuItem
	{
		public CARD_MENU_TYPE 					toGoMenuType;
		public int								imgResId;
		public int								strResId;
		public String							menuId;
		public String							nodeId;

		public void print()
		{
			SHSPLog.d("[MENU]", "[" + toGoMenuType +"][" + getString(strResId) + "][" + menuId + "]");
		}
	}

	// 메뉴 어댑터
	class MenuAdapter extends BaseAdapter
	{
		private ArrayList<MenuItem> mItemList = new ArrayList<MenuItem>();
		private LayoutInflater inflater = null;
		/**
		 * Its parameter named size is the Context used to create the inflater for rows.
		 */
		public MenuAdapter(Context size) {
			inflater = LayoutInflater.from(size);
		}

		public MenuAdapter(Context size, ArrayList<MenuItem> list) {
			if (list != null && list.size() != 0) {
				mItemList.clear();
				mItemList.addAll(list);
				// LayoutInflater설정
				inflater = LayoutInflater.from(size);
			}
		}

		/**
		 * A null or empty list is ignored and the current rows stay. Every list makeMenu passes
		 * has at least three rows.
		 */
		public void setAll(ArrayList<MenuItem> list) {
			if (list != null && list.size() != 0) {
				mItemList.clear();
				mItemList.addAll(list);
				notifyDataSetChanged();
			}
		}

		public void addAll(ArrayList<MenuItem> list) {
			if (list != null && list.size() != 0) {
				mItemList.addAll(list);
				notifyDataSetChanged();
			}
		}

		public void clearAll() {
			mItemList.clear();
			notifyDataSetChanged();
		}

		public void add(MenuItem item) {
			if (item == null) {
				return;
			}
			mItemList.add(item);
			notifyDataSetChanged();
		}

		public void insert(int position, MenuItem item) {
			if (item == null) {
				return;
			}
			mItemList.add(position, item);
			notifyDataSetChanged();
		}

		public void remove(int position) {
			mItemList.remove(position);
			notifyDataSetChanged();
		}

		public void remove(MenuItem item) {
			if (item == null) {
				return;
			}
			mItemList.remove(item);
			notifyDataSetChanged();
		}

		@Override
		public int getCount() {
			return mItemList.size(); // 사이즈
		}

		@Override
		public Object getItem(int position) {
			return mItemList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			if (convertView == null) {
				// layout부터 세팅해놓기
				convertView = inflater.inflate(R.layout.spmc_layout_row_of_menu_list, null);

				holder = new ViewHolder();

				holder.tvNode = (TextView)convertView.findViewById(R.id.tv_node_name);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder)convertView.getTag();
			}

			MenuItem item = (MenuItem)mItemList.get(position);

			if (item == null) {
				return null;
			}
			holder.tvNode.setText(item.strResId);
			if (position == 0) { // 맨 위 아이템
				holder.tvNode.setBackgroundResource(R.drawable.spmc_box_list02_top);
			} else if (position == getCount() - 1) { // 맨 아래 아이템
				holder.tvNode.setBackgroundResource(R.drawable.spmc_box_list02_bot);
			} else { // 중간들
				holder.tvNode.setBackgroundResource(R.drawable.spmc_box_list02_mid);
			}
			// A zero image resource means no left icon, as on the main menu; the gray arrow is
			// always drawn on the right.
			holder.tvNode.setCompoundDrawablesWithIntrinsicBounds(item.imgResId, 0, R.drawable.spmc_arrow_gray, 0);

			return convertView;
		}

		class ViewHolder
		{
			TextView    tvNode;
		}
	}	// 어댑터

	// 하이브리드 메뉴 이동
	public void callFromHybrid(String param)
	{
		SHSPLog.d("CallFromHybrid", "_____ callFromHybrid(" + param +")");

		try
		{
			JSONObject jObj = new JSONObject(param);
			String type = jObj.getString("type");

			if ("showLink".equals(type)) // 상단 버튼 보이기 or 숨기기
			{
				if (jObj.getInt("isShow") == 1) // 보이기
				{
					showLinkLayout();
				}
				else												// 숨기기
				{
					hideLinkLayout();
				}

			}
			else if ("close".equals(type)) // 닫기
			{
				SHSPLog.d("CallFromHybrid", ":::::::::::::::: hideHybrid()");

				String menuId = jObj.getString("menuId");

				// 닫기 이동 타입 확인
				if (SPMCStringUtil.isEmptyString(menuId)) // 닫기
				{
					clearHybrid = true;
					hideHybrid();
				}
				else
				{
					FragmentManager FM = getSupportFragmentManager();
					// Queues one pop per entry, so the whole page stack goes before the new menu
					// opens.
					for (int idx = FM.getBackStackEntryCount()-1; idx >= 0; idx--) // 하이브리드 페이지 전체 pop
					{
						FM.popBackStack();
					}

					// 파라미터 있을 때와 없을 때 구분해서 이동
					if(jObj.has("param"))
						SHSPNavigator.instance().open(this, menuId, SHSPNavigator.Style.DEFAULT, jObj.getJSONObject("param"));
					else
						SHSPNavigator.instance().open(this, menuId);
				}
			}
			else if ("executeApp".equals(type)) // 애플리케이션 실행
			{
				String appKey = jObj.getString("AppKey");

				if (SPMCStringUtil.isNotEmptyString(appKey))
				{
					exitToMain();

					SHSPNavigator.instance().executeApp(this, appKey, null, null);
				}
			}
		}
		catch (JSONException ignored)
		{ }
	}

	/**
	 * Shows the talk and ARS link bar, brings it above its siblings, and asks the drawer layout to
	 * lay out again so the new order shows.
	 */
	private void showLinkLayout()
	{
		this.runOnUiThread(new Runnable() {
			public void run() {
				mLinearCardLink.setVisibility(View.VISIBLE);
				mLinearCardLink.bringToFront();
				mDrawerLayout.requestLayout();
			}
		});
	}

	private void hideLinkLayout()
	{
		this.runOnUiThread(new Runnable() {
			public void run() {
				mLinearCardLink.setVisibility(View.GONE);
			}
		});
	}
}
