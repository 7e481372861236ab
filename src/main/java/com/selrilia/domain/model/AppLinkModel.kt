package com.selrilia.domain.model

sealed class AppLinkModel {
    data class PhoneCall(val phoneNum: String) : AppLinkModel()
    data class GoWebView(val url: String) : AppLinkModel()
    data class LaunchApp(val appLinkUrl: String) : AppLinkModel()
    data class TryLaunchAppOrMarket(val appLinkUrl: String, val marketUrl: String) : AppLinkModel()
    data class GoAppStore(val marketUrl: String) : AppLinkModel()
    data class GoShinhanPlus(val url: String) : AppLinkModel()
    data object NotFound : AppLinkModel()
    data object UnKnown : AppLinkModel()
}
