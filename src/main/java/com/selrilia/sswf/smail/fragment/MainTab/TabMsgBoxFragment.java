/*
 * Shows the message box tab: a server-backed list of messages loaded in pages, a filter bar for
 * category and confirm state, an edit mode for picking messages to delete, and an "all read"
 * action. onCreateView wires the views and sends the first list request. requestMsgBoxList is the
 * one loading path. Its success callback either replaces or extends mArray_msg, the JSON array
 * that both this fragment and the inner MsgBoxListAdapter read and write. Scrolling near the end
 * asks for the next page under connectLock, so a second page request is not sent while one is
 * pending. Read, delete, search and detail-screen results all finish by calling requestMsgBoxList
 * again, which also reports counts to mCountListener.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.support.SpInfoKeys;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.CustomCheckBoxManager;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.LibDipConverter;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.ModelDate;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.UtilSystem;
import com.selrilia.sswf.smail.Util.View.HelperListTopButton;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.fragment.sidemenu.SetMsgBox.SetMsgboxFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.SPCIRequest;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment is its own click listener for the bar buttons, its own item listener for the list,
 * and the result listener handed to the detail fragment, so all of these routes go through the
 * methods below.
 */
public class TabMsgBoxFragment extends SmailBaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, OnFragmentResultListener {

    // UI
    private View mView;
    /**
     * Back-to-top helper. onScroll feeds it the list position, and setVisibleView hides it
     * whenever the list itself is hidden.
     */
    private HelperListTopButton mHelperListTopBtn;

    /**
     * Its Boolean tag records whether the filter bar is open (true) or closed (false). onClick
     * reads this tag to toggle, and isVisibleCategoryBar keeps the tag in step with the
     * visibility.
     */
    private LinearLayout mButton_SearchBar; //카테고리 버튼
    private LinearLayout mLayout_categoryBar;
    private ImageButton mButton_category;
    private Button mButton_allRead, mButton_edit;

    private TextView mTextViewOrderType, mTextViewOrderConfirm, mTextViewSearchCount;
    private LinearLayout mLinearOrderType, mLinearOrdeConfirm, mLinearSearchCount;

    private LinearLayout mLayout_editBar;
    private LinearLayout mLinearChkBoxAll;
    private CustomCheckBoxManager mCheckBox_All;
    private LinearLayout mButton_cancel, mButton_delete;
    private Button mButton_Search;
    private ListView mList_msg;
    private LinearLayout mNoData, mLinearNoDataSearch;
    private LinearLayout mButtonNodata;

    //data
    private FragmentActivity mParent_Activity;
    /**
     * The list currently on screen. The same instance is handed to MsgBoxListAdapter, so pages
     * appended here appear after notifyDataSetChanged. Each message's check flag is stored inside
     * its own JSON object rather than in a separate array.
     */
    private JSONArray mArray_msg;
    /**
     * Built once, from the first successful list response. While it is null, the category picker
     * shows a toast instead of a dialog.
     */
    private DataSet mDataSet_category = null;
    /**
     * Filled in the same loop as mDataSet_category, with one code per server category in response
     * order. mDataSet_category also holds one extra entry that is added before that loop.
     */
    private ArrayList<String> mArray_categoryCode = new ArrayList<>();
    /**
     * Sent as the category field on every list request. It changes only when the user picks an
     * entry in the category dialog.
     */
    private String m_strCurrentCategory = ""; // 현재 카테고리
    private MsgBoxListAdapter mAdpater_listMsg;
    /**
     * Read by the adapter's getView to decide whether to show checkboxes, and by onItemClick to
     * choose between opening the detail screen and toggling a check.
     */
    private boolean m_bEditable = false; // 편집모드

    /**
     * The option passed to requestMsgBoxList. REQUEST_MSG_ORDER_CONFIRM and REQUEST_START_LIST
     * rebuild the list from the response, and REQUEST_MORE_LIST appends to it.
     */
    private static final int REQUEST_MSG_ORDER_CONFIRM = 3;
    private static final int REQUEST_START_LIST = 4;
    private static final int REQUEST_MORE_LIST = 5;

    /**
     * Page cursor taken from each list response. When it is empty, onScroll stops asking for more
     * pages and no page field is sent.
     */
    private String m_nPageSeq = ""; //현재페이지
    /**
     * Set in onScroll just before a REQUEST_MORE_LIST is sent, and cleared once a list response
     * has been processed, so repeated scroll callbacks do not stack page requests.
     */
    private boolean connectLock = false; //데이터가 올때 까지 추가 요청 불가.

    /**
     * Confirm-filter values chosen in the confirm dialog and stored in mIsConfirm.
     */
    private static String IS_CONFIRM_YES = "";
    private static String IS_CONFIRM_NO = "";
    private static String IS_CONFIRM_ALL = "";

    /**
     * The confirm filter sent with searches and refreshes. requestMsgBoxList adds it to the
     * request only when it is non-empty.
     */
    private String mIsConfirm = IS_CONFIRM_ALL;

    /**
     * Set by the Search button. While it is true, rebuilt lists show the result count, and an
     * empty result shows the no-search-result view instead of the settings prompt.
     */
    private boolean mIsSearch = false;
    private String mMessageId = null;
    private Context mContext = null;

    /**
     * Receives the read and total counts after each list response. It is also passed on to the
     * detail fragment when a pending message is reopened.
     */
    private OnFragmentResultListener mCountListener;

    public TabMsgBoxFragment() {
    }

    /**
     * Stores the count listener and a message id for later use. The no-argument constructor leaves
     * both null, so counts are then not reported.
     */
    public TabMsgBoxFragment(OnFragmentResultListener listener, String messageID) {
        this.mCountListener = listener;
        this.mMessageId = messageID;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        log.debug(UtilSystem.decode(""));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
        log.debug(UtilSystem.decode(""));
        super.onAttach(activity);
        // The host is kept as a FragmentActivity, but navigation later casts it to
        // TotalMainActivity for addFragment and replaceFragment, so the host must be that type.
        mParent_Activity = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // When the host still needs a permission check, no view is returned. In that case none of
        // the view fields below are set and no request is sent.
        if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck()) {
            return null;
        }
        mContext = getContext();
        // Inflated with a null parent, so the root's layout parameters from the XML are not
        // resolved against the container.
        mView = inflater.inflate(R.layout.smail_tab_msgbox_fragment, null);

        // An empty listener still makes the root clickable, so touches on blank areas are consumed
        // here instead of reaching views behind this fragment.
        mView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 아무 동작도 하지 않기 위해 빈칸 리스너 등록
            }
        });

        mLayout_categoryBar = (LinearLayout) mView.findViewById(R.id.smail_tab_msgbox_categorybar);
        mButton_category = (ImageButton) mView.findViewById(R.id.smail_tab_msgbox_btn_category);
        mButton_category.setContentDescription(ErrorManager.decode(""));
        mButton_category.setOnClickListener(this);
        mButton_allRead = (Button) mView.findViewById(R.id.smail_tab_msgbox_btn_all_read);
        mButton_allRead.setOnClickListener(this);
        mButton_edit = (Button) mView.findViewById(R.id.smail_tab_msgbox_btn_edit);
        mButton_edit.setOnClickListener(this);

        mButton_SearchBar = (LinearLayout) mView.findViewById(R.id.smail_tab_msgbox_search_bar);
        mButton_SearchBar.setOnClickListener(this);
        // The tag must start as a Boolean because onClick casts it without a null check. The
        // filter bar starts closed to match.
        mButton_SearchBar.setTag(false);
        mButton_SearchBar.setVisibility(View.GONE); //카테고리 기본 비활성화

        // 검색 필터  기본 설정
        mLinearOrderType = (LinearLayout) mView.findViewById(R.id.Linear_Order_Type);
        mLinearOrderType.setOnClickListener(this);
        mTextViewOrderType = (TextView) mView.findViewById(R.id.TextView_Label_Type);
        mLinearOrdeConfirm = (LinearLayout) mView.findViewById(R.id.Linear_Order_Confirm);
        mLinearOrdeConfirm.setOnClickListener(this);
        mTextViewOrderConfirm = (TextView) mView.findViewById(R.id.TextView_Label_Is_Confirm);

        mLayout_editBar = (LinearLayout) mView.findViewById(R.id.smail_tab_msgbox_editbar);

        mLinearChkBoxAll = (LinearLayout) mView.findViewById(R.id.smail_tab_msgbox_check_all);
        // The select-all control wraps its layout. Its callback reports which point was tapped,
        // and the handler below turns that into checking or clearing every row.
        mCheckBox_All = new CustomCheckBoxManager(mLinearChkBoxAll);
        mCheckBox_All.setOnClickCheckPointListener(new CustomCheckBoxManager.OnClickCheckPointListener() {
            @Override
            public void onClickCheckPoint(int pointNum) {
                // Point 1 sets every message's flag in mArray_msg, and any other point clears
                // them. The adapter then redraws so each row's checkbox follows its flag.
                if (pointNum == 1)
                    UtilMethod.setCheckItemSetAll(mArray_msg, true);
                else
                    UtilMethod.setCheckItemSetAll(mArray_msg, false);

                mAdpater_listMsg.notifyDataSetChanged();
            }
        });
        mButton_cancel = (LinearLayout) mView.findViewById(R.id.smail_tab_msgbox_btn_cancel);
        mButton_cancel.setOnClickListener(this);
        mButton_delete = (LinearLayout) mView.findViewById(R.id.smail_tab_msgbox_btn_delete);
        mButton_delete.setOnClickListener(this);

        mButton_Search = (Button) mView.findViewById(R.id.Button_Search);
        mButton_Search.setOnClickListener(this);

        mList_msg = (ListView) mView.findViewById(R.id.smail_tab_msgbox_list);
        mList_msg.setDivider(null);
        mList_msg.setOnItemClickListener(this);
        mList_msg.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Back To Top 버튼 설정
                if (mHelperListTopBtn != null)
                    mHelperListTopBtn.observerListPosition(firstVisibleItem, visibleItemCount);

                // 무한 스크롤 추가
                log.error(DrawItemManager.decryptString("") + firstVisibleItem + SpInfoKeys.decode("")
                        + visibleItemCount + DrawItemManager.decryptString("") + totalItemCount);
                // These early returns stop paging while a request is pending, or when the last
                // response gave no page cursor.
                if (connectLock) return;
                if (m_nPageSeq.equals("")) return;
                // This fires when fewer than seven rows remain beyond the first visible one. For
                // example, with 20 rows loaded and row 14 at the top, 20 - 14 = 6, so the next
                // page is requested.
                if (totalItemCount - firstVisibleItem < 7) {
                    //리스트 끝에 가까워 졌을때 추가 요청 함.
                    connectLock = true;
                    // The confirm argument is empty here, so requestMsgBoxList leaves the confirm
                    // field out of the page request.
                    requestMsgBoxList(m_strCurrentCategory, "", REQUEST_MORE_LIST);
                }
            }
        });

        // Created after the scroll listener is attached, which is why onScroll checks it for null
        // before use.
        mHelperListTopBtn = new HelperListTopButton(getContext(), mView, mList_msg);

        mNoData = (LinearLayout) mView.findViewById(R.id.Linear_Nodata);
        mButtonNodata = (LinearLayout) mNoData.findViewById(R.id.Lienar_Confirm_Button);
        mButtonNodata.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // 설정 화면으로 이동
                ((TotalMainActivity) mParent_Activity).replaceFragment(new SetMsgboxFragment());

            }
        });

        TextView nodata = (TextView) mNoData.findViewById(R.id.TextView_Nodata_Desc);
        // Colours one piece of the description text with a colour given by the last argument.
        UtilMethod.setTextSpanColor(nodata,
                getString(R.string.msgbox_label_nodata_desc),
                getString(R.string.msgbox_label_nodata_desc_color_piece),
                UtilSystem.decode(""));

        View nodatabutton = mButtonNodata.findViewById(R.id.TextView_Label_Confirm);
        UtilMethod.setText(nodatabutton, getString(R.string.msgbox_label_nodata_button));

        // 리스트 기본으로 보여주기
        setVisibleView(2);
        mLinearSearchCount = (LinearLayout) mView.findViewById(R.id.Linear_Search_Count);
        mTextViewSearchCount = (TextView) mView.findViewById(R.id.TextView_Search_Count);
        mLinearNoDataSearch = (LinearLayout) mView.findViewById(R.id.Linear_NodataSearch);

        // Each new view starts outside edit mode with the edit bar hidden and the category bar
        // shown.
        m_bEditable = false;
        setEditMsg(m_bEditable);
        // If categories were loaded by an earlier view of this same fragment, the chosen category
        // is kept. Otherwise the request is sent with no category.
        if (mDataSet_category == null) {
            m_strCurrentCategory = "";
        }
        // Clearing the page cursor blocks infinite scroll until the first response provides a new
        // one.
        m_nPageSeq = "";

        requestMsgBoxList(m_strCurrentCategory, "", REQUEST_START_LIST);

        return mView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.smail_tab_msgbox_btn_category:
                // 편집모드였다면 해제
                if (m_bEditable) setEditMsg(false);

                // A true tag means the bar is open, so this click closes it, and otherwise opens
                // it. The search count follows the bar only after a search has been run.
                if ((Boolean) mButton_SearchBar.getTag() == true) {
                    if(mIsSearch) setVisibleSearchCount(false);
                    isVisibleCategoryBar(false);
                } else {
                    if(mIsSearch) setVisibleSearchCount(true);
                    isVisibleCategoryBar(true);
                }
                break;
            case R.id.smail_tab_msgbox_btn_all_read:
                requestAllRead();
                break;
            case R.id.smail_tab_msgbox_btn_edit:
                // 편집모드로 전환
                isVisibleCategoryBar(false);
                // Edit mode is entered only when at least one row is listed. initCheck resets the
                // adapter's own boolean array, not the per-message flags in mArray_msg.
                if (mAdpater_listMsg != null && mAdpater_listMsg.getCount() >= 1) {
                    mAdpater_listMsg.initCheck();
                    setEditMsg(true);
                } else {
                    Toast.makeText(getContext(),
                            UtilSystem.decode(""), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.smail_tab_msgbox_btn_cancel:
                // 편집모드 에서 취소 버튼 누를 때 상태 초기화
                mCheckBox_All.setCheckBox(mLinearChkBoxAll, 0);
                setEditMsg(false);
                setCheckBoxAll(false);
                mButton_category.setImageResource(R.drawable.selector_msgbox_search_close);
                mButton_category.setContentDescription(ErrorManager.decode(""));
                break;
            case R.id.smail_tab_msgbox_btn_delete:
                // 선택된 항목이 없으면 안내
                if (mAdpater_listMsg.getDeleteList().length() <= 0) {
                    Toast.makeText(getContext(),
                            ErrorManager.decode(""), Toast.LENGTH_SHORT).show();
                    return;
                }

                // The delete list is gathered again when the user confirms, so it reflects the
                // checks at that moment. Choosing cancel does nothing.
                LibPopup.getInstance().CreateConfirmCancle(getContext(), getString(R.string.popup_title_info), UtilSystem.decode(""), new LibPopup.IPopup2ButtonListener() {

                    @Override
                    public void onClickPositive() {
                        JSONArray arrayDelete = null;
                        arrayDelete = mAdpater_listMsg.getDeleteList();
                        // 서버에 삭제 요청
                        requestDeleteMsg(arrayDelete);
                    }

                    @Override
                    public void onClickNegative() {
                    }
                });

                break;
            case R.id.Button_Search:
                // Runs the list request with the current category and confirm filter and rebuilds
                // the list. From now on, results are shown as search results.
                mIsSearch = true;
                requestMsgBoxList(m_strCurrentCategory, mIsConfirm, REQUEST_MSG_ORDER_CONFIRM);

                break;
            case R.id.Linear_Order_Type:
                // The category dialog needs the categories that the first list response fills in.
                if (UtilMethod.isNotNull(mDataSet_category)) {
                    alert.showCustListAlert(ErrorManager.decode(""), mDataSet_category, new AdapterView.OnItemClickListener() {

                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            // The label comes from the chosen dialog entry. Picking only updates
                            // the filter state, and it is applied on the next search or refresh.
                            mTextViewOrderType.setText(((DataSet) parent.getAdapter().getItem(position)).findString(""));
                            // position 이 1 부터 시작이라
                            m_strCurrentCategory = mArray_categoryCode.get(position - 1);
                        }
                    });
                } else {
                    Toast.makeText(getContext(),
                            UtilSystem.decode(""), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.Linear_Order_Confirm:
                // The order of these three entries fixes the positions the handler below checks
                // for.
                DataSet ds = new DataSet();
                ds.addData("", getString(R.string.smail_tab_msgbox_label_confirm_plus_not_confirm));
                ds.addData("", getString(R.string.smail_tab_msgbox_label_confirm));
                ds.addData("", getString(R.string.smail_tab_msgbox_label_not_confirm));

                alert.showCustListAlert(ErrorManager.decode(""), ds, new AdapterView.OnItemClickListener() {

                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Position 2 selects confirmed and position 3 selects not confirmed. Any
                        // other position, including the first entry, selects all. Only the state
                        // and the label change here, and the request goes out on the next search.
                        switch (position) {
                            case 2:
                                mIsConfirm = IS_CONFIRM_YES;
                                if (UtilMethod.isNotNull(mTextViewOrderConfirm)) UtilMethod.setText(mTextViewOrderConfirm, getString(R.string.smail_tab_msgbox_label_confirm));
                                break;
                            case 3:
                                mIsConfirm = IS_CONFIRM_NO;
                                if (UtilMethod.isNotNull(mTextViewOrderConfirm)) UtilMethod.setText(mTextViewOrderConfirm, getString(R.string.smail_tab_msgbox_label_not_confirm));
                                break;
                            default:
                                mIsConfirm = IS_CONFIRM_ALL;
                                if (UtilMethod.isNotNull(mTextViewOrderConfirm)) UtilMethod.setText(mTextViewOrderConfirm, getString(R.string.smail_tab_msgbox_label_confirm_plus_not_confirm));
                                break;
                        }
                    }
                });
                break;
        }
    }

    /**
     * This and the following lifecycle overrides only log and delegate to the superclass.
     */
    @Override
    public void onResume() {
        log.debug(ErrorManager.decode(""));
        super.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log.debug(UtilSystem.decode(""));
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
        log.debug(ErrorManager.decode(""));
        super.onInflate(activity, attrs, savedInstanceState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        log.debug(ErrorManager.decode(""));
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onStart() {
        log.debug(ErrorManager.decode(""));
        super.onStart();
    }

    @Override
    public void onPause() {
        log.debug(UtilSystem.decode(""));
        super.onPause();
    }

    @Override
    public void onStop() {
        log.debug(ErrorManager.decode(""));
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        log.debug(ErrorManager.decode(""));
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        log.debug(UtilSystem.decode(""));
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        log.debug(ErrorManager.decode(""));
        super.onDetach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        log.debug(UtilSystem.decode(""));
        super.onSaveInstanceState(outState);
    }

    /**
     * Asks the server to mark every message read. The request is a head with a system code plus a
     * body of common and login parameters, posted to the shared endpoint. On success the first
     * page is reloaded, a failure response is ignored, and a JSONException while building the
     * request is only printed.
     */
    private void requestAllRead() {
        try {
            JSONObject head = new JSONObject();
            // 시스템 코드
            head.put(UtilSystem.decode(""), ErrorManager.decode(""));
            JSONObject before = new JSONObject();
            LoginUtils.addAndroidCommonParams(before, getContext());
            LoginUtils.addLoginAfterParams(before, getLoginInfo());

            JSONObject totalObject = new JSONObject();
            // Every request in this fragment uses the same envelope: a head object and a body
            // object under two keys.
            totalObject.put("", head);
            totalObject.put("", before);

            DataRequest request = new DataRequest();
            request.setRequestListener(new DataRequestListener() {

                @Override
                public Context getContext() {
                    return mContext;
                }

                @Override
                public void onSuccessDataService(JSONObject jsonData) {
                    requestMsgBoxList(m_strCurrentCategory, "", REQUEST_START_LIST);
                }

                @Override
                public void onFailDataService(JSONObject jsonData) {
                }
            });
            request.requestJson(SmailConst.getNEXTURL(), totalObject);

        } catch (JSONException e) {
            System.out.println(UtilSystem.decode(""));
        }
    }

    private void requestDeleteMsg(JSONArray arrayDelete) {
        // Nothing is sent for a null list. getDeleteList itself returns an empty array rather than
        // null.
        if(arrayDelete==null) return;
        try {
            JSONObject head = new JSONObject();
            // 시스템 코드
            head.put(UtilSystem.decode(""), ErrorManager.decode(""));
            JSONObject body = new JSONObject();
            LoginUtils.addAndroidCommonParams(body, getContext());
            LoginUtils.addLoginAfterParams(body, getLoginInfo());
            // The body carries the number of entries followed by the entries themselves.
            body.put(UtilSystem.decode(""), arrayDelete.length());
            body.put(ErrorManager.decode(""), arrayDelete);

            JSONObject totalObject = new JSONObject();
            totalObject.put("", head);
            totalObject.put("", body);

            DataRequest request = new DataRequest();
            request.setRequestListener(new DataRequestListener() {

                @Override
                public Context getContext() {
                    return mContext;
                }

                @Override
                public void onSuccessDataService(JSONObject jsonData) {
                    // After a delete succeeds, the first page is requested, and then the selection
                    // UI is reset on the current array. The reload is asynchronous, so the list is
                    // rebuilt when its response arrives.
                    requestMsgBoxList(m_strCurrentCategory, "", REQUEST_START_LIST);
                    mCheckBox_All.setCheckBox(mLinearChkBoxAll, 0);
                    setCheckBoxAll(false);
                    setEditMsg(false);
                }

                @Override
                public void onFailDataService(JSONObject jsonData) {
                }
            });

            request.requestJson(SmailConst.getNEXTURL(), totalObject);

        } catch (JSONException e) {
            System.out.println(UtilSystem.decode(""));
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        try {
            if (!m_bEditable) {//편집모드 아닐 때,
                JSONObject message = null;
                MsgBoxListAdapter adapter = (MsgBoxListAdapter) parent.getAdapter();
                // Rows are read through the adapter's data list, which is the same array the
                // fragment holds.
                message = adapter.getDataList().getJSONObject(position);

                ((TotalMainActivity) mParent_Activity).addFragment(new MsgBoxAcntDetailFragment(message
                        .optString(ErrorManager.decode("")), TabMsgBoxFragment.this));

                log.error(new StringBuilder().insert(0,UtilSystem.decode("")).append(position).toString());

                // 조회시 읽음 표시용 데이터 한개 강제변경 처리
                message.put(ErrorManager.decode(""), "");

                if(mAdpater_listMsg!=null){
                    mAdpater_listMsg.setImageLoaderInit();
                    mAdpater_listMsg.notifyDataSetChanged();
                }

                // Refreshes with the current filters. The response rebuilds the list, which also
                // brings in the server's read state.
                requestMsgBoxList(m_strCurrentCategory, mIsConfirm, REQUEST_MSG_ORDER_CONFIRM);

            } else { // 편집모드일 때
                // Reads the tapped row's check flag, writes it back according to its current
                // value, then redraws so the checkbox image follows.
                String checkStr = mArray_msg.optJSONObject(position).optString(UtilSystem.decode(""));

                if (checkStr != null) {
                    if (checkStr.equals("")) {
                        mArray_msg.optJSONObject(position).put(ErrorManager.decode(""), "");
                    } else {
                        mArray_msg.optJSONObject(position).put(UtilSystem.decode(""), "");
                    }
                }
                if (mAdpater_listMsg != null)
                    mAdpater_listMsg.notifyDataSetChanged();
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Sets or clears every message's check flag and redraws. It does nothing before the first list
     * has arrived.
     */
    private void setCheckBoxAll(boolean isChecked) {
        if (UtilMethod.isNotNull(mArray_msg)) {
            UtilMethod.setCheckItemSetAll(mArray_msg, isChecked);
            if (UtilMethod.isNotNull(mAdpater_listMsg))
                mAdpater_listMsg.notifyDataSetChanged();
        }
    }

    /**
     * Builds the list request from the category, an optional confirm filter and, for
     * REQUEST_MORE_LIST, the page cursor. The success callback stores categories, the cursor and
     * counts, then replaces or appends to mArray_msg depending on option. A JSONException while
     * parsing skips the rest of the handler, and a failure response is ignored.
     */
    private void requestMsgBoxList(String category, final String isConfirm, final int option) {
        try {
            JSONObject head = new JSONObject();
            head.put(UtilSystem.decode(""), ErrorManager.decode(""));

            JSONObject body = new JSONObject();
            LoginUtils.addAndroidCommonParams(body, getContext());
            LoginUtils.addLoginAfterParams(body, getLoginInfo());

            body.put(UtilSystem.decode(""), category);
            // A page field is added only for scroll paging with a known cursor. Start and search
            // requests leave it out and get the first page.
            if (option == REQUEST_MORE_LIST && !m_nPageSeq.equals("")) {
                body.put(ErrorManager.decode(""), "");
            }
            // The confirm filter is sent only when it is non-empty, so callers that pass an empty
            // string request the list without it.
            if (!isConfirm.equals("")) {
                body.put(UtilSystem.decode(""), isConfirm);
            }

            JSONObject totalObject = new JSONObject();
            totalObject.put("", head);
            totalObject.put("", body);

            DataRequest request = new DataRequest();
            request.setRequestListener(new DataRequestListener() {

                @Override
                public Context getContext() {
                    return mContext;
                }

                @Override
                public void onSuccessDataService(JSONObject jsonData) {
                    try {
                        // getJSONObject and getJSONArray throw when their key is missing, which
                        // ends this handler without updating anything.
                        JSONObject body = jsonData.getJSONObject("");
                        JSONArray arrayCategory = body.getJSONArray(SPCIRequest.decode(""));
                        // Categories are taken only from the first response. Later responses do
                        // not add duplicate entries to the dataset or the code list.
                        if(mDataSet_category == null) {
                            mDataSet_category = new DataSet(ModelDate.decodeString(""));
                            mDataSet_category.addData("", SPCIRequest.decode(""));
                            for (int i = 0; i < arrayCategory.length(); i++) {
                                JSONObject tempAcnt = arrayCategory.optJSONObject(i);
                                mDataSet_category.addData("",
                                        tempAcnt.optString(ModelDate.decodeString("")));

                                mArray_categoryCode.add(tempAcnt.optString(SPCIRequest.decode("")));
                            }
                        }

                        try {
                            // optString returns an empty string when the key is missing, and that
                            // empty cursor stops further paging.
                            m_nPageSeq = body.optString(ModelDate.decodeString(""));
                        } catch (Exception e) {
                            //페이지 시퀀스 없으면 에러
                            m_nPageSeq = "";
                        }

                        // Read and total counts are passed on as strings, for example to update a
                        // badge.
                        if (mCountListener != null) {
                            String displayRead = body.optString(SPCIRequest.decode(""));
                            String displayTotal = body.optString(ModelDate.decodeString(""));
                            mCountListener.onResult(displayRead, displayTotal);
                        }

                        if (option == REQUEST_MSG_ORDER_CONFIRM || option == REQUEST_START_LIST) {

                            // The list starts empty and is filled only when the response's count
                            // field is positive, so a zero count gives an empty list.
                            mArray_msg = new JSONArray();

                            if (body.optInt(SPCIRequest.decode("")) > 0) {
                                mArray_msg = body.getJSONArray(ModelDate.decodeString(""));
                            }

                            // New data always starts with every check cleared.
                            UtilMethod.setCheckItemSetAll(mArray_msg, false);

                            if (mIsSearch) { // Search 일 때
                                // An empty search result shows the no-search-result view, hides
                                // the count, and disables "all read" and edit. A non-empty result
                                // shows the count text followed by a suffix.
                                if (mArray_msg.length() <= 0) {
                                    setVisibleView(0);
                                    UtilMethod.setVisibility(mLinearSearchCount, View.GONE);
                                    searchButtonsActive(false);
                                } else {
                                    setVisibleView(2);
                                    UtilMethod.setText(mTextViewSearchCount, body.optString(SPCIRequest.decode("")));
                                    mTextViewSearchCount.append(ModelDate.decodeString(""));

                                    UtilMethod.setVisibility(mLinearSearchCount, View.VISIBLE);
                                    searchButtonsActive(true);
                                }
                            } else { // Search 가 아닐 때
                                // Without a search, an empty box shows the settings prompt (state
                                // 1). The buttons stay active either way.
                                if (mArray_msg.length() <= 0) {
                                    setVisibleView(1);
                                } else {
                                    setVisibleView(2);
                                }
                                searchButtonsActive(true);
                            }

                            // A new adapter is built for every rebuilt list, bound to the new
                            // mArray_msg instance.
                            mAdpater_listMsg = new MsgBoxListAdapter(mContext, mArray_msg);
                            mList_msg.setAdapter(mAdpater_listMsg);

                            // The paging lock is also released here, because a rebuild replaces
                            // whatever page was pending.
                            connectLock = false;

                            //직전 화면이 메시지 상세일경우 화면이동해줌.
                            if (option == REQUEST_START_LIST && MsgBoxFragment.mMessageId != null) {
                                log.error(new StringBuilder().insert(0, SPCIRequest.decode("")).append(MsgBoxFragment.mMessageId).toString());
                                String messageTime = null;
                                for (int i = 0; i < mArray_msg.length(); i++) {
                                    JSONObject object = mArray_msg.getJSONObject(i);
                                    String messageID = object.optString(ModelDate.decodeString(""));
                                    log.error(new StringBuilder().insert(0, SPCIRequest.decode("")).append(messageID).toString());
                                    if (messageID.equals(MsgBoxFragment.mMessageId)) {
                                        messageTime = object.optString(ModelDate.decodeString(""));
                                        log.error(new StringBuilder().insert(0, SPCIRequest.decode("")).append(messageTime).toString());
                                    }
                                }
                                // The waiting id is cleared before anything opens, so the redirect
                                // happens at most once.
                                MsgBoxFragment.mMessageId = null;
                                if (!StringUtil.isEmptyString(messageTime)) {
                                    ((TotalMainActivity) mParent_Activity).addFragment(new MsgBoxAcntDetailFragment(messageTime, mCountListener));
                                    // This opens the detail by its time value and then refreshes
                                    // the list with the current filters.
                                    requestMsgBoxList(m_strCurrentCategory, mIsConfirm, REQUEST_MSG_ORDER_CONFIRM);
                                }
                            }

                        } else {
                            // 스크롤 중 리스트 추가 요청의 경우

                            // REQUEST_MORE_LIST일때,

                            if (body.optInt(ModelDate.decodeString("")) > 0) {
                                JSONArray arrayMsg = body.getJSONArray(SPCIRequest.decode(""));
                                for (int i = 0; i < arrayMsg.length(); i++) {
                                    JSONObject tempMessage = arrayMsg.optJSONObject(i);
                                    mArray_msg.put(tempMessage);
                                }
                            }
                            // After a page is added, all checks are cleared and edit mode is left,
                            // so a selection never mixes old and new rows.
                            UtilMethod.setCheckItemSetAll(mArray_msg, false);
                            setEditMsg(false);


                            mAdpater_listMsg.notifyDataSetChanged();
                            connectLock = false;
                        }
                    } catch (JSONException e) {
                    }
                }


                @Override
                public void onFailDataService(JSONObject jsonData) {
                }
            });
            request.requestJson(SmailConst.getNEXTURL(), totalObject);

        } catch (JSONException e) {
            System.out.println(ErrorManager.decode(""));
        }
    }

    /**
     * Swaps the "all read" and edit icons between their active and off images and sets whether
     * they are clickable. A non-clickable view does not fire its click listener from a touch.
     */
    private void searchButtonsActive(boolean active) {
        //검색결과 없을 때 전체읽음/편집 버튼 비활성화
        if (active) {
            if (mButton_allRead != null) {
                mButton_allRead.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_msgbox_read_all, 0, 0, 0);
                mButton_allRead.setClickable(true);
            }

            if (mButton_edit != null) {
                mButton_edit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_msgbox_edit, 0, 0, 0);
                mButton_edit.setClickable(true);
            }
        } else {
            if (mButton_allRead != null) {
                mButton_allRead.setCompoundDrawablesWithIntrinsicBounds(R.drawable.smail_inform_bt14_off, 0, 0, 0);
                mButton_allRead.setClickable(false);
            }

            if (mButton_edit != null) {
                mButton_edit.setCompoundDrawablesWithIntrinsicBounds(R.drawable.smail_inform_bt15_off, 0, 0, 0);
                mButton_edit.setClickable(false);
            }
        }
    }

    /**
     * @param isVisible 보일지 안보일지 여부
     * @description 편집모드 편집바 설정 함수
     */
    private void setEditMsg(boolean isVisible) {
        // The flag is set before the redraw at the end, so getView shows or hides the checkboxes
        // for the new mode.
        m_bEditable = isVisible;

        // Entering edit mode hides both the category bar and the filter bar. Leaving it brings
        // back only the category bar, and the filter bar stays closed.
        if (isVisible) {
            // visible --> gone
            UtilMethod.setVisibility(mLayout_categoryBar, View.GONE);

            mButton_SearchBar.setVisibility(View.GONE);
            // gone --> visible
            mLayout_editBar.setVisibility(View.VISIBLE);

        } else {
            // gone --> visible
            UtilMethod.setVisibility(mLayout_categoryBar, View.VISIBLE);
            // visible --> gone
            mLayout_editBar.setVisibility(View.GONE);

        }
        if (mAdpater_listMsg != null)
            mAdpater_listMsg.notifyDataSetChanged();
    }

    /**
     * @param state 0: 검색결과 없음, 1: 데이터 없음, 2: 데이터 있음
     */
    public void setVisibleView(int state) {
        // Each state shows exactly one of the list, the no-data prompt and the no-search-result
        // view. States 0 and 1 also hide the count and the top button, while state 2 leaves the
        // count as it was.
        switch (state) {
            case 0:
                if (mHelperListTopBtn != null) mHelperListTopBtn.setVisible(false);
                UtilMethod.setVisibility(mList_msg, View.GONE);
                UtilMethod.setVisibility(mNoData, View.GONE);
                UtilMethod.setVisibility(mLinearNoDataSearch, View.VISIBLE);
                UtilMethod.setVisibility(mLinearSearchCount, View.GONE);
                break;
            case 1:
                if (mHelperListTopBtn != null) mHelperListTopBtn.setVisible(false);
                UtilMethod.setVisibility(mList_msg, View.GONE);
                UtilMethod.setVisibility(mNoData, View.VISIBLE);
                UtilMethod.setVisibility(mLinearNoDataSearch, View.GONE);
                UtilMethod.setVisibility(mLinearSearchCount, View.GONE);
                break;
            default:
                if (mHelperListTopBtn != null) mHelperListTopBtn.setVisible(true);
                UtilMethod.setVisibility(mList_msg, View.VISIBLE);
                UtilMethod.setVisibility(mNoData, View.GONE);
                UtilMethod.setVisibility(mLinearNoDataSearch, View.GONE);
                break;
        }
    }

    /**
     * @param visible cate bar visible
     */
    private void isVisibleCategoryBar(boolean visible) {
        // The tag, the visibility, the icon and the accessibility description change together, so
        // onClick's toggle reads the right state.
        if (visible) {
            mButton_SearchBar.setTag(true);
            // gone --> visible
            UtilMethod.setVisibility(mButton_SearchBar, View.VISIBLE);
            mButton_category.setImageResource(R.drawable.selector_msgbox_search_open);
            mButton_category.setContentDescription(UtilSystem.decode(""));
        } else {
            mButton_SearchBar.setTag(false);
            // visible --> gone
            UtilMethod.setVisibility(mButton_SearchBar, View.GONE);
            mButton_category.setImageResource(R.drawable.selector_msgbox_search_close);
            mButton_category.setContentDescription(ErrorManager.decode(""));
        }
    }

    /**
     * Draws each message as a timeline row. Each row's date is compared with the row above it, so
     * only the first row of each day shows the date. The adapter reads the fragment's m_bEditable
     * to decide on checkboxes, and takes check state from the JSON objects themselves.
     */
    public class MsgBoxListAdapter extends BaseListJsonAdapter {

        /**
         * Allocated only when the list is non-empty. allCheck and initCheck return early when it
         * is null. The checkboxes drawn in rows come from the JSON flags, not from this array.
         */
        private boolean[] mArray_msgCheck;
        private JSONArray mArray_msgBox;

        private LayoutInflater mInflater = null;
        private DisplayImageOptions mOption;
        private ImageLoader mImageLoader;

        public MsgBoxListAdapter(Context context, JSONArray msgBoxList) {
            super(context, msgBoxList);
            // The reference is kept rather than copied, so appends made by the fragment show up on
            // the next redraw.
            mArray_msgBox = msgBoxList;
            if (mArray_msgBox.length() > 0)
                mArray_msgCheck = new boolean[msgBoxList.length()];

            mInflater = LayoutInflater.from(context);

            mImageLoader = ImageLoader.getInstance();
            // Display options come from the application object through mParent_Activity, so the
            // adapter must be built after onAttach.
            mOption = ((SmailApplication) mParent_Activity.getApplication()).getImageLoaderOption();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled rows keep their old visibility and images, which is why every branch below
            // sets them explicitly.
            if (convertView == null) {
                // 리스트 row inflate
                convertView = mInflater.inflate(R.layout.smail_tab_msgbox_listraw, parent, false);
            }

            try {
                JSONObject jsonContent = mArray_msgBox.getJSONObject(position);

                // 체크박스
                ImageView chk = (ImageView) ViewHolder.get(convertView, R.id.smail_msgbox_list_checkbox);

                //편집모드면 체크박스 노출
                if (m_bEditable) {
                    UtilMethod.setVisibility(chk, View.VISIBLE);
                    String checkStatus = jsonContent.optString(LibDipConverter.decode(""));
                    if (UtilMethod.isNotNull(checkStatus))
                        if (checkStatus.equals("")) {
                            chk.setBackgroundResource(R.drawable.smail_inform_bt16_on);
                            chk.setContentDescription(ViewHolder.unscramble(""));
                        } else {
                            chk.setBackgroundResource(R.drawable.smail_inform_bt16_off);
                            chk.setContentDescription(LibDipConverter.decode(""));
                        }
                } else UtilMethod.setVisibility(chk, View.GONE);

                String tempDate = jsonContent.optString(ViewHolder.unscramble(""));
                UtilMethod.setText(ViewHolder.get(convertView, R.id.TextView_Timeline_Date),
                        StringUtil.dateForm(tempDate, LibDipConverter.decode("")));

                // The first row always shows its date and the opening bar image. Later rows
                // compare their date with the row above.
                if (position == 0) {
                    ViewHolder.get(convertView, R.id.ImageView_TimeLine_Bar).setBackgroundResource(R.drawable.smail_inform_bar01);
                    // 첫 번째 아이템 날짜 보여줌.
                    UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.ImageView_TimeLine_Bar), View.VISIBLE);
                    UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.TextView_Timeline_Date), View.VISIBLE);
                } else {
                    JSONObject jsonPreContent = mArray_msgBox.getJSONObject(position - 1);
                    String tempPreDate = jsonPreContent.optString(ViewHolder.unscramble(""));

                    // 날짜별 그룹화를 위해 날짜를 int 로 변환해 비교
                    if (UtilMethod.isNotNull(tempDate) && UtilMethod.isNotNull(tempPreDate)) {
                        // Both dates are compared as integers. Equal values give the continuing
                        // bar and hide the date, and different values give the opening bar and
                        // show the date.
                        if (Integer.parseInt(tempDate) == Integer.parseInt(tempPreDate)) {
                            ViewHolder.get(convertView, R.id.ImageView_TimeLine_Bar).setBackgroundResource(R.drawable.smail_inform_bar02);
                            // 현재 아이템의 날짜와 이전 아이템의 날짜가 같을 경우 날짜 보이지 않음.
                            UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.TextView_Timeline_Date), View.GONE);
                        } else {
                            ViewHolder.get(convertView, R.id.ImageView_TimeLine_Bar).setBackgroundResource(R.drawable.smail_inform_bar01);
                            // 현재 아이템의 날짜와 이전 아이템의 날짜가 다를 경우 날짜 변경해서 보여줌.
                            UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.TextView_Timeline_Date), View.VISIBLE);
                        }
                    }
                }


                // On the last row the end frame is INVISIBLE rather than GONE, so it still takes
                // up space below the final row.
                if (position == getCount() - 1) {
                    // 마지막 아이템이면 end 영역 공간 유지
                    UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.Frame_TimeLine_End), View.INVISIBLE);
                } else {
                    UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.Frame_TimeLine_End), View.GONE);
                }

                // 확인 여부에 따라 헤더 색상 구분
                String confirm = jsonContent.optString(LibDipConverter.decode(""));
                if (UtilMethod.isNotNull(confirm)) {
                    if (confirm.equals("")) {
                        ViewHolder.get(convertView, R.id.Linear_Header).setBackgroundResource(R.drawable.selector_smail_mail_box02);
                        ((TextView)ViewHolder.get(convertView, R.id.smail_msgbox_section_title)).setTextColor(getResources().getColor(R.color.받은편지함_섹션이름_확인));
                    } else {
                        ViewHolder.get(convertView, R.id.Linear_Header).setBackgroundResource(R.drawable.selector_smail_mail_box04);
                        ((TextView)ViewHolder.get(convertView, R.id.smail_msgbox_section_title)).setTextColor(getResources().getColor(R.color.받은편지함_섹션이름_확인안함));
                    }
                    ((TextView) ViewHolder.get(convertView, R.id.smail_msgbox_section_title))
                            .setText(jsonContent.optString(ViewHolder.unscramble("")));
                }

                // 메시지 제목
                UtilMethod.setText(ViewHolder.get(convertView, R.id.smail_msgbox_list_title),
                        jsonContent.optString(LibDipConverter.decode("")));

                // 메시지 시간
                String tempTime = jsonContent.optString(ViewHolder.unscramble(""));
                if (UtilMethod.isNotNull(tempTime)) {
                    // Only six-character times are shown, cut to their first four characters
                    // before formatting. For example, 093015 becomes 0930.
                    if (tempTime.length() == 6) {
                        tempTime = tempTime.substring(0, 4);
                        UtilMethod.setText(ViewHolder.get(convertView, R.id.smail_msgbox_list_time),StringUtil.timeForm(tempTime, LibDipConverter.decode("")));
                    }
                }

                // The image loader fetches the picture and sets it on the row's image view using
                // the application's options.
                mImageLoader.displayImage(jsonContent.optString(ViewHolder.unscramble("")),
                        (ImageView) ViewHolder
                                .get(convertView, R.id.smail_msgbox_list_image),
                        mOption);

                // Builds the row's accessibility description from a state label, two message
                // fields and a confirmed or unconfirmed label.
                String state = LibDipConverter.decode("");
                String isConfirm = confirm.equals("") ? LibDipConverter.decode("") : ViewHolder.unscramble("");
                convertView
                        .setContentDescription(new StringBuilder().insert(0, state)
                                .append(jsonContent.optString(ViewHolder.unscramble(""))).append(LibDipConverter.decode(""))
                                .append(jsonContent.optString(ViewHolder.unscramble(""))).append(isConfirm)
                                .toString());
            } catch (JSONException e) {
            }
            return convertView;
        }

        @Override
        public int getCount() {
            // The row count is the live length of the shared array, so appended pages are counted
            // at once.
            return mArray_msgBox.length();
        }

        public void setImageLoaderInit(){
        }

        /**
         * Scans the fragment's mArray_msg, not the adapter's own field, and builds a small object
         * with two fields for each checked message. It returns an empty array when none are
         * checked.
         */
        public JSONArray getDeleteList() {
            JSONObject temp = null;
            JSONArray returnArray = new JSONArray();
            for (int i = 0; i < mArray_msg.length(); i++) {
                try {
                    temp = mArray_msg.getJSONObject(i);
                    if (temp != null) {
                        if (temp.optString(ViewHolder.unscramble("")).equals("")) {
                            JSONObject tempJson = new JSONObject();
                            tempJson.put(LibDipConverter.decode(""), temp.optString(ViewHolder.unscramble("")));
                            tempJson.put(LibDipConverter.decode(""), temp.optString(ViewHolder.unscramble("")));
                            returnArray.put(tempJson);
                        }
                    }
                } catch (JSONException e) {
                }
            }
            return returnArray;
        }

        /**
         * Sets every slot of the boolean array and redraws.
         */
        public void allCheck(boolean paramBool) {

            if (mArray_msgCheck == null)
                return;

            for (int i = 0; i < mArray_msgCheck.length; i++)
                mArray_msgCheck[i] = paramBool;
            notifyDataSetChanged();
        }

        /**
         * Clears the boolean array without redrawing. The caller follows up with setEditMsg, which
         * does redraw.
         */
        public void initCheck() {

            if (mArray_msgCheck == null)
                return;

            for (int i = 0; i < mArray_msgCheck.length; i++)
                mArray_msgCheck[i] = false;
        }
    }

    /**
     * Opens the detail for a message when it has the field used to identify it. A null message or
     * an empty field shows a toast instead.
     */
    public void moveMsgDetail(JSONObject msg) {
        if (UtilMethod.isNotNull(msg)) {
            String creDttm = msg.optString(ErrorManager.decode(""));
            if (UtilMethod.isNotNull(creDttm)) {
                ((TotalMainActivity) mParent_Activity).addFragment(new MsgBoxAcntDetailFragment(creDttm,this));
                return;
            }
        }
        Toast.makeText(getContext(), UtilSystem.decode(""), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onResult(Object... result) {
        if ((boolean) result[0]) {
            // popbackstak
            mParent_Activity.onBackPressed();
        }
        requestMsgBoxList(m_strCurrentCategory, mIsConfirm, REQUEST_MSG_ORDER_CONFIRM);
    }

    /**
     * The count is shown only when visible is requested and the list has rows. Otherwise it stays
     * hidden.
     */
    private void setVisibleSearchCount(boolean visible) {
        if (mArray_msg != null && mArray_msg.length() > 0) {
            if (visible) {
                UtilMethod.setVisibility(mLinearSearchCount, View.VISIBLE);
            } else {
                UtilMethod.setVisibility(mLinearSearchCount, View.GONE);
            }
        } else {
            UtilMethod.setVisibility(mLinearSearchCount, View.GONE);
        }
    }

}
