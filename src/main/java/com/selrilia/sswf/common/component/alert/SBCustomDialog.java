/*
 * Builds and shows a dialog with a transparent window background. Its content is either a view the
 * caller supplies or a layout chosen at create time, filled with a title, a message, an optional
 * list and up to four buttons. The Builder collects texts, listeners and options through chained
 * setters. create() turns them into one SBCustomDialog: it finds the title, message and button
 * views by looked-up resource ids and sets their text and visibility. Button clicks and list item
 * clicks reach the Builder, which dismisses the dialog first and then calls the listener the
 * caller registered.
 */
package com.selrilia.sswf.common.component.alert;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.selrilia.sswf.common.AppCustomContext;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.view.SBListView;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.binder.view.SWListView;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.CustomTabManager;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;

/**
 * Every constructor calls init after super, so each instance gets the transparent window
 * background and only the drawn content view shows.
 */
public class SBCustomDialog extends Dialog {
	
	private Logger log = new Logger(SBCustomDialog.class, Constants.LOG_LEVEL);
	
	private void init(Context context) {
		this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
	}
	public SBCustomDialog(Context context, int theme) {
		super(context, theme);
		init(context);
	}
	public SBCustomDialog(Context context, boolean cancelable,
			OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		init(context);
	}
	public SBCustomDialog(Context context) {
		super(context);
		init(context);
	}
	
	/**
	 * Holds the configuration and the one dialog it built, and serves as click listener for the
	 * four buttons when create() inflates the default layout.
	 */
	public static class Builder implements View.OnClickListener {
		
		/**
		 * Last dialog built by create(), null before that; show(), onClick and the list item
		 * wrapper all read it, so the click paths assume create() already ran.
		 */
		private SBCustomDialog dialog  = null;
		/**
		 * Passed to dialog.setCancelable in create(); defaults to true.
		 */
		private boolean isCalcelable = true;
		private DialogInterface.OnCancelListener cancelListener = null;

		/** 
		 * 사용자 설정 컨텐츠 뷰
		 */
		private View contentView = null;
		/** 
		 * 사용자 설정 리스트 뷰
		 */
		private SWListView listView = null;
		/** 
		 * 컨텍스트
		 */
		private Context context    = null;
		/** 
		 * 팝업 '닫기'버튼 핸들러 
		 */
		private DialogInterface.OnClickListener m팝업닫기L    = null;
		/**
		 * 팝업 '확인' 버튼 핸들러
		 */
		private DialogInterface.OnClickListener m팝업확인L = null;
		/**
		 * 팝업 '기타' 버튼 핸들러
		 */
		private DialogInterface.OnClickListener m팝업중간L = null;
		/**
		 * 팝업 '취소' 버튼 핸들러
		 */
		private DialogInterface.OnClickListener m팝업취소L = null;
		private String  title        = null;                // 타이틀
		private String  message      = null;				// 메시지
		private String  btnTitle닫기    = null;				// 닫기 버튼
		private String  btnTitle확인 = null;				// 확인 버튼
		private String  btnTitle중간 = null;				// 기타 버튼
		private String  btnTitle취소 = null;				// 취소 버튼
	    private TextView 타이틀 = null;
	    private TextView 메시지 = null;
	    /**
	     * Which-value passed to the close listener, distinct from DialogInterface's
	     * BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL (-1, -2, -3), so one handler can
	     * tell the close button apart.
	     */
	    public static int BUTTON_CLOSE = 9998;
	    
	    /**
	     * 리스트뷰 아이템 리스너
	     */
	    private AdapterView.OnItemClickListener listViewOnItemListener = null;
	    
	    
	    /**
	     * Wraps the caller's item listener: it dismisses the dialog first, then forwards the
	     * click; with no caller listener a tap just closes the dialog.
	     */
	    private AdapterView.OnItemClickListener realOnItemListener = new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				dialog.dismiss();
				if( listViewOnItemListener != null ) {
					listViewOnItemListener.onItemClick(parent, view, position, id);
				}
			}
			
		};
	    
	    
	    
	     /**
		  * 생성자
		  * @param context 현재 컨텍스트
		  */
		 public Builder(Context context) {		
	         this.context = context;
		 }
	     
		/**
		 * 다이얼로그 생성
		 */
		public SBCustomDialog create() {
			
			// Each create() dismisses any earlier dialog from this Builder before building a new
			// one, so one Builder keeps at most one live dialog.
			if(dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			dialog = new SBCustomDialog(context);
			
			// 커스텀에서 제어하기 위한 값
			AppCustomContextHelper appCustomContextHelper = getAppCustomContextHelper();
			// Without a helper the dialog never closes on touches outside it.
			if(appCustomContextHelper != null) {
				dialog.setCanceledOnTouchOutside(appCustomContextHelper.isCanceledOnTouchOutsideCustomAlert());
			} else {
				dialog.setCanceledOnTouchOutside(false);
			}
			
			
			
			// A caller-supplied content view is used as is, and only this default path wires the
			// Builder as click listener, so buttons in a custom view need their own handlers. Once
			// stored, contentView makes later create() calls skip inflation.
			if( contentView == null ) {
				AppCustomContext.CustomAlertInfo customAlertInfo = null;
				AppCustomContext.CustomListAlertInfo customListAlertInfo = null;
				if(appCustomContextHelper != null) {
					customAlertInfo = appCustomContextHelper.getCustomAlertInfo();
					customListAlertInfo = appCustomContextHelper.getCustomListAlertInfo();
				}
				
				// The system service fetched here must be a LayoutInflater, or the cast fails.
				LayoutInflater inflater = (LayoutInflater) context.getSystemService(DataServiceMySmile.decodeString(""));
				int resourceId = -1;
				// Layout choice: the helper's list layout only when a list was set and the helper
				// supplies one, otherwise the helper's plain alert layout, otherwise a layout
				// looked up by name. For example, a list set with no helper falls through to the
				// looked-up layout.
				if( listView != null && customListAlertInfo != null ) {
					resourceId = customListAlertInfo.mLayoutId;
				} else if( customAlertInfo != null ) {
					resourceId = customAlertInfo.mLayoutId;
				} else {
					resourceId = ResourceUtil.getResID(context, CustomTabManager.decodeString(""), DataServiceMySmile.decodeString(""));
				}
				contentView = inflater.inflate(resourceId,null);
				
				// 버튼 핸들러 초기화
				
				int alertButton닫기Id = ResourceUtil.getResID(context, "", CustomTabManager.decodeString(""));
				int alertButton확인Id  = ResourceUtil.getResID(context, "", DataServiceMySmile.decodeString(""));
				int alertButton중간Id  = ResourceUtil.getResID(context, "", CustomTabManager.decodeString(""));
				int alertButton취소Id  = ResourceUtil.getResID(context, "", DataServiceMySmile.decodeString(""));
				
				// All four buttons must exist in the inflated layout: a missing one yields null
				// here and setOnClickListener below throws.
				View closeBtn = contentView.findViewById(alertButton닫기Id);
				View posBtn = contentView.findViewById(alertButton확인Id);
				View neutralBtn = contentView.findViewById(alertButton중간Id);
				View negativeBtn = contentView.findViewById(alertButton취소Id);
				
				closeBtn.setOnClickListener( this );
				posBtn.setOnClickListener( this );
				neutralBtn.setOnClickListener( this );
				negativeBtn.setOnClickListener( this );
			}
			
			
			
			// The window's decor view is emptied and given contentView as its only child,
			// replacing the standard frame. contentView must not already have a parent, or addView
			// throws.
			ViewGroup dlgContentView = (ViewGroup) dialog.getWindow().getDecorView();
			dlgContentView.removeAllViews();
			// -> 한번에 다 붙인다.
			dlgContentView.addView(contentView);
		
			
			// Dialog 안의 컨텐츠뷰의 레이아웃 설정.
			int alert타이틀Id = ResourceUtil.getResID(context, "", CustomTabManager.decodeString(""));
			int alert메시지Id  = ResourceUtil.getResID(context, "", DataServiceMySmile.decodeString(""));
			int alertButton닫기Id = ResourceUtil.getResID(context, "", CustomTabManager.decodeString(""));
			int alertButton확인Id  = ResourceUtil.getResID(context, "", DataServiceMySmile.decodeString(""));
			int alertButton중간Id  = ResourceUtil.getResID(context, "", CustomTabManager.decodeString(""));
			int alertButton취소Id  = ResourceUtil.getResID(context, "", DataServiceMySmile.decodeString(""));
		  
		    
		    // These fields keep pointing at the built dialog's views, so setTitle and setMessage
		    // after create() change the text on screen directly.
		    타이틀         = (TextView) contentView.findViewById(alert타이틀Id);
		    메시지       = (TextView) contentView.findViewById(alert메시지Id);

		    
		    View closeButton = contentView.findViewById(alertButton닫기Id);
		    View posButton = contentView.findViewById(alertButton확인Id);
		    View neutButton = contentView.findViewById(alertButton중간Id);
		    View negButton = contentView.findViewById(alertButton취소Id);
		    	    
		    // Cancel settings are applied before the early return below, so they hold even when a
		    // layout lacks the standard views.
		    dialog.setCancelable(isCalcelable);
			dialog.setOnCancelListener(cancelListener);
			
		    // 레이아웃에서 필요한 뷰를 찾지 못하면 설정 없이 반환
		    if(타이틀 == null || 메시지 == null || closeButton == null || posButton == null || neutButton == null || negButton == null)
		    {
		    	// With any of the six views missing, the dialog comes back with no list attached
		    	// and no text or button visibility set.
		    	return dialog;
		    }
			
			
			
		    // 리스트뷰 붙이기.
		    if( listView != null ) {
		    	// The list goes into a container found by id inside contentView; that container
		    	// must exist or addView on null throws.
		    	int listContentViewId = ResourceUtil.getResID(context, "", CustomTabManager.decodeString(""));
		    	ViewGroup listContentView = (ViewGroup) contentView.findViewById(listContentViewId);
		    	listContentView.addView(listView);
		    	
		    	if( StringUtil.isEmptyString(btnTitle닫기)) {
		    		btnTitle닫기 = "";
		    	}
		    }
		    
		    // 닫기 버튼
		    if( closeButton != null && !StringUtil.isEmptyString(btnTitle닫기) ) {
		    	if( closeButton instanceof TextView) {
		    		((TextView)closeButton).setText(btnTitle닫기);
		    	}
		    	closeButton.setVisibility(View.VISIBLE);
		    } else {
		    	// An empty or null close title hides the close button with INVISIBLE, which keeps
		    	// its space, while the other three buttons use GONE and free theirs.
		    	if( closeButton != null ) {
		    		closeButton.setVisibility(View.INVISIBLE);
		    	}
		    }
		    
		    // Counts the visible positive, neutral and negative buttons, not the close button.
		    // With only setPositiveButton called the count is 1 and the container stays shown;
		    // with none it is 0 and the container is hidden.
		    int btnCnt = 0;
		    
		    // 확인 버튼
		    if( posButton != null && !StringUtil.isEmptyString(btnTitle확인) ) {
		    	// A button that is not a TextView keeps its layout label; only its visibility
		    	// follows the title.
		    	if( posButton instanceof TextView ) {
		    		((TextView)posButton).setText(btnTitle확인);
		    	}
		    	posButton.setVisibility(View.VISIBLE);
		    	btnCnt++;
		    } else {
		    	if( posButton != null ) {
		    		posButton.setVisibility(View.GONE);
		    	}
		    }

		    // 중간 버튼
		    if( neutButton != null && !StringUtil.isEmptyString(btnTitle중간) ) {
		    	if( neutButton instanceof TextView ) {
		    		((TextView)neutButton).setText(btnTitle중간);
		    	}
		    	btnCnt++;
		    	neutButton.setVisibility(View.VISIBLE);
		    } else {
		    	if( neutButton != null ) {
		    		neutButton.setVisibility(View.GONE);
		    	}
		    }
		    
		    // 취소 버튼
		    if( negButton != null && !StringUtil.isEmptyString(btnTitle취소) ) {
		    	if( negButton instanceof TextView ) {
		    		((TextView)negButton).setText(btnTitle취소);
		    	}
		    	btnCnt++;
		    	negButton.setVisibility(View.VISIBLE);
		    } else {
		    	if( negButton != null ) {
		    		negButton.setVisibility(View.GONE);
		    	}
		    }
		    
		    // 버튼 컨테이너 표시 여부
		    int alertButton컨테이너Id  = ResourceUtil.getResID(context, "", DataServiceMySmile.decodeString(""));
		    if( btnCnt == 0 ) {
		    	contentView.findViewById(alertButton컨테이너Id).setVisibility(View.GONE);
		    } else {
		    	contentView.findViewById(alertButton컨테이너Id).setVisibility(View.VISIBLE);
		    }
		    
	        // A null title becomes an empty string. The title view is only ever made VISIBLE here,
	        // never hidden, so an empty title keeps the layout's own visibility.
	        타이틀.setText(StringUtil.notNullString(title));// title
	        if( !StringUtil.isEmptyString(타이틀.getText()) ) {
	        	타이틀.setVisibility( View.VISIBLE );
	        }
	        		
	        메시지.setText(StringUtil.notNullString(message));// message
		    
			return dialog;
		}
		
		/**
		 * Stores the text and listener for the next create(); an empty text hides this button
		 * there.
		 */
		public Builder setNegativeButton(String btnTitle취소, DialogInterface.OnClickListener m팝업취소L) {
			this.btnTitle취소 = btnTitle취소;
			this.m팝업취소L = m팝업취소L;
			return this;
		}
		
		public Builder setNeutralButton(String btnTitle중간, DialogInterface.OnClickListener m팝업중간L) {
			this.btnTitle중간 = btnTitle중간;
			this.m팝업중간L = m팝업중간L;
			return this;
		}
		
		public Builder setPositiveButton(String btnTitle확인, DialogInterface.OnClickListener m팝업확인L) {
			this.btnTitle확인 = btnTitle확인;
			this.m팝업확인L = m팝업확인L;
			return this;
		}
		
		/**
		 * The close listener receives BUTTON_CLOSE as its which-value.
		 */
		public Builder setTopCloseListener(String btnTitle닫기, DialogInterface.OnClickListener m팝업닫기L) {
			this.btnTitle닫기 = btnTitle닫기;
			this.m팝업닫기L = m팝업닫기L;
			return this;
		}
		
		/**
		 * Before create() only the field changes; afterwards the title view on screen is updated
		 * too, but its visibility is left as it was.
		 */
		public Builder setTitle( String title ) {
			this.title = title;
			if( 타이틀 != null) {
				타이틀.setText(title);
			}
			return this;
		}
		
		public Builder setMessage(String message) {
			this.message = message;
			if( 메시지 != null ) {
				메시지.setText(message);
			}
			return this;
		}
		
		public String getTitle() {
			return this.title;
		}
		
		public String getMessage() {
			return this.message;
		}
		
		public SWListView getListView() {
			return this.listView;
		}
		
		
		
		/**
		 * 리스트뷰 설정.<br>
		 * @param title 타이틀
		 * @param dataSet 리스트 데이터
		 * @param listener 리스너.
		 * @param viewResID 보여지는 아이템뷰 formatter
		 * @return 생성된 리스트뷰
		 */
		
		public ListView setListView(String title, DataSet dataSet, AdapterView.OnItemClickListener listener, int viewResID) {
			// Rows from dataSet.getSubList() feed a BaseListAdapter that renders each item with
			// viewResID.
			this.title = title;
			BaseListAdapter adapter = new BaseListAdapter(context, dataSet.getSubList());
			adapter.setViewResID(viewResID);
			return setListView(title, adapter, listener);
		}
		
		public ListView setListView(String title, DataSet dataSet, AdapterView.OnItemClickListener listener) {
			this.title = title;
			// The item view is a layout id looked up by name.
			int layoutId = ResourceUtil.getResID(context, CustomTabManager.decodeString(""), DataServiceMySmile.decodeString(""));
		    return setListView(title, dataSet, listener, layoutId);
		}
		
		/**
		 * Only builds and stores the list; create() attaches it, so call this before create() or
		 * show().
		 */
		public ListView setListView(String title, ListAdapter adapter, AdapterView.OnItemClickListener listener) {
			this.title = title;
			this.listViewOnItemListener = listener;
			
			DisplayMetrics dm = new DisplayMetrics();
			((Activity) context).getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm); 
			// List height is 40% of the display height in pixels, truncated: a 1920 px display
			// gives 768 px.
			float height = ((float) dm.heightPixels) * 0.4f;
			int listWidth = ViewGroup.LayoutParams.MATCH_PARENT;
			int listHeight = (int) height;
			ViewGroup.LayoutParams listLayoutParams = new ViewGroup.LayoutParams(listWidth, listHeight);
			
		    listView = new SBListView(context); // 리스트뷰 생성
		    listView.setDividerHeight(2);
		    listView.setDrawingCacheEnabled(false);
		    listView.setPullLoadEnable(false);
		    listView.setPullRefreshEnable(false);
		    listView.setAdapter(adapter);  // 리스트뷰 어댑터 설정
		    listView.setLayoutParams(listLayoutParams);  // 리스트뷰 레이아웃 설정
		    listView.setOnItemClickListener(realOnItemListener);  // listener 등록
		    return listView;

		}
		
		
		
		public Builder setContentView(View contentView, ViewGroup.LayoutParams params) {
			this.contentView = contentView;
			return this;
		}
		public Builder setContentView(View contentView) {
			this.contentView = contentView;
			return this;
		}
		/**
		 * Inflates at once with no parent, so the root element's layout params are dropped. The
		 * view then counts as caller-supplied, so create() wires no button listeners.
		 */
		public Builder setContentView( int layoutResId ) {
			LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(CustomTabManager.decodeString(""));
			contentView = inflater.inflate(layoutResId,null);
			return this;
		}
		public View getContentView() {
			return this.contentView;
		}
		
		public Builder setCancelable( boolean isCalcelable ) {
			this.isCalcelable = isCalcelable;
			return this;
		}
		
		public Builder setOnCancelListener( OnCancelListener cancelListener ) {
			this.cancelListener = cancelListener;
			return this;
		}
		
		/**
		 * The string-resource setters resolve the text with context.getString and delegate to the
		 * String versions.
		 */
		public Builder setTopCloseListener(int rStringId, DialogInterface.OnClickListener m팝업닫기L) {
			setTopCloseListener(context.getString(rStringId), m팝업닫기L);
			return this;
		}
		
		public Builder setPositiveButton(int rStringId, DialogInterface.OnClickListener m팝업확인L) {
			setPositiveButton(context.getString(rStringId), m팝업확인L);
			return this;
		}
		
		public Builder setNegativeButton(int rStringId, DialogInterface.OnClickListener m팝업취소L) {
			setNegativeButton(context.getString(rStringId), m팝업취소L);
			return this;
		}
		
		public Builder setNeutralButton(int rStringId, DialogInterface.OnClickListener m팝업중간L) {
			setNeutralButton(context.getString(rStringId), m팝업중간L);
			return this;
		}
		
		
		/**
		 * Builds only when no dialog exists yet, so setters other than setTitle and setMessage
		 * called after the first show() take effect only after an explicit create().
		 */
		public void show() {
			if( dialog == null ) {
				create();
			}
			dialog.show();
		}
		
		@Override
		public void onClick(View v) {
			// The dialog is dismissed before dispatch, so every listener receives an already
			// dismissed dialog.
			dialog.dismiss();
			
			// Ids are resolved on each click and compared in the order close, positive, neutral,
			// negative. The first match wins, and a view matching none is only dismissed.
			int alertCloseButtonId = ResourceUtil.getResID(context, "", CustomTabManager.decodeString(""));
			int alertPosButtonId = ResourceUtil.getResID(context, "", DataServiceMySmile.decodeString(""));
			int alertNeutButtonId = ResourceUtil.getResID(context, "", CustomTabManager.decodeString(""));
			int alertNegButtonId = ResourceUtil.getResID(context, "", DataServiceMySmile.decodeString(""));
			
			if( alertCloseButtonId == v.getId() ) {
				if( m팝업닫기L != null ) {
					m팝업닫기L.onClick(dialog, BUTTON_CLOSE);
				}
			} else if( alertPosButtonId == v.getId() ) {
				if( m팝업확인L != null ) {
					m팝업확인L.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
				}
			} else if( alertNeutButtonId == v.getId() ) {
				if( m팝업중간L != null ) {
					m팝업중간L.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
				}
			} else if( alertNegButtonId == v.getId() ) {
				if( m팝업취소L != null ) {
					m팝업취소L.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
				}
			}
			
		}
		
	    /**
	     * Returns null when there is no context; otherwise the application context must be a
	     * BaseApplication or the cast throws.
	     */
	    private AppCustomContextHelper getAppCustomContextHelper() {
	        if(context == null) {
	            return null;
	        }
	        return ((BaseApplication)context.getApplicationContext()).getAppCustomContextHelper();
	    }
	    
	}

}
