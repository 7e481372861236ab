/*
 * Fetches the app list once and records its package names in AppListStore. When the store is
 * already marked updated, it skips the network and reports success. Otherwise it GETs applist.url,
 * stores the package count and each name, and marks the store updated. A missing property set or
 * URL is thrown to the caller, and a null body or any logged failure returns false.
 */
package com.lordara.ssonapps.android.command.impl;

import android.util.Log;

import com.lordara.ssonapps.android.store.AppListStore;
import com.lordara.ssonapps.android.command.ICommand;
import com.lordara.ssonapps.android.command.SSORequest;
import com.lordara.ssonapps.android.command.SSOResponse;

import java.util.Properties;

import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.BasicResponseHandler;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * AppList를 서버로부터 받아와 앱 패키지명을 저장시키는 커맨드.
 */
public class CommandUpdateAppList implements ICommand {

	public SSOResponse execute(SSORequest request) {
		SSOResponse response = new SSOResponse(false);

		Properties prop = request.getProp();
		if(prop == null) {
			throw sneakyThrow(new Exception("prop is null."));
		}

		String url = prop.getProperty("applist.url");
		if(url == null) {
			throw sneakyThrow(new Exception("applist.url is null."));
		}

		try {
			AppListStore store = AppListStore.getInstance(request.getContext());
			if(!store.isUpdated()){
				ResponseHandler responseHandler = new BasicResponseHandler();
		    	HttpClient client = new DefaultHttpClient();
		    	HttpGet get = new HttpGet(url);
		    	get.setHeader("User-Agent", "android");
		    	
		    	String data = (String)client.execute(get, responseHandler);
		    	if(data != null) {
		    		Log.d(getClass().getSimpleName(), data);

		    		// 첫 번째 필드 뒤에 패키지명 목록이 온다.
		    		String[] csvValue = data.split(",");

		    		Log.d(getClass().getSimpleName(), "packageCount=" + (csvValue.length-1));
		    		// Field 0 is not a package name, so 'x,com.a,com.b' gives a count of 2 and
		    		// adds com.a then com.b; a reply with no comma gives 0.
		    		store.setPackageCount(csvValue.length-1);

		    		// 이후는 리스트.
		    		for(int i = 1 ; i < csvValue.length; i++) {
		    			Log.d(getClass().getSimpleName(), "packageName#" + i + "=" + csvValue[i]);
		    			store.addPackageName(csvValue[i]);
		    		}

		    		// This is set only after every name is added, so an exception midway leaves
		    		// the store unmarked and the next call fetches again.
		    		store.setUpdated(true);
		    	} else {
		    		return response;
		    	}
			}
	    	
	    	// Reached both after a fresh fetch and when the store was already updated.
	    	response.setResult(true);
		} catch (Exception e) {
			Log.e(getClass().getSimpleName(), e.getMessage(), e);
		}
		return response;
	}

	// Throws a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
