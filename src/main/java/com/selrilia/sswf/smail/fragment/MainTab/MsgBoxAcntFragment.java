/*
 * Shows an account's message inbox as a paged list, with filters for category and read state, a
 * mark-all-read action, deletion of selected messages in an edit mode, and opening of a message's
 * detail screen. A refresh starts in requestList when the tab page is selected and goes through a
 * requestMsgBoxList overload to the data service with a request tag. Responses arrive in
 * onCompleteDataService, which switches on that tag to replace or extend mArray_msg and the inner
 * adapter and to pass new and total counts to the shared count listener. The fragment and the
 * adapter share mArray_msg, and m_bEditable switches how rows are drawn. The scroll listener pages
 * through results using m_nPageSeq and connectLock. onCreateView must run initLayout before any
 * request, because the views and both data services are created there.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.graphics.Color;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.support.localbroadcastmanager.R;
import androidx.fragment.app.FragmentActivity;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.LibPopup;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.SoundManager;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Popup.CustomPopup;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceTitle;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.dataservice.msgbox.SmailTabMsgBoxDataService;
import com.selrilia.sswf.smail.dataservice.sidemenu.DataServiceMsgSet;
import com.selrilia.sswf.smail.fragment.sidemenu.SetMsgBox.SetMsgboxFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * Implements both click interfaces itself, so every button and list row is routed to the onClick
 * and onItemClick switches below.
 */
public class MsgBoxAcntFragment extends SmailBaseFragment implements OnClickListener, OnItemClickListener {

	/**
	 * Tags passed with each data-service request and returned in RequestEvent.getTag(), so
	 * onCompleteDataService can tell which response arrived; deletion and mark-all-read trigger a
	 * reload, and the last three tags carry list pages.
	 */
	private static final int REQUEST_MSG_DELETE = 1;
	private static final int REQUEST_MSG_ALL_READ = 2;
	private static final int REQUEST_MSG_ORDER_CONFIRM = 3;
	private static final int REQUEST_START_LIST = 4;
	private static final int REQUEST_MORE_LIST = 5;
	
    private View mView;

	private FragmentActivity mParent_Activity;
	/**
	 * Static, so it is shared by every instance; newInstance overwrites it, and list responses and
	 * detail fragments report message counts to it.
	 */
	private static OnFragmentResultListener mCountListener;

	private ArrayList<DataSet> mArray_msg;
	private MsgBoxListAdapter mAdpater_listMsg;

	private TextView mMsgBoxCategory, mMsgBoxIsRead;
	private LinearLayout mNoData;
	private LinearLayout mLinearReadEdit;
	private LinearLayout mLinearAllDel;
	private LinearLayout mSAlimiCategoryAllRead, mSAlimiCategoryDelete, mSAlimiCategoryEdit,
			mSAlimiCategoryCancel, mSAlimiCategoryAllCheck;

	/**
	 * Single instance handed out by newInstance; the scroll listener checks its resumed state
	 * before paging.
	 */
	public static MsgBoxAcntFragment fragment;

	/**
	 * Labels for the read filter, indexed by mCategoryIsReadSelection: 0 is all, 1 is read, 2 is
	 * unread, matching the IS_CONFIRM_* mapping in the filter popup.
	 */
	private String[] isRead ={ SoundManager.c(""), "", R.c("") };

	private int mCategorySelection = 0;
	private int mCategoryIsReadSelection = 0;

	private ListView mSAlimiBankList;
	private LinearLayout mLinearChkBoxAll;
	/**
	 * Tracks the select-all toggle so the next tap on the check-all bar reverses it; cancel and
	 * requestList reset it.
	 */
	private boolean m_isAllChk = false;
	private TextView mAllSelectText;
	/**
	 * Set when a next-page request is sent from the scroll listener and cleared when a list
	 * response arrives, so fast scrolling cannot queue several page requests at once.
	 */
	private boolean connectLock = false;

	private static String IS_CONFIRM_YES = "";
	private static String IS_CONFIRM_NO = "";
	private static String IS_CONFIRM_ALL = "";
	private boolean m_bEditable = false;
	/**
	 * Paging key taken from the latest list response; while it is empty the scroll listener never
	 * asks for another page.
	 */
	private String m_nPageSeq = "";

	/**
	 * Category code sent with every list request; it is taken from mArray_categoryCode at the
	 * index the user picked.
	 */
	private String m_strCurrentCategory = "";
	/**
	 * Read-state filter sent by the two-argument list request; the read-filter popup sets it from
	 * the chosen position.
	 */
	private String mIsConfirm = IS_CONFIRM_ALL;

	private DataServiceMsgSet mDataServiceMsgSet = null;
	private SmailTabMsgBoxDataService mService;

	/**
	 * Built once by setCategoryList and kept afterwards; onDestroy does not reset it, so later
	 * responses do not rebuild the categories.
	 */
	private DataSet mDataSet_category = null;
	/**
	 * Display labels, kept parallel to mArray_categoryCode so that index i of both describes the
	 * same category.
	 */
	private ArrayList<String> mDataSet_category_List = null;
	private ArrayList<String> mArray_categoryCode = null;

	private ArrayList<String> mData_IsRead_List = null;

	/**
	 * Stored service-provider info from the application; onCreateView uses it only to decide
	 * isBankMemb.
	 */
	private JSONObject mSPInfo = null;

	/**
	 * Gates every list request and chooses which no-data panel setVisibleView shows.
	 */
	public boolean isBankMemb = true;

	// custom toast popup
	private View mCustomToastLayout = null;
	/**
	 * Text view inside mCustomToastLayout; the edit button sets its text before showing the custom
	 * toast.
	 */
	private TextView mTextViewToastPopup = null;
	private TextView mTextViewNoMemberTitle = null;
	private TextView mTextViewNoMemberDesc = null;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		
		// While the host activity still needs a permission check, no view is built, so initLayout
		// does not run and no views or data services exist yet.
		if(((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck()){
			return null;
		}
		
		mView = inflater.inflate(com.selrilia.smartcaremgr.R.layout.salimi_msgbox_bank_fragment, null);
		
		mSPInfo = ((SmailApplication)this.getActivity().getApplication()).getSPInfo();
		// When one stored field is empty, membership depends on how a second field compares; in
		// every other case the user is treated as a member.
		if( "".equals(mSPInfo.optString(SoundManager.c(""))) ) {
			isBankMemb = mSPInfo.optString(R.c("")).equalsIgnoreCase("");
		} else {
			isBankMemb = true;
		}
		
		// custom toast팝업 
		mCustomToastLayout = inflater.inflate(com.selrilia.smartcaremgr.R.layout.salimi_custom_toast_pop, null);
	    // Inflated once here and reused each time the edit button shows its custom toast, so no
	    // new layout is inflated per toast.
	    mTextViewToastPopup = (TextView) mCustomToastLayout.findViewById(com.selrilia.smartcaremgr.R.id.custom_toast_pop_txt);
	    
		initLayout();
		
		return mView;
	}

	 /**
	  * Binds the views and their listeners, sets up scroll paging, creates the data services that
	  * deliver results to this fragment, and fills the member-info texts.
	  */
	 private void initLayout() {

		mMsgBoxCategory = (TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_category_spin);
		mMsgBoxCategory.setOnClickListener(this);

		mMsgBoxIsRead = (TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_is_read_spin);
		mMsgBoxIsRead.setOnClickListener(this);


		mNoData = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.Linear_Nodata);
		Button mNoDataBtn = (Button) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_no_data_btn);
		mNoDataBtn.setOnClickListener(this);

		mLinearReadEdit = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.smail_tab_msgbox_read_edit);
		mLinearAllDel = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.smail_tab_msgbox_editbar);
		mAllSelectText = (TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.Text_ChkBox_Set_Message_Alram);

		mSAlimiCategoryAllRead = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_category_read_all_btn);
		mSAlimiCategoryAllRead.setOnClickListener(this);
		mSAlimiCategoryDelete = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_category_del_btn);
		mSAlimiCategoryDelete.setOnClickListener(this);
		mSAlimiCategoryEdit = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_category_edit_btn);
		mSAlimiCategoryEdit.setOnClickListener(this);
		mSAlimiCategoryCancel = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_category_cancel_btn);
		mSAlimiCategoryCancel.setOnClickListener(this);
		mSAlimiCategoryAllCheck = (LinearLayout) mView.findViewById(com.selrilia.smartcaremgr.R.id.smail_tab_msgbox_check_all);
		mSAlimiCategoryAllCheck.setOnClickListener(this);

		mSAlimiBankList = (ListView) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_msgbox_bank_list);
		mSAlimiBankList.setOnItemClickListener(this);
		mSAlimiBankList.setOnScrollListener(new OnScrollListener() {

			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {

			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// load the next page when nearing the end of the list
				if(!connectLock && !m_nPageSeq.equals("") && (totalItemCount -firstVisibleItem) < 7) {
					connectLock = true;
					mService.setShowLoadingBar(false);
					// Goes through the static instance, so no page is requested while that
					// instance is not resumed; connectLock stays set in that case.
					if(fragment.isResumed()) requestMsgBoxList(m_strCurrentCategory, REQUEST_MORE_LIST);
				}

			}
		});

		m_bEditable = false;

		// Both services are given this fragment, which is how their results come back to
		// onCompleteDataService and onFailDataService.
		mDataServiceMsgSet = new DataServiceMsgSet(MsgBoxAcntFragment.this);
		mService = new SmailTabMsgBoxDataService(MsgBoxAcntFragment.this);

		// Until categories have been built, lists are requested with an empty category code.
		if (mDataSet_category == null) {
			m_strCurrentCategory = "";
		}

		String str_no_customer_title = getString(com.selrilia.smartcaremgr.R.string.no_customer_title);
		// Fills the format string's placeholder with two string resources joined together; insert
		// at 0 on an empty builder followed by append gives first then second.
		str_no_customer_title = String.format( str_no_customer_title , 
				  	new StringBuilder()
					.insert(0, getString(com.selrilia.smartcaremgr.R.string.company_shinhan))
					.append(getString(com.selrilia.smartcaremgr.R.string.company_bank))
					.toString() );
		
		mTextViewNoMemberTitle = ((TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_bank_no_member_title));
		// Rendered through Html.fromHtml, so markup in the string resource is applied rather than
		// shown as text.
		mTextViewNoMemberTitle.setText( Html.fromHtml("" + str_no_customer_title) );
		
		String str_no_mem_msg = getString(com.selrilia.smartcaremgr.R.string.salimi_no_mem_msg);
		
		str_no_mem_msg = String.format(str_no_mem_msg,
										  new StringBuilder()
											.insert(0, getString(com.selrilia.smartcaremgr.R.string.company_shinhan))
											.append(getString(com.selrilia.smartcaremgr.R.string.company_bank))
											.toString() );
		
		mTextViewNoMemberDesc = ((TextView) mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_bank_no_member_desc));
		mTextViewNoMemberDesc.setText( Html.fromHtml(""+str_no_mem_msg) );
		
		// Cleared so that scrolling cannot page before the first list response supplies a key.
		m_nPageSeq = "";
	}

	/**
	 * Returns the same fragment while the static field holds one, but always replaces the count
	 * listener, so only the most recent caller receives counts.
	 */
	public static MsgBoxAcntFragment newInstance(OnFragmentResultListener listener){
		if(fragment == null){
			fragment = new MsgBoxAcntFragment();
		}
		mCountListener = listener;
		return fragment;
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onPageSelected() {
		super.onPageSelected();
		requestList();
	}

	@Override
	public void onCompleteDataService(RequestEvent event) {
		DataSet data = event.getPaseData();
		super.onCompleteDataService(event);
		switch (event.getTag()) {
			case REQUEST_MSG_ALL_READ: {
				// After every message is marked read, the current category is reloaded; the
				// one-argument overload sends it with the start-list tag.
				requestMsgBoxList(m_strCurrentCategory);
				break;
			}
			case REQUEST_MSG_DELETE: {
				// Starts the reload, then clears the check marks on the list still shown so
				// nothing stays selected until the new data arrives.
				requestMsgBoxList(m_strCurrentCategory);
				setCheckBoxAll(false);
				break;
			}
			case REQUEST_MORE_LIST: {
				// Next page: the new rows are appended to mArray_msg, which the adapter was built
				// on, so notifyDataSetChanged is enough to show them without a new adapter.
				data.printAllData();
				setCategoryList(data);
				setIsReadList();
				
				try {
					// A missing or unreadable paging field leaves the key empty, which stops
					// further paging.
					m_nPageSeq = data.getString(R.c(""));
				} catch (Exception o_O) {
					m_nPageSeq = "";
				}
				
				if(mCountListener != null){
					String strNewMsgCnt = data.findString(SoundManager.c(""));
					String strTotalMsgCnt = data.findString(R.c(""));
					mCountListener.onResult(strNewMsgCnt, strTotalMsgCnt);
				}
				
				DataSet d = data.findData(SoundManager.c(""));
				mArray_msg.addAll(d.getSubList());
				
				// Clears the check state of every row, including rows loaded earlier, after the
				// page is appended.
				UtilMethod.setCheckItemSetAll(mArray_msg, false);
				mAdpater_listMsg.notifyDataSetChanged();
				connectLock = false;
				// Turns the loading bar back on, since the scroll listener switched it off for
				// this page.
				mService.setShowLoadingBar(true);
				break;
			}
			// First page or filtered reload: the list is replaced wholesale and a new adapter is
			// set, which also resets the scroll position.
			case REQUEST_START_LIST:
			case REQUEST_MSG_ORDER_CONFIRM: {
				data.printAllData();
				setCategoryList(data);
				setIsReadList();
				try{
					m_nPageSeq = data.findString(SoundManager.c(""));
				} catch (Exception o_O) {
					m_nPageSeq = "";
				}
				
				
				if(mCountListener != null){
					String strNewMsgCnt = data.findString(R.c(""));
					String strTotalMsgCnt = data.findString(SoundManager.c(""));
					mCountListener.onResult(strNewMsgCnt, strTotalMsgCnt);
				}
				
				
				mArray_msg = data.findData(R.c("")).getSubList();
				UtilMethod.setCheckItemSetAll(mArray_msg, false);

				// An empty result switches to the no-data panel (1); otherwise the list is shown
				// (2).
				if (mArray_msg.size() <= 0) {
					setVisibleView(1);
				} else {
					setVisibleView(2);
				}

				mAdpater_listMsg = new MsgBoxListAdapter(getContext(), mArray_msg);
				mSAlimiBankList.setAdapter(mAdpater_listMsg);
				connectLock = false;

				// Only on a start-list response, a message id left pending in MsgBoxFragment is
				// matched against the loaded rows; when several rows match, the last one wins.
				if (event.getTag() == REQUEST_START_LIST && MsgBoxFragment.mMessageId != null) {
					// open the detail of the message matching the pending message id
					log.error(SoundManager.c("")+ MsgBoxFragment.mMessageId);
					
					String matchMsgId = null;
					for(DataSet MsgData : mArray_msg) {
						String MsgId = MsgData.findString(R.c(""));
						log.error(SoundManager.c("") + MsgId);
						if( MsgId.equals(MsgBoxFragment.mMessageId) ) {
							matchMsgId = MsgData.findString(R.c(""));
							log.error(SoundManager.c("") + matchMsgId);
						}
					}
					
					// Cleared whether or not a row matched, so the pending id opens a detail
					// screen at most once.
					MsgBoxFragment.mMessageId = null;
					
					if(!StringUtil.isEmptyString(matchMsgId))
					{
						// Opens the detail for the matched message, then reloads the list with the
						// current filters.
						MsgBoxAcntDetailFragment mMsgDetailFrg = new MsgBoxAcntDetailFragment(matchMsgId, mCountListener);
						((TotalMainActivity) mParent_Activity).addFragment(mMsgDetailFrg);
						requestMsgBoxList(m_strCurrentCategory, mIsConfirm);
					}
				}

				break;
			}
			// Tag 0 is not one of this class's request constants; if a response with that tag
			// holds the nested data, the screen is replaced with the message-box settings
			// fragment.
			case 0: {
				DataSet data_1 = event.getPaseData();
				if(UtilMethod.isNotNull(data_1)){
					data_1 = data_1.findData(R.c(""));
					if(UtilMethod.isNotNull(data_1)){
						data_1.findData(SoundManager.c(""));
						((TotalMainActivity) mParent_Activity).replaceFragment(new SetMsgboxFragment());
					}
				}
				break;
			}
			default: {
				break;
			}
		}
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case com.selrilia.smartcaremgr.R.id.salimi_category_read_all_btn:
				// Mark-all-read is sent only when at least one message is loaded.
				if (mArray_msg != null && mArray_msg.size() > 0) {
					requestAllRead();
				}
				break;

			case com.selrilia.smartcaremgr.R.id.salimi_category_del_btn:
				if (mAdpater_listMsg != null) {
					// Asks for confirmation only when at least one row is checked; otherwise it
					// shows a short toast.
					if (mAdpater_listMsg.getDeleteList().getSubList().size() > 0) {
						LibPopup.getInstance().CreateConfirmCancle(getContext(), getString(com.selrilia.smartcaremgr.R.string.popup_title_info), SoundManager.c(""), new LibPopup.IPopup2ButtonListener() {
                            @Override
                            public void onClickPositive() {
                                // The selection is collected again when the dialog is confirmed,
                                // so it reflects the check state at that moment.
                                DataSet returnset = mAdpater_listMsg.getDeleteList();
                                requestDeleteMsg(returnset);
                            }

                            @Override
                            public void onClickNegative() {

                            }
                        });
					} else {
						Toast.makeText(getContext(), R.c(""), Toast.LENGTH_SHORT).show();
					}
				}
				break;

			case com.selrilia.smartcaremgr.R.id.salimi_category_edit_btn:
				// Edit mode swaps the read/edit bar for the delete bar; redrawing the adapter
				// switches every row to its checkbox layout.
				if (mArray_msg != null && mArray_msg.size() > 0) {
					mLinearReadEdit.setVisibility(View.GONE);
					mLinearAllDel.setVisibility(View.VISIBLE);
					m_bEditable = true;
					if (mAdpater_listMsg != null) {
						mAdpater_listMsg.notifyDataSetChanged();
					}
				} else {
					mTextViewToastPopup.setText(getString(com.selrilia.smartcaremgr.R.string.salimi_no_edit_receive_message));
					
					Toast toast = new Toast(getActivity());
				    toast.setView(mCustomToastLayout);
				    toast.setDuration(Toast.LENGTH_SHORT);
				    toast.show();
				}
				break;

			case com.selrilia.smartcaremgr.R.id.salimi_category_cancel_btn:
				// Leaves edit mode: restores the bars, clears every check, resets the select-all
				// icon and its text color, and redraws the normal rows.
				mLinearReadEdit.setVisibility(View.VISIBLE);
				mLinearAllDel.setVisibility(View.GONE);
				UtilMethod.setCheckItemSetAll(mArray_msg, false);
				m_bEditable = false;
				m_isAllChk = false;
				mView.findViewById(com.selrilia.smartcaremgr.R.id.ImageView_ChkBox_Set_Message_Alram).setBackgroundResource(com.selrilia.smartcaremgr.R.drawable.ico_all_select_normal);
				mAllSelectText.setTextColor(Color.parseColor(R.c("")));
				if (mAdpater_listMsg != null) {
					mAdpater_listMsg.notifyDataSetChanged();
				}
				break;

			case com.selrilia.smartcaremgr.R.id.salimi_category_spin:
				// Before the first list response, builds a list holding only the default first
				// category so the popup has something to show.
				if (mDataSet_category_List == null) {
					setCategoryList(null);
				}
				
				CustomPopup mCustomPopup = new CustomPopup(getActivity(), mDataSet_category_List, SoundManager.c(""), mCategorySelection);
				mCustomPopup.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						// Label and code lists share an index, so the chosen position gives the
						// category code; a list request is sent only when the popup was confirmed
						// and the login check passes.
						mCategorySelection = ((CustomPopup) dialog).mSelectPosition;
						m_strCurrentCategory = mArray_categoryCode.get(((CustomPopup) dialog).mSelectPosition);
						if (((CustomPopup) dialog).mIsConfirm) {
							if( isBankMemb &&
								((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(RegisterServiceTitle.c("")).equals("")
							  ) {
								requestMsgBoxList(m_strCurrentCategory, mIsConfirm);
							}
						}
					}

				});

				mCustomPopup.show();

				break;

			case com.selrilia.smartcaremgr.R.id.salimi_is_read_spin:
				if (mData_IsRead_List == null) {
					setIsReadList();
				}

				// Reuses the same local variable for the read-state popup.
				mCustomPopup = new CustomPopup(getActivity(), mData_IsRead_List, R.c(""), mCategoryIsReadSelection);
				mCustomPopup.setOnDismissListener(new OnDismissListener() {

					@Override
					public void onDismiss(DialogInterface dialog) {
						mCategoryIsReadSelection = ((CustomPopup) dialog).mSelectPosition;
						// Position 0 means all, 1 means read and 2 means unread; any other
						// position leaves the previous filter in place.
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

						if (((CustomPopup) dialog).mIsConfirm) {
							if( isBankMemb &&
									((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(com.kakao.util.R.c("")).equals("")
							) {
								requestMsgBoxList(m_strCurrentCategory, mIsConfirm);
							}
						}

						// The label is updated even when the popup closes without confirmation,
						// while the request above is sent only on confirmation.
						mMsgBoxIsRead.setText(isRead[mCategoryIsReadSelection]);
					}

					

				});

				mCustomPopup.show();

				break;

			case com.selrilia.smartcaremgr.R.id.smail_tab_msgbox_check_all:
				// With messages loaded, the check-all bar toggles between selecting every row and
				// clearing every row, and updates the icon and text color to match.
				if (mArray_msg != null && mArray_msg.size() > 0) {
					if (!m_isAllChk) {
						m_isAllChk = true;
						UtilMethod.setCheckItemSetAll(mArray_msg, true);
						mView.findViewById(com.selrilia.smartcaremgr.R.id.ImageView_ChkBox_Set_Message_Alram).setBackgroundResource(com.selrilia.smartcaremgr.R.drawable.ico_all_select_pressed);
						mAllSelectText.setTextColor(Color.parseColor(R.c("")));
					} else {
						m_isAllChk = false;
						UtilMethod.setCheckItemSetAll(mArray_msg, false);
						mView.findViewById(com.selrilia.smartcaremgr.R.id.ImageView_ChkBox_Set_Message_Alram).setBackgroundResource(com.selrilia.smartcaremgr.R.drawable.ico_all_select_normal);
						mAllSelectText.setTextColor(Color.parseColor(SoundManager.c("")));
					}
					mAdpater_listMsg.notifyDataSetChanged();
				}
				break;

			case com.selrilia.smartcaremgr.R.id.salimi_no_data_btn:
				
				((TotalMainActivity) mParent_Activity).replaceFragment(new SetMsgboxFragment());
				break;

			default:
				break;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		log.debug(SoundManager.c(""));

		super.onAttach(activity);
		// Keeps the host activity so navigation can cast it to TotalMainActivity and the adapter
		// can reach the application's image-loader options.
		mParent_Activity = (FragmentActivity) activity;
	}

	@Override
	public void onPause() {
		log.debug(R.c(""));
        super.onPause();

	}

	@Override
	public void onResume() {
		log.debug(SoundManager.c(""));
		super.onResume();
	}

	@Override
	public void onDestroy() {
        // Clears the list and the filter selections so the reused static instance fetches a fresh
        // first page on its next requestList; the built category lists are kept.
        super.onDestroy();
        mArray_msg = null;
        mAdpater_listMsg = null;
        mCategorySelection = 0;
        mCategoryIsReadSelection = 0;
        m_strCurrentCategory = "";
	}

	/**
	 * Sets every row's check state to the given value and redraws, doing nothing if no list or
	 * adapter exists yet.
	 */
	private void setCheckBoxAll(boolean isAllCheck) {
		if (UtilMethod.isNotNull(mArray_msg)) {
			UtilMethod.setCheckItemSetAll(mArray_msg, isAllCheck);
			if (UtilMethod.isNotNull(mAdpater_listMsg)) {
				mAdpater_listMsg.notifyDataSetChanged();
			}
		}
	}

	@Override
	public boolean isOnFailFinished(RequestEvent event) {
		return super.isOnFailFinished(event);
	}

	@Override
	public void onFailDataService(RequestEvent event) {
		super.onFailDataService(event);
	}

	/**
	 * Resets edit and select-all state, then either requests a first page, redraws the cached
	 * list, or shows the no-data panel.
	 */
	public void requestList() {
		log.error(R.c(""));
		m_bEditable = false;
		m_isAllChk = false;
		UtilMethod.setVisibility(mLinearAllDel, View.GONE);
		UtilMethod.setVisibility(mLinearReadEdit, View.VISIBLE);
		
		if(isBankMemb) {
			// Requests run only for members whose stored login value for this key is empty;
			// otherwise the no-data panel is shown instead.
			if(((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(SoundManager.c("")).equals("")) {

				// Fetches again when nothing is loaded or when MsgBoxFragment has flagged a
				// refresh; the flag is cleared once the request is sent.
				if (mArray_msg == null || mArray_msg.size() == 0 || MsgBoxFragment.mIsBankRefresh) {
					log.error(R.c(""));
					requestMsgBoxList(m_strCurrentCategory, REQUEST_START_LIST);
					MsgBoxFragment.mIsBankRefresh = false;
				} else {
					log.error(SoundManager.c("")+ mArray_msg.size());
					if (mAdpater_listMsg != null) {
						mAdpater_listMsg.notifyDataSetChanged();
					}
				}
			} else {
				setVisibleView(1);
			}
		} else {
			setVisibleView(1);
		}
		
	}

	/**
	 * Rebuilds the three read-filter labels from isRead and shows the currently selected one.
	 */
	private void setIsReadList() {
		mData_IsRead_List = new ArrayList<String>();
		mData_IsRead_List.clear();
		mData_IsRead_List.add(isRead[0]);
		mData_IsRead_List.add(isRead[1]);
		mData_IsRead_List.add(isRead[2]);
		mMsgBoxIsRead.setText(isRead[mCategoryIsReadSelection]);
	}

	/**
	 * Builds the category labels and codes only on the first call. Index 0 is a default entry with
	 * an empty code, and each category in the response adds one label and one code, so two
	 * categories give three entries and picking index 2 selects the second category's code.
	 */
	private void setCategoryList(DataSet data) {
		if (mDataSet_category == null) {
			mDataSet_category = new DataSet(R.c(""));
			mDataSet_category.addData("", SoundManager.c(""));

			mArray_categoryCode = new ArrayList<String>();
			mArray_categoryCode.add("");
			mDataSet_category_List = new ArrayList<String>();
			mDataSet_category_List.add(R.c(""));

			if (data != null) {
				ArrayList<DataSet> data_list = data.findData(SoundManager.c("")).findData(R.c("")).getSubList();
				for (DataSet dataSet : data_list) {
					mDataSet_category.addData("", dataSet.findString(SoundManager.c("")));
					mArray_categoryCode.add(dataSet.findString(R.c("")));
					mDataSet_category_List.add(dataSet.findString(SoundManager.c("")));
				}

			}
		}
		// Shows the label of the current selection, which must be a valid index into the label
		// list.
		mMsgBoxCategory.setText(mDataSet_category_List.get(mCategorySelection));
	}

	/**
	 * Sends the category and the read filter together, tagged as an order-confirm response, which
	 * replaces the list.
	 */
	private void requestMsgBoxList(String OrderConfirm, String IsConfrim) {
		DataSet form = new DataSet(R.c(""));
		LoginUtils.addAndroidCommonParams(form, getContext());
		LoginUtils.addLoginAfterParams(form, getLoginInfo());
		form.addData(SoundManager.c(""), OrderConfirm);
		form.addData(R.c(""), IsConfrim);

        if( isBankMemb &&
				((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(SoundManager.c("")).equals("")
		) {
			mService.requestSCM0012(form, REQUEST_MSG_ORDER_CONFIRM);
		}
	}

	/**
	 * Sends only the category, tagged as a start-list response, which replaces the list and also
	 * checks for a pending message id.
	 */
	private void requestMsgBoxList(String OrderConfirm) {
		DataSet form = new DataSet(R.c(""));
		LoginUtils.addAndroidCommonParams(form, getContext());
		LoginUtils.addLoginAfterParams(form, getLoginInfo());
		form.addData(SoundManager.c(""), OrderConfirm);
        if( isBankMemb &&
				((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(R.c("")).equals("")
		) {
			mService.requestSCM0012(form, REQUEST_START_LIST);
		}
	}
	
	/**
	 * The int argument becomes the response tag; non-members and failed login checks get the
	 * no-data panel instead of a request.
	 */
	private void requestMsgBoxList(String str_currentCategory, int mORDER_CONFIRM) {
		if( isBankMemb &&
				((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(R.c("")).equals("")
		) {
			DataSet form = new DataSet(SoundManager.c(""));
			LoginUtils.addAndroidCommonParams(form, getContext());
			LoginUtils.addLoginAfterParams(form, getLoginInfo());
			form.addData(R.c(""), str_currentCategory);
			
			// A paging field is added only for next-page requests, and only while a page key is
			// known.
			if(mORDER_CONFIRM == REQUEST_MORE_LIST && !m_nPageSeq.equals("")) {
				form.addData(SoundManager.c(""), "");
			}
			
			log.error(new StringBuilder()
					.insert(0, R.c(""))
					.append(str_currentCategory)
					.append(SoundManager.c(""))
					.append(mORDER_CONFIRM)
					.toString());
			mService.requestSCM0012(form, mORDER_CONFIRM);
		} else {
			setVisibleView(1);
		}
	}

	/**
	 * Wraps the checked-message set from the adapter in a request form; the response reloads the
	 * list.
	 */
	private void requestDeleteMsg(DataSet returnSet) {
		if (returnSet != null) {
			DataSet form = new DataSet(R.c(""));
			LoginUtils.addAndroidCommonParams(form, getContext());
			LoginUtils.addLoginAfterParams(form, getLoginInfo());
			form.addData(returnSet);
			form.printAllData();
			mService.requestSCM0032(form, REQUEST_MSG_DELETE);

		}
	}

	/**
	 * Asks the service to mark all messages as read; the response reloads the current category.
	 */
	private void requestAllRead() {
		DataSet form = new DataSet(SoundManager.c(""));
		LoginUtils.addAndroidCommonParams(form, getContext());
		LoginUtils.addLoginAfterParams(form, getLoginInfo());
		mService.requestSCM0033(form, REQUEST_MSG_ALL_READ);
	}

	/**
	 * Draws message rows with a date header, a time and an edit-mode checkbox; each row's check
	 * state is read from that row's DataSet rather than from mArray_msgCheck.
	 */
	public class MsgBoxListAdapter extends BaseListAdapter {
		private ArrayList<DataSet> mArray_msgBox;
		private boolean[] mArray_msgCheck;

		private LayoutInflater mInflater = null;

		private ImageLoader mImageLoader;
		private DisplayImageOptions mOption;

		/**
		 * The check array is allocated only for a non-empty list, so for an empty list it stays
		 * null and allCheck and initCheck do nothing.
		 */
		public MsgBoxListAdapter(Context ctx, ArrayList<DataSet> list) {
			super(ctx, list);
			mArray_msgBox = list;
			if (list.size() > 0) {
				mArray_msgCheck = new boolean[list.size()];
			}
			mInflater = LayoutInflater.from(ctx);
			mImageLoader = ImageLoader.getInstance();
			mOption = ((SmailApplication) mParent_Activity.getApplication()).getImageLoaderOption();
		}

		public void setImageLoaderInit() {
			if (mImageLoader != null) {

			}
		}

		/**
		 * Builds the delete request body by adding one child set, holding two fields copied from
		 * the message, for every message whose check field matches; it walks the fragment's
		 * mArray_msg.
		 */
		public DataSet getDeleteList() {
			DataSet value = new DataSet(Bannerbar.c(""));
			if (value != null) {
				for (DataSet data : mArray_msg) {
					if (data != null) {
						if (data.findString(ViewHolder.c("")).equals(Bannerbar.c(""))) {
							DataSet data_1 = new DataSet();
							data_1.addData(ViewHolder.c(""), data.findString(Bannerbar.c("")));
							data_1.addData(ViewHolder.c(""), data.findString(Bannerbar.c("")));
							value.addData(data_1);
						}
					}
				}
			}
			return value;
		}

		/**
		 * Sets every entry of the check array to the given value and redraws.
		 */
		public void allCheck(boolean value) {
			if (mArray_msgCheck != null) {
				int count = 0;
				for (int i = 0; i < mArray_msgCheck.length; i++) {
					mArray_msgCheck[count++] = value;
				}
				this.notifyDataSetChanged();
			}
		}

		/**
		 * Clears the check array without redrawing.
		 */
		public void initCheck() {
			if (mArray_msgCheck != null) {
				int count = 0;
				for (int i = 0; i < mArray_msgCheck.length; i++) {
					mArray_msgCheck[count++] = false;
				}
			}
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = mInflater.inflate(com.selrilia.smartcaremgr.R.layout.salimi_msgbox_listraw, parent, false);
			}

			DataSet mData = mArray_msgBox.get(position);
			String now_date = mArray_msgBox.get(position).findString(ViewHolder.c(""));
			UtilMethod.setText(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.TextView_Timeline_Date), StringUtil.dateForm(now_date, Bannerbar.c("")));

			// A date header is shown on the first row and wherever a row's date differs from the
			// row above; both values are parsed as integers, so rows 3 and 4 with equal dates hide
			// row 4's header.
			if (position == 0) {
				UtilMethod.setVisibility(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.TextView_Timeline_Date), View.VISIBLE);
				UtilMethod.setVisibility(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.header_divider), View.VISIBLE);
			} else {
				String old_date = mArray_msgBox.get(position - 1).findString(ViewHolder.c(""));
				if (UtilMethod.isNotNull(now_date) && UtilMethod.isNotNull(old_date)) {
					if (Integer.parseInt(now_date) == Integer.parseInt(old_date)) {
						UtilMethod.setVisibility(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.TextView_Timeline_Date), View.GONE);
						UtilMethod.setVisibility(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.header_divider), View.GONE);
					} else {
						UtilMethod.setVisibility(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.TextView_Timeline_Date), View.VISIBLE);
						UtilMethod.setVisibility(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.header_divider), View.VISIBLE);
					}
				}
			}

			String mTime = mData.findString(Bannerbar.c(""));
			// A six-character time is cut to its first four characters before formatting, so
			// "123456" becomes "1234".
			if( UtilMethod.isNotNull(mTime) && mTime.length() == 6 ) {
				mTime = mTime.substring(0, 4);
			}

			// In edit mode the checkbox layout replaces the normal item, and the checkbox image
			// and its accessibility text follow the row's check field.
			if (m_bEditable) {
				UtilMethod.setVisibility(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.bcil_listview_item), View.GONE);
				UtilMethod.setVisibility(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.delete_listview_item), View.VISIBLE);
				ImageView check_image = (ImageView) ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.delete_msgbox_check_img);
				String check_data = mArray_msg.get(position).findString(ViewHolder.c(""));
				if (UtilMethod.isNotNull(check_data)) {
					if (check_data.equals(Bannerbar.c(""))) {
						check_image.setBackgroundResource(com.selrilia.smartcaremgr.R.drawable.chkbox_checked);
						check_image.setContentDescription(ViewHolder.c(""));
					} else {
						check_image.setBackgroundResource(com.selrilia.smartcaremgr.R.drawable.chkbox_normal);
						check_image.setContentDescription(Bannerbar.c(""));
					}
				}

				((TextView) ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.delete_msgbox_section_title)).setText(mData.findString(ViewHolder.c("")));

				UtilMethod.setText(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.delete_msgbox_list_title), mData.findString(Bannerbar.c("")));
				UtilMethod.setText(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.bcil_msgbox_list_time_del), StringUtil.timeForm(mTime, ViewHolder.c("")));

			} else {
				UtilMethod.setVisibility(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.bcil_listview_item), View.VISIBLE);
				UtilMethod.setVisibility(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.delete_listview_item), View.GONE);

				// 알림 아이콘 체크
				String isHidden_data = mData.findString(Bannerbar.c(""));
				// The read marker is shown only when this field matches; it stays INVISIBLE rather
				// than GONE so the row keeps the same width.
				if (UtilMethod.isNotNull(isHidden_data)) {
					if (isHidden_data.equals(("").trim())) {
						ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.bcil_msgbox_list_read).setVisibility(View.VISIBLE);
					} else {
						ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.bcil_msgbox_list_read).setVisibility(View.INVISIBLE);
					}
				}

				((TextView) ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.bcil_msgbox_section_title)).setText(mData.findString(ViewHolder.c("")));

				UtilMethod.setText(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.bcil_msgbox_list_title), mData.findString(Bannerbar.c("")));
				UtilMethod.setText(ViewHolder.get(convertView, com.selrilia.smartcaremgr.R.id.bcil_msgbox_list_time), StringUtil.timeForm(mTime, ViewHolder.c("")));
			}

			// accessibility description of the row
			String status = isRead.equals("") ?  Bannerbar.c("") : ViewHolder.c("");
			// Builds the row's spoken description from two message fields with fixed text around
			// them, plus a status word.
			convertView.setContentDescription(new StringBuilder()
					.insert(0, Bannerbar.c(""))
					.append(mData.findString(ViewHolder.c("")))
					.append(Bannerbar.c(""))
					.append(mData.findString(ViewHolder.c("")))
					.append(status)
					.toString());

			return convertView;
		}

		@Override
		public int getCount() {
			// The row count comes from the list passed in, so rows appended to that same list are
			// counted after notifyDataSetChanged.
			return mArray_msgBox.size();
		}

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (m_bEditable) {
			String data = mArray_msg.get(position).findString(R.c(""));
			if (data != null) {
				if (data.equals(SoundManager.c(""))) {
					mArray_msg.get(position).setData(R.c(""), SoundManager.c(""));
				} else {
					mArray_msg.get(position).setData(R.c(""), SoundManager.c(""));
				}
			}
			if (mAdpater_listMsg != null) {
				mAdpater_listMsg.notifyDataSetChanged();
			}
		} else {
			// Reads the row from the adapter's own list so the position matches what is drawn.
			DataSet mSelectDataSet = ((MsgBoxListAdapter) parent.getAdapter()).getDataList().get(position);
			MsgBoxAcntDetailFragment mMsgDetailFrg = new MsgBoxAcntDetailFragment(mSelectDataSet.findString(R.c("")), mCountListener);
			((TotalMainActivity) mParent_Activity).addFragmentNotAnim(mMsgDetailFrg);
			log.error(SoundManager.c("") + position);
			// Updates a field in the tapped row's nested data before the redraw, so the row's look
			// changes as soon as the list is redrawn.
			mSelectDataSet.findData(R.c("")).setData(SoundManager.c(""), "");
			if (mAdpater_listMsg != null) {
				mAdpater_listMsg.setImageLoaderInit();
				mAdpater_listMsg.notifyDataSetChanged();
			}
		}
	}

	/**
	 * Mode 1 shows the no-data panel, with separate content for members and non-members; mode 2
	 * and any other value show the list.
	 */
	public void setVisibleView(int view) {
		switch (view) {
			case 1:
				UtilMethod.setVisibility(mSAlimiBankList, View.GONE);
				UtilMethod.setVisibility(mNoData, View.VISIBLE);
				if(isBankMemb) {
					UtilMethod.setVisibility(mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_bank_member_no_msg), View.VISIBLE);
					UtilMethod.setVisibility(mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_no_data_btn), View.VISIBLE);
					
					UtilMethod.setVisibility(mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_bank_no_member_no_msg), View.GONE);
				} else {
					UtilMethod.setVisibility(mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_bank_member_no_msg), View.GONE);
					UtilMethod.setVisibility(mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_no_data_btn), View.GONE);
					
					UtilMethod.setVisibility(mView.findViewById(com.selrilia.smartcaremgr.R.id.salimi_bank_no_member_no_msg), View.VISIBLE);
				}
				break;

			case 2:
			default:
				UtilMethod.setVisibility(mSAlimiBankList, View.VISIBLE);
				UtilMethod.setVisibility(mNoData, View.GONE);
				break;
		}
	}


}
