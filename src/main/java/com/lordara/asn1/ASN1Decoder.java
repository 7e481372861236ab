package com.lordara.asn1;

import java.math.BigInteger;

/**
 * Reads ASN.1 values in order. Constructed values are opened by decodeSequence and the like,
 * which return a position that endOf closes.
 */
public abstract class ASN1Decoder {

	public abstract boolean decodeBoolean() throws ASN1Exception;

	public abstract int decodeIntegerAsInt() throws ASN1Exception;

	public abstract BigInteger decodeInteger() throws ASN1Exception;

	public abstract void decodeNull() throws ASN1Exception;

	public abstract ASN1OID decodeObjectIdentifier() throws ASN1Exception;

	public abstract String decodeUTF8String() throws ASN1Exception;

	public abstract String decodePrintableString() throws ASN1Exception;

	public abstract byte[] decodeOctetString() throws ASN1Exception;

	public abstract ASN1BitString decodeBitString() throws ASN1Exception;

	public abstract ASN1Any decodeAny() throws ASN1Exception;

	public abstract byte[] decodeAnyAsByteArray() throws ASN1Exception;

	public abstract int decodeExplicit(int tag) throws ASN1Exception;

	public abstract int decodeSequence() throws ASN1Exception;

	public abstract int decodeSequenceOf() throws ASN1Exception;

	public abstract int decodeSet() throws ASN1Exception;

	public abstract int decodeSetOf() throws ASN1Exception;

	public abstract boolean endOf(int stackPos) throws ASN1Exception;

	public abstract int peekNextTag() throws ASN1Exception;

	public abstract void nextIsImplicit(int tag) throws ASN1Exception;

	public abstract boolean nextIsOptional(int tag) throws ASN1Exception;
}
