// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk.up;

import android.content.Context;

public class UpdateElement {
    private UpdateElement() { }

    public static class Builder {
        public Builder(Context context) { }

        public Builder setCountryCode(int code) { return this; }

        public Builder setNetworkOpt(int option) { return this; }

        public Builder setStableEngineUpdate(boolean stable) { return this; }

        public UpdateElement build() { return new UpdateElement(); }
    }
}
