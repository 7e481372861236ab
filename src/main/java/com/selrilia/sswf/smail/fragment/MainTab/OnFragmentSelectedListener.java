package com.selrilia.sswf.smail.fragment.MainTab;

/**
 * A page fragment told by its pager that it became the shown page.
 */
public interface OnFragmentSelectedListener {

	public void onPageSelected();
}
