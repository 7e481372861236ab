/*
 * Flattens an HTTP request into an Intent on the request-dispatch action. It carries the uid and
 * local proxy port from the request params, the request line, and the headers as parallel name and
 * value arrays. For requests with a body it adds the entity metadata plus either the body bytes or
 * the result of writeAltDataFile. The Content-Type charset and Content-Length are picked out of
 * the headers along the way.
 */
package com.lordara.android.sfilter.client;

import android.content.Context;
import android.content.Intent;

import java.io.IOException;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpEntityEnclosingRequest;
import org.apache.http.HttpRequest;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.util.EntityUtils;

public class HttpRequestIntent extends Intent {

	public HttpRequestIntent(Context context, HttpRequest httpRequest) throws IOException {
		
		// The action string is read here, so it carries whatever suffix initConstant set last.
		super(INISAFEMobilianConstants.ACTION_SHTTP_REQUEST_DISPATCH);
		
		System.out.println(INISAFEMobilianConstants.ACTION_SHTTP_REQUEST_DISPATCH);
		System.out.println((String)httpRequest.getParams().getParameter("request.uid"));
		System.out.println(httpRequest.getParams().getIntParameter("SHTTPLocalProxyPort", -1));
		System.out.println(httpRequest.getRequestLine().getMethod());
		System.out.println(httpRequest.getRequestLine().getUri());
		System.out.println();
		
		putExtra("request.uid", (String)httpRequest.getParams().getParameter("request.uid"));
		putExtra("SHTTPLocalProxyPort", httpRequest.getParams().getIntParameter("SHTTPLocalProxyPort", -1));
		
		
		putExtra("request.requestLineVersion", httpRequest.getRequestLine().getProtocolVersion());
		putExtra("request.requestLineMethod", httpRequest.getRequestLine().getMethod());
		putExtra("request.requestLineUri", httpRequest.getRequestLine().getUri());
		
		
		Header[] headers = httpRequest.getAllHeaders();
		String[] headerNames = new String[headers.length];
		String[] headerValues = new String[headers.length];
		String charset = null;
		long contentLength = -1;
		for(int i=0;i < headers.length; i++){
			headerNames[i] = headers[i].getName();
			headerValues[i] = headers[i].getValue();
			
			// Names are compared case-sensitively here, so a lowercase content-type header leaves
			// charset null; "text/html; charset=UTF-8" yields "UTF-8", everything after "charset="
			// to the end.
			if("Content-Type".equals(headerNames[i])){
				try {
					int charsetIndex = headerValues[i].indexOf("charset=");
					if(charsetIndex >= 0){
						charset = headerValues[i].substring(charsetIndex+"charset=".length(), headerValues[i].length());
					}
				} catch (Exception e) {
				}
			}
			
			if("Content-Length".equals(headerNames[i])){
				try {
					// A missing or non-numeric Content-Length leaves -1, which is below the
					// threshold, so the body is sent inline.
					contentLength = Integer.parseInt(headerValues[i]);
				} catch (Exception e) {
				}
			}
		}
		
		putExtra("request.headerNames", headerNames);
		putExtra("request.headerValues", headerValues);


		
		// Lets the receiver know whether the request was an HttpUriRequest.
		putExtra("request.isuribase", httpRequest instanceof HttpUriRequest);
		
		
		if (httpRequest instanceof HttpEntityEnclosingRequest) {
			
			final HttpEntity entity = ((HttpEntityEnclosingRequest)httpRequest).getEntity();
			
			if( entity != null ){
				if(entity.getContentType() != null) {
					putExtra("request.entityContentType", entity.getContentType().getValue());
				}
				if(entity.getContentEncoding() != null) {
					putExtra("request.entityContentEncoding", entity.getContentEncoding().getValue());
				}
				
				putExtra("request.entityContentLength", entity.getContentLength());
				
				// Only a declared Content-Length above MAX_COMM_DATA_LENGTH (1024) sends the body
				// through writeAltDataFile; 1024 stays inline, while 1025 goes to the file helper.
				if(contentLength > INISAFEMobilianConstants.MAX_COMM_DATA_LENGTH){
					putExtra("request.altDataFile", INISAFEMobilianUtil.writeAltDataFile(context, entity.getContent(), charset));
				} else {
					// EntityUtils.toByteArray reads the entity stream to its end into memory.
					putExtra("request.entityData", EntityUtils.toByteArray(entity));
				}
			}
		
		}
		
	}

}
