/*
 * A cancelable dialog that slides in at the bottom of the screen and hosts a biometric prompt
 * layout. The constructor resolves a theme, sizes the window to full width, inflates the content
 * and keeps references to its subtitle, description, status text, button and fingerprint icon.
 * Callers fill in or update those views through the getters; the dialog itself sets no text.
 */
package biometric;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.telrenor.android.sauth.bio.FingerprintIconView;
import com.telrenor.sauth.client.R;

import java.util.Objects;

public class BiometricPromptDialog extends Dialog {
    private final Button button;
    private final TextView statusView;
    private final TextView descriptionView;
    private final TextView subtitleView;
    private final FingerprintIconView fingerprintIcon;

    public BiometricPromptDialog(Context context) {
        // The theme must be known before the Dialog is built, hence the static lookup inside the
        // super call.
        super(context, getDialogTheme(context));
        setCancelable(true);
        setCanceledOnTouchOutside(true);

        // Fails fast with NullPointerException if the dialog has no window.
        Window window = Objects.requireNonNull(getWindow());
        // Full width with content height, anchored at the bottom, so the dialog sits as a sheet
        // along the screen's lower edge.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.BOTTOM);

        // The view is inflated without a parent, so its size comes from the layout params passed
        // to addContentView below.
        View parentView = LayoutInflater.from(getContext()).inflate(R.layout.biometric_prompt_dialog_content, null);
        subtitleView = parentView.findViewById(R.id.subtitle);
        descriptionView = parentView.findViewById(R.id.description);
        statusView = parentView.findViewById(R.id.status);
        // The layout must use the framework id button1 for its button.
        button = parentView.findViewById(android.R.id.button1);
        fingerprintIcon = parentView.findViewById(R.id.fingerprint_icon);

        addContentView(parentView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Uses the biometricPromptDialogTheme attribute from the context's theme and falls back to
     * Theme_BiometricPromptDialog when it is unset. The TypedArray is recycled before returning.
     */
    private static int getDialogTheme(Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(new int[]{R.attr.biometricPromptDialogTheme});
        int resId = typedArray.getResourceId(0, R.style.Theme_BiometricPromptDialog);
        typedArray.recycle();

        return resId;
    }

    public TextView getDescriptionView() {
        return descriptionView;
    }

    public FingerprintIconView getFingerprintIconView() {
        return fingerprintIcon;
    }

    public Button getButton() {
        return button;
    }

    public TextView getStatusView() {
        return statusView;
    }

    public TextView getSubtitleView() {
        return subtitleView;
    }
}
