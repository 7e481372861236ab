// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk.rc;

/** A detection result handed in a Message; its number is 0 when all is normal. */
public class AppCheck {
    private final int result;

    public AppCheck(int result) {
        this.result = result;
    }

    public int getResult() { return result; }
}
