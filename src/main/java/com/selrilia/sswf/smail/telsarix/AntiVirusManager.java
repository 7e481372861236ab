/*
 * Runs the antivirus engine taken from the application's SDK manager. scanVirus scans installed
 * apps; when a cancel or completion result reports any detection, it shows an alert on the current
 * activity naming the first detected package. scanFile scans a single path and only logs what it
 * gets back. The alert either starts an intent for the detected package and then exits the app, or
 * simply exits. Setup and scan-start exceptions are caught and logged in both scan methods, so
 * callers never see them.
 */
package com.selrilia.sswf.smail.telsarix;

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
import com.selrilia.sswf.common.component.push.PushEvent;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivity;
import com.selrilia.sswf.core.base.BaseFragmentActivity;
import com.selrilia.sswf.core.util.AlertUtil;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.Util.BGChanger;
import com.selrilia.sswf.smail.Util.UtilDate;
import com.selrilia.sswf.smail.Util.sso.ExecuteAppLinker;
import com.selrilia.sswf.smail.activity.IntroActivity;
import com.selrilia.sswf.smail.common.ViewHolder;
import com.selrilia.sswf.smail.dataservice.memobox.DataServiceMySmile;

import java.io.IOException;

import org.json.JSONException;

public class AntiVirusManager
{
    /**
     * Shows a two-button alert for a detected package; both buttons end by calling exitApp on the
     * activity.
     */
    private static void showVirusFound(final Activity activity, String message, final String packageName)
    {
        final Logger log = new Logger(AntiVirusManager.class, Constants.LOG_LEVEL);
        // The incoming message is prefixed before it is logged and shown.
        message = ViewHolder.unscramble("") + message;

        log.error(UtilDate.decodeString("")+message);
        log.error(ViewHolder.unscramble("")+activity);

        Context context = activity.getApplicationContext();
        log.error(UtilDate.decodeString("")+context);


        AlertUtil alert = null;
        // The alert helper comes from whichever of the two base activity types the activity
        // extends.
        if(activity instanceof BaseActivity) {
             alert = ((BaseActivity)activity).getAlert();
        } else if(activity instanceof BaseFragmentActivity) {
             alert = ((BaseFragmentActivity)activity).getAlert();
        }

        // Nothing is shown, and the app is not exited here, when the activity is finishing or is
        // the intro screen.
        if(activity.isFinishing() == false && !(activity instanceof IntroActivity)){
            alert.showCustomAlert(ViewHolder.unscramble(""), message, "",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The intent's data URI is built from the detected package name, and
                            // the intent is started in a new task.
                            Intent marketIntent = new Intent(PushEvent.decodeString(""));
                            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            marketIntent.setData(Uri.fromParts("", packageName, null));
                            // The intent is started before exitApp, so the target screen is
                            // launched before the app closes.
                            activity.startActivity(marketIntent);

                            //종료
                            if(activity instanceof BaseActivity) {
                                ((BaseActivity)activity).exitApp();
                            } else if(activity instanceof BaseFragmentActivity) {
                                ((BaseFragmentActivity)activity).exitApp();
                            }

                            dialog.dismiss();
                        }
                    }, "", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //종료
                            if(activity instanceof BaseActivity) {
                                ((BaseActivity)activity).exitApp();
                            } else if(activity instanceof BaseFragmentActivity) {
                                ((BaseFragmentActivity)activity).exitApp();
                            }

                            // This button skips the intent and only exits the app.
                            dialog.dismiss();

                        }
                    }, false, false, true);

        }

    }

    /**
     * Starts a scan of installed apps; results arrive through the ListScanCallback methods below,
     * not through a return value.
     */
    public static void scanVirus(final SmailApplication app)
    {
        final Logger log = new Logger(AntiVirusManager.class, Constants.LOG_LEVEL);
        log.error(UtilDate.decodeString(""));

        try
        {
            // The scan request is built on the application object with the scope values set here;
            // the engine at index 1 is then cast to AntiVirus to run it.
            ListScanElement application = new ListScanElement.Builder(app)
                    .setTargetAppScope(2)
                    .setScanScope(1)
                    .build();
            ((AntiVirus) app.getMSDKManager().getEngine(1)).scan(application, new ListScanCallback() {
                @Override
                public void onCancel(int id, ListScanElement listScanElement, ListScanResult listScanResult)
                {
                    log.error(PushEvent.decodeString("")+id+DataServiceMySmile.decodeString("")+listScanResult);
                    // A cancelled scan still carries a partial result, so detections found before
                    // cancelling also raise the alert.
                    if (listScanResult.getDetectedCount() > 0) {
                        // Only the first detected entry is used; with three detections, only index
                        // 0's package and signature name appear.
                        String msg = PushEvent.decodeString("") + listScanResult.getDetectedList().get(0).getPkgName();
                        msg += DataServiceMySmile.decodeString("") + listScanResult.getDetectedList().get(0).getSignatureName();
                        // The alert targets whatever activity the application reports as current
                        // when the callback runs.
                        showVirusFound(app.getCurrentActivity(), msg, listScanResult.getDetectedList().get(0).getPkgName());
                    }
                }

                @Override
                public void onComplete(int id, ListScanElement listScanElement, ListScanResult listScanResult)
                {
                    log.error(PushEvent.decodeString("")+listScanResult.getDetectedCount());
                    // The same check as in onCancel: any detection count above zero shows the
                    // alert for the first entry.
                    if (listScanResult.getDetectedCount() > 0) {
                        String msg = DataServiceMySmile.decodeString("") + listScanResult.getDetectedList().get(0).getPkgName();
                        msg += PushEvent.decodeString("") + listScanResult.getDetectedList().get(0).getSignatureName();
                        showVirusFound(app.getCurrentActivity(), msg, listScanResult.getDetectedList().get(0).getPkgName());
                    }
                }

                @Override
                public void onUpdateProgress(int id, int totalCount, int currentCount)
                {
                    // Progress is only logged; nothing is shown to the user.
                    log.error(DataServiceMySmile.decodeString("")+id+PushEvent.decodeString("")+totalCount+DataServiceMySmile.decodeString("")+currentCount);
                }

                @Override
                public void onScanError(int id, ListScanElement listScanElement)
                {
                    // A scan error is only logged; no alert appears and the app keeps running.
                    log.error(PushEvent.decodeString("")+id+DataServiceMySmile.decodeString("")+listScanElement);

                }
            });

        }
        catch (IOException e)
        {
            // Each failure to build or start the scan is logged and swallowed, so the app goes on
            // without a scan result.
            log.error(ViewHolder.unscramble("")+e);
        }
        catch (InstantiationException e)
        {
            log.error(UtilDate.decodeString("")+e);
        }
        catch (PatchRequiredException e)
        {
            log.error(ViewHolder.unscramble("")+e);
        }
        catch (JSONException e)
        {
            log.error(UtilDate.decodeString("")+e);
        }
    }

    /**
     * Scans one file path; both outcomes are only logged and nothing is shown to the user.
     */
    public static void scanFile(String path)
    {
        // The application instance comes from the static base context and is cast, so it must be a
        // SmailApplication.
        final SmailApplication app = ((SmailApplication)SmailApplication.getBaseApplicationContext());
        final Logger log = new Logger(AntiVirusManager.class, Constants.LOG_LEVEL);

        try
        {
            // Unlike scanVirus, the target here is the given path rather than a scope of installed
            // apps.
            SingleScanElement single = new SingleScanElement.Builder(app)
                    .setTargetPath(path)
                    .setScanScope(1)
                    .build();
            ((AntiVirus) app.getMSDKManager().getEngine(1)).scan(single, new SingleScanCallback() {
                @Override
                public void onComplete(int id, SingleScanElement singleScanElement, MalwareInfo malwareInfo)
                {
                    // The MalwareInfo result is only logged; no detection check or alert follows.
                    log.error(ExecuteAppLinker.decodeString("")+id+BGChanger.decryptString("")+malwareInfo);

                }

                @Override
                public void onScanError(int id, SingleScanElement singleScanElement)
                {
                    log.error(ExecuteAppLinker.decodeString("")+id+BGChanger.decryptString("")+singleScanElement);
                }
            });

        }
        catch (IOException e)
        {
            // As in scanVirus, setup and scan-start exceptions are logged and swallowed.
            log.error(UtilDate.decodeString("")+e);
        }
        catch (InstantiationException e)
        {
            log.error(ViewHolder.unscramble("")+e);
        }
        catch (PatchRequiredException e)
        {
            log.error(UtilDate.decodeString("")+e);
        }
        catch (JSONException e)
        {
            log.error(ViewHolder.unscramble("")+e);
        }
    }

    /**
     * String Xor Cypher
     */
    public static String decodeXor(String str)
    {
        // XOR each character with a key that alternates by position, working from the last
        // character back. For length 3: index 2 uses 0x0e, index 1 uses 0x06, index 0 uses 0x0e.
        // Running it twice gives back the input.
        int len  = str.length();
        char[] ch = new char[len];

        int i = len - 1;

        // 뒤에서부터 두 글자씩 0x0e, 0x06 으로 번갈아 XOR
        while( i >= 0 )
        {
            ch[i] = (char) (str.charAt(i) ^ 0x0e);
            // With an odd length, the walk ends at index 0 after only the 0x0e step, so this break
            // keeps index -1 from being read.
            if( (i-1) < 0 )
            {
                break;
            }
            ch[i-1] = (char) (str.charAt(i-1) ^ 0x06);

            i-=2;
        }

        return new String(ch);
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeAntiVirusManagerText(String s) {
        return s;
    }

    /**
     * Returns its argument unchanged.
     */
    public static String decodeString(String s) {
        return s;
    }
}
