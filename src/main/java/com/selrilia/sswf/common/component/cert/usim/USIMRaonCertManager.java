/*
 * Adapts a USIM certificate service, reached through a bound Android service, to the
 * USIMCertManager contract. startService binds with an Intent whose target package depends on the
 * telecom. onServiceConnected then stores the IRemoteInterface proxy in mRemoteInterface and tells
 * onLoadingListener, and most operations pass that proxy to static Raon_Usim_Api calls, so they
 * depend on an earlier successful bind. stopService and onServiceDisconnected clear the proxy
 * again. Outcomes are reported as USIMResult codes. setError turns library exceptions into those
 * codes and also stores a retry counter that getRetryPinCount reads.
 */
package com.selrilia.sswf.common.component.cert.usim;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.lordara.core.x509.x509CertificateInfo;
import com.lordara.inibase.helper.CertificateInfo;
import com.priretec.common.KSHex;
import com.dalleria.api.RaonException;
import com.dalleria.api.Raon_Usim_Api;
import com.dalleria.ks.KSCertificate;
import com.dalleria.service.GetCertList;
import com.dalleria.service.GetCertList_Parcel;
import com.dalleria.service.IRemoteInterface;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.preference.SWPreference;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.Util.ModelDate;
import com.selrilia.sswf.smail.Util.StateManager;

import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Calendar;

/**
 * 라온시큐어 USIM 인증서 관리 클래스.
 */
public class USIMRaonCertManager extends USIMCertManager implements ServiceConnection {
	
	/**
	 * Binder proxy set only in onServiceConnected and set back to null by stopService and
	 * onServiceDisconnected. While it is null, unifiedVerification and isServiceValid report 1015,
	 * and other methods hand null straight to the API.
	 */
	private IRemoteInterface mRemoteInterface = null;
	/**
	 * Filled only by setError, from positive RaonException codes; getRetryPinCount subtracts it
	 * from 10.
	 */
	private int passwdCheckCount = 0;

	public USIMRaonCertManager(Context context) {
		super(context);
	}
	
	@Override
	public String getCustomerService() {
		return ModelDate.decodeString("");
	}

	@Override
	public String getProviderName() {
		return StateManager.decodeString("");
	}

	@Override
	public String getProviderCode() {
		return StateManager.decodeString("");
	}
	
	/**
	 * Needs only the context, not the bound interface; returns null when Raon_GetToken throws.
	 */
	@Override
	public String getUICCID() {
		String result = null;
		try {
			result =  Raon_Usim_Api.Raon_GetToken(context);
		} catch(Exception e) {
			e.printStackTrace();
		}		
		return result;
	}
	
	/**
	 * Returns true only when the result code stays 0. A false from Raon_CheckPin sets 1006, and an
	 * exception goes through setError, which may also update passwdCheckCount.
	 */
	@Override
	public boolean checkPassword(int errorCount, String pwd) {
		// 라온시큐어는 Raon_CheckPin 에서 확인 
		USIMResult result = new USIMResult();
		try {
			if(!Raon_Usim_Api.Raon_CheckPin(context, mRemoteInterface, pwd)) {
				result.setResultCode(1006);
				result.setResultMsg(ModelDate.decodeString(""));
			}
		} catch(RaonException e) {
			setError(result, e);
		} catch(Exception e) {
			setError(result, e);
		}
		return result.getResultCode() == 0 ;
	}
	
	@Override
	public int getMaxPinLen() {
		return 10; 
	}
	
	/**
	 * Example: after setError stores 3 in passwdCheckCount this returns 7; it stays 10 until
	 * setError parses a positive code.
	 */
	@Override
	public int getRetryPinCount() {
		return 10 - passwdCheckCount ; 
	}
	
	/**
	 * True only when the API reports more than zero empty slots; any exception is treated as
	 * having no room.
	 */
	@Override
	public boolean checkStoregeSize() {
		boolean result = true; 
		try {
			int emptySize = Raon_Usim_Api.Raon_GetEmptyRoom(context, mRemoteInterface);
			log.debug(ModelDate.decodeString(""));
			log.debug(StateManager.decodeString("") + emptySize);
			log.debug(ModelDate.decodeString(""));
			
			if(emptySize > 0) {
				result = true;
			} else {
				result = false; 
			}
		} catch(RaonException e) {
			e.printStackTrace();
			result = false; 
		} catch(Exception e) {
			e.printStackTrace();
			result = false; 
		} 
		return result;
	}
	
	@Override
	public USIMResult getCertList() {
		return getCertList(false);
	}
	
	/**
	 * Builds one DataSet row per certificate, with expiry state, days left and DN fields. Expired
	 * certificates are skipped unless onlyExpired is true, in which case they are kept with a
	 * marker.
	 */
	@Override
	public USIMResult getCertList(boolean onlyExpired) {
		boolean isFullFilter = false;
		// With the list-all flag on and the stored preference true, the unfiltered list is fetched
		// and onlyExpired is forced on, so expired certificates are kept as well.
		if(SBConst.ENABLE_CERT_LIST_ALL && context != null) {
			SWPreference preference = new SWPreference(context);
			isFullFilter = preference.getBoolean("", false); 
			if(isFullFilter) onlyExpired = true;
		}
		
		// The list is attached before the fetch, so callers always get a non-null list, even with
		// code 1003 or after an exception.
		USIMResult result = new USIMResult();
		ArrayList<DataSet> list = new ArrayList<DataSet>(); 
		result.setCertList(list);
		try {
			GetCertList raon_certList = null;
			
			if(isFullFilter) {
				raon_certList = Raon_Usim_Api.Raon_GetCertlist(context, mRemoteInterface);
			} else {
				raon_certList = Raon_Usim_Api.Raon_GetCertlist_Filter_OID(context, mRemoteInterface, oidFilters); 
			}			
			// A null or empty list from the API gives code 1003 with an empty row list.
			if(raon_certList != null && raon_certList.certlist != null && !raon_certList.certlist.isEmpty()) {
				String OID = "";
				for(int i = 0; i < raon_certList.certlist.size(); i++) {	
					GetCertList_Parcel tcert = raon_certList.certlist.get(i);
					// certpath serves as the slot index; getCertData and getCertDetailInfo look
					// certificates up by that number.
					KSCertificate certDetail = new KSCertificate(tcert.cert, tcert.certpath);
					
					//1.CertPath 확인하기
					log.error(String.format(ModelDate.decodeString(""), i));
					
					//3.만료기간 확인하기
					log.error(StateManager.decodeString("") + certDetail.getExpiredTime());
					//4.[issuer] Cn 확인하기
					log.error(ModelDate.decodeString("") + certDetail.getIssuerCn());
					//5.[issuer] Dn 확인하기
					log.error(StateManager.decodeString("") + certDetail.getIssuerDn());
					//6.[issuer] Name 확인하기
					log.error(ModelDate.decodeString("") + certDetail.getIssuerName());
					//7.[issuer] Org 확인하기
					log.error(StateManager.decodeString("") + certDetail.getIssuerOrg());
					//8.OID 확인하기
					log.error(ModelDate.decodeString("") + certDetail.getPolicyCode());
					
					//9.일련번호(hex) 확인하기
					log.error(StateManager.decodeString("") + certDetail.getSerialNumberHex());
					//10.[subject] Dn 확인하기
					log.error(ModelDate.decodeString("") + certDetail.getSubjectDn());
					//11.[subject] Name 확인하기
					log.error(StateManager.decodeString("") + certDetail.getSubjectName());
					//12.폴리시 확인하기
					log.error(ModelDate.decodeString("") + certDetail.getPolicy());
					//13.폴리시 인트값 확인하기
					log.error(StateManager.decodeString("") + certDetail.getPolicyCode());
					//14.서명 알고리즘 확인하기
					log.error(ModelDate.decodeString("") + certDetail.getSignatureAlgorithm());
					
					DataSet ds = new DataSet();
					certDetail.getExpiredTime().replaceAll(StateManager.decodeString(""), ModelDate.decodeString(""));
					String expTime = certDetail.getExpiredTime().replaceAll(StateManager.decodeString(""), "");	
					OID = certDetail.getPolicy();
					
					ds.addData(ModelDate.decodeString(""), tcert.certpath);
					ds.addData(StateManager.decodeString(""), certDetail.getSubjectName());
					ds.addData(ModelDate.decodeString(""), certDetail.getIssuerName().toUpperCase());
					ds.addData("", OID);
					ds.addData(StateManager.decodeString(""), expTime);
					
					// 유효 기간 체크
					String YYYYMMDD = certDetail.getExpiredTime().replaceAll(ModelDate.decodeString(""), "");
					String YYYY = YYYYMMDD.substring(0, 4);
					String MM = YYYYMMDD.substring(4, 6);
					String DD = YYYYMMDD.substring(6, 8);
								
					// Both calendars are set to midnight, so the comparison works at day level.
					// Example: expiry 20240101 checked on 20240102 means now is after input, so
					// the certificate counts as expired.
					Calendar now = Calendar.getInstance();
					now.set(Calendar.HOUR_OF_DAY, 0);
					now.set(Calendar.MINUTE, 0);
					now.set(Calendar.SECOND, 0);
					
					Calendar input = Calendar.getInstance();
					input.set(Calendar.HOUR_OF_DAY, 0);
					input.set(Calendar.MINUTE, 0);
					input.set(Calendar.SECOND, 0);
					input.set(Calendar.YEAR, Integer.parseInt(YYYY) );
					// Calendar months start at zero, so "03" for March becomes 2.
					input.set(Calendar.MONTH, Integer.parseInt(MM)-1 );
					input.set(Calendar.DATE, Integer.parseInt(DD) );
					 
					// Expired rows get an extra marker only when onlyExpired is set; otherwise
					// continue drops them before list.add.
					if(now.after(input)){
						// 만료 인경우 
						if(onlyExpired) {
							ds.addData(StateManager.decodeString(""), "");
						} else {
							continue;
						}						
					} else {
						ds.addData(ModelDate.decodeString(""), "");
					}
					
					// The same bytes are parsed again as an X509Certificate, to add issuer DN, hex
					// serial and subject DN through CertificateInfo.
					X509Certificate x509Cert = x509CertificateInfo.loadCertificate(certDetail.getCertArray());
					CertificateInfo certInfo = new CertificateInfo(x509Cert);
					
		            ds.addData(StateManager.decodeString(""), certInfo.getIssuerDN());
		            ds.addData(ModelDate.decodeString(""), certInfo.getSerialNumberHex());
		            ds.addData(StateManager.decodeString(""), certInfo.getSubjectDN());
		            
		            // Whole days until expiry; integer division truncates. Example: expiry ten
		            // days ahead gives 10, and kept expired rows give 0 or less.
		            long deltaDate = (input.getTimeInMillis() - now.getTimeInMillis()) / (24 * 60 * 60 * 1000L);
					boolean bExpiredTermination;  // 만료 예정 임박 
					// Thirty days or fewer, including kept expired rows, counts as close to
					// expiry. Example: 30 gives true and 31 gives false.
					if(deltaDate <= 30){
						bExpiredTermination = true;
			        }else{
			        	bExpiredTermination = false;
			        }					
		            
		            ds.addData(ModelDate.decodeString(""), String.valueOf((int)deltaDate));		    
					ds.addData(StateManager.decodeString(""), StringUtil.getBaseFormat(YYYYMMDD));	
					if(bExpiredTermination) ds.addData(ModelDate.decodeString(""), "");
					else ds.addData(StateManager.decodeString(""), "");	

					// Each row records the implementing class name, which tells callers which
					// manager produced it.
					ds.addData("", this.getClass().getName());
					ds.addData(ModelDate.decodeString(""), StateManager.decodeString(""));
					// A row is added only after all its fields are set, so a failure partway
					// through a row leaves that row out.
					list.add(ds);
				}
			} else {
                result.setResultCode(1003);
            }
		} catch(Exception e) {
			setError(result, e);
		}
		return result;
	}
	
	/**
	 * Searches the OID-filtered list for the entry whose certpath parses to index and returns its
	 * raw bytes. Returns null when nothing matches or on any exception, including a null list or a
	 * non-numeric certpath.
	 */
	@Override
	public byte[] getCertData(int index) {
		byte[] result = null;
		try {
			GetCertList raon_certList = Raon_Usim_Api.Raon_GetCertlist_Filter_OID(context, mRemoteInterface, oidFilters);
			for(int i = 0; i < raon_certList.certlist.size(); i++) {
				GetCertList_Parcel tcert = raon_certList.certlist.get(i);
				int certIndex = Integer.parseInt(tcert.certpath);
				if(certIndex == index) {
					result = tcert.cert;
					break; 
				}
			}			
		} catch(Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	@Override
	public DataSet getCertDetailInfo(int index) {
		DataSet result = new DataSet(); 
		 try {
             GetCertList raonCert = Raon_Usim_Api.Raon_GetCert(context, mRemoteInterface, index);
             // Only the first entry is used; an empty list throws and lands in the catch below.
             GetCertList_Parcel tcert = raonCert.certlist.get(0);
             KSCertificate certDetail = new KSCertificate(tcert.cert, tcert.certpath);
             
             //1.CertPath 확인하기
             log.debug(String.format(StateManager.decodeString(""), index));
             
             //3.만료기간 확인하기
             log.error(ModelDate.decodeString("") + certDetail.getExpiredTime());
             //4.[issuer] Cn 확인하기
             log.error(StateManager.decodeString("") + certDetail.getIssuerCn());
             //5.[issuer] Dn 확인하기
             log.error(ModelDate.decodeString("") + certDetail.getIssuerDn());
             //6.[issuer] Name 확인하기
             log.error(StateManager.decodeString("") + certDetail.getIssuerName());
             //7.[issuer] Org 확인하기
             log.error(ModelDate.decodeString("") + certDetail.getIssuerOrg());
             //8.OID 확인하기
             log.error(StateManager.decodeString("") + certDetail.getPolicyCode());
             
             //9.일련번호(hex) 확인하기
             log.error(ModelDate.decodeString("") + certDetail.getSerialNumberHex());
             //10.[subject] Dn 확인하기
             log.error(StateManager.decodeString("") + certDetail.getSubjectDn());
             //11.[subject] Name 확인하기
             log.error(ModelDate.decodeString("") + certDetail.getSubjectName());
             //12.폴리시 확인하기
             log.error(StateManager.decodeString("") + certDetail.getPolicy());
             //13.폴리시 인트값 확인하기
             log.error(ModelDate.decodeString("") + certDetail.getPolicyCode());
             //14.서명 알고리즘 확인하기
             log.error(StateManager.decodeString("") + certDetail.getSignatureAlgorithm());

             X509Certificate x509Cert = x509CertificateInfo.loadCertificate(certDetail.getCertArray());
             CertificateInfo certInfo = new CertificateInfo(x509Cert);
             log.debug(ModelDate.decodeString(""));
             //Version(ver3, ver1)
             log.debug(StateManager.decodeString("") + certInfo.getVersion());
             //시리얼넘버(String)
             log.debug(ModelDate.decodeString("") + certInfo.getSerialNumber());
             //서명 알고리즘 확인
             log.debug(StateManager.decodeString("") + certInfo.getSigAlgName());
             //발급자 DN
             log.debug(ModelDate.decodeString("") + certInfo.getIssuerDN());
             //유효기간(시작일)
             log.debug(StateManager.decodeString("") + certInfo.getNotBefore(ModelDate.decodeString("")));                      
             //유효기간(종료일)
             log.debug(StateManager.decodeString("") + certInfo.getNotAfter(ModelDate.decodeString("")));    
             //주체 DN
             log.debug(StateManager.decodeString("") + certInfo.getSubjectDN());
             //서브젝트 공개키 알고리즘명
             log.debug(ModelDate.decodeString("") + x509Cert.getPublicKey().getAlgorithm());
             //keyUsage 정보
             log.debug(StateManager.decodeString("") + getKeyUsage(x509Cert));
             //키승인정책
             log.debug(ModelDate.decodeString("") + certDetail.getPolicy());
             log.debug(StateManager.decodeString(""));
             
             result.setKey(ModelDate.decodeString(""));
             
             //Version(ver3,ver1)
             result.addData("", new StringBuilder().insert(0, "").append(certInfo.getVersion()).toString()); 
             //시리얼넘버(String)
             result.addData("", certInfo.getSerialNumber());
             //서명 알고리즘 확인
             result.addData("", certInfo.getSigAlgName());
             //발급자 DN
             result.addData("", certInfo.getIssuerDN());
             //유효기간(시작일)
             result.addData("", certInfo.getNotBefore(StateManager.decodeString("")));          
             //유효기간(종료일)
             result.addData("", certInfo.getNotAfter(ModelDate.decodeString("")));         
             //주체 DN
             result.addData("", certInfo.getSubjectDN());
             //서브젝트 공개키 알고리즘명
             result.addData("", x509Cert.getPublicKey().getAlgorithm());
             //keyUsage 정보
             result.addData("", getKeyUsage(x509Cert));
             //키승인정책
             result.addData("", certDetail.getPolicy());
             result.addData("", StateManager.decodeString(""));
             
         } catch (Exception e) {
        	 e.printStackTrace();
         }
		return result;
	}
	
	/**
	 * Returns cnt random bytes from the bound service, or null when the call throws.
	 */
	@Override
	public byte[] getVIDRandom(int cnt, String license) {
		try {
			return Raon_Usim_Api.Raon_GetVidRandom(context, mRemoteInterface, cnt);
		} catch (RaonException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	/**
	 * The input's bytes, in the platform default charset, are hex-encoded in upper case and then
	 * encoded with the named charset before signing with slot certIndex and password. The
	 * signature string's bytes are returned, or null on any exception, including a null pCipher.
	 */
	@Override
	public byte[] getPKCS7Sign(int certIndex, String pCipher, String password) {
		byte[] result = null;
		
		try {
			String content = KSHex.encodeUpper(pCipher.getBytes()); 
			String pkcs7Sign = Raon_Usim_Api.Raon_Sign_P7(context, mRemoteInterface, content.getBytes(""), certIndex, password);
			log.debug(StateManager.decodeString(""));
			log.debug(pkcs7Sign);
			log.debug(ModelDate.decodeString(""));
			
			result = pkcs7Sign.getBytes(); 
		} catch(Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * The signed content is the hex form of a fixed decoded string; pCipher is passed as the last
	 * argument of Raon_Sign. The result string's bytes are returned, or null on exception.
	 */
	@Override
	public byte[] getPKCS1Sign(int certIndex, String pCipher) {
		byte[] result = null;
		// Raon_Sign
		try {
			String content = KSHex.encodeUpper(StateManager.decodeString("").getBytes());
			String pkcs1Sign = Raon_Usim_Api.Raon_Sign(context, mRemoteInterface, content, certIndex, pCipher);
			log.debug(ModelDate.decodeString(""));
			log.debug(pkcs1Sign);
			log.debug(StateManager.decodeString(""));
			result = pkcs1Sign.getBytes(); 
		} catch (RaonException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
	
	/**
	 * The write happens only after Raon_CheckPin accepts pCertIndex, and pCertIndex is also passed
	 * as the last argument of the write. A rejected check gives 1006, and exceptions go through
	 * setError.
	 */
	@Override
	public USIMResult writeCertToUSIM(String pCertPath, String pPasswd, String pCertIndex) {
		log.debug(ModelDate.decodeString(""));
		log.debug(StateManager.decodeString("") + getClass().getName());
		log.debug(ModelDate.decodeString("") + pCertPath);
		// 비밀번호와 PIN 값은 로그에 남기지 않는다
		log.debug(StateManager.decodeString("") + "****");
		log.debug(ModelDate.decodeString("") + "****");
		log.debug(StateManager.decodeString(""));
		USIMResult result = new USIMResult();
		try {
			if(!Raon_Usim_Api.Raon_CheckPin(context, mRemoteInterface, pCertIndex)) {
				result.setResultCode(1006);
				result.setResultMsg(ModelDate.decodeString(""));
			} else {
				Raon_Usim_Api.Raon_PutCert_Filepath(context, mRemoteInterface, pCertPath, pPasswd, pCertIndex);
			}
		} catch(RaonException e) {
			setError(result, e);
		} catch(Exception e) {
			setError(result, e);
		}
		return result;
	}
	
	/**
	 * Same check-then-act pattern as writeCertToUSIM: Raon_CheckPin with pCertIndex, then deletion
	 * of slot certIndex.
	 */
	@Override
	public USIMResult deleteCertToUSIM(int certIndex, String pCertIndex) {
		USIMResult result = new USIMResult();
		try {
			if(!Raon_Usim_Api.Raon_CheckPin(context, mRemoteInterface, pCertIndex)) {
				result.setResultCode(1006);
				result.setResultMsg(StateManager.decodeString(""));
			} else {
				Raon_Usim_Api.Raon_Delete_Cert(context, mRemoteInterface, certIndex, pCertIndex);
			}
		} catch(RaonException e) {
			setError(result, e);
		} catch(Exception e) {
			setError(result, e);
		}
		return result;
	}
	
	/**
	 * Checks run in order: package code must be 1, then the bound interface, then the version (2
	 * gives 1010), then user registration (false gives 1002). Exceptions are mapped here instead
	 * of through setError, and the raw code is kept with setOriginalCode.
	 */
	@Override
	public USIMResult unifiedVerification() {
		USIMResult result = new USIMResult();
		int packageCode = Raon_Usim_Api.CheckPackage(context);
		
		if(packageCode != 1) {
			result.setResultCode(1001);
			result.setResultMsg(String.format(ModelDate.decodeString(""), packageCode));
		} else {
			if(mRemoteInterface != null) {
				try {
					int version = Raon_Usim_Api.Raon_Check_Version(context, mRemoteInterface);
					if(version == 2) {
						result.setResultCode(1010);
						result.setResultMsg(String.format(StateManager.decodeString("")));
					} else {
						boolean isCheck = Raon_Usim_Api.Raon_Check_User(context, mRemoteInterface);
						if(!isCheck) {
							result.setResultCode(1002);
							result.setResultMsg(ModelDate.decodeString(""));
						}
					}
				} catch(RaonException e) {
					int errorCode = e.getCode();
					result.setOriginalCode(errorCode);
					// These two codes give 1015, the same code as a missing bound interface.
					if( errorCode == -999 || errorCode == -998) {
						result.setResultCode(1015);
						result.setResultMsg(ModelDate.decodeString(""));						
					} else {
						switch(errorCode) {
							case -100 :
								result.setResultCode(1001);
								result.setResultMsg(String.format(StateManager.decodeString(""), errorCode));
							break;
							case -101 :
								result.setResultCode(1007);
								result.setResultMsg(String.format(ModelDate.decodeString(""), errorCode));
							break;
							case -102 :
								result.setResultCode(1002);
								result.setResultMsg(String.format(StateManager.decodeString(""), errorCode));
							break;
							case -202 :
							case -201 :							
								result.setResultCode(1011);
								result.setResultMsg(String.format(ModelDate.decodeString(""), errorCode));
							break;
							case -230 :
								result.setResultCode(1014);
								result.setResultMsg(String.format(ModelDate.decodeString(""), errorCode));
							break;
							case -228 :
								result.setResultCode(1016);
								result.setResultMsg(String.format(StateManager.decodeString(""), errorCode));
							break;
							case -303 :
							case -302 :
							case -301 :
								result.setResultCode(1013);
								result.setResultMsg(String.format(StateManager.decodeString(""), errorCode));
							break;
							// Every listed code and the default branch both give 1012; only the
							// message format string differs. Unlike setError, -206 and positive
							// codes also end up at 1012 here, and passwdCheckCount is left
							// unchanged.
							case -2121 : 
							case -2122 : 
							case -2123 : 
							case -2124 : 
							case -2125 : 
							case -225 : 
							case -224 : 
							case -223 : 
							case -222 : 
							case -221 : 
							case -220 : 
							case -219 : 
							case -218 : 
							case -217 : 
							case -216 : 
							case -215 : 
							case -214 : 
							case -213 : 
							case -212 : 
							case -211 : 
							case -210 : 
							case -209 : 
							case -208 : 
							case -207 : 
							case -206 : 
							case -205 : 
							case -204 : 
							case -203 : 
							case -103 : 							
								result.setResultCode(1012);
								result.setResultMsg(String.format(StateManager.decodeString(""), errorCode));
								break;
							default :
								result.setResultCode(1012);
								result.setResultMsg(String.format(ModelDate.decodeString(""), errorCode));
							break;
						}
					}
				} catch(Exception e) {
					// Any exception other than RaonException is reported as 1004.
					result.setResultCode(1004);
					result.setResultMsg(String.format(StateManager.decodeString("")));
				}
			} else {
				result.setResultCode(1015);
				result.setResultMsg(ModelDate.decodeString(""));
			}
		}
		
		log.debug(StateManager.decodeString(""));
		log.debug(ModelDate.decodeString("") + getClass().getName());
		log.debug(StateManager.decodeString("") + result.getResultCode());
		log.debug(ModelDate.decodeString("") + result.getResultMsg());
		log.debug(StateManager.decodeString(""));
		
		return result; 
	}
	
	/**
	 * Result code 0 only means the install call returned without throwing.
	 */
	@Override
	public USIMResult installApp() {
		USIMResult result = new USIMResult();
		try {
			Raon_Usim_Api.Raon_Install_Package(context);
		} catch(RaonException e) {
			setError(result, e);  
		} catch(Exception e) {
			setError(result, e);
		}
		return result; 
	}
	
	@Override
	public USIMResult installAgent() {
		USIMResult result = new USIMResult();
		try {
			Raon_Usim_Api.Raon_Install_SeioAgent(context);
		} catch(RaonException e) {
			setError(result, e);  
		} catch(Exception e) {
			setError(result, e);
		}
		return result; 
	}
	
	/**
	 * Checks only the installed-package code; any value other than 1 gives 1001.
	 */
	@Override
	public USIMResult isServiceInstalled() {
		USIMResult result = new USIMResult();
		int packageCode = Raon_Usim_Api.CheckPackage(context);
		if(packageCode != 1) {
			result.setResultCode(1001);
			result.setResultMsg(String.format(StateManager.decodeString("")));
		}
		return result;
	}
	
	/**
	 * Binds only when not already bound and the package code is 1; otherwise the listener is told
	 * false right away. A successful bindService only sets isBind, and the listener hears true
	 * later from onServiceConnected.
	 */
	@Override
	public void startService() {
		int packageCode = Raon_Usim_Api.CheckPackage(context);
		if(!isBind && packageCode == 1) {
			log.debug(ModelDate.decodeString(""));
			log.debug(StateManager.decodeString("") + getClass().toString());
			log.debug(ModelDate.decodeString(""));
			
			// The package name depends on which of three telecom values matches; if none matches
			// it stays an empty string.
			String telecom = USIMCertManager.getTelecom(context);
			String packageName = "";
			
			if(StateManager.decodeString("").equals(telecom)) {
				packageName = ModelDate.decodeString("");
			} else if(StateManager.decodeString("").equals(telecom)) {
				packageName = ModelDate.decodeString("");
			} else if(StateManager.decodeString("").equals(telecom)) {
				packageName = ModelDate.decodeString("");
			}
			
			Intent intent = new Intent().setAction(StateManager.decodeString(""));
			intent.setPackage(packageName);
			try {
				// BIND_AUTO_CREATE starts the remote service if it is not running. A false return
				// tells the listener false, and an exception is only logged.
				boolean result = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
				if(result) {
					isBind = true; 
				} else {
					if (onLoadingListener != null)
						onLoadingListener.onUSIMLoadingComplete(this, false);

				}
			} catch(Exception e) {
				log.error(new StringBuilder().insert(0, ModelDate.decodeString(""))
						.append(e).toString());
			}
		} else {
			if (onLoadingListener != null)
				onLoadingListener.onUSIMLoadingComplete(this, false);
		}
	}
	
	/**
	 * Unbinds only when bound and clears the proxy. The platform does not call
	 * onServiceDisconnected for a deliberate unbind, so the state is reset here.
	 */
	@Override
	public void stopService() {
		if(isBind) {
			log.debug(StateManager.decodeString(""));
			log.debug(ModelDate.decodeString("") + getClass().toString());
			log.debug(StateManager.decodeString(""));
			
			context.unbindService(this);
			isBind = false; 
			mRemoteInterface = null; 
		}
	}

	/**
	 * A version of 2 gives 1010, any other value leaves code 0, and exceptions go through
	 * setError.
	 */
	@Override
	public USIMResult isUpdateRequired() {
		USIMResult result = new USIMResult();
		try {
			int version = Raon_Usim_Api.Raon_Check_Version(context, mRemoteInterface);
			if(version == 2) {
				result.setResultCode(1010);
				result.setResultMsg(String.format(ModelDate.decodeString("")));  
			}
		} catch(RaonException e) {
			setError(result, e);
		} catch(Exception e) {
			setError(result, e);
		}	
		
		log.debug(StateManager.decodeString(""));
		log.debug(ModelDate.decodeString("") + getClass().getName());
		log.debug(StateManager.decodeString("") + result.getResultCode());
		log.debug(ModelDate.decodeString("") + result.getResultMsg());
		log.debug(StateManager.decodeString(""));
		
		return result; 
	}
	
	/**
	 * Uses the variant that needs no bound interface, so it can be called before startService.
	 */
	@Override
	public USIMResult isServiceJoined() {
		USIMResult result = new USIMResult();
		try {	
			if(!Raon_Usim_Api.Raon_Check_User_NoneApp(context, "")) {
				result.setResultCode(1002);
				result.setResultMsg(StateManager.decodeString(""));  
			}
		} catch(RaonException e) {
			setError(result, e);
		} catch(Exception e) {
			setError(result, e);
		}
		
		log.debug(ModelDate.decodeString(""));
		log.debug(StateManager.decodeString("") + getClass().getName());
		log.debug(ModelDate.decodeString("") + result.getResultCode());
		log.debug(StateManager.decodeString("") + result.getResultMsg());
		log.debug(ModelDate.decodeString(""));
		
		return result; 
	}
	
	/**
	 * Like unifiedVerification but without the version check, and exceptions are mapped through
	 * setError.
	 */
	@Override
	public USIMResult isServiceValid() {
		USIMResult result = new USIMResult();
		int packageCode = Raon_Usim_Api.CheckPackage(context);
		if(packageCode != 1) {
			result.setResultCode(1001);
			result.setResultMsg(String.format(StateManager.decodeString(""), packageCode));
		} else {
			if(mRemoteInterface != null) {
				try {
					if(!Raon_Usim_Api.Raon_Check_User(context, mRemoteInterface)) {
						result.setResultCode(1002);
						result.setResultMsg(ModelDate.decodeString(""));
					}
				} catch(RaonException e) {
					setError(result, e);
				} catch(Exception e) {
					setError(result, e);
				}
			} else {
				result.setResultCode(1015);
				result.setResultMsg(StateManager.decodeString(""));
			}
		}
		
		log.debug(ModelDate.decodeString(""));
		log.debug(StateManager.decodeString("") + getClass().getName());
		log.debug(ModelDate.decodeString("") + result.getResultCode());
		log.debug(StateManager.decodeString("") + result.getResultMsg());
		log.debug(ModelDate.decodeString(""));
		
		return result; 
	}
	
	/**
	 * Raon_CheckPin with license runs first (1006 on failure), then Raon_VerifyVID with the same
	 * license (1004 on failure).
	 */
	@Override
	public USIMResult checkVID(int length, String bVid, String license) {
		log.debug(ModelDate.decodeString(""));
		log.debug(StateManager.decodeString("") + getClass().getName());
		log.debug(ModelDate.decodeString(""));
		USIMResult result = new USIMResult();
		try {
			if(!Raon_Usim_Api.Raon_CheckPin(context, mRemoteInterface, license)) {
				result.setResultCode(1006);
				result.setResultMsg(ModelDate.decodeString(""));
			} else {
				if(!Raon_Usim_Api.Raon_VerifyVID(context, mRemoteInterface, length, license, bVid)) {
					result.setResultCode(1004);
					result.setResultMsg(StateManager.decodeString(""));
				}
			}
		} catch(RaonException e) {
			setError(result, e);
		} catch(Exception e) {
			setError(result, e);
		}
		return result;
	}
	
	/**
	 * Launches the join screen through an implicit Intent action that carries this app's package
	 * name. The result code is always 0, and exceptions from startActivity are not caught here.
	 */
	@Override
	public USIMResult goJoinService() {
		USIMResult result = new USIMResult();
		Intent intent = new Intent();
		intent.setAction(ModelDate.decodeString(""));
		intent.putExtra("", StateManager.decodeString(""));
		intent.putExtra(ModelDate.decodeString(""), SystemInfo.getPackageName(context));
		context.startActivity(intent);
		return result; 
	}
	
	/**
	 * Opens the PIN edit flow; the result only shows whether the call threw.
	 */
	@Override
	public USIMResult goModifyPinPassword() {
		log.debug(ModelDate.decodeString(""));
		log.debug(StateManager.decodeString("") + getClass().getName());
		log.debug(ModelDate.decodeString(""));
		USIMResult result = new USIMResult();
		try {
			Raon_Usim_Api.Raon_Edit_PinNum(context);
		} catch(RaonException e) {
			setError(result, e);
		} catch(Exception e) {
			setError(result, e);
		}
		
		return result; 
	}
	
	/**
	 * Same Intent pattern as goJoinService but with a different action, so the same rules apply.
	 */
	@Override
	public USIMResult goResetPin() {
		USIMResult result = new USIMResult();
		Intent intent = new Intent();
		intent.setAction(StateManager.decodeString(""));
		intent.putExtra("", ModelDate.decodeString(""));
		intent.putExtra(StateManager.decodeString(""), SystemInfo.getPackageName(context));
		context.startActivity(intent);
		return result; 
	}
	
	/**
	 * Reads four values from pDataSet; the one named charset is parsed as an int and used both as
	 * the random byte count and as a signing argument. A non-numeric value throws and is reported
	 * by setError as 1004.
	 */
	@Override
	public USIMResult getCertSign(DataSet pDataSet) {
		USIMResult result = new USIMResult();
		
		String pVal = pDataSet.getString("");
		String pCertIndex = pDataSet.getString("");
		String charset = pDataSet.getString("");
		String encoding = pDataSet.getString("");
		
		log.debug(ModelDate.decodeString(""));
		log.debug(StateManager.decodeString("") + pDataSet.getString(""));
		log.debug(ModelDate.decodeString("") + pDataSet.getString(""));
		log.debug(StateManager.decodeString("") + pDataSet.getString(""));
		log.debug(ModelDate.decodeString("") + pDataSet.getString(""));
		log.debug(StateManager.decodeString(""));
		
		try { 			
			byte[] byteArrRand = Raon_Usim_Api.Raon_GetVidRandom(context, mRemoteInterface, Integer.parseInt(charset));
			byte[] VidRand = byteArrRand;
			byte[][] OIDCipher;

			// The signing steps must run in order: a time-stamped PKCS#7 signature first, then two
			// unauthenticated attributes appended to it one after the other.
			String signTime = Raon_Usim_Api.Raon_Sign_P7_AddTime(context, mRemoteInterface, pVal.getBytes(""), 
					Integer.parseInt(charset), encoding, pCertIndex);
			
			// getCipherAttribute must return at least four arrays: elements 0 and 2 are attribute
			// names used as strings, and 1 and 3 are their values.
			OIDCipher = getCipherAttribute(VidRand, pCertIndex, 1);
			signTime = Raon_Usim_Api.Raon_Sign_P7_AddUnAuthAttr(context, mRemoteInterface, signTime, new String(
					OIDCipher[0]), OIDCipher[1]);

			signTime = Raon_Usim_Api.Raon_Sign_P7_AddUnAuthAttr(context, mRemoteInterface, signTime, new String(
					OIDCipher[2]), OIDCipher[3]);
			log.debug(ModelDate.decodeString(""));
			log.debug(StateManager.decodeString("") + signTime);
			log.debug(ModelDate.decodeString(""));			
			result.setCertSign(signTime);
		}
		catch (Exception e)
			{
				setError(result, e);
			}
		
		return result;
	}
	
	/**
	 * Turns an exception into a result code, and for positive Raon codes also updates
	 * passwdCheckCount. Non-Raon exceptions give 1004.
	 */
	private void setError(USIMResult result, Exception e) {
		if(e instanceof RaonException) {
			RaonException raonException = (RaonException)e;
			int errorCode = raonException.getCode();
			// Digits from the third one onward are the retry count. Example: 1203 becomes "1203",
			// then "03", then 3, so passwdCheckCount is 3, the code is 1006 and the method returns
			// early, skipping the trailing logs. A code under 100, such as 5, makes substring or
			// parseInt throw, so it falls through to the negative-code chain and ends as 1004.
			if(errorCode > 0) {
				//해당 에러코드는 비밀번호 카운트를 반환
				try {
					String errBuf = String.valueOf(errorCode);
					int errCount = Integer.parseInt(errBuf.substring(2));
					passwdCheckCount = errCount;
					result.setResultCode(1006);
					result.setResultMsg(String.format(StateManager.decodeString(""), errorCode));
					
					log.debug(ModelDate.decodeString(""));
					log.debug(StateManager.decodeString("") + getClass().getName());
					log.debug(ModelDate.decodeString("") + result.getResultCode());
					log.debug(StateManager.decodeString("") + result.getResultMsg());
					log.debug(ModelDate.decodeString(""));					
					
					return; //함수 종료 
				} catch(Exception e1) {
					e1.printStackTrace();
				}
			}
			
			// The negative codes are mapped one by one; any code not listed becomes 1004.
			if(errorCode == -100) {
				result.setResultCode(1001);
				result.setResultMsg(String.format(StateManager.decodeString(""), errorCode));
			} else if(errorCode == -101) {
				result.setResultCode(1007);
				result.setResultMsg(String.format(ModelDate.decodeString(""), errorCode));
			} else if(errorCode == -102) {
				result.setResultCode(1002);
				result.setResultMsg(String.format(StateManager.decodeString(""), errorCode));
			} else if(errorCode == -206) {
				result.setResultCode(1006);
				result.setResultMsg(String.format(ModelDate.decodeString(""), errorCode));
			} else if(errorCode == -2121) {
				result.setResultCode(1004);
				result.setResultMsg(String.format(StateManager.decodeString(""), errorCode));
			} else if(errorCode == -2122) {
				result.setResultCode(1004);
				result.setResultMsg(String.format(ModelDate.decodeString(""), errorCode));
			} else if(errorCode == -2123) {
				result.setResultCode(1005);
				result.setResultMsg(String.format(StateManager.decodeString(""), errorCode));
			} else if(errorCode == -2124) {
				result.setResultCode(1006);
				result.setResultMsg(String.format(ModelDate.decodeString(""), errorCode));
			} else if(errorCode == -2125) {
				result.setResultCode(1005);
				result.setResultMsg(String.format(StateManager.decodeString(""), errorCode));
			} else {
				result.setResultCode(1004);
				result.setResultMsg(String.format(ModelDate.decodeString(""), errorCode));
			}
		} else {
			result.setResultCode(1004);
			result.setResultMsg(StateManager.decodeString(""));
		}
		
		log.debug(ModelDate.decodeString(""));
		log.debug(StateManager.decodeString("") + getClass().getName());
		log.debug(ModelDate.decodeString("") + result.getResultCode());
		log.debug(StateManager.decodeString("") + result.getResultMsg());
		log.debug(ModelDate.decodeString(""));		
	}
	
	/**
	 * USIM의 서비스 연결된 상태의 경우 호출. 
	 */
	@Override
	public void onServiceConnected(ComponentName componentname, IBinder ibinder) {
		log.debug(ModelDate.decodeString(""));
		log.debug(StateManager.decodeString("") + getClass().toString());
		log.debug(ModelDate.decodeString(""));
		
		// The platform calls this on the main thread once the bind completes. Wrapping the binder
		// before notifying ensures the listener sees a usable proxy.
		mRemoteInterface = IRemoteInterface.Stub.asInterface(ibinder);
		if (onLoadingListener != null)
			onLoadingListener.onUSIMLoadingComplete(this, true);
	}

	@Override
	public void onServiceDisconnected(ComponentName componentname) {
		log.debug(StateManager.decodeString(""));
		log.debug(ModelDate.decodeString("") + getClass().toString());
		log.debug(StateManager.decodeString(""));
		
		// Called when the connection is lost unexpectedly; the state is cleared but the listener
		// is not told.
		isBind = false;
		mRemoteInterface = null;
	}


}
