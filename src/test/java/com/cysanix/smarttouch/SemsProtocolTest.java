package com.cysanix.smarttouch;

import static org.junit.Assert.assertEquals;

import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.NOPAgent;
import com.cysanix.smarttouch.sem.tools.dao.protocol.sems.usim.IUnlock;

import org.junit.Test;

public class SemsProtocolTest {

    /** An unlock request goes to the real OP server with the client record of the NOP agent. */
    @Test
    public void unlockRequestUrl() {
        NOPAgent agent = new NOPAgent("T", "C1", "com.app", "comp", "nop");
        assertEquals("https://api.provider.example/nfc/usim/U1/applets/A1/unlock?version=1&staging=S&nopAgent=T;C1;com.app;comp",
                new IUnlock.Request().generateUrl("S", "U1", "A1", agent));
    }
}
