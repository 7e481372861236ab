/*
 * Adds a clickable modifier that ignores repeat clicks arriving too soon after the last accepted
 * one.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import timber.log.Timber

fun Modifier.throttleClickable(
  intervalMillis: Long = 1000L,
  enabled: Boolean = true,
  label: String? = null,
  role: Role? = null,
  onClick: () -> Unit,
): Modifier {
  // Starts at 0, so the first click passes; with 1000 ms, clicks at t and t+400 yield one call,
  // and a click at t+1000 yields a second.
  var lastClickTime = 0L

  // Clicks arriving within intervalMillis of the last accepted click are ignored
  return clickable(
    enabled = enabled,
    onClickLabel = label,
    role = role,
    onClick = {
        val currentTime = System.currentTimeMillis()
        val clickTerm = currentTime - lastClickTime
        if (clickTerm >= intervalMillis) {
            lastClickTime = currentTime
            onClick()
          Timber.d(
            "throttleClickable onClick clickTerm: $clickTerm",
          )
        }
    },
  )
}
