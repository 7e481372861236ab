/*
 * Wraps the alert_button_common_1 layout, a root LinearLayout holding one CardView button and its
 * TextView, so callers reach these views through final fields. Both inflate overloads create the
 * view tree and pass its root to bind. bind checks each required child in turn and builds the
 * instance through the private constructor, so a returned object never holds a null view.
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

public final class AlertButtonCommon1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind stores the cast root here as well as in rootView, so both fields refer
   * to the same LinearLayout.
   */
  @NonNull
  public final LinearLayout bottomLayout1;

  @NonNull
  public final CardView positiveButton1;

  @NonNull
  public final TextView positiveText1;

  @NonNull
  public static AlertButtonCommon1Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until the caller
    // adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertButtonCommon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params, but attaching is left
    // to the next step. A true attachToParent with a null parent fails on addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.alert_button_common_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertButtonCommon1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // A root that is not a LinearLayout fails here with a ClassCastException before any child is
      // looked up.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.positive_button_1;
      CardView positiveButton1 = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton1 == null) {
        break missingId;
      }

      id = R.id.positive_text_1;
      TextView positiveText1 = ViewBindings.findChildViewById(rootView, id);
      if (positiveText1 == null) {
        break missingId;
      }

      return new AlertButtonCommon1Binding((LinearLayout) rootView, rootView1, positiveButton1,
          positiveText1);
    }
    // id still holds the id whose lookup returned null. For example, a found positive_button_1 and
    // a missing positive_text_1 yield the resource name of R.id.positive_text_1 in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AlertButtonCommon1Binding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomLayout1, @NonNull CardView positiveButton1,
      @NonNull TextView positiveText1) {
    this.rootView = rootView;
    this.bottomLayout1 = bottomLayout1;
    this.positiveButton1 = positiveButton1;
    this.positiveText1 = positiveText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
