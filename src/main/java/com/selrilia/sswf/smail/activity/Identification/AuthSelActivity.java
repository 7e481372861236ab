/*
 * Lets the user pick a company group and then an identity-verification method, and opens the
 * matching verification screen. onCreate_init builds the header from the from-flag in the starting
 * intent and selects the bank group by default. setCompanyToggle enables only the methods that
 * group allows and clears any chosen method; tapping a method sets mSelectedAuthMethod, and
 * setAuthMethodToggle marks it. Choosing the certificate method also loads the certificate list,
 * after a permission check on some API levels. The next button picks the screen from
 * mSelectedAuthMethod and mCertCount, and onActivityResult handles what comes back under request
 * code 59996.
 */
package com.selrilia.sswf.smail.activity.Identification;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.login.SBCertLoginPWDActivity;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.sso.ExecuteAppLinker;
import com.selrilia.sswf.smail.activity.login.AuthCertPWDActivity;
import com.selrilia.sswf.smail.activity.permission.PermissionListener;
import com.selrilia.sswf.smail.common.RequestCode;
import com.selrilia.sswf.smail.common.SmailBaseActivity;
import com.selrilia.sswf.common.component.cert.SBCertManager;

import org.json.JSONObject;

/**
 * 본인인증 수단을 선택하는 화면
 */
public class AuthSelActivity extends SmailBaseActivity implements SBCertManager.OnCertLoadedListener, View.OnClickListener {

	/**
	 * Integer codes for the company groups; the screen itself tracks the current group as a
	 * SmailConst.Company value in mCompany.
	 */
	public static final int COMPANY_BANK    = 0;
	public static final int COMPANY_CARD    = 1;
	public static final int COMPANY_INVEST  = 2;
	public static final int COMPANY_LIFE    = 3;
	public static final int COMPANY_POINT   = 4;
	
	/**
	 * Values of the from-flag extra read into mFromFlag; onCreate_init picks the header from them
	 * and each next screen receives the same value unchanged.
	 */
	public static final int FLAG_JOIN			= 0; // 가입
	public static final int FLAG_REJOIN			= 1; // 재가입
	public static final int FLAG_IDENTIFY_ONLY	= 2;  // 인증만 필요
	public static final int FLAG_RESET_PASSWORD_BEFORE_LOGIN  = 3; // 로그인 전 로그인 비밀번호만 재설정
	public static final int FLAG_SHAREDFLATFORM_JOIN 	  = 4; 
	public static final int FLAG_DROP_SERVICE 			  = 5; // 서비스 탈퇴

	
	public static final String KEY_TITLE      = "";
	
	private SmailApplication mApp;
	private Topbar mTitleBar;
	
	/**
	 * Number of certificates reported by the last onCertLoaded call; it stays 0 until a load has
	 * reported.
	 */
	private int mCertCount;
	/**
	 * Set only when exactly one certificate was loaded, so the next step can skip the list screen;
	 * a later load with another count does not clear it.
	 */
	private DataSet mCertOne;
	
	private SmailConst.Company mCompany;
	/**
	 * 0 certificate, 1 account, 2 card, 3 ID; -1 means nothing chosen, and the next button then
	 * shows an alert instead of moving on.
	 */
	private int mSelectedAuthMethod = -1;
	/**
	 * Read from the starting intent, with -1 when absent; -1 matches no flag branch, so the header
	 * is left as the layout defines it.
	 */
	private int mFromFlag;

	@Override
	public void onCertLoaded(DataSet data) {
		mCertCount = data.getChildCount();
		if(mCertCount == 1) {
			mCertOne = data.getSubList().get(0);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!isNeedRequestPermissionCheck) {
			onCreate_init();
		}
	}
	
	private void onCreate_init(){
		setContentView(R.layout.activity_auth_sel);
		
		// The flag decides which header texts appear and is forwarded to every verification screen
		// this activity starts.
		mFromFlag = getIntent().getIntExtra("", -1);
		
		mTitleBar = new Topbar(this);
		
		mTitleBar.setLeftAction(true);
		mTitleBar.setRightAction(false);
		
		// Back arrow closes this screen; the right action is disabled above, so onRightClick is
		// left empty.
		mTitleBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
			
			@Override
			public void onRightClick() {
			}
			
			@Override
			public void onLeftClick() {
				finish();
			}
		});
		mTitleBar.setTitle(R.string.service_register_sub_title);
		
		// Join and rejoin share one header; in secure builds a join always stores true in the
		// preference, while a rejoin writes back the value already stored.
		if(mFromFlag == FLAG_JOIN || mFromFlag == FLAG_REJOIN){
			if(SmailConst.IS_SECURE){
				UsePreference pref = new UsePreference();
				pref.LoadConfig(getContext());
				if(mFromFlag == FLAG_JOIN){
					pref.setBooleanValue("", true);
				}else{
					pref.setBooleanValue("", pref.getBooleanValue(""));
				}
			}
			// On first join the back arrow is hidden, so the title bar offers no way back to the
			// previous screen.
			if(mFromFlag == FLAG_JOIN){
				mTitleBar.setLeftAction(false);
			}
			findViewById(R.id.layout_header_view_from_reg).setVisibility(View.VISIBLE);
			TextView tv = (TextView) findViewById(R.id.text_header_title);
			TextView bottom = (TextView) findViewById(R.id.bottom_text);
			
			TextView title = (TextView) findViewById(R.id.text_header_desc1);
			TextView sub = (TextView) findViewById(R.id.text_header_desc2);
			
			tv.setText(R.string.salimi_auth_join_title);
			title.setText(R.string.salimi_auth_all_desc1);
			sub.setText(R.string.salimi_auth_all_desc2);
			
		}else if(mFromFlag == FLAG_RESET_PASSWORD_BEFORE_LOGIN){
			findViewById(R.id.layout_header_view_from_reg).setVisibility(View.VISIBLE);
			TextView tv = (TextView) findViewById(R.id.text_header_title);
			
			TextView title = (TextView) findViewById(R.id.text_header_desc1);
			TextView sub = (TextView) findViewById(R.id.text_header_desc2);
			TextView bottom = (TextView) findViewById(R.id.bottom_text);
			
			tv.setText(R.string.salimi_auth_pwd_title);
			title.setText(R.string.salimi_auth_all_desc1);
			sub.setText(R.string.salimi_auth_all_desc2);
			bottom.setText(RequestCode.decodeXor(""));
			
		}else if(mFromFlag == FLAG_SHAREDFLATFORM_JOIN){
			findViewById(R.id.layout_header_view_from_reg).setVisibility(View.VISIBLE);
			TextView tv = (TextView) findViewById(R.id.text_header_title);
			
			TextView title = (TextView) findViewById(R.id.text_header_desc1);			
			TextView sub = (TextView) findViewById(R.id.text_header_desc2);
			TextView bottom = (TextView) findViewById(R.id.bottom_text);
			
			tv.setText(R.string.salimi_auth_sp_title);
			title.setText(R.string.salimi_auth_all_desc1);
			sub.setText(R.string.salimi_auth_all_desc2);
			bottom.setText(ExecuteAppLinker.decodeString(""));
			
		}else if(mFromFlag == FLAG_DROP_SERVICE){
			findViewById(R.id.layout_header_view_from_reg).setVisibility(View.VISIBLE);
			TextView tv = (TextView) findViewById(R.id.text_header_title);
			TextView title = (TextView) findViewById(R.id.text_header_desc1);
			TextView sub = (TextView) findViewById(R.id.text_header_desc2);
			TextView bottom = (TextView) findViewById(R.id.bottom_text);
			
			tv.setText(R.string.salimi_auth_drop_title);
			title.setText(R.string.salimi_auth_all_desc1);
			sub.setText(R.string.salimi_auth_all_desc2);
			bottom.setText(ExecuteAppLinker.decodeString(""));
		}

		// The method layouts get listeners here, but setCompanyToggle below sets each one
		// clickable or not, and that decides which of them take taps.
		findViewById(R.id.btn_company_bank).setOnClickListener(this);
		findViewById(R.id.btn_company_card).setOnClickListener(this);
		findViewById(R.id.btn_company_invest).setOnClickListener(this);
		findViewById(R.id.btn_company_life).setOnClickListener(this);
		
		findViewById(R.id.layout_auth_account).setOnClickListener(this);
		findViewById(R.id.layout_auth_cert).setOnClickListener(this);
		findViewById(R.id.layout_auth_card).setOnClickListener(this);
		findViewById(R.id.layout_auth_id).setOnClickListener(this);
		
		// Bank is the starting group, which enables account, certificate and ID verification and
		// clears any selected method.
		setCompanyToggle(SmailConst.Company.BANK);
	}

	@Override
	public void onClick(View v) {
		// Shared by the account, card, ID and multi-certificate branches; the single-certificate
		// branch builds its own intent.
		Intent intent = new Intent();
		
		// The base class sees every click before the local switch handles it.
		super.onClick(v);
		
		switch(v.getId()){
			case R.id.btn_company_bank:
				setCompanyToggle(SmailConst.Company.BANK);
				break;
			case R.id.btn_company_card:
				setCompanyToggle(SmailConst.Company.CARD);
				break;
			case R.id.btn_company_invest:
				setCompanyToggle(SmailConst.Company.INVEST);
				break;
			case R.id.btn_company_life:
				setCompanyToggle(SmailConst.Company.LIFE);
				break;
			// Method taps only record a code; the screen is opened later by the next button.
			// setAuthMethodToggle then shows that method's check mark.
			case R.id.layout_auth_account:
				mSelectedAuthMethod = 1;
				setAuthMethodToggle();
				break;
			case R.id.layout_auth_cert:
				mSelectedAuthMethod = 0;
				setAuthMethodToggle();
				break;
			case R.id.layout_auth_card:
				mSelectedAuthMethod = 2;
				setAuthMethodToggle();
				break;
			case R.id.layout_auth_id:
				mSelectedAuthMethod = 3;
				setAuthMethodToggle();
				break;
			case R.id.btn_next:
				
				// Every launch uses request code 59996, which onActivityResult checks before
				// acting on the result.
				switch(mSelectedAuthMethod){
					case 0:
						// Exactly one loaded certificate goes straight to the password screen with
						// that certificate attached. Any other count, including 0 when no load has
						// reported, opens the certificate list screen with the count attached.
						if(mCertCount == 1) {
							Intent certIntent = new Intent(this, AuthCertPWDActivity.class);
							certIntent.putExtra("", mFromFlag);
		
							certIntent.putExtra(SBCertLoginPWDActivity.KEY_SELECTED_CERT, mCertOne);
							certIntent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
							startActivityForResult(certIntent, 59996);
						} else {
							intent.setClass(this, AuthCertActivity.class);
							intent.putExtra("", mFromFlag);
							intent.putExtra(ExecuteAppLinker.decodeString(""), mCertCount);
							startActivityForResult(intent, 59996);
						}
						break;
					case 1:
						intent.setClass(this, AuthAcntActivity.class);
						
						intent.putExtra("", mFromFlag);
						
						// The account screen receives 0 for the bank group and 1 for the
						// investment group. No other group enables the account method in
						// setCompanyToggle.
						if(mCompany == SmailConst.Company.BANK){
							intent.putExtra(RequestCode.decodeXor(""), 0);	
						}else if(mCompany == SmailConst.Company.INVEST){
							intent.putExtra(ExecuteAppLinker.decodeString(""), 1);	
						}
						startActivityForResult(intent, 59996);
						break;
					case 2:
						intent.setClass(this, AuthCardActivity.class);
						intent.putExtra("", mFromFlag);
						startActivityForResult(intent, 59996);
						break;
					case 3:
						// Before opening the ID screen, a boolean preference is set to false.
						UsePreference pref = new UsePreference();
						pref.LoadConfig(this);
						pref.setBooleanValue("", false);
						
						intent.setClass(this, AuthIdActivity.class);
						intent.putExtra("", mFromFlag);
						startActivityForResult(intent, 59996);
						break;
					// Nothing selected: alert and return without starting any screen.
					default:
						getAlert().showCustomAlert(R.string.smail_alert_title_notice, R.string.salimi_auth_sel_select_auth_method);
						return;
					}
				return;
				
			default: // do nothing
		}
	}
	
	/**
	 * Hides all four check marks first, so at most one is visible afterwards. With -1 every mark
	 * stays hidden, which is how setCompanyToggle clears the choice.
	 */
	private void setAuthMethodToggle(){
		findViewById(R.id.image_auth_account_check).setVisibility(View.GONE);
		findViewById(R.id.image_auth_cert_check).setVisibility(View.GONE);
		findViewById(R.id.image_auth_card_check).setVisibility(View.GONE);
		findViewById(R.id.image_auth_id_check).setVisibility(View.GONE);
		
		switch(mSelectedAuthMethod){
			// The certificate check mark is not shown here; permissionNextLogic shows it once it
			// runs. On API levels from M up to, but not including, TIRAMISU that waits on a
			// permission grant, and a denial only shows an alert.
			case 0 : {
				if(Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
					getSmailApplication().permissionDelegation.checkPermissionOption( new PermissionListener() {
						
						@Override
						public void grantProcess() {
							permissionNextLogic();
						} 
						
						@Override
						public void deniedProcess() {
							getSmailApplication().permissionDelegation.permissionDeniedAlert(R.string.smail_permission_alert_WRITE);
						}
					}, RequestCode.decodeXor(""),AuthSelActivity.this);
				}else{
					permissionNextLogic();
				}
				break;
			} 
			case 1 : {
				findViewById(R.id.image_auth_account_check).setVisibility(View.VISIBLE);
				break;
			}
			case 2 : {
				findViewById(R.id.image_auth_card_check).setVisibility(View.VISIBLE);
				break;
			}
			case 3 : {
				findViewById(R.id.image_auth_id_check).setVisibility(View.VISIBLE);
				break;
			}
			default:
		
		}
	}
	
	/**
	 * Resets every company button and method layout to the off style and makes the method layouts
	 * unclickable. It then clears the selection and turns on only the chosen group's button and
	 * methods. Bank enables account, certificate and ID; card enables card; investment enables
	 * account; life enables certificate.
	 */
	private void setCompanyToggle(SmailConst.Company company){
		mCompany = company;
		
		findViewById(R.id.btn_company_bank).setBackgroundResource(R.drawable.auth_sel_round_background_company_off);
		((TextView)findViewById(R.id.btn_company_bank)).setTextColor(Color.parseColor(RequestCode.decodeXor("")));
		findViewById(R.id.btn_company_card).setBackgroundResource(R.drawable.auth_sel_round_background_company_off);
		((TextView)findViewById(R.id.btn_company_card)).setTextColor(Color.parseColor(ExecuteAppLinker.decodeString("")));
		findViewById(R.id.btn_company_invest).setBackgroundResource(R.drawable.auth_sel_round_background_company_off);
		((TextView)findViewById(R.id.btn_company_invest)).setTextColor(Color.parseColor(RequestCode.decodeXor("")));
		findViewById(R.id.btn_company_life).setBackgroundResource(R.drawable.auth_sel_round_background_company_off);
		((TextView)findViewById(R.id.btn_company_life)).setTextColor(Color.parseColor(ExecuteAppLinker.decodeString("")));
		
		findViewById(R.id.layout_auth_account).setBackgroundResource(R.drawable.auth_sel_round_background_off);
		findViewById(R.id.layout_auth_account).setClickable(false);
		((TextView)findViewById(R.id.text_auth_account)).setTextColor(Color.parseColor(RequestCode.decodeXor("")));
		((ImageView)findViewById(R.id.image_auth_account_icon)).setImageResource(R.drawable.ico_method_account_off);
		findViewById(R.id.layout_auth_cert).setBackgroundResource(R.drawable.auth_sel_round_background_off);
		findViewById(R.id.layout_auth_cert).setClickable(false);
		((TextView)findViewById(R.id.text_auth_cert)).setTextColor(Color.parseColor(ExecuteAppLinker.decodeString("")));
		((ImageView)findViewById(R.id.image_auth_cert_icon)).setImageResource(R.drawable.ico_method_official_off);
		findViewById(R.id.layout_auth_card).setBackgroundResource(R.drawable.auth_sel_round_background_off);
		findViewById(R.id.layout_auth_card).setClickable(false);
		((TextView)findViewById(R.id.text_auth_card)).setTextColor(Color.parseColor(RequestCode.decodeXor("")));
		((ImageView)findViewById(R.id.image_auth_card_icon)).setImageResource(R.drawable.ico_method_card_off);
		findViewById(R.id.layout_auth_id).setBackgroundResource(R.drawable.auth_sel_round_background_off);
		findViewById(R.id.layout_auth_id).setClickable(false);
		((TextView)findViewById(R.id.text_auth_id)).setTextColor(Color.parseColor(ExecuteAppLinker.decodeString("")));
		((ImageView)findViewById(R.id.image_auth_id_icon)).setImageResource(R.drawable.ico_method_idpw_off);
		
		// Switching groups discards the previous method, since it may not be allowed in the new
		// group.
		mSelectedAuthMethod = -1;	
		setAuthMethodToggle();
		
		if(SmailConst.Company.BANK == company) {
			findViewById(R.id.btn_company_bank).setBackgroundResource(R.drawable.auth_sel_round_background_company_on);
			((TextView)findViewById(R.id.btn_company_bank)).setTextColor(Color.parseColor(RequestCode.decodeXor("")));
			findViewById(R.id.layout_auth_account).setBackgroundResource(R.drawable.auth_sel_round_background_on);
			findViewById(R.id.layout_auth_account).setClickable(true);
			((TextView)findViewById(R.id.text_auth_account)).setTextColor(Color.parseColor(ExecuteAppLinker.decodeString("")));
			((ImageView)findViewById(R.id.image_auth_account_icon)).setImageResource(R.drawable.ico_method_account_on2);
			findViewById(R.id.layout_auth_cert).setBackgroundResource(R.drawable.auth_sel_round_background_on);
			findViewById(R.id.layout_auth_cert).setClickable(true);
			((TextView)findViewById(R.id.text_auth_cert)).setTextColor(Color.parseColor(RequestCode.decodeXor("")));
			((ImageView)findViewById(R.id.image_auth_cert_icon)).setImageResource(R.drawable.ico_method_official_on2);
			findViewById(R.id.layout_auth_id).setBackgroundResource(R.drawable.auth_sel_round_background_on);
			findViewById(R.id.layout_auth_id).setClickable(true);
			((TextView)findViewById(R.id.text_auth_id)).setTextColor(Color.parseColor(ExecuteAppLinker.decodeString("")));
			((ImageView)findViewById(R.id.image_auth_id_icon)).setImageResource(R.drawable.ico_method_idpw_on2);
		
		}else if(SmailConst.Company.CARD == company) {
			findViewById(R.id.btn_company_card).setBackgroundResource(R.drawable.auth_sel_round_background_company_on);
			((TextView)findViewById(R.id.btn_company_card)).setTextColor(Color.parseColor(RequestCode.decodeXor("")));
			findViewById(R.id.layout_auth_card).setBackgroundResource(R.drawable.auth_sel_round_background_on);
			findViewById(R.id.layout_auth_card).setClickable(true);
			((TextView)findViewById(R.id.text_auth_card)).setTextColor(Color.parseColor(ExecuteAppLinker.decodeString("")));
			((ImageView)findViewById(R.id.image_auth_card_icon)).setImageResource(R.drawable.ico_method_card_on2);
			
		}else if(SmailConst.Company.INVEST == company) {
			findViewById(R.id.btn_company_invest).setBackgroundResource(R.drawable.auth_sel_round_background_company_on);
			((TextView)findViewById(R.id.btn_company_invest)).setTextColor(Color.parseColor(RequestCode.decodeXor("")));
			findViewById(R.id.layout_auth_account).setBackgroundResource(R.drawable.auth_sel_round_background_on);
			findViewById(R.id.layout_auth_account).setClickable(true);
			((TextView)findViewById(R.id.text_auth_account)).setTextColor(Color.parseColor(ExecuteAppLinker.decodeString("")));
			((ImageView)findViewById(R.id.image_auth_account_icon)).setImageResource(R.drawable.ico_method_account_on2);
			
		}else if(SmailConst.Company.LIFE == company) {
			findViewById(R.id.btn_company_life).setBackgroundResource(R.drawable.auth_sel_round_background_company_on);
			((TextView)findViewById(R.id.btn_company_life)).setTextColor(Color.parseColor(RequestCode.decodeXor("")));
			findViewById(R.id.layout_auth_cert).setBackgroundResource(R.drawable.auth_sel_round_background_on);
			findViewById(R.id.layout_auth_cert).setClickable(true);
			((TextView)findViewById(R.id.text_auth_cert)).setTextColor(Color.parseColor(ExecuteAppLinker.decodeString("")));
			((ImageView)findViewById(R.id.image_auth_cert_icon)).setImageResource(R.drawable.ico_method_official_on2);
			
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		log.error(new StringBuilder(ExecuteAppLinker.decodeString("")).append(requestCode).append(RequestCode.decodeXor("")).append(resultCode).toString());

		if(requestCode == 59996) {
			// Result 5 is passed on with its data to this screen's own caller, and this screen
			// closes.
			if(resultCode == 5) {
				log.debug(ExecuteAppLinker.decodeString(""));
				setResult(5, data);
				finish();
				return;
			} else if (resultCode == RESULT_CANCELED) {
				log.debug(RequestCode.decodeXor(""));
				
				JSONObject login_info = (JSONObject)getGlobalData(ExecuteAppLinker.decodeString(""));
				if( login_info != null) {
					setLoginInfo(login_info);
					removeGlobalData(RequestCode.decodeXor(""));
				}
			}
		}
	}

	/**
	 * Starts loading the certificate list with this activity, which onCertLoaded serves as the
	 * listener that records the count. The certificate check mark is shown right away, even before
	 * any result has been reported.
	 */
	public void permissionNextLogic(){
		SBCertManager certMgr = SBCertManager.getInstance(this);
		certMgr.loadCertList(this, true);
		findViewById(R.id.image_auth_cert_check).setVisibility(View.VISIBLE);
	}
	
	@Override
	public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
		getSmailApplication().permissionDelegation.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}
}
