/*
 * Debug-only logging: both i overloads do nothing unless the shared static debug flag is true.
 * When it is set, each sends one Log.i line whose tag and separators are decoded from encodedBytes
 * and placed around the caller's class name, method name and message.
 */
package com.melvivio.nfilter.util;

import android.util.Log;

public class NFilterLOG {
	private static int seed = 145;
	private static final byte[] encodedBytes={106,-115,72,4,60,39,-36,-4,-9,14,
		-14,-31,-1,29,-60};
	
	public static boolean debug = false;
	
	public static void i(String className, String methodName) {
		if(debug) {
			Log.i((decodeString(78,encodedBytes[12]+1,encodedBytes[12]+1|6)).intern(), 
					(decodeString(encodedBytes[4]-1,6,7)).intern() + className +
					(decodeString(encodedBytes[4]+1,(encodedBytes[4]+1)&7,((encodedBytes[4]+1)&7)+2)).intern() + methodName);
		} 
	}
	
	public static void i(Class<?> className, String methodName, String message ) {
		if(debug) {
			Log.i((decodeString(78,encodedBytes[12]+1,encodedBytes[12]+1|6)).intern(), 
					(className.getSimpleName()) + (decodeString(encodedBytes[12]+1,encodedBytes[12]+3,
							encodedBytes[12]+1)).intern() + methodName +
							(decodeString(encodedBytes[4]+1,(encodedBytes[4]+1)&7,((encodedBytes[4]+1)&7)+2)).intern() + message);
		} 
	}
	
	/**
	 * Yields 7 minus _minusNum bytes. The first is _startLen+32, and each later one drops by the
	 * next table byte plus 1, reading from index 11 minus _minusAsciiCode. new String(bytes, 0)
	 * maps each byte to a char with a zero high byte.
	 */
	private static String decodeString(int _startLen,int _minusNum,int _minusAsciiCode){
	    int length = (7 - _minusNum);
	    int currVal = ((_startLen + 32));
	    int asciiNum=0,idx=0,plusNum = ((10 - _minusAsciiCode));
	    byte temp[] = new byte[length];
	   
	    while(true){
	            if(encodedBytes==null) return (new String(temp,0));
	            temp[idx++]= (byte)currVal;
	           
	            if(idx==length) break;
	           
	            asciiNum = encodedBytes[++plusNum];
	            currVal+=((asciiNum) * -1);
	            currVal+=(-1);
	    }

	    return (new String(temp,0));
	}
}
