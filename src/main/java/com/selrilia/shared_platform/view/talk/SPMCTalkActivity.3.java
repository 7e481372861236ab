package com.selrilia.shared_platform.view.talk;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPNavigationBar;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.hybrid.SHSPHybridActivity;
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.utils.SHSPDisplayUtil;
import com.selrilia.shared_platform.view.talk.adapter.SPMCEmoticonPagerAdapter;
import com.selrilia.shared_platform.view.talk.custom.SPMCGifImageView;
import com.selrilia.shared_platform.view.talk.custom.SPMCServiceMenuView;
import com.selrilia.shared_platform.view.talk.custom.SPMCToast;
import com.selrilia.shared_platform.view.talk.data.SPMCTalkEmoticonItem;
import com.selrilia.shared_platform.view.talk.interfaces.SPMCOnItemClickListener;
import com.selrilia.shared_platform.view.talk.request.SPMCRequestJson;
import com.selrilia.shared_platform.view.talk.task.SPMCNetTask;
import com.selrilia.shared_platform.view.talk.util.SPMCStringUtil;
import com.selrilia.shared_platform.view.talk.util.SPMCUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;
import org.json.JSONObject;

/**
 * Chat screen with a right-side drawer for hybrid menus, an emoticon panel and a service menu.
 */
@SuppressWarnings("FieldCanBeLocal")
public class SPMCTalkActivity extends SHSPHybridActivity {

    /**
     * Used as the tag in lifecycle log lines.
     */
    private final String CLASS_NAME = this.getClass().getSimpleName();

    private RelativeLayout mRelativeTalkBody;
    protected DrawerLayout mDrawerLayout;
    private ImageButton mBtnShowHybrid;
    private SHSPNavigationBar mHybridNavigationBar;

    private FrameLayout mFrameServiceMenuBg;
    private SPMCServiceMenuView serviceMenuView;

    private int mToastPosition;

    private String mTalkId;
    private String mCustomerId;
    private int mSeqNo;

    private boolean mIsTalkStarted;
    private boolean mIsTalkEndedFromRemote;

    private RecyclerView mRvChat;
    private SPMCTalkAdapter mChatAdapter;
    private RecyclerView.LayoutManager mLayoutManager;

    private EditText mEtInput;
    private ImageButton mImgBtnEmoticon;
    private LinearLayout mLinearInput;
    private Button mBtnSendMsg;
    private String mHybridMenuId;

    private String parameter;

    /**
     * A single thread runs the polling schedule. It is shut down in onDestroy and cannot be
     * restarted after that.
     */
    private final ScheduledExecutorService mPollingExec = Executors.newSingleThreadScheduledExecutor();


    private boolean isShowEmoticon = false;
    private boolean clearHybrid = false;
    private SPMCNetTask mTask;
    private Future<?> mFuture;

    private ArrayList<SPMCTalkEmoticonItem> mTalkEmoticonList;

    @SuppressLint("ClickableViewAccessibility")
    private void initLayout() {
        // Initialize drawerLayout
        mDrawerLayout = findViewById(R.id.spmc_drawer_layout);
        mDrawerLayout.setDrawerListener(mDrawerListener);
        // Only the last lock mode takes effect, so the drawer ends locked closed. Users cannot
        // swipe it open; it opens only through openDrawer in showHybrid.
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN);    // Lock the drawer open
        mDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);  // Lock the drawer closed

        View localDrawerLayout = findViewById(R.id.spmc_drawer_hybrid);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        DrawerLayout.LayoutParams localDrawerLayoutParams = (DrawerLayout.LayoutParams) localDrawerLayout.getLayoutParams();
        // Sizing the hybrid drawer to the full screen width lets it cover the whole chat when
        // opened.
        localDrawerLayoutParams.width = displayMetrics.widthPixels;
        localDrawerLayout.setLayoutParams(localDrawerLayoutParams);

        mHybridNavigationBar = findViewById(R.id.spmc_navigation_bar);
        mHybridNavigationBar.toggleCloseButton(true);
        mHybridNavigationBar.setCloseButtonImage(R.drawable.spmc_top_icon_03);

        mBtnShowHybrid = findViewById(R.id.imgbtn_show_hybrid);

        layoutEmoticon = findViewById(R.id.spmc_layout_emoticon);
        layoutPreviewEmoticon = findViewById(R.id.spmc_layout_preview_emoticon);
        pagerEmoticon = findViewById(R.id.spmc_pager_emoticon);
        previewEmoticon = findViewById(R.id.spmc_preview_emoticon);
        exitEmoticon = findViewById(R.id.spmc_exit_emoticon);
        mViewPagerDot = findViewById(R.id.linear_viewpager_dot);

        mFrameServiceMenuBg = findViewById(R.id.frame_disable_bg);
        mFrameServiceMenuBg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mFrameServiceMenuBg.setVisibility(View.GONE);
                serviceMenuView.hideMenu();
            }
        });
        serviceMenuView = findViewById(R.id.spmc_service_menu_view);
        serviceMenuView.setMenu(mOnMenuItemClickListener);

        _navigationBar.setOnMenuButtonListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service menu only opens while the input field is enabled.
                if (mEtInput != null && mEtInput.isEnabled()) {
                    mFrameServiceMenuBg.setVisibility(View.VISIBLE);
                    serviceMenuView.showMenu();
                }
            }
        });

        _navigationBar.setOnCloseButtonListener((View.OnClickListener) v -> {
            mFrameServiceMenuBg.setVisibility(View.GONE);
            serviceMenuView.hideMenu();
        });

        mRelativeTalkBody = findViewById(R.id.relative_talk_body);
        mRelativeTalkBody.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Runs on every layout pass, so the toast offset follows height changes such as
                // the keyboard opening. For example, a 1600 px body at density 3 gives 1600 - 360
                // = 1240.
                mToastPosition = mRelativeTalkBody.getHeight() - SHSPDisplayUtil.dpToPx(SPMCTalkActivity.this, 120);
            }
        });

        mRvChat = findViewById(R.id.recyclerview_spmc_chat);
        // Any touch on the chat list closes the emoticon panel, keyboard and service menu.
        // Returning false lets the list still scroll.
        mRvChat.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isShowEmoticon) {
                        toggleEmoticonView();
                    }
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
                    mFrameServiceMenuBg.setVisibility(View.GONE);
                    serviceMenuView.hideMenu();
                }
                return false;
            }
        });

        mLayoutManager = new LinearLayoutManager(this);
        mRvChat.setLayoutManager(mLayoutManager);

        mChatAdapter = new SPMCTalkAdapter();
        mRvChat.setAdapter(mChatAdapter);

        mLinearInput = findViewById(R.id.linear_spmc_talk_input_area);

        mImgBtnEmoticon = findViewById(R.id.imgbtn_chat_select_emoticon);
        // The emoticon button starts disabled.
        mImgBtnEmoticon.setEnabled(false);

        mEtInput = findViewById(R.id.et_spmc_chat_input);
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Typing a character (before 0, count 1) reports writing; deleting one (before 1,
                // count 0) reports not writing. A replacement (both above 0) sends nothing. Every
                // such keystroke sends a request, and the setText("") after a send also reports
                // not writing.
                if (before == 0 && count > 0) {
                    requestTalkWritingStatus(true);
                } else if (before > 0 && count == 0) {
                    requestTalkWritingStatus(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (isShowEmoticon) {
                        toggleEmoticonView();
                    }
                    if (serviceMenuView != null) {
                        if (serviceMenuView.isMenuShowing()) {
                            mFrameServiceMenuBg.setVisibility(View.GONE);
                            serviceMenuView.hideMenu();
                        }
                    }
                    if (mRvChat != null) {
                        // Scroll to the end of the chat after a short delay
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mRvChat.smoothScrollToPosition(mChatAdapter.getItemCount());
                            }
                        }, 300);
                    }
                }
                return false;
            }
        });

        mBtnSendMsg = findViewById(R.id.btn_chat_send_msg);

        mImgBtnEmoticon.setOnClickListener(v -> toggleEmoticonView());

        mBtnSendMsg.setOnClickListener((View v) -> {
            String msg = mEtInput.getText().toString();

            if (SPMCStringUtil.isNotEmptyString(msg)) {
                String resultWord = checkRestrictedWord(msg);

                // An empty result means no restricted word was found. Either way the input is
                // cleared below, so a blocked message is discarded, not kept for editing.
                if (SPMCStringUtil.isEmptyString(resultWord)) {
                    String reqDataAll = SPMCRequestJson.getReqJsonTalkSendText(
                            mCustomerId,
                            mTalkId,
                            mSeqNo,
                            msg
                    );
                    requestTalkSend(reqDataAll);
                } else {
                    String message = String.format(
                            getString(R.string.spmc_message_restricted_word),
                            resultWord
                    );
                    new SPMCToast(SPMCTalkActivity.this).showToast(message, Toast.LENGTH_SHORT, mToastPosition);
                }
                mEtInput.setText("");
            }
        });
    }

    /**
     * Opens the hybrid drawer on the UI thread. With isClearHistory set, the fragment back stack
     * is emptied first.
     */
    public void showHybrid(final boolean isClearHistory) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (isClearHistory) {
                    FragmentManager fragmentManager = getSupportFragmentManager();
                    int backStackCount = fragmentManager.getBackStackEntryCount();

                    // The count is read once and each popBackStack call queues one pop, so every
                    // entry present at this point is removed.
                    for (int ii = 0; ii < backStackCount; ii++) {
                        fragmentManager.popBackStack();
                    }
                }
                mDrawerLayout.openDrawer(Gravity.RIGHT);

            }
        });
        // This runs on the calling thread, so the status request can go out before the drawer has
        // actually opened on the UI thread.
        requestTalkWritingStatus(true);
    }

    public void hideHybrid() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mDrawerLayout.closeDrawer(Gravity.RIGHT);
                // clearHybrid is set by onBackPressed when the last fragment is left; in that case
                // the button to reopen the hybrid view is hidden.
                if (clearHybrid) {
                    mBtnShowHybrid.setVisibility(View.GONE);
                } else {
                    mBtnShowHybrid.setVisibility(View.VISIBLE);
                }
            }
        });
        requestTalkWritingStatus(false);
    }

    /**
     * Tells onBackPressed whether back should act on the hybrid drawer.
     */
    public boolean isShowHybrid() {
        return mDrawerLayout.isDrawerOpen(Gravity.RIGHT);
    }


    private ImageView[] mIvDot;
    private LinearLayout mViewPagerDot;

    private RelativeLayout layoutPreviewEmoticon;
    private LinearLayout layoutEmoticon;
    private ViewPager pagerEmoticon;
    private SPMCGifImageView previewEmoticon;

    private Button exitEmoticon;

    /**
     * Switches the emoticon panel. Opening hides the service menu and keyboard and rebuilds the
     * pager; closing clears the preview image.
     */
    private void toggleEmoticonView() {
        if (isShowEmoticon) {
            isShowEmoticon = false;
            mImgBtnEmoticon.setSelected(false);
            previewEmoticon.setImageBitmap(null);
            layoutPreviewEmoticon.setVisibility(View.GONE);
            layoutEmoticon.setVisibility(View.GONE);
            // The dots are removed on close because opening the panel adds a fresh set each time;
            // without this they would pile up.
            mViewPagerDot.removeAllViews();
        } else {
            isShowEmoticon = true;
            if (serviceMenuView != null) {
                if (serviceMenuView.isMenuShowing()) {
                    mFrameServiceMenuBg.setVisibility(View.GONE);
                    serviceMenuView.hideMenu();
                }
            }

            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(mEtInput.getWindowToken(), 0);
            mImgBtnEmoticon.setSelected(true);
            layoutEmoticon.setVisibility(View.VISIBLE);

            // A new adapter is built on every open, so the pager starts again at page 0, which
            // matches the first dot being drawn as selected.
            SPMCEmoticonPagerAdapter emoticonAdapter = new SPMCEmoticonPagerAdapter(getSupportFragmentManager(), mTalkEmoticonList, new SPMCOnItemClickListener() {
                @Override
                public void onItemClick(Object item) {
                    SPMCTalkEmoticonItem emoticon = findEmoticon(((SPMCTalkEmoticonItem) item).attachName);
                    String reqDataAll = SPMCRequestJson.getReqJsonTalkSendEmoticon(mCustomerId, mTalkId, mSeqNo, emoticon.fileInfo);
                    requestTalkSend(reqDataAll);
                }
            });
            pagerEmoticon.setAdapter(emoticonAdapter);

            // One indicator dot per emoticon page.
            mIvDot = new ImageView[emoticonAdapter.getCount()];
            for (int ii = 0; ii < emoticonAdapter.getCount(); ii++) {
                ImageView iv = new ImageView(SPMCTalkActivity.this);
                iv.setPadding(10, 0, 10, 0);
                if (ii == 0) {
                    iv.setImageResource(R.drawable.spmc_chat_rolling_selected);
                } else {
                    iv.setImageResource(R.drawable.spmc_chat_rolling_normal);
                }
                mIvDot[ii] = iv;
                mViewPagerDot.addView(iv);
            }

            pagerEmoticon.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int currentPage) {
                    for (int ii = 0; ii < mIvDot.length; ii++) {
                        if (ii == currentPage) {
                            mIvDot[ii].setImageResource(R.drawable.spmc_chat_rolling_selected);
                        } else {
                            mIvDot[ii].setImageResource(R.drawable.spmc_chat_rolling_normal);
                        }
                    }
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            exitEmoticon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    previewEmoticon.setImageBitmap(null);
                    layoutPreviewEmoticon.setVisibility(View.GONE);
                }
            });

            if (mRvChat != null) {
                // Scroll to the end of the chat after a short delay
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRvChat.smoothScrollToPosition(mChatAdapter.getItemCount());
                    }
                }, 200);
            }
        }
    }

    private SPMCTalkEmoticonItem findEmoticon(String name) {
        SPMCTalkEmoticonItem item = null;
        for (int ii = 0; ii < mTalkEmoticonList.size(); ii++) {
            item = mTalkEmoticonList.get(ii);

            // Matches when the given name starts with an item's attachName, so the first such
            // entry in list order wins. Returns null when nothing matches.
            if (name.startsWith(item.attachName)) {
                break;
            }
            item = null;
        }
        return item;
    }


    /**
     * Asks the server for TOPS membership and opens the card menu for members, with history
     * cleared. Members get the card menu; non-members get an alert. Cancel and failure callbacks
     * do nothing.
     */
    private void checkTopsClub() {
        SHSPAPISessionContainer.instance().setEventListener(this);

        SHSPAPITransaction requester = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {
            @Override
            public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
                SHSPAPITransaction shspresponse = (SHSPAPITransaction) transaction;

                String certificateCode = shspresponse.response().optJSONObject("dataBody").optString("shcTpsClbGcd");  //신용 TOPS 인증 코드
                String gradeCode = shspresponse.response().optJSONObject("dataBody").optString("bestTpsClbGrCd");      //신용 TOPS 등급 코드

                if (SPMCUtil.isTopsMember(certificateCode, gradeCode)) {
                    // The menu id must be set before showHybrid so the drawer opens on the card
                    // menu.
                    mHybridMenuId = "SPMC_CARD_MTCDTL01000000";
                    showHybrid(true);
                } else {
                    SHSPActionAlert alert = new SHSPActionAlert();
                    alert.show(SPMCTalkActivity.this, null, getString(R.string.spmc_card_for_only_tops_member), null, null, getString(R.string.spmc_confirm), null, true);
                }
            }

            /* do nothing about below methods at now */
            @Override
            public void onTransactionCanceledOnUiThread(CXTransaction transaction) {
            }

            @Override
            public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException exception) {
            }

        });

        requester.setCode("CARD.SHC_HPG10305");
        requester.transmit();
    }

    @Override
    protected void onResume() {
        SHSPLog.d("[TALK]", "----------------------------------- [" + CLASS_NAME + "] onResume()");
        super.onResume();
        _navigationBar.setMenuButtonVisibilityGoneFloating(View.VISIBLE);
        // Polling restarts only for a talk that has started and has an id. onPause stops it, so it
        // runs only while the screen is in the foreground.
        if (mIsTalkStarted && SPMCStringUtil.isNotEmptyString(mTalkId)) {
            startPollingTask();
        }
    }

    @Override
    protected void onPause() {
        SHSPLog.d("[TALK]", "----------------------------------- [" + CLASS_NAME + "] onPause()");
        super.onPause();
        stopPollingTask();
    }

    @Override
    protected void onDestroy() {
        SHSPLog.d("[TALK]", "----------------------------------- [" + CLASS_NAME + "] onDestroy()");

        // Running work is cancelled before the activity goes away so no callbacks reach destroyed
        // views.
        if (mTask != null) {
            mTask.cancel(true);
        }

        if (mFuture != null && !mFuture.isCancelled()) {
            mFuture.cancel(true);
        }

        if (mPollingExec != null &&
                (!mPollingExec.isShutdown() ||
                        mPollingExec.isTerminated())) {
            mPollingExec.shutdown();
        }

        // Temporary images are removed while the activity's context is still fully usable, before
        // super.onDestroy.
        deleteTempImages();

        super.onDestroy();
    }

    /**
     * Deletes only plain files in the external cache whose names contain either temporary prefix.
     * Subdirectories and other files are kept.
     */
    private void deleteTempImages(){
        String path = getExternalCacheDir().toString();
        File directory = new File(path);
        File[] files = directory.listFiles();
        for(File file : files){
            if(file.isFile()){

                if(file.getName().contains("counselor_photo_") || file.getName().contains("temp_emoticon_")){
                    file.delete();
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The secure keypad takes priority: if it was showing, this back press only hides it.
        if (new SHSPActionSecureKey().hide()) {
            return;
        }

        if (isShowHybrid()) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            int count = fragmentManager.getBackStackEntryCount();

            // With one entry or none left, back closes the drawer and hides the button that
            // reopens it. With more entries, only the top fragment is popped and the drawer stays
            // open.
            if (count <= 1) {
                clearHybrid = true;
                hideHybrid();
            } else {
                SHSPNavigator.instance().setPrevMenuId(getMenuID());
                _isPopBackStack = true;

                fragmentManager.popBackStack();
            }

            try {
                if (!TextUtils.isEmpty(parameter)) {
                    JSONObject params = new JSONObject(parameter);
                    // A HISTORY value of POPUP is consumed on the first back press. A parameter
                    // that is not valid JSON is left unchanged, because the parse error is
                    // swallowed.
                    if (params.has("HISTORY") && params.getString("HISTORY").equals("POPUP")) {
                        parameter = null;
                    }
                }

            } catch (Exception e) {

            }

        } else {
            // Back closes one layer at a time: the service menu, then the emoticon panel, and only
            // then ends the talk.
            if (serviceMenuView != null) {
                if (serviceMenuView.isMenuShowing()) {
                    mFrameServiceMenuBg.setVisibility(View.GONE);
                    serviceMenuView.hideMenu();
                } else {
                    if (isShowEmoticon) {
                        toggleEmoticonView();
                    } else {
                        // A talk the remote side has already ended is exited directly; otherwise
                        // the normal end flow runs.
                        if (mIsTalkEndedFromRemote) {
                            exitTalk();
                        } else {
                            processTalkEnd();
                        }

                    }
                }
            } else {
                if (isShowEmoticon) {
                    toggleEmoticonView();
                } else {
                    if (mIsTalkEndedFromRemote) {
                        exitTalk();
                    } else {
                        processTalkEnd();
                    }
                }
            }
        }
    }

}
