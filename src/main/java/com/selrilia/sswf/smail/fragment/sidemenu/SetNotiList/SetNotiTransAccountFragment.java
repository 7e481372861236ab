/*
 * Lists the logged-in user's accounts fetched from the server, lets the user tick rows and a
 * select-all box, and on confirm either opens a detail screen with the ticked accounts or
 * registers them and then reloads the account list. onAttach stores the host activity, onCreate
 * uses it to choose one of two list requests, and each request's callbacks fill mListData and call
 * setListView to bind the adapter and buttons. Item clicks and the select-all box change the check
 * flags inside mListData in place; confirm and requestNewJoin later read those flags. Outcomes go
 * back to the caller through the OnFragmentResultListener given to the constructor.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.package_.PushStore;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.CheckLogic;
import com.selrilia.sswf.smail.Util.CustomCheckBoxManager;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItem;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.SBSplunkMint;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragment.sidemenu.SetNotiList.Adapter.Adapter_OneRadioButton;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.OpenAPIBase;
import com.selrilia.sswf.smail.openapi.SPAutoDrop;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SetNotiTransAccountFragment extends SmailBaseFragment implements View.OnClickListener {
    /**
     * Host activity, assigned in onAttach; onCreate and the button handlers read it, so it is only
     * valid after attachment.
     */
    private FragmentActivity mParent_Activity = null;

    private View mView = null;
    /**
     * Account rows from the server, one JSONObject per row carrying a check flag. Item clicks and
     * the select-all box change those flags in place. While this is null, setListView shows the
     * no-data layout.
     */
    private JSONArray mListData = null;

    private ListView mListView = null;
    private Adapter_OneRadioButton mAdapter = null;
    /**
     * Rebuilt on every confirm with one reduced object per ticked row, then passed to the detail
     * fragment.
     */
    private JSONArray mResultList = null;
    /**
     * Wraps the select-all checkbox. setListView registers its callback, and item clicks update
     * its index-0 state.
     */
    private CustomCheckBoxManager mCheckBoxAll = null;
    /**
     * Receives the outcome: true on cancel or back, or the refreshed account array after a
     * successful registration.
     */
    private OnFragmentResultListener mResultListener = null;

    public static final int TAG_NEW_JOIN = 302;
    public SmailApplication app = null;
    public Context mContext = null;

    /**
     * Lets the back key report a result only once, so repeated presses do not call onResult again.
     */
    private boolean mIsOnceKey = true;
    /**
     * Chooses the title text, is sent in the list request body, and decides which detail fragment
     * confirm opens.
     */
    private String mAccountType = "";

    public SetNotiTransAccountFragment() {
        super();
    }

    /**
     * Leaves mAccountType at its initial value, so the title and detail-fragment choice follow
     * that default branch.
     */
    public SetNotiTransAccountFragment(OnFragmentResultListener resultListener) {
        super();
        mResultListener = resultListener;
    }

    public SetNotiTransAccountFragment(OnFragmentResultListener resultListener, String mAccountType) {
        super();
        mResultListener = resultListener;
        this.mAccountType = mAccountType;
    }

    /**
     * Starts with a preloaded list. onCreate still sends a request, and a successful response can
     * replace this list.
     */
    public SetNotiTransAccountFragment(JSONArray listData, OnFragmentResultListener resultListener) {
        super();
        mListData = listData;
        mResultListener = resultListener;
    }

    /**
     * Creates no view when the host activity says a permission check is still pending.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //보안 - 화면에 권한 부여되었는지 체크!!
        if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck())
            return null;

        mView = inflater.inflate(R.layout.smail_notilist_account_fragment, null);
        // A click listener that does nothing makes the root clickable, so taps on blank areas are
        // consumed instead of reaching views layered beneath this screen.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        Topbar topBar = new Topbar(mView);
        topBar.setTitle(getString(R.string.service_register_title_step4));
        topBar.setLeftAction(true);

        topBar.setRightAction(true);

        // Left reports true to the caller and pops the screen. Right casts the host to
        // TotalMainActivity, so it needs that activity type.
        topBar.setOnTopClickListener(new Topbar.OnTopClickListener() {
            @Override
            public void onLeftClick() {
                mResultListener.onResult(true);
                mParent_Activity.onBackPressed();
            }

            @Override
            public void onRightClick() {

                ((TotalMainActivity) mParent_Activity).menuRightSlideAnimationToggle();
            }
        });

        mCheckBoxAll = new CustomCheckBoxManager(mView.findViewById(R.id.Linear_CheckBox_Select_All));

        // Only fires while the root view has focus, which onResume requests. It returns false so
        // the back key still reaches the normal back handling after the result is reported.
        mView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                log.error(SBSplunkMint.decodeString(""));
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mIsOnceKey) {
                        mIsOnceKey = false; //연타금지
                        mResultListener.onResult(true);
                    }
                }
                return false;
            }
        });

        mNotilistTitle = (TextView) mView.findViewById(R.id.notilist_title);

        // The title comes from mAccountType: one branch uses a decoded string, the other a string
        // resource.
        if (mAccountType.equals("")) {
            mNotilistTitle.setText(ViewFinder.decodeString(""));
        } else {
            mNotilistTitle.setText(R.string.salimi_allmenu_set_inout_acnt_reg_tit_1);
        }

        return mView;
    }

    private TextView mNotilistTitle = null;

    /**
     * Flips the check flag of the tapped row, refreshes the adapter so the row redraws, then sets
     * the select-all box to match whether every row is now checked.
     */
    private AdapterView.OnItemClickListener mOnItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mListData != null) {
                // optString returns an empty string rather than null when the key is missing, so a
                // row without the flag takes the else branch.
                String check = mListData.optJSONObject(position).optString(DrawItem.decodeString(""));

                try {
                    if (check != null && check.equals("")) {
                        mListData.optJSONObject(position).put(ErrorManager.decodeString(""), "");
                    } else {
                        mListData.optJSONObject(position).put(DrawItem.decodeString(""), "");
                    }
                } catch (JSONException e) {

                }


                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }

                // For example, with three rows and two of them checked, isCheckAll is false and
                // the select-all box is cleared; checking the third row sets it.
                boolean isChecked = UtilMethod.isCheckAll(mListData);
                if (mCheckBoxAll != null) {
                    if (isChecked) {
                        mCheckBoxAll.setCheckBox(0, true);
                    } else {
                        mCheckBoxAll.setCheckBox(0, false);
                    }
                }
            }
        }
    };

    /**
     * Binds the list or the no-data state. Both layouts hold their own confirm and cancel buttons,
     * and each gets this fragment as its click listener. The success and failure callbacks call
     * this method, so mView must exist by then.
     */
    private void setListView() {

        RelativeLayout Linear_List = (RelativeLayout) mView.findViewById(R.id.Linear_List);
        LinearLayout Lienar_NoData = (LinearLayout) mView.findViewById(R.id.Linear_NoData);

        if (mListData != null) {
            mAdapter = new Adapter_OneRadioButton(getContext(), mListData);
            mListView = (ListView) mView.findViewById(R.id.ListView);

            mListView.setAdapter(mAdapter);
            mListView.setOnItemClickListener(mOnItemClickListener);

            UtilMethod.setVisibility(Linear_List, View.VISIBLE);
            UtilMethod.setVisibility(Lienar_NoData, View.GONE);

            // In the list layout, cancel is shown. In the no-data layout it is hidden, and confirm
            // leads to the popup branch of onClick.
            View button = Linear_List.findViewById(R.id.Lienar_Cancle_Button);
            UtilMethod.setVisibility(button, View.VISIBLE);
            Linear_List.findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);
            Linear_List.findViewById(R.id.Lienar_Cancle_Button).setOnClickListener(this);
        } else {
            UtilMethod.setVisibility(Linear_List, View.GONE);
            UtilMethod.setVisibility(Lienar_NoData, View.VISIBLE);

            View button = Lienar_NoData.findViewById(R.id.Lienar_Cancle_Button);
            UtilMethod.setVisibility(button, View.GONE);
            Lienar_NoData.findViewById(R.id.Lienar_Confirm_Button).setOnClickListener(this);
            Lienar_NoData.findViewById(R.id.Lienar_Cancle_Button).setOnClickListener(this);
        }

        // Every call clears all check flags, so rebinding after a failed request starts with
        // nothing ticked.
        if (mListData != null) {
            UtilMethod.setCheckItemSetAll(mListData, false);

            mCheckBoxAll.setOnClickCheckPointListener(new CustomCheckBoxManager.OnClickCheckPointListener() {
                @Override
                public void onClickCheckPoint(int index) {
                    // Index 1 passes true to setCheckItemOnlyOne and any other index passes false;
                    // the adapter then redraws to show the changed flags.
                    if (index == 1) {
                        UtilMethod.setCheckItemOnlyOne(mListData, true);
                    } else {
                        UtilMethod.setCheckItemOnlyOne(mListData, false);
                    }
                    if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            });

        }
    }


    /**
     * Runs before onCreateView, and the request is asynchronous, so setListView is reached only
     * when a response comes back. It uses mParent_Activity, which onAttach has already set.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        log.debug(UtilSystem.decodeString(""));
        super.onCreate(savedInstanceState);

        app = (SmailApplication) mParent_Activity.getApplication();
        mContext = getContext();
        // Both list requests take these two values from the login info, and a further login-info
        // field chooses which request is sent.
        String serviceID = ((SmailApplication) mParent_Activity.getApplication()).getLoginInfo().optString(ViewFinder.decodeString(""));
        String volumeNum = UtilMethod.getCustomerJumin(((SmailApplication) mParent_Activity.getApplication()).getLoginInfo());

        if (app.getLoginInfo().optString(UtilSystem.decodeString("")).equals("")) {
            requestUserAccount(serviceID, volumeNum);
        } else {
            requestUserAccount_SP(serviceID, volumeNum);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        log.debug(ViewFinder.decodeString(""));
        super.onAttach(activity);
        mParent_Activity = (FragmentActivity) activity;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log.debug(UtilSystem.decodeString(""));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs,
                          Bundle savedInstanceState) {
        log.debug(ViewFinder.decodeString(""));
        super.onInflate(activity, attrs, savedInstanceState);
    }

    /**
     * Sends the account-list request with identifiers from login and SP info plus mAccountType. On
     * success it replaces mListData only when the reported count is positive and the array is
     * present, then binds the view. On failure it shows an alert whose button binds whatever list
     * is currently held.
     */
    private void requestUserAccount(String serviceID, String volumeNum) {

        try {
            JSONObject header = new JSONObject();

            header.put(UtilSystem.decodeString(""), ViewFinder.decodeString(""));

            JSONObject body = new JSONObject();
            body.put(UtilSystem.decodeString(""), serviceID);
            body.put(ViewFinder.decodeString(""), volumeNum);
            body.put(UtilSystem.decodeString(""), serviceID);
            body.put(ViewFinder.decodeString(""), "");
            body.put(UtilSystem.decodeString(""), app.getSPInfo().optString(ViewFinder.decodeString("")));
            body.put(UtilSystem.decodeString(""), mAccountType);

            body.put(ViewFinder.decodeString(""), UtilMethod.getCustomerPhoneNum(((SmailApplication) mParent_Activity.getApplication()).getLoginInfo()));

            // JSONObject.put replaces an existing key, so any key this helper also writes
            // overrides the value set above.
            LoginUtils.addAndroidCommonParams(body, getContext());

            JSONObject dto = new JSONObject();
            dto.put("", header);
            dto.put("", body);

            DataRequest dataRequest = new DataRequest();
            dataRequest.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject result) {
                    JSONObject body = result.optJSONObject("");

                    // optInt returns 0 when the field is missing. For example, a count of 0 keeps
                    // the previous mListData, which is null when no list came through the
                    // constructor, and setListView then shows the no-data layout.
                    int resultCount = body.optInt(RequestInfo.xorDecode(""));

                    JSONArray list = body.optJSONArray(UtilMethod.decodeXorString(""));
                    if (resultCount > 0 && list != null) {
                        mListData = list;
                        UtilMethod.setCheckItemSetAll(mListData, false);
                    }

                    setListView();
                }

                @Override
                public void onFailDataService(JSONObject result) {

                    try {

                        // The alert message is a format string filled with two fields of the
                        // failure result. Any exception while building or showing it is dropped,
                        // and then the list is never rebound.
                        alert.showCustomAlert(UtilMethod.decodeXorString(""), String.format(RequestInfo.xorDecode(""), result.optString(UtilMethod.decodeXorString("")), result.optString(RequestInfo.xorDecode(""))), "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        setListView();
                                    }
                                }
                                , "",
                                null, false, false, false);

                    } catch (Exception e) {
                    }
                }

                @Override
                public Context getContext() {
                    return mContext;
                }
            });

            dataRequest.requestJson(SmailConst.getNEXTURL(), dto);

        } catch (JSONException ex) {
            System.out.println(UtilSystem.decodeString(""));
        }
    }

    /**
     * Cancel reports true and pops the screen. Confirm either warns that nothing is selected,
     * collects the ticked rows, or, with no data, shows a popup that then leaves the screen.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();

        switch (id) {
            case R.id.Lienar_Cancle_Button:
                mResultListener.onResult(true);
                mParent_Activity.onBackPressed();
                break;
            case R.id.Lienar_Confirm_Button:
                if (mListData != null) {
                    // -1 means no row is checked, which gives an info popup and nothing else.
                    int checkIndex = UtilMethod.getCheckItemPosition(mListData);


                    if (checkIndex == -1) {
                        LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info), getString(R.string.noti_detail_setting_popup_content_not_select_reg_account), null);
                    } else {
                        mResultList = new JSONArray();

                        StringBuffer regAlreadyAccount = new StringBuffer();
                        // Every row whose flag field matches is copied into a new four-field
                        // object. Its account number plus a separator is appended to the
                        // confirmation message, so with two ticked rows the message lists both
                        // numbers before the closing text.
                        for (int i = 0; i < mListData.length(); i++) {
                            JSONObject item = mListData.optJSONObject(i);
                            String checkType = item.optString(UtilSystem.decodeString(""));

                            if (UtilMethod.isNotNull(checkType) && checkType.equals("")) {
                                JSONObject object = new JSONObject();
                                try {

                                    object.put(ViewFinder.decodeString(""), item.optString(UtilSystem.decodeString("")));
                                    object.put(ViewFinder.decodeString(""), UtilMethod.getNotiAccountNo(item));
                                    object.put(UtilSystem.decodeString(""), item.optString(ViewFinder.decodeString("")));
                                    object.put(UtilSystem.decodeString(""), item.optString(ViewFinder.decodeString("")));

                                } catch (JSONException e) {

                                }
                                mResultList.put(object);

                                regAlreadyAccount.append(UtilMethod.getNotiAccountNoFromGubun(item));
                                regAlreadyAccount.append(UtilSystem.decodeString(""));
                            }
                        }

                        // The confirmation popup appears only when at least one row passed the
                        // filter. If none passed, the click does nothing visible.
                        if (mResultList != null && mResultList.length() > 0) {
                            regAlreadyAccount.append(ViewFinder.decodeString(""));

                            LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info), regAlreadyAccount.toString(), new LibPopup.IPopupOneButtonListener() {
                                @Override
                                public void onClick() {
                                    // A login-info field decides the path: navigate to a detail
                                    // fragment, chosen by mAccountType, with the collected list,
                                    // or register the accounts through requestNewJoin.
                                    if (((SmailApplication) mParent_Activity.getApplication()).getLoginInfo().optString(ResourceUtil.decodeString("")).equals("")) {
                                        if (mAccountType.equals("")) {
                                            UtilMethod.moveFragment(mParent_Activity, R.id.smail_body, new SetNotiSavingAccountDetailFragment(true, mResultList, mResultListener));
                                        } else {
                                            UtilMethod.moveFragment(mParent_Activity, R.id.smail_body, new SetNotiTransAccountDetailFragment(true, mResultList, mResultListener));
                                        }

                                    } else {
                                        //신규가입 요청
                                        requestNewJoin();
                                    }
                                }
                            });
                        }
                    }
                } else {
                    // With no list loaded, confirm shows a decoded message, then reports true and
                    // pops the screen.
                    LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info), UtilSystem.decodeString(""), new LibPopup.IPopupOneButtonListener() {
                        @Override
                        public void onClick() {
                            mResultListener.onResult(true);
                            mParent_Activity.onBackPressed();
                        }
                    });

                }
                break;
        }

    }

    /**
     * This and the later lifecycle overrides only log and call super; onResume also restores
     * focus.
     */
    @Override
    public void onDetach() {
        log.debug(UtilSystem.decodeString(""));
        super.onDetach();
    }

    @Override
    public void onPause() {
        log.debug(ViewFinder.decodeString(""));
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        log.debug(ViewFinder.decodeString(""));
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        log.debug(ViewFinder.decodeString(""));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        log.debug(UtilSystem.decodeString(""));
        super.onResume();

        // Focus is requested so the root view's key listener receives the back key.
        if (mView != null) {
            mView.setFocusable(true);
            mView.setFocusableInTouchMode(true);
            mView.requestFocus();
        }
    }

    @Override
    public void onDestroyView() {
        log.debug(UtilSystem.decodeString(""));
        super.onDestroyView();

    }

    @Override
    public void onStart() {
        log.debug(UtilSystem.decodeString(""));
        super.onStart();
    }

    @Override
    public void onDestroy() {
        log.debug(ViewFinder.decodeString(""));
        super.onDestroy();
    }

    @Override
    public void onStop() {
        log.debug(ViewFinder.decodeString(""));
        super.onStop();
    }


    /**
     * Runs after a successful registration. It fetches the account list with the stored login info
     * and saves it on the application. It then hands the list to the caller, clears the listener,
     * and pops the screen. If getLoginInfo returns null, no request is sent.
     */
    private void callGetTermAccountService() {
        try {
            JSONObject header = new JSONObject();
            header.put(ViewFinder.decodeString(""), UtilSystem.decodeString(""));

            JSONObject body = new JSONObject();

            JSONObject userInfo = getLoginInfo();

            if (userInfo == null)
                return;

            LoginUtils.addAndroidCommonParams(body, getContext());
            LoginUtils.addLoginAfterParams(body, userInfo);

            // optString never returns null, so an empty primary value falls back to a second
            // login-info field.
            String key = userInfo.optString(ViewFinder.decodeString(""));
            if (key == null || key.length() <= 0) {
                key = userInfo.optString(UtilSystem.decodeString(""));
            }

            body.put(ViewFinder.decodeString(""), key);

            JSONObject dto = new JSONObject();
            dto.put("", header);
            dto.put("", body);

            DataRequest dataRequest = new DataRequest();
            dataRequest.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject result) {
                    JSONObject item = result.optJSONObject("");
                    JSONArray listObject = item.optJSONArray(ResourceUtil.decodeString(""));
                    // When the array is missing, nothing further happens: the screen stays and the
                    // listener is kept.
                    if (UtilMethod.isNotNull(listObject)) {
                        ((SmailApplication) mParent_Activity.getApplication()).setAccountList(listObject);
                        mResultListener.onResult(listObject);
                        // Clearing the listener right after delivering the array means this
                        // success path reports once.
                        mResultListener = null;
                        mParent_Activity.onBackPressed();
                    }
                }

                @Override
                public void onFailDataService(JSONObject result) {

                    try {

                        alert.showCustomAlert(DrawItemManager.decryptString(""), String.format(ResourceUtil.decodeString(""), result.optString(DrawItemManager.decryptString("")), result.optString(ResourceUtil.decodeString(""))), "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        setListView();
                                    }
                                }
                                , "",
                                null, false, false, false);

                    } catch (Exception e) {
                    }
                }

                @Override
                public Context getContext() {
                    return mContext;
                }
            });

            dataRequest.requestJson(SmailConst.getNEXTURL(), dto);

        } catch (JSONException ex) {
            System.out.println(UtilSystem.decodeString(""));
        }
    }

    /**
     * List request used when the login-info check in onCreate takes the second branch. It builds a
     * different body and adds common params through addCommonParams instead of the Android
     * variant.
     */
    private void requestUserAccount_SP(String serviceID, String volumeNum) {

        try {
            JSONObject header = new JSONObject();
            header.put(UtilSystem.decodeString(""), ViewFinder.decodeString(""));

            JSONObject body = new JSONObject();
            JSONObject loginInfo = app.getLoginInfo();

            body.put(UtilSystem.decodeString(""), loginInfo.optString(ViewFinder.decodeString("")));
            body.put(UtilSystem.decodeString(""), UtilMethod.getCustomerPhoneNum(loginInfo));
            body.put(ViewFinder.decodeString(""), serviceID);
            body.put(UtilSystem.decodeString(""), volumeNum);
            body.put(ViewFinder.decodeString(""), loginInfo.optString(UtilSystem.decodeString("")));


            LoginUtils.addCommonParams(body, getContext());

            JSONObject dto = new JSONObject();
            dto.put("", header);
            dto.put("", body);

            DataRequest dataRequest = new DataRequest();
            dataRequest.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject result) {
                    JSONObject body = result.optJSONObject("");

                    // Unlike requestUserAccount, the result is stored without checks. A missing
                    // array makes optJSONArray return null, so mListData becomes null and
                    // setListView shows the no-data layout.
                    JSONArray list = body.optJSONArray(OpenAPIBase.decodeString(""));
                    mListData = list;
                    UtilMethod.setCheckItemSetAll(mListData, false);

                    setListView();
                }

                @Override
                public void onFailDataService(JSONObject result) {

                    try {

                        alert.showCustomAlert(OpenAPIBase.decodeString(""), String.format(SPAutoDrop.decodeString(""), result.optString(OpenAPIBase.decodeString("")), result.optString(SPAutoDrop.decodeString(""))), "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        setListView();
                                    }
                                }
                                , "",
                                null, false, false, false);

                    } catch (Exception e) {
                    }
                }

                @Override
                public Context getContext() {
                    return mContext;
                }
            });

            dataRequest.requestJson(SmailConst.getNEXTURL(), dto);

        } catch (JSONException ex) {
            System.out.println(ViewFinder.decodeString(""));
        }
    }


    /**
     * Registers the accounts. The body is built from login info, the device id from
     * SystemInfo.getUUID2 and the push token, plus an array of selected accounts. On success it
     * updates login info and shows a success popup whose button starts callGetTermAccountService.
     * On failure it shows an alert and rebinds the list.
     */
    private void requestNewJoin() {
        JSONObject loginInfo = ((SmailApplication) mParent_Activity.getApplication()).getLoginInfo();

        try {
            JSONObject header = new JSONObject();
            header.put(UtilSystem.decodeString(""), ViewFinder.decodeString(""));

            JSONObject body = new JSONObject();
            body.put(UtilSystem.decodeString(""), "");
            body.put(ViewFinder.decodeString(""), loginInfo.optString(UtilSystem.decodeString("")));
            body.put(ViewFinder.decodeString(""), "");
            body.put(UtilSystem.decodeString(""), loginInfo.optString(ViewFinder.decodeString("")));
            body.put(UtilSystem.decodeString(""), loginInfo.optString(ViewFinder.decodeString("")));
            body.put(UtilSystem.decodeString(""), ViewFinder.decodeString(""));
            // The same device-id helper is called twice, once with the activity and once with the
            // context, and each value is stored under its own key.
            body.put(UtilSystem.decodeString(""), SystemInfo.getUUID2(getActivity()));
            body.put(ViewFinder.decodeString(""), (PushStore.getInstance().getToken()));

            body.put(UtilSystem.decodeString(""), UtilMethod.getCustomerPhoneNum(loginInfo));
            body.put(ViewFinder.decodeString(""), loginInfo.optString(UtilSystem.decodeString("")));
            body.put(ViewFinder.decodeString(""), loginInfo.optString(UtilSystem.decodeString("")));
            body.put(ViewFinder.decodeString(""), loginInfo.optString(UtilSystem.decodeString("")));

            body.put(ViewFinder.decodeString(""), loginInfo.optString(UtilSystem.decodeString("")));
            body.put(ViewFinder.decodeString(""), SystemInfo.getUUID2(getContext()));
            body.put(UtilSystem.decodeString(""), "");
            body.put(ViewFinder.decodeString(""), "");
            body.put("", UtilSystem.decodeString(""));
            body.put("", ViewFinder.decodeString(""));
            LoginUtils.addDataSetKTB(body, getContext());

            JSONArray array = new JSONArray();
            // With no list loaded, the body carries neither the account array nor its count.
            if (mListData != null) {

                for (int i = 0; i < mListData.length(); i++) {
                    JSONObject account = mListData.optJSONObject(i);

                    JSONObject object = new JSONObject();
                    // Only rows whose flag field matches are sent. Each one copies fifteen string
                    // fields and adds one fixed value.
                    if (account.optString(UtilSystem.decodeString("")).equals("")) {

                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), account.optString(UtilSystem.decodeString("")));
                        object.put(ViewFinder.decodeString(""), "");

                        array.put(object);
                    }
                }

                body.put(UtilSystem.decodeString(""), array);
                // The count is the number of rows that passed the filter: for example, 2 matching
                // rows out of 5 gives an array length and count of 2.
                body.put(ViewFinder.decodeString(""), array.length());

            }

            JSONObject dto = new JSONObject();
            dto.put("", header);
            dto.put("", body);

            DataRequest dataRequest = new DataRequest();
            dataRequest.setRequestListener(new DataRequestListener() {
                @Override
                public void onSuccessDataService(JSONObject result) {

                    JSONObject body = result.optJSONObject("");

                    try {
                        // The login-info field is set before the popup appears, so it is already
                        // present when the popup's button triggers the account refresh. A
                        // JSONException is ignored.
                        getLoginInfo().put(SBSplunkMint.decodeString(""), "");
                    } catch (JSONException e) {

                    }

                    LibPopup.getInstance().CreateConfirm(getContext(), getString(R.string.popup_title_info), getString(R.string.noti_detail_setting_popup_content_success_in_out_setting), new LibPopup.IPopupOneButtonListener() {
                        @Override
                        public void onClick() {

                            callGetTermAccountService();

                        }
                    });
                }

                @Override
                public void onFailDataService(JSONObject result) {

                    try {
                        // The failure alert has the same shape as the list requests'. Its button
                        // rebinds the current list, so the user can change the selection and
                        // confirm again.
                        alert.showCustomAlert(CheckLogic.decodeString(""), String.format(SBSplunkMint.decodeString(""), result.optString(CheckLogic.decodeString("")), result.optString(SBSplunkMint.decodeString(""))), "",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        setListView();
                                    }
                                }
                                , "",
                                null, false, false, false);


                    } catch (Exception e) {
                    }
                }

                @Override
                public Context getContext() {
                    return mContext;
                }
            });

            // All four requests post to the same endpoint from SmailConst.getNEXTURL; the decoded
            // header value differs between them.
            dataRequest.requestJson(SmailConst.getNEXTURL(), dto);

        } catch (JSONException ex) {
            System.out.println(UtilSystem.decodeString(""));
        }
    }


}
