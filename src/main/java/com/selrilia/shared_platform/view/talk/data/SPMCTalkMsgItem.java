/*
 * Record for one talk row: sequence, text, time and its TALK_MSG_TYPE, plus optional image items,
 * an item list, a button label and a menu id.
 */
package com.selrilia.shared_platform.view.talk.data;

import java.util.ArrayList;

public class SPMCTalkMsgItem {

	public int seq;
	public String msg;
	public String time;
	public SPMCConstants.TALK_MSG_TYPE talkMsgType;

	public SPMCTalkEmoticonItem counselor_photo;
	public SPMCTalkEmoticonItem emoticonItem;
	
	public ArrayList<Object>itemList;
	public String btnName;
	public String runMenuId;

}
