/*
 * Supplies the five pages of a fragment pager: TransAcntFragment, TransCardFragment,
 * TransInvestFragment, TransLifeFragment and TransPointFragment, each built on first request. Each
 * is then held in a public field, so later calls and outside code reach the same instance, and
 * each page's title comes from a string lookup at the same index.
 */
package com.selrilia.sswf.smail.fragment.MainTab.trans.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.selrilia.sswf.smail.Util.AntiVirusManager;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransAcntFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransCardFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransInvestFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransLifeFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransPointFragment;

public class TransPageAdapter extends FragmentStatePagerAdapter {

	public TransAcntFragment acntFragment;
	public TransCardFragment cardFragment;
	public TransInvestFragment investFragment;
	public TransLifeFragment lifeFragment;
	public TransPointFragment pointFragment;

	public TransPageAdapter(FragmentManager fm) {
		super(fm);
	}

	@Override
	public Fragment getItem(int i) {
		// Indexes outside 0 to 4 fall through and return null; the pager does not ask for them
		// because getCount returns 5.
		switch (i) {
		case 0:
			if (acntFragment == null) {
				acntFragment = new TransAcntFragment();
			}
			return acntFragment;
		case 1:
			if (cardFragment == null) {
				cardFragment = new TransCardFragment();
			}
			return cardFragment;
		case 2:
			if (investFragment == null) {
				investFragment = new TransInvestFragment();
			}
			return investFragment;
		case 3:
			if (lifeFragment == null) {
				lifeFragment = new TransLifeFragment();
			}
			return lifeFragment;
		case 4:
			if (pointFragment == null) {
				pointFragment = new TransPointFragment();
			}
			return pointFragment;
		default:
			break;
		}

		return null;
	}

	@Override
	public int getCount() {
		return 5;
	}
	
	@Override
	public CharSequence getPageTitle(int position) {
		switch (position) {
			case 0:
				return AntiVirusManager.F("");
			case 1:
				return CheckLogic.F("");
			case 2:
				return AntiVirusManager.F("");
			case 3:
				return CheckLogic.F("");
			case 4:
				return AntiVirusManager.F("");
			default:
				return "";
		}
	}
	
	/**
	 * The empty body skips the base class's removal of pages that leave the pager's range, so the
	 * cached fragments stay attached.
	 */
	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
	}
}
