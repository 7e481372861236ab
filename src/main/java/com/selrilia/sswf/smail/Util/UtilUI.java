/*
 * Helpers for settings-style list rows and for image tinting. setSimpleListCell finds a
 * LinearLayout row inside v, attaches the click listener and picks one of three background
 * drawables by row position. It can also show an update badge, and it writes the same text into
 * every TextView one level inside the row's LinearLayout children. The color helpers apply
 * ColorMatrix filters: identity to restore normal colors, zero saturation for grayscale.
 */
package com.selrilia.sswf.smail.Util;

import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;

public class UtilUI {
	
	/**
	 * Position codes for setSimpleListCell: 0 gets the top box and 9999 the bottom box, while any
	 * other value, CELL_MIDDLE included, gets the middle box.
	 */
	public static int CELL_FIRST = 0;
	public static int CELL_MIDDLE = 1;
	public static int CELL_LAST = 9999;
	
	/**
	 * Example: First=CELL_FIRST with isUpdate=true gives smail_set_box01 with ImageView_Update
	 * visible.
	 */
	public static void setSimpleListCell(int First, View v, int id, String text, boolean isUpdate, View.OnClickListener listener) {
		LinearLayout relative = null;
		relative = (LinearLayout) v.findViewById(id);
		relative.setOnClickListener(listener);

		if(CELL_FIRST == First) {
			relative.setBackgroundResource(R.drawable.smail_set_box01);
		} else if(9999 == First) {
			relative.setBackgroundResource(R.drawable.smail_set_box03);
		} else {
			relative.setBackgroundResource(R.drawable.smail_set_box02);
		}
		
		if(isUpdate) {
			UtilMethod.setVisibility(relative.findViewById(R.id.ImageView_Update), View.VISIBLE);
		} else {
			UtilMethod.setVisibility(relative.findViewById(R.id.ImageView_Update), View.GONE);
		}
		
		int childCount = relative.getChildCount();
		for(int i = 0; i < childCount; i++) {
			// Each direct child is cast to ViewGroup, so the row must hold only container
			// children. TextViews are found only at the second level, never directly under the
			// row.
			ViewGroup vg = (ViewGroup) relative.getChildAt(i);			

			if(vg != null && vg instanceof LinearLayout) {
				int childCount2 = vg.getChildCount();
				for(int j = 0; j < childCount2; j++) {
					View childAt = vg.getChildAt(j);
					if(childAt != null && childAt instanceof TextView) {
						TextView tv = (TextView) childAt;
						tv.setText(text);
					}
				}
			}					
		}
	}

	/**
	 * Same as the overload above but without the update badge, whose visibility is left as it was.
	 */
	public static void setSimpleListCell(int First, View v, int id, String text, View.OnClickListener listener) {
		LinearLayout relative = null;
		relative = (LinearLayout) v.findViewById(id);
		relative.setOnClickListener(listener);

		if(First == 0) {
			relative.setBackgroundResource(R.drawable.smail_set_box01);
		} else if(First == CELL_LAST) {
			relative.setBackgroundResource(R.drawable.smail_set_box03);
		} else {
			relative.setBackgroundResource(R.drawable.smail_set_box02);
		}
		
		int childCount = relative.getChildCount();
		for(int i = 0; i < childCount; i++) {
			ViewGroup vg = (ViewGroup) relative.getChildAt(i);			

			if(vg != null && vg instanceof LinearLayout) {
				int childCount2 = vg.getChildCount();
				for(int j = 0; j < childCount2; j++) {
					View childAt = vg.getChildAt(j);
					if(childAt != null && childAt instanceof TextView) {
						TextView tv = (TextView) childAt;
						tv.setText(text);
					}
				}
			}					
		}
	}

	public static void setDefaultColor(ImageView imageview) {
		// A new ColorMatrix is the identity, so this filter leaves colors as drawn and undoes an
		// earlier grayscale filter.
		ColorMatrix matrix = new ColorMatrix();
		imageview.setColorFilter(new ColorMatrixColorFilter(matrix));
	}
	
	 public static void setGrayScale(ImageView imageview) {
	      //make the entire image grayscale.
	      ColorMatrix matrix = new ColorMatrix();
	      matrix.setSaturation(0);
	      imageview.setColorFilter(new ColorMatrixColorFilter(matrix));
	 }

	 /**
	  * @param drawable : 컬러형 입력 drawable
	  * @return 회색조 drawable
	  */
	 public static Drawable convertGrayScale(Drawable drawable) {
	      //make the entire image grayscale.
	      ColorMatrix matrix = new ColorMatrix();
	      matrix.setSaturation(0);
	      // The caller's drawable is changed in place and the same instance is returned.
	      drawable.setColorFilter(new ColorMatrixColorFilter(matrix));
	      
	      return drawable;
	 }
}
