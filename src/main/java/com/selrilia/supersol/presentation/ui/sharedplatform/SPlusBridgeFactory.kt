/*
 * Maps service names sent from the shared platform to bridge handlers, and builds each handler
 * only when it is first requested. The providers map is filled once, while the factory is being
 * constructed, through a private set extension that rejects reused names; get then only reads from
 * it. Most entries register a bridge class constructor directly, while AccountHistory and InBox
 * wrap other handler objects with asSPlusBridge. Each factory instance holds its own Lazy
 * wrappers, so two factories give two separate sets of bridges.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform

import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.AdBrixSplusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.AlertSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.AlimiPinSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.AuthSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.CardPaySPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.CertificationSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.DeviceSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.MainModuleSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.MainPopupSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.MobileOtpSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.NavigatorSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SAuthBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SMSSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SecureKeySPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SecureMethodSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SettingsSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.ShinhanCertBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SignOutSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.SignUpSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.StorageSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.UtilsSPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.bridge.WebViewSPlusBridge
import unnamed.JsonEventParser
import unnamed.PatternRecoverHandler

class SPlusBridgeFactory {
    /**
     * Keys are exact, case-sensitive service names. The values are Lazy wrappers rather than
     * bridges, so registering all the entries constructs no bridge at all.
     */
    private val providers: Map<String, Lazy<SPlusBridge>> = buildMap {
        set("SecureKey", ::SecureKeySPlusBridge)
        set("Certification", ::CertificationSPlusBridge)
        set("Alert", ::AlertSPlusBridge)
        set("Auth", ::AuthSPlusBridge)
        set("Navigator", ::NavigatorSPlusBridge)
        set("Utils", ::UtilsSPlusBridge)
        set("SecureMethod", ::SecureMethodSPlusBridge)
        set("Device", ::DeviceSPlusBridge)
        set("MobileOtp", ::MobileOtpSPlusBridge)
        set("ShinhanCert", ::ShinhanCertBridge)
        set("SAuth", ::SAuthBridge)
        set("AlimiPin", ::AlimiPinSPlusBridge)
        set("Storage", ::StorageSPlusBridge)
        set("SMS", ::SMSSPlusBridge)
        set("SignUp", ::SignUpSPlusBridge)
        set("SignOut", ::SignOutSPlusBridge)
        set("MainModule", ::MainModuleSPlusBridge)
        set("MainPopup", ::MainPopupSPlusBridge)
        set("WebView", ::WebViewSPlusBridge)
        set("Settings", ::SettingsSPlusBridge)
        set("CardPay", ::CardPaySPlusBridge)
        set("AdBrix", ::AdBrixSplusBridge)
        // shared_platform's Device.setSearchConditions sends "AccountHistory.command": the search conditions' handler
        set("AccountHistory") { JsonEventParser().asSPlusBridge() }
        // shared_platform's Device.setInBoxCommand sends "InBox.command": the InBox page's handler
        set("InBox") { PatternRecoverHandler().asSPlusBridge() }
    }

    /**
     * Returns null for a name that was never registered, such as "sms" instead of "SMS".
     * Otherwise, reading value runs the provider on the first call and returns that same instance
     * on every later call to this factory.
     */
    fun get(serviceName: String): SPlusBridge? = providers[serviceName]?.value

    // Bridges are created lazily on first lookup; duplicate names are rejected.
    private fun MutableMap<String, Lazy<SPlusBridge>>.set(serviceName: String, provide: () -> SPlusBridge) {
        // A repeated name makes require throw IllegalArgumentException. This fails construction of
        // the whole factory instead of quietly replacing the earlier provider.
        require(!containsKey(serviceName)) { "Registered $serviceName shinhan plus bridge provider." }
        // lazy with no mode argument is synchronized, so concurrent first lookups of one name
        // still run its provider only once.
        this[serviceName] = lazy(provide)
    }
}
