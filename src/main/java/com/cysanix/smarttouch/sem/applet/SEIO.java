package com.cysanix.smarttouch.sem.applet;

/**
 * Stand-in for the I/O channel to the USIM's secure element (a device): there is no secure element
 * on this machine, so the channel is never connected and every exchange fails with -1.
 */
public class SEIO {

    /** @return the channel state: 50 when connected, 0 here */
    public int getState() {
        return 0;
    }

    /** @return the channel handle, or -1 when no secure element answers */
    public int connect() {
        return -1;
    }

    public void disconnect() {
    }

    public int getChannel() {
        return -1;
    }

    /** @return the ATR length written into atr */
    public int getATR(byte[] atr) {
        return 0;
    }

    /** @return the response length written into response, or -1 when nothing answers */
    public int transmit(byte[] command, byte[] response) {
        return -1;
    }
}
