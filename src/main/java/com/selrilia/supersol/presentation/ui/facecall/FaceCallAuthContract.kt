/*
 * Wraps the launch of FaceCallAuthActivity as an activity-result contract: the caller's string
 * goes out as an extra, and the returned intent is turned into either Success carrying a key or
 * Failure.
 */
package com.selrilia.supersol.presentation.ui.facecall

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.selrilia.supersol.presentation.model.FaceCallResult

class FaceCallAuthContract : ActivityResultContract<String, FaceCallResult>() {

    override fun createIntent(context: Context, input: String): Intent = Intent(
        context,
        FaceCallAuthActivity::class.java
    ).also { intent ->
        // 이미 떠 있는 액티비티가 있으면 그 위를 정리하고 재사용
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        intent.putExtra("reqKey", input)
    }

    override fun parseResult(
        resultCode: Int,
        intent: Intent?
    ): FaceCallResult = if (resultCode == Activity.RESULT_OK) {
        // Success needs both RESULT_OK and a non-null result extra; an OK result that lacks the
        // extra still yields Failure.
        intent?.getStringExtra("extra.VIDEO_CALL_RESULT")?.let { authKey ->
            FaceCallResult.Success(authKey)
        } ?: FaceCallResult.Failure
    } else {
        FaceCallResult.Failure
    }
}
