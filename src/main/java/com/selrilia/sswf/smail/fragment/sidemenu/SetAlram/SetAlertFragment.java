/*
 * Shows and saves the user's alert sound settings: one sound each for deposits, withdrawals and
 * messages, an optional sound for all of them, and on/off switches for sound, vibration and
 * re-alarm. onCreateView builds the screen and asks the data service for the saved settings, and
 * onCompleteDataService fills the labels and check boxes from the reply. Tapping a row opens
 * SetAlertSoundFragment, which reports the chosen number back through onResult; that number is
 * stored in UsePreference and shown on the row's label. The confirm button rebuilds the
 * notification channels and sends the settings to the server and to the card, invest and life open
 * APIs. Replies to those API calls come back through the CXTransaction callbacks.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetAlram;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.package_.lb;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.Gcm.CheckGCMToken;
import com.selrilia.sswf.smail.Gcm.TokenGCMOldVersion;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItem;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.common.RequestCode;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.dataservice.sidemenu.DataServiceAlram;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;
import com.selrilia.sswf.smail.openapi.SPPushRegist;

import de.halfbit.pinnedsection.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the click listener for every control on the screen, as the result listener for the sound
 * picker it opens, and as the UI-thread listener for the open API transactions.
 */
public class SetAlertFragment extends SmailBaseFragment implements View.OnClickListener, OnFragmentResultListener, CXTransaction.ResultOnUiThreadListener {

    /**
     * Values that tell SetAlertSoundFragment which row is being edited; the picker hands the same
     * value back as objects[0] in onResult, where it picks the preference and labels to update.
     */
    public static final int IS_WHERE_SELECT_IN_EFFECT = 0; // 입금 선택
    public static final int IS_WHERE_SELECT_OUT_EFFECT = 1; // 출금 선택
    public static final int IS_WHERE_SELECT_MSG_EFFECT = 2; // 메세지 선택
    public static final int IS_WHERE_SELECT_ALL_EFFECT = 3; // 전체 알림 사운드

    private FragmentActivity mParent_Activity = null; // 부모액티비티
    private DataServiceAlram mDataService = null; // 알람 요청 데이터 서비스
    private View mView = null;

    private TextView mTextViewAllEffectText = null; // 전체 효과
    private TextView mTextViewInEffectText = null; // 입금
    private TextView mTextViewOutEffectText = null; // 출금
    private TextView mTextViewMsgEffectText = null; // 메세지

    private TextView mTextViewAllEffectNumber = null; // 전체 사운드 번호
    private TextView mTextViewInEffectNumber = null; // 입금 사운드 번호
    private TextView mTextViewOutEffectNumber = null; // 출금 사운드 번호
    private TextView mTextViewMsgEffectNumber = null; // 메세지 사운드 번호

    /**
     * Prefix used in two directions: makeSoundName puts it in front of numbers up to 8, and
     * setCheckBoxItemForSelectSound cuts its length off the front of a server sound name to get
     * the number shown on a label.
     */
    public static String SOUND_PREFIX = "";
    /**
     * Local store for the chosen sound numbers and the sound and vibration switches; it is loaded
     * in onCreateView and read and written by onResult and the confirm button.
     */
    private UsePreference mPreference = null;

    private CheckBox mChkBox_RunningSound = null;
    private CheckBox mChkBox_RunningVibration = null;
    private CheckBox mChkBox_Realram = null; // 실램 수신 알람

    private Button mSalimiAlarmSoundDetailBtn = null; // 세부사운드설정 버튼
    private Button mSalimiAppRunningSoundDescBtn = null;  // 앱 실행시 알림 설명 버튼
    private Button mSalimiAppRunningBibeDescBtn = null; // 앱 실행시 진동 설명 버튼
    private Button mSalimiReAlarmSetDescBtn = null; // 실램설정 설명 버튼
    private Button mSalimiGoogleConfirmBtn = null; // Google 재인증 버튼

    /**
     * Static, so one channel object is shared by all instances; setNotificationChannel overwrites
     * it on each call before registering it.
     */
    private static NotificationChannel mChannel;

    private LinearLayout mLinearSetInPayAlram = null;      // 입금
    private LinearLayout mLinearSetOutPayAlram = null;    // 출금
    private LinearLayout mLinearSetMsgAlram = null;

    private LinearLayout mSalimiAlarmSoundDetailSet = null; // 세부사운드설정 영역
    private LinearLayout mSalimiReAlarmSetDesc = null; // 실램설정 설명
    private LinearLayout mSalimiAppRunningSoundDesc = null; // 앱 실행시 알림 설명
    private LinearLayout mSalimiAppRunningBibeDesc = null;  // 앱 실행시 진동설명

    private LinearLayout mSalimiAllSoundDesc = null; // 전체설정

    /**
     * Open API clients created in onCreateView with this fragment as listener, so their
     * transactions finish in the onTransaction callbacks below.
     */
    private CardOpenAPI mCardOpenAPI = null;
    private InvestOpenAPI mInvestOpenAPI = null;
    private LifeOpenAPI mLifeOpenAPI = null;


    /**
     * Service info taken from the application in onCreateView; it sets the user-type flags and
     * gives a field sent with both the load and the save request.
     */
    private JSONObject mSPInfo;

    /**
     * Set in onCreateView by comparing fields of mSPInfo against fixed values; the confirm button
     * uses the card, invest and life flags to decide which open API requests it sends.
     */
    private boolean mIsSPUser = true;
    private boolean mIsBankUser = true;
    private boolean mIsCardUser = true;
    private boolean mIsInvestUser = true;
    private boolean mIsLifeUser = true;

    /**
     * Both values come from the loaded settings in onCompleteDataService and are sent back
     * unchanged when the user confirms, so saving does not reset them.
     */
    private String mMsgPreview = "";
    private String brandCallAgreeYN = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        log.debug(RequestCode.c(""));
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        log.debug(R.c(""));
        if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck()) {
            return null;
        }
        mPreference = new UsePreference();
        mPreference.LoadConfig(getContext());

        mView = inflater.inflate(com.selrilia.smartcaremgr.R.layout.smail_alram_fragment, null);
        // A root view with a click listener handles taps on empty parts of the screen itself;
        // onClick has no case for its id, so those taps do nothing.
        mView.setOnClickListener(this);
        mView.setFocusable(true);

        // 상단바 설정
        Topbar mTopbar = new Topbar(mView);
        // mParent_Activity is already set here because onAttach runs before onCreateView.
        mTopbar.setInitOneShotBoth(mParent_Activity, getString(com.selrilia.smartcaremgr.R.string.allmenu_app_setting_sound_noti));
        mCardOpenAPI = new CardOpenAPI(RequestCode.c(""), this);
        mInvestOpenAPI = new InvestOpenAPI(R.c(""), this);
        mLifeOpenAPI = new LifeOpenAPI(RequestCode.c(""), this);


        mChkBox_RunningSound = (CheckBox) mView.findViewById(com.selrilia.smartcaremgr.R.id.Linear_Button_RunAppSound);
        mChkBox_RunningVibration = (CheckBox) mView.findViewById(com.selrilia.smartcaremgr.R.id.Linear_Button_RunAppVibrate);
        mChkBox_Realram = (CheckBox) mView.findViewById(com.selrilia.smartcaremgr.R.id.Linear_Button_Realram);

        mSalimiAlarmSoundDetailBtn = (Button) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_alarm_sound_detail_btn);
        mSalimiAppRunningSoundDescBtn = (Button) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_app_running_sound_desc_btn);
        mSalimiAppRunningBibeDescBtn = (Button) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_app_running_bibe_desc_btn);
        mSalimiReAlarmSetDescBtn = (Button) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_realarm_set_desc_btn);
        mSalimiGoogleConfirmBtn = (Button) mView.findViewById(com.selrilia.smartcaremgr.R.id.Linear_Button_Google);

        mTextViewAllEffectText = (TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.TextView_All_Effect_Text);
        mTextViewInEffectText = (TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.TextView_In_Effect_Text);
        mTextViewOutEffectText = (TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.TextView_Out_Effect_Text);
        mTextViewMsgEffectText = (TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.TextView_Message_Effect_Text);

        mTextViewAllEffectNumber = (TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.TextView_All_Effect_Number);
        mTextViewInEffectNumber = (TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.TextView_In_Effect_Number);
        mTextViewOutEffectNumber = (TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.TextView_Out_Effect_Number);
        mTextViewMsgEffectNumber = (TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.TextView_Message_Effect_Number);

        mSalimiAppRunningSoundDesc = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_alarm_app_running_set_info);
        mSalimiAppRunningBibeDesc = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_app_running_bibe_desc_info);
        mLinearSetInPayAlram = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.Linear_Set_InPayment);
        mLinearSetOutPayAlram = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.Linear_Set_OutPayment);
        mLinearSetMsgAlram = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.Linear_Set_MsgAlram);

        mSalimiAlarmSoundDetailSet = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_alarm_sound_detail_set);
        mSalimiReAlarmSetDesc = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_realarm_set_desc);
        mSalimiAllSoundDesc = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_alarm_sound_set_main);

        mSalimiAlarmSoundDetailBtn.setOnClickListener(this);
        mSalimiAppRunningSoundDescBtn.setOnClickListener(this);
        mSalimiAppRunningBibeDescBtn.setOnClickListener(this);
        mSalimiReAlarmSetDescBtn.setOnClickListener(this);
        mSalimiGoogleConfirmBtn.setOnClickListener(this);
        mLinearSetInPayAlram.setOnClickListener(this);
        mLinearSetOutPayAlram.setOnClickListener(this);
        mLinearSetMsgAlram.setOnClickListener(this);
        mSalimiAllSoundDesc.setOnClickListener(this);

        mView.findViewById(com.selrilia.smartcaremgr.R.id.Lienar_Confirm_Button).setOnClickListener(this);

        log.error(R.c("") + Build.VERSION.RELEASE);
        // Each flag comes from comparing one field of the service info with a fixed value; nothing
        // here checks what kind of value the field holds.
        mSPInfo = ((SmailApplication) getActivity().getApplication()).getSPInfo();
        mIsSPUser = mSPInfo.optString(RequestCode.c("")).equals("");
        mIsBankUser = mSPInfo.optString(R.c("")).equals("");
        mIsCardUser = mSPInfo.optString(RequestCode.c("")).equals("");
        mIsInvestUser = mSPInfo.optString(R.c("")).equals("");
        mIsLifeUser = mSPInfo.optString(RequestCode.c("")).equals("");

        // Users who are not of the SP type get no row for a shared sound.
        if (!mIsSPUser) // sp유저가 아닐경우 전체 알림 사운드는 없다.
            UtilMethod.setVisibility(mSalimiAllSoundDesc, View.GONE);

        // For logins whose field does not match, the re-alarm row, its divider and the detail
        // sound button are hidden. onCompleteDataService uses the same kind of check to decide
        // whether to fill those controls.
        if (!((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(R.c("")).equals(""))
        {
            UtilMethod.setVisibility(mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_realarm_set), View.GONE);
            UtilMethod.setVisibility(mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_realarm_set_divider), View.GONE);
            UtilMethod.setVisibility(mSalimiAlarmSoundDetailBtn, View.GONE);
        }
        // Starts the load of saved settings, sending one field of the service info. The reply is
        // handled asynchronously in onCompleteDataService, so the labels stay empty until it
        // arrives.
        mDataService = new DataServiceAlram(this);
        DataSet iDset = new DataSet(RequestCode.c(""));
        iDset.setData(R.c(""), ((SmailApplication) getActivity().getApplication()).getSPInfo().optString(RequestCode.c("")));
        mDataService.requestSCM0029(iDset);

        return mView;
    }


    @Override
    public void onAttach(Activity activity) {
        log.debug(R.c(""));
        super.onAttach(activity);
        mParent_Activity = (FragmentActivity) activity;

    }

    @Override
    public void onCompleteDataService(RequestEvent iEvent) {
        super.onCompleteDataService(iEvent);
        switch (iEvent.getTag()) {
            case 1: {
                DataSet oDset = iEvent.getPaseData();

                // The shared sound label is filled only when the reply holds a value for its key.
                if (oDset.findString(R.c("")) != null) {
                    setCheckBoxItemForSelectSound(mTextViewAllEffectText, mTextViewAllEffectNumber, oDset.findString(RequestCode.c("")));
                }

                // The three per-type sounds are shown only for logins whose field matches; for
                // other logins their labels keep their layout values.
                if (((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(R.c("")).equals("")) {
                    setCheckBoxItemForSelectSound(mTextViewInEffectText, mTextViewInEffectNumber, oDset.findString(RequestCode.c("")));
                    setCheckBoxItemForSelectSound(mTextViewOutEffectText, mTextViewOutEffectNumber, oDset.findString(R.c("")));
                    setCheckBoxItemForSelectSound(mTextViewMsgEffectText, mTextViewMsgEffectNumber, oDset.findString(RequestCode.c("")));
                }

                mMsgPreview = oDset.findString(R.c(""));
                // 소리, 진동 설정은 로컬에 저장된 값을 사용
                setOnOffBox(mChkBox_RunningSound, mPreference.getValue(""));
                setOnOffBox(mChkBox_RunningVibration, mPreference.getValue(""));

                if (((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(RequestCode.c("")).equals("")) {
                    setOnOffBox(mChkBox_Realram, oDset.findString(R.c("")));
                }

                // Kept only so the confirm button can send it back unchanged.
                brandCallAgreeYN = oDset.findString(RequestCode.c(""));

                break;

            }

            case 0: {
                // The popup's single button calls onBackPressed on the host activity, so after a
                // save the user returns to the previous screen.
                LibPopup.getInstance().CreateConfirm(getContext(), getString(com.selrilia.smartcaremgr.R.string.popup_title_info), getString(com.selrilia.smartcaremgr.R.string.realram_popup_realram_set_success), new LibPopup.IPopupOneButtonListener() {
                    @Override
                    public void onClick() {
                        ((TotalMainActivity) mParent_Activity).onBackPressed();
                    }
                });
                break;

            }

            default:
                break;
        }
    }

    /**
     * 버튼 클릭 처리
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case com.selrilia.smartcaremgr.R.id.salimi_alarm_sound_detail_btn:  // 세부사운드설정 버튼

                if (mSalimiAlarmSoundDetailSet.isShown())
                    UtilMethod.setVisibility(mSalimiAlarmSoundDetailSet, View.GONE);
                else
                    UtilMethod.setVisibility(mSalimiAlarmSoundDetailSet, View.VISIBLE);
                break;
            case com.selrilia.smartcaremgr.R.id.salimi_app_running_sound_desc_btn: // 앱 실행시 알림 설명 버튼

                if (mSalimiAppRunningSoundDesc.isShown())
                    UtilMethod.setVisibility(mSalimiAppRunningSoundDesc, View.GONE);
                else
                    UtilMethod.setVisibility(mSalimiAppRunningSoundDesc, View.VISIBLE);
                break;

            case com.selrilia.smartcaremgr.R.id.salimi_app_running_bibe_desc_btn: // 앱 실행시 진동 설명 버튼

                if (mSalimiAppRunningBibeDesc.isShown())
                    UtilMethod.setVisibility(mSalimiAppRunningBibeDesc, View.GONE);
                else
                    UtilMethod.setVisibility(mSalimiAppRunningBibeDesc, View.VISIBLE);
                break;
            case com.selrilia.smartcaremgr.R.id.salimi_realarm_set_desc_btn:  // 실램설정 설명 버튼
                if (mSalimiReAlarmSetDesc.isShown())
                    UtilMethod.setVisibility(mSalimiReAlarmSetDesc, View.GONE);
                else
                    UtilMethod.setVisibility(mSalimiReAlarmSetDesc, View.VISIBLE);
                break;

            case com.selrilia.smartcaremgr.R.id.Linear_Set_InPayment: // 입금  버튼
                // The rows stay unclickable until onResult runs. The current number is read back
                // from the label and passed as one less. For example, a label of 5 passes 4, and 9
                // passes 8. A label that maps to 0 passes -1 instead.
                setAlramBtnClick(false);
                int inEffectNumber = getSouncEffectNumber(mTextViewInEffectNumber);
                if (inEffectNumber > 0) {
                    UtilMethod.moveFragmentWithNoAnim(mParent_Activity, com.selrilia.smartcaremgr.R.id.smail_body, new SetAlertSoundFragment(IS_WHERE_SELECT_IN_EFFECT, --inEffectNumber, this));
                }else
                    UtilMethod.moveFragmentWithNoAnim(mParent_Activity, com.selrilia.smartcaremgr.R.id.smail_body, new SetAlertSoundFragment(IS_WHERE_SELECT_IN_EFFECT,-1, this));
                break;

            case com.selrilia.smartcaremgr.R.id.Linear_Set_OutPayment://출금  버튼
                setAlramBtnClick(false);
                int outEffectNumber = getSouncEffectNumber(mTextViewOutEffectNumber);
                if (outEffectNumber > 0) {
                    UtilMethod.moveFragmentWithNoAnim(mParent_Activity, com.selrilia.smartcaremgr.R.id.smail_body, new SetAlertSoundFragment(IS_WHERE_SELECT_OUT_EFFECT, --outEffectNumber, this));
                }else
                    UtilMethod.moveFragmentWithNoAnim(mParent_Activity, com.selrilia.smartcaremgr.R.id.smail_body, new SetAlertSoundFragment(IS_WHERE_SELECT_OUT_EFFECT,-1, this));
                break;

            case com.selrilia.smartcaremgr.R.id.Linear_Set_MsgAlram://메세지   버튼
                setAlramBtnClick(false);
                int msgEffectNumber = getSouncEffectNumber(mTextViewMsgEffectNumber);
                if (msgEffectNumber > 0) {
                    UtilMethod.moveFragmentWithNoAnim(mParent_Activity, com.selrilia.smartcaremgr.R.id.smail_body, new SetAlertSoundFragment(IS_WHERE_SELECT_MSG_EFFECT, --msgEffectNumber, this));
                }else
                    UtilMethod.moveFragmentWithNoAnim(mParent_Activity, com.selrilia.smartcaremgr.R.id.smail_body, new SetAlertSoundFragment(IS_WHERE_SELECT_MSG_EFFECT,-1, this));
                break;


            case com.selrilia.smartcaremgr.R.id.salimi_alarm_sound_set_main: //전체  버튼

                setAlramBtnClick(false);
                // The shared row goes through the same steps with IS_WHERE_SELECT_ALL_EFFECT.
                // setAlramBtnClick does not change this row's own clickable state.
                int allEffectNumber = getSouncEffectNumber(mTextViewAllEffectNumber);
                if (allEffectNumber > 0) {
                    UtilMethod.moveFragmentWithNoAnim(mParent_Activity, com.selrilia.smartcaremgr.R.id.smail_body, new SetAlertSoundFragment(IS_WHERE_SELECT_ALL_EFFECT, --allEffectNumber, this));
                }else
                    UtilMethod.moveFragmentWithNoAnim(mParent_Activity, com.selrilia.smartcaremgr.R.id.smail_body, new SetAlertSoundFragment(IS_WHERE_SELECT_ALL_EFFECT,-1, this));
                break;


            case com.selrilia.smartcaremgr.R.id.Lienar_Confirm_Button: { // 확인 버튼

                // 1. 서버로 전송할 사운드 설정
                DataSet iDSet = new DataSet(RequestCode.c(""));
                // Each sound number comes from preferences with a default of 1 when none is
                // stored, and makeSoundName turns it into the name the server expects.
                iDSet.setData(R.c(""), makeSoundName(mPreference.getIntValue("", 1)));
                iDSet.setData(RequestCode.c(""), makeSoundName(mPreference.getIntValue("", 1)));
                iDSet.setData(R.c(""), makeSoundName(mPreference.getIntValue("", 1)));
                iDSet.setData(RequestCode.c(""), makeSoundName(mPreference.getIntValue("", 1)));


                // 2. 사용자가 사운드 셋팅을 변경하면 앱 내의 Notification 채널이 변경 되어야 한다.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                    NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(R.c(""));
                    List<NotificationChannel> channelList = notificationManager.getNotificationChannels(); //처음에 생성 된 모든 channel까지 지워주기
                    if (channelList != null) {
                        for (int i = 0; i < channelList.size(); i++) {
                            notificationManager.deleteNotificationChannel(channelList.get(i).getId());
                        }
                    }

                    setNotificationChannel(RequestCode.c(""),
                            makeSoundName(mPreference.getIntValue("", 1)));
                    setNotificationChannel(R.c(""),
                            makeSoundName(mPreference.getIntValue("", 1)));
                    setNotificationChannel(RequestCode.c(""),
                            makeSoundName(mPreference.getIntValue("", 1)));
                    setNotificationChannel(R.c(""),
                            makeSoundName(mPreference.getIntValue("", 1)));
                }
                iDSet.setData(RequestCode.c(""), mMsgPreview);
                // The message flag is read from preferences before the check box values are
                // written below, so it reflects what was stored before this tap.
                iDSet.setData(R.c(""), mPreference.getBooleanValue("") ? "" : "");
                iDSet.setData(RequestCode.c(""), brandCallAgreeYN);
                log.error(R.c("") + makeSoundName(mPreference.getIntValue("", 1)));
                // 3. sharedPreference에 데이터 저장

                if(UtilMethod.isNotNull(mChkBox_RunningSound)) {
                    if (mChkBox_RunningSound.isChecked())
                        mPreference.setValue("", "");
                    else
                        mPreference.setValue("", "");
                }else{
                    mPreference.setValue("", "");
                }

                if(UtilMethod.isNotNull(mChkBox_RunningVibration)) {
                if (mChkBox_RunningVibration.isChecked())
                    mPreference.setValue("", "");
                else
                    mPreference.setValue("", "");
                }else{
                    mPreference.setValue("", "");
                }
                // Unlike sound and vibration, the re-alarm choice is not stored locally; it goes
                // into the request, and its value is read back from the server reply on the next
                // load.
                if(UtilMethod.isNotNull(mChkBox_Realram)){
                if (mChkBox_Realram.isChecked())
                    iDSet.setData(RequestCode.c(""), "");
                else
                    iDSet.setData(R.c(""), "");

                }else{
                    iDSet.setData(RequestCode.c(""), "");
                }

                iDSet.setData(R.c(""), mSPInfo.optString(RequestCode.c("")));


                // 4. 값들을 서버로 전송
                iDSet.printAllData();
                // Sends the settings to the server; the reply arrives in onCompleteDataService,
                // where tag 0 shows the success popup.
                mDataService.requestSCM0028(iDSet);


                JSONObject iJSON_cardParam = new JSONObject();
                JSONObject iJSON_investParam = new JSONObject();

                // Each open API request is sent only when its user flag is set, in the order card,
                // invest, life. An exception in any step skips the remaining requests and is
                // dropped without a message.
                try {
                    //1. 카드 정책 설정
                    if (mIsCardUser) {
                        iJSON_cardParam.put(R.c(""), makeSoundName(mPreference.getIntValue("", 1)));
                        mCardOpenAPI.requestAlarmSoundReg(iJSON_cardParam);
                    }
                    //2. 펀드 업무 알림 셋팅
                    if (mIsInvestUser) {
                        iJSON_investParam.put(RequestCode.c(""), makeSoundName(mPreference.getIntValue("", 1)));
                        mInvestOpenAPI.requestALAM015(iJSON_investParam);
                    }

                    //3. 생명 정책 설정
                    if (mIsLifeUser) {

                        JSONObject iJSON_lifeParam = new JSONObject();
                        // If building the life payload fails, the inner catch drops the error and
                        // the request is still sent with whatever fields were added.
                        try {
                            JSONArray details = new JSONArray();

                            JSONObject iData = new JSONObject();
                            iData.put(R.c(""), RequestCode.c(""));
                            iData.put(R.c(""), makeSoundName(mPreference.getIntValue("", 1)));
                            details.put(iData);

                            iJSON_lifeParam.put(RequestCode.c(""), "")
                                    .put(R.c(""), "")
                                    .put(RequestCode.c(""), "")
                                    .put(R.c(""), "")
                                    .put(RequestCode.c(""), "")
                                    .put(R.c(""), "")
                                    .put(RequestCode.c(""), details);
                        } catch (Exception e) {
                        }
                        mLifeOpenAPI.requestMsgPrivewReg(iJSON_lifeParam);
                    }
                } catch (Exception e) {

                }


                break;
            }
            case com.selrilia.smartcaremgr.R.id.Linear_Button_Google:

                // The success listener shows the loading bar and asks SPPushRegist to register the
                // renewed token. Its own listener closes the bar and then shows a custom toast on
                // success, or a system alert with the message and code on failure.
                final CheckGCMToken checkGCMToken = new CheckGCMToken(getContext(), new TokenGCMOldVersion(lb.f), new CheckGCMToken.ResultListener() {
                    @Override
                    public void onSuccess() {
                        ((TotalMainActivity) mParent_Activity).showLoadingBar();
                        new SPPushRegist((SmailApplication) getActivity().getApplication()).pushTokenChange(new SPPushRegist.OnPushUpdateListener() {
                            @Override
                            public void onSuccess() {
                                ((TotalMainActivity) mParent_Activity).closeLoadingBar();
                                Log.d(LibDipConverter.c(""), DrawItem.c(""));
                                View iView = LayoutInflater.from(getContext()).inflate(com.selrilia.smartcaremgr.R.layout.salimi_custom_toast_pop, null);
                                ((TextView) iView.findViewById(com.selrilia.smartcaremgr.R.id.custom_toast_pop_txt)).setText(com.selrilia.smartcaremgr.R.string.alram_google_certify_success);
                                Toast iToast = new Toast(getActivity());
                                iToast.setView(iView);
                                iToast.setDuration(Toast.LENGTH_SHORT);
                                iToast.show();
                            }

                            @Override
                            public void onFail(RequestEvent iEvent) {
                                ((TotalMainActivity) mParent_Activity).closeLoadingBar();
                                AlertUtil iAlTUtil = new AlertUtil(getContext());
                                iAlTUtil.showSystemAlert(String.format(DrawItem.c(""), iEvent.getMessage(), iEvent.getCode()));
                            }
                        });
                    }
                });
                // The receiver is registered before the token change starts; both calls run on
                // every tap.
                checkGCMToken.registerReceiver();
                checkGCMToken.changeToken();
                break;
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log.debug(RequestCode.c(""));
        super.onViewCreated(view, savedInstanceState);
    }


    /**
     * 사운드 이름에 맞춰 사운드 표시를 세팅함
     *
     * @param iTextView    : 사운드 설명 텍스트
     * @param iTextView1   : 사운드 번호 텍스트
     * @param iSoundNumber : 서버에서 받은 사운드 이름
     */
    private void setCheckBoxItemForSelectSound(TextView iTextView, TextView iTextView1, String iSoundNumber) {
        if (iSoundNumber.equals(""))
        {
            UtilMethod.setVisibility(iTextView, View.GONE);
            iTextView1.setText(R.c(""));
        } else if (iSoundNumber.equals(RequestCode.c("")))
        {
            UtilMethod.setVisibility(iTextView, View.GONE);
            iTextView1.setText(R.c(""));
        } else if (iSoundNumber.equals(RequestCode.c("")))
        {
            UtilMethod.setVisibility(iTextView, View.GONE);
            iTextView1.setText(R.c(""));
        } else {
            UtilMethod.setVisibility(iTextView, View.VISIBLE);
            String iString = "";
            if (!iSoundNumber.equals(""))
                iString = iSoundNumber.substring(SOUND_PREFIX.length(), iSoundNumber.length());

            if (UtilMethod.isNotNull(iTextView1)) {
                iTextView1.setText(iString);
            }
        }


    }

    @Override
    public void onDetach() {
        log.debug(RequestCode.c(""));
        super.onDetach();
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        log.debug(RequestCode.c(""));
        super.onInflate(activity, attrs, savedInstanceState);
    }

    /**
     * 사운드 번호로 서버에 전송할 사운드 이름을 생성
     *
     * @param iNumber : 사운드 번호
     * @return 사운드 이름
     */
    private String makeSoundName(int iNumber) {
        String iStrFullSoundName = "";

        switch (iNumber) {
            case 9:
                iStrFullSoundName = "";
                break;

            case 10:

                iStrFullSoundName = R.c("");
                break;

            case 11:
                iStrFullSoundName = RequestCode.c("");
                break;

            default:

                // 8 이하만 접두어 + 번호로 만든다.
                if (iNumber <= 8)
                    iStrFullSoundName = new StringBuilder().append(SOUND_PREFIX).append(iNumber).toString();
                break;
        }


        return iStrFullSoundName;

    }

    @Override
    public void onResume() {
        log.debug(R.c(""));
        super.onResume();
        if (mView != null) {
            mView.setFocusable(true);
            mView.setFocusableInTouchMode(true);
            mView.requestFocus();
        }
    }

    @Override
    public void onPause() {
        log.debug(R.c(""));
        super.onPause();
    }

    @Override
    public void onStart() {
        log.debug(R.c(""));
        super.onStart();
    }

    @Override
    public void onDestroy() {
        log.debug(RequestCode.c(""));
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        log.debug(R.c(""));
        super.onDestroyView();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        log.debug(RequestCode.c(""));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        log.error(RequestCode.c("") + requestCode + R.c("") + resultCode);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        log.debug(R.c(""));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStop() {
        log.debug(RequestCode.c(""));
        super.onStop();
    }


    @Override
    public void onResult(Object... objects) {

        setAlramBtnClick(true);
        if ((int) objects[2] == android.app.Activity.RESULT_OK) {
            int iWhatChange = (int) objects[0];  // 입금, 출금, .. 전체
            int iSoundNumber = (int) objects[1];  //효과음
            log.error(R.c("") + iWhatChange);
            log.error(RequestCode.c("") + iSoundNumber);

            if (iWhatChange == IS_WHERE_SELECT_IN_EFFECT) // 입금
            {
                // Numbers above 8 hide the description and show the fixed label for 9, 10 or 11.
                // Any other number above 11 keeps the old label text but still hides the
                // description. Numbers up to 8 show the description and the number itself.
                mPreference.setIntValue("", iSoundNumber);
                if (iSoundNumber > 8) {
                    if (iSoundNumber == 9)
                        mTextViewInEffectNumber.setText(R.c(""));
                    else if (iSoundNumber == 10)
                        mTextViewInEffectNumber.setText(RequestCode.c(""));
                    else if (iSoundNumber == 11)
                        mTextViewInEffectNumber.setText(R.c(""));
                    UtilMethod.setVisibility(mTextViewInEffectText, View.GONE);
                } else {
                    UtilMethod.setVisibility(mTextViewInEffectText, View.VISIBLE);
                    mTextViewInEffectNumber.setText(String.valueOf(iSoundNumber));
                }

            } else if (iWhatChange == IS_WHERE_SELECT_OUT_EFFECT) //출금
            {
                mPreference.setIntValue("", iSoundNumber);
                if (iSoundNumber > 8) {
                    if (iSoundNumber == 9)
                        mTextViewOutEffectNumber.setText(RequestCode.c(""));
                    else if (iSoundNumber == 10)
                        mTextViewOutEffectNumber.setText(R.c(""));
                    else if (iSoundNumber == 11)
                        mTextViewOutEffectNumber.setText(RequestCode.c(""));
                    UtilMethod.setVisibility(mTextViewOutEffectText, View.GONE);
                } else {
                    UtilMethod.setVisibility(mTextViewOutEffectText, View.VISIBLE);
                    mTextViewOutEffectNumber.setText(String.valueOf(iSoundNumber));
                }

            } else if (iWhatChange == IS_WHERE_SELECT_MSG_EFFECT) // 메세지
            {
                mPreference.setIntValue("", iSoundNumber);
                if (iSoundNumber > 8) {
                    if (iSoundNumber == 9)
                        mTextViewMsgEffectNumber.setText(R.c(""));
                    else if (iSoundNumber == 10)
                        mTextViewMsgEffectNumber.setText(RequestCode.c(""));
                    else if (iSoundNumber == 11)
                        mTextViewMsgEffectNumber.setText(R.c(""));
                    UtilMethod.setVisibility(mTextViewMsgEffectText, View.GONE);
                } else {
                    UtilMethod.setVisibility(mTextViewMsgEffectText, View.VISIBLE);
                    mTextViewMsgEffectNumber.setText(String.valueOf(iSoundNumber));
                }
            } else if (iWhatChange == IS_WHERE_SELECT_ALL_EFFECT) {
                // A shared choice writes the same number into all four sound preferences and
                // updates all four labels. A later save then sends that one sound for every type
                // until a single row is changed again.
                mPreference.setIntValue("", iSoundNumber);           // 1. 전체 효과
                mPreference.setIntValue("", iSoundNumber);            // 2. 입금의 경우
                mPreference.setIntValue("", iSoundNumber);           // 3. 출금
                mPreference.setIntValue("", iSoundNumber);           // 4. 메세지

                if (iSoundNumber > 8) {
                    UtilMethod.setVisibility(mTextViewAllEffectText, View.GONE);
                    UtilMethod.setVisibility(mTextViewInEffectText, View.GONE);
                    UtilMethod.setVisibility(mTextViewOutEffectText, View.GONE);
                    UtilMethod.setVisibility(mTextViewMsgEffectText, View.GONE);

                    if (iSoundNumber == 9) {
                        mTextViewAllEffectNumber.setText(RequestCode.c(""));
                        mTextViewInEffectNumber.setText(R.c(""));
                        mTextViewOutEffectNumber.setText(RequestCode.c(""));
                        mTextViewMsgEffectNumber.setText(R.c(""));
                    } else if (iSoundNumber == 10) {
                        mTextViewAllEffectNumber.setText(RequestCode.c(""));
                        mTextViewInEffectNumber.setText(R.c(""));
                        mTextViewOutEffectNumber.setText(RequestCode.c(""));
                        mTextViewMsgEffectNumber.setText(R.c(""));
                    } else if (iSoundNumber == 11) {
                        mTextViewAllEffectNumber.setText(RequestCode.c(""));
                        mTextViewInEffectNumber.setText(R.c(""));
                        mTextViewOutEffectNumber.setText(RequestCode.c(""));
                        mTextViewMsgEffectNumber.setText(R.c(""));
                    }
                } else {
                    UtilMethod.setVisibility(mTextViewAllEffectText, View.VISIBLE);
                    UtilMethod.setVisibility(mTextViewInEffectText, View.VISIBLE);
                    UtilMethod.setVisibility(mTextViewOutEffectText, View.VISIBLE);
                    UtilMethod.setVisibility(mTextViewMsgEffectText, View.VISIBLE);

                    mTextViewAllEffectNumber.setText(String.valueOf(iSoundNumber));
                    mTextViewInEffectNumber.setText(String.valueOf(iSoundNumber));
                    mTextViewOutEffectNumber.setText(String.valueOf(iSoundNumber));
                    mTextViewMsgEffectNumber.setText(String.valueOf(iSoundNumber));
                }
            }
        }
    }

    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
        // 코드값을 받아와 해당 API로 파싱
        String iResult = mCardOpenAPI.getCode(transaction);
        if (iResult.equals("")) {
            mCardOpenAPI.getParsingData(transaction);
        } else if (iResult.equals("")) {
            mCardOpenAPI.getParsingData(transaction);

        } else if (iResult.equals("")) {
            mInvestOpenAPI.getParsingData(transaction);

        } else if (iResult.equals("")) {
            mInvestOpenAPI.getParsingData(transaction);

        } else if (iResult.equals("")) {
            mLifeOpenAPI.getParsingData(transaction);
        }
    }

    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction transaction) {

    }

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException exception) {
        mCardOpenAPI.showErrorAlert(getActivity(), transaction, exception);
    }


    /**
     * Builds and registers one channel for one notification type. The channel id is a fixed
     * prefix, the sound name and the current time formatted as text. On Android, a channel's sound
     * cannot be changed once the app has created it, so a new id lets the new sound take effect.
     * The system keeps channels with the same id rather than replacing them.
     */
    private void setNotificationChannel(String id, String soundNumber) {
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(R.c(""));
        Uri uri = null;
        // An empty pattern array, used only where vibration is turned on below.
        long[] vibrate = {};
        Calendar calendar = Calendar.getInstance();
        Date date = calendar.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat(RequestCode.c(""));
        String str = sdf.format(date);

        //ChannelId에 시간을 더해서 갱신된 소리가 적용되는 채널을 만든다.
        if (id.equals(R.c(""))) {
            mChannel = new NotificationChannel(new StringBuilder().append(RequestCode.c("")).append(soundNumber).append(str).toString(), R.c(""), NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(RequestCode.c(""));
        } else if (id.equals(R.c(""))) {
            mChannel = new NotificationChannel(new StringBuilder().append(RequestCode.c("")).append(soundNumber).append(str).toString(), R.c(""), NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(RequestCode.c(""));
        } else if (id.equals(R.c(""))) {
            mChannel = new NotificationChannel(new StringBuilder().append(RequestCode.c("")).append(soundNumber).append(str).toString(), R.c(""), NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(RequestCode.c(""));
        } else if (id.equals(R.c(""))) {
            mChannel = new NotificationChannel(new StringBuilder().append(RequestCode.c("")).append(soundNumber).append(str).toString(), R.c(""), NotificationManager.IMPORTANCE_DEFAULT);
            mChannel.setDescription(RequestCode.c(""));
        }

        // 알림음 리소스 Uri
        uri = Uri.parse(new StringBuilder().append(R.c("")).append(SystemInfo.getPackageName(getContext())).append(RequestCode.c("")).append(UtilMethod.getRawItem(soundNumber)).toString());
        AudioAttributes attributes = new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build();

        // One sound value keeps the channel's default sound by skipping setSound. A second value
        // removes the sound by passing null. Every other value plays the raw resource through the
        // Uri with notification-usage audio attributes.
        if (!soundNumber.equals("")) { //알림음  "" < - 기본 알림음
            if (soundNumber.equals(R.c(""))) { //무음 설정일 때
                mChannel.setSound(null, null);
            } else {
                mChannel.setSound(uri, attributes);
            }
        }

        // Vibration is turned on, with the empty pattern, only for one fixed sound value; all
        // other sounds turn it off.
        if (soundNumber.equals(RequestCode.c(""))) {
            mChannel.enableVibration(true);
            mChannel.setVibrationPattern(vibrate);
        } else {
            mChannel.enableVibration(false);
        }
        notificationManager.createNotificationChannel(mChannel);
    }


    /**
     * Sets the in, out and message rows to clickable or not, skipping any row that is null. The
     * confirm screen turns them off before opening the picker, and onResult turns them back on, so
     * between those calls taps on these rows are ignored.
     */
    private void setAlramBtnClick(boolean iBool) {
        if (iBool) {
            if (mLinearSetInPayAlram != null)
                mLinearSetInPayAlram.setClickable(true);
            if (mLinearSetOutPayAlram != null)
                mLinearSetOutPayAlram.setClickable(true);
            if (mLinearSetMsgAlram != null)
                mLinearSetMsgAlram.setClickable(true);
        } else {
            if (mLinearSetInPayAlram != null)
                mLinearSetInPayAlram.setClickable(false);
            if (mLinearSetOutPayAlram != null)
                mLinearSetOutPayAlram.setClickable(false);
            if (mLinearSetMsgAlram != null)
                mLinearSetMsgAlram.setClickable(false);
        }

    }


    /**
     * 사운드 텍스트를 입력받고 , 그 사운드 번호를 넘겨줌
     *
     * @param iTextView
     * @return
     */
    private int getSouncEffectNumber(TextView iTextView) {
        String iTextViewText = iTextView.getText().toString();
        int returnNumber = 0;

        if (iTextViewText.equals("")) {
            returnNumber = 0;
        } else if (iTextViewText.equals("") || iTextViewText.equals(RequestCode.c(""))) {
            returnNumber = 9;
        } else if (iTextViewText.equals(R.c("")) || iTextViewText.equals(RequestCode.c(""))) {
            returnNumber = 10;
        } else if (iTextViewText.equals(R.c("")) || iTextViewText.equals(RequestCode.c(""))) {
            returnNumber = 11;
        } else {
            returnNumber = Integer.parseInt(iTextViewText);

        }

        log.error(R.c("") + returnNumber);
        return returnNumber;
    }

    /**
     * @param iChkBox     : 설정할 체크박스
     * @param iPushOnOFFS : 설정 값
     */
    private void setOnOffBox(CheckBox iChkBox, String iPushOnOFFS) {
        if (iPushOnOFFS.equals(""))
            iChkBox.setChecked(true);
        else
            iChkBox.setChecked(false);
    }


}
