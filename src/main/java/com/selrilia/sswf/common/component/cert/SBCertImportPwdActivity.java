package com.selrilia.sswf.common.component.cert;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.selrilia.sswf.common.dataservice.SBCertDataService;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;

/**
 * Sec : 보안 및 인증서 관련<br>
 * 인증서 가져오기 후 호출되어 인증서 비밀번호 등록을 진행하고, 인증서 AS 항목저장을 수행하는 컴포넌트
 * 
 * <b>[화면설명]</b>
 * <ol>
 * <li>인증서 비밀번호 등록 페이지가 호출된다.</li>
 * <li>팝업 화면에서 비밀번호를 입력하면, 암호화 처리하고 서버측에 데이터를 전송하여 인증서를 저장한다.</li>
 * <li>레이아웃 : 확인 취소 버튼 존재</li>
 * </ol>
 * <b>@see SBCertDataService</b>
 * 
 */
public class SBCertImportPwdActivity extends BaseActivity {
	/**
	 * These are the intent extra keys. The import screen fills both before it starts this screen.
	 */
	public static final String KEY_PK7SIGNDATA = "PK7SIGNDATA";
	public static final String KEY_AUTHNUM = "KEY_AUTHNUM";

	/** Sec : 인증번호 입력 오류 발생 메시지 */
	protected String mMessage인증번호입력오류 = "인증서 비밀번호를 입력해 주세요.";

	/** Sec : 인증서 복사 성공 메시지 */
	protected String mMessage인증서복사성공 = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Setup runs only when no permission check is pending.
		if (!this.isNeedRequestPermissionCheck) {
			onCreate_init();
		}
	}

	/**
	 * @설명 : 메시지와 레이아웃을 초기화한다.
	 */
	private void onCreate_init() {
		mMessage인증서복사성공 = getString(ResourceUtil.getResID(this, "string", "sswf_인증서_QR복사성공"));

		onRegisterContentView();

	}

	/**
	 * 레이아웃을 등록한다. onCreate에서 호출한다.
	 */
	protected void onRegisterContentView() {
		setContentView(ResourceUtil.getResID(this, "layout", "sswf_dialog_cert_pwd"));
	}

	@Override
	public void onClick(final View v) {
		super.onClick(v);
		/**
		 * 1) 인증서 비밀번호 등록 페이지 팝업 화면에서 비밀번호를 입력한 뒤 "확인"을 클릭하면, 리스너가 실행된다.
		 */
		if (v.getId() == ResourceUtil.getResID(this, "id", "sswf팝업확인B")) {
			DataSet params = exchange();
			SBSecureEditText et = (SBSecureEditText) findViewById(ResourceUtil.getResID(getContext(),"id", "비밀번호T"));
			// An empty password stops here, and nothing is sent.
			if (StringUtil.isEmptyString(et.getText())) {
				alert.showSystemAlert(mMessage인증번호입력오류);
				return;
			}
			/**
			 * 2) 입력받은 비밀번호를 암호화된 값으로 설정해 인증서 저장을 요청한다.
			 */
			SBCertDataService dataService = new SBCertDataService(this);
			// Only the AES-encrypted value from the secure field is put into the request, not the
			// typed text.
			params.setData("비밀번호", et.getAesEncData());
			// The sign data from the import screen is sent under the key "pkcs12Data".
			params.setData("pkcs12Data", getIntent().getStringExtra(KEY_PK7SIGNDATA));
			String authNum = getIntent().getStringExtra(KEY_AUTHNUM);
			params.setData("AuthNum", authNum);
			dataService.saveCert(params);

		} /**
		 * 1) 인증서 비밀번호 등록 페이지 팝업 화면에서 "취소" 또는 "닫기"를 클릭하면, 리스너가 실행된다.
		 */
		else if (v.getId() == ResourceUtil.getResID(this, "id", "sswf팝업취소B")
				|| v.getId() == ResourceUtil.getResID(this, "id", "sswf팝업닫기B")) {
			/**
			 * 2) 인증서 저장 없이 후처리를 요청하고 화면을 종료한다.
			 */
			DataSet params = exchange();
			// Cancel and close send the same data as confirm, minus the password.
			params.setData("pkcs12Data", getIntent().getStringExtra(KEY_PK7SIGNDATA));
			String authNum = getIntent().getStringExtra(KEY_AUTHNUM);
			params.setData("AuthNum", authNum);
			// Post-processing is requested with false and a null context. The screen then finishes
			// at once, without waiting for a result.
			new SBCertDataService(null).importAfterProcess(params, false);
			finish();
		}
	}

	@Override
	public void onCompleteDataService(RequestEvent ev) {
		super.onCompleteDataService(ev);

		/** Sec : 인증서 AS항목 저장 수행 */
		if (ev.getTag() == SBCertDataService.TAG_CERT_IMPORT_AFTER) {
			if (ev.getCode() == "C0000") {
				String[] arrData = ((String) ev.getReceiveData()).split("\\$");
				if ("OK".equals(arrData[0].trim())) {
					alert.showSystemAlert(mMessage인증서복사성공, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							goMain();
						}
					}, false);

				} else {
					// 인증서 가져오기에 실패하였습니다.
					alert.showSystemFinishAlert(arrData[2]);
				}
			} else {
				// Unlike the import screen, a non-success code here closes this screen through the
				// finish alert.
				alert.showSystemFinishAlert(ev.getMessage());
			}
		}
	};

	@Override
	public void onFailDataService(RequestEvent ev) {
		// Any failed request also ends this screen.
		alert.showSystemFinishAlert(ev.getMessage());
	};

	/**
	 * @설명 : 인증서 비밀번호 입력 팝업에서 'BACK' 키를 무시한다.
	 */
	@Override
	public void onBackPressed() {

	};

}
