/*
 * Provides helpers for starting activities from an Activity or Context. They can defer work until
 * the activity is resumed, build and launch intents for a reified class, and open another app. The
 * app is opened directly when isAvailableApp reports it as installed; otherwise its store page is
 * opened.
 */
package com.selrilia.supersol.presentation.extension

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed

import kotlinx.coroutines.launch

fun FragmentActivity.launchWithResumed(block: () -> Unit) {
    // The coroutine lives in lifecycleScope, so it is cancelled when the activity is destroyed.
    // withResumed waits until the state is at least RESUMED and then runs block synchronously.
    lifecycleScope.launch {
        lifecycle.withResumed { block() }
    }
}

inline fun <reified T> Context.newIntent() = Intent(this, T::class.java)

inline fun <reified T> Context.launchActivity(
    extra: Bundle? = null,
    init: Intent.() -> Unit = {}
) {
    val intent = Intent(this, T::class.java)
    intent.apply(init)
    // extra is passed to startActivity as the options bundle, not as intent extras, so any extras
    // must be added through init.
    startActivity(intent, extra)
}

// 앱이 설치되어 있으면 실행하고, 없으면 스토어로 이동
fun FragmentActivity.goAppOrStoreAndFinish(packageName: String) {
    if (isAvailableApp(packageName)) {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivity(intent)
    } else {
        val storeUrl = "market://details?id=$packageName"
        Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(storeUrl)
            startActivity(this)
        }
    }
}


fun FragmentActivity.isAvailableApp(packageName: String): Boolean {
    // getApplicationInfo throws when the package is not installed or not visible, and any
    // exception counts as unavailable. From API 33 on, the overload that takes a flags object is
    // used.
    return try {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            packageManager.getApplicationInfo(
                packageName, PackageManager.ApplicationInfoFlags.of(
                    PackageManager.GET_META_DATA.toLong()
                )
            )
        } else {
            packageManager.getApplicationInfo(
                packageName,
                PackageManager.GET_META_DATA
            )
        }
        true
    } catch (e: Exception) {
        false
    }
}
