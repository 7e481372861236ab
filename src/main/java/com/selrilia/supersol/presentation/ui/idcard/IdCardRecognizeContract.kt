package com.selrilia.supersol.presentation.ui.idcard

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

/**
 * [IdCardRecognizeActivity] 를 실행하는데 필요한 정보를 입력으로 받아 [Intent] 를 생성하고,
 * [IdCardRecognizeActivity] 가 돌려준 결과 코드로부터 [IdCardPictureRecognizeResult] 를 만들어낸다.
 */
class IdCardRecognizeContract :
    ActivityResultContract<IdCardRecognizeArgs, IdCardPictureRecognizeResult>() {

  /**
   * CLEAR_TOP with SINGLE_TOP reuses an IdCardRecognizeActivity already on top instead of creating
   * another.
   */
  override fun createIntent(context: Context, input: IdCardRecognizeArgs): Intent =
      Intent(context, IdCardRecognizeActivity::class.java)
          .addFlags(
              Intent.FLAG_ACTIVITY_CLEAR_TOP
                  or Intent.FLAG_ACTIVITY_SINGLE_TOP
          )
          .putExtra("extra.PICTURE_ROI", input.pictureRoi)

  /**
   * Cancel and any unrecognised code both mean Retake. The error code falls back to -1 when the
   * intent or its extra is missing.
   */
  override fun parseResult(resultCode: Int, intent: Intent?): IdCardPictureRecognizeResult =
      when (resultCode) {
        Activity.RESULT_OK -> IdCardPictureRecognizeResult.Ok
        Activity.RESULT_CANCELED -> IdCardPictureRecognizeResult.Retake
        // result code reported on recognizer error
        1 -> IdCardPictureRecognizeResult.Failure(
            intent?.getIntExtra(
                /* name = */ "extra.ERROR_CODE",
                /* defaultValue = */ -1
            ) ?: -1
        )
        else -> IdCardPictureRecognizeResult.Retake
      }
}
