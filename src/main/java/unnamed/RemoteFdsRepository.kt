/*
 * Turns NativeRtnVal items into a JSON array of objects and passes it, with the rule id, to the
 * injected FdsRuleSender; any exception while building or sending is caught and logged through
 * SplunkLogger, not rethrown.
 */
package unnamed

import com.selrilia.domain.model.NativeRtnVal
import com.selrilia.domain.repository.FDSRepository
import javax.inject.Inject
import org.json.JSONArray
import org.json.JSONObject

        class RemoteFdsRepository @Inject constructor(
            private val Source: FdsRuleSender
        ) : FDSRepository {

            override suspend fun sendFDSRule(info: List<NativeRtnVal>, ruleId: String) {
                try {
                    val jsonArray = JSONArray()

                    // Each item becomes one object: code is always written, while category and
                    // data are added only when non-null.
                    info.forEach { item ->
                        val jsonObject = JSONObject().apply {
                            put(STLnwi.STLnxc(byteArrayOf(), -990881939, 117566722, 2144364338, -1223706455, false), item.code)
                            item.category?.let { put(STLnwi.STLnxg(-220048388, 29950392, -944328761, -1911826051, byteArrayOf(), false), it) }
                            // The JSONArray constructor throws on input it cannot read, which
                            // skips the send and goes to the catch.
                            item.data?.let { put(STLnwi.STLnww(1735792183, byteArrayOf(), -738761999, false), JSONArray(it)) }
                        }
                        jsonArray.put(jsonObject)
                    }

                    Source.sendFdsRule(jsonArray, ruleId)
                } catch (e: Exception) {
                    // The same string is used as the message when the exception has none.
                    SplunkLogger.logUserAction(
                        STLnwi.STLnxa(1126577136, -1840626045, byteArrayOf(), -756966554, false),
                        STLnwi.STLnww(-1178257734, ByteArray(0), 116775931, false),
                        e.message ?: STLnwi.STLnww(-1178257734, ByteArray(0), 116775931, false),
                        e.cause.toString()
                    )
                }
            }

        }
