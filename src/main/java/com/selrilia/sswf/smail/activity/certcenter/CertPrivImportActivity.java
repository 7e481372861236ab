package com.selrilia.sswf.smail.activity.certcenter;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.common.component.cert.SBCertPrivImportActivity;

/**
 * Import screen that runs the inherited setup, then shows the step-one instruction with one phrase
 * underlined and tinted blue.
 */
public class CertPrivImportActivity extends SBCertPrivImportActivity {
	
	/**
	 * Marks only the first occurrence of spanTxt. spanTxt must occur in text, because a missing
	 * phrase gives start -1 and an invalid span range. Example: text "Tap here now" with spanTxt
	 * "here" gives start 4 and spans from 4 to 8.
	 */
	public static void setTextSpanUnderLine(TextView tv, String text, String spanTxt) {
        int start = text.indexOf(spanTxt);
        Spannable spans = Spannable.Factory.getInstance().newSpannable(text);
        // The underline is inclusive at both ends, so text inserted at the span edges would also
        // be underlined. The colour span is exclusive and would not grow.
        spans.setSpan(new UnderlineSpan(), start, start+spanTxt.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        spans.setSpan(new ForegroundColorSpan(Color.rgb(71, 170, 240)),start, start+spanTxt.length(),  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        
        tv.setText(spans);
    }
        
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		TextView textView = (TextView)findViewById(R.id.SpanText);
        setTextSpanUnderLine(textView, getString(R.string.sswf_인증서_import_step1), getString(R.string.sswf_인증서_import_step1_span));
	}

}
