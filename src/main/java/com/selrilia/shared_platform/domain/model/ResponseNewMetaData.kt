/*
 * Models a metadata response as an immutable value split into an optional header and an optional
 * body. The header holds request and result fields, and the body holds five kinds of grids, each
 * with a version grid and counts. Every property defaults to null, so an instance can be built
 * from any subset of fields.
 */
package com.selrilia.shared_platform.domain.model

import com.selrilia.shared_platform.domain.model.entity.ResponseApiGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScenarioGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseVerGridItem

/**
 * A null dataBody or dataHeader means that section is absent; data class equals and copy treat
 * both parts by value.
 */
data class ResponseNewMetaData(
    val dataBody: DataBody? = null,
    val dataHeader: DataHeader? = null
) {
    /**
     * resultDetail and resultMsg are typed Any?, so readers must check or cast their runtime type
     * before use.
     */
    data class DataHeader(
        val channelGbn: String? = null,
        val encG: Int? = null,
        val globId: String? = null,
        val language: String? = null,
        val locale: String? = null,
        val outMsgIlsi: String? = null,
        val programId: String? = null,
        val reqMsgIlsi: String? = null,
        val result: String? = null,
        val resultCode: String? = null,
        val resultDetail: Any? = null,
        val resultMsg: Any? = null,
        val secChal1: String? = null,
        val secChal2: String? = null,
        val subChannel: String? = null,
        val submitGbn: String? = null,
        val trxCd: String? = null,
        val uuid: String? = null,
        val webProcGbn: String? = null
    )

    /**
     * Grids come in list and count pairs for api, menu, appLink, scenario and screen, and each
     * version grid uses ResponseVerGridItem. Nothing here ties a count to its list's size, so
     * either may be null on its own.
     */
    data class DataBody(
        val apiGrid: List<ResponseApiGridItem>? = null,
        val apiGridCnt: Int? = null,
        val apiVerGrid: List<ResponseVerGridItem>? = null,
        val apiVerGridCnt: Int? = null,
        val menuGrid: List<ResponseMenuGridItem>? = null,
        val menuGridCnt: Int? = null,
        val menuVerGrid: List<ResponseVerGridItem>? = null,
        val menuVerGridCnt: Int? = null,
        val appLinkGrid: List<ResponseAppLinkGridItem>? = null,
        val appLinkGridCnt: Int? = null,
        val appLinkVerGrid: List<ResponseVerGridItem>? = null,
        val appLinkVerGridCnt: Int? = null,
        val scenarioGrid: List<ResponseScenarioGridItem>? = null,
        val scenarioGridCnt: Int? = null,
        val scenarioVerGrid: List<ResponseVerGridItem>? = null,
        val scenarioVerGridCnt: Int? = null,
        val screenGrid: List<ResponseScreenGridItem>? = null,
        val screenGridCnt: Int? = null,
        val screenVerGrid: List<ResponseVerGridItem>? = null,
        val screenVerGridCnt: Int? = null
    )
}
