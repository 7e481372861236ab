package com.telrenor.android.lantenia.lib;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrenor.android.lantenia.util.LanteNiaClientUtil;

/**
 * 보안키패드 일반 키 버튼 클래스
 * - TextView + ImageView 를 LinearLayout 에 구성하여 표현합니다.
 * - 버튼의 텍스트와 아이콘 등을 변경할 수 있습니다.
 */

public class LanteNiaButton extends LinearLayout {

    /**
     * 팝업 위치 - 왼쪽
     */
    public static final int POPUP_LEFT = 1;

    /**
     * 팝업 위치 - 중앙
     */
    public static final int POPUP_CENTER = 2;

    /**
     * 팝업 위치 - 오른쪽
     */
    public static final int POPUP_RIGHT = 3;

    /**
     * Layout weight given to initViews; the byte[] constructor always uses 1.
     */
    private int weight;
    /**
     * This four-byte zero array stays in place only for the weight constructor; the byte[]
     * constructor replaces it with the caller's array.
     */
    private byte[] data = new byte[4];
    private Context context;
    private int layoutID;
    public TextView textView;
    public LinearLayout backgroundLayout;
    public ImageView imageView;
    public int mPopupPosition = POPUP_CENTER;

    private int imageResID = 0;
    private int secondImageResID = 0;

    /**
     * Key button that carries data. Its weight is fixed at 1, so these keys share a row evenly.
     */
    public LanteNiaButton(Context context, byte[] data, int layoutID) {
        super(context);
        this.context = context;
        this.data = data;
        this.layoutID = layoutID;
        this.weight = 1;
        initViews(context, weight);
    }

    public LanteNiaButton(Context context, int weight, int layoutID) {
        super(context);
        this.context = context;
        this.layoutID = layoutID;
        this.weight = weight;
        initViews(context, weight);
    }

    /**
     * Inflates layoutID into this view and binds the child views by resource name. Every button
     * layout is expected to contain tv_lantenia_key_name, iv_lantenia_button and
     * ll_lantenia_button_bg.
     */
    private void initViews(Context context, int weight) {

        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(layoutID, this, true);

        // Width 0 plus a weight lets the parent LinearLayout split the row by weight. For example,
        // weights 1 and 2 give one third and two thirds of the width.
        LayoutParams params = new LayoutParams(0,
                LayoutParams.MATCH_PARENT, weight);

        setLayoutParams(params);

        textView = (TextView)findViewById(LanteNiaClientUtil.getResouceId(this.context, "tv_lantenia_key_name"));
        imageView = (ImageView) findViewById(LanteNiaClientUtil.getResouceId(this.context, "iv_lantenia_button"));
        backgroundLayout = (LinearLayout) findViewById(LanteNiaClientUtil.getResouceId(this.context, "ll_lantenia_button_bg"));

    }

    /**
     * 버튼 키 데이터를 반환합니다.
     *
     * @return 키 데이터
     */
    public byte[] getData() { return this.data; }
    /**
     * 버튼 아이콘의 리소스 Id 를 반환합니다.
     *
     * @return 아이콘 리소스 Id
     */
    public int getImageResID() { return this.imageResID; }

    /**
     * 버튼 아이콘의 ImageView View 를 반환합니다.
     *
     * @return 아이콘의 ImageView View
     */

    public ImageView getImageView() {
        return this.imageView;
    }

    /**
     * 버튼의 팝업 방향을 반환합니다.
     *
     * @return 버튼의 팝업 방향
     */
    public int getPopupDirection() { return this.mPopupPosition; }

    /**
     * 버튼에 표시되는 문자열을 반환합니다.
     *
     * @return 버튼 문자열
     */
    public String getText() {
        return this.textView.getText().toString();
    }

    /**
     * 버튼의 TextView View 를 반환합니다.
     *
     * @return 버튼의 TextView View
     */
    public TextView getTextView() { return this.textView; }

    /**
     * 키 버튼 클래스의 배경 이미지를 설정합니다.
     *
     * @param res the resource identifier of the drawable
     */
    public void setBackgroundImage( int res ) {
        this.backgroundLayout.setBackgroundResource(res);
    }

    /**
     * 버튼 기본/클릭시 아이콘을 설정합니다.
     * - 기본 아이콘과 클릭시 아이콘을 동일하게 설정합니다.
     *
     * @param res the resource identifier of the drawable
     */
    public void setImage( int res ) {
        this.imageResID = res;
        this.secondImageResID = res;
        this.imageView.setImageResource(res);
    }

    /**
     * 버튼 기본/클릭시 아이콘을 설정합니다.
     * - 기본 아이콘을 표시합니다.
     *
     * @param res the resource identifier of the drawable
     * @param second_res 클릭시 아이콘의 resource identifier
     */
    public void setImage(int res, int second_res) {
        this.imageResID = res;
        this.secondImageResID = second_res;
        this.imageView.setImageResource(res);
    }

    /**
     * 키 버튼의 레이아웃 파일 ID 를 설정합니다.
     *
     * @param layoutID 버튼의 레이아웃 파일 ID
     */
    public void setLayout(int layoutID) {
        // Inflates the new layout into this view and re-binds the three view fields, keeping the
        // stored weight.
        this.layoutID = layoutID;
        initViews(context, weight);
    }

    /**
     * 버튼의 팝업 방향을 설정합니다.
     *
     * @param direction 팝업 방향 (POPUP_LEFT, POPUP_CENTER, POPUP_RIGHT)
     */
    public void setPopupDirection(int direction) {
        // Any int is stored as given. Only POPUP_LEFT, POPUP_CENTER and POPUP_RIGHT are defined.
        this.mPopupPosition = direction;
    }

    /**
     * 버튼의 표시 문자열을 설정합니다.
     *
     * @param str 버튼 표시 문자열
     */
    public void setText(String str) { this.textView.setText(str); }

}
