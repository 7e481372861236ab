package com.solvovio.pelib.ui;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.solvovio.pelib.R;
import com.solvovio.pelib.common.PeLibPreferenceStore;

/**
 * Base of the library's popups: a card with a logo that the user taps and a description text.
 */
public class BasePopupDialog extends Dialog {

    public BasePopupDialog(Activity activity) {
        super(activity);
    }

    /**
     * Keeps the popup out of screenshots and screen sharing when the host turned content protection on.
     */
    protected void applySecureFlag() {
        if (PeLibPreferenceStore.getInstance(getContext()).isProtectContentEnabled()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    protected void applyCardStyle(LinearLayout layout) {
        CardView card = layout.findViewById(R.id.dialog_card_layout);
        if (card != null) {
            float density = getContext().getResources().getDisplayMetrics().density;
            card.setRadius(16 * density);
            card.setCardElevation(4 * density);
        }
    }

    protected void setupLogo(LinearLayout layout, View.OnClickListener listener) {
        View logo = layout.findViewById(R.id.logo_layout);
        if (logo != null) {
            logo.setOnClickListener(listener);
        }
    }

    protected void setDescription(LinearLayout layout, String message) {
        TextView description = layout.findViewById(R.id.desc_text);
        if (description != null) {
            description.setText(message);
        }
    }
}
