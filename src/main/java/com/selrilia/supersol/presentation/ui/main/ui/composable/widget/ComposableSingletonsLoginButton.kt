/*
 * Holds one shared composable lambda that shows LoginButton with a click handler that does
 * nothing.
 */
package com.selrilia.supersol.presentation.ui.main.ui.composable.widget

import androidx.compose.runtime.Composable
import unnamed.LoginButton

internal object ComposableSingletonsLoginButton {
  val loginButtonContent: @Composable () -> Unit =
    {
      LoginButton(
        onClick = {},
      )
    }
}
