package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of the transaction row that the memo sheet's layout includes (ContentMemoBottomSheetBinding.includedLayout):
 * the texts the sheet fills (title, subtitle, in/out type, amount).
 */
public abstract class IncludedLayoutBinding extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView typeText;

  public final TextView amountText;

  public IncludedLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, TextView typeText, TextView amountText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.typeText = typeText;
    this.amountText = amountText;
  }
}
