/*
 * Binds each point-history DataSet to a row inflated from fragment_preview_point_item. One field
 * decides between cancel styling and the typeCode branches, which set the label, icon, colour and
 * explanation text. The amount, date, time, detail and account texts are then filled, and the
 * amount is blanked when it is not all digits. Quick-button sliding, share and row-click handling
 * work as in the life list: mOpenedItem, mOpenedPosition and mIsLocked track the one open row and
 * block presses while a slide is still finishing.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Popup.SharePopupActivity;
import com.selrilia.sswf.smail.activity.preview.PreviewActivity;
import com.selrilia.sswf.smail.openapi.KakaoUtil;

import java.util.ArrayList;

import org.json.JSONObject;

public class PreviewPointListAdapter extends BaseListAdapter {
	/**
	 * Kept from the constructor and used only for moveLogin when the row content is tapped.
	 */
	public PreviewActivity mActivity;

	public PreviewPointListAdapter(Context context, ArrayList<DataSet> dataList,
			PreviewActivity activity) {
		super(context, dataList);
		mActivity = activity;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		log.error(KakaoUtil.F("") + getClass().getSimpleName());

		// This holder is discarded when convertView is recycled, because the one stored in its tag
		// replaces it.
		ViewHolder holder = new ViewHolder();
		if (convertView == null) {
			convertView = getLayoutInflater().inflate(
					R.layout.fragment_preview_point_item, null);

			if (convertView != null) {
				holder.layout = (RelativeLayout) convertView
						.findViewById(R.id.Linear_Cell_Root);
				holder.layout_content = (LinearLayout) convertView
						.findViewById(R.id.Linear_View_Root);
				holder.layout_quick_menu = (LinearLayout) convertView
						.findViewById(R.id.layout_quick_menu);
				holder.btnQuickMenu = (ImageButton) convertView
						.findViewById(R.id.btn_quick_menu);
				holder.btnShare = (Button) convertView
						.findViewById(R.id.btn_quick_share);
				holder.textTime = (TextView) convertView
						.findViewById(R.id.text_time);
				holder.textDate = (TextView) convertView
						.findViewById(R.id.text_date);
				holder.imageType = (ImageView) convertView
						.findViewById(R.id.image_type);
				holder.layoutClock = (FrameLayout) convertView
						.findViewById(R.id.layout_clock);
				holder.textInOutType = (TextView) convertView
						.findViewById(R.id.text_in_out_type);
				holder.textAmount = (TextView) convertView
						.findViewById(R.id.text_amount);
				holder.textWon = (TextView) convertView
						.findViewById(R.id.text_won);
				holder.textPointExplan = (TextView) convertView
						.findViewById(R.id.text_point_explan);
				holder.textAccountNick = (TextView) convertView
						.findViewById(R.id.text_account_nick);
				holder.textPointExplanDetail = (TextView) convertView
						.findViewById(R.id.text_point_explan_detail);
			}
			// The tag carries the holder so recycled views skip the view lookups.
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		final DataSet serverData = getDataList().get(position);
		serverData.printAllData();

		String date = serverData.findString(UtilDate.F(""));
		// Only null is checked, so any non-null value must have at least 8 characters. Characters
		// 0-3, 4-5 and 6-7 are joined with two separators, so "00001122" gives "0000", "11" and
		// "22".
		if (UtilMethod.isNotNull(date)) {
			String subMonth = date.substring(0, 4);
			String subDay = date.substring(4, 6);
			String subHour = date.substring(6, 8);
			UtilMethod.setText(holder.textDate, subMonth + KakaoUtil.F("") + subDay + UtilDate.F("")
					+ subHour);
		}
		String time = serverData.findString(KakaoUtil.F(""));
		// Time is shown only for exactly six digits. The first four become two pairs and the last
		// two are dropped, so "143005" gives "14" and "30".
		if(!TextUtils.isEmpty(time) && TextUtils.isDigitsOnly(time) && time.length() == 6){
			holder.textTime.setText(time.substring(0, 2)+UtilDate.F("")+time.substring(2, 4));
		}
		// -1 marks that no colour was chosen. It survives only when the first field is empty and
		// typeCode matches no branch, and then the three texts keep whatever colour the recycled
		// view had.
		int color = -1;
		String pointExplanDetail = "";
		String pointExplan = "";
		String typeCode = serverData.findString(KakaoUtil.F(""));


		// An empty value in this field leads to the typeCode branches; any other value shows the
		// cancel label, icon and colour instead.
		if (serverData.findString(UtilDate.F("")).equals("")) {
			if (UtilMethod.isNotNull(typeCode)) {
				if (typeCode.equals("")) {
					UtilMethod.setText(holder.textInOutType,
							KakaoUtil.F(""));
					color = Color.parseColor(UtilDate.F(""));
					holder.imageType.setImageResource(R.drawable.ico_point_plus);
					pointExplan = KakaoUtil.F("");
				} else if (typeCode.equals("")) {
					UtilMethod.setText(holder.textInOutType, UtilDate.F(""));
					color = Color.parseColor(KakaoUtil.F(""));
					holder.imageType
							.setImageResource(R.drawable.ico_point_minus);
					pointExplan = UtilDate.F("");
				} else if (typeCode.equals("")) {
					UtilMethod.setText(holder.textInOutType,
							KakaoUtil.F(""));
					color = Color.parseColor(UtilDate.F(""));
					holder.imageType
							.setImageResource(R.drawable.ico_point_expire);
					pointExplan = KakaoUtil.F("");
				}
			}
		} else {
			// The cancel case clears the type label and always sets a colour, so the later colour
			// step runs.
			UtilMethod.setText(holder.textInOutType, "");
			color = Color.parseColor(UtilDate.F(""));
			holder.imageType.setImageResource(R.drawable.ico_point_cancel);
			pointExplan = KakaoUtil.F("");
		}
		
		// The time text gets a fixed colour whatever the entry type.
		holder.textTime.setTextColor(Color.parseColor(UtilDate.F("")));
		
		if (color != -1) {
			holder.textInOutType.setTextColor(color);
			holder.textAmount.setTextColor(color);
			holder.textWon.setTextColor(color);
		}
		
		String amount = serverData.findString(KakaoUtil.F(""));
		// Both failure paths blank the amount so a recycled row never shows the previous row's
		// figure; only an all-digits value goes through moneyForm.
		if (!TextUtils.isEmpty(amount)) {
			if(TextUtils.isDigitsOnly(amount))
				UtilMethod.setText(holder.textAmount, UtilDate.F("")
						+ StringUtil.moneyForm(amount));
			else{
				UtilMethod.setText(holder.textAmount, "");
			}
		}else {
			UtilMethod.setText(holder.textAmount, "");
		}
		
		// The detail text comes straight from the data, while pointExplan was chosen by the
		// branches above and stays empty when none of them matched.
		pointExplanDetail = serverData.findString(KakaoUtil.F(""));
		UtilMethod.setText(holder.textPointExplanDetail, pointExplanDetail);
		UtilMethod.setText(holder.textPointExplan, pointExplan);
		String accountNo = serverData.findString(UtilDate.F(""));
		// The account value is passed through moneyForm before display.
		UtilMethod.setText(holder.textAccountNick, StringUtil.moneyForm(accountNo));
		
		// The translation is set again on every bind because recycled views keep their old offset;
		// only the remembered open position is shown slid by -67dp.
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
		
		// The press passes this bind's position, which quickBtnClick compares with mOpenedPosition
		// to tell closing from switching.
		holder.btnQuickMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				quickBtnClick(v, position);
			}
		});
		
		holder.btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The share text is built from the DataSet captured when the row was bound.
				String message = SharePopupActivity.createPointMsg(serverData);
				getContext().startActivity(
						new Intent(getContext(),SharePopupActivity.class).putExtra("", message));
			}
		});
		
		return convertView;
	}

	/**
	 * The open row's content view and its position; -1 means none is open, and both are written
	 * only after the open slide plus 200ms.
	 */
	public LinearLayout mOpenedItem;
	private int mOpenedPosition = -1;
	/**
	 * True between a quick-button press and the callback that ends its animation; presses while it
	 * is true are dropped.
	 */
	private boolean mIsLocked;

	/**
	 * Closes any open row and opens the tapped one, unless the tapped row is already open, in
	 * which case it only closes.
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
							// Clears state only when the row being closed is the tapped one; a
							// switch to another row leaves the lock to the open animation's
							// Runnable.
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

		// The slide targets the button's parent, which the cast requires to be a LinearLayout.
		final LinearLayout parentLayout = (LinearLayout) view.getParent();
		if (mOpenedPosition == -1 || mOpenedPosition != position) {
			// 새로 연 아이템이 기존 열려있던 아이템과 다른 포지션인 경우 열기 애니메이션
			Animation animation = new Animation() {
				@Override
				public void applyTransformation(float interpolatedTime,
						Transformation t) {
					parentLayout.setTranslationX(PhotoUtils
							.convertDPToPixels(getContext(), -67
									* interpolatedTime));
					// On the last frame, the open state and the unlock are posted to run 200ms
					// later, so presses stay ignored until then.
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
	 * Holds the row's child views, looked up once when a view is inflated.
	 */
	public class ViewHolder {
		public RelativeLayout layout;
		public LinearLayout layout_content;
		public LinearLayout layout_quick_menu;
		public ImageButton btnQuickMenu;
		public TextView textDate;
		public TextView textTime;
		public FrameLayout layoutClock;
		public TextView textInOutType;
		public TextView textAmount;
		public TextView textWon;
		public ImageView imageType;
		public TextView textPointExplanDetail;
		public TextView textPointExplan;
		public TextView textAccountNick;
		public Button btnShare;
	}
}
