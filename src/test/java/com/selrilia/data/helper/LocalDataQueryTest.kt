package com.selrilia.data.helper

import com.selrilia.data.remote.PushTokenRemoteDataSource
import com.selrilia.domain.fake
import com.selrilia.domain.model.AppVersionModel
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DeviceRepository
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The device and app values every request carries (LocalDataQueryImpl), each from the repository slot it names. */
@RunWith(RobolectricTestRunner::class)
class LocalDataQueryTest {
    private val device = fake<DeviceRepository> { m, _ ->
        when (m) {
            "getDeviceId" -> "device-1"
            "getPhoneNo" -> "01012345678"
            "getUUID1" -> "uuid-1"
            "getUUID2" -> "uuid-2"
            "getSimOperatorAlpha" -> "carrier"
            "getSum" -> "sum"
            else -> error(m)
        }
    }
    private val common = fake<CommonRepository> { m, _ ->
        if (m == "getAppVersion") AppVersionModel("com.app", 7, "1.2.3") else error(m)
    }
    private val query = LocalDataQueryImpl(common, device, PushTokenRemoteDataSource())

    @Test
    fun channelAndKtbDataCarryTheDeviceAndAppValues() = runBlocking {
        val channel = query.getChannelData()
        assertEquals(listOf("device-1", "uuid-1", "uuid-2", "1.2.3"),
            listOf(channel.deviceId, channel.uuid1, channel.uuid2, channel.appVersionName))

        val ktb = query.getKtbData("SVC")
        assertEquals(listOf("1.2.3", "SVC", "39 1.2.3", "01012345678", "carrier", "uuid-1", "uuid-2", "sum"),
            listOf(ktb.appVersionName, ktb.sbankSvcCode, ktb.sbankSbankVer, ktb.sbankPhoneNo, ktb.sbankPhoneCom,
                ktb.sbankUid1, ktb.sbankMac1, ktb.sbankPhoneInfo))
    }
}
