/*
 * Moves values between Android view trees and data containers in both directions. exchange walks a
 * view hierarchy depth-first and collects the values of keyed input widgets into a new DataSet.
 * The bind overloads walk the tree the same way: each SWListView gets an adapter built from a JSON
 * array or a DataSet sub-list, and with DataSet input each other DataBinderListener leaf is
 * formatted and written. The optional item-click listener held here is handed to every list bound
 * while it is set.
 */
package com.selrilia.sswf.core.data.binder;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrilia.sswf.common.view.SBImageView;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.common.view.SecureEditText;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.binder.view.SWButton;
import com.selrilia.sswf.core.data.binder.view.SWEditText;
import com.selrilia.sswf.core.data.binder.view.SWListView;
import com.selrilia.sswf.core.data.binder.view.SWTextView;
import com.selrilia.sswf.core.data.binder.view.xlist.XListView;
import com.selrilia.sswf.core.data.binder.view.xlist.XListView.SWListViewListener;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.SmailUnsupportException;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class DataBinder {

	private Logger log = new Logger(getClass(), Constants.LOG_LEVEL);

	/**
	 * Null gives lists a no-op click handler; if it also implements SWListViewListener, XListViews
	 * get it as their list listener too.
	 */
	private OnItemClickListener listOnClick = null;

	public DataBinder(OnItemClickListener listener) {
		this.listOnClick = listener;
	}

	public DataBinder() {

	}

	/**
	 * The DataSet is filled by a depth-first walk; leaves without a non-empty key add nothing, so
	 * a tree with no keyed inputs returns an empty DataSet.
	 */
	public DataSet exchange(View view) {
		DataSet ds = new DataSet(ResourceUtil.decodeString(""), (String) null);
		findExchangeData(ds, view);
		return ds;
	}

	/**
	 * JSON binding only fills lists; plain DataBinderListener leaves hit an empty branch in
	 * findBindData and keep their text.
	 */
	public void bind(JSONObject json, View view) {
		findBindData(json, view);
	}

	public void bind(DataSet datas, View view) {
		findBindData(datas, view);
	}

	/**
	 * Only SWEditText, SWButton and SecureEditText are read; any other listener with a key is
	 * skipped. Secure fields give their getEncData value, not the visible text, and when two
	 * widgets share a key the one visited later in tree order is written last.
	 */
	private void getDataSet(DataSet ds, DataBinderListener rtListener) {
		String dataSetKey = rtListener.getDataSetKey();

		if (!StringUtil.isEmptyString(dataSetKey)) {
			if (rtListener instanceof SWEditText) {
				ds.setData(dataSetKey, ((SWEditText) rtListener).getText()
						.toString());
			} else if (rtListener instanceof SWButton) {
				ds.setData(dataSetKey, ((Button) rtListener).getText()
						.toString());
			} else if (rtListener instanceof SecureEditText) {
				ds.setData(dataSetKey, ((SecureEditText) rtListener)
						.getEncData());
			}
		}
	}

	/**
	 * The group test comes first, so a view that is both a ViewGroup and a listener is only
	 * recursed into, never read.
	 */
	private void findExchangeData(DataSet ds, View view) {
		if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;

			for (int i = 0; i < viewGroup.getChildCount(); i++)
				findExchangeData(ds, viewGroup.getChildAt(i));
		} else if (view instanceof DataBinderListener) {
			getDataSet(ds, (DataBinderListener) view);
		}
	}

	private void findBindData(JSONObject req, View view) {

		// Tested before the ViewGroup branch so a list's own children are never walked.
		if (view instanceof SWListView) {
			SWListView list = (SWListView) view;
			String dataSetKey = list.getDataSetKey();

			if (StringUtil.isEmptyString(dataSetKey)) {
				return;
			}

			// A missing or non-array key still yields an adapter, with zero rows.
			JSONArray dataList = req.optJSONArray(dataSetKey);
			if (dataList == null) {
				dataList = new JSONArray();
			}

			String adapterClass = list.getAdapterClass();

			BaseListJsonAdapter adapter = null;
			// No class name uses the base adapter; otherwise reflection tries the (Context,
			// JSONArray, int) constructor, then (Context, JSONArray) plus setViewResID, and logs
			// errors if both fail.
			if (StringUtil.isEmptyString(adapterClass)) {
				adapter = new BaseListJsonAdapter(view.getContext(), dataList,
						list.getListRowResId());
			} else {
				try {
					// 생성자에 멤버변수 전달
					adapter = (BaseListJsonAdapter) Class
							.forName(adapterClass)
							.getConstructor(Context.class, JSONArray.class,
									int.class)
							.newInstance(view.getContext(), dataList,
									list.getListRowResId());
				} catch (Exception e1) {
					adapter = null;
				}

				// Reached when the class has no three-argument constructor or it threw.
				if (adapter == null) {
					try {
						// Context, 목록만 받는 생성자 호출 후 행 리소스 지정
						adapter = (BaseListJsonAdapter) Class
								.forName(adapterClass)
								.getConstructor(Context.class, JSONArray.class)
								.newInstance(view.getContext(), dataList);
						adapter.setViewResID(list.getListRowResId());
					} catch (Exception e2) {
					}
				}

				if (adapter == null) {
					log.error(SmailUnsupportException.decodeString(""));
					log.error(ResourceUtil.decodeString("") + adapterClass
							+ SmailUnsupportException.decodeString(""));
					log.error(ResourceUtil.decodeString(""));
				}
			}
			adapter.setEmptyResID(list.getListEmptyResId());

			list.setAdapter(adapter);

			// The real listener is set only when the list has rows, item clicks are enabled and a
			// listener exists; otherwise a no-op handler replaces whatever the list had before.
			if (adapter.isEmptyView() || !list.isItemClick()
					|| listOnClick == null) {
				list.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					}
				});

			} else {
				list.setOnItemClickListener(listOnClick);
			}

			if (list instanceof XListView) {
				if (listOnClick instanceof SWListViewListener) {
					list.setXListViewListener((SWListViewListener) listOnClick);
				}
			}

			// Refreshes the list after adapter, empty view and listeners are in place.
			adapter.notifyDataSetChanged();

		} else if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;

			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				findBindData(req, viewGroup.getChildAt(i));
			}
		} else if (view instanceof DataBinderListener) {

		}
	}

	private void findBindData(DataSet datas, View view) {
		if (view instanceof SWListView) {
			SWListView list = (SWListView) view;
			String dataSetKey = list.getDataSetKey();

			if (StringUtil.isEmptyString(dataSetKey)) {
				return;
			}

			// The found DataSet's sub-list supplies the rows; an absent key gives an empty list
			// instead of null.
			DataSet pivot = datas.findData(dataSetKey);
			ArrayList<DataSet> dataList = null;
			if (pivot == null) {
				dataList = new ArrayList<DataSet>();
			} else {
				dataList = pivot.getSubList();
			}

			String adapterClass = list.getAdapterClass();

			// Same reflective lookup order as the JSON overload, with ArrayList in place of
			// JSONArray.
			BaseListAdapter adapter = null;
			if (StringUtil.isEmptyString(adapterClass)) {
				adapter = new BaseListAdapter(view.getContext(), dataList,
						list.getListRowResId());
			} else {
				try {
					// 생성자에 멤버변수 전달
					adapter = (BaseListAdapter) Class
							.forName(adapterClass)
							.getConstructor(Context.class, ArrayList.class,
									int.class)
							.newInstance(view.getContext(), dataList,
									list.getListRowResId());
				} catch (Exception e1) {
					adapter = null;
				}

				if (adapter == null) {
					try {
						// Context, 목록만 받는 생성자 호출 후 행 리소스 지정
						adapter = (BaseListAdapter) Class
								.forName(adapterClass)
								.getConstructor(Context.class, ArrayList.class)
								.newInstance(view.getContext(), dataList);
						adapter.setViewResID(list.getListRowResId());
					} catch (Exception e2) {
					}
				}

				if (adapter == null) {
					log.error(SmailUnsupportException.decodeString(""));
					log.error(ResourceUtil.decodeString("") + adapterClass
							+ SmailUnsupportException.decodeString(""));
					log.error(ResourceUtil.decodeString(""));
				}
			}
			adapter.setEmptyResID(list.getListEmptyResId());

			list.setAdapter(adapter);

			if (adapter.isEmptyView() || !list.isItemClick()
					|| listOnClick == null) {
				list.setOnItemClickListener(new OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
					}
				});

			} else {
				list.setOnItemClickListener(listOnClick);
			}

			if (list instanceof XListView) {
				if (listOnClick instanceof SWListViewListener) {
					list.setXListViewListener((SWListViewListener) listOnClick);
				}
			}

			adapter.notifyDataSetChanged();

		} else if (view instanceof ViewGroup) {
			ViewGroup viewGroup = (ViewGroup) view;

			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				findBindData(datas, viewGroup.getChildAt(i));
			}
		} else if (view instanceof DataBinderListener) {
			// Only the DataSet overload writes values into leaf views.
			dataSet(datas, (DataBinderListener) view);
		}
	}

	/**
	 * Two modes, chosen by whether the key holds the separator string from
	 * SmailUnsupportException.decodeString: one picks a single value among several keys, the other
	 * formats every key's value together.
	 */
	private void dataSet(DataSet datas, DataBinderListener rtListener) {
		String dataSetKey = rtListener.getDataSetKey();
		String dataAttribKey = rtListener.getDataAttribKey();
		String dataType = rtListener.getDataType();
		String dataFormat = rtListener.getDataFormat();
		String dataColor = rtListener.getDataColor();
		String dataMoneyType = rtListener.getDataMoneyType();

		if (StringUtil.isEmptyString(dataSetKey)) {
			return;
		}
		String dataValue = "";
		dataAttribKey = StringUtil.notNullString(dataAttribKey);

		if (dataSetKey.indexOf(SmailUnsupportException.decodeString("")) != -1) {
			dataSetKey = StringUtil.notNullString(dataSetKey);
			String[] keys = dataSetKey.split(ResourceUtil.decodeString(""));
			String[] attribs = dataAttribKey.split(SmailUnsupportException
					.decodeString(""));
			String[] dts = new String[keys.length];
			dataColor = StringUtil.notNullString(dataColor);

			// Temp 데이터 셋 구성
			String[] colors = dataColor.split(ResourceUtil.decodeString(""));
			// A missing key gives an empty string; a non-empty attribute name at the same index
			// replaces the value with that attribute. With keys a,b and attributes "",title, dts
			// is a's string then b's title attribute.
			for (int i = 0; i < keys.length; i++) {
				DataSet rtDS = datas.findData(keys[i]);

				if (rtDS == null) {
					dts[i] = "";
				} else {
					dts[i] = StringUtil.notNullString(rtDS.getString());
				}

				if (rtDS != null && attribs.length > i) {
					String attrTitle = attribs[i];
					if (!StringUtil.isEmptyString(attrTitle)) {
						dts[i] = StringUtil
								.notNullString(rtDS.getAttribute(attrTitle));
					}
				}
			}

			if (StringUtil.isEmptyString(dataType)) {
				dataType = SmailUnsupportException.decodeString("");
			}
			dataType = dataType.toLowerCase();

			// 뒤에서부터 검사하여 가장 앞쪽의 유효 값(number 타입은 최대값)과 그 색상 인덱스 선택
			int dsColorIdx = 0;
			// For text, the backward scan lets the earliest non-empty value win: dts "", x, y
			// gives x at index 1. For number the largest value wins, and because of <= an equal
			// value at a lower index takes over, so 7 at indexes 1 and 2 ends at index 1.
			for (int i = dts.length - 1; i >= 0; i--) {
				if (dataType.equals("number")) {
					int dataT = Integer.parseInt(StringUtil.notNullString(
							dts[i], ""));
					int dataV = Integer.parseInt(StringUtil.notNullString(
							dataValue, ""));

					if (dataV <= dataT) {
						dataValue = String.valueOf(dataT);
						dsColorIdx = i;
					}
				} else {
					String val = dts[i];
					if (!StringUtil.isEmptyString(val)) {
						dataValue = val;
						dsColorIdx = i;
					}
				}
			}

			if (StringUtil.isEmptyString(dataFormat)) {
				dataFormat = ResourceUtil.decodeString("");
			}

			// Image views take the picked value directly as a URL or URI, without the format
			// string.
			if (rtListener instanceof SBImageView) {
				((SBImageView) rtListener).setImageURL(dataValue);
			} else if (rtListener instanceof ImageView) {
				((ImageView) rtListener).setImageURI(Uri.parse(dataValue));
			} else {
				// A secure edit text is overwritten here only when isReloadClear is set;
				// isForceBinding is not checked in this mode.
				boolean isBinding = true;
				if (rtListener instanceof SBSecureEditText) {
					isBinding = false;

					SBSecureEditText se = (SBSecureEditText) rtListener;
					if (se.isReloadClear()) {
						isBinding = true;
					}
				}

				if (isBinding) {
					// Only the exact string "true" turns on money formatting, which runs before
					// the format string is applied.
					if ("true".equals(dataMoneyType)) {
						dataValue = String.format(dataFormat, StringUtil
								.moneyForm(StringUtil.notNullString(dataValue,
										"")));
					} else {
						dataValue = String.format(dataFormat, dataValue);
					}

					if (((SWTextView) rtListener).isHtmlFormat()) {
						rtListener.setText(Html.fromHtml(dataValue));
					} else {
						rtListener.setText(dataValue);
					}
				}
			}

			// The color list is indexed by the picked value's position, so each key can carry its
			// own color; with three keys and two colors, picking index 2 leaves the color
			// unchanged.
			if (colors.length > dsColorIdx) {
				String dsColor = colors[dsColorIdx];
				if (!StringUtil.isEmptyString(dsColor)) {
					((TextView) rtListener).setTextColor(Color
							.parseColor(dsColor));
				}
			}
		} else {
			// Every key's value becomes one String.format argument; a format with more
			// placeholders than keys throws, and extra values are ignored.
			String[] keys = dataSetKey.split(SmailUnsupportException
					.decodeString(""));
			String[] attribs = dataAttribKey.split(ResourceUtil
					.decodeString(""));
			String[] dts = new String[keys.length];

			for (int i = 0; i < keys.length; i++) {
				DataSet rtDS = datas.findData(keys[i]);

				if (rtDS != null) {
					// Money formatting applies to the plain value only; an attribute override
					// below replaces it unformatted.
					if ("true".equals(dataMoneyType)) {
						dts[i] = StringUtil.moneyForm(StringUtil.notNullString(
								rtDS.getString(), ""));
					} else {
						dts[i] = StringUtil.notNullString(rtDS.getString());
					}

					if (attribs.length > i) {
						String attrTitle = attribs[i];
						if (!StringUtil.isEmptyString(attrTitle)) {
							dts[i] = StringUtil.notNullString(rtDS
									.getAttribute(attrTitle));
						}
					}
				} else {
					// Missing keys still take an argument slot so later placeholders keep their
					// positions.
					dts[i] = "";
				}
			}

			if (StringUtil.isEmptyString(dataFormat)) {
				dataFormat = SmailUnsupportException.decodeString("");
			}

			// A secure edit text is bound when isReloadClear or isForceBinding is set.
			boolean isBinding = true;
			if (rtListener instanceof SBSecureEditText) {
				SBSecureEditText se = (SBSecureEditText) rtListener;
				isBinding = se.isReloadClear();
				if (se.isForceBinding()) {
					isBinding = true;
				}
			}

			if (isBinding) {
				// The cast spreads the array as varargs rather than passing it as one argument.
				String value = String.format(dataFormat, (Object[]) dts);

				if (rtListener instanceof SBImageView) {
					((SBImageView) rtListener).setImageURL(value);
				} else if (rtListener instanceof SWTextView) {
					if (((SWTextView) rtListener).isHtmlFormat()) {
						rtListener.setText(Html.fromHtml(value));
					} else {
						rtListener.setText(value);
					}
				} else {
					rtListener.setText(value);
				}
			}
		}
	}

	/**
	 * Only lists bound after this call get the new listener; lists already bound keep theirs.
	 */
	public void setListOnClick(OnItemClickListener listOnClick) {
		this.listOnClick = listOnClick;
	}

	/**
	 * @return the listOnClick
	 */
	public OnItemClickListener getListOnClick() {
		return listOnClick;
	}

	/**
	 * Each character is XORed with one of two fixed keys, alternating from the last character
	 * backwards, so for an odd length the first character uses l3 as well. Output length equals
	 * input length, and applying it twice returns the input.
	 */
	public static String decodeXorString(String s) {
		int l2 = 66;
		int l3 = 82;
		char[] c = new char[s.length()];
		for (int leng = c.length - 1; leng >= 0; leng--) {
			c[leng] = (char) (s.charAt(leng) ^ l3);
			if (leng - 1 >= 0) {
				c[leng - 1] = (char) (s.charAt(leng - 1) ^ l2);
				leng--;
			}
		}
		return new String(c);
	}

	/**
	 * Returns its argument unchanged, as do decode, decodeBinderText and decodeDataBinderText
	 * below.
	 */
	public static String F(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeBinderText(String s) {
		return s;
	}

	public static String decodeDataBinderText(String s) {
		return s;
	}
}
