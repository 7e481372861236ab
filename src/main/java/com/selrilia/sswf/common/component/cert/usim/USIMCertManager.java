package com.selrilia.sswf.common.component.cert.usim;

import android.content.Context;
import android.os.Handler;
import android.os.KtbUtils;
import android.os.Message;

import com.lordara.inisafesign.INISAFESign;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;

import java.lang.reflect.Constructor;
import java.net.URLEncoder;
import java.security.cert.X509Certificate;
import java.util.ArrayList;

/**
 * 
 * Description		: USIM 컴포넌트 클래스
 * Remark			: callback 메서드에 작업결과를 반환 한다.
 * 
 *
 */
public abstract class USIMCertManager
{
	public static interface OnUSIMListener
	{
		/**
		 * Tags each callback result with the asynchronous call that produced it. Each wrapper
		 * method below passes one fixed value.
		 */
		public static enum RequestType
		{
			RequestTypeCertList,
			RequestTypeSignData,
			RequestTypeFindCert,
			RequestTypeWriteUSIM
		}

		/**
		 * 
		 * 함 수 명	 : onUSIMComplete
		 * 설	   명	 : 작업완료 및 결과를  callback 으로 전송한다.
		 * @param 	comp - USIM manager
		 * @param 	rt - 요청 타입
		 * @param 	result  - 작업 결과
		 */
		void onUSIMComplete(USIMCertManager comp, RequestType rt, USIMResult result);
	}

	/**
	 * 
	 * Description		: USIM 컴포넌트 로딩 완료 Listener
	 * 
	 *
	 */
	public static interface OnUSIMLoadingListener
	{
		/**
		 * 
		 * 함 수 명	 : onUSIMLoadingComplete
		 * 설	   명	 : 컴포넌트 생성이 완료되면 호출 한다.
		 * @param 	comp - USIM manager
		 * @param 	isBound - USIM 컴포넌트가 SQR 서비스에 정상적으로 binding 되었으면 true 반환
		 */
		void onUSIMLoadingComplete(USIMCertManager comp, boolean isBound);
	}

	/**
	 * 공인 인증서 ArrayList 키값
	 */
	public static final String KEY_01_버전            	= "버전";
	public static final String KEY_02_시리얼번호      	= "시리얼번호";
	public static final String KEY_03_알고리즘명      	= "알고리즘명";
	public static final String KEY_04_발급자          	= "발급자";
	public static final String KEY_05_만료시작일	   	= "만료시작일";
	public static final String KEY_06_만료종료일      	= "만료종료일";
	public static final String KEY_07_주체            	= "주체";
	public static final String KEY_08_알고리즘        	= "알고리즘";
	public static final String KEY_09_KEYUSAGE        = "KEYUSAGE";
	public static final String KEY_10_유형            	= "유형";
	public static final String KEY_11_경로	           = "경로";

	/**
	 * Keys read from the DataSet given to getCertSign. The literal strings are the contract, so
	 * callers must use these exact values.
	 */
	public static final String KEY_PLAIN_TEXT       	= "pText";
	public static final String KEY_CERT_PWD          	= "certPwd";
	public static final String KEY_CERT_CLASS		= "certClass";//클래스 코드
	public static final String KEY_CERT_KEY		 	= "certKey";

	public static final String KEY_SVR_TIME          	= "svrTime";

	public static final int MAX_PWD_COUNT             	= 10;						// 10자리

	protected Context context;
	protected Logger log;
	/**
	 * Starts false in the constructor, and in this class only setBind changes it.
	 */
	protected boolean isBind;											// SQR 서비스와 Binding 되었는지 여부
	protected OnUSIMLoadingListener onLoadingListener = null;	// 컴포넌트가 로딩됬을때 호출해주는 CallBack Listener
	protected USIMMessageManager message;
	protected String oidFilters;
	/**
	 * Static, so one value is shared by every instance in the process.
	 */
	public static boolean isUseUSIMcert = true;
	/**
	 * 서비스 가입 여부 체크
	 */
	public abstract USIMResult isServiceJoined();

	/**
	 * 
	 * 함 수 명	 : checkPassword
	 * 설		명	 : 입력받은 패스워드가 유효한 값인지 체크한다.
	 * @param 	maxCount - 패스워드 제한 횟수
	 * @param 	password - 입력 받은 패스워드
	 * @return 	true - 패스워드가 유효한것이면 true, 그렇지 않으면  false
	 */
	public abstract boolean checkPassword(int maxCount, String password);

	/**
	 * 
	 * 함 수 명	 : 	checkVID
	 * 설		명	 : USIM에 저장된 인증서의 VID를 체크한다.
	 * @param 	maxCount - 패스워드 제한 횟수
	 * @param 	vID - 입력 받은 VID
	 * @param 	password - 입력 받은 패스워드
	 * @return 	USIMResult
	 */
	public abstract USIMResult checkVID(int maxCount, String vID, String password);

	/**
	 * 
	 * 함 수 명	 : getVIDRandom
	 * @param 	maxCount 
	 * @param 	password 
	 * @return 	byte[]
	 */
	public abstract byte[] getVIDRandom(int maxCount, String password);
	
	/**
	 * 
	 * 함 수 명	 : checkStoregeSize
	 * 설		명	 : 공인인증서를 저장할 수 있는 저장영역이 충분한지 검사 한다.
	 * @return 	true - 충분하면 true, 충분하지 않으면  false
	 */
	public abstract boolean checkStoregeSize();

	/**
	 * 
	 * 함 수 명	 : unifiedVerification
	 * 설		명	 : USIM 인증 
	 * @return USIMResult
	 */
	public abstract USIMResult unifiedVerification();

	/**
	 * 
	 * 함 수 명	 : getCertDetailInfo
	 * 설		명	 : USIM에 저장된 인증서의 상세정보를 DataSet 으로 반환
	 * @param 	idx 
	 *       		    설명 : 인증서의 인덱스 번호
	 * @return 	DataSet
	 * 		DataSet (Key / Value) 
	 *        	Key                                          Value
	 * 		  - KEY_01_버전                                 버전
	 * 		  - KEY_02_시리얼번호                           시리얼 번호
	 * 		  - KEY_03_알고리즘명                           알고리즘명
	 * 		  - KEY_04_발급자                               발급자
	 * 		  - KEY_05_만료시작일			                 만료시작일
	 * 		  - KEY_06_만료종료일                           만료종료일
	 * 		  - KEY_07_주체                                 주체
	 * 		  - KEY_08_알고리즘                             알고리즘
	 * 		  - KEY_09_KEYUSAGE                             용도
	 * 		  - KEY_10_유형                                 유형
	 * 		  - KEY_11_경로                                 경로
	 * 
	 */
	public abstract DataSet getCertDetailInfo(int idx);

	/**
	 * 
	 * 함 수 명	 : stopService
	 * 설	   명	 : USIM 관련 작업 종료후 호출한다.
	 */
	public abstract void stopService();

	/**
	 * 
	 * 함 수 명	 : getCertList
	 * 설	     명	 : USIM에 저장된 인증서 리스트를 가져온다.
	 * @return 	USIMResult
	 *        <pre>
	 *        resultCode - 결과 코드
	 *        resultMessage - 결과 메시지
	 *        certList - 인증서 리스트
	 *        </pre>
	 */
	public abstract USIMResult getCertList();

	/**
	 * 
	 * 함 수 명	 : getCertList
	 * 설	     명	 : USIM에 저장된 인증서 리스트를 가져온다.
	 * @param 	isWriteCert - 인증서 등록 여부
	 * @return 	USIMResult
	 */
	public abstract USIMResult getCertList(boolean isWriteCert);

	/**
	 * 
	 * 함 수 명	 : getCertSign
	 * 설		명	 : 
	 * @param 	params
	 * 						key(input) KEY_PLAIN_TEXT signData to plain
	 * 								   KEY_CERT_PWD certificate password
	 * 								   certDetailInfo selected certificate detailInfo param(optional)  
	 * @return 	USIMResult 
	 */
	public abstract USIMResult getCertSign(DataSet params);

	/**
	 * 
	 * 함 수 명	 : writeCertToUSIM
	 * 설	     명	 : 보안매체에 인증서를 등록한다.
	 * @param 	certPath - 인증서 경로
	 * @param 	certPwd	- 공인인증서 패스워드
	 * @param 	pinPwd - 보안매체 PIN
	 * @return 	USIMResult
	 *        <pre>
	 *        resultCode - 결과 코드
	 *        resultMessage - 결과 메시지
	 *        </pre>
	 */
	public abstract USIMResult writeCertToUSIM(String certPath, String certPwd, String pinPwd);

	/**
	 * 
	 * 함 수 명	 : deleteCertToUSIM
	 * 설			명	 : 보안매체 인증서 삭제
	 * @param 	idx - 인증서 인덱스 번호
	 * @param 	pinPwd - 보안매체 PIN
	 * @return 	USIMResult
	 *        <pre>
	 *        resultCode - 결과 코드
	 *        resultMessage - 결과 메시지
	 *        </pre>
	 */
	public abstract USIMResult deleteCertToUSIM(int idx, String pinPwd);

	/**
	 * 
	 * 함 수 명	 : getCertData
	 * 설		명	 : USIM에 저장된 인증서의 원본 데이터를 가져온다.
	 * @param 	idx
	 *       		    설명 : 인증서의 인덱스 번호
	 * @return 	byte[] - 인증서 원본 데이터
	 */
	public abstract byte[] getCertData(int idx);

	/**
	 * 
	 * 함 수 명	 : getPKCS1Sign
	 * 설	     명	 : USIM에 저장된 공인인증서에 password 를 이용해 PKCS#1 공인인증 서명 값을 반환한다. 
	 * @param 	certIdx
	 *       		    설명 : 인증서의 인덱스 번호
	 * @param 	pwd
	 *       		    설명 : 인증서 패스워드    
	 * @return 	byte[] - 서명값  
	 */
	public abstract byte[] getPKCS1Sign(int certIdx, String pwd);

	/**
	 * 
	 * 함 수 명	 : getPKCS7Sign
	 * 설	     명	 : USIM에 저장된 공인인증서에 password 를 이용해 PLAINTEXT 를 입력받아 PKCS#7 공인인증 서명 값을 반환한다. 
	 * @param 	certIdx
	 *       		    설명 : 인증서의 인덱스 번호
	 * @param 	pwd
	 *       		    설명 : 인증서 패스워드    
	 * @param 	plain
	 *       		    설명 : 서명 데이터 원본  
	 * @return 	byte[] - 서명값  
	 */
	public abstract byte[] getPKCS7Sign(int certIdx, String pwd, String plain);

	/**
	 * 
	 * 함 수 명	 : goModifyPinPassword
	 * 설		명	 : USIM 비밀번호를 변경한다.
	 * @return 	USIMResult
	 */
	public abstract USIMResult goModifyPinPassword();

	/**
	 * 
	 * 함 수 명	 : goResetPin
	 * 설	 	    명	 : USIM 비밀번호를 초기화 한다.
	 * @return 	USIMResult
	 */
	public abstract USIMResult goResetPin();

	/**
	 * 
	 * 함 수 명	 : goJoinService
	 * 설	 	    명	 : USIM 서비스 가입 페이지로 이동한다.
	 * @return 	USIMResult
	 */
	public abstract USIMResult goJoinService();

	/**
	 * 
	 * 함 수 명	 : installApp
	 * 설	 	   명	 : 보안앱 설치 페이지로 이동한다.
	 * @return 	USIMResult
	 */
	public abstract USIMResult installApp();

	/**
	 * 
	 * 함 수 명	 : installAgent
	 * 설	 	   명	 : USIM 인증서비스 설치 페이지로 이동한다.
	 * @return 	USIMResult
	 */
	public abstract USIMResult installAgent();

	/**
	 * 
	 * 함 수 명	 : getUICCID
	 * 설	 	    명	 : USIM에 instance된 UICC에 고유 번호를 리턴한다.
	 * @return 	String
	 */
	public abstract String getUICCID();

	/**
	 * 
	 * 함 수 명	 : getCustomerService
	 * 설	 	    명	 : USIM 공급사별 고객센터 전화번호를 반환한다.
	 * @return 	String
	 */
	public abstract String getCustomerService();

	/**
	 * 
	 * 함 수 명	 : getProviderName
	 * 설	 	    명	 : USIM 공급사 명을 반환한다.
	 * @return 	String
	 */
	public abstract String getProviderName();

	/**
	 * 
	 * 함 수 명	 : getProviderCode
	 * 설	 	    명	 : USIM 공급사 Code를 반환한다.
	 * @return 	String
	 */
	public abstract String getProviderCode();

	/**
	 * 
	 * 함 수 명	 : isUpdateRequired
	 * 설	 	    명	 : 업데이트가 필요한지 체크한다.
	 */
	public abstract USIMResult isUpdateRequired();

	/**
	 * 
	 * 함 수 명	 : isServiceInstalled
	 * 설	 	    명	 : USIM 서비스 설치 여부 체크
	 */
	public abstract USIMResult isServiceInstalled();

	/**
	 * 
	 * 함 수 명	 : isServiceValid
	 * 설	 	    명	 : USIM 서비스 유효 여부 체크
	 */
	public abstract USIMResult isServiceValid();

	/**
	 * 
	 * 함 수 명	 : getRetryPinCount
	 * 설	 	    명	 : USIM pin 재시도 횟수 반환
	 * @return 	int pin 재시도 회수
	 */
	public abstract int getRetryPinCount();

	/**
	 * 
	 * 함 수 명	 : getMaxPinLen
	 * 설	 	    명	 : USIM pin 최대 길이
	 * @return 	int pin 최대길이
	 */
	public abstract int getMaxPinLen();

	/**
	 * 
	 * 함 수 명	 : startService
	 * 설	 	    명	 : 장착된 IC 보안매체를 사용하기 위해 SQR 서비스에 binding 한다.
	 */
	public abstract void startService();
	
	/**
	 * Runs before any subclass constructor body, so subclass fields are still unassigned while
	 * this code runs.
	 */
	public USIMCertManager(Context context)
	{
		log = new Logger(getClass(), Constants.LOG_LEVEL);
		isBind = false;
		// Pipe-separated list of 13 certificate policy OIDs. The numbered comments give each
		// entry's position, so keep them in step when adding or removing an entry.
		oidFilters = "1.2.410.200005.1.1.1" + "|" +			//0. 금융결제원 범용
					 "1.2.410.200005.1.1.4" + "|" +			//1. 금융결제원 은행
					 "1.2.410.200012.1.1.1" + "|" +			//2. 한국정보통신진흥원 범용
					 "1.2.410.200012.1.1.101" + "|" +		//3. 한국정보통신진흥원 전자세무 수임기관용
					 "1.2.410.200004.5.1.1.5" + "|" +		//4. 금융결제원 증권
					 "1.2.410.200004.5.1.1.9.1" + "|" +	//5. 금융결제원 환경부
					 "1.2.410.200004.5.1.1.11" + "|" +		//6. 금융결제원 통합 보험
					 "1.2.410.200004.5.2.1.2" + "|" +		//7. 금융결제원 증권용
					 "1.2.410.200004.5.2.1.7.1" + "|" +	//8. 금융결제원 통합 카드
					 "1.2.410.200004.5.4.1.1" + "|" +		//9. 금융결제원 범용(사업자)
					 "1.2.410.200004.5.4.1.101" + "|" +	//10. 금융결제원 범용(병원)
					 "1.2.410.200004.5.4.1.102" + "|" +	//11. 금융결제원 범용(전자세금)
					 "1.2.410.200004.5.3.1.9";					//12. 금융결제원 보험

		this.context = context;
		// Passes this before subclass construction has finished. USIMMessageManager must not rely
		// on subclass state while it is being built.
		message = new USIMMessageManager(context, this);
	}

	/**
	 * Creates an implementation by class name. The class needs a public constructor taking a
	 * single Context. Any failure returns null, including a missing class or constructor, a
	 * constructor that throws, or a class that is not a USIMCertManager (the cast fails inside the
	 * try). Callers must check for null.
	 */
	public static USIMCertManager newUsimManager(Context ctx, String implClassName)
	{
		USIMCertManager mgr = null;
		try
		{
			Class<?> clazz = Class.forName(implClassName);
			Object[] arguments = new Object[] {ctx};
			Constructor<USIMCertManager> constructor = (Constructor<USIMCertManager>) clazz.getConstructor(new Class[] {Context.class});
			mgr = constructor.newInstance(arguments);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			mgr = null;
		}

		return mgr;
	}

	/**
	 * USIM 연동프로그램 사용가능여부
	 * @return
	 */
	public boolean isBind()
	{
		return isBind;
	}

	/**
	 * 
	 * 설			명	 : SQR Binding 적용 설정
	 * @param 	isBind - SQR 서비스 Binding 여부
	 */
	public void setBind(boolean isBind)
	{
		this.isBind = isBind;
	}

	/**
	 * 
	 * 설			명	 : 작업 호출 SQR USIM Service Binding 대기를 위한 로딩 화면 종료시 결과값 리턴에 대한 CallBack Lister 설정
	 * @param 	listener - SQR Binding 완료 결과를 전달해주는 리스너 인터페이스
	 */
	public void setOnUSIMLoadingListener(OnUSIMLoadingListener listener)
	{
		this.onLoadingListener = listener;
	}

	/**
	 * 
	 * 설			명	 : 전용보안솔루션으로 부터 암호화된 CipherAttribute정보를 리턴한다.
	 * @param 	attrValue CipherAttribute 정보로 가공할 원문
	 * @param 	signTime 전자서명시간
	 * @param 	mode 암호화 모드
	 * @return
	 * 		  <pre>
	 * 		  byte[][]
	 * 		  arrRetData[0] - OID
	 * 		  arrRetData[1] - VID 
	 * 		  arrRetData[2] - tkOID
	 * 		  arrRetData[3] - tk
	 * 		  </pre>
	 */
	protected byte[][] getCipherAttribute(byte[] attrValue, String signTime, int mode)
	{
		// getUICCID must not return null here, because its bytes are dumped and it is URL-encoded
		// below.
		String strUICCID = getUICCID();
		log.debug("==================== [VID 입력값] ====================");
		log.debug(" >>  attrValue : " + new String(attrValue));
		log.debug(" >>   signTime : " + signTime);
		log.debug(" >>       mode : " + mode);
		log.debug(" >>     uiccid : " + strUICCID);
		log.debug("=====================================================");
		log.debug("################################################################");
		printHex(strUICCID.getBytes());
		log.debug("################################################################");
		INISAFESign iniSafe = new com.lordara.inisafesign.INISAFESign();
		byte[] cipher = iniSafe.getCipherAttribute(attrValue, signTime, mode);

		// Fixed layout: [0] random OID and [1] the cipher of attrValue form one pair, and [2]
		// additional-info OID and [3] the cipher of the UICC ID form the other.
		byte[][] arrRetData = new byte[4][]; // [0,2:OID, 1:VID, 3:tk]

		// Uses the same signTime and mode as attrValue, so both ciphers belong to one signing
		// moment.
		byte[] byteUICCID = iniSafe.getCipherAttribute(("USIM_UICC_INFO=" + URLEncoder.encode(strUICCID)).getBytes(), signTime, mode);

		arrRetData[0] = iniSafe.getLordaraRandomOID().getBytes();
		arrRetData[1] = cipher;
		arrRetData[2] = iniSafe.getLordaraAdditionalInfoOID().getBytes();
		arrRetData[3] = byteUICCID;

		log.debug("##################### [getCipherAttribute] #####################");
		log.debug(" >>   strOid [0] : " + new String(arrRetData[0]));
		log.debug(" >>   strVid [1] : " + new String(arrRetData[1]));
		log.debug(" >> strTkOid [2] : " + new String(arrRetData[2]));
		log.debug(" >>    strTk [3] : " + new String(arrRetData[3]));
		log.debug("################################################################");
		log.debug("################################################################");
		printHex(arrRetData[3]);
		log.debug("################################################################");

		return arrRetData;
	}

	/**
	 * 함 수 명	 : getKeyUsage
	 * 설			명	 : X509인증서의 키 USAGE 정보 구하는 메서드 getKeyUsage
	 * @param 	oid_x509
	 *       		    설명 : X509인증서
	 * @return 	String
	 * 		  return 설명 : X509인증서의 키 USAGE 정보
	 */
	protected String getKeyUsage(final X509Certificate oid_x509)
	{
		// Joins the names of the set key-usage bits in X.509 bit order. For example, bits 0 and 1
		// set give " digitalSignature, nonRepudiation"; only the first comma is cut, so a leading
		// space remains.
		StringBuffer sb = new StringBuffer();
		String[] keyContents =
		{"digitalSignature", "nonRepudiation", "keyEncipherment", "dataEncipherment", "keyAgreement", "keyCertSign", "cRLSign", "encipherOnly", "decipherOnly"};

		boolean[] keyUsage = oid_x509.getKeyUsage();
		for (int i = 0; keyUsage != null && i < keyUsage.length; i++)
			if (keyUsage[i]) sb.append(", " + keyContents[i]);

		String returnStr = sb.toString();
		return returnStr.length() > 0 ? returnStr.substring(1) : returnStr;
	}

	/**
	 * 
	 * 함 수 명	 : checkSaveLogin
	 * 설			명	 : 로그인 인증을 위해 보안매체 저장된 인증정보를 반환하는 메서드
	 * @param 	saveUser - 저장된 사용자
	 * @return 	USIMResult
	 */
	public USIMResult checkSaveLogin(String saveUser)
	{
		USIMResult ret = new USIMResult();
		// Checks service validity before listing. An invalid service gives 2002, and a failed list
		// or no matching user gives 2001.
		if (isServiceValid().getResultCode() == 0)
		{
			USIMResult result = getCertList();
			if (result.getResultCode() == 0)
			{
				ArrayList<DataSet> certList = result.getCertList();

				boolean isExist = false;
				for (DataSet row : certList)
				{
					String user = row.getString("user");
					// Each row's "user" must be non-null. The comparison is exact and
					// case-sensitive.
					if (user.equals(saveUser) == false) continue;

					ArrayList<DataSet> selectedCert = new ArrayList<DataSet>();
					// Only the first matching row is returned. On a match only certList is set,
					// and the result code stays as USIMResult constructs it.
					selectedCert.add(row);
					ret.setCertList(selectedCert);

					isExist = true;
					break;
				}

				if (isExist == false)
				{
					ret.setResultCode(2001);
					ret.setResultMsg("저장된 인증서가 존재하지 않습니다.");
				}
			}
			else
			{
				ret.setResultCode(2001);
				ret.setResultMsg("저장된 인증서가 존재하지 않습니다.");
			}
		}
		else
		{
			ret.setResultCode(2002);
			ret.setResultMsg("USIM인증서 앱이 삭제되었거나 서비스가 불가합니다.");
		}

		return ret;
	}

	/**
	 * 
	 * 함 수 명	 : getTelecom
	 * 설			명	 : 텔레콤 정보를 반환한다.
	 * @param 	context
	 * @return
	 */
	public static String getTelecom(Context context)
	{
		// Prefers the SIM operator's display name. The numeric code is only consulted when that
		// name is empty.
		String telecome = KtbUtils.getSimOperatorAlpha(context);
		if (StringUtil.isEmptyString(telecome) == true)
		{
			telecome = KtbUtils.getSimOperatorNumeric(context);
			// A numeric code of exactly five characters is split as a 3-digit MCC and a 2-digit
			// MNC, e.g. "45005" becomes "450" and "05". Codes of other lengths are returned
			// unchanged.
			if (StringUtil.isEmptyString(telecome) == false && telecome.length() == 5)
			{
				try
				{
					String prefix = telecome.substring(0, 3);
					String lastTelecom = telecome.substring(3, 5);

					// Only MCC 450 (South Korea) is mapped. Any other prefix is returned as the
					// raw numeric string.
					if (prefix.equals("450"))
					{
						int intTel = Integer.parseInt(lastTelecom);
						switch (intTel)
						{
							case 2:
							case 4:
							case 8:
							{
								telecome = "KT";
								break;
							}
							case 3:
							case 5:
							case 11:
							{
								telecome = "SKT";
								break;
							}
							case 6:
							{
								telecome = "LGT";
								break;
							}
							// An unknown Korean MNC yields "", not the numeric code.
							default:
								telecome = "";
						}
					}
				}
				catch (Exception e)
				{
					e.printStackTrace();
					// A non-numeric MNC lands here, so null is a possible return as well as "".
					telecome = null;
				}
			}
		}

		return telecome;
	}

	/**
	 * 
	 * 함 수 명	 : getTelecomCode
	 * 설			명	 : 텔레콤 코드정보를 반환한다.
	 * @param 	context
	 * @return
	 */
	public static String getTelecomCode(Context context)
	{
		String telecome = getTelecom(context);

		if (telecome != null)
		{
			// Matches only the exact names "SKT", "KT" and "LGT". A display name spelled
			// differently by the SIM, or an empty or null result, gives "".
			if (telecome.equals("SKT")) return "001";
			else if (telecome.equals("KT")) return "002";
			else if (telecome.equals("LGT")) return "003";
		}
		return "";
	}
	
	/**
	 * 
	 * 함 수 명	 : findCert
	 * 설			명	 : 인증서 리스트 중 세 파라미터가 모두 일치하는 인증서 리스트를 반환한다.
	 * @param 	issureDN - 발급자
	 * @param 	subjectDN - 주체
	 * @param 	serialNumber - 인증서 시리얼 번호
	 * @return 	USIMResult
	 */
	public USIMResult findCert(String issureDN, String subjectDN, String serialNumber)
	{
		// The result code from getCertList is kept as is. An empty list with a success code
		// therefore means no certificate matched.
		USIMResult result = getCertList();
		ArrayList<DataSet> certList = result.getCertList();
		ArrayList<DataSet> findList = new ArrayList<DataSet>();
		log.debug("==================== [인증서 찾기 시작(" + certList.size() + ")] ====================");
		for (DataSet row : certList)
		{
			log.debug("==================== [인증서 찾기] ====================");
			log.debug(" >>> 입력     issureDN : " + issureDN);
			log.debug(" >>> 입력    subjectDN : " + subjectDN);
			log.debug(" >>> 입력 serialNumber : " + serialNumber);
			log.debug(" >>> 찾기     issureDN : " + row.getString("issuerDn"));
			log.debug(" >>> 찾기    subjectDN : " + row.getString("subjectDN"));
			log.debug(" >>> 찾기 serialNumber : " + row.getString("serialNumber"));
			log.debug("====================================================");

			// All three values must be non-null and equal exactly, case included. The row keys
			// "issuerDn", "subjectDN" and "serialNumber" must be spelled as getCertList stores
			// them.
			if (issureDN.equals(row.getString("issuerDn")) && subjectDN.equals(row.getString("subjectDN")) && serialNumber.equals(row.getString("serialNumber"))) findList.add(row);
		}
		log.debug("====================================================");

		result.setCertList(findList);
		return result;
	}

	public USIMMessageManager getMessage()
	{
		return message;
	}

	/*****************************************************************************************
	 * Non modal function area - callBack
	 ******************************************************************************************/
	protected class CallBackHandler extends Handler
	{
		/**
		 * A null listener is allowed, and the result is then dropped without notice.
		 */
		private OnUSIMListener callBack = null;
		private OnUSIMListener.RequestType reqType = null;

		/**
		 * The no-argument Handler constructor binds to the Looper of the creating thread. The
		 * asynchronous methods below must therefore be called on a thread with a Looper, and the
		 * callback runs on that thread.
		 */
		public CallBackHandler(OnUSIMListener callBack, OnUSIMListener.RequestType r)
		{
			this.callBack = callBack;
			this.reqType = r;
		}

		@Override
		public void handleMessage(Message msg)
		{
			if (callBack != null)
			{
				callBack.onUSIMComplete(USIMCertManager.this, reqType, (USIMResult) msg.obj);
			}
		}
	};

	/**
	 * 
	 * 함 수 명				: writeCertToUSIM
	 * 설				명 : 보안매체에 인증서 등록한다.
	 * @param 	certPath		: 인증서 경로
	 * @param 	certPwd		: 인증서 패스워드
	 * @param 	pinPwd		: USIM PIN PASSWORD
	 * @param 	callBack	: 수행결과 반환
	 */
	public void writeCertToUSIM(final String certPath, final String certPwd,final String pinPwd, final OnUSIMListener callBack)
	{
		// Each call starts its own thread with no cancellation or serialising. Overlapping calls
		// can reach the USIM concurrently, and callbacks arrive in completion order.
		final CallBackHandler h = new CallBackHandler(callBack, OnUSIMListener.RequestType.RequestTypeWriteUSIM);
		Thread t = new Thread()
		{
			@Override
			public void run()
			{
				USIMResult result = writeCertToUSIM(certPath, certPwd, pinPwd);
				Message m = Message.obtain(h);
				m.obj = result;
				// Message.obtain(h) already targets h, so the result is delivered through the
				// handler rather than on the worker thread.
				h.sendMessage(m);
			}
		};

		t.start();
	}

	public void getCertList(final OnUSIMListener callBack)
	{
		final CallBackHandler h = new CallBackHandler(callBack, OnUSIMListener.RequestType.RequestTypeCertList);
		Thread t = new Thread()
		{
			@Override
			public void run()
			{
				USIMResult result = getCertList();
				Message m = Message.obtain(h);
				m.obj = result;
				h.sendMessage(m);
			}
		};

		t.start();
	}

	public void getCertSign(final DataSet params, final OnUSIMListener callBack)
	{
		final CallBackHandler h = new CallBackHandler(callBack, OnUSIMListener.RequestType.RequestTypeSignData);
		Thread t = new Thread()
		{
			@Override
			public void run()
			{
				USIMResult result = getCertSign(params);
				Message m = Message.obtain(h);
				m.obj = result;
				h.sendMessage(m);
			}
		};

		t.start();
	}

	public void findCert(final String issureDN, final String subjectDN, final String serialNumber, OnUSIMListener callBack)
	{
		final CallBackHandler h = new CallBackHandler(callBack, OnUSIMListener.RequestType.RequestTypeFindCert);

		Thread t = new Thread()
		{
			@Override
			public void run()
			{
				USIMResult result = findCert(issureDN, subjectDN, serialNumber);
				Message m = Message.obtain(h);
				m.obj = result;
				h.sendMessage(m);
			}
		};

		t.start();
	}

	/*****************************************************************************************
	 * Non modal function area End
	 ******************************************************************************************/

	protected void printHex(byte[] input)
	{
		int length = input.length;
		// Rows are 16 bytes. For example, 20 bytes give line = 1, so two rows print, the second
		// holding 4 bytes.
		int line = length / 16;

		log.debug("> 00 01 02 03 04 05 06 07 08 09 10 11 12 13 14 15    0123456789abcdef");
		log.debug("> ===============================================    ================");
		for (int i = 0; i <= line; i++)
		{
			StringBuffer d = new StringBuffer(16 * 5 + 3);
			int column = Math.min(16, length - i * 16);
			int j;
			for (j = 0; j < column; j++)
			{
				// The & 0xf keeps each nibble in 0..15, so forDigit always receives a valid digit
				// for radix 16.
				char hi = forDigit((input[i * 16 + j] >> 4) & 0xf, 0x10);
				char lo = forDigit((input[i * 16 + j]) & 0xf, 0x10);
				d.append(Character.toUpperCase(hi));
				d.append(Character.toUpperCase(lo));
				d.append(':');
			}

			/* 정렬 */
			for (j = 16; j >= column; j--)
				d.append("   ");

			// The padding loop adds 17 − column blocks of three spaces. Every row then reaches 51
			// characters before the text column: a full row is 48 + 3, and a 4-byte row is 12 +
			// 39.
			for (j = 0; j < column; j++)
			{
				// A negative byte becomes a char of 0xFF80 or above, so it is printed as is rather
				// than as '.'.
				char tmp = (char) input[i * 16 + j];
				if (isISOControl(tmp)) d.append('.');
				else d.append((char) input[i * 16 + j]);
			}

			log.debug("> " + d);
		}
	}

	private char forDigit(int digit, int radix)
	{
		// Returns char 0 outside radix 2..36 or for a digit out of range; the callers above never
		// pass such values.
		if (digit < radix && digit >= 0 && radix >= 2 && radix <= 36)
		{
			if (digit < 10) return (char) ('0' + digit);
			else return (char) ('a' - 10 + digit);
		}
		else
			return 0;
	}

	private boolean isISOControl(char c)
	{
		// Characters at or below 0x19 and those from 0x7F to 0x9F count as control characters and
		// print as '.'.
		return c <= 0x9F && (c <= 0x19 || c >= 0x7F);
	}
	
}
