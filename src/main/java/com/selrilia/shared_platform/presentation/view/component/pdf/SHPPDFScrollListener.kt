/*
 * Tracks which PDF page sits at the vertical middle of a RecyclerView while it scrolls, and
 * updates a page counter text and notifies a callback when that page changes. Page height is
 * estimated once, from the total scroll range divided by the page count, and then reused for every
 * index computation. When enabled, scrolling settles on every tenth page. The optional
 * multi-viewer callback replaces the plain page-change callback rather than running alongside it.
 */
package com.selrilia.shared_platform.presentation.view.component.pdf

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

class SHPPDFScrollListener(
    private val pageCount: Int,
    private val cntView: TextView,
    private val needPauseScroll: Boolean,
    private val chagePageTo: (nowIndex: Int) -> Unit,
    private val doWhenMultiButtonTypeInMultiViewer: ((nowIndex: Int) -> Unit)? = null
) : RecyclerView.OnScrollListener() {
    companion object {
        const val stopRange = 10
    }

    private var pageIndex = -1

    /**
     * Stays 1 until the first scroll replaces it with the estimate; assigning another value
     * beforehand skips estimating.
     */
    var pageHeight: Int = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        if (dy == 0) return // 스크롤 된 게 아니면 스킵

        if(pageHeight == 1)
            pageHeight = recyclerView.computeVerticalScrollRange() / pageCount
        val nowIndex = computeMiddleViewIndex(
            recyclerView, pageHeight
        )

        // pageIndex starts at -1, so the first real scroll always reports a page.
        if (nowIndex == pageIndex) {
            return
        } else {
            SHSPMainUtil.instance().setHtmlText(
                cntView, "<font color=#FFFFFF>${nowIndex + 1}</font><font color=#D5D5D5> / $pageCount</font>"
            )
            pageIndex = nowIndex
            if(needPauseScroll && isStopIndex(nowIndex)) {
                /**
                * stopRange 단위 페이지에 도달하면 해당 페이지에서 스크롤 멈춤
                * */
                recyclerView.smoothScrollToPosition(nowIndex)
            }
            if(doWhenMultiButtonTypeInMultiViewer == null)
                chagePageTo(nowIndex)
            else
                doWhenMultiButtonTypeInMultiViewer.invoke(nowIndex)
        }
    }

    private fun isStopIndex(nowIndex: Int): Boolean{
        if(nowIndex == 0)
            return false
        if(nowIndex % stopRange == 0)
            return true
        return false
    }

    private fun computeMiddleViewIndex(
        recyclerView: RecyclerView,
        pageHeight: Int
    ): Int {
        val visibleHeight = recyclerView.computeVerticalScrollExtent()
        val middleY = (visibleHeight / 2) + recyclerView.computeVerticalScrollOffset()
        // Example: extent 1000, offset 2500 and pageHeight 1000 give middleY 3000 and index 3.
        return (middleY / pageHeight)
    }

}
