// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk.av;

public abstract class SingleScanCallback {
    public void onScanError(int errorCode, SingleScanElement element) { }

    public void onComplete(int result, SingleScanElement element, MalwareInfo malwareInfo) { }
}
