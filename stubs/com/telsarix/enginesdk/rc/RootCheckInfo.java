// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk.rc;

/** A check result; the empty one (rule 0, nothing detected) is what the stand-in reports. */
public class RootCheckInfo {
    public int getRuleID() { return 0; }
    public int getDetectedType() { return 0; }
    public String getDescription() { return null; }
    public String getReason() { return null; }
}
