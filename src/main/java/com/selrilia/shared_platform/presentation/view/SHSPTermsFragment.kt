package com.selrilia.shared_platform.presentation.view

import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.databinding.ShspFragmentTermsBinding
import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.presentation.base.BaseFragment
import com.selrilia.shared_platform.presentation.view.component.pdf.SHPPDFSingleAdapter
import com.selrilia.shared_platform.utils.SHSPFileUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * One tab of the terms screens: a PDF document ("contents", else "content") drawn page by page,
 * any other address in the web view. With setShowCount(true) the PDF's page count is shown.
 */
class SHSPTermsFragment : BaseFragment<ShspFragmentTermsBinding>() {
    override val layoutResourceId: Int = R.layout.shsp_fragment_terms

    private var termsData: JSONObject? = null
    private var showCount = false

    fun setTermsData(data: JSONObject?) {
        termsData = data
    }

    fun setShowCount(show: Boolean) {
        showCount = show
    }

    override fun init() {}

    override fun setCollector() {}

    override fun initView() {
        viewDataBinding.view = this
        val contents = termsData?.optString("contents").takeUnless { it.isNullOrEmpty() }
            ?: termsData?.optString("content") ?: ""
        val isPdf = contents.substringBefore('?').endsWith(".pdf", true)
        viewDataBinding.shspTermsWebview.visibility = if (isPdf) View.GONE else View.VISIBLE
        viewDataBinding.shspTermsPdf.visibility = if (isPdf) View.VISIBLE else View.GONE
        viewDataBinding.cnt.visibility = View.GONE
        if (!isPdf) {
            viewDataBinding.shspTermsWebview.loadUrl(contents, webviewHeader)
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                runCatching {
                    val response = Module.provideGetJsonDataUseCase().invoke(contents)
                    val file = File(requireContext().cacheDir, SHSPFileUtil.extractFileName(contents))
                    response.body()?.byteStream()?.use { input -> file.outputStream().use { input.copyTo(it) } }
                    file.takeIf { response.code() == 200 }
                }.onFailure { SHSPLog.trace(Exception(it)) }.getOrNull()
            } ?: return@launch
            val renderer = runCatching {
                val pfd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                runCatching { PdfRenderer(pfd) }.onFailure { pfd.close() }.getOrThrow()
            }.onFailure { SHSPLog.trace(Exception(it)) }.getOrNull() ?: return@launch
            viewDataBinding.shspTermsPdfRecyclerview.adapter = SHPPDFSingleAdapter(renderer, resources.displayMetrics.widthPixels)
            if (showCount) {
                viewDataBinding.cnt.visibility = View.VISIBLE
                viewDataBinding.cnt.text = renderer.pageCount.toString()
            }
        }
    }
}
