/*
 * Sends HTTP POST requests on worker threads through one shared Apache HttpClient and delivers
 * each result to a RequestListener through Android Handlers. request() either calls processRequest
 * at once, or first runs a CodeGuardTask whose completion message reaches CodeGuardHandler, which
 * stores the fetched token in the RequestInfo and then calls processRequest. processRequest starts
 * a FileDownloadThread or a RequestThread; each posts start and end notices to startEndHandler and
 * posts its RequestEvent to its own ResponseHandler, which picks onReceiveData or onFailData by
 * the event code. The singleton, the Context from setContext and the SSL-check flag are static and
 * shared by all threads; getInstance builds the client lazily and builds it again after
 * clearSession.
 */
package com.selrilia.sswf.core.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.KtbUtils;
import android.os.Looper;
import android.os.Message;

import dorlato.codeguard.agent.CodeGuardTask;

import com.support.ForegroundChecker;
import com.support.PushTokenStore;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.apache.GzipInputStreamEntity;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.common.MenuCode;
import com.selrilia.sswf.smail.common.RequestCode;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.Socket;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLPeerUnverifiedException;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpException;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.CookieStore;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.cookie.Cookie;
import org.apache.http.entity.StringEntity;
import org.apache.http.entity.mime.HttpMultipartMode;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * Singleton RequestClient; callers reach it through getInstance, which also makes sure a client
 * exists.
 */
public class SBHttpClient implements RequestClient {

	/**
	 * Shared by every request thread, so all requests use one cookie store and one connection
	 * manager; clearSession sets it to null until getInstance or a FileDownloadThread builds a new
	 * one.
	 */
	private HttpClient httpClient;
	private Logger log = new Logger(this.getClass(), Constants.LOG_LEVEL);
	
	private static SBHttpClient instance = null;
	
	/**
	 * Must be set through setContext before request() takes the token path, because that path
	 * calls getPackageName on it directly.
	 */
	private static Context mContext = null;
	
	/**
	 * When true, threads run the proxy and Wi-Fi check before sending; when false, each request
	 * swaps the https scheme on the shared client for UnsafeSSLSocketFactory.
	 */
	private static boolean checkSSL = true;
	
	/**
	 * Carried in Message.arg1 to startEndHandler, which compares against the literals 1 and 2, so
	 * these values and that handler must change together.
	 */
	private final int TYPE_START = 1;
	private final int TYPE_END = 2;

	/**
	 * Stamped with System.currentTimeMillis() at the start of each worker thread's run.
	 */
	private long lastRequestTime = 0L;
	
    /**
     * Only the latest task is kept; request() closes any earlier one before creating a new one.
     */
    private CodeGuardTask cgTask = null;
    private CodeGuardHandler mCodeGuardHandler = new CodeGuardHandler();
    /**
     * Passed to the task as the message code for CodeGuardHandler, whose handleMessage does not
     * read msg.what.
     */
    private int REQUEST_FOR_CGTASK = 102;
    
	@Override
	public void request(RequestInfo info) {
		// The token step runs only when both the global switch and the per-request flag are on;
		// otherwise the request goes straight to a worker thread.
		if (Constants.isCodeGuard && info.useCodeGuard) {
			String appCode = mContext.getPackageName();
			String env = mContext.getPackageName();
			String ver = SystemInfo.getVersionName(mContext);	
			// The handler holds a single RequestInfo, so a second token request made before the
			// first completes replaces it, and both completions continue with the newer info.
			mCodeGuardHandler.setRequestInfo(info);
			if(cgTask != null)
			{
				cgTask.close();
				cgTask = null;
			}
			cgTask = CodeGuardTask.getInstance();	
			cgTask.setEncToken(true);
			cgTask.setAppInfo(mContext.getApplicationContext(), appCode, ver);
			cgTask.setServerUrl(SBConst.getURL(SBConst.URL_CODEGUARD));		
			cgTask.setMaxTimeout(Constants.CODEGUARD_TOKEN_TIMEOUT);
			cgTask.setHandler(mCodeGuardHandler, REQUEST_FOR_CGTASK);
			cgTask.setEtcData(info.codeGuardName);
			
			// This start notice covers the token phase; CodeGuardHandler posts the matching end
			// notice, and the worker thread then posts a second start for the HTTP phase.
			Message msg = new Message();
			msg.arg1 = TYPE_START;
			msg.arg2 = info.tag;
			msg.obj = info.listener;
			startEndHandler.sendMessage(msg);
			
			// A failure here is only logged; the request continues only if CodeGuardHandler later
			// receives a message.
			try {
				cgTask.execute(mContext.getApplicationContext());
			} catch (Exception e) {
				log.error(e);
			}
			
			// Returns without sending, because CodeGuardHandler calls processRequest once the
			// token is available.
			return;
		}
		
		processRequest(info);		
	}
	
	private void processRequest(RequestInfo info)
	{
		// Only requests flagged as file downloads use FileDownloadThread; uploads, and plain
		// requests that set downPath, go through RequestThread.
		if (info.isFileDownload) {
			new FileDownloadThread(info).start();
		}
		else {
			new RequestThread(info).start();
		}
	}
	
	/**
	 * The first DefaultHttpClient only supplies default params and its scheme registry; the
	 * returned client wraps them in a ThreadSafeClientConnManager so several worker threads can
	 * share it.
	 */
	public static DefaultHttpClient getThreadSafeClient() {
		DefaultHttpClient client = new DefaultHttpClient();

		ClientConnectionManager mgr = client.getConnectionManager();
		HttpParams params = client.getParams();
		// Connect and read timeouts both take Constants.REQUEST_TIMEOUT and are put on params
		// before the second client is built with those same params.
		HttpConnectionParams.setConnectionTimeout(params, Constants.REQUEST_TIMEOUT);
		HttpConnectionParams.setSoTimeout(params, Constants.REQUEST_TIMEOUT);
		
		client = new DefaultHttpClient(new ThreadSafeClientConnManager(params, mgr.getSchemeRegistry()), params);

        // When enabled, the interceptor runs on every response and swaps the entity for a
        // GzipInputStreamEntity over the same content stream and length.
        if (Constants.ACCEPT_GZIP) {
            client.addResponseInterceptor(new HttpResponseInterceptor() {
                @Override
                public void process(final HttpResponse response, final HttpContext context) throws HttpException, IOException {
                    HttpEntity entity = response.getEntity();
                    Header contentEncoding = response.getFirstHeader(UtilSystem.decodeString(""));
                    if (contentEncoding != null) {
                        String encodingType = contentEncoding.getValue();
                        // The header value is lowercased before indexOf, so the match ignores
                        // case; a missing header or an empty value leaves the entity unchanged.
                        if (!StringUtil.isEmptyString(encodingType) && encodingType.toLowerCase().indexOf(DataServiceMySmile.decodeString("")) != -1) {
                            response.setEntity(new GzipInputStreamEntity(entity.getContent(), entity.getContentLength()));
                        }
                    }
                }
            });
        }
        
		return client;
	}
	
	/**
	 * Builds the client again when it is null, so the first call after clearSession gets a new
	 * connection manager and an empty cookie store.
	 */
	public static SBHttpClient getInstance() {
		if (instance == null) {
			instance = new SBHttpClient();
		}
		if (instance.httpClient == null) {
			instance.httpClient = getThreadSafeClient();
		}
		return instance;
	}
	
	public void setLastRequestTime(long time) {
		lastRequestTime = time;
	}
	
	public long getLastRequestTime() {
		return lastRequestTime;
	}
	
	public static void setContext(Context context) {
		mContext = context;
	}
	
	private SBHttpClient() {
	}

	@Override
	public void clearSession() {
		httpClient = null;
	}
	
	@Override
	public void onDestroy() {
	}

	/**
	 * Returns null when there is no client or no cookie store, otherwise the cookie list from the
	 * shared client's store.
	 */
	public List<Cookie> getCookies() {
		
		if (httpClient == null) {
			return null;
		}
		
		CookieStore cs = ((DefaultHttpClient) httpClient).getCookieStore();
		if (cs == null) {
			return null;
		}
		return cs.getCookies();
		
	}
	
	/**
	 * One thread per request; it builds the POST, executes it on the shared client and reports
	 * through its own ResponseHandler.
	 */
	private class RequestThread extends Thread {
		private ResponseHandler handler;
		private RequestInfo info;
		/**
		 * Set to true and never reassigned here, so only checkSSL decides whether the scheme is
		 * swapped.
		 */
		private boolean mIsHttps = true;
		private Logger log = new Logger(this.getClass(), Constants.LOG_LEVEL);
		
		public RequestThread(RequestInfo info) {
			// Created in the constructor, so the Handler binds to the Looper of the thread that
			// calls processRequest, not to this worker thread.
			handler = new ResponseHandler();
			this.info = info;
		}
		
		@Override
		public void run() {
			log.startPerformance();
			
			setLastRequestTime(System.currentTimeMillis());
			
            try {
            	// With checking on, if checkProxy returns the compared value and Wi-Fi is
            	// connected, the request is refused with an error event before any start notice is
            	// sent.
            	if (checkSSL && RequestCode.decodeXor("").equals(KtbUtils.checkProxy())){
					if (mContext != null) {
						ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(ResourceUtil.decodeString(""));
						NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
						if (info != null && info.isAvailable()) {
							if (info.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
								String message = "";
								sendErrMsg("", message);
								return;
							}
						}
					}
            	}

    			// The start notice goes out before any network work, so the listener's
    			// requestStart comes before its result callback.
    			Message msg = new Message();
    			msg.arg1 = TYPE_START;
    			msg.arg2 = info.tag;
    			msg.obj = info.listener;
    			startEndHandler.sendMessage(msg);
	    			
    			info.printDebugLog();
    			
    			// 인증서 검증을 끈 경우 https 스킴을 검증 없는 소켓 팩토리로 교체
    			if (mIsHttps && !checkSSL) {
    				// The existing scheme is unregistered before the new one is registered for
    				// port 443, using a key store that load(null, null) leaves empty.
    				httpClient.getConnectionManager().getSchemeRegistry().unregister(RequestCode.decodeXor(""));
    				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
    				trustStore.load(null, null);
    				httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme(ResourceUtil.decodeString(""), new UnsafeSSLSocketFactory(trustStore), 443));
    			}
    			
    			httpClient.getParams().setParameter(RequestCode.decodeXor(""), false);

    			// timeout 설정.
    			httpClient.getParams().setParameter(ResourceUtil.decodeString(""),
    																Constants.REQUEST_TIMEOUT);
    			httpClient.getParams().setParameter(RequestCode.decodeXor(""), Constants.REQUEST_TIMEOUT);

    			String strReqUrl = info.reqUrl;

    			HttpPost httpPost = new HttpPost(strReqUrl);
    			
    			// Uploads use a browser-compatible multipart body: the file part under uploadKey,
    			// or a default key when that is empty, then one string part per input parameter.
    			if(info.isFileUpload)
    			{
    				String key = info.uploadKey;
    				if(StringUtil.isEmptyString(key))
    				{
    					key = ResourceUtil.decodeString("");
    				}
    				File file = info.uploadFile;
    				FileBody body = new FileBody(file);    				
    				MultipartEntity reqEntity 
    				= new MultipartEntity(HttpMultipartMode.BROWSER_COMPATIBLE);
    				
    				// 파라미터도 같이 서버로 보낸다.
    				reqEntity.addPart(key, body);	
    				
	    			// Parameters come from reqInputParam parsed as a query string; a null map adds
	    			// no parts, and HashMap iteration means part order does not follow the input
	    			// string.
	    			HashMap<String,String> param = StringUtil.convertQueryStringToMap(info.reqInputParam, true, info.reqEncType);
	                if (param != null) {
	                    for (String name : param .keySet()) {
	                        String value = param.get(name);
	    	    			reqEntity.addPart(name, new StringBody(value, Charset.forName(info.reqEncType)));
	                    }
	                }
    				    				
    				//토큰 첨부 
    				if(Constants.isCodeGuard && !StringUtil.isEmptyString(info.codeGuardToken))
    				{
    					// In uploads the token travels as a request header; the form branch below
    					// appends it to the body instead.
    					httpPost.setHeader(RequestCode.decodeXor(""), info.codeGuardToken);
    				}
    				httpPost.setEntity(reqEntity);
    				
    			}
    			else
    			{
        			// The body is reqHttpParam, a separator only when both parts are non-empty,
        			// then reqInputParam; for example "a=1" and "b=2" give "a=1", the separator,
        			// then "b=2".
        			String param = StringUtil.notNullString(info.reqHttpParam);
        			if(!StringUtil.isEmptyString(param) && !StringUtil.isEmptyString(info.reqInputParam))
        			{
        				param = param + ResourceUtil.decodeString("");
        			}
        			param += StringUtil.notNullString(info.reqInputParam);
        			
        			// The token field is URL-encoded in reqEncType and gets a leading separator
        			// only when the body already has content.
        			if(Constants.isCodeGuard && !StringUtil.isEmptyString(info.codeGuardToken))
        			{
        				if(!StringUtil.isEmptyString(param))
        				{
        					param+=RequestCode.decodeXor("");
        				}
        				
        				param += ResourceUtil.decodeString("") + URLEncoder.encode(info.codeGuardToken, info.reqEncType);
        			}
        			
        			String reqBodys = StringUtil.notNullString(param);

        			StringEntity reqEntity = new StringEntity(reqBodys, info.reqEncType);
        			
        			// The content type ends with the request encoding, so the declared charset
        			// matches the bytes StringEntity produced.
        			reqEntity.setContentType(RequestCode.decodeXor("") + info.reqEncType);
        			httpPost.setEntity(reqEntity);
    			}
    			
    			// 요청 헤더 로그 (토큰 값은 가림)
    			log.debug(ResourceUtil.decodeString(""));
    			// Header values equal to the token are logged as "****" so the token does not
    			// appear in debug output.
    			Header[] headers = httpPost.getAllHeaders();
    			
    			if(headers!=null) {
    				for(Header header : headers){
    					if(header !=null)
    					{
    						String headerValue = header.getValue();
    						if (info.codeGuardToken != null && info.codeGuardToken.equals(headerValue)) {
    							headerValue = "****";
    						}
    						log.debug(String.format(RequestCode.decodeXor(""), header.getName(), headerValue));
    					}
    				}
    			}
    			
    			log.debug(ResourceUtil.decodeString(""));
    			
    			HttpResponse httpResponse = null;
	    			
    			// The SmartSafe agent executes the request only when an agent exists and the
    			// request is not an upload; every other case uses the shared client directly.
    			if(Constants.isSmartSafe && info.useSmartSafe)
    			{
	    			SBSmartSafeAgent agent = SmartSafeManager.getInstance().getAgent();
	    			if(agent!=null && !info.isFileUpload)
	    			{
	    				agent.setHttpClient(httpClient);
						httpResponse = agent.executeHttpRequest(httpPost);
	    			}
	    			else
	    			{
						httpResponse = httpClient.execute(httpPost);
	    			}
    			}
    			else
    			{
    				httpResponse = httpClient.execute(httpPost);
    			}
    	    			
    			log.endPerformance(RequestCode.decodeXor("") + info.reqUrl);

    			// 쿠키 로그 (값은 가림)
    			log.debug(ResourceUtil.decodeString(""));
    			DefaultHttpClient defaultHttpClient = ((DefaultHttpClient) httpClient);
    			CookieStore cookieStore = defaultHttpClient.getCookieStore();
    			List<Cookie> cookies = cookieStore.getCookies();
    			// Only cookie names are logged; values are replaced with "****".
    			for (Cookie cookie : cookies){
    				log.debug(String.format(RequestCode.decodeXor(""), cookie.getName(), "****"));
    			}
    			log.debug(ResourceUtil.decodeString(""));

    			// A null response ends the request with the REQ_MSG_EMPTY error.
    			if (httpResponse == null) 
    			{
    				sendErrMsg("", RequestEvent.REQ_MSG_EMPTY);
					return;
    			}
    			
    			// 응답 헤더 로그 (쿠키 값은 가림)
    			log.debug(RequestCode.decodeXor(""));
    			Header[] resheaders = httpResponse.getAllHeaders();
    			if(resheaders!=null) 
    			{
    				for(Header header : resheaders)
    				{
    					if(header !=null)
    					{
    						// Set-Cookie values are masked, matching header names without regard
    						// to case.
    						String headerValue = "Set-Cookie".equalsIgnoreCase(header.getName()) ? "****" : header.getValue();
    						log.debug(String.format(ResourceUtil.decodeString(""), header.getName(), headerValue));
    					}
    				}
    			}
    			log.debug(RequestCode.decodeXor(""));
    			
    			RequestEvent event = null;
    			// A non-empty downPath saves the body to a file; any status other than 200 throws
    			// an IOException, which the catch below turns into REQ_MSG_FAIL_IO.
    			if (!StringUtil.isEmptyString(info.downPath)) 
    			{
    				StatusLine statusLine = httpResponse.getStatusLine();
    				if (statusLine.getStatusCode() != HttpStatus.SC_OK) 
    				{
                        String errorMsg = String.format(ResourceUtil.decodeString(""), statusLine.getStatusCode());
                        throw new IOException(errorMsg);
                    }
    				
    				InputStream is = httpResponse.getEntity().getContent();
    				
    				File xdownFile = new File(info.downPath);
    				// An existing file is deleted and created again, so its old content is
    				// replaced rather than appended to.
    				if (xdownFile.exists()) 
    				{
    					xdownFile.delete();
					}
    				xdownFile.createNewFile();
    				
    				FileOutputStream fos = new FileOutputStream(xdownFile);
    				// Copies in 4096-byte chunks (1024*4) and flushes after each write.
    				byte buf[] = new byte[1024*4];
    				int dataSize;
    				while((dataSize=is.read(buf))!=-1) 
    				{
    				  fos.write(buf, 0, dataSize);
    				  fos.flush();
    				}
    				event = new RequestEvent(xdownFile);
    			}
    			else 
    			{
    				String responseData = null;
    				String message = null;
        			// The whole body is read as a string in resEncType; the status code only goes
        			// into the message, so any status with a non-empty body becomes a success
        			// event.
        			responseData = EntityUtils.toString(httpResponse.getEntity(), info.resEncType);
        			if (httpResponse.getStatusLine() != null) {
        				int statusCode = httpResponse.getStatusLine().getStatusCode();
        				message = String.format(RequestCode.decodeXor(""), statusCode);
        			}
        			// A null, empty or whitespace-only body is an error, carrying the formatted
        			// status message when there is one.
        			if (responseData == null || StringUtil.isEmptyString(responseData) || StringUtil.isEmptyString(responseData.trim())) {

            			if (message != null && !StringUtil.isEmptyString(message)) {
		    				String errMsg = String.format(ResourceUtil.decodeString(""), "", message);
							sendErrMsg("", errMsg);
	        				return;
            			}
            			else {
    						sendErrMsg("", "");
    						return;
    					}
    				}
        			event = new RequestEvent(responseData);
    			}
    			
    			// The empty code marks success; ResponseHandler compares against it to choose
    			// onReceiveData over onFailData.
    			event.setCode("");
    			
    			//event tag 추가
    			event.setTag(info.tag);
    			event.setExecuteParse(info.isExecuteParser);
    			// The listener is set before the message is sent; on success ResponseHandler calls
    			// requestEnd itself, so no end notice goes through startEndHandler here.
    			Message msg2 = Message.obtain(handler, 0, event);
    			handler.setListener(info.listener);
    			handler.sendMessage(msg2);
    			
   			
    		}
        	catch(SSLPeerUnverifiedException e)
        	{
        		log.error(e);
        		String message = "";
				sendErrMsg("", message);
				return;
        	}
        	catch (MalformedURLException e ) 
        	{
        		log.error(e);
				sendErrMsg("", RequestEvent.REQ_MSG_ERR_URL);
				return;
        	}
        	catch (IOException e ) 
        	{
				log.error(e);
				sendErrMsg("", RequestEvent.REQ_MSG_FAIL_IO);
				return;
        	}
    		catch(Exception e)
            {
				log.error(e);
				sendErrMsg("", RequestEvent.REQ_MSG_ERR_OTHER);
				return;
            }
            
		}
		
		/**
		 * Posts the end notice that pairs with the start notice sent in run.
		 */
		private void sendEndEvent()
		{
			Message msg = new Message();
			msg.arg1 = TYPE_END;
			msg.arg2 = info.tag;
			msg.obj = info.listener;
			startEndHandler.sendMessage(msg);
		}
		
		/**
		 * Error path: the end notice goes first through startEndHandler, then the error event
		 * through ResponseHandler, which calls onFailData.
		 */
		private void sendErrMsg(String code, String message) {
			sendEndEvent();
			RequestEvent event = new RequestEvent();
			event.setCode(code);
			event.setMessage(message);
			// 추가 event tag
			event.setTag(info.tag);
			Message m = Message.obtain(handler, 0, event);
			handler.setListener(info.listener);
			handler.sendMessage(m);
		}
	}
	
	
	/**
	 * 파일을 다운로드 받기위한 Thread
	 *
	 */
	private class FileDownloadThread extends Thread {
		private ResponseHandler handler;
		private RequestInfo info;
		private boolean mIsHttps = true;
		private Logger log = new Logger(this.getClass(), Constants.LOG_LEVEL);
		
		public FileDownloadThread(RequestInfo info) {
			this.info = info;
			handler = new ResponseHandler();
		}
		
		@Override
		public void run() {
			
			// Thread created without a Runnable, so this call does nothing.
			super.run();

			log.startPerformance();

			setLastRequestTime(System.currentTimeMillis());

			String strReqUrl = null;

			InputStream is = null;
			FileOutputStream fos = null;
	        try {
	        	// Same proxy and Wi-Fi refusal as RequestThread; returning here skips the
	        	// performance log after the finally block.
	        	if (checkSSL && Utils.xorChars("").equals(KtbUtils.checkProxy())) {
					if (mContext != null) {
						ConnectivityManager cm = (ConnectivityManager)mContext.getSystemService(ForegroundChecker.decodeString(""));
						NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
						if (info != null && info.isAvailable()) {
							if (info.getDetailedState() == NetworkInfo.DetailedState.CONNECTED) {
								String message = "";
								sendErrMsg("", message);
								return;
							}
						}
					}
            	}
				
    			Message msg = new Message();
    			msg.arg1 = TYPE_START;
    			msg.arg2 = info.tag;
    			msg.obj = info.listener;
    			startEndHandler.sendMessage(msg);
	    			
    			info.printDebugLog();
	    			
            	// Unlike RequestThread, this thread builds a new shared client if clearSession
            	// left none.
            	if(httpClient == null) {
            		httpClient = getThreadSafeClient();
            	}
            	
    			if (mIsHttps && !checkSSL) {
    				httpClient.getConnectionManager().getSchemeRegistry().unregister(Utils.xorChars(""));
    				KeyStore trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
    				trustStore.load(null, null);
    				httpClient.getConnectionManager().getSchemeRegistry().register(new Scheme(ForegroundChecker.decodeString(""), new UnsafeSSLSocketFactory(trustStore), 443));
    			}


    			strReqUrl = info.reqUrl;


    			// No request body is set; any parameters have to be in reqUrl already.
    			HttpPost httpPost = new HttpPost(strReqUrl);	//파라미터는 URL에 포함해서만 보낸다.

    			HttpResponse httpResponse = httpClient.execute(httpPost);
	    			
				StatusLine statusLine = httpResponse.getStatusLine();
				// Only status 200 is saved; other codes throw an IOException and are reported as
				// REQ_MSG_FAIL_IO.
				if (statusLine.getStatusCode() != HttpStatus.SC_OK) {
					String errorMsg = String.format(Utils.xorChars(""), statusLine.getStatusCode());
					throw new IOException(errorMsg);
				}
				
				is = httpResponse.getEntity().getContent();
				
				//////////////////////////////////////////////
				//////////// 파일로 저장 하기 
				//////////////////////////////////////////////
				File xdownFile = new File(info.downPath);
				// An existing file is deleted and created again before the 4096-byte copy loop
				// writes the new content.
				if (xdownFile.exists()) {
					xdownFile.delete();
				}
				xdownFile.createNewFile();
				
				fos = new FileOutputStream(xdownFile);
				byte buf[] = new byte[1024*4];
				int dataSize;
				while((dataSize=is.read(buf))!=-1) {
				  fos.write(buf, 0, dataSize);
				  fos.flush();
				}
				
				//////////////////////////////////////////////
				//////////// 콜백 보내기 
				//////////////////////////////////////////////
				
    			// 파일을 다운로드 받아서 파일을 저장 한다.
    			RequestEvent event = new RequestEvent(xdownFile);
    			
    			event.setCode("");
    			
    			//event tag 추가
    			event.setTag(info.tag);
    			event.setExecuteParse(info.isExecuteParser);
    			Message msg2 = Message.obtain(handler, 0, event);
    			handler.setListener(info.listener);
    			handler.sendMessage(msg2);
    			
    		}
        	catch(SSLPeerUnverifiedException e)
        	{
        		log.error(e);
        		String message = "";
				sendErrMsg("", message);
        	}
        	catch (MalformedURLException e ) 
        	{
				log.error(e);
				sendErrMsg("", RequestEvent.REQ_MSG_ERR_URL);
			}
			catch (IOException e ) {
				log.error(e);
				sendErrMsg("", RequestEvent.REQ_MSG_FAIL_IO);
			}
			catch(Exception e) {
				log.error(e);
				sendErrMsg("", RequestEvent.REQ_MSG_ERR_OTHER);
	            }
            finally
            {
            	// Both streams are closed on every path, including errors, and a close failure is
            	// ignored so it cannot replace the result already sent.
            	if(is!=null)
            	{
            		try {
						is.close();
					} catch (IOException e) {
						// 닫기 실패는 무시
					}
            	}
            	
            	if(fos!=null)
            	{
            		try {
            			fos.close();
					} catch (IOException e) {
						// 닫기 실패는 무시
					}
            	}
            }
            
			// Runs after the catch blocks, so error results are timed too; only the early return
			// in the proxy check skips it.
			log.endPerformance(ForegroundChecker.decodeString("") + info.reqUrl);
            
		}
		
		private void sendEndEvent()
		{
			Message msg = new Message();
			msg.arg1 = TYPE_END;
			msg.arg2 = info.tag;
			msg.obj = info.listener;
			startEndHandler.sendMessage(msg);
		}
		
		private void sendErrMsg(String code, String message) {
			sendEndEvent();
			RequestEvent event = new RequestEvent();
			event.setCode(code);
			event.setMessage(message);
			// 추가 event tag
			event.setTag(info.tag);
			Message m = Message.obtain(handler, 0, event);
			handler.setListener(info.listener);
			handler.sendMessage(m);
		}
	}
	
	/**
	 * Runs on the Looper it was created on and turns each RequestEvent into one listener callback.
	 */
	private class ResponseHandler extends Handler {
		private Logger log = new Logger(this.getClass(), Constants.LOG_LEVEL);
		private RequestListener listener;

		@Override
		public void handleMessage(Message msg) {
			RequestEvent event = (RequestEvent)msg.obj;			
			// Event details, including the received data, are logged only when the message carries
			// an object.
			if (msg != null && msg.obj != null) {
				log.debug(DataSet.decodeXorString(""));
				log.debug(new StringBuilder().insert(0, MenuCode.decodeXor("")).append(event.getCode()).toString());
				log.debug(new StringBuilder().insert(0, DataSet.decodeXorString("")).append(event.getMessage()).toString());
				//event TAG
				log.debug(new StringBuilder().insert(0, MenuCode.decodeXor("")).append(event.getTag()).toString());
				log.debug(new StringBuilder().insert(0, DataSet.decodeXorString("")).append(event.getReceiveData()).toString());
				log.debug(MenuCode.decodeXor(""));
			}
			
			if (listener != null) {
				
				// An empty code means success and triggers requestEnd then onReceiveData; any
				// other code triggers onFailData alone.
				if ("".equals(event.getCode())) {
					listener.requestEnd(event);
	    			listener.onReceiveData(event);
				}
				else {
					listener.onFailData(event);
				}
			}
			else {
				log.debug(DataSet.decodeXorString(""));
			}
		}
		public void setListener(RequestListener listener) {
			this.listener = listener;
		}
	}
	
	/**
	 * Bound to the main Looper, so requestStart and requestEnd always run on the UI thread; arg1
	 * picks the callback and arg2 becomes the tag on a new empty event.
	 */
	private Handler startEndHandler = new Handler(Looper.getMainLooper()) {

		@Override
		public void handleMessage(Message msg) {
			RequestListener listener = (RequestListener)msg.obj;
			
			if(listener!=null)
			{
				RequestEvent event = new RequestEvent();
				event.setTag(msg.arg2);
				
				if(msg.arg1 == 1) {
					listener.requestStart(event);
				} else if(msg.arg1 == 2) {
					listener.requestEnd(event);
				}
			}
		}
		
	};
	
	/**
	 * SSL 인증서 검증 여부를 설정한다.
	 */
    public static void setSslVerified(boolean flag){
    	// Static, so the change applies to all later requests on every thread.
    	checkSSL = flag;
    }
    
    /**
     * Bound to the main Looper; it completes the token step that request() started.
     */
    private class CodeGuardHandler extends Handler
    {
    	private RequestInfo requestInfo = null;

		public RequestInfo getRequestInfo() {
			return requestInfo;
		}

		public CodeGuardHandler()
    	{
    		super(Looper.getMainLooper());
    	}
    	
    	@Override
    	public void handleMessage(Message msg) {
    		// Posts the end notice for the token phase before the worker thread posts its own
    		// start.
    		Message endMsg = new Message();
			endMsg.arg1 = TYPE_END;
			endMsg.arg2 = requestInfo.tag;
			endMsg.obj = requestInfo.listener;
			startEndHandler.sendMessage(endMsg);
    		// Copies the token only when a task exists, then sends the stored request through the
    		// usual thread path.
    		if(cgTask!=null)
    			requestInfo.codeGuardToken = cgTask.getToken();
			processRequest(requestInfo);
    	}

		public void setRequestInfo(RequestInfo requestInfo) {
			this.requestInfo = requestInfo;
		}
    	
    }
	/**
	 * Later headers with the same name overwrite earlier ones in the map; a null array throws at
	 * headers.length.
	 */
	private static HashMap<String, String> convertHeadersToHashMap(Header[] headers) {

		HashMap<String, String> result = new HashMap<String, String>(headers.length);
		for (Header header : headers) {
			result.put(header.getName(), header.getValue());
		}
		return result;
	}
	/**
	 * Socket factory that replaces the default https factory when checkSSL is false.
	 */
	class UnsafeSSLSocketFactory extends SSLSocketFactory
	{
		/**
		 * Public and created when the instance is constructed, so every socket from this factory
		 * comes from this one SSLContext.
		 */
		public SSLContext sslContext = SSLContext.getInstance(PushTokenStore.decodeString(""));
		
		public UnsafeSSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException 
		{
			// The key store passed in is the empty one built in the worker threads.
			super(truststore);
			// Null key managers, trust managers and random source make SSLContext use the
			// provider's defaults.
			sslContext.init(null, null, null); 

		}     

		@Override 
		public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException 
		{ 
			// Layers TLS over the existing socket, then runs the inherited hostname verifier; on
			// failure the TLS socket is closed and the original exception is rethrown.
			SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
			try {
				getHostnameVerifier().verify(host, sslSocket);
			} catch (IOException e) {
				try {
					sslSocket.close();
				} catch (IOException ignore) {
				}
				throw e;
			}
			return sslSocket; 
		} 

		@Override 
		public Socket createSocket() throws IOException 
		{ 
			// Unconnected socket from the same context, used when the connection manager connects
			// the socket itself.
			return sslContext.getSocketFactory().createSocket(); 
		}
		
		
	}	
}
