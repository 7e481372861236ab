/*
 * Drives app validation from an activity. start() binds SmartSafeService and loads the native
 * engine, preferring a downloaded copy in app files over the bundled library. When the service
 * connects, the client given through setSsafeClient receives it, and any validation requested
 * earlier through startValidation() runs then. Results reach onAction, which stores the action and
 * message and, if alerts are enabled, shows a blocking dialog whose button may finish activities.
 * The HTTP entry points turn alerts off and the Lordara and validation entry points turn them on,
 * so the last one used decides.
 */
package com.garvarel.orchestra.security.service;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import com.garvarel.orchestra.security.network.SmartSafeClient;
import com.garvarel.orchestra.security.network.SmartSafeHttpFilter;
import com.garvarel.orchestra.security.network.SmartSafeLordaraSFilter;
import com.garvarel.orchestra.security.util.SmartSafeHmac;
import com.lordara.android.sfilter.client.SHTTPCommunicator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.List;

import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpUriRequest;

@SuppressWarnings("deprecation")
public class SmartSafeAgent {

    private static final String logTag = "OrchestraSafeAgent";
    protected Activity rootActivity;

    protected Context uiContext;
    protected SmartSafeService mService;
    protected SmartSafeClient ssafeClient;

    /**
     * When false, the alert button for a non-"0" action only dismisses the dialog and leaves every
     * activity open.
     */
    public boolean finishActivity = true;

    protected boolean mBound = false;

    /**
     * Set by startValidation so onServiceConnected can rerun it once the binding completes;
     * start() and executeHttpRequest clear it.
     */
    private boolean validationPending = false;

    HttpHost ssafeServerHost = null;
    /**
     * The value 80 selects the doAutoValidation overload without a port; any other value is passed
     * explicitly.
     */
    int ssafeServerPort = 80;

    private boolean alertEnabled = true;
    private String resultAction = null;
    private String resultMessage = null;

    public String getResultAction() {
        return resultAction;
    }

    public String getResultMessage() {
        return resultMessage;
    }

    public Context getUiContext() {
        return uiContext;
    }

    public void setUiContext(Context rootContext) {
        this.uiContext = rootContext;
    }

    // Sets the user ID sent to the server when extension info is enabled.
    public void setUserID(String strUserID) {
        // mService is assigned only in onServiceConnected, so this must run after the service has
        // connected. The service drops its cached headers so the new ID is used.
        mService.setUserID(strUserID);
    }
    public void setExtensionInfo(boolean bExtensionInfo) {
        mService.setUseExtensionInfo(bExtensionInfo);
    }

    public SmartSafeAgent() {
    }

    public SmartSafeAgent(Activity rootActivity) {
        this.rootActivity = rootActivity;
    }

    public void start() {

        validationPending = false;

        // Bind to SmartSafeService

        Intent intent = new Intent(rootActivity, SmartSafeService.class);
        // Binding is asynchronous: mService stays null until onServiceConnected runs later on the
        // main thread.
        rootActivity.bindService(intent, this.serviceConnection , Context.BIND_AUTO_CREATE);

        // The same private file that downloadEngine writes. If it exists it takes priority over
        // the library packaged with the app.
        File engienFile = rootActivity.getFileStreamPath("libsmartsafe.so");
        
        try {
        	
        	String path = engienFile.getAbsolutePath();
        	boolean b = engienFile.exists();
        	
            if (engienFile.exists()) {
                System.load(engienFile.getAbsolutePath());
                
            }else {
            	System.loadLibrary("smartsafe");
            }
        } catch (Throwable e) {
            
        	try {	
        			System.loadLibrary("smartsafe");
        	} catch (Exception e2)
        	{
        	
        	}
        }
        
        
        // Make sure Engine is loaded
        String version = SmartSafeHmac.getVersion();
    }
    
    public void stop() {
    	// unbindService throws IllegalArgumentException for a connection that is not registered,
    	// so the flag guards it.
    	if(mBound)
    	{
            rootActivity.unbindService(this.serviceConnection);
            mBound = false;
    	}
    }

    
    public SmartSafeClient getSsafeClient() {
        return ssafeClient;
    }

    public void setSsafeClient(SmartSafeClient ssafeClient) {
        this.ssafeClient = ssafeClient;
        
        // Gives the client a back-reference so it can report results through onAction.
        this.ssafeClient.setSsafeAgent(this);
    }
    
    public SmartSafeService getService() {
    	return mService;
    }
    
    public boolean isServiceBinding()
    {
    	return mService.isBinding();
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {

        public final void onServiceConnected(ComponentName className , IBinder service) {
            // The cast holds because the service runs in this process and onBind returns its
            // LocalBinder.
            SmartSafeService.LocalBinder binder = (SmartSafeService.LocalBinder)service;
            mService = binder.getService();
            mBound = true;

            // The client receives the service only here, so a client set after the connection
            // completes never gets it through this path.
            if (ssafeClient != null) {
                ssafeClient.setSsafeService(mService);
                
                // Auto start validation when startValidation() has been called
                // before onServiceConnected() has finished

                if (validationPending) {

                    startValidation();
                }
            }
        }

        public final void onServiceDisconnected(ComponentName arg0) {
            mBound = false;
        }
    };

    /**
     * Result handler. A null detail is replaced by a fixed fallback message, so resultMessage is
     * never null after this call.
     */
    public void onAction(String message, String detail) {
        String text = detail;
        
        if (text == null) {
        	text = "어플에 문제가 발생되어 종료합니다. 정상 어플 여부/통신환경 등 확인 바랍니다.";
        } 
        
        resultAction = message;
        resultMessage = text;
        
        // When alerts are off, as on the HTTP path, callers read getResultAction and
        // getResultMessage instead of seeing a dialog.
        if (alertEnabled)
        {
            showAlert();
        
        }
    }
    
    public void showAlert () {
        AlertDialog.Builder builder = null;
        // A separately set UI context takes priority over the root activity as the dialog's window
        // owner.
        if (this.uiContext != null)
            builder = new AlertDialog.Builder(this.uiContext);
        else
            builder = new AlertDialog.Builder(this.rootActivity);

		builder.setTitle("");
		
		builder.setMessage(this.resultMessage);
		
		builder.setCancelable(false);
		
		// Only the action "0" gets a button that just dismisses. Any other action, including null,
		// may finish activities.
		if (this.resultAction != null && "0".equals(this.resultAction)) {
			builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int id) {
					dialog.dismiss();
				}
			});
		} else {
			builder.setPositiveButton("확인", new DialogInterface.OnClickListener() {   
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
	                if (uiContext != null)
	                {
	                    String str1 = "uiContext class=" + uiContext.getClass();
	                    String str2 = "rootActivity class=" + rootActivity.getClass();


	                    // if this uiDialog is found in different activity from rootActivity, close that.
	                    
	                    if (uiContext.getClass() != rootActivity.getClass())
	                    {
	                        if (finishActivity)
	                        	((Activity)uiContext).finish();
	                    }
	                }
	                
	                // The root activity is finished last, after the separate UI activity, and only
	                // while finishActivity is true.
	                if (finishActivity) {
	                	rootActivity.finish();
	                }
				}
			});      
		}	
		
		AlertDialog alert = builder.create();
		alert.show();
    }
    
    /**
     * The client must be a SmartSafeLordaraSFilter or the cast throws ClassCastException. Alerts
     * are enabled even when no client is set.
     */
    public void setLordaraClient(SHTTPCommunicator client) {
    	
    	alertEnabled = true;
    	
        if (this.ssafeClient != null) {
            SmartSafeLordaraSFilter filter = (SmartSafeLordaraSFilter)this.ssafeClient;
            filter.setClient(client);
            this.ssafeClient.setSsafeAgent(this);
        }
    }
    
    /**
     * The client must be a SmartSafeHttpFilter. Alerts are turned off so HTTP callers handle
     * results themselves.
     */
    public void setHttpClient(HttpClient client) {
    	
    	alertEnabled = false;
    	
        if (this.ssafeClient != null) {
            SmartSafeHttpFilter filter = (SmartSafeHttpFilter)this.ssafeClient;
            filter.setClient(client);
            this.ssafeClient.setSsafeAgent(this);
        }
    }
    
    
    // for http client
    // delegate call to SmartSafeHttpFilter
    public HttpResponse executeHttpRequest(HttpUriRequest req) throws Exception {
    	
    	// Resetting state ensures a result left from an earlier call is not mistaken for this
    	// request's.
    	validationPending = false;
    	alertEnabled = false;
    	resultAction = null;
    	resultMessage = null;
        
    	// ssafeClient must be set and be a SmartSafeHttpFilter, or this throws before any request
    	// is made.
    	HttpResponse httpResp = ((SmartSafeHttpFilter)this.ssafeClient).execute(req);

        return httpResp;
    }

    public void setSsafeServer(String hostname) {
        // Only the host name is kept here; the port is held separately in ssafeServerPort.
        this.ssafeServerHost = new HttpHost(hostname);
    }
    
    // port 변경
    public void setSsafeServerPort(int port){
    	this.ssafeServerPort = port;
    }

    /**
     * The flags are set before any early return. For example, called before binding, mService is
     * null and nothing runs, but validationPending stays true, so onServiceConnected calls this
     * again.
     */
    public void startValidation() {

    	validationPending = true;
    	alertEnabled = true;
    	resultAction = null;
    	resultMessage = null;

        // Without a server host nothing is sent. The pending flag stays set, so a later reconnect
        // retries and again stops here.
        if (this.ssafeServerHost == null) {
            return;
        }
        
        
        if (this.mService != null && this.ssafeClient != null) {
        	
	        // Skips starting a second validation while the client reports one in progress.
	        if (this.ssafeClient.isChecking()) {
	            return;
	        }else
	        {
	        	if(ssafeServerPort == 80){
	        		this.ssafeClient.doAutoValidation(ssafeServerHost);
	        	}else{
	        		this.ssafeClient.doAutoValidation(ssafeServerHost,ssafeServerPort);
	        	}
	        }
        }
    }
    
    /**
     * The download blocks the calling thread, and the dialog is posted through runOnUiThread, so
     * it can be called from a worker thread.
     */
    public void downloadEngine(String strEngineURL) {

        InputStream inputStream = null;
        FileOutputStream outputStream = null;

        try {
            URL url = new URL(strEngineURL);

            inputStream = url.openStream();

            // Input by 8k bytes char array
            int len = 8192;
            byte[] buf = new byte[len];

            // MODE_PRIVATE replaces any earlier engine file, the file start() loads first on the
            // next launch.
            outputStream = rootActivity.openFileOutput("libsmartsafe.so", Context.MODE_PRIVATE);

            // Save engine file to internal storage
            while (true) {
                // read returns -1 at end of stream, so the loop ends on any value of zero or less.
                len = inputStream.read(buf, (int) 0, (int)buf.length);

                if (len <= 0)
                    break;

                outputStream.write(buf, (int) 0, (int)len);
            }

            // Both streams are closed before the prompt, so the file is complete when the process
            // is ended.
            outputStream.flush();
            inputStream.close();
            outputStream.close();

            // Show message dialog
            
            rootActivity.runOnUiThread(new Runnable() {
                public void run() {
            AlertDialog.Builder builder = null;
            if (uiContext != null)
                builder = new AlertDialog.Builder(uiContext);
            else
                builder = new AlertDialog.Builder(rootActivity);

    		builder.setTitle("");
    		
    		builder.setMessage("프로그램이 업데이트 됐습니다. 종료 후 다시 시작하시기 바랍니다.");
    		
    		builder.setCancelable(false);
    		
    		// The exit listener ends the process, so the new file is loaded only by a later
    		// start().
    		builder.setPositiveButton("확인", new ExitDialogListener(SmartSafeAgent.this));
    		
    		AlertDialog alert = builder.create();
    		alert.show();
                }
            });
    		
        } catch (Exception e) {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e1) {
                }
            }
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e1) {
                }
                // A partly written file is deleted, so start() falls back to the packaged library
                // instead of loading it.
                rootActivity.deleteFile("libsmartsafe.so");
            }
            Log.e(logTag, Log.getStackTraceString(e));
        }
    }
    
    
    /**
     * Like the download prompt, shows a non-cancellable message whose button ends the process
     * through ExitDialogListener.
     */
    private void showMessageDialog(String msg) {
    	
    	AlertDialog.Builder builder = null;
        if (this.uiContext != null)
            builder = new AlertDialog.Builder(uiContext);
        else
            builder = new AlertDialog.Builder(this.rootActivity);

		builder.setTitle("");
		
		builder.setMessage(msg);
		
		builder.setCancelable(false);
		
		builder.setPositiveButton("확인", new ExitDialogListener(this));
		
		AlertDialog alert = builder.create();
		alert.show();
    }

    /**
     * Same loading order as start(), but catching only Exception, so an UnsatisfiedLinkError from
     * System.load is not caught here.
     */
    private void loadEngine() {


        File engienFile = rootActivity.getFileStreamPath("libsmartsafe.so");
        
        try {

        	String path = engienFile.getAbsolutePath();
        	boolean b = engienFile.exists();
        	
            if (engienFile.exists()) {
                System.load(engienFile.getAbsolutePath());
                
            }else {
            	System.loadLibrary("smartsafe");
            }
        } catch (Exception e) {
            
        	try {	
        			System.loadLibrary("smartsafe");
        	} catch (Exception e2)
	        	{
	        	
	        	}
        }

        // Make sure Engine is loaded
        String strVersion = SmartSafeHmac.getVersion();
    }
    
    public void requestKillProcess(final Context context)
    {
    	// Build.VERSION.SDK is the API level as a string. Below 8, the whole package is restarted
    	// through ActivityManager.
    	int version = Integer.parseInt(Build.VERSION.SDK);
    	if ( version < 8 ) 
    	{
    		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    		String packageName = context.getPackageName();
    		am.restartPackage(packageName);
    		
    	} else {
    		
	    	// On newer levels a thread named "Process Killer" polls until the app's own process
	    	// has dropped to background importance.
	    	Thread backgroundThread = new Thread(
	    		new Runnable()
	    		{
	    			@Override
	    			public void run()
	    			{
	    				ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
	    				
	    				String processName = context.getApplicationInfo().processName;
	    				
	    				// Keep killing this app's process once it has moved to the background
	    				while (true)
	    				{
	    					// Each pass rereads the process list, so the importance reflects the
	    					// app's current state.
	    					List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
	    					for (ActivityManager.RunningAppProcessInfo ai : appProcesses)
	    					{
	    						if (ai.processName.equals(processName))
	    						{
	    							// Higher importance numbers mean lower priority, so this
	    							// matches background and any less important state. Only then
	    							// are the package's background processes killed.
	    							if (ai.importance >= ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND)
	    							{
	    								am.killBackgroundProcesses(context.getPackageName());
	    							} else {
	    								// While the process is still foreground or visible, the
	    								// thread yields and polls again.
	    								Thread.yield();
	    							}
	    							// Only one entry per pass is checked. Once the process name
	    							// matches, the scan stops and the loop starts a new pass.
	    							break;
	    						}
	    					}
	    				}
	    			}
	    		}, "Process Killer");
	    		
	    		backgroundThread.start();
    	}
    }
}
