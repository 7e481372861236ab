/*
 * Turns a list of check results into a JSON array with one object per item, keyed CODE, CATEGORY
 * and DATA, and sends it with the rule id to the remote source.
 */
package com.selrilia.data.repository

import com.selrilia.data.remote.FDSRemoteDataSource
import com.selrilia.domain.model.NativeRtnVal
import com.selrilia.domain.repository.FDSRepository
import org.json.JSONArray
import org.json.JSONObject
import javax.inject.Inject

class FDSRepositoryImpl @Inject constructor(
    private val fdsRemoteDataSource: FDSRemoteDataSource
) : FDSRepository {

    override suspend fun sendFDSRule(info: List<NativeRtnVal>, ruleId: String) {
        val jsonArray = JSONArray()
        // If any item's result is not valid JSON array text, the JSONArray constructor throws and
        // nothing is sent.
        for (item in info) {
            val jsonObject = JSONObject().apply {
                put("CODE", item.checkCode)
                put("CATEGORY", item.checkName)
                // DATA is sent as a JSON array built from the check's result text.
                put("DATA", JSONArray(item.result))
            }
            jsonArray.put(jsonObject)
        }
        // An empty info list still sends an empty array.
        fdsRemoteDataSource.sendFDSRule(jsonArray, ruleId)
    }
}
