/*
 * Wraps a native certificate-transfer library in an instance API with two parallel flows, an
 * original one and a V2 one. Each flow runs from init through certificate-number generation and a
 * connection check to import or export, and ends in finalize. Every public UST_ method passes
 * m_nContext and its arguments to the matching native method and returns that result unchanged.
 * Only a result of 0 moves m_nProcessStatus to the step just completed, so a failed call leaves it
 * at the last step that succeeded. The finalize methods read this status to decide whether to
 * report an error to the library before tearing down, and both init methods need the static CRSID
 * to be set first.
 */
package com.fendetra;

public class JCertTransfer {
   /**
    * This field is static, so one value is shared by every instance. It must be set through
    * UST_TRANS_SetCRSID before UST_TRANS_Init or UST_TRANS_V2_Init is called, or they return -1.
    */
   private static String m_CRSID;
   /**
    * Holds one of the ST_ constants. Both finalize methods reset it to ST_NONE, and only
    * ST_IMPORTCERT or ST_EXPORTCERT lets them skip their error call.
    */
   private int m_nProcessStatus;    // process 진행 상태 확인.(연속해서 UST_TRANS_Finalize( ) call 하였는지.)
   /**
    * Passed as the first argument of every native call, so all steps of a transfer on this
    * instance share the same value.
    */
   private int m_nContext;
   private int m_nErrorCode;
   private String m_errorMsg;
   private byte[] m_byteVeriSignSignedData;
   private byte[] m_password;
   private String m_certNum;
   private int m_nTransType;
   private int m_nDeviceOS;
   private String m_deviceUInfo;
   private String m_deviceName;



	/**
	 * These are step markers for m_nProcessStatus, and each one is assigned only after the native
	 * call for that step returns 0.
	 */
	private static final int ST_NONE = 0;
	private static final int ST_INIT = 1;
	private static final  int ST_GEN_CERTNUM = 2;
	private static final int ST_PC_CONNECTED = 3;
	private static final int ST_EXPORTCERT = 4;
	private static final int ST_IMPORTCERT = 5;
	private static final int ST_SIGNEDDATA = 6;

	/**
	 * These two V2 steps are recorded by UST_TRANS_V2_IsReceiverConnected and
	 * UST_TRANS_V2_SendReceiverInfo.
	 */
	private static final int ST_RV_CONNECTED = 7;
	private static final int ST_SEND_RVINFO = 8;





   private byte[] m_byteSignCert;
   private byte[] m_byteSignEncPrikey;
   private byte[] m_byteKMCert;
   private byte[] m_byteKMEncPrikey;


    /**
     * 전송방법 내 앱을 통해서
     */
	public static final int TRANS_BY_MY_APP = 0;

    /**
     * 전송방법 다른 앱을 통해서
     */
	public static final int TRANS_BY_OTHER_APP = 1;


   /**
    * Writes the shared static field, so the value applies to every instance, including ones
    * already created.
    */
   public static void UST_TRANS_SetCRSID (String strCRSID)
   {
      m_CRSID = strCRSID;
   }


   /**
    * 인증서 전송을 위한 기본 정보를 초기화 한다.
    * CRSID가 설정되지 않았으면 -1을 반환한다.
    *
    * @return 성공 시 0, 실패 시 오류 코드 값(오류 코드 값에 대한 설명 참조)
    */
   public int UST_TRANS_Init (String strIPAddr, int nSendType, String strOption, int nTimeOutSec)
   {
      // A missing CRSID fails here with -1 before the library is called, and the status is left
      // unchanged.
      if (m_CRSID == null) return -1;
      int nRet = TRANS_Init (m_nContext, strIPAddr, nSendType, m_CRSID, strOption, nTimeOutSec);

      if (nRet == 0) {
         m_nProcessStatus = ST_INIT;
      }
      return nRet;
  }

   /**
    * 시작 특징명을 기반으로 안드로이드 기기로 재전송하지 않고 새로 인증서를 발급받는다.
    * @param nCertType 새로 발급받고자 하는 인증서의 종류
    * 				CERT_TYPE_ERROR				:	0 - (사용하면 안돼는 값)
    * 				CERT_TYPE_ACS_V3				:	1 - ACS V3용
    * 				CERT_TYPE_PKI					:	2 - PKI 서비스용
    * @param nKeyType 발급받고자 하는 키의 길이
    * 				CERT_1024_KEYTYPE			:	1 - (사용하면 안돼는 값)
    * 				CERT_2048_KEYTYPE			:	2 - 인증서 키쌍 2048 비트
    *
    * @param strFeaturName 인증서 시작특징명 (ACS 관리자 화면 로그인 후 사용한다. (기존과 동일하게 사용하면 된다.)
    * 				인증서 시작특징명은 20~54byte 길이의 ASCII 문자로 조합된다.
    * 				Ex)"ACSFeatureNameJunuineAcs0123456789"
    *
    * @return 성공 시 0, 실패 시 오류 코드 값(오류 코드 값에 대한 설명 참조)
    */
   public int UST_TRANS_GenerateCertNum (int nCertType, int nKeyType, String strFeaturName) {
	   int nRet = TRANS_GenerateCertNum(m_nContext, nCertType, nKeyType, strFeaturName);

	   // On a nonzero code the status stays at whatever step last succeeded, for example ST_INIT
	   // right after a successful init.
	   if (nRet == 0) {
		   m_nProcessStatus = ST_GEN_CERTNUM;
      }
      return nRet;
   }

   /**
    * PC와 연결되었는지 확인한다.
    *
    * @return 성공 0, 그 외 오류 코드 값
    */
   public int UST_TRANS_IsPCconnected()
   {
      int nRet = TRANS_IsPCconnected(m_nContext);
	  if(nRet ==0){
		  m_nProcessStatus = ST_PC_CONNECTED;
	  }
      return nRet;
   }


   /**
    * PC로 전송된 인증서를 Import 한다.
    *
    * @return 성공 시 0, 실패 시 오류 코드 값
    */
   public int UST_TRANS_ImportCert()
   {
      int nRet = TRANS_ImportCert(m_nContext);

      if (nRet == 0) {
         m_nProcessStatus = ST_IMPORTCERT;
      }
      return nRet;
   }


   /**
    * The four arrays go to the native call as given. The status becomes ST_EXPORTCERT only on 0,
    * and that later lets UST_TRANS_Finalize skip TRANS_Error.
    */
   public int UST_TRANS_ExportCert (int nWorkMode, byte[] abWriteCertContent, byte[] abWriteKeyContent, byte[] abWriteCertContentIM, byte[] abWriteKeyContentIM) {
	   int nRet = TRANS_ExportCert(m_nContext, nWorkMode, abWriteCertContent, abWriteKeyContent, abWriteCertContentIM, abWriteKeyContentIM);
	   if(nRet==0) {
		   m_nProcessStatus = ST_EXPORTCERT;
	   }
	   return nRet;
   }


   /**
    * 현재 상태 지우기
    * @return
    */
   public int UST_TRANS_Finalize()
   {
        // process 진행 상태가 ST_IMPORTCERT나 ST_EXPORTCERT가 아니면 TRANS_Error를 먼저 호출한다.
      if (m_nProcessStatus != ST_IMPORTCERT && m_nProcessStatus != ST_EXPORTCERT)
         TRANS_Error(m_nContext);

      // Finalize runs regardless of the error call, and the status resets to ST_NONE even when it
      // returns nonzero. Example: ImportCert returned 0 (status 5), so TRANS_Error is skipped. If
      // it failed after a successful IsPCconnected, status 3 makes TRANS_Error run first.
      int nRet = TRANS_Finalize(m_nContext);
      m_nProcessStatus = ST_NONE;
      return nRet;
   }


	public int getM_nTransType() {
		return m_nTransType;
	}

	public int getM_nDeviceOS() {
		return m_nDeviceOS;
	}

	public String getM_deviceUInfo() {
		return m_deviceUInfo;
	}

	public String getM_deviceName() {
		return m_deviceName;
	}

   /**
    * These getters return the field arrays themselves, not copies, so a caller that changes one
    * changes what later callers see.
    */
   public byte[] GetSignCert() { return m_byteSignCert;}
   public byte[] GetSignPrikey() { return m_byteSignEncPrikey;}
   public byte[] GetKMCert() { return m_byteKMCert;}
   public byte[] GetKMPrikey() { return m_byteKMEncPrikey;}

   public String GetCertNum() {return m_certNum;}
   public String GetErrMsg() { return m_errorMsg; }
   public byte[] GetVeriSignSignedData() { return m_byteVeriSignSignedData; }
   public byte[] GetPassword() { return m_password; }

   static
   {
      // Runs once when the class is first initialized, so the CertTransfer library is loaded
      // before any native method here can run. If the library cannot be loaded, the class fails to
      // initialize.
      System.loadLibrary("CertTransfer");
   }


// Verisign
   public int UST_TRANS_VeriSign_ImportCert(String strDataCert,  String strDataKey)
   {
	   // Data Cert
	   // Data Key
      int nRet = TRANS_VeriSign_ImportCert(m_nContext,  strDataCert, strDataKey);

      // A successful VeriSign import records the same ST_IMPORTCERT as UST_TRANS_ImportCert, so
      // Finalize treats both the same way.
      if (nRet == 0) {
         m_nProcessStatus = ST_IMPORTCERT;
      }

      return nRet;
   }


// Verisign
   public int UST_TRANS_VeriSign_SignedData(String strContent, String strValue, byte[]inbMsg, byte[] outbCertHash, byte[] outbSignData)
   {
  	  // strContent = 서명 데이터
  	  // inbMsg : 해쉬값 담을 메모리
	  // Signed Data
      int nRet = TRANS_VeriSign_SignedData(m_nContext, strContent, strValue, inbMsg, outbCertHash, outbSignData);

      // ST_SIGNEDDATA is not one of the states Finalize accepts, so finalizing right after this
      // step still calls TRANS_Error first.
      if (nRet == 0) {
         m_nProcessStatus = ST_SIGNEDDATA;
      }

      return nRet;
  }


   public int UST_TRNAS_Password_GenOut(String strPassword, String strChallenge)
   {
	   // Password generate
	   int nRet = TRNAS_Password_GenOut(m_nContext, strPassword, strChallenge);

	   // Records the same ST_SIGNEDDATA as the signed-data call, so the status alone cannot tell
	   // which of the two succeeded.
	   if (nRet == 0) {
		   m_nProcessStatus = ST_SIGNEDDATA;
	   }

	   return nRet;
   }


   public int UST_TRNAS_Init_Check()
   {
	  int nRet = TRNAS_Init_Check(m_nContext);

	  // Also records ST_SIGNEDDATA, the marker shared with the signed-data and password calls.
	  if (nRet == 0) {
		  m_nProcessStatus = ST_SIGNEDDATA;
      }

	  return nRet;
   }


   /**
    * Mirrors UST_TRANS_Init, including the -1 return for a null CRSID, but calls the V2 native
    * init. Both flows share m_nProcessStatus.
    */
   public int UST_TRANS_V2_Init (String strIPAddr, int nSendType, String strOption, int nTimeOutSec)
   {
      if (m_CRSID == null) return -1;
      int nRet = TRANS_V2_Init (m_nContext, strIPAddr, nSendType, m_CRSID, strOption, nTimeOutSec);

      if (nRet == 0) {
         m_nProcessStatus = ST_INIT;
      }
      return nRet;
  }
   
   /**
    * bCA, bDA and bPass are passed to the native call as given. The status moves to ST_GEN_CERTNUM
    * only on 0.
    */
   public int UST_TRANS_V2_GenerateCertNum (int nCertType, String strFeaturName, byte[] bCA, byte[] bDA, byte[] bPass) {
	   int nRet = TRANS_V2_GenerateCertNum(m_nContext, nCertType, strFeaturName, bCA, bDA, bPass);

	   if (nRet == 0) {
		   m_nProcessStatus = ST_GEN_CERTNUM;
   	   }
   	   return nRet;
   }


   /**
    * V2 counterpart of UST_TRANS_IsPCconnected; it records ST_RV_CONNECTED instead of
    * ST_PC_CONNECTED.
    */
   public int UST_TRANS_V2_IsReceiverConnected() {
	   int nRet = TRANS_V2_IsReceiverConnected(m_nContext);

	   if (nRet == 0) {
		   m_nProcessStatus = ST_RV_CONNECTED;
		}
	   return nRet;
   }
   
   public int UST_TRANS_V2_ExportCert (int nWorkMode, byte[] abWriteCertContent, byte[] abWriteKeyContent, byte[] abWriteCertContentIM, byte[] abWriteKeyContentIM) {
	   int nRet = TRANS_V2_ExportCert(m_nContext, nWorkMode, abWriteCertContent, abWriteKeyContent, abWriteCertContentIM, abWriteKeyContentIM);
	   if(nRet==0) {
		   m_nProcessStatus = ST_EXPORTCERT;
	   }
	   return nRet;
   }
   
   
   public int UST_TRANS_V2_Finalize()
   {
        // process 진행 상태가 ST_IMPORTCERT나 ST_EXPORTCERT가 아니면 TRANS_V2_AbnormalError를 먼저 호출한다.
      if (m_nProcessStatus != ST_IMPORTCERT && m_nProcessStatus != ST_EXPORTCERT)
         TRANS_V2_AbnormalError(m_nContext);

      // Follows the same rule as UST_TRANS_Finalize but uses the V2 calls. Because the status is
      // shared, an import or export completed through the original flow also lets this skip the
      // error call.
      int nRet = TRANS_V2_Finalize(m_nContext);
      m_nProcessStatus = ST_NONE;
      return nRet;
   }

   
   
   /**
    * The device values go only to the native call. The m_deviceUInfo, m_nDeviceOS and m_deviceName
    * fields read by the getters are not set here.
    */
   public int UST_TRANS_V2_SendReceiverInfo(String strName, String strDeviceUInfo, int nDeviceOS, String strDeviceName, int nTimeOutSec) {
	   int nRet = TRANS_V2_SendReceiverInfo(m_nContext, strName, strDeviceUInfo, nDeviceOS, strDeviceName, nTimeOutSec);
	   if(nRet==0) {
		   m_nProcessStatus = ST_SEND_RVINFO;
	   }
	   return nRet;
   }
   
   
   
   public int UST_TRANS_V2_ImportCert() {
	   int nRet = TRANS_V2_ImportCert(m_nContext);
	   if(nRet ==0) {
		   m_nProcessStatus = ST_IMPORTCERT;
	   }
      
      return nRet;
   }
   
   
   
   
   /**
    * These native entry points return int result codes, which the UST_ wrappers pass through,
    * treating 0 as success.
    */
   native int TRANS_Init (int nContext, String strIPAddr, int nSendType, String strCRSID, String strOption, int nTimeOutSec);
   native int TRANS_GenerateCertNum (int nContext, int nCertType, int nKeyType, String strFeaturName);
   native int TRANS_IsPCconnected(int nContext);
   native int TRANS_ImportCert(int nContext);
   native int TRANS_Finalize(int nContext);
   native int TRANS_Error(int nContext);

	native int TRANS_ExportCert(int nContext, int nWorkMode, byte[] abWriteCertContent, byte[] abWriteKeyContent,
			byte[] abWriteCertContentIM, byte[] abWriteKeyContentIM);

	native int TRANS_VeriSign_ImportCert(int nContext, String strDataCert, String strDataKey);

	native int TRANS_VeriSign_SignedData(int nContext, String strContent, String strValue, byte[] inbMsg,
			byte[] outbCertHash, byte[] outbSignData);

	native int TRNAS_Password_GenOut(int nContext, String strPassword, String strChallenge);

	native int TRNAS_Init_Check(int nContext);





	native int TRANS_V2_Init (int nContext, String strIPAddr, int nSendType, String strCRSID, String strOption, int nTimeOutSec);
	native int TRANS_V2_GenerateCertNum (int nContext, int nCertType, String strFeaturName, byte[] bCA, byte[] bDA, byte[] bPass);
	native int TRANS_V2_IsReceiverConnected(int nContext);
	native int TRANS_V2_ExportCert(int nContext, int nWorkMode, byte[] abWriteCertContent, byte[] abWriteKeyContent, byte[] abWriteCertContentIM, byte[] abWriteKeyContentIM);
	
	native int TRANS_V2_AbnormalError(int nContext);
	native int TRANS_V2_Finalize(int nContext);
	
	native int TRANS_V2_SendReceiverInfo(int nContext, String strName, String strDeviceUInfo, int nDeviceOS, String strDeviceName, int nTimeOutSec);
	
	native int TRANS_V2_ImportCert(int nContext);







}
