/*
 * Drives a "load more" footer under a ListView and keeps the paging state in a PageInfo stored as
 * the footer's tag. The constructor inflates the footer, attaches it and hides it. After each page
 * arrives, the caller passes the response to onCompleteFooter, which parses the total and current
 * page, removes or shows the footer, and writes both numbers back to the tag. A footer click then
 * either asks the MoreListRequestListener for the next page or removes the footer once the last
 * page is reached. The class also holds static string helpers that do not touch the paging state.
 */
package com.selrilia.sswf.smail.Util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.selrilia.shared_platform.R;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceConst;

public class MoreListManager  {

	public class PageInfo{
		private int mTotalPage = 0;
		private int mCurrentPage = 0;
		
		public PageInfo(int nTotalPage, int nCurrentPage){
			mTotalPage = nTotalPage;
			mCurrentPage = nCurrentPage;
		}
		public int getTotalPage() {
			return mTotalPage;
		}
		public void setTotalPage(int totalPage) {
			this.mTotalPage = totalPage;
		}
		public void setCurrentPage(int currentPage) {
			mCurrentPage = currentPage;
		}
		public int getCurrentPage() {
			return mCurrentPage;
		}
	}
	
	//Constructor
	public MoreListManager(Context context, ListView scrollView, 
			int nResourceId,
			final MoreListRequestListener listener){
		mContext = context;
		mListView = scrollView;
		mMoreListener = listener;

		mListViewFooter = addFooter(mContext, mListView, nResourceId);
		// onCompleteFooter and the click handler both cast this tag, so it must exist before the
		// first response arrives.
		mListViewFooter.setTag(new PageInfo(0,0));
		mListViewFooter.setOnClickListener( 
				new View.OnClickListener() {
					public void onClick(View v) {
						PageInfo info = (PageInfo)v.getTag();
						int nTotalPage = info.getTotalPage();
						int nCurrentPage = info.getCurrentPage();
						// Example: with a tag of 5 total and 2 current, a click asks the listener
						// for page 3 with total 5. At 5 of 5 the footer is removed instead.
						if(nTotalPage <= nCurrentPage){
							mListView.removeFooterView(mListViewFooter);
						}else{
							mMoreListener.moreRequest(nTotalPage, nCurrentPage + 1);
						}
					}
				} );
		
		// The footer stays hidden until onCompleteFooter finds that more pages remain.
		invisibleFooter();
	}
	
	/**
	 * These initializers run before the constructor body despite their position, so the values
	 * assigned there are not overwritten.
	 */
	private Context mContext = null;
	private ListView mListView = null;
	private View mListViewFooter = null;
	private MoreListRequestListener mMoreListener = null;
	
	
	public View addFooter(Context context, ListView listView, int nResourceID){
		LayoutInflater inflater = (LayoutInflater)
				context.getSystemService(RegisterServiceConst.c(""));
		// Inflated with no parent. If listView is null, the view is returned without being
		// attached to any list.
		View layout = inflater.inflate(nResourceID, null);
		
		if(listView != null)
			listView.addFooterView(layout);
		
		return layout;
	}
	
	public void removeFooter(){
		if(mListView != null)
			mListView.removeFooterView(mListViewFooter);
	}
	
	public void onCompleteFooter(DataSet dsData){
		String szTotalPage = dsData.findString(RegisterServiceConst.c(""));
		String szCurrentPage = dsData.findString(R.c(""));
		// Both fields must hold integers, or parseInt throws NumberFormatException.
		int nTotalPage = Integer.parseInt(szTotalPage);
		int nCurrentPage = Integer.parseInt(szCurrentPage);
		
		PageInfo pageInfo = (PageInfo)mListViewFooter.getTag();
		
		// Compares the new total first with the previously stored current page, then with the new
		// current page; either match means no page is left. Example: a stored 0/0 and a response
		// of 5 total, page 1 shows the footer and stores 5/1.
		if(nTotalPage == pageInfo.getCurrentPage()){
			removeFooter();
		}else if(nTotalPage == nCurrentPage){
			removeFooter();
		}else{
			visibleFooter();
		}
		
		pageInfo.setTotalPage(nTotalPage);
		pageInfo.setCurrentPage(nCurrentPage);
		View footer = getFooter();
		footer.setTag(pageInfo);
	}
	
	private void invisibleFooter(){
		View footer = getFooter();
		if(footer.getVisibility() != View.GONE){
			footer.setVisibility(View.GONE);
		}				
	}

	private void visibleFooter(){
		View footer = getFooter();
		if(footer.getVisibility() != View.VISIBLE){
			footer.setVisibility(View.VISIBLE);
		}
	}
	
	public View getFooter(){
		return mListViewFooter;
	}
	
	public interface MoreListRequestListener{
		public abstract void moreRequest(int nTotalPage, int nCurrentPage);
	}
	
	// XOR-decodes from the end, alternating keys 0x69 and 0x71
	public static String decodeString(String str){
		
		// The output has the same length as the input, so an empty string returns empty and a null
		// argument throws NullPointerException.
		char[] ch = new char[str.length()];
		
		// Walks from the last index down, so which key a character gets depends on its distance
		// from the end. For length 3, indices 2 and 0 take the first key and index 1 the second.
		for(int nRepeat = str.length() - 1; nRepeat >= 0; ){
			ch[nRepeat] = (char)(str.charAt(nRepeat--) ^ 0x69);
			// Stops input of odd length after its first character is done, before the second key
			// is applied past index 0.
			if(nRepeat < 0) break;
			ch[nRepeat] = (char)(str.charAt(nRepeat--) ^ 0x71);
		}
		
		return new String(ch);
		
		
	}
	

	public static String decode(String s) {
		// Returns its argument unchanged, null included.
		return s;
	}

	public static String decodeMoreListText(String s) {
		// Also returns its argument unchanged.
		return s;
	}
}
