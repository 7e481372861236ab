package com.selrilia.sswf.common.component.update;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;

import com.google.zxing.client.android.result.ResultHandlerFactory;
import com.package_.wb;
import com.selrilia.sswf.common.AppCustomContext;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.openapi.LifePushRecv;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 * This class is used to download the APK file we just update.
 * 
 * 어플리케이션 업데이트시 해당 apk를 내려받는 activity.
 *
 */
public abstract class SBAppDownloadActivity extends BaseActivity {

	/**
	 * 강제 업데이트 여부 파라미터 키.
	 */
	public static final String KEY_UPDATE_MOST = "";
	/**
	 * 다운로드 URL 파라미터 키.
	 */
	public static final String KEY_UPDATE_URL = "";
	public static final String KEY_IS_FIRST = "";

	/** 다운로드 상태  - 시작 */
	public static final int DL_STATE_START = 0;
	/** 다운로드 상태 - 다운로드중 */
	public static final int DL_STATE_DOWNLOADING = 1;
	/** 다운로드 상태 - 완료 */
	public static final int DL_STATE_END = 2;
	/** 다운로드 상태 - 일시 중지 */
	public static final int DL_STATE_PAUSE = 3;
	/** 다운로드 상태 - 재시작 */
	public static final int DL_STATE_RESUME = 4;
	/** 다운로드 상태 - 취소 */
	public static final int DL_STATE_CANCEL = 5;
	/** 다운로드 상태 - 오류 */
	public static final int DL_STATE_ERROR = 6;
	
	/** 다운로드 담당 작업 스레드. */
	private Worker worker = new Worker();

	/** 현재 다운로드 (Progress) 상태값. (0 ~ 100) */
	public int m다운로드진행률;
	/** 다운로드 일시 중지 여부. */
	public boolean m다운로드멈춤여부;
	/** 다운로드시 취소가 요청되었는지 확인. */
	public boolean m취소여부;

	/** 다운로드 URL 주소 */
	public String m다운로드URL;
	/** 다운로드 파일명 */
	public String m다운로드파일명;

	/** 첫번째 다운로드 구분. 첫번째 다운로드 일 경우에는 문구를 다르게 함. */
	public boolean m처음설치여부;

	/** 다운로드 핸들러 */
	private Handler mHandler = new Handler() {
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == DL_STATE_START) { // 최초 시작시
				onDownload(DL_STATE_START, m다운로드진행률);
			} else if (msg.what == DL_STATE_DOWNLOADING) { // 다운로드 처리 중일 경우
				if (!m다운로드멈춤여부) { // 종료시 중단 처리를 위해...
					onDownload(DL_STATE_DOWNLOADING, m다운로드진행률);
				}
			} else if (msg.what == DL_STATE_PAUSE) { // 일시 중단인 경우
				onDownload(DL_STATE_PAUSE, m다운로드진행률);
			} else if (msg.what == DL_STATE_RESUME) {// 재시작인 경우
				m다운로드멈춤여부 = false;
				onDownload(DL_STATE_RESUME, m다운로드진행률);
			} else if (msg.what == DL_STATE_CANCEL) {// 취소인 경우
				onDownload(DL_STATE_CANCEL, m다운로드진행률);
			} else if (msg.what == DL_STATE_END) {// 완료인 경우
				onDownload(DL_STATE_END, m다운로드진행률);
				String path = Environment.getExternalStorageDirectory() + "" + m다운로드파일명;
				// 받은 파일을 설치 화면으로 전달
				Intent it = new Intent(UtilMethod.F(""));
				Uri mUri = Uri.fromFile(new File(path));
				it.setDataAndType(mUri, LifePushRecv.F(""));
				startActivity(it);

				exitApp();
			} else if (msg.what == DL_STATE_ERROR) { // 오류 발생
				if( "".equals(m강제여부) ){//정상적인 상태나, Force 업데이트가 아닌 경우
					alert.showSystemKillAlert((String)msg.obj);
				}else{
					alert.showSystemFinishAlert((String)msg.obj);
				}
			}
		}
	};

	/** 화면 최초 기동시 onCreate 이벤트에서 처리 함. */
	private void onCreate_init(){
		m강제여부 = getIntent().getStringExtra(KEY_UPDATE_MOST);
		m다운로드URL = getIntent().getStringExtra(KEY_UPDATE_URL);
		m처음설치여부 = getIntent().getBooleanExtra( KEY_IS_FIRST , false );// 최초 설치 여부

		m다운로드파일명 = m다운로드URL.substring(m다운로드URL.lastIndexOf("") + 1);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!isNeedRequestPermissionCheck ){
			onCreate_init();
		}
	}
	public String m강제여부="";
	public String getUpdateMost(){
		return m강제여부;
	}
	/**
	 * 다운로드 시작.
	 */
	public void startDownload(){
		worker.start();
		mHandler.sendEmptyMessage(DL_STATE_START);
	}

	/**
	 * 다운로드 작업시 현재 시스템의 남은 용량을 반환 한다.
	 * @return 다운로드시 남은 용량
	 */
	private long getFreeSpaceInSystem() {
        final StatFs systemFS = new StatFs(Environment.getDataDirectory().getPath());
        return (long) systemFS.getAvailableBlocks() * systemFS.getBlockSize();
    }

	/**
	 * 다운로드 종료시에 사용을 하기 위한 파일 명 반환.
	 */
	public String getUpdateFileName(){
		return m다운로드파일명;
	}

	/**
	 * 다운로드 받을 원격지 url 반환.
	 */
	public String getUpdateUrl(){
		return m다운로드URL;
	}
	/**
	 * (일시) 다운로드 취소 요청.
	 */
	public void cancelDownload(){
		/* 다운로드 중지 요청 처리. */
		String msg = "";
		
		if(m처음설치여부){
			msg = LibDipConverter.F("");	// 최초 설치인 경우
		}else{
			msg = ResultHandlerFactory.F("");
		}

		m다운로드멈춤여부 = true;
		mHandler.sendEmptyMessage(DL_STATE_PAUSE);

		AlertUtil.AlertInfo aInfo = new AlertUtil.AlertInfo();
		aInfo.setMessage(msg);
		aInfo.setBtnNameOK(getString(ResourceUtil.getResID(this, LibDipConverter.F(""), ResultHandlerFactory.F(""))));
		aInfo.setBtnNameCancel(getString(ResourceUtil.getResID(this, LibDipConverter.F(""), ResultHandlerFactory.F(""))));
		aInfo.setOkListener(new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				m취소여부 = true;
				mHandler.sendEmptyMessage(DL_STATE_CANCEL);
			}
		});
		aInfo.setCancelListener(new DialogInterface.OnClickListener(){
			@Override
			public void onClick(DialogInterface dialog, int which) {
				mHandler.sendEmptyMessage(DL_STATE_RESUME);
			}
		});
		aInfo.setCancleable(false);
		alert.showSystemAlert(aInfo);
	}
	/**
	 * 다운로드시 결과값을 화면에 전달 (Percentage 값을 Visual 하게 처리함)
	 * @param state	다운로드 상태 값
	 * @param percent 다운로드된 비율
	 */
	public abstract void onDownload(int state, int percent);

	/**
	 * <pre>
	 * 다운로드 처리 스레드. 백그라운드로 수행되면서 다운로드 작업을 처리 함.
	 * </pre>
	 * 	
	 *
	 */
	private class Worker extends Thread{
		/**
		 * {@inheritDoc}
		 */
		@Override
		public void run() {
	        BufferedInputStream bis = null;
			FileOutputStream fos = null;
			
			try {
			    if(Environment.getExternalStorageState().equals(AppCustomContext.F(""))){
			        sendErrorMsg(wb.F(""));
                    return;
			    }
			    
				URL url = new URL(m다운로드URL);
				URLConnection conn = url.openConnection();

				int fileSize = conn.getContentLength();
				
				final long freeSpace = getFreeSpaceInSystem();
				if (fileSize > freeSpace) {
				    sendErrorMsg(AppCustomContext.F(""));
                    return;
				}

				if (fileSize <= 0)
					return;
				
				 bis = new BufferedInputStream(conn.getInputStream());

				String path = Environment.getExternalStorageDirectory() + "" + m다운로드파일명;

				File tmpFile = new File(path);
				if (tmpFile.isFile()) {
					tmpFile.delete();
				}
				tmpFile.createNewFile();

				fos = new FileOutputStream(tmpFile);

				int length;
				byte[] buf = new byte[512];
				int temp = 0;
				int progress = 0;

				while (!m취소여부) {
					if (m다운로드멈춤여부) {
						try {
							sleep(200);
						} catch (Exception e) {
						}
						continue;
					}
					
					length = bis.read(buf);
					if (length == -1) { // 다 받았으면
						break;
					}

					temp += length;
					fos.write(buf, 0, length);

					if (m다운로드진행률 < 100) {
						progress = temp / (fileSize / 100);
						m다운로드진행률 = progress;
						mHandler.sendEmptyMessage(DL_STATE_DOWNLOADING);
					}					
				}
				fos.flush();
				
				if (m취소여부) {
					finish();
					return;
				}
				
				mHandler.sendEmptyMessage(DL_STATE_END);
				
			} catch (MalformedURLException me) {
			    sendErrorMsg(new StringBuilder().insert(0, wb.F("")).append(getUpdateUrl()).toString());
            } catch (FileNotFoundException fe) {
                sendErrorMsg(new StringBuilder().insert(0, AppCustomContext.F("")).append(getUpdateUrl()).toString());
            } catch (Exception e) {
                sendErrorMsg(new StringBuilder().insert(0, wb.F("")).append(getUpdateUrl()).toString());
            }finally{
                if ( fos != null ){
                    try{ fos.close(); }catch(Exception ex){};
                }
                
                if ( bis != null  ){
                    try{ bis.close(); }catch(Exception ex){};
                }
            }
			
			
		}
	}
	
	/**
	 * 오류 발생시 오류 처리.
	 * @param msg 오류 메시지
	 */
	private void sendErrorMsg(String msg){
		Message errMsg = new Message();
		errMsg.what = DL_STATE_ERROR;
		errMsg.obj = msg;
		mHandler.sendMessage(errMsg);
	}
	
	@Override
	public void onBackPressed() { // 뒤로가기 이벤트 재정의.
		cancelDownload();
	}
}
