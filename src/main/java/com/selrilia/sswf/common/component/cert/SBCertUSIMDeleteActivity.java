package com.selrilia.sswf.common.component.cert;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melvivio.nfilter.util.NFAESEncryptor;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.cert.usim.USIMCertManager;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;

/**
 * USIM 인증서 삭제
 */
public class SBCertUSIMDeleteActivity extends BaseActivity
{
	// 선택한 인증서 정보
    protected DataSet m선택인증서정보 = null;
    // USIM 인증서 관리 객체
	private USIMCertManager usimManager = null;

	/**
	 * onCreate_init runs from here only when no permission request is pending; otherwise this
	 * method leaves the screen uninitialised.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		if (!this.
				isNeedRequestPermissionCheck) {
			onCreate_init();
		}
	}
	
	private void onCreate_init ()
	{
		// 선택한 인증서 정보 및 인증서 타입(SIM/SD/HSM) 얻기
		m선택인증서정보 = (DataSet) getIntent().getSerializableExtra("선택인증서정보");
		
		// USIM 관리 객체 생성
		USIMCertLoader loader = USIMCertLoader.getInstance();
		// The "certClass" value picks which USIM manager is loaded. The intent must carry
		// "선택인증서정보", or m선택인증서정보 is null and this line throws.
		usimManager = loader.getLoadUSIMManager(m선택인증서정보.findString("certClass"));
		
		// The layout is set before bind so the views it fills already exist.
		onRegisterContentView();
		bind(m선택인증서정보);
	}

	protected void onRegisterContentView()
	{
		setContentView(ResourceUtil.getResID(this, "layout", "sswf_cert_usim_delete"));
	}

	/**
	 * 화면구성에서 button을 클릭했을 경우 실행하는 Callback 메소드
	 */
	@Override
	public void onClick(View v)
	{
		super.onClick(v);

		// 삭제
		if (v.getId() ==  ResourceUtil.getResID(this, "id", "sswf확인B"))
		{
            // 현재 화면의 모든 키패드 숨기기
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            SBSecureEditText 기존암호T = (SBSecureEditText)getView("기존암호");
            // The keypad is hidden before any alert is shown over this screen.
            imm.hideSoftInputFromWindow(기존암호T.getWindowToken(), 0);
           
            // 보안입력필드에서 입력된 비밀번호를 가져옴
            String key = NFAESEncryptor.getInstance().getAESKey("NFILTER_KEY_PLACEHOLDER", 기존암호T.getPublicKey());
            
            String 인증서암호 = null;
            try {
                // If decryption throws, 인증서암호 stays null and is still passed to the password check
                // below.
                인증서암호 = NFAESEncryptor.getInstance().decrypt(key.getBytes(), 기존암호T.getAesEncData().getBytes());
            } catch (Exception e) {
                e.printStackTrace();
            }
		    
			// 비밀번호 유효성 검사
            String 에러메시지비밀번호 = usimManager.getMessage().getMsgPwdCheck(인증서암호);

			// A non-empty message means the password failed validation, so the delete is not
			// attempted and the input is cleared for another try.
			if (!StringUtil.isEmptyString(에러메시지비밀번호))
			{
				alert.showAlertMsg(에러메시지비밀번호);
				// 보안 입력 필드 초기화
				기존암호T.clearData();
			}
			else
			{
				// 인증서 삭제
				USIMResult result = usimManager.deleteCertToUSIM(Integer.parseInt(m선택인증서정보.findString("index")), 인증서암호);

				// 성공
				if (result.getResultCode() == 0)
				{
					// A result code of 0 is success. RESULT_OK is set before the finishing alert
					// so the caller receives it.
					setResult(Activity.RESULT_OK);
					
					// 완료 얼럿창 표시
					alert.showFinishAlertMsg(usimManager.getMessage().getMsgDeleteOK());
				}
				// 비밀번호 오류
				else if (result.getResultCode() == 1006)
				{
					// Code 1006 is a wrong password. With no PIN retries left, the finishing alert
					// ends the flow; otherwise the user may try again.
					if (usimManager.getRetryPinCount() <= 0)
					{
						alert.showFinishAlertMsg(usimManager.getMessage().getMsgPwdWrongDelete());
						// 보안 입력 필드 초기화
                        기존암호T.clearData();
					}
					else
					{
						alert.showAlertMsg(usimManager.getMessage().getMsgPwdWrongCount());
						// 보안 입력 필드 초기화
                        기존암호T.clearData();
					}
				}
				else
				{
					// 실패 얼럿창 표시
					alert.showFinishAlertMsg(usimManager.getMessage().getMsgDeleteFail());
					// 보안 입력 필드 초기화
					기존암호T.clearData();
				}
			}
		}
		// 취소 or 이전
		else if (v.getId() == ResourceUtil.getResID(this, "id", "sswf이전B") 
				|| v.getId() == ResourceUtil.getResID(this, "id", "sswf취소B"))
		{
			// Back and cancel both return RESULT_CANCELED without touching the certificate.
			setResult(Activity.RESULT_CANCELED);
			finish();
		}
		else if (v.getId() == ResourceUtil.getResID(this, "id", "탑홈B"))
		{
			goMain();
		}
	}
}
