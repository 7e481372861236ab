/*
 * Checked exception for the device-ID classes, built from a message, from nothing, or from a
 * wrapped exception kept as its cause.
 */
package com.selrilia.deviceutil.exception;

/**
 * UniqueId Exception
 */
public class UniqueIdException extends Exception{

    public UniqueIdException ( String message ) {
        super(message);
    }

    public UniqueIdException () {
        super();
    }

    public UniqueIdException ( Exception e ) {
        super( e );
    }
}
