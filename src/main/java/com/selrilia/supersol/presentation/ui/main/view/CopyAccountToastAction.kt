/*
 * Suspends the caller for 500 ms, then shows the copy-account toast on the application context.
 */
package com.selrilia.supersol.presentation.ui.main.view

import android.widget.Toast
import com.selrilia.supersol.presentation.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.StringDecoder

/**
 * 500ms 대기 후 계좌 복사 안내 Toast 표시
 */
class CopyAccountToastAction(private val activity: SHPMainActivity) {
	suspend operator fun invoke(scope: CoroutineScope) {
		delay(timeMillis = 500)
		// The duration is 1 (Toast.LENGTH_LONG) when the decoded text parses above 1, else 0
		// (Toast.LENGTH_SHORT).
		Toast.makeText(activity.applicationContext, activity.getString(R.string.main_copy_account),
				if (Integer.parseInt(StringDecoder.decodeText7(byteArrayOf(62), 143634535, -233788050, 2037131204,
				false)) > 1) 1 else 0).show()
	}
}
