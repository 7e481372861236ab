/*
 * Suspending lambda that runs a login on DevCiLoginViewModel inside a shown message. It sends
 * ShowMessage, calls login, and, if Tracer's CHECK_RESULT on the Boolean outcome is true, emits
 * the saved AuthState5 to _uiEvent. Every path that finishes without suspending or throwing then
 * sends Dismiss, so the message is always paired with a dismissal. The label field chooses the
 * resume branch: 1 carries the login outcome in result.value, and 2 follows a suspended emit and
 * only dismisses.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.selrilia.supersol.presentation.ui.login.devci

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function1
import unnamed.Alert
import unnamed.AuthState5
import unnamed.StringDecoder
import unnamed.Tracer

internal class EmitLoginUiEventLoginCoroutine(
    private val viewModel: DevCiLoginViewModel,
    private val state: AuthState5,
    completion: Continuation<Any?>?,
) : SuspendLambda(1, completion), Function1<Continuation<Unit>, Any?> {

    /**
     * Resume point, set from a decoded value just before login and before emit. Values other than
     * 0, 1 and 2 make invokeSuspend throw.
     */
    var label = 0

    override fun invoke(completion: Continuation<Unit>): Any? {
        // Each call builds a fresh copy carrying viewModel and state, so the run starts at label
        // 0.
        return (create(completion) as EmitLoginUiEventLoginCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun create(completion: Continuation<*>): Continuation<Unit> {
        @Suppress("UNCHECKED_CAST")
        return EmitLoginUiEventLoginCoroutine(
            viewModel,
            state,
            completion as Continuation<Any?>
        ) as Continuation<Unit>
    }

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The returned object serves as the suspension marker, compared by identity with the
        // results of login and emit.
        val suspendedResult = Tracer.dispatch(
            null,
            Tracer.ENTER_ID,
            arrayOfNulls<Any>(
                size = if (
                    StringDecoder
                        .decodeA(
                            byteArrayOf(-60),
                            -541776637,
                            926373378,
                            -401057008,
                            2103364112,
                            false
                        ).toInt()
                    > 1
                ) 1
                else 0
            )
        )

        val loginResult: Any?
        when (label) {
            0 -> {
                Tracer.dispatch(
                    null,
                    Tracer.EXIT_ID,
                    arrayOf(result.value)
                )
                // The message is shown before login starts, so it stays up while login runs.
                viewModel.handleCommonEvent(
                    Alert.Message2.ShowMessage()
                )

                // The label is set before the suspending call so a resumed invocation picks its
                // branch from it.
                label = if (
                    StringDecoder
                        .decodeB(
                            1000885411,
                            byteArrayOf(-57),
                            661253219,
                            false
                        ).toInt()
                    > 0
                ) 1
                else 0

                // login receives this instance as its continuation. If login suspends, its outcome
                // arrives later as result.value.
                loginResult = viewModel.login(this)
                if (loginResult === suspendedResult) {
                    return suspendedResult
                }
            }

            1 -> {
                Tracer.dispatch(
                    null,
                    Tracer.EXIT_ID,
                    arrayOf(result.value)
                )
                // On resumption the login outcome comes in through result.value.
                loginResult = result.value
            }

            2 -> {
                Tracer.dispatch(
                    null,
                    Tracer.EXIT_ID,
                    arrayOf(result.value)
                )
                // Reached after a suspended emit resumes, so only the dismissal remains.
                viewModel.handleCommonEvent(
                    Alert.Message2.Dismiss
                )
                return Unit
            }

            else -> {
                // Any unexpected label throws, with a message obtained from StringDecoder.
                throw IllegalStateException(
                    StringDecoder.decodeH(
                        -760280706,
                        -1500870010,
                        223155063,
                        byteArrayOf(),
                        false
                    )
                )
            }
        }

        // A non-Boolean login outcome throws ClassCastException at this cast. The CHECK_RESULT
        // dispatch is then cast to Boolean as well.
        val passed = Tracer.dispatch(
            loginResult as Boolean,
            Tracer.CHECK_RESULT,
            arrayOfNulls<Any>(
                size = if (
                    StringDecoder
                        .decodeA(
                            byteArrayOf(-60),
                            -541776637,
                            926373378,
                            -401057008,
                            2103364112,
                            false
                        ).toInt()
                    > 1
                ) 1
                else 0
            )
        ) as Boolean

        // Only a passing result emits the state; a failing one goes straight to Dismiss.
        if (passed) {
            label = if (
                StringDecoder
                    .decodeF(
                        -837796403,
                        1855638947,
                        byteArrayOf(52),
                        false
                    ).toInt()
                > 1
            ) 2
            else 1

            // The state emitted is the one captured at construction, not a new value.
            if (viewModel._uiEvent.emit(state, this) === suspendedResult) {
                return suspendedResult
            }
        }

        // Reached when the check fails or the emit finished without suspending.
        viewModel.handleCommonEvent(
            Alert.Message2.Dismiss
        )
        return Unit
    }
}
