/*
 * Binds the alert_dialog_common layout: a root LinearLayout holding a close button with its image,
 * several logo and text containers, three logo ImageViews, and TextViews for a logo label and a
 * description. Callers get every view through final fields after one inflate or bind call. bind
 * resolves the twelve child ids in a fixed order and treats the root itself as contentLayout. It
 * throws a NullPointerException naming the first id not found. No state is kept beyond the view
 * references, all set once in the private constructor.
 */
package com.solvovio.pelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvovio.pelib.R;

public final class AlertDialogCommonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout btnClose;

  @NonNull
  public final ImageView btnCloseImg;

  /**
   * Refers to the root LinearLayout itself, not to a child found by id; getRoot returns the same
   * object.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout descLayout;

  @NonNull
  public final TextView descText;

  @NonNull
  public final LinearLayout layoutLogo1;

  @NonNull
  public final LinearLayout layoutLogoLogo2;

  @NonNull
  public final LinearLayout layoutText1;

  @NonNull
  public final ImageView logoImg1;

  @NonNull
  public final ImageView logoImg21;

  @NonNull
  public final ImageView logoImg22;

  @NonNull
  public final RelativeLayout logoLayout;

  @NonNull
  public final TextView logoText1;

  @NonNull
  public static AlertDialogCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container until it is
    // added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlertDialogCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params during inflation; the explicit addView below does the
    // attaching. With attachToParent true and a null parent, that call throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.alert_dialog_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlertDialogCommonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // The close-button views are checked first. A layout lacking btn_close reports that id even
      // if other children are also missing.
      id = R.id.btn_close;
      RelativeLayout btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_close_img;
      ImageView btnCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseImg == null) {
        break missingId;
      }

      // This cast sits after the two close-view lookups. If btn_close is missing, the
      // NullPointerException comes first, and a root that is not a LinearLayout fails here only
      // once both close views were found.
      LinearLayout contentLayout = (LinearLayout) rootView;

      id = R.id.desc_layout;
      LinearLayout descLayout = ViewBindings.findChildViewById(rootView, id);
      if (descLayout == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = ViewBindings.findChildViewById(rootView, id);
      if (descText == null) {
        break missingId;
      }

      // The logo views are searched in the order layout_logo_1, layout_logo_logo_2, layout_text_1,
      // logo_img_1, logo_img_21, logo_img_22, logo_layout, logo_text_1. This order decides which
      // id the error names when several are absent.
      id = R.id.layout_logo_1;
      LinearLayout layoutLogo1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogo1 == null) {
        break missingId;
      }

      id = R.id.layout_logo_logo_2;
      LinearLayout layoutLogoLogo2 = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogoLogo2 == null) {
        break missingId;
      }

      id = R.id.layout_text_1;
      LinearLayout layoutText1 = ViewBindings.findChildViewById(rootView, id);
      if (layoutText1 == null) {
        break missingId;
      }

      id = R.id.logo_img_1;
      ImageView logoImg1 = ViewBindings.findChildViewById(rootView, id);
      if (logoImg1 == null) {
        break missingId;
      }

      id = R.id.logo_img_21;
      ImageView logoImg21 = ViewBindings.findChildViewById(rootView, id);
      if (logoImg21 == null) {
        break missingId;
      }

      id = R.id.logo_img_22;
      ImageView logoImg22 = ViewBindings.findChildViewById(rootView, id);
      if (logoImg22 == null) {
        break missingId;
      }

      id = R.id.logo_layout;
      RelativeLayout logoLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoLayout == null) {
        break missingId;
      }

      id = R.id.logo_text_1;
      TextView logoText1 = ViewBindings.findChildViewById(rootView, id);
      if (logoText1 == null) {
        break missingId;
      }

      // The root is cast again here, so rootView and contentLayout end up as the same object.
      return new AlertDialogCommonBinding((LinearLayout) rootView, btnClose, btnCloseImg,
          contentLayout, descLayout, descText, layoutLogo1, layoutLogoLogo2, layoutText1, logoImg1,
          logoImg21, logoImg22, logoLayout, logoText1);
    }
    // Reached only by a break, with id set just before the failed lookup. For example, logo_img_22
    // is reported when the nine lookups before it succeeded and it did not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private AlertDialogCommonBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout btnClose, @NonNull ImageView btnCloseImg,
      @NonNull LinearLayout contentLayout, @NonNull LinearLayout descLayout,
      @NonNull TextView descText, @NonNull LinearLayout layoutLogo1,
      @NonNull LinearLayout layoutLogoLogo2, @NonNull LinearLayout layoutText1,
      @NonNull ImageView logoImg1, @NonNull ImageView logoImg21, @NonNull ImageView logoImg22,
      @NonNull RelativeLayout logoLayout, @NonNull TextView logoText1) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnCloseImg = btnCloseImg;
    this.contentLayout = contentLayout;
    this.descLayout = descLayout;
    this.descText = descText;
    this.layoutLogo1 = layoutLogo1;
    this.layoutLogoLogo2 = layoutLogoLogo2;
    this.layoutText1 = layoutText1;
    this.logoImg1 = logoImg1;
    this.logoImg21 = logoImg21;
    this.logoImg22 = logoImg22;
    this.logoLayout = logoLayout;
    this.logoText1 = logoText1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
