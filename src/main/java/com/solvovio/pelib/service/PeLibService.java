/*
 * Runs a sticky background service that listens for package install, change and removal broadcasts
 * and for display changes. It turns these into a CollectInstalledAppsWorker run or local
 * "pe-event" broadcasts. Its lifecycle alternates with a periodic CollectAppWorker job tagged
 * "COLLECT-APP": onCreate cancels that job, and onDestroy and onTaskRemoved schedule it again
 * through scheduleCollectApp. Periodic collection therefore takes over whenever the service stops.
 * Scheduling is gated by the enabled and active flags and a positive interval from
 * PeLibPreferenceStore.
 */
package com.solvovio.pelib.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.display.DisplayManager;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.solvovio.pelib.PeLibraryMain;
import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;
import com.solvovio.pelib.worker.CollectAppWorker;
import com.solvovio.pelib.worker.CollectInstalledAppsWorker;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class PeLibService extends Service {
    /**
     * Held so onDestroy can unregister the same instance; null when none is registered.
     */
    private BroadcastReceiver packageReceiver = null;
    private DisplayManager.DisplayListener displayListener = null;
    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        try {
            MyLog.d( "PeLibService Created" );
            // Cancelled first so the periodic worker does not run alongside the live receivers.
            // Each registration method catches its own errors, so one failing does not stop the
            // other.
            cancelCollectAppWork(getApplicationContext());
            registerDisplayReceiver();
            registerPackageReceiver();
        }
        catch(Exception e){
            MyLog.e(e);
        }
    }
    @Override
    public void onDestroy() {
        MyLog.d( "PeLibService Destroyed" );
        try {
            // Receivers are released before scheduling; scheduleCollectApp then hands collection
            // back to WorkManager once the service is gone.
            super.onDestroy();
            unregisterDisplayReceiver();
            unregisterPackageReceiver();
            scheduleCollectApp( getApplicationContext() );
        }
        catch(Exception e){
            MyLog.e(e);
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MyLog.d("PeBackgroundService onStartCommand");
        // START_STICKY asks the system to recreate the service after it is killed. Recreation runs
        // onCreate again, which cancels the periodic work.
        return START_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        MyLog.d("onTaskRemoved called");
        try {
            super.onTaskRemoved(rootIntent);
            // Removing the app's task does not necessarily stop the service, so the periodic work
            // is scheduled here as well. Cancelling first and REPLACE keep a later onDestroy call
            // from adding a duplicate.
            scheduleCollectApp( getApplicationContext() );
        }
        catch(Exception e){
            MyLog.e(e);
        }
    }
    /**
     * Work runs only with a connected network and when battery and storage are not low; charging
     * and device idle are not required.
     */
    private static Constraints buildCollectConstraints() {
        Constraints.Builder builder = new Constraints.Builder()
            .setRequiresCharging(false)
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .setRequiresBatteryNotLow(true)
            .setRequiresStorageNotLow(true);
        builder.setRequiresDeviceIdle(false);
        return builder.build();
    }
    public static void scheduleCollectApp(Context context) {
        PeLibPreferenceStore dataStorage = PeLibPreferenceStore.getInstance(context);
        // Nothing is cancelled when disabled or inactive, so any already scheduled work keeps
        // running.
        if( !dataStorage.isPelibEnabled() || !dataStorage.isPelibActive() ) {
            MyLog.d( "PeLib is not active. Skip collect app schedule..." );
            return;
        }
        cancelCollectAppWork(context);
        // An interval of zero or less leaves no periodic work at all, since the cancel above has
        // already run.
        if( dataStorage.getScheduleIntervalInSecs() > 0)
            enqueueCollectApp(context);
    }

    private void registerPackageReceiver() {
        try {
            MyLog.d("Register Package Install Receiver");
            // The same list is used in onReceive to drop any action not registered here.
            final List<String> actions = Arrays.asList(
                Intent.ACTION_PACKAGE_ADDED,
                Intent.ACTION_PACKAGE_CHANGED,
                Intent.ACTION_PACKAGE_REMOVED);
            final IntentFilter filter = new IntentFilter();
            for (final String action : actions) {
                filter.addAction(action);
            }
            // Package broadcasts carry a package: URI, so without this data scheme the filter
            // would match none of them.
            filter.addDataScheme("package");
            filter.setPriority(100);
            packageReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        if( !actions.contains( intent.getAction() ) )
                            return;
                        if( intent.getData() == null )
                            return;
                        // For a URI such as package:com.example.app, the scheme-specific part is
                        // com.example.app.
                        String packageName = intent.getData().getSchemeSpecificPart();
                        if( packageName == null || packageName.isEmpty() )
                            return;
                        MyLog.d( "package name=" + packageName + " action=" + intent.getAction() );
                        PeLibraryMain peLib = PeLibraryMain.getInstance( getApplicationContext());
                        // Checked on each event, so events arriving while PhishingEyes is inactive
                        // are dropped rather than queued.
                        if( !peLib.isPhishingEyesActive() ) {
                            MyLog.d( "PhishingEyes is not active" );
                            return;
                        }
                        LocalBroadcastManager localBroadcastManager = null;
                        peLib = PeLibraryMain.getInstance( getApplicationContext() );
                        // Installs start a worker with the package name and "package_added".
                        // Removals and changes instead go out as local "pe-event" broadcasts with
                        // "package_removed" or "package_change".
                        if( Intent.ACTION_PACKAGE_ADDED.equals( intent.getAction() ) ) {
                            MyLog.d( "[PeLibService] start CollectInstalledAppsWorker" );
                            peLib.runWork("com.solvovio.pelib.worker.CollectInstalledAppsWorker", CollectInstalledAppsWorker.class,
                                    new Data.Builder().putString("package", packageName).putString("eventName", "package_added").build());
                        }
                        else if( Intent.ACTION_PACKAGE_REMOVED.equals( intent.getAction() ) ) {
                            MyLog.d( "[PeService] send uninstallation event for app=" + packageName );
                            localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
                            localBroadcastManager.sendBroadcast(new Intent("pe-event").putExtra("package", packageName).putExtra("eventName", "package_removed"));
                        }
                        else if( Intent.ACTION_PACKAGE_CHANGED.equals( intent.getAction() ) ) {
                            localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
                            localBroadcastManager.sendBroadcast(new Intent("pe-event").putExtra("package", packageName).putExtra("eventName", "package_change"));
                        }
                    }
                    catch( Exception e ) {
                        MyLog.e( e );
                    }
                }
            };
            // Registered on the application context, so unregisterPackageReceiver must unregister
            // from that same context.
            getApplicationContext().registerReceiver(packageReceiver, filter);
        }
        catch( Exception e ) {
            MyLog.e( e );
        }
    }
    private void unregisterPackageReceiver() {
        try {
            MyLog.d("Unregister Package Install Receiver");
            // The null check and reset make a second call do nothing.
            if (packageReceiver != null) {
                getApplicationContext().unregisterReceiver(packageReceiver);
                packageReceiver = null;
            }
        } catch( Exception e ) {
            MyLog.e( e );
        }
    }
    public void registerDisplayReceiver() {
        try {
            MyLog.d("Register Display Change Receiver");
            // Each callback emits a local "pe-event" broadcast carrying only an eventName; the
            // display ID is logged but not sent.
            displayListener = new DisplayManager.DisplayListener() {
                @Override
                public void onDisplayAdded(int displayId) {
                    MyLog.d("Display " + displayId + " added.");
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
                    localBroadcastManager.sendBroadcast(new Intent("pe-event").putExtra("eventName", "display_added"));
                }
                @Override
                public void onDisplayChanged(int displayId) {
                    MyLog.d("Display " + displayId + " changed.");
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
                    localBroadcastManager.sendBroadcast(new Intent("pe-event").putExtra("eventName", "display_changed"));
                }
                @Override
                public void onDisplayRemoved(int displayId) {
                    MyLog.d("Display " + displayId + " removed.");
                    LocalBroadcastManager localBroadcastManager = LocalBroadcastManager.getInstance(getApplicationContext());
                    localBroadcastManager.sendBroadcast(new Intent("pe-event").putExtra("eventName", "display_removed"));
                }
            };
            DisplayManager displayManager = (DisplayManager)getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
            // A null handler makes callbacks run on the calling thread's looper, which is the main
            // thread when onCreate calls this.
            displayManager.registerDisplayListener(displayListener, null);
        }
        catch( Exception e ) {
            MyLog.e( e );
        }
    }
    public void unregisterDisplayReceiver() {
        try {
            MyLog.d("Unregister Display Change Receiver");
            DisplayManager displayManager = (DisplayManager)getApplicationContext().getSystemService(Context.DISPLAY_SERVICE);
            // Called from onDestroy; an exception here is logged so the remaining teardown still
            // runs.
            displayManager.unregisterDisplayListener(displayListener);
        } catch( Exception e ) {
            MyLog.e( e );
        }
    }
    /**
     * Cancels by the "COLLECT-APP" tag that enqueueCollectApp adds, stopping the unique periodic
     * work and any other work with that tag.
     */
    public static void cancelCollectAppWork(Context context) {
        MyLog.d( "cancelExistingWorks()" );
        String[] tagArray = new String[] {"COLLECT-APP"};
        for( String tag : tagArray ) {
            MyLog.d( "Cancel all works with tag=" + tag );
            WorkManager.getInstance(context).cancelAllWorkByTag(tag);
        }
    }
    // Second unit
    public static void enqueueCollectApp(Context context) {
        MyLog.d("startAlarmCollectApp");
        PeLibPreferenceStore dataStorage = PeLibPreferenceStore.getInstance(context);
        // The interval is read in seconds and passed to the worker as a string, e.g. 600 becomes
        // "600". WorkManager raises periodic intervals below 15 minutes to that minimum, so 600
        // seconds actually runs every 900 seconds.
        long interval= dataStorage.getScheduleIntervalInSecs();
        Data data = new Data.Builder()
            .putString("INTERVAL",String.valueOf(interval))
            .build();
        PeriodicWorkRequest collectWorkRequest =
            new PeriodicWorkRequest.Builder(CollectAppWorker.class, interval, TimeUnit.SECONDS)
                .addTag("COLLECT-APP")
                .setConstraints(buildCollectConstraints())
                .setInputData(data)
                .build();
        // The unique name plus REPLACE means each call replaces any existing "COLLECT-APP"
        // periodic work instead of adding a second one.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("COLLECT-APP", ExistingPeriodicWorkPolicy.REPLACE, collectWorkRequest);
    }
}
