/*
 * Binds each JSONObject of the adapter's array to a row showing the transaction type, amount,
 * date, time, account number, memo and an optional balance line. The quick-menu button slides a
 * row's content 135dp left to reveal the memo and share buttons. Opening a row first slides back
 * the one already open. mOpenedPosition and mOpenedItem record the open row, and mIsLocked blocks
 * taps while an animation runs. getView reapplies that slide from the stored state because row
 * views are recycled. Content and memo taps go to PreviewActivity.moveLogin, and share opens
 * SharePopupActivity.
 */
package com.selrilia.sswf.smail.activity.preview.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.ValidataionManager;
import com.selrilia.sswf.smail.activity.Popup.SharePopupActivity;
import com.selrilia.sswf.smail.activity.preview.PreviewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PreviewAcntListAdapter extends BaseListJsonAdapter {
	public PreviewActivity mActivity;

	/**
	 * -1 means no row is open; otherwise it holds the position of the row whose content is slid
	 * out.
	 */
	private int mOpenedPosition = -1;
	/**
	 * The open row's content view, kept so it can be animated shut when another row's button is
	 * tapped.
	 */
	public LinearLayout mOpenedItem;
	/**
	 * Set when a slide starts and cleared only by the animation callbacks, so taps made during a
	 * slide are ignored.
	 */
	private boolean mIsLocked;
	/**
	 * Read once from preferences in the constructor; it decides whether getView shows or hides the
	 * balance line.
	 */
	public boolean isTotalMoneyVisible;
	
	/**
	 * Holds a row's child views and is stored as the row view's tag, so recycled rows skip the
	 * findViewById calls.
	 */
	public class ViewHolder{
		public RelativeLayout layout;
		public LinearLayout layout_content;
		public LinearLayout layout_quick_menu;
		public TextView textDate;
		public TextView textTime;
		public ImageView imageInOutType;
		public TextView textInOutType;
		public TextView textAmount;
		public TextView textWon;
		public TextView textAccountNo;
		public TextView textMemo;
		public ImageButton btnQuickMenu;
		public Button btnMemo;
		public Button btnShare;
		public TextView text_account_total;
		
	}

	/**
	 * v is the quick-menu button, and its parent is the layout that slides. If a row is open, it
	 * is animated from -135dp back to 0. If the tapped row was that open row, nothing more
	 * happens; otherwise the tapped row is then slid open.
	 */
	private void quickBtnClick(View v, final int position) {
		final ImageButton btn = (ImageButton) v
				.findViewById(R.id.btn_quick_menu);

		if (!mIsLocked) {
			mIsLocked = true;
			
			if (mOpenedPosition != -1 && mOpenedItem != null) {
				btn.setImageResource(R.drawable.btn_easy_open_quick);
				Animation anim = new Animation() {
					@Override
					public void applyTransformation(float interpolatedTime,
							Transformation t) {
						if (null != mOpenedItem) {
							mOpenedItem
									.setTranslationX(PhotoUtils
											.convertDPToPixels(
													getContext(),
													-135 * (1 - interpolatedTime)));

							// when closing void action is completed
							if (hasEnded()) {
								// The lock is released here only when the tapped row was the one
								// being closed. When a different row is tapped, the opening
								// animation's delayed runnable releases it instead.
								if (mOpenedPosition != -1
										&& mOpenedPosition == position) {
									mOpenedPosition = -1;
									mIsLocked = false;
								}
							}
						}
					}
				};
				anim.setDuration(200);
				mOpenedItem.startAnimation(anim);
			}

			final LinearLayout parentLayout = (LinearLayout) v.getParent();

			// opened or not
			if (mOpenedPosition != -1 && mOpenedPosition == position) {
				return;
			}

			btn.setImageResource(R.drawable.btn_easy_cls_quick);
			Animation anim = new Animation() {
				@Override
				public void applyTransformation(float interpolatedTime,
						Transformation t) {
					// interpolatedTime runs from 0 to 1, so the translation goes from 0 to -135dp
					// converted to pixels.
					parentLayout.setTranslationX(PhotoUtils
							.convertDPToPixels(getContext(),
									-135 * interpolatedTime));

					// when opening void action is completed
					if (hasEnded()) {
						// The open row is recorded 200 ms after the slide ends, and the lock stays
						// on until then, so a tap in that window is still ignored.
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
			anim.setDuration(200);

			parentLayout.startAnimation(anim);
		}
	}

	public PreviewAcntListAdapter(Context context, JSONArray data,
			PreviewActivity activity) {
		super(context, data);
		mActivity = activity;
		// The preference config must be loaded before the flag is read from it.
		UsePreference pref = new UsePreference();
		pref.LoadConfig(getContext());
		isTotalMoneyVisible = pref.getBooleanValue("");
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		log.error(RequestInfo.M("") + this.getClass().getSimpleName());
		// When convertView is recycled, this new holder is replaced by the one stored in the
		// view's tag.
		ViewHolder holder = new ViewHolder();

		if (convertView == null) {
			convertView = getLayoutInflater().inflate(
					R.layout.fragment_preview_acnt_item, null);
			if (convertView != null) {
				holder.layout = (RelativeLayout) convertView
						.findViewById(R.id.Linear_Cell_Root);
				holder.layout_content = (LinearLayout) convertView
						.findViewById(R.id.Linear_View_Root);
				holder.layout_quick_menu = (LinearLayout) convertView
						.findViewById(R.id.layout_quick_menu);
				holder.textDate = (TextView) convertView
						.findViewById(R.id.text_date);
				holder.textTime = (TextView) convertView
						.findViewById(R.id.text_time);
				holder.imageInOutType = (ImageView) convertView
						.findViewById(R.id.image_in_out_type);
				holder.textInOutType = (TextView) convertView
						.findViewById(R.id.text_in_out_type);
				holder.textAmount = (TextView) convertView
						.findViewById(R.id.text_amount);
				holder.textWon = (TextView) convertView
						.findViewById(R.id.text_won);
				holder.textAccountNo = (TextView) convertView
						.findViewById(R.id.text_account_no);
				holder.textMemo = (TextView) convertView
						.findViewById(R.id.text_memo);
				holder.btnQuickMenu = (ImageButton) convertView
						.findViewById(R.id.btn_quick_menu);
				holder.btnMemo = (Button) convertView
						.findViewById(R.id.btn_quick_memo);
				holder.btnShare = (Button) convertView
						.findViewById(R.id.btn_quick_share);
				holder.text_account_total = (TextView) convertView
						.findViewById(R.id.text_account_total);				
			}
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		JSONObject item;
		try {
			// A JSONException here or later jumps to the empty catch, so the rest of the binding
			// is skipped and the view is returned as it stands.
			item = this.getDataList().getJSONObject(position);
			// A final copy lets the share and memo listeners capture this row's object.
			final JSONObject i = item;

			// Resets the icon, because a recycled row may still show the deposit or withdraw icon,
			// which only the last branch below sets.
			holder.imageInOutType.setImageResource(R.drawable.ico_easy_cancel);
			
			String dateType = item.optString(ValidataionManager.M(""));
			String accountNoType = item.optString(RequestInfo.M(""));
			if (UtilMethod.isNullString(accountNoType)) {
				accountNoType = "";
			}

			int colorIn = 0;
			if (UtilMethod.isNotNull(dateType)) {
				if (accountNoType.equals("")) {
					if (dateType.equals("")) {
						UtilMethod.setText(holder.textInOutType, ValidataionManager.M(""));
						colorIn = Color.parseColor(RequestInfo.M(""));
					} else {
						UtilMethod.setText(holder.textInOutType, ValidataionManager.M(""));
						colorIn = Color.parseColor(RequestInfo.M(""));
					}
				}else if(accountNoType.equals("")){
					if (dateType.equals("")) {
						UtilMethod.setText(holder.textInOutType, ValidataionManager.M(""));
						colorIn = Color.parseColor(RequestInfo.M(""));
					} else {
						UtilMethod.setText(holder.textInOutType, ValidataionManager.M(""));						
						colorIn = Color.parseColor(RequestInfo.M(""));
					}
				}else {
					if (dateType.equals("")) {
						UtilMethod.setText(holder.textInOutType, ValidataionManager.M(""));						
						colorIn = Color.parseColor(RequestInfo.M(""));
						holder.imageInOutType
								.setImageResource(R.drawable.ico_easy_deposit);
					} else {
						UtilMethod.setText(holder.textInOutType, ValidataionManager.M(""));						
						colorIn = Color.parseColor(RequestInfo.M(""));
						holder.imageInOutType
								.setImageResource(R.drawable.ico_easy_withdraw);
					}
				}
				// The chosen colour is applied to the type label, the amount and the currency
				// label together.
				holder.textInOutType.setTextColor(colorIn);
				holder.textAmount.setTextColor(colorIn);
				holder.textWon.setTextColor(colorIn);
				
			}
			if (!accountNoType.equals("") && !accountNoType.equals("")) {
				UtilMethod.setText(holder.textAmount, ValidataionManager.M("")
						+ StringUtil.moneyForm(item.optString(RequestInfo.M(""))));
			} else {
				UtilMethod.setText(holder.textAmount, ValidataionManager.M("")
						+ StringUtil.moneyForm(item.optString(RequestInfo.M(""))));
			}
			
			String dateValue = item.optString(ValidataionManager.M(""));
			if (UtilMethod.isNotNull(dateValue)) {
				// The date string must be exactly 8 characters, with the month at indexes 4–5 and
				// the day at 6–7. For example, "12345678" gives month "56" and day "78". Any other
				// length leaves textDate as it was.
				if (dateValue.length() == 8) {
					String month = dateValue.substring(4, 6);
					String day = dateValue.substring(6, 8);
					UtilMethod.setText(holder.textDate, month + "" + day);
				}
			}
			
			String timeValue = item.optString(RequestInfo.M(""));
			if (UtilMethod.isNotNull(timeValue)) {
				// Only 6-character times are shown, as the first two characters and then the next
				// two, so "134502" shows hour "13" and minute "45" and drops the last two.
				if (timeValue.length() == 6) {
					String hour = timeValue.substring(0, 2);
					String minute = timeValue.substring(2, 4);
					UtilMethod.setText(holder.textTime, hour + ValidataionManager.M("") + minute);
				}
			}
			
			String accountNo = item.optString(RequestInfo.M(""));
			UtilMethod.setText(holder.textAccountNo, accountNo);

			String memo = item.optString(ValidataionManager.M(""));
			UtilMethod.setText(holder.textMemo, memo);
			/** 예금주 출력 체크 **/
			if(isTotalMoneyVisible){
				String total = item.optString(RequestInfo.M("")); //잔액
				String depositor = item.optString(ValidataionManager.M("")); //예금주
				if (null != total) {
					UtilMethod.setText(holder.text_account_total,RequestInfo.M("") + depositor + StringUtil.moneyForm(total) + ValidataionManager.M(""));
				}
				holder.text_account_total.setVisibility(View.VISIBLE);
			}else{
				//기본 예금주 줄 비우기
				LinearLayout.LayoutParams params = new  LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.WRAP_CONTENT);
				params.topMargin = (int) context.getResources().getDimension(R.dimen.padding_1dp);
				params.leftMargin = (int) context.getResources().getDimension(R.dimen.margin_16dp);
				holder.textAccountNo.setLayoutParams(params);
				holder.textMemo.setLayoutParams(params);
				holder.text_account_total.setVisibility(View.GONE);
				
			}
			holder.layout_content.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// A content tap passes an empty JSONObject, while the memo button below passes
					// this row's object.
					mActivity.moveLogin("", new JSONObject());
				}
			});

			// Recycled views can carry another row's offset, so only the row at mOpenedPosition is
			// set to -135dp and every other row is reset to 0.
			if (mOpenedItem != null && position == mOpenedPosition) {
				holder.layout_content.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), - 135));
			} else {
				holder.layout_content.setTranslationX(0);
			}

			// Listeners are rebound on every bind so they capture the current position, not one
			// from the view's earlier use.
			holder.btnQuickMenu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					quickBtnClick(v, position);
				}
			});

			holder.btnShare.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The share text is built from this row's JSON and passed to
					// SharePopupActivity as an Intent extra.
					String result = SharePopupActivity.createAcntMsg(i);

					getContext()
							.startActivity(
									new Intent(getContext(),
											SharePopupActivity.class).putExtra(
											"", result));
				}
			});

			holder.btnMemo.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					mActivity.moveLogin("", i);

				}
			});

		} catch (JSONException e) {

		}

		return convertView;
	}

}
