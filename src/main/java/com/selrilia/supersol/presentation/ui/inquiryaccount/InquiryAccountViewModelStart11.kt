/*
 * Fetches all accounts of the given type along with a computed multi-menu flag.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount

import unnamed.StringDecoder

suspend fun InquiryAccountViewModel.startStart11(
  accountType: String,
) {
  // The decoded value must parse as an Int or toInt throws, and only values above 1 set the flag.
  val hasMultiMenu = StringDecoder.decodeTwoIntsBytes(155235315, -584121690, byteArrayOf(-121), false).toInt() > 1
  fetchAllAccount(accountType, hasMultiMenu)
}
