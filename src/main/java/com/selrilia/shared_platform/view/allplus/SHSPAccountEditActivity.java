/*
 * Lets the user reorder their deposit accounts by dragging, then save the new order to the server
 * or reset it there. initialize builds the drag list and fetches the accounts. The response fills
 * accountList, which the adapter both displays and rearranges on drop. Confirm sends the current
 * order and reset asks the server to reset it; both use the same transaction code, and when either
 * completes an alert appears whose OK button fetches the list again. All three requests report
 * back to this activity, which dispatches on the transaction code.
 */
package com.selrilia.shared_platform.view.allplus;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.DragSortListView.DragSortController;
import com.selrilia.shared_platform.components.DragSortListView.DragSortListView;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;

import java.util.ArrayList;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SHSPAccountEditActivity extends SHSPPlusBaseActivity implements CXTransaction.ResultOnUiThreadListener, View.OnClickListener {

    /**
     * Created in initialize; its drop() rewrites accountList in place.
     */
    private SHSPAccountAdapter mAdapter;
    /**
     * Backing list for the adapter. Each list response replaces it whole, and its current order is
     * what confirm sends.
     */
    private ArrayList<JSONObject> accountList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initialize() {
        setContentView(R.layout.shsp_activity_account_edit);

        String title = getIntent().getStringExtra("title");
        // The title extra is optional; without it the navigation bar keeps whatever title it
        // already has.
        if (title != null) _navigationBar.setTitle(title);

        Button confirm = (Button)this.findViewById(R.id.shsp_account_confirm);

        LinearLayout reset = (LinearLayout)this.findViewById(R.id.shsp_account_reset);
        reset.setOnClickListener(this);
        confirm.setOnClickListener(this);

        DragSortListView mListView = (DragSortListView)findViewById(R.id.shsp_account_drag_listview);
        // The controller serves both as float view manager and as touch listener, so drags are
        // handled by its settings.
        DragSortController controller = buildController(mListView);
        mListView.setFloatViewManager(controller);
        mListView.setOnTouchListener(controller);
        mListView.setDragEnabled(true);
        mListView.setDropListener(null);
        mAdapter = new SHSPAccountAdapter();
        mListView.setAdapter(mAdapter);

        // The list stays empty until this response arrives.
        requestAccountList();
    }

    public DragSortController buildController(DragSortListView dslv) {
        // Drags start only from the shsp_drag_handle view; removal is off and only sorting is on.
        DragSortController controller = new DragSortController(dslv);
        controller.setDragHandleId(R.id.shsp_drag_handle);
        controller.setRemoveEnabled(false);
        controller.setSortEnabled(true);
        controller.setDragInitMode(0);
        return controller;
    }

    @Override
    public void onClick(View view) {
        if(view.getId() == R.id.shsp_account_confirm) {
            requestChangeAccountList();
        } else if(view.getId() == R.id.shsp_account_reset) {
            requestResetAccountList();
        }
    }

    /**
     * Fetches the account list. The reply is handled in onTransactionFinishedOnUiThread under the
     * BankAcctListDeposit code.
     */
    private void requestAccountList() {
       CXTransaction t = new SHSPAPITransaction(this);
        ((SHSPAPITransaction)t).setCode("BANK.BankAcctListDeposit");
        ((SHSPAPITransaction)t).put("serviceCode", "D0011");
        ((SHSPAPITransaction)t).put("만기도래계좌조회여부", "Y");
        ((SHSPAPITransaction)t).put("로그인예금조회구분", "0");
        ((SHSPAPITransaction)t).put("보안계좌조회구분", "2");
        ((SHSPAPITransaction)t).put("계좌감추기여부", "1");
        ((SHSPAPITransaction)t).put("버젼", "");
        ((SHSPAPITransaction)t).transmit();
    }

    /**
     * Sends each account number with its 1-based position as a string, in the current list order.
     * For [A, B, C] the array is {A, "1"}, {B, "2"}, {C, "3"}.
     */
    private void requestChangeAccountList() {
        JSONArray accountSeq = new JSONArray();
        try {
            for(int i = 1 ; i <= accountList.size() ; i++) {
                JSONObject account = accountList.get(i - 1);
                JSONObject item = new JSONObject();
                item.put("계좌번호", account.optString("계좌번호"));
                item.put("순서", "" + i);

                accountSeq.put(item);
            }
        } catch (JSONException e) {}

        CXTransaction t = new SHSPAPITransaction(this);
        ((SHSPAPITransaction)t).setCode("BANK.BankEtcCustinfo");
        ((SHSPAPITransaction)t).put("serviceCode", "T0040");
        ((SHSPAPITransaction)t).put("계좌목록", accountSeq);
        ((SHSPAPITransaction)t).put("버젼", "");
        ((SHSPAPITransaction)t).transmit();
    }

    /**
     * Reset uses the same code as save but service T0050 and no list, so it ends in the same alert
     * and the same re-fetch.
     */
    private void requestResetAccountList() {
        CXTransaction t = new SHSPAPITransaction(this);
        ((SHSPAPITransaction)t).setCode("BANK.BankEtcCustinfo");
        ((SHSPAPITransaction)t).put("serviceCode", "T0050");
        ((SHSPAPITransaction)t).put("버젼", "");
        ((SHSPAPITransaction)t).transmit();
    }

    @Override
    public void onTransactionCanceledOnUiThread(CXTransaction cxTransaction) {
        // Failures and cancels are only logged; the list and the screen stay as they were.
        SHSPLog.e("TransactionCanceled", ((SHSPAPITransaction)cxTransaction).response().toString());
    }

    @Override
    public void onTransactionFailedOnUiThread(CXTransaction cxTransaction, CXTransactionException e) {
        SHSPLog.e("TransactionFailed", ((SHSPAPITransaction)cxTransaction).response().toString());
    }

    @Override
    public void onTransactionFinishedOnUiThread(CXTransaction cxTransaction) {
        SHSPAPITransaction t = (SHSPAPITransaction) cxTransaction;
        // Dispatches on the code that was set when the request was built.
        if(t.code().equals("BANK.BankAcctListDeposit")) {
            SHSPLog.e("response", t.response().toString());
            try {
                JSONObject response = t.response().getJSONObject("dataBody");
                JSONArray array = response.getJSONArray("예금계좌");
                // A fresh list replaces the old one, so any unsaved drag order is lost when the
                // list is fetched again.
                accountList = new ArrayList<JSONObject>();
                for(int i = 0 ; i < array.length() ; i++) {
                    accountList.add(i, array.getJSONObject(i));
                }
                mAdapter.notifyDataSetChanged();
            } catch (JSONException e) {}
        } else if(t.code().equals("BANK.BankEtcCustinfo")) {
            // Both save and reset end here. OK fetches the list again, so the screen shows the
            // order the server now holds.
            SHSPActionAlert alert = new SHSPActionAlert();

            alert.show(this, null, "계좌순서가 변경되었습니다.",
                    null, null, "OK", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            requestAccountList();
                        }
                    }, false);
        }
    }

    /**
     * Adapter over accountList. It reads the activity's list directly and keeps no copy.
     */
    class SHSPAccountAdapter extends BaseAdapter implements DragSortListView.DropListener {

        @Override
        public void drop(int from, int to) {
            // Moving an item removes it and inserts it at the target index. Moving from 0 to 2 in
            // [A, B, C] first gives [B, C] and then [B, C, A].
            if (from != to) {
                JSONObject item = (JSONObject)mAdapter.getItem(from);
                remove(item);
                insert(to, item);
                notifyDataSetChanged();
            }
        }

        public void remove(Object item) {
            // JSONObject does not override equals, so this removes this exact object.
            accountList.remove(item);
        }

        public void insert(int position, Object item) {
            accountList.add(position, (JSONObject) item);
        }

        @Override
        public int getCount() {
            return accountList.size();
        }

        @Override
        public Object getItem(int position) {
            return accountList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so an item's id changes when it moves.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup group) {
            ViewHolder holder;
            // Rows are inflated once and then reused. The ViewHolder keeps the two TextViews so
            // that reused rows skip the lookups.
            if(convertView == null) {
                convertView = LayoutInflater.from(SHSPAccountEditActivity.this).inflate(R.layout.shsp_layout_drag_list_item, null);
                holder = new ViewHolder();
                holder.accountName = (TextView)convertView.findViewById(R.id.shsp_drag_account_name);
                holder.accountNo = (TextView)convertView.findViewById(R.id.shsp_drag_account_no);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder)convertView.getTag();
            }

            JSONObject item = accountList.get(position);
            // Shows 상품부기명 when it is non-empty, otherwise 과목명.
            if (!"".equals(item.optString("상품부기명"))) {
                holder.accountName.setText(item.optString("상품부기명"));
            } else {
                holder.accountName.setText(item.optString("과목명"));
            }

            // A 신계좌변환여부 value of "1" shows 계좌번호_MASK. Any other value, including a missing field
            // that optString turns into "", shows 구계좌번호_MASK.
            if (item.optString("신계좌변환여부").equals("1")) {
                holder.accountNo.setText(item.optString("계좌번호_MASK"));
            } else {
                holder.accountNo.setText(item.optString("구계좌번호_MASK"));
            }

            return convertView;
        }

        private class ViewHolder {
            TextView accountName;
            TextView accountNo;
        }
    }

    private String accountNoFormat(String originalNo) {
        String strAccountNo = originalNo;

        if (originalNo.length() == 12) {
            strAccountNo = String.format("%s-%s-%s",
                    originalNo.substring(0, 3), originalNo.substring(3, 6), originalNo.substring(6));
        } else if (originalNo.length() == 11) {
            strAccountNo = String.format("%s-%s-%s",
                    originalNo.substring(0, 3), originalNo.substring(3, 5), originalNo.substring(5));
        } else {
            strAccountNo = "";
        }
        return strAccountNo;
    }
}
