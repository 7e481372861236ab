/*
 * Holds the values needed at app intro; the preloading URL defaults to a decoded string.
 */
package com.selrilia.data.local.model

import unnamed.StringDecoder

data class IntroData(
    val shinhanSignClientId: String,
    val storeAppVersion: String,
    val shsignPreLoadingUrl: String = StringDecoder.decode(-1808085912, byteArrayOf(), -1175654921, 537149291, false)
)
