/*
 * Shows PIN entry progress: each of six ImageViews is activated once that many digits have been
 * entered. setInputLength, called directly or through setVariable with BR.inputLength, stores the
 * count, sets dirty bit 0x1 and requests a rebind. executeBindings then snapshots and clears the
 * flags under the lock. If bit 0x1 or the invalidate bit 0x2 is set, it recomputes and applies all
 * six activated states. The Flow is found by its id, while the pins reach their slots through tags
 * that the constructor then clears.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;

public class LayoutPinInput6BindingImpl extends LayoutPinInput6Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the Flow needs an id mapping. The root takes slot 0 and the pins slots 1 to 6, so
        // the Flow's slot 7 gives the array size of 8.
        sViewsWithIds.put(R.id.pinFlow, 7);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * -1 sets every bit until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public LayoutPinInput6BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LayoutPinInput6BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[6]
            , (Flow) bindings[7]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the marker tags the pins carried for mapBindings, as is done for the root.
        this.pin1.setTag(null);
        this.pin2.setTag(null);
        this.pin3.setTag(null);
        this.pin4.setTag(null);
        this.pin5.setTag(null);
        this.pin6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit, separate from 0x1, which setInputLength sets.
                // executeBindings tests both bits with the mask 0x3.
                mDirtyFlags = 0x2L;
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
        // A null variable here throws NullPointerException when the Integer is unboxed to int.
        if (BR.inputLength == variableId) {
            setInputLength((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setInputLength(int InputLength) {
        this.mInputLength = InputLength;
        synchronized(this) {
            // OR keeps any pending 0x2 from invalidateAll, so the next pass still sees it.
            mDirtyFlags |= 0x1L;
        }
        // Observers of BR.inputLength are told at once, but the pin views only change when the
        // scheduled rebind runs.
        notifyPropertyChanged(BR.inputLength);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing the flags under the lock means a setInputLength during this
        // pass sets a fresh bit and schedules another pass, so that update is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read outside the lock, so a concurrent setter may make this value newer than the flag
        // snapshot. Its own dirty bit still triggers a later pass.
        int inputLength = mInputLength;
        boolean androidxDatabindingViewDataBindingIfPin6Activated = false;
        boolean androidxDatabindingViewDataBindingIfPin3Activated = false;
        boolean androidxDatabindingViewDataBindingIfPin1Activated = false;
        boolean androidxDatabindingViewDataBindingIfPin2Activated = false;
        boolean androidxDatabindingViewDataBindingIfPin4Activated = false;
        boolean androidxDatabindingViewDataBindingIfPin5Activated = false;

        // pin N is shown as entered once inputLength reaches N
        if ((dirtyFlags & 0x3L) != 0) {
                    androidxDatabindingViewDataBindingIfPin6Activated = inputLength >= 6;
                    androidxDatabindingViewDataBindingIfPin3Activated = inputLength >= 3;
                    // For inputLength 3, pins 1 to 3 become true and pins 4 to 6 false. Values
                    // below 1 deactivate every pin, and any value above 6 activates all six.
                    androidxDatabindingViewDataBindingIfPin1Activated = inputLength >= 1;
                    androidxDatabindingViewDataBindingIfPin2Activated = inputLength >= 2;
                    androidxDatabindingViewDataBindingIfPin4Activated = inputLength >= 4;
                    androidxDatabindingViewDataBindingIfPin5Activated = inputLength >= 5;
        }
        // Uses the same mask as the block above, so states are computed and applied together. With
        // neither bit set, no view is touched.
        if ((dirtyFlags & 0x3L) != 0) {

            // getBuildSdkInt reports the device's SDK level, and setActivated is only called at
            // level 11 or higher.
            if (getBuildSdkInt() >= 11) {
                this.pin1.setActivated(androidxDatabindingViewDataBindingIfPin1Activated);
                this.pin2.setActivated(androidxDatabindingViewDataBindingIfPin2Activated);
                this.pin3.setActivated(androidxDatabindingViewDataBindingIfPin3Activated);
                this.pin4.setActivated(androidxDatabindingViewDataBindingIfPin4Activated);
                this.pin5.setActivated(androidxDatabindingViewDataBindingIfPin5Activated);
                this.pin6.setActivated(androidxDatabindingViewDataBindingIfPin6Activated);
            }
        }
    }
}
