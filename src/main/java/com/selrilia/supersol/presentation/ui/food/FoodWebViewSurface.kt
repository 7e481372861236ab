/*
 * Wraps the food web page content in a full-screen Material surface with the theme's background
 * color, building a fresh FoodWebViewContent for the same activity on each composition.
 */
package com.selrilia.supersol.presentation.ui.food

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class FoodWebViewSurface(private val activity: FoodWebViewActivity) {

    @Composable
    fun SurfaceContent() {
        Surface(
            modifier = Modifier.fillMaxSize(), 
            color = MaterialTheme.colorScheme.background
        ) {
            FoodWebViewContent(activity).WebViewContent() // FoodWebViewActivity를 전달
        }
    }
}
