/*
 * Binds the item_vertical_space layout, which exposes no view fields and carries one bindable
 * VerticalSpacer variable. Entry points without a component fetch one from BindingDispatcher,
 * using an argument array sized by a parsed count, then call the deprecated overloads. Those
 * overloads reach inflateInternal or ViewDataBinding.bind. The abstract setter leaves storing the
 * variable to a concrete subclass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemVerticalSpaceBinding extends ViewDataBinding {
	@Bindable
	public VerticalSpacer verticalSpacer;
	
	/**
	 * Throws any caught Throwable unchanged while keeping the calling methods free of throws
	 * clauses.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
	
	public ItemVerticalSpaceBinding(Object _bindingComponent, View _root,
	int _localFieldCount) {
		super(_bindingComponent, _root, _localFieldCount);
	}
	
	public static ItemVerticalSpaceBinding inflate(
	LayoutInflater inflater,
	ViewGroup root,
	boolean attachToRoot) {
		try {
			// The decoded text must parse as an int. Above 1 gives one argument slot, otherwise
			// zero, and a parse error goes to the catch.
			int paramCount = Integer.parseInt(StringDecoder.decode(1356203871, -1941600895, 362332014, new byte[]{96},
			false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return inflate(inflater, root, attachToRoot, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static ItemVerticalSpaceBinding inflate(
	LayoutInflater inflater,
	ViewGroup root,
	boolean attachToRoot,
	Object component) {
		return ViewDataBinding.<ItemVerticalSpaceBinding>inflateInternal(
		inflater,
		com.selrilia.supersol.presentation.R.layout.item_vertical_space,
		root,
		attachToRoot,
		component
		);
	}
	
	public static ItemVerticalSpaceBinding inflate(LayoutInflater inflater) {
		try {
			int paramCount = Integer.parseInt(StringDecoder.decode(1356203871, -1941600895, 362332014, new byte[]{96},
			false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return inflate(inflater, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static ItemVerticalSpaceBinding inflate(
	LayoutInflater inflater,
	Object component) {
		int one = 1;
		// The root is null, so this flag cannot attach the inflated view to any parent.
		boolean attachToRoot = Integer.parseInt(StringDecoder.decode(1356203871, -1941600895, 362332014,
		new byte[]{96}, false)) > one;
		
		return ViewDataBinding.<ItemVerticalSpaceBinding>inflateInternal(
		inflater,
		com.selrilia.supersol.presentation.R.layout.item_vertical_space,
		null,
		attachToRoot,
		component
		);
	}
	
	public static ItemVerticalSpaceBinding bind(View view) {
		try {
			int paramCount = Integer.parseInt(StringDecoder.decode(1356203871, -1941600895, 362332014, new byte[]{96},
			false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return bind(view, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static ItemVerticalSpaceBinding bind(View view, Object component) {
		return (ItemVerticalSpaceBinding) ViewDataBinding.bind(
		component,
		view,
		com.selrilia.supersol.presentation.R.layout.item_vertical_space
		);
	}
	
	/**
	 * Abstract here, so any instance is a subclass that must decide how the value is stored.
	 */
	public abstract void setVerticalSpacer(VerticalSpacer verticalSpacer);
	
	/**
	 * Reads the field directly and returns null if nothing has been assigned yet.
	 */
	public VerticalSpacer getVerticalSpacer() {
		return verticalSpacer;
	}
}
