package unnamed

/** Whether a multi scrap runs now ([BigScrapCoordinator] sets it while its scrap flow runs), and its callback. */
object ScrapState {
    @Volatile
    private var scraping: Boolean = false

    @Volatile
    private var scrapCallback: Any? = null

    fun isScraping(): Boolean = scraping

    fun setScraping(scraping: Boolean) {
        this.scraping = scraping
    }

    fun getCallback(): Any? = scrapCallback

    fun setCallback(callback: Any?) {
        scrapCallback = callback
    }
}
