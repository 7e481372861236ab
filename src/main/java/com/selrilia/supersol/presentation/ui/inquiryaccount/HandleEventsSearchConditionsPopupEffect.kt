/*
 * Turns a show-search-conditions-popup event into a navigation effect when invoked, and each call
 * builds a fresh effect.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import org.json.JSONObject

class HandleEventsSearchConditionsPopupEffect(
  private val event: AccountStateContract.Event.ShowSearchConditionsPopup,
  private val params: JSONObject,
  private val viewModel: InquiryAccountViewModel,
) : () -> AccountStateContract.Effect {
  override fun invoke(): AccountStateContract.Effect {
    // Popup options are read from the view model's mapper at invoke time, not when this object is
    // constructed.
    return AccountStateContract.Effect.Navigation.GoSearchConditionsPopup(event.menuId, params,
            viewModel.viewModelMapper.getPopupOptions())
  }
}
