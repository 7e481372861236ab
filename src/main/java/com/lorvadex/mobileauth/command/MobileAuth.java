/*
 * Provides a singleton front end that sets up a MAPClient connection to a secure element, sends
 * commands over it and reports each outcome as a Bundle holding resultCode and resultMsg strings,
 * plus data on some successes. Public initialize must run first: it stores the context and device
 * id, checks the license, derives the connection key, connects, and sends the private initialize
 * command. dumpData, resetData, getVersion and setDeviceId first check for a client or a
 * connection and return COMMON_FAIL_NOT_INITIALIZE without one. Commands are built as BER-TLV
 * arrays, and replies are parsed for a result-code tag that MobileAuthError.getByCode maps to a
 * code and message. Each Bundle method has a callback overload that runs it synchronously on the
 * calling thread and passes whether resultCode equals SUCCESS_CODE.
 */
package com.lorvadex.mobileauth.command;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.lorvadex.cert.MCert;
import com.lorvadex.mobileauth.constants.MobileAuthError;
import com.lorvadex.secure.callbacks.MobileSafeBoxCallback;
import com.lorvadex.secure.map.MAPClient;
import com.lorvadex.secure.tlv.bertlv.BerTag;
import com.lorvadex.secure.tlv.bertlv.BerTlv;
import com.lorvadex.secure.tlv.bertlv.BerTlvBuilder;
import com.lorvadex.secure.tlv.bertlv.BerTlvParser;
import com.lorvadex.secure.tlv.bertlv.BerTlvs;
import com.lorvadex.secure.tlv.bertlv.DefaultBerTagFactory;
import com.lorvadex.secure.util.ByteUtils;

import java.nio.charset.Charset;

public class MobileAuth extends MobileAuthBase {
    private static final String TAG = "MobileAuth";

    /**
     * Native Library 에서 커맨드를 송수신 하기 위한 MAPClient Connection을 반환한다
     */
    public static MAPClient getConnect(){
        // Delegates to the base class connect(); getVersion and setDeviceId use the same call and
        // treat a null return as not initialized.
        return connect();
    }

    /**
     * Uses the holder idiom: the JVM creates the single instance the first time getInstance
     * touches this class, and class initialization is thread-safe, so no locking is needed here.
     */
    private static class InstanceHolder {
        private static final MobileAuth instance = new MobileAuth();
    }

    public static MobileAuth getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * @ param[out] resultCode  시큐어 엘리먼트 데이터 초기화 결과 코드
     * @ param[out] resultMsg  시큐어 엘리먼트 데이터 초기화 결과 메시지
     * @ return[out] resultCode, resultMsg 저장하여 반환
     * @ comment     시큐어 엘리먼트 데이터 초기화
     */
    private Bundle initialize(){
        Bundle output = new Bundle();
        // Tag 0 carries the operation byte from getOperationTag and tag 100 carries the connection
        // key, so this must run after public initialize has set mWBDervKey.
        byte[] tx = new BerTlvBuilder()
                .addByte(new BerTag(0), getOperationTag())
                .addBytes(new BerTag(100), mWBDervKey.getBytes())
                .buildArray();
        byte[] rx = InstanceHolder.instance.trasmitAPI(tx);
        BerTlvParser parser = new BerTlvParser(new DefaultBerTagFactory());
        // Only the result-code tag is read from the reply; the text form of its value picks the
        // MobileAuthError whose code and message are returned.
        BerTlv resultCode = parser.parse(rx, 0 , rx.length).find(new BerTag(-56));
        byte[] rArr = resultCode.getBytesValue();
        String result = InstanceHolder.instance.getValue(rArr, Charset.forName("UTF-8"));
        MobileAuthError err = MobileAuthError.getByCode(result);
        output.putString("resultCode", err.getCode());
        output.putString("resultMsg", err.getMsg());
        return output;
    }

    /**
     * @ param[out] resultCode 시큐어 엘리먼트 데이터 추출 결과 코드
     * @ param[out] resultMsg 시큐어 엘리먼트 데이터 추출 결과 메시지
     * @ param[out] byte[] dumpData 시큐어 엘리먼트 데이터 추출 성공 할 경우 담는 배열
     *              성공 시 dumpData 에 시큐어엘리먼트 저장된 byte 배열 형태의 데이터를 담음
     *              실패 할 경우 resultCode, resultMsg 저장하여 반환
     * @ comment     저장 되어 있는 시큐어 엘리먼트 데이터 추출
     */
    public Bundle dumpData(){
        Bundle output = new Bundle();

        // Without a client from a successful initialize there is nothing to dump, so the call
        // returns early without touching the secure element.
        if (mMapClient == null) {
            output.putString("resultCode", MobileAuthError.COMMON_FAIL_NOT_INITIALIZE.getCode());
            output.putString("resultMsg", MobileAuthError.COMMON_FAIL_NOT_INITIALIZE.getMsg());
            return output;
        }

        byte[] bout = InstanceHolder.instance.dumpDataAPI();
        // The status word from GetSW decides success, while the integer form of the payload is
        // only used to choose an error when the status is not 0x9000.
        int result = GetSW(bout);
        int resultCode = ByteUtils.ByteArray2Integer(GetByteOut(bout));

        if (result == 0x9000) {
            output.putString("resultCode", MobileAuthError.COMMON_SUCCESS.getCode());
            output.putString("resultMsg", MobileAuthError.COMMON_SUCCESS.getMsg());
            // On success the same payload from GetByteOut is returned under "dumpData" rather than
            // being decoded.
            output.putByteArray("dumpData", GetByteOut(bout));
        }
        else {
            MobileAuthError err;

            // Two payload values map to specific errors; any other failing payload falls back to
            // COMMON_FAIL_DUMP_DATA.
            if (resultCode == -65525) {
                err = MobileAuthError.COMMON_FAIL_NOT_EXIST_PERSO_DATA;
            }
            else if (resultCode == -65526) {
                err = MobileAuthError.COMMON_FAIL_NOT_SUPPORTED;
            }
            else {
                err = MobileAuthError.COMMON_FAIL_DUMP_DATA;
            }

            output.putString("resultCode", err.getCode());
            output.putString("resultMsg", err.getMsg());
        }

        return output;
    }

    public void dumpData(final MobileSafeBoxCallback callback) {

        Bundle output = dumpData();
        // Success is judged only by comparing the "resultCode" string with SUCCESS_CODE; a null
        // callback throws NullPointerException after the dump has already run.
        boolean result = TextUtils.equals(output.getString("resultCode"), SUCCESS_CODE) ? true : false;

        // 결과를 callback을 통해서 전달한다.
        callback.onResult(output, result);
    }

    /**
     *  초기화 과정에서 사용한 컨텍스트 인스턴스를 반환한다.
     */
    public Context getContext(){
        return mContext;
    }

    public String getDeviceID() {
        return mDeviceId;
    }

    /**
     * @ param[out] resultCode : 결과 코드
     * @ param[out] resultMsg : 결과 메시지
     * @ param[out] mSBVersion, libVersion : 성공 시 버전 정보
     * @ comment 버전 정보 리턴
     */
    public Bundle getVersion() {

        Bundle output = new Bundle();

        // MAP 연결 실패
        if(MobileAuthBase.connect() == null) {
            output.putString("resultCode", MobileAuthError.COMMON_FAIL_NOT_INITIALIZE.getCode());
            output.putString("resultMsg", MobileAuthError.COMMON_FAIL_NOT_INITIALIZE.getMsg());
        }
        else {

            // The version request is a single tag-0 TLV whose operation byte is 0x03, with no
            // payload.
            byte[] tx = new BerTlvBuilder()
                    .addByte(new BerTag(0), (byte)0x03)
                    .buildArray();
            byte[] rx = InstanceHolder.instance.trasmitAPI(tx);
            BerTlvParser parser = new BerTlvParser(new DefaultBerTagFactory());
            BerTlvs berTlvs = parser.parse(rx, 0 , rx.length);
            BerTlv resultCode = berTlvs.find(new BerTag(-56));
            byte[] rArr = resultCode.getBytesValue();
            String strResultCode = InstanceHolder.instance.getValue(rArr, Charset.forName("UTF-8"));
            MobileAuthError err = MobileAuthError.getByCode(strResultCode);

            if (TextUtils.equals(err.getCode(), SUCCESS_CODE)) {
                // The version tag is only looked up after a success code, so failures return just
                // the code and message.
                BerTlv data = berTlvs.find(new BerTag(-55));
                byte[] bData = data.getBytesValue();

                // The raw version bytes are reported as lower-case hex; for example, a hex string
                // of "010A" becomes "010a".
                String mSBVersion = ByteUtils.BytesToHexString(bData).toLowerCase();

                output.putString("mSBVersion", mSBVersion);
                // The library version is a fixed string that is returned with every successful
                // reply.
                output.putString("libVersion", "1.17.1");
            }

            output.putString("resultCode", err.getCode());
            output.putString("resultMsg", err.getMsg());

        }

        return output;
    }

    public void getVersion(final MobileSafeBoxCallback callback) {

        Bundle output = getVersion();
        boolean result = TextUtils.equals(output.getString("resultCode"), SUCCESS_CODE) ? true : false;

        // 결과를 callback을 통해서 전달한다.
        callback.onResult(output, result);
    }

    /**
     * @param[out] resultCode  초기화 결과 코드
     * @param[out] resultMsg  초기화 결과 메시지
     * @return[out] resultCode, resultMsg 저장하여 반환
     * @comment 라이선스 검증 및 시큐어 엘리먼트 연결 초기화
     */
    public Bundle initialize(final String appId, final String deviceId, Context context) {
        // Both fields are written before any validation, so a call that fails still replaces the
        // stored device id and context.
        mDeviceId = deviceId;
        mContext = context;
        Bundle output = new Bundle();
        // 유효성 검사 항목 : appId, deviceId, context
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(deviceId)
                || mContext == null) {
            output.putString("resultCode", MobileAuthError.COMMON_FAIL_NOT_EXIST_PARAMETER.getCode());
            output.putString("resultMsg", MobileAuthError.COMMON_FAIL_NOT_EXIST_PARAMETER.getMsg());
            return output;
        }

        MCert mCert = MCert.getInstance(mContext, appId);
        // The license is checked once and the MCert instance is released right away; only negative
        // results stop initialization, with -3, -2 and -1 mapped to library, app id and license
        // errors.
        int nRet = mCert.validLicense();
        mCert.release();

        if (nRet < 0) {
            MobileAuthError err;
            if(nRet == -3) {    // MCERT 라이브러리 로드 실패
                err = MobileAuthError.MCERT_FAIL_LIBRARY;
            }
            else if(nRet == -2) {   // 잘못된 앱 ID
                err = MobileAuthError.MCERT_FAIL_APP_ID;
            }
            else if(nRet == -1) { // 잘못된 라이선스
                err = MobileAuthError.MCERT_FAIL_LICENSE;
            }
            else {
                err = null;
            }

            if (err != null) {
                output.putString("resultCode", err.getCode());
                output.putString("resultMsg", err.getMsg());
            }

            return output;
        }

        try {
            // The stored flag chooses the connection key: a value of 1 uses the device id
            // unchanged, and any other value derives the key with getWBDervKey; any exception here
            // ends the call with COMMON_FAIL_INITIALIZE.
            mDeviceIDFlag = getDeviceIDFlag();

            if (mDeviceIDFlag == 1) {
                mWBDervKey = deviceId;
            }
            else {
                mWBDervKey = getWBDervKey(deviceId);
            }

        } catch (Exception e) {
            output.putString("resultCode", MobileAuthError.COMMON_FAIL_INITIALIZE.getCode());
            output.putString("resultMsg", MobileAuthError.COMMON_FAIL_INITIALIZE.getMsg());
            return output;
        }

        // The lock on mSyncConnect keeps threads from creating or replacing mMapClient at the same
        // time; setDeviceId calls back into this method on the same thread, which works because
        // Java monitors are reentrant.
        synchronized (mSyncConnect) {
            MobileAuthError err = null;

            if (mMapClient == null) {
                mMapClient = new MAPClient(mContext);

                // Zero means connected; the next branches map four specific nonzero codes to
                // damaged or inaccessible data errors, and any other code gives
                // COMMON_FAIL_CONNECTION.
                int nConRet = mMapClient.Connect(mWBDervKey);

                if (nConRet == 0) {
                    // The Bundle from the secure-element initialize command becomes the result,
                    // replacing the empty one built above.
                    output = initialize();

                    // 시큐어 엘리먼트의 리스트 데이터 유무를 확인
                    if (!getKeyInfoListFlag() && isExistKeyInfoList) {
                        if (!mSafBoxKeyInfoListMigrationAPI()) {
                            mSafBoxRemoveAllListAPI();
                            return setDeviceId(appId, deviceId);
                        }
                    }

                    // A failed data-name list migration only removes that list and does not stop
                    // initialization.
                    if (!getDataNameListFlag() && isExistDataNameList) {
                        if (!mSafBoxDataNameListMigrationAPI()) {
                            mSafBoxRemoveDataNameListAPI();
                        }
                    }

                    // The flags are saved only after a successful connection, so the next
                    // initialize reads the same key choice and skips migrations already done.
                    setDeviceIDFlag(mDeviceIDFlag);
                    setKeyInfoListFlag(true);
                    setDataNameListFlag(true);

                    return output;
                }
                else if (nConRet == -267386879 || nConRet == -267386878 ) {
                    err = MobileAuthError.COMMON_FAIL_PERSO_DATA_DAMAGED;
                }
                else if (nConRet == -267386877 || nConRet == -267386876) {
                    err = MobileAuthError.COMMON_FAIL_PERSO_DATA_NOT_ACCESS;
                }
                else {
                    err = MobileAuthError.COMMON_FAIL_CONNECTION;
                }

                output.putString("resultCode", err.getCode());
                output.putString("resultMsg", err.getMsg());
            }
            else {
                // A client that is still connected is left alone and reported as already
                // initialized; a stale client is disconnected and replaced with the same connect
                // and migrate sequence as above.
                if (connectStatus()) {
                    err = MobileAuthError.COMMON_FAIL_ALREADY_INITIALIZE;
                    output.putString("resultCode", err.getCode());
                    output.putString("resultMsg", err.getMsg());
                }
                else {
                    // 연결 상태가 아니므로 disconnect 후 다시 연결을 시도한다.
                    disconnect();

                    mMapClient = new MAPClient(mContext);
                    int nConRet = mMapClient.Connect(mWBDervKey);

                    if (nConRet == 0) {
                        output = initialize();

                        // 시큐어 엘리먼트의 리스트 데이터 유무를 확인
                        if (!getKeyInfoListFlag() && isExistKeyInfoList) {
                            if (!mSafBoxKeyInfoListMigrationAPI()) {
                                mSafBoxRemoveAllListAPI();
                                return setDeviceId(appId, deviceId);
                            }
                        }

                        if (!getDataNameListFlag() && isExistDataNameList) {
                            if (!mSafBoxDataNameListMigrationAPI()) {
                                mSafBoxRemoveDataNameListAPI();
                            }
                        }

                        setDeviceIDFlag(mDeviceIDFlag);
                        setKeyInfoListFlag(true);
                        setDataNameListFlag(true);

                        return output;
                    }
                    else if (nConRet == -267386879 || nConRet == -267386878 ) {
                        err = MobileAuthError.COMMON_FAIL_PERSO_DATA_DAMAGED;
                    }
                    else if (nConRet == -267386877 || nConRet == -267386876) {
                        err = MobileAuthError.COMMON_FAIL_PERSO_DATA_NOT_ACCESS;
                    }
                    else {
                        err = MobileAuthError.COMMON_FAIL_CONNECTION;
                    }

                    output.putString("resultCode", err.getCode());
                    output.putString("resultMsg", err.getMsg());
                }
            }

            return output;
        }
    }

    public void initialize(final String appId, final String deviceId, Context context, final MobileSafeBoxCallback callback) {
        Bundle output = initialize(appId, deviceId, context);
        boolean result = TextUtils.equals(output.getString("resultCode"), SUCCESS_CODE) ? true : false;
        callback.onResult(output, result);
    }

    /**
     *  function : resetData(void)
     *  description : 시큐어 엘리먼트에 저장된 데이터를 초기화한다.
     */
    public Bundle resetData(){
        Bundle output = new Bundle();
        // Reset needs a client from initialize; with none, no flags are changed.
        if (mMapClient == null) {
            output.putString("resultCode", MobileAuthError.COMMON_FAIL_NOT_INITIALIZE.getCode());
            output.putString("resultMsg", MobileAuthError.COMMON_FAIL_NOT_INITIALIZE.getMsg());
            return output;
        }
        // The flags are written before the reset command and stay written even if the reset fails;
        // a device flag of 2 makes the next initialize derive its key with getWBDervKey.
        setDeviceIDFlag(2);
        setKeyInfoListFlag(true);
        setDataNameListFlag(true);

        byte[] btRet = InstanceHolder.instance.resetDataAPI();
        // The reply is read as one integer: 0 is success, two values map to specific errors, and
        // any other value gives COMMON_FAIL_RESET_DATA.
        int nRet = ByteUtils.ByteArray2Integer(btRet);
        if (nRet == 0) {
            output.putString("resultCode", MobileAuthError.COMMON_SUCCESS.getCode());
            output.putString("resultMsg", MobileAuthError.COMMON_SUCCESS.getMsg());
        }
        else {
            MobileAuthError err;

            if (nRet == -65525) {
                err = MobileAuthError.COMMON_FAIL_NOT_EXIST_PERSO_DATA;
            }
            else if (nRet == -65526){
                err = MobileAuthError.COMMON_FAIL_NOT_SUPPORTED;
            }
            else {
                err = MobileAuthError.COMMON_FAIL_RESET_DATA;
            }

            output.putString("resultCode", err.getCode());
            output.putString("resultMsg", err.getMsg());
        }
        return output;
    }

    public void resetData(final MobileSafeBoxCallback callback) {
        Bundle output = resetData();
        boolean result = TextUtils.equals(output.getString("resultCode"), SUCCESS_CODE) ? true : false;
        callback.onResult(output, result);
    }

    /*
     * 보안 매체 Connect 용 디바이스 아이디를 변경한다.
     */
    public Bundle setDeviceId(final String appId, final String deviceId) {
        Bundle output = new Bundle();

        // The checks run in a fixed order: connection first, then empty appId or deviceId, then
        // the context saved by an earlier initialize.
        if(MobileAuthBase.connect() == null) {
            output.putString("resultCode", MobileAuthError.COMMON_FAIL_NOT_INITIALIZE.getCode());
            MobileAuthError err = MobileAuthError.COMMON_FAIL_NOT_INITIALIZE;
            output.putString("resultMsg", err.getMsg());
            return output;
        }

        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(deviceId)) {
            output.putString("resultCode", MobileAuthError.COMMON_FAIL_NOT_EXIST_PARAMETER.getCode());
            MobileAuthError err = MobileAuthError.COMMON_FAIL_NOT_EXIST_PARAMETER;
            output.putString("resultMsg", err.getMsg());
            return output;
        }

        if (mContext != null) {
            // The old connection is closed and the flags are reset before reconnecting, so the
            // nested initialize reads a device flag of 2 and derives a new key from the new device
            // id.
            disconnect();
            setDeviceIDFlag(2);
            setKeyInfoListFlag(true);
            setDataNameListFlag(true);
            // The set-device-id flag is raised only for the nested initialize and lowered right
            // after it returns.
            setSetDeviceID(true);
            // The result of the full initialize, whether success or failure, is returned as this
            // call's result.
            output = initialize(appId, deviceId, mContext);
            setSetDeviceID(false);
            String errCode = output.getString("resultCode");

            return output;
        }
        else {
            output.putString("resultCode", MobileAuthError.COMMON_FAIL_INVALID_PARAMETER.getCode());
            MobileAuthError err = MobileAuthError.COMMON_FAIL_INVALID_PARAMETER;
            output.putString("resultMsg", err.getMsg());
            return output;
        }
    }

    public void setDeviceId(final String appId, final String deviceId, final MobileSafeBoxCallback callback) {
        Bundle output = setDeviceId(appId, deviceId);
        // This runs the same synchronous path as the Bundle overload and reports success only when
        // the returned resultCode equals SUCCESS_CODE.
        boolean result = TextUtils.equals(output.getString("resultCode"), SUCCESS_CODE) ? true : false;
        callback.onResult(output, result);
    }

}
