package com.selrilia.supersol.presentation.ui.inbox.compose

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import unnamed.NavRoute

/** The message box's detail destination (`inBoxDetail/{id}`), shown by [InboxComposableSingletons.messageScreenLambda]. */
fun NavGraphBuilder.inboxDetailScreen() {
    composable(
        route = NavRoute.InBoxDetailRoute.route,
        arguments = NavRoute.InBoxDetailRoute.navArguments,
        content = InboxComposableSingletons.messageScreenLambda,
    )
}
