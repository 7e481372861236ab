/*
 * Outcome of a picture recognition: success, a request to retake, or failure with a code.
 */
package com.selrilia.supersol.presentation.ui.idcard

sealed class IdCardPictureRecognizeResult {
  object Ok : IdCardPictureRecognizeResult()
  object Retake : IdCardPictureRecognizeResult()
  class Failure(val errorCode: Int) : IdCardPictureRecognizeResult()
}
