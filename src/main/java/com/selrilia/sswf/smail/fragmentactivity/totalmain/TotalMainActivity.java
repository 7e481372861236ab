package com.selrilia.sswf.smail.fragmentactivity.totalmain;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.dataservice.SBLoginDataService;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragment.MainTab.MsgBoxFragment;
import com.selrilia.sswf.smail.fragment.MainTab.TabMsgBoxFragment;
import com.selrilia.sswf.smail.fragment.MainTab.TabStmtBoxFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.CSCenter.CallCenterFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.NoticeNfaq.NewsFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetAlram.SetAlertFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.EnvListFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetPrivSmail.PreviewSmailFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetMsgBox.SetMsgboxFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList.SetNotiTransFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetSecurity.SetSecurityFragment;

import java.io.Serializable;

/**
 * The main screen after login: the message box and the statement box as two tabs in one body, a side menu that opens
 * the settings, notices and customer-centre screens in the body, and a back key that detail fragments can take over.
 */
public class TotalMainActivity extends SmailBaseFragmentActivity {

	/** The running main screen (null when none), for the requests that keep its session alive. */
	public static TotalMainActivity mTotalMainActivity = null;

	/** A fragment that handles the back key itself while it shows. */
	public interface onBackPressListener {
		public void onBackPress();
	}

	public static final int BOX_MSG = 1;
	public static final int BOX_STMT = 2;

	private onBackPressListener mBackPressListener = null;
	private boolean mBlockBackPress = false;
	private int mBox = 0;
	private String mMessageId = "";
	private String mComCD = "";
	private ListView mSideMenu;
	private boolean mToggleEnabled = true;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mTotalMainActivity = this;
		setContentView(R.layout.smail_total_main);

		findViewById(R.id.total_main_tab_msgbox).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setBox(BOX_MSG);
			}
		});
		findViewById(R.id.total_main_tab_stmtbox).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				setBox(BOX_STMT);
			}
		});
		findViewById(R.id.total_main_menu).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				menuRightSlideAnimationToggle();
			}
		});
		initSideMenu();

		SmailConst.ClazzName start = startMenu();
		if (start == null || start == SmailConst.ClazzName.STMT_BOX) {
			setBox(start == null ? BOX_MSG : BOX_STMT);
		} else {
			setBox(BOX_MSG);
			initLayout(start);
		}
		setMsgBoxNotiImage();
	}

	@Override
	protected void onDestroy() {
		if (mTotalMainActivity == this) {
			mTotalMainActivity = null;
		}
		super.onDestroy();
	}

	/** The menu the starting intent asks for: the first ClazzName among its extras. */
	private SmailConst.ClazzName startMenu() {
		Bundle extras = getIntent().getExtras();
		if (extras == null) {
			return null;
		}
		for (String key : extras.keySet()) {
			Serializable value = extras.getSerializable(key);
			if (value instanceof SmailConst.ClazzName) {
				return (SmailConst.ClazzName) value;
			}
		}
		return null;
	}

	// ------------------------------------------------------------------ tabs

	/** Shows the message box (1) or the statement box (2) in the body, dropping the fragments opened above it. */
	public void setBox(int box) {
		mBox = box;
		FragmentManager fm = getSupportFragmentManager();
		fm.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
		clearBackPressListener();
		Fragment fragment = box == BOX_STMT ? new TabStmtBoxFragment() : new TabMsgBoxFragment(null, mMessageId);
		fm.beginTransaction().replace(R.id.smail_body, fragment).commitAllowingStateLoss();
		findViewById(R.id.total_main_tab_msgbox).setSelected(box != BOX_STMT);
		findViewById(R.id.total_main_tab_stmtbox).setSelected(box == BOX_STMT);
	}

	public int getBox() {
		return mBox;
	}

	/** Tab 2 is the statement box, any other the message box. */
	public void setCurrentTab(int tab) {
		setBox(tab == BOX_STMT ? BOX_STMT : BOX_MSG);
	}

	/** Shows the new-message mark on the message-box tab while unread marketing messages are counted. */
	public void setMsgBoxNotiImage() {
		String count = ((SmailApplication) getApplication()).getmMarketCount();
		boolean unread;
		try {
			unread = count != null && Integer.parseInt(count.trim()) > 0;
		} catch (NumberFormatException e) {
			unread = false;
		}
		findViewById(R.id.total_main_msgbox_noti).setVisibility(unread ? View.VISIBLE : View.GONE);
	}

	/** The message the message box opens next (a push's message; "" for none). */
	public void setmMessageId(String messageId) {
		mMessageId = messageId;
		MsgBoxFragment.mMessageId = messageId == null || messageId.length() == 0 ? null : messageId;
	}

	/** The company of that message. */
	public void setmComCD(String comCD) {
		mComCD = comCD;
		MsgBoxFragment.mType = comCD == null || comCD.length() == 0 ? null : comCD;
	}

	public String getmComCD() {
		return mComCD;
	}

	// ------------------------------------------------------------------ fragments in the body

	public void addFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction()
				.setCustomAnimations(android.R.anim.fade_in, android.R.anim.fade_out, android.R.anim.fade_in,
						android.R.anim.fade_out)
				.add(R.id.smail_body, fragment).addToBackStack(null).commitAllowingStateLoss();
	}

	public void addFragmentNotAnim(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().add(R.id.smail_body, fragment).addToBackStack(null)
				.commitAllowingStateLoss();
	}

	public void replaceFragment(Fragment fragment) {
		getSupportFragmentManager().beginTransaction().replace(R.id.smail_body, fragment).addToBackStack(null)
				.commitAllowingStateLoss();
	}

	public void removeLastFragment() {
		getSupportFragmentManager().popBackStack();
	}

	// ------------------------------------------------------------------ back key

	public void setBackPressListener(onBackPressListener listener) {
		mBackPressListener = listener;
	}

	public void clearBackPressListener() {
		mBackPressListener = null;
	}

	public void setBlockBackPress(boolean block) {
		mBlockBackPress = block;
	}

	@Override
	public void onBackPressed() {
		if (mBlockBackPress) {
			return;
		}
		if (mSideMenu.getVisibility() == View.VISIBLE) {
			mSideMenu.setVisibility(View.GONE);
			return;
		}
		if (mBackPressListener != null) {
			onBackPressListener listener = mBackPressListener;
			mBackPressListener = null;
			listener.onBackPress();
			removeLastFragment();
			return;
		}
		if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
			removeLastFragment();
			return;
		}
		super.onBackPressed();
	}

	// ------------------------------------------------------------------ side menu

	private static final int[] SIDE_MENU = { R.string.total_main_menu_alarm, R.string.total_main_menu_msgbox,
			R.string.total_main_menu_stmt, R.string.total_main_menu_security, R.string.total_main_menu_env,
			R.string.total_main_menu_preview, R.string.total_main_menu_board, R.string.total_main_menu_customer };

	private void initSideMenu() {
		mSideMenu = (ListView) findViewById(R.id.total_main_side_menu);
		String[] titles = new String[SIDE_MENU.length];
		for (int i = 0; i < SIDE_MENU.length; i++) {
			titles[i] = getString(SIDE_MENU[i]);
		}
		mSideMenu.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, titles));
		mSideMenu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				mSideMenu.setVisibility(View.GONE);
				switch (SIDE_MENU[position]) {
					case R.string.total_main_menu_alarm: moveAlaramSetting(); break;
					case R.string.total_main_menu_msgbox: moveSetMsg(); break;
					case R.string.total_main_menu_stmt: moveSetStmt(); break;
					case R.string.total_main_menu_security: moveSecureSetting(); break;
					case R.string.total_main_menu_env: moveEnvironmentSetting(); break;
					case R.string.total_main_menu_preview: movePrevSmail(); break;
					case R.string.total_main_menu_board: moveBoard(); break;
					default: moveCustomerCenter(); break;
				}
			}
		});
	}

	/** Opens or closes the side menu (not while a screen has turned the toggle off). */
	public void menuRightSlideAnimationToggle() {
		if (!mToggleEnabled) {
			return;
		}
		mSideMenu.setVisibility(mSideMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
	}

	/** The menu key does nothing while the current screen runs (e.g. the service cancellation). */
	public void setUnableToggleButton() {
		mToggleEnabled = false;
		mSideMenu.setVisibility(View.GONE);
	}

	public void hideFloatingMenu() {
		mSideMenu.setVisibility(View.GONE);
	}

	public void moveAlaramSetting() {
		openMenu(new SetAlertFragment());
	}

	public void moveSetMsg() {
		openMenu(new SetMsgboxFragment());
	}

	public void moveSetStmt() {
		openMenu(new SetNotiTransFragment());
	}

	public void moveSecureSetting() {
		openMenu(new SetSecurityFragment());
	}

	public void moveEnvironmentSetting() {
		openMenu(new EnvListFragment());
	}

	public void movePrevSmail() {
		openMenu(new PreviewSmailFragment());
	}

	public void moveBoard() {
		openMenu(new NewsFragment());
	}

	public void moveCustomerCenter() {
		openMenu(new CallCenterFragment());
	}

	/** The PIN is reset from the login settings. */
	public void moveResetPasswd() {
		LoginUtils.moveSettingLogin(this);
	}

	/** The group's other apps are listed in the settings. */
	public void moveMoreApp() {
		moveEnvironmentSetting();
	}

	private void openMenu(Fragment fragment) {
		mToggleEnabled = true;
		replaceFragment(fragment);
	}

	/** The screen a menu id stands for (null for an unknown id). */
	public SmailConst.ClazzName setMenuId(String menuId) {
		try {
			return menuId == null ? null : SmailConst.ClazzName.valueOf(menuId);
		} catch (IllegalArgumentException e) {
			return null;
		}
	}

	/** Opens the screen of a menu. */
	public void initLayout(SmailConst.ClazzName menu) {
		if (menu == null) {
			return;
		}
		switch (menu) {
			case A301: setBox(BOX_MSG); break;
			case A401: case STMT_BOX: setBox(BOX_STMT); break;
			case SET_MSG: moveSetMsg(); break;
			case SET_STMT: case A502: moveSetStmt(); break;
			case ENV_PREV_SMAIL: movePrevSmail(); break;
			case ENV_RESET_PASSWD: moveResetPasswd(); break;
			case A509: moveAlaramSetting(); break;
			case A511: moveSecureSetting(); break;
			case A512: moveEnvironmentSetting(); break;
			case A514: moveBoard(); break;
			default: moveCustomerCenter(); break;
		}
	}

	/** Keeps the server session alive while the user works in the main screen. */
	public void keepSession() {
		new SBLoginDataService(this, this).reqKeepSession();
	}
}
