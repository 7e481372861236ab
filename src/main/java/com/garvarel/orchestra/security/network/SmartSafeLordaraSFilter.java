/*
 * Wraps an SHTTPCommunicator so that outgoing POST requests pass through a SmartSafe handshake
 * before their responses reach the caller's handler. The first call only sends a key request.
 * Later calls rewrite the request body with parameters from the service and add an
 * X-SmartSafe-Status header. Every reply goes to internalHandler, which reads the X-SmartSafe-*
 * headers and then re-sends, resends with server-supplied parameters, hands control to the agent,
 * or passes the response on. The host, request and handler fields hold the single call in flight,
 * so a new execute or executeCheck replaces the previous one, while status, initialRound,
 * randomKeyPending and autoValidating carry the handshake between replies.
 */
package com.garvarel.orchestra.security.network;

import android.content.Context;
import android.util.Log;

import com.garvarel.orchestra.security.service.SmartSafeAgent;
import com.garvarel.orchestra.security.service.SmartSafeService;
import com.garvarel.orchestra.security.util.SmartSafeHeader;
import com.lordara.android.sfilter.client.SHTTPCommunicator;
import com.lordara.android.sfilter.client.SHTTPResponseHandler;

import java.net.URLDecoder;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.entity.StringEntity;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;


public class SmartSafeLordaraSFilter implements SmartSafeClient {

    private Context context = null;
    private SmartSafeService ssafeService = null;
    private SmartSafeAgent ssafeAgent = null;
    private SHTTPCommunicator client = null;
    /**
     * Starts at "1" and becomes "3" after a reply with status "2" and result "200". It is reset to
     * "1" on a failing result, and execute uses it to choose which service parameters to prepend.
     */
    private String status = null;
    /**
     * The host, request and handler of the call in flight, kept so internalHandler can replay or
     * answer it; handleError sets all three to null.
     */
    private HttpHost host;
    private HttpRequest request;
    private SHTTPResponseHandler handler;
    /**
     * Set once executePreRequest has sent its request; handleResponse clears it when it consumes
     * the matching reply.
     */
    private boolean randomKeyPending = false;
    /**
     * Stays true until the first reply that carries at least one SmartSafe header, so until then
     * every execute or executeCheck only requests a key.
     */
    private boolean initialRound = true;
    /**
     * While true, handshake replies go straight to the stored handler instead of replaying the
     * stored request; execute resets it and doAutoValidation sets it.
     */
    private boolean autoValidating = false;
    protected boolean mIsChecking = false;

    private static final String TAG = "OrchestraSafeLordaraSFilter";

    /**
     * With a null service, execute forwards requests unchanged to the communicator.
     */
    public SmartSafeLordaraSFilter(Context context, SmartSafeService service) {
        this.context = context;
        this.ssafeService = service;

        this.status = "1";
    }

    public SmartSafeLordaraSFilter(Context context) {
        this(context, null);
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
        return this.ssafeAgent;
    }

    @Override
    public void setSsafeAgent(SmartSafeAgent ssafeAgent) {
        this.ssafeAgent = ssafeAgent;
    }

    public SHTTPCommunicator getClient() {
        return this.client;
    }

    public void setClient(SHTTPCommunicator client) {
        this.client = client;
    }

    @Override
    public boolean isChecking() {
        return this.mIsChecking;
    }

    /**
     * Returns true once the request is handed to the key or pre-request step; otherwise returns
     * the communicator's result for the rewritten request, or false if building it throws. The
     * responseHandler argument must be an SHTTPResponseHandler.
     */
    public boolean execute(HttpHost host, final HttpRequest request,
            Object responseHandler, HttpContext context) {
        String start_msg = "execute: [START] " +
            host.toURI() + " " +
            request.getRequestLine() + "," + this.handler;
        String end_msg = null;
        this.autoValidating = false;
        try {
            if (this.ssafeService == null) {
                this.client.execute(host, request,
                    (SHTTPResponseHandler) responseHandler);
                return true;
            }
        } catch(Exception e) { }

        // Stored before any branch so internalHandler can replay this request after the handshake
        // reply arrives.
        this.host = host;
        this.request = request;
        this.handler = (SHTTPResponseHandler) responseHandler;
        try {
            // On the first call only the key request goes out; handleResponse later calls execute
            // again with the stored request, when initialRound is false.
            if (this.initialRound) {
                this.requestRandomKey();
                return true;
            }
            if (this.containsSafeCheckUrl(this.request)) {
                this.executePreRequest(this.host, this.request);
                return true;
            }
            // The rewritten POST keeps the original URI, but its body is rebuilt below, so the
            // original request object is not sent.
            final HttpPost _request = new HttpPost(this.request.getRequestLine().getUri());

            _request.setHeader(
                    "X-SmartSafe-Status", this.status);

            HttpEntity entity = ((HttpPost) this.request).getEntity();
            String contents = "";
            if (entity != null) contents = EntityUtils.toString(entity);


            // For example, with status "3" a body "a=1" becomes the checked-request parameters
            // followed by "&a=1"; any other status prepends the pre-request parameters instead.
            contents = "3".equals(this.status)?this.ssafeService.getCheckedRequestParam(this.context)+"&"+contents:
                this.ssafeService.getPreRequestParam(this.context)+"&"+contents;
            // The original entity's charset is reused, falling back to euc-kr when there is no
            // entity or it declares none.
            String cset = "euc-kr";
            if(entity != null) {
                cset = EntityUtils.getContentCharSet(entity);
            }
            if (cset == null) cset = "euc-kr";
            StringEntity se= new StringEntity(contents, cset);
            se.setContentType("application/x-www-form-urlencoded; charset="+cset);
            _request.setEntity(se);

            end_msg = "execute: [END]," + this.handler;
            return this.client.execute(host, _request, this.internalHandler);
        } catch(Exception e) {
            Log.getStackTraceString(e);
        }
        return false;
    }

    /**
     * Reads the POST body as text and reports whether it contains any of SAFE_CHECK_URLS. It
     * returns false for a missing body, and also for a non-POST request or a read failure, since
     * both exceptions are caught.
     */
    private static boolean containsSafeCheckUrl(HttpRequest request) {
        try {
            HttpEntity entity = ((HttpPost) request).getEntity();
            if (entity == null) return false;

            String text = EntityUtils.toString(entity);
            for (String url : SmartSafeHeader.SAFE_CHECK_URLS) {
                if (text.contains(url)) return true;
            }
        } catch(Exception e) { }
        return false;
    }

    /**
     * Marks the run as auto-validation and routes a /requestCheck.jsp POST through executeCheck.
     * The local handler only builds message strings, so the outcome is not reported anywhere by
     * it.
     */
    @Override
    public void doAutoValidation(HttpHost host) {
        this.autoValidating = true;
        this.executeCheck(host,
            new HttpPost("/requestCheck.jsp") ,
            new SHTTPResponseHandler() {
                @Override
                public final void handleResponse(HttpRequest request,
                        HttpResponse response) {
                    final String msg = "doAutoValidation: [END] HttpRequest=" + request.getRequestLine() +
                        " HttpResponse=" + response.toString();
                }

                @Override
                public final void handleError(HttpRequest request, Throwable error) {
                    final String msg = "doAutoValidation: [ERROR] HttpRequest=" + request.getRequestLine() +
                        " Error=" + Log.getStackTraceString(error);
                }
            }, null);
    }

    /**
     * The delay argument is not used; the check starts at once.
     */
    @Override
    public void doAutoValidation(HttpHost host, int milliseconds) {
        this.doAutoValidation(host);
    }

    /**
     * Unlike execute, this never sends the rewritten request directly: it always goes through the
     * key or pre-request step and flags the client as checking.
     */
    public void executeCheck(HttpHost host, final HttpRequest request,
            Object responseHandler, HttpContext context) {
        String start_msg = "executeCheck: [START] " +
            host.toURI() + " " +
            request.getRequestLine() + "," + this.handler;

        this.host = host;
        this.request = request;
        this.handler = (SHTTPResponseHandler) responseHandler;

        this.mIsChecking = true;

        try {
            if (this.initialRound) {
                this.requestRandomKey();
                return;
            }
            this.executePreRequest(this.host, this.request);
        } catch(Exception e) {
            Log.getStackTraceString(e);
            // Errors go through internalHandler.handleError, which clears mIsChecking, notifies
            // the stored handler and drops the stored host, request and handler.
            this.internalHandler.handleError(request, e);
        }
    }

    private void executePreRequest(HttpHost host, HttpRequest request)
            throws Exception {
        String start_msg = "executePreRequest: START " +
            host.toURI() + " " +
            request.getRequestLine();
        // This request goes to the key endpoint with status "2" and pre-request parameters, not to
        // the caller's URI.
        HttpPost _request = new HttpPost("/requestRandomKey.jsp");
        _request.setHeader("X-SmartSafe-Status", "2");
        String contents = this.ssafeService.getPreRequestParam(this.context);
        _request.setEntity(new StringEntity(contents));
        this.client.execute(host, _request, this.internalHandler);
        // Set after the send call; handleResponse reads it to know the next reply answers this
        // pre-request.
        this.randomKeyPending = true;
    }

    /**
     * Resends the stored request's URI with status "2". Its body is the service's parameters
     * derived from the server-supplied param, then "&", then the original body. Failures are
     * logged and rethrown to handleResponse, whose catch routes them to handleError.
     */
    private void resendWithParam(String param) throws Exception {
    	try {
	        HttpPost _request = new HttpPost(this.request.getRequestLine().getUri());
	        _request.setHeader("X-SmartSafe-Status", "2");
	
	        HttpEntity entity = ((HttpPost) this.request).getEntity();
	        String contents = "";
	        if (entity != null) contents = EntityUtils.toString(entity);
	
	        contents = this.ssafeService.getRequestParam(this.context, param)+"&"+contents;
	        String cset = "euc-kr";
	
	        if(entity != null) {
	            cset = EntityUtils.getContentCharSet(entity);
	        }
	        if (cset == null) cset = "euc-kr";
	
	        StringEntity se= new StringEntity(contents, cset);
	        se.setContentType("application/x-www-form-urlencoded; charset="+cset);
	        _request.setEntity(se);
	
	        this.client.execute(this.host, _request, this.internalHandler);
    	} catch(Exception e) {
            Log.getStackTraceString(e);
            throw e;
        }
    }

    /**
     * Status "0" marks the initial key request; its reply is handled by the initialRound branch of
     * handleResponse.
     */
    private void requestRandomKey() throws Exception {
        this.host.toURI();

        HttpPost _request  = new HttpPost("/requestRandomKey.jsp");
        _request.setHeader("X-SmartSafe-Status", "0");
        StringEntity entity = new StringEntity(this.ssafeService.getPreRequestParam(this.context));
        _request.setEntity(entity);

        EntityUtils.toString(entity);

        this.client.execute(this.host, _request, this.internalHandler);
    }

    /**
     * Receives every reply from the communicator and decides the next step of the handshake from
     * the SmartSafe headers.
     */
    private SHTTPResponseHandler internalHandler = new SHTTPResponseHandler() {

        @Override
        public final void handleResponse(HttpRequest request,
                HttpResponse response) {
            String start_msg = "ssafeResponseHandler.handleResponse: [START] " +
                request.getRequestLine();
            String end_msg = null;

            try {

                // counts the SmartSafe headers missing from the response
                int flag = 0;
                Header resHeader =
                    response.getFirstHeader("X-SmartSafe-Status");
                String stauts = null;
                if (resHeader != null) stauts = resHeader.getValue();
                else flag ++;
                resHeader =
                    response.getFirstHeader("X-SmartSafe-Result");
                String result = null;
                if (resHeader != null) result = resHeader.getValue();
                else flag ++;
                resHeader =
                    response.getFirstHeader("X-SmartSafe-Action");
                String action = null;
                if (resHeader != null) action = resHeader.getValue();
                else flag ++;
                // Unlike the other three headers, the message is URL-decoded using the response
                // charset, with euc-kr as the fallback.
                resHeader =
                    response.getFirstHeader("X-SmartSafe-Message");
                String message = null;

                String msg1 = "resHeader=" + resHeader;
                String msg2 = "res=" + response;
                if (resHeader != null) {
                	message = resHeader.getValue();
                	if(response != null) {
                		msg1 = "res.getEntity()=" + response.getEntity();
                		if(response.getEntity() != null) {
                			EntityUtils.getContentCharSet(response.getEntity());
                		}
                	}
                	String cset = "euc-kr";
                	if(response.getEntity()!=null){
                		cset = EntityUtils.getContentCharSet(response.getEntity());
                	}
                    if(cset==null){
                    	cset = "euc-kr";
                    }

                    message = URLDecoder.decode(message, cset);
                }
                else flag ++;

                // flag is 4 only when all four SmartSafe headers are absent. If, for example, just
                // X-SmartSafe-Status is present, flag is 3 and the else branch runs.
                if (flag == 4) {
                    resHeader = response.getFirstHeader("S-HTTP-Status");
                    // A missing S-HTTP-Status counts as 0 and so passes the below-400 test.
                    int httpStatus = 0;
                    if (resHeader != null)
                        httpStatus = Integer.valueOf(resHeader.getValue()).intValue();
                    if (httpStatus < 400) {
                        // Without a pending pre-request, or with a status of 400 or more, the
                        // reply falls through to the stored handler below.
                        if (randomKeyPending) {
                            randomKeyPending = false;
                            if (autoValidating) {
                                handler.handleResponse(request, response);
                            } else {
                                retryRequest();
                            }
                            return;
                        }
                    }
                } else {
                    if (initialRound) {
                        initialRound = false;
                        // Result "400" with a body hands the body to the agent's downloadEngine,
                        // and the stored request is not replayed.
                        if ("400".equals(result) && response.getEntity() != null) {
                            String downloadRes = EntityUtils.toString(response.getEntity());


                            if (downloadRes != null) {
                                ssafeAgent.downloadEngine(downloadRes);
                                return;
                            }
                        }

                        if (autoValidating) {
                            doAutoValidation(host);
                        } else {
                            // initialRound is now false, so this call takes the pre-request or
                            // rewrite path.
                            execute(host, SmartSafeLordaraSFilter.this.request, handler, null);
                        }
                        return;
                    } else {
                        // A result of "300", or any reply to a pending pre-request, is consumed
                        // here and never reaches the stored handler directly.
                        if ("300".equals(result) || randomKeyPending) {
                            randomKeyPending = false;

                            String param = null;
                            if (response.getEntity() != null)
                                param = EntityUtils.toString(response.getEntity());

                            // "200" can match only when the branch was entered through
                            // randomKeyPending, because the "300" case fails this test.
                            if ("200".equals(result))
                            {
                                if (autoValidating){
                                    handler.handleResponse(request, response);
                                } else {
                                    retryRequest();
                                }
                                return;
                            }
                            else
                            {
                                // A body from the server is used as parameters for one resend;
                                // with no body, the agent receives the action and message instead.
                                if(param != null) {
                                    resendWithParam(param);
                                    return;
                                }
                                ssafeAgent.onAction(action, message);
                                mIsChecking = false;
                                return;
                            }
                        } else if ("2".equals(stauts) &&
                                ("200".equals(result))) {
                            status = "3";
                            mIsChecking = false;
                        } else if (!("200".equals(result)) && !"1".equals(stauts)) {
                            // A failing result outside status "1" drops back to status "1" and
                            // lets the agent act instead of delivering the response.
                            status = "1";
                            ssafeAgent.onAction(action, message);
                            mIsChecking = false;
                            return;
                        }
                    }
                }

                // When no handler is stored, mIsChecking is left as it is here.
                if(handler != null) {
                    handler.handleResponse(request, response);
                    mIsChecking = false;
                }

                end_msg = "ssafeResponseHandler.handleResponse: [END]" +
                    request.getRequestLine() + "," + String.valueOf(handler);
            } catch(Exception e) {
                mIsChecking = false;
                Log.e(TAG, Log.getStackTraceString(e));
                handleError(request, e);
            }
        }

        // The request used here is the enclosing instance's stored request, not the one passed to
        // handleResponse.
        private void retryRequest() throws Exception {

            HttpEntity entity = ((HttpPost) request).getEntity();
            // A non-repeatable body is buffered and put back on the stored request so it can be
            // read here and still be sent again unchanged below.
            if (entity != null && !entity.isRepeatable()) {
                entity = new BufferedHttpEntity(entity);
                ((HttpPost) request).setEntity(entity);
            }

            String contents = "";
            if (entity != null) {
                contents = EntityUtils.toString(entity);
            }

            // A body that already contains "app_div=" is sent as is; any other body gets the
            // pre-request parameters prepended and goes out in a new POST to the same URI.
            if (contents.indexOf("app_div=") == -1) {
                HttpPost _request = new HttpPost(request.getRequestLine().getUri());
                contents =
                    ssafeService.getPreRequestParam(context) + "&" + contents;

                String cset = "euc-kr";
                if (entity != null) {
                    cset = EntityUtils.getContentCharSet(entity);
                }
                if (cset == null) cset = "euc-kr";

                StringEntity se= new StringEntity(contents, cset);
                se.setContentType("application/x-www-form-urlencoded; charset=" + cset);
                _request.setEntity(se);
                EntityUtils.toString(se);
                client.execute(host, _request, internalHandler);
                return;
            }
            client.execute(host, request, internalHandler);
        }

        // Clears the checking flag and forwards the error to the stored handler. It then drops the
        // stored host, request and handler, so a later reply cannot replay this call.
        @Override
        public final void handleError(HttpRequest request, Throwable error) {
            mIsChecking = false;
            try {
                String message = error.getMessage();

                if(message != null) {
                    message.length();
                }
                if (handler != null) {
                    handler.handleError(request, error);
                }
            } catch (Exception e) {
                Log.getStackTraceString(e);
            } finally {
                host = null;
                // The parameter named request shadows the field, so the field is cleared through
                // the enclosing instance.
                SmartSafeLordaraSFilter.this.request = null;
                handler = null;
            }

        }
    };

}
