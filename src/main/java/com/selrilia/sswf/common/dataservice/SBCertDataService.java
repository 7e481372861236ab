/*
 * Drives certificate import and export against the certificate server. Each request goes out
 * through the inherited requestData with a tag, and onReceive handles each reply by that tag. In
 * version 1.1 import, an auth number is fetched first and then used to decode the returned
 * encrypted data. In version 1.2 import, the pkcs12Data is saved on a background task, which then
 * reports COMPLETE or CANCEL with SET_STATUS. Export polls GET_STATUS after a one-second pause
 * between replies: first until SEND, then until COMPLETE or CANCEL. The auth number, poll counter,
 * phase flag and save result are fields shared by the request methods, the reply handler and the
 * task.
 */
package com.selrilia.sswf.common.dataservice;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.AsyncTask;

import com.lordara.xsafe.cert.CertificateManager;
import com.lordara.xsafe.cert.INIXSAFEException;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.cert.SBCertManager;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.StringUtil;

import java.util.ArrayList;
import java.util.StringTokenizer;

/**
 * 인증서 가져오기/내보내기 요청 처리
 */
public class SBCertDataService extends DataService{

	/**
	 * Tags are consecutive offsets from this base so onReceive can tell each reply apart; replies
	 * tagged TAG_CERT_IMPORT itself (the 1.2 import request) are not handled here and fall through
	 * to the base class.
	 */
	public static int TAG_CERT_IMPORT				= 753801;			// import를 위한 인증번호 요청 없는 임시 tag
	public static int TAG_CERT_AUTH_NUMBER11 			= TAG_CERT_IMPORT+ 1; 	// import를 위한 인증번호 요청 tag
	public static int TAG_CERT_IMPORT11 				= TAG_CERT_IMPORT+ 2; 	// import 요청 tag
	public static int TAG_CERT_IMPORT_AFTER		= TAG_CERT_IMPORT + 3; 	// import 후처리 tag
	public static int TAG_CERT_EXPORT 			= TAG_CERT_IMPORT + 4; 	// 서버에서 export 하겠다고 요청 tag
	public static int TAG_CERT_EXPORT_SEND 		= TAG_CERT_IMPORT + 5; 	// export 상태 적알을 위한 태그 : 전송이 되었는지 안되었는지를 판단하기위해 정의
	public static int TAG_CERT_EXPORT_SUCCESS 		= TAG_CERT_IMPORT + 6; 	// export 상태 적알을 위한 태그 (최초 전송이 된 후 전송 상태가 완료되었는지 판단하기 위해 정의)
	
	/*인증서 가져오기*/
	public static String mMessage인증서가져오기인증번호성공 		= "정상적으로 인증번호를 가져왔습니다.";
	public static String mMessage인증서가져오기성공 			= "성공적으로 인증서를 가져왔습니다.";
	public static String mMessage인증서가져오기실패마지막 		= "인증서 가져오기를 실패하였습니다.\n인증서 가져오기를 다시 시도해 주시기 바랍니다.\n가져오기 마지막 단계에서 실패하였습니다.";
	public static String mMessage인증서가져오기실패 			= "인증서 가져오기를 실패하였습니다.\n인증서 가져오기를 다시 시도해 주시기 바랍니다.\n";
	public static String mMessage인증서저장성공 			= "정상적으로 인증서를 저장하였습니다.";
	public static String mMessage인증서내보내기성공			= "인증서 전송이 완료되었습니다.";
	public static String mMessage인증서내보내기취소			= "인증서 내보내기가 취소되었습니다.";
	public static String mMessage인증서내보내기타임오버		= "인증서 전송 처리시간이  초과되었습니다. ‘취소’버튼을 누른 후 스마트폰→PC 인증서 복사를 다시 시도해주시기 바랍니다.";
	public static String mMessage인증서가져오기비밀번호오류 	= "인증서 비밀번호 확인에 실패하였습니다.";
	public static String mMessage인증서가져오기저장실패 		= "가져온 인증서 저장에 실패하였습니다.";
	
	//가져오기 성공 또는 실패 후 서버전처리 후 최종 파라미터
	private DataSet m인증서저장완료파람 = null;
	/**
	 * Written only when the background save fails, read when the SET_STATUS reply arrives, and
	 * cleared by saveCert so every save starts with no result.
	 */
	private String saveResult = null;	//인증서 저장 response 결과를 받을 변수
	
	/**
	 * Only the most recent save task is kept; saveCert cancels any earlier one before starting
	 * another.
	 */
	private ImportAsyncTask task = null;
	
	
	/**
	 * Holds the auth number from the REQ_AUTHCODE reply or the one passed to requestExportStatus;
	 * the 1.1 import decodes with it and each status poll sends it as AuthNum.
	 */
	private String m인증번호 = null;
	/**
	 * Counts status replies in the current export phase; it restarts at zero when the phase
	 * changes or a cancel is consumed.
	 */
	public int count = 0;					//데이터 가져온 횟수
	public int MAX_COUNT = 60;				//최대로 데이터 가져오기 요청을 한 횟수
	/**
	 * True while polling for SEND, false while polling for the final COMPLETE or CANCEL status.
	 */
	public boolean isCheckSend = true;		//전송여부 확인 중인지 전송완료 확인 중인지...
	/**
	 * Set by cancle and consumed by the next status reply, which then ends the polling loop.
	 */
	public boolean isExitThread = false;	//전송취소버튼을 누른 경우임으로 전송을 안하기 위한 변수
	
	/**
	 * SBCertDataService 생성자
	 * @param listener
	 */
	public SBCertDataService(DataServiceListener listener) {
		super(listener);
	}
	
	/**
	 * 인증 번호 요청
	 */
	public void requestAuthNumber11() {
		
		DataSet params = new DataSet();
		
		params.setData("SVer", "1.1");
		params.setData("Action", "REQ_AUTHCODE");
		// The reply handler splits the returned number into characters 0-3 and 4-7, so it relies
		// on an 8-character number.
		params.setData("Size","8");
		
		setShowLoadingBar(true);
		requestData("https://scert.bank.example/MoaChkClientVer.jsp", params, TAG_CERT_AUTH_NUMBER11, false);
	}
	
	/**
	 * 인증서 가져오기 1.1요청
	 * @param authNumber 생성된 인증번호
	 */
	public void requestImport11(String authNumber) {
		DataSet params = new DataSet();
		
		params.setData("SVer", "1.1");
		params.setData("Action", "IMPORT");
		params.setData("AuthNum", authNumber);
		
		// No loading bar here; onReceive turns it on once the reply arrives and the certificate is
		// decoded.
		setShowLoadingBar(false);
		requestData("https://scert.bank.example/MoaChkClientVer.jsp", params, TAG_CERT_IMPORT11, false);
	}

	/**
	 * 인증서가져오기 요청 
	 * @param params
	 */
	public void requestImport12(DataSet params) {
		
		// The caller fills in the remaining parameters; the reply comes back as TAG_CERT_IMPORT
		// and is left to the base class.
		params.setData("SVer", "1.2");
		params.setData("Action", "IMPORT");
		setShowLoadingBar(true);
		requestData(SBConst.getCertURL(SBConst.URL_CERT_IMPEXP), params, TAG_CERT_IMPORT, false);
	}

	/**
	 * 가져온 인증서 저장.
	 * @param _저장정보 인증서 저장에 필요한 데이터
	 */
	public void saveCert(DataSet _저장정보) {
		
		// Kept so the background task can read pkcs12Data and 비밀번호, and importAfterProcess can
		// read AuthNum, from the same data set.
		m인증서저장완료파람 = _저장정보;
		saveResult = null;
		
		// A task cancelled with cancel(true) does not reach onPostExecute, so the replaced task
		// sends no stale SET_STATUS.
		if (task != null) {
			task.cancel(true);
			task = null;
		}
		
		task =  new ImportAsyncTask(); 
		task.execute(0);
	}

	/**
	 * 인증서 다 넣은 후 결과에 따라 셋팅. 
	 * @param dataSet
	 * @param isComplete
	 */
	public void importAfterProcess(DataSet dataSet, boolean isComplete)
	{
		DataSet param = new DataSet();
		param.setData("SVer", "1.2");
		param.setData("Action", "SET_STATUS");
		
		// isComplete is the task's save outcome; a failed save is reported to the server as
		// CANCEL.
		if(isComplete) {
			param.setData("Status", "COMPLETE");
		} else {
			param.setData("Status", "CANCEL");
		}
		param.setData("AuthNum", dataSet.findString("AuthNum"));
		setShowLoadingBar(true);
		requestData(SBConst.getCertURL(SBConst.URL_CERT_IMPEXP), param, TAG_CERT_IMPORT_AFTER, false);
	}

	/**
	 * 인증서 내보내기 서버 요청
	 * @param params
	 */
	public void requestExport(DataSet params) {

		params.setData("SVer", "1.2");
		params.setData("Size","8");
		params.setData("Action", "EXPORT");
		
		setShowLoadingBar(true);
		requestData(SBConst.getCertURL(SBConst.URL_CERT_IMPEXP), params, TAG_CERT_EXPORT, false);
	}
	
	/**
	 * 인증서 내보내기 요청 후 내보내기가 되었는지 안 되었는지 알기 위한 함수
	 * @param authNum
	 * @param isSend
	 */
	public void requestExportStatus(String authNum, boolean isSend) {
		m인증번호 = authNum;
		DataSet params = new DataSet();
		
		params.setData("SVer", "1.2");
		params.setData("AuthNum", m인증번호);
		params.setData("Action", "GET_STATUS");
		
		// Changing phase resets the counter, so each phase gets its own MAX_COUNT replies; for
		// example, if SEND arrives on reply 12, the completion phase counts again from 1.
		if(isCheckSend != isSend) count = 0;
		isCheckSend = isSend;
		
		
		/**
		 *  태그가 TAG_CERT_EXPORT_SEND 인 경우 태그가 전송여부에 체크 하기 위함
		 *  태그가 TAG_CERT_EXPORT_SUCCESS을 경우 전송 후 전송이 상태가 어떻게 되었는지를 확인하기 위한 과정이다.
		 */ 
		int tag = TAG_CERT_EXPORT_SUCCESS;
		if(isCheckSend) tag = TAG_CERT_EXPORT_SEND;
		setShowLoadingBar(false);
		requestData(SBConst.getCertURL(SBConst.URL_CERT_IMPEXP), params, tag, false);
	}

	/*
	 * (non-Javadoc)
	 * @see com.selrilia.sswf.core.dataservice.DataService#onReceive(com.selrilia.sswf.core.net.RequestEvent)
	 */
	@Override
	public boolean onReceive(RequestEvent ev) {

		// On an OK reply, the first message field is the auth number; on failure, all fields are
		// joined into the message.
		if(ev.getTag() == TAG_CERT_AUTH_NUMBER11){
			CertDataResult result = getCertDataResponse((String) ev.getReceiveData());
			
			DataSet paseData = new DataSet("인증서가져오기");

			if(result.isOk()){
				
				m인증번호 = result.getResMessage(0);
				
				paseData.setData("성공여부", "Y");
				paseData.setData("메시지",mMessage인증서가져오기인증번호성공);
				
				String 앞4자리 = m인증번호.substring(0, 4);
				String 뒤4자리 = m인증번호.substring(4, 8);
				
				paseData.setData("앞4자리", 앞4자리);
				paseData.setData("뒤4자리", 뒤4자리);
				paseData.setData("인증번호",	m인증번호);
				
			}else{
				
				paseData.setData("성공여부", "N");
				paseData.setData("메시지",result.getFullResMessage());
			
				paseData.setData("앞4자리", "");
				paseData.setData("뒤4자리", "");
			}
			ev.setPaseData(paseData);
		}else if(ev.getTag() == TAG_CERT_IMPORT11){
			
			// The bar stays up while the certificate is decoded and stored on this thread.
			setShowLoadingBar(true);
			CertDataResult result = getCertDataResponse((String) ev.getReceiveData());
			
			DataSet paseData = new DataSet("인증서가져오기");
		
			if(result.isOk()){
				
				// Any OK reply ends with 계속진행여부 N and a 성공여부 of Y or N, while a non-OK reply sets
				// only 계속진행여부 to Y.
				paseData.setData("계속진행여부", "N");
				
				String encData = result.getResMessage(0);
				SBCertManager mCertMng = SBCertManager.getInstance((BaseActivityInterface)getContext());
				try {

					// Decodes with the number stored from the TAG_CERT_AUTH_NUMBER11 reply, so
					// that reply must have been handled before this one.
					if( mCertMng.getCertificateManager().importCertificateEX(m인증번호, encData) ){
						
						paseData.setData("성공여부", "Y");
						paseData.setData("메시지", mMessage인증서가져오기성공);
						
					}
					else{
						
						paseData.setData("성공여부", "N");
						paseData.setData("메시지", mMessage인증서가져오기실패마지막);
						
					}
					
				} catch (INIXSAFEException e) {
					
					paseData.setData("성공여부", "N");
					paseData.setData("메시지", mMessage인증서가져오기실패 + e.getErrorMessage());
					
				}	
				
			}else{
				
				paseData.setData("계속진행여부", "Y");		
		
			}
		
			ev.setPaseData(paseData);
			
			return true;
		
		}else if(ev.getTag() == TAG_CERT_IMPORT_AFTER){

			// A non-empty saveResult exists only when the save failed. It is then reported with
			// code C9999 instead of the success message.
			if(! StringUtil.isEmptyString(saveResult)) {
				ev.setCode("C9999");
				ev.setMessage(saveResult);
			} else {
				ev.setCode("C0000");
				ev.setMessage(mMessage인증서저장성공);
			}
			
			return true;

		}else if(ev.getTag() == TAG_CERT_EXPORT_SEND || ev.getTag() == TAG_CERT_EXPORT_SUCCESS){
			
			// A cancel stops the loop at this reply with no alert and no further request, and
			// resets the counter and flag for the next export.
			if(isExitThread){
				count = 0;
				isExitThread = false;
				return true;
			}
			
			count++;

			String recvData = (String) ev.getReceiveData();
			
			// Reply fields are separated by '$'; for ERROR, index 1 holds the code and index 2 the
			// message, otherwise index 1 holds the transfer status.
			String[] arrData = recvData.trim().split("\\$");
			
			BaseActivityInterface bai = (BaseActivityInterface)getContext();
			AlertUtil alert = bai.getAlert();
			// Every final outcome, including cancel, error and timeout, shows an alert whose
			// button finishes the activity with RESULT_OK.
			final DialogInterface.OnClickListener resultFinish = new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					Activity act = (Activity)getContext();
					act.setResult(Activity.RESULT_OK);
					act.finish();
				}
			};
			if("ERROR".equals(arrData[0]))
			{
				alert.showSystemAlert(String.format("%s [%s]", arrData[2], arrData[1]), resultFinish, false);
				
				return true;
			}
			
			if(isCheckSend)
			{
				if("SEND".equals(arrData[1]))
				{
					requestExportStatus(m인증번호, false);
					
					return true;
				}
			}
			else
			{
				if("COMPLETE".equals(arrData[1]))
				{
					alert.showSystemAlert(mMessage인증서내보내기성공, resultFinish, false);
					
					return true;
				}
				else if("CANCEL".equals(arrData[1]))
				{
					alert.showSystemAlert(mMessage인증서내보내기취소, resultFinish, false);
					
					return true;
				}
			}
			
			// Reached when the status is not yet final for this phase; with MAX_COUNT 60 and a
			// one-second pause, a phase waits about a minute plus request time.
			if(count >= MAX_COUNT){
				alert.showSystemAlert(mMessage인증서내보내기타임오버, resultFinish, false);
				return true;
			}
		
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) { }

			// The next poll stays in the same phase, taken from this reply's tag.
			requestExportStatus(m인증번호, (ev.getTag() == TAG_CERT_EXPORT_SEND ? true: false));
			
			return true;
		
		}
				
		return super.onReceive(ev);
	}
	
	
	
	/**
	 * Strips newlines, splits on '$' and takes the first token as the code; for example,
	 * "OK$12345678" yields code OK and message "12345678", while a lone token such as "busy"
	 * becomes code UNDEFINED with "busy" as its message, so isOk is false.
	 */
	private CertDataResult getCertDataResponse(String responseData){

		CertDataResult netRes = new CertDataResult();
				
		String res = responseData;
		
		// protocol에 "\n"은 필요하지 않음
		res = res.replace("\n", "");
				
		StringTokenizer token = new StringTokenizer(res, "$");   
		String resCode = token.nextToken();
		
		//"OK", "ERROR"인 경우 그외의 메시지를 받는 httpbatch때문에 알수 없는 코드 존재
		if(resCode.equals("OK") || resCode.equals("ERROR") || token.hasMoreTokens())
		{
			netRes.setResCode(resCode);
			while (token.hasMoreTokens()) {   
				netRes.setResMessage(token.nextToken());   
			}   
		}
		else
		{
			netRes.setResCode("UNDEFINED");
			netRes.setResMessage(resCode);
		}
				
		return netRes;
	}

	public void cancle()
	{
		isExitThread = true;
	}
	
	/**
	 * Holds one parsed reply; isOk becomes true only when the code is OK or 000, ignoring case.
	 */
	private class CertDataResult {
		
		private boolean mIsOk = false;
		private String mResCode = "";
		private ArrayList<String> mResMsg = new ArrayList<String>();

		public CertDataResult() {
		}

		public void setResCode(String resCode) {
			mResCode = resCode;
			
			if(mResCode.equalsIgnoreCase("OK")|| mResCode.equalsIgnoreCase("000")){
				mIsOk = true;
			}
		}

		public void setResMessage(String resMessage) {
			mResMsg.add(resMessage);
		}

		public int getLength() {
			return mResMsg.size();
		}

		public boolean isOk() {
			return mIsOk;
		}

		public String getResCode() {
			return mResCode;
		}

		public String getResMessage(int index) {
			return mResMsg.get(index);
		}

		/**
		 * Joins the messages with " : ", so ["E01", "fail"] gives "E01 : fail"; it returns null
		 * when there are none.
		 */
		public String getFullResMessage() {
			
			int len = getLength();
			
			if( len != 0 ){
				String res = getResMessage(0);
				for (int i = 1; i < len; i++) {
					res += " : "+getResMessage(i);
				}
				return res;
			}
			
			return null;
		}
	}

	/**
	 * doInBackground stores the certificate off the main thread, then onPostExecute runs on the UI
	 * thread and sends SET_STATUS with the outcome.
	 */
	private class ImportAsyncTask extends AsyncTask<Integer, Integer, Integer> {

		
		private boolean isDoneSave = false;
		public ImportAsyncTask() {
			super();
		}
		
		/*
		 * (non-Javadoc)
		 * @see android.os.AsyncTask#onPreExecute()
		 */
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			if(isShowLoadingBar)
			{
				if (getContext() instanceof BaseActivityInterface)
				{
					((BaseActivityInterface)getContext()).showLoadingBar();
				}
			}
			
		}
		
		/* (non-Javadoc)
		 * @see android.os.AsyncTask#onPostExecute(java.lang.Object)
		 */
		@Override
		protected void onPostExecute(Integer result) {
			super.onPostExecute(result);
		
			if(isShowLoadingBar)
			{
				if (getContext() instanceof BaseActivityInterface)
				{
					((BaseActivityInterface)getContext()).closeLoadingBar();
				}
			}
			
			// A failure that left no message, such as the import returning false, still gets the
			// generic save-failure text so the SET_STATUS reply reports C9999.
			if(!isDoneSave && StringUtil.isEmptyString(SBCertDataService.this.saveResult))
			{
				SBCertDataService.this.saveResult = mMessage인증서가져오기저장실패;
			}
			importAfterProcess(SBCertDataService.this.m인증서저장완료파람, isDoneSave);
		}

		@Override
		protected Integer doInBackground(Integer... params) {

			CertificateManager mCertMgt = SBCertManager.getInstance((BaseActivityInterface)getContext()).getCertificateManager();
			
			
			try {
		 		isDoneSave = mCertMgt.importCertificate_v12(
		 				SBCertDataService.this.m인증서저장완료파람.findString("pkcs12Data"),
			 			SBCertDataService.this.m인증서저장완료파람.findString("비밀번호"),	 
			 			1);
			} catch (INIXSAFEException e) {

				e.printStackTrace();
				
				// Error code 4000 gets the password message, an empty or null code gets the
				// generic save failure, and any other code uses the library's own message.
				if("4000".equals(e.getErrorCode()))
				{
					SBCertDataService.this.saveResult = mMessage인증서가져오기비밀번호오류;
				}
				else if(e.getErrorCode()  == null || e.getErrorCode().length() == 0)
				{
					SBCertDataService.this.saveResult = mMessage인증서가져오기저장실패;
				}
				else
				{
					SBCertDataService.this.saveResult = e.getErrorMessage();
				}
				isDoneSave = false;
				
			}
			
			return 1;
		}
	};
	
}
