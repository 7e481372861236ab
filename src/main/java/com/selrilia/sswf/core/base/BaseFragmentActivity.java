package com.selrilia.sswf.core.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import androidx.fragment.app.FragmentActivity;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.telsarix.enginesdk.rc.RootCheckInfo;
import com.selrilia.sswf.common.AppCustomContext;
import com.selrilia.sswf.common.AppCustomContextHelper;
import com.selrilia.sswf.common.component.cert.usim.USIMCertLoader;
import com.selrilia.sswf.common.component.cert.usim.USIMCertManager;
import com.selrilia.sswf.common.component.login.TransparentActivity;
import com.selrilia.sswf.common.component.push.PushCallBackListener;
import com.selrilia.sswf.common.component.push.PushEvent;
import com.selrilia.sswf.common.component.rooting.RootingCheckListener;
import com.selrilia.sswf.common.dataservice.SBBizLoginDataService;
import com.selrilia.sswf.common.dataservice.SBLoginDataService;
import com.selrilia.sswf.common.view.NFilterListener;
import com.selrilia.sswf.common.view.SBSecureEditText;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.data.DataSet;
import com.selrilia.sswf.core.data.binder.DataBinder;
import com.selrilia.sswf.core.data.binder.DataBinderListener;
import com.selrilia.sswf.core.data.binder.view.SWListView;
import com.selrilia.sswf.core.data.binder.view.xlist.XListView;
import com.selrilia.sswf.core.dataservice.DataServiceListener;
import com.selrilia.sswf.core.net.RequestEvent;
import com.selrilia.sswf.core.plugin.BasePlugIn;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.ImageCacheUtil;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.core.util.ViewFinder;
import com.selrilia.sswf.core.util.os.FindDebugger;
import com.selrilia.sswf.module.sso.SSOLinker;
import com.selrilia.sswf.module.v3.V3Launcher;

import java.io.File;
import java.util.ArrayList;
import org.json.JSONObject;

/**
 * Base for fragment screens. It wraps content in a common layout, runs security checks on every
 * resume, redirects to a permission screen when required permissions are missing, and shares data
 * through BaseApplication.
 */
public class BaseFragmentActivity extends FragmentActivity implements BaseActivityInterface, DataServiceListener, AdapterView.OnItemClickListener, View.OnClickListener, XListView.SWListViewListener, PushCallBackListener {

  protected Logger log = new Logger(getClass(), Constants.LOG_LEVEL);
  protected AlertUtil alert = new AlertUtil(this);
  protected Dialog progDialog;        //로딩바
  
  protected boolean isResume = true;  //resume시 보안 모듈 처리를 위한 플래그
  private ArrayList<BasePlugIn> plugInList = null; //plugin 리스트
  public static boolean isScreenCaptureEnable = false; //screen capture 가능 여부 
  
  //권한 체크 대상 퍼미션 리스트
  protected ArrayList<String> usesPermissions = null;
  protected ArrayList<String> usesPermissions_option = null;
  /**
   * This is set through setCheckUsesPermission; false means this screen never checks permissions.
   */
  protected boolean ischekPermissionInActivity = false;
  protected boolean isCheckPermissionInOncreate = false;
  protected boolean isNeedRequestPermissionCheck = true;
  /**
   * This is set by onRestart and cleared once a resume passes the permission check, so returning
   * from another screen checks permissions again.
   */
  protected boolean isReStart = false;
  protected String retrunActivityName;
  protected String retrunPackageName;
  
  /**
   * 보안 체크를 1회 제외하기 위한 플래그
   * true로 셋팅하면 다음 resume 처리에서 보안 체크를 건너뛰고 다시 false로 초기화된다.
   */
  protected boolean ignoreSecureCheckOnce = false;
  
  // 비밀번호 암호화 용도
  private NFilterListener nFilterListener = null;
  
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    
    // True means this screen has already been finished and another one started (the permission or
    // intro screen). The init is then skipped, and with it FLAG_SECURE and the current-activity
    // registration.
    isNeedRequestPermissionCheck = checkUsesPermission();
    
    if( isNeedRequestPermissionCheck == false ) {
        onCreate_init();
    }
  }
  
  private void onCreate_init() {
      isDestroy = false;
      if (log != null) {
        log.debug("========================== [onCreate] ==========================");
        log.debug(" >>> 화면표출 액티비티 : " + this.getClass().getName());
        log.debug("================================================================");
      }

      if (getApplication() instanceof BaseApplication) {
        BaseApplication bapp = (BaseApplication) this.getApplication();
        bapp.setCurrentActivity(this);
        plugInList = bapp.getPlugInList();
      }
      
      if (USIMCertManager.isUseUSIMcert) {
        USIMCertLoader.getInstance().Load(getApplication().getApplicationContext(), this);
      }

      // isScreenCaptureEnable is static, so it applies to every screen created after it is set.
      // FLAG_SECURE blocks screenshots and recent-apps previews.
      if (!isScreenCaptureEnable) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
      }
  }
  private boolean isDestroy = false;
  private Handler handler = null;
  /**
   * Shows the lock layout and hides it after ms milliseconds; zero or less means 500. A repeat
   * call cancels the pending hide, so the layout stays up ms after the last call. It does nothing
   * when no lockScreenLayout id exists or the screen is destroyed. The Handler is created on the
   * first call and posts to that thread's looper.
   */
  public void showLockScreen(int ms) {
    View view =getLockScreen();
    if (view!=null && !isDestroy) {
      if (handler==null) handler = new Handler();
      handler.removeCallbacks(mLockRunnable);
      view.setVisibility(View.VISIBLE);
      if (ms<=0) ms = 500;
      handler.postDelayed(mLockRunnable, ms);
    }
  }
  private Runnable mLockRunnable = new Runnable() {
    @Override
    public void run() {
      // This is checked again because the hide can fire after onDestroy.
      if (!isDestroy) {
        View view =getLockScreen();
        if (view!=null) {
          view.setVisibility(View.GONE);
        }
      }
    }
  };
  private View getLockScreen() {
    View view =null;
    int lockScreenLayout = ResourceUtil.getResID(getContext(), "id", "lockScreenLayout");
    // getResID gives zero or less when the id is not defined.
    if (lockScreenLayout<=0) return null;
    view =findViewById(lockScreenLayout);
    return view;
  }  
  @Override
  public void setContentView(int layoutResID) {
    // The layout is inflated without a parent, so the root's XML layout params are dropped; the
    // wrapper below forces full height instead.
    View view = this.getLayoutInflater().inflate(layoutResID, null);
    this.setContentView(view);
  }
  
  /**
   * params is ignored; the view is wrapped the same way as in the single-argument form.
   */
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params) {
    this.setContentView(view);
  }
  
  /**
   * Every screen is placed inside sswf_default_layout, in the container with id sswf컨텐츠영역L, so
   * that layout's common elements appear on every screen.
   */
  @Override
  public void setContentView(View view) {
    LayoutInflater inflater = this.getLayoutInflater();
    int defaultResID = ResourceUtil.getResID(this.getContext(), "layout", "sswf_default_layout");
    int sswf컨텐츠영역L = ResourceUtil.getResID(this.getContext(), "id", "sswf컨텐츠영역L");
    
    View defaultView = inflater.inflate(defaultResID, null);
    ViewGroup content = (ViewGroup) defaultView.findViewById(sswf컨텐츠영역L);
    content.addView(view);
    // After addView the view always has layout params from the container. Its height is forced to
    // MATCH_PARENT to fill the content area.
    ViewGroup.LayoutParams viewParams = view.getLayoutParams();
    
    if (viewParams != null) {
      viewParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
      view.setLayoutParams(viewParams);
    }
    
    setVersionText(defaultView);  //버젼정보 표시 처리

    // super is called so that this override is not re-entered.
    super.setContentView(defaultView);
  }
  
  /**
   * 개발,검지계 버전 표시
   */
  private void setVersionText(View view) {
    // The label shows only in dev builds, and only when the layout has sb_textview_version. The
    // text is "Test Ver. " or "Dev Ver. " followed by the version name, with Test used when
    // isCheckup is set.
    if (Constants.isDevelop) {
      int tvVersionId = ResourceUtil.getResID(getContext(), "id", "sb_textview_version");
      String version = null;
      if (view.findViewById(tvVersionId) != null) {  //기본 화면에서만 표시 처리
        version = String.format("%s Ver. %s", Constants.isCheckup ? "Test" : "Dev", SystemInfo.getVersionName(this));
        TextView tvVersion = (TextView) view.findViewById(tvVersionId);
        tvVersion.setVisibility(View.VISIBLE);
        tvVersion.setText(version);
      }
    }
  }
  
  /**
   * 로딩바 Dialog<br>
   * 앱 전체에서 공통적으로 로딩바를 보여준다.<br>
   * <font color=red>공통코드로 로딩바를 담당하는 layout은 sswf_loading_bar.xml 파일이다.</font>
   *
   */
  @Override
  public void showLoadingBar() {
    
    // The dialog is built once and reused until closeLoadingBar clears it.
    if (progDialog == null) {
      // 로딩바표시
      try {
        LayoutInflater inflater = (LayoutInflater) this.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = null;
        
        // 로딩바 커스터마이징여부
        AppCustomContextHelper helper = getAppCustomContextHelper();
		
        if ((helper != null) && (helper.getCustomLoadingBarInfo() != null)) {
          AppCustomContext.CustomLoadingBarInfo mCustomLoadingBarInfo = helper.getCustomLoadingBarInfo();
          view = inflater.inflate(mCustomLoadingBarInfo.mLoadingBarLayoutId, null);
          
          // 로딩바 텍스트
          int nLoadingTxtId = ResourceUtil.getResID(this.getContext(), "id", "sswf_loading_txt");
          if (nLoadingTxtId > 0) {
            TextView loadingTxt = (TextView) view.findViewById(nLoadingTxtId);
            if (loadingTxt != null) {
              loadingTxt.setText(mCustomLoadingBarInfo.mLoadingTxt);
            }
          }
        }
        else {
          view = inflater.inflate(ResourceUtil.getResID(this.getContext(), "layout", "sswf_loading_bar"), null);
        }
        progDialog = new Dialog(this);
        progDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The decor view's own children are removed so that only the inflated loading view shows,
        // over a transparent background.
        ViewGroup viewGroup = (ViewGroup) progDialog.getWindow().getDecorView();
        viewGroup.removeAllViews();
        viewGroup.addView(view);
        progDialog.setCancelable(false); // 로딩바 사라짐 방지
      }
      catch (Exception e) {
        // Any failure while building falls back to a stock ProgressDialog. ProgressDialog.show
        // already displays it, so the show call below repeats it.
        progDialog = ProgressDialog.show(this, "", "로딩중입니다.");
      }
    }
    progDialog.show();
  }
  
  /**
   * 로딩바 삭제
   *
   */
  @Override
  public void closeLoadingBar() {
    if (progDialog != null) {
      progDialog.cancel();
      // The field is cleared so that the next showLoadingBar builds a new dialog.
      progDialog = null;
    }
  }
  
  /**
   * activity 간 전달하고자 하는 데이터를 Application에 대상 class 별로 저장함
   *
   * @param classInstance the class instance
   * @param dataSet       the data set
   */
  public void putIntentDataSet(Class<?> classInstance, DataSet dataSet) {
    // The data is keyed by the target class, so only that class reads it back, through
    // getIntentDataSet. That class's onDestroy removes it.
    if (this.getApplication() instanceof BaseApplication) {
      ((BaseApplication) this.getApplication()).putGlobalDataSet(classInstance, dataSet);
    }
  }

  /**
   * activity 간 전달하고자 하는 데이터를 Application에서 가져옴.
   * 현재 class에 해당하는 dataSet을 리턴함
   *
   * @return 이전 activity에서 설정한 {@link DataSet}
   */
  public DataSet getIntentDataSet() {
    // Returns null when the application is not a BaseApplication or nothing was stored for this
    // class.
    return this.getApplication() instanceof BaseApplication ? ((BaseApplication) this.getApplication()).getGlobalDataSet(this.getClass()) : null;
  }
  
  /**
   * activity 간 전달하고자 하는 데이터를 Application에 저장하고 intent로 Launch.<br>
   *
   * @param intent  the intent
   * @param dataSet the data set
   */
  public void startActivity(Intent intent, DataSet dataSet) {

    try {
      // The intent needs an explicit component. Otherwise the exception is printed, no data is
      // stored, and the activity still starts.
      Class<?> c = Class.forName(intent.getComponent().getClassName());
      if (this.getApplication() instanceof BaseApplication) {
        ((BaseApplication) this.getApplication()).putGlobalDataSet(c, dataSet);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    ((BaseApplication) this.getApplication()).setPlugIn(null);
    super.startActivity(intent);
  }

  /**
   * activity 간 전달하고자 하는 데이터를 Application에 저장하고 intent로 startActivityForResult.<br>
   *
   * @param intent      the intent
   * @param dataSet     the data set
   * @param requestCode the request code
   */
  public void startActivityForResult(Intent intent, DataSet dataSet, int requestCode) {

    try {
      Class<?> c = Class.forName(intent.getComponent().getClassName());
      if (this.getApplication() instanceof BaseApplication) {
        ((BaseApplication) this.getApplication()).putGlobalDataSet(c, dataSet);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }

    ((BaseApplication) this.getApplication()).setPlugIn(null);
    super.startActivityForResult(intent, requestCode);
  }
  
  @Override
  protected void onPause() {
    super.onPause();

    //전면화면 설정해제 처리
    if (getApplication() instanceof BaseApplication) {
      ((BaseApplication)getApplication()).setFoground(false);
    }
  }
  
  /**
   * Application에서 설정된 MainActivity로 이동 (없는 경우 RunningTasks의 제일 밑에 있는거(메인)으로 강제이동처리함)
   */
  public void goMain() {
    String mainClassName = null;
    BaseApplication app = (BaseApplication) getApplication();
    if (app != null) {
      mainClassName = app.getMainClassName();
    }
    // Without a configured main class, the base activity of the current task is used.
    if (StringUtil.isEmptyString(mainClassName)) {
      ActivityManager aManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
      ComponentName cName = aManager.getRunningTasks(1).get(0).baseActivity;
      try {
        Intent intent = new Intent(this, Class.forName(cName.getClassName()));
        // CLEAR_TOP with SINGLE_TOP finishes the screens above an existing main instance and hands
        // it the intent instead of creating a new one.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
      } catch (ClassNotFoundException e) {
        if (log != null) {
          log.error(e);
        }
      }
    } else {
      try {
        Intent intent = new Intent(this, Class.forName(mainClassName));
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);

      } catch (ClassNotFoundException e) {
        if (log != null) {
          log.error(e);
        }
      }
    }
  }
  

  @Override
  protected void onRestart() {
    super.onRestart();
    isReStart = true;
  }
  
  @Override
  protected void onResume() {
    super.onResume();
    
    isNeedRequestPermissionCheck = checkUsesPermission();
    if( isNeedRequestPermissionCheck == false ) {
        isReStart = false;
        onResume_init();
    }
  }
  
  private void onResume_init() {
    
    if(USIMCertManager.isUseUSIMcert) {
        USIMCertLoader.getInstance().loadUSIMManager(false);
    }
    
    BaseApplication app = (BaseApplication) getApplication();
    // Exit unwinds the stack. exitApp sets isExit and finishes, each screen below finishes as soon
    // as it resumes, and the base activity's onDestroy finally kills the process.
    if (Constants.isExit){
      app.stopLogoutReceiver();
      finish();
    }
    else {
      if (getApplication() instanceof BaseApplication) {
        app.setCurrentActivity(this);

        //전면화면 설정으로 처리
        app.setFoground(true);

        // A positive logout time shows the logout countdown alert through TransparentActivity,
        // started from the activity just registered as current.
        if (app.getLogoutTime() > 0) {
          Activity act = app.getCurrentActivity();
          Intent i = new Intent(act, TransparentActivity.class);
          i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          i.putExtra("alert_yn", true);  //로그아웃 알림창 자체 기능.
          i.putExtra("alert_btn_type", TransparentActivity.BTN_TYPE_LOGOUT_CNT);
          startActivity(i);
        }
      }

      // The V3 check runs on every resume unless it is skipped once. A false result stops all
      // later checks for this resume.
      if (!ignoreSecureCheckOnce) {
        if (log != null) {
          log.debug("PROFILER !!!!Check Secure One!!!! " + this.getClass().getName());
        }

        V3Launcher v3Chcker = V3Launcher.getInstance();
        if (!v3Chcker.onResumeCheck(this)) {
          return;  //보안모듈 사유로 이후 처리는 사용하지 않도록 리턴함,
        }
      }

      // isResume lets a subclass turn off the rooting and other checks. ignoreSecureCheckOnce
      // skips the V3 and rooting checks but not etcSecureCheck.
      if (isResume) {
        if (Constants.isRooting && !ignoreSecureCheckOnce) {
          if (log != null) {
            log.debug("PROFILER !!!!Check Secure One!!!! " + this.getClass().getName());
          }
          rootingCheck();  //루팅 체크
        }

        etcSecureCheck();
      }
    }
    // The early return above only happens when the flag is already false, so the skip always ends
    // after one resume.
    ignoreSecureCheckOnce = false;
  }
  
  //루팅체크 알람
  protected void rootingCheck() {
    if (getApplication() instanceof SWFApplicationInterface) {
        SWFApplicationInterface app = (SWFApplicationInterface)getApplication();
        final BaseFragmentActivity activity = this;
        app.rootingCheck( this, new RootingCheckListener() {
            @Override
            public void onCheck(int resultRuleId, RootCheckInfo rootCheckInfo) {
              if (log != null) {
                log.debug("rooting (at BaseFragmentActivity_onResume) : " + resultRuleId);
              }
              // A positive rule id reports the device through the login data service; zero or less
              // does nothing.
              if (resultRuleId > 0) {
                BaseApplication app = (BaseApplication) getApplication();
                SBLoginDataService service = app.getLoginDataService(activity);
                // When onRootingParamCustom returns non-null, it replaces onRootingUserInfo as the
                // request data.
                if (onRootingParamCustom()==null) {
                  service.requestRooting(onRootingUserInfo());
                }
                else {
                  service.requestRootingCustomParams(onRootingParamCustom());
                }
              }
            }
          }
        );
    }
  }

  //기타 보안 체크
  private void etcSecureCheck() {
    //디버깅 기능 사용 체크
    if (Constants.isGdbCK) {
      if (log != null) {
        log.debug("Anti-Debugging hasTracerPid     :" + FindDebugger.hasTracerPid());
      }
      // A traced process shows the kill alert, and the remaining checks are skipped.
      if (FindDebugger.hasTracerPid()) {
        alert.showSystemKillAlert("디버깅중 입니다. 개인정보 유출의 위험성이 있으므로 " + SystemInfo.getAppName(this) + "를 종료합니다.");
        return;
      }
    }

    if (getApplication() instanceof SWFApplicationInterface) {
      SWFApplicationInterface appF = (SWFApplicationInterface)getApplication();
      // The process was recreated after being killed. logout(false) clears the login info, sending
      // the server logout only if info was still set, and the task restarts at the intro screen.
      if (appF.isRecreationExcetion()) { //어플 재생성할 필요성이 있는 경우 체크
        logout(false);
        Log.d("test", "메모리 부족으로 인하여 어플을 종료합니다.\n용량 최적화를 위해 현재 고객님 단말기에서 실행되고 있는 어플을 모두 종료해 주시고 다시 실행해 주시기 바랍니다.");
        goIntroActivityWithActivityClear();
        return;
      }
		}

		// If the login status was saved but the login info is gone, the user is logged out and
		// sent back to the intro.
		BaseApplication app = (BaseApplication) getApplication();
    //로그인 상태 저장 후 로그인 정보 없이 실행된 경우 로그아웃 후 시작 액티비티로 재이동 처리
    if (app.isExcetionExitNotyInLogin() && app.isSavedLoginStatus() && app.getLoginInfo() == null) {
      logout(false);
      goIntroActivityWithActivityClear();
    //외부 어플(SSO 사용) 로 부터 넘어온 정보가 있는 경우 데이터 저장
    } else if (Constants.isSSO) {
      Intent intent = getIntent();
      DataSet ssoData;
      // SSO data arrives as intent data. It is parsed and stored under the global key syncData.
      // Any current session is then logged out and the user returned to the main screen.
      if (intent != null && intent.getData() != null) {
        SSOLinker ssoLinker = new SSOLinker(this);
        if (ssoLinker.checkSSO(intent)) {
          //sso 정보 파싱
          ssoData = ssoLinker.generateSSOData(intent);
          //global dataSet 설정 처리
          setGlobalData("syncData", ssoData);

          if (isLogin()) {
              //로그인 되어 있는 경우 로그아웃 처리
              logout(true);
          }
        }
      }
    }
  }

  public boolean onRootingDevice() {
      return true;
  }
  
  //루팅 사용자 정보 
  public DataSet onRootingUserInfo() {
      return new DataSet();
  }
  //루팅 요청 커스텀 파라메터 (null이 아니면 사용자 정보 대신 사용)
  public DataSet onRootingParamCustom() {
    return null;
  }

  @Override
  protected void onDestroy() {
    // This is set first so that a pending lock-screen runnable no longer touches the views.
    isDestroy = true;
    BaseApplication app = (BaseApplication) getApplication();
    app.reSetLastActivity();

    if (log != null) {
      log.debug("========================== [onDestory] ==========================");
      log.debug(" >>> 바닥액티비티 명 : " + app.getBaseActivityClassName());
      log.debug("=================================================================");
    }

    // Only the base activity of the task, and only during an exit, releases the V3 module, logs
    // out, clears the image cache and kills the process. isExit is reset before the kill.
    if (this.getClass().getName().equals(app.getBaseActivityClassName()) && Constants.isExit) {
      V3Launcher.getInstance().closeV3Module(this);  //프로세스 종료 직전 모듈해제 처리
      
      if( isLogin( ) ) {
          logout( );
      }

      ImageCacheUtil imgUtil = new ImageCacheUtil();
      imgUtil.clearApplicationCache(this, null);

      Constants.isExit = false;
      callKillProcess();
    }

    closeLoadingBar();  //로딩바 제거

    // From here on log is null, which is why every use of log in this class checks for null.
    log = null;  //메모리 회수

    // This drops the DataSet stored for this class. Because the key is the class, another live
    // instance of the same class loses it too.
    if (this.getApplication() instanceof BaseApplication) {
      ((BaseApplication) this.getApplication()).removeGlobalDataSet(this.getClass());
    }

    super.onDestroy();
  }

  //프로세스 종료
  private void callKillProcess() {
    if (this.getApplication() instanceof BaseApplication) {
      ((BaseApplication) this.getApplication()).callKillProcess();
    }
  }

  /**
   * 데이터 서비스 요청 결과 슈퍼클래스 처리.
   * 
   * 전문 구조를 DataBinder로 바인드 하지 않고 제어 해야 하는경우 리스너를 오버라이드 하여 처리
   */
  @Override
  public void onCompleteDataService(RequestEvent ev) {
    // The whole window is bound only when the event asks for super processing and carries parsed
    // data. The list pull state is reset in every case.
    if (ev.getPaseData() != null && ev.isSuperProcess()) {
      bind(ev.getPaseData());
    }
    
    listViewPullReset();
  }
  
  /**
   * 데이터 서비스 요청 실패 슈퍼클래스 처리.
   * 
   * 메시지와 코드를 시스템 알림창으로 표시한다.
   */
  @Override
  public void onFailDataService(RequestEvent ev) {
    if (ev.isSuperProcess()) {
      // The alert is shown as "message [code]".
      alert.showSystemAlert(String.format("%s [%s]", ev.getMessage(), ev.getCode()));
    }
    listViewPullReset();
  }
  
  /**
   * XList PullReflash 초기화<br>
   * 
   * <b>XListView</b> 처리시 onComplete, onFail 상관없이 리스트 view 를 초기화 <br>
   * stopRefresh, stopLoadMore
   */
  protected void listViewPullReset() {
    // Every XListView in the window stops both its refresh and load-more indicators, whichever one
    // started the request.
    ArrayList<View> views = ViewFinder.findListByClass((ViewGroup)getWindow().getDecorView(), XListView.class);
    for(View v : views) {
      XListView xv = (XListView)v;
      xv.stopRefresh();
      xv.stopLoadMore();
    }
  }
  
  /**
   * AdapterView.OnItemClick Listener Method - Super Listener.<br>
   */
  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
  }

  /**
   * Return Context this Activity ({@link Context}).
   * 
   * @return Context return view context.
   */
  @Override
  public Context getContext() {
    return this;
  }

  /***
   * 데이터를 바인딩하여 View의 contents를 채운다. (default window decor view)
   * 
   * @param dataSet
   *          data binding DataSet(DataType String, Object)
   */
  public void bind(DataSet dataSet) {
    DataBinder binder = new DataBinder(this);
    binder.bind(dataSet, getWindow().getDecorView()); // window decor view
  }

  /**
   * 데이터를 바인딩하여 View의 contents를 채운다. (setting bind container view)
   * 
   * @param dataSet
   *          data binding DataSet(DataType String, Object)
   */
  public void bind(DataSet dataSet, View bindView) {
    DataBinder binder = new DataBinder(this);
    binder.bind(dataSet, bindView);
  }

  /**
   * window decor view 의 데이터를 DataSet으로 가져온다.
   */
  public DataSet exchange() {
    return exchange(getWindow().getDecorView());
  }

  /**
   * 지정된 view 의 데이터를 DataSet으로 가져온다.
   */
  public DataSet exchange(View view) {
    DataBinder binder = new DataBinder(this);
    return binder.exchange(view);
  }

  /**
   * dataSetKey binding된 lisetView의 adapter를 가져온다.
   * 
   * @param dataSetKey the data set key
   * @return base adapter
   */
  public BaseAdapter getAdapter(String dataSetKey) {
    SWListView slist = (SWListView) getListView(dataSetKey);
    if (slist == null)
      return null;

    Adapter adapter = slist.getAdapter();
    if (adapter != null && adapter instanceof HeaderViewListAdapter) {
      // ListView 에 header 또는 footer 등록한 경우 감싸진 adapter 사용
      adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
    }

    // The wrapped adapter must be a BaseAdapter. The result is null when the list has no adapter.
    return (BaseAdapter) adapter;
  }

  /**
   * dataSetKey binding된 lisetView를 가져온다.
   * 
   * @param dataSetKey the data set key
   * @return ListView
   */
  public ListView getListView(String dataSetKey) {
    if (dataSetKey == null) {
      return null;
    }
    ArrayList<View> views = ViewFinder.findListByClass((ViewGroup)getWindow().getDecorView(), ListView.class);
    if (views == null || views.isEmpty()) {
      return null;
    }

    SWListView slist;
    // The first SWListView in view-tree order with a matching key wins. Other ListViews are
    // skipped.
    for(View v : views) {
      if(v instanceof SWListView) {
        slist = (SWListView)v;
        if( dataSetKey.equals( slist.getDataSetKey() ) ) {
          return slist;
        }
      }
    }

    return null;
  }
  

  /**
   * dataSetKey binding된 view를 가져온다.
   * @param dataSetKey the data set key
   * @return View
   */
  public View getView( String dataSetKey ) {
	  return getView( getWindow().getDecorView(), dataSetKey );
  }
  
  /**
   * dataSetKey binding된 view를 가져온다.
   * - 지정된 view의 하위에 존재하는 경우에 한해서
   * @param view root view
   * @param dataSetKey the data set key
   * @return View
   */
  public View getView( View view, String dataSetKey ) {
    return findListByClass(view, dataSetKey);	  
  }
  
  /**
   * findListByClass
   * @param root view
   * @param dataSetKey the data set key
   * @return View
   */
  private View findListByClass( View root, String dataSetKey ) {
    // The search is depth-first, and the first match wins. Only bound list views and views that
    // are not ViewGroups are compared, so a ViewGroup implementing DataBinderListener is never
    // returned. dataSetKey must not be null.
    if( root instanceof SWListView && dataSetKey.equals( ((SWListView)root).getDataSetKey() ) ) {
      return root;
    }
    if(root instanceof ViewGroup) {
      ViewGroup vg = (ViewGroup)root;
      for(int i=0;i<vg.getChildCount();i++) {
        View view = findListByClass( vg.getChildAt(i), dataSetKey );
        if( view != null ) {
          return view;
        }
      }
    } else if(root instanceof DataBinderListener) {
        DataBinderListener dbl = (DataBinderListener)root;
        if( dataSetKey.equals( dbl.getDataSetKey() ) ) {
            // 연계 bind 일경우에 -1 id 되므로
            if( root.getId() > 0 ) {
                // With a real id, the result is the first view with that id in the whole window,
                // looked up from the activity.
                return View.class.cast(findViewById(root.getId()));
            } else {
                return root;
            }
        }
    }
    return null;
  }

  /*////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   * #######################################################################################################
   * Application Shared Data Process
   * #######################################################################################################
   */////////////////////////////////////////////////////////////////////////////////////////////////////////////////

  /**
   * 현재 로그인 여부를 체크한다.
   * 
   * @return boolean
   */
  @Override
  public boolean isLogin() {
    BaseApplication app = (BaseApplication) getApplication();
    JSONObject loginInfo = app.getLoginInfo();
    // Logged in means the application holds non-null login info.
    if( loginInfo == null ) {
        return false;
    } else {
        return true;
    }
  }

  /**
   * Application 의 로그인 정보 설정.
   * 
   * @param data
   *          로그인 정보
   */
  public void setLoginInfo(JSONObject data) {
    BaseApplication app = (BaseApplication) getApplication();
    app.setLoginInfo(data);
  }

  /**
   * Application 에 설정된 로그인 정보를 가져온다.
   * 
   * @return the login info
   */
  public JSONObject getLoginInfo() {
    BaseApplication app = (BaseApplication) getApplication();
    return app.getLoginInfo();
  }
  
  /**
   * Application 의 공인인증서 정보 설정.
   * 
   * @param certInfo 인증서 정보
   */
  public void setSelectedCertInfo(DataSet certInfo) {
    BaseApplication app = (BaseApplication)getApplication();
    app.setSelectedCertInfo(certInfo);
  }
  
  /**
   * Application 에 설정된 공인인증서 정보를 가져온다.
   * 
   * @return the cert info
   */
  public DataSet getSelectedCertInfo() {
    BaseApplication app = (BaseApplication)getApplication();
    return app.getSelectedCertInfo();
  }
  
  /**
   * Application Global Data 설정. {@link DataSet} 사용<br>
   * Application 의 key / object 에 설정한다.
   * 
   * @param key  the key
   * @param data the data
   */
  public void setGlobalData(String key, DataSet data) {
    BaseApplication app = (BaseApplication) getApplication();
    app.setGlobalData(key, data);
  }

  /**
   * Application Global Data Object 리턴.
   * 해당 object 타입은 {@link DataSet} 사용하는 경우 형변환주의<br>
   * if data object type dataSet -> getGlobalDataSet<br>
   * if data object type object -> getGlobalData<br>
   * ex) {@link Object}
   * 
   * @param key the key
   * @return 설정한 object 객체
   */
  public Object getGlobalData(String key) {
    BaseApplication app = (BaseApplication) getApplication();
    return app.getGlobalData(key);
  }

  /**
   * Global Data Get Data Set
   * @param key data key
   * @return DataSet
   */
  public DataSet getGlobalDataSet(String key) {
      // Throws ClassCastException when the stored value is not a DataSet; returns null when
      // nothing is stored.
      return (DataSet)getGlobalData(key);
  }

  /**
   * Global Data Get Data Array List
   * @param key data key
   * @return ArrayList<DataSet>
   */
  public ArrayList<DataSet> getGlobalDataList(String key) {
        // Throws ClassCastException when the value is not an ArrayList. Elements of another type
        // fail only when they are read.
        return (ArrayList<DataSet>)getGlobalData(key);
  }

  /**
   * Application Global Data Remove
   * 
   */
  public void removeGlobalData(String key) {
    BaseApplication app = (BaseApplication) getApplication();
    app.removeGlobalData(key);
  }

  /**
   * Application Global Data All Remove.
   */
  public void removeAllGlobalData() {
    BaseApplication app = (BaseApplication) getApplication();
    app.removeAllGlobalData();
  }

  /*////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   * Application Share Data Process
   */////////////////////////////////////////////////////////////////////////////////////////////////////////////////
  
  /**
   * View onClick Listener - single click super listener.<br>
   * @param v the view
   */
  @Override
  public void onClick(View v) {
  }

  // exit app
  @Override
  public void exitApp() {
    // The base activity sees this flag in onDestroy and kills the process; any screens in between
    // finish when they resume.
    Constants.isExit = true;
    finish();
  }
  
  public void logout( ) {
      logout( false );
  }
  /**
   * logout
   */
  @Override
  public void logout( boolean isGoMain ) {
      logout(isGoMain, true);
  }
  public void logout( boolean isGoMain, boolean request ) {
	  logout(isGoMain, request, false);
  }
  /**
   * logout 요청
   * @param isGoMain 메인 화면 이동여부
   * @param request 서버 로그아웃 처리 여부
   * @param force 강제 로그아웃 처리 여부
   */
  public void logout( boolean isGoMain, boolean request, boolean force ) {
    if (log != null) {
      log.debug("**********************************");
      log.debug(" >> 로그아웃!!!!");
      log.debug("**********************************");
    }

    BaseApplication app = (BaseApplication) getApplication();
    // This is read before being cleared so the non-forced path knows whether a session existed.
    // With no login info it sends no server request.
    JSONObject loginInfo = getLoginInfo();
    setLoginInfo(null);
    
    // 강제 처리 일경우 로그인 정보와 관계없이 로그아웃 요청
    if(force) {
      // A forced logout asks the server even when no login info is held. Only the BIZ and PRIVATE
      // library types send anything.
      if (Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ) {
        SBBizLoginDataService service = new SBBizLoginDataService(null);
        service.reqLogout();
      }
      else if(Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE) {
        SBLoginDataService service = app.getLoginDataService(null);
        service.reqLogout(this, request);
      }  
    } else { 
      if( loginInfo != null ) {
          if(Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ) {
            SBBizLoginDataService service = new SBBizLoginDataService(null);
            service.reqLogout();
          } else if(Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE) {
            SBLoginDataService service = app.getLoginDataService(null);
            service.reqLogout(this, request);
          }
      }
    }
    
    // The logout receiver stops on every logout, forced or not.
    app.stopLogoutReceiver();
    
    if(isGoMain) {
    	goMain();
    }
  }
  
  @Override
  public void onRefresh() {
  }

  @Override
  public void onLoadMore() {
  }
  
  /**
   * 세션 유지 요청
   * 
   */
  @Override
  public void keepSession() {
      if( getLoginInfo() == null ) {
          if (log != null) {
              log.debug("===================== [로그인 상태가 아닙니다] =====================");
          }
      } else {
        BaseApplication app = (BaseApplication) getApplication();
          if(Constants.LIB_TYPE == Constants.LIB_TYPE_BIZ ) {
            SBBizLoginDataService service = new SBBizLoginDataService(null);
            service.reqKeepSession();
          } else if( Constants.LIB_TYPE == Constants.LIB_TYPE_PRIVATE ) {
            SBLoginDataService service = app.getLoginDataService(null);
            service.reqKeepSession();
          }
          
          // The logout receiver is restarted only after a keep-alive request for a logged-in user.
          app.startLogoutReceiver();
      }
  }
  
  @Override
  public AlertUtil getAlert() {
    return this.alert;
  }

  /* 비밀번호 암호화 처리. 사용자 Activity 에서 필요 시 오버라이딩  */
  @Override
  public void setOnNFilterListener(NFilterListener listener) {
    this.nFilterListener = listener;
  }

  /**
   * 사용자의 Activity 에서 필요 시 오버라이딩
   * 뒤로가기 키 입력 시 closeSecureKeyPad 를 호출 함
   * @see #closeSecureKeyPad ()
   */
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Back is consumed only when at least one keypad was closed; otherwise it goes to the
      // default handling.
      if (closeSecureKeyPad()) { // 최상위 View
        return true;
      }
    }

    return super.onKeyUp(keyCode, event);
  }

  /**
   * 보안 키패드가 표시된 경우 뒤로가기로 닫기가 허용된 키패드를 닫는다.
   * @return 닫은 키패드가 있으면 true
   */
  public boolean closeSecureKeyPad() {
    // Every secure field with back-key close enabled is closed, not just the first.
    boolean eventHandled = false;
    if (SBSecureEditText.isShowKeyPad(this)) {
      ArrayList<View> editList = ViewFinder.findListByClass((ViewGroup)getWindow().getDecorView(), SBSecureEditText.class);
      for(View v : editList) {
        SBSecureEditText set = (SBSecureEditText)v;
        if(set.getBackKeyCloseEnabled()) {
          eventHandled = true;
          set.closeKeyPad();
        }
      }
    }
    return eventHandled;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {

    // Secure fields are told about the new configuration before the activity handles it.
    ArrayList<View> views = ViewFinder.findListByClass((ViewGroup)getWindow().getDecorView(), SBSecureEditText.class);
    for(View v : views) {
      SBSecureEditText set = (SBSecureEditText)v;
      set.onConfigurationChanged(newConfig);
    }
    super.onConfigurationChanged(newConfig);
  }
  
  /**
   * PlugIn 을 사용하지 않고 화면전환 하는 경우 
   * */
  @Override
  public void startActivity(Intent intent) {
      // Plain launches clear the plugin list so the next screen does not reuse the previous one.
      BaseApplication app = (BaseApplication) getApplication();
      app.setPlugIn(null);

      super.startActivity(intent);
  }
  
  /**
   * PlugIn 을 사용하지 않고 화면전환  Result 처리가 필요한 경우 
   * */
  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
      BaseApplication app = (BaseApplication) getApplication();
      app.setPlugIn(null);

      super.startActivityForResult(intent, requestCode);
  }
  
  public void startActivity( Intent intent, BasePlugIn plugIn ) {
      BaseApplication app = (BaseApplication) getApplication();
      ArrayList<BasePlugIn> plugIns = new ArrayList<BasePlugIn>();
      // A null plugIn still yields a one-element list holding null.
      plugIns.add( plugIn );
      app.setPlugIn( plugIns );

      super.startActivity(intent);
  }
  
  public void startActivity( Intent intent, ArrayList<BasePlugIn> plugInList ) {
      BaseApplication app = (BaseApplication) getApplication();
      app.setPlugIn( plugInList );

      super.startActivity(intent);
  }
  
  public void startActivityForResult( Intent intent, int requestCode, BasePlugIn plugIn ) {
      BaseApplication app = (BaseApplication) getApplication();
      ArrayList<BasePlugIn> plugIns = new ArrayList<BasePlugIn>();
      plugIns.add( plugIn );
      app.setPlugIn( plugIns );

      super.startActivityForResult(intent, requestCode);
  }
  
  public void startActivityForResult( Intent intent, int requestCode, ArrayList<BasePlugIn> plugInList ) {
      BaseApplication app = (BaseApplication) getApplication();
      app.setPlugIn( plugInList );

      super.startActivityForResult(intent, requestCode);
  }
  
  /**
   * 클래스 명으로 관리되는 파일시스템의 파일(폴더 포함)전부 삭제 처리
   */
  public void removeFileAll() {
    File root = getContext().getFilesDir();
    // The folder is named by the simple class name; for example, a.b.LoginActivity gives
    // LoginActivity under the files directory.
    String[] splitName = this.getClass().getName().split("\\.");
    File deleFile = new File(root.getAbsolutePath(), splitName[splitName.length - 1]);
    this.removeFile(deleFile);
  }

  /**
   * 폴더명 또는 파일명으로 지정된 파일시스템의 파일(폴더 포함) 삭제 처리
   */
  public void removeFile(String fileName) {
    File root = getContext().getFilesDir();
    File deleteFile = new File(root.getAbsolutePath(), fileName);
    this.removeFile(deleteFile);
  }

  /**
   * 지정된 파일 또는 폴더(그의 하위 파일 포함) 삭제
   */
  private void removeFile(File file) {
    if (file != null) {
      if (file.isDirectory()) {
        File[] list = file.listFiles();
        for (File f : list) {
          removeFile(f);
        }
      } else {
        file.delete();
      }
    }
  }
  
  
  /**
   * 등록된 어플에 관한 Custom 정보를 관리하는 Helper 반환
   * @return AppCustomContextHelper 객체 
   */
  private AppCustomContextHelper getAppCustomContextHelper() {
	    // The application context must be a BaseApplication, or this cast throws.
	    BaseApplication app = (BaseApplication) this.getApplicationContext();
	    return app.getAppCustomContextHelper();
  }

  // PUSH 수신 처리
  @Override
  public boolean onPush(PushEvent ev) {
    if (log != null) {
      log.debug("######################## [푸쉬옴! onPush] ########################");
      log.debug(" 푸쉬 메시지 : " + ev.getMessage());
      log.debug("  푸쉬 URL : " + ev.getUrl());
      log.debug("################################################################");
    }
    // Returns true for every push; a subclass overrides this to handle it.
    return true;
  }

  // PUSH 등록 완료 처리
  @Override
  public void onCompleteRegistration(boolean isSuccess) {
    if (log != null) {
      log.debug("######################## [ onCompleteRegistration] ########################");
      log.debug(" 등록성공여부 : " + isSuccess);
      log.debug("################################################################");
    }
  }
  
  
  /**
   * Intro 화면으로 이동( Activity Clear Process)
   * 보안모듈 예외 처리가 필요한 경우 
   */
  public void goIntroActivityWithActivityClear() {
      // isExit is reset so that screens resumed during this restart do not finish themselves as
      // they would in an exit.
      Constants.isExit = false;
      V3Launcher.getInstance().closeV3Module(this);  //프로세스 종료 직전 모듈해제 처리
      
      try {
          // This is the package's launch intent; CLEAR_TOP with NEW_TASK removes the screens above
          // the intro. A null launch intent ends in the catch and is only logged.
          Intent intent = getBaseContext().getPackageManager().getLaunchIntentForPackage(getBaseContext().getPackageName());
          intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
          intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
          this.finish();
      } catch(Exception e) {
          if( log != null ) {
              log.error( e );
          }
      }
  }
  
    /**
     *  위험권한 리스트 관리
     */
    @SuppressLint("NewApi")
    public boolean checkUsesPermission() {
        
        // This runs before the permission gate. A non-launcher screen first checks whether the
        // process was recreated after being killed. If so, checkMemoryclear has already started
        // the intro screen, and true tells the caller to skip its init. The && keeps
        // checkMemoryclear from running at all on the launcher screen.
        if( checkLauncherActivity() == false && checkMemoryclear() == true ) {
            return true;
        }

        // Screens that never called setCheckUsesPermission with true skip permission handling
        // entirely.
        if( ischekPermissionInActivity == false ) {
            return false;
        }
        
        // In onCreate the flag still holds its initial true, so the check runs. On the onResume
        // that follows it is already false and the check is skipped. The exception is when
        // onRestart has set isReStart, which forces a fresh check when the user comes back from
        // another screen.
        if( isNeedRequestPermissionCheck == false && isReStart == false ) {
            return false;
        }
        // The flag is cleared before the check so that a later onResume without a restart does not
        // repeat it.
        isNeedRequestPermissionCheck = false;
        
        
        // Runtime permissions exist from API 23. Below that they are granted at install, and
        // nothing is checked.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) { // 6.0 마시멜로우 이상
            ArrayList<String> al = new ArrayList<String>();
            // setCheckUsesPermission allocates both lists at the same time it turns the check on.
            for (int i = 0; i < usesPermissions.size(); i++) {
                int permissionResult = checkSelfPermission(usesPermissions.get(i));
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    al.add( usesPermissions.get(i) );
                }
            }
            String[] permissions = al.toArray(new String[al.size()]);

            
            ArrayList<String> al2 = new ArrayList<String>();
            for (int i = 0; i < usesPermissions_option.size(); i++) {
                int permissionResult = checkSelfPermission(usesPermissions_option.get(i));
                if (permissionResult != PackageManager.PERMISSION_GRANTED) {
                    al2.add( usesPermissions_option.get(i) );
                }
            }
            String[] permissions_option = al2.toArray(new String[al2.size()]);
            
            
            // Only a missing required permission opens the permission screen. Missing optional
            // ones are just passed along with it.
            if( permissions.length > 0 ) {

                // This hook lets a subclass set BaseActivity.checkPermissionActivityName. While it
                // stays null, the stock PermissionCheckActivity is used.
                setCheckPermissionActivity(); // PermissionCheckActivity -> 사용자 변경 
                
                Intent intent;
                if( BaseActivity.checkPermissionActivityName != null ) {
                    intent = new Intent( BaseFragmentActivity.this, BaseActivity.checkPermissionActivityName );
                } else {
                    intent = new Intent(BaseFragmentActivity.this, PermissionCheckActivity.class);
                }
                if (permissions.length > 0) {
                    intent.putExtra("permissions", permissions);
                }
                if (permissions_option.length > 0) {
                    intent.putExtra("permissions_option", permissions_option);
                }
                // These tell the permission screen which screen to reopen, as set by
                // setCheckUsesPermission.
                intent.putExtra("returnActivityName", retrunActivityName);
                intent.putExtra("returnPackageName", retrunPackageName);
                // The current screen's DataSet is stored under the permission screen's class so
                // that it reaches that screen. This screen then finishes, and returning true makes
                // onCreate or onResume skip their init.
                startActivity(intent, getIntentDataSet());
                finish();
                
                return true;
            }
        }
        return false;
    }
    
    @SuppressLint("NewApi")
    public void setCheckUsesPermission( BaseFragmentActivity activity, boolean isCheckPermission ) {
        
        // Only the first call with true takes effect; later calls keep the lists already built. A
        // call with false leaves the check off, so a later call can still enable it.
        if( ischekPermissionInActivity == false ) {
            ischekPermissionInActivity = isCheckPermission;
            
            // Both lists start empty, and the hooks below fill them through setUsesPermission and
            // setUsesPermission_option.
            this.usesPermissions = null;            
            this.usesPermissions = new ArrayList<String>();
            this.usesPermissions_option = null;            
            this.usesPermissions_option = new ArrayList<String>();
            
            activity.addUsesPermissionForCheck();   //필수 권한리스트 정의
            activity.addUsesPermissionForCheck_option();    //선택 권한리스트 정의
            
            this.retrunActivityName = activity.getClass().getName();
            this.retrunPackageName = activity.getPackageName();
            
            // The extras are kept in a static of BaseActivity. They outlive this screen and are
            // overwritten by the next screen that sets them.
            if( activity.getIntent().getExtras() != null )
                BaseActivity.returnActivityExtras_AfterPermissionCheck = activity.getIntent().getExtras();
        }
    }
    
    /**
     * 권한리스트를 정의해주세요.
     */
    @SuppressLint("NewApi")
    public void addUsesPermissionForCheck() {
    }
    
    /**
     * 사용자가 추가하려는 필수권한이 존재하면 추가해주세요.
     * @param permission
     */
    public void setUsesPermission(String permission) {
        // Duplicates are ignored. The list exists only after setCheckUsesPermission, so call this
        // from addUsesPermissionForCheck.
        if( !this.usesPermissions.contains( permission ) ) {
            this.usesPermissions.add( permission );
        }
    }
    
    public ArrayList<String> getUsesPermissions() {
        return this.usesPermissions;
    }
    
    /**
     * 권한리스트를 정의해주세요.
     */
    @SuppressLint("NewApi")
    public void addUsesPermissionForCheck_option() {
    }
    
    /**
     * 사용자가 추가하려는 선택권한이 존재하면 추가해주세요.
     * @param permission
     */
    public void setUsesPermission_option(String permission) {
        // Duplicates are ignored. Call this from addUsesPermissionForCheck_option, after the list
        // has been allocated.
        if( !this.usesPermissions_option.contains( permission ) ) {
            this.usesPermissions_option.add( permission );
        }
    }
    
    public ArrayList<String> getUsesPermissions_option() {
        return this.usesPermissions_option;
    }
    
    /**
     * 사용자 권한체크 아답터를 지정해 주세요 (PermissionCheckActivity -> 사용자 변경 가능)
     */
    public void setCheckPermissionActivity() {
    }
    
    /**
     * 오픈 액티비티 체크 (인텐트의 카테고리가 런처이면 true)
     */
    public boolean checkLauncherActivity() {
        // getLaunchIntentForPackage adds the launcher category, so the intro screen started by
        // goIntroActivityWithActivityClear also counts as the launcher here and is not redirected
        // to itself.
        Intent i = getIntent();
        if (i != null && i.getCategories() != null
            && i.getCategories().contains(Intent.CATEGORY_LAUNCHER)) {
            return true;
        }
        return false;
    }
    
    /**  
     * 메모리 부족으로 인한 앱 킬링 체크
     * 어플 재생성이 필요한 경우 시작 화면으로 이동 후 true 리턴
     */
    private boolean checkMemoryclear() {
        // This has a side effect: when it returns true, the intro screen has already been started
        // and this screen finished.
        if (this.getApplication() instanceof SWFApplicationInterface) {
            SWFApplicationInterface app = (SWFApplicationInterface)this.getApplication();
          if (app.isRecreationExcetion()) { //어플 재생성할 필요성이 있는 경우 체크
              goIntroActivityWithActivityClear();
              return true;
          }
        }
        return false;
    }
  
}
