/*
 * Binds the app_install_status_item layout: a CardView root holding an icon and four TextViews.
 * Both inflate overloads end in bind. bind resolves the five children by id, takes the root itself
 * as appItemCardLayout, and passes everything to the private constructor. A missing child stops
 * bind with a NullPointerException naming its id, so no partly filled instance is returned.
 */
package com.solvovio.pelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvovio.pelib.R;

public final class AppInstallStatusItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView appIconDialog;

  /**
   * Same CardView as the root returned by getRoot, not a separate child.
   */
  @NonNull
  public final CardView appItemCardLayout;

  @NonNull
  public final TextView txtAppName;

  @NonNull
  public final TextView txtInstallDate;

  @NonNull
  public final TextView txtTitleAppName;

  @NonNull
  public final TextView txtTitleInstallDate;

  @NonNull
  public static AppInstallStatusItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached view with no parent, for callers that add it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppInstallStatusItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives the root matching layout params without attaching it.
    // Attaching happens only through the explicit addView, which fails on a null parent.
    View root = inflater.inflate(R.layout.app_install_status_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppInstallStatusItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.app_icon_dialog;
      ImageView appIconDialog = ViewBindings.findChildViewById(rootView, id);
      if (appIconDialog == null) {
        break missingId;
      }

      // Runs after the icon lookup, so a missing app_icon_dialog is reported before a root of the
      // wrong type can raise a ClassCastException.
      CardView appItemCardLayout = (CardView) rootView;

      id = R.id.txt_app_name;
      TextView txtAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtAppName == null) {
        break missingId;
      }

      id = R.id.txt_install_date;
      TextView txtInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (txtInstallDate == null) {
        break missingId;
      }

      id = R.id.txt_title_app_name;
      TextView txtTitleAppName = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleAppName == null) {
        break missingId;
      }

      // Last check. For example, a layout lacking only txt_title_install_date passes four lookups
      // and then throws with this id.
      id = R.id.txt_title_install_date;
      TextView txtTitleInstallDate = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleInstallDate == null) {
        break missingId;
      }

      return new AppInstallStatusItemBinding((CardView) rootView, appIconDialog, appItemCardLayout,
          txtAppName, txtInstallDate, txtTitleAppName, txtTitleInstallDate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AppInstallStatusItemBinding(@NonNull CardView rootView, @NonNull ImageView appIconDialog,
      @NonNull CardView appItemCardLayout, @NonNull TextView txtAppName,
      @NonNull TextView txtInstallDate, @NonNull TextView txtTitleAppName,
      @NonNull TextView txtTitleInstallDate) {
    this.rootView = rootView;
    this.appIconDialog = appIconDialog;
    this.appItemCardLayout = appItemCardLayout;
    this.txtAppName = txtAppName;
    this.txtInstallDate = txtInstallDate;
    this.txtTitleAppName = txtTitleAppName;
    this.txtTitleInstallDate = txtTitleInstallDate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // The return type is CardView, narrower than the View declared by ViewBinding, so callers need
    // no cast.
    return rootView;
  }
}
