// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk;

import com.telsarix.enginesdk.rc.RootCheckCallback;
import com.telsarix.enginesdk.rc.RootCheckElement;
import com.telsarix.enginesdk.rc.RootCheckInfo;

public class RootChecker {
    RootChecker() { }

    /** Reports ERROR_NO_ENGINE to the callback with an empty result, and returns 0 (started). */
    public int startCheck(RootCheckElement element, RootCheckCallback callback) {
        callback.onCheck(SDKManager.ERROR_NO_ENGINE, element, new RootCheckInfo());
        return 0;
    }

    public void stopCheck() {
    }
}
