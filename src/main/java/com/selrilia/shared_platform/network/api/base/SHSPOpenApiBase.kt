/*
 * Runs Open API requests, caches each response as an SHSPAssetData entry in mAssetDataMap, and
 * hands results to listeners on mExecutorService. request can first check the user's customer
 * status. transmit then either starts a transaction or replays a cached response. The transaction
 * later reports back through onTransactionFinished, onTransactionFailed or onTransactionCanceled.
 * Finished responses update the cache entry and go through notifySuccess, which picks the listener
 * method by code. Failures go through notifyFailed, which drops the entry and reports the error.
 * The cache key is the full code, including any "||" suffix, while the server call uses only the
 * part before it.
 */
package com.selrilia.shared_platform.network.api.base

import android.text.TextUtils
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPITransaction
import com.selrilia.shared_platform.model.SHSPBankModel.BankListener
import com.selrilia.shared_platform.model.SHSPCardModel.CardListener
import com.selrilia.shared_platform.model.SHSPInsuranceModel.InsuranceListener
import com.selrilia.shared_platform.model.SHSPInvestmentModel.InvestmentListener
import com.selrilia.shared_platform.model.SHSPPlusModel.AlarmListener
import com.selrilia.shared_platform.model.SHSPPlusModel.BadgeListener
import com.selrilia.shared_platform.model.SHSPPlusModel.BoostListener
import com.selrilia.shared_platform.model.SHSPPlusModel.ContentsBenefitListener
import com.selrilia.shared_platform.model.SHSPPlusModel.ContentsFinanceListener
import com.selrilia.shared_platform.model.SHSPPlusModel.ContentsListener
import com.selrilia.shared_platform.model.SHSPPlusModel.ContentsMembershipListener
import com.selrilia.shared_platform.model.SHSPPlusModel.EventCouponListener
import com.selrilia.shared_platform.model.SHSPPlusModel.FinancePlusListener
import com.selrilia.shared_platform.model.SHSPPlusModel.MarketingListener
import com.selrilia.shared_platform.model.SHSPPlusModel.TopsListener
import com.selrilia.shared_platform.model.base.SHSPBaseModel
import com.selrilia.shared_platform.model.base.SHSPBaseModel.CommonListener
import com.selrilia.shared_platform.model.data.SHSPAssetData
import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Base class for the Open API models: sends transactions, caches their
 * results and dispatches them to the registered listeners.
 */
open class SHSPOpenApiBase : SHSPBaseModel(), CXTransaction.ResultListener {
    /**
     * Entry point for the subclasses. An empty or null isCustomerCategory sends the request at
     * once; otherwise the customer check decides between sending and a non-member notification.
     * Results never come back as a return value, only through notifySuccess or notifyFailed on the
     * listeners.
     */
    protected open fun request(
        refresh: Boolean, trCode: String, listenerMap: ConcurrentHashMap<CommonListener, CommonListener>,
        isCustomerCategory: String?, parameter: JSONObject, errorPopupEnabled: Boolean,
        indicatorEnabled: Boolean
    ) {
        if (TextUtils.isEmpty(isCustomerCategory)) {
            transmit(
                refresh,
                trCode,
                null,
                listenerMap,
                parameter,
                errorPopupEnabled,
                indicatorEnabled
            )
        } else {
            // The first lambda passed to isCustomerAsync sends the request as usual. The second
            // sends nothing and notifies listeners with isMember false, which makes notifySuccess
            // give them a null header and body. getTrCode is applied there because notifySuccess
            // matches on the mapped code.
            SHSPUser.instance().isCustomerAsync(
                isCustomerCategory,
                errorPopupEnabled,
                indicatorEnabled,
                {
                    transmit(
                        refresh,
                        trCode,
                        null,
                        listenerMap,
                        parameter,
                        errorPopupEnabled,
                        indicatorEnabled
                    )
                }, {
                    notifySuccess(
                        false,
                        getTrCode(trCode),
                        listenerMap,
                        false
                    )
                }
            )
        }
    }

    /**
     * Sends a transaction for trCode unless an entry for the same key is already cached or in
     * flight. A given apiTransaction is configured and reused; otherwise a new SHSPAPITransaction
     * is created with this object as its result listener, so its outcome arrives through the
     * onTransaction callbacks below.
     */
    open fun transmit(
        refresh: Boolean,
        trCode: String,
        apiTransaction: SHSPAPITransaction?,
        listenerMap: ConcurrentHashMap<CommonListener, CommonListener>,
        parameter: JSONObject,
        errorPopupEnabled: Boolean,
        indicatorEnabled: Boolean
    ) {
        // Locks on the trCode string object, so concurrent callers holding the same String
        // instance run the check-then-insert on mAssetDataMap below one at a time.
        synchronized(trCode) {
            val mapKey = getTrCode(trCode)
            // refresh drops the cached entry, which forces the next branch to send a fresh
            // request.
            if (refresh) {
                mAssetDataMap.remove(mapKey)
            }
            // The placeholder with an empty header and body is stored before sending. A second
            // call for the same key while the request is in flight finds this entry and does not
            // send again. Its listenerMap is the one that onTransactionFinished and notifyFailed
            // later notify.
            if (mAssetDataMap.containsKey(mapKey) == false) {
                mAssetDataMap[mapKey] =
                    SHSPAssetData(
                        JSONObject(),
                        JSONObject(),
                        listenerMap
                    )
                // A "||" suffix only distinguishes cache entries; the transaction uses the part before it
                var code = trCode
                // For "CARD.SRA00269||22" the server code becomes "CARD.SRA00269", while
                // setTempCode keeps the full string. getMapKey returns that string later, so the
                // response lands on the "||22" entry and notifySuccess picks
                // responseFinanceContentsData.
                if (trCode.indexOf("||") != -1) {
                    val id = trCode.split("||").toTypedArray()
                    code = id[0]
                }
                if (apiTransaction == null) {
                    val api = SHSPAPITransaction(this)
                    api.setCode(code)
                    api.setTempCode(trCode)
                    api.setErrorPopupEnabled(errorPopupEnabled)
                    api.setIndicatorEnabled(indicatorEnabled)
                    api.put(parameter)
                    api.transmit()
                } else {
                    apiTransaction.setCode(code)
                    apiTransaction.setTempCode(trCode)
                    apiTransaction.setErrorPopupEnabled(errorPopupEnabled)
                    apiTransaction.setIndicatorEnabled(indicatorEnabled)
                    apiTransaction.put(parameter)
                    apiTransaction.transmit()
                }
            } else {
                // An entry whose header is non-empty holds a finished response, which is replayed
                // to the caller's listenerMap with isMember true. An empty header means the
                // request is still in flight, so nothing is delivered here and only the map stored
                // with the placeholder will be notified.
                if (mAssetDataMap.containsKey(mapKey)) {
                    val data: SHSPAssetData? = mAssetDataMap[mapKey]
                    if (data!!.dataHeader.length() != 0) {
                        notifySuccess(true, mapKey, listenerMap, false)
                    }
                } else {
                    notifySuccess(true, mapKey, listenerMap, false)
                }
            }
        }
    }

    /**
     * Delivers the cached result for trCode to each listener in listenerMap on mExecutorService,
     * so the call returns before any listener runs. trCode must already be the mapped key, as
     * produced by getTrCode or getMapKey. With remove true, each listener is taken out of the map
     * after its callback, which makes the delivery one-shot.
     */
    open fun notifySuccess(
        isMember: Boolean,
        trCode: String,
        listenerMap: ConcurrentHashMap<CommonListener, CommonListener>,
        remove: Boolean
    ) {
        mExecutorService.execute {
            val set: MutableSet<MutableMap.MutableEntry<CommonListener, CommonListener>> =
                listenerMap.entries
            // ConcurrentHashMap iterators are weakly consistent, so removing entries during this
            // loop does not throw, and listeners added meanwhile may or may not be reached.
            for ((key, value1) in set) {
                val listener: CommonListener? = key
                val value = value1
                try {
                    if (value != null) {
                        var dataHeader: JSONObject? = null
                        var dataBody: JSONObject? = null
                        // Header and body are read from the cache when the task runs, not when it
                        // was queued; a non-member call leaves both null.
                        if (isMember) {
                            dataHeader = mAssetDataMap[trCode]?.dataHeader
                            dataBody = mAssetDataMap[trCode]?.dataBody
                        }
                        // Dispatch depends on both the exact code and the listener type: a
                        // listener of another type, or a code not listed, gets no callback.
                        // Several codes share one method, such as responseCardExtraData.
                        // responseTopsBenefit receives trCode so the listener can tell its five
                        // codes apart. Some callbacks take no isMember flag.
                        when (trCode) {
                            "CARD.SHC_HPG11105" -> {
                                if (value is CardListener) {
                                    value.responseCardData(isMember, dataHeader, dataBody)
                                }
                            }
                            "CARD.SHC_HPG10693" -> if (value is CardListener) {
                                value.responseCardExtraData(isMember, dataHeader, dataBody)
                            }
                            "BANK.BankEtcTopsClub||T1701", "BANK.BankEtcTopsClub||T1722", "INSURANCE.SHLreMyAcmlFavo", "INVESTMENT.SHIC-MEMB-002", "CARD.SHC_HPG11390" -> if (value is TopsListener) {
                                value.responseTopsBenefit(trCode, isMember, dataHeader, dataBody)
                            }
                            "CARD.SHC_HPG11431" -> {
                                if (value is TopsListener) {
                                    value.responseTopsScoreInfo(dataHeader, dataBody)
                                }
                            }
                            "CARD.HPG11035" -> if (value is EventCouponListener) {
                                value.responseEventCouponData(isMember, dataHeader, dataBody)
                            }
                            "CARD.SRA00178" -> if (value is ContentsListener) {
                                value.responseMainQuickMenuData(dataHeader, dataBody)
                            }
                            "CARD.SRA00183" -> if (value is ContentsListener) {
                                value.responseMainSmartPlusData(dataHeader, dataBody)
                            }
                            "CARD.SRA00207" -> if (value is BadgeListener) {
                                value.responseMyBadgeCountData(dataHeader, dataBody)
                            }
                            "CARD.SRA00236" -> if (value is BoostListener) {
                                value.responseBoostApply(dataHeader, dataBody)
                            }
                            "CARD.SRA00246" -> if (value is TopsListener) {
                                value.responseTopsAndPointData(dataHeader, dataBody)
                            }
                            "CARD.HPG10928" -> if (value is ContentsListener) {
                                value.responseMainContentsData(dataHeader, dataBody)
                            }
                            "CARD.SRA00272" -> if (value is EventCouponListener) {
                                value.responseStampCoupon(isMember, dataHeader, dataBody)
                            }
                            "CARD.HPG10963" -> if (value is BoostListener) {
                                value.responseBoostMarketingAgree(dataHeader, dataBody)
                            }
                            "CARD.SRA00254" -> if (value is FinancePlusListener) {
                                value.responseFinanceInfoPlusTab(dataHeader, dataBody)
                            }
                            "CARD.SRA00274" -> if (value is MarketingListener) {
                                value.responseMarketingInfo(isMember, dataHeader, dataBody)
                            }
                            "CARD.SRA00275" -> if (value is MarketingListener) {
                                value.responseMarketingNonAgree(isMember, dataHeader, dataBody)
                            }
                            "CARD.SRA00269||21" -> if (value is ContentsMembershipListener) {
                                value.responseMembershipContentsData(dataHeader, dataBody)
                            }
                            "CARD.SRA00269||22" -> if (value is ContentsFinanceListener) {
                                value.responseFinanceContentsData(dataHeader, dataBody)
                            }
                            "CARD.SRA00269||23" -> if (value is ContentsBenefitListener) {
                                value.responseBenefitContentsData(dataHeader, dataBody)
                            }
                            "CARD.SRA00269||24" -> if (value is ContentsListener) {
                                value.responseQuickContentsData(dataHeader, dataBody)
                            }
                            "CARD.SRA00273" -> if (value is ContentsFinanceListener) {
                                value.responseFinanceSubProductData(dataHeader, dataBody)
                            }
                            "CARD.SRA00211" -> if (value is AlarmListener) {
                                value.responseAlarmDetailData(dataHeader, dataBody)
                            }
                            "CARD.SRA00212" -> if (value is AlarmListener) {
                                value.responseAlarmDetailRegist(dataHeader, dataBody)
                            }
                            "CARD.SRA00263" -> if (value is FinancePlusListener) {
                                value.responseFinanceInfoPlusContents(dataHeader, dataBody)
                            }
                            "CARD.SRA00204" -> if (value is BoostListener) {
                                value.responseBoostListData(dataHeader, dataBody)
                            }
                            "INVESTMENT.SHI-ASST-026" -> if (value is InvestmentListener) {
                                value.responseInvestmentData(isMember, dataHeader, dataBody)
                            }
                            "INVESTMENT.SHIC-RETIRE-019" -> if (value is InvestmentListener) {
                                value.responseInvestmentPensionData(isMember, dataHeader, dataBody)
                            }
                            "INSURANCE.SHLreInsPrsPnco" -> if (value is InsuranceListener) {
                                value.responseInsuranceData(isMember, dataHeader, dataBody)
                            }
                            "INSURANCE.SHLreRpsCyberContPlus" -> if (value is InsuranceListener) {
                                value.responseInsurancePensionData(isMember, dataHeader, dataBody)
                            }
                            "INVESTMENT.SHI-MY-001" -> if (value is InvestmentListener) {
                                value.responseInvestmentScheduler(isMember, dataHeader, dataBody)
                            }
                            "BANK.BankAcctListAll" -> if (value is BankListener) {
                                value.responseBankData(isMember, dataHeader, dataBody)
                            }
                            "BANK.BankPension" -> if (value is BankListener) {
                                value.responseBankPensionData(isMember, dataHeader, dataBody)
                            }
                            "INVESTMENT.SHI-SISE-001" -> if (value is InvestmentListener) {
                                value.responseInvestmentKospiData(dataHeader, dataBody)
                            }
                            "INVESTMENT.SHI-HERO-002" -> if (value is InvestmentListener) {
                                value.responseDataHeroVodContents(dataHeader, dataBody)
                            }
                            "BANK.RSAON6307A01" -> if (value is CardListener) {
                                value.responseCardExtraData(isMember, dataHeader, dataBody)
                            }
                            "CARD.SHC_APP10035" -> if (value is CardListener) {
                                value.responseCardExtraData(isMember, dataHeader, dataBody)
                            }
                            "CARD.SHC_APP10036" -> if (value is CardListener) {
                                value.responseCardExtraData(isMember, dataHeader, dataBody)
                            }
                            "INSURANCE.SHLfinanceSchedule" -> if (value is InsuranceListener) {
                                value.responseInsuranceScheduler(isMember, dataHeader, dataBody)
                            }
                            "INSURANCE.SHLreInonLoamFurList" -> if (value is InsuranceListener) {
                                value.responseInsuranceExtraData(isMember, dataHeader, dataBody)
                            }
                        }
                    }
                    // Removal happens after the callback and only for listeners whose callback did
                    // not throw, since an exception skips straight to the catch.
                    if (remove) {
                        listenerMap.remove(listener)
                    }
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                }
            }
        }
    }

    /**
     * Reports a cancelled, failed or bodiless response to the listeners stored with the cache
     * entry for the mapped trCode. When no entry exists, nothing is reported.
     */
    open fun notifyFailed(trCode: String, exception: Exception) {
        val trCode = getTrCode(trCode)
        if (mAssetDataMap.get(trCode) != null) {
            val dataListenerMap = mAssetDataMap.get(trCode)!!.listenerMap
            // The listener map is taken before the entry is removed, so the task below still
            // reaches it. The removal lets the next transmit for this key send a new request
            // instead of finding the placeholder and delivering nothing.
            mAssetDataMap.remove(trCode)
            mExecutorService.execute {
                if (dataListenerMap != null) {
                    val set = dataListenerMap.entries
                    for ((_, value) in set) {
                        try {
                            // The first argument is passed as true for every failure reported
                            // here.
                            value!!.responseTransactionFailed(true, trCode, exception)
                        } catch (e: Exception) {
                            SHSPLog.trace(e)
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the cache key that a finished transaction belongs to. For example, a transaction
     * sent for "CARD.SRA00269||24" has code "CARD.SRA00269" and tempCode "CARD.SRA00269||24", so
     * the tempCode is returned. A transaction with no tempCode falls back to its code.
     */
    open fun getMapKey(tr: SHSPAPITransaction): String {
        val key: String
        // CARD.SHC_HPG01503_MAIN is filed under CARD.SHC_HPG11105, matching getTrCode, so both
        // codes share one cache entry and the responseCardData dispatch.
        key = if ("CARD.SHC_HPG01503_MAIN" == tr.code()) {
            "CARD.SHC_HPG11105"
        } else {
            if (!TextUtils.isEmpty(tr.tempCode())) {
                tr.tempCode()
            } else {
                tr.code()
            }
        }
        return key
    }

    /**
     * Applies the same alias as getMapKey to a plain code string; every other code, including ones
     * with a "||" suffix, is returned unchanged.
     */
    open fun getTrCode(trCode: String): String {
        return if ("CARD.SHC_HPG01503_MAIN" == trCode) "CARD.SHC_HPG11105" else trCode
    }

    /**
     * The cast is needed because getMapKey reads code and tempCode from SHSPAPITransaction; a
     * cancel reaches listeners the same way as any other failure.
     */
    override fun onTransactionCanceled(transaction: CXTransaction?) {
        notifyFailed(getMapKey(transaction as SHSPAPITransaction), Exception("tranaction canceled."))
    }

    /**
     * A null exception is replaced by a generic one, so listeners receive a non-null exception.
     */
    override fun onTransactionFailed(transaction: CXTransaction?, exception: CXTransactionException?) {
        val key: String = getMapKey(transaction as SHSPAPITransaction)
        if (exception != null) {
            notifyFailed(key, exception)
        } else {
            notifyFailed(key, Exception("tranaction failed"))
        }
    }

    /**
     * A response counts as usable only when it has a dataBody object; anything else goes to
     * notifyFailed, which also clears the placeholder. A usable response is stored in the cache
     * entry and delivered to that entry's listenerMap with isMember true. When no entry exists
     * under the key, the response is dropped and nobody is notified.
     */
    override fun onTransactionFinished(transaction: CXTransaction?) {
        val tr = transaction as SHSPAPITransaction
        val response: JSONObject? = tr.response()
        if (response?.optJSONObject("dataBody") == null) {
            notifyFailed(getMapKey(tr), Exception("dataBody is null.."))
        } else {
            val key: String = getMapKey(tr)
            val data: SHSPAssetData? = mAssetDataMap[key]
            if (data != null) {
                val dataHeader = response.optJSONObject("dataHeader")
                val dataBody = response.optJSONObject("dataBody")
                data.updateData(dataHeader, dataBody)
                // Once updateData has stored a non-empty header, later transmit calls for this key
                // replay the cached data instead of sending again, until a refresh or failure
                // removes the entry.
                notifySuccess(true, key, mAssetDataMap.get(key)!!.listenerMap, false)
            }
        }
    }
}
