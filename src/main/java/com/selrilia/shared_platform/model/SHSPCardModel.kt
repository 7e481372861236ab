/*
 * Card part of the open API model. It holds card listeners in a concurrent map and clears them,
 * together with the base class's asset data, on reset. Each listener gets card-data and extra-data
 * callbacks with a member flag and a JSON header and body.
 */
package com.selrilia.shared_platform.model

import com.selrilia.shared_platform.model.base.SHSPBaseModel
import com.selrilia.shared_platform.network.api.base.SHSPOpenApiBase

import java.util.concurrent.ConcurrentHashMap

import org.json.JSONObject

/**
 * Open API > CARD
 */
open class SHSPCardModel : SHSPOpenApiBase() {

    interface CardListener : SHSPBaseModel.CommonListener {
        fun responseCardData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)

        fun responseCardExtraData(isMember: Boolean, dataHeader: JSONObject?, dataBody: JSONObject?)
    }

    /**
     * The listener is its own key, so a repeated add keeps one entry, and remove needs an equal
     * listener.
     */
    protected val mCardListenerMap: ConcurrentHashMap<SHSPBaseModel.CommonListener, SHSPBaseModel.CommonListener> by lazy {
        ConcurrentHashMap()
    }

    fun addCardListener(dataListener: CardListener) {
        mCardListenerMap[dataListener] = dataListener
    }

    fun removeCardListener(dataListener: CardListener) {
        mCardListenerMap.remove(dataListener)
    }

    /**
     * Registered Listener, Assets Data Reset
     */
    open fun reset() {
        // Clearing this map also removes every listener added through addCardListener.
        mAssetDataMap.clear()
        mCardListenerMap.clear()
    }
}
