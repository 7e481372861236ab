// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk.rc;

import android.content.Context;

public class RootCheckElement {
    private RootCheckElement() { }

    public static class Builder {
        public Builder(Context context) { }

        public Builder setCheckScope(int scope) { return this; }

        public Builder setOptions(int options) { return this; }

        public Builder setInterval(int seconds) { return this; }

        public RootCheckElement build() { return new RootCheckElement(); }
    }
}
