/*
 * Converts dp values to sp using the current composition's density, so these functions must be
 * called from composable code.
 */
package unnamed

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

@Composable
fun dpIntToSp(dp: Int): TextUnit {
    return LocalDensity.current.run { dp.dp.toSp() }
}

@Composable
fun dpDoubleToSp(dp: Double): TextUnit {
    return LocalDensity.current.run { dp.dp.toSp() }
}

/**
 * The top-level function and this extension would both compile to a static dpIntToSp(int) method,
 * so this one gets a different JVM name.
 */
@Composable
@JvmName("dpIntToSpOf")
fun Int.dpIntToSp(): TextUnit = dpIntToSp(this)
