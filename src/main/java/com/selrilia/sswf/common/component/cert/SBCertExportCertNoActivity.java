/*
 * Gets an authentication number for exporting the selected certificate and keeps polling the
 * export status. requestExportNo builds an encoded package from the certificate index and password
 * and sends it with SBCertDataService. onCompleteDataService splits the reply, shows the number
 * through bind and starts status polling. threadExit cancels that polling on pause, back, destroy
 * and every handled click. Because requestExportNo runs on each resume, returning to the screen
 * fetches a new number.
 */
package com.selrilia.sswf.common.component.cert;

import android.os.Bundle;
import android.view.View;

import com.lordara.xsafe.cert.CertificateManager;
import com.selrilia.sswf.common.dataservice.SBCertDataService;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.smail.openapi.KakaoUtil;

public class SBCertExportCertNoActivity extends BaseActivity {
	
	/**
	 * Comes from the intent in onCreate_init. It must carry both the certificate index and the
	 * password that requestExportNo reads.
	 */
	private DataSet m선택인증서 = null;
	private String m인증번호 = null;
	
	/**
	 * Holds only the status-polling service started in onCompleteDataService. threadExit cancels
	 * it and sets it back to null.
	 */
	private SBCertDataService service = null;
	
	
	public String mMessage인증서정보생성실패 = "";
	public String mMessage인증서내보내기지연 = "";
				
	@Override
	public void onClick(View v) {
		//인증번호확인 재요청
		if(v.getId() == ResourceUtil.getResID(this, "", KakaoUtil.decodeKakaoString("")))
		{
			// Stops the running poll before asking again, so an old number's status request does
			// not keep running next to the new one.
			threadExit();//실시간 종료			
			requestExportNo();
		}
		else if(v.getId() == ResourceUtil.getResID(this, "", StateManager.decodeStateString(""))
				|| v.getId() == ResourceUtil.getResID(this, "", KakaoUtil.decodeKakaoString("")))
		{
			threadExit();//실시간 종료
			finish();
		}
		else if(v.getId() == ResourceUtil.getResID(this, "", StateManager.decodeStateString("")))
		{
			threadExit();//실시간 종료
			goMain();
		}
	}

	@Override
	public void onDestroy() {
		threadExit();//실시간 종료
		super.onDestroy();
	}
	
	public void onRegisterContentView() {
		setContentView(ResourceUtil.getResID(this, KakaoUtil.decodeKakaoString(""), StateManager.decodeStateString("") ));
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!isNeedRequestPermissionCheck) onCreate_init();			
	}

	private void onCreate_init(){
		m선택인증서 = (DataSet) getIntent().getSerializableExtra(SBCertPwdActivity.KEY_SELECTED_CERT);
		onRegisterContentView();
	}
	
	
	@Override
	public void onResume() {
		super.onResume();
		if(!isNeedRequestPermissionCheck) onResume_init();			
	}
		
	private void onResume_init(){
		requestExportNo();
	}
	
	
	
	@Override
	public void onBackPressed() {
		threadExit();//실시간 종료
		super.onBackPressed();
	}
	
	@Override
	public void onPause() {
		threadExit();//실시간 종료
		super.onPause();
	}
	
	private void requestExportNo(){
		
		DataSet params = new DataSet();
		String encoded_package = "";		
		CertificateManager certif = SBCertManager.getInstance(this).getCertificateManager();		
		
		// If the index is not a number or the export throws, the catch shows a finishing alert and
		// returns before any request is sent.
		try {
			// 인증서 패키지 얻기
			encoded_package = certif.exportCertificate_v12(Integer.parseInt(m선택인증서.findString(KakaoUtil.decodeKakaoString(""))) , m선택인증서.findString(SBCertPwdActivity.KEY_PASSWORD) , 1);
			params.setData(StateManager.decodeStateString(""), encoded_package);
		} catch (Exception e) {
			e.printStackTrace();
			
			alert.showSystemFinishAlert(mMessage인증서정보생성실패);
			return;
		}	 
		
		SBCertDataService service = new SBCertDataService(this);
		service.requestExport(params);
	}
	
	@Override
	public void onCompleteDataService(RequestEvent event) {
		super.onCompleteDataService(event);
		
		if(event.getTag() == SBCertDataService.TAG_CERT_EXPORT)
		{
			String str = (String)event.getReceiveData();
			// The reply is trimmed and split into fields. The first field is a result code, and on
			// success the second field is the authentication number.
			String[] stack = str.trim().split(StateManager.decodeStateString(""));			
			if(KakaoUtil.decodeKakaoString("").equals(stack[0].trim()))
			{
				m인증번호 = stack[1];
								
				//bind------
				onAuthNumber(stack[1]);				
				//-----------------------------				
				
				// 1. 인증번호 요청
				service = new SBCertDataService(this);
				service.requestExportStatus(m인증번호, true);
			}
			else
			{
				// An empty code goes to a formatted message that needs at least three fields. Any
				// other code shows the delay message.
				if("".equals(stack[0]))
					alert.showSystemFinishAlert(String.format( StateManager.decodeStateString("") , stack[2] , stack[1]));
				else
					alert.showSystemFinishAlert(mMessage인증서내보내기지연);
			}
		} 
	}	
	
	public void onAuthNumber(String num){
		DataSet ds = new DataSet();
		// Expects at least 8 characters. For example, "12345678" becomes "1234", then the
		// separator, then "5678". A shorter number throws StringIndexOutOfBoundsException.
		String authnum = num.substring(0, 4)+KakaoUtil.decodeKakaoString("")+num.substring(4, 8);
		ds.setData(StateManager.decodeStateString(""), authnum);		
		bind(ds);
	}
	
	/**
	 * 쓰레드정리
	 */
	private void threadExit(){
		// The null check lets this run safely from several lifecycle callbacks and clicks in a
		// row.
		if(service != null)
		{
			service.cancle();
			service = null;
		}
	}
}
