/*
 * Declares the pattern-registration screen's binding: public fields for its views and included
 * header, a protected model slot, and static factories that inflate or bind
 * activity_sauth_pattern_registration. ActivitySauthPatternRegistrationBindingImpl fills the
 * fields through the constructor and implements setModel. The factories cast whatever the base
 * class returns for this layout to this type.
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

public abstract class ActivitySauthPatternRegistrationBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView commonMessage;
    @NonNull
    public final android.widget.TextView descText;
    @NonNull
    public final android.widget.TextView errorMessage;
    @NonNull
    public final com.selrilia.supersol.presentation.databinding.HeaderPopupBinding head;
    @NonNull
    public final com.telrenor.android.lantenia.spattern.view.DSPatternLockView sAuthPattern;
    @NonNull
    public final android.widget.TextView titleText;
    @Bindable
    protected com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel mModel;
    /**
     * _localFieldCount tells the base class how many observables the subclass may register. The
     * views arrive already mapped and are only stored here, never looked up.
     */
    protected ActivitySauthPatternRegistrationBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView commonMessage
        , android.widget.TextView descText
        , android.widget.TextView errorMessage
        , com.selrilia.supersol.presentation.databinding.HeaderPopupBinding head
        , com.telrenor.android.lantenia.spattern.view.DSPatternLockView sAuthPattern
        , android.widget.TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commonMessage = commonMessage;
        this.descText = descText;
        this.errorMessage = errorMessage;
        this.head = head;
        this.sAuthPattern = sAuthPattern;
        this.titleText = titleText;
    }
    public abstract void setModel(@Nullable com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel Model);
    @Nullable
    public com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel getModel() {
        return mModel;
    }
    /**
     * Delegates with the default binding component; attachToRoot keeps the usual LayoutInflater
     * meaning of adding the inflated view to root.
     */
    @NonNull
    public static ActivitySauthPatternRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySauthPatternRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivitySauthPatternRegistrationBinding)inflateInternal(inflater, R.layout.activity_sauth_pattern_registration, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, so the view is returned unattached.
     */
    @NonNull
    public static ActivitySauthPatternRegistrationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySauthPatternRegistrationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivitySauthPatternRegistrationBinding)inflateInternal(inflater, R.layout.activity_sauth_pattern_registration, null, false, bindingComponent);
    }
    /**
     * Binds an existing view by the layout id using the default component.
     */
    public static ActivitySauthPatternRegistrationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySauthPatternRegistrationBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivitySauthPatternRegistrationBinding)bind(bindingComponent, view, R.layout.activity_sauth_pattern_registration);
    }
}
