/*
 * Base activity that fixes the startup order for its subclasses: they set up the view, then
 * session-timer state is collected (unless turned off), then they register their own collectors.
 * The session flow comes from ApiCallDispatcher using the injected use case, and each state it
 * emits goes to a SessionEventHandler built for this activity.
 */
package com.selrilia.supersol.presentation.base.app

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.selrilia.domain.model.SessionTimerStateModel
import com.selrilia.domain.usecase.SessionTimerStateUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import unnamed.ApiCallDispatcher
import unnamed.FlowBinder
import unnamed.SessionEventHandler
import unnamed.StringDecoder

abstract class BaseComposeActivity : AppCompatActivity() {

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun setCollector()

    /**
     * Read only when needCollectSessionState is true, and must be injected before onCreate runs,
     * or the lateinit access throws.
     */
    @Inject
    lateinit var sessionTimerStateUseCase: SessionTimerStateUseCase

    /**
     * Subclasses override this with false to skip session-state collection entirely.
     */
    open val needCollectSessionState : Boolean = true

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initView runs before any collection starts, so session handling and setCollector both
        // see an initialized view.
        initView(savedInstanceState)

        collectSessionState()

        setCollector()
    }

    private fun collectSessionState() {
        if (!needCollectSessionState) return

        // An unchecked cast: a non-Flow dispatcher result throws ClassCastException here. The
        // argument array holds zero or one nulls, depending on the parsed value.
        @Suppress("UNCHECKED_CAST")
        val sessionTimerStateFlow = ApiCallDispatcher.dispatch(
            sessionTimerStateUseCase,
            ApiCallDispatcher.GET_FLOW_CODE,
            arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeIntPair(1927916620, byteArrayOf(17), -1200540503, false)) <= 1) 0 else 1)
        ) as Flow<SessionTimerStateModel>

        val sessionEventHandler = SessionEventHandler(this)
        // Session state updates are collected only while this activity's lifecycle is active
        FlowBinder.bindToLifecycleOwner(
            sessionTimerStateFlow,
            this,
            FlowCollector(sessionEventHandler::handleSessionState)
        )
    }
}
