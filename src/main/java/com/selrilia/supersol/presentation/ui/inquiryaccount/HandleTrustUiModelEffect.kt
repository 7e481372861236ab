/*
 * Each invocation produces a GoPage navigation effect that carries the stored JSON params.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import org.json.JSONObject
import unnamed.StringDecoder

class HandleTrustUiModelEffect(
  private val params: JSONObject,
) : () -> AccountStateContract.Effect {
  override fun invoke(): AccountStateContract.Effect {
    // The destination comes from a constant argument list, so every instance targets the same
    // page.
    return AccountStateContract.Effect.Navigation.GoPage(StringDecoder.decodeBytesFourInts(
          byteArrayOf(),
          350652330,
          -1665004620,
          -534564181,
          1029167499,
          false,
        ), params)
  }
}
