/*
 * Shows a NoticeUiModel in a dialog with the FullDialog theme. show() stores the confirm callback
 * in the companion, puts the model into the arguments and shows a new instance. onInitView then
 * binds that model and makes both buttons run the callback and dismiss. Because the callback lives
 * in the companion, every instance shares it, and the latest show() call replaces it.
 */
package com.selrilia.supersol.presentation.ui.notice

import android.os.Bundle
import android.view.LayoutInflater

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager

import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseViewModel

import dagger.hilt.android.AndroidEntryPoint

import unnamed.ImageSource
import unnamed.NoticeFullDialogBinding
import com.selrilia.supersol.presentation.model.NoticeUiModel
import unnamed.StringDecoder
import unnamed.loadImage

@AndroidEntryPoint
class NoticeFullDialogFragment() :
    Hilt_NoticeFullDialogFragment<NoticeFullDialogBinding>() {

    /**
     * The length comes from the string StringDecoder.decode returns, parsed as an integer: 0 when
     * that value is at most 1, otherwise 1, with the one slot left null.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOfNulls<BaseViewModel>(
            if (Integer.parseInt(StringDecoder.decode(1202330585, byteArrayOf(), 821347792, 2000243901, false)) <= 1) 0 else 1
        ) as Array<BaseViewModel>

    override fun getBindingInflater(): (LayoutInflater) -> NoticeFullDialogBinding = NoticeFullDialogBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Picks STYLE_NO_FRAME when the parsed value exceeds 1, else STYLE_NO_TITLE; setting it in
        // onCreate applies it before the dialog is built.
        setStyle(
            if (Integer.parseInt(StringDecoder.decode(-1991870703, byteArrayOf(), 1020664713, 1532373152, -78284188, false)) > 1)
                STYLE_NO_FRAME
            else
                STYLE_NO_TITLE,
            R.style.Theme_SuperSol_FullDialog
        )
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        isCancelable = Integer.parseInt(StringDecoder.decode(1202330585, byteArrayOf(), 821347792, 2000243901, false)) > 1
        // If no NoticeUiModel is stored under ARG_NOTICE, this ends in the IllegalStateException
        // below rather than showing an empty dialog.
        arguments?.getParcelable<NoticeUiModel>(ARG_NOTICE)?.let { data ->
            binding.apply {
                viewModel = data
                imageView.loadImage(ImageSource.Resource(R.drawable.ic_notice_default))
                // Both buttons run the shared callback before dismiss(); a dialog restored without
                // show() finds it null and only dismisses.
                header.closeButton.setOnClickListener {
                    onConfirm?.invoke()
                    dismiss()
                }
                button.setOnClickListener {
                    onConfirm?.invoke()
                    dismiss()
                }
            }
        } ?: throw IllegalStateException(StringDecoder.decode(-1697787236, 58497868, byteArrayOf(), false))
    }

    override fun onCollectUiState() {}

    override fun onCollectUiEvent() {}

    companion object {
        @JvmField
        val tag: String = StringDecoder.decode(byteArrayOf(), 223933245, 1238956918, -1805173643, false)

        @JvmField
        val ARG_NOTICE: String = StringDecoder.decode(-1645718917, byteArrayOf(), -1738994612, -870119628, false)

        var onConfirm: (() -> Unit)? = null

        fun show(
            manager: FragmentManager,
            data: NoticeUiModel,
            onConfirm: () -> Unit,
            tag: String = StringDecoder.decode(-1926308352, 726923144, byteArrayOf(), false)
        ) {
            val bundle = bundleOf(
                StringDecoder.decode(-799962751, 1768651919, -874293227, byteArrayOf(), -1682643616, false) to data
            )
            NoticeFullDialogFragment().apply {
                // This writes the companion field, not instance state, so a second show() before
                // the first dialog is confirmed makes both dialogs call the newer callback.
                NoticeFullDialogFragment.onConfirm = onConfirm
                arguments = bundle

                show(manager, tag)
            }
        }
    }
}
