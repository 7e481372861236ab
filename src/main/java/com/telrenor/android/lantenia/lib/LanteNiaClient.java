package com.telrenor.android.lantenia.lib;

import secure.keypad.client.storage.EncryptedPrefs;
import secure.keypad.client.widget.layout.PositionSequence;
import secure.keypad.client.widget.support.KeyLabelMapper;
import secure.keypad.client.widget.support.ShuffleSequence;
import app.crypto.RandomBytes;
import secure.keypad.core.engine.pad.KeyPadEngine;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.telrenor.android.lantenia.listener.LanteNiaInputListener;
import com.telrenor.android.lantenia.listener.LanteNiaResultListener;
import com.telrenor.android.lantenia.util.LanteNiaAccessibilityUtil;
import com.telrenor.android.lantenia.util.LanteNiaClientUtil;
import com.telrenor.android.lantenia.util.LanteNiaLordaraEncryptor;
import com.telrenor.lib.core.exception.DSCryptoException;
import com.telrenor.lib.core.exception.DSException;
import com.telrenor.lib.core.exception.DSKeyPadException;
import com.telrenor.lib.core.tags.DSErrsEnum;
import com.telrenor.lib.core.util.DSHexUtil;
import com.telrenor.lib.core.util.DSInitUtil;
import com.telrenor.lib.core.util.DSUtil;
import com.telrenor.lib.lantenia.msg.builder.SKeyMsgResBuilder;

/**
 * Subclasses supply initLanteNiaView and initBottomLanteNia. Both are called from the base
 * constructor, so they run before the subclass's own field initializers and constructor body.
 */
public abstract class LanteNiaClient {
    public static final int NO_IMG_RES = -1;

    // 1. 버튼 관련 객체 관리
    private LanteNiaButton[] buttons;

    // 2. 인터페이스 (이벤트, 콜백 : 파라미터, 리턴이 존재)
    // 2.1. 결과값 처리 인터페이스
    public LanteNiaResultListener mResultListener;
    // 2.2. 입력값 처리 인터페이스
    public LanteNiaInputListener mInputListener;

    public boolean mIsHanDesc = true;

    /**
     * Used both as the EncryptedPrefs store name and as the key of the salt entry.
     */
    private String saltKeyName = "LANTENIA_SALT";

    /**
     * setResultListner : 리스너 등록 및 결과,입력 인터페이스(리스너) 호출 2. 인터페이스 (이벤트, 콜백 :
     * 파라미터, 리턴이 존재) 1. 결과값 처리 인터페이스(리스너) 2. 입력값 처리 인터페이스(리스너)
     *
     * @param resultListener
     */
    public void setResultListener(LanteNiaResultListener resultListener) {
        this.mResultListener = resultListener;
    }

    /**
     * setInputListener : 입력값 처리 인터페이스(리스너)
     *
     * @param inputListener
     */
    public void setInputListner(LanteNiaInputListener inputListener) {
        this.mInputListener = inputListener;
    }

    /**
     * 버튼 객체를 가져오는 메서드:
     *
     * @param i
     * @return
     */
    public LanteNiaButton getButton(int i) {
        // Valid indexes run from 0 to getDicLen() - 1.
        return buttons[i];
    }

    /**
     * dic 길이
     *
     * @return
     */
    public int getDicLen() {
        return mLanteNiaCore.getDicLength();
    }

    /**
     * 위치값에 해당되는 strokes 리턴
     *
     * @param index
     * @return
     */
    public byte[] getStroke(int index) {
        return mLanteNiaCore.getStroke(index);
    }

    /**
     * 길이 값 리턴
     * @return
     */
    public int getInputLength() {
        // Returns 0 rather than failing when no engine exists.
        return mLanteNiaCore != null ? mLanteNiaCore.getInputLength() : 0;
    }

    /**
     * 입력 이미지 설정
     *
     * @param hiddenDrawable
     * @param viewableDrawable
     * @param view
     */
    public void setInputImage(int hiddenDrawable, int viewableDrawable, LinearLayout view, int len, int totalLen) {
        view.removeAllViews();

        // Example: len 2 and totalLen 6 give two viewable images, then four hidden ones. With len
        // above totalLen the hidden loop runs zero times.
        for (int i = 0; i < len; i++) { // 커서 위치까지
            view.addView(getInputImageView(viewableDrawable));
        }

        for (int i = 0; i < totalLen - len; i++) { // 커서 위치부터 최대글자
            view.addView(getInputImageView(hiddenDrawable));
        }
    }

    /**
     * 입력 이미지 뷰 반환
     *
     * @param drawable
     * @return
     */
    public ImageView getInputImageView(int drawable) {
        ImageView iv = new ImageView(mContext);
        iv.setImageDrawable(mContext.getDrawable(drawable));

        iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // Equal weights give every indicator the same share of the row.
        layoutParams.weight = 1.0f;
        iv.setLayoutParams(layoutParams);
        return iv;
    }

    /**
     * 지우기 버튼
     *
     * @param weight
     * @return
     */
    public LanteNiaButton getDeleteButton(String code, int backImageResId, int resid, int weight) {
        // -1 (NO_IMG_RES) selects the default button layout. The same value for resid skips the
        // image, and an empty code skips the text.
        if(backImageResId == -1) {
            backImageResId = mButtonLayoutID;
        }
        LanteNiaButton btn = new LanteNiaButton(mContext, weight, backImageResId);

        setDeleteButtonListeners(btn);

        if(!TextUtils.isEmpty(code)) {
            btn.setText(code);
        }

        if (resid != -1) {
            btn.setImage(resid);
        }

        return btn;
    }

    /**
     * 지우기 버튼 기본
     * @param weight
     * @return
     */
    public LanteNiaButton getDeleteButton(int weight) {
        return getDeleteButton("", -1, -1, weight);
    }

    /**
     * 지우기 버튼 기본 + 이미지 리소스 id
     * @param resid
     * @param weight
     * @return
     */
    public LanteNiaButton getDeleteButton(int resid, int weight) {
        return getDeleteButton("", -1, resid, weight);
    }
    /**
     * 지우기 버튼 기본 + 이미지 리소스 id
     * @param resid
     * @param weight
     * @return
     */
    public LanteNiaButton getDeleteButton(int backImageResId, int resid, int weight) {
        return getDeleteButton("", backImageResId, resid, weight);
    }

    /**
     * 재배열 버튼
     *
     * @param weight
     * @return
     */
    public LanteNiaButton getRearrangeButton(String code, int backImageResId, int resid, int weight) {
        if(backImageResId == -1) {
            backImageResId = mButtonLayoutID;
        }
        LanteNiaButton btn = new LanteNiaButton(mContext, weight, backImageResId);
        btn.setContentDescription("재배열 버튼");

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doReArrange();
            }
        });

        if (resid != -1) {
            btn.setImage(resid);
        }

        if(!TextUtils.isEmpty(code)) {
            btn.setText(code);
        }

        return btn;
    }

    /**
     * 재배열 버튼 기본
     * @param weight
     * @return
     */
    public LanteNiaButton getRearrangeButton(int weight) {
        return getRearrangeButton("", -1, -1, weight);
    }

    /**
     * 재배열 버튼 기본 + 이미지 리소스 id
     * @param resid
     * @param weight
     * @return
     */
    public LanteNiaButton getRearrangeButton(int resid, int weight) {
        return getRearrangeButton("", -1, resid, weight);
    }

    /**
     * 스페이스 버튼
     *
     * @param weight
     * @return
     */
    public LanteNiaButton getSpaceButton(String code, int backImageResId, int resid, int weight) {
        if(backImageResId == -1) {
            backImageResId = mButtonLayoutID;
        }
        LanteNiaButton btn = new LanteNiaButton(mContext, weight, backImageResId);
        btn.setContentDescription("스페이스 버튼");

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doSpace();
            }
        });

        if(!TextUtils.isEmpty(code)) {
            btn.setText(code);
        }

        if (resid != -1) {
            btn.setImage(resid);
        }

        return btn;
    }

    /**
     * 스페이스 버튼 기본
     * @param weight
     * @return
     */
    public LanteNiaButton getSpaceButton(int weight) {
        return getSpaceButton("", -1, -1, weight);
    }

    /**
     * 스페이스 버튼 기본 + 이미지 리소스 id
     * @param resid
     * @param weight
     * @return
     */
    public LanteNiaButton getSpaceButton(int resid, int weight) {
        return getSpaceButton("", -1, resid, weight);
    }

    /**
     * 확인 버튼
     *
     * @param weight
     * @return
     */
    public LanteNiaButton getConfirmButton(String code, int backImageResId, int resid, int weight) {
        if(backImageResId == -1) {
            backImageResId = mButtonLayoutID;
        }
        LanteNiaButton btn = new LanteNiaButton(mContext, weight, backImageResId);

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });

        if(!TextUtils.isEmpty(code)) {
            btn.setText(code);
        }

        if (resid != -1) {
            btn.setImage(resid);
        }

        return btn;
    }

    /**
     * 확인 버튼 기본
     * @param weight
     * @return
     */
    public LanteNiaButton getConfirmButton(int weight) {
        return getConfirmButton("",-1, -1, weight);
    }

    /**
     * 확인 버튼 기본 + 이미지 리소스 id
     * @param resid
     * @param weight
     * @return
     */
    public LanteNiaButton getConfirmButton(int resid, int weight) {
        return getConfirmButton("", -1, resid, weight);
    }

    /**
     * 확인 버튼 기본 + 텍스트
     * @param code
     * @param weight
     * @return
     */
    public LanteNiaButton getConfirmButton(String code, int weight) {
        return getConfirmButton(code, -1, -1, weight);
    }

    /**
     * 확인 버튼 기본 + 텍스트 + 이미지 리소스 id
     * @param code
     * @param resid
     * @param weight
     * @return
     */
    public LanteNiaButton getConfirmButton(String code, int resid, int weight) {
        return getConfirmButton(code, -1, resid, weight);
    }

    /**
     * 빈 공백 버튼 반환
     *
     * @param weight
     * @return
     */
    public LanteNiaButton getEmptyButton(int weight) {
        LanteNiaButton btn = new LanteNiaButton(mContext, weight, mButtonLayoutID);
        return btn;
    }

    /**
     * 빈 공백 버튼 반환 + 이미지 리소스 id
     * @param resid
     * @param weight
     * @return
     */
    public LanteNiaButton getEmptyButton(int resid, int weight) {
        LanteNiaButton btn = new LanteNiaButton(mContext, weight, mButtonLayoutID);
        if (resid != -1) {
            btn.setImage(resid);
        }
        return btn;
    }

    /**
     * 빈 공백 버튼 반환 + 이미지 리소스 id + 버튼 레이아웃 id
     * @param resid
     * @param weight
     * @return
     */
    public LanteNiaButton getEmptyButton(int resid, int buttonLayoutId, int weight) {
        LanteNiaButton btn = new LanteNiaButton(mContext, weight, buttonLayoutId);
        if (resid != -1) {
            btn.setImage(resid);
        }
        return btn;
    }

    /**
     * 빈 공백 버튼 추가
     *
     * @param total
     */
    public void putEmptyButton(ViewGroup root, int total, boolean isRandom) {
        // Worked count: total 12 with 10 children gives empty 2. Two fillers are appended and two
        // more are inserted at positions from PositionSequence, making 14. The last two children
        // are then removed, bringing it back to 12.
        int empty = total - root.getChildCount();
        PositionSequence sequence  = new PositionSequence(total, empty, isRandom);

        for (int i = 0; i < empty; i++) {
            root.addView(getEmptyButton(1));
        }

        for (int i = 0; i < empty; i++) {
            int p = sequence.next();
            root.addView(getEmptyButton(1), p);
        }

        // total 초과 시 나머지 지우기
        int childCount = root.getChildCount();
        // When the group already has total or more children, nothing is added and the children
        // past total are removed from the end.
        for (int i = 0; i < childCount - total; i++) {
            root.removeViewAt(root.getChildCount() - 1);
        }
    }

    public void putEmptyButton(ViewGroup root, int total, boolean isRandom, int buttonLayoutId) {
        // Same steps as the method above, with fillers built from buttonLayoutId.
        int empty = total - root.getChildCount();
        PositionSequence sequence  = new PositionSequence(total, empty, isRandom);

        for (int i = 0; i < empty; i++) {
            root.addView(getEmptyButton(-1, buttonLayoutId, 1));
        }

        for (int i = 0; i < empty; i++) {
            int p = sequence.next();
            root.addView(getEmptyButton(-1, buttonLayoutId, 1), p);
        }

        // total 초과 시 나머지 지우기
        int childCount = root.getChildCount();
        for (int i = 0; i < childCount - total; i++) {
            root.removeViewAt(root.getChildCount() - 1);
        }
    }

    /**
     * LanteNiaClient 생성자 #1
     *
     * @param rootViewGroup lantenia layout 에 정의되어 있는 LinearLayout
     * @param context Context
     * @param layoutResId lantenia layout id
     * @param buttonLayoutResId lantenia layout 에 정의되어 있는 하나 하나의 button layout id
     * @param popupLayoutResId lantenia layout id 에 정의되어 있는 popup layout id
     * @param normalButtonBgColor 평상시 버튼 배경
     * @param selectedButtonBgColor 눌렸을때 버튼 배경

     * @param resultListener 결과 리스너
     * @param inputListener 입력 리스너
     * @throws DSKeyPadException
     */
    public LanteNiaClient(LinearLayout rootViewGroup, Context context, byte[] kr1, int layoutResId, int buttonLayoutResId, int popupLayoutResId
            ,int normalButtonBgColor, int selectedButtonBgColor, LanteNiaResultListener resultListener, LanteNiaInputListener inputListener) throws DSKeyPadException {
        this(rootViewGroup, context, kr1, layoutResId, buttonLayoutResId, popupLayoutResId, resultListener, inputListener);
        // These are assigned after the chained constructor returns, so initLanteNiaView and
        // initBottomLanteNia still see -1. The touch handlers read the fields at event time and do
        // pick them up.
        this.mNormalButtonBackground = normalButtonBgColor;
        this.mSelectedButtonBackground = selectedButtonBgColor;
    }

    /**
     * LanteNiaClient 생성자 #2
     *
     * @param rootViewGroup lantenia layout 에 정의되어 있는 LinearLayout
     * @param context Context
     * @param layoutResId lantenia layout id
     * @param buttonLayoutResId lantenia layout 에 정의되어 있는 하나 하나의 button layout id
     * @param popupLayoutResId lantenia layout id 에 정의되어 있는 popup layout id
     * @param normalButtonBgColor 평상시 버튼 배경
     * @param selectedButtonBgColor 눌렸을때 버튼 배경

     * @param resultListener 결과 리스너
     * @param inputListener 입력 리스너
     * @param isHanDesc 한글 입력 여부 설정
     * @throws DSKeyPadException
     */
    public LanteNiaClient(LinearLayout rootViewGroup, Context context, byte[] kr1, int layoutResId, int buttonLayoutResId, int popupLayoutResId
            ,int normalButtonBgColor, int selectedButtonBgColor, boolean isHanDesc, LanteNiaResultListener resultListener, LanteNiaInputListener inputListener) throws DSKeyPadException {
        this(rootViewGroup, context, kr1, layoutResId, buttonLayoutResId, popupLayoutResId, isHanDesc, resultListener, inputListener);
        this.mNormalButtonBackground = normalButtonBgColor;
        this.mSelectedButtonBackground = selectedButtonBgColor;
    }

    /**
     * LanteNiaClient 생성자 #3
     *
     * @param rootViewGroup lantenia layout 에 정의되어 있는 LinearLayout
     * @param context Context
     * @param layoutResId lantenia layout id
     * @param buttonLayoutResId lantenia layout 에 정의되어 있는 하나 하나의 button layout id
     * @param popupLayoutResId lantenia layout id 에 정의되어 있는 popup layout id
     * @param resultListener 결과 리스너
     * @param inputListener 입력 리스너
     * @throws DSKeyPadException
     */
    public LanteNiaClient(LinearLayout rootViewGroup, Context context, byte[] kr1, int layoutResId, int buttonLayoutResId, int popupLayoutResId,
                         LanteNiaResultListener resultListener, LanteNiaInputListener inputListener) throws DSKeyPadException {
        this(rootViewGroup, context, kr1, layoutResId, buttonLayoutResId, popupLayoutResId, true, resultListener, inputListener);
    }

    /**
     * LanteNiaClient 생성자 #4
     *
     * @param rootViewGroup lantenia layout 에 정의되어 있는 LinearLayout
     * @param context Context
     * @param layoutResId lantenia layout id
     * @param buttonLayoutResId lantenia layout 에 정의되어 있는 하나 하나의 button layout id
     * @param popupLayoutResId lantenia layout id 에 정의되어 있는 popup layout id

     * @param resultListener 결과 리스너
     * @param inputListener 입력 리스너
     * @param isHanDesc
     * @throws DSKeyPadException
     */
    public LanteNiaClient(LinearLayout rootViewGroup, Context context, byte[] kr1, int layoutResId, int buttonLayoutResId, int popupLayoutResId,
                         boolean isHanDesc, LanteNiaResultListener resultListener, LanteNiaInputListener inputListener) throws DSKeyPadException {
        try {
            DSInitUtil.init();
        } catch (DSException e) {
            throw new DSKeyPadException(e.getCode());
        }

        // Construction stops with ERR_NO_REASON when the package name fails DSInitUtil.isVerify.
        // No constructor argument has been stored before this point.
        boolean isLegalSign = DSInitUtil.isVerify(context.getPackageName());
        if (!isLegalSign) {
            throw new DSKeyPadException(DSErrsEnum.ERR_NO_REASON);
        }
        this.mIsHanDesc = isHanDesc;
        this.ll_lantenia_view = rootViewGroup;
        this.mContext = context;
        this.mLayoutID = layoutResId;
        this.mButtonLayoutID = buttonLayoutResId;
        this.mPopupLayoutID = popupLayoutResId;
        
        this.mResultListener = resultListener;
        this.mInputListener = inputListener;

        // Without a root view group no popup is created, and mPopupView and mPopupWindow stay
        // null.
        if (rootViewGroup != null) {
            mPopupView = LayoutInflater.from(context).inflate(mPopupLayoutID,
                    ll_lantenia_view, false);
            // Measuring with UNSPECIFIED gives the popup view its natural size before it is first
            // shown.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(0,
                    View.MeasureSpec.UNSPECIFIED);
            mPopupView.measure(widthSpec, heightSpec);

            mPopupWindow = new PopupWindow(mPopupView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            ShuffleSequence.getInstance().attach(mPopupWindow);
        }

        // 자판 키 설정
        try {
            // mKr2 is 64 fresh random bytes per construction. It is paired with the caller's kr1
            // for the engine and later goes out with the result in confirm().
            this.mKr1 = kr1;
            this.mKr2 = RandomBytes.generate(64);
            this.mLanteNiaCore = new KeyPadEngine(mKr1, mKr2);

            // One engine is built above, then up to ten more are built while isValid() is false.
            // The loop ends without throwing either way, so whatever engine was built last is
            // kept.
            for (int seq = 0; seq < 10; seq++) {
                if (mLanteNiaCore.isValid()) {
                    break;
                } else {
                    this.mKr2 = RandomBytes.generate(64);
                    this.mLanteNiaCore = new KeyPadEngine(mKr1, mKr2);
                }
            }
        } catch (DSCryptoException e) {
            throw new DSKeyPadException(e.getCode()); // kr1 설정 에러
        }

        // lantenia button
        initLanteNia();

        // lantenia view 초기화
        initLanteNiaView();

        // bottom check buttons
        initBottomLanteNia();


    }

    public Context mContext;

    public LinearLayout ll_lantenia_view;

    public View mPopupView;

    public PopupWindow mPopupWindow;

    public int mLayoutID;

    public int mButtonLayoutID;

    public int mPopupLayoutID;

    /**
     * -1 means no custom background. The pressed and released background and image swaps happen
     * only when these are set.
     */
    public int mSelectedButtonBackground = -1;

    public int mNormalButtonBackground = -1;

    /**
     * Static, so the repeat delay is shared by every keypad instance in the process.
     */
    private static int repeatDelay = 240;

    // 1-1. 키 패드 엔진
    public KeyPadEngine mLanteNiaCore;

    public byte[] mKr1, mKr2;

    /**
     * Any popup type other than 1 or 3 gets the centred background and margins in showPopupWindow.
     */
    private final int popupLeftType = 1, popupCenterType = 2, popupRightType = 3;

    private static final int MSG_REPEAT_DELETE = 100;

    private RepeatHandler repeatHandler = new RepeatHandler();

    /**
     * 버튼 초기화
     */
    public void initLanteNia() throws DSKeyPadException {
        initLanteNia("lantenia_");
    }

    /**
     * 기본 키패드 초기화 및 초기셋팅 (이미지 이름은 항상 lantenia_ 접두사 사용)
     */
    public void initLanteNia(String imageNamePrefix) throws DSKeyPadException {
        // One button per dictionary entry, and index i also picks that button's label and
        // drawables. doSpace() uses the last entry.
        buttons = new LanteNiaButton[mLanteNiaCore.getDicLength()];
        for (int i = 0; i < mLanteNiaCore.getDicLength(); i++) {
            byte[] data = mLanteNiaCore.getStroke(i);

            buttons[i] = new LanteNiaButton(mContext, data, mButtonLayoutID);
            buttons[i].setFocusable(true);

            // mIsHanDesc is read here at build time for the content description and again at click
            // time for the spoken key. A later setHanDesc changes announcements at once, but
            // descriptions only after the buttons are rebuilt.
            String label = KeyLabelMapper.describeIndex(i, this.mIsHanDesc);
            label += " 버튼";
            buttons[i].setContentDescription(label);

            buttons[i].setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                    super.onPopulateAccessibilityEvent(host, event);
                    if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                        // 여기서 클릭 이벤트에 대한 커스텀 텍스트를 추가합니다.
                        event.getText().add("Custom text from AccessibilityDelegate");
                        try {
                            byte[] data = mLanteNiaCore.getLastInput();
                            if (data != null && data.length > 0) {
                                String label = KeyLabelMapper.describeKey(new String(data), mIsHanDesc);
                                label += " 입력";
                                String maxLen = Integer.toString(LanteNiaConst.MAX_LENGTH);
                                KeyPadEngine keyPadEngine = mLanteNiaCore;
                                if (keyPadEngine != null) {
                                    int curLen = keyPadEngine.getInputLength();
                                    if (curLen < 1) {
                                        label += "입력값이 없습니다.";
                                    } else {
                                        label += maxLen + "자리 중 " + curLen + "자리 입력됨";
                                    }
                                    LanteNiaAccessibilityUtil.speak(mContext, label);
                                }
                                // The last-input bytes are released after being spoken.
                                DSUtil.release(data);
                            }

                        } catch (DSKeyPadException lanteniaEx) {
                        }
                    }
                }
            });

            // Drawables are looked up by index: button 3 uses "lantenia_3" and "lantenia_3_pressed".
            int defaultResId = LanteNiaClientUtil.getResouceDrawableId(mContext, "lantenia_" + i);
            int selectedResId = LanteNiaClientUtil.getResouceDrawableId(mContext, "lantenia_" + i + "_pressed");
            buttons[i].setImage(defaultResId, selectedResId);


            final int buttonIndex = i;
            final int defaultResIdTemp = defaultResId; //익명 클래스 내부에서 사용할 변수
            final int selectedResIdTemp = selectedResId;
            final int bTemp = buttonIndex;

            // 터치 이벤트
            buttons[i].setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // A press is shown only while the input is not at MAX_LENGTH, unless
                            // auto return is on. With auto return on, presses are always accepted.
                            // ACTION_UP applies the same test.
                            if (mLanteNiaCore.getInputLength() != LanteNiaConst.MAX_LENGTH || LanteNiaConst.IS_AUTO_RETURN) {
                                if (LanteNiaConst.IS_SHOW_POP) {

                                    // A pressed image id of 0 skips the preview popup.
                                    if (selectedResIdTemp != 0) {
                                        // init popup
                                        showPopupWindow(mContext, v, selectedResIdTemp,
                                                buttons[bTemp].getPopupDirection());
                                    }
                                }

                                if (mSelectedButtonBackground != -1) {
                                    buttons[bTemp].setBackgroundImage(mSelectedButtonBackground);
                                    buttons[bTemp].setImage(selectedResIdTemp);
                                }
                            }
                            break;

                        case MotionEvent.ACTION_MOVE:
                            break;

                        case MotionEvent.ACTION_UP:
                            if (mLanteNiaCore.getInputLength() != LanteNiaConst.MAX_LENGTH || LanteNiaConst.IS_AUTO_RETURN) {

                                if (mNormalButtonBackground != -1) {
                                    buttons[bTemp].setBackgroundImage(mNormalButtonBackground);
                                    buttons[bTemp].setImage(defaultResIdTemp);
                                }

                                // Input is added only on ACTION_UP, so a gesture ending in
                                // ACTION_CANCEL adds nothing.
                                mLanteNiaCore.addInput(buttons[bTemp].getData());

                                try {
                                    mInputListener.onInput(mLanteNiaCore.toDisplayString(buttons[bTemp].getData(), LanteNiaConst.DUMMY_STR, false), buttons[bTemp].getImageResID());
                                } catch (DSKeyPadException e) {
                                }

                                if (LanteNiaConst.IS_SHOW_POP) {
                                    mPopupWindow.dismiss();
                                }

                                // This event drives the accessibility delegate set above, which
                                // announces the key and the count entered.
                                buttons[bTemp].sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_CLICKED);

                                // 최대 길이일 경우 확인 버튼 실행
                                if (mLanteNiaCore.getInputLength() == LanteNiaConst.MAX_LENGTH && LanteNiaConst.IS_AUTO_RETURN) {
                                    confirm();
                                }
                            }
                            break;

                        case MotionEvent.ACTION_CANCEL:
                            if (mNormalButtonBackground != -1) {
                                buttons[bTemp].setBackgroundImage(mNormalButtonBackground);
                            }

                            if (LanteNiaConst.IS_SHOW_POP) {
                                mPopupWindow.dismiss();
                            }

                            break;
                    }

                    // Returning true consumes every event, so click and long-click listeners never
                    // fire on key buttons. Key input is handled only in this switch.
                    return true;
                }
            });
        }
    }

    /**
     * lanteNia View 초기화
     */
    public abstract void initLanteNiaView();


    /**
     * 하단부 버튼 뷰 추가(필수 메소드)
     */
    public abstract void initBottomLanteNia();


    /**
     * 입력 길이 초기화
     */
    public void refresh() {
        // Clears the input and recreates the button objects. initLanteNiaView is not called here.
        clear();

        try {
            initLanteNia();
        } catch (DSKeyPadException e) {
        }
    }

    /**
     * 다국어 입력값 설정 <br/>
     * 해당 메소드를 사용하지 않을 시 자판은 기본 '한글' 로 설정
     * @param isHanDesc - 한글 키보드 Accessibility 텍스트 여부 <br/>true - 한글로 읽어줌 <br/>false - 숫자로 읽어줌
     */
    public void setHanDesc(boolean isHanDesc) {
        this.mIsHanDesc = isHanDesc;
    }

    /**
     * 마지막 입력값 제거
     */
    private void deleteLastInput() {
        // Does nothing on empty input. After one entry is removed, the listener gets the masked
        // display string, or "" when nothing is left, always with image id 0.
        if (mLanteNiaCore != null && mLanteNiaCore.getInputLength() > 0) {
            mLanteNiaCore.removeLast();

            byte[] data = mLanteNiaCore.getInput();
            if (data == null || data.length < 1) {
                mInputListener.onInput("",0);
            } else { 
                try {
                    String dispData = mLanteNiaCore.toDisplayString(data, LanteNiaConst.DUMMY_STR, false);
                    mInputListener.onInput(dispData,0);
                } catch (DSKeyPadException e) {
                }
            }
        }
    }

    /**
     * 입력값 초기화
     */
    public void clear() {
        if (mLanteNiaCore != null) {
            mLanteNiaCore.clear();
        }
    }

    /**
     * 입력 완료
     */
    public void confirm() {
    	
        // Checks run in this order: empty input, salt, optional validity check, MIN_LENGTH, then
        // the result. Each failing check first sends an empty display string to the input
        // listener. The result bytes are read here, before any check.
        byte[] re = mLanteNiaCore.getResultData();

        if(mLanteNiaCore != null && mLanteNiaCore.getInputLength() < 1){ 
            mInputListener.onInput("",0);
            mResultListener.onFail(LanteNiaConst.FAIL_ACTION_ALERT, DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_NULL), false);
            return;
        }

        // Stays empty if reading or creating the salt throws, and onSucc then receives the empty
        // string.
        String secureBuiltSalt = "";
        try {
            // The salt is 32 random bytes, created on the first confirm and stored. Every later
            // confirm passes those same stored bytes to getSaltedValue.
            EncryptedPrefs encryptedPrefs = new EncryptedPrefs(this.saltKeyName, mContext);
            if (!encryptedPrefs.contains(this.saltKeyName)) {
                byte[] saltBytes = RandomBytes.generate(32);
                secureBuiltSalt = this.mLanteNiaCore.getSaltedValue(saltBytes);
                encryptedPrefs.putBytes(this.saltKeyName, saltBytes);
            } else {
                byte[] saltBytes = encryptedPrefs.getBytes(this.saltKeyName);
                secureBuiltSalt = this.mLanteNiaCore.getSaltedValue(saltBytes);
            }
        } catch (Exception ex) {
        }

        // Repeated-sequence and same-digit failures report FAIL_ACTION_MSG without refresh(). Any
        // other failure, thrown or returned as false, rebuilds the buttons through refresh() and
        // reports FAIL_ACTION_ALERT with the last argument true.
        if (LanteNiaConst.IS_NUM_VALID_CHECK) {
            boolean isValid = true;
            try {
                isValid = mLanteNiaCore.checkValid(LanteNiaConst.VALID_CHECK_LENGTH);

            } catch (DSKeyPadException lanteniaEx) {
                isValid = false;
                String errCode = lanteniaEx.getCode();
                if (errCode.equals(DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_CONTINUE_NUM))) {
                    mInputListener.onInput("",0);
                    mResultListener.onFail(LanteNiaConst.FAIL_ACTION_MSG, DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_CONTINUE_NUM), false);
                    return;
                }
                if (errCode.equals(DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_SAME_NUM))) {
                    mInputListener.onInput("",0);
                    mResultListener.onFail(LanteNiaConst.FAIL_ACTION_MSG, DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_SAME_NUM), false);
                    return;
                }
            }
            if (!isValid) {
                refresh();
                mInputListener.onInput("",0);
                mResultListener.onFail(LanteNiaConst.FAIL_ACTION_ALERT, DSUtil.tagToHex(DSErrsEnum.ERR_INVALID_LANTENIA_INPUT_ERROR), true);
                return;
            }
        }

        if( mLanteNiaCore != null && mLanteNiaCore.getInputLength() < LanteNiaConst.MIN_LENGTH ) { 
            mInputListener.onInput("",0);
            mResultListener.onFail(LanteNiaConst.FAIL_ACTION_ALERT, "최소 " + LanteNiaConst.MIN_LENGTH + "자 이상 입력해 주세요." , false);
            return;
        } else {

            try {
                SKeyMsgResBuilder resBuilder = new SKeyMsgResBuilder();
                // The result carries mKr2 together with the result bytes read at the top of this
                // method.
                resBuilder.setData(mKr2, re);
                String keypadJSON = resBuilder.buildJSONString();

                mResultListener.onSucc(keypadJSON, secureBuiltSalt);
                return;
            } catch (DSException e) {
                mResultListener.onFail(LanteNiaConst.FAIL_ACTION_ALERT, e.getCode(), true);
                return;
            }
        }
    }

    public byte[] getKr1() {
        return mKr1;
    }

    /**
     * 버튼 배열 섞기
     */
    public void doReArrange() {
        // 버튼 초기화
        initLanteNiaView();

        LanteNiaAccessibilityUtil.speak(mContext, "재배열 버튼 입력됨");
    }

    /**
     * 확인 버튼
     */
    public void doConfirm() {
        confirm();
    }

    /**
     * 지우기 버튼
     */
    public void doDelete() {
        deleteLastInput();

        // Deletes one character and cancels any pending repeated delete.
        repeatHandler.removeMessages(MSG_REPEAT_DELETE);
    }

    /**
     * 스페이스 버튼
     */
    public void doSpace() {
        // Space always enters the data of the last button in the dictionary.
        int i = buttons.length - 1;
        mLanteNiaCore.addInput(buttons[i].getData());

        try {
            mInputListener.onInput(mLanteNiaCore.toDisplayString(buttons[i].getData(), LanteNiaConst.DUMMY_STR, false), buttons[i].getImageResID());
        } catch (DSKeyPadException e) {
        }
    }

    /**
     * 지우기 버튼 액션 정의 메서드
     */
    private void setDeleteButtonListeners(LanteNiaButton btn) {
        btn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP:
                        deleteLastInput();

                        repeatHandler.removeMessages(MSG_REPEAT_DELETE);

                        break;
                }
                // Returning false lets the view go on to detect the long click. Releasing after a
                // long press therefore also deletes one more character here and cancels the
                // pending repeat.
                return false;
            }
        });

        btn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Each long press restarts the repeat at 240 ms. Each handler message deletes one
                // character and shortens the next delay by 80 ms, down to a floor of 50, so the
                // gaps run 240, 160, 80, 50, 50 and so on.
                repeatDelay = 240;
                repeatHandler.sendEmptyMessage(MSG_REPEAT_DELETE);
                return false;
            }
        });
        btn.setContentDescription("삭제 버튼");

        btn.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
                if (event.getEventType() == AccessibilityEvent.TYPE_VIEW_CLICKED) {
                    String maxLen = Integer.toString(LanteNiaConst.MAX_LENGTH);
                    KeyPadEngine keyPadEngine = mLanteNiaCore;
                    if (keyPadEngine != null) {
                        int curLen = keyPadEngine.getInputLength();
                        String label;
                        if (curLen < 1) {
                            label = "입력값이 없습니다.";
                        } else {
                            label = maxLen + "자리 중 " + curLen + "자리 남음";
                        }
                        LanteNiaAccessibilityUtil.speak(mContext, "삭제버튼 입력. " + label);
                    }
                }
            }
        });
    }

    /**
     * Delete 버튼 길게 클릭시 입력값 삭제를 반복적으로 실행
     */
    public class RepeatHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_REPEAT_DELETE) {
                // Repeating stops once the input is empty, because no further message is queued.
                // Otherwise only removeMessages in doDelete or on ACTION_UP stops it.
                if (mLanteNiaCore != null && mLanteNiaCore.getInputLength() > 0) {
                    deleteLastInput();
                    sendEmptyMessageDelayed(MSG_REPEAT_DELETE, repeatDelay);
                    repeatDelay -= 80;

                    if (repeatDelay < 50) {
                        repeatDelay = 50;
                    }
                }
            }
        }
    }

    public void showPopupWindow(Context context, View container, int drawable, int popupType) {
        // The popup layout must contain views named ll_lantenia_popupKey and iv_lantenia_popupKey,
        // because they are looked up by resource name.
        LinearLayout ll = (LinearLayout) mPopupView.findViewById(LanteNiaClientUtil.getResouceId(context, "ll_lantenia_popupKey"));
        ll.setBackgroundResource(LanteNiaClientUtil.getResouceDrawableId(context, popupType == popupLeftType ? "lantenia_popup_left" : popupType == popupRightType ? "lantenia_popup_right" : "lantenia_popup"));

        ImageView iv = (ImageView) mPopupView.findViewById(LanteNiaClientUtil.getResouceId(context, "iv_lantenia_popupKey"));

        iv.setImageResource(drawable);

        LinearLayout.LayoutParams params = null;

        // Left and right types keep the image 25 px from the outer edge. Every type keeps 25 px at
        // the bottom.
        if (popupType == popupLeftType) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 25, 25);
        } else if (popupType == popupRightType) {
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(25, 0, 0, 25);
        } else { 
            params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(0, 0, 0, 25);
        }
        
        iv.setLayoutParams(params);

        Rect loc = new Rect();
        container.getGlobalVisibleRect(loc);

        // Worked example: a key at left 300, top 800, 120 wide and 100 high gives a 180 by 200
        // popup at x 270, y 700. That centres it horizontally on the key with 30 px overhang on
        // each side and raises it one key height.
        int x = loc.left - (loc.width() / 4); // 패딩 설정
        int y = loc.top - (loc.height());

        mPopupWindow.setWidth(loc.width() + (loc.width() / 2));
        mPopupWindow.setHeight(loc.height() * 2);

        mPopupWindow.showAtLocation(container, 0, x, y);
    }

    public byte[] encDataForLordara() throws DSKeyPadException {
        byte[] data = null;
        try {
            data = mLanteNiaCore.decodeAll();
            // The decoded plaintext is released once encrypted, and the encrypted bytes go to the
            // caller.
            byte[] encData = LanteNiaLordaraEncryptor.getInstance().enc(data);

            DSUtil.release(data);
            return encData;
        } catch (Exception e) {
            // Any failure, including one from the encryptor, is rethrown as DSKeyPadException
            // carrying the original message.
            throw new DSKeyPadException(e.getMessage());
        }
    }

    /**
     * Returns the decoded input itself. The methods around it release their decoded copy with
     * DSUtil.release after use.
     */
    public byte[] decodeAll() throws DSKeyPadException {
        return mLanteNiaCore.decodeAll();
    }

    /**
     * Deprecated alias that forwards to encHexDataForLordara unchanged.
     */
    @Deprecated
    public String encHexDataForInitect() throws DSKeyPadException{
        return encHexDataForLordara();
    }

    public String encHexDataForLordara() throws DSKeyPadException {
        byte[] data = null;
        try {
            data = mLanteNiaCore.decodeAll();
            byte[] encData = LanteNiaLordaraEncryptor.getInstance().enc(data);
            // Both the plaintext and the encrypted bytes are released, since only the hex string
            // leaves this method.
            String encHexData = DSHexUtil.byteArrToHexString(encData, false);

            DSUtil.release(data);
            DSUtil.release(encData);

            return encHexData;
        } catch (Exception e) {
            throw new DSKeyPadException(e.getMessage());
        }
    }

    public byte[] decDataForLordara(byte[] encData) throws DSKeyPadException {
        try {
            byte[] data = LanteNiaLordaraEncryptor.getInstance().dec(encData);
            return data;
        } catch (Exception e) {
            throw new DSKeyPadException(e.getMessage());
        }
    }

    public byte[] getLordaraPublicKey() {
        return LanteNiaLordaraEncryptor.getInstance().getLordaraPublicKey();
    }
}
