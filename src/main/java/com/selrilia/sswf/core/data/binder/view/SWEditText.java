/*
 * An EditText that carries the same binding settings as SWButton and adds comma-grouped money
 * input, moving focus on once a length is reached, extra input filters and a byte limit. init
 * reads the "ResposeDataSet" attributes and only then attaches the watchers. The money watcher
 * checks dataMoneyType on every change, but the focus watcher captures nextFocusLength once at
 * construction. getNonCommaText gives back the value without grouping commas.
 */
package com.selrilia.sswf.core.data.binder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.binder.DataBinderListener;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;

/**
 * @Class Name : SWEditText.java
 * @Description : 사용자 입력에 특화된 정의, 수신된 데이터를 내부 구조에 알맞게 입력을 가능하도록 정의 하며,
 * 수정된 데이터를 원래의 구조로 복원 할 수 있도록 지원
 */
public class SWEditText extends EditText implements DataBinderListener {
	private String dataSetKey;	// DataSet key value - DataSet구조에서 실제 데이터를 꺼내어 입력조건에 맞게 입력 
	private String dataType;	// DataSet의 실제 데이터 타입
	private String dataFormat;	// 실제 입력할 내용의 조건 - yyyy@mm@dd
	private String dataAttribKey;	// DataSet의 실제 데이터를 담고는 있는 내부 Element 명
	private String htmlFormatText;	// html 포멧에 의한 output
	
	private String dataColor;
	
	private String dataMoneyType;
	private String nextFocusLength;
	
	protected Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
	
	
	/**
	 * Skips init, so no watchers are attached; later calls to setDataMoneyType or
	 * setNextFocusLength have no effect on input.
	 */
	public SWEditText(Context context) {
		super(context);
	}

	public SWEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SWEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs) {
		if (attrs != null) {
			try {
				TypedArray typeArray = context.obtainStyledAttributes(attrs, (int[]) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet"));
				dataSetKey = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataSetKey"));
				dataType = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataType"));
				dataFormat = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataFormat"));
				dataAttribKey = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataAttribKey"));
				dataMoneyType = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataMoneyType"));
				dataColor = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataColor"));
				
				nextFocusLength = typeArray.getString((Integer) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_nextFocusLength"));
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// Must follow the attribute read, since the focus watcher takes nextFocusLength from XML
		// at this point.
		addMoneyTypeTextWatcher();
		addAutoFocusTextWatcher();
	}
	
	/**
	 * Money fields drop every comma, so "1,234,000" becomes "1234000"; other fields are returned
	 * exactly as typed.
	 */
	public String getNonCommaText() {
		return "true".equals(dataMoneyType)? StringUtil.notNullString(getText().toString()).replaceAll(",", "") : getText().toString();
	}
	
	private void addMoneyTypeTextWatcher() {
		addTextChangedListener(new TextWatcher() {
			// Set just before this watcher calls setText, so the callback that call triggers is
			// skipped once instead of re-formatting endlessly.
			private boolean isSelfSetting = false;
			
			@Override
			public void afterTextChanged(Editable s) {}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (isSelfSetting) {
					isSelfSetting = false;
					return;
				}
				
				if ("true".equals(dataMoneyType)) {
					String curText = getText().toString();
					isSelfSetting = true;
					if (StringUtil.isEmptyString(curText)) {
						setText("");
					} else {
						String moneyTypeText = StringUtil.moneyForm(s.toString());
						// addCount is how many characters formatting added or removed. The cursor
						// moves by that amount: typing one digit at start 4 (count 1) with one
						// comma added puts it at 4+1+1=6.
						int addCount = moneyTypeText.length() - curText.length();
						
						setText(moneyTypeText);
						
						int index = start + count + addCount;
						try {
							// A negative index falls back to the end of the text; an out-of-range
							// index throws, and the exception is caught and printed.
							if (index < 0) {	//	index 가 0 보다 작은 경우 방어 처리
								index = moneyTypeText.length();
							}
							setSelection(index);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}
			}
		});
	}
	
	private void addAutoFocusTextWatcher() {
		// A missing attribute becomes -1, which turns the feature off; a non-numeric value makes
		// parseInt throw during construction.
		final int nextFocusLength = Integer.parseInt(StringUtil.notNullString(this.nextFocusLength, "-1"));
		if (nextFocusLength > 0) {
			addTextChangedListener(new TextWatcher() {
				@Override
				public void onTextChanged(CharSequence s, int start, int before, int count) {}
				@Override
				public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
				@Override
				public void afterTextChanged(Editable s) {
					if (s.toString().length() >= nextFocusLength) {
						// The down target is tried first and the right target second. The target is
						// cast to EditText, so it must be one.
						int resID = getNextFocusDownId();
						if (resID == View.NO_ID) {
							resID = getNextFocusRightId();
						}
						if (resID != View.NO_ID) {
							// Searches from the root view, so the target can be anywhere in the
							// window; the soft keyboard is shown explicitly on it.
							View view = getRootView().findViewById(resID);
							if (view != null) {
								InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
								EditText et = (EditText) view;
								et.requestFocus();
								imm.showSoftInput(et, 0);
							}
						}
					}
				}
			});
		}
	}

	public String getDataSetKey() {
		return dataSetKey;
	}

	public void setDataSetKey(String dataSetKey) {
		// Stored trimmed, so " key " becomes "key".
		this.dataSetKey = dataSetKey.trim();
	}

	public String getDataType() {
		return dataType;
	}

	public void setDataType(String dataType) {
		this.dataType = dataType;
	}

	public String getDataFormat() {
		return dataFormat;
	}

	public void setDataFormat(String dataFormat) {
		this.dataFormat = dataFormat;
	}

	public String getDataMoneyType() {
		return dataMoneyType;
	}

	public void setDataMoneyType(String dataMoneyType) {
		this.dataMoneyType = dataMoneyType;
	}
	
	public String getDataAttribKey() {
		return dataAttribKey;
	}

	public String getHtmlFormatText() {
		// Always null here, unlike SWButton, so this field never supplies HTML output.
		return null;
	}
	
	@Override
	public String getDataColor() {
		return dataColor;
	}

	public void setDataColor(String color) {
		this.dataColor = color;
	}

	public void setDataAttribKey(String dataAttribKey) {
		this.dataAttribKey = dataAttribKey;
	}

	/**
	 * Appends the new filters after the current ones: two existing plus one new gives three, with
	 * the new filter at index 2. A null argument leaves the filters unchanged.
	 */
	public void setInputFilters(InputFilter[] inputFilters) {
		if(inputFilters != null){
			InputFilter[] ifs = getFilters();
			if(ifs == null){
				ifs = new InputFilter[0];
			}
			InputFilter[] reIfs = new InputFilter[ifs.length + inputFilters.length];
			for(int i = 0; i < reIfs.length; i++){
				if(ifs.length > i){
					reIfs[i] = ifs[i];
				}else{
					reIfs[i] = inputFilters[i-ifs.length];
				}
			}
			
			setFilters(reIfs);
		}
	}
	
	/**
	 * 
	 * @param strByte 제한할 Byte값 입력
	 */
	public void setMaxByte(final int strByte){
		// Each call adds another watcher, so limits set by repeated calls stack. The text is saved
		// before each change; if the new text's byte size per StringUtil.getByteSizeToComplex
		// exceeds strByte, the saved text is restored and the cursor moved to the end.
		addTextChangedListener(new TextWatcher() {
			String beforeText = null;
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if(strByte < StringUtil.getByteSizeToComplex(s.toString())) {
					SWEditText.this.setText(beforeText);
					SWEditText.this.setSelection(SWEditText.this.length());
				}
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				beforeText = s.toString();
			}
			
			@Override
			public void afterTextChanged(Editable s) {}
		});
	}
}
