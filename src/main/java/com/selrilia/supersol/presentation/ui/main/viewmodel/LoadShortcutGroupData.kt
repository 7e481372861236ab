/*
 * Turns a shortcut-group response body into a list of ShortcutData and publishes the outcome
 * through the model's _shortcutGroupData flow, paired with a MainDataState. A null body publishes
 * FAIL with a null list. Otherwise each object in the "grid01" array becomes one item, and SUCCESS
 * is emitted with the full list. An exception while parsing or emitting is printed and nothing is
 * emitted.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.supersol.presentation.ui.main.model.ShortcutData
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel.MainDataState
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

internal suspend fun loadShortcutGroupData(dataBody: JSONObject?, model: SHPMainViewModel) {
    // Returning here keeps parsing from running on a null body, and collectors still receive FAIL.
    dataBody ?: run {
        model._shortcutGroupData.emit(MainDataState.FAIL to null)
        return
    }
    try {
        // getJSONArray throws if "grid01" is missing or is not an array, which lands in the catch
        // below.
        val resultJson: JSONArray = dataBody.getJSONArray("grid01")

        val result = mutableListOf<ShortcutData>().apply {
            repeat(resultJson.length()) { index ->
                val item = resultJson.getJSONObject(index)
                Timber.d("바로가기 그룹 item: $item")
                // optString gives "" for a missing key, so iconUrl then falls back to the bare
                // domainResource prefix. optInt gives 0 for a missing order. isFix is true only
                // for the exact string "Y".
                val shortcutData = ShortcutData(
                    id = item.optString("shplusHmsvcShorId"),      //바로가기 아이디
                    title = item.optString("shplusHmsvcShorNm"),      //바로가기 명
                    iconUrl = model.domainResource + item.optString("shplusHmsvcShorIcnFileUrl"),       // 바로가기 아이콘 파일 URL
                    type = "",     //바로가기 배경색
                    link = "",       // 바로가기 이미지 URL
                    screenId = "",    //바로가기 이미지 얼터너티브
                    eventMasterNo = "",  //바로가기 상세페이지추천
                    isFix = "Y" == item.optString("shorFixYn"),       //바로가기 고정여부
                    order = item.optInt("shorScrPyosiSno"),
                    groupId = item.optString("shplusHmsvcShorGrpId"),
                    groupName = item.optString("shplusHmsvcShorGrpNm")
                )
                add(shortcutData)
            }
        }
        Timber.d("바로가기 그룹 리스트: ${result.toList()}")
        // An empty "grid01" array still emits SUCCESS, with an empty list.
        model._shortcutGroupData.emit(MainDataState.SUCCESS to result)
    } catch (e: Throwable) {
        e.printStackTrace()
    }
}
