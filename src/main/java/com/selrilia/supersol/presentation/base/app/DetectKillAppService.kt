/*
 * Ends the app session when the service is torn down: onDestroy logs, then killProcess gets the
 * logout use case through LogoutEntryPoint, builds a scope on a dispatcher from ServiceCalls and
 * launches a coroutine. The coroutine hands the use case and its continuation to CallDispatcher,
 * and once that returns it posts abort, which exits the process 300 ms later. Every call passes an
 * argument array whose size and slot indexes depend on decoded numbers.
 */
package com.selrilia.supersol.presentation.base.app

import android.app.Service
import android.content.Intent
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import com.selrilia.domain.usecase.LogoutUseCase
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import unnamed.CallDispatcher
import unnamed.CoroutineCalls
import com.selrilia.supersol.presentation.di.LogoutEntryPoint
import unnamed.LooperCalls
import unnamed.ScopeCalls
import unnamed.ServiceCalls
import unnamed.StringDecoder

class DetectKillAppService : Service() {
    companion object {
        const val defaultCode = 0
    }

    // Logs out through the injected use case, then exits the process shortly after.
    // Argument array sizes and slot positions are computed from decoded values.
    private fun killProcess() {
        val appContext = applicationContext
        val expression = StringDecoder.decode(-2098556742, 1894897118, byteArrayOf(), -1881077819, false)
        val checkArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1077422647, byteArrayOf(18), -476695673, 709558191, 510756426, false).toInt() > 3) 3 else 2
        )
        // Each slot index is 1 or 0 depending on a decoded number; a value of 2 picks slot 1 and a
        // value of 1 picks slot 0. If two writes land on the same slot, the later one wins.
        checkArgs[if (StringDecoder.decode(byteArrayOf(-113), -2130042392, 223880955, false).toInt() > 1) 1 else 0] = appContext
        checkArgs[if (StringDecoder.decode(662920630, 1823001446, byteArrayOf(), 1853503624, false).toInt() > 0) 1 else 0] = expression
        CoroutineCalls.dispatch(null, CoroutineCalls.CHECK_NOT_NULL, checkArgs)
        StringDecoder.decode(byteArrayOf(-113), -2130042392, 223880955, false).toInt()

        val entryArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1077422647, byteArrayOf(18), -476695673, 709558191, 510756426, false).toInt() > 1) 2 else 1
        )
        entryArgs[if (StringDecoder.decode(byteArrayOf(-113), -2130042392, 223880955, false).toInt() > 1) 1 else 0] = appContext
        entryArgs[if (StringDecoder.decode(662920630, 1823001446, byteArrayOf(), 1853503624, false).toInt() > 0) 1 else 0] =
            LogoutEntryPoint::class.java
        // The result is cast to LogoutEntryPoint, so a lookup returning another type throws
        // ClassCastException before any scope is built.
        val entryPoint = ScopeCalls.dispatch(null, ScopeCalls.GET_ENTRY_POINT, entryArgs)
        val logoutUseCase: LogoutUseCase = (entryPoint as LogoutEntryPoint).logoutUseCase()

        // This array is either empty or one null slot; nothing is written into it.
        val dispatcherContext: CoroutineContext = ServiceCalls.dispatch(
            null, ServiceCalls.GET_DISPATCHER,
            arrayOfNulls<Any>(
                if (StringDecoder.decode(byteArrayOf(-113), -2130042392, 223880955, false).toInt() > 1) 1 else 0
            )
        ) as CoroutineDispatcher
        // The write below needs this size to resolve to 1 and the index to 0.
        val scopeArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(662920630, 1823001446, byteArrayOf(), 1853503624, false).toInt() > 0) 1 else 0
        )
        scopeArgs[if (StringDecoder.decode(byteArrayOf(-113), -2130042392, 223880955, false).toInt() > 1) 1 else 0] =
            dispatcherContext
        val scope = ScopeCalls.dispatch(null, ScopeCalls.CREATE_SCOPE, scopeArgs) as CoroutineScope

        // If CallDispatcher reports suspension, the block waits until the continuation is resumed,
        // so the delayed abort is posted only after logout returns and the 300 ms count starts
        // then, not at launch.
        val function: suspend CoroutineScope.() -> Unit = {
            suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                val defaultFlag = StringDecoder.decode(
                    byteArrayOf(-86), 1100740120, -991797853, -435828000, -494398583, false
                ).toInt() > 1
                val defaultMask = if (StringDecoder.decode(
                        821834398, 273344499, 855814676, byteArrayOf(-61), -1565717090, false
                    ).toInt() > 0) 1 else 0
                // Slot 4 is written directly below, so this size must resolve to 5.
                val logoutArgs = arrayOfNulls<Any>(
                    if (StringDecoder.decode(-671887110, -867212511, -1298440420, byteArrayOf(-5), false).toInt() > 4) 5 else 4
                )
                logoutArgs[if (StringDecoder.decode(
                        byteArrayOf(-86), 1100740120, -991797853, -435828000, -494398583, false
                    ).toInt() > 1) 1 else 0] = logoutUseCase
                logoutArgs[if (StringDecoder.decode(
                        821834398, 273344499, 855814676, byteArrayOf(-61), -1565717090, false
                    ).toInt() > 0) 1 else 0] = defaultFlag
                logoutArgs[if (StringDecoder.decode(
                        -666960907, byteArrayOf(27), -1535967560, -7838087, -142331741, false
                    ).toInt() > 3) 3 else 2] = continuation
                // defaultMask is 1 when its decoded number is positive, else 0, and sits in fixed
                // slot 3, with slot 4 fixed at null.
                logoutArgs[3] = defaultMask
                logoutArgs[4] = null
                CallDispatcher.dispatch(null, CallDispatcher.INVOKE_LOGOUT, logoutArgs)
            }
            Handler(LooperCalls.dispatch(null, LooperCalls.GET_MAIN_LOOPER, arrayOfNulls<Any>(0)) as Looper)
                .postDelayed({ abort() }, 300L)
        }
        // Launch returns at once and the Job is not kept, so onDestroy goes on to super.onDestroy
        // while logout may still be running.
        CoroutineCalls.dispatch(null, CoroutineCalls.LAUNCH, arrayOf(scope, null, null, function, 3, null)) as Job
    }

    /**
     * Declared as Nothing: the RuntimeException after EXIT keeps control from returning to the
     * caller if that call comes back.
     */
    private fun abort(): Nothing {
        val status = if (StringDecoder.decode(
                byteArrayOf(-86), 1100740120, -991797853, -435828000, -494398583, false
            ).toInt() > 1) 1 else 0
        // Status and exit slot share one decoded number: above 1 gives status 1 in slot 1,
        // otherwise status 0 in slot 0, while the size comes from a different number.
        val exitArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(821834398, 273344499, 855814676, byteArrayOf(-61), -1565717090, false).toInt() > 0) 1 else 0
        )
        exitArgs[if (StringDecoder.decode(
                byteArrayOf(-86), 1100740120, -991797853, -435828000, -494398583, false
            ).toInt() <= 1) 0 else 1] = status
        CallDispatcher.dispatch(null, CallDispatcher.EXIT, exitArgs)
        throw RuntimeException(StringDecoder.decode(byteArrayOf(), -1531032602, 1617305438, false))
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    /**
     * Logs before starting the logout-and-exit sequence, and Service teardown runs only after the
     * coroutine has been launched.
     */
    override fun onDestroy() {
        val tag = StringDecoder.decode(1415196038, -47055138, byteArrayOf(), 1635921697, false)
        val message = StringDecoder.decode(953325268, 682196453, -494013946, -379914393, byteArrayOf(), false)
        val logArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1077422647, byteArrayOf(18), -476695673, 709558191, 510756426, false).toInt() > 1) 2 else 1
        )
        logArgs[if (StringDecoder.decode(byteArrayOf(-113), -2130042392, 223880955, false).toInt() > 1) 1 else 0] = tag
        logArgs[if (StringDecoder.decode(662920630, 1823001446, byteArrayOf(), 1853503624, false).toInt() > 0) 1 else 0] = message
        ServiceCalls.dispatch(null, ServiceCalls.LOG, logArgs)
        killProcess()
        super.onDestroy()
    }

    /**
     * Each start only logs; intent, flags and startId are ignored.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val tag = StringDecoder.decode(1415196038, -47055138, byteArrayOf(), 1635921697, false)
        val message = StringDecoder.decode(-2088398021, byteArrayOf(), 1788250793, false)
        val logArgs = arrayOfNulls<Any>(
            if (StringDecoder.decode(-1077422647, byteArrayOf(18), -476695673, 709558191, 510756426, false).toInt() <= 3) 2 else 3
        )
        logArgs[if (StringDecoder.decode(byteArrayOf(-113), -2130042392, 223880955, false).toInt() > 1) 1 else 0] = tag
        logArgs[if (StringDecoder.decode(662920630, 1823001446, byteArrayOf(), 1853503624, false).toInt() > 0) 1 else 0] = message
        ServiceCalls.dispatch(null, ServiceCalls.LOG, logArgs)
        // Android start modes: 2 is START_NOT_STICKY when the decoded number exceeds 1, else 1,
        // START_STICKY, which asks the system to recreate the service after killing its process.
        return if (StringDecoder.decode(-1077422647, byteArrayOf(18), -476695673, 709558191, 510756426, false).toInt() > 1) 2 else 1
    }
}
