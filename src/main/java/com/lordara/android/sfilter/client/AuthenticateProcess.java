/*
 * Runs a token-and-cookie handshake. getToken issues a random token and a matching access-cookie
 * code. isProcessedAuthentication swaps a request carrying that token for a Set-Cookie and a
 * script redirect to the same URL without the token. procAuthenticate marks the instance
 * authenticated when a request cookie equals the code. While disabled, each step is skipped:
 * getToken returns an empty string and isAuthenticated reports true.
 */
package com.lordara.android.sfilter.client;

import com.lordara.android.sfilter.core.SHTTPConstant;
import com.lordara.android.sfilter.core.SourceRequestCookies;
import com.lordara.android.sfilter.util.Hex;
import com.lordara.android.sfilter.util.HttpUtils;

import java.io.UnsupportedEncodingException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.List;

import org.apache.http.HttpRequest;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.entity.StringEntity;

class AuthenticateProcess {

	boolean LOOP_FLAG;
	boolean AUTHENTICATED;
	/**
	 * Counts access cookies issued; once it reaches MAX_ACCESS_COOKIE_ISSUE_NUM (3), the token
	 * query is ignored and each call ends in 403.
	 */
	int ISSUE_ACCESS_COOKIE_COUNT;
	static final int MAX_ACCESS_COOKIE_ISSUE_NUM = 3;
	
	String issuedToken;
	String issuedAccessCookieCode;
	boolean isEnabled;
	
	
	AuthenticateProcess() {
		
		LOOP_FLAG = false;
		AUTHENTICATED = false;
		ISSUE_ACCESS_COOKIE_COUNT = 0;
		
		issuedToken = null;
		issuedAccessCookieCode = null;
		isEnabled = false;
	}
	

	
	/**
	 * While authenticated, or before any token exists, a fresh token and cookie code are
	 * generated; an unauthenticated caller with an existing token gets that same token back.
	 */
	protected String getToken() throws NoSuchAlgorithmException {
		
		String token = null;

		if (isEnabled() == false) {
			token = "";
		} else {
			if (AUTHENTICATED == false && issuedToken != null) {
				
				token = issuedToken;
			} 
			else {
				
				// getInstance throws NoSuchAlgorithmException when no provider offers SHA1PRNG,
				// which is why the method declares it.
				SecureRandom secureRandom = SecureRandom.getInstance("SHA1PRNG");
				
				byte[] bytes = new byte[12];
				secureRandom.nextBytes(bytes);
				issuedToken = Hex.dumpHex(bytes);
				
				// The cookie code is replaced together with the token, so a cookie issued earlier
				// no longer matches in procAuthenticate.
				bytes = new byte[20];
				secureRandom.nextBytes(bytes);
				issuedAccessCookieCode = Hex.dumpHex(bytes);
				
				token = issuedToken;
				
			}
		}

		return token;
	}
	
	boolean isAuthenticated()
	{
		boolean bAuth;
		if( isEnabled() == false)
		{
			bAuth= true;
		}
		else
			bAuth = AUTHENTICATED;
		return bAuth;
	}
	

	public boolean isEnabled() {
		return isEnabled;
	}
	


	/**
	 * Writes its result into response: either 200 with a cookie and a redirect page, or 403. For
	 * example, with the count at 0 and URI /a?x=1&name=T, where name is TOKEN_QUERY_NAME and T
	 * equals issuedToken, the response is 200, the redirect goes to /a?x=1 and the count becomes
	 * 1.
	 */
	void isProcessedAuthentication(HttpRequest request, HttpResponse response)
			throws UnsupportedEncodingException {
		
		if( isEnabled()== false )
			return;

		
		String requestURI = "";

		requestURI = request.getRequestLine().getUri();
		
		int pos =  requestURI.indexOf("?"); 

		// A URI without a query string, or a count at the cap, goes straight to the 403 below.
		if (pos == -1 || ISSUE_ACCESS_COOKIE_COUNT >= MAX_ACCESS_COOKIE_ISSUE_NUM) {
		} else {

			String queryString = requestURI.substring(pos+1, requestURI.length());
			String commonUrlBase = requestURI.substring(0, pos);

			List <NameValuePair> params = HttpUtils.rawParse(queryString);
			int i = 0;
			for (i = 0; i < params.size(); i++) {
				NameValuePair nvp = params.get(i);

				String name = nvp.getName();
				String value = nvp.getValue();

				if (name.equals(SHTTPConstant.TOKEN_QUERY_NAME)) {

					if (value.equals(issuedToken)) {
						
						// rebuild the requested URL without the token parameter
						StringBuffer tokenRmUrlBuf = new StringBuffer();
						tokenRmUrlBuf.append(commonUrlBase);
						boolean firstParam = true;
						
						// Reusing i restarts the scan; the return below means the outer loop never
						// continues with it.
						i = 0;
						while (i < params.size()) {
							NameValuePair nvp_tmp = params.get(i);

							String tmp_name = nvp_tmp.getName();
							String tmp_value = nvp_tmp.getValue();

							if (!tmp_name.equals(SHTTPConstant.TOKEN_QUERY_NAME)) {
								// Each parameter other than the token is appended in order, the
								// first with '?' and the rest with '&'; if only the token was
								// present, the URL is just the base path.
								tokenRmUrlBuf.append(firstParam ? "?" : "&");
								firstParam = false;
								tokenRmUrlBuf.append(tmp_name);
								tokenRmUrlBuf.append("=");
								tokenRmUrlBuf.append(tmp_value);									
							}

							i++;
						}
	
						
						response.setStatusCode(HttpStatus.SC_OK);


						// Path=/ makes the browser send the cookie with every path on the host.
						String cookie = SHTTPConstant.SFPX_ACCESS_COOKIE_NAME+"="+issuedAccessCookieCode + "; Path=/";

						response.addHeader("Set-Cookie",cookie);

						String redirectPage = "<html><script type=\"text/javascript\">location.href=\"" + escapeJsString(tokenRmUrlBuf.toString())+"\";</script></html>";
						StringEntity newEntity = new StringEntity(redirectPage);

						response.setEntity(newEntity);

						ISSUE_ACCESS_COOKIE_COUNT++;

						return;
					} else {
					}
				}
			}
			
		}
		
		// A refusal below the cap resets the count to zero; once the cap is reached the count
		// stays there, so every later call is refused.
		if (ISSUE_ACCESS_COOKIE_COUNT >= MAX_ACCESS_COOKIE_ISSUE_NUM) {
			
		} else {
			ISSUE_ACCESS_COOKIE_COUNT = 0;
			
		}
		response.setStatusCode(HttpStatus.SC_FORBIDDEN);
		StringEntity se = new StringEntity("403 : Access denied");
		response.setEntity(se);
	}
	
	// escapes a value for use inside a double-quoted JavaScript string in an HTML script block
	private static String escapeJsString(String str) {
		StringBuffer escaped = new StringBuffer();
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// Escaping backslash and quote keeps the URL inside the string literal, and turning <
			// and > into \x3C and \x3E stops a closing script tag inside the URL from ending the
			// script block.
			switch (c) {
			case '\\':
				escaped.append("\\\\");
				break;
			case '"':
				escaped.append("\\\"");
				break;
			case '<':
				escaped.append("\\x3C");
				break;
			case '>':
				escaped.append("\\x3E");
				break;
			case '\n':
				escaped.append("\\n");
				break;
			case '\r':
				escaped.append("\\r");
				break;
			default:
				escaped.append(c);
			}
		}
		return escaped.toString();
	}
	
	/**
	 * Any cookie equal to the current code sets AUTHENTICATED; no cookie or no match clears it, so
	 * each call re-evaluates the state. Before getToken has run, the code is null and nothing
	 * matches.
	 */
	void procAuthenticate(SourceRequestCookies srcCookies, HttpRequest request) {
				
		if( isEnabled()== false )
			return;
		
		
		
		String[] sfpxAccesses = srcCookies.getCookie(SHTTPConstant.SFPX_ACCESS_COOKIE_NAME);
		if (sfpxAccesses == null || sfpxAccesses.length < 1) {
		} else {
			int accIdx = 0;
			while (accIdx < sfpxAccesses.length) {					
				if (sfpxAccesses[accIdx].equals(issuedAccessCookieCode)) {
					AUTHENTICATED = true;
					return;
				} 
				accIdx++;
			}
			
		}
		
		
		AUTHENTICATED = false;
	}

	public void setEnabled(boolean isEnabled) {
		this.isEnabled = isEnabled;
	}

	
}
