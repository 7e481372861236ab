/*
 * Sets the state and link of the "급여클럽" entry in pointList from a subscription-state OpenAPI call,
 * then emits the list on the main dispatcher through emitPayClubList. For logged-out users the
 * list is emitted unchanged. The entry's link is read as "|"-separated parts: part 0 goes with
 * "가입하기", part 1 with "봉투열기".
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel

import com.selrilia.shared_platform.OpenAPIState
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.supersol.presentation.ui.main.model.EarningPointData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import timber.log.Timber

/**
 * Checks pay club subscription state via OpenAPI.
 * Updates point list item state (가입하기 / 봉투열기).
 * Emits the full list to UI when done.
 */
suspend fun SHPMainViewModel.loadPayClubState(pointList: List<EarningPointData>) {
    // The subscription state is only queried for a logged-in user
    if (SHSPUser.instance().isLogin()) {
        val sp = SHSharedPlatform.instance()
        val inBuf = JSONObject()
        val inBody = JSONObject()
        inBody.put("serviceCode", "D7701")

        val result = sp.openAPI(TR_CODE_BANK_PAY_CLUB, inBuf, inBody, false, false)
        Timber.d("fetchPayClubState() ${result.javaClass.simpleName}")
        when (result) {
            is OpenAPIState.Success -> {
                val out: JSONObject? = result.data as JSONObject?
                val dataBody = out?.optJSONObject("response")?.optJSONObject("dataBody")
                // Only a 가입상태 of exactly "1" counts as subscribed; a null payload or missing
                // response or dataBody gives "가입하기".
                val state = if (dataBody != null && dataBody.optString("가입상태") == "1") "봉투열기" else "가입하기"
                // Only the first item titled 급여클럽 is updated; with none, the list is left as is.
                val index = pointList.indexOfFirst { it.title == "급여클럽" }
                if (index > -1) {
                    pointList[index].state = state
                    pointList[index].let { item ->
                        val linkArray = item.link.split("|")
                        // The link is overwritten in place, e.g. "a|b" becomes "b" when
                        // subscribed, and any later call then finds no "|" and keeps "b".
                        item.link =
                            if (state == "가입하기") {
                                if (linkArray.isNotEmpty()) linkArray[0] else ""
                            } else {
                                if (linkArray.size > 1) linkArray[1] else item.link
                            }
                    }
                }
            }

            is OpenAPIState.Fail, is OpenAPIState.Canceled -> {
                // Failure or cancellation is treated as not subscribed.
                val index = pointList.indexOfFirst { it.title == "급여클럽" }
                if (index > -1) {
                    pointList[index].state = "가입하기"
                    pointList[index].let { item ->
                        val linkArray = item.link.split("|")
                        item.link = if (linkArray.isNotEmpty()) linkArray[0] else ""
                    }
                }
            }
        }
    }

    // Runs whether or not the user is logged in and whatever the call returned.
    withContext(Dispatchers.Main) { emitPayClubList(pointList) }
}
