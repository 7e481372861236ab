/*
 * Wraps the DER bytes of one X.509 certificate, which the KSX509Util superclass parses, together
 * with the folder the certificate was loaded from. The name and policy getters read from the
 * superclass and also store the result in fields, so those fields hold values only after the
 * getter has run. Both expiry checks read the superclass's notAfter field as YYMMDDHHMMSS text and
 * compare it with the device clock. The revocation flag is only what setRevoke last stored.
 */
package com.dalleria.ks;

import com.priretec.ks.KSException;
import com.priretec.ks.KSX509Util;

import java.io.UnsupportedEncodingException;
import java.util.Calendar;
import java.util.GregorianCalendar;

public class KSCertificate extends KSX509Util{
	
	/**
	 * Certificate folder with no file name; the loaders append /signCert.der to it to read the
	 * certificate again.
	 */
	private String path;

	private String subjectName;
	private String issuerName;
	private String expiredTime;
	private String policy;
	private boolean isExpired;
	private boolean isAcceptable;
	private boolean isRevoke;
	private byte[] certByteArray;
	private int isExpiredTime;

	/**
	 * The superclass parses the bytes and may throw KSException; the same array reference is kept
	 * and returned by getCertArray.
	 */
	public KSCertificate(byte[] cert,String path) throws KSException {
		super(cert);
		this.certByteArray = cert;
		this.path = path;
	}
	
	public String getPath(){
		return this.path;
	}
	
	@Override
	public String getPolicy() throws KSException {
		return this.policy = super.getPolicy();
	}
	
	public String getSubjectName() throws UnsupportedEncodingException {
		return this.subjectName = super.getSubjectCn();
	}

	public String getIssuerName() throws UnsupportedEncodingException {
		return this.issuerName = super.getIssuerOrg();
	}

	public String getExpiredTime() {
		return this.expiredTime = new String(notAfter);
	}

	public boolean isExpired() {
		String validTime = new String(notAfter);

		// The two-digit year is prefixed with "20", and the month is lowered by one because
		// Calendar months count from 0; text shorter than 12 characters throws here.
		int year =  Integer.parseInt("20"+validTime.substring(0, 2));
		int month = Integer.parseInt(validTime.substring(2, 4)) - 1;
		int day = Integer.parseInt(validTime.substring(4, 6));
		int hour = Integer.parseInt(validTime.substring(6, 8));
		int min = Integer.parseInt(validTime.substring(8, 10));
		int sec = Integer.parseInt(validTime.substring(10, 12));

		// Built in the default time zone with milliseconds at zero, so the expiry is read as local
		// device time.
		GregorianCalendar gc = new GregorianCalendar(year, month, day);
		gc.set(Calendar.HOUR_OF_DAY, hour);
		gc.set(Calendar.MINUTE, min);
		gc.set(Calendar.SECOND, sec);

		Calendar now = new GregorianCalendar();

		// An expiry exactly equal to now counts as expired.
		if (gc.after(now))
			return this.isExpired = false;
		else
			return this.isExpired = true;
	}
	
	public boolean isAcceptable(){
 
		return this.isAcceptable;
	}
	
	public int isExpiredTime() {
		String validTime = new String(notAfter);

		int year =  Integer.parseInt("20"+validTime.substring(0, 2));
		int month = Integer.parseInt(validTime.substring(2, 4)) - 1;
		int day = Integer.parseInt(validTime.substring(4, 6));
		int hour = Integer.parseInt(validTime.substring(6, 8));
		int min = Integer.parseInt(validTime.substring(8, 10));
		int sec = Integer.parseInt(validTime.substring(10, 12));

		GregorianCalendar gc = new GregorianCalendar(year, month, day);
		gc.set(Calendar.HOUR_OF_DAY, hour);
		gc.set(Calendar.MINUTE, min);
		gc.set(Calendar.SECOND, sec);

		Calendar now = new GregorianCalendar();

		long leftTime = gc.getTimeInMillis() - now.getTimeInMillis();
		
		if(leftTime >= 0)
		{
			// 31 days is 2,678,400,000 ms, which is more than Integer.MAX_VALUE, so long literals
			// are used; more than that left gives 1, zero up to 31 days gives 0, and a past expiry
			// gives -1.
			if( leftTime > (1000L*60L*60L*24L*31L) )
				this.isExpiredTime = 1;
			else
				this.isExpiredTime = 0;
		}
		else if(leftTime < 0)
		{
			this.isExpiredTime = -1;
		}
		
		return this.isExpiredTime;

	}

	public String getIssuerCn() throws UnsupportedEncodingException {
		this.issuerName = super.getIssuerDn(); //cn=aa,ou=bb,o=cc
		// Takes the value of the first comma-separated component, so a value containing a comma or
		// '=' is cut short, and a first component without '=' throws.
		String[] parts = issuerName.split("\\,");
		String[] part = parts[0].split("\\="); //\\로 \를 escape 
		return part[1];
	}
	
	public boolean isRevoke(){
		return this.isRevoke ;
	}
	
	public void setRevoke(boolean revoke){
		this.isRevoke = revoke;
	}
	
	public byte[] getCertArray() {
		return this.certByteArray;
	}
}
