/*
 * Models a JSON response, split into a header and a body, as nullable Kotlin data classes for Gson
 * to fill. The body holds five grid groups that share one pattern: an item list of its own entity
 * type, a ResVerGridItem list and two counts. The header holds mostly string fields, one Int and
 * two untyped result fields. Every property defaults to null, so any key missing from the JSON
 * stays null and callers must null-check before use.
 */
package com.selrilia.shared_platform.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.selrilia.shared_platform.data.model.entity.ResApiGridItem
import com.selrilia.shared_platform.data.model.entity.ResAppLinkGridItem
import com.selrilia.shared_platform.data.model.entity.ResMenuGridItem
import com.selrilia.shared_platform.data.model.entity.ResScenarioGridItem
import com.selrilia.shared_platform.data.model.entity.ResScreenGridItem
import com.selrilia.shared_platform.data.model.entity.ResVerGridItem

data class ResNewMetaData(
    @Expose
    @SerializedName("dataBody")
    val dataBody: DataBody? = null,
    @Expose
    @SerializedName("dataHeader")
    val dataHeader: DataHeader? = null
) {
    /**
     * Both the lists and their elements are nullable, so a JSON null inside an array becomes a
     * null entry. Each count field is read as sent, and nothing here ties it to its list's size:
     * apiGrid with three items and apiGridCnt of 5 decodes without error.
     */
    data class DataBody(
        @Expose
        @SerializedName("apiGrid")
        val apiGrid: List<ResApiGridItem?>? = null,
        @Expose
        @SerializedName("apiGridCnt")
        val apiGridCnt: Int? = null,
        @Expose
        @SerializedName("apiVerGrid")
        val apiVerGrid: List<ResVerGridItem?>? = null,
        @Expose
        @SerializedName("apiVerGridCnt")
        val apiVerGridCnt: Int? = null,
        @Expose
        @SerializedName("menuGrid")
        val menuGrid: List<ResMenuGridItem?>? = null,
        @Expose
        @SerializedName("menuGridCnt")
        val menuGridCnt: Int? = null,
        @Expose
        @SerializedName("menuVerGrid")
        val menuVerGrid: List<ResVerGridItem?>? = null,
        @Expose
        @SerializedName("menuVerGridCnt")
        val menuVerGridCnt: Int? = null,
        @Expose
        @SerializedName("appLinkGrid")
        val appLinkGrid: List<ResAppLinkGridItem?>? = null,
        @Expose
        @SerializedName("appLinkGridCnt")
        val appLinkGridCnt: Int? = null,
        @Expose
        @SerializedName("appLinkVerGrid")
        val appLinkVerGrid: List<ResVerGridItem?>? = null,
        @Expose
        @SerializedName("appLinkVerGridCnt")
        val appLinkVerGridCnt: Int? = null,
        @Expose
        @SerializedName("scenarioGrid")
        val scenarioGrid: List<ResScenarioGridItem?>? = null,
        @Expose
        @SerializedName("scenarioGridCnt")
        val scenarioGridCnt: Int? = null,
        @Expose
        @SerializedName("scenarioVerGrid")
        val scenarioVerGrid: List<ResVerGridItem?>? = null,
        @Expose
        @SerializedName("scenarioVerGridCnt")
        val scenarioVerGridCnt: Int? = null,
        @Expose
        @SerializedName("screenGrid")
        val screenGrid: List<ResScreenGridItem?>? = null,
        @Expose
        @SerializedName("screenGridCnt")
        val screenGridCnt: Int? = null,
        @Expose
        @SerializedName("screenVerGrid")
        val screenVerGrid: List<ResVerGridItem?>? = null,
        @Expose
        @SerializedName("screenVerGridCnt")
        val screenVerGridCnt: Int? = null
    )

    /**
     * Every field is a String except encG, an Int, and resultDetail and resultMsg, typed Any. Gson
     * fills the two Any fields by JSON shape: a string stays a String, a number becomes a Double,
     * an object becomes a map and an array becomes a list. Callers must check the runtime type of
     * those two before using them.
     */
    data class DataHeader(
        @Expose
        @SerializedName("channelGbn")
        val channelGbn: String? = null,
        @Expose
        @SerializedName("encG")
        val encG: Int? = null,
        @Expose
        @SerializedName("globId")
        val globId: String? = null,
        @Expose
        @SerializedName("language")
        val language: String? = null,
        @Expose
        @SerializedName("locale")
        val locale: String? = null,
        @Expose
        @SerializedName("outMsgIlsi")
        val outMsgIlsi: String? = null,
        @Expose
        @SerializedName("programId")
        val programId: String? = null,
        @Expose
        @SerializedName("reqMsgIlsi")
        val reqMsgIlsi: String? = null,
        @Expose
        @SerializedName("result")
        val result: String? = null,
        @Expose
        @SerializedName("resultCode")
        val resultCode: String? = null,
        @Expose
        @SerializedName("resultDetail")
        val resultDetail: Any? = null,
        @Expose
        @SerializedName("resultMsg")
        val resultMsg: Any? = null,
        @Expose
        @SerializedName("secChal1")
        val secChal1: String? = null,
        @Expose
        @SerializedName("secChal2")
        val secChal2: String? = null,
        @Expose
        @SerializedName("subChannel")
        val subChannel: String? = null,
        @Expose
        @SerializedName("submitGbn")
        val submitGbn: String? = null,
        @Expose
        @SerializedName("trxCd")
        val trxCd: String? = null,
        @Expose
        @SerializedName("uuid")
        val uuid: String? = null,
        @Expose
        @SerializedName("webProcGbn")
        val webProcGbn: String? = null
    )
}
