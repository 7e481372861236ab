/*
 * A Button that takes its typeface from SHSPFontManager. Each constructor calls init, which reads
 * the customFont XML attribute when attributes are given and then applies that font name through
 * setCustomTypeface. When the name is null or empty, a fixed CustomFont constant is used instead,
 * and a null typeface from the manager leaves the current one unchanged.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import com.selrilia.shared_platform.R;

/**
 * Button with custom font.
 **/
public class SHSPButton extends Button {

    /**
     * Custom font name.
     **/
    private String fontName;

    /**
     * 생성자
     *
     * @param context
     */
    public SHSPButton(Context context) {
        super(context);
        // No attributes exist here, so fontName stays null and the fallback font applies.
        init(null);
    }

    /**
     * 생성자
     *
     * @param context
     * @param attrs
     */
    public SHSPButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    /**
     * 생성자
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     */
    public SHSPButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * 생성자
     *
     * @param context
     * @param attrs
     * @param defStyleAttr
     * @param defStyleRes
     */
    public SHSPButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(attrs);
    }

    /**
     * @param attrs
     */
    private void init(AttributeSet attrs) {
        if (attrs != null) {
            readAttrs(attrs);
        }
        setCustomTypeface(fontName);
    }

    /**
     * @param attrs
     */
    private void readAttrs(AttributeSet attrs) {
        // A single-entry attribute array, so index 0 of the resulting TypedArray refers to
        // customFont.
        int[] attributesArray = new int[]{
                R.attr.customFont
        };

        TypedArray array = getContext().obtainStyledAttributes(attrs, attributesArray);
        fontName = array.getString(0);
        array.recycle();
    }

    /**
     * @param font
     */
    public void setCustomTypeface(String font) {
        // TextUtils.isEmpty treats null and "" alike, so both take the fallback branch; otherwise
        // the name is mapped through CustomFont.fromString. May also be called later to change the
        // font.
        if (!TextUtils.isEmpty(font)) {
            Typeface tf = SHSPFontManager
                    .instance(getContext())
                    .getTypeface(SHSPFontManager.CustomFont.fromString(font));
            if (tf != null) {
                setTypeface(tf);
            }
        } else {
            Typeface tf = SHSPFontManager
                    .instance(getContext())
                    .getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_LIGHT);
            if (tf != null) {
                setTypeface(tf);
            }

        }
    }

}
