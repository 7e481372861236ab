package unnamed

import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.sharedplatform.SPlusOpenApiClient
import kotlinx.serialization.StringFormat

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

val SPlusApiAdapter.stringFormat: StringFormat get() = json
fun SPlusApiAdapter.stringFormat(): StringFormat = json
val SPlusApiAdapter.format: StringFormat get() = json
fun SPlusApiAdapter.format(): StringFormat = json
fun SPlusApiAdapter.json(): StringFormat = json
fun SPlusApiAdapter.jsonFormat(): StringFormat = json
fun SPlusApiAdapter.getFormat(): StringFormat = json

val SPlusApiAdapter.transactionRequester: SPlusOpenApiClient get() = openApiClient
fun SPlusApiAdapter.transactionRequester(): SPlusOpenApiClient = openApiClient
