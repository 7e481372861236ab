package com.selrilia.sswf.core.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.util.Logger;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * List adapter over a JSONArray of JSONObject rows: the JSON counterpart of BaseListAdapter. Subclasses build the
 * row views; sort orders the rows by one key, numerically when both values are numbers.
 */
public class BaseListJsonAdapter extends BaseAdapter implements Comparator<JSONObject> {

	protected Logger log = new Logger(this.getClass(), Constants.LOG_LEVEL);
	protected Context context;
	protected JSONArray dataList;
	protected int viewResID = -1;
	protected int emptyResID = -1;
	private static final String ROW_TAG = "row";
	private SortType sortType = SortType.ASC;
	private String sortKey;

	public enum SortType { ASC, DESC };

	public BaseListJsonAdapter(Context context) {
		this(context, new JSONArray());
	}

	public BaseListJsonAdapter(Context context, JSONArray dataList) {
		this.context = context;
		this.dataList = dataList;
	}

	/** Rows are built from the layout viewResID, its views bound to the row's members (DataBinder). */
	public BaseListJsonAdapter(Context context, JSONArray dataList, int viewResID) {
		this(context, dataList);
		this.viewResID = viewResID;
	}

	public void setViewResID(int viewResID) {
		this.viewResID = viewResID;
	}

	/** The layout shown as the only row while the list is empty (-1: none). */
	public void setEmptyResID(int emptyResID) {
		this.emptyResID = emptyResID;
	}

	public boolean isEmptyView() {
		return (dataList == null || dataList.length() == 0) && emptyResID != -1;
	}

	@Override
	public int getCount() {
		return isEmptyView() ? 1 : (dataList != null ? dataList.length() : 0);
	}

	@Override
	public Object getItem(int position) {
		return dataList.optJSONObject(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (isEmptyView()) {
			return getLayoutInflater().inflate(emptyResID, parent, false);
		}
		if (viewResID > 0) {
			View row = convertView != null && ROW_TAG.equals(convertView.getTag()) ? convertView
					: getLayoutInflater().inflate(viewResID, parent, false);
			row.setTag(ROW_TAG);
			new DataBinder().bind(dataList.optJSONObject(position), row);
			return row;
		}
		TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(getContext());
		view.setText(String.valueOf(dataList.opt(position)));
		return view;
	}

	protected LayoutInflater getLayoutInflater() {
		return LayoutInflater.from(getContext());
	}

	public Context getContext() {
		return context;
	}

	public JSONArray getDataList() {
		return dataList;
	}

	public void setDataList(JSONArray dataList) {
		this.dataList = dataList;
		notifyDataSetChanged();
	}

	public void clear() {
		dataList = new JSONArray();
		notifyDataSetChanged();
	}

	public void sort(String key, SortType sortType) {
		this.sortType = sortType;
		this.sortKey = key;
		ArrayList<JSONObject> rows = new ArrayList<JSONObject>();
		for (int i = 0; dataList != null && i < dataList.length(); i++) {
			rows.add(dataList.optJSONObject(i));
		}
		Collections.sort(rows, this);
		dataList = new JSONArray(rows);
		notifyDataSetChanged();
	}

	@Override
	public int compare(JSONObject row1, JSONObject row2) {
		String v1 = row1 == null ? "" : row1.optString(sortKey);
		String v2 = row2 == null ? "" : row2.optString(sortKey);
		int result;
		try {
			result = Long.compare(Long.parseLong(v1.trim()), Long.parseLong(v2.trim()));
		} catch (NumberFormatException e) {
			// Numbers come before other values, so mixed columns keep a consistent order.
			result = isNumber(v1) != isNumber(v2) ? (isNumber(v1) ? -1 : 1) : v1.compareTo(v2);
		}
		return sortType == SortType.ASC ? result : -result;
	}

	private static boolean isNumber(String value) {
		try {
			Long.parseLong(value.trim());
			return true;
		} catch (NumberFormatException e) {
			return false;
		}
	}
}
