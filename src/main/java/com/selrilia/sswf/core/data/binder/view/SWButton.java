/*
 * A Button that carries data-binding settings (DataSet key, data type, format, attribute key and
 * color) and can render HTML text. The two- and three-argument constructors read these settings
 * from the "ResposeDataSet" styleable, which is resolved by name at run time. Setters let code
 * replace any setting afterwards.
 */
package com.selrilia.sswf.core.data.binder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.Button;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.binder.DataBinderListener;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;

/**
 * @Class Name : SWButton.java
 * @Description : 수신 데이터중 원하는 타입으로 입력되는 Button 정의
 */
public class SWButton extends Button implements DataBinderListener {
	private String dataSetKey;	// DataSet key value - DataSet구조에서 실제 데이터를 꺼내어 입력조건에 맞게 입력 
	private String dataType;	// DataSet의 실제 데이터 타입
	private String dataFormat;	// 실제 입력할 내용의 조건 - yyyy@mm@dd
	private String dataAttribKey;	// DataSet의 실제 데이터를 담고는 있는 내부 Element 명
	private String htmlFormatText;	// html 포멧에 의한 output
	/**
	 * Read from XML; dataMoneyType and nextFocusLength are set only through their setters in this
	 * class.
	 */
	private String dataColor;
	private String dataMoneyType;
	private String nextFocusLength;
	
	protected Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
	
	
	/**
	 * Skips init, so every binding field starts null.
	 */
	public SWButton(Context context) {
		super(context);
	}

	public SWButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SWButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	protected void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			try {
				// The styleable array and its indices are looked up by name. Assignments stop at
				// the first lookup or cast failure: the exception is printed and the remaining
				// fields stay null.
				TypedArray typeArray = context.obtainStyledAttributes(attrs, (int[]) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet"));
				dataSetKey = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataSetKey"));
				dataType = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataType"));
				dataFormat = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataFormat"));
				dataAttribKey = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataAttribKey"));
				dataColor = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataColor"));
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		if (htmlFormatText != null) {
			setHtmlFormatText(htmlFormatText);
		}
	}
	

	public String getDataSetKey() {
		return dataSetKey;
	}

	public void setDataSetKey(String dataSetKey) {
		this.dataSetKey = dataSetKey;
	}
	
	public String getDataAttribKey() {
		return dataAttribKey;
	}

	public void setDataAttribKey(String dataAttribKey) {
		this.dataAttribKey = dataAttribKey;
	}
	
	public String getDataFormat() {
		return dataFormat;
	}

	public void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}
	
	@Override
	public String getDataColor() {
		return dataColor;
	}

	public void setDataColor(String dataColor) {
		this.dataColor = dataColor;
	}
	

	public String getDataMoneyType() {
		return dataMoneyType;
	}

	public void setDataMoneyType(String dataMoneyType) {
		this.dataMoneyType = dataMoneyType;
	}

	public String getHtmlFormatText() {
		return htmlFormatText;
	}

	/**
	 * Keeps the raw string and renders it through Html.fromHtml, so "<b>1,000</b>" shows a bold
	 * 1,000. If rendering throws, the raw markup is shown instead, and null clears the text.
	 */
	public void setHtmlFormatText(String htmlFormatText) {
		this.htmlFormatText = htmlFormatText;
		if (htmlFormatText != null) {
			try {
				setText(Html.fromHtml(htmlFormatText));
			} catch (Exception e) {
				setText(htmlFormatText);
				e.printStackTrace();
			}
		} else {
			setText("");
		}
	}
	
	public String getNextFocusLength() {
		return nextFocusLength;
	}

	public void setNextFocusLength(String nextFocusLength) {
		this.nextFocusLength = nextFocusLength;
	}

}
