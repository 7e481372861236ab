/*
 * Turns a JSON array of account transactions into rows for a pinned-section list. Incoming rows
 * pass through inputDateRow, which inserts a header row whenever the date field changes, and
 * getItemViewType tells headers (pinned) from transaction rows by a marker field. getView binds
 * one shared layout for both kinds, showing either the date part or the transaction frame.
 * Calculator mode and delete mode share one checkbox: the first keeps a signed running sum through
 * getCalculatorAmount, the second counts checks for getDeleteList, and both report to the parent
 * fragment. Outside those modes the quick-menu button slides a row 56dp left, with mIsLocked
 * holding off new taps while an animation runs.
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
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.activity.Popup.MemoPopupActivity;
import com.selrilia.sswf.smail.activity.Popup.SharePopupActivity;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransAcntFragment;
import com.selrilia.sswf.smail.supersol.JobRequest;

import de.halfbit.pinnedsection.PinnedSectionListView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransAcntListAdapter extends BaseListJsonAdapter implements PinnedSectionListView.PinnedSectionListAdapter{

	/**
	 * Caches the view lookups of one inflated row; header rows and transaction rows share the same
	 * layout and so the same holder.
	 */
	public class ViewHolder {
		public FrameLayout frame;		
		public LinearLayout layout_content;
		public TextView textTime;
		public TextView textAmount;
		public TextView textInOutType;
		public TextView textAccountNo;
		public TextView textTradeMemo;
		public TextView textAccountNick;
		public TextView textBalance;
		
		public ImageButton btnQuickMenu;
		public Button btnMemo;
		public Button btnShare;
		
		public CheckBox checkCal;
		public View dateDivider;
		public LinearLayout layoutDate;
		public TextView textDate;

		public FrameLayout layoutClock;
		public ImageView imageHour;
		public ImageView imageMinute;

		public ImageView imageClock;
		public LinearLayout balanceLayout;
		public TextView textWon;
	}

	/**
	 * Set when quickBtnClick starts a slide and cleared only from an animation's end callback, so
	 * taps in between are ignored.
	 */
	private boolean mIsLocked;
	private boolean mIsCalShow;
	private boolean mIsTransDelete;
	
	/**
	 * Content layout of the row currently slid open, or null; getView uses it with mOpenedPosition
	 * to restore the offset on recycled views.
	 */
	public LinearLayout mOpenedItem;
	/**
	 * -1 means no row is open.
	 */
	private int mOpenedPosition = -1;
	
	/**
	 * Flags indexed like dataList, header positions included, so their length must follow
	 * dataList; the constructor, addList and the mode setters reallocate them.
	 */
	private boolean[] m_bCalCheck;
	private boolean[] m_deleteCheck;
	
	/**
	 * Signed running total shown through fragment.showCalSum; only setCalculatorShow resets it.
	 */
	private long mCalSum;
	/**
	 * Date of the last row seen by inputDateRow, kept across addList calls so a new page that
	 * continues the same date gets no second header.
	 */
	private String mLastInputDate;
	
	/**
	 * Rows checked in delete mode; kept in step by the check handlers and setCheckAll.
	 */
	private int mCheckCount;
	/**
	 * Number of non-header rows, the denominator passed to showCheckCount.
	 */
	private int totalCount;
	private TransAcntFragment fragment;	
	
	/**
	 * Value of the marker field that getItemViewType compares to recognise header rows.
	 */
	private final String KEY_DATE_LAYOUT = "";
	private final int VIEW_TYPE_ITEM = 0;
	private final int VIEW_TYPE_DATE = 1;
	
	/**
	 * Passes an empty array to super and then installs the header-expanded list, so arrays and
	 * counts cover headers too: three transactions over two dates give five rows, arrays of length
	 * 5 and totalCount 3.
	 */
	public TransAcntListAdapter(Context context, JSONArray dataList, TransAcntFragment parentFragment) {
		super(context, new JSONArray());	
		this.fragment = parentFragment;
		// Reset before inputDateRow so the first row always gets a header.
		mLastInputDate = "";		
		setDataList(inputDateRow(dataList));
		
		m_bCalCheck = null; 
		m_bCalCheck = new boolean[this.dataList.length()];
		
		m_deleteCheck = null; 
		m_deleteCheck = new boolean[this.dataList.length()];
		
		totalCount = 0;
		for(int i = 0; i < this.dataList.length(); i++) {
			if(VIEW_TYPE_ITEM == getItemViewType(i)) {
				totalCount++;
			}
		}
	}
	
	/**
	 * Empties the data, forgets the open row and the last date so the next addList starts a fresh
	 * header sequence; check arrays, counts and mCalSum are left unchanged.
	 */
	public void clear() {
		dataList = new JSONArray();
		mOpenedPosition = -1;
		mLastInputDate = "";
		notifyDataSetChanged();		
	}
	
	/**
	 * Appends a page after header expansion; because mLastInputDate persists, a page whose first
	 * date matches the previous page's last date continues under the existing header.
	 */
	public void addList(JSONArray listdata) {		
		JSONArray newList = inputDateRow(listdata);
		try {
			// A JSONException stops copying at the failing row, keeping the rows appended before
			// it.
			for(int i = 0; i < newList.length(); i ++) {
				dataList.put(newList.getJSONObject(i));		
			}
		} catch (JSONException e) {
		}	
		
		// Reallocating discards every check made before the new page arrived.
		m_bCalCheck = null; 
		m_bCalCheck = new boolean[this.dataList.length()];
		
		m_deleteCheck = null; 
		m_deleteCheck = new boolean[this.dataList.length()];
		
		totalCount = 0;
		for(int i = 0; i < dataList.length(); i++) {
			if(VIEW_TYPE_ITEM == getItemViewType(i)) {
				totalCount++;
			}
		}
		notifyDataSetChanged();		
	}
	
	/**
	 * Enters or leaves delete mode with all delete flags and the count cleared.
	 */
	public void setCheckBoxShow(boolean isDelete) {
		this.mIsTransDelete = isDelete;
		m_deleteCheck = null; 
		m_deleteCheck = new boolean[this.dataList.length()];
		mCheckCount = 0;
		notifyDataSetChanged();
	}
	
	/**
	 * Enters or leaves calculator mode with all flags and the running sum cleared.
	 */
	public void setCalculatorShow(boolean isCal) {
		mIsCalShow = isCal;
		m_bCalCheck = null;
		m_bCalCheck = new boolean[this.dataList.length()];
		mCalSum = 0;
		notifyDataSetChanged();
	}
	
	/**
	 * Only transaction rows are set, so checking all makes mCheckCount equal totalCount: five rows
	 * with two headers give 3.
	 */
	public void setCheckAll(boolean isCheck) {
		mCheckCount = 0;
		for(int i = 0; i < m_deleteCheck.length; i++) {
			if(VIEW_TYPE_ITEM == getItemViewType(i)) {
				m_deleteCheck[i] = isCheck;
				if(isCheck) {
					mCheckCount++;
				}
			}
		}
		notifyDataSetChanged();
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		log.error(Bannerbar.decode("")+this.getClass().getSimpleName());
		View view = convertView;
		// A fresh holder is built on every call but replaced by the tagged one when a view is
		// recycled.
		ViewHolder holder = new ViewHolder();

		if ( view == null ) {
			view = getLayoutInflater().inflate(R.layout.fragment_trans_acnt_item, null);

			if ( view != null )
			{				
				holder.frame = (FrameLayout)view.findViewById(R.id.frame);				
				holder.layout_content = (LinearLayout)view.findViewById(R.id.layout_content);
				
				holder.dateDivider = view.findViewById(R.id.date_divider);
				holder.layoutDate = (LinearLayout)view.findViewById(R.id.layout_date_content);
				holder.textDate = (TextView)view.findViewById(R.id.text_date);
				holder.textTime = (TextView)view.findViewById(R.id.text_time);
				holder.layoutClock = (FrameLayout)view.findViewById(R.id.layout_clock);
				holder.imageClock = (ImageView)view.findViewById(R.id.image_clock);
				holder.imageHour = (ImageView)view.findViewById(R.id.image_hour);
				holder.imageMinute = (ImageView)view.findViewById(R.id.image_minute);
				holder.textInOutType = (TextView)view.findViewById(R.id.text_in_out_type);
				holder.textAmount = (TextView)view.findViewById(R.id.text_amount);
				holder.textWon = (TextView)view.findViewById(R.id.text_won);
				holder.textAccountNo = (TextView)view.findViewById(R.id.text_account_no);
				holder.textAccountNick = (TextView)view.findViewById(R.id.text_account_nick);
				holder.textTradeMemo = (TextView)view.findViewById(R.id.text_trade_memo);
				holder.textBalance = (TextView)view.findViewById(R.id.text_balance);

				holder.btnQuickMenu = (ImageButton)view.findViewById(R.id.btn_quick_menu);
				holder.btnMemo = (Button)view.findViewById(R.id.btn_quick_memo);
				holder.btnShare = (Button)view.findViewById(R.id.btn_quick_share);
				holder.checkCal = (CheckBox)view.findViewById(R.id.check_cal);
				holder.balanceLayout = (LinearLayout)view.findViewById(R.id.balance_layout);
			}

			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		try {
			// Header rows show the date layout, hide the transaction frame and return early, so
			// none of the listeners below are attached to them.
			final JSONObject item = getDataList().getJSONObject(position);
			
			if(getItemViewType(position) == VIEW_TYPE_DATE) {
				holder.dateDivider.setVisibility(View.GONE);
				holder.layoutDate.setVisibility(View.VISIBLE);
				holder.frame.setVisibility(View.GONE);
				String sDate = item.optString(JobRequest.xorDecode(""));
				// The date must be eight characters; it is split at offsets 4 and 6 into year,
				// month and day parts joined by separator strings.
				if(UtilMethod.isNotNull(sDate) && sDate.length() == 8) {
					String year = sDate.substring(0, 4);
					String month = sDate.substring(4, 6);
					String day = sDate.substring(6, 8);
					// The divider goes above every header except one in the first position.
					if(position !=0) {
						holder.dateDivider.setVisibility(View.VISIBLE);	
					}
					UtilMethod.setText(holder.textDate, year+Bannerbar.decode("")+month+JobRequest.xorDecode("")+day);
				}
				return view;
			} else {
				holder.dateDivider.setVisibility(View.GONE);
				holder.layoutDate.setVisibility(View.GONE);
				holder.frame.setVisibility(View.VISIBLE);
			}
					
			// The same time string feeds both the text formatter and the clock hands.
			String sTime = item.optString(Bannerbar.decode(""));
			holder.textTime.setText(Utils.timeFormHourMinute(sTime, JobRequest.xorDecode("")));
			setClock(sTime, holder.imageHour, holder.imageMinute);

			String inOutType = item.optString(Bannerbar.decode(""));
			
			String sPendType = item.optString(JobRequest.xorDecode(""));
			// Normalised so the equals checks below never run on a null.
			if(UtilMethod.isNullString(sPendType)) {
				sPendType = "";
			}
			// The pend type picks one of three branches for label, colour and clock icons: the
			// first two use the cancel icons, the third picks deposit or withdraw icons by
			// inOutType. Colours are applied only when inOutType is present.
			if(UtilMethod.isNotNull(inOutType)) {
				int iTrColor;
				if(sPendType.equals("")) {
					if(inOutType.equals("")) {
						UtilMethod.setText(holder.textInOutType, Bannerbar.decode(""));
						iTrColor = Color.parseColor(JobRequest.xorDecode(""));						
					} else {
						UtilMethod.setText(holder.textInOutType, Bannerbar.decode(""));
						iTrColor = Color.parseColor(JobRequest.xorDecode(""));		
					}
					holder.imageClock.setImageResource(R.drawable.ico_cancel_clock);
					holder.imageHour.setImageResource(R.drawable.ico_cancel_hour);
					holder.imageMinute.setImageResource(R.drawable.ico_cancel_minute);
					
					holder.textTime.setTextColor(Color.parseColor(Bannerbar.decode("")));
				} else if(sPendType.equals("")) {
					if(inOutType.equals("")) {
						UtilMethod.setText(holder.textInOutType, JobRequest.xorDecode(""));
						iTrColor = Color.parseColor(Bannerbar.decode(""));						
					} else {
						UtilMethod.setText(holder.textInOutType, JobRequest.xorDecode(""));
						iTrColor = Color.parseColor(Bannerbar.decode(""));		
					}
					holder.imageClock.setImageResource(R.drawable.ico_cancel_clock);
					holder.imageHour.setImageResource(R.drawable.ico_cancel_hour);
					holder.imageMinute.setImageResource(R.drawable.ico_cancel_minute);
					
					holder.textTime.setTextColor(Color.parseColor(JobRequest.xorDecode("")));
				} else {
					if(inOutType.equals("")) {
						UtilMethod.setText(holder.textInOutType, Bannerbar.decode(""));
						iTrColor = Color.parseColor(JobRequest.xorDecode(""));	
						holder.imageClock.setImageResource(R.drawable.ico_deposit_clock);
						holder.imageHour.setImageResource(R.drawable.ico_deposit_hour);
						holder.imageMinute.setImageResource(R.drawable.ico_deposit_minute);
					} else {
						UtilMethod.setText(holder.textInOutType, Bannerbar.decode(""));
						iTrColor = Color.parseColor(JobRequest.xorDecode(""));
						holder.imageClock.setImageResource(R.drawable.ico_withdraw_clock);
						holder.imageHour.setImageResource(R.drawable.ico_withdraw_hour);
						holder.imageMinute.setImageResource(R.drawable.ico_withdraw_minute);
					}
					holder.textTime.setTextColor(Color.parseColor(Bannerbar.decode("")));
				}
				
				holder.textInOutType.setTextColor(iTrColor);
				holder.textAmount.setTextColor(iTrColor);
				holder.textWon.setTextColor(iTrColor);
			}
			
			// The prefix put before the formatted amount depends on the pend type.
			String sAmount = item.optString(JobRequest.xorDecode(""));
			if(!sPendType.equals("") && !sPendType.equals("")) {
				UtilMethod.setText(holder.textAmount, JobRequest.xorDecode("")+StringUtil.moneyForm(sAmount));				
			} else {
				UtilMethod.setText(holder.textAmount, Bannerbar.decode("")+StringUtil.moneyForm(sAmount));
			}
			
			String sAcntNo = item.optString(Bannerbar.decode(""));
			UtilMethod.setText(holder.textAccountNo, sAcntNo);

			String sMemo = item.optString(JobRequest.xorDecode(""));			
			UtilMethod.setText(holder.textTradeMemo, sMemo);

			String sNick = item.optString(Bannerbar.decode(""));
			UtilMethod.setText(holder.textAccountNick, sNick);
			
			// The balance is shown after a prefix read from another field of the row.
			String balance = item.optString(JobRequest.xorDecode(""));
			String won = item.optString(Bannerbar.decode(""));
			holder.textBalance.setText(won + StringUtil.moneyForm(balance));							
			
			// In either selection mode the slide offset is cleared and the open row forgotten, so
			// a quick menu never stays open beside a checkbox.
			if (mIsCalShow || mIsTransDelete) {
				holder.layout_content.setTranslationX(0);
				mOpenedItem = null;
				mOpenedPosition = -1;				
			} else {
				// Views are recycled, so the -56dp offset is restored only at mOpenedPosition and
				// reset to 0 on every other row.
				if (mOpenedItem != null && position == mOpenedPosition) {
					holder.layout_content.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -56));						
				} else {
					holder.layout_content.setTranslationX(0);
				}
				
				holder.btnQuickMenu.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The flags are checked again at click time because this listener stays on
						// the view after a mode change until it is rebound.
						if (!mIsCalShow && !mIsTransDelete) {
							quickBtnClick(view, position);
						}							
					}
				});
				
				holder.btnShare.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// The share text is built from this row's JSON object.
						String msg = SharePopupActivity.createAcntMsg(item);
						getContext().startActivity(new Intent(getContext(), SharePopupActivity.class).putExtra("", msg));
					}
				});
				
				holder.btnMemo.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {						
						Intent intent = new Intent();						
						intent.setClass(getContext(), MemoPopupActivity.class);
						intent.putExtra("", 2);
						try {
							intent.putExtra("", dataList.getJSONObject(position).toString());
						} catch (JSONException e) {
						}	
						// Started through the fragment with request code 1, so the result comes
						// back to the fragment rather than to this adapter.
						fragment.startActivityForResult(intent, 1);
					}
				});
				
			}
			
			// The checkbox replaces the clock, and its state comes from the array for this
			// position because the view may have shown another row before.
			if (mIsCalShow || mIsTransDelete) {								
				holder.layoutClock.setVisibility(View.GONE);
				holder.checkCal.setVisibility(View.VISIBLE);
				
				if(mIsCalShow) {
					holder.checkCal.setChecked(m_bCalCheck[position]);
				} else if(mIsTransDelete) {
					holder.checkCal.setChecked(m_deleteCheck[position]);
					fragment.showCheckCount(mCheckCount, totalCount);
				}
			} else {		
				holder.layoutClock.setVisibility(View.VISIBLE);
				holder.checkCal.setVisibility(View.GONE);
			}			
			
			// A CheckBox toggles itself before onClick runs, so the handler reads the new state
			// instead of flipping it.
			holder.checkCal.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mIsCalShow) {
						boolean isCheck = ((CheckBox)v).isChecked();
						// getCalculatorAmount returns the signed change to the sum and records the
						// flag for this position.
						mCalSum += getCalculatorAmount(position, isCheck);
						fragment.showCalSum(mCalSum);
					} else if(mIsTransDelete) {
						boolean isCheck = ((CheckBox)v).isChecked();
						m_deleteCheck[position] = isCheck;
						if(isCheck) {
							mCheckCount++;
						} else {
							mCheckCount--;
						}
						fragment.showCheckCount(mCheckCount, totalCount);
					}
				}
			});
			
			final CheckBox checkBox = holder.checkCal;
			// Tapping the row body flips the checkbox by hand and then does the same bookkeeping
			// as a checkbox tap.
			holder.layout_content.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(mIsCalShow) {
						checkBox.setChecked(!checkBox.isChecked());
						boolean isCheck = checkBox.isChecked();
						mCalSum += getCalculatorAmount(position, isCheck);
						fragment.showCalSum(mCalSum);
					} else if(mIsTransDelete) {
						checkBox.setChecked(!checkBox.isChecked());
						boolean isCheck = checkBox.isChecked();
						m_deleteCheck[position] = isCheck;
						if(isCheck) {
							mCheckCount++;
						} else {
							mCheckCount--;
						}
						fragment.showCheckCount(mCheckCount, totalCount);
					} else {
						// Outside the modes, a tap on the open row closes it by passing its
						// quick-menu button to quickBtnClick.
						if (mOpenedPosition == position) {
							View view = v.findViewById(R.id.btn_quick_menu);
							quickBtnClick(view, position);
						}
					}					
				}
			});
			
			// The preference is loaded again on every bind to decide whether the balance line is
			// shown.
			UsePreference sf = new UsePreference();
			sf.LoadConfig(getContext());
			if(sf.getBooleanValue("")) {	
				holder.balanceLayout.setVisibility(View.VISIBLE);
			} else {
				holder.balanceLayout.setVisibility(View.GONE);
			}
			
		} catch (JSONException e){
			
		}
				
		return view;
	}

	/**
	 * Expects a six-character time with the hour in the first two digits and the minutes in the
	 * next two, and turns it into hand rotations at 30 degrees per hour and 6 per minute: "143000"
	 * gives hour 14, folded to 2, hence 60 degrees, and minute 30, hence 180 degrees. The hour
	 * hand does not advance with the minutes.
	 */
	private void setClock(String sTime, ImageView hourImage, ImageView minuteImage) {
		if(!UtilMethod.isNotNull(sTime)) {
			return;
		}
		if(sTime.length() != 6) {
			return;
		}
		String sHour, sMin;
		sHour = sTime.substring(0, 2);
		sMin = sTime.substring(2, 4);

		int nHour = -1, nMin = -1;
		if(UtilMethod.isNotNull(sHour)) {
			nHour = Integer.parseInt(sHour);
		}
		if(UtilMethod.isNotNull(sMin)) {
			nMin = Integer.parseInt(sMin);
		}

		if(nHour == -1 && nMin == -1) {
			return;
		}

		int nHourAngle = 0;
		if(nHour > 12) {
			nHourAngle = nHour % 12;
		} else {
			nHourAngle = nHour;
		}
		int nMinuteAngle = 0;
		if(nMin > 60) {
			nMinuteAngle = nMin % 60;
		} else {
			nMinuteAngle = nMin;
		}

		hourImage.setRotation(nHourAngle * 30);
		minuteImage.setRotation(nMinuteAngle * 6);
	}

	/**
	 * Closes the open row if there is one and, unless the tapped row is that row, slides the
	 * tapped row out. With row 3 open, a tap on row 5 slides row 3 back while row 5 slides to
	 * -56dp; 200ms after row 5's animation ends, mOpenedPosition becomes 5 and the lock is
	 * released.
	 */
	private void quickBtnClick(View view, final int position) {
		if (!mIsLocked) {
			mIsLocked = true;
		
			try {
				this.dataList.getJSONObject(position);
			} catch (JSONException e) {
			}
			// Slide the currently opened row back
			if (mOpenedPosition != -1 && mOpenedItem != null) {
				Animation animation = new Animation() {
					@Override
					public void applyTransformation(float interpolatedTime, Transformation t) {
						if(mOpenedItem != null) {
							mOpenedItem.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -56 * (1 - interpolatedTime)));
							// The lock is released here only when the row just closed is the
							// tapped one; otherwise the opening animation below releases it.
							if (hasEnded() && mOpenedPosition != -1 && mOpenedPosition == position) {
								mOpenedPosition = -1;
								mIsLocked = false;
							}
						}
					}
				};
				animation.setDuration(200);
				mOpenedItem.startAnimation(animation);
				
			}
			// The button's parent layout is the part that slides, and it is later stored as
			// mOpenedItem.
			final LinearLayout parentLayout = (LinearLayout)view.getParent();			
			if ((mOpenedPosition == -1) || (mOpenedPosition != position)) {
				Animation animation = new Animation() {
					@Override
					public void applyTransformation(float interpolatedTime, Transformation t) {
						parentLayout.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -56 * interpolatedTime));								
						if (hasEnded()) {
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
				animation.setDuration(200);	
				parentLayout.startAnimation(animation);
			}
		}
	}
	
	/**
	 * Parses the amount as a long (0 if it cannot be parsed), negates it when the in/out code is
	 * 2, and negates it again when unchecking, giving the change to add to mCalSum. For an amount
	 * of 5000 with code 2, checking gives -5000 and unchecking gives +5000, bringing the sum back.
	 */
	public long getCalculatorAmount(int position, boolean isCal) {
		JSONObject item = null;
		try {
			item = this.dataList.getJSONObject(position);
		} catch (JSONException e) {
		}
		String sAmount = item.optString(Bannerbar.decode(""));
		long lAmount = 0;
		try {
			lAmount = Long.parseLong(sAmount);
		} catch (Exception e){
			
		}
		int inOutCode = -1;
		try {
			inOutCode = Integer.parseInt(item.optString(JobRequest.xorDecode("")));
		} catch(Exception e) {
			
		}
		
		if(inOutCode == 2) {
			lAmount *= -1;
		}
		
		if(!isCal) {
			lAmount *= -1;
		}
		
		// Recorded here so getView can restore the checkbox when the view is recycled.
		m_bCalCheck[position] = isCal;
		
		log.error(Bannerbar.decode("")+lAmount);
		
		return lAmount;
	}
	
	/**
	 * A row counts as a header when its marker field equals KEY_DATE_LAYOUT; rows that cannot be
	 * read are treated as transactions.
	 */
	@Override
	public int getItemViewType(int position) {
		try {			
			JSONObject item = this.dataList.getJSONObject(position);			
			if(KEY_DATE_LAYOUT.equals(item.optString(JobRequest.xorDecode("")))) {
				return VIEW_TYPE_DATE;
			}
		} catch (JSONException e){
			
		}
		return VIEW_TYPE_ITEM;
	}
	
	@Override
	public int getViewTypeCount() {
		// Matches the two type constants, 0 and 1.
		return 2;
	}
	
	@Override
	public boolean isItemViewTypePinned(int viewType) {
		// Pinning makes the list view keep the current date header stuck at the top while
		// scrolling.
		return (viewType == VIEW_TYPE_DATE);
	}
	
	/**
	 * Builds new objects that each carry one field copied from a checked row; when mCheckCount is
	 * 0 it returns an empty array without looking at the flags.
	 */
	public JSONArray getDeleteList() {
		JSONArray deleteList = new JSONArray();
		if(mCheckCount > 0) {
			for(int i=0; i<dataList.length(); i++) {
				if(m_deleteCheck[i]){
					try{
						JSONObject item = new JSONObject();
						item.put(Bannerbar.decode(""), dataList.getJSONObject(i).optString(JobRequest.xorDecode("")));
						deleteList.put(item);
					} catch(JSONException e) {
						
					}
				}
			}		
		}		
		return deleteList;
	}
	
	// Inserts a date header row before each item whose date differs from the previous one
	private JSONArray inputDateRow(JSONArray dataList) {		
		// Rows with dates A, A, B become header A, a1, a2, header B, b1. Each header holds the
		// marker field and its date, and a JSONException returns the rows built so far.
		JSONArray list = new JSONArray();
		
		try {
			for(int i = 0; i < dataList.length(); i++) {
				JSONObject item = dataList.getJSONObject(i);
				String date = item.optString(JobRequest.xorDecode(""));
				
				if(mLastInputDate.equals("") || !mLastInputDate.equals(date)) {
					mLastInputDate = date;
					JSONObject dateLayout = new JSONObject();
					dateLayout.put(Bannerbar.decode(""), "");
					dateLayout.put(JobRequest.xorDecode(""), date);
					list.put(dateLayout);
				}
				list.put(item);
			}
		} catch (JSONException e) {
		}	
		
		return list;
	}
}
