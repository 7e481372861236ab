/*
 * Binds the detection_result_dialog layout: a root LinearLayout with a card and an inner layout, a
 * message TextView, two logo ImageViews, a close ImageView and a RecyclerView. inflate produces
 * the root, and bind resolves the seven children by id in a fixed order. It hands them to the
 * private constructor, so callers fill the list and message from one object. A missing child
 * aborts bind with a NullPointerException naming that id.
 */
package com.solvovio.pelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solvovio.pelib.R;

public final class DetectionResultDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnCloseImg;

  /**
   * Only the view reference is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView detectionResult;

  @NonNull
  public final CardView dialogCardLayout;

  @NonNull
  public final LinearLayout dialogLayout;

  @NonNull
  public final TextView dialogMessage;

  @NonNull
  public final ImageView ivPartnerLogo;

  @NonNull
  public final ImageView ivPeLogo;

  @NonNull
  public static DetectionResultDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the dialog content detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetectionResultDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation. The addView below does the attaching and
    // throws if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.detection_result_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetectionResultDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required child that is missing.
    int id;
    missingId: {
      // Lookups run in field order, starting here. The first null ends the block, so later ids are
      // never searched once one is missing.
      id = R.id.btn_close_img;
      ImageView btnCloseImg = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseImg == null) {
        break missingId;
      }

      id = R.id.detection_result;
      RecyclerView detectionResult = ViewBindings.findChildViewById(rootView, id);
      if (detectionResult == null) {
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

      id = R.id.dialog_message;
      TextView dialogMessage = ViewBindings.findChildViewById(rootView, id);
      if (dialogMessage == null) {
        break missingId;
      }

      id = R.id.iv_partner_logo;
      ImageView ivPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerLogo == null) {
        break missingId;
      }

      id = R.id.iv_pe_logo;
      ImageView ivPeLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPeLogo == null) {
        break missingId;
      }

      // The root cast follows all seven lookups, so a layout with missing children reports them
      // before a wrong root type could cause a ClassCastException.
      return new DetectionResultDialogBinding((LinearLayout) rootView, btnCloseImg, detectionResult,
          dialogCardLayout, dialogLayout, dialogMessage, ivPartnerLogo, ivPeLogo);
    }
    // getResourceName turns id into its package:type/entry form. For example, an absent
    // iv_pe_logo, the last lookup, yields the name of R.id.iv_pe_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  private DetectionResultDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnCloseImg, @NonNull RecyclerView detectionResult,
      @NonNull CardView dialogCardLayout, @NonNull LinearLayout dialogLayout,
      @NonNull TextView dialogMessage, @NonNull ImageView ivPartnerLogo,
      @NonNull ImageView ivPeLogo) {
    this.rootView = rootView;
    this.btnCloseImg = btnCloseImg;
    this.detectionResult = detectionResult;
    this.dialogCardLayout = dialogCardLayout;
    this.dialogLayout = dialogLayout;
    this.dialogMessage = dialogMessage;
    this.ivPartnerLogo = ivPartnerLogo;
    this.ivPeLogo = ivPeLogo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
