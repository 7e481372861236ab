/*
 * Extends XListView with settings read from layout XML: which row and empty layouts to use, an
 * adapter class name, a data set key, whether item clicks are handled, and the pull-to-refresh and
 * pull-to-load modes. The two constructors that take attributes call init, which looks up two
 * styleable groups by name, ResposeListView and ResposeDataSet, and stores what it finds in the
 * protected fields. init passes the pull settings straight to the XListView setters and does not
 * store them. Other code reads or overrides the stored values through the getters and setters.
 */
package com.selrilia.sswf.core.data.binder.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.binder.view.xlist.XListView;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;

public class SWListView extends XListView {
	/** Adapter Class Name */
	protected String adapterClass;

	/** List Row View(사용자 정의 ROW) */
	protected int listRowResId;
	
	/** List Row사용자 Empty View */
	protected int listEmptyResId;
	
	/** List Data Source Key */
	protected String dataSetKey;
	
	/** Is Wrap(row Item Click Event Wrap- ListView Item Click Event Check) */
	protected boolean isItemClick = true;
	
	/** log */
	protected Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
	
	/**
	 * init is not called here, so listRowResId and listEmptyResId stay 0 rather than the defaults
	 * init would use, adapterClass and dataSetKey stay null, isItemClick stays true, and the pull
	 * settings keep whatever XListView gives them.
	 */
	public SWListView(Context context) {
		super(context);
	}

	public SWListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SWListView(Context context, AttributeSet attrs, int defStyle) {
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
		// With no attributes, every field keeps its declared or Java default, as in the
		// one-argument constructor.
		if(attrs != null){
			try {
				// The styleable array and each index are found by name at runtime, which is why
				// the results are cast; if a lookup throws, the fields assigned before it keep
				// their values and the rest keep their defaults.
				TypedArray typeArray = getContext().obtainStyledAttributes(attrs, (int[]) ResourceUtil.getInvokeResID(context, "styleable", "ResposeListView"));
				// The framework's own row layout is used whenever the XML sets no row layout.
				int defValue = ResourceUtil.getResID(context, "layout", "sswf_list_adapter");
				// -1 marks that no empty view was set, and the check below relies on it.
				int defEmptyValue = -1;
				boolean pullRefresh = false;
				boolean pullLoad = false;
				boolean pullLoadOnlyView = false;
				int pLoadViewResID = -1;
				
				this.listRowResId = typeArray.getResourceId((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeListView_listRowResId"), defValue);
				this.listEmptyResId = typeArray.getResourceId((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeListView_listEmptyResId"), defEmptyValue);
				this.isItemClick = typeArray.getBoolean((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeListView_itemClick"), true);
				pullRefresh = typeArray.getBoolean((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeListView_pullRefresh"), false);
				pullLoad = typeArray.getBoolean((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeListView_pullLoad"), false);
				// pullLoadOnlyView and pLoadViewResID are passed as their own defaults, false and
				// -1.
				pullLoadOnlyView = typeArray.getBoolean((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeListView_pullLoadOnlyView"), pullLoadOnlyView);
				pLoadViewResID = typeArray.getResourceId((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeListView_pullLoadView"), pLoadViewResID);
				
				// This only logs, and it cannot tell an unset attribute from one set to the same
				// default layout.
				if(this.listRowResId == defValue){
					log.debug("*******************************************");
					log.debug(">>>>> 리스트뷰에 설정된 ROW View는 sswf_list_adapter 입니다.");
					log.debug("*******************************************");
				}
				
				if(this.listEmptyResId == defEmptyValue){
					log.debug("*******************************************");
					log.debug(">>>>> 리스트뷰에 설정된 Empty View는 설정되어 있지 않습니다.");
					log.debug("*******************************************");
				}
				
				// Adapter class name
				this.adapterClass = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeListView_adapterClass"));
				
				// dataSetKey comes from ResposeDataSet, the same group SWTextView and SWImageView
				// read their dataSetKey from, not from the list's own group.
				typeArray = getContext().obtainStyledAttributes(attrs, (int[]) ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet"));
				this.dataSetKey = typeArray.getString((Integer)ResourceUtil.getInvokeResID(context, "styleable", "ResposeDataSet_dataSetKey"));
				
				// Set pull refresh / pull load
				this.setPullRefreshEnable(pullRefresh);
				// These setters run after both arrays are read, so a failed lookup above leaves
				// the XListView pull settings untouched.
				this.setPullLoadEnable(pullLoad);
				this.setPullLoadOnlyView(pullLoadOnlyView);
				log.debug("******************** [ ListView Data Setting] ********************");
				log.debug(">>>>   listRowResId : " + this.listRowResId);
				log.debug(">>>> listEmptyResId : " + this.listEmptyResId);
				log.debug(">>>>    isItemClick : " + this.isItemClick);
				log.debug(">>>>   adapterClass : " + this.adapterClass);
				log.debug(">>>>     dataSetKey : " + this.dataSetKey);
				log.debug(">>>>  isPullRefresh : " + pullRefresh);
				log.debug(">>>>     isPullLoad : " + pullLoad);
				log.debug(">>>>   pullLoadView : " + pLoadViewResID);
				log.debug(">>>> isPullLoadView : " + pullLoadOnlyView);
				log.debug("******************************************************************");
				
				// A custom pull-load view is applied only when the attribute gave a layout, so -1
				// keeps XListView's own view.
				if(pLoadViewResID != -1)
					this.setPullLoadView(pLoadViewResID);
			}catch(Exception e){
				// Any failure is printed and swallowed, so the view is still built with whatever
				// fields were set before it.
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * @return the adapterClass
	 */
	public String getAdapterClass() {
		return adapterClass;
	}

	/**
	 * @param adapterClass the adapterClass to set
	 */
	public void setAdapterClass(String adapterClass) {
		this.adapterClass = adapterClass;
	}


	/**
	 * @return the listRowResId
	 */
	public int getListRowResId() {
		return listRowResId;
	}

	/**
	 * @param listRowResId the listRowResId to set
	 */
	public void setListRowResId(int listRowResId) {
		// This only updates the field and redraws nothing, so it takes effect only where code
		// reads the field later.
		this.listRowResId = listRowResId;
	}

	/**
	 * @return the listEmptyResId
	 */
	public int getListEmptyResId() {
		return listEmptyResId;
	}

	/**
	 * @param listEmptyResId the listEmptyResId to set
	 */
	public void setListEmptyResId(int listEmptyResId) {
		this.listEmptyResId = listEmptyResId;
	}

	/**
	 * @return the dataSetKey
	 */
	public String getDataSetKey() {
		return dataSetKey;
	}

	/**
	 * @param dataSetKey the dataSetKey to set
	 */
	public void setDataSetKey(String dataSetKey) {
		this.dataSetKey = dataSetKey;
	}

	/**
	 * @return the isItemClick
	 */
	public boolean isItemClick() {
		return isItemClick;
	}

	/**
	 * @param isItemClick the isItemClick to set
	 */
	public void setItemClick(boolean isItemClick) {
		this.isItemClick = isItemClick;
	}

}
