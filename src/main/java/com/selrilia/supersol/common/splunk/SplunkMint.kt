/*
 * Converts the app's log levels to Mint's and wraps Mint calls. event copies the non-null params
 * into a HashMap, stamps the current time and logs it at the chosen level. The page, error and V3
 * helpers only assemble fixed-key maps for event. The extra-data calls go to Mint's add and remove
 * methods instead of into an event map.
 */
package com.selrilia.supersol.common.splunk

import com.splunk.mint.Mint
import com.splunk.mint.MintLogLevel

/**
 * The when is exhaustive with no else branch, so adding a SplunkMintLogLevel entry fails to
 * compile until that entry gets a branch here.
 */
fun SplunkMintLogLevel.mapToMintLogLevel(): MintLogLevel = when (this) {
	SplunkMintLogLevel.Verbose -> MintLogLevel.Verbose
	SplunkMintLogLevel.Debug -> MintLogLevel.Debug
	SplunkMintLogLevel.Info -> MintLogLevel.Info
	SplunkMintLogLevel.Warning -> MintLogLevel.Warning
	SplunkMintLogLevel.Error -> MintLogLevel.Error
}

/**
 * The super app's Splunk MINT logging: events carry the common extra data set here
 * (customer id, launcher, login type, uuid) and go to [Mint].
 */
object SplunkMint {

	fun flush() = Mint.flush()

	fun setExtraData(key: String, value: String) = Mint.addExtraData(key, value)

	fun setCommonExtraUvData(uuid: String) = Mint.addExtraData(SplunkEventKey.COMMON_EXTRA_UUID, uuid)

	/**
	 * Only the customer id, the SHPLUS_UNTY_CUSNO key and the login type are removed, so the uuid
	 * and launcher id extras stay.
	 */
	fun removeCommonExtraCvData() {
		Mint.removeExtraData(SplunkEventKey.COMMON_EXTRA_CUSTOMER_ID)
		Mint.removeExtraData(SplunkEventKey.COMMON_EXTRA_SHINHAN_PLUS_CUSTOMER_ID)
		Mint.removeExtraData(SplunkEventKey.COMMON_EXTRA_LOGIN_TYPE)
	}

	/**
	 * Nulls are dropped and the timestamp is written last, so any timestamp the caller passes is
	 * overwritten. For example, pageIn("P1", "S1", null) logs page_id=P1, service_id=S1 and
	 * timestamp, with no url.
	 */
	fun event(eventName: String, params: Map<String, Any?> = emptyMap(), level: SplunkMintLogLevel = SplunkMintLogLevel.Info) {
		val data = HashMap<String, Any>()
		params.forEach { (key, value) -> if (value != null) data[key] = value }
		data[SplunkEventKey.KEY_TIMESTAMP] = System.currentTimeMillis()
		Mint.logEvent(eventName, level.mapToMintLogLevel(), data)
	}

	fun pageIn(pageId: String, serviceId: String, url: String?) = event(
		SplunkEventName.EVENT_SERVICE_IN,
		mapOf(SplunkEventKey.KEY_PAGE_ID to pageId, SplunkEventKey.KEY_SERVICE_ID to serviceId, SplunkEventKey.KEY_URL to url)
	)

	fun pageOut(pageId: String, serviceId: String, journalNum: String, rtCode: String, rtMsg: String, url: String?) = event(
		SplunkEventName.EVENT_SERVICE_OUT,
		mapOf(
			SplunkEventKey.KEY_PAGE_ID to pageId, SplunkEventKey.KEY_SERVICE_ID to serviceId,
			SplunkEventKey.KEY_JOURNAL_NUM to journalNum, SplunkEventKey.KEY_RESULT_CODE to rtCode,
			SplunkEventKey.KEY_RESULT_MSG to rtMsg, SplunkEventKey.KEY_URL to url
		)
	)

	fun errorEvent(component: String, path: String, appErrMsg: String, msg: String) = event(
		SplunkEventName.EVENT_ERROR,
		mapOf(
			SplunkEventKey.KEY_VIEW_NAME to component, SplunkEventKey.KEY_URL to path,
			SplunkEventKey.KEY_ERROR_MSG to appErrMsg, SplunkEventKey.KEY_ERROR_DESC to msg
		),
		SplunkMintLogLevel.Error
	)

	/**
	 * result is stored as an Int under rt_code, whereas pageOut stores a String under the same
	 * key.
	 */
	fun sendV3Event(service: String, result: Int, logMessage: String, type: String, userType: String) = event(
		SplunkEventName.EVENT_V3,
		mapOf(
			SplunkEventKey.KEY_SERVICE_ID to service, SplunkEventKey.KEY_RESULT_CODE to result,
			SplunkEventKey.KEY_LOG_DESC to logMessage, SplunkEventKey.KEY_ACTION_EXP to type,
			SplunkEventKey.KEY_USER_TYPE to userType
		)
	)
}
