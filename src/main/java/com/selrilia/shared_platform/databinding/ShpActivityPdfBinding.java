/*
 * Gives typed access to the five identified views of the shp_activity_pdf layout: a TextView, an
 * ImageView, an SHSPButton, a RecyclerView and an SHSPTextView. It also holds the SHSPPdfActivity
 * variable for that layout. The inflate and bind factories go through ViewDataBinding, which
 * builds ShpActivityPdfBindingImpl and fills the final fields through the protected constructor.
 * The activity is passed in through setView and read back through getView.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPButton;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.presentation.view.SHSPPdfActivity;

public abstract class ShpActivityPdfBinding extends ViewDataBinding {
  @NonNull public final TextView shpBugreport;

  @NonNull public final ImageView shspPdfClose;

  @NonNull public final SHSPButton shspPdfConfirm;

  @NonNull public final RecyclerView shspPdfRecyclerview;

  @NonNull public final SHSPTextView shspPdfTitle;

  /**
   * The activity given to setView. It stays null until then.
   */
  @Bindable
  protected SHSPPdfActivity mView;

  /**
   * Each view is taken in alphabetical order of field name, so shpBugreport comes first. A
   * subclass must keep that order.
   */
  protected ShpActivityPdfBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shpBugreport, ImageView shspPdfClose, SHSPButton shspPdfConfirm,
      RecyclerView shspPdfRecyclerview, SHSPTextView shspPdfTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shpBugreport = shpBugreport;
    this.shspPdfClose = shspPdfClose;
    this.shspPdfConfirm = shspPdfConfirm;
    this.shspPdfRecyclerview = shspPdfRecyclerview;
    this.shspPdfTitle = shspPdfTitle;
  }

  public abstract void setView(@Nullable SHSPPdfActivity view);

  @Nullable
  public SHSPPdfActivity getView() {
    return mView;
  }

  @NonNull
  public static ShpActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component. attachToRoot chooses between adding the tree to root and using
    // root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id R.layout.shp_activity_pdf selects which binding class inflateInternal builds.
    return ViewDataBinding.<ShpActivityPdfBinding>inflateInternal(inflater, R.layout.shp_activity_pdf, root, attachToRoot, component);
  }

  @NonNull
  public static ShpActivityPdfBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpActivityPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the returned root view is not yet in any hierarchy.
    return ViewDataBinding.<ShpActivityPdfBinding>inflateInternal(inflater, R.layout.shp_activity_pdf, null, false, component);
  }

  public static ShpActivityPdfBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from shp_activity_pdf, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShpActivityPdfBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only for a view from shp_activity_pdf, since the layout id decides the
    // class of the binding returned.
    return (ShpActivityPdfBinding)bind(component, view, R.layout.shp_activity_pdf);
  }
}
