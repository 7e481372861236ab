/*
 * Shows one combined list of recent messages from up to four services (bank, card, investment and
 * life) on a main-tab page. Each time the page is selected, InitData sets which services apply
 * from the application's SP info, and CallAPIS then sends one request per service. The replies
 * come back in any order through the transaction and data-request callbacks, and each one appends
 * its rows to a shared adapter through ShowAllMsg. Tapping a row opens that service's detail
 * fragment. Result listeners then mark the selected row as read and refresh the list.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;

import androidx.fragment.app.FragmentActivity;

import com.package_.PushTokenStore;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.cert.SBCertUtil;
import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.ModelDate;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.permission.PermissionDelegation;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.common.login.LoginUtils;
import com.selrilia.sswf.smail.dataservice.msgbox.SmailTabMsgBoxDataService;
import com.selrilia.sswf.smail.fragment.MainTab.Adapter.MsgBoxAllListAdapter;
import com.selrilia.sswf.smail.fragment.sidemenu.SetMsgBox.SetMsgboxFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.net.DataRequest;
import com.selrilia.sswf.smail.net.DataRequestListener;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;
import com.selrilia.sswf.smail.openapi.InvestOpenAPI;
import com.selrilia.sswf.smail.openapi.KakaoUtil;
import com.selrilia.sswf.smail.openapi.LifeOpenAPI;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements CXTransaction's UI-thread listener for the open-API replies, the list item click
 * listener and the confirm button click listener, so this object receives all of those callbacks.
 */
public class MsgBoxAllFragment extends SmailBaseFragment implements CXTransaction.ResultOnUiThreadListener, AdapterView.OnItemClickListener, View.OnClickListener
{
    /**
     * Kind codes. onItemClick compares them as text against a row's kind field, so CARD matches
     * the string "2". ShowAllMsg passes them to the adapter to tag each batch of rows.
     */
    public static int BANK = 1;
    public static int CARD = 2;
    public static int INVEST = 3;
    public static int LIFE = 4;
    /**
     * Single shared instance. newInstance returns it while it exists, and onDestroy sets it back
     * to null.
     */
    public static MsgBoxAllFragment fragment = null;
    /**
     * Static, and replaced on every newInstance call. It is handed to each detail fragment that
     * onItemClick opens.
     */
    private static OnFragmentResultListener mCountListener = null;
    private SmailTabMsgBoxDataService mService = null;
    private MsgBoxAllListAdapter mListAdapter = null;
    private View mView = null;
    private ListView mAllListview = null;
    private FragmentActivity mParent_Activity;
    /**
     * Set when the first investment reply (the pro list) has arrived or failed. MakeListInvest
     * publishes investment rows only once this flag and the next one are both true.
     */
    private boolean mIsComeLifeProList = false;
    private boolean mIsComeLifeBeneList = false;
    /**
     * Collects investment rows from both investment replies until MakeListInvest can merge them.
     * CallAPIS replaces it with a new empty array on each refresh.
     */
    private JSONArray mMadeInvestList = null;
    private CardOpenAPI mCardOpenAPI = null;
    private InvestOpenAPI mInvestOpenAPI = null;
    private LifeOpenAPI mLifeOpenAPI = null;
    /**
     * Running total of rows added by ShowAllMsg since the last CallAPIS. setListView uses it to
     * choose between the list and the no-data view.
     */
    private int mListCount = 0;
    /**
     * Adapter position of the last tapped row. The result listeners read it later to find which
     * row the detail screen was showing.
     */
    private int mSelectPsotion = 0;

    /**
     * Service flags used by CallAPIS. InitData only ever sets them to true, so a flag stays on for
     * the life of this instance.
     */
    private boolean mIsBankUser = false;
    private boolean mIsCardUser = false;
    private boolean mIsInvestUser = false;
    private boolean mIsLifeUser = false;
    /**
     * Taken from the application in onCreateView. InitData reads it, so onCreateView must run
     * before onPageSelected.
     */
    private JSONObject mSPInfo = null;

    /**
     * iner class
     */
    private OnFragmentResultListener mCardResultListener = new OnFragmentResultListener()
    {
        // Called back by the card detail fragment with the viewed message id in params[0]. If that
        // id matches the row at mSelectPsotion and the row's read flag matches, the flag is
        // overwritten in place and the read state is sent to the server. The list is then redrawn.
        @Override
        public void onResult(Object... params)
        {
            try
            {
                String pInfo = "";
                if (params[0] != null)
                {
                    pInfo = params[0].toString();
                    log.error(KakaoUtil.decodeString("") + pInfo); //상세 Fragment에서 받은 값.
                }
                // Uses the position stored by onItemClick. optJSONObject returns null if that
                // position is no longer in the list.
                JSONObject jObject = mListAdapter.getDataList().optJSONObject(mSelectPsotion);
                if (jObject.optString("").equals(pInfo))
                {
                    log.error(PushTokenStore.decodeString("") + jObject.optString("")); //현재 선택되어있는 아이템.
                    log.error(KakaoUtil.decodeString("") + jObject.optString(PushTokenStore.decodeString(""))); //읽었음, 안읽었음 유무.

                    if (jObject.optString(KakaoUtil.decodeString("")).equals(""))
                    {
                        // The row object is changed in place, so notifyDataSetChanged below
                        // redraws it with its new read state without reloading anything.
                        jObject.put(PushTokenStore.decodeString(""), "");
                        JSONObject reqparam = new JSONObject();
                        try
                        {
                            reqparam.put(KakaoUtil.decodeString(""), pInfo);
                        }
                        catch (Exception e)
                        {
                        }

                        // Sent on the CardOpenAPI instance that CallAPIS created. Its reply is
                        // routed to onTransactionFinishedOnUiThread, which checks it against the
                        // transaction codes handled there.
                        mCardOpenAPI.requestReceiveListOneRead(reqparam);
                    }
                }

                // Runs whether or not the ids matched, so returning from a detail screen always
                // triggers a redraw.
                if (mListAdapter != null)
                {
                    log.error(PushTokenStore.decodeString(""));
                    mListAdapter.notifyDataSetChanged();
                }
            }
            catch (JSONException e)
            {
            }
        }
    };

    private OnFragmentResultListener mLifeResultListener = new OnFragmentResultListener()
    {
        // Counterpart of mCardResultListener for life messages. The row's id is trimmed before the
        // comparison. The read request sends a field taken from the row itself, not the value
        // passed back in params.
        @Override
        public void onResult(Object... params)
        {
            try
            {
                String pInfo = "";
                if (params[0] != null)
                {
                    pInfo = params[0].toString();
                    log.error(UtilDate.decodeString("") + pInfo); //상세 Fragment에서 받은 값.
                }

                JSONObject jObject = mListAdapter.getDataList().optJSONObject(mSelectPsotion);

                // The trim matches onItemClick, which also trims this id before handing it to
                // MsgBoxLifeDetailFragment.
                if (jObject.optString("").trim().equals(pInfo))
                {
                    log.error(ModelDate.decodeString("") + jObject.optString("")); //현재 선택되어있는 아이템.
                    log.error(UtilDate.decodeString("") + jObject.optString(ModelDate.decodeString(""))); //읽었음, 안읽었음 유무.

                    if (jObject.optString(UtilDate.decodeString("")).equals(""))
                    {
                        jObject.put(ModelDate.decodeString(""), "");
                        JSONObject reqparam = new JSONObject();
                        try
                        {
                            reqparam.put(UtilDate.decodeString(""), jObject.optString(""));
                        }
                        catch (Exception e)
                        {
                        }

                        // Sent on the LifeOpenAPI instance created in CallAPIS.
                        mLifeOpenAPI.requestMsgRead(reqparam);
                    }
                }

                if (mListAdapter != null)
                {
                    mListAdapter.notifyDataSetChanged();
                }
            }
            catch (JSONException e)
            {
            }
        }
    };

    /**
     * Opens the detail screen for the tapped row, chosen by the row's kind code. The position is
     * saved first so the result listeners can find the same row when the detail screen reports
     * back.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        super.onItemClick(parent, view, position, id);
        mSelectPsotion = position;

        try
        {
            // Reads the row through the list's own adapter, which is the MsgBoxAllListAdapter that
            // ShowAllMsg attached.
            MsgBoxAllListAdapter adapter = (MsgBoxAllListAdapter) parent.getAdapter();
            JSONObject jObject = adapter.getDataList().getJSONObject(position);

            if (jObject.optString(SBCertUtil.decodeString("")).equals(String.valueOf(BANK)))
            {
                // Bank rows are updated locally before the detail opens, and the list is redrawn
                // at once. No read request is sent from here for bank rows.
                jObject.put(DrawItemManager.decryptString(""), "");
                MsgBoxAcntDetailFragment fragment = new MsgBoxAcntDetailFragment(jObject.optString(SBCertUtil.decodeString("")), mCountListener);
                ((TotalMainActivity) mParent_Activity).addFragmentNotAnim(fragment);

                if (mListAdapter != null)
                {
                    log.error(DrawItemManager.decryptString(""));
                    mListAdapter.notifyDataSetChanged();
                }
                MsgBoxFragment.mIsBankRefresh = true;
            }
            else if (jObject.optString(SBCertUtil.decodeString("")).equals(String.valueOf(CARD)))
            {
                // Card rows are not changed here. mCardResultListener updates the row after the
                // detail fragment reports back.
                MsgBoxCardDetailFragment fragment = new MsgBoxCardDetailFragment(jObject.optString(""), mCountListener, mCardResultListener);
                ((TotalMainActivity) mParent_Activity).addFragment(fragment);

                // Flags on MsgBoxFragment record that the card, bank or life data was opened from
                // this tab.
                MsgBoxFragment.mIsCardRefresh = true;
            }
            else if (jObject.optString(DrawItemManager.decryptString("")).equals(String.valueOf(INVEST)))
            {
                String msgID = jObject.optString(SBCertUtil.decodeString(""));
                String date = jObject.optString("");
                String msgTitle = jObject.optString("msg");
                // Keeps only the first eight characters of the time field. A value shorter than
                // eight characters throws StringIndexOutOfBoundsException, which the JSONException
                // handler below does not catch.
                String msgRnewTime = jObject.optString(DrawItemManager.decryptString("")).substring(0, 8);

                MsgBoxInvestDetailFragment fragment = new MsgBoxInvestDetailFragment(msgID, date, msgTitle, msgRnewTime, mCountListener);
                ((TotalMainActivity) mParent_Activity).addFragmentNotAnim(fragment);
            }
            else if (jObject.optString(SBCertUtil.decodeString("")).equals(String.valueOf(LIFE)))
            {
                // The life detail fragment gets mLifeResultListener, so the read update happens
                // when it returns.
                MsgBoxLifeDetailFragment fragment = new MsgBoxLifeDetailFragment(jObject.optString("").trim(), mCountListener, mLifeResultListener);
                ((TotalMainActivity) mParent_Activity).addFragment(fragment);

                MsgBoxFragment.mIsLifeRefresh = true;
                log.error(DrawItemManager.decryptString("") + position);
            }
        }
        catch (JSONException e)
        {
        }
    }

    /**
     * Sets the bank, card and investment flags from mSPInfo. When the top-level field matches,
     * each service has its own field checked. Otherwise only the bank flag is set. Must run before
     * CallAPIS, which decides what to request from these flags.
     */
    public void InitData()
    {
        ArrayList<String> components = new ArrayList<String>();
        if ("".equals(mSPInfo.optString(DrawItemManager.decryptString(""))))
        {
            if (mSPInfo.optString(SBCertUtil.decodeString("")).equalsIgnoreCase(""))
            {
                mIsBankUser = true;
                components.add(DrawItemManager.decryptString(""));
            }
            if (mSPInfo.optString(SBCertUtil.decodeString("")).equalsIgnoreCase(""))
            {
                mIsCardUser = true;
                components.add(DrawItemManager.decryptString(""));
            }
            if (mSPInfo.optString(SBCertUtil.decodeString("")).equalsIgnoreCase(""))
            {
                mIsInvestUser = true;
                components.add(DrawItemManager.decryptString(""));
            }
        }
        else
        {
            mIsBankUser = true;
            components.add(SBCertUtil.decodeString(""));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Returns no view while the host activity still has a permission check pending. In that
        // case mView and mAllListview are not set up.
        if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck())
        {
            return null;
        }
        mView = inflater.inflate(R.layout.salimi_msgbox_all_fragment, null);
        mAllListview = (ListView) mView.findViewById(R.id.salimi_msgbox_all_list);
        mAllListview.setOnItemClickListener(this);
        Button btn = (Button) mView.findViewById(R.id.TextView_Label_Confirm);
        btn.setOnClickListener(this);
        // mSPInfo is loaded here rather than in onCreate, so it is in place whenever the view
        // exists.
        mSPInfo = ((SmailApplication) getActivity().getApplication()).getSPInfo();
        return mView;
    }

    /**
     * Keeps the host activity. onItemClick and onClick later cast it to TotalMainActivity to push
     * fragments.
     */
    @Override
    public void onAttach(Activity activity)
    {
        log.debug(DrawItemManager.decryptString(""));
        super.onAttach(activity);
        mParent_Activity =  (FragmentActivity) activity;
    }

    /**
     * Returns the shared instance, creating it only when there is none. The count listener is
     * replaced even when an existing instance is returned.
     */
    public static MsgBoxAllFragment newInstance(OnFragmentResultListener listener)
    {
        if (fragment == null)
        {
            fragment = new MsgBoxAllFragment();
        }

        mCountListener = listener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    /**
     * Dropping the adapter makes the next ShowAllMsg build a new one. Clearing the static instance
     * makes newInstance create a fresh fragment.
     */
    @Override
    public void onDestroy()
    {
        super.onDestroy();
        mListAdapter = null;
        fragment = null;
    }

    /**
     * Converts rows from either investment reply into one common shape and appends them to
     * mMadeInvestList. Each converted row has the text under "msg" and a sort key made by joining
     * two source fields. Pro rows and the other rows take their fields from different keys. Once
     * both replies have been seen, the merged list is sorted newest first and at most five rows go
     * to ShowAllMsg.
     */
    private void MakeListInvest(JSONArray mArray, boolean isPro)
    {
        log.error(SBCertUtil.decodeString(""));
        JSONObject mObj = null;
        try
        {
            if (isPro)
            {
                if (mArray != null && mArray.length() > 0)
                {
                    for (int i = 0; i < mArray.length(); i++)
                    {
                        mObj = mArray.optJSONObject(i);
                        JSONObject tmp = new JSONObject();
                        tmp.put(DrawItemManager.decryptString(""), mObj.optString(SBCertUtil.decodeString("")));
                        tmp.put(DrawItemManager.decryptString(""), mObj.optString(SBCertUtil.decodeString("")));
                        tmp.put("msg", mObj.optString(DrawItemManager.decryptString("")));
                        tmp.put("", mObj.optString(SBCertUtil.decodeString("")) + mObj.optString(DrawItemManager.decryptString("")));
                        mMadeInvestList.put(tmp);
                    }
                }
            }
            if (!isPro)
            {
                if (mArray != null && mArray.length() > 0)
                {
                    for (int i = 0; i < mArray.length(); i++)
                    {
                        mObj = mArray.optJSONObject(i);
                        JSONObject tmp = new JSONObject();
                        tmp.put(SBCertUtil.decodeString(""), mObj.optString(DrawItemManager.decryptString("")));
                        // Rows from the second reply get a fixed value in this field, where pro
                        // rows copy a value from the source row.
                        tmp.put(SBCertUtil.decodeString(""), "");
                        tmp.put("msg", mObj.optString(DrawItemManager.decryptString("")));
                        tmp.put("", mObj.optString(SBCertUtil.decodeString("")) + mObj.optString(DrawItemManager.decryptString("")));
                        mMadeInvestList.put(tmp);
                    }
                }
            }

            // Both replies have now arrived, in either order. The flags are cleared before
            // publishing, so the merged list is shown once per CallAPIS.
            if (mIsComeLifeProList && mIsComeLifeBeneList)
            {
                mIsComeLifeProList = false;
                mIsComeLifeBeneList = false;

                log.error(SBCertUtil.decodeString("") + mMadeInvestList.length());
                // The fragment has no activity, for example after being detached. The merged rows
                // are then never shown.
                if (getActivity() == null)
                {
                    return;
                }

                BaseListJsonAdapter invest_adapter = new BaseListJsonAdapter(getActivity(), mMadeInvestList);
                // Sorts by the joined sort key, descending, through an adapter built on the merged
                // array.
                invest_adapter.sort("", BaseListJsonAdapter.SortType.DESC);

                JSONArray invest_temp = new JSONArray();
                // Caps the merged list at five rows. For example, 3 pro rows plus 4 other rows
                // give 7, and the first 5 after sorting are shown.
                if (mMadeInvestList.length() > 5)
                {
                    for (int i = 0; i < 5; i++)
                    {
                        invest_temp.put(mMadeInvestList.optJSONObject(i));
                    }
                }
                else
                {
                    for (int i = 0; i < mMadeInvestList.length(); i++)
                    {
                        invest_temp.put(mMadeInvestList.optJSONObject(i));
                    }
                }
                ShowAllMsg(INVEST, invest_temp);
            }
        }
        catch (JSONException e)
        {
            // On a JSON error an empty investment batch is sent, which adds no rows but still
            // refreshes the no-data view.
            ShowAllMsg(INVEST, new JSONArray());
        }
    }

    /**
     * override interface uithreadlistener
     */
    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction receipt)
    {
        // Routes each open-API reply by its transaction code. The code is read through
        // mCardOpenAPI even for investment and life replies. Card rows go straight to ShowAllMsg.
        // The two investment replies go through MakeListInvest to be merged. Life rows are cut to
        // five and shown.
        String transaction = mCardOpenAPI.getCode(receipt);
        if (transaction.equals(""))
        {// 카드
            // A card reply that fails its result-code check is handled like a failed transaction,
            // so the error alert and the empty-view update still happen.
            if (!mCardOpenAPI.CardResultCode(receipt))
            {
                onTransactionFailedOnUiThread(receipt, null);
            }
            else
            {
                SHSPAPITransaction mTran = (SHSPAPITransaction) receipt;
                JSONArray receiveMsg = mTran.response().optJSONObject("").optJSONArray(DrawItemManager.decryptString(""));

                ShowAllMsg(CARD, receiveMsg);
            }
        }
        else if (transaction.equals(""))
        {
            try
            {
                // Set before parsing starts. A JSONException below therefore still counts this
                // reply as arrived, but none of its rows are added.
                mIsComeLifeProList = true;
                SHSPAPITransaction mTran = (SHSPAPITransaction) receipt;
                JSONObject mTemp = mTran.response().optJSONObject("");
                JSONArray invest = mTemp.optJSONArray(SBCertUtil.decodeString(""));
                JSONArray invest_temp = new JSONArray();
                if (invest == null)
                {
                    invest = new JSONArray();
                }

                // Copies one top-level field of the reply into each row it keeps, so
                // MakeListInvest can read it per row. For example, with 8 rows, only the first 5
                // are kept and updated.
                if (invest != null && invest.length() > 5)
                {
                    for (int i = 0; i < 5; i++)
                    {
                        invest.optJSONObject(i).put(DrawItemManager.decryptString(""), mTemp.optString(SBCertUtil.decodeString("")));
                        invest_temp.put(invest.optJSONObject(i));
                    }
                    MakeListInvest(invest_temp, true);
                }
                else
                {
                    for (int i = 0; i < invest.length(); i++)
                    {
                        invest.optJSONObject(i).put(DrawItemManager.decryptString(""), mTemp.optString(SBCertUtil.decodeString("")));
                    }
                    MakeListInvest(invest, true);
                }
            }
            catch (JSONException e)
            {
            }
        }
        else if (transaction.equals(""))
        {
            // alarm may be null. MakeListInvest skips a null array but still checks whether both
            // investment replies are in.
            mIsComeLifeBeneList = true;
            SHSPAPITransaction mTran = (SHSPAPITransaction) receipt;
            JSONArray alarm = mTran.response().optJSONObject("").optJSONArray(DrawItemManager.decryptString(""));
            JSONArray invest_temp = new JSONArray();
            if (alarm != null && alarm.length() > 5)
            {
                for (int i = 0; i < 5; i++)
                {
                    invest_temp.put(alarm.optJSONObject(i));
                }
                MakeListInvest(invest_temp, false);
            }
            else
            {
                MakeListInvest(alarm, false);
            }
        }
        else if (transaction.equals(""))
        {
            SHSPAPITransaction mTran = (SHSPAPITransaction) receipt;
            // Life rows sit several objects deep in the reply. At most the first five are shown.
            JSONArray alarm = mTran.response().optJSONObject("").optJSONObject(SBCertUtil.decodeString("")).optJSONObject(DrawItemManager.decryptString("")).optJSONArray(SBCertUtil.decodeString(""));
            JSONArray alarm_temp = new JSONArray();
            if (alarm != null && alarm.length() > 5)
            {
                for (int i = 0; i < 5; i++)
                {
                    alarm_temp.put(alarm.optJSONObject(i));
                }
                ShowAllMsg(LIFE, alarm_temp);
            }
            else
            {
                ShowAllMsg(LIFE, alarm);
            }
        }
    }

    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction receipt)
    {

    }

    /**
     * Shows the error alert for any failed reply. If the failed reply is one of the two investment
     * replies, it is marked as arrived, so that reply no longer blocks the merge in
     * MakeListInvest. setListView then updates the empty view from the rows counted so far.
     */
    @Override
    public void onTransactionFailedOnUiThread(CXTransaction receipt, CXTransactionException ex)
    {
        mCardOpenAPI.showErrorAlert(getActivity(), receipt, ex);

        String transaction = mCardOpenAPI.getCode(receipt);
        if (transaction.equals(""))
        {
            mIsComeLifeProList = true;
        }
        else if (transaction.equals(""))
        {
            mIsComeLifeBeneList = true;
        }
        setListView();
    }

    /**
     * Adds a batch of rows tagged with its service kind. The adapter is created and attached on
     * the first non-empty batch. Empty or null batches add nothing but still refresh the list or
     * no-data view.
     */
    private void ShowAllMsg(int pKind, JSONArray pArray)
    {
        if (pArray != null && pArray.length() > 0)
        {
            // Counted before adding, so setListView sees the new total right away.
            mListCount += pArray.length();
            if (mListAdapter == null)
            {
                mListAdapter = new MsgBoxAllListAdapter(getActivity());
                mListAdapter.addList(pKind, pArray);
                mAllListview.setAdapter(mListAdapter);
            }
            else
            {
                mListAdapter.addList(pKind, pArray);
            }
        }
        setListView();
    }

    /**
     * Starts a full refresh. It resets the counters and the merge state, creates new API clients
     * that report back to this fragment, clears the rows already shown, then fires one request per
     * enabled service. Replies arrive asynchronously, and each one appends its own rows.
     */
    private void CallAPIS()
    {
        mListCount = 0;
        mIsComeLifeProList = false;
        mIsComeLifeBeneList = false;

        mMadeInvestList = new JSONArray();

        mService = new SmailTabMsgBoxDataService(this);
        mCardOpenAPI = new CardOpenAPI(SBCertUtil.decodeString(""), this);
        mInvestOpenAPI = new InvestOpenAPI(DrawItemManager.decryptString(""), this);
        mLifeOpenAPI = new LifeOpenAPI(SBCertUtil.decodeString(""), this);
        // Clearing the existing adapter, instead of replacing it, keeps the same adapter attached
        // to the ListView.
        if (mListAdapter != null)
        {
            mListAdapter.clearList();
        }

        if (mIsBankUser)
        {
            //어카운트 조회
            String deposit = ((SmailApplication) getActivity().getApplication()).getLoginInfo().optString(DrawItemManager.decryptString(""));
            // The bank request is sent only when this login-info field matches. A bank user that
            // fails this check adds no bank rows.
            if (deposit.equals(""))
            {
                requestSCM0012(4);
            }
        }
        if (mIsCardUser)
        {
            //카드 조회 ( open api )
            JSONObject reqparam = new JSONObject();
            try
            {
                reqparam.put(SBCertUtil.decodeString(""), DrawItemManager.decryptString(""));
            }
            catch (Exception e)
            {
            }
            mCardOpenAPI.requestReceiveList(reqparam);
        }
        // Two separate investment requests. MakeListInvest waits for both replies, successful or
        // failed, before it shows any investment rows.
        if (mIsInvestUser)
        {
            //주식조회
            mInvestOpenAPI.requestALAM006(new JSONObject());
            mInvestOpenAPI.requestALAM007(new JSONObject());
        }
        if (mIsLifeUser)
        {
            JSONObject reqparam = new JSONObject();
            try
            {
                reqparam.put(SBCertUtil.decodeString(""), "");
                reqparam.put(DrawItemManager.decryptString(""), "");
                reqparam.put(SBCertUtil.decodeString(""), "");
                reqparam.put(DrawItemManager.decryptString(""), SBCertUtil.decodeString(""));
                reqparam.put(DrawItemManager.decryptString(""), "");
                reqparam.put(SBCertUtil.decodeString(""), "");
                reqparam.put(DrawItemManager.decryptString(""), "");
            }
            catch (Exception e)
            {
            }
            mLifeOpenAPI.requestLifeMsgRecieveList(reqparam);
        }
    }

    /**
     * Runs every time this page becomes visible. InitData must come before CallAPIS, because
     * CallAPIS decides which requests to send from the flags InitData sets.
     */
    @Override
    public void onPageSelected()
    {
        super.onPageSelected();

        InitData();
        CallAPIS();
    }

    /**
     * Shows the list when at least one row has been added since the last CallAPIS, otherwise shows
     * the no-data view. It is called after each reply, so the view can change as replies arrive.
     */
    private void setListView()
    {
        if (mListCount == 0)
        {
            mView.findViewById(R.id.salimi_msgbox_all_list).setVisibility(View.GONE);
            mView.findViewById(R.id.salimi_msgbox_all_no_data).setVisibility(View.VISIBLE);
        }
        else
        {
            mView.findViewById(R.id.salimi_msgbox_all_list).setVisibility(View.VISIBLE);
            mView.findViewById(R.id.salimi_msgbox_all_no_data).setVisibility(View.GONE);
        }
    }

    /**
     * Passes the decision on failed requests to the base fragment.
     */
    @Override
    public boolean isOnFailFinished(RequestEvent requestEvent)
    {
        return super.isOnFailFinished(requestEvent);
    }

    @Override
    public void onFailDataService(RequestEvent requestEvent)
    {
        super.onFailDataService(requestEvent);
    }

    /**
     * Left empty: bank replies come back through the listener built in requestSCM0012, not through
     * this data-service callback.
     */
    @Override
    public void onCompleteDataService(RequestEvent requestEvent)
    {

    }


    /*
     *  data service send event
     * ####################################################################################################
     *
     */

    private void requestSCM0012(final int MODE)
    {
        // Builds a head and data envelope, adds the common Android parameters and the logged-in
        // user's parameters, and posts it to SmailConst.getNEXTURL(). Bank rows from a successful
        // reply go to ShowAllMsg. Failed replies are ignored, so no bank rows are added.
        try
        {
            JSONObject head = new JSONObject();
            head.put(SBCertUtil.decodeString(""), DrawItemManager.decryptString(""));
            JSONObject data = new JSONObject();
            LoginUtils.addAndroidCommonParams(data, getContext());
            LoginUtils.addLoginAfterParams(data, getLoginInfo());
            data.put(SBCertUtil.decodeString(""), "");
            JSONObject params = new JSONObject();
            params.put("", head);
            params.put("", data);

            DataRequest dr = new DataRequest();
            dr.setRequestListener(new DataRequestListener()
            {
                @Override
                public void onSuccessDataService(JSONObject jsonObject)
                {
                    JSONObject mOBJ = jsonObject.optJSONObject("");
                    JSONArray array = new JSONArray();

                    try
                    {
                        // The row array is read only when the count field is above zero. Otherwise
                        // the empty array is passed on, which still refreshes the no-data view.
                        if (mOBJ.optInt(UtilMethod.decodeXorString("")) > 0)
                        {
                            array = mOBJ.getJSONArray(PermissionDelegation.decodeString(""));
                        }
                    }
                    catch (JSONException e)
                    {
                    }

                    ShowAllMsg(BANK, array);

                }

                @Override
                public void onFailDataService(JSONObject jsonObject)
                {

                }

                @Override
                public Context getContext()
                {
                    // This listener supplies no Context of its own.
                    return null;
                }

            });
            dr.requestJson(SmailConst.getNEXTURL(), params);
        }
        catch (JSONException e)
        {
            System.out.println(DrawItemManager.decryptString(""));
        }
    }

    /**
     * The confirm button replaces the current screen with the message box settings fragment.
     */
    @Override
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.TextView_Label_Confirm:
                ((TotalMainActivity) mParent_Activity).replaceFragment(new SetMsgboxFragment());
                break;
        }
    }
}
