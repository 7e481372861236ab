/*
 * Applies a text colour, a typeface and optional sizing to a TextView, from XML attributes or
 * constructor arguments. Construction runs init, which reads any attributes and sets the colour,
 * with a colour state list winning over a single colour. It then asks SHSPFontManager for the
 * named typeface, or for a default one when no name is given. Resize attributes scale the text
 * size by screen width. Auto fit instead keeps text on one line and narrows its horizontal scale
 * until it fits the width from the last onMeasure.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Arrays;

import com.selrilia.shared_platform.R;

public class SHSPTextView extends TextView {

    private int fontColor = 0;
    private ColorStateList fontColorList = null;
    private String fontName;

    /**
     * Changed only through setAutoFit; while true, setText forces one line and rescales.
     */
    private boolean autoFit = false;
    /**
     * Width from the latest onMeasure; it stays 0 until the first measure, and resizeText ignores
     * 0.
     */
    private int mWidth;

    // for Auto resizefont
    private float resizeFontSize = 0;
    private float resizeMaxSize = 0;

    public SHSPTextView(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        // In the layout editor preview init is skipped, so no attributes or fonts are applied
        // there.
        if (isInEditMode())
            return;
        init(attrs);
    }

    public SHSPTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (isInEditMode())
            return;
        init(attrs);
    }

    public SHSPTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (isInEditMode())
            return;
        init(attrs);
    }

    public SHSPTextView(Context context) {
        super(context);
        init(null);
    }

    public SHSPTextView(Context context, String customFont) {
        super(context);
        // Set before init(null) so setCustomTypeface uses this name instead of the default.
        fontName = customFont;
        init(null);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // The TextView constructor can call setText before this class's field initialisers run;
        // autoFit is still false then, so the plain path is taken.
        if(autoFit) {
            setMaxLines(1); // 한 줄
            super.setText(text, type);
            resizeText(mWidth);
        } else {
            super.setText(text, type);
        }
    }

    private void init(AttributeSet attrs) {
        if(attrs != null) {
            readAttrs(attrs);
        } else {
            fontColor = getResources().getColor(R.color.shsp_one_text_normal);
        }

        if (fontColorList != null) {
            setTextColor(fontColorList);
        } else {
            setTextColor(fontColor);
        }

        setCustomTypeface(fontName);

    }

    void readAttrs(AttributeSet attrs) {
        // Values are read by each attribute's position in the sorted id array.
        int[] ATTRS = {android.R.attr.textColor, android.R.attr.textSize, R.attr.customFont, R.attr.autoFit, R.attr.resizeFontSize, R.attr.resizeMaxSize};
        // obtainStyledAttributes expects the id array sorted ascending, so indices come from
        // binary search rather than ATTRS order.
        int[] sortedAttrs = ATTRS.clone();
        Arrays.sort(sortedAttrs);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, sortedAttrs);
        int colorIndex = Arrays.binarySearch(sortedAttrs, android.R.attr.textColor);
        int fontIndex = Arrays.binarySearch(sortedAttrs, R.attr.customFont);
        int resizeIndex = Arrays.binarySearch(sortedAttrs, R.attr.resizeFontSize);
        int maxIndex = Arrays.binarySearch(sortedAttrs, R.attr.resizeMaxSize);
        try {
            fontColorList = ta.getColorStateList(colorIndex);
            if (fontColorList == null) {
                // Reached only when textColor is absent or not a state list; the resource colour
                // is the fallback.
                fontColor = ta.getColor(colorIndex, getResources().getColor(R.color.shsp_one_text_normal));
            }
        } catch(Exception e) {
            // do nothing
        }

        fontName = ta.getString(fontIndex);

        // Pixel sizes; a resizeFontSize of 0 means the attribute is absent, and no resize is
        // applied.
        resizeFontSize = ta.getDimensionPixelSize(resizeIndex, 0);
        resizeMaxSize = ta.getDimensionPixelSize(maxIndex, 0);

        if(resizeFontSize != 0) {
            // Unit 0 is TypedValue.COMPLEX_UNIT_PX, matching the pixel values just read.
            setTextResize(0, resizeFontSize, resizeMaxSize);
        }

        ta.recycle();
    }

    private void setCustomTypeface(String customFont) {
        // 값 들어오면 그걸로, 없으면 light 로 보여주기
        if(!TextUtils.isEmpty(customFont)) {
            Typeface typeface = SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.fromString(customFont));
            if (typeface != null) {
                setTypeface(typeface);
            }
        } else {
            Typeface typeface = SHSPFontManager.instance(getContext()).getTypeface(SHSPFontManager.CustomFont.ONE_SHINHAN_LIGHT);
            if (typeface != null) {
                setTypeface(typeface);
            }
        }
    }

    public void setCustomFont(SHSPFontManager.CustomFont customFont) {

        Typeface typeface = SHSPFontManager.instance(getContext()).getTypeface(customFont);

        if (typeface != null) {
            setTypeface(typeface);
        }

    }

    /**
     * autoFit 세팅
     * @param autoFit
     */
    public void setAutoFit(boolean autoFit) {
        setTextScaleX(1.0f);
        this.autoFit = autoFit;
        invalidate();
    }

    public void setTextResize(int unit, float textSize, float maxSize) {
        // 360dp 기준 화면 너비 비율로 크기 조정
        float margin = ((float) getResources().getDisplayMetrics().widthPixels / (float) getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_360dp)) * textSize;

        if(maxSize == 0) {
            maxSize = getResources().getDimensionPixelSize(R.dimen.shsp_dimen_new_5dp) + textSize;
        }

        if(maxSize != 0 && maxSize < margin) {
            super.setTextSize(unit, maxSize);
        } else {
            super.setTextSize(unit, margin);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Kept for setText, which resizes against the last measured width.
        mWidth = getMeasuredWidth();

        if (!autoFit || mWidth <= 0) { return; }
        resizeText(mWidth);
    }

    private void resizeText(int width) {
        if(width <= 0) {
            return;
        }
        // Starts from the current scale, not 1.0, so repeated calls only narrow further;
        // setAutoFit resets the scale to 1.0.
        float trySize = getTextScaleX();

        String sourceText = getText().toString();
        Paint textPaint = getPaint();

        while ((textPaint.measureText(sourceText) > width) && (textPaint.measureText(sourceText) > 0)) {
            // Each step scales a copy of the paint, so the view's paint changes only at the final
            // setTextScaleX. For example, text 120px wide at 1.0 in a 100px view overflows at 0.9
            // (about 108px) and fits at 0.8 (about 96px).
            textPaint = new Paint(textPaint);
            trySize -= 0.1f;
            if (trySize <= 0) {
                break;
            }
            textPaint.setTextScaleX(trySize);
        }

        if(getTextScaleX() != trySize) {
            setTextScaleX(trySize);
        }
    }
}
