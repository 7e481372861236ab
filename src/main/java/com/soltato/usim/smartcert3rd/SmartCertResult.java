package com.soltato.usim.smartcert3rd;

import android.os.Parcel;
import android.os.Parcelable;

/*
 	공인인증서비스(3rd) 프로세스 결과 응답 데이터클래스
 */

/**
 * result code table
 * <p/>
 * <pre>
 * [Result Code table] 
 *==>성공 
 * SUCCESS   0 SUCCESS(서비스 성공) 
 * 
 * USIM Smart Cert service internal process Result code1 xxx
 *==>LOCAL Error 
 * SERVICE_NOT_SUPPORTED_PACKAGE   1001 패키지명 Value error
 * SERVICE_NOT_SUPPORTED_SIGN_CERT   1002 패키지에 Sign 값 Value error
 * SERVICE_NOT_SUPPORTED_KEYGEN   1003 Key Generation algorithm not supported(알고리즘 값 확인요)
 * SERVICE_NOT_SUPPORTED_AFFLIIATE 1004 미지원 기관 코드 
 * SERVICE_NOT_SERVICE_BY_ANOTHER_USER   1005 패키지에 대한 발행 사용자 비일치
 * SERVICE_NOT_EXIST_VID_RANDOM   1006 VID Random 값이 존재하지 않음 
 * SERVICE_NOT_EXIST_FILTER_CERT  1007 필터 조건 결과값存在 하지 않음 
 * SERVICE_NOT_EXIST_KEYID_IN_USIM   1008 저장할 keyID없음
 * SERVICE_NOT_GENKEYPAIR   1009 정상적인 Key Generator가 아님
 * SERVICE_NOT_READY   1010 단말 범용보안모듈(StoreManager,AgentInterface) 에러
 * SERVICE_NOT_LOGIN_READY   1011 단말 인증모듈(CertManager) 에러(Library Version, 설치, 인증서 등...)
 * SERVICE_NOT_ADD_UNSIGNEDATTRIBUTE 1012 미지원 추가 unsignedAttribute
 * SERVICE_NOT_ENOUGH_CERT_STORAGE 1013 단말 인증서 저장공간 부족 
 * SERVICE_NOT_INSTALL_AGENT 1014 USIM 에이전트 서비스(응용서비스) 미설치 단말
 * SERVICE_NOT_SUPPORTED_ROOTING 1015 Rooting 단말(서비스 불가)
 * --> USIM 보안모듈 단말 내부에러 
 * CORE_FAIL_INIT_PKCS11   6001 CoreInit PKCS11 실패한 경우 
 * CORE_FAIL_INIT_APPLET   6002 코어 Applet 설정 불가 시
 * --> 네트워크 오류
 * NETWORK_SESSION_TIME_OUT   4001 Default timeout
 * NETWORK_SERVER_CONNECT_FAIL   4002 서버연결 실패
 * NETWORK_ERROR   4003 그외 네트워크 에러
 * --> 비밀번호 기능
 * PASSWORD_INCORRECT_PIN_LEN_RANGE   5001 비밀번호 길이 오류
 * PASSWORD_INCORRECT_PIN_NUMBER   5002 비밀번호 오류
 * PASSWORD_PINCODE_LOCK_ERROR   5003 비밀번호 잠김(Lock 처리)
 * PASSWORD_NOT_INIT_PIN  5004 PIN이 초기화 안된 경우
 * USIM Smart Cert service OTA Result code
 *==>가입자 비정상 
 * SERVICE_NOT_OPEN_USIM  3008 가입자 UICC(USIM/CDMA) 장착되어 있지 않습니다. 
 * SERVICE_NOT_SUPPORTED_DEVICE   3009  미지원 단말(서비스 불가)
 * SERVICE_NOT_SUPPORTED_USIM   3010 비인증 UICC
 * BIND_FAIL 9002 Service 간 BIND 시 실패 
 * GENERAL_ERROR 9999 일반적인 제품 에러(알 수 없는 예외 오류)
 * </pre>
 */

public class SmartCertResult implements Parcelable {

    /* 1. 성공 코드 */
    public static final int SUCCESS = 0;

    /* 2.  1 xxx USIM Smart Cert service internal process Result code => LOCAL Error */
    public static final int SERVICE_NOT_SUPPORTED_PACKAGE = 1001;
    public static final int SERVICE_NOT_SUPPORTED_SIGN_CERT = 1002;
    public static final int SERVICE_NOT_SUPPORTED_KEYGEN = 1003;
    public static final int SERVICE_NOT_SUPPORTED_AFFLIIATE = 1004; // 기관코드 에러
    public static final int SERVICE_NOT_SERVICE_BY_ANOTHER_USER = 1005;
    public static final int SERVICE_NOT_EXIST_VID_RANDOM = 1006;
    public static final int SERVICE_NOT_EXIST_FILTER_CERT = 1007;
    public static final int SERVICE_NOT_EXIST_KEYID_IN_USIM = 1008;
    public static final int SERVICE_NOT_GENKEYPAIR = 1009;
    public static final int SERVICE_NOT_READY = 1010;
    public static final int SERVICE_NOT_LOGIN_READY = 1011;
    public static final int SERVICE_NOT_ADD_UNSIGNEDATTRIBUTE = 1012;

    public static final int SERVICE_NOT_ENOUGH_CERT_STORAGE = 1013; // 단말 인증서 공간 부족
    public static final int SERVICE_NOT_INSTALL_AGENT = 1014; // USIM 에이전트 서비스(응용서비스) 미설치 단말
    public static final int SERVICE_NOT_SUPPORTED_ROOTING = 1015; // 비지원

    /*
     * 3. USIM Smart Cert service OTA Result code
     */
    public static final int SERVICE_NOT_OPEN_USIM = 3008;
    public static final int SERVICE_NOT_SUPPORTED_DEVICE = 3009;
    public static final int SERVICE_NOT_SUPPORTED_USIM = 3010;

    /**
     * BIND_FAIL and GENERAL_ERROR are 9xxx codes even though they sit under the OTA heading.
     * INVALID_PARAMETER is also in the 9xxx range, so new 9xxx codes must avoid 9001, 9002 and
     * 9999.
     */
    public static final int BIND_FAIL = 9002;
    public static final int GENERAL_ERROR = 9999;

    /* 4. 6xxx USIM Smart Cert service internal process Result code => local error */
    public static final int CORE_FAIL_INIT_PKCS11 = 6001;
    public static final int CORE_FAIL_INIT_APPLET = 6002;

    /* 5. 4xxx USIM Smart Cert service internal SocketError code(network error) */
    public static final int NETWORK_SESSION_TIME_OUT = 4001;
    public static final int NETWORK_SERVER_CONNECT_FAIL = 4002;
    public static final int NETWORK_ERROR = 4003;
    public static final int NETWORK_SERVER_TIME_OUT = 4004;

    /* 6. 9xxx USIM Smart Cert service internal General Error(program exception) */
    public static final int INVALID_PARAMETER = 9001; /* invalid parameter */
    /**
     * 8001 is the only code in the 8xxx range.
     */
    public static final int ALLOW_RUNTIME_PERMISSION = 8001; /* Granted Runtime permission */

    /* 7. 5xxx password error code */
    public static final int PASSWORD_INCORRECT_PIN_LEN_RANGE = 5001;
    public static final int PASSWORD_INCORRECT_PIN_NUMBER = 5002;
    public static final int PASSWORD_PINCODE_LOCK_ERROR = 5003;
    public static final int PASSWORD_NOT_INIT_PIN = 5004;

    /* 8. 2xxx 업데이트 결과 코드 */
    public static final int UPDATE_SELECT = 2001;
    public static final int UPDATE_REQUIRED = 2002;

    /**
     * CANCEL is 1, outside every thousand-range and distinct from SUCCESS (0).
     */
    public static final int CANCEL = 1;

    /* 9. 3xxx USIM UserPackage 결과코드 */
    public static final int USER_NO_MEMBER_TYPE = 3001;
    public static final int USER_USIM_MEMBER_TYPE = 3002;
    public static final int USER_SIMILAR_MEMBER_TYPE = 3003;

    public static final int USER_IMPOSSIBLE_MEMBER_TYPE = 3004;
    public static final int USER_NOT_TELECOM_MEMBER_TYPE = 3005;

    public static final int USER_SERVICE_STATUS_STOP = 3006; // 서비스 중지 중 (DB 데이터)

    public static final int USER_NOT_SUPPORTED_MEMBER_TYPE = 3007; // 서비스 등록

    private String mDescription = null;
    private int mResultCode = 0;

    /**
     * Neither value is checked: any int, including codes not declared here, and a null description
     * are kept as given.
     */
    public SmartCertResult(String desc, int result) {
        mDescription = desc;
        mResultCode = result;
    }

    /**
     * Reads the description, then the code, in the same order writeToParcel writes them. Changing
     * the order in one place without the other swaps the fields across the parcel.
     */
    public SmartCertResult(Parcel in) {
        mDescription = in.readString();
        mResultCode = in.readInt();
    }

    public String getResultDescription() {
        return mDescription;
    }

    /**
     * The setters are protected, so only subclasses or classes in this package can change a result
     * after it is built.
     */
    protected void setResultDescription(String description) {
        this.mDescription = description;
    }

    public int getResultCode() {
        return mResultCode;
    }

    protected void setResultCode(int code) {
        this.mResultCode = code;
    }

    @Override
    public int describeContents() {
        // Returns 0 because the parcel holds only a string and an int, with no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel.writeString accepts null, and readString then returns null, so a result with no
        // description still round-trips.
        dest.writeString(mDescription);
        dest.writeInt(mResultCode);
    }

    /**
     * Android looks up this public static field by the name CREATOR to unparcel the class;
     * renaming it breaks reading results from an Intent.
     */
    public static final Parcelable.Creator<SmartCertResult> CREATOR = new Parcelable.Creator<SmartCertResult>() {

        @Override
        public SmartCertResult createFromParcel(Parcel source) {
            return new SmartCertResult(source);
        }

        @Override
        public SmartCertResult[] newArray(int size) {
            // The array's elements all start out null.
            return new SmartCertResult[size];
        }
    };

}
