/*
 * Gives typed access to a single SHPHybridView inside the hybrid fragment layout and carries one
 * bindable variable of type SHPHybridFragment. The inflate and bind factories load or wrap
 * R.layout.shp_fragment_hybrid, and the library supplies the concrete subclass that fills the
 * field.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridFragment;
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView;

public abstract class ShpFragmentHybridBinding extends ViewDataBinding {
  /**
   * The one view this layout exposes. It is set once in the constructor and never reassigned.
   */
  @NonNull
  public final SHPHybridView shpHybridview;

  /**
   * Read back by getView. It stays null until the subclass's setView stores a fragment.
   */
  @Bindable
  protected SHPHybridFragment mView;

  protected ShpFragmentHybridBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SHPHybridView shpHybridview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shpHybridview = shpHybridview;
  }

  /**
   * The subclass implements this. getView only returns whatever reference was last stored.
   */
  public abstract void setView(@Nullable SHPHybridFragment view);

  @Nullable
  public SHPHybridFragment getView() {
    return mView;
  }

  /**
   * Passes the library's default component to the overload below. attachToRoot decides whether the
   * new view is added to root or only takes its layout parameters.
   */
  @NonNull
  public static ShpFragmentHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpFragmentHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShpFragmentHybridBinding>inflateInternal(inflater, R.layout.shp_fragment_hybrid, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must place the returned root view
   * in a container itself.
   */
  @NonNull
  public static ShpFragmentHybridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpFragmentHybridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShpFragmentHybridBinding>inflateInternal(inflater, R.layout.shp_fragment_hybrid, null, false, component);
  }

  /**
   * Reuses an already inflated view tree instead of inflating a new one. The cast relies on the
   * library returning the binding registered for shp_fragment_hybrid.
   */
  public static ShpFragmentHybridBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShpFragmentHybridBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShpFragmentHybridBinding)bind(component, view, R.layout.shp_fragment_hybrid);
  }
}
