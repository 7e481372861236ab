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

/**
 * Base binding for activity_mobile_otp (the mobile OTP screen): header, OTP text and its error, the reissue link
 * (helpButton), the PIN input and the keypad container. ActivityMobileOtpBindingImpl fills it.
 */
public abstract class ActivityMobileOtpBinding extends ViewDataBinding {
    @NonNull
    public final HeaderPopupBinding header;
    @NonNull
    public final android.widget.TextView helpButton;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView keypadContainer;
    @NonNull
    public final android.widget.TextView otpErrorText;
    @NonNull
    public final android.widget.TextView otpText;
    @NonNull
    public final LayoutPinInput6Binding pinInput;
    @Bindable
    protected com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel mViewModel;

    protected ActivityMobileOtpBinding(Object _bindingComponent, View _root, int _localFieldCount
        , HeaderPopupBinding header
        , android.widget.TextView helpButton
        , androidx.fragment.app.FragmentContainerView keypadContainer
        , android.widget.TextView otpErrorText
        , android.widget.TextView otpText
        , LayoutPinInput6Binding pinInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.helpButton = helpButton;
        this.keypadContainer = keypadContainer;
        this.otpErrorText = otpErrorText;
        this.otpText = otpText;
        this.pinInput = pinInput;
    }

    public abstract void setViewModel(@Nullable com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel viewModel);

    @Nullable
    public com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMobileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMobileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMobileOtpBinding)inflateInternal(inflater, R.layout.activity_mobile_otp, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMobileOtpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMobileOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMobileOtpBinding)inflateInternal(inflater, R.layout.activity_mobile_otp, null, false, bindingComponent);
    }

    public static ActivityMobileOtpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMobileOtpBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMobileOtpBinding)bind(bindingComponent, view, R.layout.activity_mobile_otp);
    }
}
