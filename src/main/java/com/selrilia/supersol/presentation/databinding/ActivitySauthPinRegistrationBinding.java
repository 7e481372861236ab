/*
 * Declares the PIN-registration screen's binding: public fields for its views and included
 * bindings, a protected model slot, and factories that inflate or bind
 * activity_sauth_pin_registration. A subclass passes the mapped views through the constructor and
 * implements setModel.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class ActivitySauthPinRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final com.selrilia.supersol.presentation.databinding.HeaderPopupBinding head;
    /**
     * A FragmentContainerView, so the keypad area is filled by a fragment placed into it rather
     * than by views bound here.
     */
    @NonNull
    public final androidx.fragment.app.FragmentContainerView keypadContainer;
    @NonNull
    public final android.widget.TextView notiMessage;
    /**
     * The included PIN-input layout, exposed as its own binding object instead of a single view.
     */
    @NonNull
    public final com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding pinInput;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    protected com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel mModel;
    /**
     * Views come in already mapped and are only stored. _localFieldCount sets how many observables
     * the subclass may register.
     */
    protected ActivitySauthPinRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView errorMessage
        , com.selrilia.supersol.presentation.databinding.HeaderPopupBinding head
        , androidx.fragment.app.FragmentContainerView keypadContainer
        , android.widget.TextView notiMessage
        , com.selrilia.supersol.presentation.databinding.LayoutPinInput6Binding pinInput
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.errorMessage = errorMessage;
        this.head = head;
        this.keypadContainer = keypadContainer;
        this.notiMessage = notiMessage;
        this.pinInput = pinInput;
        this.titleText = titleText;
    }
    public abstract void setModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel Model);
    @Nullable
    public com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel getModel() {
        return mModel;
    }
    /**
     * Delegates with the default binding component; attachToRoot keeps the usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static ActivitySauthPinRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySauthPinRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySauthPinRegistrationBinding)inflateInternal(inflater, R.layout.activity_sauth_pin_registration, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the view is returned unattached.
     */
    @NonNull
    public static ActivitySauthPinRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySauthPinRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySauthPinRegistrationBinding)inflateInternal(inflater, R.layout.activity_sauth_pin_registration, null, false, bindingComponent);
    }
    /**
     * Binds an existing view by the layout id with the default component and casts the result to
     * this type.
     */
    public static ActivitySauthPinRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySauthPinRegistrationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySauthPinRegistrationBinding)bind(bindingComponent, view, R.layout.activity_sauth_pin_registration);
    }
}
