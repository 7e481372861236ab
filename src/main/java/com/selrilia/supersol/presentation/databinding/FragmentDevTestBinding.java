/*
 * Gives typed access to the fragment_dev_test layout: its title text, search field, list and
 * keypad container. It also offers static factories that either inflate the layout or attach to a
 * view that is already inflated. The overloads without a component argument fetch
 * DataBindingUtil's default component and delegate to the overloads that take one. Those pass the
 * layout id to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The view fields are final
 * and are filled once by a subclass constructor.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.supersol.presentation.R;

public abstract class FragmentDevTestBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView keypadContainer;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final SearchView search;

  @NonNull
  public final TextView title;

  /**
   * Subclasses pass in the views they located in the inflated tree; _localFieldCount tells the
   * base class how many observable fields it must track for change events.
   */
  protected FragmentDevTestBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView keypadContainer, RecyclerView list, SearchView search, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.keypadContainer = keypadContainer;
    this.list = list;
    this.search = search;
    this.title = title;
  }

  @NonNull
  public static FragmentDevTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false the caller adds the returned root to root itself, while root still
    // supplies the layout params used during inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDevTestBinding>inflateInternal(inflater, R.layout.fragment_dev_test, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDevTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDevTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's XML layout params are not resolved against any
    // container.
    return ViewDataBinding.<FragmentDevTestBinding>inflateInternal(inflater, R.layout.fragment_dev_test, null, false, component);
  }

  public static FragmentDevTestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDevTestBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built for view, so the cast succeeds only when
    // view is the root of fragment_dev_test.
    return (FragmentDevTestBinding)bind(component, view, R.layout.fragment_dev_test);
  }
}
