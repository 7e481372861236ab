/*
 * Holds the profile image, message label and a list of choices for a selection row; all three are
 * found by id in the constructor and returned unchanged by the getters.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.view.talk.custom.SPMCGifImageView;

/**
 * Class : ViewHolderInfoSelect
 *
 * <pre>
 * description : 선택형 프로세스 메시지 레이아웃
 * </pre>
 */
public class ViewHolderInfoSelect extends RecyclerView.ViewHolder {

    private SPMCGifImageView mIvProfile;
    private TextView mTvMsg;
    /**
     * A plain ListView nested in the row; this holder sets neither its adapter nor an item click
     * listener, so both come from the binding code.
     */
    private ListView mLvSelect;

    public ViewHolderInfoSelect(View v) {
        super(v);
        mIvProfile = v.findViewById(R.id.iv_chat_counselor_photo);
        mTvMsg = v.findViewById(R.id.tv_chat_msg);
        mLvSelect = v.findViewById(R.id.lv_select);
    }

    public SPMCGifImageView getProfileImageView() {
        return mIvProfile;
    }

    public TextView getMsgTextView() {
        return mTvMsg;
    }

    public ListView getSelectListView() {
        return mLvSelect;
    }
}
