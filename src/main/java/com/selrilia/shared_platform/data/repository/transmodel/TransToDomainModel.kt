/*
 * Converts data-layer response models (the Res types) into domain-layer models (the Response
 * types) by copying fields one to one. Each public entry function returns null when its input is
 * null. Nested lists go through private helpers, and the meta-data converter reuses the API,
 * screen, menu, app-link and scenario converters for the grids in its body. Null elements are
 * dropped from gateway and content grids, while version grids keep one output row for each input
 * element. The functions keep no state between calls, so they can be called in any order.
 */
package com.selrilia.shared_platform.data.repository.transmodel

import com.selrilia.shared_platform.data.model.ResAppLinkGridList
import com.selrilia.shared_platform.data.model.ResBXMNewApp
import com.selrilia.shared_platform.data.model.ResBXMPlus
import com.selrilia.shared_platform.data.model.ResMenuGridList
import com.selrilia.shared_platform.data.model.ResNewMetaData
import com.selrilia.shared_platform.data.model.ResScenarioGridList
import com.selrilia.shared_platform.data.model.entity.ResApiGatewayGridItem
import com.selrilia.shared_platform.data.model.entity.ResApiGridItem
import com.selrilia.shared_platform.data.model.entity.ResAppLinkGridItem
import com.selrilia.shared_platform.data.model.entity.ResMenuGridItem
import com.selrilia.shared_platform.data.model.entity.ResScenarioGridItem
import com.selrilia.shared_platform.data.model.entity.ResScreenGatewayGridItem
import com.selrilia.shared_platform.data.model.entity.ResScreenGridItem
import com.selrilia.shared_platform.data.model.entity.ResVerGridItem
import com.selrilia.shared_platform.data.model.entity.ResVersionInfoItem
import com.selrilia.shared_platform.domain.model.ResponseAppLinkGridList
import com.selrilia.shared_platform.domain.model.ResponseBXMNewApp
import com.selrilia.shared_platform.domain.model.ResponseBXMPlus
import com.selrilia.shared_platform.domain.model.ResponseMenuGridList
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import com.selrilia.shared_platform.domain.model.ResponseScenarioGridList
import com.selrilia.shared_platform.domain.model.entity.ResponseApiGatewayGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseApiGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseAppLinkGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseMenuGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScenarioGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGatewayGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseScreenGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseVerGridItem
import com.selrilia.shared_platform.domain.model.entity.ResponseVersionInfoItem

/**
 * A null list gives null, and an empty list gives an empty list. Each element becomes one domain
 * item with the same four fields, in the same order.
 */
fun transAsDomainGetVersionInfo(response: List<ResVersionInfoItem>?): List<ResponseVersionInfoItem>? {
    return response?.map {
        ResponseVersionInfoItem(
            code = it.code,
            category = it.category,
            path = it.path,
            version = it.version
        )
    }
}

/**
 * Called only for non-null grid elements, because the callers unwrap each element with let before
 * calling this.
 */
private fun transAsDomainResponseApiGatewayGridItem(response: ResApiGatewayGridItem): ResponseApiGatewayGridItem {
    return ResponseApiGatewayGridItem(
        auth = response.auth, id = response.id, method = response.method,
        timeout = response.timeout, url = response.url
    )
}

/**
 * Each of the seven grids follows the same rule. A null list stays null. Null elements are
 * skipped, so the output list can be shorter than the input, yet each count field is copied as
 * sent. For example, bankGrid [a, null, b] with bankGridCnt 3 gives two converted items next to a
 * count of 3.
 */
fun transAsDomainGetAPIGridData(response: ResApiGridItem?): ResponseApiGridItem? {
    return response?.let {
        ResponseApiGridItem(
            bankGrid = it.bankGrid?.map { item -> item?.let { transAsDomainResponseApiGatewayGridItem(it) } }?.filterNotNull(),
            bankGridCnt = it.bankGridCnt,
            cardGrid = it.cardGrid?.map { item -> item?.let { transAsDomainResponseApiGatewayGridItem(it) } }?.filterNotNull(),
            cardGridCnt = it.cardGridCnt,
            investGrid = it.investGrid?.map { item -> item?.let { transAsDomainResponseApiGatewayGridItem(it) } }?.filterNotNull(),
            investGridCnt = it.investGridCnt,
            jejuGrid = it.jejuGrid?.map { item -> item?.let { transAsDomainResponseApiGatewayGridItem(it) } }?.filterNotNull(),
            jejuGridCnt = it.jejuGridCnt,
            lifeGrid = it.lifeGrid?.map { item -> item?.let { transAsDomainResponseApiGatewayGridItem(it) } }?.filterNotNull(),
            lifeGridCnt = it.lifeGridCnt,
            plusGrid = it.plusGrid?.map { item -> item?.let { transAsDomainResponseApiGatewayGridItem(it) } }?.filterNotNull(),
            plusGridCnt = it.plusGridCnt,
            savingsGrid = it.savingsGrid?.map { item -> item?.let { transAsDomainResponseApiGatewayGridItem(it) } }?.filterNotNull(),
            savingsGridCnt = it.savingsGridCnt
        )
    }
}

/**
 * Delegates to the shared app-link list helper, so a null appLinkGrid stays null inside a non-null
 * wrapper.
 */
fun transAsDomainGetAppLinkGridData(response: ResAppLinkGridList?): ResponseAppLinkGridList? {
    return response?.let {
        ResponseAppLinkGridList(
            appLinkGrid = transAsDomainAppLinkGrid(it.appLinkGrid)
        )
    }
}

/**
 * Same null handling as the API grid converter, over seven screen grids that include commonGrid
 * and oneGrid. Count fields are copied unchanged even when null elements were dropped. The
 * meta-data converter also calls this once for each screen grid element.
 */
fun transAsDomainGetScreenGridData(response: ResScreenGridItem?): ResponseScreenGridItem? {
    return response?.let {
        ResponseScreenGridItem(
            bankGrid = it.bankGrid?.map { item ->
                item?.let { transAsDomainResponseScreenGatewayGridItem(it) }
            }?.filterNotNull(),
            bankGridCnt = it.bankGridCnt,
            cardGrid = it.cardGrid?.map { item ->
                item?.let { transAsDomainResponseScreenGatewayGridItem(it) }
            }?.filterNotNull(),
            cardGridCnt = it.cardGridCnt,
            commonGrid = it.commonGrid?.map { item ->
                item?.let { transAsDomainResponseScreenGatewayGridItem(it) }
            }?.filterNotNull(),
            commonGridCnt = it.commonGridCnt,
            investGrid = it.investGrid?.map { item ->
                item?.let { transAsDomainResponseScreenGatewayGridItem(it) }
            }?.filterNotNull(),
            investGridCnt = it.investGridCnt,
            lifeGrid = it.lifeGrid?.map { item ->
                item?.let { transAsDomainResponseScreenGatewayGridItem(it) }
            }?.filterNotNull(),
            lifeGridCnt = it.lifeGridCnt,
            oneGrid = it.oneGrid?.map { item ->
                item?.let { transAsDomainResponseScreenGatewayGridItem(it) }
            }?.filterNotNull(),
            oneGridCnt = it.oneGridCnt,
            plusGrid = it.plusGrid?.map { item ->
                item?.let { transAsDomainResponseScreenGatewayGridItem(it) }
            }?.filterNotNull(),
            plusGridCnt = it.plusGridCnt
        )
    }
}

/**
 * Copies every screen gateway field by name, including both android and ios. Only non-null
 * elements from the screen grid converter reach this function.
 */
private fun transAsDomainResponseScreenGatewayGridItem(response: ResScreenGatewayGridItem): ResponseScreenGatewayGridItem {
    return ResponseScreenGatewayGridItem(
        android = response.android,
        authority = response.authority,
        back = response.back,
        bridge = response.bridge,
        serviceBridge = response.serviceBridge,
        capture = response.capture,
        category = response.category,
        contentsType = response.contentsType,
        id = response.id,
        ios = response.ios,
        login = response.login,
        parameter = response.parameter,
        permission = response.permission,
        redirect = response.redirect,
        target = response.target,
        title = response.title,
        url = response.url
    )
}

/**
 * The menu list goes to the recursive menu helper, so nested sublists are converted as well.
 */
fun transAsDomainGetMenuGridData(response: ResMenuGridList?): ResponseMenuGridList? {
    return response?.let {
        ResponseMenuGridList(
            menuGrid = transAsDomainMenuGrid(it.menuGrid)
        )
    }
}

/**
 * Steps inside each scenario are converted by the scenario helper. A null scenarioGrid stays null.
 */
fun transAsDomainGetScenarioGridData(response: ResScenarioGridList?): ResponseScenarioGridList? {
    return response?.let {
        ResponseScenarioGridList(
            scenarioGrid = transAsDomainScenarioGrid(it.scenarioGrid)
        )
    }
}

/**
 * Header and body are handed to the domain model without conversion, so their types must match on
 * both sides. There is no null check because both parameter and result are non-null.
 */
fun transAsDomainReqBXMNewApp(response: ResBXMNewApp): ResponseBXMNewApp {
    return ResponseBXMNewApp(
        dataHeader = response.dataHeader,
        dataBody = response.dataBody
    )
}

/**
 * Follows the same pass-through rule as the new-app converter.
 */
fun transAsDomainReqBXMPlus(response: ResBXMPlus): ResponseBXMPlus {
    return ResponseBXMPlus(
        dataHeader = response.dataHeader,
        dataBody = response.dataBody
    )
}

/**
 * dataBody and dataHeader are converted independently, so a response with only a header yields a
 * null body and a filled header. The parameter is spelled respone.
 */
fun transAsDomainGetNewMetaData(respone: ResNewMetaData?): ResponseNewMetaData? {
    // The let ensures a null response returns null before any nested conversion runs.
    return respone?.let {
        // Each grid in the body uses the same converter as its standalone entry point, which keeps
        // nested items identical wherever they appear.
        ResponseNewMetaData(
            dataBody = it.dataBody?.let { item ->
                ResponseNewMetaData.DataBody(apiGrid = item.apiGrid?.map {
                    // The API grid converter returns null for a null element, and the following
                    // filterNotNull removes those results from the list.
                    transAsDomainGetAPIGridData(it)
                }?.filterNotNull(),
                    apiGridCnt = item.apiGridCnt,
                    apiVerGrid = item.apiVerGrid?.map {
                        // The second constructor argument is positional and fills the parameter
                        // after shplusDplyDsU. A null element produces an item with both fields
                        // null rather than being dropped, so apiVerGrid keeps its input length.
                        // For example, [x, null] gives two items.
                        ResponseVerGridItem(
                            shplusDplyDsU = it?.shplusDplyDsU,
                            it?.shplusDplyMngno
                        )
                    },
                    apiVerGridCnt = item.apiVerGridCnt,
                    menuGrid = transAsDomainMenuGrid(item.menuGrid?.filterNotNull()),
                    menuGridCnt = item.menuGridCnt,
                    menuVerGrid = item.menuVerGrid?.map {
                        // The menu grid above drops null elements before the menu helper because
                        // that helper expects non-null items. The version rows here keep nulls, as
                        // the API version rows do.
                        ResponseVerGridItem(
                            shplusDplyDsU = it?.shplusDplyDsU,
                            it?.shplusDplyMngno
                        )
                    },
                    menuVerGridCnt = item.menuVerGridCnt,
                    appLinkGrid = transAsDomainAppLinkGrid(item.appLinkGrid?.filterNotNull()),
                    appLinkGridCnt = item.appLinkGridCnt,
                    appLinkVerGrid = item.appLinkVerGrid?.map {
                        // Mirrors the menu pairing: app-link items are filtered before conversion,
                        // and app-link version rows keep one entry for each input element.
                        ResponseVerGridItem(
                            shplusDplyDsU = it?.shplusDplyDsU,
                            it?.shplusDplyMngno
                        )
                    },
                    appLinkVerGridCnt = item.appLinkVerGridCnt,
                    scenarioGrid = transAsDomainScenarioGrid(item.scenarioGrid?.filterNotNull()),
                    scenarioGridCnt = item.scenarioGridCnt,
                    scenarioVerGrid = item.scenarioVerGrid?.map {
                        // Scenario version rows follow the same mapping. Their count is copied
                        // separately and is not derived from the list.
                        ResponseVerGridItem(
                            shplusDplyDsU = it?.shplusDplyDsU,
                            it?.shplusDplyMngno
                        )
                    },
                    scenarioVerGridCnt = item.scenarioVerGridCnt,
                    screenGrid = item.screenGrid?.map { transAsDomainGetScreenGridData(it) }?.filterNotNull(),
                    screenGridCnt = item.screenGridCnt,
                    screenVerGrid = item.screenVerGrid?.map {
                        // The screen grid above converts each element with the screen grid
                        // converter and then removes nulls. These version rows keep nulls as items
                        // with empty fields.
                        ResponseVerGridItem(
                            shplusDplyDsU = it?.shplusDplyDsU,
                            it?.shplusDplyMngno
                        )
                    },
                    screenVerGridCnt = item.screenVerGridCnt)
            },
            dataHeader = it.dataHeader?.let { header ->
                ResponseNewMetaData.DataHeader(
                    channelGbn = header.channelGbn,
                    encG = header.encG,
                    globId = header.globId,
                    language = header.language,
                    locale = header.locale,
                    outMsgIlsi = header.outMsgIlsi,
                    programId = header.programId,
                    reqMsgIlsi = header.reqMsgIlsi,
                    result = header.result,
                    resultCode = header.resultCode,
                    resultDetail = header.resultDetail,
                    resultMsg = header.resultMsg,
                    secChal1 = header.secChal1, secChal2 = header.secChal2,
                    subChannel = header.subChannel,
                    submitGbn = header.submitGbn, trxCd = header.trxCd,
                    uuid = header.uuid, webProcGbn = header.webProcGbn
                )
            }
        )
    }
}

/**
 * Recursive: each item's sublist is converted by this same function, so the output nests as deeply
 * as the input. A null sublist ends that branch. For example, menu A with sublist [B], where B's
 * sublist is null, becomes A' holding [B'] with B' having a null sublist.
 */
private fun transAsDomainMenuGrid(response: List<ResMenuGridItem>?): List<ResponseMenuGridItem>? {
    return response?.map {
        ResponseMenuGridItem(
            exposureChannel = it.exposureChannel,
            exposureOs = it.exposureOs,
            exposureVersion = it.exposureVersion,
            menuId = it.menuId,
            sublist = transAsDomainMenuGrid(it.sublist),
            sublistCnt = it.sublistCnt,
            title = it.title,
            url = it.url,
        )
    }
}

/**
 * A null list gives null, and each item copies the store links for both platforms along with the
 * enabled flag and totCnt.
 */
private fun transAsDomainAppLinkGrid(response: List<ResAppLinkGridItem>?): List<ResponseAppLinkGridItem>? {
    return response?.map {
        ResponseAppLinkGridItem(
            appId = it.appId,
            totCnt = it.totCnt,
            android = it.android,
            androidStore = it.androidStore,
            ios = it.ios,
            iosStore = it.iosStore,
            enabled = it.enabled
        )
    }
}

/**
 * Steps are mapped inline into the nested Step type. A null step list stays null, and stepCnt is
 * copied as sent rather than recounted.
 */
private fun transAsDomainScenarioGrid(response: List<ResScenarioGridItem>?): List<ResponseScenarioGridItem>? {
    return response?.map {
        ResponseScenarioGridItem(category = it.category,
            code = it.code,
            hrnkCode = it.hrnkCode,
            name = it.name,
            step = it.step?.map { item ->
                ResponseScenarioGridItem.Step(
                    code = item.code,
                    isStart = item.isStart,
                    name = item.name,
                    type = item.type
                )
            },
            stepCnt = it.stepCnt,
            type = it.type)
    }
}
