/*
 * Exposes the alert_button_common_2 layout as final fields: a root LinearLayout with a negative
 * and a positive CardView button, each paired with a TextView. Inflation always goes through bind,
 * which checks the four children in a fixed order and throws on the first one absent. Every
 * instance therefore holds all five views, set once in the private constructor.
 */
package com.solvovio.pelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvovio.pelib.R;

public final class AlertButtonCommon2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not looked up by id: bind stores the root LinearLayout here as well as in rootView.
   */
  @NonNull
  public final LinearLayout bottomLayout2;

  @NonNull
  public final CardView negativeButton2;

  @NonNull
  public final TextView negativeText2;

  @NonNull
  public final CardView positiveButton2;

  @NonNull
  public final TextView positiveText2;

  @NonNull
  public static AlertButtonCommon2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertButtonCommon2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation. Attaching happens afterwards, so
    // attachToParent set to true requires a non-null parent, or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.alert_button_common_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertButtonCommon2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of the wrong type raises a ClassCastException
      // rather than the missing-view error.
      LinearLayout rootView1 = (LinearLayout) rootView;

      // Lookups go negative button, negative text, positive button, positive text. If both
      // negative_text_2 and positive_text_2 are absent, the error names only negative_text_2.
      id = R.id.negative_button_2;
      CardView negativeButton2 = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton2 == null) {
        break missingId;
      }

      id = R.id.negative_text_2;
      TextView negativeText2 = ViewBindings.findChildViewById(rootView, id);
      if (negativeText2 == null) {
        break missingId;
      }

      id = R.id.positive_button_2;
      CardView positiveButton2 = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton2 == null) {
        break missingId;
      }

      id = R.id.positive_text_2;
      TextView positiveText2 = ViewBindings.findChildViewById(rootView, id);
      if (positiveText2 == null) {
        break missingId;
      }

      return new AlertButtonCommon2Binding((LinearLayout) rootView, rootView1, negativeButton2,
          negativeText2, positiveButton2, positiveText2);
    }
    // Each check assigns id just before its search, so here id is exactly the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AlertButtonCommon2Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout2, @NonNull CardView negativeButton2,
      @NonNull TextView negativeText2, @NonNull CardView positiveButton2,
      @NonNull TextView positiveText2) {
    this.rootView = rootView;
    this.bottomLayout2 = bottomLayout2;
    this.negativeButton2 = negativeButton2;
    this.negativeText2 = negativeText2;
    this.positiveButton2 = positiveButton2;
    this.positiveText2 = positiveText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
