/*
 * Dialog that shows one notice from a DataSet (a JSONObject is wrapped into one) and replaces the
 * decor view's content with a custom layout. show() configures an optional checkbox-style button
 * from the first split segment of one field. Clicking that button stores the notice sequence, the
 * current formatted date and that segment in SharedPreferences, then closes. The constructor only
 * stores the data and makes the window background transparent; views are looked up in onCreate,
 * which Dialog runs during the first show.
 */
package com.selrilia.sswf.smail.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.viewpager.R;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.StringUtil;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 공지사항 팝업 다이얼로그.
 */
public class MainNoticeTermDialog extends Dialog implements View.OnClickListener
{

	/**
	 * 파일에 저장 KEY
	 */
	public static final String PREF_FILE_NAME = "";

	/** 닫은 공지사항 SEQ **/
	public static final String KEY_NOTICE_SEQ = "";
	/** 닫은 공지사항 Date **/
	public static final String KEY_NOTICE_DATE = "";
	/** 닫은 공지사항 체크박스 type **/
	public static final String KEY_NOTICE_TYPE = "";

	
	/** noticeInfo - 1건 Set **/
	private DataSet noticeInfo = null;
	private Context context = null;
	
	/** 팝업확인 버튼 **/
	private Button 팝업확인B = null;
	
	/** 팝업체크박스 **/
	private Button 체크박스CB = null;
	
	/** 팝업글 **/
	private TextView 팝업문구T = null;

	/**
	 * Created in onCreate with the shared Constants.LOG_LEVEL.
	 */
	private Logger log;
	
    @Override
    public void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);        
        log = new Logger(getClass(), Constants.LOG_LEVEL);
        
        View newLayout = getLayoutInflater().inflate(com.selrilia.smartcaremgr.R.layout.smail_customnoti, null);
    	// Clearing the decor view drops the default dialog frame, so the inflated layout fills the
    	// whole window.
    	ViewGroup parentViewGroup = (ViewGroup)getWindow().getDecorView();
    	parentViewGroup.removeAllViews();
    	parentViewGroup.addView(newLayout);
    	
    	this.findViewById(com.selrilia.smartcaremgr.R.id.sswf팝업확인B).setOnClickListener(this);
    	this.findViewById(com.selrilia.smartcaremgr.R.id.체크박스CB).setOnClickListener(this);

    	// The same views that received listeners above are kept in fields for show() to configure.
    	팝업확인B = (Button)this.findViewById(com.selrilia.smartcaremgr.R.id.sswf팝업확인B);
    	체크박스CB = (Button)this.findViewById(com.selrilia.smartcaremgr.R.id.체크박스CB);
    	팝업문구T = (TextView)this.findViewById(com.selrilia.smartcaremgr.R.id.팝업문구T);
    	
    }
    
    @Override
    public void show() 
    {
        // super.show() comes first because on the first show Dialog runs onCreate, which assigns
        // the view fields used below.
        super.show();
        
        // noticeInfo is dereferenced directly, so the dialog needs non-null notice data.
        String 체크사용유무 = noticeInfo.findString(com.google.firebase.auth.internal.R.c(""));
        String 팝업문구 = noticeInfo.findString(R.c(""));
        
        LinearLayout.LayoutParams initLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        
        initLayoutParams.leftMargin = 0;
        
    	// Only element 0 of the split decides the checkbox; splitting an empty string still yields
    	// one empty element, so index 0 always exists.
    	String[] 팝업체크내용배열 = 체크사용유무.split(com.google.firebase.auth.internal.R.c(""));
    	
    	// An empty first segment hides the checkbox and gives the confirm button wrap-content size
    	// with zero left margin.
    	if("".equals(팝업체크내용배열[0]))
        {
        	체크박스CB.setVisibility(View.GONE);
        	팝업확인B.setLayoutParams(initLayoutParams);
        }
        else
        {
        	if("".equals(팝업체크내용배열[0])) {
        		체크박스CB.setVisibility(View.VISIBLE);
        		체크박스CB.setText(com.selrilia.smartcaremgr.R.string.notice_type_01);
        	}
        	else if("".equals(팝업체크내용배열[0])) {
				체크박스CB.setVisibility(View.VISIBLE);
        		체크박스CB.setText(com.selrilia.smartcaremgr.R.string.notice_type_02);
        	}
        	else
        	{
				체크박스CB.setVisibility(View.GONE);
	        	팝업확인B.setLayoutParams(initLayoutParams);
        	}
        }

		// 팝업문구
        if(!StringUtil.isEmptyString(팝업문구))
        	팝업문구T.setText(팝업문구);
        else
        	팝업문구T.setText("");
        
    }
    
    /**
     * constructor.
     * 
     * @param context
     */
    public MainNoticeTermDialog(Context context, org.json.JSONObject noticeInfo)
    {
	    // The JSON is wrapped in a DataSet and delegated to the main constructor.
	    this(context, new DataSet(noticeInfo));
    }

    public MainNoticeTermDialog(Context context, DataSet noticeInfo)
    {
	    super(context);
	    this.context = context;
	    this.noticeInfo = noticeInfo;
	
	    // The window already exists after construction, so its background can be made transparent
	    // here, before onCreate.
	    init(context);
    }

	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
		// The confirm button closes without saving anything.
		case com.selrilia.smartcaremgr.R.id.sswf팝업확인B:
			cancel();
			break;
		case com.selrilia.smartcaremgr.R.id.체크박스CB:
			saveCloseProcess();
			break;

		default:;
		}
	}
	
	/**
	 * 닫은 공지사항 정보를 저장하고 닫기
	 */
	private void saveCloseProcess()
	{
		// Fields are read here with getString, while show() uses findString; the date pattern
		// comes from R.c.
		SharedPreferences prefs = getContext().getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();

		String noticeSeq = noticeInfo.getString( R.c(""));
		SimpleDateFormat dateFormat = new SimpleDateFormat( com.google.firebase.auth.internal.R.c(""));
		Date cal = Calendar.getInstance().getTime();
		String currentDate = dateFormat.format(cal);

		String[] 팝업체크내용배열 = noticeInfo.getString(R.c("")).split(com.google.firebase.auth.internal.R.c(""));
		
		editor.putString(KEY_NOTICE_SEQ, noticeSeq);
		editor.putString(KEY_NOTICE_DATE, currentDate);
		editor.putString(KEY_NOTICE_TYPE, 팝업체크내용배열[0]);
		// commit writes synchronously, so the record is stored before the dialog is cancelled.
		editor.commit();
		
		cancel();
	}
	
	@Override
	public void onBackPressed()
	{
		// The back key closes the dialog the same way as the confirm button and saves nothing.
		cancel();
	}
	
	
	private void init(Context context)
    {
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
	
}
