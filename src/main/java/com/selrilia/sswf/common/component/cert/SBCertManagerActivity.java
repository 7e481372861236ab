/*
 * Lists the stored certificates and routes the user to import, detail and modify screens. Each
 * onResume asks SBCertManager to load the list, passing this activity, which implements
 * OnCertLoadedListener; onCertLoaded then binds the result and decides what an empty list means.
 * Tapping an entry opens the detail screen for a result. A RESULT_OK from that screen sets
 * isDelete, so the next empty reload finishes this screen instead of showing the empty-list alert,
 * whose buttons are wired back into onClick. The protected get*Activity methods pick the target
 * screens and can be overridden.
 */
package com.selrilia.sswf.common.component.cert;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import com.lordara.xsafe.INISAFEXSAFE;
import com.lordara.xsafe.cert.CertificateManager;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.ResourceUtil;

public class SBCertManagerActivity extends BaseActivity implements SBCertManager.OnCertLoadedListener {
	
	private DataSet certDataSet = null;

	private final int REQ_CD_DETATIL = 20312389;
	
	private boolean isDelete = false;
	
	protected boolean isUSIM = true;

	protected boolean emptyAlertEnabled = true;
	
	protected String mMessage인증서삭제문구 = "";
    protected String mMessage인증서삭제확인 = "";
    protected String mMessage인증서삭제취소 = "";	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	    // When isNeedRequestPermissionCheck is set, onCreate_init is skipped here, so the strings,
	    // isUSIM and the layout are not set up by this method.
	    if (!this.isNeedRequestPermissionCheck) { onCreate_init(); }
	}

	private void onCreate_init() {

	    mMessage인증서삭제문구 = getString(ResourceUtil.getResID(this, "string", "sswf_인증서_삭제_메시지"));
	    mMessage인증서삭제확인 = getString(ResourceUtil.getResID(this, "string", "sswf_확인"));
	    mMessage인증서삭제취소 = getString(ResourceUtil.getResID(this, "string", "sswf_취소"));

		// A missing extra counts as true. The value is forwarded to loadCertList on every reload.
		isUSIM = getIntent().getBooleanExtra("isUSIM", true);		
		if(isUSIM){
			log.debug(">>>>>>>>>> SBCertMenuActivity:USIM 인증서 활성화");		
		}else{
			log.debug(">>>>>>>>>> SBCertMenuActivity:USIM 인증서 비활성화");		
		}
				
		onRegisterContentView();
	}

	protected void onRegisterContentView() {
		setContentView(ResourceUtil.getResID(this, "layout","sswf_cert_list_manager"));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		// Ids are resolved by name on each click. Both back and cancel simply finish, with no
		// result set.
		if(v.getId() == ResourceUtil.getResID(this, "id","sswf이전B")
			|| v.getId() == ResourceUtil.getResID(this, "id","sswf취소B")){
			finish();
		}else if(v.getId() == ResourceUtil.getResID(this, "id","인증서가져오기B")){
			// Dismisses the empty-list alert before leaving. finish() follows startActivity, so
			// returning from the import screen does not land on this empty list again.
			alert.cancel();
			Intent intent = new Intent(this, getCertImportActivity());
			startActivity(intent);
			finish();
		}else if(v.getId() == ResourceUtil.getResID(this, "id","인증서간편복사B")){
			alert.cancel();
			Intent intent = new Intent(this, getCertQRImportActivity());
			startActivity(intent);
			finish();
		}else if(v.getId() == ResourceUtil.getResID(this, "id","sswf팝업취소B")){
			alert.cancel();
			finish();
		}else if(v.getId() == ResourceUtil.getResID(this, "id","탑홈B")){
			goMain();			
		}else if(v.getId() == ResourceUtil.getResID(this, "id","sswf팝업닫기B")){
			alert.cancel();
			finish();
		}		
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on every resume refreshes the list after the detail, import or modify screens
		// close, and triggers onCertLoaded each time.
		loadCert();
	}
	
	private void loadCert(){
		SBCertManager certMgr = SBCertManager.getInstance(this);
        // The meaning of 0, true, true is not shown here.
        certMgr.loadCertList(this, 0, true, true, isUSIM);
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long id) {
		super.onItemClick(adapterView, view, index, id);
		
		// The adapter item must be a DataSet. It is passed under "선택인증서", the same key the detail
		// screen reads as KEY_SELECTED_CERT.
		DataSet _선택인증서 = (DataSet) ((Adapter) adapterView.getAdapter()).getItem(index);
		
		Intent intent = new Intent(this, getCertManagerDetailActivity());
		intent.putExtra("선택인증서", _선택인증서);
		// The result comes back to onActivityResult under this request code.
		startActivityForResult(intent, REQ_CD_DETATIL);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		if(requestCode == REQ_CD_DETATIL){
			if(resultCode == RESULT_OK){
				// The detail screen sets RESULT_OK only after a deletion is confirmed.
				// This flag makes the next empty reload close the screen instead of offering an
				// import.
				isDelete =true;
			}
		}
	}

    /**
     * Asks for confirmation first. Nothing is deleted unless OK is pressed.
     */
    public void certDelete(final DataSet dataSet){
        AlertUtil.AlertInfo info = new AlertUtil.AlertInfo();
        info.setMessage(mMessage인증서삭제문구);
        info.setBtnNameOK(mMessage인증서삭제확인);
        info.setBtnNameCancel(mMessage인증서삭제취소);

        info.setOkListener(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                INISAFEXSAFE.setLogger(-1);
                CertificateManager certMgt = new CertificateManager();
                // The "index" field must hold a decimal integer string, or Integer.parseInt throws
                // NumberFormatException.
                int idx = Integer.parseInt(dataSet.findString("index"));
                try {
                    certMgt.deleteUserCert(idx);
                } catch (com.lordara.xsafe.cert.INIXSAFEException e) {
                    // the certificate stays; the list is read again as it is
                }
                // Reloads whether or not the deletion worked. isDelete is not set on this path, so
                // an empty result shows the empty-list alert.
                loadCert();
            }
        });

        alert.showSystemAlert(info);
    }
    
    /**
     * "선택인증서정보" is the same key the detail screen uses when it opens the modify screen.
     */
    public void certModify(DataSet dataSet) {
                Intent intent = new Intent(this, getCertModifyActivity());
                intent.putExtra("선택인증서정보", dataSet);
                startActivity(intent);
    }
    
    @Override
    public void onCertLoaded(DataSet certList) {
        // Binds before the empty check, so the view is updated even when the list is null or
        // empty.
        bind(certList);
        
        if(certList == null || certList.isEmptySubList()){
        	// Set only after the detail screen returned RESULT_OK.
        	if(isDelete){
        		finish();
        		return;
        	}
        	
        	// Subclasses can clear emptyAlertEnabled; the screen then stays open showing the empty
        	// binding.
        	if(emptyAlertEnabled){

        		
            View view = alert.showCustAlert(ResourceUtil.getResID(this, "layout","sswf_cert_empty_alert"));
            view.findViewById(ResourceUtil.getResID(this, "id","인증서가져오기B")).setOnClickListener(this);
            view.findViewById(ResourceUtil.getResID(this, "id","인증서간편복사B")).setOnClickListener(this);

            view.findViewById(ResourceUtil.getResID(this, "id","sswf팝업취소B")).setOnClickListener(this);

            // Only the close button is null-checked, so the alert layout must contain the other
            // three ids.
            View extButton = view.findViewById(ResourceUtil.getResID(this, "id","sswf팝업닫기B")); 
            if(extButton != null){
            	extButton.setOnClickListener(this);
            }
            
        	}

        
        }
        else{
        	// Clears the flag once a non-empty list arrives. A later empty list, for example after
        	// deleting the last certificate via certDelete here, then shows the alert instead of
        	// closing.
        	isDelete = false;
        }

    }

	protected Class<?> getCertImportActivity(){
		// BIZ maps to SBCertImportActivity and PRIVATE to SBCertPrivImportActivity. Any other
		// LIB_TYPE falls back to SBCertImportActivity.
		return SBConst.LIB_TYPE == SBConst.LIB_TYPE_BIZ ? SBCertImportActivity.class :
		       SBConst.LIB_TYPE == SBConst.LIB_TYPE_PRIVATE ? SBCertPrivImportActivity.class :
		    	   SBCertImportActivity.class;
	}
	
	protected Class<?> getCertQRImportActivity(){
		return SBCertQRImportActivity.class;
	}
	
	protected Class<?> getCertManagerDetailActivity(){
		return SBCertManagerDetailActivity.class;
	}
	
	protected Class<?> getCertModifyActivity(){
		return SBCertPwdModifyActivity.class;
	}
	
}
