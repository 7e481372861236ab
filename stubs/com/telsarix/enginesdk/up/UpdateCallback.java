// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk.up;

public interface UpdateCallback {
    void onUpdateProgress(int progress, int step, int currentDown, int totalDown, int currentCopy, int totalCopy);

    void onError(int errorCode, UpdateResult result);

    void onComplete(int result, UpdateResult updateResult);

    void onCancel(int result, UpdateResult updateResult);
}
