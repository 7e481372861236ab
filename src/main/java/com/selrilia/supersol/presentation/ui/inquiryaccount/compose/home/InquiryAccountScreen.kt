/*
 * Builds the inquiry-account home screen: a Scaffold whose top bar holds back and settings buttons
 * and whose body is AccountHomeScreen. InquiryAccountScreen gets its view model from Hilt, starts
 * it with the navigation args, and collects its effect flow. It renders viewModel.viewState.value
 * and sends UI events back through setEvent, so state flows down and events flow up. One
 * exit-until-collapsed scroll behavior is shared by the bar and the body.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.compose.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.ui.inquiryaccount.InquiryAccountViewModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountStateContract
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.AccountUiModel
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.CheckingTransactionPreviewParamProvider
import com.selrilia.supersol.presentation.ui.inquiryaccount.model.getDummyFilterDataInfo
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import unnamed.AccountArgs
import unnamed.ColorPalette
import unnamed.StringDecryptor

/**
 * Draws a 54dp strip of black at 60% opacity, filling the width.
 */
@Composable
fun DimBox() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(54.dp)
            .background(Color.Black.copy(alpha = 0.6f))
            .pointerInput(Unit) {
                // The endless loop keeps this handler receiving every pointer event in the strip's
                // bounds until the box leaves composition.
                awaitPointerEventScope {
                    while (true) {
                        awaitPointerEvent()
                    }
                }
            }
    )
}

/**
 * The bar is wrapped in a full-width Box and takes its colours from ColorPalette. A null
 * scrollBehavior leaves the bar fixed instead of collapsing with the content.
 */
@ExperimentalMaterial3Api
@Composable
internal fun HomeTopAppBar(
    onBackClick: () -> Unit,
    onSettingClick: () -> Unit,
    scrollBehavior: TopAppBarScrollBehavior?,
) {
    Box(modifier = Modifier.fillMaxWidth()) {
        TopAppBar(
            title = {
            },
            navigationIcon = {
                IconButton(
                    onClick = onBackClick
                ) {
                    Icon(Icons.Default.ArrowBack, contentDescription = null)
                }
            },
            actions = {
                IconButton(
                    onClick = onSettingClick
                ) {
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = ColorPalette.paletteColor01,
                titleContentColor = ColorPalette.paletteColor02,
            ),
            scrollBehavior = scrollBehavior
        )
    }
}

@Preview
@Composable
fun HomeTopAppBarPreview() {
}

@ExperimentalMaterial3Api
@Composable
fun InquiryAccountScreen(
    args: AccountArgs?,
    viewModel: InquiryAccountViewModel = hiltViewModel(),
) {
    // The context is read here because the back action needs the hosting activity.
    val context = LocalContext.current
    // The behavior is created at screen level so the top bar and AccountHomeScreen work on the
    // same instance and the bar collapses as the body scrolls.
    val scrollBehavior = TopAppBarDefaults.exitUntilCollapsedScrollBehavior()
    // A safe cast, so on any context that is not a BaseActivity this is null and the back button
    // does nothing.
    val activity = context as? BaseActivity<*>

    // Keyed on Unit, so start runs once when the screen enters composition, not on each
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.start(args)
    }
    // The collection runs in this effect's coroutine. It is cancelled when the screen leaves
    // composition, or when the key expression yields a different value.
    LaunchedEffect(StringDecryptor.decrypt(1699726751, byteArrayOf(), -1471302017, 2005070779, false)) {
        viewModel.effect.onEach { effect ->

        }.collect()
    }

    Scaffold(
        topBar = {
            HomeTopAppBar(
                onBackClick = {
                    activity?.finish()
                }, onSettingClick = {
                }, scrollBehavior = scrollBehavior
            )
        }
    ) {
            // Only the top inset is applied, so the content sits below the app bar.
            paddingValues ->
        AccountHomeScreen(
            modifier = Modifier
                .padding(top = paddingValues.calculateTopPadding()),
            args = args,
            behavior = scrollBehavior,
            state = viewModel.viewState.value,
            // Every event of the account screen goes to the view model (SendAccountEventAction).
            onEventSent = { viewModel.setEvent(it) }
        )
    }
}

/**
 * Renders one preview for each AccountUiModel the provider supplies.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Preview
@Composable
fun InquiryAccountScreenPreview(
    @PreviewParameter(provider = CheckingTransactionPreviewParamProvider::class) accountItem: AccountUiModel
) {
    // Arguments are positional, so they must follow the State constructor's order: null, the
    // preview account, false, Idle loading, dummy filter data, true, NoError.
    val viewState = AccountStateContract.State(
        null,
        accountItem,
        false,
        AccountStateContract.LoadingState.Idle,
        getDummyFilterDataInfo(),
        true,
        AccountStateContract.ErrorState.NoError,
    )
    // The preview uses an empty top bar and a null scroll behavior, and it drops every event.
    Scaffold(
        topBar = { },
        content = { paddingValues ->
            AccountHomeScreen(
                args = null,
                modifier = Modifier
                    .padding(top = paddingValues.calculateTopPadding()),
                state = viewState,
                behavior = null,
                onEventSent = { event ->
                }
            )
        }
    )

}
