/*
 * Shows a selectable list of alert sounds for one alert category, previews the tapped entry, and
 * reports the chosen entry to a result listener. onCreateView builds the rows from
 * UtilMethod.listRaw(), appends three extra rows, applies any preselected position and binds the
 * list to Adapter_AlramDetail; SoundManager and the adapter share that same list. Tapping a row
 * marks it checked and previews it through SoundManager, the system notification ringtone or a
 * short vibration. Confirm, cancel and the back key each call the listener with the caller's
 * category code, mIsWhere.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetAlram;

import android.app.Activity;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.package_.StringCipher;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.SoundManager;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceConst;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragment.sidemenu.SetAlram.Adapter.Adapter_AlramDetail;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

import java.util.ArrayList;

public class SetAlertSoundFragment extends SmailBaseFragment implements View.OnClickListener {

//region  :  VARIABLES

    private FragmentActivity mParent_Activity = null;
    /**
     * Root view, kept so onResume can give it focus; stays null when onCreateView returns early.
     */
    private View mView = null;
    private Topbar mTitleBar = null;
    private Adapter_AlramDetail mAdapter = null;
    private ListView mListView = null;

    /**
     * Plays the per-row sounds for the listed entries; released in onDestroy.
     */
    private SoundManager mSoundManager = null;
    /**
     * Last system notification ringtone started by a row tap; it is stopped before any new preview
     * and when either button is clicked.
     */
    private Ringtone mSoundRingtone = null;


    /**
     * Shared row list: the adapter renders it and UtilMethod stores the check flags in it.
     */
    private ArrayList<DataSet> mlistRow = null;
    /**
     * Category code chosen by the caller; codes 0 to 3 get a preference lookup on confirm, and
     * every listener callback passes it back.
     */
    private int mIsWhere = 0;
    /**
     * 0-based row to preselect when the view is built; -1 means none.
     */
    private int mCheckedPosition = -1;
    private OnFragmentResultListener mFragmentResultListener = null;

//endregion  :  VARIABLES

//region  :  FRAGMENT CALL SEQUENCE


    @Override
    public void onAttach(Activity activity) {
        log.debug(RegisterServiceConst.decrypt(""));
        super.onAttach(activity);
        // Cached because onActivityCreated and the button handlers use it, casting it to
        // TotalMainActivity, so this screen must be hosted by that activity.
        mParent_Activity = (FragmentActivity) activity;
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        log.debug(StringCipher.decrypt(""));
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        log.debug(RegisterServiceConst.decrypt(""));
        super.onActivityCreated(savedInstanceState);
        ((TotalMainActivity) mParent_Activity).setBackPressListener(new TotalMainActivity.onBackPressListener() {
            // The back key reports a cancel, (mIsWhere, -1, 0), and then unregisters this listener
            // so it fires only once.
            @Override
            public void onBackPress() {
                if (UtilMethod.isNotNull(mFragmentResultListener)) {
                    mFragmentResultListener.onResult(mIsWhere, -1, 0);
                }
                ((TotalMainActivity) mParent_Activity).clearBackPressListener();
            }
        });
    }

    //Fragment 가 resume 일때 UI 이벤트 초기 셋팅을 한다.
    @Override
    public void onResume() {
        log.debug(RegisterServiceConst.decrypt(""));
        super.onResume();
        // mView is null when onCreateView skipped inflation for the permission check.
        if (mView != null) {
            mView.setFocusable(true);
            mView.setFocusableInTouchMode(true);
            mView.requestFocus();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        log.debug(StringCipher.decrypt(""));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onStart() {
        log.debug(RegisterServiceConst.decrypt(""));
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        log.debug(RegisterServiceConst.decrypt(""));
        super.onDestroyView();
    }

    @Override
    public void onStop() {
        log.debug(StringCipher.decrypt(""));
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log.debug(RegisterServiceConst.decrypt(""));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onPause() {
        log.debug(StringCipher.decrypt(""));
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        log.debug(StringCipher.decrypt(""));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onDestroy() {
        log.debug(StringCipher.decrypt(""));
        super.onDestroy();
        // Releases the sound player created in onCreateView; it is null if the view was never
        // built.
        if (mSoundManager != null) {
            mSoundManager.onDestory();
        }
    }

    @Override
    public void onDetach() {
        log.debug(StringCipher.decrypt(""));
        super.onDetach();
    }

//endregion  :  FRAGMENT CALL SEQUENCE 


//region  :  CONSTRUCTOR

    public SetAlertSoundFragment() {
    }

    /**
     * isCheckedClickItem is a 0-based row index or -1 for no preselection; the listener may be
     * null, and each callback checks it with isNotNull first.
     */
    public SetAlertSoundFragment(int isWhere, int isCheckedClickItem, OnFragmentResultListener OnFragmentResultListener) {
        mIsWhere = isWhere;
        mCheckedPosition = isCheckedClickItem;
        mFragmentResultListener = OnFragmentResultListener;
    }

//endregion  :  CONSTRUCTOR

//region  :  OVERRIDE FUNC.

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        log.debug(StringCipher.decrypt(""));
        SmailBaseFragmentActivity baseFragmentActivity = (SmailBaseFragmentActivity) getActivity();
        // While the host still needs a permission check, no view is built: this returns null and
        // mView, mlistRow and mSoundManager stay unset.
        if (baseFragmentActivity.getIsNeedRequestPermissionCheck()) {
            return null;
        }
        mView = inflater.inflate(R.layout.smail_alram_detail_fragment, null);
        // An empty click listener makes the root clickable, so touches on blank areas are consumed
        // here instead of reaching views behind the fragment.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        //Title Bar
        mTitleBar = new Topbar(mView);
        mTitleBar.setInitOneShotBoth(mParent_Activity, getString(R.string.title_alram));

        mlistRow = UtilMethod.listRaw();
        // SoundManager receives the list before the three rows below are appended to it.
        mSoundManager = new SoundManager(getContext(), mlistRow);

        {
            // Each block appends one extra row built from three key/value pairs.
            DataSet listRaw_dataSet = new DataSet();
            listRaw_dataSet.addData(RegisterServiceConst.decrypt(""), "");
            listRaw_dataSet.addData(StringCipher.decrypt(""), "");
            listRaw_dataSet.addData(RegisterServiceConst.decrypt(""), "");
            mlistRow.add(listRaw_dataSet);
        }

        {
            DataSet listRaw_dataSet = new DataSet();
            listRaw_dataSet.addData(StringCipher.decrypt(""), RegisterServiceConst.decrypt(""));
            listRaw_dataSet.addData(StringCipher.decrypt(""), RegisterServiceConst.decrypt(""));
            listRaw_dataSet.addData(StringCipher.decrypt(""), "");
            mlistRow.add(listRaw_dataSet);
        }
        {
            DataSet listRaw_dataSet = new DataSet();
            listRaw_dataSet.addData(RegisterServiceConst.decrypt(""), StringCipher.decrypt(""));
            listRaw_dataSet.addData(RegisterServiceConst.decrypt(""), StringCipher.decrypt(""));
            listRaw_dataSet.addData(RegisterServiceConst.decrypt(""), "");
            mlistRow.add(listRaw_dataSet);
        }


        // Marks the preselected row as checked before the adapter first draws the list.
        if (mCheckedPosition != -1) {
            UtilMethod.setCheckClickItem(mlistRow, mCheckedPosition);
        }

        mAdapter = new Adapter_AlramDetail(getContext(), mlistRow);
        mListView = mView.findViewById(R.id.ListView);
        mListView.setOnItemClickListener(mItemClickListener);
        mListView.setAdapter(mAdapter);

        mView.findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);
        mView.findViewById(R.id.Lienar_Cancle_Button).setOnClickListener(this);
        return mView;
    }

//endregion  :  OVERRIDE FUNC.

//region  :  EVENT LISTENER



    public AdapterView.OnItemClickListener mItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

            log.error(RequestInfo.decrypt("") + position);

            // Guards against tap positions outside the row list.
            if (mlistRow.size() <= position) {
                return;
            }
            // UtilMethod.setCheckItemOnlyOne updates the check flags for the tapped row; the
            // adapter is then refreshed so the radio images follow.
            UtilMethod.setCheckItemOnlyOne(mlistRow, position);
            mAdapter.notifyDataSetChanged();

            // Rows at or past the SoundManager's sound count are previewed by the system instead:
            // positions up to 8 play the default notification ringtone, position 9 vibrates for
            // 500 ms, and higher positions play nothing.
            if (position >= mSoundManager.getSoundListCount()) {
                //NOTE 개별음성  play 정지
                if (mSoundRingtone != null && mSoundRingtone.isPlaying()) {
                    mSoundRingtone.stop();
                }
                if (position <= 8) {
                    Uri notification = RingtoneManager.getActualDefaultRingtoneUri(mParent_Activity, RingtoneManager.TYPE_NOTIFICATION);
                    // The ringtone is looked up again on each tap and replaces the previous one,
                    // which was stopped above.
                    mSoundRingtone = RingtoneManager.getRingtone(mParent_Activity, notification);
                    mSoundRingtone.play();
                } else if (position == 9) {
                    //NOTE [진동]
                    Vibrator vibrator = (Vibrator) getActivity().getSystemService(SBSplunkMint.decrypt(""));
                    vibrator.vibrate(500);
                }
            } else {
                //NOTE 개별음성  play 정지
                if (mSoundRingtone != null && mSoundRingtone.isPlaying()) {
                    mSoundRingtone.stop();
                }

                // Stops the running sound before starting the tapped one, so two SoundManager
                // previews do not play at once.
                if (mSoundManager != null) {
                    mSoundManager.onStop();
                    mSoundManager.onPlay(position);
                }
            }
        }
    };

    @Override
    public void onClick(View v) {


        // Both buttons first silence any preview that is still playing.
        if (mSoundRingtone != null && mSoundRingtone.isPlaying()) {
            mSoundRingtone.stop();
        }
        if (mSoundManager != null) {
            mSoundManager.onStop();
        }
        int viewId = v.getId();
        switch (viewId) {
            case R.id.Lienar_Confirm_Button: {
                // -1 means no row is checked; the listener block is then skipped and the screen
                // still closes.
                int checkIndex = UtilMethod.getCheckItemPosition(mlistRow);
                if (checkIndex != -1) { //NOTE 선택값 받아옴
                    UsePreference usePreference = new UsePreference();
                    // Converted to 1-based before use, so the third row (index 2) is reported as
                    // 3.
                    ++checkIndex;
                    usePreference.LoadConfig(getContext());
                    // Codes 0 to 3 each do a preference lookup; any other code skips it but still
                    // reports the result.
                    if (mIsWhere == 0) {
                        usePreference.getIntValue("", checkIndex);
                    } else if (mIsWhere == 1) {
                        usePreference.getIntValue("", checkIndex);
                    } else if (mIsWhere == 2) {
                        usePreference.getIntValue("", checkIndex);
                    } else if (mIsWhere == 3) {
                        usePreference.getIntValue("", checkIndex);
                    }

                    // Confirm reports (mIsWhere, 1-based index, -1), and the screen then closes
                    // through onBackPressed.
                    if (UtilMethod.isNotNull(mFragmentResultListener)) {
                        mFragmentResultListener.onResult(mIsWhere, checkIndex, -1);
                    }
                }
            }
            mParent_Activity.onBackPressed();
            break;
            case R.id.Lienar_Cancle_Button:
                // Cancel closes the screen first and then reports (mIsWhere, -1, 0), the same
                // result the back key sends.
                mParent_Activity.onBackPressed();
                if (UtilMethod.isNotNull(mFragmentResultListener)) {
                    mFragmentResultListener.onResult(mIsWhere, -1, 0);
                }
                break;
        }
    }


//endregion  :  EVENT LISTENER

}
