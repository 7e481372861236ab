/*
 * Shows an animated frame-drawable progress image until a value arrives, then swaps it for a text
 * label. initView builds both children from the XML attributes, with the text hidden and the
 * animation started. setText or setMText then sets mIsSetData, shows the text and stops the
 * animation. After that, startProgress has no effect. stopProgress hides the image and shows the
 * text only if data was set, so callers can cancel loading either before or after a value arrives.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;

/**
 * 로딩 텍스트 뷰 자동으로 프로그래스 바를 보여주고 이때 값이 업데이트 되면 또 자동으로
 * 프로그래스 바가 사라진다
 *
 */
public class SHSPLoadingTextView extends RelativeLayout {

	private ImageView mProgressBar;
	private SHSPTextView mTextView;
	private AnimationDrawable mAnimation;
	/**
	 * Set by setText and never cleared, so once text has been shown, startProgress returns without
	 * doing anything.
	 */
	private boolean mIsSetData;
	
	public SHSPLoadingTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context, attrs);
	}

	public SHSPLoadingTextView(Context context) {
		super(context);
		initView(context, null);
	}

	public SHSPLoadingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initView(context, attrs);
	}

	String fontName = null;
	String text = null;
	/**
	 * Field initializers run after the superclass constructor and before initView. These defaults
	 * are therefore in place when readAttrs overwrites them, or when initView uses them directly
	 * if there are no attributes.
	 */
	int fontColor = getResources().getColor(R.color.shsp_one_text_normal);
	ColorStateList fontColorList = null;
	float fontSize = 0;

	void readAttrs(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.SHSPLoadingTextView);
		try {
			// A color state list takes precedence. The single fontColor is read only when no state
			// list is given, and initView applies whichever one is set.
			fontColorList = a.getColorStateList(R.styleable.SHSPLoadingTextView_font_color);
			if (fontColorList == null) {
				fontColor = a.getColor(R.styleable.SHSPLoadingTextView_font_color, getResources().getColor(
						R.color.shsp_one_text_normal));
			}

	    } catch (NumberFormatException ignored) {
	    }
		fontName = a.getString(R.styleable.SHSPLoadingTextView_customFont);
		text = a.getString(R.styleable.SHSPLoadingTextView_font_text);
		// Zero means there is no size attribute, and initView then leaves the text view at its own
		// default size.
		fontSize = a.getDimensionPixelSize(R.styleable.SHSPLoadingTextView_size, 0);
		a.recycle();
	}
	
	private void initView(Context context, AttributeSet attrs) {
		RelativeLayout.LayoutParams defaultParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		setLayoutParams(defaultParams);

		if (attrs != null) {
			readAttrs(attrs);
		}

		mTextView = new SHSPTextView(context, fontName);
		mTextView.setLayoutParams(defaultParams);
		if (fontSize != 0) {
			mTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize);
		}

		mTextView.setVisibility(View.GONE);
		if (fontColorList != null) {
			mTextView.setTextColor(fontColorList);
		} else {
			mTextView.setTextColor(fontColor);
		}
		
		mProgressBar = new ImageView(context);
		mProgressBar.setLayoutParams(defaultParams);
		mProgressBar.setBackgroundResource(R.drawable.shsp_text_progress);
		// The shsp_text_progress background must be an AnimationDrawable, otherwise this cast
		// throws ClassCastException during construction.
		mAnimation = (AnimationDrawable) mProgressBar.getBackground();
		// The start is posted to the view's queue so it runs after construction completes rather
		// than immediately.
		mProgressBar.post(new Runnable() {
		        public void run() {
					if (mAnimation != null) {
						mAnimation.start();
					}
		        }
		 });

		addView(mProgressBar);
		addView(mTextView);
		
		mIsSetData = false;
	}
	
	/**
	 * Both overloads end here, so every value goes through SHSPCommonUtil.parseIntergerToMoney
	 * before setText shows it.
	 */
	public void setMText(String value) {
		String formatValue = SHSPCommonUtil.parseIntergerToMoney(value);
		setText(formatValue);
	}
	
	public void setMText(long value) {
		String formatValue = String.valueOf(value);
		setMText(formatValue);
	}
	
	/**
	 * 한번 데이터가 바뀌면 다시 로딩을 시작할 수 없다
	 * @param text
	 */
	public void setText(String text) {
		mIsSetData = true;
		mTextView.setText(text);
		
		mProgressBar.setVisibility(View.GONE);
		mTextView.setVisibility(View.VISIBLE);
		mAnimation.stop();
	}
	
	public void startProgress() {
		if (mIsSetData == true) {
			return;
		}
		
		mProgressBar.setVisibility(View.VISIBLE);
		mTextView.setVisibility(View.GONE);
		mProgressBar.post(new Runnable() {
	        public void run() {
				if (mAnimation != null) {
					mAnimation.start();
				}
	        }
		});
	}
	
	public void stopProgress() {
		mAnimation.stop();
		mProgressBar.setVisibility(View.GONE);
		// If setText has not run yet, both children end up hidden after this call.
		mTextView.setVisibility(mIsSetData ? View.VISIBLE : View.GONE);
	}
	
	public void setTextSize(int unit, float textSize) {
		mTextView.setTextSize(unit, textSize);
	}
	
	public void setTextColor(int textColor) {
		mTextView.setTextColor(textColor);
	}
}
