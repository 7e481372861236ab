/*
 * Binds each JSON object in the adapter's dataList to one list row, showing a date, time, account,
 * amount badge, memo text with its write date and time, a place line and an optional alias.
 * getView inflates the row layout only when no recycled view is passed in, caches its child views
 * in a ViewHolder kept as the view's tag, then fills the fields from the object at the given
 * position, calling setMemo first. The modify and delete icons carry their row position as a tag,
 * so a listener registered through setOnCellItemClickListener receives that position when either
 * is tapped.
 */
package com.selrilia.sswf.smail.fragment.MainTab.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.AntiVirusManager;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.Util.UtilMethod;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * dataList and getLayoutInflater are not declared here; they come from BaseListJsonAdapter and are
 * used below as the row data and the inflater source.
 */
public class Adapter_MySmail extends BaseListJsonAdapter {
	/**
	 * Null until setOnCellItemClickListener is called; while it is null, getView attaches no click
	 * handlers to the modify and delete icons.
	 */
	private OnCellItemClickListener m_CellItemListener = null;

	public Adapter_MySmail(Context context, JSONArray dataList) {
		super(context, dataList);

	}

	/**
	 * Holds the child views found once at inflation so recycled rows skip the findViewById
	 * lookups; a row's holder is stored with setTag and read back with getTag.
	 */
	class ViewHolder {
		public LinearLayout m_Linear_CellRoot;
		public ImageView m_ImageView_InOutPaymentIcon;
		public TextView m_TextView_InOutPaymentWon;
		public ImageView m_ImageView_Modify = null;
		public ImageView m_ImageView_Delete = null;
		public TextView m_TextView_InOutPaymentNumber = null;
		public TextView m_TextView_InOutPaymentText = null;
		public TextView m_TextView_AccountNumber = null;
		public TextView m_TextView_Time = null;
		public TextView m_TextView_MonthNDay = null;
		public TextView m_TextView_AccountName;
		public TextView m_TextView_Memo_Date; // 가계부_메모 날짜
		public TextView m_TextView_Memo_Time;
		public TextView m_TextView_Memo;
		public TextView m_TextView_Alias; // 별명 표시
		public TextView m_TextView_Divider; // 별명과 날짜 사이 구분선
		public TextView m_TextView_Store_Text; // 장소 텍스트
		public ImageView m_ImageView_InOutIcon = null;
	}

	/**
	 * Callbacks for the two per-row icons; position is the index read from the icon's tag at click
	 * time, not a value captured when the handler was made.
	 */
	public interface OnCellItemClickListener {
		public void onClickModify(View view, int position);
		public void onClickDelete(View view, int position);
	}

	/**
	 * The handlers read this field when tapped, so a later call redirects rows already bound, but
	 * rows bound while it was null get no handlers until getView runs for them again.
	 */
	public void setOnCellItemClickListener(OnCellItemClickListener listener) {
		m_CellItemListener = listener;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View resultView = convertView;
		// A fresh holder is built on every call; for a recycled view it is replaced by the one
		// stored in the view's tag.
		ViewHolder viewHolder = new ViewHolder();

		if (convertView == null) {
			LayoutInflater inflater = getLayoutInflater();
			// Inflated with a null parent, so the inflater does not apply layout parameters from
			// the row layout's root against the list.
			resultView = inflater.inflate(R.layout.cell_list_mysmile, null);

			if (resultView != null) {
				//경계선
				viewHolder.m_Linear_CellRoot = (LinearLayout)resultView.findViewById(R.id.Linear_Cell_Root);

				// 세부사항
				viewHolder.m_TextView_MonthNDay = (TextView)resultView.findViewById(R.id.TextView_MonthNDay);
				viewHolder.m_TextView_AccountName = (TextView)resultView.findViewById(R.id.TextView_AccountName);
				viewHolder.m_TextView_Divider = (TextView)resultView.findViewById(R.id.TextView_Divider); // 별명과 날짜 사이 구분선
				viewHolder.m_TextView_Time = (TextView)resultView.findViewById(R.id.TextView_Time);
				viewHolder.m_TextView_AccountNumber = (TextView)resultView.findViewById(R.id.TextView_AccountNumber);

				//배지
				viewHolder.m_TextView_InOutPaymentText = (TextView)resultView.findViewById(R.id.TextView_InOutPayment_Text);
				viewHolder.m_TextView_InOutPaymentNumber = (TextView)resultView.findViewById(R.id.TextView_InOutPayment_Number);
				viewHolder.m_TextView_InOutPaymentWon = (TextView)resultView.findViewById(R.id.TextView_Won);
				viewHolder.m_ImageView_InOutPaymentIcon = (ImageView)resultView.findViewById(R.id.momo_in_out_image);

				//가계부메모
				viewHolder.m_TextView_Memo_Date = (TextView)resultView.findViewById(R.id.TextView_Memo_Date); // 가계부_메모 날짜
				viewHolder.m_TextView_Memo_Time = (TextView)resultView.findViewById(R.id.TextView_Memo_Time);
				viewHolder.m_ImageView_Modify = (ImageView)resultView.findViewById(R.id.ImageView_Modify);
				viewHolder.m_ImageView_Delete = (ImageView)resultView.findViewById(R.id.ImageView_Delete);
				viewHolder.m_TextView_Memo = (TextView)resultView.findViewById(R.id.TextView_Memo);

				// 별명 표시
				viewHolder.m_TextView_Alias = (TextView)resultView.findViewById(R.id.TextView_Alias);

				viewHolder.m_TextView_Store_Text = (TextView)resultView.findViewById(R.id.TextView_Store_Text); // 장소 텍스트
				viewHolder.m_ImageView_InOutIcon = (ImageView)resultView.findViewById(R.id.memo_inout_icon);

			}

			// The tag ties the holder to this view; the else branch depends on it when the list
			// passes the same view back as convertView.
			resultView.setTag(viewHolder);
		}else {
			viewHolder = (ViewHolder)resultView.getTag();
		}

		// A recycled view whose tag holds no holder is returned without being filled.
		if (viewHolder == null) {
			return resultView;
		}

		if (dataList == null || dataList.length() < 0) {
			return null;
		}

		// A JSONException, such as getJSONObject finding no object at this position, is caught and
		// ignored below, so the row keeps whatever fields were already set.
		try {
			JSONObject jsonObj = dataList.getJSONObject(position);
			// Fills memo text, date and time; setMemo reads the object at this position again
			// rather than using jsonObj.
			setMemo(position, viewHolder);
			String date = jsonObj.optString(LibDipConverter.decode(""));

			// yyyyMMdd 형식의 날짜를 구분자로 나누어 표시
			if (date != null && date.length() == 8) {
				// Only an eight-character value is split: 12345678 gives 1234, 56 and 78 joined by
				// decoded separators; any other length leaves the date view as it was, which on a
				// recycled row keeps the earlier row's date.
				String year = date.substring(0, 4);
				String month = date.substring(4, 6);
				String day = date.substring(6, 8);

				String newDate = new StringBuilder().insert(0, year).append(AntiVirusManager.decode("")).append(month).append(LibDipConverter.decode(""))
								.append(day).toString();
				UtilMethod.setText(viewHolder.m_TextView_MonthNDay, newDate);
			}

			UtilMethod.setTextTime(viewHolder.m_TextView_Time, jsonObj.optString(AntiVirusManager.decode("")));
			// The raw account value is passed through SmailConst.accountFormat before display.
			UtilMethod.setText(viewHolder.m_TextView_AccountName, SmailConst.accountFormat(jsonObj.optString(LibDipConverter.decode(""))));
			String i_o_Amount = jsonObj.optString(AntiVirusManager.decode(""));
			String w_o_Amount = jsonObj.optString(LibDipConverter.decode(""));
			String i_o_Flag = jsonObj.optString(AntiVirusManager.decode(""));
			// Whatever UtilMethod.isNullString treats as missing becomes an empty string before
			// the equals comparisons below.
			if(UtilMethod.isNullString(i_o_Flag)){
				i_o_Flag="";
			}

			// The flag chooses a badge label and a decoded prefix for the amount; a flag matching
			// neither case shows the formatted amount with no prefix and leaves the label and icon
			// untouched.
			if (i_o_Flag.equals("")) {
				if(w_o_Amount.equals("")){
					viewHolder.m_TextView_InOutPaymentText.setText(LibDipConverter.decode(""));
					// Resource id 0 removes the icon's background; the w_o_Amount block further
					// down may set a new one.
					viewHolder.m_ImageView_InOutPaymentIcon.setBackgroundResource(0);
				} else if (w_o_Amount.equals("")) {
					viewHolder.m_TextView_InOutPaymentText.setText(AntiVirusManager.decode(""));
					viewHolder.m_ImageView_InOutPaymentIcon.setBackgroundResource(0);
				}
				// StringUtil.moneyForm formats the raw amount, which follows the prefix; an empty
				// amount leaves the number view holding its previous text.
				if (i_o_Amount != null && i_o_Amount.length() > 0) {
					String newAmount = new StringBuilder().insert(0, LibDipConverter.decode("")).append
									(StringUtil.moneyForm(i_o_Amount)).toString();
					UtilMethod.setText(viewHolder.m_TextView_InOutPaymentNumber, newAmount);
				}
			} else if (i_o_Flag.equals("")) {
				if(w_o_Amount.equals("")){
					viewHolder.m_TextView_InOutPaymentText.setText(AntiVirusManager.decode(""));
					viewHolder.m_ImageView_InOutPaymentIcon.setBackgroundResource(0);
				} else if (w_o_Amount.equals("")) {
					viewHolder.m_TextView_InOutPaymentText.setText(LibDipConverter.decode(""));
					viewHolder.m_ImageView_InOutPaymentIcon.setBackgroundResource(0);
				}
				if (i_o_Amount != null && i_o_Amount.length() > 0) {
					String newAmount = new StringBuilder().insert(0, AntiVirusManager.decode("")).append
									(StringUtil.moneyForm(i_o_Amount)).toString();
					UtilMethod.setText(viewHolder.m_TextView_InOutPaymentNumber, newAmount);
				}
			} else{
				// No prefix is added in this case, only the formatted amount.
				if (i_o_Amount != null && i_o_Amount.length() > 0) {
					UtilMethod.setText(viewHolder.m_TextView_InOutPaymentNumber, StringUtil.moneyForm(i_o_Amount));
				}
			}

			// 입출금 레이아웃 구분
			if (w_o_Amount.equals("")) {
				// Based on w_o_Amount, both icons get deposit or withdraw drawables and the label
				// gets a colour and text, overriding what the flag branch set; if neither case
				// matches, these keep their earlier values.
				viewHolder.m_ImageView_InOutPaymentIcon.setBackgroundResource(R.drawable.bg_memo_deposit);
				viewHolder.m_ImageView_InOutIcon.setBackgroundResource(R.drawable.ico_memo_deposit);
				viewHolder.m_TextView_InOutPaymentText.setTextColor(Color.parseColor(LibDipConverter.decode("")));
				viewHolder.m_TextView_InOutPaymentText.setText(AntiVirusManager.decode(""));
			} else if (w_o_Amount.equals("")) {
				viewHolder.m_ImageView_InOutPaymentIcon.setBackgroundResource(R.drawable.bg_memo_withdraw);
				viewHolder.m_ImageView_InOutIcon.setBackgroundResource(R.drawable.ico_memo_withdraw);
				viewHolder.m_TextView_InOutPaymentText.setTextColor(Color.parseColor(LibDipConverter.decode("")));
				viewHolder.m_TextView_InOutPaymentText.setText(AntiVirusManager.decode(""));
			}

			// Positions are stored on the icons on every bind, because a recycled row may now show
			// a different index than when its handlers were first attached.
			viewHolder.m_ImageView_Modify.setTag(position);
			viewHolder.m_ImageView_Delete.setTag(position);
			// New handlers replace the old ones on each bind and read the position from the tag,
			// not from the enclosing parameter.
			if (m_CellItemListener != null) {
				viewHolder.m_ImageView_Modify.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int index = (Integer)v.getTag(); // 태그에 저장된 위치
						m_CellItemListener.onClickModify(v, index);
					}
				});

				viewHolder.m_ImageView_Delete.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						int index = (Integer)v.getTag(); // 태그에 저장된 위치
						m_CellItemListener.onClickDelete(v, index);
					}
				});
			}

			// 장소 텍스트 표시
			UtilMethod.setText(viewHolder.m_TextView_Store_Text, new StringBuilder().insert(0, LibDipConverter.decode(""))
							.append(jsonObj.optString(AntiVirusManager.decode(""))).append(LibDipConverter.decode("")).toString());

			// 별명 표시
			String alais = jsonObj.optString(AntiVirusManager.decode(""));

			// Alias and divider are shown or hidden together, and the alias text is cleared when
			// hidden so a recycled row does not carry an earlier alias.
			if(alais != null && alais.length() > 0){
				UtilMethod.setVisibility(viewHolder.m_TextView_Alias, View.VISIBLE); //별명 표시
				UtilMethod.setVisibility(viewHolder.m_TextView_Divider, View.VISIBLE); //구분선 표시

				UtilMethod.setText(viewHolder.m_TextView_Alias, alais);
			} else{
				UtilMethod.setVisibility(viewHolder.m_TextView_Alias, View.GONE); //별명 숨김
				UtilMethod.setVisibility(viewHolder.m_TextView_Divider, View.GONE); //구분선 숨김

				UtilMethod.setText(viewHolder.m_TextView_Alias, "");
			}
		} catch (JSONException e) {
		}

		// Returned even after a caught exception, possibly with only some fields updated.
		return resultView;
	}

	/**
	 * Reads memo text, write day and time from the object at position; getJSONObject throws
	 * JSONException if no object is there, which getView's catch absorbs. The write day is
	 * reformatted by StringUtil.dateForm with a decoded pattern.
	 */
	private void setMemo(int position, ViewHolder holder) throws JSONException {
		String memo = dataList.getJSONObject(position).optString(LibDipConverter.decode(""));
		UtilMethod.setText(holder.m_TextView_Memo, memo);
		String memo_write_day = StringUtil.dateForm(dataList.getJSONObject(position).optString(AntiVirusManager.decode("")), LibDipConverter.decode(""));
		UtilMethod.setText(holder.m_TextView_Memo_Date, memo_write_day);
		UtilMethod.setTextTime(holder.m_TextView_Memo_Time,
				dataList.getJSONObject(position).optString(AntiVirusManager.decode("")));
	}


	/**
	 * Styles a layout, an icon and text views by flag: the first text view gets a label, the
	 * layout and icon get one of two drawable pairs, and every non-null text view gets the
	 * matching colour. At least one text view is required since text[0] is read; a null flag
	 * changes nothing.
	 */
	private void initLayout(String flag, LinearLayout layout, ImageView icon, TextView... text) {
		if(flag != null) {
			int color;

			if (flag.equals("")) {
				color = -4109762;

				text[0].setText(LibDipConverter.decode(""));

				if(UtilMethod.isNotNull(layout)){
					layout.setBackgroundResource(R.drawable.smail_memo_box01);
				}

				if(UtilMethod.isNotNull(icon)){
					icon.setBackgroundResource(R.drawable.smail_inform_ic01);
				}

			} else {
				color = -13667385;

				text[0].setText(AntiVirusManager.decode(""));

				if(UtilMethod.isNotNull(layout)){
					layout.setBackgroundResource(R.drawable.smail_memo_box03);
				}

				if(UtilMethod.isNotNull(icon)){
					icon.setBackgroundResource(R.drawable.smail_inform_ic03);
				}
			}

			// Null entries among the varargs are skipped here, but text[0] was already used above
			// and must be non-null.
			for (TextView setView : text) {
				if (setView != null) {
					setView.setTextColor(color);
				}
			}
		} 
	}
}
