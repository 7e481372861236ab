/*
 * Shows a downloaded PDF page by page inside this activity. initView reads a JSON "parameter"
 * extra for the title and the PDF URL, then passes the URL to showPdf. showPdf shows a loader and
 * calls loadPDF, which downloads the file on the IO dispatcher into the app cache directory and
 * reports through success or fail callbacks. On success, openRenderer opens the saved file with
 * PdfRenderer, hands it to the RecyclerView adapter and hides the loader. Any failure hides the
 * loader and shows a toast.
 */
package com.selrilia.shared_platform.presentation.view

import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.widget.Toast

import androidx.activity.OnBackPressedCallback

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.databinding.ShpActivityPdfBinding
import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.presentation.base.BaseActivity
import com.selrilia.shared_platform.presentation.view.component.pdf.SHPPDFSingleAdapter
import com.selrilia.shared_platform.utils.SHSPFileUtil

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONException
import org.json.JSONObject

class SHSPPdfActivity(
    override val layoutResourceId: Int = R.layout.shp_activity_pdf
) : BaseActivity<ShpActivityPdfBinding>() {


    /**
     * Registered in onCreate with this activity as lifecycle owner, so back presses finish the
     * screen while it is active.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun setCollector() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        initBugReport(viewDataBinding.shpBugreport)
        // Without the extra, nothing is loaded and the title keeps its layout value; malformed
        // JSON is caught silently with the same result.
        if(intent.hasExtra("parameter")) {
            try {
                val pdfMap = JSONObject(intent.getStringExtra("parameter"))
                viewDataBinding.shspPdfTitle.text = pdfMap.optString("title", "PDF 뷰어")
                // A missing "contents" key becomes an empty URL, which is still passed on to
                // showPdf and the download.
                var contents = pdfMap.optString("contents", "")
                showPdf(contents)
            } catch (e: JSONException) { }
        }
        viewDataBinding.shspPdfClose.setOnClickListener {
            finish()
        }
        viewDataBinding.shspPdfConfirm.setOnClickListener {
            finish()
        }
    }

    private fun closePdf(result: Boolean) {
    }

    override fun onBackPressed() {
        finish()
    }

    private fun showPdf(url: String) {
        // The loader shown here is hidden only by openRenderer, by the renderer catch block or by
        // the fail callback.
        CoroutineScope(Dispatchers.Main).launch {
            showLoading(false)
            loadPDF(
                pdfUrl = url,
                filepath = application.cacheDir.toString(),
                success = { filepath ->
                    CoroutineScope(Dispatchers.Main).launch {
                        try {
                            openRenderer(File(filepath))
                        } catch (e: Exception) {
                            SHSPLog.trace(e)
                            hideLoading()
                            Toast.makeText(this@SHSPPdfActivity, "정상적이지 않은 PDF파일 입니다.", Toast.LENGTH_SHORT).show()
                        }
                    }
                },
                fail = {
                    CoroutineScope(Dispatchers.Main).launch {
                        hideLoading()
                        Toast.makeText(this@SHSPPdfActivity, "정상적이지 않은 PDF파일 입니다.", Toast.LENGTH_SHORT).show()
                    }
                }
            )
        }
    }


    @Throws(IOException::class)
    internal fun openRenderer(pdfFile: File) {
        // PdfRenderer throws when the bytes are not a valid PDF, which is why showPdf wraps this
        // call in a catch-all.
        val fileDescriptor = ParcelFileDescriptor.open(pdfFile, ParcelFileDescriptor.MODE_READ_ONLY)
        val pdfRenderer = PdfRenderer(fileDescriptor)
        // The adapter receives the open renderer together with the width value.
        viewDataBinding.shspPdfRecyclerview.adapter = SHPPDFSingleAdapter(pdfRenderer, width)
        hideLoading()
    }


    suspend fun loadPDF(pdfUrl: String,
                        filepath : String,
                        success: (String) -> Unit,
                        fail: () -> Unit): Boolean {
        val gjduc = Module.provideGetJsonDataUseCase()
         val newFileName = SHSPFileUtil.extractFileName(pdfUrl)
        // The coroutine runs on Dispatchers.IO and is awaited, so the suspended caller resumes
        // with its Boolean only after the download and file write are finished.
        return CoroutineScope(Dispatchers.IO).async {
            kotlin.runCatching {
                gjduc.invoke(pdfUrl)
            }.onSuccess { response ->
                SHSPLog.d("SHSPPdfViewModel", "onSuccess response : $response")
                // Only a non-null response with HTTP code 200 is written to disk; every other code
                // calls fail and returns false.
                return@async if(null != response && 200 == response.code()) {
                    try {
                        val inputStream = response.body()?.byteStream()
                        // The file name is taken from the URL, so the same URL overwrites its
                        // earlier cached copy.
                        val file = File("$filepath/$newFileName")
                        val fileOutputStream = FileOutputStream(file)
                        val buffer = ByteArray(8192)
                        var bytesRead: Int
                        // Copies the stream in 8192-byte chunks until read returns -1.
                        while (inputStream!!.read(buffer).also { bytesRead = it } != -1) {
                            fileOutputStream.write(buffer, 0, bytesRead)
                        }
                        fileOutputStream.close()
                        success.invoke(file.path)
                        true
                    } catch (e: IOException) {
                        SHSPLog.trace(e)
                        fail.invoke()
                        true
                    }
                } else {
                    fail.invoke()
                    false
                }
            }.onFailure { e ->
                SHSPLog.e("SHSPPdfViewModel", "onFailure : $e")
                // Exceptions thrown by the use case call are logged and reported through fail, and
                // the result is false.
                fail.invoke()
                return@async false
            }
            return@async false
        }.await()
    }
}
