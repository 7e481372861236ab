/*
 * Shows the user's message inbox as a paged list that can be filtered by category and read state
 * and edited in bulk. LifeOpenAPI sends the requests and returns each response on the UI thread
 * through onTransactionFinishedOnUiThread, which picks a branch by response code. The list branch
 * fills or extends mArray_msg, keeps the last row's paging key in m_nPageSeq and calls
 * setVisibleView, which binds the adapter or shows a no-data panel and releases connectLock.
 * Scrolling near the end calls requestMoreList, and connectLock holds further loads back until
 * setVisibleView runs again. Edit mode (m_bEditable) turns rows into checkbox rows for select-all
 * and delete, and the detail screen reports back through mLifeResultListener to update the read
 * flag of the tapped row.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.package_.KeyBytes;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.CustomCheckBoxManager;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Identification.AuthSelActivity;
import com.selrilia.sswf.smail.activity.Popup.CustomPopup;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.fragment.sidemenu.SetMsgBox.SetMsgboxFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.openapi.KakaoUtil;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;
import com.selrilia.sswf.smail.openapi.SPCIRequest;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Listens for its own clicks, row taps and LifeOpenAPI transaction results, so most state changes
 * start in onClick, onItemClick or one of the three transaction callbacks.
 */
public class MsgBoxLifeFragment extends SmailBaseFragment implements
        View.OnClickListener, AdapterView.OnItemClickListener,
        CXTransaction.ResultOnUiThreadListener

{
    /**
     * Null means setVisibleView builds a new adapter on the next successful load;
     * requestList(String,int) and the refresh path in requestList() null it on purpose so that the
     * old adapter is not reused.
     */
    private MsgBoxListAdapter mAdpater_listMsg;
    private FragmentActivity mParent_Activity;
    private View mView;
    private LifeOpenAPI mOpenAPI;
    /**
     * Set by the scroll listener when the last rows come into view and cleared only at the end of
     * setVisibleView, which runs after a successful list load and after a failure, so at most one
     * next-page request is pending at a time.
     */
    private boolean connectLock = false;
    private LinearLayout mLinearAllDel;
    private LinearLayout mLinearReadEdit;
    private FrameLayout mNoData;
    /**
     * Read by the adapter's getView to choose the checkbox layout and by onItemClick to toggle a
     * row's check instead of opening its detail screen.
     */
    private boolean m_bEditable = false;
    /**
     * Paging key taken from the last loaded row; the scroll listener will not ask for more while
     * it is empty, and it is cleared by initLayout, onDestroy and a next-page response with no
     * rows.
     */
    private String m_nPageSeq = "";
    private CustomCheckBoxManager mCheckBox_All;
    private TextView mMsgBoxCategory;
    private TextView mMsgBoxIsRead;
    private String m_strCurrentCategory = "";
    /**
     * Set only by requestMoreList, so a list response that arrives while mArray_msg already has
     * rows is appended rather than dropped; cleared once a non-empty page has been appended.
     */
    private boolean mIsMore = false;
    /**
     * Read-state filter sent with every list request; the read popup sets it to one of the three
     * values below from selection index 0, 1 or 2.
     */
    private String mIsConfirm = IS_CONFIRM_ALL;
    /**
     * These three values are static and shared by every instance; the read popup maps them to
     * indexes 0, 1 and 2 in that order.
     */
    private static String IS_CONFIRM_ALL = "";
    private static String IS_CONFIRM_YES = "";
    private static String IS_CONFIRM_NO = "";
    private DataSet mDataSet_category = null;
    /**
     * Labels for the read-state popup, indexed the same way as mCategoryIsReadSelection and the
     * three filter values above.
     */
    private String[] isRead = {SPCIRequest.decode(""), "",
            SHBSharedPlatform.decode("")};

    /**
     * Parallel to mDataSet_category_code: position n in the label list and position n in the code
     * list describe the same category, and position 0 is the entry that setCategoryList adds
     * first.
     */
    private ArrayList<String> mDataSet_category_List = null;
    private ArrayList<String> mDataSet_category_code = null;
    private ArrayList<String> mData_IsRead_List = null;

    /**
     * The single shared instance handed out by newInstance; the scroll listener reads it to check
     * whether the fragment is resumed.
     */
    public static MsgBoxLifeFragment fragment;

    /**
     * Row position of the last tap, used later by mLifeResultListener to find the row whose detail
     * screen has just reported back.
     */
    private int mSelectItemPosition = 0;
    private boolean m_isAllChk = false;
    private TextView mAllSelectText = null;
    private LinearLayout mSAlimiCategoryAllRead;
    private LinearLayout mSAlimiCategoryDelete;
    private LinearLayout mSAlimiCategoryAllCheck;
    private LinearLayout mSAlimiCategoryEdit;
    private LinearLayout mSAlimiCategoryCancel;
    private ListView mSAlimiLifeList;

    /**
     * Popup selection indexes; both are reset to 0 in onDestroy and are used to restore the
     * spinner labels when the category and read lists are rebuilt.
     */
    private int mCategorySelection = 0;
    private int mCategoryIsReadSelection = 0;
    private static final int REQUEST_START_LIST = 4;
    private JSONObject mSPInfo = null;
    /**
     * Public and forced to false in onCreateView; while it is false, requestList() only shows the
     * no-data panel and neither popup triggers a reload on dismiss.
     */
    public boolean isLifeMemb = true;
    /**
     * Taken in onCreateView from the application's SP info and used by setVisibleView to choose
     * which no-data panel to show.
     */
    private boolean mIsSPMemb = true;
    private View mCustomToastLayout = null;
    private TextView mTextViewToastPopup = null;

    /**
     * Message rows; the adapter keeps the same list reference, so addAll, setData and check-flag
     * changes made here appear once notifyDataSetChanged is called.
     */
    private ArrayList<DataSet> mArray_msg;

    /**
     * Static, so the listener from the latest newInstance call is the one passed to every detail
     * screen.
     */
    private static OnFragmentResultListener mCountListener;

    private TextView mNoMemberTitle = null;
    private TextView mNoMemberDesc = null;

    /**
     * AbsListView reports scroll states 0, 1 and 2, so 3 means no state has been reported yet, and
     * the scroll listener will not load a next page until the user has actually scrolled.
     */
    private int mScrollState = 3;

    /**
     * Must run after mView has been inflated: it finds the views, wires the click and scroll
     * listeners, and resets edit mode and the paging key so that a recreated view starts on the
     * first page.
     */
    private void initLayout() {
        mNoData = (FrameLayout) mView.findViewById(R.id.Linear_Nodata);

        // Both no-member texts are format resources filled with two concatenated name resources
        // and rendered as HTML, so the markup belongs to the string resources.
        String title = String.format(getString(R.string.no_customer_title),
                getString(R.string.company_shinhan)
                        + getString(R.string.company_life));
        mNoMemberTitle = mView
                .findViewById(R.id.salimi_life_no_member_no_msg_title);
        mNoMemberTitle.setText(Html.fromHtml(title));

        String msg = String.format(getString(R.string.salimi_no_mem_msg),
                getString(R.string.company_shinhan)
                        + getString(R.string.company_life));
        mNoMemberDesc = mView
                .findViewById(R.id.salimi_life_no_member_no_msg_desc);
        mNoMemberDesc.setText(Html.fromHtml(msg));
        mMsgBoxCategory = (TextView) mView
                .findViewById(R.id.salimi_category_spin);
        mMsgBoxIsRead = (TextView) mView.findViewById(R.id.salimi_is_read_spin);
        Button mBtnSalimiLifeSetMsg = (Button) mView
                .findViewById(R.id.salimi_life_set_msg_btn);
        mBtnSalimiLifeSetMsg.setOnClickListener(this);

        Button mBtnSalimiLifeNoLogin = (Button) mView
                .findViewById(R.id.salimi_life_no_member_no_msg_reg_btn);
        mBtnSalimiLifeNoLogin.setOnClickListener(this);

        Button mBtnSP = (Button) mView.findViewById(R.id.btn_sp_reg);
        mBtnSP.setOnClickListener(this);
        mLinearReadEdit = (LinearLayout) mView
                .findViewById(R.id.smail_tab_msgbox_read_edit);
        mLinearAllDel = (LinearLayout) mView
                .findViewById(R.id.smail_tab_msgbox_editbar);

        mAllSelectText = (TextView) mView
                .findViewById(R.id.Text_ChkBox_Set_Message_Alram);
        // 전체읽음
        mSAlimiCategoryAllRead = (LinearLayout) mView
                .findViewById(R.id.salimi_category_read_all_btn);
        // 선택삭제
        mSAlimiCategoryDelete = (LinearLayout) mView
                .findViewById(R.id.salimi_category_del_btn);

        mSAlimiCategoryEdit = (LinearLayout) mView
                .findViewById(R.id.salimi_category_edit_btn);

        mSAlimiCategoryCancel = (LinearLayout) mView
                .findViewById(R.id.salimi_category_cancel_btn);
        // 전체선택
        mSAlimiCategoryAllCheck = (LinearLayout) mView
                .findViewById(R.id.smail_tab_msgbox_check_all);

        mSAlimiCategoryAllRead.setOnClickListener(this);
        mSAlimiCategoryDelete.setOnClickListener(this);
        mSAlimiCategoryEdit.setOnClickListener(this);
        mSAlimiCategoryCancel.setOnClickListener(this);
        mSAlimiCategoryAllCheck.setOnClickListener(this);

        // 리스트 시작
        mSAlimiLifeList = (ListView) mView
                .findViewById(R.id.salimi_msgbox_life_list);
        mSAlimiLifeList.setOnItemClickListener(this);
        // onScroll fires on every layout and scroll pass, not only on user scrolls, so the checks
        // below decide when a next page is really needed.
        mSAlimiLifeList.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                    int visibleItemCount, int totalItemCount) {
                log.error(KeyBytes.decode("") + view.isPressed());
                log.error(USIMResult.decode("") + connectLock);
                log.error(KeyBytes.decode("") + m_nPageSeq);
                log.error(USIMResult.decode("") + mScrollState);
                // A request is already pending or has been blocked; setVisibleView will release
                // the lock.
                if (connectLock)
                    return;
                // No key means no first page has loaded yet or the last next-page response came
                // back empty.
                if (m_nPageSeq.equals(""))
                    return;
                // Triggers within the last two rows, for example with 20 rows once the row at
                // index 18 is visible.
                if (view.getLastVisiblePosition() >= totalItemCount - 2) {
                    // The lock is set before the resume and scroll-state check, so even when no
                    // request is sent it stays set until setVisibleView runs again.
                    connectLock = true;
                    if ((MsgBoxLifeFragment.fragment.isResumed())
                            && (mScrollState != 3)) {
                        // 다음페이지 가져온다.
                        log.error(KeyBytes.decode(""));
                        requestMoreList();
                    }
                }

            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                log.error(USIMResult.decode(""));
                log.error(KeyBytes.decode("") + scrollState);
                // Kept so that onScroll can tell whether any real scroll state has been reported
                // since creation or onDestroy.
                mScrollState = scrollState;
            }
        });

        // 에디터 상태 초기화
        m_bEditable = false;
        // 카테고리 초기화
        if (mDataSet_category == null) {
            m_strCurrentCategory = "";
        }
        // pageseq 초기화
        m_nPageSeq = "";
    }

    /**
     * Always returns the one static instance, creating it on the first call; every call replaces
     * the static count listener, even when the instance already exists.
     */
    public static MsgBoxLifeFragment newInstance(
            OnFragmentResultListener countListener) {
        if (fragment == null) {
            fragment = new MsgBoxLifeFragment();
        }
        mCountListener = countListener;
        return fragment;
    }

    public MsgBoxLifeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // While the host activity still needs a permission check, no layout is built and
        // initLayout does not run.
        if (((SmailBaseFragmentActivity) getActivity())
                .getIsNeedRequestPermissionCheck()) {
            return null;
        }

        // Inflated without a parent, so layout parameters from a container are not applied to the
        // root view.
        mView = inflater.inflate(R.layout.salimi_msgbox_life_fragment, null);

        // SP membership is decided once per view creation from a single field of the application's
        // SP info.
        mSPInfo = ((SmailApplication) getActivity().getApplication())
                .getSPInfo();

        isLifeMemb = false;
        mIsSPMemb = mSPInfo.optString(SPCIRequest.decode(""))
                .equalsIgnoreCase("");

        LayoutInflater inflate = inflater;
        // The toast layout is inflated once and reused each time the edit button needs its custom
        // toast.
        mCustomToastLayout = inflate.inflate(R.layout.salimi_custom_toast_pop,
                null);

        mTextViewToastPopup = (TextView) mCustomToastLayout
                .findViewById(R.id.custom_toast_pop_txt);

        initLayout();

        return mView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created with this fragment as its listener, so all request results
        // come back through the CXTransaction callbacks below.
        mOpenAPI = new LifeOpenAPI(this);
    }

    @Override
    public void onClick(View v) {
        // Each case is keyed by the clicked view's id; the category and read spinners only reach
        // here after setCategoryList and setIsReadList have set their click listeners.
        switch (v.getId()) {
        case R.id.btn_sp_reg: {
            // Started from the activity with request code 1000, so the result is delivered to the
            // activity's onActivityResult and not to this fragment.
            Intent it = new Intent(getActivity(), AuthSelActivity.class);
            it.putExtra("", REQUEST_START_LIST);
            getActivity().startActivityForResult(it, 1000);
        }

            break;

        // 설정 페이지로 이동
        case R.id.salimi_life_set_msg_btn:
            ((TotalMainActivity) mParent_Activity)
                    .replaceFragment(new SetMsgboxFragment());

            break;
        case R.id.salimi_life_no_member_no_msg_reg_btn:
            // Opens content through the shared platform with a one-field JSON payload; any
            // exception from building or opening it is ignored.
            JSONObject data = new JSONObject();

            try {
                data.put(SHBSharedPlatform.decode(""), "");
                SHSharedPlatform
                        .instance()
                        .openContents(
                                getActivity(),
                                SHSharedPlatform.instance().getResponder(),
                                SPCIRequest.decode(""),
                                data);
            } catch (Exception e) {
            }
            break;
        case R.id.smail_tab_msgbox_check_all:
            // Flips m_isAllChk, sets the check flag on every row through UtilMethod and swaps the
            // select-all icon and text color; nothing happens when there are no rows.
            if ((mArray_msg != null) && (mArray_msg.size() > 0)) {
                if (m_isAllChk) {
                    m_isAllChk = false;
                    UtilMethod.setCheckItemSetAll(mArray_msg, m_isAllChk);
                    mView.findViewById(R.id.ImageView_ChkBox_Set_Message_Alram)
                            .setBackgroundResource(
                                    R.drawable.ico_all_select_normal);
                    mAllSelectText
                            .setTextColor(Color
                                    .parseColor(SHBSharedPlatform.decode("")));
                } else {
                    m_isAllChk = true;
                    UtilMethod.setCheckItemSetAll(mArray_msg, m_isAllChk);
                    mView.findViewById(R.id.ImageView_ChkBox_Set_Message_Alram)
                            .setBackgroundResource(
                                    R.drawable.ico_all_select_pressed);
                    mAllSelectText
                            .setTextColor(Color
                                    .parseColor(SPCIRequest.decode("")));
                }

                mAdpater_listMsg.notifyDataSetChanged();
            }
            break;

        case R.id.salimi_category_edit_btn:

            // 편집클릭 -
            // 편집모드변경
            // 전체 체크박스 활성화
            // 리스트 체크박스 활성화
            if ((mArray_msg != null && (mArray_msg.size() > 0))) {
                // Edit mode is only entered when there are rows; it swaps the read/edit bar for
                // the delete bar and redraws the rows as checkbox rows.
                mLinearReadEdit.setVisibility(View.GONE);
                mLinearAllDel.setVisibility(View.VISIBLE);
                m_bEditable = true;
                if (mAdpater_listMsg != null) {
                    mAdpater_listMsg.notifyDataSetChanged();
                }
            } else {
                // Shows the reusable custom toast layout instead of a standard text toast when
                // there is nothing to edit.
                mTextViewToastPopup
                        .setText(getString(R.string.salimi_no_edit_receive_message));
                Toast toast = new Toast(getActivity());
                toast.setView(mCustomToastLayout);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
            break;
        case R.id.salimi_category_cancel_btn:

            // 편집모드변경
            // 리스트 체크박스 활성화 비활성화

            mLinearReadEdit.setVisibility(View.VISIBLE);
            mLinearAllDel.setVisibility(View.GONE);
            UtilMethod.setCheckItemSetAll(mArray_msg, false);
            m_bEditable = false;
            m_isAllChk = false;
            mView.findViewById(R.id.ImageView_ChkBox_Set_Message_Alram)
                    .setBackgroundResource(
                            R.drawable.ico_all_select_normal);
            mAllSelectText.setTextColor(Color.parseColor(SPCIRequest
                    .decode("")));
            if (mAdpater_listMsg != null) {
                mAdpater_listMsg.notifyDataSetChanged();
            }
            break;
        case R.id.salimi_category_del_btn:
            // 선택삭제버튼 클릭 - 선택삭제
            if (mAdpater_listMsg == null) {
                return;
            }

            // getDeleteList builds a new DataSet from the checked rows each time, so an empty
            // sub-list means nothing is checked and only a toast is shown.
            if (mAdpater_listMsg.getDeleteList().getSubList().size() <= 0) {
                Toast.makeText(getContext(), SPCIRequest.decode(""),
                        Toast.LENGTH_SHORT).show();
                return;
            }
            // The delete request is sent only from the positive button, and the checked rows are
            // read again at that moment.
            LibPopup.getInstance().CreateConfirmCancle(getContext(),
                    getString(R.string.popup_title_info),
                    SHBSharedPlatform.decode(""),
                    new LibPopup.IPopup2ButtonListener() {
                        @Override
                        public void onClickPositive() {
                            DataSet dataSet = mAdpater_listMsg.getDeleteList();

                            requestDeleteMsg(dataSet);

                        }

                        @Override
                        public void onClickNegative() {
                        }
                    });

            break;
        case R.id.salimi_category_read_all_btn:
            // The mark-all-read request is sent only when the list has rows.
            if (mArray_msg != null && mArray_msg.size() > 0)
                requestAllRead();
            break;
        case R.id.salimi_category_spin: {
            // The popup starts on the current category; on dismiss the chosen position and label
            // are always stored, but the list reloads only if the user confirmed and isLifeMemb is
            // true.
            CustomPopup popup;
            popup = new CustomPopup(getActivity(), mDataSet_category_List,
                    SHBSharedPlatform.decode(""), mCategorySelection);
            popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mCategorySelection = ((CustomPopup) dialog).mSelectPosition;
                    mMsgBoxCategory
                            .setText(mDataSet_category_List
                                    .get(mCategorySelection));
                    if (((CustomPopup) dialog).mIsConfirm && isLifeMemb) {
                        requestList(mIsConfirm, mCategorySelection);
                    }
                }
            });

            popup.show();
            break;
        }

        case R.id.salimi_is_read_spin: {
            CustomPopup popup;
            popup = new CustomPopup(getActivity(), mData_IsRead_List,
                    SPCIRequest.decode(""),
                    mCategoryIsReadSelection);
            popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    mCategoryIsReadSelection = ((CustomPopup) dialog).mSelectPosition;
                    // Maps popup index to the read-state filter; any other index leaves mIsConfirm
                    // unchanged.
                    switch (mCategoryIsReadSelection) {
                    case 0:
                        mIsConfirm = IS_CONFIRM_ALL;
                        break;
                    case 1:
                        mIsConfirm = IS_CONFIRM_YES;
                        break;
                    case 2:
                        mIsConfirm = IS_CONFIRM_NO;
                        break;

                    }

                    mMsgBoxIsRead
                            .setText(isRead[mCategoryIsReadSelection]);

                    // The reload uses the newly chosen filter together with the current category
                    // position, and requestList(String,int) clears the old rows first.
                    if (((CustomPopup) dialog).mIsConfirm && isLifeMemb) {

                        requestList(mIsConfirm, mCategorySelection);
                    }
                }
            });

            popup.show();
            break;
        }
        }
    }

    @Override
    public void onAttach(Activity activity) {
        log.debug(SPCIRequest.decode(""));
        super.onAttach(activity);
        mParent_Activity = (FragmentActivity) activity;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        m_nPageSeq = "";

        mArray_msg = null;
        mAdpater_listMsg = null;
        mCategorySelection = 0;
        mCategoryIsReadSelection = 0;
        mScrollState = 3;
        m_strCurrentCategory = "";
    }

    @Override
    public void onPause() {
        log.debug(SPCIRequest.decode(""));
        super.onPause();
    }

    @Override
    public void onResume() {
        log.debug(SHBSharedPlatform.decode(""));

        super.onResume();
    }

    @Override
    public boolean isOnFailFinished(RequestEvent re) {
        return super.isOnFailFinished(re);
    }

    @Override
    public void onFailDataService(RequestEvent re) {
        super.onFailDataService(re);

    }

    /**
     * Initial load, called from onPageSelected: it sends a category request and then a first-page
     * request, but only when there are no rows yet or the refresh flag is set; for a non-member it
     * just shows the no-data panel.
     */
    public void requestList() {

        if (mOpenAPI == null) {
            // This path passes an extra string argument to the LifeOpenAPI constructor, unlike the
            // other methods that create it.
            mOpenAPI = new LifeOpenAPI(
                    SPCIRequest.decode(""), this);
        }

        if (isLifeMemb) {

            if (mArray_msg == null || mArray_msg.size() == 0
                    || MsgBoxFragment.mIsLifeRefresh) {

                // Dropping the rows and adapter makes the coming response take the fresh-list path
                // and get a new adapter.
                if (MsgBoxFragment.mIsLifeRefresh) {
                    mArray_msg = null;
                    this.mAdpater_listMsg = null;

                }

                // Both requests are sent back to back; their responses are told apart later by
                // response code, and any exception here is ignored.
                try {
                    JSONObject data = new JSONObject();
                    data.put(SHBSharedPlatform.decode(""), "");
                    mOpenAPI.requestMarketingPushCategory(data);

                    JSONObject data2 = new JSONObject();
                    data2.put(SPCIRequest.decode(""),
                            mIsConfirm);
                    data2.put(SHBSharedPlatform.decode(""),
                            "");
                    data2.put(SPCIRequest.decode(""), "");
                    data2.put(SHBSharedPlatform.decode(""),
                            SPCIRequest.decode(""));
                    data2.put(SHBSharedPlatform.decode(""), "");
                    data2.put(SPCIRequest.decode(""), "");
                    data2.put(SHBSharedPlatform.decode(""), "");

                    mOpenAPI.requestLifeMsgRecieveList(data2);
                } catch (Exception e) {
                }

                // The refresh flag is cleared even if building or sending a request threw.
                MsgBoxFragment.mIsLifeRefresh = false;
            }
        } else {
            setVisibleView();
        }
    }

    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
        log.error(SHBSharedPlatform.decode(""));
        String code = mOpenAPI.getCode(transaction);

        if (code.equals("")) {
            // Category data builds the category and read popup lists and enables both spinners by
            // setting their click listeners.
            setCategoryList(mOpenAPI.getParsingData(transaction));
            setIsReadList();
        }

        else if (code.equals("")) {
            // The rows sit four levels down in the parsed response; the first level is looked up
            // by a literal key.
            ArrayList<DataSet> tempList = mOpenAPI.getParsingData(transaction)
                    .findData("")
                    .findData(SPCIRequest.decode(""))
                    .findData(SHBSharedPlatform.decode(""))
                    .findData(SPCIRequest.decode("")).getSubList();

            // With no rows yet the response becomes the list, and the paging key is taken from its
            // last row; an empty response leaves the key unchanged.
            if (mArray_msg == null || mArray_msg.size() == 0) {
                mArray_msg = tempList;

                if (mArray_msg.size() > 0) {
                    m_nPageSeq = mArray_msg.get(mArray_msg.size() - 1)
                            .findString(SHBSharedPlatform.decode(""));
                }
            } else {
                // A next-page response is appended and the key moves to the new last row, for
                // example from row 19 to row 39 after a 20-row page; an empty page clears the key,
                // which stops further loads.
                if (mIsMore) {
                    if (tempList.size() > 0) {
                        mArray_msg.addAll(tempList);
                        m_nPageSeq = mArray_msg.get(mArray_msg.size() - 1)
                                .findString(SPCIRequest.decode(""));
                        mIsMore = false;
                    } else {
                        m_nPageSeq = "";
                    }
                }
            }
            // Every row's check flag is cleared after each load, including appended pages, so
            // previous selections do not carry over.
            UtilMethod.setCheckItemSetAll(mArray_msg, false);

            // 미리 지정된 메시지가 목록에 있으면 상세 화면을 연다
            if (MsgBoxFragment.mMessageId != null) {
                for (int i = 0; i < mArray_msg.size(); i++) {
                    if (mArray_msg.get(i)
                            .findString(SHBSharedPlatform
                                    .decode(""))
                            .trim()
                            .equals(MsgBoxFragment.mMessageId)) {
                        ((TotalMainActivity) mParent_Activity)
                                .addFragment(new MsgBoxLifeDetailFragment(
                                        mArray_msg
                                                .get(i)
                                                .findString(
                                                        SPCIRequest
                                                                .decode(""))
                                                .trim(),
                                        mCountListener, mLifeResultListener));
                    }
                }

                MsgBoxFragment.mMessageId = null;
            }
            // Binds or refreshes the list and releases connectLock.
            setVisibleView();

            log.error(SHBSharedPlatform.decode(
                    "") + m_nPageSeq);
        } else if (code.equals("")) {
            // Leaves edit mode and reloads the first page with IS_CONFIRM_ALL, not with
            // mIsConfirm, while the read popup label keeps its previous selection.
            m_bEditable = false;
            m_isAllChk = false;
            UtilMethod.setVisibility(mLinearAllDel, View.GONE);
            UtilMethod.setVisibility(mLinearReadEdit, View.VISIBLE);
            requestList(IS_CONFIRM_ALL, mCategorySelection);

        } else if (code.equals("")) {
            // Reloads the first page with IS_CONFIRM_ALL and the current category, without
            // changing edit mode.
            requestList(IS_CONFIRM_ALL, mCategorySelection);

        }
    }

    /**
     * Next-page request, called only from the scroll listener; mIsMore tells the result handler to
     * append. It reads the last row of mArray_msg, which the scroll listener's paging-key check
     * ensures has rows.
     */
    public void requestMoreList() {
        if (mOpenAPI == null) {
            mOpenAPI = new LifeOpenAPI(this);
        }

        // Logs a field of the application's SP info with each next-page request.
        log.error(SHBSharedPlatform.decode("")
                + ((SmailApplication) getActivity().getApplication())
                        .getSPInfo().optString(SPCIRequest.decode("")));

        mIsMore = true;

        try {
            JSONObject data2 = new JSONObject();

            data2.put(SHBSharedPlatform.decode(""), mIsConfirm);
            data2.put(SPCIRequest.decode(""), "");
            data2.put(SHBSharedPlatform.decode(""), "");
            data2.put(SPCIRequest.decode(""),
                    SHBSharedPlatform.decode(""));
            data2.put(SPCIRequest.decode(""), "");
            // The last loaded row's key tells the server where the next page starts.
            data2.put(SHBSharedPlatform.decode(""),
                    mArray_msg.get(mArray_msg.size() - 1)
                            .findString(SPCIRequest.decode(""))
            );
            data2.put(SHBSharedPlatform.decode(""), "");

            mOpenAPI.requestLifeMsgRecieveList(data2);

        } catch (Exception e) {
        }
    }

    /**
     * viewType 2 means there are rows to show; 1 means the no-data panel. The adapter is created
     * once and bound to mArray_msg, and later loads only notify it. The method always ends by
     * releasing connectLock.
     */
    public void setVisibleView() {
        int viewType = 1;
        if (mArray_msg != null && mArray_msg.size() > 0) {
            viewType = 2;
        }
        if (viewType == 2) {
            UtilMethod.setVisibility(mSAlimiLifeList, View.VISIBLE);
            UtilMethod.setVisibility(mNoData, View.GONE);
            // A new adapter is needed after requestList(String,int) or the refresh path has nulled
            // it, because mArray_msg is then a different list.
            if (mAdpater_listMsg == null) {

                mAdpater_listMsg = new MsgBoxListAdapter(getContext(),
                        mArray_msg);

                mSAlimiLifeList.setAdapter(mAdpater_listMsg);
            } else {
                mAdpater_listMsg.notifyDataSetChanged();
            }
        } else {
            // Chooses one of three no-data panels: SP member and member, SP member but not member,
            // or not an SP member.
            UtilMethod.setVisibility(mSAlimiLifeList, View.GONE);
            UtilMethod.setVisibility(mNoData, View.VISIBLE);
            if (mIsSPMemb) {
                if (isLifeMemb) {
                    UtilMethod.setVisibility(
                            mView.findViewById(R.id.salimi_life_member_no_msg),
                            View.VISIBLE);
                    UtilMethod.setVisibility(
                            mView.findViewById(R.id.salimi_life_no_member_no_msg),
                            View.GONE);
                } else {
                    UtilMethod.setVisibility(
                            mView.findViewById(R.id.salimi_life_member_no_msg),
                            View.GONE);
                    UtilMethod.setVisibility(
                            mView.findViewById(R.id.salimi_life_no_member_no_msg),
                            View.VISIBLE);
                }
            } else {
                UtilMethod.setVisibility(
                        mView.findViewById(R.id.salimi_life_no_sp_member_no_msg),
                        View.VISIBLE);
                UtilMethod.setVisibility(
                        mView.findViewById(R.id.salimi_life_member_no_msg),
                        View.GONE);
                UtilMethod.setVisibility(
                        mView.findViewById(R.id.salimi_life_no_member_no_msg),
                        View.GONE);
            }
        }
        connectLock = false;
    }

    /**
     * Sends the checked-row count as a string plus one JSON object per checked row carrying that
     * row's key; for example, two checked rows give a count of "2" and a two-element array. The
     * request is sent even if building the JSON threw.
     */
    private void requestDeleteMsg(DataSet deleteList) {
        int size = deleteList.getSubList().size();

        JSONObject data = new JSONObject();
        JSONArray jsonArray = new JSONArray();
        try {
            data.put(SPCIRequest.decode(""),
                    String.valueOf(size));
            for (int i = 0; i < size; i++) {
                JSONObject mJsonObject = new JSONObject();
                mJsonObject.put(SHBSharedPlatform.decode(""),
                        deleteList.getSubList().get(i).findString(
                                SPCIRequest.decode("")));

                jsonArray.put(mJsonObject);
            }
            data.put(SHBSharedPlatform.decode(""), jsonArray);

        } catch (Exception e) {
        }

        mOpenAPI.requestMsgDelete(data);
    }

    /**
     * Starts a fresh first page for the given read filter and category; nulling mArray_msg and the
     * adapter makes the response take the fresh-list path. categoryPosition indexes
     * mDataSet_category_code, whose entry 0 is the one setCategoryList adds first.
     */
    public void requestList(String Confirm, int categoryPosition) {

        if (mOpenAPI == null) {
            mOpenAPI = new LifeOpenAPI(this);
        }
        try {
            mArray_msg = null;
            mAdpater_listMsg = null;

            JSONObject data = new JSONObject();
            data.put(SHBSharedPlatform.decode(""), Confirm);
            data.put(SPCIRequest.decode(""), "");
            data.put(SHBSharedPlatform.decode(""), "");
            data.put(SPCIRequest.decode(""),
                    mDataSet_category_code.get(categoryPosition));
            data.put(SHBSharedPlatform.decode(""),
                    SPCIRequest.decode(""));
            data.put(SHBSharedPlatform.decode(""), "");
            data.put(SPCIRequest.decode(""), "");
            data.put(SHBSharedPlatform.decode(""), "");

            mOpenAPI.requestLifeMsgRecieveList(data);
        } catch (Exception e) {
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        mSelectItemPosition = position;
        // The position is stored before the branch, so mLifeResultListener can find this row when
        // the detail screen returns.
        if (m_bEditable) {
            String strRead = mArray_msg.get(position).findString(
                    SHBSharedPlatform.decode(""));

            if (strRead != null) {
                if (strRead.equals("")) {
                    mArray_msg.get(position).setData(
                            SPCIRequest.decode(""), "");
                } else {
                    mArray_msg.get(position).setData(
                            SHBSharedPlatform.decode(""), "");
                }

            }
            if (mAdpater_listMsg != null) {
                mAdpater_listMsg.notifyDataSetChanged();
            }

        } else {

            // The row is read from the adapter's list, which is the same list as mArray_msg once
            // setVisibleView has bound it.
            DataSet msgDataSet = ((MsgBoxListAdapter) parent.getAdapter())
                    .getDataList().get(position);
            ((TotalMainActivity) mParent_Activity)
                    .addFragment(new MsgBoxLifeDetailFragment(msgDataSet
                            .findString(SPCIRequest.decode(""))
                            .trim(), mCountListener, mLifeResultListener));

            log.error(SHBSharedPlatform.decode(
                    "") + position);
        }
    }

    /**
     * Sends a first-page request with the current read filter and the category label at the given
     * position (not its code); unlike the other request methods it does not create mOpenAPI when
     * it is null.
     */
    public void requestList(int categoryPosition) {

        try {
            JSONObject data = new JSONObject();
            data.put(SPCIRequest.decode(""),
                    mIsConfirm);
            data.put(SHBSharedPlatform.decode(""),
                    "");
            data.put(SPCIRequest.decode(""), "");
            data.put(SHBSharedPlatform.decode(""),
                    SPCIRequest.decode(""));
            data.put(SHBSharedPlatform.decode(""), "");
            data.put(SPCIRequest.decode(""),
                    mDataSet_category_List.get(categoryPosition));
            data.put(SHBSharedPlatform.decode(""), "");
            data.put(SPCIRequest.decode(""), "");

            mOpenAPI.requestLifeMsgRecieveList(data);
        } catch (Exception e) {
        }
    }

    /**
     * Sets every row's check flag and refreshes the adapter if one exists; it does nothing while
     * there are no rows.
     */
    private void setCheckBoxAll(boolean chk) {
        if (UtilMethod.isNotNull(mArray_msg)) {
            UtilMethod.setCheckItemSetAll(mArray_msg, chk);
            if (UtilMethod.isNotNull(mAdpater_listMsg)) {
                mAdpater_listMsg
                        .notifyDataSetChanged();
            }
        }
    }

    /**
     * Inner class so that rows can read m_bEditable, mArray_msg and mParent_Activity; it draws
     * each message with a date header that appears only where the date changes from the row above.
     */
    public class MsgBoxListAdapter extends BaseListAdapter {

        /**
         * Same list object as the fragment's mArray_msg when the adapter is created in
         * setVisibleView.
         */
        private ArrayList<DataSet> mArray_msgBox;
        private LayoutInflater mInflater = null;
        /**
         * One flag per row, sized at construction and left null for an empty list; only initCheck
         * and allCheck use it, while rows draw their checkbox from a flag stored in each DataSet.
         */
        private boolean[] mArray_msgCheck;
        private ImageLoader mImageLoader;
        private DisplayImageOptions mOption;

        @SuppressWarnings("unchecked")
        public MsgBoxListAdapter(Context context,
                ArrayList<DataSet> arrayList_msg) {

            // DataSet으로 받은 arrayList_msg를 넣어줘야 함.

            super(context, arrayList_msg);

            this.mArray_msgBox = arrayList_msg;

            if (arrayList_msg.size() > 0) {
                this.mArray_msgCheck = new boolean[arrayList_msg.size()];
            }
            mInflater = LayoutInflater.from(context);
            mImageLoader = ImageLoader.getInstance();
            // Image-loader options come from the application through the parent activity, so
            // onAttach must have run before the adapter is built.
            mOption = ((SmailApplication) mParent_Activity.getApplication())
                    .getImageLoaderOption();
        }

        public void setImageLoaderInit() {
        }

        public void initCheck() {

            if (mArray_msgCheck == null) {
                return;
            }

            for (int i = 0; i < mArray_msgCheck.length; i++) {
                mArray_msgCheck[i] = false;
            }
        }

        @Override
        public int getCount() {
            return mArray_msgBox.size();
        }

        /**
         * Walks the fragment's mArray_msg, skips null rows, and adds one child DataSet holding the
         * key of each row whose check flag matches.
         */
        public DataSet getDeleteList() {
            DataSet dataSet = new DataSet(ResourceUtil.decode(""));
            for (DataSet tempDataSet : mArray_msg) {

                if (tempDataSet != null) {

                    if (tempDataSet
                            .findString(StateManager.decode(""))
                            .equals("")) {

                        DataSet delDataSet = new DataSet();

                        delDataSet.addData(
                                ResourceUtil.decode(""),
                                tempDataSet.findString(StateManager.decode("")));

                        dataSet.addData(delDataSet);
                    }
                }
            }
            return dataSet;
        }

        /**
         * Sets every flag in mArray_msgCheck and redraws; the checkbox images are not driven by
         * this array.
         */
        public void allCheck(boolean isCheck) {
            if (mArray_msgCheck == null) {
                return;
            }

            for (int i = 0; i < mArray_msgCheck.length; i++) {
                mArray_msgCheck[i] = isCheck;
            }
            notifyDataSetChanged();
        }

        /**
         * Rows are recycled, so every visibility and text is set on each call to avoid showing a
         * previous row's state.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            if (view == null) {
                view = mInflater.inflate(R.layout.salimi_msgbox_listraw,
                        parent, false);
            }
            DataSet dataSet = mArray_msgBox.get(position);
            // The first eight characters of the row's timestamp are its date part; a header is
            // shown only where that part changes.
            String date = mArray_msgBox.get(position).findString(
                    ResourceUtil
                            .decode(""))
                    .substring(0, 8);
            // 날짜 포멧으로 변환
            UtilMethod.setText(
                    ViewHolder.get(view,
                            R.id.TextView_Timeline_Date),
                    StringUtil.dateForm(
                            date,
                            StateManager
                                    .decode("")));

            // The first row always shows its date header and divider.
            if (position == 0) {
                // 첫번째 날짜는 무조건 셋팅
                UtilMethod.setVisibility(
                        ViewHolder.get(view,
                                R.id.TextView_Timeline_Date), View.VISIBLE);

                UtilMethod.setVisibility(ViewHolder.get(view,
                        R.id.header_divider), View.VISIBLE);
            } else {
                // 이전날짜와 비교해서 변경점 확인
                String beforeDate = mArray_msgBox.get(position - 1).findString(
                        ResourceUtil
                                .decode(""))
                        .substring(0, 8);
                // Both date parts are compared as integers, so rows from the same day share one
                // header and the header reappears where the date changes.
                if (UtilMethod.isNotNull(date)
                        && UtilMethod.isNotNull(beforeDate)) {
                    // 숫자형으로 변환하여 숫자 크기 비교
                    if (Integer.parseInt(date) == Integer.parseInt(beforeDate)) {
                        // 이전날짜와 같을경우 날짜 라인 없애줌
                        UtilMethod
                                .setVisibility(
                                        ViewHolder
                                                .get(view,
                                                        R.id.TextView_Timeline_Date),
                                        View.GONE);

                        UtilMethod.setVisibility(
                                ViewHolder.get(view, R.id.header_divider),
                                View.GONE);

                    } else {
                        // 달라졌으면 날짜 셋팅
                        UtilMethod
                                .setVisibility(
                                        ViewHolder
                                                .get(view,
                                                        R.id.TextView_Timeline_Date),
                                        View.VISIBLE);

                        UtilMethod.setVisibility(
                                ViewHolder.get(view, R.id.header_divider),
                                View.VISIBLE);
                    }
                }
            }

            // Characters at offsets 8 to 11 of the same timestamp are taken as the row's
            // four-character time part.
            String createTime = dataSet
                    .findString(StateManager.decode(""))
                    .substring(8, 12);

            if (UtilMethod.isNotNull(createTime) && createTime.length() == 6) {
                // 초가 있는 경우 앞의 시간과 분만 잘라 씀
                createTime = createTime.substring(0, 4);
            }

            // Edit mode hides the normal row and shows the delete row, whose checkbox image and
            // description follow the row's check flag.
            if (m_bEditable) {

                UtilMethod.setVisibility(
                        ViewHolder.get(view, R.id.bcil_listview_item),
                        View.GONE);
                UtilMethod.setVisibility(
                        ViewHolder.get(view, R.id.delete_listview_item),
                        View.VISIBLE);

                ImageView checkBox = (ImageView) ViewHolder.get(view,
                        R.id.delete_msgbox_check_img);
                String isRead = mArray_msg.get(position).findString(
                        ResourceUtil
                                .decode(""));
                if (UtilMethod.isNotNull(isRead)) {
                    if (isRead.equals("")) {
                        checkBox.setBackgroundResource(R.drawable.chkbox_checked);
                        checkBox.setContentDescription(StateManager
                                .decode(""));
                    } else {
                        checkBox.setBackgroundResource(R.drawable.chkbox_normal);
                        checkBox.setContentDescription(ResourceUtil.decode(""));
                    }
                }

                ((TextView) ViewHolder.get(view, R.id.delete_msgbox_section_title))
                        .setText(dataSet.findString(
                                StateManager.decode(""))
                                .trim());

                UtilMethod.setText(
                        ViewHolder.get(view,
                                R.id.delete_msgbox_list_title),
                        dataSet.findString(
                                ResourceUtil.decode(""))
                                .trim());

                UtilMethod.setText(
                        ViewHolder.get(view,
                                R.id.bcil_msgbox_list_time_del),
                        StringUtil.timeForm(
                                createTime,
                                StateManager
                                        .decode("")));
            } else {
                // Normal mode shows the regular row, with a read marker that is visible or
                // invisible depending on the row's read field.
                UtilMethod.setVisibility(
                        ViewHolder.get(view, R.id.bcil_listview_item),
                        View.VISIBLE);
                UtilMethod.setVisibility(
                        ViewHolder.get(view, R.id.delete_listview_item),
                        View.GONE);
                String isRead = dataSet.findString(ResourceUtil.decode(""));
                if (UtilMethod.isNotNull(isRead)) {
                    if (!isRead
                            .equals(StateManager.decode(""))) {
                        ViewHolder.get(view, R.id.bcil_msgbox_list_read)
                                .setVisibility(View.VISIBLE);
                    } else {
                        ViewHolder.get(view, R.id.bcil_msgbox_list_read)
                                .setVisibility(View.INVISIBLE);
                    }
                }

                ((TextView) ViewHolder.get(view, R.id.bcil_msgbox_section_title))
                        .setText(dataSet.findString(
                                ResourceUtil.decode(""))
                                .trim());
                UtilMethod.setText(
                        ViewHolder.get(view,
                                R.id.bcil_msgbox_list_title),
                        dataSet.findString(
                                StateManager.decode(""))
                                .trim());
                UtilMethod.setText(
                        ViewHolder.get(view,
                                R.id.bcil_msgbox_list_time),
                        StringUtil.timeForm(
                                createTime,
                                ResourceUtil
                                        .decode("")));
            }

            // Builds the row's accessibility description from two of its fields and a read-state
            // word.
            String read = isRead.equals("") ? StateManager.decode("") : ResourceUtil.decode("");

            view.setContentDescription(StateManager.decode("")
                    + dataSet.findString(ResourceUtil.decode(""))
                    + StateManager.decode("")
                    + dataSet.findString(ResourceUtil.decode("")) + read
            );
            return view;
        }

    }

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction transaction,
            CXTransactionException exception) {

        log.error(SPCIRequest.decode(""));
        try {
            String responseCode = mOpenAPI.getParsingData(transaction)
                    .findData("").findString("");
            String responseMsg = mOpenAPI.getParsingData(transaction)
                    .findData("")
                    .findString(SHBSharedPlatform.decode(""));

            alert.showCustomAlert(SPCIRequest.decode(""),
                    responseCode + SHBSharedPlatform.decode("")
                            + responseMsg + SPCIRequest.decode(""));

        } catch (Exception e) {
        }

        MsgBoxFragment.mMessageId = null;
        setVisibleView();
    }

    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
        log.error(SHBSharedPlatform.decode(""));

    }

    @Override
    public void onPageSelected() {
        super.onPageSelected();
        log.error(SHBSharedPlatform.decode(""));
        log.error(SPCIRequest.decode(
                "") + MsgBoxFragment.mMessageId);
        requestList();
    }

    /**
     * Sends an empty JSON body; the response branch that reloads the list after this kind of
     * change redraws the rows.
     */
    private void requestAllRead() {
        mOpenAPI.requestMsgAllRead(new JSONObject());
    }

    /**
     * Rebuilds the read popup labels from isRead, enables the read spinner, and restores the label
     * of the current selection.
     */
    private void setIsReadList() {
        mData_IsRead_List = new ArrayList<String>();
        mData_IsRead_List.add(isRead[0]);
        mData_IsRead_List.add(isRead[1]);
        mData_IsRead_List.add(isRead[2]);

        mMsgBoxIsRead.setOnClickListener(this);
        mMsgBoxIsRead.setText(mData_IsRead_List.get(mCategoryIsReadSelection));
    }

    /**
     * Builds the category lists only while mDataSet_category is null, so later category responses
     * only refresh the spinner text. For example, three categories give four-entry lists, and
     * position 2 maps to the second category.
     */
    private void setCategoryList(DataSet dataSet) {

        if (mDataSet_category == null) {
            ArrayList<DataSet> dataSets = dataSet.findData("")
                    .findData(SPCIRequest.decode(""))
                    .findData(SHBSharedPlatform.decode(""))
                    .getSubList();

            mDataSet_category = new DataSet(SPCIRequest.decode(""));
            mDataSet_category
                    .addData(
                            "",
                            SHBSharedPlatform.decode(""));

            mDataSet_category_List = new ArrayList<String>();
            mDataSet_category_code = new ArrayList<String>();
            // Entry 0 is added before the loop so that popup positions line up with the code list.
            mDataSet_category_code.add("");
            mDataSet_category_List.add(SPCIRequest.decode(""));

            for (DataSet categorydataSet : dataSets) {
                mDataSet_category.addData(
                        "",
                        categorydataSet
                                .findString(SHBSharedPlatform
                                        .decode("")));
                mDataSet_category_code.add(categorydataSet
                        .findString(SPCIRequest.decode("")));

                mDataSet_category_List.add(categorydataSet.findString(SHBSharedPlatform.decode("")));
            }
        }

        mMsgBoxCategory.setText(mDataSet_category_List
                .get(mCategorySelection));
        mMsgBoxCategory.setOnClickListener(this);
    }

    /**
     * Called by the detail screen with the message id it showed; if that id matches the row at
     * mSelectItemPosition, the row's read field is set and the list is redrawn.
     */
    private OnFragmentResultListener mLifeResultListener = new OnFragmentResultListener() {

        @Override
        public void onResult(Object... object) {
            String object_ = "";
            // With a null first argument object_ stays empty, so the comparison below runs against
            // an empty id.
            if (object[0] != null) {
                object_ = object[0]
                        .toString();

                log.error(
                        StateManager.decode("") + object_);
            }

            if (mArray_msg.get(mSelectItemPosition)
                    .findString(KakaoUtil.decode(""))
                    .trim().equals(object_)) {
                log.error(
                        StateManager.decode("") +
                                mArray_msg
                                        .get(mSelectItemPosition)
                                        .findString(KakaoUtil.decode("")));
                log.error(
                        StateManager.decode("") +
                                mArray_msg
                                        .get(mSelectItemPosition)
                                        .findString(KakaoUtil.decode("")));
                // The read field is written only when it differs, so a row that is already read is
                // left as it is.
                if (!mArray_msg.get(mSelectItemPosition)
                        .findString(
                                StateManager.decode(""))
                        .equals(KakaoUtil.decode(
                                ""))) {
                    mArray_msg.get(mSelectItemPosition)
                            .setData(
                                    StateManager.decode(""),
                                    KakaoUtil.decode(
                                            ""));
                }
            }

            // The redraw is skipped when no adapter exists, for example after
            // requestList(String,int) has nulled it.
            if (mAdpater_listMsg != null) {
                log.error(StateManager.decode(""));
                mAdpater_listMsg.notifyDataSetChanged();
            }
        }
    };

}
