/*
 * Full-screen notice that lists five permission rows (phone, storage, camera, contact, calendar)
 * and closes on its check button or the top bar's left button. onCreate turns off the window
 * title, sets the layout, builds the top bar and then calls viewPermission to fill the list. An
 * instance restored from saved state finishes at once. The back key does nothing, which leaves the
 * two buttons to close it.
 */
package com.selrilia.sswf.smail.activity.permission;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UIBitmap;

/**
 * 
 *  권한 관련 NotiSalimi Activity
 */
public class PermissionNotiSalimiActivity extends BaseActivity implements View.OnClickListener{
	/**
	 * Built in onCreate. Its left click finishes the screen.
	 */
	private Topbar mTopbar;

	public Logger log;

	
	
	/**
	 * View 요소 세팅
	 */
	private void viewPermission() {

		
		// Rows are inflated with no parent, so the row layout's root width and height are dropped
		// and addView applies default params.
		LayoutInflater inflater = getLayoutInflater();		
		LinearLayout linearLayout = (LinearLayout) this.findViewById(R.id.permission_require_list);
		
		TextView title = (TextView) this.findViewById(R.id.permission_top_title);
		TextView content = (TextView) this.findViewById(R.id.permission_req_warn_ment);	
		title.setText(R.string.auth_popup_title_lower);
		content.setText(R.string.auth_popup_ment_require_lower);
		
		// One row per index. For example, i=2 gets the camera icon, title and explanation. A sixth
		// permission needs both a higher bound and a new branch, or the extra row keeps its layout
		// defaults.
		for(int i=0; i<5; i++){
			LinearLayout itemLayout = (LinearLayout)inflater.inflate(R.layout.permission_checke_in_auth, null);	
			ImageView icon = (ImageView)itemLayout.findViewById(R.id.permission_in_icon);
			TextView t1 = (TextView)itemLayout.findViewById(R.id.permission_in_title);
			TextView t2 = (TextView)itemLayout.findViewById(R.id.permission_in_require);
			TextView t3 = (TextView)itemLayout.findViewById(R.id.permission_in_explain);
				if(i==0){
					icon.setImageResource(R.drawable.com_ic_tel);
					t1.setText(R.string.auth_element_title_phone);
					// The require label is hidden on every row.
					t2.setVisibility(View.GONE);
					t3.setText(R.string.auth_explain_phone);
				}
				else if(i==1){
					icon.setImageResource(R.drawable.com_ic_space);
					t1.setText(R.string.auth_element_title_storage);
					t2.setVisibility(View.GONE);
					t3.setText(R.string.auth_explain_storage);
				}
				else if(i==2){
					icon.setImageResource(R.drawable.com_ic_cam);
					t1.setText(R.string.auth_element_title_camera);
					t2.setVisibility(View.GONE);
					t3.setText(R.string.auth_explain_camera);
				}
				else if(i==3){
					icon.setImageResource(R.drawable.com_ic_img);
					t1.setText(R.string.auth_element_title_contact);
					t2.setVisibility(View.GONE);
					t3.setText(R.string.auth_explain_contact);
				}
				else if(i==4){
					icon.setImageResource(R.drawable.com_ic_cal);
					t1.setText(R.string.auth_element_title_calendar);
					t2.setVisibility(View.GONE);
					t3.setText(R.string.auth_explain_calendar);
				}
				
			linearLayout.addView(itemLayout);	
			
		}
		
		// Hiding the option text, divider and bottom area leaves only the title, the warning text,
		// the rows and the check button.
		View optionMent = this.findViewById(R.id.permission_option_m);
		optionMent.setVisibility(View.GONE);
		View line = this.findViewById(R.id.permission_line);
		line.setVisibility(View.GONE);
		
		View bottorm = this.findViewById(R.id.permission_noti_bottorm);
		bottorm.setVisibility(View.GONE);
	
		View checkBtn = this.findViewById(R.id.permission_checkBtn);
		checkBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();//Autoclose
				
			}
		});
		
		

	}
	



	/**
	 * 뒤로가기 막기
	 */
	@Override
    public void onBackPressed() {
		
    }


	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		//윈도우 기본 anroid title bar visible X 처리
		log = new Logger(this.getClass(), Constants.LOG_LEVEL);
		// Android requires requestWindowFeature before any content is set, so it must stay ahead
		// of setContentView. Here it also precedes super.onCreate.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.permission_checke_activity);

		// 저장된 상태에서 다시 생성되면 바로 종료
		if(savedInstanceState != null){
			// Returning here skips the top bar and list setup, so a restored instance closes
			// without filling its rows.
			finish();
			return;
		}		
		
		// The left button closes the screen and the right button does nothing.
		this.mTopbar = new Topbar(PermissionNotiSalimiActivity.this);
		mTopbar.setInitOneShotLeft(PermissionNotiSalimiActivity.this,
    			UIBitmap.decodeString(""),
    			new Topbar.OnTopClickListener() {
			@Override
			public void onLeftClick() {
					finish();
			}
			@Override
			public void onRightClick() {
			}
		});
		mTopbar.setLeftAction(false);
			
		// view layout 생성 및 각 component 기능 설정
		this.viewPermission();
		

	}
	
	
	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
