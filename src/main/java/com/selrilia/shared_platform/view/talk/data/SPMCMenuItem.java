/*
 * Plain holder pairing an image resource id and a string resource id with the id of the menu to
 * open.
 */
package com.selrilia.shared_platform.view.talk.data;

public class SPMCMenuItem {
	public int imgResId;
	public int strResId;
	public String linkMenuId;
}
