/*
 * Caches the views of a paged list row: a profile image, message and time labels, a ViewPager for
 * the items, previous and next page buttons, current and total page labels, and a page container.
 * All are found by id once in the constructor and returned by the getters. Nothing in this holder
 * connects the pager to the buttons or the page labels, so any such link has to be set up by
 * whoever binds the row.
 */
package com.selrilia.shared_platform.view.talk.viewholder;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.view.talk.custom.SPMCGifImageView;

/**
 * Class : ViewHolderListViewPager
 *
 * <pre>
 * description : ViewPager 로 간단한 정보 나열하여 보여주는 레이아웃
 * </pre>
 */
public class ViewHolderListViewPager extends RecyclerView.ViewHolder {

    private SPMCGifImageView mIvProfile;
    private TextView mTvMsg;
    private TextView mTvCurrPage;
    private TextView mTvTotalPage;
    private TextView mTvTime;
    /**
     * The pager belongs to a recycled row, so its adapter and current page carry over to the next
     * item bound to this holder unless the binding code resets them.
     */
    private ViewPager mViewPager;
    private ImageButton mImgbtnPrevPage;
    private ImageButton mImgbtnNextPage;
    /**
     * Looked up from linear_page_info; its getter exposes the whole block as one view.
     */
    private LinearLayout mLinearPage;

    public ViewHolderListViewPager(View v) {
        super(v);
        mIvProfile = v.findViewById(R.id.iv_chat_counselor_photo);
        mTvMsg = v.findViewById(R.id.tv_chat_msg);
        mTvCurrPage = v.findViewById(R.id.tv_curr_page);
        mTvTotalPage = v.findViewById(R.id.tv_total_page);
        mTvTime = v.findViewById(R.id.tv_chat_time);
        mViewPager = v.findViewById(R.id.pager_chat_list);
        mImgbtnPrevPage = v.findViewById(R.id.imgbtn_prev_page);
        mImgbtnNextPage = v.findViewById(R.id.imgbtn_next_page);
        mLinearPage = v.findViewById(R.id.linear_page_info);
    }

    public SPMCGifImageView getProfileImageView() {
        return mIvProfile;
    }

    public TextView getMsgTextView() {
        return mTvMsg;
    }

    public TextView getMsgTimeTextView() {
        return mTvTime;
    }

    public TextView getCurrPageTextView() {
        return mTvCurrPage;
    }

    public TextView getTotalPageTextView() {
        return mTvTotalPage;
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    public ImageButton getPrevPageImageButton() {
        return mImgbtnPrevPage;
    }

    public ImageButton getNextPageImageButton() {
        return mImgbtnNextPage;
    }

    public LinearLayout getPageLinearLayout() {
        return mLinearPage;
    }
}
