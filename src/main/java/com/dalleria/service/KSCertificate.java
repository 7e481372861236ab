/*
 * Wraps an encoded X.509 certificate together with the path it came from. It adds a SHA-1
 * fingerprint and expiry checks to the parsing inherited from KSX509Util. The constructor passes
 * the bytes to the superclass, keeps them as given and hashes them once. The getters either return
 * those stored values or call the superclass and cache the answer in a field. Both expiry methods
 * read the inherited notAfter as two-digit year, month, day, hour, minute and second fields and
 * compare it with the current local time.
 */
package com.dalleria.service;

import com.package_.JsonKeyLookup;
import com.priretec.common.KSHex;
import com.priretec.ks.KSSha1;
import com.priretec.ks.KSX509Util;
import com.selrilia.sswf.core.util.ViewFinder;

import java.io.UnsupportedEncodingException;
import java.text.ParseException;
import java.util.GregorianCalendar;

public class KSCertificate extends KSX509Util {
	private byte certOrg[];
	/**
	 * SHA-1 digest of the certificate bytes, computed once in the constructor and never updated
	 * afterwards.
	 */
	private byte certHash[];
	private String path;
	
	private boolean isRevoke;
	private boolean isExpired;
	private boolean isAcceptable;
	
	private String subjectName;
	private String issuerName;
	private String policy;
	private String expiredTime;
	/**
	 * Last result of isExpiredTime(); it stays 0 until that method runs.
	 */
	private int isExpiredTime;
	
	public String getExpiredTime() throws ParseException{
		// Each call recomputes super.getDateAfter(3) and overwrites the cached value.
		expiredTime = super.getDateAfter(3);
		
		return expiredTime;
	}
	
	public boolean isAcceptable() {
		return isAcceptable;
	}

	/**
	 * Returns -1 once notAfter has passed, 0 when it is at most 31 days away, and 1 when it is
	 * further off. Example: an end date 10 days ahead differs from now by about 864,000,000 ms,
	 * which is under the 2,678,400,000 ms limit, so the result is 0.
	 */
	public int isExpiredTime() {
		int year = 0, month = 0, day = 0, hour = 0, minute = 0, second = 0;
		String rawDate = new String(super.notAfter);
		
		year 	= Integer.parseInt(JsonKeyLookup.decryptString("") + rawDate.substring(0, 2));
		// Calendar months are zero-based, so "03" becomes 2.
		month 	= Integer.parseInt(rawDate.substring(2, 4)) - 1;
		day 	= Integer.parseInt(rawDate.substring(4, 6));
		hour 	= Integer.parseInt(rawDate.substring(6, 8));
		minute 	= Integer.parseInt(rawDate.substring(8, 10));
		second 	= Integer.parseInt(rawDate.substring(10, 12));
		
		GregorianCalendar calendar = new GregorianCalendar(year, month, day);
		calendar.set(GregorianCalendar.HOUR_OF_DAY, hour);
		calendar.set(GregorianCalendar.MINUTE, minute);
		calendar.set(GregorianCalendar.SECOND, second);

		GregorianCalendar todayCal = new GregorianCalendar();
		
		long timeDiff = calendar.getTimeInMillis() - todayCal.getTimeInMillis();
		long maxExpireTime = 1000l * 60l * 60l * 24l * 31l;
		
		if(timeDiff >= 0){
			if(timeDiff > maxExpireTime)
				isExpiredTime = 1;	// max expired time
			else
				isExpiredTime = 0;	// acceptable expired time
		}else if(timeDiff < 0){
			isExpiredTime = -1;// certificate expired already
		}

		return isExpiredTime;
	}
	
	public boolean isExpired() {
		int year = 0, month = 0, day = 0, hour = 0, minute = 0, second = 0;
		String rawDate = new String(super.notAfter);
		
		year 	= Integer.parseInt(ViewFinder.decryptString("") + rawDate.substring(0, 2));
		month 	= Integer.parseInt(rawDate.substring(2, 4)) - 1;
		day 	= Integer.parseInt(rawDate.substring(4, 6));
		hour 	= Integer.parseInt(rawDate.substring(6, 8));
		minute 	= Integer.parseInt(rawDate.substring(8, 10));
		second 	= Integer.parseInt(rawDate.substring(10, 12));
		
		GregorianCalendar calendar = new GregorianCalendar(year, month, day);
		calendar.set(GregorianCalendar.HOUR_OF_DAY, hour);
		calendar.set(GregorianCalendar.MINUTE, minute);
		calendar.set(GregorianCalendar.SECOND, second);
		
		GregorianCalendar todayCal = new GregorianCalendar();
		
		// A notAfter equal to the current time is not after it, so that case counts as expired.
		boolean res = calendar.after(todayCal);
		isExpired = !res;
		
		return isExpired;
	}
	
	public boolean isRevoke() {
		return isRevoke;
	}

	public KSCertificate(byte[] cert, String path) throws Exception {
		super(cert);
		certOrg = cert;
		this.path = path;
		
		KSSha1 sha1 = new KSSha1();
		certHash = sha1.digest(cert);
	}

	public String getPath() {
		return path;
	}
	
	/**
	 * Any exception from the superclass lookup makes this return an empty string instead of
	 * throwing.
	 */
	@Override
	public String getPolicy(){
		try{
			policy = super.getPolicy();
		}catch(Exception e){
			if(path.indexOf(ViewFinder.decryptString("")) != -1)
			{
				policy = "";
			}
			else
			{
				policy = "";
			}
		}
		return policy;
	}
	
	public String getCertHashHex(){
		// Replaces every space in the encoded digest with a colon.
		return KSHex.encodeLowerSpace(certHash).replace(' ', ':');
	}
	
	public String getSubjectName(){
		subjectName = super.getSubjectNameOnly();
		return subjectName;
	}
	
	public void setRevoke(boolean rev) {
		this.isRevoke = rev;
	}
	
	/**
	 * Returns the same array that was passed to the constructor, so later changes to it show up
	 * here but not in certHash.
	 */
	public byte[] getCertArray() {
		return certOrg;
	}

	public String getIssuerName() {
		// On an encoding failure, the last cached issuerName is returned, or null if none was ever
		// cached.
		try {
			issuerName = super.getIssuerOrg();
		} catch (UnsupportedEncodingException e) { }
		return issuerName;
	}	
}
