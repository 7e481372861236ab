/*
 * Shows a toast built from a custom layout, whose text view gets the message plus the background
 * colour, text colour and duration set beforehand. Colours are kept as strings and parsed with
 * Color.parseColor only inside showToast, so a malformed colour fails there rather than in its
 * setter.
 */
package com.selrilia.shared_platform.components;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.selrilia.shared_platform.R;

public class SHSPToast extends Toast {

    private Context mContext;

    // bg - default:
    private String mBgColor = "#AA000000";
    // txt - default:
    private String mTxtColor = "#FFFFFFFF";
    // time - default:
    private String mShowTime = "S";

    public SHSPToast(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Null or empty values are ignored, keeping the previous or default value.
     */
    public void setBgColor(String bgColor) {
        if (!TextUtils.isEmpty(bgColor))
            mBgColor = bgColor;
    }

    public void setTxtColor(String txtColor) {
        if (!TextUtils.isEmpty(txtColor))
            mTxtColor = txtColor;
    }

    /**
     * Only "L" gives a long toast; "S" or any other stored value shows a short one.
     */
    public void setShowTime(String showTime) {
        if(!TextUtils.isEmpty(showTime))
            mShowTime = showTime;
    }

    public void showToast(String msg) {
        // Null or empty messages show nothing. Each call inflates a fresh layout and replaces the
        // toast's view before showing it.
        if(TextUtils.isEmpty(msg))
            return;


        // inflate layout
        LayoutInflater li = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = li.inflate(R.layout.shsp_layout_toast, null, false);

        TextView textview = v.findViewById(R.id.shsp_toast_text);
        textview.setText(msg);
        textview.setBackgroundColor(Color.parseColor(mBgColor));
        textview.setTextColor(Color.parseColor(mTxtColor));

        setView(v);

        // setDuration
        if ("S".equals(mShowTime)) {
            setDuration(Toast.LENGTH_SHORT);
        } else if ("L".equals(mShowTime)) {
            setDuration(Toast.LENGTH_LONG);
        } else {
            setDuration(Toast.LENGTH_SHORT);
        }

        // show
        show();

    }

}
