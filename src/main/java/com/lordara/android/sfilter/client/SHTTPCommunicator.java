package com.lordara.android.sfilter.client;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.lordara.android.sfilter.core.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Constructor;

import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.params.HttpParams;

/**
 * S-HTTP를 이용하여 서버에 Request를 전송하고 Response를 수신한다. 
 * 
 *
 */
public class SHTTPCommunicator {

	Context context = null;

	/**
	 * <code>SHTTPCommunicator</code>  생성자
	 * 
	 * @param context 안드로이드 context 정보
	 */
	public SHTTPCommunicator(Context context) {
		this.context = context;
	}

	/**
	 * 전송 중인 HTTPRequest의 중단 요청을 브로드캐스트한다.
	 * 
	 * @param request 중단하고자 하는 HTTPRequest
	 * @return 중단 요청 전송 유무
	 */
	public boolean abort(HttpRequest request) {
		HttpParams params = request.getParams();
		String requestUID = (String)params.getParameter("request.uid");
		HttpHost httpHost = (HttpHost)params.getParameter("httpHostForAbort");
		
		if (requestUID == null || httpHost == null) {
			return false;
		}
		
		Intent bIntent = new Intent(INISAFEMobilianConstants.ACTION_SHTTP_REQUEST_ABORT);
		bIntent.putExtra("request.uid", requestUID);
	
		bIntent.putExtra("SHTTPLocalProxyPort", getLocalProxyPort(httpHost));
		bIntent.setPackage(context.getPackageName());
		context.sendBroadcast(bIntent);
		
		return true;
	}
	
	/**
	 * HttpRequest로부터 HttpRequestIntent 생성
	 * 
	 * @param request request 데이터
	 * @return HttpRequestIntent
	 * 
	 * @throws IOException
	 */
	protected Intent createHttpRequestIntent(HttpRequest request) throws IOException {
		return new HttpRequestIntent(context, request);
	}
	
	/**
	 * Intent로부터 HttpResponse를 생성한다.
	 * 
	 * @param response Intent 데이터
	 * @return HttpResponse
	 */
	protected HttpResponse createHttpResponse(Intent response) {
		HttpResponse httpResponse = null;
		int statusLineCode = response.getIntExtra("response.statusLineCode", -1);
		String statusLineMsg = response.getStringExtra("response.statusLineMsg");
		
		httpResponse = new BasicHttpResponse(HttpVersion.HTTP_1_1, statusLineCode, statusLineMsg);
		
		String[] headerNames = null;
		String[] headerValues = null;
		headerNames = response.getStringArrayExtra("response.headerNames");
		headerValues = response.getStringArrayExtra("response.headerValues");
		BasicHeader bhs[] = new BasicHeader[headerNames.length];
		
		String charSet = null;
		for (int i = 0; i < bhs.length; i++) {
			bhs[i] = new BasicHeader(headerNames[i], headerValues[i]);
			if("Content-Type".equals(headerNames[i])) {
				try {
					int csIdx = headerValues[i].indexOf("charset=");
					if (csIdx >= 0) charSet = headerValues[i].substring(csIdx+8, headerValues[i].length());
				} catch(Exception e){}
			}
		}
		
		httpResponse.setHeaders(bhs);
		
		byte[] entityData = null;
		
		if(response.getStringExtra("response.altDataFile")!= null) {
			String altDataFileName = response.getStringExtra("response.altDataFile");
			entityData = INISAFEMobilianUtil.readAltDataFile(context, altDataFileName, charSet);	
		}
		else entityData = response.getByteArrayExtra("response.entityData");
		
		if (entityData != null) {
			BasicHttpEntity bhe = new BasicHttpEntity();

			if (response.getStringExtra("response.entityContentType") != null)
				bhe.setContentType(response.getStringExtra("response.entityContentType"));
			
			if (response.getStringExtra("response.entityContentEncoding") != null)
				bhe.setContentEncoding(response.getStringExtra("response.entityContentEncoding"));
			
			ByteArrayInputStream bais = new ByteArrayInputStream(entityData);
			bhe.setContent(bais);
			
			httpResponse.setEntity(bhe);
		}

		
		return httpResponse;
	}
	
	/**
	 * 프록시 서버의 응답을 처리할 broadcastReceiver를 생성한다.
	 */
	protected BroadcastReceiver createResponseReceiver(final HttpRequest request, 
			final SHTTPResponseHandler respHandler) {
		return new BroadcastReceiver() {
			
			@Override
			public void onReceive(Context context, Intent response) {

				String requestUID = (String)request.getParams().getParameter("request.uid");
				
				if(requestUID.equals(response.getStringExtra("request.uid"))) {
					try {
						if (response.getBooleanExtra("response.exception.flag", false)) {
							Throwable throwable = createThrowableFromBcIntent(response);
							respHandler.handleError(request,throwable);
						} else {
							HttpResponse httpResponse = createHttpResponse(response);

							if(httpResponse.getFirstHeader("SHTTPLocalEvent") != null) {
								String exceptionMsg = httpResponse.getFirstHeader("SHTTPLocalEvent").getValue();
								respHandler.handleError(request, new CertificateHandleException(exceptionMsg));
							} else respHandler.handleResponse(request, httpResponse);
						}
					} finally {
						try{
							context.unregisterReceiver(this);
						}catch(Throwable e){
							Logger.debug("[v1.5.10]SHTTPCommunicator", "onReceive",
									"unregisterReceiver failed", e);
						}
					}
				}							
			}

		};		
	}
	
	/**
	 * 프록시 서버측에서 발생한 예외를 생성한다.
	 * 
	 * @param response     예외가 발생한 경우 브로드캐스트되는 Intent 
	 * @return 발생한 예외
	 */
	protected Throwable createThrowableFromBcIntent(Intent response) {
		Throwable exception = null;
		Class exceptionClass = (Class)response.getSerializableExtra("response.exception.class");
		String exceptionMsg = response.getStringExtra("response.exception.message");
		Object[] stackTraceObjects = (Object[])response.getSerializableExtra("response.exception.stack");
		
		StackTraceElement[] stElements = new StackTraceElement[stackTraceObjects.length];
		for (int i = 0; i < stElements.length; i++){
			stElements[i] = (StackTraceElement)stackTraceObjects[i];
		}
		
		try {
			Constructor noParConst = null;
			Constructor oneParConst = null;
			
			Constructor[] cons = Throwable.class.isAssignableFrom(exceptionClass) ? exceptionClass.getConstructors() : new Constructor[0];
			
			for (int i = 0; i < cons.length; i++) {
				Class[] paramClass = cons[i].getParameterTypes();
				if (paramClass.length == 0) noParConst = cons[i];
				if ((paramClass.length == 1) && (paramClass[0].equals(String.class))) oneParConst =cons[i]; 
			}
			
			if (oneParConst!=null) 
				exception = (Throwable)oneParConst.newInstance(exceptionMsg);
			else if (noParConst!=null) {
				exception = (Throwable)noParConst.newInstance((Object[])null);
			} else 
				exception = new Throwable(exceptionMsg);
			
		} catch (Throwable e) {
			Logger.debug("[v1.5.10]SFilterBroadcastExecutor", "responseReceiver",
					"Exception create failed", e);
			exception = new Exception(exceptionMsg);
		}
		
		exception.setStackTrace(stElements);
		
		return exception;
	}

	/**
	 * S-HTTP를 이용하여 서버에 Request를 전송하고 Response를 수신한다. 
	 * 요청 성공여부는 callback을 통해 알수 있다.
	 * 
	 * @param host 원격의 대상 URL
	 * @param request 전송할 SHTTPRequest
	 * @param respHandler 비동기로 받는 Response에 대한 handler
	 * 
	 * @return request 전송 성공여부
	 * @throws IOException
	 */
	public boolean execute(HttpHost host,  
			HttpRequest request, 
			SHTTPResponseHandler respHandler) throws IOException {

		HttpParams params = request.getParams();
		params.setParameter("request.uid", generateUID());
		
		int localProxyPort = getLocalProxyPort(host);		
		if (localProxyPort == -1) {
			return false;
		}
		
		params.setIntParameter("SHTTPLocalProxyPort", localProxyPort);
		params.setParameter("httpHostForAbort", host);
		
		final BroadcastReceiver reqReceiver = createResponseReceiver(request, respHandler);		
		Intent bIntent = createHttpRequestIntent(request);
		bIntent.setPackage(context.getPackageName());
		
		ContextCompat.registerReceiver(context, reqReceiver, 
				new IntentFilter(INISAFEMobilianConstants.ACTION_SHTTP_RESPONSE_DISPATCH), ContextCompat.RECEIVER_NOT_EXPORTED);
		context.sendBroadcast(bIntent);		

		return true;
	}
	
	/**
	 * Execute a plugin where no response is needed 
	 * @param host      SHTTP target host 
	 * @param pluginName plugin to be executed
	 * @param param     plugin execution data
	 */
	public void executePlugin(HttpHost host, String pluginName, Intent param) {
		param.setAction(INISAFEMobilianConstants.ACTION_SHTTP_PLUGIN_EXECUTE);
		param.putExtra("PluginName", pluginName);
		param.putExtra("SHTTPLocalProxyPort", getLocalProxyPort(host));
		param.setPackage(context.getPackageName());
		context.sendBroadcast(param);
	}

	/**
	 * Execute a plugin where no response is needed 
	 * @param host      SHTTP target host 
	 * @param pluginName plugin to be executed
	 * @param param     plugin execution data
	 */
	public void executePlugin(HttpHost host, String pluginName, Serializable param) {

		Intent pluginIntent = new Intent();
		pluginIntent.setAction(INISAFEMobilianConstants.ACTION_SHTTP_PLUGIN_EXECUTE);
		pluginIntent.putExtra("PluginName", pluginName);
		pluginIntent.putExtra("SHTTPLocalProxyPort", getLocalProxyPort(host));
		
        pluginIntent.putExtra("Param", param);
        pluginIntent.setPackage(context.getPackageName());
        
        context.sendBroadcast(pluginIntent);
	}

	/**
	 * requestUID 값을 생성
	 * @return UID
	 */
	protected String generateUID() {
		StringBuffer sb = new StringBuffer();
		sb.append(System.currentTimeMillis())
		.append("-")
		.append(new Object().hashCode());

		return sb.toString();
	}
	
	/**
	 * 호스트에 접속되어 있는 클라이언트측의 실제 프록시 서버의 포트 정보를 가져온다.
	 * 
	 * @param host 클라이언트 프록시 서버가 대리하고자 하는 원격의 대상
	 * @return 프록시 서버 포트
	 */
	public int getLocalProxyPort(HttpHost host) {
			
		SHTTPClientProxyConfigListener listener = (SHTTPClientProxyConfigListener)context.getApplicationContext();
		return listener.getPort(host);
	}	
}
