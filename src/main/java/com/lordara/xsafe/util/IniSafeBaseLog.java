package com.lordara.xsafe.util;

/**
 * <p>
 * 로깅을 위한 클래스
 * </p>
 * 
 */
public class IniSafeBaseLog {
	public static final int TRACE = 1;
	
	public static final int DEBUG = 2;
	
	public static final int INFO = 3;
	
	public static final int WARN = 4;
	
	public static final int ERROR = 5;
	
	public static final int FATAL = 6;
	
	public static final int OFF = -1;
	
	public static volatile int level = INFO;

	/**
	 * <p>
	 * 현재의 로깅 레벨을 확인한다
	 * </p>
	 * <p>
	 * OFF 로 설정되어 있으면 레벨 확인에 관계없이 false 를 반환한다.
	 * </p>
	 * <p>
	 * OFF 이외의 값으로 설정되어 있으면 입력된 레벨이 현재 레벨과 같거나 높을 때 true 를 반환한다.
	 * </p>
	 * 
	 * @param mLevel 확인할 로깅 레벨
	 * @return 로깅 여부
	 */
	public static boolean checkLevel(int mLevel) {
		if (level < 0) {
			return false;
		}

		if (mLevel - level < 0) {
			return false;
		}

		return true;
	}

	/**
	 * <p>
	 * 호출하는 클래스를 반환한다.
	 * </p>
	 * 
	 * @return "[클래스명]메소드명" 형태의 문자열
	 */
	public static String getCallingClass() {
		StringBuilder sb = new StringBuilder();
		try {
			throw new Exception();
		} catch (Exception e) {
			try {
				StackTraceElement[] se = e.getStackTrace();
				sb.append("[").append(se[4].getClassName()).append("]")
						.append(se[4].getMethodName());
			} catch (Exception e1) {
			}
		}

		return sb.toString();
	}

	/**
	 * <p>
	 * 로깅 레벨을 설정한다.
	 * </p>
	 * 
	 * @param mlevel 설정할 로깅 레벨
	 */
	public static void setLevel(int mlevel) {
		level = mlevel;
	}
}
