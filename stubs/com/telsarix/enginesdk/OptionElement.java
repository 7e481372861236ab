// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk;

public class OptionElement {
    private OptionElement() { }

    public static class Builder {
        public Builder setUseMemCheck(boolean use) {
            return this;
        }

        public Builder setBlindDetection(boolean blind) {
            return this;
        }

        public OptionElement build() {
            return new OptionElement();
        }
    }
}
