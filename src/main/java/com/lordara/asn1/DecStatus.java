package com.lordara.asn1;

/**
 * Represents the decoding status for the object.
 * Object's tag, value length and start position are stored.
 */
class DecStatus {
    boolean isIndef;

    
    int     tag;

    
    int     valLen;

    int     startPos;

    public DecStatus(int tag, int valLen, int startPos) {
        this.tag = tag;
        this.valLen = valLen;
        this.startPos = startPos;
    }

    
    public int getTag() {
        return tag;
    }

    
    /**
     * @return True if this tag has indefinite length.
     */
    public boolean isIndefinite() {
        return valLen == -1;
    }

    /**
     * Checks the end of decoding. End of decoding occurs when the value length
     * is equal with the changes of the offset with input argument, 'pos0'.
     * Assume that arguments are valid and never throw
     * {@code IllegalArgumentException}.
     * 
     * @return true if the end of decoding has reached.
     * @throws ASN1Exception Thrown if the changes are greater than value length.
     */
    public boolean isEnd(int pos0) throws ASN1Exception {
        int offset = pos0 - startPos;
        boolean endOfDecoding = offset == valLen;

        // There must be fatal decoding error.
        if (offset > valLen)
            throw new ASN1Exception("Fatal decoding error. read too much");

        return endOfDecoding;
    }
}
