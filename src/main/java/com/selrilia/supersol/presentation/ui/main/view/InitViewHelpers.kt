package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import com.selrilia.supersol.presentation.ui.main.model.BankData

/** Reads the states by which the main screen's [Content] shows its sheets and popups. */
object InitViewHelpers {
    fun isEditMenuShown(state: MutableState<Boolean>): Boolean = state.value

    fun isShortcutGroupShown(state: MutableState<Boolean>): Boolean = state.value

    fun getBankExpiredNotice(state: MutableState<Triple<BankData, String, String>?>): Triple<BankData, String, String>? = state.value

    fun getBankExpiredMessage(state: MutableState<String?>): String? = state.value

    fun isOverlayShown(state: MutableState<Boolean>): Boolean = state.value

    fun isEventPopupShown(state: MutableState<Boolean>): Boolean = state.value

    fun isNoticePopupShown(state: MutableState<Boolean>): Boolean = state.value
}

/** The navigation entry the main screen's top bar is shown for. */
object InitViewHelper {
    fun currentEntry(state: State<NavBackStackEntry?>): NavBackStackEntry? = state.value
}

// The Scaffold slots of [Content]: its compiled slot lambdas, as the composable functions Scaffold takes.

@Suppress("UNCHECKED_CAST")
fun renderTopBarIfHome(activity: SHPMainActivity, backStackEntry: State<NavBackStackEntry?>): @Composable () -> Unit =
    HomeTopBarContent(activity, backStackEntry) as @Composable () -> Unit

@Suppress("UNCHECKED_CAST")
fun renderBottomBar(activity: SHPMainActivity): @Composable () -> Unit =
    BottomBarContent(activity) as @Composable () -> Unit

@Suppress("UNCHECKED_CAST")
fun renderScaffoldContent(activity: SHPMainActivity): @Composable (PaddingValues) -> Unit =
    MainContent(activity) as @Composable (PaddingValues) -> Unit
