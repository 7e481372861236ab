package com.fendetra.android.core;

import android.content.Context;
import android.util.Log;

import com.fendetra.JCertTransfer;
import com.fendetra.androidustk;
import com.fendetra.exception.InitializeException;
import com.fendetra.exception.USToolkitException;

/**
 * Singleton over the toolkit and one JCertTransfer session. SetAppInfo must run first, because the
 * constructor reads the static CRSKey and packageName that it stores.
 */
public class CertTransferMgr
{	
	// 인증서 이전 서버 주소
	private static String TRANS_IP = "203.0.113.10";
	private static int TRANS_PORT = 443;

	private androidustk toolkit;
	private static CertTransferMgr instance;		// 객체의 Instance를 리턴하기 위한 static 변수
	private JCertTransfer transfer;
	/**
	 * This is static and shared by every instance. finalize hands it to CRSFinish.
	 */
	private static int CRSContext=0;				// CRSinit이 반환한 context
	private static String CRSKey = null;
	private static String packageName = null;

	private static final int OS_WINDOWS_MOBILE = 0x20; //WINDOWS 모바일
	private static final int OS_ANDROID = 0x30; //ANDROID 모바일
	private static final int OS_IOS = 0x10;
	private static final int OS_LINUX = 0x50;
	private static final int OS_WINDOWS = 0x40;
	private static final int OS_MAC = 0x60;

	public static final int DIRECTION_EXPORTCERT = 0x10;
	public static final int DIRECTION_IMPORTCERT = 0x20;
	/**
	 * 생성자 설정된 licensekey로 toolkit을 초기화한다.
	 */
	private CertTransferMgr() throws USToolkitException
	{
		// 객체초기화
		toolkit = new androidustk();
		transfer = new JCertTransfer();

		// A null key means SetAppInfo was not called or was given null. getInstance catches this
		// exception and leaves instance null.
		if(CRSKey == null) throw new USToolkitException(100, "invalid input licensekey");

		CRSContext = toolkit.CRSinit(packageName,CRSKey);

	}

	/**
	 * 앱 정보와 licensekey를 설정하고 instance를 생성한다.
	 * @return androidustk.SetAppInfo의 결과
	 */
	public static boolean SetAppInfo(Context self, String key) throws InitializeException
	{
		boolean bret = false;

		// A false result here does not stop the key and package name from being stored or the
		// instance from being built.
		bret = androidustk.SetAppInfo(self);
		CRSKey = key;
		packageName = self.getPackageName();

		// Builds the singleton now so later getInstance calls reuse it. Once built, a later
		// SetAppInfo with another key does not rebuild it.
		CertTransferMgr.getInstance();

		return bret;
	}

	public static String GetLicenseInfo() throws InitializeException {
		return androidustk.GetLicenseInfo();
	}

	/**
	 * 라이선스 정보를 얻는다.
	 * @param base64LicenseInfo 라이선스 정보(Base64)
	 * @return 라이선스 정보 문자열
	 * @throws InitializeException
	 */
	public static String GetLicenseInfo(String base64LicenseInfo) throws InitializeException {
		return androidustk.getLicenseInfo(base64LicenseInfo);
	}

	public static CertTransferMgr getInstance()
	{
		try
		{
			// If construction throws, the exception is only printed and null is returned. The next
			// call tries to construct again.
			if(instance == null){
				instance = new CertTransferMgr();
			}
		}catch (USToolkitException e) {
			e.printStackTrace();
		}catch (Exception e) {
			e.printStackTrace();
		}
		return instance;
	}

	@Override
	protected void finalize() throws Throwable{

		super.finalize();

		// Releases the context that CRSinit returned, only when this object is the singleton that obtained it.
		if(instance == this)
			toolkit.CRSFinish(CRSContext);
	}

	/*===========================================================
	 * 통합 Lib전용 인증서이전
	 *===========================================================*/

	/**
	 * CRS ID를 packageName으로 설정한 뒤 UST_TRANS_Init 호출<br>
	 * @param	secretKey	사용자가 입력한 OTP
	 * @param 	bSameApp 	사용할 앱이 인증서이전과 통합된 앱이면 false, 별도 앱이면 true
	 * @return true:성공 false:실패
	 */
	public boolean transInit(String secretKey, boolean bSameApp){
		// The CRS ID is set to the package name stored by SetAppInfo before every Init.
		JCertTransfer.UST_TRANS_SetCRSID(packageName);
		int nRet;
		// True passes mode 1 (logged as other app) and false passes mode 0.
		if(bSameApp){
			Log.v("FendeTra", "JCertTransfer.TRANS_BY_OTHER_APP");
			nRet = transfer.UST_TRANS_Init(TRANS_IP, TRANS_PORT, secretKey, 1);
		}else{
			Log.v("FendeTra", "JCertTransfer.TRANS_BY_MY_APP");
			nRet = transfer.UST_TRANS_Init(TRANS_IP, TRANS_PORT, secretKey, 0);
		}

		// Only 0 counts as success. Any other code becomes false and the code itself is dropped.
		if(nRet == 0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * UST_TRANS_FINALIZE()<br>
	 */
	public void transFinalize(){
		transfer.UST_TRANS_Finalize();
	}

	/**
	 * 사용자식별정보와 nType으로 승인번호를 생성한다.<br>
	 * @return 성공시 승인번호, 실패시 에러코드를 포함한 메시지
     */
	public String transGenerateCertNum(String sUserInfo, int nType){
		int ret = transfer.UST_TRANS_GenerateCertNum(OS_ANDROID, nType, sUserInfo);
		if(ret == 0){
			return transfer.GetCertNum();
		} else {
			// A failure is returned as a message string, not thrown, so callers get a String
			// either way.
			return "승인번호 생성 중 오류가 발생했습니다(" + ret + ")";
		}
	}

	public boolean transIsPCConnected(){
		int nRet = transfer.UST_TRANS_IsPCconnected();

		if(nRet == 0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * UST_TRANS_IMPORTCERT()<br>
	 * @return TRUE : 성공, FALSE : 실패
 	 */
	public boolean transImportCert(){
		int nRet = transfer.UST_TRANS_ImportCert();

		if(nRet == 0){
			return true;
		}else{
			return false;
		}
	}

	/**
	 * 서명용 인증서를 얻기위한 메소드
	 * @return byte[]
	 */
	public byte[] transGetSignCert()
	{
		return transfer.GetSignCert();
	}
	/**
	 * 서명용 priKey 얻기위한 메소드
	 * @return byte[]
	 */
	public byte[] transGetSignPriKey()
	{
		return transfer.GetSignPrikey();
	}
	/**
	 * 암복호화용 인증서를 얻기위한 메소드
	 * @return byte[]
	 */
	public byte[] transGetKmCert()
	{
		return transfer.GetKMCert();
	}

	/**
	 * 암복호화용 priKey 얻기위한 메소드
	 * @return byte[]
	 */
	public byte[] transGetKmPriKey()
	{
		return transfer.GetKMPrikey();
	}

	/**
	 * UST_TRANS_EXPORTCERT 인증서 반출<br>
	 * @param nCertCount
	 * @param SignCertBuf
	 * @param SignPriKeyBuf
	 * @param KmCertBuf
	 * @param KmPriKeyBuf
	 * @return TRUE : 성공, FALSE : 실패
     *
	 */
	public boolean transExportCert(int nCertCount, byte[] SignCertBuf, byte[] SignPriKeyBuf, byte[] KmCertBuf, byte[] KmPriKeyBuf){

		int nRet = -1;

		nRet = transfer.UST_TRANS_ExportCert(nCertCount,
										 SignCertBuf,
										 SignPriKeyBuf,
										 KmCertBuf,
										 KmPriKeyBuf);

		if(nRet == 0){
			return true;
		}else{
			return false;
		}
	}



	public String cryptGenerateHASH(byte[] byData) throws NullPointerException, USToolkitException{
		// 221 is the code the two-argument overload uses for SHA-256. The digest is returned as
		// hex text.
		return new String(toolkit.UTIL_BinToHexString( toolkit.CRYPT_GenerateHASH(221, byData) ));

	}
	public byte[] cryptGenerateHASH(byte[] byData, String algorithm) throws NullPointerException, USToolkitException{
		// Names are compared case-sensitively, so "sha-256" reaches the exception. An empty string
		// falls back to SHA-256.
		if(algorithm.equals("SHA-256"))
			return toolkit.CRYPT_GenerateHASH(221, byData);
		else if(algorithm.equals("SHA-1"))
			return toolkit.CRYPT_GenerateHASH(220, byData);
		else if(algorithm.equals("SHA-384"))
			return toolkit.CRYPT_GenerateHASH(222, byData);
		else if(algorithm.equals("SHA-512"))
			return toolkit.CRYPT_GenerateHASH(223, byData);
		else if(algorithm.equals("")||algorithm==null)	// Default 256
			return toolkit.CRYPT_GenerateHASH(221, byData);
		else
			throw new USToolkitException("지원하지 않는 메시지 무결성 알고리즘 입니다.");
	}
	public String utilBinToHexString( byte[] tData) throws NullPointerException, USToolkitException
	{
		return new String(toolkit.UTIL_BinToHexString(tData));
	}
	public String utilBase64Encode(byte[] tData) throws NullPointerException, USToolkitException
	{
		return toolkit.UTIL_Base64Encode(tData);
	}
	public byte[] utilBase64Decode(String tData) throws NullPointerException, USToolkitException
	{
		return toolkit.UTIL_Base64Decode(tData);
	}

	public boolean checkLicense(String slicenseKey, String base64json) throws NullPointerException, InitializeException {
		return toolkit.checkLicense(slicenseKey, base64json);
	}

	public boolean checkMovementLicense(String slicenseKey, String base64json) throws NullPointerException, InitializeException {
		return toolkit.checkMovementLicense(slicenseKey, base64json);
	}

	/*===========================================================
	 * 2.0전용 Function
	 *===========================================================*/
	public int transV2GetOtherRole(){
		// These getters read fields of the current JCertTransfer. After transV2Finalize, transfer
		// is null and they throw NullPointerException until transV2Init runs.
		int nRet = transfer.getM_nTransType();

		return nRet;
	}

	public int transV2GetOtherOS(){
		int nRet = transfer.getM_nDeviceOS();

		return nRet;
	}

	public String transV2GetOtherDeviceID(){
		String sRet = null;
		sRet = transfer.getM_deviceUInfo();

		return sRet;
	}
	public String transV2GetOtherDeviceName(){
		String sRet = null;
		sRet = transfer.getM_deviceName();

		return sRet;
	}
	/**
	 * 사용자식별정보와 인증서 정보로 승인번호를 생성한다.<br>
	 * @param 	sUserInfo	[ in ] 사용자식별정보
	 * @return	String		[ret] 승인번호
	 * @throws	TransferException 승인번호 생성 실패
	 */
	public String transV2GenerateCertNum(String sUserInfo, byte[] signCert, byte[] signPri, byte[] kmCert) throws TransferException{
		int ret = transfer.UST_TRANS_V2_GenerateCertNum(OS_ANDROID,
					sUserInfo,
					signCert, signPri,
					kmCert);

		// V2 methods throw with the transfer's error message instead of returning false like the
		// first-generation methods.
		if(ret != 0){
			throw new TransferException(ret, transfer.GetErrMsg());
		}

		return transfer.GetCertNum();
	}

	/**
	 * 수신 기기의 연결 상태를 확인한다.<br>
	 * @return True : 수신 성공
	 * @throws TransferException 미수신 또는 오류
     */
	public boolean transV2IsReceiverConnected() throws TransferException{
		int nRet = transfer.UST_TRANS_V2_IsReceiverConnected();

		if(nRet != 0){
			throw new TransferException(nRet, transfer.GetErrMsg());
		}

		return true;
	}


	/**
	 * nCertCount 값에 따라서 내보낼 인증서 개수 설정<br>
	 * @param nCertCount	[in] 반출할 인증서 개수
	 * @param pSignCert		[in] 내보낼 서명 인증서 정보
	 * @param pSignKey		[in] 내보낼 개인키 정보
	 * @param pEncCert		[in] 내보낼 암복호화 인증서 정보
	 * @param pEncKey		[in] 내보낼 암복호화 인증서의 개인키 정보
	 * @return TRUE : 성공
	 * @throws TransferException 반출 실패
	 */
	public boolean transV2ExportCert(int nCertCount, byte[] pSignCert, byte[] pSignKey, byte[] pEncCert, byte[] pEncKey) throws TransferException{
		int nRet = -1;

		nRet = transfer.UST_TRANS_V2_ExportCert(nCertCount,
							pSignCert,
							pSignKey,
							pEncCert,
							pEncKey);

		if(nRet != 0){
			throw new TransferException(nRet, transfer.GetErrMsg());
		}

		return true;
	}

	/**
	 * UST_TRANS_V2_FINALIZE()<br>
	 */
	public void transV2Finalize(){
		// Setting transfer to null makes a repeated call a no-op and makes transV2Init create a
		// fresh JCertTransfer.
		if(transfer != null) {
			transfer.UST_TRANS_V2_Finalize();
			transfer = null;
		}
	}

	/**
	 * 클래스 유형 생성 후 UST_TRANS_SETCRSID() <br>
	 * UST_TRANS_V2_INIT() 호출<br>
	 * @param	sCUInfo			[in] 사용자식별정보
	 * @param	bSameApp		[in] 인증서이전용 앱 사용 여부
	 * @throws	InitializeException	클래스 초기화 실패
	 * @return	TRUE : 성공
	 */
	public boolean transV2Init(String sCUInfo, boolean bSameApp) throws InitializeException{
		// Recreates the session object dropped by transV2Finalize.
		if(transfer == null)
			transfer = new JCertTransfer();

		JCertTransfer.UST_TRANS_SetCRSID(packageName);
		int nRet;

		if(bSameApp){
			Log.v("FendeTra", "JCertTransfer.TRANS_BY_OTHER_APP");
			nRet = transfer.UST_TRANS_V2_Init(TRANS_IP, TRANS_PORT, sCUInfo, 1);
		}else{
			Log.v("FendeTra", "JCertTransfer.TRANS_BY_MY_APP");
			nRet = transfer.UST_TRANS_V2_Init(TRANS_IP, TRANS_PORT, sCUInfo, 0);
		}

		if(nRet != 0){
			throw new InitializeException(nRet, transfer.GetErrMsg());
		}

		return true;
	}

	/**
	 * 수신 기기 정보를 전송한다.<br>
	 * @param 	sCUInfo			[in] 사용자식별정보
	 * @param 	signCertHash	[in] 서명 인증서 해시
	 * @param 	kmCertHash		[in] 암복호화 인증서 해시
	 * @param 	nScope			[in] 이전 범위
	 * @return the boolean
	 * @throws TransferException 전송 실패
	 */
	public boolean transV2SendReceiverInfo(String sCUInfo, String signCertHash, String kmCertHash , int nScope) throws TransferException{
		// This device's OS code is sent as the third argument, between the two hashes.
		int nRet = transfer.UST_TRANS_V2_SendReceiverInfo(sCUInfo, signCertHash, OS_ANDROID, kmCertHash ,nScope);

		if(nRet != 0){
			throw new TransferException(nRet, transfer.GetErrMsg());
		}

		return true;
	}

	public boolean transV2ImportCert() throws TransferException {
		int nRet = transfer.UST_TRANS_V2_ImportCert();
		if(nRet != 0){
			throw new TransferException(nRet, transfer.GetErrMsg());
		}

		return true;
	}

	/**
	 * This is an inner class, so an instance needs an enclosing CertTransferMgr. _code stays 0
	 * unless it is given. getMessage returns null after the no-argument constructor.
	 */
	public class TransferException extends Exception {
		private static final long serialVersionUID = 1L;
		private String _msg;
		private int _code;

		public TransferException(){};
		public TransferException(String message){
			_msg = message;
		}
		public TransferException(int code, String message){
			_code = code;
			_msg = message;
		}

		@Override
		public String getMessage(){
			return _msg;
		}
		public int getCode(){
			return _code;
		}
	}
}
