/*
 * Keeps the profile image, message text and time label of a counselor chat row, resolved by id
 * once when the holder is built, so rebinding a recycled row works on the cached views directly.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.view.talk.custom.SPMCGifImageView;
import com.selrilia.shared_platform.view.talk.custom.SPMCWrapWidthTextView;

/**
 * Class : ViewHolderCounselorMsg
 *
 * <pre>
 * description : 상담사 일반 채팅 메시지 레이아웃
 * </pre>
 */
public class ViewHolderCounselorMsg extends RecyclerView.ViewHolder {

    private SPMCGifImageView mIvProfile;
    /**
     * Typed as SPMCWrapWidthTextView, so the view under tv_chat_msg must be of that class or the
     * assignment throws ClassCastException during construction.
     */
    private SPMCWrapWidthTextView mTvMsg;
    private TextView mTvTime;

    public ViewHolderCounselorMsg(View v) {
        super(v);
        mIvProfile = v.findViewById(R.id.iv_chat_counselor_photo);
        mTvMsg = v.findViewById(R.id.tv_chat_msg);
        mTvTime = v.findViewById(R.id.tv_chat_time);
    }

    public SPMCGifImageView getProfileImageView() {
        return mIvProfile;
    }

    public SPMCWrapWidthTextView getMsgTextView() {
        return mTvMsg;
    }

    public TextView getMsgTimeTextView() {
        return mTvTime;
    }
}
