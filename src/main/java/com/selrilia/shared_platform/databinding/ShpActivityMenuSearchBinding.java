/*
 * Gives typed access to the sixteen views of the shp_activity_menu_search layout and holds the
 * SHPMenuSearchActivity variable bound to it. Among those views are one EditText, one ScrollView
 * and four RecyclerViews. The static inflate methods inflate the layout, and bind wraps an already
 * inflated view. Both go through ViewDataBinding, which builds ShpActivityMenuSearchBindingImpl,
 * and that class hands the views to the protected constructor. Callers then reach views through
 * the final fields and pass the activity through setView, which subclasses implement.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.components.SHSPTextView;
import com.selrilia.shared_platform.presentation.menu.view.SHPMenuSearchActivity;

public abstract class ShpActivityMenuSearchBinding extends ViewDataBinding {
  @NonNull public final RecyclerView shpMenuPopularMenuList1;

  @NonNull public final RecyclerView shpMenuPopularMenuList2;

  @NonNull public final SHSPTextView shpMenuPopularMenuTitle;

  @NonNull public final ImageView shpMenuSearchBackImage;

  @NonNull public final LinearLayout shpMenuSearchDefaultLayout;

  @NonNull public final ScrollView shpMenuSearchDefaultScroll;

  @NonNull public final RecyclerView shpMenuSearchHistoryList;

  @NonNull public final SHSPTextView shpMenuSearchHistoryTitle;

  @NonNull public final ImageView shpMenuSearchImage;

  @NonNull public final EditText shpMenuSearchInput;

  @NonNull public final LinearLayout shpMenuSearchNoResult;

  @NonNull public final SHSPTextView shpMenuSearchNoResultMsg;

  @NonNull public final SHSPTextView shpMenuSearchResultCount;

  @NonNull public final LinearLayout shpMenuSearchResultLayout;

  @NonNull public final RecyclerView shpMenuSearchResultList;

  @NonNull public final SHSPTextView shpMenuSearchResultTxt;

  /**
   * The activity given to setView. It is null until the first call, and getView returns it as is.
   */
  @Bindable
  protected SHPMenuSearchActivity mView;

  /**
   * The sixteen views are taken in alphabetical order of field name. Several share a type, such as
   * the four RecyclerViews and the five SHSPTextViews, so a caller must match slots by position; a
   * swap would compile and go unnoticed.
   */
  protected ShpActivityMenuSearchBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView shpMenuPopularMenuList1,
      RecyclerView shpMenuPopularMenuList2, SHSPTextView shpMenuPopularMenuTitle,
      ImageView shpMenuSearchBackImage, LinearLayout shpMenuSearchDefaultLayout,
      ScrollView shpMenuSearchDefaultScroll, RecyclerView shpMenuSearchHistoryList,
      SHSPTextView shpMenuSearchHistoryTitle, ImageView shpMenuSearchImage,
      EditText shpMenuSearchInput, LinearLayout shpMenuSearchNoResult,
      SHSPTextView shpMenuSearchNoResultMsg, SHSPTextView shpMenuSearchResultCount,
      LinearLayout shpMenuSearchResultLayout, RecyclerView shpMenuSearchResultList,
      SHSPTextView shpMenuSearchResultTxt) {
    // The superclass receives the component, the root view and the count of observed local fields
    // before the view fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.shpMenuPopularMenuList1 = shpMenuPopularMenuList1;
    this.shpMenuPopularMenuList2 = shpMenuPopularMenuList2;
    this.shpMenuPopularMenuTitle = shpMenuPopularMenuTitle;
    this.shpMenuSearchBackImage = shpMenuSearchBackImage;
    this.shpMenuSearchDefaultLayout = shpMenuSearchDefaultLayout;
    this.shpMenuSearchDefaultScroll = shpMenuSearchDefaultScroll;
    this.shpMenuSearchHistoryList = shpMenuSearchHistoryList;
    this.shpMenuSearchHistoryTitle = shpMenuSearchHistoryTitle;
    this.shpMenuSearchImage = shpMenuSearchImage;
    this.shpMenuSearchInput = shpMenuSearchInput;
    this.shpMenuSearchNoResult = shpMenuSearchNoResult;
    this.shpMenuSearchNoResultMsg = shpMenuSearchNoResultMsg;
    this.shpMenuSearchResultCount = shpMenuSearchResultCount;
    this.shpMenuSearchResultLayout = shpMenuSearchResultLayout;
    this.shpMenuSearchResultList = shpMenuSearchResultList;
    this.shpMenuSearchResultTxt = shpMenuSearchResultTxt;
  }

  public abstract void setView(@Nullable SHPMenuSearchActivity view);

  @Nullable
  public SHPMenuSearchActivity getView() {
    return mView;
  }

  @NonNull
  public static ShpActivityMenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. attachToRoot decides whether the inflated
    // tree is added to root or root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpActivityMenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing R.layout.shp_activity_menu_search is what makes inflateInternal build a binding of
    // this type; the component is forwarded unchanged.
    return ViewDataBinding.<ShpActivityMenuSearchBinding>inflateInternal(inflater, R.layout.shp_activity_menu_search, root, attachToRoot, component);
  }

  @NonNull
  public static ShpActivityMenuSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The parentless form: it inflates with a null root and attachToRoot false, through the
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpActivityMenuSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null root and false flag mean the caller must add the returned root view to a hierarchy
    // itself.
    return ViewDataBinding.<ShpActivityMenuSearchBinding>inflateInternal(inflater, R.layout.shp_activity_menu_search, null, false, component);
  }

  public static ShpActivityMenuSearchBinding bind(@NonNull View view) {
    // For a view tree already inflated from this layout, for example one set as an activity's
    // content. It uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShpActivityMenuSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view came from shp_activity_menu_search, because the layout id
    // picks the binding class that is created.
    return (ShpActivityMenuSearchBinding)bind(component, view, R.layout.shp_activity_menu_search);
  }
}
