package com.selrilia.data.helper

import android.os.Build
import com.selrilia.data.mapper.toRemoteData
import com.selrilia.data.remote.PushTokenRemoteDataSource
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.AppVersionData
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.KtbData
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DeviceRepository
import javax.inject.Inject
import unnamed.StringDecoder

/**
 * The device and app values that requests carry, read from the device and common repositories and
 * the push token source.
 */
class LocalDataQueryImpl @Inject constructor(
    private val commonRepository: CommonRepository,
    private val deviceRepository: DeviceRepository,
    private val pushTokenRemoteDataSource: PushTokenRemoteDataSource,
) : LocalDataQuery {

    override suspend fun getPushToken(): String =
        pushTokenRemoteDataSource.getPushToken() ?: StringDecoder.decodeString6(-835494482, byteArrayOf(), 2136728280, -1196032300, false)

    override suspend fun getDevicePhoneNo(): String = deviceRepository.getPhoneNo()

    override suspend fun getDeviceId(): String = deviceRepository.getDeviceId()

    override suspend fun getAppVersion(): AppVersionData = commonRepository.getAppVersion().toRemoteData()

    override suspend fun getChannelData(): ChannelData = ChannelData(
        subChannelType = StringDecoder.decodeTrailingBytes(-2080703074, -1518227135, byteArrayOf(), false),
        channelType = StringDecoder.decodeLeadingBytes(byteArrayOf(), -884905061, 382574379, false),
        serviceType = StringDecoder.decodeLeadingBytes(byteArrayOf(), 1760792118, 1261983135, false),
        deviceType = StringDecoder.decodeInnerBytes(-1623528171, -1137218161, -1010638743, byteArrayOf(), -327073958, false),
        deviceId = getDeviceId(),
        pushToken = getPushToken(),
        uuid1 = deviceRepository.getUUID1(),
        uuid2 = deviceRepository.getUUID2(),
        appVersionName = getAppVersion().versionName
    )

    override suspend fun getKtbData(svcCode: String): KtbData {
        val versionName = getAppVersion().versionName
        return KtbData(
            appVersionName = versionName,
            osType = StringDecoder.decodeInnerBytes(-1623528171, -1137218161, -1010638743, byteArrayOf(), -327073958, false),
            sbankSvcCode = svcCode,
            sbankSbankVer = "39 $versionName",
            sbankPhoneOs = Build.VERSION.RELEASE,
            sbankPhoneNo = getDevicePhoneNo(),
            sbankPhoneCom = deviceRepository.getSimOperatorAlpha(),
            sbankPhoneModel = Build.MODEL,
            sbankUid1 = deviceRepository.getUUID1(),
            sbankMac1 = deviceRepository.getUUID2(),
            sbankPhoneEtc1 = StringDecoder.decodeString6(-835494482, byteArrayOf(), 2136728280, -1196032300, false),
            sbankPhoneInfo = deviceRepository.getSum()
        )
    }
}
