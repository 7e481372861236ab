package com.selrilia.sswf.common.component.cert;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selrilia.sswf.common.dataservice.SBCertDataService;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;

/**
 * Sec : 보안 및 인증서 관련<br>
 * 인증서가져오기 작업을 진행한다.
 *
 * 1. 인증번호 8자리 입력 후 "인증서 가져오기"를 클릭한다.
 *  - onClick()에서 exchange()로 화면 데이터값을 읽어 DataSet을 구성한다.
 *  - SBCertDataService.requestImport12() 을 호출한다.
 * 2. 결과가 OK이면 인증서 암호 입력 화면으로 넘어간다.<br>
 *  - 응답으로 받은 pk7SignData값과 인증번호를 함께 넘겨준다.
 *
 * @see SBCertDataService
 *
 */
public class SBCertImportActivity extends BaseActivity {

	/** Sec : SBCertDataService */
	private SBCertDataService dataService = null;
	/** Sec : 인증번호 입력 오류 발생 메시지 */
	protected String mMessage인증번호입력오류 = "인증번호 8자리를 입력해 주십시오.";
	/** Sec : 인증서 가져오기 오류 발생 메시지 */
	protected String mMessage가져오기오류 = "인증서 가져오는 중에 오류가 발생하였습니다. 잠시후에 다시 시도하여 주십시오.";
	/** Sec : 인증서 가져오기 지연 메시지 */
	protected String mMessage가져오기지연 = "인증서 가져오기가 지연되고 있습니다. 잠시 후에 다시 이용해 주시기 바랍니다.";
	/** Sec : 인증서 복사 성공 메시지 */
	protected String mMessage인증서복사성공 = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Setup runs here only when no permission check is pending; otherwise the layout and
		// dataService are not set in this method.
		if (!this.isNeedRequestPermissionCheck) {
			onCreate_init();
		}
	}

	/**
	 * @설명 : 메시지와 레이아웃, 데이터 서비스를 초기화한다.
	 */
	private void onCreate_init() {
		mMessage인증서복사성공 = getString(ResourceUtil.getResID(this, "string", "sswf_인증서_QR복사성공"));
		onRegisterContentView();

		dataService = new SBCertDataService(this);
	}

	/**
	 * 레이아웃을 등록한다. onCreate에서 호출한다.
	 */
	protected void onRegisterContentView() {
		setContentView(ResourceUtil.getResID(this, "layout", "sswf_cert_import"));
	}

	@Override
	public void onClick(View v) {

		/**
		 * 1) 인증번호 8자리 입력 후 "인증서 가져오기"를 클릭하면, 리스너가 실행된다.
		 */
		/** Sec : 인증서 가져오기 버튼 선택시 */
		if (v.getId() == ResourceUtil.getResID(this, "id", "sswf인증서가져오기B")) {
			DataSet params = exchange();
			// Both halves of the 8-digit number must be non-empty before anything is sent.
			if (StringUtil.isEmptyString(params.findString("AuthNum01"))
					|| StringUtil.isEmptyString(params.findString("AuthNum02"))) {
				alert.showSystemAlert(mMessage인증번호입력오류);
				return;
			}
			// The two input halves are joined into one value, e.g. "1234" and "5678" give
			// "12345678".
			String authNum = "" + params.findString("AuthNum01") + params.findString("AuthNum02");
			params.setData("AuthNum", authNum);
			// The split fields are dropped so the request carries only the joined AuthNum.
			params.removeData("AuthNum01");
			params.removeData("AuthNum02");

			EditText au01 = (EditText) getView("AuthNum01");
			EditText au02 = (EditText) getView("AuthNum02");
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden for both fields before the request starts.
			imm.hideSoftInputFromWindow(au01.getWindowToken(), 0);
			imm.hideSoftInputFromWindow(au02.getWindowToken(), 0);
			dataService.requestImport12(params);
		} else if (v.getId() == ResourceUtil.getResID(this, "id", "sswf이전B")) {
			finish();
		} else if (v.getId() == ResourceUtil.getResID(this, "id", "탑홈B")) {
			goMain();
		}
	}

	@Override
	public void onCompleteDataService(RequestEvent ev) {
		super.onCompleteDataService(ev);
		/** Sec : 인증서 가져오기 거래 결과 */
		if (ev.getTag() == SBCertDataService.TAG_CERT_IMPORT) {
			String recvData = (String) ev.getReceiveData();
			// The reply is split on "$", escaped because split takes a regex. The first field is
			// the status. On OK the second field is the sign data. On ERROR the third field is
			// shown with the second in brackets, e.g. "ERROR$E1$text" shows "text [E1]".
			String[] arrData = recvData == null ? null : recvData.split("\\$");

			if (recvData == null || arrData == null) {
				alert.showSystemAlert(mMessage가져오기오류);
				return;
			}

			/**
			 * 2) pkcs7로 표현된 인증서 데이터를 받아 인증서 암호 입력 화면으로 전달한다.
			 * 3) 인증서 암호 입력 화면에서 인증서 암호를 입력 받는다.
			 */
			if (arrData[0].equals("OK")) {
				Intent inetnt = new Intent(this, getCertImportPwdActivity());

				// The number is rebuilt from the current screen values, because the params sent
				// earlier had the split fields removed.
				DataSet root = exchange();
				inetnt.putExtra(SBCertImportPwdActivity.KEY_AUTHNUM, root.findString("AuthNum01") + root.findString("AuthNum02"));
				inetnt.putExtra(SBCertImportPwdActivity.KEY_PK7SIGNDATA, arrData[1]);
				startActivity(inetnt);
			} /**
			 * 4) 서버에서 진행 중일 때와 오류일 때의 처리를 한다.
			 */
			else if (arrData[0].equals("ERROR")) {
				alert.showSystemAlert(String.format("%s [%s]", arrData[2], arrData[1]));
			} else {
				// Any status other than OK or ERROR is treated as a delay.
				alert.showSystemAlert(mMessage가져오기지연);
			}

		} /** Sec : 인증서 AS항목 저장 수행 */
		else if (ev.getTag() == SBCertDataService.TAG_CERT_IMPORT_AFTER) {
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
				alert.showSystemAlert(ev.getMessage());
			}
		}
	}

	/**
	 * @설명 : 확장을 위한 인증서 비밀번호를 입력하는 Activity를 반환한다.
	 */
	protected Class<?> getCertImportPwdActivity() {
		// Subclasses can override this to open another password screen. That screen receives
		// KEY_AUTHNUM and KEY_PK7SIGNDATA.
		return SBCertImportPwdActivity.class;
	}

}
