/*
 * Unchecked-message checked exception, with or without a detail message.
 */
package com.fendetra.unisign.etaxlib.exception;

public class EtaxException extends Exception{
	  public EtaxException() { }

	  public EtaxException(String message) {
	    super(message);
	  }

}
