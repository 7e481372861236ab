/*
 * Inflates a layout holding one SHSPTextView as this layout's only child. setText maps a group
 * code to a short Korean label for that view. Selection swaps the label's background drawable and
 * text style. Every constructor inflates the same layout, so mTextView is set once construction
 * finishes.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.selrilia.shared_platform.R;

public class SHSPViewButton extends LinearLayout {

    /**
     * Assigned before the switch, so it holds the last non-null code even when no label matched
     * it.
     */
    String mTarget;
    SHSPTextView mTextView;

    public SHSPViewButton(Context context) {
        super(context);
        initView();
    }

    public SHSPViewButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SHSPViewButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    private void initView() {
        // Inflated unattached so v is the inflated root itself, then added as the only child.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.shsp_layout_new_view_btn_login, this, false);
        mTextView = v.findViewById(R.id.shsp_view_btn_text);
        addView(v);
    }

    public void setText(String target) {

        // A null code leaves both the label and mTarget unchanged.
        if(target == null)
            return;

        mTarget = target;
        String type;
        switch (target) {
            case "INVESTMENT":
                type = "금투";
                break;
            case "INSURANCE":
                type = "보험";
                break;
            case "BANK":
                type = "은행";
                break;
            case "CARD":
                type = "카드";
                break;
            default:
                new IllegalArgumentException("지원하지 않는 그룹사입니다.");
                return;
        }
        mTextView.setText(type);
    }


    @Override
    public void setSelected(boolean selected) {
        // True selects the selected background and bold style; false restores the plain pair. The
        // text appearance is given as a style resource id.
        if(selected) {
            mTextView.setBackgroundResource(R.drawable.shsp_btn_main_view_selected);
        } else {
            mTextView.setBackgroundResource(R.drawable.shsp_btn_main_view);
        }
        int style = selected ? R.style.SHSPStyleTextMainViewSelect39Bold : R.style.SHSPStyleTextMainView39Bold;
        mTextView.setTextAppearance(style);
    }
}
