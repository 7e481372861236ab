/*
 * Holds references to the views of a progress dialog layout: a logo image and two text views.
 * Instances come from factories that either inflate fragment_scraping_auth_progress_dialog or bind
 * a layout that is already inflated. There are no bindable variables, so there is no setter, and
 * any content must be put on the views directly.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class FragmentScrapingAuthProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView titleText;

  /**
   * timeText and titleText are both TextViews passed by position, so the subclass must keep this
   * order or the two fields are swapped without a compile error.
   */
  protected FragmentScrapingAuthProgressDialogBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView logoImage, TextView timeText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.logoImage = logoImage;
    this.timeText = timeText;
    this.titleText = titleText;
  }

  /**
   * With attachToRoot false the root only lends layout parameters, and the caller attaches the
   * returned root view.
   */
  @NonNull
  public static FragmentScrapingAuthProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScrapingAuthProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentScrapingAuthProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_scraping_auth_progress_dialog, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no parent layout parameters apply.
   */
  @NonNull
  public static FragmentScrapingAuthProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentScrapingAuthProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentScrapingAuthProgressDialogBinding>inflateInternal(inflater, R.layout.fragment_scraping_auth_progress_dialog, null, false, component);
  }

  /**
   * The cast assumes the view is the root of an inflated fragment_scraping_auth_progress_dialog
   * layout.
   */
  public static FragmentScrapingAuthProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentScrapingAuthProgressDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentScrapingAuthProgressDialogBinding)bind(component, view, R.layout.fragment_scraping_auth_progress_dialog);
  }
}
