// Stand-in for the TelsaRix engine SDK (com.telsarix.enginesdk), which no registry serves: its
// anti-virus, root-check and update engines are native and not part of this program.
package com.telsarix.enginesdk;

public class SDKVerify {
    public static class IntegrityException extends Exception {
        public IntegrityException(String message) {
            super(message);
        }
    }

    public static class InvalidDataException extends Exception {
        public InvalidDataException(String message) {
            super(message);
        }
    }
}
