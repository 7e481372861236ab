/*
 * Types the views of fragment_dev_ci_list as public final fields. These are an included basic
 * header binding, three TextView labels with the EditTexts inputCi, inputNm and inputNo, a
 * ConstraintLayout named query, a SearchView with an AppCompatButton, and a RecyclerView list. The
 * layout declares no binding variables. The inflate overloads fill in the default binding
 * component and call ViewDataBinding's inflateInternal with this layout id. bind casts the result
 * of ViewDataBinding's bind on an existing view, and both paths produce the concrete subclass for
 * this layout.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.supersol.presentation.R;

public abstract class FragmentDevCiListBinding extends ViewDataBinding {
  @NonNull
  public final TextView ciLabel;

  /**
   * header is the included layout's binding, not a View, so its views are reached through it.
   */
  @NonNull
  public final HeaderBasicBinding header;

  @NonNull
  public final EditText inputCi;

  @NonNull
  public final EditText inputNm;

  @NonNull
  public final EditText inputNo;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final TextView noLabel;

  @NonNull
  public final ConstraintLayout query;

  @NonNull
  public final SearchView search;

  @NonNull
  public final AppCompatButton searchBtn;

  /**
   * Arguments are stored unchanged; _localFieldCount is the number of observed fields that the
   * subclass reports.
   */
  protected FragmentDevCiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ciLabel, HeaderBasicBinding header, EditText inputCi, EditText inputNm,
      EditText inputNo, RecyclerView list, TextView nameLabel, TextView noLabel,
      ConstraintLayout query, SearchView search, AppCompatButton searchBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ciLabel = ciLabel;
    this.header = header;
    this.inputCi = inputCi;
    this.inputNm = inputNm;
    this.inputNo = inputNo;
    this.list = list;
    this.nameLabel = nameLabel;
    this.noLabel = noLabel;
    this.query = query;
    this.search = search;
    this.searchBtn = searchBtn;
  }

  /**
   * root supplies layout params when given; attachToRoot decides whether the inflated view is
   * added to it.
   */
  @NonNull
  public static FragmentDevCiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevCiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevCiListBinding>inflateInternal(inflater, R.layout.fragment_dev_ci_list, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no container layout params and is not attached.
   */
  @NonNull
  public static FragmentDevCiListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevCiListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDevCiListBinding>inflateInternal(inflater, R.layout.fragment_dev_ci_list, null, false, component);
  }

  /**
   * The view must be the root of a layout inflated from fragment_dev_ci_list; the result is cast
   * to this type.
   */
  public static FragmentDevCiListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevCiListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDevCiListBinding)bind(component, view, R.layout.fragment_dev_ci_list);
  }
}
