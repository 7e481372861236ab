package com.selrilia.netfunnel

import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import kotlin.time.Duration

/** The waiting room before a service: when its server cannot be reached, the user goes on to the service. */
@RunWith(RobolectricTestRunner::class)
class NetFunnelManagerTest {

    @Test
    fun waitingRoomOutOfReachLetsTheUserThrough() {
        var passed = 0
        val manager = NetFunnelManager(RuntimeEnvironment.getApplication())

        manager.begin("service", "action", object : NetFunnelManager.Callback {
            override fun onSuccess() { passed++ }
            override fun onBlock(notice: String?) = fail("blocked: $notice")
            override fun onWait(isFirst: Boolean, remainingTime: Duration, remainingPersonCount: Int) = fail("waiting")
        })
        manager.end()

        assertEquals(1, passed)
    }
}
