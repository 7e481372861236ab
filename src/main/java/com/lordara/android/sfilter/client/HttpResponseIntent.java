/*
 * Packs an HTTP response into an Intent on the response-dispatch action, tagged with the caller's
 * request uid so the receiver can pair it with its request. It copies the status code and reason,
 * the headers as parallel arrays, and the body extras; header names are matched here ignoring
 * case. Any exception while handling the body is printed and swallowed, leaving only the extras
 * added before it.
 */
package com.lordara.android.sfilter.client;

import android.content.Context;
import android.content.Intent;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.util.EntityUtils;

public class HttpResponseIntent extends Intent {

	public HttpResponseIntent(Context context, String requestUid, HttpResponse httpResponse) {
		
		super(INISAFEMobilianConstants.ACTION_SHTTP_RESPONSE_DISPATCH);
		
		// The uid comes from the caller, not from the response.
		putExtra("request.uid", requestUid);
		
		putExtra("response.statusLineCode", httpResponse.getStatusLine().getStatusCode());
		putExtra("response.statusLineMsg", httpResponse.getStatusLine().getReasonPhrase());
		
		Header[] headers = httpResponse.getAllHeaders();
		String[] headerNames = new String[headers.length];
		String[] headerValues = new String[headers.length];
		String charset = null;
		long contentLength = -1;
		for( int i=0; i < headers.length; i++){
			headerNames[i] = headers[i].getName();
			headerValues[i] = headers[i].getValue();
			
			if("Content-Type".equalsIgnoreCase(headerNames[i])){
				try {
					
					// For "text/html; charset=EUC-KR" the charset becomes "EUC-KR", everything
					// after "charset=".
					if (headerValues[i].indexOf("charset=") >= 0)
					charset = headerValues[i].substring(headerValues[i].indexOf("charset=")+"charset=".length(), headerValues[i].length());
				} catch (Exception e) {
				}
			}
			
			if("Content-Length".equalsIgnoreCase(headerNames[i])){
				try {
					
					// A value of "0" sets the length to 0, which skips the body extras even when
					// an entity exists; a non-numeric value leaves -1.
					contentLength = Integer.parseInt(headerValues[i]);
				} catch (Exception e) {
					
				}
			}
		}
		
		putExtra("response.headerNames", headerNames);		
		putExtra("response.headerValues", headerValues);
		
		try {
			
			final HttpEntity entity = httpResponse.getEntity();
			
			// Body extras are added when a Content-Length header above 0 was found, or when
			// there is no such header but an entity is present.
			if (contentLength > 0 || (contentLength < 0 && entity != null)) {
				
				// Same 1024 threshold as requests: larger bodies, and bodies of unknown length, go through writeAltDataFile.
				if(contentLength < 0 || contentLength > INISAFEMobilianConstants.MAX_COMM_DATA_LENGTH){
					putExtra("response.altDataFile", INISAFEMobilianUtil.writeAltDataFile(context, entity.getContent(), charset));
				} else {
					putExtra("response.entityData", entity != null ? EntityUtils.toByteArray(entity) : null);
				}
				// Added after the data extra, so if reading the body throws, the length, encoding
				// and type extras are all missing.
				putExtra("response.entityContentLength", entity.getContentLength());
				
				if(entity.getContentEncoding() != null) {
					putExtra("response.entityContentEncoding", entity.getContentEncoding().getValue());					
				}
				
				if(entity.getContentType() != null) {
					putExtra("response.entityContentType", entity.getContentType().getValue());				   
				}
			}
			
			
		} catch (Exception e) {
			System.out.println("HttpResponseIntent Exception : "+e.getMessage());		
		}
		
		
	}
}
