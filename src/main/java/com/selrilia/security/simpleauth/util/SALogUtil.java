/*
 * Static fine() accepts a message string and returns without acting on it.
 */
package com.selrilia.security.simpleauth.util;

public class SALogUtil {
	public static void fine(String msg){
	}
}
