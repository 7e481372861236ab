/*
 * Holds the three views of a counselor's emoticon row, the profile image, the emoticon image and
 * the time label, found once by id in the constructor and returned as they are by the getters.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.view.talk.custom.SPMCGifImageView;

/**
 * Class : ViewHolderCounselorEmoticon
 *
 * <pre>
 * description : 상담사 이모티콘 레이아웃
 * </pre>
 */
public class ViewHolderCounselorEmoticon extends RecyclerView.ViewHolder {
    private SPMCGifImageView mIvProfile;
    private SPMCGifImageView mIvEmoticon;
    private TextView mTvTime;

    /**
     * Any id absent from v's layout leaves its field null, which the matching getter then returns
     * unchanged.
     */
    public ViewHolderCounselorEmoticon(View v) {
        super(v);
        mIvProfile = v.findViewById(R.id.iv_chat_counselor_photo);
        mTvTime = v.findViewById(R.id.tv_chat_time);
        mIvEmoticon = v.findViewById(R.id.iv_chat_emoticon);
    }

    public SPMCGifImageView getProfileImageView() {
        return mIvProfile;
    }

    public TextView getMsgTimeTextView() {
        return mTvTime;
    }

    public SPMCGifImageView getEmoticonImageView() {
        return mIvEmoticon;
    }
}
