package unnamed

import android.text.Spanned
import androidx.core.text.HtmlCompat

/** The HTML form of a text resource (TextFactory.resolveText): its markup as styled text. */
object HtmlParser {
    fun parseHtml(html: String): Spanned = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
}
