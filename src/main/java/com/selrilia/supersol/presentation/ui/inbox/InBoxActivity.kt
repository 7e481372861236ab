package com.selrilia.supersol.presentation.ui.inbox

import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint
import unnamed.ActivityComposeBaseBinding
import com.selrilia.supersol.presentation.ui.main.ui.theme.CommonTheme
import unnamed.InBoxScreen
import unnamed.InboxArgs

/**
 * The message box (inbox) screen, opened through InboxContract and the S+ routers with an [InboxArgs] in its extras
 * (tab, sub tab and the push that opened it). Its content is [InBoxScreen].
 */
@AndroidEntryPoint
class InBoxActivity : Hilt_InBoxActivity<ActivityComposeBaseBinding>() {

    private val viewModel: InBoxViewModel by viewModels()

    override fun getBindingInflater(): (LayoutInflater) -> ActivityComposeBaseBinding = ActivityComposeBaseBinding::inflate

    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf(viewModel)

    override fun onInitView(savedInstanceState: Bundle?) {
        // The bundle InboxContract builds holds the arguments under one key; they are found by their type.
        val extras = intent?.extras
        @Suppress("DEPRECATION")
        val args = extras?.keySet()?.firstNotNullOfOrNull { extras.get(it) as? InboxArgs } ?: InboxArgs()
        setContent {
            CommonTheme {
                InBoxScreen(args)
            }
        }
    }

    override fun onCollectUiState() {
    }

    override fun onCollectUiEvent() {
    }
}
