/*
 * Binding for the item_text_link layout that exposes no views as fields and carries one bindable
 * CompletionHolder. The inflate and bind entry points fetch a component from
 * BindingDispatcher.dispatch, pass it to deprecated variants that call ViewDataBinding, and
 * rethrow any failure unchanged through sneakyThrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;

public abstract class ItemTextLinkBinding extends ViewDataBinding {

    /**
     * Read as is by getTextLink; how a new value reaches the layout is decided by the subclass's
     * setTextLink.
     */
    @Bindable
    public CompletionHolder textLink;

    /**
     * No views are passed in, so the layout is reached only through the bound value and the root
     * view.
     */
    public ItemTextLinkBinding(Object obj, View view, int i) {
        super(obj, view, i);
    }

    public static ItemTextLinkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        try {
            // The argument array has length 0 when the decoded number is at most 1 and length 1
            // otherwise.
            return inflateWithComponent(layoutInflater, viewGroup, z, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(-799514011, 853985611, -676424258, new byte[]{62}, -1480169319, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public static ItemTextLinkBinding bindWithComponent(View view, Object obj) {
        // Works on a view that is already inflated; it must come from item_text_link for the cast
        // to hold.
        return (ItemTextLinkBinding) bind(obj, view, R.layout.item_text_link);
    }

    @Deprecated
    public static ItemTextLinkBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ItemTextLinkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_text_link, viewGroup, z, obj);
    }

    public static ItemTextLinkBinding bind(View view) {
        try {
            return bindWithComponent(view, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(-799514011, 853985611, -676424258, new byte[]{62}, -1480169319, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ItemTextLinkBinding inflate(LayoutInflater layoutInflater) {
        try {
            return inflateDefaultWithComponent(layoutInflater, (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.DEFAULT_COMPONENT_CALL, new Object[Integer.parseInt(StringDecoder.decode(-799514011, 853985611, -676424258, new byte[]{62}, -1480169319, false), 10) <= 1 ? 0 : 1]));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Deprecated
    public static ItemTextLinkBinding inflateDefaultWithComponent(LayoutInflater layoutInflater, Object obj) {
        // With a null parent the view is left unattached, whatever the decoded flag says.
        return (ItemTextLinkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_text_link, null, Integer.parseInt(StringDecoder.decode(-799514011, 853985611, -676424258, new byte[]{62}, -1480169319, false), 10) > 1, obj);
    }

    public CompletionHolder getTextLink() {
        return this.textLink;
    }

    public abstract void setTextLink(CompletionHolder completionHolder);

    /**
     * Never returns; rethrows the Throwable unwrapped, and the return type only lets callers write
     * throw sneakyThrow(...).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
