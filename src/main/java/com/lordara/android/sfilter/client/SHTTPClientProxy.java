/*
 * Runs a local proxy that accepts socket connections on a port and hands each one to a pooled
 * request processor, which forwards it through an SHTTP client to the configured target host. It
 * also takes requests delivered as app-local broadcasts and answers them with response or error
 * broadcasts. The constructor binds the acceptor, writes the bound port back into the config and
 * calls initSystem, which builds the client, the processors and the thread pool and registers the
 * receivers. startup must then be called to run the accept loop, and shutdown stops it. The
 * processor array and the pool are both sized by the multi-thread count, so a pool item's index
 * selects its processor. Every receiver ignores intents whose SHTTPLocalProxyPort extra differs
 * from this acceptor's port.
 */
package com.lordara.android.sfilter.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import androidx.core.content.ContextCompat;

import com.lordara.android.sfilter.core.DefaultSHTTPClient;
import com.lordara.android.sfilter.core.DomainSingleSessionStore;
import com.lordara.android.sfilter.core.LocalSocketAcceptor;
import com.lordara.android.sfilter.core.Logger;
import com.lordara.android.sfilter.core.MiscContentsManager;
import com.lordara.android.sfilter.core.PluginManager;
import com.lordara.android.sfilter.core.SHTTPClient;
import com.lordara.android.sfilter.core.SHTTPClientPlugin;
import com.lordara.android.sfilter.core.SHTTPConstant;
import com.lordara.android.sfilter.core.SessionStore;
import com.lordara.android.sfilter.core.SocketAcceptor;
import com.lordara.android.sfilter.resource.MessageResource;
import com.lordara.android.sfilter.thread.ThreadPool;
import com.lordara.android.sfilter.thread.ThreadPoolException;
import com.lordara.android.sfilter.thread.ThreadPoolItem;
import com.lordara.android.sfilter.util.HttpUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.Socket;
import java.net.SocketException;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.apache.http.ConnectionReuseStrategy;
import org.apache.http.Header;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpException;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseFactory;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectionKeepAliveStrategy;
import org.apache.http.conn.params.ConnPerRoute;
import org.apache.http.conn.routing.HttpRoute;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.impl.DefaultHttpRequestFactory;
import org.apache.http.impl.DefaultHttpResponseFactory;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicHeader;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreConnectionPNames;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.HttpProcessor;

/**
 * SHTTP Client Proxy클래스
 * 
 * SHTTP 클라이언트 기능을 Proxy 방식으로 해당 Localhost의 특정 포트로 작동시키는 기능을 제공하는 클래스이다.
 * <p>
 * 클라이언트 API를 브라우저에서 사용하기 위한 수단으로, 브라우저가 원래 요청해야 할 URL을 클라이언트대신 요청해서 받은 응답컨텐츠를 처리함으로써 보안기능을 지원하는 클래스이다. 
 *
 */
public class SHTTPClientProxy {
	
	/**
	 * Plugin broadcasts that carry this name go to dispatchProxyControl instead of being matched
	 * against the plugin list.
	 */
	public final static String PLUGIN_NAME = "SHTTP_PROXY_CONTROL_PLUGIN";
	
	/**
	 * Android Context
	 */
	Context androidContext = null;
	
	/**
	 * Main Accept Loop 상태를 운영하는 플래그
	 */
	boolean LOOP_FLAG = false;
	
	/**
	 * HTTPClient4의 Request 생성을 위한 Default Factory
	 */
	DefaultHttpRequestFactory reqFact = new DefaultHttpRequestFactory();
	
	/**
	 * ServerSocket 인터페이스
	 */
	SocketAcceptor acpt = null;
	
	/**
	 * SHTTPClient 구현체
	 */
	SHTTPClient shttpClient = null;
	
	/**
	 * Client Request 비동기 처리용 쓰레드풀
	 */
	ThreadPool trdPool = null;
	
	/**
	 * Client Request 비동기 프로세서 배열
	 */
	SHTTPRequestProcessor[] processor = null;
	
	/**
	 * Main Accept 스레드
	 */
	Thread acceptThread = null;
	
	/**
	 * Proxy 운영 설정 저장 클래스
	 */
	SHTTPClientProxyConfig config = null;
	
	/**
	 * 외부에서 SHTTPClient를 설정함으로써 기본설정 클라이언트와 다른 클라이언트를 운영할 수 있도록 하는 기능
	 */
	SHTTPClient extClient = null;
	
	/**
	 * TokenAuthentication 처리 클래스
	 */
	AuthenticateProcess authProc;
	
	/**
	 * <code>SHTTPClientProxy</code> 생성자<br/>
	 * 내부 모듈들을 초기화하고 설정값을 저장하고 Proxy의 서비스포트를 결정한다. 
	 *
	 * @param androidContext Context
	 * @param config SHTTPClientProxyConfig
	 * @throws IOException 
	 */
	public SHTTPClientProxy(Context androidContext, SHTTPClientProxyConfig config) throws IOException {
		// Delegates with isLocalProxy set to true.
		this(androidContext, config, true);
	}
	
	public SHTTPClientProxy(Context androidContext, SHTTPClientProxyConfig config, boolean isLocalProxy) throws IOException {
		this.androidContext = androidContext;
		this.config = config;	
		this.authProc = new AuthenticateProcess();
		this.authProc.setEnabled(config.isAuthProxyEnabled());
		
		// The acceptor is created first because its port is needed both by the config and by the
		// client parameters set below.
		this.acpt = new LocalSocketAcceptor(config.getLocalServerPort(), isLocalProxy);
		
		// Writes the port the acceptor actually reports back into the config, so later log lines
		// and callers of getLocalServerPort see the live port.
		config.setLocalServerPort(acpt.getPort());
		
		// Must run before the next three lines, because initSystem is what assigns shttpClient.
		initSystem();
		
		this.shttpClient.getParams().setParameter("RequestCharacterEncoding", "euc-kr");
		// Stores the proxy port in the client parameters so client-side code can learn which local
		// port serves it.
		this.shttpClient.getParams().setIntParameter("SHTTPLocalProxyPort", acpt.getPort());
		this.shttpClient.getPluginManager().setParam("android.context", androidContext);		
	}
	
	/**
	 * The loop runs until LOOP_FLAG is false or any exception from accept or dispatch ends it, and
	 * either exception path also clears the flag.
	 */
	private Thread createAcceptThread() {
		return new Thread() {
			
			public void run() {
				ThreadPoolItem item = null;
				while(LOOP_FLAG) {
					try {
						Socket sock = acpt.accept();
						// Tries up to 100 times, 50 ms apart, so a connection can wait about 5
						// seconds for a free pool thread.
						item = getIdleThread(100, 50);
						if(item == null) {
							Logger.error("[v1.5.10]SHTTPClientProxy", "run", "no idle process");
							// With no free thread, the accepted socket is closed and the loop goes
							// on to the next accept.
							try {sock.close();} catch(IOException e1){}
							continue;
						}
						// Pool item i always runs processor i, because both arrays have the same
						// size.
						SHTTPRequestProcessor proc = processor[item.getIndex()];
						proc.setSock(sock);
						item.setRunnable(proc);
						item.awake();
					} catch (SocketException e) {
						// A SocketException with this exact message is not logged, but any
						// SocketException still ends the loop.
						if(!"The system call was cancelled".equals(e.getMessage())) {
							Logger.error("[v1.5.10]SHTTPClientProxy", "run", "acceptError2", e);
						}
						LOOP_FLAG = false;
						break;
					} catch(Exception e) {
						Logger.error("[v1.5.10]SHTTPClientProxy", "run", "acceptError3", e);
						LOOP_FLAG = false;
						break;
					}
				}//End while
			}//End run
		};
		
	}
	
	private SessionStore createSessionStore() {
		// The session store is keyed by the target host string, and removeSession clears whatever
		// session it already held, so each new proxy starts with no session.
		SessionStore store = DomainSingleSessionStore.getInstance(config.getProxyTargetHost().toHostString());
		store.removeSession();
		return store;
	}
	
	private SHTTPRequestProcessor[] cretaeRequestProcessor(int nthread, AuthenticateProcess authProc, HttpContext ctx, HttpParams prms, HttpProcessor httpProc, ConnectionReuseStrategy reuseStrategy, HttpResponseFactory resFactory, SHTTPClient client) {
		// Every processor shares the same context, params, processor, strategies, factory and
		// client; only the socket or broadcast request set on it later differs.
		SHTTPRequestProcessor[] procs = new SHTTPRequestProcessor[nthread];
		for(int i=0;i<procs.length;i++) {
			procs[i] = new SHTTPRequestProcessor(config, authProc, ctx, prms, httpProc, reuseStrategy, resFactory, client);
		}
		return procs;
	}
	
	/**
	 * 디바이스 고유식별자를 생성한다.
	 * 
	 * @return String Device Unique String
	 */
	private String getUniqueID() {
		TelephonyManager tManager = (TelephonyManager) androidContext.getSystemService(Context.TELEPHONY_SERVICE);
        String tmDevice, tmSerial, androidId;
        tmDevice = "" + tManager.getDeviceId();
        tmSerial = "" + tManager.getSimSerialNumber();
        androidId = "" + Settings.Secure.getString(androidContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        // The high 64 bits come from the Android ID hash and the low bits from the device ID hash
        // shifted left 32 and ORed with the SIM serial hash; because of the string concatenation,
        // a null value is hashed as the text "null" instead of failing.
        UUID deviceUuid = new UUID((long)androidId.hashCode(), ((long)tmDevice.hashCode() << 32) | (long)tmSerial.hashCode());
        return deviceUuid.toString();
	}
	
	private void initSystem() {
		// One context object is shared by all processors.
		EmptyContext ctx = new EmptyContext() ;
		// Does nothing for either direction, so no interceptor changes requests or responses on
		// the local side.
		HttpProcessor httpProc = new HttpProcessor() {
			public void process(HttpRequest request, HttpContext context)
					throws HttpException, IOException {
				// Nothing to do
			}
			
			public void process(HttpResponse response, HttpContext context)
					throws HttpException, IOException {
				// Nothing to do
			}
		};
	
		// Always returns false, so each local connection is closed after one response.
		ConnectionReuseStrategy reuseStrategy = new ConnectionReuseStrategy() {
			
			public boolean keepAlive(HttpResponse response, HttpContext context) {
				//not active  keepalive
				return false;
			}
		};
		
		DefaultHttpResponseFactory resFactory = new DefaultHttpResponseFactory();
		
		// When extClient is non-null it is used as is, and none of the pool or timeout parameters
		// below are applied to it.
		if(this.extClient != null) {
			this.shttpClient = extClient;
		} else {
			
			shttpClient = new DefaultSHTTPClient(config.getProxyTargetHost(), createSessionStore()) {
				protected ClientConnectionManager createClientConnectionManager() {
			        SchemeRegistry sregistry = new SchemeRegistry();
			        // Plain HTTP uses MEPoolSocketFactory on port 80; HTTPS uses the default SSL
			        // factory on port 443 with the browser-compatible hostname verifier.
			        sregistry.register(
			                new Scheme("http", MEPoolSocketFactory.getSocketFactory(), 80));
			        SSLSocketFactory sslsf = SSLSocketFactory.getSocketFactory();
			        sslsf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
			        sregistry.register(new Scheme("https", sslsf, 443));
			        // A thread-safe connection manager lets all processor threads share this one
			        // client at the same time.
			        return new ThreadSafeClientConnManager(getParams(), sregistry);
				};
				
				@Override
				protected ConnectionKeepAliveStrategy createConnectionKeepAliveStrategy() {
					// With keep-alive disabled, a duration of -1 is returned for every response.
					if(!config.isKeepAliveEnabled()) {
						return new ConnectionKeepAliveStrategy() {
							public long getKeepAliveDuration(HttpResponse response, HttpContext context) {
								//-1 : not keep alive
								return -1;
							}
						};
					} else { 
						return super.createConnectionKeepAliveStrategy();
					}	
				}
				
				@Override
				protected ConnectionReuseStrategy createConnectionReuseStrategy() {
					// With keep-alive disabled, no outbound connection is reused; otherwise the
					// parent class's strategy applies.
					if(!config.isKeepAliveEnabled()){
						return new ConnectionReuseStrategy() {
							public boolean keepAlive(HttpResponse response, HttpContext context) {
								return false;
							}
						};
					} else {
						return super.createConnectionReuseStrategy();
					}
				}
			};
			HttpParams params = this.shttpClient.getParams();
			// The total and per-route limits both equal the thread count, so every processor
			// thread can hold one outbound connection to the single target host.
			params.setIntParameter("http.conn-manager.max-total", this.config.getMultiThreadNum());
			params.setParameter("http.conn-manager.max-per-route", new ConnPerRoute() {
				public int getMaxForRoute(HttpRoute route) {
					return config.getMultiThreadNum();
				}
			});
			// Stale checking is off; connect timeout is 30 s, read timeout 60 s, and waiting for a
			// pooled connection gives up after 60 s.
			HttpConnectionParams.setStaleCheckingEnabled(params, false);
			HttpConnectionParams.setConnectionTimeout(params, 30000);
			HttpConnectionParams.setSocketBufferSize(params, 8192);
			HttpConnectionParams.setTcpNoDelay(params, true);
			HttpConnectionParams.setSoTimeout(params, 60000);
			params.setLongParameter("http.conn-manager.timeout", 60000L);
		}
		// Runs for both the external and the default client.
		shttpClient.setUniqueID(getUniqueID());
		
		// These settings for the processors' own connections mirror the read timeout, buffer size,
		// stale check and no-delay values of the outbound client.
		HttpParams basicParams = new BasicHttpParams();
		basicParams	
			.setIntParameter(CoreConnectionPNames.SO_TIMEOUT, 60000)
			.setIntParameter(CoreConnectionPNames.SOCKET_BUFFER_SIZE, 8192)
			.setBooleanParameter(CoreConnectionPNames.STALE_CONNECTION_CHECK, false)
			.setBooleanParameter(CoreConnectionPNames.TCP_NODELAY, true);
		this.processor = cretaeRequestProcessor(this.config.getMultiThreadNum(), authProc, ctx, basicParams, httpProc, reuseStrategy, resFactory, this.shttpClient);
		
		//Start Threadpools
		if(this.trdPool == null) {
			trdPool = new ThreadPool(config.getMultiThreadNum(), "SFilterClientProxy");
			trdPool.startPool();
		}
		
		{//register Broadcast Receive Listeners
			BroadcastReceiver dispatcher = createRequestDispatcherBroadcastReceiver();
			IntentFilter filter = new IntentFilter(INISAFEMobilianConstants.ACTION_SHTTP_REQUEST_DISPATCH);
			// Both receivers are registered as not exported, so only broadcasts from inside this
			// app reach them.
			ContextCompat.registerReceiver(androidContext, dispatcher, filter, ContextCompat.RECEIVER_NOT_EXPORTED);
			
			BroadcastReceiver plg = createPluginBroadcastReceiver();
			IntentFilter plgFilter = new IntentFilter(INISAFEMobilianConstants.ACTION_SHTTP_PLUGIN_EXECUTE);
			ContextCompat.registerReceiver(androidContext, plg, plgFilter, ContextCompat.RECEIVER_NOT_EXPORTED);
		}
		
	}
	
	
	protected BroadcastReceiver createPluginBroadcastReceiver() {
		return new BroadcastReceiver() {
			public void onReceive(Context context, Intent intent) {
				try {
					// Intents meant for a proxy on another port are ignored.
					if(acpt.getPort() == intent.getIntExtra("SHTTPLocalProxyPort", -1)) {
						String pluginName = intent.getStringExtra("PluginName");
						if(PLUGIN_NAME.equals(pluginName)) {
							dispatchProxyControl(intent);
						} else {
							boolean isExec = false;
							// Searches the plugin list in order, and the first plugin with a
							// matching name ends the search whether or not it could run.
							List plugins = getPluginManager().getPluginList();
							for(int i=0;i<plugins.size();i++) {
								SHTTPClientPlugin plugin = (SHTTPClientPlugin) plugins.get(i);
								if(plugin.getPluginName().equals(pluginName)) {
									if(plugin instanceof AndroidSHTTPPlugin) {
										// The target host and the current language are added to
										// the intent before it is forwarded to the plugin.
										intent.putExtra("Host", config.getProxyTargetHost().toHostString());
										intent.putExtra("Language", getLanguage());
										Logger.debug("[v1.5.10]SHTTPClientProxy", "pluginBroadcastReceive", "Param=" + intent.getSerializableExtra("Param"));
										((AndroidSHTTPPlugin)plugin).onReceive(context, intent);
										isExec = true;
									} else {
										Logger.error("[v1.5.10]SHTTPClientProxy", "pluginBroadcastReceive", "" + pluginName + " not extended AndroidSHTTPPlugin");
									}
									break;
								}
							}
							
							if(!isExec) Logger.debug("[v1.5.10]SHTTPClientProxy", "pluginBroadcastReceive", "Can't execute plugin command. PluginName=" + pluginName + ", Param=" + intent.getSerializableExtra("Param"));
						}
					}
				} catch(Throwable t) {
					t.printStackTrace();
				}
			};
		};
	}
	
	protected BroadcastReceiver createRequestDispatcherBroadcastReceiver() {
		return new BroadcastReceiver() {
			
			public void onReceive(Context context, Intent intent) {
				// The uid is read before the port check; it ties this request to its later abort
				// intent and its response or error broadcast.
				final String uid = intent.getStringExtra("request.uid");
				if(acpt.getPort() == intent.getIntExtra("SHTTPLocalProxyPort", -1)) {
					//Dispatch OK
					String methodStr = intent.getStringExtra("request.requestLineMethod");
					String uri = intent.getStringExtra("request.requestLineUri");
					String[] headerName = intent.getStringArrayExtra("request.headerNames");
					String[] headerValue = intent.getStringArrayExtra("request.headerValues");
					Header[] headers = new Header[headerName.length];
					String charset = null;
					// Header names and values are paired by index.
					for(int i=0;i<headerValue.length;i++) {
						headers[i] = new BasicHeader(headerName[i], headerValue[i]);
						if("Content-Type".equals(headerName[i])) {
							try {
								// Only a header named exactly "Content-Type" is inspected;
								// everything after "charset=" to the end is kept, so "text/html;
								// charset=UTF-8" yields "UTF-8".
								int charsetIndex = headerValue[i].indexOf("charset=");
								if(charsetIndex != -1) {
									charset = headerValue[i].substring(charsetIndex + "charset=".length(), headerValue[i].length());
								}
							} catch(Exception e) {
								//ignore
							}
						}
					}
					BasicHttpEntity reqEntity = null;
					// The default of -1 means no entity at all, while a length of 0 still creates
					// an empty entity.
					long contentLength = intent.getLongExtra("request.entityContentLength", -1L);
					if(contentLength > -1L) {
						reqEntity = new BasicHttpEntity();
						if(intent.getStringExtra("request.entityContentEncoding") != null) {
							reqEntity.setContentEncoding(intent.getStringExtra("request.entityContentEncoding"));
						}
						if(intent.getStringExtra("request.entityContentType") != null) {
							reqEntity.setContentType(intent.getStringExtra("request.entityContentType"));
						}
						reqEntity.setContentLength(contentLength);
						// A named alternate data file takes precedence over inline bytes, and it
						// is read with the charset taken from the Content-Type header.
						if(intent.getStringExtra("request.altDataFile") != null) {
							byte[] data = INISAFEMobilianUtil.readAltDataFile(androidContext, intent.getStringExtra("request.altDataFile"), charset);
							reqEntity.setContent(new ByteArrayInputStream(data));
						} else {
							byte[] data = intent.getByteArrayExtra("request.entityData");
							reqEntity.setContent(new ByteArrayInputStream(data));
						}
					}
					
					HttpRequest req = null;
					// In URI-based mode only GET and POST are built; any other method returns
					// without sending any response or error broadcast.
					if(intent.getBooleanExtra("request.isuribase", false)) {
						if("GET".equals(methodStr)) {
							req = new HttpGet(uri);
						} else if("POST".equals(methodStr)) {
							req = new HttpPost(uri);
						} else {
							return;
						}
						req.setHeaders(headers);
					} else {
						// Otherwise the request is built from the raw method, URI, headers and
						// entity.
						req = HttpUtils.newHttpReuqest(methodStr, uri, headers, reqEntity);
					}
					if(reqEntity != null && req instanceof HttpEntityEnclosingRequest) {
						((HttpEntityEnclosingRequest)req).setEntity(reqEntity);
					}
					// Marks the request as coming from a broadcast rather than from a socket.
					req.getParams().setBooleanParameter("IsBroadcastRequest", true);
					
					final HttpRequest finalRequest = req;
					
					// Aborts this request only when an abort intent carries both this proxy's port
					// and this request's uid.
					final BroadcastReceiver abortReceiver = new BroadcastReceiver() {
						public void onReceive(Context context, Intent intent) {
							if(acpt.getPort() == intent.getIntExtra("SHTTPLocalProxyPort", -1)) {
								if(uid.equals(intent.getStringExtra("request.uid"))) {
									((HttpUriRequest)finalRequest).abort();
								}
							}
						}
					};
					// The abort receiver is registered only for requests that can be aborted, and
					// both handlers unregister it under the same condition.
					if(req instanceof HttpUriRequest) {
						ContextCompat.registerReceiver(context, abortReceiver, new IntentFilter(INISAFEMobilianConstants.ACTION_SHTTP_REQUEST_ABORT), ContextCompat.RECEIVER_NOT_EXPORTED);
					}
					
					SHTTPRequestProcessor.BroadcastResultHandle proc = new SHTTPRequestProcessor.BroadcastResultHandle() {
						public void handleResponse(HttpResponse response) {
							try {
								// The response goes back as an intent limited to this app's
								// package, carrying the same uid so the sender can match it.
								HttpResponseIntent resIntent = new HttpResponseIntent(androidContext, uid, response);
								resIntent.setPackage(androidContext.getPackageName());
								androidContext.sendBroadcast(resIntent);
								if(finalRequest instanceof HttpUriRequest) {
									androidContext.unregisterReceiver(abortReceiver);
								}
							} catch (Exception e) {
								Logger.debug("[v1.5.10]SHTTPClientProxy", "proc.handleResponse", "err", e);
								// If sending the response fails, the error path reports it
								// instead.
								handleError(e);
							}							
						}
						
						public void handleError(Throwable th) {
							if(finalRequest instanceof HttpUriRequest) {
								androidContext.unregisterReceiver(abortReceiver);
							}
							String msg = th.getMessage();
							StackTraceElement[] stacks = th.getStackTrace();
							// The error intent carries the uid, a flag, the exception class, the
							// stack and the message when there is one.
							Intent errIntent = new Intent(INISAFEMobilianConstants.ACTION_SHTTP_RESPONSE_DISPATCH);
							errIntent.putExtra("request.uid", uid);
							errIntent.putExtra("response.exception.flag", true);
							errIntent.putExtra("response.exception.class", th.getClass());
							if(msg != null) {
								errIntent.putExtra("response.exception.message", msg);
							}
							errIntent.putExtra("response.exception.stack", stacks);
							errIntent.setPackage(androidContext.getPackageName());
							androidContext.sendBroadcast(errIntent);
						}
					};
					
					// Uses the same wait as the accept loop; when no thread frees up in time, an
					// error broadcast is sent at once.
					ThreadPoolItem it = getIdleThread(100, 50);
					if(it == null) {
						proc.handleError(new IOException("no idle process"));
					} else {
						SHTTPRequestProcessor p = processor[it.getIndex()];
						// The processor runs the request on the pool thread and reports through
						// the handle above.
						p.setBroadcastRequest(req, proc);
						it.setRunnable(p);
						it.awake();
					}
				}
			}

		};
	}
	
	protected void dispatchProxyControl(Intent intent) {
		// Only String parameters are handled; anything else is ignored.
		Serializable obj = intent.getSerializableExtra("Param");
		if(obj instanceof String) {
			String str = (String) obj;
			Logger.debug("[v1.5.10]SHTTPClientProxy", "dispatchProxyControl", "CMD=" + str);
			// "ClearSession" empties the client's cookie store and removes the session held for
			// the target host.
			if("ClearSession".equals(str)) {
				((DefaultSHTTPClient)this.shttpClient).getCookieStore().clear();
				SessionStore store = DomainSingleSessionStore.getInstance(config.getProxyTargetHost().toHostString());
				store.removeSession();
			} else if(str.startsWith("Language=")){
				// "Language=ko" sets the language to "ko"; any other command is ignored.
				setLanguage(str.substring("Language=".length()));
			}
		}
	}
	
	public void finalize() {
		// Finalization stops the proxy in the same way as an explicit shutdown.
		this.shutdown();
	}

	/**
	 * Thread Pool에서 Runnable 작업을 처리할 수 있는 쓰레드 하나를 얻어온다.
	 *
	 * @param times int 상태조회 횟수 설정
	 * @param waitMills long 상태조회 주기
	 * @return ThreadPoolItem Runnable 작업 처리 스레드
	 */
	protected ThreadPoolItem getIdleThread(int times, long waitMills) {
		int retries = 0 ;
		ThreadPoolItem it = null;
		// A times value of -1 retries without limit; otherwise there are at most times attempts,
		// so times of 0 returns null at once.
		while(times == -1 || retries++ < times) {
			try {
				it = trdPool.getIdle();
			} catch (ThreadPoolException e) {
				Logger.info("[v1.5.10]SHTTPClientProxy", "getIdleThread", "Not exist idle thread");
				// Sleeps only after a failed attempt, so the worst case for 100 tries at 50 ms is
				// about 5 seconds.
				try {Thread.sleep(waitMills);} catch(Exception e1){}
				continue;
			}
			return it;
		}
		return null;
	}
	
	/**
	 * Proxy 기능에서 사용중인 언어설정값을 반환한다.
	 *
	 * @return String 언어
	 */
	public String getLanguage() {
		// The language setting is stored per target host string.
		return INISAFEMobilianUtil.getLanguage(androidContext, config.getProxyTargetHost().toHostString());
	}
	
	public MiscContentsManager getMiscContentsManager(String id) {
		return shttpClient.getMiscContentsManager(id);
	}
	
	public PluginManager getPluginManager() {
		return this.shttpClient.getPluginManager();
	}
	
	/**
	 * Socket Acceptor의 port
	 * @return Socket Acceptor Port
	 */
	public int getPort() {
		return this.acpt.getPort();
	}
	
	/**
	 * 현재 사용중인 프록시 설정값 객체
	 * @return 프록시 설정값
	 */
	public SHTTPClientProxyConfig getProxyConfig() {
		return this.config;
	}
	
	/**
	 * 현재 프록시에서 사용하는 SHTTPClient 인스턴스
	 * @return SHTTPClient 객체
	 */
	public SHTTPClient getSHTTPClient() {
		return this.shttpClient;
	}
	
	public void initPlugins() {
		// Plugins are initialized only once, even when this is called again.
		if(!this.shttpClient.getPluginManager().isInit())
			this.shttpClient.getPluginManager().initPlugins(shttpClient);
	}
	
	public boolean isAliveProxy() {
		// Becomes false after shutdown or after any error ends the accept loop.
		return this.LOOP_FLAG;
	}
	
	public void ping() {
		long s = 0;
		try {
			// The duration is logged in finally, so it is reported even when ping throws.
			s = System.currentTimeMillis();
			shttpClient.ping();
		} catch (Exception e) {
			Logger.debug("[v1.5.10]SHTTPClientProxy", "ping", "ping error", e);
		} finally {
			long e = System.currentTimeMillis();
			long ngap = e - s;
			String duration = "ping duration : " + ngap + "ms";
			Logger.debug("[v1.5.10]SHTTPClientProxy", "ping", duration);
		}
	}
	
	public void setLanguage(String lang) {
		// The language is saved first so the message resource loaded next is in that language.
		INISAFEMobilianUtil.setLanguage(androidContext, this.config.getProxyTargetHost().toHostString(), lang);
		MessageResource resource = INISAFEMobilianUtil.getMessageResource(androidContext, this.config.getProxyTargetHost().toHostString());
		Properties prop = this.shttpClient.getMessageProperties();
		// Copies four message keys from that resource into the client's message properties.
		prop.setProperty("SD000", resource.getMessage("SD000"));
		prop.setProperty("SD001", resource.getMessage("SD001"));
		prop.setProperty("SD002", resource.getMessage("SD002"));
		prop.setProperty("SD003", resource.getMessage("SD003"));
	}
	
	public void setMiscContentsManager(String id, MiscContentsManager mgr) {
		this.shttpClient.setMiscContentsManager(id, mgr);
	}
		
	/**
	 * Proxy의 기능을 중지시킨다. Proxy의 실행상태변수를 false로 변경하고, 쓰레드풀을 중지한다.
	 */
	void shutdown() {
		// The flag is cleared before the acceptor is closed, so the accept loop ends once a
		// blocked accept fails or returns.
		this.LOOP_FLAG = false;
		try {
			acpt.close();
		} catch (Exception e) {
			Logger.error("[v1.5.10]SHTTPClientProxy", "shutdown", "serverSock.close", e);
		}
		
		if(this.trdPool != null)
			this.trdPool.stopPool();
		
		Logger.info("[v1.5.10]SHTTPClientProxy", "shutdown", "Proxy stoped (" + config.getLocalServerPort() + ")");
	}
	
	/**
	 * Proxy 작동을 시작시킨다.
	 */
	void startup() {
		// The flag must be true before the thread starts, or the loop would exit at once.
		LOOP_FLAG = true;
		acceptThread = createAcceptThread();
		acceptThread.setName("SFilterClientProxy");
		acceptThread.start();
		Logger.info("[v1.5.10]SHTTPClientProxy", "startup", "Proxy started (" + config.getLocalServerPort() + ")");
	}
	
	/**
	 * 실제 대상 호스트를 가리키는 원본 URL의 호스트 부분을 localhost:port로 바꾼 URL을 만들어준다.
	 * 토큰 인증이 필요하면 토큰 쿼리 파라미터를 덧붙인다.
	 *
	 * @param url String 원본
	 * @return String 대상URL
	 */
	public String toShttpUrl(String url) {
		try {
			StringBuffer buf = new StringBuffer();
			String str = null;
			String dest="localhost:" + this.acpt.getPort();
			if(shttpClient.getTargetHost().getPort() != -1 && shttpClient.getTargetHost().getPort() != 80) {
				str = url.replaceAll(shttpClient.getTargetHost().getHostName() + ":" + shttpClient.getTargetHost().getPort(), dest);
			} else {
				str = url.replaceAll(shttpClient.getTargetHost().getHostName() + ":80", dest);
				str = str.replaceAll(shttpClient.getTargetHost().getHostName(), dest);
			}
			buf.append(str);
			
			// The token is appended only when token authentication is enabled, no token has been
			// authenticated yet, and the URL is not a javascript: URL.
			if(!url.startsWith("javascript:") && !authProc.isAuthenticated() && config.isAuthProxyEnabled()) {
				// Uses "&" when the URL already has a query string and "?" otherwise.
				if(url.indexOf("?") != -1) {
					//already exist query string
					buf.append("&" + SHTTPConstant.TOKEN_QUERY_NAME + "=" + authProc.getToken());
				} else {
					buf.append("?" + SHTTPConstant.TOKEN_QUERY_NAME + "=" + authProc.getToken());
				}
			}
			url = buf.toString();
		} catch (Exception e) {
			// On any error the URL is logged and returned unchanged.
			Logger.error("[v1.5.10]SHTTPClientProxy", "toShttpUrl", url, e);
		}
		return url;
	}


}
