/*
 * Inflates a full-screen loading overlay that callers add to a parent through attachTo or the view
 * property. show makes the layout visible and reveals the message only when it is not blank, and
 * hide sets the layout to GONE. Debug builds also add a tap-to-hide listener on the indicator.
 */
package com.selrilia.supersol.presentation.ui.common

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selrilia.supersol.presentation.BuildConfig
import com.selrilia.supersol.presentation.databinding.LayoutLoadingFullBinding
import kotlin.jvm.internal.Ref
import timber.log.Timber

class BlockingLoadingViewHelper(context: Context) {
    private val binding = LayoutLoadingFullBinding.inflate(LayoutInflater.from(context))

    /** The overlay's view, to add to a window or a layout. */
    val view: View
        @JvmName("rootView") get() = binding.root

    fun show(message: CharSequence? = null) {
        binding.run {
            loadingLayout.visibility = View.VISIBLE
            loadingMessage.run {
                text = message
                visibility = if (message.isNullOrBlank()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
            }
        }
    }

    fun hide() {
        // Only loadingLayout is hidden, so the root stays attached and a later show can reveal it
        // again.
        binding.loadingLayout.visibility = View.GONE
    }

    fun getView(): View {
        return binding.root
    }

    fun attachTo(parentView: ViewGroup) {
        parentView.addView(getView())
    }

    init {
        binding.root.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        setForceHideEnabledIfDebug()
    }

    // Debug builds: a quick double tap hides the loading overlay
    private fun setForceHideEnabledIfDebug() {
        if (BuildConfig.DEBUG) {
            // Ref holders keep the last tap time and the tap count across calls of the click
            // lambda.
            val lastClickTime = Ref.LongRef()
            val clickCount = Ref.IntRef()
            binding.loadingIndicator.setOnClickListener { view ->
                val currentTime = System.currentTimeMillis()
                Timber.d("$currentTime - ${lastClickTime.element} = ${currentTime - lastClickTime.element}")
                // Taps at 1000 and 1300 ms differ by 300, which is under 500, so the count reaches
                // 2 and the overlay hides. A gap of 500 or more resets the count to 1.
                if (currentTime - lastClickTime.element < FORCE_HIDE_CLICK_TIMEOUT) {
                    clickCount.element++
                } else {
                    clickCount.element = 1
                }
                lastClickTime.element = currentTime
                if (clickCount.element >= FORCE_HIDE_CLICK_COUNT) {
                    hide()
                }
            }
        }
    }
}
