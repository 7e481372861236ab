package com.selrilia.shared_platform.view.talk;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.utils.SHSPDisplayUtil;
import com.selrilia.shared_platform.view.talk.adapter.SPMCMenuAdapter;
import com.selrilia.shared_platform.view.talk.adapter.SPMCPagerAdapter;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants.TALK_MSG_TYPE;
import com.selrilia.shared_platform.view.talk.data.SPMCMenuItem;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkMsgItem;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import com.selrilia.shared_platform.view.talk.util.SPMCUtil;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderArs;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderCounselorEmoticon;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderCounselorMsg;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderCustomerEmoticon;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderCustomerMsg;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderInfoMsg;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderInfoSelect;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderInfoWithBtn;
import com.selrilia.shared_platform.view.talk.viewholder.ViewHolderListViewPager;
import java.util.ArrayList;
import java.util.List;

/**
 * Chat-style screen built on the hybrid activity. Messages are shown in a RecyclerView through the
 * inner adapter below.
 */
public class SPMCTalkActivity extends SHSPHybridActivity {

    /**
     * Adapter whose view type is the ordinal of each item's TALK_MSG_TYPE. Reordering that enum
     * changes the type numbers, but both switches below compare against ordinal() at run time, so
     * they stay consistent.
     */
    private final class SPMCTalkAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private List<SPMCTalkMsgItem> mItemList;

        /**
         * notifyDataSetChanged rebinds every visible row, not only the new one, so each configure
         * method must fully reset its holder.
         */
        public void add(SPMCTalkMsgItem item) {
            mItemList.add(item);
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return mItemList.size();
        }

        @Override
        public int getItemViewType(int position) {
            SPMCTalkMsgItem item = mItemList.get(position);
            // Every type an item can carry must have a branch both in onCreateViewHolder and in
            // onBindViewHolder. A type with no branch there gets no holder created and no binding.
            return item.talkMsgType.ordinal();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Stays null when viewType matches none of the branches below.
            RecyclerView.ViewHolder viewHolder = null;

            // 기본 정보 메시지 뷰 홀더
            if(viewType == SPMCConstants.TALK_MSG_TYPE.INFO_TEXT.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_talk_info, parent, false);
                viewHolder = new ViewHolderInfoMsg(v);
            }
            // 상단/하단 세로 리스트형 선택 메뉴 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.MENU_LIST.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_talk_info_list, parent, false);
                viewHolder = new ViewHolderInfoSelect(v);
            }
            // 버튼과 같이 있는 정보 메시지 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.INFO_WITH_BTN.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_talk_info_with_button, parent, false);
                viewHolder = new ViewHolderInfoWithBtn(v);
            }
            // ARS 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.ARS.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_talk_ars, parent, false);
                viewHolder = new ViewHolderArs(v);
            }
            // 상담사 메시지 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.COUNSELOR_TEXT.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_counselor_msg, parent, false);
                viewHolder = new ViewHolderCounselorMsg(v);
            }
            // 상담사 이모티콘 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.COUNSELOR_IMAGE.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_counselor_emoticon, parent, false);
                viewHolder = new ViewHolderCounselorEmoticon(v);
            }
            // 고객 메시지 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.CUSTOMER_TEXT.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_customer_msg, parent, false);
                viewHolder = new ViewHolderCustomerMsg(v);
            }
            // 고객 이모티콘 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.CUSTOMER_IMAGE.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_customer_emoticon, parent, false);
                viewHolder = new ViewHolderCustomerEmoticon(v);
            }
            // 은행 - 입출금계좌, 스마트저축계좌, 자유적금, 대출 안내 선택 메뉴 리스트 뷰홀더, 방카슈랑스 상품 리스트, 환전, 금융투자계좌, 생명&보험
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.BANK_OPEN_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_OPEN_SMART_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_LOAN_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_BANCA_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_EXCHANGE_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.INVEST_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.LIFE_PROD_LIST.ordinal()) {
                View v = inflater.inflate(R.layout.spmc_layout_counselor_list_adapter, parent, false);
                viewHolder = new ViewHolderListViewPager(v);
            }

            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            // The holder's own view type is used instead of re-reading the item, so each cast
            // below matches the class created for that type in onCreateViewHolder.
            int viewType = holder.getItemViewType();

            if(TALK_MSG_TYPE.INFO_TEXT.ordinal() == viewType) {
                configureViewHolderInfoMsg((ViewHolderInfoMsg)holder, position);
            }
            else if(TALK_MSG_TYPE.MENU_LIST.ordinal() == viewType) {
                configureViewHolderInfoSelect((ViewHolderInfoSelect)holder, position);
            }
            else if(TALK_MSG_TYPE.INFO_WITH_BTN.ordinal() == viewType) {
                configureViewHolderInfoWithBtn((ViewHolderInfoWithBtn)holder, position);
            }
            else if(TALK_MSG_TYPE.ARS.ordinal() == viewType) {
                configureViewHolderArs((ViewHolderArs)holder, position);
            }
            else if(TALK_MSG_TYPE.COUNSELOR_TEXT.ordinal() == viewType) {
                configureViewHolderCounselorMsg((ViewHolderCounselorMsg)holder, position);
            }
            else if(TALK_MSG_TYPE.COUNSELOR_IMAGE.ordinal() == viewType) {
                configureViewHolderCounselorEmoticon((ViewHolderCounselorEmoticon)holder, position);
            }
            else if(TALK_MSG_TYPE.CUSTOMER_TEXT.ordinal() == viewType) {
                configureViewHolderCustomerMsg((ViewHolderCustomerMsg)holder, position);
            }
            else if(TALK_MSG_TYPE.CUSTOMER_IMAGE.ordinal() == viewType) {
                configureViewHolderCustomerEmoticon((ViewHolderCustomerEmoticon)holder, position);
            }
            // 은행 관련 뷰 홀더
            else if(viewType == SPMCConstants.TALK_MSG_TYPE.BANK_OPEN_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_OPEN_SMART_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_LOAN_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_BANCA_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.BANK_EXCHANGE_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.INVEST_ACNT_LIST.ordinal() ||
                    viewType == SPMCConstants.TALK_MSG_TYPE.LIFE_PROD_LIST.ordinal()) {
                configureViewHolderListViewPager((ViewHolderListViewPager)holder, position);
            }
        }

        // 기본 정보 메시지 뷰 홀더 설정
        private void configureViewHolderInfoMsg(ViewHolderInfoMsg vh, int position) {

            // A null item or a message that is null or empty returns before the text view is
            // touched.
            SPMCTalkMsgItem item = mItemList.get(position);

            if(item == null || !SPMCStringUtil.isNotEmptyString(item.msg)) {
                return;
            }

            int start = 0;
            int end = 0;
            // Only the first "대기" counts. Everything from it to the end of the message is colored
            // and bolded. For example, "현재 대기 3명" has the index 3 and a length of 8, so "대기 3명" is
            // highlighted.
            int index = item.msg.indexOf("대기");

            // Without the keyword, the message is shown as plain text with no spans.
            if(index < 0) {
                vh.getMsgTextView().setText(item.msg);
                return;
            }

            start = index;
            end = item.msg.length();

            // SPAN_EXCLUSIVE_EXCLUSIVE keeps the styling from spreading to text inserted at either
            // edge of the range.
            SpannableStringBuilder builderStr = new SpannableStringBuilder(item.msg);
            builderStr.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.spmc_color_6e81f2)), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builderStr.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            vh.getMsgTextView().setText(builderStr);
        }

        // 상단/하단 세로 리스트형 선택 메뉴 뷰 홀더
        private void configureViewHolderInfoSelect(ViewHolderInfoSelect vh, int position) {

            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {
                // msg
                if(!TextUtils.isEmpty(item.msg)) {
                    vh.getMsgTextView().setText(item.msg);
                    vh.getMsgTextView().setVisibility(View.VISIBLE);
                } else {
                    vh.getMsgTextView().setVisibility(View.GONE);
                }

                // select list
                SPMCMenuAdapter adapter = new SPMCMenuAdapter(SPMCTalkActivity.this, (ArrayList) item.itemList);
                vh.getSelectListView().setAdapter(adapter);
                // This runs after setAdapter so that it works on the newly attached menu rows.
                SPMCUtil.getTotalHeightOfListView(vh.getSelectListView());
                vh.getSelectListView().setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // This position is the tapped row in the menu list, which shadows the
                        // message position of the outer method.
                        SPMCMenuItem selectItem = (SPMCMenuItem)adapter.getItem(position);
                        processFinanceService(selectItem.linkMenuId, null);
                    }
                });
            }
        }

        // 버튼과 같이 있는 정보 메시지 뷰 홀더
        private void configureViewHolderInfoWithBtn(ViewHolderInfoWithBtn vh, int position) {

            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {
                vh.getMsgTextView().setText(item.msg);
                vh.getRunButton().setText(item.btnName);
                // The listener captures this bind's item. Setting it again on rebind replaces the
                // previous one, so a recycled button never runs an old menu id.
                vh.getRunButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        processFinanceService(item.runMenuId, null);
                    }
                });
            }
        }

        // ARS 뷰 홀더
        private void configureViewHolderArs(ViewHolderArs vh, int position) {

            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {
                vh.getMsgTextView().setText(item.msg);
                vh.getRunButton().setText(item.btnName);
                vh.getRunButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The call is placed only from the "yes" button. The "no" button has a
                        // null listener, so it just closes the dialog.
                        DialogInterface.OnClickListener runLaterClickListener = new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialToARS("tel:1500-0000");
                            }
                        };
                        new SHSPActionAlert().show(SPMCTalkActivity.this
                                ,null
                                ,getString(R.string.spmc_card_exit_and_call_loss_of_card_ars)
                                , getString(R.string.spmc_no), null
                                , getString(R.string.spmc_yes), runLaterClickListener, true);
                    }
                });
            }
        }

        // 상담사 메시지 ViewPager 형태 리스트(ViewHolderListViewPager) 뷰 홀더 설정
        private void configureViewHolderListViewPager(ViewHolderListViewPager vh, int position) {

            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {

                // 안내 메시지
                vh.getMsgTextView().setText(item.msg);

                // 여백 설정
                int spaceDp = 14;
                int spaceToPixel = SHSPDisplayUtil.dpToPx(SPMCTalkActivity.this, spaceDp);

                // 프로필 사진 설정
                if(item.counselor_photo == null) {
                    vh.getProfileImageView().setImageResource(R.drawable.spmc_chat_counselor_default_img);
                } else {
                    vh.getProfileImageView().setData(item.counselor_photo);
                }

                // ViewPager 높이 설정
                float viewPagerHeightDp = 0f;
                // Each height is per item. The pager holds itemCountPerPage items stacked on one
                // page.
                int itemCountPerPage = 2; //한번에 몇개 아이템이 나타 나는지

                if(TALK_MSG_TYPE.BANK_OPEN_ACNT_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 109.5f;
                    itemCountPerPage = 2;
                }
                else if(TALK_MSG_TYPE.BANK_OPEN_SMART_ACNT_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 248.75f;
                    itemCountPerPage = 1;
                }
                else if(TALK_MSG_TYPE.BANK_ACNT_LIST == item.talkMsgType
                        || TALK_MSG_TYPE.BANK_BANCA_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 138.75f;
                    itemCountPerPage = 2;
                }
                else if(TALK_MSG_TYPE.BANK_LOAN_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 102.5f;
                    itemCountPerPage = 2;
                }
                else if(TALK_MSG_TYPE.BANK_EXCHANGE_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 82.75f;
                    itemCountPerPage = 2;
                }
                else if(TALK_MSG_TYPE.INVEST_ACNT_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 118.7f;
                    itemCountPerPage = 2;
                }
                else if(TALK_MSG_TYPE.LIFE_PROD_LIST == item.talkMsgType) {
                    viewPagerHeightDp = 118.75f;
                    itemCountPerPage = 2;
                }

                float viewPagerHeightPx = 0;
                // The full page height is used only when there are enough items to fill a page.
                // For example, BANK_ACNT_LIST with 3 items gives 2 × 138.75 = 277.5dp, which is
                // 832px at density 3.0 after the int cast. With 1 item it is 138.75dp. When
                // itemCountPerPage is 1, both branches give the same height.
                if(item.itemList.size() >= itemCountPerPage) {
                    viewPagerHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemCountPerPage * viewPagerHeightDp, SPMCTalkActivity.this.getResources().getDisplayMetrics());
                } else {
                    viewPagerHeightPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, viewPagerHeightDp, SPMCTalkActivity.this.getResources().getDisplayMetrics());
                }

                // These params replace whatever the layout file set, so they assume a FrameLayout
                // parent. The side margins come only from spaceToPixel.
                FrameLayout.LayoutParams viewPagerLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int)viewPagerHeightPx);
                viewPagerLayoutParams.setMargins(spaceToPixel, 0, spaceToPixel, 0);
                vh.getViewPager().setLayoutParams(viewPagerLayoutParams);

                // The count is rounded up so that a partly filled last page still counts. For
                // example, 5 items at 2 per page gives 3 pages, and an empty list gives 0.
                final int totalPageCount = (int)Math.ceil((double)item.itemList.size() / (double)itemCountPerPage);

                // 페이저 번호 설정
                vh.getCurrPageTextView().setText(String.valueOf(1));
                vh.getTotalPageTextView().setText(String.format(SPMCTalkActivity.this.getString(R.string.spmc_viewpager_total_page), totalPageCount));
                vh.getMsgTimeTextView().setText(item.time);

                // viewpager
                SPMCPagerAdapter pagerAdapter = new SPMCPagerAdapter(SPMCTalkActivity.this, item.itemList, itemCountPerPage, mOnFinanceItemClickListener);

                // pager button visibility
                setVisibilityPrevNextPageBtn(vh.getPrevPageImageButton(), vh.getNextPageImageButton(), 0, totalPageCount, itemCountPerPage, item.itemList.size());

                vh.getViewPager().setAdapter(pagerAdapter);
                // Final copy of the per-page count for the anonymous listener. itemCountPerPage
                // itself is reassigned above, so it cannot be captured.
                final int pageItemCount = itemCountPerPage;
                // setOnPageChangeListener keeps a single listener, so rebinding a recycled holder
                // replaces the old one instead of adding another.
                vh.getViewPager().setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {

                        // 페이저 위치 번호 설정
                        vh.getCurrPageTextView().setText(String.valueOf(position + 1));

                        // pager button visibility
                        setVisibilityPrevNextPageBtn(vh.getPrevPageImageButton(), vh.getNextPageImageButton(),
                                position, totalPageCount, pageItemCount, item.itemList.size());
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });

                // 이전 페이지 이동 버튼 설정
                vh.getPrevPageImageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currPosition = vh.getViewPager().getCurrentItem();
                        // Moving back from the first page wraps to the last one. The prev button
                        // is hidden on page 0, though, so this wrap is normally not reached by
                        // tapping.
                        int moveToPos = currPosition - 1;
                        if(moveToPos < 0) {
                            moveToPos = totalPageCount - 1;
                        }
                        vh.getViewPager().setCurrentItem(moveToPos);
                    }
                });

                // 다음 페이지 이동 버튼 설정
                vh.getNextPageImageButton().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int currPosition = vh.getViewPager().getCurrentItem();
                        // Moving forward from the last page wraps to page 0. The next button is
                        // hidden on the last page, so this wrap is normally not reached by
                        // tapping.
                        int moveToPos = currPosition + 1;
                        if(moveToPos >= totalPageCount) {
                            moveToPos = 0;
                        }
                        vh.getViewPager().setCurrentItem(moveToPos);
                    }
                });
            }
        }

        // 이전, 다음 버튼 visibility 설정
        private void setVisibilityPrevNextPageBtn(ImageButton prevPageImageButton, ImageButton nextPageImageButton,
                                                  int currPageNumber, int maxPageNumber, int itemCountPerPage, int totalItemCount) {

            // This compares item counts, not page counts, so exactly one full page (for example 2
            // items at 2 per page) also hides both buttons.
            if(totalItemCount <= itemCountPerPage) {
                prevPageImageButton.setVisibility(View.GONE);
                nextPageImageButton.setVisibility(View.GONE);
            }
            else {
                // The first-page check comes before the last-page check. With 2 pages, page 0
                // shows next and page 1 shows prev.
                if(currPageNumber == 0) {
                    prevPageImageButton.setVisibility(View.GONE);
                    nextPageImageButton.setVisibility(View.VISIBLE);
                }
                else if(currPageNumber == maxPageNumber - 1) {
                    prevPageImageButton.setVisibility(View.VISIBLE);
                    nextPageImageButton.setVisibility(View.GONE);
                }
                else {
                    prevPageImageButton.setVisibility(View.VISIBLE);
                    nextPageImageButton.setVisibility(View.VISIBLE);
                }
            }
        }

        // 상담사 메시지(텍스트) 뷰 홀더 설정
        private void configureViewHolderCounselorMsg(ViewHolderCounselorMsg vh, int position) {

            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {

                // 프로필 사진 설정
                if(item.counselor_photo == null) {
                    vh.getProfileImageView().setImageResource(R.drawable.spmc_chat_counselor_default_img);
                } else {
                    vh.getProfileImageView().setData(item.counselor_photo);
                }

                // 메시지
                vh.getMsgTextView().setText(item.msg);
                // 시간
                vh.getMsgTimeTextView().setText(item.time);
            }
        }

        // 상담사 메시지(이모티콘) 뷰 홀더 설정
        private void configureViewHolderCounselorEmoticon(ViewHolderCounselorEmoticon vh, int position) {

            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {

                // 프로필 사진 설정
                if(item.counselor_photo == null) {
                    vh.getProfileImageView().setImageResource(R.drawable.spmc_chat_counselor_default_img);
                } else {
                    vh.getProfileImageView().setData(item.counselor_photo);
                }

                //이모티콘 시간
                vh.getMsgTimeTextView().setText(item.time);

                //이모티콘
                vh.getEmoticonImageView().setData(item.emoticonItem);
            }
        }

        /**
         * Customer text row. It binds only the message and time, with no profile image.
         */
        private void configureViewHolderCustomerMsg(ViewHolderCustomerMsg vh, int position) {

            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {

                // msg
                vh.getMsgTextView().setText(item.msg);

                // time
                vh.getMsgTimeTextView().setText(item.time);
            }
        }

        /**
         * Customer emoticon row. It binds only the time and the emoticon, with no profile image.
         */
        private void configureViewHolderCustomerEmoticon(ViewHolderCustomerEmoticon vh, int position) {

            SPMCTalkMsgItem item = mItemList.get(position);

            if(item != null) {

                // 시간
                vh.getMsgTimeTextView().setText(item.time);

                // 이모티콘
                vh.getEmoticonImageView().setData(item.emoticonItem);
            }
        }
    }
}
