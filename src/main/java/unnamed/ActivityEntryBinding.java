/*
 * Wraps the activity_entry layout in a ViewDataBinding subclass that exposes its root
 * ConstraintLayout. Each public overload without a component asks BindingDispatcher for one, then
 * passes it to the deprecated overload of the same shape. That overload calls inflateInternal or
 * ViewDataBinding.bind. Failures of any kind leave through rethrow unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityEntryBinding extends ViewDataBinding {
	/**
	 * Throws any Throwable without declaring it. At call sites T is inferred as RuntimeException,
	 * and writing throw rethrow(e) lets the compiler treat the path as ending there.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
	
	public ActivityEntryBinding(Object _bindingComponent, View _root,
	int _localFieldCount,
	ConstraintLayout rootLayout) {
		super(_bindingComponent, _root, _localFieldCount);
		this.rootLayout = rootLayout;
	}
	public static ActivityEntryBinding inflate(
	LayoutInflater inflater,
	ViewGroup root,
	boolean attachToRoot) {
		try {
			// The decoded text is parsed as an int, and a non-numeric result throws
			// NumberFormatException, which the catch passes on. A count above 1 gives dispatch a
			// one-slot argument array; otherwise the array is empty.
			int paramCount = Integer.parseInt(StringDecoder.decode(-1553693409, 1248882189, -1126485750, -1253475541,
			new byte[]{88}, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			// A dispatch result that is not a DataBindingComponent fails this cast with
			// ClassCastException. A null result passes through and becomes a null component.
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return inflate(inflater, root, attachToRoot, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static ActivityEntryBinding inflate(
	LayoutInflater inflater,
	ViewGroup root,
	boolean attachToRoot,
	Object component) {
		return ViewDataBinding.<ActivityEntryBinding>inflateInternal(
		inflater,
		com.selrilia.supersol.presentation.R.layout.activity_entry,
		root,
		attachToRoot,
		component
		);
	}
	
	public static ActivityEntryBinding inflate(LayoutInflater inflater) {
		try {
			int paramCount = Integer.parseInt(StringDecoder.decode(-1553693409, 1248882189, -1126485750, -1253475541,
			new byte[]{88}, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return inflate(inflater, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	@Deprecated
	public static ActivityEntryBinding inflate(
	LayoutInflater inflater,
	Object component) {
		int one = 1;
		// The root is null here, so the inflater has nothing to attach to and returns the view
		// detached, whatever this flag says.
		boolean attachToRoot = Integer.parseInt(StringDecoder.decode(-1553693409, 1248882189, -1126485750, -1253475541,
		new byte[]{88}, false)) > one;
		
		return ViewDataBinding.<ActivityEntryBinding>inflateInternal(
		inflater,
		com.selrilia.supersol.presentation.R.layout.activity_entry,
		null,
		attachToRoot,
		component
		);
	}
	
	public static ActivityEntryBinding bind(View view) {
		try {
			int paramCount = Integer.parseInt(StringDecoder.decode(-1553693409, 1248882189, -1126485750, -1253475541,
			new byte[]{88}, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return bind(view, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static ActivityEntryBinding bind(View view, Object component) {
		return (ActivityEntryBinding) ViewDataBinding.bind(
		component,
		view,
		com.selrilia.supersol.presentation.R.layout.activity_entry
		);
	}
	
	/**
	 * This field is final and set only in the constructor, so it keeps the view handed in at
	 * construction.
	 */
	public final ConstraintLayout rootLayout;
}
