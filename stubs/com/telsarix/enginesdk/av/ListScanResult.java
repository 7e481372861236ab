// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk.av;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class ListScanResult {
    private final List<MalwareInfo> detected = new ArrayList<>();
    private final JSONObject threatAppInfo = new JSONObject();

    public int getDetectedCount() { return detected.size(); }
    public List<MalwareInfo> getDetectedList() { return detected; }
    public int getThreatAppCnt() { return 0; }
    public JSONObject getThreatAppInfo() { return threatAppInfo; }
}
