/*
 * Binds the fragment_permission_guide layout and exposes a MaterialButton and a RecyclerView from
 * it. Entry points that take no component first fetch one from BindingDispatcher, passing an
 * argument array sized by a parsed count. They then defer to the deprecated overloads that carry
 * the component. Those overloads are the only place the layout id is passed to ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

public abstract class FragmentPermissionGuideBinding extends ViewDataBinding {
	/**
	 * Rethrows without wrapping, so callers see the original exception type and stack trace, not a
	 * RuntimeException wrapper.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
	
	public FragmentPermissionGuideBinding(Object _bindingComponent, View _root,
	int _localFieldCount,
	MaterialButton actionButton,
	RecyclerView recyclerView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.actionButton = actionButton;
		this.recyclerView = recyclerView;
	}
	
	public static FragmentPermissionGuideBinding inflate(
	LayoutInflater inflater,
	ViewGroup root,
	boolean attachToRoot) {
		try {
			// A parsed count greater than 1 means a one-element array, and anything else means an
			// empty one. An unparseable string throws before dispatch runs.
			int paramCount = Integer.parseInt(StringDecoder.decode(-1146852555, -1576348517, new byte[]{42}, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			// Dispatch runs with a null first argument, and its result must cast to
			// DataBindingComponent or be null.
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return inflate(inflater, root, attachToRoot, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static FragmentPermissionGuideBinding inflate(
	LayoutInflater inflater,
	ViewGroup root,
	boolean attachToRoot,
	Object component) {
		return ViewDataBinding.<FragmentPermissionGuideBinding>inflateInternal(
		inflater,
		com.selrilia.supersol.presentation.R.layout.fragment_permission_guide,
		root,
		attachToRoot,
		component
		);
	}
	
	public static FragmentPermissionGuideBinding inflate(LayoutInflater inflater) {
		try {
			int paramCount = Integer.parseInt(StringDecoder.decode(-1146852555, -1576348517, new byte[]{42}, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return inflate(inflater, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static FragmentPermissionGuideBinding inflate(
	LayoutInflater inflater,
	Object component) {
		int one = 1;
		// The flag comes from the same decoded count as above. With a null root, inflation yields
		// an unattached view regardless.
		boolean attachToRoot = Integer.parseInt(StringDecoder.decode(-1146852555, -1576348517, new byte[]{42}, false))
		> one;
		
		return ViewDataBinding.<FragmentPermissionGuideBinding>inflateInternal(
		inflater,
		com.selrilia.supersol.presentation.R.layout.fragment_permission_guide,
		null,
		attachToRoot,
		component
		);
	}
	
	public static FragmentPermissionGuideBinding bind(View view) {
		try {
			int paramCount = Integer.parseInt(StringDecoder.decode(-1146852555, -1576348517, new byte[]{42}, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return bind(view, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static FragmentPermissionGuideBinding bind(View view, Object component) {
		// This binds an existing view, and the cast to this binding type holds only when the view
		// came from the same layout.
		return (FragmentPermissionGuideBinding) ViewDataBinding.bind(
		component,
		view,
		com.selrilia.supersol.presentation.R.layout.fragment_permission_guide
		);
	}
	
	public final MaterialButton actionButton;
	public final RecyclerView recyclerView;
}
