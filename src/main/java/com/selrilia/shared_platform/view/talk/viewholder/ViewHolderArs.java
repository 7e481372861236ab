/*
 * Keeps the profile image, message text and run button of one chat row. Each is looked up once by
 * id in the constructor so binding code can reuse them through the getters.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.view.talk.custom.SPMCGifImageView;

public class ViewHolderArs extends RecyclerView.ViewHolder {

    private SPMCGifImageView mIvProfile;
    private TextView mTvMsg;
    private Button mBtnRun;

    public ViewHolderArs(View v) {
        super(v);

        // A layout without one of these ids leaves that field null, and its getter returns null.
        mIvProfile = (SPMCGifImageView) v.findViewById(R.id.iv_chat_counselor_photo);
        mTvMsg = (TextView) v.findViewById(R.id.tv_chat_msg);

        mBtnRun = (Button) v.findViewById(R.id.btn_run);
    }

    public SPMCGifImageView getProfileImageView() {
        return mIvProfile;
    }

    public TextView getMsgTextView() {
        return mTvMsg;
    }

    public Button getRunButton() {
        return mBtnRun;
    }

}
