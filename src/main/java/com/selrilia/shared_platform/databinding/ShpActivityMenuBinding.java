/*
 * Gives typed access to the views of the shp_activity_menu layout and holds the SHPMenuActivity
 * variable bound to it. The static inflate methods inflate that layout, and bind wraps a view that
 * is already inflated. Both paths go through ViewDataBinding, which builds the concrete
 * ShpActivityMenuBindingImpl, and that class fills the final view fields through the protected
 * constructor. Callers read views straight from the fields, pass the activity in through setView
 * and read it back with getView.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.presentation.menu.view.SHPMenuActivity;

public abstract class ShpActivityMenuBinding extends ViewDataBinding {
  @NonNull public final RecyclerView shpMenu1depth;

  @NonNull public final RecyclerView shpMenuAllMenu;

  @NonNull public final SHSPTextView shpMenuAntiPhishingMsg;

  @NonNull public final ImageView shpMenuClose;

  @NonNull public final ImageView shpMenuHome;

  @NonNull public final SHSPTextView shpMenuLogin;

  @NonNull public final View shpMenuLoginUnderline;

  @NonNull public final SHSPTextView shpMenuRecentlyLoginTime;

  @NonNull public final LinearLayout shpMenuRecentlyMenu;

  @NonNull public final RecyclerView shpMenuRecentlyMenuList;

  @NonNull public final SHSPTextView shpMenuSearch;

  @NonNull public final ImageView shpMenuSetting;

  @NonNull public final SHSPTextView shpMenuWelecomeTxt;

  @NonNull public final SHSPTextView shpMenuWelecomeTxt2;

  @NonNull public final ImageView shpSecurityImage;

  /**
   * This is the variable set through setView. It stays null until setView is called, and getView
   * returns it unchanged.
   */
  @Bindable
  protected SHPMenuActivity mView;

  /**
   * The views arrive in alphabetical order of field name. A subclass must put each view in its
   * matching slot, because the types alone cannot tell apart the several RecyclerView, ImageView
   * and SHSPTextView arguments.
   */
  protected ShpActivityMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView shpMenu1depth, RecyclerView shpMenuAllMenu, SHSPTextView shpMenuAntiPhishingMsg,
      ImageView shpMenuClose, ImageView shpMenuHome, SHSPTextView shpMenuLogin,
      View shpMenuLoginUnderline, SHSPTextView shpMenuRecentlyLoginTime,
      LinearLayout shpMenuRecentlyMenu, RecyclerView shpMenuRecentlyMenuList,
      SHSPTextView shpMenuSearch, ImageView shpMenuSetting, SHSPTextView shpMenuWelecomeTxt,
      SHSPTextView shpMenuWelecomeTxt2, ImageView shpSecurityImage) {
    // The superclass receives the component, the root view and the number of observed local fields
    // before any view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.shpMenu1depth = shpMenu1depth;
    this.shpMenuAllMenu = shpMenuAllMenu;
    this.shpMenuAntiPhishingMsg = shpMenuAntiPhishingMsg;
    this.shpMenuClose = shpMenuClose;
    this.shpMenuHome = shpMenuHome;
    this.shpMenuLogin = shpMenuLogin;
    this.shpMenuLoginUnderline = shpMenuLoginUnderline;
    this.shpMenuRecentlyLoginTime = shpMenuRecentlyLoginTime;
    this.shpMenuRecentlyMenu = shpMenuRecentlyMenu;
    this.shpMenuRecentlyMenuList = shpMenuRecentlyMenuList;
    this.shpMenuSearch = shpMenuSearch;
    this.shpMenuSetting = shpMenuSetting;
    this.shpMenuWelecomeTxt = shpMenuWelecomeTxt;
    this.shpMenuWelecomeTxt2 = shpMenuWelecomeTxt2;
    this.shpSecurityImage = shpSecurityImage;
  }

  public abstract void setView(@Nullable SHPMenuActivity view);

  @Nullable
  public SHPMenuActivity getView() {
    return mView;
  }

  @NonNull
  public static ShpActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil. With attachToRoot true the
    // layout is added to root; otherwise root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id chosen here decides which binding class inflateInternal builds, so the result
    // can be returned as this type.
    return ViewDataBinding.<ShpActivityMenuBinding>inflateInternal(inflater, R.layout.shp_activity_menu, root, attachToRoot, component);
  }

  @NonNull
  public static ShpActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShpActivityMenuBinding>inflateInternal(inflater, R.layout.shp_activity_menu, null, false, component);
  }

  public static ShpActivityMenuBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from shp_activity_menu, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShpActivityMenuBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from shp_activity_menu, because the layout id passed
    // in selects the binding class that is built.
    return (ShpActivityMenuBinding)bind(component, view, R.layout.shp_activity_menu);
  }
}
