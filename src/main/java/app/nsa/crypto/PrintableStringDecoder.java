/*
 * Turns bytes into a String with the platform charset and validates it as an ASN.1
 * PrintableString; null or invalid input yields an empty string.
 */
package app.nsa.crypto;

import org.bouncycastle.asn1.DERPrintableString;

public class PrintableStringDecoder {

    public static String decode(byte[] printableValue) {
        String plainValue = "";

        if (printableValue != null) {
            try {
                plainValue = new DERPrintableString(new String(printableValue), true).getString();
            } catch (Exception e) {
                // ignore
            }
        }

        return plainValue;
    }

}
