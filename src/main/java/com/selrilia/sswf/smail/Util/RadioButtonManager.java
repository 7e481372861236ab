/*
 * Makes a set of views act as a single-choice group: each view keeps its position and on/off state
 * in view tags, and setRadioAt draws the selected position with the on image and the rest with the
 * off image. A click reads the clicked view's position tag, redraws the whole group, then notifies
 * the optional listener.
 */
package com.selrilia.sswf.smail.Util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItem;
import com.selrilia.sswf.smail.common.MenuCode;

public class RadioButtonManager implements View.OnClickListener {
    
    private static final int RADIO_ON    = R.drawable.smail_loginset_bt01_on;
    private static final int RADIO_OFF   = R.drawable.smail_loginset_bt01_off;
    private static final int TAG_CHECK_OFF = 0;
    private static final int TAG_CHECK_ON = 1;
    /**
     * Resource ids serve as tag keys because View.setTag(int, Object) takes resource ids as keys.
     */
    private final int TAG_KEY_INDEX      = R.string.tag_key_index;
    private final int TAG_KEY_IS_CHECK   = R.string.tag_key_is_check;
    private View[] mViews = null;
    
    @Override
    public void onClick(View v) {
        // The group is updated before the listener runs, so isCheckedRadioIndex already returns
        // the new index inside the callback.
        int index = (Integer)v.getTag(TAG_KEY_INDEX);
        setRadioAt(index);
        if (mListener != null) {
            mListener.onClickRadioPoint(index);
        }
    }

    
    public interface OnClickRadioPointListener {
        void onClickRadioPoint(int index);
    }
    
    private OnClickRadioPointListener mListener = null;
    public void setOnClickRadioPointListener(OnClickRadioPointListener listener) {
        mListener = listener;
    }
    
    /**
     * init must run first so every view has its tags and click listener; a selected index outside
     * the array leaves all views off.
     */
    public RadioButtonManager(int selected, View... vs) {
        mViews = vs;
        init(vs);
        setRadioAt(selected);
    }

    public RadioButtonManager(View... vs) {
        mViews = vs;
        init(vs);
        setRadioAt(0);
    }
    
    /**
     * Returns the first position whose state tag is on, or -1 when none is, as after
     * setRadioAt(-1).
     */
    public int isCheckedRadioIndex() {
        int i = 0;
        for (View v : mViews) {
            if ((Integer)v.getTag(TAG_KEY_IS_CHECK) == TAG_CHECK_ON)
                return i;
            i++;
        }
        
        return -1;
    }

    public View setRadio(View v, int isChecked) {
        
        v.setTag(TAG_KEY_IS_CHECK, Integer.valueOf(isChecked));
        
        // For a group only direct ImageView children get the image and description; the group's
        // own background is unchanged and deeper descendants are not visited.
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup)v;
            int cnt = group.getChildCount();
            for (int i=0; i<cnt; i++) {
                View vv = group.getChildAt(i);
                if (vv instanceof ImageView) {	
                    if (isChecked == TAG_CHECK_ON) {
                        vv.setBackgroundResource(RADIO_ON);
                        vv.setContentDescription(DrawItem.decodeString(""));
                    }
                    else {
                        vv.setBackgroundResource(RADIO_OFF);
                        vv.setContentDescription(MenuCode.decodeXor(""));
                    }
                }
            }
        }
        else {
            if (isChecked == TAG_CHECK_ON) {
                v.setBackgroundResource(RADIO_ON);
                v.setContentDescription(DrawItem.decodeString(""));
            }
            else {
                v.setBackgroundResource(RADIO_OFF);
                v.setContentDescription(MenuCode.decodeXor(""));
            }
        }
        return v;
    }

    /**
     * With three views and selected 1, views 0 and 2 go off and view 1 on.
     */
    public void setRadioAt(int selected) {
        int i = 0;
        for (View v : mViews) {
            if (i == selected) {
                setRadio(v, TAG_CHECK_ON);
            }
            else {
                setRadio(v, TAG_CHECK_OFF);
            }
            
            i++;
        }
    }

    /**
     * A null entry is skipped but still uses up its position, so later views keep their array
     * index.
     */
    private void init(View... vs) {
        int i = 0;
        for (View v : vs) {
            if (v != null) {
                v.setTag(TAG_KEY_INDEX, Integer.valueOf(i));
                v.setTag(TAG_KEY_IS_CHECK, Integer.valueOf(TAG_CHECK_OFF));
                v.setOnClickListener(this);
            }
            
            i++;
        }
    }
    
}
