/*
 * Backs a pinned-section list of investment transactions, grouping rows under date headers and
 * offering a sliding quick menu and a running-sum calculator. inputDateRow inserts a header
 * DataSet before each run of rows that share a date. getView draws both kinds of row from one
 * inflated layout and switches visibility by view type. Outside calculator mode a row's content
 * slides 56dp left to reveal quick buttons, and quickBtnClick and getView share mOpenedPosition
 * and mOpenedItem to track the open row. In calculator mode each check passes a signed amount from
 * getCalculatorAmount into mCalSum, which the owning fragment displays; m_bCalCheck is reallocated
 * to dataList's size by addList, the constructor and setCalculatorShow.
 */
package com.selrilia.sswf.smail.fragment.MainTab.trans.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.activity.Popup.SharePopupActivity;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransInvestFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransStmtFragment;
import com.selrilia.sswf.smail.openapi.SPAutoDrop;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

public class TransInvestListAdapter extends BaseListAdapter implements PinnedSectionListView.PinnedSectionListAdapter,
        TransStmtFragment.StmtAdapter {

	/**
	 * In calculator mode, checkboxes replace the clock and row taps add or remove amounts instead
	 * of opening the quick menu.
	 */
	private boolean mIsCalShow = false;
	/**
	 * Running total of checked rows, passed to fragment.showCalSum; it is reset to zero only by
	 * setCalculatorShow.
	 */
	private long mCalSum;
	/**
	 * Check state per list position, header positions included, so a recycled row redraws the
	 * right state; it is indexed by position, so its length has to match dataList.
	 */
	private boolean[] m_bCalCheck;
	private TransInvestFragment fragment;
	/**
	 * Date of the last header inserted. It is kept across addList calls, so an appended page that
	 * continues the same date gets no second header, and clear empties it.
	 */
	private String mLastInputDate ;

	/**
	 * Headers are inserted into the incoming list before it is appended, and the new check array
	 * starts with every row unchecked.
	 */
	public void addList(ArrayList<DataSet> data) {
		inputDateRow(data);
		dataList.addAll(data);

		m_bCalCheck = null;
		m_bCalCheck = new boolean[dataList.size()];
		this.notifyDataSetChanged();
	}


	public TransInvestListAdapter(Context context, ArrayList<DataSet> data, TransInvestFragment fragment) {
		// The base adapter starts with an empty list. mLastInputDate is set first because
		// inputDateRow reads it, and then setDataList installs the list with its headers.
		super(context, new ArrayList<DataSet>());
        this.fragment = fragment;
		mLastInputDate = "";
		setDataList(inputDateRow(data));

		m_bCalCheck = null;
		m_bCalCheck = new boolean[dataList.size()];
	}

	/**
	 * Marker key that getItemViewType uses to tell a header row from a transaction row.
	 */
	private final String KEY_DATE_LAYOUT = "";
	// Inserts a date header row before the first item of each new date
	private ArrayList<DataSet> inputDateRow(ArrayList<DataSet> data){
		// Inserting at i shifts the current row to i+1, and the next pass finds its date equal to
		// mLastInputDate, so each run of a date gets exactly one header; for example, dates A, A,
		// B become H(A), A, A, H(B), B. data.size() is reread on each pass, so the grown list is
		// walked to its end, and the list is changed in place and returned.
		for(int i = 0 ; i < data.size() ; i++) {
			String receivedDatetime = data.get(i).findString(Bannerbar.F(""));
			if(mLastInputDate.equals("") || !mLastInputDate.equals(receivedDatetime) ) {
				mLastInputDate = receivedDatetime;
				DataSet dataSet = new DataSet();
				dataSet.setKey(KEY_DATE_LAYOUT);
				dataSet.setData(SPAutoDrop.F(""), receivedDatetime);
				data.add(i,dataSet);
			}
		}
		return data;
	}

	public void clear() {
		dataList.clear();
		mOpenedPosition = -1;
		mLastInputDate = "";
		this.notifyDataSetChanged();
	}

	public void setCalculatorShow(boolean b) {
		mIsCalShow = b;
		m_bCalCheck = null;
		m_bCalCheck = new boolean[dataList.size()];
		mCalSum = 0;
		this.notifyDataSetChanged();
	}

	private final int VIEW_TYPE_ITEM = 0;
	private final int VIEW_TYPE_DATE = 1;

	@Override
	public int getItemViewType(int position) {
		String key = dataList.get(position).getKey();
		if(KEY_DATE_LAYOUT.equals(key))
			return VIEW_TYPE_DATE;
		else
			return VIEW_TYPE_ITEM;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}

	/**
	 * Only type 1, VIEW_TYPE_DATE, stays pinned at the top while scrolling.
	 */
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 1 ? true : false;
	}

	@Override
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		log.error(Bannerbar.F("") + getClass().getSimpleName());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {

		log.error(SPAutoDrop.F("") + getClass().getSimpleName());
		// A fresh holder is kept only for a newly inflated view, and a reused view swaps in the
		// holder from its tag; both row types share this one layout, so a view of either type can
		// be reused for the other.
		ViewHolder viewHolder = new ViewHolder();
		if(convertView == null) {
			convertView = getLayoutInflater().inflate(R.layout.fragment_trans_invest_item, null);
			if(convertView != null) {
				viewHolder.frame = (FrameLayout)convertView.findViewById(R.id.frame);
				viewHolder.layout_content = (LinearLayout) convertView.findViewById(R.id.layout_content);
				viewHolder.dateDivider = convertView.findViewById(R.id.date_divider);
				viewHolder.layoutDate = (LinearLayout) convertView.findViewById(R.id.layout_date_content);
				viewHolder.textDate = (TextView) convertView.findViewById(R.id.text_date);
				viewHolder.textTime = (TextView) convertView.findViewById(R.id.text_time);
				viewHolder.layoutClock = (FrameLayout)convertView.findViewById(R.id.layout_clock);
				viewHolder.imageClock = (ImageView)convertView.findViewById(R.id.image_clock);
				viewHolder.imageHour = (ImageView)convertView.findViewById(R.id.image_hour);
				viewHolder.imageMinute = (ImageView)convertView.findViewById(R.id.image_minute);
				viewHolder.textInOutType = (TextView) convertView.findViewById(R.id.text_in_out_type);
				viewHolder.textAmount = (TextView) convertView.findViewById(R.id.text_amount);
				viewHolder.textWon = (TextView) convertView.findViewById(R.id.text_won);
				viewHolder.textAccountNo = (TextView) convertView.findViewById(R.id.text_account_no);
				viewHolder.textAccountNick = (TextView) convertView.findViewById(R.id.text_account_nick);
				viewHolder.textTradeMemo = (TextView) convertView.findViewById(R.id.text_trade_memo);
				viewHolder.textBalance = (TextView) convertView.findViewById(R.id.text_balance);
				viewHolder.btnQuickMenu = (ImageButton) convertView.findViewById(R.id.btn_quick_menu);
				viewHolder.btnMemo = (Button) convertView.findViewById(R.id.btn_quick_memo);
				viewHolder.btnShare = (Button) convertView.findViewById(R.id.btn_quick_share);
				viewHolder.checkCal = (CheckBox) convertView.findViewById(R.id.check_cal);
			}
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}

		final DataSet dataSet = dataList.get(position);
		if (getItemViewType(position) == VIEW_TYPE_DATE) {
			viewHolder.dateDivider.setVisibility(View.GONE);
			viewHolder.layoutDate.setVisibility(View.VISIBLE);
			viewHolder.frame.setVisibility(View.GONE);

			String date = dataSet.findString(Bannerbar.F(""));
			// Only an 8-character date is shown, split at offsets 4 and 6 into three parts joined
			// with separators; any other length leaves whatever text the reused view last held.
			if (UtilMethod.isNotNull(date) && date.length() == 8) {
				String year = date.substring(0, 4);
				String month = date.substring(4, 6);
				String day = date.substring(6, 8);
				// The first header in the list gets no divider above it.
				if (position != 0) {
					viewHolder.dateDivider.setVisibility(View.VISIBLE);
				}
				UtilMethod.setText(viewHolder.textDate, year + SPAutoDrop.F("") +
						month + Bannerbar.F("") +
						day);
			}
			// Header rows stop here, so nothing below runs for them.
			return convertView;
		}
		else {
			viewHolder.dateDivider.setVisibility(View.GONE);
			viewHolder.layoutDate.setVisibility(View.GONE);
			viewHolder.frame.setVisibility(View.VISIBLE);
		}


		// Separators are stripped so setClock gets the plain digit string it needs.
		String time = dataSet.findString(SPAutoDrop.F(""));
		time = time.replace(Bannerbar.F(""), "");
		viewHolder.textTime.setText(Utils.timeFormHourMinute(time, SPAutoDrop.F("")));
		setClock(time, viewHolder.imageHour, viewHolder.imageMinute);


		String deposit = dataSet.findString(Bannerbar.F(""));
		int depositColor;
		// The two branches pick deposit or withdrawal icons and one color for the type, amount and
		// currency labels, and the withdrawal branch also recolors the time; a null value leaves
		// the reused row's earlier styling.
		if (UtilMethod.isNotNull(deposit)) {
			if (deposit.equals("")) {
				UtilMethod.setText(viewHolder.textInOutType, SPAutoDrop.F(""));
				depositColor = Color.parseColor(Bannerbar.F(""));
				viewHolder.imageClock.setImageResource(R.drawable.ico_deposit_clock);
				viewHolder.imageHour.setImageResource(R.drawable.ico_deposit_hour);
				viewHolder.imageMinute.setImageResource(R.drawable.ico_deposit_minute);
			} else {
				UtilMethod.setText(viewHolder.textInOutType, SPAutoDrop.F(""));
				depositColor = Color.parseColor(Bannerbar.F(""));
				viewHolder.imageClock.setImageResource(R.drawable.ico_withdraw_clock);
				viewHolder.imageHour.setImageResource(R.drawable.ico_withdraw_hour);
				viewHolder.imageMinute.setImageResource(R.drawable.ico_withdraw_minute);
				viewHolder.textTime.setTextColor(Color.parseColor(SPAutoDrop.F("")));
			}
			viewHolder.textInOutType.setTextColor(depositColor);
			viewHolder.textAmount.setTextColor(depositColor);
			viewHolder.textWon.setTextColor(depositColor);

		}

		String amount = dataSet.findString(Bannerbar.F(""));
		UtilMethod.setText(viewHolder.textAmount, SPAutoDrop.F("") + StringUtil.moneyForm(amount));

		String tranAcnt = dataSet.findString(Bannerbar.F(""));
		UtilMethod.setText(viewHolder.textAccountNo, UtilMethod.formatInvestAccount(tranAcnt));

		String usage = dataSet.findString(SPAutoDrop.F(""));
		UtilMethod.setText(viewHolder.textTradeMemo, usage);

		String accntName = dataSet.findString(Bannerbar.F(""));
		UtilMethod.setText(viewHolder.textAccountNick, accntName);

		String balance = dataSet.findString(SPAutoDrop.F(""));
		viewHolder.textBalance.setText(StringUtil.moneyForm(balance));

		// The open state is redrawn from mOpenedPosition on each bind, because reused views carry
		// over their previous row's translation; -56dp matches where the open animation ends.
		if (!mIsCalShow) {
			if(mOpenedItem != null && position == mOpenedPosition) {
				viewHolder.layout_content.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -56));
			}
			else {
				viewHolder.layout_content.setTranslationX(0);
			}
			viewHolder.btnQuickMenu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(final View view) {
					// Checked again at click time, because a listener set in normal mode stays on
					// the button after the mode changes.
					if(!mIsCalShow) {
						quickBtnClick(view, position);
					}
				}
			});
			viewHolder.btnShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if(!mIsCalShow) {
						String msg = SharePopupActivity.createInvestMsg(dataSet, false);
						getContext().startActivity(new Intent(getContext(), SharePopupActivity.class).putExtra("", msg));
					}
				}
			});
		}
		else {
			// Entering calculator mode drops any open row, so it is not drawn open again when the
			// mode ends.
			viewHolder.layout_content.setTranslationX(0);
			mOpenedItem = null;
			mOpenedPosition = -1;
		}

		if (mIsCalShow) {
			viewHolder.layoutClock.setVisibility(View.GONE);
			viewHolder.checkCal.setVisibility(View.VISIBLE);
			// Restored from m_bCalCheck because the CheckBox belongs to a reused view.
			viewHolder.checkCal.setChecked(m_bCalCheck[position]);
		} else {
			viewHolder.layoutClock.setVisibility(View.VISIBLE);
			viewHolder.checkCal.setVisibility(View.GONE);
		}
		final CheckBox checkBox = viewHolder.checkCal;
		viewHolder.checkCal.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if(mIsCalShow) {
					CheckBox check = (CheckBox) v;
					boolean b = check.isChecked();
					// The box has already toggled itself, so its new state sets the sign; checking
					// and then unchecking a row adds and removes the same value and leaves mCalSum
					// unchanged.
					mCalSum += getCalculatorAmount(position, b);

					fragment.showCalSum(mCalSum);
				}
			}
		});
		viewHolder.layout_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mIsCalShow) {
					// A row tap toggles the box by hand and then follows the same sum path as a
					// direct click on the box.
					checkBox.setChecked(!checkBox.isChecked());
					boolean b = checkBox.isChecked();

					mCalSum += getCalculatorAmount(position, b);

					fragment.showCalSum(mCalSum);
				}
				else {
					// Outside calculator mode, a tap on the open row closes it by replaying the
					// quick-button toggle; taps on other rows do nothing here.
					if(mOpenedPosition == position)
						quickBtnClick(v.findViewById(R.id.btn_quick_menu), position);
				}
			}
		});

		return convertView;
	}

	// Rotates the clock hands for a time given as HHmmss
	private void setClock(String time, ImageView imageViewHour, ImageView imageViewMinute)  {

		// Any time that is not exactly six characters leaves the hands at their previous rotation.
		if(!UtilMethod.isNotNull(time)) return;
		if(time.length() != 6) return;

		String szHour = "";
		String szMinute = "";

		if(UtilMethod.isNotNull(time))
			szHour = time.substring(0, 2);

		if(UtilMethod.isNotNull(time))
			szMinute = time.substring(2, 4);

		int hour = -1;
		int minute = -1;
		if(UtilMethod.isNotNull(szHour))
			hour = Integer.parseInt(szHour);
		if(UtilMethod.isNotNull(szMinute))
			minute = Integer.parseInt(szMinute);

		if(hour == -1 && minute == -1) return;

		// Example: time 143000 gives hour 14, reduced to 2, so the hour hand turns 60 degrees at
		// 30 per hour; minute 30 turns the minute hand 180 degrees at 6 per minute.
		if (hour > 12)
			hour = hour % 12;
		if(minute > 60)
			minute = minute % 60;

		imageViewHour.setRotation(hour * 30);
		imageViewMinute.setRotation(minute * 6);
	}


	/**
	 * Returns the signed amount a row adds to mCalSum for check state b and records b in
	 * m_bCalCheck. An unparsable amount counts as 0 and an unparsable type as -1. Type 3 flips the
	 * sign and unchecking flips it again, so amount 5000 of type 3 gives -5000 when checked and
	 * 5000 when unchecked, and the two cancel.
	 */
	public long getCalculatorAmount(int position, boolean b) {


		DataSet dataSet = dataList.get(position);
		String strAmount = dataSet.findString(SPAutoDrop.F(""));
		long amount = 0;
		try {
			amount = Long.parseLong(strAmount);
		} catch (Exception e) {
		}
		int type = -1;
		try {
			String strType = dataSet.findString(Bannerbar.F(""));
			type = Integer.parseInt(strType);
		}
		catch(Exception e) {
		}
		if(type == 3) {
			amount *= -1; 
		}

		if (!b) {
			amount *= -1;
		}

		m_bCalCheck[position] = b;

		log.error(SPAutoDrop.F("") + amount);

		return amount;
	}


	/**
	 * Cached view references stored in each convertView's tag, covering both the header part and
	 * the transaction part of the shared layout.
	 */
	public class ViewHolder {
		public FrameLayout frame;
		public LinearLayout layout_content;
		public View dateDivider;
		public LinearLayout layoutDate;
		public TextView textDate;
		public TextView textTime;
		public FrameLayout layoutClock;
		public ImageView imageClock;
		public ImageView imageHour;
		public ImageView imageMinute;
		public TextView textInOutType;
		public TextView textAmount;
		public TextView textWon;
		public TextView textAccountNo;
		public TextView textAccountNick;
		public TextView textTradeMemo;
		public TextView textBalance;
		public ImageButton btnQuickMenu;
		public Button btnMemo;
		public Button btnShare;
		public CheckBox checkCal;
	}

	/**
	 * Position of the row whose quick menu is open, or -1 when none is open.
	 */
	private int mOpenedPosition = -1;
	public LinearLayout mOpenedItem;
	/**
	 * Set while a slide animation runs, so further quick-button clicks are ignored until an
	 * animation path releases it.
	 */
	private boolean mIsLocked;

	/**
	 * If a row is open, it slides back from -56dp to 0 over 200 ms, and a different clicked row
	 * slides out to -56dp. Clicking the open row only closes it, and its close releases the lock.
	 * When a row opens, the new row is recorded and the lock released 200 ms after its animation
	 * ends, so mOpenedPosition still names the old row until then.
	 */
	private void quickBtnClick(View v, final int position) {
		if (mIsLocked)
			return;

		mIsLocked = true;
		if(mOpenedPosition != -1) {
			if(mOpenedItem != null) {
				Animation closeAnimation = new Animation() {
					@Override
					protected void applyTransformation(float interpolatedTime, Transformation t) {
						if(mOpenedItem != null) {
							mOpenedItem.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -56 * (1 - interpolatedTime)));
							if(hasEnded()) {
								if(mOpenedPosition != -1 && mOpenedPosition == position) {
									mOpenedPosition = -1;
									mIsLocked = false;
								}
							}
						}
					}
				};
				closeAnimation.setDuration(200);
				mOpenedItem.startAnimation(closeAnimation);
			}
		}

		// The button's parent is the layout that slides, and the cast requires it to be a
		// LinearLayout.
		final LinearLayout parentLayout = (LinearLayout)v.getParent();
		if(mOpenedPosition != -1 && mOpenedPosition == position) {
		} else {
			Animation openAnimation = new Animation() {
				@Override
				protected void applyTransformation(float interpolatedTime, Transformation t) {
					parentLayout.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -56 * interpolatedTime));

					// applyTransformation runs on every frame, so the state update waits for the
					// frame on which the animation reports it has ended.
					if(hasEnded()) {
						new Handler().postDelayed(new Runnable() {
							@Override
							public void run() {
								mOpenedItem = parentLayout;
								mOpenedPosition = position;
								mIsLocked = false;
							}
						}, 200);
					}
				}
			};
			openAnimation.setDuration(200);
			parentLayout.startAnimation(openAnimation);
		}
	}
}
