package com.selrilia.sswf.core.net;

import com.selrilia.sswf.core.data.DataSet;

import java.io.InputStream;

/**
 * Holds no state. Callers of getInputStream must cope with a null stream.
 */
public class RequestDownloader {
	
	public RequestDownloader(){
		
	}
	
	/**
	 * 구현되어 있지 않으며 항상 null을 반환한다.
	 */
	public InputStream getInputStream(String downUrl, DataSet postData){
		
		return null;
	}
	
}
