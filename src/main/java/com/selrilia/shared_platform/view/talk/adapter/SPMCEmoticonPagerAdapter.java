package com.selrilia.shared_platform.view.talk.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selrilia.shared_platform.view.talk.custom.SPMCEmoticonFragment;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkEmoticonItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;

import java.util.ArrayList;

public class SPMCEmoticonPagerAdapter extends FragmentStatePagerAdapter {

    private ArrayList<SPMCTalkEmoticonItem> emoticonList;
    private SPMCOnItemClickListener onClickListener;

    public SPMCEmoticonPagerAdapter(FragmentManager manager, ArrayList<SPMCTalkEmoticonItem> emoticonList, SPMCOnItemClickListener onClickListener) {
        super(manager);
        this.emoticonList = emoticonList;
        this.onClickListener = onClickListener;
    }

    //SetUp the Position of the current ViewPage and return the value to the CustomEmoticon Fragment. Prepare 8 items per page.
    @Override
    public Fragment getItem(int position) {
        ArrayList<SPMCTalkEmoticonItem> emoticonItemsList = new ArrayList<>();//Fragment new for each page
        // Page p covers items p*8 up to but not including p*8+8, so page 2 takes indices 16 to 23.
        int startIndex = position * 8;
        int endIndex = startIndex + 8;

        // The last page can be short. With 19 items, page 2 is clamped to indices 16 to 18.
        if(emoticonList.size() < endIndex){
            endIndex = emoticonList.size();
        }
        for (int i = startIndex; i < endIndex; i++) {
            emoticonItemsList.add(emoticonList.get(i));
        }
        return SPMCEmoticonFragment.newInstance(emoticonItemsList, onClickListener);
    }

    // A page restored after the screen was recreated does not come from getItem, so each page is
    // given this adapter's listener here.
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SPMCEmoticonFragment fragment = (SPMCEmoticonFragment) super.instantiateItem(container, position);
        fragment.setOnItemClickListener(onClickListener);
        return fragment;
    }

    @Override
    public int getCount() {
        // This is ceil(size / 8) in integer math. 19 items give 2 full pages plus a remainder of
        // 3, so 3 pages. 16 items give 2 pages, and 0 items give 0 pages.
        int pageCount = emoticonList.size()/8;
        int lastpage = emoticonList.size()-(pageCount*8);
        return lastpage > 0 ? pageCount + 1 : pageCount;
    }
}
