/*
 * Binds each DataSet in the list to a row inflated from fragment_preview_life_item. It fills the
 * in/out label, icon, amount, date, time and account text, and gives the label, amount and
 * currency unit one shared colour. The quick-menu button runs quickBtnClick, which slides the row
 * content 67dp left. mOpenedItem and mOpenedPosition remember the one open row so getView can
 * reapply the offset to recycled views, and mIsLocked ignores presses until the slide's callbacks
 * finish. Tapping the content calls the activity's moveLogin, and the share button starts
 * SharePopupActivity with a message built from the row's data.
 */
package com.selrilia.sswf.smail.activity.preview.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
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

import com.package_.s;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Popup.SharePopupActivity;
import com.selrilia.sswf.smail.activity.preview.PreviewActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class PreviewLifeListAdapter extends BaseListAdapter {
	/**
	 * Set once in the constructor and used only by the row-content click to call moveLogin.
	 */
	public PreviewActivity mActivity;

	public PreviewLifeListAdapter(Context context, ArrayList<DataSet> dataList,
			PreviewActivity activity) {
		super(context, dataList);
		mActivity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		log.error(DataSet.F("") + getClass().getSimpleName());

		// A new holder is built on every call, but it is kept only when a view is inflated; a
		// recycled view brings back the holder stored in its tag.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(
					R.layout.fragment_preview_life_item, null);

			if (convertView != null) {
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
				holder.btnQuickMenu = (ImageButton) convertView
						.findViewById(R.id.btn_quick_menu);
				holder.btnShare = (Button) convertView
						.findViewById(R.id.btn_quick_share);
			}
			// Storing the holder in the tag lets later binds of this recycled view skip the
			// findViewById lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final DataSet serverData = getDataList().get(position);

		// The label and icon are reset first so that a recycled row whose value matches no branch
		// does not keep the previous row's label and icon.
		UtilMethod.setText(holder.textInOutType, "");
		holder.imageInOutType
				.setImageResource(R.drawable.ico_easy_cancel);
		// This is the default colour; only the first two branches replace it, so the last three
		// branches keep this default.
		int color = Color.parseColor(s.F(""));
		String strInOut = serverData.findString(DataSet.F(""));
		if (UtilMethod.isNotNull(strInOut)) {
			if (s.F("").equals(strInOut)) {
				UtilMethod.setText(holder.textInOutType, DataSet.F(""));
				holder.imageInOutType
						.setImageResource(R.drawable.ico_easy_withdraw);
				color = Color.parseColor(s.F(""));
				String strMoney = serverData.findString(DataSet.F(""));
				// The amount is written only when the trimmed value is all digits, so moneyForm
				// gets plain digits, such as "15000", and never text with a sign or a decimal
				// point.
				if (!TextUtils.isEmpty(strMoney) && TextUtils.isDigitsOnly(strMoney.trim())) {
					UtilMethod.setText(holder.textAmount, s.F("")
							+ StringUtil.moneyForm(serverData.findString(DataSet.F("")).trim()));
				}
			} else if (s.F("").equals(strInOut)) {
				UtilMethod.setText(holder.textInOutType, DataSet.F(""));
				holder.imageInOutType
				.setImageResource(R.drawable.ico_easy_deposit);
				color = Color.parseColor(s.F(""));
				String strMoney = serverData.findString(DataSet.F(""));
				if (!TextUtils.isEmpty(strMoney) && TextUtils.isDigitsOnly(strMoney.trim())) {
					UtilMethod.setText(holder.textAmount, s.F("")
							+ StringUtil.moneyForm(serverData.findString(DataSet.F("")).trim()));
				}
			} else if (s.F("").equals(strInOut)) {
				UtilMethod.setText(holder.textInOutType, DataSet.F(""));
				String strMoney = serverData.findString(s.F(""));
				if (!TextUtils.isEmpty(strMoney) && TextUtils.isDigitsOnly(strMoney.trim())) {
					UtilMethod.setText(holder.textAmount, DataSet.F("")
							+ StringUtil.moneyForm(serverData.findString(s.F("")).trim()));
				}
			} else if (DataSet.F("").equals(strInOut)) {
				UtilMethod.setText(holder.textInOutType, s.F(""));
				String strMoney = serverData.findString(DataSet.F(""));
				if (!TextUtils.isEmpty(strMoney) && TextUtils.isDigitsOnly(strMoney.trim())) {
					UtilMethod.setText(holder.textAmount, s.F("")
							+ StringUtil.moneyForm(serverData.findString(DataSet.F("")).trim()));
				}
			} else if (s.F("").equals(strInOut)) {
				UtilMethod.setText(holder.textInOutType, DataSet.F(""));
				String strMoney = serverData.findString(s.F(""));
				if (!TextUtils.isEmpty(strMoney) && TextUtils.isDigitsOnly(strMoney.trim())) {
					UtilMethod.setText(holder.textAmount, DataSet.F("")
							+ StringUtil.moneyForm(serverData.findString(s.F("")).trim()));
				}
			}
		}
		// One colour is applied to all three texts, so the type, amount and currency unit change
		// colour together.
		holder.textInOutType.setTextColor(color);
		holder.textAmount.setTextColor(color);
		holder.textWon.setTextColor(color);

		String date = serverData.findString(DataSet.F(""));
		// Characters 4-5 and 6-7 are shown with a separator, so "00001122" gives "11" and "22";
		// strings shorter than 8 characters leave the text as it was.
		if (UtilMethod.isNotNull(date) && date.length() >= 8) {
			String subMonth = date.substring(4, 6);
			String subDay = date.substring(6, 8);
			UtilMethod.setText(holder.textDate, subMonth + s.F("") + subDay);
		}
		String time = serverData.findString(DataSet.F(""));
		// Everything after the first 8 characters is kept and its first four are split into two
		// pairs, so "000011221430" gives "14" and "30"; the names subMonth and subDay hold these
		// two pairs.
		if (UtilMethod.isNotNull(time) && time.length() >= 12) {
			time = time.substring(8);
			String subMonth = time.substring(0, 2);
			String subDay = time.substring(2, 4);
			UtilMethod.setText(holder.textTime, subMonth + s.F("") + subDay);
		}

		String accountNo = serverData.findString(DataSet.F(""));
		UtilMethod.setText(holder.textAccountNo, accountNo);

		// Recycled views keep their last translation, so the offset is set again from adapter
		// state: the remembered open position gets -67dp and every other row gets 0.
		if (mOpenedItem != null && position == mOpenedPosition) {
			holder.layout_content
					.setTranslationX(PhotoUtils.convertDPToPixels(
							getContext(), -67));
		} else {
			holder.layout_content.setTranslationX(0);
		}
		holder.layout_content.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				mActivity.moveLogin("", new JSONObject());
			}
		});
		holder.btnQuickMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// position is captured as final, so the press slides the row this view was bound
				// for when the listener was set.
				quickBtnClick(v, position);
			}
		});
		
		holder.btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The message is built from the DataSet captured at bind time, not looked up again
				// when the button is clicked.
				String message = SharePopupActivity.createLifeMsg(serverData);
				getContext().startActivity(
						new Intent(getContext(),SharePopupActivity.class).putExtra("", message));
			}
		});
		return convertView;
	}

	/**
	 * Holds the slid-open row content and its position, with -1 meaning no row is open; both are
	 * set only by the open animation's delayed Runnable.
	 */
	public LinearLayout mOpenedItem;
	private int mOpenedPosition = -1;
	/**
	 * Set at the start of a press and cleared only by an animation callback; presses that arrive
	 * while it is true return at once.
	 */
	private boolean mIsLocked;

	/**
	 * Acts as a toggle. An open row is animated shut, and the tapped row is slid open unless it is
	 * the row already open, in which case the press only closes it.
	 */
	private void quickBtnClick(View view, final int position) {
		if (mIsLocked) {
			return;
		}
		mIsLocked = true;

		if (mOpenedPosition != -1 && mOpenedItem != null) {
			// 기존 열려있던 아이템이 있는 경우 닫기 애니메이션
			Animation animation = new Animation() {
				@Override
				public void applyTransformation(float interpolatedTime,
						Transformation t) {
					if (mOpenedItem != null) {
						mOpenedItem
								.setTranslationX(PhotoUtils.convertDPToPixels(
										getContext(), -67 * (1 - interpolatedTime)));
						if (hasEnded()) {
							// Only a close of the tapped row clears the position and the lock
							// here; when switching rows, the open animation's Runnable replaces
							// the position and releases the lock.
							if (mOpenedPosition != -1
									&& mOpenedPosition == position) {
								mOpenedPosition = -1;
								mIsLocked = false;
							}
						}
					}
				}
			};
			animation.setDuration(200);
			mOpenedItem.startAnimation(animation);
		}

		// The row that slides is the button's direct parent, so the layout must keep
		// btn_quick_menu as a child of a LinearLayout.
		final LinearLayout parentLayout = (LinearLayout) view.getParent();
		if (mOpenedPosition == -1 || mOpenedPosition != position) {
			// 새로 연 아이템이 기존 열려있던 아이템과 다른 포지션인 경우 열기 애니메이션
			Animation animation = new Animation() {
				@Override
				public void applyTransformation(float interpolatedTime,
						Transformation t) {
					// Offset grows from 0 to -67dp, matching the value getView applies to the open
					// position.
					parentLayout.setTranslationX(PhotoUtils
							.convertDPToPixels(getContext(), -67
									* interpolatedTime));
					if (hasEnded()) {
						// 애니메이션이 적용되고 0.2초 뒤에 OpenedItem에 값을 넣어줌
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

	/**
	 * Caches a row's child views so that findViewById runs only when a view is inflated.
	 */
	public class ViewHolder {
		public LinearLayout layout_content;
		public LinearLayout layout_quick_menu;
		public ImageButton btnQuickMenu;
		public RelativeLayout layout;
		public TextView textDate;
		public TextView textTime;
		public ImageView imageInOutType;
		public TextView textInOutType;
		public TextView textAmount;
		public TextView textWon;
		public Button btnMemo;
		public Button btnShare;

		public TextView textAccountNo;
	}
}
