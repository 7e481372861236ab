/*
 * Settings screen that shows a checkbox list and saves the user's choice as a UsePreference
 * boolean when they confirm. onAttach stores the host activity. onCreateView uses it for the top
 * bar, loads the preference, inflates the layout, pre-checks one item from the stored boolean, and
 * wires the confirm and cancel buttons to onClick. Confirm opens a popup, and the popup's button
 * reads the checked indices from mCheckBoxManager before writing the preference and going back.
 * The other lifecycle overrides only log a string and call super.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetPrivSmail;

import android.app.Activity;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.smail.Util.CustomCheckBoxManager;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.openapi.LifePushRecv;

import java.util.List;

/**
 *=============================================
 * 내용: Preview SMAIL
 *=============================================
 */

public class PreviewSmailFragment extends SmailBaseFragment implements View.OnClickListener
{

    /**
     * Host activity captured in onAttach. It is null until then, and it is used for the top bar
     * and for going back on cancel or confirm.
     */
    private FragmentActivity mParent_Activity = null;
    /**
     * Root view built in onCreateView. It stays null when the permission check returns early,
     * which is why onResume tests it before requesting focus.
     */
    private View mView = null;

    // 리스트용 체크박스 매니저
    private CustomCheckBoxManager mCheckBoxManager = null;

    // 설정
    private UsePreference m_Preference = null;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        log.debug(LifePushRecv.decodeString(""));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStop()
    {
        log.debug(LifePushRecv.decodeString(""));
        super.onStop();
    }


    @Override
    public void onClick(View view)
    {
        // Dispatches on the clicked view's id; any id other than the two buttons matches no case
        // and is ignored.
        switch(view.getId())
        {
            case R.id.Lienar_Cancle_Button:
                // Cancel goes back without touching the preference.
                mParent_Activity.onBackPressed();
                break;

            case R.id.Lienar_Confirm_Button:
                // 확인팝업:
                String title = getString(R.string.popup_title_info);
                String message = getString(R.string.preview_smail_popup_content_desc);
                // The preference is written only inside the popup's button callback, not when the
                // confirm button itself is pressed.
                LibPopup.getInstance().CreateConfirm(getContext(), title, message, new LibPopup.IPopupOneButtonListener() {
                    @Override
                    public void onClick() {
                        // 스마일 체크박스 상태 프리퍼런스에 적용.
                        if (UtilMethod.isNotNull(mCheckBoxManager)) {
                            List<Integer> checkindex = mCheckBoxManager.getCheckedItemIndexList();
                            if (checkindex != null) {
                                // Only the first checked index is examined. A value of 0 or more
                                // takes the first branch; a negative value, a null list or a
                                // missing manager falls through to writing false.
                                if (checkindex.get(0) >= 0) {
                                    m_Preference.setBooleanValue("", true);
                                    m_Preference.setBooleanValue("", false);
                                } else {
                                    m_Preference.setBooleanValue("", false);
                                }
                            } else {
                                m_Preference.setBooleanValue("", false);
                            }
                        } else {
                            m_Preference.setBooleanValue("", false);
                        }
                        // Every branch writes the preference before this point, so leaving always
                        // follows the write.
                        mParent_Activity.onBackPressed();
                    }
                });
                break;
        }
    }


    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        log.debug(RequestInfo.xorDecode(""));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState)
    {
        log.debug(RequestInfo.xorDecode(""));
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onResume()
    {
        log.debug(LifePushRecv.decodeString(""));
        super.onResume();

        // mView is null if onCreateView returned early; otherwise the root view is made focusable
        // and requests focus on each resume.
        if(null != mView){
            mView.setFocusable(true);
            mView.setFocusableInTouchMode(true);
            mView.requestFocus();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // While the host still needs a permission check, no view is built and m_Preference and
        // mCheckBoxManager stay unset. The cast requires the host to be a
        // SmailBaseFragmentActivity.
        if(((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck())
        {
            return null;
        }

        // 프리퍼런스 세팅.
        m_Preference = new UsePreference();
        // Loaded before any read, because both the getBooleanValue call below and the confirm
        // callback use this same instance.
        m_Preference.LoadConfig(getContext());

        // Inflated with a null parent, so the layout root's layout params are not resolved against
        // a container.
        mView = inflater.inflate(R.layout.smail_env_preview_smail_fragment, null);
        mView.setOnClickListener(this);
        Topbar topbar = new Topbar(mView);
        // Depends on onAttach having already set mParent_Activity.
        topbar.setInitOneShotBoth(this.mParent_Activity, getString(R.string.title_environment));

        // =====================================
        // 박스 리스트
        // =====================================
        int nIndex = 0;
        boolean checkValue = false;

        LinearLayout listBox = (LinearLayout)mView.findViewById(R.id.Linear_ChkBox_Preview_Smail);
        mCheckBoxManager = new CustomCheckBoxManager(listBox);

        // A stored true checks the item at nIndex + 1, which is index 1. Otherwise index 0 is
        // checked as the default; with nIndex fixed at 0 these are the only two outcomes.
        checkValue = m_Preference.getBooleanValue("");
        if(checkValue == true)
        {   // 이전 설정에 따라 체크
            mCheckBoxManager.setCheckBox(nIndex + 1);
        }
        else
        {   // 디폴트값 체크.
            mCheckBoxManager.setCheckBox(nIndex);
        }


        // =====================================
        // 설정하기
        // =====================================
        View button_confirm = mView.findViewById(R.id.Lienar_Confirm_Button);
        button_confirm.setOnClickListener(this);

        // =====================================
        // 취소
        // =====================================
        View button_cancle = mView.findViewById(R.id.Lienar_Cancle_Button);
        button_cancle.setOnClickListener(this);

        return mView;
    }

    @Override
    public void onAttach(Activity activity)
    {
        log.debug(RequestInfo.xorDecode(""));
        super.onAttach(activity);

        this.mParent_Activity = (FragmentActivity)activity;
    }

    @Override
    public void onDetach()
    {
        log.debug(LifePushRecv.decodeString(""));
        super.onDetach();
    }

    @Override
    public void onDestroyView()
    {
        log.debug(RequestInfo.xorDecode(""));
        super.onDestroyView();
    }

    @Override
    public void onPause()
    {
        log.debug(RequestInfo.xorDecode(""));
        super.onPause();
    }

    @Override
    public void onStart()
    {
        log.debug(LifePushRecv.decodeString(""));
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        log.debug(RequestInfo.xorDecode(""));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        log.debug(LifePushRecv.decodeString(""));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroy()
    {
        log.debug(RequestInfo.xorDecode(""));
        super.onDestroy();
    }
}
