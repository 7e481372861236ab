/*
 * Loads a fixed set of bitmaps from app resources and hands them out as DrawItem wrappers: two
 * backgrounds, one ball icon and an array of six icons. The constructor fills every field, the
 * getters return those same objects, and onDestory passes each loaded bitmap to
 * UIBitmap.bitmapDestory when the owner is finished. Two static string helpers sit alongside,
 * unrelated to drawing.
 */
package com.selrilia.sswf.smail.Util.DrawItem;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.UIBitmap;

public class DrawItemManager {
    /**
     * Length of mIcons and the number of consecutive resource IDs read in the constructor.
     */
    private static final int SIZE_ICON = 6;

    private DrawItem mBackground = null;    // 배경.
    private DrawItem[] mIcons = null;       // 아이콘들.
    private DrawItem mIconBall = null;      // 변경 아이콘..
    private DrawItem mBackgroundTrans = null;   // 투명화 배경



    /**
     * Expects the constructor to have filled all four fields; the DrawItem objects stay referenced
     * afterwards, so the getters still return them.
     */
    public void onDestory() {
        for (DrawItem item: mIcons) {
            UIBitmap.bitmapDestory(item.getBitmap());
        }
        UIBitmap.bitmapDestory(mBackground.getBitmap());
        UIBitmap.bitmapDestory(mIconBall.getBitmap());
        UIBitmap.bitmapDestory(mBackgroundTrans.getBitmap());
    }

    public DrawItemManager(Context context) {
        Resources resouces = context.getResources();


        Bitmap biticon = ((BitmapDrawable) resouces.getDrawable(R.drawable.smail_report_bt07)).getBitmap();
        mIconBall = new DrawItem(biticon);

        Bitmap bitbackground = ((BitmapDrawable) resouces.getDrawable(R.drawable.smail_report_img03)).getBitmap();
        mBackground = new DrawItem(bitbackground);

        Bitmap bitbackgroundtrans = ((BitmapDrawable) resouces.getDrawable(R.drawable.smail_report_img05)).getBitmap();
        mBackgroundTrans = new DrawItem(bitbackgroundtrans);

        mIcons = new DrawItem[SIZE_ICON];

        // 아이콘 리소스는 연속된 ID로 배치되어 있음.
        for (int i=0; i< SIZE_ICON; i++) {
            // Index i reads the resource at the base ID plus i, so i = 0..5 covers six consecutive
            // IDs; changing SIZE_ICON changes how many are read.
            Bitmap bitmap = ( ((BitmapDrawable) resouces.getDrawable(2131232569 + i) ).getBitmap() );
            DrawItem drawItem = new DrawItem(bitmap);
            mIcons[i] = drawItem;
        }
    }

    public DrawItem getIconBall() {
        return mIconBall;
    }

    public DrawItem getBackgroundTrans() {
        return mBackgroundTrans;
    }

    /**
     * Returns the internal array itself, so writes by a caller change what this manager holds.
     */
    public DrawItem[] getIcons() {
        return mIcons;
    }

    public DrawItem getBackground() {
        return mBackground;
    }



    // 뒤에서부터 두 키(0x11, 0x7c)를 번갈아 XOR 하여 문자열을 복원한다.
    public static String decryptString(String input){
        // Parity is anchored at the end: for a length-3 input, index 2 uses 17, index 1 uses 124
        // and index 0 uses 17 again.
        int len = input.length();
        char[] output = new char[len];
        int i = len - 1;
        while(i >= 0){
            output[i] = (char) (input.charAt(i) ^ 17);
            i--; if(i < 0) break;
            output[i] = (char) (input.charAt(i) ^ 124);
            i--;
        }
        return new String(output);
    }
    
    

    /**
     * Returns its argument unchanged.
     */
    public static String decode(String s) {
        return s;
    }
}
