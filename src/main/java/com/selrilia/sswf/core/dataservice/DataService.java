/*
 * Builds network requests from DataSet parameters, sends them through a shared HTTP client, and
 * passes the parsed replies back to a DataServiceListener. Every requestData, requestXDAData,
 * upload and download overload fills in a RequestInfo. The header DataSet is serialized with
 * generateHttp and the body with the XML parser. setCommonInfo then sets flags and rewrites the
 * URL, and requestInfo restarts the logout timer before sending. Replies arrive at onReceiveData
 * or onFailData, which call the static singleProcesser, then the overridable onReceive/onFail
 * hooks, then the listener. Global data, login and certificate accessors reach BaseApplication
 * through the listener's context. onDestroy clears the client, so no request may be sent after it.
 */
package com.selrilia.sswf.core.dataservice;

import android.app.Activity;
import android.content.Context;

import com.lordara.core.util.URLEncoder;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.data.parser.DataParser;
import com.selrilia.sswf.core.data.parser.JSONDataParser;
import com.selrilia.sswf.core.data.parser.XMLDataParser;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.net.RequestClient;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.net.RequestListener;
import com.selrilia.sswf.core.net.SBHttpClient;
import com.selrilia.sswf.core.net.SBSmartSafeAgent;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

/**
 * 네트워크 요청 및 데이터를 수신받는 DataService
 */
public class DataService implements RequestListener {

    /**
     * Per-instance logger at Constants.LOG_LEVEL. onDestroy sets it to null.
     */
    public Logger log = new Logger(this.getClass(), Constants.LOG_LEVEL);

    /**
     * Supplies the Context used by every accessor, the loading bar and the logout check, and
     * receives the completion and failure callbacks. When it is null, the accessors log and return
     * early, and listener callbacks are skipped.
     */
    public DataServiceListener listener = null; //DataServiceListener선언
    /**
     * Shared singleton client. Callbacks come back because each RequestInfo names this service as
     * its listener, not because of anything registered on the client.
     */
    public RequestClient client = null;         //네트워크 요청 클라이언트
    /**
     * Always an XMLDataParser after construction. The XDA and service-code paths cast it to
     * XMLDataParser, so assigning another DataParser type would make those calls throw
     * ClassCastException.
     */
    public DataParser parser = null;            //요청시 전송할 dataset을 String으로 변환
    /**
     * Read on its own in requestStart and in requestEnd, so it controls the loading bar for every
     * request this instance sends.
     */
    public boolean isShowLoadingBar = true;     //로딩바 사용유무 구분
    /**
     * Static, so it is shared by every DataService in the process. When set, it sees each
     * received, failed and SQLite-notified event before the instance hooks and the listener do.
     */
    public static DataServiceSingleProcesser singleProcesser = null;

    /**
     * Copies the app's version name into the static XMLDataParser.VERSION_VALUE, which then
     * applies to every XMLDataParser. With a null listener, getContext() returns null and the
     * version step is skipped.
     */
    public DataService(DataServiceListener listener) {
        this.listener = listener;
        client = SBHttpClient.getInstance();
        parser = new XMLDataParser();

        //서버 전문 헤더 버전값 셋팅
        if(getContext() != null) {
            // Any failure while reading the version name is swallowed, so construction cannot fail
            // here and VERSION_VALUE keeps its previous value.
            try {
                String versionName = SystemInfo.getVersionName(getContext());
                if(versionName != null) {
                    XMLDataParser.VERSION_VALUE = versionName;
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Static setter, so it affects existing instances too, because the field is read at each
     * callback. Passing null turns the hook off everywhere.
     */
    public static void setSingleProcesser(DataServiceSingleProcesser singleProcesser){
        DataService.singleProcesser = singleProcesser;
    }

    /**
     * Header-only request with tag 0. The chain goes through (url, DataSet, int, boolean) and
     * (url, DataSet, String, int, boolean) to the six-argument builder, with an empty download
     * path and parsing on.
     */
    public void requestData(String reqUrl, DataSet reqHttpHeader) {
        requestData(reqUrl, reqHttpHeader, 0);
    }

    public void requestData(String reqUrl, DataSet reqHttpHeader, int tag) {
        requestData(reqUrl, reqHttpHeader, tag, true);
    }

    /**
     * Header-and-body request with tag 0. It goes through the four-argument overload to the
     * six-argument overload that takes downPath, with downPath null and parsing on.
     */
    public void requestData(String reqUrl, DataSet reqHttpHeader, DataSet reqInputParam) {
        requestData(reqUrl, reqHttpHeader, reqInputParam, 0);
    }

    /**
     * 미리 구성된 요청정보로 서버에 요청한다.
     *
     * @param requestInfo       요청정보
     */
    public void requestData(RequestInfo requestInfo) {
        // getCommonInfo(null, null) yields only an empty usage string, so no code-guard or
        // SmartSafe flags are set. Unlike the other overloads, this one does not set listener or
        // tag, so the caller's RequestInfo decides where the callbacks go.
        setCommonInfo(requestInfo, getCommonInfo(null, null));
        requestInfo(requestInfo);
    }

    /**
     *
     * @param reqUrl
     * @param reqParam
     * @param downloadPath
     * @param requestTag
     * @param isExcute
     * @param downBinder
     */
    public void requestData(String reqUrl, DataSet reqParam, String downloadPath, int requestTag, boolean isExcute, DataSet downBinder){

        // Only the header DataSet is passed, so the usage string in the common info is always
        // empty on this path.
        HashMap<String, Object> commonInfo = getCommonInfo(reqParam, null);

        // 다운로드 경로 생성
        if (!StringUtil.isEmptyString(downloadPath)) {
            // The returned path is ignored here. For a non-null path this only creates its parent
            // directory, and downPath is stored exactly as given.
            makeDownloadPath(reqUrl, downloadPath);
        }

        RequestInfo requestInfo = new RequestInfo();

        String reqParamStr = null;
        if (reqParam != null) {
            // reqEncType is the fresh RequestInfo's default, because this overload has no
            // parameter to override the encoding.
            reqParamStr = parser.generateHttp(reqParam, requestInfo.reqEncType);
        }

        requestInfo.reqUrl = reqUrl;
        requestInfo.reqHttpParam = reqParamStr;
        requestInfo.listener = this;
        requestInfo.tag = requestTag;
        requestInfo.downPath = downloadPath;
        // Decides in onReceiveData whether the response text is parsed into a DataSet or handed to
        // the listener raw.
        requestInfo.isExecuteParser = isExcute;

        if(downBinder != null){
            requestInfo.extraDataset = downBinder;
        }
        setCommonInfo(requestInfo, commonInfo);
        requestInfo(requestInfo);
    }

    /**
     * 서버로 요청정보를 전달한다.
     *
     * @param reqUrl
     * @param reqParam
     * @param requestTag        요청코드
     */
    public void requestData(String reqUrl, DataSet reqParam, String downPath, int requestTag, boolean isExcute) {
        requestData(reqUrl, reqParam, downPath, requestTag, isExcute, null);
    }
    /**
     *
     * @param reqUrl
     * @param reqParam
     * @param requestTag
     * @param isExcute
     */
    public void requestData(String reqUrl, DataSet reqParam, int requestTag, boolean isExcute){
        // An empty string rather than null, so the download-path step is skipped and no directory
        // is created.
        requestData(reqUrl, reqParam, new String(), requestTag, isExcute);
    }
    /*
     * 서버로 요청정보를 전달한다.
     */
    public void requestData(String reqUrl, DataSet reqHttpHeader, String xmlTagName, DataSet reqInputParam, int requestTag) {
        // Passes a null downPath, so no download directory is prepared.
        requestData(reqUrl, reqHttpHeader, xmlTagName, reqInputParam, null, requestTag);
    }

    /**
     * 서버로 요청정보를 전달한다.
     *
     * @param reqUrl         요청URL
     * @param reqHttpHeader  요청정보
     * @param xmlTagName     서비스 타입
     * @param reqInputParam  입력파라미터
     * @param downPath       다운로드 파일 패스
     * @param requestTag     요청코드
     */
    public void requestData(String reqUrl, DataSet reqHttpHeader, String xmlTagName, DataSet reqInputParam, String downPath, int requestTag) {

        // The returned path is discarded. Only the parent directory of a given path is created.
        if (!StringUtil.isEmptyString(downPath)) {
            makeDownloadPath(reqUrl, downPath);
        }

        // Both DataSets feed the common info, so the body's key becomes the usage string added to
        // the URL when logging is on.
        HashMap<String, Object> commonInfo = getCommonInfo(reqHttpHeader, reqInputParam);

        RequestInfo requestInfo = new RequestInfo();

        // Set before the body is built, because the body string starts with this tag name.
        requestInfo.xmlParamKey = xmlTagName;

        String reqParamStr = null;
        if (reqHttpHeader != null) {
            reqParamStr = parser.generateHttp(reqHttpHeader, requestInfo.reqEncType);
        }

        String reqInputParamStr = null;
        if (reqInputParam != null) {
            // The body is xmlParamKey, then a fixed string from RequestInfo.F, then the serialized
            // input. The third argument to generate is read from reqInputParam itself.
            // isExecuteParser is not set here, so the RequestInfo default applies.
            reqInputParamStr = requestInfo.xmlParamKey + RequestInfo.F("") + parser.generate(reqInputParam, requestInfo.reqEncType, reqInputParam.getString(DataBinder.F("")));
        }

        requestInfo.reqUrl = reqUrl;
        requestInfo.reqHttpParam = reqParamStr;
        requestInfo.reqInputParam = reqInputParamStr;
        requestInfo.listener = this;
        requestInfo.downPath = downPath;
        requestInfo.tag = requestTag;

        setCommonInfo(requestInfo, commonInfo);
        requestInfo(requestInfo);
    }

    /**
     * 서버로 요청정보를 전달한다.
     *
     * @param reqUrl            요청URL
     * @param reqHttpHeader     요청파라메터
     * @param reqInputParam     요청정보
     * @param requestTag        요청코드
     * @param isExcutePaser     파싱유무
     */
    public void requestData(String reqUrl, DataSet reqHttpHeader, DataSet reqInputParam, int requestTag, boolean isExcutePaser) {
        requestData(reqUrl, reqHttpHeader, reqInputParam, null, requestTag, isExcutePaser);
    }

    /**
     * 서버로 요청정보를 전달한다.
     *
     * @param reqUrl            요청URL
     * @param reqHttpHeader     요청파라메터
     * @param reqInputParam     요청정보
     * @param downPath          다운로드 파일 패스
     * @param requestTag        요청코드
     * @param isExcutePaser     파싱유무
     */
    public void requestData(String reqUrl, DataSet reqHttpHeader, DataSet reqInputParam, String downPath, int requestTag, boolean isExcutePaser) {

        if (!StringUtil.isEmptyString(downPath)) {
            makeDownloadPath(reqUrl, downPath);
        }

        HashMap<String, Object> commonInfo = getCommonInfo(reqHttpHeader, reqInputParam);

        RequestInfo requestInfo = new RequestInfo();

        String reqParamStr = null;
        if (reqHttpHeader != null) {
            reqParamStr = parser.generateHttp(reqHttpHeader, requestInfo.reqEncType);
        }

        String reqInputParamStr = null;
        if (reqInputParam != null) {
            // Uses the default xmlParamKey of the new RequestInfo as the body prefix, because this
            // overload takes no tag name.
            reqInputParamStr = requestInfo.xmlParamKey + RequestInfo.F("") + parser.generate(reqInputParam, requestInfo.reqEncType, reqInputParam.getString(DataBinder.F("")));
        }

        requestInfo.reqUrl = reqUrl;
        requestInfo.reqHttpParam = reqParamStr;
        requestInfo.reqInputParam = reqInputParamStr;
        requestInfo.listener = this;
        requestInfo.downPath = downPath;
        requestInfo.tag = requestTag;
        requestInfo.isExecuteParser = isExcutePaser;

        setCommonInfo(requestInfo, commonInfo);
        requestInfo(requestInfo);
    }

    /**
     * 서버로 요청정보를 전달한다.
     *
     * @param reqUrl            요청URL
     * @param reqHttpHeader     Http Header용 요청정보
     * @param reqInputParam     Body용 요청정보
     * @param requestTag        요청코드
     */
    public void requestData(String reqUrl, DataSet reqHttpHeader, DataSet reqInputParam,
                            int requestTag) {
        requestData(reqUrl, reqHttpHeader, reqInputParam, requestTag, true);
    }

    /**
     * 파일 다운로드
     *
     * @param reqUrl            다운 URL
     * @param downPath          다운 로드 패스
     * @param reqRequestTag     요청코드
     */
    public void requestFileDownload(String reqUrl, String downPath, int reqRequestTag) {
        // Builds a bare GET-style download with no header or body strings. Parsing is turned off,
        // so the raw result goes straight to the listener.
        HashMap<String, Object> commonInfo = getCommonInfo(null, null);

        RequestInfo requestInfo = new RequestInfo();

        requestInfo.reqUrl = reqUrl;
        // Unlike the request overloads, this one keeps the resolved path. A null downPath becomes
        // a file under the app's files directory, named from the context class and the URL.
        downPath = makeDownloadPath(reqUrl, downPath);
        log.debug(RequestInfo.F(""));
        log.debug(DataBinder.F("") + downPath);
        log.debug(RequestInfo.F(""));
        requestInfo.downPath = downPath;
        requestInfo.listener = this;
        requestInfo.tag = reqRequestTag;
        // A downloaded file is not text to be parsed. With this false, onReceiveData skips the
        // parsers and ErrorManager.
        requestInfo.isExecuteParser = false;
        requestInfo.isFileDownload = true;

        setCommonInfo(requestInfo, commonInfo);
        requestInfo(requestInfo);
    }

    /**
     * 파일 다운로드
     *
     */
    public void requestFileDownload(String reqUrl, int reqRequestTag) {
        // A null path makes makeDownloadPath derive the location from the context class and the
        // URL.
        requestFileDownload(reqUrl, null, reqRequestTag);
    }
    /*
     * 파일 다운로드
     */
    public void requestFileDownload(String reqUrl, String downPath) {
        requestFileDownload(reqUrl, downPath, 0);
    }

    public void requestFileDownload(String reqUrl) {
        requestFileDownload(reqUrl, null, 0);
    }
    /**
     * 파일 업로드
     *
     * @param reqUrl          업로드 URL
     * @param uploadFile      업로드할 파일
     * @param key             HTTP POST전송시 File key값 전송
     * @param reqRequestTag   요청코드
     */
    public void requestFileUpload(String reqUrl, File uploadFile, String key, int reqRequestTag) {
        // Sends a single file under the given form key, with no header or body parameters.
        HashMap<String, Object> commonInfo = getCommonInfo(null, null);

        RequestInfo requestInfo = new RequestInfo();

        requestInfo.reqUrl = reqUrl;
        requestInfo.uploadFile = uploadFile;
        requestInfo.uploadKey = key;
        // 파일 업로드할때는 무조건 true
        requestInfo.isFileUpload = true;

        // The only path that sets an empty encoding. setCommonInfo later passes this same value to
        // URLEncoder.encode.
        requestInfo.reqEncType = "";
        requestInfo.listener = this;
        requestInfo.tag = reqRequestTag;

        setCommonInfo(requestInfo, commonInfo);
        requestInfo(requestInfo);
    }

    /**
     * @param reqUrl
     * @param uploadFile
     * @param keyValue
     * @param reqInputParam
     * @param requestTag
     */
    public void requestFileUploadData(String reqUrl, File uploadFile, String keyValue,
                                      DataSet reqInputParam, int requestTag) {
        // With no service code, the body is built in the generic tag-prefixed form.
        requestFileUpload(reqUrl, uploadFile, keyValue, null, null, reqInputParam, requestTag);
    }

    /**
     *
     * @param reqUrl
     * @param uploadFile
     * @param keyValue
     * @param serviceCode
     * @param gubun
     * @param reqInputParam
     * @param requestTag
     */
    public void requestFileUploadXDAData(String reqUrl, File uploadFile, String keyValue, String serviceCode, String gubun,
                                         DataSet reqInputParam, int requestTag) {
        // With a non-empty serviceCode, the body is built by generateTaskAction instead.
        requestFileUpload(reqUrl, uploadFile, keyValue, serviceCode, gubun, reqInputParam, requestTag);
    }
    /**
     * 파일 업로드
     *
     * @param reqUrl            업로드 URL
     * @param uploadFile        업로드할 파일
     * @param keyValue          HTTP POST전송시 File key값 전송
     * @param serviceCode
     * @param gubun
     * @param reqInputParam     요청파라메터
     * @param requestTag        요청코드
     */
    private void requestFileUpload(String reqUrl, File uploadFile, String keyValue,
                                   String serviceCode, String gubun, DataSet reqInputParam, int requestTag) {
        // Only the body DataSet feeds the common info, so header-based code-guard or SmartSafe
        // flags never apply to uploads.
        HashMap<String, Object> commonInfo = getCommonInfo(null, reqInputParam);

        RequestInfo requestInfo = new RequestInfo();
        String reqInputParamStr = null;

        if (reqInputParam != null) {
            // An empty or null serviceCode falls back to the generic form, prefixed with the
            // default xmlParamKey.
            if (!StringUtil.isEmptyString(serviceCode)) { //서비스 코드가 있는 경우
                reqInputParamStr = ((XMLDataParser) parser).generateTaskAction(reqInputParam, serviceCode, gubun, requestInfo.reqEncType);
            } else {
                reqInputParamStr = requestInfo.xmlParamKey + RequestInfo.F("") + parser.generate(reqInputParam, requestInfo.reqEncType, reqInputParam.getString(DataBinder.F("")));
            }
        }

        requestInfo.reqUrl = reqUrl;
        requestInfo.uploadFile = uploadFile;
        requestInfo.uploadKey = keyValue;
        requestInfo.isFileUpload = true;
        requestInfo.reqInputParam = reqInputParamStr;
        requestInfo.listener = this;
        requestInfo.tag = requestTag;

        setCommonInfo(requestInfo, commonInfo);
        requestInfo(requestInfo);
    }

    /**
     * 서버로 요청정보를 전달한다.
     * XDA 사용
     *
     * @param reqUrl            URL
     * @param serviceCode
     * @param gubun
     * @param reqHttpHeader     Http 정보
     * @param firstParam        Input용 요청정보
     * @param requestTag        요청코드
     */
    public void requestXDAData(String reqUrl, String serviceCode, String gubun, DataSet reqHttpHeader, DataSet firstParam, int requestTag) {
        requestXDAData(reqUrl, serviceCode, gubun, reqHttpHeader, firstParam, requestTag, null);
    }

    /**
     * 서버로 요청정보를 전달한다.
     * XDA 사용
     *
     * @param reqUrl            URL
     * @param serviceCode
     * @param gubun
     * @param reqHttpHeader     Http 정보
     * @param firstParam        Input용 요청정보
     * @param requestTag        요청코드
     * @param reqEncType        통신에 사용되는 EnctType
     */
    public void requestXDAData(String reqUrl, String serviceCode, String gubun, DataSet reqHttpHeader, DataSet firstParam, int requestTag, String reqEncType) {
        // Delegates with a null downPath, so no download directory is prepared.
        requestXDAData(reqUrl, serviceCode, gubun, reqHttpHeader, firstParam, null, requestTag, reqEncType);
    }

    /**
     * 서버로 요청정보를 전달한다.
     * XDA 사용
     *
     * @param reqUrl            URL
     * @param serviceCode
     * @param gubun
     * @param reqHttpHeader     Http 정보
     * @param reqInputParam     InputParm용 요청정보
     * @param downPath          다운로드 파일 패스
     * @param requestTag        요청코드
     * @param reqEncType        통신에 사용되는 EnctType
     */
    public void requestXDAData(String reqUrl, String serviceCode, String gubun, DataSet reqHttpHeader, DataSet reqInputParam, String downPath, int requestTag, String reqEncType) {

        // Both DataSets feed the code-guard, SmartSafe and usage-string flags. Where both set the
        // same entry, the body's value wins.
        HashMap<String, Object> commonInfo = getCommonInfo(reqHttpHeader, reqInputParam);

        RequestInfo requestInfo = new RequestInfo();

        if (!StringUtil.isEmptyString(downPath)) {
            makeDownloadPath(reqUrl, downPath);
        }

        // Must come before both generate calls, because they read requestInfo.reqEncType. An empty
        // argument keeps the default.
        if (!StringUtil.isEmptyString(reqEncType)) {
            requestInfo.reqEncType = reqEncType;
        }

        String reqParamStr = null;
        String reqInputParamStr = null;

        if (reqHttpHeader != null) {
            reqParamStr = parser.generateHttp(reqHttpHeader, requestInfo.reqEncType);
        }

        if (reqInputParam != null) {
            // The body is built by generateTaskAction from the input, serviceCode and gubun. A
            // null reqInputParam leaves the body null.
            reqInputParamStr = ((XMLDataParser) parser).generateTaskAction(reqInputParam, serviceCode, gubun, requestInfo.reqEncType);
        }

        requestInfo.reqUrl = reqUrl;
        requestInfo.reqHttpParam = reqParamStr;
        requestInfo.reqInputParam = reqInputParamStr;
        requestInfo.listener = this;
        requestInfo.downPath = downPath;
        requestInfo.tag = requestTag;

        setCommonInfo(requestInfo, commonInfo);
        requestInfo(requestInfo);
    }

    /**
     * 서버로 요청정보를 전달한다.
     * XDA MultiServie 호출
     *
     * @param reqUrl            URL
     * @param serviceCode
     * @param gubun
     * @param reqHttpHeader     Http 정보
     * @param dataSets          Inputparm용 요청정보
     * @param requestTag        요청코드
     */
    public void requestXDAData(String reqUrl, String serviceCode, String gubun, DataSet reqHttpHeader, ArrayList<DataSet> dataSets, int requestTag) {
        // Multi-service variant with the default encoding and no download path.
        requestXDAData(reqUrl, serviceCode, gubun, reqHttpHeader, dataSets, requestTag, null);
    }

    /**
     * 서버로 요청정보를 전달한다.
     * XDA MultiServie 호출
     *
     * @param reqUrl            URL
     * @param serviceCode
     * @param gubun
     * @param reqHttpHeader     Http 정보
     * @param dataSets          Inputparm용 요청정보
     * @param requestTag        요청코드
     * @param reqEncType        통신에 사용되는 EnctType
     */
    public void requestXDAData(String reqUrl, String serviceCode, String gubun, DataSet reqHttpHeader, ArrayList<DataSet> dataSets, int requestTag, String reqEncType) {
        // Delegates with a null downPath.
        requestXDAData(reqUrl, serviceCode, gubun, reqHttpHeader, dataSets, null, requestTag, reqEncType);
    }

    /**
     * 서버로 요청정보를 전달한다.
     * XDA MultiServie 호출
     *
     * @param reqUrl            URL
     * @param serviceCode
     * @param gubun
     * @param reqHttpHeader     Http 정보
     * @param dataSets          Inputparm용 요청정보
     * @param downPath          다운로드 파일 패스
     * @param requestTag        요청코드
     * @param reqEncType        통신에 사용되는 EnctType
     */
    public void requestXDAData(String reqUrl, String serviceCode, String gubun, DataSet reqHttpHeader, ArrayList<DataSet> dataSets, String downPath, int requestTag, String reqEncType) {
        // Only the header DataSet feeds the common info. Flags inside the list's DataSets are not
        // examined, and the usage string stays empty.
        HashMap<String, Object> commonInfo = getCommonInfo(reqHttpHeader, null);

        RequestInfo requestInfo = new RequestInfo();

        if (!StringUtil.isEmptyString(downPath)) {
            makeDownloadPath(reqUrl, downPath);
        }

        if (!StringUtil.isEmptyString(reqEncType)) {
            requestInfo.reqEncType = reqEncType;
        }

        String reqParamStr = null;
        String reqInputParamStr = null;

        if (reqHttpHeader != null) {
            reqParamStr = parser.generateHttp(reqHttpHeader, requestInfo.reqEncType);
        }

        if (dataSets != null) {
            // The whole list is serialized in one call with the shared serviceCode and gubun. A
            // null list leaves the body null.
            reqInputParamStr = ((XMLDataParser) parser).generateMultiService(dataSets, serviceCode, gubun, requestInfo.reqEncType);
        }

        requestInfo.reqUrl = reqUrl;
        requestInfo.reqHttpParam = reqParamStr;
        requestInfo.reqInputParam = reqInputParamStr;
        requestInfo.downPath = downPath;
        requestInfo.listener = this;
        requestInfo.tag = requestTag;

        setCommonInfo(requestInfo, commonInfo);
        requestInfo(requestInfo);
    }

    /**
     * The single exit for every built request. The logout-timer check runs before each send, and a
     * null client after onDestroy throws here.
     */
    private void requestInfo(RequestInfo request) {
        checkLogoutTimer();
        // 요청
        client.request(request);
    }

    /**
     * 전역변수에 값을 설정한다.
     * 값은 어플리케이션이 종료되기 전까지 존재한다.
     *
     * @param key
     * @param value
     */
    public void setGlobalData(String key, Object value) {
        // The value is stored in BaseApplication, so it outlives this service and its activity and
        // is shared by all of them. The listener's context must be an Activity, or the cast throws
        // ClassCastException.
        if (this.listener == null) {

            log.debug(RequestInfo.F(""));
            return;
        }

        Activity activity = (Activity) this.listener.getContext();
        // In an app whose Application is not a BaseApplication, the call only logs and stores
        // nothing.
        if (!(activity.getApplication() instanceof BaseApplication)) {

            log.debug(DataBinder.F(""));
            return;
        }
        BaseApplication baseApplication = (BaseApplication) activity.getApplication();
        baseApplication.setGlobalData(key, value);
    }

    /**
     * 전역변수에 값을 가져온다.
     *
     * @param key
     * @return DataSet
     */
    public Object getGlobalData(String key) {
        // Returns null when there is no listener, when the Application is not a BaseApplication,
        // or whatever BaseApplication returns for an absent key.
        if (this.listener == null) {

            log.debug(RequestInfo.F(""));
            return null;
        }

        Activity activity = (Activity) this.listener.getContext();
        if (!(activity.getApplication() instanceof BaseApplication)) {

            log.debug(DataBinder.F(""));
            return null;
        }

        BaseApplication baseApplication = (BaseApplication) activity.getApplication();

        return baseApplication.getGlobalData(key);
    }

    /**
     * 전역변수에서 DataSet값을 가져온다.
     *
     * @param key
     * @return
     */
    public DataSet getGlobalDataSet(String key) {
        // A null result passes through the cast. A stored value of another type throws
        // ClassCastException.
        return (DataSet) getGlobalData(key);
    }

    /**
     * 전역변수에서 DataSetList값을 가져온다.
     *
     * @param key
     * @return
     */
    @SuppressWarnings("unchecked")
    public ArrayList<DataSet> getGlobalDataList(String key) {
        // Unchecked cast. The element types are not verified until the caller reads them.
        return (ArrayList<DataSet>) getGlobalData(key);
    }

    /**
     * 전역변수 값을 제거한다.
     *
     * @param key
     */
    public void removeGlobalData(String key) {
        // Same guards as setGlobalData. It silently does nothing without a listener or a
        // BaseApplication.
        if (this.listener == null) {

            log.debug(RequestInfo.F(""));
            return;
        }
        Activity activity = (Activity) this.listener.getContext();
        if (!(activity.getApplication() instanceof BaseApplication)) {

            log.debug(DataBinder.F(""));
            return;
        }
        BaseApplication baseApplication = (BaseApplication) activity.getApplication();
        baseApplication.removeGlobalData(key);
    }

    /**
     * 전역변수 값을 전부 제거한다.
     */
    public void removeAllGlobalData() {
        // Clears every entry in the shared application store, including entries set by other
        // services.
        if (this.listener == null) {

            log.debug(DataBinder.F(""));
            return;
        }
        Activity activity = (Activity) this.listener.getContext();

        if (!(activity.getApplication() instanceof BaseApplication)) {

            log.debug(RequestInfo.F(""));
            return;
        }
        BaseApplication baseApplication = (BaseApplication) activity.getApplication();
        baseApplication.removeAllGlobalData();
    }

    /**
     * 전역변수에 호출하는 app에 대한 loginInfo 등록
     *
     * @param loginInfo
     */
    public void setLoginInfo(JSONObject loginInfo) {
        // Stored on BaseApplication, where setCommonInfo later reads it to take the customer
        // number for URL logging.
        if (this.listener == null) {

            log.debug(DataBinder.F(""));
            return;
        }
        Activity activity = (Activity) this.listener.getContext();
        if (!(activity.getApplication() instanceof BaseApplication)) {

            log.debug(RequestInfo.F(""));
            return;
        }
        BaseApplication baseApplication = (BaseApplication) activity.getApplication();
        baseApplication.setLoginInfo(loginInfo);
    }

    /**
     * 전역변수에서 loginInfo 반환
     *
     * @return
     */
    public JSONObject getLoginInfo() {
        // Returns null on the same guard failures as getGlobalData.
        if (this.listener == null) {

            log.debug(RequestInfo.F(""));
            return null;
        }
        Activity activity = (Activity) this.listener.getContext();
        if (!(activity.getApplication() instanceof BaseApplication)) {

            log.debug(DataBinder.F(""));
            return null;
        }
        BaseApplication baseApplication = (BaseApplication) activity.getApplication();
        return baseApplication.getLoginInfo();
    }

    /**
     * 전역변수에 선택된 인증서를 저장
     *
     * @param certDataSet
     */
    public void setSelectedCertInfo(DataSet certDataSet) {

        // Same guards as setGlobalData. The DataSet is handed to BaseApplication as given.
        if (this.listener == null) {

            log.debug(RequestInfo.F(""));
            return;
        }
        Activity activity = (Activity) this.listener.getContext();
        if (!(activity.getApplication() instanceof BaseApplication)) {

            log.debug(DataBinder.F(""));
            return;
        }
        BaseApplication baseApplication = (BaseApplication) activity.getApplication();
        baseApplication.setSelectedCertInfo(certDataSet);
    }

    /**
     * 전역변수에서 선택된 인증서 정보 반환
     *
     * @return
     */
    public DataSet getSelectedCertInfo() {
        // Returns null when there is no listener or the Application is not a BaseApplication.
        if (this.listener == null) {

            log.debug(RequestInfo.F(""));
            return null;
        }
        Activity activity = (Activity) this.listener.getContext();
        if (!(activity.getApplication() instanceof BaseApplication)) {

            log.debug(DataBinder.F(""));
            return null;
        }
        BaseApplication baseApplication = (BaseApplication) activity.getApplication();
        return baseApplication.getSelectedCertInfo();
    }

    /**
     * 로그인 타이머 체크
     */
    private void checkLogoutTimer() {

        // Runs only when the context implements BaseActivityInterface and reports a login. The
        // application context is then cast to BaseApplication without a check, so that is required
        // on this path.
        if (this.listener != null && this.listener.getContext() instanceof BaseActivityInterface) {
            BaseActivityInterface baseActivityInterface = (BaseActivityInterface) this.listener.getContext();

            if (baseActivityInterface.isLogin()) {
                ((BaseApplication) this.listener.getContext().getApplicationContext()).startLogoutReceiver();
            }
        }
    }

    /**
     * 로딩바 사용 여부 반환
     */
    public boolean isShowLoadingBar() {
        return isShowLoadingBar;
    }

    /**
     * 로딩바 사용 여부 설정
     */
    public void setShowLoadingBar(boolean isShowLoadingBar) {
        // Takes effect at the next requestStart or requestEnd, because each of them reads the flag
        // at the time it runs.
        this.isShowLoadingBar = isShowLoadingBar;
    }

    /**
     * 리소스 해제
     */
    public void onDestroy() {

        // After this, requests throw because client is null. Accessors return early. Callbacks
        // still arriving skip all listener calls and loading-bar work.
        this.listener = null;
        this.log = null;
        this.client = null;
        this.parser = null;
    }

    /**
     * Activity의 context반환
     */
    public Context getContext() {
        // Null when there is no listener, for example after onDestroy. The constructor,
        // setCommonInfo and makeDownloadPath all depend on this.
        if (this.listener != null) {

            return this.listener.getContext();
        }

        return null;
    }

    /**
     * Activity에 받은 데이터를 전달하고 싶을 때
     *
     * @param dataset
     */
    public final void notifySQLiteData(DataSet dataset) {
        // Uses tag 0.
        notifySQLiteData(dataset, 0);
    }

    /**
     * Activity에 받은 데이터를 전달하고 싶을 때
     *
     * @param dataset
     */
    public final void notifySQLiteData(DataSet dataset, int requestTag) {
        // Delivers a local DataSet as if it were a successful reply, bypassing the network, the
        // parsers and ErrorManager. Unlike onReceiveData, the listener is called only when
        // onReceive returns false.
        RequestEvent event = new RequestEvent();
        event.setTag(requestTag);
        // Sets the code to an empty string and the success message, so the listener sees a
        // success-shaped event.
        event.setCode("");
        event.setMessage(RequestEvent.REQ_MSG_SUCCESS);
        event.setPaseData(dataset);

        if (singleProcesser!=null) {
            // Returning true consumes the event. Neither onReceive nor the listener runs.
            if(singleProcesser.onNotifySQLiteData(this, event)){
                return;
            }
        }

        if (!onReceive(event)) {
            if (this.listener != null) {
                listener.onCompleteDataService(event);
            }
        }
    }

    /*****************************
     * RequestListener 함수들 시작
     *****************************/
    @Override
    public void requestStart(RequestEvent event) {
        // Shows the loading bar only when the flag is on and the context implements
        // BaseActivityInterface.
        if (listener != null) {
            if (isShowLoadingBar && listener.getContext() instanceof BaseActivityInterface) {
                ((BaseActivityInterface) listener.getContext()).showLoadingBar(); //로딩바 보임
            }
        }
    }

    @Override
    public void requestEnd(RequestEvent event) {
        // Mirrors requestStart, so the bar closes only under the same conditions that opened it.
        if (listener != null) {
            if (isShowLoadingBar && listener.getContext() instanceof BaseActivityInterface) {
                ((BaseActivityInterface) listener.getContext()).closeLoadingBar(); //로딩바 종료
            }
        }
    }

    @Override
    public final void onReceiveData(final RequestEvent event) {
        // When parsing is on: trim the text, pick a parser, store the DataSet, classify server
        // errors, then dispatch. Any exception, including one thrown by the listener's own
        // onCompleteDataService, ends in onFailData.
        if (event.isExecuteParse()) {
            try {
                // The received data must be a String. Any other type fails the cast and is
                // reported as REQ_MSG_ERR_OTHER.
                String it_string = StringUtil.trimWhiteSpace((String) event.getReceiveData());
                DataSet outdata;
                // Text starting with either fixed prefix goes to a new JSONDataParser. All other
                // text goes to the shared XML parser.
                if (it_string.startsWith(DataBinder.F("")) || it_string.startsWith(RequestInfo.F(""))) {
                    outdata = new JSONDataParser().parse(event.getReceiveData());
                } else {
                    outdata = parser.parse(event.getReceiveData());
                }

                event.setPaseData(outdata);
                // In the BIZ library build, a key string found in the reply is stored statically
                // on SBSecureEditText for later input encryption. An empty value leaves the
                // previous key.
                if (Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ) {
                    String pubkey = outdata.findString(DataBinder.F(""));
                    if (!StringUtil.isEmptyString(pubkey)) {
                        SBSecureEditText.setPublicKey(pubkey);
                    }
                }
                // -1 means success. 1 and 3 both route to onFailData. For any other value this
                // method makes no further call.
                int errType = ErrorManager.serverErrProcess(getContext(), event);
                if (errType == -1) {
                    if (singleProcesser != null) {
                        // The singleProcesser is only notified and cannot stop the flow; the
                        // pre-processing hook below decides that.
                        singleProcesser.onDataServiceReceiveData(this, event);
                    }

                    // If onReceivePreProcessing returns false, neither onReceive nor the listener
                    // runs. Otherwise superProcess records whether onReceive left the event to the
                    // listener.
                    if (onReceivePreProcessing(event)) {
                        event.setSuperProcess(!onReceive(event));
                        if (listener != null) {
                            listener.onCompleteDataService(event);
                        }
                    }
                } else if (errType == 1) {
                    //에러처리

                    onFailData(event);
                } else if (errType == 3) {
                    //에러처리

                    onFailData(event);
                }
            } catch (JSONException e) {
                // The specific catches must stay before the Exception catch, so parse errors
                // report REQ_MSG_ERR_PARSE instead of REQ_MSG_ERR_OTHER.
                e.printStackTrace();
                event.setCode("");
                event.setMessage(RequestEvent.REQ_MSG_ERR_PARSE);

                // 서버에서 받은 데이터 json 파싱 오류일 때
                onFailData(event);
                return;
            } catch (XmlPullParserException e) {
                e.printStackTrace();
                event.setCode("");
                event.setMessage(RequestEvent.REQ_MSG_ERR_PARSE);

                // 서버에서 받은 데이터 xml 파싱 오류일 때
                onFailData(event);
                return;
            } catch (Exception e) {
                e.printStackTrace();
                event.setCode("");
                event.setMessage(RequestEvent.REQ_MSG_ERR_OTHER);

                onFailData(event);
                return;
            }

        } else {
            // With parsing off, the raw data stays in the event. onReceive runs only when a
            // listener exists.
            if (listener != null) {
                event.setSuperProcess(!onReceive(event));
                listener.onCompleteDataService(event);
            }
        }
    }

    @Override
    public void onFailData(final RequestEvent event) {
        // The singleProcesser is told first, before any alert or hook.
        if (singleProcesser != null) {
            singleProcesser.onDataServiceFailedData(this, event);
        }

        // The catches in onReceiveData set the code to an empty string, so parse errors take this
        // branch. When the activity has an alert, the kill-app alert is shown and onFail and the
        // listener are skipped.
        if ("".equals(event.getCode()) || "".equals(event.getCode())) { //에러

            //에러처리
            Context activity = this.listener != null ? this.listener.getContext() : null;
            if (activity instanceof BaseActivityInterface && ((BaseActivityInterface) activity).getAlert() != null) {
                ((BaseActivityInterface) activity).getAlert().showAlertKillApp(event.getMessage()); //예외처리 및 앱 강제종료
                return;
            }
        }

        // With SmartSafe on, failures reach onFail and the listener only when
        // SBSmartSafeAgent.isMessageShow is false. Otherwise the event is dropped here.
        if (Constants.isSmartSafe) { //스마트세이브 사용 유무
            if (!SBSmartSafeAgent.isMessageShow) { //스마트세이브 메시지 유무

                event.setSuperProcess(!onFail(event));
                if (listener != null) {
                    listener.onFailDataService(event); //실패처리
                }

            }
        } else {
            event.setSuperProcess(!onFail(event));
            if (listener != null) {
                listener.onFailDataService(event); //실패처리
            }

        }
    }

    /*****************************
     * RequestListener 함수들 끝
     *****************************/

    /**************************************************************
     **********************    템플릿 메소드    ****************************
     **************************************************************/
    /**
     * 온전하게 받았을 때
     *
     * @param event 이벤트발생
     * @return true - processing complete, false - continue processing
     */
    public boolean onReceive(final RequestEvent event) {
        // The default returns false, so superProcess becomes true: !false. The listener then
        // handles the event.
        return false;
    }

    /**
     * 올바르게 받지 않았을 때
     *
     * @param event 이벤트발생
     * @return true - processing complete, false - continue processing
     */
    public boolean onFail(final RequestEvent event) {
        // Same contract as onReceive. The default false leaves the failure to the listener with
        // superProcess true.
        return false;
    }

    /**
     * 온전하게 받았을 때
     *
     * @param event 이벤트발생
     * @return true - callback, false - messagebox
     */
    public boolean onReceivePreProcessing(final RequestEvent event) {
        // The default true lets onReceive and the listener run. Returning false suppresses both
        // for a successful reply.
        return true;
    }

    /**
     * RequestInfo에 공통정보 설정
     *
     * @param requestInfo
     * @param classInfo
     */
    private void setCommonInfo(RequestInfo requestInfo, HashMap<String, Object> classInfo) {
        // Applies the flags from getCommonInfo to the request, then rewrites the URL. Any
        // exception in the encoding or URL step is logged, and reqUrl keeps its earlier value.
        String useString = "";
        if (classInfo != null) {
            // The entries are unboxed as Boolean. getCommonInfo, the map's only producer here,
            // stores Boolean true or false values.
            if (classInfo.containsKey(RequestInfo.F("")) && (Boolean) classInfo.get(DataBinder.F(""))) {
                requestInfo.useCodeGuard = true;
                requestInfo.codeGuardName = (String) classInfo.get(RequestInfo.F(""));
            }

            if (classInfo.containsKey(DataBinder.F("")) && !(Boolean) classInfo.get(RequestInfo.F(""))) {
                requestInfo.useSmartSafe = false;
            }
            // The empty-string key holds the usage string from getCommonInfo. If it is absent, the
            // usage string stays empty.
            if (classInfo.containsKey("")) {
                useString = (String) classInfo.get("");
            }
        }
        try {
            // Encoded with the request's own reqEncType, so the upload path's empty encoding is
            // what reaches the encoder there.
            useString = URLEncoder.encode(useString, requestInfo.reqEncType);
            String listenerInfo = URLEncoder.encode(listener != null ? listener.getClass().getName() : "", requestInfo.reqEncType);
            // The URL is trimmed even when logging is off. A null reqUrl lands in the catch and is
            // only logged.
            String url = requestInfo.reqUrl.trim();
            if (Constants.isAddLog) {
                String customerNo = "";
                String phoneNo = "";
                if (getContext() != null) {
                    // The phone value comes from SystemInfo.getUUID2. The customer number is read
                    // from the stored login info and stays empty when there is none.
                    phoneNo = SystemInfo.getUUID2(getContext());

                    if (getContext().getApplicationContext() instanceof BaseApplication) {
                        BaseApplication baseApplication = (BaseApplication) getContext().getApplicationContext();
                        JSONObject loginInfo = baseApplication.getLoginInfo();
                        if (loginInfo != null) {
                            customerNo = loginInfo.optString(DataBinder.F(""));
                        }
                    }
                }
                // The listener class name, usage string, device id and customer number fill the
                // format in that order.
                String useStrPerson = String.format(RequestInfo.F(""), listenerInfo,
                        useString, phoneNo, customerNo);

                // The joining string depends on how the URL already ends, so the log data is
                // appended with whichever of the two fixed strings fits that ending.
                if(url.endsWith(DataBinder.F(""))) {
                    url = url + RequestInfo.F("") + useStrPerson;
                }else{
                    url = url + DataBinder.F("")+useStrPerson;
                }
            }

            requestInfo.reqUrl = url;
        } catch (Exception e) {
            log.error(e);
        }
    }

    /**
     * classInfo에 공통정보를 설정
     *
     * @param reqParam
     * @param reqInputParam
     * @return
     */
    private HashMap<String, Object> getCommonInfo(DataSet reqParam, DataSet reqInputParam) {
        // Collects per-request flags: code-guard entries when Constants.isCodeGuard is set,
        // SmartSafe false entries when Constants.isSmartSafe is set, and the usage string. Because
        // the body is checked after the header, its entries overwrite the header's for the same
        // key.
        HashMap<String, Object> map = new HashMap<String, Object>();
        if (Constants.isCodeGuard) { //코드가드 사용 유무
            if (reqParam != null && "".equals(reqParam.findString(DataBinder.F("")))) {
                map.put(RequestInfo.F(""), true);
                map.put(DataBinder.F(""), reqParam.findString(RequestInfo.F("")));
            }
            if (reqInputParam != null && "".equals(reqInputParam.findString(DataBinder.F("")))) {
                map.put(RequestInfo.F(""), true);
                map.put(DataBinder.F(""), reqInputParam.findString(RequestInfo.F("")));
            }
        }
        if (Constants.isSmartSafe) { //스마트세이프 사용 유무
            if (reqParam != null && "".equals(reqParam.findString(DataBinder.F("")))) {
                map.put(RequestInfo.F(""), false);
            }
            if (reqInputParam != null && "".equals(reqInputParam.findString(DataBinder.F("")))) {
                map.put(RequestInfo.F(""), false);
            }
        }
        String useString = "";
        // Only the body DataSet supplies the usage string. notNullString turns a null key into an
        // empty string.
        if (reqInputParam != null)
            useString = StringUtil.notNullString(reqInputParam.getKey());

        map.put("", useString);

        return map;
    }

    public String makeDownloadPath(String reqUrl, String downPath) {
        if (downPath == null) {
            // Requires a non-null context on this branch. split takes a regular expression, and a
            // name with no match yields one element, so the whole class name is used.
            String[] reqClass = getContext().getClass().getName().split(RequestInfo.F(""));

            String uploadFileName = reqClass[reqClass.length - 1];

            final File f = getContext().getFilesDir();
            // Creates the app's files directory if it is missing, before the per-class folder is
            // made under it.
            if (!f.exists()) {
                f.mkdirs();
            }

            final File file = new File(f.getAbsolutePath(), uploadFileName);
            if (!file.exists()) {
                // The per-class folder is a directory. The downloaded file goes inside it.
                file.mkdirs();
            }

            String fileUrl = reqUrl;

            String search = RequestInfo.F("");
            // Both patterns are regular expressions removed from the whole URL. The last piece
            // after splitting becomes the file name, or the whole remainder if nothing splits.
            fileUrl = fileUrl.replaceAll(DataBinder.F(""), "").replaceAll(search, "");
            String[] fileUrlClass = fileUrl.split(DataBinder.F(""));

            final File uploadFile = new File(file.getAbsolutePath(), fileUrlClass[fileUrlClass.length - 1]);
            downPath = uploadFile.getAbsolutePath();
        } else {
            // For a given path, only the parent directory is created. The path must have a parent
            // component, because getParentFile is dereferenced.
            File file = new File(downPath).getParentFile();
            if (!file.exists()) {
                file.mkdirs();
            }
        }
        return downPath;
    }

}
