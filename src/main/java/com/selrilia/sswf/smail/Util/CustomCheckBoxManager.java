/*
 * Turns plain Views, or ViewGroups that contain ImageViews, into checkboxes by keeping the checked
 * state in a view tag and swapping background drawables. The constructor tags each view with its
 * index and the off state, then registers itself as its click listener. onClick flips the stored
 * state, redraws through setCheckBox(View, int), and passes the new state to the listener. The
 * state lives only in the view tags, which the list and query methods read back.
 * setCheckBoxResource changes the drawables used only by later redraws.
 */
package com.selrilia.sswf.smail.Util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrilia.smartcaremgr.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 
 * 목 적 : 커스텀별 체크박스의 Background 상태를 체크해준다. 
 */
public class CustomCheckBoxManager implements  View.OnClickListener {
	
	public static final int TAG_KEY_INDEX = com.selrilia.smartcaremgr.R.string.tag_key_index; 
	public static final int TAG_KEY_IS_CHECK = com.selrilia.smartcaremgr.R.string.tag_key_is_check;
	
	public static final int TAG_CHECK_ON  = 1;
	public static final int TAG_CHECK_OFF = 0;
	
	/**
	 * Instance fields, so each manager can hold its own images through setCheckBoxResource.
	 */
	private int CHECK_OFF = R.drawable.chkbox_normal;
	private int CHECK_ON  = R.drawable.chkbox_checked;
	
	
	public interface OnClickCheckPointListener {
		
		/**
		 * @param checkState 1:checked 0:unchecked 를 콜백해준다.
		 */
		public void onClickCheckPoint( int checkState );
	}
	

	private View[] mView = null;
	private OnClickCheckPointListener mListener = null;
	
	/**
	 * 생성자
	 */
	public CustomCheckBoxManager( View... checkBoxs ) {
		mView = checkBoxs;
		init( checkBoxs );
	}
	
	public View getView( int position ) {
		return mView[position];
	}

	/**
	 * @param position 체크박스 위치
	 * @param bCheck 체크 여부
	 * @return position 위치의 View(backgound로 표시되어 있는) or ViewGroup(checkbox의 backgound가 ImageView 로 표시되는 경우)
	 */
	public View setCheckBox( int position, boolean bCheck ) {
		
		// An out-of-range position throws, while a null slot returns null without any change.
		View parent = getView( position );
		if( parent != null ) {
			
			// The state tag is set on the group itself, where onClick and the getters read it;
			// only ImageView children are redrawn, and a group without any leaves its tag
			// unchanged.
			if( parent instanceof ViewGroup ) {// 체크박스 그룹인 경우
				
				ViewGroup vg = (ViewGroup)parent;
				
				int childCount = vg.getChildCount();
				
				for ( int index = 0; index < childCount; index++) {
					
										
					View childView = vg.getChildAt( index );
										
					if( childView instanceof ImageView ) {
												
						if( bCheck ) {
							parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_ON );
							childView.setBackgroundResource( CHECK_ON );
							childView.setContentDescription( UtilSystem.decodeString( "" ) );
						}
						else {
							parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_OFF );
							childView.setBackgroundResource( CHECK_OFF );
							childView.setContentDescription( UtilMethod.decodeXorString( "" ) );
						}
						
					}					
				}
			}
			else {// 단일 체크박스의 background가 변경되는 경우
				
				if( bCheck ) {
					parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_ON );
					parent.setBackgroundResource( CHECK_ON );
					parent.setContentDescription( UtilSystem.decodeString( "" ) );
				}
				else {
					parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_OFF );
					parent.setBackgroundResource( CHECK_OFF );
					parent.setContentDescription( UtilMethod.decodeXorString( "" ) );
				}
			}
		}
		
		return parent;
	}
	
	/**
	 * @param add_resource_on
	 * @param add_resource_off
	 * 
	 * 추가된 리소스 이미지를 체크 및 언체크 리소스로 대체한다.
	 */
	public void setCheckBoxResource( int add_resource_on, int add_resource_off ) {
		// Views already drawn keep their old image until they are redrawn.
		CHECK_ON = add_resource_on;
		CHECK_OFF = add_resource_off;
	}
	
	
	/**
	 * Any tag other than TAG_CHECK_OFF counts as checked, so a tag of 5 draws the on image.
	 */
	public View setCheckBox( View parent, int tag ) {
		
		if( parent instanceof ViewGroup ) {// 체크박스 그룹인 경우
			
			ViewGroup vg = (ViewGroup)parent;
			
			int childCount = vg.getChildCount();
			
			for ( int index = 0; index < childCount; index++) {
				
				
				View childView = vg.getChildAt( index );
				
				if( childView instanceof ImageView ) {
					
					if( tag == TAG_CHECK_OFF ) {
						parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_OFF );
						childView.setBackgroundResource( CHECK_OFF );
						childView.setContentDescription( UtilSystem.decodeString( "" ) );
					}
					else {
						parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_ON );
						childView.setBackgroundResource( CHECK_ON );
						childView.setContentDescription( UtilMethod.decodeXorString( "" ) );
					}
					
				}					
			}
		}
		else {// 단일 체크박스의 background가 변경되는 경우
			
			if( tag == TAG_CHECK_OFF ) {
				parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_OFF );
				parent.setBackgroundResource( CHECK_OFF );
				parent.setContentDescription( UtilSystem.decodeString( "" ) );
			}
			else {
				parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_ON );
				parent.setBackgroundResource( CHECK_ON );
				parent.setContentDescription( UtilMethod.decodeXorString( "" ) );
			}
		}
		
		return parent;
	}
	
	/**
	 * @param index 체크박스 위치
	 * @param tag 체크 상태
	 * 
	 * index 위치의 체크박스 이미지를 tag에 따라 대체한다.
	 */
	public View setCheckBoxAtIndex( int index, int tag ) {
		
		View parent = mView[index];
		// A null slot throws NullPointerException here, whereas setCheckBox(int, boolean) returns
		// null instead.
		Objects.requireNonNull(parent);
		if( parent instanceof ViewGroup ) {// 체크박스 그룹인 경우
			
			ViewGroup vg = (ViewGroup)parent;
			
			int childCount = vg.getChildCount();
			
			for ( int innerIndex = 0; innerIndex < childCount; innerIndex++) {
				
				
				View childView = vg.getChildAt( innerIndex );
				
				if( childView instanceof ImageView ) {
					
					// Here only TAG_CHECK_ON means checked, so a tag of 5 draws the off image, the
					// reverse of setCheckBox(View, int).
					if( tag == TAG_CHECK_ON ) {
						parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_ON );
						childView.setBackgroundResource( CHECK_ON );
						childView.setContentDescription( UtilSystem.decodeString( "" ) );
					}
					else {
						parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_OFF );
						childView.setBackgroundResource( CHECK_OFF );
						childView.setContentDescription( UtilMethod.decodeXorString( "" ) );
					}
				}					
			}
		}
		else {// 단일 체크박스의 background가 변경되는 경우
			
			if( tag == TAG_CHECK_ON ) {
				parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_ON );
				parent.setBackgroundResource( CHECK_ON );
				parent.setContentDescription( UtilSystem.decodeString( "" ) );
			}
			else {
				parent.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_OFF );
				parent.setBackgroundResource( CHECK_OFF );
				parent.setContentDescription( UtilMethod.decodeXorString( "" ) );
			}
		}
		
		return parent;
	}
	
	/**
	 * @param checkState 1:checked 0:unchecked 를 넣어주면 texture가 자동으로 셋팅된다.
	 */
	public void setCheckBox( int checkState ) {
		// Acts only on the first view, as in a single-checkbox setup; any value other than
		// TAG_CHECK_OFF counts as checked.
		View view = mView[0];
		if( view != null ) {
			if( view instanceof ViewGroup ) {// 체크박스 그룹인 경우
				
				ViewGroup vg = (ViewGroup)view;
				
				int childCount = vg.getChildCount();
				
				for ( int index = 0; index < childCount; index++) {
					
					
					View childView = vg.getChildAt( index );
					
					if( childView instanceof ImageView ) {
						
						if( checkState == TAG_CHECK_OFF ) {
							view.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_OFF );
							childView.setBackgroundResource( CHECK_OFF );
							childView.setContentDescription( UtilSystem.decodeString( "" ) );
						}
						else {
							view.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_ON );
							childView.setBackgroundResource( CHECK_ON );
							childView.setContentDescription( UtilMethod.decodeXorString( "" ) );
						}
					}					
				}
			}
			else {// 단일 체크박스의 background가 변경되는 경우
				
				if( checkState == TAG_CHECK_OFF ) {
					view.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_OFF );
					view.setBackgroundResource( CHECK_OFF );
					view.setContentDescription( UtilSystem.decodeString( "" ) );
				}
				else {
					view.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_ON );
					view.setBackgroundResource( CHECK_ON );
					view.setContentDescription( UtilMethod.decodeXorString( "" ) );
				}
			}
		}
	}
	
	/**
	 * @return 체크박스 순서대로 1과 0의 값만 가진 리스트를 리턴한다. 체크된 항목이 없으면 null을 리턴한다.
	 */
	public List<Integer> getCheckedItemList() {
		List<Integer> list = new ArrayList<Integer>();
		boolean bCheck = false;
		int tag = 0;
		// Null views are skipped, so the list can be shorter than the number of views.
		for( View view : mView ) {
			if(view != null) {
				// The cast succeeds because init stored an Integer under this key for each
				// non-null view.
				tag = (Integer)view.getTag(TAG_KEY_IS_CHECK);
				if( tag == TAG_CHECK_ON )
					bCheck = true;
				list.add(tag);
			}
		}
		
		// Example: states on, off, off give [1, 0, 0]; all off gives null.
		if(!bCheck)
			return null;
		
		return list;
	}
	
	/**
	 * @return 체크된 아이템은 인덱스, 체크되지 않은 아이템은 -1 값으로 가지고 있는 리스트를 리턴한다. 체크된 항목이 없으면 null을 리턴한다.
	 */
	public List<Integer> getCheckedItemIndexList() {
		List<Integer> list = new ArrayList<Integer>();
		boolean bCheck = false;
		int index = 0;
		for( View view : mView ) {
			if(view != null) {
				if( (Integer)view.getTag(TAG_KEY_IS_CHECK) == TAG_CHECK_ON ) {
					bCheck = true;
					list.add(index);
				}
				else {
					list.add(-1);
				}
			}
			// The index advances even for null views, so the values match construction positions;
			// for example [off, on, null, on] gives [-1, 1, 3].
			index++;
		}
		
		if(!bCheck)
			return null;
		
		return list;
	}
	
	/**
	 * Returns the first view's stored state (1 or 0), or -1 if that slot is null; no other view is
	 * examined.
	 */
	public int isCheckedOnlyOne() {
		View view = mView[0];
		if( view != null ) {
			return ((Integer)view.getTag(TAG_KEY_IS_CHECK));
		}
		return -1;
	}

	private void init( View... checkBoxs ) {

		int index = 0;

		for ( View checkBox : checkBoxs ) {

			if ( checkBox != null ) {
				// The index tag is how onClick finds the slot, and both tags are set before the
				// listener is attached.
				checkBox.setTag( com.selrilia.smartcaremgr.R.string.tag_key_index, index );
				checkBox.setTag( com.selrilia.smartcaremgr.R.string.tag_key_is_check, TAG_CHECK_OFF );
				checkBox.setOnClickListener( this );
			}

			index++;
		}
	}
	
	public void setOnClickCheckPointListener( OnClickCheckPointListener listener ) {
		mListener = listener;
	}

	@Override
	public void onClick(View view) {
		
		// The clicked view is one registered in init, so both tags are present.
		int index = (Integer)view.getTag( TAG_KEY_INDEX );
		int tag = (Integer)view.getTag( TAG_KEY_IS_CHECK );
		
		View checkBox = null;

			checkBox = mView[index];
												
			if( checkBox != null ) {
				
				// Toggle: a stored 1 becomes 0 and a 0 becomes 1.
				tag = (tag == TAG_CHECK_ON) ? TAG_CHECK_OFF : TAG_CHECK_ON;
				
				// The redraw stores the new tag on the view, so the next click reads the updated
				// state.
				checkBox = setCheckBox( checkBox, tag );				
			}					
		
		
		if( mListener != null ) {
			
			// The listener receives the state after the toggle.
			mListener.onClickCheckPoint( tag );
		}
	}

}
