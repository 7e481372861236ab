/*
 * Serializable holder for an attachment: emoticon and thumbnail flags, path, name, file info and
 * URL.
 */
package com.selrilia.shared_platform.view.talk.data;

import java.io.Serializable;

public class SPMCTalkEmoticonItem implements Serializable{

	public boolean emoticonFlag;
	public boolean thumbnailFlag;
	
	public String attachPath;
	public String attachName;
	public String fileInfo;
	
	public String url;
}
