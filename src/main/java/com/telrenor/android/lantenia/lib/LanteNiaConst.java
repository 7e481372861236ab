package com.telrenor.android.lantenia.lib;

/**
 * 보안키패드 설정 관련 클래스
 *
 */

public class LanteNiaConst {

    /**
     * LanteNiaConst 클래스의 IS_NUM_VALID_CHECK property 는 문자열의 연속 횟수에 대한 무효 여부 설정 항목입니다. (Default Value : false)
     * - 예를 들어, 숫자 입력에 대해 같은 숫자가 3연속 이상의 반복인 경우 무효가 되도록 설정 가능합니다.
     * - IS_NUM_VALID_CHECK 값을 true 로 설정 시, 3연속 이상 반복 입력에 대해 무효 처리되도록 동작 가능합니다.
     */
    public static boolean IS_NUM_VALID_CHECK              = false;
    /**
     * Repeat count used with IS_NUM_VALID_CHECK. The default of 3 matches the three-in-a-row rule
     * above, so input such as 777 is invalid while the check is on. These settings are public,
     * mutable statics, so a change applies to every keypad opened later in the same process.
     */
    public static int VALID_CHECK_LENGTH                  = 3;
    /**
     * LanteNiaConst 클래스의 MIN_LENGTH property 는 문자열의 최소 입력 길이 설정 항목입니다. (Default Value : 6)
     * - LanteNiaInputListener 의 onResult 함수 호출 시, 입력 문자열 길이가 설정된 MIN_LENGTH 이상일 경우에만 유효가 되도록 설정 가능합니다.
     */
    public static int MIN_LENGTH                          = 6;
    /**
     * LanteNiaConst 클래스의 MAX_LENGTH property 는 문자열의 최대 입력 길이 설정 항목입니다. (Default Value : 128)
     * - LanteNiaInputListener 의 onResult 함수 호출 시, 입력 문자열 길이가 설정된 MAX_LENGTH 이하일 경우에만 유효가 되도록 설정 가능합니다.
     */
    public static int MAX_LENGTH                          = 128;
    /**
     * LanteNiaConst 클래스의 IS_INPUT_TWICE property 는 보안키패드의 비밀번호 재입력 설정 항목입니다. (Default Value : false)
     * - 예를 들어, 초기 비밀번호 입력 / 재입력 처리를 연동하여 사용할 수 있도록 설정 가능합니다.
     * - 비밀번호 재입력 시작 시, 초기 화면은 INIT_MSG 를 노출합니다.
     * - 비밀번호 재입력 시 비밀번호 불일치인 경우에 대해 재입력하도록 안내하고자 할 경우, RETRY_MSG 를 설정할 수 있습니다.
     */
    public static boolean IS_INPUT_TWICE                  = false;
    /**
     * LanteNiaConst 클래스의 INIT_MSG property 는 IS_INPUT_TWICE 를 true 로 설정한 경우에만 유효한 파라메터로,
     * - 비밀번호 재입력 시작 시 노출하기 위한 문자열입니다. (Default Value : "")
     */
    public static String INIT_MSG                         = "";
    /**
     * LanteNiaConst 클래스의 RETRY_MSG property 는 IS_INPUT_TWICE 를 true 로 설정한 경우에만 유효한 파라메터로,
     * - 비밀번호 재입력 시 비밀번호 불일치인 경우 노출하기 위한 문자열입니다. (Default Value : "")
     */
    public static String RETRY_MSG                         = "";

    /**
     * LanteNiaConst 클래스의 DUMMY_STR property 는 지원되지 않습니다.
     */
    public static String DUMMY_STR                        = "\u25CF";

    /**
     * LanteNiaConst 클래스의 IS_AUTO_RETURN property 는 문자열의 최대 입력 길이 달성 시 자동 반환 설정 항목입니다. (Default Value : true)
     * - LanteNiaInputListener 의 onResult 함수 호출 시, 입력 문자열 길이가 설정된 MAX_LENGTH 를 달성한 경우, 이벤트를 반환하도록 설정 가능합니다.
     * - 일 예로 MAX_LENGTH 가 4 인 핀번호 입력 요구사항에 대해 보안키패드를 호출하는 경우,
     * - 자동으로 4글자 입력 후 이벤트를 반환하므로 LanteNiaResultListener 의 onSucc 처리를 유도할 수 있습니다.
     */
    public static boolean IS_AUTO_RETURN                  = true;
    /**
     * LanteNiaConst 클래스의 IS_SHOW_POP property 는 키 입력 시 팝업의 출력 여부를 설정합니다. (Default Value : false)
     *
     */
    public static boolean IS_SHOW_POP                  = false;
    /**
     * LanteNiaConst 클래스의 IS_ENABLE_ACCESSIBILITY property 는 스마트 폰의 접근 신청 기능 설정을 확인하는 기능의 Enable 여부를 설정합니다. (Default Value : true)
     *
     */
    public static boolean IS_ENABLE_ACCESSIBILITY         = true;

    /**
     * LanteNiaConst 클래스의 FAIL_ACTION_ALERT / FAIL_ACTION_MSG property 는 보안키패드 실패 시 노출 메서드를 결정하기 위한 설정 변수입니다
     *
     *  -  FAIL_ACTION_ALERT : 키패드의 실패 메시지를 alert message 로 노출하며 실패 프로세스 이후 정상적인 키패드 호출이 이루어집니다.
     *  -  FAIL_ACTION_MSG : 키패드의 실패 메시지를 client 영역의 메시지 영역에 노출합니다.
     *                       실패 프로세스 이후 정상적인 키패드 호출이 이루어지도록 하여 client 에서 편의성을 제공할 수 있음.
     */
    public static int FAIL_ACTION_ALERT                 = 0x01;
    /**
     * The two fail actions are distinct single bits, 0x01 and 0x02. They are non-final, so either
     * can be reassigned at run time; keep them different or the actions can no longer be told
     * apart.
     */
    public static int FAIL_ACTION_MSG                   = 0x02;
}
