/*
 * Binds a list of DataSet rows to message cards, each of which can slide left by 67dp to reveal a
 * quick menu holding a share button. getView inflates or reuses a row, keeps its child views in a
 * ViewHolder stored as the row's tag, shows the item's message text and restores the slid offset
 * for the row recorded as open. quickBtnClick animates the open row closed and the tapped row
 * open. It shares mOpenedItem, mOpenedPosition and mIsLocked with getView, so that opening one row
 * closes the other and taps made while locked are dropped. A tap on the card body goes to the
 * activity's moveLogin, and share starts SharePopupActivity.
 */
package com.selrilia.sswf.smail.activity.preview.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.package_.StringCipher;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.Util.SmailUnsupportException;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.activity.Popup.SharePopupActivity;
import com.selrilia.sswf.smail.activity.preview.PreviewActivity;

import java.util.ArrayList;

import org.json.JSONObject;

public class PreviewCardListAdapter extends BaseListAdapter {

    /**
     * Layout of the row that was last slid open; closing a row does not reset it, so getView also
     * checks mOpenedPosition.
     */
    public LinearLayout mOpenedItem = null;
    /**
     * Adapter position of the open row, or -1 when no row is open.
     */
    private int mOpenedPosition = -1;
    /**
     * Set when quickBtnClick starts its animations and cleared by their end handling; while it is
     * set, quick-menu taps do nothing.
     */
    private boolean mIsLocked;
    public PreviewActivity mActivity;

    public PreviewCardListAdapter(Context _context, ArrayList<DataSet> _data, PreviewActivity activity) {
        super(_context, _data);
        mActivity = activity;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        log.error(UtilDate.F("") + this.getClass().getSimpleName());
        ViewHolder holder = new ViewHolder();
        if (convertView == null) {
            // Inflated without a parent; the child views are looked up once here and kept in the
            // tag, so a recycled row skips findViewById.
            convertView = getLayoutInflater().inflate(R.layout.fragment_preview_card_item, null);
            if (convertView != null) {
                holder.layout = (RelativeLayout) convertView.findViewById(R.id.Linear_Cell_Root);
                holder.layout_content = (LinearLayout) convertView.findViewById(R.id.Linear_View_Root);
                holder.layout_quick_menu = (LinearLayout) convertView.findViewById(R.id.layout_quick_menu);
                holder.textMsg = (TextView) convertView.findViewById(R.id.text_msg);
                holder.btnQuickMenu = (ImageButton) convertView.findViewById(R.id.btn_quick_menu);
                holder.btnShare = (Button) convertView.findViewById(R.id.btn_quick_share);
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final DataSet item = getDataList().get(position);
        item.printAllData();
        holder.textMsg.setText(item.findString(SmailUnsupportException.F("")));

        // Rows are recycled across positions, so the offset is set on every bind: -67dp for the
        // recorded open row and 0 for any other. Without this, a reused slid row would show as
        // open at a different position.
        if (mOpenedItem != null && position == mOpenedPosition) {
            holder.layout_content.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -67));
        } else {
            holder.layout_content.setTranslationX(0);
        }

        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // moveLogin receives this code and an empty JSON object.
                mActivity.moveLogin("GLOBAL_CODE_MAIN_INOUT_NOTI_LIST_CARD", new JSONObject());
            }
        });

        holder.btnQuickMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The final position captured here tells quickBtnClick which row's button was
                // tapped.
                quickBtnClick(v, position);
            }
        });

        holder.btnShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share text is read at tap time from the item bound to this row and passed to
                // the popup as the KEY_MSG extra.
                String sendMsg = item.findString(StringCipher.F(""));
                Intent itnt = new Intent(getContext(), SharePopupActivity.class).putExtra("KEY_MSG", sendMsg);
                getContext().startActivity(itnt);
            }
        });

        return convertView;
    }

    private void quickBtnClick(View v, int position) {
        if (!mIsLocked) {
            mIsLocked = true;
            // Closes the open row by animating it from -67dp back to 0 over 200ms; for example, at
            // interpolatedTime 0.25 the offset is -67 * 0.75 = -50.25dp.
            if (mOpenedPosition != -1 && mOpenedItem != null) {
                Animation animation = new Animation() {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t) {
                        if (mOpenedItem != null) {
                            mOpenedItem.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -67 * (1 - interpolatedTime)));
                            // The closing animation ends the cycle only when the tapped row was
                            // the open one, by clearing the position and unlocking; when a
                            // different row was tapped, the opening animation below unlocks
                            // instead.
                            if (hasEnded()) {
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
            // Tapping the open row's own button only closes it, so nothing is opened.
            if (mOpenedPosition != -1 && mOpenedPosition == position) {
                return;
            }
            Animation animation = new Animation() {
                @Override
                protected void applyTransformation(float interpolatedTime, Transformation t) {
                    parentLayout.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -67 * interpolatedTime));
                    // The open row and position are recorded, and the lock released, 200ms after
                    // the slide ends, so taps in that gap are still dropped.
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
     * Child views of one row, kept as that row's tag.
     */
    public class ViewHolder {
        public RelativeLayout layout;
        public LinearLayout layout_content;
        public LinearLayout layout_quick_menu;
        public TextView textMsg;
        public ImageButton btnQuickMenu;
        public Button btnShare;
    }
}
