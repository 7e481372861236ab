/*
 * Gives typed access to the item_dev_ci_item layout. The layout holds eight label-and-text
 * TextView pairs (agree, ci, cn, desc, gcn, keyword, name, rcn) and one Guideline, all exposed as
 * final fields, plus a single bindable TestCiModelUiState item. The static factories inflate or
 * bind item_dev_ci_item through ViewDataBinding and return the concrete subclass. The item goes in
 * through the abstract setItem and is read back through getItem, which returns null until
 * something is set.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.devci.holder.TestCiModelUiState;

public abstract class ItemDevCiItemBinding extends ViewDataBinding {
  /**
   * Each Label view pairs with the Text view that has the same prefix. All of these fields are
   * annotated non-null.
   */
  @NonNull
  public final TextView agreeLabel;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final TextView ciLabel;

  @NonNull
  public final TextView ciText;

  @NonNull
  public final TextView cnLabel;

  @NonNull
  public final TextView cnText;

  @NonNull
  public final TextView descLabel;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView gcnLabel;

  @NonNull
  public final TextView gcnText;

  /**
   * A ConstraintLayout positioning guide rather than a visible view. It is handed in just like the
   * text views.
   */
  @NonNull
  public final Guideline guideLine;

  @NonNull
  public final TextView keywordLabel;

  @NonNull
  public final TextView keywordText;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView rcnLabel;

  @NonNull
  public final TextView rcnText;

  /**
   * This is the only bindable variable. getItem returns exactly what setItem last stored.
   */
  @Bindable
  protected TestCiModelUiState mItem;

  /**
   * The seventeen views arrive in the alphabetical order of their field names and are stored
   * unchanged. The argument order must match the subclass's call. Sixteen of the parameters share
   * the TextView type, so swapping two of them would still compile and silently mislabel the
   * views.
   */
  protected ItemDevCiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView agreeLabel, TextView agreeText, TextView ciLabel, TextView ciText, TextView cnLabel,
      TextView cnText, TextView descLabel, TextView descText, TextView gcnLabel, TextView gcnText,
      Guideline guideLine, TextView keywordLabel, TextView keywordText, TextView nameLabel,
      TextView nameText, TextView rcnLabel, TextView rcnText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeLabel = agreeLabel;
    this.agreeText = agreeText;
    this.ciLabel = ciLabel;
    this.ciText = ciText;
    this.cnLabel = cnLabel;
    this.cnText = cnText;
    this.descLabel = descLabel;
    this.descText = descText;
    this.gcnLabel = gcnLabel;
    this.gcnText = gcnText;
    this.guideLine = guideLine;
    this.keywordLabel = keywordLabel;
    this.keywordText = keywordText;
    this.nameLabel = nameLabel;
    this.nameText = nameText;
    this.rcnLabel = rcnLabel;
    this.rcnText = rcnText;
  }

  public abstract void setItem(@Nullable TestCiModelUiState item);

  @Nullable
  public TestCiModelUiState getItem() {
    return mItem;
  }

  @NonNull
  public static ItemDevCiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevCiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemDevCiItemBinding>inflateInternal(inflater, R.layout.item_dev_ci_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDevCiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row view is returned detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemDevCiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDevCiItemBinding>inflateInternal(inflater, R.layout.item_dev_ci_item, null, false, component);
  }

  public static ItemDevCiItemBinding bind(@NonNull View view) {
    // Uses the default component and forwards to the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDevCiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_dev_ci_item, because the result is cast to this binding
    // type.
    return (ItemDevCiItemBinding)bind(component, view, R.layout.item_dev_ci_item);
  }
}
