/*
 * Copies a certificate by scanning a QR code. After native library setup, the copy button opens
 * the bundled ZXing CaptureActivity with request code 126. The scan result goes to QRRelay on a
 * worker thread, which extracts the certificate and key bytes and saves them. The outcome is
 * posted as a message code to handler, which closes the loading bar and shows the matching alert.
 * Only a successful save sets RESULT_OK and finishes the activity.
 */
package com.selrilia.sswf.common.component.cert;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.google.zxing.client.android.CaptureActivity;
import com.lumensoft.ks.KSCertificateManager;
import com.lumensoft.ks.KSResult;
import com.lumensoft.qrrelay.QRRelay;
import com.lumensoft.qrrelay.QRRelayException;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.util.ResourceUtil;

/**
 * <p/>
 * 설명 : QR 인증서 복사<br>
 */
public class SBCertQRImportActivity extends BaseActivity {

    private QRRelay parser = null;
    private boolean checkCertSave = false;
    private String resultMsg = null;
    private byte[] cert = null;
    private byte[] key = null;
    private boolean clickOnce = true;
    private boolean isCertList = false;
    
    
    @Override
	protected void onCreate(Bundle savedInstanceState) {
    	// Turns on the base class permission check before super.onCreate runs; the permissions are
    	// listed in addUsesPermissionForCheck.
    	this.setCheckUsesPermission(this,true);
		super.onCreate(savedInstanceState);
		
		if(isNeedRequestPermissionCheck == false){
			onCreate_init();
		}
	}
    private void onCreate_init() {
    	mMessage인증서복사성공 = getString(ResourceUtil.getResID(this, "string", "sswf_인증서_QR복사성공"));
    	mMessage인증서저장실패 = getString(ResourceUtil.getResID(this, "string", "sswf_인증서_QR인증서저장실패"));
    	mMessageQR인식실패 = getString(ResourceUtil.getResID(this, "string", "sswf_인증서_QR인식실패"));
    	mMessageQR통신실패 = getString(ResourceUtil.getResID(this, "string", "sswf_인증서_QR통신실패"));
    	mMessageQR복사취소 = getString(ResourceUtil.getResID(this, "string", "sswf_인증서_QR복사취소"));

    	// This message is optional. It is read from resources only when getResID does not return
    	// -1; otherwise the built-in default text stays.
    	if (ResourceUtil.getResID(this, "string", "sswf_인증서_QR기타실패") != -1) {
            mMessageQR기타실패 = getString(ResourceUtil.getResID(this, "string", "sswf_인증서_QR기타실패"));
        }

    	
    	onRegisterContentView();
    	
        // QR코드 초기화
        initQRCode();
	}

    protected void onRegisterContentView() {
        setContentView(ResourceUtil.getResID(this, "layout", "sswf_cert_qr_import"));
    }
    
    private void initQRCode() {

        /* 앱 네이티브 라이브러리로 초기화 */
        if (KSCertificateManager.libInitialize(this) == KSResult.APP_NATIVE_INIT_SUCC) {
            log.error("Native Init From Context Result = Success");
        }
        /* 시스템 네이티브 라이브러리로 초기화 */
        else if (KSCertificateManager.libInitialize() == KSResult.SYSTEM_NATIVE_INIT_SUCC) {
            log.error("Native Init From System Result = Success");
        } else {
            Toast.makeText(this, mMessage네이티브경로지정실패, Toast.LENGTH_LONG).show();
            finish();
        }
    }
    
    @Override
    public void onClick(View v) {
        
    	if (v.getId() == ResourceUtil.getResID(this, "id", "sswfQR복사B")) {
    		// clickOnce blocks a second scanner launch while one is open. It is set back to true
    		// when the result for request code 126 arrives.
    		if( clickOnce ) {
    		clickOnce = false;
            Intent i = new Intent("com.google.zxing.client.android.SCAN");
            i.addCategory(Intent.CATEGORY_DEFAULT);
            i.setClassName(getPackageName(), CaptureActivity.class.getName());
            i.putExtra("SCAN_MODE", "QR_CODE_MODE");
            startActivityForResult(i, 126);
    		}
        } else if (v.getId() == ResourceUtil.getResID(this, "id", "sswf이전B")) {
            finish();

        } else if (v.getId() == ResourceUtil.getResID(this, "id", "탑홈B")) {
            goMain();
        }
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {

        if (requestCode == 126) {
            /**
            requestCode : 126 값은
            <br>다음의 com.google.zxing.client.android.CaptureActivity 에서 결과값을 받기위한
            startActivityForResult(i, 126)를 통하여 넘어온 값임.
            */
            log.error("============ onActivityResult =============");
            clickOnce = true;
            // The loading bar stays up until handler receives the worker's result message;
            // handleMessage closes it before showing any alert.
            showLoadingBar();

            // Parsing and saving run off the main thread, and results come back only as handler
            // messages.
            new Thread(new Runnable() {

                @Override
                public void run() {

                	// A null result Intent is reported as a cancelled copy.
                	if (data == null) {
                		log.error("============ QR코드 촬영 취소시(뒤로가기 버튼 터치시) data null =============");  
                		 handler.sendMessage(handler.obtainMessage(취소));
                	} else if (data != null) {
                		try {
                        parser = new QRRelay(data.getStringExtra("SCAN_RESULT"), "shinhan.bks", SBCertQRImportActivity.this);

                        cert = parser.getCertByte();
                        key = parser.getKeyByte();

                        // The boolean from saveCertAndKey alone decides between the success
                        // message and the save-failure message.
                        checkCertSave = parser.saveCertAndKey(cert, key, SBCertQRImportActivity.this);

                        if (checkCertSave) {
                            log.error("============ 성공 =============");
                            handler.sendMessage(handler.obtainMessage(성공));
                            
                        } else {
                            log.error("============ 저장실패 =============");
                            handler.sendMessage(handler.obtainMessage(저장실패));
                        }
                     } catch (IllegalStateException e) {
							log.error("============ 인식실패2 =============");                        
							e.printStackTrace();
							resultMsg = e.getMessage();
							
							 handler.sendMessage(handler.obtainMessage(인식실패));
                     } catch (QRRelayException e) {
							log.error("============ QRRelayException =============");
							e.printStackTrace();
							resultMsg = e.getMessage();
							
							 handler.sendMessage(handler.obtainMessage(기타));
                     } catch (NullPointerException e) {
							log.error("============ 인식실패3 =============");
							e.printStackTrace();
							resultMsg = e.getMessage();
							
							 handler.sendMessage(handler.obtainMessage(인식실패));
                     } catch (Exception e) {
							log.error("============ 실패 =============");
							e.printStackTrace();
							resultMsg = e.getMessage();
							
							 handler.sendMessage(handler.obtainMessage(기타));
                     }

                    }
                }
            }).start();

        }
    }
    
    /**
     * Created with the no-argument constructor, so it is bound to the looper of the thread that
     * builds the activity, and messages from the worker are handled there.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
        	closeLoadingBar();
            switch (msg.what) {
                case 성공:
                	
                	// Only the success alert has a click listener. Confirming it returns RESULT_OK
                	// to the caller and closes the screen, while the failure cases just show a
                	// message.
                	alert.showSystemAlert(mMessage인증서복사성공, new DialogInterface.OnClickListener(){

						@Override
						public void onClick(DialogInterface dialog, int which) {
							setResult(RESULT_OK);
                			finish();							
						}
                		
                	},false);
                    
                    break;



                case 저장실패:
                	alert.showSystemAlert(mMessage인증서저장실패);
                    break;
                    
                case 통신실패:
                	alert.showSystemAlert(mMessageQR통신실패);
                    break;

                case 인식실패:
                	alert.showSystemAlert(mMessageQR인식실패);
                    break;
                    
                case 취소:
                	alert.showSystemAlert(mMessageQR복사취소);
                    break;
                    
                case 기타:
                	alert.showSystemAlert(mMessageQR기타실패);
                    break;

            }
        };
    };
    
    /**
     * Message codes posted by the worker thread and switched on in handleMessage.
     */
    private static final int 성공 = 1;    
	private static final int 저장실패 = 2;    
	private static final int 통신실패 = 3;    
	private static final int 인식실패 = 4;    
	private static final int 취소 = 5;    
	private static final int 기타 = 6;    

	protected String mMessage네이티브경로지정실패 = "네이티브 경로지정 실패";
	protected String mMessage인증서복사성공 = "";
    protected String mMessage인증서저장실패 = "";
    protected String mMessageQR통신실패 = "";
    protected String mMessageQR인식실패 = "";
    protected String mMessageQR복사취소 = "";
    protected String mMessageQR기타실패 = "QR인증서 복사가 실패하였습니다.";
    

	@Override
	@SuppressLint("NewApi")  
	public void addUsesPermissionForCheck() {
		setUsesPermission(android.Manifest.permission.READ_PHONE_STATE);       
		setUsesPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);    
		setUsesPermission(android.Manifest.permission.CAMERA);  
	} 
}
