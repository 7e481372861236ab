/*
 * Runs electronic signing as a two-step network exchange, plus a separate request for a signature
 * description page. Each sign entry point stores its inputs in fields and then asks the server for
 * the time under TAG_REQ_TIME. onReceive takes that time, has pkcs7Data sign the stored content
 * with it (through a USIM manager or XSafeSign), and posts the signature and the stored request
 * data to the stored URL under TAG_REQ_CERT_SIGN. The fields are shared between these steps, so
 * another entry call made before the time response is handled replaces the inputs of the first.
 * requestSignDescription builds a FORMMSG XML body, encodes it as EUC-KR and posts it on its own.
 */
package com.selrilia.sswf.common.dataservice;

import com.lordara.xsafe.cert.XSafeSign;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.cert.usim.USIMCertManager;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.dataservice.DataService;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.util.StringUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class SBCertSignDataService extends DataService {
    /**
     * Tags set on each outgoing request and compared in onReceive to tell the responses apart; the
     * other two are computed at class initialisation as 102924 and 102925.
     */
    public static int TAG_REQ_TIME = 102923;
    public static int TAG_REQ_SIGN_DESCRIPTION = TAG_REQ_TIME + 1;
    public static int TAG_REQ_CERT_SIGN = TAG_REQ_TIME + 2;

    /**
     * mAction and mTask are set only by the XDA entry points and are read only when onReceive
     * calls requestXDAData.
     */
    protected String mAction;
    protected String mTask;

    //service url
    protected String mURL;
    /**
     * Key used by pkcs7Data to look up the loaded USIM manager; if no manager is found under it,
     * the signature is null.
     */
    protected String mUSIM클래스;

    protected String m인증서비밀번호;
    /**
     * Sent to the USIM manager as the decimal string "certKey", so an index of 3 becomes "3".
     */
    protected int m인증서인덱스;
    protected String m전자서명내용;
    /**
     * Either an ArrayList of DataSet, which is posted as a multi-service body, or a single
     * DataSet; onReceive sends nothing for any other type.
     */
    protected Object m전자서명요청데이터;
    /**
     * Elements 0 and 1 are passed to XSafeSign on the non-USIM path; fewer than two elements raise
     * an exception there, which pkcs7Data catches and turns into a null signature.
     */
    protected String[] keyPairPath = null;

    /**
     * These flags are cleared only by requestCertSign, so they carry over to any later request
     * made on the same instance through another entry point.
     */
    protected boolean mIsXDA = false;
    /**
     * In pkcs7Data mIsUSIM is checked first, so it wins over mIsSpinpad when both are set.
     */
    protected boolean mIsUSIM = false;
    protected boolean mIsSpinpad = false;

    /**
     * Code guard is switched on only when "useCodeGuard" is exactly the string "true"; the XDA
     * entry points do not assign this field, so they keep whatever an earlier call stored.
     */
    protected DataSet mCodeGuardInfo = null;

    /**
     * Recomputed in onReceive only while mBio인증서정보 is non-null; otherwise it keeps its previous
     * value until requestCertSign clears it.
     */
    protected boolean mIsBio인증서 = false;
    protected DataSet mBio인증서정보 = null;

    public SBCertSignDataService(DataServiceListener listener) {
        super(listener);
    }

    /**
     * 서명값 보여기 서비스 호출
     *
     * @param signRequestCode  요청 코드
     * @param signRequestTitle 전자서명 제목
     * @param signContent      전자서명 내용
     * @param extraInfo        추가 항목 (하위 목록의 키/값을 태그로 추가)
     */
    public void requestSignDescription(String signRequestCode,
                                       String signRequestTitle,
                                       String signContent,
                                       DataSet extraInfo) {
        // A null language makes the five-argument overload fall back to Constants.language.
        requestSignDescription(signRequestCode, signRequestTitle, signContent, extraInfo, null);
    }

    /**
     * 서명값 보여기 서비스 호출
     *
     * @param signRequestCode  요청 코드
     * @param signRequestTitle 전자서명 제목
     * @param signContent      전자서명 내용
     * @param extraInfo        추가 항목 (하위 목록의 키/값을 태그로 추가)
     * @param language         서명화면 언어 (비어 있으면 Constants.language 사용)
     */
    public void requestSignDescription(String signRequestCode,
                                       String signRequestTitle,
                                       String signContent,
                                       DataSet extraInfo,
                                       String language) {

        String strParam;
        // Three outcomes for the language attribute: the argument, else Constants.language, else
        // none. With language "en" the header is <FORMMSG signCode="X" language="en">.
        if(!StringUtil.isEmptyString(language)){
            strParam = "<FORMMSG signCode=\""
                    + signRequestCode
                    +  "\" language=\"" + language + "\">\n"
                    + "<__signTitle__ value=\""
                    + StringUtil.convertNetworkString(signRequestTitle)
                    + "\"/>\n" + "<__signData__ value=\""
                    + StringUtil.convertNetworkString(signContent)
                    + "\"/>\n";
        }else{
            // Neither language is set, so the header carries only signCode.
            if(StringUtil.isEmptyString(Constants.language)){
                strParam = "<FORMMSG signCode=\""
                        + signRequestCode
                        + "\">\n"
                        + "<__signTitle__ value=\""
                        + StringUtil.convertNetworkString(signRequestTitle)
                        + "\"/>\n" + "<__signData__ value=\""
                        + StringUtil.convertNetworkString(signContent)
                        + "\"/>\n";
            }else{
                strParam = "<FORMMSG signCode=\""
                        + signRequestCode
                        +  "\" language=\"" + Constants.language + "\">\n"
                        + "<__signTitle__ value=\""
                        + StringUtil.convertNetworkString(signRequestTitle)
                        + "\"/>\n" + "<__signData__ value=\""
                        + StringUtil.convertNetworkString(signContent)
                        + "\"/>\n";
            }
        }

        //extraData 내용
        if(extraInfo != null && extraInfo.getSubList() != null) {
            ArrayList<DataSet> subList = extraInfo.getSubList();
            for(DataSet dataSet : subList){
                // Each sub item becomes one element named after its key, with no newline; only the
                // value passes through convertNetworkString. A key "amount" with value "1000"
                // appends <amount value="1000"/>.
                strParam += String.format("<%s value=\"%s\"/>", dataSet.getKey(), StringUtil.convertNetworkString(dataSet.getString()));

            }
        }

        // The closing tag must come after the extra elements so they stay inside FORMMSG.
        strParam += "</FORMMSG>";
        try {
            // If EUC-KR is unsupported, the exception is printed and the unencoded XML is sent as
            // it is.
            strParam = URLEncoder.encode(strParam, "euc-kr");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }


        // signCode is repeated as a plain form field ahead of the encoded XML, giving for code A1
        // a body of the form signCode=A1&plainXML=%3CFORMMSG...
        strParam = "signCode=" + signRequestCode + "&" + "plainXML=" + strParam;

        // 로그인 상태이면 로그아웃 리시버 시작
        if ((listener != null) && (listener.getContext() instanceof BaseActivityInterface )) {
            BaseActivityInterface act = (BaseActivityInterface)listener.getContext();
            if(act.isLogin()) {
                BaseApplication app = (BaseApplication) listener.getContext().getApplicationContext();
                app.startLogoutReceiver();
            }
        }

        // The body goes in reqHttpParam under TAG_REQ_SIGN_DESCRIPTION; onReceive has no branch
        // for that tag and simply returns true.
        RequestInfo info = new RequestInfo();
        info.reqUrl = SBConst.getURL( SBConst.URL_CERT_SIGN_DESC );
        info.reqHttpParam = strParam;
        info.listener = SBCertSignDataService.this;
        info.tag = SBCertSignDataService.TAG_REQ_SIGN_DESCRIPTION;
        info.isExecuteParser = true;
        client.request(info);

    }

    /**
     * Passes null for both code guard and bio info, so the seven-argument overload stores nulls in
     * those fields.
     */
    public void requestCertSign(String url,
                                Object signRequestData,
                                String certPassword,
                                String signContent,
                                String[] keyPairPath) {
        requestCertSign(url, signRequestData, certPassword, signContent, keyPairPath, null, null);
    }
    /**
     * Only this entry point stores bio certificate info. The overload above passes null, which
     * turns the bio path off for this request.
     */
    public void requestCertSign(String url,
                                Object signRequestData,
                                String certPassword,
                                String signContent,
                                String[] keyPairPath,
                                DataSet codeGuardInfo,
                                DataSet bioCertInfo) {

        mURL = url;
        m전자서명요청데이터 = signRequestData;
        m인증서비밀번호 = certPassword;
        m전자서명내용 = signContent;
        this.keyPairPath = keyPairPath;
        mCodeGuardInfo = codeGuardInfo;
        mBio인증서정보 = bioCertInfo;
        // Clearing all four flags stops a previous USIM, XDA or spinpad call from steering the
        // signature or the delivery of this one.
        mIsXDA = false;
        mIsUSIM = false;
        mIsSpinpad = false;
        mIsBio인증서 = false;

        // Only the server time is requested here; the signature is made and sent later in
        // onReceive once the time arrives.
        requestData(SBConst.getURL(SBConst.URL_CERT_TIME), null, null, TAG_REQ_TIME);
        
    }

    /**
     * Delegates with a null code guard.
     */
    public void requestCertSignUSIM(String url,
                                    Object signRequestData,
                                    String certPassword,
                                    int certIndex,
                                    String signContent,
                                    String usimClass) {
        requestCertSignUSIM(url, signRequestData, certPassword, certIndex, signContent, usimClass, null);
    }
    public void requestCertSignUSIM(String url,
                                    Object signRequestData,
                                    String certPassword,
                                    int certIndex,
                                    String signContent,
                                    String usimClass,
                                    DataSet codeGuardInfo) {
        // With mIsUSIM set, pkcs7Data signs through the USIM manager and never reads keyPairPath,
        // which is why this method does not store it.
        mIsUSIM = true;
        mURL = url;
        m전자서명요청데이터 = signRequestData;
        m인증서비밀번호 = certPassword;
        m전자서명내용 = signContent;
        m인증서인덱스 = certIndex;
        mUSIM클래스 = usimClass;
        mCodeGuardInfo = codeGuardInfo;

        requestData(SBConst.getURL(SBConst.URL_CERT_TIME), null, null, TAG_REQ_TIME);
    }

    public void requestSpinpadSign(String url,
                                   Object signRequestData,
                                   String certPassword,
                                   String signContent,
                                   String[] keyPairPath) {
        requestSpinpadSign(url, signRequestData, certPassword, signContent, keyPairPath, null);
    }
    /**
     * Stores the same inputs as requestCertSign, but mIsSpinpad makes pkcs7Data call XSafeSign
     * with mode 2 instead of 1.
     */
    public void requestSpinpadSign(String url,
                                   Object signRequestData,
                                   String certPassword,
                                   String signContent,
                                   String[] keyPairPath,
                                   DataSet codeGuardInfo) {
        mIsSpinpad = true;
        mURL = url;
        m전자서명요청데이터 = signRequestData;
        m인증서비밀번호 = certPassword;
        m전자서명내용 = signContent;
        this.keyPairPath = keyPairPath;
        mCodeGuardInfo = codeGuardInfo;

        requestData(SBConst.getURL(SBConst.URL_CERT_TIME), null, null, TAG_REQ_TIME);

    }

    public void requestXDACertSign(String url,
                                   String task,
                                   String action,
                                   Object signRequestData,
                                   String certPassword,
                                   String signContent,
                                   String[] keyPairPath) {

        // mIsXDA makes onReceive send a DataSet payload through requestXDAData with mTask and
        // mAction; this method takes no code guard argument.
        mIsXDA = true;
        mURL = url;
        mTask = task;
        mAction = action;
        m전자서명요청데이터 = signRequestData;
        m인증서비밀번호 = certPassword;
        m전자서명내용 = signContent;
        this.keyPairPath = keyPairPath;

        requestData(SBConst.getURL(SBConst.URL_CERT_TIME), null, null, TAG_REQ_TIME);
    }

    public void requestXDACertSignUSIM(String url,
                                       String task,
                                       String action,
                                       Object signRequestData,
                                       String certPassword,
                                       int certIndex,
                                       String signContent,
                                       String usimClass) {
        // Combines USIM signing with XDA delivery of the result.
        mIsUSIM = true;
        mIsXDA = true;
        mURL = url;
        mTask = task;
        mAction = action;
        m전자서명요청데이터 = signRequestData;
        m인증서비밀번호 = certPassword;
        m전자서명내용 = signContent;
        m인증서인덱스 = certIndex;
        mUSIM클래스 = usimClass;

        requestData(SBConst.getURL(SBConst.URL_CERT_TIME), null, null, TAG_REQ_TIME);
    }

    public void requestXDASpinpadSign(String url,
                                      String task,
                                      String action,
                                      Object signRequestData,
                                      String certPassword,
                                      String signContent,
                                      String[] keyPairPath) {
        // Combines spinpad signing (mode 2) with XDA delivery of the result.
        mIsSpinpad = true;
        mIsXDA = true;
        mURL = url;
        mTask = task;
        mAction = action;
        m전자서명요청데이터 = signRequestData;
        m인증서비밀번호 = certPassword;
        m전자서명내용 = signContent;
        this.keyPairPath = keyPairPath;

        requestData(SBConst.getURL(SBConst.URL_CERT_TIME), null, null, TAG_REQ_TIME);
    }

    /**
     * Returns the signature for the given server time, or null when no USIM manager is loaded for the
     * certificate, the USIM result code is not 0
     * or XSafeSign throws.
     */
    protected String pkcs7Data(String time, RequestEvent ev) {
        // The USIM branch sends the content, password, certificate index and server time to the
        // manager; any nonzero result code falls through to the final return null.
        if(mIsUSIM) {
            USIMCertManager usimManager = USIMCertLoader.getInstance().getLoadUSIMManager(mUSIM클래스);
            if(usimManager == null) {
                return null;
            }
            DataSet cert = new DataSet();
            cert.addData("pText", m전자서명내용);
            cert.addData("certPwd", m인증서비밀번호);
            cert.addData("certKey", String.valueOf(m인증서인덱스));
            cert.addData("svrTime", time);

            USIMResult result = usimManager.getCertSign(cert);
            // A result code of 0 means success, and the USIM signature is returned as it is,
            // without the newline removal done on the XSafeSign path.
            if(result.getResultCode() == 0){
                return result.getCertSign();
            }

        }else{
            try {
                // Both XSafeSign calls take the two key pair paths, the password, the content as
                // EUC-KR bytes, the server time and true; they differ only in the last argument.
                if(mIsSpinpad) {
                    byte[] pkcs7SignedData = XSafeSign.authSign(
                            keyPairPath[0],
                            keyPairPath[1],
                            m인증서비밀번호,
                            m전자서명내용.getBytes("euc-kr"),
                            time,	/* time */
                            true,
                            2); // 스핀패드 서명

                    // The signed bytes are turned into a String with the platform default charset,
                    // and line breaks are removed before returning.
                    return new String(pkcs7SignedData).replace("\n", "");

                } else {
                    byte[] pkcs7SignedData = XSafeSign.authSign(
                            keyPairPath[0],
                            keyPairPath[1],
                            m인증서비밀번호,
                            m전자서명내용.getBytes("euc-kr"),
                            time,	/* time */
                            true,
                            1);

                    return new String(pkcs7SignedData).replace("\n", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public boolean onReceive(RequestEvent ev) {
        if (ev.getTag() == TAG_REQ_TIME) {
            // The "date" field of the parsed time response is the value passed into the signature.
            String strTime = ev.getPaseData().getString("date");

            log.error("==================================================");
            log.error(">>>>>>>>>> 시간 : " + new String(strTime.getBytes()));
            log.error("==================================================");

            // pkcs7Data runs before the bio check, so on the bio path it still signs, but its
            // result is not used.
            String pkcs7SignedData = pkcs7Data(strTime, ev);
            if (mBio인증서정보 != null) {
                // Only the exact string "true" under "바이오인증서여부" turns the bio path on; a missing
                // value or any other value turns it off.
                if (mBio인증서정보.getString("바이오인증서여부") != null && mBio인증서정보.getString("바이오인증서여부").equals("true")){
                    mIsBio인증서 = true;
                } else {
                    mIsBio인증서 = false;
                }
            }

            if (mIsBio인증서) {
                // On the bio path the signature comes ready-made from the bio info instead of from
                // pkcs7Data.
                String bioPkcs7SignedData = mBio인증서정보.getString("PKCS7SignedData");

                if (m전자서명요청데이터 instanceof ArrayList<?>){
                    ArrayList<DataSet> dataList = (ArrayList<DataSet>)m전자서명요청데이터;

                    // For a list payload, RB and 매체종류 from the bio info are handed to the
                    // multi-service builder and not placed in each DataSet.
                    requestArrayForBio(SBConst.getURL(mURL), dataList, bioPkcs7SignedData, mBio인증서정보.getString("RB"), mBio인증서정보.getString("매체종류"), TAG_REQ_CERT_SIGN );
                } else if (m전자서명요청데이터 instanceof DataSet) {
                    DataSet dataSet = (DataSet)m전자서명요청데이터;

                    DataSet httpParam = new DataSet();
                    httpParam.addData("PKCS7SignedData", bioPkcs7SignedData);
                    // For a single payload, RB and 매체종류 are written into the payload itself and
                    // the useSign attribute is set, while the signature travels separately in
                    // httpParam.
                    dataSet.addData("RB", mBio인증서정보.getString("RB"));
                    dataSet.setData("매체종류",mBio인증서정보.getString("매체종류"));
                    dataSet.setAttribute("useSign", "true");
                    // Here the code guard settings go into the payload, whereas the list helpers
                    // set them on the RequestInfo.
                    if(mCodeGuardInfo != null && "true".equals(mCodeGuardInfo.getString("useCodeGuard"))) {
                        dataSet.addData("useCodeGuard", "true");
                        dataSet.addData("codeGuardName", mCodeGuardInfo.getString("codeGuardName"));
                    }

                    requestData(SBConst.getURL( mURL ), httpParam, dataSet, TAG_REQ_CERT_SIGN);

                }

            } else {
                // Non-bio path: a list payload goes through requestArray with the signature from
                // pkcs7Data, which can be null.
                if (m전자서명요청데이터 instanceof ArrayList<?>) {
                    ArrayList<DataSet> dataList = (ArrayList<DataSet>) m전자서명요청데이터;

                    requestArray(SBConst.getURL(mURL), dataList, pkcs7SignedData, TAG_REQ_CERT_SIGN);
                } else if (m전자서명요청데이터 instanceof DataSet) {
                    DataSet dataSet = (DataSet) m전자서명요청데이터;
                    // The XDA request carries task and action and does not set the useSign
                    // attribute that the plain path below sets.
                    if (mIsXDA) {
                        DataSet httpParam = new DataSet();
                        httpParam.addData("PKCS7SignedData", pkcs7SignedData);
                        if (mCodeGuardInfo != null && "true".equals(mCodeGuardInfo.getString("useCodeGuard"))) {
                            dataSet.addData("useCodeGuard", "true");
                            dataSet.addData("codeGuardName", mCodeGuardInfo.getString("codeGuardName"));
                        }

                        requestXDAData(SBConst.getURL(mURL), mTask, mAction, httpParam, dataSet, TAG_REQ_CERT_SIGN);
                    } else {
                        DataSet httpParam = new DataSet();
                        httpParam.addData("PKCS7SignedData", pkcs7SignedData);
                        dataSet.setAttribute("useSign", "true");
                        if (mCodeGuardInfo != null && "true".equals(mCodeGuardInfo.getString("useCodeGuard"))) {
                            dataSet.addData("useCodeGuard", "true");
                            dataSet.addData("codeGuardName", mCodeGuardInfo.getString("codeGuardName"));
                        }

                        requestData(SBConst.getURL(mURL), httpParam, dataSet, TAG_REQ_CERT_SIGN);
                    }
                }
            }
        } else if (ev.getTag() == TAG_REQ_CERT_SIGN) {
            //CERT_SIGN
        }

        return true;
    }

    @Override
    public boolean onFail(RequestEvent ev) {
        // Adds nothing; failures are handled by the DataService base class.
        return super.onFail(ev);
    }



    /**
     * Builds the body as "PKCS7SignedData=<encoded signature>&" followed by the parser's
     * multi-service encoding of params, and sends it as reqInputParam with reqHttpParam left null.
     */
    private void requestArray(String url, ArrayList<DataSet> params, String pkcs7SignedData, final int tag) {

        // 로그인 상태이면 로그아웃 리시버 시작
        if ((listener != null) && (listener.getContext() instanceof BaseActivityInterface )) {
            BaseActivityInterface act = (BaseActivityInterface)listener.getContext();
            if(act.isLogin()) {
                BaseApplication app = (BaseApplication) listener.getContext().getApplicationContext();
                app.startLogoutReceiver();
            }
        }
        RequestInfo info = new RequestInfo();
        // Code guard is set on the RequestInfo, so it applies to the whole multi-service request.
        if(mCodeGuardInfo != null && "true".equals(mCodeGuardInfo.getString("useCodeGuard"))) {
            info.useCodeGuard = true;
            info.codeGuardName = mCodeGuardInfo.getString("codeGuardName");
        }

        String encData;
        try {
            // Uses the RequestInfo's own encoding type; if encoding throws for any reason, the raw
            // signature is put in the body.
            encData = URLEncoder.encode(pkcs7SignedData, info.reqEncType);
        } catch(Exception e) {
            encData = pkcs7SignedData;
        }
        String strInputParam = "PKCS7SignedData=" + encData + "&";

        strInputParam += parser.generateMultiService(
                params, info.reqEncType);

        info.reqUrl = url;
        info.reqHttpParam = null;
        info.reqInputParam = strInputParam;
        info.listener = SBCertSignDataService.this;
        info.downPath = null;
        info.tag = tag;
        info.isExecuteParser = true;
        client.request(info);
    }

    /**
     * Works like requestArray except that bioRb and bioMediaType are passed to
     * generateMultiServiceForBio to be built into the body.
     */
    private void requestArrayForBio(String url, ArrayList<DataSet> params, String pkcs7SignedData, String bioRb, String bioMediaType, final int tag) {

        // 로그인 상태이면 로그아웃 리시버 시작
        if ((listener != null) && (listener.getContext() instanceof BaseActivityInterface )) {
            BaseActivityInterface act = (BaseActivityInterface)listener.getContext();
            if(act.isLogin()) {
                BaseApplication app = (BaseApplication) listener.getContext().getApplicationContext();
                app.startLogoutReceiver();
            }
        }
        RequestInfo info = new RequestInfo();
        if(mCodeGuardInfo != null && "true".equals(mCodeGuardInfo.getString("useCodeGuard"))) {
            info.useCodeGuard = true;
            info.codeGuardName = mCodeGuardInfo.getString("codeGuardName");
        }

        String encData;
        try {
            // Same fallback as requestArray: the unencoded signature is used if encoding fails.
            encData = URLEncoder.encode(pkcs7SignedData, info.reqEncType);
        } catch(Exception e) {
            encData = pkcs7SignedData;
        }
        String strInputParam = "PKCS7SignedData=" + encData + "&";

        strInputParam += parser.generateMultiServiceForBio(
                params, info.reqEncType, bioRb, bioMediaType);

        info.reqUrl = url;
        info.reqHttpParam = null;
        info.reqInputParam = strInputParam;
        info.listener = SBCertSignDataService.this;
        info.downPath = null;
        info.tag = tag;
        info.isExecuteParser = true;
        client.request(info);
    }

}
