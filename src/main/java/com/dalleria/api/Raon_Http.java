/*
 * Posts a form-encoded request to one of three HTTPS JSON endpoints and returns the reply decoded
 * as a map. Send_Data picks the host from the "com" parameter, builds the body with Set_Parameter,
 * writes it, reads the response and hands it to Jackson. Both methods handle only service type
 * 1003. Guarded by a static flag, check_trustAllHosts can install a process-wide SSL socket
 * factory backed by WholeTrustManager before the connection opens.
 */
package com.dalleria.api;

import android.app.Activity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.codehaus.jackson.map.ObjectMapper;
import org.codehaus.jackson.type.TypeReference;

public class Raon_Http{

	/**
	 * Static, so it is shared by all callers; when true, Send_Data replaces the default HTTPS
	 * socket factory for the whole process.
	 */
	private static boolean trustAllHosts_flag = false;	

	public Activity activity = null;

	public Raon_Http(Activity a){
	}


	/*
	 * 설정된 networ 정보를 기반으로 서버와 통신한다.
	 * @Param type 요청 Type
	 * @Param para 요청 parameter 정보가 적재되어 있는 Map<String,Object> Instance	 *
	 * 응답 JSON을 Map<String,Object> 형태로 리턴한다.
	 *
	 */
	public static Map<String,Object> Send_Data(String type, Map<String,Object> para)throws Exception{
        Map<String, Object> result = null;
		BufferedReader in = null;
		PrintWriter out = null;

		int serviceTp = Integer.parseInt(type);
		
		// "com" must be present, because a null value makes the equals calls below throw
		// NullPointerException.
		String temp = (String) para.get("com");
		
		String ServerURL_multi_seperate = "https://skt.usimcert.com/lguplus/mobile/JSONService.do";
		


        // "1" and "3" select their own hosts, while "2" and any other value keep the default
        // assigned above.
        if(temp.equals("1"))
		{
			ServerURL_multi_seperate = "https://lg.usimcert.com/lguplus/mobile/JSONService.do";
		}
		else if(temp.equals("2"))
		{
			// SKT server
		}
		else if(temp.equals("3"))
		{
			ServerURL_multi_seperate = "https://kt.usimcert.com/lguplus/mobile/JSONService.do";
		}
		
		// Relaxing the StrictMode thread policy lets this blocking network call run on whatever
		// thread calls it, including the main thread, instead of failing with a policy violation.
		if (android.os.Build.VERSION.SDK_INT > 9) {
			android.os.StrictMode.ThreadPolicy policy = new android.os.StrictMode.ThreadPolicy.Builder().permitAll().build();
			android.os.StrictMode.setThreadPolicy(policy);
		}
		
		URL ServerURL = null;
		// Set_Parameter also recognises only 1003, so the two switches must stay in step when a
		// type is added.
		switch(serviceTp)
		{
			case 1003:
				ServerURL = new URL(ServerURL_multi_seperate);
				break;
			default:
				RaonLogger.trace("Raon_Http ServerURL : ServerURL_multi");
				break;
		}
		
		try{
			HttpURLConnection  connection = null;
			if( ServerURL.getProtocol().toLowerCase().equals("https") ) {
				if(trustAllHosts_flag)
				{
					check_trustAllHosts();
				}
				connection = (HttpsURLConnection) ServerURL.openConnection();
			}
			else
			{
				connection = (HttpURLConnection) ServerURL.openConnection();
			}


			// setDoOutput(true) turns the request into a POST with a body, and caching is off so
			// each call reaches the server.
			connection.setDoOutput(true);
			connection.setUseCaches(false);
			
			System.setProperty("sun.net.client.defaultConnectTimeout", "1000");
			System.setProperty("sun.net.client.defaultReadTimeout", "5000");

			String parameter_ = Set_Parameter(type,para);

			RaonLogger.trace("Raon_Http Send_Data parameter " + parameter_);

			// Writing to the output stream sends the body first; getInputStream then waits for the
			// response and throws IOException on an HTTP error status.
			out = new PrintWriter(connection.getOutputStream());
			out.print(parameter_);
			out.flush();

			RaonLogger.trace("Raon_Http Send_Data End out Flush");
			
			InputStream ips;
			ips = connection.getInputStream();
			in = new BufferedReader(new InputStreamReader(ips),8192);
			
			RaonLogger.trace("Raon_Http Send_Data End InputStream");
			
			// only the last line of the response is kept
			String jsonStr = null;
			String line = null;
			while((line = in.readLine()) != null)
			{
				jsonStr = line;
			}
			
			
			ObjectMapper mapper = new ObjectMapper();

			RaonLogger.trace("Raon_Http Send_Data jsonStr jsonStr" + jsonStr);
			
			// The anonymous TypeReference keeps the generic Map<String,Object> type at runtime, so
			// Jackson builds nested maps and lists instead of a raw type.
			result = mapper.readValue(jsonStr, new TypeReference<Map<String,Object>>() {});				
		}
		finally
		{
			// Each close sits in its own try, so a failure closing the writer still lets the
			// reader close, while exceptions from the request itself still reach the caller.
			try{
				if( out != null )
					out.close();
			}
			catch (Exception e)
			{}

			try{
				if( in != null )
					in.close();
			}
			catch (Exception e)
			{}

		}
		RaonLogger.trace("Raon_Http Send_Data jsonStr End");
		return result;
	}

	/*
	* 전달할 파라미터를 설정한다.
	* return value
	* String esult : 전달한 파라미터 값
	*
	*/
	public static String Set_Parameter(String type, Map<String, Object> para){
		
		// Stays null when the type is not 1003 or encoding fails, so callers may receive null.
		String result = null;
		
		int serviceTp = Integer.parseInt(type);

		String serviceIdMulti_seperate = "1003";
	
		try{
			switch(serviceTp)
			{
				case 1003:
				{
					RaonLogger.trace(para.get("call_app_pkg").toString());
					String code = para.get("call_app_pkg").toString() != null?para.get("call_app_pkg").toString() : "";

					// Builds an x-www-form-urlencoded body with each key and value UTF-8 encoded
					// and joined by '&', for example
					// service_tp=1003&ctn=…&flag=2&teletype=1&call_app_pkg=…, where flag is fixed
					// at 2 and teletype is copied from "com".
					result = URLEncoder.encode("service_tp", "UTF-8") + "=" + URLEncoder.encode(serviceIdMulti_seperate, "UTF-8");
					result += "&" + URLEncoder.encode("ctn", "UTF-8") + "=" + URLEncoder.encode((String)para.get("ctn"), "UTF-8");
					result += "&" + URLEncoder.encode("flag", "UTF-8") + "=" + URLEncoder.encode("2", "UTF-8");
					result += "&" + URLEncoder.encode("teletype", "UTF-8") + "=" + URLEncoder.encode((String)para.get("com"), "UTF-8");
					result += "&" + URLEncoder.encode("call_app_pkg", "UTF-8") + "=" + URLEncoder.encode(code, "UTF-8");

				}
				break;
			}
		}
		catch (UnsupportedEncodingException e) {
            RaonLogger.trace("Raon_Http Set_Paramenter Error - Type " + type +"Message " + e.getMessage());
		}
		return result;
	}



	/**
	 * Returns 0 on success, or -1 to -5 for certificate, algorithm, key store, I/O and
	 * key-management failures in that order; Send_Data does not read the value.
	 */
	private static int check_trustAllHosts(){							
		RaonLogger.trace("Raon_Http trustAllHosts Start");
		int result = 0;
		try {
			SSLContext sc = SSLContext.getInstance("TLS");

			TrustManager[] trustAllCerts = new TrustManager[] { new WholeTrustManager() };
			sc.init(null, trustAllCerts, null);
			// The default factory applies to every HttpsURLConnection opened afterwards in the
			// process, not only the one in Send_Data.
			HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
		} catch (CertificateException e) {
			RaonLogger.trace("Raon_Http trustAllHosts CertificateException Exception : " + e.getMessage());
			result = -1;
		} catch (NoSuchAlgorithmException e) {
			RaonLogger.trace("Raon_Http trustAllHosts NoSuchAlgorithmException Exception : " + e.getMessage());
			result = -2;
		} catch (KeyStoreException e) {
			RaonLogger.trace("Raon_Http trustAllHosts KeyStoreException Exception : " + e.getMessage());
			result = -3;
		} catch (IOException e) {
			RaonLogger.trace("Raon_Http trustAllHosts IOException Exception : " + e.getMessage());
			result = -4;
		} catch (KeyManagementException e) {
			RaonLogger.trace("Raon_Http trustAllHosts KeyManagementException Exception : " + e.getMessage());
			result = -5;
		}
		return result;
	}


}
