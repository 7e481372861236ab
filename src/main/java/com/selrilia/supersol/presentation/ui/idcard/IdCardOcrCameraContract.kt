/*
 * Launches IdCardOcrCameraActivity with a retake flag and turns its result code into an
 * IdCardOcrCameraResult. Only RESULT_OK succeeds; every other code becomes Failure(0).
 */
package com.selrilia.supersol.presentation.ui.idcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.selrilia.supersol.presentation.model.IdCardOcrCameraArgs
import com.selrilia.supersol.presentation.model.IdCardOcrCameraResult
import com.selrilia.supersol.presentation.model.IdCardOcrModelInstance
import timber.log.Timber

class IdCardOcrCameraContract : ActivityResultContract<IdCardOcrCameraArgs, IdCardOcrCameraResult>() {

  override fun createIntent(context: Context, input: IdCardOcrCameraArgs): Intent {

    // CLEAR_TOP with SINGLE_TOP reuses an instance of the activity already in the task instead of
    // stacking a second one.
    return Intent(context, IdCardOcrCameraActivity::class.java)
        .addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        .putExtra(
            /* name = */ "retake",
            /* value = */ input.retake,
        )
  }

  /**
   * The returned Intent is ignored. Success reads IdCardOcrModelInstance.instance, so the result
   * is whatever that holds when this runs. The failure branches differ only in their log line.
   */
  override fun parseResult(resultCode: Int, intent: Intent?): IdCardOcrCameraResult =
      when (resultCode) {
        Activity.RESULT_OK -> {
          Timber.d("OCR RESULT_OK")
          IdCardOcrCameraResult.Success(IdCardOcrModelInstance.instance)
        }

        Activity.RESULT_CANCELED -> {
          Timber.d("OCR RESULT_CANCELED")
          IdCardOcrCameraResult.Failure(0)
        }

        // result code reported on recognizer error
        1 -> {
          Timber.d("OCR RESULT_ERROR")
          IdCardOcrCameraResult.Failure(0)
        }

        else -> {
          Timber.d("OCR Failure")
          IdCardOcrCameraResult.Failure(0)
        }
      }
}
