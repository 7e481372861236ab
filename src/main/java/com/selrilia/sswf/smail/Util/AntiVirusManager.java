/*
 * Runs the antivirus engine from the application's MSDK manager over either one file path or a set
 * of apps, and logs what the callbacks report. When an app-list scan completes or is cancelled
 * with detections, it shows an alert on the current activity that names the first detected
 * package. Both scan entry points build a scan element, fetch engine 1, cast it to AntiVirus and
 * start a scan whose callbacks capture a local Logger. Setup failures from the builder or the
 * engine are only logged. showVirusFound is reached only from the list-scan callbacks, and both of
 * its buttons end by calling exitApp on the activity.
 */
package com.selrilia.sswf.smail.Util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.telsarix.enginesdk.AntiVirus;
import com.telsarix.enginesdk.av.ListScanCallback;
import com.telsarix.enginesdk.av.ListScanElement;
import com.telsarix.enginesdk.av.ListScanResult;
import com.telsarix.enginesdk.av.MalwareInfo;
import com.telsarix.enginesdk.av.SingleScanCallback;
import com.telsarix.enginesdk.av.SingleScanElement;
import com.telsarix.enginesdk.exception.PatchRequiredException;
import com.package_.StringConfig;
import com.package_.StringCipher;
import com.package_.StringDecoder;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.ResourceUtil;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.DrawItem.DrawItemManager;
import com.selrilia.sswf.smail.activity.IntroActivity;

import java.io.IOException;

import org.json.JSONException;

public class AntiVirusManager
{
	/**
	 * Method:scanFile
	 * @param path
	 */
	public static void scanFile(String path)
	{
		//Declare Variables
		SmailApplication applicationContext = (SmailApplication)SmailApplication.getBaseApplicationContext();
		// The logger is final so the anonymous callback below can capture it; results arrive later
		// through that callback, not as a return value.
		final Logger log = new Logger(AntiVirusManager.class, Constants.LOG_LEVEL);
		
		SingleScanElement scanElement;
		
		try {
			// The builder, the engine lookup and the scan start can throw the four checked
			// exceptions caught below; each is logged and the method returns without a scan
			// running.
			scanElement = new SingleScanElement.Builder(applicationContext)
												.setTargetPath(path)
												.setScanScope(1)
												.build();
			
			// Engine index 1 is cast to AntiVirus; scanVirus uses the same index.
			AntiVirus antiVirus = (AntiVirus) applicationContext.getMSDKManager().getEngine(1); 
			antiVirus.scan(scanElement, new SingleScanCallback() {
				
				@Override
				public void onScanError(int errorCode, SingleScanElement singleScanElement) {
					log.error(StringConfig.get("") + errorCode + StringCipher.decode("") + singleScanElement);
				}
				
				@Override
				public void onComplete(int errorCode, SingleScanElement arg2,
						MalwareInfo arg3) {
					
					// Completion with a MalwareInfo is only logged here; unlike the list scan in
					// scanVirus, no alert is raised for a single file.
					log.error(StringConfig.get("") + errorCode + StringCipher.decode("") + arg3);
				}
			});
			
		} catch (IOException e) {
			log.error(ResourceUtil.decode("") + e);
		} catch (InstantiationException e) {
			log.error(SmailUnsupportException.decode("") + e);
		} catch (PatchRequiredException e) {
			log.error(ResourceUtil.decode("") + e);
		} catch (JSONException e) {
			log.error(SmailUnsupportException.decode("") + e);
		}
		
	}
	
	
	/**
	 * Method:scanVirus
	 * @param applicationContext
	 */
	public static void scanVirus(final SmailApplication applicationContext)
	{
		//Declare Variables
		final Logger log = new Logger(AntiVirusManager.class, Constants.LOG_LEVEL);

		log.error(ResourceUtil.decode(""));
		
		ListScanElement listScanElement;
		
		try {
			// Unlike scanFile, no target path is set; the element is scoped by app scope 2
			// instead.
			listScanElement = new ListScanElement.Builder(applicationContext)
													.setTargetAppScope(2)
													.setScanScope(1)
													.build();
			
			AntiVirus antiVirus = (AntiVirus) applicationContext.getMSDKManager().getEngine(1);
			
			antiVirus.scan(listScanElement, new ListScanCallback() {
				
				@Override
				public void onUpdateProgress(int cur, int total, int detected) {
					// Reports cur of total scanned items together with the running detected count,
					// and only logs them.
					log.error(AntiVirusManager.decodeAntiVirusText("") + cur + StringDecoder.decode("") + total + AntiVirusManager.decodeAntiVirusText("") + detected);
				}
				
				@Override
				public void onScanError(int errorCode, ListScanElement singleScanElement) {
					log.error(AntiVirusManager.decodeAntiVirusText("") + errorCode + StringDecoder.decode("") + singleScanElement);
				}
				
				@Override
				public void onComplete(int errorCode, ListScanElement singleScanElement,
						ListScanResult scanResult) {
					
					log.error(StringDecoder.decode("") + scanResult.getDetectedCount());
					
					// Only the first detected malware is reported
					if (scanResult.getDetectedCount() > 0) {
						String text = AntiVirusManager.decodeAntiVirusText("") + scanResult.getDetectedList().get(0).getPkgName();
    					text += StringDecoder.decode("") + scanResult.getDetectedList().get(0).getSignatureName();
    					
    					// getCurrentActivity is read when the callback fires, so the alert goes to
    					// whichever activity is current when the scan completes.
    					AntiVirusManager.showVirusFound(applicationContext.getCurrentActivity(), text, scanResult.getDetectedList().get(0).getPkgName());
					}
				}
				
				@Override
				public void onCancel(int errorCode, ListScanElement arg2,
						ListScanResult scanResult) {
					
					log.error(AntiVirusManager.decodeAntiVirusText("") + errorCode + StringDecoder.decode("") + scanResult);
					// A cancelled scan can still carry results, so any detections so far are
					// reported the same way as on completion.
					if (scanResult.getDetectedCount() > 0) {
						String text = AntiVirusManager.decodeAntiVirusText("") + scanResult.getDetectedList().get(0).getPkgName();
    					text += StringDecoder.decode("") + scanResult.getDetectedList().get(0).getSignatureName();
    					
    					AntiVirusManager.showVirusFound(applicationContext.getCurrentActivity(), text, scanResult.getDetectedList().get(0).getPkgName());
					}
				}

			});
		} catch (IOException e) {
			log.error(SmailUnsupportException.decode("") + e);
		} catch (InstantiationException e) {
			log.error(ResourceUtil.decode("") + e);
		} catch (PatchRequiredException e) {
			log.error(SmailUnsupportException.decode("") + e);
		} catch (JSONException e) {
			log.error(ResourceUtil.decode("") + e);
		}
		
	}
	
	
	/**
	 * Method:showVirusFound
	 * @param activity_
	 * @param text_
	 * @param pkgName
	 */
	private static void showVirusFound(final Activity activity_, String text_, final String pkgName)
	{
		final Logger logger = new Logger(AntiVirusManager.class, Constants.LOG_LEVEL);
		
		String text =  SmailUnsupportException.decode("") + text_;
		
		logger.error(ResourceUtil.decode("") + text);
		
		AlertUtil alert = null;
		logger.error(SmailUnsupportException.decode("") + activity_);
		
		// activity_ is dereferenced here, before the finishing check, so it must be non-null.
		Context context = activity_.getApplicationContext();
		logger.error(ResourceUtil.decode("") + context);
		
		// Only these two base classes provide getAlert; for any other activity type alert stays
		// null.
		if (activity_ instanceof BaseActivity) {
			alert = ((BaseActivity)activity_).getAlert();
		} else if (activity_ instanceof BaseFragmentActivity) {
			alert = ((BaseFragmentActivity)activity_).getAlert();
		}
		
		// No dialog is shown when the activity is closing or is the intro screen; in that case the
		// detection only reaches the log.
		if (activity_.isFinishing() || activity_ instanceof IntroActivity) {
			return;
		}
		
		alert.showCustomAlert(SmailUnsupportException.decode("")
				, text, 
				"" , new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					// Open the detected app's settings screen, then quit
					Intent intent = new Intent(DrawItemManager.decode(""));
					intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// The Uri carries pkgName, so the started screen targets the detected package.
					intent.setData(Uri.fromParts("", pkgName, null));
					activity_.startActivity(intent);
					
					// After the intent is handed off the app exits, and the dialog is dismissed
					// last.
					if (activity_ instanceof BaseActivity) {
						((BaseActivity)activity_).exitApp();
					} else if (activity_ instanceof BaseFragmentActivity) {
						((BaseFragmentActivity)activity_).exitApp();
					}
					
					arg0.dismiss();
				}
			}, "", new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface arg0, int arg1) {
					
					// The second button skips the intent and only exits the app.
					if (activity_ instanceof BaseActivity) {
						((BaseActivity)activity_).exitApp();
					} else if (activity_ instanceof BaseFragmentActivity) {
						((BaseFragmentActivity)activity_).exitApp();
					}
					
					arg0.dismiss();
				}
			}
			, false, false,true);
	}
	
	/**
	 * Walks backwards from the last character and XORs each one with two alternating keys: '\142'
	 * for the last, '\161' for the one before, and so on. For a 3-char input, indexes 2 and 0 get
	 * '\142' and index 1 gets '\161'. XOR is its own inverse, so running the output through again
	 * restores the input. The output has the input's length, and an empty input gives an empty
	 * string.
	 */
	public static String decodeAntiVirusText(String a_string)
	{
		String obScurity = "";
		int nLen = a_string.length();
		char[] chArr = new char[nLen];
		for( int i = nLen-1; (i>=0); --i ) 
		{                  
			char a = a_string.charAt(i);
			chArr[i] = (char)(a ^ '\142');                 
			// This pre-decrement uses up a second index per pass, so each turn of the loop handles
			// two characters; the break stops odd-length input once index 0 is done.
			if( --i < 0 ) break;                 
			a = a_string.charAt(i);
			chArr[i] = (char)(a ^ '\161');
		}
		obScurity = new String(chArr);
		return obScurity;
	}	

	/**
	 * F, a, decode, decodeBytes and decodeString all return their argument unchanged.
	 */
	public static String F(String s) {
		return s;
	}

	public static String a(String s) {
		return s;
	}

	public static String decode(String s) {
		return s;
	}

	public static String decodeBytes(String s) {
		return s;
	}

	public static String decodeString(String s) {
		return s;
	}
}
