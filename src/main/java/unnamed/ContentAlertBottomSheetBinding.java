/*
 * Binds the content_alert_bottom_sheet layout and exposes its single TextView. The three public
 * entry points without a component all start the same way: they parse a decoded count, size an
 * argument array from it and fetch a component through BindingDispatcher. They then delegate to
 * the deprecated overloads, which hold the actual calls into ViewDataBinding.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ContentAlertBottomSheetBinding extends ViewDataBinding {
	/**
	 * Lets checked exceptions escape methods that declare none, because the generic T is inferred
	 * as an unchecked type at each call.
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
		throw (T) t;
	}
	
	public ContentAlertBottomSheetBinding(Object _bindingComponent, View _root,
	int _localFieldCount,
	TextView textView) {
		super(_bindingComponent, _root, _localFieldCount);
		this.textView = textView;
	}
	
	public static ContentAlertBottomSheetBinding inflate(
	LayoutInflater inflater,
	ViewGroup root,
	boolean attachToRoot) {
		try {
			// A parsed value above 1 yields one argument slot, and 1 or less yields none. A parse
			// failure propagates through the catch below.
			int paramCount = Integer.parseInt(StringDecoder.decode(new byte[]{61}, 312286286, 586696817, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return inflate(inflater, root, attachToRoot, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static ContentAlertBottomSheetBinding inflate(
	LayoutInflater inflater,
	ViewGroup root,
	boolean attachToRoot,
	Object component) {
		return ViewDataBinding.<ContentAlertBottomSheetBinding>inflateInternal(
		inflater,
		com.selrilia.supersol.presentation.R.layout.content_alert_bottom_sheet,
		root,
		attachToRoot,
		component
		);
	}
	
	public static ContentAlertBottomSheetBinding inflate(LayoutInflater inflater) {
		try {
			int paramCount = Integer.parseInt(StringDecoder.decode(new byte[]{61}, 312286286, 586696817, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return inflate(inflater, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static ContentAlertBottomSheetBinding inflate(
	LayoutInflater inflater,
	Object component) {
		int one = 1;
		// Comparing the parsed number against 1 fixes the flag. With a null root the flag cannot
		// attach the view anywhere.
		boolean attachToRoot = Integer.parseInt(StringDecoder.decode(new byte[]{61}, 312286286, 586696817, false))
		> one;
		
		return ViewDataBinding.<ContentAlertBottomSheetBinding>inflateInternal(
		inflater,
		com.selrilia.supersol.presentation.R.layout.content_alert_bottom_sheet,
		null,
		attachToRoot,
		component
		);
	}
	
	public static ContentAlertBottomSheetBinding bind(View view) {
		try {
			int paramCount = Integer.parseInt(StringDecoder.decode(new byte[]{61}, 312286286, 586696817, false));
			
			Object[] args = new Object[paramCount > 1 ? 1 : 0];
			
			Object component = (DataBindingComponent) BindingDispatcher.dispatch(null,
			BindingDispatcher.COMPONENT_METHOD_ID, args);
			return bind(view, component);
		} catch (Throwable e) {
			throw rethrow(e);
		}
	}
	
	@Deprecated
	public static ContentAlertBottomSheetBinding bind(View view, Object component) {
		// This reuses an already inflated view instead of creating one. The cast assumes the view
		// was laid out from this same layout.
		return (ContentAlertBottomSheetBinding) ViewDataBinding.bind(
		component,
		view,
		com.selrilia.supersol.presentation.R.layout.content_alert_bottom_sheet
		);
	}
	
	public final TextView textView;
}
