/*
 * Bound in-process service that builds the identity and integrity fields sent with validation
 * requests. initHeaders fills and caches app, device and engine-version fields once, and adds
 * phone number, model and user ID when extension info is on. The two setters drop that cache so
 * the next call rebuilds it. getRequestHeaders copies the cached fields and adds three HMAC
 * values, computed by SmartSafeHmac over the APK, a library under the app's lib directory and the
 * engine file. Each value is stored for reuse by getCheckedRequestHeaders, and the Param variants
 * turn any of these tables into a URL-encoded query string.
 */
package com.garvarel.orchestra.security.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.telephony.TelephonyManager;

import com.garvarel.orchestra.security.util.AppInfoUtil;
import com.garvarel.orchestra.security.util.SmartSafeHmac;

import java.io.File;
import java.net.URLEncoder;
import java.util.Enumeration;
import java.util.Hashtable;

public class SmartSafeService extends Service {

	private static final String logTag = "OrchestraSafeService";
    private final IBinder localBinder = new LocalBinder();

    /**
     * initHeaders returns this table itself, so every public getter copies it before adding or
     * handing out entries.
     */
    private Hashtable<String , String> cachedHeaders = null;
    private String cachedHmac = null;
    private String cachedHmacV3 = null;
    private String cachedHmacEngine = null;
    
    /**
     * Set true by onBind and false by onUnbind; reported to the agent through isBinding.
     */
    protected boolean m_bBinding;
    protected boolean m_bExtensionInfo;
    protected String m_strUserID;
   

    public class LocalBinder extends Binder {
        /**
         * Package-private, so only code in this package, such as SmartSafeAgent's connection, can
         * reach the service object.
         */
        final SmartSafeService getService() {
            return SmartSafeService.this;
        }
    }
    
    public SmartSafeService() {    
    	m_bBinding = false;
    	m_bExtensionInfo = false;
    	m_strUserID = "";
    }

    @Override
    public IBinder onBind(Intent intent) {
    	m_bBinding = true;
    	return localBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
    	m_bBinding = false;
    	// Returning true asks the system to call onRebind when clients bind again.
    	return true;
    }
    
    @Override
    public void onDestroy() {
        
        if (this.cachedHeaders != null) {
            this.cachedHeaders.clear();
            this.cachedHeaders = null;
        }
    }
    
    public boolean isBinding()
    {
    	return m_bBinding;
    }

    public Hashtable<String , String> getPreRequestHeaders(Context context) {
        
        // The copy lets callers change the table without altering the cache.
        Hashtable<String , String> ret = new Hashtable<String , String>(this.initHeaders(context));
        
        return ret;
    }

    public String getPreRequestParam(Context context) {

        Hashtable<String , String> headers = this.getPreRequestHeaders(context);
        String ret = getParamStrFromHashtable(headers);

        return ret;
    }
    
    public Hashtable<String , String> getRequestHeaders(Context context, String urlPath) {
        
        Hashtable<String , String> ret = null;
        
        // The HMAC getters return the string "null" on failure, never null, since Hashtable
        // rejects null values.
        try {
            ret = new Hashtable<String , String>(this.initHeaders(context));
            //Set header
            ret.put("hmaccode", this.getHmac(context, urlPath));
            ret.put("hmac_engine", this.getHmacEngine(context, urlPath));
            ret.put("hmac_module_V3_liba3030.so_1.0.1", this.getHmacV3(context, urlPath));
            
        } catch (Exception e) {
            ret = new Hashtable<String , String>(this.initHeaders(context));
        }
        
        return ret;
    }

    public String getRequestParam(Context context, String urlPath) {
       
        Hashtable<String , String> headers = this.getRequestHeaders(context, urlPath);
        String ret = getParamStrFromHashtable(headers);

        return ret;
    }
    
    public Hashtable<String , String> getCheckedRequestHeaders(Context context) {
        
        Hashtable<String , String> ret = new Hashtable<String , String>(this.initHeaders(context));
        
        // These reuse the values from the last getRequestHeaders call. Before any such call, each
        // field is the literal "null".
        ret.put("hmaccode", this.getCachedHmac() != null ? this.getCachedHmac() : "null");
        ret.put("hmac_engine", this.getCachedHmacEngine() != null ? this.getCachedHmacEngine() : "null");
        ret.put("hmac_module_V3_liba3030.so_1.0.1", this.getCachedHmacV3() != null ? this.getCachedHmacV3() : "null");
        
        return ret;
    }
       
    public String getCheckedRequestParam(Context context) {

        Hashtable<String , String> headers = this.getCheckedRequestHeaders(context);
        String ret = getParamStrFromHashtable(headers);

        return ret;
    }

    /**
     * Keys follow Hashtable enumeration order, which is unspecified. For {app_div=A, p_ver=1.1}
     * the result is "app_div=A&p_ver=1.1" or the reverse. Only values are encoded; keys go in as
     * they are.
     */
    public static String getParamStrFromHashtable(Hashtable<String , String> table)
    {
        StringBuffer paramBuf = new StringBuffer();
        String key = null;
        String value = null;
        Enumeration<String> enumeration = table.keys();
        int i = 0;
        String tmp;
        while (enumeration.hasMoreElements()) {
        	
            // "&" goes before every pair except the first, so an empty table gives an empty
            // string.
            if (i != 0) {
                paramBuf.append("&"); 
            }
            key = (String)enumeration.nextElement();
            value = (String)table.get(key);
            // The one-argument encode uses the platform default charset and turns a space into
            // "+".
            tmp = URLEncoder.encode(value);
            paramBuf.append(key + "=" + tmp);
            ++i;    
        }

        return paramBuf.toString();

    }
    
    public Hashtable<String , String> initHeaders(Context context) {
        // The fields are built only when no cache exists, at first use or after one of the setters
        // cleared it.
        if (this.cachedHeaders == null) {
            
            this.cachedHeaders = new Hashtable<String , String>();
            
            AppInfoUtil infoProvider = new AppInfoUtil(context);

            this.cachedHeaders.put("app_div", "A");
            this.cachedHeaders.put("app_id", infoProvider.getAppId());
            this.cachedHeaders.put("app_ver", infoProvider.getAppVersion());
            this.cachedHeaders.put("device_id", infoProvider.getDeviceId());
            this.cachedHeaders.put("p_ver","1.1");
            // add engine version
           this.cachedHeaders.put("engine_ver", SmartSafeHmac.getVersion());
           // 옵션정보
           if(m_bExtensionInfo){
        	   // 전화번호
        	   TelephonyManager telManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        	   // getLine1Number can return null. The empty string stands in because Hashtable
        	   // rejects null values.
        	   String strPhoneNum = telManager.getLine1Number();
        	   if(strPhoneNum == null)
        		   strPhoneNum = "";
        	   
        	   cachedHeaders.put("tel_number", strPhoneNum);
        	   // 단말모델명
        	   cachedHeaders.put("dev_model", Build.MODEL);
        	   // User ID
        	   cachedHeaders.put("user_id", m_strUserID);
           }
           
            
            String curVer = SmartSafeHmac.getVersion();
            
        }
        
        return this.cachedHeaders;
    }
    
    public String getHmac(Context context, String urlPath) {
        
        try {
            
            String engineVersion = SmartSafeHmac.getVersion();
            
            // sourceDir is the path of the installed APK, so this HMAC covers the app package.
            String moduleTargetFile = context.getApplicationInfo().sourceDir;
            
            String hmac = SmartSafeHmac.Concat_HMAC(moduleTargetFile, urlPath);
            
            if (hmac == null) {
                hmac = "null";
            }
            
            // Stored for getCheckedRequestHeaders. If an exception occurs, the earlier stored
            // value is kept and "null" is returned.
            this.cachedHmac = hmac;
            
            return hmac;
            
        } catch (Exception e) {
            return "null";
        }
    }

    public String getCachedHmac() {
        return this.cachedHmac;
    }

    public String getHmacV3(Context context, String urlPath) {
        
        try {
            // The parent of the files directory is the app's data directory, so the target is
            // <data dir>/lib/liba3030.so.
            String pkgName = context.getFilesDir().getParent();
            String hmac = SmartSafeHmac.Concat_HMAC(pkgName + File.separator + "lib" + File.separator + "liba3030.so", urlPath);
            if (hmac == null) {
                hmac = "null";
            }
            
            this.cachedHmacV3 = hmac;
           return this.cachedHmacV3;
            
        } catch (Exception e) {
            return "null";
        }
    }

    public String getCachedHmacV3() {
        return this.cachedHmacV3;
    }
    
    public String getHmacEngine(Context context, String urlPath) {
        
        try {
            // Matches start()'s preference: a downloaded engine file is hashed when present,
            // otherwise the copy under <data dir>/lib.
            File engienFile = context.getFileStreamPath("libsmartsafe.so");
            if(engienFile.exists()){
            	String hmac = SmartSafeHmac.Concat_HMAC(engienFile.getAbsolutePath(), urlPath);
                if (hmac == null) {
                    hmac = "null";
                }
                
                cachedHmacEngine = hmac;
             
                String path =  engienFile.getAbsolutePath();
               return cachedHmacEngine;
            }else{
            	String pkgName = context.getFilesDir().getParent();
            	String engineFilePath = pkgName + File.separator + "lib" + File.separator + "libsmartsafe.so";
                String hmac = SmartSafeHmac.Concat_HMAC(engineFilePath, urlPath);
                if (hmac == null) {
                    hmac = "null";
                }
                
                cachedHmacEngine = hmac;
                
                return cachedHmacEngine;
            }
           
            
        } catch (Exception e) {
            return "null";
        }
    }

    public String getCachedHmacEngine() {
        return this.cachedHmacEngine;
    }
    
	public void setUseExtensionInfo(boolean bUse) {
		m_bExtensionInfo = bUse;
		// The extension flag is read only when the cache is built, so the cache is dropped to
		// apply the change on the next initHeaders.
		this.cachedHeaders = null;
	}

	public void setUserID(String strUserID) {
		m_strUserID = strUserID;
		// The user ID is copied into the cache at build time, so clearing it makes the next
		// request carry the new value.
		this.cachedHeaders = null;
	}
}
