/*
 * Loads message texts for a language and fills in their placeholders. getInstance first tries an
 * asset file for the language and then the default asset file, and keeps the first one that loads
 * in assetCache, which every later call returns whatever language it asks for. If no asset loads,
 * it reads the bundled class resource for the language, falling back to the default, and caches it
 * per language in resourceCache. getMessage looks up a key, expands {$otherKey} references to
 * other entries and then replaces $var1, $var2 and so on with the call arguments.
 */
package com.lordara.android.sfilter.resource;

import android.content.Context;

import java.io.InputStream;
import java.util.Hashtable;
import java.util.Properties;

/**
 * Loads localized messages, first from the app assets (sfilter_pkiui/messages_*.properties)
 * and otherwise from the bundled resources (messages_*.properties).
 */
public class MessageResource {
	
	/**
	 * Lowercased before use, so the fallback files are messages_def.properties.
	 */
	public final static String DEFAULT_LANG = "DEF";
	
	static Hashtable<String, MessageResource> resourceCache = new Hashtable<String, MessageResource>();
	/**
	 * Holds one instance, not one per language.
	 */
	static MessageResource assetCache = null;
	
	Properties properties = null;
	
	MessageResource( Properties p ) {
		properties = p;
	}
	
	/**
	 * Returns null when the file can't be opened or parsed and fallback is false; with fallback
	 * true it retries once with DEFAULT_LANG, passing false so the retry can't recurse again.
	 */
	static synchronized private Properties getAssetProperties( Context con, String lang, boolean fallback ) {
		
		Properties prop = null;
		InputStream in = null;
		
		try {
			if(lang != null){
				// A null lang is not lowercased, and string concatenation puts "null" into the
				// file name.
				lang = lang.toLowerCase();
			}
			in = con.getAssets().open("sfilter_pkiui/messages_"+lang+".properties");
			prop = new SimpleProperties();
			prop.load(in);
			
		} catch ( Exception e ) {
			prop = null;
			if ( fallback ) {
				prop = getAssetProperties(con, DEFAULT_LANG, false );
			} 
		} finally {
			try {
				in.close();
			} catch ( Exception ei ) {}
			in = null;
		}
		
		return prop;
	}
	
	static synchronized private Properties getInnerProperties( String lang, boolean fallback ) {
		
		Properties prop = null;
		InputStream in = null;
		
		try {
			if(lang != null){
				lang = lang.toLowerCase();
			}
			in = MessageResource.class.getResourceAsStream( "messages_"+lang+".properties" );
			prop = new SimpleProperties();
			prop.load(in);
			
		} catch ( Exception e ) {
			prop = null;
			if ( fallback ) {
				prop = getInnerProperties(DEFAULT_LANG, false );
			}
		} finally {
			try {
				in.close();
			} catch ( Exception ei ) {}
			in = null;
		}
		
		return prop;
	}
	
	/**
	 * Returns null if neither the asset nor the bundled resource loads.
	 */
	static public MessageResource getInstance( Context con, String lang  ) {
		
		MessageResource res = null;
		
		if(assetCache != null){
			res = assetCache;
			
		} else {
			Properties prop = getAssetProperties(con, lang, true  );
			if ( prop != null ) {
				assetCache = new MessageResource( prop );
				res =  assetCache;
			} else {
				if ( resourceCache.containsKey( lang )) {
					res =  resourceCache.get( lang );
				} else {
					prop = getInnerProperties( lang, true );
					if ( prop != null ) {
						res = new MessageResource( prop );
						resourceCache.put( lang, res );
					}
				}
			}
		}
		
		
		return res;
	}

	/**
	 * 메시지를 가져온다.
	 * <br/>
	 * 일반 메시지 포맷은 $var1, $var2 로 한다.<br/>
	 * 치환 변수를 치환하고, var 치환을 한다.<br/>
	 * 
	 */
	public String getMessage(String key, Object... params){

		// Search start; it only moves forward past references that could not be expanded.
		int source = 0;
		String msg = properties.getProperty(key);

		if ( msg != null ) {

			boolean isFind = true;
			int indexLeft = 0;
			int indexRight = 0;
			String left = "{$";
			String right = "}";

			int prevLeft = 0;
			int prevRight = 0;

			while(isFind){
				indexLeft = msg.indexOf(left, source);
				indexRight = msg.indexOf(right, source);

				// The same pair as last time means the reference was left unexpanded, so the scan
				// skips past its '}'. For "A {$x} B" with x undefined, the second pass finds (2,5)
				// again, sets source to 6 and then finds nothing.
				if ( indexLeft == prevLeft && indexRight == prevRight ) {
					source = indexRight + 1;
					continue;
				}

				// Only expands when "{$" comes before the next '}'. For "Hi {$name}!" with
				// name=Kim, the inner key is "name" and msg becomes "Hi Kim!".
				if ( indexLeft >= 0 && indexLeft < indexRight ) {
					String innerKey = msg.substring(indexLeft + 2 , indexRight);
					String v = properties.getProperty(innerKey, null);
					// Missing or empty values leave the reference as it is. A substituted value is
					// scanned again, so references inside it are expanded too.
					if(v != null && !v.equals("")){
						msg = msg.substring(0, indexLeft) + v + msg.substring(indexRight + 1);
					}
					prevLeft = indexLeft;
					prevRight = indexRight;
					
				}else{
					isFind = false;
					break;
				}

			}
			
			int msgarrIndx = 0;
			while(params != null && msgarrIndx < params.length) {
				// Replaces every occurrence of each $varN. String.valueOf turns a null argument
				// into "null".
				msg = msg.replace("$var"+(msgarrIndx+1), String.valueOf(params[msgarrIndx++]));
			}
			
		}
		
		// Null when the key is absent.
		return msg;

	}

	/**
	 * Changes the cached Properties, so every caller holding this instance sees the new text.
	 */
	public void setMessage(String key, String msg) {
		properties.setProperty(key, msg);
	}

}
