/*
 * Process-wide controller that starts an external module through V3MobilePlusCtl, keeps the serial
 * number it was started with, and checks on resume that the module is still running.
 * executeV3Module saves the serial to private preferences, registers this object as the
 * controller's result listener and sends command 1. Depending on the returned code it shows an
 * install dialog, shows a finishing alert, or reports completion to the caller's listener.
 * Controller callbacks reach the caller through OnInstallCompleted. Activity classes added to the
 * exempt list skip the running check, and closeV3Module unregisters and sends command 2.
 */
package com.selrilia.sswf.module.v3;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.telephony.TelephonyManager;

import com.telsarix.v3mobileplus.interfaces.V3MobilePlusCtl;
import com.telsarix.v3mobileplus.interfaces.V3MobilePlusResultListener;
import com.selrilia.sswf.common.component.v3.V3ExecuteInstallActivity;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.core.util.StringUtil;
import com.selrilia.sswf.core.util.SystemInfo;

import java.util.ArrayList;

public class V3Launcher implements V3MobilePlusResultListener{

    /**
     * Created lazily by getInstance and held in a static, so the listener, serial and exempt class
     * list are shared by every caller in the process.
     */
    private static V3Launcher instance = null;
    private V3MobilePlusResultListener listener;
    private static String KEY_SERIALNUM = "serialNumber";
    /**
     * Holds classes rather than instances, so every Activity of a registered class is exempt and
     * no Context is kept here.
     */
    private ArrayList<Class> notV3RunningClass = new ArrayList<Class>();   // V3 구동 확인을 하지 않는 Activity 클래스 목록
    private String serialNumber = null;
    private V3MobileErrorListener errorlistener = null;
    private AlertUtil onResumeAlert = null;
    
    private V3Launcher() {}
    
    private Logger log = new Logger(V3Launcher.class, Constants.LOG_LEVEL);


	public static V3Launcher getInstance() {
	if(instance == null)
	{
	    instance = new V3Launcher();
	    instance.listener = null;
	}
	return instance;
    }

    public void setV3MobileErrorListener(V3MobileErrorListener listener)
    {
	errorlistener = listener;
    }

    public interface V3MobileErrorListener
    {
	void OnError(int errorCode);
    }
    
    /**
    *  V3모바일을 실행한다.
    */
    public void executeV3Module(final Context context, String serialNum, V3MobilePlusResultListener listener)
    {
    	// Stored before the run-flag check, so getSerialNumber and closeV3Module can use it later
    	// even when the module is not started.
    	serialNumber = serialNum;
    	this.listener = listener;

    	// With the flag off the module is never started and the caller hears at once that
    	// installation completed, so the listener must be non-null on this path.
    	if(!Constants.isV3RunningCK){
    		listener.OnInstallCompleted();    // V3를 실행하지 않음.
    	}else {
    		// The file name is the package name plus "preference"; getSerialNumber reads the same
    		// file, so the serial survives a new instance of this class.
    		SharedPreferences p = context.getSharedPreferences(SystemInfo.getPackageName(context)+"preference", Context.MODE_PRIVATE);
    		SharedPreferences.Editor e = p.edit();
    		e.putString(KEY_SERIALNUM, serialNumber);
    		e.commit();

    		final V3MobilePlusCtl mV3MPlustCtl = V3MobilePlusCtl.getInstance(context.getApplicationContext());
    		// Registering before the start command lets controller callbacks reach
    		// OnInstallCompleted and then the caller's listener.
    		mV3MPlustCtl.registerResultListener(this);
    		int errorCode = mV3MPlustCtl.RmCtlV3MobilePlus( 1, serialNum);
    		log.debug("V3: errorCode====" + errorCode);
    		onResumeAlert = new AlertUtil(context);

    		//V3를 디폴트 버전으로 실행할 수 없을 경우 ( 초기 설치이거나 업데이트를 해야할 경우 이 함수를 실행하게 된다. )
    		if(101 == errorCode){
    			if(errorlistener != null)
    				errorlistener.OnError(errorCode);

    			String msg1;

    			if(101 == errorCode) //미설치
    			{
    				msg1 = "V3가 설치되어있지 않습니다. 다운로드 페이지로 이동합니다.";	// 이동합니다.
    				try {
    					msg1 =context.getString(ResourceUtil.getResID(context, "string", "sswf_V3_설치안됨_다운로드이동"));
    				} catch (Exception ex) {}
    			}
    			else
    			{
    				msg1 = "V3 업데이트가 필요합니다. 다운로드 페이지로 이동합니다.";	// 이동합니다.
    				try {
    					msg1 = context.getString(ResourceUtil.getResID(context, "string", "sswf_V3_설치안됨_다운로드이동"));
    				} catch (Exception ex) {}
    			}

    			// The installer source picks the dialog: GOOGLE asks the controller to open its
    			// market installer, SKT offers two buttons, and any other result uses the
    			// market-link listener.
    			final String storName = getStoreName(context);
    			// Opens the module's market details page in a new task and then exits the app; the
    			// cast requires context to implement BaseActivityInterface, or the click throws
    			// ClassCastException.
    			DialogInterface.OnClickListener _play스토어 = new DialogInterface.OnClickListener() {
    				@Override
    				public void onClick(DialogInterface dialog, int which) {
    					Intent intent = new Intent(Intent.ACTION_VIEW);
    					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    					intent.setData(Uri.parse("market://details?id=com.telsarix.v3mobileplus"));
    					context.startActivity(intent);
    					BaseActivityInterface bai = (BaseActivityInterface)context;
    					bai.exitApp();
    				}
    			};

    			if(storName.equals("GOOGLE")) {
    				onResumeAlert.showSystemAlert(msg1, new DialogInterface.OnClickListener() {

    					@Override
    					public void onClick(DialogInterface dialog, int which) {
    						Constants.isExit = true;  // V3를 인스톨하고 자동으로 실행할것이기때문에 모두 종료하고 실행한다.
								mV3MPlustCtl.startProductMarketInstaller();
    					}
    				}, false);
    			}else if(storName.equals("SKT")) {
    				DialogInterface.OnClickListener _티스토어 = new DialogInterface.OnClickListener() {
    					@Override
    					public void onClick(DialogInterface dialog, int which) {
    						Constants.isExit = true;
								mV3MPlustCtl.installTStore();
    					}
    				};

    				AlertUtil.AlertInfo info = new AlertUtil.AlertInfo();
    				info.setMessage(msg1);
    				info.setBtnNameOK("티스토어");
    				info.setBtnNameCancel("play스토어");
    				info.setOkListener(_티스토어);
    				info.setCancelListener(_play스토어);
    				info.setCancleable(false);
    				onResumeAlert.showSystemAlert(info);

    			}else {
    				onResumeAlert.showSystemAlert(msg1, _play스토어, false);
    			}
    		}
    		else if (104 == errorCode  || -1 == errorCode || 103 == errorCode)
    		{	
    			if(errorlistener != null)
    				errorlistener.OnError(errorCode);
    			try {
    				onResumeAlert.showSystemFinishAlert(
    						context.getString(ResourceUtil.getResID(context, "string", "sswf_V3_무선통신_V3접속문제")));
    			} catch (Exception ex) {
    				onResumeAlert.showSystemFinishAlert("무선통신(Wi-Fi포함)망의 일시적인 문제 또는 V3가 만료되어 접속이 원활하지 않습니다. 확인 후 다시 접속하여주시기 바랍니다.");
    			}

    		} else {
    			// Any other code counts as success and is passed to the caller's listener when one
    			// was given.
    			if(this.listener != null) {
	    			this.listener.OnInstallCompleted();
	    		}    			
    		}
    	}
    }
    

    

    
    /**
     * @param c : Context
     * @return : V3가 정상적으로 구동되었는지 확인하기 위한 함수.
     * 대상 프로젝트 Build시 :  Constants.java파일의 isV3RunningCK 변수를 true로 변경할 것.
     */
    public boolean onResumeCheck(final Context c){
	// Returns true when the check is disabled or the module is running; otherwise it shows a
	// non-cancelable yes/no dialog and returns false.
	if(Constants.isV3RunningCK && !isV3Running(c))
    	{
    		onResumeAlert = new AlertUtil(c);
    		String msgFormat = "V3가 정상적으로 구동되지 않았습니다.\n%s을(를) 이용하기 위해 V3를 재실행 하시겠습니까?\n(아니오를 선택하시면 앱이 자동종료됩니다.)";
    	    try {
    	    	msgFormat = c.getString(ResourceUtil.getResID(c, "string", "sswf_V3_비정상구동_재실행여부_확인"));
    	    } catch (Exception e) {}
    		// The format takes one %s, filled with the app name; String.format ignores the extra
    		// argument if the resource text has no placeholder.
    		String message = String.format(msgFormat, SystemInfo.getAppName(c));
    		AlertUtil.AlertInfo info = new AlertUtil.AlertInfo();
    	    info.setMessage(message);
    	    info.setBtnNameOK(c.getString(ResourceUtil.getResID(c, "string", "sswf_예")));
    	    info.setBtnNameCancel(c.getString(ResourceUtil.getResID(c, "string", "sswf_아니오")));
    	    info.setOkListener(new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
	    			Intent intent = new Intent(c, V3ExecuteInstallActivity.class);
	    			c.startActivity(intent);				
				}
			});
    	    // No exits the app through BaseActivityInterface, so c must implement it.
    	    info.setCancelListener(new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					BaseActivityInterface act = (BaseActivityInterface)c;
					act.exitApp();
				}
			});
    	    info.setCancleable(false);
    	    onResumeAlert.showSystemAlert(info);
    	    return false;
    	}else {
    		return true;
    	}
    }
    
    public boolean isV3Running(Context context) {
    	boolean result = false;
    	// Classes match only when identical, so a subclass of a registered class is not exempt.
    	for(Class c : notV3RunningClass)
    	{
    		if(context.getClass() == c)
    			result = true;
    	}
    	
    	if(!result){
			final V3MobilePlusCtl v3MPlustCtl = V3MobilePlusCtl.getInstance(context.getApplicationContext());
    		// Queries the controller with the saved serial, which getSerialNumber reloads from
    		// preferences when this instance has none.
    		result = v3MPlustCtl.isV3MobileRunning(getSerialNumber(context));    // V3 구동여부 판단. 
    	}
    	
    	return result;
    }

    /**
     * V3모바일을 종료한다.
     */
    public void closeV3Module(Context context)
    {
    	//V3 종료
	   	getSerialNumber(context);
   	// getSerialNumber has just filled the field from preferences if it was null or empty.
   	if (this.serialNumber != null ){
			final V3MobilePlusCtl v3MPlustCtl = V3MobilePlusCtl.getInstance(context.getApplicationContext());
			// Detaches this object from controller callbacks before the stop command is sent.
			v3MPlustCtl.unRegisterResultListener(this);  //V3 연결 콜백  제거
			v3MPlustCtl.RmCtlV3MobilePlus( 2, serialNumber);
		}
    	// Cleared even when no serial exists, so later OnInstallCompleted calls forward nothing.
    	this.listener = null;
    }
    

    /** 설치 스토어 또는 통신사를 구별한다. */
    private String getStoreName(Context context)

    {
    	String retData = "";

    	TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    	// Compared only when the installer is not com.android.vending; the three codes are matched
    	// as exact strings.
    	String phoneCompany = manager.getNetworkOperator();

    	PackageManager packMgr = context.getPackageManager();
    	// The installer name can be null when none is recorded, which the null check covers before
    	// equals.
    	String packageName = packMgr.getInstallerPackageName(context.getApplicationContext().getPackageName());

    	if(packageName != null && packageName.equals("com.android.vending"))
    	{
    		retData = "GOOGLE";
    	}
    	else
    	{
    		if(phoneCompany.equals("45005")) //SKT
    		{
    			retData = "SKT";
    		}
    		else if(phoneCompany.equals("45006")) //LGT
    		{
    			retData = "LGT";
    		}
    		else if(phoneCompany.equals("45008")) //KT
    		{
    			retData = "KT";
    		}
    	}
    	// Empty when the installer is not com.android.vending and the operator code matches none
    	// of the three.
    	return retData;
    }
    
    /**
     * @param c : Context
     * V3가 정상적으로 구동되지 않아도 되는 Context 리스트에 등록한다.
     */
    public void addNotV3RunningContext(Context c)
    {
    	// Null is ignored and a class already present is not added again, so each class appears at
    	// most once.
    	if(c != null)
    	{
    		boolean isExist = false;
    		for(Class cs : this.notV3RunningClass)
    		{
    			if(cs == c.getClass()){
    				isExist = true;
    				break;
    			}
    		}
    		if(!isExist)
    			this.notV3RunningClass.add(c.getClass());
    	}
    }
    
    public void removeV3RunningContext(Context c)
    {
    	// ArrayList.remove drops only the first equal entry, which is enough because
    	// addNotV3RunningContext keeps classes unique.
    	if(c != null)
    		this.notV3RunningClass.remove(c.getClass());
    }
    
    public void removeAllV3RunningContext(){
    	this.notV3RunningClass.clear();
    }

    @Override
    public void OnInstallCompleted() {
	// Forwards to the listener from the latest executeV3Module; after closeV3Module or
	// unRegisterResultListener it is null and the event is dropped.
	if(this.listener != null)
	    this.listener.OnInstallCompleted();
	
    }

    @Override
    public void OnPatchState(boolean patchState) {
    }

    @Override
    public void OnV3MobilePlusStarted() {
    }
    
    /**
     * V3연결 콜백  제거
     */
    public void unRegisterResultListener(Context context)
    {
		final V3MobilePlusCtl mV3MPlustCtl = V3MobilePlusCtl.getInstance(context.getApplicationContext());
		mV3MPlustCtl.unRegisterResultListener(this);     
    	this.listener = null;
    }
    
    /**
     * @param context : Context
     * @return : 실행되어야할 V3 serialNumber
     */
    public String getSerialNumber(Context context)
    {
    	// Both a null and an empty serial are reread from preferences; a fresh read with no saved
    	// key gives the empty-string default rather than null.
    	if(serialNumber == null || StringUtil.isEmptyString(serialNumber))
    	{
    		SharedPreferences p = context.getSharedPreferences(SystemInfo.getPackageName(context)+"preference", Context.MODE_PRIVATE);
    		serialNumber = p.getString(KEY_SERIALNUM, "");
    	}
    	
    	return serialNumber;
    }


}
