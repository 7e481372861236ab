/*
 * Callbacks for each step of a token-processing flow, with error codes 0 to 3 for cbError's nCode.
 */
package com.selrilia.sswf.smail.Gcm;

public interface ITokenProcessingStepListener {

	public static final int ERROR_CODE_NULL = 0;
	public static final int ERROR_CODE_ERROR = 1;
	public static final int ERROR_CODE_ERROR_RECOVERABLE = 2;
	public static final int ERROR_CODE_ERROR_UNSUPPORTED = 3;

	public void cb토큰_Google등록전();

	public void cb토큰_Google등록완료(String strToken);

	public void cb토큰_가져오기전();

	public void cb토큰_가져오기완료(String strToken);

	public void cbError(int nCode, String strMsg);
}
