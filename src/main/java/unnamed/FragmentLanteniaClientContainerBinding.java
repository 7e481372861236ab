/*
 * Binds the client container fragment layout and exposes both its root ConstraintLayout and the
 * FragmentContainerView that hosts child fragments. Component-less entry points obtain a
 * DataBindingComponent from BindingDispatcher; the argument array's size comes from a decoded
 * count. They then forward to the deprecated overloads. Those overloads inflate with
 * inflateInternal or attach to an existing view with ViewDataBinding.bind. Every error is rethrown
 * as-is.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentLanteniaClientContainerBinding extends ViewDataBinding {
	/**
	 * This is the generic sneaky-throw trick. The cast to T is unchecked and erased, so the
	 * original Throwable is thrown with its type intact.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
	
	public FragmentLanteniaClientContainerBinding(Object _bindingComponent, View _root,
	int _localFieldCount,
	ConstraintLayout rootLayout,
	FragmentContainerView fragmentContainer) {
		// The superclass constructor must run first. After it, both view references are stored in
		// final fields that cannot change later.
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
		this.fragmentContainer = fragmentContainer;
	}
	
	public static FragmentLanteniaClientContainerBinding inflate(
	LayoutInflater inflater,
	ViewGroup root,
	boolean attachToRoot) {
		try {
			// Parses the decoded string as an integer. If it exceeds 1, one slot is reserved in
			// the argument array; otherwise the array has length 0.
			int paramCount = Integer.parseInt(StringDecoder.decode(494454571, 460707263, -1135285364, 229868413,
			new byte[]{103}, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			// Only a DataBindingComponent or null survives this cast; any other type throws and
			// reaches the catch.
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return inflate(inflater, root, attachToRoot, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static FragmentLanteniaClientContainerBinding inflate(
	LayoutInflater inflater,
	ViewGroup root,
	boolean attachToRoot,
	Object component) {
		return ViewDataBinding.<FragmentLanteniaClientContainerBinding>inflateInternal(
		inflater,
		com.selrilia.supersol.presentation.R.layout.fragment_lantenia_client_container,
		root,
		attachToRoot,
		component
		);
	}
	
	public static FragmentLanteniaClientContainerBinding inflate(LayoutInflater inflater) {
		try {
			int paramCount = Integer.parseInt(StringDecoder.decode(494454571, 460707263, -1135285364, 229868413,
			new byte[]{103}, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return inflate(inflater, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static FragmentLanteniaClientContainerBinding inflate(
	LayoutInflater inflater,
	Object component) {
		int one = 1;
		// Because the root passed below is null, this flag only decides how the call reads. The
		// view is returned without a parent either way.
		boolean attachToRoot = Integer.parseInt(StringDecoder.decode(494454571, 460707263, -1135285364, 229868413,
		new byte[]{103}, false)) > one;
		
		return ViewDataBinding.<FragmentLanteniaClientContainerBinding>inflateInternal(
		inflater,
		com.selrilia.supersol.presentation.R.layout.fragment_lantenia_client_container,
		null,
		attachToRoot,
		component
		);
	}
	
	public static FragmentLanteniaClientContainerBinding bind(View view) {
		try {
			int paramCount = Integer.parseInt(StringDecoder.decode(494454571, 460707263, -1135285364, 229868413,
			new byte[]{103}, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return bind(view, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static FragmentLanteniaClientContainerBinding bind(View view, Object component) {
		// This binds to a view that already exists. The layout id is passed so the library can
		// check that the view matches this layout.
		return (FragmentLanteniaClientContainerBinding) ViewDataBinding.bind(
		component,
		view,
		com.selrilia.supersol.presentation.R.layout.fragment_lantenia_client_container
		);
	}
	
	public final ConstraintLayout rootLayout;
	public final FragmentContainerView fragmentContainer;
}
