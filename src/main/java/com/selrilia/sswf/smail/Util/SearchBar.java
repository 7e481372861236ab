/*
 * Drives a search panel for a statement box or memo box: it binds views found under a parent view,
 * keeps a start date, an end date and a keyword, and reports user actions to an
 * OnClickSearchBarListener. The constructor must run init, initView, initData and then setTerm in
 * that order, because each step reads fields the previous one filled. Preset term buttons rewrite
 * both dates through setTerm, while the date pickers check a single picked date with isCheckDate
 * and, for the statement type, with isCheckDateSixMonth before storing it. The open or closed
 * state of the detail panel lives in the tag of the sub layout, which the toggle,
 * setSubDetailSearch and both state getters share. Search clicks and directSearch hand the dates
 * and keyword to the listener.
 */
package com.selrilia.sswf.smail.Util;

import android.app.DatePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.package_.JsonKeys;
import com.package_.ResponseKeys;
import com.package_.TextDecoder;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.smail.activity.permission.PermissionDelegation;

import java.lang.reflect.Method;
import java.text.ParseException;
import java.util.Calendar;

/**
 * Listens for clicks on every term button and on the detail, date and search views registered in
 * initView, and dispatches them by view id in onClick.
 */
public class SearchBar implements View.OnClickListener {

    /**
     * Search type values passed to setTypeSearchBar; TYPE_STMTBOX also turns on the extra range
     * check in both date pickers.
     */
    public static final int TYPE_STMTBOX = 0;

    public static final int TYPE_MEMOBOX = 1;

    /**
     * Stays TYPE_STMTBOX until setTypeSearchBar is called, so the date pickers apply the
     * statement-only range check by default.
     */
    private int m_nSearchType = TYPE_STMTBOX;

    private LinearLayout mLayout_stmtSearch;

    private LinearLayout mLayout_memoSearch;

    private ImageButton mButton_Search;

    /**
     * Term indexes double as positions in mButtonSetTerm, so TERM_TODAY through TERM_3MONTH must
     * stay 0 to 3; TERM_NOTHING marks a custom range with no preset highlighted.
     */
    private final int TERM_NOTHING = -1;

    private final int TERM_TODAY = 0;

    private final int TERM_1WEEK = 1;

    private final int TERM_1MONTH = 2;

    private final int TERM_3MONTH = 3;

    private Context mContext = null;

    private View mParentView = null;

    /**
     * Dates shown in the labels and sent to the listener; every caller that passes year, month and
     * day adds one to a zero-based month, so the month stored here is one-based.
     */
    private ModelDate mModelStartDate = null;

    private ModelDate mModelEndDate = null;

    private LinearLayout mLinearSubLayer = null;

    private EditText mEditTextKeyword = null;

    private TextView mTextViewStartDate = null;

    private TextView mTextViewEndDate = null;

    private OnClickSearchBarListener mListener = null;

    /**
     * Holds the four preset buttons in TERM index order, filled in initView.
     */
    private Button[] mButtonSetTerm = null;

    /**
     * Index of the highlighted preset; onClick compares against it to skip a repeated setTerm
     * call.
     */
    private int mCurrnetTermIndex = TERM_NOTHING;

    private RadioButton mBtnOrderCondition1;
    private RadioButton mBtnOrderCondition2;

    /**
     * Callbacks for the search bar; each preset callback fires on every click of its button, even
     * when that term was already selected.
     */
    public interface OnClickSearchBarListener {
        public void onClickToday();

        public void onClick1Week();

        public void onClick1Month();

        public void onClick3Month();

        public void onClickSearchButton(String startyyyymmdd, String endddyyyymmdd, String keyword);

        /**
         * isShow carries the panel state from before the click, so true means the panel has just
         * been closed.
         */
        public void onClickDetailSearch(boolean isShow);

    }

    /**
     * initView needs the parent view stored by init, initData writes to views that initView found,
     * and setTerm needs the date models that initData created. The bar starts on the one-month
     * preset.
     */
    public SearchBar(Context context, View parent, OnClickSearchBarListener listener) {
        init(context, parent, listener);

        initView();

        initData();

        setTerm(TERM_1MONTH);
    }

    private void initData() {

        // The tag holds the detail panel's open flag; it must be a Boolean before
        // isShowDetailSearch, isVisibleSearchBar or onClick cast it.
        mLinearSubLayer.setTag(Boolean.FALSE);

        // Both dates start at today, with Calendar's zero-based month shifted to one-based; the
        // constructor's setTerm call overwrites them right after.
        Calendar now = Calendar.getInstance();
        mModelStartDate = new ModelDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));
        mModelEndDate = new ModelDate(now.get(Calendar.YEAR), now.get(Calendar.MONTH) + 1,
                now.get(Calendar.DAY_OF_MONTH));

        mTextViewStartDate.setText(mModelStartDate.getString());
        mTextViewEndDate.setText(mModelEndDate.getString());
    }

    private void initView() {
        mLinearSubLayer = (LinearLayout)mParentView.findViewById(R.id.Linear_Sub_Layer);
        // The detail panel starts hidden, matching the FALSE tag that initData sets.
        setVisibility(mLinearSubLayer, View.GONE);

        mLayout_stmtSearch = (LinearLayout)mParentView.findViewById(R.id.smail_search_option_stmt);
        mLayout_memoSearch = (LinearLayout)mParentView.findViewById(R.id.smail_search_option_memo);

        this.mBtnOrderCondition1 = (RadioButton)this.mParentView.findViewById(R.id.Linear_Order_Condition1);
        this.mBtnOrderCondition2 = (RadioButton)this.mParentView.findViewById(R.id.Linear_Order_Condition2);

        mEditTextKeyword = (EditText)mParentView.findViewById(R.id.EditText_Keyword);
        // Hides the soft keyboard when the keyword field loses focus; gaining focus does nothing
        // here.
        mEditTextKeyword.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus == false) {
                    InputMethodManager imm =
                        (InputMethodManager) mContext.getSystemService(DataBinder.decode(""));
                    imm.hideSoftInputFromWindow(mEditTextKeyword.getWindowToken(), 0);
                }
            }
        });
        mTextViewStartDate = (TextView)mParentView.findViewById(R.id.TextView_Start_Date);
        mTextViewEndDate = (TextView)mParentView.findViewById(R.id.TextView_End_Date);

        // Array positions follow the TERM constants so setTerm can index by term.
        mButtonSetTerm = new Button[4];
        mButtonSetTerm[0] = (Button)mParentView.findViewById(R.id.Button_Today);
        mButtonSetTerm[1] = (Button)mParentView.findViewById(R.id.Button_1week);
        mButtonSetTerm[2] = (Button)mParentView.findViewById(R.id.Button_1month);
        mButtonSetTerm[3] = (Button)mParentView.findViewById(R.id.Button_3month);

        for (Button b : mButtonSetTerm) {
            b.setOnClickListener(this);
        }

        // The same view is also registered for clicks below, where it toggles the detail panel.
        mButton_Search = (ImageButton)mParentView.findViewById(R.id.Linear_DetailSearch);
        mButton_Search.setContentDescription(TextDecoder.decode(""));

        mParentView.findViewById(R.id.Linear_DetailSearch).setOnClickListener(this);
        mParentView.findViewById(R.id.Linear_Start_Date).setOnClickListener(this);
        mParentView.findViewById(R.id.Linear_End_Date).setOnClickListener(this);
        mParentView.findViewById(R.id.Linear_Search_Button).setOnClickListener(this);
    }

    /**
     * Stores the type for the date-picker checks and shows the matching option layout. Only the
     * statement type relabels the two order buttons, so switching to the memo type keeps whatever
     * labels they had; any other value is stored but changes no views.
     */
    public void setTypeSearchBar(int type) {
        m_nSearchType = type;

        switch (type) {
        case TYPE_STMTBOX:
            setVisibility(mLayout_stmtSearch, View.VISIBLE);
            setVisibility(mLayout_memoSearch, View.GONE);
            mBtnOrderCondition2.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_stmt_stmtreport, 0, 0, 0);
            mBtnOrderCondition2.setText(R.string.stmt_label_stmtreort);
            mBtnOrderCondition1.setCompoundDrawablesWithIntrinsicBounds(R.drawable.selector_stmt_calculator, 0, 0, 0);
            mBtnOrderCondition1.setText(R.string.stmt_label_calculator);
            break;

        case TYPE_MEMOBOX:
            setVisibility(mLayout_stmtSearch, View.GONE);
            setVisibility(mLayout_memoSearch, View.VISIBLE);
            break;
        }
    }

    public Button getBtnOrderCondition2() {
        return mBtnOrderCondition2;
    }

    /**
     * Shows or hides the keyword field; when the field is null the view is left untouched.
     */
    public void setShowKeywordBar(boolean show) {
        if(mEditTextKeyword != null)
        {
            if(show)
            {
                setVisibility(mEditTextKeyword, View.VISIBLE);
            }
            else
            {
                setVisibility(mEditTextKeyword, View.GONE);
            }
        }
        else
        {
            mEditTextKeyword = null;
        }

    }

    /**
     * Reads the open flag kept in the sub layout's tag; returns the same value as
     * isVisibleSearchBar.
     */
    public boolean isShowDetailSearch() {
        return ((Boolean)mLinearSubLayer.getTag()).booleanValue();
    }

    public Button getBtnOrderCondition1() {
        return mBtnOrderCondition1;
    }

    private void init(Context context, View parent, OnClickSearchBarListener listener) {
        this.mContext = context;
        this.mParentView = parent;
        this.mListener = listener;
    }

    /**
     * Clears the keyword text without touching the dates or the selected preset.
     */
    public void initValue() {
        if(mEditTextKeyword != null)
        {
            mEditTextKeyword.setText("");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        // Flips the tag and the panel's visibility; the keyword is cleared in both directions, and
        // the listener gets the state from before the toggle. Unlike setSubDetailSearch, this path
        // leaves the button image as it is.
        case R.id.Linear_DetailSearch:
            boolean isShow = ((Boolean)mLinearSubLayer.getTag()).booleanValue();
            if (isShow) {
                mLinearSubLayer.setTag(Boolean.FALSE);
                UtilMethod.setVisibility(mLinearSubLayer, View.GONE);
                mButton_Search.setContentDescription(SBSplunkMint.decode(""));

                if (mEditTextKeyword != null) {
                    mEditTextKeyword.setText("");
                }

            } else {
                mLinearSubLayer.setTag(Boolean.TRUE);
                UtilMethod.setVisibility(mLinearSubLayer, View.VISIBLE);
                mButton_Search.setContentDescription(TextDecoder.decode(""));
                mEditTextKeyword.setText("");

            }
            mListener.onClickDetailSearch(isShow);
            break;
        case R.id.Button_Today:
            // setTerm runs only when the term changes, but the listener hears about every click,
            // so a repeated tap still reaches it.
            if (mCurrnetTermIndex != TERM_TODAY) {
                setTerm(TERM_TODAY);
            }
            mListener.onClickToday();
            break;
        case R.id.Button_1week:
            if (mCurrnetTermIndex != TERM_1WEEK) {
                setTerm(TERM_1WEEK);
            }
            mListener.onClick1Week();
            break;
        case R.id.Button_1month:
            if (mCurrnetTermIndex != TERM_1MONTH) {
                setTerm(TERM_1MONTH);
            }
            mListener.onClick1Month();
            break;
        case R.id.Button_3month:
            if (mCurrnetTermIndex != TERM_3MONTH) {
                setTerm(TERM_3MONTH);
            }
            mListener.onClick3Month();
            break;
        case R.id.Linear_Start_Date:
            // The picker opens on the stored start date; a picked date is checked against the end
            // date and today before it is kept, and a failed check only shows an alert.
            ContextThemeWrapper ctw = new ContextThemeWrapper( v.getContext(), android.R.style.Theme_DeviceDefault_Dialog);
            LibPopup.getInstance().CreateDatePicker(ctw,
                    mModelStartDate.getYear(), mModelStartDate.getMonth(),
                    mModelStartDate.getDay(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                    if (isCheckDate(Year, Month, Day, true)) {
                        // For the statement type, a start that isCheckDateSixMonth rejects raises
                        // an alert and returns, leaving the stored date as it was.
                        if (m_nSearchType == TYPE_STMTBOX && isCheckDateSixMonth(Year, Month, Day, true)) {
                            ((BaseActivityInterface)mContext).getAlert().showCustomAlert(JsonKeys.decode(""),
                                    ResponseKeys.decode(""));
                            return;
                        }
                        // DatePicker months are zero-based, so one is added; setTerm(-1) then
                        // clears the preset highlight because the range is now custom.
                        mModelStartDate.set(Year, Month + 1, Day);
                        mTextViewStartDate.setText(mModelStartDate.getString());
                        setTerm(-1);
                    }else{
                        ((BaseActivityInterface)mContext).getAlert().showCustomAlert(JsonKeys.decode(""),
                                ResponseKeys.decode(""));
                    }

                }

            });

            break;
        case R.id.Linear_End_Date:
            ContextThemeWrapper ctw1 = new ContextThemeWrapper( v.getContext(), android.R.style.Theme_DeviceDefault_Dialog);
            // Same flow for the end date, with isStart false so the picked value replaces the end
            // date in both checks.
            LibPopup.getInstance().CreateDatePicker(ctw1,
                    mModelEndDate.getYear(), mModelEndDate.getMonth(),
                    mModelEndDate.getDay(), new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int Year, int Month, int Day) {
                    if (isCheckDate(Year, Month, Day, false)) {
                        if (m_nSearchType == TYPE_STMTBOX && isCheckDateSixMonth(Year, Month, Day, false)) {
                            ((BaseActivityInterface)mContext).getAlert().showCustomAlert(CheckLogic.decode(""),
                                    PermissionDelegation.decode(""));
                            return;
                        }
                        mModelEndDate.set(Year, Month + 1, Day);
                        mTextViewEndDate.setText(mModelEndDate.getString());
                        setTerm(-1);
                    }else{
                        ((BaseActivityInterface)mContext).getAlert().showCustomAlert(CheckLogic.decode(""),
                                PermissionDelegation.decode(""));
                    }

                }
            });
            break;
        case R.id.Linear_Search_Button:
            String keyword = mEditTextKeyword.getText().toString();
            // The toString form of the date models is what goes to the listener and to the date
            // checks, while getString is used for the labels.
            String startNotNull = UtilMethod.isNotNull(mModelStartDate) ? mModelStartDate.toString() : "";
            String endNotNull = UtilMethod.isNotNull(mModelEndDate) ? mModelEndDate.toString() : "";
            // Whitespace-only input becomes empty, but non-blank input is passed untrimmed: "  "
            // gives "" and " abc " stays " abc ".
            String Temp = keyword.trim().equals("") ? "" : keyword;
            mListener.onClickSearchButton(startNotNull, endNotNull, Temp);
            break;
        }
    }

    /**
     * Builds a candidate range in which the picked date replaces the start or the end, then
     * rejects it if calculateDateSub gives a negative result for the end date and today, or for
     * the start and end dates. A ParseException in either call leaves count at 0, which passes
     * that check.
     */
    public boolean isCheckDate(int Year, int Month, int Day, boolean isStart) {
        String bstrStartDate = "";
        String bstrEndDate = "";
        // Month comes from DatePicker, so it is shifted to one-based like the stored models.
        ModelDate modelDate = new ModelDate(Year, Month + 1, Day);
        bstrStartDate = UtilMethod.isNotNull(mModelStartDate) ? mModelStartDate.toString() : "";
        bstrEndDate = UtilMethod.isNotNull(mModelEndDate) ? mModelEndDate.toString() : "";

        if (isStart) {
            bstrStartDate = modelDate.toString();
        } else {
            bstrEndDate = modelDate.toString();
        }

        String bstrToday = UtilDate.getToday();

        int count = 0;
        try {
            count = UtilDate.calculateDateSub(bstrEndDate, bstrToday);
        } catch (ParseException e) {}

        // 낮은수입력제한
        if (count < 0) {
            return false;
        }

        // 낮은수입력제한
        count = 0;
        try {
            count = UtilDate.calculateDateSub(bstrStartDate, bstrEndDate);
        } catch (ParseException e) {}

        if (count < 0) {
            return false;
        }
        return true;
    }

    /**
     * Returns true when the start, in milliseconds, lies before the value
     * getCalendarFromBefore6Month2 gives for the end date, with the picked date in place of the
     * one being changed. Example: if that value is 5000 and the start is 4000, the difference is
     * 1000 and the result is true, which both callers treat as a rejection; equal values give
     * false.
     */
    public boolean isCheckDateSixMonth(int Year, int Month, int Day, boolean isStart) {
        ModelDate modelDate = new ModelDate(Year, Month + 1, Day);

        long lCalendarEnd;
        long lCalendarStart;
        if (isStart) {
            lCalendarEnd = mModelEndDate.getCalendarFromBefore6Month2();
            lCalendarStart = modelDate.getTimeInMillis();
        } else {
            lCalendarEnd = modelDate.getCalendarFromBefore6Month2();
            lCalendarStart = mModelStartDate.getTimeInMillis();
        }

        long lCalendarsub = lCalendarEnd - lCalendarStart;
        return lCalendarsub > 0;
    }

    /**
     * Sets the open flag and shows or hides the panel, and also swaps the button image, which the
     * click toggle does not do. Passing the current state still reapplies the views.
     */
    public void setSubDetailSearch(boolean isOpen) {

        mLinearSubLayer.setTag(Boolean.valueOf(isOpen));
        if (!isOpen) {
            UtilMethod.setVisibility(mLinearSubLayer, View.GONE);
            mButton_Search.setImageResource(R.drawable.selector_msgbox_search_close);
            mButton_Search.setContentDescription(SBSplunkMint.decode(""));
        } else {
            mLinearSubLayer.setTag(Boolean.TRUE);
            UtilMethod.setVisibility(mLinearSubLayer, View.VISIBLE);
            mButton_Search.setImageResource(R.drawable.selector_msgbox_search_open);
            mButton_Search.setContentDescription(TextDecoder.decode(""));
        }

    }

    /**
     * Builds, but does not start, a 300 ms height animation for v: expanding grows from 0 to the
     * measured height, and collapsing shrinks from it to 0 and then sets v to GONE.
     */
    public Animation expand(final View v, final boolean isExpand) {
        try {
            // Measure the view reflectively before reading its height
            Method m = v.getClass().getDeclaredMethod(SBSplunkMint.decode(""), int.class, int.class);
            m.setAccessible(true);
            // Height is unspecified so the full content height is measured, while the width is
            // capped at the parent's measured width.
            m.invoke(v,
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(((View)v.getParent()).getMeasuredWidth(), View.MeasureSpec.AT_MOST));

        } catch (Exception e) {}

        final int initialHeight = v.getMeasuredHeight();
        if (isExpand) {
            // The start height is written before the view becomes visible, so it first lays out at
            // the animation's starting size.
            v.getLayoutParams().height = 0;
        } else {
            v.getLayoutParams().height = initialHeight;
        }
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                int newHeight;
                if (isExpand) {
                    // Height scales linearly with interpolated time; for a 200 px view, time 0.25
                    // gives 50 px when expanding and 150 px when collapsing.
                    newHeight = (int)(initialHeight * interpolatedTime);
                } else {
                    newHeight = (int)(initialHeight * (1 - interpolatedTime));
                }

                v.getLayoutParams().height = newHeight;
                v.requestLayout();

                // Only the final collapse frame hides the view, once its height has reached 0.
                if (interpolatedTime == 1 && !isExpand) {
                    v.setVisibility(View.GONE);
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };

        a.setDuration(300);
        return a;
    }

    /**
     * Runs the same search as the search button without a click, using the current dates and
     * keyword.
     */
    public void directSearch() {
        String keyword = mEditTextKeyword.getText().toString();
        String startNotNull = UtilMethod.isNotNull(mModelStartDate) ? mModelStartDate.toString() : "";
        String endNotNull = UtilMethod.isNotNull(mModelEndDate) ? mModelEndDate.toString() : "";

        String Temp = keyword.trim().equals("") ? "" : keyword;
        mListener.onClickSearchButton(startNotNull, endNotNull, Temp);
    }

    /**
     * Returns the end date in its toString form, or an empty string when no model exists.
     */
    public String getEndDate() {
        return UtilMethod.isNotNull(mModelEndDate) ? mModelEndDate.toString() : "";

    }

    /**
     * Returns the start date in its toString form, or an empty string when no model exists.
     */
    public String getStartDate() {
        return UtilMethod.isNotNull(mModelStartDate) ? mModelStartDate.toString() : "";
    }

    /**
     * Moves v's layout height toward to when expanding or toward from when collapsing, starting
     * each frame from the current measured height rather than from a fixed value. No duration is
     * set here, and the animation is not started.
     */
    public Animation AnimationResizeHeight(final View v, final int from, final int to, final boolean isExpand) {
        Animation a = new Animation() {
            @Override
            public void applyTransformation(float interpolatedTime, Transformation t) {
                int newHeight = v.getMeasuredHeight();

                if (isExpand) {
                    // The int height takes a truncated float step; measured 100, to 300, time 0.5
                    // gives 100 + 100 = 200. When to is not greater than from, the height stays at
                    // the measured value until the last frame.
                    if (to > from)
                        newHeight += (to - newHeight) * interpolatedTime;

                    // The final frame snaps exactly to the target, so truncation in earlier frames
                    // cannot leave the height short.
                    if (interpolatedTime >= 1.0) {
                        v.getLayoutParams().height = to;
                    } else {
                        v.getLayoutParams().height = newHeight;
                    }

                } else {
                    // Collapsing mirrors this: measured 300, from 100, time 0.5 gives 300 - 100 =
                    // 200.
                    if (newHeight > from)
                        newHeight -= (newHeight - from) * interpolatedTime;
                    if (interpolatedTime >= 1.0) {
                        v.getLayoutParams().height = from;
                    } else {
                        v.getLayoutParams().height = newHeight;
                    }
                }
                v.requestLayout();
            }

        };
        return a;
    }

    /**
     * Highlights the chosen button, stores the index and rewrites both dates. Any other index,
     * such as the -1 sent after a manual date pick, clears all highlights but keeps the dates.
     * Both date labels are refreshed at the end either way.
     */
    private void setTerm(int index) {
        // Every button's text color is reset first so that only the selected one is recolored
        // below.
        mButtonSetTerm[TERM_TODAY].setTextColor(Color.parseColor(SBSplunkMint.decode("")));
        mButtonSetTerm[TERM_1WEEK].setTextColor(Color.parseColor(TextDecoder.decode("")));
        mButtonSetTerm[TERM_1MONTH].setTextColor(Color.parseColor(SBSplunkMint.decode("")));
        mButtonSetTerm[TERM_3MONTH].setTextColor(Color.parseColor(TextDecoder.decode("")));

        switch (index) {
        case TERM_TODAY:
            mButtonSetTerm[TERM_TODAY].setBackgroundResource(R.drawable.btn_memo_small_pressed);
            mButtonSetTerm[TERM_1WEEK].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_1MONTH].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_3MONTH].setBackgroundResource(R.drawable.selector_salimi_memo_btn);

            mButtonSetTerm[TERM_TODAY].setTextColor(Color.parseColor(SBSplunkMint.decode("")));
            mCurrnetTermIndex = TERM_TODAY;
            // Both ends are set to today's calendar from UtilDate.
            mModelStartDate.set(UtilDate.getCalendarToday());
            mModelEndDate.set(UtilDate.getCalendarToday());
            break;
        case TERM_1WEEK:
            mButtonSetTerm[TERM_TODAY].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_1WEEK].setBackgroundResource(R.drawable.btn_memo_small_pressed);
            mButtonSetTerm[TERM_1MONTH].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_3MONTH].setBackgroundResource(R.drawable.selector_salimi_memo_btn);

            mButtonSetTerm[TERM_1WEEK].setTextColor(Color.parseColor(TextDecoder.decode("")));
            mCurrnetTermIndex = TERM_1WEEK;
            mModelStartDate.set(UtilDate.getCalendar1WeekBefore());
            mModelEndDate.set(UtilDate.getCalendarToday());
            break;
        case TERM_1MONTH:
            mButtonSetTerm[TERM_TODAY].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_1WEEK].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_1MONTH].setBackgroundResource(R.drawable.btn_memo_small_pressed);
            mButtonSetTerm[TERM_3MONTH].setBackgroundResource(R.drawable.selector_salimi_memo_btn);

            mButtonSetTerm[TERM_1MONTH].setTextColor(Color.parseColor(SBSplunkMint.decode("")));
            mCurrnetTermIndex = TERM_1MONTH;
            mModelStartDate.set(UtilDate.getCalendar1MonthBefore());
            mModelEndDate.set(UtilDate.getCalendarToday());
            break;
        case TERM_3MONTH:
            mButtonSetTerm[TERM_TODAY].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_1WEEK].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_1MONTH].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_3MONTH].setBackgroundResource(R.drawable.btn_memo_small_pressed);

            mButtonSetTerm[TERM_3MONTH].setTextColor(Color.parseColor(TextDecoder.decode("")));
            mCurrnetTermIndex = TERM_3MONTH;
            mModelStartDate.set(UtilDate.getCalendar3MonthBefore());
            mModelEndDate.set(UtilDate.getCalendarToday());
            break;
        default:
            mButtonSetTerm[TERM_TODAY].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_1WEEK].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_1MONTH].setBackgroundResource(R.drawable.selector_salimi_memo_btn);
            mButtonSetTerm[TERM_3MONTH].setBackgroundResource(R.drawable.selector_salimi_memo_btn);

            mCurrnetTermIndex = TERM_NOTHING;
            break;
        }

        mTextViewStartDate.setText(mModelStartDate.getString());
        mTextViewEndDate.setText(mModelEndDate.getString());
    }

    /**
     * Same flag as isShowDetailSearch, unboxed implicitly.
     */
    public boolean isVisibleSearchBar() {
        return ((Boolean)mLinearSubLayer.getTag());
    }

    /**
     * Changes a view's visibility only when it differs from the requested value; a null view is
     * ignored, and any value other than INVISIBLE, VISIBLE or GONE is treated as VISIBLE.
     */
    public static void setVisibility(View vi, int visibility) {
        if (vi != null) switch (visibility) {
        case View.INVISIBLE:
            if (vi.getVisibility() != View.INVISIBLE) vi.setVisibility(View.INVISIBLE);
            break;
        case View.VISIBLE:
            if (vi.getVisibility() != View.VISIBLE) vi.setVisibility(View.VISIBLE);
            break;
        case View.GONE:
            if (vi.getVisibility() != View.GONE) vi.setVisibility(View.GONE);
            break;
        default:
            if (vi.getVisibility() != View.VISIBLE) vi.setVisibility(View.VISIBLE);
            break;
        }

    }

}
