/*
 * Answers shared-platform bridge calls: each incoming string-keyed map becomes an
 * SPlusBridgeCommand holding a service name, action name, identifier and the remaining entries.
 * That command is then run by the bridge the lazily built SPlusBridgeFactory returns for the
 * service. A missing bridge or an exception ends in a null reply. It also supplies blocking
 * loading views, styled with the app theme, as indicators.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform

import android.view.ContextThemeWrapper
import android.view.View

import com.selrilia.shared_platform.core.action.SHSPActionResponder
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.extension.SPlusBridgeParamExtension
import com.selrilia.supersol.presentation.ui.common.BlockingLoadingViewHelper

import timber.log.Timber

class SPlusResponder : SHSPActionResponder(), SPlusBridgeParamExtension {

    /**
     * Built on first use in onReceive, not when the responder is created.
     */
    private val bridgeFactory by lazy(::SPlusBridgeFactory)

    override fun createIndicator(context: android.content.Context): View {
        return BlockingLoadingViewHelper(context.toAppTheme()).apply {
            show()
        }.view
    }

    override fun createIndicator(context: android.content.Context, indicatorText: String?): View {
        return BlockingLoadingViewHelper(context.toAppTheme()).apply {
            show(indicatorText)
        }.view
    }

    /**
     * The cast checks only the HashMap class at run time. A result of any other type therefore
     * throws inside runCatching and, like any execute failure, is logged and returned as null.
     */
    override fun onReceive(parameter: HashMap<String, Any>): HashMap<String, Any>? {
        val command = parameter.asBridgeCommand()
        Timber.d("onReceive ${command.serviceName}.${command.action}(${command.params.size})")
        val bridge = bridgeFactory.get(command.serviceName)
            ?: run {
                Timber.w("Not found ${command.serviceName} service bridge.")
                return null
            }
        @Suppress("UNCHECKED_CAST")
        return runCatching {
            bridge.execute(command) as HashMap<String, Any>?
        }.onFailure {
            Timber.w("Failed to execute $command. cause by $it")
        }.getOrNull()
    }

    private fun android.content.Context.toAppTheme() : ContextThemeWrapper {
        return ContextThemeWrapper(this, R.style.Theme_SuperSol)
    }

    private fun HashMap<String, Any>.asBridgeCommand(): SPlusBridgeCommand {
        // For example, action Command.execute with command Bank.transfer, or action Bank.transfer
        // alone, both give service Bank and action transfer. A third segment is ignored, and a
        // missing key gives two empty names.
        val action = (
            if (getStringOrNull(KEY_ACTION) == "Command.execute")
                getStringOrNull(KEY_COMMAND)?.split(".")
            else
                getStringOrNull(KEY_ACTION)?.split(".")
            ) ?: listOf()

        val serviceName = action.getOrNull(0).orEmpty()
        val actionName = action.getOrNull(1).orEmpty()

        val identifier = getStringOrNull(KEY_ID).orEmpty()
        // Removing the routing keys mutates the caller's map, so the params passed on and the
        // count logged hold only the remaining entries.
        this.remove(KEY_ID)
        this.remove(KEY_ACTION)
        this.remove(KEY_COMMAND)

        return SPlusBridgeCommand(serviceName, actionName, identifier, this)
    }

    companion object {
        // Action이 Command.execute 형태로 올 경우를 위해 추가
        private const val KEY_COMMAND = "command"
    }
}
