/*
 * Builds a card-styled popup that shows one message and closes from its logo. All setup happens in
 * onCreate: the title is removed, the window is made transparent, the layout is inflated and
 * styled, the logo handler and message are set, and then the content is attached before the base
 * class onCreate runs. The optional PreDismisListener is called after dismissal.
 */
package com.solvovio.pelib.ui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.LinearLayout;

import com.solvovio.pelib.R;
import com.solvovio.pelib.callback.PreDismisListener;
import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;

/**
 * 메시지를 보여주는 안내 팝업. BasePopupDialog를 상속.
 */
public class InfoAlertDialog extends BasePopupDialog {

    private Activity activity;
    private PeLibPreferenceStore settings;
    private String message;

    private PreDismisListener dismissListener;

    public InfoAlertDialog(Activity activity, String message, PreDismisListener listener) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.settings = PeLibPreferenceStore.getInstance(activity);
        this.dismissListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 타이틀 제거
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Runs after the title feature is requested, since window features must be requested
        // before any content view is set.
        applySecureFlag();
        // A transparent window background leaves only the styled card of the layout visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // 레이아웃을 불러들입니다.
        LinearLayout layout = (LinearLayout) this.getLayoutInflater()
                .inflate(R.layout.info_alert_dialog, null, true);

        applyCardStyle(layout);

        // Dismisses first, then calls the listener if one was given. Exceptions are only logged,
        // so a failing callback does not propagate out of the click.
        setupLogo(layout, v-> {
            try {
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onPreDismiss();
                }
            } catch (Exception e) {
                MyLog.e(e);
            }
        });

        // 설명글에 메시지를 입력합니다.
        setDescription(layout, message);


        this.setContentView(layout);

        this.setCanceledOnTouchOutside(false);

        // The base onCreate runs after the content view is set and receives null instead of the
        // saved state.
        super.onCreate(null);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, with height fitting the
        // message.
        this.getWindow().setLayout(-1, -2);

    }
}
