/*
 * Data-binding class for the biometric login fragment: its final fields hold buttons, a
 * MaterialSwitch, a Barrier, spacers, texts, the included header binding and a divider, and
 * viewModel holds the @Bindable SAuthBioLoginViewModel. The inflate and bind overloads without a
 * component obtain one from BindingDispatcher.dispatch, sizing its argument array from a
 * StringDecoder string parsed as an int, and then fall through to the deprecated overloads that
 * call ViewDataBinding with R.layout.fragment_sauth_bio_login. Throwables from that chain reach
 * the caller unchanged through rethrow.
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

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.materialswitch.MaterialSwitch;
import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel;

public abstract class FragmentSauthBioLoginBinding extends ViewDataBinding {

	public final Button confirmButton;
	public final MaterialSwitch bioSwitch;
	public final Space spacer;
	public final Barrier barrier;
	public final Button cancelButton;
	public final TextView titleText;
	public final TextView hintText;
	public final HeaderBasicBinding includedLayout;
	public final ImageView iconView;
	public final ConstraintLayout rootLayout;
	public final Button primaryButton;
	public final Button secondaryButton;
	public final TextView descriptionText;
	public final Space bottomSpacer;
	public final View dividerView;

	@Bindable
	public SAuthBioLoginViewModel viewModel;

	public FragmentSauthBioLoginBinding(
			Object component,
			View root,
			int fieldCount,
			Button confirmButton,
			MaterialSwitch bioSwitch,
			Space spacer,
			Barrier barrier,
			Button cancelButton,
			TextView titleText,
			TextView hintText,
			HeaderBasicBinding includedLayout,
			ImageView iconView,
			ConstraintLayout rootLayout,
			Button primaryButton,
			Button secondaryButton,
			TextView descriptionText,
			Space bottomSpacer,
			View dividerView
	) {
		// Passes component, root and fieldCount to ViewDataBinding before storing each view so the
		// base class is set up first; each argument maps one to one to a final field.
		super(component, root, fieldCount);
		this.confirmButton = confirmButton;
		this.bioSwitch = bioSwitch;
		this.spacer = spacer;
		this.barrier = barrier;
		this.cancelButton = cancelButton;
		this.titleText = titleText;
		this.hintText = hintText;
		this.includedLayout = includedLayout;
		this.iconView = iconView;
		this.rootLayout = rootLayout;
		this.primaryButton = primaryButton;
		this.secondaryButton = secondaryButton;
		this.descriptionText = descriptionText;
		this.bottomSpacer = bottomSpacer;
		this.dividerView = dividerView;
	}

	public static FragmentSauthBioLoginBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attach
	) {
		try {
			// The dispatch argument array is empty when the parsed number is 1 or less and holds
			// one null slot otherwise, for example 0 gives an empty array.
			return inflate(
					inflater,
					parent,
					attach,
					(DataBindingComponent) BindingDispatcher.dispatch(
							null,
							BindingDispatcher.component,
							new Object[Integer.parseInt(StringDecoder.decodeKeyDataThreeKeys(-988786162,
									new byte[]{39}, -1068604162, -1491314656, 1329385164, false)) <= 1 ? 0 : 1]
					)
			);
		} catch(Throwable tp) {
			// The Throwable, including a NumberFormatException from parseInt or a
			// ClassCastException from the cast, leaves this method unchanged.
			throw rethrow(tp);
		}
	}

	@Deprecated
	public static FragmentSauthBioLoginBinding inflate(
			LayoutInflater inflater,
			ViewGroup parent,
			boolean attach,
			Object component
	) {
		// Inflates fragment_sauth_bio_login under parent, attaching only if attach is true, and
		// casts the ViewDataBinding result to this type.
		return (FragmentSauthBioLoginBinding) inflateInternal(
				inflater,
				R.layout.fragment_sauth_bio_login,
				parent,
				attach,
				component
		);
	}

	public static FragmentSauthBioLoginBinding inflate(LayoutInflater inflater) {
		try {
			// Uses the same dispatch call as the three-argument inflate and then delegates to the
			// two-argument overload, which inflates with no parent.
			return inflate(
					inflater,
					(DataBindingComponent) BindingDispatcher.dispatch(
							null,
							BindingDispatcher.component,
							new Object[Integer.parseInt(StringDecoder.decodeKeyDataThreeKeys(-988786162,
									new byte[]{39}, -1068604162, -1491314656, 1329385164, false)) <= 1 ? 0 : 1]
					)
			);
		} catch(Throwable tp) {
			throw rethrow(tp);
		}
	}

	@Deprecated
	public static FragmentSauthBioLoginBinding inflate(LayoutInflater inflater, Object component) {
		// attachToParent is true only when the parsed number exceeds 1; with a null parent,
		// inflateInternal is handed that flag directly.
		return (FragmentSauthBioLoginBinding) inflateInternal(
				inflater,
				R.layout.fragment_sauth_bio_login,
				null,
				Integer.parseInt(StringDecoder.decodeKeyDataThreeKeys(-988786162, new byte[]{39}, -1068604162,
						-1491314656, 1329385164, false)) > 1,
				component
		);
	}

	public static FragmentSauthBioLoginBinding bind(View view) {
		try {
			// Obtains the component through BindingDispatcher the same way, then binds the
			// existing view through the two-argument bind.
			return bind(
					view,
					(DataBindingComponent) BindingDispatcher.dispatch(
							null,
							BindingDispatcher.component,
							new Object[Integer.parseInt(StringDecoder.decodeKeyDataThreeKeys(-988786162,
									new byte[]{39}, -1068604162, -1491314656, 1329385164, false)) <= 1 ? 0 : 1]
					)
			);
		} catch(Throwable tp) {
			throw rethrow(tp);
		}
	}

	@Deprecated
	public static FragmentSauthBioLoginBinding bind(View view, Object component) {
		// The base bind looks up the binding for the given view and layout id; the cast assumes
		// the view was inflated from fragment_sauth_bio_login.
		return (FragmentSauthBioLoginBinding) bind(
				component,
				view,
				R.layout.fragment_sauth_bio_login
		);
	}

	/**
	 * The generated subclass implements this to store the model and trigger a rebind.
	 */
	public abstract void setBioLoginViewModel(SAuthBioLoginViewModel vm);

	public SAuthBioLoginViewModel getBioLoginViewModel() {
		return viewModel;
	}

	// rethrows any throwable without declaring it
	private static <T extends Throwable> RuntimeException rethrow(Throwable tp) throws T {
		// Because T is inferred as an unchecked exception at each call and erased at run time,
		// checked Throwables pass through without a throws clause.
		throw (T) tp;
	}
}
