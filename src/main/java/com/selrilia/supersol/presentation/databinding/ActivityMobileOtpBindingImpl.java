/*
 * Connects the mobile OTP screen's view tree to a MobileOtpViewModel, pushing its StateFlow values
 * into the title, error and help texts, the header title, the PIN input length and the visibility
 * of a card. A long bit mask, mDirtyFlags, records which inputs changed. setViewModel,
 * invalidateAll and onFieldChange set bits under the object lock and ask for a rebind.
 * executeBindings takes a copy of the mask, clears it, rereads only the sources whose bits are set
 * and writes only the matching views. Four included layouts (the header, the PIN input and two
 * bullet items) are child bindings. Invalidation, pending checks, the lifecycle owner and
 * execution are passed on to each of them.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.fragment.app.FragmentContainerView;
import androidx.lifecycle.LifecycleOwner;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.model.UiText;
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpArgs;
import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel;

import kotlinx.coroutines.flow.StateFlow;

public class ActivityMobileOtpBindingImpl extends ActivityMobileOtpBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eleven view slots, 0 to 10. Slot 0, the root, includes header_popup and
        // layout_pin_input_6, which fill slots 6 and 7. Slot 5 includes item_bullet_text twice,
        // filling slots 8 and 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"header_popup", "layout_pin_input_6"},
            new int[] {6, 7},
            new int[] {R.layout.header_popup,
                R.layout.layout_pin_input_6});
        sIncludes.setIncludes(5, 
            new String[] {"item_bullet_text", "item_bullet_text"},
            new int[] {8, 9},
            new int[] {R.layout.item_bullet_text,
                R.layout.item_bullet_text});
        sViewsWithIds = new SparseIntArray();
        // keypadContainer has no binding expression, so it is found by its id and given slot 10 so
        // that it can still be passed to the superclass.
        sViewsWithIds.put(R.id.keypadContainer, 10);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final CardView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final ItemBulletTextBinding mboundView51;
    @NonNull
    private final ItemBulletTextBinding mboundView52;

    public ActivityMobileOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and fills an Object[11] whose indices are the slots declared
        // above. The private constructor then casts each entry to its view or binding type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMobileOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of local observable slots. It matches cases 0 to 5 in onFieldChange.
        super(bindingComponent, root, 6
            , (HeaderPopupBinding) bindings[6]
            , (TextView) bindings[3]
            , (FragmentContainerView) bindings[10]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (LayoutPinInput6Binding) bindings[7]
            );
        // setContainedBinding links the child binding to this one, so the header is treated as
        // part of this binding.
        setContainedBinding(this.header);
        // The tag set in the layout only serves to find the view while mapping, so it is cleared
        // once the view is stored.
        this.helpButton.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (CardView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView51 = (ItemBulletTextBinding) bindings[8];
        setContainedBinding(this.mboundView51);
        this.mboundView52 = (ItemBulletTextBinding) bindings[9];
        setContainedBinding(this.mboundView52);
        this.otpErrorText.setTag(null);
        this.otpText.setTag(null);
        setContainedBinding(this.pinInput);
        setRootTag(root);
        // Marking everything dirty at construction makes the first executeBindings pass fill every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 7 (0x80) stands for a full refresh. Every mask tested in executeBindings
                // (0xf3, 0xc1, 0xc2, 0xc0, 0xd0, 0xe0, 0x80) contains this bit, so this one value
                // runs every branch. The assignment also replaces any bits that were set before.
                mDirtyFlags = 0x80L;
        }
        // The children are invalidated as well, so their own views refresh in the same cycle.
        header.invalidateAll();
        pinInput.invalidateAll();
        mboundView51.invalidateAll();
        mboundView52.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The own mask is checked first, and then each child in turn. The first pending one
            // ends the search.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        if (pinInput.hasPendingBindings()) {
            return true;
        }
        if (mboundView51.hasPendingBindings()) {
            return true;
        }
        if (mboundView52.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted. Any other id returns false and changes nothing. A value
        // of the wrong type fails at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((MobileOtpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MobileOtpViewModel ViewModel) {
        // The field is assigned before the bit is set, so the rebind this call requests reads the
        // new model. Bit 0x40 is in every mask except the bare 0x80 one. A new model therefore
        // rereads every flow and hasOtp, but does not rewrite the static bullet texts.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The same owner is passed to each included binding, so all of them share one lifecycle
        // with this binding.
        header.setLifecycleOwner(lifecycleOwner);
        pinInput.setLifecycleOwner(lifecycleOwner);
        mboundView51.setLifecycleOwner(lifecycleOwner);
        mboundView52.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id used at registration: 0 is the PIN length, 1 the title, 4 the
        // forgot link and 5 the error text. 2 and 3 are the header and PIN input bindings.
        // Returning true tells the base class that a dirty bit was set and a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPinInputLength((StateFlow<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelTitleText((StateFlow<UiText>) object, fieldId);
            case 2 :
                return onChangeHeader((HeaderPopupBinding) object, fieldId);
            case 3 :
                return onChangePinInput((LayoutPinInput6Binding) object, fieldId);
            case 4 :
                return onChangeViewModelForgotLinkText((StateFlow<UiText>) object, fieldId);
            case 5 :
                return onChangeViewModelErrorText((StateFlow<UiText>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelPinInputLength(StateFlow<Integer> ViewModelPinInputLength, int fieldId) {
        // Only a whole-object (BR._all) notification marks bit 0x1. Any other field id is ignored
        // and returns false. The five handlers below follow the same rule, each with its own bit.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitleText(StateFlow<UiText> ViewModelTitleText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(HeaderPopupBinding Header, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePinInput(LayoutPinInput6Binding PinInput, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelForgotLinkText(StateFlow<UiText> ViewModelForgotLinkText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelErrorText(StateFlow<UiText> ViewModelErrorText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is copied and zeroed inside the lock. A change that arrives during this
            // pass then sets a fresh bit and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MobileOtpViewModel viewModel = mViewModel;
        // These defaults apply when the view model or a flow is null: length 0, null texts, and
        // hasOtp taken as false.
        int bulletTextAppearance = 0;
        UiText viewModelErrorTextGetValue = null;
        int viewModelPinInputLengthGetValue = 0;
        String mobileOtpTitle = null;
        UiText viewModelForgotLinkTextGetValue = null;
        UiText viewModelTitleTextGetValue = null;
        boolean mobileOtpArgsHasOtpNot = false;

        if ((dirtyFlags & 0x80L) != 0) {
            bulletTextAppearance = R.style.Text_Body_2;
        }
        // 0xf3 joins the four flow bits with 0x40 and 0x80. When only the header or PIN input bits
        // (0x4, 0x8) are set, all the reads below are skipped.
        if ((dirtyFlags & 0xf3L) != 0) {
            // For example, a new emission on the PIN length flow sets only 0x1. Then 0x1 & 0xc1 is
            // nonzero, so this block runs, while 0xc2, 0xc0, 0xd0 and 0xe0 all mask it out.
            if ((dirtyFlags & 0xc1L) != 0) {
                StateFlow<Integer> viewModelPinInputLength = null;
                if (viewModel != null) {
                    // read viewModel.pinInputLength
                    viewModelPinInputLength = viewModel.getPinInputLength();
                }
                // The flow is registered again under id 0 on every pass that reaches here. After
                // setViewModel this swaps the observed flow, and a null flow removes the
                // observation.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelPinInputLength);
                // safeUnbox turns a null value into 0, so a missing view model, flow or value
                // gives a PIN length of 0.
                viewModelPinInputLengthGetValue = ViewDataBinding.safeUnbox(
                        viewModelPinInputLength != null ? viewModelPinInputLength.getValue() : null);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                StateFlow<UiText> viewModelTitleText = null;
                if (viewModel != null) {
                    // read viewModel.titleText
                    viewModelTitleText = viewModel.getTitleText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTitleText);
                if (viewModelTitleText != null) {
                    viewModelTitleTextGetValue = viewModelTitleText.getValue();
                }
            }
            // hasOtp is read only when the view model changes or on a full refresh, because
            // nothing registers it for change notifications.
            if ((dirtyFlags & 0xc0L) != 0) {
                MobileOtpArgs mobileOtpArgs = null;
                boolean mobileOtpArgsHasOtp = false;
                if (viewModel != null) {
                    // read viewModel.mobileOtpArgs
                    mobileOtpArgs = viewModel.getMobileOtpArgs();
                }
                if (mobileOtpArgs != null) {
                    mobileOtpArgsHasOtp = mobileOtpArgs.getHasOtp();
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (mobileOtpArgsHasOtp) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                mobileOtpArgsHasOtpNot = !mobileOtpArgsHasOtp;
                // For example, hasOtp true gives securitymedia_title and hides nothing but the
                // card (hasOtpNot is false). Null args give hasOtp false, which yields
                // mobile_otp_title and passes true for the card.
                mobileOtpTitle = mobileOtpArgsHasOtp
                        ? getRoot().getResources().getString(R.string.securitymedia_title)
                        : getRoot().getResources().getString(R.string.mobile_otp_title);
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                StateFlow<UiText> viewModelForgotLinkText = null;
                if (viewModel != null) {
                    // read viewModel.forgotLinkText
                    viewModelForgotLinkText = viewModel.getForgotLinkText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelForgotLinkText);
                if (viewModelForgotLinkText != null) {
                    viewModelForgotLinkTextGetValue = viewModelForgotLinkText.getValue();
                }
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                StateFlow<UiText> viewModelErrorText = null;
                if (viewModel != null) {
                    // read viewModel.errorText
                    viewModelErrorText = viewModel.getErrorText();
                }
                ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelErrorText);
                if (viewModelErrorText != null) {
                    viewModelErrorTextGetValue = viewModelErrorText.getValue();
                }
            }
        }

        // All writes happen after all reads and are grouped by the same masks, so each view is
        // touched only when one of its inputs changed.
        if ((dirtyFlags & 0xc0L) != 0) {
                header.setTitle(mobileOtpTitle);
                ViewBindingAdapter.setIsVisible(this.mboundView4, mobileOtpArgsHasOtpNot);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
                TextViewBindingAdapter.setTextWithUnderline(this.helpButton, viewModelForgotLinkTextGetValue);
        }
        // The bullet messages and text style are constants, so they are written only on a full
        // refresh.
        if ((dirtyFlags & 0x80L) != 0) {
                this.mboundView51.setMessage(getRoot().getResources().getString(R.string.mobile_otp_not_exist));
                this.mboundView51.setTextAppearance(bulletTextAppearance);
                this.mboundView52.setMessage(getRoot().getResources().getString(R.string.mobile_otp_reissue_guide_desc));
                this.mboundView52.setTextAppearance(bulletTextAppearance);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
                TextViewBindingAdapter.setText(this.otpErrorText, viewModelErrorTextGetValue);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
                TextViewBindingAdapter.setText(this.otpText, viewModelTitleTextGetValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
                this.pinInput.setInputLength(viewModelPinInputLengthGetValue);
        }
        // These calls run each child binding's pending work in this same pass, including values
        // just set on it, such as the PIN input length.
        executeBindingsOn(header);
        executeBindingsOn(pinInput);
        executeBindingsOn(mboundView51);
        executeBindingsOn(mboundView52);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.pinInputLength
        flag 1 (0x2L): viewModel.titleText
        flag 2 (0x4L): header
        flag 3 (0x8L): pinInput
        flag 4 (0x10L): viewModel.forgotLinkText
        flag 5 (0x20L): viewModel.errorText
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.mobileOtpArgs.hasOtp ? @string/securitymedia_title : @string/mobile_otp_title
        flag 9 (0x200L): viewModel.mobileOtpArgs.hasOtp ? @string/securitymedia_title : @string/mobile_otp_title
    flag mapping end*/
}
