/*
 * Holds the bridge JSON's navigation fields; bridgeNextType is var so movePage can fill in a
 * default.
 */
package com.selrilia.shared_platform.presentation.view.bridge

data class TransParameters(
    val title: String? = null,
    val bridgeNextPid: String? = null,
    val bridgeNextParam: String? = null,
    var bridgeNextType: String? = null,
    val bridgeNextStyle: String? = null,
    var bridgeNextCategory: String? = null,
)
