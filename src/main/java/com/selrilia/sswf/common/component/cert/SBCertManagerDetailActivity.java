/*
 * Shows one certificate handed over by the list screen and offers deletion and a password change
 * for it. onCreate_init reads the certificate DataSet from the intent and binds it. From one month
 * before expiry it also colours the expiry date red. Both actions branch on the "storage" field:
 * "[USIM]" entries go through a separate delete screen or the USIM manager's PIN change. Other
 * entries are deleted through SBCertManager's CertificateManager or passed to the password-modify
 * screen. A successful deletion, direct or reported by the USIM delete screen, sets RESULT_OK and
 * finishes, which the list screen reads as a deletion.
 */
package com.selrilia.sswf.common.component.cert;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lordara.xsafe.cert.CertificateManager;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.cert.usim.USIMCertManager;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;

import java.util.Calendar;

public class SBCertManagerDetailActivity extends BaseActivity{
	
	public static final String KEY_SELECTED_CERT = "선택인증서";

	protected DataSet m선택인증서 = null;
	private TextView m만료일자T = null;

	protected String mMessage인증서삭제문구USIM = "*주의!\n스마트인증 서비스를 이용 중인 경우, 선택하신 인증서를 삭제하면, 당행의 인터넷뱅킹 및 예제뱅크앱을 이용하실 수 없습니다.\n"
			+ "USIM에 복사한 인증서를 삭제하여도 스마트인증 요금은 부과됩니다 (스마트인증 서비스 해지는 이동통신사에 요청)";
	protected String mMessage인증서비밀번호USIM = "스마트인증 비밀번호는 스마트인증 서비스 앱에서 변경가능합니다\n스마트인증 비밀번호 변경 화면으로 이동하시겠습니까?";
    protected String mMessage인증서삭제문구 = "";
    protected String mMessage인증서삭제확인 = "";
    protected String mMessage인증서삭제취소 = "";
    protected String mMessage인증서삭제완료 = "인증서 삭제가 정상적으로 완료 되었습니다.";
    protected String mMessage인증서삭제실패 = "인증서 삭제에 실패하였습니다.";
    protected String mMessage인증서만료문구 = "만료된 인증서입니다. 만료된 인증서는 암호변경을 하실 수 없습니다.";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // As in the list screen, onCreate_init is skipped while a permission check is pending.
	    if (!this.isNeedRequestPermissionCheck) { onCreate_init(); }
	}

	private void onCreate_init() {

	    mMessage인증서삭제문구 = getString(ResourceUtil.getResID(this, "string", "sswf_인증서_삭제_메시지"));
	    mMessage인증서삭제확인 = getString(ResourceUtil.getResID(this, "string", "sswf_확인"));
	    mMessage인증서삭제취소 = getString(ResourceUtil.getResID(this, "string", "sswf_취소"));
		
		// bind and the findString call below assume this extra is present.
		m선택인증서 = (DataSet) getIntent().getSerializableExtra(KEY_SELECTED_CERT);
		
		
		onRegisterContentView();
		
		m만료일자T = (TextView) findViewById(ResourceUtil.getResID(this, "id","cert_manage_Text_CertExpDt"));
		
		bind(m선택인증서);
		
		// "expire" is split on dots into year, month and day, so it needs at least three numeric
		// parts in that order.
		String strDate = m선택인증서.findString("expire");
		
		if(!StringUtil.isEmptyString(strDate)){
			String[] arrDate = strDate.split("\\.");
			
			Calendar curr = Calendar.getInstance();
			
			// 만료일 한 달 전부터 만료일자를 강조 표시
			Calendar cert = Calendar.getInstance();
			cert.set(Calendar.YEAR, Integer.parseInt(arrDate[0]));
			// Calendar months are zero-based, so a month part of 1 becomes index 0.
			cert.set(Calendar.MONTH, Integer.parseInt(arrDate[1])-1);
			cert.set(Calendar.DATE, Integer.parseInt(arrDate[2]));
			// Moves the threshold back one month. From index 0 this rolls into the previous year's
			// last month.
			cert.add(Calendar.MONTH, -1);
			
			// cert was created after curr and keeps its time of day, so on the threshold day
			// itself curr is not after cert. The highlight starts the following day.
			if(curr.after(cert)){
				m만료일자T.setTextColor(Color.rgb(209, 75, 75));
			}			
		}
	}

	protected void onRegisterContentView() {
		setContentView(ResourceUtil.getResID(this, "layout","sswf_cert_manager_detail"));	
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == ResourceUtil.getResID(this, "id","인증서삭제B")){
			certDelete(m선택인증서);
		}else if(v.getId() == ResourceUtil.getResID(this, "id","암호변경B")){
			
			// Expired certificates, flagged "1", get an alert instead of the modify screen.
			if("1".equals(m선택인증서.findString("expired"))){
				alert.showSystemAlert(mMessage인증서만료문구);
			}else{
				certModify(m선택인증서);
			}
			

		}else if(v.getId() == ResourceUtil.getResID(this, "id","sswf이전B")
				|| v.getId() == ResourceUtil.getResID(this, "id","sswf취소B")){
			// RESULT_CANCELED keeps the list screen from setting isDelete. The home button leaves
			// without setting any result.
			setResult(RESULT_CANCELED);
			finish();
		}else if(v.getId() == ResourceUtil.getResID(this, "id","탑홈B")){
			goMain();
		}
	}
	
	public void certDelete(final DataSet dataSet){
        AlertUtil.AlertInfo info = new AlertUtil.AlertInfo();
        
        String storage = dataSet.findString("storage");
        
        // Exact string match. A null or other storage value takes the non-USIM branch.
        if("[USIM]".equals(storage)){
            info.setMessage(mMessage인증서삭제문구USIM);
        	
        	info.setBtnNameOK(mMessage인증서삭제확인);
        	info.setBtnNameCancel(mMessage인증서삭제취소);
            info.setOkListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    
                	Intent intent = new Intent(SBCertManagerDetailActivity.this, getCertUSIMDeleteActivity());
                	intent.putExtra("선택인증서정보", dataSet);
                	// Request code 100 is the one onActivityResult handles.
                	startActivityForResult(intent, 100);
                }
            });
        	
        }else{

        	info.setMessage(mMessage인증서삭제문구);
        	
        	info.setBtnNameOK(mMessage인증서삭제확인);
        	info.setBtnNameCancel(mMessage인증서삭제취소);
            info.setOkListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                	// Uses the CertificateManager held by SBCertManager rather than a new
                	// instance.
                	CertificateManager certMgt = SBCertManager.getInstance(SBCertManagerDetailActivity.this).getCertificateManager();
                	
                    // The "index" field must parse as an int, or NumberFormatException is thrown.
                    int idx = Integer.parseInt(dataSet.findString("index"));
                    try {
                        certMgt.deleteUserCert(idx);
                    } catch (com.lordara.xsafe.cert.INIXSAFEException e) {
                        // the certificate stays; no completion message and no RESULT_OK
                        alert.showSystemAlert(mMessage인증서삭제실패);
                        return;
                    }
                    
                    // Runs only when deleteUserCert did not throw, before the completion alert.
                    CertificateManager.reloadCertificates();
                    // Only dismissing this alert sets RESULT_OK and finishes, so the list learns
                    // of the deletion only after the user acknowledges it.
                    alert.showSystemAlert(mMessage인증서삭제완료, new DialogInterface.OnClickListener(){
						
						@Override
						public void onClick(DialogInterface dialog, int which) {
							setResult(RESULT_OK);
							finish();
						}
                    	
                    },false);
                }
            });
        	
        	
        }
        

        // Shows whichever confirmation was built above. Both branches act only in their OK
        // listener.
        alert.showSystemAlert(info);
    }
	
	
    public void certModify(DataSet dataSet) {
    	
        String storage = dataSet.findString("storage");
        
        if("[USIM]".equals(storage)){
        	
        	AlertUtil.AlertInfo info = new AlertUtil.AlertInfo();
        	info.setMessage(mMessage인증서비밀번호USIM);
			
        	info.setBtnNameOK(mMessage인증서삭제확인);
        	info.setBtnNameCancel(mMessage인증서삭제취소);
        	info.setOkListener(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
				
		        	USIMCertLoader loader = USIMCertLoader.getInstance();
					// If no USIM manager is returned, pressing OK does nothing.
					USIMCertManager manager = loader.loadPriorityUSIMManager(SBCertManagerDetailActivity.this);
					
					if(manager != null){
						manager.goModifyPinPassword();
					}
				}
        	});
			
			alert.showSystemAlert(info);
			
        }else{
        	
	        Intent intent = new Intent(this, getCertModifyActivity());
	        intent.putExtra("선택인증서정보", dataSet);
	        // Started without a request code, so a password change never sends a result back to
	        // this screen or the list.
	        startActivity(intent);        	
        }
    	
    }
    
	protected Class<?> getCertModifyActivity(){
		return SBCertPwdModifyActivity.class;
	}
	
	protected Class<?> getCertUSIMDeleteActivity(){
		return SBCertUSIMDeleteActivity.class;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		
		// After a successful USIM deletion this screen passes RESULT_OK on to the list screen and
		// finishes.
		switch (requestCode) {
		case 100:
			// Any other result from the USIM delete screen leaves this screen open on the same
			// certificate.
			if(resultCode == RESULT_OK){
				setResult(RESULT_OK);
				finish();
			}
			break;
		}
		
	}
	
}
