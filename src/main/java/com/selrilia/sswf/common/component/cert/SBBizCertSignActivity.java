/*
 * Screen that signs text or a tax-bill XML with the selected certificate and returns the signature
 * to its caller. `onCreate_init` reads the intent extras and picks the default or tax-bill layout
 * and certificate. It finds the certificate index and shows its details, colouring the expiry date
 * red within a month of expiry. The confirm button and the keypad's complete button both call
 * `doSign`, which checks the password and allows five failures. The default type sends the
 * password and key paths to a data service and returns its PKCS7 data in `onCompleteDataService`.
 * The tax-bill type signs locally and returns Base64 signed data plus a hex R value.
 */
package com.selrilia.sswf.common.component.cert;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fendetra.android.core.Cert;
import com.fendetra.android.core.CertToolkitMgr;
import com.fendetra.android.core.CertUtil;
import com.fendetra.exception.InitializeException;
import com.fendetra.exception.USToolkitException;
import com.fendetra.unisign.etaxlib.Etax;
import com.lordara.xsafe.cert.CertificateManager;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.melvivio.nfilter.util.NFAESEncryptor;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.dataservice.SBBizCertSignDataService;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;

/**
 * 인증서 서명창
 */

public class SBBizCertSignActivity extends BaseActivity implements SBSecureEditText.OnSecureEditTextListener {

	
	
	public static final int REQ_CD_CERT_SIGN = 910001;

	/**
	 * Optional heading that is joined, with a newline, in front of the sign text for display only.
	 */
	public static final String KEY_CERT_SIGN_INFO_TITLE = "전자서명원문타이틀";
	
	public static final String KEY_CERT_SIGN_TITLE = "전자서명타이틀";
	public static final String KEY_CERT_SIGN_INFO = "전자서명문";
	public static final String KEY_CERT_SIGN_TYPE = "전자서명타입";
	public static final String KEY_CERT_TAX_BILL_XML = "세금계산서XML";

	/**
	 * Result extra that holds the signature in both paths; the default path copies it from the
	 * server response under the same key.
	 */
	public static final String KEY_CERT_PKCS7DATA = "PKCS7SignedData";
	/**
	 * Result extra holding the hex R value; only the tax-bill path sets it.
	 */
	public static final String KEY_CERT_RVALUE = "세금계산서RVALUE";
	

	/**
	 * Value of the `KEY_CERT_SIGN_TYPE` extra, with default 1 when it is absent. Any value other
	 * than 1 picks the tax-bill layout and certificate in `onCreate_init`, while `doSign` acts
	 * only on 1 and 2.
	 */
	public static final int TYPE_SIGN_DEFAULT = 1;
	public static final int TYPE_SIGN_TAX_BILL = 2;
	private int type = TYPE_SIGN_DEFAULT;
	

	
	private SBSecureEditText m비밀번호 = null;
	private TextView m인증서만료일자 = null;
	
	/**
	 * Wrong-password attempts in this activity instance; the fifth one sends the user to the main
	 * screen.
	 */
	private int passwdInvaliedCount = 0;
	
	/**
	 * Index of the selected certificate in the certificate manager; -1 means not found. The
	 * password check and the tax-bill file lookup both use it.
	 */
	private int m선택인증서인덱스 = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// When the base class's `isNeedRequestPermissionCheck` is set, `onCreate_init` does not
		// run from here.
		if (!isNeedRequestPermissionCheck) {
			onCreate_init();
		}
	}
	
	private void onCreate_init() {
		
	    Intent intent = getIntent();
	    DataSet data = new DataSet(intent);

	    log.debug("*********************** [전자서명 파라메터정보] ***********************");
	    log.debug(">>>>>>>>>>>>>>>>      KEY_CERT_SIGN_TITLE : "+intent.getStringExtra(KEY_CERT_SIGN_TITLE));
	    log.debug(">>>>>>>>>>>>>>>> KEY_CERT_SIGN_INFO_TITLE : "+intent.getStringExtra(KEY_CERT_SIGN_INFO_TITLE));
	    log.debug(">>>>>>>>>>>>>>>>       KEY_CERT_SIGN_INFO : "+intent.getStringExtra(KEY_CERT_SIGN_INFO));
	    log.debug(">>>>>>>>>>>>>>>>       KEY_CERT_SIGN_TYPE : "+intent.getIntExtra(KEY_CERT_SIGN_TYPE, type));
		log.debug(">>>>>>>>>>>>>>>>    KEY_CERT_TAX_BILL_XML : "+intent.getStringExtra(KEY_CERT_TAX_BILL_XML));
		log.debug("*****************************************************************");


		type = intent.getIntExtra(KEY_CERT_SIGN_TYPE,type);

		if(type == TYPE_SIGN_DEFAULT ){
			setContentView(ResourceUtil.getResID(this, "layout", "sswf_cert_sign"));
		}else{
			setContentView(ResourceUtil.getResID(this, "layout", "sswf_cert_sign_taxbill"));
		}

		
		m인증서만료일자 = (TextView)findViewById(ResourceUtil.getResID(this, "id", "sign_confirm_Text_CertExpDt"));
		m비밀번호 = (SBSecureEditText)getView("인증서비밀번호");
		// Registers this activity so the keypad's complete button reaches `onCompleteButtonTouch`,
		// which signs the same way the confirm button does.
		m비밀번호.setOnCompleteListener(this);
		
		
		String title = getIntent().getStringExtra(KEY_CERT_SIGN_TITLE);
		if(!StringUtil.isEmptyString(title)){
			TextView tv = (TextView) findViewById(ResourceUtil.getResID(this, "id", "sswf인증센터타이틀T"));
			tv.setText(title);
		}

		DataSet _선택인증서 = null;
		if(type == TYPE_SIGN_DEFAULT ){
			_선택인증서 =getSelectedCertInfo();
		}else{
			_선택인증서 = ((BaseApplication) getApplication()
					).getSelectedTaxCertInfo();
		}

		// With index -1 the alert's OK logs out and goes to main, and none of the remaining setup
		// runs.
		m선택인증서인덱스 = SBCertManager.getInstance(this).getSelectedIndex(_선택인증서);
		if(m선택인증서인덱스 == -1){
			alert.showSystemAlert(
					"로그인한 인증서가 존재하지 않습니다.\n다시 로그인 후 이용하시기 바랍니다."
					,new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							logout(false);
							goMain();
						}
					}
					, false);

		}else{

			// The sign-text area is filled only when text exists; e.g. heading "A" and text "B"
			// display as "A\nB". Otherwise the area is hidden.
			if(!StringUtil.isEmptyString(intent.getStringExtra(KEY_CERT_SIGN_INFO)))
			{
				String infoTitle = intent.getStringExtra(KEY_CERT_SIGN_INFO_TITLE);
				String info      = intent.getStringExtra(KEY_CERT_SIGN_INFO);
				
				//서명원문문구 설정
				if( !StringUtil.isEmptyString(infoTitle) ){
					info = infoTitle+"\n"+info;
				}
				data.setData(KEY_CERT_SIGN_INFO, info);
				data.printAllData();
				bind(data);

			}
			else
			{
				findViewById(ResourceUtil.getResID(this, "id", "전자서명문L")).setVisibility(View.GONE);	
			}

			
			DataSet _로그인인증서 = null;
			if(type == TYPE_SIGN_DEFAULT ){
				_로그인인증서 = getSelectedCertInfo();
			}else if( type == TYPE_SIGN_TAX_BILL){
				_로그인인증서 = ((BaseApplication) getApplication()
						).getSelectedTaxCertInfo();
			}

			// Without certificate info the screen shows a finishing alert and binds nothing.
			if(_로그인인증서 == null){
				alert.showSystemFinishAlert("인증서 로그인 후 이용하시기 바랍니다. [NONE_CERT]");				
			}else{
				_로그인인증서.printAllData();
				bind(_로그인인증서, findViewById(ResourceUtil.getResID(this, "id", "인증서정보L")));

				String strDate = _로그인인증서.findString("expire");
				// `expire` must hold at least three numeric dot-separated parts, year.month.day.
				// The month is made zero-based for `Calendar`, and the current time of day is
				// kept.
				if(!StringUtil.isEmptyString(strDate)){
					//인증서 만료일자에 따라 글씨색 처리
					String[] arrDate = strDate.split("\\.");
					Calendar curr = Calendar.getInstance();
					Calendar cert = Calendar.getInstance();
					cert.set(Calendar.YEAR,  Integer.parseInt(arrDate[0]));
					cert.set(Calendar.MONTH, Integer.parseInt(arrDate[1])-1);
					cert.set(Calendar.DATE,  Integer.parseInt(arrDate[2]));

					// Moving the expiry back one month makes `curr.after` true from one month
					// before expiry onward, which turns the date red.
					cert.add(Calendar.MONTH, -1); //	한달만 남았을 경우...
					if(curr.after(cert)){
						m인증서만료일자.setTextColor(Color.rgb(209, 75, 75));
					}
				}

			}
		}

		
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if(v.getId() == ResourceUtil.getResID(this, "id", "확인B")) {
			doSign();
		}
		else if(v.getId() == ResourceUtil.getResID(this, "id", "취소B")
				|| v.getId() == ResourceUtil.getResID(this, "id", "sswf이전B")
				)
		{
			// Cancel, the back arrow and the back key all set RESULT_CANCELED before the alert
			// that finishes the screen.
			setResult(RESULT_CANCELED);
			alert.showSystemFinishAlert("사용자에 의해 취소되었습니다.");
		}
		else if(v.getId() == ResourceUtil.getResID(this, "id", "탑홈B"))
		{
			goMain();
		}
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_CANCELED);
		alert.showSystemFinishAlert("사용자에 의해 취소되었습니다.");
	}
	
	private void doSign() {

		DataSet params = exchange();
		// Uses the raw sign-text extra, so the display-only heading is not part of what is signed.
		params.setData(KEY_CERT_SIGN_INFO, getIntent().getStringExtra(KEY_CERT_SIGN_INFO) );
		// An empty password shows an alert without a check and without counting an attempt.
		if(m비밀번호.isEmptyData()){
			alert.showSystemAlert("인증서 비밀번호를 입력하여 주십시오.");
		}
		else {
			CertificateManager certMgr = SBCertManager.getInstance(this).getCertificateManager();
			boolean isPwdCheck = false;

			try {
				// An `INIXSAFEException` leaves `isPwdCheck` false, so it is counted as a wrong
				// password.
				isPwdCheck = certMgr.checkSignCertPassword(m선택인증서인덱스, m비밀번호.getAesEncData(), 1);
			} catch (INIXSAFEException e1) {
				e1.printStackTrace();
			}

			if(!isPwdCheck)	{
				passwdInvaliedCount++;
				// Attempts 1 to 4 show `5 - count` remaining; e.g. the second failure shows 3.
				// Every failure from the fifth on shows the limit alert, whose OK goes to main.
				if(passwdInvaliedCount < 5) {
					alert.showSystemAlert(String.format("선택된 인증서 암호가 맞지 않습니다.\n암호를 다시 입력하십시오.\n(남은재시도횟수 : %d)",5 - passwdInvaliedCount ));
				}
				else {
					alert.showSystemAlert("인증서 암호입력회수(5회)를 초과하였습니다.\n계속해서 서비스를 이용하시려면 처음부터 다시 거래하여 주시기 바랍니다.\n처음화면으로 이동합니다.",
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								goMain();
							}
						}
					, false);
				}
				// The field is cleared after every failed check, so the next attempt starts empty.
				m비밀번호.clearData();
				return;
			}

			if(type == TYPE_SIGN_DEFAULT ){
				// The password goes to the data service still encrypted, along with the key pair
				// paths for the selected index; the reply arrives in `onCompleteDataService` or
				// `onFailDataService`.
				params.setData("인증서비밀번호", m비밀번호.getAesEncData());
				String[] keyPairPath =  certMgr.getSeletedUserKey(m선택인증서인덱스);
				
				params.setData(KEY_CERT_SIGN_INFO, getIntent().getStringExtra(KEY_CERT_SIGN_INFO) );

				
				SBBizCertSignDataService service = new SBBizCertSignDataService(this);
				service.requestCertSign(params, keyPairPath);
			}else if(type == TYPE_SIGN_TAX_BILL){

				Cert cert = null;

				try { 
					// Toolkit licence setup must come before the `Cert` is built; an
					// `InitializeException` is only logged.
					CertToolkitMgr.SetAppInfo(this,SBConst.KOREA_ELEC_CERT_KEY); 
					String toPassLicenseInfo = CertToolkitMgr.GetLicenseInfo(); 
					Log.v("AndroidETTK", "toPassLicenseInfo : " + toPassLicenseInfo);
				} catch (InitializeException e) { 
					e.printStackTrace();
				}
				
				String certFilePath = SBCertManager.getInstance(this).getCertFilePath(m선택인증서인덱스);
				// The KM certificate is expected beside the signing certificate, under the same
				// path with the file name replaced. The directory is the path with `signCert.der`
				// removed.
				String kmCertFilePath = certFilePath.replaceAll("signCert.der", "kmCert.der");

				cert = new Cert(certFilePath.replaceAll("signCert.der", ""), 3);


				try {
					byte[] certFileBuffer = CertUtil.readFileToByteArray(new File(certFilePath));
					cert.setBSignCertB64( Base64.encodeToString(certFileBuffer, Base64.DEFAULT));

					File kmFile = new File(kmCertFilePath);
					// The KM certificate is optional and is attached only when its file exists.
					if(kmFile.exists()){
						byte[] kmFileBuffer = CertUtil.readFileToByteArray(kmFile);
						cert.setBKMCertB64( Base64.encodeToString(kmFileBuffer, Base64.DEFAULT));
					}
					cert.initCert();
				} catch (Exception e) { 
					e.printStackTrace(); 
				}


				Etax etax = new Etax(this,SBConst.KOREA_ELEC_CERT_KEY);

				log.debug("#########################################");
				log.debug(" >>> "+getIntent().getStringExtra(KEY_CERT_TAX_BILL_XML));
				log.debug("#########################################");

				// The AES key comes from the key string and the field's public key. It decrypts
				// the field's encrypted password, and the plain result is what `ETaxOperate` and
				// `getR` receive.
				String key = NFAESEncryptor.getInstance().getAESKey("NFILTER_AES_KEY_PLACEHOLDER",m비밀번호.getPublicKey());
				
				String pwd = null;
				try {
					pwd = NFAESEncryptor.getInstance().decrypt(key.getBytes(), m비밀번호.getAesEncData().getBytes());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				
				String signData =  etax.ETaxOperate(getIntent().getStringExtra(KEY_CERT_TAX_BILL_XML), 1, cert, pwd);

				try {
					// The signed string is re-encoded as EUC-KR bytes before Base64; if encoding
					// throws, `signData` keeps the unencoded string.
					signData = Base64.encodeToString(signData.getBytes("euc-kr"), Base64.DEFAULT);
				} catch (UnsupportedEncodingException e) {
					e.printStackTrace();
				} catch (IOException e) {
					e.printStackTrace();
				}

				// `Base64.DEFAULT` wraps output with line breaks; removing them gives a
				// single-line value.
				signData = signData.replaceAll("\n","");

				String getR = getR(cert, pwd);


				Intent intent = new Intent();
				intent.putExtra(KEY_CERT_PKCS7DATA, signData);
				intent.putExtra(KEY_CERT_RVALUE, getR);
				// The tax-bill path returns directly with no server round trip.
				setResult(RESULT_OK, intent);
				finish();
			}

		}
		
	}
	
	
	/**
	 * Gets the random bytes for the certificate and password from the toolkit and turns them into
	 * a hex string; conversion exceptions are logged and null is returned.
	 */
	private String getR(Cert cert , String password) {
		byte[] r = null;
		String rValue = null;

		r = CertToolkitMgr.getInstance().getVIDRandom(cert, password);

		try {
			rValue = CertToolkitMgr.getInstance().utilBinToHexString(r);
		} catch (NullPointerException e) {
			e.printStackTrace();
		} catch (USToolkitException e) {
			e.printStackTrace();
		}
		return rValue;
	}
	
	@Override
	public void onCompleteDataService(RequestEvent ev) {
		super.onCompleteDataService(ev);
		// Only the certificate-sign request's reply is handled here.
		if(ev.getTag() == SBBizCertSignDataService.TAG_REQ_CERT_SIGN) {

			Intent intent = new Intent();
			intent.putExtra(KEY_CERT_PKCS7DATA, ev.getPaseData().findString(KEY_CERT_PKCS7DATA));
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	public void onFailDataService(RequestEvent ev) {
		super.onFailDataService(ev);
		// Any failed service request closes the screen with RESULT_CANCELED.
		setResult(RESULT_CANCELED);
		finish();
	}
	
	@Override
	public void onCompleteButtonTouch() {
		doSign();
	}
}
