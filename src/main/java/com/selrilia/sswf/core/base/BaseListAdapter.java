/*
 * List adapter that renders each DataSet row by inflating a layout and binding the row's data
 * through DataBinder. When the list is null or empty and an empty layout is set, it shows a single
 * placeholder row instead. The adapter is also its own Comparator: sort() first stores the key and
 * direction in fields, and compare() reads them while Collections.sort reorders the list in place.
 * compare() is therefore only meaningful during a call to sort().
 */
package com.selrilia.sswf.core.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 모바일 단말 ListAdapter 상위 클래스
 */
public class BaseListAdapter extends BaseAdapter implements Comparator<DataSet> {
	protected Logger log					= new Logger(this.getClass(), Constants.LOG_LEVEL);

	protected Context context;
	protected ArrayList<DataSet> dataList;
	/**
	 * The value -1 means no row layout has been set.
	 */
	protected int viewResID					= -1;
	/**
	 * The value -1 disables the placeholder row for empty lists.
	 */
	protected int emptyResID				= -1;

	private SortType sortType = SortType.ASC;
	private String sortKey;
	/**
	 * 정렬 타입
	 */
	public enum SortType { ASC, DESC };

	/**
	 * Constructor. 기본뷰를 사용하는 경우.
	 *
	 * @param context
	 * @param dataList 표시할 데이터 리스트
	 */
	public BaseListAdapter(Context context, ArrayList<DataSet> dataList) {
		this.context	 = context;
		this.dataList	 = dataList;
		// Resolves the default row layout by its resource name.
		this.viewResID	 = ResourceUtil.getResID(context, "layout", "sswf_list_adapter");
	}

	/**
	 * Constructor. 사용자 뷰를 사용하는 경우.
	 *
	 * @param context
	 * @param dataList 표시할 데이터 리스트
	 * @param viewResID 표시할 뷰의 리소스 아이디
	 */
	public BaseListAdapter(Context context, ArrayList<DataSet> dataList, int viewResID) {
		this.context	 = context;
		this.dataList	 = dataList;
		this.viewResID	 = viewResID;
	}

	@Override
	public int getCount() {
		// With 3 items this returns 3. With a null or empty list it returns 1 if emptyResID is set
		// and 0 otherwise.
		return dataList != null && dataList.isEmpty() == false ? dataList.size() : (emptyResID != -1 ? 1 : 0);
	}


	/**
	 * @return the viewEmptyResID
	 */
	public int getEmptyResID() {
		return emptyResID;
	}


	/**
	 * @param viewEmptyResID the viewEmptyResID to set
	 */
	public void setEmptyResID(int viewEmptyResID) {
		this.emptyResID = viewEmptyResID;
	}

	@Override
	public Object getItem(int position) {
		// Must not be called for the placeholder row: an empty list throws
		// IndexOutOfBoundsException, and a null list throws NullPointerException.
		return dataList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the id 0.
		return 0;
	}

	public boolean isEmptyView() {
		return (dataList == null || dataList.isEmpty()) && emptyResID != -1;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;

		if (isEmptyView()) {
			view = getViewResourceId(emptyResID);
			// The tag marks the placeholder so that it is never reused as a data row.
			view.setTag("empty");
		} else {
			// A recycled view is reused only if it is not the placeholder, whose layout differs
			// from a data row.
			if (convertView == null || "empty".equals(convertView.getTag())) {
				view = getViewResourceId(this.viewResID);
			} else {
				view = convertView;
			}
			
			DataSet dataSet = dataList.get(position);
			// Unlike BaseFragment, this binder is created without a listener.
			DataBinder binder	= new DataBinder();
			binder.bind(dataSet, view);
		}

		return view;
	}

	/**
	 * Return layout inflater.
	 */
	protected LayoutInflater getLayoutInflater() {
		return (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Return view resource.
	 */
	protected View getViewResourceId(int resourceID) {
		// Inflating with a null root means the parent's layout params are not applied to the
		// inflated view.
		return getLayoutInflater().inflate(resourceID, null);
	}

	/**
	 * Return view resource.
	 */
	protected View getViewResourceId(int resourceID, ViewGroup parent) {
		return getLayoutInflater().inflate(resourceID, parent);
	}

	// ~ Get/Set
	// ==========================================================================
	/**
	 * @return the context
	 */
	public Context getContext() {
		return context;
	}


	/**
	 * @return the dataList
	 */
	public ArrayList<DataSet> getDataList() {
		return dataList;
	}


	/**
	 * @param dataList the dataList to set
	 */
	public void setDataList(ArrayList<DataSet> dataList) {
		this.dataList = dataList;
		// Lets attached lists redraw with the new data.
		notifyDataSetChanged();
	}


	/**
	 * @return the viewResID
	 */
	public int getViewResID() {
		return viewResID;
	}


	/**
	 * @param viewResID the viewResID to set
	 */
	public void setViewResID(int viewResID) {
		// Does not notify the list; only views inflated after this call use the new layout, and
		// recycled views keep the old one.
		this.viewResID = viewResID;
	}

	/**
	 * Binding Data.
	 * @param view
	 * @param dataSet
	 */
	protected void bind(View view, DataSet dataSet) {
		DataBinder binder	= new DataBinder();
		binder.bind(dataSet, view);
	}

	public void sort(String key, SortType sortType) {
		this.sortType = sortType;
		// compare() reads these fields, so they must be set before Collections.sort runs.
		sortKey = key;
		log.debug(String.format("총갯수 : %d, 소트키 : %s, 소트유형 : %s", dataList.size(), key, sortType));
		// Reorders the caller's list instance in place.
		Collections.sort(dataList, this);
		notifyDataSetChanged();
	}

	public int compare(DataSet dataSet1, DataSet dataSet2) {

		String strNode1 = null;
		String strNode2 = null;
		int intNode1 = 0;
		int intNode2 = 0;
		boolean isNumber = true;
		int retValue;

		try {
			// Falls back to findString when getString returns null.
			strNode1 = dataSet1.getString(this.sortKey) == null ? dataSet1.findString(this.sortKey): dataSet1.getString(this.sortKey);
			strNode2 = dataSet2.getString(this.sortKey) == null ? dataSet2.findString(this.sortKey): dataSet2.getString(this.sortKey);
			// Both values must parse. If the first one fails, the second is never parsed and
			// isNumber becomes false.
			intNode1 = Integer.parseInt(strNode1);
			intNode2 = Integer.parseInt(strNode2);
		} catch (NumberFormatException e) {
			isNumber = false;
		}

		if (isNumber) {
			// For example, with ASC, "10" vs "9" gives 1, so "9" sorts first, unlike plain string
			// order.
			if (intNode1 > intNode2) {
				retValue = (SortType.ASC == sortType) ? 1 : -1;
			} else if (intNode1 < intNode2) {
				retValue = (SortType.ASC == sortType) ? -1 : 1;
			} else {
				retValue = 0;
			}
		} else if (isInteger(strNode1) != isInteger(strNode2)) {
			// Integer values come before other values, so mixed columns keep a consistent order.
			int compare = isInteger(strNode1) ? -1 : 1;
			// For example, with ASC, "5" vs "abc" gives -1; with DESC it gives 1.
			retValue = (SortType.ASC == sortType) ? compare : (-compare);
		} else {
			// Matches a timestamp such as 2000-01-01 12:00:00; find() accepts the match anywhere
			// in the string.
			String dateRegx = "[0-9]{4}-[0-9]{2}-[0-9]{2} [0-9]{2}:[0-9]{2}:[0-9]{2}";
			Pattern p = Pattern.compile(dateRegx);
			Matcher m1 = p.matcher(strNode1);
			Matcher m2 = p.matcher(strNode2);

			if (m1.find() && m2.find()) {

				SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
				try {
					Date date1 = sdf.parse(strNode1);
					Date date2 = sdf.parse(strNode2);
					
					if (date1.after(date2)) {
						retValue = (SortType.ASC == sortType) ? 1 : -1;
					} else if (date1.equals(date2)) {
						retValue = 0;
					} else {
						retValue = (SortType.ASC == sortType) ? -1 : 1;
					}

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			//String compareing
			int compare = strNode1.compareTo(strNode2);
			// Lexicographic comparison. For example, with ASC, "abc" vs "abd" gives -1, and DESC
			// negates it.
			retValue = (compare == 0) ? 0 : (SortType.ASC == sortType) ? compare : (-compare);
		}

		// Logs every comparison, so sorting a long list produces many log lines.
		log.debug(String.format("retValue : %d, strNode1 : %s, strNode2 : %s, isNumber : ", retValue, strNode1, strNode2) + isNumber);

		return retValue;

	}

	/**
	 * A null value also yields false, because parseInt(null) throws NumberFormatException. For
	 * example, "12" is true, while "1.5" and "" are false.
	 */
	private static boolean isInteger(String value) {
		try {
			Integer.parseInt(value);
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
