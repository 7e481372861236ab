package com.selrilia.sswf.smail.Util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;

public class BGChanger {
	public static final String KEY_BG = "KEY_BG";
	public static final int BG_MAX_COUNT = 5;	
	
	private UsePreference m_Preference = null;
	
	public BGChanger(Context context) {
		m_Preference = new UsePreference();
		m_Preference.LoadConfig(context);
		
	}
	
	public int getBGResourceIndex() {
		return m_Preference.getIntValue(KEY_BG, 0);
	}

	public void setBGResourceIndex(int nResIndex) {
		m_Preference.setIntValue(KEY_BG, nResIndex);
	}


	public void setBackgound(ViewGroup topLayout) {
				
		int bg_index = getBGResourceIndex();
		int layout_BG = getConvertIndexToResId(bg_index);
				
		topLayout.setBackgroundResource(layout_BG);
	}

	
	/**
	 * @param strEnc String data to be decoded (XOR with alternating keys, from the end)
	 * @return decoded String data
	 */
	public static String decryptString(String strEnc) {
		
		char[] cTextEnc = strEnc.toCharArray();
		char[] cTextOut = new char[cTextEnc.length];
		
		for ( int i = cTextEnc.length - 1; i >= 0; i-- ){
			   
			   cTextOut[i] = (char) (cTextEnc[i] ^ 31);
			   i--;   
			   if ( i < 0 )
				   break;
			   cTextOut[i] = (char) (cTextEnc[i] ^ 58);
		}
		
		return new String( cTextOut );
	}

	/**
	 * @param nResIndex index of Resource Image
	 * @return drawable resource id of the background image
	 */
	public int getConvertIndexToResId(int nResIndex) {
		
		// 저장되는 값이랑, resource 이미지랑 매핑
		// index 0 : (smail_main_bg_01)
		// index 1 : (smail_main_bg_02)
		// index 2 : (smail_main_bg_03)
		// index 3 : (smail_main_bg_04)
		// index 4 : (smail_main_bg_05)

		switch(nResIndex) {
		case 1:
			return R.drawable.smail_main_bg_02;
		case 2:
			return R.drawable.smail_main_bg_03;
		case 3:
			return R.drawable.smail_main_bg_04;
		case 4:
			return R.drawable.smail_main_bg_05;		

		case 0:
		default:
			return R.drawable.smail_main_bg_01;
		}
		
	}

	public void setBackgound(View activity) {
		
	}

	public static String M(String s) {
		return s;
	}

	public static String a(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}
}
