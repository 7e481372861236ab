package com.lordara.android.sfilter.client;

import org.apache.http.HttpHost;

/**
 * SHTTPClientProxy Local ServerSocket port Listener
 * 
 */
public interface SHTTPClientProxyConfigListener {
	/**
	 * SHTTPClientProxy Local ServerSocket port 
	 * @param targetHost 연결을 지원하고자 하는 원격의 대상
	 * @return 프록시 서버에 설정된 포트번호
	 */
	public int getPort(HttpHost targetHost);
}
