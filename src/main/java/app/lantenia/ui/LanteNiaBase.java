package app.lantenia.ui;

import secure.keypad.core.engine.pad.KeyPadEngine;
import secure.keypad.client.widget.support.KeyLabelMapper;
import secure.keypad.client.widget.support.ShuffleSequence;
import secure.keypad.client.widget.layout.PositionSequence;
import secure.keypad.client.storage.EncryptedPrefs;
import app.crypto.RandomBytes;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telrenor.android.lantenia.lib.LanteNiaButton;
import com.telrenor.android.lantenia.lib.LanteNiaConst;
import com.telrenor.android.lantenia.listener.LanteNiaInputListener;
import com.telrenor.android.lantenia.listener.LanteNiaResultListener;
import com.telrenor.android.lantenia.util.LanteNiaAccessibilityUtil;
import com.telrenor.android.lantenia.util.LanteNiaClientUtil;
import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.exception.DSException;
import com.telrenor.lib.core.exception.DSKeyPadException;
import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSInitUtil;
import com.telrenor.lib.core.util.DSUtil;
import com.telrenor.lib.lantenia.msg.builder.SKeyMsgResBuilder;

import java.util.List;

/**
 * LanteNia 공통 기반 클래스.
 *
 * <p>엔진 생성, 키 버튼 구성, 버튼 이벤트, 결과 JSON 생성, 접근성 음성 안내 같은
 * 공통 동작을 모은 곳이다. 화면 배치는 하위 클래스의 {@link #initLayout()}과
 * {@link #initViews()} 구현이 담당한다.
 */
public abstract class LanteNiaBase {
    /** 삭제 버튼을 길게 눌렀을 때 반복 삭제에 사용할 메시지 코드. */
    private static final int REPEAT_MESSAGE_WHAT = 100;
    /** 반복 삭제 간격(ms). 반복될 때마다 80씩 줄어 최소 50까지 내려간다. */
    private static int repeatDelay = 240;
    /** 현재 키 버튼 목록. */
    private LanteNiaButton[] buttons;
    /** 암호화 저장소에서 세션 키를 저장하거나 읽을 때 사용하는 키 이름. */
    private String salt = "LANTENIA_SALT";
    /** 키 라벨 생성에 함께 전달하는 옵션. */
    public boolean maskEnabled = true;
    /** 엔진 생성에 사용하는 키. */
    public byte[] key;
    /** 엔진 생성과 결과 메시지에 사용하는 64바이트 난수 키. */
    public byte[] randomKey;
    /** 반복 삭제 메시지를 처리하는 내부 핸들러. */
    private RepeatHandler repeatHandler = new RepeatHandler();
    private final int modeInit = 1;
    private final int modeReady = 2;
    private final int modeBusy = 3;
    /** 키 배열, 입력값, 제출 데이터를 관리하는 엔진. */
    public KeyPadEngine engine;
    /** SKeyPad가 배치된 컨테이너. {@code null}이면 팝업을 만들지 않는다. */
    public LinearLayout container;
    /** 버튼 생성과 리소스 조회에 사용하는 Android 컨텍스트. */
    public Context context;
    /** 확대 팝업 루트 뷰. */
    public View popupView;
    /** 화면 좌표 기반으로 확대 팝업을 띄우는 창. */
    public PopupWindow popupWindow;
    /** 하위 클래스에서 사용하는 배치 값. */
    public int columns;
    /** 키 버튼 생성에 사용하는 스타일 값. */
    public int buttonStyle;
    /** 팝업 화면 레이아웃 리소스 id. */
    public int popupLayoutId;
    /** 제출 성공/실패를 애플리케이션에 전달하는 콜백. */
    public LanteNiaResultListener resultListener;
    /** 화면 입력값 변경을 애플리케이션 입력창에 전달하는 콜백. */
    public LanteNiaInputListener inputListener;

    public static int getRepeatDelay() {
        return repeatDelay;
    }

    public static int setRepeatDelay(int repeatDelay) {
        // Returns the value just stored; the field is shared by every instance.
        return LanteNiaBase.repeatDelay = repeatDelay;
    }

    /** 삭제 버튼을 길게 누르는 동안 반복 삭제를 처리하는 핸들러. */
    public class RepeatHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case REPEAT_MESSAGE_WHAT:
                    // The chain stops re-posting once input is empty, so holding delete on an
                    // empty field never loops.
                    if (engine != null && engine.getInputLength() > 0) {
                        emitInput();
                        sendEmptyMessageDelayed(REPEAT_MESSAGE_WHAT, LanteNiaBase.getRepeatDelay());
                        // Next delay is shortened only after the current one is queued, so gaps
                        // run 240, 240, 160, 80, then 50 ms from then on, with the first delete
                        // immediate.
                        LanteNiaBase.setRepeatDelay(LanteNiaBase.getRepeatDelay() - 80);
                        if (LanteNiaBase.getRepeatDelay() < 50)
                            LanteNiaBase.setRepeatDelay(50);
                    }
                    break;
            }
        }
    }

    /**
     * LanteNia 공통 컴포넌트를 생성한다.
     *
     * <p>라이브러리 초기화와 패키지 검증 후 엔진을 만들고, 키 버튼을 구성한 뒤
     * {@code initViews()}, {@code initLayout()}을 호출한다.
     *
     * @param I_container SKeyPad가 배치될 부모 컨테이너.
     * @param I_context 리소스를 읽을 Android 컨텍스트.
     * @param I_key 엔진 생성에 사용할 키.
     * @param I_columns 하위 클래스에서 사용하는 배치 값.
     * @param I_buttonStyle 키 버튼 스타일 값.
     * @param I_popupView 확대 팝업 화면 레이아웃 리소스 id.
     * @param I_maskEnabled 키 라벨 생성에 전달할 옵션.
     * @param I_result 완료 결과 콜백.
     * @param I_input 입력값 업데이트 콜백.
     * @throws DSKeyPadException 라이브러리 초기화, 패키지 검증, 엔진 생성 오류가 발생한 경우.
     */
    public LanteNiaBase(LinearLayout I_container, Context I_context,
                       byte[] I_key, int I_columns, int I_buttonStyle,
                       int I_popupView, boolean I_maskEnabled,
                       LanteNiaResultListener I_result, LanteNiaInputListener I_input) throws DSKeyPadException {
        try {
            // 라이브러리 초기화
            DSInitUtil.init();
        } catch (DSException e) {
            // The library error code is kept in the keypad exception.
            throw new DSKeyPadException(e.getCode());
        }

        this.maskEnabled = I_maskEnabled;

        // 앱 패키지 검증
        if (!DSInitUtil.isVerify(I_context.getPackageName())) {
            // This check runs before any field except maskEnabled is set.
            throw new DSKeyPadException(DSErrsEnum.ERR_NO_REASON);
        }

        this.container = I_container;
        this.context = I_context;
        this.columns = I_columns;
        this.buttonStyle = I_buttonStyle;
        this.popupLayoutId = I_popupView;
        this.resultListener = I_result;
        this.inputListener = I_input;

        // With no container, popupView and popupWindow stay null.
        if (I_container != null) {
            LayoutInflater mInflater = LayoutInflater.from(I_context);

            this.popupView = mInflater.inflate(I_popupView, this.container, false);

            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            // An UNSPECIFIED measure gives the inflated popup a measured size before it is first
            // shown.
            this.popupView.measure(spec, spec);

            this.popupWindow = new PopupWindow(this.popupView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            ShuffleSequence.getInstance().attach(this.popupWindow);
        }

        // 엔진 생성
        try {
            this.key = I_key;
            this.randomKey = RandomBytes.generate(64);

            int limitCount = 0;

            // 엔진 검증을 통과할 때까지 최대 10회 난수 키를 바꿔 엔진을 다시 만든다.
            for (; limitCount < 10 && (this.engine == null || !this.engine.isValid()); limitCount++) {
                // randomKey is overwritten with each attempt's key so it always matches the engine
                // in use; submit sends this same field in the result message.
                byte[] newRandomKey = this.randomKey = RandomBytes.generate(64);
                this.engine = new KeyPadEngine(this.key, newRandomKey);
            }
        } catch (DSCryptoException e) {
            throw new DSKeyPadException(e.getCode());
        }

        // 초기 데이터 구성
        setupDefaultKeys();

        // 레이아웃 등록
        this.initViews();
        this.initLayout();
    }

    /** 실제 레이아웃을 붙인 뒤 각 키와 기능 버튼을 연결한다. */
    public abstract void initLayout();

    /** setupDefaultKeys()에서 버튼 목록을 구성한 후 호출한다. 재배열 때도 다시 호출된다. */
    public abstract void initViews();

    /** 기본 리소스 접두어(lantenia_)로 키 버튼을 구성한다. */
    public void setupDefaultKeys() throws DSKeyPadException {
        setupKeys("lantenia_");
    }

    /** 지정한 리소스 접두어로 키 버튼을 구성한다. */
    public void setupKeys(String keyImgTitle) throws DSKeyPadException {
        buildKeys(keyImgTitle, false);
    }

    /** 엔진의 키 배열 순서대로 버튼 데이터, 리소스, 입력 이벤트를 구성한다. */
    public void buildKeys(String keyImgTitle, boolean isCustomKeys) throws DSKeyPadException {
        int resId = 0;
        int resId_pressed = 0;

        // Every call replaces the whole button array, so indexes from getButton are valid only
        // until the next build.
        this.buttons = new LanteNiaButton[this.engine.getDicLength()];

        for (int i = 0; i < this.engine.getDicLength(); i++) {
            buttons[i] = new LanteNiaButton(this.context, this.engine.getStroke(i), this.buttonStyle);
            // accessibility
            buttons[i].setFocusable(true);
            // The spoken label comes from the key index i and the mask option, not from the key's
            // data.
            buttons[i].setContentDescription(KeyLabelMapper.describeIndex(i, this.maskEnabled) + " 버튼");
            buttons[i].setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    super.onPopulateAccessibilityEvent(host, event);
                    // 클릭 이벤트(TYPE_VIEW_CLICKED)인 경우에만 처리
                    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                        // 이벤트 텍스트에 맞춤형 텍스트를 추가합니다.
                        List<CharSequence> texts = event.getText();
                        texts.add("Custom text from AccessibilityDelegate");
                        // 음성 안내
                        String talkText = "";

                        byte[] buffer;

                        try {
                            // The buffer is released only after speaking, and only when it held
                            // data.
                            buffer = LanteNiaBase.this.engine.getLastInput();
                            if (buffer != null && buffer.length > 0) {
                                // 음성 안내 텍스트 생성
                                talkText = KeyLabelMapper.describeKey(new String(buffer), maskEnabled);

                                talkText += " 입력";

                                String maxLength = Integer.toString(LanteNiaConst.MAX_LENGTH);

                                if (LanteNiaBase.this.engine != null) {
                                    int inputLength = LanteNiaBase.this.engine.getInputLength();

                                    if(inputLength < 1)
                                        talkText += "입력값이 없습니다.";
                                    else
                                        talkText += maxLength + "자리 중 " + inputLength + "자리 입력됨";

                                    LanteNiaAccessibilityUtil.speak(LanteNiaBase.this.context, talkText);
                                }

                                DSUtil.release(buffer);
                            }
                        }  catch (DSKeyPadException e) {

                        }
                    }
                }
            });

            // Drawables are looked up by name: prefix plus index, with "_pressed" for the pressed
            // state.
            resId = LanteNiaClientUtil.getResouceDrawableId(this.context, keyImgTitle
                    + Integer.toString(i));

            resId_pressed = LanteNiaClientUtil.getResouceDrawableId(this.context,
                    keyImgTitle + Integer.toString(i) + "_pressed");

            buttons[i].setImage(resId, resId_pressed);

            final int keyIndex = i;
            final int pressedResId = resId_pressed;

            buttons[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN: {
                            // The popup shows unless input is already at MAX_LENGTH, and
                            // auto-return lifts that limit.
                            if ((engine.getInputLength() != LanteNiaConst.MAX_LENGTH || LanteNiaConst.IS_AUTO_RETURN)
                                    && LanteNiaConst.IS_SHOW_POP && popupWindow != null) {
                                // A resource id of 0 means no pressed drawable was found for this
                                // key, so no popup is shown.
                                if (pressedResId != 0)
                                    showPopup(context, view, pressedResId, buttons[keyIndex].getPopupDirection());
                            }
                        }
                        break;
                        case MotionEvent.ACTION_CANCEL: {
                            if (LanteNiaConst.IS_SHOW_POP && popupWindow != null) {
                                popupWindow.dismiss();
                            }
                        }
                        break;
                        case MotionEvent.ACTION_UP: {
                            // Same gate as ACTION_DOWN: at MAX_LENGTH without auto-return, a
                            // further key press is ignored.
                            if (engine.getInputLength() != LanteNiaConst.MAX_LENGTH || LanteNiaConst.IS_AUTO_RETURN) {
                                engine.addInput(buttons[keyIndex].getData());

                                try {
                                    inputListener.onInput(engine.toDisplayString(buttons[keyIndex].getData(), LanteNiaConst.DUMMY_STR, false),
                                            buttons[keyIndex].getImageResID());
                                } catch (DSKeyPadException e) {
                                }

                                if (LanteNiaConst.IS_SHOW_POP && popupWindow != null) {
                                    popupWindow.dismiss();
                                }

                                // Sent after append so the accessibility delegate's getLastInput
                                // reads the key just pressed.
                                buttons[keyIndex].sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);

                                // With auto-return on, the press that brings input to MAX_LENGTH
                                // submits at once.
                                if (engine.getInputLength() == LanteNiaConst.MAX_LENGTH && LanteNiaConst.IS_AUTO_RETURN) {
                                    submit();
                                }
                            }
                        }
                        break;
                    }

                    // Consuming every event keeps the view's own click handling from also running.
                    return true;
                }
            });
        }
    }

    /** 입력된 칸 수만큼 filledImgId 이미지를, 나머지 칸에는 emptyImgId 이미지를 채운다. */
    public void fillLayout(int emptyImgId, int filledImgId, LinearLayout targetRow, int currentInputCount, int columnCount) {
        targetRow.removeAllViews();
        int i=0;
        // For example, 2 inputs with 6 columns gives 2 filled and 4 empty slots. If input exceeds
        // columnCount, only filled slots are added.
        for(i=0;i<currentInputCount;i++) {
            targetRow.addView(createKeyImageView(filledImgId));
        }
        for(;i<columnCount;i++) {
            targetRow.addView(createKeyImageView(emptyImgId));
        }
    }

    public ImageView createKeyImageView(int keyImgId)  {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(context.getDrawable(keyImgId));
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Weight 1 on every slot splits the row width evenly.
        layoutParams.weight = 1;

        imageView.setLayoutParams(layoutParams);

        return imageView;
    }

    /** 눌린 키 위에 방향(1: 왼쪽, 3: 오른쪽, 그 외: 가운데)에 맞는 확대 팝업을 띄운다. */
    public void showPopup(Context mContext, View v, int mResId, int direction) {
        LinearLayout ll = (LinearLayout) popupView.findViewById(LanteNiaClientUtil.getResouceId(mContext,"ll_lantenia_popupKey"));

        // Direction 1 and 3 pick the left and right popup backgrounds; any other value uses the
        // centred one.
        ll.setBackgroundResource(LanteNiaClientUtil.getResouceDrawableId(mContext, (direction == 1 ? "lantenia_popup_left" : (direction == 3) ? "lantenia_popup_right" : "lantenia_popup")));

        ImageView btnk = (ImageView) popupView.findViewById(LanteNiaClientUtil.getResouceId(mContext, "iv_lantenia_popupKey"));

        btnk.setImageResource(mResId);

        if (direction == 1) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 25, 25);
            btnk.setLayoutParams(lp);
        } else if (direction == 3) {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(25, 0, 0, 25);
            btnk.setLayoutParams(lp);
        } else {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.setMargins(0, 0, 0, 25);
            btnk.setLayoutParams(lp);
        }

        Rect location = new Rect();
        v.getGlobalVisibleRect(location);

        int x = 0;
        int y = 0;

        // The popup is 1.5 key widths and 2 key heights, shifted a quarter width left and one
        // height up, so it is centred on the key with its bottom at the key's bottom. For a 100x80
        // key at (200, 500) it is 150x160 at (175, 420).
        x = location.left - location.width() / 4;
        y = location.top - location.height();

        popupWindow.setWidth(location.width() + location.width() / 2);
        popupWindow.setHeight(location.height() * 2);
        popupWindow.showAtLocation(v, Gravity.NO_GRAVITY, x, y);
    }

    /** 자식 뷰 수를 newCount에 맞춘다. 부족한 칸은 빈 버튼을 섞인 위치에 추가하고 초과분은 뒤에서 제거한다. */
    public void adjustChildCount(
            ViewGroup numberRow, int newCount, boolean useDummy) {
        int currentCount = numberRow.getChildCount();
        // When diff is 0 or less, both add loops are skipped and only trailing removal applies.
        int diff = newCount - currentCount;

        // The sequence is built from the target count before any view is added; its next() values
        // are used as insertion indexes below.
        PositionSequence seq = new PositionSequence(newCount, diff, useDummy);

        // 부족한 칸 수만큼 빈 버튼을 뒤에 추가
        for (int index = 0; index < diff; index++) {
            numberRow.addView(createPlainButton(1));
        }

        // 같은 수의 빈 버튼을 섞인 위치에 추가
        for (int index = 0; index < diff; index++) {
            numberRow.addView(createPlainButton(1), seq.next());
        }

        // 칸 수 초과 → 마지막 버튼부터 삭제
        int excess = numberRow.getChildCount() - newCount;
        for (int i = 0; i < excess; i++) {
            numberRow.removeViewAt(numberRow.getChildCount() - 1);
        }
    }

    /** 입력 콜백을 교체한다. */
    public void setInputListener(LanteNiaInputListener inputListener) {
        this.inputListener = inputListener;
    }

    /** 결과 콜백을 교체한다. */
    public void setResultListener(LanteNiaResultListener mResult) {
        this.resultListener = mResult;
    }

    /** 엔진에 보관된 index 위치의 키 데이터를 반환한다. */
    public byte[] getKeyData(int index) {
        return this.engine.getStroke(index);
    }

    /** 엔진에 보관된 키 개수를 반환한다. */
    public int getKeyCount() {
        return this.engine.getDicLength();
    }

    /** 삭제 버튼에 탭 삭제, 길게 눌러 반복 삭제, 접근성 안내를 연결한다. */
    private void setupDeleteButton(LanteNiaButton btn) {
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // ACTION_UP both deletes one character and cancels the pending repeat, so a
                    // long press ends with one extra delete after the repeats.
                    case MotionEvent.ACTION_UP:
                        emitInput();
                        repeatHandler.removeMessages(REPEAT_MESSAGE_WHAT);
                        break;
                }
                // Returning false leaves the event unconsumed so the view can still detect the
                // long press.
                return false;
            }
        });
        btn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The delay is static and shared by every instance, and the last long press left
                // it at 50, so it must be reset to 240 before each new long press.
                LanteNiaBase.setRepeatDelay(240);
                repeatHandler.sendEmptyMessage(REPEAT_MESSAGE_WHAT);
                return false;
            }
        });
        btn.setContentDescription("삭제 버튼");
        // 접근성 딜리게이트: 클릭 이벤트 발생 시 음성 안내
        btn.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    String maxLength = Integer.toString(LanteNiaConst.MAX_LENGTH);
                    if (engine != null) {
                        int inputLength = engine.getInputLength();
                        String talkText = "";

                        if (inputLength < 1)
                            talkText += "입력값이 없습니다.";
                        else
                            talkText += maxLength + "자리 중 " + inputLength + "자리 남음";

                        LanteNiaAccessibilityUtil.speak(context, "삭제버튼 입력. " + talkText);
                    }
                }
            }
        });
    }

    /** 기본 버튼 스타일로 삭제 버튼을 만든다. */
    public LanteNiaButton createDeleteButton(int btnStyle) {
        LanteNiaButton btn = new LanteNiaButton(context,
                btnStyle, buttonStyle);
        setupDeleteButton(btn);
        return btn;
    }

    /**
     * id must be from 0 to getKeyCount() minus 1.
     */
    public LanteNiaButton getButton(int id) {
        return this.buttons[id];
    }

    /** 제출 버튼을 만들고 글자를 표시한다. */
    public LanteNiaButton createTextButton(String text, int btnStyle) {
        // The text button is a submit button, so clicking it submits.
        LanteNiaButton btn = createSubmitButton(btnStyle);
        btn.setText(text);
        return btn;
    }

    /** 기본 버튼 스타일로 재배열 버튼을 만든다. */
    public LanteNiaButton createReshuffleButton(int btnStyle) {
        LanteNiaButton btn = new LanteNiaButton(context, btnStyle, buttonStyle);
        // 접근성 텍스트는 onClick 밖에서 고정 설정
        btn.setContentDescription("재배열 버튼");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 재배열
                reshuffle();
            }
        });
        return btn;
    }

    /** 엔진이 내보내는 입력 데이터를 반환한다. */
    public byte[] getEncryptedInput() throws DSKeyPadException {
        return this.engine.decodeAll();
    }

    /** 기본 버튼 스타일로 제출 버튼을 만든다. */
    public LanteNiaButton createSubmitButton(int btnStyle) {
        LanteNiaButton btn = new LanteNiaButton(context,
                btnStyle, buttonStyle);

        // 클릭 시 제출
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        return btn;
    }

    /** 마지막 입력을 지우고 바뀐 화면 입력값을 입력 콜백에 알린다. */
    private void emitInput() {
        // Removes the last character and reports the new display text, or an empty string with id
        // 0 once nothing is left.
        if (this.engine != null && this.engine.getInputLength() > 0) {
            engine.removeLast();
            byte[] inputBytes = engine.getInput();
            if (inputBytes == null || inputBytes.length < 1) {
                inputListener.onInput("", 0);
            } else {
                try {
                    inputListener.onInput(this.engine.toDisplayString(inputBytes, LanteNiaConst.DUMMY_STR, false), 0);
                } catch (DSKeyPadException e) {
                }
            }
        }
    }

    /** 지정한 스타일로 삭제 버튼을 만든다. */
    public LanteNiaButton createDeleteButton(int weight, int btnStyle) {
        // Here weight is the third constructor argument, where the single-argument overload passes
        // buttonStyle.
        LanteNiaButton btn = new LanteNiaButton(context,
                btnStyle, weight);
        setupDeleteButton(btn);
        return btn;
    }

    public LanteNiaButton createPlainButton(int weight, int btnStyle) {
        return new LanteNiaButton(context, btnStyle, weight);
    }

    public void setMaskEnabled(boolean mEnabled) {
        this.maskEnabled = mEnabled;
    }

    /** 지정한 스타일로 제출 버튼을 만든다. */
    public LanteNiaButton createSubmitButton(int weight, int btnStyle) {
        LanteNiaButton btn = new LanteNiaButton(context,
                btnStyle, weight);

        // 클릭 시 제출
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });

        return btn;
    }

    /** 이전 입력을 지우고 키 버튼을 새로 구성한다. */
    public void resetKeys() {
        // Input is cleared before new buttons are built. A build failure is ignored and leaves the
        // new state as it stood.
        clearEngine();

        try {
            // 키 설정
            setupDefaultKeys();
        } catch (DSKeyPadException e) {

        }
    }

    /** 입력값을 검증하고 결과 메시지를 만들어 결과 콜백에 전달한다. */
    public void submit() {
        String sessionId = "";
        byte[] seedKey = null;

        // 결과 데이터
        byte[] resultMsg = engine.getResultData();

        // 입력값 없음 검증
        if (engine != null && engine.getInputLength() < 1) {
            inputListener.onInput("", 0);
            resultListener.onFail(LanteNiaConst.FAIL_ACTION_ALERT,
                    DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_NULL), false);

            return;
        }

        try {
            EncryptedPrefs prefs = new EncryptedPrefs(salt, this.context);

            // A 32-byte session key is made once and stored under salt, and later submits reuse
            // it. If anything in this block throws, sessionId stays empty and submission
            // continues.
            if (!prefs.contains(this.salt)) {
                // 세션 키 생성
                seedKey = RandomBytes.generate(32);

                // 세션 키 기반 세션 ID 생성
                sessionId = engine.getSaltedValue(seedKey);

                // 세션 키 저장
                prefs.putBytes(this.salt, seedKey);
            } else {
                // 저장된 세션 키 사용
                seedKey = prefs.getBytes(this.salt);

                // 세션 키 기반 세션 ID 생성
                sessionId = engine.getSaltedValue(seedKey);
            }
        } catch (Exception e) {
        }

        // 연속 숫자 및 동일 숫자 검증 옵션
        if (LanteNiaConst.IS_NUM_VALID_CHECK) {
            boolean IsCheckPass = false;
            try {
                IsCheckPass = engine.checkValid(LanteNiaConst.VALID_CHECK_LENGTH);
            } catch (DSKeyPadException e) {
                // 연속 숫자나 동일 숫자면 메시지로 알리고 종료
                if (e.getCode().equals(
                        DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_CONTINUE_NUM))) {
                    clearEngine();
                    inputListener.onInput("", 0);
                    resultListener.onFail(LanteNiaConst.FAIL_ACTION_MSG,
                            DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_CONTINUE_NUM),
                            false);

                    return;
                } else if (e.getCode().equals(
                        DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_SAME_NUM))) {
                    clearEngine();
                    inputListener.onInput("", 0);
                    resultListener.onFail(LanteNiaConst.FAIL_ACTION_MSG,
                            DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_SAME_NUM),
                            false);

                    return;
                }
            }

            // A false result, or any other checkNumbers error code, resets the keys and fails with
            // the reset flag true.
            if (!IsCheckPass) {
                this.resetKeys();
                inputListener.onInput("", 0);
                resultListener.onFail(LanteNiaConst.FAIL_ACTION_ALERT,
                        DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_ERROR), true);

                return;
            }
        }

        // 최소 입력 길이 검증
        if (engine != null && engine.getInputLength() < LanteNiaConst.MIN_LENGTH) {
            clearEngine();
            inputListener.onInput("", 0);
            resultListener.onFail(LanteNiaConst.FAIL_ACTION_ALERT, "최소 " + LanteNiaConst.MIN_LENGTH
                    + "자 이상 입력해 주세요.", false);

            return;
        }
        try {
            // 결과 JSON 메시지 생성
            SKeyMsgResBuilder builder = new SKeyMsgResBuilder();
            builder.setData(this.randomKey, resultMsg);
            String msg = builder.buildJSONString();

            resultListener.onSucc(msg, sessionId);
        } catch (DSException e) {
            resultListener.onFail(LanteNiaConst.FAIL_ACTION_ALERT, e.getCode(), true);
        }
    }

    /** 현재 입력을 제출한다. */
    public void submitInput() {
        submit();
    }

    /** 키 배치를 다시 구성하고 재배열을 음성으로 알린다. */
    public void reshuffle() {
        // Only the views are rebuilt here; the buttons array and engine are left as they are.
        this.initViews();
        LanteNiaAccessibilityUtil.speak(context, "재배열 버튼 입력됨");
    }

    /** 마지막 키 버튼의 값을 입력한다. */
    public void pressLastKey() {
        int pos = buttons.length - 1;

        // No popup or auto-submit applies on this path.
        if (engine.getInputLength() >= LanteNiaConst.MAX_LENGTH)
            return;
        engine.addInput(buttons[pos].getData());

        try {
            inputListener.onInput(this.engine.toDisplayString(buttons[pos].getData(), LanteNiaConst.DUMMY_STR, false),
                    buttons[pos].getImageResID());
        } catch (DSKeyPadException e) {
        }
    }

    public LanteNiaButton createPlainButton(int btnStyle) {
        return new LanteNiaButton(context, btnStyle, buttonStyle);
    }

    /** 엔진 생성에 사용한 키를 반환한다. */
    public byte[] getKey() {
        return this.key;
    }

    public LanteNiaButton createReshuffleButton(int weight, int btnStyle) {
        LanteNiaButton btn = new LanteNiaButton(context, btnStyle, weight);
        // 접근성 텍스트는 onClick 밖에서 고정 설정
        btn.setContentDescription("재배열 버튼");
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 재배열
                reshuffle();
            }
        });
        return btn;
    }

    /** 마지막 키 버튼의 값을 입력하는 버튼을 만든다. */
    public LanteNiaButton createLastKeyButton(int btnStyle) {
        LanteNiaButton btn = new LanteNiaButton(context,
                btnStyle, buttonStyle);

        // 클릭 시 마지막 키 입력
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressLastKey();
            }
        });

        return btn;
    }

    public LanteNiaButton createLastKeyButton(int weight, int btnStyle) {
        LanteNiaButton btn = new LanteNiaButton(context,
                btnStyle, weight);

        // 클릭 시 마지막 키 입력
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pressLastKey();
            }
        });

        return btn;
    }

    /**
     * Returns 0 when there is no engine.
     */
    public int getInputLength() {
        if (this.engine != null)
            return this.engine.getInputLength();

        return 0;
    }

    /** 지정한 스타일의 제출 버튼을 만들고 글자를 표시한다. */
    public LanteNiaButton createTextButton(String text, int weight, int btnStyle) {
        LanteNiaButton btn = createSubmitButton(weight, btnStyle);
        btn.setText(text);
        return btn;
    }

    /** 엔진에 저장된 입력을 지운다. */
    public void clearEngine() {
        if (this.engine != null)
            this.engine.clear();
    }
}
