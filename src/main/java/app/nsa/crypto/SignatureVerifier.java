/*
 * Holds data, a public key and a signature and checks them with SignatureChecker. False means the
 * signature does not match, while any exception is reported as NSAException with
 * ERROR_VALIFY_SIGN.
 */
package app.nsa.crypto;

import app.crypto.signature.SignatureChecker;
import app.error.codes.ErrorCode;

import com.telrenor.lib.nsa.exception.NSAException;

public class SignatureVerifier {
    public byte[] data;
    public byte[] publicKey;
    public byte[] signature;

    public SignatureVerifier(byte[] data, byte[] publicKey, byte[] signature) {
        this.data = data;
        this.publicKey = publicKey;
        this.signature = signature;
    }

    public boolean verify() throws NSAException {
        try {
            SignatureChecker signatureChecker = new SignatureChecker();
            // The checker takes the signature before the key, the reverse of the constructor's
            // order.
            return signatureChecker.verify(data, signature, publicKey);

        } catch (Exception e) {
            e.printStackTrace();
            throw new NSAException(ErrorCode.ERROR_VALIFY_SIGN);
        }
    }
}
