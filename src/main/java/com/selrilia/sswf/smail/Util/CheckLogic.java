/*
 * Boolean input checks used by the validation code, none of which shows UI: non-empty tests for
 * plain fields, secure fields and strings, an exact equality test and an exact length test. A
 * two-key XOR text routine and pass-through helpers sit alongside.
 */
package com.selrilia.sswf.smail.Util;

import android.text.Editable;
import android.widget.EditText;

import com.selrilia.sswf.common.view.SecureEditText;

public class CheckLogic 
{
	/**
	 * For the secure field the plain dummy value from getDumyData is checked, not the encrypted
	 * data; a null view, a null value or an empty string gives false.
	 */
	public boolean checkEditText(SecureEditText view_)
	{
		if( view_ == null )
		{
			return false;
		}
		
		String text = view_.getDumyData();
		if( text == null )
		{
			return false;
		}
		
		if( text.toString().equals("") == true )
		{
			return false;
		}
		
		return true;
	}
	
	
	/**
	 * Lengths are compared first, then compareTo runs; the result is true only for identical
	 * strings. For example, "abc" vs "abd" pass both length tests and fail at compareTo. Both
	 * arguments must be non-null.
	 */
	public boolean checkEqual(String text1_, String text2_)
	{
		int nLen1 = text1_.length();
		int nLen2 = text2_.length();
		
		if( nLen1 > nLen2 )
		{
			return false;
		}
		
		if( nLen1 < nLen2 )
		{
			return false;
		}
		
		if( text1_.compareTo(text2_) != 0 )
		{
			return false;
		}
		
		return true;
	}
	
	
	public boolean checkEditText(EditText view_)
	{
		if( view_ == null )
		{
			return false;
		}
		
		Editable editable = view_.getText();
		if( editable.toString() == null )
		{
			return false;
		}
		
		if( editable.toString().equals("") == true )
		{
			return false;
		}
		
		return true;
	}
	
	public boolean checkString(String string_)
	{
		if( string_ == null )
		{
			return false;
		}
		
		if( string_.equals("") == true )
		{
			return false;
		}
		
		return true;
	}
	

	/**
	 * Compares only the length with nNumber: with nNumber 6, length 5 fails the first test, length
	 * 7 fails the second, and length 6 returns true.
	 */
	public boolean checkDigitNumber(String string_, int nNumber)
	{
		boolean bValid = true;
		
		int nTextLen = string_.length();
		
		if( nTextLen < nNumber )
		{
			return false;
		}
		
		if( nTextLen > nNumber  )
		{
			return false;
		}
		
		return bValid;
	}
	
    public static String decodeCheckLogicText(String a_string)
    {
        String obScurity = "";
        int nLen = a_string.length();
        char[] chArr = new char[nLen];
        // Same backward two-key XOR walk as the other routines, using '\110' for the last
        // character and '\016' for the one before, alternating.
        for( int i = nLen-1; (i>=0); --i ) 
        {                  
            char a = a_string.charAt(i);
            chArr[i] = (char)(a ^ '\110');                 
            if( --i < 0 ) break;                 
            a = a_string.charAt(i);
            chArr[i] = (char)(a ^ '\016');
        }
        obScurity = new String(chArr);
        return obScurity;
    }
		

	/**
	 * These helpers all return their argument unchanged.
	 */
	public static String F(String s) {
		return s;
	}

	public static String M(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}

	public static String decodeSymbol(String s) {
		return s;
	}

	public static String decodeText(String s) {
		return s;
	}
}
