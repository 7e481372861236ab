/*
 * Inflates a navigation-bar layout into this FrameLayout and caches its child views so that public
 * setters can change titles, button visibility, images and click listeners. The attribute-taking
 * constructors call setAttr before initialize, so isTransparent is already known when the
 * background and separator are chosen. The one-argument constructor skips setAttr and always gets
 * the opaque look. Text and image titles replace each other. toggleCloseButton also reports a menu
 * visibility to the single registered Listener.
 */
package com.selrilia.shared_platform.components;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;

/**
 * Navigation Bar의 모든 부분을 다루는 컨트롤
 * 
 */
public class SHSPNavigationBar extends FrameLayout {

	/**
	 * Receives the visibility value that toggleCloseButton reports for the menu button.
	 */
	public interface Listener {
		void onChangeMenuButtonVisibility(int visibility);
	}

	private View _rootLayout;
	private View _reloadButton;
	private View _changeButton;
	private View _backButton;
	private View _menuButton;
	private View _closeButton;
	/**
	 * Shown and hidden together with the reload button by setReloadButtonVisibility.
	 */
	private View _left50;
	/** 이벤트 버튼 */
	private View btnEvent;

	private SHSPTextView _titleView;
	private ImageView _titleSymbol;
	private View _bottomSeperator;
	private TextView _changeText;
	
	private ImageView _titleImage;

	private Listener _listener;

	/**
	 * When true, initialize uses a transparent background and hides the bottom separator. It can
	 * only become true through setAttr.
	 */
	private boolean isTransparent = false;
	private View mCenterLayout;
	
	private LinearLayout _faultLayout;
	private ImageView _captureButton;
	private ImageView _faultButton;

	public SHSPNavigationBar(Context context) {
		super(context);
		initialize();
	}

	public SHSPNavigationBar(Context context, AttributeSet atts) {
		super(context, atts);
		// setAttr must run before initialize, because initialize reads isTransparent only once
		// when it picks the background.
		setAttr(atts);
		initialize();
	}

	public SHSPNavigationBar(Context context, AttributeSet atts, int defaultStyles) {
		super(context, atts, defaultStyles);
		setAttr(atts);
		initialize();
	}

	public SHSPNavigationBar(Context context, AttributeSet atts, int defaultStyles, int defaultFdsfsdfStyle) {
		super(context, atts, defaultStyles, defaultFdsfsdfStyle);
		setAttr(atts);
		initialize();
	}

	public void setAttr(AttributeSet atts) {
		int[] attrs = new int[] { R.attr.isTransparent };
		TypedArray typedArray = getContext().obtainStyledAttributes(atts, attrs);
		// Falls back to the current field value, false, when the attribute is absent.
		boolean isTransparent = typedArray.getBoolean(0, this.isTransparent);
		this.isTransparent = isTransparent;
	}

	protected void initialize() {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflated with attachToRoot true, so the layout's views become children of this bar and
		// the findViewById calls below can reach them.
		inflater.inflate(R.layout.shsp_layout_new_navigation_bar, this, true);

		_rootLayout = findViewById(R.id.shsp_navigator_root_layout);
		_left50 = findViewById(R.id.shsp_btn_navigate_space_50);
		_reloadButton = findViewById(R.id.shsp_btn_navigate_reload);
		_changeButton = findViewById(R.id.shsp_btn_navigate_change);
		_changeText = (TextView) findViewById(R.id.shsp_btn_navigate_change_text);
		_backButton = findViewById(R.id.shsp_btn_navigate_back);
		_menuButton = findViewById(R.id.shsp_btn_navigate_menu);
		_closeButton = findViewById(R.id.shsp_btn_navigate_close);
		_bottomSeperator = findViewById(R.id.shsp_navigation_seperator);
		
		_titleView = (SHSPTextView) findViewById(R.id.shsp_text_navigate_title);
		_titleSymbol = (ImageView) findViewById(R.id.shsp_text_navigate_title_image);
		_titleImage = (ImageView) findViewById(R.id.shsp_img_navigate_title);
		
		mCenterLayout = (View)findViewById(R.id.shsp_id_title_center);
		btnEvent = findViewById(R.id.shsp_btn_navigate_event);

		if (isTransparent == true) {
			_rootLayout.setBackgroundResource(android.R.color.transparent);
			_bottomSeperator.setVisibility(View.GONE);
		} else {
			_rootLayout.setBackgroundResource(R.color.shsp_color_main_bg_color_1);
			_bottomSeperator.setVisibility(View.VISIBLE);
		}
		_faultLayout = (LinearLayout)findViewById(R.id.shsp_btn_navigate_fault_layout);
		_captureButton = (ImageView)findViewById(R.id.shsp_btn_navigate_capture);
		_faultButton = (ImageView)findViewById(R.id.shsp_btn_navigate_fault);
		
	}

	public void addListener(Listener listener) {
		// Holds only one listener, so a later call replaces the earlier one.
		_listener = listener;
	}

	/**
	 * 타이틀 글자크기는 "titleSize" 속성이 있으면 그 값으로 설정한다.
	 * @param title
	 */
	public void setTitle(String title) 
	{
		_titleView.setText(title);
		
		try {
			// titleSize is read from SHSharedPlatform on every call. Only a non-zero Integer is
			// used, applied in pixels, and any exception is swallowed so the text is still shown.
			if((SHSharedPlatform.instance().objectProperty("titleSize") != null) && (SHSharedPlatform.instance().objectProperty("titleSize") instanceof Integer)){
				int textSize = (int)SHSharedPlatform.instance().objectProperty("titleSize");
				
//				textSize가 0인경우 들어올 수 에 예외처리함.
				if(textSize != 0){
					_titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
				}
			}
		} catch (Exception e) {
		}
		

		// Shows the text title and hides the image title; setTitle(int) does the reverse.
		_titleView.setVisibility(View.VISIBLE);
		
		_titleImage.setVisibility(View.GONE);
	}
	
	
		/**
		 * 중앙 타이틀과 타이틀 색상을 설정한다.
		 * 
		 * @param mainTitle
		 * @param titleColor
		 */
		public void setTitle(String mainTitle, int titleColor){
			// A null title leaves the current text and visibility alone, so this call can change
			// only the color.
			if(mainTitle != null){
				setTitle(mainTitle);
			}
			// titleColor is a color resource id passed to getColor, and -1 keeps the current
			// color. For example, setTitle(null, R.color.x) recolors the title without touching
			// its text.
			if(titleColor!=TITLE_COLOR_DEFAULT){
				_titleView.setTextColor(getResources().getColor(titleColor));
			}
		}


	public void setTitle(int drawableResId) {
		_titleImage.setImageResource(drawableResId);

		_titleView.setVisibility(View.GONE);
		_titleImage.setVisibility(View.VISIBLE);
	}

	public void setTitleSizeDp(int size) {
		if (_titleView != null) {
			_titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, size);
		}
	}

	public void setTitleColorHex(String colorHex) {
		try {
			if (_titleView != null) {
				_titleView.setTextColor(Color.parseColor(colorHex));
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Shows the title and url on two lines at 9dp, with up to four lines. It also registers a
	 * long-press handler that copies only the url to the clipboard and shows it in a toast.
	 */
	public void setDeggingTitle(String title, final String url) {
		_titleView.setText(title + "\n" + url);
		_titleView.setVisibility(View.VISIBLE);
		_titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
		_titleView.setMaxLines(4);
		
		_titleView.setOnLongClickListener(new OnLongClickListener()
		{

			@Override
			public boolean onLongClick(View v) 
			{
				// 1. get clipboardManager
		        ClipboardManager clipboardManager = (ClipboardManager)getContext().getSystemService(Context.CLIPBOARD_SERVICE);             
		        // 2. make clipData
		        ClipData clipData = ClipData.newPlainText("Copied Text", url);                           
		        // 3. set to clipData
		        clipboardManager.setPrimaryClip(clipData);
		        Toast.makeText(getContext(), "해당 URL이 클립보드에 복사되었습니다.\n\n"+url, Toast.LENGTH_LONG).show();
				// Returning false leaves the long press unconsumed.
				return false;
			}
			
		});
	}

	/**
	 * A true argument makes the back button VISIBLE. A false argument makes it INVISIBLE, which
	 * keeps its space in the layout.
	 */
	public void toggleBackButton(boolean hidden) {
		if (hidden) {
			_backButton.setVisibility(View.VISIBLE);
		} else {
			_backButton.setVisibility(View.INVISIBLE);
		}
	}

	public void toggleCloseButton(boolean hidden) {
		if (hidden) {
			// Back and close swap: true shows close and makes back invisible, while false shows
			// back and removes close from the layout.
			_backButton.setVisibility(View.INVISIBLE);
			_closeButton.setVisibility(View.VISIBLE);
		} else {
			_backButton.setVisibility(View.VISIBLE);
			_closeButton.setVisibility(View.GONE);
		}

		// The menu button is set GONE in both branches.
		_menuButton.setVisibility(View.GONE);

		if (_listener != null) {
			// The listener gets GONE when hidden is true and VISIBLE when false; for example,
			// toggleCloseButton(false) reports VISIBLE.
			_listener.onChangeMenuButtonVisibility(hidden ? View.GONE : View.VISIBLE);
		}
	}

	public void setOnReloadButtonListener(OnClickListener listener) {
		_reloadButton.setOnClickListener(listener);
	}

	public void setOnChangeButtonListener(OnClickListener listener) {
		// Only this setter checks for a missing view; the others assume the inflated layout
		// contains their ids.
		if (_changeButton != null) {
			_changeButton.setOnClickListener(listener);
		}
	}
	
	public void setOnBackButtonListener(OnClickListener listener) {
		_backButton.setOnClickListener(listener);
	}

	public void setOnMenuButtonListener(OnClickListener listener) {
		_menuButton.setOnClickListener(listener);
	}

	public void setOnCloseButtonListener(OnClickListener listener) {
		_closeButton.setOnClickListener(listener);
	}
	
	/** 이벤트 버튼 */
	public void setOnEventButtonListener(OnClickListener listener) {
		btnEvent.setOnClickListener(listener);
	}

	/**
	 * The back, menu and close views must be ImageButtons in the layout, otherwise these casts
	 * throw ClassCastException.
	 */
	public void setBackButtonImage(int resId) {
		((ImageButton) _backButton).setImageResource(resId);
	}

	public void setMenuButtonImage(int resId) {
		((ImageButton) _menuButton).setImageResource(resId);
	}

	public void setCloseButtonImage(int resId) {
		((ImageButton) _closeButton).setImageResource(resId);
	}

	public void setReloadButtonVisibility(int visiblity) {
		_reloadButton.setVisibility(visiblity);
		_left50.setVisibility(visiblity);
	}
	
	public void setChangeButtonVisibility(int visiblity,String info) {
		_changeButton.setVisibility(visiblity);
		// info is written to the change button's label whatever visibility is passed.
		_changeText.setText(info);
	}

	public void setBackButtonVisibility(int visiblity) {
		_backButton.setVisibility(visiblity);
	}

	public void setCloseButtonVisibility(int visiblity) {
		_closeButton.setVisibility(visiblity);
	}

	public void setMenuButtonVisibility(int visiblity) {
	}

	public void setMenuButtonVisibilityGoneFloating(int visiblity) {
	}

	public void setBottomSeperatorVisibility(int visiblity) {
		_bottomSeperator.setVisibility(visiblity);
	}
	/** 이벤트 버튼 */
	public void setEventButtonVisibility(int visiblity) {
		btnEvent.setVisibility(visiblity);
	}

	public void setOnTitleListener(OnClickListener listener) {
		_titleView.setOnClickListener(listener);
		
		// The same listener goes on both the text title and the image title, so taps work in
		// either title mode.
		_titleImage.setOnClickListener(listener);
	}
	
	public void setCenterLayoutListener(OnClickListener listener){
		mCenterLayout.setOnClickListener(listener);
	}
	
	
	public void setOnCaptureButtonListener(OnClickListener listener) {
		_captureButton.setOnClickListener(listener);
	}
	
	public void setOnFaultButtonListener(OnClickListener listener) {
		_faultButton.setOnClickListener(listener);
	}
	
	public void showFaultLayout(){
		// Only shows the fault layout; no method in this class hides it again.
		_faultLayout.setVisibility(View.VISIBLE);
	}
	
	/**
	 * Sentinel for setTitle(String, int) meaning the current title color is kept.
	 */
	private final static int TITLE_COLOR_DEFAULT = -1;
	
	
}
