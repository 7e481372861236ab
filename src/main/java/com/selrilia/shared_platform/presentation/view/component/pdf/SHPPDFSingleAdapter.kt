/*
 * Supplies a RecyclerView with one item per PDF page. Each page is rendered on bind into a bitmap
 * of a fixed width and shown in a touch-aware image view. Pages are opened and closed within each
 * bind, so a page is rendered again every time its holder is rebound. A touch callback, if set, is
 * attached to each image view bound after that.
 */
package com.selrilia.shared_platform.presentation.view.component.pdf

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.databinding.ShpItemPdfRecyclerviewBinding

/**
 * 한 페이지씩 PDF 보이게 하면서 사용하는 Adapter
 * */
class SHPPDFSingleAdapter(
    private val renderer: PdfRenderer,
    private val pageWidth: Int
) :
    RecyclerView.Adapter<SHPPDFSingleAdapter.ViewHolder>() {

    companion object {
        private const val TAG = "SHPPDFRecyclerViewAdapter"
    }

    /**
     * Null until setPDFTouchCallback is called; holders bound earlier get no callback until they
     * are rebound.
     */
    private var pdfTouchCallback: SHPPDFTouchImageView.TouchEventCallback? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ShpItemPdfRecyclerviewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.shp_item_pdf_recyclerview,
            parent,
            false
        )
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        SHSPLog.d(TAG, "getItemCount() : renderer.pageCount=" + renderer.pageCount)
        // Item count mirrors the document's page count, so adapter positions map directly to page
        // indices.
        return renderer.pageCount
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // renderAndClose closes this page, which PdfRenderer requires before another page can be
        // opened.
        val page = renderer.openPage(position)
        SHSPLog.d(TAG, "onBindViewHolder() : page.index=" + page.index)
        holder.bind(page.renderAndClose(pageWidth))
    }

    //터치 이벤트를 받기 위한 콜백 설정
    fun setPDFTouchCallback(touchCallback: SHPPDFTouchImageView.TouchEventCallback) {
        pdfTouchCallback = touchCallback
    }

    inner class ViewHolder(val binding: ShpItemPdfRecyclerviewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(bitmap: Bitmap) {
            binding.pdfImageView.setImageBitmap(bitmap)
            //pdfImageView에서 터치 이벤트 처리하기 위한 작업
            pdfTouchCallback?.let {
                binding.pdfImageView.setTouchEventCallback(it)
            }
        }
    }
}
