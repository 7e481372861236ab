/*
 * An Android screen that changes the password of a selected certificate. Pressing the confirm
 * button hides the keyboard and checks the old password against the certificate manager. It then
 * checks the new password's length, its character types, and its repeated and consecutive runs. It
 * checks that the confirmation matches and that the new password differs from the old one, then
 * calls changePassword and shows an alert that closes the screen. onCreate_init must run first: it
 * loads the two result messages and the selected certificate's DataSet, which the click handler
 * reads. Other buttons either finish the screen or go to the main screen.
 */
package com.selrilia.sswf.common.component.cert;

import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lordara.xsafe.cert.CertificateManager;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.lordara.xsafe.util.PasswordChecker;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.smail.net.NetConstants;

public class SBCertPwdModifyActivity extends BaseActivity {

	public String mMessage기존인증서비밀번호 = "기존 인증서 비밀번호를 입력하여 주십시오."; // 기존인증서_비밀번호_미입력
	public String mMessage기존인증서암호오류 = "기존 암호를 잘못 입력 하였습니다.\n암호를 다시 입력하십시오.\n(남은재시도횟수 : %d)"; // 기존인증서_비밀번호_오류메시지
	public String mMessage기존인증서암호오류초과 = "인증서 암호입력회수(5회)를 초과하였습니다.";
	public String mMessage신인증서암호필수구성요소 = "";
	public String mMessage신인증서암호일부특수문자불가 = "일부 특수문자는\n사용이 불가능 합니다.( ' \" | \u20a9 )";
	public String mMessage신암호3자리연속문자 = "3자리이상 연속 문자 또는 숫자가 있습니다. 상이하게 입력하십시오.";
	public String mMessage신암호3자리동일문자 = "3자리이상 연속 동일 문자 또는 숫자가 있습니다. 상이하게 입력하십시오.";
	public String mMessage신인증서암호길이오류 = "";
	public String mMessage암호확인동일오류 = "새 인증서 비밀번호와 새 인증서 비밀번호 확인이 일치하지 않습니다. 다시 한번 입력하여 주십시오.";
	public String mMessage암호동일오류 = "변경전 비밀번호와 변경후 비밀번호가 일치합니다. 상이하게 입력하십시오.";
	public String mMessage암호변경성공 = "";
	public String mMessage암호변경실패 = "";
	public DataSet m선택인증서정보 = null;
	public String mMessage암호영문미포함오류 = "인증서 비밀번호는 영문을 포함하여 8자리 이상으로 입력하셔야 합니다.";

	/**
	 * Failed old-password attempts for this activity instance; it is never reset, so failures add
	 * up across clicks until the fifth one.
	 */
	private int passwdInvaliedCount = 0;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (v.getId() == ResourceUtil.getResID(SBCertPwdModifyActivity.this, "",
				UtilSystem.decode(""))) {
			InputMethodManager imm = (InputMethodManager) getSystemService(NetConstants.decode(""));
			SBSecureEditText 기존인증서비밀번호 = (SBSecureEditText) getView(UtilSystem
					.decode(""));
			SBSecureEditText 신인증서비밀번호 = (SBSecureEditText) getView(NetConstants
					.decode(""));
			SBSecureEditText 신인증서비밀번호확인 = (SBSecureEditText) getView(UtilSystem
					.decode(""));

			// All three fields drop the keyboard before any alert is shown.
			imm.hideSoftInputFromWindow(기존인증서비밀번호.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(신인증서비밀번호.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(신인증서비밀번호확인.getWindowToken(), 0);

			if (기존인증서비밀번호.isEmptyData()) {
				alert.showSystemAlert(mMessage기존인증서비밀번호);
				기존인증서비밀번호.requestFocus();
				return;
			}

			CertificateManager certMgr = SBCertManager.getInstance(this)
					.getCertificateManager();

			// The certificate index is parsed from a string in the DataSet taken from the intent;
			// a non-numeric value makes parseInt throw NumberFormatException.
			int nCertIdx = Integer.parseInt(m선택인증서정보
					.findString(NetConstants.decode("")));

			boolean isPasswordValid = false;
			// An INIXSAFEException leaves isPasswordValid false, so it is handled like a wrong
			// password.
			try {
				isPasswordValid = certMgr.checkSignCertPassword(nCertIdx,
						기존인증서비밀번호.getAesEncData(),
						1);
			} catch (INIXSAFEException e) {
			}
			if (isPasswordValid == false) {
				// The count is incremented before the comparison. The first failure makes it 1 and
				// shows 4 retries left; the fourth shows 1; the fifth reaches 5 and shows the
				// finishing alert instead.
				if (++passwdInvaliedCount < 5)
					alert.showSystemAlert(String.format(
							mMessage기존인증서암호오류, 5 - passwdInvaliedCount));
				else
					alert.showSystemFinishAlert(mMessage기존인증서암호오류초과);

				기존인증서비밀번호.clearData();
				return;
			}

			String 신인증서비밀번호_dummy = StringUtil.notNullString(신인증서비밀번호
					.getDumyData());
			// Checked on the field's dummy text before any encrypted check; both new-password
			// fields are cleared so they are typed again together.
			if (신인증서비밀번호_dummy.length() < 10) {
				alert.showSystemAlert(mMessage신인증서암호길이오류);
				신인증서비밀번호.clearData();
				신인증서비밀번호확인.clearData();
				return;
			}

			Boolean isValidPassword = false;
			try {
				// Checks run in this order: at least 3 character types, then repeated letters,
				// then consecutive letters. The first failure shows its message, clears both new
				// fields and the checker, and stops.
				PasswordChecker pc = new PasswordChecker(
						신인증서비밀번호.getAesEncData(),
						1);
				isValidPassword = pc.checkUsedCharTypeCount(3, null);
				if (!isValidPassword) {
					alert.showSystemAlert(mMessage신인증서암호필수구성요소);
					신인증서비밀번호.clearData();
					신인증서비밀번호확인.clearData();
					pc.clearPassword();
					return;
				}

				isValidPassword = pc.checkRepeatedLetter();
				if (!isValidPassword) {

					alert.showSystemAlert(mMessage신암호3자리동일문자);
					신인증서비밀번호.clearData();
					신인증서비밀번호확인.clearData();
					pc.clearPassword();
					return;
				}
				isValidPassword = pc.checkContinousLetter();
				if (!isValidPassword) {
					alert.showSystemAlert(mMessage신암호3자리연속문자);
					신인증서비밀번호.clearData();
					신인증서비밀번호확인.clearData();
					pc.clearPassword();
					return;
				}

				// The checker's password is cleared only after all three checks pass; each failure
				// branch clears it itself.
				pc.clearPassword();
			} catch (Exception e) {
				// Any exception from building or running the checker is reported with the
				// special-character message.
				alert.showSystemAlert(mMessage신인증서암호일부특수문자불가);
				신인증서비밀번호.clearData();
				신인증서비밀번호확인.clearData();
				return;

			}

			// The match and same-as-old checks compare getAesEncData strings and run only after
			// the strength checks, so a weak password is reported before a mismatch.
			if (!신인증서비밀번호.getAesEncData().equals(
					신인증서비밀번호확인.getAesEncData())) {
				alert.showSystemAlert(mMessage암호확인동일오류);
				신인증서비밀번호.clearData();
				신인증서비밀번호확인.clearData();
				return;
			}
			if (신인증서비밀번호.getAesEncData().equals(
					기존인증서비밀번호.getAesEncData())) {
				alert.showSystemAlert(mMessage암호동일오류);
				신인증서비밀번호.clearData();
				신인증서비밀번호확인.clearData();
				return;
			}

			boolean isChanged = false;
			// An exception leaves isChanged false, which selects the failure message; success and
			// failure both end with the finishing alert.
			try {
				isChanged = certMgr.changePassword(nCertIdx,
						기존인증서비밀번호.getAesEncData(),
						신인증서비밀번호.getAesEncData(),
						1);
			} catch (Exception e) {
			}

			String 메세지 = isChanged ? mMessage암호변경성공 : mMessage암호변경실패;
			alert.showSystemFinishAlert(메세지);
			return;
		}

		else if (v.getId() == ResourceUtil.getResID(
				SBCertPwdModifyActivity.this, "", UtilSystem.decode(""))
				|| v.getId() == ResourceUtil.getResID(
						SBCertPwdModifyActivity.this, "",
						NetConstants.decode(""))) {
			// Two different buttons both close the screen without changing anything.
			finish();
		}

		else if (v.getId() == ResourceUtil.getResID(SBCertPwdModifyActivity.this,
				"", UtilSystem.decode(""))) {
			goMain();
		}
	}

	// 공통적으로 처리할 것들
	private void onCreate_init() {
		// Both result messages start empty and are filled from resources here, before onClick can
		// use them.
		mMessage암호변경성공 = getString(ResourceUtil.getResID(
				SBCertPwdModifyActivity.this, NetConstants.decode(""),
				UtilSystem.decode("")));
		mMessage암호변경실패 = getString(ResourceUtil.getResID(
				SBCertPwdModifyActivity.this, NetConstants.decode(""),
				UtilSystem.decode("")));

		// The selected certificate's data comes from the intent extras and is bound into the
		// layout after the content view is set.
		m선택인증서정보 = (DataSet) getIntent().getSerializableExtra(
				NetConstants.decode(""));

		onRegisterContentView();
		bind(m선택인증서정보);
	}

	// 퍼미션 확인이 필요한 경우 초기화는 나중에 실행된다.
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (isNeedRequestPermissionCheck == false)
			onCreate_init();
	}

	public void onRegisterContentView() {
		setContentView(ResourceUtil.getResID(SBCertPwdModifyActivity.this,
				UtilSystem.decode(""),
				NetConstants.decode("")));
	}
}
