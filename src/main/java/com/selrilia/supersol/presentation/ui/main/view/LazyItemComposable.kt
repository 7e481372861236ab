/*
 * Builds one row of a lazy list: a label and a button that both show the row index, stacked from
 * the top and aligned to the start. The caller passes the LazyItemScope and the row position, and
 * draws the row through the shared instance.
 */
package com.selrilia.supersol.presentation.ui.main.view

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.unit.dp

internal class LazyItemComposable {

    @Composable
    fun drawItem(scope: LazyItemScope, index: Int){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            with(scope){
                // The 4 dp spacers add a gap above the label and another between the label and the
                // button. For index 3, both texts read "Item A -3".
                Spacer(modifier = Modifier.height(4.dp))
                Text("Item A -$index")
                Spacer(modifier = Modifier.height(4.dp))
                // Fill and border are both Color.Blue, so the 3 dp border blends into the fill and
                // the outline follows the 23 dp corners. The content draws in black.
                Button(
                    onClick = {},
                    shape = RoundedCornerShape(23.dp),
                    colors = ButtonDefaults.buttonColors(containerColor = Color.Blue, contentColor = Color.Black),
                    border = BorderStroke(3.dp, Color.Blue)
                ) {
                    Text("Item A -$index")
                }
            }
        }
    }


    companion object{
        val instance = LazyItemComposable()
    }

}
