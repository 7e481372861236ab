/*
 * Binds investment transaction DataSet rows to list items that show the in/out type, amount, date,
 * time and a masked account number with its product name. Each row can slide left by 67dp to
 * reveal a quick menu with a share button. getView reuses rows through a ViewHolder tag, formats
 * each field from the item and reapplies the slid offset for the row recorded as open.
 * quickBtnClick shares mOpenedItem, mOpenedPosition and mIsLocked with getView: it closes the open
 * row, opens the tapped one and drops taps while an animation runs. A body tap goes to the
 * activity's moveLogin, and share builds its text with SharePopupActivity.createInvestMsg before
 * starting that popup.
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

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.activity.Popup.SharePopupActivity;
import com.selrilia.sswf.smail.activity.preview.PreviewActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class PreviewInvestListAdapter extends BaseListAdapter {

    /**
     * Layout of the row that was last slid open; closing a row does not clear it, so getView pairs
     * it with mOpenedPosition.
     */
    public LinearLayout mOpenedItem = null;
    /**
     * Adapter position of the open row, or -1 when none is open.
     */
    private int mOpenedPosition = -1;
    /**
     * True from the start of quickBtnClick's animations until their end handling releases it;
     * quick-menu taps are ignored meanwhile.
     */
    private boolean mIsLocked;
    public PreviewActivity mActivity;

    public PreviewInvestListAdapter(Context _context, ArrayList<DataSet> _data, PreviewActivity activity) {
        super(_context, _data);
        mActivity = activity;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        log.error(LibDipConverter.F("") + this.getClass().getSimpleName());
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Inflated without a parent; the child lookups run once here and are kept in the tag
            // for recycled rows.
            convertView = getLayoutInflater().inflate(R.layout.fragment_preview_invest_item, null);
            if (convertView != null) {
                holder.layout = (RelativeLayout) convertView.findViewById(R.id.Linear_Cell_Root);
                holder.layout_content = (LinearLayout) convertView.findViewById(R.id.Linear_View_Root);
                holder.layout_quick_menu = (LinearLayout) convertView.findViewById(R.id.layout_quick_menu);
                holder.textDate = (TextView) convertView.findViewById(R.id.text_date);
                holder.textTime = (TextView) convertView.findViewById(R.id.text_time);

                holder.textInOutType = (TextView) convertView.findViewById(R.id.text_in_out_type);
                holder.textAmount = (TextView) convertView.findViewById(R.id.text_amount);
                holder.textWon = (TextView) convertView.findViewById(R.id.text_won);
                holder.imageInOutType = (ImageView) convertView.findViewById(R.id.image_in_out_type);
                holder.textAccountNo = (TextView) convertView.findViewById(R.id.text_account_no);

                holder.btnQuickMenu = (ImageButton) convertView.findViewById(R.id.btn_quick_menu);
                holder.btnShare = (Button) convertView.findViewById(R.id.btn_quick_share);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DataSet item = getDataList().get(position);

        // 입출구분 : 입금/출금
        String tranType = item.findString(UtilSystem.F(""));
        // The type label, the icon and one color shared by the type, amount and currency labels
        // are set only when a type value is present. The first branch picks the deposit icon and
        // any other value picks the withdraw icon.
        if (UtilMethod.isNotNull(tranType)) {
            int color;
            if (tranType.equals("")) {
                UtilMethod.setText(holder.textInOutType, LibDipConverter.F(""));

                color = Color.parseColor(UtilSystem.F(""));
                holder.imageInOutType.setImageResource(R.drawable.ico_easy_deposit);
            } else {
                UtilMethod.setText(holder.textInOutType,LibDipConverter.F(""));

                color = Color.parseColor(UtilSystem.F(""));
                holder.imageInOutType.setImageResource(R.drawable.ico_easy_withdraw);
            }
            holder.textInOutType.setTextColor(color);
            holder.textAmount.setTextColor(color);
            holder.textWon.setTextColor(color);
        }

        // 금액
        String tranAmt = LibDipConverter.F("") + StringUtil.moneyForm(item.findString(UtilSystem.F("")));
        UtilMethod.setText(holder.textAmount, tranAmt);

        // 일자 (yyyyMMdd 에서 월/일 추출)
        String tranDate = item.findString(LibDipConverter.F(""));
        // Only an exactly eight-character value is shown: characters 4-5 give the month and 6-7
        // the day, joined by a separator. Any other length skips setting the label.
        if (UtilMethod.isNotNull(tranDate) && tranDate.length() == 8) {
            String month = tranDate.substring(4, 6);
            String day = tranDate.substring(6, 8);
            String date = month + UtilSystem.F("") + day;
            UtilMethod.setText(holder.textDate, date);
        }

        // 시간 (HHmmss 에서 시/분 추출)
        String tranTime = item.findString(LibDipConverter.F("")).replace(UtilSystem.F(""), "");
        if (UtilMethod.isNotNull(tranTime) && tranTime.length() == 6) {
            String hh = tranTime.substring(0, 2);
            String mm = tranTime.substring(2, 4);
            String time = hh + LibDipConverter.F("") + mm;
            UtilMethod.setText(holder.textTime, time);
        }

        // 계좌번호
        String rawAccount = item.findString(UtilSystem.F(""));
        // The raw account number is shown only after masking by
        // UtilMethod.formatInvestAccountMasking.
        String account = UtilMethod.formatInvestAccountMasking(rawAccount);

        // 계좌명
        String accountProdName = item.findString(LibDipConverter.F(""));

        // TextUtils.isEmpty is true for both null and empty, so the separator and product name are
        // appended only when the name has text.
        if (!TextUtils.isEmpty(accountProdName)) {
            account += UtilSystem.F("") + accountProdName;
        }
        UtilMethod.setText(holder.textAccountNo, account);


        // Recycled rows can carry another position's offset, so it is set on every bind: -67dp for
        // the recorded open row and 0 otherwise.
        if (mOpenedItem != null && position == mOpenedPosition) {
            holder.layout_content.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -67));
        } else {
            holder.layout_content.setTranslationX(0);
        }

        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A body tap hands off to the activity's moveLogin with an empty JSON object.
                mActivity.moveLogin("", new JSONObject());
            }
        });

        holder.btnQuickMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position captured here tells quickBtnClick which row was tapped.
                quickBtnClick(v, position);
            }
        });

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is built at tap time from this row's item, with the flag set to
                // true, and sent to the popup as an extra.
                final String message = SharePopupActivity.createInvestMsg(item, true);
                Intent intent = new Intent(getContext(), SharePopupActivity.class).putExtra("", message);
                getContext().startActivity(intent);
            }
        });


        return convertView;
    }

    /**
     * Runs only when unlocked: it first closes any open row, then opens the tapped row unless that
     * row was the open one.
     */
    private void quickBtnClick(View v, int position) {
        if (!mIsLocked) {
            mIsLocked = true;
            // Animates the open row from -67dp back to 0 over 200ms; for example, halfway through,
            // at interpolatedTime 0.5, the offset is -67 * 0.5 = -33.5dp.
            if (mOpenedPosition != -1 && mOpenedItem != null) {
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        if (mOpenedItem != null) {
                            mOpenedItem.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -67 * (1 - interpolatedTime)));
                            if (hasEnded()) {
                                // Only a tap on the open row's own button finishes here, clearing
                                // the position and unlocking. When a different row was tapped, the
                                // opening animation below unlocks instead.
                                if (mOpenedPosition != -1 && mOpenedPosition == position) {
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
            // The button's parent is the layout that slides, and this cast requires it to be a
            // LinearLayout.
            final LinearLayout parentLayout = (LinearLayout) v.getParent();
            // Tapping the open row's button only closes it, so nothing is opened.
            if (mOpenedPosition != -1 && mOpenedPosition == position) {
                return;
            }
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    // Moves the row from 0 to -67dp; for example, at interpolatedTime 0.25 the
                    // offset is -16.75dp.
                    parentLayout.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -67 * interpolatedTime));
                    // The new open row and position are recorded, and the lock released, 200ms
                    // after the slide ends, so taps in that gap are still dropped.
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

    /**
     * Child views of one row, kept as that row's tag so that rebinding does not look them up
     * again.
     */
    public class ViewHolder {
        public RelativeLayout layout;
        public LinearLayout layout_content;
        public LinearLayout layout_quick_menu;
        public TextView textDate;
        public TextView textTime;
        public TextView textInOutType;
        public TextView textAmount;
        public TextView textWon;
        public ImageView imageInOutType;
        public TextView textAccountNo;
        public ImageButton btnQuickMenu;
        public Button btnShare;
    }
}
