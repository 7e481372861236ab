/*
 * Events of the recognize screen: start by manual or automatic crop, success, or failure with a
 * code.
 */
package com.selrilia.supersol.presentation.ui.idcard

sealed class IdCardRecognizeEvent {
  object StartRecognizeViaManualCrop : IdCardRecognizeEvent()
  object StartRecognizeViaAutoCrop : IdCardRecognizeEvent()
  data class Failure(val errorCode: Int) : IdCardRecognizeEvent()
  object Success : IdCardRecognizeEvent()
}
