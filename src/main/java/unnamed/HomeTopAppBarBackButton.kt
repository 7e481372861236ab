/*
 * Renders an IconButton that shows backIcon and forwards taps to onClick; unlike the action
 * button, it needs no RowScope receiver.
 */
package unnamed

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.selrilia.supersol.presentation.ui.inbox.compose.home.HomeComposableSingletons

class HomeTopAppBarBackButton(
    private val onClick: () -> Unit
) {
    @Composable
    fun backButtonContent() {
        IconButton(onClick = onClick, content = HomeComposableSingletons.backIcon)
    }
}
