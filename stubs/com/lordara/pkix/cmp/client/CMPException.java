package com.lordara.pkix.cmp.client;

/**
 * Stand-in for the CMP client library's failure report: the CA's (or the client's) class, method
 * and error codes with a message for the user.
 */
public class CMPException extends Exception {
	private static final long serialVersionUID = 1L;

	private final int classCode;
	private final int methodCode;
	private final int errorCode;

	public CMPException(int classCode, int methodCode, int errorCode, String guideMessage) {
		super(guideMessage);
		this.classCode = classCode;
		this.methodCode = methodCode;
		this.errorCode = errorCode;
	}

	public int getClassCode() {
		return classCode;
	}

	public int getMethodCode() {
		return methodCode;
	}

	public int getErrorCode() {
		return errorCode;
	}

	public String getGuideMessage() {
		return getMessage();
	}
}
