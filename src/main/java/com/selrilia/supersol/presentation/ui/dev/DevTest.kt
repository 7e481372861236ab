/*
 * Developer test helpers written as Context extensions. A notification with the fixed id -500
 * opens the "action.DEV_TEST" screen. setDevMode saves the flag through DevDataSource and shows or
 * cancels that notification to match it. showDevTestNotificationIfDevMode shows it again from the
 * saved flag.
 */
package com.selrilia.supersol.presentation.ui.dev

import android.Manifest
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Icon
import android.os.Build
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selrilia.supersol.common.def.ServerInfo
import com.selrilia.supersol.common.dev.DevDataSource
import com.selrilia.supersol.presentation.R
import unnamed.NotificationChannelManager

fun Context.openDevTest(): Boolean {
    return try {
        val intent = Intent("action.DEV_TEST")
        // Limiting the intent to this package means only this app's handler can match; if it has
        // none, the catch reports false.
        intent.setPackage(this.packageName)
        this.startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Toast.makeText(this, "개발 테스트 화면을 띄울 수 없는 환경 입니다.", Toast.LENGTH_SHORT).show()
        false
    }
}

fun Context.showDevTestNotification() {

    // Without the notification permission it returns quietly, so setDevMode(true) still saves the
    // flag even when nothing is shown.
    if (ActivityCompat.checkSelfPermission(
            this, Manifest.permission.POST_NOTIFICATIONS
        ) != PackageManager.PERMISSION_GRANTED
    ) {
        return
    }

    // Notification channels exist only from API 26; below that the plain id is passed and
    // NotificationCompat ignores it.
    val channelId = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        NotificationChannelManager.findChannelId(
            this, "A"
        )
    } else {
        "A"
    }

    val notification = NotificationCompat.Builder(this, channelId)
        .setSmallIcon(R.drawable.ic_32_solid_alam_pri800)
        .setContentTitle("개발 테스트 열기")
        .setContentText(
            """
                서버 : ${ServerInfo.currentServerType.name}
            """.trimIndent()
        )
        .setLargeIcon(Icon.createWithResource(this, R.mipmap.ic_launcher))
        .setAutoCancel(false)
        .setVibrate(null)
        .setPriority(NotificationCompat.PRIORITY_HIGH)
        .setContentIntent(
            PendingIntent.getActivity(
                this, 0, Intent("action.DEV_TEST"),
                PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        .build()
    // Show and cancel share the id -500, so a repeat call replaces the notification instead of
    // adding a second one.
    NotificationManagerCompat.from(this).notify(-500, notification)
}

fun Context.cancelDevTestNotification() {
    NotificationManagerCompat.from(this).cancel(-500)
}

fun Context.showDevTestNotificationIfDevMode() {
    val isDevMode = DevDataSource(this).getDevMode()
    if (isDevMode) {
        showDevTestNotification()
    }
}

fun Context.setDevMode(isDevMode: Boolean) {
    DevDataSource(this).setDevMode(isDevMode)
    if (isDevMode) {
        showDevTestNotification()
    } else {
        cancelDevTestNotification()
    }
}

fun Context.showTestSupportModeSelectDialog(onTestSupportModeSelected: (Boolean) -> Unit) {
    val dataSource = DevDataSource(this)
    val testSupportMode = dataSource.isTestSupportMode()

    // A stored non-null value comes from an earlier "don't show again" answer, so the callback
    // runs at once with no dialog.
    if (testSupportMode != null) {
        onTestSupportModeSelected(testSupportMode)
        return
    }

    val items = arrayOf("정상 진행", "테스트 로그인 진행")
    // Starts true, which preselects index 1, the test-login item; the click listener maps which
    // back to this Boolean.
    var checkedItem = true


    // Only the positive button saves the choice; the negative one reports it for this run alone,
    // and setCancelable(false) leaves a button tap as the only way out.
    MaterialAlertDialogBuilder(this).setTitle("테스트 지원")
        .setSingleChoiceItems(
            items, if (checkedItem) 1 else 0
        ) { _, which ->
            // 선택된 항목을 저장
            checkedItem = which == 1
        }.setNegativeButton("확인") { _, _ ->
            // 확인 버튼 클릭 시 선택된 옵션을 콜백으로 전달
            onTestSupportModeSelected(checkedItem)
        }
        .setPositiveButton("확인 (다시 보지 않기)") { _, _ ->
            // 확인 버튼 클릭 시 선택된 옵션을 콜백으로 전달
            dataSource.setTestSupportMode(checkedItem)
            onTestSupportModeSelected(checkedItem)
        }
        .setCancelable(false).show()
}
