/*
 * Caches the profile image, message label and action button of a button row, resolved once by id
 * and exposed through getters for the binding code.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.view.talk.custom.SPMCGifImageView;

/**
 * Class : ViewHolderInfoWithBtn
 *
 * <pre>
 * description : 버튼형 프로세스 메시지 레이아웃
 * </pre>
 */
public class ViewHolderInfoWithBtn extends RecyclerView.ViewHolder {

    private SPMCGifImageView mIvProfile;
    private TextView mTvMsg;
    /**
     * No listener is attached here; whoever binds the row sets one, and on a reused holder the
     * previous row's listener stays until it is replaced.
     */
    private Button mBtnRun;

    public ViewHolderInfoWithBtn(View v) {
        super(v);
        mIvProfile = v.findViewById(R.id.iv_chat_counselor_photo);
        mTvMsg = v.findViewById(R.id.tv_chat_msg);
        mBtnRun = v.findViewById(R.id.btn_run);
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
