/*
 * Base bottom sheet that places a subclass-supplied content layout inside a shared frame with a
 * title header, a close button and a negative/positive button pair. onCreateView inflates the
 * frame through the base class, then inflates the ViewStub with getContentLayoutId() and keeps its
 * binding as contentBinding until onDestroyView clears it. onInitView opens the sheet fully
 * expanded and not draggable. It then takes a LayoutItem from the subclass and fills the header,
 * one button group and cancelability from it. Subclasses supply both the layout id and the
 * LayoutItem.
 */
package com.selrilia.supersol.presentation.ui.common.bottomsheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.databinding.ViewDataBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selrilia.supersol.presentation.base.app.BaseBottomSheetFragment
import com.selrilia.supersol.presentation.databinding.FragmentContentBottomSheetDialogBinding
import com.selrilia.supersol.presentation.extension.increaseTouchArea
import com.selrilia.supersol.presentation.extension.setContentDescription
import com.selrilia.supersol.presentation.extension.setText
import com.selrilia.supersol.presentation.model.UiText

abstract class ContentBottomSheetDialogFragment<T : ViewDataBinding> :
    BaseBottomSheetFragment<FragmentContentBottomSheetDialogBinding>() {

    enum class ButtonOrientation {
        Horizontal, Vertical,
    }

    class ButtonItem(
        val text: UiText,
        val onClick: () -> Unit,
    )

    /**
     * A null button leaves that button hidden. Because cancelable defaults to false, the sheet
     * cannot be dismissed by back press or an outside tap unless a subclass sets it.
     */
    class LayoutItem(
        val title: UiText,
        val closeButton: ButtonItem? = null,
        val positiveButton: ButtonItem? = null,
        val negativeButton: ButtonItem? = null,
        val cancelable: Boolean = false,
        val buttonOrientation: ButtonOrientation = ButtonOrientation.Horizontal,
    )

    override fun getBindingInflater(): (LayoutInflater) -> FragmentContentBottomSheetDialogBinding = FragmentContentBottomSheetDialogBinding::inflate

    @LayoutRes
    protected abstract fun getContentLayoutId(): Int

    private var _contentBinding: T? = null

    /**
     * Throws if read before onCreateView assigns it or after onDestroyView clears it.
     */
    protected val contentBinding: T
        get() = _contentBinding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        binding.content.apply {
            // The layout resource has to be set before inflate. The safe calls skip both steps
            // when the proxy no longer holds a stub.
            this.viewStub?.layoutResource = getContentLayoutId()
            this.viewStub?.inflate()
            // Unchecked cast: getContentLayoutId() must name a data-binding layout whose binding is T.
            // If the layout has no binding, the failure surfaces on the next line, when
            // contentBinding is read.
            _contentBinding = this.binding as T
            // Lets LiveData expressions in the content layout follow the fragment's view
            // lifecycle, not the fragment's own.
            contentBinding.lifecycleOwner = viewLifecycleOwner
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the content binding together with the view so it is not held past view
        // destruction.
        _contentBinding = null
    }

    /**
     * Expanded together with skipCollapsed and non-draggable keeps the sheet at full height, where
     * it cannot be swiped down.
     */
    override fun onInitView(behavior: BottomSheetBehavior<FrameLayout>, savedInstanceState: Bundle?) {
        behavior.apply {
            this.state = BottomSheetBehavior.STATE_EXPANDED
            this.skipCollapsed = true
            this.isDraggable = false
        }

        val data = createLayoutItem()

        binding.header.apply {
            titleText.setText(data.title)
            // The close button is an ImageButton, so its ButtonItem text becomes the content
            // description instead of visible text.
            closeButton.setItem(data.closeButton)
            closeButton.increaseTouchArea(16)
        }

        // Only the group for the chosen orientation is made visible; the other keeps the
        // visibility set in the layout.
        when (data.buttonOrientation) {
            ButtonOrientation.Horizontal -> {
                binding.horizontalButtonGroup.isVisible = true

                binding.horizontalNegativeButton.setItem(data.negativeButton)
                binding.horizontalPositiveButton.setItem(data.positiveButton)
            }

            ButtonOrientation.Vertical -> {
                binding.verticalButtonGroup.isVisible = true

                binding.verticalNegativeButton.setItem(data.negativeButton)
                binding.verticalPositiveButton.setItem(data.positiveButton)
            }
        }

        isCancelable = data.cancelable
    }

    /**
     * For example, a null item hides the button and passes null text; the click listener is still
     * set but does nothing.
     */
    private fun Button.setItem(item: ButtonItem?) {
        this.isVisible = (item != null)
        this.setText(item?.text)
        this.setOnClickListener {
            item?.onClick?.invoke()
        }
    }

    /**
     * Same rule as the Button version, applied to the content description.
     */
    private fun ImageButton.setItem(item: ButtonItem?) {
        this.isVisible = (item != null)
        this.setContentDescription(item?.text)
        this.setOnClickListener {
            item?.onClick?.invoke()
        }
    }

    protected abstract fun createLayoutItem(): LayoutItem
}
