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
        for (item in info) {
            val jsonObject = JSONObject().apply {
                put("CODE", item.code)
                // CATEGORY and DATA are left out, not sent as null, when absent.
                item.category?.let { put("CATEGORY", it) }
                // DATA is sent as a JSON array built from item.data.
                item.data?.let { put("DATA", JSONArray(it)) }
            }
            jsonArray.put(jsonObject)
        }
        fdsRemoteDataSource.sendFDSRule(jsonArray, ruleId)
    }
}
