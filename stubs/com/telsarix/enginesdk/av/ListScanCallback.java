// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk.av;

public abstract class ListScanCallback {
    public void onUpdateProgress(int current, int total, int detected) { }

    public void onScanError(int errorCode, ListScanElement element) { }

    public void onComplete(int result, ListScanElement element, ListScanResult scanResult) { }

    public void onCancel(int result, ListScanElement element, ListScanResult scanResult) { }
}
