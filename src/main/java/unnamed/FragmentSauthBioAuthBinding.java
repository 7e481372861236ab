/*
 * Data-binding class for the biometric auth fragment layout: it holds the inflated views as final
 * fields and the @Bindable view model. The static inflate and bind factories without a component
 * get one from BindingDispatcher.dispatch, whose argument array length comes from a StringDecoder
 * result parsed as an int, and then delegate to the deprecated overloads, which call
 * ViewDataBinding's inflateInternal or bind with R.layout.fragment_sauth_bio_auth. A generated
 * subclass implements setBioAuthViewModel.
 */
package unnamed;

import com.selrilia.supersol.presentation.databinding.HeaderBasicBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel;

public abstract class FragmentSauthBioAuthBinding extends ViewDataBinding {

	public final Space spacer;
	public final TextView titleText;
	public final TextView hintText;
	public final HeaderBasicBinding includedLayout;
	public final ImageView iconView;
	public final ConstraintLayout rootLayout;
	public final Button secondaryButton;
	public final TextView descriptionText;
	public final Space bottomSpacer;

	@Bindable
	public SAuthBioAuthViewModel viewModel;

	public FragmentSauthBioAuthBinding(
			Object component,
			View root,
			int fieldCount,
			Space spacer,
			TextView titleText,
			TextView hintText,
			HeaderBasicBinding includedLayout,
			ImageView iconView,
			ConstraintLayout rootLayout,
			Button secondaryButton,
			TextView descriptionText,
			Space bottomSpacer
	) {
		// fieldCount tells ViewDataBinding how many observable fields this binding tracks; the
		// view fields are assigned after super returns.
		super(component, root, fieldCount);
		this.spacer = spacer;
		this.titleText = titleText;
		this.hintText = hintText;
		this.includedLayout = includedLayout;
		this.iconView = iconView;
		this.rootLayout = rootLayout;
		this.secondaryButton = secondaryButton;
		this.descriptionText = descriptionText;
		this.bottomSpacer = bottomSpacer;
	}

	public static FragmentSauthBioAuthBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attach
	) {
		try {
			// The array given to dispatch has length 0 when the parsed number is at most 1 and
			// length 1 otherwise; a string that does not parse throws NumberFormatException, which
			// the catch rethrows unchanged.
			return inflate(
					inflater,
					parent,
					attach,
					(DataBindingComponent) BindingDispatcher.dispatch(
							null,
							BindingDispatcher.component,
							new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenData(1111889790, -1483223096,
									-1691820049, new byte[]{-10}, false)) <= 1 ? 0 : 1]
					)
			);
		} catch(Throwable tp) {
			// rethrow never returns normally, so the throw only satisfies the compiler; the
			// original Throwable propagates as is.
			throw rethrow(tp);
		}
	}

	@Deprecated
	public static FragmentSauthBioAuthBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attach,
			Object component
	) {
		// inflateInternal inflates the layout into parent, attaching only when attach is true, and
		// the cast relies on that layout mapping to this binding type.
		return (FragmentSauthBioAuthBinding) inflateInternal(
				inflater,
				R.layout.fragment_sauth_bio_auth,
				parent,
				attach,
				component
		);
	}

	public static FragmentSauthBioAuthBinding inflate(LayoutInflater inflater) {
		try {
			return inflate(
					inflater,
					(DataBindingComponent) BindingDispatcher.dispatch(
							null,
							BindingDispatcher.component,
							new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenData(1111889790, -1483223096,
									-1691820049, new byte[]{-10}, false)) <= 1 ? 0 : 1]
					)
			);
		} catch(Throwable tp) {
			throw rethrow(tp);
		}
	}

	@Deprecated
	public static FragmentSauthBioAuthBinding inflate(LayoutInflater inflater, Object component) {
		// With no parent, attachToParent comes from the parsed number: true only when it exceeds
		// 1, for example 2 gives true and 1 gives false.
		return (FragmentSauthBioAuthBinding) inflateInternal(
				inflater,
				R.layout.fragment_sauth_bio_auth,
				null,
				Integer.parseInt(StringDecoder.decodeThreeKeysThenData(1111889790, -1483223096, -1691820049,
						new byte[]{-10}, false)) > 1,
				component
		);
	}

	public static FragmentSauthBioAuthBinding bind(View view) {
		try {
			return bind(
					view,
					(DataBindingComponent) BindingDispatcher.dispatch(
							null,
							BindingDispatcher.component,
							new Object[Integer.parseInt(StringDecoder.decodeThreeKeysThenData(1111889790, -1483223096,
									-1691820049, new byte[]{-10}, false)) <= 1 ? 0 : 1]
					)
			);
		} catch(Throwable tp) {
			throw rethrow(tp);
		}
	}

	@Deprecated
	public static FragmentSauthBioAuthBinding bind(View view, Object component) {
		// Binds an already inflated view; ViewDataBinding.bind expects the view to come from
		// fragment_sauth_bio_auth.
		return (FragmentSauthBioAuthBinding) bind(component, view, R.layout.fragment_sauth_bio_auth);
	}

	/**
	 * Implemented by the generated subclass, which stores the model in viewModel and notifies data
	 * binding.
	 */
	public abstract void setBioAuthViewModel(SAuthBioAuthViewModel vm);

	public SAuthBioAuthViewModel getBioAuthViewModel() {
		return viewModel;
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable tp) throws T {
		// The type T is inferred at the call site as an unchecked type, and the cast is erased at
		// run time, so checked exceptions escape without being declared.
		throw (T) tp;
	}
}
