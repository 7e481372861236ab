/*
 * Exposes certificate storage, signing and CA issuance to a Flutter caller through string, char
 * array and JSON arguments. Most methods build a new CertificateManager from the stored context,
 * resolve the caller's certId with getCertInfoFromId, then pass either the entry's index or its
 * cert and private key paths to CertificateManager, XSafeSign or INIPluginCertHandler. Binary
 * results come back as Base64 text, and results with several values come back as JSON strings. The
 * class keeps no mutable fields of its own, but sign sets XSafeSign's static signature algorithm
 * before each signing call and resets it afterwards.
 */
package com.lordara.xsafe.cert;

import android.content.Context;
import android.util.Base64;

import com.lordara.x509.X509CertImpl;
import com.lordara.xsafe.INISAFEXSAFE;
import com.lordara.xsafe.iniplugin.CMPResult;
import com.lordara.xsafe.iniplugin.INIPluginCertHandler;
import com.lordara.xsafe.iniplugin.PKCS10Result;
import com.lordara.xsafe.util.MTransKeyXSafeRandomKey;
import com.lordara.xsafe.util.NFilterXSafePublicKey;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class XSafeFlutterPlugin{
/**
 * Constant true, so every guard of the form flag-or-not-null passes and the AssertionError
 * branches are never reached. An unknown certId instead fails later, with a NullPointerException
 * when the null entry's index or paths are read.
 */
private static final boolean $assertionsDisabled=true;
public final Context context;
/**
 * Each method creates its CertificateManager from this context per call, so no certificate list is
 * cached between calls.
 */
public XSafeFlutterPlugin(Context context){this.context=context;}
// Maps the plugin's CA type (0-3) to the CA code used by the CMP handler.
public final int mapCaType(int caType)throws Exception{
// Traced through the branches: 0 gives 2, 1 gives 5, 3 gives 1, 2 keeps the default 3, and any
// other value, such as 4, throws. The methods that follow on this line each look up the certId in
// a fresh certificate list and act on that entry's index.
int cmpCaType=3;if(caType!=0){if(caType==1){cmpCaType=5;}else if(caType==3){cmpCaType=1;}else if(caType!=2)
throw new Exception("Invalid CA Type");}else{cmpCaType=2;}return cmpCaType;}public void changePassword(String certId,char[] oldPassword,char[] newPassword,int keypadType)throws Exception{CertificateManager certificateManager=new CertificateManager(this.context);CertInfo certInfoFromId=getCertInfoFromId(certificateManager,certId);if($assertionsDisabled||certInfoFromId!=null){certificateManager.changePassword(certInfoFromId.index,oldPassword,newPassword,keypadType);}else{throw new AssertionError();}}public boolean checkPassword(String certId,char[] password,int keypadType)throws Exception{CertificateManager certificateManager=new CertificateManager(this.context);CertInfo certInfoFromId=getCertInfoFromId(certificateManager,certId);if($assertionsDisabled||certInfoFromId!=null){return certificateManager.checkPassword(certInfoFromId.index,password,keypadType);}throw new AssertionError();}public void deleteCert(String certId)throws Exception{CertificateManager certificateManager=new CertificateManager(this.context);CertInfo certInfoFromId=getCertInfoFromId(certificateManager,certId);if($assertionsDisabled||certInfoFromId!=null){certificateManager.deleteUserCert(certInfoFromId.index);}else{throw new AssertionError();}}public String exportCert(String certId,char[] password,int keypadType)throws Exception{
// Export uses the index from the same manager instance that produced the list, so the index
// matches that list.
CertificateManager certificateManager=new CertificateManager(this.context);CertInfo certInfoFromId=getCertInfoFromId(certificateManager,certId);if($assertionsDisabled||certInfoFromId!=null)
return certificateManager.exportCertificate_v12(certInfoFromId.index,password,keypadType);throw new AssertionError();}
/**
 * Returns the stored certificate's encoded bytes as Base64 text.
 */
public String getCert(String certId)throws Exception{
// Flag 0 is Android Base64.DEFAULT, which wraps the output with line breaks. getCertInfoFromId,
// further along this line, scans the list in order and returns the first exact certId match, or
// null when none matches.
CertificateManager certificateManager=new CertificateManager(this.context);CertInfo certInfoFromId=getCertInfoFromId(certificateManager,certId);if($assertionsDisabled||certInfoFromId!=null)
return Base64.encodeToString(certificateManager.viewCertificateInfo(certInfoFromId.index).getEncoded(),
0);throw new AssertionError();}public String getCertHashAlgo(String certId)throws Exception{CertificateManager certificateManager=new CertificateManager(this.context);CertInfo certInfoFromId=getCertInfoFromId(certificateManager,certId);if($assertionsDisabled||certInfoFromId!=null)
return CertUtil.getHashAlgorithm(certificateManager.viewCertificateInfo(certInfoFromId.index));throw new AssertionError();}public CertInfo getCertInfoFromId(CertificateManager certificateManager,String certId){for(CertInfo certInfo:certificateManager.getCertList()){if(certInfo.certId.equals(certId))
return certInfo;}return null;}
/**
 * The filters run in a fixed order, and each one narrows the previous result. Issuer keywords
 * match as case-insensitive substrings, and a cert is added once for every keyword that matches,
 * so two matching keywords list it twice. A non-null but empty keyword list leaves no certs. Any
 * non-null expiredFilter, true or false, applies the expired filter. The other list filters are
 * joined with a pipe into one pattern string. Each result becomes a JSON object, with issueDate
 * taken from beforeDate.
 */
public String getCertInfoList(List<String> issuerKeywords,List<String> issuerDnFilters,Boolean expiredFilter,List<String> oids,List<String> serialNumbers,List<String> subjectDnFilters)throws Exception{CertificateManager certificateManager=new CertificateManager(this.context);ArrayList<CertInfo> certList=certificateManager.getCertList();if(issuerKeywords!=null){ArrayList<CertInfo> allCerts=new ArrayList<>(certList);certList.clear();for(CertInfo certInfo:allCerts){for(String issuerKeyword:issuerKeywords){if(certInfo.issuerDn.toLowerCase().contains(issuerKeyword.toLowerCase()))
certList.add(certInfo);}}}if(issuerDnFilters!=null)
certList=certificateManager.getCertListIssuerDnFilter(certList,String.join("|",issuerDnFilters));if(expiredFilter!=null)
certList=certificateManager.getCertListExpiredFilter(certList);if(oids!=null)
certList=certificateManager.getCertListOidFilter(certList,String.join("|",oids));if(serialNumbers!=null)
certList=certificateManager.getCertListSerialNumberFilter(certList,String.join("|",
serialNumbers));if(subjectDnFilters!=null)
certList=certificateManager.getCertListSubjectDnFilter(certList,String.join("|",subjectDnFilters));JSONArray certArray=new JSONArray();for(CertInfo certInfo:certList){JSONObject certObject=new JSONObject();certObject.put("certId",certInfo.certId);certObject.put("subjectDn",certInfo.subjectDn);certObject.put("issuerDn",certInfo.issuerDn);certObject.put("issueDate",certInfo.beforeDate);certObject.put("expireDate",certInfo.expireDate);certObject.put("expired",certInfo.expired);certObject.put("serialNumber",certInfo.serialNumber);certObject.put("oid",certInfo.oid);certArray.put(certObject);}return certArray.toString();}
/**
 * Returns the certificate's public key in its encoded form, as Base64 text.
 */
public String getPublicKey(String certId)throws Exception{CertificateManager certificateManager=new CertificateManager(this.context);CertInfo certInfoFromId=getCertInfoFromId(certificateManager,certId);if($assertionsDisabled||certInfoFromId!=null)return Base64.encodeToString(certificateManager.viewCertificateInfo(certInfoFromId.index).getPublicKey().getEncoded(),
0);
// getVersion, on this line, needs no certificate and returns the library's version string
// unchanged.
throw new AssertionError();}public String getVersion(){
// The random bytes become a String through the platform default charset. The true argument matches
// the one each signing call in this class passes.
return INISAFEXSAFE.getVersion();}public String getVidRandom(String certId,char[] password,int keypadType)throws Exception{CertificateManager certificateManager=new CertificateManager(this.context);CertInfo certInfoFromId=getCertInfoFromId(certificateManager,certId);if($assertionsDisabled||certInfoFromId!=null)return new String(certificateManager.getVIDRandom(certInfoFromId.index,password,true,keypadType));
throw new AssertionError();}public void importCert(String certData,char[] password,int keypadType)throws Exception{
// Import needs no certId lookup, since the certificate data arrives in full from the caller.
new CertificateManager(this.context).importCertificate_v12(certData,password,keypadType);}public String issueCertWithCmp(int caType,String caHost,int caPort,String referenceNumber,String authorizationCode,char[] password,int keypadType)throws Exception{
// On success the result is JSON with cert and priv as Base64, and on failure the CMP error message
// is thrown as an Exception. The PKCS#10 path works the same way but returns the request message
// under pkcs10. login signs the fixed bytes of the word login, using authSign only when
// useAuthSign is true, and returns the signature as a String.
JSONObject resultObject=new JSONObject();int mapCaType=mapCaType(caType);CMPResult cmpResult=new INIPluginCertHandler().IssueCertificate(caHost,caPort,referenceNumber,authorizationCode,password,mapCaType,keypadType);if(cmpResult.isSuccess()){resultObject.put("cert",Base64.encodeToString(cmpResult.getX509UserCert().getEncoded(),0));resultObject.put("priv",Base64.encodeToString(cmpResult.getEncPrivateKey(),0));return resultObject.toString();}throw new Exception(cmpResult.getErrorMsg());}public String issueCertWithPkcs10(String subjectDn,char[] password,int keyOption,int keypadType)throws Exception{JSONObject resultObject=new JSONObject();PKCS10Result pkcs10Result=new INIPluginCertHandler().makePKCS10RequestMessage(subjectDn,null,password,keyOption,keypadType);if(pkcs10Result.isSuccess()){resultObject.put("pkcs10",pkcs10Result.getMessage());resultObject.put("priv",Base64.encodeToString(pkcs10Result.getEncPrivateKey(),0));return resultObject.toString();}throw new Exception(pkcs10Result.getErrorMsg());}public String login(String certId,char[] password,String signOption,int keypadType,Boolean useAuthSign)throws Exception{CertInfo certInfoFromId=getCertInfoFromId(new CertificateManager(this.context),certId);if($assertionsDisabled||certInfoFromId!=null)
return new String(useAuthSign!=null&&useAuthSign.booleanValue()?XSafeSign.authSign(certInfoFromId.certPath,certInfoFromId.priPath,password,"login".getBytes(),signOption,true,keypadType):XSafeSign.sign(certInfoFromId.certPath,certInfoFromId.priPath,password,"login".getBytes(),signOption,true,keypadType));throw new AssertionError();}
/**
 * Android Base64.decode throws IllegalArgumentException on malformed input. The certificate is
 * parsed into X509CertImpl before saving, so unparsable bytes fail before anything is stored.
 */
public void saveCert(String certBase64,String privateKeyBase64)throws Exception{CertificateManager certificateManager=new CertificateManager(this.context);byte[] certBytes=Base64.decode(certBase64,0);byte[] privateKeyBytes=Base64.decode(privateKeyBase64,0);certificateManager.saveCertificate(new X509CertImpl(certBytes),privateKeyBytes);}
// Keypad type 1 takes an NFilter public key, type 3 an mTransKey random key.
public void setKeypadInitValue(int keypadType,String value){
// Other keypad types leave both keys unchanged. In sign, signatureAlgorithm 0 selects RSA15, 1
// selects PSS, and any other value throws with the number appended to the message. dataList must
// be a JSON array of Base64 strings, and each one is decoded and signed in order. Type 0 passes
// the algorithm directly to pkcs1_sign. Types 1 and 2 set the static XSafeSign algorithm just
// before the call and reset it right after. Type 1 strips the plain data unless includePlainData
// is true, and only then does useAuthSign choose authSign. Any other signType adds no entry, so
// the output array can be shorter than the input.
if(keypadType==1){NFilterXSafePublicKey.setPublicKey(value);}else if(keypadType==3){MTransKeyXSafeRandomKey.setSecureRandomKey(value);}}public String sign(String certId,char[] password,String dataList,int signType,int keypadType,int signatureAlgorithm,String signOption,Boolean useAuthSign,Boolean includePlainData)throws Exception{String signatureAlg;CertInfo certInfoFromId=getCertInfoFromId(new CertificateManager(this.context),certId);if(!$assertionsDisabled&&certInfoFromId==null)
throw new AssertionError();if(signatureAlgorithm!=0){if(signatureAlgorithm==1){signatureAlg="PSS";}else
throw new Exception("\uc9c0\uc6d0\ud558\uc9c0 \uc54a\uc740 \uc11c\uba85 \uc54c\uace0\ub9ac\uc998: "+signatureAlgorithm);}else{signatureAlg="RSA15";}JSONArray signedArray=new JSONArray();JSONArray dataArray=new JSONArray(dataList);for(int index=0;index<dataArray.length();index++){String encodedData=dataArray.getString(index);byte[] data=encodedData!=null?Base64.decode(encodedData,0):null;if(signType==0){signedArray.put(new String(XSafeSign.pkcs1_sign(certInfoFromId.index,data,password,signatureAlg,true,keypadType)));}else if(signType==2){XSafeSign.setSignatureAlg(signatureAlg);signedArray.put(new String(XSafeSign.signAndRemoveHashData(certInfoFromId.certPath,certInfoFromId.priPath,password,data,signOption,true,keypadType)));XSafeSign.setSignatureAlg("");}else if(signType==1){if(includePlainData==null||!includePlainData.booleanValue()){XSafeSign.setSignatureAlg(signatureAlg);signedArray.put(new String(XSafeSign.signAndRemovePlainData(certInfoFromId.certPath,certInfoFromId.priPath,password,data,signOption,true,keypadType)));XSafeSign.setSignatureAlg("");}else if(useAuthSign!=null&&useAuthSign.booleanValue()){XSafeSign.setSignatureAlg(signatureAlg);byte[] authSign=XSafeSign.authSign(certInfoFromId.certPath,certInfoFromId.priPath,password,
data,signOption,true,keypadType);XSafeSign.setSignatureAlg("");signedArray.put(new String(authSign));}else{XSafeSign.setSignatureAlg(signatureAlg);byte[] sign=XSafeSign.sign(certInfoFromId.certPath,certInfoFromId.priPath,password,data,signOption,true,keypadType);XSafeSign.setSignatureAlg("");signedArray.put(new String(sign));}}}return signedArray.toString();}
/**
 * Renewal passes the existing cert and key paths in place of the reference number and
 * authorization code, which stay null. It returns the same cert and priv JSON as issueCertWithCmp,
 * or throws the CMP error message.
 */
public String updateCertWithCmp(int caType,String caHost,int caPort,String certId,char[] password,int keypadType)throws Exception{CertInfo certInfoFromId=getCertInfoFromId(new CertificateManager(this.context),certId);if($assertionsDisabled||certInfoFromId!=null){JSONObject resultObject=new JSONObject();int mapCaType=mapCaType(caType);CMPResult cmpResult=new INIPluginCertHandler().UpdateCertificate(caHost,caPort,null,null,certInfoFromId.certPath,certInfoFromId.priPath,password,mapCaType,keypadType);if(cmpResult.isSuccess()){resultObject.put("cert",Base64.encodeToString(cmpResult.getX509UserCert().getEncoded(),0));resultObject.put("priv",Base64.encodeToString(cmpResult.getEncPrivateKey(),0));return resultObject.toString();}throw new Exception(cmpResult.getErrorMsg());}throw new AssertionError();}}
