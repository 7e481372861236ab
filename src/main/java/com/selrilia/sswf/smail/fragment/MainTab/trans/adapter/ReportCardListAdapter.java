/*
 * Binds each row of a DataSet list to an expandable list item. The collapsed part shows a date
 * split from an eight-character field and an amount parsed from the row. Tapping the open button
 * sends a detail request through CardOpenAPI with two fields of that row. On success, the response
 * is stored in the adapter's public fields and formatted, then the detail panel is filled and
 * expanded. Those fields and mSelectedPosition are shared by all rows, so one position at a time
 * is expanded and redrawn from the last stored response; the close button clears that selection.
 */
package com.selrilia.sswf.smail.fragment.MainTab.trans.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.package_.KeyBytes;
import com.package_.SpInfoKeys;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.AntiVirusManager;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.fragment.MainTab.trans.ReportCardActivity;
import com.selrilia.sswf.smail.net.NetConstants;
import com.selrilia.sswf.smail.openapi.CardOpenAPI;
import com.selrilia.sswf.smail.openapi.SHBSharedPlatform;
import com.selrilia.sswf.smail.openapi.SPCIRequest;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONObject;

public class ReportCardListAdapter extends BaseListAdapter {

    /**
     * Activity that owns the loading bar; it is shown before each detail request and closed when a
     * success callback arrives.
     */
    private ReportCardActivity mActivity;

    /**
     * Set in getView by Integer.parseInt on a field of the current row, then passed to
     * StringUtil.moneyForm for the pay_money text.
     */
    public int parse_money;
    /**
     * Detail values from the last successful response; one copy is held for the whole adapter and
     * is read whenever the selected position is redrawn.
     */
    public String lump_sum;
    public String instalment;
    public String short_loan;
    public String lone_money;
    public String rotation_pay;
    public String commission;
    public String billTotAmt;
    /**
     * Raw eight-character date string from the response; it is cut into 4, 2 and 2 characters, so
     * "12345678" becomes "1234", "56" and "78".
     */
    public String stldt;

    private final String SCREEN_ID = "";
    private ReportCardListAdapter mCardPayListAdpater;
    /**
     * Position whose detail panel is open, or -1 when none is; set after a successful detail
     * response and reset by the close button.
     */
    public int mSelectedPosition = -1;
    /**
     * Replaced on every open tap; the success callback reads the result code and parsed data
     * through this field.
     */
    public CardOpenAPI mCardOpenAPI;

    /**
     * Stores the activity for loading-bar control; the list itself is handed to BaseListAdapter.
     */
    public ReportCardListAdapter(Context context, ArrayList<DataSet> list,
                                 ReportCardActivity activity) {
        super(context, list);
        mActivity = activity;
    }

    /**
     * Builds or reuses a row view, applies the expanded or collapsed state and attaches both
     * button listeners on every call, because a recycled view may now stand for another position.
     */
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        log.error(SHBSharedPlatform.decodeString("") + getClass().getSimpleName());
        // Kept so the anonymous callback can call notifyDataSetChanged on this adapter.
        mCardPayListAdpater = ReportCardListAdapter.this;
        ViewHolder viewHolder = new ViewHolder();

        View view;
        // A new view is inflated without a parent and its child views are looked up once into the
        // holder, which is then stored as the tag; a recycled view gets its holder back from that
        // tag.
        if (convertView == null) {
            view = getLayoutInflater()
                    .inflate(R.layout.fragment_pay_search_item, null);
            if (view != null) {
                viewHolder.layout = (LinearLayout) view.findViewById(R.id.layout);
                viewHolder.layout_content = (LinearLayout) view.findViewById(R.id.Linear_View_Root);
                viewHolder.layout_paydayDetail = (LinearLayout) view.findViewById(R.id.pay_day_detailList);
                viewHolder.cardname = (TextView) view.findViewById(R.id.card_name);
                viewHolder.payday = (TextView) view.findViewById(R.id.pay_day);
                viewHolder.pay_money = (TextView) view.findViewById(R.id.pay_money);

                viewHolder.textWon = (TextView) view.findViewById(R.id.textWon);


                viewHolder.card_name_detail = (TextView) view.findViewById(R.id.card_name_detail);
                viewHolder.pay_day_detail = (TextView) view.findViewById(R.id.pay_day_detail);
                viewHolder.create_standard = (TextView) view.findViewById(R.id.create_standard);
                viewHolder.claim_money = (TextView) view.findViewById(R.id.claim_money);

                viewHolder.lump_sum = (TextView) view.findViewById(R.id.lump_sum);
                viewHolder.instalment = (TextView) view.findViewById(R.id.instalment);
                viewHolder.short_loan = (TextView) view.findViewById(R.id.short_loan);
                viewHolder.lone_money = (TextView) view.findViewById(R.id.lone_money);
                viewHolder.rotation_pay = (TextView) view.findViewById(R.id.rotation_pay);
                viewHolder.commission = (TextView) view.findViewById(R.id.commission);


                viewHolder.btn_open_list = (ImageView) view.findViewById(R.id.btn_open_list);
                viewHolder.btn_close_list = (ImageView) view.findViewById(R.id.btn_close_List);

            }
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // Only the selected position is drawn expanded, filling its panel from the shared fields
        // rather than from its own DataSet.
        if (mSelectedPosition == position) {
            viewHolder.layout_paydayDetail.setVisibility(View.VISIBLE);
            if (viewHolder.layout_paydayDetail.getVisibility() == View.VISIBLE) {
                viewHolder.btn_open_list.setVisibility(View.GONE);
                // Fields with any length other than 8 are skipped, so the text view keeps whatever
                // it held before.
                if (UtilMethod.isNotNull(stldt)) {
                    if (stldt.length() == 8) {
                        String year = stldt.substring(0, 4);
                        String month = stldt.substring(4, 6);
                        String day = stldt.substring(6, 8);
                        UtilMethod.setText(viewHolder.pay_day_detail, year + SpInfoKeys.decodeString("") + month + SHBSharedPlatform.decodeString("") + day);
                    }
                }
                // The standard date is the moment the row is drawn, not the moment the response
                // came back.
                String dateString = new SimpleDateFormat(SpInfoKeys.decodeString("")).format(new Date());
                UtilMethod.setText(viewHolder.create_standard, dateString);

                UtilMethod.setText(viewHolder.claim_money, billTotAmt);
                UtilMethod.setText(viewHolder.lump_sum, lump_sum);
                UtilMethod.setText(viewHolder.instalment, instalment);
                UtilMethod.setText(viewHolder.short_loan, short_loan);
                UtilMethod.setText(viewHolder.lone_money, lone_money);
                UtilMethod.setText(viewHolder.rotation_pay, rotation_pay);
                UtilMethod.setText(viewHolder.commission, commission);

            }
        } else {
            // Recycled views may come from the expanded row, so every other position must be
            // collapsed here explicitly.
            viewHolder.btn_open_list.setVisibility(View.VISIBLE);
            viewHolder.layout_paydayDetail.setVisibility(View.GONE);
        }

        // The two values read here are captured by the open listener and become the request body.
        DataSet set = getDataList().get(position);
        final String cardCo = set.findString(SHBSharedPlatform.decodeString(""));
        final String stldtDetail = set.findString(SpInfoKeys.decodeString(""));

        // Final copy of the holder so the anonymous listeners below can reach this row's views.
        final ViewHolder viewHolder1 = viewHolder;

        viewHolder.btn_open_list.setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        viewHolder1.btn_open_list.setVisibility(View.GONE);
                        // Load the detail of this row and expand it once the request succeeds
                        if (viewHolder1.layout_paydayDetail.getVisibility() == View.GONE) {
                            // The listener runs on the UI thread, so it can update views and list
                            // state directly.
                            mCardOpenAPI = new CardOpenAPI(SCREEN_ID ,new CXTransaction.ResultOnUiThreadListener() {

                                @Override
                                public void onTransactionFinishedOnUiThread(CXTransaction cxTransaction) {
                                    // The loading bar is closed before the result code is checked.
                                    mActivity.closeLoadingBar();

                                    String code = mCardOpenAPI.getCode(cxTransaction);
                                    DataSet resultSet = mCardOpenAPI.getParsingData(cxTransaction);

                                    // The response is applied only when the code equals this
                                    // value; any other code leaves the fields and panel unchanged.
                                    if ("".equals(code)) {

                                        lump_sum = resultSet.findString(NetConstants.decodeString(""));
                                        instalment = resultSet.findString(SPCIRequest.decodeString(""));

                                        // Two response fields are parsed as long and summed into
                                        // short_loan; for example "1500" and "2500" give "4000".
                                        long shortLoan = Long.parseLong(resultSet.findString(NetConstants.decodeString("")));
                                        long shortLoan1 = Long.parseLong(resultSet.findString(SPCIRequest.decodeString("")));
                                        short_loan = String.valueOf(shortLoan + shortLoan1);

                                        lone_money = resultSet.findString(NetConstants.decodeString(""));
                                        rotation_pay = resultSet.findString(SPCIRequest.decodeString(""));
                                        commission = resultSet.findString(NetConstants.decodeString(""));
                                        billTotAmt = resultSet.findString(SPCIRequest.decodeString(""));
                                        stldt = resultSet.findString(NetConstants.decodeString(""));

                                        // Only values that are all digits pass through moneyForm;
                                        // any other value is shown exactly as returned.
                                        if (TextUtils.isDigitsOnly(lump_sum)) {
                                            lump_sum = StringUtil.moneyForm(lump_sum);
                                        }
                                        if (TextUtils.isDigitsOnly(instalment)) {
                                            instalment = StringUtil.moneyForm(instalment);
                                        }
                                        if (TextUtils.isDigitsOnly(short_loan)) {
                                            short_loan = StringUtil.moneyForm(short_loan);
                                        }
                                        if (TextUtils.isDigitsOnly(lone_money)) {
                                            lone_money = StringUtil.moneyForm(lone_money);
                                        }
                                        if (TextUtils.isDigitsOnly(rotation_pay)) {
                                            rotation_pay = StringUtil.moneyForm(rotation_pay);
                                        }
                                        if (TextUtils.isDigitsOnly(commission)) {
                                            commission = StringUtil.moneyForm(commission);
                                        }
                                        if (TextUtils.isDigitsOnly(billTotAmt)) {
                                            billTotAmt = StringUtil.moneyForm(billTotAmt);
                                        }


                                        // Same 4-2-2 split as in getView, written straight into
                                        // this row's detail date view.
                                        if (UtilMethod.isNotNull(stldt)) {
                                            if (stldt.length() == 8) {
                                                String year = stldt.substring(0, 4);
                                                String month = stldt.substring(4, 6);
                                                String day = stldt.substring(6, 8);
                                                UtilMethod.setText(viewHolder1.pay_day_detail, year + SPCIRequest.decodeString("") + month + NetConstants.decodeString("") + day);
                                            }
                                        }
                                        String dateString = new SimpleDateFormat(SPCIRequest.decodeString("")).format(new Date());
                                        UtilMethod.setText(viewHolder1.create_standard, dateString);

                                        UtilMethod.setText(viewHolder1.claim_money, billTotAmt);
                                        UtilMethod.setText(viewHolder1.lump_sum, lump_sum);
                                        UtilMethod.setText(viewHolder1.instalment, instalment);
                                        UtilMethod.setText(viewHolder1.short_loan, short_loan);
                                        UtilMethod.setText(viewHolder1.lone_money, lone_money);
                                        UtilMethod.setText(viewHolder1.rotation_pay, rotation_pay);
                                        UtilMethod.setText(viewHolder1.commission, commission);

                                        // The panel is expanded at once, without waiting for the
                                        // list to redraw.
                                        viewHolder1.layout_paydayDetail.setVisibility(View.VISIBLE);

                                        // The redraw happens on a later layout pass, so
                                        // mSelectedPosition, set below, already holds this
                                        // position when getView runs again; a previously expanded
                                        // row then collapses.
                                        mCardPayListAdpater.notifyDataSetChanged();

                                        // The parent is assumed to be a ListView; setSelection
                                        // scrolls so that the expanded row comes into view.
                                        ListView listView = (ListView) parent;
                                        listView.setSelection(position);

                                        mSelectedPosition = position;
                                    }
                                }

                                @Override
                                public void onTransactionCanceledOnUiThread(CXTransaction cxTransaction) {
                                }

                                @Override
                                public void onTransactionFailedOnUiThread(CXTransaction cxTransaction, CXTransactionException e) {
                                }
                            });

                            // Request body built from the two fields read from this row's DataSet.
                            JSONObject json = new JSONObject();
                            try {
                                json.put(AntiVirusManager.decodeString(""), cardCo);
                                json.put(KeyBytes.decodeString(""), stldtDetail);

                            } catch (Exception e) {
                            }

                            // The bar shown here is closed at the start of the success callback.
                            mActivity.showLoadingBar();
                            mCardOpenAPI.requestPayListDetail(json);

                        }
                    }
                });

        viewHolder.btn_close_list.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Clearing the selection stops later redraws from expanding this row; the
                        // panel is hidden directly, without notifyDataSetChanged.
                        mSelectedPosition = -1;
                        viewHolder1.btn_open_list.setVisibility(View.VISIBLE);
                        viewHolder1.layout_paydayDetail.setVisibility(View.GONE);
                    }
                });


        // These values feed the collapsed part of the row.
        String cardCoSet = set.findString(SHBSharedPlatform.decodeString(""));
        String stldtSet = set.findString(SpInfoKeys.decodeString(""));

        if (UtilMethod.isNotNull(stldtSet)) {
            if (stldtSet.length() == 8) {
                String year = stldtSet.substring(0, 4);
                String month = stldtSet.substring(4, 6);
                String day = stldtSet.substring(6, 8);
                // The collapsed date puts a prefix before the same 4-2-2 split used for the detail
                // date.
                UtilMethod.setText(viewHolder.payday, SHBSharedPlatform.decodeString("") + year + SpInfoKeys.decodeString("") + month + SHBSharedPlatform.decodeString("") + day);
            }
        }

        // A null or empty field skips parsing, so parse_money keeps the value from the last row
        // that had one.
        if (cardCoSet != null && !cardCoSet.isEmpty()) {
            parse_money = Integer.parseInt(cardCoSet);
        }

        // Picks one of two labels, depending on whether cardCo equals the decoded value.
        UtilMethod.setText(viewHolder.cardname, SpInfoKeys.decodeString("").equals(cardCo) ? SHBSharedPlatform.decodeString("") : SpInfoKeys.decodeString(""));
        // moneyForm receives the int, not the raw string.
        UtilMethod.setText(viewHolder.pay_money, StringUtil.moneyForm(parse_money));

        return view;
    }

    /**
     * Holds the row's child views, looked up once after inflation and stored as the view tag so
     * that recycled rows skip findViewById.
     */
    public class ViewHolder {
        public LinearLayout layout;
        public LinearLayout layout_content;
        public LinearLayout layout_paydayDetail;
        public TextView cardname;
        public TextView payday;
        public TextView pay_money;

        public TextView textWon;


        public TextView card_name_detail;
        public TextView pay_day_detail;
        public TextView create_standard;
        public TextView claim_money;


        public TextView lump_sum;
        public TextView instalment;
        public TextView short_loan;
        public TextView lone_money;
        public TextView rotation_pay;
        public TextView commission;

        public ImageView btn_open_list;
        public ImageView btn_close_list;
    }
}
