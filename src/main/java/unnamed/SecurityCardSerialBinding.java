/*
 * Data-binding class for the fragment_secure_card_with_serial layout. It holds that layout's views
 * as final fields and holds a bindable SecurityMediaViewModel. The inflate and bind overloads
 * without a component get one from CallBridge with GET_DEFAULT_COMPONENT and delegate to the
 * deprecated overloads. Those take the component as an Object and call
 * ViewDataBinding.inflateInternal or the inherited bind with the layout id. setViewModel is left
 * to a subclass, and getViewModel returns the field.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.selrilia.supersol.presentation.R;
import com.selrilia.supersol.presentation.ui.securitymedia.SecurityMediaViewModel;
import com.selrilia.supersol.presentation.databinding.HeaderPopupBinding;

@SuppressWarnings("all")
public abstract class SecurityCardSerialBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cardIconA;

  @NonNull
  public final ImageView cardIconB;

  @NonNull
  public final ImageView cardIconC;

  @NonNull
  public final ImageView cardIconD;

  @NonNull
  public final ImageView cardIconE;

  @NonNull
  public final ImageView cardIconF;

  @NonNull
  public final TextView cardLabelA;

  @NonNull
  public final TextView cardLabelB;

  @NonNull
  public final TextView cardLabelC;

  @NonNull
  public final TextView cardLabelD;

  @NonNull
  public final ImageView iconJ;

  @NonNull
  public final ImageView iconK;

  @NonNull
  public final ImageView iconL;

  @NonNull
  public final ImageView iconM;

  @NonNull
  public final ImageView iconN;

  @NonNull
  public final ImageView iconO;

  @NonNull
  public final ImageView iconP;

  @NonNull
  public final ImageView iconQ;

  @NonNull
  public final ImageView iconR;

  @NonNull
  public final ImageView iconS;

  @NonNull
  public final ImageView iconT;

  @NonNull
  public final ImageView iconU;

  @NonNull
  public final ImageView iconV;

  @NonNull
  public final ImageView iconW;

  @NonNull
  public final ImageView iconX;

  @NonNull
  public final ImageView iconY;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ImageView serialIconA;

  @NonNull
  public final ImageView serialIconB;

  @NonNull
  public final ImageView serialIconC;

  @NonNull
  public final ImageView serialIconD;

  @NonNull
  public final TextView textA;

  @NonNull
  public final TextView textB;

  @NonNull
  public final TextView textC;

  @NonNull
  public final TextView textD;

  @NonNull
  public final TextView titleText;

  /**
   * This is the binding of an included header layout, not a plain view, so its views are reached
   * through it.
   */
  @NonNull
  public final HeaderPopupBinding includedLayout;

  @NonNull
  public final FragmentContainerView fragmentContainer;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Space spacer;
  /** cardTypeViewA/B are hidden for one card type; cardLabelE shows the second card number. */
  @NonNull
  public final View cardTypeViewA;
  @NonNull
  public final View cardTypeViewB;
  @NonNull
  public final TextView cardLabelE;

  @Bindable
  public SecurityMediaViewModel mViewModel;

  /**
   * Parameter order differs from field order; for example, titleText and includedLayout come fifth
   * and sixth. Two same-type views passed in swapped order would still compile and end up in the
   * wrong fields.
   */
  public SecurityCardSerialBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cardIconA, ImageView cardIconB, ImageView cardIconC, ImageView cardIconD,
      TextView titleText, HeaderPopupBinding includedLayout, ImageView cardIconE,
      ImageView cardIconF, TextView cardLabelA, TextView cardLabelB,
      FragmentContainerView fragmentContainer, TextView cardLabelC, TextView cardLabelD,
      ImageView serialIconA, ImageView serialIconB, ImageView serialIconC,
      ImageView serialIconD, NestedScrollView scrollView, ImageView iconJ, ImageView iconK,
      ImageView iconL, ImageView iconM, ImageView iconN, ImageView iconO, ImageView iconP,
      ImageView iconQ, ImageView iconR, ImageView iconS, ImageView iconT, ImageView iconU,
      ImageView iconV, ImageView iconW, ImageView iconX, ImageView iconY,
      ConstraintLayout rootLayout, TextView textA, TextView textB, TextView textC,
      TextView textD, Space spacer, View cardTypeViewA, View cardTypeViewB, TextView cardLabelE) {
    // ViewDataBinding gets the component, the root view and the count of observed local fields
    // before any view field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.includedLayout = includedLayout;
    this.cardIconA = cardIconA;
    this.cardIconB = cardIconB;
    this.cardIconC = cardIconC;
    this.cardIconD = cardIconD;
    this.cardIconE = cardIconE;
    this.cardIconF = cardIconF;
    this.cardLabelA = cardLabelA;
    this.cardLabelB = cardLabelB;
    this.fragmentContainer = fragmentContainer;
    this.cardLabelC = cardLabelC;
    this.cardLabelD = cardLabelD;
    this.iconJ = iconJ;
    this.iconK = iconK;
    this.iconL = iconL;
    this.iconM = iconM;
    this.iconN = iconN;
    this.iconO = iconO;
    this.iconP = iconP;
    this.iconQ = iconQ;
    this.iconR = iconR;
    this.iconS = iconS;
    this.iconT = iconT;
    this.iconU = iconU;
    this.iconV = iconV;
    this.iconW = iconW;
    this.iconX = iconX;
    this.iconY = iconY;
    this.rootLayout = rootLayout;
    this.spacer = spacer;
    this.cardTypeViewA = cardTypeViewA;
    this.cardTypeViewB = cardTypeViewB;
    this.cardLabelE = cardLabelE;
    this.serialIconA = serialIconA;
    this.serialIconB = serialIconB;
    this.serialIconC = serialIconC;
    this.serialIconD = serialIconD;
    this.textA = textA;
    this.textB = textB;
    this.textC = textC;
    this.textD = textD;
    this.titleText = titleText;
    this.scrollView = scrollView;
  }

  /**
   * root and attachToRoot are passed through unchanged. Only the component is obtained here, cast
   * to DataBindingComponent.
   */
  @NonNull
  public static SecurityCardSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    try {
      // The bridge's argument array is empty when the decoded number parses to at most 1, and has
      // one slot otherwise.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) CallBridge.invoke(null, CallBridge.GET_DEFAULT_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(1208558207, 1670976589, new byte[]{123}, false)) <= 1 ? 0
          : 1]));
    } catch (Throwable throwable) {
      // A NumberFormatException from parseInt or any failure from the bridge surfaces here
      // unchanged.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SecurityCardSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // This does the actual inflation for the three- and four-argument forms, always with this
    // layout's resource id.
    return ViewDataBinding.<SecurityCardSerialBinding>inflateInternal(inflater, R.layout.fragment_secure_card_with_serial, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent. The attach decision is made in the two-argument overload below.
   */
  @NonNull
  public static SecurityCardSerialBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      return inflate(inflater,
          (DataBindingComponent) CallBridge.invoke(null, CallBridge.GET_DEFAULT_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(1208558207, 1670976589, new byte[]{123}, false)) <= 1 ? 0
          : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static SecurityCardSerialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null here. attachToRoot comes from the decoded-number test and is true
    // only when that number parses above 1.
    return ViewDataBinding.<SecurityCardSerialBinding>inflateInternal(inflater, R.layout.fragment_secure_card_with_serial, null,
        Integer.parseInt(StringDecoder.decode(1208558207, 1670976589, new byte[]{123}, false)) > 1, component);
  }

  /**
   * Binds a view that was already inflated from this layout, getting the component the same way as
   * inflate.
   */
  public static SecurityCardSerialBinding bind(@NonNull View view) {
    try {
      return bind(view,
          (DataBindingComponent) CallBridge.invoke(null, CallBridge.GET_DEFAULT_COMPONENT,
          new Object[Integer.parseInt(StringDecoder.decode(1208558207, 1670976589, new byte[]{123}, false)) <= 1 ? 0
          : 1]));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static SecurityCardSerialBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id is passed so that the inherited ViewDataBinding.bind can produce this layout's
    // binding, which is then cast to this type.
    return (SecurityCardSerialBinding)bind(component, view, R.layout.fragment_secure_card_with_serial);
  }

  /**
   * The generated subclass implements this. It is expected to store the value in mViewModel, which
   * getViewModel reads.
   */
  public abstract void setViewModel(@Nullable SecurityMediaViewModel viewModel);

  @Nullable
  public SecurityMediaViewModel getViewModel() {
    // This reads the field directly, so it gives null before any view model has been set.
    return mViewModel;
  }

  /** Rethrows any throwable without declaring it. */
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The unchecked, erased cast lets a checked exception escape without a throws clause. The
    // RuntimeException return type only allows the throw sneakyThrow(...) form at the call sites.
    throw (T) thrown;
  }
}
