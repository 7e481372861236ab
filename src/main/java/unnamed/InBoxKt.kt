/*
 * Hosts the inbox flow in its own navigation graph and draws a fading progress spinner.
 * InBoxScreen creates a NavController and hands it, with the args, to InBoxNavHost. That host
 * starts on the no-argument route and also registers the detail destination from
 * inboxDetailScreen. The start route's tab screen reads the view model's state and effects and
 * sends each event to either the hosting activity or the view model. CircularProgress stands apart
 * from the graph.
 */
package unnamed

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.selrilia.supersol.presentation.base.app.BaseActivity
import com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel
import com.selrilia.supersol.presentation.ui.inbox.compose.inboxDetailScreen

@Composable
fun InBoxScreen(args: InboxArgs) {
    // The controller is remembered, so the same back stack survives recomposition of this screen.
    val navController = rememberNavController()

    InBoxNavHost(
        navController = navController,
        args = args
    )
}

@Composable
fun InBoxNavHost(
    navController: NavHostController,
    args: InboxArgs,
    viewModel: InBoxViewModel = hiltViewModel()
) {
    // The cast requires this composable to run inside a BaseActivity, because the tab events call
    // finish and navigateToSPlus on it; any other host throws ClassCastException here.
    val context = LocalContext.current as BaseActivity<*>

    NavHost(
        navController = navController,
        startDestination = NavRoute.NoArgRoute.route
    ) {
        composable(route = NavRoute.NoArgRoute.route) {
            // The view model's state is cast to HomeScreenState on every recomposition of this
            // destination, so any other state type makes the cast fail.
            TabScreen(
                state = viewModel.viewState.value as HomeScreenState,
                sideEffect = viewModel.effect,
                tabArgs = args,
                onEvent = {
                    // Tab actions are handled by the hosting activity, everything else goes to the view model
                    when (it) {
                        is InBoxEvent.FirstTabAction ->  context.finish()
                        is InBoxEvent.SecondTabAction ->  context.navigateToSPlus(
                            STLnwi.STLnxc(byteArrayOf(), -1321859578, -531645149, -1612722587, 218686287, false)
                        )
                        else -> viewModel.setEvent(it)
                    }
                }
            )
        }
        inboxDetailScreen()
    }
}


@Composable
fun CircularProgress(
    isDisplayed: Boolean
) {
    val progress = remember { mutableFloatStateOf(0f) }

    // The 10 ms fade-in against a 50 ms fade-out makes the spinner appear almost at once but leave
    // more slowly.
    val animEnter = fadeIn(animationSpec = tween(10))
    val animExit = fadeOut(animationSpec = tween(50))

    AnimatedVisibility(
        visible = isDisplayed,
        enter = animEnter,
        exit = animExit
    ){
        Box(contentAlignment = Alignment.Center){
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                // Passing the progress as a lambda defers reading the float state until the
                // indicator asks for it.
                CircularProgressIndicator(
                    progress = { progress.currentProgress() },
                    modifier = Modifier.size(100.dp),
                    color = Color.Magenta,
                    strokeWidth = 7.dp
                )
                // The column centres the combined 150 dp of indicator plus spacer, so the
                // indicator's centre sits 25 dp above the screen centre.
                Spacer(modifier = Modifier.height(50.dp))
            }
        }
    }
}

private fun MutableFloatState.currentProgress() = value
