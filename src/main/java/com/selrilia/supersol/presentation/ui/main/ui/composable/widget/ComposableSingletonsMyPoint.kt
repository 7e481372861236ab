/*
 * Holds one shared composable lambda that renders MyPoint with fixed arguments: a SUCCESS state
 * paired with a StringDecoder.decode result, 16 dp of item spacing, and switch and click callbacks
 * that do nothing.
 */
package com.selrilia.supersol.presentation.ui.main.ui.composable.widget

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel
import unnamed.MyPoint
import unnamed.StringDecoder

internal object ComposableSingletonsMyPoint {
  /**
   * Both boolean flags come from identical StringDecoder.decodeWithSeeds calls with the same seeds
   * and bytes. Each result is turned into an Int, and a flag is true only when that Int is above
   * 1.
   */
  val myPointContent: @Composable () -> Unit =
    {
      // The parsed value is discarded.
      StringDecoder.decodeWithSeeds(-383905690, -1580148841, -1693836610, byteArrayOf(-121),
          1209969131, false).toInt()
      MyPoint(
        myPointState = Pair(SHPMainViewModel.MainDataState.SUCCESS, StringDecoder.decode(byteArrayOf(), 1060586132,
            -1255587151, 1106853805, false)),
        isTotalAmountHidden = StringDecoder.decodeWithSeeds(-383905690, -1580148841, -1693836610, byteArrayOf(-121),
            1209969131, false).toInt() > 1,
        isHideSwitchThumbVisible = StringDecoder.decodeWithSeeds(-383905690, -1580148841, -1693836610,
            byteArrayOf(-121), 1209969131, false).toInt() > 1,
        itemSpaceDp = 16.dp,
        isHideAmountSwitchOnChanged = {},
        myPointOnClick = {},
      )
    }
}
