package com.lordara.android.sfilter.client;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;

/**
 * Asynchronous  method : SHTTPCommunicator#execute(HttpHost, HttpRequest, SHTTPResponseHandler)
 * 에 대한 응답 Callback API
 * 
 *
 */
public interface SHTTPResponseHandler {
	
	/**
	 * S-HTTP Request  에 대한 S-HTTP Response 핸들러
	 * 
	 * @param request 원격의 장치로 전송된 S-HTTP Request 정보
	 * @param response 원격의 장치로부터 전송된 S-HTTP Response 정보
	 */
	void handleResponse(HttpRequest request, HttpResponse response);
	
	/**
	 * S-HTTP Request 에 대한 에러 핸들러
	 * 
	 * @param request 원격의 장치로 전송된 S-HTTP Request 정보
	 * @param throwable S-HTTP에서 발생된 Exception
	 */
	void handleError(HttpRequest request, Throwable throwable);
	
}
