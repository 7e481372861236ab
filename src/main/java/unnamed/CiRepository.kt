/*
 * Provides lists of test CI entries from one of two sources, and converts single entries to and
 * from JSON text. getTestCIs moves the work onto the IO dispatcher and chooses a path by
 * sourceType: 4 goes to requestSuperSolCi, while every other value goes to loadTestCis.
 * requestSuperSolCi builds a request header using a token from AuthDataSource and maps each item
 * in the reply to TestCiResponse. loadTestCis chooses a URL by server type and source type,
 * downloads it, and returns the USER list from the parsed wrapper. A failed download or parse, an
 * ApiResult.Failure, or an unsuccessful reply all yield null.
 */
package unnamed

import com.selrilia.data.remote.model.DevCiListRequest
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SuperSolCiResponse
import com.selrilia.data.remote.model.TestCiResponse
import com.selrilia.data.remote.model.TestCiResponseWrapper
import com.selrilia.supersol.common.def.ServerType
import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.net.URL
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

class CiRepository @Inject constructor(
    private val remoteApi: SuperSolApi,
    private val tokenProvider: AuthDataSource,
) {

    // -----------------------------------------------------------------------
    // Entry point
    // -----------------------------------------------------------------------

    /**
     * Retrieves test CI entries on the IO dispatcher.
     * A [sourceType] of 4 requests the list from the SuperSol API with [ciName], [phone], [deviceKey];
     * any other value reads a JSON file chosen by the current server type.
     */
    suspend fun getTestCIs(
        sourceType: Int,
        ciName: String,
        phone: String,
        deviceKey: String,
    ): List<TestCiResponse>? = withContext(Dispatchers.IO) {
        // Value 4 has no branch in loadTestCis because this check routes it to the API first, so
        // loadTestCis only ever sees the other values.
        if (sourceType == 4) requestSuperSolCi(ciName, phone, deviceKey)
        else loadTestCis(sourceType)
    }

    // -----------------------------------------------------------------------
    // Private helpers
    // -----------------------------------------------------------------------

    private fun loadTestCis(sourceType: Int): List<TestCiResponse>? {
        // The endpoint depends on two keys: DEV versus any other server type, and sourceType 0, 1,
        // 2, 3 or 5. Any other sourceType falls to the else branch, which makes the same decode
        // call on both server types.
        val endpoint = when (ServerSettings.getServerType()) {
            ServerType.DEV -> when (sourceType) {
                0 -> StringDecoder.decode(ByteArray(0), 1993992912, -154888334, false)
                1 -> StringDecoder.decode(-2030304404, -1608169270, -62117016, -1116080629, ByteArray(0), false)
                2 -> StringDecoder.decode(-1477381890, -724802923, 449416084, ByteArray(0), 1027428921, false)
                3 -> StringDecoder.decode(1647185584, -491251078, ByteArray(0), -1259787741, -1784535057, false)
                5 -> StringDecoder.decode(ByteArray(0), -1493859688, -1503688396, 2124796507, 104882435, false)
                else -> StringDecoder.decode(-90124003, ByteArray(0), -1268037178, -1990167065, false)
            }
            else -> when (sourceType) {
                0 -> StringDecoder.decode(-196163058, 1728345251, ByteArray(0), 339334365, false)
                1 -> StringDecoder.decode(ByteArray(0), -1136728997, 648254842, 1997031984, 1049266729, false)
                2 -> StringDecoder.decode(1546907388, 712557375, 807644135, ByteArray(0), -925110124, false)
                3 -> StringDecoder.decode(ByteArray(0), -829724868, -1369290806, 1672407572, false)
                5 -> StringDecoder.decode(-596117456, ByteArray(0), 319597486, false)
                else -> StringDecoder.decode(-90124003, ByteArray(0), -1268037178, -1990167065, false)
            }
        }
        // Any exception from opening the URL, reading it or decoding the JSON is caught here, so
        // the caller gets null and the message is logged.
        return try {
            val rawJson = ByteArrayOutputStream().also { out ->
                URL(endpoint).openStream().use { stream ->
                    BufferedInputStream(stream).use { input ->
                        val buffer = ByteArray(1024)
                        var bytesRead: Int
                        // The also assigns the byte count before the comparison, and read returns
                        // -1 only at end of stream. A read of 1024 bytes followed by a read of 300
                        // writes 1324 bytes.
                        while (input.read(buffer).also { bytesRead = it } != -1) {
                            // Collect raw bytes so characters split across reads decode correctly
                            out.write(buffer, 0, bytesRead)
                        }
                    }
                }
            }.toString(Charsets.UTF_8.name())
            // ignoreUnknownKeys lets extra fields in the downloaded JSON pass instead of failing
            // the whole decode.
            val jsonParser = Json { ignoreUnknownKeys = true }
            jsonParser.decodeFromString<TestCiResponseWrapper>(rawJson).USER
        } catch (e: Exception) {
            Timber.e(StringDecoder.decode(1901301320, -213196829, ByteArray(0), -1280777741, false))
            null
        }
    }

    private suspend fun requestSuperSolCi(
        name: String,
        phone: String,
        deviceKey: String,
    ): List<TestCiResponse>? {
        // On PROD this returns null before any token fetch or network call.
        if (ServerSettings.getServerType() == ServerType.PROD) return null
        val header = SolRequestHeader(
            tranId = StringDecoder.decode(-1811908029, -402201518, ByteArray(0), false),
            trAuthToken = tokenProvider.fetchToken(),
        )
        // The request body carries the caller's name, phone and deviceKey, wrapped together with
        // the header.
        val result = remoteApi.sendRequest(
            SolRequestPayload(uHEADER = header, uMSG = DevCiListRequest(name, phone, deviceKey))
        )
        return when (result) {
            is ApiResult.Success -> {
                // A Success counts only if the payload reports isSuccessful and has a non-null
                // body. Otherwise the result is null.
                val body = result.data as SolResponsePayload<*>
                // An empty requestList gives an empty list, not null. Each item is copied field by
                // field, and the first constructor argument is 0.
                if (body.isSuccessful && body.body != null) {
                    (body.body as SuperSolCiResponse).requestList.map { item ->
                        TestCiResponse(0, name = item.name, ci = item.ci, cn = item.cn, deviceId = item.deviceId, hasAccount = item.hasAccount, bankUser = item.bankUser, hasPin = item.hasPin, phoneNumber = item.phoneNumber, recentLoginDate = item.recentLoginDate, scm = item.scm, deviceSerial = item.deviceSerial, sms = item.sms, deviceKbn = item.deviceKbn, deviceToken = item.deviceToken, journalNum = item.journalNum, journalDate = item.journalDate)
                    }
                } else null
            }
            is ApiResult.Failure -> null
        }
    }

    // -----------------------------------------------------------------------
    // Serialization helpers
    // -----------------------------------------------------------------------

    fun toJson(testCi: TestCiResponse): String {
        // This uses the default Json configuration, so unlike loadTestCis it does not ignore
        // unknown keys.
        val encoderJson = Json
        return encoderJson.encodeToString(testCi)
    }

    /**
     * Nothing catches here: malformed content, or content with fields TestCiResponse lacks, throws
     * to the caller.
     */
    fun fromJson(content: String): TestCiResponse {
        val decoderJson = Json
        return decoderJson.decodeFromString<TestCiResponse>(content)
    }
}
