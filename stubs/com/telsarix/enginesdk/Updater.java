// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk;

import com.telsarix.enginesdk.up.UpdateCallback;
import com.telsarix.enginesdk.up.UpdateElement;
import com.telsarix.enginesdk.up.UpdateResult;

public class Updater {
    Updater() { }

    public int update(UpdateElement element, UpdateCallback callback) {
        callback.onError(SDKManager.ERROR_NO_ENGINE, new UpdateResult());
        return SDKManager.ERROR_NO_ENGINE;
    }
}
