/*
 * Caches the emoticon image and time label of a customer emoticon row; unlike the counselor
 * emoticon holder it looks up no profile image, so its layout needs none.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.view.talk.custom.SPMCGifImageView;

/**
 * Class : ViewHolderCustomerEmoticon
 *
 * <pre>
 * description : 고객 이모티콘 레이아웃
 * </pre>
 */
public class ViewHolderCustomerEmoticon extends RecyclerView.ViewHolder {
    private SPMCGifImageView mIvEmoticon;
    private TextView mTvTime;

    public ViewHolderCustomerEmoticon(View v) {
        super(v);
        // A missing id yields a null field, which the getter passes on unchanged.
        mTvTime = v.findViewById(R.id.tv_chat_time);
        mIvEmoticon = v.findViewById(R.id.iv_chat_emoticon);
    }

    public TextView getMsgTimeTextView() {
        return mTvTime;
    }

    public SPMCGifImageView getEmoticonImageView() {
        return mIvEmoticon;
    }
}
