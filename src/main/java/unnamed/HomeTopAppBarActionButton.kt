/*
 * Renders an IconButton that shows the settingIcon content and forwards taps to the stored onClick
 * callback.
 */
package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import com.selrilia.supersol.presentation.ui.inbox.compose.home.HomeComposableSingletons

class HomeTopAppBarActionButton(
    private val onClick: () -> Unit
) {
    @Composable
    fun RowScope.actionButtonContent() {
        IconButton(onClick = onClick, content = HomeComposableSingletons.settingIcon)
    }
}
