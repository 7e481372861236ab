/*
 * Draws the coin drawable as a fixed 20 dp square image, through one shared instance.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.R

internal class CoinIconComposable {
    @Composable
    fun drawCoinIcon(){
        // A null content description lets accessibility services treat the coin as decorative and
        // skip it.
        Image(
            painter = painterResource(R.drawable.shpmain_ic_coin),
            contentDescription = null,
            modifier = Modifier.size(20.dp)
        )
    }
    companion object{
        val instance = CoinIconComposable()
    }
}
