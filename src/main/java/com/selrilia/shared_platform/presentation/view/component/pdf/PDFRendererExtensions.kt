/*
 * Renders a PDF page into a new bitmap of the given width, keeping its aspect ratio, then closes
 * the page.
 */
package com.selrilia.shared_platform.presentation.view.component.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer

fun PdfRenderer.Page.renderAndClose(width: Int): Bitmap {
    return use { page ->
        createBitmap(page, width).apply {
            page.render(this, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
        }
    }
}

private fun createBitmap(page: PdfRenderer.Page, width: Int): Bitmap {
    // E.g. a 600x800 page at width 300 gives a 300x400 bitmap.
    return Bitmap.createBitmap(width, (width / page.width.toFloat() * page.height).toInt(), Bitmap.Config.ARGB_8888)
}
