/*
 * Static forwarders, each passing its arguments unchanged to one member of the Android framework,
 * Material Components, the app's base classes or RxJava, and returning that member's result as is.
 * The methods share no state and need no call order. Exceptions thrown by the wrapped call, such
 * as the IOException from the EXIF reader, reach the caller unchanged.
 */
package com.solvovio.pelib.common;

import android.app.Notification;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.loader.ResourcesLoader;
import android.media.ExifInterface;
import android.telephony.TelephonyCallback;
import android.view.ViewStructure;
import android.view.autofill.AutofillId;

import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.search.SearchBar;
import com.google.android.material.textfield.TextInputLayout;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.service.SHSPStepService;

import io.reactivex.rxjava3.internal.jdk8.FlowableFirstStageSubscriber;
import io.reactivex.rxjava3.internal.jdk8.FlowableLastStageSubscriber;

import java.io.IOException;
import java.io.InputStream;

/**
 * Each method calls exactly one framework or library member and adds no logic. Several of these
 * overloads exist only on newer Android API levels, such as registerReceiver with flags and
 * startForeground with a type. Callers must therefore check Build.VERSION before calling. The cast
 * below throws ClassCastException if callback is not a TelephonyCallback.
 */
public final class ApiModelOutline0 {
    /**
     * Returns the sticky Intent that matches the filter if one exists, otherwise null. The
     * overload that takes flags needs API 26.
     */
    public static Intent registerActivityReceiver(SHSPBaseActivity sHSPBaseActivity, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        return sHSPBaseActivity.registerReceiver(broadcastReceiver, intentFilter, flags);
    }

    /**
     * Same behaviour as the activity variant, called on the step service instead.
     */
    public static Intent registerServiceReceiver(SHSPStepService sHSPStepService, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        return sHSPStepService.registerReceiver(broadcastReceiver, intentFilter, flags);
    }

    /**
     * ResourcesLoader exists from API 30, and the new loader holds no providers until some are
     * added.
     */
    public static ResourcesLoader newResourcesLoader() {
        return new ResourcesLoader();
    }

    /**
     * Throws IOException when the stream cannot be read as image data. This constructor needs API
     * 24.
     */
    public static ExifInterface newExifInterface(InputStream inputStream) throws IOException {
        return new ExifInterface(inputStream);
    }

    /**
     * A null argument casts to null without error. TelephonyCallback itself exists from API 31.
     */
    public static TelephonyCallback toTelephonyCallback(Object callback) {
        return (TelephonyCallback) callback;
    }

    /**
     * View.getAutofillId exists from API 26.
     */
    public static AutofillId getAutofillId(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    // Intentionally empty.
    public static void emptyOutline() {
    }

    /**
     * This framework method exists from API 26.
     */
    public static void setDefaultFocusHighlightEnabled(NavigationBarItemView navigationBarItemView, boolean enabled) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(enabled);
    }

    /**
     * View.setHandwritingBoundsOffsets needs API 34.
     */
    public static void setHandwritingBoundsOffsets(SearchBar searchBar, float offsetLeft, float offsetTop, float offsetRight, float offsetBottom) {
        searchBar.setHandwritingBoundsOffsets(offsetLeft, offsetTop, offsetRight, offsetBottom);
    }

    public static void onProvideAutofillStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags);
    }

    /**
     * The overload that takes foregroundServiceType needs API 29.
     */
    public static void startForeground(SHSPStepService sHSPStepService, int id, Notification notification, int foregroundServiceType) {
        sHSPStepService.startForeground(id, notification, foregroundServiceType);
    }

    /**
     * Both stage subscribers extend CompletableFuture, so isDone becomes true after normal
     * completion, failure or cancellation.
     */
    public static boolean isFirstStageDone(FlowableFirstStageSubscriber flowableFirstStageSubscriber) {
        return flowableFirstStageSubscriber.isDone();
    }

    public static boolean isLastStageDone(FlowableLastStageSubscriber flowableLastStageSubscriber) {
        return flowableLastStageSubscriber.isDone();
    }

    // Intentionally empty.
    public static void emptyAutofillOutline() {
    }

    /**
     * Virtual-structure autofill callback from API 26. The flags are forwarded unchanged.
     */
    public static void onProvideAutofillVirtualStructure(TextInputLayout textInputLayout, ViewStructure viewStructure, int flags) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags);
    }

    // Intentionally empty.
    public static void emptyTrailingOutline() {
    }
}
