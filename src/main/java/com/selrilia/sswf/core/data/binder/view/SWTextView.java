package com.selrilia.sswf.core.data.binder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.binder.DataBinderListener;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;

/**
 * Text view that takes its data-binding keys from XML, with optional Html rendering of its initial
 * text and access to android:maxLength.
 */
public class SWTextView extends TextView implements DataBinderListener {
	/** data source key(name) */
	private String dataSetKey;
	/** data attribute key */
	private String dataAttribKey;
	/** data format */
	private String dataFormat;
	/** data type */
	private String dataType;
	/** data text color */
	private String dataColor;
	/** data money symbol ($원)*/
	private String dataMoneyType;
	/** html format text */
	private String htmlFormatText;
	/** is html format text */
	private boolean isHtmlFormat = false;
	/** max length*/
	private int maxLength = -1;
	/** 다음 포커스(포커스 오토진행)*/
	private String nextFocusLength;
	/** log */
	protected Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
	

	/**
	 * This constructor skips init: all keys stay null, isHtmlFormat stays false and maxLength
	 * stays -1.
	 */
	public SWTextView(Context context) {
		super(context);
	}

	public SWTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SWTextView(Context context, AttributeSet attrs, int defStyle) {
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
			try {
				TypedArray typeArray;
				
				typeArray = context.obtainStyledAttributes(attrs, (int[]) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet"));
				this.dataSetKey = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataSetKey"));
				this.dataType = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataType"));
				this.dataFormat = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataFormat"));
				this.dataMoneyType = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataMoneyType"));
				this.dataAttribKey = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataAttribKey"));
				this.dataColor = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataColor"));
				this.nextFocusLength = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_nextFocusLength"));
				
				// The flag is read as a string and compared case-sensitively. Only the exact text
				// "true" enables Html, while "TRUE", other values or no attribute give false.
				String isHtmlFormat = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_isHtmlFormat"));
				if("true".equals(isHtmlFormat)){
					// This runs after super() has applied android:text, so the XML text is
					// re-rendered as Html. The same text is also stored as htmlFormatText.
					this.setHtmlFormatText(this.getText().toString());
					this.isHtmlFormat = true;
				}else{
					this.isHtmlFormat = false;
				}
			}catch(Exception e){
				e.printStackTrace();
			}
			// This is outside the try, so it is still read when the styleable lookup fails. It
			// takes the raw android:maxLength from the AttributeSet, or -1 when absent.
			this.maxLength = attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength", -1);
		}
	}

	/* (non-Javadoc)
	 * @see com.selrilia.sswf.core.data.binder.DataBinderListener#getDataSetKey()
	 */
	@Override
	public String getDataSetKey() {
		return dataSetKey;
	}
	
	/**
	 * Data Source Key를 세팅한다.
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
	 * Data Source Attribute Key를 세팅한다.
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
	 * Data Format을 세팅한다.
	 * 
	 * @param dataFormat
	 */
	public void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}

	/**
	 * Data Type을 가져온다.
	 * 
	 * @return
	 */
	@Override
	public String getDataType() {
		return dataType;
	}

	/**
	 * Data Type을 설정한다.
	 * 
	 * @param dataType
	 */
	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	
	/**
	 * Data Color를 가져온다.
	 * 
	 * @return
	 */
	@Override
	public String getDataColor() {
		return dataColor;
	}

	/**
	 * Data Color를 세팅한다.
	 * 
	 * @param dataColor
	 */
	public void setDataColor(String dataColor) {
		this.dataColor = dataColor;
	}

	/**
	 * Data Money Type을 가져온다.
	 * 
	 * @return
	 */
	@Override
	public String getDataMoneyType() {
		return dataMoneyType;
	}

	/**
	 * Data Money Type을 세팅한다.
	 * 
	 * @param dataMoneyType
	 */
	public void setDataMoneyType(String dataMoneyType) {
		this.dataMoneyType = dataMoneyType;
	}

	/**
	 * Html Format Text를 가져온다.
	 * 
	 * @return
	 */
	@Override
	public String getHtmlFormatText() {
		return htmlFormatText;
	}

	/**
	 * Html Format Text를 세팅한다.
	 * 
	 * @param htmlFormatText the htmlFormatText to set
	 */
	@SuppressWarnings("deprecation")
	public void setHtmlFormatText(String htmlFormatText) {
		// null clears the view to "". A parse failure shows the raw string instead. The
		// isHtmlFormat flag is never changed here.
		this.htmlFormatText = htmlFormatText;
		if(this.htmlFormatText != null){
			try {
				setText(Html.fromHtml(this.htmlFormatText));
			} catch (Exception e) {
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

	/**
	 * Max Character Length
	 * 
	 * @return
	 */
	public int getMaxLength(){
		// -1 when android:maxLength was not given, or when the one-argument constructor was used.
		return this.maxLength;
	}
	
	/**
	 * is Html format Text?
	 * 
	 * @return
	 */
	public boolean isHtmlFormat() {
		return isHtmlFormat;
	}

	/**
	 * Html Format 여부를 세팅한다.
	 * 
	 * @param isHtmlFormat
	 */
	public void setHtmlFormat(boolean isHtmlFormat) {
		this.isHtmlFormat = isHtmlFormat;
	}
}
