// Stand-in for the certificate relay SDK (com.lumensoft), which no registry serves.
// A QR code names a certificate waiting on the vendor's relay server; that server is not
// reachable from this program, so fetching fails with QRRelayException.
package com.lumensoft.qrrelay;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class QRRelay {
    private final String keyStoreName;

    public QRRelay(String qrData, String keyStoreName, Context context) throws QRRelayException {
        if (qrData == null || qrData.isEmpty()) {
            throw new IllegalStateException("empty QR code");
        }
        this.keyStoreName = keyStoreName;
        throw new QRRelayException("relay server unavailable");
    }

    public byte[] getCertByte() {
        return null;
    }

    public byte[] getKeyByte() {
        return null;
    }

    /** Stores the certificate and key under the app's files, in a folder of the key store name. */
    public boolean saveCertAndKey(byte[] cert, byte[] key, Context context) {
        File dir = new File(context.getFilesDir(), keyStoreName);
        if (cert == null || key == null || !(dir.isDirectory() || dir.mkdirs())) {
            return false;
        }
        try (FileOutputStream c = new FileOutputStream(new File(dir, "signCert.der"));
             FileOutputStream k = new FileOutputStream(new File(dir, "signPri.key"))) {
            c.write(cert);
            k.write(key);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
