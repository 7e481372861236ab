// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk.av;

import android.content.Context;

public class ListScanElement {
    private ListScanElement() { }

    public static class Builder {
        public Builder(Context context) { }

        public Builder setTargetAppScope(int scope) { return this; }

        public Builder setScanScope(int scope) { return this; }

        public Builder setMdtiScan(boolean mdti) { return this; }

        public ListScanElement build() { return new ListScanElement(); }
    }
}
