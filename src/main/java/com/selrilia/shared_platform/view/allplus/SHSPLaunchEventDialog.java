/*
 * A full-screen translucent launch-event dialog with a close button and a confirm button, shown in
 * one of two text variants. setType and setListener are read only while onCreateView builds the
 * view, so both must be called before the dialog is shown.
 */
package com.selrilia.shared_platform.view.allplus;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;

public class SHSPLaunchEventDialog extends DialogFragment {

    public enum TYPE { POINT_10, POINT_MAX }
    private TYPE _type;

    private View.OnClickListener _listener;

    /**
     * DialogFragment requires a public no-argument constructor so the framework can recreate it.
     */
    public SHSPLaunchEventDialog() {}

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // STYLE_NORMAL combined with a translucent no-title theme lets the layout fill the screen
        // over the content behind it.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shsp_one_dialog_launch_event, container, false);

        view.findViewById(R.id.shsp_one_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // When a listener is set, confirm dismisses the dialog first and then forwards the click.
        // Without a listener, confirm only dismisses.
        if (_listener != null) {
            view.findViewById(R.id.shsp_one_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    _listener.onClick(v);
                }
            });
        } else {
            view.findViewById(R.id.shsp_one_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }

        SHSPTextView text01 = view.findViewById(R.id.shsp_one_text01);
        SHSPTextView text02 = view.findViewById(R.id.shsp_one_text02);
        SHSPTextView text03 = view.findViewById(R.id.shsp_one_text03);

        // The first and third texts are recolored every time the view is built, whichever variant
        // is chosen.
        text01.setTextColor(getResources().getColor(R.color.shsp_one_text_normal));
        text03.setTextColor(getResources().getColor(R.color.shsp_one_text_normal));

        // Only POINT_MAX selects the short variant, which drops the middle line. Both POINT_10 and
        // a null _type fall into the three-line variant.
        if (TYPE.POINT_MAX == _type) {
            text01.setText(R.string.shsp_one_dialog_launch_text04);
            text02.setVisibility(View.GONE);
            text03.setText(R.string.shsp_one_dialog_launch_text05);
        } else {
            // The middle line is made visible explicitly in this variant.
            text02.setVisibility(View.VISIBLE);
            text01.setText(R.string.shsp_one_dialog_launch_text01);
            text02.setText(R.string.shsp_one_dialog_launch_text02);
            text03.setText(R.string.shsp_one_dialog_launch_text03);
        }

        return view;
    }

    public void setListener(View.OnClickListener listener) {
        _listener = listener;
    }

    public void setType(TYPE type) {
        _type = type;
    }

}
