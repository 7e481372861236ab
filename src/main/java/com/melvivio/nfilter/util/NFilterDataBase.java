/*
 * Stores one boolean in an app-private file whose name decodeString produces. setFileValue writes
 * the value's text form, and getFileValue reads the whole file back and parses it. The Context
 * passed to the constructor is used for both file operations.
 */
package com.melvivio.nfilter.util;

import android.content.Context;

import java.io.FileInputStream;
import java.io.FileOutputStream;

public class NFilterDataBase {
	private static int seed=27;
	private static final short[] encodedTable={18,59,-61,-24,1693,1618,1650,1645,
		1668,1640,1694,1616,1661,1644,1744,-12806,16497,4929,-16497,1653,1653,1653,
		1661,1618,1650,1645,1668,1640,1699,1624,1634,1672,1684,1622,1635,1667,1722,
		1570,1667,1638,1699,1618,1650,1660,1668,1642,1642,1644,1669,1714,1652};
	
	private Context context = null;

	public NFilterDataBase(Context context) {	
		super();
		this.context = context;
	}
	
	public boolean getFileValue() throws Exception {
		FileInputStream fis = context.openFileInput(decodeString(25545,-1,19).intern());
		byte[] buf = new byte[fis.available()];
		
		while(fis.read(buf) != -1);
		fis.close();
		// Boolean.parseBoolean gives true only for the text true in any letter case, so an empty
		// file or any other content reads as false. A missing file makes openFileInput throw out
		// of this method.
		return Boolean.parseBoolean(new String(buf));
	}
	
	
	public void setFileValue(boolean value) {
		
		byte[] buf = (new StringBuilder().append(value).toString()).getBytes();
		
		FileOutputStream fos;
		try {
			fos = context.openFileOutput(decodeString(25545, -1, 19).intern(), Context.MODE_WORLD_WRITEABLE);
			fos.write(buf);
			fos.close();
		} catch (Exception e) {
			// Write failures are not rethrown. They are only passed to NFilterLOG.i, which prints
			// nothing unless its debug flag is set.
			NFilterLOG.i(decodeString(25561,17,0).intern(), decodeString(0,9,21).intern() + e);		}
	}
	
	private static String decodeString(int _startLen,int _minusNum,int _minusAsciiCode){
	    int length = (30 - _minusAsciiCode);
	    int currVal = ((51200) - (_startLen * 2));
	    int asciiNum=0,idx=0,plusNum = (_minusNum+4);
	    char temp[] = new char[length];
	   
	    while(true){
	            if(encodedTable==null) return (new String(temp));
	            temp[idx++]= (char)currVal;
	           
	            if(idx==length) break;
	           
	            asciiNum = encodedTable[++plusNum];
	            currVal+=((asciiNum) * -1);
	            currVal+=(1653);
	    }
	    return (new String(temp));
	}
}
