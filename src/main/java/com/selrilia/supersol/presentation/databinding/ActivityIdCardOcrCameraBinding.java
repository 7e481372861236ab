/*
 * Typed handle for the activity_id_card_ocr_camera layout. It holds eleven non-null view
 * references: two AppCompatImageButtons, a FrameLayout, two LinearLayouts, three
 * ConstraintLayouts, a RelativeLayout, an ImageView and a TextView. It declares no model variable,
 * so code that obtains it from inflate or bind reads and changes these views directly. Every field
 * is final and set once in the constructor, so the references stay tied to one inflated hierarchy.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class ActivityIdCardOcrCameraBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton buttonCancelCamera;

  @NonNull
  public final AppCompatImageButton buttonTakeCamera;

  @NonNull
  public final ConstraintLayout cameraBottomLayout;

  /**
   * A plain FrameLayout container. Whatever is shown inside it is added by the calling code,
   * because this binding assigns no content.
   */
  @NonNull
  public final FrameLayout cameraPreview;

  @NonNull
  public final LinearLayout lyCaptureGuide;

  @NonNull
  public final ConstraintLayout lyPreviewBottom;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final ConstraintLayout resultImageHolder;

  /**
   * Typed as LinearLayout, not TextView. Text has to be set on its children, since the container
   * itself has no setText.
   */
  @NonNull
  public final LinearLayout resultTextView;

  @NonNull
  public final RelativeLayout topBarLayout;

  @NonNull
  public final TextView tvCameraNoti;

  /**
   * Only stores the eleven references. The subclass supplies them from the slots it maps, and
   * _localFieldCount tells the base class how many observable sources it tracks.
   */
  protected ActivityIdCardOcrCameraBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton buttonCancelCamera,
      AppCompatImageButton buttonTakeCamera, ConstraintLayout cameraBottomLayout,
      FrameLayout cameraPreview, LinearLayout lyCaptureGuide, ConstraintLayout lyPreviewBottom,
      ImageView resultImage, ConstraintLayout resultImageHolder, LinearLayout resultTextView,
      RelativeLayout topBarLayout, TextView tvCameraNoti) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancelCamera = buttonCancelCamera;
    this.buttonTakeCamera = buttonTakeCamera;
    this.cameraBottomLayout = cameraBottomLayout;
    this.cameraPreview = cameraPreview;
    this.lyCaptureGuide = lyCaptureGuide;
    this.lyPreviewBottom = lyPreviewBottom;
    this.resultImage = resultImage;
    this.resultImageHolder = resultImageHolder;
    this.resultTextView = resultTextView;
    this.topBarLayout = topBarLayout;
    this.tvCameraNoti = tvCameraNoti;
  }

  @NonNull
  public static ActivityIdCardOcrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and delegates, so both inflate paths resolve the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdCardOcrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Looks activity_id_card_ocr_camera up by id through the runtime and casts the result to this
    // class.
    return ViewDataBinding.<ActivityIdCardOcrCameraBinding>inflateInternal(inflater, R.layout.activity_id_card_ocr_camera, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIdCardOcrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdCardOcrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller adds getRoot() to a view tree
    // itself.
    return ViewDataBinding.<ActivityIdCardOcrCameraBinding>inflateInternal(inflater, R.layout.activity_id_card_ocr_camera, null, false, component);
  }

  @NonNull
  public static ActivityIdCardOcrCameraBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityIdCardOcrCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an inflated activity_id_card_ocr_camera hierarchy.
    return (ActivityIdCardOcrCameraBinding)bind(component, view, R.layout.activity_id_card_ocr_camera);
  }
}
