package com.selrilia.sswf.smail.Util.View;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.UtilMethod;

/***
 * <pre>
 * TOP버튼 처리를 위한 클래스.
 * setVisibility 상태와, 보여지는 리스트 개수를 판단해, 버튼 상태를 변경한다.
 * </pre>
 */
public class HelperListTopButton implements View.OnClickListener {
    private FrameLayout mTopButtn = null;   // top 버튼
    private ListView    mListView = null;
    private int         mVisibleLimitCount = -1; // 최대개수.

    /***********************************************************
     * OVERRIDE
     ***********************************************************/
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            // 상단 리스트 이동.
            case R.id.Frame_BtnTop:
                if (mListView != null) {
                    mListView.setSelection(0);
                }
                break;
        }
    }


    /***********************************************************
     * PUBLIC
     ***********************************************************/
    /**
     * 생성자.
     * 버튼 초기화만 한다.
     * (버튼 Visible State는 처리하지 않는다.)
     *
     * @param context
     * @param root
     * @param list
     */
    public HelperListTopButton (Context context, View root, ListView list) {
        mTopButtn = (FrameLayout)root.findViewById(R.id.Frame_BtnTop);

        mTopButtn.setOnClickListener(this);

        mListView = list;
        mVisibleLimitCount = -1;

        setVisible(false);
    }

    /**
     * 디폴트 visibility 설정 가능함.
     * @param isVisible
     */
    public void setVisible(boolean isVisible) {
        if (mVisibleLimitCount <= 0) {
            return;
        }
        if (isVisible) {
            UtilMethod.setVisibility(mTopButtn, View.VISIBLE);

        } else {
            UtilMethod.setVisibility(mTopButtn, View.GONE);
        }
    }


    /**
     * 필요한 경우, 화면에 보여지는 최대 Limit 개수를 보고, 버튼 표시여부를 판단한다.
     *
     * @param itemcount : 최대로 보여질수 있는 리스트 개수. (Limit값보다 큰, 가변적 수치.)
     */
    public void observerListPosition (int itemcount, int visibleLimitCount) {
       if (mVisibleLimitCount <= 0) {
           mVisibleLimitCount = visibleLimitCount;
       }
        if (mVisibleLimitCount >= itemcount) {
            UtilMethod.setVisibility(mTopButtn, View.GONE);
        } else {
            UtilMethod.setVisibility(mTopButtn, View.VISIBLE);
        }
    }

}
