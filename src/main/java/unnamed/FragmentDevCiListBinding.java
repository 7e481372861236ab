/*
 * Data-binding class for the fragment_dev_ci_list layout, keeping final references to the views a
 * concrete subclass passes in, among them an included header binding. Each public entry point
 * without a component fetches a DataBindingComponent from ProxyDispatcherApi29 with
 * INFLATE_METHOD_ID. It then forwards to the matching deprecated overload, which takes an explicit
 * component and calls ViewDataBinding.inflateInternal or bind with the layout id. Exceptions from
 * the dispatch, the cast or the inflation pass through sneakyThrow unchanged.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrilia.supersol.presentation.R;

public abstract class FragmentDevCiListBinding extends ViewDataBinding {

    public final TextView textLabel;
    /**
     * A nested binding for the included header layout, not a View; reach its views through its own
     * fields.
     */
    public final HeaderBasicBinding includedLayout;
    public final EditText firstEditText;
    public final EditText secondEditText;
    public final EditText thirdEditText;
    public final RecyclerView recyclerView;
    public final TextView secondaryTextView;
    public final TextView tertiaryTextView;
    public final ConstraintLayout rootLayout;
    public final SearchView searchView;
    public final AppCompatButton actionButton;

    /**
     * The first three arguments go to ViewDataBinding unchanged; the view references are stored as
     * given, with no null checks.
     */
    public FragmentDevCiListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView textLabel, HeaderBasicBinding includedLayout, EditText firstEditText,
            EditText secondEditText, EditText thirdEditText, RecyclerView recyclerView,
            TextView secondaryTextView, TextView tertiaryTextView,
            ConstraintLayout rootLayout, SearchView searchView, AppCompatButton actionButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textLabel = textLabel;
        this.includedLayout = includedLayout;
        this.firstEditText = firstEditText;
        this.secondEditText = secondEditText;
        this.thirdEditText = thirdEditText;
        this.recyclerView = recyclerView;
        this.secondaryTextView = secondaryTextView;
        this.tertiaryTextView = tertiaryTextView;
        this.rootLayout = rootLayout;
        this.searchView = searchView;
        this.actionButton = actionButton;
    }

    public static FragmentDevCiListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        try {
            // The dispatch result is cast to DataBindingComponent, so a value of another type
            // fails with ClassCastException before any inflation.
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) ProxyDispatcherApi29.dispatch(null,
                            ProxyDispatcherApi29.INFLATE_METHOD_ID, new Object[Integer.parseInt(StringDecoder.decode(1056836470, 810300959, new byte[]{-9}, false)) > 1 ? 1 : 0]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Deprecated
    public static FragmentDevCiListBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object component) {
        // Following LayoutInflater rules, a true attachToRoot adds the inflated view to root;
        // false uses root only for layout parameters.
        return ViewDataBinding.<FragmentDevCiListBinding>inflateInternal(inflater, R.layout.fragment_dev_ci_list, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, for callers that attach the view themselves.
     */
    public static FragmentDevCiListBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater, (DataBindingComponent) ProxyDispatcherApi29.dispatch(null,
                    ProxyDispatcherApi29.INFLATE_METHOD_ID, new Object[Integer.parseInt(StringDecoder.decode(1056836470, 810300959, new byte[]{-9}, false)) > 1 ? 1 : 0]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Deprecated
    public static FragmentDevCiListBinding inflate(LayoutInflater inflater,
            Object component) {
        // The parent is null, so the attach flag from the parsed decoded value has no effect: a
        // view without a parent is never attached.
        return ViewDataBinding.<FragmentDevCiListBinding>inflateInternal(inflater, R.layout.fragment_dev_ci_list, null, Integer.parseInt(StringDecoder.decode(1056836470, 810300959, new byte[]{-9}, false)) > 1,
                component);
    }

    /**
     * Binds a view that is already inflated instead of inflating a new one.
     */
    public static FragmentDevCiListBinding bindView(View view) {
        try {
            return bindView(view, (DataBindingComponent) ProxyDispatcherApi29.dispatch(null,
                    ProxyDispatcherApi29.INFLATE_METHOD_ID, new Object[Integer.parseInt(StringDecoder.decode(1056836470, 810300959, new byte[]{-9}, false)) > 1 ? 1 : 0]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Deprecated
    public static FragmentDevCiListBinding bindView(View view,
            Object component) {
        // The cast assumes the view came from fragment_dev_ci_list; a view from another layout
        // does not yield this type.
        return (FragmentDevCiListBinding) bind(component, view, R.layout.fragment_dev_ci_list);
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure turns the cast into a plain rethrow of the original throwable.
        throw (T) thrown;
    }
}
