/*
 * Lets a generated component inject dependencies into an AccountBottomSheetFragment through one
 * method.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.bottomsheet;

public interface AccountBottomSheetFragment_GeneratedInjector {
  void injectAccountBottomSheetFragment(AccountBottomSheetFragment accountBottomSheetFragment);
}
