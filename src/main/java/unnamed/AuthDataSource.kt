package unnamed

import com.selrilia.data.remote.helper.LocalDataQuery

/**
 * The request functions of this package read the data layer's [LocalDataQuery] under this name: the device id that
 * goes into each request header, the channel data and the app version.
 */
typealias AuthDataSource = LocalDataQuery

suspend fun LocalDataQuery.fetchToken(): String = getDeviceId()

suspend fun LocalDataQuery.fetchStatus() = getChannelData()

suspend fun LocalDataQuery.fetchProfile() = getAppVersion()
