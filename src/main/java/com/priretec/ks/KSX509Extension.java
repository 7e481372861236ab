/*
 * Decodes the extensions block of a DER-encoded X.509 certificate from a given offset and fills
 * public fields with the values of the extensions it recognises. The constructor runs dExtensions,
 * which reads the outer SEQUENCE header and then calls dExtension repeatedly until the block's
 * length is used up. Each dExtension call consumes one extension and returns its size. A known
 * extension is found by comparing raw bytes against KSOid constants, and its OCTET STRING content
 * is copied into a new array. Unknown extensions are skipped whole.
 */
package com.priretec.ks;

public class KSX509Extension
{
	/**
	 * Shared decoder used for every read; each call returns a KSDerType whose ret tells how far to
	 * advance the offset.
	 */
	public KSDer der = new KSDer();
	public KSCertificatePolicies certificatePolicies = null;
	public byte[] authorityKeyIdentifier = null;
	public byte[] subjectKeyIdentifier = null;
	public byte[] keyUsage = null;
	public byte[] subjectAltName = null;
	public byte[] issuerAltName = null;
	public byte[] crlDistributionPoint = null;
	public byte[] authorityInfoAccess = null;
	/**
	 * Set only when the keyUsage or certificatePolicies extension carries a BOOLEAN before its
	 * value; the other extensions read that flag and drop it.
	 */
	boolean keyUsageCritical = false;
	boolean certificatePoliciesCritical = false;
	/**
	 * Total bytes of the extensions block, outer header included, as returned by dExtensions.
	 */
	int extensionsLength;

	public KSX509Extension(byte[] src, int offset) throws KSException
	{
		extensionsLength = dExtensions(src, offset);
	}

	// Returns the number of bytes consumed, relative to the given offset.
	public int dExtensions(byte[] src, int offset) throws KSException
	{
		int start = offset;
		// After adding ret the offset points at the first extension, so ret covers the tag and
		// length bytes of this outer SEQUENCE.
		KSDerType derType = der.dSEQUENCE(src, offset);
		int len = derType.len;
		offset += derType.ret;
		while (true)
		{
			offset += dExtension(src, offset);
			// Stops parsing if the running offset has gone negative.
			if (offset < 0)
				throw new KSException("Invalid parse");
			// The loop ends once the header plus the content length has been consumed; a 2-byte
			// header with len 30 stops after 32 bytes.
			if (offset - start >= (len + derType.ret))
			{
				return offset - start;
			}
		}
	}

	// Returns the number of bytes consumed, relative to the given offset.
	public int dExtension(byte[] src, int offset) throws KSException
	{
		int start = offset;
		// Reads this extension's SEQUENCE header. derType keeps this result until a branch
		// overwrites it, and the fallback branch relies on its len.
		KSDerType derType = der.dSEQUENCE(src, offset);
		offset += derType.ret;
		// Each KSOid constant is compared over its own full length against the bytes right after
		// the header; the first constant that matches picks the branch.
		if (der.byteCompare(KSOid.authorityKeyIdentifier, 0, src, offset,
				KSOid.authorityKeyIdentifier.length) == 0)
		{
			offset += KSOid.authorityKeyIdentifier.length;
			derType = der.dOCTETSTRING(src, offset);
			offset += derType.ret;
			authorityKeyIdentifier = new byte[derType.dest.length];
			// The field gets its own array, filled from the decoder's dest.
			System.arraycopy(derType.dest, 0, authorityKeyIdentifier, 0,
					derType.dest.length);
		}else if (der.byteCompare(KSOid.subjectKeyIdentifier, 0, src, offset,
				KSOid.subjectKeyIdentifier.length) == 0)
		{
			offset += KSOid.subjectKeyIdentifier.length;
			derType = der.dOCTETSTRING(src, offset);
			offset += derType.ret;
			subjectKeyIdentifier = new byte[derType.dest.length];
			System.arraycopy(derType.dest, 0, subjectKeyIdentifier, 0,
					derType.dest.length);
		}else if (der.byteCompare(KSOid.keyUsage, 0, src, offset,
				KSOid.keyUsage.length) == 0)
		{
			offset += KSOid.keyUsage.length;
			// A BOOLEAN tag (value 1) here means a criticality flag comes before the value;
			// without one, the OCTET STRING follows the OID directly.
			if(src[offset] == 1)
			{
				derType = der.dBOOLEAN(src,offset);
				keyUsageCritical = derType.bool;
				offset += derType.ret;
			}
			derType = der.dOCTETSTRING(src, offset);
			offset += derType.ret;
			keyUsage = new byte[derType.dest.length];
			System.arraycopy(derType.dest, 0, keyUsage, 0, derType.dest.length);
		}else if (der.byteCompare(KSOid.certificatePolicies, 0, src, offset,
				KSOid.certificatePolicies.length) == 0)
		{
			offset += KSOid.certificatePolicies.length;
			if(src[offset] == 1)
			{
				derType = der.dBOOLEAN(src,offset);
				certificatePoliciesCritical= derType.bool;
				offset += derType.ret;
			}
			derType = der.dOCTETSTRING(src, offset);
			offset += derType.ret;
			// The OCTET STRING content is passed to KSCertificatePolicies to decode, instead of
			// being stored as raw bytes.
			certificatePolicies = new KSCertificatePolicies(derType.dest);
		}else if (der.byteCompare(KSOid.subjectAltName, 0, src, offset,
				KSOid.subjectAltName.length) == 0)
		{
			offset += KSOid.subjectAltName.length;
			if(src[offset] == 1)
			{
				// The flag is decoded only to step past it; its value is not kept.
				derType = der.dBOOLEAN(src,offset);
				offset += derType.ret;
			}
			derType = der.dOCTETSTRING(src, offset);
			offset += derType.ret;
			subjectAltName = new byte[derType.dest.length];
			System.arraycopy(derType.dest, 0, subjectAltName, 0, derType.dest.length);
		}else if (der.byteCompare(KSOid.issuerAltName, 0, src, offset,
				KSOid.issuerAltName.length) == 0)
		{
			offset += KSOid.issuerAltName.length;
			if(src[offset] == 1)
			{
				derType = der.dBOOLEAN(src,offset);
				offset += derType.ret;
			}
			derType = der.dOCTETSTRING(src, offset);
			offset += derType.ret;
			issuerAltName = new byte[derType.dest.length];
			System.arraycopy(derType.dest, 0, issuerAltName, 0, derType.dest.length);
		}else if (der.byteCompare(KSOid.crlDistributionPoint, 0, src, offset,
				KSOid.crlDistributionPoint.length) == 0)
		{
			offset += KSOid.crlDistributionPoint.length;
			if(src[offset] == 1)
			{
				derType = der.dBOOLEAN(src,offset);
				offset += derType.ret;
			}
			derType = der.dOCTETSTRING(src, offset);
			offset += derType.ret;
			crlDistributionPoint = new byte[derType.dest.length];
			System.arraycopy(derType.dest, 0, crlDistributionPoint, 0, derType.dest.length);
		}else if (der.byteCompare(KSOid.authorityInfoAccess, 0, src, offset,
				KSOid.authorityInfoAccess.length) == 0)
		{
			offset += KSOid.authorityInfoAccess.length;
			if(src[offset] == 1)
			{
				derType = der.dBOOLEAN(src,offset);
				offset += derType.ret;
			}
			derType = der.dOCTETSTRING(src, offset);
			offset += derType.ret;
			authorityInfoAccess = new byte[derType.dest.length];
			System.arraycopy(derType.dest, 0, authorityInfoAccess, 0, derType.dest.length);
		}else
		{
			// Unrecognised extension: derType still holds the SEQUENCE header read at the start of
			// this method, so adding its len skips the rest of the extension in one step.
			offset+=derType.len;
		}
		// Size of this one extension, header included, which dExtensions adds to its running
		// offset.
		return offset - start;
	}

}
