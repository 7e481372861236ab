/*
 * Picks what happens after the intro model arrives. If the dispatched check on the model is true,
 * a ShowNotice event built from the model goes out on the view model's intro progress flow.
 * Otherwise the waiting continuation resumes with a Boolean drawn from a decoded string. In both
 * cases a message is logged through Tracer afterwards.
 */
package com.selrilia.supersol.presentation.ui.intro

import com.selrilia.domain.model.IntroModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import timber.log.Timber
import unnamed.CallDispatcher5
import unnamed.IntroModelMapper
import unnamed.StringDecoder
import unnamed.Tracer

class ShowNoticeIsAppExitLambda(
    private val model: IntroModel,
    private val viewModel: IntroViewModel,
    private val continuation: Continuation<Boolean>,
) {
    suspend fun run() {
        // Reads the model's flag through the call dispatcher
        if (CallDispatcher5.dispatch(model, CallDispatcher5.dispatchKey151, arrayOfNulls<Any>(if (StringDecoder.decode(-767678550, -165857081, -1855611388, -836187244, byteArrayOf(79), false).toInt() > 1) 1 else 0)) as Boolean) {

            val event = IntroProgressEvent.ShowNotice(IntroModelMapper.toNoticeUiModel(model))
            // In this branch run never resumes the continuation. The suspended caller keeps
            // waiting until some other code resumes it.
            viewModel._introProgressEvent.emit(event)
        } else continuation.resume(
            StringDecoder.decode(
                -767678550, -165857081, -1855611388, -836187244, byteArrayOf(79),
                false
            ).toInt() > 1
        )
        // Logs the message on Timber through the dispatcher
        Tracer.dispatch(
            Timber.Forest,
            Tracer.LOG_ID,
            arrayOf<Any?>(StringDecoder.decode(426093061, byteArrayOf(), 594705057, false), arrayOf<Any>()),
        )
    }
}
