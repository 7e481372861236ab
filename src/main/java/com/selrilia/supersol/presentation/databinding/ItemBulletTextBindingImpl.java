/*
 * Binds item_bullet_text: message sets descText1's text and textAppearance sets its style. Setters
 * record bits in mDirtyFlags and request a rebind. executeBindings clears the bits under the lock
 * and adds one of two derived bits that records whether textAppearance is null. It then picks the
 * style from that bit and applies only what changed. The bullet view has no binding expression.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

public class ItemBulletTextBindingImpl extends ItemBulletTextBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static  {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The bullet has an id but no expression, so it is found by id and put in slot 2. The root and
    // descText1 come from their binding tags into slots 0 and 1.
    sViewsWithIds.put(R.id.bullet, 2);
  }

  private final ConstraintLayout mboundView0;

  /**
   * The bits are 0x1 for the text appearance, 0x2 for the message and 0x4 for a full refresh. 0x8
   * and 0x10 are only ever set on the local copy inside executeBindings. Starting at -1 covers
   * everything on the first pass.
   */
  private long mDirtyFlags = -1L;

  public ItemBulletTextBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private ItemBulletTextBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    // The bullet is not touched here because it was located by id, not by a binding tag.
    this.descText1.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 alone passes both masks below, 0x5 and 0x6, so a full refresh reapplies both text
        // and style.
        mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Unknown ids return false. A value of the wrong type fails at the cast.
    if (BR.textAppearance == variableId) {
      setTextAppearance((Integer) variable);
    }
    else if (BR.message == variableId) {
      setMessage((CharSequence) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTextAppearance(@Nullable Integer TextAppearance) {
    this.mTextAppearance = TextAppearance;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.textAppearance);
    // requestRebind defers the work, so setting both variables back to back costs one
    // executeBindings pass.
    super.requestRebind();
  }
  @Override
  public void setMessage(@Nullable CharSequence Message) {
    this.mMessage = Message;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.message);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default: 
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // The snapshot is taken under the lock. Derived bits are then added to this local copy
        // only, never to mDirtyFlags.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    java.lang.Integer textAppearance = mTextAppearance;
    java.lang.CharSequence message = mMessage;

    int textAppearanceValue = 0;
    boolean textAppearanceJavaLangObjectNull = false;

    // When textAppearance changed or a full refresh is pending, exactly one derived bit is added:
    // 0x10 if a style is set, 0x8 if it is null. For example, setTextAppearance(null) gives dirty
    // 0x1, which becomes 0x9.
    if ((dirtyFlags & 0x5L) != 0) {
        // textAppearance != null
        textAppearanceJavaLangObjectNull = (textAppearance) != (null);
        if((dirtyFlags & 0x5L) != 0) {
            if(textAppearanceJavaLangObjectNull) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }
    }
    // falls back to the default body style when no text appearance is set
    int textAppearanceToDefault = ((dirtyFlags & 0x8L) != 0) ? R.style.Text_Body_1 : 0;

    if ((dirtyFlags & 0x5L) != 0) {
            // Continuing the example, 0x9 has 0x8 set, so the default body style is used. With a
            // non-null style and dirty 0x11, that style's own value is used. The Integer built
            // here is never null, so safeUnbox just unwraps it.
            textAppearanceValue = ViewDataBinding.safeUnbox(Integer.valueOf((textAppearanceJavaLangObjectNull) ? (textAppearance.intValue()) : (textAppearanceToDefault)));
    }
        // 0x6 means a message change or a full refresh. A style-only change leaves the text alone.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descText1, message);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // TextView.setTextAppearance(int) exists only from API 23, so on older devices no
            // style is applied.
            if (getBuildSdkInt() >= 23) {
                // api target 23

                this.descText1.setTextAppearance(textAppearanceValue);
            }
        }
  }
}
