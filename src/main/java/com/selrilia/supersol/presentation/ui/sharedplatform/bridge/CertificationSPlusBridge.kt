/*
 * Routes Certification bridge commands by action name to handlers, most of which only log the
 * actionId and parameter count and return null. getFinCertInfo answers at once with a fixed map.
 * scrapingShinhan starts an asynchronous scraping run in the hosting activity's lifecycleScope.
 * The scrapJob field is the only shared state: it is set when a run starts and cleared when that
 * run ends, so a request made while a run is active is rejected.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.lifecycle.lifecycleScope
import com.selrilia.supersol.presentation.base.navigator.Navigator
import com.selrilia.supersol.presentation.extension.appContainer
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import com.selrilia.supersol.presentation.ui.sharedplatform.helper.SPlusScraping
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

class CertificationSPlusBridge : SPlusBridge() {
    companion object {
        const val SERVICE_NAME = "Certification"
    }

    /**
     * Unknown actions fall through to null, the same value the handlers return when they give no
     * synchronous answer.
     */
    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        return when (command.action) {
            "scrapingShinhan" -> scrapingShinhan(command.actionId, command.params)
            "scrapingDrm" -> scrapingDrm(command.actionId, command.params)
            "signingPdf" -> signingPdf(command.actionId, command.params)
            "scraping" -> scraping(command.actionId, command.params)
            "getFinCertInfo" -> getFinCertInfo()
            "list" -> list(command.actionId, command.params)
            "signing" -> signing(command.actionId, command.params)
            else -> null
        }
    }

    private fun signing(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        Timber.w("Not support $SERVICE_NAME.signing responder. (${actionId}, ${params.size})")
        return null
    }

    private fun signingPdf(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        Timber.w("Not support $SERVICE_NAME.signingPdf responder. (${actionId}, ${params.size})")
        return null
    }

    private fun list(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        Timber.w("Not support $SERVICE_NAME.list responder. (${actionId}, ${params.size})")
        return null
    }

    /**
     * Uses constant values only and reads no parameters.
     */
    private fun getFinCertInfo(): HashMap<String, Any>? {
        return hashMapOf<String, Any>().apply {
            this["finCertAvailable"] = true
            this["finCertUniqVal"] = "uniqueVal"
        }
    }

    private fun scraping(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        Timber.w("Not support $SERVICE_NAME.scraping responder. (${actionId}, ${params.size})")
        return null
    }

    private fun scrapingDrm(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        Timber.w("Not support $SERVICE_NAME.scrapingDrm responder. (${actionId}, ${params.size})")
        return null
    }

    /**
     * Holds the current scrape so overlapping requests can be detected.
     */
    private var scrapJob: Job? = null

    private fun scrapingShinhan(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        // A run in progress makes the new request fail at once with a FAIL result for its own
        // actionId, and the running job is left untouched.
        if (scrapJob?.isActive == true) {
            responseAction(
                actionId, hashMapOf(
                    "resultCode" to "FAIL",
                    "resultMessage" to "In progress scraping."
                )
            )
            return null
        }

        // docInfos must be a non-empty JSON array, so an absent key or [] both get a FAIL response
        // before any dependency is resolved.
        val docInfos = params.getParameter().optJSONArray("docInfos")
        if (docInfos == null || docInfos.length() == 0) {
            responseAction(
                actionId, hashMapOf(
                    "resultCode" to "FAIL",
                    "resultMessage" to "Required more than one docInfos."
                )
            )
            return null
        }

        val activity = params.requireFragmentActivity()
        val container = activity.application.appContainer
        val scrapUseCaseFactory = container.createScrapUseCaseEntryPoint(activity)
        val appEntrypoint = getApplicationEntryPoint(activity)

        // Launching in the activity's lifecycleScope ties the run to that activity, so destroying
        // the activity cancels the scrape.
        scrapJob = activity.lifecycleScope.launch {
            SPlusScraping(
                Navigator(activity),
                appEntrypoint.provideScrapUseCase(),
                scrapUseCaseFactory.provideMultiBigScrapUseCase(),
                appEntrypoint.provideRequestSendPushExceptUseCase()
            ).scrapingShinhan(actionId, docInfos)
        }.apply {
            // Runs on normal completion, failure or cancellation, so the next request is not
            // blocked by a finished job.
            invokeOnCompletion {
                scrapJob = null
            }
        }

        // Returns null even when a run has started.
        return null
    }
}
