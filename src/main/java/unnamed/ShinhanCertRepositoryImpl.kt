package unnamed

import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toData
import com.selrilia.data.mapper.toModel
import com.selrilia.data.remote.model.RegSendPushExceptRequest
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.PinAuthResponseModel
import com.selrilia.domain.model.RegSendPushExceptResponseModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.repository.DataStoreRepository
import com.selrilia.domain.repository.ShinhanCertRepository
import java.util.Date
import javax.inject.Inject
import com.selrilia.data.remote.model.ApiResult

class ShinhanCertRepositoryImpl @Inject constructor(
    val api: SimpleTokenRepository,
    val authSession: AuthSession,
    val dataStore: DataStoreRepository,
    val pageState: PageState,
) : ShinhanCertRepository {

    override suspend fun regSendPushExcept(date: Date): DomainResult<RegSendPushExceptResponseModel> {
        // Falls back to the default value when no user is available
        val userId = pageState.user?.id
            ?: STLnwi.STLnwz(-1980198455, ByteArray(0), 1133512531, -1513312731, false)
        // The end of the range lies 10 units after the given date
        val endDate = DateUtils.offset(date, 10)
        // Start fields come from date and end fields from endDate, each split into a date string
        // and a time string with the same two format arguments, so start and end share one layout.
        val request = RegSendPushExceptRequest(
            userId = userId,
            startDate = DateUtils.format(date, STLnwi.STLnww(933901994, byteArrayOf(), 2043218298, false)),
            startTime = DateUtils.format(date, STLnwi.STLnwy(byteArrayOf(), 1839812206, -2099205797, -301123778, false)),
            endDate = DateUtils.format(endDate, STLnwi.STLnww(933901994, byteArrayOf(), 2043218298, false)),
            endTime = DateUtils.format(endDate, STLnwi.STLnwy(byteArrayOf(), 1839812206, -2099205797, -301123778, false)),
        )
        // Only the two ApiResult cases are mapped; exceptions thrown by the api call are not
        // caught here and reach the caller.
        return when (val result = api.regSendPushExcept(request)) {
            is ApiResult.Success -> DomainResult.Success(result.data.toModel())
            is ApiResult.Error -> DomainResult.Failure(result.error.toDomainError())
        }
    }

    /**
     * The four strings go to the api unchanged; only the result is converted.
     */
    override suspend fun verifyAuthPin(
        certNo: String,
        deviceId: String,
        cusNo: String,
        encryptedData: String,
    ): DomainResult<PinAuthResponseModel> {
        return when (val result = api.verifyAuthPin(certNo, deviceId, cusNo, encryptedData)) {
            is ApiResult.Success -> DomainResult.Success(result.data.toModel())
            is ApiResult.Error -> DomainResult.Failure(result.error.toDomainError())
        }
    }

    override suspend fun registerSimpleToken(
        pinEncrypted: String,
        channelDcd: String,
        certSeqNo: String,
        authType: SAuthTypeModel,
        simpleToken: String,
    ): DomainResult<PinAuthResponseModel> {
        // The session id is read at call time and not cached, so a changed session applies to the
        // next call.
        val result = api.registerSimpleToken(
            authSession.sessionId,
            pinEncrypted,
            channelDcd,
            certSeqNo,
            authType.toData(),
            simpleToken,
        )
        return when (result) {
            is ApiResult.Success -> DomainResult.Success(result.data.toModel())
            is ApiResult.Error -> DomainResult.Failure(result.error.toDomainError())
        }
    }

    override suspend fun unregisterSimpleToken(
        pinEncrypted: String,
        channelDcd: String,
        authDcd: String,
        certSeqNo: String,
    ): DomainResult<PinAuthResponseModel> {
        val result = api.unregisterSimpleToken(
            authSession.sessionId,
            pinEncrypted,
            channelDcd,
            authDcd,
            certSeqNo,
        )
        return when (result) {
            is ApiResult.Success -> DomainResult.Success(result.data.toModel())
            is ApiResult.Error -> DomainResult.Failure(result.error.toDomainError())
        }
    }

    /**
     * Both values are written under one call, so the flag and the linked sequence number stay in
     * step.
     */
    override suspend fun setShinhanCertPatternEnabled(isEnabled: Boolean, shinhanCertSeqNo: String?) {
        dataStore.putBoolean(
            STLnwi.STLnxd(-624866983, byteArrayOf(), -840442289, -759832178, -2012001623, false),
            isEnabled,
        )
        // Store the linked certificate sequence number while the pattern is enabled, drop it otherwise
        if (isEnabled) {
            // A null shinhanCertSeqNo still writes the STLnwz fallback value instead of leaving
            // the key unset.
            dataStore.putString(
                STLnwi.STLnxa(-385800253, 1624323388, byteArrayOf(), 1497890034, false),
                shinhanCertSeqNo ?: STLnwi.STLnwz(-1980198455, ByteArray(0), 1133512531, -1513312731, false),
            )
        } else {
            // After removal, getLinkedShinhanCertSeqNoOrNull has no stored value to return for
            // this key.
            dataStore.remove(STLnwi.STLnxa(-385800253, 1624323388, byteArrayOf(), 1497890034, false))
        }
    }

    /**
     * Writes only the flag; a sequence number stored earlier stays in place even when isEnabled is
     * false.
     */
    override suspend fun setShinhanCertPatternEnabled(isEnabled: Boolean) {
        dataStore.putBoolean(
            STLnwi.STLnxd(-624866983, byteArrayOf(), -840442289, -759832178, -2012001623, false),
            isEnabled,
        )
    }

    /**
     * A missing entry reads as false, so the pattern counts as disabled until it is first set.
     */
    override suspend fun getShinhanCertPatternEnabled(): Boolean =
        dataStore.getBoolean(
            STLnwi.STLnxd(-624866983, byteArrayOf(), -840442289, -759832178, -2012001623, false),
        ) ?: false

    override suspend fun getLinkedShinhanCertSeqNoOrNull(): String? =
        dataStore.getString(STLnwi.STLnxa(-385800253, 1624323388, byteArrayOf(), 1497890034, false))

    /**
     * The count is stored as given with no range check; to record a failure, read the count, add
     * one and write it back, e.g. unset reads 0 and the first failure writes 1.
     */
    override suspend fun setShinhanCertPatternFailCount(failCount: Int) {
        dataStore.putInt(
            STLnwi.STLnxc(byteArrayOf(), -933503477, 456912161, -834151820, 1523632954, false),
            failCount,
        )
    }

    /**
     * A missing entry reads as 0, matching a fresh state with no failures.
     */
    override suspend fun getShinhanCertPatternFailCount(): Int =
        dataStore.getInt(
            STLnwi.STLnxc(byteArrayOf(), -933503477, 456912161, -834151820, 1523632954, false),
        ) ?: 0

    override suspend fun setAuthBioRegisterStatus(isRegistered: Boolean) {
        dataStore.putBoolean(
            STLnwi.STLnxb(-1294856298, -1804770331, 74000453, byteArrayOf(), false),
            isRegistered,
        )
    }

    /**
     * A missing entry reads as false, so biometrics count as unregistered until
     * setAuthBioRegisterStatus runs.
     */
    override suspend fun getAuthBioRegisterStatus(): Boolean =
        dataStore.getBoolean(
            STLnwi.STLnxb(-1294856298, -1804770331, 74000453, byteArrayOf(), false),
        ) ?: false
}
