/*
 * Converts an RSA public key to raw byte forms: the modulus as a big-endian array, or a DER
 * SEQUENCE holding the modulus and public exponent as INTEGERs. Two private helpers add or drop a
 * leading byte around the sign bit of BigInteger.toByteArray output. The encoder writes each
 * length as two big-endian bytes through ByteUtils.ByteArray(short).
 */
package com.lorvadex.mobilersign.util;

import java.math.BigInteger;
import java.security.interfaces.RSAPublicKey;

public class ReducedPublicKeyUtil {
  private static byte[] addZeroByteNegativeBigIntMSBValue(byte[] bytes) {

    // A leading 0x00 is prepended only when the first byte's top bit is set, so that a DER reader
    // sees a positive INTEGER; otherwise the same array is returned.
    if (((bytes[0] >>> 7 & 0x1) != 0)) {
      byte[] padded = new byte[bytes.length + 1];
      padded[0] = 0;
      System.arraycopy(bytes, 0, padded, 1, bytes.length);
      return padded;
    }
    return  bytes;
  }

  public static byte[] getModulusFromPublicKey(RSAPublicKey publicKey) {
    // For a 2048-bit modulus, toByteArray yields 257 bytes beginning with 0x00, and the helper
    // returns the remaining 256.
    return removeZeroByteNegativeBigIntMSBValue(publicKey.getModulus().toByteArray());
  }

  private static byte[] removeZeroByteNegativeBigIntMSBValue(byte[] bytes) {

    // The first byte is dropped whenever its top bit is clear, whatever its value; an array whose
    // first byte has the top bit set is returned as is.
    if (((bytes[0] >>> 7 & 0x1) == 0)) {
      byte[] trimmed = new byte[bytes.length - 1];
      System.arraycopy(bytes, 1, trimmed, 0, bytes.length - 1);
      return trimmed;
    }
    return bytes;
  }

  public static byte[] x509toAsn1(RSAPublicKey publicKey) {
    return x509toAsn1Converter(publicKey.getModulus(), publicKey.getPublicExponent());
  }

  // Builds SEQUENCE { INTEGER modulus, INTEGER exponent } with two-byte DER lengths
  private static byte[] x509toAsn1Converter(BigInteger modulus, BigInteger exponent) {
    // In DER, a length byte of 0x82 means the next two bytes hold the length, which is why each
    // header takes 4 bytes in total.
    byte[] SEQUENCE_HEADER = new byte[]{0x30, (byte) 0x82};
    byte[] INTEGER_HEADER = new byte[]{0x02, (byte) 0x82};

    byte[] modulusBytes = addZeroByteNegativeBigIntMSBValue(modulus.toByteArray());
    byte[] exponentBytes = addZeroByteNegativeBigIntMSBValue(exponent.toByteArray());

    // Each field is 4 header bytes plus its content: a 257-byte modulus gives 261, and exponent
    // 65537 (01 00 01) gives 7.
    byte[] modulusField = new byte[modulusBytes.length + 4];
    byte[] exponentField = new byte[exponentBytes.length + 4];

    byte[] sequenceBody = new byte[modulusField.length + exponentField.length];
    // With those sizes the body is 268 bytes, so the output is 272 bytes and starts 30 82 01 0C.
    byte[] encoded = new byte[sequenceBody.length + 4];

    try {
      System.arraycopy(INTEGER_HEADER, 0, modulusField, 0, INTEGER_HEADER.length);
      byte[] lengthBytes = ByteUtils.ByteArray((short) modulusBytes.length);
      System.arraycopy(lengthBytes, 0, modulusField, INTEGER_HEADER.length, lengthBytes.length);
      System.arraycopy(modulusBytes, 0, modulusField, INTEGER_HEADER.length + lengthBytes.length,
        modulusBytes.length);

      System.arraycopy(INTEGER_HEADER, 0, exponentField, 0, INTEGER_HEADER.length);
      lengthBytes = ByteUtils.ByteArray((short) exponentBytes.length);
      System.arraycopy(lengthBytes, 0, exponentField, INTEGER_HEADER.length, lengthBytes.length);
      System.arraycopy(exponentBytes, 0, exponentField, INTEGER_HEADER.length + lengthBytes.length,
        exponentBytes.length);

      System.arraycopy(modulusField, 0, sequenceBody, 0, modulusField.length);
      System.arraycopy(exponentField, 0, sequenceBody, modulusField.length, exponentField.length);
      System.arraycopy(SEQUENCE_HEADER, 0, encoded, 0, SEQUENCE_HEADER.length);
      lengthBytes = ByteUtils.ByteArray((short) sequenceBody.length);
      System.arraycopy(lengthBytes, 0, encoded, SEQUENCE_HEADER.length, lengthBytes.length);
      System.arraycopy(sequenceBody, 0, encoded, SEQUENCE_HEADER.length + lengthBytes.length,
        sequenceBody.length);
    } catch (Exception e) {
      // Any failure while copying makes the method return null instead of a partial encoding.
      encoded = null;
    }
    return encoded;
  }
}
