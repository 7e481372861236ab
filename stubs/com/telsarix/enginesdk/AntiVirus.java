// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk;

import com.telsarix.enginesdk.av.ListScanCallback;
import com.telsarix.enginesdk.av.ListScanElement;
import com.telsarix.enginesdk.av.SingleScanCallback;
import com.telsarix.enginesdk.av.SingleScanElement;

public class AntiVirus {
    AntiVirus() { }

    public int scan(ListScanElement element, ListScanCallback callback) {
        callback.onScanError(SDKManager.ERROR_NO_ENGINE, element);
        return SDKManager.ERROR_NO_ENGINE;
    }

    public int scan(SingleScanElement element, SingleScanCallback callback) {
        callback.onScanError(SDKManager.ERROR_NO_ENGINE, element);
        return SDKManager.ERROR_NO_ENGINE;
    }
}
