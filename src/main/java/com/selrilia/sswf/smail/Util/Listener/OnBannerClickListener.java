package com.selrilia.sswf.smail.Util.Listener;

import com.selrilia.sswf.core.data.DataSet;

/**
 * Clicks on the banner bar: its notice line or one of its banners.
 */
public interface OnBannerClickListener {

	public void onClickNotice(String url);

	public void onClickBanner(DataSet item);
}
