/*
 * Feeds a pinned-section list of point transactions. The constructor and addList pass incoming
 * rows through inputDateRow, which inserts a header row before each run of rows sharing an 8-digit
 * date. getView then draws either a pinned date header or a transaction item, depending on
 * getItemViewType. On item rows, the quick-menu button calls quickBtnClick, which slides the row
 * content 56dp left to uncover share and copy buttons; mOpenedItem and mOpenedPosition track the
 * one open row, and mIsLocked drops taps while an animation runs. Calculator mode, set through
 * setCalculatorShow, turns the quick menu off and closes any open row.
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
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.package_.JsonKeyLookup;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.base.BaseListAdapter;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.smail.Util.LogUtil;
import com.selrilia.sswf.smail.Util.PhotoUtils;
import com.selrilia.sswf.smail.Util.UtilMethod;
import com.selrilia.sswf.smail.activity.Popup.SharePopupActivity;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransPointFragment;
import com.selrilia.sswf.smail.fragment.MainTab.trans.TransStmtFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

import de.halfbit.pinnedsection.PinnedSectionListView;

import java.util.ArrayList;

public class TransPointListAdapter extends BaseListAdapter implements PinnedSectionListView.PinnedSectionListAdapter,
        TransStmtFragment.StmtAdapter
{
    /**
     * When true, quick-menu, share and copy taps are ignored, and each bind forgets the open row.
     */
    private boolean mIsCalShow;
    private long mCalSum;
    /**
     * Holds one flag per entry of dataList, header rows included; it is reallocated all false
     * whenever the constructor, addList or setCalculatorShow runs.
     */
    private boolean m_bCalCheck[];
    private TransPointFragment fragment;

    /**
     * Set when quickBtnClick starts an animation and cleared when that animation's end is handled;
     * while it is set, further quick-menu taps do nothing.
     */
    private boolean mIsLocked;
    /**
     * The content layout currently shifted open, used by the closing animation.
     */
    public LinearLayout mOpenedItem;
    /**
     * A value of -1 means no row is open; otherwise it is the dataList position whose content
     * stays shifted -56dp on rebind.
     */
    private int mOpenedPosition = -1;

    /**
     * Marks the header rows that inputDateRow creates; getItemViewType tells headers from items
     * only by comparing a row's key to this.
     */
    private final String KEY_DATE_LAYOUT = "";
    /**
     * The date of the last header inserted; it carries over between addList calls, so a new page
     * continuing the same date gets no second header.
     */
    private String mLastInputDate;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_DATE = 1;
    /**
     * The two types are VIEW_TYPE_ITEM (0) and VIEW_TYPE_DATE (1), which keeps every value
     * getItemViewType returns below this count, as the adapter contract requires.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }
    /**
     * Only date header rows stick to the top of the PinnedSectionListView while scrolling.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == VIEW_TYPE_DATE;
    }
    @Override
    public int getItemViewType(int position) {
        DataSet item = dataList.get(position);
        if (KEY_DATE_LAYOUT.equals(item.getKey())) {
            return VIEW_TYPE_DATE;
        }
        return VIEW_TYPE_ITEM;
    }

    /**
     * The base adapter starts with an empty list. inputDateRow then inserts header rows into the
     * caller's own list, and that list is handed to setDataList.
     */
    public TransPointListAdapter(Context context, ArrayList<DataSet> dataList, TransPointFragment fragment)
    {

        super(context, new ArrayList<DataSet>());
        log.error(JsonKeyLookup.decode(""));
        this.fragment = fragment;
        mLastInputDate = "";
        setDataList(inputDateRow(dataList));
        m_bCalCheck = null;
        // Sized after the headers are inserted, so there is one flag per displayed row.
        m_bCalCheck = new boolean[this.dataList.size()];

    }

    /**
     * Header insertion continues from mLastInputDate: if the previous page ended on date D and
     * this page starts with D, no header is added before it. Any existing flags in m_bCalCheck are
     * lost.
     */
    public void addList(ArrayList<DataSet> dataList)
    {
        inputDateRow(dataList);
        this.dataList.addAll(dataList);
        m_bCalCheck = null;
        m_bCalCheck = new boolean[this.dataList.size()];
        this.notifyDataSetChanged();

    }

    /**
     * Resets the open row and the date tracking, so the next rows added start with a fresh header.
     */
    public void clear(){
        this.dataList.clear();
        mOpenedPosition = -1;
        mLastInputDate = "";
        this.notifyDataSetChanged();
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {

        log.error(com.selrilia.sswf.smail.common.ViewHolder.unscramble("") + getClass().getSimpleName());

        // This fresh holder is kept only when a new view is inflated; recycled views replace it
        // with their tagged holder.
        ViewHolder holder = new ViewHolder();

        // Both view types use the same layout, so any recycled view fits either type; header and
        // item differ only in which blocks are visible.
        if ( convertView == null )
        {
            convertView = this.getLayoutInflater().inflate(R.layout.fragment_trans_point_item, null);
            if ( convertView != null )
            {
                holder.frame = (FrameLayout) convertView.findViewById(R.id.frame);
                holder.layout_content = (LinearLayout) convertView.findViewById(R.id.layout_content);

                holder.dateDivider = convertView.findViewById(R.id.date_divider);
                holder.layoutDate = (LinearLayout) convertView.findViewById(R.id.layout_date_content);
                holder.textDate = (TextView) convertView.findViewById(R.id.text_date);

                holder.textTime = (TextView) convertView.findViewById(R.id.text_time);
                holder.imageType = (ImageView) convertView.findViewById(R.id.image_type);
                holder.layoutClock = (FrameLayout) convertView.findViewById(R.id.layout_clock);

                holder.textInOutType = (TextView) convertView.findViewById(R.id.text_in_out_type);
                holder.textAmount = (TextView) convertView.findViewById(R.id.text_amount);
                holder.textWon = (TextView) convertView.findViewById(R.id.text_won);

                holder.textPointExplan = (TextView) convertView.findViewById(R.id.text_point_explan);
                holder.textAccountNick = (TextView) convertView.findViewById(R.id.text_account_nick);
                holder.textPointExplanDetail = (TextView) convertView.findViewById(R.id.text_point_explan_detail);

                holder.btnQuickMenu = (ImageButton) convertView.findViewById( R.id.btn_quick_menu );
                holder.btnShare = (Button) convertView.findViewById(R.id.btn_quick_share);
                holder.btnCopy = (Button) convertView.findViewById(R.id.btn_quick_copy);
            }
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder)convertView.getTag();
        }

        // position counts header rows as well as transaction rows.
        final DataSet item = dataList.get(position);

        int viewType = getItemViewType(position);
//        日付レイヤー
        if(viewType == VIEW_TYPE_DATE){

            // The divider is hidden by default and shown only for headers below the top, so the
            // first header has no line above it.
            holder.dateDivider.setVisibility(View.GONE);
            holder.layoutDate.setVisibility(View.VISIBLE);
            holder.frame.setVisibility(View.GONE);
            String strDate = item.findString(JsonKeyLookup.decode(""));
            if(UtilMethod.isNotNull(strDate)){
                // The header date is an 8-digit string, since inputDateRow creates headers only
                // for those; digits 0-3, 4-5 and 6-7 become year, month and day.
                String year = strDate.substring(0, 4);
                String month = strDate.substring(4, 6);
                String day = strDate.substring(6, 8);
                if(position != 0) holder.dateDivider.setVisibility(View.VISIBLE);
                UtilMethod.setText(holder.textDate, year + com.selrilia.sswf.smail.common.ViewHolder.unscramble("") + month + JsonKeyLookup.decode("") + day);
            }
            // Header rows return early, with no amounts or listeners bound.
            return convertView;
//            item layer
        }else{
            // A recycled view may last have been a header, so the visibilities are reset here.
            holder.dateDivider.setVisibility(View.GONE);
            holder.layoutDate.setVisibility(View.GONE);
            holder.frame.setVisibility(View.VISIBLE);
        }

        String strTime = item.findString( com.selrilia.sswf.smail.common.ViewHolder.unscramble("") );
        // The time is expected as 6 digits, hours-minutes-seconds; only hours and minutes are
        // shown, so "093015" gives "09", a separator, then "30".
        if ( !TextUtils.isEmpty( strTime ) && TextUtils.isDigitsOnly( strTime ) && ( strTime.length() == 6 ) )
        {
            holder.textTime.setText( strTime.substring( 0, 2 ) + JsonKeyLookup.decode( "" ) + strTime.substring( 2, 4 ) );
        }
        //------------------------------------------------- textInOutType ---------------------------------------------------
        int intInOutType = -1;
        // -1 means no branch picked a colour, and it gates the colour calls below.
        String strPointExplan = "";
        String strInOutType = item.findString(com.selrilia.sswf.smail.common.ViewHolder.unscramble(""));

        // Rows whose looked-up field matches the compared value are classified by their in/out
        // code; all other rows take the cancel styling.
        if(item.findString( JsonKeyLookup.decode("") ).equals("")){
            if(UtilMethod.isNotNull(strInOutType)){
                // Each matched code sets its own label, colour, icon (plus, minus or expire) and
                // explanation text; a code that matches none leaves intInOutType at -1.
                if ( strInOutType.equals( "" ) )
                {
                    UtilMethod.setText( holder.textInOutType, com.selrilia.sswf.smail.common.ViewHolder.unscramble("") );
                    intInOutType = Color.parseColor( JsonKeyLookup.decode( "" ) );
                    holder.imageType.setImageResource(R.drawable.ico_point_plus);
                    strPointExplan = com.selrilia.sswf.smail.common.ViewHolder.unscramble("");
                }
                else if ( strInOutType.equals( "" ) )
                {
                    UtilMethod.setText( holder.textInOutType, JsonKeyLookup.decode("") );
                    intInOutType = Color.parseColor( com.selrilia.sswf.smail.common.ViewHolder.unscramble( "" ) );
                    holder.imageType.setImageResource(R.drawable.ico_point_minus);
                    strPointExplan = JsonKeyLookup.decode("");
                }
                else if ( strInOutType.equals( "" ) )
                {
                    UtilMethod.setText( holder.textInOutType, com.selrilia.sswf.smail.common.ViewHolder.unscramble("") );
                    intInOutType = Color.parseColor( JsonKeyLookup.decode( "" ) );
                    holder.imageType.setImageResource(R.drawable.ico_point_expire);
                    strPointExplan = com.selrilia.sswf.smail.common.ViewHolder.unscramble("");
                }
            }
//            결제 캔슬의 경우
        }else{
            // Cancel rows get an empty type label and the cancel icon.
            UtilMethod.setText( holder.textInOutType, "" );
            intInOutType = Color.parseColor( JsonKeyLookup.decode( "" ) );
            holder.imageType.setImageResource(R.drawable.ico_point_cancel);
            strPointExplan = com.selrilia.sswf.smail.common.ViewHolder.unscramble("");
        }

        holder.textTime.setTextColor(Color.parseColor( JsonKeyLookup.decode( "" ) ));


        // Colours are applied only when a branch picked one.
        if ( intInOutType != -1 )
        {
            holder.textInOutType.setTextColor( intInOutType );
            holder.textAmount.setTextColor( intInOutType );
            holder.textWon.setTextColor( intInOutType );
        }
        //------------------------------------------------- textAmount ---------------------------------------------------
        String strMonAmt = item.findString(com.selrilia.sswf.smail.common.ViewHolder.unscramble("") );
        // Only an all-digit amount is shown, formatted with StringUtil.moneyForm after a prefix;
        // anything else clears the text, so a recycled view cannot show a stale amount.
        if ( !TextUtils.isEmpty( strMonAmt ) && TextUtils.isDigitsOnly( strMonAmt ) )
        {
            UtilMethod.setText( holder.textAmount, JsonKeyLookup.decode( "" ) + StringUtil.moneyForm( strMonAmt ) );
        }else{
            UtilMethod.setText( holder.textAmount, "" );
        }


        String strInAccNiNm = item.findString( com.selrilia.sswf.smail.common.ViewHolder.unscramble("") );
        UtilMethod.setText( holder.textPointExplanDetail, strInAccNiNm );

        UtilMethod.setText( holder.textPointExplan, strPointExplan );

        // This field is formatted as money and shown in textAccountNick.
        String strAmt = item.findString( JsonKeyLookup.decode("") );
        UtilMethod.setText( holder.textAccountNick, StringUtil.moneyForm(strAmt) );

        // Outside calculator mode, each bind restores the row's shift and wires the quick-menu,
        // share and copy buttons.
        if ( !mIsCalShow )
        {
            // Recycled views must have their translation reset; only the row at mOpenedPosition
            // keeps its -56dp shift, so an open row scrolled away and back stays open.
            if ( this.mOpenedItem != null && position == this.mOpenedPosition )
            {
                holder.layout_content.setTranslationX( PhotoUtils.convertDPToPixels( getContext(), -56f ) );
            }
            else
            {
                holder.layout_content.setTranslationX( 0 );
            }
            // Quick menu slide animation
            holder.btnQuickMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The mode is checked again at click time because calculator mode may be
                    // switched on after this view was bound.
                    if(!mIsCalShow){
                        quickBtnClick(v, position);
                    }
                }
            });
            holder.btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!mIsCalShow){
                        // The share text built from this row is passed to SharePopupActivity as an
                        // intent extra.
                        String sharePointMsg = SharePopupActivity.createPointMsg(item);
                        getContext().startActivity( new Intent( getContext(), SharePopupActivity.class ).putExtra( "", sharePointMsg ) );
                    }
                }
            });
            holder.btnCopy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!mIsCalShow){
                        // The cast needs the fragment to be hosted by TotalMainActivity, or it
                        // throws ClassCastException; nothing is copied when that activity has no
                        // alert.
                        AlertUtil alert = ((TotalMainActivity) fragment.getActivity()).getAlert();
                        if ( alert != null )
                        {
                            ClipboardManager clipboard = (ClipboardManager) fragment.getContext().getSystemService( LogUtil.decodeString( "" ) );
                            // Copies the same message that sharing would send, then confirms with
                            // a custom alert.
                            ClipData clip = ClipData.newPlainText( "", SharePopupActivity.createPointMsg( item ) );
                            clipboard.setPrimaryClip( clip );
                            alert.showCustomAlert( fragment.getString( R.string.trans_card_copy_desc ) );
                        }
                    }
                }
            });
        }
        else
        {
            // In calculator mode every row is drawn closed and the open-row state is dropped.
            // Listeners from earlier binds still exist on recycled views, but each checks
            // mIsCalShow.
            holder.layout_content.setTranslationX( 0 );
            this.mOpenedItem = null;
            this.mOpenedPosition = -1;
        }

        // Tapping the content of the open row closes it by routing through quickBtnClick with that
        // row's quick-menu button; taps on other rows do nothing.
        holder.layout_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(mOpenedPosition ==  position){
                    quickBtnClick(v.findViewById(R.id.btn_quick_menu), position);
                }
            }
        });

        return convertView;
    }

    /**
     * Inserts a header at index i before the first row of each new date; the current row shifts to
     * i+1, and the next pass sees it with the same date, so it gets no second header. Dates A, A,
     * B become header A, A, A, header B, B. Rows whose date is missing or not 8 digits get no
     * header and leave mLastInputDate unchanged. The same list object is returned.
     */
    private ArrayList<DataSet> inputDateRow(ArrayList<DataSet> dataList){
        DataSet row;
        String date;
        for(int i = 0; i < dataList.size(); i++){
            date = dataList.get(i).findString(com.selrilia.sswf.smail.common.ViewHolder.unscramble(""));
            if(TextUtils.isEmpty(date) || !TextUtils.isDigitsOnly(date) || date.length() != 8){
                continue;
            }
            if(mLastInputDate.equals("") || !mLastInputDate.equals(date)){
                mLastInputDate = date;
                row = new DataSet();
                row.setKey(KEY_DATE_LAYOUT);
                row.setData(JsonKeyLookup.decode(""), date);
                dataList.add(i, row);
            }
        }
        return dataList;
    }


    /**
     * Adds a log line after the base refresh.
     */
    @Override
    public void notifyDataSetChanged()
    {
        super.notifyDataSetChanged();
        log.error(com.selrilia.sswf.smail.common.ViewHolder.unscramble("") + getClass().getSimpleName());

    }

    /**
     * Toggling calculator mode clears every check flag and the sum; the refresh rebinds all rows,
     * and a bind in calculator mode closes any open row.
     */
    public void setCalculatorShow(boolean isCalShow)
    {
        this.mIsCalShow = isCalShow;
        m_bCalCheck = null;
        m_bCalCheck = new boolean[this.dataList.size()];
        mCalSum = 0;
        this.notifyDataSetChanged();

    }

    /**
     * One holder per inflated view, stored as its tag so recycled views skip findViewById.
     */
    public class ViewHolder
    {

        public FrameLayout frame;
        public LinearLayout layout_content;
        public View dateDivider;
        public LinearLayout layoutDate;
        public TextView textDate;
        public TextView textTime;
        public ImageView imageType;
        public FrameLayout layoutClock;
        public TextView textInOutType;
        public TextView textAmount;
        public TextView textWon;
        public TextView textPointExplan;
        public TextView textAccountNick;
        public TextView textPointExplanDetail;
        public ImageButton btnQuickMenu;
        public Button btnShare;
        public Button btnCopy;
    }

    /**
     * Any open row is first animated from -56dp back to 0 over 200ms. If the tapped row is the
     * open one, that close is the whole action, and the lock is released when it ends. Otherwise
     * the tapped row slides out to -56dp at the same time. Because of the cast below, v must sit
     * directly inside a LinearLayout.
     */
    private void quickBtnClick(final View v, final int position)
    {
        if ( !mIsLocked )
        {
            mIsLocked = true;

            if ( this.mOpenedPosition != -1 )
            {
                if ( mOpenedItem != null )
                {
                    Animation a = new Animation() {
                        @Override
                        public void applyTransformation(float interpolatedTime, Transformation t) {
                            if ( mOpenedItem != null )
                            {
                                mOpenedItem.setTranslationX( PhotoUtils.convertDPToPixels( getContext(), ( 1 - interpolatedTime ) * ( -56f ) ) );
                                // Only a close of the tapped row itself releases the lock here;
                                // when another row is opening, its delayed runnable releases it
                                // instead.
                                if ( hasEnded() )
                                {
                                    if ( mOpenedPosition != -1 )
                                    {
                                        if ( mOpenedPosition == position )
                                        {
                                            mOpenedPosition = -1;
                                            mIsLocked = false;
                                        }
                                    }
                                }
                            }
                        }
                    };

                    a.setDuration(200);
                    mOpenedItem.startAnimation(a);
                }
            }

            // The button's parent is the content layout that gets shifted.
            final LinearLayout parentLayout = (LinearLayout) v.getParent();

            if ( mOpenedPosition == -1 || mOpenedPosition != position )
            {

                Animation a1 = new Animation()
                {
                    @Override
                    public void applyTransformation(float interpolatedTime, Transformation t)
                    {
                        parentLayout.setTranslationX(PhotoUtils.convertDPToPixels(getContext(), interpolatedTime * (-56f)));

                        if ( hasEnded() )
                        {

                            // Open-row state is recorded and the lock released 200ms after the
                            // slide ends, so the lock covers about 400ms in total.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    mOpenedItem = parentLayout;
                                    mOpenedPosition = position;
                                    mIsLocked = false;
                                }
                            }, 200);
                        }
                    }
                };

                a1.setDuration(200);
                parentLayout.startAnimation(a1);
            }
        }
    }
}
