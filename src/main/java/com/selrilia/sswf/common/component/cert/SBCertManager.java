/*
 * Keeps one shared object that lists the device's certificates, finds a single certificate, and
 * makes a PKCS#7 signature with it. It handles both certificates kept by the CertificateManager
 * library and certificates kept on a USIM. loadCertList stores the listener and flags on the
 * singleton, then starts a CertLoadTask. The task rebuilds certMgt off the main thread, turns each
 * "index=…&user=…&issuer=…&type=…&expire=…&expired=…" record into a DataSet, and passes the
 * finished list to the listener on the main thread. getSelectedCert and getPkcs7SignedString take
 * an entry from that list, use its "storage" value to choose the USIM or file path, and use its
 * "index" to address the certificate.
 */
package com.selrilia.sswf.common.component.cert;

import android.os.AsyncTask;

import com.lordara.inibase.helper.CertificateInfo;
import com.lordara.xsafe.INISAFEXSAFE;
import com.lordara.xsafe.cert.CertInfo;
import com.lordara.xsafe.cert.CertificateManager;
import com.lordara.xsafe.cert.XSafeSign;
import com.melvivio.nfilter.util.NFAESEncryptor;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.cert.usim.USIMCertManager;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.preference.SWPreference;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;

import java.security.cert.X509Certificate;
import java.util.ArrayList;

/**
 * SBCertManager 객체
 * 
 */
public class SBCertManager {

	/**
	 * 인증서 로드 타입
	 */
	public static final int TYPE_DEFAULT = 0;
	/**
	 * doInBackground checks the type against these two values only; any other value loads nothing,
	 * and the listener still receives an empty list.
	 */
	public static final int TYPE_TAXBILL = 1;

	/**
	 * Created on the first getInstance call and shared afterwards; each getInstance call replaces
	 * its activity.
	 */
	private static SBCertManager instance = null;
	/**
	 * Every list load replaces this with a new CertificateManager; otherwise getSelectedCert and
	 * getCertificateManager create it when it is null.
	 */
	private CertificateManager certMgt = null;
	/**
	 * Used for the loading bar and for preference access; it may be null, and every use checks for
	 * that.
	 */
	private BaseActivityInterface activity = null;
	private OnCertLoadedListener listener = null;
	protected Logger log = new Logger(SBCertManager.class, Constants.LOG_LEVEL);
	/**
	 * This flag and the three below are written by loadCertList and read by CertLoadTask while it
	 * runs, so a later loadCertList call changes what a running task sees.
	 */
	private boolean isLoadingBar = true;
	private boolean isExpired = false;
	private boolean isUSIM = false;
	/**
	 * True only when SBConst.ENABLE_CERT_LIST_ALL is on, an activity is set, and the
	 * "isCertListAll" preference is true; it also makes loadCertList include expired certificates.
	 */
	private boolean isCertListAll = false;

	/**
	 * 생성자
	 */
	private SBCertManager() {

	}

	/**
	 * 인스턴스 초기화
	 * 
	 * @param act
	 * @return
	 */
	public static SBCertManager getInstance(BaseActivityInterface act) {

		// Library logging is switched off with setLogger(-1) on every call outside development
		// builds, not only when the instance is first created.
		if (!Constants.isDevelop) {
			INISAFEXSAFE.setLogger(-1);
		}

		if (instance == null) {
			instance = new SBCertManager();
		}
		// The activity is replaced on every call, so loading bars appear on whichever screen asked
		// last.
		instance.activity = act;

		return instance;
	}

	/**
	 * 전체 인증서 로드
	 * 
	 * @param listener
	 */
	public void loadCertList(OnCertLoadedListener listener) {
		// Passes on through the overloads with the loading bar shown, expired certificates
		// excluded and USIM certificates requested.
		loadCertList(listener, TYPE_DEFAULT);
	}

	/**
	 * 전체 인증서 로드
	 * 
	 * @param listener
	 */
	public void loadCertList(OnCertLoadedListener listener, boolean isLoadingBar) {
		// Uses the default type and excludes expired certificates; USIM is still requested through
		// the five-argument overload.
		loadCertList(listener, TYPE_DEFAULT, isLoadingBar, false);
	}

	/**
	 * 인증서 타입별 로드관리
	 * 
	 * @param listener
	 * @param type
	 *            여기에서는 0=기본, 1=전자세금계산서
	 */
	public void loadCertList(OnCertLoadedListener listener, int type) {
		// Shows the loading bar and excludes expired certificates by default.
		loadCertList(listener, type, true, false);
	}

	/**
	 * 인증서 타입별 로드관리
	 * 
	 * @param listener
	 * @param type
	 *            여기에서는 0=기본, 1=전자세금계산서
	 * @param isLoadingBar
	 *            ProgressDialog 표시여부
	 */
	public void loadCertList(OnCertLoadedListener listener, int type,
			boolean isLoadingBar, boolean isExpired) {
		// USIM certificates are requested by default; loadCertList drops them again when
		// USIMCertManager.isUseUSIMcert is false.
		loadCertList(listener, type, isLoadingBar, isExpired, true);
	}

	/**
	 * 인증서 타입별 로드관리
	 * 
	 * @param listener
	 * @param type
	 *            여기에서는 0=기본, 1=전자세금계산서
	 * @param isLoadingBar
	 *            ProgressDialog 표시여부
	 * @param isExpired
	 *            만료 인증서를 포함하는 flag
	 * @param isUSIM
	 *            usim 인증서 포함 여부
	 */
	public void loadCertList(OnCertLoadedListener listener, int type,
			boolean isLoadingBar, boolean isExpired, boolean isUSIM) {
		// Kept on the instance rather than passed to the task, because CertLoadTask reads the
		// outer fields when it runs.
		this.isLoadingBar = isLoadingBar;
		this.listener = listener;
		this.isExpired = isExpired;
		this.isUSIM = isUSIM;

		// USIM 인증서 사용 불가 시 제외
		if (!USIMCertManager.isUseUSIMcert) {
			this.isUSIM = false;
		}

		// The preference is read only when the feature constant is on and an activity is available
		// for getApplication(); otherwise the flag is reset, so a value from an earlier load does
		// not carry over.
		if (SBConst.ENABLE_CERT_LIST_ALL && this.activity != null) {
			isCertListAll = new SWPreference(this.activity.getApplication())
					.getBoolean("isCertListAll", false);
			if (isCertListAll == true) {
				// Listing every certificate also means keeping expired ones, so the expired flag
				// is forced on here.
				this.isExpired = true;
			}
		} else {
			isCertListAll = false;
		}

		// A new task is made on each call, because an AsyncTask instance can be executed only
		// once.
		CertLoadTask task = new CertLoadTask(type);
		task.execute();
	}

	/**
	 * 선택한 인증서의 인덱스 리턴
	 * 
	 * @param param
	 *            (storage, issuerDn, serialNumber, subjectDN, certClass)
	 * @return
	 */
	public int getSelectedIndex(DataSet param) {
		// Returns -1 when param is null, when no single certificate matches, or when the index
		// cannot be parsed.
		int selectedIndex = -1;
		if (param != null) {
			DataSet data = getSelectedCert(param);
			if (data != null) {
				log.debug("=====================[ 선택한 인증서 정보 ] =======================");
				data.printAllData();
				log.debug("==============================================================");
				try {
					// If the entry has no top-level "index", findString is tried instead. This
					// covers the USIM result built by getSelectedCert, whose fields come from a
					// DataSet added with addData.
					String sCertIndex = data.getString("index");
					if (sCertIndex == null) {
						sCertIndex = data.findString("index");
					}
					// A null or non-numeric index throws NumberFormatException; it is caught
					// below, and the result stays -1.
					selectedIndex = Integer.parseInt(sCertIndex);
				} catch (Exception e) {
					log.debug("=====================[ 선택한 인증서 오류 ] =======================");
					e.printStackTrace();
					log.debug("=====================[ 선택한 인증서 오류 ] =======================");
				}
			}
		}
		return selectedIndex;
	}

	/**
	 * 선택한 인증서 데이터 반환
	 * 
	 * @param param
	 *            (storage, issuerDn, serialNumber, subjectDN, certClass)
	 * @return
	 */
	public DataSet getSelectedCert(DataSet param) {

		DataSet selectedCert = null;

		// The "[USIM]" storage value sends the lookup to the USIM manager for the entry's
		// certClass; any other value searches the file certificate store.
		String sStorage = param.findString("storage");

		// USIM 인증서 처리
		if (StringUtil.isEqualString(sStorage, "[USIM]")) {
			String sIssuer = param.findString("issuerDn");
			String sSerialNumber = param.findString("serialNumber");
			String sSubject = param.findString("subjectDN");
			String sClass = param.findString("certClass");
			USIMCertManager usimMgr = USIMCertLoader.getInstance()
					.getLoadUSIMManager(sClass);

			// No USIM manager is loaded for this certClass, so there is nothing to search.
			if (usimMgr == null) {
				return null;
			}
			USIMResult usimResult = usimMgr.isServiceValid();

			// A result code other than 0 means the USIM service is not usable, so the method
			// returns null.
			if (!(usimResult.getResultCode() == 0)) {
				selectedCert = null;
			} else {
				log.debug(">>>>>>>>>>>>>>>>USIM FIND>>>>>>>>>>>>>>>>");
				log.debug("issuerDn = " + sIssuer);
				log.debug("subjectDN = " + sSubject);
				log.debug("serialNum = " + sSerialNumber);
				log.debug(">>>>>>>>>>>>>>>>USIM FIND>>>>>>>>>>>>>>>>");

				USIMResult usimFindCert = usimMgr.findCert(sIssuer, sSubject,
						sSerialNumber);
				ArrayList<DataSet> usimList = usimFindCert.getCertList();
				// Exactly one match is required; no match or several matches both return null.
				if (usimList == null || usimList.size() != 1) {
					return null;
				}

				// "개발여부" is "Y" when the issuer DN contains "test" in any letter case, and "N"
				// otherwise.
				selectedCert = new DataSet("인증서");
				for (DataSet data : usimList) {
					String issuerdn = data.findString("issuerDn");

					if (issuerdn.toLowerCase().contains("test")) {
						selectedCert.setData("개발여부", "Y");
					} else {
						selectedCert.setData("개발여부", "N");
					}
					selectedCert.addData(data);
				}
			}

		} else {
			if (this.certMgt == null) {
				this.certMgt = new CertificateManager();
			}
			// The store is reloaded before filtering, so the lookup sees the certificates that are
			// on the device now.
			CertificateManager.reloadCertificates();

			// Unlike the USIM branch, these values are read with getString, which looks only at
			// top-level values.
			String sIssuer = param.getString("issuerDn");
			String sSerialNumber = param.getString("serialNumber");
			String sSubject = param.getString("subjectDN");

			try {
				// Builds a filter like "issuerDn=X|serialNumber=Y|subjectDN=Z". A null value
				// becomes the text "null" through string concatenation.
				String filter = "issuerDn=" + sIssuer + "|serialNumber="
						+ sSerialNumber + "|subjectDN=" + sSubject;

				String[] sCertList = certMgt.getUserCertListFilter(filter, true);
				if (sCertList == null || sCertList.length != 1) {
					return null;
				}
				int startPosition;
				int endPosition;
				// Each field starts after its marker and ends where the next marker begins, so the
				// markers must appear in this order. For "index=3&user=…", startPosition is 6 and
				// endPosition is 7, so the index is "3". A missing marker gives indexOf -1;
				// substring then throws, and the catch below returns null.
				String certStr = sCertList[0];
				selectedCert = new DataSet("인증서");

				startPosition = "index=".length();
				endPosition = certStr.indexOf("&user=");

				int index = Integer.parseInt(certStr.substring(startPosition,
						endPosition));
				// The issuer DN, serial number and subject DN come from the certificate itself,
				// not from the record text.
				X509Certificate cert = certMgt.viewCertificateInfo(index);
				String issuerdn = cert.getIssuerDN().toString();
				cert.getSigAlgOID();
				CertificateInfo certInfo = new CertificateInfo(cert);

				if (issuerdn.toLowerCase().contains("test")) {
					selectedCert.setData("개발여부", "Y");
				} else {
					selectedCert.setData("개발여부", "N");
				}

				selectedCert.setData("issuerDn", certInfo.getIssuerDN()
						.toString());
				selectedCert.setData("serialNumber",
						certInfo.getSerialNumberHex());
				selectedCert.setData("subjectDN", certInfo.getSubjectDN());

				// Stored as text so that getSelectedIndex and getPkcs7SignedString can parse it
				// back into a number.
				selectedCert.setData("index", "" + index);

				startPosition = endPosition + "&user=".length();
				endPosition = certStr.indexOf("&issuer=");
				selectedCert.setData("user",
						certStr.substring(startPosition, endPosition));

				startPosition = endPosition + "&issuer=".length();
				endPosition = certStr.indexOf("&type=");
				selectedCert.setData("issuer",
						certStr.substring(startPosition, endPosition));

				startPosition = endPosition + "&type=".length();
				endPosition = certStr.indexOf("&expire=");
				selectedCert.setData("type",
						certStr.substring(startPosition, endPosition));

				startPosition = endPosition + "&expire=".length();
				endPosition = certStr.indexOf("&expired=");
				String expire = certStr.substring(startPosition, endPosition);
				try {
					// Hyphens in the validity period become dots; for example, "A-B-C" becomes
					// "A.B.C".
					expire = expire.replaceAll("-", ".");
				} catch (Exception e) {
				}
				selectedCert.setData("expire", expire);

				startPosition = endPosition + "&expired=".length();
				endPosition = certStr.length();
				selectedCert.setData("expired",
						certStr.substring(startPosition, endPosition));
			} catch (Exception e) {
				e.printStackTrace();
				return null;
			}
		}
		return selectedCert;

	}

	/**
	 *
	 * @return CertificateManger
	 */
	public CertificateManager getCertificateManager() {
		// Creates the manager when it is null and switches off library logging first, whatever the
		// build type.
		if (this.certMgt == null) {
			INISAFEXSAFE.setLogger(-1);
			this.certMgt = new CertificateManager();
		}
		return this.certMgt;
	}

	/**
	 *
	 * @return 인증서 파일 경로
	 */

	public String getCertFilePath(int index) {
		CertInfo certInfo = null;
		// Looks up the library's certificate storage entry at this index and returns its certPath
		// as text.
		certInfo = CertificateManager.CertStorage.get(index);
		return certInfo.certPath.toString();

	}

	/**
	 * @param certData
	 *            - 선택한 인증서 정보
	 * @return 전자서명 데이터 (실패 시 빈 문자열)
	 */
	public String getPkcs7SignedString(DataSet certData, String password,
			String sSvrTime, String sPText) {
		// A missing or non-numeric "index" returns the empty string before any signing is tried.
		String storage = certData.findString("storage");
		String pkcs7SignedData = "";
		int selectedIndex = -1;
		try {
			selectedIndex = Integer.parseInt(certData.findString("index"));
		} catch (Exception e) {
			return pkcs7SignedData;
		}
		// USIM의 경우
		if ("[USIM]".equals(storage)) {
			// 암호화된 PIN 번호를 복호화하기 위한 AES 키 생성
			String keySeed = "AES_KEY_SEED_PLACEHOLDER";
			// The AES key is derived from the seed and the USIM loader's public key, and is then
			// used to decrypt the incoming password.
			String publicKey = USIMCertLoader.getPublicKey();

			NFAESEncryptor nfa = NFAESEncryptor.getInstance();
			String finalKey = nfa.getAESKey(keySeed, publicKey);

			try {
				// If decryption throws, the password is used as it was passed in, and signing goes
				// ahead.
				password = nfa.decrypt(finalKey.getBytes(), password.getBytes());
			} catch (Exception e) {
				e.printStackTrace();
			}

			// The same fixed plain text is also signed in the file-certificate branch below.
			String sPlainText = "0000000000000";
			String sClass = certData.findString("certClass");

			USIMCertManager usimMgr = USIMCertLoader.getInstance()
					.getLoadUSIMManager(sClass);

			// No USIM manager is loaded for the certClass, so the result stays empty.
			if (usimMgr == null) {
				pkcs7SignedData = "";
			} else {
				DataSet inputData = new DataSet();
				inputData.addData("pText", sPlainText);
				inputData.addData("certPwd", password);
				// The list index goes to the USIM manager as the "certKey" value, in text form.
				inputData.addData("certKey", String.valueOf(selectedIndex));
				inputData.addData("svrTime", sSvrTime);

				USIMResult usimResult = usimMgr.getCertSign(inputData);
				// The signature is taken only when the result code is 0; otherwise the empty
				// string is returned.
				if (usimResult.getResultCode() == 0) {
					pkcs7SignedData = usimResult.getCertSign();
				}
			}
		} else {
			try {
				CertificateManager certMgr = this.getCertificateManager();
				// getSeletedUserKey returns two paths; authSign takes the first and second with
				// the password, the plain-text bytes and the server time. Any exception leaves the
				// result empty.
				String[] keyPairPaths = certMgr.getSeletedUserKey(selectedIndex);
				byte[] pkcs7Data = XSafeSign.authSign(keyPairPaths[0], keyPairPaths[1], password, "0000000000000"
						.getBytes(), sSvrTime, true, 1);
				// The signed bytes are turned into text with the platform default charset.
				pkcs7SignedData = new String(pkcs7Data);
			} catch (Exception e) {
			}
		}
		return pkcs7SignedData;
	}

	/**
	 * 인증서 목록 로드 태스크
	 */
	private class CertLoadTask extends AsyncTask<Void, Void, Void> {

		/**
		 * Built in doInBackground and handed to the listener in onPostExecute; each task has its
		 * own list.
		 */
		private DataSet m인증서목록 = null;
		private int type = 0;

		public CertLoadTask(int type) {
			this.type = type;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// The loading bar is shown only when an activity is set and the caller asked for it;
			// onPostExecute closes it under the same condition.
			if (SBCertManager.this.activity != null && isLoadingBar) {
				SBCertManager.this.activity.showLoadingBar();
			}
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (SBCertManager.this.activity != null && isLoadingBar) {
				SBCertManager.this.activity.closeLoadingBar();
			}

			if (SBCertManager.this.listener != null) {
				// Runs on the main thread and passes the list even when it is empty.
				SBCertManager.this.listener.onCertLoaded(this.m인증서목록);
			}
		}

		@Override
		protected Void doInBackground(Void... params) {
			m인증서목록 = new DataSet("인증서목록");
			INISAFEXSAFE.setLogger(-1);
			// The issuer DN filter is set on the library before the new manager is created below.
			CertificateManager.setIssuerDnFilter("CN");

			// The store is reloaded only if a manager was created before; on the first load,
			// creating the manager is enough.
			if (SBCertManager.this.certMgt != null) {
				CertificateManager.reloadCertificates();
			}

			SBCertManager.this.certMgt = new CertificateManager();

			// Any other type leaves the list empty.
			if (type == TYPE_DEFAULT) {
				loadLoginCert();
			} else if (type == TYPE_TAXBILL) {
				loadTaxBillCert();
			}
			return null;
		}

		/**
		 * 로그인, 전자서명에 사용할 인증서 로딩
		 */
		private void loadLoginCert() {
			String[] sCertList = null;
			String sCertFilterOID = null;

			// The business library always uses its own OID filter. Otherwise the isCertListAll
			// preference chooses between all user certificates and a different OID filter.
			if (Constants.LIB_TYPE_BIZ == Constants.LIB_TYPE) {
				sCertFilterOID = "a2|a5|b2|c2|c9|d2|e2|f1|f2";
				sCertList = SBCertManager.this.certMgt
						.getOIDCertFilter(sCertFilterOID);
			} else {
				if (SBCertManager.this.isCertListAll == true) {
					sCertList = SBCertManager.this.certMgt.getUserCertLists();
				} else {
					sCertFilterOID = "a1|a4|b1|b4|c1|c7|ca|d1|d4|e1|e4|f3";
					sCertList = SBCertManager.this.certMgt
							.getOIDCertFilter(sCertFilterOID);
				}
			}

			// USIM 인증서 추가
			if (SBCertManager.this.isUSIM) {
				// Each USIM manager whose service check and certificate list both return 0 adds
				// its entries. These entries come before the file certificates in the list, and
				// the expired rule below is not applied to them.
				USIMCertLoader usim = USIMCertLoader.getInstance();
				ArrayList<USIMCertManager> usimList = usim.getUsimMngList();
				for (USIMCertManager usimMng : usimList) {

					// 서비스 가용 상태 체크
					if (usimMng.isServiceValid().getResultCode() == 0) {
						USIMResult usimResult = usimMng.getCertList(true);
						if (usimResult.getResultCode() == 0) {
							ArrayList<DataSet> certList = usimResult.getCertList();
							for (DataSet data : certList) {
								DataSet certItem = new DataSet("인증서");
								String issuerdn = data.findString("issuerDn");

								if (issuerdn.toLowerCase().contains("test")) {
									certItem.setData("개발여부", "Y");
								} else {
									certItem.setData("개발여부", "N");
								}

								certItem.addData(data);
								m인증서목록.addData(certItem);
								certItem.printAllData();

							}
						}
					}
				}
			}

			SBCertManager.this.log
					.debug("------------------ [기본 로그인 인증서로드 시작] ------------------");
			int startPosition;
			int endPosition;
			// The loop also covers a null list from the library, which then adds nothing.
			for (int i = 0; sCertList != null && i < sCertList.length; i++) {
				// index=인덱스
				// &user=이용자명
				// &issuer=발급기관
				// &type=인증서타입
				// &expire=유효기간
				// &expired=만료여부(1: 만료, 0: 비만료)

				String certStr = sCertList[i];

				DataSet certItem = new DataSet("인증서");
				startPosition = "index=".length();
				endPosition = certStr.indexOf("&user=");
				int index = Integer.parseInt(certStr.substring(startPosition,
						endPosition));
				X509Certificate cert = SBCertManager.this.certMgt
						.viewCertificateInfo(index);
				String issuerdn = cert.getIssuerDN().toString();
				cert.getSigAlgOID();
				CertificateInfo certInfo = new CertificateInfo(cert);

				if (issuerdn.toLowerCase().contains("test")) {
					certItem.setData("개발여부", "Y");
				} else {
					certItem.setData("개발여부", "N");
				}

				certItem.setData("issuerDn", certInfo.getIssuerDN().toString());
				certItem.setData("serialNumber", certInfo.getSerialNumberHex());
				certItem.setData("subjectDN", certInfo.getSubjectDN());

				certItem.setData("index", "" + index);

				startPosition = endPosition + "&user=".length();
				endPosition = certStr.indexOf("&issuer=");
				certItem.setData("user", certStr.substring(startPosition, endPosition));

				startPosition = endPosition + "&issuer=".length();
				endPosition = certStr.indexOf("&type=");
				certItem.setData("issuer",
						certStr.substring(startPosition, endPosition));

				startPosition = endPosition + "&type=".length();
				endPosition = certStr.indexOf("&expire=");
				certItem.setData("type", certStr.substring(startPosition, endPosition));

				startPosition = endPosition + "&expire=".length();
				endPosition = certStr.indexOf("&expired=");
				String expire = certStr.substring(startPosition, endPosition);
				try {
					expire = expire.replaceAll("-", ".");
				} catch (Exception e) {
				}
				certItem.setData("expire", expire);

				startPosition = endPosition + "&expired=".length();
				endPosition = certStr.length();
				certItem.setData("expired",
						certStr.substring(startPosition, endPosition));

				// 개인용 라이브러리에서는 만료 인증서 포함 flag가 없으면 만료 인증서를 제외한다.
				if (Constants.LIB_TYPE != Constants.LIB_TYPE_PRIVATE
						|| SBCertManager.this.isExpired
						|| !"1".equals(certItem.getString("expired"))) {
					m인증서목록.addData(certItem);
					certItem.printAllData();
				}
			}
			SBCertManager.this.log
					.debug("------------------ [기본 로그인 인증서로드 종료] ------------------");
		}

		/**
		 * 전자세금계산서 인증서 로딩
		 */
		private void loadTaxBillCert() {
			// Tax-bill loading uses its own OID filter and ignores isCertListAll and the USIM
			// flag.
			String sCertFilterOID = "a2|a7|b2|b6|c2|c6|e2|e6";

			String[] sCertList = SBCertManager.this.certMgt
					.getOIDCertFilter(sCertFilterOID);

			SBCertManager.this.log
					.debug("------------------ [전자세금계산서용 인증서로드 시작] ------------------");
			int startPosition;
			int endPosition;
			for (int i = 0; sCertList != null && i < sCertList.length; i++) {
				// index=인덱스
				// &user=이용자명
				// &issuer=발급기관
				// &type=인증서타입
				// &expire=유효기간
				// &expired=만료여부(1: 만료, 0: 비만료)

				String certStr = sCertList[i];

				DataSet certItem = new DataSet("인증서");
				startPosition = "index=".length();
				endPosition = certStr.indexOf("&user=");
				int index = Integer.parseInt(certStr.substring(startPosition,
						endPosition));
				X509Certificate cert = SBCertManager.this.certMgt
						.viewCertificateInfo(index);
				String issuerdn = cert.getIssuerDN().toString();
				cert.getSigAlgOID();
				CertificateInfo certInfo = new CertificateInfo(cert);

				if (issuerdn.toLowerCase().contains("test")) {
					certItem.setData("개발여부", "Y");
				} else {
					certItem.setData("개발여부", "N");
				}

				certItem.setData("issuerDn", certInfo.getIssuerDN().toString());
				certItem.setData("serialNumber", certInfo.getSerialNumberHex());
				certItem.setData("subjectDN", certInfo.getSubjectDN());

				certItem.setData("index", index + "");

				startPosition = endPosition + "&user=".length();
				endPosition = certStr.indexOf("&issuer=");
				certItem.setData("user", certStr.substring(startPosition, endPosition));

				startPosition = endPosition + "&issuer=".length();
				endPosition = certStr.indexOf("&type=");
				certItem.setData("issuer",
						certStr.substring(startPosition, endPosition));

				startPosition = endPosition + "&type=".length();
				endPosition = certStr.indexOf("&expire=");
				certItem.setData("type", certStr.substring(startPosition, endPosition));

				startPosition = endPosition + "&expire=".length();
				endPosition = certStr.indexOf("&expired=");
				String expire = certStr.substring(startPosition, endPosition);
				try {
					expire = expire.replaceAll("-", ".");
				} catch (Exception e) {
				}
				certItem.setData("expire", expire);

				startPosition = endPosition + "&expired=".length();
				endPosition = certStr.length();
				certItem.setData("expired",
						certStr.substring(startPosition, endPosition));

				// Every parsed record is kept here, whether or not it is expired.
				m인증서목록.addData(certItem);
			}
			SBCertManager.this.log
					.debug("------------------ [전자세금계산서용 인증서로드 종료] ------------------");
		}
	}

	/**
	 * Receives a DataSet named "인증서목록" that holds one "인증서" DataSet per certificate.
	 */
	public interface OnCertLoadedListener {
		public void onCertLoaded(DataSet certList);
	}

}
