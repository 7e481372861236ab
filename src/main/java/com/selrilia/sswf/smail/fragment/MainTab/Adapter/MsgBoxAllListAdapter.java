/*
 * Merges messages from four sources (bank, card, invest, life) into one JSON list and draws each
 * row of a combined message box. addList maps each source's own field names onto a shared set of
 * keys, appends the items to the adapter's dataList and sorts the whole list in descending order
 * by one key. getView reads those items back by position, picks icon, section title and sub-title
 * by the stored kind, and shows a date header only when a row's date differs from the row above.
 * Because that header test compares neighbouring rows, it depends on the order left by addList's
 * sort.
 */
package com.selrilia.sswf.smail.fragment.MainTab.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.package_.nb;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListJsonAdapter;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.registerService.RegisterServiceTitle;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.fragment.MainTab.MsgBoxAllFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgBoxAllListAdapter extends BaseListJsonAdapter {

    /**
     * Starts with an empty array, so rows appear only after addList has been called.
     */
    public MsgBoxAllListAdapter(Context context) {
        super(context, new JSONArray());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled row views keep the text and visibility of their previous row, so each kind
        // branch below sets the sub-title visibility explicitly instead of relying on the layout
        // default.
        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.salimi_msgbox_listraw, null);
        }

        UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.all_listview_item), View.VISIBLE);

        JSONObject msgBoxData = getDataList().optJSONObject(position);
        int kind = 0;
        String title = "";

        // addList stores kind as a string, so it is parsed back here; a missing or non-numeric
        // value reaches Integer.valueOf as "" or junk and throws NumberFormatException.
        kind = Integer.valueOf(msgBoxData.optString(RegisterServiceTitle.M("")));

        // The title is two string resources joined, the shared company name followed by a per-kind
        // suffix; bank and life rows show a sub-title, card and invest rows hide it, and a kind
        // matching none of the four leaves the title empty and sets neither icon nor sub-title.
        if (kind == MsgBoxAllFragment.BANK) {
            title = getContext().getString(R.string.company_shinhan) + getContext().getString(R.string.company_bank);
            ViewHolder.get(convertView, R.id.all_msgbox_list_image).setBackgroundResource(R.drawable.ico_bank_small);
            UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.all_msgbox_section_sub_title), View.VISIBLE);
            UtilMethod.setText(ViewHolder.get(convertView, R.id.all_msgbox_section_sub_title), msgBoxData.optString(nb.M("")));
        }
        else if (kind == MsgBoxAllFragment.CARD) {
            title = getContext().getString(R.string.company_shinhan) + getContext().getString(R.string.company_card);
            ViewHolder.get(convertView, R.id.all_msgbox_list_image).setBackgroundResource(R.drawable.ico_card_small);
            UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.all_msgbox_section_sub_title), View.GONE);
        }
        else if (kind == MsgBoxAllFragment.INVEST) {
            title = getContext().getString(R.string.company_shinhan) + getContext().getString(R.string.company_invest);
            ViewHolder.get(convertView, R.id.all_msgbox_list_image).setBackgroundResource(R.drawable.ico_invest_small);
            UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.all_msgbox_section_sub_title), View.GONE);
        }
        else if (kind == MsgBoxAllFragment.LIFE) {
            title = getContext().getString(R.string.company_shinhan) + getContext().getString(R.string.company_life);
            ViewHolder.get(convertView, R.id.all_msgbox_list_image).setBackgroundResource(R.drawable.ico_life_small);
            UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.all_msgbox_section_sub_title), View.VISIBLE);
            UtilMethod.setText(ViewHolder.get(convertView, R.id.all_msgbox_section_sub_title), msgBoxData.optString(RegisterServiceTitle.M("")));
        }

        // 날짜 표시 설정
        String curDate = dataList.optJSONObject(position).optString(nb.M("")).substring(0, 8);
        log.error(RegisterServiceTitle.M("")+curDate);
        // curDate is the first eight characters of the stored timestamp, and for a
        // fourteen-character stamp the remaining six are read as the time further down; a value
        // shorter than eight characters makes substring throw before this line.
        UtilMethod.setText(ViewHolder.get(convertView, R.id.TextView_Timeline_Date), StringUtil.dateForm(curDate, nb.M("")));
        // 1번은 무조건 날짜 표시
        if (position == 0) {
            UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.TextView_Timeline_Date), View.VISIBLE);
            UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.header_divider), View.VISIBLE);
        }
        else {
            // 이전과 날짜가 다르지 않으면 날짜, 구분선 숨기기
            String oldDate = dataList.optJSONObject(position-1).optString(RegisterServiceTitle.M("")).substring(0, 8);
            // Both dates are compared as integers, so they must be all digits or parseInt throws;
            // when either null check fails, neither the date nor the divider visibility is set
            // here.
            if (UtilMethod.isNotNull(curDate) && UtilMethod.isNotNull(oldDate)) {
                int intCurDate = Integer.parseInt(curDate);
                int intOldDate = Integer.parseInt(oldDate);
                // Equal dates hide the header and divider, so consecutive rows of the same day sit
                // under the single header shown on the first of them.
                if (intCurDate == intOldDate) {
                    UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.TextView_Timeline_Date), View.GONE);
                    UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.header_divider), View.GONE);
                }
                else {
                    UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.TextView_Timeline_Date), View.VISIBLE);
                    UtilMethod.setVisibility(ViewHolder.get(convertView, R.id.header_divider), View.VISIBLE);
                }
            }

        }

        UtilMethod.setText(ViewHolder.get(convertView, R.id.all_msgbox_section_title), title);

        // Every kind branch in addList writes the message text under "msg", so this key is present
        // for all rows.
        UtilMethod.setText(ViewHolder.get(convertView, R.id.all_msgbox_list_title), msgBoxData.optString("msg"));

        String readFlag = msgBoxData.optString(nb.M(""));
        if (UtilMethod.isNotNull(readFlag)) {
            if (readFlag.equals("")) {
                // The indicator toggles between VISIBLE and INVISIBLE rather than GONE, so its
                // space stays reserved and row text does not shift between read and unread rows.
                ViewHolder.get(convertView, R.id.all_msgbox_list_read).setVisibility(View.VISIBLE);
            }
            else {
                ViewHolder.get(convertView, R.id.all_msgbox_list_read).setVisibility(View.INVISIBLE);
            }
        }

        // Everything after the eight date characters is taken as the time; only exactly six
        // characters are accepted and the first four kept, so "093015" becomes "0930" before
        // formatting.
        String curTime = msgBoxData.optString(RegisterServiceTitle.M("")).substring(8);
        if (UtilMethod.isNotNull(curTime) && curTime.length() == 6) {
            curTime = curTime.substring(0, 4);
            UtilMethod.setText(ViewHolder.get(convertView, R.id.salimi_msgbox_list_time_all), StringUtil.timeForm(curTime, nb.M("")));
        }

        return convertView;
    }

    /**
     * tempList is the same array object as this.dataList, so items are appended in place and
     * earlier batches stay in the list. The kind chooses which source keys feed the shared keys,
     * and each item records the kind as a string for getView. An unknown kind appends nothing but
     * the list is still sorted.
     */
    public void addList(int kind, JSONArray dataList) {
        JSONArray tempList = this.dataList;
        JSONObject temp = null;
        JSONObject item = null;
        try {
            if (kind == MsgBoxAllFragment.BANK) {
                for (int i=0; i<dataList.length(); i++) {
                    temp = dataList.optJSONObject(i);
                    item = new JSONObject();

                    item.put(RegisterServiceTitle.M(""), String.valueOf(kind));
                    item.put("", temp.optString(nb.M("")));
                    item.put("msg", temp.optString(RegisterServiceTitle.M("")));
                    item.put(nb.M(""), temp.optString(RegisterServiceTitle.M("")));
                    item.put(nb.M(""), temp.optString(RegisterServiceTitle.M("")));
                    item.put(nb.M(""), temp.optString(RegisterServiceTitle.M("")));
                    // This shared field is built by joining two source fields end to end rather
                    // than copying one.
                    item.put(nb.M(""), temp.optString(RegisterServiceTitle.M("")) + temp.optString(nb.M("")));

                    tempList.put(item);
                }
            }
            else if (kind == MsgBoxAllFragment.CARD) {
                for (int i=0; i<dataList.length(); i++) {
                    temp = dataList.optJSONObject(i);
                    item = new JSONObject();

                    item.put(RegisterServiceTitle.M(""), String.valueOf(kind));
                    item.put("", temp.optString(nb.M("")));
                    item.put("msg", temp.optString(RegisterServiceTitle.M("")));
                    // Card items get an empty value for this key, so the matching getView field
                    // shows nothing for card rows.
                    item.put(nb.M(""), "");
                    item.put(RegisterServiceTitle.M(""), temp.optString(nb.M("")));
                    item.put(RegisterServiceTitle.M(""), temp.optString(nb.M("")));

                    tempList.put(item);
                }
            }
            else if (kind == MsgBoxAllFragment.INVEST) {

                for (int i=0; i<dataList.length(); i++) {
                    temp = dataList.optJSONObject(i);
                    item = new JSONObject();

                    item.put(RegisterServiceTitle.M(""), String.valueOf(kind));
                    item.put("", temp.optString(nb.M("")));
                    item.put(RegisterServiceTitle.M(""), temp.optString(nb.M("")));
                    item.put("msg", temp.optString("msg"));
                    // Invest items leave these keys empty, so no source data is carried into them.
                    item.put(RegisterServiceTitle.M(""), "");
                    item.put(nb.M(""), "");
                    item.put(RegisterServiceTitle.M(""), temp.optString(""));

                    tempList.put(item);
                }
            }
            else if (kind == MsgBoxAllFragment.LIFE) {
                for (int i=0; i<dataList.length(); i++) {
                    temp = dataList.optJSONObject(i);
                    item = new JSONObject();

                    item.put(nb.M(""), String.valueOf(kind));
                    item.put("", temp.optString(RegisterServiceTitle.M("")));
                    // Life values are trimmed before storing, so surrounding whitespace from the
                    // source does not reach the row text.
                    item.put("msg", temp.optString(nb.M("")).trim());
                    item.put(RegisterServiceTitle.M(""), temp.optString(nb.M("")).trim());
                    item.put(RegisterServiceTitle.M(""), temp.optString(nb.M("")).equals(RegisterServiceTitle.M("")) ? "" : "");
                    // Keeps exactly the first fourteen characters; a shorter source value throws
                    // StringIndexOutOfBoundsException, which the JSONException handler below does
                    // not catch.
                    item.put(nb.M(""), temp.optString(RegisterServiceTitle.M("")).substring(0, 14));

                    tempList.put(item);
                }
            }
        }
        catch (JSONException e) {

        }

        // If a JSONException stops a loop part way, the items already appended remain, and this
        // assignment and the sort still run.
        this.dataList = tempList;

        // Sorting after every batch lets rows from all four sources interleave in one order
        // instead of being grouped by source.
        sort(nb.M(""), SortType.DESC);
    }

    /**
     * Replaces the array instead of emptying it, so later addList calls start a fresh list
     * unrelated to any array taken earlier.
     */
    public void clearList() {
        dataList = new JSONArray();
    }
}
