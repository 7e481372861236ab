/*
 * Checked exception carrying three strings: a code, a tag and a message. Every constructor passes
 * the code to the superclass, so getMessage() returns the code, not msg. Where no tag or message
 * is supplied, the code fills that slot. ErrorCode arguments contribute getCode() and, when no
 * explicit message is given, getMessage(); NsaTag arguments contribute getTag().
 */
package app.error;

import app.error.codes.ErrorCode;
import app.error.codes.NsaTag;

public class AppException extends Exception {
    public String code;
    public String tag;
    public String msg;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getTag() {
        return tag;
    }


    public AppException(String code) {
        super(code);
        this.code = code;
        this.tag = code;
        this.msg = code;
    }

    public AppException(String code, String msg) {
        super(code);
        this.code = code;
        this.tag = code;
        this.msg = msg;
    }

    /**
     * A null tag argument throws NullPointerException at tag.getTag().
     */
    public AppException(String code, NsaTag tag) {
        super(code);
        this.code = code;
        this.tag = tag.getTag();
        this.msg = code;
    }

    public AppException(String code, String tag, String msg) {
        super(code);
        this.code = code;
        this.tag = tag;
        this.msg = msg;
    }

    /**
     * Example: an ErrorCode whose getCode() is "E1" yields code and tag "E1", with msg taken from
     * its getMessage().
     */
    public AppException(ErrorCode errorCode) {
        super(errorCode.getCode());
        this.code = errorCode.getCode();
        this.tag = errorCode.getCode();
        this.msg = errorCode.getMessage();
    }

    public AppException(ErrorCode errorCode, String tag, String msg) {
        super(errorCode.getCode());
        this.code = errorCode.getCode();
        this.tag = tag;
        this.msg = msg;
    }

    public AppException(ErrorCode errorCode, NsaTag tag) {
        super(errorCode.getCode());
        this.code = errorCode.getCode();
        this.tag = tag.getTag();
        this.msg = errorCode.getMessage();
    }

    public AppException(ErrorCode errorCode, NsaTag tag, String msg) {
        super(errorCode.getCode());
        this.code = errorCode.getCode();
        this.tag = tag.getTag();
        this.msg = msg;
    }

}
