/*
 * Sends a text body by POST over a connection opened through SPMCHttpUtil.getHttps and returns the
 * response body as one string. It returns null when the URL is empty or anything fails. The body's
 * character set depends on whether the URL is exactly the card group's address from
 * SPMCHttpConstants.getServerUrl. The timeouts come from the same class.
 */
package com.selrilia.shared_platform.view.talk.http;

import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;

public class SPMCHttpNet {
	public static String executePost(String url, String params) throws IOException {
		HttpURLConnection conn = null;
		BufferedWriter bw = null;
		String status = null;
		
		// Checked before the try, so an empty URL returns null without opening any connection.
		if (SPMCStringUtil.isEmptyString(url) == true) {
			return null;
		}
		
		try {
			conn = SPMCHttpUtil.getHttps(new URL(url));
			SHSPLog.d("[TALK]", "##### URL : ["+ (SPMCHttpUtil.getHttps(new URL(url))) + "]");
			conn.setConnectTimeout(SPMCHttpConstants.CONN_TIMEOUT);
			conn.setReadTimeout(SPMCHttpConstants.READ_TIMEOUT);
			
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod("POST");
			conn.setRequestProperty("Cache-Control", "no-cache");
			conn.setRequestProperty("Accept", "application/json");
			
			/*
			 * Write Params
			 */
			OutputStream os = conn.getOutputStream();
			// the card server expects MS949-encoded request bodies
			if (SPMCHttpConstants.getServerUrl(SPMCConstants.GROUP.CARD).equals(url) == true) {
				// Only a URL equal, character for character, to getServerUrl(CARD) takes this
				// branch; any other URL, even the same host with another path or a trailing slash,
				// is written as UTF-8.
				bw = new BufferedWriter(new OutputStreamWriter(os, "MS949"));
			} else {
				bw = new BufferedWriter(new OutputStreamWriter(os, "UTF-8"));
			}
			// A null params makes write throw; like every failure inside the try, it is caught
			// below, logged, and the method returns null.
			bw.write(params);
			bw.flush();
			bw.close();
			os.close();
			
			/*
			 * Check Status Code
			 */
			int statusCode = conn.getResponseCode();
			String statusMsg = conn.getResponseMessage();

			// Any status other than 200, including other 2xx codes, becomes an exception, so the
			// catch below logs "code : message" and null is returned.
			if (statusCode != 200) {
				throw new Exception(statusCode + " : " + statusMsg);
			} else {
				SHSPLog.d("[TALK]", "::::: RESPONSE CONTENT LENGTH : " + (long) conn.getContentLength());
				
				InputStream is = new BufferedInputStream(conn.getInputStream());
				// No charset is given here, so the response is decoded with the platform default
				// charset, whichever charset the request body used.
				BufferedReader reader = new BufferedReader(new InputStreamReader(is));
				String line = "";
				StringBuilder builder = new StringBuilder();

				try {
					while ((line = reader.readLine()) != null) {
						// readLine drops line endings and one '\n' is added back per line, so
						// lines separated by CRLF come back separated by a single LF, with a
						// trailing LF even if the body had none.
						builder.append(line).append('\n');
						// The pause adds 20 ms per line; an interruption or read error ends the
						// loop, and whatever was read so far is still returned.
						Thread.sleep(20);
					}
				} catch (IOException | InterruptedException e) {
				} finally {
					try { is.close(); } catch (IOException ex) { }
				}
				status = builder.toString();
			}
		} catch (Exception e) {
			SHSPLog.d("[TALK]", "##### SPMCHttpNet Exception : " + e.getMessage());
		} finally {
			/*
			 * Disconnect
			 */
			if (conn != null)  conn.disconnect();
		}
		
		return status;
	}

}
