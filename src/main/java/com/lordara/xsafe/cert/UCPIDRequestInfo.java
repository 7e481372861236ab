/*
 * Encodes and decodes a request as an ASN.1 sequence of a version, nonce octets, a nested
 * UCPIDPersonInfo, a module-info sequence and a URL string. The decode steps mirror the encode
 * steps field for field. The module info nests a name, a vendor name and a version sequence whose
 * build and revision numbers sit under explicit tags 0 and 1. personInfoReq must be set before
 * encode or decode, since both call into it.
 */
package com.lordara.xsafe.cert;

import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.ASN1Tag;
import com.lordara.asn1.useful.ASN1Object;

public class UCPIDRequestInfo extends ASN1Object {
	public int version;
	public byte[] ucpidNonce;
	public UCPIDPersonInfo personInfoReq;
	public String moduleName;
	public String moduleVendorName;
	
	/**
	 * The defaults of 0 match what decode stores when a tagged version part is absent.
	 */
	public int moduleVersionMajor = 0;
	public int moduleVersionMinor = 0;
	public int moduleVersionBuild = 0;
	public int moduleVersionRevision = 0;
	
	public String ispUrlInfo;
	public final void encodeModuleInfo(ASN1Encoder enc) throws ASN1Exception
	{
		int id = enc.encodeSequence();
		
		enc.encodeUTF8String(moduleName);
		enc.encodeUTF8String(moduleVendorName);
		encodeVersionInfo(enc);
		
		enc.endOf(id);
		
	}
	
	public final void encodeVersionInfo(ASN1Encoder enc) throws ASN1Exception
	{
		int id = enc.encodeSequence();
		
		enc.encodeInteger(moduleVersionMajor);
		enc.encodeInteger(moduleVersionMinor);
		// Build and revision are always written, each inside its own explicit tag, while decode
		// also accepts them missing.
		int id1 = enc.encodeExplicit(ASN1Tag.makeExplicitTag(0));
		enc.encodeInteger(moduleVersionBuild);
		enc.endOf(id1);
		
		int id2 = enc.encodeExplicit(ASN1Tag.makeExplicitTag(1));
		enc.encodeInteger(moduleVersionRevision);
		enc.endOf(id2);
		
		enc.endOf(id);
	}
	
	@Override
	public void decode(ASN1Decoder dec) throws ASN1Exception {
		int scopeId = dec.decodeSequenceOf(); 
		
		version = dec.decodeIntegerAsInt();
		// Stores the decoded octets as they are, so a later encode writes the same bytes.
		ucpidNonce = dec.decodeOctetString();	
		// Decodes into the existing object, so setPersonInfoReq must run first; a null field
		// throws NullPointerException here.
		personInfoReq.decode(dec);
		decodeModuleInfo(dec);
		ispUrlInfo = dec.decodeUTF8String();
		
		dec.endOf(scopeId);
	}

	public final void decodeModuleInfo(ASN1Decoder dec) throws ASN1Exception
	{
		int scopeId = dec.decodeSequence();
		
		moduleName = dec.decodeUTF8String();
		moduleVendorName = dec.decodeUTF8String();
		decodeVersionInfo(dec);
		
		dec.endOf(scopeId);
		
	}
		
	public final void decodeVersionInfo(ASN1Decoder dec) throws ASN1Exception
	{
		int scopeId = dec.decodeSequence();
		
		moduleVersionMajor = dec.decodeIntegerAsInt();
		moduleVersionMinor = dec.decodeIntegerAsInt();
		
		// When nextIsOptional reports true for tag 0, nothing is read and build becomes 0.
		// Otherwise the explicit wrapper is opened, the integer read and the scope closed.
		if (dec.nextIsOptional(ASN1Tag.makeExplicitTag(0)) )
			moduleVersionBuild = 0;
		else
		{
			int scopeId2 = dec.decodeExplicit(ASN1Tag.makeExplicitTag(0));
			moduleVersionBuild  = dec.decodeIntegerAsInt();
			dec.endOf(scopeId2);
		}
		
		// Revision under tag 1 is handled the same way, and only after build, so the tags are read
		// in encode order.
		if (dec.nextIsOptional(ASN1Tag.makeExplicitTag(1)) )
			moduleVersionRevision = 0;
		else
		{
			int scopeId2 = dec.decodeExplicit(ASN1Tag.makeExplicitTag(1));
			moduleVersionRevision  = dec.decodeIntegerAsInt();
			dec.endOf(scopeId2);
		}
		
		dec.endOf(scopeId);
	}
	
	@Override
	public void encode(ASN1Encoder enc) throws ASN1Exception {
		// The field order here must match decode, or a decoded request will not read back the same
		// values.
		int scopeId = enc.encodeSequenceOf(); 

		enc.encodeInteger(version);
		enc.encodeOctetString(ucpidNonce);
		personInfoReq.encode(enc);
		encodeModuleInfo(enc);
		enc.encodeUTF8String(ispUrlInfo);
		enc.endOf(scopeId);
	}
	public void setIspUrlInfo(String ispUrlInfo) {
		this.ispUrlInfo = ispUrlInfo;
	}
	public void setModuleName(String moduleName) {
		this.moduleName = moduleName;
	}
	public void setModuleVendorName(String moduleVendorName) {
		this.moduleVendorName = moduleVendorName;
	}
	
	public void setModuleVersionBuild(int moduleVersionBuild) {
		this.moduleVersionBuild = moduleVersionBuild;
	}
	public void setModuleVersionMajor(int moduleVersionMajor) {
		this.moduleVersionMajor = moduleVersionMajor;
	}
	public void setModuleVersionMinor(int moduleVersionMinor) {
		this.moduleVersionMinor = moduleVersionMinor;
	}
	public void setModuleVersionRevision(int moduleVersionRevision) {
		this.moduleVersionRevision = moduleVersionRevision;
	}
	public void setPersonInfoReq(UCPIDPersonInfo personInfoReq) {
		this.personInfoReq = personInfoReq;
	}
	public void setUcpidNonce(byte[] ucpidNonce) {
		this.ucpidNonce = ucpidNonce;
	}
	public void setVersion(int version) {
		this.version = version;
	}
}
