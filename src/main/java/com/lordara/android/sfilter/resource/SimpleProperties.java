/*
 * Parses key=value lines instead of using the standard Properties format. It trims each line,
 * skips lines starting with '#' and splits at the first '='. It has no escapes or line
 * continuations, apart from turning a literal \n into a newline.
 */
package com.lordara.android.sfilter.resource;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

class SimpleProperties extends Properties {

	/**
	 * Set by an "encoding" entry. It applies only to lines read after that entry; earlier lines
	 * use the platform default charset.
	 */
	String encoding = null;
	
	@Override
    public void load(InputStream inStream) throws IOException {
    	BufferedInputStream bis = new BufferedInputStream(inStream);
    	while(true){
			String line = readLine(bis);
			if(line == null)break;

			line = line.trim();
			if(line.startsWith("#")) continue;
			// Lines without '=' are ignored, and values may contain further '=' characters.
			int eq = line.indexOf("=");
			if(eq != -1){
				String skey = line.substring(0, eq).trim();
				String sval = line.substring(eq+1).trim();

				if("encoding".equals(skey)){
					encoding = sval;
				}else{
					//a literal \n in a value becomes a newline.
					setProperty(skey,sval.replace("\\n", "\n"));
				}
			}
		}
    }
    
    /**
     * Drops every '\r' byte and ends the line at '\n'. A final line with no trailing newline is
     * still returned.
     */
    public String readLine(InputStream is) throws IOException{
		ByteArrayOutputStream bis = new ByteArrayOutputStream();
		int c;
		while((c = is.read()) != -1){
			if(c == '\r') continue;
			if(c == '\n')break;
			bis.write(c);
		}

		// Returns an empty string for a blank line and null only at the end of the stream.
		if(bis.size() == 0){
			if(c == '\n'){
				return "";//empty line
			}else{
				return null;//end of file
			}
		}else{ //bis.size() > 0

			if(encoding != null){
				return new String ( bis.toByteArray(), encoding);
			}else{
				return new String(bis.toByteArray());
			}
		}
	}//readLine end
    
}
