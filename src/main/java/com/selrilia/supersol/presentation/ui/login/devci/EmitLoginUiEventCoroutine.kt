/*
 * Suspending lambda that turns an AuthState5 into a UI event on DevCiLoginViewModel's _uiEvent, or
 * hands off to a login flow. A Cancelled state is emitted as it is. A Timeout2 state is emitted as
 * Success.SUCCESS when the integer read from viewModel.type through Tracer equals a mode worked
 * out from StringDecoder. Every other case starts EmitLoginUiEventLoginCoroutine through
 * viewModel.requestLogout. The label field is the resume point: when an emit suspends, a later
 * invokeSuspend call picks up in the branch matching that label.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selrilia.supersol.presentation.ui.login.devci

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import unnamed.AuthState5
import unnamed.StringDecoder
import unnamed.Tracer

internal class EmitLoginUiEventCoroutine(
    private val state: AuthState5,
    private val viewModel: DevCiLoginViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(
    2,
    completion
), Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Resume point of the state machine. It is 0 on first entry and is set just before each emit.
     * Values 1 and 2 resume by only tracing the result, and any value outside 0 to 2 reaches the
     * throwing branch.
     */
    var label = 0

    override fun invoke(
        scope: CoroutineScope,
        completion: Continuation<Unit>
    ): Any? {
        // create copies state and viewModel into a new instance bound to completion, so each
        // invocation runs its own state machine from label 0. The scope goes to create as value,
        // which create ignores.
        return (create(scope, completion) as EmitLoginUiEventCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(
        value: Any?,
        completion: Continuation<*>
    ): Continuation<Unit> {
        // The value argument is dropped, so only the captured fields and the completion shape the
        // new instance.
        @Suppress("UNCHECKED_CAST")
        return EmitLoginUiEventCoroutine(
            state = state,
            viewModel = viewModel,
            completion = completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The array is one slot long when the decoded value exceeds 1, otherwise empty. The
        // returned object is kept so each emit's return value can be compared with it by identity
        // to detect suspension.
        val suspendedResult = Tracer.dispatch(
            null,
            Tracer.ENTER_ID,
            arrayOfNulls<Any>(
                size = if (
                    StringDecoder
                        .decodeC(
                            -756456500,
                            -1719385600,
                            byteArrayOf(-74),
                            1911153652,
                            false
                        ).toInt()
                    > 1
                ) 1
                else 0
            )
        )

        when (label) {
            0 -> {
                // On first entry the incoming result is passed to Tracer with EXIT_ID before the
                // state is examined.
                Tracer.dispatch(
                    null,
                    Tracer.EXIT_ID,
                    arrayOf(result.value)
                )

                // Cancelled short-circuits the rest of the method. The label is assigned before
                // emit so that, if emit suspends, the resumed call lands in the branch chosen
                // here.
                if (state is AuthState5.Cancelled) {
                    label = if (
                        StringDecoder
                            .decodeD(
                                byteArrayOf(-79),
                                1616839092,
                                -1317080829,
                                false
                            )
                            .toInt()
                        <= 0
                    ) 0
                    else 1

                    // This instance is passed to emit as its continuation. A return of
                    // suspendedResult is passed up unchanged, and any other return means the emit
                    // finished, so Unit is returned.
                    if (viewModel._uiEvent.emit(AuthState5.Cancelled, this) === suspendedResult) {
                        return suspendedResult
                    }

                    return Unit
                }

                // The result of the GET_TYPE dispatch is cast to Number, so a non-Number result
                // throws ClassCastException here.
                val activationMode = Tracer.dispatch(
                    viewModel.type,
                    Tracer.GET_TYPE,
                    arrayOfNulls<Any>(
                        size = if (
                            StringDecoder
                                .decodeC(
                                    -756456500,
                                    -1719385600,
                                    byteArrayOf(-74),
                                    1911153652,
                                    false
                                ).toInt()
                            > 1
                        ) 1
                        else 0
                    )
                ) as Number

                // The Number is dispatched again with GET_INT and cast to Int, which gives the
                // mode compared below.
                val isVisionMode = Tracer.dispatch(
                    activationMode,
                    Tracer.GET_INT,
                    arrayOfNulls<Any>(
                        size = if (
                            StringDecoder
                                .decodeC(
                                    -756456500,
                                    -1719385600,
                                    byteArrayOf(-74),
                                    1911153652,
                                    false
                                ).toInt()
                            > 1
                        ) 1
                        else 0
                    )
                ) as Int

                // This is 1 when the decoded value is positive and 0 otherwise.
                val expectedTimeoutMode = if (
                    StringDecoder
                        .decodeD(
                            byteArrayOf(-79),
                            1616839092,
                            -1317080829,
                            false
                        )
                        .toInt()
                    > 0
                ) 1
                else 0

                // Both conditions must hold. For example, isVisionMode 1, expectedTimeoutMode 1
                // and a Timeout2 state emits SUCCESS, while Timeout2 with modes 0 and 1 falls
                // through to requestLogout.
                if (isVisionMode == expectedTimeoutMode && state is AuthState5.Timeout2) {
                    label = if (
                        StringDecoder
                            .decodeE(
                                81969115,
                                491215715,
                                byteArrayOf(35),
                                -1824903304,
                                -1304860665,
                                false
                            )
                            .toInt()
                        > 3
                    ) 3
                    else 2

                    if (viewModel._uiEvent.emit(AuthState5.Success.SUCCESS, this) === suspendedResult) {
                        return suspendedResult
                    }

                    return Unit
                }

                // This is reached for any state other than Cancelled, or for Timeout2 when the
                // modes differ. The login coroutine gets no completion, and this method returns
                // Unit after the call whatever requestLogout returns.
                viewModel.requestLogout(
                    completion = EmitLoginUiEventLoginCoroutine(
                        viewModel = viewModel,
                        state = state,
                        completion = null
                    )
                )
            }

            // Resumed after the Cancelled emit suspended, so the result is only traced.
            1 -> {
                Tracer.dispatch(
                    null,
                    Tracer.EXIT_ID,
                    arrayOf(result.value)
                )
            }

            // Resumed after the Timeout2 emit suspended, so the result is only traced.
            2 -> {
                Tracer.dispatch(
                    null,
                    Tracer.EXIT_ID,
                    arrayOf(result.value)
                )
            }

            else -> {
                // Any unexpected label throws, with a message obtained from StringDecoder.
                throw IllegalStateException(
                    StringDecoder.decodeB(
                        -1252697575,
                        byteArrayOf(),
                        2064579698,
                        false
                    )
                )
            }
        }

        return Unit
    }
}
