/*
 * Form validation for input screens. Each check reads a field and tests it through CheckLogic or
 * Utils; on failure it shows an info confirm popup with a matching message through the shared
 * LibPopup. Secure keypad fields are checked either by their dummy value or, for birth date and
 * resident number, by decrypting their AES data with a key derived from the field's public key.
 * The checkJuminNull overloads have the opposite sense to the other checks: they return true when
 * the input is missing or invalid, and false when nopii_ skips them.
 */
package com.selrilia.sswf.smail.Util;

import android.content.Context;
import android.widget.EditText;

import com.melvivio.nfilter.util.NFAESEncryptor;
import com.package_.StringCipher;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.common.view.SecureEditText;
import com.selrilia.sswf.smail.openapi.KakaoUtil;

public class ValidataionManager 
{
	private Context mContext = null;
	private CheckLogic mCheckLogic = null;
	private LibPopup mPopup = null;
	
	/**
	 * The context is kept for string lookups and popups; LibPopup is fetched as a shared instance.
	 */
	public ValidataionManager(Context cotnext_)
	{
		mContext = cotnext_;
		mCheckLogic = new CheckLogic();
		mPopup = LibPopup.getInstance();
	}
	
	/**
	 * Returns true without reading the field when nopii_ is set.
	 */
	public boolean checkBirth(SBSecureEditText view_, boolean nopii_)
	{
		if( nopii_ == true )
		{
			return true;
		}

		NFAESEncryptor aesEncryptor = NFAESEncryptor.getInstance(  );

		// The key comes from getAESKey with the view's public key; the field's encrypted data is
		// then decrypted with it and trimmed.
		String inputBase64 = aesEncryptor.getAESKey( KakaoUtil.decode(""), view_.getPublicKey() );					

		String dumyData = null;
		try 
		{
			// Any decryption failure is swallowed and leaves dumyData null, which is then passed
			// to Utils.checkBirth as is.
			dumyData = aesEncryptor.decrypt(inputBase64.getBytes(), view_.getAesEncData().getBytes() ).trim();
		}
		catch (Exception e) 
		{
		}
		
		if( Utils.checkBirth( dumyData ) == false )
		{
			mPopup.CreateConfirm( mContext, mContext.getString(R.string.popup_title_info) , mContext.getString(R.string.valid_not_birth), null );
			return false;
		}	
		
		return true;		
	}
	
	public boolean checkAuthNumber(EditText view_)
	{
		if( mCheckLogic.checkEditText(view_ ) == false )
		{
			mPopup.CreateConfirm(mContext, mContext.getString(R.string.popup_title_info) , mContext.getString(R.string.valid_not_input_auth), null );
			return false;
		}

		String dumyData = view_.getText().toString();

		// The auth code must be exactly 6 characters long; for example, "12345" shows the
		// digit-count message.
		if( mCheckLogic.checkDigitNumber( dumyData, 6 ) == false )
		{
			mPopup.CreateConfirm(mContext, mContext.getString(R.string.popup_title_info) , mContext.getString(R.string.valid_not_digit_auth), null );
			return false;
		}

		return true;
	}

	/**
	 * Inverted result: true means the field is empty and a popup was shown, while false means a
	 * value is present or the check was skipped through nopii_.
	 */
	public boolean checkJuminNull(EditText view_, boolean nopii_)
	{
		
		if( nopii_ == true )
		{
			return false;
		}

		if( mCheckLogic.checkEditText(view_ ) == false )
		{
			mPopup.CreateConfirm(mContext, mContext.getString(R.string.popup_title_info) , mContext.getString(R.string.valid_not_jumin), null );
			return true;
		}
		
		return false;
	}
	
	/**
	 * Checks run in order and stop at the first failure: both fields non-empty, then each dummy
	 * value exactly 6 characters long, then the encrypted forms compared.
	 */
	public boolean checkLockPasswd(SecureEditText passwd_, SecureEditText passwd_conf_)
	{
		if( mCheckLogic.checkEditText( passwd_ ) == false )
		{
			mPopup.CreateConfirm(mContext, mContext.getString(R.string.popup_title_info) , mContext.getString(R.string.valid_not_input_pw), null );
			return false;
		}

		if( mCheckLogic.checkEditText( passwd_conf_ ) == false )
		{
			mPopup.CreateConfirm(mContext, mContext.getString(R.string.popup_title_info) , mContext.getString(R.string.valid_not_input_pw), null );
			return false;
		}
		
		String dumyData1 = passwd_.getDumyData();
		String dumyData2 = passwd_conf_.getDumyData();
		
		if( mCheckLogic.checkDigitNumber( dumyData1, 6 ) == false )
		{
			mPopup.CreateConfirm(mContext, mContext.getString(R.string.popup_title_info) , mContext.getString(R.string.valid_not_digit_pw), null );
			return false;
		}
		
		if( mCheckLogic.checkDigitNumber( dumyData2, 6 ) == false )
		{
			mPopup.CreateConfirm(mContext, mContext.getString(R.string.popup_title_info) , mContext.getString(R.string.valid_not_digit_pw), null );
			return false;
		}
		
		// Equality is tested on getAesEncData rather than on the dummy values, so the two fields
		// must produce identical encrypted strings.
		if( mCheckLogic.checkEqual( passwd_.getAesEncData(), passwd_conf_.getAesEncData() ) == false )
		{
			mPopup.CreateConfirm(mContext, mContext.getString(R.string.popup_title_info) , mContext.getString(R.string.valid_not_equal_pw), null );
			return false;
		}
		
		return true;
	}
	
	/**
	 * Same inverted sense as the EditText overload, but here the value is decrypted and tested
	 * with Utils.checkJumin, so a number that is present but invalid also returns true.
	 */
	public boolean checkJuminNull(SBSecureEditText view_, boolean nopii_)
	{
		if( nopii_ == true )
		{
			return false;
		}

		NFAESEncryptor aesEncryptor = NFAESEncryptor.getInstance(  );

		String inputBase64 = aesEncryptor.getAESKey( StringCipher.decode(""), view_.getPublicKey() );					

		String dumyData = null;
		try 
		{
			dumyData = aesEncryptor.decrypt(inputBase64.getBytes(), view_.getAesEncData().getBytes() ).trim();
		}
		catch (Exception e) 
		{
		}
		

		if( Utils.checkJumin(dumyData) == false )
		{
			mPopup.CreateConfirm(mContext, mContext.getString(R.string.popup_title_info) , mContext.getString(R.string.valid_not_jumin), null );
			return true;
		}		
		
		return false;
	}
	
    /**
     * Backward two-key XOR walk like the other routines, using '\163' for the last character and
     * '\023' for the one before.
     */
    public static String decodeValidationText(String a_string)
    {
        String obScurity = "";
        int nLen = a_string.length();
        char[] chArr = new char[nLen];
        for( int i = nLen-1; (i>=0); --i ) 
        {                  
            char a = a_string.charAt(i);
            chArr[i] = (char)(a ^ '\163');                 
            if( --i < 0 ) break;                 
            a = a_string.charAt(i);
            chArr[i] = (char)(a ^ '\023');
        }
        obScurity = new String(chArr);
        return obScurity;
    }

	/**
	 * These helpers return their argument unchanged.
	 */
	public static String M(String s) {
		return s;
	}

	public static String a(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}

	public static String decodeText(String s) {
		return s;
	}
}
