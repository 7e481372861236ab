/*
 * Runs a polling certificate import. It first asks the data service for an auth number, then
 * requests the import with that number again and again until the server reports the import is no
 * longer in progress. Responses arrive in onCompleteDataService, which either finishes, shows an
 * error, or schedules another request on a Handler after two seconds. stopImportProcess runs on
 * back, on navigation, on destroy and on service failure; it cancels any pending retry and sets
 * isExitImport so that later responses do not schedule another one.
 */
package com.selrilia.sswf.common.component.cert;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.selrilia.sswf.common.dataservice.SBCertDataService;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.ResourceUtil;

/**
 * <p/>
 * 설명 : 대기모드 가져오기<br>
 */
public class SBCertPrivImportActivity extends BaseActivity {

	/**
	 * Caps the number of import responses that are handled; see the check in
	 * onCompleteDataService.
	 */
	private int MAX_REQ_COUNT = 150;
	private int currCount = 0;

	private SBCertDataService service = new SBCertDataService(this);

	private String m인증번호 = null;
	private boolean isExitImport = false;

	protected String mMessage가져오기완료 = "인증서 복사가 완료되었습니다.";
	protected String mMessage가져오기초과 = "인증서 가져오기 처리시간이 초과되었습니다.\n인증서 가져오기를 다시 시도해 주시기 바랍니다.";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(isNeedRequestPermissionCheck == false){
			onCreate_init();
		}
	}
	private void onCreate_init() {
		mImportHandler = new Handler();
		mImportRunnable = new Runnable() {
			@Override
			public void run() {
				log.debug("가져오기 시도중===================");
				service.requestImport11(m인증번호);

			}
		};

		onRegisterContentView();

		service.requestAuthNumber11();
	}

	protected void onRegisterContentView() {
		setContentView(ResourceUtil.getResID(this, "layout", "sswf_cert_priv_import"));

	}

	@Override
	public void onBackPressed() {
		this.stopImportProcess();
		super.onBackPressed();
	}

	@Override
	public void onClick(View v) {

		super.onClick(v);

		if (v.getId() == ResourceUtil.getResID(this, "id", "sswf이전B")) {
			this.stopImportProcess();
			finish();
		} else if (v.getId() == ResourceUtil.getResID(this, "id", "탑홈B")) {
			this.stopImportProcess();
			goMain();
		}
	}

	@Override
	protected void onDestroy() {
		this.stopImportProcess();
		super.onDestroy();
	}

	private Handler mImportHandler = null;
	private Runnable mImportRunnable =null;

	/**
	 * 
	 * <p/>
	 * 설명 : 가져오기를 종료한다.
	 */
	protected void stopImportProcess() {
		log.debug("stopImportProcess()===================");
		isExitImport = true;
		mImportHandler.removeCallbacks(mImportRunnable);
	}

	@Override
	public void onCompleteDataService(RequestEvent ev) {
		super.onCompleteDataService(ev);

		if (ev.getTag() == SBCertDataService.TAG_CERT_AUTH_NUMBER11) {
			DataSet dataSet = ev.getPaseData();
			if ("Y".equals(dataSet.findString("성공여부"))) {
				m인증번호 = dataSet.findString("인증번호");
				currCount = 1;
				service.requestImport11(m인증번호);
			} else if ("N".equals(dataSet.findString("성공여부"))) {
				alert.showSystemFinishAlert(dataSet.findString("메시지"));
			}
		} else if (ev.getTag() == SBCertDataService.TAG_CERT_IMPORT11) {
			// currCount is 1 when the first import response arrives and grows by one per response,
			// so the 150th response hits this limit. That leaves room for about 148 two-second
			// waits between retries, close to five minutes plus request time.
			if (currCount >= MAX_REQ_COUNT) {
				alert.showSystemFinishAlert(mMessage가져오기초과);
				return;
			}

			DataSet dataSet = ev.getPaseData();

			if ("N".equals(dataSet.findString("계속진행여부"))) { // 가져오기중이 아닐경우
				if ("Y".equals(dataSet.findString("성공여부"))) { // 성공이면 가져오기가 완료
					onImportCompleteSuccess();

				} else { // 실패는 에러
					alert.showSystemFinishAlert(dataSet.findString("메시지"));
				}
			} else { // 가져오기중은 2초후 재시도
				// A response that was already in flight when stopImportProcess ran still arrives
				// here; this flag keeps it from posting a new retry.
				if (isExitImport) {
					return;
				}
				mImportHandler.postDelayed(mImportRunnable, 2000);

			}

			currCount++;

		}
	}

	@Override
	public void onFailDataService(RequestEvent ev) {
		this.stopImportProcess();
		alert.showSystemFinishAlert(ev.getMessage());
	}

	/**
	 * <p/>
	 * 설명 : 대기모드 가져오기성공이후 처리
	 */
	protected void onImportCompleteSuccess() {
		alert.showSystemFinishAlert(mMessage가져오기완료);
	}

}
