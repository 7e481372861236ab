/*
 * Replaces the system soft keyboard on a single-line field with an NFilter secure keypad. The
 * keypad is either embedded in an activity layout area or launched as a separate screen for a
 * result. A tap or a gained focus first makes sure a server public key is present and recent
 * enough, fetching it through the HTTP client when needed. showKeyPad then configures the keypad,
 * scrolls the content area so the field stays uncovered, and wires its buttons. Keypad callbacks
 * store the encrypted, dummy and AES values in fields and show either dots or plain text.
 * closeKeyPad undoes the sensor listener, receiver registration, orientation request and scroll
 * offset. The public key and several defaults are static, so every instance shares them.
 */
package com.selrilia.sswf.common.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lordara.xsafe.util.NFilterXSafePublicKey;
import com.melvivio.nfilter.NFilter;
import com.melvivio.nfilter.command.view.NFilterOnClickListener;
import com.melvivio.nfilter.command.view.NFilterTO;
import com.melvivio.nfilter.util.NFilterUtils;
import com.selrilia.sswf.common.SBConst;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.push.UsePreference;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.base.BaseApplication;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.parser.XMLDataParser;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.net.RequestClient;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.net.RequestInfo;
import com.selrilia.sswf.core.net.RequestListener;
import com.selrilia.sswf.core.net.SBHttpClient;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * 보인키패드 지원 UI 컴포넌트 SBSecureEditText.java
 *
 */
public class SBSecureEditText extends SBTextView implements View.OnClickListener, RequestListener,
        View.OnFocusChangeListener, NFilterListener, NFilterOnClickListener, SecureEditText {

    /**
     * Notified when input counts as finished: the keypad close key, auto-focus running out of next
     * fields, or LIMIT_ACTION_DONE when the length limit is reached.
     */
    public interface OnSecureEditTextListener {
        void onCompleteButtonTouch();
    }

    /**
     * When a listener is set, it is called instead of closeKeyPad when the embedded keypad's root
     * area is tapped while blockedContentArea is on.
     */
    public interface OnTouchBlockcontentAreaListener {
        void onTouchBlockedContentArea();
    }

    /**
     * Values for keyPadType; any value other than "number", null included, is handled as the
     * character keypad.
     */
    public static final String KEYPAD_NUMBER = "number";

    public static final String KEYPAD_TEXT = "text";

    /**
     * LIMIT_ACTION_* values are acted on in onNFilterClick only when auto-focus is off and the
     * typed length reaches keyPadMaxLength.
     */
    public static final int LIMIT_ACTION_CLOSE = 2;

    public static final int LIMIT_ACTION_DONE = 1;

    public static final int LIMIT_ACTION_NEXT = 3;

    /**
     * Also the result when the XML limitAction attribute is empty, "none", or any unrecognised
     * string, since the field starts at zero.
     */
    public static final int LIMIT_ACTION_NONE = 0;

    /**
     * 보인 버튼 Text Customizing 작업 시 버튼 "닫기"
     */
    static public String TEXTKEY_TOOL_CLOSE = "닫기";

    /**
     * 보인 버튼 Text Customizing 작업 시 버튼 "완료"
     */
    static public String TEXTKEY_TOOL_DONE = "완료";

    /**
     * 보인 버튼 Text Customizing 작업 시 버튼 "이전"
     */
    static public String TEXTKEY_TOOL_PREV = "이전";

    /**
     * 보인 버튼 Text Customizing 작업 시 버튼 "다음"
     */
    static public String TEXTKEY_TOOL_NEXT = "다음";

    /**
     * 보인 버튼 Text Customizing 작업 시 버튼 "붙여넣기"
     */
    static public String TEXTKEY_TOOL_PASTE = "붙여넣기";

    /**
     * 보인 문자키패드 Text Customizing 작업 시 버튼 "특수"
     */
    static public String TEXTKEY_CHAR_SPECAIL = "특수";

    /**
     * 보인 문자키패드 Text Customizing 작업 시 버튼 "영문"
     */
    static public String TEXTKEY_CHAR_ENGLISH = "영문";

    /**
     * 보인 문자키패드 Text Customizing 작업 시 버튼 "재배열"
     */
    static public String TEXTKEY_CHAR_REPLACE = "재배열";

    /**
     * 보인 숫자키패드 Text Customizing 작업 시 버튼 "재배열"
     */
    static public String TEXTKEY_NUM_REPLACE = "재배열";

    /**
     * 보인 숫자키패드 Text Customizing 작업 시 버튼 "완료"
     */
    static public String TEXTKEY_NUM_DONE = "완료";

    /**
     * 보인키패드 보안설정 사용 옵션값 (화면설정 메뉴에서 설정된 보안설정 VALUE값).
     */
    static public final int SECURE_EDIT_ON = 0;

    /**
     * 보인키패드 보안설정 키값 (화면설정 메뉴에서 설정된 보안설정 KEY값).
     */
    static public String SECURE_EDIT_SETTING = "secure_edit_setting";

    /**
     * 보인키패드 보안설정 묵시적 사용동의 옵션값 (TRUE : 묵인[별도의 보안설정옵션 무시하고 묵시적으로 보안설정 사용동의], FALSE : 보안설정) .
     */
    static public boolean IS_SECURE_EDIT_WITH_NO_ACTION = false;

    /**
     * 보인키패드 보안설정 미사용설정 옵션값 (화면설정 메뉴에서 설정된 보안설정 VALUE값).
     */
    static public final int SECURE_EDIT_OFF = 1;

    /**
     * Request code passed to nFilter.onNFilter when the keypad opens as a separate screen rather
     * than embedded.
     */
    public static int KEYPAD_REQUEST_CODE = 651321;

    /**
     * Text size of the paste button inside the long-click popup, in scaled pixels.
     */
    private static final int TOOLTIP_TEXTSIZE_SP = 12;

    /**
     * Popup size in dp, converted to pixels by convertDPtoPX; the height is also reused to place
     * the popup above the field.
     */
    private static final int TOOLTIP_WIDTH_DP = 70;

    private static final int TOOLTIP_HEIGHT_DP = 40;

    private Logger log = new Logger(getClass(), Constants.LOG_LEVEL);

    /**
     * Set lazily to the SBHttpClient singleton; onClick casts it back to SBHttpClient to read the
     * last request time.
     */
    private RequestClient requestor;

    /**
     * Holds the listener passed to the overridden setOnClickListener. It is never registered as a
     * click handler and is called only after the separate-screen keypad is launched.
     */
    private OnClickListener subListener = null;

    /**
     * Taken from the hosting BaseActivityInterface in init; it stays null when the context is not
     * one.
     */
    private AlertUtil alert = null;

    /**
     * Sensor state is created once per field; a non-null mSensorListener means it is currently
     * registered, and both closing paths clear it.
     */
    private SensorManager mSensorManager;

    private Sensor mSensor;

    private SensorEventListener mSensorListener;

    /**
     * Long-click paste popup, built in init; while it is showing, showKeyPad returns without
     * opening the keypad.
     */
    private PopupWindow mPopupWindow;

    private HashMap<String, Drawable> textKeyMap = new HashMap<String, Drawable>();

    /**
     * Created lazily by createNFilter and reused for every later opening of this field.
     */
    protected NFilter nFilter = null;

    private OnSecureEditTextListener onCompleteListener;

    /**
     * When true, every time this field's window becomes visible the stored data and displayed text
     * are wiped.
     */
    private boolean isReloadClear = true;

    /**
     * Read by SensorListener on each sensor event to decide whether the activity may follow the
     * device orientation.
     */
    private boolean isRotation = true;

    private boolean isForceBinding = false;

    /**
     * When true, the special-character key of the embedded keypad is hidden each time it opens.
     */
    private boolean goneSPWord = false;

    /**
     * Set by setPasteAvailable; combined with a usable clipboard to decide whether the keypad's
     * paste key is shown.
     */
    private boolean mPasteAvailable = false;

    /**
     * Chooses NFilter pad option 1 when true and 2 when false.
     */
    private boolean mSpecialCharacter = true;

    private boolean isTtsRegisterReceiver = false;

    private ViewGroup layoutRoot;

    private ViewGroup layoutRootKeyPad = null;

    private int currentOrientation = Configuration.ORIENTATION_PORTRAIT;

    /**
     * Holds one of the LIMIT_ACTION_* values.
     */
    private int limitAction = 0;

    /**
     * A value of 65536 or more means "no limit" to the length checks in onNFilterClick; an XML
     * value of -1 is turned into 65536.
     */
    private int keyPadMaxLength = -1;

    private String keyPadTitle;

    private String keyPadType;

    /**
     * The string "true" selects the embedded keypad inside the activity area; any other value
     * launches the keypad as a separate screen.
     */
    private String keyPadIsView = "true";

    /**
     * The string "true" shows the keypad's exit key and hides its previous and next keys.
     */
    private String isExitButton = "false";

    private float fontSize = 0f;

    /**
     * Stored wrapped as "<E2K_CHAR=...>" or "<E2K_NUM=...>" by setEncData.
     */
    private String encData = null;

    /**
     * Dummy data from the keypad; its length sets how many mask characters are shown.
     */
    private String dumyData = null;

    /**
     * The last typed character recovered from the keypad's plaintext, used to preview input in the
     * keypad's temporary field.
     */
    private String lastText = null;

    /**
     * AES-encrypted value stored unwrapped, unlike encData.
     */
    private String aesEncData = null;

    /**
     * True shows dots for typed input; false shows plaintext, and the getters then re-encrypt the
     * displayed text on each call.
     */
    private boolean secureDisplayEnabled = true;

    private boolean showDoneButton = true;

    /**
     * Consulted only when secure display is off: decides whether opening the keypad wipes the
     * visible text.
     */
    private boolean clearShowKey = true;

    /**
     * When true, tapping the embedded keypad's root area goes to onTouchBlockedContentArea.
     */
    private boolean blockedContentArea = true;

    /**
     * Enables the comma-formatting watcher; with the number keypad, commas are stripped again
     * before encryption.
     */
    private boolean moneyTypeEnabled = false;

    private boolean backKeyCloseEnabled = true;

    /**
     * Copied from the static default when the field is constructed; changing the default later
     * leaves existing fields unchanged.
     */
    private boolean autoFocusEnabled = SBSecureEditText.defaultAutoFocus;

    /**
     * When true, closeKeyPad also clears this field's focus.
     */
    private boolean closeAtClearFocus = false;

    /**
     * 0 makes the keypad's temporary field show only "*"; 1 shows bullets plus the last typed
     * character.
     */
    private int inputShowSetting = 0;

    private TextWatcher textWatcher = null;

    /**
     * Created on the constructing thread, so the timer's background thread can hand upContentsView
     * back to that thread.
     */
    private Handler upContentHandler = new UpContentsHandler();

    /**
     * One Timer per field, created on first use and reused for each deferred layout check.
     */
    private Timer timer;

    /**
     * Shared by every instance; null or empty forces a key request before the keypad can open.
     */
    private static String publicKey = null;

    /**
     * Static defaults: auto-focus is read when a field is constructed, and rotation only when the
     * XML attribute is empty.
     */
    private static boolean defaultAutoFocus = false;

    private static boolean defaultRotateFlags = true;

    /**
     * Read at each embedded opening to decide whether button images are replaced by text
     * drawables.
     */
    private static boolean textKeyStringEnabled = false;

    private static int textKeyColor = Color.WHITE;

    private static int textToolKeyColor = Color.WHITE;

    private OnTouchBlockcontentAreaListener mOnTouchBlockcontentAreaListener = null;

    /**
     * Each constructor delegates to init; without attributes, the default edit_text background is
     * applied.
     */
    public SBSecureEditText(Context context) {
        super(context);
        init(null);
    }

    public SBSecureEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public SBSecureEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    /**
     * Applies the saved preference, attaches to the hosting activity, makes the field focusable,
     * reads XML attributes with fallbacks, and finally builds the paste popup.
     */
    private void init(AttributeSet attrs) {
        try {
            // The setting defaults to 1 (off) when absent; only a stored 0 counts as on.
            UsePreference usePref = new UsePreference();
            usePref.LoadConfig(getContext());
            boolean isSecureEditPreferenceEnabel = usePref.getIntValue(SECURE_EDIT_SETTING, 1) == 0 ? true : false; // UsePreference
            // Secure Edit Setting TURN_ON

            if (!isSecureEditPreferenceEnabel && !IS_SECURE_EDIT_WITH_NO_ACTION) { //UsePreference Secure Edit Setting TURN_OFF
                // The plain-preview mode is used only when the preference is off and the global
                // no-action flag is false.
                inputShowSetting = 1;
            } else {
                inputShowSetting = 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // The cast fails with an exception when the context is not a BaseActivityInterface;
            // that exception is printed and alert stays null.
            BaseActivityInterface bai = (BaseActivityInterface) getContext();
            alert = bai.getAlert();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Vertical centering is applied only when no gravity was set in XML or by the superclass.
        if (getGravity() == Gravity.NO_GRAVITY) {
            setGravity(Gravity.CENTER_VERTICAL);
        }

        // Focus in touch mode makes a tap give focus, and gaining focus opens the keypad through
        // onFocusChange; the null transformation shows text as set, because masking is done by
        // writing dots.
        setFocusable(true);
        setFocusableInTouchMode(true);
        setSingleLine(true);
        setTransformationMethod(null);

        // Calls the superclass method directly, because this class overrides setOnClickListener to
        // store a separate listener and would otherwise never register itself.
        super.setOnClickListener(this);

        setOnFocusChangeListener(this);

        fontSize = getTextSize();

        if (attrs != null) {
            String reloadClear = null;
            String rotation = null;
            String goneSPWord = null;
            String limitAction = null;

            // 속성값
            try {
                // The styleable and its indexes are looked up by name at runtime; any failure is
                // caught and leaves the field defaults in place.
                TypedArray typeArray = getContext().obtainStyledAttributes(attrs, (int[]) ResourceUtil.getInvokeResID(getContext(), "styleable", "SBSecureEditText"));
                keyPadTitle = typeArray.getString((Integer) ResourceUtil.getInvokeResID(getContext(), "styleable", "SBSecureEditText_keyPadTitle"));
                keyPadMaxLength = typeArray.getInt((Integer) ResourceUtil.getInvokeResID(getContext(), "styleable", "SBSecureEditText_keyPadMaxLength"), -1);
                keyPadType = typeArray.getString((Integer) ResourceUtil.getInvokeResID(getContext(), "styleable", "SBSecureEditText_keyPadType"));
                keyPadIsView = typeArray.getString((Integer) ResourceUtil.getInvokeResID(getContext(), "styleable", "SBSecureEditText_keyPadIsView"));
                reloadClear = typeArray.getString((Integer) ResourceUtil.getInvokeResID(getContext(), "styleable", "SBSecureEditText_reloadClear"));
                limitAction = typeArray.getString((Integer) ResourceUtil.getInvokeResID(getContext(), "styleable", "SBSecureEditText_limitAction"));
                rotation = typeArray.getString((Integer) ResourceUtil.getInvokeResID(getContext(), "styleable", "SBSecureEditText_isRotation"));
                goneSPWord = typeArray.getString((Integer) ResourceUtil.getInvokeResID(getContext(), "styleable", "SBSecureEditText_goneSPWord"));
                isExitButton = typeArray.getString((Integer) ResourceUtil.getInvokeResID(getContext(), "styleable", "SBSecureEditText_isExitButton"));

                // This attribute is optional; when its index cannot be resolved, special
                // characters stay enabled.
                Object optionValue = ResourceUtil.getInvokeResID(getContext(), "styleable", "SBSecureEditText_specialCharacter");
                if (optionValue != null) {
                    mSpecialCharacter = typeArray.getBoolean((Integer) optionValue, true);
                }

                if ("false".equals(reloadClear)) {
                    isReloadClear = false;
                } else {
                    isReloadClear = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any non-empty value other than "false" hides the special-character key.
            if (StringUtil.isEmptyString(goneSPWord) || (StringUtil.notNullString(goneSPWord).equals("false"))) {
                setGoneSPWord(false);
            } else {
                setGoneSPWord(true);
            }

            // An empty value or "true" enables clearing; any other string disables it.
            if (StringUtil.isEmptyString(reloadClear) || (StringUtil.notNullString(reloadClear).equals("true"))) {
                setReloadClear(true);
            } else {
                setReloadClear(false);
            }

            // An empty attribute falls back to the static defaultRotateFlags.
            if (StringUtil.isEmptyString(rotation)) {
                setRotation(defaultRotateFlags);
            } else if (StringUtil.notNullString(rotation).equals("true")) {
                setRotation(true);
            } else {
                setRotation(false);
            }

            // -1 is the attribute default, meaning none was given; 65536 is the value the length
            // checks treat as unlimited.
            if (keyPadMaxLength == -1) {
                keyPadMaxLength = 65536;
            }

            if (StringUtil.isEmptyString(keyPadIsView)) {
                keyPadIsView = "true";
            }

            if (StringUtil.isEmptyString(limitAction) || "none".equals(limitAction)) {
                this.limitAction = LIMIT_ACTION_NONE;
            } else if (limitAction.equals("done")) {
                this.limitAction = LIMIT_ACTION_DONE;
            } else if (limitAction.equals("close")) {
                this.limitAction = LIMIT_ACTION_CLOSE;
            } else if (limitAction.equals("next")) {
                this.limitAction = LIMIT_ACTION_NEXT;
            }

            // A background set in XML is found by scanning attribute names, so that the default
            // background is not imposed on top of it.
            String bg = null;
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("background".equals(attrs.getAttributeName(i))) {
                    bg = attrs.getAttributeValue(i);
                    break;
                }
            }

            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("gravity".equals(attrs.getAttributeName(i))) {
                    bg = attrs.getAttributeValue(i);
                    break;
                }
            }

            // The platform edit_text background is used only when bg is still null after both
            // scans.
            if (bg == null) {
                setBackgroundResource(android.R.drawable.edit_text);
            }

        } else {
            // 속성값이 null이면 background를 EditText와 같게
            setBackgroundResource(android.R.drawable.edit_text);
        }

        // The popup is built for every instance, whether or not paste is ever enabled.
        buildPopupWindowMenu();
    }

    /**
     * Builds a one-button popup whose click pastes clipboard text into the field and dismisses
     * itself; touches outside also dismiss it.
     */
    private void buildPopupWindowMenu() {
        mPopupWindow = new PopupWindow(getContext());

        SBButton pasteButton = new SBButton(getContext());
        pasteButton.setText(android.R.string.paste);
        pasteButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, TOOLTIP_TEXTSIZE_SP);
        pasteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPopupWindow != null) {
                    pasteText();
                    mPopupWindow.dismiss();
                }
            }

        });

        int width = convertDPtoPX(TOOLTIP_WIDTH_DP);
        int height = convertDPtoPX(TOOLTIP_HEIGHT_DP);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(width, height);

        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.addView(pasteButton, params);

        mPopupWindow.setHeight(height);
        mPopupWindow.setWidth(width);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mPopupWindow.setContentView(linearLayout);
    }

    /**
     * Rounds dp to pixels using the display density; for example, 70dp at density 2.0 gives 140px.
     */
    private int convertDPtoPX(int value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getContext().getResources().getDisplayMetrics()));
    }

    /**
     * Encrypts acceptable clipboard text locally with the keypad mode, stores the wrapped result,
     * and shows the pasted text itself rather than dots.
     */
    private void pasteText() {
        String text = getPasteText();

        if (!StringUtil.isEmptyString(text)) {
            String mode = "char";
            if (KEYPAD_NUMBER.equals(keyPadType)) {
                mode = "num";
            }
            // Pasting can happen before the keypad has ever opened, so the filter may still have
            // to be created here.
            if (nFilter == null) {
                createNFilter();
            }

            // getBytes uses the platform default charset.
            String encdata = nFilter.getLocalEncdata(mode, text.getBytes());
            setEncData(encdata);
            setDumyData(text);

            setText(text);
        }
    }

    /**
     * Configures the filter only on the first call; later calls do nothing. The public key may
     * still be null here, so showKeyPad sets it again before showing.
     */
    private void createNFilter() {
        if (nFilter == null) {
            nFilter = new NFilter(getContext());

            nFilter.setPublicKey(publicKey);
            nFilter.setNoPadding(true);
            nFilter.setPlainDataEnable(true);
            nFilter.setParentViewClickable(true);
            nFilter.setBackgroundClickClose(false);
            nFilter.setUseResetInit(false);

            // 문자 자판 버튼 높이
            nFilter.setCharKeyPadButtonHeight(55);

            // 숫자 자판 버튼 높이
            nFilter.setNumKeyPadButtonHeight(85);

            // 전용 버튼의 사이즈 변경
            nFilter.setPreButtonLayout(62, 54);
            nFilter.setNextButtonLayout(62, 54);
            nFilter.setDoneButtonLayout(62, 54);

            // 빈 버튼 리소스 변경
            nFilter.setEmptyButtonRes("nf_serial_num_empty2");

            // 숫자 자판 배경 색상
            nFilter.setNumKeyPadBackGourndColor("#00FFFFFF");
            // With the global no-action flag, the filter is set reactionless; otherwise it is set
            // to react and its tooltip is enabled.
            if (IS_SECURE_EDIT_WITH_NO_ACTION) {
                nFilter.setReactionless(true);
            } else {
                nFilter.setReactionless(false);
                nFilter.setToolTipVisible(true);
            }
        }
    }

    /**
     * 붙여넣기 사용 여부(붙여넣기 사용가능/사용 불가능) 설정
     *
     * @param available 붙여넣기 사용 여부 (true:사용가능/false:사용불가능)
     */
    public void setPasteAvailable(boolean available) {
        // Turns long-click paste on or off. The popup appears only when the clipboard holds
        // acceptable text, and the keypad is closed and earlier input cleared first.
        if (available) {
            mPasteAvailable = true;
            setLongClickable(true);
            final SBSecureEditText text = this;
            setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    // Hide the soft input manually.
                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The soft input is hidden explicitly, because a long click can otherwise
                    // raise the system keyboard over the popup.
                    imm.hideSoftInputFromWindow(text.getWindowToken(), 0);

                    if ((mPopupWindow != null) && canPaste_2()) {
                        closeKeyPad();
                        clearData();
                        int height = convertDPtoPX(TOOLTIP_HEIGHT_DP);
                        int xoff = 0;
                        // Lifts the popup above the field: for an 80px popup and a 100px field,
                        // yoff is -180, which moves the drop-down from below the field to just
                        // above it.
                        int yoff = (height + text.getHeight()) * (-1);
                        mPopupWindow.showAsDropDown(text, xoff, yoff);
                    }
                    // Returning true consumes the long click, so the default text-selection
                    // behaviour does not start.
                    return true;
                }

            });
        } else {
            mPasteAvailable = false;
            setLongClickable(false);
            setOnLongClickListener(null);
        }
    }

    private boolean canPaste_2() {
        String pasteText = getPasteText();
        return !StringUtil.isEmptyString(pasteText);
    }

    /**
     * Returns the text of the first clipboard item, or null when there is none. For the number
     * keypad, non-digits are stripped and the result must have 10 to 17 digits.
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private String getPasteText() {
        String pasteText;
        // Uses the ClipData clipboard on Honeycomb and later, and the older text-only clipboard
        // before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboard == null) {
                return null;
            }

            if (!clipboard.hasPrimaryClip()) {
                return null;
            }

            ClipData clipData = clipboard.getPrimaryClip();
            if (clipData == null) {
                return null;
            }

            int itemCount = clipData.getItemCount();
            if (itemCount <= 0) {
                return null;
            }

            ClipData.Item primaryItem = clipData.getItemAt(0);
            if (primaryItem == null) {
                return null;
            }

            if (primaryItem.getText() == null) {
                return null;
            }

            if (StringUtil.isEmptyString(primaryItem.getText())) {
                return null;
            }

            pasteText = primaryItem.getText().toString();
        } else {
            android.text.ClipboardManager clipboardManager = (android.text.ClipboardManager) getContext().getSystemService(
                    Context.CLIPBOARD_SERVICE);
            if (clipboardManager == null) {
                return null;
            }

            if (!clipboardManager.hasText()) {
                return null;
            }

            if (StringUtil.isEmptyString(clipboardManager.getText())) {
                return null;
            }

            pasteText = clipboardManager.getText().toString();
        }

        if (KEYPAD_NUMBER.equals(keyPadType)) {
            // For example, "123-4567-8901" becomes "12345678901" (11 digits) and is accepted,
            // while "12-34" becomes "1234" and yields null.
            pasteText = pasteText.replaceAll("\\D", "");
            if (StringUtil.isEmptyString(pasteText) || !Pattern.matches("^[0-9]+$", pasteText) || pasteText.length() > 17
                    || pasteText.length() < 10) {
                pasteText = null;
            }
        }

        return pasteText;
    }

    public void setOnCompleteListener(OnSecureEditTextListener onCompleteListener) {
        this.onCompleteListener = onCompleteListener;
    }

    /**
     * Affects how later keypad input is displayed and how getEncData and getAesEncData obtain
     * their values.
     */
    public void setSecureDisplayEnabled(boolean flags) {
        this.secureDisplayEnabled = flags;
    }

    public void setShowDoneButton(boolean flags) {
        this.showDoneButton = flags;
    }

    public void setClearShowKey(boolean flags) {
        this.clearShowKey = flags;
    }

    public void setBlockedContentArea(boolean flags) {
        this.blockedContentArea = flags;
    }

    public void setCloseAtClearFocus(boolean flags) {
        this.closeAtClearFocus = flags;
    }

    /**
     * Enabling it attaches a watcher that rewrites the text in money form on every change;
     * disabling it removes the watcher again.
     */
    public void setMoneyTypeEnabled(boolean flags) {
        this.moneyTypeEnabled = flags;

        if (moneyTypeEnabled) {
            textWatcher = new TextWatcher() {
                private boolean isSelfSetting = false;

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // setText inside onTextChanged re-enters this callback synchronously; the flag
                    // makes that nested call return at once and resets itself.
                    if (isSelfSetting) {
                        isSelfSetting = false;
                        return;
                    }

                    String curText = getText().toString();
                    isSelfSetting = true;

                    if (StringUtil.isEmptyString(curText)) {
                        setText("");
                    } else {
                        // The formatted value is built from the new text passed to the callback,
                        // and setting it triggers the guarded nested call.
                        String moneyTypeText = StringUtil.moneyForm(s.toString());
                        int count_money = (moneyTypeText.length() - curText.length());
                        setText(moneyTypeText);
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            addTextChangedListener(textWatcher);
        } else if (textWatcher != null) {
            removeTextChangedListener(textWatcher);
            textWatcher = null;
        }
    }

    public void setBackKeyCloseEnabled(boolean flags) {
        this.backKeyCloseEnabled = flags;
    }

    public boolean getBackKeyCloseEnabled() {
        return backKeyCloseEnabled;
    }

    public void setAutoFocusEnabled(boolean flags) {
        this.autoFocusEnabled = flags;
    }

    public boolean getAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    /**
     * Expects one of the LIMIT_ACTION_* constants; other values make the limit switch in
     * onNFilterClick do nothing.
     */
    public void setLimitAction(int flags) {
        this.limitAction = flags;
    }

    public int getLimitAction() {
        return limitAction;
    }

    /**
     * The root must be a FrameLayout. Earlier character and number keypad views are removed by id,
     * so repeated openings do not stack duplicates; fresh copies of both are then inflated, given
     * those ids, and sized to fill the frame.
     */
    public void onInitializeRootLayout(View rootLayout) {
        FrameLayout layout = (FrameLayout) rootLayout;

        final int CHAR_VIEW_ID = ResourceUtil.getResID(getContext(), "id", "nf_char_view");
        final int NUM_VIEW_ID = ResourceUtil.getResID(getContext(), "id", "nf_num_serial_view");

        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v.getId() == CHAR_VIEW_ID) {
                layout.removeView(v);
                break;
            }
        }
        for (int i = 0; i < layout.getChildCount(); i++) {
            View v = layout.getChildAt(i);
            if (v.getId() == NUM_VIEW_ID) {
                layout.removeView(v);
                break;
            }
        }

        // 문자/숫자 키패드 view
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View charView = inflater.inflate(ResourceUtil.getResID(getContext(), "layout", "nfilter_char_key_view"), null);
        View numView = inflater.inflate(ResourceUtil.getResID(getContext(), "layout", "nfilter_num_serial_key_view"), null);

        charView.setId(CHAR_VIEW_ID);
        numView.setId(NUM_VIEW_ID);

        layout.addView(charView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.addView(numView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));

    }

    /**
     * Empty hook called from showKeyPad after the number-keypad button height is set, so
     * subclasses can adjust the filter's sizing.
     */
    public void onKeypadSizeUpdate(NFilter nFilter) {

    }

    /**
     * In the business library type, a built-in key is used when none is set and the keypad opens
     * at once. Otherwise a new key is requested when none is held, when no request has been made,
     * or when more than 480000 ms (8 minutes) have passed since the last request. For example, a
     * request 5 minutes earlier gives 300000 ms and the keypad opens directly.
     */
    @Override
    public void onClick(View v) {
        long currTime = System.currentTimeMillis();
        if (requestor == null) {
            requestor = SBHttpClient.getInstance();
        }

        // 업무화시 public key 요청 하지 않도록
        if (SBConst.LIB_TYPE == SBConst.LIB_TYPE_BIZ) {
            if (publicKey == null) {
                publicKey = "MDIwGhMABBYCBzcKrz1amyJMqpE9VYTvd5/wv/pOBBRpufBHz3NNBL8Fk1f8nDznFkUNAA==";
            }
            showKeyPad();
        } else {
            // 8분이상 지나면 다시 발급해야 한다.
            long lastReqTime = ((SBHttpClient) requestor).getLastRequestTime();

            if (StringUtil.isEmptyString(publicKey) || (lastReqTime == 0) || ((currTime - lastReqTime) > (1000 * 60 * 8))) {
                RequestInfo info = new RequestInfo();
                info.reqUrl = SBConst.getURL(SBConst.URL_NFILTER);
                info.listener = this;
                // The reply arrives in onReceiveData, which stores the key and calls showKeyPad.
                requestor.request(info);
            } else {
                showKeyPad();
            }
        }
    }

    /**
     * The context must be an Activity whose layout contains the keypad area id, or the final
     * lookup fails. Sensor and receiver registrations are released, portrait is requested whatever
     * the earlier orientation was, and the content scroll is reset.
     */
    public void closeKeyPad() {
        Activity act = (Activity) getContext();

        if (mSensorListener != null) {
            mSensorManager.unregisterListener(mSensorListener);
            mSensorListener = null;
        }

        // 화면 방향을 세로로 원복
        try {
            // Orientation errors are ignored so the remaining cleanup still runs.
            act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
        }

        if (nFilter != null) {
            nFilter.nFilterClose(8);

            if (isTtsRegisterReceiver) {
                try {
                    nFilter.unregisterReceiver();
                } catch (Exception e) {
                    log.error("nFilter.unregisterReceiver() Exception =" + e);
                }

                isTtsRegisterReceiver = false;
            }

        }

        // Undoes the scroll that upContentsView applied to keep the field above the keypad.
        setLayoutPosition(0);

        int keyPadAreaId = ResourceUtil.getResID(getContext(), "id", "sswf보인키패드영역L");
        View keyPadRoot = act.findViewById(keyPadAreaId);
        keyPadRoot.setVisibility(View.GONE);

        // Focus is cleared only on request; onFocusChange reacts only to a gained focus, so this
        // does not reopen anything.
        if (closeAtClearFocus) {
            this.clearFocus();
        }

    }

    /**
     * Dispatches on the focus code from the keypad. Two codes move focus to the next or previous
     * field, one is ignored, and one is the close key; any other code is treated as key input.
     */
    @Override
    public void onNFilterClick(NFilterTO nFilterTO) {
        if (nFilterTO.getFocus() == 660169175562888022L) {
            goFocus(true);
        } else if (nFilterTO.getFocus() == 7265331176354107495L) {
            goFocus(false);
        } else if (nFilterTO.getFocus() == 1000L) {
            // 별도 처리 없음
        } else if (nFilterTO.getFocus() == -5743565934200411539L) {
            // 키패드 닫기 버튼 클릭
            closeKeyPad();

            if (onCompleteListener != null) {
                onCompleteListener.onCompleteButtonTouch();
            }
        } else {
            int length;
            byte[] plainDataByte = null;
            if (nFilterTO.getPlainData() != null) {
                plainDataByte = NFilterUtils.getInstance().nSaferDecryptWithBase64(nFilterTO.getPlainData());
                int oneByteLength = "a".getBytes().length;
                // Takes the last byte of the decrypted plaintext as the latest character; for
                // example, a plaintext of "1234" gives "4".
                this.lastText = new String(plainDataByte, plainDataByte.length - oneByteLength, oneByteLength);
            } else {
                this.lastText = "";
            }

            setEncData(nFilterTO.getEncData());
            setDumyData(nFilterTO.getDummyData());
            setAesEncData(nFilterTO.getAESEncData());

            // The mask length follows the dummy data; for example, dummy data of length 4 shows
            // "●●●●" and the length is 4.
            if (this.secureDisplayEnabled) {
                int count = dumyData.length();
                length = count;
                String jum = "";
                while (count-- > 0) {
                    jum += "●";
                }
                setText(jum);
            } else {
                if (plainDataByte != null) {
                    setText(new String(plainDataByte));
                } else {
                    setText("");
                }

                // In plaintext mode the length is measured on the displayed text, after any money
                // formatting the watcher applied during setText.
                length = this.getText().toString().length();
            }

            // 복호화된 평문 바이트 제거
            if (plainDataByte != null) {
                for (int i = 0; i < plainDataByte.length; i++) {
                    plainDataByte[i] = 0x00;
                }
            }

            // With auto-focus, reaching the limit moves to the next field. If there is none, this
            // is handled like the close key: for example, with a limit of 6 the sixth digit gives
            // length 6 and triggers the move.
            if (autoFocusEnabled) {
                // The < 65536 test skips fields whose limit is the unlimited value.
                if ((keyPadMaxLength < 65536) && (length >= keyPadMaxLength)) {
                    if (!goFocus(true)) {
                        // 마지막일 경우 키패드 닫기 버튼 클릭으로 생각하고 처리함
                        closeKeyPad();

                        if (onCompleteListener != null) {
                            onCompleteListener.onCompleteButtonTouch();
                        }
                    }
                }
            } else {
                if ((keyPadMaxLength < 65536) && (length >= keyPadMaxLength)) {
                    // Without auto-focus, the configured limit action decides what happens once
                    // the length reaches the limit.
                    switch (limitAction) {
                        case LIMIT_ACTION_NONE:
                            break;
                        case LIMIT_ACTION_DONE:
                            closeKeyPad();

                            if (onCompleteListener != null) {
                                onCompleteListener.onCompleteButtonTouch();
                            }
                            break;
                        case LIMIT_ACTION_CLOSE:
                            closeKeyPad();
                            break;
                        case LIMIT_ACTION_NEXT:
                            goFocus(true);
                            break;
                    }
                }
            }
        }

        // Runs after every callback, including focus moves and close, so the temporary field
        // always reflects the current lastText and dummy data.
        setTempEditTextData();
    }

    /**
     * Next looks at the down id and then the right id; previous looks at up and then left. The
     * keypad closes only when a matching view is found; a secure field takes focus and opens its
     * own keypad through onFocusChange, and a plain EditText gets the system soft input. It
     * returns false for no id, a missing view, or any other view type.
     */
    protected boolean goFocus(boolean isNext) {
        boolean isFlag = false;
        int resID = -1;
        if (isNext) {
            resID = getNextFocusDownId();
            if (resID == View.NO_ID)
                resID = getNextFocusRightId();
        } else {
            resID = getNextFocusUpId();
            if (resID == View.NO_ID)
                resID = getNextFocusLeftId();
        }
        if (resID != View.NO_ID) {
            View view = getRootView().findViewById(resID);

            if (view != null) {
                if (view instanceof SBSecureEditText) {
                    closeKeyPad();
                    SBSecureEditText set = ((SBSecureEditText) view);
                    set.requestFocus();
                    isFlag = true;
                } else if (view instanceof EditText) {
                    closeKeyPad();

                    EditText et = (EditText) view;
                    et.requestFocus();

                    InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(et, 0);
                    isFlag = true;
                }
            }
        }

        return isFlag;
    }

    /**
     * Gaining focus opens the keypad through onClick unless a keypad view is already visible on
     * screen.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!isShowKeyPad(v.getContext()) && hasFocus) {
            onClick(v);
        }
    }

    /**
     * The caller's listener is stored, not registered, so this view's own click handling always
     * stays in place.
     */
    @Override
    public void setOnClickListener(OnClickListener l) {
        this.subListener = l;
    }

    /**
     * Writes a preview into the keypad's temporary field. It is empty when lastText or the dummy
     * data is empty; with inputShowSetting 1, dummy length 4 and lastText "7", it shows "•••7".
     * Any failure, such as the view being absent, is logged.
     */
    private void setTempEditTextData() {
        int tmpEditTextID = -1;

        if (KEYPAD_NUMBER.equals(keyPadType)) {
            tmpEditTextID = ResourceUtil.getResID(getContext(), "id", "nf_num_serial_tmp_editText");
        } else {
            tmpEditTextID = ResourceUtil.getResID(getContext(), "id", "nf_char_tmp_editText");
        }

        try {
            EditText tmpEditText = (EditText) getRootView().findViewById(tmpEditTextID);

            if (this.currentOrientation == Configuration.ORIENTATION_PORTRAIT) {
                if ((lastText == null) || (lastText.length() == 0) || StringUtil.isEmptyString(dumyData)) {
                    tmpEditText.setText("");
                } else {
                    String data = getPasswdString(dumyData.length() - 1) + lastText;

                    if (inputShowSetting == 0) {
                        tmpEditText.setText("*");
                    } else {
                        tmpEditText.setText(data);
                    }
                }
            } else {
                if ((lastText == null) || (lastText.length() == 0) || StringUtil.isEmptyString(dumyData)) {
                    tmpEditText.setText("");
                } else {
                    String data = getPasswdString(dumyData.length() - 1) + lastText;

                    if (inputShowSetting == 0) {
                        tmpEditText.setText("*");
                    } else {
                        tmpEditText.setText(data);
                    }
                }
            }
        } catch (Exception e) {
            log.error("setTempEditTextData 에러=" + e);
        }
    }

    /**
     * Returns nLength bullets; zero or a negative length gives an empty string.
     */
    private String getPasswdString(int nLength) {
        String passwd = "";
        for (int i = 0; i < nLength; i++)
            passwd += "•";
        return passwd;
    }

    /**
     * Without a key, it only starts a request and returns, and onReceiveData calls it again once
     * the key arrives. With a key, it prepares sensors, the filter and its receiver, clears
     * earlier input, hides the system keyboard, and opens the embedded or separate-screen keypad.
     */
    public void showKeyPad() {
        if (requestor == null) {
            requestor = SBHttpClient.getInstance();
        }

        if (StringUtil.isEmptyString(publicKey)) {
            RequestInfo info = new RequestInfo();
            info.reqUrl = SBConst.getURL(SBConst.URL_NFILTER);
            info.listener = this;
            requestor.request(info);
        } else {
            // Does nothing while the paste popup is on screen.
            if (mPopupWindow != null && mPopupWindow.isShowing()) {
                return;
            }

            Activity act = (Activity) getContext();
            if (mSensorManager == null) {
                mSensorManager = (SensorManager) getContext().getSystemService(Context.SENSOR_SERVICE);
                mSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ALL);
            }

            // Registering the listener makes each sensor event re-evaluate the activity
            // orientation.
            if (mSensorListener == null) {
                mSensorListener = new SensorListener();
                mSensorManager.registerListener(mSensorListener, mSensor, SensorManager.SENSOR_DELAY_NORMAL);
            }

            if (nFilter == null) {
                createNFilter();
            }

            // The flag pairs this registration with the unregistration in closeKeyPad or
            // onSecureKeypadData.
            if (nFilter != null && !isTtsRegisterReceiver) {
                nFilter.registerReceiver();

                isTtsRegisterReceiver = true;
            }

            if (KEYPAD_NUMBER.equals(keyPadType)) {
                nFilter.setButtonHeight(19);
            }

            onKeypadSizeUpdate(nFilter);

            // Each opening starts from empty values, so the keypad never appends to earlier input.
            this.encData = "";
            this.dumyData = "";
            this.aesEncData = "";
            this.lastText = "";

            // Secure display always clears the visible text; plaintext mode keeps it unless
            // clearShowKey is set.
            if (secureDisplayEnabled) {
                setText(dumyData);
            } else {
                if (clearShowKey) {
                    setText(dumyData);
                }
            }
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(), 0);

            if (keyPadIsView.equals("true")) {
                View keyPadRoot = act.findViewById(ResourceUtil.getResID(getContext(), "id", "sswf보인키패드영역L"));

                // Must run before the text drawables and the child lookups below, because it
                // recreates the keypad views those lookups search.
                onInitializeRootLayout(keyPadRoot);

                if (textKeyStringEnabled) {
                    setTextKeyString();
                }

                if (mSpecialCharacter) {
                    nFilter.setPadOption(1);
                } else {
                    nFilter.setPadOption(2);
                }

                nFilter.setOnClickListener(this);
                // The same key is given to the filter, the X-Safe helper and the USIM certificate
                // loader, so all three encrypt with the current key.
                nFilter.setPublicKey(publicKey);
                NFilterXSafePublicKey.setPublicKey(publicKey); // NFilter-X Safe

                nFilter.setMaxLength(keyPadMaxLength);

                USIMCertLoader.setPublicKey(publicKey);

                if (KEYPAD_NUMBER.equals(keyPadType)) {
                    // Shows the number layout; the character branch passes a different code.
                    nFilter.onViewNFilter(-2515736638855147762L);

                    // 하단 키패드 배경 클릭이 상위 레이아웃으로 전달되지 않도록 함
                    keyPadRoot.findViewById(ResourceUtil.getResID(getContext(), "id", "nfilter_serial_keyboard2"))
                            .setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 마땅한 작업이 없음
                                }
                            });
                } else {
                    nFilter.onViewNFilter(6868156910171058480L);

                    // 하단 키패드 배경 클릭이 상위 레이아웃으로 전달되지 않도록 함
                    keyPadRoot.findViewById(ResourceUtil.getResID(getContext(), "id", "nfilter_char_keyboard2")).setOnClickListener(
                            new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // 마땅한 작업이 없음
                                }
                            });
                }

                if (this.blockedContentArea) { // 키패드 임베디드방식일때 상위레이아웃 클릭하면 키패드닫기
                    keyPadRoot.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onTouchBlockedContentArea();
                        }
                    });
                }

                // Makes the area visible after it is wired; closeKeyPad sets it back to GONE.
                keyPadRoot.setVisibility(View.VISIBLE);

                if (this.isGoneSPWord()) {
                    keyPadRoot.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_special")).setVisibility(View.GONE);
                } else {
                    keyPadRoot.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_special")).setVisibility(View.VISIBLE);
                }

                setTempEditTextData();

                // A 1 ms timer repeats upContentsView through the handler once the message queue
                // is reached, by which time the newly visible keypad may have been measured; the
                // immediate call made by setPrevNextButton can still see a zero height.
                TimerTask tt = new TimerTask() {
                    @Override
                    public void run() {
                        upContentHandler.sendEmptyMessage(0);
                    }
                };

                if (timer == null) {
                    timer = new Timer();
                }
                timer.schedule(tt, 1);

                setPrevNextButton();

                // 보이기 여부 체크
                View exitView;
                View doneView;
                View pasteView;

                // Button ids differ between the number and character layouts, so each lookup
                // follows keyPadType.
                if (KEYPAD_NUMBER.equals(keyPadType)) {
                    exitView = act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_np_exit"));
                    doneView = act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_serial_done"));
                    pasteView = act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_serial_paste"));
                } else {
                    exitView = act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_charkey_exit"));
                    doneView = act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_bottom_key_done"));
                    pasteView = act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_paste"));
                }

                // The exit key closes the keypad without calling onCompleteListener.
                if (exitView != null) {
                    if ("true".equals(isExitButton)) {
                        exitView.setVisibility(View.VISIBLE);

                        exitView.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                closeKeyPad();
                            }
                        });
                    } else {
                        exitView.setVisibility(View.GONE);
                    }
                }

                if ((doneView != null) && !showDoneButton) {
                    doneView.setVisibility(View.GONE);
                }

                // The paste key appears only when paste is enabled and the clipboard currently
                // holds acceptable text.
                if (pasteView != null) {
                    if (mPasteAvailable && canPaste_2()) {
                        pasteView.setVisibility(View.VISIBLE);
                    } else {
                        pasteView.setVisibility(View.GONE);
                    }
                }

            } else {
                // The separate-screen path depends on the activity passing the result back through
                // onSecureKeypadData, so this field registers itself as that activity's listener.
                BaseActivityInterface activity = (BaseActivityInterface) getContext();
                activity.setOnNFilterListener(this);

                nFilter.setPublicKey(publicKey);
                NFilterXSafePublicKey.setPublicKey(publicKey); // NFilter-X Safe
                USIMCertLoader.setPublicKey(publicKey);

                nFilter.setDesc(StringUtil.notNullString(keyPadTitle));
                nFilter.setMaxLength(keyPadMaxLength);

                if (KEYPAD_NUMBER.equals(keyPadType)) {
                    nFilter.onNFilter(this, -2516352365369848050L, KEYPAD_REQUEST_CODE);
                } else {
                    nFilter.onNFilter(this, 6868156910171058480L, KEYPAD_REQUEST_CODE);
                }

                if (subListener != null) {
                    subListener.onClick(this);
                }
            }
        }
    }

    /**
     * 보인 키패드 버튼 Text Customizing 작업 시 대상 Text 설정을 추가 (setTextKeyStringEnabled함수 사용하는 경우만
     * 적용)
     */
    private void setTextKeyString() {
        // Replaces the keypad button images with text drawables using the customisable labels.
        // Tool keys use 23dp text in the tool key colour; main keys use 28dp (number) or 20dp
        // (character) in the key colour. Every id must resolve to an ImageButton in the activity.
        Activity act = (Activity) getContext();

        if (KEYPAD_NUMBER.equals(keyPadType)) {
            // 숫자 키패드
            ImageButton button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_serial_pre"));
            SBTextDrawable drawable = new SBTextDrawable(TEXTKEY_TOOL_PREV);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 23));
            drawable.setTextColor(textToolKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_serial_next"));
            drawable = new SBTextDrawable(TEXTKEY_TOOL_NEXT);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 23));
            drawable.setTextColor(textToolKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_serial_done"));
            drawable = new SBTextDrawable(TEXTKEY_TOOL_DONE);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 23));
            drawable.setTextColor(textToolKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_serial_replace"));
            drawable = new SBTextDrawable(TEXTKEY_NUM_REPLACE);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 28));
            drawable.setTextColor(textKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_bottom_serial_done"));
            drawable = new SBTextDrawable(TEXTKEY_TOOL_DONE);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 28));
            drawable.setTextColor(textKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_serial_paste"));
            drawable = new SBTextDrawable(TEXTKEY_TOOL_PASTE);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 23));
            drawable.setTextColor(textToolKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);
        } else {
            // 문자 키패드
            ImageButton button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_pre"));
            SBTextDrawable drawable = new SBTextDrawable(TEXTKEY_TOOL_PREV);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 23));
            drawable.setTextColor(textToolKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_next"));
            drawable = new SBTextDrawable(TEXTKEY_TOOL_NEXT);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 23));
            drawable.setTextColor(textToolKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_bottom_key_done"));
            drawable = new SBTextDrawable(TEXTKEY_TOOL_DONE);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 23));
            drawable.setTextColor(textToolKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_charkey_exit"));
            drawable = new SBTextDrawable(TEXTKEY_TOOL_CLOSE);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 23));
            drawable.setTextColor(textToolKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_special"));
            drawable = new SBTextDrawable(TEXTKEY_CHAR_SPECAIL);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 20));
            drawable.setTextColor(textKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_change"));
            drawable = new SBTextDrawable(TEXTKEY_CHAR_ENGLISH);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 20));
            drawable.setTextColor(textKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_replace"));
            drawable = new SBTextDrawable(TEXTKEY_CHAR_REPLACE);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 20));
            drawable.setTextColor(textKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);

            button = (ImageButton) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_fun_key_paste"));
            drawable = new SBTextDrawable(TEXTKEY_TOOL_PASTE);
            drawable.setTextSize(SBTextDrawable.dpToPx(act, 23));
            drawable.setTextColor(textToolKeyColor);
            drawable.setTextStyle(Typeface.BOLD);
            button.setImageDrawable(drawable);
        }
    }

    /**
     * Re-checks the field position first, then shows prev and next enabled only when a focus
     * target exists in that direction; both are hidden when the exit key is on.
     */
    private void setPrevNextButton() {
        upContentsView();
        View v = null;
        boolean isPrev = true;
        boolean isNext = true;
        int resID = -1;

        if ((getNextFocusLeftId() == View.NO_ID) && (getNextFocusUpId() == View.NO_ID)) {
            isPrev = false;
        } else {
            isPrev = true;
        }

        if ((getNextFocusRightId() == View.NO_ID) && (getNextFocusDownId() == View.NO_ID)) {
            isNext = false;
        } else {
            isNext = true;
        }

        if (KEYPAD_NUMBER.equals(keyPadType)) {
            resID = ResourceUtil.getResID(getContext(), "id", "nf_fun_key_serial_pre");
        } else {
            resID = ResourceUtil.getResID(getContext(), "id", "nf_fun_key_pre");
        }

        v = getRootView().findViewById(resID);
        if (v != null) {
            if ("true".equals(isExitButton)) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);

                if (isPrev) {
                    v.setEnabled(true);
                } else {
                    v.setEnabled(false);
                }
            }
        }

        if (KEYPAD_NUMBER.equals(keyPadType)) {
            resID = ResourceUtil.getResID(getContext(), "id", "nf_fun_key_serial_next");
        } else {
            resID = ResourceUtil.getResID(getContext(), "id", "nf_fun_key_next");
        }

        v = getRootView().findViewById(resID);
        if (v != null) {
            if ("true".equals(isExitButton)) {
                v.setVisibility(View.GONE);
            } else {
                v.setVisibility(View.VISIBLE);

                if (isNext) {
                    v.setEnabled(true);
                } else {
                    v.setEnabled(false);
                }
            }
        }
    }

    /**
     * Scrolls the content area up by the overlap when the field's bottom falls below the keypad's
     * top. For example, a 1920px root and an 800px keypad give maxY 1120; a field at y 1000 with
     * height 150 ends at 1150, so the scroll is 30.
     */
    private void upContentsView() {
        int[] arrPosi = toViewRawXY(this);
        int selfX = arrPosi[0];
        int selfY = arrPosi[1];

        log.debug("SBSecureEditText upContentsView (" + getId() + ") x=" + selfX + " y=" + selfY);

        int screenHeight = getRootView().getHeight();

        int layoutId;
        if (KEYPAD_NUMBER.equals(keyPadType)) {
            layoutId = ResourceUtil.getResID(getContext(), "id", "nfilter_serial_keyboard2");
        } else {
            layoutId = ResourceUtil.getResID(getContext(), "id", "nfilter_char_keyboard2");
        }
        ViewGroup layoutKeyPad = (ViewGroup) getRootView().findViewById(layoutId);
        // Before layout the measured height is 0, so maxY equals the root height and no scroll is
        // applied.
        int keyPadHeight = layoutKeyPad.getMeasuredHeight();

        int selfEndY = selfY + getHeight();
        int maxY = screenHeight - keyPadHeight;

        // 키패드에 가려지면 컨텐츠 영역을 위로 스크롤
        if (maxY < selfEndY) {
            int gap = selfEndY - maxY;
            setLayoutPosition(gap);
        }
    }

    /**
     * Scrolls to an absolute y and keeps the current x, so 0 restores the unscrolled position. It
     * does nothing when the content area id is absent.
     */
    private void setLayoutPosition(int y) {
        Activity act = (Activity) getContext();
        ViewGroup vg = (ViewGroup) act.findViewById(ResourceUtil.getResID(getContext(), "id", "sswf컨텐츠영역L"));

        if (vg != null) {
            vg.scrollTo(vg.getScrollX(), y);
        }
    }

    /**
     * Sums left and top offsets up to the root view, subtracting the vertical scroll of every
     * ViewGroup on the way, the start view included. The result is relative to the root and
     * excludes the root's own offset.
     */
    private int[] toViewRawXY(View view) {
        View v_parent = view.getRootView();
        int sum_x = 0;
        int sum_y = 0;
        boolean chk = false;

        while (!chk) {
            sum_x += view.getLeft();
            sum_y += view.getTop();

            if (view instanceof ViewGroup) {
                sum_y -= view.getScrollY();
            }

            view = (View) view.getParent();
            if (v_parent == view) chk = true;
        }

        int[] arrPoistion = new int[2];
        arrPoistion[0] = sum_x;
        arrPoistion[1] = sum_y;
        return arrPoistion;
    }

    public String getKeyPadTitle() {
        return keyPadTitle;
    }

    public void setKeyPadTitle(String keyPadTitle) {
        this.keyPadTitle = keyPadTitle;
    }

    public int getKeyPadMaxLength() {
        return keyPadMaxLength;
    }

    public void setKeyPadMaxLength(int keyPadMaxLength) {
        this.keyPadMaxLength = keyPadMaxLength;
    }

    public String getKeyPadType() {
        return keyPadType;
    }

    public void setKeyPadType(String keyPadType) {
        this.keyPadType = keyPadType;
    }

    public void setSpecialCharacter(boolean specialCharacter) {
        this.mSpecialCharacter = specialCharacter;
    }

    public boolean getSpecialCharacter() {
        return mSpecialCharacter;
    }

    @Override
    public String getEncData() {
        // Empty displayed text first wipes any stale stored values, so a field the user cleared
        // reports no data.
        if (StringUtil.isEmptyString(getText())) {
            clearData();
        }

        // In plaintext mode the displayed text is re-encrypted on every call; for the number
        // keypad with money format, "1,000" is encrypted as "1000" and wrapped as "<E2K_NUM=...>".
        if (!this.secureDisplayEnabled) {
            log.debug("<---------------------------------------------------------------------------------->");
            log.debug("text = " + getText());
            log.debug("<---------------------------------------------------------------------------------->");

            if (StringUtil.isEmptyString(getText())) {
                return "";
            }

            String text = getText().toString();
            String keyType = "E2K_CHAR";
            String mode = "char";
            if (KEYPAD_NUMBER.equals(keyPadType)) {
                keyType = "E2K_NUM";
                mode = "num";

                if (moneyTypeEnabled) {
                    text = getText().toString().replace(",", "");
                }
            }

            if (nFilter == null) {
                createNFilter();
            }

            this.encData = String.format("<%s=%s>", keyType, nFilter.getLocalEncdata(mode, text.getBytes()));
        }

        return encData;
    }

    /**
     * The tag is chosen from keyPadType at the time of the call. A null argument is formatted as
     * the text "null" inside the wrapper.
     */
    public void setEncData(String encData) {
        String keyType = "E2K_CHAR";
        if (KEYPAD_NUMBER.equals(keyPadType)) {
            keyType = "E2K_NUM";
        }

        this.encData = String.format("<%s=%s>", keyType, encData);
    }

    @Override
    public String getDumyData() {
        if (StringUtil.isEmptyString(getText())) {
            clearData();
        }

        return dumyData;
    }

    /**
     * A null argument is stored as an empty string, so dumyData.length() in onNFilterClick does
     * not fail on null.
     */
    public void setDumyData(String dumyData) {
        if (dumyData != null) {
            this.dumyData = new String(dumyData);
        } else {
            this.dumyData = "";
        }
    }

    /**
     * Returns the unwrapped AES value. Unlike getEncData, it does not clear stored data when the
     * displayed text is empty in secure mode.
     */
    @Override
    public String getAesEncData() {
        if (!this.secureDisplayEnabled) {
            log.debug("<---------------------------------------------------------------------------------->");
            log.debug("text = " + getText());
            log.debug("<---------------------------------------------------------------------------------->");

            if (StringUtil.isEmptyString(getText())) {
                return "";
            }

            String text = getText().toString();
            String mode = "char";
            if (KEYPAD_NUMBER.equals(keyPadType)) {
                mode = "num";

                if (moneyTypeEnabled) {
                    text = getText().toString().replace(",", "");
                }
            }

            if (nFilter == null) {
                createNFilter();
            }

            aesEncData = nFilter.getLocalEncdata(mode, text.getBytes());
        }

        return this.aesEncData;
    }

    public void setAesEncData(String aesEncData) {
        this.aesEncData = aesEncData;
    }

    @Override
    public boolean isEmptyData() {
        // Based on the displayed text, whether dots, plaintext or money-formatted.
        return StringUtil.isEmptyString(getText().toString());
    }

    /**
     * Parses the XML reply; a parse failure is turned into code C4000 before ErrorManager
     * classifies the event. A result of -1 stores the "pub" value as the shared key and opens the
     * keypad; 1 shows the message; any other result does nothing here.
     */
    @Override
    public void onReceiveData(RequestEvent ev) {
        XMLDataParser parser = new XMLDataParser();
        DataSet dataSet = null;

        try {
            dataSet = parser.parse(ev.getReceiveData());
            ev.setPaseData(dataSet);
        } catch (Exception e) {
            ev.setCode("C4000");
            ev.setMessage(RequestEvent.REQ_MSG_ERR_PARSE);
        }

        int errType = ErrorManager.serverErrProcess(getContext(), ev);
        if (errType == -1) {
            SBSecureEditText.publicKey = dataSet.getString("pub");

            showKeyPad();
        } else if (errType == 1) {
            alert.showSystemAlert(ev.getMessage());
        }

    }

    /**
     * C8000 and C8001 show an alert that ends the app; C1000 shows an alert whose button returns
     * to the main screen; every other code shows a generic delay message.
     */
    @Override
    public void onFailData(RequestEvent ev) {
        if ("C8000".equals(ev.getCode()) || "C8001".equals(ev.getCode())) {
            alert.showAlertKillApp(ev.getMessage());
        } else if ("C1000".equals(ev.getCode())) {
            alert.showSystemAlert(ev.getMessage(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    goMain();
                }
            }, true);
        } else {
            BaseActivityInterface bai = (BaseActivityInterface) getContext();
            bai.getAlert().showSystemAlert("암호화 정보 조회가 지연되고 있습니다.");
        }

    }

    /**
     * Prefers the main activity class registered with the application, falling back to the base
     * activity of the current task. CLEAR_TOP with SINGLE_TOP reuses an existing instance and
     * drops the activities above it.
     */
    private void goMain() {
        BaseApplication app = (BaseApplication) getContext().getApplicationContext();
        String mainClassName = null;

        // 환경설정에 Main Activity가 등록 되었으면 그쪽으로
        if (app != null) {
            mainClassName = app.getMainClassName();
        }

        if (StringUtil.isEmptyString(mainClassName)) {
            // 등록된 Main Activity가 없으면 루트 Activity로...
            ActivityManager am = (ActivityManager) getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningTaskInfo> rti = am.getRunningTasks(1);
            ComponentName cName = rti.get(0).baseActivity;

            try {
                Intent intent = new Intent(getContext(), Class.forName(cName.getClassName()));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getContext().startActivity(intent);
            } catch (ClassNotFoundException e) {
                log.error(e);
            }
        } else {
            try {
                Intent intent = new Intent(getContext(), Class.forName(mainClassName));
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                getContext().startActivity(intent);
            } catch (ClassNotFoundException e) {
                log.error(e);
            }
        }
    }

    /**
     * The loading bar is shown only when the context is a BaseActivityInterface; requestEnd closes
     * it under the same check.
     */
    @Override
    public void requestStart(RequestEvent ev) {
        if (getContext() instanceof BaseActivityInterface) {
            ((BaseActivityInterface) getContext()).showLoadingBar();
        }
    }

    @Override
    public void requestEnd(RequestEvent ev) {
        if (getContext() instanceof BaseActivityInterface) {
            ((BaseActivityInterface) getContext()).closeLoadingBar();
        }
    }

    /**
     * Result of the separate-screen keypad. It releases the sensor and receiver like closeKeyPad,
     * but leaves orientation and scroll alone, and shows the dummy data directly as the field
     * text.
     */
    @Override
    public void onSecureKeypadData(boolean isComplete, String encdata, String dumyData, String plaintxt) {
        if (mSensorListener != null) {
            mSensorManager.unregisterListener(mSensorListener);
            mSensorListener = null;
        }

        if (nFilter != null && isTtsRegisterReceiver) {
            try {
                nFilter.unregisterReceiver();
            } catch (Exception e) {
                log.error("nFilter.unregisterReceiver() Exception =" + e);
            }

            isTtsRegisterReceiver = false;
        }

        setEncData(encdata);
        setDumyData(dumyData);
        setText(dumyData);
    }

    /**
     * Each time the window becomes visible again, such as on return from another screen, entered
     * data is wiped unless reload-clear is off.
     */
    @Override
    public void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);

        if (visibility == VISIBLE) {
            if (isReloadClear) {
                clearData();
            }
        }
    }

    /**
     * Resets all four stored values and empties the display; setText also runs any money watcher,
     * and errors from it are ignored.
     */
    public void clearData() {
        this.encData = "";
        this.dumyData = "";
        this.aesEncData = "";
        this.lastText = "";

        try {
            setText(this.dumyData);
        } catch (Exception e) {
        }
    }

    /**
     * Drops the shared key, so the next opening of any field requests a new one.
     */
    public static void clearSecureKey() {
        publicKey = null;
    }

    /** The masked text shown, as an editable text (SecureEditText). */
    @Override
    public Editable getText() {
        // Returns an Editable in every case, wrapping a non-Editable value in a new Editable, so
        // edits made to that wrapper do not reach the field.
        CharSequence text = super.getText();
        return text instanceof Editable ? (Editable) text : Editable.Factory.getInstance().newEditable(text);
    }

    /**
     * Reads the static key shared by all instances.
     */
    public String getPublicKey() {
        return publicKey;
    }

    public static void setPublicKey(String key) {
        publicKey = key;
    }

    /**
     * Affects only fields constructed after the call, because the instance value is copied in its
     * field initializer.
     */
    public static void setDefaultAutoFocus(boolean flags) {
        defaultAutoFocus = flags;
    }

    public static void setDefaultRotateFlags(boolean flags) {
        defaultRotateFlags = flags;
    }

    public static void setTextKeyStringEnabled(boolean flags) {
        textKeyStringEnabled = flags;
    }

    public static void setTextKeyColor(int color) {
        textKeyColor = color;
    }

    public static void setTextToolKeyColor(int color) {
        textToolKeyColor = color;
    }

    public boolean isReloadClear() {
        return isReloadClear;
    }

    public void setReloadClear(boolean isReloadClear) {
        this.isReloadClear = isReloadClear;
    }

    public boolean isForceBinding() {
        return isForceBinding;
    }

    public void setForceBinding(boolean isForceBinding) {
        this.isForceBinding = isForceBinding;
    }

    public boolean isRotation() {
        return isRotation;
    }

    public void setRotation(boolean isRotation) {
        this.isRotation = isRotation;
    }

    public boolean isGoneSPWord() {
        return goneSPWord;
    }

    public void setGoneSPWord(boolean goneSPWord) {
        this.goneSPWord = goneSPWord;
    }

    /**
     * Acts only for the focused field. It notifies the filter and, in embedded mode, restyles the
     * temporary field: landscape gets the standard edit background with black text, portrait a
     * transparent background with white text. The preview is then rewritten.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {

        if (isFocused()) {
            if (nFilter != null) {
                nFilter.configurationChanged();
            }

            if (keyPadIsView.equals("true")) {
                Activity act = (Activity) getContext();

                EditText et = null;
                if (KEYPAD_NUMBER.equals(keyPadType)) {
                    et = (EditText) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_num_serial_tmp_editText"));
                } else {
                    et = (EditText) act.findViewById(ResourceUtil.getResID(getContext(), "id", "nf_char_tmp_editText"));
                }

                // The only place currentOrientation changes, so it keeps its portrait default
                // until a configuration change arrives while the field is focused.
                currentOrientation = newConfig.orientation;
                if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    et.setBackgroundResource(android.R.drawable.edit_text);
                    et.setTextColor(Color.BLACK);
                } else {
                    et.setBackgroundColor(Color.TRANSPARENT);
                    et.setTransformationMethod(null);
                    et.setTextColor(Color.WHITE);
                }

                setTempEditTextData();
            }
        }
    }

    public void setOnTouchBlockcontentAreaListener(OnTouchBlockcontentAreaListener onTouchBlockcontentAreaListener) {
        mOnTouchBlockcontentAreaListener = onTouchBlockcontentAreaListener;
    }

    /**
     * A registered listener replaces the default close, leaving the keypad open unless that
     * listener closes it.
     */
    private void onTouchBlockedContentArea() {
        if (mOnTouchBlockcontentAreaListener == null) {
            closeKeyPad();
        } else {
            mOnTouchBlockcontentAreaListener.onTouchBlockedContentArea();
        }
    }

    /**
     * Static check used across fields: true when either keypad view exists and its own visibility
     * is VISIBLE, whichever field opened it.
     */
    public static boolean isShowKeyPad(Context context) {
        Activity act = (Activity) context;

        View view1 = act.findViewById(ResourceUtil.getResID(context, "id", "nf_char_view"));
        View view2 = act.findViewById(ResourceUtil.getResID(context, "id", "nf_num_serial_view"));

        return (((view1 != null) && (view1.getVisibility() == View.VISIBLE)) || ((view2 != null) && (view2.getVisibility() == View.VISIBLE)));
    }


    /**
     * Created without a Looper argument, so it runs on the thread that built the field; the
     * timer's background thread posts here to reach that thread.
     */
    private class UpContentsHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            upContentsView();
        }
    }

    /**
     * On every sensor event it re-reads the system auto-rotate setting. When this field allows
     * rotation, the activity follows the sensor if auto-rotate is on and is held in portrait
     * otherwise; when rotation is not allowed, orientation is left unchanged. Errors are ignored.
     */
    private class SensorListener implements SensorEventListener {
        @Override
        public void onSensorChanged(SensorEvent event) {
            Activity act = (Activity) getContext();
            int settingValue = Settings.System.getInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 0);

            boolean rotationEnabled = isRotation();
            try {
                if (rotationEnabled) {
                    if (settingValue != 0) {
                        act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
                    } else {
                        act.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    }
                }
            } catch (Exception e) {
            }
        }

        /**
         * Accuracy changes need no handling, because only the event itself triggers the
         * orientation check.
         */
        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }

    }
}
