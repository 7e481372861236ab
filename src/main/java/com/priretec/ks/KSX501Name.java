package com.priretec.ks;

/**
 * X.501 Name parse class.
 *
 * Name ::= CHOICE { -- only one possibility for now --
 *   rdnSequence  RDNSequence }
 *
 * RDNSequence ::= SEQUENCE OF RelativeDistinguishedName
 *
 * RelativeDistinguishedName ::=
 *   SET SIZE (1 .. MAX) OF AttributeTypeAndValue
 */

public class KSX501Name {

	KSDer der = new KSDer();

	int		nameLen;
	
	byte[]	dn		= null;			
	byte[]	cn		= null;	 			/* Common name */
	byte[][] ou		= new byte[10][]; 	/* Organization Unit */
	byte[] 	o 	= null;		/* O= */
	byte[]	c 		= null;		/* C= */    
	                
	int ouCount				= 0;
	public static final int OUMAX = 10;

	/**Constructor. Decode다.*/
	public KSX501Name(byte[] pData, int offset) throws KSException
	{
		int mOffset = 0;					// offset
		int totalLen = 0;					// total length for this function
		KSDerType dSeq = null; 				// decoding Sequence instance
		
		dSeq = der.dSEQUENCE(pData, offset);
		totalLen = dSeq.len;
		mOffset = offset + dSeq.ret;
				
		mOffset += dRelativeDistinguishedName(pData, mOffset, totalLen);
		setNameLen(mOffset - offset);
		
		encodeDn();	
	}

	public int dRelativeDistinguishedName(byte[] pData, int offset, int len) throws KSException
	{
		int mOffset = 0;					// offset
		int totalLen = 0;					// total length for this function
		int len2 = 0;
		
		while(true) {
			len2 = dRdnSequence(pData, offset + mOffset);
			mOffset += len2;
			
			if(mOffset >= len) break;
			if(mOffset < 0) break;
		}
		
		totalLen =  mOffset;
		
		return totalLen;
	}

	public int dRdnSequence(byte[] pData, int offset) throws KSException
	{
		int mOffset = 0;					// offset
		int totalLen = 0;					// total length for this function
		KSDerType dSet = null; 				// decoding Set instance
		KSDerType dSeq = null; 				// decoding Sequence instance

		dSet = der.dSET(pData, offset);
		mOffset = offset + dSet.ret;
		totalLen = dSet.ret + dSet.len;
		
		dSeq = der.dSEQUENCE(pData, mOffset);
		mOffset += dSeq.ret;

		
		if(der.byteCompare(KSOid.country, 0, pData, mOffset, KSOid.country.length) == 0) {
			mOffset += KSOid.country.length;
			this.c = dRdnVal(pData, mOffset);
			mOffset = mOffset + this.c.length + 2;
		}else if(der.byteCompare(KSOid.organizationName, 0, pData, mOffset, KSOid.organizationName.length) == 0) {
			mOffset += KSOid.organizationName.length;
			this.o = dRdnVal(pData, mOffset);
			mOffset = mOffset + this.o.length + 2;
		}else if(der.byteCompare(KSOid.organizationalUnit, 0, pData, mOffset, KSOid.organizationalUnit.length) == 0) {
			mOffset += KSOid.organizationalUnit.length;
			this.ou[this.ouCount] = dRdnVal(pData, mOffset);		
			mOffset = mOffset + this.ou[this.ouCount].length + 2;
			if( ++this.ouCount >= OUMAX ) throw new KSException("ou count is larger than 10");
		}else if(der.byteCompare(KSOid.commonName, 0, pData, mOffset, KSOid.commonName.length) == 0) {
			mOffset += KSOid.commonName.length;
			this.cn = dRdnVal(pData, mOffset);				
			mOffset = mOffset + this.cn.length + 2;
		}else{
			return totalLen;
		}
		
		return mOffset - offset;
	}

	public byte[] dRdnVal(byte[] DataBuf, int offset) throws KSException
	{
		int mOffset = 0;					// offset
		byte[] totalRes;
		
		byte tag = DataBuf[offset];
		mOffset++;
		
		switch(tag)
		{
			case 0x13:	/* PrintableString */
			case 0x0C: 	/* UTF8String */
				break;
			default: 
				throw new KSException("Invalid RDN tag");			
		}
		
		byte len = DataBuf[offset + mOffset];
		mOffset++;
		
		totalRes = new byte[len];
		System.arraycopy(DataBuf, offset + mOffset, totalRes, 0, len);
		
		return totalRes;
	}
	
	public void setNameLen(int len)
	{
		this.nameLen = len;
	}
	
	/** 전체 Name 길이를 반환한다.*/
	public int getNameLen()
	{
		return this.nameLen;
	}
	
	/**
	 * 전체 기본 CN, OU, O, C문자열을 반환한다. 
	 */
	public byte[] getDn(){
		return this.dn;
	}	
	
	/**
	 * CN 값을 반환한다. 
	 */
	public byte[] getCn(){
		return this.cn;
	}
	
	/**
	 * OU값들을 반환한다. 
	 */
	public byte[][] getOu(){
		return this.ou;
	}
	
	/**
	 * O 값을 반환한다. 
	 */
	public byte[] getO(){
		return this.o;
	}
	
	/** 
	 * C 값을 반환한다. 
	 */
	public byte[] getC(){
		return this.c;
	}
	
	/**
	 * CN, OU, O, C를 붙인 DN을 생성한다. 
	 */
	public void encodeDn() throws KSException
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("cn=");
		sb.append(this.cn != null ? new String(this.cn) : null);
		sb.append(',');
		for(int i = 0; i < this.ouCount ;i++){
			sb.append("ou=");
			sb.append(this.ou[i] != null ? new String(this.ou[i]) : null);
			sb.append(',');
		}
		sb.append("o=");
		sb.append(this.o != null ? new String(this.o) : null);
		sb.append(',');
		sb.append("c=");
		sb.append(this.c != null ? new String(this.c) : null);		
		
		this.dn = sb.toString().getBytes();
	}
}
