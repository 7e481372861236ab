/*
 * Shows the account inquiry screen and feeds it search filters from a global event bus.
 * AccountArgs come from the intent under INPUT_ARGS and drive both InquiryAccountScreen and an
 * optional popup keyed by screenId. The activity registers with ActivityTracker when the view is
 * set up and unregisters in onDestroy. SearchFilterDataInfo events go to the shared view model.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.selrilia.supersol.presentation.ui.inquiryaccount

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home.InquiryAccountScreen
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.AccountArgs
import unnamed.ActivityComposeBaseBinding
import unnamed.ActivityTracker
import com.selrilia.supersol.presentation.ui.main.ui.theme.CommonTheme
import unnamed.SPlusGlobalEventBus
import unnamed.SearchFilter
import unnamed.StringDecoder

@AndroidEntryPoint
class InquiryAccountActivity : Hilt_InquiryAccountActivity<ActivityComposeBaseBinding>() {

    /**
     * The ViewModel is scoped to this activity, so it survives configuration changes; it is the
     * same instance returned by getBaseViewModels.
     */
    private val viewModel: InquiryAccountViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater) -> ActivityComposeBaseBinding = ActivityComposeBaseBinding::inflate

    override fun getBaseViewModels(): Array<BaseViewModel> {
        return arrayOf(viewModel)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // This is null when there is no intent or no extra under INPUT_ARGS; the screen then gets
        // null args and no popup is shown.
        val inputParam = intent?.getParcelableExtra<AccountArgs>(INPUT_ARGS)
        Timber.d("InquiryAccount param $inputParam")
        setContent {
            CommonTheme {
                InquiryAccountScreen(args = inputParam)
                inputParam?.screenId?.let { ShowPopup(key = it) }
            }
        }
        ActivityTracker.track(this, InquiryAccountActivity::class.simpleName.toString())
    }

    override fun onCollectUiState() {
    }

    override fun onCollectUiEvent() {
        lifecycleScope.launch {
            // Only global events are passed on; search conditions update the view model
            SPlusGlobalEventBus.events
                .filterIsInstance<SearchFilter>()
                .collectLatest {
                    kotlin.coroutines.coroutineContext.ensureActive()
                    // Other SearchFilter subtypes pass the filter but are dropped here.
                    if (it is SearchFilter.SearchFilterDataInfo) {
                        Timber.tag(
                            StringDecoder.decodeThreeKeys(1487692, 1793420883, 1142814706, byteArrayOf(), false)
                        ).d("[InquiryAccountActivity > SPlusGlobalEvent.SearchConditions] >>>>> " + it.filterDataInfo)
                        viewModel.setSearchFilterDataInfo(it.filterDataInfo, it.isClickSearch)
                    }
                }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with the track call in onInitView.
        ActivityTracker.untrack(this)
    }

    companion object {
        @JvmField
        val INPUT_ARGS: String =
            StringDecoder.decodeFourKeys(1471536010, 1160791953, -1476964354, byteArrayOf(), 1924705537, false)
    }
}
