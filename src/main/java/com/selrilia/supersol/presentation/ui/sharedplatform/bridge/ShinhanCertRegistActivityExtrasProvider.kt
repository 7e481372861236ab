/*
 * Supplies ViewModel CreationExtras on demand. It uses the caller's producer when one is given and
 * otherwise falls back to the activity's default creation extras.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ShinhanCertRegistActivityExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
}
