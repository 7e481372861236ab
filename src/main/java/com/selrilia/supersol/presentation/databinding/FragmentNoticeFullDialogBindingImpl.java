/*
 * Binds fragment_notice_full_dialog and turns a NoticeUiModel into view state. It sets the message
 * text, shows or hides the message and the image depending on whether their strings are empty, and
 * sets the header title. The 3-bit mask marks 0x1 for a header change, 0x2 for a new model and 0x4
 * for a full refresh. setModel sets 0x2 and requests a rebind, and executeBindings later snapshots
 * and clears the mask under the lock. It then recomputes model-derived values only when 0x2 or 0x4
 * is set and sets the title only on a full refresh. The header's lifecycle owner, invalidation and
 * pending checks are forwarded to the included binding.
 */
package com.selrilia.supersol.presentation.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.button.MaterialButton;
import com.selrilia.supersol.presentation.BR;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.model.NoticeUiModel;

public class FragmentNoticeFullDialogBindingImpl extends FragmentNoticeFullDialogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 root, 1 noticeImage, 2 message, 3 the header_popup include, 4
        // confirmButton; the include is placed directly inside the root.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"header_popup"},
            new int[] {3},
            new int[] {R.layout.header_popup});
        sViewsWithIds = new SparseIntArray();
        // Only confirmButton is found by id; message and noticeImage are found through their
        // binding tags because expressions are bound to them.
        sViewsWithIds.put(R.id.confirmButton, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentNoticeFullDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentNoticeFullDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[4]
            , (HeaderPopupBinding) bindings[3]
            , (TextView) bindings[2]
            , (AppCompatImageView) bindings[1]
            );
        // Links the header to this binding as its container so the two bindings are tied together.
        setContainedBinding(this.header);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags on message and noticeImage once they are found so they hold no
        // leftover layout tag.
        this.message.setTag(null);
        this.noticeImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces both the title and the model-derived values to be rewritten on the
                // next pass.
                mDirtyFlags = 0x4L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here even when this mask is zero.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.model is accepted; any other id returns false.
        if (BR.model == variableId) {
            setModel((NoticeUiModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable NoticeUiModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 makes the next pass recompute the message and visibility values from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding's model property, then schedules the pass that
        // applies the model to the views.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((HeaderPopupBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(HeaderPopupBinding Header, int fieldId) {
        // Only a whole-object change (BR._all) of the header marks bit 0x1; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the mask under the lock, so a setModel arriving during the pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        NoticeUiModel model = mModel;
        boolean modelAppNotiUrlIsEmpty = false;
        boolean modelAppNotiUrlIsNotEmpty = false;
        boolean modelMessageIsEmpty = false;
        boolean modelMessageIsNotEmpty = false;
        String modelMessage = null;
        String modelAppNotiUrl = null;

        // 0x6 is model (0x2) or full refresh (0x4). A null model or null strings leave both
        // isEmpty flags false, so both views end up marked visible. For example, message "" with
        // appNotiUrl "x" hides the message and shows the image.
        if ((dirtyFlags & 0x6L) != 0) {



                if (model != null) {
                    // read model.appNotiUrl
                    modelAppNotiUrl = model.getAppNotiUrl();
                    // read model.message
                    modelMessage = model.getMessage();
                }


                // read model.appNotiUrl.isEmpty()
                modelAppNotiUrlIsEmpty = (modelAppNotiUrl) != null ? modelAppNotiUrl.isEmpty() : false;
                // read model.message.isEmpty()
                modelMessageIsEmpty = (modelMessage) != null ? modelMessage.isEmpty() : false;


                // read !model.appNotiUrl.isEmpty()
                modelAppNotiUrlIsNotEmpty = !modelAppNotiUrlIsEmpty;
                // read !model.message.isEmpty()
                modelMessageIsNotEmpty = !modelMessageIsEmpty;
        }
        // The title is a fixed string resource, so it is set only on a full refresh and not on
        // every model change.
        if ((dirtyFlags & 0x4L) != 0) {

            header.setTitle(getRoot().getResources().getString(R.string.notice_header_title));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Sets the text before applying visibility; with a null model or message the text
            // becomes null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.message, modelMessage);
            ViewBindingAdapter.setIsVisible(this.message, modelMessageIsNotEmpty);
            ViewBindingAdapter.setIsVisible(this.noticeImage, modelAppNotiUrlIsNotEmpty);
        }
        // Runs the header's pending bindings after its title has been updated in this pass.
        executeBindingsOn(header);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
