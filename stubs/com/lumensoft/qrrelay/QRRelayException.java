// Stand-in for the certificate relay SDK (com.lumensoft), which no registry serves.
package com.lumensoft.qrrelay;

public class QRRelayException extends Exception {
    public QRRelayException(String message) {
        super(message);
    }
}
