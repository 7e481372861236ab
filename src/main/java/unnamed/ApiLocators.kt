package unnamed

import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.sharedplatform.SPlusApiClient
import com.selrilia.data.sharedplatform.SPlusOpenApiClient
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import kotlinx.serialization.StringFormat
import org.json.JSONObject

// The names under which the S+ request functions of this package receive the data layer's
// SPlusApiAdapter, and the names under which they read its json format and its open-API client.
typealias ServiceLocator = SPlusApiAdapter
typealias Locator = SPlusApiAdapter
typealias SntProvider = SPlusApiAdapter
typealias OpenApiProvider = SPlusApiAdapter
typealias OpenApiDependencies = SPlusApiAdapter
typealias SntDependencies = SPlusApiAdapter
typealias ApiProvider = SPlusApiAdapter
typealias SntClientProvider = SPlusApiAdapter
typealias TransactionDependencies = SPlusApiAdapter
typealias ApiDependencies = SPlusApiAdapter
typealias SntClient = SPlusApiAdapter
typealias RequestProvider = SPlusApiAdapter
typealias CertRefDependencies = SPlusApiAdapter
typealias SntDataSource = SPlusApiAdapter
typealias BankNotificationRepository = SPlusApiAdapter

val SPlusApiAdapter.stringFormat: StringFormat get() = json
fun SPlusApiAdapter.stringFormat(): StringFormat = json
val SPlusApiAdapter.format: StringFormat get() = json
fun SPlusApiAdapter.format(): StringFormat = json
fun SPlusApiAdapter.json(): StringFormat = json
fun SPlusApiAdapter.jsonFormat(): StringFormat = json
@JvmName("getFormatOf")
fun SPlusApiAdapter.getFormat(): StringFormat = json
fun SPlusApiAdapter.serializationFormat(): StringFormat = json

val SPlusApiAdapter.transactionRequester: SPlusOpenApiClient get() = openApiClient
fun SPlusApiAdapter.transactionRequester(): SPlusOpenApiClient = openApiClient

// The adapter's S+ transaction client (SNT) under the names these functions read it by, and its request call as they
// make it (transaction code, header, body).
val SPlusApiAdapter.requestSender: SPlusApiClient get() = sntApiClient
fun SPlusApiAdapter.requestSender(): SPlusApiClient = sntApiClient
val SPlusApiAdapter.sntClient: SPlusApiClient get() = sntApiClient
val SPlusApiAdapter.sntApi: SPlusApiClient get() = sntApiClient
fun SPlusApiAdapter.sntApi(): SPlusApiClient = sntApiClient
@JvmName("getSntApiOf")
fun SPlusApiAdapter.getSntApi(): SPlusApiClient = sntApiClient
fun SPlusApiAdapter.solSntApi(): SPlusApiClient = sntApiClient

suspend fun SPlusApiClient.requestSnt(trxCd: String, header: JSONObject, body: JSONObject): SPlusApiResult =
    requestToSnt(trxCd, header, body)

// The open-API client under the names the inbox's open-API request bodies read it by and call it (params: the HTTP
// header map that `SPlusOpenApiClient.request` takes).
typealias OpenApiJsonRequester = SPlusOpenApiClient
val SPlusApiAdapter.requester: SPlusOpenApiClient get() = openApiClient
fun SPlusApiAdapter.requester(): SPlusOpenApiClient = openApiClient
fun SPlusApiAdapter.openRequestApiService(): SPlusOpenApiClient = openApiClient

@Suppress("UNCHECKED_CAST")
suspend fun SPlusOpenApiClient.send(trxCd: String, header: JSONObject, body: JSONObject, params: Map<String, Any?>): JSONObject =
    request(trxCd, header, body, params as Map<String, String>)
