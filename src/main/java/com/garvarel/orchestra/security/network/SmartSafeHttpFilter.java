/*
 * Wraps an HttpClient so that POST requests go through a SmartSafe handshake, driven by
 * X-SmartSafe-* headers, before or while the real request is sent. execute and both
 * doAutoValidation overloads fill shared per-call fields (targetHost, originalRequest,
 * requestHeaders). They run a version check through executeVersionCheck and handleVersionCheck
 * until one completes, then send either a pre-request or a status-tagged copy of the request, and
 * handleResponse takes the reply. handleResponse reads the status, result, action and message
 * headers, then returns the reply, sends the original request, answers a challenge body through
 * executeSmartSafeRequest, or hands the action and message to the agent and returns null. These
 * fields are rewritten on every call, so calls on one instance must not overlap; setClient must
 * come before any request, and the agent must be set before a reply reaches onAction or
 * downloadEngine.
 */
package com.garvarel.orchestra.security.network;

import android.content.Context;

import com.garvarel.orchestra.security.service.SmartSafeAgent;
import com.garvarel.orchestra.security.service.SmartSafeService;
import com.garvarel.orchestra.security.util.SmartSafeHeader;

import java.net.URI;
import java.net.URLDecoder;
import java.util.List;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class SmartSafeHttpFilter implements SmartSafeClient {
    private static final String TAG = "SmartSafeHttpFilter";

    private Context context = null;
    private SmartSafeService ssafeService = null;
    private SmartSafeAgent ssafeAgent = null;
    /**
     * Must be set through setClient before any request, since every network call here goes through
     * it; showClientCookies also casts it to DefaultHttpClient.
     */
    private HttpClient httpClient = null;

    /**
     * Per-call state: execute sets all three from the incoming request, while the doAutoValidation
     * overloads set targetHost and originalRequest but leave requestHeaders as the last execute
     * call stored them, null before any such call.
     */
    private HttpHost targetHost = null;
    private HttpUriRequest originalRequest = null;
    private Header[] requestHeaders = null;
    /**
     * Status sent with ordinary requests by execute: starts at "1", becomes "3" once a reply
     * carries status "2" with result "200", and falls back to "1" on result "940" or a failed
     * check.
     */
    private String smartSafeStatus = null;
    /**
     * Set by executePreRequest just before sending and cleared by handleResponse when it processes
     * a reply, so handleResponse can tell a pre-request reply from others even when the result is
     * not "300".
     */
    private boolean preRequestSent = false;
    /**
     * When false, handleResponse returns any reply untouched; it is set true at the start of each
     * validated call and cleared as a flow ends, which lets the nested call after a "200"
     * pre-request reply return the original reply as is.
     */
    private boolean validationWorking = true;
    /**
     * Stays true until handleVersionCheck runs once; a send that throws before reaching it leaves
     * the flag set, so the version check is tried again on the next call.
     */
    private boolean versionCheckPending = true;
    /**
     * Set by doAutoValidation and cleared by execute; while set, handleResponse returns a
     * successful handshake reply instead of sending originalRequest.
     */
    private boolean autoValidating = false;
    /**
     * Exposed through isChecking; doAutoValidation sets it and handleResponse clears it as a flow
     * ends.
     */
    protected boolean mIsChecking = false;

    /**
     * With no service, execute passes requests straight to the client until setSsafeService is
     * called.
     */
    public SmartSafeHttpFilter(Context context) {
        this(
                context,
                null);
    }

    public SmartSafeHttpFilter(Context context, SmartSafeService smartSafeService) {
        this.context = context;
        this.ssafeService = smartSafeService;
        this.smartSafeStatus = "1";
    }

    @Override
    public SmartSafeService getSsafeService() {
        return this.ssafeService;
    }

    @Override
    public void setSsafeService(SmartSafeService ssafeService) {
        this.ssafeService = ssafeService;
    }

    @Override
    public SmartSafeAgent getSsafeAgent() {
        return ssafeAgent;
    }

    @Override
    public void setSsafeAgent(SmartSafeAgent ssafeAgent) {
        this.ssafeAgent = ssafeAgent;
    }

    public HttpClient getClient() {
        return httpClient;
    }

    public void setClient(HttpClient client) {
        this.httpClient = client;
    }

    @Override
    public boolean isChecking() {
        return mIsChecking;
    }

    // HttpClient.execute()를 대행하는 메소드
    public HttpResponse execute(HttpUriRequest request) throws Exception {
        String requestInfo = request.getRequestLine().toString();

        // Marks an ordinary request, so after a successful pre-request handleResponse sends the
        // original request instead of returning the handshake reply.
        autoValidating = false;
        try {
            // Without a service there is no handshake: the request goes straight through, and an
            // exception from the client is swallowed and reported as a null response.
            if (this.ssafeService == null) {
                validationWorking = false;
                return this.httpClient.execute(request);
            }
        } catch (Exception e) {
            validationWorking = false;
            return null;
        }

        validationWorking = true;
        // A URI without a port gives -1, which HttpHost treats as the scheme's default port.
        targetHost = new HttpHost(request.getURI().getHost(), request.getURI().getPort(), request.getURI().getScheme());
        originalRequest = request;
        requestHeaders = request.getAllHeaders();
        try {
            // While the check is pending, the request's own body is posted to its URI as a status
            // "0" version check. Any non-null outcome ends execute, so a version-check reply,
            // which already carried the original body, is returned as this call's result.
            if (versionCheckPending) {
                Object requestReturn = executeVersionCheck(originalRequest);

                if (requestReturn != null) {  // 버전체크
                    // A String outcome is the update payload from a result "400" reply; the agent
                    // downloads it and the caller gets null instead of a response.
                    if (requestReturn instanceof String) {
                        // Update service
                        ssafeAgent.downloadEngine(requestReturn.toString());
                        return null;
                    }
                    return (HttpResponse) requestReturn;
                }
            }

            // A body naming any entry of SmartSafeHeader.SAFE_CHECK_URLS triggers a status "2"
            // pre-request to /requestRandomKey.jsp, after which handleResponse decides whether
            // originalRequest is sent.
            if (hasSafeCheckUrl(request)) {
                // Use alternative method to dispatch the request here.
                return executePreRequest();
            } else {
                // Otherwise the request is rebuilt as a POST to the same URI with the original
                // headers plus the current status, so the server can validate and answer in one
                // exchange.
                HttpPost smartSafePost = new HttpPost(request.getRequestLine().getUri());  // target URI
                smartSafePost.setHeaders(requestHeaders); 								// New headers
                smartSafePost.setHeader("X-SmartSafe-Status", smartSafeStatus);
                String originalContent = "";
                // originalRequest must be an HttpPost; any other type throws ClassCastException,
                // which the outer catch rethrows after clearing validationWorking.
                HttpEntity requestEntity = ((HttpPost) originalRequest).getEntity();  // get entity param
                if (requestEntity != null) {
                    originalContent = EntityUtils.toString(requestEntity);
                }
                String preRequestContent = "";
                // After a successful status "2" exchange the field is "3" and the checked
                // parameters are sent; otherwise the pre-request parameters are sent.
                if ("3".equals(smartSafeStatus)) {
                    preRequestContent = ssafeService.getCheckedRequestParam(context);
                } else {
                    preRequestContent = ssafeService.getPreRequestParam(context);
                }
                // Service parameters go first, then the original form body: "a=1" and "b=2" become
                // "a=1&b=2", and an empty original body leaves a trailing "&".
                preRequestContent = preRequestContent + "&" + originalContent;
                // The new body keeps the original entity's charset, or euc-kr when there is no
                // entity or it declares none, and the content type names the same charset.
                String charset = "euc-kr";
                if (requestEntity != null) {
                    charset = EntityUtils.getContentCharSet(requestEntity);
                }
                if (charset == null) charset = "euc-kr";
                StringEntity preRequestEntity = new StringEntity(preRequestContent, charset);
                preRequestEntity.setContentType("application/x-www-form-urlencoded; charset=" + charset);

                String contentTypeKey = preRequestEntity.getContentType().getName();
                String contentTypeValue = preRequestEntity.getContentType().getValue();
                smartSafePost.setEntity(preRequestEntity);

                // Sent through targetHost, the host taken from the original request's URI; the
                // reply drives the rest of the handshake.
                return handleResponse(httpClient.execute(targetHost, smartSafePost));
            }
        } catch (Exception e) {
            validationWorking = false;
            throw e;
        }
    }

    /**
     * Reads the POST body as a string and reports whether it contains any entry of
     * SmartSafeHeader.SAFE_CHECK_URLS; a missing body, a non-POST request or a read error gives
     * false.
     */
    private static boolean hasSafeCheckUrl(HttpRequest request) {
        try {
            HttpEntity requestEntity = ((HttpPost) request).getEntity();  // get entity param
            if (requestEntity == null) {
                return false;
            }
            String entityContent = EntityUtils.toString(requestEntity);

            for (String url : SmartSafeHeader.SAFE_CHECK_URLS) {
                if (entityContent.contains(url)) {
                    return true;
                }
            }
            return false;
        } catch (Exception e) {
            // Ignore
            return false;
        }
    }

    // 대상 호스트에 버전체크 후 /requestRandomKey.jsp 사전 요청을 보낸다
    @Override
    public void doAutoValidation(HttpHost _targetHost) {
    	
    	// Cleared by handleResponse, or here when the run ends at the version check or on an
    	// exception.
    	mIsChecking = true;
    	
        // Unlike execute, this does not refresh requestHeaders, so the pre-request carries the
        // headers of the last execute call.
        targetHost = _targetHost;
        autoValidating = true;
        validationWorking = true;
        // originalRequest becomes a body-less POST to /requestCheck.jsp, the URI that
        // executeSmartSafeRequest posts a challenge answer to.
        originalRequest = new HttpPost(targetHost.toURI() + "/requestCheck.jsp");
        try {
            if (versionCheckPending) {
                // The version check goes to /requestRandomKey.jsp; any non-null outcome, response
                // or update payload, ends the run here without a pre-request.
                Object requestReturn = executeVersionCheck(new HttpPost(targetHost.toURI() + "/requestRandomKey.jsp"));
                if (requestReturn != null) {
                    if (requestReturn instanceof String) {
                        ssafeAgent.downloadEngine(requestReturn.toString());
                    }
                    mIsChecking = false;
                    return;
                }
            }
            // The reply is handled inside handleResponse and the returned response is dropped, so
            // the outcome reaches callers only through isChecking and the agent callbacks.
            executePreRequest();
        } catch (Exception e) {
            mIsChecking = false;
        }
    }

    @Override
    public void doAutoValidation(HttpHost _targetHost, int port) {
    	mIsChecking = true;

    	autoValidating = true;
        validationWorking = true;
        try {
            targetHost = new HttpHost(_targetHost.getHostName(), port, _targetHost.getSchemeName());
            URI uri = new URI(_targetHost.getSchemeName(), null, _targetHost.getHostName(), port, "/requestCheck.jsp", null, null);
            originalRequest = new HttpPost(uri);
            if (versionCheckPending) {
                URI uri2 = new URI(_targetHost.getSchemeName(), null, _targetHost.getHostName(), port, "/requestRandomKey.jsp", null, null);
                Object requestReturn = executeVersionCheck(new HttpPost(uri2));
                if (requestReturn != null) {
                    if (requestReturn instanceof String) {
                        ssafeAgent.downloadEngine(requestReturn.toString());
                    }
                    mIsChecking = false;
                    return;
                }
            }
            executePreRequest();
        } catch (Exception e) {
            mIsChecking = false;
        }
    }

    // 상태 2로 사전 요청을 보내고 응답을 처리한다
    private HttpResponse executePreRequest() throws Exception {
        // /requestRandomKey.jsp 호출
        HttpPost smartSafePost = new HttpPost("/requestRandomKey.jsp");  // target URI
        // Copies the headers stored by the last execute call, then forces status "2"; the
        // path-only URI is resolved against targetHost.
        smartSafePost.setHeaders(requestHeaders); // New headers
        smartSafePost.setHeader("X-SmartSafe-Status", "2");

        // The body holds the pre-request parameters alone, with no original form data appended.
        String preRequestContent = ssafeService.getPreRequestParam(context);
        StringEntity preRequestEntity = new StringEntity(preRequestContent);
        preRequestEntity.setContentType("application/x-www-form-urlencoded; charset=euc-kr");
        smartSafePost.setEntity(preRequestEntity);

        // Set before sending so that handleResponse treats the reply as the pre-request answer
        // even if it lacks a "300" result.
        preRequestSent = true;

        return handleResponse(httpClient.execute(targetHost, smartSafePost));
    }

    // handleResponse 에서 응답 본문을 받아 원래 요청을 다시 보낸다
    private HttpResponse executeSmartSafeRequest(String validationToken) throws Exception {
        try {
            String originalContent = "";
            // Posts to originalRequest's URI with status "2". The pre-request reply body is the
            // token passed to getRequestParam, whose output is prepended to the original body as
            // in execute.
            HttpPost smartSafePost = new HttpPost(originalRequest.getRequestLine().getUri());  // target URI
            smartSafePost.setHeaders(requestHeaders); // New headers
            smartSafePost.setHeader("X-SmartSafe-Status", "2");
            HttpEntity requestEntity = ((HttpPost) originalRequest).getEntity();  // get entity param
            if (requestEntity != null) {
                originalContent = EntityUtils.toString(requestEntity);
            }

            String requestContent = ssafeService.getRequestParam(context, validationToken);
            requestContent = requestContent + "&" + originalContent;
            String charset = "euc-kr";
            if (requestEntity != null) {
                charset = EntityUtils.getContentCharSet(requestEntity);
            }
            if (charset == null) charset = "euc-kr";
            StringEntity requestStringEntity = new StringEntity(requestContent, charset);
            requestStringEntity.setContentType("application/x-www-form-urlencoded; charset=" + charset);
            String contentTypeKey = requestStringEntity.getContentType().getName();
            String contentTypeValue = requestStringEntity.getContentType().getValue();
            smartSafePost.setEntity(requestStringEntity);

            // preRequestSent is already false here, so the reply comes back into this method only
            // if it again carries result "300".
            return handleResponse(httpClient.execute(targetHost, smartSafePost));
        } catch (Exception e) {
            throw e;
        }
    }

    // X-SmartSafe-* 응답 헤더에 따라 검증 흐름을 이어간다
    public HttpResponse handleResponse(HttpResponse response) throws Exception {
        try {
            // A null reply ends validation and is passed on as null.
            if (response == null) {
                validationWorking = false;
                return response;
            }

            // Once a flow has ended, replies pass through untouched; this is how the nested call
            // after a "200" pre-request reply returns the original reply unchanged.
            if (validationWorking == false) {
                return response;
            }

            Header smartSafeStatusHeader = response.getFirstHeader("X-SmartSafe-Status");
            // This local holds the reply's status and shadows the field; the field changes only
            // through this.smartSafeStatus.
            String smartSafeStatus = null;
            // Counts which of the four SmartSafe headers (status, result, action, message) are
            // absent; all four missing means the server answered without SmartSafe.
            int smartSafeHeaderNullCount = 0;
            if (smartSafeStatusHeader != null) {
                smartSafeStatus = smartSafeStatusHeader.getValue();
            } else {
                smartSafeHeaderNullCount++;
            }

            Header smartSafeResultHeader = response.getFirstHeader("X-SmartSafe-Result");
            String smartSafeResult = null;
            if (smartSafeResultHeader != null) {
                smartSafeResult = smartSafeResultHeader.getValue();
            } else {
                smartSafeHeaderNullCount++;
            }

            Header smartSafeActionHeader = response.getFirstHeader("X-SmartSafe-Action");
            String smartSafeAction = null;
            if (smartSafeActionHeader != null) {
                smartSafeAction = smartSafeActionHeader.getValue();
            } else {
                smartSafeHeaderNullCount++;
            }
            String smartSafeMessage = null;
            Header smartSafeMessageHeader = response.getFirstHeader("X-SmartSafe-Message");
            if (smartSafeMessageHeader != null) {
                // The message header is URL-decoded with the reply entity's charset, or euc-kr
                // when the entity is absent or declares none.
                String enc = "euc-kr";
                if (response.getEntity() != null) {
                    enc = EntityUtils.getContentCharSet(response.getEntity());
                }
                smartSafeMessage = URLDecoder.decode(smartSafeMessageHeader.getValue(), (enc != null) ? enc : "euc-kr");
            } else {
                smartSafeHeaderNullCount++;
            }

            // Case 1. SmartSafe 헤더가 없는 경우 http status 가 정상일 때만 원 요청으로 넘어간다.
            if (smartSafeHeaderNullCount == 4) {
                // S-HTTP-Status supplies the code to test and gives 0 when absent, so a missing
                // header passes; a non-numeric value throws NumberFormatException to the caller.
                Header smartSafeHttpStatusHeader = response.getFirstHeader("S-HTTP-Status");
                int httpRespCode = (smartSafeHttpStatusHeader != null) ? Integer.valueOf(smartSafeHttpStatusHeader.getValue()).intValue() : 0;
                // Only a reply to a pre-request moves on; a code of 400 or more, or any other
                // header-less reply, falls through to the end and is returned with the flags
                // cleared.
                if (httpRespCode < 400 && preRequestSent) { // 정상 응답인 경우
                    preRequestSent = false;
                    if (autoValidating)
                    {
                        return response;
                    }

                    // validationWorking is still true here but preRequestSent is now false, so a
                    // header-less reply to the original request falls through to the end of this
                    // method and is returned.
                    return handleResponse(executeOriginalRequest());   // 정상적인 경우 원 요청으로 넘어감
                }
            } else if ("940".equals(smartSafeResult)) {
                // 보안엔진 종료 요청
                this.smartSafeStatus = "1";
                // Result "940" resets ordinary requests to status "1" and hands the action and
                // message to the agent, and the caller gets null.
                mIsChecking = false;
                validationWorking = false;
                ssafeAgent.onAction(smartSafeAction, smartSafeMessage);
                return null;
            } else if ("300".equals(smartSafeResult) || preRequestSent) {
                // Entered on result "300" or for any reply to a pre-request; the body read here is
                // the challenge token unless the result is "200".
                preRequestSent = false;
                String responseEntity = null;

                if (response.getEntity() != null) {
                    responseEntity = EntityUtils.toString(response.getEntity());
                }

                // A "200" here can only come with preRequestSent, meaning the pre-request passed.
                // Auto runs return this reply; ordinary calls send the original request and get
                // its reply back untouched because validationWorking is now false.
                if ("200".equals(smartSafeResult)) {  // 보안엔진 유효성 정상
                    validationWorking = false;
                    if (autoValidating)  // 유효성 체크 중인 경우라면 검증 성공을 알려줌!
                    {
                        mIsChecking = false;
                        
                        return response;
                    }
                    return handleResponse(executeOriginalRequest());
                } else {
                    // Any other result with a body answers the challenge through
                    // executeSmartSafeRequest; with no body the agent gets the action and null is
                    // returned.
                    if (responseEntity != null) {
                        return executeSmartSafeRequest(responseEntity);
                    }

                    mIsChecking = false;

                    validationWorking = false;
                    ssafeAgent.onAction(smartSafeAction, smartSafeMessage);
                    return null;
                }
            } else if ("2".equals(smartSafeStatus) && "200".equals(smartSafeResult)) {
                // 상태 2 요청의 결과가 OK인 경우
                this.smartSafeStatus = "3";
                // The field just set to "3" makes later execute calls send status "3" with the
                // checked parameters.
                mIsChecking = false;
            } else if (("200".equals(smartSafeResult)) || ("1".equals(smartSafeStatus))) {
                // Result "200", or reply status "1", ends the check and the reply is returned.
                mIsChecking = false;
            } else {
                // 1. 보안엔진 결과 오류 및 무결성 체크 실패
                mIsChecking = false;
                // Any other combination, such as status "2" with a non-"200" result, resets to
                // status "1", alerts the agent and returns null.
                this.smartSafeStatus = "1";
                validationWorking = false;
                ssafeAgent.onAction(smartSafeAction, smartSafeMessage);
                return null;
            }

            // Branches that fall through end the flow here, clearing both flags and returning the
            // reply.
            mIsChecking = false;
            validationWorking = false;
            return response;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Sends the original request after a successful handshake. A body without "app_div=" is posted
     * again to the same URI with the pre-request parameters prepended; otherwise originalRequest
     * itself is sent.
     */
    private HttpResponse executeOriginalRequest() throws Exception {
        HttpEntity entity = ((HttpPost) originalRequest).getEntity();  // get entity param
        String orgContent = "";
        if (entity != null) {
            orgContent = EntityUtils.toString(entity);
        }

        if (orgContent.indexOf("app_div=") == -1) {
            // The rebuilt POST copies no headers from the original request.
            HttpPost originalQueryPost = new HttpPost(originalRequest.getRequestLine().getUri());

            String preRequestContent = ssafeService.getPreRequestParam(context);
            preRequestContent = preRequestContent + "&" + orgContent;

            String charset = "euc-kr";
            if (entity != null) {
                charset = EntityUtils.getContentCharSet(entity);
            }
            if (charset == null) charset = "euc-kr";

            StringEntity preRequestEntity = new StringEntity(preRequestContent, charset);
            preRequestEntity.setContentType("application/x-www-form-urlencoded; charset=" + charset);

            originalQueryPost.setEntity(preRequestEntity);
            String postContent = EntityUtils.toString(preRequestEntity);

            return httpClient.execute(targetHost, originalQueryPost);
        } else {

            return httpClient.execute(originalRequest);
        }
    }

    /**
     * Posts the given request's body to its URI with status "0" and the pre-request parameters
     * prepended as in execute, then returns handleVersionCheck's reading of the reply; the
     * parameter shadows the originalRequest field.
     */
    private Object executeVersionCheck(HttpUriRequest originalRequest) throws Exception {
        String orgUri = originalRequest.getRequestLine().getUri();
        HttpPost preRequestPost = new HttpPost(originalRequest.getRequestLine().getUri());
        // Headers come from the stored requestHeaders, not from the request passed in.
        preRequestPost.setHeaders(requestHeaders); 								// New headers
        preRequestPost.setHeader("X-SmartSafe-Status", "0");

        String originalContent = "";
        HttpEntity requestEntity = ((HttpPost) originalRequest).getEntity();  	// get entity param
        if (requestEntity != null) {
            originalContent = EntityUtils.toString(requestEntity);
        }
        String preRequestContent = ssafeService.getPreRequestParam(context);
        preRequestContent = preRequestContent + "&" + originalContent;

        String charset = "euc-kr";
        if (requestEntity != null) {
            charset = EntityUtils.getContentCharSet(requestEntity);
        }
        if (charset == null) charset = "euc-kr";
        StringEntity preRequestEntity = new StringEntity(preRequestContent, charset);
        preRequestEntity.setContentType("application/x-www-form-urlencoded; charset=" + charset);

        String contentTypeKey = preRequestEntity.getContentType().getName();
        String contentTypeValue = preRequestEntity.getContentType().getValue();
        preRequestPost.setEntity(preRequestEntity);

        return handleVersionCheck(httpClient.execute(targetHost, preRequestPost));
    }

    /**
     * Returns the reply itself to end the caller's flow (no SmartSafe headers, status "1" with
     * result "200", or result "940"). It returns the body String when a "400" result carries one,
     * and null to let the caller go on, including after a read error.
     */
    private Object handleVersionCheck(HttpResponse response) {
        // Cleared first, so any completed exchange, even one with a null reply, stops later
        // version checks.
        versionCheckPending = false;
        if (response == null) {
            return null;
        }

        try {
            Header smartSafeStatusHeader = response.getFirstHeader("X-SmartSafe-Status");
            String smartSafeStatus = null;
            int smartSafeHeaderNullCount = 0;
            if (smartSafeStatusHeader != null) {
                smartSafeStatus = smartSafeStatusHeader.getValue();
            } else {
                smartSafeHeaderNullCount++;
            }

            Header smartSafeResultHeader = response.getFirstHeader("X-SmartSafe-Result");
            String smartSafeResult = null;
            if (smartSafeResultHeader != null) {
                smartSafeResult = smartSafeResultHeader.getValue();
            } else {
                smartSafeHeaderNullCount++;
            }

            Header smartSafeActionHeader = response.getFirstHeader("X-SmartSafe-Action");
            String smartSafeAction = null;
            if (smartSafeActionHeader != null) {
                smartSafeAction = smartSafeActionHeader.getValue();
            } else {
                smartSafeHeaderNullCount++;
            }
            String smartSafeMessage = null;
            Header smartSafeMessageHeader = response.getFirstHeader("X-SmartSafe-Message");
            if (smartSafeMessageHeader != null) {
                String enc = "euc-kr";
                if (response.getEntity() != null) {
                    enc = EntityUtils.getContentCharSet(response.getEntity());
                }
                smartSafeMessage = URLDecoder.decode(smartSafeMessageHeader.getValue(), (enc != null) ? enc : "euc-kr");
            } else {
                smartSafeHeaderNullCount++;
            }

            if (smartSafeHeaderNullCount == 4) {
                return response;
            } else if ("1".equals(smartSafeStatus) && "200".equals(smartSafeResult)) {
                // 정상 종료
                return response;
            } else if ("940".equals(smartSafeResult)) {
                // 보안엔진 종료 요청
                this.smartSafeStatus = "1";
                // Result "940" resets ordinary requests to status "1" and notifies the agent, yet
                // the reply is still returned, which ends the caller's flow.
                validationWorking = false;
                ssafeAgent.onAction(smartSafeAction, smartSafeMessage);
                return response;
            } else {
                String responseEntity = null;
                if (response.getEntity() != null) {
                    responseEntity = EntityUtils.toString(response.getEntity());
                }
                // Only a "400" result with a body yields an update payload; other results fall
                // through to null, so the caller goes on to the pre-request or the rebuilt
                // request.
                if ("400".equals(smartSafeResult) && responseEntity != null) {
                    // 보안엔진 업데이트 필요
                    return responseEntity;
                }
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Walks the client's cookie store and formats each cookie with toString; the cast requires a
     * DefaultHttpClient, and an empty store returns at once.
     */
    public void showClientCookies(String _preReq) {
        String preReq = _preReq;
        String httpClientName = httpClient.getClass().getName();

        List<Cookie> cookies = ((DefaultHttpClient) httpClient).getCookieStore().getCookies();
        if (cookies.isEmpty()) {
            return;
        }

        int count = cookies.size();
        for (int i = 0; i < count; i++) {
            Cookie cookie = (Cookie) cookies.get(i);
            String aCookie = cookie.toString();
        }
    }

    /**
     * Builds local strings from the prefix and each header of originalRequest and of the given
     * request; a null request on either side is skipped.
     */
    public void showPostHeaders(String _preReq, HttpUriRequest aRequest) {
        String preReq = _preReq;

        String orgString = "";
        String newString = "";

        orgString += preReq + ": ORIGINAL request=" + originalRequest + "||" + "CUSTOM request=" + aRequest;

        if (originalRequest != null) {
            Header[] orgHeaders = originalRequest.getAllHeaders();

            if (orgHeaders.length == 0)//No headers
            {
                String empty = preReq;
            } else {
                for (int i = 0, max = orgHeaders.length; i < max; ++i) {
                    orgString += preReq + orgHeaders[i].getName() + ": " + orgHeaders[i].getValue();
                }
            }
        }

        if (aRequest != null) {
            Header[] aHeaders = aRequest.getAllHeaders();

            if (aHeaders.length == 0)//No headers
            {
                String empty = preReq;
            } else {
                for (int i = 0, max = aHeaders.length; i < max; ++i) {
                    newString += preReq + aHeaders[i].getName() + ": " + aHeaders[i].getValue();
                }
            }
        }
    }

}
