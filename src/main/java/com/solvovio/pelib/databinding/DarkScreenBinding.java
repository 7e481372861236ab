/*
 * Wraps the dark_screen layout, whose only bound view is its root LinearLayout. bind therefore
 * needs no child lookups and fails only on a null root or one that is not a LinearLayout.
 */
package com.solvovio.pelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solvovio.pelib.R;

public final class DarkScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout darkScreen;

  @NonNull
  public static DarkScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add the root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DarkScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dark_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DarkScreenBinding bind(@NonNull View rootView) {
    // The explicit check reports a null root as a NullPointerException with the message rootView,
    // since there is no child id to name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // darkScreen and rootView become the same object; the cast throws a ClassCastException for any
    // other view type.
    LinearLayout darkScreen = (LinearLayout) rootView;

    return new DarkScreenBinding((LinearLayout) rootView, darkScreen);
  }

  private DarkScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout darkScreen) {
    this.rootView = rootView;
    this.darkScreen = darkScreen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
