/*
 * Adapts a list of transaction records for a pinned-section list, interleaving date rows so that
 * each run of records sharing a date is preceded by one header row. Both row kinds use the same
 * inflated layout, and getView toggles which parts are visible and fills the record part according
 * to the record's type field. A per-row quick menu slides the row content left by 118dp;
 * quickBtnClick animates this and keeps the open row's view and position in shared fields that
 * getView reads when views are recycled. The insurance button shows a confirmation alert owned by
 * the host activity before launching an external intent.
 */
package com.selrilia.sswf.smail.fragment.MainTab.trans.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.package_.JsonKeys;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.activity.Popup.SharePopupActivity;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransLifeFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

/**
 * Date rows report VIEW_TYPE_DATE, which isItemViewTypePinned marks as pinned, so they stick as
 * section headers while the records under them scroll.
 */
public class TransLifeListAdapter extends BaseListAdapter implements PinnedSectionListView.PinnedSectionListAdapter {

	/**
	 * Key given to inserted date rows; getItemViewType compares each row's key with it, so record
	 * rows must carry a different key or they would render as headers.
	 */
	private final String KEY_DATE_LAYOUT 				= "";
	private final int VIEW_TYPE_ITEM 							= 0;
	private final int VIEW_TYPE_DATE 							= 1;
	/**
	 * Content layout of the row whose quick menu is currently slid open; it is set only when an
	 * open animation finishes and cleared by nothing here except a later open.
	 */
	public LinearLayout mOpenedItem;

	/**
	 * Position of the slid-open row, or -1 when none is open; getView uses it to redraw a recycled
	 * row already shifted.
	 */
	private int mOpenedPosition 									= -1;
	/**
	 * Set while a slide animation is running so that taps arriving mid-animation are ignored until
	 * the open runnable or close animation releases it.
	 */
	private boolean mIsLocked;
	/**
	 * Date of the last record that got a header row; kept across addList calls so a new page that
	 * continues the same day adds no duplicate header, and reset by clear.
	 */
	private String mLastInputDate;
	private TransLifeFragment fragment;

	/**
	 * Caches the views of one inflated row; stored as the view tag so recycled views skip the
	 * findViewById lookups.
	 */
	public class ViewHolder {
		public FrameLayout frame;
		public LinearLayout layout_content;
		// 1. Date
		public View dateDivider;
		public LinearLayout layoutDate;
		public TextView textDate;
		// 2. Time
		public TextView textTime;
		public FrameLayout layoutClock;
		public ImageView imageClock;
		public ImageView imageHour;
		public ImageView imageMinute;
		public TextView textGoodName;    // 상품명
		public TextView textInOutType;   // 입출금구분
		public TextView textAmount;  // 금액
		public TextView textWon;	 // 원
		public TextView textContInfo;	// 통합메세지
		// 3. 상품 정보
		public TextView textLabel1;
		public TextView textCnt1;
		public TextView textLabel2;
		public TextView textCnt2;
		public TextView textLabel3;
		public TextView textCnt3;
		public TextView textLabel4;
		public TextView textCnt4;
		public LinearLayout layoutCnt4;
		public TextView textCnt3Sub;
		public TextView textCnt5;
		// 넓이 118dp
		public ImageButton btnQuickMenu;

		public LinearLayout btnShare;
		public LinearLayout btnInsurance;
	}

	// =========================================================================
	//
	// BaseAdapter Override
	//
	// =========================================================================
	public TransLifeListAdapter(Context context, ArrayList<DataSet> childProdList, final TransLifeFragment fragment_R) {
		// The list passed in is modified in place by inputDateRow and then becomes the adapter's
		// data, so the caller's list ends up holding the header rows too.
		super(context, new ArrayList<DataSet>());
		this.fragment	= fragment_R;
		this.mLastInputDate = "";
		setDataList(inputDateRow(childProdList));
	}

	/**
	 * Resets the open-row position and the last header date along with the rows, so the next load
	 * starts with a fresh header and no row drawn as slid open.
	 */
	public void clear() {
		dataList.clear();
		this.mOpenedPosition = -1;
		this.mLastInputDate = "";
		notifyDataSetChanged();
	}

	// 일자별 데이터 넣기
	private ArrayList<DataSet> inputDateRow(ArrayList<DataSet> childList) {
		// The first 8 characters of each record's key field are taken as its date. When that
		// differs from the last one seen, a header row is inserted at index i, pushing the record
		// to i+1; the loop's next step then visits that same record, finds its date now equal to
		// mLastInputDate, and moves on. For records A and B of day 1 and C of day 2, the list
		// becomes H1, A, B, H2, C.
		for (int i=0; i<childList.size(); i++) {
			String date = childList.get(i).findString(OpenAPIBase.decodeString("")).substring(0, 8);
			if (this.mLastInputDate.equals("") || ! this.mLastInputDate.equals(date)) {
				this.mLastInputDate = date;
				DataSet dateRow = new DataSet();
				dateRow.setKey(KEY_DATE_LAYOUT);
				dateRow.setData(JsonKeys.decodeString(""), date);
				childList.add(i, dateRow);
			}
		}
		return childList;
	}

	public void addList(ArrayList<DataSet> childList) {
		// Headers are inserted into childList itself, so the rows appended next already include
		// them.
		inputDateRow(childList);	// 날짜 row 삽입
		this.dataList.addAll(childList);
		notifyDataSetChanged();
	}

	@Override
	public int getItemViewType(int position) {
		String key_value = this.dataList.get(position).getKey();
		return (KEY_DATE_LAYOUT.equals(key_value)) ? VIEW_TYPE_DATE : VIEW_TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		// Must match the two values getItemViewType can return, or the list would recycle views
		// across the wrong types.
		return 2;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		log.error(OpenAPIBase.decodeString("") + getClass().getSimpleName());

		// A fresh holder is only kept when a view is inflated; for a recycled view it is replaced
		// by the one stored in the tag.
		ViewHolder holder = new ViewHolder();
		View view = convertView;
		if (view == null) {
			view = getLayoutInflater().inflate(R.layout.fragment_trans_life_item, null);
			if (view != null) {
				holder.frame 				= (FrameLayout)view.findViewById(R.id.frame);
				holder.layout_content 		= (LinearLayout)view.findViewById(R.id.layout_content);

				holder.dateDivider 			= view.findViewById(R.id.date_divider);
				holder.layoutDate 			= (LinearLayout)view.findViewById(R.id.layout_date_content);
				holder.textDate 			= (TextView)view.findViewById(R.id.text_date);
				holder.textTime		 		= (TextView)view.findViewById(R.id.text_time);
				holder.layoutClock 			= (FrameLayout)view.findViewById(R.id.layout_clock);
				holder.imageClock 			= (ImageView)view.findViewById(R.id.image_clock);
				holder.imageHour 			= (ImageView)view.findViewById(R.id.image_hour);
				holder.imageMinute 			= (ImageView)view.findViewById(R.id.image_minute);
				holder.textGoodName 		= (TextView)view.findViewById(R.id.text_good_name);
				holder.textInOutType 		= (TextView)view.findViewById(R.id.text_type);           // 유형
				holder.textAmount  			= (TextView)view.findViewById(R.id.text_amount);      // 금액
				holder.textWon				= (TextView)view.findViewById(R.id.text_won);         // 원
				holder.textContInfo 		= (TextView)view.findViewById(R.id.text_cont_info);

				holder.textLabel1			= (TextView)view.findViewById(R.id.text_label_1);
				holder.textCnt1 			= (TextView)view.findViewById(R.id.text_cnt_1);
				holder.textLabel2 			= (TextView)view.findViewById(R.id.text_label_2);
				holder.textCnt2 			= (TextView)view.findViewById(R.id.text_cnt_2);
				holder.textLabel3 			= (TextView)view.findViewById(R.id.text_label_3);
				holder.textCnt3 			= (TextView)view.findViewById(R.id.text_cnt_3);
				holder.textLabel4 			= (TextView)view.findViewById(R.id.text_label_4);
				holder.textCnt4 			= (TextView)view.findViewById(R.id.text_cnt_4);
				holder.layoutCnt4 			= (LinearLayout)view.findViewById(R.id.layout_cnt_4);

				holder.textCnt3Sub 			= (TextView)view.findViewById(R.id.text_cnt_3_sub);
				holder.textCnt5 			= (TextView)view.findViewById(R.id.text_cnt_5);

				holder.btnQuickMenu 		= (ImageButton)view.findViewById(R.id.btn_quick_menu);
				holder.btnShare 			= (LinearLayout)view.findViewById(R.id.btn_quick_share);
				holder.btnInsurance 		= (LinearLayout)view.findViewById(R.id.btn_quick_insurance);

			}
			// Tagging the holder lets the else branch below recover the cached views when this
			// view comes back as convertView.
			view.setTag(holder);
		} else {
			holder = (ViewHolder)convertView.getTag();
		}
		// Text Setting
		final DataSet item = getDataList().get(position);
		// 1. 기준일 Row
		if (getItemViewType(position) == VIEW_TYPE_DATE) {
			// Divider and header are hidden first because the view may be recycled from either row
			// kind.
			holder.dateDivider.setVisibility(View.GONE);
			holder.layoutDate.setVisibility(View.VISIBLE);
			holder.frame.setVisibility(View.GONE);

			String date = item.findString(JsonKeys.decodeString(""));
			// Only an 8-character yyyyMMdd value is split and shown; any other value leaves
			// whatever text the recycled view held. The divider is shown for every header except
			// one at the very top, so the first section has no line above it.
			if (UtilMethod.isNotNull(date) && date.length() == 8) {
				String year = date.substring(0, 4);
				String month = date.substring(4, 6);
				String day = date.substring(6, 8);
				if (position != 0) {
					holder.dateDivider.setVisibility(View.VISIBLE);
				}
				UtilMethod.setText(holder.textDate, year + OpenAPIBase.decodeString("") + month + JsonKeys.decodeString("") + day);
			}
			return view;
		}
		// 2. 내용 Row
		else {
			// The record's time is the part of the same field after its first 8 characters; with a
			// 14-character value this is a 6-character hhmmss string, the only length setClock
			// accepts.
			holder.dateDivider.setVisibility(View.GONE);
			holder.layoutDate.setVisibility(View.GONE);
			holder.frame.setVisibility(View.VISIBLE);
			
			// 2-1. 시간
			String time = item.findString(OpenAPIBase.decodeString("")).substring(8, item.findString
					(OpenAPIBase.decodeString("")).length());   // 거래시간

			holder.textTime.setText(Utils.timeFormHourMinute(time, JsonKeys.decodeString("")));

			setClock(time, holder.imageHour, holder.imageMinute);

			// 2-2. 금액 Section
			String goodName = item.findString(OpenAPIBase.decodeString("")).trim();
			UtilMethod.setText(holder.textGoodName, goodName);

			// Labels and counts are blanked and the optional fields hidden before the type
			// branches run, because a recycled view still holds the previous record's values and
			// each branch fills only the fields it uses.
			holder.textLabel1.setText("");
			holder.textCnt1.setText("");
			holder.textLabel2.setText("");
			holder.textCnt2.setText("");
			holder.textLabel3.setText("");
			holder.textCnt3.setText("");
			holder.textLabel4.setText("");
			holder.textCnt4.setText("");
			holder.layoutCnt4.setVisibility(View.GONE);
			holder.textCnt3Sub.setVisibility(View.GONE);
			holder.textCnt5.setVisibility(View.GONE);

            String contentInfo	= item.findString(JsonKeys.decodeString("")); 		// 통합메세지
			String valType 		= item.findString(OpenAPIBase.decodeString(""));		// 유형
			// Default colour for the type, amount and currency views; one branch replaces it, and
			// all three views receive it after the branches.
			int textColor 		= Color.parseColor(JsonKeys.decodeString(""));

			// 2-3. 정보 Section
			if (! TextUtils.isEmpty(valType)) {
				valType = valType.trim();

				// Each branch below matches one record type and fills the label and count fields
				// in its own layout. Dates of 8 characters are split into year, month and day and
				// joined with separators, 6-character values into year and month, and all-digit
				// counts are passed through Integer.valueOf so leading zeros drop, e.g. "007"
				// shows as "7". The amount is formatted with StringUtil.moneyForm only when it is
				// all digits.
				if (OpenAPIBase.decodeString("").equals(valType))
				{
					contentInfo 	+= JsonKeys.decodeString("");
					holder.textInOutType.setText(OpenAPIBase.decodeString(""));
					holder.layoutCnt4.setVisibility(View.VISIBLE);
					holder.textLabel1.setText(JsonKeys.decodeString(""));
					holder.textLabel2.setText(OpenAPIBase.decodeString(""));
					holder.textLabel3.setText(JsonKeys.decodeString(""));
					holder.textLabel4.setText(OpenAPIBase.decodeString(""));

					String cnt1 = item.findString(JsonKeys.decodeString(""));
					if (UtilMethod.isNotNull(cnt1) && cnt1.trim().length() == 8) {
						cnt1 = cnt1.trim();
						String year = cnt1.substring(0, 4);
						String month = cnt1.substring(4, 6);
						String day = cnt1.substring(6, 8);
						UtilMethod.setText(holder.textCnt1, year + OpenAPIBase.decodeString("") + month + JsonKeys.decodeString("") + day);
					}

					String cnt2 = item.findString(OpenAPIBase.decodeString(""));
					if (UtilMethod.isNotNull(cnt2) && cnt2.trim().length() == 8) {
						cnt2 = cnt2.trim();
						String year = cnt2.substring(0, 4);
						String month = cnt2.substring(4, 6);
						String day = cnt2.substring(6, 8);
						UtilMethod.setText(holder.textCnt2, year + JsonKeys.decodeString("") + month + OpenAPIBase.decodeString("") + day);
					}

					// The year-month value and the count below are combined into a single text for
					// the third count field; it is shown only when the year-month value is exactly
					// 6 characters, and the count is appended even if it was not all digits.
					String cnt3YearMonth = item.findString(JsonKeys.decodeString(""));

					String cnt3 = item.findString(OpenAPIBase.decodeString(""));
					if (! TextUtils.isEmpty(cnt3) && TextUtils.isDigitsOnly(cnt3.trim())) {
						cnt3 = String.valueOf(Integer.valueOf(cnt3.trim()));	// 0 제거
					}

					if (UtilMethod.isNotNull(cnt3YearMonth) && cnt3YearMonth.trim().length() == 6) {
						cnt3YearMonth = cnt3YearMonth.trim();
						String year = cnt3YearMonth.substring(0, 4);
						String month = cnt3YearMonth.substring(4, 6);

						cnt3YearMonth = "";
						cnt3YearMonth += year + JsonKeys.decodeString("") + month + OpenAPIBase.decodeString("");

						cnt3YearMonth += cnt3 + JsonKeys.decodeString("");
						UtilMethod.setText(holder.textCnt3, cnt3YearMonth);
					}

					String cnt4 = item.findString(OpenAPIBase.decodeString(""));
					if (! TextUtils.isEmpty(cnt4)) {
						UtilMethod.setText(holder.textCnt4, cnt4.trim());
					}
					String amount = item.findString(JsonKeys.decodeString(""));    //거래금액
					if (TextUtils.isDigitsOnly(amount)) {
						UtilMethod.setText(holder.textAmount, StringUtil.moneyForm(amount));
					}
				} else if (OpenAPIBase.decodeString("").equals(valType)) {
					contentInfo += JsonKeys.decodeString("");
					textColor = Color.parseColor(OpenAPIBase.decodeString(""));
					holder.textInOutType.setText(JsonKeys.decodeString(""));
					holder.textLabel1.setText(OpenAPIBase.decodeString(""));
					holder.textLabel2.setText(JsonKeys.decodeString(""));
					holder.textLabel3.setText(OpenAPIBase.decodeString(""));

					String cnt1 = item.findString(JsonKeys.decodeString(""));
					if (UtilMethod.isNotNull(cnt1) && cnt1.trim().length() == 8) {
						cnt1 = cnt1.trim();
						String year = cnt1.substring(0, 4);
						String month = cnt1.substring(4, 6);
						String day = cnt1.substring(6, 8);
						UtilMethod.setText(holder.textCnt1, year + OpenAPIBase.decodeString("") + month + JsonKeys.decodeString("") + day);
					}

					String cnt2 = item.findString(OpenAPIBase.decodeString(""));
					if (! TextUtils.isEmpty(cnt2)) {
						UtilMethod.setText(holder.textCnt2, cnt2.trim());
					}

					String cnt3 = item.findString(JsonKeys.decodeString(""));
					if (! TextUtils.isEmpty(cnt3)) {
						UtilMethod.setText(holder.textCnt3, cnt3.trim());
					}

					String amount = item.findString(OpenAPIBase.decodeString(""));    //거래금액
					if (TextUtils.isDigitsOnly(amount)) {
						UtilMethod.setText(holder.textAmount, StringUtil.moneyForm(amount));
					}
				} else if (JsonKeys.decodeString("").equals(valType))
				{
					contentInfo += OpenAPIBase.decodeString("");
					holder.textInOutType.setText(JsonKeys.decodeString(""));
					// This branch, like the first, also shows the fourth count row, which is
					// hidden by default above.
					holder.layoutCnt4.setVisibility(View.VISIBLE);
					holder.textLabel1.setText(OpenAPIBase.decodeString(""));
					holder.textLabel2.setText(JsonKeys.decodeString(""));
					holder.textLabel3.setText(OpenAPIBase.decodeString(""));
					holder.textLabel4.setText(JsonKeys.decodeString(""));

					String cnt1 = item.findString(OpenAPIBase.decodeString(""));
					if (UtilMethod.isNotNull(cnt1) && cnt1.trim().length() == 8) {
						cnt1 = cnt1.trim();
						String year = cnt1.substring(0, 4);
						String month = cnt1.substring(4, 6);
						String day = cnt1.substring(6, 8);
						UtilMethod.setText(holder.textCnt1, year + JsonKeys.decodeString("") + month + OpenAPIBase.decodeString("") + day);
					}

					String cnt2 = item.findString(JsonKeys.decodeString(""));
					if (UtilMethod.isNotNull(cnt2) && cnt2.trim().length() == 6) {
						cnt2 = cnt2.trim();
						String year = cnt2.substring(0, 4);
						String month = cnt2.substring(4, 6);
						cnt2 = year + OpenAPIBase.decodeString("") + month;
						UtilMethod.setText(holder.textCnt2, cnt2);
					}

					String cnt3 = item.findString(JsonKeys.decodeString(""));
					if (! TextUtils.isEmpty(cnt3) && TextUtils.isDigitsOnly(cnt3.trim())) {
						cnt3 = cnt3.trim();	// 0 제거
						cnt3 = String.valueOf(Integer.valueOf(cnt3));
						UtilMethod.setText(holder.textCnt3, cnt3 + OpenAPIBase.decodeString(""));
					}

					String cnt4YearMonth = item.findString(JsonKeys.decodeString(""));
					if (UtilMethod.isNotNull(cnt4YearMonth) && cnt4YearMonth.trim().length() == 6) {
						cnt4YearMonth = cnt4YearMonth.trim();
						String year = cnt4YearMonth.substring(0, 4);
						String month = cnt4YearMonth.substring(4, 6);
						cnt4YearMonth = year + OpenAPIBase.decodeString("") + month;
						UtilMethod.setText(holder.textCnt4, cnt4YearMonth + JsonKeys.decodeString(""));
					}

					String amount = item.findString(OpenAPIBase.decodeString(""));    //거래금액
					if (TextUtils.isDigitsOnly(amount)) {
						UtilMethod.setText(holder.textAmount, StringUtil.moneyForm(amount));
					}
				} else if (JsonKeys.decodeString("").equals(valType))
				{
					contentInfo += OpenAPIBase.decodeString("");
					// This branch reveals an extra sub-text under the third count and fills it at
					// the end of the branch.
					holder.textCnt3Sub.setVisibility(View.VISIBLE);
					holder.textInOutType.setText(JsonKeys.decodeString(""));

					holder.textLabel1.setText(OpenAPIBase.decodeString(""));
					holder.textLabel2.setText(JsonKeys.decodeString(""));
					holder.textLabel3.setText(OpenAPIBase.decodeString(""));

					String cnt1 = item.findString(JsonKeys.decodeString(""));
					if (UtilMethod.isNotNull(cnt1) && cnt1.trim().length() == 8) {
						cnt1 = cnt1.trim();
						String year = cnt1.substring(0, 4);
						String month = cnt1.substring(4, 6);
						String day = cnt1.substring(6, 8);
						UtilMethod.setText(holder.textCnt1, year + OpenAPIBase.decodeString("") + month + JsonKeys.decodeString("") + day);
					}

					String cnt2 = item.findString(OpenAPIBase.decodeString(""));
					if (UtilMethod.isNotNull(cnt2) && cnt2.trim().length() == 6) {
						cnt2 = cnt2.trim();
						String year = cnt2.substring(0, 4);
						String month = cnt2.substring(4, 6);
						cnt2 = year + JsonKeys.decodeString("") + month;
						UtilMethod.setText(holder.textCnt2, cnt2);
					}

					String cnt3 = item.findString(OpenAPIBase.decodeString(""));
					if (UtilMethod.isNotNull(cnt3) && TextUtils.isDigitsOnly(cnt3.trim())) {
						cnt3 = cnt3.trim();
						UtilMethod.setText(holder.textCnt3, Integer.valueOf(cnt3) + JsonKeys.decodeString(""));
					}

					// 거래금액
					String amount = item.findString(OpenAPIBase.decodeString(""));
					if (TextUtils.isDigitsOnly(amount)) {
						UtilMethod.setText(holder.textAmount, StringUtil.moneyForm(amount));
					}
					holder.textCnt3Sub.setText(JsonKeys.decodeString(""));
				} else if (OpenAPIBase.decodeString("").equals(valType))
				{
					contentInfo += JsonKeys.decodeString("");
					// This branch reveals the fifth count view and fills it with a fixed text at
					// the end of the branch.
					holder.textCnt5.setVisibility(View.VISIBLE);
					holder.textInOutType.setText(OpenAPIBase.decodeString(""));

					holder.textLabel1.setText(JsonKeys.decodeString(""));
					holder.textLabel2.setText(OpenAPIBase.decodeString(""));
					holder.textLabel3.setText(JsonKeys.decodeString(""));

					String cnt1 = item.findString(OpenAPIBase.decodeString(""));
					if (UtilMethod.isNotNull(cnt1) && cnt1.trim().length() == 8) {
						cnt1 = cnt1.trim();
						String year = cnt1.substring(0, 4);
						String month = cnt1.substring(4, 6);
						String day = cnt1.substring(6, 8);
						UtilMethod.setText(holder.textCnt1, year + JsonKeys.decodeString("") + month + OpenAPIBase.decodeString("") + day);
					}

					String cnt2 = item.findString(JsonKeys.decodeString(""));
					if (UtilMethod.isNotNull(cnt2) && cnt2.trim().length() == 6) {
						cnt2 = cnt2.trim();
						String year = cnt2.substring(0, 4);
						String month = cnt2.substring(4, 6);
						cnt2 = year + OpenAPIBase.decodeString("") + month;
						UtilMethod.setText(holder.textCnt2, cnt2);
					}

					String cnt3 = item.findString(JsonKeys.decodeString(""));
					if (UtilMethod.isNotNull(cnt3) && TextUtils.isDigitsOnly(cnt3.trim())) {
						cnt3 = cnt3.trim();
						UtilMethod.setText(holder.textCnt3, Integer.valueOf(cnt3) + OpenAPIBase.decodeString(""));
					}

					String amount = item.findString(JsonKeys.decodeString(""));
					if (TextUtils.isDigitsOnly(amount)) {
						UtilMethod.setText(holder.textAmount, StringUtil.moneyForm(amount));
					}
					holder.textCnt5.setText(OpenAPIBase.decodeString(""));
				} else {
					// An unknown type clears the type text but leaves the labels blank as reset
					// above; an empty type skips the branches entirely.
					holder.textInOutType.setText("");
				}
			}
			UtilMethod.setText(holder.textContInfo, contentInfo);
			holder.textInOutType.setTextColor(textColor);
			holder.textAmount.setTextColor(textColor);
			holder.textWon.setTextColor(textColor);

			// QuickMenu Section
			if (mOpenedItem != null && position == mOpenedPosition)
				holder.layout_content.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -118));
			else
				holder.layout_content.setTranslationX(0);

			// Listeners are reassigned on every bind because the position and item they capture
			// change when the view is recycled.
			holder.btnQuickMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					quickBtnClick(v, position);
				}
			});

			holder.btnShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The share text is built from this row's record and handed to the share popup
					// as an intent extra.
					String content = SharePopupActivity.createLifeMsg(item);
					getContext().startActivity(
										new Intent(getContext(), SharePopupActivity.class)
												.putExtra("", content)
							);
				}
			});

			holder.btnInsurance.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					actionSbank();
				}
			});

			holder.layout_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the content only acts on the slid-open row, where it runs the same
					// toggle as the quick-menu button and so closes it.
					if (mOpenedPosition == position) {
						quickBtnClick(v.findViewById(R.id.btn_quick_menu), position);
					}
				}
			});
		}
		return view;
	}

	// closes the opened item and slides the clicked one open
	private void quickBtnClick(View v, final int position)
	{
		// The lock makes the whole toggle a no-op while an earlier slide is still in progress.
		if (mIsLocked == false) {
			mIsLocked = true;
			// Any open row is slid back from -118dp to 0; halfway through, at interpolatedTime
			// 0.5, it sits at -59dp. When the tapped row is the open one, the end of this
			// animation clears the open position and releases the lock, since no open animation
			// follows.
			if (mOpenedPosition != -1 && mOpenedItem != null) {
				Animation closeAnim = new Animation() {
					@Override
					public void applyTransformation(float interpolatedTime, Transformation t) {
						if (mOpenedItem != null) {
							mOpenedItem.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -118 * (1 - interpolatedTime)));
							if (hasEnded() && mOpenedPosition != -1 && mOpenedPosition == position) {
								mOpenedPosition = -1;
								mIsLocked = false;
							}
						}
					}
				};
				closeAnim.setDuration(200);
				mOpenedItem.startAnimation(closeAnim);
			}
			// The button's parent is cast to LinearLayout and slid as the row content, so the
			// button must sit directly inside that layout.
			final LinearLayout parentLayout = (LinearLayout) v.getParent();

			// A different row, or any row when none is open, is slid out to -118dp, matching the
			// width reserved for the quick menu.
			if (mOpenedPosition == -1 || mOpenedPosition != position) {
				Animation openAnim = new Animation() {
					@Override
					public void applyTransformation(float interpolatedTime, Transformation t) {
						parentLayout.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -118 * interpolatedTime));
						if (hasEnded()) {
							(new Handler()).postDelayed(new Runnable() {
								@Override
								public void run() {
									// The new open row is recorded and the lock released 200 ms
									// after the open animation ends, through a Handler tied to the
									// thread that creates it.
									mOpenedItem = parentLayout;
									mOpenedPosition = position;
									mIsLocked = false;
								}
							}, 200);
						}
					}
				};
				openAnim.setDuration(200);
				parentLayout.startAnimation(openAnim);
			}
		}
	}
	// =========================================================================
	//
	// Custom Method
	//
	// =========================================================================

	// clock rotate
	private void setClock(String timeStr, ImageView hourImg, ImageView minuteImg) {
		// Only a 6-character hhmmss string is used; anything else leaves the hands as they were.
		if (! UtilMethod.isNotNull(timeStr)) return;
		if (timeStr.length() != 6) return;

		String hourStr = timeStr.substring(0, 2);    // 거래 시간, 분
		String minuteStr = timeStr.substring(2, 4);

		int hour = -1;            // 예외처리
		int minute = -1;

		if (UtilMethod.isNotNull(hourStr) && TextUtils.isDigitsOnly(hourStr)) {
			hour = Integer.parseInt(hourStr);
		}
		if (UtilMethod.isNotNull(minuteStr) && TextUtils.isDigitsOnly(minuteStr)) {
			minute = Integer.parseInt(minuteStr);
		}

		if (hour == -1 && minute == -1) {
			return;
		}

		// Hour and minute are turned into hand angles at 30 and 6 degrees per unit. For "093012"
		// the hour hand turns 270 degrees and the minute hand 180; an hour of 15 becomes 3, giving
		// 90 degrees.
		if (hour > 12) {
			hour %= 12;
		}

		if (minute > 60) {
			minute %= 60;
		}

		hourImg.setRotation(hour * 30);
		minuteImg.setRotation(minute * 6);
	}

	// notifyDataSetChanged Override
	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		// Log
		log.error(JsonKeys.decodeString("") + getClass().getSimpleName());
	}

	/**
	 * The host fragment's activity must be a TotalMainActivity, since its alert helper shows the
	 * confirmation dialog.
	 */
	public void actionSbank()
	{
		((TotalMainActivity)fragment.getActivity()).getAlert().showCustomAlert
			(
					JsonKeys.decodeString(""),
					OpenAPIBase.decodeString(""),
					"",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which)
						{
							// The confirm action launches the intent built by
							// UtilSystem.checkPackage; if no activity can handle it, the exception
							// text is shown in a short toast rather than crashing.
							Intent btnIntent = UtilSystem.checkPackage(getContext(), "", "", null);

							try {
								getContext().startActivity(btnIntent);
							} catch (ActivityNotFoundException e){
								Toast.makeText(getContext().getApplicationContext(), UtilDate.decodeString
										("") + e.toString(), Toast.LENGTH_SHORT).show();
							}
						}
					},
					"",
					new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							((TotalMainActivity)fragment.getActivity()).getAlert().cancel();
						}
					},
					false,
					false,
					true
			);
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Only date header rows are pinned.
		return viewType == VIEW_TYPE_DATE;
	}
}
