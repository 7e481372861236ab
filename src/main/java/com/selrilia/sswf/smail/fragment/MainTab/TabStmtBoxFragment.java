/*
 * Shows the statement box tab screen: five labelled tabs above a ViewPager whose pages come from
 * TransPageAdapter, plus a sliding indicator image and a notice banner. Tab taps and page swipes
 * both arrive at onPageSelected. It moves the indicator, closes any calculator on the page being
 * left, updates the banner, restyles the labels through setTab and rebuilds the host activity's
 * floating menu through setToggleMenu. The view and adapter are built in onCreateView and joined
 * in onViewCreated, so that order is required. mCurrentFragment is the state shared by the page
 * callbacks and setToggleMenu. A memo popup can be started with actionPopup, and its OK result
 * leads to a confirmation alert.
 */
package com.selrilia.sswf.smail.fragment.MainTab;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.Util.Listener.OnFragmentResultListener;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.View.ImageViewScroll;
import com.selrilia.sswf.smail.activity.Popup.MemoPopupActivity;
import com.selrilia.sswf.smail.common.RequestCode;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransAcntFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransCardFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransInvestFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransLifeFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransPointFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.adapter.TransPageAdapter;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;
import com.selrilia.sswf.smail.supersol.JobRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class TabStmtBoxFragment extends SmailBaseFragment implements View.OnClickListener {

    /**
     * Tab indexes used as ViewPager page positions, as indexes into mTabView and as the cases in
     * setTab, so the three must stay in the same order.
     */
    public static final int BANK = 0;
    public static final int CARD = 1;
    public static final int FINA = 2;
    public static final int LIFE = 3;
    public static final int POINT = 4;

    /**
     * Holds the five tab labels in the order of the tab constants. Each entry's position and width
     * give the horizontal centre the indicator slides to.
     */
    public View[] mTabView = new View[5];
    /**
     * Page to open first, given by the two-argument constructor; it stays -1 when the no-argument
     * constructor is used, which opens page 0.
     */
    private int mTabIdx = -1;

    private View mView;
    private FragmentActivity mParent_Activity;
    private TextView mTab_bank, mTab_card, mTab_fina, mTab_life, mTab_point;
    public LinearLayout mMsg_banner;

    public ImageViewScroll mScrollImage;

    public ViewPager mPager;
    public TransPageAdapter mPagerAdapter;
    public SmailApplication mApp;

    /**
     * Page fragment selected most recently. setToggleMenu picks the floating menu layout from its
     * type, and onPageSelected reads it before replacing it to close the outgoing page's
     * calculator.
     */
    public SmailBaseFragment mCurrentFragment;

    private OnFragmentResultListener mCountListener = null;

    public TabStmtBoxFragment(OnFragmentResultListener mCountListener, int tab) {
        this.mCountListener = mCountListener;
        this.mTabIdx = tab;
    }

    public TabStmtBoxFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        log.debug(UtilMethod.decodeXorString(""));
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onAttach(Activity activity) {
		log.debug(RequestCode.decodeXor(""));
        super.onAttach(activity);

        // Kept as the context for the memo popup intent in actionPopup; the cast throws
        // ClassCastException if the host is not a FragmentActivity.
        mParent_Activity = (FragmentActivity) activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
		log.debug(RequestCode.decodeXor(""));

        // Returning null builds no view. With no view the fragment manager does not call
        // onViewCreated, so the pager and adapter stay unset until a later pass creates the view.
        if (((SmailBaseFragmentActivity) getActivity()).getIsNeedRequestPermissionCheck()) return null;

        mView = inflater.inflate(R.layout.smail_tab_stmtbox_fragment, null);

        mApp = (SmailApplication) getActivity().getApplication();

        mTab_bank = (TextView) mView.findViewById(R.id.alimi_msgbox_bank);
        // Each tab is clickable both on its label and on its surrounding layout, and onClick sends
        // both ids to the same case.
        mTab_bank.setOnClickListener(this);
        mView.findViewById(R.id.layout_alimi_msgbox_bank).setOnClickListener(this);
        mTab_card = (TextView) mView.findViewById(R.id.alimi_msgbox_card);
        mTab_card.setOnClickListener(this);
        mView.findViewById(R.id.layout_alimi_msgbox_card).setOnClickListener(this);
        mTab_fina = (TextView) mView.findViewById(R.id.alimi_msgbox_fina);
        mTab_fina.setOnClickListener(this);
        mView.findViewById(R.id.layout_alimi_msgbox_fina).setOnClickListener(this);
        mTab_life = (TextView) mView.findViewById(R.id.alimi_msgbox_life);
        mTab_life.setOnClickListener(this);
        mView.findViewById(R.id.layout_alimi_msgbox_life).setOnClickListener(this);
        mTab_point = (TextView) mView.findViewById(R.id.alimi_msgbox_point);
        mTab_point.setOnClickListener(this);
        mView.findViewById(R.id.layout_alimi_msgbox_point).setOnClickListener(this);

        mMsg_banner = (LinearLayout) mView.findViewById(R.id.msg_notice_banner);
        mMsg_banner.setOnClickListener(this);

        // Filled in the order of the tab constants, so mTabView[CARD] is the card label, and so
        // on.
        mTabView[0] = mTab_bank;
        mTabView[1] = mTab_card;
        mTabView[2] = mTab_fina;
        mTabView[3] = mTab_life;
        mTabView[4] = mTab_point;

        mScrollImage = (ImageViewScroll) mView.findViewById(R.id.tab_scroll);
        // Hidden until the delayed task in onViewCreated places it, so it does not show at a wrong
        // position before the labels are laid out.
        mScrollImage.setVisibility(View.GONE);

        mPagerAdapter = new TransPageAdapter(getActivity().getSupportFragmentManager());

        mPager = (ViewPager) mView.findViewById(R.id.pager_trans);
        // Keeps every page but the current one alive off screen. With 5 pages the limit is 4, so
        // all pages stay loaded; with one page or none it is 1.
        int size = 1;
        if (mPagerAdapter.getCount() > 1) {
            size = mPagerAdapter.getCount() - 1;
        }
        mPager.setOffscreenPageLimit(size);
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                // Called for both swipes and setCurrentItem. The indicator jumps to the centre of
                // the selected label: left 40 and size 80 give 40 + 80 / 2 = 80.
                Log.d(Bannerbar.decodeString(""), StateManager.decodeState("") + position);
                log.error(Bannerbar.decodeString("") + position);
                log.error(StateManager.decodeState("") + UtilMethod.ViewLeft(mTabView[position]));
                log.error(Bannerbar.decodeString("") + UtilMethod.ViewSize(mTabView[position]));
                mScrollImage.onViewPagerPageChanged((UtilMethod.ViewLeft(mTabView[position]) + (UtilMethod.ViewSize(mTabView[position]) / 2)));

                // Runs before mCurrentFragment is reassigned, so it still refers to the page being
                // left. Only the account, card and invest pages have a calculator to close.
                if (getActivity() != null) {
                    if (mCurrentFragment != null) {
                        if (mCurrentFragment instanceof TransAcntFragment) {
                            ((TransAcntFragment) mCurrentFragment).closeCalculator();
                        } else if (mCurrentFragment instanceof TransCardFragment) {
                            ((TransCardFragment) mCurrentFragment).closeCalculator();
                        } else if (mCurrentFragment instanceof TransInvestFragment) {
                            ((TransInvestFragment) mCurrentFragment).closeCalculator();
                        }
                    }
                }

                // Only the account page asks the host activity to refresh the message box notice
                // image; every other page hides the banner.
                SmailBaseFragment fm = (SmailBaseFragment) mPagerAdapter.getItem(position);
                if (fm != null) {
                    mCurrentFragment = fm;
                    if (mCurrentFragment instanceof TransAcntFragment) {
                        log.info(StateManager.decodeState("") + TotalMainActivity.mTotalMainActivity + Bannerbar.decodeString(""));
                        ((TotalMainActivity) (getActivity())).setMsgBoxNotiImage();
                    } else if (mCurrentFragment instanceof TransCardFragment) {
                        mMsg_banner.setVisibility(View.GONE);
                    } else if (mCurrentFragment instanceof TransInvestFragment) {
                        mMsg_banner.setVisibility(View.GONE);
                    } else if (mCurrentFragment instanceof TransPointFragment) {
                        mMsg_banner.setVisibility(View.GONE);
                    } else {
                        mMsg_banner.setVisibility(View.GONE);
                    }
                    // Lets the newly shown page run its own first-selection work, as onViewCreated
                    // does by hand for page 0.
                    fm.setPageFirstSelected();
                }

                // Label styling and the floating menu follow mCurrentFragment, so these calls must
                // come after it has been updated above.
                setTab(position);
                setToggleMenu();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // position : 현재 보여지는 페이지, positionOffset : 스크롤한 페이지에서 화면에 보여지는 퍼센트, positionOffsetPixels : 스크롤한 픽셀

                Log.d(StateManager.decodeState(""), Bannerbar.decodeString("") + position +
                        StateManager.decodeState("") + positionOffset +
                        Bannerbar.decodeString("") + positionOffsetPixels);

                // Centre of the tab being scrolled from, in the same units as the indicator
                // position.
                int from = UtilMethod.ViewLeft(mTabView[position]) + (UtilMethod.ViewSize(mTabView[position]) / 2);

                int to;
                // Nothing moves at offset 0, which is left to onPageSelected. The index check
                // keeps position + 1 inside mTabView when the last page is shown.
                if (positionOffset > 0 && position < mTabView.length - 1) {
                    to = UtilMethod.ViewLeft(mTabView[position + 1]) + (UtilMethod.ViewSize(mTabView[position + 1]) / 2);

                    // 두 탭 중심 사이를 스크롤 비율만큼 보간
                    int left = (int) (to * (positionOffset) + from * (1 - positionOffset));

                    // Example: from 100, to 300, offset 0.25 gives 300 * 0.25 + 100 * 0.75 = 150,
                    // a quarter of the way toward the next tab.
                    mScrollImage.onViewPagerPageChanged(left);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                Log.d(StateManager.decodeState(""), Bannerbar.decodeString("") + state);
            }
        });


        return mView;

    }

    /**
     * Adds one more entry to the given JSON, then opens MemoPopupActivity with it as text for
     * request code 1, which onActivityResult matches. A null object, or a JSONException from put,
     * opens nothing.
     */
    public void actionPopup(JSONObject jsonObj) {
        if (UtilMethod.isNotNull(jsonObj)) {
            try {
                jsonObj.put(UtilMethod.decodeXorString(""), RequestCode.decodeXor(""));
                Intent intent = new Intent();
                intent.setClass(mParent_Activity, MemoPopupActivity.class);
                intent.putExtra("", 1);
                intent.putExtra("", jsonObj.toString());
                // Started from the fragment, so the result comes back to this fragment's
                // onActivityResult and not only to the activity's.
                startActivityForResult(intent, 1);
            } catch (JSONException e) {
            }
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        log.debug(UtilMethod.decodeXorString(""));

        super.onViewCreated(view, savedInstanceState);
		// The adapter is attached here and not in onCreateView, after the base class has handled
		// the view.
		mPager.setAdapter(mPagerAdapter);

        // Selecting a nonzero page on a fresh pager sends onPageSelected, which sets
        // mCurrentFragment, the tab style and the menu. Selecting page 0 while already on page 0
        // sends nothing, so the else branch does the same setup by hand.
        if (mTabIdx > 0) {
            mPager.setCurrentItem(mTabIdx);
        } else {
            // Also the path for the -1 default of the no-argument constructor.
            mCurrentFragment = (SmailBaseFragment) mPagerAdapter.getItem(0);
            setTab(0);
            mCurrentFragment.setPageFirstSelected();
            setToggleMenu();
        }
        // Handler is built on the calling main thread, so the task runs there about 500 ms later.
        // The labels have been measured by then, and their position and size give the indicator a
        // real centre.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                mScrollImage.setVisibility(View.VISIBLE);

                if (mTabIdx > 0) {
                    mScrollImage.onViewPagerPageChanged((UtilMethod.ViewLeft(mTabView[mTabIdx]) + (UtilMethod.ViewSize(mTabView[mTabIdx]) / 2)));
                } else {
                    mScrollImage.onViewPagerPageChanged((UtilMethod.ViewLeft(mTabView[0]) + (UtilMethod.ViewSize(mTabView[0]) / 2)));
                }

            }
        }, 500);

    }

    /**
     * Shows or hides the host activity's floating menu and its buttons for the type of
     * mCurrentFragment, based on values in the application's SP info JSON. It needs mApp from
     * onCreateView. Nothing happens while detached, and any exception inside is caught, leaving
     * the views as they were.
     */
    public void setToggleMenu() {
        log.error(UtilMethod.decodeXorString(""));
        if (getActivity() != null) {
            final JSONObject spInfo = mApp.getSPInfo();
            try {
                if (mCurrentFragment instanceof TransAcntFragment) {
                    // For the account page the menu is hidden when the first value is set and
                    // either of the other two is also set. In every other case the menu shows with
                    // the talk, calculator, register and report slots reserved but not visible.
                    if (!"".equals(spInfo.optString(RequestCode.decodeXor("")))
                            && (!"".equals(spInfo.optString(UtilMethod.decodeXorString("")))
                            || !"".equals(spInfo.optString(RequestCode.decodeXor(""))))) {
                        getActivity().findViewById(R.id.fab_menu).setVisibility(View.GONE);
                    } else {
                        getActivity().findViewById(R.id.fab_menu).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.fab_talk).setVisibility(View.INVISIBLE);
                        getActivity().findViewById(R.id.fab_cal).setVisibility(View.INVISIBLE);
                        getActivity().findViewById(R.id.fab_reg).setVisibility(View.INVISIBLE);
                        getActivity().findViewById(R.id.fab_report).setVisibility(View.INVISIBLE);
                        getActivity().findViewById(R.id.fab_pay).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_gift).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_exchange).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_account).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_atm).setVisibility(View.GONE);
                    }

                } else if (mCurrentFragment instanceof TransCardFragment) {
                    log.info(UtilMethod.decodeXorString("") + spInfo.optString(RequestCode.decodeXor("")) + UtilMethod.decodeXorString(""));
                    // Card, invest and life pages share one rule: the menu shows only when both
                    // looked-up values are empty. What differs is which buttons are visible,
                    // invisible or gone.
                    if ("".equals(spInfo.optString(RequestCode.decodeXor("")))
                            && "".equals(spInfo.optString(UtilMethod.decodeXorString("")))) {
                        getActivity().findViewById(R.id.fab_menu).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.fab_talk).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.fab_cal).setVisibility(View.INVISIBLE);
                        getActivity().findViewById(R.id.fab_reg).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.fab_report).setVisibility(View.GONE);
                        // INVISIBLE keeps the pay button's space in the layout, unlike GONE.
                        getActivity().findViewById(R.id.fab_pay).setVisibility(View.INVISIBLE);
                        getActivity().findViewById(R.id.point_gift).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_exchange).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_account).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_atm).setVisibility(View.GONE);
                    } else {
                        getActivity().findViewById(R.id.fab_menu).setVisibility(View.GONE);
                    }

                } else if (mCurrentFragment instanceof TransInvestFragment) {
                    if ("".equals(spInfo.optString(RequestCode.decodeXor("")))
                            && "".equals(spInfo.optString(UtilMethod.decodeXorString("")))) {
                        getActivity().findViewById(R.id.fab_menu).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.fab_talk).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.fab_cal).setVisibility(View.INVISIBLE);
                        getActivity().findViewById(R.id.fab_reg).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.fab_report).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.fab_pay).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_gift).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_exchange).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_account).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_atm).setVisibility(View.GONE);
                    } else {
                        getActivity().findViewById(R.id.fab_menu).setVisibility(View.GONE);
                    }
                } else if (mCurrentFragment instanceof TransLifeFragment) {
                    if ("".equals(spInfo.optString(RequestCode.decodeXor("")))
                            && "".equals(spInfo.optString(UtilMethod.decodeXorString("")))) {
                        getActivity().findViewById(R.id.fab_menu).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.fab_talk).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.fab_cal).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.fab_reg).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.fab_report).setVisibility(View.INVISIBLE);
                        getActivity().findViewById(R.id.fab_pay).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_gift).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_exchange).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_account).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_atm).setVisibility(View.GONE);
                    } else {
                        getActivity().findViewById(R.id.fab_menu).setVisibility(View.GONE);
                    }
                } else if (mCurrentFragment instanceof TransPointFragment) {
                    //point
                    //내톡톡 없애기
                    boolean shouldAlwaysShowPoint = false;
                    // The point page also needs a stored preference flag. The menu, with the four
                    // point buttons visible and all other buttons gone, shows only when the flag
                    // is true and the looked-up value is empty.
                    UsePreference mPref = new UsePreference();
                    mPref.LoadConfig(getContext());
                    shouldAlwaysShowPoint = mPref.getBooleanValue("");
                    log.info(RequestCode.decodeXor("") + shouldAlwaysShowPoint + UtilMethod.decodeXorString(""));
                    if ("".equals(spInfo.optString(RequestCode.decodeXor(""))) && shouldAlwaysShowPoint) {
                        getActivity().findViewById(R.id.fab_menu).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.fab_reg).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.fab_talk).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.fab_cal).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.fab_report).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.fab_pay).setVisibility(View.GONE);
                        getActivity().findViewById(R.id.point_gift).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.point_exchange).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.point_account).setVisibility(View.VISIBLE);
                        getActivity().findViewById(R.id.point_atm).setVisibility(View.VISIBLE);
                    } else {
                        getActivity().findViewById(R.id.fab_menu).setVisibility(View.GONE);
                    }


                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Label and layout ids share each case. A tab change also runs onPageSelected, but
        // setCurrentItem on the page already shown sends no page change. The banner and notice
        // work done here directly still covers a tap on the current tab.
        switch (v.getId()) {
            case R.id.layout_alimi_msgbox_bank:
            case R.id.alimi_msgbox_bank:
                log.error(UtilMethod.decodeXorString(""));
                // Unlike the other tabs, bank refreshes the notice image and leaves the banner's
                // visibility as it is.
                mPager.setCurrentItem(BANK, true);
                log.info(RequestCode.decodeXor("") + TotalMainActivity.mTotalMainActivity + UtilMethod.decodeXorString(""));
                ((TotalMainActivity) (getActivity())).setMsgBoxNotiImage();
                break;

            case R.id.layout_alimi_msgbox_card:
            case R.id.alimi_msgbox_card:
                log.error(RequestCode.decodeXor(""));
                mMsg_banner.setVisibility(View.GONE);
                mPager.setCurrentItem(CARD, true);
                break;

            case R.id.layout_alimi_msgbox_fina:
            case R.id.alimi_msgbox_fina:
                log.error(UtilMethod.decodeXorString(""));
                mMsg_banner.setVisibility(View.GONE);
                mPager.setCurrentItem(FINA, true);
                break;

            case R.id.layout_alimi_msgbox_life:
            case R.id.alimi_msgbox_life:
                log.error(RequestCode.decodeXor(""));
                mMsg_banner.setVisibility(View.GONE);
                mPager.setCurrentItem(LIFE, true);
                break;

            case R.id.layout_alimi_msgbox_point:
            case R.id.alimi_msgbox_point:
                log.error(UtilMethod.decodeXorString(""));
                // A new JobRequest is made on each tap and given the inherited alert before the
                // pager moves to the point page.
                JobRequest job = new JobRequest();
                job.checkSuperSolUpdate(getActivity(), alert);
                mMsg_banner.setVisibility(View.GONE);
                mPager.setCurrentItem(POINT, true);
                break;

            case R.id.msg_notice_banner:
                // Clears the message id and code on the shared TotalMainActivity instance before
                // calling setBox(1), so that call does not use a previous message's values.
                TotalMainActivity.mTotalMainActivity.setmMessageId("");
                TotalMainActivity.mTotalMainActivity.setmComCD("");
                TotalMainActivity.mTotalMainActivity.setBox(1);
                break;

            default:
                break;
        }
    }

    /**
     * Resets all five labels to 15 dip, regular typeface and the unselected colour, then gives
     * only the label at position the bold typeface and selected colour. A position outside 0 to 4
     * leaves every label unselected.
     */
    private void setTab(int position) {
        Log.d(RequestCode.decodeXor(""), UtilMethod.decodeXorString("") + position);

        // Both typefaces are loaded from the app assets on every call.
        Typeface mBold = Typeface.createFromAsset(
                this.getResources().getAssets(),
                RequestCode.decodeXor("")
        );

        Typeface mNomal = Typeface.createFromAsset(
                this.getResources().getAssets(),
                UtilMethod.decodeXorString("")
        );

        // Underline spans are cleared on all labels, and none is added back below.
        UtilMethod.removeTextSpanUnderLine(mTab_bank);
        UtilMethod.removeTextSpanUnderLine(mTab_card);
        UtilMethod.removeTextSpanUnderLine(mTab_fina);
        UtilMethod.removeTextSpanUnderLine(mTab_life);
        UtilMethod.removeTextSpanUnderLine(mTab_point);

        mTab_bank.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTab_card.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTab_fina.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTab_life.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        mTab_point.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);

        mTab_bank.setTypeface(mNomal);
        mTab_card.setTypeface(mNomal);
        mTab_fina.setTypeface(mNomal);
        mTab_life.setTypeface(mNomal);
        mTab_point.setTypeface(mNomal);

        mTab_bank.setTextColor(Color.parseColor(RequestCode.decodeXor("")));
        mTab_card.setTextColor(Color.parseColor(UtilMethod.decodeXorString("")));
        mTab_fina.setTextColor(Color.parseColor(RequestCode.decodeXor("")));
        mTab_life.setTextColor(Color.parseColor(UtilMethod.decodeXorString("")));
        mTab_point.setTextColor(Color.parseColor(RequestCode.decodeXor("")));


        switch (position) {
            case BANK:
                mTab_bank.setTextColor(Color.parseColor(UtilMethod.decodeXorString("")));
                mTab_bank.setTypeface(mBold);
                break;

            case CARD:
                mTab_card.setTextColor(Color.parseColor(RequestCode.decodeXor("")));
                mTab_card.setTypeface(mBold);
                break;


            case FINA:
                mTab_fina.setTextColor(Color.parseColor(UtilMethod.decodeXorString("")));
                mTab_fina.setTypeface(mBold);
                break;

            case LIFE:
                mTab_life.setTextColor(Color.parseColor(RequestCode.decodeXor("")));
                mTab_life.setTypeface(mBold);
                break;

            case POINT:
                mTab_point.setTextColor(Color.parseColor(UtilMethod.decodeXorString("")));
                mTab_point.setTypeface(mBold);
                break;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK for request code 1, the code actionPopup uses, does anything; cancel and
        // other codes are ignored.
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 1:
                        openPopupSaveMemo();
                        break;
                    default:
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
        }
    }

    /**
     * Shows a custom alert with two buttons. The first switches the host TotalMainActivity to tab
     * index 2; the second's listener does nothing, so the alert just closes.
     */
    public void openPopupSaveMemo() {
        alert.showCustomAlert(
            RequestCode.decodeXor(""),
            UtilMethod.decodeXorString(""),
            RequestCode.decodeXor(""),
            new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ((TotalMainActivity) getActivity()).setCurrentTab(2);
                }
            },
            "",
            new android.content.DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {

                }
            }, false, false, true);
    }
}
