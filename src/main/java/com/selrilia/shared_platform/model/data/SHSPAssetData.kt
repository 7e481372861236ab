package com.selrilia.shared_platform.model.data

import com.selrilia.shared_platform.model.base.SHSPBaseModel
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Data TR Code를 가지는 데이터입니다.
 *
 * 데이터 헤더, 데이터 바디 및 응답을 전달 받을 [SHSPBaseModel.CommonListener] 맵을 가집니다.
 */
data class SHSPAssetData (
    var dataHeader: JSONObject,
    var dataBody: JSONObject,
    var listenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener>
) {
    /**
     * Data 업데이트
     * @param header 데이터 헤더
     * @param body 응답 받은 데이터 바디
     */
    fun updateData(header: JSONObject, body: JSONObject) {
        // Only the header and body are replaced. The listener map is kept, so registered listeners
        // stay attached across updates.
        this.dataHeader = header
        this.dataBody = body
    }
}
