/*
 * Gives typed access to the item_bullet_text layout: a bullet ImageView and a descText1 TextView,
 * plus two bindable variables, a boxed Integer text appearance style and a CharSequence message.
 * The static inflate and bind factories resolve through ViewDataBinding to the concrete subclass.
 * The abstract setters feed values to it, and the getters return the stored values unchanged.
 */
package com.selrilia.supersol.presentation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class ItemBulletTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bullet;

  @NonNull
  public final TextView descText1;

  /**
   * The Integer is boxed so that null can mean no style was chosen. The subclass then substitutes
   * R.style.Text_Body_1.
   */
  @Bindable
  protected Integer mTextAppearance;

  /**
   * A CharSequence, not a String, so styled text with spans can reach descText1 as is.
   */
  @Bindable
  protected CharSequence mMessage;

  /**
   * The views come from the subclass. It watches no observable fields, so the count passed is
   * zero.
   */
  protected ItemBulletTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bullet, TextView descText1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bullet = bullet;
    this.descText1 = descText1;
  }

  public abstract void setTextAppearance(@Nullable Integer textAppearance);

  @Nullable
  public Integer getTextAppearance() {
    return mTextAppearance;
  }

  public abstract void setMessage(@Nullable CharSequence message);

  @Nullable
  public CharSequence getMessage() {
    return mMessage;
  }

  @NonNull
  public static ItemBulletTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBulletTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemBulletTextBinding>inflateInternal(inflater, R.layout.item_bullet_text, root, attachToRoot, component);
  }

  @NonNull
  public static ItemBulletTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the view detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemBulletTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemBulletTextBinding>inflateInternal(inflater, R.layout.item_bullet_text, null, false, component);
  }

  public static ItemBulletTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBulletTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of item_bullet_text, because the result is cast to this type.
    return (ItemBulletTextBinding)bind(component, view, R.layout.item_bullet_text);
  }
}
