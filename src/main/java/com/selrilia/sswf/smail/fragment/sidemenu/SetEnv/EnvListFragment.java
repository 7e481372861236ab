/*
 * Builds the settings menu screen: a list of five cells whose clicks each push a sub-screen onto
 * the host TotalMainActivity through its addFragment. The server version, update flag and
 * easy-password flag are stored by init, which both the three-argument constructor and outside
 * callers use, and must be set before onCreateView. They decide the cell labels and what the
 * version and password screens receive. onAttach stores the host activity, which onCreateView and
 * onClick need, so both rely on attachment happening first. The remaining lifecycle overrides only
 * log and defer to the base class.
 */
package com.selrilia.sswf.smail.fragment.sidemenu.SetEnv;

import android.app.Activity;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.package_.c;
import com.selrilia.smartcaremgr.R;
import com.selrilia.sswf.smail.Util.Topbar;
import com.selrilia.sswf.smail.Util.UtilUI;
import com.selrilia.sswf.smail.common.SmailBaseFragment;
import com.selrilia.sswf.smail.common.SmailBaseFragmentActivity;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetBg.SetBackgroundFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetEasyPw.ResetEasyPwFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetEasyPw.SetEasyPwFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetLogin.SetLoginFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.SetPrivSmail.PreviewSmailFragment;
import com.selrilia.sswf.smail.fragment.sidemenu.SetEnv.Version.VersionInfoFragment;
import com.selrilia.sswf.smail.fragmentactivity.totalmain.TotalMainActivity;

/**
 *
 * 환경설정 화면
 *
 */
public class EnvListFragment  extends SmailBaseFragment implements View.OnClickListener  {
	/**
	 * Set in onAttach and cast to TotalMainActivity on every click, so the host must be that
	 * activity type for any cell to work.
	 */
	private FragmentActivity mParent_Activity 			 = null;
	private View             mView  = null;
	/**
	 * Never null once init has run, because null input is stored as an empty string; passed on
	 * unchanged to VersionInfoFragment.
	 */
	private String           mServerVersion   			 = null;
	private boolean          mUpdate   			         = false;
	private boolean			 mIsPinNumber				 = false; // <-- 간편비밀번호 초기설정 유무
	
 	/**
 	 * Leaves the version null and both flags false until init is called, so the password cell then
 	 * shows the "set" label and opens the setup screen.
 	 */
 	public EnvListFragment(){	}
	
	/**
	 *
	 * init
	 *
	 * @param serverVersion
	 * @param update
	 * @param isPinNumber
	 */
	public   void    init( String serverVersion , boolean update , boolean isPinNumber ){
		// Normalising null here means VersionInfoFragment always receives a string once init has
		// run.
		mServerVersion   = ( null == serverVersion ) ? "" : serverVersion;
		mUpdate 		 = update;
		mIsPinNumber	 = isPinNumber;
	}
	/**
	 *
	 * Constructor
	 *
	 * @param serverVersion
	 * @param update
	 * @param isPinNumber
	 */
	public   EnvListFragment( String serverVersion , boolean update , boolean isPinNumber ){
		// Delegating to init keeps the null handling identical whether values arrive through the
		// constructor or a later init call.
		init( serverVersion , update , isPinNumber );
	}
  	  
  	@Override
   	public   void   onCreate( Bundle savedInstanceState ){
   	 	log.debug( R.c("") );
   	 	super.onCreate( savedInstanceState );
   	}
 	
	@Override
    public void onStart() {
        log.debug( c.c("") );
    	super.onStart();
    }
	@Override
    public void onResume() {
		log.debug( c.c("") );
 	    super.onResume();
    }
	@Override
    public void onAttach(Activity activity) {
	    log.debug( c.c("") );
	    super.onAttach(activity);
	    // Throws ClassCastException if the host activity is not a FragmentActivity.
	    mParent_Activity = (FragmentActivity) activity;
	}
  	
	@Override
	public void onInflate(Activity activity, AttributeSet attrs, Bundle savedInstanceState) {
		log.debug( c.c("") );
		super.onInflate(activity, attrs, savedInstanceState);
	}
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		log.debug( R.c("") );
		super.onViewCreated(view, savedInstanceState);
	}
  	 
	@Override
	public   View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
		// While the host reports a pending permission check, no layout is built and mView keeps
		// its previous value, which is null on first creation.
		if(((SmailBaseFragmentActivity)getActivity()).getIsNeedRequestPermissionCheck()) return null;

		// Inflated with no parent; the returned view is attached by the fragment framework.
		mView  		= inflater.inflate(   R.layout.smail_env_list_fragment, null);
		
		// 빈 리스너로 터치를 소비하여 아래 화면으로 클릭이 전달되지 않게 함
		mView.setOnClickListener( 
				new View.OnClickListener() {
							
							@Override
							public void onClick(View view) {
								
							}
						});		
		// Uses the activity stored in onAttach, so the title bar depends on attachment having
		// happened first.
		new Topbar( mView ).setInitOneShotBoth( mParent_Activity , getString( R.string.title_environment ) );
		
		//버전정보
		UtilUI.setSimpleListCell( UtilUI.CELL_FIRST , 	mView, R.id.Setting_Set_Version , getString( R.string.title_version      ) , mUpdate ,    this );
		
		//간이암호변경 (등록된 간이비밀번호가 있으면 '변경' 문구 표시, 없으면 '설정' 문구 표시)
		if( mIsPinNumber ){
			UtilUI.setSimpleListCell( UtilUI.CELL_MIDDLE, 	mView, R.id.Setting_Set_ReLock  , getString( R.string.title_chnage_easy_passwd      ) ,         this );
		}else {
			UtilUI.setSimpleListCell( UtilUI.CELL_MIDDLE, 	mView, R.id.Setting_Set_ReLock  , getString( R.string.title_set_easy_passwd      ) ,         this );
		}

		//자동로그인 설정
		UtilUI.setSimpleListCell( UtilUI.CELL_MIDDLE, 	mView, R.id.Setting_Set_Login , getString( R.string.set_login_title      ) ,         this );
	  
		//미리보기 스마일
		UtilUI.setSimpleListCell( UtilUI.CELL_MIDDLE,	mView, R.id.Setting_Prev_Smail, getString( R.string.title_preview_smail ) ,         this );
		
		//배경설정
		UtilUI.setSimpleListCell( UtilUI.CELL_LAST, 	mView, R.id.Setting_BG              , getString( R.string.title_bg           ) ,         this );
		
		return mView;
	 }
	 
	@Override
    public void onDestroyView() {
        log.debug( c.c("") );
		super.onDestroyView();
	}
	
	 

	@Override
	public   void    onActivityCreated(Bundle savedInstanceState){
		log.debug( R.c("") );
		super.onActivityCreated(savedInstanceState);
	}
	
	/**
	 * save state..
	 */
	@Override
	public    void   onSaveInstanceState( Bundle outState){
		log.debug( R.c("") );
		super.onSaveInstanceState(outState);
	}

	@Override
	public    void   onDetach(){
		log.debug( R.c("") );
		super.onDetach();
	}
	
	
   @Override
    public void onPause() {
        log.debug( R.c("") );
        super.onPause();

     }
	
	@Override
	public	  void   onStop() {
		log.debug( c.c("") );
		super.onStop();
	}
	
	@Override
	public	  void   onDestroy() {
		log.debug( c.c("") );
		super.onDestroy();		
	}


	
	 @Override
	 public void onClick(View v) {

		 // Each id below was registered with this fragment as its listener in onCreateView; the
		 // root view has its own empty listener and never reaches here.
		 switch ( v.getId() ) {
		 case R.id.Setting_BG:
			((TotalMainActivity)mParent_Activity ).addFragment( new SetBackgroundFragment( ) ); 
			 break;
		 case R.id.Setting_Set_ReLock:
			 // With a password already registered the reset screen opens; otherwise the setup
			 // screen opens with true.
			 if (this.mIsPinNumber) {
				((TotalMainActivity)mParent_Activity ).addFragment( new ResetEasyPwFragment( ) );
			} else {
				((TotalMainActivity)mParent_Activity ).addFragment( new SetEasyPwFragment( true ) );
			}
			 break;
		 case R.id.Setting_Set_Version:
			 ((TotalMainActivity)mParent_Activity ).addFragment( new VersionInfoFragment ( mServerVersion , mUpdate ) );
			 break;
		 //환경설정 - 자동로그인 설정
		 case R.id.Setting_Set_Login:
			((TotalMainActivity)mParent_Activity ).addFragment( new SetLoginFragment ( false ) );
			break;
		//미리보기 스마일		
		 case R.id.Setting_Prev_Smail:
			 ((TotalMainActivity)mParent_Activity ).addFragment( new PreviewSmailFragment () );
			 
			 break;
			
		 // Any other id is ignored.
		 default:
			 ;
		 }         
	    }
	 
}
