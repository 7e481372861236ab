/*
 * Writes a BER-TLV tree to an IBerTlvLogger depth-first, one debug line per node, with the prefix
 * growing by four spaces at each nesting level.
 */
package com.lorvadex.secure.tlv.bertlv;

public class BerTlvLogger {

    public static void log(String format, BerTlv tlv, IBerTlvLogger l) {

        if (tlv == null) {
            l.debug( "{} is null", format);
            return;
        }

        // Constructed nodes log only their tag, followed by their children; primitive nodes log
        // their tag and their hex value.
        if (tlv.isConstructed()) {
            l.debug( "{} [{}]", format, HexUtil.toHexString(tlv.getTag().bytes));
            for (BerTlv sub : tlv.getValues()) {
                log(format + "    ", sub, l);
            }
        } else {
            l.debug( "{} [{}] {}", format, HexUtil.toHexString(tlv.getTag().bytes), tlv.getHexValue());
        }
    }

    public static void log(String format, BerTlvs tlvs, IBerTlvLogger l) {
        for(BerTlv tlv : tlvs.getList()) {
            log(format, tlv, l);
        }
    }

}
