/*
 * Turns the fields decoded by KSX509 into strings and byte arrays for callers. It gives hex text
 * for the serial number and public key, DN text built from KSX501Name parts, reformatted validity
 * dates, and values taken from the parsed extensions. The encode field, utf-8 by default, is the
 * charset that the name getters without a charset argument pass on. Changing it with setEncode
 * affects only later calls. Most overloads forward to a shared builder (getDn, getOu, getCn,
 * getDateBefore, getDateAfter), using ',' as the default separator and 0 as the default date type.
 */
package com.priretec.ks;

import com.priretec.common.KSHex;
import com.priretec.common.KSUtil;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class KSX509Util extends KSX509
{
	public String encode = "utf-8";

	public KSX509Util()
	{
	}

	public KSX509Util(byte[] der) throws KSException
	{
		super(der);
	}

	public void setEncode(String encode)
	{
		this.encode = encode;
	}

	public String getEncode()
	{
		return encode;
	}

	public String getVersion()
	{

		// Puts 'V' in front of the stored version value, so a version of 3 gives "V3".
		return new String(new StringBuffer("V").append(version).toString());
	}

	public String getSerialNumberHex()
	{
		return KSHex.encodeLowerSpace(serialNumberByte);
	}

	public String getSerialNumberInt()
	{
		return new StringBuffer().append(serialNumber).toString();
	}

	public String getSignatureAlgorithm()
	{
		return signatureAlgorithm;
	}

	public String getIssuerDn() throws UnsupportedEncodingException
	{
		return getDn(issuer, encode, ",");
	}

	public String getIssuerDn(String encode)
			throws UnsupportedEncodingException
	{
		return getDn(issuer, encode, ",");
	}

	public String getIssuerDn(String splitStr, String encode)
			throws UnsupportedEncodingException
	{
		return getDn(issuer, encode, splitStr);
	}

	public String getDn(KSX501Name x501Name, String encode, String splitStr)
			throws UnsupportedEncodingException
	{
		// Builds cn, then each ou from the last array entry down to the first, then o, then c,
		// with splitStr after every part except c. For cn "A", ou {"x","y"}, o "B", c "ZZ" and
		// ",", the result is "cn=A,ou=y,ou=x,o=B,c=ZZ".
		StringBuffer buf = new StringBuffer();
		buf.append(new StringBuffer("cn=").append(
				new String(x501Name.cn, encode)).append(splitStr)
				.toString());
		// ouCount bounds the loop, so any ou entries beyond ouCount are ignored.
		for (int i = x501Name.ouCount - 1; i >= 0; i--)
		{
			buf.append(new StringBuffer("ou=").append(
					new String(x501Name.ou[i], encode)).append(splitStr)
					.toString());
		}
		buf.append(new StringBuffer("o=").append(
				new String(x501Name.o, encode)).append(splitStr).toString());
		buf.append(new StringBuffer("c=").append(new String(x501Name.c, encode))
				.toString());
		return buf.toString();
	}

	public String getNotBefore() throws ParseException
	{
		return getDateBefore(0);
	}

	public String getNotBefore(int type) throws ParseException
	{
		return getDateBefore(type);
	}

	public String getNotAfter() throws ParseException
	{
		return getDateAfter(0);
	}

	public String getNotAfter(int type) throws ParseException
	{
		return getDateAfter(type);
	}

	public String getDateAfter(int type) throws ParseException
	{
		// type picks the output. 0 returns the stored text unchanged, 1 to 3 select patterns
		// passed to getInnerDate, and any other value returns an empty string.
		if (type == 0)
			return new String(notAfter);
		else if (type == 1)
			return getInnerDate(new String(notAfter), "yyyy.MM.dd");
		else if (type == 2)
			return getInnerDate(new String(notAfter),
					"yyyy.MMMMM.dd GGG hh:mm aaa");
		else if (type == 3)
			return getInnerDate(new String(notAfter), "yyyy.MM.dd HH:mm");
		else
			return "";
	}

	public String getDateBefore(int type) throws ParseException
	{
		// Uses the same type values as getDateAfter, applied to notBefore.
		if (type == 0)
			return new String(notBefore);
		else if (type == 1)
			return getInnerDate(new String(notBefore), "yyyy.MM.dd");
		else if (type == 2)
			return getInnerDate(new String(notBefore),
					"yyyy.MMMMM.dd GGG hh:mm aaa");
		else if (type == 3)
			return getInnerDate(new String(notBefore), "yyyy.MM.dd HH:mm");
		else
			return "";
	}

	public String getInnerDate(String dateStr, String pattern)
			throws ParseException
	{
		Calendar calendar = Calendar.getInstance(Locale.KOREA);
		int len = dateStr.length();
		// Treats the input as a two-digit-year yyMMddHHmmssZ text. Prepending "20" makes the year
		// four digits, and dropping the final character, the trailing Z, leaves text that matches
		// yyyyMMddHHmmss.
		dateStr = new StringBuffer("20").append(dateStr.substring(0, len))
				.toString();
		dateStr = dateStr.substring(0, dateStr.length() - 1);

		// Parses in the JVM's default time zone, because no zone is set on this formatter.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
		Date date = sdf.parse(dateStr);
		calendar.setTime(date);
		// Moves the instant forward by nine hours before formatting; an input hour of 12 prints as
		// 21:00 with type 3.
		date.setTime(date.getTime() + (1000 * 60 * 60 * 9));
		calendar.setTime(date);
		// The Korean locale controls the month name, era and am/pm marker that type 2 prints.
		SimpleDateFormat sdf1 = new SimpleDateFormat(pattern, Locale.KOREA);
		return sdf1.format(calendar.getTime());
	}

	public int getRemain()
	{

		// Formats the current time in GMT in the same yyMMddHHmmssZ shape as notAfter, so
		// KSUtil.diffTime gets two strings of the same form; the unit and sign of the result come
		// from diffTime.
		SimpleDateFormat sdf = new SimpleDateFormat("yyMMddHHmmss'Z'");
		sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
		return KSUtil.diffTime(sdf.format(new Date()).getBytes(), notAfter);
	}

	public String getSubjectCn() throws UnsupportedEncodingException
	{
		return getCn(subject, encode);
	}

	public String getSubjectCn(String encode)
			throws UnsupportedEncodingException
	{
		return getCn(subject, encode);
	}

	public String getCn(KSX501Name x501Name, String encode)
			throws UnsupportedEncodingException
	{
		return new String(x501Name.cn, encode);
	}

	public String getSubjectOu() throws UnsupportedEncodingException
	{
		String ou = getOu(subject, encode, ",");

		// Drops the last character, which is the trailing ',' that getOu leaves after the final
		// ou; with no ou entries the empty string comes back as is. The overloads with explicit
		// arguments keep the trailing separator.
		return ou.length() == 0 ? ou : ou.substring(0, ou.length() - 1);
	}

	public String getSubjectOu(String encode)
			throws UnsupportedEncodingException
	{
		return getOu(subject, encode, ",");
	}

	public String getSubjectOu(String encode, String splitStr)
			throws UnsupportedEncodingException
	{
		return getOu(subject, encode, splitStr);
	}

	public String getOu(KSX501Name x501Name, String encode, String splitStr)
			throws UnsupportedEncodingException
	{
		StringBuffer buf = new StringBuffer();
		// Uses the same reverse order as getDn, but every entry here, the last one included, is
		// followed by splitStr.
		for (int i = x501Name.ouCount - 1; i >= 0; i--)
		{
			buf.append(new StringBuffer("ou=").append(
					new String(x501Name.ou[i], encode)).append(splitStr)
					.toString());
		}
		return buf.toString();
	}

	public String getSubjectDn() throws UnsupportedEncodingException
	{
		return getDn(subject, encode, ",");
	}

	public String getSubjectDn(String encode)
			throws UnsupportedEncodingException
	{
		return getDn(subject, encode, ",");
	}

	public String getSubjectDn(String encode, String splitStr)
			throws UnsupportedEncodingException
	{
		return getDn(subject, encode, splitStr);
	}

	public String getSubjectPublicKey()
	{
		return KSHex.encodeLowerSpace(subjectPublicKey);
	}

	public byte[] getSubjectPublicKeyDer()
	{
		// Returns the stored array itself, so a caller that changes it changes this object's key
		// bytes.
		return subjectPublicKey;
	}

	public KSPkcs1PublicKey getPkcs1PublicKey() throws KSException
	{
		return new KSPkcs1PublicKey(subjectPublicKey);
	}

	// 정책사상..
	public String getPolicyCode()
	{
		// Needs a parsed certificate-policies extension; when none was decoded,
		// extension.certificatePolicies is null and this dereference throws NullPointerException.
		return KSHex.encodeLowerSpace(extension.certificatePolicies.policyIdentifier);
	}

	public String getPolicy() throws KSException
	{
		byte[] policyIdentifier = extension.certificatePolicies.policyIdentifier;
		// Compares the policy identifier against each known constant in turn and returns the label
		// of the first match. Several identifiers share a label, and any identifier not listed
		// gets the final, general label.
		if (KSDer.byteCompare(policyIdentifier, KSOid.PolicyZenbevexPersonal) == 0)
			return new String("범용개인");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicyZenbevexBankInsur) == 0)
			return new String("은행개인");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicyZenbevexLimitedUsage) == 0)
			return new String("용도제한용");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicyZenbevexCreditCard) == 0)
			return new String("신용카드");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicySignkoreaSpecialPerson) == 0)
			return new String("스페셜 개인");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicySignkoreaPubPerson) == 0)
			return new String("범용개인");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicySignkoreaPubBiz) == 0)
			return new String("범용기업");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicySignkoreaBankInsur) == 0)
			return new String("증권/보험용");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicySignkoreaCreditCard) == 0)
			return new String("신용카드");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicySignkoreaSilverPerson) == 0)
			return new String("실버 개인");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicySigngatePubBiz) == 0)
			return new String("범용기업");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicySigngatePubPerson) == 0)
			return new String("범용개인");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicySigngateBankPerson) == 0)
			return new String("은행개인");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicySigngateBankLow) == 0)
			return new String("은행법인");
		else if (KSDer.byteCompare(policyIdentifier,
				KSOid.PolicySigngateCreditCard) == 0)
			return new String("신용카드");
		else
			return new String("일반인증");
	}

	/**
	 * 인증서 발급기관명(O) 을 리턴하는 메소드.
	 */
	public String getIssuerOrg() throws UnsupportedEncodingException
	{
		return getOrg(issuer);
	}

	/**
	 * 인증서 가입자명 (O) 을 리턴하는 메소드.
	 */
	public String getSubjectOrg() throws UnsupportedEncodingException
	{
		return getOrg(subject);
	}

	/**
	 * 기관명(O)을 리턴하는 메소드.
	 */
	public String getOrg(KSX501Name x501Name) throws UnsupportedEncodingException
	{
		// Decodes with the platform's default charset, not the encode field used by the other name
		// getters.
		return new String(x501Name.o);
	}

	/**
	 * 인증서 발급기관 이름을 DER 코드형식으로 리턴하는 메소드.
	 */
	public byte[] getIssuerDer()
	{
		return issuerDer;
	}

	/**
	 * 가입자 이름을 DER 코드형식으로 리턴하는 메소드.
	 */
	public byte[] getSubjectDer()
	{
		return subjectDer;
	}

	/**
	 * 일련번호를 DER 코드형식으로 리턴하는 메소드.
	 */
	public byte[] getSerialNumberDer()
	{
		return serialNumberDer;
	}

	public byte[] getSubjectAltName()
	{
		// Null when the certificate had no subjectAltName extension.
		return extension.subjectAltName;
	}

// subjectAltName 의 마지막 20바이트를 VID 값으로 리턴한다.
    public byte[] getVidMsg(){

        byte[] tmpSubAltName = getSubjectAltName();
        if (tmpSubAltName == null || tmpSubAltName.length < 20)
            return null;
        byte[] vid_msg = new byte[20];
        // Copies the tail into a new array; a 50-byte subjectAltName gives bytes 30 through 49.
        System.arraycopy(tmpSubAltName, tmpSubAltName.length - 20, vid_msg, 0, 20);
        return vid_msg;

    }

// 가입자 이름 뒤에 괄호로 붙은 부가정보를 떼고 이름만 리턴한다.
    public String getSubjectNameOnly() {

        // Decodes cn through KSUtil.utf8_2_uni instead of the encode field, so setEncode has no
        // effect here.
        char[] utfsubjcn = KSUtil.utf8_2_uni(subject.cn, subject.cn.length);
        String utfsubjcn_str = new String(utfsubjcn);
        int leftStrFindIdx = utfsubjcn_str.indexOf("(");

        // Only the first '(' counts, and everything before it is kept as is. "Name(extra)" gives
        // "Name", and a cn without '(' comes back whole.
        if(leftStrFindIdx < 0){
            return  utfsubjcn_str.substring(0);
        }else{
            return  utfsubjcn_str.substring(0, leftStrFindIdx);
        }

	}

}
