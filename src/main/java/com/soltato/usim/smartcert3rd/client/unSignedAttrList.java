package com.soltato.usim.smartcert3rd.client;

import java.io.Serializable;

/** One unsigned attribute (OID and value) that the signing screen adds to a signed data. */
public class unSignedAttrList implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String oid;
    private final byte[] value;

    public unSignedAttrList(String oid, byte[] value) {
        this.oid = oid;
        this.value = value;
    }
}
