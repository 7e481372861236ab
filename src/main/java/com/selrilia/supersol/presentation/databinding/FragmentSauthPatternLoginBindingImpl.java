/*
 * Binds the pattern-login screen's layout to an SAuthPatternLoginViewModel, pushing its StateFlow
 * values into views and sending view input back to it. Each watched source has one bit in
 * mDirtyFlags: flow emissions come through onFieldChange, a new view model through setViewModel,
 * and a full refresh through invalidateAll. executeBindings takes and clears those bits under the
 * lock and updates only the views whose inputs changed. The two checkboxes also write back to the
 * view model's MutableStateFlows through inverse listeners, while clicks reach the view model
 * through the cached Function0 adapters and the numbered callbacks. The included header binding is
 * invalidated, checked, given the lifecycle owner and executed along with this one.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewDataBindingKtx;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.generated.callback.OnCheckedChangeListener;
import com.selrilia.supersol.presentation.generated.callback.OnClickListener;
import com.selrilia.supersol.presentation.model.UiText;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel;
import com.telrenor.android.lantenia.spattern.view.DSPatternLockView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

public
class FragmentSauthPatternLoginBindingImpl
extends FragmentSauthPatternLoginBinding
implements OnCheckedChangeListener.Listener, OnClickListener.Listener {

  /**
   * Declares that the root (binding slot 0) includes the header_basic layout, whose binding goes
   * into slot 12.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Maps view ids with no binding expressions to fixed slots 13 to 21, so the base-class
   * constructor can cast them out of the bindings array.
   */
  private static final SparseIntArray sViewsWithIds;
  /**
   * Root ConstraintLayout at slot 0; it is kept here because the base class exposes no field for
   * it.
   */
  private final ConstraintLayout mboundView0;
  /**
   * Checked-change callback with source id 1; the base OnCheckedChangeListener forwards to
   * _internalCallbackOnCheckedChanged.
   */
  private final CompoundButton.OnCheckedChangeListener mCallback13;
  /**
   * Click callback with source id 2, forwarded to _internalCallbackOnClick.
   */
  private final android.view.View.OnClickListener mCallback14;
  /**
   * Cached adapter reused on each rebind, so a new view model only re-targets it through setValue
   * instead of allocating a new one.
   */
  private Function0Impl mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0;
  private Function0Impl1 mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0;
  private Function0Impl2 mViewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0;
  /**
   * Runs when the user toggles autoLoginCheck and writes the new state into
   * viewModel.autoLoginChecked. Nothing is written if the view model or its flow is null. Binding
   * does not loop: StateFlow drops a value equal to the current one, and the checked adapter skips
   * a view already in that state.
   */
  private InverseBindingListener autoLoginCheckandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.autoLoginChecked.getValue()
      boolean autoLoginCheckedValue = autoLoginCheck.isChecked();
      // viewModel.autoLoginChecked
      kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelAutoLoginChecked = null;
      // viewModel.autoLoginChecked == null
      boolean viewModelAutoLoginCheckedJavaLangObjectNull = false;
      // viewModel
      SAuthPatternLoginViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelAutoLoginChecked = viewModel.getAutoLoginChecked();

        viewModelAutoLoginCheckedJavaLangObjectNull = (viewModelAutoLoginChecked) == (null);
        if (viewModelAutoLoginCheckedJavaLangObjectNull) {
        } else {

          viewModelAutoLoginChecked.setValue(((boolean) (autoLoginCheckedValue)));
        }
      }
    }
  };
  /**
   * Same write-back as above for checkBox into viewModel.hidePattern. On checkBox this runs
   * together with mCallback13.
   */
  private InverseBindingListener checkBoxandroidCheckedAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.hidePattern.getValue()
      boolean hidePatternValue = checkBox.isChecked();
      // viewModel.hidePattern
      kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> viewModelHidePattern = null;
      // viewModel.hidePattern == null
      boolean viewModelHidePatternJavaLangObjectNull = false;
      // viewModel
      SAuthPatternLoginViewModel viewModel = mViewModel;
      // viewModel != null
      boolean viewModelJavaLangObjectNull = false;



      viewModelJavaLangObjectNull = (viewModel) != (null);
      if (viewModelJavaLangObjectNull) {




        viewModelHidePattern = viewModel.getHidePattern();

        viewModelHidePatternJavaLangObjectNull = (viewModelHidePattern) == (null);
        if (viewModelHidePatternJavaLangObjectNull) {
        } else {

          viewModelHidePattern.setValue(((boolean) (hidePatternValue)));
        }
      }
    }
  };

  /**
   * Bits: 0x1 canPatternLogin, 0x2 titleText, 0x4 header, 0x8 hidePattern, 0x10 errorMessage, 0x20
   * autoLoginChecked, 0x40 registerButtonLabel, 0x80 viewModel, 0x100 full refresh. The -1 start
   * value is replaced by invalidateAll in the constructor.
   */
  private long mDirtyFlags = -1L;

  static {
    // 22 slots: the root at 0, expression-bound views at 1 to 11, the header at 12 and the id-only
    // views at 13 to 21.
    sIncludes = new ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(0, 
            new String[] {"header_basic"},
            new int[] {12},
            new int[] {com.selrilia.supersol.presentation.R.layout.header_basic});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topSpace, 13);
    sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.topContentsArea, 14);
    sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.contentsBarrier, 15);
    sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsAreaSpace, 16);
    sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.view, 17);
    sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsAreaSpace2, 18);
    sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.sAuthPattern, 19);
    sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.validContentsAreaSpace3, 20);
    sViewsWithIds.put(com.selrilia.supersol.presentation.R.id.patternImage, 21);
  }

  public FragmentSauthPatternLoginBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings walks the inflated tree and fills the slot array that the private constructor
    // unpacks.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }
  private FragmentSauthPatternLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 7 is the count of local observable fields, ids 0 to 6, that onFieldChange dispatches on.
    super(bindingComponent, root, 7
      , (MaterialSwitch) bindings[5]
      , (Button) bindings[6]
      , (Button) bindings[11]
      , (CheckBox) bindings[7]
      , (Barrier) bindings[15]
      , (TextView) bindings[2]
      , (HeaderBasicBinding) bindings[12]
      , (ConstraintLayout) bindings[9]
      , (ImageView) bindings[21]
      , (Button) bindings[4]
      , (Button) bindings[10]
      , (DSPatternLockView) bindings[19]
      , (TextView) bindings[1]
      , (ConstraintLayout) bindings[14]
      , (Space) bindings[13]
      , (TextView) bindings[8]
      , (ConstraintLayout) bindings[3]
      , (Space) bindings[16]
      , (Space) bindings[18]
      , (Space) bindings[20]
      , (View) bindings[17]
      );
    // Clears the tags the layout left on the bound views; these tags only serve to locate the
    // views while mapBindings runs.
    this.autoLoginCheck.setTag(null);
    this.changeLoginMethodButton.setTag(null);
    this.changeLoginMethodButton2.setTag(null);
    this.checkBox.setTag(null);
    this.errorMessage.setTag(null);
    // Links the header binding to this one so that changes to it reach onFieldChange as local
    // field 2.
    setContainedBinding(this.header);
    this.invalidContentsArea.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.reRegisterButton.setTag(null);
    this.reRegisterButton2.setTag(null);
    this.titleText.setTag(null);
    this.tvHidePattern.setTag(null);
    this.validContentsArea.setTag(null);
    setRootTag(root);
    // listeners
    mCallback13 = new OnCheckedChangeListener(this, 1);
    mCallback14 = new OnClickListener(this, 2);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assignment drops any other pending bits, which is harmless: every mask tested in
        // executeBindings includes 0x100, so 0x100 alone reruns every block.
        mDirtyFlags = 0x100L;
    }
    // The header keeps its own dirty state, so it has to be invalidated separately.
    header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Bindings still count as pending while only the included header has unapplied changes.
    if (header.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Returns false for any variable id other than viewModel, so the caller can tell that this
    // layout does not declare it.
    boolean variableSet = true;
    if (BR.viewModel == variableId) {
      setViewModel((SAuthPatternLoginViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable SAuthPatternLoginViewModel ViewModel) {
    // The field is assigned before the bit is set, so a rebind that sees 0x80 reads the new model.
    // executeBindings re-reads every flow from it and re-registers them, because every mask
    // includes 0x80.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x80L;
    }
    // Notifies observers of this binding as a bindable source, then schedules executeBindings.
    notifyPropertyChanged(BR.viewModel);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the header's own bindings follow the same lifecycle.
    header.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local field ids match the slots passed to updateStateFlowRegistration in executeBindings; 2
    // is the contained header. An unknown id returns false and requests no rebind.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelCanPatternLogin((kotlinx.coroutines.flow.StateFlow<java.lang.Boolean>) object, fieldId);
      case 1 :
        return onChangeViewModelTitleText((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText.StringResource>) object, fieldId);
      case 2 :
        return onChangeHeader((com.selrilia.supersol.presentation.databinding.HeaderBasicBinding) object, fieldId);
      case 3 :
        return onChangeViewModelHidePattern((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 4 :
        return onChangeViewModelErrorMessage((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
      case 5 :
        return onChangeViewModelAutoLoginChecked((kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean>) object, fieldId);
      case 6 :
        return onChangeViewModelRegisterButtonLabel((kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelCanPatternLogin(kotlinx.coroutines.flow.StateFlow<java.lang.Boolean> ViewModelCanPatternLogin, int fieldId) {
    // Only a whole-object change (BR._all) is recognised. A StateFlow emission arrives this way
    // and marks bit 0x1.
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTitleText(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText.StringResource> ViewModelTitleText, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeHeader(com.selrilia.supersol.presentation.databinding.HeaderBasicBinding Header, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelHidePattern(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelHidePattern, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelErrorMessage(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelErrorMessage, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAutoLoginChecked(kotlinx.coroutines.flow.MutableStateFlow<java.lang.Boolean> ViewModelAutoLoginChecked, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelRegisterButtonLabel(kotlinx.coroutines.flow.StateFlow<com.selrilia.supersol.presentation.model.UiText> ViewModelRegisterButtonLabel, int fieldId) {
    if (fieldId == BR._all) {
      synchronized(this) {
        mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    // The bits are copied and reset in one synchronized step, so changes flagged while views are
    // being updated set fresh bits and cause a later pass rather than being lost.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    MutableStateFlow<java.lang.Boolean> viewModelAutoLoginChecked = null;
    java.lang.Boolean viewModelAutoLoginCheckedValue = null;
    boolean safeUnboxViewModelAutoLoginCheckedValue = false;
    MutableStateFlow<java.lang.Boolean> viewModelHidePattern = null;
    java.lang.Boolean viewModelHidePatternValue = null;
    boolean safeUnboxViewModelHidePatternValue = false;
    StateFlow<java.lang.Boolean> viewModelCanPatternLogin = null;
    java.lang.Boolean viewModelCanPatternLoginValue = null;
    boolean safeUnboxViewModelCanPatternLoginValue = false;
    boolean safeUnboxViewModelCanPatternLoginValueNot = false;
    StateFlow<UiText.StringResource> viewModelTitleText = null;
    UiText.StringResource viewModelTitleTextValue = null;
    StateFlow<UiText> viewModelErrorMessage = null;
    UiText viewModelErrorMessageValue = null;
    StateFlow<UiText> viewModelRegisterButtonLabel = null;
    UiText viewModelRegisterButtonLabelValue = null;
    Function0Impl1 viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = null;
    Function0Impl viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = null;
    Function0Impl2 viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0 = null;
    // Reads mViewModel once, so a concurrent setViewModel cannot change it partway through one
    // pass.
    SAuthPatternLoginViewModel viewModel = mViewModel;

    // every flag except the header's own
    if ((dirtyFlags & 0x1fbL) != 0) {
      // 0x181 = canPatternLogin, viewModel or full refresh. For example, if only canPatternLogin
      // emits, the dirty flags are 0x1, and only this block and the visibility update below run.
      if ((dirtyFlags & 0x181L) != 0) {
        if (viewModel != null) {
          viewModelCanPatternLogin = viewModel.getCanPatternLogin();
        }
        // Registers the current flow under local id 0, replacing the previous one. With a null
        // view model a null flow is registered, so the old flow is no longer watched.
        ViewDataBindingKtx.updateStateFlowRegistration(this, 0, viewModelCanPatternLogin);


        if (viewModelCanPatternLogin != null) {
          viewModelCanPatternLoginValue = viewModelCanPatternLogin.getValue();
        }


        // safeUnbox turns a null Boolean into false, so with no model or no value the valid area
        // is hidden and the invalid area is shown.
        safeUnboxViewModelCanPatternLoginValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCanPatternLoginValue);
        safeUnboxViewModelCanPatternLoginValueNot = androidx.databinding.ViewDataBinding.safeUnbox(!safeUnboxViewModelCanPatternLoginValue);
      }
      // The click adapters depend only on the view model, so they are rebuilt only when it changes
      // or on a full refresh.
      if ((dirtyFlags & 0x180L) != 0) {

        if (viewModel != null) {
          {
            viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0;
            if (viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 == null) {
              viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = new Function0Impl1();
              mViewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0;
            }
            // setValue returns null for a null view model, so the click listeners are cleared
            // rather than bound to an adapter with no target.
            viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0 = viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0.setValue(viewModel);
          }
          {
            viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0;
            if (viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 == null) {
              viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = new Function0Impl();
              mViewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0;
            }
            viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0 = viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0.setValue(viewModel);
          }
          {
            viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0 = mViewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0;
            if (viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0 == null) {
              viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0 = new Function0Impl2();
              mViewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0 = viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0;
            }
            viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0 = viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0.setValue(viewModel);
          }
        }
      }
      if ((dirtyFlags & 0x182L) != 0) {
        if (viewModel != null) {
          viewModelTitleText = viewModel.getTitleText();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 1, viewModelTitleText);


        if (viewModelTitleText != null) {
          viewModelTitleTextValue = viewModelTitleText.getValue();
        }
      }
      if ((dirtyFlags & 0x188L) != 0) {
        if (viewModel != null) {
          viewModelHidePattern = viewModel.getHidePattern();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 3, viewModelHidePattern);


        if (viewModelHidePattern != null) {
          viewModelHidePatternValue = viewModelHidePattern.getValue();
        }


        // A null hidePattern value unboxes to false, which leaves checkBox unchecked.
        safeUnboxViewModelHidePatternValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHidePatternValue);
      }
      if ((dirtyFlags & 0x190L) != 0) {
        if (viewModel != null) {
          viewModelErrorMessage = viewModel.getErrorMessage();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 4, viewModelErrorMessage);


        if (viewModelErrorMessage != null) {
          viewModelErrorMessageValue = viewModelErrorMessage.getValue();
        }
      }
      if ((dirtyFlags & 0x1a0L) != 0) {
        if (viewModel != null) {
          viewModelAutoLoginChecked = viewModel.getAutoLoginChecked();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 5, viewModelAutoLoginChecked);


        if (viewModelAutoLoginChecked != null) {
          viewModelAutoLoginCheckedValue = viewModelAutoLoginChecked.getValue();
        }


        safeUnboxViewModelAutoLoginCheckedValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelAutoLoginCheckedValue);
      }
      if ((dirtyFlags & 0x1c0L) != 0) {
        if (viewModel != null) {
          viewModelRegisterButtonLabel = viewModel.getRegisterButtonLabel();
        }
        ViewDataBindingKtx.updateStateFlowRegistration(this, 6, viewModelRegisterButtonLabel);


        if (viewModelRegisterButtonLabel != null) {
          viewModelRegisterButtonLabelValue = viewModelRegisterButtonLabel.getValue();
        }
      }
    }
    // View updates run only after every value has been read, each guarded by the same mask that
    // read its value.
    if ((dirtyFlags & 0x1a0L) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.autoLoginCheck, safeUnboxViewModelAutoLoginCheckedValue);
    }
    // A null adapter (no view model) is passed through to setOnClick.
    if ((dirtyFlags & 0x180L) != 0) {

      ViewBindingAdapter.setOnClick(this.autoLoginCheck, viewModelOnAutoLoginCheckClickKotlinJvmFunctionsFunction0);
      ViewBindingAdapter.setOnClick(this.changeLoginMethodButton, viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0);
      ViewBindingAdapter.setOnClick(this.changeLoginMethodButton2, viewModelOnLoginMethodChangeClickKotlinJvmFunctionsFunction0);
      ViewBindingAdapter.setOnClick(this.reRegisterButton, viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0);
      ViewBindingAdapter.setOnClick(this.reRegisterButton2, viewModelOnReRegisterPatternClickKotlinJvmFunctionsFunction0);
    }
    // Listeners and fixed underlined texts come only from resources, so they are set once on a
    // full refresh and not on each change.
    if ((dirtyFlags & 0x100L) != 0) {

      CompoundButtonBindingAdapter.setListeners(this.autoLoginCheck, (android.widget.CompoundButton.OnCheckedChangeListener)null, autoLoginCheckandroidCheckedAttrChanged);
      TextViewBindingAdapter.setTextWithUnderline(this.changeLoginMethodButton, this.changeLoginMethodButton.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_pin_to_other_change));
      TextViewBindingAdapter.setTextWithUnderline(this.changeLoginMethodButton2, this.changeLoginMethodButton2.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_pin_to_other_change));
      // checkBox gets both the callback that notifies the view model and the inverse listener that
      // writes hidePattern, so one toggle does both.
      CompoundButtonBindingAdapter.setListeners(this.checkBox, mCallback13, (androidx.databinding.InverseBindingListener)checkBoxandroidCheckedAttrChanged);
      TextViewBindingAdapter.setTextWithUnderline(this.reRegisterButton, this.reRegisterButton.getResources().getString(com.selrilia.supersol.presentation.R.string.login_sauth_pattern_re_register));
      // Tapping the hide-pattern label is routed to checkBox.performClick, so it toggles the box
      // through the same listeners.
      this.tvHidePattern.setOnClickListener(mCallback14);
    }
    if ((dirtyFlags & 0x188L) != 0) {

      CompoundButtonBindingAdapter.setChecked(this.checkBox, safeUnboxViewModelHidePatternValue);
    }
    if ((dirtyFlags & 0x190L) != 0) {

      TextViewBindingAdapter.setText(this.errorMessage, viewModelErrorMessageValue);
    }
    if ((dirtyFlags & 0x181L) != 0) {

      // The two areas get opposite visibility from one value, so exactly one of them is shown.
      ViewBindingAdapter.setIsVisible(this.invalidContentsArea, safeUnboxViewModelCanPatternLoginValueNot);
      ViewBindingAdapter.setIsVisible(this.validContentsArea, safeUnboxViewModelCanPatternLoginValue);
    }
    if ((dirtyFlags & 0x1c0L) != 0) {

      TextViewBindingAdapter.setText(this.reRegisterButton2, viewModelRegisterButtonLabelValue);
    }
    if ((dirtyFlags & 0x182L) != 0) {

      TextViewBindingAdapter.setText(this.titleText, viewModelTitleTextValue);
    }
    // The included header runs its own pending bindings after this layout's views are updated.
    executeBindingsOn(header);
  }
  // callback impls
  public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
    // localize variables for thread safety
    // viewModel
    SAuthPatternLoginViewModel viewModel = mViewModel;



    // viewModel != null
    boolean viewModelJavaLangObjectNull = false;



    viewModelJavaLangObjectNull = (viewModel) != (null);
    // sourceId is not checked because only one checked-change callback (id 1) exists. The new
    // checked state is passed on when a view model is set.
    if (viewModelJavaLangObjectNull) {


      viewModel.onHidePatternCheckedChanged(callbackArg_1);
    }
  }
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    // checkBox != null
    boolean checkBoxJavaLangObjectNull = false;
    // checkBox
    android.widget.CheckBox checkBox = null;



    // sourceId is ignored because click callback id 2 is the only click callback; the label tap is
    // turned into a click on checkBox.
    checkBox = this.checkBox;
    checkBoxJavaLangObjectNull = (checkBox) != (null);
    if (checkBoxJavaLangObjectNull) {


      checkBox.performClick();
    }
  }
  /**
   * Adapts viewModel.onLoginMethodChangeClick to the Kotlin Function0 that the click adapter
   * takes. It is bound to the model through setValue and returns null to stand for Unit.
   */
  public static class Function0Impl1 implements Function0<Unit> {
    private SAuthPatternLoginViewModel value;
    public Function0Impl1 setValue(SAuthPatternLoginViewModel value) {
        this.value = value;
        // Returning null for a null model lets the caller clear the listener in the same
        // expression.
        return value == null ? null : this;
    }
    @Override
    public Unit invoke(){
        value.onLoginMethodChangeClick();
    return null;}
  }
  /**
   * Same pattern as Function0Impl1, forwarding to onAutoLoginCheckClick.
   */
  public static class Function0Impl implements Function0<Unit> {
    private SAuthPatternLoginViewModel value;
    public Function0Impl setValue(SAuthPatternLoginViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public Unit invoke(){
        value.onAutoLoginCheckClick();
    return null;}
  }
  /**
   * Same pattern, forwarding to onReRegisterPatternClick.
   */
  public static class Function0Impl2 implements Function0<Unit> {
    private SAuthPatternLoginViewModel value;
    public Function0Impl2 setValue(SAuthPatternLoginViewModel value) {
        this.value = value;
        return value == null ? null : this;
    }
    @Override
    public Unit invoke(){
        value.onReRegisterPatternClick();
    return null;}
  }
}
