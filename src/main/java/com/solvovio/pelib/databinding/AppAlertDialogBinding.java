/*
 * Gives typed access to the app_alert_dialog layout: a root LinearLayout with a CardView, an inner
 * LinearLayout and a ListView. inflate creates the views and passes the root to bind. bind looks
 * up the three children by id in order and either returns a fully populated instance or throws a
 * NullPointerException naming the first missing id.
 */
package com.solvovio.pelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvovio.pelib.R;

public final class AppAlertDialogBinding implements ViewBinding {
  /**
   * Unlike the three public fields, the root is reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView appSpyList;

  @NonNull
  public final CardView dialogCardLayout;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public static AppAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the view detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.app_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppAlertDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Checked first, so when app_spy_list and dialog_layout are both absent, the error names
      // app_spy_list.
      id = R.id.app_spy_list;
      ListView appSpyList = ViewBindings.findChildViewById(rootView, id);
      if (appSpyList == null) {
        break missingId;
      }

      id = R.id.dialog_card_layout;
      CardView dialogCardLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogCardLayout == null) {
        break missingId;
      }

      id = R.id.dialog_layout;
      LinearLayout dialogLayout = ViewBindings.findChildViewById(rootView, id);
      if (dialogLayout == null) {
        break missingId;
      }

      // The root cast happens only here, after all three lookups, so a root of another type fails
      // with a ClassCastException only once every child was found.
      return new AppAlertDialogBinding((LinearLayout) rootView, appSpyList, dialogCardLayout,
          dialogLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AppAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView appSpyList,
      @NonNull CardView dialogCardLayout, @NonNull LinearLayout dialogLayout) {
    this.rootView = rootView;
    this.appSpyList = appSpyList;
    this.dialogCardLayout = dialogCardLayout;
    this.dialogLayout = dialogLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
