/*
 * Caches the single message label of a notice row, looked up once by id, so binding sets text on
 * it without searching the row again.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;

/**
 * Class : ViewHolderInfoMsg
 *
 * <pre>
 * description : 안내 메시지 레이아웃
 * </pre>
 */
public class ViewHolderInfoMsg extends RecyclerView.ViewHolder {

    private TextView mTvMsg;

    public ViewHolderInfoMsg(View v) {
        super(v);
        mTvMsg = v.findViewById(R.id.tv_chat_msg);
    }

    public TextView getMsgTextView() {
        return mTvMsg;
    }
}
