/*
 * Opens a URL connection that uses one timeout for both connecting and reading, and returns its
 * input stream. The outcome is logged at error level under a tag and a message prefix built by
 * decodeString.
 */
package com.melvivio.nfilter.util;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

/**
 *  Opens input streams for URLs
 */
public class HttpConnection {
	
	private static final byte[] data = {122, -71, -45, 125, 1, 1, -29, 83, -12, 15, 3, -8, 9, -83, 27, -25, 6, -10, -4, 29, -10, -14, 15, 2};
    private static int seed;
    
    static
    {
    	seed = 180;
    }

	/**
	 * Milliseconds, so 300000 is five minutes.
	 */
	private int timeout       = 300000;
	
	public InputStream getInputStream(String url)
	{
		URL pUrl;
		InputStream stream = null;
		// Malformed URLs and I/O failures are only printed, so the method returns null instead of
		// throwing.
		try {
			pUrl = new URL(url);

			URLConnection connection = pUrl.openConnection();

			// connect and read timeouts
			connection.setConnectTimeout(timeout);
			connection.setReadTimeout(timeout);

			stream = connection.getInputStream();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();	
		}
		
		// This runs on every call, and the appended stream reads null when opening failed.
		Log.e(
			decodeString(
				data[4],
				data[4]-1,
				(data[4]-1)|0xB
			).intern(),
            
			new StringBuilder(
					decodeString(
						data[4]-1,
						data[4],
						-data[4]
					).intern()
				).
				append(stream).
				toString()
		);

		return stream;
	}
	
	/**
	* Sets the connect and read timeout in milliseconds.
	* @param timeout
	*/
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}
	
	/**
	 * Produces strLengthSeed*4+9 bytes. The first is valueSeed*16+62, and the k-th after it is the
	 * previous byte plus data[indexSeed+4+k] minus 1.
	 */
	private static String decodeString(int valueSeed, int strLengthSeed, int indexSeed)
	{
		byte[] str = data;
		int strLength = strLengthSeed*4;
		strLength += 9;
		int idx  = indexSeed + 4;
		int seed = valueSeed*16+62;

		byte strChars[] = new byte[strLength];

		int len = strLength - 1;
		int ports = seed;
		int pos = -1;

		if(str == null)
			ports = ports + idx - 1;

		for(;;) 
		{
			pos++;
			strChars[pos] = (byte)ports;
			idx++;
        
			if(pos==len) 
			{
				return new String(strChars, 0);
			}
			ports = ports + str[idx] - 1;
		}
        
    }
    
}
