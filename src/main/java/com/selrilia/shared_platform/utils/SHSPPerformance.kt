/*
 * Times named sections of work and writes each duration to the log, but only while the platform's
 * "logging" property is true. startCheck records a start time for a key, and endCheck subtracts
 * that time and removes the key. Both hand their work to one single-thread dispatcher and lock the
 * shared map, so calls queued from one thread are handled in order. The first key added to an
 * empty map also stores a baseline under START_KEY. When the last open key ends, the whole span
 * since that baseline is logged.
 */
package com.selrilia.shared_platform.utils

import android.content.Context
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.component.SHSPLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import java.util.concurrent.Executors

class SHSPPerformance {

    companion object {
        @Volatile private var instance: SHSPPerformance? = null
        /**
         * Read once when the companion is first used, then passed to every log call.
         */
        private val context = SHSharedPlatform.instance().applicationContext

        @JvmStatic
        fun instance(): SHSPPerformance {
            return instance ?: synchronized(this) {
                instance ?: SHSPPerformance().also { instance = it }
            }
        }
    }

    // [p_check] : log tag - peformance check
    private val TAG = "SHSP_P_CHECK"
    private val TAG_END = "SHSP_P_CHECK_END"

    private val START_KEY = "startCheck"

    private var map = HashMap<String, Long>()

    /**
     * Has one worker thread, so queued blocks run one at a time in the order they were submitted.
     */
    private val checkDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()


    fun startCheck(key: String) {

        if (true == SHSharedPlatform.instance().booleanProperty("logging") ) {
            try {
                CoroutineScope(checkDispatcher).launch { synchronized(map) {

                    val startTime = System.currentTimeMillis()

                    // set startCheck point
                    if (map.size == 0) {
                        map[START_KEY] = startTime
                    }

                    val duplicatedFlag = map.containsKey(key)
                    // A repeated key keeps its first start time, so its span is measured from the
                    // earliest startCheck.
                    if (duplicatedFlag) {
                        SHSPLog.f(context?.applicationContext, "startCheck: [duplicated]: " + key )
                    } else {
                        SHSPLog.f(context?.applicationContext, "startCheck: " + key )

                        // map = <key, currentTime>
                        map[key] = startTime
                    }

                } }
            } catch (e: Exception) {
                SHSPLog.f(context?.applicationContext, "[SHSPPerformance] startCheck: Exception " + e )
            }
        }

    }

    fun endCheck(key: String) {

        if (true == SHSharedPlatform.instance().booleanProperty("logging") ) {
            try {
                CoroutineScope(checkDispatcher).launch { synchronized(map) {

                    // A key that is unknown or already ended gives null, and nothing is logged for
                    // it.
                    val startTime = map.get(key)

                    if (startTime != null) {

                        val currentTime = System.currentTimeMillis()
                        val taken = currentTime - startTime!!

                        SHSPLog.f(context?.applicationContext, "endCheck: " + key + " = " + taken)
                        map.remove(key)

                        // Only the baseline is left once every open key has ended. For example,
                        // "a" starts at 100 and "b" at 150. Ending "a" at 200 logs 100, and ending
                        // "b" at 300 logs 150 and then the total of 200.
                        if (map.size == 1
                                && map.containsKey(START_KEY)) {
                            val startTime = map.get(START_KEY)!!

                            val taken = currentTime - startTime!!
                            map.remove(START_KEY)

                            SHSPLog.f(context?.applicationContext,
                                "endCheck: [[[[[ map.size == 0 && taken = " + taken + " ]]]]]" )
                        }
                    }

                } }
            } catch (e: Exception) {
                SHSPLog.f(context?.applicationContext, "[SHSPPerformance] endCheck: Exception " + e )
            }
        }
    }

    fun remainCheck() {
        if (true == SHSharedPlatform.instance().booleanProperty("logging") ) {
            // peformance - just check remain Timer values
            synchronized(map) {
            if (map != null && map.size > 0) {
                for (item in map.entries) {
                    SHSPLog.f(context?.applicationContext, "[SHSPPerformance] remainCheck: " + item + " ")
                }
            }
            }
        }
    }

}
