/*
 * Base class for bridges that handle a SPlusBridgeCommand and reply to the shared platform.
 * Subclasses implement execute, and replies go through SHSharedPlatform.instance().responseAction,
 * either once or with a Boolean flag. superSolExclusiveResponse first wraps a JSON object under
 * the key "result". showAlertDialog builds and shows an app-themed dialog on the main dispatcher
 * through one scope shared by all its launches. The entry-point members fetch a Hilt entry point
 * from a context's application.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform

import android.content.Context
import android.content.DialogInterface
import android.view.ContextThemeWrapper

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.extension.SPlusBridgeParamExtension
import com.selrilia.supersol.presentation.model.UiText
import com.selrilia.supersol.presentation.model.getString

import dagger.hilt.android.EntryPointAccessors

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

abstract class SPlusBridge : SPlusBridgeParamExtension {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others in this scope, and
     * Main.immediate runs the block at once when the caller is already on the main thread.
     */
    protected val defaultScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    fun superSolExclusiveResponse(actionId: String, result: JSONObject): Unit =
        responseAction(
            actionId,
            hashMapOf<String, Any>("result" to result)
        )

    /**
     * Like the two-argument form, but passes isRemoveCallback unchanged as the platform call's
     * Boolean argument.
     */
    fun superSolExclusiveResponse(
        actionId: String,
        result: JSONObject,
        isRemoveCallback: Boolean
    ): Unit = continuousResponseAction(
        actionId,
        hashMapOf<String, Any>("result" to result),
        isRemoveCallback
    )

    /**
     * Looks up the platform instance on every call instead of caching it; the bridges answer with either map type.
     */
    @Suppress("UNCHECKED_CAST")
    val responseAction: (String, HashMap<String, out Any?>) -> Unit
        get() = { actionId, result -> SHSharedPlatform.instance().responseAction(actionId, result as HashMap<String, Any>) }

    /**
     * The cast only changes the map's static type, so the same map object reaches the platform.
     */
    @Suppress("UNCHECKED_CAST")
    val continuousResponseAction: (String, HashMap<String, out Any?>, Boolean) -> Unit
        get() = { actionId, result, keep ->
            SHSharedPlatform.instance().responseAction(actionId, result as HashMap<String, Any>, keep)
        }

    @Throws(JSONException::class)
    abstract fun execute(command: SPlusBridgeCommand): HashMap<String, out Any?>?

    fun showAlertDialog(
        context: Context,
        message: UiText,
        confirmMsg: String? = null,
        cancelMsg: String? = null,
        cancelable: Boolean = false,
        positiveListener: DialogInterface.OnClickListener? = null,
        negativeListener: DialogInterface.OnClickListener? = null
    ) {
        // Launching here lets callers on any thread reach the UI thread.
        defaultScope.launch {
            MaterialAlertDialogBuilder(context.toAppTheme()).apply {
                setMessage(message.getString(context.applicationContext))
                // A button is added only for a non-null, non-empty label, so "" gives no positive
                // button.
                confirmMsg?.let {
                    if (it.isNotEmpty()) setPositiveButton(confirmMsg, positiveListener)
                }
                cancelMsg?.let {
                    if (it.isNotEmpty()) setNegativeButton(cancelMsg, negativeListener)
                }
                setCancelable(cancelable)
            }.show()
        }
    }

    private fun Context.toAppTheme(): ContextThemeWrapper =
        ContextThemeWrapper(this, R.style.Theme_SuperSol)

    val Context.applicationEntryPoint: SPlusEntryPoint
        get() {
            return EntryPointAccessors.fromApplication(this, SPlusEntryPoint::class.java)
        }

    // The bridges call the entry point in both of these forms.
    @JvmName("entryPointOf")
    fun getApplicationEntryPoint(context: Context): SPlusEntryPoint = context.applicationEntryPoint

    /**
     * Both functions compile to a method taking one Context, so distinct JVM names avoid a
     * signature clash.
     */
    @JvmName("contextEntryPoint")
    fun Context.getApplicationEntryPoint(): SPlusEntryPoint = applicationEntryPoint
}
