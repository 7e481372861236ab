/*
 * Renders DER-encoded ASN.1 bytes as readable text with Bouncy Castle, reading top-level objects
 * one after another and returning their concatenated dumps.
 */
package com.telrenor.android.nsa.util;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.util.ASN1Dump;

public class CMSPrettyPrinter {    
    public static String parse(byte[] data) throws Exception {
        StringBuilder sb = new StringBuilder();
        ASN1InputStream aIn = new ASN1InputStream(data);
        for(;;) {
            ASN1Primitive ap = aIn.readObject();
            // readObject returns null at the end of the data, which ends the loop; an empty array
            // therefore yields an empty string.
            if( ap == null ) 
                break;
            System.out.println( ASN1Dump.dumpAsString(ap) );
            // Each dump is appended with no separator, so consecutive objects run together in the
            // returned text.
            sb.append(ASN1Dump.dumpAsString(ap));
        }
        
        return sb.toString();
    }
}
