/*
 * Gives typed access to the SHPPDFTouchImageView in the PDF item layout. Unlike the other bindings
 * here, it declares no bindable variable, so there is no setView or getView. The factories inflate
 * or wrap R.layout.shp_item_pdf_recyclerview, and the library supplies the concrete subclass.
 */
package com.selrilia.shared_platform.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.presentation.view.component.pdf.SHPPDFTouchImageView;

public abstract class ShpItemPdfRecyclerviewBinding extends ViewDataBinding {
  /**
   * The one exposed view, fixed in the constructor for the life of the binding.
   */
  @NonNull
  public final SHPPDFTouchImageView pdfImageView;

  protected ShpItemPdfRecyclerviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SHPPDFTouchImageView pdfImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pdfImageView = pdfImageView;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout parameters for
   * the inflated item.
   */
  @NonNull
  public static ShpItemPdfRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpItemPdfRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShpItemPdfRecyclerviewBinding>inflateInternal(inflater, R.layout.shp_item_pdf_recyclerview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, so the caller must attach the returned root view
   * itself.
   */
  @NonNull
  public static ShpItemPdfRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShpItemPdfRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ShpItemPdfRecyclerviewBinding>inflateInternal(inflater, R.layout.shp_item_pdf_recyclerview, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout. The cast trusts the library to return the
   * binding for it.
   */
  public static ShpItemPdfRecyclerviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShpItemPdfRecyclerviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ShpItemPdfRecyclerviewBinding)bind(component, view, R.layout.shp_item_pdf_recyclerview);
  }
}
