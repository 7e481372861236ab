package com.lordara.android.sfilter.client;

import java.io.File;

import org.apache.http.HttpHost;

/**
 * S-HTTP Client Proxy 서비스에 대한 설정을 기술한다. 
 * 
 *
 */
public class SHTTPClientProxyConfig {

	private int    PORT                 = -1;
	private HttpHost connHost           = null; 
	private HttpHost targetHost         = null; 
	private int    MAX_ACCEPT_REQUEST = 5;
	
	boolean AUTHPROC_ENABLE    = false;
	boolean COOKIE_USEABLE     = false; 
	boolean KEEPALIVE_ENABLE   = false;
	boolean APPBINDPORT_ENABLE = false;
	
	File    spfxTempFile       = null;
	
	/**
	 * SHTTPClientProxyConfig  생성자
	 * 
	 * @param targetHost 프록시 서버가 대리할 대상, server의 주소
	 */
	public SHTTPClientProxyConfig(HttpHost targetHost) {
		this(targetHost, -1);
	}
	
	/**
	 * SHTTPClientProxyConfig 생성자
	 * 
	 * @param targetHost 프록시 서버가 대리할 대상, server의 주소
	 * @param port 프록시 서버의 포트 정보
	 */
	public SHTTPClientProxyConfig(HttpHost targetHost, int port) {
		this.PORT = port;
		setConnHost(targetHost);
		setProxyTargetHost(targetHost);
	}
	
	/**
	 * @return the connHost
	 */
	public HttpHost getConnHost() {
		return connHost;
	}
	
	/**
	 * 클라이언트 프록시 서버가 사용중인 PORT를 가져온다.
	 */
	public int getLocalServerPort() {
		return PORT;
	}
	
	/**
	 * 프록시 서버가 동시에 처리할 수 있는 요청의 최대수를 의미함
	 */
	public int getMultiThreadNum() {
		return MAX_ACCEPT_REQUEST;
	}
	
	/**
	 * 클라이언트 프록시 서버가 대리하고자 하는 원격의 대상
	 */
	public HttpHost getProxyTargetHost() {
		return targetHost;
	}
	
	/**
	 * 프록시 서버내의 인증 프로세스 사용여부
	 * 
	 * @return 인증 프로세스 사용여부
	 */
	public boolean isAuthProxyEnabled() {
		return AUTHPROC_ENABLE;
	}

	/**
	 * 프록시 서버가 Cookie를 사용하는지 여부를 얻어온다.
	 */
	public boolean isCookieEnabled() {
		return COOKIE_USEABLE;
	}
	
	/**
	 * Socket을 Keep-Alive로 사용할 것인지 여부를 얻어오기 위해 사용
	 */
	public boolean isKeepAliveEnabled() {
		return KEEPALIVE_ENABLE;
	}
	
	/**
	 * 프록시 서버내의 인증 프로세스를 사용하고자 할 때 설정한다.
	 * 
	 * @param enableAuth 인증 프로세스 사용여부
	 */
	public void setAuthProxyEnabled(boolean enableAuth) {
		this.AUTHPROC_ENABLE = enableAuth;
	}

	/**
	 * @param connHost the connHost to set
	 */
	public void setConnHost(HttpHost connHost) {
		this.connHost = connHost;
	}
	
	/**
	 * 프록시 서버가 Cookie를 사용하고자 할 때 사용한다.
	 * 
	 * @param enableCookie 쿠키 사용유무
	 */
	public void setCookieEnabled(boolean enableCookie) {
		this.COOKIE_USEABLE = enableCookie;
	}

	/**
	 * Socket을 Keep-Alive로 사용할 것인지 설정하기 위해 사용
	 */
	public void setKeepAliveEnabled(boolean useKeepAlive) {
		this.KEEPALIVE_ENABLE = useKeepAlive;
	}		
	
	/**
	 * 클라이언트 프록시 서버 구동에 사용할 PORT를 설정한다.
	 * 
	 * @param localServerPort 사용할 포트번호
	 */
	void setLocalServerPort(int localServerPort) {
		this.PORT = localServerPort;
	}

	/**
	 * 프록시 서버가 동시에 처리할 수 있는 요청의 최대수를 설정한다.
	 * 
	 * @param reqNum 최대 처리 가능한 요청수
	 */
	public void setMultiThreadNum(int reqNum) {
		MAX_ACCEPT_REQUEST = reqNum;
	}
	
	/**
	 * 클라이언트 프록시 서버가 대리하고자 하는 원격의 대상 URL을 설정한다.
	 * 
	 * @param targetHost 클라이언트 프록시 서버가 대리하고자 하는 원격의 대상
	 */
	protected void setProxyTargetHost(HttpHost targetHost) {
		this.targetHost = targetHost;
	}
	
}
