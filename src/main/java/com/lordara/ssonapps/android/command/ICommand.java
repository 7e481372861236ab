package com.lordara.ssonapps.android.command;

/**
 * 요청된 커맨드별로 execute() 메소드를 구현한다.
 */
public interface ICommand {

	public SSOResponse execute(SSORequest req);
}
