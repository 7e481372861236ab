package com.selrilia.supersol.presentation.ui.entrance

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.FragmentManager
import com.selrilia.supersol.presentation.R
import com.selrilia.supersol.presentation.base.app.BaseDialogFragment
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.databinding.FragmentServiceEntranceDialogBinding
import kotlin.time.Duration

/**
 * The waiting dialog of the service entrance ([handleServiceEntranceUiEvent]): how many users wait before this
 * one and the time left, updated while the wait lasts; its button gives up the wait.
 */
class ServiceEntranceDialogFragment : BaseDialogFragment<FragmentServiceEntranceDialogBinding>() {

    private var remainingPersonCount = 0
    private var remainingTime: Duration = Duration.ZERO
    private var onCancelClick: (() -> Unit)? = null

    override fun getBindingInflater(): (LayoutInflater) -> FragmentServiceEntranceDialogBinding =
        FragmentServiceEntranceDialogBinding::inflate

    override fun getBaseViewModels(): Array<out BaseViewModel?> = emptyArray()

    override fun onInitView(savedInstanceState: Bundle?) {
        isCancelable = false
        binding.actionButton.setText(R.string.service_entrance_cancel_label)
        binding.actionButton.setOnClickListener {
            onCancelClick?.invoke()
            dismissAllowingStateLoss()
        }
        render()
    }

    private fun update(remainingPersonCount: Int, remainingTime: Duration, onCancelClick: () -> Unit) {
        this.remainingPersonCount = remainingPersonCount
        this.remainingTime = remainingTime
        this.onCancelClick = onCancelClick
        if (view != null) render()
    }

    private fun render() {
        binding.titleText.text = getString(R.string.service_entrance_remaining_person_msg_format, remainingPersonCount)
        val minutes = remainingTime.inWholeMinutes.toInt()
        val seconds = (remainingTime.inWholeSeconds % 60).toInt()
        binding.timeText.text = if (minutes > 0) {
            getString(R.string.service_entrance_remaining_time_msg_min_sec_format, minutes, seconds)
        } else {
            getString(R.string.service_entrance_remaining_time_msg_sec_format, seconds)
        }
    }

    companion object {
        private val TAG: String = ServiceEntranceDialogFragment::class.java.name

        /** Shows the wait, or updates the one already shown. */
        fun showOrUpdate(
            manager: FragmentManager,
            remainingPersonCount: Int,
            remainingTime: Duration,
            onCancelClick: () -> Unit,
        ) {
            val dialog = manager.findFragmentByTag(TAG) as? ServiceEntranceDialogFragment
                ?: ServiceEntranceDialogFragment().also { it.show(manager, TAG) }
            dialog.update(remainingPersonCount, remainingTime, onCancelClick)
        }

        fun dismiss(manager: FragmentManager) {
            (manager.findFragmentByTag(TAG) as? ServiceEntranceDialogFragment)?.dismissAllowingStateLoss()
        }
    }
}
