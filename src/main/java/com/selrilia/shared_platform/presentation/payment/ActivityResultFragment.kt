/*
 * Runs a payment activity-result flow from a headless fragment. launch adds the fragment to an
 * activity with its arguments. onCreate registers the contract for the given type and launches it
 * on first creation only. The result goes to the listener kept in the ViewModel, and then the
 * fragment removes itself.
 */
package com.selrilia.shared_platform.presentation.payment

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withCreated
import kotlinx.coroutines.launch

/**
 * allow user to launch ActivityResultLauncher and receive the result through a listener
 */
class ActivityResultFragment : Fragment() {
    /**
     * Throws if the fragment was created without the arguments that launch sets.
     */
    private val args : ActivityResultFragmentArgs by lazy {
        arguments?.getParcelable(INPUT_ARGS) ?: error("required $INPUT_ARGS")
    }

    internal val viewModel : ActivityResultViewModel by viewModels()

    private var needLaunch = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved state means the fragment was recreated, so it waits for the result again without
        // launching a second time.
        needLaunch = savedInstanceState == null
        when (args.type) {
            ActivityResultContractType.PC_PAYMENT -> goPcPcPayment()
        }
    }

    private fun setListener(listener: ActivityResultListener) {
        lifecycleScope.launch {
            // Waits for CREATED because the ViewModel can only be read once the fragment is
            // attached, and launch calls this before the fragment is added.
            lifecycle.withCreated {
                viewModel.listener = listener
            }
        }
    }

    private fun sendResultWithFinish(result: Bundle) {
        // The listener receives the same key under which the result string is stored in the
        // bundle.
        viewModel.listener?.onResult(OUTPUT_RESULT, result)
        parentFragmentManager.beginTransaction().run {
            remove(this@ActivityResultFragment)
            commit()
        }
    }

    /** payment **/
    private fun goPcPcPayment() {
        // Registered in onCreate on every creation, so a result that arrives after recreation
        // still reaches this callback.
        val launcher = registerForActivityResult(PcPaymentContract()) {
            sendResultWithFinish(Bundle().apply {
                putString(OUTPUT_RESULT, it)
            })
        }
        if (needLaunch) {
            launcher.launch(Unit)
        }
    }

    companion object {
        private const val TAG = "ActivityResultFragment"

        private const val INPUT_ARGS = "input.ARGS"

        private const val OUTPUT_RESULT = "output.RESULT"

        fun launch(
            activity: FragmentActivity,
            type: ActivityResultContractType,
            input: Bundle,
            listener: ActivityResultListener
        ) {
            activity.run {
                val fragment = ActivityResultFragment().apply {
                    arguments = bundleOf(
                        INPUT_ARGS to ActivityResultFragmentArgs(type, input)
                    )
                    setListener(listener)
                }
                supportFragmentManager.beginTransaction().run {
                    // The tag joins TAG and the type name, for example
                    // ActivityResultFragment_PC_PAYMENT.
                    add(android.R.id.content, fragment, "${TAG}_${type.name}")
                    commitAllowingStateLoss()
                }
            }
        }
    }
}
