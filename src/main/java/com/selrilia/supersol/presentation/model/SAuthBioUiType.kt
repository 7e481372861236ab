package com.selrilia.supersol.presentation.model

/** What the SAuth biometric screen is opened for. Its name travels in SAuthBioArgs. */
enum class SAuthBioUiType {
    Auth,
    Registration,
}
