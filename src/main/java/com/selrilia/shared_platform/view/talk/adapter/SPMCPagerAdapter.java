/*
 * Splits a flat list of finance items into fixed-size pages for a ViewPager, where each page is a
 * RecyclerView whose row adapter is chosen from the runtime type of an item. The constructor
 * computes the page count and slices each page's sublist once, so the slices do not follow later
 * changes to the passed list. instantiateItem inflates a page, picks a bank, loan, exchange-rate,
 * investment or life adapter, and hands it that page's slice along with the shared click listener.
 * Because getItemPosition returns POSITION_NONE, notifyDataSetChanged rebuilds every page.
 */
package com.selrilia.shared_platform.view.talk.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankBancaAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankExchangeRateItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankLoanItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankNewAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCBankSmartNewAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCInvestAcntItem;
import com.selrilia.shared_platform.view.talk.data.finance.SPMCLifeItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;

import java.util.ArrayList;

public class SPMCPagerAdapter extends PagerAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Set anew by each instantiateItem call, so it refers to the RecyclerView of the most recently
     * built page.
     */
    private RecyclerView rvAcnt;

    /**
     * Items per page, lowered to the list size when the list is shorter than the requested count.
     */
    private int mListCountPerPage = 1;
    private int mTotalPageCount = 1;
    /**
     * One sublist per page, each built once in the constructor from references into the item list.
     */
    private ArrayList<ArrayList<Object>> mCurrPageItemList;
    private ArrayList<Object> mItemList = new ArrayList<>();
    private SPMCOnItemClickListener mOnItemClickListener;
    /**
     * Keyed by page position; destroyItem removes the entry for a page that is torn down.
     */
    SparseArray<View> mPageViewLists = new SparseArray<>();

    public SPMCPagerAdapter(Context context, ArrayList<Object> itemList, int listCountPerPage, SPMCOnItemClickListener listener) {
        mContext = context;
        mInflater = LayoutInflater.from(mContext);
        mItemList = itemList;
        // itemList must be non-null: the null check guards only this comparison, and the
        // page-count line below calls size on it.
        if (itemList != null && itemList.size() < listCountPerPage) {
            mListCountPerPage = itemList.size();
        } else {
            mListCountPerPage = listCountPerPage;
        }
        // Example: 5 items at 3 per page gives ceil(5/3.0) = 2 pages. With an empty list the
        // per-page count becomes 0, 0/0.0 is NaN, and casting NaN to int yields 0, so the pager
        // has no pages.
        mTotalPageCount = (int) Math.ceil((double) mItemList.size() / mListCountPerPage);
        mCurrPageItemList = new ArrayList<>(mTotalPageCount);
        for (int i = 0; i < mTotalPageCount; i++) {
            mCurrPageItemList.add(makeCurrPageAcntList(i));
        }
        mOnItemClickListener = listener;
    }

    private ArrayList<Object> makeCurrPageAcntList(int index) {
        // prepare each (current) page item list
        ArrayList<Object> currPageList = new ArrayList<>(mListCountPerPage);
        // Page index 1 at 3 per page covers items 3 to 5; the end is clamped to the list size, so
        // with 5 items that page holds only items 3 and 4.
        int startIndex = mListCountPerPage * index;
        int endIndex = mListCountPerPage * (index + 1);
        if (endIndex> mItemList.size()) {
            endIndex = mItemList.size();
        }

        for (int i=startIndex; i<endIndex; i++) {
            currPageList.add(mItemList.get(i));
        }
        return currPageList;
    }

    @Override
    public int getCount() {
        return mTotalPageCount;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added to the ViewPager explicitly at the end
        // of this method.
        ViewGroup layout = (ViewGroup) mInflater.inflate(R.layout.spmc_layout_acnt_list_in_viewpager, container, false);

        SHSPLog.d("[ACCOUNT]", " instantiateItem(" + position + ") - rvAcnt : " + rvAcnt);
        rvAcnt = (RecyclerView) layout.findViewById(R.id.recyclerview_acnt);
        LinearLayoutManager Manager = new LinearLayoutManager(mContext);
        rvAcnt.setLayoutManager(Manager);

        // The adapter type comes from mItemList.get(position), the item at the flat index equal to
        // the page number, while the rows come from that page's slice. The cast through Object
        // lets the untyped slice pass as a typed list, and generics are not checked at run time.
        if (mItemList.get(position) instanceof SPMCBankNewAcntItem) {
            SPMCBankNewAcntRecyclerAdapter newAcntRecyclerAdapter = new SPMCBankNewAcntRecyclerAdapter(mContext, mOnItemClickListener);
            rvAcnt.setAdapter(newAcntRecyclerAdapter);
            newAcntRecyclerAdapter.setItemList((ArrayList<SPMCBankNewAcntItem>) (Object)mCurrPageItemList.get(position));
        } else if (mItemList.get(position) instanceof SPMCBankSmartNewAcntItem) {
            SPMCBankSmartNewAcntRecyclerAdapter smartNewAcntRecyclerAdapter = new SPMCBankSmartNewAcntRecyclerAdapter(mContext, mOnItemClickListener);
            rvAcnt.setAdapter(smartNewAcntRecyclerAdapter);
            smartNewAcntRecyclerAdapter.setItemList((ArrayList<SPMCBankSmartNewAcntItem>) (Object)mCurrPageItemList.get(position));
        } else if (mItemList.get(position) instanceof SPMCBankAcntItem) {
            SPMCBankAcntRecyclerAdapter bankRecyclerAdapter = new SPMCBankAcntRecyclerAdapter(mContext, mOnItemClickListener);
            rvAcnt.setAdapter(bankRecyclerAdapter);
            bankRecyclerAdapter.setItemList((ArrayList<SPMCBankAcntItem>) (Object)mCurrPageItemList.get(position));
        } else if (mItemList.get(position) instanceof SPMCBankLoanItem) {
            SPMCBankLoanRecyclerAdapter bankLoanRecyclerAdapter = new SPMCBankLoanRecyclerAdapter(mContext, mOnItemClickListener);
            rvAcnt.setAdapter(bankLoanRecyclerAdapter);
            bankLoanRecyclerAdapter.setItemList((ArrayList<SPMCBankLoanItem>)(Object)mCurrPageItemList.get(position));
        } else if (mItemList.get(position) instanceof SPMCBankBancaAcntItem) {
            SPMCBankBancaAcntRecyclerAdapter bankBancaRecyclerAdapter = new SPMCBankBancaAcntRecyclerAdapter(mContext, mOnItemClickListener);
            rvAcnt.setAdapter(bankBancaRecyclerAdapter);
            bankBancaRecyclerAdapter.setItemList((ArrayList<SPMCBankBancaAcntItem>)(Object)mCurrPageItemList.get(position));
        } else if(mItemList.get(position) instanceof SPMCBankExchangeRateItem){
            // For exchange-rate items, the page at position 2 replaces the inflated list layout
            // with a separate exchange-rate layout. Instead of showing rows, its two links report
            // fixed constants to the listener.
            if(position == 2) {
                layout = (ViewGroup) mInflater.inflate(R.layout.spmc_layout_exchange_rate, container, false);

                //다른환율보기를 눌렀을 때 이벤트
                TextView tvOtherExchange = (TextView) layout.findViewById(R.id.tv_exchange_rate_other);
                tvOtherExchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mOnItemClickListener != null){
                            mOnItemClickListener.onItemClick(SPMCConstants.getOtherExchange());
                        }
                    }
                });

                //더빠른 환율 보기를 눌렀을 때 이벤트
                ImageButton imgSpeedUpExchange = (ImageButton) layout.findViewById(R.id.imgbtn_link_speedup);
                imgSpeedUpExchange.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(mOnItemClickListener != null){
                            mOnItemClickListener.onItemClick(SPMCConstants.getSpeedupExchange());
                        }
                    }
                });

            } else {
                SPMCBankExchangeRateRecyclerAdapter bankExchangeRateRecyclerAdapter = new SPMCBankExchangeRateRecyclerAdapter(mContext, mOnItemClickListener);
                rvAcnt.setAdapter(bankExchangeRateRecyclerAdapter);
                bankExchangeRateRecyclerAdapter.setItemList((ArrayList<SPMCBankExchangeRateItem>) (Object) mCurrPageItemList.get(position));
            }
        }  else if(mItemList.get(position) instanceof SPMCInvestAcntItem) {
            SPMCInvestAcntRecyclerAdapter investAcntRecyclerAdapter = new SPMCInvestAcntRecyclerAdapter(mContext, mOnItemClickListener);
            rvAcnt.setAdapter(investAcntRecyclerAdapter);
            investAcntRecyclerAdapter.setItemList((ArrayList<SPMCInvestAcntItem>) (Object) mCurrPageItemList.get(position));
        }else if(mItemList.get(position) instanceof SPMCLifeItem) {
            SPMCLifeProdRecyclerAdapter lifeProductRecyclerAdapter = new SPMCLifeProdRecyclerAdapter(mContext, mOnItemClickListener);
            rvAcnt.setAdapter(lifeProductRecyclerAdapter);
            lifeProductRecyclerAdapter.setItemList((ArrayList<SPMCLifeItem>) (Object) mCurrPageItemList.get(position));
        }

        ((ViewPager) container).addView(layout);
        // The root view itself serves as the page key, which isViewFromObject matches by identity.
        return layout;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager)container).removeView((View)object);
        // The page's view leaves the pager and its entry leaves the position map together.
        mPageViewLists.remove(position);
    }


    @Override
    public void notifyDataSetChanged() {
        for (int i = 0; i < mPageViewLists.size(); i++) {
            int key = mPageViewLists.keyAt(i);
            View pagerView = mPageViewLists.get(key);
        }

        super.notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every page makes ViewPager drop and re-create all pages on
        // each notifyDataSetChanged instead of keeping any of them.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
