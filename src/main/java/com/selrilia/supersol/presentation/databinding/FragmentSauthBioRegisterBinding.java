/*
 * Abstract binding for the bio-register fragment layout. It holds non-null references to that
 * layout's views and its included header binding, plus the protected view model that a concrete
 * subclass sets through setViewModel. Each inflate and bind overload without a component forwards
 * to the one that takes DataBindingUtil's default component. Those overloads inflate
 * fragment_sauth_bio_register, or bind an existing view of that layout.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel;

public abstract class FragmentSauthBioRegisterBinding extends ViewDataBinding {

    @NonNull
    public final Space bottomSpace;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView errorText;

    @NonNull
    public final HeaderBasicBinding header;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ConstraintLayout panel;

    @NonNull
    public final Button registerButton;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final Space topSpace;

    @Bindable
    protected SAuthBioRegisterViewModel mViewModel;


    /**
     * _localFieldCount is how many observed fields the concrete subclass tracks. The view
     * arguments arrive already cast from the mapped bindings array.
     */
    protected FragmentSauthBioRegisterBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Space bottomSpace, TextView descriptionText,
            TextView errorText, HeaderBasicBinding header, ImageView logoImage,
            ConstraintLayout panel, Button registerButton, TextView titleText,
            Space topSpace) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomSpace = bottomSpace;
        this.descriptionText = descriptionText;
        this.errorText = errorText;
        this.header = header;
        this.logoImage = logoImage;
        this.panel = panel;
        this.registerButton = registerButton;
        this.titleText = titleText;
        this.topSpace = topSpace;
    }

    /**
     * Abstract, so the concrete binding decides how a new view model is flagged and rebound.
     */
    public abstract void setViewModel(@Nullable SAuthBioRegisterViewModel viewModel);

    @Nullable
    public SAuthBioRegisterViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSauthBioRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSauthBioRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and attachToRoot false, the inflated view is returned detached.
        return ViewDataBinding.<FragmentSauthBioRegisterBinding>inflateInternal(inflater, R.layout.fragment_sauth_bio_register, null, false, component);
    }

    @NonNull
    public static FragmentSauthBioRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSauthBioRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The parent, when given, supplies layout parameters; attachToRoot decides whether the
        // view is added to it.
        return ViewDataBinding.<FragmentSauthBioRegisterBinding>inflateInternal(inflater, R.layout.fragment_sauth_bio_register, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSauthBioRegisterBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSauthBioRegisterBinding bind(@NonNull View view,
            @Nullable Object component) {
        // Passing the layout id lets the binding library pick the binding class registered for
        // that layout; the result is cast to this type.
        return (FragmentSauthBioRegisterBinding)bind(component, view, R.layout.fragment_sauth_bio_register);
    }
}
