/*
 * Forwards one proxied request to the server through an SHTTPClient and returns the result either
 * over an accepted socket or to a broadcast callback. In socket mode, run binds the socket to a
 * server connection and lets HttpService parse the request. Because lookup returns this object for
 * any URI, the service always calls handle, which writes into the socket's response. In broadcast
 * mode, run calls handle directly with no response object; handle stores the result in
 * broadcastResponse, and run passes it, or any throwable, to the BroadcastResultHandle. Call
 * setSock or setBroadcastRequest before run; whichever is called last decides the mode.
 */
package com.lordara.android.sfilter.client;

import com.lordara.android.sfilter.core.DelegateDefaultFunction;
import com.lordara.android.sfilter.core.Logger;
import com.lordara.android.sfilter.core.SHTTPClient;
import com.lordara.android.sfilter.core.SourceRequestCookies;
import com.lordara.android.sfilter.core.UnsupportedException;

import java.io.IOException;
import java.net.Socket;
import java.util.List;

import org.apache.http.ConnectionClosedException;
import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.Header;
import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseFactory;
import org.apache.http.HttpStatus;
import org.apache.http.client.CookieStore;
import org.apache.http.cookie.Cookie;
import org.apache.http.impl.DefaultHttpServerConnection;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpProcessor;
import org.apache.http.protocol.HttpRequestHandler;
import org.apache.http.protocol.HttpRequestHandlerResolver;
import org.apache.http.protocol.HttpService;

/**
 * 소켓 또는 broadcast로 받은 Request를 처리 하기 위하여 별도의 스레드로 실행
 * HttpRequest를 S-HTTP로 전송하고 서버로부터 S-HTTP로 받은 Response를 HttpResponse로 Instance 하여,
 * 요청한 쪽에 전달하기 위하여 사용된다.
 */
class SHTTPRequestProcessor implements Runnable, HttpRequestHandler, HttpRequestHandlerResolver {
	HttpContext context = null;
	AuthenticateProcess authProc = null;
	HttpParams params = null;
	HttpProcessor httpProcessor = null;
	ConnectionReuseStrategy connReuser = null;
	HttpResponseFactory respFact = null;
	SHTTPClient shttpClient = null;
	Socket socks = null;
	DefaultHttpServerConnection serverConn = null;
	HttpService httpService = null;
	SHTTPClientProxyConfig config = null;
	/**
	 * Kept only so the log lines in run can name the request; it stays null if the failure happens
	 * before handle runs.
	 */
	String requestUri = null;
	HttpRequest broadcastRequest = null;
	/**
	 * Set by handle only in broadcast mode and read by run right after handle returns.
	 */
	HttpResponse broadcastResponse = null;
	BroadcastResultHandle broadcastResultHandle = null;
	/**
	 * Decides which path both run and handle take; only setBroadcastRequest and setSock change it.
	 */
	boolean isBroadcastProcess = false;
	
	/**
	 * SHTTPRequestProcessor 생성자
	 * 
	 * @param config 프록시 서버 설정 정보
	 * @param authProc 프록시 서버 인증 프로세스
	 * @param context 프록시 서버 실행 컨텍스트
	 * @param params 프록시 서버의 모든 설정 및 매개변수 정보
	 * @param httpProcessor HTTP 프로세서
	 * @param connReuser HTTP 연결 재사용 전략 정보
	 * @param respFact HTTPResponse Factory
	 * @param shttpClient SHTTP client 세션 정보
	 */
	public SHTTPRequestProcessor (
			SHTTPClientProxyConfig config,
			AuthenticateProcess authProc,
			HttpContext context,
			HttpParams params,
			HttpProcessor httpProcessor, 
			ConnectionReuseStrategy connReuser,
			HttpResponseFactory respFact,
			SHTTPClient shttpClient) {
		this.config = config;
		this.authProc = authProc;
		this.context = context;
		this.params = params;
		this.httpProcessor = httpProcessor;
		this.connReuser = connReuser;
		this.respFact = respFact;
		this.shttpClient = shttpClient;
		
		// One connection per processor: run binds it to socks once and shuts it down in every
		// case, so each processor serves a single socket.
		serverConn = new DefaultHttpServerConnection();	
		
		httpService = new HttpService(httpProcessor, connReuser, respFact);
		// Makes this object the handler for every URI, which sends all parsed requests to handle.
		httpService.setHandlerResolver(this);
	}

	/**
	 *  Http Request를 S-HTTP로 전송하고 받은 Response를 전달한다.
	 *   
	 * @see org.apache.http.protocol.HttpRequestHandler#handle(HttpRequest, HttpResponse, HttpContext)
	 */
	public void handle(HttpRequest request, HttpResponse response, HttpContext context)
	throws HttpException, IOException {
	
		// Recorded before anything can throw, so the error logs in run can include the URI.
		requestUri = request.getRequestLine().getUri();

		try {
			// The client's cookies are captured first and then stripped, so they are not
			// forwarded; reqCookies later shows which cookies the client already holds.
			SourceRequestCookies reqCookies = new SourceRequestCookies(request);
			request.removeHeaders("Cookie");
			request.removeHeaders("Cookie2");
			
			//Authentication이 필요한 주소인지 판단 및 처리 중인지 판단
			authProc.procAuthenticate(reqCookies, request);
			
			//인증이 성공여부를 판단하여 실패인 경우 해당 주소에 따른 인증페이지 출력 처리
			if (!authProc.isAuthenticated()) {
				// When authentication fails, authProc fills the response itself and nothing is
				// sent to the server.
				authProc.isProcessedAuthentication(request, response);
			} else {
				
				HttpResponse shttpResponse = null;

				shttpResponse = shttpClient.executeSHTTP(request, null);
				
				//S-HTTP 전문인지 여부 판단
				boolean isSecureMsg = false;
				try { 
					// A missing Content-Encoding header throws inside this try and leaves
					// isSecureMsg false, so such responses keep their Set-Cookie headers
					// untouched.
					if(shttpResponse.getFirstHeader("Content-Encoding").getValue().equals("securemsg")){
						isSecureMsg = true;
					}
				}catch (Exception e) {}
					
				if (config.isCookieEnabled()) {
					DefaultHttpClient defaultHttpClient = null;
					CookieStore cookieStore = null;					
					
					// The cast requires shttpClient to be a DefaultHttpClient; its cookie store
					// holds the cookies gathered while talking to the server.
					defaultHttpClient = (DefaultHttpClient)shttpClient;
					cookieStore = defaultHttpClient.getCookieStore();

					// For secure messages, the server's Set-Cookie headers are dropped and rebuilt
					// below from the cookie store.
					if (cookieStore != null && isSecureMsg) {
						shttpResponse.removeHeaders("Set-Cookie");
						shttpResponse.removeHeaders("Set-Cookie2");
						
						List<Cookie> cookies = cookieStore.getCookies();
						for (int i = 0; i < cookies.size(); i++) {
							Cookie ckA = (Cookie)cookies.get(i);
							
							String domain = ckA.getDomain();
							ckA.getExpiryDate();
							String name = ckA.getName();
							String value = ckA.getValue();
							int version = ckA.getVersion();
							String path = ckA.getPath();
							
							HttpHost targetHost = shttpClient.getTargetHost();
							// A cookie is sent back only if its domain is null, the target host
							// name, or host:port, and its path is null or a prefix of the request
							// URI. Example: target example.org:8080, domain "example.org:8080" and
							// path "/app" match URI "/app/x".
							if ((domain == null || domain.equals(targetHost.getHostName()) ||
									domain.equals(targetHost.getHostName()+":"+targetHost.getPort())) && 
									(path == null || request.getRequestLine().getUri().startsWith(path)))  {
								boolean isContains = false;

								String[] cookieValues = null;
								// Version 2 cookies are compared with the client's Cookie2 values;
								// all other versions are compared with its Cookie values.
								if (version == 2) {
									cookieValues = reqCookies.getCookie2(name);
								} else {
									cookieValues = reqCookies.getCookie1(name);
								}

								for (int j = 0; j < cookieValues.length; j++) {
									if (cookieValues[j].equals(value)) {
										isContains = true;
									}
								}
	
								// Only cookies the client does not already hold with the same
								// value are emitted, as "name=value; path=p". For example, sid/abc
								// with path "/" becomes "sid=abc; path=/".
								if (!isContains) {
									StringBuffer rcookie = new StringBuffer();
									rcookie.append(name);
									rcookie.append("=");
									rcookie.append(value);
									if (path != null) {
										rcookie.append("; path=");
										rcookie.append(path);
									}
									
									// 쿠키 값은 로그에 남기지 않는다
									if (version == 2) {
										Logger.debug("[v1.5.10]SHTTPRequestProcessor", "Set-Cookie2", name);
										shttpResponse.addHeader("Set-Cookie2", rcookie.toString());
									} else {
										Logger.debug("[v1.5.10]SHTTPRequestProcessor", "Set-Cookie", name);
										shttpResponse.addHeader("Set-Cookie", rcookie.toString());
									}
								}
							}
						}
					}
				}
		
				if (isBroadcastProcess) {
					// In broadcast mode the response argument is null, so the whole server
					// response is kept for run to deliver.
					broadcastResponse = shttpResponse;
				} else {
					// Status line and every header are copied, including the rebuilt cookies.
					response.setStatusLine(shttpResponse.getStatusLine());
					response.setHeaders(shttpResponse.getAllHeaders());
					
					Header redirectAddress = response.getFirstHeader("Location");
					if(redirectAddress != null && redirectAddress.getValue()!= null){
						try{
							String address = response.getFirstHeader("Location").getValue();
							// Points a redirect at the local proxy instead of the server; if the
							// rewrite throws, the original Location stays.
							String replaceAddress = toShttpUrl(address);
							if(!address.equals(replaceAddress)){
								response.setHeader("Location", replaceAddress);
								
								Logger.info("[v1.5.10]SHTTPRequestProcess", "locationReplaced", address +" -> " + replaceAddress);
							}
						}catch(Exception e){
							Logger.debug("[v1.5.10]SHTTPRequestProcessor", "handle", "Location replace error : ", e);
						}
					}
					
					// Forces one request per socket, which matches the single shutdown in run.
					response.setHeader("Connection", "close");
					// The server's entity is passed through as it is, not copied.
					response.setEntity(shttpResponse.getEntity());
				}					
			}		

		} catch (HttpException e) {
			// HttpException and IOException are rethrown in both modes; in broadcast mode run
			// hands them to handleError.
			throw e;
		} catch (IOException e) {
			throw e;
		} catch(UnsupportedException e) {
			// In broadcast mode any other failure is wrapped in an HttpException so that run
			// reports it. In socket mode it is only logged, and the response keeps whatever status
			// it already had.
			if (isBroadcastProcess) {
				throw new HttpException(e.toString());
			} else {
				Logger.error("[v1.5.10]"+request.getRequestLine().toString(), 
						"SHTTPRequestProcessor.handle", "handling error1", e);
			}
		} catch(DelegateDefaultFunction e) {
			if (isBroadcastProcess) {
				throw new HttpException(e.toString());
			} else {
				Logger.error("[v1.5.10]"+request.getRequestLine().toString(), 
						"SHTTPRequestProcessor.handle", "handling error2", e);
			}
		} catch (Exception e) {
			if (isBroadcastProcess) {
				throw new HttpException(e.toString());
			} else {
				Logger.error("[v1.5.10]"+request.getRequestLine().toString(), 
						"SHTTPRequestProcessor.handle", "handling error?", e);
				// Only the generic catch sets a 500 status for the socket client.
				response.setStatusCode(HttpStatus.SC_INTERNAL_SERVER_ERROR);
			}
		} 
	
	}
	
	/**
	 * 모든 요청에 대해 자신을 핸들러로 반환한다.
	 * 
	 * @see org.apache.http.protocol.HttpRequestHandlerResolver#lookup(java.lang.String)
	 * @param pattern 요청 URI
	 */	
	public HttpRequestHandler lookup(String pattern) {
		return this;
	}

	/**
	 * broadcast 요청 또는 연결된 소켓의 클라이언트 요청을 처리 한다.
	 */
	public void run() {
		if (isBroadcastProcess) {
			try {
				// There is no response or context in broadcast mode; handle fills
				// broadcastResponse instead.
				handle(broadcastRequest, null, null);
				// Reached only if handle returned without throwing.
				broadcastResultHandle.handleResponse(broadcastResponse);
			} catch(Throwable th) {
				broadcastResultHandle.handleError(th);
			}
		} else {		
			try {
				// Socket mode: HttpService reads the request from the bound socket, calls handle,
				// and writes the response back.
				serverConn.bind(socks, params);
				httpService.handleRequest(serverConn, context);
			} catch (ConnectionClosedException e) {
				Logger.info("[v1.5.10]SHTTPRequestProcessor", "run",  requestUri + " Connection closed : " + e.getMessage());
				
			} catch (IOException e) {
				Logger.error("[v1.5.10]SHTTPRequestProcessor", "run", requestUri + " I/O error: " + e.getMessage(), e);
			} catch (HttpException e) {
				Logger.error("[v1.5.10]SHTTPRequestProcessor", "run", requestUri + " Unrecoverable HTTP dispatched.", e);
			} finally {
				try {
					// Runs even after errors, so the socket is released; shutdown failures are
					// ignored.
					serverConn.shutdown();
				} catch (IOException ignore) {}
			}
		}
	}
    
	/**
	 * broadcast 전송으로 설정
	 * @param request      전송할 request
	 * @param responseSink 전송결과 collector
	 */
	void setBroadcastRequest(HttpRequest request, BroadcastResultHandle responseSink) {
		this.broadcastRequest = request;
		this.broadcastResultHandle = responseSink;
		
		// Switches this processor to broadcast mode; the next run does not use the socket.
		isBroadcastProcess = true;
	}
	
	/**
	 * 결과 응답 대기용 socket으로 설정 
	 * @param socks socket
	 */
	void setSock(Socket socks) {
		this.socks = socks;
		// Switches back to socket mode, overriding any earlier setBroadcastRequest.
		isBroadcastProcess = false;
	}
	
    /**
     *  SHTTP 주소로 변환
     *
	 * @param   url  Location redirection url 주소정보 
	 * @return  String replace된 url 주소정보 
	 * 
	 */
    String toShttpUrl(String url) {
    	try {
    		StringBuffer targetUrl = new StringBuffer();	
        	
    		String protocol = "S-HTTP";
    		String httpProtocol = "http";
    		String localhost = "localhost";
    		String portStr = ":";
    		
    		// Replacement authority, for example "localhost:9000" when the local port is 9000.
    		String host = localhost+portStr+config.getLocalServerPort();
			String tmpUrl = url.replace(protocol+"://", httpProtocol + "://");
			tmpUrl = tmpUrl.replace(protocol.toLowerCase()+"://", httpProtocol + "://");
			
			if(shttpClient.getTargetHost().getPort()!=-1 && shttpClient.getTargetHost().getPort()!=80){
				tmpUrl = tmpUrl.replaceAll(shttpClient.getTargetHost().getHostName()+":"+shttpClient.getTargetHost().getPort(), host);
			}else {
				String targetHost = shttpClient.getTargetHost().getHostName();
		
				tmpUrl = tmpUrl.replaceAll(targetHost + ":80", host);			
				tmpUrl = tmpUrl.replaceAll(targetHost, host);
			}
			
			targetUrl.append(tmpUrl);
			url = targetUrl.toString();		
			
    	}catch(Exception e){
    		// url is reassigned only on success, so on any error the original address is returned
    		// unchanged.
    		Logger.error("[v1.5.10]SHTTPClientProxy", "toShttpUrl", url, e);
    	}
    	
    	return url;
    }
    
    /**
     * broadcast 결과를 받아 처리
     */
    public interface BroadcastResultHandle {
    	/**
    	 * 처리 성공
    	 * @param response 응답
    	 */
    	void handleResponse(HttpResponse response);
    	
    	/**
    	 * 처리 중 에러
    	 * @param th 에러 원인
    	 */
    	void handleError(Throwable th);
    }
    
}
