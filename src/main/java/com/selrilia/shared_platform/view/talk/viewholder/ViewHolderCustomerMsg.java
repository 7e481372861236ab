/*
 * Caches the message text and time label of a customer chat row, with no profile image, found by
 * id once per holder and handed back by the getters.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.view.talk.custom.SPMCWrapWidthTextView;

/**
 * Class : ViewHolderCustomerMsg
 *
 * <pre>
 * description : 고객 일반 채팅 메시지 레이아웃
 * </pre>
 */
public class ViewHolderCustomerMsg extends RecyclerView.ViewHolder {

    /**
     * Uses the same ids as the counselor message row; each holder searches only its own row's
     * tree, so the shared names do not clash.
     */
    private SPMCWrapWidthTextView mTvMsg;
    private TextView mTvTime;

    public ViewHolderCustomerMsg(View v) {
        super(v);
        mTvMsg = v.findViewById(R.id.tv_chat_msg);
        mTvTime = v.findViewById(R.id.tv_chat_time);
    }

    public SPMCWrapWidthTextView getMsgTextView() {
        return mTvMsg;
    }

    public TextView getMsgTimeTextView() {
        return mTvTime;
    }
}
