/*
 * Supplies a view pager with main-panel fragments held in an in-memory list, so each page position
 * indexes straight into that list in the order the fragments were added.
 */
package com.selrilia.shared_platform.view.allplus.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.selrilia.shared_platform.view.allplus.main.panel.base.SHSPMainBaseFragment

class SHSPMainViewPagerAdapter constructor(fm: FragmentManager): FragmentStatePagerAdapter(fm) {
    var mFmList = ArrayList<SHSPMainBaseFragment>()

    /**
     * Appends at the end, so the new fragment becomes the last page, then asks the pager to
     * recount.
     */
    fun addFragment(fragment: SHSPMainBaseFragment) {
        mFmList.add(fragment)
        notifyDataSetChanged()
    }

    fun getFragment(index: Int): SHSPMainBaseFragment {
        return mFmList[index]
    }

    override fun getCount(): Int {
        return mFmList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFmList[position]
    }

}
