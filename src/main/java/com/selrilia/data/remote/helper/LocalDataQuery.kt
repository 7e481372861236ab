package com.selrilia.data.remote.helper

import com.selrilia.data.remote.model.AppVersionData
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.KtbData

/**
 * 네트워크 API 전송 시 기기 정보가 필요할 경우,
 * `data` 계층에서는 디바이스 정보를 직접 취득할 수 없으므로,
 * `local` 계층에서 해당 인터페이스를 구현하여 기기 정보를 취득하도록 권장함.
 * */
interface LocalDataQuery {

    /**
     * @return 서비스 코드에 해당하는 KTB 데이터.
     * */
    suspend fun getKtbData(svcCode: String): KtbData

    /**
     * @return 기기에서 발급된 push 토큰 값. ( 토큰 서버 등록용 )
     * */
    suspend fun getPushToken(): String

    /**
     * @return 기기의 대표 전화번호 ( 일반적으로, line1PhoneNumber 를 의미 )
     * */
    suspend fun getDevicePhoneNo(): String

    /**
     * @return 기기의 디바이스 아이디.
     * */
    suspend fun getDeviceId(): String

    /**
     * @return 채널 데이터.
     * */
    suspend fun getChannelData(): ChannelData

    /**
     * @return 앱정보 데이터.
     * */
    suspend fun getAppVersion(): AppVersionData
}
