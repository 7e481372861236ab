/*
 * Holds a set of revocation reason flags as a boolean array indexed by the reason constants, and
 * encodes and decodes that array as an ASN.1 bit string. Callers change the set through set,
 * unset, clear or setReasons. They read it through isAReason, getReason, getReasonAsInt,
 * getFirstReason or toString. decode replaces the array with whatever length the bit string
 * yields.
 */
package com.lordara.x509.extensions;

import com.lordara.asn1.ASN1BitString;
import com.lordara.asn1.ASN1Decoder;
import com.lordara.asn1.ASN1Encoder;
import com.lordara.asn1.ASN1Exception;
import com.lordara.asn1.ASN1Type;

import java.util.StringTokenizer;

public class ReasonFlags implements ASN1Type {

	public static final int UNUSED = 0; 
	public static final int KEY_COMPROMISE = 1;
	public static final int CA_COMPROMISE = 2;
	public static final int AFFILIATION_CHANGED = 3;
	public static final int SUPERSEDED = 4;
	public static final int CESSATION_OF_OPERATION = 5;
	public static final int CERTIFICATE_HOLD = 6;
	public static final int PRIVILEGE_WITHDRAWN = 7;
	public static final int AA_COMPROMISE = 8;
	private static final long serialVersionUID = -6942317272332608332L;

	/**
	 * Starts at nine entries, one per constant, but set and unset can grow it and decode replaces
	 * it, so its length can differ from nine.
	 */
	private boolean flags[] = null;
	
	public ReasonFlags()
	{
		flags = new boolean [9];
		clear ();
	}
	
	/**
	 * Resets each existing entry without shrinking the array, so a grown or decoded length is
	 * kept.
	 */
	public void clear()
	{
		for ( int i=0; i < flags.length; i++)
			flags [i] = false;
	}
	
	public boolean isClean()
	{
		for (int i = 0; i < flags.length; i++) {
			if ( flags[i] )
				return false;
		}
		return true;
	}
	
	/**
	 * Growing first lets an index past the current end be written. A new Java boolean array
	 * already holds false, so the fill loop writes false into slots that are false already.
	 */
	public void unset ( int reason )
	{
		if ( reason >= flags.length) {
			boolean new_flags [] = new boolean [reason + 1];
			System.arraycopy(flags, 0, new_flags, 0, flags.length);
			for (int i=flags.length; i < reason; i++)
				new_flags [i] = false;
			flags = new_flags;	
		}
		flags [reason] = false;
	}

	/**
	 * Grows the array like unset does: set(12) on nine entries yields thirteen entries, with only
	 * index 12 true among the new ones.
	 */
	public void set ( int reason )
	{
		if ( reason >= flags.length) {
			boolean new_flags [] = new boolean [reason + 1];
			System.arraycopy(flags, 0, new_flags, 0, flags.length);
			for (int i=flags.length; i < reason; i++)
				new_flags [i] = false;
			flags = new_flags;	
		}
		flags [reason] = true;
	}

	/**
	 * Indices past the end count as not set, so reads do not throw after decode shortens the
	 * array.
	 */
	public boolean isAReason ( int reason )
	{
		if ( reason >= flags.length)
			return false;
		return flags [reason] ;
	}


	/**
	 * Returns a copy, so callers cannot change the held flags through it.
	 */
	public boolean[] getReason() {
		return ( (boolean[]) flags.clone() );
	}

	/**
	 * Maps index 0 to bit 0x200 and each later index one bit lower. KEY_COMPROMISE alone gives
	 * 0x100 and AA_COMPROMISE alone gives 0x002. The mask reaches zero at index 10, so flags from
	 * there on add nothing.
	 */
	public int getReasonAsInt()
	{
		int recu = 0x0200;  
		int value = 0;
		for (int i=0; i < flags.length; i++){
			if ( flags [i])
				value |= recu;
			recu = recu >>> 1;
		}
		return value;
	}

	/**
	 * Returns the lowest set index, or 1 (KEY_COMPROMISE) when no flag is set, so an empty set and
	 * a lone key compromise give the same result.
	 */
	public int getFirstReason()
	{
		int i = 0;
		for (i=0; ( i < flags.length ) && !flags [i]; i++)
			;
		if ( i == flags.length)
			return 1;  // default key compromise
		return i;
	}
	
	@Override
	public void encode(ASN1Encoder enc) throws ASN1Exception {
		ASN1BitString bits = new ASN1BitString( );
		bits.setFromBooleanArray(flags, true);
		enc.encodeBitString( bits);
	}

	@Override
	public void decode(ASN1Decoder dec) throws ASN1Exception {
		// The new array's length follows the decoded bit string, which may be shorter or longer
		// than nine.
		flags = dec.decodeBitString().getAsBooleanArray();	
	}


	/**
	 * Clears first, so the string replaces the old set rather than adding to it. Tokens split on
	 * whitespace and commas and are matched case-insensitively against the constant names without
	 * underscores: "keyCompromise, superseded" sets indices 1 and 4. Unknown tokens and "unused"
	 * change nothing.
	 */
	public void setReasons( String reason )
	{
		StringTokenizer ts = new StringTokenizer ( reason, "\t\n\r\f, ");
		clear ();
		while (ts.hasMoreTokens()){
			String name = ts.nextToken ().toLowerCase ();
			if ( name.equals ("keycompromise")) 
				set ( ReasonFlags.KEY_COMPROMISE );
			else if ( name.equals ("cacompromise")) 
				set ( ReasonFlags.CA_COMPROMISE);
			else if ( name.equals ("affiliationchanged")) 
				set ( ReasonFlags.AFFILIATION_CHANGED);
			else if ( name.equals ("superseded")) 
				set ( ReasonFlags.SUPERSEDED);
			else if ( name.equals ("cessationofoperation")) 
				set ( ReasonFlags.CESSATION_OF_OPERATION);
			else if ( name.equals ("certificatehold")) 
				set ( ReasonFlags.CERTIFICATE_HOLD);
			else if ( name.equals ("privilegewithdrawn")) 
				set ( ReasonFlags.PRIVILEGE_WITHDRAWN);
			else if ( name.equals ("aacompromise")) 
				set ( ReasonFlags.AA_COMPROMISE);
		}
	}


	@Override
	public String toString()
	{
		StringBuffer sb = new StringBuffer (80);
		// Reads indices 0 to 8 through isAReason, so a shorter flags array is fine here.
		if ( isAReason (0) )
			sb.append("Unused, ");
		if ( isAReason (1)) 
			sb.append("Key Compromise, ");
		if ( isAReason (2)) 
			sb.append("CA Compromise, ");
		if ( isAReason (3)) 
			sb.append("Affiliation Changed, ");
		if ( isAReason (4)) 
			sb.append("Superseded, ");
		if ( isAReason (5)) 
			sb.append("Cessation Of Operation, ");
		if ( isAReason (6)) 
			sb.append("Cetificate Hold, ");
		if ( isAReason (7)) 
			sb.append("Privilege Withdrawn, ");
		// This text has no trailing separator, so when it comes last the strip below finds no
		// final space and leaves the text whole.
		if ( isAReason (8)) 
			sb.append("AA Compromise");
		// drop the trailing ", " separator
		if ( sb.length() > 0 && sb.charAt(sb.length()-1) == ' ')
			sb.delete(sb.length()-2, sb.length());
		return new String (sb);
	}
}
