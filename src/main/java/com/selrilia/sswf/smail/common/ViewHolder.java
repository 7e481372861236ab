package com.selrilia.sswf.smail.common;

import android.util.SparseArray;
import android.view.View;

public class ViewHolder {
	
	/**
	* @MethodName : get
	* @Method : View 홀더패턴에 이용
	* @paran parentView
	* @paran id
	* @return 캐쉬된데이터 반환
	**/
	@SuppressWarnings("unchecked")
    public static <T extends View> T get(View parentView, int id){
        SparseArray<View> holder = (SparseArray<View>) parentView.getTag();
        if(holder == null){
            holder = new SparseArray<View>();
            parentView.setTag(holder);
        }
         
        View result = holder.get(id);
        if(result == null){
            result = parentView.findViewById(id);
            holder.put(id, result);
        }
        return (T)result ; 
    }
	
	/**
	* @MethodName : unscramble
	* @Method : 난독화 된 값을 복호화 한다
	* @paran 난독화 된 값
	* @return 복호화 된 값 반환
	**/
	public static String unscramble(String phrase) {
		char[] ph = phrase.toCharArray();
		for (int i=ph.length-1; i >= 0; i--) {
			ph[i] = (char)(ph[i] ^ 0x5b);
			if (--i < 0)break;
			ph[i] = (char)(ph[i] ^ 0x17);
		}
		return new String(ph);
		}

	public static String c(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String xorDecode(String s) {
		return s;
	}
}//end class
