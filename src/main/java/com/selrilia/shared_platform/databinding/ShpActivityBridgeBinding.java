/*
 * Exposes the views of the shp_activity_bridge layout as typed, non-null fields: two images, four
 * LinearLayout containers and five text views. It also holds a bindable SHPBridgeActivity
 * reference that the layout can bind as its view variable. Every static inflate and bind overload
 * routes to ViewDataBinding with R.layout.shp_activity_bridge, and the overloads without a
 * component use DataBindingUtil.getDefaultComponent(). The concrete subclass resolves each view
 * from its slot and implements setView.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.presentation.view.bridge.SHPBridgeActivity;

@SuppressWarnings("unchecked")
public abstract class ShpActivityBridgeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBI;

  @NonNull
  public final ImageView imgMascot;

  @NonNull
  public final LinearLayout linear1;

  /**
   * linear11 and linear12 come from the ids linear1_1 and linear1_2; the underscores are dropped
   * from the field names.
   */
  @NonNull
  public final LinearLayout linear11;

  @NonNull
  public final LinearLayout linear12;

  @NonNull
  public final LinearLayout linear2;

  @NonNull
  public final TextView txtBottom1;

  @NonNull
  public final TextView txtBottom2;

  @NonNull
  public final TextView txtBottom3;

  @NonNull
  public final TextView txtPlainText;

  @NonNull
  public final TextView txtSolGroup;

  /**
   * Filled only through setView, which setVariable calls for BR.view; it stays null until then.
   */
  @Bindable
  protected SHPBridgeActivity mView;

  protected ShpActivityBridgeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imgBI, ImageView imgMascot, LinearLayout linear1, LinearLayout linear11,
      LinearLayout linear12, LinearLayout linear2, TextView txtBottom1, TextView txtBottom2,
      TextView txtBottom3, TextView txtPlainText, TextView txtSolGroup) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBI = imgBI;
    this.imgMascot = imgMascot;
    this.linear1 = linear1;
    this.linear11 = linear11;
    this.linear12 = linear12;
    this.linear2 = linear2;
    this.txtBottom1 = txtBottom1;
    this.txtBottom2 = txtBottom2;
    this.txtBottom3 = txtBottom3;
    this.txtPlainText = txtPlainText;
    this.txtSolGroup = txtSolGroup;
  }

  /**
   * The subclass only stores the reference and requests no rebind, so setting it changes nothing
   * already on screen.
   */
  public abstract void setView(@Nullable SHPBridgeActivity view);

  @Nullable
  public SHPBridgeActivity getView() {
    return mView;
  }

  @NonNull
  public static ShpActivityBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpActivityBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the inflated tree is
    // returned unattached.
    return ViewDataBinding.<ShpActivityBridgeBinding>inflateInternal(inflater, R.layout.shp_activity_bridge, root, attachToRoot, component);
  }

  @NonNull
  public static ShpActivityBridgeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpActivityBridgeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the caller must attach the returned root view itself.
    return ViewDataBinding.<ShpActivityBridgeBinding>inflateInternal(inflater, R.layout.shp_activity_bridge, null, false, component);
  }

  public static ShpActivityBridgeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShpActivityBridgeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated shp_activity_bridge layout, because the lookup is
    // keyed by that layout id before the cast.
    return (ShpActivityBridgeBinding)bind(component, view, R.layout.shp_activity_bridge);
  }
}
