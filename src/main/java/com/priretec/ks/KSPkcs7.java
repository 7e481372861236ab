/*
 * Builds and parses PKCS#7 DER structures with the KSDer helper. SignedData and EnvelopedData are
 * assembled bottom-up by concatenating encoded byte arrays, and an EnvelopedData is parsed back
 * top-down by the d-prefixed methods, each of which returns the number of bytes it consumed so the
 * caller can advance its offset. Encoding an envelope draws a random 16-byte key and IV into mKey
 * and mIv, wraps the key under the certificate's RSA public key, and CBC-encrypts the padded
 * content with KSSeed. Decoding needs setPrivateKey first: it unwraps mKey, reads mIv from the
 * algorithm parameters and leaves the plaintext in mDecrypted. The digest choice and the private
 * key are static, so every instance shares them, while the certificate flag belongs to each
 * instance.
 */
package com.priretec.ks;

import com.priretec.token.KSConst;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class KSPkcs7 implements KSConst
{
	/**
	 * Set only by dEncryptedContent and returned by dEncodeEnvelopedData, so it holds the
	 * plaintext of the latest decode on this instance.
	 */
	public byte[] mDecrypted;
	
	KSPrivateKeyInfo mInfo;
	
	/**
	 * A single encoder and decoder that every method of this instance uses to wrap and unwrap DER
	 * elements.
	 */
	public KSDer der = new KSDer();
	
	public static final int sha1 = 1;
	public static final int sha2 = 2;
	/**
	 * Static, so setHashAlgSha1 or setHashAlgSha2 changes the setting for every instance. It picks
	 * both the hash computed in EncodeAuthenticatedAttr and the digest OID written by
	 * DigestAlgorithmIdentifiers and SignerInfo; the default is sha2.
	 */
	private static int algorithmFlag = sha2;

	/**
	 * True only while the shared flag equals sha2.
	 */
	public static boolean checkHashAlgSha2()
	{
		if (algorithmFlag == sha2)
			return true;
		else
			return false;
	}
	public static void setHashAlgSha1()
	{
		algorithmFlag = sha1;
	}
	public static void setHashAlgSha2()
	{
		algorithmFlag = sha2;
	}

	// static data for decrypting content
	private static KSPkcs1PrivateKey mPrivateKey;
	/**
	 * An instance method that sets a static key, so a key set through one instance is the one
	 * dEncryptedKey uses in every instance. It must be called before dEncodeEnvelopedData, or
	 * decoding throws.
	 */
	public void setPrivateKey(byte[] priKey) throws KSException
	{
		_setPrivateKey(priKey);
	}
	private static void _setPrivateKey(byte[] priKey) throws KSException 
	{
		mPrivateKey = new KSPkcs1PrivateKey(priKey);
	}

	/**
	 * Builds three attributes in the order contentType, signingTime and messageDigest. Each is a
	 * SEQUENCE of an attribute OID followed by a SET holding its value, and the concatenation is
	 * tagged context-specific [0]. The digest is taken over input with the hash picked by
	 * algorithmFlag, so the same flag should stay in force when SignerInfo writes its digest
	 * algorithm OID.
	 */
	public byte[] EncodeAuthenticatedAttr(byte[] input) throws KSException {
		if (input == null) {
			throw new KSException("EncodeAuthenticatedAttr : src is null");
		}
	
		// contentType
		byte[] pkcs7Data = der.SET(KSOid.pkcs7Data);
		byte[] contentType = new byte[KSOid.contentType.length + pkcs7Data.length];
		System.arraycopy(KSOid.contentType, 0, contentType, 0, KSOid.contentType.length );
		System.arraycopy(pkcs7Data, 0, contentType, 0 + KSOid.contentType.length , pkcs7Data.length);
		contentType = der.SEQUENCE(contentType);
	
		//signingTime
		SimpleDateFormat format = new SimpleDateFormat("yyMMddHHmmss");
		Calendar calendar = Calendar.getInstance();
		// The current clock is moved back nine hours before formatting, and the encoded value is
		// then marked with the trailing Z byte.
		calendar.add(Calendar.HOUR, -9);
		String strNow = format.format(calendar.getTime());
		byte[] newStrNow = strNow.getBytes();
		// The header is built by hand. For the 12 characters of yyMMddHHmmss the array is 17
		// bytes: 0x31 (SET) with length 15, then 0x17 (UTCTime) with length 13, the 12 characters
		// and 0x5a. The lengths 15 and 13 are fixed, so they match only a 12-character timestamp.
		byte[] time = new byte[newStrNow.length + 5];
	
		time[0] = 0x31;
		time[1] = 0x0f;
		time[2] = 0x17;
		time[3] = 13;
		System.arraycopy(newStrNow, 0, time, 4, newStrNow.length);
		time[4 + newStrNow.length] = 0x5a;
	
		byte[] signingTime = new byte[KSOid.signingTime.length + time.length];
	
		System.arraycopy(KSOid.signingTime, 0, signingTime, 0, KSOid.signingTime.length );
		System.arraycopy(time, 0, signingTime, 0 + KSOid.signingTime.length, time.length);
		signingTime = der.SEQUENCE(signingTime);
		
		//messageDigest
		byte[] md;
		// The SHA-2 path fills a 32-byte digest and the SHA-1 path fills 20 bytes; each buffer is
		// sized for what doFinal writes.
		if (algorithmFlag == sha2) {
			md = new byte[32];
			KSSha2 KS_Sha2 = new KSSha2();
			KS_Sha2.update(input, 0, input.length);
			KS_Sha2.doFinal(md, 0);
		}
		else {
			md = new byte[20];
			KSSha1 KS_Sha = new KSSha1();
			KS_Sha.update(input, 0, input.length);
			KS_Sha.doFinal(md, 0);			
		}
	
		// A hand-built SET holding an OCTET STRING. For a 32-byte digest the bytes are 0x31, 34,
		// 0x04, 32 and then the digest, 36 bytes in all; single length bytes suffice because both
		// sizes are below 128.
		byte[] temp = new byte[md.length + 2 + 2];
		temp[0] = 0x31;
		temp[1] = ((byte)(md.length + 2));
		temp[2] = 0x04;
		temp[3] = ((byte)md.length);
		System.arraycopy(md, 0, temp, 4, md.length);
		byte[] messageDigest = new byte[KSOid.messageDigest.length + temp.length];
		System.arraycopy(KSOid.messageDigest, 0, messageDigest, 0, KSOid.messageDigest.length );
		System.arraycopy(temp, 0, messageDigest, 0 + KSOid.messageDigest.length , temp.length);
		messageDigest = der.SEQUENCE(messageDigest);
		
		byte[] authenticatedAttribute = new byte[contentType.length + signingTime.length + messageDigest.length];
		System.arraycopy(contentType, 0, authenticatedAttribute, 0, contentType.length);
		System.arraycopy(signingTime, 0, authenticatedAttribute, 0 + contentType.length, signingTime.length);
		System.arraycopy(messageDigest, 0, authenticatedAttribute, 0 + contentType.length + signingTime.length, messageDigest.length);
		// The returned bytes fit the authAttributes argument of the four-argument
		// EncodeSingedData, whose SignerInfo inserts them between the digest algorithm and the
		// encryption algorithm.
		authenticatedAttribute = der.CONTEXTSPECIFIC(authenticatedAttribute, (byte) 0);
		
		return authenticatedAttribute;
	}

	/*
	 * Signed-data Content
	 */
	public byte[] EncodeSingedData(byte[] src, byte[] cert, byte[] signature) throws KSException
	{
		if(src == null) {
			throw new KSException("src is null");
		}
		if(cert == null) {
			throw new KSException("cert is null");
		}
		
		// This is the outer ContentInfo: the signedData OID followed by the [0]-tagged SignedData,
		// all in one SEQUENCE. The signature must already be computed, because this path only
		// places it.
		byte[]contentType = KSOid.pkcs7SignedData;
		byte[] contentSrc = SignedData(src, cert, signature);
		contentSrc = der.CONTEXTSPECIFIC(contentSrc, (byte)0);		
		byte[] data = new byte[contentType.length + contentSrc.length];

		System.arraycopy(contentType, 0, data, 0, contentType.length );
		System.arraycopy(contentSrc, 0, data, 0 + contentType.length, contentSrc.length);		
		
		return der.SEQUENCE(data);
	}

	/*
	 * Signed-data Content with authenticated attributes
	 */
	public byte[] EncodeSingedData(byte[] src, byte[] cert, byte[] signature, byte[] authAttributes) 
		throws KSException
	{
		if(src == null) {
			throw new KSException("src is null");
		}
		if(cert == null) {
			throw new KSException("cert is null");
		}
		
		// Same layout as the three-argument form; only the SignerInfo differs, carrying
		// authAttributes.
		byte[]contentType = KSOid.pkcs7SignedData;
		byte[] contentSrc = SignedData(src, cert, signature, authAttributes);
		contentSrc = der.CONTEXTSPECIFIC(contentSrc, (byte)0);		
		byte[] data = new byte[contentType.length + contentSrc.length];

		System.arraycopy(contentType, 0, data, 0, contentType.length );
		System.arraycopy(contentSrc, 0, data, 0 + contentType.length, contentSrc.length);		
		
		return der.SEQUENCE(data);
	}

	/*
	 * Enveloped-Data Content
	 */
	public byte[] EncodeEnvelopedData(byte[] src, byte[] cert) throws KSException
	{
		if(src == null) {
			throw new KSException("src is null");
		}
		if(cert == null) {
			throw new KSException("cert is null");
		}
		
		// Building the envelope also generates a fresh mKey and mIv, so after this call those
		// fields hold the values of the newest envelope.
		byte[] contentType = KSOid.pkcs7EnvelopedData;
		byte[] contentSrc = EnvelopedData(src,cert);
		contentSrc = der.CONTEXTSPECIFIC(contentSrc, (byte) 0);
		byte[] data = new byte[contentType.length + contentSrc.length];

		System.arraycopy(contentType, 0, data, 0, contentType.length );
		System.arraycopy(contentSrc, 0, data, 0 + contentType.length, contentSrc.length);

		return der.SEQUENCE(data);
	}

	/*
	 * Decrypt Enveloped-Data Content
	 */
	public byte[] dEncodeEnvelopedData(byte[] src) throws KSException {
		int offset = 0;
		KSDerType op;
		
		// Offset moves past the SEQUENCE header only, so the children are then read in order from
		// inside it.
		op = der.dSEQUENCE(src, offset);
		offset += op.ret;
        
		// The content type must be envelopedData; any other OID throws, so signed data cannot be
		// decoded through this method.
		offset += dContentType(src, offset);

		op = der.dCONTEXTSPECIFIC(src, offset);
		offset += op.ret;

		// The [0] wrapper must report spec 0, otherwise decoding stops with an exception.
		if (op.spec != 0)
			throw new KSException("Tag is not constructed type");

		// This step unwraps the key and decrypts the content, filling mDecrypted, which is what
		// the method returns.
		offset += dEnvelopedData(src, offset);

		return mDecrypted;
	}

	/*
	 * ContentType(OID)
	 */
	public int dContentType(byte[] input, int pos) throws KSException
	{
		int offset = pos;
		
		// Compares the bytes at pos with the whole encoded OID, tag and length included, and
		// returns its full length so the caller skips it as one unit.
		if (der.byteCompare(input, offset, KSOid.pkcs7EnvelopedData, 0, KSOid.pkcs7EnvelopedData.length) != 0) {
			throw new KSException("Content type is not match");
		}
		offset += KSOid.pkcs7EnvelopedData.length;

		return offset - pos;
	}

	/*
	 * EnvelopedData
	 */
	public int dEnvelopedData(byte[] src, int pose) throws KSException
	{
		int offset = pose;
		KSDerType op = null;

		// SEQUENCE
		op = der.dSEQUENCE(src, offset);
		offset += op.ret;
		int pos = offset;
		offset += dVersion(src, pos, 0);
		offset += dRecipientInfos(src, offset);
		offset += dEncryptedContentInfo(src, offset);

		return offset - pose;
	}

	/*
	 * SignedData
	 */
	public byte[] SignedData(byte[] src, byte[] cert, byte[] signature) throws KSException
	{
		// Fields follow the order version, digestAlgorithms, contentInfo, the optional [0]
		// certificates and signerInfos. The certificate block is built only when mCertFlag is
		// non-zero.
		byte[] CERTIFICATES = null;
		byte[] VERSION = Version();
		byte[] DIGESTALGORITHMIDENTIFIERS = DigestAlgorithmIdentifiers();
		byte[] CONTENTINFO = ContentInfo(src);
		int certlen = 0;
		final boolean optional = mCertFlag != 0;
		if(optional) {
		    CERTIFICATES = der.CONTEXTSPECIFIC(cert, (byte) 0);
		    certlen = CERTIFICATES.length;
		}
			
		byte[] SIGNERINFOS = SignerInfos(src, cert, signature);
		byte[] result = new byte[VERSION.length + DIGESTALGORITHMIDENTIFIERS.length + CONTENTINFO.length
				+ certlen + SIGNERINFOS.length];
		
		System.arraycopy(VERSION, 0, result, 0, VERSION.length);
		System.arraycopy(DIGESTALGORITHMIDENTIFIERS, 0, result, 0 + VERSION.length, DIGESTALGORITHMIDENTIFIERS.length);
		System.arraycopy(CONTENTINFO, 0, result, 0 + VERSION.length + DIGESTALGORITHMIDENTIFIERS.length, CONTENTINFO.length);
		if(optional) {
		    System.arraycopy(CERTIFICATES, 0, result, 0 + VERSION.length + DIGESTALGORITHMIDENTIFIERS.length
                		            		 + CONTENTINFO.length, CERTIFICATES.length);
		}
		// certlen stays 0 when certificates are omitted, so signerInfos then follows contentInfo
		// directly and the total length still matches.
		System.arraycopy(SIGNERINFOS, 0, result, 0 + VERSION.length + DIGESTALGORITHMIDENTIFIERS.length + CONTENTINFO.length
				+ certlen, SIGNERINFOS.length);
		
		
		return der.SEQUENCE(result);
	}

	public byte[] SignedData(byte[] src, byte[] cert, byte[] signature, byte[] authAttributes) 
		throws KSException
	{
		byte[] CERTIFICATES = null;
		byte[] VERSION = Version();
		byte[] DIGESTALGORITHMIDENTIFIERS = DigestAlgorithmIdentifiers();
		byte[] CONTENTINFO = ContentInfo(src);
		int certlen = 0;
		final boolean optional = mCertFlag != 0;
		if(optional) {
		    CERTIFICATES = der.CONTEXTSPECIFIC(cert, (byte) 0);
		    certlen = CERTIFICATES.length;
		}
		
		// authAttributes must not be null, since SignerInfo reads its length.
		byte[] SIGNERINFOS = SignerInfos(src, cert, signature, authAttributes);
		byte[] result = new byte[VERSION.length + DIGESTALGORITHMIDENTIFIERS.length + CONTENTINFO.length
				+ certlen + SIGNERINFOS.length];
		
		System.arraycopy(VERSION, 0, result, 0, VERSION.length);
		System.arraycopy(DIGESTALGORITHMIDENTIFIERS, 0, result, 0 + VERSION.length, DIGESTALGORITHMIDENTIFIERS.length);
		System.arraycopy(CONTENTINFO, 0, result, 0 + VERSION.length + DIGESTALGORITHMIDENTIFIERS.length, CONTENTINFO.length);
		if(optional) {
		    System.arraycopy(CERTIFICATES, 0, result, 0 + VERSION.length + DIGESTALGORITHMIDENTIFIERS.length
	                			    					+ CONTENTINFO.length, CERTIFICATES.length);
		}
		System.arraycopy(SIGNERINFOS, 0, result, 0 + VERSION.length + DIGESTALGORITHMIDENTIFIERS.length + CONTENTINFO.length
				+ certlen, SIGNERINFOS.length);
		
		return der.SEQUENCE(result);
	}

	/*
	 * Version
	 */
	public byte[] Version()
	{
		// Version 1 is used for SignedData and SignerInfo, while the envelope structures call
		// Version(0).
		return Version(1);
	}

	/**
	 * Reads an INTEGER and throws unless its value equals version. The count it returns covers the
	 * whole INTEGER, since callers move straight on to the next field.
	 */
	public int dVersion(byte[] input, int pos, int version) throws KSException
	{
		int offset = pos;
		KSDerType op;
		op = der.dINTEGER(input, offset);
		if (op.num != version)
			throw new KSException("Invalid version");
		offset += op.ret;

		return offset - pos;
	}

	/**
	 * Skips an INTEGER without checking its value.
	 */
	public int dVersion(byte[] src, int pos) throws KSException
	{
		int offset = pos;
		KSDerType op;
		op = der.dINTEGER(src, offset);
		offset = offset + op.ret;

		return offset - pos;
	}

	/**
	 * Returns the value without moving any offset, so the caller's position is unchanged.
	 */
	public int getVersion(byte[] src, int pos) throws KSException
	{
		KSDerType op;
		op = der.dINTEGER(src, pos);

		return op.num;
	}

	/*
	 * DigestAlgorithmIdentifiers
	 */
	public byte[] DigestAlgorithmIdentifiers()
	{
		byte[] digestAlgorithm;
		
		if (algorithmFlag == sha2)
			digestAlgorithm = KSOid.digestAlgorithmSha2;
		else
			digestAlgorithm = KSOid.digestAlgorithmSha1;
		
		// Wraps the selected OID in a SET by hand with tag 0x31 and a single length byte, which
		// holds only while the OID encoding is shorter than 128 bytes.
		byte[] temp = new byte[digestAlgorithm.length + 2];
		temp[0] = 0x31;
		temp[1] = (byte) (digestAlgorithm.length);
		System.arraycopy(digestAlgorithm, 0, temp, 2, digestAlgorithm.length);

		return temp;
	}

	/*
	 * ContentInfo
	 */
	public byte[] ContentInfo(byte[] plainText)
	{
		// The content is carried inside the structure: the data OID, then [0] around an OCTET
		// STRING of plainText, all in one SEQUENCE.
		byte[] contentType = KSOid.pkcs7Data;				
		byte[] contents = der.OCTETSTRING(plainText);		
		contents = der.CONTEXTSPECIFIC(contents, (byte) 0);		
		byte[] temp = new byte[contentType.length + contents.length];
	
		System.arraycopy(contentType, 0, temp, 0, contentType.length );
		System.arraycopy(contents, 0, temp, 0 + contentType.length, contents.length);
	
		return der.SEQUENCE(temp);
	}


	/*
	 * SignerInfos
	 */
	public byte[] SignerInfos(byte[] src, byte[] cert, byte[] signature) throws KSException
	{
		// The SET holds exactly one SignerInfo.
		return der.SET(SignerInfo(src, cert, signature));
	}

	public byte[] SignerInfos(byte[] src, byte[] cert, byte[] signature, byte[] authAttributes) 
		throws KSException
	{
		return der.SET(SignerInfo(src, cert, signature, authAttributes));
	}

	/*
	 * SignerInfo
	 */
	public byte[] SignerInfo(byte[] src, byte[] cert, byte[] signature) throws KSException
	{
		// Fields in order are version 1, issuerAndSerialNumber taken from cert, the digest OID
		// matching algorithmFlag, the RSA encryption OID, and the signature as an OCTET STRING.
		byte[] version = Version();
		byte[] issuerAndSerialNumber = IssuerAndSerialNumber(cert);
		byte[] digestAlgorithm;
		
		if (algorithmFlag == sha2)
			digestAlgorithm = KSOid.digestAlgorithmSha2;
		else
			digestAlgorithm = KSOid.digestAlgorithmSha1;

		byte[] digestEncryptionAlgorithms = KSOid.RSAEncryption;		
		byte[] encryptedDigest = der.OCTETSTRING(signature);
		byte[] temp = new byte[version.length + issuerAndSerialNumber.length + digestAlgorithm.length +
				               digestEncryptionAlgorithms.length + encryptedDigest.length];
		
		System.arraycopy(version, 0, temp, 0, version.length);
		System.arraycopy(issuerAndSerialNumber, 0, temp, 0 + version.length, issuerAndSerialNumber.length);
		System.arraycopy(digestAlgorithm, 0, temp, 0 + version.length + issuerAndSerialNumber.length, digestAlgorithm.length);
		System.arraycopy(digestEncryptionAlgorithms, 0, temp, 0 + version.length + issuerAndSerialNumber.length + digestAlgorithm.length,
				         digestEncryptionAlgorithms.length);
		
		System.arraycopy(encryptedDigest, 0, temp, 0 + version.length + issuerAndSerialNumber.length + digestAlgorithm.length 
				                                   + digestEncryptionAlgorithms.length, encryptedDigest.length);
		return der.SEQUENCE(temp);
	}

	public byte[] SignerInfo(byte[] src, byte[] cert, byte[] signature, byte[] authAttributes) 
		throws KSException
	{
		byte[] version = Version();
		byte[] issuerAndSerialNumber = IssuerAndSerialNumber(cert);
		byte[] digestAlgorithm;
		
		if (algorithmFlag == sha2)
			digestAlgorithm = KSOid.digestAlgorithmSha2;
		else
			digestAlgorithm = KSOid.digestAlgorithmSha1;
		
		
		byte[] digestEncryptionAlgorithms = KSOid.RSAEncryption;		
		byte[] encryptedDigest = der.OCTETSTRING(signature);
		
		// authAttributes is copied as given, so it must already carry its [0] tag, as
		// EncodeAuthenticatedAttr returns it.
		byte[] temp = new byte[version.length + issuerAndSerialNumber.length + digestAlgorithm.length + 
		                       authAttributes.length + digestEncryptionAlgorithms.length + encryptedDigest.length];
		
		// index is the running write position, so each field lands directly after the previous
		// one.
		int index = 0;
		System.arraycopy(version, 0, temp, index, version.length); 	 index += version.length;
		System.arraycopy(issuerAndSerialNumber, 0, temp, index, issuerAndSerialNumber.length); index += issuerAndSerialNumber.length;
		System.arraycopy(digestAlgorithm, 0, temp, index, digestAlgorithm.length); 	index += digestAlgorithm.length;
		System.arraycopy(authAttributes, 0, temp, index, authAttributes.length);	index += authAttributes.length;
		System.arraycopy(digestEncryptionAlgorithms, 0, temp, index, 
															digestEncryptionAlgorithms.length); index += digestEncryptionAlgorithms.length;		
		System.arraycopy(encryptedDigest, 0, temp, index, encryptedDigest.length);
		
				                        
		return der.SEQUENCE(temp);
	}

	/*
	 * IssuerAndSerialNumber
	 */
	public byte[] IssuerAndSerialNumber(byte[] cert) throws KSException
	{
		// The issuer name and the serial number come from the certificate already DER-encoded, and
		// are joined in one SEQUENCE.
		KSX509Util x509util = new KSX509Util(cert);
		byte[] issuer = x509util.getIssuerDer();
		byte[] serial = x509util.getSerialNumberDer();
		byte[] temp = new byte[issuer.length + serial.length];

		System.arraycopy(issuer, 0, temp, 0, issuer.length);
		System.arraycopy(serial, 0, temp, 0 + issuer.length, serial.length);

		return der.SEQUENCE(temp);
	}

	public int dIssuerAndSerialNumber(byte[] src, int pos) throws KSException
	{

		int offset = pos;
		KSDerType op;

		// Skips the whole SEQUENCE, header (ret) plus content (len), without comparing it to any
		// certificate.
		op = der.dSEQUENCE(src, offset);
		offset += op.ret;
		offset += op.len;

		return offset - pos;
	}

	/*
	 * EnvelopedData
	 */
	public byte[] EnvelopedData(byte[] src, byte[] cert) throws KSException
	{
		// RecipientInfos is built before EncryptedContentInfo because it creates mKey, and
		// EncryptedContentInfo then creates mIv and encrypts with both. Swapping these calls would
		// encrypt with whatever mKey held before.
		byte[] version = Version(0);
		byte[] recipientInfos = RecipientInfos(cert);
		byte[] encryptedContentInfo = EncryptedContentInfo(src);
		byte[] temp = new byte[version.length + recipientInfos.length + encryptedContentInfo.length];
		
		System.arraycopy(version, 0, temp, 0, version.length );
		System.arraycopy(recipientInfos, 0, temp, 0 + version.length, recipientInfos.length);
		System.arraycopy(encryptedContentInfo, 0, temp, 0 + version.length + recipientInfos.length, encryptedContentInfo.length);

		return der.SEQUENCE(temp);
	}

	/*
	 * RecipientInfos
	 */
	public byte[] RecipientInfos(byte[] cert) throws KSException {
		// One recipient per envelope.
		return der.SET(RecipientInfo(cert));
	}

	public int dRecipientInfos(byte[] src, int pos) throws KSException
	{
		int offset = pos;
		KSDerType op;

		// Only the first RecipientInfo in the SET is read.
		op = der.dSET(src, offset);
		offset += op.ret;

		offset += dRecipientInfo(src, offset);

		return offset - pos;
	}

	/*
	 * Recipient Information
	 */
	public byte[] RecipientInfo(byte[] cert) throws KSException
	{
		// Version 0, issuerAndSerialNumber, the RSA OID as key algorithm, then the wrapped key;
		// calling EncryptedKey here is what sets mKey.
		byte[] version = Version(0);
		byte[] issuerAndSerialNumber = IssuerAndSerialNumber(cert);
		byte[] keyEncryptionAlgorithm = KSOid.RSAEncryption;
		byte[] encyptedKey = EncryptedKey(cert);
		byte[] temp = new byte[version.length + issuerAndSerialNumber.length + keyEncryptionAlgorithm.length + encyptedKey.length];
		
		System.arraycopy(version, 0, temp, 0, version.length);
		System.arraycopy(issuerAndSerialNumber, 0, temp, 0 + version.length, issuerAndSerialNumber.length);
		System.arraycopy(keyEncryptionAlgorithm, 0, temp, 0 + version.length + issuerAndSerialNumber.length, keyEncryptionAlgorithm.length);
		System.arraycopy(encyptedKey, 0, temp, 0 + version.length + issuerAndSerialNumber.length + keyEncryptionAlgorithm.length, encyptedKey.length);

		return der.SEQUENCE(temp);
	}

	public int dRecipientInfo(byte[] src, int pos) throws KSException
	{
		int offset = pos;
		KSDerType op;

		op = der.dSEQUENCE(src, offset);
		offset += op.ret;
		int pose = offset;
		// The version must be 0. Issuer and serial are skipped, and the key algorithm must match
		// the RSA OID byte for byte.
		offset += dVersion(src, pose, 0);
		offset += dIssuerAndSerialNumber(src, offset);

		if (der.byteCompare(src, offset, KSOid.RSAEncryption, 0, KSOid.RSAEncryption.length) != 0) {
			throw new KSException("Invalid KeyEncryptionAlgorithm");
		}
		offset += KSOid.RSAEncryption.length;

		offset += dEncryptedKey(src, offset);

		return offset - pos;
	}

	/*
	 * EncryptedKey
	 */
	private byte[] mKey = null, mIv = null;

	/**
	 * Draws a fresh 16-byte content key into mKey, encrypts it with pkcs1.RsaesPkcs1V15Encrypt
	 * under the certificate's public key, and returns the result as an OCTET STRING.
	 */
	public byte[] EncryptedKey(byte[] cert) throws KSException {
		KSRand rand = new KSRand();
		mKey = rand.getRandByte(16);

		KSX509Util x509util = new KSX509Util(cert);
		KSPkcs1PublicKey publicKey = x509util.getPkcs1PublicKey();

		KSPkcs1 pkcs1 = new KSPkcs1();
		byte[] enc = pkcs1.RsaesPkcs1V15Encrypt(publicKey, mKey);
		byte[] result = der.OCTETSTRING(enc);

		return result;
	}

	public int dEncryptedKey(byte[] src, int pos) throws KSException
	{
		int offset = pos;
		KSDerType op;

		op = der.dOCTETSTRING(src, offset);
		offset += op.ret;

		if (mPrivateKey == null) {
			throw new KSException("mPrivaetKey is null");
		}

		KSPkcs1 pkcs1 = new KSPkcs1();
		// Replaces mKey with the key unwrapped from the OCTET STRING contents by the static
		// private key; dEncryptedContent later decrypts with this key.
		mKey = pkcs1.RsaesPkcs1V15Decrypt(mPrivateKey, op.dest);

		return offset - pos;
	}

	/*
	 * EncryptedContentInfo
	 */
	public byte[] EncryptedContentInfo(byte[] src) throws KSException
	{
		byte[] contentType = KSOid.pkcs7Data;
		// ContentEncryptionAlgorithmIdentifier must run before EncryptedContent, since it
		// generates the mIv that the encryption reads; Java evaluates these statements in order.
		byte[] ContentEncryptionAlgorithmIdentifier = ContentEncryptionAlgorithmIdentifier();
		byte[] encryptedContent = EncryptedContent(src);
		byte[] temp = new byte[contentType.length + ContentEncryptionAlgorithmIdentifier.length + encryptedContent.length];

		System.arraycopy(contentType, 0, temp, 0, contentType.length );
		System.arraycopy(ContentEncryptionAlgorithmIdentifier, 0, temp, 0 + contentType.length, ContentEncryptionAlgorithmIdentifier.length);
		System.arraycopy(encryptedContent, 0, temp, contentType.length + ContentEncryptionAlgorithmIdentifier.length, encryptedContent.length);
		return der.SEQUENCE(temp);
	}

	public int dEncryptedContentInfo(byte[] src, int pos) throws KSException
	{
		int offset = pos;
		KSDerType op;

		op = der.dSEQUENCE(src, offset);
		offset += op.ret;

		// The encrypted content type must be data, otherwise decoding throws.
		if (der.byteCompare(src, offset, KSOid.pkcs7Data, 0, KSOid.pkcs7Data.length) != 0) {
			throw new KSException("contentType mismatch");
		}
		offset += KSOid.pkcs7Data.length;

		int pose = offset;
		offset += dContentEncryptionAlgorithmIdentifier(src, pose);
		offset += dEncryptedContent(src, offset);

		return offset - pos;
	}

	/*
	 * ContentEncryptionAlgorithmIdentifier
	 */
	public byte[] ContentEncryptionAlgorithmIdentifier()
	{
		// Writes the pbeWithSHA1AndSEED OID followed by a freshly generated 16-byte mIv as an
		// OCTET STRING parameter, so the IV travels with the ciphertext.
		byte[] algorithms = KSOid.pbeWithSHA1AndSEED;

		KSRand rand = new KSRand();
		mIv = rand.getRandByte(16);
		byte[] parameters = der.OCTETSTRING(mIv);
		byte[] temp = new byte[algorithms.length + parameters.length];

		System.arraycopy(algorithms, 0, temp, 0, algorithms.length);
		System.arraycopy(parameters, 0, temp, 0 + algorithms.length, parameters.length);

		return der.SEQUENCE(temp);
	}

	public int dContentEncryptionAlgorithmIdentifier(byte[] src, int pos) throws KSException
	{
		int offset = pos;
		KSDerType op;

		op = der.dSEQUENCE(src, offset);
		offset += op.ret;
		if (der.byteCompare(src, offset, KSOid.pbeWithSHA1AndSEED, 0, KSOid.pbeWithSHA1AndSEED.length) != 0) {
			throw new KSException("Not supported alogrithm");

		}
		offset += KSOid.pbeWithSHA1AndSEED.length;

		// The IV is copied out of the OCTET STRING contents, with its length taken from op.len;
		// dEncryptedContent decrypts with this mIv.
		op = der.dOCTETSTRING(src, offset);
		offset += op.ret;
		mIv = new byte[op.len];
		System.arraycopy(op.dest, 0, mIv, 0, op.len);

		return offset - pos;
	}

	/*
	 * EncryptedContent
	 */
	public byte[] EncryptedContent(byte[] plainText) throws KSException
	{
		KSSeed seed = new KSSeed();

		// The pad value equals the pad length. For a 20-byte input p is 16 - 4 = 12, giving 32
		// bytes whose last 12 are each 12; a 32-byte input gets a full extra block of sixteen 16s.
		int p = 16 - plainText.length % 16;
		byte[] temp = new byte[p + plainText.length];

		System.arraycopy(plainText, 0, temp, 0, plainText.length);

		for (int i = plainText.length; i < temp.length; i++)
			temp[i] = (byte) p;

		byte[] enc = seed.CBCEncrypt(temp, mIv, mKey);
		// The decoder reads this wrapper with dCONTEXTSPECIFIC and takes op.len bytes of
		// ciphertext right after the header.
		byte[] content = der.CONTEXTSPECIFIC0(enc, (byte) 0);
		
		return content;
	}

	public int dEncryptedContent(byte[] src, int pos) throws KSException
	{
		KSDerType op;

		int offset = pos;
		op = der.dCONTEXTSPECIFIC(src, offset);
		// The count returned covers the [0] header only, not the ciphertext after it.
		offset += op.ret;

		KSSeed seed = new KSSeed();

		byte[] temp = new byte[op.len];
		System.arraycopy(src, offset, temp, 0, op.len);
		temp = seed.CBCDecrypt(temp, mIv, mKey);

		// padding length is the last byte, read unsigned
		int tmp = temp[temp.length - 1] & 0xff;

		// A pad length above 16 throws; otherwise that many bytes are dropped, so 32 decrypted
		// bytes ending in 12 leave 20.
		if (tmp > 16)
			throw new KSException("Invalid padding length");

		int len = temp.length - tmp;

		mDecrypted = new byte[len];
		System.arraycopy(temp, 0, mDecrypted, 0, len);

		return offset - pos;
	}

	/**
	 * When non-zero, SignedData includes cert as [0] certificates; it starts at 1 and AddCert or
	 * OmitCert switch it.
	 */
	int mCertFlag = 1;
	
	public void AddCert(){  mCertFlag = 1; }
	public void OmitCert(){ mCertFlag = 0; }  
	
	/**
	 * Encodes a small INTEGER by hand as tag 2, length 1 and one value byte, so Version(0) gives
	 * 02 01 00; only the low byte of version is kept.
	 */
	public byte[] Version(int version)
	{
		byte[] temp = new byte[3];
		temp[0] = 2;
		temp[1] = 1;
		temp[2] = (byte) version;
		return temp;
	}
}
