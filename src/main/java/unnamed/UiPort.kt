package unnamed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.selrilia.shared_platform.core.SHSPNavigator
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.selrilia.supersol.presentation.ui.sharedplatform.ShinhanCertGlobalEvent as LoginState

/**
 * How a scrap ([BigScrapCoordinator]) answers a job's request for more input: it moves to a screen and hands back
 * the first global event ([GlobalEventBus]) that the screen's answer is.
 */
interface UiPort {
    fun navigate(
        route: String,
        extras: JSONObject,
        isTarget: (LoginState) -> Boolean,
        onResult: (LoginState) -> Unit,
    )
}

/** [UiPort] on an activity: opens the platform page [route] with [extras] and waits while the activity lives. */
class ActivityLimit(private val activity: FragmentActivity) : UiPort {
    override fun navigate(
        route: String,
        extras: JSONObject,
        isTarget: (LoginState) -> Boolean,
        onResult: (LoginState) -> Unit,
    ) {
        activity.lifecycleScope.launch {
            val answer = GlobalEventBus.events
                .onSubscription { SHSPNavigator.instance().open(activity, route, SHSPNavigator.Style.DEFAULT, extras) }
                .first(isTarget)
            onResult(answer)
        }
    }
}
