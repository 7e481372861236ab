/*
 * Shows a two-level menu of consultation nodes received as JSON in the "parameter" intent extra,
 * and asks the server whether a talk can start when the user picks a leaf node. onCreate chooses
 * the title, colour and info text from the current group, parses "commonNodeList" and splits its
 * items into depth-2 groups and depth-3 children keyed by their group item. It then binds both to
 * an ExpandableListView through the inner adapter. Clicking a childless group or any child stores
 * that item in mSelectedNodeItem and calls reqTalkAvailable, whose SPMCNetTask reports back to
 * mCallback. The callback opens the talk screen on success, offers to continue an earlier talk on
 * code 1003, and otherwise shows an alert whose buttons lead to the main screen or the phone
 * dialer.
 */
package com.selrilia.shared_platform.view.talk;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.view.allplus.base.SHSPPlusBaseActivity;
import com.selrilia.shared_platform.view.talk.data.SPMCConstants;
import com.selrilia.shared_platform.view.talk.data.SPMCNodeItem;
import com.selrilia.shared_platform.view.talk.http.SPMCHttpConstants;
import com.selrilia.shared_platform.view.talk.parse.SPMCParser;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTask;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTaskCallback;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 공통 노드 화면
 */
public class SPMCCommonNodeActivity extends SHSPPlusBaseActivity {
    /**
     * Used only as a log prefix; getSimpleName is taken from the runtime class, so a subclass
     * would log its own name.
     */
    private final String CLASS_NAME = this.getClass().getSimpleName();

    /**
     * Made visible only for the BANK group and hidden for the other three; if no group matches it
     * keeps its layout default.
     */
    private LinearLayout mLinearBankInfo;
    private ExpandableListView mExLvCommonNode;
    /**
     * Created only when the node list parses to at least one item, which is also the only case in
     * which the click listeners that read it are registered.
     */
    private CommonNodeExpandableAdapter mExAdapter;

    /**
     * Holds only the most recent request; each reqTalkAvailable call replaces it, and onDestroy
     * cancels whatever it holds.
     */
    private SPMCNetTask mTask;
    /**
     * Set by a click handler just before reqTalkAvailable and read later when the response
     * arrives, so a second click before that response changes which node is passed to the talk
     * screen.
     */
    private SPMCNodeItem mSelectedNodeItem;

    /**
     * Replaced with a new list by makeCommonNodeList, so the adapter must be built after that call
     * to see the groups.
     */
    ArrayList<SPMCNodeItem> parentNodeList = new ArrayList<SPMCNodeItem>();
    /**
     * Only groups with at least one child get an entry, so a missing key means "no children";
     * lookups use the same item objects that were stored as keys.
     */
    HashMap<SPMCNodeItem, ArrayList<SPMCNodeItem>> childNodeList = new HashMap<SPMCNodeItem, ArrayList<SPMCNodeItem>>();

    private final SPMCNetTaskCallback mCallback = new SPMCNetTaskCallback() {
        @Override
        public void onPreExecute() {}
        @Override
        public void onPostExecute(boolean isFriendInfo, String msg) {
            SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "onPostExecute - (" + isFriendInfo + ") msg : [" + msg + "]");

            // A null body is handled exactly like a transport error.
            if (msg == null) {
                showNetworkErrorMsgAndExitToMain();
            } else {
                SPMCParser.SPMCParseData spmcParseData = SPMCParser.parseCommonCommand(msg);

                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "command : " + spmcParseData.command);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "errorCode : " + spmcParseData.errorCode);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "errorMsg : " + spmcParseData.errorMsg);
                SHSPLog.d("[TALK]", "[" + CLASS_NAME + "] " + "data : " + (spmcParseData.data == null ? "null" : spmcParseData.data.toString()));


                // Success needs both error code 0 and the "TalkAvailable" command; a zero code
                // with any other command falls through to the error branch.
                if (spmcParseData.errorCode == 0 && "TalkAvailable".equals(spmcParseData.command)) {
                    // 상담 가능 시 (성공)
                    JSONObject dataObj = new JSONObject();
                    try {
                        // The selected node's fields are copied for the talk screen; a
                        // JSONException is swallowed, so a failed put just leaves out that key and
                        // any after it, and navigation still happens.
                        dataObj.put("nodeId"           , mSelectedNodeItem.nodeId);
                        dataObj.put("nodeName"         , mSelectedNodeItem.nodeName);
                        dataObj.put("alias"            , mSelectedNodeItem.alias);
                        dataObj.put("parentId"         , mSelectedNodeItem.parentId);
                    } catch (JSONException e) {    }

                    SHSPNavigator.instance().open(SPMCCommonNodeActivity.this, "SPMC_TALK", SHSPNavigator.Style.DEFAULT, dataObj);

                } else if (spmcParseData.errorCode == 1003 && "TalkAvailable".equals(spmcParseData.command)){
                    // 이어 상담 여부 선택을 위해 사용자 확인창 띄움
                    if (!isFinishing()) {
                        // The 1003 case gets a single confirm button, and pressing it is the only
                        // way on to the talk screen from here; the isFinishing check keeps a
                        // dialog from being attached to a closing activity.
                        new SHSPActionAlert().show(SPMCCommonNodeActivity.this, null, spmcParseData.errorMsg, null, null, getString(R.string.spmc_confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // 확인 -> TALK 화면으로!
                                JSONObject dataObj = new JSONObject();

                                try {
                                    // The node id and talk id come from the response data, not
                                    // from the selected item, and the talk id is sent under
                                    // "ticketId". If the data lacks "nodeId", getString throws
                                    // before the later puts, so only isTalkContinue is sent.
                                    dataObj.put("isTalkContinue", true);
                                    dataObj.put("nodeId", spmcParseData.data.getString("nodeId"));
                                    dataObj.put("nodeName"         , mSelectedNodeItem.nodeName);
                                    dataObj.put("alias"            , mSelectedNodeItem.alias);
                                    dataObj.put("parentId"         , mSelectedNodeItem.parentId);
                                    dataObj.put("ticketId", spmcParseData.data.getString("refTalkId"));
                                } catch (JSONException e) {}

                                SHSPNavigator.instance().open(SPMCCommonNodeActivity.this, "SPMC_TALK", SHSPNavigator.Style.DEFAULT, dataObj);
                            }
                        }, false);
                    }

                } else {
                    // 오류 메시지가 있는 경우 출력
                    String msgToShow = spmcParseData.errorMsg;
                    // A "templateMessage" in the response data replaces errorMsg as the text
                    // shown; for example, data {"templateMessage":"X"} shows "X" whatever errorMsg
                    // holds.
                    if(spmcParseData != null && spmcParseData.data != null && spmcParseData.data.has("templateMessage")){
                        msgToShow = spmcParseData.data.optString("templateMessage");
                    }
                    // Every other combination of code and command ends here, and confirming the
                    // alert leaves for the main screen.
                    showErrorMsgAndExitToMain(msgToShow);
                }
            }
        }

        @Override
        public void updateProgress(long progressValue) {}

        @Override
        public void onCancelled() {}

        @Override
        public void onResponseError(String msg) {
            // Transport failures share the network alert with a null response.
            showNetworkErrorMsgAndExitToMain();
        }
    };

    /**
     * 상담 제공이 안되는 경우나 에러 메시지 띄울때 처리용
     *
     * @param errMsg
     */
    private void showErrorMsgAndExitToMain(String errMsg) {
        // Nothing is shown once the activity is finishing, so in that case the user is not sent to
        // the main screen either.
        if (!isFinishing()) {
            new SHSPActionAlert().show(SPMCCommonNodeActivity.this, null, errMsg, null, null, getString(R.string.spmc_confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    exitToMain();
                }
            }, false);
        }
    }
    /**
     * 연결 자체가 안되거나 response가 온경우에 대한 처리
     */
    private void showNetworkErrorMsgAndExitToMain() {
        if (!isFinishing()) {
            // Two choices: the connect button opens the dialer with the group's call number, and
            // the close button goes to the main screen.
            new SHSPActionAlert().show(SPMCCommonNodeActivity.this, null, getString(R.string.spmc_talk_no_response_from_server), getString(R.string.spmc_connect_ars), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 연결버튼 클릭시
                    dialToARS(SPMCConstants.getCallNo());
                }
            }, getString(R.string.spmc_close), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // 닫기버튼 클릭시
                    exitToMain();
                }
            }, false);

        }
    }

    /**
     * Opens "SPMC_MAIN_V2" with HISTORY set to "CLEAR"; the put is inside a try, so a
     * JSONException would leave an empty object.
     */
    private void exitToMain() {
        JSONObject dataObj = new JSONObject();
        try {
            dataObj.put("HISTORY", "CLEAR");
        } catch (JSONException e) {    }

        SHSPNavigator.instance().open(SPMCCommonNodeActivity.this, "SPMC_MAIN_V2", SHSPNavigator.Style.DEFAULT, dataObj);
    }
    /**
     * The main screen is opened before the dialer, so after the call the user does not come back
     * to this screen. ACTION_DIAL only fills in the dialer and places no call, and the number
     * string is used as the intent data without adding a scheme.
     */
    private void dialToARS(String callNo) {
        exitToMain();
        Intent callIntent = new Intent(Intent.ACTION_DIAL);
        callIntent.setData(Uri.parse(callNo));
        startActivity(callIntent);
    }


    /**
     * Keeps at most one group open: each click on a group with children first collapses the last
     * clicked group, then expands the clicked one only if it was closed.
     */
    private ExpandableListView.OnGroupClickListener mOnGroupClickListener = new ExpandableListView.OnGroupClickListener() {

        // Starts at 0, so the first collapse targets group 0 even if it was never opened, which
        // has no effect.
        int lastClickedPosition = 0;

        @Override
        public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
            // groupposition의 childrencount로 children여부 확인
            if (mExAdapter.getChildrenCount(groupPosition) == 0) {
                // A group without children acts as a leaf and starts the availability check
                // itself.
                mSelectedNodeItem = (SPMCNodeItem) mExAdapter.getGroup(groupPosition);
                reqTalkAvailable();

            } else {
                // Read before the collapse, because the last clicked group may be this one.
                // Example: group 4 open, click 4 gives isExpand false, collapse 4, no expand, so
                // it closes; then click 2 gives isExpand true, collapse 4, expand 2.
                Boolean isExpand = !mExLvCommonNode.isGroupExpanded(groupPosition);
                mExLvCommonNode.collapseGroup(lastClickedPosition);

                if (isExpand) {
                    mExLvCommonNode.expandGroup(groupPosition);
                }
                lastClickedPosition = groupPosition;
            }
            // Returning true consumes the click, so the list's own toggle does not run on top of
            // this logic.
            return true;
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.spmc_activity_common_node);

        mLinearBankInfo = findViewById(R.id.linear_bank_information);

        String pageTitle = getString(R.string.spmc_title);
        String menuInfoMsg = getString(R.string.spmc_menu_info_msg);

        int titleColor = R.color.spmc_color_222222;
        String sideMenuTitle = "";
        // With no matching group the defaults stay: the generic title, colour 222222 and an empty
        // side menu title.
        if (SPMCConstants.GROUP.BANK == SPMCConstants.getCurrentGroup()) {
            pageTitle = getString(R.string.spmc_title_bank);
            titleColor = R.color.spmc_color_0057c2;
            sideMenuTitle = getString(R.string.spmc_bank);
            mLinearBankInfo.setVisibility(View.VISIBLE);

        } else if (SPMCConstants.GROUP.CARD == SPMCConstants.getCurrentGroup()) {
            pageTitle = getString(R.string.spmc_title_card);
            titleColor = R.color.spmc_color_04a7ee;
            sideMenuTitle = getString(R.string.spmc_card);
            mLinearBankInfo.setVisibility(View.GONE);

        } else if (SPMCConstants.GROUP.INVESTMENT == SPMCConstants.getCurrentGroup()) {

            pageTitle = getString(R.string.spmc_title_investment);
            titleColor = R.color.spmc_color_fcb202;
            sideMenuTitle = getString(R.string.spmc_investment);
            mLinearBankInfo.setVisibility(View.GONE);

        } else if (SPMCConstants.GROUP.LIFE == SPMCConstants.getCurrentGroup()) {
            pageTitle = getString(R.string.spmc_title_life);
            titleColor = R.color.spmc_color_34afba;
            sideMenuTitle = getString(R.string.spmc_life);
            mLinearBankInfo.setVisibility(View.GONE);
        }

        // The side menu title is substituted into the format string from resources, and is an
        // empty string when no group matched.
        menuInfoMsg = String.format(menuInfoMsg, sideMenuTitle);
        _navigationBar.setTitle(pageTitle, titleColor);
        _navigationBar.setVisibility(View.VISIBLE);
        _navigationBar.toggleCloseButton(false);

        TextView tvMenuInfoMsg = ((TextView) findViewById(R.id.tv_menu_info_msg));
        tvMenuInfoMsg.setText(menuInfoMsg);

        // Stays null if there is no intent, no "parameter" extra, invalid JSON or no
        // "commonNodeList" key (getString throws); then no list is built and no alert is shown.
        String commonNodeJson = null;
        if(getIntent() != null){

            try {
                String data = getIntent().getStringExtra("parameter");
                if (data != null) {
                    JSONObject extraObj =  new JSONObject(data);
                    commonNodeJson = extraObj.getString("commonNodeList");
                }
            }  catch (JSONException e) {
            }
        }
        if (SPMCStringUtil.isNotEmptyString(commonNodeJson)) {
            ArrayList<SPMCNodeItem> tmpNodeList = SPMCParser.parseCommonNodeList(commonNodeJson);

            // A list that is present but parses to nothing, or to null, is treated as a network
            // error.
            if (tmpNodeList != null && tmpNodeList.size() != 0) {

                // Must run before the adapter is created, because it swaps in a new
                // parentNodeList.
                makeCommonNodeList(tmpNodeList);

                mExLvCommonNode = (ExpandableListView) findViewById(R.id.exlv_common_node);
                mExAdapter = new CommonNodeExpandableAdapter(this, parentNodeList, childNodeList);
                mExLvCommonNode.setAdapter(mExAdapter);
                mExLvCommonNode.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {

                    @Override
                    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                        mSelectedNodeItem = (SPMCNodeItem) mExAdapter.getChild(groupPosition, childPosition);
                        reqTalkAvailable();
                        // Returning false leaves the click unconsumed, so the list's default
                        // child-click handling still runs.
                        return false;
                    }
                });
                mExLvCommonNode.setOnGroupClickListener(mOnGroupClickListener);

            } else {
                showNetworkErrorMsgAndExitToMain();
            }
        }
    }

    /**
     * Left empty on purpose; the navigation bar is set up in onCreate instead.
     */
    @Override
    protected void updateNavigationBarVisibility() {
        // 별도 navigation bar 표시 처리를 하지 않음
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the pending availability request so its callback does not act on a destroyed
        // screen.
        if (mTask != null) {
            mTask.cancel(true);
        }
    }

    /**
     * Groups are the depth-2 items in input order; each gets the depth-3 items whose parentId
     * equals its nodeId. Example: A(depth 2, id 10), B(depth 3, parent 10), C(depth 3, parent 99)
     * gives one group A with child B, and C is dropped, as are items at any other depth.
     */
    private void makeCommonNodeList(ArrayList<SPMCNodeItem> nodeList) {
            parentNodeList = getNodeListWithLevel(nodeList, 2, null);

            for (SPMCNodeItem parentNodeItem : parentNodeList) {
                ArrayList<SPMCNodeItem> childNodeItemList = getNodeListWithLevel(nodeList, 3, parentNodeItem.nodeId);
                if (childNodeItemList != null && childNodeItemList.size() > 0) {
                    childNodeList.put(parentNodeItem, childNodeItemList);
                }
            }
    }

    /**
     * A null parentId turns off the parent filter. When a filter is given, every item at that
     * depth must have a non-null parentId. Returns null only for null or empty input, which
     * onCreate has already ruled out.
     */
    private ArrayList<SPMCNodeItem> getNodeListWithLevel(ArrayList<SPMCNodeItem> nodeList, int depth, String parentId) {
        if (nodeList == null || nodeList.size() == 0) {
            return null;
        }
        ArrayList<SPMCNodeItem> tempNodeList = new ArrayList<SPMCNodeItem>();
        for (SPMCNodeItem item : nodeList) {
            if (item.depth == depth && (parentId == null || item.parentId.equals(parentId))) {
                tempNodeList.add(item);
            }
        }
        return tempNodeList;
    }

    /**
     * The request JSON carries nothing about the chosen node; the chosen node is applied only when
     * the response is handled. Each call creates and runs a new task against the current group's
     * server URL.
     */
    private void reqTalkAvailable() {
        String jsonData = SPMCRequestJson.getReqJsonTalkAvailable(null);
        mTask = new SPMCNetTask(SPMCCommonNodeActivity.this, mCallback);
        mTask.execute(SPMCHttpConstants.getServerUrl(SPMCConstants.getCurrentGroup()), jsonData);
    }



    /**
     * Reads groups from mNodeList and children through mChildNodeList, using the group item itself
     * as the key.
     */
    class CommonNodeExpandableAdapter extends BaseExpandableListAdapter {
        private Context mContext;
        private LayoutInflater mInflager;
        private ArrayList<SPMCNodeItem> mNodeList;
        private HashMap<SPMCNodeItem, ArrayList<SPMCNodeItem>> mChildNodeList;

        /**
         * Leaves both lists null, so setNodeList must be called before the adapter is attached, or
         * getGroupCount throws.
         */
        public CommonNodeExpandableAdapter(Context context) {
            mContext = context;
            mInflager = LayoutInflater.from(context);
        }

        public CommonNodeExpandableAdapter(Context context, ArrayList<SPMCNodeItem> nodeList, HashMap<SPMCNodeItem, ArrayList<SPMCNodeItem>> childNodeList) {

            mContext = context;
            mInflager = LayoutInflater.from(context);
            mNodeList = nodeList;
            mChildNodeList = childNodeList;
        }

        /**
         * Swaps in both lists and asks the list to redraw.
         */
        public void setNodeList(ArrayList<SPMCNodeItem> nodeList, HashMap<SPMCNodeItem, ArrayList<SPMCNodeItem>> childNodeList) {
            mNodeList = nodeList;
            mChildNodeList = childNodeList;
            notifyDataSetChanged();
        }

        @Override
        public int getGroupCount() {
            return mNodeList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A group with no map entry reports 0 children, which the click listener and row
            // styling treat as a leaf.
            return mChildNodeList.get(mNodeList.get(groupPosition)) == null ? 0 : mChildNodeList.get(mNodeList.get(groupPosition)).size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mNodeList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            // Only valid for groups that have a map entry; a leaf group has none.
            return mChildNodeList.get(mNodeList.get(groupPosition)).get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are plain positions, which matches hasStableIds returning false.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            final SPMCNodeItem node = (SPMCNodeItem) getGroup(groupPosition);
            final String nodeName = node.nodeName;

            ViewHolder holder;
            // New rows are inflated once and their views cached in a ViewHolder tag; recycled rows
            // reuse it.
            if (convertView == null) {
                convertView = mInflager.inflate(R.layout.spmc_layout_row_of_common_node_list, null);
                holder = new ViewHolder();
                holder.tvNode = (TextView) convertView.findViewById(R.id.tv_node_name);
                holder.ivNodeArrow = (ImageView) convertView.findViewById(R.id.iv_node_arrow);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvNode.setText(nodeName);
            // 그룹 배경 지정
            if (groupPosition == 0 ) {
                // The first group always gets the top box, even when it is also the only group.
                holder.tvNode.setBackgroundResource(R.drawable.spmc_box_list02_top);
            } else if (groupPosition == getGroupCount() - 1) {
                // The last group uses the middle box while expanded with children, so its child
                // rows continue the box; otherwise it uses the bottom box.
                if (isExpanded && getChildrenCount(groupPosition) > 0){
                    holder.tvNode.setBackgroundResource(R.drawable.spmc_box_list02_mid);
                }
                else{
                    holder.tvNode.setBackgroundResource(R.drawable.spmc_box_list02_bot);
                }
            } else {
                holder.tvNode.setBackgroundResource(R.drawable.spmc_box_list02_mid);
            }

            // Leaf groups get a gray arrow, groups with children get the open or closed arrow, and
            // the text is highlighted only while expanded.
            if (getChildrenCount(groupPosition) == 0) {
                holder.tvNode.setTextColor(getResources().getColor(R.color.spmc_color_555555));
                holder.ivNodeArrow.setImageResource(R.drawable.spmc_arrow_gray);
            } else if (isExpanded) {
                holder.tvNode.setTextColor(getResources().getColor(R.color.spmc_color_6e82f2));
                holder.ivNodeArrow.setImageResource(R.drawable.spmc_arrow_open);
            } else {
                holder.tvNode.setTextColor(getResources().getColor(R.color.spmc_color_555555));
                holder.ivNodeArrow.setImageResource(R.drawable.spmc_arrow_closed);
            }

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            final SPMCNodeItem child = (SPMCNodeItem) getChild(groupPosition, childPosition);
            final String childNodeName = child.nodeName;
            ViewHolder holder;
            if (convertView == null) {
                // Child rows have no arrow, so ivNodeArrow stays null in their holders.
                convertView = mInflager.inflate(R.layout.spmc_layout_row_of_common_child_node_list, null);
                holder = new ViewHolder();

                holder.tvNode = (TextView) convertView.findViewById(R.id.tv_child_node_name);
                // 서브메뉴이므로 arrow가 필요 없음

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvNode.setText("- " + childNodeName);

            // The last child of the last group gets the closing background menu03, the last child
            // of any other group gets menu02, and all other children get menu01.
            if (isLastChild) {
                // 자식노드의 마지막인 경우
                if (childPosition == getChildrenCount(groupPosition) - 1) {
                    // 그중 그룹 마지막 부모노드의 자식노드들 중 마지막인 경우
                    if (groupPosition == getGroupCount() - 1) {
                        holder.tvNode.setBackgroundResource(R.drawable.spmc_menu03);
                    }
                    // 그외의 자식노드중 마지막인 경우
                    else {
                        holder.tvNode.setBackgroundResource(R.drawable.spmc_menu02);
                    }
                } else {
                    holder.tvNode.setBackgroundResource(R.drawable.spmc_menu01);
                }
            } else {
                holder.tvNode.setBackgroundResource(R.drawable.spmc_menu01);
            }
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        /**
         * Shared by group and child rows; child rows fill only tvNode.
         */
        private class ViewHolder {
            TextView tvNode;
            ImageView ivNodeArrow;


        }
    }

}
