package com.selrilia.sswf.core.data.binder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.binder.DataBinderListener;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;

/**
 * Image view that takes its data-binding keys from XML. It implements DataBinderListener, but
 * setText does nothing and getText returns null, so any bound text value is dropped.
 */
public class SWImageView extends ImageView implements DataBinderListener {
	
	/** data source key(name)*/
	private String dataSetKey;
	/** data attribute key */
	private String dataAttribKey;
	/** data format */
	private String dataFormat;
	/** data type */
	private String dataType;
	/** data image color */
	private String dataColor;
	/** data money symbol ($원)*/
	private String dataMoneyType;
	/** html format text */
	private String htmlFormatText;
	/** 다음 포커스(포커스 오토진행)*/
	private String nextFocusLength;
	/** default image view */
	protected int defaultImage = -1;
	/** empty image view */
	protected int emptyImage = -1;
	/** logger */
	protected Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
	
	
	/**
	 * This constructor skips init, so every key stays null and both image ids stay -1.
	 */
	public SWImageView(Context context) {
		super(context);
	}

	public SWImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SWImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	/**
	 * xml에 설정된 속성값을 가져온다.
	 * 
	 * @param context
	 * @param attrs
	 */
	protected void init(Context context, AttributeSet attrs){
		if(attrs != null){
			// Any failed lookup is swallowed here. Fields assigned before the failure keep their
			// values, and the rest stay null or -1.
			try{
				TypedArray typeArray;
				// The styleable is resolved by name at runtime through ResourceUtil, so this class
				// needs no generated R of its own. Each index below must belong to this same
				// ResposeDataSet array.
				typeArray = context.obtainStyledAttributes(attrs, (int[]) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet"));
				this.dataSetKey = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataSetKey"));
				this.dataType = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataType"));
				this.dataFormat = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataFormat"));
				this.dataAttribKey = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataAttribKey"));
				this.dataColor = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataColor"));
				this.nextFocusLength = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_nextFocusLength"));
				
				// -1 is the "not set" marker for both image ids. It matches the field
				// initialisers, so a missing attribute and the one-argument constructor look the
				// same to callers.
				this.defaultImage = typeArray.getResourceId((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_defaultImage"), -1);
				this.emptyImage = typeArray.getResourceId((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_emptyImage"), -1);
				
			}catch(Exception e){
				e.printStackTrace();
			}
			
		}
		
		// html format text를 셋팅한다.
		if(this.htmlFormatText != null)
			this.setHtmlFormatText(this.htmlFormatText);
		
	}

	/* (non-Javadoc)
	 * @see com.selrilia.sswf.core.data.binder.DataBinderListener#setText(java.lang.CharSequence)
	 */
	@Override
	public void setText(CharSequence sc) {
	}

	/* (non-Javadoc)
	 * @see com.selrilia.sswf.core.data.binder.DataBinderListener#getText()
	 */
	@Override
	public CharSequence getText() {
		// An image view carries no text, so this is always null.
		return null;
	}

	
	/* (non-Javadoc)
	 * @see com.selrilia.sswf.core.data.binder.DataBinderListener#getDataSetKey()
	 */
	@Override
	public String getDataSetKey() {
		return dataSetKey;
	}
	
	/**
	 * 데이터 셋키를 세팅한다.
	 * 
	 * @param dataSetKey
	 */
	public void setDataSetKey(String dataSetKey) {
		this.dataSetKey = dataSetKey;
	}

	/* (non-Javadoc)
	 * @see com.selrilia.sswf.core.data.binder.DataBinderListener#getDataAttribKey()
	 */
	@Override
	public String getDataAttribKey() {
		return dataAttribKey;
	}
	
	/**
	 * 데이터 속성키를 세팅한다.
	 * 
	 * @param dataAttribKey
	 */
	public void setDataAttribKey(String dataAttribKey) {
		this.dataAttribKey = dataAttribKey;
	}

	/* (non-Javadoc)
	 * @see com.selrilia.sswf.core.data.binder.DataBinderListener#getDataFormat()
	 */
	@Override
	public String getDataFormat() {
		return dataFormat;
	}

	/**
	 * 데이터 포맷을 세팅한다.
	 * 
	 * @param dataFormat
	 */
	public void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}

	/**
	 * 데이터 타입을 가져온다.
	 * 
	 * @return
	 */
	@Override
	public String getDataType() {
		return dataType;
	}

	/**
	 * 데이터 타입을 세팅한다.
	 * 
	 * @param dataType
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	
	/**
	 * 데이터 Color(R,G,B)를 가져온다.
	 * 
	 * @return
	 */
	@Override
	public String getDataColor() {
		return dataColor;
	}

	/**
	 * 데이터 Color(R,G,B)를 셋팅한다.
	 * 
	 * @param dataColor
	 */
	public void setDataColor(String dataColor) {
		this.dataColor = dataColor;
	}

	/**
	 * 데이터 Money Type($원)를 가져온다.
	 * 
	 * @return
	 */
	@Override
	public String getDataMoneyType() {
		return dataMoneyType;
	}

	/**
	 * 데이터 Money Type($원)를 세팅한다.
	 * 
	 * @param dataMoneyType
	 */
	public void setDataMoneyType(String dataMoneyType) {
		this.dataMoneyType = dataMoneyType;
	}

	/**
	 * Html format text를 가져온다.
	 * 
	 * @return
	 */
	@Override
	public String getHtmlFormatText() {
		return htmlFormatText;
	}

	/**
	 * 기본이미지를 가져온다.
	 * 
	 * @return
	 */
	public int getDefaultImage() {
		return defaultImage;
	}

	/**
	 * Default image를 세팅한다.
	 * 
	 * @param defaultImage
	 */
	public void setDefaultImage(int defaultImage) {
		this.defaultImage = defaultImage;
	}

	/**
	 * Empty Image를 가져온다.
	 * 
	 * @return
	 */
	public int getEmptyImage() {
		return emptyImage;
	}

	/**
	 * Empty Image를 세팅한다.
	 * 
	 * @param emptyImage
	 */
	public void setEmptyImage(int emptyImage) {
		this.emptyImage = emptyImage;
	}
	
	/**
	 * Html text포맷을 세팅한다.
	 * 
	 * @param htmlFormatText the htmlFormatText to set
	 */
	@SuppressWarnings("deprecation")
	public void setHtmlFormatText(String htmlFormatText) {
		// The value is always stored. Here setText resolves to the empty override above, so the
		// Html rendering has no visible effect on the image.
		this.htmlFormatText = htmlFormatText;
		if(this.htmlFormatText != null){
			try {
				setText(Html.fromHtml(this.htmlFormatText));
			} catch (Exception e) {
				// If Html parsing throws, the raw string is passed on unchanged.
				setText(this.htmlFormatText);
				e.printStackTrace();
			}
		}else{
			setText("");
		}
	}

	/**
	 * 다음 포커스로 이동하는 길이를 가져온다
	 * 
	 * @return
	 */
	public String getNextFocusLength() {
		return nextFocusLength;
	}

	/**
	 * 다음 포커스로 이동하는 길이를 세팅한다. 
	 * 
	 * @param nextFocusLength
	 */
	public void setNextFocusLength(String nextFocusLength) {
		this.nextFocusLength = nextFocusLength;
	}

}
