/*
 * Checked exception with an optional error code: the Pair constructors take the code from first
 * and the message from second, while the String constructors leave the code as an empty string.
 */
package com.garvarel.bigcore;

import android.util.Pair;

public class BigScrapException extends Exception {

    private String code = "";

    public BigScrapException( final String message ) {
        super(message);
    }

    public BigScrapException( final String message, final Throwable throwable ) {
        super(message, throwable);
    }

    public BigScrapException( final Pair<String, String> err ) {
        super(err.second);
        this.code = err.first;
    }

    public BigScrapException( final Pair<String, String> err, final Throwable throwable ) {
        super(err.second, throwable);
        this.code = err.first;
    }


    public String getErrorCode(){
        return this.code;
    }
}
