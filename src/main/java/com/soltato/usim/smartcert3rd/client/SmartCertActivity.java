package com.soltato.usim.smartcert3rd.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import com.soltato.usim.smartcert3rd.SmartCertFilterType;
import com.soltato.usim.smartcert3rd.SmartCertResult;
import com.soltato.usim.smartcert3rd.SmartCertSignOption;
import com.soltato.usim.smartcert3rd.SmartCertSignType;

import java.util.ArrayList;

/**
 * 셀프 인증서 인증서 관리와 연동하거나 전자서명을 수행하게 될 때 사용할 Activity를 띄우기 위한 클래스
 * 
 * 인증서페이지, 전자서명 기능을 수행하기 위해 Inent를 생성하고 Activity를 띄우기 위한 startActivityForResult를
 * 실행하기 위한 API를 정의하고 Activity간 연동에서 필요한 결과 값을 받기 위한 API를 정의해 놓은 클래스
 * 
 * SmartCert Client API 의 중심이 되는 클래스로써, 자세한 기능은 API Javadoc을 확인한다. 인증서 발급 관련 api 호출
 * 방식은 SmartCertActivity클래스의 메소드를 활용하여 Activity 호출 mResultCode을 전달한다.
 * 
 */

public class SmartCertActivity {

    /**
     * Every start method casts this to Activity, so a Context that is not an Activity throws
     * ClassCastException there.
     */
    public Context mContext;
    /**
     * This is sent with every start call; disableVaccine is one-way for the life of this instance.
     */
    private boolean vaccineEnabled = true;
    /**
     * With the one-argument constructor, certId stays "" and certType stays -1, and those are the
     * values sent.
     */
    private String certId = "";
    private int certType = -1;

    /**
     * Every intent action and extra key in this class is derived from this table by index.
     * Changing any byte or its position changes every key computed from it.
     */
    private static final byte[] encodedData = {31, 88, -98, -42, -4, -15, -4, -7, 7, 9, -9, -14, 0, 61, -56, -16, 11, 2, -14, -8, 12, 0, -20,
            1, 7, -13, -7, 73, -73, 5, 3, -8, -1, 62, -73, 0, 8, -6, 61, -34, 7, -20, 39, -40, 10, -3, -11, 12, -14, 13, -19, -4, -1, -20,
            12, 45, 0, -64, 15, -15, 8, -13, 0, 55, -68, 11, 3, -3, 0, 28, -23, -6, 6, 8, 0, -9, 29, -35, -6, 9, -8, -1, 8, 0, -9, 7, -1,
            -2, 1, -21, 17, 3, 11, -5, -16, 8, 0, -9, 7, -1, -2, 1, -21, 17, 15, -15, 8, -13, 0, 55, -68, 11, 3, -7, 5, -15, 5, 0, 19,
            -27, -7, -21, -16, -4, 7, -10, 47, -46, 9, -3, -33, -5, -4, 0, 12, 13, -13, -4, -2, -8, -7, 7, -1, -20, 12, 45, 0, -65, 8, 0,
            -9, 7, -1, -2, 1, -21, 17, 5, 25, -24, 0, -9, 7, -1, 33, -53, -2, 0, 7, 5, -21, -1, 13, 12, -15, 7, 6, -13, 28, -41, 6, 9, -5,
            -15, 0, -17, -1, 8, 0, -9, 8, 1, -21, 17, 19, 15, -15, -3, 8, -8, -1, 35, -39, 6, -11, 18, 17, 16, 10, -15, 11, -8, 0, 0, -4,
            -15, -4, -4, -9, 15, 0, -4, -15, -4, 0, 8, -6, 12, -12, -7, 3, -13, 9, 6, -13, 1, -19, 19, -1, -20, 12, 45, 0, -49, -4, -15,
            -4, 13, -4, -10, 8, -8, 0, 21, -21, -14, 6, -4, 17, -10, 3, 0, -19, 14, -12, 8, 0, -9, -8, -7, 7, 9, -4, 17, -10, 3, 0, -19,
            49, -45, -10, 36, -21, -14, 6};

    /**
     * Stays null until the first addUnSignedAttribute call. If nothing was added, the extra is
     * null.
     */
    private ArrayList<unSignedAttrList> unSignedAttributes = null;
    
    private String[] oidPolicies = null;
    private String oidFilter = null;
    private String caFilter = null;
    private String specificFilter = null;
    private String expireFilter = null;

    public SmartCertActivity(Context context) {
        mContext = context;
    }

    public SmartCertActivity(Context context, String certId, int certType) {
        mContext = context;
        this.certId = certId;
        this.certType = certType;
    }

    /**
     * 백신 비활성화 처리
     */
    public void disableVaccine() {
    	vaccineEnabled = false;
    }

    /**
     * 인증서관리 Intent 생성
      * @param requestCode
      *            Callback 함수 지정 프로세스 결과를 수신할 때 사용하는 Callback함수 지정 구분자
     */
    public void startManageCert(int requestCode) {
        Intent manageIntent = new Intent();
        // All start methods set the same action and the same certId, certType and vaccine extras.
        // Only the value under the third key, and any additional extras, differ from one method to
        // the next.
        manageIntent.setAction(camel3Decoding(encodedData[158], encodedData[12], encodedData[12] | 261));
        manageIntent.putExtra(camel3Decoding(keySeed | 33, -encodedData[43], 262), certId);
        manageIntent.putExtra(camel3Decoding(encodedData[55] - 1, encodedData[42] - 1, 142), certType);
        manageIntent.putExtra(camel3Decoding(encodedData[36], encodedData[42] - 1, 265), camel3Decoding(encodedData[58], encodedData[164] - 1, -encodedData[57]));
        manageIntent.putExtra(camel3Decoding(encodedData[8], encodedData[164] - 1, 139), vaccineEnabled);
        ((Activity) mContext).startActivityForResult(manageIntent, requestCode);
    }

    /**
     * 인증서 이동 기능을 이용하기 위해 Intent 생성
     * 
     * @param requestCode
     *            Callback 함수 지정 프로세스 결과를 수신할 때 사용하는 Callback함수 지정 구분자
     */
    public void startMoveCert(int requestCode) {
        Intent moveIntent = new Intent();
        moveIntent.setAction(camel3Decoding(encodedData[158], encodedData[12], encodedData[12] | 261));

        moveIntent.putExtra(camel3Decoding(keySeed | 33, -encodedData[43], 262), certId);
        moveIntent.putExtra(camel3Decoding(encodedData[55] - 1, encodedData[42] - 1, 142), certType);
        moveIntent.putExtra(camel3Decoding(encodedData[36], encodedData[42] - 1, 265), camel3Decoding(encodedData[58], -encodedData[39], encodedData[63]));

        moveIntent.putExtra(camel3Decoding(encodedData[8], encodedData[164] - 1, 139), vaccineEnabled);
        ((Activity) mContext).startActivityForResult(moveIntent, requestCode);
    }

    /**
     * 유심/셀프 인증서 초기화 기능을 이용하기 위해 Intent 생성
     * 
     * @param requestCode
     */
    public void startResetSmartCert(int requestCode) {
        // Only the reset request also carries the caller's package name.
        String mPackageName = mContext.getApplicationContext().getPackageName();
        Intent resetIntent = new Intent();
        resetIntent.setAction(camel3Decoding(encodedData[158], encodedData[12], encodedData[12] | 261));

        resetIntent.putExtra(camel3Decoding(keySeed | 33, -encodedData[43], 262), certId);
        resetIntent.putExtra(camel3Decoding(encodedData[55] - 1, encodedData[42] - 1, 142), certType);
        resetIntent.putExtra(camel3Decoding(encodedData[36], encodedData[42] - 1, 265), camel3Decoding(encodedData[8], -encodedData[119], encodedData[278] - 1));

        resetIntent.putExtra(camel3Decoding(encodedData[8], encodedData[164] - 1, 139), vaccineEnabled);

        resetIntent.putExtra(camel3Decoding(encodedData[20], encodedData[0], encodedData[158]), mPackageName);

        ((Activity) mContext).startActivityForResult(resetIntent, requestCode);
    }

    /**
     * 전자서명 기능을 수행하기 위한 AIDL logic 실행 api, 서버인증기능 또는 서버와 암호화 통신 기능에 따라 해당 API로
     * 요청 기능을 명시해 주면 해당 기능을 실행 할 수 있다.
     * 
     * @param requestCode
     *            Callback 함수 지정 프로세스 결과를 수신할 때 사용하는 Callback함수 지정 구분자
     * @param signType
     *            전자서명 유형(원본데이터, 해쉬데이터, 원본+디스크리터, 해쉬+디스크립터...)
     * @param signOption
     *            전자서명 유형 옵션
     * @param signByteData
     *            전자서명 대상 데이터(byte배열)
     * @param strData
     *            전자서명 대상 데이터(String)
     */
    public void startSignData(int requestCode, SmartCertSignType signType, SmartCertSignOption signOption, byte[] signByteData, String strData) {
        Intent intent = new Intent();
        intent.setAction(camel3Decoding(encodedData[158], encodedData[12], encodedData[12] | 261));

        intent.putExtra(camel3Decoding(keySeed | 33, -encodedData[43], 262), certId);
        intent.putExtra(camel3Decoding(encodedData[55] - 1, encodedData[42] - 1, 142), certType);
        intent.putExtra(camel3Decoding(encodedData[36], encodedData[42] - 1, 265), camel3Decoding(encodedData[253], encodedData[0], encodedData[1]));
        intent.putExtra(camel3Decoding(encodedData[9], -encodedData[39], encodedData[8]), (Parcelable) signType);
        intent.putExtra(camel3Decoding(encodedData[36], encodedData[69], 181), signByteData);
        intent.putExtra(camel3Decoding(encodedData[9], encodedData[164] - 1, 199), (Parcelable) signOption);
        intent.putExtra(camel3Decoding(encodedData[8], encodedData[164] - 1, 139), vaccineEnabled);
        intent.putExtra(camel3Decoding(encodedData[9], encodedData[201], 205), strData);
        // The list is never cleared, so attributes added earlier are sent again on every later
        // signing from this instance.
        intent.putExtra(camel3Decoding(encodedData[8], encodedData[158], keySeed | 97), unSignedAttributes);

        // 필터 조건 전달
        intent.putExtra(camel3Decoding(keySeed | 36, -encodedData[43], 78), expireFilter);
        intent.putExtra(camel3Decoding(keySeed | 36, -encodedData[43], 67), oidFilter);
        intent.putExtra(camel3Decoding(keySeed | 36, -encodedData[43], 66), caFilter);
        intent.putExtra(camel3Decoding(keySeed | 36, -encodedData[43], -encodedData[147]), specificFilter);

        ((Activity) mContext).startActivityForResult(intent, requestCode);
    }

    public void startChangePIN(int requestCode) {
        Intent resetIntent = new Intent();
        resetIntent.setAction(camel3Decoding(encodedData[158], encodedData[12], encodedData[12] | 261));
        resetIntent.putExtra(camel3Decoding(keySeed | 33, -encodedData[43], 262), certId);
        resetIntent.putExtra(camel3Decoding(encodedData[55] - 1, encodedData[42] - 1, 142), certType);
        resetIntent.putExtra(camel3Decoding(encodedData[36], encodedData[42] - 1, 265), camel3Decoding(encodedData[158], encodedData[164], keySeed | 141));

        resetIntent.putExtra(camel3Decoding(encodedData[8], encodedData[164] - 1, 139), vaccineEnabled);
        ((Activity) mContext).startActivityForResult(resetIntent, requestCode);
    }

    /**
     * 서버인증 기능 또는 보안데이터 송수신을 위해서 사용자 인증 수행 단계에서 필요한 전자서명 데이터 추출을 하기 위한 API
     * 
     * @param data
     *            상태코드 || 전자서명 데이터(VID데이터로부터 생성된 전자서명 데이터(서버인증용) 또는 생성된 전자서명(일반)
     *            데이터 )
     * @return 전자서명 데이터(VID데이터로부터 생성된 전자서명 데이터(서버인증용) 또는 생성된 전자서명(일반) 데이터 )
     */
    public byte[] getSignedData(Intent data) {
        return data.getByteArrayExtra(camel3Decoding(encodedData[9], encodedData[164] - 1, encodedData[164] - 1 | 158));
    }

    /**
     * 서버인증 기능 또는 보안데이터 송수신을 위해서 사용자 인증 수행 단계에서 필요한 BASE64(String) 전자서명
     * 데이터 추출을 하기 위한 API
     * 
     * @param data
     *            상태코드 || 전자서명(BASE64String) 데이터(VID데이터로부터 생성된 전자서명 데이터(서버인증용) 또는 생성된
     *            전자서명(일반) 데이터 )
     * @return 전자서명(BASE64String) 데이터(VID데이터로부터 생성된 전자서명 데이터(서버인증용) 또는 생성된 전자서명(일반)
     *         데이터 )
     */
    public String getSignedDataBase64(Intent data) {
        return data.getStringExtra(camel3Decoding(keySeed | 8, keySeed | 8, 130));
    }

    /**
     * 서버인증 기능에서 전자서명에 사용된 VID randomData를 반환받기 위한 API
     * 
     * @param data
     *            상태코드 || VID randomData
     * @return VID randomData
     */
    public byte[] getVIDRandom(Intent data) {
        return data.getByteArrayExtra(camel3Decoding(encodedData[44], encodedData[164] - 1, encodedData[164] - 1 | 136));
    }

    /**
     * 서버인증 기능에서 전자서명에 사용된 VID randomData를 base64 인코딩 형태의 String으로 반환
     * 
     * @param data
     *            상태코드 || base64 String인코딩 VID randomData
     * @return base64 String인코딩 VID randomData
     */
    public String getVIDRandomBase64(Intent data) {
        return data.getStringExtra(camel3Decoding(keySeed | 8, keySeed | 8, 220));
    }

    /**
     * 서명인증서 주체 DN을 획득한다.
     * 
     * @param data
     *            상태코드 || 주체 DN
     * @return 주체 DN
     */
    public String getSignerSubjectDN(Intent data) {
        String key = camel3Decoding(encodedData[9], encodedData[164], encodedData[58]);
        return data.getStringExtra(key);
    }

    public byte[] getSignerCertificate(Intent data) {
        byte[] signerCertificate = null;
        String key = camel3Decoding(encodedData[158], encodedData[42] - 1, 268);
        signerCertificate = data.getByteArrayExtra(key);
        return signerCertificate;
    }

    public String getSignerCertificateBase64(Intent data) {
        String signerCertificateBase64 = null;
        String key = camel3Decoding(keySeed | 8, encodedData[164] - 1, -encodedData[39]);
        signerCertificateBase64 = data.getStringExtra(key);
        return signerCertificateBase64;
    }

    /**
     * 프로세스 최종 결과에 대하여 도착하는 resultCode의 값을 반환하는 API
     * 
     * @param data
     *            SmartCertResult(resultDesc, resultCode)
     * @return SmartCertResult(resultDesc, resultCode) ->프로세스 결과를 모두 포함하는
     *         resultDesc, resultCode(프로세스 결과 상태 유형)
     */
    public SmartCertResult getResultCode(Intent data) {
        SmartCertResult result = null;
        // a keeps only bits 4 to 7 of the negated byte.
        byte b = encodedData[3];
        int a = -b & 0xf0;
        // Returns null if the result Intent has no such extra.
        result = data.getParcelableExtra(camel3Decoding(-b, a, keySeed | 133));
        return result;

    }

    /**
     * 전자서명 요청 시, unSingedAttribute를 추가하기 위한 메소드
     * 
     * @param oidName
     *            OID 명칭 (RFC 형식에 따른 String)
     * @param value
     *            추가 값
     */
    public void addUnSignedAttribute(String oidName, byte[] value) {

        if (unSignedAttributes == null) {
            unSignedAttributes = new ArrayList<unSignedAttrList>();
        }

        unSignedAttributes.add(new unSignedAttrList(oidName, value));
    }

    @Deprecated
    public void setOIDPolicy(String oidPolicy) {

        // OID String 쪼개기
        String[] oid = oidPolicy.split(camel3Decoding(66, -encodedData[179], 220));

        for (int i = 0; i < oid.length; i++) {
            oid[i] = oid[i].replace(camel3Decoding(92, -encodedData[179], 262), "");
        }

        oidPolicies = oid;

        // Every policy is followed by the separator, so policyString always ends with one. For
        // example, ["a","b"] gives a, separator, b, separator.
        String policyString = oidPolicies[0] + camel3Decoding(encodedData[12], -encodedData[179], keySeed | 133);
        for (int i = 1; i < oidPolicies.length; i++) {
            policyString += (oidPolicies[i] + camel3Decoding(encodedData[12], -encodedData[179], keySeed | 133));
        }

        // This appends to an existing filter, inserting a separator only when the filter does not
        // already end with one. substring(length-1) is reached only for a non-empty filter.
        if (oidFilter != null && !oidFilter.equalsIgnoreCase("")) {

            if (oidFilter.substring(oidFilter.length() - 1).equals(camel3Decoding(encodedData[12], -encodedData[179], keySeed | 133)))
                oidFilter += policyString;
            else
                oidFilter += (camel3Decoding(encodedData[12], -encodedData[179], keySeed | 133) + policyString);
        } else {
            oidFilter = policyString;
        }

    }

    // 정책 필터링 설정
    public void setFilter(SmartCertFilterType mType, String type) {

        // Because null becomes "" here, the null check further down is always true. A null CA or
        // SPECIFIC filter is therefore stored as "", not as null.
        if (type == null)
            type = "";

        if (SmartCertFilterType.OID == mType) {
            String policyString = null;
            // Only after setOIDPolicy has run are its policies appended after the given string;
            // otherwise the string is stored unchanged.
            if (oidPolicies != null) {

                policyString = oidPolicies[0] + camel3Decoding(encodedData[12], -encodedData[179], keySeed | 133);
                for (int i = 1; i < oidPolicies.length; i++) {
                    policyString += (oidPolicies[i] + camel3Decoding(encodedData[12], -encodedData[179], keySeed | 133));
                }

                // 이전 필터항목이 존재하는 경우
                if (type != null && !type.equalsIgnoreCase("")) {

                    if (type.substring(type.length() - 1).equals(camel3Decoding(encodedData[12], -encodedData[179], keySeed | 133)))
                        type += policyString;
                    else
                        type += (camel3Decoding(encodedData[12], -encodedData[179], keySeed | 133) + policyString);
                }
                // 이전 필터항목이 존재하지 않는 경우
                else {
                    type = policyString;
                }

            }

            // Unlike setOIDPolicy, this replaces any earlier OID filter.
            this.oidFilter = type;
        } else if (SmartCertFilterType.CA == mType)
            this.caFilter = type;
        else if (SmartCertFilterType.SPECIFIC == mType)
            this.specificFilter = type;
        else if (SmartCertFilterType.EXPIRE == mType) {
            // This throws NumberFormatException for "" (including null turned into ""), blank or
            // non-numeric input.
            int value = Integer.parseInt(type);

            // Only values parsing to 0 or 1 are stored, and the original text is kept as given:
            // "+1" is stored as "+1". Any other number leaves the previous filter in place.
            if (value >= 0 && value < 2)
                this.expireFilter = type;
        }
    }

    /**
     * SubjectAltName값 추출 메소드
     * 
     * @param data SmartCert Result 값
     * @return SubjectAltName
     */
    public String getSubjectAltName(Intent data) {
        return data.getStringExtra(camel3Decoding(encodedData[9], encodedData[69], encodedData[12]));
    }

    /**
     * 서명 인증서 시리얼넘버 추출
     */
    public String getSignerSerialNumber(Intent data) {
        return data.getStringExtra(camel3Decoding(encodedData[9], keySeed | 12, 99));
    }

    /**
     * Cert 버전정보 추출
     */
    public String getVersionInfo(Intent data) {
        return data.getStringExtra(camel3Decoding(encodedData[72], encodedData[0], 77));
    }
    /**
     * This is static but not final, and many keys OR it with constants, so changing it changes
     * those keys.
     */
    private static int keySeed = 18;

    // Decodes an obfuscated string from encodedData
    private static String camel3Decoding(int rand1, int length, int key) {
        // The output is 42-length bytes, so length must be below 42: exactly 42 writes to an empty
        // array and throws, and anything above makes a negative array size. The first byte is
        // 124-rand1, and each later byte is the previous one minus encodedData[idx] minus 2, with
        // idx starting at 272-key. Every index read must lie within encodedData.
        byte[] source = encodedData;
        int value = 124 - rand1;
        int idx = 271 - key;
        int subLen = 42 - length;
        byte[] data = new byte[subLen];
        if (source == null) {
            value = subLen - idx - 2;
        }
        int i = 0;
        while (true) {
            data[i] = (byte) value;
            idx++;
            if (i + 1 == subLen) {
                // The String(byte[], int) constructor with high byte 0 maps each byte to one char
                // from 0 to 255. intern returns the shared instance for equal keys.
                return new String(data, 0).intern();
            }
            value = value - source[idx] - 2;
            i++;
        }
    }
}
