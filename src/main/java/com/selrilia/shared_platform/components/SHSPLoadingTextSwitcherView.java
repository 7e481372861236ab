/*
 * Shows a loading animation until text arrives, then lays the text out in a horizontal row where
 * each digit rolls up from 0 to its value. setSwicher builds one child per character: non-digits
 * become plain text views, and digits become TextSwitchers driven by a CountDownTimer. Each timer
 * starts i × DELAY_TIME milliseconds after the call, so digits begin rolling one after another
 * from left to right. Every text view shares the font, pixel size and colour that initView reads
 * from XML attributes. The money setters format the number through SHSPCommonUtil before display,
 * and setProgress brings the spinner back.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;

/**
 * 텍스트뷰를 이용하여 숫자가 올라가는 효과를 주는 커스텀타입 뷰
 */
public class SHSPLoadingTextSwitcherView extends FrameLayout {

    private ImageView mProgressBar;
    private LinearLayout mLinearLayout;

    private AnimationDrawable mAnimation;
    private String mFontName = null;

    /**
     * fontColorList takes precedence, and fontColor is used only when no colour state list was
     * resolved.
     */
    private ColorStateList fontColorList = null;
    private int fontColor = 0;
    /**
     * Pixel size from XML, applied with COMPLEX_UNIT_PX; it is 0 when the attribute is absent.
     */
    private float fontSize = 0;

    /**
     * Stagger in milliseconds between the starts of successive characters; the third character
     * starts 200 ms after the first.
     */
    private static final int DELAY_TIME = 100;

    /**
     * Length of each digit's roll: 100 × 15 = 1500 ms. It serves both as the CountDownTimer
     * duration and as the total that each digit's step length divides.
     */
    private static final int ANIM_TIME = (int) (DELAY_TIME * 15);

    /**
     * Last string given to setText or setNoAnimText; for the money setters this is the formatted
     * string.
     */
    private String mText;

    public SHSPLoadingTextSwitcherView(Context context) {
        super(context);
        initView(context, null);
    }

    /**
     * 생성자 함수
     *
     * @param context
     * @param attrs
     */
    public SHSPLoadingTextSwitcherView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    public SHSPLoadingTextSwitcherView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SHSPLoadingTextSwitcherView);
        if (a != null) {
            mFontName = a.getString(R.styleable.SHSPLoadingTextSwitcherView_customFont);
            fontSize = (float) a.getDimensionPixelSize(R.styleable.SHSPLoadingTextSwitcherView_size, 0);
            try {
                // The attribute is read first as a colour state list; if that yields null, it is
                // read as a plain colour with shsp_one_text_normal as the default. An exception
                // leaves the defaults in place.
                fontColorList = a.getColorStateList(R.styleable.SHSPLoadingTextSwitcherView_font_color);
                if (fontColorList == null) {
                    fontColor = a.getColor(R.styleable.SHSPLoadingTextSwitcherView_font_color, getResources().getColor(R.color.shsp_one_text_normal));
                }
            } catch (Exception e) {
            }
            a.recycle();
        }

        LayoutParams source = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(source);

        mLinearLayout = new LinearLayout(context);
        mLinearLayout.setLayoutParams(source);
        mLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // The row starts hidden while the spinner animates, until one of the text setters runs.
        mLinearLayout.setVisibility(View.GONE);

        mProgressBar = new ImageView(context);
        mProgressBar.setLayoutParams(source);
        mProgressBar.setBackgroundResource(R.drawable.shsp_text_progress);
        mAnimation = (AnimationDrawable) mProgressBar.getBackground();
        // The animation start is posted so that it runs on a later pass of the UI thread rather
        // than during construction.
        mProgressBar.post(new Runnable() {

            @Override
            public void run() {
                if (mAnimation != null) {
                    mAnimation.start();
                }
            }
        });

        addView(mProgressBar);
        addView(mLinearLayout);
    }

    /**
     * 텍스트를 셋팅한다. 숫자는 자릿수마다 올라가는 애니메이션으로 보여준다.
     *
     * @param text
     */
    public void setText(String text) {
        // Hides the spinner, rebuilds the row through setSwicher and shows it. The text must be
        // non-null, because setSwicher calls toCharArray on it.
        mProgressBar.setVisibility(GONE);
        setSwicher(text);
        mLinearLayout.setVisibility(VISIBLE);
        mAnimation.stop();
        mText = text;
    }

    public void setNoAnimText(String text) {
        mProgressBar.setVisibility(GONE);

        // The row is not cleared here, so each call adds another text view after whatever the row
        // already holds.
        SHSPTextView textView = getTextView();
        textView.setText(text);
        mLinearLayout.addView(textView);

        mLinearLayout.setVisibility(VISIBLE);
        mAnimation.stop();
        mText = text;
    }

    public void setMText(String text) {
        // Non-digit characters in the formatted string become plain text views, while its digits
        // roll.
        setText(SHSPCommonUtil.parseIntergerToMoney(text));
    }

    public void setNoAnimMText(String text) {
        setNoAnimText(SHSPCommonUtil.parseIntergerToMoney(text));
    }

    public void setMText(long value) {
        setMText(String.valueOf(value));
    }

    public String getText() {
        return mText;
    }

    /**
     * Called on single characters; Integer.parseInt accepts any character that Character.digit
     * reads as a decimal digit, and rejects everything else, a lone sign included.
     */
    private boolean isNumber(String text) {

        try {
            Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return false;
        }

        return true;
    }

    public void setSwicher(String value) {

        char[] charArray = value.toCharArray();

        // Each call rebuilds the row from scratch, removing the switchers and text views of
        // earlier calls.
        mLinearLayout.removeAllViews();

        for (int i = 0; i < value.length(); ++i) {

            String str = String.valueOf(charArray[i]);

            if (!isNumber(str)) {
                SHSPTextView textView = getTextView();
                textView.setText(str);
                mLinearLayout.addView(textView);
                continue;
            }

            final int intMoney = Integer.parseInt(str);
            // Step length that fits the count into ANIM_TIME. For the digit 4 it is 1500 / 5 = 300
            // ms, so the timer ticks about every 300 ms, showing 1, 2, 3 and so on; for 0 it is
            // the full 1500 ms.
            final int roateTime = ANIM_TIME / (intMoney + 1);

            final TextSwitcher ts = new TextSwitcher(getContext());
            ts.setFactory(new ViewSwitcher.ViewFactory() {

                @Override
                public View makeView() {
                    return getTextView();
                }
            });

            // Animations are loaded fresh for each digit so each switcher can change its own
            // durations later.
            final Animation in = AnimationUtils.loadAnimation(getContext(), R.anim.shsp_slide_down);
            in.setDuration(roateTime);
            in.setInterpolator(new LinearInterpolator());
            ts.setInAnimation(in);

            final Animation out = AnimationUtils.loadAnimation(getContext(), R.anim.shsp_slide_up);
            out.setInterpolator(new LinearInterpolator());
            out.setDuration(roateTime);
            ts.setOutAnimation(out);

            // The delay is based on the character position, so non-digit characters also take a
            // slot in the stagger: in "1,5" the 5 starts 200 ms after the 1.
            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {

                    new CountDownTimer(ANIM_TIME, roateTime) { // 1500

                        private int tickCount = 0;

                        @Override
                        public void onTick(long millisUntilFinished) {

                            tickCount++;

                            // When the count reaches the digit's value, the in and out animations
                            // switch to a decelerating 800 ms, so the last change eases into
                            // place.
                            if (intMoney == tickCount) {

                                int finalTime = intMoney == 0 ? ANIM_TIME + 800 : 800;

                                in.setDuration(finalTime);
                                in.setInterpolator(new DecelerateInterpolator());
                                ts.setInAnimation(in);

                                out.setInterpolator(new DecelerateInterpolator());
                                out.setDuration(finalTime);
                                ts.setOutAnimation(out);
                            }

                            // Only single digits are shown while counting; ticks past 9 change
                            // nothing.
                            if (tickCount < 10) {
                                ts.setText(String.valueOf(tickCount));
                            }
                        }

                        @Override
                        public void onFinish() {

                            // Makes the switcher end on the digit's value whenever the tick count
                            // differs from it, for example after extra ticks.
                            if (intMoney != tickCount) {
                                ts.setText(String.valueOf(intMoney));
                            }
                        }

                    }.start();
                }
            }, i * DELAY_TIME);

            // Each digit shows 0 until its delayed timer starts.
            ts.setText(String.valueOf(0));
            mLinearLayout.addView(ts);
        }
    }

    /**
     * Concatenates what the row currently shows: the current view of each switcher and each plain
     * text view. A TextSwitcher is not a TextView, so no child is counted twice.
     */
    private String getValueTest() {
        String res = "";

        for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
            if (mLinearLayout.getChildAt(i) instanceof TextSwitcher) {
                TextSwitcher ts = (TextSwitcher) mLinearLayout.getChildAt(i);

                if (ts.getCurrentView() instanceof TextView) {
                    res += ((TextView) ts.getCurrentView()).getText();
                }
            }
            if (mLinearLayout.getChildAt(i) instanceof TextView) {
                res += ((TextView) mLinearLayout.getChildAt(i)).getText();
            }
        }
        return res;
    }

    /**
     * Builds a new SHSPTextView with the font, pixel size and colour from initView; it is used for
     * plain characters and as the factory for both views of each switcher.
     */
    private SHSPTextView getTextView() {

        FrameLayout.LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        SHSPTextView textView = new SHSPTextView(getContext(), mFontName);
        textView.setLayoutParams(params);

        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);

        if (fontColorList != null) {
            textView.setTextColor(fontColorList);
        } else {
            textView.setTextColor(fontColor);
        }

        return textView;
    }

    /**
     * Returns to the spinner; the row's children stay in place but hidden until the next setter.
     */
    public void setProgress() {
        mProgressBar.setVisibility(VISIBLE);
        mLinearLayout.setVisibility(GONE);
        mProgressBar.post(new Runnable() {

            @Override
            public void run() {
                if (mAnimation != null) {
                    mAnimation.start();
                }
            }
        });
    }
}
