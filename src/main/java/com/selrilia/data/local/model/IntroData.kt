package com.selrilia.data.local.modeldata class IntroData(

import unnamed.StringDecoder
    val shinhanSignClientId: String,
    val storeAppVersion: String,
    val shsignPreLoadingUrl: String = StringDecoder.decode(-1808085912, byteArrayOf(), -1175654921, 537149291, false)
)
