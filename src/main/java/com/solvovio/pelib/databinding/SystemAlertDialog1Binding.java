/*
 * View binding for the first system alert dialog layout. inflate inflates that layout and passes
 * the root to bind. bind resolves the card view and the inner layout by id and stores them with
 * the root in a new instance. If either child is absent, bind throws instead of returning a
 * binding with empty fields.
 */
package com.solvovio.pelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvovio.pelib.R;

public final class SystemAlertDialog1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView dialogCardLayout;

  @NonNull
  public final LinearLayout dialogLayout;

  private SystemAlertDialog1Binding(@NonNull LinearLayout rootView,
      @NonNull CardView dialogCardLayout, @NonNull LinearLayout dialogLayout) {
    this.rootView = rootView;
    this.dialogCardLayout = dialogCardLayout;
    this.dialogLayout = dialogLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemAlertDialog1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemAlertDialog1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; the root is added to parent afterwards, so bind always
    // gets the layout root, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.system_alert_dialog_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemAlertDialog1Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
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

      // The root view is cast to LinearLayout, so a layout whose root is another type fails here.
      return new SystemAlertDialog1Binding((LinearLayout) rootView, dialogCardLayout, dialogLayout);
    }
    // The failing id is converted to its full resource name so the exception message identifies
    // which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
