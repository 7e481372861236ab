/*
 * Shows transaction records as cards in a pinned-section list, with a day header row put before
 * each run of records from the same day. Incoming pages pass through inputDateRow before they join
 * dataList, and getItemViewType tells header rows from record rows by their key. getView binds
 * each record's time, clock hands, type colours, amount, account and memo. In normal mode each
 * card can slide open a quick menu for sharing or copying. In calculator mode checkboxes replace
 * the clock, and each tick adds the row's signed amount to mCalSum, which is reported to the
 * fragment.
 */
package com.selrilia.sswf.smail.fragment.MainTab.trans.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.package_.ForegroundChecker;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.Util.StateManager;
import com.selrilia.sswf.smail.Util.UIBitmap;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.Util.Utils;
import com.selrilia.sswf.smail.activity.Popup.SharePopupActivity;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransCardFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransStmtFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

/**
 * 거래내역(카드 뷰) 리스트에 사용되는 Adapter
 */
public class TransCardListAdapter extends BaseListAdapter implements PinnedSectionListView.PinnedSectionListAdapter,
        TransStmtFragment.StmtAdapter
{
    /**
     * Caches the child views of the shared item layout, which serves both header and record rows.
     * It is stored as the row view's tag so recycled views skip the findViewById lookups.
     */
    public class ViewHolder
    {
        public TextView textDate;
        public TextView textTime;
        public FrameLayout layoutClock;
        public ImageView imageClock;
        public ImageView imageHour;
        public ImageView imageMinute;
        public TextView textInOutType;
        public TextView textAmount;
        public TextView textWon;
        public TextView textAccountNo;
        public TextView textAccountNick;
        public TextView textTradeMemo;

        public ImageButton btnQuickMenu;
        public Button btnShare;
        public Button btnCopy;

        public FrameLayout frame;
        public LinearLayout layout_content;
        public CheckBox		checkCal; //계싼 Check

        public View dateDivider;
        public LinearLayout layoutDate;
    }

    /**
     * Owning fragment; receives the calculator sum and provides the activity, context and strings
     * for the copy action.
     */
    private TransCardFragment fragment;
    /**
     * First eight characters of the last record's date key seen by inputDateRow. It is kept across
     * addList calls so that a later page continuing the same day gets no second header. clear()
     * resets it.
     */
    private String mLastInputDate;
    /**
     * Layout currently slid open to show the quick buttons, or null when none is open.
     */
    public LinearLayout mOpenedItem;
    /**
     * List position of the open card; -1 means no card is open.
     */
    private int mOpenedPosition = -1;
    /**
     * Set while a quick-menu animation runs, so taps during it are ignored. The animation
     * callbacks clear it.
     */
    private boolean mIsLocked;

    /**
     * Key that marks a row as a day header; getItemViewType compares each row's key against it.
     */
    private final String KEY_DATE_LAYOUT = "";

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_DATE = 1;

    /**
     * True while calculator mode is on. It hides the quick menu and shows a checkbox on each card.
     */
    private boolean mIsCalShow;
    /**
     * Tick state indexed by list position, header rows included, so it must be the same size as
     * dataList. It is reallocated, and so cleared, whenever rows are added or calculator mode is
     * toggled.
     */
    private boolean[] m_bCalCheck;
    /**
     * Running total of the signed amounts of ticked rows; it is sent to the fragment after each
     * tick.
     */
    private long mCalSum;

    /**
     * Constructor
     *
     * @param context
     * @param showlist
     * @param fragment
     */
    public TransCardListAdapter(Context context, ArrayList<DataSet> showlist, TransCardFragment fragment)
    {
        // The superclass gets an empty list; the real list is set below after the header rows are
        // put in.
        super(context, new ArrayList<DataSet>());
        log.error(ForegroundChecker.decodeString(""));

        this.fragment = fragment;
        mLastInputDate = "";

        setDataList(inputDateRow(showlist));

        m_bCalCheck = null;
        // One tick slot for every row, header rows included, so positions from getView index it
        // directly.
        m_bCalCheck = new boolean[dataList.size()];
    }

    public void clear()
    {
        // Clearing mLastInputDate as well means the next page starts with a fresh header, even if
        // its first day matches the old last day.
        dataList.clear();
        mOpenedPosition = -1;
        mLastInputDate = "";
        notifyDataSetChanged();
    }

    public void addList(ArrayList<DataSet> addList)
    {
        // Header rows are put into addList itself, and mLastInputDate carries over, so a page
        // continuing the previous day starts without a header.
        inputDateRow(addList);
        dataList.addAll(addList);
        m_bCalCheck = null;
        // A new array clears every earlier tick, but mCalSum keeps its value.
        m_bCalCheck = new boolean[dataList.size()];
        notifyDataSetChanged();
    }

    /**
     * 날짜 구분선 넣기
     *
     * @param sourceList
     * @return
     */
    private ArrayList<DataSet> inputDateRow(ArrayList<DataSet> sourceList)
    {
        for (int i = 0; i < sourceList.size(); i++)
        {
            DataSet data = sourceList.get(i);
            String sDate = data.findString(ForegroundChecker.decodeString(""));

            if (!TextUtils.isEmpty(sDate) && TextUtils.isDigitsOnly(sDate) && sDate.length() == 14)
            {
                sDate = sDate.substring(0, 8);

                if (mLastInputDate.equals("") || !mLastInputDate.equals(sDate))
                {
                    mLastInputDate = sDate;

                    DataSet dateRow = new DataSet();
                    dateRow.setKey(KEY_DATE_LAYOUT);
                    dateRow.setData(StateManager.decodeString(""), sDate);

                    // After inserting at i the record moves to i+1, and the loop visits it next.
                    // Its day now equals mLastInputDate, so no second header is added. Header rows
                    // lack the date field, so they fail the 14-digit check.
                    sourceList.add(i, dateRow);
                }
            }
        }

        return sourceList;
    }

    @Override
    public boolean isItemViewTypePinned(int viewType)
    {
        // Lets PinnedSectionListView keep the current day header stuck to the top while scrolling.
        return viewType == VIEW_TYPE_DATE;
    }

    /**
     * 날짜 구분 행이면 VIEW_TYPE_DATE, 그 외에는 VIEW_TYPE_ITEM
     */
    @Override
    public int getItemViewType(int position)
    {
        DataSet data = dataList.get(position);
        String key = data.getKey();
        if (KEY_DATE_LAYOUT.equals(key))
            return VIEW_TYPE_DATE;
        else
            return VIEW_TYPE_ITEM;
    }

    /**
     * 계산 기능 enable or disable
     *
     * @param isShow
     */
    public void setCalculatorShow(boolean isShow)
    {
        // Turning calculator mode on or off clears all ticks and the sum, so a new calculation
        // always starts from zero.
        mIsCalShow = isShow;
        m_bCalCheck = null;
        m_bCalCheck = new boolean[dataList.size()];
        mCalSum = 0;
        notifyDataSetChanged();
    }

    /**
     * Quick Btn(공유, 텍스트복사) 띄우기 애니메이션 ...
     *
     * @param btn
     * @param position
     */
    private void quickBtnClick(final View btn, final int position)
    {
        if (!mIsLocked)
        {
            mIsLocked = true;

            // Closing moves the open layout from -56 dp back to 0 over 200 ms; at half time it
            // sits at -28 dp.
            if (mOpenedPosition != -1 && mOpenedItem != null)
            {
                // Open되어 있는 버튼이 있을 경우 Close
                Animation btnMoving = new Animation()
                {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t)
                    {
                        if (mOpenedItem != null)
                        {
                            mOpenedItem
                                    .setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -56 * (1 - interpolatedTime)));

                            // Unlocks here only when the tap was on the open card itself. When
                            // another card is being opened, that card's open animation unlocks
                            // instead.
                            if (hasEnded() && mOpenedPosition != -1 && mOpenedPosition == position)
                            {
                                mOpenedPosition = -1;
                                mIsLocked = false;
                            }
                        }
                    }
                };

                btnMoving.setDuration(200);
                mOpenedItem.startAnimation(btnMoving);
            }

            final LinearLayout parentLayout = (LinearLayout) btn.getParent();

            // Opens when no card is open or a different card was tapped; a tap on the open card
            // only closes it.
            if (mOpenedPosition == -1 || mOpenedPosition != position)
            {
                // Close되어 있는 상태일 경우 Open
                Animation btnMoving = new Animation()
                {
                    @Override
                    protected void applyTransformation(float interpolatedTime, Transformation t)
                    {
                        // Moves the button's parent from 0 to -56 dp, the width the quick buttons
                        // need.
                        parentLayout.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -56 * (interpolatedTime)));

                        if (hasEnded())
                        {
                            // The open card is recorded and the lock released 200 ms after the
                            // animation ends, not at once.
                            new Handler().postDelayed(new Runnable()
                            {
                                @Override
                                public void run()
                                {
                                    mOpenedItem = parentLayout;
                                    mOpenedPosition = position;
                                    mIsLocked = false;
                                }
                            }, 200);
                        }
                    }
                };

                btnMoving.setDuration(200);
                parentLayout.startAnimation(btnMoving);
            }
        }
    }

    /**
     * Turns an HHmmss time into hand angles: 30 degrees per hour and 6 per minute. For "143500",
     * hour 14 becomes 2 and the hour hand turns to 60 degrees, while minute 35 turns the minute
     * hand to 210. Any length other than six leaves the hands unchanged, and parseInt expects
     * digits, which getView checks before calling.
     */
    private void setClock(String clockTime, ImageView hourHand, ImageView minHand)
    {
        if (!UtilMethod.isNotNull(clockTime))
            return;

        if (clockTime.length() != 6)
            return;

        int iHour = -1;
        int iMinute = -1;

        String hour = clockTime.substring(0, 2);
        String minute = clockTime.substring(2, 4);

        if (UtilMethod.isNotNull(hour))
        {
            iHour = Integer.parseInt(hour);
        }

        if (UtilMethod.isNotNull(minute))
        {
            iMinute = Integer.parseInt(minute);
        }

        if (iHour == -1 && iMinute == -1)
            return;

        // Folds 24-hour values onto the dial: 14 becomes 2 and 23 becomes 11, while 12 stays 12
        // and gives 360 degrees, the same as 0.
        if (iHour > 12)
            iHour = iHour % 12;

        if (iMinute > 60)
            iMinute = iMinute % 60;

        hourHand.setRotation(iHour * 30);
        minHand.setRotation(iMinute * 6);
    }

    /**
     * Returns the amount to add to the running sum when this row's tick changes, and records the
     * new tick state. Types other than the one compared below count as negative. Unticking flips
     * the sign, so it cancels what the tick added. For example, a negative-type amount of 5000
     * gives -5000 when ticked and +5000 when unticked, which brings the sum back.
     */
    public long getCalculatorAmount(int position, boolean isChecked)
    {
        DataSet data = dataList.get(position);

        String inOutType = data.findString(ForegroundChecker.decodeString(""));
        String strAmount = data.findString(StateManager.decodeString(""));
        long amount = 0;

        try
        {
            // Amounts that cannot be parsed count as 0, so a bad row leaves the sum unchanged.
            amount = Long.parseLong(strAmount);
        }
        catch (Exception e)
        {
            amount = 0;
        }

        if (!inOutType.equals(""))
            if (!inOutType.equals(ForegroundChecker.decodeString("")))
                amount = amount * -1;

        if (!isChecked)
            amount = amount * -1;

        // Stored so that getView can restore this checkbox when the row view is recycled.
        m_bCalCheck[position] = isChecked;

        log.error(StateManager.decodeString("") + amount);
        return amount;
    }

    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
        log.error(StateManager.decodeString("") + getClass().getSimpleName());
    }

    /**
     * 날짜 행과 일반 항목, 두 가지 View Type 사용
     */
    @Override
    public int getViewTypeCount()
    {
        // Must match the two view type constants, since the list keeps a recycled-view pool for
        // each type.
        return 2;
    }

    @Override
    public View getView(final int position, View contentView, ViewGroup parent)
    {
        log.error(StateManager.decodeString("") + getClass().getSimpleName());

        // A fresh holder is made on each call but replaced by the cached one when contentView is
        // reused.
        ViewHolder holder = new ViewHolder();
        if (contentView == null)
        {
            contentView = getLayoutInflater().inflate(R.layout.fragment_trans_card_item, null);

            if (contentView != null)
            {
                holder.frame = (FrameLayout) contentView.findViewById(R.id.frame);
                holder.layout_content = (LinearLayout)contentView.findViewById(R.id.layout_content);

                holder.dateDivider = contentView.findViewById(R.id.date_divider);
                holder.layoutDate = (LinearLayout) contentView.findViewById(R.id.layout_date_content);
                holder.textDate = (TextView) contentView.findViewById(R.id.text_date);
                holder.textTime = (TextView) contentView.findViewById(R.id.text_time);
                holder.layoutClock = (FrameLayout) contentView.findViewById(R.id.layout_clock);
                holder.imageClock = (ImageView) contentView.findViewById(R.id.image_clock);
                holder.imageHour = (ImageView) contentView.findViewById(R.id.image_hour);
                holder.imageMinute = (ImageView) contentView.findViewById(R.id.image_minute);
                holder.textInOutType = (TextView) contentView.findViewById(R.id.text_in_out_type);
                holder.textAmount = (TextView) contentView.findViewById(R.id.text_amount);
                holder.textWon = (TextView) contentView.findViewById(R.id.text_won);
                holder.textAccountNo = (TextView) contentView.findViewById(R.id.text_account_no);
                holder.textAccountNick = (TextView) contentView.findViewById(R.id.text_account_nick);
                holder.textTradeMemo = (TextView) contentView.findViewById(R.id.text_trade_memo);
                holder.btnQuickMenu = (ImageButton) contentView.findViewById(R.id.btn_quick_menu);
                holder.btnShare = (Button) contentView.findViewById(R.id.btn_quick_share);
                holder.btnCopy = (Button) contentView.findViewById(R.id.btn_quick_copy);
                holder.checkCal = (CheckBox) contentView.findViewById(R.id.check_cal);
            }
            contentView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) contentView.getTag();
        }

        final DataSet data = getDataList().get(position);

        // Header rows reuse the item layout, showing only the date block and hiding the card
        // frame. Visibility is set both ways because a recycled view may last have been the other
        // type.
        if (getItemViewType(position) == VIEW_TYPE_DATE)
        {
            holder.dateDivider.setVisibility(View.GONE);
            holder.layoutDate.setVisibility(View.VISIBLE);
            holder.frame.setVisibility(View.GONE);

            String date = data.findString(ForegroundChecker.decodeString(""));
            if (UtilMethod.isNotNull(date))
            {
                // The stored day is year, month and day, so the three substrings split it at
                // offsets 4 and 6.
                String year = date.substring(0, 4);
                String month = date.substring(4, 6);
                String day = date.substring(6, 8);

                // The first header has no divider above it; every later header shows one.
                if (position != 0)
                    holder.dateDivider.setVisibility(View.VISIBLE);

                UtilMethod.setText(holder.textDate, year + StateManager.decodeString("") + month + ForegroundChecker.decodeString("") + day);
            }

            return contentView;
        }
        else
        {
            holder.dateDivider.setVisibility(View.GONE);
            holder.layoutDate.setVisibility(View.GONE);
            holder.frame.setVisibility(View.VISIBLE);
        }

        String date = data.findString(StateManager.decodeString(""));
        log.error(ForegroundChecker.decodeString("") + date);

        // Only a 14-digit date key is used; its last six characters are the HHmmss time for the
        // label and the clock. Otherwise the recycled view keeps its earlier time and hands.
        if (!TextUtils.isEmpty(date) && TextUtils.isDigitsOnly(date) && date.length() == 14)
        {
            log.error(StateManager.decodeString("") + date.substring(8));
            holder.textTime.setText(Utils.timeFormHourMinute(date.substring(8), ForegroundChecker.decodeString("")));

            // 시계 설정
            setClock(date.substring(8), holder.imageHour, holder.imageMinute);
        }

        String inOutType = data.findString(StateManager.decodeString(""));

        if (UtilMethod.isNotNull(inOutType))
        {
            // -1 marks that no branch matched, and the text colours are then left unchanged.
            int color = -1;

            // Each branch sets the type label, the colour for type, amount and currency text, and
            // the matching clock, hour and minute icons.
            if (inOutType.equals("") || inOutType.equals(ForegroundChecker.decodeString("")))
            {
                // 출금
                UtilMethod.setText(holder.textInOutType, StateManager.decodeString(""));
                color = Color.parseColor(ForegroundChecker.decodeString(""));

                holder.imageClock.setImageResource(R.drawable.ico_withdraw_clock);
                holder.imageHour.setImageResource(R.drawable.ico_withdraw_hour);
                holder.imageMinute.setImageResource(R.drawable.ico_withdraw_minute);
            }
            else if (inOutType.equals("") || inOutType.equals(StateManager.decodeString("")))
            {
                // 입금
                UtilMethod.setText(holder.textInOutType, ForegroundChecker.decodeString(""));
                color = Color.parseColor(StateManager.decodeString(""));

                holder.imageClock.setImageResource(R.drawable.ico_deposit_clock);
                holder.imageHour.setImageResource(R.drawable.ico_deposit_hour);
                holder.imageMinute.setImageResource(R.drawable.ico_deposit_minute);
            }
            else if (inOutType.equals("") || inOutType.equals(""))
            {
                UtilMethod.setText(holder.textInOutType, ForegroundChecker.decodeString(""));
                color = Color.parseColor(StateManager.decodeString(""));

                holder.imageClock.setImageResource(R.drawable.ico_withdraw_clock);
                holder.imageHour.setImageResource(R.drawable.ico_withdraw_hour);
                holder.imageMinute.setImageResource(R.drawable.ico_withdraw_minute);
            }

            holder.textTime.setTextColor(Color.parseColor(ForegroundChecker.decodeString("")));
            if (color != -1)
            {
                holder.textInOutType.setTextColor(color);
                holder.textAmount.setTextColor(color);
                holder.textWon.setTextColor(color);
            }
        }

        String amount = data.findString(StateManager.decodeString(""));

        // Only a digits-only amount is formatted; anything else clears the text so a recycled view
        // shows no stale amount.
        if (!TextUtils.isEmpty(amount) && TextUtils.isDigitsOnly(amount))
        {
            UtilMethod
                    .setText(holder.textAmount, ForegroundChecker.decodeString("") + StringUtil.moneyForm(amount));
        }
        else
        {
            UtilMethod.setText(holder.textAmount, "");
        }

        String accountNo = data.findString(StateManager.decodeString(""));
        UtilMethod.setText(holder.textAccountNo, accountNo);

        String tradeMemo = data.findString(ForegroundChecker.decodeString(""));
        UtilMethod.setText(holder.textTradeMemo, tradeMemo);

        String nick = data.findString(StateManager.decodeString(""));
        String nickName = "";

        // Maps the nick field to a display name; any other value gives an empty name.
        if ("".equals(nick))
        {
            nickName = ForegroundChecker.decodeString("");
        }
        else if ("".equals(nick))
        {
            nickName = StateManager.decodeString("");
        }

        UtilMethod.setText(holder.textAccountNick, nickName);

        // In normal mode the slide offset is reapplied from mOpenedPosition, because recycled
        // views keep the translation of whatever row they last showed.
        if (!mIsCalShow)
        {
            if (mOpenedItem != null && position == mOpenedPosition)
            {
                holder.layout_content.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), -56));
            }
            else
            {
                holder.layout_content.setTranslationX(0);
            }

            holder.btnQuickMenu.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!mIsCalShow)
                    {
                        quickBtnClick(v, position);
                    }
                }
            });

            holder.btnShare.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!mIsCalShow)
                    {
                        // Builds the share text from this row's data and hands it to the share
                        // popup activity.
                        String shareMsg = SharePopupActivity.createCardMsg(data);
                        getContext().startActivity(
                                new Intent(getContext(), SharePopupActivity.class)
                                        .putExtra("", shareMsg));
                    }
                }
            });

            holder.btnCopy.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    if (!mIsCalShow)
                    {
                        TotalMainActivity activity = (TotalMainActivity) fragment.getActivity();
                        AlertUtil alert = activity.getAlert();

                        // The copy is done only when the activity returns an alert, so the user
                        // always sees the confirmation message.
                        if (alert != null)
                        {
                            ClipboardManager clipboard = (ClipboardManager) fragment.getContext()
                                    .getSystemService(UIBitmap.decodeString(""));
                            ClipData clip = ClipData.newPlainText("", SharePopupActivity.createCardMsg(data));
                            clipboard.setPrimaryClip(clip);

                            alert.showCustomAlert(fragment.getString(R.string.trans_card_copy_desc));
                        }
                    }
                }
            });
        }
        else
        {
            // Calculator mode closes any open card and clears the open state, so no quick menu
            // stays showing.
            holder.layout_content.setTranslationX(0);
            mOpenedItem = null;
            mOpenedPosition = -1;
        }

        if (mIsCalShow)
        {
            holder.layoutClock.setVisibility(View.GONE);
            holder.checkCal.setVisibility(View.VISIBLE);
            // Restores the tick from m_bCalCheck, since the checkbox is recycled along with the
            // row.
            holder.checkCal.setChecked(m_bCalCheck[position]);
        }
        else
        {
            holder.layoutClock.setVisibility(View.VISIBLE);
            holder.checkCal.setVisibility(View.GONE);
        }

        // By the time the click listener runs the CheckBox has already toggled, so isChecked() is
        // the new state.
        holder.checkCal.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (mIsCalShow)
                {
                    boolean isCheck = ((CheckBox) v).isChecked();
                    mCalSum += getCalculatorAmount(position, isCheck);
                    fragment.showCalSum(mCalSum);
                }
            }
        });

        final CheckBox checkBox = holder.checkCal;

        // In calculator mode a tap on the card body toggles the checkbox and updates the sum the
        // same way. In normal mode it closes the card only if this row is the open one.
        holder.layout_content.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                if (mIsCalShow)
                {
                    // Toggled first so the amount's sign follows the new state, as in the checkbox
                    // listener.
                    checkBox.setChecked(!checkBox.isChecked());
                    boolean isCheck = checkBox.isChecked();
                    mCalSum += getCalculatorAmount(position, isCheck);
                    fragment.showCalSum(mCalSum);
                }
                else
                {
                    if (mOpenedPosition == position)
                    {
                        // Passes the quick menu button so quickBtnClick finds the same parent
                        // layout it slid open.
                        quickBtnClick(view.findViewById(R.id.btn_quick_menu), position);
                    }
                }
            }
        });

        return contentView;
    }
}
