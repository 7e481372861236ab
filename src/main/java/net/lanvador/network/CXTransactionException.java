/*
 * Exception for failed network transactions that carries a type code, usually one of the string
 * constants, along with the message it was built from and optionally the failed CXTransaction.
 */
package net.lanvador.network;

public class CXTransactionException
extends Exception {

public static final String CONNECT_FAILED = "CONNECT_FAILED";
public static final String REQUEST_FAILED = "REQUEST_FAILED";
public static final String RESPONSE_EROOR = "RESPONSE_ERROR";
public static final String TIMEOUT = "TIMEOUT";
	
private static final long serialVersionUID = 1L;
/**
 * Stays empty unless a constructor sets it or copies it.
 */
public String exception = "";
public CXTransaction transaction;
public String realErrorMessage = "";

public CXTransactionException( String message ) {
	super( message );
}

/**
 * Copies the wrapped exception's type code only when it is itself a CXTransactionException, and
 * does not chain it as the cause.
 */
public CXTransactionException( Exception e ) {
	super( e.getLocalizedMessage() );
	if ( e instanceof CXTransactionException )
		this.exception = ((CXTransactionException)e).exception;
	this.realErrorMessage = e.getLocalizedMessage();
}

public CXTransactionException( String exceptionType, String message ) {
	super( message );
	this.exception = exceptionType;
	this.realErrorMessage = message;
}

public CXTransactionException( String exceptionType, String message, CXTransaction transaction ) {
	super( message );
	this.exception = exceptionType;
	this.transaction = transaction;
	this.realErrorMessage = message;
}

public CXTransactionException( String exceptionType, String message, Exception e ) {
	// Exception(Throwable) sets getMessage() from e's toString(), so the given message survives
	// only in realErrorMessage.
	super( e );
	this.exception = exceptionType;
	this.realErrorMessage = message;
}
	
}
