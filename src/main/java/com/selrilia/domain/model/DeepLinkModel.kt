/*
 * Models deep-link destinations as a sealed hierarchy, letting a when over DeepLinkModel cover
 * every subtype without an else.
 */
package com.selrilia.domain.model

const val PARAM_FOR_SP = "customEncData"

sealed class DeepLinkModel {

    data class GoAppStore(val url: String): DeepLinkModel()

    /**
     * Sub-tab defaults to ALL and params to null.
     */
    data class GoMsgBox(
        val msgBoxTab: MsgBoxTab,
        val msgBoxSubTab: MsgBoxSubTab = MsgBoxSubTab.ALL,
        val msgBoxParam: MsgBoxParam,
        val params: String? = null,
    ): DeepLinkModel()
    data class GoPage(val menuId: String, val params: String? = null) : DeepLinkModel()
    data class LaunchSolApp(val url: String) : DeepLinkModel()
}
