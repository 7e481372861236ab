package com.selrilia.supersol.presentation.ui.sharedplatform.helper

import com.selrilia.supersol.presentation.model.ShinhanCertAuthResult

/**
 * A singleton cache for holding a Success authentication result for use while scraping.
 */
object ScrapingShinhanCertAuthCache {
    /**
     * Null until a Success result is stored; shared process-wide.
     */
    var successAuthResult: ShinhanCertAuthResult.Success? = null
    var inScraping: Boolean = false
}
