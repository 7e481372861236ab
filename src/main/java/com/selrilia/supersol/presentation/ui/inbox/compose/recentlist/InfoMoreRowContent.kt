/*
 * Supplies a shared row body: the inbox_info_more string label, a 10 dp gap, then a gray
 * down-arrow image.
 */
package com.selrilia.supersol.presentation.ui.inbox.compose.recentlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.R

object InfoMoreRowContent {
    /**
     * Typed as a RowScope extension so it can be passed directly as a Row's content lambda; the
     * arrow's null contentDescription keeps accessibility services from announcing it.
     */
    val content: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.inbox_info_more))
        Spacer(modifier = Modifier.width(10.dp))
        Image(
            painter = painterResource(id = R.drawable.down_arrow_gray),
            contentDescription = null,
        )
    }
}
