/*
 * Fetches a signed-in user's card data and turns it into a bill summary for the asset
 * "CARD.SHC_HPG11105", and separately requests a 30-day card query. requestCardData runs a chain
 * of callbacks: a customer check, then the main card list (CARD.SHC_HPG01503_MAIN), then either
 * CARD.SHC_HPG11105 or CARD.SHC_HPG01226 depending on flags in that list. processCardData then
 * builds the summary. Every step of the chain reads and writes the shared mAssetDataMap and
 * reports to the listeners in mCardListenerMap under that one asset id, whichever transaction
 * produced the result.
 */
package com.selrilia.shared_platform.network.api

import android.text.TextUtils
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPITransaction
import com.selrilia.shared_platform.model.SHSPCardModel
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import java.text.SimpleDateFormat
import java.util.Calendar
import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException
import org.json.JSONException
import org.json.JSONObject

/**
 * Process-wide singleton: the constructor is private, so callers obtain the object only through
 * instance().
 */
class SHSPOpenApiCard private constructor(): SHSPCardModel(){
    companion object {
        @Volatile
        private var instance: SHSPOpenApiCard? = null

        @JvmStatic
        fun instance(): SHSPOpenApiCard =
            instance ?: synchronized(this) {
                instance ?: SHSPOpenApiCard().also { instance = it }
            }
    }

    /**
     * Builds a query window from 30 days ago up to today, formatted as yyyyMMdd, and sends it with
     * request() under code CARD.SHC_HPG10693 in the "CARD" group, passing mCardListenerMap and the
     * two trailing false flags as they are.
     */
    fun requestCardExtraData(refresh : Boolean) {
        var cal = Calendar.getInstance()
        var sdFormat = SimpleDateFormat("yyyyMMdd")
        // The end date must be formatted before the add below, because Calendar.add changes cal in
        // place.
        var queryEndDt = sdFormat.format(cal.time)

        // Calendar.add rolls larger fields over, so going back 30 days from early in a month also
        // moves the month, and the year where needed.
        cal.add(Calendar.DAY_OF_MONTH, -30)
        var queryStartDt = sdFormat.format(cal.time)
        val body = JSONObject().apply {
            put("pageIdx", "1")
            put("pageTot", "1")
            put("cardNoEnc", " ")
            put("queryStartDt", queryStartDt)
            put("queryEndDt", queryEndDt)
            put("dafGbn", "1")
            put("useGbn", "0")
        }
        request(
            refresh,
            "CARD.SHC_HPG10693",
            mCardListenerMap,
            "CARD",
            body,
            false,
            false
        )
    }

    /**
     * Starts the card chain. isCustomerAsync is asked about "CARD", and only its first callback
     * continues to the card list. The second callback calls notifySuccess with false for
     * CARD.SHC_HPG11105, and nothing is fetched.
     */
    fun requestCardData(refresh : Boolean) {
        // 1. 로그인 확인.........................
        SHSPUser.instance().isCustomerAsync(
            "CARD",
            false,
            false,
            {// 2. 카드정보리스트 조회.................../
                // Sends CARD.SHC_HPG01503_MAIN with an empty body and its own result listener. The
                // listener decides which detail transaction follows.
                transmit(
                    refresh,
                    "CARD.SHC_HPG01503_MAIN",
                    SHSPAPITransaction(object : CXTransaction.ResultListener {
                        // Cancel and failure are reported under CARD.SHC_HPG11105, the one asset
                        // id this whole chain reports to.
                        override fun onTransactionCanceled(transaction: CXTransaction) {
                            transaction as SHSPAPITransaction
                            notifyFailed("CARD.SHC_HPG11105", Exception("tranaction canceled."))
                        }

                        override fun onTransactionFailed(
                            transaction: CXTransaction,
                            exception: CXTransactionException
                        ) {
                            transaction as SHSPAPITransaction
                            notifyFailed("CARD.SHC_HPG11105", exception)

                        }

                        override fun onTransactionFinished(transaction: CXTransaction) {
                            // The cast is needed to reach response() and code(); any other
                            // transaction type would throw ClassCastException here.
                            transaction as SHSPAPITransaction

                            val response = transaction.response()
                            // With no response or no dataBody, the cached asset entry is dropped
                            // and the method returns without notifying any listener.
                            if (response == null || response.optJSONObject("dataBody") == null) {
                                SHSPLog.e("T_T", "onTransactionFinished(" + transaction.code() + ") : response is null.")
                                mAssetDataMap.remove("CARD.SHC_HPG11105")
                                return
                            }

                            val dataHeader = response.optJSONObject("dataHeader")
                            val dataBody = response.optJSONObject("dataBody")

                            // Only a resCd of exactly "0000" lets the chain go on; any other value
                            // drops the entry, again without notifying.
                            if ("0000" != dataBody.optString("resCd")) {
                                SHSPLog.e("T_T", "onTransactionFinished(" + transaction.code() + ") : resCd is not [0000].")
                                mAssetDataMap.remove("CARD.SHC_HPG11105")
                                return
                            }

                            // crdCustF is checked first, so when both flags are "Y" the
                            // CARD.SHC_HPG11105 path is taken. The dataBody, now marked with
                            // isUseCard, is passed on and later stored as the main card list.
                            val crdCustF = dataBody.optString("crdCustF")
                            val chkCrdCustF = dataBody.optString("chkCrdCustF")
                            try {
                                if ("Y" == crdCustF) {
                                    dataBody.put("isUseCard", true)
                                    requestCardSHCHPG11105(refresh, dataBody)
                                } else if ("Y" == chkCrdCustF) {
                                    dataBody.put("isUseCard", true)
                                    requestCardSHCHPG01226(refresh, dataBody)
                                } else {
                                    SHSPLog.e(
                                        "T_T",
                                        "onTransactionFinished(" + transaction.code() + ") : card none."
                                    )
                                    // Neither flag is "Y": the entry is removed and listeners get
                                    // success with false.
                                    mAssetDataMap.remove("CARD.SHC_HPG11105")
                                    notifySuccess(false, "CARD.SHC_HPG11105", mCardListenerMap, false)
                                }
                            } catch (e: JSONException) {
                            }
                        }
                    }),
                    mCardListenerMap,
                    JSONObject(),
                    false,
                    false
                )
            },
            {
                notifySuccess(false, "CARD.SHC_HPG11105", mCardListenerMap, false)
            }
        )
    }

    // 3.1 카드사용여부 true. 카드 정보 조회..........................
    private fun requestCardSHCHPG11105( refresh : Boolean, shcHpg01503MAIN: JSONObject?) {

        var mShcHpg01503MAIN = shcHpg01503MAIN

        // Sends CARD.SHC_HPG11105 with an empty body. Both the failed callback and the finished
        // callback pass the result on to processCardData with this trCode.
        transmit(
            refresh,
            "CARD.SHC_HPG11105",
            SHSPAPITransaction(object : CXTransaction.ResultListener {
                override fun onTransactionCanceled(transaction: CXTransaction) {
                    transaction as SHSPAPITransaction
                    notifyFailed("CARD.SHC_HPG11105", Exception("tranaction canceled."))
                }

                override fun onTransactionFailed(
                    transaction: CXTransaction,
                    exception: CXTransactionException
                ) {
                    // A failed transaction that still carries a response is processed like a
                    // finished one. With no response, or if anything throws (for example a missing
                    // dataHeader), the original transport exception is reported instead.
                    try {
                        transaction as SHSPAPITransaction
                        val response = transaction.response()
                        if (response != null) {
                            val dataHeader = response.optJSONObject("dataHeader")
                            val dataBody = response.optJSONObject("dataBody")

                            // A resultCode of "0024" or "0025" passes isCaculate as true, so
                            // processCardData only sets billStatus "0" and leaves the title and
                            // amount empty.
                            if ("0024" == dataHeader.optString("resultCode") || "0025" == dataHeader.optString(
                                    "resultCode"
                                )
                            ) {
                                // 당월 이용금액 조회 완료 처리....
                                processCardData(
                                    "CARD.SHC_HPG11105",
                                    shcHpg01503MAIN,
                                    dataHeader,
                                    dataBody,
                                    true
                                )
                            } else {
                                // 명세서 이용대금, 결제예정금액 처리....
                                processCardData(
                                    "CARD.SHC_HPG11105",
                                    mShcHpg01503MAIN,
                                    dataHeader,
                                    dataBody,
                                    false
                                )
                            }
                        } else {
                            notifyFailed("CARD.SHC_HPG11105", exception)
                        }
                    } catch (e: Exception) {
                        notifyFailed("CARD.SHC_HPG11105", exception)
                    }
                }

                override fun onTransactionFinished(transaction: CXTransaction) {


                    transaction as SHSPAPITransaction

                    val response = transaction.response()
                    // Unlike the failed path, this path needs a dataBody. Without one it drops the
                    // entry and returns silently.
                    if (response == null || response.optJSONObject("dataBody") == null) {
                        SHSPLog.e("T_T", "onTransactionFinished(" + transaction.code() + ") : response is null.")
                        mAssetDataMap.remove("CARD.SHC_HPG11105")
                        return
                    }

                    val dataHeader = response.optJSONObject("dataHeader")
                    val dataBody = response.optJSONObject("dataBody")
                    if ("0024" == dataHeader.optString("resultCode") || "0025" == dataHeader.optString(
                            "resultCode"
                        )
                    ) {
                        // 당월 이용금액 조회 완료 처리....
                        processCardData(
                            "CARD.SHC_HPG11105",
                            shcHpg01503MAIN,
                            dataHeader,
                            dataBody,
                            true
                        )
                    } else {
                        // 명세서 이용대금, 결제예정금액 처리....
                        processCardData(
                            "CARD.SHC_HPG11105",
                            mShcHpg01503MAIN,
                            dataHeader,
                            dataBody,
                            false
                        )
                    }
                }

            }),
            mCardListenerMap,
            JSONObject(),
            false,
            false
        )
    }

    // 3.2 카드사용여부 false. 승인내역 조회.......................
    private fun requestCardSHCHPG01226(refresh : Boolean, shcHpg01503MAIN: JSONObject?) {
        // Sends CARD.SHC_HPG01226 with nxtQyKey empty and smonth "01". Its result is always
        // processed with isCaculate false, while a cancel or failure is reported under
        // CARD.SHC_HPG11105.
        val mShcHpg01503MAIN = shcHpg01503MAIN

        transmit(
            refresh,
            "CARD.SHC_HPG01226",
            SHSPAPITransaction(object : CXTransaction.ResultListener {
                override fun onTransactionCanceled(transaction: CXTransaction) {
                    transaction as SHSPAPITransaction
                    notifyFailed("CARD.SHC_HPG11105", Exception("tranaction canceled."))
                }

                override fun onTransactionFailed(
                    transaction: CXTransaction,
                    exception: CXTransactionException
                ) {
                    transaction as SHSPAPITransaction
                    notifyFailed("CARD.SHC_HPG11105", exception)
                }

                override fun onTransactionFinished(transaction: CXTransaction) {
                    transaction as SHSPAPITransaction

                    val response = transaction.response()
                    // Same guard as the other finished callbacks: the entry is removed and no
                    // listener is called.
                    if (response == null || response.optJSONObject("dataBody") == null) {
                        SHSPLog.e("T_T", "onTransactionFinished(" + transaction.code() + ") : response is null.")
                        mAssetDataMap.remove("CARD.SHC_HPG11105")
                        return
                    }

                    // The trCode CARD.SHC_HPG01226 below selects the grp001 branch of
                    // processCardData, which needs dataHeader for its resultCode check.
                    val dataHeader = response.optJSONObject("dataHeader")
                    val dataBody = response.optJSONObject("dataBody")
                    // 이전달 명세서 이용대금 처리....
                    processCardData("CARD.SHC_HPG01226", mShcHpg01503MAIN, dataHeader, dataBody, false)
                }
            }),
            mCardListenerMap,
            JSONObject().apply {
                put("nxtQyKey", "")
                put("smonth", "01")
            },
            false,
            false
        )

    }

    /**
     * Builds one JSON object holding the main card list plus billStatus, billOrgTitle,
     * billShortTitle and billAmt. billStatus is "0" for an isCaculate result, "1" for a due
     * amount, "2" for a statement from CARD.SHC_HPG11105, and "3" for CARD.SHC_HPG01226. The
     * object is stored only when mAssetDataMap already holds an entry for CARD.SHC_HPG11105.
     */
    private fun processCardData(trCode:String, shcHpg01503MAIN: JSONObject?, dataHeader: JSONObject, dataBody: JSONObject, isCaculate: Boolean) {
        val data = JSONObject()
        try {
            // If shcHpg01503MAIN is null, org.json removes the key rather than storing a null.
            data.put("CARD.SHC_HPG01503_MAIN", shcHpg01503MAIN)

            var billOrgTitle = ""
            var billShortTitle = ""
            var billAmt = ""
            var billStatus = ""

            // CARD.SHC_HPG11105 : 명세서/결제예정금액 조회
            // CARD.SHC_HPG01226 : 명세서 조회
            when (trCode) {
                "CARD.SHC_HPG11105" -> {
                    // For an isCaculate result only the status is set; the titles and the amount
                    // stay empty strings.
                    if (isCaculate) {
                        billStatus = "0"
                    } else {
                        val billStatement = dataBody.optString("blkIf")
                        // A blkIf other than "A" gives a statement: the title comes from the month
                        // in stD, the amount from bla, and the status is "2". A blkIf of "A" gives
                        // a due amount: the title comes from stDuD, the amount from bilDuAt, and
                        // the status is "1".
                        if ("A" != billStatement) {
                            // 이용대금
                            val billStartDate = dataBody.optString("stD")
                            // Characters 4-5 of an 8-character value are taken as the month, and
                            // parseInt drops a leading zero. If they are "03", the titles become
                            // "3월 이용대금명세서" and "3월 이번달 명세서".
                            if (billStartDate.length == 8) {
                                billOrgTitle = Integer.parseInt(
                                    billStartDate.substring(
                                        4,
                                        6
                                    )
                                ).toString() + "월 이용대금명세서"
                                billShortTitle =
                                    Integer.parseInt(
                                        billStartDate.substring(
                                            4,
                                            6
                                        )
                                    ).toString() + "월 이번달 명세서"
                            } else {
                                // When stD is not 8 characters long, fixed titles without a month
                                // are used.
                                billOrgTitle = "이용대금명세서"
                                billShortTitle = "이용대금명세"
                            }
                            billAmt = dataBody.optString("bla")
                            billStatus = "2"
                        } else {
                            // 결제예정금액
                            val billDueDate = dataBody.optString("stDuD")
                            if (billDueDate.length == 8) {
                                billShortTitle =
                                    Integer.parseInt(
                                        billDueDate.substring(
                                            4,
                                            6
                                        )
                                    ).toString() + "월 결제예정금액"
                            } else {
                                billShortTitle = "결제예정금액"
                            }
                            // Both titles are the same for a due amount.
                            billOrgTitle = billShortTitle
                            billAmt = dataBody.optString("bilDuAt")
                            billStatus = "1"
                        }
                    }
                }

                "CARD.SHC_HPG01226" -> {

                    val resultCode = dataHeader.optString("resultCode")
                    // Only a resultCode of "0004" goes on. Any other code is reported as a
                    // failure, and the method returns before anything is stored.
                    if ("0004" != resultCode) {
                        val assetId = "CARD.SHC_HPG11105"
                        notifyFailed(assetId, Exception("check card data empty.."))
                        return
                    }

                    // getJSONArray throws JSONException when grp001 is missing. That exception
                    // reaches the catch at the end and is reported as a failure.
                    val grp001 = dataBody.getJSONArray("grp001")
                    var temp: JSONObject? = null
                    // Only the first row of grp001 is used. With an empty array, temp stays null:
                    // the titles and the amount stay empty, but billStatus is still set to "3".
                    if (grp001 != null && grp001.length() > 0) {
                        temp = grp001.getJSONObject(0)
                    }

                    if (temp != null) {
                        val snqSeq = temp.optString("sncSeq")
                        val billStartDate = temp.optString("sncD")
                        billAmt = temp.optString("bllAmt")
                        // The month comes from sncD only when both sncD and sncSeq are non-empty.
                        // Otherwise it is taken from characters 4-5 of SHSPCommonUtil.getTodate().
                        if (!TextUtils.isEmpty(billStartDate) && !TextUtils.isEmpty(snqSeq)) {
                            billOrgTitle = Integer.parseInt(
                                billStartDate.substring(
                                    4,
                                    6
                                )
                            ).toString() + "월 이용대금명세서"
                            billShortTitle =
                                Integer.parseInt(
                                    billStartDate.substring(
                                        4,
                                        6
                                    )
                                ).toString() + "월 이번달 명세서"
                        } else {
                            billOrgTitle = Integer.parseInt(
                                SHSPCommonUtil.getTodate().substring(
                                    4,
                                    6
                                )
                            ).toString() + "월 이용대금명세서"
                            billShortTitle =
                                Integer.parseInt(
                                    SHSPCommonUtil.getTodate().substring(
                                        4,
                                        6
                                    )
                                ).toString() + "월 이번달 명세서"
                        }
                    }
                    billStatus = "3"
                }
                else -> {}
            }

            // These fields are written for every trCode. For a trCode matched by neither branch,
            // they all stay empty.
            data.put("isCaculate", isCaculate)
            data.put("billStatus", billStatus)
            data.put("billOrgTitle", billOrgTitle)
            data.put("billShortTitle", billShortTitle)
            data.put("billAmt", billAmt)

            val assetId = "CARD.SHC_HPG11105"
            // The result is attached only to an entry that already exists. After updateData,
            // listeners get success with true, and with no entry nothing is stored or notified.
            var item = mAssetDataMap[assetId]
            if (item != null) {
                item.updateData(
                    dataHeader,
                    data
                )
                notifySuccess(true, assetId, mCardListenerMap, false)
            }
        } catch (e: JSONException) {
            notifyFailed("CARD.SHC_HPG11105", e)
        }
    }
}
