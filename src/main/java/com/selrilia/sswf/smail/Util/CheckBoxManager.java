/*
 * Wraps a fixed set of CheckBoxes, tags each with its position and registers itself as their
 * change listener. On each change it rescans all boxes and rebuilds the position and checked
 * arrays. It then reports the overall state (all, none or some checked) and those arrays to a
 * single listener. getCheckedItemIndexList reads the cached checked array, so it reflects the last
 * change event, or all unchecked right after construction.
 */
package com.selrilia.sswf.smail.Util;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import java.util.ArrayList;
import java.util.List;

public class CheckBoxManager implements  CompoundButton.OnCheckedChangeListener{
	
	
	public static final int TAG_KEY_INDEX = com.selrilia.smartcaremgr.R.string.tag_key_index; 
	public static final int TAG_CHECK_ON  = 1;
	public static final int TAG_CHECK_OFF = 0;
	
	public interface OnCheckedChangedListener {
		/**
		 * 이 함수는 모든 체크박스가 체크될 경우 콜백된다.
		 */
		public void onCheckAll();
		
		/**
		 * 이 함수는 체크박스가 전체 비활성화될(Uncheck) 경우 콜백된다.
		 */
		public void onCheckNothing();
		
		/**
		 * 이 함수는 체크박스가 하나 이상 체크될 경우 콜백된다.
		 */
		public void onCheckMoreOne();
		
		
		/**
		 * @param positionList 각 체크박스의 위치값 리스트가 콜백된다. 위치가 선언된 순서대로 콜백된다.
		 * @param isCheckList 각 체크박스의 체크 여부 리스트
		 */
		public void onClickCheckPoint( Integer[] positionList, Boolean[] isCheckList );
	}
	
	

	private CheckBox[] mView = null;
	private OnCheckedChangedListener mListener = null;
	
	private Integer[] mPositionList = null;
	private Boolean[] mIsCheckList = null;

	/**
	 * 생성자
	 */
	public CheckBoxManager( CheckBox... checkBoxs ) {
		mView = checkBoxs;
		// Both arrays are sized to the varargs count, and init fills them before any listener can
		// fire.
		mPositionList = new Integer[checkBoxs.length];
		mIsCheckList = new Boolean[checkBoxs.length];
		init( checkBoxs );
	}
	
	public CheckBox getView( int position ) {
		return mView[position];
	}

	public void setCheckBox( int position, boolean bCheck ) {
		
		// Only negative positions are rejected; a position at or past the array length throws from
		// getView.
		if( position < 0 )
			return;
		
		CheckBox checkBox = getView( position );

		if( checkBox != null )
			checkBox.setChecked( bCheck );
	}
	
	private void init( CheckBox... checkBoxs ) {

		int index = 0;

		for ( CheckBox checkBox : checkBoxs ) {

			if ( checkBox != null ) {
				checkBox.setTag( com.selrilia.smartcaremgr.R.string.tag_key_index, index );
				checkBox.setOnCheckedChangeListener( this );
			}

			// Slots are reset even for null boxes, so the arrays never hold nulls and unboxing in
			// getCheckedItemIndexList cannot fail.
			mPositionList[index] = -1;
			mIsCheckList[index] = false;
			index++;
		}

	}
	
	/**
	 * @return 체크박스 순서대로 1과 0의 값만 가진 리스트를 리턴한다. 체크된 항목이 없으면 null을 리턴한다.
	 */
	public List<Integer> getCheckedItemIndexList() {
		List<Integer> list = new ArrayList<Integer>();
		boolean bCheck = false;
		for( Boolean b : mIsCheckList ) {
			if( b ) {
				bCheck = true;
				list.add( TAG_CHECK_ON );
			}
			else {
				list.add( TAG_CHECK_OFF );
			}
		}
		// Example: states [false, false, false] give null, and [true, false, true] give [1, 0, 1].
		if(!bCheck)
			return null;
		
		return list;
	}
	
	public void setOnClickCheckPointListener( OnCheckedChangedListener listener ) {
		mListener = listener;
	}

	@Override
	public void onCheckedChanged(CompoundButton checkBox, boolean bChecked) {
		
		if( mListener != null && mPositionList != null && mIsCheckList != null ) {
			
			boolean bAllCheck = true;
			boolean bAllUnCheck = true;
			CheckBox chkBox = null;
			
			for( int index = 0; index < mPositionList.length; index++ ) {

				mPositionList[index] = -1;
				mIsCheckList[index] = false;
				
				chkBox = getView( index );
				
				// The position comes back from the tag set in init, so it equals index.
				mPositionList[index] = (Integer)chkBox.getTag( TAG_KEY_INDEX );
				mIsCheckList[index] = chkBox.isChecked();
				
				if( !mIsCheckList[index] )
					bAllCheck = false;
				else
				{
					bAllUnCheck = false;
				}
			}

			// With three boxes and two checked, both flags are false, so only onCheckMoreOne
			// fires; with zero boxes, both flags stay true.
			if( bAllCheck )
				mListener.onCheckAll();
			
			if( bAllUnCheck )
				mListener.onCheckNothing();
							
			if( !bAllCheck && !bAllUnCheck )
				mListener.onCheckMoreOne();
			
			// These are the manager's own arrays, so they are overwritten on the next change
			// event.
			mListener.onClickCheckPoint( mPositionList, mIsCheckList );
		}
	}

}
