/*
 * Holds one JSON object as a flat, immutable Gson model. Each JSON key maps to a property of the
 * same name, and no field is validated or converted after parsing. Timestamp-like values stay as
 * raw strings, so callers must parse and compare them themselves.
 */
package com.selrilia.shared_platform.data.model.entity

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor that Gson can
 * call. Any key missing from the JSON therefore stays null instead of failing. The field target
 * puts SerializedName and Expose on the backing fields, which Gson reads by reflection. Expose
 * only takes effect if the Gson instance excludes fields without it. The two Int properties reject
 * non-integral JSON numbers, such as 1.5, with a parse exception. Equality and copy compare all
 * properties, so two items differing only in an update stamp are not equal.
 */
data class ResEvtLayrGridItem(
	@field:SerializedName("androidShplusModlVerV")
	@field:Expose
	val androidShplusModlVerV: String? = null,

	@field:SerializedName("ctntInMthU")
	@field:Expose
	val ctntInMthU: String? = null,

	@field:SerializedName("epupBltnEndDttm")
	@field:Expose
	val epupBltnEndDttm: String? = null,

	@field:SerializedName("epupBltnSttDttm")
	@field:Expose
	val epupBltnSttDttm: String? = null,

	@field:SerializedName("fstCreatedAt")
	@field:Expose
	val fstCreatedAt: String? = null,

	@field:SerializedName("fstMkExeId")
	@field:Expose
	val fstMkExeId: String? = null,

	@field:SerializedName("iphoneShplusModlVerV")
	@field:Expose
	val iphoneShplusModlVerV: String? = null,

	@field:SerializedName("lstUpdExeId")
	@field:Expose
	val lstUpdExeId: String? = null,

	@field:SerializedName("lstUpdatedAt")
	@field:Expose
	val lstUpdatedAt: String? = null,

	@field:SerializedName("popupXpoScrU")
	@field:Expose
	val popupXpoScrU: String? = null,

	@field:SerializedName("shplusChanUV")
	@field:Expose
	val shplusChanUV: String? = null,

	@field:SerializedName("shplusDsGGid")
	@field:Expose
	val shplusDsGGid: String? = null,

	@field:SerializedName("shplusEpupBtnNm")
	@field:Expose
	val shplusEpupBtnNm: String? = null,

	@field:SerializedName("shplusEpupImfgid")
	@field:Expose
	val shplusEpupImfgid: String? = null,

	@field:SerializedName("shplusEpupImgDescCtnt")
	@field:Expose
	val shplusEpupImgDescCtnt: String? = null,

	@field:SerializedName("shplusEpupMstno")
	@field:Expose
	val shplusEpupMstno: Int? = null,

	@field:SerializedName("shplusEpupScrIdNm")
	@field:Expose
	val shplusEpupScrIdNm: String? = null,

	@field:SerializedName("shplusEpupTtlCtnt")
	@field:Expose
	val shplusEpupTtlCtnt: String? = null,

	@field:SerializedName("shplusEpupU")
	@field:Expose
	val shplusEpupU: String? = null,

	@field:SerializedName("shplusEpupUsyn")
	@field:Expose
	val shplusEpupUsyn: String? = null,

	@field:SerializedName("shplusEpupXpoFrqC")
	@field:Expose
	val shplusEpupXpoFrqC: String? = null,

	@field:SerializedName("shplusLinkU")
	@field:Expose
	val shplusLinkU: String? = null,

	@field:SerializedName("shplusLinkUrl")
	@field:Expose
	val shplusLinkUrl: String? = null,

	@field:SerializedName("shplusPgmMembYn")
	@field:Expose
	val shplusPgmMembYn: String? = null,

	@field:SerializedName("shplusPopupXpoMsgGV")
	@field:Expose
	val shplusPopupXpoMsgGV: String? = null,

	@field:SerializedName("shplusPopupXpoSno")
	@field:Expose
	val shplusPopupXpoSno: Int? = null,

	@field:SerializedName("shplusScrid")
	@field:Expose
	val shplusScrid: String? = null,

	@field:SerializedName("useDrScrJeyn")
	@field:Expose
	val useDrScrJeyn: String? = null
)
