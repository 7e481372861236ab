package com.selrilia.shared_platform.view.talk.interfaces;

/**
 * List의 아이템 클릭 리스너
 *
 *
 */
public interface SPMCOnItemClickListener {
	/**
	 * runs when the item is clicked.
	 * 
	 * @param item clicked item
	 */
	public void onItemClick(Object item);
}
