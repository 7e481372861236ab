/*
 * Static Android helpers: a one-button alert dialog, a shuffled index array from SecureRandom,
 * resource ids looked up by name in the app's own package, a keyguard security check, text, toast
 * and visibility setters that swallow exceptions, and UTF-8 decoding.
 */
package com.telrenor.android.lantenia.util;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

public class LanteNiaClientUtil {

	/**
	 * Alert dailog
	 * @param context
	 * @param msg
	 */
	public static void alert(Context context, String msg) {
		alert(context, msg, null);
	}

	/**
	 * Alert dailog
	 * @param context
	 * @param msg
	 * @param btListener
	 */
	public static void alert(final Context context, final String msg, DialogInterface.OnClickListener btListener) {
		AlertDialog alertDialog = new AlertDialog.Builder(context).create();

		alertDialog.setMessage(msg);
		// With no listener the button reads "닫기" and only dismisses; a listener passed by the
		// caller replaces that handler and the label becomes "확인".
		String btnText = "닫기";

		if(btListener != null) {
			btnText = "확인";
		} else {
			btListener = new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
				}
			};
		}
		alertDialog.setButton(AlertDialog.BUTTON_NEUTRAL, btnText, btListener);

		alertDialog.show();
	}
	 
	 
	/**
	 * 난수발생 
	 * @param cnt
	 * @return
	 */
	public static int[] getRan(int cnt) { 
		int[] arr = new int[cnt]; 
		SecureRandom rnd = new SecureRandom();		
		// The array starts as 0..cnt-1; a cnt of 0 returns an empty array, and a negative cnt
		// throws from the array allocation.
		for (int i=0;i<cnt;i++) {
			arr[i] = i;
		}
		int j, tmp; 
		for(int i=0;i<cnt;i++){ 
			// nextInt(cnt) yields 0 to cnt-1, and since only swaps follow, the result is always a
			// permutation; for cnt 3 it holds 0, 1 and 2 in some order.
			j = rnd.nextInt(cnt);	//0~cnt 사이의 난수 
			//값 변경 
			tmp = arr[i]; 
			arr[i] = arr[j]; 
			arr[j] = tmp; 
		} 
		return arr; 
	 } 
	 

	 
	//S키패드 이미지 리소스 가져오기
	public static int getResouceDrawableId(Context context, String resourceName) {
		// getIdentifier returns 0 when no resource of that name and type exists, so callers should
		// check for 0 before using the id.
		return context.getResources().getIdentifier(resourceName, "drawable", context.getPackageName());
	}
	
	public static int getResouceId(Context context, String resourceName) {
		
		return context.getResources().getIdentifier(resourceName, "id", context.getPackageName());
	}
	
	//자원 가져오기(id 형태로 가져오기)
	public static int getResouceLayoutId(Context context, String resourceName) {
		
		return context.getResources().getIdentifier(resourceName, "layout", context.getPackageName());
	}
	
	//자원 가져오기(id 형태로 가져오기)
	public static int getStringId(Context context, String resourceName) {
		
		return context.getResources().getIdentifier(resourceName, "string", context.getPackageName());
	}
	
	
	public static boolean isDeviceSecure(Context context){
		KeyguardManager keyguardManager = (KeyguardManager) context.getSystemService(Context.KEYGUARD_SERVICE);
		// isDeviceSecure is true when a PIN, pattern or password protects the device; it needs API
		// level 23.
		return keyguardManager.isDeviceSecure();
	}

	public static void setText(Context context,TextView tv,int id){
		// Any failure, such as a bad string id or a null view, is ignored and the view keeps its
		// old text.
		try{
			tv.setText(context.getString(id));
		}catch(Exception ex){
			//noAction
		}
	}
	
	public static void setText(Context context,TextView tv,String str){
		try{
			tv.setText(str);
		}catch(Exception ex){
			//noAction
		}
	}
	 
	public static void showToast(Context context, String string){
		try{
			Toast.makeText(context, string, Toast.LENGTH_SHORT).show();
		}catch(Exception e){
			// If the first toast fails, a second toast shows the exception's message instead.
			Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
		}
	}
	 
	 
	/**
	 * 뷰 엘리먼트 드로잉에 사용되는 시각 여부 변경
	 * @param view
	 * @param visibility - View.VISIBLE, View.GONE, View.INVISIBLE
	 */
	public static void setVisibility(View view, int visibility) {
		try {
			// setVisibility is called only when the value actually changes, and failures such as a
			// null view are ignored.
			if(visibility != view.getVisibility()) {
				view.setVisibility(visibility);
			}
		} catch(Exception e) {
			;
		}
	}


	public static String utf8String(final byte[] src) {
		// Malformed UTF-8 sequences are replaced with the replacement character instead of
		// throwing.
		return new String(src, StandardCharsets.UTF_8);
	}
	
}
