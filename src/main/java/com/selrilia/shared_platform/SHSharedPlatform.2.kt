package com.selrilia.shared_platform

import android.content.Context
import android.text.TextUtils
import android.util.Base64
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISession
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.utils.SHSPProfiler
import java.nio.charset.Charset

class SHSharedPlatform {
    /**
     * gateway is the session key used for auth and contents is the content category; POINT,
     * COMMON, PLUS and ONE all authenticate through the BANK gateway.
     */
    enum class CATEGORY(val gateway: String,val contents: String) {
        BANK("BANK","BANK"),CARD("CARD","CARD"),INVESTMENT("INVESTMENT","INVESTMENT"),INSURANCE("INSURANCE","INSURANCE"),FAN("FAN","FAN"),POINT(
            "BANK","POINT"),COMMON("BANK","COMMON"),PLUS(
            "BANK","BANK"),ONE("BANK","BANK")

    }

    var applicationContext: Context? = null
    private lateinit var baseContext: Context
    /**
     * Every completion path notifies these listeners and then clears the list, so a listener gets
     * at most one callback per refresh.
     */
    internal val _versionCheckListener = ArrayList<UpdateResultListener>()

    interface UpdateResultListener {
        fun onSharedPlatformUpdateFinished(sessionContainer: SHSharedPlatform)

        fun onSharedPlatformUpdateFailed(sessionContainer: SHSharedPlatform, exception: Exception)
    }

    internal fun refreshStatusSuccess(
        context: Context,
        indicatorEnabled: Boolean,
        passUpdateAuth: Boolean
    ) {
        SHSPAPISessionContainer.instance().update(
            context,
            object : SHSPAPISessionContainer.ResultListener {
                override fun onSessionContainerLoadFinished(sessionContainer: SHSPAPISessionContainer) {
                    SHSPProfiler.getProfiler("SHAREDPLATFORM_PROCESS").end("origin meta file update")
                    // The non-short-circuit or calls isAgree() even when CI is empty. This branch
                    // does not return, so the later steps still run, but with an emptied listener
                    // list.
                    if (TextUtils.isEmpty(SHSPUser.instance().getString("CI")) or !SHSPUser.instance().isAgree()) {
                        for (listener in _versionCheckListener) {
                            listener.onSharedPlatformUpdateFinished((this@SHSharedPlatform))
                        }
                        _versionCheckListener.clear()
                    } else if (passUpdateAuth) {
                        for (listener in _versionCheckListener) {
                            listener.onSharedPlatformUpdateFinished((this@SHSharedPlatform))
                        }
                        _versionCheckListener.clear()
                        return
                    }
                    if (booleanProperty("autoRenewSession")) {
                        SHSPAPISessionContainer.instance().reset()
                    }
                    try {
                        SHSPNavigator.instance().menu(movePid)?.let {
                            var gatewayId = ""
                            // valueOf throws for a category name not in CATEGORY. The catch below
                            // logs it, and the second block then runs.
                            if (!(it.category.isNullOrEmpty())) gatewayId = SHSharedPlatform.CATEGORY.valueOf(it.category!!).gateway
                            if (it.authority.equals("FREE")) {
                                for (listener in _versionCheckListener) {
                                    listener.onSharedPlatformUpdateFinished((this@SHSharedPlatform))
                                }
                                _versionCheckListener.clear()
                            } else if (!TextUtils.isEmpty(gatewayId)) {
                                val sessionContainer = SHSPAPISessionContainer.instance()
                                // With no session for this gateway, control falls through to the
                                // second block, which calls updateAuth without a session.
                                sessionContainer.session(gatewayId)?.let { session ->
                                    sessionContainer.updateAuth(object : SHSPAPISessionContainer.AuthListener {
                                        override fun onUpdateAuthFinished(sessionContainer: SHSPAPISessionContainer) {
                                            for (listener in _versionCheckListener) {
                                                listener.onSharedPlatformUpdateFinished((this@SHSharedPlatform))
                                            }
                                            _versionCheckListener.clear()
                                        }

                                        override fun onUpdateAuthFailed(sessionContainer: SHSPAPISessionContainer, e: Exception?) {
                                            for (listener in _versionCheckListener) {
                                                // A null exception notifies no one, but the list is
                                                // still cleared, so those listeners never hear back.
                                                e?.let {
                                                    listener.onSharedPlatformUpdateFailed((this@SHSharedPlatform), it)
                                                }
                                            }
                                            _versionCheckListener.clear()
                                        }
                                    }, session)
                                    // Returning here keeps the second block from starting another
                                    // updateAuth.
                                    return
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        SHSPLog.trace(e)
                    }
                    try {
                        // If the menu lookup returns null, no listener is notified and the list is
                        // not cleared.
                        SHSPNavigator.instance().menu(movePid)?.let {
                            // FREE menus were already reported as finished in the first block, so
                            // nothing is done here.
                            if (it.authority.equals("FREE")) {
                                //case of free menu not need login
                            } else SHSPAPISessionContainer.instance().updateAuth(object : SHSPAPISessionContainer.AuthListener {
                                override fun onUpdateAuthFinished(sessionContainer: SHSPAPISessionContainer) {
                                    for (listener in _versionCheckListener) {
                                        listener.onSharedPlatformUpdateFinished((this@SHSharedPlatform))
                                    }
                                    _versionCheckListener.clear()
                                }

                                override fun onUpdateAuthFailed(sessionContainer: SHSPAPISessionContainer, e: Exception?) {
                                    for (listener in _versionCheckListener) {
                                        e?.let {
                                            listener.onSharedPlatformUpdateFailed((this@SHSharedPlatform), it)
                                        }
                                    }
                                    _versionCheckListener.clear()
                                }
                            }, indicatorEnabled)
                        }
                    } catch (e: java.lang.Exception) {
                        SHSPLog.trace(e)
                    }
                }

                override fun onSessionContainerLoadFailed(sessionContainer: SHSPAPISessionContainer, e: Exception?) {
                    for (listener in _versionCheckListener) {
                        e?.let {
                            listener.onSharedPlatformUpdateFailed((this@SHSharedPlatform), it)
                        }
                    }
                    _versionCheckListener.clear()
                }
            }
        )
    }

    /**
     * With a null exception the listeners are dropped without a callback.
     */
    internal fun refreshStatusFail(e: Exception?) {
        for (listener in _versionCheckListener) {
            e?.let {
                listener.onSharedPlatformUpdateFailed((this@SHSharedPlatform), it)
            }
        }
        _versionCheckListener.clear()
    }

    private fun addGatewayAddress(
        target: String?,
        accessTokenEnabled: Boolean,
        targetCharset: String?,
        apiDomain: String?,
        accessTokenPath: String?
    ) {
        SHSPLog.d("", "addGatewayAddress $target : $apiDomain")
        val sessionContainer = SHSPAPISessionContainer.instance()
        val session = SHSPAPISession()
        session.setKey(target)
        session.setUpdateAuthEnabled(accessTokenEnabled)
        // apiDomain is stored as Base64 and decoded with NO_WRAP into a UTF-8 string, so "YWJj"
        // becomes "abc".
        session.setTarget(String(Base64.decode(apiDomain, Base64.NO_WRAP), Charset.forName("UTF-8")))
        session.setTargetCharset(targetCharset)
        // When the path is empty, the session keeps whatever access token path it starts with.
        if (!TextUtils.isEmpty(accessTokenPath)) session.setAccessTokenPath(accessTokenPath)
        sessionContainer.putSession(target, session)
    }

    fun setBaseContext(_context: Context) {
        baseContext = _context
    }

    /**
     * Throws UninitializedPropertyAccessException if setBaseContext has not been called first.
     */
    fun getBaseContext(): Context {
        return baseContext
    }

}
