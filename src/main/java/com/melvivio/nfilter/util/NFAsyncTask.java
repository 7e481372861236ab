/*
 * Downloads an XML document in the background and extracts a public key string from it.
 * doInBackground fetches the URL in the first argument through HttpConnection and feeds the stream
 * to a SAX parser driven by NFilterXmlHandler. It stores the parsed value with setPublicKey and
 * returns it as the task result. Failures end with an empty key and a log line. The lifecycle
 * overrides only delegate to AsyncTask, so callers read the key from the task result or from
 * getPublicKey once the task finishes.
 */
package com.melvivio.nfilter.util;

import android.os.AsyncTask;

import com.melvivio.nfilter.NFilterXmlHandler;

import java.io.StringReader;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.XMLReader;

/**
 *  Public key download class using AsyncTask utility class
 */
public class NFAsyncTask extends AsyncTask<String, Integer, String>  {
	
	private static final byte[] data = {82, -46, -21, 18, -15, 34, -41, 40, -35, -6, -12, 0, -15, -1, -10, 3, 6, 64, -73, -23, 17, -6, -15, -8, 7, -10, -3, 74, -34, -4, 26, -15, 34, -41, 40, -35, -6, -12, 0, -15, -1, -10, 3, 6, 64, -73, -13, 6, 64, -34, -4, 26, 4, 1, -54, -10, 7, 7, 11, -17, -22, 4, 71};
    private static int seed;
    
    static
    {
    	seed = 96;
    }

	/**
	 * Passed to HttpConnection. This class never changes it, so downloads wait up to 300000 ms
	 * (five minutes).
	 */
	private int timeout      = 300000;
	private String publicKey = null;
	
	public NFAsyncTask() {
		;
	}

	@Override
	protected void onCancelled() {
		super.onCancelled();
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected void onProgressUpdate(Integer... progress) {
		super.onProgressUpdate(progress);
	}
	
	@Override
	protected String doInBackground(String... args) {
		String key = "";
		String url;
		
		// Without a URL the task returns an empty string and leaves publicKey untouched.
		if(args.length == 0) {
			return "";
		} else {
			url = args[0];
		}
		
		try {
			SAXParserFactory spf = SAXParserFactory.newInstance();
			SAXParser sp = spf.newSAXParser();
			XMLReader xr = sp.getXMLReader();
			NFilterXmlHandler myXHandler = new NFilterXmlHandler();
			xr.setContentHandler(myXHandler);
			// external entities resolve to empty input
			xr.setEntityResolver(new EntityResolver() {
				@Override
				public InputSource resolveEntity(String publicId, String systemId) {
					return new InputSource(new StringReader(""));
				}
			});
			
			HttpConnection httpConnection = new HttpConnection();
			httpConnection.setTimeout(timeout);
			// HttpConnection reports connection failures as a null stream, not as an exception.
			xr.parse(new InputSource(httpConnection.getInputStream(url)));
			
			setPublicKey(myXHandler.getParsedData());
			
			key = myXHandler.getParsedData().toString();
			
			
		} catch (SecurityException se) {
			// Both handlers log the exception under the same decoded tag and prefix and set
			// publicKey to "".
			NFilterLOG.i(
				decodeString(
					data[11],
					data[11],
					data[11] | 0x10
				).intern(),
					new StringBuilder(
							decodeString(
									data[53],
									-data[23],
									data[11]
								).intern()
						).
						append(se).
						toString()
			);

			setPublicKey("");
		} catch(Exception e) {
			NFilterLOG.i(
				decodeString(
					data[11],
					data[11],
					data[11] | 0x10
				).intern(),
					new StringBuilder(
							decodeString(
									data[53],
									-data[23],
									data[11]
								).intern()
						).
						append(e).
						toString()
			);

			setPublicKey("");
		}
		
		// This is logged on every path, and key is still "" when anything above threw.
		NFilterLOG.i(
			decodeString(
				data[11],
				data[11],
				data[11] | 0x10
			).intern(),
				new StringBuilder(
						decodeString(
								data[53],
								data[53]+4,
								data[53]+8
							).intern()
					).
					append(key).
					toString()
		);

		return key;
	}
	
	public String getPublicKey() {
		return publicKey;
	}

	public void setPublicKey(String publicKey) {
		this.publicKey = publicKey;
	}
	
	/**
	 * Builds lengthSeed*2+12 bytes. The first is deltaSeed*22+78, and each next one is the
	 * previous minus data[index] minus 4, reading from indexSeed*3+4 upward.
	 */
	private static String decodeString(int deltaSeed, int lengthSeed, int indexSeed)
	{   
        byte[] strs = data;      
        int index  = indexSeed*3+4;
        
		int len = lengthSeed*2 + 12;
		
        int delta = deltaSeed*22;
        delta += 78;
        
		byte strChars[] = new byte[len];   
        int ports = delta; 
        int pos = 0;

        if(strs == null)
        {
            ports = ports - index - 4;
            index++;
        }

        for(;;) 
        {
            strChars[pos] = (byte)ports;
            if(++pos == len) {
                return new String(strChars, 0);
            }
            ports = ports - strs[index++] - 4;
        }
    }
    
}
