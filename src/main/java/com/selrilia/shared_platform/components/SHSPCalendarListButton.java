/*
 * Builds a row that inflates a fixed layout as its child and shows a title taken from the
 * list_text styled attribute, or an empty string when created from code. Every constructor funnels
 * into initView, which also gives the view zero height with weight 1.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.core.component.SHSPLog;

public class SHSPCalendarListButton extends LinearLayout {

    public SHSPCalendarListButton(Context context) {
        // Created without attributes, so initView receives null and takes the empty-title path.
        super(context); {
            initView(null);
        }
    }
    public SHSPCalendarListButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArrayTitle = getContext().obtainStyledAttributes(attrs,R.styleable.SHSPCalendarListButton);
        initView(typedArrayTitle);
    }

    public SHSPCalendarListButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArrayTitle = getContext().obtainStyledAttributes(attrs,R.styleable.SHSPCalendarListButton);
        initView(typedArrayTitle);
    }

    private void initView(TypedArray typedArray) {
        String textTitle = typedArray != null
                ? typedArray.getString(R.styleable.SHSPCalendarListButton_list_text)
                : "";

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        LinearLayout _layout = (LinearLayout) layoutInflater.inflate(R.layout.shsp_layout_new_calendar_no_data, this, false);

        // Zero height with weight 1 lets a vertical LinearLayout parent split its height among
        // such rows.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f);
        setLayoutParams(layoutParams);
        addView(_layout);
        SHSPLog.e("haha", "getContext" + getContext());
        // findViewById searches this view's children, so the lookup only succeeds after the
        // addView above.
        TextView _textTitle = findViewById(R.id.shsp_calendar_no_data_text);
        _textTitle.setText(textTitle);

    }
}
