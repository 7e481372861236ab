/*
 * EditText that installs itself as its only input filter, so any insertion containing a character
 * listed in specialText is dropped whole. It also tells a KeyboardDownListener when the back key
 * releases while the keyboard is up. Touching the field marks the keyboard as up. The next
 * back-key release then sends a KeyboardDownEvent and clears that mark.
 */
package com.selrilia.sswf.common.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.selrilia.sswf.core.data.binder.view.SWEditText;
import com.selrilia.sswf.core.util.StringUtil;

/**
 * editText 는 extend 하지 말고 이 sbedittext 를 사용하십시오
 */
public class SBEditText extends SWEditText implements InputFilter
{
	/**
	 * While empty, no character can match, so filter lets every insertion through.
	 */
	private String specialText = "";
	/**
	 * 키보드가 내려갔을때 알림을 받는 리스너
	 */
	private KeyboardDownListener listener = null;
	/**
	 * 키보드가 활성화 되었을때 체크하는 변수
	 */
	private boolean isKeyboardActive = false;

	public SBEditText(Context context)
	{
		super(context);
		// Each constructor passes this object as the sole filter.
		setInputFilters(new InputFilter[] { this });
	}

	public SBEditText(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		setInputFilters(new InputFilter[] { this });
	}

	public SBEditText(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		setInputFilters(new InputFilter[] { this });
	}

	/**
	 * Compares every character of the inserted text against every character of specialText. For
	 * example, with specialText "<>" and input "a<b", the match "<" makes result non-empty, so ""
	 * replaces the input. Without a match, source comes back unchanged.
	 */
	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
			int dstart, int dend)
	{
		char[] str = specialText.toCharArray();
		char[] src = source.toString().toCharArray();
		String result = "";

		for (int i = 0; i < src.length; i++)
		{
			char c = src[i];
			for (char s : str)
			{
				if (c == s)
				{
					result += String.valueOf(c);
				}
			}
		}
		if (!StringUtil.isEmptyString(result))
			return "";

		return source;
	}

	@Override
	public boolean onKeyPreIme(int keyCode, KeyEvent event)
	{
		// Only the release of back counts, and only after a touch has set isKeyboardActive.
		if (isKeyboardActive == true && event.getKeyCode() == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_UP)
		{
			KeyboardDownEvent e = new KeyboardDownEvent(event);
			if (listener != null)
			{
				listener.keyboardDown(e);
				// The flag is cleared only when a listener exists, so without one it stays set.
				isKeyboardActive = false;
			}
		}
		// The key event always reaches the superclass as well.
		return super.onKeyPreIme(keyCode, event);
	}

	/**
	 * 키보드가 내려가게 될때 호출되는 이벤트
	 */
	public void setOnKeyboardDownListener(KeyboardDownListener listener)
	{
		this.listener = listener;
		// Installing the listener also replaces any existing touch listener with one that marks
		// the keyboard as active.
		this.setOnTouchListener(new OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{
				isKeyboardActive = true;
				// Returning false leaves the touch to normal EditText handling, such as focus and
				// cursor placement.
				return false;
			}
		});
	}

	/**
	 * 이 이벤트를 받는 리스너
	 */
	public interface KeyboardDownListener
	{
		/**
		 * 리스너 ( 키보드가 내려갔을때 발생하는 )
		 */
		public void keyboardDown(KeyboardDownEvent event);
	}

	/**
	 * 키보드가 내려갔을때 필요한 이벤트
	 */
	public static class KeyboardDownEvent
	{
		/**
		 * 액션
		 * 
		 * @see KeyEvent#getAction()
		 */
		private int action;
		/**
		 * 키코드
		 * 
		 * @see KeyEvent#getKeyCode()
		 */
		private int keyCode;

		/**
		 * Copies the key code and action so listeners don't need the KeyEvent itself.
		 */
		public KeyboardDownEvent(KeyEvent event)
		{
			this.keyCode = event.getKeyCode();
			this.action = event.getAction();
		}

		/**
		 * 액션 정보를 반환한다
		 */
		public int getAction()
		{
			return this.action;
		}

		/**
		 * 키코드 반환한다
		 */
		public int getKeyCode()
		{
			return this.keyCode;
		}
	}
}
