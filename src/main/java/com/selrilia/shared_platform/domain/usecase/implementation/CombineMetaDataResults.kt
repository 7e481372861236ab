/*
 * Collects the menu, app link, screen, API and scenario flows from the use case, each moved onto
 * Dispatchers.IO, and turns their first combined emission into a list of five (succeeded, cause)
 * pairs in that fixed order. combine emits only once every one of the five flows has emitted, so
 * each list holds one value from each flow. Any later emission would build another list, but
 * receive() takes just the first. produceIn starts collection in the receiving scope, and
 * receive() suspends until that list arrives, rethrowing if the combined flow fails or completes
 * without emitting.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import android.content.Context
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.domain.model.ResponseNewMetaData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.produceIn

/**
 * Runs the menu, app link, screen, API and scenario flows on IO and returns,
 * in that order, whether each succeeded together with its failure cause.
 */
internal suspend fun CoroutineScope.combineMetaDataResults(
    impl: GetNewMetaDataUseCaseImpl,
    context: Context,
    navigator: SHSPNavigator,
    result: ResponseNewMetaData,
    apiSessionContainer: SHSPAPISessionContainer,
    analytics: SHSPAnalytics
) = combine(
    impl.processMenu(
        context, navigator, result
    ).flowOn(context = Dispatchers.IO),
    impl.processAppLink(
        context, navigator, result
    ).flowOn(context = Dispatchers.IO),
    impl.processScreen(
        context, navigator, result
    ).flowOn(context = Dispatchers.IO),
    impl.processAPI(
        context, result, apiSessionContainer
    ).flowOn(context = Dispatchers.IO),
    impl.processScenario(
        context, navigator, analytics, result
    ).flowOn(context = Dispatchers.IO)
) { menuResult, appLinkResult, screenResult, apiResult, scenarioResult ->
    menuResult.let { queryFirstResult: Result<Any> ->
        queryFirstResult.exceptionOrNull().let { throwable: Throwable? ->
            if (throwable == null) {
                // Result.exceptionOrNull() is null only for a successful Result, so any success
                // value, whatever its type, counts as success here.
                SHSPLog.d("CHW_LOG", "New Meta, menuFlow SUCCESS")
                // A success carries no cause, so the second slot is null, and second is non-null
                // exactly when first is false.
                Pair(first = true, second = null)
            } else {
                // If the failure has no message, the template logs the text null; the throwable
                // itself is still kept whole in the pair.
                SHSPLog.d("CHW_LOG", "New Meta, FAIL, menuFlow, throwable = ${throwable.message}")
                Pair(first = false, second = throwable)
            }
        }
    }.let { filesFirstPair: Pair<Boolean, Throwable?> ->
        appLinkResult.let { queryFirstResult: Result<Any> ->
            queryFirstResult.exceptionOrNull().let { throwable: Throwable? ->
                if (throwable == null) {
                    // The same check repeats for each flow in nested let blocks, and each block's
                    // pair becomes the lambda parameter of the next, so all five pairs stay in
                    // scope for the final list.
                    SHSPLog.d("CHW_LOG", "New Meta, appLinkFlow SUCCESS")
                    Pair(first = true, second = null)
                } else {
                    SHSPLog.d("CHW_LOG", "New Meta, FAIL, appLinkFlow, throwable = ${throwable.message}")
                    Pair(first = false, second = throwable)
                }
            }
        }.let { filesSecondPair: Pair<Boolean, Throwable?> ->
            screenResult.let { queryFirstResult: Result<Any> ->
                queryFirstResult.exceptionOrNull().let { throwable: Throwable? ->
                    if (throwable == null) {
                        SHSPLog.d("CHW_LOG", "New Meta, screenFlow SUCCESS")
                        Pair(first = true, second = null)
                    } else {
                        SHSPLog.d("CHW_LOG", "New Meta, FAIL, screenFlow, throwable = ${throwable.message}")
                        Pair(first = false, second = throwable)
                    }
                }
            }.let { querySecondPair: Pair<Boolean, Throwable?> ->
                apiResult.let { queryFirstResult: Result<Any> ->
                    queryFirstResult.exceptionOrNull().let { throwable: Throwable? ->
                        if (throwable == null) {
                            SHSPLog.d("CHW_LOG", "New Meta, apiFlow SUCCESS")
                            Pair(first = true, second = null)
                        } else {
                            SHSPLog.d("CHW_LOG", "New Meta, FAIL, apiFlow, throwable = ${throwable.message}")
                            // Example: if only the API flow fails with cause e, the final list is
                            // [(true, null), (true, null), (true, null), (false, e), (true,
                            // null)].
                            Pair(first = false, second = throwable)
                        }
                    }
                }.let { querySecondResult: Pair<Boolean, Throwable?> ->
                    scenarioResult.let { queryFirstResult: Result<Any> ->
                        queryFirstResult.exceptionOrNull().let { throwable: Throwable? ->
                            if (throwable == null) {
                                // Scenario is checked last, and its pair becomes the fifth list
                                // element, after the API pair.
                                SHSPLog.d("CHW_LOG", "New Meta, scenarioFlow SUCCESS")
                                Pair(first = true, second = null)
                            } else {
                                SHSPLog.d("CHW_LOG", "New Meta, FAIL, scenarioFlow, throwable = ${throwable.message}")
                                Pair(first = false, second = throwable)
                            }
                        }
                    }.let { queryThirdResult: Pair<Boolean, Throwable?> ->
                        listOf(
                            filesFirstPair,
                            filesSecondPair,
                            querySecondPair,
                            querySecondResult,
                            queryThirdResult
                        )
                    }
                }
            }
        }
    }
}.produceIn(this).receive()
