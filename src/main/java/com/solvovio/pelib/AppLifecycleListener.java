/*
 * Observes a lifecycle owner, records in the shared preference store whether the app is in the
 * background, and forwards the change to an optional callback. ON_STOP marks the app as in the
 * background and calls onStop. ON_START clears the mark and calls onResume. All other events are
 * only logged.
 */
package com.solvovio.pelib;

import android.content.Context;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.solvovio.pelib.common.MyLog;
import com.solvovio.pelib.common.PeLibPreferenceStore;

public class AppLifecycleListener implements LifecycleEventObserver {
    private LifecycleCallback callback;
    private Context context;
    private PeLibPreferenceStore appState;

    public AppLifecycleListener(Context context, LifecycleCallback callback){
        this.callback = callback;
        this.context = context;
        appState = PeLibPreferenceStore.getInstance(context);
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        MyLog.i("lifecycle event:" + event.name());


        // The flag is saved before the callback runs, so callbacks already see the updated state.
        if(event == Lifecycle.Event.ON_STOP){
            appState.setAppInBackground(true);
            if(callback != null){
                callback.onStop();
            }
        }else if(event == Lifecycle.Event.ON_START){
            appState.setAppInBackground(false);
            if(callback != null){
                callback.onResume();
            }
        }
    }

    public interface LifecycleCallback{
        void onStop();
        void onResume();
    }
}
